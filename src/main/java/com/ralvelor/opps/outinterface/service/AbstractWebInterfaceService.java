/*
 * Base class for an outside policy partner: each subclass supplies the partner calls (policy
 * fetch, order create, cancel, pay, refund, query, price check) and its source code from
 * getPolicySource, which every shared helper here uses to scope parameters, log entries and
 * commission configs. The string constants are the keys used in the input and result maps of those
 * calls. saveInterfacePolicy is the shared import path: it validates the save type, source and
 * agent, disables existing policies of the source, then passes the list through
 * policyCommisionConfig and filterWaibuCommision and saves what remains.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.account.dao.AgentMapper;
import com.ralvelor.opps.account.domain.Agent;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.outinterface.domain.InterfaceLoginfo;
import com.ralvelor.opps.outinterface.domain.InterfaceParameter;
import com.ralvelor.opps.outinterface.domain.InterfaceWaibuCommisionConfig;
import com.ralvelor.opps.outinterface.util.InterfaceUtil;
import com.ralvelor.opps.outinterface.util.InterfaceWaibuFilterUtil;
import com.ralvelor.opps.policy.dao.PolicyDao;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;
import com.ralvelor.opps.util.MathUtil;
import com.ralvelor.opps.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * 功能描述: 外部政策接口(data)抽象类
 *
 */
public abstract class AbstractWebInterfaceService {
	protected static final Logger log = LoggerFactory.getLogger(AbstractWebInterfaceService.class);
	
	/**
	 * Used only by filterWaibuCommision to load the active outside-commission configs of this
	 * source.
	 */
	@Resource(name = "interfaceWaibuCommisionConfigService")
	private InterfaceWaibuCommisionConfigService waibuCommConfigService;
	
	@Autowired
	protected InterfaceParameterService interfaceParameterService;
	
	@Autowired
	protected InterfaceLoginfoService interfaceLoginfoService;
	
	@Autowired
	protected PolicyDao policyDao;
	
	@Autowired
	protected PolicyService policyService;
	
	@Autowired
	protected OrderService orderService;
	
	@Autowired
	protected AgentMapper agentMapper;
	/****** 接口共用tag *****/
	// 接口返回共同参数
	public static final String RESULT_CODE = "resultCode";
	
	public static final String RESULT_MESSAGE = "resultMsg";
	
	public static final String SUCCESS_RESULT_CODE = "S";
	public static final String ERROR_RESULT_CODE = "F";
	
	/****** 外部政策接口共用tag *****/
	// 政策接口调用参数
	public static final String POLICY_PARAM_AIRLINE_CODE = "airlineCode";
	public static final String POLICY_PARAM_DEPART_CODE = "departCode";
	public static final String POLICY_PARAM_ARRIVAL_CODE = "arrivalCode";
	public static final String POLICY_PARAM_FLIGHT_DATE = "flightDate";
	public static final String POLICY_PARAM_FLIGHT_NO = "flightNo";
	public static final String POLICY_PARAM_SEAT_CLASS = "seatClass";
	
	// 政策接口返回结果
	public static final String POLICY_RESULT_ADDLIST = "addList";
	public static final String POLICY_RESULT_UPDATELIST = "updateList";
	public static final String POLICY_RESULT_DELETELIST = "deleteList";
		
	/****** 订单接口调用tag *****/
	// 订单创建接口调用参数
	public static final String ORDER_PARAM_ORDER_OBJECT = "orderObj";
	public static final String ORDER_PARAM_ORDER_POLICY_OBJECT = "orderPolicyObj";
	public static final String ORDER_PARAM_DEPART_CODE_CNAME = "departCodeCName";
	public static final String ORDER_PARAM_ARRIVAL_CODE_CNAME = "arrivalCodeCName";
	
	// 订单创建接口返回结果
	public static final String ORDER_RESULT_ORDER_OBJECT = "returnOrder";
	public static final String ORDER_RESULT_ORDER_ID = "orderID";
	public static final String ORDER_RESULT_ORDER_NO = "outOrderNo";
	public static final String ORDER_RESULT_ORDER_SUM = "outOrderSum";
	public static final String ORDER_RESULT_ORDER_COMMISION = "outCommision";
	public static final String ORDER_RESULT_ORDER_STATUS = "outOrderStatus";
	
	// 需要流转的PNR数据
	public static final String INPUT_PNRVO = "inputPNRObj";
	
	/**
	 * 外部政策同步类型
	 * 1-全部更新 2-更新添加 3-删除
	 */
	public static final int POLICY_FULLADD = 1;
	/**
	 * Only these three values are accepted as saveType by saveInterfacePolicy; any other value
	 * throws a BusinessException.
	 */
	public static final int POLICY_UPDATEADD = 2;
	public static final int POLICY_DELETE = 3;
	
	public boolean isPolicySwitchStatus() throws BusinessException{
		// True only when this source's POLICY_SCHEDULE_CONFIG parameter is "Y" in either case; a
		// missing value gives false.
		return "Y".equalsIgnoreCase(getInterfaceParamValue("POLICY_SCHEDULE_CONFIG"));
	}
	
	/**
	 * 校验外部价格与政策价格
	 * @param policyPrice the order's own policy sum
	 * @param outPrice the partner's sum
	 * @param personNum the number of passengers
	 * @return
	 * @throws BusinessException
	 */
	public abstract boolean checkPrice(String policyPrice, String outPrice, String personNum) throws BusinessException;
	
	/**
	 * 获取政策数据列表
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract List<Policy> queryPolicyListTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 政策增量获取接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> getPolicyListTrans(Map<String, Object> inputData) throws BusinessException;
	
	/**
	 * 政策全量获取接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract List<Policy> getPolicyAllListTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 订单创建接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> createOrderTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 订单取消接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> cancelOrderTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 订单支付接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> paymentOrderTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 订单退票接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> refundOrderTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 订单查询接口
	 * @param inputData
	 * @return
	 * @throws BusinessException
	 */
	public abstract Map<String, Object> queryOrderTrans(Map<String, Object> inputData) throws BusinessException;
		
	/**
	 * 取得政策来源
	 * @return
	 */
	public abstract String getPolicySource();
	
	/**
	 * 保存接口政策
	 * @param policyList
	 * @return 已保存的政策列表
	 * @throws BusinessException
	 */
	public List<Policy> saveInterfacePolicy(List<Policy> policyList, int saveType)throws BusinessException{
		// A null or empty list returns an empty result before the save type or source is checked,
		// so nothing is disabled. Otherwise existing policies are disabled first; delete stops
		// there, and the other types filter the list by commission and save the survivors.
		List<Policy> result = new ArrayList<Policy>();
		
		if(policyList == null || policyList.size() == 0){
			return result;
		}
		
		// Each of the validations here stops the method with a BusinessException before any policy
		// is disabled.
		if(!(POLICY_FULLADD == saveType || POLICY_UPDATEADD == saveType
				|| POLICY_DELETE == saveType)){
			throw new BusinessException("\u653f\u7b56\u4fdd\u5b58\u7c7b\u578b\u9519\u8bef\uff01");
		}
		
		String policySource = getPolicySource();
		// The source must be exactly "JINRI", "51BOOK" or "517NA"; case matters because equals is
		// used.
		if (StringUtil.isNull(policySource)
				|| !("JINRI".equals(policySource)
						|| "51BOOK".equals(policySource)
						|| "517NA".equals(policySource))) {
			throw new BusinessException("\u672a\u77e5\u653f\u7b56\u6765\u6e90\uff01");
		}
		
		// getInterfacePolicyAgent swallows its own errors and returns null, so a bad
		// POLICY_AGENT_ID or a failed lookup surfaces here as this exception.
		Agent policyAgent = getInterfacePolicyAgent();
		if (policyAgent == null) {
			throw new BusinessException(policySource + "\u5173\u8054\u7684\u63a5\u53e3Agent\u4e0d\u5b58\u5728\uff01");
		}

		if (POLICY_FULLADD == saveType) {
			log.debug("Policy Full Add...");
			// The filter carries only the agent id and the source, with outPolicyId explicitly
			// null, unlike the update path, which passes an id list.
			Policy policy = new Policy();
			policy.setAgentId(policyAgent.getId());
			policy.setOutPolicyId(null);
			policy.setPolicySource(policySource);

			policyService.disablePolicyByPolicySource(policy);
		}else if (POLICY_UPDATEADD == saveType || POLICY_DELETE == saveType){
			// Ids are sent in batches of 1000: 2500 policies give two calls with 1000 ids inside
			// the loop and a final call with 500 after it; exactly 1000 policies give one full
			// batch and then a final call with an empty list.
			int i = 0;
			List<String> outPolicyIdDel = new ArrayList<String>();
			for (Policy policy : policyList) {
				outPolicyIdDel.add(policy.getOutPolicyId());
				
				// 每1000条数据执行1次
				if (++i >= 1000) {
					Policy policyDel = new Policy();
					policyDel.setAgentId(policyAgent.getId());
					policyDel.setPolicySource(policySource);
					policyDel.setOutPolicyIdDel(outPolicyIdDel);

					policyService.disablePolicyByPolicySource(policyDel);

					i = 0;
					// A new list is started rather than cleared, since the previous one was handed
					// to the filter object.
					outPolicyIdDel = new ArrayList<String>();
				}
			}
			
			Policy policy = new Policy();
			policy.setAgentId(policyAgent.getId());
			policy.setPolicySource(policySource);
			policy.setOutPolicyIdDel(outPolicyIdDel);

			policyService.disablePolicyByPolicySource(policy);
		}
		// Delete only disables; nothing is filtered or saved, so the result is always empty.
		if (POLICY_DELETE == saveType) {
			return result;
		}

		log.info("begin to policy commision config...");
		log.info("=== policy list size : " + policyList.size());
		// Policies whose commission does not exceed the configured minimum are dropped here, and
		// the survivors get their commission rewritten as a fraction.
		List<Policy> afterCommFilterList = policyCommisionConfig(policyList);
		
		if (afterCommFilterList == null || afterCommFilterList.size() == 0) {
			log.info("Policy Comm Filter Size Is 0");
			return result;
		}
		
		log.info("JinRi commision config filter policy list size : "
				+ afterCommFilterList.size());
		log.info("JinRi policy commision config end.");
		
		log.info("JinRi policy waibu commision config...");
		log.info("Jinri policy list size : " + afterCommFilterList.size());
		// The loop inside adds every policy the filter util returns for an input, so this list can
		// be longer than its input.
		List<Policy> afterWaibuCommFilterList = filterWaibuCommision(afterCommFilterList);
		
		log.info("after waibu commision config filter policy list size : " + afterWaibuCommFilterList.size());
		log.info("### policy waibu commision config end.");
		
		// Each survivor is stamped with this source and agent, status "02", and the agent id as
		// adder and publisher before saving.
		if(afterWaibuCommFilterList != null && afterWaibuCommFilterList.size() > 0){
			for (Policy policy : afterWaibuCommFilterList) {
				policy.setPolicySource(policySource);
				policy.setAgentId(policyAgent.getId());
				policy.setStatus("02");
				policy.setAddBy(policyAgent.getId().toString());
				policy.setPublishBy(policyAgent.getId().toString());

				if ("N".equalsIgnoreCase(policyAgent.getIsEnable())) {// Agent设置不可用
					
				}
				
				// A failed save is logged and written to the interface log, and the policy is
				// left out of the result.
				try {
					policyService.save(policy);
				} catch (Exception e) {
					String errorMsg = "\u4fdd\u5b58\u63a5\u53e3\u653f\u7b56\u5f02\u5e38\uff01outPolicyId[" + policy.getOutPolicyId() + "], \u5f02\u5e38\u4fe1\u606f\uff1a"
							+ e.getMessage();
					log.error(errorMsg, e);
					// A null objectId lets saveLogInfo pick the source's fixed log id.
					saveLogInfo(errorMsg, null);				
					continue;
				}
				
				result.add(policy);
			}
		}
		
		return result;
	}
	
	public String getInterfaceParamValue(String paramName){
		// Parameters are stored per source, so the same name can hold a different value for each
		// subclass.
		return interfaceParameterService.getInterfaceParameter(paramName, getPolicySource());
	}
	
	public void saveInterfaceParamValue(String paramName, String value){
		InterfaceParameter parameterVO = new InterfaceParameter();
		// The source comes from getPolicySource, so getInterfaceParamValue reads the value back
		// under the same name.
		parameterVO.setSource(getPolicySource());
		parameterVO.setParameterName(paramName);
		parameterVO.setValue(value);
		parameterVO.setModifyBy("admin");
		
		interfaceParameterService.save(parameterVO);
	}
	
	public void saveLogInfo(String content, Integer objectId){
		// Without an objectId, JINRI logs under -1, 517NA under -2 and 51BOOK under -3; any other
		// source leaves it null.
		if(objectId == null){
			if("JINRI".equals(getPolicySource())){
				objectId = -1;
			}
			
			if("517NA".equals(getPolicySource())){
				objectId = -2;
			}
			
			if("51BOOK".equals(getPolicySource())){
				objectId = -3;
			}
		}
		
		InterfaceLoginfo vo = new InterfaceLoginfo();
		vo.setCreateBy("system");
		vo.setObjectId(objectId);
		vo.setContent(content);
		vo.setModule(getPolicySource());
		
		interfaceLoginfoService.insert(vo);
	}
	
	/**
	 * 政策佣金配置
	 * @param list
	 * @return
	 */
	private List<Policy> policyCommisionConfig(List<Policy> list){
		List<Policy> policyList = new ArrayList<Policy>();
		
		// The threshold is MIN_COMM_CONFIG plus COMMISION_CONFIG plus the policy's remark1, and a
		// kept policy's commission becomes (outside commission minus COMMISION_CONFIG minus
		// remark1) / 100 at scale 3. With COMMISION_CONFIG 1, MIN_COMM_CONFIG 2 and remark1 0.5,
		// the threshold is 3.5; an outside commission of 5 passes and yields (5 - 1.5) / 100 =
		// 0.035, while exactly 3.5 is dropped.
		String commisionConfig = StringUtil.nullToSpace(getInterfaceParamValue("COMMISION_CONFIG"));
		String sourceMinCommConfig = StringUtil.nullToSpace(getInterfaceParamValue("MIN_COMM_CONFIG"));
		sourceMinCommConfig = MathUtil.add(sourceMinCommConfig, commisionConfig);
		
		for(Policy vo : list){
			String outCommision = vo.getOutPolicyComm();
			
			// A blank remark1 counts as 0 in both the threshold and the deduction.
			String tmpComm = StringUtil.isNull(vo.getRemark1()) ? "0" :vo.getRemark1().trim();
			String minCommConfig = MathUtil.add(sourceMinCommConfig, tmpComm);
			
			if(!checkPolicyCommision(minCommConfig, outCommision)){
				continue;
			}
			
			String subComm = MathUtil.add(commisionConfig, tmpComm);
			
			String commision = MathUtil.div(MathUtil.sub(outCommision, subComm), "100", 3);
			// filterWaibuCommision later reads this rewritten commission back through
			// InterfaceUtil.getPolicyCommision.
			InterfaceUtil.setPolicyCommision(vo, commision);
			
			policyList.add(vo);
		}
		
		return policyList;
	}
	
	/**
	 * 外部佣金配置过滤
	 * @param list
	 * @return
	 */
	private List<Policy> filterWaibuCommision(List<Policy> list){
		// Only active configs of this source are loaded; with none, the list is returned unchanged
		// and no second commission check runs.
		InterfaceWaibuCommisionConfig configVO = new InterfaceWaibuCommisionConfig();
		configVO.setSource(getPolicySource());
		configVO.setIsActive("Y");
		
		List<InterfaceWaibuCommisionConfig> waibuCommConfigList = waibuCommConfigService.select(configVO);
		String allCity = InterfaceWaibuFilterUtil.getInterfaceWaibuAllCityConfig(interfaceParameterService);
		
		String minCommConfig = StringUtil.nullToSpace(getInterfaceParamValue("MIN_COMM_CONFIG"));
		
		if(waibuCommConfigList == null || waibuCommConfigList.size() == 0){
			return list;
		}
		
		List<Policy> policyList = new ArrayList<Policy>();
		for (Policy vo : list) {
			List<Policy> filterList = InterfaceWaibuFilterUtil.filterInterfaceWaibuCommision(vo, waibuCommConfigList, allCity);
			if(filterList != null && filterList.size() > 0){
				for(Policy p : filterList){
					String tmpComm = StringUtil.isNull(p.getRemark1()) ? "0" :p.getRemark1().trim();
					// Here the threshold is on the fraction scale set by policyCommisionConfig and
					// leaves out COMMISION_CONFIG: MIN_COMM_CONFIG 2 and remark1 0.5 give 0.025,
					// so a commission of 0.035 is kept and one of 0.025 is dropped.
					String policyMinCommConfig = MathUtil.div(MathUtil.add(minCommConfig, tmpComm), "100", 3);
					
					if(!checkPolicyCommision(policyMinCommConfig, InterfaceUtil.getPolicyCommision(p))){
						log.warn("policy ignore[filter waibu commision config]! outPolicyId["
									+ vo.getOutPolicyId() + "], commision["
									+ InterfaceUtil.getPolicyCommision(p) + "]");
						continue;
					}
					
					policyList.add(p);
				}
			}else{
				// A policy for which the filter util returns nothing is kept as it is, without the
				// second threshold.
				policyList.add(vo);
			}
		}
		
		return policyList;
	}
	
	/**
	 * 获取外部接口政策渠道Agent
	 * @return
	 */
	private Agent getInterfacePolicyAgent(){
		// Returns null when the source is blank, POLICY_AGENT_ID is missing or not all digits, no
		// agent has that id, or any exception is thrown; a digit string too long for an int makes
		// Integer.valueOf throw, which lands in the catch.
		Agent agentVO = null;
		
		try {
			if(StringUtil.isNull(getPolicySource())){
				log.warn("policySource is null!");
				return agentVO;
			}
			
			String agentId = StringUtil.nullToSpace(getInterfaceParamValue("POLICY_AGENT_ID")).trim();
			
			if(agentId.matches("[0-9]+")){
				agentVO = agentMapper.selectByPrimaryKey(Integer.valueOf(agentId));
			}
			
			if(agentVO == null){
				log.warn(getPolicySource() + " interface policy agentVO is null! agentId = " + agentId);
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
		
		return agentVO;
	}
	
	/**
	 * 政策佣金点数校验
	 * @param minCommisionConfig
	 * @param outCommision
	 * @return
	 */
	private boolean checkPolicyCommision(String minCommisionConfig, String outCommision){
		boolean flag = true;
		
		BigDecimal decimal = null;
		BigDecimal minCommDecimal = null;
		
		try {
			// An unparsable or null minimum falls back to 3, and an unparsable or null commission
			// falls back to 0, so a bad commission is always rejected unless the minimum is
			// negative.
			minCommDecimal = new BigDecimal(minCommisionConfig);
		} catch (Exception e) {
			minCommDecimal = new BigDecimal("3");
		}
		
		try {
			decimal = new BigDecimal(outCommision);
		} catch (Exception e) {
			decimal = new BigDecimal("0");
		}
		
		// A compareTo result below 1 means less than or equal, so a commission equal to the
		// minimum fails; the check passes only when the commission is strictly greater.
		if(decimal.compareTo(minCommDecimal) < 1){
			flag = false;
		}
		
		return flag;
	}
}
