/*
 * Tests messages and their per-recipient receiver rows. Inserting a message is expected to add one
 * unread receiver row for its addressee, filling agentCode or userId by the receive type, and
 * deleting the message removes that row. The second test adds a read receiver row and marks
 * another read, then reads a user's messages through the receiver rows, both as a paged
 * newest-first list and as a pop-up list that here holds only unread ones.
 */
package com.ralvelor.opps.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvelor.opps.SpringTestBase;
import com.ralvelor.opps.message.domain.MessageInfo;
import com.ralvelor.opps.message.domain.MessageReceiver;
import com.ralvelor.opps.message.service.MessageInfoServiceImpl;
import com.ralvelor.opps.message.service.MessageReceiverServiceImpl;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.enumUtil.IsAndNotEnum;
import com.ralvelor.opps.util.enumUtil.MessageReceiveTypeEnum;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MessageServicesTest extends SpringTestBase {

	@Autowired
	private MessageInfoServiceImpl messages;

	@Autowired
	private MessageReceiverServiceImpl receivers;

	/**
	 * addTime is a fixed base plus whole minutes, so later sends get later times: minute 2 adds
	 * 120000 ms; the L suffix makes the product a long. Insert must report one row and leave the
	 * generated id in m.
	 */
	private MessageInfo send(String title, MessageReceiveTypeEnum type, String to, int minute) {
		MessageInfo m = new MessageInfo();
		m.setTitle(title);
		m.setContent("text of " + title);
		m.setMessageReceiveType(type);
		m.setMessageReceive(to);
		m.setAddPerson("admin");
		m.setAddTime(new Date(1700000000000L + minute * 60000L));
		assertEquals(1, messages.insert(m));
		return m;
	}

	/**
	 * Null arguments leave a field unset, so the object filters on just the fields given.
	 */
	private MessageReceiver receiver(Integer messageId, String agentCode, String userId, IsAndNotEnum read) {
		MessageReceiver r = new MessageReceiver();
		r.setMessageId(messageId);
		r.setAgentCode(agentCode);
		r.setUserId(userId);
		r.setReadStatus(read);
		return r;
	}

	private static PagePO page(int start, int size) {
		PagePO page = new PagePO();
		page.setStartRecord(start);
		page.setPageSize(size);
		return page;
	}

	@Test
	public void messagesKeepOneUnreadReceiverRow() {
		clean("message_info", "message_receiver");
		MessageInfo toAgent = send("fares", MessageReceiveTypeEnum.AGENT, "AG001", 0);
		MessageInfo toUser = send("order", MessageReceiveTypeEnum.USER, "U1", 1);

		// The receiver row for an AGENT message carries the agent code, no user id, and NOT as
		// read status.
		List<MessageReceiver> rows = receivers.selectByExample(receiver(toAgent.getId(), null, null, null), null);
		assertEquals(1, rows.size());
		assertEquals("AG001", rows.get(0).getAgentCode());
		assertNull(rows.get(0).getUserId());
		assertEquals(IsAndNotEnum.NOT, rows.get(0).getReadStatus());
		rows = receivers.selectByExample(receiver(toUser.getId(), null, null, null), null);
		assertEquals("U1", rows.get(0).getUserId());
		assertNull(rows.get(0).getAgentCode());
		// The read status is stored as the enum name NOT.
		assertEquals("NOT", jdbc.queryForObject("select read_status from message_receiver where user_id = 'U1'", String.class));

		// page(0, 1) returns fares, the first message inserted.
		assertEquals("fares", messages.selectByExample(null, page(0, 1)).get(0).getTitle());
		MessageInfo byType = new MessageInfo();
		byType.setMessageReceiveType(MessageReceiveTypeEnum.USER);
		assertEquals("U1", messages.selectByExample(byType, null).get(0).getMessageReceive());
		assertEquals(2, messages.countByExample(null));
		assertEquals(1, messages.countByExample(byType));

		// change carries only an id and a title, so the selective update leaves content and
		// receive type as they were.
		MessageInfo change = new MessageInfo();
		change.setId(toAgent.getId());
		change.setTitle("new fares");
		assertEquals(1, messages.updateByPrimaryKeySelective(change));
		MessageInfo read = messages.selectByPrimaryKey(toAgent.getId());
		assertEquals("new fares", read.getTitle());
		assertEquals("text of fares", read.getContent());
		assertEquals(MessageReceiveTypeEnum.AGENT, read.getMessageReceiveType());

		assertEquals(1, messages.deleteByPrimaryKey(toAgent.getId()));
		assertNull(messages.selectByPrimaryKey(toAgent.getId()));
		// Deleting the message also removed its receiver row, and only the user message's row
		// remains.
		assertEquals(0, receivers.countByExample(receiver(toAgent.getId(), null, null, null)));
		assertEquals(1, receivers.countByExample(null));
	}

	@Test
	public void receiversAndTheirNormalAndPopUpLists() {
		clean("message_info", "message_receiver");
		MessageInfo m1 = send("m1", MessageReceiveTypeEnum.USER, "U1", 0);
		MessageInfo m2 = send("m2", MessageReceiveTypeEnum.USER, "U1", 1);
		MessageInfo m3 = send("m3", MessageReceiveTypeEnum.AGENT, "AG001", 2);
		// An already-read receiver of m3 for user U1, so U1 now has three rows: m1, m2 and m3.
		MessageReceiver added = receiver(m3.getId(), null, "U1", IsAndNotEnum.IS);
		assertEquals(1, receivers.insert(added));
		assertTrue(added.getId() > 0);

		assertEquals(3, receivers.selectByExample(receiver(null, null, "U1", null), null).size());
		// Unread rows are m1 and m2 for U1 and m3 for AG001; the added row is read.
		assertEquals(3, receivers.countByExample(receiver(null, null, null, IsAndNotEnum.NOT)));
		assertEquals(m3.getId(), receivers.selectByPrimaryKey(added.getId()).getMessageId());

		MessageReceiver r1 = receivers.selectByExample(receiver(m1.getId(), null, null, null), null).get(0);
		r1.setReadStatus(IsAndNotEnum.IS);
		assertEquals(1, receivers.updateByPrimaryKeySelective(r1));
		assertEquals(IsAndNotEnum.IS, receivers.selectByPrimaryKey(r1.getId()).getReadStatus());

		MessageReceiver u1 = receiver(null, null, "U1", null);
		// U1's list comes newest first, m3, m2, m1: page(0, 2) takes m3 and m2 and page(2, 2)
		// takes m1.
		List<MessageInfo> normal = receivers.selectNormalByExample(u1, page(0, 2));
		assertEquals(2, normal.size());
		assertEquals("m3", normal.get(0).getTitle());
		assertEquals("m2", normal.get(1).getTitle());
		assertEquals("m1", receivers.selectNormalByExample(u1, page(2, 2)).get(0).getTitle());
		assertEquals(3, receivers.countNormalByExample(u1));
		// After m1 is marked read, m2 is the only unread row of U1.
		assertEquals(1, receivers.countNormalByExample(receiver(null, null, "U1", IsAndNotEnum.NOT)));

		// The pop-up list for U1 holds only m2, its one unread message, and for AG001 only m3.
		List<MessageInfo> pop = receivers.selectPopByExample(u1);
		assertEquals(1, pop.size());
		assertEquals(m2.getId(), pop.get(0).getId());
		pop = receivers.selectPopByExample(receiver(null, "AG001", null, null));
		assertEquals(1, pop.size());
		assertEquals("m3", pop.get(0).getTitle());
	}
}
