/*
 * Declares MyBatis operations on system parameters: insert, paged select, count, detail by ID,
 * update, delete and a lookup by name. Only deleteByPrimaryKey carries inline SQL.
 */
package com.ralvelor.opps.parameter.dao;

import com.ralvelor.opps.parameter.domain.SystemParameter;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

public interface SystemParameterMapper {

    int insertSystemParameter(SystemParameter systemParameter);

    /**
     * 分页查询
     */
    List<SystemParameter> selectSystemParameter(@Param("example")SystemParameter example, @Param("page")PagePO page);

    SystemParameter detailSystemParameter(Integer id);

    void updateSystemParameter(SystemParameter systemParameter);

    void deleteSystemParameter(SystemParameter systemParameter);

    /**
     * 查询总条数
     */
    int selectSystemParameterCount(SystemParameter systemParameter);

    @Delete("delete from system_parameter where ID = #{id}")
    int deleteByPrimaryKey(int id);

    /**
     * Returns a row count for the name. SystemParameterService treats 0 as not yet present and any
     * other value as taken.
     */
    int isExistSystemParameter(String name);
}
