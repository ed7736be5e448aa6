/*
 * Supplies a plain source-viewer configuration whose only customisation is a presentation
 * reconciler built around a SourceDamagerRepairer. The damager-repairer receives the part side, a
 * token scanner and the controller set through setController. Each getPresentationReconciler call
 * builds a fresh reconciler with the controller held at that moment. setController must therefore
 * run before the viewer requests its reconciler, or the damager-repairer gets a null controller.
 */
package com.ibm.pdp.compare.source.configuration;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.compare.cobol.ui.viewer.SourceDamagerRepairer;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

public class PdpSdkSourceViewerConfiguration extends SourceViewerConfiguration {
  
  public static final String copyright =
      "Licensed Materials - Property of IBM\n"
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
        + "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  private PartSide _partSide;
  
  private IController _controller;
  
  public PdpSdkSourceViewerConfiguration(PartSide partSide) {
    super();
    _partSide = partSide;
  }
  
  /**
   * A new reconciler and damager-repairer are made on every call, so controller changes reach only
   * reconcilers built afterwards. One instance serves both damage and repair for the default
   * content type.
   */
  public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
    
    PresentationReconciler reconciler = new PresentationReconciler();
    SourceDamagerRepairer dr = new SourceDamagerRepairer(getEditorScanner(), _partSide, _controller);
    
    reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
    reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
    
    return reconciler;
  }
  
  private ITokenScanner getEditorScanner() {
    return new ITokenScanner() {
      public void setRange(IDocument document, int offset, int length) {
        System.out.println("");
      }
      
      public IToken nextToken() {
        return null;
      }
      
      public int getTokenOffset() {
        return 0;
      }
      
      public int getTokenLength() {
        return 0;
      }
    };
  }
  
  /**
   * Only stores the reference; reconcilers that already exist keep the controller they were built
   * with.
   */
  public void setController(IController controller) {
    _controller = controller;
  }
}
