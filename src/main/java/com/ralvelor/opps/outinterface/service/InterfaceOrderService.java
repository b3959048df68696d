/*
 * Spring service that hands order creation and payment to WebInterfaceHelper on Spring's async
 * executor, so callers going through the bean proxy do not wait, and forwards PNR policy lookups
 * to the helper synchronously.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.policy.domain.Policy;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class InterfaceOrderService {
	private static final Logger logger = LoggerFactory.getLogger(InterfaceOrderService.class);
	
	@Autowired
	private WebInterfaceHelper webInterfaceHelper;
	
	/**
	 * Because this method is void and async, any exception from the helper does not reach the
	 * caller.
	 */
	@Async
	public void createOrder(OrderHead order){
		logger.info("Start Process Out Order:"+order.getOrderNo());
		webInterfaceHelper.createOrder(order);
	}
	
	@Async
	public void paymentOrder(OrderHead order){
		logger.info("Start Payment Out Order:"+order.getOrderNo());
		// The payment result is only logged at debug level.
		Map<String,String> result = webInterfaceHelper.paymentOrder(order);
		logger.debug("Payment return Result:"+result);
	}
	
	public List<Policy> query517Policy(PNR pnrObj,List<Policy> policyList){
		return webInterfaceHelper.getPolicyListByPNR(pnrObj, policyList);
	}
}
