package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;

/**
 * 5725-H03
 * Check Contributor Plugin API.
 */
public interface IPTMarkerFacet {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Like every interface field this is implicitly public, static and final, and as a
	 * compile-time constant it is copied into the classes that read it, so a changed value needs
	 * them rebuilt.
	 */
	public static final String _MARKER_CLASS_SUFFIX = "Marker";

	public String getFacetName();

	public String getMarkerType();

	public boolean accept(Entity object);

	/**
	 * Check the markers of the given entity and collect them into the markers list.
	 * 
	 * @return an int result of the check.
	 */
	public int checkMarkers(Entity childInstance, boolean recursive, boolean quiet, List<String> selectedIds, List<Marker> markers);
}
