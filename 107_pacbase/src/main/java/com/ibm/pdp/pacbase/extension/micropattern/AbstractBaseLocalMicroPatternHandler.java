package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;

/**
 * Provide a common implemenation of the interface IMicroPatternHandler. This
 * implementation defines where MicroPattern generated code will be inserted.
 * <p>
 * Micro-Pattern expecting to insert code at the Micro-Pattern location should
 * subclass this handler.
 * <p>
 * This handler relies on the abstract method
 * {@link #handleLocal(IMicroPattern, CobolFragmentContribution)
 * handleLocal(microPattern, contribution)} to know what to generate at the MP
 * location. Subclass must implement this method.
 *
 */

public abstract class AbstractBaseLocalMicroPatternHandler extends AbstractBaseMicroPatternHandler {

	/**
	 * The copyright.
	 */
	public static final String copyright    = "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
	                                          + "5724-T07\n" //$NON-NLS-1$
	                                          + "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
	                                          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";


	@Override
	public void internalProcess(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// The user-code state is read from the micro-pattern's own processing context.
		boolean inUserCode = microPattern.getProcessingContext().inUserCode();
		String eraseValue = microPattern.getAttribute("_erase");
		// When "_erase" is "true", no body is generated. In user code the header and closing
		// sequence are still written, which empties the generated area.
		boolean eraseLocalGenerationArea = "true".equals(eraseValue);

		CobolFragmentContribution contribution = newContribution();

		if (inUserCode) {
			contribution.addRawLine(microPattern.getOriginalHeaderDeclaration());
		}

		if (!eraseLocalGenerationArea) {
			handleLocal(microPattern, contribution);
		}

		if (inUserCode) {
			contribution.addRawLine(microPattern.getClosingSequence());
		}

		// The contribution replaces the text at the micro-pattern's location.
		contribution.setContributionLocation(microPattern.getLocation());
		response.addFragmentContribution(contribution);
	}

	/**
	 * Add local code for a given MicroPattern.
	 *
	 * @param microPattern
	 *            the MicroPattern
	 * @param contribution
	 *            the contribution of code.
	 */
	protected abstract void handleLocal(IMicroPattern microPattern, CobolFragmentContribution contribution);
}
