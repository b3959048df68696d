/*
 * Tests SysUserServiceImpl on the Sys_User table. A new user gets a hashed default password that
 * the login lookup compares against, and searches filter by user id, role id and status. update
 * locates the row by database id and writes only the fields set on its argument.
 */
package com.ralvelor.opps.sysAdminManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.sysAdminManager.domain.SysUser;
import com.ralvelor.opps.sysAdminManager.service.SysUserServiceImpl;
import com.ralvelor.opps.util.EncryptUtil;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SysUserServiceTest extends SpringTestBase {

	@Autowired
	private SysUserServiceImpl users;

	@Test
	public void addsWithDefaultPasswordAndFindsAtLogin() {
		clean("Sys_User");
		// The last argument is 1, yet the stored status reads 0 below.
		users.add("u1", "Li", "139", "ID1", "li@x.cn", "admin", "R1", 1);
		SysUser u = users.selectByUserId("u1");
		assertEquals(Integer.valueOf(0), u.getStatus());
		// The stored password is EncryptUtil's hash of "123456", and the lookup compares hashes,
		// so neither the plain text nor the hash of another password matches.
		assertEquals(EncryptUtil.getEncryptString("123456"), u.getPassword());
		assertEquals(1, users.selectByUserIdAndPassword("u1", u.getPassword()).size());
		assertEquals(0, users.selectByUserIdAndPassword("u1", EncryptUtil.getEncryptString("654321")).size());
		assertEquals(0, users.selectByUserIdAndPassword("u1", "123456").size());
		assertNull(users.selectByUserId("nobody"));
	}

	@Test
	public void searchesCountsAndUpdates() {
		clean("Sys_User");
		users.add("u1", "Li", "139", "ID1", "li@x.cn", "admin", "R1", 1);
		users.add("u2", "Li", "137", "ID2", "li2@x.cn", "admin", "R2", 0);
		assertEquals(2, users.selectByName("Li", null).size());
		// Status and role id must both match; the same user queried with R1 is not found.
		assertEquals(1, users.selectByUserIdAndStatus("u2", "R2", 0, null).size());
		assertEquals(0, users.selectByUserIdAndStatus("u2", "R1", 0, null).size());
		// The count filters on status as well, here 1 user at status 0 and none at status 1.
		assertEquals(1, users.selectUserIdRoleIdCount("u1", "R1", 0));
		assertEquals(0, users.selectUserIdRoleIdCount("u1", "R1", 1));

		// Only id, phone and status are set, and the name survives, so null fields are not
		// written.
		SysUser change = new SysUser();
		change.setId(users.selectByUserId("u1").getId());
		change.setPhone("138");
		change.setStatus(1);
		users.update(change);
		SysUser u1 = users.selectByUserId("u1");
		assertEquals("138", u1.getPhone());
		assertEquals("Li", u1.getName());
		assertEquals("137", users.selectByUserId("u2").getPhone());
		// name searches only see status 0
		assertEquals("u2", users.selectByName("Li", null).get(0).getUserId());
		assertEquals(1, users.selectByName("Li", null).size());
	}
}
