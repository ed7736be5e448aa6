/*
 * Builds the wizard page that gathers the project, package, name, COBOL alias, label and
 * open-editor choice for a new data aggregate. Each item is laid out as a label and widget pair in
 * a two-column grid. The constructor sets the banner title and description. createBaseGroup
 * creates the widgets and stores them in fields inherited from the base page, plus the public
 * alias field. Only the project, package and name widgets recompute page completeness when edited.
 */
package com.ibm.pdp.mdl.cobol.editor.wizard.page;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.wizard.KernelWizardLabel;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating a data aggregate.
 */
public class DataAggregateWizardPage extends PTRadicalEntityWizardPage {

	/** the cobol alias name */
	public Text _cobolAliasName;

	/**
	 * Constructor
	 */
	public DataAggregateWizardPage(String pageName) {
		super(pageName);

		String text = KernelLabel.getString(CobolMessage._DATA_AGGREGATE_TYPE);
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
		return "com.ibm.pdp.doc.cshelp.sdk_aggr_crea";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createBaseGroup(final Composite composite_p) {
		// Two columns make each label and the widget created after it share one row, so the
		// creation order below fixes the row order.
		Composite compositeLocal = PTWidgetTool.createComposite(composite_p, 2,
				false);

		// The cast expects createComposite to have attached GridData; any other layout data type
		// would throw ClassCastException here.
		GridData componentLocalLD = (GridData) compositeLocal.getLayoutData();
		componentLocalLD.grabExcessVerticalSpace = true;

		// Project
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._PROJECT_NAME));
		_cbbProjectName = PTWidgetTool.createDropDownCombo(compositeLocal);
		_cbbProjectName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Re-evaluates completeness on every edit so the wizard's buttons follow the field
				// contents.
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
		// Alias edits register no listener, so they never change the completion state.
		_cobolAliasName = PTWidgetTool
				.createTextField(compositeLocal, false, false);

		// Label
		PTWidgetTool.createLabel(compositeLocal,
				PTWizardLabel.getString(PTWizardLabel._ENTITY_LABEL));
		_txtLabel = PTWidgetTool.createTextField(compositeLocal, true, false);

		// The empty label fills the first column, which pushes the checkbox into the second column
		// under the fields.
		PTWidgetTool.createLabel(compositeLocal, ""); //$NON-NLS-1$
		String label = PTWizardLabel.getString(PTWizardLabel._OPEN_EDITOR);
		_ckbOpenEditor = PTWidgetTool.createCheckButton(compositeLocal, label);
	}
}
