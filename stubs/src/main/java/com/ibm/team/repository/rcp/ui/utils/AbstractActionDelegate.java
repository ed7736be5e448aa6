/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.repository.rcp.ui.utils;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/** An action on the selection of a part; it runs with the part's shell, page and selection. */
public abstract class AbstractActionDelegate implements IObjectActionDelegate {

	private IWorkbenchPart part;

	private IStructuredSelection selection = StructuredSelection.EMPTY;

	public abstract void run(Shell shell, IWorkbenchPage page, IStructuredSelection selection);

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		part = targetPart;
	}

	public void selectionChanged(IAction action, ISelection newSelection) {
		selection = newSelection instanceof IStructuredSelection ? (IStructuredSelection) newSelection : StructuredSelection.EMPTY;
	}

	public void run(IAction action) {
		IWorkbenchPage page = part != null ? part.getSite().getPage() : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		run(page.getWorkbenchWindow().getShell(), page, selection);
	}

	/** The part the action works in, or null. */
	protected IWorkbenchPart getContext() {
		return part;
	}

	/** Runs the long operations of the action with a progress dialog of the workbench. */
	protected IRunnableContext getOperationRunner() {
		return PlatformUI.getWorkbench().getProgressService();
	}
}
