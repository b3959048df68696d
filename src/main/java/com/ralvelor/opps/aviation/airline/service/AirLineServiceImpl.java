/*
 * Spring service over AirLineMapper that mostly passes calls through. Its paged query also fills
 * in each airline's start and end airport names through AirportServiceImpl.
 */
package com.ralvelor.opps.aviation.airline.service;

import com.ralvelor.opps.aviation.airline.dao.AirLineMapper;
import com.ralvelor.opps.aviation.airline.domain.AirLine;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("airLineService")
public class AirLineServiceImpl {
	@Autowired
	AirLineMapper airLineMapper;
	@Autowired
	AirportServiceImpl airportService;
	
    
    public int countByExample(AirLine record){
    	return airLineMapper.countByExample(record);
    };
	
	
    public int deleteByPrimaryKey(Integer id){
    	return airLineMapper.deleteByPrimaryKey(id);
    }

    public int insert(AirLine record){
    	return airLineMapper.insert(record);
    }

    /**
     * For each airline, looks up the start and end airport codes, so N airlines cost 2N airport
     * queries. For example, 10 rows run 20 lookups.
     */
    public List<AirLine> selectByExample(@Param("example")AirLine example,@Param("page")PagePO page){
    	List<AirLine> airLineList = airLineMapper.selectByExample(example, page);
    	// One Airport example is reused: only its code is set, and each lookup overwrites it. The
    	// lookup passes a null page.
    	Airport airPort = new Airport();
    	for(int i=0;i<airLineList.size();i++){
    		AirLine airLine = airLineList.get(i);
    		airPort.setCode(airLine.getStartAirportId());
    		List<Airport> airPortList = airportService.selectByExample(airPort, null);
    		if(airPortList!=null && airPortList.size()!=0){
    			// Takes the Chinese name (Cname) of the first match. When no airport matches, the
    			// name stays unset.
    			airLine.setStartAirportName(airPortList.get(0).getCname());
    		}
    		airPort.setCode(airLine.getEndAirportId());
    		airPortList = airportService.selectByExample(airPort, null);
    		if(airPortList!=null && airPortList.size()!=0){
    			airLine.setEndAirportName(airPortList.get(0).getCname());
    		}
    	}
    	return airLineList;
    };

    
    public int updateByPrimaryKeySelective(AirLine record){
    	return airLineMapper.updateByPrimaryKeySelective(record);
    };
    
    public List<AirLine> selectAirLine(String org,String dst){
    	return airLineMapper.selectAirLine(org, dst);
    }
}
