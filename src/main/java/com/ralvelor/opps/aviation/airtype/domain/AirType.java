/*
 * Pairs an aircraft type code with its display name under an id; a plain bean with getters and
 * setters.
 */
package com.ralvelor.opps.aviation.airtype.domain;

/**
 * 机型
 */
public class AirType {
	private Integer id;
	private String code; //机型代码
	private String name; //机型名称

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
