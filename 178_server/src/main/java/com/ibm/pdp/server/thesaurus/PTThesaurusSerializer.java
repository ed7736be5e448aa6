/*
 * Writes a PTThesaurus as an XML string through StAX: a thesaurus root with version and location
 * attributes, one keyword element per keyword carrying name and description attributes, and one
 * synonym element per synonym. The result uses the tags PTThesaurusParser reads, and
 * PTThesaurus.save sends it to the repository.
 */
package com.ibm.pdp.server.thesaurus;

import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Thesaurus serializer.
 *
 */
public class PTThesaurusSerializer implements IPTThesaurusTag
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor.
   */
  public PTThesaurusSerializer()
  {
    super();
  }

  /**
   * Serialize thesaurus.
   * 
   * @param thesaurus to serialize
   * 
   * @return xml string
   */
  public String serialize(PTThesaurus thesaurus)
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
    
    try
    {
      // Bytes are encoded with the shared encoding and decoded with the same charset on return, so
      // the string matches what was written.
      XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos, _ENCODING);
      xmlWriter.writeStartDocument(_ENCODING, "1.0"); // _NLS_SKIP_
      serializeThesaurus(thesaurus, xmlWriter);
      xmlWriter.writeEndDocument();
      xmlWriter.flush();
      xmlWriter.close();
    } // end try
    catch (XMLStreamException exception)
    {
      Util.rethrow(exception);
    } // end catch
    return new String(baos.toByteArray(), Charset.forName(_ENCODING));
  }

  /**
   * Serialize thesaurus to xml.
   * 
   * @param thesaurus to serialize
   * @param xmlWriter writer
   * 
   * @throws XMLStreamException 
   */
  private void serializeThesaurus(PTThesaurus thesaurus, XMLStreamWriter xmlWriter) throws XMLStreamException
  {
    xmlWriter.writeStartElement(_TAG_THESAURUS);
    xmlWriter.writeAttribute(_TAG_VERSION, "9.6"); // _NLS_SKIP_
    // The getters used for attributes here and below turn null into empty strings.
    xmlWriter.writeAttribute(_TAG_LOCATION, thesaurus.getLocation());

    // Keywords come out in name order and synonyms in natural order, since both are TreeSets.
    for (PTKeyword keyword: thesaurus.getKeywords())
    {
      xmlWriter.writeStartElement(_TAG_KEYWORD);
      xmlWriter.writeAttribute(_TAG_NAME, keyword.getName() );
      xmlWriter.writeAttribute(_TAG_DESCRIPTION, keyword.getDescription() );
      for (String synonym: keyword.getSynonyms())
      {
        xmlWriter.writeStartElement(_TAG_SYNONYM);
        // The parser splits synonym text on spaces, so a synonym containing a space would read
        // back as several.
        xmlWriter.writeCharacters(synonym);
        xmlWriter.writeEndElement(); 
      } // end for
      xmlWriter.writeEndElement(); 
    } // end for
    xmlWriter.writeEndElement(); 
  }

}
