/*
 * Carries a result code and message as two strings, both null until set.
 */
package com.ralvelor.opps.domain;

/**
 * 接口返回结果：code 与 msg。
 */
public class Result {
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
