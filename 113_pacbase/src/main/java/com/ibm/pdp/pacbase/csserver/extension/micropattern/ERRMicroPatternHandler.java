/*
 * Generates the block of COBOL lines for the ERR micro-pattern, and converts between its
 * parameters and its stored attributes. handleLocal runs only when checkStatus passes and the
 * micro-pattern's reference resolves to a RadicalEntity. It splits the operand text into an error
 * code, a data element code and an index, then fills the fixed text constants below with them, the
 * "LV" value, and the context's delimiter and newline. convertToAttributes packs the ERC, DEC and
 * IND parameters into the "FIRST_ZONE" attribute and LVC into "LV", and convertToParameters reads
 * them back from the operands and the "LV" attribute.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * C-Server Version Micro Pattern ERR
 */
public class ERRMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/**
	 * Gets the MicroPattern's id.
	 * 
	 * @return java.lang.String
	 */
	public String getId() {
		return MPERR_IDENTIFIER;
	}

	/**
	 * Identifier of microPattern in the Pacbase editor
	 */
	private static final String MPERR_IDENTIFIER = "ERR";

	/**
	 * Fixed pieces of the generated lines; each EE- field name is completed by inserting the "LV"
	 * value between a prefix constant and a suffix constant.
	 */
	private static final String ERR1 = "IF K50D < IED  ADD 1 TO K50D";

	private static final String ERR21 = "MOVE LIBRA TO EE-";

	private static final String ERR22 = "-LIBRA (K50D)";

	private static final String ERR31 = "MOVE PROGR TO EE-";

	private static final String ERR32 = "-SERVER (K50D)";

	private static final String ERR_MOVE = "MOVE ";

	private static final String ERR_TO = "TO EE-";

	private static final String ERR4 = "-VIEW (K50D)";

	private static final String ERR5 = "-DATCOD (K50D)";

	private static final String ERR6 = "-DATERR (K50D)";

	private static final String ERR7 = "-DATTYP (K50D)";

	private static final String ERR8 = "   TO TECH-IERRU";

	private static final String ERR91 = "MOVE ";

	private static final String ERR92 = "-ICATR (K50D)   END-IF";

	/**
	 * Returns the MicroPattern's description
	 * 
	 * @return java.lang.String
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ERRCsserverMicroPattern_DESCRIPTION;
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
	 * Indicates if the micro Pattern micro only operand value.
	 * 
	 * @param microPattern
	 * @return boolean
	 */
	public boolean isMicroPatternContainsOnlyOperandeValue(IMicroPattern microPattern) {
		IAnalyzerResult analyzerResult = microPattern.getAnalyzerResult();
		// A well-formed analyzer result always yields false; otherwise the result is true only
		// when the "LV" attribute is absent.
		if (analyzerResult != null && analyzerResult.isWellFormed()) {
			return false;
		} else if (microPattern.getAttribute("LV") == null)
			return true;
		return false;
	}

	/**
	 * @param microPattern: IMicro Pattern
	 * @param contribution
	 * 
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		if (checkStatus(microPattern.getProcessingContext())) {
			org.eclipse.emf.ecore.EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				String operandes = operandes(microPattern);
				// Operand text of one character or less produces no output at all.
				if (operandes != null && operandes.length() > 1) {

					String lvValue = microPattern.getAttribute("LV");
					// If the LV parameter hasn't been set then we check the LV automatically in the
					// text
					if (lvValue == null)
						lvValue = MicroPatternUtilities.searchLogicalViewCode(CurrentTag(microPattern), microPattern);
					// Defaults of one space stay for any part the operands do not supply; with a
					// single token, both the data element code and the index remain a space.
					String errorCode = " ";
					String dataElementCode = " ";
					String index = " ";

					StringTokenizer st = new StringTokenizer(operandes);
					String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
					if (st.hasMoreTokens()) {
						// Only the first character of the first token is kept. For example,
						// operands "AB DATELEMX 5" give error code "A", data element code "DATELE"
						// (cut to six characters) and index "5".
						errorCode = st.nextToken().substring(0, 1);
						if (st.hasMoreTokens()) {
							dataElementCode = st.nextToken();
							if (dataElementCode.length() > 6)
								dataElementCode = dataElementCode.substring(0, 6);
							// With exactly two tokens the index becomes "ZERO "; tokens after the
							// third are ignored.
							if (st.hasMoreTokens())
								index = st.nextToken();
							else
								index = "ZERO ";
						}
					}

					// Each generated line starts with eleven spaces and ends with the context's
					// newline; the IF opened here is closed by END-IF on the last line.
					contribution.append("           ");
					contribution.append(ERR1);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR21).append(lvValue).append(ERR22);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR31).append(lvValue).append(ERR32);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					// The "LV" value, the data element code and the error code are each wrapped in
					// the alphanumeric delimiter so they appear as literals, while the index on
					// the last line is written bare.
					contribution.append(ERR_MOVE).append(alphanumeric_Delimiter);
					contribution.append(lvValue).append(alphanumeric_Delimiter).append("   ");
					contribution.append(ERR_TO).append(lvValue).append(ERR4);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR_MOVE).append(alphanumeric_Delimiter);
					contribution.append(dataElementCode).append(alphanumeric_Delimiter).append("   ");
					contribution.append(ERR_TO).append(lvValue).append(ERR5);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR_MOVE).append(alphanumeric_Delimiter);
					contribution.append(errorCode).append(alphanumeric_Delimiter).append("   ");
					contribution.append(ERR_TO).append(lvValue).append(ERR6);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR_MOVE).append(alphanumeric_Delimiter);
					// The type literal "S" and the "U" literal on the next line are constants, not
					// taken from the operands.
					contribution.append("S").append(alphanumeric_Delimiter).append("   ");
					contribution.append(ERR_TO).append(lvValue).append(ERR7);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR91).append(alphanumeric_Delimiter).append("U").append(alphanumeric_Delimiter);
					contribution.append(ERR8);
					contribution.append(GetProperty_NEW_LINE(context));

					contribution.append("           ");
					contribution.append(ERR_MOVE).append(index);
					contribution.append(" ").append(ERR_TO).append(lvValue).append(ERR92);
					contribution.append(GetProperty_NEW_LINE(context));

				}
			}
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// The superclass conversion runs first, so the two puts below win over any value it set
		// under the same keys.
		super.convertToAttributes(microPattern, parameters);
		Object prmErc = parameters.get("ERC");
		Object prmDec = parameters.get("DEC");
		Object prmInd = parameters.get("IND");
		Object prmLvc = parameters.get("LVC");
		StringBuilder buffer = new StringBuilder("");
		// Non-String parameters are skipped. For example, ERC "E", DEC "DATELM" and IND "3" give
		// "E DATELM 3 ", while a missing IND leaves "E DATELM".
		if (prmErc instanceof String) {
			buffer.append(prmErc).append(' ');
		}
		if (prmDec instanceof String) {
			buffer.append(prmDec);
		}
		if (prmInd instanceof String) {
			buffer.append(' ').append(prmInd).append(' ');
		}
		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString());
		// LVC is cast without a type check, and a missing LVC stores null under "LV".
		microPattern.getAttributes().put("LV", (String) prmLvc);

	}

	// From an annotation try to get back the parameters of the micro-pattern
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// Operands come from operandes(microPattern), not from the argument. The analysed list
		// needs at least two entries, since get(1) throws otherwise.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		parameters.put("ERC", oper.get(0));
		parameters.put("DEC", oper.get(1));
		if (oper.size() > 2)
			parameters.put("IND", oper.get(2));
		// Only the "LV" entry is copied, as LVC, so the map keeps the order ERC, DEC, IND, LVC
		// that convertToAttributes reads.
		if (microPattern.getAttribute("LV") != null) {
			for (Map.Entry<String, String> entry : microPattern.getAttributes().entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (key.equals("LV")) {
					parameters.put("LVC", value);
				}
			}
		}
		// Superclass parameters are merged last, so any key they share with the entries above
		// overrides them.
		parameters.putAll(super.convertToParameters(microPattern, operandes));
		return parameters;
	}

}
