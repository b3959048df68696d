/*
 * Holds one seat-class fare quote as plain strings, with a flag saying whether a usable price
 * exists. As a ValueObject subclass it gains the reflective printing, string cleanup and paging
 * fields defined there. Only its own fields are printed, because the field walk stops at
 * ValueObject.
 */
package com.ralvelor.opps.domain;

public class SeatPrice extends ValueObject {

	private String ticketPrice;//票面价
	
	private String fuelFee;//燃油费
	
	private String airportFee;//机建费
	
	/**
	 * Starts false and changes only through setHasPrice.
	 */
	private boolean hasPrice = false;//是否有可用价格
	
	private String seatClass;//舱位
	
	private String discount;//折扣
	
	private String seats;//余座

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getFuelFee() {
		return fuelFee;
	}

	public void setFuelFee(String fuelFee) {
		this.fuelFee = fuelFee;
	}

	public String getAirportFee() {
		return airportFee;
	}

	public void setAirportFee(String airportFee) {
		this.airportFee = airportFee;
	}

	public boolean isHasPrice() {
		return hasPrice;
	}

	public void setHasPrice(boolean hasPrice) {
		this.hasPrice = hasPrice;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getSeats() {
		return seats;
	}

	public void setSeats(String seats) {
		this.seats = seats;
	}
}
