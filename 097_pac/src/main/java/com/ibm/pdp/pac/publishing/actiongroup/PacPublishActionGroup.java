/*
 * Adds publishing items to a viewer's context menu: Publish and Add to Session for the current
 * selection, plus Publish Session when the group belongs to the explorer view. Each time the menu
 * is filled, fillContextMenu reads the viewer's selection and creates new action objects bound to
 * the viewer. It places them just before a separator that it inserts after the "rpp.additions"
 * group, and isResolved decides whether the selection-based items are enabled.
 */
package com.ibm.pdp.pac.publishing.actiongroup;

import com.ibm.pdp.explorer.associate.IPTContextualDocumentWrapper;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.pac.publishing.action.PacAddToSessionAction;
import com.ibm.pdp.pac.publishing.action.PacPublishAction;
import com.ibm.pdp.pac.publishing.action.PacPublishSessionAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Publish action group
 * 
 */
public class PacPublishActionGroup
    extends ActionGroup
{
    
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Element uniqueness.
     */
    public final static String _ID = PacPublishActionGroup.class.getName() + "_ID";
    
    /**
     * The Eclipse ID of the actual view
     */
    private String _viewId = null;
    
    // View context menu separator.
    public final static String _SEPARATOR = PacPublishActionGroup.class.getName() + "_SEPARATOR";
    
    private Viewer _viewer;
    
    private PacPublishAction _publishSelectionAction; // Publish
    
    private PacAddToSessionAction _addAction; // Add to Session
    
    private PacPublishSessionAction _publishSessionAction; // Publish Session
    
    /**
     * Default constructor
     */
    public PacPublishActionGroup(String viewId, Viewer viewer)
    {
        _viewId = viewId;
        _viewer = viewer;
    }
    
    /**
     * Add items to the context menu
     */
    public void fillContextMenu(IMenuManager menuMgr)
    {
        // The cast assumes the viewer reports a structured selection. An empty selection still
        // gets the separator, and Publish Session when the view ID matches, but no selection
        // items.
        IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
        // Insert a separator after the "rpp.additions" group, if present.
        if (menuMgr.find("rpp.additions") != null)
        {
            // Inserting before this separator, rather than appending, keeps the items together
            // right after the group, in the order they are inserted: Publish, Add to Session,
            // Publish Session. If the group is missing, nothing at all is added.
            menuMgr.insertAfter("rpp.additions", new Separator(_SEPARATOR));
            if (selection.size() > 0)
            {
                // Computed once and shared by both actions, so Publish and Add to Session are
                // always enabled or disabled together.
                boolean isResolved = isResolved(selection);
                // Publish Action
                _publishSelectionAction = new PacPublishAction(_viewer);
                _publishSelectionAction.setEnabled(isResolved);
                menuMgr.insertBefore(_SEPARATOR, _publishSelectionAction);
                
                // Add to Session Action
                _addAction = new PacAddToSessionAction(_viewer);
                _addAction.setEnabled(isResolved);
                menuMgr.insertBefore(_SEPARATOR, _addAction);
            }
            
            // Publish Session depends only on the view ID, not on the selection. _viewId must be
            // non-null here, since equals is called on it.
            if (_viewId.equals(PTExplorerView._VIEW_ID))
            {
                // Publish Session Action
                _publishSessionAction = new PacPublishSessionAction(_viewer);
                menuMgr.insertBefore(_SEPARATOR, _publishSessionAction);
            }
            
        }
        
    }
    
    /**
     * @param selection
     * @return false if the given selection contains unresolved contextual document
     */
    private boolean isResolved(IStructuredSelection selection)
    {
        // Only contextual document wrappers are checked and any other selected object is skipped.
        // The first unresolved wrapper ends the scan with false, and a selection that holds no
        // wrappers yields true.
        for (Object selectedObject : selection.toArray())
        {
            if (selectedObject instanceof IPTContextualDocumentWrapper)
            {
                if (!((IPTContextualDocumentWrapper) selectedObject).isResolved())
                {
                    return false;
                }
            }
        }
        return true;
    }
}
