/*
 * Contributes a Cobol source page to a Skeleton flat editor, built on the Cobol editor component,
 * whose document holds the Skeleton's source text rather than the raw file contents. createPages
 * adds the page only when the editor's radical object is a Skeleton of type COBOL, and otherwise
 * returns an empty list. For file inputs, postInit then sets the help context, hides change
 * information and attaches a document listener. That listener copies every edit back into the
 * Skeleton, marks the flat editor dirty and refreshes the annotation model and tag tree. The
 * nested editor strips hovers, content assist and several context menu entries.
 */
package com.ibm.pdp.mdl.cobol.editor.rdz.page.contrib;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.editor.page.AbstractKernelOverviewPage;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageContributorResult;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPagesContributor;
import com.ibm.pdp.mdl.kernel.editor.page.extension.PTFlatPageContributorResult;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonFlatEditor;
import com.ibm.systemz.cobol.editor.jface.editor.CobolEditor;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.SequenceNumberAutoEditStrategy;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The Skeleton Cobol source editor page
 */
public class SkeletonCobolSourceEditorPage implements IPTFlatPagesContributor {

	/** The copyright. */
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - " + //$NON-NLS-1$
    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
    "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	public SkeletonCobolSourceEditorPage() {
		super();
	}
	
	/**
	 * The Cobol editor specific to the Skeleton
	 */
	static class SkeletonCobolEditor extends CobolEditor {
		
		/**
		 * Set in the constructor and read by setFocus to refresh the tag tree view.
		 */
		private SkeletonFlatEditor flatEditor = null;
		
		/**
		 * Document provider that substitutes the Skeleton's source for the file stream. The
		 * input-based overload records the editor input in _editorInput, so it must run before the
		 * stream overload, which receives no input and reads that field to find the Skeleton.
		 */
		private FileDocumentProvider documentProvider = 
			new FileDocumentProvider() {
				private IEditorInput _editorInput;
				private IPath _path;

				protected boolean setDocumentContent(IDocument document, IEditorInput editorInput, String encoding) throws CoreException {
					_editorInput = editorInput;
					return super.setDocumentContent(document, editorInput, encoding);
				}
				
				protected void setDocumentContent(IDocument document,
						InputStream contentStream, String encoding) throws CoreException {
					Skeleton skeleton = null;
					// A workspace file input gets the Skeleton from the shared resource cache by
					// its full path. A storage input instead parses the Skeleton from the
					// storage's contents. Any other input leaves skeleton null.
					if (_editorInput instanceof IFileEditorInput) {
		    	    	_path = ((FileEditorInput)_editorInput).getFile().getFullPath(); 				
		    	    	if (_path != null) {
							skeleton = (Skeleton) PTEditorService.getSharedResource(_path);
		    	    	}				
					} else if (_editorInput instanceof IStorageEditorInput) {
						IStorage storage = ((IStorageEditorInput)_editorInput).getStorage();
						skeleton = (Skeleton) PTModelService.getResource(storage.getContents());
						_path = storage.getFullPath();		    	    	
					}
	    	    	// When no Skeleton is found, the document is left unchanged, because the
	    	    	// incoming contentStream is not read in this method.
	    	    	if (skeleton != null) {	    	    				
	    	    		InputStream is = null;
						try {
							// The source is encoded with the requested charset when one is given,
							// so the superclass decodes it with the same name. A null encoding, or
							// one that throws UnsupportedEncodingException, falls back to the
							// platform default.
							if (encoding != null){
								is = new ByteArrayInputStream(skeleton.getSource().getBytes(encoding));
							} else {
								is = new ByteArrayInputStream(skeleton.getSource().getBytes());				    	    					
							}
						} catch (UnsupportedEncodingException e) {
							is = new ByteArrayInputStream(skeleton.getSource().getBytes());
						}
						super.setDocumentContent(document, is, encoding);
	    	    	}
				}
				
				public String getEncoding(Object element) {
					String result = super.getEncoding(element);
					// A storage editor input of this kind whose encoding the superclass reports as
					// null gets the provider's default encoding instead.
					if (result == null && element instanceof IPTStorageEditorInput){
						result = getDefaultEncoding();
					}
					return result;
				}
			};
			
			/**
			 * Each focus gain re-reads the Skeleton's current source into the tag tree view. Any
			 * exception from that refresh is ignored, so focus handling still completes.
			 */
			public void setFocus() {
				super.setFocus();
				try {
					flatEditor.updateTreeTagView(
						((Skeleton)flatEditor.getEditorData().getRadicalObject()).getSource(),
						SkeletonCobolEditor.this);
				} catch (Exception e) {					
				}
			}

			/**
			 * Keeps any provider already set, so setting an input does not replace the custom
			 * provider installed by the constructor.
			 */
			protected void setDocumentProvider(IEditorInput input) {
				if (getDocumentProvider() == null)
					setDocumentProvider(documentProvider);
			}
			
	    public SkeletonCobolEditor(SkeletonFlatEditor flatEditor) {
	    	this.flatEditor = flatEditor;
	    	
			// Installing the provider here, before any input arrives, is what lets
			// setDocumentProvider(IEditorInput) keep it.
			setDocumentProvider(documentProvider);
		}
	    
		/**
		 * {@inheritDoc}
		 * <br> Replace the cobol configuration to disable text hover and content assist
		 */
		protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
			// The configuration in place before the viewer is built is kept so the replacement can
			// reuse its sequence number auto-edit strategy. If it is null, the replacement returns
			// null for that strategy.
			final CobolSourceViewerConfiguration defaultConfiguration = (CobolSourceViewerConfiguration) getSourceViewerConfiguration();
			SourceViewerConfiguration svc =  new CobolSourceViewerConfiguration(colorManager) {
				DefaultAnnotationHover annotationHover = 
					new DefaultAnnotationHover();
				public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
					return annotationHover;
				}
				
				public ITextHover getTextHover(ISourceViewer arg0, String arg1) {
					return null;
				}
				
				public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
					return null;
				}
				
				public SequenceNumberAutoEditStrategy getSequenceNumberAutoEditStrategy() {
				    if (defaultConfiguration != null) {
					return defaultConfiguration.getSequenceNumberAutoEditStrategy();
				    }
				    return null;
				}
			};
			// The replacement configuration is installed only after the viewer exists, so viewer
			// creation itself still sees the original configuration.
			ISourceViewer viewer = super.createSourceViewer(parent, ruler, styles);
			setSourceViewerConfiguration(svc);
			return viewer;
		}
		
		/**
		 * Override to hide shift right & left buttons.
		 * @param menu the context menu
		 */
		protected void editorContextMenuAboutToShow(IMenuManager menu) {
			// Entries are removed by ID after the inherited menu is built. IMenuManager.remove
			// returns null for an absent ID, so a missing entry does not fail.
			super.editorContextMenuAboutToShow(menu);
			menu.remove("additions"); //$NON-NLS-1$
			menu.remove("ShiftRight"); //$NON-NLS-1$
			menu.remove("ShiftLeft"); //$NON-NLS-1$
			// remove cobol specific menus IDs
			menu.remove("cobol.editor.action.open.declaration");  //$NON-NLS-1$
			menu.remove("cobol.editor.action.open.perform.hierarchy"); //$NON-NLS-1$
			menu.remove("QuickAssist");			 //$NON-NLS-1$
			// remove revert item
			menu.remove("revert"); //$NON-NLS-1$
			// Any remaining submenu is hidden rather than removed, while plain action items stay
			// visible.
			for (IContributionItem contributionItem : menu.getItems()) {
				if (contributionItem instanceof MenuManager) {
					contributionItem.setVisible(false);
				}
			}
		}
		
		/**
		 * Returning false keeps the editor input out of the context menu contributions.
		 */
		protected boolean isEditorInputIncludedInContextMenu() {
			return false;
		}
		
	}  // end SkeletonCobolEditor class
	
	/**
	 * {@inheritDoc}
	 */
	public List<IPTFlatPageContributorResult> createPages(PTFlatEditor flatEditor, AbstractKernelOverviewPage overviewPage) {
		// The overview page is not used, and whether a page is made depends only on the editor's
		// radical object.
		return createPageSource(flatEditor);
	}

	/**
	 * Create a page for the editor source (Cobol editor)
	 */
	private static List<IPTFlatPageContributorResult> createPageSource(PTFlatEditor flatEditor) {
		List<IPTFlatPageContributorResult> result = new ArrayList<IPTFlatPageContributorResult>();
		// The instanceof test comes first, so the cast to Skeleton cannot fail. Any other object,
		// or a Skeleton whose type is not exactly COBOL, yields an empty list.
		if (flatEditor.getEditorData().getRadicalObject() instanceof Skeleton && 
				"COBOL".equals(((Skeleton)flatEditor.getEditorData().getRadicalObject()).getType())) {
			// The cast assumes that any flat editor holding a COBOL Skeleton is a
			// SkeletonFlatEditor.
			SkeletonCobolEditor _cobolEditor = new SkeletonCobolEditor((SkeletonFlatEditor)flatEditor);
			PTFlatPageContributorResult contributorResult = new PTFlatPageContributorResult(
					flatEditor, _cobolEditor, flatEditor.getEditorInput(),
					"Source", true); //$NON-NLS-1$
			result.add(contributorResult);
		}
		return result;
	}
	
	/**
	 * The help context id of the source page
	 */
	private static String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_skel_cobol_source"; //$NON-NLS-1$
	}

	public void postInit(final IPTFlatPageContributorResult result) {
    	// Only workspace file inputs get the help context, the change information setting and the
    	// listener. With other inputs, edits are not copied back to the Skeleton.
    	if (result.getEditorInput() instanceof IFileEditorInput) {
    		final SkeletonFlatEditor _flatEditor = (SkeletonFlatEditor) result.getFlatEditor();
    		final SkeletonCobolEditor _cobolEditor = (SkeletonCobolEditor)result.getEditorPart();
    		// The help context is attached only if the editor's Control adapter really is a
    		// Control.
    		Object text = _cobolEditor.getAdapter(Control.class);
    	    if (text instanceof Control) {
    	      PlatformUI.getWorkbench().getHelpSystem().setHelp((Control)text, getContextId());
    	    }
    	    _cobolEditor.showChangeInformation(false);   

    	    // Listener
   	    	_cobolEditor.getDocumentProvider().getDocument(_cobolEditor.getEditorInput()).addDocumentListener(new IDocumentListener() {							
    				public void documentChanged(DocumentEvent event) {
    					// Every change copies the whole document text into the Skeleton and marks
    					// the flat editor dirty, so the model holds the latest text after each
    					// edit.
    					Skeleton skeleton = (Skeleton) result.getFlatEditor().getEditorData().getRadicalObject();
    					skeleton.setSource(event.getDocument().get());
						result.getFlatEditor().dirty(true);
						// The tag tree is rebuilt only when updateAnnotationModel returns true,
						// and any exception from the rebuild is ignored so editing continues.
						if (_flatEditor.updateAnnotationModel(_cobolEditor, _cobolEditor.getViewer())) {	
							try {
								_flatEditor.updateTreeTagView(event.getDocument().get(), _cobolEditor);
							} catch (Exception e) {
							}
						}
    				}
    				
    				// Nothing is done before a change; all work happens once the change has been
    				// applied.
    				public void documentAboutToBeChanged(DocumentEvent event) {}
    	    });
    	}
	}
}
