/*
 * Describes one menu entry with its display name and URL. It has a numeric id and also a string
 * menuId, which is the type MenuRole uses to refer to a menu.
 */
package com.ralvelor.opps.sysAdminManager.domain;

/**
 * 菜单
 */
public class Menu {
	private Integer id;
	private String menuId;
	private String name;
	private String url;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
