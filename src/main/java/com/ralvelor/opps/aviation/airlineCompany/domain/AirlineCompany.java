/*
 * Pairs an airline code with its Chinese name under a numeric id; plain getters and setters.
 */
package com.ralvelor.opps.aviation.airlineCompany.domain;

/**
 * 航空公司
 */
public class AirlineCompany {
	/**
	 * Stays null until set; there is no -1 default here.
	 */
	private Integer id;
	private String airlineCompanyCode; //二字码
	private String cname; //中文名

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAirlineCompanyCode() {
		return airlineCompanyCode;
	}

	public void setAirlineCompanyCode(String airlineCompanyCode) {
		this.airlineCompanyCode = airlineCompanyCode;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

}
