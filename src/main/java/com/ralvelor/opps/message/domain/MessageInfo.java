/*
 * Describes one message: title, body, who should receive it, and who added it and when. The
 * receiver is split into an enum kind and a free string, and nothing here checks that the string
 * fits the kind.
 */
package com.ralvelor.opps.message.domain;

import com.ralvelor.opps.util.enumUtil.MessageReceiveTypeEnum;

import java.util.Date;

/**
 * 消息
 */
public class MessageInfo {
	private Integer id;
	private String title; //标题
	private String content; //内容
	private MessageReceiveTypeEnum messageReceiveType; //接收者类型
	private String messageReceive; //接收者：代理商代码或用户ID
	private String addPerson;
	/**
	 * java.util.Date is mutable and the getter and setter pass the same object, so changing a
	 * returned Date also changes this message's time.
	 */
	private Date addTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public MessageReceiveTypeEnum getMessageReceiveType() {
		return messageReceiveType;
	}

	public void setMessageReceiveType(MessageReceiveTypeEnum messageReceiveType) {
		this.messageReceiveType = messageReceiveType;
	}

	public String getMessageReceive() {
		return messageReceive;
	}

	public void setMessageReceive(String messageReceive) {
		this.messageReceive = messageReceive;
	}

	public String getAddPerson() {
		return addPerson;
	}

	public void setAddPerson(String addPerson) {
		this.addPerson = addPerson;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

}
