/*
 * Declares the MyBatis mapper for the flight_delays table: counting and paged selection by an
 * example object, insert, selective update, and delete and fetch by ID. Only the two ID-based
 * operations carry inline SQL. The rest bind to mapped statements by method name, and
 * selectByExample hands its arguments to its statement under the names e and page.
 */
package com.ralvelor.opps.other.dao;

import com.ralvelor.opps.other.domain.FlightDelays;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FlightDelaysMapper {
	
    /**
     * 根据条件查询记录数
     * 
     * @param example
     * @return
     */
    int countByExample(FlightDelays example);

    /**
     * 根据指定主键删除数据库的记录,
     * 
     * @param id
     */
    @Delete(" delete from flight_delays where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    /**
     * 新写入数据库记录
     * 
     * @param record
     */
    int insert(FlightDelays record);

    /**
     * 动态字段,写入数据库记录
     * 
     * @param record
     */
    int updateByPrimaryKeySelective(FlightDelays record);
    
    /**
     * 根据条件分页查询
     * 
     * @param example
     * @return
     */
    List<FlightDelays> selectByExample(@Param("e") FlightDelays example, @Param("page") PagePO page);

    /**
     * 根据指定主键获取一条数据库记录,
     * 
     * @param id
     */
    @Select("select *  from flight_delays where ID = #{id}")
    FlightDelays selectByPrimaryKey(Integer id);
}
