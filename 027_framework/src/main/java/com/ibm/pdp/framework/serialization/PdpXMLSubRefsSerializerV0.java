/*
 * Writes the controller's generation link as one Refs element. The element holds an optional
 * generation_output child for the generation output, then one subRef child per sub-reference in
 * iterator order, each preceded by a CRLF text node. Every reference is written as flat attributes
 * for project, logical package mode, package, name, type, timestamp and relation, without section
 * elements. This is the layout that the unsectioned deserializer reads back element by element.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PdpXMLSubRefsSerializerV0 implements IPdpXMLFmwkSerializer {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public static final String VERSION = "1";

    @Override
    public void serialize(Controller controler, XMLStreamWriter xmlWriter) {
        try {
            xmlWriter.writeStartElement("Refs");
            xmlWriter.writeAttribute("version", "2");
            xmlWriter.writeAttribute("gen_output_resource_name", controler.getResourceName());
            IReference output = controler.getGenerationLink().getGenerationOutput();
            // With no generation output the child is skipped, but the Refs element and its
            // attributes are still written.
            if (output != null) {
                xmlWriter.writeCharacters("\r\n");
                xmlWriter.writeStartElement("generation_output");               
                xmlWriter.writeAttribute("project", output.getProject());               
                // Logical package mode is written as Y or N, and the readers treat only Y as true.
                xmlWriter.writeAttribute("logical_package", output.isLogicalPackageMode() ? "Y" : "N");               
                xmlWriter.writeAttribute("package", output.getPackage());               
                xmlWriter.writeAttribute("name", output.getName());             
                xmlWriter.writeAttribute("type", output.getType());                
                // The timestamp attribute carries the reference's state ID.
                xmlWriter.writeAttribute("timestamp", output.getStateId());             
                xmlWriter.writeAttribute("relation", output.getRelationName());
                xmlWriter.writeEndElement();
            }

            Iterator<IReference> subRefIterator = controler.getGenerationLink().getSubReferences();
            while (subRefIterator.hasNext()) {
                xmlWriter.writeCharacters("\r\n");
                IReference subReference = subRefIterator.next();
                xmlWriter.writeStartElement("subRef");
                xmlWriter.writeAttribute("project", subReference.getProject());
                xmlWriter.writeAttribute("logical_package", subReference.isLogicalPackageMode() ? "Y" : "N");              
                xmlWriter.writeAttribute("package", subReference.getPackage());
                // The generation_output element never gets a metaType attribute, while a subRef
                // gets one only when its meta type is non-null and non-empty.
                if (subReference.getMetaType() != null && subReference.getMetaType().length() > 0) {
                    xmlWriter.writeAttribute("metaType", subReference.getMetaType());
                }
                xmlWriter.writeAttribute("name", subReference.getName());               
                xmlWriter.writeAttribute("type", subReference.getType());
                xmlWriter.writeAttribute("timestamp", subReference.getStateId());               
                xmlWriter.writeAttribute("relation", subReference.getRelationName());
                xmlWriter.writeEndElement();
            }
            // Closes Refs; it is written even when there is no output and no sub-reference.
            xmlWriter.writeEndElement();
        }
        catch (XMLStreamException e) {
            // XMLStreamException is checked and this serialize declares no checked exception, so
            // it is handed to Util.rethrow.
            Util.rethrow(e);
        }

    }

}
