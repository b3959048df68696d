/*
 * Tests SystemParameterService against system_parameter: saving with a same-name check, counting
 * with and without a filter, paging, name lookup through values loaded by init, and deletion.
 */
package com.ralvelor.opps.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.parameter.domain.SystemParameter;
import com.ralvelor.opps.parameter.service.SystemParameterService;
import com.ralvelor.opps.util.PagePO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SystemParameterServiceTest extends SpringTestBase {

	@Autowired
	private SystemParameterService service;

	private static SystemParameter param(String name, String value) {
		SystemParameter p = new SystemParameter();
		p.setName(name);
		p.setValue(value);
		return p;
	}

	@Test
	public void savesListsDeletesAndCaches() {
		clean("system_parameter");
		// The second argument is recorded as addBy, checked at 468.
		int id = service.saveParameter(Arrays.asList(param("AIRPORT_FEE", "50")), "admin");
		assertTrue(id > 0);
		// a second parameter of the same name is skipped
		assertEquals(-1, service.saveParameter(Arrays.asList(param("AIRPORT_FEE", "60")), "admin"));
		service.saveParameter(Arrays.asList(param("DEFAULT_COMM", "0.02")), "admin");
		assertEquals(2, service.selectSystemParameterCount(null));
		assertEquals(1, service.selectSystemParameterCount(param("DEFAULT_COMM", null)));

		// Page size 1 returns only the earliest parameter, AIRPORT_FEE.
		PagePO page = new PagePO();
		page.setPageSize(1);
		List<SystemParameter> first = service.selectParameter(null, page);
		assertEquals(1, first.size());
		assertEquals("AIRPORT_FEE", first.get(0).getName());
		assertEquals("admin", first.get(0).getAddBy());

		SystemParameter changed = first.get(0);
		changed.setValue("55");
		// An object that already has an id is updated rather than rejected as a same-name
		// duplicate.
		service.saveParameter(Arrays.asList(changed), "admin");
		assertNull(service.getParameterByName("NOT_LOADED_YET_" + id));
		// Name lookups are expected to see the new value 55 only after init reloads the
		// parameters.
		service.init();
		assertEquals("55", service.getParameterByName("AIRPORT_FEE"));

		// Deleting by id reports one row and leaves DEFAULT_COMM.
		assertEquals(1, service.deleteByPrimaryKey(id));
		assertEquals(1, service.selectSystemParameterCount(null));
	}
}
