package com.ralvelor.opps.util;

/**
 * 分页参数：SQL 从 startRecord 开始取 pageSize 条。
 */
public class PagePO {

	private int startRecord;// 开始记录数

	private int pageSize;// 分页大小

	public int getStartRecord() {
		return startRecord;
	}

	public void setStartRecord(int startRecord) {
		this.startRecord = startRecord;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
