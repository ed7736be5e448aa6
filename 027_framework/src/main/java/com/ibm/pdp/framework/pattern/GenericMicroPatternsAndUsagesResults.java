/*
 * Holds the outcome of a micro-pattern and usage lookup for one document: a document id plus two
 * lists of references. Callers fill it through the setters and read it back through the getters,
 * and nothing is computed here.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.mdl.meta.Reference;

import java.util.List;

public class GenericMicroPatternsAndUsagesResults {
	
	private String 				_documentId;
	/**
	 * Exposed as getMicroPatternRefs and setMicroPatternRefs. The setter keeps the caller's list
	 * object itself, so later changes to that list show through the getter.
	 */
	private List<Reference> 	_designRefThruMicroPatterns;
	/**
	 * Exposed under the names getDetailedUsages and setDetailedUsages. Like the other fields, it
	 * stays null until its setter runs.
	 */
	private List<Reference> 	_dataElementsReferences;
	
	public static final String copyright = 
		"Licensed Materials - Property of Examplesoft\n" + 
		"5725-H03\n"+ 
		"(C) Copyright Examplesoft Corp. 2014, 2015.   All rights reserved.\n"+
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
		
	public String getDocumentId() {return _documentId;}
	public List<Reference> getMicroPatternRefs() {return _designRefThruMicroPatterns;}
	
	public void setDocumentId(String wDocumentId) {_documentId = wDocumentId;}
	public void setMicroPatternRefs(List<Reference> wDesignRefThruMicroPatterns) {_designRefThruMicroPatterns = wDesignRefThruMicroPatterns;}
	
	public List<Reference> getDetailedUsages() {return _dataElementsReferences;}
	public void setDetailedUsages(List<Reference> wDataElementsReferences) {_dataElementsReferences = wDataElementsReferences;}
}
