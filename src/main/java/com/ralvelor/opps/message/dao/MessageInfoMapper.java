/*
 * MyBatis mapper for the message_info table. Delete and primary-key select are inline SQL, and the
 * rest are bound by method id.
 */
package com.ralvelor.opps.message.dao;

import com.ralvelor.opps.message.domain.MessageInfo;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface MessageInfoMapper {

	int countByExample(MessageInfo messageInfo);

	@Delete(" delete from message_info where ID = #{id}")
	int deleteByPrimaryKey(Integer id);

	int insert(MessageInfo messageInfo);

	/**
	 * The example is bound as "e" and the page as "record", so the statement must use those names
	 * and not "page".
	 */
	List<MessageInfo> selectByExample(@Param("e") MessageInfo example, @Param("record") PagePO page);

	@Select(" select * from message_info where ID = #{id}")
	MessageInfo selectByPrimaryKey(Integer messageInfoCode);

	int updateByPrimaryKeySelective(MessageInfo messageInfo);

}
