/*
 * Opens a thesaurus dialog for a location selected in a view. The constructor sets the label,
 * tooltip and id. run shows a wait cursor and checks for exactly one selected PTLocation. It then
 * loads the thesaurus from the team repository using the location's name, opens a
 * PTThesaurusDialog on it, and restores the cursor.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.server.dialog.PTThesaurusDialog;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.thesaurus.PTThesaurus;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.team.repository.client.ITeamRepository;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * This action opens the thesaurus of the selected location
 *
 */
public class PTServerThesaurusAction extends PTViewAction {
    
	/** The identifier */
	public static final String _ID = PTServerThesaurusAction.class.getName() + "_ID"; //$NON-NLS-1$

    /** The copyright */
    public static final String copyright =
        "Licensed Materials - Property of IBM\n" +
        "5724-T07\n" +
        "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
   
    /**
     * Constructs the action
     * @param view The view (Client) owning the action
     */
    public PTServerThesaurusAction(IPTView view) {
    	super(view);
    	setText(PTServerViewLabel.getString(PTServerViewLabel._SERVER_THESAURUS));
        setToolTipText(PTServerViewLabel.getString(PTServerViewLabel._TOOLTIP_SERVER_THESAURUS));
        setId(_ID);
    }
    
    /**
     * Runs the action
     */
    public void run() {
    	//Changes the cursor in hourglass
        Shell shell = _view.getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        
        IStructuredSelection selection = _view.getStructuredSelection();
        // An empty selection, a multiple selection, or a selected element that is not a PTLocation
        // skips straight to restoring the cursor.
        if (selection.size() == 1) {
        	Object next = selection.getFirstElement();
        	if (next instanceof PTLocation) {
        		PTLocation location = (PTLocation) next;
        		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
        		PTThesaurus thesaurus = PTThesaurus.loadThesaurus(repository, location.getName());
        		// When loadThesaurus returns null, no dialog opens, but the cursor is still
        		// restored below.
        		if (thesaurus != null){
        			PTThesaurusDialog thesaurusDialog = new PTThesaurusDialog(shell, thesaurus);
        			thesaurusDialog.open();
        		}
        	}
        }
        
	    // Removes the hourglass cursor
        shell.setCursor(null);
    }
}
