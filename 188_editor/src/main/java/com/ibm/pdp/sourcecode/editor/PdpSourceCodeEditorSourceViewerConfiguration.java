/*
 * Configures the source viewer for generated code: an annotation hover, a content assistant built
 * once, a presentation reconciler and a folding reconciler, all given the same controller. The
 * two-argument constructor supplies the controller and the editor. The no-argument constructor
 * leaves both null, and setController can later replace only the controller.
 * getContentAssistant(ISourceViewer) creates the assistant on first call and stores it, and the
 * no-argument getter returns that stored value. getReconciler gives each new MonoReconciler a
 * fresh reconciling strategy bound to the editor.
 */
package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.sourcecode.editor.reconciler.PdpSourceCodeDamagerRepairer;
import com.ibm.pdp.sourcecode.editor.reconciler.PdpSourceCodePresentationReconciler;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.editors.text.EditorsUI;

/**
 * This class is used to encapsulate the configuration of source viewer.
 * 
 *
 */
public class PdpSourceCodeEditorSourceViewerConfiguration extends
		SourceViewerConfiguration {

	/** Controller for which we display Generated Code */
	private IController _controler;
	
	/**
	 * Only the two-argument constructor sets the editor. The reconciling strategy receives it
	 * through setEditor.
	 */
	private PdpSourceCodeEditor editor;
	 /** Content Assistant */
    private ContentAssistant assistant = null;
    /** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor.
	 *
	 * @param controler Controller for which we display Generated Code
	 */
	public PdpSourceCodeEditorSourceViewerConfiguration(IController controler,PdpSourceCodeEditor editor) {
		_controler = controler;
		this.editor=editor;
	}
	
	public PdpSourceCodeEditorSourceViewerConfiguration() {
		_controler = null;
	}

	/**
     * @return the content assistant
     */
    public ContentAssistant getContentAssistant() {
      // Stays null until getContentAssistant(ISourceViewer) has run.
      return assistant;
    }
    
	/**
	 * @see {@link SourceViewerConfiguration#getAnnotationHover(ISourceViewer)}
	 */
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new DefaultAnnotationHover();

	}
	
	/**
	 * @see {@link SourceViewerConfiguration#getContentAssistant(ISourceViewer)}
	 */
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		// The assistant is built only once, so every later call, for any viewer, gets the same
		// instance.
		if (assistant == null) {
	      assistant = new ContentAssistant();
	      assistant.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));
	      assistant.enableAutoActivation(true);
	      // Auto-activation waits 500 milliseconds.
	      assistant.setAutoActivationDelay(500);
	      assistant.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_BELOW);
	      assistant.setProposalPopupOrientation(IContentAssistant.PROPOSAL_OVERLAY);
	      assistant.enableAutoInsert(false);
	      assistant.setStatusLineVisible(true);
	      // The color comes from the shared text colors, which own it, so it is not disposed here.
	      Color caBgColor = EditorsUI.getSharedTextColors().getColor(new RGB(230, 255, 230));
	      assistant.setProposalSelectorBackground(caBgColor);
	
	      // One processor object does two jobs: it supplies proposals for the default content type
	      // and, through addCompletionListener, receives completion events.
	      PdpSourceCodeEditorContentAssistProcessor assistProcessor = new PdpSourceCodeEditorContentAssistProcessor(_controler,this);
	      assistant.setContentAssistProcessor(assistProcessor, IDocument.DEFAULT_CONTENT_TYPE);
	      assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
	      assistant.setRepeatedInvocationMode(true);
	      assistant.addCompletionListener(assistProcessor);
	    }
	
	    return assistant;
	}
	
	/**
	 * @see {@link SourceViewerConfiguration#getPresentationReconciler(ISourceViewer)}
	 */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PdpSourceCodePresentationReconciler reconciler = new PdpSourceCodePresentationReconciler(_controler);

		// The same object acts as damager and repairer, built from a scanner and the controller.
		PdpSourceCodeDamagerRepairer dr = new PdpSourceCodeDamagerRepairer(getEditorScanner(), _controler);
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

	    return reconciler;
	}

	/**
	 * @see {@link SourceViewerConfiguration#getReconciler(ISourceViewer)}
	 */
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		PdpSourceCodeEditorReconcilingStrategy strategy =
			new PdpSourceCodeEditorReconcilingStrategy(_controler);
		strategy.setEditor(editor);
		// Passing false makes the reconciler non-incremental, so the strategy is asked to
		// reconcile the whole document each time.
		MonoReconciler reconciler = new MonoReconciler(strategy, false);
		return reconciler;

	}
	
	/**
	 * This scanner yields no tokens: offset and length are always 0, and nextToken returns null.
	 */
	private ITokenScanner getEditorScanner(){
		return new ITokenScanner() {
			
			@Override
			public int getTokenOffset() {
				return 0;
			}
			
			@Override
			public int getTokenLength() {
				return 0;
			}
			
			@Override
			public IToken nextToken() {
				return null;
			}
			
			@Override
			public void setRange(IDocument document, int offset, int length) {
				
			}
		};
	}
	
	/**
	 * Only the controller field changes, and the second argument is not used. Objects built
	 * earlier, such as the cached assistant's processor, keep the controller they were given.
	 */
	public void setController(IController controler,PdpSourceCodeEditorSourceViewerConfiguration sourceViewer){
		_controler=controler;
	}
}
