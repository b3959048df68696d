/*
 * Holds an agent's account: its own key, the id of the agent it belongs to, and the pre-stored
 * deposit, which is kept as text rather than as a number.
 */
package com.ralvelor.opps.payment.domain;

/**
 * 代理商账户
 */
public class AgentAccount {
	private Integer id; //ID,主键
	private Integer agentId; //代理商ID
	private String deposit; //预存款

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

	public String getDeposit() {
		return deposit;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

}
