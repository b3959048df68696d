/*
 * Exercises the aviation reference-data services against the test database: airports, airline
 * companies, routes, bunks, aircraft types, change rules and special bunks. Each test first calls
 * clean on the tables it writes or joins through, seeds airports and companies with the helpers,
 * then runs insert, filtered and paged select, count, selective update and delete. The list
 * queries are checked to fill in airport and company names from the codes the rows carry. Some
 * checks read the tables through jdbc to see how enums and date-times are stored. Inserts are
 * expected to write the generated id back into the object, which later calls use as the key.
 */
package com.ralvelor.opps.aviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.aviation.airline.domain.AirLine;
import com.ralvelor.opps.aviation.airline.service.AirLineServiceImpl;
import com.ralvelor.opps.aviation.airlineBunk.domain.AirlineBunk;
import com.ralvelor.opps.aviation.airlineBunk.service.AirlineBunkServiceImpl;
import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.aviation.airtype.domain.AirType;
import com.ralvelor.opps.aviation.airtype.service.AirTypeServiceImpl;
import com.ralvelor.opps.aviation.changeRules.domain.ChangeRules;
import com.ralvelor.opps.aviation.changeRules.service.ChangeRulesServiceImpl;
import com.ralvelor.opps.aviation.specialBunk.domain.SpecialBunk;
import com.ralvelor.opps.aviation.specialBunk.service.SpecialBunkServiceImpl;
import com.ralvelor.opps.lookup.domain.LookupTypeValue;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.enumUtil.ActiveAndInvalidEnum;
import com.ralvelor.opps.util.enumUtil.IsAndNotEnum;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.support.DefaultFormattingConversionService;
import org.springframework.web.bind.WebDataBinder;

public class AviationDataTest extends SpringTestBase {

	@Autowired private AirLineServiceImpl airLineService;
	@Autowired private AirlineBunkServiceImpl bunkService;
	@Autowired private AirlineCompanyServiceImpl companyService;
	@Autowired private AirportServiceImpl airportService;
	@Autowired private AirTypeServiceImpl airTypeService;
	@Autowired private ChangeRulesServiceImpl changeRulesService;
	@Autowired private SpecialBunkServiceImpl specialBunkService;

	/**
	 * Adds an airport row whose code, such as PEK, is what routes and bunks store, and whose cname
	 * the list queries return as the airport name.
	 */
	private void airport(String code, String cname) {
		Airport a = new Airport();
		a.setCode(code);
		a.setCname(cname);
		airportService.insert(a);
	}

	/**
	 * Adds an airline company whose code, such as CA, is what bunks, change rules and special
	 * bunks store, and whose cname comes back through the join.
	 */
	private void company(String code, String cname) {
		AirlineCompany c = new AirlineCompany();
		c.setAirlineCompanyCode(code);
		c.setCname(cname);
		companyService.insert(c);
	}

	/**
	 * startRecord is a zero-based row offset and pageSize the row limit, so page(1, 1) skips the
	 * first row and returns only the second, as routes() checks.
	 */
	private static PagePO page(int start, int size) {
		PagePO p = new PagePO();
		p.setStartRecord(start);
		p.setPageSize(size);
		return p;
	}

	@Test
	public void routes() {
		// The counts asserted below assume these tables hold only the rows this test adds.
		clean("aviation_air_line", "aviation_airport");
		airport("PEK", "北京首都");
		airport("SHA", "上海虹桥");
		AirLine line = new AirLine();
		line.setStartAirportId("PEK");
		line.setEndAirportId("SHA");
		line.setPrice(new BigDecimal("1130"));
		line.setPfuelTax(new BigDecimal("50"));
		airLineService.insert(line);
		// The return route is inserted with price and fuel tax unset; only its two airport codes
		// are given.
		AirLine back = new AirLine();
		back.setStartAirportId("SHA");
		back.setEndAirportId("PEK");
		airLineService.insert(back);

		List<AirLine> all = airLineService.selectByExample(null, null);
		assertEquals(2, all.size());
		// Row 0 is the first route inserted, PEK to SHA, and its names come from the two airport
		// rows, not from the route itself.
		assertEquals("北京首都", all.get(0).getStartAirportName());
		assertEquals("上海虹桥", all.get(0).getEndAirportName());
		// page(1, 1) skips PEK-SHA and returns the return route, whose start is SHA.
		assertEquals("SHA", airLineService.selectByExample(null, page(1, 1)).get(0).getStartAirportId());
		// back, used as an example, filters on the SHA and PEK codes it holds, so only the return
		// route counts; a null example counts every row.
		assertEquals(1, airLineService.countByExample(back));
		assertEquals(2, airLineService.countByExample(null));

		line.setPrice(new BigDecimal("1200"));
		// line still holds the id from insert and its tax of 50; after the selective update the
		// new price and the unchanged tax are both read back.
		assertEquals(1, airLineService.updateByPrimaryKeySelective(line));
		List<AirLine> found = airLineService.selectAirLine("PEK", "SHA");
		assertEquals(1, found.size());
		// compareTo rather than equals, because BigDecimal.equals also compares scale and a stored
		// 1200.00 would not equal 1200.
		assertEquals(0, new BigDecimal("1200").compareTo(found.get(0).getPrice()));
		assertEquals(0, new BigDecimal("50").compareTo(found.get(0).getPfuelTax()));
		assertEquals(1, airLineService.deleteByPrimaryKey(line.getId()));
		assertEquals(0, airLineService.selectAirLine("PEK", "SHA").size());
	}

	@Test
	public void bunks() {
		// Airports and companies are cleared too, because the bunk list takes three names from
		// them.
		clean("aviation_airline_bunk", "aviation_airport", "aviation_airline_company");
		airport("PEK", "北京首都");
		airport("SHA", "上海虹桥");
		company("CA", "中国国际航空");
		AirlineBunk y = new AirlineBunk();
		y.setAirlineCompanyId("CA");
		y.setStartAirportId("PEK");
		y.setArriveAirportId("SHA");
		// The padded code " Y " is later found by selectByAirline with a plain "Y".
		y.setBunk(" Y ");
		y.setIsPatA(IsAndNotEnum.IS);
		y.setFirstPrice(new BigDecimal("1130"));
		y.setRebate(new BigDecimal("1.00"));
		bunkService.insert(y);
		AirlineBunk m = new AirlineBunk();
		m.setAirlineCompanyId("CA");
		m.setStartAirportId("PEK");
		m.setArriveAirportId("SHA");
		m.setBunk("M");
		bunkService.insert(m);

		List<AirlineBunk> all = bunkService.selectByExample(null, null);
		assertEquals(2, all.size());
		// Row 0 is the Y bunk, and its three names come from the airport and company rows seeded
		// above.
		assertEquals("北京首都", all.get(0).getStartAirportName());
		assertEquals("上海虹桥", all.get(0).getArriveAirportName());
		assertEquals("中国国际航空", all.get(0).getAirlineCompanyName());
		// The enum is stored as its name "IS", and selectByPrimaryKey maps it back to
		// IsAndNotEnum.IS.
		assertEquals("IS", jdbc.queryForObject("select is_pat_a from aviation_airline_bunk where id = ?", String.class, y.getId()));
		assertEquals(IsAndNotEnum.IS, bunkService.selectByPrimaryKey(y.getId()).getIsPatA());
		AirlineBunk ex = new AirlineBunk();
		ex.setBunk("M");
		// Only m has bunk M, so the example counts one row.
		assertEquals(1, bunkService.countByExample(ex));
		assertEquals(2, bunkService.countByExample(null));

		assertEquals(y.getId(), bunkService.selectByAirline("CA", "PEK", "SHA", "Y").getId());
		// An airline with no bunk on the route yields null rather than an exception.
		assertNull(bunkService.selectByAirline("MU", "PEK", "SHA", "Y"));
		m.setRebate(new BigDecimal("0.75"));
		// a form's end date binds on the 24-hour clock, as the MVC conversion service reads it
		WebDataBinder form = new WebDataBinder(m);
		form.setConversionService(new DefaultFormattingConversionService());
		form.bind(new MutablePropertyValues(Collections.singletonMap("firstPriceEndDate", "2027-01-10 15:30:00")));
		// No binding errors means the text converted into the date type of firstPriceEndDate
		// before the update writes it.
		assertEquals(0, form.getBindingResult().getErrorCount());
		assertEquals(1, bunkService.updateByPrimaryKeySelective(m));
		// The string form of a BigDecimal shows its scale, so this expects the rebate to be read
		// back with exactly two decimals, 0.75.
		assertEquals("0.75", bunkService.selectByAirline("CA", "PEK", "SHA", "M").getRebate().toString());
		// Casting to char reads the stored date-time as text, so the hour 15 and the seconds must
		// survive binding and the update.
		assertEquals("2027-01-10 15:30:00", jdbc.queryForObject(
				"select cast(first_price_end_date as char) from aviation_airline_bunk where id = ?", String.class, m.getId()));
		assertEquals(1, bunkService.deleteByPrimaryKey(m.getId()));
		assertNull(bunkService.selectByPrimaryKey(m.getId()));
	}

	@Test
	public void airlineCompanies() {
		clean("aviation_airline_company");
		company("CA", "中国国际航空");
		company("MU", "东方航空");
		AirlineCompany ex = new AirlineCompany();
		ex.setAirlineCompanyCode("MU");
		List<AirlineCompany> mu = companyService.selectByExample(ex, null);
		assertEquals(1, mu.size());
		assertEquals(2, companyService.selectByExample(null, page(0, 5)).size());
		assertEquals(1, companyService.countByExample(ex));
		assertEquals(2, companyService.countByExample(null));

		// The MU id comes from the filtered select above, so this reads the same row again by key.
		AirlineCompany c = companyService.selectByPrimaryKey(mu.get(0).getId());
		c.setCname("中国东方航空");
		assertEquals(1, companyService.updateByPrimaryKeySelective(c));
		// Company rows become lookup values: the code turns into lookupCode and cname into the
		// meaning, here the name just updated.
		List<LookupTypeValue> lookup = companyService.selectLookupCodeByAirline(ex);
		assertEquals(1, lookup.size());
		assertEquals("MU", lookup.get(0).getLookupCode());
		assertEquals("中国东方航空", lookup.get(0).getMeaning());
		assertEquals(1, companyService.deleteByPrimaryKey(c.getId()));
		// Only CA is left once MU is deleted.
		assertEquals(1, companyService.countByExample(null));
	}

	@Test
	public void airportsGetPinyinOnAddAndUpdate() {
		clean("aviation_airport");
		airport("SHA", "上海虹桥");
		// The airport is fetched by its code here, while the delete below takes getId().
		Airport a = airportService.selectByPrimaryKey("SHA");
		// Insert derives the full pinyin and its initials from cname: 上海虹桥 gives shanghaihongqiao
		// and shhq.
		assertEquals("shanghaihongqiao", a.getPinyin());
		assertEquals("shhq", a.getFirstPinyin());

		a.setCname("北京首都");
		// pinyin is cleared while firstPinyin still holds shhq; the search by bjsd and the check
		// for beijingshoudu expect both to be regenerated from the new cname on update.
		a.setPinyin(null);
		assertEquals(1, airportService.updateByPrimaryKeySelective(a));
		Airport ex = new Airport();
		ex.setFirstPinyin("bjsd");
		List<Airport> found = airportService.selectByExample(ex, null);
		assertEquals(1, found.size());
		assertEquals("beijingshoudu", found.get(0).getPinyin());
		assertEquals(1, airportService.countByExample(null));
		assertEquals(1, airportService.deleteByPrimaryKey(a.getId()));
		assertNull(airportService.selectByPrimaryKey("SHA"));
	}

	@Test
	public void airTypes() {
		clean("aviation_air_type");
		AirType t = new AirType();
		t.setCode("738");
		t.setName("Boeing 737-800");
		airTypeService.insert(t);
		AirType ex = new AirType();
		ex.setCode("738");
		// Code 738 is the only row, so both the example select and the count find one.
		assertEquals(1, airTypeService.selectByExample(ex, null).size());
		assertEquals(1, airTypeService.countByExample(ex));
		t.setName("B737-800");
		assertEquals(1, airTypeService.updateByPrimaryKeySelective(t));
		assertEquals("B737-800", airTypeService.selectByPrimaryKey(t.getId()).getName());
		assertEquals(1, airTypeService.deleteByPrimaryKey(t.getId()));
		// With the one type deleted the table is empty again.
		assertEquals(0, airTypeService.countByExample(null));
	}

	@Test
	public void changeRules() {
		clean("aviation_change_rules", "aviation_air_type", "aviation_airline_company");
		company("CA", "中国国际航空");
		ChangeRules r = new ChangeRules();
		// The company code is padded with spaces, yet the list below still resolves it to the CA
		// company name.
		r.setAirlineCompanyId(" CA ");
		r.setBunk("Y");
		r.setChangeRules("free change");
		r.setStatus(ActiveAndInvalidEnum.ACTIVE);
		changeRulesService.insert(r);

		List<ChangeRules> all = changeRulesService.selectByExample(null, null);
		assertEquals(1, all.size());
		assertEquals("中国国际航空", all.get(0).getAirlineCompanyName());
		assertEquals(ActiveAndInvalidEnum.ACTIVE, all.get(0).getStatus());
		// The status column holds the enum name as text.
		assertEquals("ACTIVE", jdbc.queryForObject("select status from aviation_change_rules", String.class));
		r.setStatus(ActiveAndInvalidEnum.INVALID);
		assertEquals(1, changeRulesService.updateByPrimaryKeySelective(r));
		ChangeRules ex = new ChangeRules();
		ex.setStatus(ActiveAndInvalidEnum.INVALID);
		assertEquals(1, changeRulesService.countByExample(ex));
		// After the update the rule matches only by its INVALID status, and page(0, 1) takes the
		// first match.
		assertEquals("free change", changeRulesService.selectByExample(ex, page(0, 1)).get(0).getChangeRules());

		// the single-row select and delete reach the rule, and leave an air type of the same id
		jdbc.update("insert into aviation_air_type (id, code) values (?, ?)", r.getId(), "320");
		assertEquals("free change", changeRulesService.selectByPrimaryKey(r.getId()).getChangeRules());
		assertEquals(1, changeRulesService.deleteByPrimaryKey(r.getId()));
		assertEquals(0, changeRulesService.countByExample(null));
		// The air type table was cleared at the start, so the row counted here is the one jdbc
		// added.
		assertEquals(1, airTypeService.countByExample(null));
	}

	@Test
	public void specialBunks() {
		clean("aviation_special_bunk", "aviation_airline_company");
		company("CA", "中国国际航空");
		SpecialBunk s = new SpecialBunk();
		s.setAirlineCompanyId("CA");
		s.setBunk("Z");
		specialBunkService.insert(s);
		List<SpecialBunk> all = specialBunkService.selectByExample(null, null);
		assertEquals(1, all.size());
		assertEquals("中国国际航空", all.get(0).getAirlineCompanyName());
		// s itself is the example, carrying the id from insert, the company CA and bunk Z.
		assertEquals(1, specialBunkService.countByExample(s));
		s.setBunk("P");
		// Only the bunk code changes, and the update finds the row by the id s already holds.
		assertEquals(1, specialBunkService.updateByPrimaryKeySelective(s));
		assertEquals("P", specialBunkService.selectByPrimaryKey(s.getId()).getBunk());
		assertEquals(1, specialBunkService.deleteByPrimaryKey(s.getId()));
		assertEquals(0, specialBunkService.countByExample(null));
	}
}
