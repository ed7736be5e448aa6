package com.ibm.pdp.mdl.pacbase.editor.test;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.PTOverviewPage;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.PTNewEntityWizardAction;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentCELinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ServerDefinitionPage;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.mdl.pacbase.wizard.dialog.SelectMultiDataElementDialog;
import com.ibm.pdp.mdl.pacbase.wizard.page.PacBlockBaseWizardPage;
import com.ibm.pdp.mdl.userentity.wizard.MetaEntityTypeWizard;
import com.ibm.pdp.mdl.userentity.wizard.page.UserEntityWizardPage;
import com.ibm.pdp.test.WorkbenchChecks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * The Pacbase facet's "new entity" wizards, each as the explorer's New menu action opens it for
 * its predefined folder: with a name, a project and a label typed on its page, and what the page
 * asks beside (a block type and the library it calls, the types of a meta-entity type, the
 * meta-entity of a user entity), Finish creates the entity's design file. The entities that a page
 * asks for, or that a name begins with (the dialog of a screen, a server, a monitor or a folder
 * view), are created first by their own wizards. The entities made show their names, and open in
 * their editors; so does a data aggregate made by the kernel facet's wizard.
 */
class PacbaseWizardChecks {

	/** The type whose entity a type's page asks for (chosen with its Browse button) or its name begins with. */
	private static final Map<String, String> PREREQUISITES = Map.of("pacblockbase", "paclibrary", "userentity", "metaentity", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"paccommunicationmonitor", "pacdialogcommunicationmonitor", "pacfolderview", "pacdialogfolderview", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"pacscreen", "pacdialog", "pacserver", "pacdialogserver"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** The entities the Pacbase facet's wizards created, by the name of their folder. */
	static final Map<String, PTElement> ELEMENTS = new HashMap<String, PTElement>();

	static String newEntityWizards() throws Exception {
		PTExplorerView view = explorer();
		List<String> problems = new ArrayList<String>();
		int created = 0;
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
			PTElement element = create(view, folder, wizard, ELEMENTS.get(PREREQUISITES.get(folder.getName())), problems);
			ELEMENTS.put(folder.getName(), element);
			if (element != null) {
				created++;
			}
		}
		if (created < 20) {
			return "the Pacbase facet offers " + created + " new-entity wizards " + problems; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return problems.isEmpty() ? null : "no design file for " + problems; //$NON-NLS-1$
	}

	/**
	 * The data element, segment and data structure made by New show their names in the explorer,
	 * and the data element in the selection dialog of the segment's CE page (Add data element).
	 */
	static String names() throws Exception {
		PTExplorerView view = explorer();
		ILabelProvider labels = (ILabelProvider) view.getTreeViewer().getLabelProvider();
		List<String> unnamed = new ArrayList<String>();
		for (String type : new String[] { "dataelement", "dataaggregate", "dataunit" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String text = labels.getText(ELEMENTS.get(type));
			if (!text.startsWith(ELEMENTS.get(type).getDocument().getName())) {
				unnamed.add(type + " reads '" + text + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		PTFlatEditor editor = new PTOpenAction(view).openEditor(ELEMENTS.get("dataaggregate")); //$NON-NLS-1$
		if (editor == null) {
			return "the segment does not open"; //$NON-NLS-1$
		}
		editor.setPage(SegmentCELinePage._PAGE_ID);
		SegmentCELinePage cePage = (SegmentCELinePage) editor.getKeyedPages().get(SegmentCELinePage._PAGE_ID);
		// the rows of the dialog that Add data element opens, read once it shows, then cancelled
		List<String> rows = new ArrayList<String>();
		Display display = Display.getCurrent();
		display.asyncExec(() -> {
			for (Shell shell : display.getShells()) {
				if (shell.getData() instanceof SelectMultiDataElementDialog) {
					table(shell, rows);
					((SelectMultiDataElementDialog) shell.getData()).close();
				}
			}
		});
		press(cePage._ceLineTableSection.getControl(), PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DATA_ELEMENT_BUTTON));
		editor.getSite().getPage().closeEditor(editor, false);
		String name = ELEMENTS.get("dataelement").getDocument().getName(); //$NON-NLS-1$
		if (rows.stream().noneMatch(row -> row.startsWith(name))) {
			unnamed.add("the selection dialog shows " + rows); //$NON-NLS-1$
		}
		return unnamed.isEmpty() ? null : unnamed.toString();
	}

	/** The screen made by New after its dialog, and the server after its dialog server, open in their editors. */
	static String screenAndServer() throws Exception {
		PTExplorerView view = explorer();
		List<String> problems = new ArrayList<String>();
		for (String type : new String[] { "pacscreen", "pacserver" }) { //$NON-NLS-1$ //$NON-NLS-2$
			PTFlatEditor editor = new PTOpenAction(view).openEditor(ELEMENTS.get(type));
			if (editor == null) {
				problems.add(type + " does not open"); //$NON-NLS-1$
				continue;
			}
			RadicalEntity entity = editor.getEditorData().getRadicalObject();
			Object dialog = entity instanceof PacScreen ? ((PacScreen) entity).getDialog() : ((PacServer) entity).getDialog();
			if (dialog == null) {
				problems.add(type + " has no dialog"); //$NON-NLS-1$
			}
			editor.getSite().getPage().closeEditor(editor, false);
		}
		return problems.isEmpty() ? null : problems.toString();
	}

	/**
	 * The Overview header of the program made by New reads its name, type, label and tab, with no
	 * "null"; the Definition page of the server made by New shows its dialog type, under its label,
	 * as a combo of the labels of the type's values, the server's own chosen, its name locked (the
	 * explorer's Rename changes it), its label limited to the Overview's 36 characters and each
	 * attribute under a label, not its raw name.
	 */
	static String headerAndServerDefinition() throws Exception {
		PTExplorerView view = explorer();
		List<String> problems = new ArrayList<String>();
		PTFlatEditor editor = new PTOpenAction(view).openEditor(ELEMENTS.get("pacprogram")); //$NON-NLS-1$
		PTOverviewPage overview = (PTOverviewPage) editor.getKeyedPages().values().stream().filter(PTOverviewPage.class::isInstance).findFirst().get();
		String header = ((Label) WorkbenchChecks.StructureView.control(overview.getControl(), Label.class::isInstance)).getText();
		if (!header.startsWith(ELEMENTS.get("pacprogram").getName()) || header.contains("null")) { //$NON-NLS-1$ //$NON-NLS-2$
			problems.add("the program's Overview header reads '" + header + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		editor.getSite().getPage().closeEditor(editor, false);
		editor = new PTOpenAction(view).openEditor(ELEMENTS.get("pacserver")); //$NON-NLS-1$
		editor.setPage(ServerDefinitionPage._PAGE_ID);
		String typeLabel = PTLabelFactory.getAttributeLabel(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_DialogType().getName(), "PacServer", false); //$NON-NLS-1$
		Control label = WorkbenchChecks.StructureView.control(editor.getKeyedPages().get(ServerDefinitionPage._PAGE_ID).getControl(),
				c -> c instanceof Label && typeLabel.equals(((Label) c).getText()));
		List<Control> siblings = label == null ? List.of() : Arrays.asList(label.getParent().getChildren());
		Control type = siblings.isEmpty() ? null : siblings.get(siblings.indexOf(label) + 1);
		String value = PacEnumerationLabel.getString(PacDialogServerTypeValues.class, ((PacServer) editor.getEditorData().getRadicalObject()).getDialogType());
		if (!(type instanceof Combo) || !value.equals(((Combo) type).getText())) {
			problems.add("the server's Definition page shows its dialog type as " + type); //$NON-NLS-1$
		}
		Control page = editor.getKeyedPages().get(ServerDefinitionPage._PAGE_ID).getControl();
		Text name = (Text) WorkbenchChecks.StructureView.control(page, c -> c.getData() == KernelPackage.eINSTANCE.getRadicalEntity_Name());
		Text serverLabel = (Text) WorkbenchChecks.StructureView.control(page, c -> c.getData() == KernelPackage.eINSTANCE.getRadicalEntity_Label());
		Control raw = WorkbenchChecks.StructureView.control(page, c -> c instanceof Label && List.of("proxyProject", "proxyFolder", "serviceProject", "serviceFolder").contains(((Label) c).getText())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		if (name == null || name.getEditable() || serverLabel == null || serverLabel.getTextLimit() != 36 || raw != null) {
			problems.add("the server's Definition page lets its name be typed, its label exceed 36 or shows a raw attribute name: " + name + " " + serverLabel + " " + raw); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		editor.getSite().getPage().closeEditor(editor, false);
		return problems.isEmpty() ? null : problems.toString();
	}

	/**
	 * A data aggregate made by New in the kernel facet (preferred in the preferences, as its New
	 * actions ask) opens in its editor with the default facets, the Pacbase facet among them.
	 */
	static String kernelDataAggregate() throws Exception {
		PTExplorerView view = explorer();
		String preferred = PTModelManager.getPreferredFacet();
		PTModelManager.setPreferredFacet("kernel"); //$NON-NLS-1$
		List<String> problems = new ArrayList<String>();
		PTElement element;
		try {
			PTPredefinedFolder folder = PTModelManager.getPredefinedFolders().get("dataaggregate").stream() //$NON-NLS-1$
					.filter(f -> "kernel".equals(f.getFacetContributor().getFacetName())).findFirst().get(); //$NON-NLS-1$
			element = create(view, folder, folder.getFacetContributor().getWizard(folder.getRadicalObject()), null, problems);
		} finally {
			PTModelManager.setPreferredFacet(preferred);
		}
		if (element == null) {
			return "no kernel data aggregate: " + problems; //$NON-NLS-1$
		}
		PTFlatEditor editor = new PTOpenAction(view).openEditor(element);
		if (!(editor instanceof DataAggregateFlatEditor)) {
			return "the kernel data aggregate opens in " + editor; //$NON-NLS-1$
		}
		editor.getSite().getPage().closeEditor(editor, false);
		return null;
	}

	private static PTExplorerView explorer() throws Exception {
		PTExplorerView view = (PTExplorerView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(PTExplorerView._VIEW_ID);
		PTModelManager.setSelectedLocation(PTModelManager.openLocation("Local"), true); //$NON-NLS-1$
		return view;
	}

	/**
	 * Runs the folder's wizard as the New action opens it, with a name, a project and a label typed
	 * on its page and what the page asks beside, and Finish: the created element, or null with the
	 * problem added.
	 */
	private static PTElement create(PTExplorerView view, PTPredefinedFolder folder, PTRadicalEntityWizard wizard, PTElement prerequisite,
			List<String> problems) {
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
				return null;
			}
			wizard.performFinish();
			PTElement element = (PTElement) wizard.getData();
			if (element == null || !ResourcesPlugin.getWorkspace().getRoot().getFile(PTElement.getPath(PTElement.getDesignId(element.getDocument()))).exists()) {
				problems.add(folder.getName());
			}
			return element;
		} catch (RuntimeException e) {
			e.printStackTrace();
			problems.add(folder.getName() + " (" + e + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		} finally {
			dialog.close();
		}
	}

	/** The texts of the rows of the tables under the control. */
	private static void table(Control control, List<String> rows) {
		if (control instanceof Table) {
			for (TableItem item : ((Table) control).getItems()) {
				rows.add(item.getText());
			}
		} else if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				table(child, rows);
			}
		}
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
