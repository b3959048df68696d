/*
 * Carries one flight offer as a flat set of strings: carrier, number, date, route, times, class,
 * seats, aircraft, meal, stops, fare parts, commission, policy and ticket type. It extends
 * ValueObject and holds no logic, so every numeric or time value stays text and each caller parses
 * it. PNR keeps a list of these beside its passengers.
 */
package com.ralvelor.opps.domain;

/**
 * 航班、舱位与价格信息；所有值按字符串原样保存。
 */
public class Flight extends ValueObject {
	private String airline; //航空公司
	private String flightNo; //航班号
	private String flightDate; //航班日期
	private String org; //出发地
	private String dst; //目的地
	/**
	 * Times and date are free text, with no parsing or check here.
	 */
	private String departTime; //起飞时间
	private String arriveTime; //到达时间
	private String seatClass; //舱位
	private String minSeatClass; //最低折扣舱位
	/**
	 * The seat count is text, so a caller reading it as a number must handle null and non-digit
	 * values.
	 */
	private String seatCount; //余座
	private String planeModel; //机型
	private String meal; //餐食
	private String stopCount; //经停次数
	/**
	 * Fare, discount, fuel and airport fees and commission are all strings; adding a fare of 1000
	 * to fees of 50 and 120 means parsing each first, since "1000" + "50" joins into "100050"
	 * instead of summing.
	 */
	private String ticketPrice; //票面价
	private String discount; //折扣
	private String fuelFee; //燃油费
	private String airportFee; //机建费
	private String comm; //佣金
	/**
	 * Kept as text even though it is an id, so leading zeros or letters survive unchanged.
	 */
	private String policyId; //政策ID
	private String ticketType; //客票类型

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

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getMinSeatClass() {
		return minSeatClass;
	}

	public void setMinSeatClass(String minSeatClass) {
		this.minSeatClass = minSeatClass;
	}

	public String getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(String seatCount) {
		this.seatCount = seatCount;
	}

	public String getPlaneModel() {
		return planeModel;
	}

	public void setPlaneModel(String planeModel) {
		this.planeModel = planeModel;
	}

	public String getMeal() {
		return meal;
	}

	public void setMeal(String meal) {
		this.meal = meal;
	}

	public String getStopCount() {
		return stopCount;
	}

	public void setStopCount(String stopCount) {
		this.stopCount = stopCount;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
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

	public String getComm() {
		return comm;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

}
