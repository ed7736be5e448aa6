/*
 * Turns a query answer into keyword responses, one for each entry element, in the order the
 * entries appear. During SAX parsing the inner handler gathers each entry's bindings into a map.
 * When the entry closes, the keyword binding becomes the response's name and the streamId binding
 * becomes its stream id. A binding that is absent leaves that value null. The outer class is the
 * DTD, entity and error handler and overrides only entity resolution. The result list belongs to
 * the parser instance and is never emptied, so a second parse on the same instance appends to the
 * list the first call returned.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.server.response.PTKeywordResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * One keyword response for each entry of a SPARQL query answer, its name from the binding keyword.
 */
public class PTKeywordResponseParser extends DefaultHandler {

	private class ResponseTagHandler extends DefaultHandler {

		Map<String, String> _bindings;

		String _bindingName = null;

		StringBuilder _bindingValue = null;

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if (localName.equals("entry")) { //$NON-NLS-1$
				// Reset at each entry so that bindings from a previous entry cannot leak into this
				// one.
				_bindings = new HashMap<String, String>();
			} else if (localName.equals("binding")) { //$NON-NLS-1$
				_bindingName = atts.getValue("name"); //$NON-NLS-1$
				// While this builder is non-null, characters appends text to it; text between
				// bindings is ignored.
				_bindingValue = new StringBuilder();
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals("entry")) { //$NON-NLS-1$
				// Every entry yields a response, even one with no keyword binding; its name is
				// then null.
				PTKeywordResponse keywordResponse = new PTKeywordResponse();
				keywordResponse.setName(_bindings.get("keyword")); //$NON-NLS-1$
				keywordResponse.setStreamID(_bindings.get("streamId")); //$NON-NLS-1$
				// Example: two entries with keyword A and B add two responses, A then B.
				_keywords.add(keywordResponse);
			} else if (localName.equals("binding")) { //$NON-NLS-1$
				// Storing the value and then nulling the builder stops later whitespace from
				// joining this value.
				_bindings.put(_bindingName, _bindingValue.toString());
				_bindingName = null;
				_bindingValue = null;
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// One text node can arrive in several chunks, so each chunk is appended.
			if (_bindingValue != null) {
				_bindingValue.append(new String(ch, start, length));
			}
		}
	}

	private XMLReader _parser;

	private List<PTKeywordResponse> _keywords = new ArrayList<PTKeywordResponse>();

	public PTKeywordResponseParser() throws SAXException {
		super();
		_parser = XMLReaderFactory.createXMLReader();
		_parser.setContentHandler(new ResponseTagHandler());
		_parser.setDTDHandler(this);
		_parser.setEntityResolver(this);
		_parser.setErrorHandler(this);
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// External entities and DTD references are read as empty text rather than fetched.
		return new InputSource(new StringReader("")); //$NON-NLS-1$
	}

	public List<PTKeywordResponse> parse(InputStream inputStream) throws SAXException, IOException {
		_parser.parse(new InputSource(inputStream));
		// The same list object on every call, so it holds the results of all the parses made by
		// this instance.
		return _keywords;
	}
}
