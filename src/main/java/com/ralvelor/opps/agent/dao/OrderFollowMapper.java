/*
 * MyBatis mapper for OrderFollow rows, offering insert, save, update, delete, a count, and lookups
 * by id or order id. selectOrderFollow exposes its arguments to the statement as "example" and
 * "page".
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderFollow;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderFollowMapper {
	public int insertOrderFollow(OrderFollow of);

	public List<OrderFollow> selectOrderFollow(@Param("example")OrderFollow of, @Param("page")PagePO page);

	public OrderFollow detailOrderFollow(Integer id);

	public void updateOrderFollow(OrderFollow of);
	
	public void deleteOrderFollow(OrderFollow of);

	public void save(OrderFollow of);

	public int selectOrderFollowCount(OrderFollow of);

	public List<OrderFollow> getOrderFollowByOrderId(Integer parentId);
}
