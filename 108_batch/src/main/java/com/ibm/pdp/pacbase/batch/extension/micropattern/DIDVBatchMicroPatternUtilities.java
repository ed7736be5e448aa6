/*
 * Builds batch COBOL text for the DID and DIF micro-patterns. GenerateFuntionER writes a paragraph
 * that checks a date and sets an error flag. GenerateValidationVariable declares the group holding
 * that flag. AddValidationVariablesWorkingFragments places that declaration once among the
 * working-storage tags of the builder. English output uses VALIDATION-VARIABLES and DEL-ER, and
 * every other language uses VARIABLES-CONTROLE and EN-PRE.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

/**
 * Batch specific utilities for the DID/DIF date validation micro patterns.
 *
 */
public class DIDVBatchMicroPatternUtilities extends DIDVMicroPatternUtilities implements MicroPatternConstants {
	

	private static final String  VARIABLE_CTRL_FR = "VARIABLES-CONTROLE"; //$NON-NLS-1$
	private static final String  VARIABLE_CTRL_EN = "VALIDATION-VARIABLES"; //$NON-NLS-1$
	/**
	 * The tag names after which the validation group may be placed, scanned in
	 * AddValidationVariablesWorkingFragments.
	 */
	private static final String[] workingLevels = {"CONDITIONAL-VARIABLES","INDEXES","FILE-COUNTERS","STATUS-AREA"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	
	
	/**
	 * The paragraph moves '1' to the flag, then jumps to fct-KO in these cases: DAT6 or DATCTY is
	 * not numeric, DAT62 is 00 or above 12, DAT63 is 00 or above 31, DAT63 is 31 for months 04,
	 * 06, 09 or 11, or DAT63 is above 29 for month 02. Months other than 02 jump to fct-FN.
	 */
	static public String GenerateFuntionER(IMicroPattern microPattern, String fct,PacGeneratedSkeletonLanguageValues lang) {
			String alphanumeric_Delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(microPattern.getProcessingContext());
			String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
			// English uses DEL-ER as the flag name, and every other language uses EN-PRE.
			String enpre = (lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL)?"DEL-ER":"EN-PRE";  //$NON-NLS-1$ //$NON-NLS-2$
			StringBuilder sb = new StringBuilder(1200);
		    sb.append("       ");sb.append(fct).append("-ER.");
			// Each literal is wrapped in the configured alphanumeric delimiter, so the quote
			// character follows the context property.
			sb.append("  MOVE ");sb.append(alphanumeric_Delimiter);sb.append("1");
			sb.append(alphanumeric_Delimiter);
			sb.append("    TO ");sb.append(enpre);sb.append(".");sb.append(newLine);
			sb.append("                ");sb.append("IF DAT6 NOT NUMERIC     GO TO ");sb.append(fct).append("-KO.");sb.append(newLine);
			sb.append("                ");sb.append("IF DATCTY NOT NUMERIC   GO TO ");sb.append(fct).append("-KO.");sb.append(newLine);
			sb.append("                ");sb.append("IF DAT62 > ");sb.append(alphanumeric_Delimiter);sb.append("12");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR DAT62 = ");sb.append(alphanumeric_Delimiter);sb.append("00");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR");
			sb.append(newLine);
			sb.append("                ");sb.append("   DAT63 > ");sb.append(alphanumeric_Delimiter);sb.append("31");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR DAT63 = ");sb.append(alphanumeric_Delimiter);sb.append("00");
			sb.append(alphanumeric_Delimiter);
			sb.append(newLine);
			sb.append("            ");sb.append("                          GO TO ");sb.append(fct).append("-KO.");sb.append(newLine);
			sb.append("                ");sb.append("IF DAT63 > ");sb.append(alphanumeric_Delimiter);sb.append("30");
			sb.append(alphanumeric_Delimiter);
			sb.append(" AND");
			sb.append(newLine);
			sb.append("                ");sb.append("  (DAT62 = ");sb.append(alphanumeric_Delimiter);sb.append("04");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR DAT62 = ");sb.append(alphanumeric_Delimiter);sb.append("06");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR");
			sb.append(newLine);
			sb.append("                ");
			sb.append("   DAT62 = ");sb.append(alphanumeric_Delimiter);sb.append("09");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR");sb.append(" DAT62 = ");sb.append(alphanumeric_Delimiter);sb.append("11");
			sb.append(alphanumeric_Delimiter);sb.append(")");sb.append(newLine);
			sb.append("            ");sb.append("                            GO TO ");sb.append(fct).append("-KO.");sb.append(newLine);
			sb.append("                ");sb.append("IF DAT62 NOT = ");sb.append(alphanumeric_Delimiter);sb.append("02");
			sb.append(alphanumeric_Delimiter);sb.append("     GO TO ");sb.append(fct).append("-FN.");
			sb.append(newLine);
			sb.append("                ");sb.append("IF DAT63 > ");sb.append(alphanumeric_Delimiter);sb.append("29");
			sb.append(alphanumeric_Delimiter);sb.append("         GO TO ");sb.append(fct).append("-KO.");
			sb.append(newLine);
			// The year remainder by 4 uses DATCTY9 when DAT619 is zero and DAT619 otherwise. For
			// example, DAT619 = 24 gives LEAP-REM = 24 - 4*6 = 0, so 29 February jumps to fct-FN.
			// With 23 the remainder is 3, and day 29 falls through to fct-KO.
			sb.append("                ");sb.append("IF DAT619  = ZERO");sb.append(newLine);
			sb.append("                ");sb.append("DIVIDE  DATCTY9    BY 4 GIVING  LEAP-REM");
			sb.append(newLine);
			sb.append("                ");sb.append("COMPUTE LEAP-REM = DATCTY9 - 4 * LEAP-REM");
			sb.append(newLine);
			sb.append("                ");sb.append("ELSE DIVIDE DAT619  BY 4 GIVING LEAP-REM");
			sb.append(newLine);
			sb.append("                ");sb.append("COMPUTE LEAP-REM = DAT619 - 4 * LEAP-REM.");
			sb.append(newLine);
			sb.append("                ");sb.append("IF DAT63 < ");sb.append(alphanumeric_Delimiter);sb.append("29");
			sb.append(alphanumeric_Delimiter);
			sb.append(" OR LEAP-REM = ZERO");
			sb.append(newLine);
			sb.append("            ");sb.append("                            GO TO ");sb.append(fct).append("-FN.");sb.append(newLine);
			// fct-KO moves '5' to the flag, and it is reached only by a jump or when no earlier GO
			// TO fires.
			sb.append("       ");sb.append(fct).append("-KO. MOVE ");sb.append(alphanumeric_Delimiter).append("5").append(alphanumeric_Delimiter).append(" TO ");sb.append(enpre);sb.append(".");sb.append(newLine);
			return sb.toString();			
	}
	
	/**
	 * 
	 * @param context - the micro pattern processing context
	 * @param lang - the generated skeleton language
	 * @return the declaration of the validation variables
	 */
	static public String GenerateValidationVariable(IMicroPatternProcessingContext context,PacGeneratedSkeletonLanguageValues lang) {
			// English output is "01    VALIDATION-VARIABLES." followed by "05         DEL-ER
			// PICTURE X.".
			String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context);
			String enpre = "EN-PRE";   //$NON-NLS-1$
			String level_01 = VARIABLE_CTRL_FR;
			if (lang == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
				enpre = "DEL-ER";   //$NON-NLS-1$
				level_01 = VARIABLE_CTRL_EN;
			}
			StringBuilder sb = new StringBuilder(160);
			sb.append("       "); //$NON-NLS-1$
			sb.append("01    ");sb.append(level_01);sb.append(".");sb.append(newLine); //$NON-NLS-1$
			sb.append("            "); //$NON-NLS-1$
			sb.append("05         ");sb.append(enpre);sb.append("      PICTURE X.");sb.append(newLine); //$NON-NLS-1$
			return sb.toString();
	}

	/**
	 * 
	 * @param microPattern - the micro pattern
	 * @param builder - the generation info builder
	 * @param lang - the generated skeleton language
	 */
   static public void AddValidationVariablesWorkingFragments(IMicroPattern microPattern, IGenInfoBuilder builder, PacGeneratedSkeletonLanguageValues lang) {
		 
		 	// The tag is always added under the English name below, whatever the language. Finding
		 	// it means the group already exists, so a second DID or DIF in the program adds
		 	// nothing.
		 	IBuilderTag tag = builder.tagFromName(VARIABLE_CTRL_EN);
		 	if(tag!=null) {
		 		return;
		 	}
		 	// The leap-year date tag is the anchor, and without it no group is inserted.
		 	IBuilderTag tag2 = builder.tagFromName("DATE_WORKING_"+ADBatchMicroPatternHandler.LEVEL_01_LEAP_YEAR.getName()); //$NON-NLS-1$
		 	if(tag2==null) {
		 		return;
		 	}

			tag = tag2.nextTag();
	 		int i;
	 		int k, index = tag2.getEndIndex();
	 		int specificIndex = index;
	 		
	 		// The loop walks the following tags until the last tag or until the next tag is
	 		// USERS-AREAS, which is never examined. index keeps the end of the last listed working
	 		// level, and specificIndex keeps the end of the last tag that carries SpecificTag.
	 		while(tag !=null) {
	 			for(i=0;i<workingLevels.length;i++) {
		   			  if(tag.getName().equals(workingLevels[i])) {
		   				index = tag.getEndIndex();
		   				break;
		   			  }
		   		}
	 			if(tag.getProperty("SpecificTag")!=null) { //$NON-NLS-1$
	 				specificIndex = tag.getEndIndex();
	 			}
	 			tag = tag.nextTag();
	   			if(tag!=null && tag.getName().equals("USERS-AREAS")) { //$NON-NLS-1$
	   				break;
	   			}
			}
	 		// Insertion goes at the later of the two ends. For example, STATUS-AREA ending at 900
	 		// and a specific tag ending at 950 gives 950. If neither kind is found, both stay at
	 		// the leap-year tag's end.
	 		k = (specificIndex > index) ? specificIndex : index;

			// The new tag has an empty range at k, sits under the leap-year tag's parent, and
			// records its own name in the "mp" property.
			tag = builder.addTag(k,k,VARIABLE_CTRL_EN,tag2.getParent().getName());
			tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
			tag.setText( DIDVBatchMicroPatternUtilities.GenerateValidationVariable(microPattern.getProcessingContext(),lang));
   }
 

}
