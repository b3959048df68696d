/*
 * MyBatis mapper for the aviation_air_line table: delete and fetch by ID use inline SQL, beside
 * insert, a paged example query, a count, a selective update and a route lookup.
 */
package com.ralvelor.opps.aviation.airline.dao;

import com.ralvelor.opps.aviation.airline.domain.AirLine;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AirLineMapper {
    @Delete(" delete from aviation_air_line where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(AirLine record);

    List<AirLine> selectByExample(@Param("example")AirLine airLine,@Param("page")PagePO page);

    int countByExample(AirLine record);

  
    @Select(" select * from aviation_air_line where ID = #{id}")
    AirLine selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AirLine record);
    
    /**
     * Looks up airlines by the org and dst strings bound as named parameters.
     */
    List<AirLine>selectAirLine(@Param("org")String org,@Param("dst") String dst);
}
