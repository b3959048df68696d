/*
 * Spring service registered as airlineCompanyService. Every method hands its arguments unchanged
 * to AirlineCompanyMapper and returns the mapper's result, with no added logic.
 * AirlineBunkServiceImpl uses selectByExample on this service to turn airline company codes into
 * names.
 */
package com.ralvelor.opps.aviation.airlineCompany.service;

import com.ralvelor.opps.aviation.airlineCompany.dao.AirlineCompanyMapper;
import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.lookup.domain.LookupTypeValue;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("airlineCompanyService")
public class AirlineCompanyServiceImpl{
    @Autowired
    AirlineCompanyMapper airlineCompanyMapper;

    
    /**
     * AirlineBunkServiceImpl calls this with a null page. How a null page is treated is decided by
     * the mapped SQL bound to the page parameter.
     */
    public List<AirlineCompany> selectByExample(AirlineCompany example, PagePO page) {
        return airlineCompanyMapper.selectByExample(example, page);
    }

    public int countByExample(AirlineCompany example) {
        return airlineCompanyMapper.countByExample(example);
    }


    public int deleteByPrimaryKey(Integer id) {
        return airlineCompanyMapper.deleteByPrimaryKey(id);
    }

 
    public AirlineCompany selectByPrimaryKey(Integer id) {
        return airlineCompanyMapper.selectByPrimaryKey(id);
    }

  
    public int updateByPrimaryKeySelective(AirlineCompany airlineCompany) {
        return airlineCompanyMapper.updateByPrimaryKeySelective(airlineCompany);
    }


    public int insert(AirlineCompany airlineCompany) {       
        return airlineCompanyMapper.insert(airlineCompany);
    }
    
    /**
     * Returns whatever lookup values the mapper's selectLookupCodeByAirline statement links to the
     * given company.
     */
    public List<LookupTypeValue>selectLookupCodeByAirline(AirlineCompany airlineCompany){
    	return airlineCompanyMapper.selectLookupCodeByAirline(airlineCompany);
    }

}
