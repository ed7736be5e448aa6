/*
 * Carries the micro-pattern usage results for one document: its identifier and the references
 * reached through micro patterns, filled and read through plain getters and setters.
 */
package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Reference;

import java.util.List;

public class GenericMicroPatternsUsagesResults {
	
	private String _documentId;
	private List<  Reference > designRefThruMicroPatterns;
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public String getDocumentId() {
		return _documentId;
	}

	public List<Reference> getMicroPatternRefs() {
		return designRefThruMicroPatterns ;
	}
	public void setDocumentId( String wDocumentId) {
		_documentId =  wDocumentId;
	}

	/**
	 * The list is stored as given, so later changes by the caller show through
	 * getMicroPatternRefs.
	 */
	public void setMicroPatternRefs( List<Reference> wDesignRefThruMicroPatterns) {
		designRefThruMicroPatterns = wDesignRefThruMicroPatterns;
	}

}
