/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ui.wizards.newworkspace;

import org.eclipse.jface.wizard.Wizard;

import com.ibm.team.repository.client.ITeamRepository;

/** The team client's wizard that creates a repository workspace: not rebuilt; it finishes without creating one. */
public class NewWorkspaceWizard extends Wizard {

	public NewWorkspaceWizard(Object context, ITeamRepository repository, boolean fromStream, Object source, boolean load) {
		setWindowTitle("New Repository Workspace"); //$NON-NLS-1$
	}

	@Override
	public boolean performFinish() {
		return true;
	}
}
