package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.editor.PTFlatEditor;

/**
 * 5725-H03
 * Navigate Contributor Plugin API.
 */
public interface IPTNavigate {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Facet name reported by this contributor; IPTActionPolicy, IPTFacetContributor and
	 * IPTMarkerFacet declare the same getFacetName signature.
	 */
	public String getFacetName();

	/**
	 * Return the id of the editor page matching the given page name.
	 */
	public String getPageId(PTFlatEditor editor, String pageName);

}
