package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderLogSys;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderLogSysMapper {
	public int insertOrderLogSys(OrderLogSys of);

	/**
	 * Filter fields reach the mapped SQL as example.* and paging as page.*; the count method below
	 * takes only the filter object.
	 */
	public List<OrderLogSys> selectOrderLogSys(@Param("example")OrderLogSys of, @Param("page")PagePO page);

	public OrderLogSys detailOrderLogSys(Integer id);

	public void updateOrderLogSys(OrderLogSys of);
	
	public void deleteOrderLogSys(OrderLogSys of);

	public void save(OrderLogSys of);

	public int selectOrderLogSysCount(OrderLogSys of);

	public List<OrderLogSys> getOrderLogSysByOrderId(Integer parentId);
}
