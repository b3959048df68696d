/*
 * MyBatis mapper for system users: example-based count and paged search, selective insert and
 * update, delete by numeric ID with inline SQL, and a lookup of users by an agent ID.
 */
package com.ralvelor.opps.sysAdminManager.dao;

import com.ralvelor.opps.sysAdminManager.domain.SysUser;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface SysUserMapper {
	
	int countByExample(SysUser example);

    int insertSelective(SysUser user);
    
	List<SysUser> selectByExample(@Param("example")SysUser example,@Param("page") PagePO pagePO);
    
    int updateByExampleSelective(SysUser user);
    
	@Delete("Delete From Sys_User Where ID=#{id}")
	int deleteBySysUserId(int id);

	List<SysUser> selectSysUserByAgentId(int agentId);

}
