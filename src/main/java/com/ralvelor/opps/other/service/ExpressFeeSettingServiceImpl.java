/*
 * Exposes express fee setting operations as a Spring bean named expressFeeSettingService. Each
 * call goes straight to ExpressFeeSettingMapper, and its result is returned unchanged.
 */
package com.ralvelor.opps.other.service;

import com.ralvelor.opps.other.dao.ExpressFeeSettingMapper;
import com.ralvelor.opps.other.domain.ExpressFeeSetting;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expressFeeSettingService")
public class ExpressFeeSettingServiceImpl {

	/**
	 * Injected by Spring, and each method dereferences it, so the class only works when obtained
	 * from the container.
	 */
	@Autowired
	ExpressFeeSettingMapper expressFeeSettingMapper;

	public List<ExpressFeeSetting> selectByExample(ExpressFeeSetting example, PagePO page) {
		return expressFeeSettingMapper.selectByExample(example, page);
	}

	public int countByExample(ExpressFeeSetting example) {
		return expressFeeSettingMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return expressFeeSettingMapper.deleteByPrimaryKey(id);
	}

	/**
	 * The int key is boxed to Integer for the mapper. Unlike deleteByPrimaryKey, a caller passing
	 * a null Integer fails with NullPointerException while unboxing.
	 */
	public ExpressFeeSetting selectByPrimaryKey(int expressFeeSettingCode) {
		return expressFeeSettingMapper.selectByPrimaryKey(expressFeeSettingCode);
	}

	public int updateByPrimaryKeySelective(ExpressFeeSetting expressFeeSetting) {
		return expressFeeSettingMapper.updateByPrimaryKeySelective(expressFeeSetting);
	}

	public int insert(ExpressFeeSetting expressFeeSetting) {
		return expressFeeSettingMapper.insert(expressFeeSetting);
	}

}
