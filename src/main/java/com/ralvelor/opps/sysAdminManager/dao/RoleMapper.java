/*
 * MyBatis mapper for roles: paged example search and count, full and selective insert,
 * example-based selective update, and a delete by numeric ID with inline SQL on sys_role.
 */
package com.ralvelor.opps.sysAdminManager.dao;

import com.ralvelor.opps.sysAdminManager.domain.Role;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface RoleMapper {
	
	List<Role> selectByExample( @Param("example") Role example, @Param("page") PagePO pagePO);

    int countByExample(Role example);
    
    int insert(Role record);

    int insertSelective(Role role);

    int updateByExampleSelective(@Param("record") Role record, @Param("example") Role example);
    
	@Delete(" delete from sys_role where ID = #{id}")
    int deleteByPrimaryKey(Integer id);
}
