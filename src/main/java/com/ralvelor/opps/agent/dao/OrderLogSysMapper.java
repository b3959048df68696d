/*
 * MyBatis mapper for OrderLogSys rows, offering insert, save, update, delete, a count, and lookups
 * by id or order id. selectOrderLogSys exposes its arguments to the statement as "example" and
 * "page".
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderLogSys;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderLogSysMapper {
	public int insertOrderLogSys(OrderLogSys ols);

	public List<OrderLogSys> selectOrderLogSys(@Param("example")OrderLogSys ols, @Param("page")PagePO page);

	public OrderLogSys detailOrderLogSys(Integer id);

	public void updateOrderLogSys(OrderLogSys ols);
	
	public void deleteOrderLogSys(OrderLogSys ols);

	public void save(OrderLogSys ols);

	public int selectOrderLogSysCount(OrderLogSys ols);

	public List<OrderLogSys> getOrderLogSysByOrderId(Integer parentId);
}
