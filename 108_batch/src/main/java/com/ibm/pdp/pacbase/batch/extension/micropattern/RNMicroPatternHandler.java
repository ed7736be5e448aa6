/*
 * Generates the three COBOL lines of the RN sequential read micropattern: MOVE 0 TO IK, a READ ...
 * NEXT on the file named by the operand, and AT END MOVE 1 TO IK. handleLocal checks the
 * processing status and the referenced entity, then uses that entity's program variant and
 * skeleton language to lay out the READ line; the other two lines are fixed. Parameter conversion
 * reuses the parent's file-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * MPRN batch micropattern handler
 */
public class RNMicroPatternHandler extends AbstractFileMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$                               
			"(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/** The MPRN identifier. */
	private static final String MPRN_IDENTIFIER = "RN";

	/** The RMPRN line1 string. */
	private static final String RN1 = "MOVE 0 TO IK";

	/** The RMPRN line2 string. */
	private static final String RN2 = "READ           ";

	/** The RMPRN line3 string. */
	private static final String RN3 = "AT END MOVE 1 TO IK";

	/** The "fichier" string. */
	private static final String FICHIER = "-FICHIER   NEXT";

	/** The "file" string. */
	private static final String FILE = "-FILE      NEXT";

	/** The "fichier variant 8" string. */
	private static final String FICHIER_VAR8 = "FICHIER   NEXT";

	/** The "file variant 8" string. */
	private static final String FILE_VAR8 = "FILE      NEXT";

	public String getId() {
		return MPRN_IDENTIFIER;
	}

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Nothing is produced when the status check fails, the reference is not a RadicalEntity,
		// or no operand is found; unlike the R handler, no warning is logged.
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				String sdName = operandes(microPattern);
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
				if (sdName != null) {
				    /*
				     * MOVE 0 TO IK
				     * READ sd-FICHIER NEXT
				     * AT END MOVE 1 TO IK
				     */
				    char programVariant = SearchVariantFor((RadicalEntity)obj);
				    //RN1
				    contribution.append("           ");
				    contribution.append(RN1);
				    contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				    //RN2
                    contribution.append("           ");
                    contribution.append(RN2);
                    // Variant 8 shifts the name one column right and drops the hyphen before the
                    // suffix. With operand "FI" in English, variant 8 gives "READ
                    // FIFILE      NEXT" and any other variant gives "READ           FI-FILE
                    // NEXT".
                    if (programVariant == '8') {
                        contribution.append( " " );
                    }                       
                    // The operand is written as found, without the two-character truncation done
                    // by the R handler.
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
                    // With a language other than English or French no suffix is written, so the
                    // line also has no NEXT.
                    contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));                   
                    //RN3
                    contribution.append("           ");
                    contribution.append(RN3);
                    contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
                }
			}
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {
		convertFileFamilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		// A null from the file-family conversion is returned as is; otherwise base class
		// parameters are merged over it and win on equal keys.
		LinkedHashMap<String, String> parameters = convertFileFamilyToParameters(microPattern, operandes);
		if (parameters == null) {
			return parameters;
		}

		parameters.putAll(super.convertToParameters(microPattern, operandes));	

		return parameters;
	}
	
}
