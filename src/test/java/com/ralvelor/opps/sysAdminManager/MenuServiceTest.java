/*
 * Exercises MenuServiceImpl against the database that SpringTestBase wires: menus are added,
 * counted, paged and partly updated, then one user's visible menus are read through links added
 * with SysUserMenuServiceImpl. Each test first calls clean on the tables it touches, because the
 * exact counts below only hold if those tables start with no rows.
 */
package com.ralvelor.opps.sysAdminManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.sysAdminManager.domain.Menu;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenu;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenuStatus;
import com.ralvelor.opps.sysAdminManager.service.MenuServiceImpl;
import com.ralvelor.opps.sysAdminManager.service.SysUserMenuServiceImpl;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MenuServiceTest extends SpringTestBase {

	@Autowired
	private MenuServiceImpl menus;
	@Autowired
	private SysUserMenuServiceImpl userMenus;

	/**
	 * Builds a menu that serves both as a row to insert and as a query example; in an example,
	 * null fields do not narrow the match, so menu("M1", null, null) counts one row.
	 */
	static Menu menu(String menuId, String name, String url) {
		Menu m = new Menu();
		m.setMenuId(menuId);
		m.setName(name);
		m.setUrl(url);
		return m;
	}

	@Test
	public void addsListsCountsAndUpdates() {
		clean("menu");
		menus.addMenu(menu("M1", "Orders", "/order"));
		menus.addMenu(menu("M2", "Users", "/user"));
		assertEquals(2, menus.selectCount(null));
		assertEquals(1, menus.selectCount(menu("M1", null, null)));
		PagePO page = new PagePO();
		// A start record of 1 and a page size of 5 return only the second of the two rows, so
		// startRecord is a zero-based offset and the listing puts M1 before M2.
		page.setStartRecord(1);
		page.setPageSize(5);
		List<Menu> second = menus.selectByExample(null, page);
		assertEquals(1, second.size());
		assertEquals("M2", second.get(0).getMenuId());

		// The url is null here, yet "/user" is still read back below, so the update skips null
		// fields and changes only M2's row.
		menus.update(menu("M2", "People", null));
		Menu m2 = menus.selectByExample(menu("M2", null, null), null).get(0);
		assertEquals("People", m2.getName());
		assertEquals("/user", m2.getUrl());
		assertEquals("Orders", menus.selectByExample(menu("M1", null, null), null).get(0).getName());
	}

	@Test
	public void userSeesTheMenusLinkedToHim() {
		clean("menu", "sys_user_menu");
		menus.addMenu(menu("M1", "Orders", "/order"));
		menus.addMenu(menu("M2", "Users", "/user"));
		SysUserMenu um = new SysUserMenu();
		um.setUserId("u1");
		um.setUrlId("M2");
		um.setStatus(SysUserMenuStatus.SHOW);
		userMenus.insert(um);
		// Only M2 is linked to u1, so only its menu comes back; a user with no links gets an empty
		// list, not null.
		List<Menu> seen = menus.getUserMenus("u1");
		assertEquals(1, seen.size());
		assertEquals("/user", seen.get(0).getUrl());
		assertTrue(menus.getUserMenus("u2").isEmpty());
	}
}
