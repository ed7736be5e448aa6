package com.ibm.pdp.explorer.wizard.page;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Base class of the explorer wizard pages: the preference node the page keeps its choices in,
 * its help context, and the routing of text and button events to one handler each.
 */
public abstract class PTWizardPage extends WizardPage {

	/**
	 * Preference node of the page; a page may point it at its own plug-in's node.
	 */
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

	protected PTWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * Returns the help context id of the page.
	 */
	protected abstract String getContextId();

	/**
	 * Attaches the page's help context to the composite.
	 */
	protected void setHelp(Composite composite) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}

	/**
	 * Routes the modifications of the text to handleModifyText.
	 */
	protected void addModifyListener(Text txtControl) {
		txtControl.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				handleModifyText(e);
			}
		});
	}

	/**
	 * Handles a modification of a text given to addModifyListener.
	 */
	protected void handleModifyText(ModifyEvent e) {
		// do nothing
	}

	/**
	 * Routes the selections of the button to handleButtonSelected.
	 */
	protected void addSelectionListener(Button pbControl) {
		pbControl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
	}

	/**
	 * Handles a selection of a button given to addSelectionListener.
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// do nothing
	}
}
