/*
 * Runs the same sequence of insert, paged and filtered select, count, selective update and delete
 * against four services: express fees by city, frequent passengers, heavy buyers and flight
 * delays. The static builders leave any null argument unset, so one object serves as a new row, a
 * filter, or a partial update keyed by the id that insert writes back. Flight delays are also
 * listed with airport names looked up from their codes, and read and deleted by id next to a heavy
 * buyer row sharing that id.
 */
package com.ralvelor.opps.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.other.domain.ExpressFeeSetting;
import com.ralvelor.opps.other.domain.FlightDelays;
import com.ralvelor.opps.other.domain.FrequentPassenger;
import com.ralvelor.opps.other.domain.HeavyBuyerManager;
import com.ralvelor.opps.other.service.ExpressFeeSettingServiceImpl;
import com.ralvelor.opps.other.service.FlightDelaysServiceImpl;
import com.ralvelor.opps.other.service.FrequentPassengerServiceImpl;
import com.ralvelor.opps.other.service.HeavyBuyerManagerServiceImpl;
import com.ralvelor.opps.util.PagePO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OtherServicesTest extends SpringTestBase {

	@Autowired
	private ExpressFeeSettingServiceImpl fees;
	@Autowired
	private FrequentPassengerServiceImpl passengers;
	@Autowired
	private HeavyBuyerManagerServiceImpl buyers;
	@Autowired
	private FlightDelaysServiceImpl delays;

	/**
	 * startRecord is a zero-based offset, so page(1, 5) skips one row and returns up to five.
	 */
	private static PagePO page(int start, int size) {
		PagePO page = new PagePO();
		page.setStartRecord(start);
		page.setPageSize(size);
		return page;
	}

	/**
	 * A null fee string leaves fee null instead of reaching the BigDecimal constructor, which
	 * throws on null, so fee(city, null) filters by city alone.
	 */
	private static ExpressFeeSetting fee(String city, String fee) {
		ExpressFeeSetting e = new ExpressFeeSetting();
		e.setCity(city);
		e.setFee(fee == null ? null : new BigDecimal(fee));
		return e;
	}

	private static FrequentPassenger passenger(String name, String cardNo) {
		FrequentPassenger p = new FrequentPassenger();
		p.setName(name);
		p.setCardNo(cardNo);
		return p;
	}

	private static HeavyBuyerManager buyer(String name, String phone) {
		HeavyBuyerManager b = new HeavyBuyerManager();
		b.setName(name);
		b.setPhone(phone);
		return b;
	}

	private static FlightDelays delay(String flightNo, String org, String dst) {
		FlightDelays d = new FlightDelays();
		d.setFlightNo(flightNo);
		d.setStartAirportId(org);
		d.setEndAirportId(dst);
		return d;
	}

	@Test
	public void expressFees() {
		clean("express_fee_setting");
		ExpressFeeSetting pek = fee("北京", "15");
		assertEquals(1, fees.insert(pek));
		fees.insert(fee("上海", "12.5"));
		assertEquals("北京", fees.selectByExample(null, page(0, 1)).get(0).getCity());
		// compareTo ignores scale, so 12.50 matches the 12.5 inserted whatever scale the column
		// keeps.
		assertEquals(0, new BigDecimal("12.50").compareTo(fees.selectByExample(fee("上海", null), null).get(0).getFee()));
		assertEquals(2, fees.countByExample(null));
		assertEquals(1, fees.countByExample(fee("北京", null)));
		// The null city is left out of the selective update, so the city stays 北京 and only the fee
		// becomes 20.
		ExpressFeeSetting change = fee(null, "20");
		change.setId(pek.getId());
		assertEquals(1, fees.updateByPrimaryKeySelective(change));
		ExpressFeeSetting read = fees.selectByPrimaryKey(pek.getId());
		assertEquals("北京", read.getCity());
		assertEquals(0, new BigDecimal("20").compareTo(read.getFee()));
		assertEquals(1, fees.deleteByPrimaryKey(pek.getId()));
		assertEquals(1, fees.countByExample(null));
	}

	@Test
	public void frequentPassengers() {
		clean("frequent_passenger");
		FrequentPassenger zhang = passenger("ZHANG/SAN", "110101199001011234");
		assertEquals(1, passengers.insert(zhang));
		passengers.insert(passenger("LI/SI", "110101199002021234"));
		// Offset 1 skips the first passenger inserted, so the page starts with the second.
		assertEquals("LI/SI", passengers.selectByExample(null, page(1, 5)).get(0).getName());
		assertEquals(1, passengers.selectByExample(passenger("ZHANG/SAN", null), null).size());
		assertEquals(2, passengers.countByExample(null));
		assertEquals(1, passengers.countByExample(passenger(null, "110101199002021234")));
		FrequentPassenger change = passenger(null, "G12345678");
		change.setId(zhang.getId());
		// Only the card number changes, and the name is read back as before.
		assertEquals(1, passengers.updateByPrimaryKeySelective(change));
		FrequentPassenger read = passengers.selectByPrimaryKey(zhang.getId());
		assertEquals("ZHANG/SAN", read.getName());
		assertEquals("G12345678", read.getCardNo());
		assertEquals(1, passengers.deleteByPrimaryKey(zhang.getId()));
		assertEquals(1, passengers.countByExample(null));
	}

	@Test
	public void heavyBuyers() {
		clean("heavy_buyer_manager");
		HeavyBuyerManager acme = buyer("ACME", "010-1234");
		assertEquals(1, buyers.insert(acme));
		buyers.insert(buyer("Globex", "021-5678"));
		// Offset 0 with size 1 returns the first buyer inserted.
		assertEquals("ACME", buyers.selectByExample(null, page(0, 1)).get(0).getName());
		assertEquals("021-5678", buyers.selectByExample(buyer("Globex", null), null).get(0).getPhone());
		assertEquals(2, buyers.countByExample(null));
		assertEquals(1, buyers.countByExample(buyer("ACME", null)));
		HeavyBuyerManager change = buyer(null, "010-9999");
		change.setId(acme.getId());
		assertEquals(1, buyers.updateByPrimaryKeySelective(change));
		HeavyBuyerManager read = buyers.selectByPrimaryKey(acme.getId());
		assertEquals("ACME", read.getName());
		assertEquals("010-9999", read.getPhone());
		assertEquals(1, buyers.deleteByPrimaryKey(acme.getId()));
		assertEquals(1, buyers.countByExample(null));
	}

	@Test
	public void flightDelaysListedWithAirportNames() {
		// heavy_buyer_manager is cleared as well because a row is added to it by id below.
		clean("flight_delays", "heavy_buyer_manager", "aviation_airport");
		// Airports go in through plain SQL with only code and name, which is all the delay list
		// reads for its names.
		jdbc.update("insert into aviation_airport (code, cname) values (?, ?)", "PEK", "首都机场");
		jdbc.update("insert into aviation_airport (code, cname) values (?, ?)", "SHA", "虹桥机场");
		FlightDelays ca = delay("CA1501", "PEK", "SHA");
		assertEquals(1, delays.insert(ca));
		// CAN has no airport row, yet the list below still returns this delay, with a null start
		// name.
		delays.insert(delay("CZ3907", "CAN", "PEK"));

		List<FlightDelays> list = delays.selectByExample(null, null);
		assertEquals(2, list.size());
		// Row 0 is CA1501, both of whose airports resolve.
		assertEquals("首都机场", list.get(0).getStartAirportName());
		assertEquals("虹桥机场", list.get(0).getEndAirportName());
		assertNull(list.get(1).getStartAirportName()); // no CAN airport row
		assertEquals("首都机场", list.get(1).getEndAirportName());
		assertEquals("CZ3907", delays.selectByExample(delay(null, "CAN", null), page(0, 5)).get(0).getFlightNo());
		assertEquals(2, delays.countByExample(null));
		assertEquals(1, delays.countByExample(delay("CA1501", null, null)));
		FlightDelays change = delay("CA1502", null, null);
		change.setId(ca.getId());
		assertEquals(1, delays.updateByPrimaryKeySelective(change));
		// The selective update changes only the flight number, so the row keeps its PEK to SHA
		// route.
		assertEquals(1, delays.countByExample(delay("CA1502", "PEK", "SHA")));

		// read and delete by id reach the delay, and leave a heavy buyer of the same id
		jdbc.update("insert into heavy_buyer_manager (id, name) values (?, ?)", ca.getId(), "ACME");
		assertEquals("CA1502", delays.selectByPrimaryKey(ca.getId()).getFlightNo());
		assertEquals(1, delays.deleteByPrimaryKey(ca.getId()));
		assertNull(delays.selectByPrimaryKey(ca.getId()));
		// The cast unboxes the Integer, so assertEquals compares two numbers.
		assertEquals(1, (int) jdbc.queryForObject("select count(*) from heavy_buyer_manager", Integer.class));
		// Only CZ3907 remains.
		assertEquals(1, delays.countByExample(null));
	}
}
