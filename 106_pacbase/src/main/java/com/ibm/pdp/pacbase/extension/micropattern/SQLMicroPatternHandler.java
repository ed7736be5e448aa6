package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply getParam and initialization, and the shared parsing and access generation live
 * here.
 */
public abstract class SQLMicroPatternHandler extends AbstractCommonMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Identifier
	public static final String MPSQL_IDENTIFIER = "SQL"; //$NON-NLS-1$

	// Property containing SQL DC flag
	public static final String SQL_DC_PROPERTY = "SQLDCMP"; //$NON-NLS-1$

	//param list
	protected ArrayList<String> paramList = new ArrayList<>();

	// Access entities informations 
	protected AccessGeneratorInfosForSQL entInfos = null;

	protected abstract void getParam(ArrayList<String> param);

	/**
	 * Returns the MPI identifier
	 * 
	 * @return the MPI identifier as String (can't be null)
	 */
	public String getId() {
		return MPSQL_IDENTIFIER;
	}	

	/**
	 * @return whether annotations are needed in macro
	 */
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	/**
	 * Returns the MPI description
	 * 
	 * @return the MPI description as String (can't be null)
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.SQLMicroPattern_DESCRIPTION;
	}

	/**
	 * Initializes the handler for the given micro pattern
	 */
	protected abstract void initialization(IMicroPattern microPattern);

	/**
	 * Parameters separator
	 * @param microPattern
	 * 
	 */
	protected void parametersTable(IMicroPattern microPattern) {
		String textInComment = operandes(microPattern);
		String paramLine = textInComment == null ? "" : textInComment.substring(0).trim();
		// Empty operands only log a warning. The loop below then does not run, and paramList is
		// left as it is.
		if (paramLine.trim().length() == 0) {			
			logWarning("Absence de paramètres", microPattern); //$NON-NLS-1$
		} else {
			new ArrayList<>();
		}
		while (paramLine.trim().length() != 0) {
			int index1 = paramLine.trim().indexOf(" "); //$NON-NLS-1$
			int index2 = paramLine.trim().indexOf("\r\n"); //$NON-NLS-1$
			// Whichever separator comes first wins. Example: "C1 A1\r\nA2" gives [C1, A1, "\r\n",
			// A2].
			if ((index1 != -1) && (((index1 < index2) && (index2 != -1)) || (index2 == -1))) {
				String param = paramLine.trim().substring(0, index1);
				paramList.add(param);
				paramLine = paramLine.trim().substring(index1 + 1);
			}
			if ((index2 != -1) && (((index2 < index1) && (index1 != -1)) || (index1 == -1))) {
				String param = paramLine.trim().substring(0, index2);
				paramList.add(param);
				// A "\r\n" entry marks the end of a source line after its last token.
				paramList.add("\r\n"); //$NON-NLS-1$
				paramLine = paramLine.replaceFirst("\r\n", "    "); //$NON-NLS-1$ //$NON-NLS-2$
				paramLine = paramLine.trim().substring(index2 + 1);
			}
			// Once no separator is left, the rest is one token and ends the loop.
			if ((index1 == -1) && (index2 == -1)) {
				String param = paramLine.trim().substring(0);
				paramList.add(param);
				break;
			}

		}

	}

	/**
	 * Generates the access code of the given entity.
	 * 
	 */
	protected String writeAccess(AccessGeneratorInfosForSQL entityToGenerateInfos, IMicroPattern microPattern) {
		// Returns "" when the access is invalid. Only the valid path reads and restores the
		// resolving mode.
		StringBuilder contrib = new StringBuilder();
		//Save resolution mode
		int resolMode = PTEditorService.getResolvingMode();
		//Generate only if the access is valid
		if (entityToGenerateInfos.getGenInfos().isAccessValid()) {

			// If segment is not declared in the -CD or in the -CS
			if (!entityToGenerateInfos.getGenInfos().isValidOnCDorCS()) {				
				// A segment missing from -CD and -CS is forced single-row and warned about, but it
				// is still generated.
				entityToGenerateInfos.getGenInfos().setMultiRow(false);
				logWarning("Segment non déclaré dans le -CD ou dans le -CS", microPattern); //$NON-NLS-1$
				// Without a Dag, only begin/end code is written, and only when a Pgm is set.
				if (entityToGenerateInfos.getGenInfos().getDag() != null) {
					if (entityToGenerateInfos.getGenInfos().isValidGG()) {
						SQLAndF80Utilities.writeSpecificAccess(entityToGenerateInfos);
					} else {
						SQLAndF80Utilities.writeStandardAccess(entityToGenerateInfos);
					}

				} else {
					if (entityToGenerateInfos.getGenInfos().getPgm() != null) {
						SQLAndF80Utilities.writeBeginEnd(entityToGenerateInfos);
					}
				}
			} else {
				// If segment valid
				if (entityToGenerateInfos.getGenInfos().isValidGG()) {
					SQLAndF80Utilities.writeSpecificAccess(entityToGenerateInfos);
				} else {
					SQLAndF80Utilities.writeStandardAccess(entityToGenerateInfos);
				}
			}			
			// The result is the text accumulated in Mpaline by the writers above.
			contrib.append(entityToGenerateInfos.getGenInfos().getMpaline().toString());
			//Restore the resolution mode
			PTEditorService.setResolvingMode(resolMode);
			return contrib.toString();
		} else {
			//Do nothing
		}
		return ""; //$NON-NLS-1$

	}

	/**
	 * Add microPattern attributes
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param parameters
	 *            a map of extracted parameters
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);

		Object prmCsr = parameters.get("CSR"); //$NON-NLS-1$
		Object prmSe1 = parameters.get("SE1"); //$NON-NLS-1$
		Object prmAc1 = parameters.get("AC1"); //$NON-NLS-1$
		Object prmAc2 = parameters.get("AC2"); //$NON-NLS-1$
		StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
		// The null checks are redundant with instanceof. Each present value is followed by a blank
		// except AC2, so the zone ends in a blank when AC2 is missing.
		if ((prmCsr != null) && (prmCsr instanceof String)) {
			buffer.append(prmCsr).append(' ');
		}
		if ((prmSe1 != null) && (prmSe1 instanceof String)) {
			buffer.append(prmSe1).append(' ');
		}
		if ((prmAc1 != null) && (prmAc1 instanceof String)) {
			buffer.append(prmAc1).append(' ');
		}
		if ((prmAc2 != null) && (prmAc2 instanceof String)) {
			buffer.append(prmAc2);
		}

		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString()); //$NON-NLS-1$

	}	

	/**
	 * Convert String MicroPattern to parameters
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param operandes
	 *            the micro pattern informations to convert
	 * @return LinkedHashMap converted parameters Set
	 */
	protected LinkedHashMap<String, String> convertToSQLBatchParameters(IMicroPattern microPattern, String operandes) {
		// Values come from entInfos, which must be set first. The operandes argument is not read.
		LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
		GeneratorInfosForSQLEntities genInfos = entInfos.getGenInfos();
		parameters.put("CSR", genInfos.getCursorCode()); //$NON-NLS-1$ 
		parameters.put("SE1", genInfos.getSegmentCode()); //$NON-NLS-1$ 
		parameters.put("AC1", genInfos.getStandardAccess()); //$NON-NLS-1$ 
		// AC2 is present only when the non-standard access is not blank.
		if (genInfos.getNoStandardAccess().trim().length() > 0) {
			parameters.put("AC2", genInfos.getNoStandardAccess()); //$NON-NLS-1$ 
		}
		return parameters;
	}	

	/**
	 * Convert String MicroPattern to parameters
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param operandes
	 *            the micro pattern informations to convert
	 * @return LinkedHashMap converted parameters Set
	 */
	protected LinkedHashMap<String, String> convertToSQLTPParameters(IMicroPattern microPattern, String operandes) {

		LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
		// paramList is reset because parametersTable appends to it. initialization runs afterwards
		// and sees the freshly parsed list.
		paramList = new ArrayList<>();
		parametersTable(microPattern);
		initialization(microPattern);


		String csr = paramList.get(0);
		// At least two entries are required, or get throws IndexOutOfBoundsException. AC2 is
		// always put, and is "" when absent.
		String ac1 = paramList.get(1);
		String ac2 = ""; //$NON-NLS-1$
		if (paramList.size() > 2) {
			ac2 = paramList.get(2);
		}
		parameters.put("CSR", csr); //$NON-NLS-1$ 
		parameters.put("AC1", ac1);  //$NON-NLS-1$ 
		parameters.put("AC2", ac2);  //$NON-NLS-1$ 
		return parameters;
	}	

	/**
	 * Splits the operands on new lines and returns them as an array
	 * @param operandes
	 */
	protected String[] modifyOperandes(List<String> operandes, IMicroPatternProcessingContext context) {
		Iterator<String> it = operandes.iterator();
		List<String> result = new ArrayList<>();
		String nl = GetProperty_NEW_LINE(context);

		while (it.hasNext()) {
			String item = it.next();

			// Each operand is split at every new line. Example: "A<nl>B" and "C" give [A, B, C]. A
			// trailing new line yields an empty last token.
			for (int index = item.indexOf(nl); index != -1; 
					index = item.indexOf(nl)) {
				result.add(item.substring(0, index));
				item = item.substring(index + nl.length());
			}
			result.add(item);
		}

		String[] tokens = new String[result.size()];
		tokens = result.toArray(tokens);
		return tokens;		
	}
}
