package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.editor.provider.IntervalLabelProvider;

/**
 * Defines a label provider for the specific resource editor.
 */
public class UEIntervalLabelProvider extends IntervalLabelProvider {

  /**
   * copyright.
   */
  public static final String copyright =
    "IBM Confidential\r\n" + //$NON-NLS-1$
    "OCO Source Materials\r\n" + //$NON-NLS-1$
    "5725-H03\r\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2011, 2015\r\n" + //$NON-NLS-1$
    "The source code for this program is not published or \r\n" + //$NON-NLS-1$
    "otherwise divested of its trade secrets, irrespective of \r\n" + //$NON-NLS-1$
    "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  /**
   * Build a label provider for the specified editor data.
   * @param editorData
   */
  public UEIntervalLabelProvider(PTEditorData editorData) {
    // Adds no behaviour; the subclass only hands editorData to IntervalLabelProvider.
    super(editorData);
  }

}
