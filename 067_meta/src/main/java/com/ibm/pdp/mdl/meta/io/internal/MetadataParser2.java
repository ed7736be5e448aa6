/*
 * Parses several metadata XML streams with one SAX reader into a single map of documents keyed by
 * id, without any location element. parseDocuments sets the mode, resets the shared maps, installs
 * a fresh handler and feeds every stream to the reader in turn; a stream that raises a SAX or IO
 * error is logged, and parsing moves on. The handler builds documents and their sub-references,
 * facets and keywords, and records each reference under its target id. References are bound only
 * after the last stream, so they can point across files, and a target found in no stream gets a
 * newly built document.
 */
package com.ibm.pdp.mdl.meta.io.internal;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.Keyword;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.ReferenceTypeValues;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Metadata parser without location context (to parse several files)
 * 
 */
public class MetadataParser2 extends DefaultHandler {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/** The mode */
	private boolean _shallowMode = false;
	
	/** The parser */
	private XMLReader _parser;

	/** The map of parsed documents */
	private Map<String, Document> _documents = null;

	/** The map of proxy references */
	private Map<String, List<Reference>> _proxies = null;

	/**
	 * A helper for Tag handler
	 */	
	private abstract class TagHandler implements ContentHandler, IMetadataTag {
		
		/**
		 * {@inheritDoc}
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void endDocument() throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void endElement(String namespaceURI, String localName,
				String qName) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void endPrefixMapping(String prefix) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void ignorableWhitespace(char[] ch, int start, int length)
				throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void processingInstruction(String target, String data)
				throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void setDocumentLocator(Locator locator) {
		}

		/**
		 * {@inheritDoc}
		 */
		public void skippedEntity(String name) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void startDocument() throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void startPrefixMapping(String prefix, String uri)
				throws SAXException {
		}

	}		
	
	/**
	 * Document tag handler
	 */
	private class DocumentTagHandler extends TagHandler {

		/** The current document */
		private Document _document = null;

		/** The current sub-reference */
		private Reference _reference = null;

		/** The current facet */
		private Facet _facet = null;
		
		/** The current keyword */
		private Keyword _keyword = null;

		/**
		 * Constructor.
		 */
		private DocumentTagHandler() {
			super();
		}


		/**
		 * {@inheritDoc}
		 */
		@Override
		public void endElement(String namespaceURI, String localName,
				String qName) throws SAXException {
			// Finished documents go only into the shared map, since there is no location here; a
			// later document with the same id replaces the earlier one, even across files.
			if (localName.equals(_TAG_DOCUMENT)) {
				if (_document != null) {
					_documents.put(_document.getId(), _document);
					_document = null;
				}

			} else if (localName.equals(_TAG_REFERENCES)) {
				// Children are attached on their closing element; the null checks skip children
				// that were never created, as in shallow mode or for a subReferences element that
				// lacks a document attribute.
				if (_document != null && _reference != null) {
					_document.getSubReferences().add(_reference);
					_reference = null;
				}

			} else if (localName.equals(_TAG_FACETS)) {
				if (_document != null && _facet != null) {
					_document.getFacets().add(_facet);
					_facet = null;
				}
				
			} else if (localName.equals(_TAG_KEYWORDS)) {
				if (_document != null && _keyword != null) {
					_document.getKeywords().add(_keyword);
					_keyword = null;
				}				
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals(_TAG_DOCUMENT)) {
				// The mode is read for each element, so it reflects the value set by the current
				// parseDocuments call.
				if (_shallowMode) {
					_document = MetaFactory.eINSTANCE.createShallowDocument();
				} else {
					_document = MetaFactory.eINSTANCE.createDocument();
				}
				_document.setProject(atts.getValue(_ATT_PROJECT));
				_document.setPackage(atts.getValue(_ATT_PACKAGE));
				_document.setName(atts.getValue(_ATT_NAME));
				_document.setType(atts.getValue(_ATT_TYPE));
				_document.setLabel(atts.getValue(_ATT_LABEL));
				_document.setStateId(atts.getValue(_ATT_STATE_ID));

			} else if (!_shallowMode && localName.equals(_TAG_REFERENCES)) {
				// The proxy list for each target id is created on first use and shared across all
				// streams of the call, which is what lets a reference in one file bind to a
				// document in another.
				String designId = atts.getValue(_ATT_DOCUMENT);
				if (designId != null) {
					_reference = MetaFactory.eINSTANCE.createReference();
					List<Reference> references = _proxies.get(designId);
					if (references == null) {
						references = new ArrayList<Reference>();
						_proxies.put(designId, references);
					}
					references.add(_reference);
					// Absent, empty or unknown type values keep the model-to-model default; only
					// the exact generation and user-defined strings change it.
					ReferenceTypeValues type = ReferenceTypeValues.MODELTO_MODEL_LITERAL;
					String value = atts.getValue(_ATT_TYPE);
					if (value != null && value.length() > 0) {
						if (value.equals(_ATT_TYPE_GENERATION)) {
							type = ReferenceTypeValues.GENERATION_LITERAL;
						} else if (value.equals(_ATT_TYPE_USER_DEFINED)) {
							type = ReferenceTypeValues.USER_DEFINED_LITERAL;
						}
					}
					_reference.setType(type);
					_reference.setRelation(atts.getValue(_ATT_RELATION));
					_reference.setStateId(atts.getValue(_ATT_STATE_ID));
				}

			} else if (!_shallowMode && localName.equals(_TAG_FACETS)) {
				_facet = MetaFactory.eINSTANCE.createFacet();
				// The facet name is trimmed, so " Size " becomes "Size"; alias and property are
				// kept as given.
				_facet.setName(atts.getValue(_ATT_NAME) != null ? atts.getValue(_ATT_NAME).trim() : null);
				_facet.setAlias(atts.getValue(_ATT_ALIAS));
				_facet.setProperty(atts.getValue(_ATT_PROPERTY));
				
			} else if (!_shallowMode && localName.equals(_TAG_KEYWORDS)) {
				_keyword = MetaFactory.eINSTANCE.createKeyword();
				_keyword.setName(atts.getValue(_ATT_NAME));			
			}		
		}
	}

	/**
	 * Constructor.
	 * 
	 * @throws SAXException
	 *             thrown in case of parser problem
	 */
	public MetadataParser2() throws SAXException {
		// No content handler is set here, because parseDocuments installs one per call. With
		// DefaultHandler's defaults, warnings and recoverable errors pass silently and fatal
		// errors throw.
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
	}

	/**
	 * External entities and DTDs are never loaded.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		// Every external entity or DTD resolves to an empty character source, so none of its
		// content reaches the handler.
		return new InputSource(new StringReader("")); //$NON-NLS-1$
	}

	/**
	 * Parse a set of metadata documents.
	 * 
	 * @param inputStreams the map of input streams
	 * @param shallowMode
	 *            if true, no sub-references, facets or keywords are parsed, 
	 *            only top level description (project name, package name, document name, type, label & state identifier)
	 * @return the map of resolved meta-data documents
	 */
	public Map<String, Document> parseDocuments(Map<String, InputStream> inputStreams, boolean shallowMode) {
		// The mode and the maps are reset on each call, so the results of an earlier call are
		// neither reused nor changed.
		_shallowMode = shallowMode;
		_documents = new HashMap<String, Document>();
		_proxies = new HashMap<String, List<Reference>>();

		if (_parser != null) {
			_parser.setContentHandler(new DocumentTagHandler());
			for (String fileName : inputStreams.keySet()) {
				InputStream inputStream = inputStreams.get(fileName);
				try {
					// Documents completed before a failure stay in the map, because each is stored
					// when its element closes; the exception is logged with the file name and is
					// not passed to the caller.
					_parser.parse(new InputSource(inputStream));
				} catch (SAXException e) {
					MetaPlugin.logError("Parsing file error (" + fileName + ")"); //$NON-NLS-1$ //$NON-NLS-2$
					MetaPlugin.logError(e);
				} catch (IOException e) {
					MetaPlugin.logError("Access file error (" + fileName + ")"); //$NON-NLS-1$ //$NON-NLS-2$
					MetaPlugin.logError(e);
				}				
			}
			// Binding runs once after all streams, so the order of the input map does not change
			// which targets are found, only which document wins for a duplicate id.
			resolveProxies();
		}
		return _documents;
	}

	/**
	 * Create a document.
	 * 
	 * @param projectName the project name
	 * @param packageName the package name
	 * @param name the document name
	 * @param type the document type
	 * @return the document
	 */
	public static Document createDocument(String projectName, String packageName, String name, String type) {
		// Builds a full, non-shallow document with only the four identity fields; the label and
		// the state id stay unset.
		Document document = MetaFactory.eINSTANCE.createDocument();
		document.setProject(projectName);
		document.setPackage(packageName);
		document.setName(name);
		document.setType(type);	
		return document;
	}
	
	/**
	 * Resolve references to proxy
	 */
	private void resolveProxies() {
		// Tokens 0 to 3 of an unmatched id become project, package, name and type. For example, if
		// two references target an id that no stream defined, one document is created and both
		// references get it. Created documents are not added to the returned map.
		for (String documentId : _proxies.keySet()) {
			Document document = _documents.get(documentId);
			if (document == null) {
				String[] array = MetadataAccess.getTokens(documentId);
				document = createDocument(array[0], array[1], array[2], array[3]);
			}
			List<Reference> references = _proxies.get(documentId);
			for (Reference reference : references) {
				reference.setDocument(document);
			}
		}
	}

}
