/*
 * MyBatis mapper for menu-to-role links, queried, deleted and inserted through example objects.
 */
package com.ralvelor.opps.sysAdminManager.dao;

import com.ralvelor.opps.sysAdminManager.domain.MenuRole;

import java.util.List;

public interface MenuRoleMapper {
	
	List<MenuRole> selectByExample(MenuRole example);

    int deleteByExample(MenuRole example);

    int insert(MenuRole record);
    
}
