package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTNewEntityWizardAction;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacBlockBaseWizardPage;
import com.ibm.pdp.mdl.userentity.wizard.MetaEntityTypeWizard;
import com.ibm.pdp.mdl.userentity.wizard.page.UserEntityWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * The Pacbase facet's "new entity" wizards, each as the explorer's New menu action opens it for
 * its predefined folder: with a name, a project and a label typed on its page, and what the page
 * asks beside (a block type and the library it calls, the types of a meta-entity type, the
 * meta-entity of a user entity), Finish creates the entity's design file. The entities that a page
 * asks for, or that a name begins with (the dialog of a monitor or a folder view), are created
 * first by their own wizards.
 */
class PacbaseWizardChecks {

	/** The type whose entity a type's page asks for (chosen with its Browse button) or its name begins with. */
	private static final Map<String, String> PREREQUISITES = Map.of("pacblockbase", "paclibrary", "userentity", "metaentity", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"paccommunicationmonitor", "pacdialogcommunicationmonitor", "pacfolderview", "pacdialogfolderview"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	static String newEntityWizards() throws Exception {
		PTExplorerView view = (PTExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(PTExplorerView._VIEW_ID);
		PTModelManager.setSelectedLocation(PTModelManager.openLocation("Local"), true); //$NON-NLS-1$
		List<String> problems = new ArrayList<String>();
		int created = 0;
		Map<String, PTElement> elements = new HashMap<String, PTElement>();
		List<PTPredefinedFolder> folders = new ArrayList<PTPredefinedFolder>();
		PTModelManager.getPredefinedFolders().values().forEach(folders::addAll);
		// the entities that other pages ask for first
		folders.sort((a, b) -> Boolean.compare(!PREREQUISITES.containsValue(a.getName()), !PREREQUISITES.containsValue(b.getName())));
		for (PTPredefinedFolder folder : folders) {
			if (!"pacbase".equals(folder.getFacetContributor().getFacetName()) || folder.getRadicalObject() == null) { //$NON-NLS-1$
				continue;
			}
			// the wizard the New menu's action opens for the folder
			PTRadicalEntityWizard wizard = folder.getFacetContributor().getWizard(folder.getRadicalObject());
			if (wizard == null || new PTNewEntityWizardAction(view, folder).getText() == null) {
				continue;
			}
			WizardDialog dialog = new WizardDialog(view.getSite().getShell(), wizard);
			dialog.setBlockOnOpen(false);
			dialog.open();
			try {
				wizard._entityPage._cbbProjectName.setText("Wizards"); //$NON-NLS-1$
				// a name of the length the facet's naming rule asks for the type
				for (String name : new String[] { "WA", "WAB", "WA01", "WA0001" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					if (folder.getFacetContributor().getNameStatus(name, wizard.getEClass().getName()).isOK()) {
						wizard._entityPage._txtName.setText(name);
						break;
					}
				}
				wizard._entityPage._txtLabel.setText("Wizard check"); //$NON-NLS-1$
				wizard._entityPage._ckbOpenEditor.setSelection(false);
				PTElement prerequisite = elements.get(PREREQUISITES.get(folder.getName()));
				if (wizard._entityPage instanceof PacBlockBaseWizardPage) {
					// the library chosen with Browse, then the first block type the page accepts
					PacBlockBaseWizardPage page = (PacBlockBaseWizardPage) wizard._entityPage;
					page._calledLibrary = (PacLibrary) PTResourceManager.loadResource(prerequisite.getDocument(), PTNature.getPaths("Wizards"), null); //$NON-NLS-1$
					for (int i = 0; !wizard.canFinish() && i < page._cbbBlockType.getItemCount(); i++) {
						page._cbbBlockType.select(i);
					}
				} else if (wizard._entityPage instanceof UserEntityWizardPage) {
					((UserEntityWizardPage) wizard._entityPage)._metaEntity = prerequisite;
					((UserEntityWizardPage) wizard._entityPage)._txtMetaEntity.setText(prerequisite.getName());
				} else if (wizard instanceof MetaEntityTypeWizard) {
					press(((MetaEntityTypeWizard) wizard)._typesPage.getControl(), PTWizardLabel._ALL_SELECTED);
				}
				if (!wizard.canFinish()) {
					problems.add(folder.getName() + " cannot finish"); //$NON-NLS-1$
					continue;
				}
				wizard.performFinish();
				PTElement element = (PTElement) wizard.getData();
				elements.put(folder.getName(), element);
				if (element == null || !ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(PTElement.getDesignId(element.getDocument()))).exists()) {
					problems.add(folder.getName());
				}
				created++;
			} catch (RuntimeException e) {
				e.printStackTrace();
				problems.add(folder.getName() + " (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			} finally {
				dialog.close();
			}
		}
		if (created < 20) {
			return "the Pacbase facet offers " + created + " new-entity wizards " + problems; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return problems.isEmpty() ? null : "no design file for " + problems; //$NON-NLS-1$
	}

	/** Presses the button of the text under the control, as a click does. */
	private static void press(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText())) {
			control.notifyListeners(SWT.Selection, null);
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				press(child, text);
			}
		}
	}
}
