/*
 * Handles the AD2 micro-pattern by supplying the first COBOL line for the AD family base class: a
 * MOVE of the literal 2, wrapped in the context's alphanumeric delimiter, into DAT-ADO. The
 * handler allows only a single line. It converts parameters through the shared AD family helpers
 * and appends the base class's entries after the AD family ones.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the AD2 micro-pattern.
 */
public class AD2BatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.IMicroPatternHandler#getId()
	 */
	@Override
	public String getId() {
		return "AD2";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.IMicroPatternHandler#getDescription()
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.AD2MicroPattern_DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext processingContext) {
		// The delimiter is taken from the processing context, so the literal's wrapping follows
		// the context configuration.
		String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(processingContext);
		// The builder starts with the formatted MOVE and the rest is appended to it. For example,
		// a single-quote delimiter gives MOVE '2'    TO DAT-ADO.
		StringBuilder sb = addFormattedCobolLineWithoutNewLine("     MOVE ");
		sb.append(alphanumeric_Delimiter);
		sb.append("2");
		sb.append(alphanumeric_Delimiter);
		sb.append("    TO DAT-ADO");
		// The line is terminated with the context's newline before the builder is returned.
		sb.append(GetProperty_NEW_LINE(processingContext));
		return sb;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#isMultipleLinesAllowed()
	 */
	@Override
	public boolean isMultipleLinesAllowed() {
		// Returning false keeps AD2 to one line, as AD0 and AD1 do.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.
	 * AbstractMicroPatternHandler#convertToAttributes(com.ibm.pdp.engine.IMicroPattern,
	 * java.util.Map)
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// Attributes come only from the AD family helper, the same call AD0, AD1 and AD make.
		convertADFAmilyToAttributes(microPattern, parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#
	 * convertToParameters(com.ibm.pdp.engine.IMicroPattern, java.lang.String)
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertADFamilyToParameters(microPattern, operandes);
		// A null AD family result is passed straight back, skipping the merge with the base class
		// entries, so callers must handle null.
		if (result == null) {
			return result;
		}
		// We add the parameters position, status and indentation defined in super method.
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}

}
