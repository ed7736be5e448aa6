package com.ibm.pdp.maf.rpp.pac.volume;

import java.util.List;

/**
 * <pre>
 * Search in the PAC Components of the Volume.
 * </pre>
 */
public interface VolumeSearchRequest extends VolumeRequest {

	/** Generated copyright. */
	String copyright =
			"Licensed Materials - Property of IBM\n"//$NON-NLS-1$
					+ "5725-H03\n"//$NON-NLS-1$
					+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

	/**
	 * Get the expression describing expected results.
	 * 
	 * @return the search string.
	 */
	String getExpression();

	/**
	 * Get if this expression has to be case sensitive.
	 * 
	 * @return the caseSensitive.
	 */
	boolean isCaseSensitive();

	/**
	 * Get the list of types to look into when searching.
	 * 
	 * @return the type list.
	 */
	List<String> getSearchFor();

	/**
	 * Get the property to bias the search.<br>
	 * The possible values are :<br>
	 * NAME<br>
	 * PROJECT<br>
	 * PACKAGE<br>
	 * KEYWORD<br>
	 * LABEL<br>
	 * KEYWORDS and synonyms
	 * 
	 * @return the name property to bias the search.
	 */
	PacLimitToValues getLimitTo();

	/**
	 * Returns the context.
	 * 
	 * @return the context field value.
	 */
	String getContext();

	/**
	 * Vision to virtualize the view.<br>
	 * 
	 * Elements can be :
	 * <ul>
	 * <li><b>CONTEXT_ONLY</b>: Search will be limited to the current context.
	 * <li><b>UPPER_HIERARCHY</b>: Search will include upper hierarchy relevant data elements.
	 * <li><b>LOWER_HIERARCHY</b>: Search will include lower hierarchy relevant data elements.
	 * <li><b>WHOLE_HIERARCHY</b>: Search will include both upper &amp; lower hierarchy relevant data elements.
	 * </ul>
	 * 
	 * @return the vision displayed.
	 */
	PacVisionValues getVision();

}
