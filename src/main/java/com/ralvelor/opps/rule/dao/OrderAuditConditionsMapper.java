/*
 * MyBatis mapper for order audit conditions: example-based count and paged select, insert,
 * selective update, delete and select by ID, and a count of conditions matching a flight segment,
 * which the service turns into an audit decision.
 */
package com.ralvelor.opps.rule.dao;

import com.ralvelor.opps.rule.domain.OrderAuditConditions;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface OrderAuditConditionsMapper {
	
    int countByExample(OrderAuditConditions example);

    @Delete(" delete from order_Audit_conditions where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(OrderAuditConditions record);

    List<OrderAuditConditions> selectByExample(@Param("e") OrderAuditConditions example, @Param("page") PagePO page);
    
    @Select(" select * from order_Audit_conditions where ID = #{id}")
    OrderAuditConditions selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrderAuditConditions record);

    /**
     * Counts the conditions that a segment falls under; a null field of a condition matches any
     * value.
     */
    int countMatchingConditions(@Param("airline") String airline, @Param("org") String org, @Param("dst") String dst,
            @Param("seatClass") String seatClass, @Param("flightDate") String flightDate);
    
}
