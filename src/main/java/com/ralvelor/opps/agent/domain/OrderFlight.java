/*
 * Holds one flight segment of an order: its position in the order (lineNum), carrier, flight
 * number, date, route, class and times. Every field except the ids and the line number is a
 * free-form string with no format check, so date and time formats are whatever the caller stores.
 */
package com.ralvelor.opps.agent.domain;

import com.ralvelor.opps.domain.ValueObject;

/**
 * 订单航段；id 为 -1 表示新航段。
 */
public class OrderFlight extends ValueObject {
	/**
	 * Defaults to -1 until an id is assigned.
	 */
	private Integer id = -1; //ID,主键
	private Integer orderId; //订单ID
	/**
	 * A boxed Integer that starts null, unlike id.
	 */
	private Integer lineNum; //航段序号
	private String airline; //航空公司
	private String flightNo; //航班号
	/**
	 * Date and times are kept as text; comparing them as strings only sorts correctly if every
	 * writer uses the same fixed-width format.
	 */
	private String flightDate; //航班日期
	private String org; //出发地
	private String dst; //目的地
	private String seatClass; //舱位
	private String departTime; //起飞时间
	private String arriveTime; //到达时间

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

	public Integer getLineNum() {
		return lineNum;
	}

	public void setLineNum(Integer lineNum) {
		this.lineNum = lineNum;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getDst() {
		return dst;
	}

	public void setDst(String dst) {
		this.dst = dst;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

}
