/*
 * Exposes heavy buyer manager operations as a Spring bean named heavyBuyerManagerService. Each
 * call goes straight to HeavyBuyerManagerMapper, and its result is returned unchanged.
 */
package com.ralvelor.opps.other.service;

import com.ralvelor.opps.other.dao.HeavyBuyerManagerMapper;
import com.ralvelor.opps.other.domain.HeavyBuyerManager;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("heavyBuyerManagerService")
public class HeavyBuyerManagerServiceImpl {

	/**
	 * Injected by Spring, and each method dereferences it, so the class only works when obtained
	 * from the container.
	 */
	@Autowired
	HeavyBuyerManagerMapper heavyBuyerManagerMapper;

	public List<HeavyBuyerManager> selectByExample(HeavyBuyerManager example, PagePO page) {
		return heavyBuyerManagerMapper.selectByExample(example, page);
	}

	public int countByExample(HeavyBuyerManager example) {
		return heavyBuyerManagerMapper.countByExample(example);
	}

	public int deleteByPrimaryKey(Integer id) {
		return heavyBuyerManagerMapper.deleteByPrimaryKey(id);
	}

	/**
	 * The int key is boxed to Integer for the mapper. Unlike deleteByPrimaryKey, a caller passing
	 * a null Integer fails with NullPointerException while unboxing.
	 */
	public HeavyBuyerManager selectByPrimaryKey(int heavyBuyerManagerCode) {
		return heavyBuyerManagerMapper.selectByPrimaryKey(heavyBuyerManagerCode);
	}

	public int updateByPrimaryKeySelective(HeavyBuyerManager heavyBuyerManager) {
		return heavyBuyerManagerMapper.updateByPrimaryKeySelective(heavyBuyerManager);
	}

	public int insert(HeavyBuyerManager heavyBuyerManager) {
		return heavyBuyerManagerMapper.insert(heavyBuyerManager);
	}
}
