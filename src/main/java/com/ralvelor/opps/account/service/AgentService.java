/*
 * Saves and loads an agent together with its system users and b2b sites, which link to it through
 * agent_id. saveAgent updates or inserts the agent row, and only on insert stores the child lists
 * under the new id. selectAgentById runs three queries and joins the results on the agent object.
 */
package com.ralvelor.opps.account.service;

import com.ralvelor.opps.account.dao.AgentB2BSiteMapper;
import com.ralvelor.opps.account.dao.AgentMapper;
import com.ralvelor.opps.account.domain.Agent;
import com.ralvelor.opps.account.domain.AgentB2BSite;
import com.ralvelor.opps.sysAdminManager.dao.SysUserMapper;
import com.ralvelor.opps.sysAdminManager.domain.SysUser;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("agentService")
public class AgentService {
	@Autowired
	private AgentMapper agentMapper;
	@Autowired
	private AgentB2BSiteMapper agentB2BSiteMapper;
	@Autowired
	private SysUserMapper sysUserMapper;
	
	/**
	 * 保存代理商信息及相关信息
	 * 步骤：
	 * 1、保存代理商信息
	 * 2、保存用户信息  agent_id关联代理商-用户为1:N关系
	 * 3、保存代理商b2b站点信息  agent_id关联代理商-b2bsite为1:N关系
	 * @return 代理商id
	 */
	public int saveAgent(Agent agent){
		int id = agent.getId();
		List<AgentB2BSite> sites = agent.getB2bSites();
		List<SysUser> users = agent.getUsers();
		
		// A positive id means an existing agent. On this path only the agent row is written; the
		// users and sites lists are left untouched.
		if(id>0){
			agentMapper.updateByPrimaryKeySelective(agent);
		}else{
			agentMapper.insert(agent);
			// The id is read back from the record after insert so the children get the new key. It
			// stays 0 unless the insert sets the generated key on the record.
			id = agent.getId();
			//添加代理商用户关系
			saveSysUser(users,id);
			//添加代理商b2b站点
			saveAgentB2BSite(sites,id);
		}
		return id;
	}
	
	/**
	 * Stamps each user with the agent id, then updates users that already have a positive id and
	 * inserts the rest. An empty list writes nothing.
	 */
	private void saveSysUser(List<SysUser> users,int agentId){
		for(int i=0;i<users.size();i++){
			SysUser user = users.get(i);
			user.setAgentId(agentId);
			if(user.getId()>0){
				sysUserMapper.updateByExampleSelective(user);
			}else{
				sysUserMapper.insertSelective(user);
			}
		}
	}
	/**
	 * Same update-or-insert rule as saveSysUser, applied to b2b sites.
	 */
	private void saveAgentB2BSite(List<AgentB2BSite> sites,int agentId){
		for(int i=0;i<sites.size();i++){
			AgentB2BSite site = sites.get(i);
			site.setAgentId(agentId);
			if(site.getId()>0){
				agentB2BSiteMapper.updateByPrimaryKeySelective(site);
			}else{
				agentB2BSiteMapper.insert(site);
			}	
		}
	}
	
	public int deleteSysUser(int id){
		return sysUserMapper.deleteBySysUserId(id);
	}
	public int deleteAgentB2BSite(int id){
		return agentB2BSiteMapper.deleteByPrimaryKey(id);
	}
	
	/**
	 * Three separate queries: the agent row, its users by agent id, then its sites. The lists are
	 * set on the returned agent.
	 */
	public Agent selectAgentById(int id){
		Agent agent = agentMapper.selectByPrimaryKey(id);
		List<SysUser> users = sysUserMapper.selectSysUserByAgentId(id);
		agent.setUsers(users);
		List<AgentB2BSite> sites = agentB2BSiteMapper.selectByAgentId(id);
		agent.setB2bSites(sites);
		return agent;
	}
	
	public List<Agent> selectAgent(Agent agent,PagePO page){
		return agentMapper.selectByExample(agent, page);
	}
	
}
