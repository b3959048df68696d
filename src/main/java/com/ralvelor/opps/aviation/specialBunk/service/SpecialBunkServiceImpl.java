/*
 * Serves special-bunk records through a MyBatis mapper and adds an airline company name to each
 * row of a list. selectByExample looks up, for every returned row, the companies whose code equals
 * the row's airline company id, and copies the first match's cname into that row. The other
 * methods delegate directly to the mapper.
 */
package com.ralvelor.opps.aviation.specialBunk.service;

import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.specialBunk.dao.SpecialBunkMapper;
import com.ralvelor.opps.aviation.specialBunk.domain.SpecialBunk;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("specialBunkService")
public class SpecialBunkServiceImpl {

	@Autowired
	SpecialBunkMapper specialBunkMapper;

	@Autowired
	AirlineCompanyServiceImpl airLineCompanyService;

	/**
	 * Costs one company query per returned row in addition to the list query. The company query
	 * passes a null page.
	 */
	public List<SpecialBunk> selectByExample(SpecialBunk example, PagePO page) {

		List<SpecialBunk> specialBunkList = specialBunkMapper.selectByExample(example, page);
		for (int i = 0; i < specialBunkList.size(); i++) {
			SpecialBunk specialBunk = specialBunkList.get(i);
			AirlineCompany airlineCompany = new AirlineCompany();
			airlineCompany.setAirlineCompanyCode(specialBunk.getAirlineCompanyId());
			List<AirlineCompany> airLineCompanyList = airLineCompanyService.selectByExample(airlineCompany, null);
			// Rows with a null or empty company result are left without a name. If several
			// companies match, only the first one's cname is used.
			if (airLineCompanyList != null && airLineCompanyList.size() != 0) {
				specialBunk.setAirlineCompanyName(airLineCompanyList.get(0).getCname());
			}
		}
		return specialBunkList;
	}

	public int countByExample(SpecialBunk example) {
		return specialBunkMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return specialBunkMapper.deleteByPrimaryKey(id);
	}

	/**
	 * The int key is autoboxed to Integer for the mapper call, so a null key cannot reach it from
	 * here.
	 */
	public SpecialBunk selectByPrimaryKey(int specialBunkCode) {
		return specialBunkMapper.selectByPrimaryKey(specialBunkCode);
	}

	public int updateByPrimaryKeySelective(SpecialBunk specialBunk) {
		return specialBunkMapper.updateByPrimaryKeySelective(specialBunk);
	}

	public int insert(SpecialBunk specialBunk) {
		return specialBunkMapper.insert(specialBunk);
	}

}
