/*
 * Full document: besides the artifact identity and properties, it keeps a label, a state id and
 * lazily made keyword and facet lists. The list methods follow the same null-until-asked pattern
 * as the property list.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;

import java.util.ArrayList;
import java.util.List;

/**
 * DocumentImpl
 */
public class DocumentImpl extends ArtifactImpl implements Document {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	private String _label;
	private String _stateId;
	
	/**
	 * Null until getKeywords is called; hasKeywords and forgetKeywords work on it without ever
	 * creating it.
	 */
	private List<String> _keywords;
	/**
	 * Same lifecycle as _keywords, through getFacets, hasFacets and forgetFacets.
	 */
	private List<Facet> _facets;
	
	
	/**
	 * Default constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	protected DocumentImpl() {
		super();
	}

	@Override
	public String getLabel() {
		if (_label==null) return "";
		return _label;
	}

	@Override
	public void setLabel(String label) {
		// Unlike the identity fields, label and state id are stored as given, without interning; a
		// null still reads back as "".
		_label = label;
	}

	@Override
	public String getStateId() {
		if (_stateId==null) return "";
		return _stateId;
	}

	@Override
	public void setStateId(String stateId) {
		_stateId = stateId;
	}

	
	
	@Override
	public boolean hasKeywords() {
		// False both when the list was never created and when it is empty.
		int size = 0;
		if (_keywords!=null) size = _keywords.size();
		if (size>0) return true;
		return false;
	}
	
	@Override
	public List<String> getKeywords() {
		if (_keywords==null) {
			// Callers fill keywords by adding to this list, which is the document's own list, not
			// a copy.
			_keywords = new ArrayList<String>(1);
		}
		return _keywords;
	}

	@Override
	public void forgetKeywords() {
		// After this, hasKeywords is false and getKeywords hands out a new empty list.
		_keywords = null;
	}
	
	
	@Override
	public boolean hasFacets() {
		int size = 0;
		if (_facets!=null) size = _facets.size();
		if (size>0) return true;
		return false;
	}

	@Override
	public List<Facet> getFacets() {
		if (_facets==null) {
			_facets = new ArrayList<Facet>(1);
		}
		return _facets;
	}

	@Override
	public void forgetFacets() {
		_facets = null;
	}

}
