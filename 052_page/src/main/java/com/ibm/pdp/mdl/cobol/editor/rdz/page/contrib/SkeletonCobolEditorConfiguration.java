/*
 * Configures a COBOL source viewer for a skeleton editor page. Annotation hovers come from one
 * default hover instance, while text hovers and content assist are switched off. The
 * sequence-number auto-edit strategy is taken from a supplied default configuration, when there is
 * one.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page.contrib;

import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.SequenceNumberAutoEditStrategy;

import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;

class SkeletonCobolEditorConfiguration
  extends CobolSourceViewerConfiguration
{
  /**
   * Created once per configuration and handed back on every hover request, whatever viewer asks.
   */
  DefaultAnnotationHover annotationHover = new DefaultAnnotationHover();

  final SkeletonCobolSourceEditorPage.SkeletonCobolEditor editor;

  private final CobolSourceViewerConfiguration defaultConfiguration;

  SkeletonCobolEditorConfiguration(SkeletonCobolSourceEditorPage.SkeletonCobolEditor editor,
                                   ColorManager colorManager,
                                   CobolSourceViewerConfiguration defaultConfiguration)
  {
    super(colorManager);
    this.editor = editor;
    this.defaultConfiguration = defaultConfiguration;
  }

  @Override
  public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer)
  {
    return annotationHover;
  }

  @Override
  public ITextHover getTextHover(ISourceViewer sourceViewer,
                                 String contentType)
  {
    // Returning null gives no text hover for any content type.
    return null;
  }

  @Override
  public IContentAssistant getContentAssistant(ISourceViewer sourceViewer)
  {
    // Returning null leaves the viewer without content assist.
    return null;
  }

  @Override
  public SequenceNumberAutoEditStrategy getSequenceNumberAutoEditStrategy()
  {
    // With no default configuration supplied, no sequence-number strategy is returned.
    if (defaultConfiguration != null)
    {
      return defaultConfiguration.getSequenceNumberAutoEditStrategy();
    }
    return null;
  }

}
