/*
 * Adds to an artifact a label, a state id and two lists, keywords and facets. Each list has a has
 * method to test for entries, a get method to reach it and a forget method to drop it.
 */
package com.ibm.pdp.mdl.meta;

import java.util.List;

/**
 * Document
 */
public interface Document extends Artifact {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	String getLabel();
	void setLabel(final String label);
	
	String getStateId();
	void setStateId(final String stateId);
	
	boolean hasKeywords();
	List<String> getKeywords();
	void forgetKeywords();
	
	boolean hasFacets();
	List<Facet> getFacets();
	void forgetFacets();
	
}
