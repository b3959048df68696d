/*
 * Tests order handling from end to end. Saving an order books it in the reservation system unless
 * an audit condition matches. An unknown flight refuses the booking and stores nothing. Orders are
 * found by id, by order number or by example, and logs, files and follow-ups attach to them. Each
 * test starts from empty order tables, the audit conditions included.
 */
package com.ralvelor.opps.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.agent.domain.OrderFile;
import com.ralvelor.opps.agent.domain.OrderFlight;
import com.ralvelor.opps.agent.domain.OrderFollow;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.domain.OrderLog;
import com.ralvelor.opps.agent.domain.OrderLogSys;
import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.IBEException;
import com.ralvelor.opps.ibe.IBEService;
import com.ralvelor.opps.util.PagePO;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderServiceTest extends SpringTestBase {

	@Autowired
	private OrderService orderService;

	@Before
	public void setUp() {
		clean("order_head", "order_flight", "order_passenger", "order_log", "order_log_sys", "order_file",
				"order_follow", "order_Audit_conditions");
	}

	/** An order on two flights of the stand-in schedule, with two passengers. */
	public static OrderHead newOrder(String orderNo) {
		OrderHead order = new OrderHead();
		order.setOrderNo(orderNo);
		order.setLinkman("13800138000");
		// The two segments differ in carrier and origin, CA1501 PEK-SHA and CZ3101 CAN-SHA, and
		// both are class Y on 2027-01-10. This lets the audit condition match the CA segment's
		// airline and origin.
		order.addFlight(flight("CA1501", "PEK", "SHA", "0830"));
		order.addFlight(flight("CZ3101", "CAN", "SHA", "1010"));
		order.addPassenger(passenger("ZHANG/SAN", "NI1001"));
		order.addPassenger(passenger("LI/SI", "NI1002"));
		return order;
	}

	private static OrderFlight flight(String flightNo, String org, String dst, String departTime) {
		OrderFlight f = new OrderFlight();
		// The airline is the first two characters of the flight number; for example CA1501 gives
		// CA.
		f.setAirline(flightNo.substring(0, 2));
		f.setFlightNo(flightNo);
		f.setOrg(org);
		f.setDst(dst);
		f.setSeatClass("Y");
		f.setFlightDate("2027-01-10");
		f.setDepartTime(departTime);
		return f;
	}

	private static OrderPassenger passenger(String name, String cardNo) {
		OrderPassenger p = new OrderPassenger();
		p.setPassengerName(name);
		p.setCardNo(cardNo);
		return p;
	}

	@Test
	public void placesOrderWithPnrOrForAudit() {
		OrderHead order = newOrder("O1");
		int id = orderService.saveOrder(order);
		OrderHead stored = orderService.detailOrder(id);
		// A booked order carries status "03" and a six-character record locator. The reservation
		// system returns that booking with both passengers and both segments in the order they
		// were added.
		assertEquals("03", stored.getStatus());
		assertEquals(6, stored.getPnr().length());
		PNR booked = new IBEService().getPNR(stored.getPnr());
		assertEquals(2, booked.getPassengerList().size());
		assertEquals("CZ3101", booked.getFlightList().get(1).getFlightNo());
		assertEquals(2, stored.getFlightList().size());
		// Segment line numbers count from 1, in the order the flights were added.
		assertEquals(2, (int) stored.getFlightList().get(1).getLineNum());
		assertEquals("CAN", stored.getFlightList().get(1).getOrg());
		assertEquals(2, stored.getPassengerList().size());
		assertEquals("NI1002", stored.getPassengerList().get(1).getCardNo());

		order.setLinkman("13900139000");
		order.getPassengerList().get(0).setPassengerName("ZHANG/SANSAN");
		// Saving the same object again updates the stored order under the same id instead of
		// adding a new one, and the passenger count stays at 2.
		assertEquals(id, orderService.saveOrder(order));
		// saving the booked order again keeps its booking
		assertEquals(stored.getPnr(), orderService.detailOrder(id).getPnr());
		stored = orderService.detailOrder(id);
		assertEquals("13900139000", stored.getLinkman());
		assertEquals("ZHANG/SANSAN", stored.getPassengerList().get(0).getPassengerName());
		assertEquals(2, stored.getPassengerList().size());

		// This condition leaves destination, class and end airport empty, so it covers O2's CA1501
		// segment from PEK on 2027-01-10. Such an order is stored with "02" and no record locator.
		jdbc.update("insert into order_Audit_conditions (airline_company_id, start_airport_id, start_date, end_date)"
				+ " values (?, ?, ?, ?)", "CA", "PEK", "2027-01-01", "2027-01-31");
		int audited = orderService.saveOrder(newOrder("O2"));
		assertEquals("02", orderService.detailOrder(audited).getStatus());
		assertEquals("", orderService.detailOrder(audited).getPnr());
	}

	@Test
	public void refusesBookingOnUnknownFlight() {
		OrderHead order = newOrder("O3");
		order.getFlightList().get(0).setFlightNo("CA9999");
		try {
			orderService.saveOrder(order);
			fail("the reservation system refuses a flight it does not know");
		} catch (IBEException e) {
			assertTrue(e.getMessage().contains("CA9999"));
		}
		// The refused booking leaves no order row behind.
		assertEquals(0, orderService.selectOrderCount(new OrderHead()));
	}

	@Test
	public void detailsSearchesAndKeepsRecords() {
		int id = orderService.saveOrder(newOrder("O4"));
		orderService.saveOrder(newOrder("O5"));
		assertEquals("O4", orderService.detailOrder("O4").getOrderNo());
		assertEquals(2, orderService.detailOrder("O4").getFlightList().size());
		// An unknown or null order number gives null instead of throwing.
		assertNull(orderService.detailOrder("NONE"));
		assertNull(orderService.detailOrder((String) null));

		OrderHead example = new OrderHead();
		example.setOrderNo("O5");
		assertEquals(1, orderService.selectOrderCount(example));
		assertEquals(2, orderService.selectOrderCount(new OrderHead()));
		PagePO page = new PagePO();
		// Start record 1 with page size 10 returns O5 as the first row.
		page.setStartRecord(1);
		page.setPageSize(10);
		assertEquals("O5", orderService.selectOrder(new OrderHead(), page).get(0).getOrderNo());

		OrderLog log = new OrderLog();
		log.setContent("changed");
		log.setAddBy("admin");
		orderService.saveOrderLog(log, id);
		assertEquals("changed", orderService.detailOrder(id).getLogList().get(0).getContent());

		OrderLogSys sys = new OrderLogSys();
		sys.setContent("sent");
		int sysId = orderService.saveOrderLogSys(sys, id);
		sys.setContent("sent again");
		// Saving the same log object again returns the same id, so it updated the row. The String
		// overload adds a separate entry, which gives two entries in the order they were saved.
		assertEquals(sysId, orderService.saveOrderLogSys(sys, id));
		orderService.saveOrderLogSys("received", id);
		assertEquals(2, orderService.getOrderLogSys(id).size());
		assertEquals("sent again", orderService.getOrderLogSys(id).get(0).getContent());
		assertEquals("received", orderService.getOrderLogSys(id).get(1).getContent());

		OrderFile file = new OrderFile();
		file.setFileName("visa.pdf");
		int fileId = orderService.saveOrderFile(file, id);
		file.setFilePath("/files/visa.pdf");
		// A file saved again keeps its id and takes the new path.
		assertEquals(fileId, orderService.saveOrderFile(file, id));
		assertEquals("/files/visa.pdf", orderService.getOrderFile(id).get(0).getFilePath());

		OrderFollow follow = new OrderFollow();
		follow.setContent("called the customer");
		int followId = orderService.saveOrderFollow(follow, id);
		follow.setContent("called twice");
		// Follow-ups behave the same way: one row remains, with the id from the first save and the
		// latest content.
		orderService.saveOrderFollow(follow, id);
		assertEquals(1, orderService.getOrderFollow(id).size());
		assertEquals(followId, (int) orderService.getOrderFollow(id).get(0).getId());
		assertEquals("called twice", orderService.getOrderFollow(id).get(0).getContent());
	}

	@Test
	public void importsBookedPnr() {
		// Books the order's PNR directly in the reservation system, without saveOrder, and then
		// imports it by its locator.
		String pnr = new IBEService().createNewPNR(newOrder("O6").toPNR());
		PNR imported = orderService.importByPnr(pnr);
		assertEquals(2, imported.getPassengerList().size());
		assertEquals("NI1001", imported.getPassengerList().get(0).getCardNo());
		assertEquals("CA1501", imported.getFlightList().get(0).getFlightNo());
		// Imported segments use compact forms, 20270110 and 0830, with plane model 738. convertPnr
		// turns them into 2027-01-10 and 08:30:00.
		assertEquals("20270110", imported.getFlightList().get(0).getFlightDate());
		assertEquals("0830", imported.getFlightList().get(0).getDepartTime());
		assertEquals("738", imported.getFlightList().get(0).getPlaneModel());
		OrderHead order = new OrderHead();
		order.convertPnr(imported);
		assertEquals("2027-01-10", order.getFlightList().get(0).getFlightDate());
		assertEquals("08:30:00", order.getFlightList().get(0).getDepartTime());
		assertEquals("00", order.getPassengerList().get(1).getPassengerType());
		try {
			// An unknown locator is refused with an IBEException that carries a message.
			orderService.importByPnr("ZZZZZZ");
			fail("an unknown record locator is refused");
		} catch (IBEException e) {
			assertTrue(e.getMessage().length() > 0);
		}
	}
}
