package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.framework.PdpTool;

/**
 * compare two cobol programs<br>
 * <br>
 * ignoring the NUVERS and dates found in the Pacbase constants.
 *
 */
public class CobolCompare {
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
			"5725-H03\n" + //
			"(C) Copyright IBM Corp. 2014-2020.   All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
			+ " Schedule Contract with IBM Corp.";

	/**
	 * Name of the older constants block. It is searched before PACBASE_CONSTANTS.
	 */
	private static final String CONSTANTES_PAC = "CONSTANTES-PAC";

	public static final String PACBASE_CONSTANTS = "PACBASE-CONSTANTS";

	/**
	 * compare the two content of the specified files
	 *
	 * @param cobolFileName1
	 *            the 1st cobol file to be compared
	 * @param cobolFileName2
	 *            the 2nd cobol file to be compared
	 * @return true if the two cobol file are identical (except the dates), false if at least one difference is
	 *         detected
	 */

	public static boolean compareFile(String cobolFileName1, String cobolFileName2) {
		String cobolContent1 = PdpTool.readFileContents(cobolFileName1);
		String cobolContent2 = PdpTool.readFileContents(cobolFileName2);

		return compare(cobolContent1, cobolContent2);
	}

	/**
	 * call compare with compareConstants=false
	 *
	 * @see CobolCompare#compare(String, String, boolean)
	 *
	 * @param cobol1
	 *            the 1st cobol to be compared
	 * @param cobol2
	 *            the 2nd cobol to be compared
	 * @return true if the two cobol are identical (except the dates), false if at least one difference is
	 *         detected
	 */
	public static boolean compare(String cobol1, String cobol2) {
		return compare(cobol1, cobol2, false);
	}

	/**
	 * Compare the two content of the specified cobol
	 *
	 * @param cobol1
	 *            the 1st cobol to be compared
	 * @param cobol2
	 *            the 2nd cobol to be compared
	 * @param compareConstants
	 *            true : include constants in the comparison. false : exclude constants from the comparison
	 * @return true if the two cobol are identical (except the dates), false if at least one difference is
	 *         detected
	 */
	public static boolean compare(String cobol1, String cobol2, boolean compareConstants) {
		String cobolContent1 = cobol1;
		String cobolContent2 = cobol2;

		CobolWithConstants cob1 = new CobolWithConstants(cobolContent1);
		CobolWithConstants cob2 = new CobolWithConstants(cobolContent2);

		// The second text is searched for the same block name that was found in the first.
		boolean found1 = cob1.findPacConstants(CONSTANTES_PAC);
		if (found1) {
			boolean found2 = cob2.findPacConstants(CONSTANTES_PAC);
			if (!found2) {
				// When only the first text has the block, the date and NUVERS cannot be masked, so
				// the texts must match exactly.
				return cobolContent1.equals(cobolContent2);
			}

			cob1.findDate();
			cob2.findDate();
			cob1.findNuvers();
			cob2.findNuvers();
		} else {
			// Try the PACBASE-CONSTANTS variant
			found1 = cob1.findPacConstants(PACBASE_CONSTANTS);
			// With neither block name in the first text, the comparison is plain string equality.
			if (!found1) {
				return cobolContent1.equals(cobolContent2);
			}
			boolean found2 = cob2.findPacConstants(PACBASE_CONSTANTS);
			// Unlike the CONSTANTES-PAC branch, a missing block in the second text does not force
			// an exact comparison here. It goes on to the stripped comparison without locating
			// date or NUVERS.
			if (found2) {
				cob1.findDate();
				cob2.findDate();
				cob1.findNuvers();
				cob2.findNuvers();
			}
		}

		// With compareConstants true every path ends in raw string equality, so the searches above
		// only matter when it is false.
		String cobol1WithoutConstants = compareConstants ? cobolContent1 : cob1.getCobolWithoutNuversDataAndConstants();
		String cobol2WithoutConstants = compareConstants ? cobolContent2 : cob2.getCobolWithoutNuversDataAndConstants();

		return cobol1WithoutConstants.equals(cobol2WithoutConstants);
	}

}
