/*
 * Picks up orders with status "04" and a payment-date filter of now minus delay minutes (5 unless
 * set), and for each one refreshes its details from the outside partner through
 * WebInterfaceHelper.queryOrderDetail. Before that query, the order's policy copy is loaded and
 * the AbstractWebInterfaceService registered under the policy's source is looked up in the
 * injected map. A missing policy, an unregistered source or a BusinessException from the query
 * each logs an error and sets that order's status to "21", after which the loop moves on to the
 * next order.
 */
package com.ralvelor.opps.outinterface.schedule;

import com.ralvelor.opps.agent.dao.OrderHeadMapper;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.outinterface.service.AbstractWebInterfaceService;
import com.ralvelor.opps.outinterface.service.WebInterfaceHelper;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WebInterfaceUpdateOrderTicketNoSchedule implements IScheduleService{
	protected static final Logger log = LoggerFactory.getLogger(WebInterfaceUpdateOrderTicketNoSchedule.class);
	
	@Resource(name = "policyInterfaceServiceMap")
	private Map<String, AbstractWebInterfaceService> webInterfaceServiceMap;
	
	@Autowired
	private WebInterfaceHelper webInterfaceHelper;
	
	@Autowired
	private OrderHeadMapper orderHeadMapper;
	
	@Autowired
	private OrderService orderService;
	
	@Autowired
	private PolicyService policyService;
	
	// 延迟时间(分钟)
	private int delay = 5;

	@Override
	public void scheduleTrans() {
		log.info("WebInterfaceUpdateOrderTicketNoSchedule ... start. ");
		
		String orderStatus = "04";
		// At 10:30:00 with the default delay of 5 this gives 10:25:00; the mapper query decides
		// how that date is compared.
		String paymentDate = getPaymentDateTime();
		
		OrderHead orderHead = new OrderHead();
		orderHead.setStatus(orderStatus);
		orderHead.setPaymentDate(paymentDate);
		orderHead.spaceConvertNull();
		List<OrderHead> orderList = orderHeadMapper.selectOrderHeadByOut(orderHead);
		
		if(orderList != null && orderList.size() > 0){
			
			for(OrderHead order : orderList){
				String orderPolicyId = order.getPolicyId();
				
				Policy policy = policyService.getPolicyCopy(orderPolicyId);
				if(policy == null){
					log.error("\u8ba2\u5355\u5173\u8054\u653f\u7b56\u5df2\u7ecf\u4e0d\u5b58\u5728\uff01orderId = " + order.getId().toString() + ", orderPolicyId = " + orderPolicyId);
					
					// The update object holds only the order id and the new status.
					OrderHead orderHeadVO = new OrderHead();
					orderHeadVO.setId(order.getId());
					orderHeadVO.setStatus("21");
					orderHeadVO.spaceConvertNull();
					orderHeadMapper.updateOrderHead(orderHeadVO);
					
					continue;
				}
				
				String policySource = policy.getPolicySource();
				
				AbstractWebInterfaceService webInterfaceService = 
						webInterfaceServiceMap.get(policySource);
				// The looked-up service is not called here; finding one only confirms that the
				// source has a registered partner interface before the helper query runs.
				if(webInterfaceService == null){
					log.error("\u83b7\u53d6\u8ba2\u5355\u5916\u90e8\u63a5\u53e3\u670d\u52a1\u5931\u8d25\uff01orderId = " + order.getId().toString() + ", policySource = " + policySource);
					
					OrderHead orderHeadVO = new OrderHead();
					orderHeadVO.setId(order.getId());
					orderHeadVO.setStatus("21");
					orderHeadVO.spaceConvertNull();
					orderHeadMapper.updateOrderHead(orderHeadVO);
					
					continue;
				}
				
				// Only BusinessException is caught; any other exception from the query leaves this
				// method, and the remaining orders in the list are not processed in this run.
				try {
					webInterfaceHelper.queryOrderDetail(order);
				} catch (BusinessException e) {
					log.error("\u66f4\u65b0\u8ba2\u5355\u7968\u53f7\u5931\u8d25\uff01orderId = " + order.getId().toString() + ", errorMsg = " + e.getMessage());
					
					OrderHead orderHeadVO = new OrderHead();
					orderHeadVO.setId(order.getId());
					orderHeadVO.setStatus("21");
					orderHeadVO.spaceConvertNull();
					orderHeadMapper.updateOrderHead(orderHeadVO);
				}
			}
		}
		
		log.info("WebInterfaceUpdateOrderTicketNoSchedule end. ");
	}
	
	// 当前时间往前推delay分钟的支付时间
	private String getPaymentDateTime(){
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -delay);
		
		SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		return sdf.format(calendar.getTime());
	}


	/**
	 * Larger values push the payment-date cutoff further into the past.
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}
}
