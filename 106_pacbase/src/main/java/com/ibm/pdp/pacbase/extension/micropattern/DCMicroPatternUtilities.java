/*
 * Builds the COBOL text for a DC date comparison. It moves '0' to DAT-ADO and loads both dates
 * into DATE81 and DATE82, directly for format "S" or through a conversion routine. It ends with
 * "IF DATE81 <ope>DATE82".
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;

/**
	 * Utilities for handling DC Micro Patterns
	 */
public class DCMicroPatternUtilities extends DCDIDVMicroPatternUtilities implements MicroPatternConstants {
	
	public static final String copyright = "Licensed Materials - Property of Example\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	
	public static String GenerateLocalFragment(IMicroPatternProcessingContext context, String fct, String newLine, String date1, String xOper1, String convertedXOper1,
			String date2, String xOper2, String convertedXOper2, String ope) {
		String alphanumeric_Delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		StringBuilder sb = new StringBuilder(170);
		// When both formats are "S", plain moves are enough. The trailing 13 spaces indent the IF.
		if(xOper1.equals("S") && xOper2.equals("S")){
			sb.append("       ");
			sb.append("    MOVE ");
			sb.append(alphanumeric_Delimiter).append("0").append(alphanumeric_Delimiter);
			sb.append("    TO DAT-ADO");
			sb.append(newLine);
			sb.append("       ");
			sb.append("    MOVE      ");
			sb.append(date1);
			sb.append(newLine);
			sb.append("       ");
			sb.append("    TO   DATE81");
			sb.append(newLine);
			sb.append("       ");
			sb.append("    MOVE      ");
			sb.append(date2);
			sb.append(newLine);
			sb.append("       ");
			sb.append("    TO   DATE82");
			sb.append(newLine);
			sb.append("             ");
		}else{
			sb.append("       ");
			sb.append("    MOVE ");
			sb.append(alphanumeric_Delimiter).append("0").append(alphanumeric_Delimiter);
			sb.append("    TO DAT-ADO");
			sb.append(newLine);
			sb.append("       ");
			sb.append("    MOVE        ");
			sb.append(date1);
			sb.append(newLine);
			// A non-"S" operand goes into convertedXOper, then runs the conversion paragraph, then
			// DAT6C is copied. With fct "F20" and xOper "M", the line is "PERFORM F20-M  THRU
			// F20-Z".
			if(xOper1.equals("S")){
				sb.append("       ");
				sb.append("    TO     DATE81");
			}else{
				sb.append("       ");
				sb.append("    TO     ");
				sb.append(convertedXOper1);
				sb.append(newLine);
				sb.append("       ");
				sb.append("    PERFORM ");
				sb.append(fct);
				sb.append("-").append(xOper1);
				sb.append("  THRU   ");
				sb.append(fct);
				sb.append("-Z");
				sb.append(newLine);
				sb.append("       ");
				sb.append("    MOVE DAT6C TO DATE81");
			}
			sb.append(newLine);
			sb.append("       ");
			sb.append("    MOVE   ");
			sb.append(date2);
			sb.append(newLine);
			if(xOper2.equals("S")){
				sb.append("       ");
				sb.append("    TO     DATE82");
			}else{
				sb.append("       ");
				sb.append("    TO     ");
				sb.append(convertedXOper2);
				sb.append(newLine);
				sb.append("       ");
				sb.append("    PERFORM ");
				sb.append(fct);
				sb.append("-").append(xOper2);
				sb.append("  THRU   ");
				sb.append(fct);
				sb.append("-Z");
				sb.append(newLine);
				sb.append("       ");
				sb.append("    MOVE DAT6C TO DATE82");
			}
			sb.append(newLine);
			// With conversions, the IF is indented by 16 spaces instead of 13.
			sb.append("                ");
		}
		sb.append("IF DATE81 ");
		sb.append(ope);
		// ope sits directly before DATE82, so it must carry its own trailing space. For example,
		// "> " gives "IF DATE81 > DATE82".
		sb.append("DATE82");
		sb.append(newLine);
		return sb.toString();
	}
}
