/*
 * Opens the workbench property dialog for one item selected in the view. The constructor sets the
 * label and binds the action to a command id. run inspects the view's structured selection and
 * puts either the location itself or the item's underlying workspace resource into a fresh
 * selection provider. It then hands that provider to a PropertyDialogAction, which shows pages for
 * whatever the provider selects.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.tool.PTPropertySelectionProvider;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.dialogs.PropertyDialogAction;

/**
 * PTPropertyAction
 */
public class PTPropertyAction extends PTViewAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTPropertyAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5724-T07\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010, 2013.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

	/*
     * Constructor
     */
	public PTPropertyAction(IPTView view) {
		super(view);
        this.setText(PTViewLabel.getString(PTViewLabel._PROPERTIES));
        this.setToolTipText(this.getText());
        // The command id lets a key binding or menu contribution for that command run this action;
        // unlike the sibling actions, no action id is set here.
        this.setActionDefinitionId("com.ibm.pdp.command.properties"); 
	}
	
	/*
     * Run action
     */
	public void run() {
		//Check selection
		IStructuredSelection selection = _view.getStructuredSelection();
        // Empty and multiple selections do nothing, since the dialog describes exactly one object.
        if (selection.size() == 1) {
            Object selectedObject = selection.getFirstElement();
            if (selectedObject instanceof PTLocation) {
        		PTLocation location = (PTLocation)selectedObject;
    			// A location that is not opened gets no dialog.
    			if (location.isOpened()) {
    				ISelectionProvider selectionProvider = new PTPropertySelectionProvider();
    				// The location object itself becomes the dialog's subject, so the pages shown
    				// are those registered for the location type.
    				selectionProvider.setSelection(new StructuredSelection(selectedObject));
    				PropertyDialogAction propertyDialogAction = new PropertyDialogAction(_view.getViewSite(), selectionProvider);
    			    propertyDialogAction.run();
    			}
            }
            else if (selectedObject instanceof PTAbstractItem) {
            	PTAbstractItem item = (PTAbstractItem)selectedObject;
            	// For items, the subject is the underlying workspace resource rather than the
            	// model item, so the resource's property pages appear; an item without a resource
            	// is ignored.
            	IResource iResource = item.getResource();
    			if (iResource != null) {
    				ISelectionProvider selectionProvider = new PTPropertySelectionProvider();
    				selectionProvider.setSelection(new StructuredSelection(iResource));
    				PropertyDialogAction propertyDialogAction = new PropertyDialogAction(_view.getViewSite(), selectionProvider);
    			    propertyDialogAction.run();
    			}
            }
        }
	}

}
