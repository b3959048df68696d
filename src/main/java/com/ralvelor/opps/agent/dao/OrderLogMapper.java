/*
 * MyBatis mapper for OrderLog rows, offering insert, save, update, delete, a count, and lookups by
 * id or order id. The paged query binds its arguments as "example" and "page".
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderLog;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderLogMapper {
	public int insertOrderLog(OrderLog ol);

	public List<OrderLog> selectOrderLog(@Param("example")OrderLog ol, @Param("page")PagePO page);

	public OrderLog detailOrderLog(Integer id);

	public void updateOrderLog(OrderLog ol);
	
	public void deleteOrderLog(OrderLog ol);

	public void save(OrderLog ol);

	public int selectOrderLogCount(OrderLog ol);

	public List<OrderLog> getOrderLogByOrderId(Integer parentId);
}
