/*
 * Generates the COBOL lines for a date comparison. It clears DAT-ADO, loads the first date into
 * DATE81 and the second into DATE82, then opens an IF that compares the two with the given
 * operator. A date whose format code is "S" is moved straight into its DATE8x field. Any other
 * format is first moved into its converted field, run through the paragraph range fct-code THRU
 * fct-Z, and the result is taken from DAT6C. The returned text ends with a line break, leaving the
 * IF open for the caller's own lines.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

public class DCMicroPatternUtilities extends DCDIDVMicroPatternUtilities implements MicroPatternConstants {

	/** Copy Right clause */
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	public static String GenerateLocalFragment(IMicroPatternProcessingContext context,

	String fct, String newLine, String date1, String xOper1, String convertedXOper1, String date2, String xOper2,
			String convertedXOper2, String ope) {

		// Delimiter that wraps the zero literal moved to DAT-ADO, read from the processing
		// context.
		String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER");

		StringBuilder sb = new StringBuilder(170);

		// When both formats are "S" no conversion is needed, so each date is moved directly in two
		// lines.
		if ((xOper1.equals("S")) && (xOper2.equals("S")))

		{

			sb.append("       "); // 7 blanks

			sb.append("    MOVE ");
			sb.append(alphanumeric_Delimiter);
			sb.append("0");
			sb.append(alphanumeric_Delimiter);
			sb.append("    TO DAT-ADO");
			sb.append(newLine);
			sb.append("       "); // 7 blanks

			sb.append("    MOVE      ");
			sb.append(date1);
			sb.append(newLine);
			sb.append("       "); // 7 blanks

			sb.append("    TO   DATE81"); // 3 blanks
			sb.append(newLine);
			sb.append("       "); // 7 blanks

			sb.append("    MOVE      ");
			sb.append(date2);
			sb.append(newLine);
			sb.append("       "); // 7 blanks

			sb.append("    TO   DATE82"); // 3 blanks
			sb.append(newLine);
			// Indent for the IF line; this branch uses 13 blanks while the conversion branch uses
			// 16.
			sb.append("             "); // 13 blanks
		}
		else
		{
			sb.append("       "); // 7 blanks
			sb.append("    MOVE ");
			sb.append(alphanumeric_Delimiter);
			sb.append("0");
			sb.append(alphanumeric_Delimiter);
			sb.append("    TO DAT-ADO");
			sb.append(newLine);
			sb.append("       "); // 7 blanks

			sb.append("    MOVE        ");
			sb.append(date1);
			sb.append(newLine);

			if (xOper1.equals("S"))
			{
				sb.append("       "); // 7 blanks

				sb.append("    TO     DATE81");
			}
			else
			{
				// Non-"S" format: for example fct "F90" and xOper1 "M" produce PERFORM F90-M THRU
				// F90-Z, and DAT6C then holds the converted date for DATE81.
				sb.append("       "); // 7 blanks

				sb.append("    TO     ");
				sb.append(convertedXOper1);
				sb.append(newLine);
				sb.append("       "); // 7 blanks
				sb.append("    PERFORM ");
				sb.append(fct);
				sb.append("-").append(xOper1);
				sb.append("  THRU   "); // 2 blanks
				sb.append(fct);
				sb.append("-Z");
				sb.append(newLine);
				sb.append("       "); // 7 blanks
				sb.append("    MOVE DAT6C TO DATE81"); // 4 blanks
			}
			sb.append(newLine);
			sb.append("       "); // 7 blanks
			sb.append("    MOVE   ");// 3 blanks
			sb.append(date2);
			sb.append(newLine);

			if (xOper2.equals("S"))
			{
				sb.append("       "); // 7 blanks
				sb.append("    TO     DATE82");
			}
			else
			{
				sb.append("       "); // 7 blanks
				sb.append("    TO     ");
				sb.append(convertedXOper2);
				sb.append(newLine);
				sb.append("       "); // 7 blanks
				sb.append("    PERFORM ");
				sb.append(fct);
				sb.append("-").append(xOper2);
				sb.append("  THRU   "); // 2 blanks
				sb.append(fct);
				sb.append("-Z");
				sb.append(newLine);
				sb.append("       "); // 7 blanks
				sb.append("    MOVE DAT6C TO DATE82"); // 4 blanks

			}
			sb.append(newLine);
			sb.append("                "); // 16 blanks
		}

		// ope goes directly before DATE82 with no blank added, so it must carry its own trailing
		// space; ope "> " gives IF DATE81 > DATE82.
		sb.append("IF DATE81 ");
		sb.append(ope);
		sb.append("DATE82");
		sb.append(newLine);

		return sb.toString();
	}
}
