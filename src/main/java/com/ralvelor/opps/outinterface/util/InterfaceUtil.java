package com.ralvelor.opps.outinterface.util;

import com.ralvelor.opps.policy.domain.Policy;

import java.math.BigDecimal;

/**
 * Reads and writes a policy's commission as text.
 */
public class InterfaceUtil {

	/**
	 * Null when the policy has no commission.
	 */
	public static String getPolicyCommision(Policy policy) {
		BigDecimal commision = policy.getCommision();
		return commision == null ? null : commision.toPlainString();
	}

	/**
	 * Text that is not a number throws NumberFormatException.
	 */
	public static void setPolicyCommision(Policy policy, String commision) {
		policy.setCommision(new BigDecimal(commision));
	}
}
