/*
 * Tests PaymentService: saving inserts or updates, then filtered counting and offset paging.
 */
package com.ralvelor.opps.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.payment.domain.Payment;
import com.ralvelor.opps.payment.service.PaymentService;
import com.ralvelor.opps.util.PagePO;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PaymentServiceTest extends SpringTestBase {

	@Autowired
	private PaymentService payments;

	private static Payment payment(String orderNo, String amount) {
		Payment p = new Payment();
		p.setOrderNo(orderNo);
		p.setAmount(amount);
		return p;
	}

	@Test
	public void insertsUpdatesListsAndCounts() {
		clean("payment");
		// A null payment is expected to return 0 and store nothing.
		assertEquals(0, payments.savePayment(null));
		Payment p = payment("O1", "100.50");
		int id = payments.savePayment(p);
		assertTrue(id > 0);
		p.setAmount("90");
		// Saving the same object again updates its row and returns the same id.
		assertEquals(id, payments.savePayment(p));
		payments.savePayment(payment("O2", "10"));

		assertEquals(2, payments.selectCount(null));
		Payment o1 = payment("O1", null);
		assertEquals(1, payments.selectCount(o1));
		assertEquals(0, new BigDecimal("90").compareTo(new BigDecimal(payments.select(o1, null).get(0).getAmount())));
		PagePO page = new PagePO();
		// Start record 1 skips the first row, so O2 comes first.
		page.setStartRecord(1);
		page.setPageSize(5);
		assertEquals("O2", payments.select(null, page).get(0).getOrderNo());
	}
}
