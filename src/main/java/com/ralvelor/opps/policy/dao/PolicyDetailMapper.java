/*
 * MyBatis mapper interface for policy detail rows, each method bound to a mapped statement of the
 * same name. The paged query names its filter "example" and its page "page".
 */
package com.ralvelor.opps.policy.dao;

import com.ralvelor.opps.policy.domain.PolicyDetail;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PolicyDetailMapper{
    public int insertPolicyDetail(PolicyDetail policyDetail);

    public List<PolicyDetail> selectPolicyDetail(@Param("example") PolicyDetail entity,
                                                       @Param("page") PagePO page);

    public PolicyDetail detailPolicyDetail(Integer id);
    
    public void updatePolicyDetail(PolicyDetail policyDetail);
    
    public void deletePolicyDetail(PolicyDetail policyDetail);
    
    public void save(PolicyDetail policyDetail);
    
    /**
     * Takes the same filter entity as selectPolicyDetail so the two can page one result set.
     */
    public int selectPolicyDetailCount(PolicyDetail policyDetail);

}
