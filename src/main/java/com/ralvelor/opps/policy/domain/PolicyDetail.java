/*
 * Holds one seat-class commission line for a policy. It is tied to the policy by the policyId
 * string, not by a reference, while Policy keeps its own list of these in policyDetailList. The
 * commission is a BigDecimal, as on Policy.
 */
package com.ralvelor.opps.policy.domain;

import java.math.BigDecimal;

/**
 * 政策明细；id 为 -1 表示新明细。
 */
public class PolicyDetail {
	private Integer id = -1;
	private String policyId; //政策ID
	private String seatClass; //舱位
	private BigDecimal commision; //佣金

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public BigDecimal getCommision() {
		return commision;
	}

	public void setCommision(BigDecimal commision) {
		this.commision = commision;
	}

}
