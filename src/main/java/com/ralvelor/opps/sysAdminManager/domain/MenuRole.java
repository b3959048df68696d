/*
 * Grants a menu to a role by pairing their string ids, one row for each grant. The numeric id only
 * identifies the row itself.
 */
package com.ralvelor.opps.sysAdminManager.domain;

/**
 * 角色与菜单的关联
 */
public class MenuRole {
	private Integer id;
	private String menuId;
	private String roleId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

}
