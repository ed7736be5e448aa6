/*
 * Represents one association category under an explorer element. It combines three fixed parts:
 * the associate that supplies associations, the category that supplies the display name, and the
 * element that supplies location, path and document. getAssociations queries the associate twice,
 * once by the element's path and once by its document id, and merges both results.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTCategory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Association Category <br>
 */
public class PTCategory extends PTAbstractItem {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n" + "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Vendor 2010, 2011.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Associate
	 */
	private IPTAssociate _associate = null;

	/**
	 * Category
	 */
	private IPTCategory _category = null;

	/**
	 * Element
	 */
	private PTElement _element = null;

	/**
	 * Constructor
	 * 
	 * @param associate
	 * @param category
	 * @param element
	 */
	public PTCategory(IPTAssociate associate, IPTCategory category,
			PTElement element) {
		super();
		_associate = associate;
		_category = category;
		_element = element;
	}

	/**
	 * Get name
	 * @see com.ibm.pdp.explorer.model.PTAbstractItem#getName()
	 */
	public String getName() {
		// The display name comes entirely from the wrapped category's text, so the category must
		// be set; toString reuses this name.
		return _category.getText();
	}

	/**
	 * Get Associate
	 * 
	 * @return
	 */
	public IPTAssociate getAssociate() {
		return _associate;
	}

	/**
	 * Get Category
	 * 
	 * @return
	 */
	public IPTCategory getCategory() {
		return _category;
	}

	/**
	 * Get Element
	 * 
	 * @return
	 */
	public PTElement getElement() {
		return _element;
	}

	/**
	 * Get location
	 * 
	 * @return
	 */
	public PTLocation getLocation() {
		// Stays null when no element is attached; otherwise it is whatever location the element
		// reports.
		PTLocation location = null;
		if (getElement() != null) {
			location = getElement().getLocation();
		}
		return location;
	}

	/**
	 * Get associations
	 * 
	 * @return
	 */
	public List<IPTAssociation> getAssociations() {
		// A fresh list is built on each call and stays empty unless both element and associate are
		// set.
		List<IPTAssociation> associations = new ArrayList<IPTAssociation>();
		if (getElement() != null && getAssociate() != null) {
			IPath path = getElement().getPath();
			// Both lookups are keyed by the location name. The first asks for associations
			// attached to the element's path and the second for those attached to its design
			// document id. Results are appended in that order and duplicates are kept.
			associations
					.addAll(getAssociate().getAssociations(
							getLocation().getName(), path));
			String designId = getElement().getDocument().getId();
			associations.addAll(getAssociate().getAssociations(
					getLocation().getName(), designId));
		}
		return associations;
	}

	/**
	 * To string
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getName();
	}
}
