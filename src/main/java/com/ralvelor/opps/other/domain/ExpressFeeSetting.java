/*
 * Sets one courier fee per city, with the fee held as an exact BigDecimal amount and the city as
 * text.
 */
package com.ralvelor.opps.other.domain;

import java.math.BigDecimal;

/**
 * 快递费设置
 */
public class ExpressFeeSetting {
	private Integer id;
	private String city; //城市
	private BigDecimal fee; //快递费

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

}
