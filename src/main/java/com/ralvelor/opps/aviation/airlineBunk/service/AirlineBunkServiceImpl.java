/*
 * Spring service for airline bunk records. Most methods pass straight through to
 * AirlineBunkMapper. selectByExample also fills display names on each returned row by looking up
 * codes through the airport and airline company services. selectByAirline builds a query example
 * from carrier, route and seat values and returns one match. The class keeps no state other than
 * its three injected collaborators.
 */
package com.ralvelor.opps.aviation.airlineBunk.service;

import com.ralvelor.opps.aviation.airlineBunk.dao.AirlineBunkMapper;
import com.ralvelor.opps.aviation.airlineBunk.domain.AirlineBunk;
import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("airlineBunkService")
public class AirlineBunkServiceImpl{
   
	@Autowired
	AirlineBunkMapper airlineBunkMapper;
	
	@Autowired
	AirportServiceImpl airportService;
	
	@Autowired
	AirlineCompanyServiceImpl airLineCompanyService;
    
	
    /**
     * For each row this runs three extra lookups: start airport by code, arrival airport by code,
     * and airline company by code. A page of 20 rows therefore triggers 60 further queries. A name
     * stays unset when its lookup returns nothing. The single Airport example is reused for every
     * lookup. Each use sets its code just before querying, so no earlier code carries over.
     */
    public List<AirlineBunk> selectByExample(AirlineBunk example, PagePO page) {
        List<AirlineBunk>airlineBunkList = airlineBunkMapper.selectByExample(example, page);
        Airport airPort = new Airport();
        for (int i=0; i<airlineBunkList.size(); i++) {
        	AirlineBunk airBunk = airlineBunkList.get(i);
        	airPort.setCode(airBunk.getStartAirportId());
        	List<Airport> airPortList = airportService.selectByExample(airPort, null);
        	// A null or empty result is tolerated. When several airports share a code, the first
        	// row returned is used.
        	if (airPortList!=null && airPortList.size()!=0) {
        		 airBunk.setStartAirportName(airPortList.get(0).getCname());
			}     	
        	airPort.setCode(airBunk.getArriveAirportId());
        	airPortList = airportService.selectByExample(airPort, null);
        	if (airPortList!=null && airPortList.size()!=0) {
        		 airBunk.setArriveAirportName(airPortList.get(0).getCname());
			} 
        	AirlineCompany airLineCompany = new AirlineCompany();
        	airLineCompany.setAirlineCompanyCode(airBunk.getAirlineCompanyId());
        	List<AirlineCompany> airLineCompanyList = airLineCompanyService.selectByExample(airLineCompany, null);
        	if (airLineCompanyList!=null && airLineCompanyList.size()!=0) {
        		 airBunk.setAirlineCompanyName(airLineCompanyList.get(0).getCname());
			} 
		}
        return airlineBunkList;
    }
    

    public int countByExample(AirlineBunk example) {
        return airlineBunkMapper.countByExample(example);
    }


    public int deleteByPrimaryKey(Integer id) {
        return airlineBunkMapper.deleteByPrimaryKey(id);
    }


    public AirlineBunk selectByPrimaryKey(Integer id) {
        return airlineBunkMapper.selectByPrimaryKey(id);
    }


    public int updateByPrimaryKeySelective(AirlineBunk airlineBunk) {
        return airlineBunkMapper.updateByPrimaryKeySelective(airlineBunk);
    }


    public int insert(AirlineBunk airlineBunk) {
     return airlineBunkMapper.insert(airlineBunk);
    }

    /**
     * The origin and destination go into the airport id fields, the airline into the company id
     * and the seat into the bunk field. A null page is passed. The result is null when nothing
     * matches and the first row when several match. Unlike selectByExample, this method does not
     * fill the name fields.
     */
    public AirlineBunk selectByAirline(String airline,String org, String dst, String seat) {    	
    	AirlineBunk bunk = new AirlineBunk();
    	bunk.setStartAirportId(org);
    	bunk.setArriveAirportId(dst);
    	bunk.setAirlineCompanyId(airline);
    	bunk.setBunk(seat);
    	
    	List<AirlineBunk> list = airlineBunkMapper.selectByExample(bunk,null);
    	
    	if(list.size()>0)
    		return list.get(0);
    	else
    		return null;
    }
}
