/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ide.ui.internal.wizards.load;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/** The load wizard: one page listing the folders to load; the caller loads them when it finishes. */
public class LoadWizard extends Wizard implements IPageChangingListener {

	private final LoadWizardInput input;

	public LoadWizard(LoadWizardInput input) {
		this.input = input;
		setWindowTitle("Load"); //$NON-NLS-1$
	}

	@Override
	public void addPages() {
		addPage(new WizardPage("load", "Load", null) { //$NON-NLS-1$ //$NON-NLS-2$
			public void createControl(Composite parent) {
				List list = new List(parent, SWT.BORDER);
				for (NamedSiloedItem root : input.getRoots()) {
					list.add(root.getName());
				}
				setControl(list);
			}
		});
	}

	@Override
	public boolean performFinish() {
		return true;
	}

	public void handlePageChanging(PageChangingEvent event) {
	}
}
