/*
 * Generates COBOL for the ADF micropattern when its reference resolves to a RadicalEntity. The
 * first operand is moved into DAT6 DAT8. The date subfields are then shifted according to the
 * entity's generated date format. Finally DAT8 is moved to the remaining operand text. Each line
 * is indented by eleven spaces and ended with the context's line separator.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of $ADF MicroPatternHandler.
 * 
 */
public class ADFMicroPatternHandler extends ADDialogMicroPatternHandler {

	 public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" + //$NON-NLS-1$
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	     
	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		 return "ADF"; //$NON-NLS-1$
	}

	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String NEW_LINE = GetProperty_NEW_LINE(microPattern.getProcessingContext());
		EObject obj = searchReference(microPattern);
		// Any other reference, including null, yields an empty fragment and logs no warning.
		if (obj instanceof RadicalEntity) {
			String dat1 = null;
			String dat2 = null;
			String lastOperande = null;

			List<String> operandes = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
			if (operandes.size() < 1) {
				logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
				return "";
			}

			if (operandes.size() == 1) {
				dat1 = firstPartOfOperandes(operandes.get(0), NEW_LINE);
				lastOperande = secondPartOfOperandes(operandes.get(0), NEW_LINE);
				// When both parts are equal, the operand stays on the MOVE DAT8 TO line. Otherwise
				// its second part is pushed onto a new line by prefixing the separator.
				if (!dat1.equals(lastOperande)) {
					lastOperande = NEW_LINE + lastOperande;
				}
			}

			// $ADF(ANNEAU ANNEAU-AAMMJJ) ou $ADF(DATMM DATAA-8) ...
			if (operandes.size() > 1) {
				lastOperande = "";

				dat1 = firstPartOfOperandes(operandes.get(0), NEW_LINE);
				dat2 = secondPartOfOperandes(operandes.get(0), NEW_LINE);
				if (!dat1.equals(dat2)) {
					lastOperande = NEW_LINE + dat2;
				}

				// Example: with extra operands X and Y and equal first and second parts,
				// lastOperande becomes " X Y", with each operand preceded by a space.
				for (int i = 1; i < operandes.size(); i++) {
					lastOperande = lastOperande.concat(" ");
					lastOperande = lastOperande.concat(operandes.get(i));
				}

			}

			StringBuilder result = new StringBuilder(160);

			result.append("           ").append("MOVE            ");
			if (dat1 != null)
				result.append(dat1);
			result.append(NEW_LINE);
			result.append("           ").append("TO DAT6 DAT8");
			result.append(NEW_LINE);
			result.append("           ");

			PacGeneratedDateFormatValues dateFormat = SearchGeneratedDateFormatFor((RadicalEntity) obj);
			// The moves run in sequence, so each DAT6 subfield is read before it is overwritten.
			// The _E_LITERAL format shifts DAT62, DAT63 and DAT81 down one place, while other
			// formats move only DAT63 and DAT81.
			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL)
				result.append("MOVE DAT62 TO DAT61 MOVE DAT63 TO DAT62 MOVE DAT81 TO DAT63");
			else

				result.append("MOVE DAT63 TO DAT61 MOVE DAT81 TO DAT63");
			result.append(NEW_LINE);
			result.append("           ").append("MOVE DAT6  TO   DAT8");
			result.append(NEW_LINE);
			result.append("           ").append("MOVE DAT62 TO DAT82 MOVE DAT63 TO DAT83");
			result.append(NEW_LINE);
			result.append("           ").append("MOVE DATSEP TO DAT8S1 DAT8S2");
			result.append(NEW_LINE);

			// lastOperande goes through addSeveralCobolLines with a sixteen-space indent, so a
			// leading separator carries the targets onto following lines.
			result.append(addFormattedCobolLine("     MOVE DAT8 TO " + addSeveralCobolLines(lastOperande, "                ", microPattern.getProcessingContext()), microPattern.getProcessingContext()));

			return result.toString();
		}
		return "";
	}
}
