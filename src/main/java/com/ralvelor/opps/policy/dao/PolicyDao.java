/*
 * Declares the policy persistence calls; the implementation runs each one as the SqlSession
 * statement named like the method, so renaming a method needs its mapped statement renamed too.
 */
package com.ralvelor.opps.policy.dao;

import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PolicyDao {

    /**
     * Returns the affected row count; the service reads the new id back from the policy afterward.
     */
    public int insertPolicy(Policy policy);

    public List<Policy> selectPolicy(@Param("example") Policy entity,
                                                       @Param("page") PagePO page);

    public Policy detailPolicy(Integer id);
    
    public void updatePolicy(Policy policy);
    
    public void deletePolicy(Policy policy);
    
    public int selectPolicyCount(Policy policy);
    
    public Policy getPolicyByPolicyId(String policyId);
    
    /**
     * Runs as an insert statement keyed only by policyId.
     */
    public void copyPolicy(String policyId);
    
    public Policy getPolicyCopy(String policyId);
    
    public Policy getGoodPolicy(Policy policy);

    public void disablePolicyByPolicySource(Policy policy);
}
