/*
 * Tests AgentAccountService: creating accounts per agent, adding to and subtracting from the
 * deposit, reading one account, and filtered, paged listing and counting.
 */
package com.ralvelor.opps.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.payment.domain.AgentAccount;
import com.ralvelor.opps.payment.service.AgentAccountService;
import com.ralvelor.opps.util.PagePO;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AgentAccountServiceTest extends SpringTestBase {

	@Autowired
	private AgentAccountService accounts;

	/**
	 * Compares with compareTo, so equal values with different scales such as "1200.25" and
	 * "1200.2500" still pass.
	 */
	private static void assertAmount(String expected, String actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual)));
	}

	@Test
	public void createsAddsSubtractsReadsListsAndCounts() {
		clean("Agent_Account");
		int id = accounts.createAgentAccount(7, "1000");
		assertTrue(id > 0);
		accounts.createAgentAccount(8, "0");
		accounts.addDeposit(7, "250.50");
		accounts.subDeposit(7, "50.25");
		AgentAccount acc = accounts.detail(7);
		assertEquals(Integer.valueOf(id), acc.getId());
		// 1000 + 250.50 − 50.25 = 1200.25.
		assertAmount("1200.25", acc.getDeposit());
		assertAmount("0", accounts.detail(8).getDeposit());
		// An agent with no account yields null rather than an exception.
		assertNull(accounts.detail(9));

		assertEquals(2, accounts.selectCount(null));
		AgentAccount of8 = new AgentAccount();
		of8.setAgentId(8);
		assertEquals(1, accounts.selectCount(of8));
		PagePO page = new PagePO();
		page.setPageSize(1);
		// With no filter and page size 1, agent 7's account comes first.
		assertEquals(Integer.valueOf(7), accounts.select(null, page).get(0).getAgentId());
		assertEquals(Integer.valueOf(8), accounts.select(of8, null).get(0).getAgentId());
	}
}
