/*
 * Drives IBEService directly, without Spring: querying seat availability on a route, booking a PNR
 * from one passenger and one flight, and then reading, authorising and cancelling that booking.
 * Each booking returns a six-letter locator that the later calls take as their key. Unknown,
 * repeated and cancelled cases show how each call reports failure, either by returning false or by
 * throwing IBEException.
 */
package com.ralvelor.opps.ibe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.domain.Passenger;
import com.ralvelor.opps.exception.IBEException;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** The reservation-system calls, through the stand-ins in stubs/. */
public class IBEServiceTest {

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own IBEService.
	 */
	private final IBEService ibe = new IBEService();

	/**
	 * Builds a one-passenger, one-flight PNR on CA1501 from PEK to SHA, varying only the departure
	 * time, and returns the locator createNewPNR hands back.
	 */
	private String book(String departTime) {
		Passenger p = new Passenger();
		p.setPassengerName("ZHANG/SAN");
		p.setCardNo("110101199001011234");
		Flight f = new Flight();
		f.setAirline("CA");
		f.setFlightNo("CA1501");
		f.setSeatClass("Y");
		f.setOrg("PEK");
		f.setDst("SHA");
		f.setFlightDate("2030-03-20");
		f.setDepartTime(departTime);
		PNR pnr = new PNR();
		pnr.getPassengerList().add(p);
		pnr.getFlightList().add(f);
		pnr.setContact("13800138000");
		return ibe.createNewPNR(pnr);
	}

	@Test
	public void availabilityOfARoute() {
		// An empty airline code lists every flight on the route, three here; the casts are needed
		// because queryAVResult returns a raw HashMap.
		List<String[]> all = (List<String[]>) ibe.queryAVResult("PEK", "SHA", "2030-03-20", "").get("avresult");
		assertEquals(3, all.size());
		HashMap ca = ibe.queryAVResult("PEK", "SHA", "2030-03-20", "CA");
		// Filtered by CA, the map carries returnflag "1" and a single row whose column 0 is the
		// flight number.
		assertEquals("1", ca.get("returnflag"));
		List<String[]> rows = (List<String[]>) ca.get("avresult");
		assertEquals(1, rows.size());
		assertEquals("CA1501", rows.get(0)[0]);
	}

	@Test
	public void airlineCodeAuthorisationAndCancel() {
		String pnr = book("0830");
		assertTrue(pnr.matches("[A-Z]{6}"));
		// a departure before 01:00 is ticketed by 23:xx of the day before
		assertTrue(book("0030").matches("[A-Z]{6}"));
		assertTrue(ibe.getAirlinePNRCode(pnr, "SZX348", "admin").matches("[A-Z]{6}"));
		try {
			// An unknown locator throws with that locator in the message, while rmkAuth below
			// returns false instead.
			ibe.getAirlinePNRCode("NOPNR", "SZX348", "admin");
			fail("an unknown PNR has no airline code");
		} catch (IBEException e) {
			assertEquals("PNR NOPNR not found", e.getMessage());
		}

		assertTrue(ibe.rmkAuth(pnr, "SZX348", "PEK123", "1", "admin"));
		assertFalse(ibe.rmkAuth("NOPNR", "SZX348", "PEK123", "1", "admin"));

		assertEquals("CA1501", ibe.getPNR(pnr).getFlightList().get(0).getFlightNo());
		assertTrue(ibe.cancelPNR(pnr, "SZX348", "admin"));
		// A second cancel returns false, and getPNR then fails with a fixed message rather than
		// the one naming the PNR.
		assertFalse(ibe.cancelPNR(pnr, "SZX348", "admin"));
		try {
			ibe.getPNR(pnr);
			fail("a cancelled PNR is unknown");
		} catch (IBEException e) {
			assertEquals("Get PNR Error", e.getMessage());
		}
	}
}
