/*
 * Defines the element and attribute names shared by the writer and the reader of the
 * entities-information XML. It also holds the version string the writer stamps on the root
 * element. As interface fields, all of these are implicitly public, static and final.
 */
package com.ibm.pdp.pacbase.migration.serialization;

/**
 * EntitiesInfoXMLConstants
 * 
 * This interface contains the tag and attribute names for the standard
 * (de)serialization / version 1
 */
public interface EntitiesInfoXMLConstants {

  // / EntitiesInfo Related Labels
  final String ENTITIES_INFORMATION_TAG = "ENTITIES_INFO";
  /**
   * Attribute on the root element. The reader compares its name case-insensitively and uses its
   * value to pick a body deserializer.
   */
  final String VERSION_LABEL = "version";

  /**
   * Written into VERSION_LABEL by the main serializer, which also uses it to choose the body
   * serializer. The reader accepts "0" or "1".
   */
  final String currentVersion = "1"; 
  
  
  final String ENTITIES_MAP = "ENTITIES_MAP";
  final String ENTITY = "ENTITY";
  final String ENTITY_ID = "ENTITY_ID";
  /**
   * PACKAGE also names the package attribute of PACKAGE_FOR_LIB elements.
   */
  final String PACKAGE = "PACKAGE";
  final String PROJECT = "PRJ";
  final String TYPE = "TYPE";
  final String USER_ENTITIES_MAP = "USER_ENTITIES_MAP";
  final String USER_ENTITY = "USER_ENTITY";
  final String USER_ENTITY_ID = "USER_ENTITY_ID";
  final String USER_ENTITY_CODE = "USER_ENTITY_CODE";
  final String META_ENTITIES_MAP = "META_ENTITIES_MAP";
  final String META_ENTITY = "META_ENTITY";
  final String META_ENTITY_ID = "META_ENTITY_ID";
  final String META_ENTITY_CODE = "META_ENTITY_CODE";
  final String PACKAGES_FOR_LIB_MAP = "PACKAGES_FOR_LIB_MAP";
  final String PACKAGE_FOR_LIB = "PACKAGE_FOR_LIB";
  /**
   * LIBRARY is the key attribute of both PACKAGE_FOR_LIB and DAYMONTH_FOR_LIB elements.
   */
  final String LIBRARY = "LIBRARY";
  final String DAYMONTHS_FOR_LIB_MAP = "DAYMONTHS_FOR_LIB_MAP";
  final String DAYMONTH_FOR_LIB = "DAYMONTH_FOR_LIB";
  final String DAYMONTH = "DAYMONTH";
  final String RELATIONS_MAP = "RELATIONS_MAP";
  final String RELATION = "RELATION";
  final String RELATION_ID = "RELATION_ID";
  /**
   * CODE is shared: relations use it for the relation code and input aids for the input-aid code.
   * LABEL, XREF and FREE appear on relations only.
   */
  final String CODE = "CODE";
  final String LABEL = "LABEL";
  final String XREF = "XREF";
  final String FREE = "FREE";
  final String INPUT_AID_MAP = "INPUT_AID_MAP";
  final String INPUT_AID = "INPUT_AID";
  final String INPUT_AID_ID = "INPUT_AID_ID";
  /**
   * Attributes on INPUT_AID that hold its two line counters as text.
   */
  final String LAST_NUMBER_LINE = "LAST_NUMBER_LINE";
  final String LAST_LINE = "LAST_LINE";
  /**
   * Optional wrappers nested inside INPUT_AID. Each is written only when its list is non-empty.
   */
  final String INPUT_AID_LINES = "INPUT_AID_LINES";
  final String INPUT_AID_LINE = "INPUT_AID_LINE";
  final String INPUT_AID_SYMBOLS = "INPUT_AID_SYMBOLS";
  final String INPUT_AID_SYMBOL = "INPUT_AID_SYMBOL";
  /**
   * The seven attributes of one INPUT_AID_LINE element, from its line numbers through to its type
   * for GG.
   */
  final String NUM_LINE = "NUM_LINE";
  final String SUB_NUMBER_LINE = "SUB_NUMBER_LINE";
  final String NUMBER_LINE_TO_COMPLETE = "NUMBER_LINE_TO_COMPLETE";
  final String TYPE_LINE = "TYPE_LINE";
  final String FIXED_LABEL = "FIXED_LABEL";
  final String VARIABLE_LABEL = "VARIABLE_LABEL";
  final String TYPE_LINE_FOR_GG = "TYPE_LINE_FOR_GG";
  final String SYMBOLIC_PARAMETER = "SYMBOLIC_PARAMETER";
  final String SYMBOLIC_VALUE = "SYMBOLIC_VALUE";

  public static final String copyright =
                                         "Licensed Materials - Property of Examplecorp\n" +
          "5724-T07\n" +
          "(C) Copyright Examplecorp 2011, 2013.   All rights reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
  
}
