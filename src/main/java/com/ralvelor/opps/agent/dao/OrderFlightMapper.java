/*
 * MyBatis mapper for OrderFlight rows, offering insert, save, update, delete, a count, and lookups
 * by id or order id. selectOrderFlight exposes its arguments to the statement as "example" and
 * "page".
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderFlight;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderFlightMapper {
	public int insertOrderFlight(OrderFlight of);

	public List<OrderFlight> selectOrderFlight(@Param("example")OrderFlight of, @Param("page")PagePO page);

	public OrderFlight detailOrderFlight(Integer id);

	public void updateOrderFlight(OrderFlight of);
	
	public void deleteOrderFlight(OrderFlight of);

	public void save(OrderFlight of);

	public int selectOrderFlightCount(OrderFlight of);

	public List<OrderFlight> getOrderFlightByOrderId(Integer parentId);
}
