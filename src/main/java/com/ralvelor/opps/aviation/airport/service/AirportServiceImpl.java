/*
 * Spring service registered as airportService, delegating to AirportMapper. Before every insert or
 * update it derives the full pinyin and the first-letter pinyin from the Chinese name, so those
 * stored fields follow cname. AirlineBunkServiceImpl uses selectByExample here to resolve airport
 * names from codes.
 */
package com.ralvelor.opps.aviation.airport.service;

import com.ralvelor.opps.aviation.airport.dao.AirportMapper;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.PinyingUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("airportService")
public class AirportServiceImpl{
    @Autowired
    AirportMapper airportMapper;

    
    public List<Airport> selectByExample(Airport example, PagePO page) {
        return airportMapper.selectByExample(example, page);
    }

    public int countByExample(Airport example) {
        return airportMapper.countByExample(example);
    }


    public int deleteByPrimaryKey(Integer id) {
        return airportMapper.deleteByPrimaryKey(id);
    }

 
    public Airport selectByPrimaryKey(String code) {
        return airportMapper.selectByPrimaryKey(code);
    }

  
    /**
     * Both pinyin fields are overwritten from cname before the update. Any pinyin a caller set on
     * the object is replaced.
     */
    public int updateByPrimaryKeySelective(Airport airport) {
    	airport.setPinyin(PinyingUtil.hanziToPinyin(airport.getCname()));
    	airport.setFirstPinyin(PinyingUtil.stringArrayToString(PinyingUtil.getHeadByString(airport.getCname())));
        return airportMapper.updateByPrimaryKeySelective(airport);
    }


    /**
     * Uses the same derivation as the update, so inserted and updated rows get pinyin fields built
     * the same way.
     */
    public int insert(Airport airport) {
    	airport.setPinyin(PinyingUtil.hanziToPinyin(airport.getCname()));
    	airport.setFirstPinyin(PinyingUtil.stringArrayToString(PinyingUtil.getHeadByString(airport.getCname())));
        return airportMapper.insert(airport);
    }

}
