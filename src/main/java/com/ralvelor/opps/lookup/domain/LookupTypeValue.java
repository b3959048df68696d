/*
 * Holds one lookup entry as a type, code, meaning and value, all strings, plus an id; it extends
 * ValueObject and has only getters and setters.
 */
package com.ralvelor.opps.lookup.domain;

import com.ralvelor.opps.domain.ValueObject;

/**
 * 字典值；id 为 -1 表示新记录。
 */
public class LookupTypeValue extends ValueObject {
	/**
	 * Starts at -1; the other fields start null.
	 */
	private Integer id = -1;
	private String lookupType; //类型
	private String lookupCode; //代码
	private String meaning; //含义
	private String value; //值

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLookupType() {
		return lookupType;
	}

	public void setLookupType(String lookupType) {
		this.lookupType = lookupType;
	}

	public String getLookupCode() {
		return lookupCode;
	}

	public void setLookupCode(String lookupCode) {
		this.lookupCode = lookupCode;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
