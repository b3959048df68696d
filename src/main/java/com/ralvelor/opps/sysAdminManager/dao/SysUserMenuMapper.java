/*
 * MyBatis mapper for per-user menu entries: create, read, update and delete by primary key, paged
 * example search and count, a listing by user ID, and deletion of the rows matching an example.
 */
package com.ralvelor.opps.sysAdminManager.dao;

import com.ralvelor.opps.sysAdminManager.domain.SysUserMenu;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface SysUserMenuMapper {
	
	
	@Delete(" delete from sys_user_menu where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(SysUserMenu record);

    SysUserMenu selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SysUserMenu record);

	List<SysUserMenu> selectByExample(@Param("example") SysUserMenu example ,@Param("page") PagePO page);

    int countByExample(SysUserMenu example);

	List<SysUserMenu> selectSysUserMenu(String userId);

	int deleteByExample(SysUserMenu sysUserMenu);
	
}
