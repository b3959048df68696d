/*
 * MyBatis mapper for lookup type/value rows. None of its methods carry annotations, so each is
 * bound to its statement by method id.
 */
package com.ralvelor.opps.lookup.dao;

import com.ralvelor.opps.lookup.domain.LookupTypeValue;

import java.util.List;

public interface LookupTypeValueMapper {
	int insertLookupTypeValue(LookupTypeValue entity);
	void updateLookupTypeValue(LookupTypeValue entity);
	List<LookupTypeValue> getLookupTypeValueByType(String lookupType);
	LookupTypeValue getLookupTypeValueById(int id);
	/**
	 * These three take a probe entity carrying a lookup type and code, and return one string
	 * column.
	 */
	String getValueByLookupCode(LookupTypeValue entity);
	String getMaxValueByLookupCode(LookupTypeValue entity);
	List<LookupTypeValue> selectLookupCodeByAirport(String airport);
	String getMeaningByLookupCode(LookupTypeValue entity);
	LookupTypeValue selectAirportMeaning(String code);
}
