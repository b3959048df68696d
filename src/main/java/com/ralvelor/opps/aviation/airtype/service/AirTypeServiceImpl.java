/*
 * Registers air type lookups, counts and edits as the Spring bean airTypeService, so other
 * services can inject it instead of the mapper.
 */
package com.ralvelor.opps.aviation.airtype.service;

import com.ralvelor.opps.aviation.airtype.dao.AirTypeMapper;
import com.ralvelor.opps.aviation.airtype.domain.AirType;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Thin pass-through to AirTypeMapper with no checks. The int results are the mapper's counts, such
 * as rows affected by insert, update or delete.
 */
@Service("airTypeService")
public class AirTypeServiceImpl{
    /**
     * Set by Spring injection, so these methods only work on a container-managed instance; a
     * hand-built object would have a null mapper.
     */
    @Autowired
    AirTypeMapper airTypeMapper;

    
    /**
     * The page argument goes to the mapper as given, so how null is treated depends on the mapped
     * statement.
     */
    public List<AirType> selectByExample(AirType example, PagePO page) {
        return airTypeMapper.selectByExample(example, page);
    }

    public int countByExample(AirType example) {
        return airTypeMapper.countByExample(example);
    }


    public int deleteByPrimaryKey(Integer id) {
        return airTypeMapper.deleteByPrimaryKey(id);
    }

 
    /**
     * MyBatis returns null when no row has this id.
     */
    public AirType selectByPrimaryKey(Integer id) {
        return airTypeMapper.selectByPrimaryKey(id);
    }

  
    public int updateByPrimaryKeySelective(AirType airType) {
        return airTypeMapper.updateByPrimaryKeySelective(airType);
    }


    public int insert(AirType airType) {
        return airTypeMapper.insert(airType);
    }

}
