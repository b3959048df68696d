/*
 * Loads every system parameter into an in-memory name-to-value map once, after Spring injection,
 * and serves lookups from that map. Writes and deletes go through SystemParameterMapper to the
 * database only, so getParameterByName keeps returning the values loaded at startup.
 */
package com.ralvelor.opps.parameter.service;

import com.ralvelor.opps.parameter.dao.SystemParameterMapper;
import com.ralvelor.opps.parameter.domain.SystemParameter;
import com.ralvelor.opps.util.PagePO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemParameterService {

    private Map<String, String> maps = new HashMap<>();

    @Autowired
    private SystemParameterMapper systemParameterMapper;

    /**
     * SimpleDateFormat is not thread-safe, so saveParameter locks this shared instance while
     * formatting.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Returns null for a name that was absent when init ran.
     */
    public String getParameterByName(String name) {
        return maps.get(name);
    }

    // @PostConstruct注解的方法会自动执行
    @PostConstruct
    public void init() {
        // 加载所有的配置
        List<SystemParameter> list = systemParameterMapper.selectSystemParameter(null,null);
        // When two rows share a name, the later row overwrites the earlier one.
        for (SystemParameter item : list) {
            this.maps.put(item.getName(), item.getValue());
        }
    }

    /**
     * Ids below 0 mark new rows, and a new row whose name already exists is skipped without
     * notice. The result is the last element's id after processing, or -1 for an empty list. For
     * example, [{id 5}, {id -1, existing name}] returns -1.
     */
    public int saveParameter(List<SystemParameter> paraList,String addBy) {
        int val = -1;
        for (SystemParameter para : paraList) {
            val = para.getId();
            if (val < 0) {
                if(systemParameterMapper.isExistSystemParameter(para.getName())==0) {
                    para.setAddBy(addBy);
                    synchronized (sdf) { para.setAddTime(sdf.format(new Date())); }
                    systemParameterMapper.insertSystemParameter(para);
                    val = para.getId();
                }
            } else {
                systemParameterMapper.updateSystemParameter(para);
            }
        }
        return val;
    }

    public List<SystemParameter> selectParameter(SystemParameter systemParameter,PagePO page) {
        return systemParameterMapper.selectSystemParameter(systemParameter,page);
    }

    public int deleteByPrimaryKey(int id) {
        return systemParameterMapper.deleteByPrimaryKey(id);
    }

    public int selectSystemParameterCount(SystemParameter systemParameter) {
        return systemParameterMapper.selectSystemParameterCount(systemParameter);
    }
}
