/*
 * Supplies the text of each table cell for CacheData rows, by column index 0 to 4. The columns
 * show the design name, the generated product full name, the warning count, the filtered warning
 * count and the filtered validation types. getColumnImage gives null for every cell, so no column
 * shows an image.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.pac.migration.help.validation.CacheData;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider 
 */
public class ValidationCacheLabelProvider 
extends LabelProvider 
implements ITableLabelProvider 
{
	/**
	 * Copy Right
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Column Image
	 */
	@Override
	public Image getColumnImage(Object obj, int index) {
		return null;
	}

	/**
	 * Provide Column text 
	 */
	public String getColumnText(Object obj, int index) {

		String label = "";
		if (obj instanceof CacheData) {
			CacheData cd = (CacheData) obj;
			// Indexes other than 0 to 4, and elements that are not CacheData, yield the empty
			// string.
			if (index == 0) {
				return cd.getDesignName();
			} else if (index == 1) {
				return cd.getGeneratedProductFullName();
				
			} else if (index == 2) {
				// The counts become text by concatenation with an empty string.
				return cd.getMigrationWarningNumber() + "";
			} else if (index == 3) {
				return cd.getFilteredMigrationWarningNumber() + "";
			}  else if (index == 4) {
				int[] metaTypes =cd.getFilteredValidationTypes();
				// A null array shows as an empty cell.
				if (metaTypes == null) return label;
				StringBuilder s = new StringBuilder();
				// Example: types {2, 7} become "2 7 ", each value followed by one space including
				// the last; an empty array gives an empty string.
				for( int i =0;i<metaTypes.length;i++)
				{
					s.append(metaTypes[i]); s.append(" ");
						
				}
				return s.toString() ;
			}
		}
		return label;
	}
}
