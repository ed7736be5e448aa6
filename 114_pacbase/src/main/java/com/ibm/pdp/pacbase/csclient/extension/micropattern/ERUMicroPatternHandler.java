/*
 * Expands an @ERU micro-pattern in a screen into generated COBOL lines that set up an error
 * message and can also flag one field. handleLocal resolves the referenced screen and its dialog.
 * It takes each error-field attribute from the screen, or from the dialog when the screen holds
 * the none literal. It parses the operands into an error code and a data element code, then
 * appends the lines to the contribution buffer. Attribute and parameter conversion is handed to
 * the ERU family helpers.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * Handler for @ERU micro-pattern
 */
public class ERUMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2012, 2019.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	private static final String MPERU_IDENTIFIER = "ERU";

	/**
	 * Fixed-width fragments copied verbatim into the output. Their embedded spaces set the columns
	 * of everything that follows, so changing a length shifts the generated layout.
	 */
	private static final String ERU11 = "MOVE       ";
	private static final String ERU12 = "              U";
	private static final String ERU13 = "   TO   ";
	private static final String ERU2 = "PERFORM     F81UT THRU F81UT-FN";
	private static final String MOVE_BEFORE_DELIM = "MOVE    ";
	private static final String TO_A_AFTER_DELIM = "    TO A-";
	/**
	 * Subscripts appended to the flagged field name. The MOVE block emits them in the order (4),
	 * (1), (2), (3), paired with Z, intensity, presentation and color.
	 */
	private static final String OCCURS_4 = " (4)";
	private static final String OCCURS_1 = " (1)";
	private static final String OCCURS_2 = " (2)";
	private static final String OCCURS_3 = " (3)";

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPERU_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#isAnnotationsNeededInMacro()
	 */
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getDescription()
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ERUMicroPattern_DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern,
	 *      java.lang.StringBuilder)
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		// When checkStatus is false, or the reference is not a PacScreen, nothing is appended, not
		// even a newline.
		if (checkStatus(context)) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof PacScreen) {
				PacScreen screenProgram = (PacScreen) obj;
				// The dialog is looked up by the first two characters of the screen name, and it
				// is read only in the attribute fallbacks below. For a screen named AB0010 the
				// dialog code is AB and the end screen code is 0010. The name needs at least six
				// characters for these substrings.
				PacDialog dialogProgram = (PacDialog) searchRadicalEntity(screenProgram.getProject(),
						screenProgram.getPackage(), screenProgram.getName().substring(0, 2),
						"pacdialog", microPattern.getProcessingContext());
				// screen code
				String screenCode = screenProgram.getName();
				// end screen code
				String endScreenCode = screenCode.substring(2, 6);
				// dialog code
				String dialogCode = screenCode.substring(0, 2);
				// intensity attribute
				PacIntensityAttributeValues intensityAtt = screenProgram.getErrFieldIntensityAtt();
				// Only the second character of the chosen literal reaches the output, so each
				// attribute literal must be at least two characters long.
				if (intensityAtt.equals(PacIntensityAttributeValues._NONE_LITERAL)) {
					intensityAtt = dialogProgram.getErrFieldIntensityAtt();
				}
				// intensity attribute (second character of the literal)
				String intensityA = intensityAtt.getLiteral().substring(1, 2);
				// presentation attribute
				PacPresentationAttributeValues presentationAtt = screenProgram.getErrFieldPresentationAtt();
				if (presentationAtt.equals(PacPresentationAttributeValues._NONE_LITERAL)) {
					presentationAtt = dialogProgram.getErrFieldPresentationAtt();
				}
				// presentation attribute (second character of the literal)
				String presentationA = presentationAtt.getLiteral().substring(1, 2);
				// color attribute
				PacColorAttributeValues colorAtt = screenProgram.getErrFieldColorAtt();
				if (colorAtt.equals(PacColorAttributeValues._NONE_LITERAL)) {
					colorAtt = dialogProgram.getErrFieldColorAtt();
				}
				// color attribute (second character of the literal)
				String colorA = colorAtt.getLiteral().substring(1, 2);
				// member name
				String lib = screenProgram.getGenerationParameter().getName();
				// operands
				String operandes = operandes(microPattern);
				// error code
				String errorCode = "    ";
				// data element code
				String dataElementCode = " ";
				// The tokenizer splits on whitespace. For operands 12 CUSTNAME, the first token is
				// padded with four spaces and cut to four characters, giving error code "12  ".
				// The second token is cut to six characters, giving CUSTNA. With no operands, the
				// error code stays four spaces and the data element code stays a single space.
				StringTokenizer st = new StringTokenizer(operandes);
				if (st.hasMoreTokens()) {
					String firstTocken = st.nextToken() + "    ";
					// error code
					errorCode = firstTocken.substring(0, 4); // 4 characters
					if (st.hasMoreTokens()) {
						dataElementCode = st.nextToken();
						if (dataElementCode.length() > 6) {
							dataElementCode = dataElementCode.substring(0, 6);
						}
					}
				}

				// get delimiter property
				final String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
				// The first line moves the delimited text to XCLEF for a French skeleton, or to
				// XEMKY otherwise. That text is the dialog code, a run of spaces ending in U, the
				// four-character error code and the generation parameter name.
				contribution.append("           ");
				contribution.append(ERU11);
				contribution.append(alphanumeric_Delimiter);
				contribution.append(dialogCode);
				contribution.append(ERU12);
				contribution.append(errorCode);
				contribution.append(lib);
				contribution.append(alphanumeric_Delimiter);
				contribution.append(ERU13);

				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor(screenProgram,
						microPattern);

				if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
					contribution.append("XCLEF");
				} else {
					contribution.append("XEMKY");
				}
				contribution.append(GetProperty_NEW_LINE(context));
				contribution.append("           ");
				// The PERFORM of the F81UT range is emitted whether or not a data element code was
				// given.
				contribution.append(ERU2);
				// A single space is the marker for a missing second operand. The tokenizer drops
				// whitespace, so a real token can never equal it.
				if (!dataElementCode.equals(" ")) {
					contribution.append(GetProperty_NEW_LINE(context));
					contribution.append("           ");
					contribution.append(MOVE_BEFORE_DELIM);
					contribution.append(alphanumeric_Delimiter);
					// With delimiter ', end screen code 0010 and CUSTNA, this line reads MOVE
					// 'Z'    TO A-0010-CUSTNA (4) after the eleven-space indent.
					contribution.append("Z");
					contribution.append(alphanumeric_Delimiter);
					contribution.append(TO_A_AFTER_DELIM);
					contribution.append(endScreenCode);
					contribution.append('-');
					contribution.append(dataElementCode);
					contribution.append(OCCURS_4);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(MOVE_BEFORE_DELIM);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(intensityA);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(TO_A_AFTER_DELIM);
					contribution.append(endScreenCode);
					contribution.append('-');
					contribution.append(dataElementCode);
					contribution.append(OCCURS_1);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(MOVE_BEFORE_DELIM);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(presentationA);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(TO_A_AFTER_DELIM);
					contribution.append(endScreenCode);
					contribution.append('-');
					contribution.append(dataElementCode);
					contribution.append(OCCURS_2);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(MOVE_BEFORE_DELIM);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(colorA);
					contribution.append(alphanumeric_Delimiter);
					contribution.append(TO_A_AFTER_DELIM);
					contribution.append(endScreenCode);
					contribution.append('-');
					contribution.append(dataElementCode);
					contribution.append(OCCURS_3);

				}
				// This closing newline is appended in both cases, ending either the PERFORM line
				// or the last MOVE line.
				contribution.append(GetProperty_NEW_LINE(context));
			}
		}
	}

	/**
	 * Convert ERU micro-pattern to attributes.
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#convertToAttributes(com.ibm.pdp.engine.IMicroPattern,
	 *      java.util.Map)
	 * @param microPattern the micro-pattern
	 * @param attributes the attributes to append
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> attributes) {
		// Assistant job common to all the ERU family
		convertERUFAmilyToAttributes(microPattern, attributes);
	}

	/**
	 * Convert ERU micro-pattern to parameters.
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String parameters) {
		// When the family helper returns null, null is returned without consulting the superclass.
		// Otherwise the superclass entries are merged in afterwards and overwrite equal keys,
		// while the LinkedHashMap keeps those keys in their first position.
		LinkedHashMap<String, String> params = convertERUFamilyToParameters(microPattern, parameters);
		if (params == null)
			return params;

		params.putAll(super.convertToParameters(microPattern, parameters));
		return params;
	}

}
