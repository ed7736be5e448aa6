package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * Represents a predefined folder of the explorer
 * A predefined folder is owned by the facet
 * It represents the container of elements visually grouped in folders
 */
public class PTPredefinedFolder {

	public static final String copyright = ""
			+ "Licensed Materials - Property of Acme Example\n"
			+ "5724-T07\n"
			+ "(C) Copyright Acme Example 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Example."
	;
	
	
	//The constant for unknown folder name
	public static final String _UNKNOWN = "Unknown";

	// The facet contributor for this predefined folder
	private IPTFacetContributor _facetContributor = null;
	
	// The related radical object
	private RadicalEntity _radicalObject = null;
	
	// The folder name
	private String _name = null;
	
	// The folder display name
	private String _displayName = null;
	
	
	/**
	 * Constructor PTPredefinedFolder
	 * 
	 * @param facetContributor : the supported facetContributor of this folder
	 * @param instance : a sample of the RadicalObject contained into this folder type
	 * @param displayName : the folder display name when different from the class name of the RadicalObject
	 */
	public PTPredefinedFolder(IPTFacetContributor facetContributor, RadicalEntity instance, String displayName) {
		_facetContributor = facetContributor;
		// instance must not be null. Its lowercased EMF class name becomes the folder name, which
		// packages and projects use as the folder key and which getFolder lowercases lookups to
		// match.
		_radicalObject = instance;
		// The name of this folder will be the lowercase class name of the sample instance for this kind of folder
		_name = _radicalObject.eClass().getName().toLowerCase();
		_displayName = displayName;
	}
	
	/**
	 * Get the facet contributor this folder is supporting
	 * 
	 */
	public IPTFacetContributor getFacetContributor() {
		return _facetContributor;
	}
	
	/**
	 * Get the sample instance for this kind of folder
	 * 
	 */
	public RadicalEntity getRadicalObject() {
		return _radicalObject;
	}
	
	/**
	 * Get this folder name
	 * 
	 */
	public String getName() {
		// Falls back to "Unknown" if no name was derived, and stores it so later calls return the
		// same value.
		if (_name == null) {
			_name = PTPredefinedFolder._UNKNOWN;
		}
		return _name;
	}
	
	/**
	 * Get the name displayed for this folder
	 * 
	 */
	public String getDisplayName() {
		// A null display name, which the constructor accepts, is replaced once by the folder name
		// and kept.
		if (_displayName == null) {
			_displayName = getName();
		}
		return _displayName;
	}
	///////////////////////////////////////////////////////////////////////////
	//    Overriding java.lang.Object' methods                               //
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Overrides java.lang.Object.toString() method
	 */
	@Override
	public String toString() {
		return new StringBuilder("Predefined: ").append(getDisplayName()).toString();
	}

}
