/*
 * Reads a query answer with SAX and returns the filePath binding of the first entry that has one.
 * The inner handler collects each entry's binding elements into a map from name to text, and when
 * the entry closes it copies filePath into the outer field if that field is still unset. The outer
 * class serves as the DTD, entity and error handler and overrides only entity resolution.
 * Construct the parser, then call parse; the field is never cleared, so a later parse on the same
 * instance returns the path found earlier.
 */
package com.ibm.pdp.server.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The file path of a SPARQL query answer: the binding filePath of its first entry, null when there is none.
 */
public class PTFilePathResponseParser extends DefaultHandler {

	private class ResponseTagHandler extends DefaultHandler {

		Map<String, String> _bindings;

		String _bindingName = null;

		StringBuilder _bindingValue = null;

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if (localName.equals("entry")) { //$NON-NLS-1$
				// A fresh map for each entry, so the bindings of one entry never carry into the
				// next.
				_bindings = new HashMap<String, String>();
			} else if (localName.equals("binding")) { //$NON-NLS-1$
				_bindingName = atts.getValue("name"); //$NON-NLS-1$
				// Text collection starts here; characters records only while this builder exists,
				// so text outside a binding is dropped.
				_bindingValue = new StringBuilder();
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals("entry")) { //$NON-NLS-1$
				// Keeps the first path found: entries with filePath a, then b, give a. An entry
				// without filePath puts null here, and a later entry can still set it.
				if (_filePath == null) {
					_filePath = _bindings.get("filePath"); //$NON-NLS-1$
				}
			} else if (localName.equals("binding")) { //$NON-NLS-1$
				// Clearing both fields ends the binding, so whitespace before the next binding is
				// not appended to any value.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = null;
				_bindingValue = null;
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// SAX may split one text node over several calls, so the pieces are appended rather
			// than set.
			if (_bindingValue != null) {
				_bindingValue.append(new String(ch, start, length));
			}
		}
	}

	private XMLReader _parser;

	private String _filePath = null;

	public PTFilePathResponseParser() throws SAXException {
		super();
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setContentHandler(new ResponseTagHandler());
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// Any external entity or DTD reference is read as empty text, so parsing does not load
		// what it refers to.
		return new InputSource(new StringReader("")); //$NON-NLS-1$
	}

	public String parse(InputStream inputStream) throws SAXException, IOException {
		_parser.parse(new InputSource(inputStream));
		// Null when no entry carried a filePath binding.
		return _filePath;
	}
}
