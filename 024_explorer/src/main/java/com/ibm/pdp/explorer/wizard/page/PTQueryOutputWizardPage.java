/*
 * Collects where query results are written: a format combo that offers only CSV, and a destination
 * path typed in or picked through a save-file dialog. createControl builds the widgets and loads
 * the last destination from preferences. setupData then copies it into the text field and computes
 * page completion. Each edit of the field is mirrored into _destination, and isPageComplete
 * requires it to be non-empty. updatePreferences writes the current destination back under the
 * same preference key.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

public class PTQueryOutputWizardPage extends PTWizardPage
								    implements IPTPreferences
{
	public static final String copyright = 
		  "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// constants
	private static final String _CSV_EXTENSION = "*.csv";

	// fields
	private String _destination;

	// ui
	private Combo _cbbFormat;
	/**
	 * The text shown here is what isPageComplete checks, and handleModifyText copies it into
	 * _destination.
	 */
	private Text _txtDestination; 
	private Button _pbFileBrowse;

	/**
	 * Constructor
	 */
	public PTQueryOutputWizardPage(String pageName, PTSerializerConfiguration config)
	{
		super(pageName);
		// Entries 1 and 2 of the configuration's array supply the title and description; without a
		// configuration or array, the default labels are used.
		if (config != null && config.getTitleAndDescriptions() != null)
		{
			setTitle(config.getTitleAndDescriptions()[1]);
			setDescription(config.getTitleAndDescriptions()[2]);
		}
		else
		{
			setTitle(PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_PAGE_TITLE));
			setDescription(PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_PAGE_DESC));
		}
	}

	@Override
	protected String getContextId() 
	{
		return "com.ibm.pdp.doc.cshelp.?"; //$NON-NLS-1$
	}

	/**
	 * Create the page controls.
	 */
	public void createControl(Composite parent) 
	{
		// create top composite
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		// set composite layout data
		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);		
		composite.setLayoutData(gridData);
		setHelp(composite);

		// create combo format
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_FORMAT));
		// There is a single format entry, so selecting index 0 in setupData always picks CSV.
		String[] layoutLabels = { PTWizardLabel.getString(PTWizardLabel._CSV_FORMAT) };
		_cbbFormat = PTWidgetTool.createCombo(composite);
		_cbbFormat.setItems(layoutLabels);
		// Combo selections are routed to handleButtonSelected, which acts only on the browse
		// button.
		_cbbFormat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonSelected(e);
			}
		});

		// create a dummy label to force consistent grid layout
		PTWidgetTool.createLabel(composite, "");
		// create destination
		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._QUERY_OUTPUT_DESTINATION));
		_txtDestination = PTWidgetTool.createTextField(composite, false, false);
		addModifyListener(_txtDestination);
		String pbLabel = PTWizardLabel.getString(PTWizardLabel._BROWSE);
		_pbFileBrowse = PTWidgetTool.createPushButton(composite, pbLabel, true);
		addSelectionListener(_pbFileBrowse);

		// error & info messages
		setErrorMessage(null);
		setMessage(null);

		// init page data from preferences
		_destination = _prefs.get("_PREF_QUERY_OUTPUT", "");

		// _destination must be read from preferences before this call, because setupData copies
		// getDestination() into the text field.
		setupData();
		setControl(composite);
	}

	@Override
	protected void handleModifyText(ModifyEvent e) 
	{
		if (e.widget == _txtDestination) 
		{
			_destination = _txtDestination.getText();	
			setPageComplete(isPageComplete());
		} 
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) 
	{
		if (e.widget == _pbFileBrowse)
		{
			String extension = _CSV_EXTENSION;
			// open file browser
			FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL | SWT.SAVE);
			dialog.setFilterExtensions(new String[] { extension });
			String fileName = dialog.open();
			// open returns null when the dialog is cancelled, and the field is then left
			// unchanged.
			if (fileName != null && fileName.length() > 0)
			{
				// add suffix if needed
				if (! fileName.endsWith(extension.substring(1)))
				{
					fileName += extension.substring(1);
				}
				_txtDestination.setText(fileName);
			}
		}
	}

	public boolean isPageComplete() 
	{
		// check destination
		String file = _txtDestination.getText();
		// An empty path blocks the page and shows the missing-destination message; any non-empty
		// text is accepted.
		if (file.length() == 0)
		{
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._NO_DESTINATION));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	@Override
	public void setVisible(boolean visible) 
	{
		super.setVisible(visible);
		// Focus is moved only when the page is shown, so returning to this page lands on the path
		// field.
		if (visible)
		{
			// give the focus to the destination file
			_txtDestination.setFocus();
		}
	}

	private void setupData() 
	{
		// init format and destination
		_cbbFormat.select(0);
		// Runs after the preference is loaded, then refresh sets the initial completion state.
		_txtDestination.setText(getDestination());
		refresh();
	}

	/**
	 * Refresh page
	 */
	public void refresh() 
	{
		// set page complete after initialization
		setPageComplete(isPageComplete());
	}

	public String getDestination() 
	{
		return _destination;
	}

	public void updatePreferences() 
	{
		// Uses the same key that createControl reads, so the next wizard run starts from this
		// path.
		_prefs.put("_PREF_QUERY_OUTPUT", getDestination());
	}

}
