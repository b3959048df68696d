/*
 * Carries one agent order as a value object. Its scalar fields are strings defaulting to "" and
 * Integer ids defaulting to -1, and it owns child lists of flights, passengers and logs.
 * convertPnr fills the order from a PNR: it copies the contact and office code, appends numbered
 * flight lines and appends passengers that share one price, type and seat class. toPNR goes the
 * other way and builds a new PNR from the contact, flights and passengers. The add methods and
 * convertPnr append to whatever lists the setters last stored.
 */
package com.ralvelor.opps.agent.domain;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.domain.Passenger;
import com.ralvelor.opps.domain.ValueObject;
import com.ralvelor.opps.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *代理商订单表头
 */
public class OrderHead extends ValueObject {
	/**
	 * Ids are Integer objects, so compare them with equals. Each new Integer(-1) is a distinct
	 * object, so == between two unset ids is false. A fresh order reads back -1, not null, from
	 * getId until it is set.
	 */
	private Integer id=new Integer(-1);              //ID,主键
	private String  orderNo="";            //订单号
	private String  status="";             //状态10 待确认  20 领取pnr 30:已打印出票 50: 已出票 60: 已作废
	private Integer agentId=new Integer(-1);         //代理商ID
	private String  pnr="";                //PNR
	private String  bigPnr="";             //大编码
	private String  source="";             //来源 1：网站 2手机 3 EXCEL上传
	private String  printTicketWay="";     //出票方式：电子票/纸质票
	private String  printTicketWayOper=""; //出票方式oper码 E/P
	private String  ticketType="";         //证件类型
	private String  printDate="";          //出票时间
	private String  isSuspend="";          //是否挂起
	private String  isApprove="";          //是否审核支付 0否 1 是  未用
	private String  isCheck="";            //是否对账
	/**
	 * The money fields from here on are held as strings, and nothing in this class parses or sums
	 * them.
	 */
	private String  agentComm="";          //代理返佣（分），编码
	private String  policyComm="";         //政策返佣（分），结算
	private String  orderSum="";           //订单总金额（分）
	private String  addTime="";            //AddTime
	private Integer  addBy=new Integer(-1);             //加入用户
	private String  modifyTime="";         //修改时间
	private String  modifyBy="";           //修改用户
	private String  pnrSycDate="";         //pnr同步时间
	private String  changePnrFlag="";      //是否变更过pnr
	private String  linkman="";            //联系人
	private String  policyId="";           //政策ID
	private String  policyMemo="";         //政策条件说明
	private String  officeCode="";         //office号
	private String  ticketStartDate="";    //订单签转变有效期开始时间
	private String  ticketEndDate="";      //订单签转变有效期截至时间
	private String  ticketBy="";           //订单签转变方名称
	private String  isLevel2="";           //Level2是否占用2%的佣金
	private String  level2Comm="";         //level2的佣金
	private Integer  parentAgentId=new Integer(-1);     //父级代理商id
	private String  paymentType="";        //付款方式  0不需要付款 1 支付宝
	private String  paymentDate="";        //付款时间
	private String  orderSource="";        //订单来源
	private String  pnrCancelFlag="";      //pnr是否取消
	private String  ticketSum="";          //票面价（分）
	private String  taxSum="";             //利润税收
	/**
	 * Stored separately and never updated by addPassenger or convertPnr, so it can differ from
	 * passengerList.size().
	 */
	private Integer personNum=new Integer(-1);          //人数,冗余字段 默认为-1 
	private String  costSum="";            //已付总额（分）
	private String  orderComm="";          //订单实际收益（代理返佣+政策返佣） 去掉handling fee
	private String  policySum="";          //按政策计算的订单金额
	private String  outOrderNo="";         //外部订单号
	private String  outOrderSum="";        //外部订单总金额
	private String  outOrderStatus="";     //外部订单状态
	private String  remark1="";            //备注1
	private String  remark2="";            //备注2
	private String  remark3="";            //备注3
	private Integer policyAgentId=-1;      //政策代理商
	
	/**
	 * Of the six flat summary fields from here to ticketNo, only seatClass is written by
	 * convertPnr. The others stay "" unless their setters are called.
	 */
	private String  passengerInfo="";      //乘机人信息
	private String  flightInfo="";         //航班信息:如CZ6057 HIA CAN
	private String  flightDate="";         //航班日期
	/**
	 * convertPnr also copies this value onto every passenger it builds. For that reason it is set
	 * from the first flight before the passenger loop runs.
	 */
	private String  seatClass="";          //去程坐位级别
	private String  flightNo="";           //去程航班编码
	private String  ticketNo="";           //票号
	
	/**
	 * The child lists start empty, so addFlight, addPassenger, addOrderLog and convertPnr can
	 * append without a null check.
	 */
	private List<OrderFlight> flightList=new ArrayList<OrderFlight>();
	private List<OrderPassenger> passengerList =new ArrayList<OrderPassenger>();
	private List<OrderLog> logList =new ArrayList<OrderLog>();
	

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getAgentId() {
		return agentId;
	}

	public void setAgentId(Integer agentId) {
		this.agentId = agentId;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getBigPnr() {
		return bigPnr;
	}

	public void setBigPnr(String bigPnr) {
		this.bigPnr = bigPnr;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPrintTicketWay() {
		return printTicketWay;
	}

	public void setPrintTicketWay(String printTicketWay) {
		this.printTicketWay = printTicketWay;
	}

	public String getPrintTicketWayOper() {
		return printTicketWayOper;
	}

	public void setPrintTicketWayOper(String printTicketWayOper) {
		this.printTicketWayOper = printTicketWayOper;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getIsSuspend() {
		return isSuspend;
	}

	public void setIsSuspend(String isSuspend) {
		this.isSuspend = isSuspend;
	}

	public String getIsApprove() {
		return isApprove;
	}

	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}

	public String getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}

	public String getAgentComm() {
		return agentComm;
	}

	public void setAgentComm(String agentComm) {
		this.agentComm = agentComm;
	}

	public String getPolicyComm() {
		return policyComm;
	}

	public void setPolicyComm(String policyComm) {
		this.policyComm = policyComm;
	}

	public String getOrderSum() {
		return orderSum;
	}

	public void setOrderSum(String orderSum) {
		this.orderSum = orderSum;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public Integer getAddBy() {
		return addBy;
	}

	public void setAddBy(Integer addBy) {
		this.addBy = addBy;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

	public String getPnrSycDate() {
		return pnrSycDate;
	}

	public void setPnrSycDate(String pnrSycDate) {
		this.pnrSycDate = pnrSycDate;
	}

	public String getChangePnrFlag() {
		return changePnrFlag;
	}

	public void setChangePnrFlag(String changePnrFlag) {
		this.changePnrFlag = changePnrFlag;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getPolicyMemo() {
		return policyMemo;
	}

	public void setPolicyMemo(String policyMemo) {
		this.policyMemo = policyMemo;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getTicketStartDate() {
		return ticketStartDate;
	}

	public void setTicketStartDate(String ticketStartDate) {
		this.ticketStartDate = ticketStartDate;
	}

	public String getTicketEndDate() {
		return ticketEndDate;
	}

	public void setTicketEndDate(String ticketEndDate) {
		this.ticketEndDate = ticketEndDate;
	}
	
	public String getTicketBy() {
		return ticketBy;
	}

	public void setTicketBy(String ticketBy) {
		this.ticketBy = ticketBy;
	}
	
	public String getIsLevel2() {
		return isLevel2;
	}

	public void setIsLevel2(String isLevel2) {
		this.isLevel2 = isLevel2;
	}

	public String getLevel2Comm() {
		return level2Comm;
	}

	public void setLevel2Comm(String level2Comm) {
		this.level2Comm = level2Comm;
	}

	public Integer getParentAgentId() {
		return parentAgentId;
	}

	public void setParentAgentId(Integer parentAgentId) {
		this.parentAgentId = parentAgentId;
	}


	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getPnrCancelFlag() {
		return pnrCancelFlag;
	}

	public void setPnrCancelFlag(String pnrCancelFlag) {
		this.pnrCancelFlag = pnrCancelFlag;
	}

	public String getTicketSum() {
		return ticketSum;
	}

	public void setTicketSum(String ticketSum) {
		this.ticketSum = ticketSum;
	}

	public String getTaxSum() {
		return taxSum;
	}

	public void setTaxSum(String taxSum) {
		this.taxSum = taxSum;
	}

	public Integer getPersonNum() {
		return personNum;
	}

	public void setPersonNum(Integer personNum) {
		this.personNum = personNum;
	}

	public String getCostSum() {
		return costSum;
	}

	public void setCostSum(String costSum) {
		this.costSum = costSum;
	}

	public String getPolicySum() {
		return policySum;
	}

	public void setPolicySum(String policySum) {
		this.policySum = policySum;
	}

	public String getOrderComm() {
		return orderComm;
	}

	public void setOrderComm(String orderComm) {
		this.orderComm = orderComm;
	}


	
	
	/**
	 * Returns the live list, so changes made through it change this order's flights.
	 */
	public List<OrderFlight> getFlightList() {
		return flightList;
	}
	/**
	 * Keeps the given list by reference, so later addFlight and convertPnr calls append to the
	 * caller's list. Passing null makes those calls throw NullPointerException.
	 */
	public void setFlightList(List<OrderFlight> flightList) {
		this.flightList = flightList;
	}
	public List<OrderPassenger> getPassengerList() {
		return passengerList;
	}
	/**
	 * Kept by reference like the flight list, so addPassenger and convertPnr append to this exact
	 * list.
	 */
	public void setPassengerList(List<OrderPassenger> passengerList) {
		this.passengerList = passengerList;
	}
	public List<OrderLog> getLogList() {
		return logList;
	}
	/**
	 * Kept by reference. addOrderLog appends to it, so a null here makes addOrderLog throw
	 * NullPointerException.
	 */
	public void setLogList(List<OrderLog> logList) {
		this.logList = logList;
	}

	public String getOutOrderNo() {
		return outOrderNo;
	}

	public void setOutOrderNo(String outOrderNo) {
		this.outOrderNo = outOrderNo;
	}

	public String getOutOrderSum() {
		return outOrderSum;
	}

	public void setOutOrderSum(String outOrderSum) {
		this.outOrderSum = outOrderSum;
	}

	public String getOutOrderStatus() {
		return outOrderStatus;
	}

	public void setOutOrderStatus(String outOrderStatus) {
		this.outOrderStatus = outOrderStatus;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public Integer getPolicyAgentId() {
		return policyAgentId;
	}

	public void setPolicyAgentId(Integer policyAgentId) {
		this.policyAgentId = policyAgentId;
	}

	/**
	 * Appends in call order with no duplicate check.
	 */
	public void addOrderLog(OrderLog ol){
		logList.add(ol);
	}
	
	/**
	 * Leaves personNum and passengerInfo unchanged, so those summary fields must be kept in step
	 * separately.
	 */
	public void addPassenger(OrderPassenger op){
		passengerList.add(op);
	}
	
	/**
	 * Unlike convertPnr, assigns no lineNum, so the caller sets it.
	 */
	public void addFlight(OrderFlight of){
		flightList.add(of);
	}
	
	public String getPassengerInfo() {
		return passengerInfo;
	}

	public void setPassengerInfo(String passengerInfo) {
		this.passengerInfo = passengerInfo;
	}

	public String getFlightInfo() {
		return flightInfo;
	}

	public void setFlightInfo(String flightInfo) {
		this.flightInfo = flightInfo;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	//PNR转换成订单
	public void convertPnr(PNR pnr){
		// Overwrites the office code and contact, but appends to the lists without clearing them.
		// Calling it twice leaves two copies of every flight and passenger, and the second batch
		// of flight lines is numbered from 1 again.
		this.officeCode=pnr.getOfficeCode();
		this.linkman=pnr.getContact();
	    // Read once: the PNR carries a single passenger type and ticket price, which are applied
	    // to every passenger below. passengerType must not be null when the PNR has passengers,
	    // because equals is called on it.
	    String passengerType = pnr.getPassengerType();
	    String ticketPrice = pnr.getTicketPrice();
		List<Flight> fList = pnr.getFlightList();
		int i=1;
		for(Flight item : fList){
		   OrderFlight orderFlight=new OrderFlight();
		   orderFlight.setLineNum(i);
		   orderFlight.setAirline(item.getAirline());
		   orderFlight.setFlightNo(item.getFlightNo());
		   // The date goes through StringUtil.unFormatDate and both times through
		   // StringUtil.formatFlightTime, so order lines hold the converted forms rather than the
		   // PNR's raw strings.
		   orderFlight.setFlightDate(StringUtil.unFormatDate(item.getFlightDate()));
		   orderFlight.setOrg(item.getOrg());
		   orderFlight.setDst(item.getDst());
		   orderFlight.setSeatClass(item.getSeatClass());
		   // Only the first segment sets the order-level seat class. With an empty flight list it
		   // keeps its earlier value, which is "" on a new order, and every passenger then gets
		   // that value.
		   if(i==1){
			   this.seatClass = item.getSeatClass();
		   }
		   orderFlight.setDepartTime(StringUtil.formatFlightTime(item.getDepartTime()));
		   orderFlight.setArriveTime(StringUtil.formatFlightTime(item.getArriveTime()));
		   flightList.add(orderFlight);
		   i++;
		}
		// Each passenger takes name, card and ticket number from the PNR. The price and seat class
		// come from the shared values, not from any particular flight.
		List<Passenger> pList=pnr.getPassengerList();
		for(Passenger item : pList){
		  OrderPassenger orderPassenger=new OrderPassenger();
		  orderPassenger.setPassengerName(item.getPassengerName());
		  orderPassenger.setCardNo(item.getCardNo());
		  orderPassenger.setTicketNo(item.getTicketNo());
		  orderPassenger.setTicketPrice(ticketPrice);
		  orderPassenger.setSeatClass(seatClass);
		  // One passenger type from the PNR applies to all passengers. Exactly "ADULT" gives "00";
		  // anything else, including a different letter case, gives "01".
		  if(passengerType.equals("ADULT")){
			  orderPassenger.setPassengerType("00");
		  }else{
			  orderPassenger.setPassengerType("01");
		  }
		  passengerList.add(orderPassenger);
		}
	}
	
	//转换成TO PNR
    public PNR toPNR(){
    	// Builds a fresh PNR from the contact, flights and passengers only. Office code, ticket
    	// numbers, prices, passenger type and arrival time are not carried over.
    	PNR pnrObj = new PNR();
    	pnrObj.setContact(this.linkman);
    	// These locals shadow the fields of the same name, and this.flightList and
    	// this.passengerList are only read, so the order itself is unchanged.
    	List<Flight> flightList = new ArrayList();
    	// Segments follow the list order of the order lines, and their lineNum values are ignored.
    	for(OrderFlight item:this.flightList){
    		Flight flight = new Flight();
    		flight.setAirline(item.getAirline());
    		flight.setOrg(item.getOrg());
    		flight.setDst(item.getDst());
    		// Date and departure time are copied as stored on the order line, without the
    		// StringUtil conversions that convertPnr applies.
    		flight.setFlightDate(item.getFlightDate());
    		flight.setFlightNo(item.getFlightNo());
    		flight.setSeatClass(item.getSeatClass());
    		flight.setDepartTime(item.getDepartTime());
    		flightList.add(flight);
    	}
    	pnrObj.setFlightList(flightList);
    	List<Passenger> passengerList = new ArrayList();
    	for(OrderPassenger item:this.passengerList){
    		Passenger passenger = new Passenger();
    		passenger.setPassengerName(item.getPassengerName());
    		passenger.setCardNo(item.getCardNo());
    		passengerList.add(passenger);
    	}
    	pnrObj.setPassengerList(passengerList);
    	// A new PNR is made on each call, and the order keeps no reference to it.
    	return pnrObj;
    }

}
