/*
 * Generates COBOL for the date micro-patterns (AD6, AD8, ADC/ADT, ADE, ADI, DAD, DAO, DIDV, DC) of
 * dialog screens and servers, building on the shared date-and-time handler with its own
 * working-storage declarations and a date conversion subroutine. Each local-fragment method parses
 * the micro-pattern operands and maps one-letter format codes to work areas through
 * getWorkAreaNames. It then emits MOVE and PERFORM statements that call the subroutine produced by
 * generateFunctionCode. Each entry paragraph of that subroutine loads one input format, sets the
 * TT-DAT flag string and reaches a common -T paragraph, which copies the date into the other
 * formats. The TT-DAT and LEAP-YEAR working tags are placed and hidden here, and every other
 * working level goes through the parent class.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ADDialogMicroPatternHandler
    extends DateAndTimeMicroPatternHandler {

    public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2011, 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

    /**
     * Default sub-function code handed out by subFunctionDefaultCode, while subFunctionCode
     * derives the code from the referenced entity's GO lines.
     */
    private static final String SUB_FUNCTION_DEFAULT_CODE = "8120";

    protected String subFunctionDefaultCode() {
        return SUB_FUNCTION_DEFAULT_CODE;
    }

    /**
     * Takes the GO lines of the referenced screen or server and lets
     * getFunctionCodeFromDATPROoption choose the code from them. For any other kind of referenced
     * entity the list stays null and is passed on as it is.
     */
    protected String subFunctionCode(IMicroPatternProcessingContext context) {
        RadicalEntity re = (RadicalEntity) searchReference(context);
        EList list = null;
        if (re instanceof PacScreen) {
            list = ((PacScreen) re).getGOLines();
        } else if (re instanceof PacServer) {
            list = ((PacServer) re).getGOLines();
        }
        return getFunctionCodeFromDATPROoption(list);
    }



    /**
     * Both entity-model format lookups return null in this handler, so neither resolves a format
     * through these hooks; formats come from partInvocationFormat in the fragment methods instead.
     */
    protected String searchFormatInEntityModel(String partName, IMicroPatternProcessingContext context) {
        return null;
    }

    protected String searchConversationalFormatInEntityModel(String deCode, String partName, IMicroPatternProcessingContext context) {
        return null;
    }

    /**
     * Builds the five-line COBOL comment banner that opens the sub-function. The title line is in
     * French only when the entity's generated skeleton language is the FR literal, and in English
     * for every other value, null included.
     */
    protected StringBuilder getCommentFunction(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(420);
        sb.append("      *           *************************************"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("      *           *                                   *"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // The skeleton language is looked up with a null micro-pattern, so only the referenced
        // entity decides the banner language.
        PacGeneratedSkeletonLanguageValues lang = SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(context), null);
        if (PacGeneratedSkeletonLanguageValues._FR_LITERAL == lang) {
            sb.append("      *           *   CONTROLE ET MISE EN FORME DATE  *"); //$NON-NLS-1$
        } else {
            sb.append("      *           *  VALIDATION AND SETTING OF DATE   *"); //$NON-NLS-1$
        }
        sb.append(NEW_LINE);
        sb.append("      *           *                                   *"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("      *           *************************************"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        return sb;
    }

    /**
     * Emits the closing exit paragraph of the sub-function; for a sub-function name N the line
     * reads seven spaces, then N-FN.    EXIT. followed by the configured newline.
     */
    protected String generateEndFunctionCode(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        String subName = subFunctionName(context);
        StringBuilder sb = new StringBuilder(80);
        sb.append("       ").append(subName).append("-FN.    EXIT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Emits the conversion subroutine. Its entry paragraphs are named after the sub-function plus
     * -C, -D, -E, -G, -I, -M or -S, and callers PERFORM an entry THRU -Z. Each entry loads one
     * format into a working area, moves a five-character flag string into TT-DAT and reaches -T.
     * The five IF blocks of -T then run in order, and each copies the date into another format
     * when its T-DAT position is '1'. Later blocks read areas filled by earlier ones, so their
     * order must be kept.
     */
    protected String generateFunctionCode(IMicroPatternProcessingContext context) {
        // Every alphanumeric literal in the subroutine is wrapped in this delimiter; with a quote
        // as the delimiter, 00111 is emitted as '00111'.
        String alphanumeric_Delimiter = context.getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$

        String NEW_LINE = context.getAttribute("NEW_LINE_CHARACTER"); //$NON-NLS-1$
        // The entity's generated date format decides, only inside -T, which of DAT62 and DAT63
        // pairs with DAT71 and which with DAT72.
        PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity) searchReference(context));
        String subName = subFunctionName(context);
        StringBuilder sb = new StringBuilder(4200);
        // -C entry: copies the DAT7C parts into DAT7, with DAT73C giving the century in DATCTY and
        // DAT74C the value for DAT73.
        sb.append("       ").append(subName).append("-C. MOVE DAT73C TO DATCTY."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT71C TO DAT71.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT72C TO DAT72.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT74C TO DAT73.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        // Flags 00111 turn on T-DAT 3, 4 and 5, so -T copies DAT7 into DAT8, then DAT7 into DAT6,
        // then DAT6 into DAT8G. The last copy depends on DAT6 having just been filled by block 4.
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("00111").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -D entry: starts from the default century DAT-CTY and then chooses the century from
        // DAT-ADO. A DAT-ADO below '1' jumps straight to -DT and keeps DAT-CTY. Both the '0' moved
        // by the DAD and DAO fragments and the blank set by addFirstFormattedCobolLine compare
        // below '1'.
        sb.append("       ").append(subName).append("-D. MOVE DAT-CTY TO DATCTY DAT73C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-DT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // DAT-ADO equal to '2' selects the -D2 rule, where a year DAT73 below the threshold
        // DAT-CTYT gets century 20 and any other year gets 19.
        sb.append("                ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-D2."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // Every other DAT-ADO value uses the opposite rule and then skips -D2. For example, with
        // DAT-ADO '1', DAT73 '05' and DAT-CTYT '50', the year is below the threshold and the
        // century becomes 19.
        sb.append("                ").append("IF DAT73 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT73C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("                ").append("ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT73C. GO TO ").append(subName).append("-DT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("       ").append(subName).append("-D2. IF DAT73 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT73C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("                ").append("ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT73C."); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // -DT writes the completed DAT7 back into DAT7C and then uses the same 00111 flags as -C.
        sb.append("       ").append(subName).append("-DT. MOVE DAT71 TO DAT71C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT72 TO DAT72C") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT73 TO DAT74C.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("00111").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -E entry: the same century choice as -D, applied to the year DAT83 and the century slot
        // DAT83C, with -E2 holding the reversed rule and -ET as the exit point.
        sb.append("       ").append(subName).append("-E. MOVE DAT-CTY TO DATCTY DAT83C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-ET."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-E2."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT83 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT83C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("                ").append("ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT83C. GO TO ").append(subName).append("-ET."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("       ").append(subName).append("-E2. IF DAT83 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT83C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("                ").append("ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT83C."); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // -ET fills DAT8C and copies DATSEW into both separator slots. It then sets 01011, so
        // T-DAT 2, 4 and 5 copy DAT8 into DAT7, DAT7 into DAT6 and DAT6 into DAT8G, each block
        // using the previous one's output.
        sb.append("       ").append(subName).append("-ET. MOVE DAT81 TO DAT81C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT82 TO DAT82C.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT83 TO DAT84C  MOVE DATSEW TO DAT8S1C DAT8S2C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("01011").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -G entry: splits DAT8G into DATCTY and the three DAT6 parts. It then sets 10110, so -T
        // fills DAT7 from DAT6, then DAT8 from DAT7, then DAT6 again from DAT7.
        sb.append("       ").append(subName).append("-G. MOVE DAT81G TO DATCTY."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT82G TO DAT61.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT83G TO DAT62.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT84G TO DAT63.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10110").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -I entry: the same century choice as -D, with DAT61 as the year and DAT61C as the
        // century slot.
        sb.append("       ").append(subName).append("-I. MOVE DAT-CTY TO DATCTY DAT61C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT-ADO < ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$//$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-IT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT-ADO = ").append(alphanumeric_Delimiter).append("2").append(alphanumeric_Delimiter) //$NON-NLS-1$//$NON-NLS-2$
            .append("       GO TO ").append(subName).append("-I2."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("IF DAT61 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT61C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("                ").append("ELSE MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$//$NON-NLS-2$
            .append(" TO DATCTY DAT61C. GO TO ").append(subName).append("-IT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("       ").append(subName).append("-I2. IF DAT61 < DAT-CTYT MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO DATCTY DAT61C"); //$NON-NLS-1$
        sb.append(NEW_LINE);
        sb.append("            ").append("    ELSE MOVE ").append(alphanumeric_Delimiter).append("19").append(alphanumeric_Delimiter) //$NON-NLS-1$//$NON-NLS-2$
            .append(" TO DATCTY DAT61C."); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // -IT builds DAT6C with the century in DAT61C and the three DAT6 parts shifted one slot
        // right. It then sets 10101, so T-DAT 1, 3 and 5 copy DAT6 into DAT7, DAT7 into DAT8, and
        // DAT6 into DAT8G.
        sb.append("       ").append(subName).append("-IT. MOVE DAT61 TO DAT62C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT62 TO DAT63C.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT63 TO DAT64C.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10101").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -M entry: unpacks DAT8C into DAT8 and puts DATSEW into both DAT8 separators, then sets
        // the same 01011 flags as -ET.
        sb.append("       ").append(subName).append("-M. MOVE DAT83C TO DATCTY."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT81C TO DAT81.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT82C TO DAT82.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT84C TO DAT83  MOVE DATSEW TO DAT8S1 DAT8S2."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("01011").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT GO TO ").append(subName).append("-T."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // -S entry: unpacks DAT6C, the reverse of the -IT layout, into DATCTY and the three DAT6
        // parts. Its flag MOVE has no GO TO because -T is the next paragraph and control falls
        // into it. Putting any paragraph between -S and -T would change where -S ends up.
        sb.append("       ").append(subName).append("-S. MOVE DAT61C TO DATCTY."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("MOVE DAT62C TO DAT61.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT63C TO DAT62.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE DAT64C TO DAT63.") //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("MOVE ").append(alphanumeric_Delimiter).append("10101").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(" TO TT-DAT."); //$NON-NLS-1$
        sb.append(NEW_LINE);
        // -T: every IF block ends at the period after its last MOVE, so the next IF is always
        // tested whatever the previous one decided. Block 1 builds DAT7 and DAT7C from DAT6 and
        // DATCTY.
        sb.append("       ").append(subName).append("-T. IF T-DAT (1) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT61 TO DAT73 DAT74C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ");
        // With date format E, DAT62 goes to DAT71 and DAT63 to DAT72; with every other format,
        // null included, the pair is swapped. Block 4 below uses the same pairing in the opposite
        // direction, so the two stay consistent.
        if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
            sb.append("   MOVE DAT62 TO DAT71 DAT71C");
        } else {
            sb.append("   MOVE DAT62 TO DAT72 DAT72C");
        }
        sb.append(NEW_LINE);
        sb.append("                ");
        if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
            sb.append("   MOVE DAT63 TO DAT72 DAT72C");
        } else {
            sb.append("   MOVE DAT63 TO DAT71 DAT71C");
        }
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATCTY TO DAT73C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // Block 2 builds DAT7 and DAT7C from DAT8, keeping DATCTY as the century in DAT73C.
        sb.append("                ").append("IF T-DAT (2) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT81 TO DAT71 DAT71C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT82 TO DAT72 DAT72C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT83 TO DAT73 DAT74C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATCTY TO  DAT73C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // Block 3 builds DAT8 and DAT8C from DAT7, writing DATSEW into both separators of each,
        // and puts DATCTY in DAT83C.
        sb.append("                ").append("IF T-DAT (3) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT71 TO DAT81 DAT81C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT72 TO DAT82 DAT82C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT73 TO DAT83 DAT84C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATSEW TO DAT8S1 DAT8S2 DAT8S1C DAT8S2C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATCTY TO DAT83C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // Block 4 builds DAT6 and DAT6C from DAT7, using the same format-dependent pairing as
        // block 1.
        sb.append("                ").append("IF T-DAT (4) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ");
        if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
            sb.append("   MOVE DAT71 TO DAT62 DAT63C");
        } else {
            sb.append("   MOVE DAT71 TO DAT63 DAT64C");
        }
        sb.append(NEW_LINE);
        sb.append("                ");
        if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
            sb.append("   MOVE DAT72 TO DAT63 DAT64C");
        } else {
            sb.append("   MOVE DAT72 TO DAT62 DAT63C");
        }
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT73 TO DAT61 DAT62C"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATCTY TO DAT61C."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        // Block 5 builds DAT8G from DAT6, DATSEW and DATCTY. The following -Z paragraph is the end
        // of every PERFORM THRU range used by the fragments.
        sb.append("                ").append("IF T-DAT (5) = ").append(alphanumeric_Delimiter).append("1").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$
            .append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT61 TO DAT82G"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT62 TO DAT83G"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DAT63 TO DAT84G"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATSEW TO DAT8S1G DAT8S2G"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("                ").append("   MOVE DATCTY TO DAT81G."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        sb.append("       ").append(subName).append("-Z.      EXIT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Emits the banner and the sub-function's opening exit paragraph. The entry paragraphs from
     * generateFunctionCode and the -FN paragraph from generateEndFunctionCode are produced by
     * separate calls.
     */
    protected String generateFunctionCodeBeginning(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        String subName = subFunctionName(context);
        StringBuilder sb = new StringBuilder(4200);
        sb.append(getCommentFunction(context));
        sb.append("       ").append(subName).append(".   EXIT."); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Tag name that addWorkingFragment looks up when placing the TIMTIF working variable.
     */
    protected String getVariableTagNameForTIMTIF() {
        return "DATE_WORKING_TIMTIF"; //$NON-NLS-1$
    }

    /**
     * Emits a MOVE of the separator into DATSEW, then MOVE dat1 TO dat2 over two lines. For
     * example, sep '-', dat1 A and dat2 B give MOVE '-' TO DATSEW, MOVE A, TO B. No newline
     * follows the last line, so the caller has to end it.
     */
    protected String addSpecificLocalFragment(String dat1, String dat2, String sep, IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder();
        sb.append("     MOVE " + sep + " TO DATSEW");
        sb.append(NEW_LINE);
        sb.append("           MOVE      " + dat1);
        sb.append(NEW_LINE);
        sb.append("           TO  " + dat2);
        return sb.toString();
    }

    /**
     * Opening line of the generated fragments: copies CENTUR into DAT-CTY and blanks DAT-ADO. A
     * blank compares below '1', so -D, -E and -I then keep the DAT-CTY century instead of
     * inferring one.
     */
    protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = addFormattedCobolLineWithoutNewLine("     MOVE CENTUR TO DAT-CTY  MOVE SPACE TO DAT-ADO");
        sb.append(NEW_LINE);
        return sb;
    }

    /**
     * Performs the entry paragraph for xOper THRU -Z, both paragraph names taken from
     * subFunctionName(context). It then moves the area named by convertedYOper into the target
     * operands, spread over several continuation lines when needed.
     */
    protected StringBuilder addLastFormattedCobolLine(String subFunctionName, String xOper, String convertedYOper, String lastOperande, IMicroPatternProcessingContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU " + subFunctionName(context) + "-Z", context));
        sb.append(addFormattedCobolLine("     MOVE  " + convertedYOper + " TO   " + addSeveralCobolLines(lastOperande, "           ", context), context));
        return sb;
    }

    /**
     * Both TIMTIF hooks return null here. addWorkingFragment therefore only handles a TIMTIF tag
     * that already exists under the name from getVariableTagNameForTIMTIF, and it finds nothing to
     * place otherwise.
     */
    protected IBuilderTag variableLocationTIMTIF(IGenInfoBuilder genInfoBuilder, String alphanumeric_Delimiter) {
        return null;
    }

    protected String generateVariableCodeTIMTIF(String alphanumeric_Delimiter) {
        return null;
    }

    /**
     * TT-DAT and LEAP-YEAR take their text from local generators and are marked hidden. The early
     * return keeps the parent from handling these two levels again, and every other level is
     * passed to the parent.
     */
    @Override
    protected void addWorkingPart(IMicroPatternProcessingContext context, IBuilderTag tag, DateAndTimeMicroPatternHandler.TagNameAndLevel levelName) {

        if (levelName == LEVEL_01_TT_DAT) {
            tag.setText(generateWorkingTTDAT(context));
            tag.setProperty("hidden", "true"); // Don't generate variable if unused //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        if (levelName == LEVEL_01_LEAP_YEAR) {
            tag.setText(generateWorkingLEAP_YEAR(context));
            tag.setProperty("hidden", "true"); // Don't generate variable if unused //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        super.addWorkingPart(context, tag, levelName);
    }

    /**
     * Runs the parent's working fragment only when the level list is non-null. In this class
     * getLevelsForThisID always builds a new non-null array, so the parent step is skipped only if
     * a subclass overrides it to return null.
     */
    @Override
    protected void addWorkingFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        // Add the variables (WS components)
        if (getLevelsForThisID(microPattern.getProcessingContext()) != null) {
            super.addWorkingFragment(microPattern, genInfoBuilder);
        }

        // Whether the micro-pattern sits in user code is passed to needToOverwriteTag, which
        // decides whether the TIMTIF text may be replaced.
        boolean inUserCode = microPattern.getProcessingContext().inUserCode();
        String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$

        // The named tag is tried first, and the TIMTIF location hook is asked only when that
        // lookup finds nothing.
        IBuilderTag tag = genInfoBuilder.tagFromName(getVariableTagNameForTIMTIF());
        if (tag == null) {
            tag = variableLocationTIMTIF(genInfoBuilder, alphanumeric_Delimiter);
        }

        // A found tag is hidden and gets its own name as its mp property before its text is
        // possibly replaced.
        if (tag != null) {
            tag.setProperty("hidden", "true"); // Don't generate variable if unused //$NON-NLS-1$ //$NON-NLS-2$
            tag.setProperty("mp", tag.getName()); //$NON-NLS-1$

            if (needToOverwriteTag(tag, inUserCode)) {
                tag.setText(generateVariableCodeTIMTIF(alphanumeric_Delimiter));
            }

        }

    }


    /**
     * Has to agree with specialTreatmentForWorkingPart: the two levels answered true here are the
     * only ones that method places, and it returns null for all others.
     */
    public boolean isSpecialTreatmentForSpecialLevel(DateAndTimeMicroPatternHandler.TagNameAndLevel level) {
        if (level == LEVEL_01_TT_DAT || level == LEVEL_01_LEAP_YEAR)
            return true;
        return false;

    }

    /**
     * Creates the working tag for TT-DAT or LEAP-YEAR at a fixed place in the generated program;
     * any other level gets null.
     */
    public IBuilderTag specialTreatmentForWorkingPart(IMicroPatternProcessingContext context, IGenInfoBuilder genInfoBuilder, DateAndTimeMicroPatternHandler.TagNameAndLevel t, String tagName) {

        // TT-DAT gets a new tag whose begin and end are both the begin index of BEFORE-INDEX, or
        // of AA200 when BEFORE-INDEX is missing. When neither exists, the branch falls through and
        // the method returns null.
        if (t == LEVEL_01_TT_DAT) {
            String parentTag = "BEFORE-INDEX"; //$NON-NLS-1$
            IBuilderTag tag = genInfoBuilder.tagFromName(parentTag);
            if (tag == null) {
                parentTag = "AA200"; //$NON-NLS-1$
                tag = genInfoBuilder.tagFromName(parentTag);
            }
            if (tag != null) {
                tag = AddTag(genInfoBuilder, tag.getBeginIndex(), tag.getBeginIndex(), tagName, parentTag);
                return tag;
            }
        } else if (t == LEVEL_01_LEAP_YEAR) {
            // LEAP-YEAR is placed directly after the tag named DATE_WORKING_TT-DAT and gets the
            // literal mp as its mp property.
            IBuilderTag tg = genInfoBuilder.addTagAfter(tagName, "DATE_WORKING_TT-DAT"); //$NON-NLS-1$
            tg.setProperty("mp", "mp"); //$NON-NLS-1$ //$NON-NLS-2$
            return tg;

        }
        return null;
    }

    public boolean isMultipleLinesAllowed() {
        return true;
    }


    /**
     * Every level this handler knows, returned by both getAllLevels and GetAllLevelsField. Both
     * return this same static array rather than a copy, so writing into the result changes it for
     * every caller.
     */
    final static DateAndTimeMicroPatternHandler.TagNameAndLevel[] AllLevels = { LEVEL_01_DATCE, LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET,
            LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_05_DATE8S, LEVEL_05_DATE81, LEVEL_05_DATE82, LEVEL_05_NUMDAYS,
            LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_TIMCO, LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1, LEVEL_01_DATCIC,
            LEVEL_01_DATQTM, LEVEL_01_TABDAT };

    public TagNameAndLevel[] getAllLevels() {
        return AllLevels;
    }

    public static DateAndTimeMicroPatternHandler.TagNameAndLevel[] GetAllLevelsField() {
        return AllLevels;
    }

    /**
     * Levels declared for this micro-pattern id, a subset of AllLevels. A fresh array is built on
     * each call, so callers may change it, and the result is never null.
     */
    protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
        final DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS,
                LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G };
        return res;
    }


    /**
     * DAT6C holds four two-character parts: -IT and -S treat DAT61C as the century and DAT62C to
     * DAT64C as the three DAT6 parts.
     */
    protected String generateWorkingDAT6C(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(480);
        sb.append("       ").append("01  DAT6C.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT61C PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT62C PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT63C PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT64C PICTURE XX.");
        sb.append(NEW_LINE);
        return sb.toString();
    }


    public static final String VARIABLE_TAG_NAME2 = "TT-DAT"; //$NON-NLS-1$


    /**
     * DAT8C holds DAT81C and DAT82C, then the century DAT83C and the year DAT84C. Its two
     * separators start at the delimited VALUE slash until -ET or -T block 3 copies DATSEW into
     * them.
     */
    protected String generateWorkingDAT8C(IMicroPatternProcessingContext context) {
        String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(640);
        sb.append("       ").append("01  DAT8C.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT81C  PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT8S1C PICTURE X   VALUE ").append(alphanumeric_Delimiter).append("/").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT82C  PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT8S2C PICTURE X   VALUE ").append(alphanumeric_Delimiter).append("/").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT83C  PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("            ").append("10  DAT84C  PICTURE XX.");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * DAT-CTY starts as '20', and addFirstFormattedCobolLine overwrites it from CENTUR at the
     * start of each generated conversion.
     */
    protected String generateWorking_05_DAT_CTY(IMicroPatternProcessingContext context) {
        String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder();
        sb.append("       ").append("  05  DAT-CTY    PICTURE XX VALUE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * TIMCO groups three two-character parts under TIMCOG and keeps TIMCOC as a separate
     * two-character field at level 02.
     */
    protected String generateWorkingTIMCO(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(480);
        sb.append("       ").append("01  TIMCO.");
        sb.append(NEW_LINE);
        sb.append("         ").append("02  TIMCOG.");
        sb.append(NEW_LINE);
        sb.append("           ").append("05 TIMCOH    PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("           ").append("05 TIMCOM    PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("           ").append("05 TIMCOS    PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("         ").append("02 TIMCOC   PICTURE XX.");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Returns empty text, so this handler declares no DAT8E area.
     */
    protected String generateWorkingDAT8E(IMicroPatternProcessingContext context) {
        return "";
    }

    /**
     * DATCIC receives EIBDATE in the CICS branches of the current-date fragments before PERFORM
     * F8155 runs.
     */
    protected String generateWorkingDATCIC(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(80);
        sb.append("       ").append("01  DATCIC     PICTURE 9(7).");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * DATQTM redefines the seven digits of DATCIC as 2 + 2 + 3 characters, so DATQUY and DATQUD
     * reach its last five digits without arithmetic.
     */
    protected String generateWorkingDATQTM(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(320);
        sb.append("       ").append("01  DATQTM     REDEFINES DATCIC.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER   PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  DATQUY   PICTURE 99.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  DATQUD   PICTURE 999.");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Two 36-character tables, each laid out as two 18-character VALUE literals and redefined as
     * twelve PIC 999 entries. TABQT1 and TABBI1 read the same bytes as TABQTM and TABBIS, so each
     * literal must stay exactly 18 characters.
     */
    protected String generateWorkingTABDAT(IMicroPatternProcessingContext context) {
        String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(720);
        sb.append("       ").append("01  TABDAT.");
        sb.append(NEW_LINE);
        sb.append("       ").append(" 02  TABQTM.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER PIC X(18) VALUE ").append(alphanumeric_Delimiter).append("031059090120151181").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER PIC X(18) VALUE ").append(alphanumeric_Delimiter).append("212243273304334365").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("       ").append(" 02  TABQT1 REDEFINES TABQTM PIC 999 OCCURS 12.");
        sb.append(NEW_LINE);
        sb.append("       ").append(" 02  TABBIS.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER PIC X(18) VALUE ").append(alphanumeric_Delimiter).append("031060091121152182").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER PIC X(18) VALUE ").append(alphanumeric_Delimiter).append("213244274305335366").append(alphanumeric_Delimiter).append(".");
        sb.append(NEW_LINE);
        sb.append("       ").append(" 02  TABBI1 REDEFINES TABBIS PIC 999 OCCURS 12.");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * TIMCI1 overlays the seven digits of TIMCIC as one filler character plus three two-character
     * parts, 1 + 6 = 7, matching the PICTURE 9(7) from generateWorkingTIMCIC.
     */
    protected String generateWorkingTIMCI1(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(480);
        sb.append("       ").append("01  TIMCI1     REDEFINES TIMCIC.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  FILLER PIC X.");
        sb.append(NEW_LINE);
        sb.append("       ").append("  05  TIMCIG.");
        sb.append(NEW_LINE);
        sb.append("          ").append("10 TIMCIH   PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("          ").append("10 TIMCIM   PICTURE XX.");
        sb.append(NEW_LINE);
        sb.append("          ").append("10 TIMCIS   PICTURE XX.");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    protected String generateWorkingTIMCIC(IMicroPatternProcessingContext context) {
        String NEW_LINE = GetProperty_NEW_LINE(context);
        StringBuilder sb = new StringBuilder(80);
        sb.append("       ").append("01  TIMCIC     PICTURE 9(7).");
        sb.append(NEW_LINE);
        return sb.toString();
    }

    /**
     * Emits the current-date lines for ADC and ADT, then moves the caller-named field datceORdator
     * into the operands when there are any.
     */
    protected String generateLocalFragmentForADC_ADT(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, String datceORdator) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
        EObject obj = searchReference(microPattern);
        // A reference that is not a RadicalEntity yields empty text and no code.
        if (obj instanceof RadicalEntity) {
            RadicalEntity re = (RadicalEntity) obj;
            PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
            String date = operandes(microPattern);
            StringBuilder result = new StringBuilder(160);
            String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
            // Century option C reads the date from FUNCTION CURRENT-DATE into DATCE. Options N and
            // W read it through CICS ASKTIME and F8155 for CICS generation, or through ACCEPT FROM
            // DATE otherwise. Any other value emits no acquisition lines at all.
            if (cent == PacCenturySystemDateValues._C_LITERAL) {
                result.append("           ").append("MOVE FUNCTION CURRENT-DATE TO DATCE"); //$NON-NLS-1$//$NON-NLS-2$
                result.append(NEW_LINE);
                // Without operands the date is only acquired, and no MOVE to a target is emitted.
                if (date != null) {
                    result.append("           ").append("MOVE ").append(datceORdator).append(" TO ") //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                        .append(addSeveralCobolLines(date, "                ", microPattern.getProcessingContext())); //$NON-NLS-1$
                    result.append(NEW_LINE);
                }
            } else if ((cent == PacCenturySystemDateValues._N_LITERAL) || (cent == PacCenturySystemDateValues._W_LITERAL)) {
                if (IsCICSCobolGeneration(re)) {
                    result.append("           ").append("EXEC CICS ASKTIME END-EXEC"); //$NON-NLS-1$ //$NON-NLS-2$
                    result.append(NEW_LINE);
                    result.append("           ").append("MOVE EIBDATE TO DATCIC"); //$NON-NLS-1$ //$NON-NLS-2$
                    result.append(NEW_LINE);
                    result.append("           ").append("PERFORM F8155 THRU F8155-FN"); //$NON-NLS-1$ //$NON-NLS-2$
                    result.append(NEW_LINE);
                } else {
                    result.append("           ").append("ACCEPT  DATOR  FROM  DATE"); //$NON-NLS-1$ //$NON-NLS-2$
                    result.append(NEW_LINE);
                }
                result.append("           ").append("IF DATOA < DAT-CTYD MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    .append(" TO CENTUR END-IF"); //$NON-NLS-1$
                result.append(NEW_LINE);
                if (date != null) {
                    result.append("           ").append("MOVE ").append(datceORdator).append(" TO   ") //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                        .append(addSeveralCobolLines(date, "                ", microPattern.getProcessingContext())); //$NON-NLS-1$ 
                    result.append(NEW_LINE);
                }
            }
            return result.toString();
        }
        return "";

    }

    /**
     * AD6 fragment: builds the target list from the operands, reads the current date as the
     * ADC/ADT fragment does, reorders it in DAT6 according to the date format, and moves DAT6 into
     * the targets.
     */
    protected String generateLocalFragmentForAD6(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
        EObject obj = searchReference(microPattern);
        if (obj instanceof RadicalEntity) {
            RadicalEntity re = (RadicalEntity) obj;
            PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
            List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
            String dat1 = null;
            String dat2 = null;
            String lastOperande = null;
            // One operand: its first part is the target, and a different second part is added on a
            // new line. For parts A and B the targets read A, newline, B; when both parts are A
            // the targets read just A.
            if (operandes.size() == 1) {
                dat1 = lastOperande = firstPartOfOperandes(operandes.get(0), NEW_LINE);
                dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
                if (!dat1.equals(dat2)) {
                    lastOperande += NEW_LINE + dat2;
                }
            }
            // Several operands: the first is handled as above and the rest are appended with
            // single spaces. For example, parts A and B followed by operands C and D give A,
            // newline, B C D.
            if (operandes.size() > 1) {
                lastOperande = "";
                // First operande, then the others appended
                dat1 = lastOperande = firstPartOfOperandes(operandes.get(0), NEW_LINE);
                dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
                if (!dat1.equals(dat2)) {
                    lastOperande += NEW_LINE + dat2;
                }
                for (int i = 1; i < operandes.size(); i++) {
                    lastOperande = lastOperande.concat(" ");
                    lastOperande = lastOperande.concat(operandes.get(i));
                }
            }
            StringBuilder result = new StringBuilder(160);
            String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
            if (cent == PacCenturySystemDateValues._C_LITERAL) {
                result.append("           ").append("MOVE FUNCTION CURRENT-DATE TO DATCE");
                result.append(NEW_LINE);
            } else if ((cent == PacCenturySystemDateValues._N_LITERAL) || (cent == PacCenturySystemDateValues._W_LITERAL)) {
                if (IsCICSCobolGeneration(re)) {
                    result.append("           ").append("EXEC CICS ASKTIME END-EXEC");
                    result.append(NEW_LINE);
                    result.append("           ").append("MOVE EIBDATE TO DATCIC");
                    result.append(NEW_LINE);
                    result.append("           ").append("PERFORM F8155 THRU F8155-FN");
                    result.append(NEW_LINE);
                } else {
                    result.append("           ").append("ACCEPT  DATOR  FROM  DATE");
                    result.append(NEW_LINE);
                }
                result.append("           ").append("IF DATOA < DAT-CTYD MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    .append(" TO CENTUR END-IF"); //$NON-NLS-1$
                result.append(NEW_LINE);
            }
            // DATOR is copied into both DAT6 and DAT8 before the reordering, so DAT81 already
            // holds its part when it is read. Format E shifts DAT62 and DAT63 down one slot and
            // takes DAT81 as the third part. Other formats move DAT63 to DAT61 and DAT81 to DAT63.
            result.append("           ").append("MOVE            DATOR");
            result.append(NEW_LINE);
            result.append("           ").append("TO DAT6 DAT8");
            result.append(NEW_LINE);
            result.append("           ");
            // The date format is looked up again from the micro-pattern's reference, the same
            // entity already checked as a RadicalEntity above.
            PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity) searchReference(microPattern));
            if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
                result.append("MOVE DAT62 TO DAT61 MOVE DAT63 TO DAT62 MOVE DAT81 TO DAT63");
            } else {
                result.append("MOVE DAT63 TO DAT61 MOVE DAT81 TO DAT63");
            }
            result.append(NEW_LINE);
            // With no operands, lastOperande stays null, and this final MOVE, the only place that
            // would read it, is skipped.
            if (operandes.size() != 0) {
                result.append(addFormattedCobolLine("     MOVE DAT6 TO " + addSeveralCobolLines(lastOperande, "                ", microPattern.getProcessingContext()), microPattern.getProcessingContext()));
            }
            return result.toString();
        }
        return "";
    }

    /**
     * AD8 fragment: the same steps as the AD6 fragment, then DAT6 is moved over DAT8. DAT62, DAT63
     * and DATSEP then fill DAT82, DAT83 and both separators before DAT8 goes to the targets.
     */
    protected String generateLocalFragmentForAD8(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
        EObject obj = searchReference(microPattern);
        if (obj instanceof RadicalEntity) {
            RadicalEntity re = (RadicalEntity) obj;
            PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
            List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
            String dat1 = null;
            String dat2 = null;
            String lastOperande = null;
            if (operandes.size() == 1) {
                dat1 = lastOperande = firstPartOfOperandes(operandes.get(0), NEW_LINE);
                dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
                if (!dat1.equals(dat2)) {
                    lastOperande += NEW_LINE + dat2;
                }
            }
            if (operandes.size() > 1) {
                lastOperande = "";
                // First operande, then the others appended
                dat1 = lastOperande = firstPartOfOperandes(operandes.get(0), NEW_LINE);
                dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
                if (!dat1.equals(dat2)) {
                    lastOperande += NEW_LINE + dat2;
                }
                for (int i = 1; i < operandes.size(); i++) {
                    lastOperande = lastOperande.concat(" ");
                    lastOperande = lastOperande.concat(operandes.get(i));
                }
            }
            StringBuilder result = new StringBuilder(160);
            String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
            if (cent == PacCenturySystemDateValues._C_LITERAL) {
                result.append("           ").append("MOVE FUNCTION CURRENT-DATE TO DATCE");
                result.append(NEW_LINE);
            } else if ((cent == PacCenturySystemDateValues._N_LITERAL) || (cent == PacCenturySystemDateValues._W_LITERAL)) {
                if (IsCICSCobolGeneration(re)) {
                    result.append("           ").append("EXEC CICS ASKTIME END-EXEC");
                    result.append(NEW_LINE);
                    result.append("           ").append("MOVE EIBDATE TO DATCIC");
                    result.append(NEW_LINE);
                    result.append("           ").append("PERFORM F8155 THRU F8155-FN");
                    result.append(NEW_LINE);
                } else {
                    result.append("           ").append("ACCEPT  DATOR  FROM  DATE");
                    result.append(NEW_LINE);
                }
                result.append("           ").append("IF DATOA < DAT-CTYD MOVE ").append(alphanumeric_Delimiter).append("20").append(alphanumeric_Delimiter) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    .append(" TO CENTUR END-IF"); //$NON-NLS-1$
                result.append(NEW_LINE);
            }
            result.append("           ").append("MOVE            DATOR");
            result.append(NEW_LINE);
            result.append("           ").append("TO DAT6 DAT8");
            result.append(NEW_LINE);
            result.append("           ");
            PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity) searchReference(microPattern));
            if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
                result.append("MOVE DAT62 TO DAT61 MOVE DAT63 TO DAT62 MOVE DAT81 TO DAT63");
            } else {
                result.append("MOVE DAT63 TO DAT61 MOVE DAT81 TO DAT63");
            }
            result.append(NEW_LINE);
            // The part MOVEs after the group MOVE put DAT62, DAT63 and the DATSEP separator into
            // their DAT8 fields, so DAT8 carries separators before it is moved to the targets.
            result.append("           ").append("MOVE DAT6  TO   DAT8");
            result.append(NEW_LINE);
            result.append("           ").append("MOVE DAT62 TO DAT82 MOVE DAT63 TO DAT83");
            result.append(NEW_LINE);
            result.append("           ").append("MOVE DATSEP TO DAT8S1 DAT8S2");
            result.append(NEW_LINE);
            if (operandes.size() != 0) {
                result.append(addFormattedCobolLine("     MOVE DAT8 TO " + addSeveralCobolLines(lastOperande, "                ", microPattern.getProcessingContext()), microPattern.getProcessingContext()));
            }
            return result.toString();
        }
        return "";
    }

    /**
     * ADE and ADI fragments come from the parent's procedure generators; ADI passes false as the
     * last argument.
     */
    protected String generateLocalFragmentForADE(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        return generateProcedureForADE(microPattern, genInfoBuilder);
    }

    protected String generateLocalFragmentForADI(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        return generateProcedureForADI(microPattern, genInfoBuilder, false);
    }

    /**
     * DAD fragment: converts both dates into DATE81 and DATE82 and sets NUM-DAYS to
     * INTEGER-OF-DATE of the first minus that of the second. Only one to three operands are
     * accepted; otherwise a warning is logged and no code is emitted.
     */
    protected String generateLocalFragmentForDAD(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
        List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
        if (operandes.size() < 1 || operandes.size() > 3) {
            logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
            return "";
        }
        IMicroPatternProcessingContext context = microPattern.getProcessingContext();
        String xOper = null;
        String yOper = null;
        String dat1 = null;
        String dat2 = null;
        // Two operands: a first operand of two characters, both found in the letter list, such as
        // ES, gives xOper E and yOper S. The second operand then supplies both dates through its
        // two parts. Otherwise the two operands are the dates and their formats come from
        // partInvocationFormat.
        if (operandes.size() == 2) {
            dat1 = operandes.get(0);
            dat2 = operandes.get(1);
            xOper = "_XNULL";
            yOper = "_YNULL";
            if ((dat1.length() == 2) && ("I D E S C M G".indexOf(dat1.charAt(0)) != -1) && ("I D E S C M G".indexOf(dat1.charAt(1)) != -1)) {
                xOper = dat1.substring(0, 1);
                yOper = dat1.substring(1, 2);
                dat1 = firstPartOfOperandes(operandes.get(1), NEW_LINE);
                dat2 = secondPartOfOperandes(operandes.get(1), NEW_LINE);
            }
            // _XNULL and _YNULL mark that no format letter was found yet. They are also keys of
            // getWorkAreaNames, used below as the default areas.
            if (xOper.equals("_XNULL")) {
                String dat1Format = partInvocationFormat(dat1, context);
                String dat2Format = partInvocationFormat(dat2, context);
                if (dat1Format != null && dat1Format.length() >= 1) {
                    xOper = dat1Format.substring(0, 1);
                }
                if (dat2Format != null && dat2Format.length() >= 1) {
                    yOper = dat2Format.substring(0, 1);
                }
            }
        } else if (operandes.size() == 3) {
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
        } else if (operandes.size() == 1) {
            dat1 = firstPartOfOperandes(operandes.get(0), NEW_LINE);
            dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
            String dat1Format = partInvocationFormat(dat1, context);
            String dat2Format = partInvocationFormat(dat2, context);
            if (dat1Format != null && dat1Format.length() >= 1) {
                xOper = dat1Format.substring(0, 1);
            }
            if (dat2Format != null && dat2Format.length() >= 1) {
                yOper = dat2Format.substring(0, 1);
            }
        }
        // Format letters map to work area names; the NULL markers are then cleared to empty
        // letters before the PERFORM names are built.
        String convertedXOper = getWorkAreaNames().get(xOper);
        String convertedYOper = getWorkAreaNames().get(yOper);
        if ("_XNULL".equals(xOper)) {
            xOper = "";
        }
        if ("_YNULL".equals(yOper)) {
            yOper = "";
        }
        // An unknown letter logs one warning, and that side falls back to its NULL default area
        // with an empty letter, so generation still completes.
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
        String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
        // DAT-ADO is set to '0', which is below '1', so the -D, -E and -I entries skip century
        // inference and keep DAT-CTY.
        result.append(addFormattedCobolLineWithoutNewLine("     MOVE ")).append(alphanumeric_Delimiter).append("0").append(alphanumeric_Delimiter).append("    TO DAT-ADO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        result.append(NEW_LINE);
        result.append("           ").append("MOVE      " + dat1);
        // Format S moves the date straight into DATE81 with no conversion. Every other format
        // moves it into its work area, PERFORMs the matching entry through -Z, and takes the
        // result from DAT6C.
        if (!xOper.equals("S")) {
            result.append("           ").append("TO  " + convertedXOper);
        } else {
            result.append("           ").append("TO  DATE81");
        }
        result.append(NEW_LINE);
        if (!xOper.equals("S")) {
            result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU " + subFunctionName(context) + "-Z", context));
            result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE81", context));
        }
        // The second date follows the same rule as the first, but ends up in DATE82.
        result.append("           ").append("MOVE      " + dat2);
        if (!yOper.equals("S")) {
            result.append("           ").append("TO  " + convertedYOper);
        } else {
            result.append("           ").append("TO  DATE82");
        }
        result.append(NEW_LINE);
        if (!yOper.equals("S")) {
            result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + yOper + "  THRU " + subFunctionName(context) + "-Z", context));
            result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE82", context));
        }
        // The expression is the first date minus the second, so it is negative when the first date
        // is earlier; for example, DATE81 one day before DATE82 gives -1.
        result.append(addFormattedCobolLine("     COMPUTE NUM-DAYS =", context));
        result.append(addFormattedCobolLine("            FUNCTION INTEGER-OF-DATE (DATE81)", context));
        result.append(addFormattedCobolLine("         -  FUNCTION INTEGER-OF-DATE (DATE82)", context));
        return result.toString();
    }

    /**
     * DAO fragment: converts the date into DATE8S and shifts it by a signed number of days through
     * INTEGER-OF-DATE and DATE-OF-INTEGER. It then rebuilds the formats through -S and writes the
     * result to the target. Only one to four operands are accepted; otherwise a warning is logged
     * and nothing is emitted.
     */
    protected String generateLocalFragmentForDAO(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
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

        // Separator used for DATSEW unless a G format or a two-character format replaces it below.
        String separator = dateSeparator();
        String lastOperande = null;
        // Three or four operands: format letter, signed offset, then the date; letter G switches
        // the separator to DATSET. Only the first three are read, so a fourth operand has no
        // effect on the output.
        if (operandes.size() > 2) {
            xOper = operandes.get(0);
            if (xOper.equals("G")) {
                separator = "DATSET";
            }
            signAndDigit = operandes.get(1);
            dat1 = firstPartOfOperandes(operandes.get(2), NEW_LINE);
            lastOperande = operandes.get(2);
        }
        // Two operands: offset, then date, with the format taken from the date's invocation
        // format. A two-character format also carries the separator; for example, format E- gives
        // xOper E and the quoted separator '-'. A format of exactly G switches to DATSET.
        if (operandes.size() == 2) {
            signAndDigit = operandes.get(0);
            dat1 = firstPartOfOperandes(operandes.get(1), NEW_LINE);
            lastOperande = operandes.get(1);
            xOper = "_XNULL";
            String dat1Format = partInvocationFormat(dat1, context);
            if (dat1Format != null && dat1Format.length() >= 1) {
                xOper = dat1Format.substring(0, 1);
                if (dat1Format.length() > 1) {
                    separator = new StringBuilder("'").append(dat1Format.substring(1, 2)).append("'").toString();
                } else if (dat1Format.equals("G")) {
                    separator = "DATSET";
                }
            }
        }
        // One operand: its first part is the offset and its second part is both the date and the
        // target.
        if (operandes.size() == 1) {
            signAndDigit = firstPartOfOperandes(operandes.get(0), NEW_LINE);
            dat1 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
            lastOperande = dat1;
            xOper = "_XNULL";
            String dat1Format = partInvocationFormat(dat1, context);
            if (dat1Format != null && dat1Format.length() >= 1) {
                xOper = dat1Format.substring(0, 1);
                if (dat1Format.length() > 1) {
                    separator = new StringBuilder("'").append(dat1Format.substring(1, 2)).append("'").toString();
                } else if (dat1Format.equals("G")) {
                    separator = "DATSET";
                }
            }
        }
        // The offset splits into a sign and an amount. For example, +30 gives sign + and digit 30,
        // emitted as INTEGER-OF-DATE (DATE8S) followed on the next line by + 30).
        sign = signAndDigit.substring(0, 1);
        digit = signAndDigit.substring(1);
        // Same fallback as in DAD: an unknown letter logs a warning and uses the _XNULL default
        // area with an empty letter.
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
        String alphanumeric_Delimiter = microPattern.getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER"); //$NON-NLS-1$
        result.append(addFormattedCobolLineWithoutNewLine("     MOVE ")).append(alphanumeric_Delimiter).append("0").append(alphanumeric_Delimiter).append("    TO DAT-ADO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        result.append(NEW_LINE);
        result.append(addFormattedCobolLine("     MOVE       " + dat1, context));
        if (!xOper.equals("S")) {
            result.append("           ").append("TO  " + convertedXOper);
        } else {
            result.append("           ").append("TO  DATE8S");
        }
        result.append(NEW_LINE);
        if (!xOper.equals("S")) {
            result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-" + xOper + "  THRU " + subFunctionName(context) + "-Z", context));
        }
        if (!xOper.equals("S")) {
            result.append(addFormattedCobolLine("     MOVE DAT6C   TO DATE8S", context));
        }
        result.append("           ").append("COMPUTE DATE8S = FUNCTION DATE-OF-INTEGER");
        result.append(NEW_LINE);
        result.append("                 (FUNCTION INTEGER-OF-DATE (DATE8S)");
        result.append(NEW_LINE);
        result.append("                  " + sign + " " + digit + ")");
        result.append(NEW_LINE);
        // The shifted date goes back into DAT6C and DATSEW gets the chosen separator before -S
        // runs. The DAT8 forms built by -T blocks 3 and 5 then use that separator.
        result.append("           ").append("MOVE DATE8S        TO DAT6C");
        result.append(NEW_LINE);
        result.append("           ").append("MOVE " + separator + " TO DATSEW");
        result.append(addFormattedCobolLine("     PERFORM " + subFunctionName(context) + "-S" + "  THRU " + subFunctionName(context) + "-Z", context));
        // For format S the result is read from DATE8S itself, because no converted work area was
        // filled.
        if (xOper.equals("S")) {
            convertedXOper = "DATE8S";
        }
        result.append(addFormattedCobolLine("     MOVE      " + convertedXOper, context));
        result.append(addFormattedCobolLine("           TO   " + addSeveralCobolLines(lastOperande, "           ", context), context));
        return result.toString();
    }

    /**
     * DIDV fragment: only one or two operands are accepted; otherwise a warning is logged and
     * nothing is emitted. The COBOL itself comes from DIDVMicroPatternUtilities, which is given
     * the date, its format letter, the mapped work area, the skeleton language and this handler's
     * id.
     */
    protected String generateLocalFragmentForDIDV(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
    	List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
        if (operandes.size() < 1 || operandes.size() > 2) {
            logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
            return "";
        }
        
        IMicroPatternProcessingContext context = microPattern.getProcessingContext();
        String xOper = null; // can have the value "I", "D", "E", "S", "C", "M" or "G"
        String date = null;
        
        // One operand: the format letter comes from the invocation format only when its first
        // character is in the letter list; otherwise xOper stays null. Two operands give the
        // letter first and the date second.
        if (operandes.size() == 1) {
        	 date = operandes.get(0);
        	 String dateFormat = partInvocationFormat(date, context);
        	 if (dateFormat != null && (dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
                xOper = dateFormat.substring(0, 1);
        	 }
        } else {
        	xOper = operandes.get(0);
        	date = operandes.get(1);
        }

        // The work area is looked up even when xOper is null, and the result is passed through
        // unchanged to the utility.
        String convertedXOper = getWorkAreaNames().get(xOper);
        
        return DIDVMicroPatternUtilities.GenerateLocalFragment
        		(microPattern.getProcessingContext(), 
        		subFunctionName(context),
        		date,
        		xOper,
        		convertedXOper,
        		SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern),
        		getId()
        		);
        
    }

    /**
     * DC fragment: compares two dates and delegates the COBOL to DCMicroPatternUtilities, passing
     * each date with its format letter and work area plus the padded operator.
     */
    protected String generateLocalFragmentForDC(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
        List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
    	// The operands are rewritten by ModifyOperandesWithLogicalWord before the count check, so
    	// the check sees the rewritten list; only three or four operands are accepted.
    	ModifyOperandesWithLogicalWord(operandes);
        if (operandes.size() < 3 || operandes.size() > 4) {
            logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
            return "";
        }
        IMicroPatternProcessingContext context = microPattern.getProcessingContext();
        String xOper1 = null; // can have the value "I", "D", "E", "S", "C", "M" or "G" 
        String date1 = null;
        
        String xOper2 = null; // can have the value "I", "D", "E", "S", "C", "M" or "G" 
        String date2 = null;
        
        String ope = null;
        
        StringBuilder sb = new StringBuilder(5);
        
        // Three operands read as date, operator, date, and each format letter comes from that
        // date's invocation format when its first character is in the letter list. The operator is
        // trimmed only on this path.
        if (operandes.size() == 3) {
	    	date1 = operandes.get(0);
	    	date2 = operandes.get(2);
	    	
	    	ope = operandes.get(1).trim();
	    	
	    	String dateFormat = partInvocationFormat(date1, context);
	   	 	if (dateFormat != null && (dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
	               xOper1 = dateFormat.substring(0, 1);
	    	 }
	   	 	
	   	 	dateFormat = partInvocationFormat(date2, context);
	   	 	if (dateFormat != null && (dateFormat.length() >= 1) && ("I D E S C M G".indexOf(dateFormat.charAt(0)) != -1)) {
	               xOper2 = dateFormat.substring(0, 1);
	    	 }
        } else {
        	// Four operands: a format pair, date, operator, date. The first character of the pair
        	// is the first date's format and the rest is the second's; for example, EI gives E and
        	// I.
        	xOper1 = operandes.get(0).substring(0, 1);
        	xOper2 = operandes.get(0).substring(1);
        	date1 = operandes.get(1);
        	date2 = operandes.get(3);
	    	
	    	ope = operandes.get(2);
        }

        String convertedXOper1 = getWorkAreaNames().get(xOper1);
        String convertedXOper2 = getWorkAreaNames().get(xOper2);

        // Split "NOT" from the comparison operator and pad to six characters
        int index = ope.indexOf("NOT");
        // The operator is split around NOT and padded with spaces to six characters. For example,
        // NOT= becomes NOT = plus one space, and < becomes < plus five spaces. Text before NOT is
        // dropped, and an operator already six or more characters long is neither padded nor cut.
        if (index == -1)
        	sb.append(ope);
        else {
        	sb.append(ope.substring(index, index+3));
        	sb.append(" ");
        	sb.append(ope.substring(index+3));
        }
        // The padding loop starts at the current length, so it adds nothing once the operator text
        // reaches six characters.
        for(int i=sb.toString().length() ; i<6 ; i++) {
        	sb.append(" ");
        }
        
        return DCMicroPatternUtilities.GenerateLocalFragment
        		(microPattern.getProcessingContext(), 
        		subFunctionName(context),
        		NEW_LINE,
        		date1,
        		xOper1,
        		convertedXOper1,
        		date2,
        		xOper2,
        		convertedXOper2,
        		sb.toString()
        		);
        
    }

}
