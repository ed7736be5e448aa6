/*
 * Plugs batch error-label generation into the generic flow by overriding two hooks: one returns a
 * new batch extractor built from the same error label and pattern name, and the other returns the
 * platform-specific command script path.
 */
package com.ibm.pdp.pacbase.errorLabel.batch;

import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.GenericErrorLabelGeneration;

public class BatchErrorLabelGeneration extends GenericErrorLabelGeneration {

  static public final String copyright = "Licensed Materials - Property of Sample Software Ltd\n5725-H03\n(C) Copyright Sample Software Ltd 2015, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd."; //$NON-NLS-1$

  /**
   * W3 updated cmd generation model file
   */
  private static String w3CmdFile = isUnix ? "/../../script_linux/GEO35.sh" : "/GEO35.cmd"; //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * Constructor
   * 
   * @param errorLabel
   * @param patternName
   */
  public BatchErrorLabelGeneration(PacErrorLabel errorLabel, String patternName) {
    super(errorLabel, patternName);
  }

  /**
   * extract Informations from errorLabel
   */
  @Override
  protected ErrorLabelExtractResult extractInformations() {
    // Each call builds a new extractor, and its constructor runs initialize(), so when nothing is
    // selected the label's data structure becomes the only entity to generate.
    return new BatchLibelGeneration(getErrorLabel(), patternName);
  }

  /**
   * return cmdFile name.
   */
  @Override
  protected String getCmdFile() {
    // Fixed once at class load from the inherited isUnix flag: a shell script reached through
    // "/../../script_linux" on Unix, otherwise a .cmd file.
    return BatchErrorLabelGeneration.w3CmdFile;
  }
}
