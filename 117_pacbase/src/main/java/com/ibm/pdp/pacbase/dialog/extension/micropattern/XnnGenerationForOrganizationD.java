/*
 * Builds the COBOL text of the F80 paragraphs for the D file organization, one generator per
 * access kind, each returning a header F80-seg-kind followed by its statements. The read, write,
 * replace and delete paragraphs move a function code such as GU, ISRT or REPL into S-WPCB-XFONC
 * and jump to one of three shared CALL paragraphs, F80-seg-1, -2 or -3. Those paragraphs call the
 * program chosen by the constructor and end by jumping to F80-ER. Helpers compute the key
 * indicator, list the SSA names for a call and decide whether a MOVE to the segment's -OPER field
 * is added.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class generates the f80 fragments for PacBase dialog
 *
 */
public class XnnGenerationForOrganizationD extends AbstractXnnGenerationForOrganization {

	/** copyright */
	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2014, 2016. " + //$NON-NLS-1$
		"  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	
	/** Order of the F80 fragments for the D organization */
	private static final String[] F80_HIERARCHY_FOR_D = { "R", "RU", "P", "RN", "W", "RW", "D","UN", "1", "2", "3"};
	/**
	 * This name is emitted between delimiters in all three CALL paragraphs; the constructor may
	 * replace it before any generator runs.
	 */
	private String callPgm = "CBLTDLI";
	/** the screen containing all informations */	
	protected PacScreen screen;

	/** Additional constructor with a PacScreen as parameter. */
	public XnnGenerationForOrganizationD(PacScreen aScreen) {
		// The screen is kept for isSpecificLineAdded, which reads the dialog's error-message file
		// organization from it.
		this.screen = aScreen;
		// map type 1 calls CEETDLI instead of CBLTDLI
		if (aScreen instanceof RadicalEntity) {
			// The map type is looked up only for screens that are RadicalEntity instances; any
			// other screen keeps the default program name.
			PacMapTypeValues mapType = AbstractCommonMicroPatternHandler.SearchMapTypeFor(aScreen);
			if (mapType == PacMapTypeValues._1_LITERAL) {
				this.callPgm = "CEETDLI";
			}
		}
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#getHierarchyForF80()
	 */
	@Override
	protected String[] getHierarchyForF80() {
		// The shared static array itself is returned, so a caller changing it would change the
		// order for every instance. Its codes name the paragraphs built below and the tags the
		// handlers ask for, such as W, D and 2 for XW.
		return F80_HIERARCHY_FOR_D;
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#isF80FragmentsToGenerate()
	 */
	@Override
	protected boolean isF80FragmentsToGenerate() { 
		// With this and the four flags below all true, the D organization produces F80 fragments
		// and a CALL paragraph for each of P, R, RU and W.
		return true; 
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#isCALLGeneratedForP()
	 */
	@Override
	protected boolean isCALLGeneratedForP() { 
		return true; 
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#isCALLGeneratedForR()
	 */
	@Override
	protected boolean isCALLGeneratedForR() { 
		return true; 
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#isCALLGeneratedForRU()
	 */
	@Override
	protected boolean isCALLGeneratedForRU() { 
		return true; 
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#isCALLGeneratedForW()
	 */
	@Override
	protected boolean isCALLGeneratedForW() { 
		return true; 
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80D(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// Delimiter and newline come from the processing context, so the character put around
		// literals and the line ending follow the generation settings; every generator below reads
		// them the same way.
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
		(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
		(csLine.getMicroPattern().getProcessingContext());
		
		// 70 is only a starting capacity; the builder grows for longer segment or external names.
		StringBuilder sb = new StringBuilder(70);
		// Paragraph headers start with seven spaces, which puts the name in COBOL area A at column
		// 8, while the statements below start at column 15.
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-D."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _DLET_ TO S-WPCB-XFONC   GO TO F80-seg-3.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("DLET"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// Delete uses the third CALL paragraph, which passes no SSA names, unlike F80-seg-1 and
		// F80-seg-2.
		sb.append(" TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-3."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80P(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-P."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE  GREQ    TO        S-seg(1)(2)indcle-OPER
		if ( isSpecificLineAdded(segment, csLine,"P") ) {		
			sb.append("              MOVE  GREQ    TO        S-"); 				//$NON-NLS-1$
			sb.append(segment.substring(0, 2));
			sb.append(getIndcle(getDhLine(segment,csLine)));
			sb.append(segment.substring(2, 4));
			sb.append("-OPER"); 				//$NON-NLS-1$
			sb.append(newLine);
		}
		// MOVE _GU_   TO S-WPCB-XFONC   GO TO F80-seg-1.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("GU"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// P shares F80-seg-1 and its GU function code with R.
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-1."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	

	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80RN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-RN."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _GN_   TO S-WPCB-XFONC   GO TO F80-seg-2.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// Reading next uses GN and F80-seg-2, whose SSA names carry a key indicator only for
		// segments other than this one.
		sb.append("GN"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-2."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80R(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-R."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _GU_   TO S-WPCB-XFONC   GO TO F80-seg-1.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// GU goes through F80-seg-1, where SSA names carry key indicators and the = OPER line may
		// be added.
		sb.append("GU"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-1."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80RU(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-RU."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _GHU_   TO S-WPCB-XFONC   GO TO F80-seg-1.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// GHU shares F80-seg-1 with R and P; only the function code differs.
		sb.append("GHU"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-1."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80W(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-W."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _ISRT_   TO S-WPCB-XFONC   GO TO F80-seg-2.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// ISRT goes through F80-seg-2, which the XW handler generates because isCALLGeneratedForW
		// returns true here.
		sb.append("ISRT"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-2."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80RW(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-RW."); 				//$NON-NLS-1$
		sb.append(newLine);
		// MOVE _REPL_   TO S-WPCB-XFONC   GO TO F80-seg-3.
		sb.append("              MOVE ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		// REPL, like DLET, uses F80-seg-3, whose CALL lists no SSA names.
		sb.append("REPL"); 				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append("   TO S-WPCB-XFONC   GO TO F80-"); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append("-3."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}	
	
	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80UN(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// Only the newline is read, since UN moves no function code and is the one paragraph that
		// calls nothing.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-UN."); 				//$NON-NLS-1$
		sb.append(newLine);
		// GO TO F80-OK.
		sb.append("               GO TO F80-OK."); 				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80CALL1(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-1."); 				//$NON-NLS-1$
		sb.append(newLine);
		//                 CALL _callPgm_  USING S-WPCB-XFONC S-link-seg(1)(2)
		sb.append("                      CALL ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append(callPgm);
		sb.append(alphanumericDelimiter);
		sb.append("  USING"); 				//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                        S-WPCB-XFONC S-"); 				//$NON-NLS-1$
		// The external name selects the PCB field S-name, which is passed here and copied to
		// S-SPCB at the end of the paragraph.
		sb.append(getExternalName(csLine));
		sb.append("       "); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append(newLine);
		//                   S-seg(1)(2)indcle-SSA
		DatasForSSA datas = getSSAOrders(segment, csLine, "1");
		for ( int i = 0; i < datas.getNamesSSA().size(); i++ ) {
			sb.append("                                      "); 				//$NON-NLS-1$
			sb.append(datas.getNamesSSA().get(i));
			sb.append(newLine);
		}
		
		//                 MOVE _ = _    TO        S-seg(1)(2)indcle-OPER
		if ( isSpecificLineAdded(segment, csLine,"1") ) {		
			sb.append("                    MOVE  "); 				//$NON-NLS-1$
			sb.append(alphanumericDelimiter);
			sb.append(" ="); 				//$NON-NLS-1$
			sb.append(alphanumericDelimiter);
			sb.append("    TO        S-"); 				//$NON-NLS-1$
			sb.append(segment.substring(0, 2)).append(datas.getIndcle()).append(segment.substring(2, 4)).append("-OPER");
			sb.append(newLine);
		}
		// Every CALL paragraph ends by moving the external-name PCB to S-SPCB and jumping to
		// F80-ER.
		sb.append("              MOVE S-");				//$NON-NLS-1$
		sb.append(getExternalName(csLine));
		sb.append("       TO S-SPCB    GO TO F80-ER.");				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}
		
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80CALL2(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-2."); 				//$NON-NLS-1$
		sb.append(newLine);
		//                 CALL _callPgm_  USING S-WPCB-XFONC S-link-seg(1)(2)
		sb.append("                      CALL ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append(callPgm);
		sb.append(alphanumericDelimiter);
		sb.append("  USING"); 				//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                        S-WPCB-XFONC S-"); 				//$NON-NLS-1$
		sb.append(getExternalName(csLine));
		sb.append("       "); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append(newLine);
		//                   S-seg(1)(2)indcle-SSA
		DatasForSSA datas = getSSAOrders(segment, csLine, "2");
		for ( int i = 0; i < datas.getNamesSSA().size(); i++ ) {
			sb.append("                                      "); 				//$NON-NLS-1$
			sb.append(datas.getNamesSSA().get(i));
			sb.append(newLine);
		}
		
		sb.append("              MOVE S-");				//$NON-NLS-1$
		sb.append(getExternalName(csLine));
		sb.append("       TO S-SPCB    GO TO F80-ER.");				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}
	
	
	/**
	 * @see com.ibm.pdp.pacbase.dialog.extension.micropattern.AbstractXnnGenerationForOrganization#generateF80nn(java.lang.String, com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP)
	 */
	@Override
	protected String generateF80CALL3(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER
				(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE
				(csLine.getMicroPattern().getProcessingContext());
		
		// F80-seg-3 passes only the work area, the PCB and the segment, with no SSA list and no
		// OPER line.
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-"); 			//$NON-NLS-1$
		sb.append(segment);
		sb.append("-3."); 				//$NON-NLS-1$
		//                 CALL _callPgm_  USING S-WPCB-XFONC S-link-seg(1)(2)
		sb.append("    CALL ");				//$NON-NLS-1$
		sb.append(alphanumericDelimiter);
		sb.append(callPgm);
		sb.append(alphanumericDelimiter);
		sb.append("  USING"); 				//$NON-NLS-1$
		sb.append(newLine);
		sb.append("                        S-WPCB-XFONC S-"); 				//$NON-NLS-1$
		sb.append(getExternalName(csLine));
		sb.append("       "); 				//$NON-NLS-1$
		sb.append(segment);
		sb.append(newLine);
		sb.append("              MOVE S-");				//$NON-NLS-1$
		sb.append(getExternalName(csLine));
		sb.append("       TO S-SPCB    GO TO F80-ER.");				//$NON-NLS-1$
		sb.append(newLine);
		return sb.toString();
	}
	
	
	/**
	 * Returns U for a blank key indicator, an empty string for $, else the trimmed indicator
	 *
	 * @param line the line
	 * @return the indcle
	 */
	private String getIndcle(DialogMicroPatternUtilities.CSLineForXnnMP.dhLine line) {
		// Trimming first means an indicator made of spaces counts as blank: "   " gives U and " A"
		// gives A.
		String indcle = line.getIndcle().trim();
		if ((indcle).length() == 0) {
			indcle = "U";
		}
		else if ("$".equals(line.getIndcle())) {
			indcle = "";
		}
		return indcle;
	}
	
	/**
	 * This is the cache for getDhLine, keyed only by segment code: a later call with the same
	 * segment returns the stored line even for a different csLine.
	 */
	String currentSegment = "";
	DialogMicroPatternUtilities.CSLineForXnnMP.dhLine currentDhLine ;
	/**
	 * Either the cached line of the current segment or the first SSA line of the segment
	 *
	 * @param segment the segment
	 * @param csLine the cs line
	 * @return ad hoc dh line
	 */
	private DialogMicroPatternUtilities.CSLineForXnnMP.dhLine getDhLine(String segment,
			DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		// The SSA orders are rescanned when the segment changes or nothing is cached, and the
		// first line whose segment equals the requested one is kept.
		if (! segment.equals(currentSegment) || currentDhLine == null) {
			currentSegment = segment;
			for ( DialogMicroPatternUtilities.CSLineForXnnMP.dhLine dep : csLine.getSSAOrders()) {
				if (dep.getSegment().equals(segment)){
					currentDhLine = dep;
					break;
				}
			}
		}
		return currentDhLine;
	}
		
	/**
	 * MOVE (= TO OPER) line
	 *
	 * @param segment the segment
	 * @param csLine the cs line
	 * @param call  the 1 or P call to check
	 * @return true, if is specific line added
	 */
	private boolean isSpecificLineAdded(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine, String call) {
		boolean isOk = false;
		// An indicator of $ on the segment's first SSA line suppresses the OPER line for both the
		// P and the 1 call.
		if (getDhLine(segment,csLine).getIndcle().equals("$")) {
			return false;
		}
		
		String mpId = csLine.getMicroPattern().getId();
		PacScreenReceptionUseValues reception = csLine.getReceptionUse();
		PacScreenDisplayUseValues display = csLine.getDisplayUse();
		DialogMicroPatternUtilities.Category categ = csLine.getCategoryNature();
		String previousSegment = csLine.getCsLine().getPreviousSegmentCode();
		// Each listed micro-pattern id replaces the line's own values with fixed ones. XP and XRN
		// act as a top-level R line with display A; XR gets reception L, XRU/XRW/XUN get reception
		// M, and XW/XD get reception T. Other ids keep the line's values.
		if (mpId.equals("XP") || mpId.equals("XRN") ) {
			previousSegment = "";
			categ = DialogMicroPatternUtilities.Category.R;
			display = PacScreenDisplayUseValues._A_LITERAL;
		}
		else if (mpId.equals("XR")) {
			reception = PacScreenReceptionUseValues._L_LITERAL;	
		}
		else if (mpId.equals("XRU") || mpId.equals("XRW") || mpId.equals("XUN")) {
			reception = PacScreenReceptionUseValues._M_LITERAL;	
		}
		else if (mpId.equals("XW") || mpId.equals("XD")) {
			reception = PacScreenReceptionUseValues._T_LITERAL;	
		}
		
		// The first matching branch decides. For XW, reception T makes the first branch fail and
		// the third succeed, giving true. For XP, display A, category R and no previous segment
		// make the second branch give true.
		if ((reception).equals(PacScreenReceptionUseValues._N_LITERAL) 
			&& ((display).equals(PacScreenDisplayUseValues._N_LITERAL) 
					&& (screen.getDialog().getErrorMessageFileOrganization()).equals(PacErrorFileOrganizationValues._U_LITERAL))) {
			isOk = false;
		}
		else if (!((display).equals(PacScreenDisplayUseValues._N_LITERAL)) 
				&& categ.equals(DialogMicroPatternUtilities.Category.R) && previousSegment.length() == 0) {
			isOk = true;
		}
		else if (((reception).equals(PacScreenReceptionUseValues._E_LITERAL)) || 
				 ((reception).equals(PacScreenReceptionUseValues._L_LITERAL)) || 
				 ((reception).equals(PacScreenReceptionUseValues._M_LITERAL)) || 
				 ((reception).equals(PacScreenReceptionUseValues._T_LITERAL)) || 
				 ((reception).equals(PacScreenReceptionUseValues._X_LITERAL)) || 
			 	  !((display).equals(PacScreenDisplayUseValues._N_LITERAL)) 
			) {
			isOk = true;
		}
		
		// The recheck can only turn true into false. For example, an XR line with reception L and
		// a previous segment code passes the third branch but fails here.
		if (isOk && call.equals("P")) {
			// for P the OPER line is only generated for a line starting a segment
			isOk = false;
			if (!((display).equals(PacScreenDisplayUseValues._N_LITERAL)) 
				&& categ.equals(DialogMicroPatternUtilities.Category.R) && previousSegment.length() == 0) {
				isOk = true;
			}
		}
		
		return isOk;
	}

	/**
	 * Gets the SSA names (S-seg(1)(2)indcle-SSA)
	 *
	 * @param segment the segment
	 * @param csLine the cs line
	 * @param call "1", "2" or another call; the key indicator is only added for calls 1 and 2
	 * @return the SSA orders
	 */
	protected DatasForSSA getSSAOrders(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine, String call) {
		DatasForSSA ssa = new DatasForSSA();
		String indcle = "";
		// Each SSA order yields one name: S-, segment characters 1-2, an optional indicator,
		// characters 3-4 and -SSA. Every segment code must therefore have at least four
		// characters.
		for ( DialogMicroPatternUtilities.CSLineForXnnMP.dhLine dep : csLine.getSSAOrders()) {
			StringBuilder sb = new StringBuilder(70);
			sb.append("S-");
			sb.append( dep.getSegment().substring(0, 2));
			// Example for target CL10 with orders CL00 (blank indicator) and CL10 (indicator A).
			// Call 1 gives S-CLU00-SSA and S-CLA10-SSA with indcle A. Call 2 gives S-CLU00-SSA and
			// S-CL10-SSA with indcle U.
			if ( ("1".equals(call) && !"$".equals(dep.getIndcle())) ||
				 ("2".equals(call) && !dep.getSegment().equals(segment)) ) {
				indcle = getIndcle(dep);
				sb.append(indcle);
			}
			sb.append(dep.getSegment().substring(2, 4)).append("-SSA");
			ssa.addSSA(sb.toString());
		}
		// Only the indicator of the last name that received one is kept; it stays empty when no
		// name got one, as for any call other than 1 or 2.
		ssa.setIndcle(indcle);
		return ssa;
	}
	
	/**
	 * SSA names and key indicator collected for a call.
	 */
	protected class DatasForSSA {
		/**
		 * Names keep the order of csLine's SSA orders, which is the order the CALL paragraphs
		 * print them in.
		 */
		List<String> namesSSA;
		/**
		 * The indicator starts empty and is set once by getSSAOrders after all names are added.
		 */
		String indcle ="";
		
		protected DatasForSSA() {
			namesSSA = new ArrayList<String>();
		}
		
		protected void addSSA(String name) {
			namesSSA.add(name);
		}
		
		protected void setIndcle (String cle) {
			indcle = cle;
			
		}
		
		/**
		 * The list itself is returned, and the CALL generators read it directly by index.
		 */
		protected List<String> getNamesSSA () {
			return namesSSA;
		}
		
		protected String getIndcle() {
			return indcle;
		}
				
	}
}
