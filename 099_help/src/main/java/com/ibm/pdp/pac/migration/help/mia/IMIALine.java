package com.ibm.pdp.pac.migration.help.mia;

/**
 * A line of a MIA file (a Pacbase-generated COBOL line with its annotation columns).
 */
public interface IMIALine {

	/**
	 * @return the COBOL part of the line
	 */
	String getCOBOLcontent();
}
