/*
 * Writes one EXEC statement line: an 11-space indent, "EXEC ", the subclass's label, the operand
 * text cut to 37 characters, blank padding and the context's newline. Subclasses supply the id and
 * the label, and a closing dot is always requested.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * PAC micro pattern 'MPEXEC'
 */
public abstract class AbstractEXECMicroPatternHandler
		extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2012, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{

		// get the order text
		String ordre = operandes(microPattern);
		int index = ordre.length();

		// truncate the order to 37 characters
		if(index > 37)
		{
			ordre = ordre.substring(0, 37);
			index = 37;
		}

		// insert 11 spaces at the begin
		contribution.append("           "); //$NON-NLS-1$
		contribution.append("EXEC "); //$NON-NLS-1$
		contribution.append(getOperLabel());
		contribution.append(ordre);

		// Because the test is index<=37, the text is padded to 38 characters. A 30-character order
		// gets 8 blanks, and a truncated one still gets 1.
		for(; index <= 37; index++)
		{
			contribution.append(" "); //$NON-NLS-1$
		}

		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
	}

	@Override
	protected boolean isDotAlwaysGenerated()
	{
		return true;
	}

	abstract public String getOperLabel();

	@Override
	abstract public String getId();

}
