/*
 * Tests how orders are placed and paid at partner platforms, how ticket numbers come back through
 * a schedule, and how old 517NA policies are disabled. Each test first calls PartnerOrders.reset
 * to start from empty tables. It builds orders with PartnerOrders.order and reads single
 * order_head columns back with PartnerOrders.column. Outcomes are checked in two places: the
 * result maps the helper returns (resultCode, resultMsg, outOrderNo) and the status codes written
 * to order_head and policy. The jdbc template used directly is inherited from SpringTestBase.
 */
package com.ralvelor.opps.outinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.agent.OrderServiceTest;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.ibe.IBEService;
import com.ralvelor.opps.outinterface.schedule.W517NAPolicyDelSchedule;
import com.ralvelor.opps.outinterface.schedule.WebInterfaceUpdateOrderTicketNoSchedule;
import com.ralvelor.opps.outinterface.service.AbstractWebInterfaceService;
import com.ralvelor.opps.outinterface.service.InterfaceOrderService;
import com.ralvelor.opps.outinterface.service.WebInterfaceHelper;
import com.ralvelor.opps.policy.domain.Policy;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class PartnerOrderTest extends SpringTestBase {

	@Autowired
	private ApplicationContext context;
	@Autowired
	private WebInterfaceHelper helper;
	@Autowired
	private OrderService orderService;
	@Autowired
	private InterfaceOrderService interfaceOrderService;
	@Autowired
	private WebInterfaceUpdateOrderTicketNoSchedule ticketSchedule;
	@Autowired
	private W517NAPolicyDelSchedule policyDelSchedule;
	/**
	 * Partner services keyed by source name ("JINRI", "517NA", "51BOOK" here); used to set a
	 * partner's interface parameters.
	 */
	@Resource(name = "policyInterfaceServiceMap")
	private Map<String, AbstractWebInterfaceService> services;

	private PartnerOrders orders;

	@Before
	public void setUp() {
		// A new PartnerOrders and a reset run before each test, so rows left by one test are never
		// matched by another test's queries.
		orders = new PartnerOrders(context);
		orders.reset();
	}

	@Test
	public void createsOrderAtPartner() {
		// 1940.00 matches the partner's price of two passengers at 1000 less 0.03 commission (2000
		// × 0.97), so creation is expected to succeed with "S".
		OrderHead jinri = orders.order("JINRI", "J1", "1940.00");
		Map<String, String> result = helper.createOrder(jinri);
		assertEquals("S", result.get("resultCode"));
		assertEquals(result.get("outOrderNo"), orders.column(jinri, "out_order_no"));
		assertEquals("1940.00", orders.column(jinri, "out_order_sum"));
		assertEquals("1", orders.column(jinri, "out_order_status"));
		// remark1 receives the policy's 0.03 commission, written with three decimals.
		assertEquals("0.030", orders.column(jinri, "remark1"));
		assertEquals("03", orders.column(jinri, "status"));
		// The newest system log entry for the order must mention the partner's order number.
		assertTrue(orderService.getOrderLogSys(jinri.getId()).get(0).getContent().contains(result.get("outOrderNo")));

		// A sum of 1900.00 differs from the 1940.00 price, so creation fails, the order goes to 99
		// and its policy row to 03.
		OrderHead differs = orders.order("JINRI", "J2", "1900.00");
		assertEquals("F", helper.createOrder(differs).get("resultCode"));
		assertEquals("99", orders.column(differs, "status"));
		assertEquals("03", jdbc.queryForObject("select status from policy where policy_id = ?", String.class,
				differs.getPolicyId()));

		// Without the SHA airport row, one of the flight's airports has no Chinese name, and
		// creation fails with the message checked next.
		jdbc.update("delete from aviation_airport where code = 'SHA'");
		result = helper.createOrder(orders.order("JINRI", "J3", "1940.00"));
		assertEquals("获取订单航班出发、抵达中文名失败！", result.get("resultMsg"));

		result = helper.createOrder(orders.order("517NA", "N1", "1940.00"));
		assertEquals("F", result.get("resultCode"));
		assertTrue(result.get("resultMsg").startsWith("517NA"));

		// The order is saved while its policy copy exists; emptying policy_copy afterwards makes
		// the later lookup miss it.
		OrderHead noCopy = orders.order("51BOOK", "B1", "1940.00");
		jdbc.update("delete from policy_copy");
		assertTrue(helper.createOrder(noCopy).get("resultMsg").contains("政策不存在"));
	}

	@Test
	public void paysOrderAtPartner() throws Exception {
		OrderHead na517 = orders.order("517NA", "N2", "1940.00");
		// runs on the async executor
		interfaceOrderService.paymentOrder(na517);
		// Polls every 100 ms, at most 100 times (about 10 seconds), and stops as soon as the
		// status reaches 04.
		for (int i = 0; i < 100 && !"04".equals(orders.column(na517, "status")); i++) {
			Thread.sleep(100);
		}
		assertEquals("04", orders.column(na517, "status"));
		assertNotNull(orders.column(na517, "payment_date"));
		assertNotNull(orders.column(na517, "out_order_no"));

		// A 51BOOK order has to be created at the partner before the helper can pay it.
		OrderHead book51 = orders.order("51BOOK", "B2", "1940.00");
		helper.createOrder(book51);
		assertEquals("S", helper.paymentOrder(book51).get("resultCode"));
		assertEquals("04", orders.column(book51, "status"));
		// the platform refuses to pay the same order twice
		assertEquals("F", helper.paymentOrder(book51).get("resultCode"));
		// A refused payment leaves the order at status 21.
		assertEquals("21", orders.column(book51, "status"));

		// This order was never created at the partner, and its 1000.00 sum differs from the price;
		// payment fails and the order goes to 21.
		OrderHead differs = orders.order("517NA", "N3", "1000.00");
		assertEquals("F", helper.paymentOrder(differs).get("resultCode"));
		assertEquals("21", orders.column(differs, "status"));
	}

	@Test
	public void ticketScheduleStoresTicketNumbers() {
		// Sets up four paid orders: one expected to get tickets, one whose policy copy is removed,
		// one whose copy names source OTHER, and one paid just now.
		OrderHead paid = orders.order("517NA", "N4", "1940.00");
		helper.paymentOrder(paid);
		OrderHead noCopy = orders.order("51BOOK", "B3", "1940.00");
		helper.createOrder(noCopy);
		helper.paymentOrder(noCopy);
		jdbc.update("delete from policy_copy where policy_id = ?", noCopy.getPolicyId());
		OrderHead noService = orders.order("51BOOK", "B4", "1940.00");
		helper.createOrder(noService);
		helper.paymentOrder(noService);
		jdbc.update("update policy_copy set policy_source = 'OTHER' where policy_id = ?", noService.getPolicyId());
		OrderHead recent = orders.order("517NA", "N5", "1940.00");
		helper.paymentOrder(recent);
		// Moves every payment date except N5's far into the past; N5 is expected to stay at 04, so
		// the schedule skips recently paid orders.
		jdbc.update("update order_head set payment_date = '2000-01-01 00:00:00' where order_no <> 'N5'");

		ticketSchedule.scheduleTrans();

		assertEquals("05", orders.column(paid, "status"));
		List<Map<String, Object>> tickets = jdbc.queryForList(
				"select ticket_no from order_passenger where order_id = ? and ticket_no like '999%'", paid.getId());
		// Both passengers of the order get a ticket number that starts with 999 and has 13
		// characters.
		assertEquals(2, tickets.size());
		assertEquals(13, tickets.get(0).get("ticket_no").toString().length());
		assertTrue(orderService.detailOrder(paid.getId()).getLogList().get(0).getContent().contains("999"));
		// Orders whose policy copy is missing, or names a source with no service, are expected to
		// end at 21.
		assertEquals("21", orders.column(noCopy, "status"));
		assertEquals("21", orders.column(noService, "status"));
		assertEquals("04", orders.column(recent, "status"));
	}

	@Test
	public void disablesOld517naPolicies() {
		// Uses the same format as publish_time, so 'new' looks freshly published.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// Only 'old' is expected to be disabled, which shows the schedule looks only at 517NA
		// policies published before its cutoff.
		jdbc.update("insert into policy (policy_id, policy_source, status, publish_time) values "
				+ "('old', '517NA', '02', '2000-01-01 00:00:00'), ('new', '517NA', '02', ?), "
				+ "('other', 'JINRI', '02', '2000-01-01 00:00:00')", now);
		// a policy fetched for a PNR carries the time of the answer as its publish time
		jdbc.update("insert into Agent (name, is_enable) values ('partner', 'Y')");
		// Gives 517NA an existing agent and commission settings so query517Policy can store the
		// policy it fetches, N5001.
		AbstractWebInterfaceService na517 = services.get("517NA");
		na517.saveInterfaceParamValue("POLICY_AGENT_ID", jdbc.queryForObject("select max(id) from Agent", String.class));
		na517.saveInterfaceParamValue("COMMISION_CONFIG", "1");
		na517.saveInterfaceParamValue("MIN_COMM_CONFIG", "2");
		IBEService ibe = new IBEService();
		Policy given = new Policy();
		given.setPolicySource("JINRI");
		// Builds a PNR from test order Q1 through IBEService and asks for 517NA policies next to a
		// JINRI one; N5001 is stored with status 02.
		interfaceOrderService.query517Policy(ibe.getPNR(ibe.createNewPNR(OrderServiceTest.newOrder("Q1").toPNR())),
				Arrays.asList(given));
		String statusOfN5001Sql = "select status from policy where out_policy_id = 'N5001'";
		// With the configured cutoff, N5001 was fetched moments ago and stays at 02.
		policyDelSchedule.scheduleTrans();
		assertEquals("03 02 02", String.join(" ", jdbc.queryForList("select status from policy "
				+ "where policy_id in ('old', 'new', 'other') order by field(policy_id, 'old', 'new', 'other')", String.class)));
		assertEquals("02", jdbc.queryForObject(statusOfN5001Sql, String.class));
		// with the cutoff two minutes ahead, the fetched policy is older than it
		policyDelSchedule.setDelPolicyMinutesConfig(-2);
		try {
			policyDelSchedule.scheduleTrans();
		} finally {
			// Puts 15 back even if the run throws, because the schedule bean outlives this test.
			policyDelSchedule.setDelPolicyMinutesConfig(15);
		}
		assertEquals("03", jdbc.queryForObject(statusOfN5001Sql, String.class));
	}
}
