/*
 * MyBatis mapper for menus: a user's menus by user ID, paged example search and count, insert, and
 * an update of the rows matching an example with the non-null fields of a record.
 */
package com.ralvelor.opps.sysAdminManager.dao;

import com.ralvelor.opps.sysAdminManager.domain.Menu;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MenuMapper {
	
	List<Menu> selectMenuByUserID(String userID);
	
	List<Menu> selectByExample(@Param("example") Menu example,@Param("page") PagePO page);

    int countByExample(Menu example);

    int insert(Menu record);

    int updateByExampleSelective(@Param("record") Menu record, @Param("example") Menu example);
    
}
