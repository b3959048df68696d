/*
 * Feeds PNRUtil.parsePNRTxt a sample PNR display, checks what it extracts, and checks which texts
 * it refuses with a BusinessException. When the second argument is true, the office is checked: a
 * PNR from an office other than SZX348 then needs an RMK TJ AUTH SZX348 line.
 */
package com.ralvelor.opps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.BusinessException;

import org.junit.Test;

public class PNRUtilTest {

	/**
	 * The first %s is an optional element 8 and the second is the office code in element 9; the
	 * trailing PAT:A fare block must be present, as refusesTextWithoutPatA shows.
	 */
	private static final String PNR_TXT = "RT HX1234\n"
			+ " 1.ZHANG/SAN 2.LI/SI HX1234\n"
			+ " 3.  CA1501 Y   FR20MAR  PEKSHA HK2   0830 1045          E T3T2\n"
			+ " 4.13800138000\n"
			+ " 5.SSR FOID CA HK1 NI110101199001011234/P1\n"
			+ " 6.SSR FOID CA HK1 NI110101199002021234/P2\n"
			+ " 7.RMK CA/NX5678\n"
			+ "%s"
			+ " 9.%s\n"
			+ ">PAT:A\n"
			+ "01 Y FARE:CNY1130.00 TAX:CNY50.00 YQ:CNY0.00 TOTAL:1180.00\n";

	@Test
	public void parsesPassengersSegmentAndCodes() throws Exception {
		PNR pnr = PNRUtil.parsePNRTxt(String.format(PNR_TXT, "", "SZX348"), true);

		assertEquals("HX1234", pnr.getPnr());
		// The big PNR comes from the RMK CA/ remark, and the airline comes from the segment's
		// carrier.
		assertEquals("NX5678", pnr.getBigPnr());
		assertEquals("SZX348", pnr.getOfficeCode());
		assertEquals("CA", pnr.getAirline());
		assertEquals("13800138000", pnr.getContact());
		assertEquals("ADULT", pnr.getPassengerType());
		assertEquals("1", pnr.getSsrfoidflag());
		assertEquals(2, pnr.getPassengerList().size());
		assertEquals("ZHANG/SAN", pnr.getPassengerList().get(0).getPassengerName());
		// Each SSR FOID line goes to the passenger its /P number names, so P2's card number lands
		// on the second passenger.
		assertEquals("NI110101199002021234", pnr.getPassengerList().get(1).getCardNo());
		assertEquals(1, pnr.getFlightList().size());
		Flight f = pnr.getFlightList().get(0);
		assertEquals("CA1501", f.getFlightNo());
		assertEquals("Y", f.getSeatClass());
		assertEquals("PEK", f.getOrg());
		assertEquals("SHA", f.getDst());
		assertEquals("0830", f.getDepartTime());
		assertEquals("1045", f.getArriveTime());
		// The segment gives only 20MAR, so the test leaves the year to the parser and checks month
		// and day.
		assertTrue(f.getFlightDate().matches("\\d{4}0320"));

		// The contact is also taken from a "CNT/" entry written with extra spacing.
		String spaced = String.format(PNR_TXT, "", "SZX348").replace(" 4.13800138000", " 4. A CNT/13900139000");
		assertEquals("13900139000", PNRUtil.parsePNRTxt(spaced, true).getContact());
	}

	@Test
	public void refusesCzChildNamedChd() throws Exception {
		String child = String.format(PNR_TXT, "", "SZX348").replace("LI/SI", "LI/SICHD");
		// A name ending in CHD alongside an adult gives the passenger type BOTH.
		assertEquals("BOTH", PNRUtil.parsePNRTxt(child, true).getPassengerType());
		try {
			// The same booking moved to a CZ flight is refused with the message checked below.
			PNRUtil.parsePNRTxt(child.replace("CA1501", "CZ3101").replace("PEKSHA", "CANSHA"), true);
			fail("a CZ child whose name ends with CHD cannot be imported");
		} catch (BusinessException e) {
			assertEquals("南航儿童导入名字后加chd无法导入", e.getMessage());
		}
	}

	@Test
	public void officePermission() throws Exception {
		String other = String.format(PNR_TXT, "", "PEK123");
		try {
			PNRUtil.parsePNRTxt(other, true);
			fail("an office other than SZX348 needs the RMK TJ AUTH line");
		} catch (BusinessException e) {
			assertTrue(e.getMessage().contains("SZX348"));
		}
		// With the check off, any office passes.
		assertEquals("PEK123", PNRUtil.parsePNRTxt(other, false).getOfficeCode());
		String authorised = String.format(PNR_TXT, " 8.RMK TJ AUTH SZX348\n", "PEK123");
		assertEquals("PEK123", PNRUtil.parsePNRTxt(authorised, true).getOfficeCode());
	}

	@Test(expected = BusinessException.class)
	public void refusesTextWithoutPatA() throws Exception {
		// Keeping only the text before >PAT:A removes the fare block.
		PNRUtil.parsePNRTxt(String.format(PNR_TXT, "", "SZX348").split(">PAT:A")[0], false);
	}

	@Test(expected = BusinessException.class)
	public void refusesWaitlistedSegment() throws Exception {
		// A segment with status HL in place of HK is refused.
		PNRUtil.parsePNRTxt(String.format(PNR_TXT, "", "SZX348").replace("HK2", "HL2"), false);
	}
}
