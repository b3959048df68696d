/*
 * A Spring service that forwards agent account work to AgentAccountMapper. Deposit changes,
 * lookup, count and paged listing all pass straight through, and lookup is by agent id. Only
 * account creation adds logic: it builds the record before inserting it.
 */
package com.ralvelor.opps.payment.service;

import com.ralvelor.opps.payment.dao.AgentAccountMapper;
import com.ralvelor.opps.payment.domain.AgentAccount;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentAccountService {
	
	@Autowired
	private AgentAccountMapper agentAccountMapper;

	public  void addDeposit(Integer agentId,String money){
		agentAccountMapper.addDeposit(agentId,money);
	}
	
	public  void subDeposit(Integer agentId,String money){
		agentAccountMapper.subDeposit(agentId,money);
	}
	
	/**
	 * Sets only agentId and deposit, then returns the id read back from the object after the
	 * insert; this is the new key only if the insert writes the generated id back into
	 * agentAccount.
	 */
	public int createAgentAccount(Integer agentId,String money) {
		AgentAccount agentAccount = new AgentAccount();
		agentAccount.setAgentId(agentId);
		agentAccount.setDeposit(money);
		agentAccountMapper.insertAgentAccount(agentAccount);
		return agentAccount.getId();
	}

	public AgentAccount detail(Integer agentId) {
		return agentAccountMapper.selectAgentAccountByAgentId(agentId);
	}
	public int selectCount(AgentAccount agentAccount) {
		return agentAccountMapper.selectAgentAccountCount(agentAccount);
	}
	public List<AgentAccount> select(AgentAccount agentAccount, PagePO page) {
		return agentAccountMapper.selectAgentAccount(agentAccount, page);
	}

	
}
