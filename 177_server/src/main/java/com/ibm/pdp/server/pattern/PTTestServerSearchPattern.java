package com.ibm.pdp.server.pattern;

/**
 * Pdp test server Search patterns
 */
public class PTTestServerSearchPattern {

	/*
	 * Select and where clauses of a search
	 */
	
	public String _selectClause = "";
	/**
	 * Defaults to an empty string rather than null until assigned.
	 */
	public String _whereClause = "";

}
