/*
 * Spring service wrapping the menu-role mapper: it lists a role's menu links, deletes the link for
 * one menu and role pair, and inserts a link. RoleServiceImpl uses delete and insert to rewrite a
 * role's menus.
 */
package com.ralvelor.opps.sysAdminManager.service;

import com.ralvelor.opps.sysAdminManager.dao.MenuRoleMapper;
import com.ralvelor.opps.sysAdminManager.domain.MenuRole;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("menuRoleService")
public class MenuRoleServiceImpl {
	
	@Autowired MenuRoleMapper menuRoleMapper;
	
	/**
	 * The example carries only the role ID, and the mapper is called without paging.
	 */
	public List<MenuRole> selectMenuByRoleId(String roleId){
		MenuRole menuRoleExample = new MenuRole();
		menuRoleExample.setRoleId(roleId);
		return menuRoleMapper.selectByExample(menuRoleExample);
	}
	
	public int delete(String menuId, String roleId){
		MenuRole menuRole = new MenuRole();
		menuRole.setMenuId(menuId);
		menuRole.setRoleId(roleId);
		return menuRoleMapper.deleteByExample(menuRole);
	}
	
	public int insert(MenuRole menuRole){
		return menuRoleMapper.insert(menuRole);
	}

}
