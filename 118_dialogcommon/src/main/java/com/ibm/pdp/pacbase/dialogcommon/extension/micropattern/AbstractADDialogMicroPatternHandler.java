/*
 * Generates the COBOL procedure text and working-storage definitions for a group of date
 * micro-patterns, building on the inherited date-and-time handler. One shared subfunction is
 * emitted: each entry paragraph (-C, -D, -E, -G, -I, -M, -S) loads a caller's date into common
 * work fields and sets a five-character flag string in TT-DAT. Control then reaches -T, which
 * copies the date into the other layouts according to those flags, before -Z exits. The
 * generateLocalFragmentFor methods load an operand into a work area, PERFORM the matching
 * paragraph through -Z and read the result back. The paragraph labels tie both sides together,
 * since every label is built from subFunctionName(context), and every line uses the context's
 * new-line and alphanumeric-delimiter strings.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class AbstractADDialogMicroPatternHandler extends DateAndTimeMicroPatternHandler {

    /**
     * Returned by subFunctionDefaultCode when no other code applies.
     */
    private static final String SUB_FUNCTION_DEFAULT_CODE = "8120";
    
	/**
	 * Used in the generated code as the COBOL flag field TT-DAT, and also forms the tag name
	 * DATE_WORKING_TT-DAT that the leap-year working item is inserted after.
	 */
	public static final String VARIABLE_TAG_NAME2 = "TT-DAT";

	@Override
	protected String subFunctionDefaultCode() {
		return SUB_FUNCTION_DEFAULT_CODE;
	}

	public String getDescription() {
		return DescriptionContentAssistMP.ADMicroPattern_DESCRIPTION;
	}
	
	/**
	 * Picks the reference entity's GO lines and hands them to getFunctionCodeFromDATPROoption.
	 * Screens are read through PacScreenWrapper, while servers and folders are read directly. Any
	 * other entity type leaves the list null, and it is passed on unchanged.
	 */
	@Override
	protected String subFunctionCode(IMicroPatternProcessingContext context) { 

		RadicalEntity re = (RadicalEntity) searchReference(context);
		EList list= null;

		if (re instanceof PacScreen) {
			PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
			list = p.getGOLines();
		} else {
			if (re instanceof PacServer) {
				new PacServerWrapper((PacServer) re);
				list = ((PacServer) re).getGOLines();
			} else if (re instanceof PacFolder) {
				new PacFolderWrapper((PacFolder) re);
				list = ((PacFolder) re).getGOLines();
			}
		}
		
		return getFunctionCodeFromDATPROoption(list);
	}
	
	/**
	 * Returns null, so this handler never resolves a date format from the entity model itself.
	 */
	@Override
	protected String searchFormatInEntityModel(String partName, IMicroPatternProcessingContext context) {
		return null;
	}

	/**
	 * Likewise returns null for conversational formats, whatever DE code or part is given.
	 */
	@Override
	protected String searchConversationalFormatInEntityModel(String deCode, String partName, IMicroPatternProcessingContext context) {
		return null;
	}
	
	/**
	 * Builds the five-line asterisk banner placed before the subfunction. Only the middle text
	 * line depends on language.
	 */
	@Override
	protected StringBuilder getCommentFunction(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(420);
		
			sb.append("      *           *************************************");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("      *           *                                   *");
			sb.append(GetProperty_NEW_LINE(context));
			
			// The skeleton language is looked up on the reference entity with no micro-pattern
			// argument. A French literal selects the French banner text, and any other value, null
			// included, selects English.
			PacGeneratedSkeletonLanguageValues lang = SearchGeneratedSkeletonLanguageFor((RadicalEntity)searchReference(context), null);
			
			if (PacGeneratedSkeletonLanguageValues._FR_LITERAL == lang) 
				sb.append("      *           *   CONTROLE ET MISE EN FORME DATE  *");
			else 
				sb.append("      *           *  VALIDATION AND SETTING OF DATE   *");
			
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("      *           *                                   *");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("      *           *************************************");
			sb.append(GetProperty_NEW_LINE(context));
			
		return sb;
	}
	
	/**
	 * Emits the single closing paragraph "<sub>-FN. EXIT." that marks the end of the generated
	 * function.
	 */
	@Override
	protected String generateEndFunctionCode(IMicroPatternProcessingContext context) {
		String subName = subFunctionName(context);
		
		StringBuilder sb = new StringBuilder(80);
		
			sb.append("       ");
			sb.append(subName);
			sb.append("-FN.    EXIT.");
			sb.append(GetProperty_NEW_LINE(context));
		
		return sb.toString();
	}

	/**
	 * Emits the whole conversion subfunction as one block. Entry paragraphs finish with GO TO -T,
	 * except -S, which falls into -T because -T is written straight after it. Reordering the
	 * blocks would change that flow.
	 */
	@Override
	protected String generateFunctionCode(IMicroPatternProcessingContext context) {
		
		// The generated date format decides how the day and month positions are swapped in the -T
		// paragraph. The same literal check appears in the AD6 and AD8 fragments.
		PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity)searchReference(context));
		String subName = subFunctionName(context);

		StringBuilder sb = new StringBuilder(4200);
		
			// -C copies the DAT7C fields into DATCTY and the DAT7 fields; DAT74C goes into DAT73.
			// Flag string 00111 is then moved to TT-DAT before the jump to -T.
			sb.append("       ");
			sb.append(subName);
			sb.append("-C. MOVE DAT73C TO DATCTY.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT71C TO DAT71.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT72C TO DAT72.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT74C TO DAT73.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("00111");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -D, -E and -I share the same shape. Each first copies DAT-CTY into DATCTY and the
			// matching century field, and only then decides whether to recompute the century.
			sb.append("       ");
			sb.append(subName);
			sb.append("-D. MOVE DAT-CTY TO DATCTY DAT73C.");
			sb.append(GetProperty_NEW_LINE(context));
			// A DAT-ADO below '1' skips the century step. The DAD and DAO fragments move '0', and
			// addFirstFormattedCobolLine moves SPACE, and both sort below '1'. A value of '2' uses
			// the inverted rule in -D2.
			sb.append("                ");
			sb.append("IF DAT-ADO < ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-DT.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT-ADO = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("2");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-D2.");
			sb.append(GetProperty_NEW_LINE(context));
			// Normal rule: a year below the DAT-CTYT threshold gets century 19 and any other year
			// gets 20. For example, a year of 85 against a threshold of 50 gives 20.
			sb.append("                ");
			sb.append("IF DAT73 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT73C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT73C. GO TO ");
			sb.append(subName);
			sb.append("-DT.");
			sb.append(GetProperty_NEW_LINE(context));
			// -D2 reverses the normal rule: a year below DAT-CTYT gets 20 and any other year gets
			// 19.
			sb.append("       ");
			sb.append(subName);
			sb.append("-D2. IF DAT73 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT73C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT73C.");
			sb.append(GetProperty_NEW_LINE(context));
			// -DT copies the DAT7 fields back into DAT7C. It then sets flag string 00111 and jumps
			// to -T, so 00111 is set on both the -C path and the -D path.
			sb.append("       ");
			sb.append(subName);
			sb.append("-DT. MOVE DAT71 TO DAT71C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT72 TO DAT72C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT73 TO DAT74C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("00111");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -E mirrors -D for the DAT8 layout, working on DAT83 and the century field DAT83C.
			sb.append("       ");
			sb.append(subName);
			sb.append("-E. MOVE DAT-CTY TO DATCTY DAT83C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT-ADO < ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-ET.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT-ADO = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("2");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-E2.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT83 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT83C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT83C. GO TO ");
			sb.append(subName);
			sb.append("-ET.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("       ");
			sb.append(subName);
			sb.append("-E2. IF DAT83 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT83C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT83C.");
			sb.append(GetProperty_NEW_LINE(context));
			// Besides the digits, -ET copies the working separator DATSEW into both separator
			// positions of DAT8C. This replaces the '/' VALUE given in generateWorkingDAT8C.
			sb.append("       ");
			sb.append(subName);
			sb.append("-ET. MOVE DAT81 TO DAT81C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT82 TO DAT82C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT83 TO DAT84C  MOVE DATSEW TO DAT8S1C DAT8S2C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("01011");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -G takes century, year, month and day from the DAT8G fields into DATCTY and DAT61 to
			// DAT63, then sets flag string 10110.
			sb.append("       ");
			sb.append(subName);
			sb.append("-G. MOVE DAT81G TO DATCTY.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT82G TO DAT61.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT83G TO DAT62.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT84G TO DAT63.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("10110");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -I applies the same century logic as -D, but to DAT61 and DAT61C.
			sb.append("       ");
			sb.append(subName);
			sb.append("-I. MOVE DAT-CTY TO DATCTY DAT61C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT-ADO < ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-IT.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT-ADO = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("2");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("       GO TO ");
			sb.append(subName);
			sb.append("-I2.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("IF DAT61 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT61C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT61C. GO TO ");
			sb.append(subName);
			sb.append("-IT.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("       ");
			sb.append(subName);
			sb.append("-I2. IF DAT61 < DAT-CTYT MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("20");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT61C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("            ");
			sb.append("    ELSE MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("19");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO DATCTY DAT61C.");
			sb.append(GetProperty_NEW_LINE(context));
			// -IT moves DAT61, DAT62 and DAT63 into DAT62C, DAT63C and DAT64C one position to the
			// right, because DAT61C holds the century.
			sb.append("       ");
			sb.append(subName);
			sb.append("-IT. MOVE DAT61 TO DAT62C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT62 TO DAT63C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT63 TO DAT64C.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("10101");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -M is the reverse of -ET: it reads the DAT8C fields, separators included, into
			// DATCTY and the DAT8 fields, then sets 01011.
			sb.append("       ");
			sb.append(subName);
			sb.append("-M. MOVE DAT83C TO DATCTY.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT81C TO DAT81.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT82C TO DAT82.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT84C TO DAT83  MOVE DATSEW TO DAT8S1 DAT8S2.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("01011");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT GO TO ");
			sb.append(subName);
			sb.append("-T.");
			sb.append(GetProperty_NEW_LINE(context));
			// -S loads the DAT6C fields into DATCTY and DAT61 to DAT63 and sets 10101 with no GO
			// TO, so execution continues straight into -T.
			sb.append("       ");
			sb.append(subName);
			sb.append("-S. MOVE DAT61C TO DATCTY.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT62C TO DAT61.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT63C TO DAT62.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE DAT64C TO DAT63.");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("MOVE ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("10101");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(" TO TT-DAT.");
			sb.append(GetProperty_NEW_LINE(context));
			// -T tests T-DAT (1) to (5) one after another, and each test equal to '1' fills one
			// more layout from the current fields. Several blocks can run in one pass, in the
			// order written.
			sb.append("       ");
			sb.append(subName);
			sb.append("-T. IF T-DAT (1) = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT61 TO DAT73 DAT74C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");

			// With the E date format, DAT62 goes to DAT71 and DAT63 to DAT72; with any other
			// format the two targets are swapped.
			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
			sb.append("   MOVE DAT62 TO DAT71 DAT71C");
			else
			sb.append("   MOVE DAT62 TO DAT72 DAT72C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");

			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
			sb.append("   MOVE DAT63 TO DAT72 DAT72C");
			else	
			sb.append("   MOVE DAT63 TO DAT71 DAT71C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATCTY TO DAT73C.");
			sb.append(GetProperty_NEW_LINE(context));
			// The second block copies the DAT8 fields into the DAT7 fields and DAT7C, with DATCTY
			// as the century.
			sb.append("                ");
			sb.append("IF T-DAT (2) = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT81 TO DAT71 DAT71C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT82 TO DAT72 DAT72C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT83 TO DAT73 DAT74C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATCTY TO  DAT73C.");
			sb.append(GetProperty_NEW_LINE(context));
			// The third block copies the DAT7 fields into DAT8 and DAT8C and sets all four
			// separator positions from DATSEW.
			sb.append("                ");
			sb.append("IF T-DAT (3) = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT71 TO DAT81 DAT81C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT72 TO DAT82 DAT82C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT73 TO DAT83 DAT84C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATSEW TO DAT8S1 DAT8S2 DAT8S1C DAT8S2C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATCTY TO DAT83C.");
			sb.append(GetProperty_NEW_LINE(context));
			// The fourth block fills DAT6 and DAT6C from DAT7. The target of DAT71 and DAT72 again
			// depends on the E format, matching the swap in the first block.
			sb.append("                ");
			sb.append("IF T-DAT (4) = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");

			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
			sb.append("   MOVE DAT71 TO DAT62 DAT63C");
			else	
			sb.append("   MOVE DAT71 TO DAT63 DAT64C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");

			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
			sb.append("   MOVE DAT72 TO DAT63 DAT64C");
			else		
			sb.append("   MOVE DAT72 TO DAT62 DAT63C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT73 TO DAT61 DAT62C");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATCTY TO DAT61C.");
			sb.append(GetProperty_NEW_LINE(context));
			// The fifth block fills DAT8G from DAT61 to DAT63 and DATSEW, with DATCTY as its
			// century.
			sb.append("                ");
			sb.append("IF T-DAT (5) = ");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append("1");
			sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT61 TO DAT82G");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT62 TO DAT83G");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DAT63 TO DAT84G");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATSEW TO DAT8S1G DAT8S2G");
			sb.append(GetProperty_NEW_LINE(context));
			sb.append("                ");
			sb.append("   MOVE DATCTY TO DAT81G.");
			sb.append(GetProperty_NEW_LINE(context));
			// -Z is the common THRU target used by every PERFORM in the local fragments.
			sb.append("       ");
			sb.append(subName);
			sb.append("-Z.      EXIT.");
			sb.append(GetProperty_NEW_LINE(context));
			
		return sb.toString();
	}
	
	/**
	 * Writes the comment banner followed by the paragraph header "<sub>. EXIT." that opens the
	 * subfunction.
	 */
	@Override
	protected String generateFunctionCodeBeginning(IMicroPatternProcessingContext context) {
		String subName = subFunctionName(context);
			
		StringBuilder sb = new StringBuilder(4200);
			
			sb.append(getCommentFunction(context));
			
			sb.append("       ");
			sb.append(subName);
			sb.append(".   EXIT.");
			sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}
	
	/**
	 * Tag name the inherited code uses to place TIMTIF working storage.
	 */
	protected String getVariableTagNameForTIMTIF() {
		return "DATE_WORKING_TIMTIF";
	}
	
	/**
	 * Produces three text lines: move the separator into DATSEW, then move dat1 to dat2, with the
	 * source and the target on separate lines. The last line has no trailing new line.
	 */
	@Override
	protected String addSpecificLocalFragment(String dat1, String dat2, String sep, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder();
		sb.append("     MOVE " + sep + " TO DATSEW");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("           MOVE      " + dat1);
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("           TO  " + dat2);
		return sb.toString();
	}
	
	/**
	 * Resets the century and the adjustment indicator before any conversion. DAT-CTY takes CENTUR,
	 * and DAT-ADO becomes SPACE, which makes the subfunction skip its century recalculation.
	 */
	@Override
	protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
		StringBuilder sb = addFormattedCobolLineWithoutNewLine(("     MOVE CENTUR TO DAT-CTY  MOVE SPACE TO DAT-ADO"));
		sb.append(GetProperty_NEW_LINE(context));
		return sb;
	}
	
	/**
	 * Performs the X paragraph through -Z, then moves the Y work area to the last operand. The
	 * operand is split over continuation lines indented by eleven spaces.
	 */
	@Override
	protected StringBuilder addLastFormattedCobolLine(String subFunctionName, String xOper, String convertedYOper,
			String lastOperande, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder();
		sb.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU "
				+ subFunctionName(context) + "-Z", context));
		sb.append(addFormattedCobolLine(
				"     MOVE  " + convertedYOper + " TO" + "   " + addSeveralCobolLines(lastOperande, "           ", context), context));
		return sb;
	}

	/**
	 * Returns null, so no TIMTIF variable tag location is supplied by this handler.
	 */
	protected IBuilderTag variableLocationTIMTIF(IGenInfoBuilder genInfoBuilder, String alphanumeric_Delimiter) {
		return null;
	}

	/**
	 * Returns null, so no TIMTIF variable code is supplied by this handler.
	 */
	protected String generateVariableCodeTIMTIF(String alphanumeric_Delimiter) {
		return null;
	}
	
	/**
	 * The TT-DAT and leap-year levels get their generated text and are marked hidden. All other
	 * levels take the inherited treatment.
	 */
	@Override
	protected void addWorkingPart(IMicroPatternProcessingContext context, IBuilderTag tag, TagNameAndLevel levelName) {
		if (levelName == LEVEL_01_TT_DAT) {
			tag.setText(generateWorkingTTDAT(context));
			tag.setProperty("hidden", "true");
		} else if (levelName == LEVEL_01_LEAP_YEAR) {
			tag.setText(generateWorkingLEAP_YEAR(context));
			tag.setProperty("hidden", "true");
		} else {
			super.addWorkingPart(context, tag, levelName);
		}
	}

	/**
	 * True for exactly the two levels that specialTreatmentForWorkingPart places itself.
	 */
	@Override
	public boolean isSpecialTreatmentForSpecialLevel(TagNameAndLevel level) {
		if (level == LEVEL_01_TT_DAT || level == LEVEL_01_LEAP_YEAR) {
			return true;
		}
		return false;
	}

	/**
	 * Creates the working-storage tag for the two special levels. It returns null for any other
	 * level, and also when no anchor tag is found for TT-DAT.
	 */
	@Override
	public IBuilderTag specialTreatmentForWorkingPart(IMicroPatternProcessingContext context,
			IGenInfoBuilder genInfoBuilder, TagNameAndLevel t, String tagName) {
		if (t == LEVEL_01_TT_DAT) {
			// The TT-DAT tag is anchored on BEFORE-INDEX when that tag exists, and on AA200
			// otherwise.
			String parentTag = "BEFORE-INDEX";
			IBuilderTag tag = genInfoBuilder.tagFromName(parentTag);
			if (tag == null) {
				parentTag = "AA200";
				tag = genInfoBuilder.tagFromName(parentTag);
			}
			if (tag != null) {
				// Begin and end are both the anchor's begin index, so the new tag is inserted
				// empty in front of the anchor's text.
				tag = AddTag(genInfoBuilder, tag.getBeginIndex(), tag.getBeginIndex(), tagName, parentTag);
				return tag;
			}
		} else if (t == LEVEL_01_LEAP_YEAR) {
			// The leap-year item is added after the tag named DATE_WORKING_TT-DAT, which keeps it
			// right after TT-DAT. It is flagged with an mp property.
			IBuilderTag tg = genInfoBuilder.addTagAfter(tagName, "DATE_WORKING_" + VARIABLE_TAG_NAME2);
			tg.setProperty("mp", "mp");
			return tg;
		}
		return null;
	}
	
	@Override
	public boolean isMultipleLinesAllowed() {
		return true;
	}
	
	/**
	 * Holds 27 levels: every working item this handler can emit. TT-DAT and LEAP-YEAR are not
	 * among them, since they are handled separately. Both accessors return this same array
	 * instance.
	 */
	final static TagNameAndLevel[] AllLevels = new TagNameAndLevel[] { LEVEL_01_DATCE, LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET,
			LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_05_DATE8S,
			LEVEL_05_DATE81, LEVEL_05_DATE82, LEVEL_05_NUMDAYS, LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, 
			LEVEL_01_DAT8G, LEVEL_01_TIMCO, LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1, LEVEL_01_DATCIC, LEVEL_01_DATQTM, 
			LEVEL_01_TABDAT};
	
	@Override
	public TagNameAndLevel[] getAllLevels() {
		return AllLevels;
	}
	
	/**
	 * Static access to the same AllLevels array, without needing a handler instance.
	 */
	public static TagNameAndLevel[] GetAllLevelsField() {
		return AllLevels;
	}
	
	/**
	 * Builds a new 15-level array on each call, a subset of AllLevels. DATCE, DATE8S, DATE81,
	 * DATE82, NUM-DAYS, the TIM items, DATCIC, DATQTM and TABDAT are left out.
	 */
	@Override
	protected TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		TagNameAndLevel  res[] = new TagNameAndLevel[] {LEVEL_01_DAT6, LEVEL_01_DAT7, 
				LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET,
				LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY,
				LEVEL_05_DAT_ADO, LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, 
				LEVEL_01_DAT8G};
		return res;
	}

	/**
	 * Defines DAT6C as four two-character fields, 8 characters in all. The -IT and -S paragraphs
	 * treat DAT61C as the century and the other three as the date parts.
	 */
	@Override
	protected String generateWorkingDAT6C(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(480);

		sb.append("       ");
		sb.append("01  DAT6C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT61C PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT62C PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT63C PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT64C PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}
	
	/**
	 * DAT8C is 10 characters: two-character groups with one-character separators after the first
	 * and second groups, and DAT83C and DAT84C adjacent at the end. The separators start as '/'
	 * but are overwritten from DATSEW by the generated code.
	 */
	@Override
	protected String generateWorkingDAT8C(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(640);
	
		sb.append("       ");
		sb.append("01  DAT8C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT81C  PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT8S1C PICTURE X   VALUE ");
		sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
		sb.append("/");
		sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
		sb.append(".");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT82C  PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT8S2C PICTURE X   VALUE ");
		sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
		sb.append("/");
		sb.append(GetProperty_ALPHA_NUMERIC_DELIMITER(context));
		sb.append(".");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT83C  PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("            ");
		sb.append("10  DAT84C  PICTURE XX.");
		sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}

	
	/**
	 * DAT-CTY defaults to '20'. The subfunction copies it into DATCTY before any recalculation, so
	 * it is the century used when the recalculation is skipped.
	 */
	@Override
	protected String generateWorking_05_DAT_CTY(IMicroPatternProcessingContext context) {
		String alphanumericDelimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);

		StringBuilder sb = new StringBuilder();
		sb.append("       ");
		sb.append("  05  DAT-CTY    PICTURE XX VALUE ");
		sb.append(alphanumericDelimiter);
		sb.append("20");
		sb.append(alphanumericDelimiter);
		sb.append(".");
		sb.append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}
	
	/**
	 * TIMCO groups three two-character fields under TIMCOG and adds a separate two-character
	 * TIMCOC after the group.
	 */
	@Override
	protected String generateWorkingTIMCO(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		StringBuilder sb = new StringBuilder(480);
		
			sb.append("       ");
			sb.append("01  TIMCO.");
			sb.append(newLine);
			sb.append("         ");
			sb.append("02  TIMCOG.");
			sb.append(newLine);
			sb.append("           ");
			sb.append("05 TIMCOH    PICTURE XX.");
			sb.append(newLine);
			sb.append("           ");
			sb.append("05 TIMCOM    PICTURE XX.");
			sb.append(newLine);
			sb.append("           ");
			sb.append("05 TIMCOS    PICTURE XX.");
			sb.append(newLine);
			sb.append("         ");
			sb.append("02 TIMCOC   PICTURE XX.");
			sb.append(newLine);
			
		return sb.toString();
	}
	
	/**
	 * Returns an empty string, so no DAT8E working item is generated.
	 */
	@Override
	protected String generateWorkingDAT8E(IMicroPatternProcessingContext context) {
		return "";
	}

	/**
	 * DATCIC is a seven-digit number; the CICS fragments move EIBDATE into it.
	 */
	@Override
	protected String generateWorkingDATCIC(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(80);

		sb.append("       ");
		sb.append("01  DATCIC     PICTURE 9(7).");
		sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}

	/**
	 * DATQTM redefines DATCIC as 2 + 2 + 3 characters, which equals the seven digits, so DATQUY
	 * and DATQUD read slices of the same storage.
	 */
	@Override
	protected String generateWorkingDATQTM(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		StringBuilder sb = new StringBuilder(320);
		
			sb.append("       ");
			sb.append("01  DATQTM     REDEFINES DATCIC.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER   PICTURE XX.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  DATQUY   PICTURE 99.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  DATQUD   PICTURE 999.");
			sb.append(newLine);
			
		return sb.toString();
	}

	/**
	 * Each table is written as two 18-character fillers, 36 characters in all, then redefined as
	 * twelve three-digit entries (12 x 3 = 36). Changing a filler's length would misalign the
	 * OCCURS view.
	 */
	@Override
	protected String generateWorkingTABDAT(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		String alphanumericDelimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);

		StringBuilder sb = new StringBuilder(720);
		
			sb.append("       ");
			sb.append("01  TABDAT.");
			sb.append(newLine);
			sb.append("       ");
			sb.append(" 02  TABQTM.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER PIC X(18) VALUE ");
			sb.append(alphanumericDelimiter);
			sb.append("031059090120151181");
			sb.append(alphanumericDelimiter);
			sb.append(".");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER PIC X(18) VALUE ");
			sb.append(alphanumericDelimiter);
			sb.append("212243273304334365");
			sb.append(alphanumericDelimiter);
			sb.append(".");
			sb.append(newLine);
			sb.append("       ");
			sb.append(" 02  TABQT1 REDEFINES TABQTM PIC 999 OCCURS 12.");
			sb.append(newLine);
			sb.append("       ");
			sb.append(" 02  TABBIS.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER PIC X(18) VALUE ");
			sb.append(alphanumericDelimiter);
			sb.append("031060091121152182");
			sb.append(alphanumericDelimiter);
			sb.append(".");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER PIC X(18) VALUE ");
			sb.append(alphanumericDelimiter);
			sb.append("213244274305335366");
			sb.append(alphanumericDelimiter);
			sb.append(".");
			sb.append(newLine);
			sb.append("       ");
			sb.append(" 02  TABBI1 REDEFINES TABBIS PIC 999 OCCURS 12.");
			sb.append(newLine);
			
		return sb.toString();
	}

	/**
	 * TIMCI1 redefines the seven-digit TIMCIC as one filler character plus three two-character
	 * fields, 1 + 6 = 7.
	 */
	@Override
	protected String generateWorkingTIMCI1(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		
		StringBuilder sb = new StringBuilder(480);
		
			sb.append("       ");
			sb.append("01  TIMCI1     REDEFINES TIMCIC.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  FILLER PIC X.");
			sb.append(newLine);
			sb.append("       ");
			sb.append("  05  TIMCIG.");
			sb.append(newLine);
			sb.append("          ");
			sb.append("10 TIMCIH   PICTURE XX.");
			sb.append(newLine);
			sb.append("          ");
			sb.append("10 TIMCIM   PICTURE XX.");
			sb.append(newLine);
			sb.append("          ");
			sb.append("10 TIMCIS   PICTURE XX.");
			sb.append(newLine);
			
		return sb.toString();
	}

	/**
	 * TIMCIC is the seven-digit field that TIMCI1 redefines.
	 */
	@Override
	protected String generateWorkingTIMCIC(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(80);

		sb.append("       ");
		sb.append("01  TIMCIC     PICTURE 9(7).");
		sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}

	/**
	 * Returns an empty string when the reference is not a RadicalEntity, or when the century
	 * option is neither C, N nor W. In the latter case nothing is appended. datceORdator names the
	 * field that is copied to the operand.
	 */
	protected String generateLocalFragmentForADC_ADT(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String datceORdator) { 
		
		EObject obj = searchReference(microPattern);
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		
		if (obj instanceof RadicalEntity) {

			RadicalEntity re = (RadicalEntity) obj;
			PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
			
			String date = operandes(microPattern);

			StringBuilder result = new StringBuilder(160);
			String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
			String newLine = GetProperty_NEW_LINE(context);
			
			
			// With the C option, the date comes from FUNCTION CURRENT-DATE into DATCE, and no
			// century adjustment is emitted.
			if (cent == PacCenturySystemDateValues._C_LITERAL) {
				result.append("           ");
				result.append("MOVE FUNCTION CURRENT-DATE TO DATCE");
				result.append(newLine);

				if (date != null) {
					result.append("           ");
					result.append("MOVE ");
					result.append(datceORdator);
					result.append(" TO ");
					result.append(addSeveralCobolLines(date, "                ", context));
					result.append(newLine);
				}

			} else if (cent == PacCenturySystemDateValues._N_LITERAL || cent == PacCenturySystemDateValues._W_LITERAL) {

				// With N or W, CICS generation reads the clock with ASKTIME, moves EIBDATE into
				// DATCIC and performs F8155. Other generation targets take DATOR from ACCEPT FROM
				// DATE.
				if (IsCICSCobolGeneration(re)) {

					result.append("           ");
					result.append("EXEC CICS ASKTIME END-EXEC");
					result.append(newLine);

					result.append("           ");
					result.append("MOVE EIBDATE TO DATCIC");
					result.append(newLine);

					result.append("           ");
					result.append("PERFORM F8155 THRU F8155-FN");
					result.append(newLine);
				} else {
					result.append("           ");
					result.append("ACCEPT  DATOR  FROM  DATE");
					result.append(newLine);
				}

				// The line setting CENTUR to '20' when DATOA is below DAT-CTYD is left out only
				// when the generated language is the C literal.
				if (!PacGeneratedLanguageValues._C_LITERAL.equals(SearchGeneratedLanguageFor(re))) {

					result.append("           ");
					result.append("IF DATOA < DAT-CTYD MOVE ");
					result.append(alphanumeric_Delimiter);
					result.append("20");
					result.append(alphanumeric_Delimiter);
					result.append(" TO CENTUR END-IF");

					result.append(newLine);
				}

				// When the micro-pattern has no operand text, the final MOVE is skipped and only
				// the date acquisition is emitted.
				if (date != null) {
					result.append("           ");
					result.append("MOVE ");
					result.append(datceORdator);
					result.append(" TO   ");
					result.append(addSeveralCobolLines(date, "                ", context));
					result.append(newLine);
				}
			}

			return result.toString();
		}
		return "";
	}
	
	
	/**
	 * Builds the list of target fields from the operands, reads the current date as the ADC
	 * fragment does, and moves the DAT6 form to the targets. It returns an empty string when the
	 * reference is not a RadicalEntity.
	 */
	protected String generateLocalFragmentForAD6(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		EObject obj = searchReference(microPattern);
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();

		if (obj instanceof RadicalEntity) {

			RadicalEntity re = (RadicalEntity) obj;
			PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);

			List<String> operandes = analyseOperande(operandes(microPattern), context);
			String dat1 = null;
			String dat2 = null;
			String lastOperande = null;

			// The single operand is split into two parts. The second part is added on a new line
			// only when it differs from the first, so equal parts produce one target.
			if (operandes.size() == 1) {
				dat1 = firstPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				lastOperande = dat1;
				dat2 = secondPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				if (!dat1.equals(dat2)) {
					lastOperande += GetProperty_NEW_LINE(context) + dat2;
				}
			}

			// With several operands, the first is split as above and the rest are appended, each
			// after one space. With no operands, lastOperande stays null and the final MOVE is not
			// written.
			if (operandes.size() > 1) {
				lastOperande = "";
				dat1 = firstPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				lastOperande = dat1;
				dat2 = secondPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				if (!dat1.equals(dat2)) {
					lastOperande += GetProperty_NEW_LINE(context) + dat2;
				}
				for (int i = 1; i < operandes.size(); i++) {
					lastOperande = lastOperande.concat(" ");
					lastOperande = lastOperande.concat(operandes.get(i));
				}
			}

			StringBuilder result = new StringBuilder(160);
			String newLine = GetProperty_NEW_LINE(context);
			String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
			
			// Unlike the ADC fragment, the C option path here writes only CURRENT-DATE to DATCE
			// and no operand move at this point.
			if (cent == PacCenturySystemDateValues._C_LITERAL) {
				result.append("           ");
				result.append("MOVE FUNCTION CURRENT-DATE TO DATCE");
				result.append(newLine);
				
			} else if (cent == PacCenturySystemDateValues._N_LITERAL || cent == PacCenturySystemDateValues._W_LITERAL) {
				
				if (IsCICSCobolGeneration(re)) {
					
					result.append("           ");
					result.append("EXEC CICS ASKTIME END-EXEC");
					result.append(newLine);

					result.append("           ");
					result.append("MOVE EIBDATE TO DATCIC");
					result.append(newLine);

					result.append("           ");
					result.append("PERFORM F8155 THRU F8155-FN");
					result.append(newLine);
				} else {
					result.append("           ");
					result.append("ACCEPT  DATOR  FROM  DATE");
					result.append(newLine);
				}
				if (!PacGeneratedLanguageValues._C_LITERAL.equals(SearchGeneratedLanguageFor(re))) {
					result.append("           ");
					result.append("IF DATOA < DAT-CTYD MOVE ");
					result.append(alphanumeric_Delimiter);
					result.append("20");
					result.append(alphanumeric_Delimiter);
					result.append(" TO CENTUR END-IF");
					result.append(newLine);
				}
			}
			
			// Whatever the century option, DATOR is copied into both DAT6 and DAT8 before the
			// parts are rearranged.
			result.append("           ");
			result.append("MOVE            DATOR");
			result.append(newLine);
			result.append("           ");
			result.append("TO DAT6 DAT8");
			result.append(newLine);
			
			result.append("           ");
			
			PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity)searchReference(microPattern));

			// The E format shifts DAT62 and DAT63 down one position and puts DAT81 in DAT63; any
			// other format moves DAT63 to DAT61 and DAT81 to DAT63, leaving DAT62 as it was.
			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
				result.append("MOVE DAT62 TO DAT61 MOVE DAT63 TO DAT62 MOVE DAT81 TO DAT63");
			else
				result.append("MOVE DAT63 TO DAT61 MOVE DAT81 TO DAT63");
			
			result.append(newLine);
			

			// DAT6 is moved to every collected target, continued over lines indented by sixteen
			// spaces.
			if (operandes.size() != 0)
				result.append(addFormattedCobolLine("     MOVE DAT6 TO " + addSeveralCobolLines(lastOperande, "                ", context), context));

			return result.toString();
		}
		return "";
	}

	/**
	 * Works like the AD6 fragment but delivers DAT8 instead. In this variant, the N or W path
	 * writes the CENTUR adjustment whatever the generated language.
	 */
	protected String generateLocalFragmentForAD8(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		EObject obj = searchReference(microPattern);
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();

		if (obj instanceof RadicalEntity) {

			RadicalEntity re = (RadicalEntity) obj;
			PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);

			List<String> operandes = analyseOperande(operandes(microPattern), context);
			String dat1 = null;
			String dat2 = null;
			String lastOperande = null;

			if (operandes.size() == 1) {
				dat1 = firstPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				lastOperande = dat1;
				dat2 = secondPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				if (!dat1.equals(dat2)) {
					lastOperande += GetProperty_NEW_LINE(context) + dat2;
				}
			}

			if (operandes.size() > 1) {
				lastOperande = "";
				dat1 = firstPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				lastOperande = dat1;
				dat2 = secondPartOfOperandes(operandes.get(0), GetProperty_NEW_LINE(context));
				if (!dat1.equals(dat2)) {
					lastOperande += GetProperty_NEW_LINE(context) + dat2;
				}
				for (int i = 1; i < operandes.size(); i++) {
					lastOperande = lastOperande.concat(" ");
					lastOperande = lastOperande.concat(operandes.get(i));
				}
			}

			StringBuilder result = new StringBuilder(160);
			String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
			String newLine = GetProperty_NEW_LINE(context);
			
			if (cent == PacCenturySystemDateValues._C_LITERAL) {
				result.append("           ");
				result.append("MOVE FUNCTION CURRENT-DATE TO DATCE");
				result.append(newLine);
				
			} else if (cent == PacCenturySystemDateValues._N_LITERAL || cent == PacCenturySystemDateValues._W_LITERAL) {
				
				if (IsCICSCobolGeneration(re)) {
					result.append("           ");
					result.append("EXEC CICS ASKTIME END-EXEC");
					result.append(newLine);

					result.append("           ");
					result.append("MOVE EIBDATE TO DATCIC");
					result.append(newLine);

					result.append("           ");
					result.append("PERFORM F8155 THRU F8155-FN");
					result.append(newLine);
				} else {
					result.append("           ");
					result.append("ACCEPT  DATOR  FROM  DATE");
					result.append(newLine);
				}

				// This adjustment is unconditional here, whereas AD6 and ADC/ADT leave it out for
				// the C language literal.
				result.append("           ");
				result.append("IF DATOA < DAT-CTYD MOVE ");
				result.append(alphanumeric_Delimiter);
				result.append("20");
				result.append(alphanumeric_Delimiter);
				result.append(" TO CENTUR END-IF");
				result.append(newLine);
			}
			
			result.append("           ");
			result.append("MOVE            DATOR");
			result.append(newLine);
			result.append("           ");
			result.append("TO DAT6 DAT8");
			result.append(newLine);
			
			result.append("           ");
			PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity)searchReference(microPattern));

			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
				result.append("MOVE DAT62 TO DAT61 MOVE DAT63 TO DAT62 MOVE DAT81 TO DAT63");
			} else
				result.append("MOVE DAT63 TO DAT61 MOVE DAT81 TO DAT63");
			result.append(newLine);
			
			// DAT8 is rebuilt from the rearranged DAT6, then DAT62 and DAT63 are copied to DAT82
			// and DAT83 and the separators are filled from DATSEP.
			result.append("           ");
			result.append("MOVE DAT6  TO   DAT8");
			result.append(newLine);
			
			result.append("           ");
			result.append("MOVE DAT62 TO DAT82 MOVE DAT63 TO DAT83");
			result.append(newLine);
			
			result.append("           ");
			result.append("MOVE DATSEP TO DAT8S1 DAT8S2");
			result.append(newLine);

			// As in AD6, the final MOVE is written only when at least one operand was given.
			if (operandes.size() != 0)
				result.append(addFormattedCobolLine("     MOVE DAT8 TO " + addSeveralCobolLines(lastOperande, "                ", context), context));

			return result.toString();
		}
		return "";
	}

	/**
	 * Delegates to the inherited ADE procedure with no changes.
	 */
	protected String generateLocalFragmentForADE(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		return generateProcedureForADE(microPattern, genInfoBuilder);
	}

	/**
	 * Delegates to the inherited ADI procedure, passing false as its flag.
	 */
	protected String generateLocalFragmentForADI(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		return generateProcedureForADI(microPattern, genInfoBuilder, false);
	}

	/**
	 * Emits code that converts two dates to a common form and computes NUM-DAYS as their day-count
	 * difference. It accepts one to three operands; any other count logs a warning and returns an
	 * empty string.
	 */
	protected String generateLocalFragmentForDAD(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		if (operandes.size() < 1 || operandes.size() > 3) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String newLine = GetProperty_NEW_LINE(context);
		String xOper = null;
		String yOper = null;
		String dat1 = null;
		String dat2 = null;

		// Two operands: by default X and Y are the placeholders _XNULL and _YNULL, to be replaced
		// either by explicit letters or by the formats of the operands.
		if (operandes.size() == 2) {
			dat1 = operandes.get(0);
			dat2 = operandes.get(1);
			xOper = "_XNULL";
			yOper = "_YNULL";

			// cas ou on a YX SDF
			if ((dat1.length() == 2) && ("I D E S C M G".indexOf(dat1.charAt(0)) != -1)
					&& ("I D E S C M G".indexOf(dat1.charAt(1)) != -1)) {
				xOper = dat1.substring(0, 1);
				yOper = dat1.substring(1, 2);
				dat1 = firstPartOfOperandes(operandes.get(1), GetProperty_NEW_LINE(context));
				dat2 = secondPartOfOperandes(operandes.get(1), GetProperty_NEW_LINE(context));
			}

			// Without explicit letters, the first character of each operand's invocation format,
			// when one is present, is used.
			if (xOper.equals("_XNULL")) {
				String dat1Format = partInvocationFormat(dat1, context);
				String dat2Format = partInvocationFormat(dat2, context);
				if (dat1Format != null) {
					if (dat1Format.length() >= 1) {
						xOper = dat1Format.substring(0, 1);
					}
				}
				if (dat2Format != null) {
					if (dat2Format.length() >= 1) {
						yOper = dat2Format.substring(0, 1);
					}
				}
			}
		}
		else if (operandes.size() == 3) {
			// Three operands: the first character of the first operand is X and the second
			// character is Y, and the other two operands are the dates taken as they are.
			String xy = operandes.get(0);
			if (xy != null) {
				if (xy.length() > 0) {
					xOper = xy.substring(0, 1);
				}
				if (xy.length() > 1) {
					yOper = xy.substring(1, 2);
				}
			}
			dat1 = operandes.get(1);
			dat2 = operandes.get(2);
		} else {
			// One operand: it is split into two dates and both letters come from the dates'
			// invocation formats.
			if (operandes.size() == 1) {
				dat1 = firstPartOfOperandes(operandes.get(0), newLine);
				dat2 = secondPartOfOperandes(operandes.get(0), newLine);
				String dat1Format = partInvocationFormat(dat1, context);
				String dat2Format = partInvocationFormat(dat2, context);
				if (dat1Format != null) {
					if (dat1Format.length() >= 1) {
						xOper = dat1Format.substring(0, 1);
					}
				}
				if (dat2Format != null) {
					if (dat2Format.length() >= 1) {
						yOper = dat2Format.substring(0, 1);
					}
				}
			}
		}

		// Each letter is mapped to its work-area name; the placeholders resolve to their own
		// entries.
		String convertedXOper = getWorkAreaNames().get(xOper);
		String convertedYOper = getWorkAreaNames().get(yOper);

		// Placeholder letters are blanked so they never become part of a paragraph label.
		if ("_XNULL".equals(xOper)) {
			xOper = "";
		}
		if ("_YNULL".equals(yOper)) {
			yOper = "";
		}
		// An unknown letter logs a warning and falls back to the placeholder work area with an
		// empty letter. The resulting PERFORM then names "<sub>-" through -Z.
		if (convertedXOper == null || convertedYOper == null) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE, microPattern);
			if (convertedXOper == null) {
				convertedXOper = getWorkAreaNames().get("_XNULL");
				xOper = "";
			}
			if (convertedYOper == null) {
				convertedYOper = getWorkAreaNames().get("_YNULL");
				yOper = "";
			}
		}

		StringBuilder result = new StringBuilder();
		String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		// DAT-ADO is set to '0', which makes the subfunction keep the century it is given instead
		// of recalculating it.
		result.append(addFormattedCobolLineWithoutNewLine("     MOVE "));
		result.append(alphanumeric_Delimiter);
		result.append("0");
		result.append(alphanumeric_Delimiter);
		result.append("    TO DAT-ADO");
		result.append(newLine);
		// An S date is moved straight into DATE81 with no conversion; any other letter goes
		// through its work area, the paragraph for that letter and DAT6C.
		result.append("           MOVE      " + dat1);
		if (!xOper.equals("S"))
			result.append("           TO  " + convertedXOper);
		else
			result.append("           TO  DATE81");
		result.append(newLine);

		// After the conversion, the result in DAT6C is copied into DATE81; the second date repeats
		// the same steps with DATE82.
		if (!xOper.equals("S")) {
			result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU "
					+ subFunctionName(context) + "-Z", context));
			result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE81", context));
		}
		result.append("           MOVE      " + dat2);
		if (!yOper.equals("S"))
			result.append("           TO  " + convertedYOper);
		else
			result.append("           TO  DATE82");
		result.append(newLine);

		if (!yOper.equals("S")) {
			result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + yOper + "  THRU "
					+ subFunctionName(context) + "-Z", context));
			result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE82", context));

		}

		// NUM-DAYS is computed as INTEGER-OF-DATE(DATE81) minus INTEGER-OF-DATE(DATE82), so it is
		// positive when the first date is later.
		result.append(addFormattedCobolLine("     COMPUTE NUM-DAYS =", context));
		result.append(addFormattedCobolLine("            FUNCTION INTEGER-OF-DATE (DATE81)", context));
		result.append(addFormattedCobolLine("         -  FUNCTION INTEGER-OF-DATE (DATE82)", context));

		return result.toString();
	}

	/**
	 * Emits code that shifts a date by a signed number of days and writes it back in its own
	 * format. It accepts one to four operands; any other count logs a warning and returns an empty
	 * string.
	 */
	protected String generateLocalFragmentForDAO(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		if (operandes.size() < 1 || operandes.size() > 4) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String xOper = null;
		String dat1 = null;
		String signAndDigit = null;
		String sign = null;
		String digit = null;
		// The separator starts from dateSeparator() and can be overridden from the letter or the
		// format.
		String separator = dateSeparator();
		String lastOperande = null;
		String newLine = GetProperty_NEW_LINE(context);

		// With three or four operands, they are read as letter, signed count and date. The G
		// letter switches the separator to DATSET. The whole third operand, without splitting, is
		// the target, and a fourth operand is not read.
		if (operandes.size() > 2) {
			xOper = operandes.get(0);
			if (xOper.equals("G"))
				separator = "DATSET";
			signAndDigit = operandes.get(1);
			dat1 = firstPartOfOperandes(operandes.get(2), newLine);
			lastOperande = operandes.get(2);
		}
		// Two operands: signed count then date. The letter comes from the date's format.
		if (operandes.size() == 2) {
			signAndDigit = operandes.get(0);
			dat1 = firstPartOfOperandes(operandes.get(1), newLine);
			lastOperande = operandes.get(1);

			xOper = "_XNULL";
			String dat1Format = partInvocationFormat(dat1, context);
			if (dat1Format != null) {
				if (dat1Format.length() >= 1) {
					xOper = dat1Format.substring(0, 1);
					// The second character of the format becomes the quoted separator; for example
					// format "E-" gives letter E and separator '-'. A bare G format uses DATSET.
					if (dat1Format.length() > 1) {
						separator = "'" + dat1Format.substring(1, 2) + "'";
					} else {
						if (dat1Format.equals("G"))
							separator = "DATSET";
					}
				}
			}

		}

		// One operand: the first part is the signed count and the second part is the date, which
		// is also the only target.
		if (operandes.size() == 1) {
			signAndDigit = firstPartOfOperandes(operandes.get(0), newLine);
			dat1 = secondPartOfOperandes(operandes.get(0), newLine);

			lastOperande = dat1;

			xOper = "_XNULL";
			String dat1Format = partInvocationFormat(dat1, context);
			if (dat1Format != null) {
				if (dat1Format.length() >= 1) {
					xOper = dat1Format.substring(0, 1);
					if (dat1Format.length() > 1) {
						separator = "'" + dat1Format.substring(1, 2) + "'";
					} else {
						if (dat1Format.equals("G"))
							separator = "DATSET";
					}
				}
			}

		}

		// The first character is the sign and the rest are the digits. For example "+30" yields
		// "(FUNCTION INTEGER-OF-DATE (DATE8S) + 30)".
		sign = signAndDigit.substring(0, 1);
		digit = signAndDigit.substring(1);

		// The lookup, the blanking of _XNULL and the fallback follow the same rules as in the DAD
		// fragment.
		String convertedXOper = getWorkAreaNames().get(xOper);

		if ("_XNULL".equals(xOper)) {
			xOper = "";
		}
		if (convertedXOper == null) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_VALUE, microPattern);
			if (convertedXOper == null) {
				convertedXOper = getWorkAreaNames().get("_XNULL");
				xOper = "";
			}
		}

		StringBuilder result = new StringBuilder();
		String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		result.append(addFormattedCobolLineWithoutNewLine("     MOVE "));
		result.append(alphanumeric_Delimiter);
		result.append("0");
		result.append(alphanumeric_Delimiter);
		result.append("    TO DAT-ADO");
		result.append(newLine);
		// Unless the letter is S, the date goes through its work area and paragraph and is then
		// copied from DAT6C into DATE8S; an S date is moved to DATE8S directly.
		result.append(addFormattedCobolLine("     MOVE       " + dat1, context));

		if (!xOper.equals("S"))
			result.append("           TO  " + convertedXOper);
		else
			result.append("           TO  DATE8S");
		result.append(newLine);

		if (!xOper.equals("S")) {
			result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU "
					+ subFunctionName(context) + "-Z", context));

		}

		if (!xOper.equals("S"))
			result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE8S", context));

		// The shift is done with DATE-OF-INTEGER and INTEGER-OF-DATE, so month and year boundaries
		// follow the COBOL intrinsic functions, not the code written here.
		result.append("           COMPUTE DATE8S = FUNCTION DATE-OF-INTEGER");
		result.append(newLine);
		result.append("                 (FUNCTION INTEGER-OF-DATE (DATE8S)");
		result.append(newLine);
		result.append("                  " + sign + " " + digit + ")");
		result.append(newLine);
		result.append("           MOVE DATE8S        TO DAT6C");
		result.append(newLine);

		// The shifted date is placed in DAT6C and converted back by performing -S through -Z, with
		// DATSEW holding the separator that -T copies into the layouts.
		result.append("           MOVE " + separator + " TO DATSEW");
		result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-S" + "  THRU "
				+ subFunctionName(context) + "-Z", context));

		// For S, the result is read from DATE8S; otherwise it is read from the letter's work area,
		// which -T has refilled.
		if (xOper.equals("S"))
			convertedXOper = "DATE8S";
		result.append(addFormattedCobolLine("     MOVE      " + convertedXOper, context));

		result.append(addFormattedCobolLine(
				"           TO   " + addSeveralCobolLines(lastOperande, "           ", context), context));

		return result.toString();

	}

	/**
	 * Accepts one or two operands; any other count logs a warning and returns an empty string. The
	 * generated text itself comes from DIDVMicroPatternUtilities.
	 */
	protected String generateLocalFragmentForDIDV(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());

		if (operandes.size() < 1 || operandes.size() > 2) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String xOper = null;

		String date = null;
		// With one operand, the letter comes from the first character of the date's format, and
		// only when that character is found in the string "I D E S C M G". Otherwise it stays
		// null.
		if (operandes.size() == 1) {
			date = operandes.get(0);
			String dateFormat = partInvocationFormat(date, context);
			if (dateFormat != null) {
				if ((dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
					xOper = dateFormat.substring(0, 1);
				}
			}
		} else {
			// With two operands, the first is taken as the letter exactly as written.
			xOper = operandes.get(0);
			date = operandes.get(1);
		}

		String convertedXOper = getWorkAreaNames().get(xOper);

		// Passes the subfunction name, date, letter, work area, skeleton language and handler id
		// to the shared generator.
		return DIDVMicroPatternUtilities.GenerateLocalFragment(microPattern.getProcessingContext(),
																	subFunctionName(context),
																	date, xOper, convertedXOper,
																	SearchGeneratedSkeletonLanguageFor((RadicalEntity)searchReference(microPattern), microPattern),
																	getId());
	}

	/**
	 * Prepares a date comparison for DCMicroPatternUtilities. It accepts three or four operands,
	 * counted after ModifyOperandesWithLogicalWord has run; any other count logs a warning and
	 * returns an empty string.
	 */
	protected String generateLocalFragmentForDC(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());

		ModifyOperandesWithLogicalWord(operandes);

		if (operandes.size() < 3 || operandes.size() > 4) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String xOper1 = null;
		String date1 = null;
		String xOper2 = null;
		String date2 = null;
		String ope = null;

		StringBuilder sb = new StringBuilder(5);

		// Three operands: date, operator, date. Each letter is taken from its date's format, and
		// only when that format's first character is in the letter string.
		if (operandes.size() == 3) {
			date1 = operandes.get(0);
			date2 = operandes.get(2);
			ope = operandes.get(1).trim();

			String dateFormat = partInvocationFormat(date1, context);
			if (dateFormat != null) {
				if ((dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
					xOper1 = dateFormat.substring(0, 1);
				}
			}

			dateFormat = partInvocationFormat(date2, context);

			if (dateFormat != null) {
				if ((dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
					xOper2 = dateFormat.substring(0, 1);
				}
			}

		} else {
			date1 = operandes.get(1);
			date2 = operandes.get(3);
			ope = operandes.get(2);

			xOper1 = operandes.get(0);
			xOper1 = xOper1.substring(0, 1);
			xOper2 = operandes.get(0);
			xOper2 = xOper2.substring(1);
		}

		String convertedXOper1 = getWorkAreaNames().get(xOper1);
		String convertedXOper2 = getWorkAreaNames().get(xOper2);

		// When the operator contains NOT, a space is put after NOT and the text before NOT is
		// dropped; for example "NOT=" becomes "NOT =".
		int index = ope.indexOf("NOT");
		if (index == -1) {
			sb.append(ope);
		} else {
			sb.append(ope.substring(index, index + 3));
			sb.append(" ");
			sb.append(ope.substring(index + 3));
		}

		// The operator is padded with spaces to at least six characters, so "NOT =" becomes "NOT =
		// " and ">" becomes ">     "; longer text is left as it is.
		for (int i = sb.toString().length(); i < 6; i++) {
			sb.append(" ");
		}

		// All operands, the resolved letters, their work areas and the padded operator are handed
		// to the shared comparison generator with the subfunction name and new-line string.
		return DCMicroPatternUtilities.GenerateLocalFragment(microPattern.getProcessingContext(), subFunctionName(context), GetProperty_NEW_LINE(context), date1, xOper1,
				convertedXOper1, date2, xOper2, convertedXOper2, sb.toString());
	}

}
