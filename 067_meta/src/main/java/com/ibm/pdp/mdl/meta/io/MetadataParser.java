/*
 * Reads one metadata XML stream with SAX into a Location that holds Document objects, each of
 * which may carry sub-references, facets and keywords. The constructor wires an inner content
 * handler to the reader and gives this DefaultHandler the DTD, entity and error callbacks, while
 * parse resets the shared maps and runs the reader. As elements open and close, the handler builds
 * the current document and its current child, attaches each child when its element closes, and
 * registers each finished document by id. References are first recorded as proxies keyed by target
 * id and are bound to documents only when the location element closes.
 */
package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.Keyword;
import com.ibm.pdp.mdl.meta.Location;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.ReferenceTypeValues;
import com.ibm.pdp.mdl.meta.io.internal.IMetadataTag;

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
 * Metadata parser
 * 
 */
public class MetadataParser extends DefaultHandler {

	/** The parser */
	private XMLReader _parser;

	/** The mode */
	private boolean _shallowMode;

	/** The metadata location being parsed */
	private Location _location = null;

	/** The map of parsed documents */
	private Map<String, Document> _documents = null;

	/** The map of proxy references */
	private Map<String, List<Reference>> _proxies = null;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Tag handler
	 */
	private class QueryResultTagHandler implements ContentHandler, IMetadataTag {

		/** The current document */
		private Document _document = null;

		/** The current sub-reference */
		private Reference _reference = null;

		/** The current facet */
		private Facet _facet = null;
		
		/** The current keyword */
		private Keyword _keyword = null;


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
			// This runs after every document of the location is registered, which lets a reference
			// bind to a document that appears later in the stream.
			if (localName.equals(_TAG_LOCATION)) {
				// resolve Proxies
				resolveProxies();

			} else if (localName.equals(_TAG_DOCUMENT)) {
				// Documents are keyed by the id they report; if two documents give the same id,
				// the later one replaces the earlier in the map, so proxies bind to it, while the
				// location still receives both.
				if (_document != null) {
					_documents.put(_document.getId(), _document);
					_location.addDocument(_document);
					_document = null;
				}

			} else if (localName.equals(_TAG_REFERENCES)) {
				// The null checks skip children that were never created, as in shallow mode or for
				// a subReferences element with no document attribute; resetting to null keeps a
				// child from being attached twice.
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
		public void startPrefixMapping(String prefix, String uri)
				throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// Only the name attribute is read here; the Location object itself was created in
			// parse before the reader started.
			if (localName.equals(_TAG_LOCATION)) {
				_location.setName(atts.getValue(_ATT_NAME));

			} else if (localName.equals(_TAG_DOCUMENT)) {
				// The mode picks the shallow or full document kind; in both cases the six
				// descriptive attributes are copied, and a missing attribute passes null to its
				// setter.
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
				// A reference is created only when the target id is present; it is appended to the
				// proxy list for that id, created on first use, so all references to one target
				// are bound together later.
				String designId = atts.getValue(_ATT_DOCUMENT);
				if (designId != null) {
					_reference = MetaFactory.eINSTANCE.createReference();
					List<Reference> references = _proxies.get(designId);
					if (references == null) {
						references = new ArrayList<Reference>();
						_proxies.put(designId, references);
					}
					references.add(_reference);
					// Only the exact value "Generation" or "UserDefined" changes the type; an
					// absent, empty or other value, such as lower-case "generation", keeps the
					// model-to-model default.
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
				// The facet name is trimmed, so " Size " is stored as "Size"; alias and property
				// are stored as given.
				_facet.setName(atts.getValue(_ATT_NAME) != null ? atts.getValue(_ATT_NAME).trim() : null);
				_facet.setAlias(atts.getValue(_ATT_ALIAS));
				_facet.setProperty(atts.getValue(_ATT_PROPERTY));
				
			} else if (!_shallowMode && localName.equals(_TAG_KEYWORDS)) {
				_keyword = MetaFactory.eINSTANCE.createKeyword();
				_keyword.setName(atts.getValue(_ATT_NAME));			
			}			
		}
		
		/**
		 * Resolve references to proxy
		 */
		private void resolveProxies() {
			// A target id with no parsed document is skipped, so its references keep no document.
			for (String designId : _proxies.keySet()) {
				Document document = _documents.get(designId);
				if (document != null) {
					List<Reference> references = _proxies.get(designId);
					for (Reference reference : references) {
						reference.setDocument(document);
					}
				}
			}
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param shallowMode
	 *            if true, sub-references, facets and keywords are not parsed
	 * @throws SAXException
	 *             thrown in case of parser problem
	 */
	public MetadataParser(boolean shallowMode) throws SAXException {
		// The handler is an inner class so that it can reach this parser's mode, location and
		// maps. With DefaultHandler's defaults, warnings and recoverable errors are ignored and
		// fatal errors are thrown.
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setContentHandler(new QueryResultTagHandler());
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
		_shallowMode = shallowMode;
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
	 * Parse a metadata location.
	 * 
	 * @param inputStream the location input stream
	 * @return the meta-data location
	 * @throws IOException
	 *             thrown in case of access problem
	 * @throws SAXException
	 *             thrown in case of parsing problem
	 */
	public Location parse(InputStream inputStream) throws IOException, SAXException {
		// Each call starts with a fresh location and fresh maps, so proxies from an earlier stream
		// never bind into this result.
		_location = MetaFactory.eINSTANCE.createLocation();
		_documents = new HashMap<String, Document>();
		_proxies = new HashMap<String, List<Reference>>();

		if (_parser != null) {
			_parser.parse(new InputSource(inputStream));
		}
		// A parse failure propagates as an exception, so this line is reached only after the whole
		// stream was read.
		return _location;
	}

}
