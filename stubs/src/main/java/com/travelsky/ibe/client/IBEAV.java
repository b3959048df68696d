/*
 * Stand-in (stubs/): the reservation system's availability client, which cannot be had here. It
 * answers from the stand-in flight schedule (ibe-schedule.txt).
 */
package com.travelsky.ibe.client;

import java.util.ArrayList;
import java.util.HashMap;

public class IBEAV {

	/**
	 * Flights of the route for the date. "returnflag" is "1" and "avresult" lists one row per
	 * flight: number, departure, arrival, plane type, meal, stops and the ';'-separated seats.
	 * An empty airline or "ALL" means every carrier.
	 */
	public HashMap getAVResult(String org, String dst, String date, String airline) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		boolean allCarriers = airline == null || airline.equals("") || airline.equalsIgnoreCase("ALL");
		for (String[] f : IBEBookings.schedule()) {
			if (f[1].equalsIgnoreCase(org) && f[2].equalsIgnoreCase(dst)
					&& (allCarriers || f[0].toUpperCase().startsWith(airline.toUpperCase()))) {
				rows.add(new String[] { f[0], f[3], f[4], f[5], f[6], f[7], f[8] });
			}
		}
		HashMap map = new HashMap();
		map.put("returnflag", "1");
		map.put("avresult", rows);
		return map;
	}
}
