package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the schema items: model classes, their sub-classes and their features.
 */
public class PacSchemaContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof PacSchemaItem) {
			return ((PacSchemaItem) parentElement).getChildren().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof PacSchemaItem ? ((PacSchemaItem) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof PacSchemaItem && ((PacSchemaItem) element).getChildren().size() > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
