/*
 * Defines the AIRPORT_FEE parameter name, and as an interface field it is implicitly public static
 * final.
 */
package com.ralvelor.opps.parameter.service;

/**
 *
 * 系统参数
 * 
 */
public interface Parameter {
    String AIRPORT_FEE = "AIRPORT_FEE";
}
