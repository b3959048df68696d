/*
 * Data holder for one change and cancellation rule: carrier code and name, bunk, the change and
 * cancel rule texts, two cancellation rates, a status and who added it and when. Most String
 * setters trim their input and keep null as null, so stored codes and texts carry no surrounding
 * spaces. The airline company name setter is the exception and stores its value as given.
 */
package com.ralvelor.opps.aviation.changeRules.domain;

import com.ralvelor.opps.util.enumUtil.ActiveAndInvalidEnum;

import java.math.BigDecimal;
import java.util.Date;

public class ChangeRules {
    private Integer id;

    private String airlineCompanyId;

    /**
     * Display name kept beside the company code. Its setter does not trim.
     */
    private String airlineCompanyName;
    
    private String bunk;

    private String cancelRules;

    private String changeRules;

    /**
     * The rates are BigDecimal, so decimal values are held exactly. Their scale and unit are not
     * fixed by this class.
     */
    private BigDecimal preflightCancelRate;

    private BigDecimal afterTakeOffCancelRate;

    /**
     * Status comes from ActiveAndInvalidEnum rather than a free string.
     */
    private ActiveAndInvalidEnum status;

    private Date addTime;

    private String addPersion;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAirlineCompanyId() {
        return airlineCompanyId;
    }

    public void setAirlineCompanyId(String airlineCompanyId) {
        // Trimming turns " CA " into "CA", and a string of only spaces becomes empty. Null is kept
        // as null rather than causing a NullPointerException.
        this.airlineCompanyId = airlineCompanyId == null ? null : airlineCompanyId.trim();
    }

    public String getBunk() {
        return bunk;
    }

    public void setBunk(String bunk) {
        this.bunk = bunk == null ? null : bunk.trim();
    }

    public String getCancelRules() {
        return cancelRules;
    }

    public void setCancelRules(String cancelRules) {
        this.cancelRules = cancelRules == null ? null : cancelRules.trim();
    }

    public String getChangeRules() {
        return changeRules;
    }

    public void setChangeRules(String changeRules) {
        this.changeRules = changeRules == null ? null : changeRules.trim();
    }

    public BigDecimal getPreflightCancelRate() {
        return preflightCancelRate;
    }

    public void setPreflightCancelRate(BigDecimal preflightCancelRate) {
        this.preflightCancelRate = preflightCancelRate;
    }

    public BigDecimal getAfterTakeOffCancelRate() {
        return afterTakeOffCancelRate;
    }

    public void setAfterTakeOffCancelRate(BigDecimal afterTakeOffCancelRate) {
        this.afterTakeOffCancelRate = afterTakeOffCancelRate;
    }

    public ActiveAndInvalidEnum getStatus() {
        return status;
    }

    public void setStatus(ActiveAndInvalidEnum status) {
        this.status = status;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public String getAddPersion() {
        return addPersion;
    }

    public void setAddPersion(String addPersion) {
        this.addPersion = addPersion == null ? null : addPersion.trim();
    }

	public String getAirlineCompanyName() {
		return airlineCompanyName;
	}

	/**
	 * Unlike the other String setters, this one stores the value without trimming.
	 */
	public void setAirlineCompanyName(String airlineCompanyName) {
		this.airlineCompanyName = airlineCompanyName;
	}
    
    
}
