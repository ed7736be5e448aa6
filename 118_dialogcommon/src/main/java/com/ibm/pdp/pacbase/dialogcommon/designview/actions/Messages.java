/*
 * Externalized UI strings for the design-view actions in this package. The static initializer asks
 * Eclipse NLS to load the properties bundle named by BUNDLE_NAME and assign each entry to the
 * public static String field with the same name. Each field must therefore keep the exact spelling
 * of its bundle key. Because loading happens when the class is first initialized, the action
 * classes can copy these fields into their own static fields and still see the loaded text.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  
  /**
   * Fully qualified base name of the properties bundle; it must match where the bundle file lives,
   * or the fields below get no text from it.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogcommon.designview.actions.messages"; //$NON-NLS-1$
  
  /**
   * Each field is written by NLS during class initialization; the names pair an action class with
   * a message role, such as a dialog TITLE and MSG or a menu TEXT.
   */
  public static String AddCELineFieldAction_SELECT_DATA_ELEMENT_ACTION_MSG;
  public static String AddCELineFieldAction_SELECT_DATA_ELEMENT_ACTION_TITLE;
  public static String AddCELineScreenCallAction_SELECT_SCREEN_ACTION_MSG;
  public static String AddCELineScreenCallAction_SELECT_SCREEN_ACTION_TITLE;
  public static String AddCSLineDataElementCallAction_SELECT_DATA_ELEMENT_ACTION_MSG;
  public static String AddCSLineDataElementCallAction_SELECT_DATA_ELEMENT_ACTION_TITLE;
  public static String AddCSLineSegmentCallAction_SELECT_DATAAGGREGATE_ACTION_MSG;
  public static String AddCSLineSegmentCallAction_SELECT_DATAAGGREGATE_ACTION_TITLE;
  public static String AddCSLineServerCallAction_SELECT_SERVER_ACTION_MSG;
  public static String AddCSLineServerCallAction_SELECT_SERVER_ACTION_TITLE;
  public static String GuiAddCELineCategoryAction_ADD_CATEGORY_ACTION_TEXT;
  public static String GuiAddCELineDataElementCallAction_ADD_DATAELEMENT_CALL_ACTION_TEXT;
  public static String GuiAddCELineLabelAction_ADD_LABEL_ACTION_TEXT;
  public static String GuiAddCELineScreenElementAction_ADD_SCREEN_ELEMENT_ACTION_TEXT;
  public static String GuiAddCSLineDataElementCallAction_ADD_CSLINE_DATA_ELEMENT_CALL;
  public static String GuiAddCSLineSegmentCallAction_ADD_CSLINE_SEGMENT_CALL;
  public static String GuiAddCSLineServerCallAction_ADD_CSLINE_SERVER_CALL;
  public static String GuiSetPrimaryKeyInCSLine_SET_ACCESS_PRIMARY_KEY;
  public static String GuiSetRefToDataElementInCELineLabel_SET_REF_TO_DATA_ELEMENT;
  public static String GuiSetRefToScreenInCELineLabel_SET_REF_TO_SCREEN; 
  public static String SetRefToDataElementInCELineLabelAction_SELECT_DATAELEMENT_ACTION_MSG;
  public static String SetRefToDataElementInCELineLabelAction_SELECT_DATAELEMENT_ACTION_TITLE;
  public static String SetRefToScreenInCELineLabelAction_SELECT_SCREEN_ACTION_MSG;
  public static String SetRefToScreenInCELineLabelAction_SELECT_SCREEN_ACTION_TITLE;
  public static String AddCSLineServerCallAction_SELECT_DATA_AGGREGATE_ACTION_TITLE;
  public static String AddCSLineServerCallAction_SELECT_DATA_AGGREGATE_ACTION_MSG;
  public static String SetPrimaryKeyInCSLineAction_SELECT_DATAELEMENT_ACTION_MSG;
  public static String SetPrimaryKeyInCSLineAction_SELECT_DATAELEMENT_ACTION_TITLE;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }
  
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
                                         "5724-T07\n" +
                                         "(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - " +
                                         "Use, duplication or disclosure restricted by GSA ADP Schedule " +
                                         "Contract with Example Corp.";

  /**
   * Private so the class is only used through its static fields.
   */
  private Messages() {
  }
  
}
