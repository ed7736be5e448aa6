/*
 * Supplies the rows of a flat cross-reference table: getElements turns the input collection of
 * ReferencedEntity objects into an array, dropping every entry whose document type is in the
 * excluded set given at construction. The tree-related methods report no children, no parent and
 * no owner, so each row stands alone.
 */
package com.ibm.pdp.macro.pacbase.server.outline;

import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The content provider of the table
 */
public class OutlineServerCrossRefTableContentProvider extends PDPContentProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2012, 2016."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/** Set of excluded types */
	private Set<String> _excludedTypes;

	/**
	 * @param excludedTypes
	 *            set of document type to exclude
	 */
	public OutlineServerCrossRefTableContentProvider(Set<String> excludedTypes) {
		// The no-argument constructor leaves this set null, which disables filtering.
		_excludedTypes = excludedTypes;
	}

	/**
	 * Constructor
	 */
	public OutlineServerCrossRefTableContentProvider() {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object obj) {
		List<ReferencedEntity> references = new ArrayList<ReferencedEntity>();
		// The input must be a collection of ReferencedEntity; it is copied, so filtering never
		// alters the caller's collection.
		references.addAll((Collection<? extends ReferencedEntity>) obj);
		// A null or empty excluded set keeps every row. Example: with types A, B, A in the input
		// and {A} excluded, only the B row is returned.
		if (_excludedTypes != null && _excludedTypes.size() > 0) {
			List<ReferencedEntity> filteredReferences = new ArrayList<ReferencedEntity>();
			for (ReferencedEntity referenceItem : references) { // filter cross references
				String typDocument = referenceItem.getDocument().getType();
				if (!_excludedTypes.contains(typDocument)) {
					filteredReferences.add(referenceItem);
				}
			}
			references = filteredReferences;
		}
		return references.toArray();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		List<?> children = new ArrayList<Object>();
		return children.toArray();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getOwner(java.lang.Object)
	 */
	@Override
	public Object getOwner(Object element) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getAllElements(Object object) {
		// Returns null rather than an empty array, so this provider yields no elements through
		// this call.
		return null;
	}
}
