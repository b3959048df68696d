package com.ralvelor.opps.payment.dao;

import com.ralvelor.opps.payment.domain.Payment;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper. Each method is bound to the mapped statement with the same name.
 */
public interface PaymentMapper {
	/**
	 * 新建一条Payment记录
	 * @param payment Payment实例
	 */
	int insertPayment(Payment payment);
	
	/**
	 * 查询符合条件的Payment列表
	 * @param payment Payment实例
	 * @param page PagePO实例
	 * @return Payment列表
	 */
	List<Payment> selectPayment(@Param(value = "example") Payment payment,@Param(value = "page") PagePO page);
	/**
	 * 详情信息
	 * @param id
	 * @return Payment
	 */
	Payment detailPayment(Integer id);
	/**
	 * 编辑信息
	 *@param payment
	 */
	void updatePayment(Payment payment);
	
	/**
	 * 删除功能
	 *@param payment
	 */
	void deletePayment(Payment payment);

	void save(Payment payment);
	
	int selectPaymentCount(Payment payment);

}
