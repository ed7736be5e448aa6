package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * PAC micro pattern 'MPGFA'
 */

public abstract class AbstractGFAMicroPatternHandler
		extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2011, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	/** PAC micro pattern identifier */
	private static final String MPGFA_IDENTIFIER = "GFA"; //$NON-NLS-1$

	@Override
	public String getId()
	{
		return MPGFA_IDENTIFIER;
	}

	/**
	 * Writes only the 11-space indent, and only when checkStatus accepts the context. No operands
	 * are read.
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{
		// Retrieve the processing context: it gives access to several utility methods.
		// See IMicroPatternProcessingContext

		// insert 11 spaces at the beginning
		if(checkStatus(microPattern.getProcessingContext())) {
			contribution.append("           "); //$NON-NLS-1$
		}

	}

	/**
	 * Returns true for every GFA occurrence.
	 */
	@Override
	protected boolean isDotAlwaysGenerated()
	{
		return true;
	}
}
