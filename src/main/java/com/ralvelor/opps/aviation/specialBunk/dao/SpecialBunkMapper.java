/*
 * MyBatis mapper for the aviation_special_bunk table. Delete and primary-key select carry inline
 * SQL here, while the unannotated methods are bound by their mapper method ids.
 */
package com.ralvelor.opps.aviation.specialBunk.dao;

import com.ralvelor.opps.aviation.specialBunk.domain.SpecialBunk;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SpecialBunkMapper {

	int countByExample(SpecialBunk specialBunk);

	@Delete("delete from aviation_special_bunk where ID = #{id}")
	int deleteByPrimaryKey(Integer id);

	int insert(SpecialBunk specialBunk);

	/**
	 * The statement reaches its arguments by the names "example" and "page".
	 */
	List<SpecialBunk> selectByExample(@Param("example") SpecialBunk example, @Param("page") PagePO page);

	/**
	 * The statement binds #{id} although the parameter is named specialBunkCode. MyBatis accepts
	 * this because it is the only simple parameter.
	 */
	@Select("select * "
			+ "  from aviation_special_bunk where ID = #{id}")
	SpecialBunk selectByPrimaryKey(Integer specialBunkCode);

	int updateByPrimaryKeySelective(SpecialBunk specialBunk);

}
