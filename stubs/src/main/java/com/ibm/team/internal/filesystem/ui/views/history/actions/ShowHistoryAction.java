/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.internal.filesystem.ui.views.history.actions;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

import com.ibm.team.repository.rcp.ui.utils.AbstractActionDelegate;

/** Shows the history of the selected remote file: the team client's history view is not rebuilt. */
public class ShowHistoryAction extends AbstractActionDelegate {

	@Override
	public void run(Shell shell, IWorkbenchPage page, IStructuredSelection selection) {
	}
}
