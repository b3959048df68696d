/*
 * MyBatis mapper for OrderPassenger rows, offering whole-record insert, save, update and delete, a
 * count, and lookups by id or order id. selectOrderPassenger exposes its arguments to the
 * statement as "example" and "page" for paging.
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderPassengerMapper {
	public int insertOrderPassenger(OrderPassenger op);

	public List<OrderPassenger> selectOrderPassenger(@Param("example")OrderPassenger op, @Param("page")PagePO page);

	public OrderPassenger detailOrderPassenger(Integer id);

	public void updateOrderPassenger(OrderPassenger op);
	
	public void deleteOrderPassenger(OrderPassenger op);

	public void save(OrderPassenger op);

	public int selectOrderPassengerCount(OrderPassenger op);

	public List<OrderPassenger> getOrderPassengerByOrderId(Integer parentId);
}
