/*
 * Serves flight delay records as a Spring bean and forwards calls to FlightDelaysMapper. For paged
 * selection only, it also fills in start and end airport names from AirportServiceImpl. Other
 * methods return mapper results unchanged, so records from selectByPrimaryKey carry no looked-up
 * names.
 */
package com.ralvelor.opps.other.service;

import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.aviation.airport.service.AirportServiceImpl;
import com.ralvelor.opps.other.dao.FlightDelaysMapper;
import com.ralvelor.opps.other.domain.FlightDelays;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("flightDelaysService")
public class FlightDelaysServiceImpl {

	@Autowired
	FlightDelaysMapper flightDelaysMapper;
	
	@Autowired
	AirportServiceImpl airportService;

	public List<FlightDelays> selectByExample(FlightDelays example, PagePO page) {
		List<FlightDelays> flightDelaysList = flightDelaysMapper.selectByExample(example, page);
		
		// Each row costs two airport lookups after the one paged query, so a page of 10 rows makes
		// 20 calls to airportService.
		for(int i=0;i<flightDelaysList.size();i++) {
			FlightDelays flightDelays=flightDelaysList.get(i);
			Airport startAirport = airportService.selectByPrimaryKey(flightDelays.getStartAirportId());
			// When no airport matches, the name field is left as the mapper returned it rather
			// than cleared.
			if(startAirport!=null) {
				flightDelays.setStartAirportName(startAirport.getCname());
			}
			
			Airport endAirport = airportService.selectByPrimaryKey(flightDelays.getEndAirportId());
			if(endAirport!=null) {
				flightDelays.setEndAirportName(endAirport.getCname());
			}
		}
		
		return flightDelaysList;
	}

	public int countByExample(FlightDelays example) {
		return flightDelaysMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return flightDelaysMapper.deleteByPrimaryKey(id);
	}

	/**
	 * The int key is boxed for the mapper, so a null Integer argument fails while unboxing.
	 */
	public FlightDelays selectByPrimaryKey(int flightDelaysCode) {
		return flightDelaysMapper.selectByPrimaryKey(flightDelaysCode);
	}

	public int updateByPrimaryKeySelective(FlightDelays flightDelays) {
		return flightDelaysMapper.updateByPrimaryKeySelective(flightDelays);
	}

	public int insert(FlightDelays flightDelays) {
		return flightDelaysMapper.insert(flightDelays);
	}

}
