/*
 * Turns an XML query response into a list of PTResult objects, using a SAX reader that is built
 * once in the constructor. The inner handler watches entry and binding elements. Each entry starts
 * a fresh name-to-text map, and each binding collects its character data under its name attribute.
 * When an entry ends, its known binding names are copied into a new PTResult, which is appended to
 * the outer list. parse feeds a stream through the reader and returns that list. The list is
 * shared by every call on the same instance, so results from earlier streams stay in it.
 */
package com.ibm.pdp.server.parser;

import com.ibm.pdp.server.common.IPTServerConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * 
 *         A parser for the query response documents
 * 
 */
public class PTResponseParser extends DefaultHandler {
    /**
     * Created in the constructor and reused by each parse call; only content events go to the
     * inner handler, and the rest go to this object.
     */
    private XMLReader             _parser;

    /**
     * The result of the parsing
     */
    private List<PTResult>        _metaDatas = new ArrayList<PTResult>();

    public static final String    copyright  = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

    /**
     * Holds parsing state between callbacks; only one entry and one binding are in progress at a
     * time, so a nested entry or binding would overwrite that state.
     */
    private class ResponseTagHandler implements ContentHandler, IPTServerConstants {
        /**
         * The bindings of the current entry
         */
        Map<String, String> _bindings;

        /**
         * The current binding name parsed
         */
        String              _bindingName  = null;

        /**
         * The current binding value parsed
         */
        StringBuilder       _bindingValue = null;

        public void startElement (String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
            if (localName.equals("entry")) {
                // A new map for each entry keeps one entry's bindings from carrying over into the
                // next.
                this._bindings = new HashMap<String, String>();
            }
            else {
                if (localName.equals("binding")) {
                    this._bindingName = atts.getValue("name");
                    // A non-null buffer is what tells characters() to collect text, so text
                    // outside a binding is dropped.
                    this._bindingValue = new StringBuilder();
                }
            }
        }

        public void endElement (String namespaceURI, String localName, String qName) throws SAXException {
            if (localName.equals("entry")) {
                PTResult metaData = new PTResult();
                // Binding names not listed below are ignored, and a name that is absent leaves its
                // field null, so the matching getter returns an empty string.
                for (String key : this._bindings.keySet()) {
                    String value = this._bindings.get(key);
                    if (value != null) {
                        if (key.equals("rpp")) {
                            metaData.setUri(value);
                        }
                        else if (key.equals("streamId")) {
                            metaData.setStreamID(value);
                        }
                        else if (key.equals("componentId")) {
                            metaData.setComponentID(value);
                        }
                        else if (key.equals("location")) {
                            metaData.setLocation(value);
                        }
                        else if (key.equals("project")) {
                            metaData.setProject(value);
                        }
                        else if (key.equals("package")) {
                            metaData.setPackage(value);
                        }
                        else if (key.equals("name")) {
                            metaData.setName(value);
                        }
                        else if (key.equals("type")) {
                            metaData.setType(value);
                        }
                        else if (key.equals("label")) {
                            metaData.setLabel(value);
                        }
                        else if (key.equals("relation")) {
                            metaData.setRelation(value);
                        }
                        else if (key.equals("cardinality")) {
                            metaData.setCardinality(value);
                        }
                    }
                }
                // Results are appended in document order, so the list follows the order of entries
                // in the response.
                PTResponseParser.this._metaDatas.add(metaData);
            }
            else {
                if (localName.equals("binding")) {
                    // A second binding with the same name replaces the first; for example, two
                    // bindings named label keep only the second text.
                    this._bindings.put(this._bindingName, this._bindingValue.toString());
                    // Clearing both fields stops text between bindings, such as whitespace, from
                    // being added to a finished value.
                    this._bindingName = null;
                    this._bindingValue = null;
                }
            }
        }

        public void characters (char[] ch, int start, int length) throws SAXException {
            if (this._bindingValue != null) {
                // SAX may split one text node over several calls, so the pieces are appended;
                // "abc" delivered as "a" then "bc" still yields "abc".
                this._bindingValue.append(new String(ch, start, length));
            }
        }

        /**
         * The remaining ContentHandler callbacks are not needed for this format and do nothing.
         */
        public void endDocument () throws SAXException {
        }

        public void endPrefixMapping (String prefix) throws SAXException {
        }

        public void ignorableWhitespace (char[] ch, int start, int length) throws SAXException {
        }

        public void processingInstruction (String target, String data) throws SAXException {
        }

        public void setDocumentLocator (Locator locator) {
        }

        public void skippedEntity (String name) throws SAXException {
        }

        public void startDocument () throws SAXException {
        }

        public void startPrefixMapping (String prefix, String uri) throws SAXException {
        }
    }

    /**
     * Create the inner SAX2 parser
     * 
     * @throws SAXException
     */
    public PTResponseParser() throws SAXException {
        this._parser = XMLReaderFactory.createXMLReader();
        try {
            // With both features off, the reader does not load the content of external entities
            // declared in a response.
            this._parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            this._parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXNotRecognizedException | SAXNotSupportedException e) {
            // The reader does not offer these features; keep its defaults
        }
        this._parser.setContentHandler(new ResponseTagHandler());
        // The DefaultHandler methods inherited by this object handle DTD, entity and error events;
        // recoverable errors are ignored, while fatal errors are thrown.
        this._parser.setDTDHandler(this);
        this._parser.setEntityResolver(this);
        this._parser.setErrorHandler(this);
    }

    /**
     * Parse a stream
     * 
     * @param inputStream The stream to be parse
     * @return The parsing result
     * @throws SAXException
     * @throws IOException
     */
    public List<PTResult> parse (InputStream inputStream) throws SAXException, IOException {
        if (this._parser != null) {
            // Reads the whole stream before returning; if a SAXException or IOException is thrown,
            // the entries parsed so far stay in the list.
            this._parser.parse(new InputSource(inputStream));
        }
        // The same list object is returned on every call, so a caller holding it also sees entries
        // added by later parses.
        return this._metaDatas;
    }
}
