/*
 * Generates the COBOL for the batch AD date-conversion micropatterns: a shared procedure-division
 * block of conversion paragraphs, the working-storage declarations it relies on, and the
 * MOVE/PERFORM lines placed where the micropattern is used. Every paragraph label starts with the
 * sub-function name, so the call lines can PERFORM from an entry paragraph THRU the common -Z
 * exit. Entry paragraphs load an intermediate layout, set a five-digit flag in TT-DAT and jump to
 * the -T paragraph, which copies data between the DAT6, DAT7, DAT8 and DAT8G layouts. The
 * sub-function code comes from the program's GO lines when it has any, and field formats come from
 * its CD lines.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.Iterator;

/**
 * Parent class of the different AD date format micropatterns for Batch
 */
public abstract class AbstractADBatchMicroPatternHandler extends DateAndTimeMicroPatternHandler {
	
	/**
	 * Sub-function code used when the program has no GO lines, and also the value of
	 * subFunctionDefaultCode.
	 */
	private static final String SUB_FUNCTION_DEFAULT_CODE = "9520";

	// All "01", "05" levels that can be generated for micropatterns AD....
	static final TagNameAndLevel[] AllLevels = {
		LEVEL_01_DATCE, LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C,
		LEVEL_01_TIMCO, LEVEL_01_TIMDAY,
		LEVEL_01_DAT7, LEVEL_01_DATSEP,LEVEL_01_DATSET, LEVEL_01_DATSEW,
		LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_05_DATE8S,
		LEVEL_05_DATE81, LEVEL_05_DATE82, LEVEL_05_NUMDAYS,
		LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT,
		LEVEL_01_LEAP_YEAR		};
	
	public AbstractADBatchMicroPatternHandler() {}

	@Override
	protected String subFunctionDefaultCode() {
		return SUB_FUNCTION_DEFAULT_CODE;
	}

	@Override
	protected String subFunctionCode(IMicroPatternProcessingContext context) {
		// get code option choosed in GO lines
		PacProgram batchProgram = (PacProgram)searchReference(context);
		// A null or empty GO line list falls back to the default code; otherwise the code is read
		// from the DATPRO option. The reference must be a PacProgram, or the cast above throws
		// ClassCastException.
		if (batchProgram.getGOLines() != null && batchProgram.getGOLines().size() > 0)
			return getFunctionCodeFromDATPROoption(batchProgram.getGOLines());
		else
			return SUB_FUNCTION_DEFAULT_CODE;
	}

	@Override
	protected String searchFormatInEntityModel(String partName, IMicroPatternProcessingContext context) {
		// remove TT-DATE-, DAT8N-, etc.
		int firstDash = partName.indexOf('-');
		// The prefix is cut only when the name has at least two dashes. For example, "TT-DATE-ABC"
		// becomes "DATE-ABC", while a one-dash name such as "DAT-CTY" is kept whole.
		if (firstDash != -1 && partName.lastIndexOf('-') != firstDash)
			partName = partName.substring(firstDash + 1);
		
		// find in Common Description Line the format AXXXX
		PacProgram batchProgram = (PacProgram) searchReference(context);
		// CD lines are scanned in list order. When the program has no CD lines, or none matches,
		// the method falls through to the null return.
		if (batchProgram.getCDLines() != null && batchProgram.getCDLines().size() > 0)
			for (Iterator<?> i = batchProgram.getCDLines().iterator(); i.hasNext();) {
				PacAbstractCDLine cdLine = (PacAbstractCDLine) i.next();
				String codeInProg = cdLine.getCommonDescription().getCodeInProgram();
				// Matching uses a prefix test, so the first CD line whose code-in-program begins
				// the part name wins. An earlier, shorter code therefore hides a later, longer
				// one. The first character of the format literal is dropped from the value
				// returned.
				if (partName.startsWith(codeInProg))
					return cdLine.getCommonDescription().getFormatType().getLiteral().substring(1);
			}
		// Null tells the caller that no format was found in the program's CD lines.
		return null;
	}

	@Override
	protected String searchConversationalFormatInEntityModel(
			String deCode, String partName, IMicroPatternProcessingContext context) {
		// no format in conversational space for Batch
		return null;
	}
	
	@Override
	public boolean isMultipleLinesAllowed() {
		// Tells the engine that this micropattern may not span several lines.
		return false;
	}
	
	//******************************************************************************************
	// Generation of procedure division for the date conversion function
	//******************************************************************************************
	protected String generateFunctionCode(IMicroPatternProcessingContext context) {
		// Every alphanumeric literal in the generated COBOL is wrapped in this delimiter, e.g.
		// 00111 is written as delimiter + 00111 + delimiter.
		String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);	
		String newLine = GetProperty_NEW_LINE(context);

		// The generated date format decides whether the -T paragraph treats the first or the
		// second pair of DAT6 digits as the DAT71 part.
		PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity)searchReference(context));

		// Every paragraph label below is built from this name, so all entry points and the -Z exit
		// form one block that can be run with PERFORM ... THRU.
		String subName = subFunctionName(context);
     
		// The initial capacity only avoids regrowth; the builder expands if the text is longer.
		StringBuilder sb = new StringBuilder(4200);
		// Each entry paragraph (-C, -D, -E, -G, -I, -M, -S) fills an intermediate layout, moves a
		// five-digit flag to TT-DAT and goes to -T; -S needs no GO TO because -T follows it
		// directly. In -D, -E and -I, a DAT-ADO below '1' keeps DAT-CTY as the century. '2' gives
		// years below DAT-CTYT the century '20' and the rest '19'. Any other value gives the
		// reverse. With DAT-CTYT '50' and year '45', the default branch moves '19' and the '2'
		// branch moves '20'.
		sb.append("       ").append(subName).append("-C. MOVE DAT73C TO DATCTY.").append(newLine)
		.append("                ").append("MOVE DAT71C TO DAT71.").append(newLine)
		.append("                ").append("MOVE DAT72C TO DAT72.").append(newLine)
		.append("                ").append("MOVE DAT74C TO DAT73.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("00111").append(alphanumeric_Delimiter).append(" TO TT-DAT GO TO ")
		.append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-D. MOVE DAT-CTY TO DATCTY DAT73C.").append(newLine)
		.append("            ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-DT.").append(newLine)
		.append("            ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-D2.").append(newLine)
		.append("            ").append("IF DAT73 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT73C").append(newLine)
		.append("            ").append("               ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT73C.").append(newLine)
		.append("            ").append("                           GO TO ").append(subName).append("-DT.").append(newLine)
		.append("       ").append(subName).append("-D2.").append(newLine)
		.append("            ").append("IF DAT73 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT73C").append(newLine)
		.append("            ").append("               ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT73C.").append(newLine)
		.append("       ").append(subName).append("-DT. MOVE DAT71 TO DAT71C.").append(newLine)
		.append("                ").append("MOVE DAT72 TO DAT72C.").append(newLine)
		.append("                ").append("MOVE DAT73 TO DAT74C.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("00111").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT GO TO ").append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-E. MOVE DAT-CTY TO DATCTY DAT83CC.").append(newLine)
		.append("            ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-ET.").append(newLine)
		.append("            ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-E2.").append(newLine)
		.append("       ").append("    IF DAT83 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT83CC").append(newLine)
		.append("            ").append("              ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT83CC.").append(newLine)
		.append("            ").append("                           GO TO ").append(subName).append("-ET.").append(newLine)
		.append("       ").append(subName).append("-E2.").append(newLine)
		.append("       ").append("    IF DAT83 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT83CC").append(newLine)
		.append("            ").append("              ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT83CC.").append(newLine)
		.append("       ").append(subName).append("-ET. MOVE DAT81 TO DAT81C.").append(newLine)
		.append("                ").append("MOVE DAT82 TO DAT82C.").append(newLine)
		.append("                ").append("MOVE DAT83 TO DAT84C.").append(newLine)
		.append("                ").append("MOVE DATSEW TO DAT8S1C DAT8S2C.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("01011").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT GO TO ").append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-G. MOVE DAT81G TO DATCTY.").append(newLine)
		.append("                ").append("MOVE DAT82G TO DAT61.").append(newLine)
		.append("                ").append("MOVE DAT83G TO DAT62.").append(newLine)
		.append("                ").append("MOVE DAT84G TO DAT63.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10110").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT GO TO ").append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-I. MOVE DAT-CTY TO DATCTY DAT61C.").append(newLine)
		.append("            ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-IT.").append(newLine)
		.append("            ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter)
		.append("           GO TO ").append(subName).append("-I2.").append(newLine)
		.append("            ").append("IF DAT61 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT61C").append(newLine)
		.append("            ").append("               ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT61C.").append(newLine)
		.append("            ").append("                           GO TO ").append(subName).append("-IT.").append(newLine)
		.append("       ").append(subName).append("-I2.").append(newLine)
		.append("            ").append("IF DAT61 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT61C").append(newLine)
		.append("            ").append("               ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter)
		.append(" TO DATCTY DAT61C.").append(newLine)
		.append("       ").append(subName).append("-IT. MOVE DAT61 TO DAT62C.").append(newLine)
		.append("                ").append("MOVE DAT62 TO DAT63CC.").append(newLine)
		.append("                ").append("MOVE DAT63 TO DAT64C.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10101").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT GO TO ").append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-M. MOVE DAT83CC TO DATCTY.").append(newLine)
		.append("                ").append("MOVE DAT81C TO DAT81.").append(newLine)
		.append("                ").append("MOVE DAT82C TO DAT82.").append(newLine)
		.append("                ").append("MOVE DAT84C TO DAT83.").append(newLine)
		.append("                ").append("MOVE DATSEW TO DAT8S1 DAT8S2.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("01011").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT GO TO ").append(subName).append("-T.").append(newLine)
     
		.append("       ").append(subName).append("-S. MOVE DAT61C TO DATCTY.").append(newLine)
		.append("                ").append("MOVE DAT62C TO DAT61.").append(newLine)
		.append("                ").append("MOVE DAT63CC TO DAT62.").append(newLine)
		.append("                ").append("MOVE DAT64C TO DAT63.").append(newLine)
		.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10101").append(alphanumeric_Delimiter)
		.append(" TO TT-DAT.").append(newLine)
     	
		.append("       ").append(subName).append("-T. IF T-DAT (1) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter)
		.append(newLine)
		.append("                ").append("    MOVE DAT61 TO DAT73 DAT74C").append(newLine)

		.append("                ");
		// With the E format, the second pair of DAT6 digits goes to DAT71; otherwise it goes to
		// DAT72. This matches the swap in the T-DAT (4) step, which moves the parts back.
		if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)  
				sb.append("    MOVE DAT62 TO DAT71 DAT71C");
		else	sb.append("    MOVE DAT62 TO DAT72 DAT72C");
		
		// This second half of the swap must test the same condition as the first, or both DAT6
		// pairs would land in the same DAT7 part.
		sb.append(newLine).append("                ");
		if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)  
				sb.append("    MOVE DAT63 TO DAT72 DAT72C");
		else	sb.append("    MOVE DAT63 TO DAT71 DAT71C");

		// The T-DAT tests are separate IF sentences run in order, so one flag string can chain
		// conversions. For example, -C moves 00111: T-DAT (3) builds DAT8 from DAT7, T-DAT (4)
		// builds DAT6 from DAT7, and T-DAT (5) then builds DAT8G from the DAT6 fields that step
		// (4) just wrote. Reordering the steps would break such chains.
		sb.append(newLine).append("                ")
		.append("    MOVE DATCTY TO DAT73C.").append(newLine)
     	
		.append("                ")
		.append(" IF T-DAT (2) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter).append("")
		.append(newLine).append("                ")
		.append("    MOVE DAT81 TO DAT71 DAT71C").append(newLine)
		.append("                ")
		.append("    MOVE DAT82 TO DAT72 DAT72C").append(newLine)
		.append("                ")
		.append("    MOVE DAT83 TO DAT73 DAT74C").append(newLine)
		.append("                ")
		.append("    MOVE DATCTY TO  DAT73C.").append(newLine)
     		
		.append("                ")
		.append(" IF T-DAT (3) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter).append("").append(newLine)
     		
		.append("                ")
		.append("    MOVE DAT71 TO DAT81 DAT81C").append(newLine)
		.append("                ")
		.append("    MOVE DAT72 TO DAT82 DAT82C").append(newLine)
		.append("                ")
		.append("    MOVE DAT73 TO DAT83 DAT84C").append(newLine)
		.append("                ")
		.append("    MOVE DATSEW TO DAT8S1 DAT8S2").append(newLine)
		.append("                ")
		.append("         DAT8S1C DAT8S2C").append(newLine)
		.append("                ")
		.append("    MOVE DATCTY TO DAT83CC.").append(newLine)

		.append("                ")
		.append(" IF T-DAT (4) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter).append("").append(newLine)     

		.append("                ");
		// This mirrors the swap at the T-DAT (1) step: with the E format, DAT71 is written to the
		// second DAT6 pair; otherwise it is written to the third.
		if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)  
				sb.append("    MOVE DAT71 TO DAT62 DAT63CC");
		else	sb.append("    MOVE DAT71 TO DAT63 DAT64C");
		
		// Must use the same condition as the line above, so that DAT71 and DAT72 go to different
		// DAT6 pairs.
		sb.append(newLine).append("                ");
		if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)  
				sb.append("    MOVE DAT72 TO DAT63 DAT64C");
		else	sb.append("    MOVE DAT72 TO DAT62 DAT63CC");

		// The T-DAT (5) step fills DAT8G from DAT6 with DATSEW as both separators. The -Z EXIT
		// paragraph closes the PERFORM ... THRU range emitted by addLastFormattedCobolLine.
		sb.append(newLine).append("                ")
		.append("    MOVE DAT73 TO DAT61 DAT62C").append(newLine)
		.append("                ")
		.append("    MOVE DATCTY TO DAT61C.").append(newLine)
     		
		.append("                ")
		.append(" IF T-DAT (5) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter).append("").append(newLine)		
     		
		.append("                ")
		.append("    MOVE DAT61 TO DAT82G").append(newLine)
		.append("                ")
		.append("    MOVE DAT62 TO DAT83G").append(newLine)
		.append("                ")
		.append("    MOVE DAT63 TO DAT84G").append(newLine)
		.append("                ")
		.append("    MOVE DATSEW TO DAT8S1G DAT8S2G").append(newLine)
		.append("                ")
		.append("    MOVE DATCTY TO DAT81G.").append(newLine)   		
     	
		.append("       ").append(subName).append("-Z. EXIT.").append(newLine);
   
		// The block is returned without a trailing comment; the beginning and end paragraphs are
		// produced separately.
		return sb.toString();
	}
	
	@Override
	protected String generateFunctionCodeBeginning(IMicroPatternProcessingContext context) {
		// The opening paragraph is the bare sub-function name with EXIT, preceded by the function
		// comment from getCommentFunction.
		String subName = subFunctionName(context);
		StringBuilder sb = new StringBuilder(100);
		sb
		.append(getCommentFunction(context))
		.append("       ").append(subName).append(".   EXIT.").append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}
	
	@Override
	protected String generateEndFunctionCode(IMicroPatternProcessingContext context) {
		String subName = subFunctionName(context);
		StringBuilder sb = new StringBuilder(80);
		// The -FN EXIT paragraph is generated separately from the -Z exit that ends the conversion
		// body.
		sb.append("       ").append(subName).append("-FN. EXIT.").append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}

	//******************************************************************************************
	// Generation of all ADxxxx micropatterns fragments
	//******************************************************************************************
	// Generate calls to the local fragment with specific parameters in procedure division
	protected String addSpecificLocalFragment(String dat1, String dat2, String sep, IMicroPatternProcessingContext context) {
		// Emits two lines, "MOVE dat1" and "TO dat2 MOVE sep TO DATSEW", with no trailing newline.
		// The separator put in DATSEW is what -ET, -M and the T-DAT (3) and (5) steps copy into
		// the separator fields.
		StringBuilder sb = new StringBuilder();
		sb.append(new StringBuilder("     MOVE        ").append(dat1).toString());
		sb.append(GetProperty_NEW_LINE(context));
		sb.append(new StringBuilder("           TO     ").append(dat2).append("   MOVE ").append(sep).append(" TO DATSEW").toString());
		return sb.toString();
	}

	@Override
	protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
		// MOVE CENTUR TO DAT-CTY  MOVE SPACE TO DAT-ADO
		StringBuilder sb = addFormattedCobolLineWithoutNewLine(
				"     MOVE CENTUR TO DAT-CTY  MOVE SPACE TO DAT-ADO");
		// This resets DAT-CTY from CENTUR and clears DAT-ADO before each call. A space compares
		// below '1' in both ASCII and EBCDIC, so the -D, -E and -I paragraphs then keep CENTUR as
		// the century.
		sb.append(GetProperty_NEW_LINE(context));
		return sb;
	}

	// Add last CobolLines fragment - based on micropattern passed in parameter
	// e.g.     PERFORM DATxxxx-T  THRU DATxxxx-Z
	//          MOVE  zzzzz  TO   zzzzz DAT-ADO  DAT-CTY  zzzzz DAT-CTY  zzzzz DAT-ADO  DAT-ADO  zzzzzzz
	//                          TIMDAY  TIMCO.
	protected StringBuilder addLastFormattedCobolLine(
		String subFunctionName, String xOper, String convertedYOper, String lastOperande, IMicroPatternProcessingContext context) {	
		// The PERFORM starts at the paragraph named by xOper and runs through -Z. The label is
		// built from subFunctionName(context), not from the subFunctionName parameter.
		StringBuilder sb = new StringBuilder();
		sb.append(addFormattedCobolLine(
			new StringBuilder("     PERFORM ").append(subFunctionName(context)).append("-").append(xOper).append("  THRU ").
							  append(subFunctionName(context)).append("-Z").toString(), context));
		// The MOVE target list is spread over several COBOL lines by addSeveralCobolLines, with
		// continuation lines indented by eleven spaces.
		sb.append(addFormattedCobolLine(
			new StringBuilder("     MOVE  ").append(convertedYOper).append(" TO   ").append(addSeveralCobolLines(lastOperande, "           ", context)).toString(), context));
		return sb;
	}

	// Working for this micropattern
	
	protected String generateWorkingDAT8E(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		StringBuilder sb = new StringBuilder(320);

		// Redefines the 8-character DAT8 as a 4-character part followed by two 2-character parts,
		// so the same storage can be read in that split.
		sb.append("       ").append("01  DAT8E    REDEFINES    DAT8.").append(newLine)
		.append("            ").append("10 DAT81E  PICTURE X(4).").append(newLine)
		.append("            ").append("10 DAT82E  PICTURE XX.").append(newLine)
		.append("            ").append("10 DAT83E  PICTURE XX.").append(newLine);
		
		return sb.toString();
	}

	protected String generateWorkingDAT6C(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		StringBuilder sb = new StringBuilder(480);

		// DAT6C is four 2-character fields. The last pair is grouped as DAT63C, so -D can set the
		// century through DAT73C, while -IT and -S address DAT63CC and DAT64C separately.
		sb.append("       ").append("01  DAT6C.").append(newLine)
		.append("            ").append("10  DAT61C PICTURE XX.").append(newLine)
		.append("            ").append("10  DAT62C PICTURE XX.").append(newLine)
		.append("            ").append("10  DAT63C.").append(newLine)
		.append("            ").append(" 15 DAT63CC PICTURE XX.").append(newLine)
		.append("            ").append(" 15 DAT64C  PICTURE XX.").append(newLine);
		
		return sb.toString();
	}

	protected String generateWorkingDAT8C(IMicroPatternProcessingContext context) {
		String newLine = GetProperty_NEW_LINE(context);
		String alphanumericDelimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		StringBuilder sb = new StringBuilder(640);

		// The '/' VALUE clauses only set the initial separators; -ET and the T-DAT (3) step
		// overwrite them with DATSEW.
		sb.append("       ").append("01  DAT8C.").append(newLine)
		.append("            ").append("10  DAT81C  PICTURE XX.").append(newLine)
		.append("            ").append("10  DAT8S1C PICTURE X   VALUE ").append(alphanumericDelimiter).append("/").append(alphanumericDelimiter).append(".").append(newLine)
		.append("            ").append("10  DAT82C  PICTURE XX.").append(newLine)
		.append("            ").append("10  DAT8S2C PICTURE X   VALUE ").append(alphanumericDelimiter).append("/").append(alphanumericDelimiter).append(".").append(newLine)
		.append("            ").append("10  DAT83C.").append(newLine)
		.append("            ").append(" 15 DAT83CC PICTURE XX.").append(newLine)
		.append("            ").append(" 15 DAT84C  PICTURE XX.").append(newLine);
		
		return sb.toString();
	}

	@Override
	protected String generateWorking_05_DAT_CTY(IMicroPatternProcessingContext context) {	
		String alphanumericDelimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		StringBuilder sb = new StringBuilder();
		// DAT-CTY starts as '19' until addFirstFormattedCobolLine moves CENTUR into it.
		sb.append("       ").append("  05  DAT-CTY    PICTURE XX VALUE ").append(alphanumericDelimiter).append("19").append(alphanumericDelimiter).append(".").append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}

	protected String generateWorkingTIMCO(IMicroPatternProcessingContext context) {
		
		String newLine = GetProperty_NEW_LINE(context);
		StringBuilder sb = new StringBuilder(480);

		// Declares TIMCO as four 2-character fields, with the last one nested in group TIMOC.
		sb.append("       ").append("01  TIMCO.").append(newLine)
		.append("         ").append("05 TIMCOH    PICTURE XX.").append(newLine)
		.append("         ").append("05 TIMCOM    PICTURE XX.").append(newLine)
		.append("         ").append("05 TIMCOS    PICTURE XX.").append(newLine)
		.append("         ").append("05 TIMOC.").append(newLine)
		.append("          ").append("10 TIMCOC   PICTURE XX.").append(newLine);
		
		return sb.toString();
	}

	/**
	 * Returns the shared static array itself, so a caller that changes an element changes it for
	 * every handler.
	 */
	public TagNameAndLevel[] getAllLevels() {
		return AllLevels;
	}
	
	protected TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// A fresh array is built on each call. It holds 17 of the 25 levels in AllLevels, leaving
		// out DATCE, TIMCO, TIMDAY, DATE8S, DATE81, DATE82, NUMDAYS and the leap-year level.
		TagNameAndLevel[] res = {
			LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C,
			LEVEL_01_DAT7,
			LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS,
			LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO,
			LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G,
			LEVEL_01_TT_DAT	};
		
		return res;
	}
	
	/**
	 * Returning an empty string means batch programs get no working storage for these areas.
	 */
	protected String generateWorkingDATCIC(IMicroPatternProcessingContext context) {
		return "";
	}
	protected String generateWorkingDATQTM(IMicroPatternProcessingContext context) {
		return "";
	}
	protected String generateWorkingTABDAT(IMicroPatternProcessingContext context) {
		return "";
	}
	protected String generateWorkingTIMCI1(IMicroPatternProcessingContext context) {
		return "";
	}
	protected String generateWorkingTIMCIC(IMicroPatternProcessingContext context) {
		return "";
	}
	/**
	 * Supplies the shared description text shown by content assist for the batch AD micropatterns.
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ADBatchMicroPattern_DESCRIPTION;
	}
}
