/*
 * A two-state flag for active versus invalid.
 */
package com.ralvelor.opps.util.enumUtil;

/**
 * 有效/无效
 */
public enum ActiveAndInvalidEnum {
	ACTIVE, INVALID
}
