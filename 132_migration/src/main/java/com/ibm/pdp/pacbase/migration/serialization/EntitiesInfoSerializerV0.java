/*
 * Writes an EntitiesInformation as XML through a caller-supplied StAX writer. serialize emits
 * seven sibling elements in a fixed order, from ENTITIES_MAP to INPUT_AID_MAP, each holding one
 * child per map key with the values as attributes. Input aids alone get full elements, whose
 * children are added by serializeInputAidLines and then serializeSybolicLines. No document start
 * or end is written, so the caller must open the enclosing context before the call and close it
 * afterwards. Newlines are written between elements only for readability, and entries within a map
 * come out in HashMap key order, which is not sorted.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.InputAid;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.InputAidLine;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.LibraryAndType;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.Relation;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.SymbolicValueLine;
import com.ibm.pdp.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class EntitiesInfoSerializerV0
    implements IEntitiesInfoSerializer
{
    /**
     * Package-visible tag for this format; serialize itself never writes it into the output.
     */
    static final String VERSION = "0";

    public static final String copyright =
        "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

    /**
     * @param entitiesInfo
     * @param xmlWriter
     */
    @Override
    public void serialize(EntitiesInformation entitiesInfo, XMLStreamWriter xmlWriter)
    {
        // The interface method declares no checked exception, so any XMLStreamException from a
        // write is passed to Util.rethrow; whatever was written before the failure stays in the
        // writer.
        try
        {
            // Write ENTITIES MAP
            xmlWriter.writeStartElement("ENTITIES_MAP");

            HashMap<String, LibraryAndType> entLibori = entitiesInfo.getEntlibori();
            Iterator<String> entLiboriKeyIter = entLibori.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (entLiboriKeyIter.hasNext())
            {
                String key = entLiboriKeyIter.next();
                // StAX accepts attributes only directly after a start or empty element, so the
                // newline must follow the attributes, never precede them.
                xmlWriter.writeEmptyElement("ENTITY");
                xmlWriter.writeAttribute("ENTITY_ID", key);
                // Each key is expected to map to a non-null LibraryAndType; a null value would
                // throw NullPointerException at getLibrary.
                LibraryAndType lat = entLibori.get(key);
                xmlWriter.writeAttribute("PACKAGE", lat.getLibrary());
                xmlWriter.writeAttribute("TYPE", lat.getType());
                xmlWriter.writeCharacters("\n");
            }
            // Every start element must be closed before the next map begins, otherwise the
            // following maps would nest inside this one.
            xmlWriter.writeEndElement();

            // Write USER ENTITIES MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("USER_ENTITIES_MAP");

            // Plain string-to-string map: key becomes USER_ENTITY_ID, value becomes
            // USER_ENTITY_CODE.
            HashMap<String, String> shortIDMap = entitiesInfo.getShortIdTable();
            Iterator<String> shortIDMapKeyIter = shortIDMap.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (shortIDMapKeyIter.hasNext())
            {
                String key = shortIDMapKeyIter.next();
                xmlWriter.writeEmptyElement("USER_ENTITY");
                xmlWriter.writeAttribute("USER_ENTITY_ID", key);
                xmlWriter.writeAttribute("USER_ENTITY_CODE", shortIDMap.get(key));
                xmlWriter.writeCharacters("\n");
            }
            xmlWriter.writeEndElement();

            // Write META ENTITIES MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("META_ENTITIES_MAP");
            HashMap<String, String> metaTypeMap = entitiesInfo.getMetaTypeTable();
            Iterator<String> metaTypeMapKeyIter = metaTypeMap.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (metaTypeMapKeyIter.hasNext())
            {
                String key = metaTypeMapKeyIter.next();
                xmlWriter.writeEmptyElement("META_ENTITY");
                xmlWriter.writeAttribute("META_ENTITY_ID", key);
                xmlWriter.writeAttribute("META_ENTITY_CODE", metaTypeMap.get(key));
                xmlWriter.writeCharacters("\n");
            }
            xmlWriter.writeEndElement();

            // Write PACKAGES FOR LIB MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("PACKAGES_FOR_LIB_MAP");
            // Keyed by library; the value is written as that library's PACKAGE attribute.
            HashMap<String, String> packageForLibMap = entitiesInfo.getPackageForLib();
            Iterator<String> packageForLibMapKeyIter = packageForLibMap.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (packageForLibMapKeyIter.hasNext())
            {
                String key = packageForLibMapKeyIter.next();
                xmlWriter.writeEmptyElement("PACKAGE_FOR_LIB");
                xmlWriter.writeAttribute("LIBRARY", key);
                xmlWriter.writeAttribute("PACKAGE", packageForLibMap.get(key));
                xmlWriter.writeCharacters("\n");
            }
            xmlWriter.writeEndElement();

            // Write DAYMONTHS FOR LIB MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("DAYMONTHS_FOR_LIB_MAP");
            // Keyed by library; the value is written unchanged as the DAYMONTH attribute.
            HashMap<String, String> dayMonthPositionForLibMap = entitiesInfo.getDayMonthPositionForLibForLib();
            Iterator<String> dayMonthPositionForLibMapIter = dayMonthPositionForLibMap.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (dayMonthPositionForLibMapIter.hasNext())
            {
                String key = dayMonthPositionForLibMapIter.next();
                xmlWriter.writeEmptyElement("DAYMONTH_FOR_LIB");
                xmlWriter.writeAttribute("LIBRARY", key);
                xmlWriter.writeAttribute("DAYMONTH", dayMonthPositionForLibMap.get(key));
                xmlWriter.writeCharacters("\n");
            }
            xmlWriter.writeEndElement();

            // Write RELATIONS MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("RELATIONS_MAP");
            HashMap<String, Relation> relationsMap = entitiesInfo.getRelations();
            Iterator<String> relationsMapIter = relationsMap.keySet().iterator();
            xmlWriter.writeCharacters("\n");
            while (relationsMapIter.hasNext())
            {
                String key = relationsMapIter.next();
                xmlWriter.writeEmptyElement("RELATION");
                xmlWriter.writeAttribute("RELATION_ID", key);
                // Each relation contributes three attributes taken from getCode, getLabel and
                // getXReftype.
                Relation relation = relationsMap.get(key);
                xmlWriter.writeAttribute("CODE", relation.getCode());
                xmlWriter.writeAttribute("LABEL", relation.getLabel());
                xmlWriter.writeAttribute("XREF", relation.getXReftype());
                xmlWriter.writeCharacters("\n");
            }
            xmlWriter.writeEndElement();

            // Write INPUT AID MAP
            xmlWriter.writeCharacters("\n");
            xmlWriter.writeStartElement("INPUT_AID_MAP");
            HashMap<String, InputAid> inputAidMap = entitiesInfo.getLsInputAid();
            Iterator<String> inputAidMapIter = inputAidMap.keySet().iterator();

            xmlWriter.writeCharacters("\n");
            while (inputAidMapIter.hasNext())
            {
                String key = inputAidMapIter.next();
                // A full start element rather than an empty one, because the helper calls below
                // may add child elements; the attributes must still be written before those
                // children.
                xmlWriter.writeStartElement("INPUT_AID");
                xmlWriter.writeAttribute("INPUT_AID_ID", key);
                InputAid inputAid = inputAidMap.get(key);
                xmlWriter.writeAttribute("CODE", inputAid.getInputAidCode());
                // The int counters become decimal text, e.g. a last line of 12 is written as
                // LAST_LINE="12"; the StringBuilder wrap yields the same text as String.valueOf
                // alone.
                xmlWriter.writeAttribute("LAST_LINE", new StringBuilder(String.valueOf(inputAid.getLastLine())).toString());
                xmlWriter.writeAttribute("LAST_NUMBER_LINE", new StringBuilder(String.valueOf(inputAid.getLastNumberLine())).toString());
                // Lines are written before symbols; an aid with neither list populated still gets
                // a start and end tag, just with no children.
                serializeInputAidLines(inputAid, entitiesInfo, xmlWriter);
                serializeSybolicLines(inputAid, entitiesInfo, xmlWriter);
                xmlWriter.writeEndElement();
                xmlWriter.writeCharacters("\n");
            }
            // Closes INPUT_AID_MAP, the last of the seven top-level elements.
            xmlWriter.writeEndElement();
        }
        catch (XMLStreamException e)
        {
            Util.rethrow(e);
        }
    }

    /**
     * @param inputAid
     * @param entitiesInfo
     * @param xmlWriter
     * @throws XMLStreamException
     */
    public void serializeInputAidLines(InputAid inputAid, EntitiesInformation entitiesInfo, XMLStreamWriter xmlWriter)
        throws XMLStreamException
    {
        // The list must be non-null, because size() is called on it without a check.
        List<InputAidLine> inputAidLines = inputAid.getIaLines();

        // With no lines the INPUT_AID_LINES wrapper is omitted entirely instead of being written
        // empty.
        if (inputAidLines.size() == 0)
            return;

        // Only called from serialize after the INPUT_AID attributes are written, so this child
        // element does not cut off any pending attributes.
        xmlWriter.writeStartElement("INPUT_AID_LINES");
        xmlWriter.writeCharacters("\n");
        for (InputAidLine inputAidLine : inputAidLines)
        {
            xmlWriter.writeEmptyElement("INPUT_AID_LINE");
            xmlWriter.writeAttribute("NUM_LINE", new StringBuilder(String.valueOf(inputAidLine.getNumLine())).toString());
            xmlWriter.writeAttribute("SUB_NUMBER_LINE", new StringBuilder(String.valueOf(inputAidLine.getSubNumberLine())).toString());
            xmlWriter.writeAttribute("NUMBER_LINE_TO_COMPLETE", new StringBuilder(String.valueOf(inputAidLine.getNumberLineToComplete()))
                .toString());
            // Text fields are passed through unchanged; the writer escapes any XML special
            // characters in attribute values.
            xmlWriter.writeAttribute("TYPE_LINE", inputAidLine.getTypeLine());
            xmlWriter.writeAttribute("FIXED_LABEL", inputAidLine.getFixedLabel());
            xmlWriter.writeAttribute("VARIABLE_LABEL", inputAidLine.getVariableLabel());
            xmlWriter.writeAttribute("TYPE_LINE_FOR_GG", inputAidLine.getTypeLineForGG());
            xmlWriter.writeCharacters("\n");
        }
        xmlWriter.writeEndElement();
        // Trailing newline so the symbols wrapper or the closing INPUT_AID tag starts on its own
        // line.
        xmlWriter.writeCharacters("\n");
    }

    /**
     * @param inputAid
     * @param entitiesInfo
     * @param xmlWriter
     * @throws XMLStreamException
     */
    public void serializeSybolicLines(InputAid inputAid, EntitiesInformation entitiesInfo, XMLStreamWriter xmlWriter)
        throws XMLStreamException
    {
        // Same contract as the lines list: it must be non-null, and when empty nothing at all is
        // written.
        List<SymbolicValueLine> symbolicValueLines = inputAid.getIaSymbol();

        if (symbolicValueLines.size() == 0)
            return;

        // Each SymbolicValueLine becomes one empty INPUT_AID_SYMBOL element carrying its parameter
        // and value as attributes.
        xmlWriter.writeStartElement("INPUT_AID_SYMBOLS");
        xmlWriter.writeCharacters("\n");
        for (SymbolicValueLine symbolicValueLine : symbolicValueLines)
        {
            xmlWriter.writeEmptyElement("INPUT_AID_SYMBOL");
            xmlWriter.writeAttribute("SYMBOLIC_PARAMETER", symbolicValueLine.getSymbolicParameter());
            xmlWriter.writeAttribute("SYMBOLIC_VALUE", symbolicValueLine.getSymbolicValue());
            xmlWriter.writeCharacters("\n");

        }
        xmlWriter.writeEndElement();
        // Trailing newline so the closing INPUT_AID tag written by serialize starts on its own
        // line.
        xmlWriter.writeCharacters("\n");
    }
}
