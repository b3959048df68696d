/*
 * Tests how partner services from policyInterfaceServiceMap save policies, hold per-source
 * parameters and write interface logs, and how InterfaceOrderService.query517Policy merges 517NA
 * policies fetched for a PNR. setUp empties the related tables and inserts one enabled agent. For
 * JINRI and 517NA it then stores COMMISION_CONFIG 1, MIN_COMM_CONFIG 2 and that agent as
 * POLICY_AGENT_ID, settings the save tests depend on. outPolicy builds partner policies on CA
 * PEK-SHA class Y, and statusOf joins the statuses of every row with one out_policy_id in id
 * order.
 */
package com.ralvelor.opps.outinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.agent.OrderServiceTest;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.ibe.IBEService;
import com.ralvelor.opps.outinterface.domain.InterfaceParameter;
import com.ralvelor.opps.outinterface.service.AbstractWebInterfaceService;
import com.ralvelor.opps.outinterface.service.InterfaceOrderService;
import com.ralvelor.opps.outinterface.service.InterfaceParameterService;
import com.ralvelor.opps.policy.domain.Policy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class WebInterfaceServiceTest extends SpringTestBase {

	@Resource(name = "policyInterfaceServiceMap")
	private Map<String, AbstractWebInterfaceService> services;
	@Autowired
	private InterfaceOrderService interfaceOrderService;
	@Autowired
	private InterfaceParameterService interfaceParameterService;

	/**
	 * Id of the agent inserted in setUp; since Agent was just emptied, max(id) is that row.
	 */
	private int agentId;

	@Before
	public void setUp() {
		clean("policy", "interface_parameter", "interface_loginfo", "interface_waibu_commision_config", "Agent");
		jdbc.update("insert into Agent (name, is_enable) values ('partner', 'Y')");
		agentId = jdbc.queryForObject("select max(id) from Agent", Integer.class);
		for (String source : new String[] { "JINRI", "517NA" }) {
			services.get(source).saveInterfaceParamValue("COMMISION_CONFIG", "1");
			services.get(source).saveInterfaceParamValue("MIN_COMM_CONFIG", "2");
			services.get(source).saveInterfaceParamValue("POLICY_AGENT_ID", String.valueOf(agentId));
		}
	}

	private static Policy outPolicy(String outPolicyId, String airline, String outComm, String remark1) {
		Policy p = new Policy();
		p.setPolicyType("01");
		p.setAirline(airline);
		p.setOrg("PEK");
		p.setDst("SHA");
		p.setSeatClass("Y");
		p.setOutPolicyId(outPolicyId);
		p.setOutPolicyComm(outComm);
		p.setRemark1(remark1);
		return p;
	}

	/**
	 * Returns an empty string when no row has the id, which is how the tests show a policy was
	 * dropped.
	 */
	private String statusOf(String outPolicyId) {
		return String.join(" ", jdbc.queryForList("select status from policy where out_policy_id = ? order by id",
				String.class, outPolicyId));
	}

	@Test
	public void savesPartnerPolicies() throws Exception {
		AbstractWebInterfaceService jinri = services.get("JINRI");
		// POLICY_FULLADD stores each kept policy with status 02.
		jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P1", "CA", "5", null), outPolicy("P2", "CA", "6", null)),
				AbstractWebInterfaceService.POLICY_FULLADD);
		assertEquals("02", statusOf("P1"));

		// With the settings from setUp, P3 (5) is kept and P4 (3) is dropped. P5 (4.5, remark1
		// "1") is stored at 0.025. So two of the three come back, and the P1 row left from the
		// previous full add goes to 03.
		List<Policy> saved = jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P3", "CA", "5", null),
				outPolicy("P4", "CA", "3", null), outPolicy("P5", "CA", "4.5", "1")), AbstractWebInterfaceService.POLICY_FULLADD);
		assertEquals(2, saved.size());
		assertEquals("03", statusOf("P1"));
		assertEquals("02", statusOf("P3"));
		assertEquals("", statusOf("P4"));
		assertEquals("0.025", jdbc.queryForObject("select commision from policy where out_policy_id = 'P5'", String.class));
		// agent_id comes from the POLICY_AGENT_ID parameter.
		assertEquals(agentId, (int) jdbc.queryForObject("select agent_id from policy where out_policy_id = 'P3'", Integer.class));
		assertEquals("JINRI", saved.get(0).getPolicySource());

		// POLICY_UPDATEADD adds a new P3 row and sets the older one to 03 ("03 02" in id order).
		// Unlike a full add, it leaves P5 at 02.
		jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P3", "CA", "7", null)), AbstractWebInterfaceService.POLICY_UPDATEADD);
		assertEquals("03 02", statusOf("P3"));
		assertEquals("02", statusOf("P5"));
		// POLICY_DELETE returns no saved policies and sets the matching row to 03.
		assertTrue(jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P5", "CA", "4.5", "1")),
				AbstractWebInterfaceService.POLICY_DELETE).isEmpty());
		assertEquals("03", statusOf("P5"));

		// An unknown type 9 with an empty list returns empty without checking the type; with a
		// policy it throws a BusinessException.
		assertTrue(jinri.saveInterfacePolicy(Collections.<Policy>emptyList(), 9).isEmpty());
		try {
			jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P6", "CA", "5", null)), 9);
			fail("an unknown save type is refused");
		} catch (BusinessException e) {
			assertEquals("\u653f\u7b56\u4fdd\u5b58\u7c7b\u578b\u9519\u8bef\uff01", e.getMessage());
		}
		// The agent id now points at no Agent row, so saving is refused with a message that starts
		// with the source name.
		jinri.saveInterfaceParamValue("POLICY_AGENT_ID", "999999");
		try {
			jinri.saveInterfacePolicy(Arrays.asList(outPolicy("P6", "CA", "5", null)), AbstractWebInterfaceService.POLICY_FULLADD);
			fail("a source without its agent is refused");
		} catch (BusinessException e) {
			assertTrue(e.getMessage().startsWith("JINRI"));
		}
	}

	@Test
	public void externalCommissionConfigExpandsOrDropsPolicies() throws Exception {
		// The ALL_CITY_CONFIG parameter, stored under source WAIBU, is in place before the
		// policies are saved.
		InterfaceParameter allCity = new InterfaceParameter();
		allCity.setSource("WAIBU");
		allCity.setParameterName("ALL_CITY_CONFIG");
		allCity.setValue("ALL");
		interfaceParameterService.save(allCity);
		// Two active CA rows both match PEK-SHA, and W1 is expected at 0.050. MU has only an
		// inactive row, and W2 is expected at 0.040.
		jdbc.update("insert into interface_waibu_commision_config (source, is_active, airline, org, dst, commision) values "
				+ "('JINRI', 'Y', 'CA', 'ALL', 'SHA', '0.05'), ('JINRI', 'Y', 'CA', 'PEK', 'ALL', '0.01'), "
				+ "('JINRI', 'N', 'MU', 'ALL', 'ALL', '0.09')");
		List<Policy> saved = services.get("JINRI").saveInterfacePolicy(
				Arrays.asList(outPolicy("W1", "CA", "5", null), outPolicy("W2", "MU", "5", null)),
				AbstractWebInterfaceService.POLICY_FULLADD);
		assertEquals(2, saved.size());
		assertEquals("0.050", jdbc.queryForObject("select commision from policy where out_policy_id = 'W1'", String.class));
		assertEquals("0.040", jdbc.queryForObject("select commision from policy where out_policy_id = 'W2'", String.class));
	}

	@Test
	public void interfaceParametersAndLog() throws Exception {
		AbstractWebInterfaceService jinri = services.get("JINRI");
		// Follows POLICY_SCHEDULE_CONFIG: false with no value, true for lowercase "y", false again
		// for "N". 51BOOK keeps its own value.
		assertFalse(jinri.isPolicySwitchStatus());
		jinri.saveInterfaceParamValue("POLICY_SCHEDULE_CONFIG", "y");
		assertTrue(jinri.isPolicySwitchStatus());
		assertFalse(services.get("51BOOK").isPolicySwitchStatus());
		jinri.saveInterfaceParamValue("POLICY_SCHEDULE_CONFIG", "N");
		assertFalse(jinri.isPolicySwitchStatus());
		assertEquals("N", interfaceParameterService.getInterfaceParameter("POLICY_SCHEDULE_CONFIG", "JINRI"));
		// Saving a parameter again updates its row, so one row per name and source remains.
		assertEquals(1, (int) jdbc.queryForObject(
				"select count(*) from interface_parameter where parameter_name = 'POLICY_SCHEDULE_CONFIG'", Integer.class));

		// A null object id is expected in the log as -2, and create_by is filled with "system".
		services.get("517NA").saveLogInfo("fetched", null);
		jinri.saveLogInfo("saved", 7);
		assertEquals("517NA -2 fetched system, JINRI 7 saved system", String.join(", ", jdbc.queryForList(
				"select concat_ws(' ', module, object_id, content, create_by) from interface_loginfo order by id", String.class)));
	}

	@Test
	public void adds517naPoliciesForPnr() {
		String record = new IBEService().createNewPNR(OrderServiceTest.newOrder("Q1").toPNR());
		PNR pnr = new IBEService().getPNR(record);
		Policy given = outPolicy("G1", "CA", "5", null);
		given.setPolicySource("JINRI");

		// The given policy stays first and N5001 from 517NA is appended. N5004 is not stored.
		List<Policy> result = interfaceOrderService.query517Policy(pnr, new ArrayList<Policy>(Arrays.asList(given)));
		assertEquals(2, result.size());
		assertEquals("G1", result.get(0).getOutPolicyId());
		assertEquals("N5001", result.get(1).getOutPolicyId());
		assertEquals("517NA", result.get(1).getPolicySource());
		assertEquals("02", statusOf("N5001"));
		assertEquals("", statusOf("N5004"));

		// without the 517NA service the given policies still come back
		AbstractWebInterfaceService na517 = services.remove("517NA");
		try {
			assertEquals("G1", interfaceOrderService.query517Policy(pnr, Arrays.asList(given)).get(0).getOutPolicyId());
		} finally {
			services.put("517NA", na517);
		}
		// When the given policy already comes from 517NA, only one policy is returned; a null list
		// yields an empty result.
		given.setPolicySource("517NA");
		assertEquals(1, interfaceOrderService.query517Policy(pnr, Arrays.asList(given)).size());
		assertTrue(interfaceOrderService.query517Policy(pnr, null).isEmpty());
	}
}
