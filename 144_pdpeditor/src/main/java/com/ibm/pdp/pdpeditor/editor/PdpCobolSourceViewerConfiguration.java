/*
 * Configures the Pdp COBOL viewer on top of the inherited COBOL configuration. It builds a
 * PdpPresentationReconciler bound to the current controller, gives content assist a resizable
 * information control, and replaces quick assist with a processor centred on marker resolutions.
 * The controller is stored at construction or by setController but read only when
 * getPresentationReconciler runs, so a later setController does not reach a reconciler already
 * built. Quick assist proposals come from the workbench marker help registry for markers covering
 * the caret or selection, skipping the right-margin problem marker. When none apply, proposals
 * fall back to the inherited processor.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.jface.text.quickassist.IQuickAssistProcessor;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.MarkerAnnotation;

/** Cobol source viewer configuration for the Pdp editor */

public class PdpCobolSourceViewerConfiguration extends CobolSourceViewerConfiguration
{
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2011, 2022.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
	
	/**
	 * Controller handed to each new presentation reconciler.
	 */
	private IController _controler;
	/**
	 * Most recently built reconciler; it is replaced on every getPresentationReconciler call.
	 */
	private PdpPresentationReconciler _reconciler ;

	/**
	 * Gives a constructor for the legacy Controller configuration
	 * 
	 * @param controler    : the controller
	 * @param colorManager : the color manager
	 */
	public PdpCobolSourceViewerConfiguration(ColorManager colorManager, IController controler)
	{	
		super(colorManager);
		_controler = controler;
	}
	
	/*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getContentAssistant(org.eclipse.jface.text.source.ISourceViewer)
     */
    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) 
    {
        // The cast requires the inherited assistant to be a ContentAssistant.
        ContentAssistant ca = (ContentAssistant) super.getContentAssistant(sourceViewer);
        // The true argument makes the information popup resizable.
        ca.setInformationControlCreator(new IInformationControlCreator() 
        {
            public IInformationControl createInformationControl(Shell parent) 
            {
                return new DefaultInformationControl(parent, true);
            }
        });
        return ca;
    }
	
	/**
	 * add the PdpPresentationReconsiler to the viewer
	 */
    @Override
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
    	
    	// The inherited reconciler is cast to the common-editor Reconciler and passed along with
    	// the viewer and controller.
    	_reconciler = new PdpPresentationReconciler( (Reconciler) getReconciler(sourceViewer), sourceViewer, _controler);
    	// One damager-repairer over the inherited default scanner serves both roles for the
    	// default content type.
    	DefaultDamagerRepairer dr =
    	      new DefaultDamagerRepairer(getDefaultScanner(sourceViewer));
    	_reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
    	_reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
    	return _reconciler;
    }
    
    public void setController(IController controler, PdpCobolSourceViewer sourceViewer) 
    {
    	_controler = controler;
    }

	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer) 
	{
		// The inherited assistant is used only for its processor, which becomes the delegate.
		IQuickAssistAssistant rdzQuickAssist = super.getQuickAssistAssistant(sourceViewer);
		
		IQuickAssistAssistant quickAssist = new QuickAssistAssistant();
		quickAssist.setQuickAssistProcessor(new PDPQuickAssistProcessor(rdzQuickAssist.getQuickAssistProcessor()));
		quickAssist.setInformationControlCreator(getInformationControlCreator(sourceViewer));
		return quickAssist;
	}
	
	/**
	 * Don't fix problems on right margin 
	 */
	class PDPQuickAssistProcessor implements IQuickAssistProcessor 
	{
		/**
		 * Inherited processor, used for non-marker annotations and when no marker resolution
		 * applies.
		 */
		IQuickAssistProcessor delegateProcessor;
		
		PDPQuickAssistProcessor(IQuickAssistProcessor delegateProcessor)
		{
			this.delegateProcessor = delegateProcessor;
		}

		@Override
		public boolean canAssist(IQuickAssistInvocationContext context) 
		{
			return true;
		}

		@Override
		public boolean canFix(Annotation annotation) 
		{
			// Marker annotations are decided here and never passed to the delegate. Pdp migration
			// and reconciliation markers are always fixable, the right-margin marker never is, and
			// any other marker is fixable only if the registry has resolutions for it.
			if (annotation instanceof MarkerAnnotation)
			{
				MarkerAnnotation ma = (MarkerAnnotation) annotation;
				String type = null;
				try {
					// A failing getType leaves type null, so the marker is judged by its registry
					// resolutions alone.
					type = ma.getMarker().getType();
				} catch (CoreException e) {}
				
				//If it's a PDP Migration Marker, it's a valid one
				if ("com.ibm.pdp.pac.migration.marker".equals(type))
				{
					return true;
				}
				//If it's a PDP Reconciliation Marker, it's a valid one
				if ("com.ibm.pdp.reconciliationmarker".equals(type))
				{
					return true;
				}
				//If it's the right margin problem marker, it's not a valid one
				if ("com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker".equals(type))
				{
					return false;
				}
				
				// This is just to know if it is fixable
				IMarkerResolution[] resolutions = IDE.getMarkerHelpRegistry().getResolutions(ma.getMarker());
				if (resolutions.length != 0)
				{
					return true;
				}
				
				return false;
			}
			
			return delegateProcessor.canFix(annotation);
		}

		@Override
		public ICompletionProposal[] computeQuickAssistProposals(IQuickAssistInvocationContext context) 
		{
			ISourceViewer viewer = context.getSourceViewer();
			int documentOffset = context.getOffset();
			int length = context.getLength();
			// A length of -1 is treated as an empty selection at the offset.
			if(length == -1) {length = 0;} 
			ArrayList<MarkerResolutionProposal> completionProposals = new ArrayList<MarkerResolutionProposal>();
			for (Iterator<?> iter = viewer.getAnnotationModel().getAnnotationIterator(); iter.hasNext();) 
			{
				Annotation annotation = (Annotation)iter.next();
				if (annotation instanceof MarkerAnnotation) 
				{
					IMarker marker = ((MarkerAnnotation)annotation).getMarker();
					Object start = null;
					Object end = null;
					try
					{
						start = marker.getAttribute(IMarker.CHAR_START);
						end = marker.getAttribute(IMarker.CHAR_END);
						// The right-margin marker is skipped here as in canFix. A CoreException
						// while reading the marker skips it too.
						if ("com.ibm.pdp.pacbase.extension.organize.right_margin_problem_marker".equals(marker.getType())) continue;
					}
					catch (CoreException e) 
					{
						e.printStackTrace();
						continue;
					}
					// A marker counts only if it covers the whole range from offset to
					// offset+length. With offset 40 and length 5, a marker from 35 to 50
					// qualifies, while one from 42 to 50 does not. Markers without integer
					// positions skip this check.
					if(start instanceof Integer && end instanceof Integer)
					{
						int st = ((Integer)start).intValue();
						int en = ((Integer)end).intValue();
						if(st > documentOffset) continue;
						if(en < (documentOffset+length)) continue;
					}
					// Any covering marker other than the right margin problem marker contributes
					// all of its registered resolutions.
					IMarkerResolution[] resolutions = IDE.getMarkerHelpRegistry().getResolutions(marker);
					for (IMarkerResolution markerResolution : resolutions) 
					{
						completionProposals.add(new MarkerResolutionProposal(markerResolution, marker));
					}
				}
			}
			// The list is copied into an array, and the delegate's proposals are returned instead
			// only when it is empty.
			ICompletionProposal[] result = new ICompletionProposal[completionProposals.size()];
			int i = 0;
			for (MarkerResolutionProposal markerResolutionProposal : completionProposals) 
			{
				result[i] = markerResolutionProposal;
				i++;
			}
			if(result.length == 0)
			{
				result = delegateProcessor.computeQuickAssistProposals(context);
			}
			return result;
		}

		@Override
		public String getErrorMessage() 
		{
			return null;
		}

	}
	
	/**
	 * Wraps one marker resolution as a completion proposal so it can appear in the quick assist
	 * list.
	 */
	public class MarkerResolutionProposal implements ICompletionProposal 
	{
		private IMarkerResolution fResolution;
		private IMarker fMarker;

		/**
		 * Constructor for MarkerResolutionProposal.
		 * @param resolution
		 * @param marker
		 */
		public MarkerResolutionProposal(IMarkerResolution resolution, IMarker marker) 
		{
			fResolution = resolution;
			fMarker = marker;
		}

		/*
		 * @see ICompletionProposal#apply(IDocument)
		 */
		public void apply(IDocument document) 
		{
			// The document argument is not used; the resolution acts on its marker directly.
			fResolution.run(fMarker);
		}

		/*
		 * @see ICompletionProposal#getAdditionalProposalInfo()
		 */
		public String getAdditionalProposalInfo() 
		{
			return null;
		}

		/*
		 * @see ICompletionProposal#getContextInformation()
		 */
		public IContextInformation getContextInformation() 
		{
			return null;
		}

		/*
		 * @see ICompletionProposal#getDisplayString()
		 */
		public String getDisplayString() 
		{
			// The list shows the resolution's own label; no image, extra info, context or new
			// selection is supplied.
			return fResolution.getLabel();
		}

		/*
		 * @see ICompletionProposal#getImage()
		 */
		public Image getImage() 
		{
			return null;
		}

		/*
		 * @see ICompletionProposal#getSelection(IDocument)
		 */
		public Point getSelection(IDocument document) 
		{
			return null;
		}
	}
}
