package com.ibm.pdp.pacbase.filters;

import com.ibm.pdp.framework.filters.CommonFoldingAction;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

/**
 * Base for the PacBase folding actions. It holds the division headers that subclasses look for in
 * each line. Each header starts with a space, so it matches only after a blank, and the procedure
 * header has no period, so lines that continue after "DIVISION" also match.
 */
public abstract class CommonPacFoldingAction extends CommonFoldingAction {

  final static public String copyright = "Licensed Materials - Property of IBM\n"
          + "5725-H03\n" 
          + "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * Marker for the begin of the identification division
   */
  protected static final String IDENTIFICATION_DIVISION = " IDENTIFICATION DIVISION.";

  /**
   * Marker for the begin of the environment division
   */
  protected static final String ENVIRONMENT_DIVISION = " ENVIRONMENT DIVISION.";

  /**
   * Marker for the begin of the data division
   */
  protected static final String DATA_DIVISION = " DATA DIVISION.";

  /**
   * Marker for the begin of the procedure division
   */
  protected static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION";


  /**
   * Constructor.
   * 
   * @param gsv the Generated Structure view
   */
  public CommonPacFoldingAction(IGeneratedCodeStructureTreeView gsv) {
    // Holds no state of its own. The view goes straight to CommonFoldingAction.
    super(gsv);
  }
}
