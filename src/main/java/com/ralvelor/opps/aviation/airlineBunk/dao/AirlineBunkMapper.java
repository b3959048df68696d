/*
 * MyBatis mapper for the aviation_airline_bunk table: delete and fetch by ID use inline SQL,
 * beside a count, insert, a paged example query and a selective update.
 */
package com.ralvelor.opps.aviation.airlineBunk.dao;

import com.ralvelor.opps.aviation.airlineBunk.domain.AirlineBunk;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AirlineBunkMapper {
    int countByExample(AirlineBunk example);

    @Delete("delete from aviation_airline_bunk where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(AirlineBunk record);

    /**
     * The example and page are bound as "example" and "page", the same pattern as the other
     * mappers.
     */
    List<AirlineBunk> selectByExample(@Param("example") AirlineBunk airlineBunk, @Param("page")PagePO page);

    @Select("select *   from aviation_airline_bunk where ID = #{id}")
    AirlineBunk selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AirlineBunk record);
}
