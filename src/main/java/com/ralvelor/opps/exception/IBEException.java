/*
 * An unchecked exception that carries only a message, with no cause.
 */
package com.ralvelor.opps.exception;

/**
 * 订座系统调用异常。不受检，调用方无需声明。
 */
public class IBEException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public IBEException(String message) {
		super(message);
	}
}
