/*
 * Two menu statuses, each carrying a display name that toString returns; valueOf(Integer) turns a
 * stored ordinal back into a status.
 */
package com.ralvelor.opps.sysAdminManager.domain;

public enum SysUserMenuStatus {

	SHOW("显示"),
	HIDDEN("不显示");
	
	
	private String name;
	SysUserMenuStatus(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
	public String toString(){
		return name;
	}
	
	// looks up the status by its ordinal
	public static SysUserMenuStatus valueOf(Integer value){
		SysUserMenuStatus[] statuses = SysUserMenuStatus.values();
		for(SysUserMenuStatus status : statuses){
			// Unboxes value, so null throws; 1 gives HIDDEN, while 2 or more falls through to
			// return null.
			if(status.ordinal() == value){
				return status;
			}
		}
		return null;
	}
	
	
	
	
}
