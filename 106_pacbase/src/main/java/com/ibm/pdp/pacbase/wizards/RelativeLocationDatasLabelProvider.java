/*
 * Supplies text for a table viewer whose elements are String arrays, one value per column, and
 * shows no images.
 */
package com.ibm.pdp.pacbase.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * RelativeLocationDatas LabelProvider : each element is a String array, one value per column. 
 */
public class RelativeLocationDatasLabelProvider extends LabelProvider implements ITableLabelProvider {
	public static final String	copyright = "Licensed Materials - Property of Example Software Inc.\n5725-H03\n(C) Copyright Example Software Inc. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.";	//$NON-NLS-1$

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	public String getColumnText(Object element, int columnIndex) {
		String[] values = (String[]) element;
		// columnIndex must be less than the array length, or an ArrayIndexOutOfBoundsException is
		// thrown.
		return  values[columnIndex];
	}
}
