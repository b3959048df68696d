/*
 * MyBatis mapper for aviation_airport, marked @Repository. The primary-key select looks airports
 * up by their string code column, while deleteByPrimaryKey takes an Integer. The remaining methods
 * are bound to mapped statements by name.
 */
package com.ralvelor.opps.aviation.airport.dao;

import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Repository;

@Repository
public interface AirportMapper {
    int countByExample(Airport example);

    int deleteByPrimaryKey(Integer id);

    int insert(Airport airport);


    List<Airport> selectByExample(@Param("example") Airport example, @Param("page") PagePO page);

    /**
     * This method has a single simple parameter, so MyBatis binds it to #{airportCode} whatever
     * the Java parameter is called.
     */
    @Select("select *  from aviation_airport where code = #{airportCode}")
    Airport selectByPrimaryKey(String airportCode);

    int updateByPrimaryKeySelective(Airport airport);
}
