/*
 * Records one menu a user may see. It names the user by the string userId and the menu by urlId,
 * and carries a status of type SysUserMenuStatus.
 */
package com.ralvelor.opps.sysAdminManager.domain;

/**
 * 用户可见的菜单
 */
public class SysUserMenu {
	private Integer id;
	private String userId;
	private String urlId; //菜单ID
	private SysUserMenuStatus status;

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

	public String getUrlId() {
		return urlId;
	}

	public void setUrlId(String urlId) {
		this.urlId = urlId;
	}

	public SysUserMenuStatus getStatus() {
		return status;
	}

	public void setStatus(SysUserMenuStatus status) {
		this.status = status;
	}

}
