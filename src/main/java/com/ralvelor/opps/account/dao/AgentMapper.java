/*
 * MyBatis mapper for the Agent table: delete by id has inline SQL, plus insert, a paged example
 * query, a count and a selective update.
 */
package com.ralvelor.opps.account.dao;

import com.ralvelor.opps.account.domain.Agent;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface AgentMapper {
	@Delete("Delete From Agent Where id=#{id}")
	int deleteByPrimaryKey(Integer id);

	int insert(Agent record);

	List<Agent> selectByExample(@Param("example")Agent agent, @Param("page") PagePO page);
	
	/**
	 * Takes the same example object as selectByExample but no page, so it can give a total for
	 * paging.
	 */
	int countByExample(Agent agent);

	
	Agent selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(Agent agent);
}
