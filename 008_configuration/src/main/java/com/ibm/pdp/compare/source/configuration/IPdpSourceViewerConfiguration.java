/*
 * Contract for a compare-view source configuration that binds a viewer to an input, then exposes
 * the controller and compare editor that binding produced.
 */
package com.ibm.pdp.compare.source.configuration;

import com.ibm.pdp.compare.cobol.ui.editor.CompareEditor;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.jface.text.source.SourceViewer;

public interface IPdpSourceViewerConfiguration {

  public static final String copyright =
    "Licensed Materials - Property of IBM\n"
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
      + "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Configure first; the two getters below only return what the last call to this method set.
   */
  boolean configureViewer(SourceViewer viewer, Object Input, Object SharedInput);

  IController getController();

  CompareEditor getCompareEditor();

}
