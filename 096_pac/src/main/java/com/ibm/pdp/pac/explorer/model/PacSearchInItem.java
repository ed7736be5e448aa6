package com.ibm.pdp.pac.explorer.model;

import java.util.TreeMap;

/**
 * Abstract item of Pac Search
 * 
 */
public abstract class PacSearchInItem {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Parent item */
	private PacSearchInItem _parent;

	/** SearchIn items, index by identifier */
	private TreeMap<String, PacSearchInItem> _children;

	/**
	 * Constructor
	 * 
	 * @param parent parent item
	 * @param identifier the identifier
	 */
	public PacSearchInItem(PacSearchInItem parent, String identifier) {
		// A null parent makes a root, which is never registered as a child.
		if (parent == null)
			return;
		else {
			_parent = parent;
			// Registration happens here, before subclass fields are set. Children stay sorted by
			// identifier, and a duplicate identifier replaces the earlier child.
			_parent.getChildren().put(identifier, this);
		}
	}

	/**
	 * Get identifier
	 * 
	 * @return identifier
	 */
	public abstract String getIdentifier();

	/**
	 * Get parent
	 * 
	 * @return parent
	 */
	public PacSearchInItem getParent() {
		return _parent;
	}

	/**
	 * Get SearchIn items
	 * 
	 * @return SearchIn items
	 */
	public TreeMap<String, PacSearchInItem> getChildren() {
		// Created lazily, so items without children still return an empty map.
		if (_children == null)
			_children = new TreeMap<String, PacSearchInItem>();
		return _children;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getIdentifier();
	}

	public boolean isRemote() {
		return false;
	}
}
