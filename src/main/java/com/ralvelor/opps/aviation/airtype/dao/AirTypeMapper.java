/*
 * MyBatis mapper for aviation_air_type. Delete and select by integer ID use inline annotated SQL.
 * Count, insert, the paged example select and the selective update are bound by method name to
 * mapped statements.
 */
package com.ralvelor.opps.aviation.airtype.dao;

import com.ralvelor.opps.aviation.airtype.domain.AirType;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AirTypeMapper {
    int countByExample(AirType example);

    @Delete("delete from aviation_air_type where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(AirType airType);

    List<AirType>selectByExample(@Param("example")AirType example, @Param("page")PagePO page);

    @Select("select * from aviation_air_type where ID = #{id}")
    AirType selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AirType airType);
}
