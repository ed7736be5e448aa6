package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * PDP Query Output Wizard General Sub Page
 */
public class PTQueryOutputWizardPage extends PTWizardPage implements IPTPreferences {
  @SuppressWarnings("all")
  public static final String copyright = ""+
    "Licensed Materials - Property of Example Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Example Vendor 2014, 2024.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Filter pattern for the file dialog; substring(1) gives ".csv" for appending.
	 */
	private static final String _CSV_EXTENSION = "*.csv";

	private String _destination;

	private Combo _cbbFormat;
	private Text _txtDestination;
	private Button _pbFileBrowse;

	/**
	 * Constructor allowing the specification of the page name.
	 * @param pageName the name of the page
	 */
	public PTQueryOutputWizardPage(String pageName, PTSerializerConfiguration configuration) {
		super(pageName);
		// Entries 1 and 2 of the array supply the title and description; the labels are used when
		// there is no configuration or array.
		if (configuration != null && configuration.getTitleAndDescriptions() != null) {
			setTitle(configuration.getTitleAndDescriptions()[1]);
			setDescription(configuration.getTitleAndDescriptions()[2]);
		} else {
			setTitle(PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_PAGE_TITLE));
			setDescription(PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_PAGE_DESC));			
		}
	}
	
	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.?";
	}

	/**
	 * Creates the control for the page
	 * @param parent the parent container
	 */
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		GridData gridData = new GridData(4, 1, true, false);
		composite.setLayoutData(gridData);
		setHelp(composite);

		// Create format line
		String labelTxt = PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_FORMAT);
		PTWidgetTool.createLabel(composite, labelTxt); // Label
		String[] layoutLabels = {PTWizardLabel.getString(PTWizardLabel._CSV_FORMAT)};
		_cbbFormat = PTWidgetTool.createCombo(composite); // Combo
		_cbbFormat.setItems (layoutLabels);
		_cbbFormat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});
		PTWidgetTool.createLabel(composite, ""); // New line

		// Create destination line
		labelTxt = PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_DESTINATION);
		PTWidgetTool.createLabel(composite, labelTxt); // Label
		_txtDestination = PTWidgetTool.createTextField(composite, false, false);
		// Edits reach handleModifyText, which keeps _destination and completion in step with the
		// field.
		addModifyListener(_txtDestination); // Text
		String pbLabel = PTWizardLabel.getString(PTWizardLabel._BROWSE);
		_pbFileBrowse = PTWidgetTool.createPushButton(composite, pbLabel, true); // Button
		addSelectionListener(_pbFileBrowse);

		// Finish creation
		setErrorMessage(null);
		setMessage(null);

		// Restore initial data from preferences
		_destination = _prefs.get("_PREF_QUERY_OUTPUT", "");

		// setup initial data
		setupData();

		setControl(composite);
	}

	/**
	 * Called by the container when the text in a text field changes
	 * @param event the modify event
	 */
	protected void handleModifyText(ModifyEvent event) {
		if (event.widget == _txtDestination) {
			_destination = _txtDestination.getText();
			setPageComplete(isPageComplete());
		}
	}

	/**
	 * Called by the container when a button is selected
	 * @param event the selection event
	 */
	protected void handleButtonSelected(SelectionEvent event) {
		// Browse for a destination file
		if (event.widget == _pbFileBrowse) {
			String extension = _CSV_EXTENSION;
			FileDialog dialog = new FileDialog(getShell(), 40960);
			String[] filterExt = { extension };
			dialog.setFilterExtensions(filterExt);
			String fileName = dialog.open();
			if (fileName != null && fileName.length() > 0) {
				// "out" becomes "out.csv"; "out.csv" is left unchanged.
				if (!fileName.endsWith(extension.substring(1))) {
					// Add the extension
					fileName = fileName + extension.substring(1);
				}
				// setText fires a modify event, which updates _destination and page completion.
				_txtDestination.setText(fileName);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		String file = _txtDestination.getText();
		// Any non-empty text completes the page and clears the error message.
		if (file.length() == 0) {
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._NO_DESTINATION));
			return false;
		}

		setErrorMessage(null);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Focus is set after the page is shown, since a hidden control cannot take focus.
		super.setVisible(visible);

		if (visible) {
			// Activation
			_txtDestination.setFocus();
		}
	}

	/**
	 * Setup data.
	 */
	private void setupData() {
		// Only one format is offered, so index 0 is selected.
		_cbbFormat.select(0);
		_txtDestination.setText(getDestination());
		// Sets the error message and completion for the restored destination.
		refresh();
	}

	/**
	 * Refresh the page.
	 */
	public void refresh() {
		setPageComplete(isPageComplete());
	}

	// ------------------------------
	// -
	// - Getters/setters
	// -
	// ------------------------------

	//----- Destination

	public String getDestination() {
		return _destination;
	}

	// ------------------------------
	// -
	// - Utilities
	// -
	// ------------------------------

	//----- Preferences update 

	public void updatePreferences() {
    	// Saves the current destination so createControl restores it next time.
    	_prefs.put("_PREF_QUERY_OUTPUT", getDestination());
	}
}
