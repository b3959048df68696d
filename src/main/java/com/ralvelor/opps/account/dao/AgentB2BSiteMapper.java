/*
 * MyBatis mapper for the Agent_B2B_Site table, the b2b sites tied to an agent. Only delete and
 * fetch by id carry inline SQL here.
 */
package com.ralvelor.opps.account.dao;

import com.ralvelor.opps.account.domain.AgentB2BSite;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AgentB2BSiteMapper {
	
	@Delete("Delete From Agent_B2B_Site Where id=#{id}")
	int deleteByPrimaryKey(Integer id);

	int insert(AgentB2BSite record);

	List<AgentB2BSite> selectByExample(@Param("example")AgentB2BSite example, @Param("page") PagePO page);
	
	@Select("Select * From Agent_B2B_Site Where id=#{id}")
	AgentB2BSite selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AgentB2BSite record);
	
	/**
	 * Returns every site whose agent_id matches; AgentService uses it to fill an agent's site
	 * list.
	 */
	List<AgentB2BSite> selectByAgentId(int agentId);
}
