/*
 * Tests PolicyService on the policy, policy_copy and policy_detail tables, which setUp empties
 * before each test. Covered: saving with detail rows, updates by id, paged listing and counting,
 * suspend and publish, copying, choosing the best policy, and disabling by source. policy() is
 * public and static so other tests can build the same CA PEK-SHA policy.
 */
package com.ralvelor.opps.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.domain.PolicyDetail;
import com.ralvelor.opps.policy.service.PolicyService;
import com.ralvelor.opps.util.PagePO;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PolicyServiceTest extends SpringTestBase {

	@Autowired
	private PolicyService policyService;

	@Before
	public void setUp() {
		clean("policy", "policy_copy", "policy_detail");
	}

	/** A policy of type 01 for CA PEK-SHA class Y, valid through January 2027. */
	public static Policy policy(String type, String seatClass, String commision) {
		Policy p = new Policy();
		p.setPolicyType(type);
		p.setAirline("CA");
		p.setOrg("PEK");
		p.setDst("SHA");
		p.setSeatClass(seatClass);
		p.setStartDate("2027-01-01");
		p.setEndDate("2027-01-31");
		p.setCommision(new BigDecimal(commision));
		return p;
	}

	@Test
	public void savesListsPublishesAndCopies() {
		Policy p = policy("03", "Y", "0.030");
		PolicyDetail detail = new PolicyDetail();
		detail.setSeatClass("B");
		p.getPolicyDetailList().add(detail);
		int id = policyService.save(p);
		assertTrue(id > 0);
		// save assigns a 32-character policyId and writes it onto each detail row.
		assertEquals(32, p.getPolicyId().length());
		assertEquals(p.getPolicyId(), jdbc.queryForObject("select policy_id from policy_detail", String.class));

		Policy stored = policyService.detail(id);
		// A saved policy with no status set is stored as 01.
		assertEquals("01", stored.getStatus());
		assertEquals(p.getPolicyId(), policyService.getPolicyByPolicyID(p.getPolicyId()).getPolicyId());

		stored.setSeatClass("F");
		// Saving an object that carries an id updates it and returns that id.
		assertEquals(id, policyService.save(stored));
		assertEquals("F", policyService.detail(id).getSeatClass());
		policyService.save(policy("01", "Y", "0.010"));
		PagePO page = new PagePO();
		page.setPageSize(1);
		assertEquals(1, policyService.select(null, page).size());
		assertEquals(2, policyService.selectCount(null));
		Policy example = new Policy();
		example.setPolicyType("03");
		assertEquals(id, (int) policyService.select(example, null).get(0).getId());
		assertEquals(1, policyService.selectCount(example));

		policyService.suspendPolicy(stored);
		assertEquals(1, (int) policyService.detail(id).getIsSuspend());
		policyService.unSuspendPolicy(stored);
		assertEquals(0, (int) policyService.detail(id).getIsSuspend());
		// Publishing sets status 02 and fills the publish time.
		policyService.publshPolicy(stored);
		assertEquals("02", policyService.detail(id).getStatus());
		assertNotNull(policyService.detail(id).getPublishTime());

		assertNull(policyService.getPolicyCopy(p.getPolicyId()));
		policyService.copyPolicy(p.getPolicyId());
		// A second copy of the same policy does not fail, and getPolicyCopy still finds one copy.
		policyService.copyPolicy(p.getPolicyId());
		Policy copy = policyService.getPolicyCopy(p.getPolicyId());
		assertEquals("02", copy.getStatus());
		// 0.030 and 0.03 differ only in scale, so compareTo is used.
		assertEquals(0, new BigDecimal("0.03").compareTo(copy.getCommision()));
	}

	@Test
	public void bestPolicyIsPublishedUnsuspendedWithHighestCommission() {
		Policy low = policy("01", "Y", "0.020");
		Policy high = policy("02", "Y", "0.050");
		Policy suspended = policy("01", "Y", "0.090");
		Policy otherType = policy("03", "Y", "0.080");
		Policy unpublished = policy("01", "Y", "0.070");
		// The suspended, other-type and unpublished policies all pay more than 'high', so each
		// exclusion is what keeps 'high' the winner.
		for (Policy p : Arrays.asList(low, high, suspended, otherType, unpublished)) {
			policyService.save(p);
			if (p != unpublished) {
				policyService.publshPolicy(p);
			}
		}
		policyService.suspendPolicy(suspended);

		Policy best = policyService.getGoodPolicy("CA", "PEK", "SHA", "2027-01-10", "Y", "01,02");
		assertEquals(high.getPolicyId(), best.getPolicyId());
		// A date outside the policies' range, or another seat class, finds nothing and returns
		// null.
		assertNull(policyService.getGoodPolicy("CA", "PEK", "SHA", "2027-02-10", "Y", "01,02"));
		assertNull(policyService.getGoodPolicy("CA", "PEK", "SHA", "2027-01-10", "F", "01,02"));
	}

	@Test
	public void disablesBySourceAgentIdsAndPublishTime() {
		Policy a = savedFromSource(policy("01", "Y", "0.01"), "517NA", 1, "A1", "2026-01-01 10:00:00");
		Policy b = savedFromSource(policy("01", "Y", "0.01"), "517NA", 1, "B1", "2026-01-01 12:00:00");
		Policy c = savedFromSource(policy("01", "Y", "0.01"), "517NA", 2, "C1", "2026-01-01 10:00:00");
		Policy d = savedFromSource(policy("01", "Y", "0.01"), "JINRI", 1, "A1", "2026-01-01 10:00:00");

		Policy byIds = new Policy();
		byIds.setPolicySource("517NA");
		byIds.setAgentId(1);
		byIds.setOutPolicyIdDel(Arrays.asList("A1", "X9"));
		// Only a matches 517NA, agent 1 and an id in the list. X9 matches no row, and d has the
		// same id but another source.
		policyService.disablePolicyByPolicySource(byIds);
		assertEquals("03 02 02 02", statuses(a, b, c, d));

		// An empty id list disables nothing rather than every policy of the agent.
		byIds.setOutPolicyIdDel(Arrays.<String>asList());
		policyService.disablePolicyByPolicySource(byIds);
		assertEquals("03 02 02 02", statuses(a, b, c, d));

		Policy byTime = new Policy();
		byTime.setPolicySource("517NA");
		byTime.setPublishTime("2026-01-01 11:00:00");
		// Disables 517NA policies published before the cutoff whatever their agent, so c goes to
		// 03 while b, published later, stays.
		policyService.disablePolicyByPolicySource(byTime);
		assertEquals("03 02 03 02", statuses(a, b, c, d));

		Policy all = new Policy();
		all.setPolicySource("517NA");
		all.setAgentId(1);
		// Source and agent with no ids or time disable the rest of agent 1's 517NA policies, here
		// b; d's source is untouched.
		policyService.disablePolicyByPolicySource(all);
		assertEquals("03 03 03 02", statuses(a, b, c, d));
	}

	private Policy savedFromSource(Policy p, String source, int agentId, String outPolicyId, String publishTime) {
		p.setPolicySource(source);
		p.setAgentId(agentId);
		p.setOutPolicyId(outPolicyId);
		p.setStatus("02");
		p.setPublishTime(publishTime);
		policyService.save(p);
		return p;
	}

	/**
	 * Reads each status back from the database by numeric id and joins them with spaces.
	 */
	private String statuses(Policy... policies) {
		StringBuilder sb = new StringBuilder();
		for (Policy p : policies) {
			sb.append(sb.length() > 0 ? " " : "").append(policyService.detail(p.getId()).getStatus());
		}
		return sb.toString();
	}
}
