/*
 * Gives the text of each table column for a ValidationType row. Column 0 shows its line number, 1
 * its name, 2 whether its warning is visible, and 3 its migration choice. No column has an image.
 */
package com.ibm.pdp.pac.migration.help.validation.preferences;

import com.ibm.pdp.pac.migration.help.validation.ValidationType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Validation types label provider
 */

public class ValidationTypesLabelProvider extends LabelProvider implements
		ITableLabelProvider 
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	public Image getColumnImage(Object obj, int index) 
	{
		return null;
	}


	public String getColumnText(Object obj, int index) 
	{
		// The empty string is the result for non-ValidationType rows, for indexes other than 0 to
		// 3, and for a line number that is null or blank.
		String label = ""; //$NON-NLS-1$
		if (obj instanceof ValidationType) 
		{
			ValidationType valType = (ValidationType) obj;
			if (index == 0)
			{
				String line = valType.getLineNumber();
				// A blank line number falls through the checks below, because index is 0, and ends
				// with the empty label.
				if (line != null && line.trim().length() != 0)
					return line;
			}
			if (index == 1)
				return valType.getName();
			if (index == 2)
				return valType.isWarningVisible() ? Messages.Visible : Messages.Not_visible;
			// A migration choice of 0 shows Keep_local; any other value, such as 1 or -1, shows
			// Override_local.
			if (index == 3)
				return valType.getMigrationChoice() == 0 ? Messages.Keep_local : Messages.Override_local;
		}
		return label;
	}

}
