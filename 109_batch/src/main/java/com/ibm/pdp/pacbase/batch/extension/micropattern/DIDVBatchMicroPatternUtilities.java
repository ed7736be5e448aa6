/*
 * Builds batch COBOL text shared by the date handlers: a working-storage group holding a
 * one-character status field, and paragraphs that check the DAT6 and DATCTY work fields and set
 * that field. For English, the field is DEL-ER under group VALIDATION-VARIABLES; for any other
 * language, it is EN-PRE under VARIABLES-CONTROLE. AddValidationVariablesWorkingFragments inserts
 * the group once per builder, after the date working levels. GenerateFuntionER supplies the text
 * of a function tag created by the handlers, which must pass it the same language so that the
 * field it sets exists in the group.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

public class DIDVBatchMicroPatternUtilities extends DIDVMicroPatternUtilities implements
		MicroPatternConstants {
    public static final String copyright =
		"Licensed Materials - Property of IBM" +
		"\n5725-H03" +
		"\n(C) Copyright IBM Corp. 2015.   All rights reserved." +
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Constants		
	private static final String VARIABLE_CTRL_FR = "VARIABLES-CONTROLE";
	private static final String VARIABLE_CTRL_EN = "VALIDATION-VARIABLES";
	
	/**
	 * These are the tags after which the validation group may be placed; the last one found before
	 * USERS-AREAS sets the insertion point.
	 */
	private static final String[] workingLevels =
	        {"CONDITIONAL-VARIABLES", "INDEXES", "FILE-COUNTERS", "STATUS-AREA"};
	
	/**
	 * For English this returns 01 VALIDATION-VARIABLES with 05 DEL-ER PICTURE X; for any other
	 * language, including null, it returns 01 VARIABLES-CONTROLE with 05 EN-PRE.
	 */
	public static String GenerateValidationVariable(String newLine, PacGeneratedSkeletonLanguageValues lang) {
		String enpre = "EN-PRE";
		String level_01 = VARIABLE_CTRL_FR;
		if (lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
			enpre = "DEL-ER";
			level_01 = VARIABLE_CTRL_EN;
		}
		StringBuilder sb = new StringBuilder(160);

		sb.append("       ");
		sb.append("01    ").append(level_01).append(".").append(newLine);
		sb.append("            ").append("05         ").append(enpre).append("      PICTURE X.").append(newLine);

		return sb.toString();
	}
	  
	public static void AddValidationVariablesWorkingFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String newLine, PacGeneratedSkeletonLanguageValues lang) {
		// The lookup always uses the English name, which is also the name given to the new tag, so
		// the group is added at most once per builder whatever the language of its text.
		IBuilderTag tag = genInfoBuilder.tagFromName(VARIABLE_CTRL_EN);
		if (tag == null) {
			// Without the leap-year date working tag, nothing is inserted.
			IBuilderTag leapTag = genInfoBuilder.tagFromName("DATE_WORKING_"+ADBatchMicroPatternHandler.LEVEL_01_LEAP_YEAR.getName());
			if (leapTag != null) {
				tag = leapTag.nextTag();
				// Both positions start at the end of the leap-year tag, so when no later tag
				// matches, the group goes directly after it.
				int index = leapTag.getEndIndex(), specificIndex = index;  // default index
				// The walk records in index the end of the last workingLevels tag, and in
				// specificIndex the end of the last tag carrying a SpecificTag property.
				while (tag != null) {
					for (int i=0; i<workingLevels.length; i++) 
						if (tag.getName().equals(workingLevels[i])) { 
							index = tag.getEndIndex();
							break;
						}
					if (tag.getProperty("SpecificTag") != null) specificIndex = tag.getEndIndex();
					tag = tag.nextTag();
					// The walk stops before USERS-AREAS, so that tag and anything after it never
					// move the insertion point.
					if (tag != null && tag.getName().equals("USERS-AREAS"))
					    break;
				}
				// The later position wins: a leap tag ending at 500, INDEXES ending at 620 and a
				// specific tag ending at 700 give 700.
				index = specificIndex > index?specificIndex:index;  // New index for VALIDATION-VARIABLES
				
				// An empty range at index, under the leap tag's parent, receives the group; the mp
				// property stores the tag's own name.
				tag = genInfoBuilder.addTag(index, index, VARIABLE_CTRL_EN, leapTag.getParent().getName());
 				tag.setProperty("mp", tag.getName());
				tag.setText(GenerateValidationVariable(newLine, lang));		
			}
		}
	}

	public static String GenerateFuntionER(IMicroPattern microPattern, String fct, String newLine, PacGeneratedSkeletonLanguageValues lang) {
		// ALPHANUMERIC_DELIMITER wraps every literal compared below, except the final '5', which
		// is written with single quotes.
		String alphanumeric_Delimiter =  microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
		// DEL-ER is used only for EN; every other language gets EN-PRE.
		String enpre = lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL ? "DEL-ER" : "EN-PRE";
		StringBuilder sb = new StringBuilder(1200);
		// Paragraph fct-ER first moves 1 to the status field; each failed check jumps to fct-KO,
		// which moves 5, and each passing path jumps to fct-FN.
		sb.append("       ").append(fct).append("-ER.").append("  MOVE ")
			.append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter).append("    TO ")
			.append(enpre).append(".").append(newLine);
		sb.append("                ");
		// A non-numeric DAT6 or DATCTY fails at once, before any range test.
		sb.append("IF DAT6 NOT NUMERIC     GO TO ").append(fct).append("-KO.").append(newLine);
		sb.append("                ");
		sb.append("IF DATCTY NOT NUMERIC   GO TO ").append(fct).append("-KO.").append(newLine);
		sb.append("                ");
		// DAT62 must lie between 01 and 12, and DAT63 between 01 and 31.
		sb.append("IF DAT62 > ").append(alphanumeric_Delimiter).append("12").append(alphanumeric_Delimiter).append(" OR DAT62 = ")
			.append(alphanumeric_Delimiter).append("00").append(alphanumeric_Delimiter).append(" OR").append(newLine);
		sb.append("                ");
		sb.append("   DAT63 > ").append(alphanumeric_Delimiter).append("31").append(alphanumeric_Delimiter).append(" OR DAT63 = ")
			.append(alphanumeric_Delimiter).append("00").append(alphanumeric_Delimiter).append(newLine);
		sb.append("            ");
		sb.append("                          GO TO ").append(fct).append("-KO.").append(newLine);
		sb.append("                ");
		// A DAT63 of 31 fails when DAT62 is 04, 06, 09 or 11.
		sb.append("IF DAT63 > ").append(alphanumeric_Delimiter).append("30").append(alphanumeric_Delimiter).append(" AND").append(newLine);
		sb.append("                ");
		sb.append("  (DAT62 = ").append(alphanumeric_Delimiter).append("04").append(alphanumeric_Delimiter).append(" OR DAT62 = ")
			.append(alphanumeric_Delimiter).append("06").append(alphanumeric_Delimiter).append(" OR").append(newLine);
		sb.append("                ");
		sb.append("   DAT62 = ").append(alphanumeric_Delimiter).append("09").append(alphanumeric_Delimiter).append(" OR")
			.append(" DAT62 = ").append(alphanumeric_Delimiter).append("11").append(alphanumeric_Delimiter).append(")").append(newLine);
		sb.append("            ");
		sb.append("                            GO TO ").append(fct).append("-KO.").append(newLine);
		sb.append("                ");
		// Only a DAT62 of 02 reaches the remainder test, and a DAT63 above 29 then fails outright.
		sb.append("IF DAT62 NOT = ").append(alphanumeric_Delimiter).append("02").append(alphanumeric_Delimiter).append("     GO TO ")
			.append(fct).append("-FN.").append(newLine);
		sb.append("                ");
		sb.append("IF DAT63 > ").append(alphanumeric_Delimiter).append("29").append(alphanumeric_Delimiter).append("         GO TO ")
			.append(fct).append("-KO.").append(newLine);
		sb.append("                ");
		// LEAP-REM is the remainder by 4 of DAT619, or of DATCTY9 when DAT619 is zero; for DAT619
		// = 23, 23 / 4 = 5 and 23 - 4 * 5 = 3.
		sb.append("IF DAT619  = ZERO").append(newLine);
		sb.append("                ");
		sb.append("DIVIDE  DATCTY9    BY 4 GIVING  LEAP-REM").append(newLine);
		sb.append("                ");
		sb.append("COMPUTE LEAP-REM = DATCTY9 - 4 * LEAP-REM").append(newLine);
		sb.append("                ");
		sb.append("ELSE DIVIDE DAT619  BY 4 GIVING LEAP-REM").append(newLine);
		sb.append("                ");
		sb.append("COMPUTE LEAP-REM = DAT619 - 4 * LEAP-REM.").append(newLine);
		sb.append("                ");
		// A DAT63 below 29, or 29 with LEAP-REM zero, passes; so 29 with DAT619 = 23 falls through
		// to fct-KO on the next line.
		sb.append("IF DAT63 < ").append(alphanumeric_Delimiter).append("29").append(alphanumeric_Delimiter)
		  .append(" OR LEAP-REM = ZERO").append(newLine);
		sb.append("            ");
		sb.append("                            GO TO ").append(fct).append("-FN.").append(newLine);
		sb.append("       ").append(fct).append("-KO. MOVE '5' TO ").append(enpre).append(".").append(newLine);
		
		return sb.toString();
	}

}
