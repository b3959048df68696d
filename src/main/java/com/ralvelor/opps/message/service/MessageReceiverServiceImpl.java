/*
 * Thin service over the receiver mapper that passes each call straight through. It adds the
 * "normal" paged message list with its count, and the unpaged "pop" message list.
 */
package com.ralvelor.opps.message.service;

import com.ralvelor.opps.message.dao.MessageReceiverMapper;
import com.ralvelor.opps.message.domain.MessageInfo;
import com.ralvelor.opps.message.domain.MessageReceiver;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageReceiverService")
public class MessageReceiverServiceImpl {

	@Autowired
	MessageReceiverMapper messageReceiverMapper;

	public List<MessageReceiver> selectByExample(MessageReceiver example, PagePO page) {

		return messageReceiverMapper.selectByExample(example, page);
	}

	public int countByExample(MessageReceiver example) {
		return messageReceiverMapper.countByExample(example);
	}

	/**
	 * The mapper deletes by message_id, so this id is a message id and removes all receivers of
	 * that message.
	 */
	public int deleteByPrimaryKey(Integer id) {
		return messageReceiverMapper.deleteByPrimaryKey(id);
	}

	public MessageReceiver selectByPrimaryKey(int messageReceiverCode) {
		return messageReceiverMapper.selectByPrimaryKey(messageReceiverCode);
	}

	public int updateByPrimaryKeySelective(MessageReceiver messageReceiver) {
		return messageReceiverMapper.updateByPrimaryKeySelective(messageReceiver);
	}

	public int insert(MessageReceiver messageReceiver) {
		return messageReceiverMapper.insert(messageReceiver);
	}

	/**
	 * Pair with countNormalByExample, using the same probe, to get a page together with its total.
	 */
	public List<MessageInfo> selectNormalByExample(MessageReceiver example, PagePO page) {

		return messageReceiverMapper.selectNormalByExample(example, page);
	}

	public int countNormalByExample(MessageReceiver example) {
		return messageReceiverMapper.countNormalByExample(example);
	}

	/**
	 * Unlike the normal list, this passes no page.
	 */
	public List<MessageInfo> selectPopByExample(MessageReceiver example) {

		return messageReceiverMapper.selectPopByExample(example);
	}

}
