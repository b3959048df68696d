/*
 * One method, scheduleTrans, with no arguments and no result.
 */
package com.ralvelor.opps.outinterface.schedule;

/**
 * 定时任务：每次调度执行一次 scheduleTrans。
 */
public interface IScheduleService {

	public void scheduleTrans();
}
