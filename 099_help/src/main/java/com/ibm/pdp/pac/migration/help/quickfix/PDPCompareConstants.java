package com.ibm.pdp.pac.migration.help.quickfix;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Constants used by PDP compare
 */
public interface PDPCompareConstants {
  
  /**
   * The bundle name for the merge viewer resources
   */
  String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.quickfix.PDPCobolMergeViewerResources"; //$NON-NLS-1$
  
  /**
   * The width of the margin
   */
  int MARGIN_WIDTH = 6;
  
  /**
   * The width of the Center Canvas
   */
  int CENTER_WIDTH = 34;
  
  /**
   * View's width
   */
  int BIRDS_EYE_VIEW_WIDTH = 12;
  
  /**
   * Distance to the border of the bird's view
   */
  int BIRDS_EYE_VIEW_INSET = 2;
  
  /**
   * Line width
   */
  int LW= 1;
  
  /**
   * The Path of the Icons
   */
  IPath ICONS_PATH= new Path("icons/"); //$NON-NLS-1$
  
  /**
   * Some constants
   */
  char ANCESTOR_CONTRIBUTOR= 1;	
  /**
   * Contributor codes are chars. PDPSideCanvas receives one from getLeg and passes it to
   * getLineRange.
   */
  char LEFT_CONTRIBUTOR= 2;
  char RIGHT_CONTRIBUTOR= 3;
  
  /**
   * Some constants
   */
  int HORIZONTAL= 1;
  int VERTICAL= 2;
  
  /**
   * Some constants
   */
  double HSPLIT= 0.5;
  double VSPLIT= 0.3;
  
  /**
   * Some constants
   */
  int POS_ANCESTOR_LABEL= 0;
  int POS_LEFT_LABEL= 1;
  int POS_DIRECTIONAL_LABEL= 2;
  int POS_RIGHT_LABEL= 3;
  
  /**
   * Possible values from comparaison with reformatting
   */
  int TEXT_EQUAL = 1;
  /**
   * These are the results of PDPRangeDifference.testReformatted. TEXT_EQUAL means no word-level
   * check was needed. The two MODULO values mean the words match, with equal or different line
   * counts. TEXT_DIFFERENT means some word differs.
   */
  int TEXT_EQUAL_MODULO_REFORMAT_NBLINES_EQUAL = 2;
  int TEXT_EQUAL_MODULO_REFORMAT_NBLINES_DIFF = 3;
  int TEXT_DIFFERENT = 4;
  
  /** The copyright */
  String copyright =
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
