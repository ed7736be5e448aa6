/*
 * Lightweight document that keeps only what ArtifactImpl stores: its identity strings and
 * properties. Label and state id always read "", and their setters discard the value. The has
 * methods always answer false, the get methods hand out a new empty list on each call, and the
 * forget methods do nothing.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;

import java.util.ArrayList;
import java.util.List;

/**
 * ShallowDocumentImpl
 */
public class ShallowDocumentImpl extends ArtifactImpl implements Document {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Default constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	protected ShallowDocumentImpl() {
		super();
	}

	@Override
	public String getLabel() {
		return "";
	}

	/**
	 * The argument is ignored, so a label set here is lost and getLabel still returns "".
	 */
	@Override
	public void setLabel(String label) {
	}

	@Override
	public String getStateId() {
		return "";
	}

	/**
	 * Ignored, as with setLabel.
	 */
	@Override
	public void setStateId(String stateId) {
	}

	
	
	@Override
	public boolean hasKeywords() {
		return false;
	}
	
	@Override
	public List<String> getKeywords() {
		// Returns a new list on each call, so keywords added to it are not kept: after
		// getKeywords().add("k"), hasKeywords is still false and the next getKeywords is empty.
		return new ArrayList<String>(1);
	}

	@Override
	public void forgetKeywords() {
	}
	
	
	@Override
	public boolean hasFacets() {
		return false;
	}

	@Override
	public List<Facet> getFacets() {
		// Same as getKeywords: facets added to the returned list are discarded with it.
		return new ArrayList<Facet>(1);
	}

	@Override
	public void forgetFacets() {
	}

}
