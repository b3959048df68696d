/*
 * Describes one login user: identity and contact details, who added the user and when, a role
 * given by the string roleId, a status code, and the agent the user belongs to. AgentServiceTest
 * saves users inside an agent and reads them back with agentId set to that agent's id.
 */
package com.ralvelor.opps.sysAdminManager.domain;

import java.util.Date;

/**
 * 系统用户
 */
public class SysUser {
	/**
	 * Starts at -1, the default the other domain classes here use for a record that has not been
	 * saved yet.
	 */
	private Integer id = -1;
	private String userId; //登录名
	private String name;
	private String password; //密码摘要
	private Integer sex;
	private String phone;
	private String idcard;
	private String email;
	private String addPerson;
	private Date addTime;
	private String roleId;
	private Integer status; //0 正常
	/**
	 * Saving an agent that has this user in its list fills this with the agent's id, as
	 * AgentServiceTest asserts.
	 */
	private Integer agentId; //代理商ID

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddPerson() {
		return addPerson;
	}

	public void setAddPerson(String addPerson) {
		this.addPerson = addPerson;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

}
