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
	
	public void deleteOrderHead(OrderHead oh);

	public int selectOrderHeadCount(OrderHead oh);
	
}
