/*
 * Wraps the log mapper as a Spring service and passes each insert straight through, returning the
 * mapper's int result.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.outinterface.dao.InterfaceLoginfoMapper;
import com.ralvelor.opps.outinterface.domain.InterfaceLoginfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部接口日志
 */
@Service
public class InterfaceLoginfoService {

	/**
	 * Injected by Spring by type.
	 */
	@Autowired
	private InterfaceLoginfoMapper interfaceLoginfoMapper;

	public int insert(InterfaceLoginfo loginfo) {
		return interfaceLoginfoMapper.insert(loginfo);
	}
}
