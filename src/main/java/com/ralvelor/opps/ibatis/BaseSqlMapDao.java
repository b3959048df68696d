/*
 * Abstract base giving MyBatis DAO subclasses SqlSessionDaoSupport's session access plus a
 * per-class logger.
 */
package com.ralvelor.opps.ibatis;

import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseSqlMapDao extends SqlSessionDaoSupport {

    private Logger logger = LoggerFactory.getLogger(getClass());

}
