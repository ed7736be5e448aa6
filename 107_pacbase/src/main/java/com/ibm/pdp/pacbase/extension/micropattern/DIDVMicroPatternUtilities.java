/*
 * Builds the COBOL lines that convert one date and test the resulting error flag, and ensures that
 * the function tag for the conversion code exists. GenerateLocalFragment clears DAT-ADO, moves the
 * date into its converted field, performs fct-xOper THRU fct-FN, and opens an IF on EN-PRE or
 * DEL-ER, chosen by language. AddFunctionFragment returns the FUNCTION_DATE_ER tag, inserting it
 * after FUNCTION_DATE_CONVERT on first use.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;

public class DIDVMicroPatternUtilities extends DCDIDVMicroPatternUtilities implements MicroPatternConstants {

	/** Copy Right clause */
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + "5725-H03" + "\n"
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved." + "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with IBM Corp.";

	protected static final String EN_PRE_FR = "EN-PRE"; //$NON-NLS-1$
	protected static final String EN_PRE_EN = "DEL-ER";
	

	public static String GenerateLocalFragment(IMicroPatternProcessingContext context, String fct, String newLine,

	String date, String xOper, String convertedXOper, PacGeneratedSkeletonLanguageValues lang, String id)
	{

		String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER");
		// The French literal selects EN-PRE; any other language value, including null, selects
		// DEL-ER.
		String enpre = (lang == PacGeneratedSkeletonLanguageValues._FR_LITERAL) ? EN_PRE_FR : EN_PRE_EN;

		StringBuilder sb = new StringBuilder(170);

		sb.append("       ");
		sb.append("    MOVE ");
		sb.append(alphanumeric_Delimiter);
		sb.append("0");
		sb.append(alphanumeric_Delimiter);
		sb.append("    TO DAT-ADO");
		sb.append(newLine);

		sb.append("       ");
		sb.append("    MOVE      ");
		sb.append(date);
		sb.append(newLine);

		sb.append("       ");
		sb.append("    TO  ");
		sb.append(convertedXOper);
		sb.append(newLine);
		sb.append("       ");
		sb.append("    PERFORM ");
		sb.append(fct);
		sb.append("-").append(xOper);
		sb.append("  THRU "); // 2blanks
		sb.append(fct);
		sb.append("-FN");
		sb.append(newLine);

		sb.append("       ");

		sb.append("          IF ");
		sb.append(enpre);
		// An id starting with "DV" tests for equality with 1, and any other id tests for greater
		// than 1; with French and id "DV" the line reads IF EN-PRE = followed by the delimited 1.
		if (id.startsWith("DV"))
		{
			sb.append(" = ");
		}
		else
		{
			sb.append(" > ");
		}
		sb.append(alphanumeric_Delimiter);
		sb.append("1");
		sb.append(alphanumeric_Delimiter);
		sb.append(newLine);

		return sb.toString();
	}

	public static IBuilderTag AddFunctionFragment(IMicroPattern microPattern, IGenInfoBuilder giBuilder, String fct)
	{
		// Add the function fragment tag after "FUNCTION_DATE_CONVERT" if it does not exist yet
		IBuilderTag fctTag = giBuilder.tagFromName("FUNCTION_DATE_ER");

		// Created only when absent, so repeated calls share one tag; its mp property is set to its
		// own name.
		if (fctTag == null)
		{
			fctTag = giBuilder.addTagAfter("FUNCTION_DATE_ER",
					"FUNCTION_DATE_CONVERT");
			fctTag.setProperty("mp", fctTag.getName());
		}

		return fctTag;
	}
}
