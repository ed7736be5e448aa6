package com.ibm.pdp.compare.source.configuration;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.compare.cobol.ui.action.GenerateAction;
import com.ibm.pdp.compare.cobol.ui.editor.CompareEditor;
import com.ibm.pdp.compare.cobol.ui.viewer.SourceMergeViewer;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.generator.compare.ControllerSourceInput;
import com.ibm.pdp.pdpeditor.editor.PdpPresentationReconciler;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;
import com.ibm.team.filesystem.rcp.ui.internal.compare.InputStreamProviderTypedElement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import org.eclipse.compare.IResourceProvider;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextInputListener;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;

/**
 * This class is responsible to manage PDP COBOL specific information for managing comparison between 2 sources.
 * 
 */
public class PdpCblSourceViewerConfiguration extends CobolSourceViewerConfiguration implements IPdpSourceViewerConfiguration {

	/** 
     * the copyright statement.
     */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
	    + "5725-H03\n"
	    + "(C) Copyright Example Corp. 2016, 2020.   All rights reserved.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** The comparison source merge viewer. */
	private SourceMergeViewer _sourceMergeViewer;
	
	/** The part side (left/right/ ancestor). */
	private PartSide _partSide;
	
	/** The reconciler. */
	private PdpPresentationReconciler _reconciler = null;
	
	/** The last configured input. */
	private Object _input;
	
	/** The controller associated with this viewer. */
	private IController _controller;
	
	/** The compare editor associated with this viewer. */
	private CompareEditor _compareEditor;
	
	/** The menu listener that adds the generate action. */
	private IMenuListener _menuListener;
	
	/**
	 * The constructor.
	 *
	 * @param colorManager the color manager
	 * @param sourceMergeViewer the comparison source merge viewer
	 * @param partSide the part side (left/right/ ancestor)
	 */
	public PdpCblSourceViewerConfiguration(ColorManager colorManager, SourceMergeViewer sourceMergeViewer, PartSide partSide) {
		super(colorManager);
		
		_sourceMergeViewer = sourceMergeViewer;
		_partSide = partSide;
	}
	
	/**
	 * Return the presentation reconciler.
	 */
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		// Created once and cached. Until configureViewer has run, _controller may still be null,
		// which is why every branch that sets a controller also pushes it into an existing
		// reconciler.
		if (_reconciler == null) {
	        _reconciler = new PdpPresentationReconciler((Reconciler) getReconciler(sourceViewer), sourceViewer, _controller);
			// One damager/repairer on the default scanner serves both roles for the default
			// content type only.
			DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getDefaultScanner(sourceViewer));
			_reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
	        _reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
	    }
		return _reconciler;
	}
	
	/**
	 * Configure the viewer. Create the CompareEditor and complete the controller.
	 *
	 * @param sourceViewer the source viewer
	 * @param input the compare input
	 * @param sharedInput the shared compare input
	 * @return true if the operation is successful.
	 */
	@Override
	public boolean configureViewer(final SourceViewer sourceViewer,
	                               Object input,
	                               Object sharedInput) {
	    // Same input object as the last call: returns true at once, so listeners and menu
	    // contributions are never added twice for one input.
	    if (input == _input) {
	        return true;
	    }
	    // Recorded before any branch; a branch that returns false clears it again.
	    _input = input;
	    
	    if (input instanceof IResourceProvider) {
	        IResource resource = ((IResourceProvider) input).getResource();
	        
	        //Get controller of a PDP file.
	        _controller = ControllerFactory.getInstance().getController(resource.getFullPath().toPortableString());
	        
	        _compareEditor = new CompareEditor(_sourceMergeViewer, _partSide, getController());
        	// The reconciler may already exist with an older or null controller.
        	if (_reconciler != null) {
        		_reconciler.setController(getController());
        	}
        	
        	//Set the document of the PDP editor
        	sourceViewer.addTextInputListener(new ITextInputListener() {
    			public void inputDocumentAboutToBeChanged(IDocument oldInput,IDocument newInput) {}
    			public void inputDocumentChanged(IDocument oldInput, IDocument newInput) {
    				if (getCompareEditor() != null) {
    					getCompareEditor().setDocument(newInput);
    				}
    				// The editor link is searched by identity, so this compare editor is
    				// registered at most once, however often the input document changes.
    				if (getController() != null && getCompareEditor().getDocument() != null) {
    					// Add editor to the editor link only if not yet set.
    					Iterator<IEditor> iter = getController().getEditorLink().editors();
    					CompareEditor compEdit = getCompareEditor();
    					while (iter.hasNext()) {
    						IEditor iEditor = iter.next();
    						if (iEditor == compEdit) {
    							return;
    						}
    					}
    					getController().getEditorLink().addEditor(getCompareEditor());
    				}
        		}
    		});
        	
			// Menu contributions are added only when the text widget's menu is driven by a
			// MenuManager.
			Object data = sourceViewer.getTextWidget().getMenu().getData();
			if (data instanceof MenuManager) {
				MenuManager menuMgr = (MenuManager)data;
				if (_menuListener != null) {
					menuMgr.removeMenuListener(_menuListener);
				}
				_menuListener = new IMenuListener() {
					public void menuAboutToShow(IMenuManager menu) {
						// Checked each time the menu opens, because the controller can be replaced
						// by a later configureViewer call.
						if (getController() != null) {
							menu.add(new Separator("com.ibm.pdp.compare.cobol.ui.action.generate"));
				            menu.add(new GenerateAction(PdpCblSourceViewerConfiguration.this));
				            // "additions" follows the generate group, so other contributions
				            // appear after the generate action.
				            menu.add(new Separator("additions"));
						}
					}
				};
				menuMgr.addMenuListener(_menuListener);
			}
	        return true;
	        
	    }

	    // No compare editor or document listener is created here; only the controller is rebuilt.
	    // If sharedInput is not a resource provider, true is returned and the controller is
	    // cleared.
	    if (input instanceof InputStreamProviderTypedElement) {
	    	//Build the controller from the stream content and the server content of the PDP file
	    	if (sharedInput instanceof IResourceProvider) {
	    		IResource resource  = ((IResourceProvider) sharedInput).getResource();
	        	// The shared resource is cast to IFile and taken as the generated source, from
	        	// which the PDP file location is derived.
	        	IFile genFile = (IFile)resource;
	        	String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(genFile.getFullPath()
								.toPortableString());
	        	IFile pdpFile =  ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileName));
	        	// Without the PDP file no controller can be built, so false is returned and the
	        	// previous controller is kept.
	        	if (!pdpFile.exists()) {
	        		_input = null;
	        		return false;
	        	}
	        	try (InputStream inputStream = ((InputStreamProviderTypedElement) input).getContents()) {
		        	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			        // Reads in 1024-byte chunks until -1; a 2500-byte stream takes reads of 1024,
			        // 1024 and 452 bytes.
			        byte[] bytes = new byte[1024];
			        int count = inputStream.read(bytes, 0, bytes.length);
			        while (count != -1) {
			            outputStream.write(bytes, 0, count);
			            count = inputStream.read(bytes, 0, bytes.length);
			        }
			        byte[] content = outputStream.toByteArray();

			        byte[] pdpContent = PTRepositoryManager.getServerContents(pdpFile);
		        	// The controller combines the stream content with the server contents of the
		        	// PDP file.
		        	_controller = ControllerFactory.getInstance().getController(content, pdpContent);
		        	if (_reconciler != null) {
		        		_reconciler.setController(getController());
		        	}
				} catch (Exception e) {
					_input = null;
					return false;
				}
	    	} else {
	    		_controller = null;
	    		if (_reconciler != null) {
	    			_reconciler.setController(getController());
	    		}
	    	}
	        return true;
	    }
	    
		if (input instanceof ControllerSourceInput) {
			_controller = ((ControllerSourceInput) input).getController();
			if (_reconciler != null) {
				_reconciler.setController(getController());
			}
			// The reconciler is updated before the compare editor is built, both from the
			// controller supplied by the input.
			_compareEditor = new CompareEditor(_sourceMergeViewer, _partSide, getController());
			//Set the document of the source comparison
        	sourceViewer.addTextInputListener(new ITextInputListener() {
    			public void inputDocumentAboutToBeChanged(IDocument oldInput,IDocument newInput) {}
    			public void inputDocumentChanged(IDocument oldInput, IDocument newInput) {
    				if (getCompareEditor() != null) {
    					getCompareEditor().setDocument(newInput);
    				}
    				if (getController() != null && getCompareEditor().getDocument() != null) {
    					// Add editor to the editor link only if not yet set.
    					Iterator<IEditor> iter = getController().getEditorLink().editors();
    					CompareEditor compEdit = getCompareEditor();
    					while (iter.hasNext()) {
    						IEditor iEditor = iter.next();
    						if (iEditor == compEdit) {
    							return;
    						}
    					}
    					//Do not register a macro virtual comparison editor.
    					if (!compEdit.isMacroVirtual()) {
    						getController().getEditorLink().addEditor(getCompareEditor());
    					}
    				}
        		}
    		});
    		return true;
	    }
	    
	    // Any other input type is not handled.
	    _input = null;
	    return false;
	}
	
	/**
	 * Gets the controller.
	 *
	 * @return the controller
	 */
	@Override
	public IController getController() {
		return _controller; 
	}
	
	/**
	 * Gets the compare editor.
	 *
	 * @return the compare editor
	 */
	@Override
	public CompareEditor getCompareEditor() {
		return _compareEditor;
	}
	
	/**
	 * Return the text hover.
	 * 
	 * Always null: no text hover is provided.
	 */
	public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
        return null;
    }
	
	/**
	 * Gets the part side (left/right/ ancestor).
	 *
	 * @return the part side (left/right/ ancestor)
	 */
	public PartSide getPartSide() {
		return _partSide;
	}
}
