/*
 * Mapper interface offering exactly the PolicyDao operations, adding none.
 */
package com.ralvelor.opps.policy.dao;

public interface PolicyMapper extends PolicyDao{

}
