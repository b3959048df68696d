/*
 * MyBatis mapper for aviation_airline_company. Delete and select by integer ID are bound to inline
 * annotated SQL. The other methods have no annotation, so MyBatis binds each one to a mapped
 * statement with the same method name.
 */
package com.ralvelor.opps.aviation.airlineCompany.dao;

import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.lookup.domain.LookupTypeValue;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface AirlineCompanyMapper {
    int countByExample(AirlineCompany example);

    @Delete("delete from aviation_airline_company where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(AirlineCompany airlineCompany);

    List<AirlineCompany>selectByExample(@Param("example")AirlineCompany example, @Param("page")PagePO page);

    @Select("select * from aviation_airline_company where ID = #{id}")
    AirlineCompany selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AirlineCompany airlineCompany);
    
    List<LookupTypeValue>selectLookupCodeByAirline(AirlineCompany airlineCompany);
    
}
