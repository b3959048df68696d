/*
 * Parses raw PNR text into a PNR object holding passengers, flight segments, record locators,
 * office code, airline and contact. parsePNRTxt cuts off the part after the ">PAT:A" marker and
 * passes the rest to parsePNRTxtToList. That method joins wrapped lines into one entry per
 * numbered item, and each entry then goes in order to processParse, which fills the shared PNR by
 * matching the line against a series of patterns. Flight lines are built through processFlightVO,
 * getMonth and getDate. Afterwards parsePNRTxt checks the required fields, optionally checks
 * office authorization, and copies a plane model from the trailing text onto every flight.
 */
package com.ralvelor.opps.util;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.domain.Passenger;
import com.ralvelor.opps.exception.BusinessException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PNRUtil {

	private static final Logger log = LoggerFactory.getLogger(PNRUtil.class);
	
	/**
	 * 处理规则如下：
	 * 1. 获取pnr中的内容以及航段 以及 pat:a
	 * 2. 从 pat:a 中获取机型信息，没有或解析失败则抛出异常
	 * @param pnrTxt
	 * @return
	 * @throws BusinessException
	 */
	public static PNR parsePNRTxt(String pnrTxt,boolean permission) throws BusinessException {
		// Both flags start at "0". processParse sets the ID flag to "1" when it meets an SSR FOID
		// line.
		PNR vo = new PNR();
		log.info("pnrTxt : "+pnrTxt);
		vo.setPnrTxt(pnrTxt);
		vo.setSsrfoidflag("0"); //-- 默认没有证件号或者没有处理过
		vo.setFareflag("0");
		// pnr[0] is the PNR body and pnr[1], read at the end, is the text after the marker.
		// Without a marker pnr[1] does not exist, and the final block fails with a
		// BusinessException.
		pnrTxt = pnrTxt.replaceAll("\020pat a", "");
		String[] pnr = pnrTxt.split(">PAT:A");
		List<String> list = parsePNRTxtToList(pnr[0],permission);
		// Order matters here: SSR FOID and SSR CHLD lines index into the passenger list filled by
		// the "1." line, so they only work after it.
		for(String s : list) {
			processParse(s,vo,permission);
		}
		if(list == null || list.size() == 0) {
			throw new BusinessException("pnr内容解析错误0！");
		}
		
		//--处理乘客类型，判断pnr是否支持导入
		String type = "";
		try {
			List<Passenger> pglist = vo.getPassengerList();
			// The first passenger's type is kept and any differing type turns it into "BOTH". For
			// example, ADULT, CHILD, ADULT gives BOTH.
			for(Passenger pVO : pglist) {
				if("".equals(type)) {
					type = pVO.getPassengerType();
				} else {
					if(type.equals(pVO.getPassengerType())) {
					} else {
						type = "BOTH";
					}
				}
				if(StringUtil.isNull(pVO.getCardNo())) {
					pVO.setCardNo("cardhidden");
				}
				// For airline CZ, a passenger whose name still ends in CHD (so is typed CHILD)
				// stops the import.
				if("CZ".equalsIgnoreCase(vo.getAirline()) && "CHILD".equalsIgnoreCase(pVO.getPassengerType())) {
					if(pVO.getPassengerName().matches("(.)*CHD")) {
						String msg = "南航儿童导入名字后加chd无法导入";
						log.info(msg);
						throw new BusinessException(msg);
					}
				}
			}
			
			vo.setPassengerType(type);
		} catch (BusinessException e1) {
			throw e1;
		} catch (Exception e1) {
			String msg = "pnr内容乘客信息获取失败!";
			log.error(e1.getMessage(),e1);
			throw new BusinessException(msg);
		}
		if(StringUtil.isNull(type)) {
			String msg = "pnr内容乘客类型获取失败!";
			log.info(msg);
			throw new BusinessException(msg);
		}
		
		// The record locator, big record locator, office code and airline are mandatory and each
		// has its own error message; a missing contact only gets a default number.
		if(StringUtil.isNull(vo.getPnr())) {
			String msg = "pnr内容PNR获取失败!";
			log.info(msg);
			throw new BusinessException(msg);
		}
		if(StringUtil.isNull(vo.getBigPnr())) {
			String msg = "pnr内容PNR大编获取失败!";
			log.info(msg);
			throw new BusinessException(msg);
		}
		if(StringUtil.isNull(vo.getOfficeCode())) {
			String msg = "pnr内容OFFICE CODE获取失败!";
			log.info(msg);
			throw new BusinessException(msg);
		}
		if(StringUtil.isNull(vo.getAirline())) {
			String msg = "pnr内容航空公司获取失败!";
			log.info(msg);
			throw new BusinessException(msg);
		}
		if(StringUtil.isNull(vo.getContact())) {
			vo.setContact("075500000000");
		}
		
		/**
		 * 验证officeCode 是否有权限
		 */
		if(permission) {
			// Office SZX348 passes directly. Any other office needs some entry of the form "N. RMK
			// TJ AUTH SZX348..." with a one- or two-digit N, or the import is refused.
			if("SZX348".equalsIgnoreCase(vo.getOfficeCode())) {
				log.info("officeCode 权限限制通过");
			} else {
				boolean pFlag = false;
				for(String s : list) {
					s = s.trim();
					if(s.matches("\\d{1,2}[.]([ ])*RMK TJ AUTH SZX348(.)*")) {//RMK TJ AUTH SZX348
						pFlag = true;
						break;
					}
				}
				if(!pFlag) {
					log.info("officeCode 权限限制不通过");
					throw new BusinessException("为了更好的提供服务，请授权 SZX348 供应商RT权限！");
				} else {
					log.info("officeCode 权限限制通过");
				}
			}
		}
		try {
			// After collapsing spaces, the fourth token of the text after the marker becomes every
			// flight's plane model. Fewer than four tokens throws, and that becomes a
			// BusinessException.
			String tmp = pnr[1].replaceAll("( )+", " ").trim();
			String planeModel = tmp.split(" ")[3];
			List<Flight> fList = vo.getFlightList();
			for(Flight fVO : fList) {
				fVO.setPlaneModel(planeModel);
			}
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			throw new BusinessException("pat:a内容解析错误！",e);
		}
		
		return vo;
	}
	
	/**
	 * 清洗出来一些有用的列表
	 * @param pnrTxt
	 * @return
	 * @throws BusinessException
	 */
	private static List<String> parsePNRTxtToList(String pnrTxt,boolean permission) throws BusinessException {
		
		StringReader read = null;
		BufferedReader bf = null;
		String txt = null;
		List<String> list = new ArrayList<String>();
		try {
			read=new StringReader(pnrTxt);
			bf = new BufferedReader(read); 
			// i always equals list.size(), because it is incremented exactly where an entry is
			// added, so j = i - 1 points at the last entry.
			int i = 0;
			while((txt = bf.readLine()) != null) {
				String tmp = txt.trim();
				String rt = tmp.toUpperCase();
				// Skips lines with no PNR data: an RT command with a six-character locator,
				// optionally after one leading character, a lone \020 line, and blank lines. The
				// pn, pg1 and PAT:A command lines are skipped below.
				if(rt.matches("(.)?RT([ ])*([0-9A-Z]){6}") || tmp.matches("\020") || "".equals(tmp)) {
					continue;
				}
				String pn = tmp.toLowerCase();
				if(pn.matches("\020pn") || pn.matches("pn") || pn.matches("pg1")) {
					
					continue;
				}
				String pata = tmp.toUpperCase();
				if(pata.matches("PAT:A") || pata.matches("\020PAT:A") || pata.matches("\020PATA A") || pata.matches("PATA A")) {
					continue;
				}
				//带编号的行
				if(tmp.matches("\\d{1,2}[.](.)*")) {
					int j = i - 1;
					String t = ""; //-- 上一个 有可能是对象1或者航段1或者0
					if(j >= 0) {
						t = StringUtil.nullToSpace(list.get(j)).trim();
					}
					//--处理乘客信息换行  
					if(i > 0 && t.trim().matches("1[.](.)*") && !t.matches("1[.](.)*[ ]([0-9A-Z]){6}") && !t.matches("1[.](.)*([0-9A-Z]){6}")) { //--乘客信息 换行处理
						if(tmp.matches("(.)*([0-9A-Z]){6}") && !tmp.matches("(.)*[ ]([0-9A-Z]){6}")) {
							list.add(txt);
							i++;
						} else {
							list.set(j, list.get(j) + txt);
						}
					} else {
						list.add(txt);
						i++;
					}
				} else {
					int j = i - 1;
					// The raw, untrimmed line is concatenated with no separator; processParse
					// later collapses repeated spaces.
					list.set(j, list.get(j) + txt);
				}
			}//--while end
		} catch(Exception e) {
			log.error(e.getMessage(),e);
			throw new BusinessException("pnr内容解析错误！",e);
		} finally {
			if(bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
				}
			}
			if(read != null) {
				read.close();
			}
		}
		return list;
	}

	/**
	 * 解析单行pnr内容
	 * @param txt
	 * @throws BusinessException
	 */
	public static void processParse(String txt, PNR vo, boolean permission) throws BusinessException {
		// Any Exception raised below is rethrown as a BusinessException keeping its message and
		// cause. Lines matching no branch are ignored.
		try {
		// String.replace is literal, not a regex: it deletes the character pairs " +" and " -".
		txt = txt.replace(" +", "");//--去掉" +"，如果有
		txt = txt.replace(" -", "");//--去掉" -"，如果有
		txt = txt.trim();
		String tmp = txt;
		if(txt.matches("1[.](.)*")) {
			log.info("乘客 : "+txt);
			tmp = tmp.replaceAll("( )+", " ");
			try {
				// Splitting on item numbers gives an empty first element and one name per
				// passenger, and the last element ends with the six-character locator. For
				// example, "1.ZHANG/SAN 2.LI/SICHD HX1AB2" yields ZHANG/SAN, LI/SICHD (typed
				// CHILD) and PNR HX1AB2.
				String[] p = tmp.split("\\d{1,2}[.]");
				List<Passenger> pglist = vo.getPassengerList();
				int lastIndex = p.length-1;
				for(int i = 0;i < p.length;i++) {
					if(StringUtil.isNull(p[i])) { //--第一个肯定是空
						continue;
					}
					Passenger pVO = new Passenger();
					String name = null;
					if(i == lastIndex) {
						String tt = p[i].trim();
						name = tt.substring(0,tt.length()-6).trim();
						vo.setPnr(tt.substring(tt.length()-6).trim()); //最后一个就是PNR
					} else {
						name = p[i].trim();
					}
					pVO.setPassengerName(name);
					if(name.matches("(.)*CHD")) {
						pVO.setPassengerType("CHILD");//--乘客类型
					} else {
						pVO.setPassengerType("ADULT");//--乘客类型
					}
					pglist.add(pVO);
				}
			} catch(Exception e) {
				log.error(e.getMessage(),e);
				throw new BusinessException("pnr乘客信息解析错误1！");
			}
		} else if(txt.matches("\\d{1,2}[.]([ ])*SSR FOID(.)*")) { //处理 证件号和类型的对应关系
			vo.setSsrfoidflag("1");
			List<Passenger> pglist = vo.getPassengerList();  //--完善证件号码和类型
			//--处理证件号
			if(txt.matches("\\d{1,2}[.]([ ])*SSR FOID(.)*HK1(.)*")) {
				try {
					// Removes everything through the last HK1, leaving for example
					// "NI123456789/P2". The part before the slash becomes the card number, and "2"
					// after the first character selects passenger 2, which is list index 1.
					String no = tmp.replaceAll("\\d{1,2}[.]([ ])*SSR FOID(.)*HK1","").trim();
					tmp = tmp.replaceAll("( )+", " ");
					String[] nos = no.split("/");
					int index = Integer.parseInt(nos[1].substring(1));
					pglist.get(index-1).setCardNo(nos[0]);
				} catch(Exception e) {
					log.error(e.getMessage(),e);
					throw new BusinessException("pnr证件号内容解析错误2！");
				}
			}
			
			log.info("证件号与类型 : "+txt);
		} else if(txt.matches("\\d{1,2}[.][ ]*[0-9A-Z]{2}\\d{3,4}([ ])+[A-Z](.)*")) {
			log.info("航段 : "+txt);
			// Removes item numbers and collapses spaces, so "1. MU5172 Q SU15MAR JEDPVG SS1 1025
			// 1440" yields flight, class, date, city pair, status, departure and arrival tokens.
			tmp = tmp.replaceAll("\\d{1,2}[.]", ""); //1. MU5172   Q 15MAR/U  JEDPVG SS1   1025 1440   15MAR  E MU/KG1D8  //--去掉编号前面的序号 
			tmp = tmp.replaceAll("( )+", " ");
			tmp = tmp.trim();
			List<Flight> flightList = vo.getFlightList();
			Flight fVO = new Flight();
			String flag = "";
			try {
				String[] flightFields = tmp.split(" ");
				flag = processFlightVO(vo, fVO, flightFields);
			} catch(Exception e) {
				//-- 第一次解析失败时按2次处理，复用代码
				log.info("航段进行2次解析");
				try {
					String[] flightFields = tmp.split(" ");
					// Keeps the first three tokens and rebuilds the other four from the fourth
					// token, so any later tokens are ignored.
					String[] flightFieldsV2 = new String[7];
					flightFieldsV2[0] = flightFields[0]; //-- 航班号
					flightFieldsV2[1] = flightFields[1]; //-- 仓位
					flightFieldsV2[2] = flightFields[2]; //-- 时间
					//--城市、状态和起降时间连在一起，需拆分
					String tmpStr = flightFields[3].trim();
					// For example, with "JEDPVGHK110251440" the city is JEDPVG. Removing the first
					// eight-digit run onward leaves HK, and the nine characters from index 8 are
					// 110251440. Because the last one is a digit, the leading 1 moves back to the
					// status, giving HK1, 1025 and 1440.
					String city = tmpStr.substring(0, 6);
					String hkFlag = tmpStr.replace(city, "");
					hkFlag = hkFlag.replaceAll("\\d{8}(.)*", "");
					int index = city.length() + hkFlag.length();
					String tmpTimes = tmpStr.substring(index, index + 8 + 1);
					//-- 状态末尾的数字与时间相连，一次性截取有问题
					if(tmpTimes.substring(tmpTimes.length() - 1).matches("\\d{1}")) {
						hkFlag = hkFlag + tmpTimes.substring(0, 1);
						tmpTimes = tmpTimes.substring(1);
					} else {
						tmpTimes = tmpTimes.substring(0, tmpTimes.length() - 1);
					}
					flightFieldsV2[3] = city; //-- 出发地和到达地
					flightFieldsV2[4] = hkFlag.trim(); //-- 订座状态
					flightFieldsV2[5] = tmpTimes.substring(0, 4); //--起飞时间
					flightFieldsV2[6] = tmpTimes.substring(4); //--到达时间
					flag = processFlightVO(vo, fVO, flightFieldsV2);
				} catch(Exception ee) {
					log.error(e.getMessage(),e);
					log.error(ee.getMessage(),ee);
					throw new BusinessException("pnr航段信息内容解析错误3！");
				}
			}
			//--处理LL DW 等航段，不进行匹配 
			if(flag.matches("(.)*LL(.)*") || flag.matches("(.)*HL(.)*") || flag.matches("(.)*NO(.)*") || flag.matches("(.)*DW(.)*"))  {
				String msg = "该PNR内容不能导入,状态为 "+flag;
				log.info("pnr txt error : "+msg);
				throw new BusinessException(msg);
			} else {
				flightList.add(fVO);
			}
		} else if(txt.matches("\\d{1,2}[.]([ ])*RMK CA/(.)*")) {
			log.info("大编码 : "+txt);
			tmp = tmp.replaceAll("( )+", " ");
			vo.setBigPnr(tmp.replaceAll("\\d{1,2}[.]([ ])*RMK CA/", "").trim());
		} else if(txt.matches("\\d{1,2}[.]([ ])*SSR CHLD CZ HK1(.)*")) { //--南航处理儿童FIT
			log.info("南航 儿童标识 : "+txt);
			List<Passenger> pglist = vo.getPassengerList();
			try {
				tmp = tmp.replaceAll("( )+", " ");
				tmp = tmp.trim();
				// Only the last character is read as the passenger number, so it must be a single
				// digit. The passenger line must already be parsed.
				int index = Integer.parseInt(tmp.substring(tmp.length()-1));
				pglist.get(index-1).setPassengerType("CHILD");
			} catch(Exception e) {
				log.error(e.getMessage(),e);
				throw new BusinessException("pnr南航儿童标识解析错误！");
			}
		} else if(txt.matches("\\d{1,2}[.]([ ])*\\d+")) { //--联系方式
			log.info("联系方式 : "+txt);
			tmp = tmp.replaceAll("( )+", " ");
			vo.setContact(tmp.replaceAll("\\d{1,2}[.]", "").trim());
		} else if(txt.matches("\\d{1,2}[.]([ ])*A CNT/(.)*")) {//--联系方式 A CNT/
			log.info("联系方式 : "+txt);
			tmp = tmp.replaceAll("( )+", " ");
			// The second token after the item number is used, so "A CNT/12345" gives 12345. Like
			// the digits-only branch, this overwrites any earlier contact.
			String[] cons = tmp.replaceAll("\\d{1,2}[.]( )*", "").split(" ");
			vo.setContact(cons[1].replace("CNT/", "").trim());
		} else if(txt.matches("\\d{1,2}[.]([ ])*[A-Z]{3}\\d{3}")) {
			//--office code
			log.info("office code : "+txt);
			tmp = tmp.replaceAll("( )+", " ");
			vo.setOfficeCode(tmp.replaceAll("\\d{1,2}[.]", "").trim());
		}
		} catch(Exception e) {
			throw new BusinessException(e.getMessage(),e);
		}
	}
	
	/**
	 * 处理FLIGHTVO中的内容
	 */
	private static String processFlightVO(PNR vo,Flight fVO,String[] flightFields) throws Exception {
		// Sets the PNR airline from each flight number, so the last parsed segment's airline wins.
		// The status token is returned for the caller's rejection check.
		fVO.setFlightNo(flightFields[0]); //--航班号
		vo.setAirline(flightFields[0].substring(0, 2)); //--航空公司
		fVO.setAirline(vo.getAirline()); //--航空公司
		fVO.setSeatClass(flightFields[1]); //--舱
		// The date token skips two characters and then takes the day and month, so SU15MAR gives
		// 15 and MAR. JEDPVG splits into JED and PVG.
		String day = flightFields[2].substring(2, 4);
		String monthName = flightFields[2].substring(4, 7);
		fVO.setFlightDate(getDate(getMonth(monthName), day));
		
		String dep = flightFields[3].substring(0, 3);
		String arr = flightFields[3].substring(3);
		fVO.setOrg(dep);
		fVO.setDst(arr);
		fVO.setDepartTime(flightFields[5]);
		fVO.setArriveTime(flightFields[6]);
		
		return flightFields[4].trim(); //-- 订座状态
	}
	
	/**
	 * 获取时间
	 * @param month
	 * @param day
	 * @return
	 */
	private static String getDate(String month, String day) {
		// A month earlier than the current one is taken as next year; the current or a later month
		// is this year. The result is year, month and day concatenated, e.g. month 03 and day 15
		// give the year followed by 0315.
		Calendar currCalendar = Calendar.getInstance();  
		int curMonth = currCalendar.get(Calendar.MONTH) + 1;
		int curYear = currCalendar.get(Calendar.YEAR);
		int m = Integer.parseInt(month);
		String year = null;
		if(m >= curMonth) {
			year = String.valueOf(curYear);
		} else {
			year = String.valueOf(curYear+1);
		}
		return year+month+day;
	}
	
	/**
	 * 获取月份
	 * @param monthName
	 * @return
	 * @throws BusinessException 
	 */
	private static String getMonth(String monthName) throws BusinessException {
		// Unknown or malformed month names throw, which makes the first flight parse attempt fail.
		String res = monthMap.get(monthName.toUpperCase());
		if(StringUtil.isNull(res)) {
			log.error("航段日期解析错误！ day: "+monthName);
			throw new BusinessException("航段日期解析错误！");
		}
		return res ;
	}
	
	/**
	 * Maps uppercase three-letter English month names to two-digit month numbers. It is filled
	 * once by the static block and only read afterwards.
	 */
	private final static Map<String,String> monthMap = new HashMap<String,String>();
	
	static {
		monthMap.put("JAN", "01");
		monthMap.put("FEB", "02");
		monthMap.put("MAR", "03");
		monthMap.put("APR", "04");
		monthMap.put("MAY", "05");
		monthMap.put("JUN", "06");
		monthMap.put("JUL", "07");
		monthMap.put("AUG", "08");
		monthMap.put("SEP", "09");
		monthMap.put("OCT", "10");
		monthMap.put("NOV", "11");
		monthMap.put("DEC", "12");
	}
}
