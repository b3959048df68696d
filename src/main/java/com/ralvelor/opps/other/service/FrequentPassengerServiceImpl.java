/*
 * Exposes frequent passenger operations as a Spring bean named frequentPassengerService. Each call
 * goes straight to FrequentPassengerMapper, and its result is returned unchanged.
 */
package com.ralvelor.opps.other.service;

import com.ralvelor.opps.other.dao.FrequentPassengerMapper;
import com.ralvelor.opps.other.domain.FrequentPassenger;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("frequentPassengerService")
public class FrequentPassengerServiceImpl {

	/**
	 * Injected by Spring, and each method dereferences it, so the class only works when obtained
	 * from the container.
	 */
	@Autowired
	FrequentPassengerMapper frequentPassengerMapper;

	public List<FrequentPassenger> selectByExample(FrequentPassenger example, PagePO page) {
		return frequentPassengerMapper.selectByExample(example, page);
	}

	public int countByExample(FrequentPassenger example) {
		return frequentPassengerMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return frequentPassengerMapper.deleteByPrimaryKey(id);
	}

	/**
	 * The int key is boxed to Integer for the mapper. Unlike deleteByPrimaryKey, a caller passing
	 * a null Integer fails with NullPointerException while unboxing.
	 */
	public FrequentPassenger selectByPrimaryKey(int frequentPassengerCode) {
		return frequentPassengerMapper.selectByPrimaryKey(frequentPassengerCode);
	}

	public int updateByPrimaryKeySelective(FrequentPassenger frequentPassenger) {
		return frequentPassengerMapper.updateByPrimaryKeySelective(frequentPassenger);
	}

	public int insert(FrequentPassenger frequentPassenger) {
		return frequentPassengerMapper.insert(frequentPassenger);
	}

}
