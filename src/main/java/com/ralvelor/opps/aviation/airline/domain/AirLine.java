/*
 * Describes a route between two airports by their codes and names, with a full fare and a fuel tax
 * held as BigDecimal values.
 */
package com.ralvelor.opps.aviation.airline.domain;

import java.math.BigDecimal;

/**
 * 航线
 */
public class AirLine {
	/**
	 * Unlike the order beans, id has no default and stays null until set.
	 */
	private Integer id;
	private String startAirportId; //出发机场三字码
	private String endAirportId; //到达机场三字码
	private String startAirportName;
	private String endAirportName;
	/**
	 * BigDecimal keeps exact decimal amounts; compare them with compareTo rather than equals,
	 * since equals also checks scale, so 100.0 and 100.00 are not equal.
	 */
	private BigDecimal price; //全价
	private BigDecimal pfuelTax; //燃油税

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStartAirportId() {
		return startAirportId;
	}

	public void setStartAirportId(String startAirportId) {
		this.startAirportId = startAirportId;
	}

	public String getEndAirportId() {
		return endAirportId;
	}

	public void setEndAirportId(String endAirportId) {
		this.endAirportId = endAirportId;
	}

	public String getStartAirportName() {
		return startAirportName;
	}

	public void setStartAirportName(String startAirportName) {
		this.startAirportName = startAirportName;
	}

	public String getEndAirportName() {
		return endAirportName;
	}

	public void setEndAirportName(String endAirportName) {
		this.endAirportName = endAirportName;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getPfuelTax() {
		return pfuelTax;
	}

	public void setPfuelTax(BigDecimal pfuelTax) {
		this.pfuelTax = pfuelTax;
	}

}
