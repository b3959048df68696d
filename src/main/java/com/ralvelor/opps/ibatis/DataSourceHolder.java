package com.ralvelor.opps.ibatis;

/**
 * Holds the current thread's data source key; with no key the routing data source uses its
 * default target.
 */
public class DataSourceHolder {

    private static final ThreadLocal<String> KEY = new ThreadLocal<String>();

    public static String getKey() {
        return KEY.get();
    }
}
