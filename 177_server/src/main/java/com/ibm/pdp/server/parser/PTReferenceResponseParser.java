/*
 * Turns an XML response of entry elements, each holding named binding elements, into a list of
 * PTReferenceResponse objects, each describing a source element and the element it depends on. The
 * inner handler, set as the content handler in the constructor, gathers binding text per entry
 * into a fresh map. When the entry closes, it routes plain names such as project to the source
 * side and dependency-prefixed names to the target side of a new reference, then adds it to the
 * outer list. parse returns that list, which accumulates across calls on one instance.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.response.PTReferenceResponse;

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
 * Dependency response parser.
 */
public class PTReferenceResponseParser extends DefaultHandler {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * ResponseTagHandler class.
	 * Collects the named bindings of each entry element.
	 */
	private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

		// Attributes
		Map<String, String> _bindings;
		/**
		 * Current binding name from the name attribute; cleared when the binding ends.
		 */
		String _bindingName = null;
		/**
		 * Buffer that exists only while a binding is open, which limits characters to binding
		 * text.
		 */
		StringBuilder _bindingValue = null;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

			// Entry
			if (localName.equals("entry")) { //$NON-NLS-1$
				// A fresh map per entry keeps bindings from one reference out of the next.
				_bindings = new HashMap<String, String>();
			}

			// Binding
			else if (localName.equals("binding")) { //$NON-NLS-1$
				_bindingName = atts.getValue("name"); //$NON-NLS-1$
				_bindingValue = new StringBuilder();
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			// Entry
			if (localName.equals("entry")) { //$NON-NLS-1$
				// project, package, name, metaType and type describe the source;
				// dependencyPackage, dependencyLogicalName, dependencyMetaType and
				// dependencyFileType describe the target. No binding sets a target project, and
				// unknown names are skipped.
				PTReferenceResponse reference = new PTReferenceResponse();
				for (Map.Entry<String, String> entry : _bindings.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (value != null) {
						if (key.equals("project")) { //$NON-NLS-1$
							reference.setSourceProject(value);
						} else if (key.equals("package")) { //$NON-NLS-1$
							reference.setSourcePackage(value);
						} else if (key.equals("name")) { //$NON-NLS-1$
							reference.setSourceName(value);
						} else if (key.equals("metaType")) { //$NON-NLS-1$
							reference.setSourceMetaType(value);
						} else if (key.equals("type")) { //$NON-NLS-1$
							reference.setSourceType(value);
						} else if (key.equals("dependencyPackage")) { //$NON-NLS-1$
							reference.setTargetPackage(value);
						} else if (key.equals("dependencyLogicalName")) { //$NON-NLS-1$
							reference.setTargetName(value);
						} else if (key.equals("dependencyMetaType")) { //$NON-NLS-1$
							reference.setTargetMetaType(value);
						} else if (key.equals("dependencyFileType")) { //$NON-NLS-1$
							reference.setTargetType(value);
						}
					}
				}
				// References are added as their entries close, so the list follows document order.
				_references.add(reference);
			}

			// Binding
			else if (localName.equals("binding")) { //$NON-NLS-1$
				// A binding name repeated within one entry overwrites its earlier value.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = null;
				// Dropping the buffer makes text between or after bindings ignored.
				_bindingValue = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (_bindingValue != null) {
				// Text can arrive in several chunks per node, so each chunk is appended rather
				// than replacing the buffer.
				_bindingValue.append(new String(ch, start, length));
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void endDocument() throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void endPrefixMapping(String prefix) throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void processingInstruction(String target, String data) throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void setDocumentLocator(Locator locator) {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void skippedEntity(String name) throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startDocument() throws SAXException {
			// Not used
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startPrefixMapping(String prefix, String uri) throws SAXException {
			// Not used
		}

	}

	private XMLReader _parser;
	/**
	 * Never cleared, so each parse call adds to the references of earlier calls.
	 */
	private List<PTReferenceResponse> _references;

	/**
	 * Constructor.
	 * 
	 * @throws SAXException
	 */
	public PTReferenceResponseParser() throws SAXException {
		super();
		_references = new ArrayList<PTReferenceResponse>();
		// The default SAX reader is namespace-aware, so element names are compared by local name
		// without any prefix.
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setContentHandler(new ResponseTagHandler());
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		// With DefaultHandler as error handler, only fatal errors stop the parse, raising a
		// SAXException; references completed before that remain in the list.
		_parser.setErrorHandler(this);
	}

	/**
	 * External entities are resolved to empty content.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// Every external entity resolves to empty text, so the reader never fetches anything
		// outside the input stream.
		return new InputSource(new StringReader("")); //$NON-NLS-1$
	}

	/**
	 * Parse response data.
	 * 
	 * @param inputStream the input stream.
	 * @return the result.
	 * @throws IOException
	 * @throws SAXException
	 */
	public List<PTReferenceResponse> parse(InputStream inputStream) throws SAXException, IOException {
		if (_parser != null) {
			_parser.parse(new InputSource(inputStream));
		}
		// Returns the shared list itself, not a copy.
		return _references;
	}

}
