/*
 * Names a flight number and its route by departure and arrival airport ids and names; no delay
 * time or reason is stored here.
 */
package com.ralvelor.opps.other.domain;

/**
 * 航班延误
 */
public class FlightDelays {
	private Integer id;
	private String flightNo; //航班号
	/**
	 * Airport ids and names are separate strings with nothing linking them, so a name can disagree
	 * with its id unless the caller sets both together.
	 */
	private String startAirportId;
	private String endAirportId;
	private String startAirportName;
	private String endAirportName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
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

}
