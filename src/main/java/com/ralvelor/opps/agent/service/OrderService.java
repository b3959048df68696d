package com.ralvelor.opps.agent.service;

import com.ralvelor.opps.agent.dao.OrderFileMapper;
import com.ralvelor.opps.agent.dao.OrderFlightMapper;
import com.ralvelor.opps.agent.dao.OrderFollowMapper;
import com.ralvelor.opps.agent.dao.OrderHeadMapper;
import com.ralvelor.opps.agent.dao.OrderLogMapper;
import com.ralvelor.opps.agent.dao.OrderLogSysMapper;
import com.ralvelor.opps.agent.dao.OrderPassengerMapper;
import com.ralvelor.opps.agent.domain.OrderFile;
import com.ralvelor.opps.agent.domain.OrderFlight;
import com.ralvelor.opps.agent.domain.OrderFollow;
import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.domain.OrderLog;
import com.ralvelor.opps.agent.domain.OrderLogSys;
import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.IBEException;
import com.ralvelor.opps.ibe.IBEService;
import com.ralvelor.opps.policy.service.PolicyService;
import com.ralvelor.opps.rule.service.OrderAuditConditionsServiceImpl;
import com.ralvelor.opps.util.PagePO;
import com.ralvelor.opps.util.StringUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Persists orders with their segments, passengers, logs, files and follow-ups. A negative id means
 * the record is new and is inserted; otherwise it is updated.
 */
@Service
public class OrderService {

	private static final Logger logger = LoggerFactory.getLogger(OrderService.class);


	@Autowired
	private OrderHeadMapper orderHeadMapper;
	@Autowired
	private OrderFlightMapper orderFlightMapper;
	@Autowired
	private OrderPassengerMapper orderPassengerMapper;
	@Autowired
	private OrderFileMapper orderFileMapper;
	@Autowired 
	private OrderLogMapper orderLogMapper;
	@Autowired
	private OrderLogSysMapper orderLogSysMapper;
	@Autowired
	private OrderFollowMapper orderFollowMapper;
	
	
	@Autowired
	private PolicyService policyService;//政策
	
	@Autowired
	private OrderAuditConditionsServiceImpl orderAuditConditionsService;//审核过滤条件
	
	
	/**
	 * @Title: saveOrder 
	 * @Description: 保存主订单
	 * @param orderHead
	 */
	public int saveOrder(OrderHead orderHead) {
		
		int id = -1;

		id = orderHead.getId();

		// 控制空格
		orderHead.spaceConvertNull();

		List<OrderFlight> flightList = orderHead.getFlightList();
		
		boolean isNeedAudit = false;
		
		// Status becomes "02" when audit is needed and "03" once a PNR string comes back. It stays
		// "01" when no audit is needed but the PNR string is empty.
		String status = "01";
		
		//判断是否需要审核
		if(flightList.size()>0){
			// Only the first segment decides audit. With no segments, no audit is needed and a PNR
			// is requested. A null flight list throws.
			OrderFlight orderFlight = flightList.get(0);
			
			String airline = orderFlight.getAirline();//航空公司
			String org = orderFlight.getOrg();//起飞地
			String dst = orderFlight.getDst();//目的地
			String seatClass = orderFlight.getSeatClass();//舱等
			String flightDate = orderFlight.getFlightDate();//航班日期
			isNeedAudit = orderAuditConditionsService.isNeedAudit(airline, org, dst, seatClass, flightDate);
		}
		
		if(!isNeedAudit){
			// 建立PNR
			IBEService ibe = new IBEService();
			// Built after spaceConvertNull, so the PNR sees the converted fields. The PNR is
			// requested before the order is written, and only when the order has none yet.
			PNR pnrObj = orderHead.toPNR();
			String pnrStr = StringUtil.isNull(orderHead.getPnr()) ? ibe.createNewPNR(pnrObj) : orderHead.getPnr();
			logger.info("Create PNR:"+pnrStr);
			if(!pnrStr.equals("")){
				orderHead.setPnr(pnrStr);
				status = "03";
			}
		}else{
			status = "02";
		}
		orderHead.setStatus(status);
		if (id < 0) {
			// 添加主订单
			orderHeadMapper.insertOrderHead(orderHead);
			// The id read back after insert becomes the order id of every segment and passenger.
			id = orderHead.getId();
		} else {
			// 更新主订单
			orderHeadMapper.updateOrderHead(orderHead);
		}

		// 保存航段
		saveOrderFlight(flightList, id);
		
		// 保存乘客
		List<OrderPassenger> passengerList = orderHead.getPassengerList();
		saveOrderPassenger(passengerList, id);
		
		return id;
	}

	/**
	 * @Title: saveOrderFlight 
	 * @Description: 保存航段
	 * @param flightList
	 * @param orderId
	 */
	public void saveOrderFlight(List<OrderFlight> flightList, int orderId) {
		// The order id is set before spaceConvertNull on each segment.
		for (int i = 0; i < flightList.size(); i++) {
			OrderFlight obj = flightList.get(i);

			int id = obj.getId();

			obj.setOrderId(orderId);

			// 控制空格
			obj.spaceConvertNull();

			if (id < 0) {
				// Only new segments get a line number, their 1-based list position: the third
				// segment gets 3. Updated segments keep their stored number.
				obj.setLineNum(i+1);
				// 添加订单航段
				orderFlightMapper.insertOrderFlight(obj);
				id = obj.getId();
			} else {
				// 更新订单航段
				orderFlightMapper.updateOrderFlight(obj);
			}
		}
	}
	
	/**
	 * @Title: saveOrderPassenger 
	 * @Description: 保存乘机人
	 * @param passengerList
	 * @param orderId
	 */
	public void saveOrderPassenger(List<OrderPassenger> passengerList, int orderId) {
		// Passengers follow the same insert/update rule as segments but get no line number.
		for (int i = 0; i < passengerList.size(); i++) {
			OrderPassenger obj = passengerList.get(i);

			int id = obj.getId();

			obj.setOrderId(orderId);

			// 控制空格
			obj.spaceConvertNull();

			if (id < 0) {
				// 添加乘机人
				orderPassengerMapper.insertOrderPassenger(obj);
				id = obj.getId();
			} else {
				// 更新乘机人
				orderPassengerMapper.updateOrderPassenger(obj);
			}
		}
	}
	
	/**
	 * @Title: detailOrder 
	 * @Description: 查看详情
	 * @param id
	 * @return
	 */
	public OrderHead detailOrder(Integer id) {
		// 订单对象
		OrderHead order = orderHeadMapper.detailOrderHead(id);

		// Returns null when no head exists. Segments, passengers and logs are loaded only for an
		// existing head.
		if (order != null) {
			// 订单航段
			List<OrderFlight> flights = orderFlightMapper.getOrderFlightByOrderId(id);
			
			order.setFlightList(flights);

			// 乘客
			List<OrderPassenger> passengers = orderPassengerMapper.getOrderPassengerByOrderId(id);
			
			order.setPassengerList(passengers);
			
			// 日志
			List<OrderLog> logs = orderLogMapper.getOrderLogByOrderId(id);
			
			order.setLogList(logs);
		}

		return order;
	}
	
	/**
	 * @Title: detailOrder 
	 * @Description: 按订单号查看详情
	 * @param orderNo
	 * @return null when the number is blank or no order has it
	 */
	public OrderHead detailOrder(String orderNo) {
		if (StringUtil.isNull(orderNo)) {
			return null;
		}
		OrderHead example = new OrderHead();
		example.setOrderNo(orderNo);
		List<OrderHead> list = orderHeadMapper.selectOrderHead(example, null);
		return list.isEmpty() ? null : detailOrder(list.get(0).getId());
	}
	
	/**
	 * @Title: updateOrderHeadByType 
	 * @Description: 按类型更新主订单："" 更新订单，"_Ticket" 更新出票信息
	 * @param orderHead
	 * @param type
	 */
	public void updateOrderHeadByType(OrderHead orderHead, String type) {
		orderHead.spaceConvertNull();
		if ("_Ticket".equals(type)) {
			orderHeadMapper.updateOrderHead_Ticket(orderHead);
		} else {
			orderHeadMapper.updateOrderHead(orderHead);
		}
	}
	
	/**
	 * @Title: getOrderLogSys 
	 * @Description: 前后台交互记录
	 * @param orderId
	 * @return
	 */
	public List<OrderLogSys> getOrderLogSys(Integer orderId) {
		return orderLogSysMapper.getOrderLogSysByOrderId(orderId);
	}
	
	/**
	 * @Title: saveOrderLogSys 
	 * @Description: 保存前后台交互记录
	 * @param log
	 * @param orderId
	 * @return
	 */
	public int saveOrderLogSys(OrderLogSys log,Integer orderId) {
		// Returns the id after saving, read back from log for new records.
		int id = log.getId();
		log.setOrderId(orderId);
		if (id < 0) {
			// 添加
			orderLogSysMapper.insertOrderLogSys(log);
			id = log.getId();
		} else {
			// 更新
			orderLogSysMapper.updateOrderLogSys(log);
		}
		return id;
	}
	
	/**
	 * @Title: saveOrderLogSys 
	 * @Description: 保存一条前后台交互记录
	 * @param content
	 * @param orderId
	 * @return
	 */
	public int saveOrderLogSys(String content, Integer orderId) {
		OrderLogSys log = new OrderLogSys();
		log.setContent(content);
		return saveOrderLogSys(log, orderId);
	}
	
	/**
	 * @Title: saveOrderLog 
	 * @Description: 保存修改日志
	 * @param log
	 * @param orderId
	 */
	public void saveOrderLog(OrderLog log,Integer orderId) {
		log.setOrderId(orderId);
		// Logs are always inserted, never updated.
		orderLogMapper.insertOrderLog(log);
	}
	
	/**
	 * @Title: getOrderFile 
	 * @Description: 签证材料信息查询
	 * @param orderId
	 * @return
	 */
	public List<OrderFile> getOrderFile(Integer orderId) {
		return orderFileMapper.getOrderFileByOrderId(orderId);
	}
	
	/**
	 * @Title: saveOrderFile 
	 * @Description: 保存签证材料信息
	 * @param file
	 * @param orderId
	 * @return
	 */
	public int saveOrderFile(OrderFile file,Integer orderId) {
		int id = file.getId();
		file.setOrderId(orderId);
		if (id < 0) {
			// 添加
			orderFileMapper.insertOrderFile(file);
			id = file.getId();
		} else {
			// 更新
			orderFileMapper.updateOrderFile(file);
		}
		return id;
	}
	
	/**
	 * @Title: getOrderFollow 
	 * @Description: 消息跟踪信息查询
	 * @param orderId
	 * @return
	 */
	public List<OrderFollow> getOrderFollow(Integer orderId) {
		return orderFollowMapper.getOrderFollowByOrderId(orderId);
	}
	
	/**
	 * @Title: saveOrderFollow 
	 * @Description: 保存消息跟踪信息
	 * @param follow
	 * @param orderId
	 * @return
	 */
	public int saveOrderFollow(OrderFollow follow,Integer orderId) {
		int id = follow.getId();
		follow.setOrderId(orderId);
		if (id < 0) {
			// 添加
			orderFollowMapper.insertOrderFollow(follow);
			id = follow.getId();
		} else {
			// 更新
			orderFollowMapper.updateOrderFollow(follow);
		}
		return id;
	}
	
	/**
	 * @Title: selectOrderCount 
	 * @param orderHead
	 * @return
	 */
	public int selectOrderCount(OrderHead orderHead) {
		
		return orderHeadMapper.selectOrderHeadCount(orderHead);
	}
	
	/**
	 * @Title: selectOrder 
	 * @param orderHead
	 * @param page
	 * @return
	 */
	public List<OrderHead> selectOrder(OrderHead orderHead, PagePO page) {
		
		return orderHeadMapper.selectOrderHead(orderHead, page);
	}
	
	/**
	 * @Title: importByPnr 
	 * @Description: 导入行程单PNR
	 * @param pnr
	 * @return
	 */
	public PNR importByPnr(String pnr) throws IBEException {
		IBEService ibe =new IBEService();
		
		PNR pnrObj = null;
		try {
			pnrObj = ibe.getPNR(pnr);
			// A PNR whose fare flag is "1" already has a fare and is rejected.
			String fareFlag = pnrObj.getFareflag();
			if(fareFlag.equals("1")){
				throw new IBEException("PNR 存在票价，不能导入");
			}
			
			return pnrObj;
			
		} catch (IBEException e) {
			e.printStackTrace();
			// Only IBEException is caught, and it is rethrown as a new exception with the same
			// message, so the original stack is not chained. Other exceptions, e.g. a null fare
			// flag, propagate unchanged.
			throw new IBEException(e.getMessage());
		}
		
		
	}
	
	
}
