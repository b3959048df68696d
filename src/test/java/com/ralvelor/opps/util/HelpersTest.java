/*
 * Plain unit tests, run without a Spring context, that pin down StringUtil's date, time and number
 * conversions, the string clean-up methods called on a Passenger, FlightComparator's ordering, and
 * the exact text printed by the App and StringUtil main methods.
 */
package com.ralvelor.opps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.Passenger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** StringUtil, ValueObject and FlightComparator rules the services rest on; the two mains. */
public class HelpersTest {

	@Test
	public void stringUtilDatesAndTimes() {
		// formatDate strips the dashes from a yyyy-MM-dd date; a shorter input keeps only the
		// year, and an input that already has no dashes gives an empty string.
		assertEquals("20131015", StringUtil.formatDate("2013-10-15"));
		assertEquals("2013", StringUtil.formatDate("2013-10"));
		assertEquals("", StringUtil.formatDate("20131015"));
		// unFormatDate reads the first eight digits, so a trailing time is dropped and a
		// seven-character input gives an empty string.
		assertEquals("2013-10-15", StringUtil.unFormatDate("20131015 0830"));
		assertEquals("", StringUtil.unFormatDate("2013101"));
		assertEquals("2013-10-15", StringUtil.convertDate("15OCT13"));
		// Day arithmetic crosses year ends and leap days in both directions: 2013-12-31 plus one
		// is 2014-01-01, and 2012-03-01 minus one is 2012-02-29.
		assertEquals("2014-01-01", StringUtil.getNextDay("2013-12-31", 1));
		assertEquals("2012-02-29", StringUtil.getNextDay("2012-03-01", -1));
		assertEquals("2012-02-29", StringUtil.getLastMonthDay("2012-02-10"));
		assertEquals("2013-02-28", StringUtil.getLastMonthDay("2013-02-10"));
		assertEquals("15OCT", StringUtil.getUSADate("2013-10-15"));
		assertEquals("10:30:00", StringUtil.formatFlightTime("1030"));
		// An input of fewer than four digits yields just "00".
		assertEquals("00", StringUtil.formatFlightTime("10"));
		assertEquals("1030", StringUtil.unFormatTime("10:30:00"));
		assertEquals("", StringUtil.unFormatTime("1030"));
		assertEquals("2013-10-15", StringUtil.getShortDate("2013-10-15 10:00:00"));
		java.sql.Timestamp afternoon = java.sql.Timestamp.valueOf("2013-10-15 13:05:00");
		// Both overloads print the same 24-hour form, as the 13:05 afternoon time shows.
		assertEquals("2013-10-15 13:05:00", StringUtil.getDisplayDateTime(afternoon));
		assertEquals("2013-10-15 13:05:00", StringUtil.getDisplayDateTime((java.util.Date) afternoon));
	}

	@Test
	public void stringUtilNumbers() {
		// formatNumber rounds half to even (2.5 to 2, 3.5 to 4), while formatDec below rounds 2.5
		// up to 3.
		assertEquals("2", StringUtil.formatNumber(2.5, 0));
		assertEquals("4", StringUtil.formatNumber(3.5, 0));
		assertEquals("12.50", StringUtil.formatNumber(12.5, 2));
		assertEquals("1.50", StringUtil.formatNumber("1.50"));
		assertEquals("", StringUtil.formatNumber("abc"));
		assertEquals(3.0f, StringUtil.formatDec(2.5f, 0), 0f);
		// Pads with zeros up to the width; a longer value stays as it is, and null gives "00" even
		// for width 5.
		assertEquals("07", StringUtil.fillZeroValue("7", 2));
		assertEquals("123", StringUtil.fillZeroValue("123", 2));
		assertEquals("00", StringUtil.fillZeroValue(null, 5));
		assertEquals("000123", StringUtil.getEmployeeNumber("123", 6));
		assertEquals("A12", StringUtil.getEmployeeNumber("A12", 6));
		assertTrue(StringUtil.isNumber("1e3") && StringUtil.isNumber("-1.5"));
		assertFalse(StringUtil.isNumber("12a") || StringUtil.isNumber(null));
		assertTrue(StringUtil.IsNum("12;34") && !StringUtil.IsNum("1a"));
		// The remainder takes the dividend's sign, as Java's % does: -7 by 3 gives -1.
		assertEquals(-1, StringUtil.remainder(-7, 3));
		assertEquals(1, StringUtil.remainder(7, 3));
		// Chars are read as bytes, lowest first, with the top byte sign-extended: 0x34,0x12 is
		// 0x1234 = 4660, a lone 0xFF is -1, 0x00,0x80 is -32768, and eight 0xFF bytes give -1.
		assertEquals(4660, StringUtil.signedCharArrayToLong(new char[] { 0x34, 0x12 }));
		assertEquals(-1, StringUtil.signedCharArrayToLong(new char[] { 0xFF }));
		assertEquals(-32768, StringUtil.signedCharArrayToLong(new char[] { 0x00, 0x80 }));
		char[] eight = new char[8];
		Arrays.fill(eight, (char) 0xFF);
		assertEquals(-1, StringUtil.signedCharArrayToLong(eight));
		try {
			StringUtil.remainder(1, 0);
			fail("a zero divider throws");
		} catch (ArithmeticException expected) {
		}
	}

	@Test
	public void valueObjectConversionsTouchOwnStringFields() {
		Passenger p = new Passenger();
		p.setPassengerName("  ZHANG/SAN ");
		p.setCardNo(" null ");
		// Trimming turns " null " into the text "null", which nullConvertEmpty then treats as
		// missing and sets to "", just as it fills the never-set ticket number.
		p.trimEachStringValue();
		assertEquals("ZHANG/SAN", p.getPassengerName());
		p.nullConvertEmpty();
		assertEquals("", p.getCardNo());
		assertEquals("", p.getTicketNo());
		assertNull(p.getOrderBy()); // inherited fields are left alone
		p.spaceConvertNull();
		assertNull(p.getCardNo());
		p.nullConvertSpace();
		assertEquals(" ", p.getCardNo());
		// spaceConvertNull maps "" to null but leaves a single space unchanged.
		p.spaceConvertNull();
		assertEquals(" ", p.getCardNo());
		assertEquals("ZHANG/SAN", p.getPassengerName());
	}

	@Test
	public void flightComparatorOrdersByDiscountAsNumber() {
		List<Flight> flights = new ArrayList<Flight>();
		for (String d : new String[] { "85", "100", "40", "40.0" }) {
			Flight f = new Flight();
			f.setDiscount(d);
			flights.add(f);
		}
		// Discounts compare as numbers, so "100" sorts last rather than before "40"; "40" and
		// "40.0" compare equal, and because Collections.sort is stable they keep their input
		// order.
		Collections.sort(flights, new FlightComparator());
		assertEquals("40", flights.get(0).getDiscount());
		assertEquals("40.0", flights.get(1).getDiscount());
		assertEquals("85", flights.get(2).getDiscount());
		assertEquals("100", flights.get(3).getDiscount());
	}

	@Test
	public void mainsRun() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Output is captured here, and System.out is restored in finally, so a failing main does
		// not leave later tests printing into the buffer.
		System.setOut(new PrintStream(buf, true));
		try {
			App.main(new String[0]);
			StringUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Line breaks become "|", so the check holds for both \n and \r\n.
		assertEquals("Hello World!|2013-10-15|1000|", buf.toString().replaceAll("\\r?\\n", "|"));
	}
}
