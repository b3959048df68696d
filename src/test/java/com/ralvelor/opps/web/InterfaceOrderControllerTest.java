/*
 * Drives the order-status query at /admin/interfaceOrder/query through MockMvc on a two-level
 * context, with the application context as parent and the Spring MVC context as child, and reads
 * the JSON reply. One test checks the answer for an unknown order. The other creates and pays a
 * partner order through WebInterfaceHelper, queries it, and checks the resulting rows with direct
 * JDBC.
 */
package com.ralvelor.opps.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.outinterface.PartnerOrders;
import com.ralvelor.opps.outinterface.service.WebInterfaceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The order-status page through the DispatcherServlet's context, as web.xml joins it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:spring-mvc.xml") })
public class InterfaceOrderControllerTest {

	@Autowired
	private WebApplicationContext context;

	private MockMvc mvc;

	@Before
	public void setUp() {
		// Built from the child context before each test, so requests reach the controllers and
		// beans configured in spring-mvc.xml.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	private JsonNode query(String orderNo) throws Exception {
		// Every call must answer HTTP 200; the outcome shows only in the JSON code and msg fields.
		String body = mvc.perform(get("/admin/interfaceOrder/query").param("orderNo", orderNo))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readTree(body);
	}

	@Test
	public void unknownOrderAnswersNotFound() throws Exception {
		JsonNode result = query("NONE");
		// An unknown order answers with the code string "1" and the message "No Found Order".
		assertEquals("1", result.get("code").asText());
		assertEquals("No Found Order", result.get("msg").asText());
	}

	@Test
	public void paidPartnerOrderGetsItsTicketNumbers() throws Exception {
		PartnerOrders orders = new PartnerOrders(context);
		orders.reset();
		OrderHead order = orders.order("51BOOK", "W1", "1940.00");
		WebInterfaceHelper helper = context.getBean(WebInterfaceHelper.class);
		helper.createOrder(order);
		helper.paymentOrder(order);

		// After payment, the query answers with code present as JSON null, the order row has
		// status "05", and both passengers hold ticket numbers starting with 999.
		assertTrue(query("W1").get("code").isNull());
		assertEquals("05", orders.column(order, "status"));
		assertEquals(2, (int) orders.jdbc().queryForObject(
				"select count(*) from order_passenger where order_id = ? and ticket_no like '999%'", Integer.class, order.getId()));

		OrderHead noCopy = orders.order("51BOOK", "W2", "1940.00");
		// Deleting the policy_copy row of a second order before querying it leaves that order with
		// status "21" instead.
		orders.jdbc().update("delete from policy_copy where policy_id = ?", noCopy.getPolicyId());
		query("W2");
		assertEquals("21", orders.column(noCopy, "status"));
	}
}
