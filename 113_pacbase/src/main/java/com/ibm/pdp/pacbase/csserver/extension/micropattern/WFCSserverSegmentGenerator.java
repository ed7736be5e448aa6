package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenSegmentGenerator;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;

import java.util.Set;

/**
 * Segment generator for CS servers
 */
public class WFCSserverSegmentGenerator extends WFScreenSegmentGenerator {

	/**
	 * Constants
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
	                                       "5725-H03\n" +
	                                       "(C) Copyright Sample Vendor 2016.   All rights reserved.\n" +
	                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Constructor
	 * @param dataAggregate data aggregate
	 * @param genC the current global generation context
	 * @param genS the current generation context
	 * @param s the screen micro-pattern handler
	 */
	protected WFCSserverSegmentGenerator(DataAggregate dataAggregate, 
										 GenerationContext genC,
                                         WFGenerationContext genS, 
                                         WFCSserverMicroPatternHandler s) {
        // The handler is typed as the CS handler, so only WFCSserverMicroPatternHandler can create
        // this generator.
        super(dataAggregate, genC, genS, s);
    }
	
	/**
	 * Writes segments before the segment description
	 */
	@Override
    protected void generateBeforeSegment(StringBuilder result) {
        // A level-02 "<segment>T." line is written only when DES is 3, LEV is neither 4 nor 5, and
        // the segment code does not end in "00". For example, segment AB10 gives "02 AB10T.",
        // while segment AB00 gives nothing.
        if (wfCtx.getParam_DES() == 3 &&
        		wfCtx.getParam_LEV() != 4 &&
        		wfCtx.getParam_LEV() != 5 &&
        		!segmentCode.endsWith("00")) {
            result.append("            02            ");
            result.append(segmentCode);
            result.append("T.").append(newLine);
        }
        // Q and N organizations open a level-01 record named after the segment code. Output order
        // is fixed: 02 line, 01 line, SQL begin, then the inherited text.
        if (wfCtx.getParam_ORG().equals("Q") ||
        		wfCtx.getParam_ORG().equals("N")) {
            result.append("       01                 ");
            result.append(segmentCode).append(".").append(newLine);
        }
        if (wfCtx.getParam_ORG().equals("H")) {
        	// Append the begin EXECUTE SQL command
            result.append(WFMicroPatternHandler.generateExecBeginSql()).append(newLine);
        }
        // Inherited before-segment text always comes after the CS-specific lines.
        super.generateBeforeSegment(result);
    }

	/**
	 * Writes segments after the segment description
	 */
	@Override
    protected void generateAfterSegment(StringBuilder generatedContribution, boolean lastTime) {
        // Inherited text is written first so that, for H, the SQL end command closes everything
        // opened after the begin command in generateBeforeSegment.
        super.generateAfterSegment(generatedContribution, lastTime);
        if (wfCtx.getParam_ORG().equals("H")) {
        	// Append the end EXECUTE SQL command
            generatedContribution.append(WFMicroPatternHandler.generateExecEndSql()).append(newLine);
        }
    }

	/**
	 * Generate SQL specific data (external to a segment generation)
	 * @param pld the column to be generated
	 * @return an empty StringBuilder
	 */
    protected StringBuilder generateSQLVariables(PacbaseLalDescription pld) {
        // No per-column SQL variables are generated for CS servers.
        return new StringBuilder();
    }
	
	/**
	 * Indicates if generating source is needed
	 * @param pld the column to be generated
	 * @return false if the column is not to be generated
	 */
	@SuppressWarnings("deprecation")
    protected boolean isDataToGenerate(PacbaseLalDescription pld) {
        // Rules, checked in order: a global contribution with a blank organization generates
        // nothing. For H, the skipped items are redefines, items inside redefines, and (after the
        // first pass) group items. Since && binds before ||, firstTime only affects the group
        // case.
        if (wfCtx.isGlobalContrib() &&
        		wfCtx.getParam_ORG().trim().length() == 0) {
            return false;
        } else if (wfCtx.getParam_ORG().equals("H") &&
        		(!firstTime && !pld.getChildren().isEmpty() ||
        		 pld.getRedefines() || isDataInRedefines(pld))) {
            return false;
        }
        else if (pldUsedBefore != null && !firstTime && !pld.getName().equals("FILLER") && pldUsedBefore.getParent() != null && pld.getName().equals(pldUsedBefore.getName())) {
			// After the first pass, a non-FILLER item is skipped when it has the same name as the
			// last generated item and that item had a parent.
			return false;
		}
        // Only items that pass every rule are remembered, so a skipped item never becomes the
        // duplicate reference.
        pldUsedBefore = pld;
        return true;
    }
		
	/**
	 * Check if a PacbaseLalDescription is a data that has a variable length
	 * @param pld the current PacbaseLalDescription
	 * @return false except for the H organization, where the standard check applies
	 */
	@Override
    protected boolean isDataWithVariableLength(PacbaseLalDescription pld) {
		// Only for H organization
        if (wfCtx.getParam_ORG().equals("H")) {
            return super.isDataWithVariableLength(pld);
        }
        // Variable length is never reported outside the H organization.
        return false;
    }
	
	/**
	 * Generate segment specific data
	 * @return the string builder that contains segment specific generated COBOL source
	 */
	@Override
	public StringBuilder generateSpecificDesc() {
	    // Only for H organization
		if (wfCtx.getParam_ORG().equals("H")) {
			return super.generateSpecificDesc();
 	    }
		// Organizations other than H get no segment-specific description.
		return new StringBuilder();
	}

	/**
	 * Generate SQL specific data
	 * @return an empty StringBuilder
	 */
    public StringBuilder generateSQLGlobalVariables() {
        // CS servers produce no global SQL variables.
        return new StringBuilder();
    }
	
	/**
     * Generate specific global data for the PFKEY tag
     * @return an empty StringBuilder
     */
    public StringBuilder generateVariablesInPFkeyTag() {
        // CS servers add nothing to the PFKEY tag.
        return new StringBuilder();
    }
    
    /**
     * Generate variables in WSS-CONTINUATION tag
     * @return a string builder that contains generated COBOL source
     */
    public StringBuilder generateVariablesInWSSContinuationTag() {
    	StringBuilder result = new StringBuilder();
    	// Resetting firstTime makes isDataToGenerate apply its first-pass rules: group items are
    	// kept and there is no duplicate-name skip.
    	firstTime = true;
    	// Only for H organization
    	if (wfCtx.getParam_ORG().equals("H")) {
	    	// Only H produces content; every other organization returns an empty builder.
	    	result.append(generateSpecificDesc());
    	}
    	return result;
    }
    
	/**
     * Gets the common data for a G organization
     * @param previousLength unused
     * @return the COSEGCORUB description
     * @see WFScreenSegmentGenerator
     */
    protected String getCommonDataForOrganizationG(String previousLength) {
        StringBuilder result = new StringBuilder();
        // Fixed COSEGCORUB layout, independent of previousLength. It must keep the same fields and
        // pictures as getCommonDataForOrganizationGWithValues, which differs only by its VALUE
        // clauses.
        result.append("       01               COSEGCORUB.").append(newLine); //$NON-NLS-1$
        result.append("            04          COSEGCORUB-PARAM.").append(newLine);
        result.append("              10        COSEGCORUB-LOZTR  PICTURE S9(4) BINARY.").append(newLine);
        result.append("              10        COSEGCORUB-ADRCLE PICTURE S9(4) BINARY.").append(newLine);
        result.append("              10        COSEGCORUB-LOCLE  PICTURE S9(4) BINARY.").append(newLine);
        result.append("              10        COSEGCORUB-NUAPP  PICTURE 99.").append(newLine);
        result.append("              10        COSEGCORUB-NUTAB  PICTURE X(6).").append(newLine);
        result.append("              10        COSEGCORUB-TABFO  PICTURE XX.").append(newLine);
        result.append("              10        COSEGCORUB-TABCR  PICTURE XX.").append(newLine);
        result.append("              10        COSEGCORUB-DAHTA  PICTURE X(6).").append(newLine);
        result.append("              10        COSEGCORUB-NUSSC  PICTURE X.").append(newLine);
        result.append("              10        COSEGCORUB-NUSSY  PICTURE X.").append(newLine);
        result.append("              10        COSEGCORUB-TRANID PICTURE X(4).").append(newLine);
        result.append("              10        COSEGCORUB-FILSYS.").append(newLine);
        result.append("                15      COSEGCORUB-USERC  PICTURE X(6).").append(newLine);
        result.append("                15      FILLER        PICTURE X(24).").append(newLine);
     
        return result.toString();
    }
	
	/**
	 * Gets the common data with values for a G organization
	 * @param keyFound unused
	 * @param lengthBefore unused
	 * @return the COSEGCORUB description with values
	 * @see WFScreenSegmentGenerator
	 */
	protected String getCommonDataForOrganizationGWithValues(boolean keyFound, String lengthBefore) {
		StringBuilder result = new StringBuilder();
		// Same layout as getCommonDataForOrganizationG with initial values: PPP- constants for
		// LOZTR, ADRCLE, LOCLE and NUTAB, ZERO for NUAPP, and spaces elsewhere. Both parameters
		// are ignored.
		result.append("       01               COSEGCORUB.").append(newLine).append("            04          COSEGCORUB-PARAM.").append(newLine);
		result.append("              10        COSEGCORUB-LOZTR  PICTURE S9(4) BINARY").append(newLine);
		result.append("                              VALUE PPP-LOZTR.").append(newLine);
		result.append("              10        COSEGCORUB-ADRCLE PICTURE S9(4) BINARY").append(newLine);
		result.append("                              VALUE PPP-ADRCLE.").append(newLine);
		result.append("              10        COSEGCORUB-LOCLE  PICTURE S9(4) BINARY").append(newLine);
		result.append("                              VALUE PPP-LOCLE.").append(newLine);
		result.append("              10        COSEGCORUB-NUAPP  PICTURE 99").append(newLine);
		result.append("                              VALUE  ZERO.").append(newLine);
		result.append("              10        COSEGCORUB-NUTAB  PICTURE X(6)").append(newLine);
		result.append("                              VALUE  PPP-NUTAB.").append(newLine);
		result.append("              10        COSEGCORUB-TABFO  PICTURE XX   VALUE SPACE.").append(newLine);
		result.append("              10        COSEGCORUB-TABCR  PICTURE XX   VALUE SPACE.").append(newLine);
		result.append("              10        COSEGCORUB-DAHTA  PICTURE X(6) VALUE SPACE.").append(newLine);
		result.append("              10        COSEGCORUB-NUSSC  PICTURE X  VALUE  ' '.").append(newLine);
		result.append("              10        COSEGCORUB-NUSSY  PICTURE X  VALUE SPACE.").append(newLine);
		result.append("              10        COSEGCORUB-TRANID PICTURE X(4)  VALUE SPACE.").append(newLine);
		result.append("              10        COSEGCORUB-FILSYS.").append(newLine);
		result.append("                15      COSEGCORUB-USERC  PICTURE X(6) VALUE SPACE.").append(newLine);
		result.append("                15      FILLER        PICTURE X(24) VALUE SPACE.").append(newLine);
		return result.toString();
	}
	
	/**
	 * Retrieve the comments from a PacbaseLalDescription
	 * @param pld a Pacbase LAL description
	 * @return the comments with a particular logic for the computational data
	 */
	@Override
    protected String getComments(PacbaseLalDescription pld) {
		// Standard
		String comments = super.getComments(pld);
		// Particular treatment for the computational data
		if (wfCtx.getParam_ORG().equals("P") &&
			comments.equals("BINARY")) {
			// Only an exact "BINARY" comment under organization P is renamed; every other comment
			// passes through unchanged.
			comments = "COMPUTATIONAL";
		}
		return comments;
    }
	
	/**
	 * Get an eventual complement for SQL generation
	 * @return BINARY for the H organization, the standard complement otherwise
	 */
	@Override
    protected String getSQLComplement() {
        if (wfCtx.getParam_ORG().equals("H")) {
            // BINARY replaces the inherited complement only for the H organization.
            return "BINARY";
        }
        return super.getSQLComplement();
    }
	
	/**
	 * Get the values to generate a complete sign
	 * @return null
	 */
    protected Set<String> getValuesToGenerateSign() {
    	// Returns null rather than an empty set.
    	return null;
    }
	  
    /**
	 * Generate DLI specific data
	 * @param segmentName the segment name
	 * @param isSegment true if it is a segment, false if it is a database
	 * @param value unused
	 * @return an empty StringBuilder
	 */    
    protected StringBuilder generateDLISegmentSSA(String segmentName, boolean isSegment, String value) {
        // No DL/I SSA source is generated for CS servers.
        return new StringBuilder();
    }
}
