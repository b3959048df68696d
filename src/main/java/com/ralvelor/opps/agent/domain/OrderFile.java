/*
 * Records one file attached to an order, by name and path, linked through orderId; it extends
 * ValueObject and adds only getters and setters.
 */
package com.ralvelor.opps.agent.domain;

import com.ralvelor.opps.domain.ValueObject;

/**
 * 签证材料；id 为 -1 表示新记录。
 */
public class OrderFile extends ValueObject {
	/**
	 * Defaults to -1, so an object built in code has a non-null id before one is assigned.
	 */
	private Integer id = -1; //ID,主键
	private Integer orderId; //订单ID
	private String fileName; //文件名
	private String filePath; //文件路径

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
