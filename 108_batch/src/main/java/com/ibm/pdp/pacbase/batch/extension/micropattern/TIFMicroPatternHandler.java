/*
 * Generates the COBOL lines for the TIF micro-pattern and converts its operands to and from
 * parameters. handleLocalFragment acts only when the micro-pattern's reference resolves to a
 * RadicalEntity. It takes the first operand as the source and the rest as the target, and moves
 * the source through DAT8E and DAT6C into the TIMHOU, TIMMIN and TIMSEC fields. It ends by moving
 * TIMDAY to the target. getLevelsForThisID lists the level-01 tags this pattern accepts, and the
 * two conversion methods reuse the ADxF family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * TIF Interpreter Micro-pattern Handler 
 *
 */
public class TIFMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {

	
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2011, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public TIFMicroPatternHandler() {
		super();
	}

	public String getId() {
		return "TIF"; //$NON-NLS-1$
	}

	public String getDescription() {
		return DescriptionContentAssistMP.TIFMicroPattern_DESCRIPTION;
	}

	// ---------- FRAGMENT GENERATION ----------//
	protected String handleLocalFragment(
			IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		// Any reference that is not a RadicalEntity skips generation and yields the empty string
		// returned at the end.
		EObject obj = searchReference(microPattern);
		IMicroPatternProcessingContext context = microPattern
				.getProcessingContext();
		if (obj instanceof RadicalEntity) {
			// Retrieve parameters
			List<String> operandes = analyseOperande(
					operandes(microPattern), context);
			// With no operand there is nothing to move, so a warning is logged and nothing is
			// generated.
			if (operandes.size() < 1) {
				logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER,
						microPattern);
				return ""; //$NON-NLS-1$
			}
			String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
			String newLine = GetProperty_NEW_LINE(context);
	
			String dat1 = null;
			String dat2 = null;
			// Retrieve parameters
			if (operandes.size() > 0)
				dat1 = operandes.get(0);
			if (operandes.size() > 1)
				dat2 = operandes.get(1);
			// Operands after the second are joined to it with single spaces, so a target written
			// as several words stays one string. dat2 is already set here because the size is at
			// least 3.
			if (operandes.size() > 2) {
				int index = 2;
				int all = operandes.size();
				while (index < all)
					dat2 = dat2.concat(" ").concat(operandes.get(index++)); //$NON-NLS-1$
			}
	
			// Split the first operand at its first line break, the rest goes before the second operand
			if (dat1 != null && dat1.length() > 0) {
				// Only a break after the first character is handled, so a break at index 0 leaves
				// dat1 as it is. Every break is turned into a space first, and the tail then
				// starts with that space. Example: with newLine "\r\n", "A\r\nB" gives datx "A B",
				// so dat1 is "A" and the tail " B" is put in front of dat2.
				int del1 = dat1.indexOf(newLine);
				if (del1 > 0) {
					String datx = dat1.replace(newLine, " ");
					dat1 = datx.substring(0, del1);
					String daty = datx.substring(del1++);
					if (dat2 != null)
						dat2 = daty + " " + dat2;
					else
						dat2 = daty;
				}
			}
			// Indent the continuation lines of the second operand
			if (dat2 != null && dat2.length() > 0) {
				// This test looks for a literal "\r\n", not the configured newLine, and a break at
				// index 0 is left alone.
				int del2 = dat2.indexOf("\r\n");
				if (del2 > 0) {
					dat2 = dat2.replace("\r\n",
							"\r\n           ");
				}
			}
	
			// Generation
			StringBuilder result = new StringBuilder(160);
			// Each generated statement line begins with the same 11-space indent, and the
			// continuation indent used for dat2 matches it.
			result.append("           "); //$NON-NLS-1$
			result.append("MOVE        "); //$NON-NLS-1$
			if (dat1 != null)
				result.append(dat1);
			result.append(newLine);
			result.append("           "); //$NON-NLS-1$
			result.append("TO DAT8E DAT6C");
			result.append(newLine);
			result.append("           "); //$NON-NLS-1$
			result.append("MOVE DAT61C TO TIMHOU  MOVE DAT62C TO TIMMIN");
			result.append(newLine);
			result.append("           "); //$NON-NLS-1$
			// The separator ':' is wrapped in the configured alphanumeric delimiter so that it
			// comes out as a COBOL literal.
			result.append("MOVE DAT82E TO TIMSEC MOVE ");
			result.append(alphanumeric_Delimiter);
			result.append(":");
			result.append(alphanumeric_Delimiter);
			result.append(" TO TIMS1 TIMS2");
	
			// TIMDAY goes to the joined target when one was given, and otherwise back into the
			// first operand.
			if (dat2 != null) {
				result.append(newLine);
				result.append("           "); //$NON-NLS-1$
				result.append("MOVE TIMDAY ");
				result.append("TO   ");
				result.append(dat2);
			}
			else if (dat1 != null) {
				result.append(newLine);
				result.append("           "); //$NON-NLS-1$
				result.append("MOVE TIMDAY ");
				result.append("TO   ");
				result.append(dat1);
			}
			result.append(newLine);

			return result.toString();
		}
		return ""; //$NON-NLS-1$
	}

	public boolean isMultipleLinesAllowed() {
		return true;
	}

	/**
	 * Return the accepted level(s) for this id (only for ADxF and TIxF ids)
	 * 
	 * @param context
	 *            The context
	 * @return The accepted level(s)
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(
			IMicroPatternProcessingContext context) {
		// Nine tags are accepted here, three more than the TIM handler allows (DAT8E, DAT6C and
		// DAT8C).
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, 
				LEVEL_01_DAT8C, LEVEL_01_TIMCO, LEVEL_01_TIMDAY, LEVEL_01_DATSEP, LEVEL_01_DATSEW };
		return res;
	}

	// ---------- ATTRIBUTES GENERATION ----------//

	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {

		convertADxFAmilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		// A null from the ADxF family parse is passed on unchanged. Otherwise the standard
		// parameters are added on top, and any key present in both takes the standard value.
		LinkedHashMap<String, String> result = convertADxFamilyToParameters(microPattern, operandes);

		if (result == null) {
			return result;
		}
		// Update with standard parameters
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}
}
