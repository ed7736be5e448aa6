/*
 * Extends the Q organization generator with a variant-3 behaviour chosen from the screen. When the
 * screen's variant is '3', a START access adds a one-character -OPE flag for the segment to the
 * FIRST-ON-SEGMENT tag, and the F80P text gains a MOVE of the literal 1 into that flag. The
 * constructor reads the variant once, and the overrides consult it. Declare-cursor fragments are
 * also dropped for call lines whose generation limit is the U literal, and they are filed under
 * the F0C function code instead of the parent's.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

public class XnnGenerationForOrganizationP extends XnnGenerationForOrganizationQ {

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2015, 2017.   All rights reserved." + "\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the variant of the line function */
	protected char variant;

	/**
	 * Constructor
	 * 
	 * @param aScreen
	 *            the screen
	 * @param microPattern
	 *            the micro-pattern
	 * @param dag
	 *            the data aggregate of the micro-pattern
	 * @param codeInScreen
	 *            the segment code in the screen
	 */
	public XnnGenerationForOrganizationP(PacScreen aScreen, IMicroPattern microPattern, DataAggregate dag, String codeInScreen) {
		super(aScreen, microPattern, dag, codeInScreen);
		// The variant is computed once here, and later overrides only compare it with '3'.
		variant = AbstractCommonMicroPatternHandler.SearchVariantFor(aScreen);
	}

	@Override
	protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		// The parent's declare-cursor insertion runs first, so the variant-3 flag is added after
		// it, and only for START.
		super.addSpecificsFragments(accessCode, microPattern, genInfoBuilder, handler);

		if (accessCode == AccessTypeFileValues.START && variant == '3') { // START
			addFragmentForVariant3(microPattern, genInfoBuilder, handler);
		}
	}

	@Override
	protected boolean isDCFragmentTogenerate(AccessTypeFileValues accessCode, IMicroPattern microPattern) {
		// Keeps the parent's START/READNEXT rule and also returns false when the call line's
		// generation limit is the U literal.
		if (super.isDCFragmentTogenerate(accessCode, microPattern)) {
			DialogMicroPatternUtilities.CSLineForXnnMP csLine = DialogMicroPatternUtilities.GetCSlineForXnnMP(screen, microPattern);
			if (csLine.getGenerationLimit() == PacScreenGenerationLimitValues._U_LITERAL)
				return false;
			return true;
		} else
			return false;
	}

	@Override
	protected String getFunctionForDC() {
		// Replaces the parent's function code, so declare-cursor tags are named and searched under
		// F0C.
		return "F0C"; //$NON-NLS-1$
	};

	@Override
	protected String generateF80P(String segment, DialogMicroPatternUtilities.CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder();
		// Variant 3 appends its MOVE line after the inherited F80P text, while other variants
		// return the parent's text unchanged.
		sb.append(super.generateF80P(segment, csLine));
		if (variant == '3') {
			sb.append(generateF80PForVariant3(segment, csLine.getMicroPattern().getProcessingContext()));
		}
		return sb.toString();
	};

	/******************************************************************************************
	 * Variant 3
	 *******************************************************************************************/

	/**
	 * Add in F80P the instruction <code>MOVE "1" TO SEGMENT1-OPE.</code>
	 */
	private String generateF80PForVariant3(String segment, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder();
		// The delimiter read from the processing context is written on both sides of the literal
		// 1.
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);

		sb.append("           MOVE"); //$NON-NLS-1$
		sb.append(alphanumericDelimiter).append("1").append(alphanumericDelimiter); //$NON-NLS-1$
		sb.append("   TO   "); //$NON-NLS-1$
		// For segment AB10 the line ends in AB10-OPE., the same field that generateWorkingOpe
		// declares.
		sb.append(segment).append("-OPE."); //$NON-NLS-1$
		sb.append(AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context));
		return sb.toString();
	}

	private void addFragmentForVariant3(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
		String segment = handler.operandes(microPattern);
		// Keeps at most four characters, so "AB10X" becomes "AB10", matching the four characters
		// read before -OPE when existing lines are scanned.
		segment = segment.length() > 3 ? segment.substring(0, 4) : segment;
		IBuilderTag tagFst = genInfoBuilder.tagFromName("FIRST-ON-SEGMENT");//$NON-NLS-1$
		// Without a FIRST-ON-SEGMENT tag there is nowhere to declare the flag, so nothing is
		// added.
		if (tagFst == null)
			return;

		String textFst = tagFst.getText().toString();

		String segmentVariable = generateWorkingOpe(segment, microPattern.getProcessingContext());

		// Only the first element of the result is used, and -1 is taken to mean the declaration is
		// not yet in the tag text, which keeps a repeated START from declaring it twice.
		int indexVariable = AbstractCommonMicroPatternHandler.IndexOfText(textFst, segmentVariable, 0, newLine)[0];
		if (indexVariable == -1) {
			tagFst.setText(searchAndInsertSegmentOpe(textFst, segment, microPattern));
		}

	}

	/**
	 * Rebuilds the tag text line by line and inserts the segment's -OPE declaration before the
	 * first -OPE line, after an 01 line, whose segment code sorts after it in EBCDIC order. If the
	 * text has no 01 line, an OPEN-ON-SEGMENT group holding the flag is appended. If every
	 * existing flag sorts earlier, the flag is appended at the end.
	 */
	private String searchAndInsertSegmentOpe(String textFst, String segment, IMicroPattern microPattern) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());

		String[] lines = PdpTool.splitTextIntoArrayLines(textFst);
		StringBuilder result = new StringBuilder();
		boolean found01 = false;
		boolean found = false;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// The first line is never inspected, so an 01 or -OPE on it is ignored.
			if (i > 0) {

				if (line.trim().startsWith("01 ")) { //$NON-NLS-1$
					found01 = true;
				} else if (found01) {
					int ind = line.indexOf("-OPE");//$NON-NLS-1$
					if (ind != -1) {
						// The four characters right before -OPE are taken as the existing segment
						// code, for example AB20 from AB20-OPE.
						String coSeg = line.substring(ind - 4, ind);
						// The found flag limits this to one insertion, and the new declaration
						// lands before the current line, which is appended just after.
						if (!found && Ebcdic.stringCompare(coSeg, segment) > 0) {
							result.append(generateWorkingOpe(segment, microPattern.getProcessingContext()));
							found = true;
						}

					}
				}

			}
			result.append(line);
			result.append(newLine);
		}
		if (!found01)
			result.append(generateWorking01Ope(segment, microPattern.getProcessingContext()));
		else if (!found)
			result.append(generateWorkingOpe(segment, microPattern.getProcessingContext()));

		return result.toString();
	}

	/**
	 * Used when the text has no 01 line, this opens the OPEN-ON-SEGMENT group and places the first
	 * flag under it.
	 */
	private String generateWorking01Ope(String segment, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(70);
		sb.append("       01    OPEN-ON-SEGMENT.");//$NON-NLS-1$
		sb.append(AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context));
		sb.append(generateWorkingOpe(segment, context));
		return sb.toString();
	}

	private String generateWorkingOpe(String segment, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(70);
		// Declares a one-character level 05 item, and this same text is what
		// addFragmentForVariant3 searches for to detect an existing declaration.
		sb.append("            05            ");//$NON-NLS-1$
		sb.append(segment).append("-OPE    PICTURE X."); //$NON-NLS-1$
		sb.append(AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context));
		return sb.toString();
	}
}
