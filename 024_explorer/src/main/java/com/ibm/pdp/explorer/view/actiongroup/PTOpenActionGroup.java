package com.ibm.pdp.explorer.view.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTCloseAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.actions.OpenWithMenu;

/**
 * Open action group.
 * 
 */
public class PTOpenActionGroup
extends ActionGroup {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + "5725-H03\n" + "(C) Copyright Northwind Ltd. 2010, 2016.   " + "All rights reserved.\nUS Government Users Restricted " + "Rights - Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Northwind Ltd.";

	/** Menu contribution ID */
	public static final String _ID 			= PTOpenActionGroup.class.getName() + "_ID";
	/** Menu group separator ID */
	public static final String _SEPARATOR 	= PTOpenActionGroup.class.getName() + "_SEPARATOR";

    private IPTView _view;
    
    private PTOpenAction _openAction;
    
    // Actions
    private PTCloseAction _closeAction;
    
    // Flags
    private boolean _openWithActivated = false;
    
    /**  
     * Create an <code>PTOpenActionGroup</code> instance.
     */
    public PTOpenActionGroup(IPTView view) {
        _view = view;

        _openAction = new PTOpenAction(view);
        _closeAction = new PTCloseAction(view);
    }
    
    /**
     * Activate the open with action.
     */
    public void activateOpenWith() {
    	// Nothing here resets the flag, so once it is set Open With is offered for every resolved
    	// artifact.
    	_openWithActivated = true;
    }
    
    /**
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    @Override
    public void fillContextMenu(IMenuManager menu) {
        IStructuredSelection sSelection = _view.getStructuredSelection();
        // Empty and multiple selections get neither open nor close.
        if (sSelection.size() == 1) {
        	Object selectedObject = sSelection.getFirstElement();
        	// A location gets Close when opened and Open otherwise, never both, with a separator
        	// before either one.
        	if (selectedObject instanceof PTLocation) {
        		PTLocation location = (PTLocation) selectedObject;
        		if (location.isOpened()) {
                    menu.add(new Separator());
        			menu.add(_closeAction);
        		}
        		else {
                    menu.add(new Separator());
        			// The icon is set on every fill because the same action is reused for
        			// artifacts, which get a type-specific icon.
        			_openAction.setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("open"));
        			_openAction.setEnabled(true);
                    menu.add(_openAction);
        		}
        	}
        	else {
	        	// accept guarantees a non-null PTArtifact adapter, so the cast and getDocument
	        	// below do not see null. Unlike the generate group, subclasses are accepted.
	        	if (accept(selectedObject)) {
	        		PTFacet facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
	        		PTArtifact artifact = ((IAdaptable) selectedObject).getAdapter(PTArtifact.class);
	        		// Among artifacts, only this branch sets the enabled state. For contributor-handled types the
	        		// action keeps the state left by the previous fill.
	        		if (PTModelManager.accept(artifact.getDocument().getType())) {
		        		// Default case: enabled only when resolved
		            	_openAction.setEnabled(isResolved(selectedObject));
	        			_openAction.setImageDescriptor(facet.getImageDescriptor(artifact.getDocument().getType()));
	        		}
	        		else {
	        			// Search open contributor
	        			for (IPTArtifactContributor artifactContributor : PTModelManager.getArtifactContributors()) {
	        				// The first contributor that accepts the type supplies the icon. If
	        				// none does, the icon stays as set by the previous fill.
	        				if (artifactContributor.accept(artifact.getDocument().getType())) {
	        	        		// Set image from the artifact contributor
					        	_openAction.setImageDescriptor(artifactContributor.getImageDescriptor(artifact.getDocument().getType()));
	        					break;
	        				}
	        			}
	        		}
		            menu.add(_openAction);
	        		
	    			// Open With needs both activateOpenWith and a resolved selection.
	    			if (_openWithActivated && isResolved(selectedObject)) {
	    	            // Open with submenu
	    	            String label = PTViewLabel.getString(PTViewLabel._OPEN_WITH);
	    	            IMenuManager subMenuOpenWith = new MenuManager(label, _ID);
		    			IWorkbenchPage page = _view.getViewSite().getPage();
		    			// getFile yields null when the path is not a workspace file, and that null
		    			// is passed on as is.
		    			subMenuOpenWith.add(new OpenWithMenu(page, getFile(artifact.getDocument())));
		        		
		    			// Add open with submenu
					    menu.appendToGroup(_SEPARATOR, subMenuOpenWith);
	    			}
	        	}
        	}
        }
    }
    
    /**
     * Check if the selection is an artifact.
     * 
     * @param 	selectedObject
     * 			A selected object.
     * @return	true if the selectedObject is a PTArtifact.
     */
    private boolean accept(Object selectedObject) {
        if (selectedObject instanceof IAdaptable && ((IAdaptable) selectedObject).getAdapter(PTArtifact.class) instanceof PTArtifact) {
        	return true;
        }
        
    	return false;
    }

    /**
	 * Get file (only IFiles are supported: return null otherwise).
	 * 
     * @param 	metaDocument
     * 			A meta document.
	 * @return	A file.
	 */
	private IFile getFile(Document metaDocument) {
		IFile file = null;
		
		IPath path = PTResourceManager.getPath(metaDocument);
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IResource resource = workspaceRoot.findMember(path);
		// findMember gives null for a missing path, and folders or projects also end as null here.
		if (resource instanceof IFile) {
			file = (IFile) resource;
		}
		
		return file;
	}
	
    /**
     * Check if the selection is resolved.
     * 
     * @param	selectedObject
     * 			A selected object.
     * @return	true if the selection is resolved, false otherwise.
     */
    private boolean isResolved(Object selectedObject) {
    	if (selectedObject instanceof IPTContextualDocumentWrapper) {
    		return ((IPTContextualDocumentWrapper) selectedObject).isResolved();
    	}
    	else {
    		return true;
    	}
    }
}
