/*
 * Links one site address to an agent through agentId; a plain bean with no logic.
 */
package com.ralvelor.opps.account.domain;

/**
 * 代理商B2B站点
 */
public class AgentB2BSite {
	/**
	 * Stays -1 until a value is set.
	 */
	private Integer id = -1; //ID,主键
	private Integer agentId; //代理商ID
	private String siteUrl; //站点地址

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

}
