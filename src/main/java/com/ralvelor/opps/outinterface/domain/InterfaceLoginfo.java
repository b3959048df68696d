/*
 * Holds one log row for an external interface call: the source module, the id of the object
 * involved, the logged text and its creator.
 */
package com.ralvelor.opps.outinterface.domain;

/**
 * 外部接口日志
 */
public class InterfaceLoginfo {
	private Integer id;
	private String module; //来源
	/**
	 * Stays null until set, like every field here; nothing has a default.
	 */
	private Integer objectId;
	private String content;
	private String createBy;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public Integer getObjectId() {
		return objectId;
	}

	public void setObjectId(Integer objectId) {
		this.objectId = objectId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

}
