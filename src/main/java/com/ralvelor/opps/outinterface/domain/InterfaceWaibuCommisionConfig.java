/*
 * Holds one commission setting for a source, optionally narrowed by airline and route, with an
 * active flag and the commission as a string.
 */
package com.ralvelor.opps.outinterface.domain;

/**
 * 外部佣金配置：出发地、目的地、航空公司为空或等于全部城市标识时不限制。
 */
public class InterfaceWaibuCommisionConfig {
	private Integer id;
	private String source;
	private String isActive; //Y 有效
	private String airline;
	private String org;
	private String dst;
	/**
	 * The commission is text, so a caller must parse it, turning "3.5" into 3.5, before doing
	 * arithmetic with it.
	 */
	private String commision; //佣金

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getIsActive() {
		return isActive;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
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

	public String getCommision() {
		return commision;
	}

	public void setCommision(String commision) {
		this.commision = commision;
	}

}
