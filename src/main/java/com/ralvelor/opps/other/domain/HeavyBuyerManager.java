/*
 * Keeps a name and phone number under an id; both are free text and nothing here checks their
 * format.
 */
package com.ralvelor.opps.other.domain;

/**
 * 大客户
 */
public class HeavyBuyerManager {
	private Integer id;
	private String name; //名称
	private String phone; //电话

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
