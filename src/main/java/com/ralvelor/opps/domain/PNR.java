/*
 * Holds one booking record: its code and big code, raw text, carrier, office, contact, fare and
 * tax, three status flags, and lists of Passenger and Flight objects. The lists start empty and
 * their getters return the live lists, so callers fill a record by adding to getPassengerList()
 * and getFlightList() directly. The setters replace a list with the caller's own object, so any
 * sharing or a null list follows from what is passed.
 */
package com.ralvelor.opps.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 订座记录。乘客和航段列表初始为空列表，解析时直接向其追加。
 */
public class PNR extends ValueObject {
	private String pnr; //PNR
	private String bigPnr; //大编码
	private String pnrTxt; //PNR原文
	private String airline; //航空公司
	private String officeCode; //office号
	private String contact; //联系方式
	private String passengerType; //乘客类型
	private String ticketPrice; //票价
	private String tax; //税款
	/**
	 * The three status flags are strings, not booleans; their allowed values are set by whoever
	 * fills them and are not checked here.
	 */
	private String etdz; //是否已出票
	private String fareflag; //是否有票价
	private String ssrfoidflag; //是否有证件号
	private List<Passenger> passengerList = new ArrayList<Passenger>();
	private List<Flight> flightList = new ArrayList<Flight>();

	/**
	 * Leaves every field null except the two lists.
	 */
	public PNR() {
	}

	/**
	 * Sets only the booking code; everything else stays as in the no-argument constructor.
	 */
	public PNR(String pnr) {
		this.pnr = pnr;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getBigPnr() {
		return bigPnr;
	}

	public void setBigPnr(String bigPnr) {
		this.bigPnr = bigPnr;
	}

	public String getPnrTxt() {
		return pnrTxt;
	}

	public void setPnrTxt(String pnrTxt) {
		this.pnrTxt = pnrTxt;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getEtdz() {
		return etdz;
	}

	public void setEtdz(String etdz) {
		this.etdz = etdz;
	}

	public String getFareflag() {
		return fareflag;
	}

	public void setFareflag(String fareflag) {
		this.fareflag = fareflag;
	}

	public String getSsrfoidflag() {
		return ssrfoidflag;
	}

	public void setSsrfoidflag(String ssrfoidflag) {
		this.ssrfoidflag = ssrfoidflag;
	}

	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	public List<Flight> getFlightList() {
		return flightList;
	}

	public void setFlightList(List<Flight> flightList) {
		this.flightList = flightList;
	}

}
