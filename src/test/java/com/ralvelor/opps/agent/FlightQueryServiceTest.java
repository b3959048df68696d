/*
 * Tests flight search on PEK-SHA for 2030-06-15. It covers which open class a flight offers
 * cheapest, that class's price, fees and commission, and the list of one flight's other classes.
 * Before each test it fixes one line, six bunks, two parameters and one published policy in the
 * database. The flights themselves come from the query service.
 */
package com.ralvelor.opps.agent;

import static org.junit.Assert.assertEquals;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.agent.service.FlightQueryService;
import com.ralvelor.opps.aviation.airline.domain.AirLine;
import com.ralvelor.opps.aviation.airline.service.AirLineServiceImpl;
import com.ralvelor.opps.aviation.airlineBunk.domain.AirlineBunk;
import com.ralvelor.opps.aviation.airlineBunk.service.AirlineBunkServiceImpl;
import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.parameter.domain.SystemParameter;
import com.ralvelor.opps.parameter.service.Parameter;
import com.ralvelor.opps.parameter.service.SystemParameterService;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FlightQueryServiceTest extends SpringTestBase {

	private static final String DATE = "2030-06-15";

	@Autowired private FlightQueryService service;
	@Autowired private AirLineServiceImpl airLineService;
	@Autowired private AirlineBunkServiceImpl bunkService;
	@Autowired private SystemParameterService parameterService;
	@Autowired private PolicyService policyService;

	private String policyId;

	/**
	 * Every bunk is on PEK-SHA. Its rebate and price come back as the flight's discount and ticket
	 * price; for example H gives 0.70 and 790.
	 */
	private void bunk(String airline, String bunk, String rebate, String price) {
		AirlineBunk b = new AirlineBunk();
		b.setAirlineCompanyId(airline);
		b.setStartAirportId("PEK");
		b.setArriveAirportId("SHA");
		b.setBunk(bunk);
		b.setRebate(new BigDecimal(rebate));
		b.setFirstPrice(new BigDecimal(price));
		bunkService.insert(b);
	}

	/**
	 * setUp calls init only after both parameters are saved. The assertions rely on an airport fee
	 * of 50 and a default commission of 0.02.
	 */
	private void parameter(String name, String value) {
		SystemParameter p = new SystemParameter();
		p.setName(name);
		p.setValue(value);
		parameterService.saveParameter(Arrays.asList(p), "admin");
	}

	// route PEK-SHA; CA and HU bunks; a published CA policy for class H
	@Before
	public void setUp() {
		clean("aviation_air_line", "aviation_airline_bunk", "system_parameter", "policy");
		AirLine line = new AirLine();
		line.setStartAirportId("PEK");
		line.setEndAirportId("SHA");
		line.setPrice(new BigDecimal("1130"));
		line.setPfuelTax(new BigDecimal("50.50"));
		airLineService.insert(line);
		bunk("CA", "Y", "1.00", "1130");
		bunk("CA", "B", "0.90", "1020");
		bunk("CA", "H", "0.70", "790");
		bunk("CA", "E", "0.50", "570");
		bunk("HU", "Y", "1.00", "1130");
		bunk("HU", "V", "0.60", "680");
		parameter(Parameter.AIRPORT_FEE, "50");
		parameter("DEFAULT_COMM", "0.02");
		parameterService.init();

		// The only policy: CA, PEK-SHA, class H, June 2030, commission 0.05. After saving and
		// publishing it, the test reads its policyId to check flights that match it.
		Policy policy = new Policy();
		policy.setPolicyType("01");
		policy.setAirline("CA");
		policy.setOrg("PEK");
		policy.setDst("SHA");
		policy.setSeatClass("H");
		policy.setStartDate("2030-06-01");
		policy.setEndDate("2030-06-30");
		policy.setCommision(new BigDecimal("0.05"));
		policy.setIsSuspend(0);
		policyService.save(policy);
		policyService.publshPolicy(policy);
		policyId = policy.getPolicyId();
	}

	private static Flight query(String org, String dst, String departTime) {
		Flight f = new Flight();
		f.setAirline("");
		f.setOrg(org);
		f.setDst(dst);
		f.setFlightDate(DATE);
		f.setDepartTime(departTime);
		return f;
	}

	private static Flight find(List<Flight> flights, String flightNo) {
		for (Flight f : flights) {
			if (f.getFlightNo().equals(flightNo)) {
				return f;
			}
		}
		throw new AssertionError("no flight " + flightNo);
	}

	private static void assertAmount(String expected, String actual) {
		// Compares by numeric value, so "0.70" and "0.7" are equal. The actual value is shown as
		// the failure message.
		assertEquals(actual, 0, new BigDecimal(expected).compareTo(new BigDecimal(actual)));
	}

	@Test
	public void queryFlightGivesCheapestOpenClassFeesAndCommission() {
		List<Flight> flights = service.queryFlight(query("PEK", "SHA", ""));
		assertEquals(16, flights.size());

		// E is cheaper but closed (status S), so H is the cheapest open class; its policy applies
		Flight ca = find(flights, "CA4344");
		assertEquals("H", ca.getMinSeatClass());
		assertAmount("0.70", ca.getDiscount());
		assertAmount("790", ca.getTicketPrice());
		// The class list has one entry for each open class, a class letter, a status character and
		// a colon: here B, H and Y, each with A. The closed E class is absent.
		assertEquals("BA:HA:YA:", ca.getSeatClass());
		// The line's fuel tax of 50.50 comes back as "51", and the airport fee is the AIRPORT_FEE
		// parameter, 50.
		assertEquals("51", ca.getFuelFee());
		assertEquals("50", ca.getAirportFee());
		assertAmount("0.05", ca.getComm());
		assertEquals(policyId, ca.getPolicyId());

		Flight hu = find(flights, "HU7257");
		assertEquals("V", hu.getMinSeatClass());
		assertAmount("680", hu.getTicketPrice());
		assertEquals("V5:YA:", hu.getSeatClass());
		// HU has no policy, so the commission falls back to the DEFAULT_COMM parameter, 0.02, and
		// the policy id is empty.
		assertEquals("0.02", hu.getComm());
		assertEquals("", hu.getPolicyId());

		// no bunk for the carrier: no class found
		assertEquals("", find(flights, "CZ3465").getSeatClass());
		assertEquals("-", find(flights, "CZ3465").getTicketPrice());

		// A depart time of 1200 leaves ten of the sixteen flights, with CZ3455 first. The reverse
		// route SHA-PEK gives none.
		List<Flight> late = service.queryFlight(query("PEK", "SHA", "1200"));
		assertEquals(10, late.size());
		assertEquals("CZ3455", late.get(0).getFlightNo());
		assertEquals(0, service.queryFlight(query("SHA", "PEK", "")).size());
	}

	@Test
	public void otherClassesOfOneFlightSortedByDiscount() {
		Flight flight = query("PEK", "SHA", "1050");
		flight.setArriveTime("1250");
		flight.setAirportFee("50");
		// The class string lists Y, B, A, E and H. A has no CA bunk and is dropped, which leaves
		// four classes. E is kept here even though its status is S.
		List<Flight> classes = service.queryOtherFlightPrice("CA", DATE, "CA4344", "PEK", "SHA", "YA:BA:A2:ES:HA:", flight);

		assertEquals(4, classes.size());
		// Expected in ascending discount order, 0.50 up to 1.00, not in the order of the class
		// string.
		String[][] expected = { { "E", "S", "0.50", "570" }, { "H", "A", "0.70", "790" },
				{ "B", "A", "0.90", "1020" }, { "Y", "A", "1.00", "1130" } };
		for (int i = 0; i < expected.length; i++) {
			Flight c = classes.get(i);
			assertEquals(expected[i][0], c.getSeatClass());
			assertEquals(expected[i][1], c.getSeatCount());
			assertAmount(expected[i][2], c.getDiscount());
			assertAmount(expected[i][3], c.getTicketPrice());
			assertEquals("51", c.getFuelFee());
			assertEquals("1050", c.getDepartTime());
		}
		// Only H, at index 1, matches the policy and gets 0.05 and the policy's id. E, at index 0,
		// gets the default 0.02.
		assertAmount("0.05", classes.get(1).getComm());
		assertEquals(policyId, classes.get(1).getPolicyId());
		assertEquals("0.02", classes.get(0).getComm());
		// a flight with no open class listed has no other prices
		assertEquals(0, service.queryOtherFlightPrice("CA", DATE, "CA4344", "PEK", "SHA", "", flight).size());
	}
}
