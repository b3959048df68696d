package com.ralvelor.opps.outinterface.dao;

import com.ralvelor.opps.outinterface.domain.InterfaceParameter;

import org.apache.ibatis.annotations.Param;

public interface InterfaceParameterMapper {

	String selectValue(@Param("parameterName") String parameterName, @Param("source") String source);

	/**
	 * Updates the value of the parameter with the same name and source; returns the rows changed.
	 */
	int updateValue(InterfaceParameter parameter);

	int insert(InterfaceParameter parameter);
}
