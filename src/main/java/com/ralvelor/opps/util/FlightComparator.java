/*
 * Orders flights by ascending discount, converting each flight's discount to a float and comparing
 * the two values. Equal discounts compare as 0.
 */
package com.ralvelor.opps.util;

import com.ralvelor.opps.domain.Flight;

import java.util.Comparator;

public class FlightComparator implements Comparator<Flight>{

    @Override
    public int compare(Flight o1, Flight o2) {
        float discount1 = new Float(o1.getDiscount());
        float discount2 = new Float(o2.getDiscount());
        if(discount1 > discount2){
            return 1;
        }else if(discount1 < discount2){
            return -1;
        }else{
            return 0;
        }
    }
}
