/*
 * Stores one named setting value per source, with who last changed it; InterfaceParameterService
 * reads these and upserts them by name and source.
 */
package com.ralvelor.opps.outinterface.domain;

/**
 * 外部接口参数，按来源区分
 */
public class InterfaceParameter {
	private Integer id;
	/**
	 * Together with parameterName, this picks the row that updateValue changes in
	 * InterfaceParameterMapper.
	 */
	private String source; //来源 JINRI/51BOOK/517NA
	private String parameterName;
	private String value;
	private String modifyBy;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getModifyBy() {
		return modifyBy;
	}

	public void setModifyBy(String modifyBy) {
		this.modifyBy = modifyBy;
	}

}
