/*
 * Generates the four COBOL lines of the STA start micropattern: MOVE 0 TO IK, START on the file of
 * a data structure, a KEY clause, and INVALID KEY MOVE 1 TO IK. The operand carries both parts:
 * its first two characters name the data structure and the rest is written after KEY. The program
 * variant and skeleton language of the referenced entity shape the START line as in the RN
 * handler. Parameters are converted through the Prm-family helpers rather than the file-family
 * ones.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * MPSTA batch micropattern handler
 */
public class STAMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$							
			"(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The MPSTA identifier. */
	private static final String MPSTA_IDENTIFIER = "STA";
	
	/** The MPSTA1 string. */
	private static final String STA1 = "MOVE 0 TO IK";
	
	/** The MPSTA2 string. */
	private static final String STA2 = "START          ";
	
	/** The MPSTA3 string. */
	private static final String STA3 = "KEY                         ";
	
	/** The MPSTA4 string. */
	private static final String STA4 = "INVALID KEY MOVE 1 TO IK";
	
	/** The "fichier" string. */
	private static final String FICHIER = "-FICHIER";
	
	/** The "file" string. */
	private static final String FILE = "-FILE";
	
	/** The "fichier variant 8" string. */
	private static final String FICHIER_VAR8 = "FICHIER";
	
	/** The "file variant 8" string. */
	private static final String FILE_VAR8 = "FILE";

	public String getId() {
		return MPSTA_IDENTIFIER;
	}

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// No text is produced when the status check fails, the reference is not a RadicalEntity,
		// or no operand is found.
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				
				String operandes = operandes(microPattern);
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
				
				if (operandes != null) {
					// The operand is split at position 2; for example "ABCD-KEY" gives data
					// structure "AB" and key text "CD-KEY".
					String sdName = operandes.substring(0, 2);
					String operandesSuite = operandes.substring(2);
					char programVariant = SearchVariantFor((RadicalEntity)obj);
					//STA1
					contribution.append("           ");
					contribution.append(STA1);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//STA2
					contribution.append("           ");
					contribution.append(STA2);
					// Variant 8 adds a space after START and drops the hyphen, so code "AB" in
					// English gives "START           ABFILE" instead of "START          AB-FILE";
					// a language other than English or French adds no suffix.
					if (programVariant == '8') {
						contribution.append( " " );
					}				
					contribution.append(sdName);					
					if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FILE_VAR8);
						} else {
							contribution.append(FILE);
						}
					} else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FICHIER_VAR8);
						} else {
							contribution.append(FICHIER);
						}
					}			
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//STA3
					contribution.append("           ");
					contribution.append(STA3);
					// The key text follows the 28-character KEY prefix directly, so "CD-KEY"
					// yields KEY, then 25 spaces, then CD-KEY.
					contribution.append(operandesSuite);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//STA4
					contribution.append("           ");
					contribution.append(STA4);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				}
			}
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {
		convertPrmFamilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null Prm-family result is returned unchanged; otherwise base parameters are merged in
		// and override equal keys.
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		if (result == null) {
			return result;
		}
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
	
}
