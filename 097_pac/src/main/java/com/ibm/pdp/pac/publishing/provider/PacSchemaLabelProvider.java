/*
 * Turns schema tree entries into viewer labels, choosing the text by the element's runtime type.
 */
package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the schema items.
 */
public class PacSchemaLabelProvider extends LabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	@Override
	public String getText(Object element) {
		// Schema items are tested first; a Class shows only its simple name (java.lang.String
		// shows as String), and anything else gets the default label.
		if (element instanceof PacSchemaItem) {
			return ((PacSchemaItem) element).toString();
		}
		if (element instanceof Class) {
			return ((Class<?>) element).getSimpleName();
		}
		return super.getText(element);
	}
}
