package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderHeadMapper {
	public int insertOrderHead(OrderHead oh);

	/**
	 * Filter fields reach the mapped SQL as example.* and paging as page.*; the count takes only
	 * the filter.
	 */
	public List<OrderHead> selectOrderHead(@Param("example")OrderHead oh, @Param("page")PagePO page);

	public OrderHead detailOrderHead(Integer id);

	public void updateOrderHead(OrderHead oh);

	/**
	 * Writes only the ticketing fields of the order.
	 */
	public void updateOrderHead_Ticket(OrderHead oh);
	
	public void deleteOrderHead(OrderHead oh);

	public int selectOrderHeadCount(OrderHead oh);

	/**
	 * Orders in the given status, paid before the given payment date, that have an out order.
	 */
	public List<OrderHead> selectOrderHeadByOut(OrderHead oh);
	
}
