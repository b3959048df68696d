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
		SysUserMenuStatus[] sysUserMenuStatus = SysUserMenuStatus.values();
		for(SysUserMenuStatus sysUserMenu : sysUserMenuStatus){
			if(sysUserMenu.ordinal() == value){
				return sysUserMenu;
			}
		}
		return null;
	}
	
	
	
	
}
