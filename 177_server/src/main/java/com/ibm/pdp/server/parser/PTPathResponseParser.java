/*
 * Turns an XML response of entry elements, each holding named binding elements, into a list of
 * PTPath objects. The inner handler, set as the content handler in the constructor, starts a fresh
 * binding map per entry and stores each binding's text under its name attribute. When the entry
 * closes, it converts recognized names, including a numeric level and a semicolon-separated
 * requires list, and appends the path to the outer list. The outer class handles DTD, entity and
 * error events, and parse returns that list, which accumulates across calls.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;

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
 * PTPath response parser.
 */
public class PTPathResponseParser extends DefaultHandler {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * ResponseTagHandler class.
	 * Collects the named bindings of each entry element.
	 */
	private class ResponseTagHandler implements ContentHandler, IPTServerConstants {

		// Attributes
		Map<String, String> _bindings;
		/**
		 * Name of the open binding, from its name attribute; reset when the binding closes.
		 */
		String _bindingName = null;
		/**
		 * Non-null only inside a binding, so characters collects binding text and nothing else.
		 */
		StringBuilder _bindingValue = null;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

			// Entry
			if (localName.equals("entry")) { //$NON-NLS-1$
				// Each entry gets its own map, so values never carry over between entries.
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
				// Keys are matched by exact name; any name not listed below leaves the path
				// unchanged, and a repeated name keeps only its last value because the map
				// overwrote earlier ones.
				PTPath path = new PTPath();
				for (Map.Entry<String, String> entry : _bindings.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (value != null) {
						if (key.equals("streamId")) { //$NON-NLS-1$
							path.setStreamID(value);
						} else if (key.equals("location")) { //$NON-NLS-1$
							path.setLocationName(value);
						} else if (key.equals("project")) { //$NON-NLS-1$
							path.setProjectName(value);
						} else if (key.equals("organization")) { //$NON-NLS-1$
							path.setOrganization(value);
						} else if (key.equals("pathMode")) { //$NON-NLS-1$
							path.setPathMode(value);
						} else if (key.equals("name")) { //$NON-NLS-1$
							// The binding called name fills the layer name, while location fills
							// the location name.
							path.setLayerName(value);
						} else if (key.equals("level")) { //$NON-NLS-1$
							int level = 0;
							try {
								// A level that is not a whole number falls back to 0: "3" gives 3,
								// while "x" or "3.5" gives 0.
								level = Integer.parseInt(value);
							} catch (NumberFormatException e) {
								// Invalid level: keep 0
							}
							path.setLayerLevel(level);
						} else if (key.equals("domains")) { //$NON-NLS-1$
							path.setDomains(value);
						} else if (key.equals("requires")) { //$NON-NLS-1$
							// Blank or all-whitespace text adds no requirements at all.
							if (value.trim().length() > 0) {
								// Only the whole value is trimmed, not each piece: " a;b " gives a
								// and b, "a; b" gives a and " b", "a;;b" keeps an empty middle
								// item, and a trailing ";" adds nothing because split drops
								// trailing empties.
								String[] requires = value.trim().split(";"); //$NON-NLS-1$
								for (String require : requires) {
									path.getRequires().add(require);
								}
							}
						}
					}
				}
				// Paths are appended as their entries close, keeping document order.
				_paths.add(path);
			}

			// Binding
			else if (localName.equals("binding")) { //$NON-NLS-1$
				// The accumulated text is stored only once the binding ends, after every character
				// chunk has arrived.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = null;
				_bindingValue = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (_bindingValue != null) {
				// SAX can split one text node over several calls, so each chunk is appended to the
				// buffer.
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
	 * Shared result list; it is never cleared, so repeated parse calls keep adding to it.
	 */
	private List<PTPath> _paths;

	/**
	 * Constructor.
	 * 
	 * @throws SAXException
	 */
	public PTPathResponseParser() throws SAXException {
		super();
		_paths = new ArrayList<PTPath>();
		_parser = XMLReaderFactory.createXMLReader();
		// The default reader is namespace-aware, which is why the handler tests localName rather
		// than qName.
		_parser.setContentHandler(new ResponseTagHandler());
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		// DefaultHandler rethrows only fatal errors, so a malformed stream aborts parse with a
		// SAXException and leaves the paths read so far in the list.
		_parser.setErrorHandler(this);
	}

	/**
	 * External entities are resolved to empty content.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// External entities and DTDs are read as empty text, so no outside resource is opened.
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
	public List<PTPath> parse(InputStream inputStream) throws SAXException, IOException {
		if (_parser != null) {
			_parser.parse(new InputSource(inputStream));
		}
		// The caller gets the parser's own list, not a copy.
		return _paths;
	}

}
