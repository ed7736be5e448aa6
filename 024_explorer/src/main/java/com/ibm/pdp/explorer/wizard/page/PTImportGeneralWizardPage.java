/*
 * Builds the first import wizard page, where the user picks a file extension, a source file, a
 * target location and an overwrite flag. createControl lays out the widgets and fills them from
 * stored preferences, then setupData fills the extension and location combos. Listeners on the
 * widgets copy their text into the matching fields and re-run isPageComplete, which validates the
 * inputs in order and sets the page's error message. The wizard reads the result through the
 * getters, and updatePreferences writes the current widget values back under the same keys that
 * createControl and setupData read.
 */
package com.ibm.pdp.explorer.wizard.page;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTImport;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for the general settings of an import.
 * 
 */
public class PTImportGeneralWizardPage extends PTWizardPage implements IPTPreferences
{
	/**
	 * Copyright text.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Soft\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Soft 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
		+ "restricted by GSA ADP Schedule Contract with Acme Soft."; //$NON-NLS-1$

	private Combo _cbbFileExtension;
	private Text _txtFromFile;
	private Combo _cbbIntoLocation;
	private Button _pbBrowse;
	private Button _ckbOverwrite;

	/**
	 * Index of the chosen entry in the extension combo; set by setupData and afterwards changed
	 * only by a user selection.
	 */
	private int _fileExtensionIndex;
	private String _fromFile;
	private String _intoLocation;

	public PTImportGeneralWizardPage(String pageName) {
		super(pageName);

		setTitle(PTWizardLabel.getString(PTWizardLabel._IMPORT_GENERAL_PAGE_TITLE));
		setDescription(PTWizardLabel.getString(PTWizardLabel._IMPORT_GENERAL_PAGE_DESC));
	}


	@Override
	protected String getContextId() {
		return "com.ibm.pdp.doc.cshelp.Import_01"; //$NON-NLS-1$
	}


	@Override
	public void createControl(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 3, false);
		setHelp(composite);

		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._FILE_EXTENSION));

		_cbbFileExtension = PTWidgetTool.createCombo(composite);
		_cbbFileExtension.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = _cbbFileExtension.getSelectionIndex();
				// Re-checks completeness only when the index really changes, so selecting the same
				// extension again does nothing.
				if (index != _fileExtensionIndex) {
					_fileExtensionIndex = index;

					// Check if the current page (where we are) is complete or not
					setPageComplete(isPageComplete());
				}
			}
		});

		PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$

		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._FROM_FILE));
		_txtFromFile = PTWidgetTool.createTextField(composite, false, false);
		_txtFromFile.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_fromFile = _txtFromFile.getText();

				// Check if the current page (where we are) is complete or not
				setPageComplete(isPageComplete());
			}
		});

		String pbLabel = PTWizardLabel.getString(PTWizardLabel._BROWSE);
		_pbBrowse = PTWidgetTool.createPushButton(composite, pbLabel, true);
		_pbBrowse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The combo entries are wildcard patterns such as "*.xmi", so the one entry serves
				// directly as the dialog filter.
				String extension = _cbbFileExtension.getText();
				String[] extensions = { extension };
				FileDialog dialog = new FileDialog(getShell(), SWT.PRIMARY_MODAL | SWT.OPEN);
				dialog.setFilterExtensions(extensions);
				dialog.setFileName(getFromFile());
				String fileName = dialog.open();
				if (fileName != null && fileName.length() > 0) {
					// substring(1) drops the leading '*', so "*.xmi" becomes ".xmi". A chosen name
					// "model" lacks that suffix and becomes "model.xmi".
					if (!(fileName.endsWith(extension.substring(1)))) {
						fileName = fileName + extension.substring(1);
					}
					// Setting the text fires the modify listener, which updates _fromFile and
					// re-checks the page.
					_txtFromFile.setText(fileName);
				}
			}
		});

		PTWidgetTool.createLabel(composite, PTWizardLabel.getString(PTWizardLabel._INTO_LOCATION));
		_cbbIntoLocation = PTWidgetTool.createDropDownCombo(composite);
		_cbbIntoLocation.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_intoLocation = _cbbIntoLocation.getText();

				// Check if the current page (where we are) is complete or not
				setPageComplete(isPageComplete());
			}
		});

		PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
		PTWidgetTool.createLabel(composite, "", 3); //$NON-NLS-1$

		String overwriteLabel = PTWizardLabel.getString(PTWizardLabel._OVERWRITE);
		_ckbOverwrite = PTWidgetTool.createCheckButton(composite, overwriteLabel, 3);

		// These calls fire the modify listeners, so _fromFile and _intoLocation take the stored
		// values. The extension combo has no entries yet at this point, so each completeness check
		// stops at the empty extension.
		_txtFromFile.setText(_prefs.get("_PREF_IMPORT_FROM_FILE_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
		_cbbIntoLocation.setText(_prefs.get("_PREF_IMPORT_INTO_LOCATION_NAME", "")); //$NON-NLS-1$ //$NON-NLS-2$
		_ckbOverwrite.setSelection(_prefs.getBoolean("_PREF_IMPORT_OVERWRITE", false)); //$NON-NLS-1$

		setErrorMessage(null);
		setMessage(null);

		setupData();
		setControl(composite);
	}


	@Override
	public boolean isPageComplete() {
		// Clears any earlier message first, so a stale error disappears once its cause is
		// corrected; empty fields return false without a message.
		setErrorMessage(null);
		String extension = _cbbFileExtension.getText();
		if (extension == null || extension.length() == 0)
			return false;
		String fileName = _txtFromFile.getText();
		if (fileName == null || fileName.length() == 0)
			return false;
		// matches() needs the whole path to fit the pattern, so with "*.xmi" a name that merely
		// contains ".xmi" in the middle is rejected.
		Pattern pattern =  getFilePattern(extension);
		Matcher matcher = pattern.matcher(fileName);
		if(!matcher.matches()){
			String[] messageArgs = new String[] { fileName };
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._IMPORT_FILE_MATCHING, messageArgs));
			return false;
		}

		File file = new File(_fromFile);
		if (!file.exists()) {
			String[] messageArgs = new String[] { fileName };
			setErrorMessage(PTWizardLabel.getString(PTWizardLabel._IMPORT_FILE_READABLE, messageArgs));
			return false;
		}
		String locationName = _cbbIntoLocation.getText();
		if (locationName == null || locationName.length() == 0)
			return false;

		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// The location name must be valid as a single workspace resource name of file type; the
		// workspace's own message is shown when it is not.
		IStatus nameStatus = workspace.validateName(locationName, IResource.FILE);
		if (!nameStatus.isOK()) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}

		return true;
	}


	@Override
	public boolean canFlipToNextPage() {
		String extension = _cbbFileExtension.getText();
		// With this extension the Next button stays disabled whatever the other fields hold.
		if (extension !=  null
				&& extension.equalsIgnoreCase("*.TA2")) //$NON-NLS-1$
			return false;
		return isPageComplete();
	}


	private void setupData() {
		// Each import implementor adds its extension to the combo, so combo indexes follow the
		// implementor order, and each PTImport gets init() every time the page is built.
		for (IPTImport importImplementor : PTModelManager.getImportImplementors()) {
			_cbbFileExtension.add(importImplementor.getFileExtension());
			if (importImplementor instanceof PTImport) {
				((PTImport) importImplementor).init();
			}
		}

		String extension = "*.xmi"; //$NON-NLS-1$
		extension = _prefs.get("_PREF_IMPORT_FILE_EXTENSION", extension); //$NON-NLS-1$

		// The preference holds the extension text, not an index. A stored value that no
		// implementor offers, for example "*.abc", gives -1 and falls back to the first entry.
		_fileExtensionIndex = _cbbFileExtension.indexOf(extension);
		if (_fileExtensionIndex < 0)
			_fileExtensionIndex = 0;
		_cbbFileExtension.select(_fileExtensionIndex);

		List<PTLocation> locations = PTModelManager.getLocations();
		for (int i=0; i<locations.size(); i++) {
			PTLocation location = locations.get(i);
			_cbbIntoLocation.add(location.getName());
		}

		// A location is preselected only when the model's selected location has a matching name in
		// the list; otherwise the text restored from the preference stays.
		if (_cbbIntoLocation.getItemCount() > 0) {
			int index = -1;
			PTLocation selected = PTModelManager.getSelectedLocation();
			if (selected != null) {
				index = _cbbIntoLocation.indexOf(selected.getName());
			}
			if (index >= 0)
				_cbbIntoLocation.select(index);
		}
	}


	public int getFileExtensionIndex() {
		return _fileExtensionIndex;
	}


	public String getFromFile() {
		// Kept current by the text field's modify listener; null until that listener first runs.
		return _fromFile;
	}


	public String getIntoLocation() {
		return _intoLocation;
	}


	// Converts a wildcard file extension (e.g. "*.xmi") into a regular expression pattern
	private Pattern getFilePattern(String  fileExtension){

		// With no extension, ".*" is returned so that any file name matches.
		if(fileExtension == null || fileExtension.length() == 0) return Pattern.compile(".*", 0); //$NON-NLS-1$

		StringBuilder buffer = new StringBuilder();

		// Converts the wildcards character by character: '*' becomes ".*", '?' becomes ".", and
		// any character in PTRegexTool's control set is escaped with a backslash so it matches
		// literally. For "*.xmi" this gives ".*" followed by ".xmi", with the dot escaped when it
		// is in that set.
		for(int i=0; i < fileExtension.length(); i++){
			char c = fileExtension.charAt(i);

			if(c == '*'){
				buffer.append(".*"); //$NON-NLS-1$
			}else if(c == '?'){
				buffer.append('.');
			}else if(PTRegexTool.getCrtlChars().contains(c)){
				buffer.append('\\').append(c);
			}else{
				buffer.append(c);
			}
		}

		return Pattern.compile(buffer.toString(), 0);
	}


	public boolean getOverwrite() {
		return _ckbOverwrite.getSelection();
	}


	/**
	 * Saves the extension as text rather than as an index, so setupData can find it again with
	 * indexOf even if the implementor order changes.
	 */
	public void updatePreferences() {
		_prefs.put("_PREF_IMPORT_FILE_EXTENSION", _cbbFileExtension.getText()); //$NON-NLS-1$
		_prefs.put("_PREF_IMPORT_FROM_FILE_NAME", _txtFromFile.getText()); //$NON-NLS-1$
		_prefs.put("_PREF_IMPORT_INTO_LOCATION_NAME", _cbbIntoLocation.getText()); //$NON-NLS-1$
		_prefs.putBoolean("_PREF_IMPORT_OVERWRITE", _ckbOverwrite.getSelection()); //$NON-NLS-1$
	}
}
