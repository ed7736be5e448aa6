package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.pacbase.PacLabel;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Two-column labels for the labels of a report in a dialog: column 0 shows the label ID, column 1
 * its text.
 */
public class PacLabelForDialogLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getText(Object element) {
		if (element instanceof PacLabel) {
			return ((PacLabel) element).getLabelID() + ""; //$NON-NLS-1$
		}
		return element.toString();
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			return getText(element);
		}
		if (columnIndex == 1 && element instanceof PacLabel) {
			return ((PacLabel) element).getLabel();
		}
		return ""; //$NON-NLS-1$
	}
}
