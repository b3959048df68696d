/*
 * Bridges the application's booking beans and two external reservation clients. Availability
 * queries and PNR reading and creation go through the IBE client classes, converting between the
 * clients' maps of strings and lists and the PNR, Passenger and Flight beans. Airline-code lookup,
 * RMK authorisation and cancellation go through the com.szcares PNR client and interpret its
 * "returnflag". Each method builds a fresh client, so the service keeps no state apart from its
 * logger. Client failures are printed and rethrown as IBEException, except that rmkAuth and
 * cancelPNR convert only IOException.
 */
package com.ralvelor.opps.ibe;

import com.ralvelor.opps.domain.Flight;
import com.ralvelor.opps.domain.PNR;
import com.ralvelor.opps.domain.Passenger;
import com.ralvelor.opps.exception.IBEException;
import com.ralvelor.opps.util.StringUtil;
import com.travelsky.ibe.client.IBEAV;
import com.travelsky.ibe.client.IBEPNR;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IBEService {

    private static final Logger log = LoggerFactory.getLogger(IBEService.class);

    /**
     * 方法描述：查询AVResult
     *
     * @param org
     * @param dst
     * @param date
     * @param airline
     * @return
     */
    public HashMap queryAVResult(String org, String dst, String date, String airline) throws IBEException {
        // Returns the client's map unchanged; any exception is printed and replaced by an
        // IBEException with a fixed message.
        HashMap map = null;
        IBEAV ibeav = new IBEAV();
        try {
            map = ibeav.getAVResult(org, dst, date, airline);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IBEException("Query AV Result Error");
        }
        return map;
    }

    /**
     * 方法描述：解析PNR
     *
     * @param pnr
     * @return PNR
     */
    public PNR getPNR(String pnr) throws IBEException {
        // The returned PNR is built from the code passed in and then filled from the client's
        // result map.
        PNR val = new PNR(pnr);
        IBEPNR ibepnr = new IBEPNR();
        try {
            HashMap returnmap = ibepnr.getPNR(pnr);
            String flag = (String) returnmap.get("returnflag");

            // A returnflag of "0" signals failure, with the reason in returninfo.
            if (flag.equals("0")) {
                throw new IBEException((String) returnmap.get("returninfo"));
            }
            List<String> passenger = new ArrayList<String>();
            List<String[]> flight = new ArrayList<String[]>();
            List<String> ssrfoid = new ArrayList<String>();
            List<String> tktno = new ArrayList<String>();
            String ssrfoidflag = (String) returnmap.get("ssrfoidflag");
            System.out.println("****PNRService ssrfoidflag=" + ssrfoidflag);
            String etdz = (String) returnmap.get("etdz");
            // Card numbers and ticket numbers are read only when ssrfoidflag or etdz is "1". They
            // are then matched to passengers by position, so each list must be at least as long as
            // the passenger list.
            if (ssrfoidflag.equals("1")) {
                ssrfoid = (List) returnmap.get("ssrfoid");
            }
            if (etdz.equals("1")) {
                tktno = (List) returnmap.get("tktno");
            }
            //乘机人
            passenger = (List) returnmap.get("passenger");
            List<Passenger> passengerList = new ArrayList<Passenger>();
            // Passengers keep the order of the client's passenger list.
            for (int i = 0; i < passenger.size(); i++) {
                Passenger vo = new Passenger();
                vo.setPassengerName(passenger.get(i));
                if (ssrfoidflag.equals("1")) {
                    vo.setCardNo(ssrfoid.get(i));
                }
                if (etdz.equals("1")) {
                    vo.setTicketNo(tktno.get(i));
                }
                passengerList.add(vo);
            }
            val.setPassengerList(passengerList);
            //航班
            flight = (List) returnmap.get("flight");
            List<Flight> flightList = new ArrayList<Flight>();
            // Each flight entry is a six-string array holding flight number, departure and arrival
            // date-times, seat class, origin and destination.
            for (int i = 0; i < flight.size(); i++) {
                String[] tmp = new String[6];
                tmp = flight.get(i);
                Flight vo = new Flight();
                vo.setFlightNo(tmp[0]);
                // Each date-time string holds an 8-character date, one separator character, then
                // the time. substring(9) keeps the time and substring(0, 8) keeps the date.
                vo.setDepartTime(tmp[1].substring(9));
                vo.setArriveTime(tmp[2].substring(9));
                vo.setSeatClass(tmp[3]);
                vo.setOrg(tmp[4]);
                vo.setDst(tmp[5]);
                // The airline code is the first two characters of the flight number, so "AB123"
                // gives "AB".
                vo.setAirline(tmp[0].substring(0, 2));
                vo.setFlightDate(tmp[1].substring(0, 8));
                log.info("*** Flight No=" + tmp[0]);
                // One extra client call per segment fetches the aircraft type by flight number and
                // date.
                String planeModel = ibepnr.getPlanetype(tmp[0], tmp[1].substring(0, 8));
                log.info("Search IBE PlaneModel="+planeModel);
                vo.setPlaneModel(planeModel);
                flightList.add(vo);
            }
            val.setFlightList(flightList);
            //出票okey
            String officeCode = (String) returnmap.get("officecode");
            //联系方式okey
            String contact = (String) returnmap.get("contact");
            //票价okey
            String ticketPrice = (String) returnmap.get("ticketprice");
            //税款okey
            String tax = (String) returnmap.get("tax");
            //成人儿童okey
            String passengerType = (String) returnmap.get("adultchild");
            //fareflag
            String fareflag = (String) returnmap.get("fareflag");
            // These values are copied as the client returned them, with no parsing.
            val.setOfficeCode(officeCode);
            val.setContact(contact);
            val.setTicketPrice(ticketPrice);
            val.setTax(tax);
            val.setEtdz(etdz);
            val.setPassengerType(passengerType);
            val.setFareflag(fareflag);
            val.setSsrfoidflag(ssrfoidflag);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IBEException("Get PNR Error");
        }
        return val;
    }

    /**
     * 方法描述：创建一个新的PNR
     *
     * @param pnr
     * @return
     */
    public String createNewPNR(PNR pnr) throws IBEException {
        String val = "";
        HashMap returnmap = new HashMap();
        IBEPNR ibepnr = new IBEPNR();
        //乘机人
        ArrayList<String[]> passenger = new ArrayList<String[]>();
        //航班
        ArrayList<String[]> flight = new ArrayList<String[]>();
        // Every booking is created with the adult type, whatever the passengers are.
        String passengerType = "ADULT";
        List<Passenger> passengerList = pnr.getPassengerList();
        for (int i = 0; i < passengerList.size(); i++) {
            Passenger p = passengerList.get(i);
            // Each passenger is sent as a pair of name and card number.
            String[] passengerinfo = new String[2];
            passengerinfo[0] = p.getPassengerName();
            passengerinfo[1] = p.getCardNo();
            passenger.add(passengerinfo);
        }
        String airline = "";
        String departTime = "";
        String flightDate = "";
        List<Flight> flightList = pnr.getFlightList();
        for (int i = 0; i < flightList.size(); i++) {
            // The outgoing segment layout differs from getPNR's: flight number, seat class,
            // origin, destination, the date passed through StringUtil.formatDate, and an empty
            // last field.
            String[] flightinfo = new String[6];
            Flight f = flightList.get(i);
            // Only the first segment supplies the airline, departure time and date used for the
            // whole booking and its ticketing deadline.
            if (i == 0) {
                airline = f.getAirline();
                departTime = f.getDepartTime();
                flightDate = f.getFlightDate();
            }
            flightinfo[0] = f.getFlightNo();
            flightinfo[1] = f.getSeatClass();
            flightinfo[2] = f.getOrg();
            flightinfo[3] = f.getDst();
            flightinfo[4] = StringUtil.formatDate(f.getFlightDate());
            flightinfo[5] = "";
            flight.add(flightinfo);
        }
        String contact = pnr.getContact();

        // ticketing deadline: one hour before the first flight departs
        int deadlineTime = Integer.parseInt(departTime) - 100;
        // departTime is HHmm, so minus 100 is one hour, e.g. "1000" gives 900, padded back to
        // "0900"; a departure before 01:00 gives the previous day, e.g. "0030" gives "2330". An
        // empty or non-numeric time, as with no segments, throws NumberFormatException before
        // any client call.
        if (deadlineTime < 0) {
            deadlineTime += 2400;
            flightDate = StringUtil.getNextDay(flightDate, -1);
        }
        departTime = String.valueOf(deadlineTime);
        if (departTime.length() < 4) {
            departTime = "0" + departTime;
        }
        // The deadline sent to the client is the formatted date, a space, then the four-digit HHmm
        // time.
        String lastTicketTime = StringUtil.formatDate(flightDate) + " " + departTime;
        try {
            // A client exception is printed and becomes an IBEException.
            returnmap = ibepnr.createNEWPNR(passengerType, passenger, flight, airline, contact, lastTicketTime);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IBEException("Create PNR Error");
        }

        // This check sits outside the try, so the client's own returninfo message reaches the
        // caller. Any flag other than "0" counts as success, and returnresult is returned.
        if (returnmap.get("returnflag").equals("0")) {
            String msg = (String) returnmap.get("returninfo");
            System.out.println(msg);
            throw new IBEException(msg);
        } else {
            val = (String) returnmap.get("returnresult");
        }
        return val;
    }

    /**
     * 方法描述：根据BPID查出航空公司的订座编码
     *
     * @param pnr
     * @param office
     * @param userName
     * @return
     */
    public String getAirlinePNRCode(String pnr, String office, String userName) throws IBEException {
        // Stays empty unless returnflag is "1"; a failed call or any other flag is printed and
        // becomes an IBEException.
        String val = "";
        try {
            com.szcares.pnr.PNR szpnr = new com.szcares.pnr.PNR();
            // An IBEException thrown for a non-"1" flag is caught just below and rethrown with the
            // same message.
            HashMap<String, String> map = szpnr.getAirlinePNRCodeByBpid(pnr, office, userName);
            String flag = map.get("returnflag");
            String info = map.get("returninfo");
            if (flag.equals("1")) {
                val = info;
            } else {
                throw new IBEException(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IBEException(e.getMessage());
        }

        return val;
    }

    /**
     * 方法描述：RMK Auth认证
     *
     * @param pnr
     * @param officeA
     * @param officeB
     * @param flag
     * @param userName
     * @return
     * @throws IBEException
     */
    public boolean rmkAuth(String pnr, String officeA, String officeB, String flag, String userName) throws IBEException {
        // Returns true only when returnflag is "1"; any other flag gives false rather than an
        // exception. Only IOException is converted into an IBEException.
        boolean val = false;
        try {
            com.szcares.pnr.PNR szpnr = new com.szcares.pnr.PNR();
            HashMap<String, String> map = szpnr.RMKAuth(pnr, officeA, officeB, flag, userName);
            String result = map.get("returnflag");
            if (result.equals("1")) {
                val = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IBEException("RMK Auth Error");
        }
        return val;
    }

    /**
     * 方法描述：取消PNR
     *
     * @param pnr
     * @param office
     * @param userName
     * @return
     * @throws IBEException
     */
    public boolean cancelPNR(String pnr, String office, String userName) throws IBEException {
        // Same contract as rmkAuth: true only for returnflag "1", false for other flags, and only
        // IOException becomes an IBEException.
        boolean val = false;
        try {
            com.szcares.pnr.PNR szpnr = new com.szcares.pnr.PNR();
            HashMap<String, String> map = szpnr.cancelPNR(pnr, office, userName);
            String result = map.get("returnflag");
            if (result.equals("1")) {
                val = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IBEException("Cancel PNR Error");
        }
        return val;
    }

}
