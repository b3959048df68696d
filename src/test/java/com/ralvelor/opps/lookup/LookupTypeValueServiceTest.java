/*
 * Tests the lookup service in two ways: saving and reading plain type, code and value rows, and
 * presenting airline companies and airports as lookup values. The first test saves lists twice
 * under one type, showing that a row read back with its id is updated while a fresh value is
 * added, then reads values, meanings and the largest value by code. The second seeds one company
 * and two airports through their services and checks the airline list, the airport search by code,
 * Chinese name, pinyin and initials, and the name lookup by code.
 */
package com.ralvelor.opps.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.lookup.domain.LookupTypeValue;
import com.ralvelor.opps.lookup.service.LookupTypeValueService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LookupTypeValueServiceTest extends SpringTestBase {

	@Autowired private LookupTypeValueService service;
	@Autowired private AirportServiceImpl airportService;
	@Autowired private AirlineCompanyServiceImpl companyService;

	/**
	 * Builds a value under type OTHER; saveLookupTypeValues stores it under the type it is given,
	 * so getLookupTypeValueByType("OTHER") later finds nothing.
	 */
	private static LookupTypeValue value(String code, String meaning, String value) {
		LookupTypeValue v = new LookupTypeValue();
		v.setLookupType("OTHER");
		v.setLookupCode(code);
		v.setMeaning(meaning);
		v.setValue(value);
		return v;
	}

	@Test
	public void savesInsertsAndUpdatesAndReadsByCode() {
		clean("lookup_type_value");
		service.saveLookupTypeValues(Arrays.asList(value("NI", "身份证", "3"), value("PP", "", "1")), "CERT");
		List<LookupTypeValue> saved = service.getLookupTypeValueByType("CERT");
		assertEquals(2, saved.size());
		// Row 1 is PP, and its empty meaning is read back as null.
		assertNull(saved.get(1).getMeaning());

		LookupTypeValue pp = saved.get(1);
		pp.setMeaning("护照");
		// pp comes back with its id and is updated in place, while the second NI is added beside
		// the first, so CERT then holds three rows: NI 3, PP and NI 7.
		service.saveLookupTypeValues(Arrays.asList(pp, value("NI", "身份证", "7")), "CERT");
		saved = service.getLookupTypeValueByType("CERT");
		assertEquals(3, saved.size());
		assertEquals("护照", saved.get(1).getMeaning());
		assertEquals(0, service.getLookupTypeValueByType("OTHER").size());

		assertEquals("1", service.getValueByLookupCode("CERT", "PP"));
		assertEquals("护照", service.getMeaningByLookupCode("CERT", "PP"));
		// With NI saved as 3 and then 7, the largest value is 7.
		assertEquals("7", service.getMaxValueByLookupCode("CERT", "NI"));
		// An unknown code gives null here, whereas getAirportMeaning gives an empty string.
		assertNull(service.getValueByLookupCode("CERT", "XX"));
	}

	@Test
	public void airlinesAndAirportsAsLookupValues() {
		clean("aviation_airline_company", "aviation_airport");
		AirlineCompany c = new AirlineCompany();
		c.setAirlineCompanyCode("CA");
		c.setCname("中国国际航空");
		companyService.insert(c);
		for (String[] a : new String[][] { { "PEK", "北京首都" }, { "SHA", "上海虹桥" } }) {
			Airport airport = new Airport();
			airport.setCode(a[0]);
			airport.setCname(a[1]);
			airportService.insert(airport);
		}

		List<LookupTypeValue> airlines = service.getAirlineComany();
		assertEquals(1, airlines.size());
		assertEquals("CA", airlines.get(0).getLookupCode());
		assertEquals("中国国际航空", airlines.get(0).getMeaning());

		// code, Chinese name, full pinyin and initials are all searched
		for (String search : new String[] { "PE", "北京", "beijing", "bjsd" }) {
			List<LookupTypeValue> found = service.getAirport(search);
			// The search text is the assertion message, so a failing case names itself; each
			// search must match PEK alone and not SHA.
			assertEquals(search, 1, found.size());
			assertEquals("PEK", found.get(0).getLookupCode());
			assertEquals("北京首都", found.get(0).getMeaning());
		}
		assertEquals(0, service.getAirport("XYZ").size());

		assertEquals("上海虹桥", service.getAirportMeaning("SHA"));
		// An unknown airport code yields an empty string, not null.
		assertEquals("", service.getAirportMeaning("NON"));
	}
}
