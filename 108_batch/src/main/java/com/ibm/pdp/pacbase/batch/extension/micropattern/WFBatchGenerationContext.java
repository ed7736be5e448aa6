/*
 * Specializes the WF generation context for batch programs in two places. It changes the level
 * used at the start of data lines for the Q and N organizations. It also builds the opening "00"
 * segment lines that precede the segment descriptions for an SD organization. Both methods read
 * the organization, description type (DES), level (LEV) and DSP parameters held by the inherited
 * context. generateSDbeginning also records the first segment for later steps through
 * setFirstSegment or setFirstSegmentCode.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;

//CHECKSTYLE:OFF

/**
 * Class for WF generation context for batch
 *
 */
public class WFBatchGenerationContext extends WFGenerationContext {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2014, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$


	/**
	 * Constructor
	 */
	public WFBatchGenerationContext(IMicroPattern microPattern) {
		super(microPattern);

	}

	/**
	 * Returns the beginning of the line; Q and N organizations use level 1 for every level except 49
	 */
	public StringBuilder getBeginningOfTheLine(int level,
			boolean firstTime, boolean segmentCode00, boolean indexDataElt) {
		// Level 49 is kept as it is, and every other level is passed to the superclass as 1.
		if ((getParam_ORG().equals("Q") || getParam_ORG().equals("N"))
				&& level != 49) {
			level = 1; // Do as if the daughter labels are "File" labels
		}
		return super.getBeginningOfTheLine(level, firstTime, segmentCode00, indexDataElt);
	}

	/**
	 * Returns the beginning code to generate for an SD organization
	 * 
	 * @return the beginning code String
	 */
	protected String generateSDbeginning() {
		StringBuilder result = new StringBuilder();
		boolean begin = false;

		// Organization G gets no SD beginning at all.
		if (getParam_ORG().equals("G")) {
			return result.toString();
		}
		// With DES 0 and an empty 00 segment, the segment is created here: a level-01 line when
		// LEV is below 4, and a "-SUITE" group with a FILLER sized to the longest segment when
		// that length is positive. A non-empty 00 segment produces nothing in this branch.
		if (getParam_DES() == 0) {
			if (getDa00Length() == 0) {
				// Creates a 00 segment from scratch
				setFirstSegmentCode("00");
				if (getParam_LEV() < 4) {
					result.append(getBeginningOfTheLine(1, true, true, false));
					result.append(getParam_DSP()).append("00.").append(
							newLine);
				}
				if (getDaMaxLength() > 0) {
					result.append("          05              ").append(
							getParam_DSP()).append("00-SUITE.").append(newLine);
					result
							.append(
									"            15       FILLER         PICTURE  X(")
							.append(getNCaractersNumeric(getDaMaxLength(), 5))
							.append(").").append(newLine);
				}
			}
		} else if (getParam_DES() >= 1 && getParam_DES() <= 3
				&& getParam_LEV() == 2) {
			result.append("       01                 ").append(getParam_DSP());
			begin = true;
		}
		// With LEV 3, DES 4 opens at level 01 and DES 1 to 3 open at level 02. LEV 2 with DES 1 to
		// 3 has already opened at level 01 above.
		if (getParam_LEV() == 3) {
			if (getParam_DES() == 4) {
				result.append("       01                 ").append(getParam_DSP());
				begin = true;
			} else if (getParam_DES() >= 1 && getParam_DES() <= 3) {
				result.append("            02            ").append(getParam_DSP());
				begin = true;
			}
		}
		// Only DES 3 can add an OCCURS clause. Example: DES 3, LEV 3 and an occurs count of 0 give
		// the 02 line ending in "00.", while a positive count adds "00 OCCURS" followed by that
		// count.
		if (getParam_DES() == 3 && begin) {
			if (getDaOccursNb() == 0) {
				result.append("00.").append(newLine);
			} else {
				result.append("00 OCCURS                ").append(
						getNCaractersNumeric(getDaOccursNb(), 4)).append(".").append(
						newLine);
			}
		} else if (begin) {
			result.append("00.").append(newLine);
		}
		// When a line was opened, DSP followed by "00" becomes the first segment. The DES 0 path
		// never sets begin, so it records only the segment code "00".
		if (begin) {
			setFirstSegment(new StringBuilder(String.valueOf(getParam_DSP())).append("00").toString());
		}
		return result.toString();
	}
}
//CHECKSTYLE:ON
