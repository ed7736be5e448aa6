package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * PAC micro pattern 'MPGDI'
 */
public abstract class AbstractGDIMicroPatternHandler
		extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	/** PAC micro pattern identifier */
	public static final String MPGDI_IDENTIFIER = "GDI"; //$NON-NLS-1$

	@Override
	public String getId()
	{
		return MPGDI_IDENTIFIER;
	}

	/**
	 * Writes only the 11-space indent, and only when checkStatus accepts the context.
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)

	{
		// Retrieve the processing context: it gives access to several utility methods.
		// See IMicroPatternProcessingContext
		checkLocation(microPattern);
		if (checkStatus(microPattern.getProcessingContext())) {
			// insert 11 spaces at the begin
			contribution.append("           "); //$NON-NLS-1$
		}
	}

	/**
	 * Called before the status check, so an override runs even when no indent is written.
	 */
	protected void checkLocation(IMicroPattern microPattern)
	{
		// Does nothing by default. Subclasses can override to handle micro pattern location
	}

	@Override
	protected boolean isDotAlwaysGenerated()
	{
		return true;
	}
}
