/*
 * Reads entities-information XML from a stream into an existing EntitiesInformation. It scans StAX
 * events until it finds the root element and reads the root's version attribute. It then hands the
 * same reader to a version-specific body deserializer, which consumes events from that point on.
 * Scanning stops at the root's end tag or at end of document, and the reader is closed on every
 * path that leaves the loop.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import static com.ibm.pdp.pacbase.migration.serialization.EntitiesInfoXMLConstants.ENTITIES_INFORMATION_TAG;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class EntitiesInformationDeserializer {

  /**
   * Content before the root element is skipped. Checked stream exceptions are rethrown unchecked
   * through Util.rethrow after the reader has been closed.
   */
  public void deserialize(EntitiesInformation entitiesInfo, InputStream is) {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    // no DTDs or external entities are needed for this format
    factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    XMLStreamReader reader = null;
    int eventType;
    try {
      reader = factory.createXMLStreamReader(is);
      String localName = "";
      IEntitiesInfoDeserializer serializer = null;
      boolean finished = false;
      // finished is set only on the root's end tag, so anything after the root element is never
      // read.
      while (reader.hasNext() && !finished) {
        eventType = reader.next();
        if (eventType == XMLStreamConstants.START_ELEMENT) {
          localName = reader.getLocalName();
          // Tag and attribute names are compared case-insensitively, so "ENTITIES_INFO" and
          // "entities_info" both match.
          if (localName.equalsIgnoreCase(ENTITIES_INFORMATION_TAG)) {
            int nbOfAtt = reader.getAttributeCount();            
            for (int i = 0; i < nbOfAtt; i++) {
                String name = reader.getAttributeLocalName(i);
                String value = reader.getAttributeValue(i);
                if (name.equalsIgnoreCase(EntitiesInfoXMLConstants.VERSION_LABEL)) {                  
                 // Versions "0" and "1" both go to the V0 deserializer, which receives the reader
                 // positioned on the root start tag and advances it itself. Any other value, for
                 // example "2", aborts with a RuntimeException. A root element with no version
                 // attribute causes nothing to be read.
                 if (value.equalsIgnoreCase("0") || value.equalsIgnoreCase("1")){
                   serializer = new EntitiesInfoDeserializerV0();
                   serializer.deserialize(entitiesInfo, is, reader);
                 } else {
                   throw new RuntimeException("Unable to find a deserializer able to handle this version of EntititesInformation : " + value);
                 }
                 
               }
            }
          }
        } else if (eventType == XMLStreamConstants.END_ELEMENT) {
          String qname = reader.getName().getLocalPart();
          if (qname.equalsIgnoreCase(ENTITIES_INFORMATION_TAG))
              finished = true;          
        } else if (eventType == XMLStreamConstants.CHARACTERS
            || eventType == XMLStreamConstants.CDATA) {
          continue;
        } else if (eventType == XMLStreamConstants.COMMENT) {
          continue;
        } else if (eventType == XMLStreamConstants.END_DOCUMENT) {
          // End of document returns early after closing the reader. The close after the loop
          // covers exits through finished or hasNext.
          reader.close();
          return;
        } else {
          // Any other event type, such as a processing instruction, is reported on standard output
          // and skipped.
          System.out.println("Don't know what to do. Event Type = "
              + eventType);
        }
      }
      reader.close();
    } catch (XMLStreamException f) {
        // A failure while closing on the error path is ignored, so the original stream exception
        // is the one rethrown.
        if (reader != null) {
            try {
                reader.close();
            }
            catch (Exception e) {
      }
        }
      Util.rethrow(f);
    }
  }
  
	public static final String copyright =
      "Licensed Materials - Property of Examplecorp\n" + 
      "5724-T07\n" +
      "(C) Copyright Examplecorp 2011, 2012.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
  
}
