/*
 * Renames or moves elements selected in the view, with one class serving both through the action
 * kind passed in. isEnabled decides from the selection and the current action policy whether the
 * action applies. run repeats that check, asks the policy about the first element, offers to save
 * every dirty editor, and then opens the rename or move dialog. For a move with server control
 * active, it first asks the single server policy implementor which documents have server
 * references, and refuses the move if any are returned. A confirmed dialog fires a model resource
 * change.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.dialog.PTActionResultDialog;
import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.dialog.PTMoveDialog;
import com.ibm.pdp.explorer.dialog.PTRenameDialog;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy.PTActionKind;
import com.ibm.pdp.explorer.plugin.IPTActionPolicyServer;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.kernel.MetaEntity;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.model.WorkbenchPartLabelProvider;

/**
 * PTRefactorAction
 */
public class PTRefactorAction extends PTViewAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTRefactorAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5725-H03\n" +
         "(C) Copyright Sample Vendor Co. 2010, 2017.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

    /*
	 * Class attributes 
	 */
    //Refactor kind (rename, move)
	private PTActionKind _refactorKind;

	/*
     * Constructor
     */
	public PTRefactorAction(IPTView view, PTActionKind refactorKind, String actionDefinitionId) {
		super(view);
		_refactorKind = refactorKind;
		
		// Only Rename and Move get a label; for any other kind no text is set here.
		if (_refactorKind == PTActionKind.Rename) {
			this.setText(PTViewLabel.getString(PTViewLabel._RENAME));
		}
		else if (_refactorKind == PTActionKind.Move) {
			this.setText(PTViewLabel.getString(PTViewLabel._MOVE));
		}
		this.setToolTipText(this.getText());
		// The caller supplies the command id, so rename and move instances can be bound to
		// different commands while sharing _ID.
		this.setActionDefinitionId(actionDefinitionId);
		this.setId(_ID);
	}
	
	/*
     * Run action 
     */
	public void run() {
		Shell shell = _view.getShell();
		
		//Check selection
		IStructuredSelection selection = _view.getStructuredSelection();
		// The same test that drives enablement guards run, so a selection that would disable the
		// action makes run do nothing.
		if (isEnabled(selection)) {
    		Object selectedObject = selection.getFirstElement();
			//Element selection
			if (selectedObject instanceof PTElement) {
				PTElement element = (PTElement)selectedObject;				
				//Check action policy
				IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
				// Only the first element is checked against the policy here, even for a
				// multi-element move, where isEnabled required just one accepted element.
				if (! actionPolicy.acceptAction(_refactorKind, element.getDocument().getId())) {
					// The warning names the element's folder and its document's name.
					String[] args = new String[] { element.getFolderName(), element.getDocument().getName() };
					String msg = PTDialogLabel.getString(PTDialogLabel._ACTION_NOT_AUTHORIZED, args);
					PTMessageManager.handleWarning(msg);
					return;
				}
				//Check opened editors
				IEditorPart[] dirtyEditors = new IEditorPart[0];
				IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();	
				if (activePage != null) {
					dirtyEditors = activePage.getDirtyEditors();
				}	
				// Unsaved editors are listed first; OK saves all of them, and cancelling the list
				// dialog abandons the whole action before any refactoring dialog appears.
				if (dirtyEditors.length > 0) {
					//"Save resources" dialog
					ListDialog dialog = new ListDialog(shell);
				    dialog.setContentProvider(new ArrayContentProvider());
				    dialog.setLabelProvider(new WorkbenchPartLabelProvider());
				    dialog.setMessage(PTDialogLabel.getString(PTDialogLabel._SAVE_RESOURCES_DIALOG_DESC));
				    dialog.setTitle(PTDialogLabel.getString(PTDialogLabel._SAVE_RESOURCES_DIALOG_TITLE));
				    dialog.setInput(dirtyEditors);
				    dialog.open();
				    
				    if (dialog.getReturnCode() == Window.OK) {
				    	shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));	
			            for (IEditorPart editorPart : dirtyEditors) {
			            	// Each save runs synchronously with a null progress monitor while the
			            	// wait cursor shows.
			            	editorPart.doSave(new NullProgressMonitor());
			            }
			            shell.setCursor(null);
				    }
				    else {
				    	return;
				    }
				}
				
				//Dialog
				if (_refactorKind == PTActionKind.Rename) {
					PTRenameDialog dialog = new PTRenameDialog(shell, element);
					dialog.open();
					if (dialog.getReturnCode() == Window.OK) {
						// The model is told of the change only when the rename dialog returned OK.
						PTModelManager.fireResourceChange(false);
						// Results are shown in a separate dialog only when the list is non-null
						// and non-empty.
						if (dialog.getActionResults() != null &&
							dialog.getActionResults().size() > 0) {	
							Dialog showResultsDialog = new PTActionResultDialog(shell, element, dialog.getActionResults());
							showResultsDialog.open();
						}						
					}
				}
				else if (_refactorKind == PTActionKind.Move) {
					//Build document list to be moved
					Set<String> documentIdsToMove = new HashSet<String>();
					// The set drops duplicate document ids; non-element objects are skipped,
					// though isEnabled already rejects selections that contain them.
					for (Object object : selection.toArray()) {
						if (object instanceof PTElement) {
							PTElement selectedElement = (PTElement)object;			
							documentIdsToMove.add(selectedElement.getDocument().getId());
						}
					}
					// The server reference check applies only when move control is on and exactly
					// one server contributor and exactly one policy server are registered;
					// otherwise the move dialog opens directly.
					if (PTActionPolicy.isMoveActionControl() && 
						PTModelManager.getServerContributors().size() == 1 &&
						PTModelManager.getActionPolicyServerImplementors().size() == 1) {
						final IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
						final IPTActionPolicyServer actionPolicyServer = PTModelManager.getActionPolicyServerImplementors().get(0);
						// When that server is not enabled, the move is refused with an error
						// dialog instead of being done without the check.
						if (! serverContributor.isServerEnabled()) {
							String[] buttonLabels = new String[] { IDialogConstants.OK_LABEL };
							MessageDialog noRepMsgDialog = new MessageDialog(
									shell, 
									PTDialogLabel.getString(PTDialogLabel._NO_LOGGED_REPOSITORY), 
									null,
									PTDialogLabel.getString(PTDialogLabel._NO_LOGGED_REPOSITORY_MORE), 
									MessageDialog.ERROR, buttonLabels, 0);
							noRepMsgDialog.open();
							return;
						}
						else {				
							// The one-element array and the final set let the anonymous runnable
							// pass results back to this method; the sorted set orders the ids in
							// the error report.
							final Boolean[] isCanceled = new Boolean[] { false };
							final SortedSet<String> toBeMovedDocumentIds = new TreeSet<String>();
							IRunnableWithProgress op = new IRunnableWithProgress() {
								@Override
								public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
									final Set<String> documentIds =
											actionPolicyServer.withServerReferences(documentIdsToMove, 1, monitor);
									// A null result means the references could not be obtained:
									// the action is marked cancelled and the error is posted to
									// the UI thread with asyncExec, because the runnable runs
									// forked, off that thread.
									if (documentIds == null) {
										//Mark action as canceled
										isCanceled[0] = true;
										Display.getDefault().asyncExec(new Runnable() {
											@Override
											public void run() {
												PTMessageManager.handleError(
														PTDialogLabel.getString(PTDialogLabel._SRV_XREFS_ACCESS_ERROR));
											}
										});
									}
									else {
										toBeMovedDocumentIds.addAll(documentIds);
									}
								}
							};
							try {
								ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
								// Runs forked and cancellable; the call returns once the runnable
								// ends.
								dialog.run(true, true, op);
								// Stops after a server failure or when the progress dialog reports
								// cancel.
								if (isCanceled[0] || dialog.getReturnCode() == Window.CANCEL) {
									return;
								}
							}
							catch (Exception e) {
								// Failures from dialog.run usually wrap the real error (an
								// InvocationTargetException, for instance), so the cause is
								// reported when present and the exception itself otherwise.
								if (e.getCause() != null) {
									PTMessageManager.handleStackTrace(
											PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_ERROR), 
											e.getCause());
								}
								else {
									PTMessageManager.handleStackTrace(
											PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_ERROR), 
											e);									
								}
								return;
							}	
							//Check if move is possible
							if (toBeMovedDocumentIds.size() > 0) {
								String[] args = new String[] { Integer.toString(toBeMovedDocumentIds.size()) };
								String message = PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_DIALOG_MSG, args);
								MultiStatus multiStatus = 
										new MultiStatus("org.eclipse.ui", IStatus.OK, message, null);
								for (String toBeMovedDocumentId : toBeMovedDocumentIds) {
									multiStatus.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, toBeMovedDocumentId, null));
								}
								PTMessageManager.handleErrors(
										PTDialogLabel.getString(PTDialogLabel._CHECK_SRV_XREFS_DIALOG_TITLE), multiStatus);
								return;
							}
						}
					}
					//Dialog
					PTMoveDialog dialog = new PTMoveDialog(shell, selection.toList());
					dialog.open();
					if (dialog.getReturnCode() == Window.OK) {
						PTModelManager.fireResourceChange(false);
					}					
				}
			}
		}
	}

	/*
     * Is action enabled depending on selection
     */
	public boolean isEnabled(IStructuredSelection selection) {	
		//Selection can't be empty
		if (selection.isEmpty()) {
			return false;
		}
		// From here the result depends on the kind: an empty selection was already refused, and
		// any kind other than Rename or Move passes with a non-empty selection.
		IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
		//Other conditions for rename
		if (_refactorKind == PTActionKind.Rename) {
			//Selection can't be more than one element
			if (selection.size() != 1) {
				return false;
			}
			Object selectedObject = selection.getFirstElement();
			//Selected object must be an element
			if (! (selectedObject instanceof PTElement)) {
				return false;
			}
			PTElement element = (PTElement)selectedObject;
			String elementType = element.getDocument().getType();
			// Entities with references cannot be renamed 
			if (elementType.equalsIgnoreCase(MetaEntity.class.getSimpleName())) {		
				PTLocation location = PTModelManager.getSelectedLocation();
				PTFolder folder = location.internGetFolder(element.getName());
				if (folder != null && folder.getElements().size() > 0) {
					return false;
				}
			}
			//Check action policy
			if (! actionPolicy.acceptAction(PTActionKind.Rename, element.getDocument().getId())) {
				return false;
			}
		}
		//Other conditions for move
		else if (_refactorKind == PTActionKind.Move) {
			//Only elements, at least one compatible with action policy
			boolean accepted = false;
			// Once one element is accepted the policy is no longer queried, but the loop goes on
			// so that any non-element still disables the action; elements A refused and B accepted
			// enable it, while A, B and a folder do not.
			for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof PTElement) {
					if (! accepted) {
						String documentId = ((PTElement)object).getDocument().getId();
						//Check action policy
						if (actionPolicy.acceptAction(PTActionKind.Move, documentId)) {
							accepted = true;
						}
					}
				}
				else {
					return false;
				}
			}
			if (! accepted) {
				return false;
			}
		}
		return true;
	}

}
