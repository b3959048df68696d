/*
 * Disables policies of source "517NA" through PolicyService.disablePolicyByPolicySource, passing a
 * Policy filter whose publish time is a cutoff of now minus delPolicyMinutesConfig minutes (15
 * unless set), formatted as "yyyy-MM-dd HH:mm:ss".
 */
package com.ralvelor.opps.outinterface.schedule;

import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class W517NAPolicyDelSchedule implements IScheduleService{
	protected static final Logger log = LoggerFactory.getLogger(W517NAPolicyDelSchedule.class);
	
	// 禁用517NA政策配置分钟数
	private int delPolicyMinutesConfig = 15;
	
	@Autowired
	private PolicyService policyService;
	

	@Override
	public void scheduleTrans() {
		log.info("W517NAPolicyDelSchedule ... start. ");
		log.info("disable 517na policy config minutes : " + delPolicyMinutesConfig);
		
		Policy policyVO = new Policy();
		policyVO.setPolicySource("517NA");
		policyVO.setPublishTime(getPublishTime());
		policyService.disablePolicyByPolicySource(policyVO);
		
		log.info("W517NAPolicyDelSchedule end. ");
	}
	
	// 政策发布时间
	private String getPublishTime(){
		Calendar calendar = Calendar.getInstance();
		// At 10:30:00 with the default 15, the cutoff becomes 10:15:00 the same day; a negative
		// setting moves the cutoff into the future.
		calendar.add(Calendar.MINUTE, -delPolicyMinutesConfig);
		
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		return sdf.format(calendar.getTime());
	}


	public void setDelPolicyMinutesConfig(int delPolicyMinutesConfig) {
		this.delPolicyMinutesConfig = delPolicyMinutesConfig;
	}
}
