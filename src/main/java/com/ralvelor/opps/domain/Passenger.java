/*
 * Holds one passenger of a PNR booking: name, type, document number and ticket number, all as
 * strings.
 */
package com.ralvelor.opps.domain;

/**
 * 乘机人
 */
public class Passenger extends ValueObject {
	private String passengerName; //姓名
	/**
	 * Stored as given; nothing here restricts it to the values listed.
	 */
	private String passengerType; //乘客类型 ADULT/CHILD
	private String cardNo; //证件号
	/**
	 * Stays null until a ticket number is set.
	 */
	private String ticketNo; //票号

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

}
