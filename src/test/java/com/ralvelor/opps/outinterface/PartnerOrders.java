package com.ralvelor.opps.outinterface;

import com.ralvelor.opps.agent.OrderServiceTest;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;

import java.math.BigDecimal;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Orders placed on a partner platform's policy, for the tests of the partner-platform orders and schedules.
 */
public class PartnerOrders {

	private final OrderService orderService;
	private final PolicyService policyService;
	private final JdbcTemplate jdbc;

	public PartnerOrders(ApplicationContext context) {
		orderService = context.getBean(OrderService.class);
		policyService = context.getBean(PolicyService.class);
		jdbc = new JdbcTemplate(context.getBean("dataSource", DataSource.class));
	}

	/** Empties the order and policy tables and stores the airports of the orders' first flight. */
	public void reset() {
		for (String table : new String[] { "order_head", "order_flight", "order_passenger", "order_log",
				"order_log_sys", "policy", "policy_copy", "aviation_airport", "order_Audit_conditions" }) {
			jdbc.update("delete from " + table);
		}
		jdbc.update("insert into aviation_airport (code, cname) values (?, ?), (?, ?)", "PEK", "北京", "SHA", "上海");
	}

	/**
	 * A placed order on a copied policy of the source with commission 0.03, for two passengers at
	 * 1000 each, so the platform prices it at 1940.00.
	 */
	public OrderHead order(String source, String orderNo, String policySum) {
		Policy policy = new Policy();
		policy.setPolicyType("01");
		policy.setPolicySource(source);
		policy.setStatus("02");
		policy.setCommision(new BigDecimal("0.03"));
		policyService.save(policy);
		policyService.copyPolicy(policy.getPolicyId());
		OrderHead order = OrderServiceTest.newOrder(orderNo);
		order.setPolicyId(policy.getPolicyId());
		order.setPolicySum(policySum);
		for (OrderPassenger passenger : order.getPassengerList()) {
			passenger.setTicketPrice("1000");
		}
		orderService.saveOrder(order);
		return order;
	}

	public String column(OrderHead order, String column) {
		return jdbc.queryForObject("select " + column + " from order_head where id = ?", String.class, order.getId());
	}

	public JdbcTemplate jdbc() {
		return jdbc;
	}
}
