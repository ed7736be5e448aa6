/*
 * Reads pattern definitions from an XML stream into PTServerAdvancedDesignSearchPattern objects.
 * The constructor builds one SAX reader and wires an inner handler for element events, while this
 * DefaultHandler takes the DTD, entity and error callbacks. Each parse call replaces the shared
 * result list and runs the reader. The inner handler adds one pattern per pattern element and one
 * property per index element under the latest pattern; every other element, the patterns root
 * included, is passed over.
 */
package com.ibm.pdp.server.pattern.tool;

import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class PTPatternParser extends DefaultHandler implements IPTPatternTag {


	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2015.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor.";

	private XMLReader _parser;
	
	/**
	 * Result list of the current parse; it is package-visible and reassigned by each parse call,
	 * so a list returned earlier is not changed by later calls.
	 */
	List<PTServerAdvancedDesignSearchPattern> _patterns;
	
	/*
	 * Convenience private tag handler class
	 */
	private class PatternTagHandler implements ContentHandler {
		
		/**
		 * Pattern most recently opened; index elements attach their properties to it, so an index
		 * element must follow a pattern element in the document.
		 */
		PTServerAdvancedDesignSearchPattern _pattern;

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#endDocument()
		 */
		public void endDocument() throws SAXException {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
		 */
		public void endPrefixMapping(String prefix) throws SAXException {		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
		 */
		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
		 */
		public void processingInstruction(String target, String data) throws SAXException {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
		 */
		public void setDocumentLocator(Locator locator) {
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
		 */
		public void skippedEntity(String name) throws SAXException {	}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#startDocument()
		 */
		public void startDocument() throws SAXException {
		}
		
		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			
			if (localName.equals(_TAG_PATTERN)) {
				_pattern = new PTServerAdvancedDesignSearchPattern();
				_patterns.add(_pattern);
				// Every parsed pattern is marked as not built-in.
				_pattern.setBuiltIn(false);
				atts.getValue(_TAG_VERSION);
				// getValue returns null for an absent attribute, so a missing name or whereClause
				// leaves that value null on the pattern.
				_pattern.setName(atts.getValue(_TAG_NAME));
				// The Boolean(String) constructor yields true only for "true" in any letter case;
				// "TRUE" gives true, while a missing attribute (null) or "yes" gives false.
				_pattern.setFormatted(new Boolean(atts.getValue(_TAG_FORMATTED)));
				_pattern.setFreeWhereClause(atts.getValue(_TAG_WHERE_CLAUSE));
			} else if (localName.equals(_TAG_INDEX)) {
				PTPatternProperty property = new PTPatternProperty();
				// Properties keep document order, since each index element appends to the
				// pattern's list.
				_pattern.getProperties().add(property);
				property.setIndex(atts.getValue(_TAG_NAME));
				property.setValue(atts.getValue(_TAG_VALUE));
			} 
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
		 */
		public void startPrefixMapping(String prefix, String uri) throws SAXException {			
		}
		
	}
	
	public PTPatternParser() {
		try {
			_parser = XMLReaderFactory.createXMLReader();
			// Keep external entities out of the parsed patterns
			try {
				_parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
				_parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the reader keeps its defaults
			}
			_parser.setContentHandler(new PatternTagHandler());
			// DefaultHandler's error and warning methods do nothing and its fatalError throws, so
			// only fatal parse errors stop a parse.
			_parser.setDTDHandler(this);
			_parser.setEntityResolver(this);
			_parser.setErrorHandler(this);
		} catch (SAXException e) {
			throw Util.rethrow(e);
		}
	}
	
	public List<PTServerAdvancedDesignSearchPattern> parse(InputStream inputStream) {
		_patterns = new ArrayList<PTServerAdvancedDesignSearchPattern>();
		try {
			if (_parser != null) {
				_parser.parse(new InputSource(inputStream));
			} 
		} catch (SAXException e) {
			throw Util.rethrow(e);
		} catch (IOException e) {
			throw Util.rethrow(e);		
		}
		// When the stream holds no pattern elements, the returned list is empty.
		return _patterns;
	}
}
