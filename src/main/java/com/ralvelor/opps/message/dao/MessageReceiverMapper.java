/*
 * MyBatis mapper for message_receiver rows. Its list queries take a receiver probe, and some of
 * them return MessageInfo rows rather than receivers.
 */
package com.ralvelor.opps.message.dao;

import com.ralvelor.opps.message.domain.MessageInfo;
import com.ralvelor.opps.message.domain.MessageReceiver;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface MessageReceiverMapper {

	int countByExample(MessageReceiver messageReceiver);

	/**
	 * Despite its name, this deletes every receiver row whose message_id matches, not the row with
	 * that ID.
	 */
	@Delete(" delete from message_receiver where message_id = #{id}")
	int deleteByPrimaryKey(Integer id);

	int insert(MessageReceiver messageReceiver);

	List<MessageReceiver> selectByExample(@Param("e") MessageReceiver example, @Param("page") PagePO page);

	@Select(" select * from message_receiver where ID = #{id}")
	MessageReceiver selectByPrimaryKey(Integer messageReceiverCode);

	int updateByPrimaryKeySelective(MessageReceiver messageReceiver);

	/**
	 * Returns messages found through a receiver probe, with paging. countNormalByExample is the
	 * matching total.
	 */
	List<MessageInfo> selectNormalByExample(@Param("e") MessageReceiver example, @Param("page") PagePO page);

	int countNormalByExample(MessageReceiver example);

	List<MessageInfo> selectPopByExample(MessageReceiver example);

}
