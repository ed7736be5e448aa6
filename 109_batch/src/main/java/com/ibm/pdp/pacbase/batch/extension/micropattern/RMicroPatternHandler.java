package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import org.eclipse.emf.ecore.EObject;

/**
 * The micro pattern handler for R keyword in Batch pacbase
 */
public class RMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$;

	/** this constant identify this micropattern */
	private static final String MPR_IDENTIFIER = "R"; //$NON-NLS-1$
	/** This constants is used for the generation of the RR1 Field */
	private static final String MOVE = "MOVE 0 TO IK"; //$NON-NLS-1$
	/** This constants is used for the generation of the RR2 Field */
	private static final String READ = "READ           "; //$NON-NLS-1$
	/** This constants is used for the generation of the RR3 Field */
	private static final String RETURN = "RETURN         "; //$NON-NLS-1$
	/** This constants is used for the generation of the FICHIER Field */
	private static final String FICHIER = "-FICHIER"; //$NON-NLS-1$
	/** This constant is used for the generation of the FILE Field */
	private static final String FILE = "-FILE"; //$NON-NLS-1$
	/** This constant is used for the generation of the RR7 Field */
	private static final String NEXT = " NEXT"; //$NON-NLS-1$
	/** This constant is used for the generation of the RR8 Field */
	private static final String AT_END = "AT END MOVE 1 TO IK"; //$NON-NLS-1$
	/** This constant is used for the generation of the RR9 Field */
	private static final String INVALID = "INVALID KEY MOVE 1 TO IK"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPR_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#isAnnotationsNeededInMacro()
	 */
	protected boolean isAnnotationsNeededInMacro() {
		return true;
	}

	/**
	 * (Specific operation) This function handles the local aspect of the micro-pattern R updated for batch
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				// The operand is fetched before DOT_OPERANDES is removed. That attribute is
				// removed even when the operand turns out to be missing.
				String sdName = operandes(microPattern);
				// avoid regenerating the MP after filter
				microPattern.getAttributes().remove("DOT_OPERANDES");
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity) obj, microPattern);
				// error check: no operand -> warning
				if (sdName != null) {
					// Unlike OPE, the operand is only cut when it is longer than two characters.
					// Shorter operands are used as they are.
					if (sdName.length() > 2) {
						sdName = sdName.substring(0, 2); // SD name
					}
					// The access mode, open mode and organization are all looked up by the
					// two-character SD name.
					PacAccessModeValues accessMode = SearchAccesFileFor((RadicalEntity) obj, sdName);
					PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity) obj, sdName);
					PacOrganizationValues organization = SearchOrganizationFileFor((RadicalEntity) obj, sdName);
					char programVariant= SearchVariantFor((RadicalEntity) obj);
					// IK is reset to 0 first, so only the AT END or INVALID KEY clause below can
					// set it to 1.
					contribution.append("           ");
					contribution.append(MOVE);
					contribution.append(NEW_LINE);
					contribution.append("           ");
					// IO mode = T -> return
					if (accessMode != null && ioMode != null && ioMode.equals(PacIOModeValues._T_LITERAL)) {
						// RETURN requires a found access mode as well as mode T. Without an access
						// mode, READ is generated.
						contribution.append(RETURN);
					} else {
						contribution.append(READ);
					}
					// The file suffix depends only on the language. There is no variant 8 form
					// here, unlike OPE and RN.
					contribution.append(sdName);
					if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						contribution.append(FILE);
					} else	if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
						contribution.append(FICHIER);
					}
					// NEXT is added only for dynamic access (D) when the organization is not W.
					if (accessMode != null && accessMode.equals(PacAccessModeValues._D_LITERAL) &&
							!organization.equals(PacOrganizationValues._W_LITERAL)) {
						contribution.append(NEXT);
					}
					contribution.append(NEW_LINE);
					contribution.append("           ");
					// no access mode, dynamic access, sequential access outside variants H/6,
					// or organization S/W/L/B/A/T/F/Z/D/Y/X -> AT END
					// else -> Invalid Key
					if (accessMode == null
							|| (accessMode.equals(PacAccessModeValues._D_LITERAL)
									|| (accessMode.equals(PacAccessModeValues._S_LITERAL) && programVariant != 'H' && programVariant != '6'))
							|| organization.equals(PacOrganizationValues._S_LITERAL)
							|| organization.equals(PacOrganizationValues._W_LITERAL)
							|| organization.equals(PacOrganizationValues._L_LITERAL)
							|| organization.equals(PacOrganizationValues._B_LITERAL)
							|| organization.equals(PacOrganizationValues._A_LITERAL)
							|| organization.equals(PacOrganizationValues._T_LITERAL)
							|| organization.equals(PacOrganizationValues._F_LITERAL)
							|| organization.equals(PacOrganizationValues._Z_LITERAL)
							|| organization.equals(PacOrganizationValues._D_LITERAL)
							|| organization.equals(PacOrganizationValues._Y_LITERAL)
							|| organization.equals(PacOrganizationValues._X_LITERAL)) {
						// With a null access mode, the organization is never checked because the
						// condition short-circuits.
						contribution.append(AT_END);
					} else {
						// INVALID KEY is used, for example, for sequential access under variant H
						// or 6 with an organization outside the listed codes.
						contribution.append(INVALID);
					}
					contribution.append(NEW_LINE);
				} else {
					// No operand means a warning and no generated lines.
					logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
				}
			}
		}
	}
}
