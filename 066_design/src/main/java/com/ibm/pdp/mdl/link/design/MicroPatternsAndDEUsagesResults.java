/*
 * Holds the results of analysing one document: its identifier, the references reached through
 * micro-patterns and the detailed data element usages, each set and read back through plain
 * accessors.
 */
package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.List;

public class MicroPatternsAndDEUsagesResults {

	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2013, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	private String _documentId;
	private List<Reference> designRefThruMicroPatterns;
	private List<Reference> dataElementsReferences;

	public String getDocumentId() {
		return _documentId;
	}

	/**
	 * Each call makes a new Document through the meta factory; it neither reads the stored
	 * identifier nor returns a kept instance.
	 */
	public Document getDocument() {
		return MetaFactory.eINSTANCE.createDocument();
	}

	public List<Reference> getMicroPatternRefs() {
		return designRefThruMicroPatterns;
	}

	public List<Reference> getDetailedUsages() {
		return dataElementsReferences;
	}

	public void setDocumentId(String wDocumentId) {
		_documentId = wDocumentId;
	}

	public void setMicroPatternRefs(
			List<Reference> wDesignRefThruMicroPatterns) {
		designRefThruMicroPatterns = wDesignRefThruMicroPatterns;
	}

	public void setDetailedUsages(
			List<Reference> wDataElementsReferences) {
		dataElementsReferences = wDataElementsReferences;
	}

}
