/*
 * Spring service over the per-user menu mapper: it lists a user's entries, deletes the entries
 * matching an example, and inserts entries.
 */
package com.ralvelor.opps.sysAdminManager.service;

import com.ralvelor.opps.sysAdminManager.dao.SysUserMenuMapper;
import com.ralvelor.opps.sysAdminManager.domain.SysUserMenu;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysUserMenuService")
public class SysUserMenuServiceImpl {
	
	private static String passWord = "123456";
	
	@Autowired  SysUserMenuMapper sysUserMenuMapper;

	public List<SysUserMenu> selectSysUserMenu(String userId){
		return sysUserMenuMapper.selectSysUserMenu(userId);
	}
	
	public int deleteByExample(SysUserMenu sysUserMenu){
		// A null example returns 0 without reaching the mapper, so no delete runs.
		if(sysUserMenu == null){
			return 0;
		}
		return sysUserMenuMapper.deleteByExample(sysUserMenu);
	}
	
	public int insert(SysUserMenu record){
		return sysUserMenuMapper.insert(record);
	}
	
}
