/*
 * Keeps a named, lazily created list of documents; addDocument and removeDocument also set or
 * clear a document's location link for known implementation classes, and the other accessors read
 * that same list.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An implementation of the model object '<em><b>Location</b></em>'.
 *
 * 
 */
public class LocationImpl implements Location {
	
    private String _name;
    
    private List<Document> _documents;
    
    public static final String copyright =
    	"Licensed Materials - Property of Example Vendor\n" +
    	"5724-T07\n" +
    	"(C) Copyright Example Vendor 2010.   All rights reserved.\n"+
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	
	/**
	 * Constructs a new Location object.
	 *
	 */
	protected LocationImpl() {
	    super();
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Location#getName()
	 */
	public String getName() {
		// A null name, whether never set or set to null, is replaced by an empty string and
		// stored.
		if(_name == null) {
			_name = "";
		}
	    return _name;
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Location#setName(java.lang.String)
	 */
	public void setName(String name) {
		this._name = name;
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Location#addDocument(com.ibm.pdp.mdl.meta.Document)
	 */
	public boolean addDocument(Document value) {
		boolean result = false;
		// A document already linked to this location is refused with an exception, judged by its
		// link rather than by the list contents.
		Location oldContext = value.getLocation();
		if (oldContext != this ){
			result = getDocuments().add(value);
			// Only ArtifactImpl documents get their location set to this one; others are added
			// with their link unchanged.
			if(value instanceof ArtifactImpl) {
				((ArtifactImpl) value).setLocation(this);
			}
			
		}else{
			throw new RuntimeException("This document already exists in the location");
		}
		return result;		
	}
	
	/*
	 * @see com.ibm.pdp.mdl.meta.Location#getDocument(int index)
	 */
	public Document getDocument(int index) {
		return getDocuments().get(index);
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Location#removeDocument(com.ibm.pdp.mdl.meta.Document)
	 */
	public boolean removeDocument(Document value) {
		boolean result = false;
		// A document whose location is not this one is left in place and false is returned.
		if(value.getLocation() == this){
			if(value instanceof DocumentImpl) {
				((DocumentImpl) value).setLocation(null);
			}
			result = this.getDocuments().remove(value);			
		}
		return result;
	}
	
	/*
	 * @see com.ibm.pdp.mdl.meta.Location#documents()
	 */
	public Iterator<Document> documents() {
		return getDocuments().iterator();
	}
	
	/**
	 * All list access goes through here, so an empty location yields an empty list rather than
	 * null.
	 */
	private List<Document> getDocuments(){
		if(_documents == null){
			_documents = new ArrayList<Document>();
		}
		return _documents;
		
	}
	
	/* @return String representation of this object.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
	    return getName();
	}
	 
}
