/*
 * MyBatis mapper for OrderFile rows, with whole-record insert, save, update and delete and lookups
 * by id or order id. The paged query binds its two arguments under the names "example" and "page".
 */
package com.ralvelor.opps.agent.dao;

import com.ralvelor.opps.agent.domain.OrderFile;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OrderFileMapper {
	public int insertOrderFile(OrderFile of);

	public List<OrderFile> selectOrderFile(@Param("example")OrderFile of, @Param("page")PagePO page);

	public OrderFile detailOrderFile(Integer id);

	public void updateOrderFile(OrderFile of);
	
	public void deleteOrderFile(OrderFile of);

	public void save(OrderFile of);

	public int selectOrderFileCount(OrderFile of);

	public List<OrderFile> getOrderFileByOrderId(Integer parentId);
}
