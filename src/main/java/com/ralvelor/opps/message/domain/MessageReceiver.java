/*
 * Records one delivery of a message to an agent code and user id, with a read flag typed by
 * IsAndNotEnum and who added it and when.
 */
package com.ralvelor.opps.message.domain;

import com.ralvelor.opps.util.enumUtil.IsAndNotEnum;

import java.util.Date;

/**
 * 消息接收记录
 */
public class MessageReceiver {
	private Integer id;
	/**
	 * Holds a message id as an Integer, the same type as the id in MessageInfo.
	 */
	private Integer messageId; //消息ID
	private String agentCode; //代理商代码
	private String userId; //用户ID
	private IsAndNotEnum readStatus; //是否已读
	private String addPersion;
	/**
	 * The same Date object is stored and returned, so edits to it through either side affect this
	 * record.
	 */
	private Date addTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getMessageId() {
		return messageId;
	}

	public void setMessageId(Integer messageId) {
		this.messageId = messageId;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public IsAndNotEnum getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(IsAndNotEnum readStatus) {
		this.readStatus = readStatus;
	}

	public String getAddPersion() {
		return addPersion;
	}

	public void setAddPersion(String addPersion) {
		this.addPersion = addPersion;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

}
