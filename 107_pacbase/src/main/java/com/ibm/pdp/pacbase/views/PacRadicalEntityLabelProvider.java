/*
 * Labels PTShadowElement rows in a two-column table without images: column 0 shows the document
 * name, column 1 its label with project and package, and other elements show their toString.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PacRadicalEntityLabelProvider
				extends LabelProvider
				implements ITableLabelProvider	{
	
	public PacRadicalEntityLabelProvider() {
	}

	@Override
	public Image getImage(Object element) {
		return null;
	}

	@Override
	public String getText(Object element) {
		String returnString = "";
		if (element instanceof PTShadowElement) {
			Document document = ((PTShadowElement)element).getDocument();
			returnString = document.getName();
		}
		else {
			returnString = element.toString();
		}
		return returnString;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			return getText(element);
		}
		if (columnIndex == 1 && element instanceof PTShadowElement) {
			Document document = ((PTShadowElement)element).getDocument();
			// For label Order, project P1 and package pk this yields "Order,  [P1/pk]", with two
			// spaces after the comma.
			return document.getLabel() + ",  [" + document.getProject() + "/" + document.getPackage() + "]";
		}
		// Columns past 1, and column 1 for elements that are not PTShadowElement, get null.
		return null;		
	}
}
