/*
 * Spring service over the order audit conditions mapper; most methods pass straight through to it.
 * selectByExample enriches each returned row with display names, looked up through the airport and
 * airline company services. isNeedAudit reduces the mapper's matching-condition count to a yes or
 * no answer.
 */
package com.ralvelor.opps.rule.service;

import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.rule.dao.OrderAuditConditionsMapper;
import com.ralvelor.opps.rule.domain.OrderAuditConditions;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderAuditConditionsService")
public class OrderAuditConditionsServiceImpl {
	
    @Autowired
	OrderAuditConditionsMapper orderAuditConditionsMapper;
    @Autowired
    AirportServiceImpl airportService;
    @Autowired
    AirlineCompanyServiceImpl airLineCompanyService;
    
    public int countByExample(OrderAuditConditions example){
    	return orderAuditConditionsMapper.countByExample(example);
    }

    public int deleteByPrimaryKey(Integer id){
    	return orderAuditConditionsMapper.deleteByPrimaryKey(id);
    }

    public int insert(OrderAuditConditions record){
    	return orderAuditConditionsMapper.insert(record);
    }

    /**
     * Runs three lookups per returned row, two by airport code and one by airline company code, so
     * a page of 20 conditions costs 60 extra queries; the page argument limits only the condition
     * query, and the lookups pass null.
     */
    public List<OrderAuditConditions> selectByExample(@Param("example")OrderAuditConditions example, @Param("page") PagePO page){
    	List<OrderAuditConditions> orderAuditConditionsList = orderAuditConditionsMapper.selectByExample(example, page);
    	// One Airport probe serves every lookup; each setCode overwrites the previous code, and no
    	// other field is set on it, so nothing carries over between rows or between the start and
    	// end airport.
    	Airport airPort = new Airport();
    	// fill in airport and airline names from their codes
    	for(int i=0;i<orderAuditConditionsList.size();i++){
    		OrderAuditConditions orderAuditConditions = orderAuditConditionsList.get(i);
    		airPort.setCode(orderAuditConditions.getStartAirportId());
    		List<Airport> airPortList = airportService.selectByExample(airPort, null);
    		// When no airport matches, the name is left as the mapper returned it; with several
    		// matches only the first one's Cname is used.
    		if(airPortList!=null&&airPortList.size()!=0){
    			orderAuditConditions.setStartAirportName(airPortList.get(0).getCname());
    		}
    		airPort.setCode(orderAuditConditions.getEndAirportId());
    		airPortList = airportService.selectByExample(airPort, null);
    		if(airPortList!=null&&airPortList.size()!=0){
    			orderAuditConditions.setEndAirportName(airPortList.get(0).getCname());
    		}
    		// A fresh AirlineCompany probe is built for each row, unlike the shared airport probe.
    		AirlineCompany airlineCompany = new AirlineCompany();
    		airlineCompany.setAirlineCompanyCode(orderAuditConditions.getAirlineCompanyId());
    		List<AirlineCompany> airLineCompanyList = airLineCompanyService.selectByExample(airlineCompany, null);
    		if(airLineCompanyList!=null&&airLineCompanyList.size()!=0){
    			orderAuditConditions.setAirlineCompanyName(airLineCompanyList.get(0).getCname());
    		}
    	}
    	return orderAuditConditionsList;
    }


    public int updateByPrimaryKeySelective(OrderAuditConditions record){
    	return orderAuditConditionsMapper.updateByPrimaryKeySelective(record);
    }

    /**
     * True when a stored condition matches the segment's airline, route, class and flight date.
     */
    public boolean isNeedAudit(String airline, String org, String dst, String seatClass, String flightDate){
    	// Any count above zero means audit, so two overlapping conditions give the same answer as
    	// one.
    	return orderAuditConditionsMapper.countMatchingConditions(airline, org, dst, seatClass, flightDate) > 0;
    }
    
}
