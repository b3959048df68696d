/*
 * Spring service for roles that also keeps users' menu entries in step with role changes. Lookups,
 * counts and inserts go straight to the role mapper. The menu-changing updateRole and the delete
 * first find the users holding the role through SysUserServiceImpl, then remove or add their
 * SysUserMenu rows.
 */
package com.ralvelor.opps.sysAdminManager.service;

import com.ralvelor.opps.sysAdminManager.dao.RoleMapper;
import com.ralvelor.opps.sysAdminManager.domain.MenuRole;
import com.ralvelor.opps.sysAdminManager.domain.Role;
import com.ralvelor.opps.sysAdminManager.domain.SysUser;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenu;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenuStatus;
import com.ralvelor.opps.util.PagePO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("roleService")
public class RoleServiceImpl {
	
	@Autowired RoleMapper roleMapper;
	@Autowired MenuRoleServiceImpl menuRoleService;
	@Autowired MenuServiceImpl menuService;
	@Autowired SysUserServiceImpl sysUserService;
	@Autowired SysUserMenuServiceImpl sysUserMenuService;
	
	public List<Role> selectByExample(Role role,PagePO page){
		return roleMapper.selectByExample(role,page);
	}
	
	public int countByExample(Role example){
		return roleMapper.countByExample(example);
	}
	
	public int getRoleCount(Role role){
		return roleMapper.countByExample(role);
	}
	
	public Role getRole(String roleId){
		Role roleExample = new Role();
		roleExample.setRoleId(roleId);
		// Returns null when no role has this role ID, otherwise the first match.
		List<Role> rolelist = roleMapper.selectByExample(roleExample,null);
		if(rolelist.size() > 0){
			return roleMapper.selectByExample(roleExample, null).get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Writes only the name, the update person and the current time, onto the rows whose role ID
	 * matches.
	 */
	public int updateRole(String name, String roleId, String updatePerson){
		Role record = new Role();
		record.setUpdatePerson(updatePerson);
		record.setUpdateTime(new Date());
		record.setName(name);	

		Role roleExample = new Role();
		roleExample.setRoleId(roleId);
		return roleMapper.updateByExampleSelective(record, roleExample);
	}
	
	// replaces the role's menus and mirrors the change in the menus of every user holding the role
	public int updateRole(List<String> menuIdList, List<MenuRole> mrList, String roleId){
		SysUser user= new SysUser();
		user.setRoleId(roleId);
		// Users are fetched once, before any change, so the same list drives both the removal loop
		// and the insertion loop.
		List<SysUser> sysUserList = sysUserService.selectByExample(user,null);
		
		// For 3 old links and 4 holders this makes 3 link deletes and 12 user-menu deletes.
		for(MenuRole menuRole:mrList){
			menuRoleService.delete(menuRole.getMenuId(), roleId);
			for(SysUser sysUser:sysUserList){
				SysUserMenu sysUserMenu = new SysUserMenu();
				sysUserMenu.setUrlId(menuRole.getMenuId());
				sysUserMenu.setUserId(sysUser.getUserId());
				sysUserMenuService.deleteByExample(sysUserMenu);
			}
		}
		
		for(String menuId:menuIdList){
			MenuRole menuRole = new MenuRole();
			menuRole.setMenuId(menuId);
			menuRole.setRoleId(roleId);
			menuRoleService.insert(menuRole);
			
			for(SysUser sysUser:sysUserList){
				SysUserMenu sysUserMenu = new SysUserMenu();
				sysUserMenu.setUrlId(menuRole.getMenuId());
				sysUserMenu.setUserId(sysUser.getUserId());
				// New per-user entries start with status SHOW.
				sysUserMenu.setStatus(SysUserMenuStatus.SHOW);
				sysUserMenuService.insert(sysUserMenu);
				
	
			}
		}
		// Returns 0 whatever the row counts of the deletes and inserts.
		return 0;
	}
	
	public int insert(Role role){
		return roleMapper.insert(role);
	}
	
	/**
	 * Clears every menu entry of each user holding the role, matched by user ID alone, and then
	 * deletes the role row by its numeric id; menu-role links are not touched here.
	 */
	public int deleteByPrimaryKey(int id,String roleId){
		
		SysUser user= new SysUser();
		user.setRoleId(roleId);
		List<SysUser> sysUserList = sysUserService.selectByExample(user,null);
		
		for(SysUser sysUser:sysUserList){
			SysUserMenu sysUserMenu = new SysUserMenu();
			sysUserMenu.setUserId(sysUser.getUserId());
			sysUserMenuService.deleteByExample(sysUserMenu);
		}
		
		return roleMapper.deleteByPrimaryKey(id);
	}

}
