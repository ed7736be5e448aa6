/*
 * Holds localized label strings as public static fields of an Eclipse NLS subclass. At class load
 * the static block passes this class to NLS, which assigns each field the bundle value whose key
 * equals the field's name. A field and its key must therefore be renamed together, and adding a
 * field means adding a matching key to the bundle.
 */
package com.ibm.pdp.macro.pacbase.nls;

import org.eclipse.osgi.util.NLS;

public class PdpMacroPacbaseLabels extends NLS
{
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
      "5725-H03\n" +                                                         //$NON-NLS-1$
      "(C) Copyright Examplesoft Ltd. 2010, 2016.   All rights reserved.\n" +               //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";  //$NON-NLS-1$

  public static String DISPATCH_ACTION;
  public static String WIZARD_PAGE_TITLE;
  public static String WIZARD_PAGE_DESCRIPTION;
  public static String _FROM_FILE;
  public static String _BROWSE;
  public static String _TO_REPOSITORY;
  public static String FILE_NOT_FOUND;
  public static String STRUCTURE_FILE_KO;
  public static String FILE_IS_EMPTY;
  public static String START_FUSION;
  public static String END_FUSION;
  public static String END_MIXAGE;
  public static String NUMBER_TAGS;
  public static String CBLMSP_MISSING;
  
  public static String CROSSREF_ACTION;
  
  public static String MODIFYPARAMETER_ACTION;

  public static String EDIT_PARAMETER_ACTION;
  public static String CLOSE_EDITORS_BEFORE_EDIT;
  public static String CLOSE_EDITORS_BEFORE_SAVE;
  public static String WARNING_ON_SAVE;
  public static String WARNING_ON_EDIT;
  
  public static String _REF_CROSSREF_TITLE;
  public static String _CALLED_ENTITIES;
  public static String _LINE_NUMBER;

  public static String _PARAM_VALUE;
  public static String _PARAM_COMMENT;

  /**
   * Base name of the properties files read by NLS, which chooses the locale-specific file itself.
   */
  private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbase";  //$NON-NLS-1$ 

  /**
   * Runs once when the class is first used, so the fields are filled before any code can read
   * them.
   */
  static
  {
    // initialize resource bundle
    NLS.initializeMessages (BUNDLE_NAME, PdpMacroPacbaseLabels.class);
  }
}
