/*
 * Handles the N micro-pattern: its local handling writes nothing to the contribution and only
 * marks the micro-pattern as allowed to have an empty local contribution, so the result rests on
 * that flag alone.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Pacbase Micro-pattern Handler.<br>
 * <b>N</b> Empty comment
 */
public class NMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Ltd. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return "N"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler#handleLocal(com.ibm.pdp.engine.IMicroPattern, java.lang.StringBuilder)
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// The contribution builder is left untouched here; setting this flag is the handler's only
		// effect on each call.
		setAllowedToHaveEmptyLocalContribution(microPattern, true);
	}


}
