/*
 * Ties one payment to an order by the order number's string value, with the amount kept as text
 * rather than as a number.
 */
package com.ralvelor.opps.payment.domain;

/**
 * 支付记录；id 为 -1 表示新记录。
 */
public class Payment {
	private Integer id = -1; //ID,主键
	private String orderNo; //订单号
	private String amount; //金额

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

}
