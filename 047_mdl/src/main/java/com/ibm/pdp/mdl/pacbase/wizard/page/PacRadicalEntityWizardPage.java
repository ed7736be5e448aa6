package com.ibm.pdp.mdl.pacbase.wizard.page;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.wizard.PacbaseWizardLabel;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating a Pacbase entity: project, package, name and label, and for the
 * entities generated with a library, the library they call (chosen with Browse).
 */
public class PacRadicalEntityWizardPage extends PTRadicalEntityWizardPage {

	/** The name of the called library */
	protected Text _txtLibrary;

	/** Opens the selection of the called library */
	protected Button _pbBrowse;

	/** The called library, null until one is chosen */
	public PacLibrary _calledLibrary;

	private boolean _withLibrary;

	/**
	 * Constructor of the pages that set their own title.
	 */
	public PacRadicalEntityWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param pageName the name of the page
	 * @param typeName the display name of the entity type, shown in the title and description
	 * @param withLibrary the entity calls a library
	 */
	public PacRadicalEntityWizardPage(String pageName, String typeName, boolean withLibrary) {
		super(pageName);
		_withLibrary = withLibrary;
		String[] params = { typeName };
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE, params));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC, params));
	}

	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_data_crea"; //$NON-NLS-1$
	}

	/**
	 * The library row, after the label, for the entities that call a library.
	 */
	@Override
	protected void createGroupAfterName(Composite composite) {
		if (_withLibrary) {
			PTWidgetTool.createLabel(composite, PacbaseWizardLabel.getString(PacbaseWizardLabel._LIBRARY_CALL));
			Composite libraryComposite = PTWidgetTool.createComposite(composite, 2, false);
			_txtLibrary = PTWidgetTool.createTextField(libraryComposite, false, true);
			_pbBrowse = PTWidgetTool.createPushButton(libraryComposite, PTWizardLabel.getString(PTWizardLabel._BROWSE), true);
			addSelectionListener(_pbBrowse);
		}
	}

	/**
	 * Browse is offered once a project is given: the libraries are those of its paths.
	 */
	protected boolean isBrowseEnabled() {
		return PTModelManager.getSelectedLocation() != null && _cbbProjectName.getText().trim().length() > 0;
	}

	/**
	 * Browse: the chosen library becomes the called library.
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbBrowse && isBrowseEnabled()) {
			PTLocation location = PTModelManager.getSelectedLocation();
			SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(getShell(), location,
					PTNature.getPaths(_cbbProjectName.getText()), PacLibrary.class.getSimpleName(), SWT.SINGLE);
			if (dialog.open() == Window.OK) {
				PTElement element = (PTElement) dialog.getSelection().get(0);
				_calledLibrary = (PacLibrary) PTResourceManager.loadResource(element.getDocument(),
						PTNature.getPaths(_cbbProjectName.getText()), null);
				_txtLibrary.setText(_calledLibrary != null ? _calledLibrary.getName() : ""); //$NON-NLS-1$
				setPageComplete(isPageComplete());
			}
		}
	}
}
