/*
 * Opens the team compare for one server artifact selected in a view. It does this by wrapping the
 * artifact as a file item and handing it to the team CompareWithAction. The constructor creates
 * that delegate once and sets the label, tooltip and id. Each run reads the view's current
 * selection, builds the wrapper from the artifact's stream ID, component ID and document, then
 * calls the delegate with the view's shell and workbench page.
 */
package com.ibm.pdp.server.view.action.team;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.view.PTServerViewLabel;
import com.ibm.pdp.server.view.action.PTFileWrapperFactory;
import com.ibm.team.filesystem.ui.wrapper.FileItemWrapper;
import com.ibm.team.internal.filesystem.ui.patches.actions.CompareWithAction;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Action reproducing the CompareWith feature of team
 *
 */
public class PTCompareWithAction extends PTAbstractTeamAction {
	
	/**
	 * Copyright
	 */
	public final static String copyright =  "Licensed Materials - Property of Sample Software Ltd\n" + //$NON-NLS-1$
										"5725-H03\n" + //$NON-NLS-1$
										"(C) Copyright Sample Software Ltd 2015.   All rights reserved.\n" + //$NON-NLS-1$
										"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd"; //$NON-NLS-1$

	/**
	 * ID
	 */
	public final static String _ID = PTCompareWithAction.class.getName() + "_ID";  //$NON-NLS-1$
	
	/**
	 * Delegate created once in the constructor and reused by every run, so run relies on it being
	 * non-null.
	 */
	private CompareWithAction _compareWithAction = null;

	/**
	 * Constructor, simply call the super constructor and define the values for the action
	 * @param view
	 * 		current view
	 */
	public PTCompareWithAction(IPTView view) {
		super(view);
		_compareWithAction = new CompareWithAction();
		setText(PTServerViewLabel.getString(PTServerViewLabel._COMPARE_WITH));
		// The tooltip copies the current label, so it has to be set after setText.
		setToolTipText(getText());
		setId(_ID);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {

		Shell shell = _view.getShell();
		// The wait cursor stays up while the wrapper is built and the compare starts, and it is
		// reset at the end of run.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

//		Building file wrapper
		IStructuredSelection selection = _view.getStructuredSelection();
		// Only a single selected element is handled; with an empty or multiple selection, run only
		// switches the cursor and back.
		if (selection.size() == 1){
			Object selectedObject = selection.getFirstElement();
			// The adapter result is type-checked before it is used, so an element that does not
			// adapt to PTServerArtifact is skipped instead of giving a null artifact.
			if (selectedObject instanceof IAdaptable && ((IAdaptable)selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact){
				PTServerArtifact artifact = ((IAdaptable)selectedObject).getAdapter(PTServerArtifact.class);
				
				Document metaDocument = artifact.getDocument();
				String streamID = artifact.getStreamID();
				String componentID = artifact.getComponentID();

				PTFileWrapperFactory fileWrapperFactory = new PTFileWrapperFactory(streamID, componentID, metaDocument);
				// A NullProgressMonitor reports no progress. The resulting wrapper goes to the
				// delegate inside a one-element StructuredSelection.
				FileItemWrapper fileWrapper = fileWrapperFactory.getFileWrapper(shell, new NullProgressMonitor());
//		Running Compare With Action
				_compareWithAction.run(_view.getShell(), _view.getViewSite().getPage(),
						new StructuredSelection(fileWrapper));
			}
		}
		// Passing null gives the shell back its default cursor.
		shell.setCursor(null);
	}
}
