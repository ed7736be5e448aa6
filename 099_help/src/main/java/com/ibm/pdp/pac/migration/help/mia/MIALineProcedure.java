package com.ibm.pdp.pac.migration.help.mia;

/**
 * A line of the PROCEDURE DIVISION of a MIA file.
 */
public interface MIALineProcedure extends IMIALine {

	/**
	 * @return the function and sub-function of the line
	 */
	String getCurrentFunction();

	/**
	 * @return the code of the line in its function (COA column)
	 */
	String getCOA();

	/**
	 * @return true when the line carries the SUP marker
	 */
	boolean isSUP();

	/**
	 * @return 'C' for a condition line, else the treatment type of the line
	 */
	char getConditionOrTreatment();
}
