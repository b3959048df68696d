/*
 * Stand-in (stubs/): the booking store of the reservation system, which cannot be had here. It
 * keeps bookings in memory for IBEPNR and com.szcares.pnr.PNR, and reads the flight schedule
 * from the classpath file ibe-schedule.txt.
 */
package com.travelsky.ibe.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class IBEBookings {

	/** The office the stand-in books under. */
	public static final String OFFICE = "SZX348";

	public static class Booking {
		public String pnr;
		public String airlinePnr;
		public String passengerType;
		public List<String[]> passengers; // name, card number
		public List<String[]> flights; // flight number, class, origin, destination, yyyyMMdd
		public String contact;
	}

	private static final Map<String, Booking> BOOKINGS = new ConcurrentHashMap<String, Booking>();
	private static final Random RANDOM = new Random();
	private static List<String[]> schedule;

	public static Booking get(String pnr) {
		return pnr == null ? null : BOOKINGS.get(pnr.toUpperCase());
	}

	public static Booking remove(String pnr) {
		return pnr == null ? null : BOOKINGS.remove(pnr.toUpperCase());
	}

	/** Stores the booking under a new record locator and a new airline record locator. */
	public static synchronized Booking add(Booking booking) {
		booking.airlinePnr = newLocator();
		booking.pnr = newLocator();
		BOOKINGS.put(booking.pnr, booking);
		return booking;
	}

	/**
	 * The schedule row of a flight: number, origin, destination, departure, arrival, plane type,
	 * meal, stops, seats; null when the schedule has no such flight.
	 */
	public static String[] findFlight(String flightNo) {
		for (String[] row : schedule()) {
			if (row[0].equalsIgnoreCase(flightNo)) {
				return row;
			}
		}
		return null;
	}

	public static synchronized List<String[]> schedule() {
		if (schedule == null) {
			List<String[]> rows = new ArrayList<String[]>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					IBEBookings.class.getResourceAsStream("/ibe-schedule.txt"), StandardCharsets.UTF_8))) {
				String line;
				while ((line = in.readLine()) != null) {
					line = line.trim();
					if (!line.isEmpty() && !line.startsWith("#")) {
						rows.add(line.split("\\s+"));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read ibe-schedule.txt", e);
			}
			schedule = rows;
		}
		return schedule;
	}

	private static String newLocator() {
		String locator;
		do {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				sb.append((char) ('A' + RANDOM.nextInt(26)));
			}
			locator = sb.toString();
		} while (BOOKINGS.containsKey(locator));
		return locator;
	}
}
