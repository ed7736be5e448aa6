/*
 * Builds the wizard page for a new data element. It collects the project, package, name, COBOL
 * alias, label, a format and an open-editor choice, laid out as label and widget pairs in a
 * two-column grid. The constructor sets the banner title and description. createBaseGroup creates
 * the widgets and stores them mostly in fields inherited from the base page. The project, package,
 * name and format widgets re-evaluate isPageComplete on each edit. That override adds the rule
 * that the format must be non-empty to the base page's checks.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.wizard.KernelWizardLabel;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.wizard.PacbaseWizardLabel;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating a data element.
 */
public class DataElementWizardPage extends PTRadicalEntityWizardPage {

	/** the cobol alias name */
	public Text _cobolAliasName;

	/** the format text field */
	public Text _txtFormat;

	/**
	 * Constructor
	 */
	public DataElementWizardPage(String pageName) {
		super(pageName);

		String text = KernelLabel.getString(CobolMessage._DATA_ELEMENT_TYPE);
		// The same one-element array fills the placeholder in both the title and the description
		// templates.
		String[] params = { text };
		setTitle(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_TITLE,
				params));
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
				"entity_banner")); //$NON-NLS-1$
		setDescription(PTWizardLabel.getString(PTWizardLabel._ENTITY_PAGE_DESC,
				params));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.sdk_data_crea";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createBaseGroup(final Composite composite_p) {
		// Two columns pair each label with the widget created right after it, so the creation
		// order sets the row order.
		Composite compositeLocal = PTWidgetTool.createComposite(composite_p, 2,
				false);

		// The cast expects createComposite to have attached GridData; any other type would throw
		// ClassCastException.
		GridData componentLocalLD = (GridData) compositeLocal.getLayoutData();
		componentLocalLD.grabExcessVerticalSpace = true;

		// Project
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
		_cbbProjectName = PTWidgetTool.createDropDownCombo(compositeLocal);
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Recomputing on every edit keeps the wizard's navigation state in step with the
				// fields.
				setPageComplete(isPageComplete());
			}
		});

		// Package
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._PACKAGE_NAME));
		_cbbPackageName = PTWidgetTool.createDropDownCombo(compositeLocal);
		_cbbPackageName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		// Name
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._ENTITY_NAME));
		_txtName = PTWidgetTool.createTextField(compositeLocal, false, false);
		_txtName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete(isPageComplete());
			}
		});

		// Cobol alias
		String cobolAlias = KernelWizardLabel
				.getString(CobolMessage._COBOL_ALIAS);
		PTWidgetTool.createLabel(compositeLocal, cobolAlias);
		_cobolAliasName = PTWidgetTool
				.createTextField(compositeLocal, false, false);

		// Label
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
		_txtLabel = PTWidgetTool.createTextField(compositeLocal, true, false);

		// Format
		PTWidgetTool.createLabel(compositeLocal,
				PacbaseWizardLabel.getString(PacbaseWizardLabel._DE_FORMAT));
		_txtFormat = PTWidgetTool
				.createTextField(compositeLocal, false, false);
		// The field accepts at most 10 characters, so longer input is cut off at entry rather than
		// rejected later.
		_txtFormat.setTextLimit(10);
		_txtFormat.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent ev) {
				// Without this listener, typing or clearing a format would not update completeness
				// until another watched field changed.
				setPageComplete(isPageComplete());
			}
		});

		// The blank label occupies the first column so the checkbox sits in the second.
		PTWidgetTool.createLabel(compositeLocal, ""); //$NON-NLS-1$
		String label = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		_ckbOpenEditor = PTWidgetTool.createCheckButton(compositeLocal, label);
	}

	/**
	 * The page is complete only when a format is also given.
	 */
	@Override
	public boolean isPageComplete() {
		// The base checks run first; if they fail, this method returns without setting its own
		// error message.
		if (!super.isPageComplete()) {
			return false;
		}
		// This relies on createBaseGroup having already created _txtFormat.
		String format = _txtFormat.getText();
		// The text is not trimmed, so a single space counts as a format, while an empty field
		// fails and shows the absence message.
		if (format == null || format.length() == 0) {
			String message = PacbaseEditorLabel
					.getString(PacbaseEditorLabel._ERROR_FORMAT_ABSENCE);
			setErrorMessage(message);
			return false;
		}
		return true;
	}

}
