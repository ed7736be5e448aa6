package com.ibm.pdp.server.dialog;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.view.provider.PTWorkspaceLabelProvider;
import com.ibm.team.scm.client.IWorkspaceConnection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * the dialog to select the workspace source
 */
public class PTSelectWorkspaceDialog extends Dialog {

  @SuppressWarnings("unused")
  public static final String copyright = "" +//
      "Licensed Materials - Property of IBM\n" +//
      "5724-T07\n" +//
      "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" +//
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
 
	/** the widget table list */
	private TableViewer _tblViewer;

	/** the workspace connections */
	private List<IWorkspaceConnection> _connections;

	/** the returned selection */
	private IStructuredSelection _selection = null;

	/**
	 * Constructor
	 * 
	 * @param shell_ap
	 * @param connections_ap
	 */
	public PTSelectWorkspaceDialog(Shell shell_ap,
			List<IWorkspaceConnection> connections_ap) {
		super(shell_ap);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		// The list is kept as given. A null list is replaced lazily by an empty one in
		// getConnections.
		_connections = connections_ap;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */

	protected void configureShell(Shell newShell_ap) {
		super.configureShell(newShell_ap);
		newShell_ap.setText(PTServerDialogLabel
				.getString(PTServerDialogLabel._SELECT_WORKSPACE_DIALOG_TITLE));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */

	protected Control createDialogArea(Composite parent_ap) {
		// get the main composite
		Composite composite = (Composite) super.createDialogArea(parent_ap);

		// set the help context id
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(composite, getContextId());

		// local label
		String localString = PTServerDialogLabel
				.getString(PTServerDialogLabel._SELECT_WORKSPACE_DIALOG_DESC);
		PTWidgetTool.createLabel(composite, localString);

		// list group
		createListGroup(composite);

		// set input
		setInput();

		return composite;
	}

	/**
	 * Gets the context id
	 * 
	 * @return the context id
	 */
	private String getContextId() {
		return "";
	}

	/**
	 * Creates the list group
	 * 
	 * @param parent_ap
	 */
	private void createListGroup(Composite parent_ap) {
		// main composite
		Composite composite = PTWidgetTool
				.createComposite(parent_ap, 1, false);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 300;
		gridData.heightHint = 200;
		composite.setLayoutData(gridData);

		// list
		_tblViewer = new TableViewer(composite, SWT.BORDER | SWT.SINGLE);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new PTWorkspaceLabelProvider());
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		_tblViewer.getControl().setLayoutData(gridData);

		//
		// add listener
		//

		// - selection change
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			// when an item is selected
			public void selectionChanged(SelectionChangedEvent event_ap) {
				// enable or disable buttons
				boolean isComplete = isDialogComplete();
				// then get the ok button to set it status
				Button okButton = getButton(IDialogConstants.OK_ID);
				// OK is enabled only while a row is selected.
				okButton.setEnabled(isComplete);
			}
		});

		// double click (equivalent for ok)
		_tblViewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event_ap) {
				// Double-click closes without going through okPressed, so the selection must be
				// stored here before close.
				_selection = (IStructuredSelection) _tblViewer.getSelection();
				close();
			}
		});
	}

	/**
	 * Override to get more control about the creation of the button bar area
	 * <p>
	 * Used to disable the ok button at creation time
	 * 
	 * @return the control
	 */
	@Override
	protected Control createButtonBar(Composite parent_ap) {
		// The buttons exist only after super.createButtonBar, so OK can be disabled only after
		// this call. It starts disabled because no row is selected yet.
		Control control = super.createButtonBar(parent_ap);

		// disable the ok button
		Button ok = getButton(IDialogConstants.OK_ID);
		ok.setEnabled(false);

		// return the control
		return control;
	}

	/**
	 * Sets the input
	 * <p>
	 */
	private void setInput() {
		_tblViewer.setInput(getConnections());
	}

	/**
	 * Gets the connections.
	 * 
	 * @return the connections
	 */
	public List<IWorkspaceConnection> getConnections() {
		if (_connections == null)
			_connections = new ArrayList<IWorkspaceConnection>();
		return _connections;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */

	protected void okPressed() {

		Shell shell = getShell();
		// The wait cursor is cleared again before super.okPressed closes the shell.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		_selection = (IStructuredSelection) _tblViewer.getSelection();

		shell.setCursor(null);
		super.okPressed();
	}

	/**
	 * Checks if is dialog complete
	 * <p>
	 * 
	 * @return true if dialog complete
	 */
	private boolean isDialogComplete() {
		boolean result = true;

		// if the selection is empty, return false
		if (_tblViewer.getSelection().isEmpty()) {
			result = false;
		}

		// returns the result
		return result;
	}

	/**
	 * Gets the selection.
	 * 
	 * @return the selection
	 */
	public IStructuredSelection getSelection() {
		// Stays null if the dialog was cancelled. It is set only by OK or by a double-click.
		return _selection;
	}
}
