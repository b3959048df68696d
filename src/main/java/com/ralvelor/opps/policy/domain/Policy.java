/*
 * Carries one airline commission policy through saving, publishing and matching: route, seat
 * class, validity dates and commission, plus suspend, publish and external-source fields.
 * FlightQueryServiceTest builds one for CA PEK-SHA class H at 0.05, saves and publishes it, then
 * reads its policyId. InterfaceWaibuFilterUtil clones a policy once for each external config that
 * matches it, and gives each copy that config's commission.
 */
package com.ralvelor.opps.policy.domain;

import com.ralvelor.opps.domain.ValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 政策；id 为 -1 表示新政策。状态 01 新建 02 已发布 03 禁用。
 */
public class Policy extends ValueObject implements Cloneable {
	private Integer id = -1;
	private String policyId; //政策ID
	private String policyType; //政策类型
	private String policySource; //政策来源
	private Integer agentId; //政策代理商
	private String status; //状态
	/**
	 * Compared as an exact string with an external config's airline. A blank config value matches
	 * every airline.
	 */
	private String airline; //航空公司
	/**
	 * Compared with an external config's origin like airline, except that a config value equal to
	 * the all-city parameter also matches. dst follows the same rule.
	 */
	private String org; //出发地
	private String dst; //目的地
	private String seatClass; //舱位
	private String startDate; //有效期起
	private String endDate; //有效期止
	/**
	 * A BigDecimal, so rates such as 0.05 keep their exact digits. InterfaceUtil turns it into
	 * plain text, giving null when it is unset, and parses text back with new BigDecimal, which
	 * throws on non-numeric input.
	 */
	private BigDecimal commision; //佣金
	/**
	 * An Integer, so an unset value stays null. FlightQueryServiceTest sets 0 on the policy it
	 * publishes.
	 */
	private Integer isSuspend; //是否挂起
	private String suspendDate; //挂起时间
	private String publishTime; //发布时间
	private String publishBy; //发布人
	private String addBy; //加入用户
	private String outPolicyId; //外部政策ID
	/**
	 * Kept as text, apart from the BigDecimal commision. Setting one of the two never changes the
	 * other.
	 */
	private String outPolicyComm; //外部佣金
	private String remark1; //备注1
	/**
	 * Starts null, unlike policyDetailList, so callers must check for null before reading it.
	 */
	private List<String> outPolicyIdDel; //待禁用的外部政策ID
	/**
	 * Starts as an empty list, so details can be added straight away. The setter stores whatever
	 * list it gets, null included.
	 */
	private List<PolicyDetail> policyDetailList = new ArrayList<PolicyDetail>(); //政策明细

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

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicySource() {
		return policySource;
	}

	public void setPolicySource(String policySource) {
		this.policySource = policySource;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getCommision() {
		return commision;
	}

	public void setCommision(BigDecimal commision) {
		this.commision = commision;
	}

	public Integer getIsSuspend() {
		return isSuspend;
	}

	public void setIsSuspend(Integer isSuspend) {
		this.isSuspend = isSuspend;
	}

	public String getSuspendDate() {
		return suspendDate;
	}

	public void setSuspendDate(String suspendDate) {
		this.suspendDate = suspendDate;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getPublishBy() {
		return publishBy;
	}

	public void setPublishBy(String publishBy) {
		this.publishBy = publishBy;
	}

	public String getAddBy() {
		return addBy;
	}

	public void setAddBy(String addBy) {
		this.addBy = addBy;
	}

	public String getOutPolicyId() {
		return outPolicyId;
	}

	public void setOutPolicyId(String outPolicyId) {
		this.outPolicyId = outPolicyId;
	}

	public String getOutPolicyComm() {
		return outPolicyComm;
	}

	public void setOutPolicyComm(String outPolicyComm) {
		this.outPolicyComm = outPolicyComm;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public List<String> getOutPolicyIdDel() {
		return outPolicyIdDel;
	}

	public void setOutPolicyIdDel(List<String> outPolicyIdDel) {
		this.outPolicyIdDel = outPolicyIdDel;
	}

	public List<PolicyDetail> getPolicyDetailList() {
		return policyDetailList;
	}

	public void setPolicyDetailList(List<PolicyDetail> policyDetailList) {
		this.policyDetailList = policyDetailList;
	}

}
