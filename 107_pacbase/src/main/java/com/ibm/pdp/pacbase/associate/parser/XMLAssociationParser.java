/*
 * Reads an association XML stream with a Xerces SAX parser and turns each
 * DesignGeneratedAssociation element into a DesignGeneratedAssociation object, gathering them in
 * one set. The constructor turns off external entities and external DTD loading. It then wires an
 * inner content handler that reads the DesignPath and GeneratedPath attributes, while this class
 * acts as DTD, entity and error handler through DefaultHandler. The set is created once per parser
 * instance and never cleared, so calling parse twice on one instance adds to the earlier results.
 * Parse and I/O errors are printed, and whatever was gathered before the error is returned.
 */
package com.ibm.pdp.pacbase.associate.parser;

import com.ibm.pdp.pacbase.associate.DesignGeneratedAssociation;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Design/generated associations XML Parser
 */
public class XMLAssociationParser extends DefaultHandler {

    private SAXParser _parser = new SAXParser();
    /**
     * Written by the inner handler as elements arrive and returned as-is by parse.
     */
    Set<DesignGeneratedAssociation> allAssociations;

    /**
     * No arg Constructor.
     */
    public XMLAssociationParser() {
        super();
        // Do not resolve external entities or DTDs
        try {
            // These three features stop the parser from fetching external entities or an external
            // DTD named in the input.
            _parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            _parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            _parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // A failure here skips any setFeature calls after it in the block, but construction
            // still goes on.
            e.printStackTrace();
        }
        // Only element events reach the inner handler; this DefaultHandler ignores warnings and
        // recoverable errors and throws on fatal ones, which parse then catches.
        _parser.setContentHandler(new ConnectionTagHandler());
        _parser.setDTDHandler(this);
        _parser.setEntityResolver(this);
        _parser.setErrorHandler(this);
        allAssociations = new HashSet<DesignGeneratedAssociation>();
    }

    /**
     * Parses the associations read from the specified stream.
     * 
     * @param stream The stream to parse
     * @return the associations found in the stream
     */
    public Set<DesignGeneratedAssociation> parse(InputStream stream) {
        try {
            _parser.parse(new InputSource(stream));
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the same set object on every call; after a failed parse it holds the
        // associations read up to the error.
        return allAssociations;
    }

    /**
     * Tag Handler for <DesignGeneratedAssociation> tags.
     */
    private class ConnectionTagHandler implements ContentHandler {

        /**
         * Holds the association currently being built by startElement.
         */
        DesignGeneratedAssociation association;
        boolean generationBegin = false;
        boolean elementBegin = false;

        /**
         * @see org.xml.sax.ContentHandler#startElement(String, String, String, Attributes)
         */
        @Override
        public void startElement(String namespace, String localName, String qName, Attributes attributes)
                throws SAXException {

            // Only DesignGeneratedAssociation elements create objects; the root element and any
            // other element are passed over.
            if (localName.equals(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATION)) {
                association = new DesignGeneratedAssociation();
                // Attributes.getValue returns null for a missing attribute, so an association can
                // be given a null path.
                association.setElementPath(attributes.getValue(XMLAssociationConstants.DESIGN_PATH));
                association.setFile(attributes.getValue(XMLAssociationConstants.GENERATED_PATH));
                // In a HashSet, an association equal to one already present is not added again;
                // equality is as DesignGeneratedAssociation defines it.
                allAssociations.add(association);
            }
        }

        /**
         * @see org.xml.sax.ContentHandler#endElement(String, String, String)
         */
        @Override
        public void endElement(String namespace, String localName, String qName) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#characters(char[], int, int)
         */
        @Override
        public void characters(char ch[], int start, int length) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#endDocument()
         */
        @Override
        public void endDocument() throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#endPrefixMapping(String)
         */
        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
         */
        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#processingInstruction(String, String)
         */
        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#setDocumentLocator(Locator)
         */
        @Override
        public void setDocumentLocator(Locator locator) {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#skippedEntity(String)
         */
        @Override
        public void skippedEntity(String name) throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#startDocument()
         */
        @Override
        public void startDocument() throws SAXException {
            // Unused
        }

        /**
         * @see org.xml.sax.ContentHandler#startPrefixMapping(String, String)
         */
        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            // Unused
        }
    }
}
