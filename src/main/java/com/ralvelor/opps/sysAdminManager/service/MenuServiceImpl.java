/*
 * Spring service over the menu mapper: it fetches a user's menus, runs paged example searches and
 * counts, inserts menus, and updates a menu by its menu ID.
 */
package com.ralvelor.opps.sysAdminManager.service;

import com.ralvelor.opps.sysAdminManager.dao.MenuMapper;
import com.ralvelor.opps.sysAdminManager.domain.Menu;
import com.ralvelor.opps.util.PagePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("menuService")
public class MenuServiceImpl{
	
	@Autowired MenuMapper menuMapper;
	
	public List<Menu> getUserMenus(String userID){
		return menuMapper.selectMenuByUserID(userID);
	}
	
	public List<Menu> selectByExample(Menu menu,PagePO page){
		return menuMapper.selectByExample(menu,page);
	}
	
	public int selectCount(Menu menu){
		return menuMapper.countByExample(menu);
	}
	
	public int addMenu(Menu menu) {
		return menuMapper.insert(menu);
	}

	/**
	 * The example holds only the incoming menu's ID, and the menu itself is passed as the record,
	 * so the match key comes from the same object that supplies the new values.
	 */
	public int update(Menu menu){
		Menu menuExample = new Menu();
		menuExample.setMenuId(menu.getMenuId());
		return menuMapper.updateByExampleSelective(menu, menuExample);
	}
	
}
