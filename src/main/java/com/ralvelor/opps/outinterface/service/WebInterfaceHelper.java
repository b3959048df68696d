/*
 * Routes order and policy operations to per-source interface services held in an injected map
 * keyed by a policy's source string, and writes the results back through the order, passenger,
 * policy and log mappers. The order methods reload or receive an order, fetch its policy copy,
 * pick the service for that policy's source, call one of its transaction methods and read the
 * reply by the shared result-key constants. Order methods other than queryOrderDetail report
 * outcomes as string maps whose result code is either the success or the error constant. For the
 * source key that is refused in createOrder, the external order is created inside paymentOrder
 * instead, just before payment. queryOrderDetail later pulls ticket numbers back and stores them
 * per passenger.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.agent.dao.OrderFlightMapper;
import com.ralvelor.opps.agent.dao.OrderHeadMapper;
import com.ralvelor.opps.agent.dao.OrderLogMapper;
import com.ralvelor.opps.agent.dao.OrderPassengerMapper;
import com.ralvelor.opps.agent.domain.OrderFlight;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.domain.OrderLog;
import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.aviation.airport.dao.AirportMapper;
import com.ralvelor.opps.aviation.airport.domain.Airport;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.outinterface.util.InterfaceUtil;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;
import com.ralvelor.opps.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WebInterfaceHelper
{
	protected static final Logger log = LoggerFactory.getLogger(WebInterfaceHelper.class);
	/**
	 * Each lookup passes a policy's getPolicySource value as the key; a missing key yields null,
	 * which every order method turns into a failure result or exception instead of calling the
	 * service.
	 */
	@Resource(name = "policyInterfaceServiceMap")
	private Map<String,AbstractWebInterfaceService> webInterfaceServiceMap;
	@Autowired
	private PolicyService policyService;
	@Autowired
	private OrderHeadMapper orderHeadMapper;
	@Autowired
	private OrderPassengerMapper orderPassengerMapper;
	@Autowired
	private OrderFlightMapper orderFlightMapper;
	@Autowired
	private OrderLogMapper orderLogMapper;
	@Autowired
	private AirportMapper airportMapper;
	@Autowired
	private OrderService orderService;
	
	/**
	 * These keys are used both for reading the maps that services return and for building the maps
	 * this class returns, so services must write their replies under the same names.
	 */
	public static final String RESULT_CODE = "resultCode";
	public static final String RESULT_MESSAGE = "resultMsg";
	public static final String SUCCESS_RESULT_CODE = "S";
	public static final String ERROR_RESULT_CODE = "F";
	public static final String ORDER_RESULT_ORDER_ID = "orderID";
	public static final String ORDER_RESULT_ORDER_NO = "outOrderNo";
	public static final String ORDER_RESULT_ORDER_SUM = "outOrderSum";
	public static final String ORDER_RESULT_ORDER_COMMISION = "outCommision";
	public static final String ORDER_RESULT_ORDER_STATUS = "outOrderStatus";
	
	/**
	 * Returns a new list and never mutates the input. Empty or null input gives an empty list. A
	 * null PNR, or input whose first policy already comes from the "517NA" source, gives a plain
	 * copy. Otherwise that source's service fetches policies for the PNR, saves them in update-add
	 * mode and appends them after the input; with 3 input policies and 2 fetched, 5 are returned.
	 * Any exception falls back to a copy of the input.
	 */
	public List<Policy> getPolicyListByPNR(PNR pnrObj, List<Policy> policyList)
	{
		List<Policy> resultList = new ArrayList<Policy>();
		if(policyList == null || policyList.size() == 0)
			return resultList;
		// Only the first element's source is checked, so a list that starts with that source is
		// treated as not needing the PNR lookup.
		if(pnrObj == null || "517NA".equals(policyList.get(0).getPolicySource()))
		{
			resultList.addAll(policyList);
			return resultList;
		}
		Map<String,Object> params = new HashMap<String,Object> ();
		params.put(AbstractWebInterfaceService.INPUT_PNRVO, pnrObj);
		try
		{
			AbstractWebInterfaceService service = webInterfaceServiceMap.get("517NA");
			Map<String,Object> policyMap = service.getPolicyListTrans(params);
			List<Policy> list = (List<Policy>) policyMap.get(AbstractWebInterfaceService.POLICY_RESULT_UPDATELIST);
			if(list != null && list.size() > 0)
			{
				log.debug(new StringBuilder("Save 517NA Policy Result:").append(list.size()).toString());
				// The list is replaced by what the save call returns, so the saved versions, not
				// the raw fetched ones, are merged.
				list = service.saveInterfacePolicy(list, AbstractWebInterfaceService.POLICY_UPDATEADD);
				log.debug(new StringBuilder("Start Megre 517NA Policy Result:").append(list.size()).append("|").append(policyList.size()).toString());
				resultList.addAll(policyList);
				resultList.addAll(list);
			}else
				resultList.addAll(policyList);
		}catch(Exception e)
		{
			log.error(new StringBuilder("根据PNR获取政策列表异常!").append(e.getMessage()).toString(), e);
			resultList.addAll(policyList);
		}
		log.debug(new StringBuilder("Return 517NA Policy Result:").append(resultList.size()).toString());
		return resultList;
	}
	
	/**
	 * Creates the external order for a locally built order. Steps run in order: policy copy
	 * lookup, service lookup, source-specific parameters, createOrderTrans, price check, then the
	 * local update and log; each early failure returns the error code with the order id. Any
	 * exception is logged and turned into an error map.
	 */
	public Map<String,String> createOrder(OrderHead order)
	{
		Map<String,String> result = new HashMap<String,String> ();
		try
		{
			Policy orderPolicy = policyService.getPolicyCopy(order.getPolicyId());
			if(orderPolicy == null)
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "创建外部接口订单失败,订单关联的政策不存在！");
				result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
				return result;
			}
			AbstractWebInterfaceService service = webInterfaceServiceMap.get(orderPolicy.getPolicySource());
			if(service == null)
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "接口服务获取失败NULL");
				result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
				return result;
			}
			Map<String,Object> reqParams = new HashMap<String,Object> ();
			// A "JINRI" policy needs the Chinese names of the first flight segment's origin and
			// destination airports, while "517NA" is refused here because its external order is
			// created in paymentOrder.
			if("JINRI".equalsIgnoreCase(orderPolicy.getPolicySource()))
			{
				String departCodeCName = null;
				String arrivalCodeCName = null;
				List<OrderFlight> orderFlightList = order.getFlightList();
				if(orderFlightList != null && orderFlightList.size() > 0)
				{
					OrderFlight flightVO = orderFlightList.get(0);
					// One Airport probe is reused: its code is overwritten for the second lookup,
					// and only the first match of each query supplies the name.
					Airport airport = new Airport();
					airport.setCode(flightVO.getOrg());
					List<Airport> list = airportMapper.selectByExample(airport, null);
					if(list != null && list.size() > 0)
						departCodeCName = list.get(0).getCname();
					airport.setCode(flightVO.getDst());
					list = airportMapper.selectByExample(airport, null);
					if(list != null && list.size() > 0)
						arrivalCodeCName = list.get(0).getCname();
				}
				// Also fails when the order has no flights, since both names then stay null.
				if(StringUtil.isNull(departCodeCName) || StringUtil.isNull(arrivalCodeCName))
				{
					result.put(RESULT_CODE, ERROR_RESULT_CODE);
					result.put(RESULT_MESSAGE, "获取订单航班出发、抵达中文名失败！");
					result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
					return result;
				}
				reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_DEPART_CODE_CNAME, departCodeCName);
				reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ARRIVAL_CODE_CNAME, arrivalCodeCName);
			}else if("517NA".equalsIgnoreCase(orderPolicy.getPolicySource()))
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "517NA订单创建在本地订单支付完后处理！");
				result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
				return result;
			}
			reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_OBJECT, order);
			reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_POLICY_OBJECT, orderPolicy);
			Map<String,Object> map = service.createOrderTrans(reqParams);
			if(SUCCESS_RESULT_CODE.equals((String) map.get(RESULT_CODE)))
			{
				String outOrderNo = (String) map.get(ORDER_RESULT_ORDER_NO);
				String outOrderSum = (String) map.get(ORDER_RESULT_ORDER_SUM);
				String outOrderComm = (String) map.get(ORDER_RESULT_ORDER_COMMISION);
				String outOrderStatus = (String) map.get(ORDER_RESULT_ORDER_STATUS);
				String policyOrderSum = order.getPolicySum();
				// The local policy sum, the external sum and the passenger count as a string go to
				// the service's checkPrice, whose result alone picks the branch below.
				boolean isPriceEqual = service.checkPrice(policyOrderSum, outOrderSum, order.getPersonNum().toString());
				
				if(isPriceEqual)
				{
					OrderHead updateOrder = new OrderHead();
					updateOrder.setId(order.getId());
					updateOrder.setOutOrderNo(outOrderNo);
					updateOrder.setOutOrderSum(outOrderSum);
					updateOrder.setOutOrderStatus(outOrderStatus);
					updateOrder.setRemark1(outOrderComm);
					// Every partial update object in this class goes through spaceConvertNull
					// before its mapper call; only the id and the fields set on it are meant to
					// change.
					updateOrder.spaceConvertNull();
					orderHeadMapper.updateOrderHead(updateOrder);
					String content = new StringBuilder("创建外部订单号:").append(outOrderNo).append("订单金额:").append(outOrderSum).append("订单佣金:").append(outOrderComm).toString();
					orderService.saveOrderLogSys(content, order.getId());
					result.put(RESULT_CODE, SUCCESS_RESULT_CODE);
					result.put(RESULT_MESSAGE, "");
					result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
					result.put(ORDER_RESULT_ORDER_NO, outOrderNo);
					result.put(ORDER_RESULT_ORDER_SUM, outOrderSum);
					result.put(ORDER_RESULT_ORDER_COMMISION, outOrderComm);
					result.put(ORDER_RESULT_ORDER_STATUS, outOrderStatus);
				}else
				{
					// On a price mismatch the policy gets status "03" and the order "99", but the
					// external number, sum and status are still recorded. The returned map carries
					// the log text as its message and, unlike the other failures, no order id.
					Policy updatePolicy = new Policy();
					updatePolicy.setId(orderPolicy.getId());
					updatePolicy.setStatus("03");
					policyService.updatePolicy(updatePolicy);
					OrderHead updateOrder = new OrderHead();
					updateOrder.setId(order.getId());
					updateOrder.setStatus("99");
					updateOrder.setOutOrderNo(outOrderNo);
					updateOrder.setOutOrderSum(outOrderSum);
					updateOrder.setOutOrderStatus(outOrderStatus);
					updateOrder.setRemark1(outOrderComm);
					updateOrder.spaceConvertNull();
					orderHeadMapper.updateOrderHead(updateOrder);
					String content = new StringBuilder(String.valueOf(orderPolicy.getPolicySource())).append("订单金额与平台不符，")
							.append(orderPolicy.getPolicySource()).append("[").append(outOrderSum).append("], 云帆[").append(order.getOrderSum()).append("]").toString();
					orderService.saveOrderLogSys(content, order.getId());
					result.put(RESULT_CODE, ERROR_RESULT_CODE);
					result.put(RESULT_MESSAGE, content);
				}
			}else
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "创建外部接口订单异常!");
				result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
			}
		} catch(Exception e)
		{
			log.error(new StringBuilder("创建外部接口订单异常!").append(e.getMessage()).toString(), e);
			result.put(RESULT_CODE, ERROR_RESULT_CODE);
			result.put(RESULT_MESSAGE, new StringBuilder("创建外部接口订单异常!").append(e.getMessage()).toString());
			result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
		}
		
		return result;
	}
	
	/**
	 * Pays an order through its policy's service. The order is reloaded by id, and for "517NA" the
	 * external order is first created and price-checked here. Every failure after the reload,
	 * including a thrown exception, leaves the order at status "21" with the error code returned.
	 */
	public Map<String,String> paymentOrder(OrderHead order)
	{
		Map<String,String> result = new HashMap<String,String> ();
		try
		{
			// Only the argument's id is used; all later steps work on this reloaded copy.
			OrderHead vo = orderHeadMapper.detailOrderHead(order.getId());
			if(vo == null)
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "订单不存在！");
				result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
				return result;
			}
			Policy orderPolicy = policyService.getPolicyCopy(vo.getPolicyId());
			if(orderPolicy == null)
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "外部接口订单支付失败,订单关联的政策不存在！");
				result.put(ORDER_RESULT_ORDER_ID, vo.getId().toString());
				return result;
			}
			AbstractWebInterfaceService service = webInterfaceServiceMap.get(orderPolicy.getPolicySource());
			if(service == null)
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, "接口服务获取失败NULL");
				result.put(ORDER_RESULT_ORDER_ID, vo.getId().toString());
				return result;
			}
			// Set true only when the external create succeeds and the price check passes; any
			// other outcome reaches the early return below.
			boolean create517OrderOK = false;
			if("517NA".equalsIgnoreCase(orderPolicy.getPolicySource()))
			{
				// The reloaded header has no passengers or flights attached, so both are loaded
				// before being sent to createOrderTrans.
				List<OrderPassenger> passengerList = orderPassengerMapper.getOrderPassengerByOrderId(vo.getId());
				vo.setPassengerList(passengerList);
				List<OrderFlight> flightList = orderFlightMapper.getOrderFlightByOrderId(vo.getId());
				vo.setFlightList(flightList);
				Map<String,Object> reqParams = new HashMap<String,Object> ();
				reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_OBJECT, vo);
				reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_POLICY_OBJECT, orderPolicy);
				Map<String,Object> map = service.createOrderTrans(reqParams);
				if(SUCCESS_RESULT_CODE.equals((String) map.get(RESULT_CODE)))
				{
					String outOrderNo = (String) map.get(ORDER_RESULT_ORDER_NO);
					String outOrderSum = (String) map.get(ORDER_RESULT_ORDER_SUM);
					String outOrderComm = (String) map.get(ORDER_RESULT_ORDER_COMMISION);
					String outOrderStatus = (String) map.get(ORDER_RESULT_ORDER_STATUS);
					String policyOrderSum = vo.getPolicySum();
					boolean isPriceEqual = service.checkPrice(policyOrderSum, outOrderSum, vo.getPersonNum().toString());
					
					if(isPriceEqual)
					{
						create517OrderOK = true;
						OrderHead updateOrder = new OrderHead();
						updateOrder.setId(vo.getId());
						updateOrder.setOutOrderNo(outOrderNo);
						updateOrder.setOutOrderSum(outOrderSum);
						updateOrder.setOutOrderStatus(outOrderStatus);
						updateOrder.setRemark1(outOrderComm);
						updateOrder.spaceConvertNull();
						// The in-memory order also gets the external number and sums, so the
						// paymentOrderTrans call below sees them.
						vo.setOutOrderNo(outOrderNo);
						vo.setOutOrderSum(outOrderSum);
						vo.setOutOrderStatus(outOrderStatus);
						vo.setRemark1(outOrderComm);
						orderHeadMapper.updateOrderHead(updateOrder);
						String content = new StringBuilder("创建外部订单：").append(outOrderNo).append("订单金额:").append(outOrderSum).append("订单佣金:").append(outOrderComm).toString();
						orderService.saveOrderLogSys(content, vo.getId());
					}else
					{
						Policy updatePolicy = new Policy();
						updatePolicy.setId(orderPolicy.getId());
						updatePolicy.setStatus("03");
						policyService.updatePolicy(updatePolicy);
						OrderHead updateOrder = new OrderHead();
						updateOrder.setId(vo.getId());
						// This mismatch path marks the policy "03" and the order "21", and then
						// falls into the failure block below, which writes "21" again.
						updateOrder.setStatus("21");
						updateOrder.spaceConvertNull();
						orderHeadMapper.updateOrderHead(updateOrder);
						String content = new StringBuilder(String.valueOf(orderPolicy.getPolicySource())).append("订单金额与平台不符，")
								.append(orderPolicy.getPolicySource()).append("[").append(outOrderSum).append("], 云帆[").append(vo.getOrderSum()).append("]").toString();
						orderService.saveOrderLogSys(content, vo.getId());
					}
				}
				
				// The message comes from the create reply, so after a price mismatch it is the
				// service's own message rather than the mismatch text logged above.
				if(!create517OrderOK)
				{
					result.put(RESULT_CODE, ERROR_RESULT_CODE);
					result.put(RESULT_MESSAGE, (String) map.get(RESULT_MESSAGE));
					result.put(ORDER_RESULT_ORDER_ID, vo.getId().toString());
					OrderHead updateOrder = new OrderHead();
					updateOrder.setId(vo.getId());
					updateOrder.setStatus("21");
					updateOrder.spaceConvertNull();
					orderHeadMapper.updateOrderHead(updateOrder);
					return result;
				}
			}
			
			// Common payment step for every source, sending only the order object.
			Map<String,Object> reqParams = new HashMap<String,Object> ();
			reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_OBJECT, vo);
			Map<String,Object> map = service.paymentOrderTrans(reqParams);
			if(SUCCESS_RESULT_CODE.equals((String) map.get(RESULT_CODE)))
			{
				result.put(RESULT_CODE, SUCCESS_RESULT_CODE);
				result.put(RESULT_MESSAGE, "");
				result.put(ORDER_RESULT_ORDER_ID, vo.getId().toString());
				OrderHead updateOrder = new OrderHead();
				updateOrder.setId(vo.getId());
				// Success moves the order to "04" and stamps the payment date.
				updateOrder.setStatus("04");
				updateOrder.setPaymentDate(StringUtil.getDateAndTime());
				updateOrder.spaceConvertNull();
				orderHeadMapper.updateOrderHead(updateOrder);
				String content = "外部订单支付成功";
				orderService.saveOrderLogSys(content, vo.getId());
			}else
			{
				result.put(RESULT_CODE, ERROR_RESULT_CODE);
				result.put(RESULT_MESSAGE, (String) map.get(RESULT_MESSAGE));
				result.put(ORDER_RESULT_ORDER_ID, vo.getId().toString());
				OrderHead updateOrder = new OrderHead();
				updateOrder.setId(vo.getId());
				updateOrder.setStatus("21");
				updateOrder.spaceConvertNull();
				orderHeadMapper.updateOrderHead(updateOrder);
				String content = "外部订单支付失败，转为人工处理";
				orderService.saveOrderLogSys(content, vo.getId());
			}
		} catch(Exception e)
		{
			log.error(new StringBuilder("外部接口订单支付异常!").append(e.getMessage()).toString(), e);
			result.put(RESULT_CODE, ERROR_RESULT_CODE);
			result.put(RESULT_MESSAGE, new StringBuilder("外部接口订单支付异常!").append(e.getMessage()).toString());
			result.put(ORDER_RESULT_ORDER_ID, order.getId().toString());
			
			// Uses the argument's id, since the reload may be what failed; an exception thrown by
			// this update leaves the method uncaught.
			OrderHead updateOrder = new OrderHead();
			updateOrder.setId(order.getId());
			updateOrder.setStatus("21");
			updateOrder.spaceConvertNull();
			orderHeadMapper.updateOrderHead(updateOrder);
		}
		
		return result;
	}

	/**
	 * Fetches the external order detail and, when it reports out-status "2", copies ticket numbers
	 * onto the stored passengers. Unlike the other methods it signals failure by throwing; every
	 * exception, including the BusinessExceptions thrown inside, is logged and rethrown wrapped
	 * with a prefix. A success reply without an order object returns null.
	 */
	public OrderHead queryOrderDetail(OrderHead order) throws BusinessException
	{
		OrderHead result = new OrderHead();
		try
		{
			OrderHead vo = orderHeadMapper.detailOrderHead(order.getId());
			if(vo == null)
				throw new BusinessException("订单不存在！");
			Policy orderPolicy = policyService.getPolicyCopy(vo.getPolicyId());
			if(orderPolicy == null)
				throw new BusinessException("订单关联的政策不存在！");
			AbstractWebInterfaceService service = webInterfaceServiceMap.get(orderPolicy.getPolicySource());
			if(service == null)
				throw new BusinessException("接口服务获取失败NULL");
			Map<String,Object> reqParams = new HashMap<String,Object> ();
			reqParams.put(AbstractWebInterfaceService.ORDER_PARAM_ORDER_OBJECT, vo);
			Map<String,Object> map = service.queryOrderTrans(reqParams);
			log.debug( new StringBuilder("Query Order Return:").append(map).toString());
			if(SUCCESS_RESULT_CODE.equals((String) map.get(RESULT_CODE)))
			{
				result = (OrderHead) map.get(AbstractWebInterfaceService.ORDER_RESULT_ORDER_OBJECT);
				if(result != null && "2".equals(result.getOutOrderStatus()))
				{
					List<OrderPassenger> passengerDBList = orderPassengerMapper.getOrderPassengerByOrderId(vo.getId());
					// Orders already at "05" are returned as-is without touching passengers or
					// writing logs.
					if(!"05".equals(vo.getStatus()))
					{
						boolean isUpdate = false;
						int updateCount = 0;
						StringBuilder nameString = new StringBuilder();
						StringBuilder ticketNo = new StringBuilder();
						List<OrderPassenger> passengerList = result.getPassengerList();
						// Each returned passenger's name is lowercased and trimmed and added to
						// the log text before spaces and "+" are removed for matching; for example
						// " Ann Lee " logs as "ann lee," and matches on "annlee". Passengers with
						// a blank name, or with a name but a blank ticket, are skipped for
						// updating; a ticket such as "781-123" is stored as "781123".
						for(OrderPassenger passenger : passengerList)
						{
							String name = passenger.getPassengerName();
							if(StringUtil.isNull(name))
								continue;
							name = name.toLowerCase().trim();
							nameString.append(name).append(',');
							name = name.replace(" ", "");
							name = name.replace("+", "");
							String tktno = passenger.getTicketNo();
							if(StringUtil.isNull(tktno))
								continue;
							tktno = tktno.trim().replace("-", "");
							ticketNo.append(tktno).append(',');
							tktno = new StringBuilder(tktno).append("/").toString();
							// only the first stored passenger with a matching name gets the ticket number
							for(OrderPassenger op : passengerDBList)
							{
								// Stored names get the same trim, lowercase and space or "+"
								// removal, so matching ignores case, spacing and plus signs.
								String opname = op.getPassengerName();
								opname = opname.trim();
								opname = opname.toLowerCase();
								opname = opname.replace(" ", "");
								opname = opname.replace("+", "");
								if(name.equals(opname))
								{
									OrderPassenger updatePassenger = new OrderPassenger();
									updatePassenger.setId(op.getId());
									if(tktno.endsWith("/"))
										tktno = tktno.substring(0,tktno.length()-1);
									updatePassenger.setTicketNo(tktno);
									updatePassenger.setOrderId(vo.getId());
									updatePassenger.spaceConvertNull();
									orderPassengerMapper.updateOrderPassenger(updatePassenger);
									isUpdate = true;
									updateCount ++;
									break;
								}
							}
						}
						
						if(isUpdate)
						{
							// The order moves to "05" only when the match count equals the stored
							// passenger count; with 3 stored and 2 matched the status stays and
							// only the logs are written. Two returned passengers with the same
							// name both match the first stored one and count twice.
							if(updateCount == passengerDBList.size())
							{
								OrderHead updateOrder = new OrderHead();
								updateOrder.setId(vo.getId());
								updateOrder.setStatus("05");
								updateOrder.spaceConvertNull();
								orderHeadMapper.updateOrderHead(updateOrder);
							}
							// This adds a log entry through saveOrderLog, separate from the
							// saveOrderLogSys entry written below.
							OrderLog orderLog = new OrderLog();
							orderLog.setAddBy("system");
							orderLog.setContent(new StringBuilder("系统出票成功：乘客名[").append(nameString.toString()).append("] , 票号[").append(ticketNo.toString()).append("]").toString());
							orderService.saveOrderLog(orderLog, vo.getId());
						}else
						{
							// When no returned passenger matched, the order is set to "21".
							OrderHead updateOrder = new OrderHead();
							updateOrder.setId(vo.getId());
							updateOrder.setStatus("21");
							updateOrder.spaceConvertNull();
							orderHeadMapper.updateOrderHead(updateOrder);
						}
						// Written whether or not any passenger matched, listing every returned
						// name and ticket.
						String content = new StringBuilder("获取").append(orderPolicy.getPolicySource()).append("票号成功. ")
								.append(orderPolicy.getPolicySource()).append("订单号[").append(vo.getOutOrderNo())
								.append("], 乘客名[").append(nameString.toString()).append("] , 票号[").append(ticketNo.toString()).append(']').toString();
						orderService.saveOrderLogSys(content, vo.getId());
					}
				}
			}else
				throw new BusinessException(new StringBuilder("获取接口订单详情失败！").append((String) map.get(RESULT_MESSAGE)).toString());
		} catch(Exception e)
		{
			log.error(new StringBuilder("获取接口订单详情异常！").append(e.getMessage()).toString(), e);
			throw new BusinessException(new StringBuilder("获取接口订单详情异常！").append(e.getMessage()).toString());
		}
		return result;
	}
	
	/**
	 * Takes the first policy of policyList as the candidate and puts it ahead of sourcePolicyList
	 * only when its commission is higher than each source policy's. With candidate "3.5" and
	 * sources "2.0" and "3.0" the result has three entries; a source at "3.5" blocks the
	 * candidate. A null or empty policyList returns sourcePolicyList itself, and a null or empty
	 * source list gives just the candidate.
	 */
	private List<Policy> mergeAndSortPolicy(List<Policy> policyList, List<Policy> sourcePolicyList)
	{
		if(policyList == null || policyList.size() == 0)
			return sourcePolicyList;
		List<Policy> list = new ArrayList<Policy>();
		Policy maxCommPolicy = policyList.get(0);
		if(sourcePolicyList == null || sourcePolicyList.size() <= 0)
		{
			list.add(maxCommPolicy);
			return list;
		}
		String commision1 = InterfaceUtil.getPolicyCommision(maxCommPolicy);
		log.debug( new StringBuilder("517NA Max High Commision:").append(commision1).toString());
		boolean flag = true;
		for(Policy policy : sourcePolicyList)
		{
			String commision2 = InterfaceUtil.getPolicyCommision(policy);
			// The loop does not stop at the first failure; the outcome is the same either way.
			if(!checkPolicyCommision(commision1, commision2))
				flag = false;
		}
		if(flag)
		{
			log.debug("Megre 517NA Policy...");
			list.add(maxCommPolicy);
			list.addAll(sourcePolicyList);
		}else
		{
			log.debug("Megre 517NA Condition No Success");
			list.addAll(sourcePolicyList);
		}
		return list;
	}
	
	// true only if commision1 is strictly greater than commision2; unparsable values count as 0
	private boolean checkPolicyCommision(String commision1, String commision2)
	{
		// A null commission throws NullPointerException from BigDecimal and is caught like any
		// parse error, so "abc" against null compares 0 with 0 and returns false.
		boolean flag = true;
		BigDecimal decimal1 = null;
		BigDecimal decimal2 = null;
		try
		{
			decimal1 = new BigDecimal(commision1);
		} catch(Exception e)
		{
			decimal1 = new BigDecimal("0");
		}
		try
		{
			decimal2 = new BigDecimal(commision2);
		} catch(Exception e)
		{
			decimal2 = new BigDecimal("0");
		}
		if(decimal1.compareTo(decimal2) < 1)
			flag = false;
		
		return flag;
	}
	
}
