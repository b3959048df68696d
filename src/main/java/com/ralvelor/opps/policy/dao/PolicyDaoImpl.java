/*
 * Gives policy data access by passing each call to the MyBatis SqlSession from the base class,
 * naming a mapped statement and handing it a policy, a numeric id or a policy id string. Only the
 * paged query builds its own parameter, a map holding the filter and the page.
 */
package com.ralvelor.opps.policy.dao;

import com.ralvelor.opps.ibatis.BaseSqlMapDao;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.util.PagePO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public class PolicyDaoImpl extends BaseSqlMapDao implements PolicyDao{
	public int insertPolicy(Policy policy){
	    // Returns what SqlSession.insert reports, the number of affected rows.
	    return this.getSqlSession().insert("insertPolicy",policy);
	}
	
	public List<Policy> selectPolicy(@Param("example") Policy policy, @Param("page") PagePO page){
		// The map keys "example" and "page", not the @Param annotations, are the names the
		// statement sees, since SqlSession calls do not read those annotations.
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("example", policy);
		param.put("page", page);
		return getSqlSession().selectList("selectPolicy",param);		
	}
	
	public Policy detailPolicy(Integer id){
		// selectOne returns null when no row matches and throws when more than one does.
		return getSqlSession().selectOne("detailPolicy",id);
	}
	
    public void updatePolicy(Policy policy) {
        this.getSqlSession().update("updatePolicy", policy);
    }
    
    public void deletePolicy(Policy policy) {
        this.getSqlSession().delete("deletePolicy", policy);
    }
    
    public int selectPolicyCount(Policy policy){
    	// selectOne yields the single count value, and the cast unboxes it to int.
    	return (int)this.getSqlSession().selectOne("selectPolicyCount", policy);
    }
    
    public Policy getPolicyByPolicyId(String policyId) {
        return this.getSqlSession().selectOne("getPolicyByPolicyId", policyId);
    }
    
    public void copyPolicy(String policyId) {
        // Runs an insert statement keyed only by the policy id string; getPolicyCopy reads with
        // that same key.
        this.getSqlSession().insert("copyPolicy", policyId);
    }
    
    public Policy getPolicyCopy(String policyId) {
    	return this.getSqlSession().selectOne("getPolicyCopy", policyId);
    }
    
    public Policy getGoodPolicy(Policy policy) {
    	return this.getSqlSession().selectOne("getGoodPolicy", policy);
    }
    
    public void disablePolicyByPolicySource(Policy policy) {
    	this.getSqlSession().update("disablePolicyByPolicySource", policy);
    }
}
