/*
 * Generates the COBOL lines for the TIM micro-pattern and converts its operands to and from
 * parameters. When the reference resolves to a RadicalEntity, it always emits an ACCEPT of TIMCO
 * from the system time. If there is an operand, it also moves TIMCO into that operand, which may
 * span several COBOL lines. getLevelsForThisID lists the accepted level-01 tags, and the
 * conversion methods use the TIM family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * TIM Interpreter Micro-pattern Handler 
 *
 */
public class TIMMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {

	
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2011, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

	/**
	 * Default constructor
	 */
	public TIMMicroPatternHandler() {
		super();
	}

	public String getId() {
		return "TIM"; //$NON-NLS-1$
	}

	public String getDescription() {
		return DescriptionContentAssistMP.TIMMicroPattern_DESCRIPTION;
	}

	// ---------- FRAGMENT GENERATION ----------//
	protected String handleLocalFragment(
			IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		// A reference that is not a RadicalEntity produces no code at all.
		EObject obj = searchReference(microPattern);
		IMicroPatternProcessingContext context = microPattern
				.getProcessingContext();
		if (obj instanceof RadicalEntity) {
			// Retrieve parameters
			String date = operandes(microPattern);
	
			// Generation
			StringBuilder result = new StringBuilder(160);
			result.append("           "); //$NON-NLS-1$
			result.append("ACCEPT TIMCO FROM TIME");
			result.append(GetProperty_NEW_LINE(context));
	
			// With no operand, only the ACCEPT line is produced. Otherwise addSeveralCobolLines
			// lays out the target using the same 11-space indent as the other statement lines.
			if (date != null) {
				result.append("           "); //$NON-NLS-1$
				result.append("MOVE TIMCO ");
				result.append(" TO  ");
				result.append(addSeveralCobolLines(date, "           ", //$NON-NLS-1$
						context));
				result.append(GetProperty_NEW_LINE(context));
			}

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
		// Only six tags are accepted here. The DAT8E, DAT6C and DAT8C tags that TIF uses are left
		// out, since TIM only reads the time into TIMCO.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_TIMCO, LEVEL_01_TIMDAY, 
					LEVEL_01_DATSEP, LEVEL_01_DATSEW };
		return res;
	}

	// ---------- ATTRIBUTES GENERATION ----------//

	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {

		convertTIMFAmilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		// A null from the TIM family parse is passed on unchanged. Otherwise the standard
		// parameters from the superclass are merged in, and on a shared key the superclass value
		// wins.
		LinkedHashMap<String, String> result = convertTIMFamilyToParameters(microPattern, operandes);

		if (result == null) {
			return result;
		}
		// Update with standard parameters
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}
}
