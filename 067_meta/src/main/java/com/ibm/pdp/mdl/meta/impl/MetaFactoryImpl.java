/*
 * Builds the model objects and keeps a per-id registry of documents held through weak references.
 * getDocument either creates a document, fills its identity from the tokens of the id and
 * registers it, or returns the registered one if it is still in memory. putDocument registers a
 * document built elsewhere. The registry methods are synchronized on the factory, while the create
 * methods only instantiate and touch no shared state.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * MetaFactoryImpl
 */
public class MetaFactoryImpl implements MetaFactory {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Factory method
	 * Creates the default factory implementation. 
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	public static MetaFactory init() {
		// Each call builds a separate factory with its own empty registry; MetaFactory.eINSTANCE
		// holds the one made when that interface is initialized.
		return new MetaFactoryImpl();
	}
	
	
	// see putDocument()
	// <documentId, WeakReference to Document>
	private Map<String, WeakReference<Document>> _cache = null;
	
	
	/**
	 * Default constructor
	 * Do not use this constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	private MetaFactoryImpl() {
		// Private, so init is the only way to get an instance from outside this class.
		super();
	}
	
	
	@Override
	public synchronized Document getDocument(final String documentId, final boolean create) {
		// Shortcut that builds a full DocumentImpl when creating.
		return getDocument(documentId, create, false);
	}
	
	
	@Override
	public synchronized Document getDocument(
			final String documentId, final boolean create, final boolean shallowMode) {
		// get existing document, if any, or create a new one
		Document document = null;
		// Creation does not consult the registry first. An existing entry for the same id is
		// replaced by the new document, whose properties, keywords and facets start empty.
		if (create) {
			// Entries 0 to 4 are read as project, package, name, meta type and type. The array
			// returned for the id must therefore have at least five entries, or an
			// ArrayIndexOutOfBoundsException follows.
			String[] tokens = MetadataService.getTokens(documentId);
			
			// create
			if (shallowMode) {
				document = createShallowDocument();
			} else {
				document = createDocument();
			}
			// The new document's getId is rebuilt from these parts rather than taken from
			// documentId.
			document.setProject(tokens[0]);
			document.setPackage(tokens[1]);
			document.setName(tokens[2]);
			document.setMetaType(tokens[3]);
			document.setType(tokens[4]);
			// and keep in memory
			getCache().put(documentId, new WeakReference<Document>(document));
		} else {
			// get as is
			WeakReference<Document> weakReference = getCache().get(documentId);
			// A missing id gives null. So does an id whose document has been garbage-collected,
			// since the weak reference does not keep it alive once callers drop their own
			// references.
			if (weakReference!=null) {
				document = weakReference.get();
			}
		}
		return document;
	}
	
	
	@Override
	public synchronized void putDocument(final String documentId, final Document document) {
		// Overwrites any earlier entry for the id. The registry holds the document weakly, so the
		// caller must keep a strong reference for later lookups to find it.
		getCache().put(documentId, new WeakReference<Document>(document));
	}
	
	
	/**
	 * Lazily creates the registry. Because this method is synchronized, the registry is built only
	 * once; the public methods already hold the same lock when they call it.
	 */
	private synchronized Map<String, WeakReference<Document>> getCache() {
		if (_cache==null) {
			_cache = new HashMap<String, WeakReference<Document>>();
		}
		return _cache;
	}
	
	
	@Override
	public Document createDocument() {
		DocumentImpl document = new DocumentImpl();
		return document;
	}
	
	@Override
	public Document createShallowDocument() {
		// A shallow document keeps only identity and properties; its label, state id, keywords and
		// facets are not kept.
		ShallowDocumentImpl document = new ShallowDocumentImpl();
		return document;
	}
	
	
	@Override
	public Reference createReference() {
		ReferenceImpl reference = new ReferenceImpl();
		return reference;
	}
	
	@Override
	public Facet createFacet() {
		FacetImpl facet = new FacetImpl();
		return facet;
	}
	
	@Override
	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}
	
	@Override
	public ArtifactState createArtifactState() {
		ArtifactStateImpl artifactState = new ArtifactStateImpl();
		return artifactState;
	}
	
}
