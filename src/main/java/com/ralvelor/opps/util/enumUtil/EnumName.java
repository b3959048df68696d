/*
 * Declares two string accessors, a name and a value, for implementing types to provide.
 */
package com.ralvelor.opps.util.enumUtil;

public interface EnumName {

    public String getName();

    public String getValue();
}
