/*
 * Presents schema items as a tree of model classes with their sub-classes and features, filtering
 * features by kind through three flags fixed at construction. A List input gives the top-level
 * items as they are; any other input is treated as a parent whose filtered children become the
 * roots.
 */
package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem.SchemaItemKind;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the schema items: model classes, their sub-classes and their features.
 */
public class PacSchemaContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Which feature kinds the tree shows under a class: attributes, compositions, aggregations.
	 */
	private final boolean _attributes, _compositions, _aggregations;

	public PacSchemaContentProvider() {
		// The default shows every feature kind.
		this(true, true, true);
	}

	public PacSchemaContentProvider(boolean attributes, boolean compositions, boolean aggregations) {
		_attributes = attributes;
		_compositions = compositions;
		_aggregations = aggregations;
	}

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		// The top-level list is not filtered, so an attribute placed directly in it still shows
		// even when attributes are turned off.
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof PacSchemaItem) {
			List<PacSchemaItem> children = new ArrayList<PacSchemaItem>();
			for (PacSchemaItem child : ((PacSchemaItem) parentElement).getChildren()) {
				SchemaItemKind kind = child.getKind();
				// A child is kept unless its kind is one whose flag is off, and any kind other
				// than these three always passes. Example: with only compositions off, a
				// _COMPOSITION child is dropped and an _ATTRIBUTE child is kept.
				if ((kind != SchemaItemKind._ATTRIBUTE || _attributes) && (kind != SchemaItemKind._COMPOSITION || _compositions) && (kind != SchemaItemKind._AGGREGATION || _aggregations)) {
					children.add(child);
				}
			}
			return children.toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		return element instanceof PacSchemaItem ? ((PacSchemaItem) element).getParent() : null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
