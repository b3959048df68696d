/*
 * Picks the target data source on each lookup using whatever key DataSourceHolder.getKey returns
 * at that moment.
 */
package com.ralvelor.opps.ibatis;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class RoutingDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return DataSourceHolder.getKey();
    }
}
