/*
 * Reads an entities-information XML document into an EntitiesInformation object using a StAX pull
 * parser. deserialize walks the events and, for each known section start tag, hands the same
 * XMLStreamReader to a section method. That method consumes events up to and including its own
 * closing tag and then returns, so the outer loop resumes right after the section. Element and
 * attribute names are matched case-insensitively, and unknown ones are skipped. Input-aid sections
 * nest one level deeper, and closing the meta-entity section rebuilds the reverse meta-type table
 * from the forward one.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Version V0 of deserializer for prm application/ entities information 
 *
 */
public class EntitiesInfoDeserializerV0 implements IEntitiesInfoDeserializer {

	/** The Constant VERSION. */
	public static final String VERSION = "0";
	public static final String VERSION1 = "1";

	/**
	 * Holds no state: every method works only on the reader and target object passed to it, so one
	 * instance can be reused.
	 */
	public EntitiesInfoDeserializerV0(){
	}

	/**
	 * Reads the entities information sections until the closing ENTITIES_INFO element.
	 *
	 * @param entitiesInfo
	 * @param is
	 * @param xmlReader
	 */
	@Override
	public void deserialize(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			// The normal exit is the return on the ENTITIES_INFO end tag; if the events run out
			// before that tag, control reaches the RuntimeException below.
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:

					// Each section method reads through its own end tag, so this loop never sees a
					// section's END_ELEMENT. Unlisted elements are ignored, and their children are
					// still seen here one start tag at a time.
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("ENTITIES_MAP")) {
						deserializeEntitiesMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("USER_ENTITIES_MAP")) {
						deserializeUserEntitiesMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("META_ENTITIES_MAP")) {
						deserializeMetaEntitiesMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("PACKAGES_FOR_LIB_MAP")) {
						deserializePackageForLibMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("DAYMONTHS_FOR_LIB_MAP")) {
						deserializeDayMonthForLibMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("RELATIONS_MAP")) {
						deserializeRelationMap(entitiesInfo, is, xmlReader);
					}else if (localName.equalsIgnoreCase("INPUT_AID_MAP")) {
						deserializeInputAidMap(entitiesInfo, is, xmlReader);
					}

					break;

				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					// Returning here leaves the reader just past ENTITIES_INFO, so the caller can
					// go on reading whatever follows it.
					if (qname.equalsIgnoreCase("ENTITIES_INFO")) {
						return;
					} 
					break;
				default:

					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		// Reached only when hasNext becomes false without an ENTITIES_INFO end tag, which means
		// the document was truncated or malformed.
		throw  new RuntimeException("Problem while loading Entities information file. ");
	}
	
	/**
	 * Turns each ENTITY element into one addEntityInformation call until ENTITIES_MAP closes.
	 * Missing ENTITY_ID, PACKAGE or TYPE attributes default to "", while a missing PRJ stays null.
	 * For example, <ENTITY ENTITY_ID="E1" PACKAGE="p"/> yields ("E1", "p", null, true, null).
	 */
	public void deserializeEntitiesMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("ENTITY")) {
						String entity_id = "";
						String pack = "";
						String type = "";
						String splitProject = null;
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("ENTITY_ID")) {
								entity_id = value;
							}else if (name.equalsIgnoreCase("PACKAGE")) {
								pack = value;
							}else if (name.equalsIgnoreCase("PRJ")) {
								splitProject = value;
							}else if (name.equalsIgnoreCase("TYPE")) {
								type = value;
							}
						}
						// An empty TYPE and an absent TYPE are both passed on as null, so the
						// callee cannot tell them apart.
						if (type.length()==0) {
							type=null;
						}
						entitiesInfo.addEntityInformation(entity_id, pack, type, true, splitProject);
					}
					break;
				// There is no break after this if, so other end tags fall into default, which only
				// breaks. Adding a case between the two would change that behaviour.
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("ENTITIES_MAP")) {
						return;
					} 
				default:
					break;

				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Each USER_ENTITY adds USER_ENTITY_ID -> USER_ENTITY_CODE to the short-id table until
	 * USER_ENTITIES_MAP closes. Missing attributes are stored as "".
	 */
	public void deserializeUserEntitiesMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("USER_ENTITY")) {
						String user_entity_id = "";
						String code = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("USER_ENTITY_ID")) {
								user_entity_id = value;
							}else if (name.equalsIgnoreCase("USER_ENTITY_CODE")) {
								code = value;
							}
						}
						entitiesInfo.getShortIdTable().put(user_entity_id, code);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("USER_ENTITIES_MAP")) {
						return;
					} 
				default:
					break;

				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Fills the meta-type table, a HashMap, with META_ENTITY_ID -> META_ENTITY_CODE. A repeated id
	 * keeps the code seen last.
	 */
	public void deserializeMetaEntitiesMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("META_ENTITY")) {
						String meta_entity_id = "";
						String code = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("META_ENTITY_ID")) {
								meta_entity_id = value;
							}else if (name.equalsIgnoreCase("META_ENTITY_CODE")) {
								code = value;
							}
						}
						entitiesInfo.getMetaTypeTable().put(meta_entity_id, code);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("META_ENTITIES_MAP")) {
						// The reverse table is rebuilt only when the section closes normally. If
						// the events end inside the section, it keeps whatever it held before.
						reverseMetaTypeTable(entitiesInfo);
						return;
					} 
				default:
					break;

				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	/**
	 * Each PACKAGE_FOR_LIB records LIBRARY -> PACKAGE until PACKAGES_FOR_LIB_MAP closes. A missing
	 * attribute is stored as "".
	 */
	public void deserializePackageForLibMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("PACKAGE_FOR_LIB")) {
						String lib = "";
						String pack = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("LIBRARY")) {
								lib = value;
							}else if (name.equalsIgnoreCase("PACKAGE")) {
								pack = value;
							}
						}
						entitiesInfo.getPackageForLib().put(lib, pack);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("PACKAGES_FOR_LIB_MAP")) {
						return;
					} 
				default:
					break;

				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	/**
	 * Each DAYMONTH_FOR_LIB records LIBRARY -> DAYMONTH, with the value kept as text, until
	 * DAYMONTHS_FOR_LIB_MAP closes.
	 */
	public void deserializeDayMonthForLibMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("DAYMONTH_FOR_LIB")) {
						String lib = "";
						String dayMonth = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("LIBRARY")) {
								lib = value;
							}else if (name.equalsIgnoreCase("DAYMONTH")) {
								dayMonth = value;
							}
						}
						entitiesInfo.getDayMonthPositionForLibForLib().put(lib, dayMonth);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("DAYMONTHS_FOR_LIB_MAP")) {
						return;
					} 
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	/**
	 * Builds one Relation per RELATION element and stores it under RELATION_ID until RELATIONS_MAP
	 * closes. Attributes that are absent leave "" in code, label and xRef.
	 */
	public void deserializeRelationMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("RELATION")) {
						String relation_Id = "";
						String code = "";
						String label = "";
						String xRef = "";
						boolean isFree = false;
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("RELATION_ID")) {
								relation_Id = value;
							}else if (name.equalsIgnoreCase("CODE")) {
								code = value;
							}else if (name.equalsIgnoreCase("LABEL")) {
								label = value;
							}else if (name.equalsIgnoreCase("XREF")) {
								xRef = value;
							}else if (name.equalsIgnoreCase("FREE")) {
								// Unlike the attribute names, this value test is case-sensitive:
								// FREE="true" sets the flag, while FREE="TRUE" or FREE="1" leaves
								// it false.
								if (value.equals("true")){
									isFree = true;
								}
							}
						}
						// Relation is an inner class, so each instance is created bound to this
						// entitiesInfo object.
						EntitiesInformation.Relation relation = entitiesInfo.new Relation();
						relation.setCode(code);
						relation.setLabel(label);
						relation.setXRefType(xRef);
						relation.setFree(isFree);
						entitiesInfo.getRelations().put(relation_Id, relation);
						
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("RELATIONS_MAP")) {
						return;
					} 
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	public void deserializeInputAidMap(EntitiesInformation entitiesInfo, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		// Kept across loop iterations so that a later INPUT_AID_LINES or INPUT_AID_SYMBOLS section
		// is attached to the most recently read INPUT_AID. Those sections must therefore come
		// after their INPUT_AID element.
		EntitiesInformation.InputAid inputAid = null;
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("INPUT_AID")) {
						String inputAid_Id = "";
						String code = "";
						String lastNumberLine = "";
						String lastLine = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("INPUT_AID_ID")) {
								inputAid_Id = value;
							}else if (name.equalsIgnoreCase("CODE")) {
								code = value;
							}else if (name.equalsIgnoreCase("LAST_NUMBER_LINE")) {
								lastNumberLine = value;
							}else if (name.equalsIgnoreCase("LAST_LINE")) {
								lastLine = value;
							}
						}
						inputAid = new EntitiesInformation.InputAid(code);
						inputAid.setInputAidCode(code);
						// An empty or missing number leaves the InputAid default in place. For
						// example, LAST_NUMBER_LINE="12" sets 12, but non-numeric text makes
						// Integer.parseInt throw NumberFormatException, which the
						// XMLStreamException handler does not catch.
						if(lastNumberLine != null && lastNumberLine.length() != 0) {
							inputAid.setLastNumberLine(Integer.parseInt(lastNumberLine));
						}
						if(lastLine != null && lastLine.length() != 0) {
							inputAid.setLastLine(Integer.parseInt(lastLine));
						}
						// Keyed by INPUT_AID_ID, not by CODE, so two aids with the same code but
						// different ids are both kept.
						entitiesInfo.getLsInputAid().put(inputAid_Id, inputAid);
							
					}else if (localName.equalsIgnoreCase("INPUT_AID_LINES")) {
						deserializeInputAidLines(inputAid, is, xmlReader);
					}else if (localName.equalsIgnoreCase("INPUT_AID_SYMBOLS")) {
						deserializeSymbolicLines(inputAid, is, xmlReader);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("INPUT_AID_MAP")) {
						return;
					} 
					break;
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Appends one InputAidLine per INPUT_AID_LINE to the aid's line list, in document order, until
	 * INPUT_AID_LINES closes. Numeric attributes are parsed only when non-empty, and text
	 * attributes default to "".
	 */
	public void deserializeInputAidLines(EntitiesInformation.InputAid inputAid, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("INPUT_AID_LINE")) {
						String numLine = "";
						String subNumberLine = "";
						String numberLineToComplete = "";
						String typeLine = "";
						String fixedLabel = "";
						String variableLabel = "";
						String typeLineForGG = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("NUM_LINE")) {
								numLine = value;
							}else if (name.equalsIgnoreCase("SUB_NUMBER_LINE")) {
								subNumberLine = value;
							}else if (name.equalsIgnoreCase("NUMBER_LINE_TO_COMPLETE")) {
								numberLineToComplete = value;
							}else if (name.equalsIgnoreCase("TYPE_LINE")) {
								typeLine = value;
							}else if (name.equalsIgnoreCase("FIXED_LABEL")) {
								fixedLabel = value;
							}else if (name.equalsIgnoreCase("VARIABLE_LABEL")) {
								variableLabel = value;
							}else if (name.equalsIgnoreCase("TYPE_LINE_FOR_GG")) {
								typeLineForGG = value;
							}
						}
						EntitiesInformation.InputAidLine inputAidLine = new EntitiesInformation.InputAidLine();
						// Each numeric field is set only when present. For example, NUM_LINE="5"
						// with no SUB_NUMBER_LINE sets numLine to 5 and leaves the sub number at
						// the InputAidLine default.
						if(numLine != null && numLine.length() != 0) {
							inputAidLine.setNumLine(Integer.parseInt(numLine));
						}
						if(subNumberLine != null && subNumberLine.length() != 0) {
							inputAidLine.setSubNumberLine(Integer.parseInt(subNumberLine));
						}
						if(numberLineToComplete != null && numberLineToComplete.length() != 0) {
							inputAidLine.setNumberLineToComplete(Integer.parseInt(numberLineToComplete));
						}
						inputAidLine.setTypeLine(typeLine);
						inputAidLine.setFixedLabel(fixedLabel);
						inputAidLine.setVariableLabel(variableLabel);
						inputAidLine.setTypeLineForGG(typeLineForGG);
						
						inputAid.getIaLines().add(inputAidLine);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("INPUT_AID_LINES")) {
						return;
					} 
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	
	/**
	 * Appends one SymbolicValueLine per INPUT_AID_SYMBOL to the aid's symbol list, in document
	 * order, until INPUT_AID_SYMBOLS closes. Missing attributes are stored as "".
	 */
	public void deserializeSymbolicLines(EntitiesInformation.InputAid inputAid, InputStream is, XMLStreamReader xmlReader){
		String localName = "";
		try {
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				switch (eventType) {
				case XMLStreamConstants.START_ELEMENT:
					localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("INPUT_AID_SYMBOL")) {
						String symbolicParameter = "";
						String symbolicValue = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("SYMBOLIC_PARAMETER")) {
								symbolicParameter = value;
							}else if (name.equalsIgnoreCase("SYMBOLIC_VALUE")) {
								symbolicValue = value;
							}
						}
						EntitiesInformation.SymbolicValueLine symbolicValueLine = new EntitiesInformation.SymbolicValueLine();
						symbolicValueLine.setSymbolicParameter(symbolicParameter);
						symbolicValueLine.setSymbolicValue(symbolicValue);
						inputAid.getIaSymbol().add(symbolicValueLine);
					}
					break;
				case XMLStreamConstants.END_ELEMENT:
					String qname=xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("INPUT_AID_SYMBOLS")) {
						return;
					} 
				default:
					break;
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}
	/**
	 * Rebuilds the reverse table from scratch, mapping code plus library back to the meta entity
	 * type. Clearing it first means entries from an earlier META_ENTITIES_MAP section cannot
	 * survive.
	 */
	private void reverseMetaTypeTable(EntitiesInformation entitiesInfo){
		entitiesInfo.getReverseMetaTypeTable().clear();
		HashMap<String, String> metaTypeTable = entitiesInfo.getMetaTypeTable();
		Iterator<String> keyIter = metaTypeTable.keySet().iterator();
		while (keyIter.hasNext()) {
			String key = keyIter.next();
			// key is the two-character meta entity type followed by the library
			String metaEntityType = key.substring(0, 2);
			String lib = key.substring(2);
			String metaEntityCode = metaTypeTable.get(key);
			// For example, key "ABL1" with code "X" adds "XL1" -> "AB". If two keys produce the
			// same code plus library, the one iterated last wins, and HashMap iteration order is
			// unspecified.
			entitiesInfo.getReverseMetaTypeTable().put((metaEntityCode+lib), metaEntityType);
		}
	}

}
