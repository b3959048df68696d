/*
 * A Spring service over PaymentMapper that saves a payment as an insert or an update, and passes
 * counting and paged listing straight through.
 */
package com.ralvelor.opps.payment.service;

import com.ralvelor.opps.payment.dao.PaymentMapper;
import com.ralvelor.opps.payment.domain.Payment;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PaymentService {
	
	@Autowired
	private PaymentMapper paymentMapper;


	/**
	 * A null payment returns 0. A negative id means a new payment, which is inserted and its id
	 * reread. Any other id updates the existing row.
	 */
	public int savePayment(Payment payment) {
		if (payment == null)
			return 0;
		int id = payment.getId();
		if (id < 0) {
			paymentMapper.insertPayment(payment);
			id = payment.getId();
		} else {
			paymentMapper.updatePayment(payment);
		}
		return id;
	}
	public int selectCount(Payment payment) {
		return paymentMapper.selectPaymentCount(payment);
	}

	public List<Payment> select(Payment payment,PagePO page) {
		return paymentMapper.selectPayment(payment, page);
	}

	
}
