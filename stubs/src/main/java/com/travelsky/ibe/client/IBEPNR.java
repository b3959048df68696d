/*
 * Stand-in (stubs/): the reservation system's PNR client, which cannot be had here. Bookings are
 * kept in memory (IBEBookings) and checked against the stand-in flight schedule.
 */
package com.travelsky.ibe.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IBEPNR {

	/**
	 * Books the passengers (name, card number) on the segments (flight number, class, origin,
	 * destination, yyyyMMdd), to be ticketed by lastTicketTime ("yyyyMMdd HHmm"). "returnflag" "1"
	 * carries the new record locator in "returnresult"; "0" carries the reason in "returninfo".
	 */
	public HashMap createNEWPNR(String passengerType, ArrayList<String[]> passenger, ArrayList<String[]> flight,
			String airline, String contact, String lastTicketTime) {
		HashMap map = new HashMap();
		String error = null;
		if (passenger == null || passenger.isEmpty() || flight == null || flight.isEmpty()) {
			error = "No passenger or no segment";
		} else {
			for (String[] p : passenger) {
				if (p[0] == null || p[0].trim().equals("")) {
					error = "Passenger name missing";
				}
			}
			for (String[] f : flight) {
				String[] row = IBEBookings.findFlight(f[0]);
				if (row == null || !row[1].equalsIgnoreCase(f[2]) || !row[2].equalsIgnoreCase(f[3])) {
					error = "No flight " + f[0] + " " + f[2] + f[3];
				} else if (f[4] == null || !f[4].matches("\\d{8}")) {
					error = "Bad flight date " + f[4];
				} else if (f[1] == null || f[1].trim().equals("")) {
					error = "Seat class missing";
				}
			}
			if (lastTicketTime == null || !lastTicketTime.matches("\\d{8} ([01]\\d|2[0-3])[0-5]\\d")) {
				error = "Bad ticketing time " + lastTicketTime;
			}
		}
		if (error != null) {
			map.put("returnflag", "0");
			map.put("returninfo", error);
			return map;
		}
		IBEBookings.Booking booking = new IBEBookings.Booking();
		booking.passengerType = passengerType;
		booking.passengers = new ArrayList<String[]>(passenger);
		booking.flights = new ArrayList<String[]>(flight);
		booking.contact = contact;
		IBEBookings.add(booking);
		map.put("returnflag", "1");
		map.put("returnresult", booking.pnr);
		return map;
	}

	/**
	 * The stored booking: passengers, card numbers, segments as flight number, "yyyyMMdd HHmm"
	 * departure and arrival, class, origin and destination, office and contact. No fare or ticket
	 * is stored, so "fareflag" and "etdz" are "0". An unknown record locator gives "returnflag" "0".
	 */
	public HashMap getPNR(String pnr) {
		HashMap map = new HashMap();
		IBEBookings.Booking booking = IBEBookings.get(pnr);
		if (booking == null) {
			map.put("returnflag", "0");
			map.put("returninfo", "PNR " + pnr + " not found");
			return map;
		}
		List<String> names = new ArrayList<String>();
		List<String> cards = new ArrayList<String>();
		boolean allCards = true;
		for (String[] p : booking.passengers) {
			names.add(p[0]);
			cards.add(p[1]);
			allCards &= p[1] != null && !p[1].trim().equals("");
		}
		List<String[]> flights = new ArrayList<String[]>();
		for (String[] f : booking.flights) {
			String[] row = IBEBookings.findFlight(f[0]);
			flights.add(new String[] { f[0], f[4] + " " + row[3], f[4] + " " + row[4], f[1], f[2], f[3] });
		}
		map.put("returnflag", "1");
		map.put("passenger", names);
		map.put("ssrfoidflag", allCards ? "1" : "0");
		map.put("ssrfoid", cards);
		map.put("etdz", "0");
		map.put("flight", flights);
		map.put("officecode", IBEBookings.OFFICE);
		map.put("contact", booking.contact);
		map.put("ticketprice", "");
		map.put("tax", "");
		map.put("adultchild", booking.passengerType);
		map.put("fareflag", "0");
		return map;
	}

	/**
	 * The plane type of the flight in the schedule; "" for a flight it does not hold.
	 */
	public String getPlanetype(String flightNo, String date) {
		String[] row = IBEBookings.findFlight(flightNo);
		return row == null ? "" : row[5];
	}
}
