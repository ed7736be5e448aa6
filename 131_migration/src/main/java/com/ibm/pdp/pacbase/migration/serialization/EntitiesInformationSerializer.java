/*
 * Builds the complete XML document for an EntitiesInformation in memory. The document holds an
 * ISO-8859-1 declaration, a comment, and the root element stamped with currentVersion. The body
 * inside the root is written by the serializer that matches that version, and this class closes
 * the root afterwards.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import static com.ibm.pdp.pacbase.migration.serialization.EntitiesInfoXMLConstants.ENTITIES_INFORMATION_TAG;
import static com.ibm.pdp.pacbase.migration.serialization.EntitiesInfoXMLConstants.VERSION_LABEL;
import static com.ibm.pdp.pacbase.migration.serialization.EntitiesInfoXMLConstants.currentVersion;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 * EntitiesInformationSerializer
 * 
 * This class is the main class for performing the serialization
 *            of an entitiesInformation object
 *
 */
public class EntitiesInformationSerializer {

    /**
     * The returned buffer holds ISO-8859-1 bytes, the same encoding named in the declaration,
     * since both calls pass that name. On a stream error the exception is rethrown unchecked
     * through Util.rethrow.
     */
    public ByteArrayOutputStream serialize(EntitiesInformation entInfo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
        XMLStreamWriter xmlWriter = null;
        try {
            xmlWriter = outputFactory.createXMLStreamWriter(baos, "ISO-8859-1");
            xmlWriter.writeStartDocument("ISO-8859-1", "1.0");
            xmlWriter.writeComment("Entities infos");
            xmlWriter.writeStartElement(ENTITIES_INFORMATION_TAG);
            xmlWriter.writeAttribute(VERSION_LABEL, currentVersion);
            IEntitiesInfoSerializer serializer = null;
            // currentVersion is the constant "1", so the else branch can be reached only if that
            // constant is changed to a value with no matching serializer.
            if (currentVersion.equalsIgnoreCase("1")) {
                serializer = new EntitiesInfoSerializer();                
            } else {
                throw new RuntimeException("Unable to find a serializer able to handle this version of EntitiesInfo");
            }

            serializer.serialize(entInfo, xmlWriter);

            // Closes the root element. The flush pushes any buffered output into baos before the
            // buffer is returned.
            xmlWriter.writeEndElement();
            xmlWriter.flush();
            xmlWriter.close();
        } catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        return baos;
    }

    
    public static final String copyright =
                                 "Licensed Materials - Property of Examplecorp\n" + 
    "5725-H03\n" + 
    "(C) Copyright Examplecorp 2011, 2023.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
}
