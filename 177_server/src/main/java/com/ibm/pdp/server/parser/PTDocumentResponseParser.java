/*
 * Turns an XML response made of entry elements, each holding named binding elements, into a list
 * of PTDocumentResponse objects. The inner handler, set as the SAX content handler in the
 * constructor, opens a fresh binding map at each entry start and stores each binding's text under
 * its name attribute. When the entry closes, it copies the recognized names onto one new response
 * and appends it to the outer list. The outer class acts as DTD, entity and error handler and
 * turns every external entity into empty content. parse streams the input through the reader and
 * returns that shared list, which keeps growing across calls on the same instance.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.response.PTDocumentResponse;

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
 * Query Document response parser.
 */
public class PTDocumentResponseParser extends DefaultHandler {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * ResponseTagHandler class.
	 * Collects the named bindings of each entry element.
	 */
	private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

		// Attributes
		Map<String, String> _bindings;
		/**
		 * Name of the binding being read, taken from its name attribute and cleared again when the
		 * binding closes.
		 */
		String _bindingName = null;
		/**
		 * Text buffer for the open binding; it is non-null only between a binding's start and end
		 * tags, which is how characters ignores text elsewhere, such as whitespace between
		 * bindings.
		 */
		StringBuilder _bindingValue = null;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

			// Entry
			if (localName.equals("entry")) { //$NON-NLS-1$
				// A new map per entry keeps one entry's bindings out of the next; binding elements
				// must sit inside an entry, because this is the only place the map is created.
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
				// Each key is matched by exact, case-sensitive name and routed to one field;
				// unknown names are dropped. project, package, name, metaType, type, label and
				// keyword go to the response's document object, not to the response itself.
				PTDocumentResponse docResponse = new PTDocumentResponse();
				for (Map.Entry<String, String> entry : _bindings.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (value != null) {
						if (key.equals("streamId")) { //$NON-NLS-1$
							docResponse.setStreamID(value);
						} else if (key.equals("componentId")) { //$NON-NLS-1$
							docResponse.setComponentID(value);
						} else if (key.equals("fileItemId")) { //$NON-NLS-1$
							docResponse.setFileItemID(value);
						} else if (key.equals("filePath")) { //$NON-NLS-1$
							docResponse.setFilePath(value);
						} else if (key.equals("location")) { //$NON-NLS-1$
							docResponse.setLocation(value);
						} else if (key.equals("context")) { //$NON-NLS-1$
							docResponse.setContext(value);
						} else if (key.equals("project")) { //$NON-NLS-1$
							docResponse.getDocument().setProject(value);
						} else if (key.equals("package")) { //$NON-NLS-1$
							docResponse.getDocument().setPackage(value);
						} else if (key.equals("name")) { //$NON-NLS-1$
							docResponse.getDocument().setName(value);
						} else if (key.equals("metaType")) { //$NON-NLS-1$
							docResponse.getDocument().setMetaType(value);
						} else if (key.equals("type")) { //$NON-NLS-1$
							docResponse.getDocument().setType(value);
						} else if (key.equals("label")) { //$NON-NLS-1$
							docResponse.getDocument().setLabel(value);
						} else if (key.equals("keyword")) { //$NON-NLS-1$
							// The map holds one value per name, so an entry with several keyword
							// bindings contributes only the last one stored.
							docResponse.getDocument().getKeywords().add(value);
						} else if (key.equals("relation")) { //$NON-NLS-1$
							docResponse.setRelation(value);
						} else if (key.equals("cardinality")) { //$NON-NLS-1$
							docResponse.setCardinality(value);
						}
					}
				}
				// Entries are appended as they close, so list order follows the order of entry
				// elements in the stream.
				_docResponses.add(docResponse);
			}

			// Binding
			else if (localName.equals("binding")) { //$NON-NLS-1$
				// A repeated binding name in the same entry replaces the earlier value; the text
				// is stored only here, after every character chunk has arrived.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = null;
				// Clearing the buffer stops later text outside any binding from being appended.
				_bindingValue = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// SAX may deliver one text node in several chunks, so chunks are appended; "abc"
			// delivered as "ab" then "c" still yields "abc".
			if (_bindingValue != null) {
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
	 * Holds the results of every parse call on this instance; it is never reset, so a second parse
	 * appends after the first one's entries.
	 */
	private List<PTDocumentResponse> _docResponses;

	/**
	 * Constructor.
	 * 
	 * @throws SAXException
	 */
	public PTDocumentResponseParser() throws SAXException {
		super();
		_docResponses = new ArrayList<PTDocumentResponse>();
		// The factory reader is namespace-aware by default, so the handler receives local names
		// and the entry and binding tags match with or without a namespace prefix.
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setContentHandler(new ResponseTagHandler());
		// DefaultHandler ignores warnings and recoverable errors and rethrows fatal ones, so
		// malformed XML ends parse with a SAXException while entries already closed stay in the
		// list.
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
	}

	/**
	 * External entities are resolved to empty content.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// Any external DTD or entity the document refers to is read as empty text, so the reader
		// never opens the given system id.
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
	public List<PTDocumentResponse> parse(InputStream inputStream) throws SAXException, IOException {
		if (_parser != null) {
			_parser.parse(new InputSource(inputStream));
		}
		// The live list is returned, not a copy, so a caller's changes show up in later results.
		return _docResponses;
	}

}
