/*
 * Keeps a message and its receiver rows in step. insert writes the message and then one unread
 * receiver row addressed from the message. deleteByPrimaryKey removes the receiver rows of that
 * message before removing the message itself. The other methods pass through to the message
 * mapper.
 */
package com.ralvelor.opps.message.service;

import com.ralvelor.opps.message.dao.MessageInfoMapper;
import com.ralvelor.opps.message.dao.MessageReceiverMapper;
import com.ralvelor.opps.message.domain.MessageInfo;
import com.ralvelor.opps.message.domain.MessageReceiver;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.enumUtil.IsAndNotEnum;
import com.ralvelor.opps.util.enumUtil.MessageReceiveTypeEnum;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageInfoService")
public class MessageInfoServiceImpl {

	@Autowired
	MessageInfoMapper messageInfoMapper;
	
	@Autowired
	MessageReceiverMapper messageReceiverMapper;

	public List<MessageInfo> selectByExample(MessageInfo example, PagePO page) {

		return messageInfoMapper.selectByExample(example, page);
	}

	public int countByExample(MessageInfo example) {
		return messageInfoMapper.countByExample(example);
	}

	/**
	 * The id is used both as the receivers' message_id and as the message ID, and receivers are
	 * removed first. The returned count covers only the message rows.
	 */
	public int deleteByPrimaryKey(Integer id) {
		messageReceiverMapper.deleteByPrimaryKey(id);
		return messageInfoMapper.deleteByPrimaryKey(id);
	}

	public MessageInfo selectByPrimaryKey(int messageInfoCode) {
		return messageInfoMapper.selectByPrimaryKey(messageInfoCode);
	}

	public int updateByPrimaryKeySelective(MessageInfo messageInfo) {
		return messageInfoMapper.updateByPrimaryKeySelective(messageInfo);
	}

	/**
	 * The message id is read after the message insert, so the receiver gets whatever id the entity
	 * holds at that point.
	 */
	public int insert(MessageInfo messageInfo) {
		int result = messageInfoMapper.insert(messageInfo);
		MessageReceiver messageReceiver = new MessageReceiver();
		messageReceiver.setAddPersion(messageInfo.getAddPerson());
		messageReceiver.setAddTime(messageInfo.getAddTime());
		messageReceiver.setMessageId(messageInfo.getId());
		// The receive target goes to agentCode for AGENT and to userId for USER. Any other type,
		// or a null one, leaves both unset.
		if (messageInfo.getMessageReceiveType() == MessageReceiveTypeEnum.AGENT) {
			messageReceiver.setAgentCode(messageInfo.getMessageReceive());
		} else if (messageInfo.getMessageReceiveType() == MessageReceiveTypeEnum.USER) {
			messageReceiver.setUserId((messageInfo.getMessageReceive()));
		}

		messageReceiver.setReadStatus(IsAndNotEnum.NOT);
		messageReceiverMapper.insert(messageReceiver);
		// The receiver insert's count is discarded.
		return result;
	}

}
