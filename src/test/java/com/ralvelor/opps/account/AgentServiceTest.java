/*
 * Tests the agent service against the database: saving an agent with its users and B2B sites,
 * updating it, listing and filtering agents, and deleting users and sites one at a time. Each test
 * first empties the Agent, Agent_B2B_Site and Sys_User tables, so counts such as two agents are
 * exact.
 */
package com.ralvelor.opps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.account.domain.Agent;
import com.ralvelor.opps.account.domain.AgentB2BSite;
import com.ralvelor.opps.account.service.AgentService;
import com.ralvelor.opps.sysAdminManager.domain.SysUser;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AgentServiceTest extends SpringTestBase {

	@Autowired
	private AgentService agents;

	private int saveNew(String name, String enable) {
		Agent a = new Agent();
		a.setName(name);
		a.setIsEnable(enable);
		SysUser u = new SysUser();
		u.setUserId(name + "1");
		a.getUsers().add(u);
		AgentB2BSite s = new AgentB2BSite();
		s.setSiteUrl("http://" + name);
		a.getB2bSites().add(s);
		return agents.saveAgent(a);
	}

	@Test
	public void savesNewAgentWithUsersAndSitesAndReadsItBack() {
		clean("Agent", "Agent_B2B_Site", "Sys_User");
		int id = saveNew("sky", "Y");
		assertTrue(id > 0);
		Agent a = agents.selectAgentById(id);
		assertEquals("sky", a.getName());
		assertEquals(1, a.getUsers().size());
		assertEquals("sky1", a.getUsers().get(0).getUserId());
		assertEquals(Integer.valueOf(id), a.getUsers().get(0).getAgentId());
		assertEquals(1, a.getB2bSites().size());
		assertEquals("http://sky", a.getB2bSites().get(0).getSiteUrl());
		assertEquals(Integer.valueOf(id), a.getB2bSites().get(0).getAgentId());
	}

	@Test
	public void updatesOnlyTheAgentDeletesUsersAndSitesAndLists() {
		clean("Agent", "Agent_B2B_Site", "Sys_User");
		int id = saveNew("sky", "Y");
		saveNew("sea", "N");
		Agent a = agents.selectAgentById(id);
		a.setName("sky2");
		a.getB2bSites().get(0).setSiteUrl("http://changed");
		a.getUsers().add(new SysUser());
		assertEquals(id, agents.saveAgent(a));
		Agent again = agents.selectAgentById(id);
		assertEquals("sky2", again.getName());
		assertEquals("http://sky", again.getB2bSites().get(0).getSiteUrl());
		assertEquals(1, again.getUsers().size());

		assertEquals(2, agents.selectAgent(null, null).size());
		Agent off = new Agent();
		off.setIsEnable("N");
		assertEquals("sea", agents.selectAgent(off, null).get(0).getName());

		int siteId = again.getB2bSites().get(0).getId();
		assertEquals(1, agents.deleteSysUser(again.getUsers().get(0).getId()));
		assertEquals(1, agents.deleteAgentB2BSite(siteId));
		// A second delete of the same site id removes nothing and returns 0.
		assertEquals(0, agents.deleteAgentB2BSite(siteId));
		Agent emptied = agents.selectAgentById(id);
		assertTrue(emptied.getUsers().isEmpty());
		assertTrue(emptied.getB2bSites().isEmpty());
	}
}
