/*
 * Builds priced flight lists for an origin and destination. queryFlight turns a fixed table of
 * availability rows into Flight objects and filters them by earliest departure. For each row it
 * asks getMinFlightSeat for the available class with the lowest discount, then adds the first
 * route's fuel tax, the airport fee parameter and a commission taken from the best policy or the
 * default. getMinFlightSeat also returns every available class as a ':'-separated string.
 * queryOtherFlightPrice later splits that string into one priced, sorted row per class. Fares and
 * discounts come from bunk records keyed by airline, origin, destination and class code.
 */
package com.ralvelor.opps.agent.service;

import com.ralvelor.opps.aviation.airline.domain.AirLine;
import com.ralvelor.opps.aviation.airline.service.AirLineServiceImpl;
import com.ralvelor.opps.aviation.airlineBunk.domain.AirlineBunk;
import com.ralvelor.opps.aviation.airlineBunk.service.AirlineBunkServiceImpl;
import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.SeatPrice;
import com.ralvelor.opps.ibe.IBEService;
import com.ralvelor.opps.parameter.service.Parameter;
import com.ralvelor.opps.parameter.service.SystemParameterService;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;
import com.ralvelor.opps.util.FlightComparator;
import com.ralvelor.opps.util.MathUtil;
import com.ralvelor.opps.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlightQueryService {
	private static final Logger logger = LoggerFactory.getLogger(FlightQueryService.class);
	
	/**
	 * Route lookup by origin and destination; both query methods use only the first route
	 * returned, for its fuel tax.
	 */
	@Autowired
	private AirLineServiceImpl airLineService;
	/**
	 * Supplies the airport fee and the DEFAULT_COMM commission by parameter name, read again for
	 * each flight or class in the loops.
	 */
	@Autowired
	private SystemParameterService systemParameterService;
	/**
	 * Bunk records give a class its fare and discount; a class with no record is left out of both
	 * the cheapest-class choice and the per-class rows.
	 */
	@Autowired
	private AirlineBunkServiceImpl airlineBunkService;
	/**
	 * getGoodPolicy picks a policy for a flight and class; when one is returned, its commission
	 * and id replace the defaults.
	 */
	@Autowired
	private PolicyService policyService;
	
	/**
	 * @Title: queryFlight 
	 * @Description: 基本舱位信息查询
	 * @param flight
	 */
	public List<Flight> queryFlight(Flight flight){
		// If an exception is caught below, the flights built so far are returned. The list is
		// empty when no route exists for org and dst.
		List<Flight> flights = new ArrayList<>();
		
		String airline = flight.getAirline();
		String org = flight.getOrg();
		String dst = flight.getDst();
		String flightDate = flight.getFlightDate();
		String departTime = flight.getDepartTime();
		String ticketType = flight.getTicketType();
		
		List<AirLine> list = airLineService.selectAirLine(org, dst);
		// With no route, every later lookup is skipped and the empty list is returned.
		if(list!=null && list.size()>0){
			AirLine route = list.get(0);
			route.getPrice().toString();
			String fuelFee = route.getPfuelTax().toString();//燃油费
		
			IBEService ibe =new IBEService();
			try {
				// An empty airline becomes ALL; a null airline throws here and falls into the
				// catch, which returns the empty list.
				airline = airline.equals("")?"ALL":airline;
				StringUtil.formatDate(flightDate);
				
				// Each row holds these fields. item[0] is the flight number, whose first two
				// characters are the airline code. item[1] and item[2] are four-digit departure
				// and arrival times, item[3] is the plane model, item[4] the meal and item[5] the
				// stop count. item[6] lists ';'-separated classes, each a class code plus one
				// availability character.
				ArrayList<String[]> AVResult = new ArrayList<String[]>();
				
				String[] f1 = {"HU7257","0730","0930","738","0","0","A2;BA;EQ;F8;GS;HA;KA;LA;MA;OQ;PS;QA;SA;TQ;UA;V5;WQ;XA;YA;Z4"};
				String[] f2 = {"CZ3465","0825","1025","320","1","0","BA;EA;F8;GQ;HA;KA;LA;MA;N1;P5;P15;QA;RA;SA;T1;UA;VQ;WA;XC;YA;ZQ"};
				String[] f3 = {"ZH9825","0830","1025","738","0","0","A2;BA;DQ;EQ;F8;GA;HA;JQ;KQ;LA;MQ;NQ;OQ;P3;QA;SQ;T3;UA;VA;WQ;X2;YA;ZQ"};
				String[] f4 = {"3U8782","1035","1235","320","1","0","AS;BA;EA;F8;GA;HA;KS;LA;MS;NS;QS;RS;SS;TA;US;VS;WS;XS;YA;ZS"};
				String[] f5 = {"CA4344","1050","1250","738","1","0","A2;BA;ES;F8;GA;HA;KS;LA;MS;NS;O1;QA;SA;TS;UA;VS;YA"};
				String[] f6 = {"ZH9915","1155","1405","738","0","0","A2;BA;DQ;EQ;F8;GA;HA;JQ;KQ;LA;MQ;NQ;OQ;P3;QA;SQ;TQ;UA;VS;WQ;X2;YA;ZQ"};
				String[] f7 = {"CZ3455","1235","1440","320","1","0","BA;EA;F8;GQ;HA;KA;LA;MA;N4;P4;P14;QA;RA;SA;T4;UA;VQ;WA;XC;YA;ZQ"};
				String[] f8 = {"HU7057","1315","1515","738","0","0","A2;BA;EQ;F8;GS;HA;KA;LA;MA;OQ;PS;QA;SA;TQ;UQ;V5;WQ;XA;YA;Z4"};
				String[] f9 = {"3U8784","1615","1815","320","1","0","AS;BA;EA;F8;GA;HA;KS;LA;MS;NS;QS;RS;SS;TA;US;VS;WS;XS;YA;ZS"};
				String[] f10 ={"CA4348","1655","1905","738","1","0","A2;BA;ES;F8;GA;HA;KS;LA;MS;NS;O1;QA;SA;TS;UA;VS;YA"};
				String[] f11 ={"ZH9855","1805","2010","738","0","0","A2;BA;DQ;EQ;F8;GA;HA;JQ;KQ;LA;MQ;NQ;O1;P3;QA;SQ;TQ;UA;VQ;WQ;X3;YA;ZQ"};
				String[] f12 ={"CZ8136","2010","2215","320","1","0","BQ;EA;F8;G2;HA;KQ;LQ;MA;NQ;P4;P14;QQ;RA;SA;TA;UQ;VA;WA;XC;YA;ZA"};
				String[] f13 ={"ZH9761","2050","2255","738","0","0","A2;BA;DQ;EQ;F8;GA;HA;JQ;KQ;LA;MQ;NQ;OQ;P3;QA;SQ;T3;UA;VA;WQ;X2;YA;ZQ"};
				String[] f14 ={"CA4346","2155","2350","73G","1","0","A2;BA;ES;F8;GA;HA;KS;LA;MS;NS;O1;QA;SA;TS;UA;VA;V1A;YA"};
				String[] f15 ={"3U8788","2205","0005","320","1","0","AS;BA;EA;F8;GA;HA;KS;LA;MS;NS;QS;RS;SS;TA;US;VA;WS;XS;YA;ZS"};
				String[] f16 ={"PN6230","2320","0125","320","0","0","AA;BA;DS;EA;HA;IS;JS;KA;LA;MA;QS;RA;TS;US;VS;WS;XA;YA;ZS"};
				
				AVResult.add(f1);AVResult.add(f2);AVResult.add(f3);AVResult.add(f4);
				AVResult.add(f5);AVResult.add(f6);AVResult.add(f7);AVResult.add(f8);
				AVResult.add(f9);AVResult.add(f10);AVResult.add(f11);AVResult.add(f12);
				AVResult.add(f13);AVResult.add(f14);AVResult.add(f15);AVResult.add(f16);
				
				// Rows keep table order; nothing here sorts them.
				for (String[] item : AVResult) {
					
					Flight flightObj = new Flight();
					String code=item[0].substring(0,2);
					String flightNo=item[0];
					flightObj.setAirline(code);
					flightObj.setFlightNo(flightNo);
					flightObj.setDepartTime(item[1]);
					flightObj.setArriveTime(item[2]);
					flightObj.setPlaneModel(item[3]);
					flightObj.setMeal(item[4]);
					flightObj.setStopCount(item[5]);
					flightObj.setOrg(org);
					flightObj.setDst(dst);
					flightObj.setFlightDate(flightDate);
					
					//筛选条件，最早起飞时间
					if(departTime!=null && !departTime.equals("")){
						// If departTime is not a number, condTime stays 0 and no flight is
						// filtered out.
						int condTime =0;
						try {
							condTime = Integer.parseInt(departTime);
						} catch (Exception e) {
						}
						// Times compare as integers: a condition of 1200 drops 1155 but keeps
						// 1235, and 0730 parses as 730.
						int flightTime =Integer.parseInt(flightObj.getDepartTime());
						if(flightTime<condTime){
							continue;//跳过不满足条件的航班
						}
					}
					
					String airportFee = systemParameterService.getParameterByName(Parameter.AIRPORT_FEE);
					// In the first row, A2 and BA count as available but EQ does not. The
					// available class with the lowest bunk discount becomes the listed fare.
					SeatPrice price = getMinFlightSeat(item[6], org, dst, code);
					flightObj.setTicketPrice(price.getTicketPrice());
					flightObj.setDiscount(price.getDiscount());
					flightObj.setMinSeatClass(price.getSeatClass());
					flightObj.setSeatClass(price.getSeats());
					flightObj.setFuelFee(MathUtil.round(fuelFee, 0));
					flightObj.setAirportFee(airportFee);
					
					flightObj.setFlightDate(flightDate);
					
					flightObj.setMinSeatClass(price.getSeatClass());
					
					String comm = systemParameterService.getParameterByName("DEFAULT_COMM");//默认佣金
							
					String policyId = "";
					// Looks up a policy for the cheapest class with type list 01,02; without one,
					// the commission stays at the default and the policy id stays empty.
					Policy policy = policyService.getGoodPolicy(code,org,dst,flightDate,price.getSeatClass(),"01,02");
					if(policy!=null){
						comm = policy.getCommision().toString();
						policyId = policy.getPolicyId();						
					}
					flightObj.setComm(comm);
					flightObj.setPolicyId(policyId);
					flights.add(flightObj);
				}
				
				return flights;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flights;
	}
	
	/**
	 * @Title: queryOtherFlightPrice 
	 * @Description: 其他舱位价格信息查询
	 * @param airline
	 * @param flightDate
	 * @param flightNo
	 * @param org
	 * @param dst
	 * @param seats
	 * @param flight
	 * @return
	 */
	public List<Flight> queryOtherFlightPrice(String airline,String flightDate,String flightNo,String org,String dst,String seats,Flight flight){
		List<Flight> result = new ArrayList<Flight>();
		
		// seats is the ':'-separated form built by getMinFlightSeat, e.g. "A2:BA:F8:". split drops
		// the trailing empty entry. An empty seats string gives no classes.
		String[] seatList = StringUtil.isNull(seats) ? new String[0] : seats.split(":");
		// An empty seats string gives length 0, so the loop adds nothing and an empty sorted list
		// is returned.
		int len = seatList.length;
		
		// Airport fee and times are copied from the passed flight; its fuel fee is kept only when
		// no route is found.
		String airportFee = flight.getAirportFee();
		String fuelFee = flight.getFuelFee();
		
		String departTime = flight.getDepartTime();
		String arriveTime = flight.getArriveTime();
		
		List<AirLine> list = airLineService.selectAirLine(org, dst);
		if(list.size()>0){
			String tax = list.get(0).getPfuelTax().toString();
			// A found route overrides the fuel fee with its tax rounded to 0 decimal places, as in
			// queryFlight.
			fuelFee = MathUtil.round(tax, 0);
		}
		
		for (int i = 0; i < len; i++) {
			// Same split as getMinFlightSeat: P15 gives class P1 with count 5, and BA gives class
			// B with count A.
			String seatClassCode = seatList[i].substring(0, seatList[i].length()-1);
			String seatCount = seatList[i].substring(seatList[i].length()-1);
			// Classes without a bunk record produce no row, so the result can be shorter than
			// seatList.
			AirlineBunk bunk = airlineBunkService.selectByAirline(airline, org, dst, seatClassCode);
			if(bunk!=null){
				Flight obj = new Flight();
				obj.setAirline(airline);
				obj.setFlightDate(flightDate);
				obj.setOrg(org);
				obj.setDst(dst);
				obj.setFlightNo(flightNo);
				obj.setFuelFee(fuelFee);
				obj.setAirportFee(airportFee);
				
				//处理票价
				String ticketPrice = bunk.getFirstPrice().toString();
				obj.setTicketPrice(ticketPrice);
				
				//处理折扣
				String discount = bunk.getRebate().toString();
				obj.setDiscount(discount);
				
				obj.setSeatClass(seatClassCode);
				obj.setSeatCount(seatCount);
				
				String comm = systemParameterService.getParameterByName("DEFAULT_COMM");//默认佣金
						
				String policyId = "";
				// Each class gets its own policy lookup, so commission and policy id can differ
				// between rows of one flight.
				Policy policy = policyService.getGoodPolicy(airline,org,dst,flightDate,seatClassCode,"01,02");
				if(policy!=null){
					comm = policy.getCommision().toString();
					policyId = policy.getPolicyId();						
				}
				obj.setComm(comm);
				obj.setPolicyId(policyId);
				
				obj.setDepartTime(departTime);
				obj.setArriveTime(arriveTime);
				result.add(obj);
			}
		}
		FlightComparator comparator=new FlightComparator();
		Collections.sort(result,comparator);
		return result;
	}
	
	// 在有剩余座位的舱位中选择折扣最低的舱位
	public SeatPrice getMinFlightSeat(String seatClasses,String org,String dst,String airline) {
		
		// Returned with no fields set when seatClasses is null or empty.
		SeatPrice seatPrice = new SeatPrice();
		
		if(seatClasses==null || seatClasses.equals("")){
			return seatPrice;
		}
		String[] seats = seatClasses.split(";");
		int len = seats.length;
		boolean hasSeat = false;
		String oldDiscount = "0";
		// Starts at 2, so any bunk discount below 2 becomes the first minimum. If no class
		// qualifies, the result keeps seat F, discount 2 and price -.
		String minDiscount = "2";// 最低折扣
		String minSeat = "F";//最低折扣对应舱位
		String ticketPrice = "-";
		String eiInfo = "";
		String seatsStr ="";
		int k=0;
		for (int i = 0; i < len; i++) {
			String seatClassCode = seats[i].substring(0, seats[i].length()-1);
			String seatCount = seats[i].substring(seats[i].length()-1);
			
			// A count of A or a digit marks the class available, and any letter after A marks it
			// unavailable. For A2;BA;EQ, A2 and BA pass and EQ is skipped.
			if (seatCount.equals("A")) {
				hasSeat = true;
			}
			if (seatCount.charAt(0) <= '9') {
				hasSeat = true;
			}
			if (seatCount.charAt(0) > 'A') {
				hasSeat = false;
			}
			if (hasSeat) {
				AirlineBunk bunk = airlineBunkService.selectByAirline(airline, org, dst, seatClassCode);
				if(bunk!=null){
					String discount = bunk.getRebate().toString();//当前航班折扣
					oldDiscount = discount;
					// Strict less-than keeps the earlier class when discounts tie. With discounts
					// 1.0 for A and then 0.8 for B, B ends as the minimum.
					if(Float.parseFloat(discount) < Float.parseFloat(minDiscount)){
						minDiscount = discount;
						k = i;
						minSeat = seatClassCode;
						ticketPrice = bunk.getFirstPrice().toString();
						eiInfo = bunk.getEiInfo();
					}
					// Every available class with a bunk record is appended, not only the minimum,
					// e.g. A2:BA:. queryOtherFlightPrice later expands this string.
					seatsStr += seatClassCode+seatCount+":";
				}
			}
		}
		seatPrice.setSeatClass(minSeat);
		seatPrice.setDiscount(minDiscount);
		seatPrice.setTicketPrice(ticketPrice);
		seatPrice.setSeats(seatsStr);
		return seatPrice;
	}
}
