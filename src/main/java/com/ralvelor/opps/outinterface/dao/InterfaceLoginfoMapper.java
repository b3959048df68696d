/*
 * Declares one insert for InterfaceLoginfo records, returning an int.
 */
package com.ralvelor.opps.outinterface.dao;

import com.ralvelor.opps.outinterface.domain.InterfaceLoginfo;

public interface InterfaceLoginfoMapper {

	int insert(InterfaceLoginfo loginfo);
}
