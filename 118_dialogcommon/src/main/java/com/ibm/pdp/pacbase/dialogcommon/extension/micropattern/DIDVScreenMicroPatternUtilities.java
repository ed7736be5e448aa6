/*
 * Builds the COBOL text behind DID screen date validation: a one-line working-storage declaration
 * of a flag, a zero-width VALIDATION-VARIABLES tag inside WSS-BEGIN to hold it, and the fct-ER
 * paragraph. The flag is DEL-ER for the English skeleton and EN-PRE otherwise, and both generators
 * make the same choice, so the paragraph moves into the variable that was declared.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

/**
 *   Utilities for screens
 *   used by DID
 */
public class DIDVScreenMicroPatternUtilities extends DIDVMicroPatternUtilities implements MicroPatternConstants {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	private static final String WSS_BEGIN_TAG_NAME = "WSS-BEGIN";

	/**
	 * Returns one line, e.g. for English "            05 DEL-ER PICTURE X." followed by newLine.
	 */
	public static String GenerateValidationVariable(String newLine, PacGeneratedSkeletonLanguageValues lang) {
		String enpre = "EN-PRE";
		if (lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
			enpre = "DEL-ER";
		}

		StringBuilder sb = new StringBuilder(35);
		sb.append("            ");
		sb.append("05 ");
		sb.append(enpre).append(" PICTURE X.");
		sb.append(newLine);
		return sb.toString();
	}

	/**
	 *  Add working fragment for validation variables
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 * @param newLine The line separator
	 * @param lang The generated skeleton language
	 */
	public static void AddValidationVariablesWorkingFragments(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder, String newLine, PacGeneratedSkeletonLanguageValues lang) {
		// An existing VALIDATION-VARIABLES tag ends the method at once; without a WSS-BEGIN tag
		// nothing is added either.
		IBuilderTag tag = genInfoBuilder.tagFromName("VALIDATION-VARIABLES");
		if (tag == null) {
			IBuilderTag wssBegin = genInfoBuilder.tagFromName(WSS_BEGIN_TAG_NAME);
			if (wssBegin != null) {
				// The offset found is relative to the tag text, so it is shifted by the tag's
				// begin index to get a builder position.
				int index = wssBegin.getText().toString().indexOf("            05 EN-PRE"); //$NON-NLS-1$
				if (index != -1) {
					index += wssBegin.getBeginIndex();
					// When an EN-PRE line already exists, only an empty zero-width tag is placed
					// before it and no declaration text is generated.
					tag = genInfoBuilder.addTag(index, index, "VALIDATION-VARIABLES", WSS_BEGIN_TAG_NAME);

				} else {

					// Otherwise the declaration goes just before the OPERB line; if neither line
					// is found, no tag is created.
					index = wssBegin.getText().toString().indexOf("            05 OPERB"); //$NON-NLS-1$
					if (index != -1) {
						index += wssBegin.getBeginIndex();
						tag = genInfoBuilder.addTag(index, index, "VALIDATION-VARIABLES", WSS_BEGIN_TAG_NAME);
						tag.setProperty("mp", tag.getName());
						tag.setText(GenerateValidationVariable(newLine, lang));
					}

				}
			}

		}

	}

	/**
	 *  Generate the "XXX-ER" date validation paragraph
	 * @param microPattern The current micro-pattern
	 * @param fct The function name
	 * @param newLine The line separator
	 * @param lang The generated skeleton language
	 * @return the paragraph text
	 */
	public static String GenerateFuntionER(IMicroPattern microPattern, String fct, String newLine,
			PacGeneratedSkeletonLanguageValues lang) {
		// Every literal in the paragraph is wrapped in this attribute, so with a delimiter q the
		// bound 12 prints as q12q.
		String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute(
				"ALPHANUMERIC_DELIMITER");
		// Only the English skeleton uses DEL-ER here; every other language uses EN-PRE, as in
		// GenerateValidationVariable.
		String enpre = (lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL ? "DEL-ER" : "EN-PRE");

		StringBuilder sb = new StringBuilder(1200);
		// With fct F20 the first line reads "       F20-ER.  MOVE q1q    TO " plus the flag,
		// giving the flag its starting value 1.
		sb.append("       ");
		sb.append(fct).append("-ER.");
		sb.append("  MOVE ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter)
				.append("    TO ").append(enpre).append(".");
		sb.append(newLine);
		sb.append("                ");
		// A non-numeric DAT6 or DATCTY jumps straight to fct-KO.
		sb.append("IF DAT6 NOT NUMERIC                GO TO ").append(fct).append("-KO."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append("                ");
		sb.append("IF DATCTY NOT NUMERIC              GO TO ").append(fct).append("-KO."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append("                ");
		// DAT62 outside 01 to 12, or DAT63 outside 01 to 31, goes to fct-KO.
		sb.append("IF DAT62 > ").append(alphanumeric_Delimiter).append("12").append(alphanumeric_Delimiter)
				.append(" OR DAT62 = ").append(alphanumeric_Delimiter).append("00").append(alphanumeric_Delimiter)
				.append(" OR"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("   DAT63 > ").append(alphanumeric_Delimiter).append("31").append(alphanumeric_Delimiter)
				.append(" OR DAT63 = ").append(alphanumeric_Delimiter).append("00").append(alphanumeric_Delimiter)
				.append("    GO TO ").append(fct).append("-KO."); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("                ");
		// A DAT63 of 31 fails when DAT62 is 04, 06, 09 or 11.
		sb.append("IF DAT63 > ").append(alphanumeric_Delimiter).append("30").append(alphanumeric_Delimiter)
				.append(" AND"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("  (DAT62 = ").append(alphanumeric_Delimiter).append("04").append(alphanumeric_Delimiter)
				.append(" OR DAT62 = ").append(alphanumeric_Delimiter).append("06").append(alphanumeric_Delimiter)
				.append(" OR"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append("                ");
		sb.append("DAT62 = ").append(alphanumeric_Delimiter).append("09").append(alphanumeric_Delimiter).append(" OR"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(" DAT62 = ").append(alphanumeric_Delimiter).append("11").append(alphanumeric_Delimiter).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append("      GO TO ").append(fct).append("-KO."); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("                ");
		// Any other DAT62 except 02 is accepted here; only 02 reaches the checks below.
		sb.append("IF DAT62 NOT = ").append(alphanumeric_Delimiter).append("02").append(alphanumeric_Delimiter)
				.append("                GO TO ").append(fct).append("-FN."); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("                ");
		sb.append("IF DAT63 > ").append(alphanumeric_Delimiter).append("29").append(alphanumeric_Delimiter)
				.append("                    GO TO ").append(fct).append("-KO."); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("                ");
		// The remainder by 4 comes from DATCTY9 when DAT619 is zero, else from DAT619; with a
		// whole-number LEAP-REM, 23 gives 5, then 23 - 20 = 3. The period after the ELSE branch
		// closes this IF.
		sb.append("IF DAT619  = ZERO"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("DIVIDE  DATCTY9    BY 4 GIVING  LEAP-REM"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("COMPUTE LEAP-REM = DATCTY9 - 4 * LEAP-REM"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("ELSE DIVIDE DAT619  BY 4 GIVING LEAP-REM"); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		sb.append("COMPUTE LEAP-REM = DAT619 - 4 * LEAP-REM."); //$NON-NLS-1$
		sb.append(newLine);
		sb.append("                ");
		// DAT63 below 29, or 29 with remainder 0, goes to fct-FN; 29 with remainder 3 falls
		// through into fct-KO.
		sb.append("IF DAT63 < ").append(alphanumeric_Delimiter).append("29").append(alphanumeric_Delimiter)
				.append(" OR LEAP-REM = ZERO").append(" GO TO ").append(fct).append("-FN."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append("       ");
		// fct-KO overwrites the flag with 5, so after the paragraph the flag holds 1 on the paths
		// to fct-FN and 5 on the failing ones.
		sb.append(fct).append("-KO. MOVE ").append(alphanumeric_Delimiter).append("5").append(alphanumeric_Delimiter)
				.append(" TO ").append(enpre).append("."); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		return sb.toString();
	}

}
