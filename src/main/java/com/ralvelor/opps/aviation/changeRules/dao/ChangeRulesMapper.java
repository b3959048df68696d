/*
 * MyBatis mapper for aviation_change_rules. Delete and select by integer ID run inline annotated
 * SQL. Count, insert, the paged example select and the selective update take their SQL from mapped
 * statements with the same names.
 */
package com.ralvelor.opps.aviation.changeRules.dao;

import com.ralvelor.opps.aviation.changeRules.domain.ChangeRules;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ChangeRulesMapper {
    int countByExample(ChangeRules example);

    @Delete("delete from aviation_change_rules where ID = #{id}")
    int deleteByPrimaryKey(Integer id);

    int insert(ChangeRules changeRules);

    /**
     * Both arguments are named, so the mapped SQL refers to them as example.* and page.*.
     */
    List<ChangeRules>selectByExample(@Param("example")ChangeRules example, @Param("page") PagePO page);

    @Select("select * from aviation_change_rules where ID = #{id}")
    ChangeRules selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ChangeRules changeRules);
}
