/*
 * Describes one role by a string roleId, the same type SysUser and MenuRole use for it, with a
 * name and who last changed it and when. updateTime is a Date, unlike the text timestamps in
 * several other domain classes.
 */
package com.ralvelor.opps.sysAdminManager.domain;

import java.util.Date;

/**
 * 角色
 */
public class Role {
	private Integer id;
	private String roleId;
	private String name;
	private String updatePerson;
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUpdatePerson() {
		return updatePerson;
	}

	public void setUpdatePerson(String updatePerson) {
		this.updatePerson = updatePerson;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
