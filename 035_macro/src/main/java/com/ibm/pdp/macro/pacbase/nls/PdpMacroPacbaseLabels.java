package com.ibm.pdp.macro.pacbase.nls;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized labels of the Pacbase macro plug-in
 */
public class PdpMacroPacbaseLabels extends NLS {

  /**
   * Copyright message
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Construction/Record creation action
   */
  public static String DISPATCH_ACTION;

  /**
   * Wizard title
   */
  public static String WIZARD_PAGE_TITLE;

  /**
   * Wizard description
   */
  public static String WIZARD_PAGE_DESCRIPTION;

  /**
   * source file name
   */
  public static String _FROM_FILE;

  /**
   * Browse button label
   */
  public static String _BROWSE;

  /**
   * Target folder field label
   */
  public static String _TO_REPOSITORY;

  /**
   * File not found ...
   */
  public static String FILE_NOT_FOUND;

  /**
   * KO from decl
   */
  public static String STRUCTURE_FILE_KO;

  /**
   * File is empty
   */
  public static String FILE_IS_EMPTY;

  /**
   * Fusion message
   */
  public static String START_FUSION;

  /**
   * Fusion message
   */
  public static String END_FUSION;

  /**
   * Mixage message
   */
  public static String END_MIXAGE;

  /**
   * Number of tags
   */
  public static String NUMBER_TAGS;

  /**
   * Mixage message
   */
  public static String CBLMSP_MISSING;

  /**
   * Cross reference action
   */
  public static String CROSSREF_ACTION;

  /**
   * Cross reference task
   */
  public static String CROSSREF_TASK;

  /**
   * Read cross reference task
   */
  public static String READ_CROSSREF;

  /**
   * Read cross reference content
   */
  public static String READ_CROSSREF_CONTENT;

  /**
   * Cross reference parameter modification dialogs
   */
  public static String MODIFYPARAMETER_ACTION;

  /**
   * Cross reference parameter modification dialogs
   */
  public static String EDIT_PARAMETER_ACTION;

  /**
   * Warning - Close opened editors before ...
   */
  public static String CLOSE_EDITORS_BEFORE_EDIT;

  /**
   * Warning - Close opened editors before ...
   */
  public static String CLOSE_EDITORS_BEFORE_SAVE;

  /**
   * Warning - Save canceled
   */
  public static String WARNING_ON_SAVE;

  /**
   * Warning - Edit canceled
   */
  public static String WARNING_ON_EDIT;

  /**
   * Cross-reference view title
   */
  public static String _REF_CROSSREF_TITLE;

  /**
   * Cross-reference pending changes view title
   */
  public static String _REF_CROSSREF_PENDING_CHANGES;

  /**
   * Header 'called entities'
   */
  public static String _CALLED_ENTITIES;

  /**
   * Header 'comment'
   */
  public static String _COMMENT;

  /**
   * Header 'line number'
   */
  public static String _LINE_NUMBER;

  /**
   * Cross-ref parameter value
   */
  public static String _PARAM_VALUE;

  /**
   * Cross-ref parameter comment
   */
  public static String _PARAM_COMMENT;

  /**
   * Cross-ref SP macro creation
   */
  public static String _SPMACRO_CREATION;

  /**
   * Cross-ref question to create exit program
   */
  public static String _QUESTION_SPCREATION;

  private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbase"; //$NON-NLS-1$

  /**
   * Migration of the .cblgen files of the macros to .cblmsp files
   */
  public static String REPRISE_CBLGEN_CBLMSP;
  public static String REPRISE_PAGE_TITLE;
  public static String REPRISE_PAGE_DESCRIPTION;
  public static String NO_REPRISE;

  /**
   * The LPEX macro editor: its title, menus and messages
   */
  public static String PDP_MACRO_EDITOR;
  public static String ALREADY_OPEN;
  public static String MACROSTRUCTURE_MENU;
  public static String FILTER_VIEW;
  public static String WITH_TAGS;
  public static String WITHOUT_TAGS;
  public static String CREATE_TAG_BEFORE_STARTING;
  public static String ACTION_IMPOSSIBLE_ON_LABEL;
  public static String ACTION_IMPOSSIBLE_ON_MANY_TAGS;
  public static String DELETE_ON_TAGS_TREE_VIEW;
  public static String DELETE_IMPOSSIBLE_ON_MANY_TAGS;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, PdpMacroPacbaseLabels.class);
  }

}
