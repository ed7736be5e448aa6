/*
 * Supplies the rows of a JFace structured viewer from a Validation input, returning its validation
 * types in list order as an array. Any other input gives an empty array. It keeps no state, so the
 * dispose and input-change callbacks do nothing.
 */
package com.ibm.pdp.pac.migration.help.validation.preferences;

import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Validation types content provider
 */

public class ValidationTypesContentProvider implements IStructuredContentProvider
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	public void dispose()
	{
	}


	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
	{
	}


	public Object[] getElements(Object object) 
    {
		// The empty default covers null and non-Validation input, so the viewer always gets an
		// array and never null.
		Object[] array = new Object[0];
		if (object instanceof Validation)
		{
			Validation val = (Validation)object;
			List<ValidationType> list = val.getValidationTypes();
			// The array is sized from the list before the loop fills it, so an empty type list
			// yields a zero-length array.
			array = new ValidationType[list.size()];
			int i = 0;
			for (ValidationType valType : list )
				array[i++] = valType;
		}
		return array;
    }    
}
