/*
 * Holds an agent's id, name and enable flag, plus its users and B2B sites, as plain fields with
 * getters and setters.
 */
package com.ralvelor.opps.account.domain;

import com.ralvelor.opps.sysAdminManager.domain.SysUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商；用户和B2B站点列表初始为空列表。
 */
public class Agent {
	/**
	 * Starts at -1 until an id is set.
	 */
	private Integer id = -1; //ID,主键
	private String name; //名称
	private String isEnable; //是否可用 Y/N
	private List<SysUser> users = new ArrayList<SysUser>();
	private List<AgentB2BSite> b2bSites = new ArrayList<AgentB2BSite>();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIsEnable() {
		return isEnable;
	}

	public void setIsEnable(String isEnable) {
		this.isEnable = isEnable;
	}

	public List<SysUser> getUsers() {
		return users;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getUsers, and
	 * passing null makes getUsers return null.
	 */
	public void setUsers(List<SysUser> users) {
		this.users = users;
	}

	public List<AgentB2BSite> getB2bSites() {
		return b2bSites;
	}

	public void setB2bSites(List<AgentB2BSite> b2bSites) {
		this.b2bSites = b2bSites;
	}

}
