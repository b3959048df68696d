/*
 * Holds one named system setting, both name and value as text, plus who added it and when, also as
 * text. FlightQueryServiceTest saves the airport fee and default commission as parameters like
 * this, passing a list and a user name.
 */
package com.ralvelor.opps.parameter.domain;

/**
 * 系统参数；id 为 -1 表示新参数。
 */
public class SystemParameter {
	private Integer id = -1;
	private String name; //参数名
	private String value; //参数值
	private String addBy;
	private String addTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAddBy() {
		return addBy;
	}

	public void setAddBy(String addBy) {
		this.addBy = addBy;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

}
