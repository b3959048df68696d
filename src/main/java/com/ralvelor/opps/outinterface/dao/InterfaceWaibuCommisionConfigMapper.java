/*
 * Declares a single query that takes a config object as an example and returns the matching
 * configs as a list.
 */
package com.ralvelor.opps.outinterface.dao;

import com.ralvelor.opps.outinterface.domain.InterfaceWaibuCommisionConfig;

import java.util.List;

public interface InterfaceWaibuCommisionConfigMapper {

	/**
	 * Configs matching the example's non-null fields.
	 */
	List<InterfaceWaibuCommisionConfig> select(InterfaceWaibuCommisionConfig example);
}
