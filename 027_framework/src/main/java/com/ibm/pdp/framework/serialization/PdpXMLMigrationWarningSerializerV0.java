/*
 * Writes the controller's migration warnings as one Migration_control XML element. When the
 * controller has no warnings, nothing is written. The element holds three children: a Date child
 * with the date-and-constants choice, a Gen_ctrl child with the generated control text passed
 * through SerializationTool.encode, and a Warnings child with one Warning element per list entry.
 * The caller owns the writer and must position it where the element belongs; this method only
 * opens and closes its own elements.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PdpXMLMigrationWarningSerializerV0 implements IPdpXMLFmwkSerializer {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public static final String VERSION = "0";

    @Override
    public void serialize(Controller controler, XMLStreamWriter xmlWriter) {
        try {
            MigrationWarnings migrationControl = controler.getMigrationWarnings();
            // With no migration warnings nothing is written at all, so a reader must treat
            // Migration_control as optional.
            if (migrationControl != null) {
                xmlWriter.writeStartElement("Migration_control");
                xmlWriter.writeAttribute("version", VERSION);
                xmlWriter.writeStartElement("Date");  
                // Concatenating with an empty string writes the choice as its text form, whatever
                // its type.
                xmlWriter.writeCharacters(migrationControl.getDateAndConstantsChoice() + "");
                xmlWriter.writeEndElement();
                xmlWriter.writeStartElement("Gen_ctrl");
                String encodedText = SerializationTool.encode(migrationControl.getGeneratedControlText());
                xmlWriter.writeCharacters(encodedText);
                migrationControl.getGeneratedControlText();
                xmlWriter.writeEndElement();
                xmlWriter.writeStartElement("Warnings");
                List<MigrationWarningIndexes> warningList = migrationControl.getWarningsList();
                // A null list still yields an empty Warnings element, so the two closing calls
                // below stay balanced.
                if (warningList != null) {
                    Iterator<MigrationWarningIndexes> iter = warningList.iterator();
                    while (iter.hasNext()) {
                        // A CRLF text node before each Warning puts every entry on its own line.
                        xmlWriter.writeCharacters("\r\n");
                        MigrationWarningIndexes migrationWarningIndexes = iter.next();
                        xmlWriter.writeStartElement("Warning");
                        // The four index attributes are always written; string concatenation turns
                        // each number into decimal text.
                        xmlWriter.writeAttribute("gen_start", migrationWarningIndexes.generatedBeginIndex + "");
                        xmlWriter.writeAttribute("gen_stop", migrationWarningIndexes.generatedEndIndex + "");
                        xmlWriter.writeAttribute("gen_ctrl_start", migrationWarningIndexes.controlBeginIndex + "");
                        xmlWriter.writeAttribute("gen_ctrl_stop", migrationWarningIndexes.controlEndIndex + "");
                        String patternID = migrationWarningIndexes.patternID;
                        // error_pattern is omitted for a null or empty pattern ID, but HC is
                        // omitted only for null, so an empty hash code is written as an empty
                        // attribute.
                        if ((patternID != null) && (patternID.length() != 0)) {
                            xmlWriter.writeAttribute("error_pattern", patternID);
                        }
                        String patternHashCode = migrationWarningIndexes.patternHashCode;
                        if (patternHashCode != null) {
                            xmlWriter.writeAttribute("HC", patternHashCode);
                        }
                        xmlWriter.writeEndElement();
                    }
                }
                // The first call closes Warnings and the second closes Migration_control.
                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();
            }
        }
        catch (XMLStreamException e) {
            // XMLStreamException is checked and this serialize declares no checked exception, so
            // it is handed to Util.rethrow.
            Util.rethrow(e);
        }

    }

}
