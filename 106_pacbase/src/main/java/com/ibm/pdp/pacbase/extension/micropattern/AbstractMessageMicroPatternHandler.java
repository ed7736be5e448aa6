package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * PAC micro pattern 'MPMESSP' and 'MPMESSW'
 */
public abstract class AbstractMessageMicroPatternHandler
		extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{

		if (checkStatus(microPattern.getProcessingContext())) {
			String textInComment = operandes(microPattern);
			// A null text writes neither indent nor label.
			if (textInComment != null) {
				// insert 11 spaces at the beginning, then the operation label
				contribution.append("           "); //$NON-NLS-1$
				contribution.append(getOperLabel());
				// Split the text into continued COBOL lines
				contribution.append(addSeveralCobolLines(textInComment,"      -    ", microPattern.getProcessingContext())); //$NON-NLS-1$
			}
		}
		// The line break is written in every case, even when the status check fails or the text is
		// null.
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));

	}

	public abstract String getOperLabel();

}
