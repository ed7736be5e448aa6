package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * The micro pattern handler for RN keyword in Batch pacbase
 */
public class RNMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$;
	
	/** this constant identify this micropattern */
	private static final String MPRN_IDENTIFIER = "RN";  //$NON-NLS-1$
	/** This constants is used for the generation of the RN1 Field */
	private static final String RN1 = "MOVE 0 TO IK";  //$NON-NLS-1$
	/** This constants is used for the generation of the RN2 Field */
	private static final String RN2 = "READ           ";   //$NON-NLS-1$
	/** This constants is used for the generation of the RN3 Field */
	private static final String RN3 = "AT END MOVE 1 TO IK";  //$NON-NLS-1$
	/** This constants is used for the generation of the FICHIER Field */
	private static final String FICHIER = "-FICHIER   NEXT" ;  //$NON-NLS-1$
	/** This constant is used for the generation of the FILE Field */
	private static final String FILE = "-FILE      NEXT" ;  //$NON-NLS-1$
	/** This constant is used for the generation of the FICHIER Field for variant 8 */
	private static final String FICHIER_VAR8 = "FICHIER   NEXT";  //$NON-NLS-1$
	/** This constant is used for the generation of the FILE Field for variant 8 */
	private static final String FILE_VAR8 = "FILE      NEXT" ;  //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPRN_IDENTIFIER;
	}

	/**
	 *  (Specific operation) This function handles the local aspect of the micro-pattern RN updated for batch
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				// The whole operand is used without truncation, and DOT_OPERANDES is left in
				// place, unlike OPE and R.
				String sdName = operandes(microPattern);
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity) obj, microPattern);
				// nothing generated without an operand
				if (sdName != null) {
					char programVariant= SearchVariantFor((RadicalEntity) obj);
					// Three lines are generated: the IK reset, the READ with NEXT, and the AT END
					// clause.
					contribution.append("           ");
					contribution.append(RN1);
					contribution.append(NEW_LINE); 
					contribution.append("           ");
					contribution.append(RN2);
					// Variant 8 adds a space and uses the unhyphenated suffix. For "FI", this
					// gives "FIFILE      NEXT" instead of "FI-FILE      NEXT".
					if (programVariant == '8') {
						contribution.append(" "); 
					}
					contribution.append(sdName);
					// NEXT is part of the suffix constants, so a language other than EN or FR gets
					// neither the suffix nor NEXT.
					if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FILE_VAR8);
						} else {
							contribution.append(FILE);
						}
					} else	if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FICHIER_VAR8);
						} else {
							contribution.append(FICHIER);
						}
					}
					contribution.append(NEW_LINE); 
					contribution.append("           ");
					// AT END is always generated here, whatever the access mode or organization,
					// unlike R.
					contribution.append(RN3);
					contribution.append(NEW_LINE); 
				}
			}
		}
	}

}
