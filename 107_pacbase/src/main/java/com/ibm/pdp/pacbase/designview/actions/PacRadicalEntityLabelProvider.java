/*
 * Supplies text for a two-column table of IPTElement items. Column 0 shows the document name, and
 * column 1 shows the document label followed by its project and package in brackets. No images are
 * provided. Elements that are not IPTElement show their toString in column 0 and an empty string
 * in column 1.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Radical Entity
 */
public class PacRadicalEntityLabelProvider extends LabelProvider implements ITableLabelProvider {

	private static final String PROJECT_INFO_START_SEPARATOR = ",  ["; //$NON-NLS-1$
	private static final String SLASH = "/"; //$NON-NLS-1$
	private static final String PROJECT_INFO_END_SEPARATOR = "]"; //$NON-NLS-1$
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Corp. 2010, 2013.   All rights reserved.\n"
		+ "US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		
		if (element instanceof IPTElement) {			
			IPTElement re = (IPTElement) element;
			return re.getDocument().getName();
		}
		// Any other element is shown by its toString.
		return element.toString();
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			return getText(element);
		} else if (columnIndex == 1) {
			if (element instanceof IPTElement) {
				IPTElement re = (IPTElement) element;
				Document doc = re.getDocument();
				StringBuilder sb = new StringBuilder(doc.getLabel());
				sb.append(PROJECT_INFO_START_SEPARATOR).append(doc.getProject());
				// The slash and package are added only for a non-empty package: label "L", project
				// "P" and package "pk" give "L,  [P/pk]", and an empty package gives "L,  [P]".
				if (doc.getPackage().length() > 0) {
					sb.append(SLASH).append(doc.getPackage());
				}
				sb.append(PROJECT_INFO_END_SEPARATOR);
				return sb.toString();
			}
		}
		// Columns other than 0 and 1, and column 1 for non-IPTElement items, show an empty string.
		return ""; //$NON-NLS-1$
	}

}
