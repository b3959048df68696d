/*
 * Stand-in (stubs/): the partner platforms JINRI, 51BOOK and 517NA, which cannot be had here. One
 * bean per platform is registered in policyInterfaceServiceMap under its policy source. It keeps
 * the orders it is sent in memory, prices each from the order's passengers and policy, pays it,
 * issues ticket numbers once paid, and offers policies for a PNR from the catalogue file
 * partner-policies.txt.
 */
package com.ralvelor.opps.outinterface.service;

import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.domain.OrderPassenger;
import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PartnerPlatformStandIn extends AbstractWebInterfaceService {

	/** Out order status of a created order, and of a paid and ticketed one. */
	private static final String CREATED = "1";
	private static final String TICKETED = "2";

	private String policySource;
	private final Map<String, OrderHead> orders = new ConcurrentHashMap<String, OrderHead>();
	private final AtomicInteger sequence = new AtomicInteger();
	private final Random random = new Random();

	public void setPolicySource(String policySource) {
		this.policySource = policySource;
	}

	@Override
	public String getPolicySource() {
		return policySource;
	}

	/** True when both are numbers of the same amount. */
	@Override
	public boolean checkPrice(String policyPrice, String outPrice, String personNum) {
		try {
			return new BigDecimal(policyPrice).compareTo(new BigDecimal(outPrice)) == 0;
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}

	/**
	 * Stores the order under a new out order number. Its sum is each passenger's ticket price less
	 * the policy's commission (a fraction), to the cent.
	 */
	@Override
	public Map<String, Object> createOrderTrans(Map<String, Object> inputData) {
		OrderHead order = (OrderHead) inputData.get(ORDER_PARAM_ORDER_OBJECT);
		Policy policy = (Policy) inputData.get(ORDER_PARAM_ORDER_POLICY_OBJECT);
		if (order.getPassengerList().isEmpty()) {
			return fail("The order has no passenger");
		}
		BigDecimal rate = BigDecimal.ONE.subtract(policy.getCommision());
		BigDecimal sum = BigDecimal.ZERO;
		OrderHead stored = new OrderHead();
		for (OrderPassenger passenger : order.getPassengerList()) {
			if (!StringUtil.isNumber(passenger.getTicketPrice())) {
				return fail("No ticket price for " + passenger.getPassengerName());
			}
			sum = sum.add(new BigDecimal(passenger.getTicketPrice()).multiply(rate));
			OrderPassenger copy = new OrderPassenger();
			copy.setPassengerName(passenger.getPassengerName());
			stored.addPassenger(copy);
		}
		stored.setOutOrderNo(policySource + String.format("%06d", sequence.incrementAndGet()));
		stored.setOutOrderSum(sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		stored.setOutOrderStatus(CREATED);
		orders.put(stored.getOutOrderNo(), stored);

		Map<String, Object> result = success();
		result.put(ORDER_RESULT_ORDER_NO, stored.getOutOrderNo());
		result.put(ORDER_RESULT_ORDER_SUM, stored.getOutOrderSum());
		result.put(ORDER_RESULT_ORDER_COMMISION, policy.getCommision().toPlainString());
		result.put(ORDER_RESULT_ORDER_STATUS, CREATED);
		return result;
	}

	/** Pays an order created before and issues a ticket number to each passenger. */
	@Override
	public Map<String, Object> paymentOrderTrans(Map<String, Object> inputData) {
		OrderHead order = (OrderHead) inputData.get(ORDER_PARAM_ORDER_OBJECT);
		OrderHead stored = orders.get(StringUtil.nullToSpace(order.getOutOrderNo()));
		if (stored == null) {
			return fail("No out order " + order.getOutOrderNo());
		}
		if (!CREATED.equals(stored.getOutOrderStatus())) {
			return fail("Out order " + stored.getOutOrderNo() + " is already paid");
		}
		for (OrderPassenger passenger : stored.getPassengerList()) {
			passenger.setTicketNo("999-" + String.format("%010d", (long) (random.nextDouble() * 1e10)));
		}
		stored.setOutOrderStatus(TICKETED);
		return success();
	}

	/** The stored order, with its status and its passengers' ticket numbers, as "returnOrder". */
	@Override
	public Map<String, Object> queryOrderTrans(Map<String, Object> inputData) {
		OrderHead order = (OrderHead) inputData.get(ORDER_PARAM_ORDER_OBJECT);
		OrderHead stored = orders.get(StringUtil.nullToSpace(order.getOutOrderNo()));
		if (stored == null) {
			return fail("No out order " + order.getOutOrderNo());
		}
		Map<String, Object> result = success();
		result.put(ORDER_RESULT_ORDER_OBJECT, stored);
		return result;
	}

	/**
	 * The catalogue policies of this platform that match a segment of the PNR (airline, route,
	 * class, flight date within the validity), as the update list, published at the time of the answer.
	 */
	@Override
	public Map<String, Object> getPolicyListTrans(Map<String, Object> inputData) throws BusinessException {
		PNR pnr = (PNR) inputData.get(INPUT_PNRVO);
		List<Policy> list = new ArrayList<Policy>();
		String publishTime = StringUtil.getDateAndTime();
		for (String[] c : catalogue()) {
			for (Flight f : pnr.getFlightList()) {
				String date = StringUtil.unFormatDate(f.getFlightDate());
				if (c[0].equals(policySource) && c[3].equals(f.getAirline()) && c[4].equals(f.getOrg())
						&& c[5].equals(f.getDst()) && c[6].equals(f.getSeatClass())
						&& c[7].compareTo(date) <= 0 && c[8].compareTo(date) >= 0) {
					Policy policy = new Policy();
					policy.setOutPolicyId(c[1]);
					policy.setPolicyType(c[2]);
					policy.setAirline(c[3]);
					policy.setOrg(c[4]);
					policy.setDst(c[5]);
					policy.setSeatClass(c[6]);
					policy.setStartDate(c[7]);
					policy.setEndDate(c[8]);
					policy.setOutPolicyComm(c[9]);
					policy.setPublishTime(publishTime);
					list.add(policy);
					break;
				}
			}
		}
		Map<String, Object> result = success();
		result.put(POLICY_RESULT_UPDATELIST, list);
		return result;
	}

	@Override
	public List<Policy> queryPolicyListTrans(Map<String, Object> inputData) throws BusinessException {
		throw new BusinessException(policySource + " stand-in offers no policy query");
	}

	@Override
	public List<Policy> getPolicyAllListTrans(Map<String, Object> inputData) throws BusinessException {
		throw new BusinessException(policySource + " stand-in offers no full policy list");
	}

	@Override
	public Map<String, Object> cancelOrderTrans(Map<String, Object> inputData) {
		return fail(policySource + " stand-in offers no order cancelling");
	}

	@Override
	public Map<String, Object> refundOrderTrans(Map<String, Object> inputData) {
		return fail(policySource + " stand-in offers no refunds");
	}

	private static Map<String, Object> success() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put(RESULT_CODE, SUCCESS_RESULT_CODE);
		return result;
	}

	private static Map<String, Object> fail(String message) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put(RESULT_CODE, ERROR_RESULT_CODE);
		result.put(RESULT_MESSAGE, message);
		return result;
	}

	private static List<String[]> catalogue() throws BusinessException {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				PartnerPlatformStandIn.class.getResourceAsStream("/partner-policies.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\\s+"));
				}
			}
		} catch (IOException e) {
			throw new BusinessException("Cannot read partner-policies.txt", e);
		}
		return rows;
	}
}
