/*
 * Holds one cabin pricing record: the route's airline and airports, the cabin code, prices, rebate
 * and cancellation rates, and who added it and when. It is a plain bean whose setters store values
 * without checks, except the three string setters that trim. Each name field sits beside an id
 * field, and nothing in this class derives one from the other or keeps them in step, so callers
 * must set both. No method depends on another, so fields can be set in any order.
 */
package com.ralvelor.opps.aviation.airlineBunk.domain;

import com.ralvelor.opps.util.enumUtil.IsAndNotEnum;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * A cabin row; the mapper's select and delete use aviation_airline_bunk.
 */
public class AirlineBunk {
    /**
     * Boxed Integer, so a record not yet saved can carry a null id, and unboxing it to int would
     * throw.
     */
    private Integer id;
    //航程信息
    private String airlineCompanyId;
    /**
     * Set separately from airlineCompanyId; changing the id leaves this name as it was.
     */
    private String airlineCompanyName;
    private String startAirportId;
    private String arriveAirportId;
    /**
     * Like the company name, the airport names are stored apart from the airport id fields and are
     * never filled from them here.
     */
    private String startAirportName;
    private String arriveAirportName;
    //仓位信息
    private String bunk;
    /**
     * Only constants of IsAndNotEnum, or null, can be held in this flag.
     */
    private IsAndNotEnum isPatA;
    /**
     * Prices and rates are BigDecimal, so decimal amounts keep their exact scale.
     */
    private BigDecimal firstPrice;
    /**
     * No scale, sign or range is enforced, so any BigDecimal, including null or a negative value,
     * is accepted.
     */
    private BigDecimal rebate;
    private String eiInfo;
    /**
     * The two cancellation rates follow the same rule as rebate: stored exactly as passed.
     */
    private BigDecimal preflightCancelRate;
    private BigDecimal afterTakeOffCancelRate;
    private BigDecimal secPrice;
    private Date addTime;
    /**
     * Spring binds request text to this field with this pattern; addTime has no pattern.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date firstPriceEndDate;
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
        this.airlineCompanyId = airlineCompanyId;
    }

    public String getStartAirportId() {
        return startAirportId;
    }

    public void setStartAirportId(String startAirportId) {
        this.startAirportId = startAirportId;
    }

    public String getArriveAirportId() {
        return arriveAirportId;
    }

    public void setArriveAirportId(String arriveAirportId) {
        this.arriveAirportId = arriveAirportId;
    }

    public String getBunk() {
        return bunk;
    }

    public void setBunk(String bunk) {
        // Leading and trailing blanks are dropped, so " Y " is stored as "Y"; null stays null.
        this.bunk = bunk == null ? null : bunk.trim();
    }

    public IsAndNotEnum getIsPatA() {
        return isPatA;
    }

    public void setIsPatA(IsAndNotEnum isPatA) {
        this.isPatA = isPatA;
    }

    public BigDecimal getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(BigDecimal firstPrice) {
        this.firstPrice = firstPrice;
    }

    public BigDecimal getRebate() {
        return rebate;
    }

    public void setRebate(BigDecimal rebate) {
        this.rebate = rebate;
    }

    public String getEiInfo() {
        return eiInfo;
    }

    public void setEiInfo(String eiInfo) {
        // Trimmed the same way as bunk.
        this.eiInfo = eiInfo == null ? null : eiInfo.trim();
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

    public BigDecimal getSecPrice() {
        return secPrice;
    }

    public void setSecPrice(BigDecimal secPrice) {
        this.secPrice = secPrice;
    }

    public Date getAddTime() {
        return addTime;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes to that object
     * show up in this record.
     */
    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored mutable Date itself, so a caller who changes it also changes this record.
     */
    public Date getFirstPriceEndDate() {
        return firstPriceEndDate;
    }

    public void setFirstPriceEndDate(Date firstPriceEndDate) {
        this.firstPriceEndDate = firstPriceEndDate;
    }

    public String getAddPersion() {
        return addPersion;
    }

    public void setAddPersion(String addPersion) {
        // Trimmed like bunk; the other string setters keep values exactly as given.
        this.addPersion = addPersion == null ? null : addPersion.trim();
    }

	public String getStartAirportName() {
		return startAirportName;
	}

	public void setStartAirportName(String startAirportName) {
		this.startAirportName = startAirportName;
	}

	public String getArriveAirportName() {
		return arriveAirportName;
	}

	public void setArriveAirportName(String arriveAirportName) {
		this.arriveAirportName = arriveAirportName;
	}

	/**
	 * The name setters below do no trimming or null checks, so an empty string is stored as an
	 * empty string.
	 */
	public String getAirlineCompanyName() {
		return airlineCompanyName;
	}

	public void setAirlineCompanyName(String airlineCompanyName) {
		this.airlineCompanyName = airlineCompanyName;
	}
}
