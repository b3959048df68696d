package com.ralvelor.opps.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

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
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	private JsonNode query(String orderNo) throws Exception {
		String body = mvc.perform(get("/admin/interfaceOrder/query").param("orderNo", orderNo))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
		return new ObjectMapper().readTree(body);
	}

	@Test
	public void unknownOrderAnswersNotFound() throws Exception {
		JsonNode result = query("NONE");
		assertEquals("1", result.get("code").asText());
		assertEquals("No Found Order", result.get("msg").asText());
	}
}
