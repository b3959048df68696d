/*
 * Tests OrderAuditConditionsServiceImpl: CRUD on order_Audit_conditions with airport and airline
 * names filled in on listing, and the check whether a segment needs audit.
 */
package com.ralvelor.opps.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.rule.domain.OrderAuditConditions;
import com.ralvelor.opps.rule.service.OrderAuditConditionsServiceImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderAuditConditionsServiceTest extends SpringTestBase {

	@Autowired
	private OrderAuditConditionsServiceImpl service;

	@Before
	public void setUp() {
		// Airports and airline names are emptied too, because listing fills names from those
		// tables.
		clean("order_Audit_conditions", "aviation_airport", "aviation_airline_company");
	}

	private OrderAuditConditions condition(String airline, String org, String dst, String bunk) {
		OrderAuditConditions c = new OrderAuditConditions();
		c.setAirlineCompanyId(airline);
		c.setStartAirportId(org);
		c.setEndAirportId(dst);
		c.setBunk(bunk);
		return c;
	}

	@Test
	public void addsListsWithNamesUpdatesAndDeletes() {
		jdbc.update("insert into aviation_airport (code, cname) values (?, ?), (?, ?)", "PEK", "北京", "SHA", "上海");
		jdbc.update("insert into aviation_airline_company (airline_company_code, cname) values (?, ?)", "CA", "国航");
		OrderAuditConditions c = condition("CA", "PEK", "SHA", "Y");
		assertEquals(1, service.insert(c));
		// MU has no airline name row, so its listed name is expected to be null.
		service.insert(condition("MU", "PEK", "CAN", null));

		List<OrderAuditConditions> list = service.selectByExample(condition("CA", null, null, null), null);
		assertEquals(1, list.size());
		assertEquals("北京", list.get(0).getStartAirportName());
		assertEquals("上海", list.get(0).getEndAirportName());
		assertEquals("国航", list.get(0).getAirlineCompanyName());
		assertEquals(null, service.selectByExample(condition("MU", null, null, null), null).get(0).getAirlineCompanyName());
		assertEquals(2, service.countByExample(null));
		// Both conditions start at PEK, so a filter on origin alone counts two.
		assertEquals(2, service.countByExample(condition(null, "PEK", null, null)));

		OrderAuditConditions change = new OrderAuditConditions();
		change.setId(c.getId());
		change.setBunk("F");
		// A selective update changes only the bunk and keeps airline and airports, so the full
		// four-field filter still finds the row.
		service.updateByPrimaryKeySelective(change);
		assertEquals(1, service.countByExample(condition("CA", "PEK", "SHA", "F")));

		assertEquals(1, service.deleteByPrimaryKey(c.getId()));
		assertEquals(1, service.countByExample(null));
	}

	@Test
	public void auditIsNeededWhenAConditionMatchesTheSegment() {
		// With no conditions stored, no segment needs audit.
		assertFalse(service.isNeedAudit("CA", "PEK", "SHA", "Y", "2027-01-10"));
		// The condition has no destination, so PEK departures to SHA and to CAN both match.
		OrderAuditConditions c = condition("CA", "PEK", null, "Y");
		c.setStartDate("2027-01-01");
		c.setEndDate("2027-01-31");
		service.insert(c);
		assertTrue(service.isNeedAudit("CA", "PEK", "SHA", "Y", "2027-01-10"));
		// The last day of the range still counts, and the day after does not.
		assertTrue(service.isNeedAudit("CA", "PEK", "CAN", "Y", "2027-01-31"));
		assertFalse(service.isNeedAudit("CA", "PEK", "SHA", "Y", "2027-02-01"));
		// Bunk, airline and origin each have to match.
		assertFalse(service.isNeedAudit("CA", "PEK", "SHA", "F", "2027-01-10"));
		assertFalse(service.isNeedAudit("MU", "PEK", "SHA", "Y", "2027-01-10"));
		assertFalse(service.isNeedAudit("CA", "SHA", "PEK", "Y", "2027-01-10"));
	}
}
