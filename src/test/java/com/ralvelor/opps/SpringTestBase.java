package com.ralvelor.opps;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import javax.sql.DataSource;

/**
 * Runs a test in the program's root context on the tests' own database (see pom.xml).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class SpringTestBase {

	protected JdbcTemplate jdbc;

	@Autowired
	public void setDataSource(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/** Empties the tables so a test starts from a known state. */
	protected void clean(String... tables) {
		for (String table : tables) {
			jdbc.update("delete from " + table);
		}
	}
}
