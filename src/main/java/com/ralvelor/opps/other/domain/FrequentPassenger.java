/*
 * Stores a frequent passenger's name and document number with an id; a plain bean with no checks
 * on either value.
 */
package com.ralvelor.opps.other.domain;

/**
 * 常旅客
 */
public class FrequentPassenger {
	private Integer id;
	private String name; //姓名
	private String cardNo; //证件号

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

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

}
