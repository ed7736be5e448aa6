package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;

public class WFBatchGenerationContext extends
		com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext {

public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Constructor
	 * 
	 * @param microPattern
	 *            the generating micro-pattern
	 * @param newLine
	 *            new line
	 */
	public WFBatchGenerationContext(IMicroPattern microPattern, String newLine) {
		super(microPattern, newLine);
	}

	/*
	 * For organizations Q and N, every level except 49 starts as level 1
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext#getBeginningOfTheLine
	 * (int, boolean, boolean, boolean)
	 */
	@Override
	public StringBuilder getBeginningOfTheLine(int level,
			boolean firstTime, boolean segmentCode00, boolean indexDataElt) {
		if (((getParam_ORG().equals("Q")) || (getParam_ORG().equals("N")))
				&& level != 49) {
			level = 1;
		}
		return super.getBeginningOfTheLine(level, firstTime,
				segmentCode00, indexDataElt);
	}

	/**
	 * Builds the opening of the 00 structure, depending on DES and LEV. Organization G gets none.
	 */
	protected String generateSDbeginning() {
		StringBuilder result = new StringBuilder();
		boolean begin = false;
		if (getParam_ORG().equals("G")) {
			return result.toString(); // no generation of 00 structure
		}
		// With DES 0 and no 00 structure yet, the 01 header is written only when LEV is below 4. A
		// 05 -SUITE group with a FILLER as wide as the longest DA always follows, its length
		// formatted over 5 characters.
		if (getParam_DES() == 0) {
			if (getDa00Length() == 0) { // No STRUCTURE-00 but something in SD
										// home page
				setFirstSegmentCode("00");
				if (getParam_LEV() < 4) {
					result.append(getBeginningOfTheLine(1, true, true, false));
					result.append(getParam_DSP());
					result.append("00.");
					result.append(newLine);
				}
				result.append("          05              ");
				result.append(getParam_DSP());
				result.append("00-SUITE.");
				result.append(newLine);
				result.append("            15       FILLER         PICTURE  X(");
				result.append(WFGenerationContext.getNCaractersNumeric(
						getDaMaxLength(), 5));
				result.append(").");
				result.append(newLine);
			} // else 00 structure already exist
		} else if (getParam_DES() >= 1 && getParam_DES() <= 3
				&& getParam_LEV() == 2) {
			result.append("       01                 ");
			result.append(getParam_DSP());
			begin = true;
		}
		if (getParam_LEV() == 3) {
			if (getParam_DES() == 4) { // Keys Home page in DA-WORKING-VAR
				result.append("       01                 ");
				result.append(getParam_DSP());
				begin = true;
			} else if (getParam_DES() >= 1 && getParam_DES() <= 3) { // Outp-
																	// Inpt-
																	// Scrn to
																	// level 01
				// and compensate beginning of the line in start of own
				// generateSD
				result.append("            02            ");
				result.append(getParam_DSP());
				begin = true;
			}
		}
		// Output files (DES 3) carry an OCCURS clause when the DA occurs count is not zero. The
		// count is formatted over 4 characters.
		if ((getParam_DES() == 3) && begin) { // FileOutp
			if (getDaOccursNb() == 0) {
				result.append("00.");
				result.append(newLine);
			} else {
				result.append("00 OCCURS                ");
				result.append(WFGenerationContext.getNCaractersNumeric(
						getDaOccursNb(), 4));
				result.append(".");
				result.append(newLine);
			}
		} else if (begin) {
			result.append("00.");
			result.append(newLine);
		}
		// The first segment is recorded only when a header was written. For example, DSP "CL"
		// gives "CL00".
		if (begin) {
			setFirstSegment(getParam_DSP() + "00");
		}
		return result.toString();

	}

}
