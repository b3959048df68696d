/*
 * Names one fare class for an airline, carrying both the airline's id and its name alongside it.
 */
package com.ralvelor.opps.aviation.specialBunk.domain;

/**
 * 特殊舱位
 */
public class SpecialBunk {
	private Integer id;
	/**
	 * The airline id is a String here, while AirlineCompany uses an Integer id, so values must be
	 * converted when matching the two.
	 */
	private String airlineCompanyId;
	private String airlineCompanyName;
	private String bunk; //舱位

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAirlineCompanyId() {
		return airlineCompanyId;
	}

	public void setAirlineCompanyId(String airlineCompanyId) {
		this.airlineCompanyId = airlineCompanyId;
	}

	public String getAirlineCompanyName() {
		return airlineCompanyName;
	}

	public void setAirlineCompanyName(String airlineCompanyName) {
		this.airlineCompanyName = airlineCompanyName;
	}

	public String getBunk() {
		return bunk;
	}

	public void setBunk(String bunk) {
		this.bunk = bunk;
	}

}
