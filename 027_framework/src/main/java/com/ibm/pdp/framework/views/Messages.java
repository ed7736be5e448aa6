/*
 * Holds the localized texts of the views as public static fields, which NLS fills from the
 * properties bundle named by BUNDLE_NAME when the class is first loaded. Each field is set from
 * the bundle key with the same name, so a field and its key must be renamed together.
 */
package com.ibm.pdp.framework.views;

import org.eclipse.osgi.util.NLS;

/**
 * Message keys for the views
 */
public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.ibm.pdp.framework.views.messages"; //$NON-NLS-1$
	
  /** GeneratedCodeStructureTreeView*/ 
	public static String GeneratedCodeStructureTreeView_LevelForColumn;
	/**
	 * Labels used by the generated code structure tree view and its actions, such as the "Link
	 * with editor" check box.
	 */
	public static String GeneratedCodeStructureTreeView_Condition;
  public static String GeneratedCodeStructureTreeView_Type;
  public static String GeneratedCodeStructureTreeView_FILTERING_MENU_LABEL;
  public static String GeneratedCodeStructureTreeView_Level;
  public static String GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL;
  public static String GeneratedCodeStructureTreeView_RESTORE_ACTION_LABEL;
  public static String GeneratedCodeStructureTreeView_VALIDATE_ACTION_LABEL;
  public static String GeneratedCodeStructureTreeView_Show_detail_msp;
  public static String GeneratedCodeStructureTreeView_Show_user_code;
  public static String GeneratedCodeStructureTreeView_Mask_detail_msp;
  public static String GeneratedCodeStructureTreeView_Mask_user_code;
  public static String GeneratedCodeStructureTreeView_LINK_EDITOR;
  /**
   * Labels for comparing the previous generated code with the newly generated code.
   */
  public static String Old_Generated_Code;
  public static String New_Generated_Code;

  
  /** The copyright */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5725-H03\n" +
    "(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; only the static fields are used.
	 */
	private Messages() {}
}
