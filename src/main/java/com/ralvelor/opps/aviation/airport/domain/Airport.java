/*
 * Stores an airport's code and Chinese name together with its full pinyin and its initial letters,
 * all as strings that are each set on their own.
 */
package com.ralvelor.opps.aviation.airport.domain;

/**
 * 机场
 */
public class Airport {
	private Integer id;
	private String code; //三字码
	private String cname; //中文名
	private String pinyin; //全拼
	/**
	 * Set separately from pinyin; nothing here keeps the two in step.
	 */
	private String firstPinyin; //首字母

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getFirstPinyin() {
		return firstPinyin;
	}

	public void setFirstPinyin(String firstPinyin) {
		this.firstPinyin = firstPinyin;
	}

}
