/*
 * Generates the block of COBOL lines for the ERU micro-pattern, and hands conversion between
 * parameters and attributes to the shared ERU-family helpers. handleLocal runs only when
 * checkStatus passes and the reference resolves to a RadicalEntity. It takes an error code and a
 * data element code from the operand text and fills them, with the context's delimiter and
 * newline, into the fixed text constants. Most of the eight lines are constant, and the block is
 * produced even when no operands are present.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * C-Server Version Micro Pattern ERU
 */
public class ERUMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/**
	 * Gets the MicroPattern's id.
	 * 
	 * @return java.lang.String
	 */
	public String getId() {
		return MPERU_IDENTIFIER;
	}

	/**
	 * Identifier of microPattern in the Pacbase editor
	 */
	private static final String MPERU_IDENTIFIER = "ERU";

	/**
	 * Fixed pieces of the generated lines; prefix and suffix pairs surround the error code and the
	 * data element code.
	 */
	private static final String ERU1 = "IF K50L < IER  ADD 1 TO K50L";

	private static final String ERU2 = "MOVE LIBRA TO V-ERR-LIBRA (K50L)";

	private static final String ERU3 = "MOVE PROGR TO V-ERR-SERVER (K50L)";

	private static final String ERU4 = "MOVE SPACE TO V-ERR-SEGCOD (K50L)";

	private static final String ERU51 = "MOVE ";

	private static final String ERU52 = "   TO V-ERR-SEGERR (K50L)";

	private static final String MOVE = "MOVE ";

	private static final String ERU6 = "   TO V-ERR-SEGTYP (K50L)";

	private static final String ERU7 = "   TO TECH-IERRU";

	private static final String ERU81 = "MOVE ";

	private static final String ERU82 = " TO V-ERR-ICATR (K50L)  END-IF";

	/**
	 * Returns the MicroPattern's description
	 * 
	 * @return java.lang.String
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ERUMicroPattern_DESCRIPTION;
	}

	/**
	 * Indicates if the annotations are needed in the micro pattern processing in a
	 * macro.
	 * 
	 * @return boolean
	 */
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	/**
	 * @param microPattern: IMicro Pattern
	 * @param contribution
	 * 
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		if (checkStatus(context)) {
			org.eclipse.emf.ecore.EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				String operandes = operandes(microPattern);
				// Both codes default to empty strings, so missing operands still yield a full
				// block.
				String errorCode = "";
				String dataElementCode = "";
				if (operandes != null) {
					StringTokenizer st = new StringTokenizer(operandes);
					if (st.hasMoreTokens()) {
						// The error code is cut to four characters and the data element code to
						// six. For example, operands "ERRCODE1 FIELDNAME" give "ERRC" and
						// "FIELDN"; further tokens are ignored.
						errorCode = st.nextToken();
						if (errorCode.length() > 4)
							errorCode = errorCode.substring(0, 4);
						if (st.hasMoreTokens()) {
							dataElementCode = st.nextToken();
							if (dataElementCode.length() > 6)
								dataElementCode = dataElementCode.substring(0, 6);
						}
					}
				}
				String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
				// The newline is fetched once and reused for all eight lines.
				String newLine = GetProperty_NEW_LINE(context);

				// Each line starts with eleven spaces; the IF opened here is closed by END-IF on
				// the last line.
				contribution.append("           ");
				contribution.append(ERU1);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(ERU2);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(ERU3);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(ERU4);
				contribution.append(newLine);

				contribution.append("           ");
				// The error code is written as a delimited literal, so an empty code gives two
				// adjacent delimiters.
				contribution.append(ERU51).append(alphanumeric_Delimiter);
				contribution.append(errorCode).append(alphanumeric_Delimiter).append(ERU52);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(MOVE).append(alphanumeric_Delimiter).append("U");
				contribution.append(alphanumeric_Delimiter).append(ERU6);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(ERU81).append(alphanumeric_Delimiter).append("U").append(alphanumeric_Delimiter);
				contribution.append(ERU7);
				contribution.append(newLine);

				contribution.append("           ");
				contribution.append(ERU81);
				// Without a second operand token, the last MOVE uses ZERO as its source.
				if (operandes != null && !dataElementCode.equals(""))
					contribution.append(dataElementCode);
				else
					contribution.append("ZERO");
				contribution.append(ERU82);
				contribution.append(newLine);

			}
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// To process the personality values of the micro pattern
		convertERUFAmilyToAttributes(microPattern, parameters);
	}

	// From an annotation try to get back the parameters of the micro pattern
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// To process the personality values of the micro pattern
		LinkedHashMap<String, String> result = convertERUFamilyToParameters(microPattern, operandes);
		// A null result from the family helper is returned as is, skipping the superclass merge;
		// otherwise superclass entries override shared keys.
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

}
