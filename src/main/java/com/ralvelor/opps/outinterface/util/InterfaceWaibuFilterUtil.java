package com.ralvelor.opps.outinterface.util;

import com.ralvelor.opps.outinterface.domain.InterfaceWaibuCommisionConfig;
import com.ralvelor.opps.outinterface.service.InterfaceParameterService;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部佣金配置过滤
 */
public class InterfaceWaibuFilterUtil {

	/**
	 * The token that stands for every city in a config's origin or destination: the parameter
	 * ALL_CITY_CONFIG of the source WAIBU.
	 */
	public static String getInterfaceWaibuAllCityConfig(InterfaceParameterService interfaceParameterService) {
		return interfaceParameterService.getInterfaceParameter("ALL_CITY_CONFIG", "WAIBU");
	}

	/**
	 * Each config that matches the policy's airline, origin and destination gives a copy of the
	 * policy carrying the config's commission. A blank config field matches anything, and so
	 * does a city equal to allCity. No match gives an empty list.
	 */
	public static List<Policy> filterInterfaceWaibuCommision(Policy policy, List<InterfaceWaibuCommisionConfig> configList, String allCity) {
		List<Policy> result = new ArrayList<Policy>();
		for (InterfaceWaibuCommisionConfig config : configList) {
			if (matches(config.getAirline(), policy.getAirline(), null)
					&& matches(config.getOrg(), policy.getOrg(), allCity)
					&& matches(config.getDst(), policy.getDst(), allCity)) {
				Policy copy = (Policy) policy.clone();
				InterfaceUtil.setPolicyCommision(copy, config.getCommision());
				result.add(copy);
			}
		}
		return result;
	}

	private static boolean matches(String configValue, String value, String allCity) {
		return StringUtil.isNull(configValue) || configValue.equals(allCity) || configValue.equals(value);
	}
}
