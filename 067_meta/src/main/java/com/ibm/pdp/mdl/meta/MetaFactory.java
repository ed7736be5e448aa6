/*
 * Creates the metadata model objects and keeps documents by id, so a caller can either build a
 * document from its id or look up one built or stored earlier. eINSTANCE is the shared factory,
 * made once when the interface is initialized.
 */
package com.ibm.pdp.mdl.meta;

import com.ibm.pdp.mdl.meta.impl.MetaFactoryImpl;

/**
 * MetaFactory
 */
public interface MetaFactory {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The instance
	 */
	MetaFactory eINSTANCE = MetaFactoryImpl.init();
	
	
	Document getDocument(String documentId, boolean create);
	/**
	 * With create set, a new document is built and registered under the id, shallowMode choosing
	 * its kind; without it, the registered document or null comes back.
	 */
	Document getDocument(String documentId, boolean create, boolean shallowMode);
	
	void putDocument(String documentId, Document document);
	
	Document createDocument();
	Document createShallowDocument();
	Reference createReference();
	Facet createFacet();
	Property createProperty();
	ArtifactState createArtifactState();
	
}
