/*
 * Keeps one text entry for an order, linked by orderId, with the same fields as OrderFollow and no
 * author field.
 */
package com.ralvelor.opps.agent.domain;

import com.ralvelor.opps.domain.ValueObject;

/**
 * 订单前后台交互记录；id 为 -1 表示新记录。
 */
public class OrderLogSys extends ValueObject {
	/**
	 * Starts at -1 until an id is set.
	 */
	private Integer id = -1; //ID,主键
	private Integer orderId; //订单ID
	private String content; //内容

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
