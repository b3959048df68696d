package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.outinterface.dao.InterfaceParameterMapper;
import com.ralvelor.opps.outinterface.domain.InterfaceParameter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外部接口参数：同名参数按来源各存一个值。
 */
@Service
public class InterfaceParameterService {

	@Autowired
	private InterfaceParameterMapper interfaceParameterMapper;

	/**
	 * Null when the source has no parameter of that name.
	 */
	public String getInterfaceParameter(String parameterName, String source) {
		return interfaceParameterMapper.selectValue(parameterName, source);
	}

	/**
	 * Updates the value stored for the name and source, or inserts it when there is none.
	 */
	public void save(InterfaceParameter parameter) {
		if (interfaceParameterMapper.updateValue(parameter) == 0) {
			interfaceParameterMapper.insert(parameter);
		}
	}
}
