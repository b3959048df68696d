/*
 * Coordinates policy persistence over PolicyDao and PolicyDetailMapper. save picks insert or
 * update from the id's sign, giving new rows a UUID policy id and status "01" when none is set,
 * then writes detail rows for policy type "03". Suspend, unsuspend and publish pass updatePolicy a
 * fresh Policy holding only the id and the changed fields. The other methods call straight through
 * to the DAO.
 */
package com.ralvelor.opps.policy.service;

import com.ralvelor.opps.policy.dao.PolicyDao;
import com.ralvelor.opps.policy.dao.PolicyDetailMapper;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.domain.PolicyDetail;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.StringUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PolicyService{
    private static final Logger logger = LoggerFactory.getLogger(PolicyService.class);
    @Autowired
	private PolicyDao policyDao;
    @Autowired
    private PolicyDetailMapper policyDetailMapper;
    
	/**
	 * Pairs with selectCount, which takes the same filter, to give one page and the total count.
	 */
	public List<Policy> select(Policy policy, PagePO page){
		return policyDao.selectPolicy(policy, page);
	}
	
	public int selectCount(Policy policy){
		return policyDao.selectPolicyCount(policy);
	}
	
	public int save(Policy policy){
	    // Runs before the id and policy id are read.
	    policy.spaceConvertNull();
		int id = policy.getId();
		String policyId = policy.getPolicyId();
		logger.info("Start Save:" + StringUtil.getDateAndTime());
		// A negative id marks a new policy, so -1 inserts while 0 or any positive id updates.
		if(id<0){
	        policyId = StringUtil.getUUID();
            policy.setPolicyId(policyId);
            // nullToSpace lets a null status compare equal to "" and get the default.
            String status = StringUtil.nullToSpace(policy.getStatus());
            if(status.equals("")){
                policy.setStatus("01");
            }
			policyDao.insertPolicy(policy);
			// Re-read after the insert so a key written back onto the policy is what gets
			// returned.
			id = policy.getId();
		}
		else{
			policyDao.updatePolicy(policy);
		}
		
		String policyType = policy.getPolicyType();
		// Only type "03" saves details; on update they get the incoming policy's policyId, not a
		// new UUID.
		if(policyType.equals("03")){
		    List<PolicyDetail> list = policy.getPolicyDetailList();
            savePolicyDetail(list, policyId);
		}
		return id;
	}
	
    public Policy detail(int id) {
        return policyDao.detailPolicy(id);
    }
    
    public Policy getPolicyByPolicyID(String policyId){
        return policyDao.getPolicyByPolicyId(policyId);
    }
    
    public void suspendPolicy(Policy policy) {
        // A fresh Policy carries only the id, suspend time and flag, not the caller's other
        // fields.
        Policy vo = new Policy();
        vo.setId(policy.getId());
        vo.setSuspendDate(StringUtil.getDateAndTime());
        vo.setIsSuspend(1);
        policyDao.updatePolicy(vo);
    }

    public void unSuspendPolicy(Policy policy) {
        Policy vo = new Policy();
        vo.setId(policy.getId());
        // Unsuspending also overwrites suspendDate with the current time.
        vo.setSuspendDate(StringUtil.getDateAndTime());
        vo.setIsSuspend(0);
        policyDao.updatePolicy(vo);
    }
    
    public void publshPolicy(Policy policy){
        Policy vo = new Policy();
        vo.setId(policy.getId());
        vo.setPublishTime(StringUtil.getDateAndTime());
        vo.setStatus("02");//已发布
        policyDao.updatePolicy(vo);
    }

    /**
     * Writes the fields set on the policy to the row with its id.
     */
    public void updatePolicy(Policy policy) {
        policyDao.updatePolicy(policy);
    }
    
    /**
     * Sets status "03" on the policies of the source, narrowed by the agent, the outPolicyIdDel
     * list and the publish-time cutoff when they are set.
     */
    public void disablePolicyByPolicySource(Policy policy) {
        policyDao.disablePolicyByPolicySource(policy);
    }

    public void copyPolicy(String policyId) {
        policyDao.copyPolicy(policyId);        
    }
    
    public Policy getPolicyCopy(String policyId) {
        return policyDao.getPolicyCopy(policyId);        
    }
    
    public void savePolicyDetail(List<PolicyDetail> list, String policyId){
        // Same rule as save: a negative id inserts, any other id updates; an empty list writes
        // nothing.
        for(PolicyDetail item : list){
            item.setPolicyId(policyId);
            int id = item.getId();
            if(id<0){
                policyDetailMapper.insertPolicyDetail(item);
            }
            else{
                policyDetailMapper.updatePolicyDetail(item);
            }
        }
    }
    
    public Policy getGoodPolicy(String airline, String org, String dst,
                                String flightDate, String seatClass, String policyType){
        
        // The flight date goes into startDate, and isSuspend 0 goes into the probe with the route,
        // class and type.
        Policy policy = new Policy();
        policy.setAirline(airline);
        policy.setOrg(org);
        policy.setDst(dst);
        policy.setStartDate(flightDate);
        policy.setSeatClass(seatClass);
        policy.setPolicyType(policyType);
        policy.setIsSuspend(0);
        return policyDao.getGoodPolicy(policy);
    }
}
