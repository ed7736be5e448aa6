package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.view.provider.PTProjectPathContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectPathLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Dialog for displaying the design path of a product. 
 * 
 */
public class PTProjectPathDialog 
       extends Dialog {

	/**
     *
     * Explorer's copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    //Describe the UI part of the dialog showing the design path.  
    private TreeViewer _trvViewer = null;
    
    // List of paths to the projects.
    private List<String> _projects = null;
    
    //external or local project 
    private boolean _isTransient;
	
	/**
	 * 
	 * Builds an instance of PTProjectPathDialog.
	 * 
	 * @param shell The parent shell.
	 * @param projects Enumeration of the paths to the Projects that define the product' Design Path.
	 * @param isTransient external or local project
	 */
	public PTProjectPathDialog (Shell shell, List<String> projects, boolean isTransient) {
        super(shell);
        // Adds resizing to the default shell style, so the user can enlarge the tree area.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _projects = projects;
        _isTransient = isTransient; 
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
        super.configureShell(shell);
        
        shell.setText(PTDialogLabel.getString(PTDialogLabel._PROJECT_PATH_DIALOG_TITLE));
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
	    
	    Composite composite = (Composite) super.createDialogArea(parent);

	    // Set the context help to the composite.      
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
		
		// Preferred size of 300 by 300 for the whole area; FILL with grab on both axes lets it
		// grow when the shell is resized.
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.widthHint  = 300;
        gridData.heightHint = 300;
        composite.setLayoutData(gridData);
        
        String label = PTDialogLabel.getString(PTDialogLabel._PROJECT_PATH_DIALOG_DESC);
        PTWidgetTool.createLabel(composite, label);
        
		// Create a tree viewer instance.
        _trvViewer = new TreeViewer(composite, SWT.MULTI | SWT.BORDER);
        // Hash lookup maps elements to tree items through a hash table, so the nodes' equals and
        // hashCode decide which item an element finds.
        _trvViewer.setUseHashlookup(true);
                
	    // Set layout data.
        gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.heightHint = 100;
        _trvViewer.getControl().setLayoutData(gridData);
        
	    // Set content provider.
        _trvViewer.setContentProvider(new PTProjectPathContentProvider());
        
	    // Set label provider.
        _trvViewer.setLabelProvider(new PTProjectPathLabelProvider(_isTransient));
        
		// Set the input of the tree viewer.
        setInput ();
        
        // The dialog has no buttons (see createButtonsForButtonBar), so this area is the whole
        // content.
        return composite;
	}
	
	/**
	 * 
	 * Gets the context ID to be set with the dialog.
	 * 
	 * @return The context ID.
	 */
	private String getContextId() {
		
		return "com.ibm.pdp.doc.cshelp.Overview_design_path";
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {

		// Nothing to do here: no buttons to be created
	}
	
	/**
	 * 
	 * Sets the input of the tree viewer.
	 */
	private void setInput () {
		
		List<PTProjectNode> requiredPaths = new ArrayList<PTProjectNode>();
        // Starts at index 1, so the first entry of the list is never shown. For ["A", "B", "C"]
        // the tree shows B and C; a list of zero or one entry gives an empty tree.
        for (int i=1; i < _projects.size(); i++) {
            // A null parent makes every node a root of the tree.
            PTProjectNode projectNode = new PTProjectNode(_projects.get(i), null);
            requiredPaths.add(projectNode);
        }
        _trvViewer.setInput(requiredPaths);
        // Must follow setInput: expanding before the input is set has no items to open.
        _trvViewer.expandAll();
	}
}
