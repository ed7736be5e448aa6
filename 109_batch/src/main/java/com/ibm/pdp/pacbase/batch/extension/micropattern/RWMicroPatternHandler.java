package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * The micro pattern handler for RW keyword in Batch pacbase
 */
public class RWMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	/** this constant identify this micropattern */
	private static final String MPRW_IDENTIFIER = "RW";
	/** This constants is used for the generation of the RW1 Field */
	private static final String RW1 = "MOVE 0 TO IK";
	/** This constants is used for the generation of the RW2 Field */
	private static final String RW2 = "REWRITE     ";
	/** This constants is used for the generation of the RW3 Field */
	private static final String RW3 = "INVALID KEY MOVE 1 TO IK";

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$;

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPRW_IDENTIFIER;
	}

	/**
	 * (Specific operation) This function handles the local aspect of the
	 * micro-pattern RW updated for batch
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				// The operand is appended after REWRITE exactly as given, with no truncation, file
				// suffix or variant handling.
				String operande = operandes(microPattern);
				// nothing generated without an operand
				if (operande != null) {
					// IK is reset to 0 so that only the INVALID KEY clause sets it to 1.
					contribution.append("           ");
					contribution.append(RW1);
					contribution.append(NEW_LINE);
					contribution.append("           ");
					contribution.append(RW2);
					contribution.append(operande);
					contribution.append(NEW_LINE);
					contribution.append("           ");
					contribution.append(RW3);
					contribution.append(NEW_LINE);
				}
			}
		}
	}
}
