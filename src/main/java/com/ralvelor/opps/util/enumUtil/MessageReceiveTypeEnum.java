/*
 * Tells whether a message goes to an agent or to a user.
 */
package com.ralvelor.opps.util.enumUtil;

/**
 * 消息接收者类型：代理商或用户
 */
public enum MessageReceiveTypeEnum {
	AGENT, USER
}
