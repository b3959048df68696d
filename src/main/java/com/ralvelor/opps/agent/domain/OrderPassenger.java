/*
 * Holds one passenger on an order: name, type code, document number, ticket number, fare and
 * class, linked to the order by orderId.
 */
package com.ralvelor.opps.agent.domain;

import com.ralvelor.opps.domain.ValueObject;

/**
 * 订单乘机人；id 为 -1 表示新乘客。
 */
public class OrderPassenger extends ValueObject {
	/**
	 * Defaults to -1 until assigned.
	 */
	private Integer id = -1; //ID,主键
	private Integer orderId; //订单ID
	private String passengerName; //姓名
	/**
	 * Kept as the raw code string; nothing here checks it against the listed codes, so other
	 * values pass through unchanged.
	 */
	private String passengerType; //乘客类型 00成人 01儿童
	private String cardNo; //证件号
	private String ticketNo; //票号
	/**
	 * The fare is text, not a number, so any arithmetic needs the caller to parse it and handle
	 * null or malformed values.
	 */
	private String ticketPrice; //票价
	private String seatClass; //舱位

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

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

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

}
