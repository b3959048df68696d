/*
 * Declares the MyBatis data access for agent account records: insert, a filtered and paged
 * listing, count, lookup, update, delete, and deposit changes keyed by agent id. Filtering queries
 * take an AgentAccount as the example; the list query also takes a PagePO, and the two are bound
 * under the names example and page.
 */
package com.ralvelor.opps.payment.dao;

import com.ralvelor.opps.payment.domain.AgentAccount;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.ResultMap;
import org.apache.ibatis.annotations.Select;

public interface AgentAccountMapper {
	/**
	 * 新建一个代理商账号
	 * @param agentAccount AgentAccount实例
	 */
	int insertAgentAccount(AgentAccount agentAccount);
	
	/**
	 * 查询符合条件的账号列表
	 * @param agentAccount AgentAccount实例
	 * @param page PagePO实例
	 * @return AgentAccount列表
	 */
	List<AgentAccount> selectAgentAccount(@Param(value = "example") AgentAccount agentAccount,@Param(value = "page") PagePO page);
	/**
	 * 详情信息
	 * @param id
	 * @return AgentAccount
	 */
	AgentAccount detailAgentAccount(Integer id);
	/**
	 * 编辑信息
	 *@param agentAccount
	 */
	void updateAgentAccount(AgentAccount agentAccount);
	
	/**
	 * 删除功能
	 *@param agentAccount
	 */
	void deleteAgentAccount(AgentAccount agentAccount);

	void save(AgentAccount agentAccount);
	
	int selectAgentAccountCount(AgentAccount agentAccount);


	
	/**
	 * Finds the account by its Agent_ID column, not by row id, and maps columns through the
	 * agentAccountResult result map; MyBatis returns null when no row matches.
	 */
	@Select("Select * From Agent_Account Where Agent_ID=#{agentId}")
	@ResultMap("agentAccountResult")
	AgentAccount selectAgentAccountByAgentId(Integer agentId);

	/**
	 * Both deposit methods pass the amount as a String bound under the name money, next to
	 * agentId, so callers supply the amount as text rather than as a number.
	 */
	void addDeposit(@Param(value = "agentId") Integer agentId,@Param(value = "money") String money);
	
	void subDeposit(@Param(value = "agentId") Integer agentId,@Param(value = "money") String money);

}
