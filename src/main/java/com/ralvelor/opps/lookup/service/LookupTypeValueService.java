/*
 * Reads and writes lookup type/value rows through the lookup mapper, and draws the airline list
 * from the airline company mapper. saveLookupTypeValues upserts a batch: each value is checked by
 * id and then updated or inserted. The three code-based getters each build a probe entity from the
 * type and code before querying.
 */
package com.ralvelor.opps.lookup.service;

import com.ralvelor.opps.aviation.airlineCompany.dao.AirlineCompanyMapper;
import com.ralvelor.opps.lookup.dao.LookupTypeValueMapper;
import com.ralvelor.opps.lookup.domain.LookupTypeValue;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LookupTypeValueService {
	@Autowired
	private LookupTypeValueMapper lookupTypeValueMapper;

    @Autowired
	private AirlineCompanyMapper airlineCompanyMapper;

	/**
	 * For each value, the batch lookupType overwrites the value's own type and spaceConvertNull is
	 * applied before the write. It then costs two queries: an existence check and an update or
	 * insert. An empty list writes nothing.
	 */
	public void saveLookupTypeValues(List<LookupTypeValue> values,String lookupType){

		for(int i=0;i<values.size();i++){
			LookupTypeValue lookupTypeValue=values.get(i);
			int id=lookupTypeValue.getId();
			lookupTypeValue.setLookupType(lookupType);
			lookupTypeValue.spaceConvertNull();
			// A row found by id is updated, otherwise inserted. A new value therefore needs an id
			// that matches no stored row.
			if(isExists(id)){			
				lookupTypeValueMapper.updateLookupTypeValue(lookupTypeValue);
			}else{
				lookupTypeValueMapper.insertLookupTypeValue(lookupTypeValue);
			}
		}

	}

	public List<LookupTypeValue> getLookupTypeValueByType(String lookupType){
		return lookupTypeValueMapper.getLookupTypeValueByType(lookupType);
	}

	/**
	 * Passes null as the airline filter to the airline company mapper.
	 */
	public List<LookupTypeValue> getAirlineComany() {
	    return airlineCompanyMapper.selectLookupCodeByAirline(null);
    }

	public List<LookupTypeValue> getAirport(String value) {

		return lookupTypeValueMapper.selectLookupCodeByAirport(value);
	}


	public String getValueByLookupCode(String lookupType,String lookupCode){
		LookupTypeValue lookupTypeValue=new LookupTypeValue();
		lookupTypeValue.setLookupType(lookupType);
		lookupTypeValue.setLookupCode(lookupCode);
		return lookupTypeValueMapper.getValueByLookupCode(lookupTypeValue);
	}

	public String getMeaningByLookupCode(String lookupType,String lookupCode){
		LookupTypeValue lookupTypeValue=new LookupTypeValue();
		lookupTypeValue.setLookupType(lookupType);
		lookupTypeValue.setLookupCode(lookupCode);
		return lookupTypeValueMapper.getMeaningByLookupCode(lookupTypeValue);
	}

	public String getMaxValueByLookupCode(String lookupType,String lookupCode){
		LookupTypeValue lookupTypeValue=new LookupTypeValue();
		lookupTypeValue.setLookupType(lookupType);
		lookupTypeValue.setLookupCode(lookupCode);
		return lookupTypeValueMapper.getMaxValueByLookupCode(lookupTypeValue);
	}

    /**
     * Returns "" rather than null when no row matches the code.
     */
    public String getAirportMeaning(String code) {

		String val = "";
		LookupTypeValue lookupTypeValue = lookupTypeValueMapper.selectAirportMeaning(code);
		if (lookupTypeValue != null)
			val = lookupTypeValue.getMeaning();
		return val;

    }

	/**
	 * Existence is tested by loading the full row by id and checking it for null.
	 */
	private boolean isExists(int id){
		boolean val=false;
		LookupTypeValue value=lookupTypeValueMapper.getLookupTypeValueById(id);
		if(value!=null){
			val= true;
		}
		return val;
	}
}
