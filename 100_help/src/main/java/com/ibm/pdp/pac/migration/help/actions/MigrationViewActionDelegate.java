/*
 * Opens a migration help wizard from an Eclipse view, for one selected element that resolves to a
 * PacProgram or PacScreen whose generation header is null or a library-substitution header.
 * selectionChanged resolves the selected tree element into radicalEntity and enables or disables
 * the action. run later hands that stored entity to the wizard, so it depends on selectionChanged
 * having run first.
 */
package com.ibm.pdp.pac.migration.help.actions;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pac.migration.help.wizard.MigrationHelpWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Migration view action delegate
 * 
 * 
 */
public class MigrationViewActionDelegate implements IViewActionDelegate {

	/**
	 * view
	 */
	private IViewPart view;

	/**
	 * Set by the last selectionChanged; null unless exactly one PTElement is selected, and it can
	 * stay non-null while the action is disabled.
	 */
	private RadicalEntity radicalEntity;

	/**
	 * {@inheritDoc}
	 */
	public void init(IViewPart view) {
		this.view = view;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run(IAction action) {
		// The action is enabled only for a program or screen, so the entity here is expected to be
		// one of those.
		MigrationHelpWizard wizard = new MigrationHelpWizard(radicalEntity);

		Shell shell = Display.getCurrent().getActiveShell();
		WizardDialog dialog = new WizardDialog(shell, wizard);

		// WizardDialog blocks by default, so the return code is read after the wizard has closed.
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			// sets wait mouse cursor
			shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
			shell.setCursor(null); // resets cursor
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(IAction action, ISelection selection) {

		// Reset before inspecting the selection so every early exit leaves no entity and a
		// disabled action.
		radicalEntity = null;
		action.setEnabled(false);

		TreeSelection treeSelection = (TreeSelection) selection;

		TreePath[] paths = treeSelection.getPaths();
		// An empty or multiple selection keeps the action disabled.
		if (paths.length == 1) {
			Object selectedObject = paths[0].getLastSegment();
			if (selectedObject instanceof PTElement) {
				PTElement ptElement = (PTElement) selectedObject;
				// The model resource is looked up by the element's location name and path.
				radicalEntity = PTModelService.getInstance().getResource(
						ptElement.getLocation().getName(), ptElement.getPath());
				if (radicalEntity instanceof PacProgram) {
					PacGenerationHeader pacGenerationHeader = ((PacProgram) radicalEntity)
							.getGenerationHeader();
					// A program with no header or a library-substitution header enables the
					// action; any other header keeps it disabled.
					if (pacGenerationHeader == null || pacGenerationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						action.setEnabled(true);
					}
				} else if (radicalEntity instanceof PacScreen) {
					PacGenerationHeader pacGenerationHeader = ((PacScreen) radicalEntity)
							.getGenerationHeader();
					// Screens follow the same header rule as programs.
					if (pacGenerationHeader == null || pacGenerationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
						action.setEnabled(true);
					}
				}
			}
		}
	}
}
