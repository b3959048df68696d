/*
 * Spring service for system users built on example objects. Each finder fills a SysUser probe with
 * the fields to match and hands it to the mapper's paged search or count. selectByName narrows to
 * status 0, the status that add gives new users.
 */
package com.ralvelor.opps.sysAdminManager.service;

import com.ralvelor.opps.sysAdminManager.dao.SysUserMapper;
import com.ralvelor.opps.sysAdminManager.domain.SysUser;
import com.ralvelor.opps.util.EncryptUtil;
import com.ralvelor.opps.util.PagePO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("sysUserService")
public class SysUserServiceImpl{
	
	/**
	 * Read from the sysUser.defaultPassword property; only add uses it.
	 */
	@Value("${sysUser.defaultPassword}")
	private String defaultPassword;
	
	@Autowired  SysUserMapper sysUserMapper;

	/**
	 * Creates a user with status 0 and the current time as the add time. The password is not an
	 * argument; it comes from the setting sysUser.defaultPassword, passed through EncryptUtil.
	 */
	public void add(String userId, String userName, String userTel, String idCard, String userEmail, String addPerson,
			String roleId, int sex) {
		SysUser user = new SysUser();
		user.setUserId(userId);
		user.setName(userName);
		user.setPassword(EncryptUtil.getEncryptString(defaultPassword));
		user.setSex(sex);
		user.setPhone(userTel);
		user.setIdcard(idCard);
		user.setEmail(userEmail);
		user.setAddPerson(addPerson);
		user.setAddTime(new Date());
		user.setRoleId(roleId);
		user.setStatus(0);
		
        sysUserMapper.insertSelective(user);
	}
	
	public int insert(SysUser user){
		return sysUserMapper.insertSelective(user);
	}
	
	/**
	 * Matches on the given name together with status 0.
	 */
	public List<SysUser> selectByName(String name,PagePO page){
		SysUser sysUserExample = new SysUser();
		sysUserExample.setName(name);
		sysUserExample.setStatus(0);
		
		return sysUserMapper.selectByExample(sysUserExample, page);
	}
	
	public List<SysUser> selectByExample(SysUser user,PagePO page){
		
		return sysUserMapper.selectByExample(user, page);
	}
	
	public List<SysUser> selectByUserIdAndStatus(String userId, String roleId, int status, PagePO page){
		SysUser sysUser = new SysUser();
		sysUser.setUserId(userId);
		sysUser.setRoleId(roleId);
		sysUser.setStatus(status);
		
		return sysUserMapper.selectByExample(sysUser, page);
	}
	
	/**
	 * The password is matched exactly as passed in, so callers must supply it in the form add
	 * stores, which is the EncryptUtil output.
	 */
	public List<SysUser> selectByUserIdAndPassword(String userId, String password){
		SysUser sysUserExample = new SysUser();
		sysUserExample.setUserId(userId);
		sysUserExample.setPassword(password);
		
		return sysUserMapper.selectByExample(sysUserExample, null);
	}
	
	/**
	 * Applies the same filter as selectByUserIdAndStatus but returns a count, without paging.
	 */
	public int selectUserIdRoleIdCount(String userId, String roleId, int status){
		SysUser sysUserExample = new SysUser();
		sysUserExample.setUserId(userId);
		sysUserExample.setRoleId(roleId);
		sysUserExample.setStatus(status);
		return sysUserMapper.countByExample(sysUserExample);
	}
	
	/**
	 * The mapper's row count is discarded.
	 */
	public void update(SysUser record){
		sysUserMapper.updateByExampleSelective(record);
	}
	
	/**
	 * Returns the first user with that ID, or null when none match.
	 */
	public SysUser selectByUserId(String userId){
		SysUser sysUser = new SysUser();
		sysUser.setUserId(userId);
		List<SysUser> list = sysUserMapper.selectByExample(sysUser, null);
		if(list.size() != 0){
			return list.get(0);
		}
		return null;
	}
	
}
