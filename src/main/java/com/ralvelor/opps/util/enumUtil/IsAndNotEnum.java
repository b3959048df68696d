/*
 * A two-state yes-or-no flag kept as an enum.
 */
package com.ralvelor.opps.util.enumUtil;

/**
 * 是/否
 */
public enum IsAndNotEnum {
	IS, NOT
}
