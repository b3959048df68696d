/*
 * Stand-in (stubs/): the airline PNR service client, which cannot be had here. It works on the
 * bookings of the reservation-system stand-in (com.travelsky.ibe.client.IBEBookings).
 */
package com.szcares.pnr;

import com.travelsky.ibe.client.IBEBookings;

import java.io.IOException;
import java.util.HashMap;

public class PNR {

	/** "returninfo" is the airline's record locator of the booking. */
	public HashMap<String, String> getAirlinePNRCodeByBpid(String pnr, String office, String userName) {
		IBEBookings.Booking booking = IBEBookings.get(pnr);
		return booking == null ? result("0", "PNR " + pnr + " not found") : result("1", booking.airlinePnr);
	}

	/** Lets officeB work on the booking: answers whether the booking exists. */
	public HashMap<String, String> RMKAuth(String pnr, String officeA, String officeB, String flag, String userName)
			throws IOException {
		return IBEBookings.get(pnr) == null ? result("0", "PNR " + pnr + " not found") : result("1", "RMK TJ AUTH " + officeB);
	}

	/** Removes the booking. */
	public HashMap<String, String> cancelPNR(String pnr, String office, String userName) throws IOException {
		return IBEBookings.remove(pnr) == null ? result("0", "PNR " + pnr + " not found") : result("1", "PNR " + pnr + " cancelled");
	}

	private static HashMap<String, String> result(String flag, String info) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("returnflag", flag);
		map.put("returninfo", info);
		return map;
	}
}
