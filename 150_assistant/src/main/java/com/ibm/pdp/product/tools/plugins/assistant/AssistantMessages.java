package com.ibm.pdp.product.tools.plugins.assistant;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the localized labels of the assistant wizards; NLS fills each public static String field
 * at class load from the bundle value whose key equals the field name.
 */
public class AssistantMessages {

  /**
   * Base name of the properties bundle, so the values come from message.properties in this
   * package, or a locale variant such as message_fr.properties.
   */
  private final static String BUNDLE_NAME = "com.ibm.pdp.product.tools.plugins.assistant.message";

  /**
   * Class name label
   */
  public static String _CLASS_NAME;

  /**
   * Command ID label
   */
  public static String _COMMAND_ID;

  /**
   * RPP Sub-command page title label
   */
  public static String _RPP_SUB_COMMAND_PAGE_TITLE;

  /**
   * RPP Sub-command page description label
   */
  public static String _RPP_SUB_COMMAND_PAGE_DESCRIPTION;

  /**
   * Global Micro-Pattern wizard title label
   */
  public static String _COBOL_WIZARD_TITLE;

  /**
   * Reference micro-pattern id type label
   */
  public static String _REF_ID_TYPE;

  /**
   * Reference micro-pattern type label
   */
  public static String _MP_TYPE;

  /**
   * Reference micro-pattern id batch value label
   */
  public static String _REF_ID_TYPE_BATCH;

  /**
   * Reference micro-pattern id dialog value label
   */
  public static String _REF_ID_TYPE_DIALOG;

  /**
   * Global Micro-Pattern wizard page title label
   */
  public static String _COBOL_PAGE_TITLE;

  /**
   * Global Micro-Pattern wizard page description label
   */
  public static String _COBOL_PAGE_DESCRIPTION;

  /**
   * Reference micro-pattern id csclient value label
   */
  public static String _REF_ID_TYPE_CSCLIENT;

  /**
   * Reference micro-pattern id csserver value label
   */
  public static String _REF_ID_TYPE_CSSERVER;

  /**
   * Design menu wizard title label
   */
  public static String _EXPLORER_MENUL_WIZARD_TITLE;

  /**
   * Reference menu type label
   */
  public static String _REF_MENU_TYPE;

  /**
   * Reference entity types label
   */
  public static String _REF_ENTITY_TYPES;

  /**
   * Reference menu name label
   */
  public static String _REF_MENU_NAME;

  /**
   * Design menu wizard description label
   */
  public static String _EXPLORER_MENUL_WIZARD_DESCRIPTION;

  /**
   * Custom Design Rule wizard title
   */
  public static String _CUSTOM_DESIGN_RULE_MENU_WIZARD_TITLE;

  /**
   * Custom Design Rule wizard description
   */
  public static String _CUSTOM_DESIGN_RULE_MENU_WIZARD_DESCRIPTION;

  /**
   * Label for category id
   */
  public static String _CATEGORY_ID;

  /**
   * Label for rule id
   */
  public static String _RULE_ID;

  /**
   * Label for rule label
   */
  public static String _RULE_LABEL;

  /**
   * Label for rule severity
   */
  public static String _SEVERITY;

  /**
   * Custom Cobol Rule wizard title
   */
  public static String _CUSTOM_COBOL_RULE_MENU_WIZARD_TITLE;

  /**
   * Custom Cobol Rule wizard description
   */
  public static String _CUSTOM_COBOL_RULE_MENU_WIZARD_DESCRIPTION;

  /**
   * Label for cobol category id
   */
  public static String _COBOL_CATEGORY_ID;

  /**
   * Custom Cobol Rule template wizard title
   */
  public static String _CUSTOM_COBOL_RULE_TEMPLATE_MENU_WIZARD_TITLE;

  /**
   * Custom Cobol Rule template wizard description
   */
  public static String _CUSTOM_COBOL_RULE_TEMPLATE_MENU_WIZARD_DESCRIPTION;

  /**
   * Cobol Rule template CountSpecificLines wizard description
   */
  public static String _CountSpecificLinesDescription;

  /**
   * Cobol Rule template CountSpecificLines wizard label
   */
  public static String _CountSpecificLinesLabel;

  /**
   * Custom Design Rule template wizard title
   */
  public static String _CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_TITLE;

  /**
   * Custom Design Rule template wizard description
   */
  public static String _CUSTOM_DESIGN_RULE_TEMPLATE_MENU_WIZARD_DESCRIPTION;

  /**
   * Design Rule template MandatoryMacrosInScreens wizard description
   */
  public static String _MandatoryMacrosInScreensDescription;

  /**
   * Design Rule template MandatoryMacrosInScreens wizard label
   */
  public static String _MandatoryMacrosInScreensLabel;

  /**
   * SDK micro-pattern id type label
   */
  public static String _SDK_REF_MP_ID_TYPE;

  /**
   * SDK Micro-Pattern wizard title label
   */
  public static String _SDK_MP_WIZARD_TITLE;

  /**
   * SDK Micro-Pattern wizard page description label
   */
  public static String _SDK_MP_WIZARD_PAGE_DESCRIPTION;

  /**
   * Custom Source Code Rule wizard title
   */
  public static String _CUSTOM_SOURCECODE_RULE_MENU_WIZARD_TITLE;

  /**
   * Label for source code category id
   */
  public static String _SOURCECODE_CATEGORY_ID;

  /**
   * SDK DDL Pattern wizard page description label
   */
  public static String _SDK_DDL_PATTERN_WIZARD_PAGE_DESCRIPTION;

  /**
   * Copyright information
   */
  public static final String copyright = "Example Vendor Confidential\r\n" + "OCO Source Materials\r\n"
      + "5725-H03\r\n" + "(C) Copyright Example Vendor 2014, 2015\r\n" + "The source code for this program is not published or \r\n"
      + "otherwise divested of its trade secrets, irrespective of \r\n"
      + "what has been deposited with the U.S. Copyright Office.";

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, AssistantMessages.class);
  }
  
  /**
   * Private constructor
   */
  private AssistantMessages() {
  }
  
  /**
   * Retrieves the bundle message localized from the raw one
   * @param pString - the raw string
   * @return a localized message
   */
  public static String getString(String pString) {
    // pString is already the message text, for example one of the fields above, not a bundle key.
    // Casting null to Object[] selects the array overload so that no argument is substituted.
    return NLS.bind(pString, (Object[]) null);
  }

  /**
   * Retrieves the bundle message localized from the raw one
   * @param pString - the raw string
   * @param arguments - the message arguments
   * @return a localized message
   */
  public static String getString(String pString, Object[] arguments) {
    // Arguments fill the {0}, {1}... placeholders by index; the pattern "Class {0}" with {"Foo"}
    // gives "Class Foo".
    return NLS.bind(pString, arguments);
  }

}
