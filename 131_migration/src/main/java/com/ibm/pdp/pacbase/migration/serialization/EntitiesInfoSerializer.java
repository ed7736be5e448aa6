/*
 * Writes the body of an entities-information record as XML on a StAX writer that the caller has
 * already opened inside the root element. The record first writes its own entities map. Six
 * wrapper elements then follow in a fixed order: user entity codes, meta types, packages per
 * library, day/month positions per library, relations, and input aids. Each map entry becomes one
 * element whose key and values are attributes, and each input aid nests optional line and symbol
 * lists written by the two helper methods. Newline character events between elements give one
 * element per output line.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import static com.ibm.pdp.pacbase.migration.serialization.EntitiesInfoXMLConstants.*;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.InputAid;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.InputAidLine;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.Relation;
import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation.SymbolicValueLine;
import com.ibm.pdp.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * EntitiesInfoSerializer
 * 
 * This class is the serializer for the entitiesInformation object to be
 * able to restore it sub-objects
 */
public class EntitiesInfoSerializer implements IEntitiesInfoSerializer {

  static final String VERSION = "1";

	/**
	 * Stream exceptions are converted to unchecked ones by Util.rethrow, so the interface method
	 * can declare none. If a failure happens part-way, the elements already written stay in the
	 * writer's output.
	 */
	public void serialize(EntitiesInformation entitiesInfo,
                        XMLStreamWriter xmlWriter) {
        
    try {
      // The record writes its own entities map here, so that block always comes before the wrapper
      // elements below. Its layout is decided by EntitiesInformation.
      entitiesInfo.serializeEntitiesMap(xmlWriter);
      
      xmlWriter.writeCharacters("\n");
      xmlWriter.writeStartElement(USER_ENTITIES_MAP);
      
      HashMap<String, String> shortIDMap = entitiesInfo.getShortIdTable();
      // HashMap iteration order is unspecified, so the order of USER_ENTITY elements can change
      // between runs with the same content. A reader has to match entries by attribute, not by
      // position.
      Iterator<String> shortIDMapKeyIter = shortIDMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (shortIDMapKeyIter.hasNext()) {
        String key = shortIDMapKeyIter.next();
        // writeEmptyElement produces a self-closing element, so the attributes written next attach
        // to it and no end call is needed. For example, key A with code B gives <USER_ENTITY
        // USER_ENTITY_ID="A" USER_ENTITY_CODE="B"/>.
        xmlWriter.writeEmptyElement(USER_ENTITY);
        xmlWriter.writeAttribute(USER_ENTITY_ID, key);
        xmlWriter.writeAttribute(USER_ENTITY_CODE, shortIDMap.get(key));
        xmlWriter.writeCharacters("\n");
      }
        
      // Empty elements are not pushed onto the writer's element stack, so this end call closes
      // USER_ENTITIES_MAP.
      xmlWriter.writeEndElement();
      
      xmlWriter.writeCharacters("\n");
      xmlWriter.writeStartElement(META_ENTITIES_MAP);
      HashMap<String, String> metaTypeMap = entitiesInfo.getMetaTypeTable();
      Iterator<String> metaTypeMapKeyIter = metaTypeMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (metaTypeMapKeyIter.hasNext()) {
        String key = metaTypeMapKeyIter.next();
        xmlWriter.writeEmptyElement(META_ENTITY);
        xmlWriter.writeAttribute(META_ENTITY_ID, key);
        xmlWriter.writeAttribute(META_ENTITY_CODE, metaTypeMap.get(key));
        xmlWriter.writeCharacters("\n");
      }
      xmlWriter.writeEndElement();
      
      xmlWriter.writeCharacters("\n");
      // The library name goes in LIBRARY and the package in PACKAGE. The day/month block below
      // reuses the same LIBRARY attribute name for its key.
      xmlWriter.writeStartElement(PACKAGES_FOR_LIB_MAP);
      HashMap<String, String> packageForLibMap =
      entitiesInfo.getPackageForLib();
      Iterator<String> packageForLibMapKeyIter =
      packageForLibMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (packageForLibMapKeyIter.hasNext()) {
        String key = packageForLibMapKeyIter.next();
        xmlWriter.writeEmptyElement(PACKAGE_FOR_LIB);
        xmlWriter.writeAttribute(LIBRARY, key);
        xmlWriter.writeAttribute(PACKAGE, packageForLibMap.get(key));
        xmlWriter.writeCharacters("\n");
      }
      xmlWriter.writeEndElement();
      
      xmlWriter.writeCharacters("\n");
      xmlWriter.writeStartElement(DAYMONTHS_FOR_LIB_MAP);
      HashMap<String, String> dayMonthPositionForLibMap =
      entitiesInfo.getDayMonthPositionForLibForLib();
      Iterator<String> dayMonthPositionForLibMapIter =
      dayMonthPositionForLibMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (dayMonthPositionForLibMapIter.hasNext()) {
        String key = dayMonthPositionForLibMapIter.next();
        xmlWriter.writeEmptyElement(DAYMONTH_FOR_LIB);
        xmlWriter.writeAttribute(LIBRARY, key);
        xmlWriter.writeAttribute(DAYMONTH, dayMonthPositionForLibMap.get(key));
        xmlWriter.writeCharacters("\n");
      }
      xmlWriter.writeEndElement();
      
      xmlWriter.writeCharacters("\n");
      xmlWriter.writeStartElement(RELATIONS_MAP);
      HashMap<String, Relation> relationsMap = entitiesInfo.getRelations();
      Iterator<String> relationsMapIter = relationsMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (relationsMapIter.hasNext()) {
        String key = relationsMapIter.next();
        xmlWriter.writeEmptyElement(RELATION);
        xmlWriter.writeAttribute(RELATION_ID, key);
        Relation relation = relationsMap.get(key);
        xmlWriter.writeAttribute(CODE, relation.getCode());
        xmlWriter.writeAttribute(LABEL, relation.getLabel());
        xmlWriter.writeAttribute(XREF, relation.getXReftype());
        // Concatenating with the empty string writes the boolean as the text "true" or "false".
        xmlWriter.writeAttribute(FREE, relation.isFree() + "");
        xmlWriter.writeCharacters("\n");
      }
      xmlWriter.writeEndElement();
      
      xmlWriter.writeCharacters("\n");
      xmlWriter.writeStartElement(INPUT_AID_MAP);
      HashMap<String, InputAid> inputAidMap = entitiesInfo.getLsInputAid();
      Iterator<String> inputAidMapIter = inputAidMap.keySet().iterator();
      xmlWriter.writeCharacters("\n");
      while (inputAidMapIter.hasNext()) {
        String key = inputAidMapIter.next();
        // An input aid uses a full start element, not an empty one, because its line and symbol
        // lists nest inside it. The matching writeEndElement comes after the two helper calls.
        xmlWriter.writeStartElement(INPUT_AID);
        xmlWriter.writeAttribute(INPUT_AID_ID, key);
        InputAid inputAid = inputAidMap.get(key);
        xmlWriter.writeAttribute(CODE, inputAid.getInputAidCode());
        // Both counters become text by string concatenation.
        xmlWriter.writeAttribute(LAST_LINE, inputAid.getLastLine() + "");
        xmlWriter.writeAttribute(LAST_NUMBER_LINE,
            inputAid.getLastNumberLine() + "");
        // Attributes must be written before any child content, so both helpers run only after
        // every INPUT_AID attribute is set. Lines are always written before symbols.
        serializeInputAidLines(inputAid, entitiesInfo, xmlWriter);
        serializeSybolicLines(inputAid, entitiesInfo, xmlWriter);
        xmlWriter.writeEndElement();
        xmlWriter.writeCharacters("\n");
      }
      // <INPUT_AID_MAP>
      xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e) {
      Util.rethrow(e);
    }
	    
	}

  /**
   * Writes an INPUT_AID_LINES wrapper holding one self-closing INPUT_AID_LINE per line of the aid,
   * in list order. When the list is empty nothing is written, not even an empty wrapper. The
   * entitiesInfo parameter is not read here, and stream exceptions propagate to serialize.
   */
  public void serializeInputAidLines(InputAid inputAid,
                                     EntitiesInformation entitiesInfo,
                                     XMLStreamWriter xmlWriter)
      throws XMLStreamException {
    List<InputAidLine> inputAidLines = inputAid.getIaLines();
    if (inputAidLines.size() == 0) {
      return;
    }
    xmlWriter.writeStartElement(INPUT_AID_LINES);
    xmlWriter.writeCharacters("\n");
    for (InputAidLine inputAidLine : inputAidLines) {
      xmlWriter.writeEmptyElement(INPUT_AID_LINE);
      // The three numeric line fields are turned into text by concatenation. The string fields
      // after them are written as returned.
      xmlWriter.writeAttribute(NUM_LINE,
          inputAidLine.getNumLine() + "");
      xmlWriter.writeAttribute(SUB_NUMBER_LINE,
          inputAidLine.getSubNumberLine() + "");
      xmlWriter.writeAttribute(NUMBER_LINE_TO_COMPLETE,
          inputAidLine.getNumberLineToComplete() + "");
      xmlWriter.writeAttribute(TYPE_LINE, inputAidLine.getTypeLine());
      xmlWriter.writeAttribute(FIXED_LABEL, inputAidLine.getFixedLabel());
      xmlWriter.writeAttribute(VARIABLE_LABEL,
          inputAidLine.getVariableLabel());
      xmlWriter.writeAttribute(TYPE_LINE_FOR_GG,
          inputAidLine.getTypeLineForGG());
      xmlWriter.writeCharacters("\n");
    }
    // <INPUT_AID_LINES>
    xmlWriter.writeEndElement();
    // The trailing newline puts the following symbol block, or the INPUT_AID end tag, on its own
    // line.
    xmlWriter.writeCharacters("\n");
  }

  /**
   * Follows the same pattern as the line writer: an INPUT_AID_SYMBOLS wrapper with one
   * self-closing INPUT_AID_SYMBOL per parameter/value pair, in list order. The wrapper is omitted
   * entirely when the list is empty.
   */
  public void serializeSybolicLines(InputAid inputAid,
                                    EntitiesInformation entitiesInfo,
                                    XMLStreamWriter xmlWriter)
      throws XMLStreamException {
    List<SymbolicValueLine> symbolicValueLines = inputAid.getIaSymbol();
    if (symbolicValueLines.size() == 0) {
      return;
    }
    xmlWriter.writeStartElement(INPUT_AID_SYMBOLS);
    xmlWriter.writeCharacters("\n");
    for (SymbolicValueLine symbolicValueLine : symbolicValueLines) {
      xmlWriter.writeEmptyElement(INPUT_AID_SYMBOL);
      // For example, a pair (P, V) gives <INPUT_AID_SYMBOL SYMBOLIC_PARAMETER="P"
      // SYMBOLIC_VALUE="V"/>.
      xmlWriter.writeAttribute(SYMBOLIC_PARAMETER,
          symbolicValueLine.getSymbolicParameter());
      xmlWriter.writeAttribute(SYMBOLIC_VALUE,
          symbolicValueLine.getSymbolicValue());
      xmlWriter.writeCharacters("\n");
    }
    // <INPUT_AID_SYMBOLS>
    xmlWriter.writeEndElement();
    xmlWriter.writeCharacters("\n");
  }

  public static final String copyright =
      "Licensed Materials - Property of Examplecorp\n" +
      "5724-T07\n" +
      "(C) Copyright Examplecorp 2011, 2013.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

}
