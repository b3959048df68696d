/*
 * Checks RoleServiceImpl in two steps: plain role creation, counting, lookup and renaming, then
 * how changing a role's menus is copied onto the sys_user_menu rows of the users who hold that
 * role, and how deleting the role clears them. Users get their role id through
 * SysUserServiceImpl.add, and links are read back with MenuRoleServiceImpl and
 * SysUserMenuServiceImpl.
 */
package com.ralvelor.opps.sysAdminManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.sysAdminManager.domain.MenuRole;
import com.ralvelor.opps.sysAdminManager.domain.Role;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenu;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenuStatus;
import com.ralvelor.opps.sysAdminManager.service.MenuRoleServiceImpl;
import com.ralvelor.opps.sysAdminManager.service.RoleServiceImpl;
import com.ralvelor.opps.sysAdminManager.service.SysUserMenuServiceImpl;
import com.ralvelor.opps.sysAdminManager.service.SysUserServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class RoleServiceTest extends SpringTestBase {

	@Autowired
	private RoleServiceImpl roles;
	@Autowired
	private MenuRoleServiceImpl menuRoles;
	@Autowired
	private SysUserServiceImpl users;
	@Autowired
	private SysUserMenuServiceImpl userMenus;

	/**
	 * Returns the inserted object, so the second test can pass role.getId() to deleteByPrimaryKey
	 * later.
	 */
	private Role addRole(String roleId, String name) {
		Role r = new Role();
		r.setRoleId(roleId);
		r.setName(name);
		roles.insert(r);
		return r;
	}

	@Test
	public void addsListsCountsGetsAndRenames() {
		clean("sys_role");
		addRole("R1", "Clerk");
		addRole("R2", "Cashier");
		assertEquals(2, roles.countByExample(null));
		Role byId = new Role();
		byId.setRoleId("R2");
		assertEquals(1, roles.getRoleCount(byId));
		assertEquals(2, roles.selectByExample(null, null).size());
		// An unknown role id gives null rather than an exception.
		assertNull(roles.getRole("R9"));

		// This overload takes the new name, the role id and the person making the change; it
		// stamps updatePerson and updateTime and leaves R2 untouched.
		roles.updateRole("Boss", "R1", "admin");
		Role r1 = roles.getRole("R1");
		assertEquals("Boss", r1.getName());
		assertEquals("admin", r1.getUpdatePerson());
		assertNotNull(r1.getUpdateTime());
		assertEquals("Cashier", roles.getRole("R2").getName());
	}

	@Test
	public void roleMenusAreMirroredToHoldersAndClearedOnDelete() {
		clean("sys_role", "menu_role", "Sys_User", "sys_user_menu");
		Role role = addRole("R1", "Clerk");
		// u1 holds R1 and u2 holds R2, so only u1 should follow R1's menu changes; the loop below
		// also links menu M9 to each user directly.
		users.add("u1", "Li", "139", "ID1", "li@x.cn", "admin", "R1", 1);
		users.add("u2", "Wang", "137", "ID2", "w@x.cn", "admin", "R2", 1);
		for (String userId : Arrays.asList("u1", "u2")) {
			SysUserMenu own = new SysUserMenu();
			own.setUserId(userId);
			own.setUrlId("M9");
			userMenus.insert(own);
		}

		// The second argument is the role's current links; an empty list means there is nothing to
		// remove, so u1 ends with M9 plus M1 and M2, three rows in all.
		roles.updateRole(Arrays.asList("M1", "M2"), Collections.<MenuRole>emptyList(), "R1");
		assertEquals(3, userMenus.selectSysUserMenu("u1").size());
		// Passing the links read back from menu_role lets the update drop M1 and M2 from both the
		// role and u1, then add M3, which u1 receives with status SHOW after his M9.
		roles.updateRole(Arrays.asList("M3"), menuRoles.selectMenuByRoleId("R1"), "R1");
		List<MenuRole> links = menuRoles.selectMenuByRoleId("R1");
		assertEquals(1, links.size());
		assertEquals("M3", links.get(0).getMenuId());
		// the role's old menus go, the user's own M9 stays
		List<SysUserMenu> u1Menus = userMenus.selectSysUserMenu("u1");
		assertEquals(2, u1Menus.size());
		assertEquals("M9", u1Menus.get(0).getUrlId());
		assertEquals("M3", u1Menus.get(1).getUrlId());
		assertEquals(SysUserMenuStatus.SHOW, u1Menus.get(1).getStatus());
		assertEquals(1, userMenus.selectSysUserMenu("u2").size());

		// Deleting R1 removes the role and empties every one of u1's menu rows, his directly
		// linked M9 included, while u2's M9 survives.
		roles.deleteByPrimaryKey(role.getId(), "R1");
		assertNull(roles.getRole("R1"));
		assertTrue(userMenus.selectSysUserMenu("u1").isEmpty());
		assertEquals("M9", userMenus.selectSysUserMenu("u2").get(0).getUrlId());
	}
}
