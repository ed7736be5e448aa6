/*
 * Supplies text, and no images, for a two-column table of structures in a dialog. Column 0 shows
 * the structure ID, column 1 the name of the first target with a named data element, and any other
 * column is empty. Elements that are not structures fall back to toString in both columns.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PacStructureForDialogLabelProvider extends LabelProvider
implements ITableLabelProvider {

public Image getImage(Object element) {
return null;
}

public String getText(Object element) {
	if (element instanceof PacStructure) {
		PacStructure ps = (PacStructure)element;
		// Concatenating with an empty string turns the ID into text whatever its declared type.
		return ps.getStructureID() + "";
	}
	return element.toString();
}

public Image getColumnImage(Object element, int columnIndex) {
return null;
}

public String getColumnText(Object element, int columnIndex) {
	if (columnIndex == 0) {
		return getText(element);
	}
	if (columnIndex == 1) {
		if (element instanceof PacStructure) {
			PacStructure ps = (PacStructure)element;
			EList<?> targets = ps.getTargets();
			String value = "";
			// Scans targets in order and stops at the first whose data element exists and has a
			// non-empty name; if none qualifies, the column stays empty.
			for (int i=0; i<targets.size(); i++) {
				PacTarget pt = (PacTarget)targets.get(i);
				DataElement de = pt.getDataDefinition();
				if (de!= null && !de.getName().isEmpty()) {
					value = pt.getDataDefinition().getName();
					break;
				}
			}
			return value;
		}
		return element.toString();
	}
	return "";
}

public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
