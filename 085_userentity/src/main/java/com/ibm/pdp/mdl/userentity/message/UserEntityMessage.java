/*
 * Loads the localized texts for this plug-in into its public static String fields and keeps a
 * lookup table from model literal names to those texts. The static initializer first fills the
 * fields from the message bundle through NLS and then builds the table, so the table values are
 * the loaded texts rather than null. Callers read the fields directly, format them through
 * getString, or turn a string-case, float-capacity or type literal name into display text through
 * getMap.
 */
package com.ibm.pdp.mdl.userentity.message;

import com.ibm.pdp.mdl.kernel.FloatCapacityValues;
import com.ibm.pdp.mdl.kernel.StringCaseValues;

import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

public class UserEntityMessage {

  /**
   * NLS.initializeMessages assigns each public static String field from the bundle entry whose key
   * equals the field name, so renaming a field also requires renaming its key in the bundle.
   */
  public static String _META_ENTITY;
  public static String _USER_ENTITY;
  public static String _DATA_ELEMENT;
  public static String _DATA_AGGREGATE;
  public static String _META_ENTITY_TYPE;

  public static String _META_ENTITY_DOC_SECTION_HEADER;
  public static String _META_ENTITY_DOC_SECTION_DESCRIPTION;
  public static String _META_ENTITY_DESC_SECTION_HEADER;
  public static String _META_ENTITY_DESC_SECTION_DESCRIPTION;
  public static String _META_ENTITY_DEF_SECTION_HEADER;
  public static String _META_ENTITY_DEF_SECTION_DESCRIPTION;
  public static String _META_ENTITY_UE_SECTION_HEADER;
  public static String _META_ENTITY_UE_SECTION_DESCRIPTION;
  public static String _META_ENTITY_TYPE_SECTION_HEADER;
  public static String _META_ENTITY_TYPE_SECTION_DESCRIPTION;
  public static String _META_ENTITY_DED_SECTION_HEADER;
  public static String _META_ENTITY_DED_SECTION_DESCRIPTION;
  public static String _META_ENTITY_DAD_SECTION_HEADER;
  public static String _META_ENTITY_DAD_SECTION_DESCRIPTION;

  public static String _DESCRIPTION_HEADER;
  public static String _ADD_DATA_AGGREGATE_DESCRIPTION;
  public static String _ADD_DATA_ELEMENT_DESCRIPTION;
  public static String _ADD_DATA_DEFINITION;
  public static String _ADD_BUTTON;

  public static String _RELATION_TYPE;
  public static String _INITIAL_VALUE;
  public static String _VALUE_CONTROL;
  public static String _DATA_ELEMENT_DESCRIPTION_DETAIL;
  public static String _IDENTIFIER;
  public static String _SORT;
  public static String _UNIQUE;
  public static String _SORT_DESCENDING;
  public static String _TYPE_DEFINITION;

  public static String _STRING_CASE;
  public static String _STRING_CASE_VALUES_LOWER;
  public static String _STRING_CASE_VALUES_UPPER;
  public static String _STRING_CASE_VALUES_ANY;

  public static String _FLOAT_CAPACITY_DOUBLE;
  public static String _FLOAT_CAPACITY_SIMPLE;

  public static String _DATETIME_TYPE;
  public static String _DECIMAL_TYPE;
  public static String _FLOAT_TYPE;
  public static String _INTEGER_TYPE;
  public static String _STRING_TYPE;
  public static String _BYTESTRING_TYPE;
  public static String _REFERENCE_TYPE;
  public static String _TIMESTAMP_TYPE;
  public static String _USER_ENTITY_TYPE;

  public static String _ALERT_HEADER;
  public static String _ALERT_DESCRIPTION;
  public static String _META_USER_ENTITY_NAME_MESSAGE;

  public static String _TYPE_EXTENSION;
  public static String _TYPE_EXTENSION_MSG;
  public static String _SELECT_TYPE;

  public static String _RELATION_CONSTRAINT;

  /**
   * Maps model literal names, such as the name of StringCaseValues.LOWER, to their display text;
   * it is created by initMap and shared by every caller of getMap.
   */
  private static HashMap<String, String> _map = null;

  private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.userentity.message.user_entity"; //$NON-NLS-1$
  public final static String  copyright    = "Confidential\r\nSource Materials\r\n(C) Copyright Example Corp. 2011, 2013\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  static {
    // This must run before initMap, because NLS assigns the field values here and initMap copies
    // those values into the table; with the two calls reversed, every entry would hold null.
    NLS.initializeMessages(_BUNDLE_NAME, UserEntityMessage.class);
    initMap();
  }

  /**
   * Returns the expected string
   * @param key the key
   * @return the expected string
   */
  public static String getString(String key) {
    // NLS.bind treats its first argument as the message text itself, not as a bundle key, so
    // callers pass one of the fields above.
    return NLS.bind(key, null);
  }

  /**
   * Returns the expected string
   * @param key the key
   * @param param the parameters
   * @return the expected string
   */
  public static String getString(String key, Object[] param) {
    // Each {n} placeholder in the text is replaced by param[n], so a text "Create {0}" with param
    // {"Meta Entity"} yields "Create Meta Entity".
    return NLS.bind(key, param);
  }

  /**
   * The initialization of the localized strings map
   */
  public static void initMap() {
	// Only the first call creates the table; a later call reuses it and overwrites the same
	// thirteen keys with the current field values, so repeated calls add no duplicates.
	if(_map == null) {
      _map = new HashMap<String, String>();
	}
    _map.put(StringCaseValues.LOWER.getName(), _STRING_CASE_VALUES_LOWER);
    _map.put(StringCaseValues.UPPER.getName(), _STRING_CASE_VALUES_UPPER);
    _map.put(StringCaseValues.ANY.getName(), _STRING_CASE_VALUES_ANY);

    _map.put(FloatCapacityValues.DOUBLE_LITERAL.getName(), _FLOAT_CAPACITY_DOUBLE);
    _map.put(FloatCapacityValues.SIMPLE_LITERAL.getName(), _FLOAT_CAPACITY_SIMPLE);

    // These type keys are fixed literal names rather than enum lookups, so a caller must use
    // exactly these upper-case names, for example "DECIMALTYPE", to get the decimal type text.
    _map.put("DATETIMETYPE", _DATETIME_TYPE); //$NON-NLS-1$
    _map.put("DECIMALTYPE", _DECIMAL_TYPE); //$NON-NLS-1$
    _map.put("FLOATTYPE", _FLOAT_TYPE); //$NON-NLS-1$
    _map.put("INTEGERTYPE", _INTEGER_TYPE); //$NON-NLS-1$
    _map.put("STRINGTYPE", _STRING_TYPE); //$NON-NLS-1$
    _map.put("BYTESTRINGTYPE", _BYTESTRING_TYPE); //$NON-NLS-1$
    _map.put("REFERENCETYPE", _REFERENCE_TYPE); //$NON-NLS-1$
    _map.put("TIMESTAMPTYPE", _TIMESTAMP_TYPE); //$NON-NLS-1$
  }

  /**
   * Returns the shared table itself, not a copy, so a put or remove by any caller changes what
   * every later caller sees; a name with no entry yields null from get.
   */
  public static HashMap<String, String> getMap() {
    return _map;
  }

}
