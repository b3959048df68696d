/*
 * Describes one rule that sends an order to audit instead of booking it. OrderServiceTest inserts
 * a row that sets only airline CA, origin PEK and the range 2027-01-01 to 2027-01-31. An order
 * whose segment CA1501 leaves PEK on 2027-01-10 is then stored with status "02" and an empty PNR,
 * instead of the booked status and a record locator.
 */
package com.ralvelor.opps.rule.domain;

/**
 * 订单审核条件。航段的航空公司、出发地、目的地、舱位与日期都落在条件内时订单需要审核；
 * 条件中为空的项不限制。
 */
public class OrderAuditConditions {
	private Integer id;
	/**
	 * Holds a carrier code such as CA, the same value a flight's airline field carries.
	 */
	private String airlineCompanyId; //航空公司
	private String startAirportId; //出发地
	private String endAirportId; //目的地
	private String bunk; //舱位
	/**
	 * Kept as a string. The test's range uses the yyyy-MM-dd form, the same form as the flight
	 * dates the orders carry.
	 */
	private String startDate; //航班日期起
	private String endDate; //航班日期止
	private String airlineCompanyName;
	private String startAirportName;
	private String endAirportName;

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

	public String getBunk() {
		return bunk;
	}

	public void setBunk(String bunk) {
		this.bunk = bunk;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getAirlineCompanyName() {
		return airlineCompanyName;
	}

	public void setAirlineCompanyName(String airlineCompanyName) {
		this.airlineCompanyName = airlineCompanyName;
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

}
