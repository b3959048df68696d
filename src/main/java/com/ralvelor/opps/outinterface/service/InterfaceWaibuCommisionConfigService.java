/*
 * Exposes the commission config query as a Spring bean named interfaceWaibuCommisionConfigService,
 * forwarding the example object unchanged to the mapper and returning its list.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.outinterface.dao.InterfaceWaibuCommisionConfigMapper;
import com.ralvelor.opps.outinterface.domain.InterfaceWaibuCommisionConfig;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部佣金配置
 */
@Service("interfaceWaibuCommisionConfigService")
public class InterfaceWaibuCommisionConfigService {

	/**
	 * Set by Spring field injection; an instance built directly with new leaves it null.
	 */
	@Autowired
	private InterfaceWaibuCommisionConfigMapper interfaceWaibuCommisionConfigMapper;

	public List<InterfaceWaibuCommisionConfig> select(InterfaceWaibuCommisionConfig example) {
		return interfaceWaibuCommisionConfigMapper.select(example);
	}
}
