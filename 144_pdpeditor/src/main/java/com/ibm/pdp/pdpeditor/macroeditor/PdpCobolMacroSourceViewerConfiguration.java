/*
 * Sets up the COBOL macro editor's source viewer: syntax coloring and content assist. Content
 * assist is built lazily on the first getContentAssistant call and then reused. Its inner
 * processor sends the whole document text and the caret offset to a PdpMacroContentAssistAnalyzer,
 * wraps each result as an insert-only proposal, and sorts the proposals by display string.
 * Presentation goes through a PdpCobolMacroPresentationReconciler that wraps the reconciler from
 * getReconciler. A single DefaultDamagerRepairer serves only the default content type.
 */
package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.pdpeditor.editor.contentassist.PdpMacroContentAssistAnalyzer;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ContentAssistEvent;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionListener;
import org.eclipse.jface.text.contentassist.ICompletionListenerExtension;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class PdpCobolMacroSourceViewerConfiguration extends CobolSourceViewerConfiguration {
	static public final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	
	/**
	 * Set once by the constructor to the controler the editor was opened with.
	 */
	private IControler _controler;
	/**
	 * The assistant and the processor are created together on the first getContentAssistant call;
	 * after that both stay fixed for the life of this configuration.
	 */
	private ContentAssistant _assistant;
	private PdpCobolMacroAssistProcessor _assistProcessor;
	/**
	 * Stays null until the first completion request, then one analyzer instance serves every later
	 * request.
	 */
	private PdpMacroContentAssistAnalyzer _contentAssistAnalyzer = null;
	
	/**
	 * A proposal only inserts text: nothing typed before the caret is removed or replaced, and
	 * afterwards the caret sits at the end of the inserted text.
	 */
	private class PdpMacroCompletionProposal implements ICompletionProposal{
		
		// display text
		private String _display;

		// text replacing prefix
		private String _replace;

		// secondary explanations
		private String _info;

		// offset in document where application of proposal inserts
		// replacement text
		private int _offset;

		// display icon
		private Image _image;

		private IContextInformation _contextInformation;

		/**
		 * Display, replacement and info text must be non-null, and the offset must be zero or
		 * more, or an assertion fails. The image and the context information may be null, and the
		 * processor always passes null for both.
		 */
		public PdpMacroCompletionProposal(String display, String replace, String info, int offset, Image image, IContextInformation contextInformation) {
			super();
			Assert.isNotNull(display);
			Assert.isNotNull(info);
			Assert.isNotNull(replace);
			Assert.isTrue(offset >= 0);
			_display = display;
			_replace= replace;
			_info= info;
			_offset = offset;
			_image= image;

			_contextInformation= contextInformation;
		}
		
		@Override
		public void apply(IDocument document) {
			try {
				// A replaced length of 0 makes this a pure insertion. For example, offset 10 with
				// replacement "ABC" inserts at 10, and getSelection then returns caret position
				// 13.
				document.replace(_offset,0,_replace);
			} catch (BadLocationException e) {
				// exception ignored
			}
		}
		
//        * @return selection of the proposal.
        @Override
		public Point getSelection(IDocument document){
        	// the new cursor position
    		return new Point(_offset+_replace.length(),0);
        }
		
//		 * @return String as additional info for the proposal.
		@Override
		public String getAdditionalProposalInfo() {
			return _info;
		}

//		 * @return String as a label of the proposal.
		@Override
		public String getDisplayString() {
			return _display;
		}

//		 * @return image displayed next to the proposal.
		@Override
		public Image getImage() {
			return _image;
		}

//		 * @return information, which is displayed, when proposal is
//		 *         inserted in the document.
		@Override
		public IContextInformation getContextInformation() {
			return _contextInformation;
		}
	}


	private class PdpCobolMacroAssistProcessor implements IContentAssistProcessor, ICompletionListener,
	ICompletionListenerExtension{

		private ContentAssistant _contentAssistant= null;

		public PdpCobolMacroAssistProcessor(ContentAssistant contentAssistant){
			_contentAssistant = contentAssistant;
		}

		/**
		 * @see IContentAssistProcessor#computeCompletionProposals(ITextViewer, int)
		 */
		@Override
		public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
			// The analyzer lives in the outer configuration, so it is shared across assist
			// sessions instead of being rebuilt each time.
			if(_contentAssistAnalyzer==null){
				_contentAssistAnalyzer = new PdpMacroContentAssistAnalyzer();
			}
			IDocument document = viewer.getDocument();
			// The analyzer gets the full text and the absolute offset, so it works out the
			// surrounding context by itself.
			String text = document.get();
			
			// request the computation of proposals for the position by contentAnalyzer
			List<SimpleCompletionProposal> simpleProposals = _contentAssistAnalyzer.getCompletionProposals(text, offset);

			// convert from SimpleCompletionProposal to ICompletionProposal 
			final List<ICompletionProposal> macroProposals = new ArrayList<ICompletionProposal>(simpleProposals.size());
			for (SimpleCompletionProposal simpleProposal : simpleProposals) {
				// Image and context information are null, so the proposals show no icon and open
				// no context popup.
				macroProposals.add(new PdpMacroCompletionProposal(simpleProposal.getDisplayString(), simpleProposal.getReplacementString(), simpleProposal.getAdditionalProposalInfo(), simpleProposal.getReplacementOffset(), null, null));
			}
			
			// alphabetical sort the result
			Collections.sort(macroProposals, new Comparator<ICompletionProposal>() {			
				@Override
				public int compare(ICompletionProposal c1, ICompletionProposal c2) {
					// String.compareTo is case-sensitive, so uppercase labels sort first: "Z"
					// comes before "a".
					String s1 = c1.getDisplayString();
					String s2 = c2.getDisplayString();
					return (s1.compareTo(s2));
				}
			});
			
			// return the result
			return macroProposals.toArray(new ICompletionProposal[macroProposals.size()]);
		}

		/**
		 * @see IContentAssistProcessor#computeContextInformation(ITextViewer, int)
		 */
		@Override
		public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
			// Null means this processor gives no context information for any offset.
			return null;
		}

		/**
		 * @see IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
		 */
		@Override
		public char[] getCompletionProposalAutoActivationCharacters() {
			// With no auto-activation characters, typing does not open the popup through this
			// processor; proposals come from explicit invocation.
			return null;
		}

		/**
		 * @see IContentAssistProcessor#getContextInformationAutoActivationCharacters()
		 */
		@Override
		public char[] getContextInformationAutoActivationCharacters() {
			return null;
		}

		/**
		 * @see IContentAssistProcessor#getContextInformationValidator()
		 */
		@Override
		public IContextInformationValidator getContextInformationValidator() {
			return null;
		}

		/**
		 * @see IContentAssistProcessor#getErrorMessage()
		 */
		@Override
		public String getErrorMessage() {
			return null;
		}


		//////////////////////////////////////////////
		//	 	 ICompletionListener Methods		//
		//////////////////////////////////////////////

		@Override
		public void assistSessionRestarted(ContentAssistEvent event) {}

		/**
		 * These callbacks arrive because the processor is registered as a completion listener, but
		 * they keep no state and change nothing.
		 */
		@Override
		public void assistSessionEnded(ContentAssistEvent event) {}

		@Override
		public void assistSessionStarted(ContentAssistEvent event) {}

		//////////////////////////////////////////////////////
		//	 	 ICompletionListener Extension Methods		//
		//////////////////////////////////////////////////////

		@Override
		public void selectionChanged(ICompletionProposal proposal, boolean smartToggle) {}

	}


	/**
	 * Create content assistant with completion processor that will be used by this editor.
	 * 
	 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getContentAssistant(org.eclipse.jface.text.source.ISourceViewer)
	 */
	@Override
	public IContentAssistant getContentAssistant(final ISourceViewer sourceViewer) {
		// The assistant is built only once. Later calls return the same object, and the
		// sourceViewer passed to them is not used.
		if (_assistant == null){
			_assistant = new ContentAssistant();

//			 configures the partition type for this configuration
			_assistant.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));
			
//			 content assiant is activated automaticaly after a certain
//			 amount of time
			_assistant.enableAutoActivation(true);

			// auto activation delay in ms
			_assistant.setAutoActivationDelay(500);

			// context information popup orientation
			_assistant.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_BELOW);

			// proposal popup orientation
			_assistant.setProposalPopupOrientation(ContentAssistant.PROPOSAL_OVERLAY);

			// if true then proposals that are only proposal, become
			// automaticaly inserted in the text
			_assistant.enableAutoInsert(false);

			// status line
			_assistant.setStatusLineVisible(true);
			
			// show list even when list is empty
			_assistant.setShowEmptyList(true);

			// The processor is registered only for IDocument.DEFAULT_CONTENT_TYPE, so text in any
			// other partition type gets no proposals from it.
			_assistProcessor = new PdpCobolMacroAssistProcessor(_assistant);
			
			_assistant.setContentAssistProcessor(_assistProcessor,IDocument.DEFAULT_CONTENT_TYPE);
			_assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
			_assistant.setRepeatedInvocationMode(true);
			// The same processor object is also the completion listener, so one instance receives
			// both proposal requests and session events.
			_assistant.addCompletionListener(_assistProcessor);
			_assistant.enableColoredLabels(true);
		}
		return _assistant;
	}

	/**
	 * The color manager goes to the COBOL base configuration. The controler is only stored.
	 */
	public PdpCobolMacroSourceViewerConfiguration(ColorManager colorManager, IControler controler){
		super(colorManager);
		_controler = controler;
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(final ISourceViewer sourceViewer) {
		// The cast requires getReconciler to return the systemz parse Reconciler; any other
		// implementation would throw ClassCastException here.
		Reconciler reconciler2 = (Reconciler) getReconciler(sourceViewer);
		// Wrapping lets micro pattern declaration lines and their continuation lines be recolored
		// on top of the presentation built by the base reconciler.
		PdpCobolMacroPresentationReconciler reconciler = new PdpCobolMacroPresentationReconciler(reconciler2, sourceViewer);
		// One DefaultDamagerRepairer, built on the default scanner, both computes the damaged
		// region and rebuilds its styles, so the two steps always use the same token rules.
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getDefaultScanner(sourceViewer));
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

		return reconciler;
	}
}
