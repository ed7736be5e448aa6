/*
 * Extends AbstractCSLine for a line that calls a logical view, exposing the LogicalView referenced
 * by the wrapped PacCSLineLogicalViewCall.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.LogicalViewCallCSLine}.
 */
public class LogicalViewCallCSLine extends AbstractCSLine  implements com.ibm.pdp.maf.rpp.pac.common.dialog.LogicalViewCallCSLine {
	
	/** logicalView. */
	LogicalView logicalView = null;
	
	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	public LogicalView getLogicalView() {
		// The view is resolved through getRadicalElement and cached only when the model has a
		// reference. Otherwise null is returned and the model is checked again on the next call,
		// and a cached view is kept even if the reference changes.
		if (logicalView == null && ((PacCSLineLogicalViewCall) getWrapperObject()).getLogicalView() != null) {
			logicalView = (LogicalView) getRadicalElement(((PacCSLineLogicalViewCall) getWrapperObject()).getLogicalView());
		}
		return logicalView;
	}

}
