/*
 * Builds the label of each document on the publishing order page from its name, appending the
 * project and the package when the matching bits of the display mode are set. The mode can be
 * changed after construction through setDisplayMode.
 */
package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.explorer.view.provider.IPTLabelProvider;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the ordered documents of a publication: name, then project (display bit 4) and
 * package (display bit 8).
 */
public class PacPublishingOrderLabelProvider extends LabelProvider implements IPTLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private int _displayMode;

	public PacPublishingOrderLabelProvider(int displayMode) {
		_displayMode = displayMode;
	}

	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof Document) {
			Document document = (Document) element;
			StringBuilder buffer = new StringBuilder(document.getName());
			// Example: mode 12 (bits 4 and 8) on a document named A in project P and package K
			// gives "A [P] (K)".
			if ((_displayMode & 4) == 4) {
				buffer.append(" [").append(document.getProject()).append("]"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The package is appended only when non-empty, so a document without one shows no
			// empty parentheses.
			if ((_displayMode & 8) == 8 && document.getPackage() != null && document.getPackage().length() > 0) {
				buffer.append(" (").append(document.getPackage()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return buffer.toString();
		}
		// Any element that is not a Document falls back to the default LabelProvider text.
		return super.getText(element);
	}
}
