/*
 * Generates the three COBOL lines of the R read micropattern: MOVE 0 TO IK, a READ or RETURN on
 * the file of the data structure named by the operand, and an AT END or INVALID KEY clause that
 * sets IK to 1. handleLocal resolves the referenced entity and reads its access mode, open mode,
 * organization, program variant and skeleton language, then picks each verb and clause from those
 * values. Each line is indented eleven spaces so its text starts at column 12, and ends with the
 * processing context's newline. Parameter conversion reuses the parent's file-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * MPR batch micropattern handler
 */
public class RMicroPatternHandler extends AbstractFileMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	

	/** The RMPR identifier. */
	private static final String MPR_IDENTIFIER = "R";

	/** The RMPR1 string. */
	private static final String MOVE = "MOVE 0 TO IK";

	/** The RMPR2 string. */
	private static final String READ = "READ           ";

	/** The RMPR3 string. */
	private static final String RETURN = "RETURN         ";

	/** The "fichier" string. */
	private static final String FICHIER = "-FICHIER";

	/** The "file" string. */
	private static final String FILE = "-FILE";

	/** The "next" string. */
	private static final String NEXT = " NEXT";

	/** The "at end move 1 to ik" string. */
	private static final String AT_END = "AT END MOVE 1 TO IK";

	/** The "invalid key move 1 to ik" string. */
	private static final String INVALID = "INVALID KEY MOVE 1 TO IK";

	public String getId() {
		return MPR_IDENTIFIER;
	}

	public boolean isAnnotationsNeededInMacro() {
		return true;
	}

	public String getDescription() {
		return DescriptionContentAssistMP.RMicroPattern_DESCRIPTION;
	}


	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Nothing is appended when the status check fails or the reference is not a RadicalEntity,
		// so the micropattern then contributes no text.
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				String sdName = operandes(microPattern);
				microPattern.getAttributes().remove("DOT_OPERANDES"); // we are not concerned by this parameter here
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
				if (sdName != null) {
					// Only the two-character data-structure code is used for lookups and output;
					// for example an operand "FI10" becomes "FI".
					if (sdName.length()>2) {
						sdName = sdName.substring(0, 2);
					}
					PacAccessModeValues accessMode = SearchAccesFileFor((RadicalEntity)obj, sdName);
					PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity)obj, sdName);
					PacOrganizationValues organization = SearchOrganizationFileFor((RadicalEntity)obj, sdName);
					char programVariant = SearchVariantFor((RadicalEntity)obj);
						
					/*
					 * MOVE 0 TO IK
					 * READ sd-FICHIER NEXT
					 * AT END MOVE 1 TO IK
					 */
					//RMPR1
					contribution.append("           ");
					contribution.append(MOVE);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//RMPR2
					contribution.append("           ");
					// RETURN is chosen only when both modes are known and the open mode is T;
					// every other case, including a missing access mode, reads.
					if (accessMode != null && ioMode != null && ioMode.equals(PacIOModeValues._T_LITERAL)) {
						contribution.append(RETURN);
					} else {
						contribution.append(READ);
					}
					contribution.append(sdName);
					// English appends "-FILE", French "-FICHIER", and any other language leaves
					// the bare code. Example: code "FI", English, access D, organization not W and
					// open mode not T gives "READ           FI-FILE NEXT".
					if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						contribution.append(FILE);
					} else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
						contribution.append(FICHIER);
					}					
					if(accessMode != null && accessMode.equals(PacAccessModeValues._D_LITERAL) 
							&& !organization.equals(PacOrganizationValues._W_LITERAL)) {
						contribution.append(NEXT);
					}
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));					
					//RMPR3
					contribution.append("           ");
					// Because && binds tighter than ||, access S counts only when the variant is
					// neither H nor 6, while access D, any listed organization or an unknown
					// access mode gives AT END; access S with variant H and an unlisted
					// organization, for example, gives INVALID KEY.
					if (accessMode != null && (accessMode.equals(PacAccessModeValues._D_LITERAL)
							|| accessMode.equals(PacAccessModeValues._S_LITERAL) && programVariant!='H' && programVariant!='6'
							|| organization.equals(PacOrganizationValues._S_LITERAL)
							|| organization.equals(PacOrganizationValues._2_LITERAL)
							|| organization.equals(PacOrganizationValues._W_LITERAL)
							|| organization.equals(PacOrganizationValues._L_LITERAL)
							|| organization.equals(PacOrganizationValues._B_LITERAL)
							|| organization.equals(PacOrganizationValues._A_LITERAL)
							|| organization.equals(PacOrganizationValues._T_LITERAL)
							|| organization.equals(PacOrganizationValues._F_LITERAL)
							|| organization.equals(PacOrganizationValues._Z_LITERAL)
							|| organization.equals(PacOrganizationValues._D_LITERAL)
							|| organization.equals(PacOrganizationValues._Y_LITERAL)
							|| organization.equals(PacOrganizationValues._X_LITERAL))
								|| accessMode == null) { 
						contribution.append(AT_END);
					} else {
						contribution.append(INVALID);
					}
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				} else {
					// Without an operand only a warning is logged and no lines are produced.
					logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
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
		// A null result from the file-family conversion is returned as is; otherwise the base
		// class parameters are merged in and replace family entries with the same key.
		LinkedHashMap<String, String> parameters = convertFileFamilyToParameters(microPattern, operandes);
		if (parameters == null) {
			return parameters;
		}

		parameters.putAll(super.convertToParameters(microPattern, operandes));	
		return parameters;
	}

}
