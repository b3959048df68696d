/*
 * A checked exception, so methods throwing it must declare it; the second constructor also keeps
 * the underlying cause.
 */
package com.ralvelor.opps.exception;

/**
 * 业务异常：消息说明失败原因。
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
	}
}
