/*
 * Builds a PTThesaurus from thesaurus XML with a SAX reader. The constructor creates one reader,
 * installs the inner handler for content and this object for DTD, entity and error callbacks. Each
 * parse call starts a fresh thesaurus that the handler fills: the thesaurus element sets its
 * location, a keyword element starts a keyword, synonym text is collected, and each closing
 * keyword tag adds the keyword to the sorted set. Handler state and the current thesaurus belong
 * to the instance, so one parser must run one parse at a time.
 */
package com.ibm.pdp.server.thesaurus;

import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Thesaurus parser from xml.
 *
 */
public class PTThesaurusParser extends DefaultHandler
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5724-T07\n" + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
 
  private XMLReader _parser;
  /**
   * Replaced at the start of each parse; the handler always writes into whichever thesaurus is
   * current.
   */
  private PTThesaurus _thesaurus = null;

  /**
   * Tag handler.
   *
   */
  private class QueryResultTagHandler implements ContentHandler, IPTThesaurusTag
  {
    /**
     * Set at a keyword start tag and kept after its end tag, so synonym text always goes to the
     * most recent keyword.
     */
    private PTKeyword _keyword = null;
    /**
     * Null until the first synonym start tag and never reset to null afterwards; later text
     * outside synonym elements may be appended to it, but each new synonym start tag replaces it
     * with an empty buffer.
     */
    private StringBuilder _synonym = null;

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#startDocument()
     */
    public void startDocument() throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#endDocument()
     */
    public void endDocument() throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
    {
      if (localName.equals(_TAG_THESAURUS))
      {
        atts.getValue(_TAG_VERSION);
        // A missing location attribute gives null, which getLocation later turns into an empty
        // string.
        _thesaurus.setLocation(atts.getValue(_TAG_LOCATION));
      } // end if
      else if (localName.equals(_TAG_KEYWORD))
      {
        _keyword = new PTKeyword();
        // The keyword element must carry a name attribute, otherwise trim fails with a
        // NullPointerException.
        _keyword.setName(atts.getValue(_TAG_NAME).trim());
        _keyword.setDescription(atts.getValue(_TAG_DESCRIPTION));
      } // end else
      else if (localName.equals(_TAG_SYNONYM))
      {
        // The reader may deliver one element's text in several chunks, all appended to this
        // buffer.
        _synonym = new StringBuilder();
      } // end else
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException
    {
      if (localName.equals(_TAG_THESAURUS))
      {
      } // end if
      else if (localName.equals(_TAG_KEYWORD))
      {
        if (_keyword != null)
        {
          // Keywords sit in a TreeSet ordered by name, so a keyword whose name is already present
          // is not added: two keyword elements named A leave only the first.
          _thesaurus.getKeywords().add(_keyword);
        } // end if
      } // end else
      else if (localName.equals(_TAG_SYNONYM))
      {
        if (_synonym != null)
        {
          // One synonym element may hold several space-separated synonyms: " a  b " trims to "a
          // b" and splits into "a", "" and "b"; the empty piece is skipped, so "a" and "b" are
          // added.
          final String[] synonyms = _synonym.toString().trim().split(" ");
          for (String synonym : synonyms)
          {
            if (synonym.length() > 0)
            {
              // A synonym element must come after a keyword start tag, otherwise the keyword is
              // still null here.
              _keyword.getSynonyms().add(synonym);
            } // end if
          } // end for
        } // end if
      } // end else
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#characters(char[], int, int)
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
      if (_synonym != null)
      {
        _synonym.append(new String(ch, start, length));
      } // end if
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
     */
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
     */
    public void processingInstruction(String target, String data) throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
     */
    public void setDocumentLocator(Locator locator)
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
     */
    public void skippedEntity(String name) throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
     */
    public void startPrefixMapping(String prefix, String uri) throws SAXException
    {}

    /**
     * {@inheritDoc}
     * 
     * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
     */
    public void endPrefixMapping(String prefix) throws SAXException
    {}

  }

  /**
   * Constructor.
   */
  public PTThesaurusParser()
  {
    try
    {
      _parser = XMLReaderFactory.createXMLReader();
      _parser.setContentHandler(new QueryResultTagHandler());
      // DefaultHandler ignores warnings and recoverable errors but throws on fatal ones, which
      // ends the parse with a SAXException.
      _parser.setDTDHandler(this);
      _parser.setEntityResolver(this);
      _parser.setErrorHandler(this);
    } 
    catch (SAXException exception)
    {
      // The constructor declares no checked exception, so the SAXException goes through
      // Util.rethrow and its result is thrown.
      throw Util.rethrow(exception);
    }
  }

  /**
   * External entities are resolved to empty content and never loaded.
   */
  @Override
  public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException
  {
    // Any external DTD or entity reference reads as empty text, so parsing never loads files or
    // URLs named in the document.
    return new InputSource(new StringReader(""));
  }

  /**
   * Parse a thesaurus.
   * 
   * @param inputStream
   * 
   * @return result parsed
   * @throws SAXException
   * @throws IOException
   */
  public PTThesaurus parse(InputStream inputStream) throws SAXException, IOException
  {
    _thesaurus = new PTThesaurus();
    if (_parser != null)
    {
      _parser.parse(new InputSource(inputStream));
    }
    // Input with no recognized tags yields a thesaurus with an empty location and no keywords.
    return _thesaurus;
  }

}
