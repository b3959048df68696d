/*
 * Serves change-rule records through a MyBatis mapper and adds an airline company name to each row
 * of a list. selectByExample fetches the matching rules and then, one row at a time, asks the
 * airline company service for companies whose code equals the rule's airline company id. It copies
 * the first match's cname into the row. All other methods pass straight through to the mapper.
 */
package com.ralvelor.opps.aviation.changeRules.service;

import com.ralvelor.opps.aviation.airlineCompany.domain.AirlineCompany;
import com.ralvelor.opps.aviation.airlineCompany.service.AirlineCompanyServiceImpl;
import com.ralvelor.opps.aviation.changeRules.dao.ChangeRulesMapper;
import com.ralvelor.opps.aviation.changeRules.domain.ChangeRules;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeRulesService")
public class ChangeRulesServiceImpl {

	@Autowired
	ChangeRulesMapper changeRulesMapper;

	@Autowired
	AirlineCompanyServiceImpl airLineCompanyService;

	/**
	 * Makes one extra company query per returned rule, so a page of 10 rules costs 11 queries. The
	 * company query is given a null page.
	 */
	public List<ChangeRules> selectByExample(ChangeRules example, PagePO page) {

		List<ChangeRules> changeRulesList = changeRulesMapper.selectByExample(example, page);
		for (int i = 0; i < changeRulesList.size(); i++) {
			ChangeRules changeRules = changeRulesList.get(i);
			AirlineCompany airlineCompany = new AirlineCompany();
			airlineCompany.setAirlineCompanyCode(changeRules.getAirlineCompanyId());
			List<AirlineCompany> airLineCompanyList = airLineCompanyService.selectByExample(airlineCompany, null);
			// A rule whose company lookup returns null or nothing keeps an unset name, and the
			// remaining rows are still processed.
			if (airLineCompanyList == null || airLineCompanyList.size() == 0) {
				continue;
			}
			// If several companies share the code, only the first returned is used.
			changeRules.setAirlineCompanyName(airLineCompanyList.get(0).getCname());
		}
		return changeRulesList;
	}

	public int countByExample(ChangeRules example) {
		return changeRulesMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return changeRulesMapper.deleteByPrimaryKey(id);
	}

	public ChangeRules selectByPrimaryKey(Integer changeRulesCode) {
		return changeRulesMapper.selectByPrimaryKey(changeRulesCode);
	}

	public int updateByPrimaryKeySelective(ChangeRules changeRules) {
		return changeRulesMapper.updateByPrimaryKeySelective(changeRules);
	}

	public int insert(ChangeRules changeRules) {
		return changeRulesMapper.insert(changeRules);
	}

}
