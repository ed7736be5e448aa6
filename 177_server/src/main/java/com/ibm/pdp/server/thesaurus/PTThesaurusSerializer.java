package com.ibm.pdp.server.thesaurus;

import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A PTThesaurus serializer
 */
public class PTThesaurusSerializer implements IPTThesaurusTag {

  /**
   * Serialize a thesaurus
   * 
   * @param thesaurus_p
   * @return xml
   */
  public String serialize(PTThesaurus thesaurus_p) {
    // The declared ISO-8859-1 is used both for the bytes produced and for the String built from them.
    ByteArrayOutputStream baos_l = new ByteArrayOutputStream();
    XMLOutputFactory outputFactory_l = XMLOutputFactory.newInstance();
    try {
      XMLStreamWriter xmlWriter_l = outputFactory_l.createXMLStreamWriter(baos_l, "ISO-8859-1"); //$NON-NLS-1$
      xmlWriter_l.writeStartDocument("ISO-8859-1", "1.0"); //$NON-NLS-1$//$NON-NLS-2$
      serializeThesaurus(thesaurus_p, xmlWriter_l);
      xmlWriter_l.writeEndDocument();
      // Flush before reading the buffer below; otherwise output still held by the writer would be
      // missing from the returned string.
      xmlWriter_l.flush();
      xmlWriter_l.close();
    } catch (XMLStreamException e) {
      Util.rethrow(e);
    }
    String xmlContent_l = new String(baos_l.toByteArray(), StandardCharsets.ISO_8859_1);
    return xmlContent_l;
  }

  /**
   * serialize a thesaurus
   * 
   * @param thesaurus_p
   * @param xmlWriter_p
   * @throws XMLStreamException
   */
  private void serializeThesaurus(PTThesaurus thesaurus_p, XMLStreamWriter xmlWriter_p) throws XMLStreamException {
    xmlWriter_p.writeStartElement("thesaurus"); //$NON-NLS-1$
    // Fixed value, written whatever the thesaurus holds.
    xmlWriter_p.writeAttribute("version", "9.5"); //$NON-NLS-1$//$NON-NLS-2$
    xmlWriter_p.writeAttribute("location", thesaurus_p.getLocation()); //$NON-NLS-1$
    for (PTKeyword keyword_l : thesaurus_p.getKeywords()) {
      xmlWriter_p.writeStartElement("keyword"); //$NON-NLS-1$
      xmlWriter_p.writeAttribute("name", keyword_l.getName()); //$NON-NLS-1$
      // Attributes must be written before any child element of the keyword, so name and
      // description come ahead of the synonyms.
      xmlWriter_p.writeAttribute("description", keyword_l.getDescription()); //$NON-NLS-1$
      // <synonym>synonym</synonym>
      for (String synonym_l : keyword_l.getSynonyms()) {
        xmlWriter_p.writeStartElement("synonym"); //$NON-NLS-1$
        // Markup characters in a synonym are escaped by the writer.
        xmlWriter_p.writeCharacters(synonym_l);
        xmlWriter_p.writeEndElement();
      }
      xmlWriter_p.writeEndElement();
    }
    xmlWriter_p.writeEndElement();
  }

}
