package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.provider.PTFolderContentProvider;
import com.ibm.pdp.explorer.view.provider.PTFolderLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTViewerSorter;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Implements the model contributor to the generic Eclipse Search mechanism
 * 
 */
public abstract class PTAbstractSearchPage extends DialogPage implements
		ISearchPage, IPTUserFolderProvider {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

	/**
	 * the search page id
	 */
	public static final String _PAGE_ID = PTAbstractSearchPage.class.getName()
			+ "_ID"; //$NON-NLS-1$

	/**
	 * The ISearchPageContainer
	 */
	protected ISearchPageContainer _container;

	/**
	 * The expression combo
	 */
	protected Combo _cbbExpression;

	/**
	 * Case sensitive checkbox
	 */
	protected Button _ckbCaseSensitive;

	/**
	 * Folders checked tree
	 */
	protected ContainerCheckedTreeViewer _cbtrvFolders;

	/**
	 * All push button
	 */
	private Button _pbAll;

	/**
	 * None push button
	 */
	private Button _pbNone;

	/**
	 * Name search
	 */
	protected Button _rdbByName;

	/**
	 * Project search
	 */
	protected Button _rdbByProject;

	/**
	 * Package search
	 */
	protected Button _rdbByPackage;

	/**
	 * Keyword search
	 */
	protected Button _rdbByKeyword;

	/**
	 * Synonym search
	 */
	protected Button _rdbBySynonym;

	/**
	 * Label search
	 */
	protected Button _rdbByLabel;

	/**
	 * All locations radio button
	 */
	protected Button _rdbAllLocations;

	/**
	 * A location radio button
	 */
	protected Button _rdbLocation;

	/**
	 * The location combo
	 */
	protected Combo _cbbLocation;

	/**
	 * The diagram domain
	 */
	protected Text _txtDomain;

	/**
	 * The level operand
	 */
	protected Combo _cbbLevelOperand;

	/**
	 * Level text field
	 */
	protected Text _txtLevel;

	/**
	 * The image component
	 */
	private Label _lblImage;

	/**
	 * The error label
	 */
	private Label _lblError;

	/**
	 * The location
	 */
	private PTLocation _location;

	/**
	 * The search pattern provided by subclasses
	 */
	protected PTAbstractSearchPattern _searchPattern = null;

	/**
	 * the eclipse preferences
	 */
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE
			.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

	/**
	 * the preferred user types
	 */
	protected Set<String> _prefsUserTypes;

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Composite
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		// Order matters in the steps below. The tree input is set before setupData, and setupData
		// must assign _searchPattern because refresh() and refreshCheckState() dereference it.
		GridLayout layout = (GridLayout) composite.getLayout();
		// Both top-level columns share the width equally, so the paired groups line up.
		layout.makeColumnsEqualWidth = true;

		// HELP
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(composite, getContextId());

		// All Group
		createAllGroup(composite);

		// Fill folder list
		_cbtrvFolders.setInput(getLocation().getPredefinedFolders(
				PTModelManager.getPreferredFacet()));

		// Setup the data
		setupData();

		// Refresh
		refresh();

		// Set the selected state
		refreshCheckState();

		// Set control
		setControl(composite);
	}

	/**
	 * @return the specific search page context id (needed for help)
	 */
	protected abstract String getContextId();

	/**
	 * Create the All group
	 * 
	 * @param composite
	 *            the parent composite
	 */
	protected void createAllGroup(Composite composite) {
		// Search expression
		createCriteriaGroup(composite);

		// The search for group
		createSearchForGroup(composite);

		// The limit to group
		createLimitToGroup(composite);

		// The location scope
		createLocationScopeGroup(composite);

		// The diagram
		createDiagramScopeGroup(composite);
	}

	/**
	 * Create search criteria group
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private void createCriteriaGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);

		// The heading spans both columns, above the expression combo and the case checkbox.
		PTWidgetTool.createLabel(composite, PTPageLabel
				.getString(PTPageLabel._SEARCH_EXPRESSION), 2);

		// Expression
		_cbbExpression = PTWidgetTool.createDropDownCombo(composite);

		_cbbExpression.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Any edit to the expression re-evaluates whether the search can run.
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		_cbbExpression.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int iSel = _cbbExpression.getSelectionIndex();
				// The combo item index is used directly as an index into getSearchResults(), so
				// the combo items must be in the same order as that list. The chosen result's
				// pattern replaces _searchPattern, and refresh() then copies it into the widgets.
				_searchPattern = getSearchResults().get(iSel)
						.getSearchPattern();
				refresh();
			}
		});

		String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
		_ckbCaseSensitive = PTWidgetTool.createCheckBox(composite, ckbLabel);
	}

	/**
	 * Create the Search For group
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private void createSearchForGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_FOR);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);

		// Composite for pane
		Composite tablePane = PTWidgetTool.createComposite(group, 1, false);

		// Create viewer
		_cbtrvFolders = new ContainerCheckedTreeViewer(tablePane, 2176);

		GridData data = new GridData(GridData.FILL_HORIZONTAL
				| GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL);
		data.heightHint = 270;
		_cbtrvFolders.getTree().setLayoutData(data);

		// Set viewer
		_cbtrvFolders.setContentProvider(new PTFolderContentProvider(this));
		_cbtrvFolders.setLabelProvider(new PTFolderLabelProvider());
		_cbtrvFolders.setSorter(new PTViewerSorter(1));

		_cbtrvFolders.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				PTFolder folder = (PTFolder) event.getElement();
				if (!event.getChecked()) {
					// Remove from list of selected items
					_searchPattern._checkedTypes.remove(folder.getName());
					// Remove the user type from the list when check state of a
					// user type changes.
					String userType = UserEntity.class.getSimpleName()
							.toLowerCase();
					// When a folder is unchecked, the lowercased UserEntity simple name is dropped
					// from the pattern's set unless getCheckedTypes still reports it.
					// getCheckedTypes adds the preferred user types, not the folder name, for a
					// grayed user-entity folder.
					if (!getCheckedTypes().contains(userType))
						_searchPattern._checkedTypes.remove(userType);
				} else {
					// Add to list of selected items
					_searchPattern._checkedTypes.add(folder.getName());
				}
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		_cbtrvFolders.addTreeListener(new ITreeViewerListener() {

			public void treeCollapsed(TreeExpansionEvent event) {
			}

			public void treeExpanded(TreeExpansionEvent event) {
				// Expanding a node re-applies the check marks stored in the pattern, then
				// re-evaluates the page.
				refreshCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Button pane
		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		buttonPane.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		// The check all button
		String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				List<PTFolder> folders = getLocation()
						.getPredefinedFolders(
								PTModelManager.getPreferredFacet());

				// Checks every predefined folder and records each name in the pattern, so the tree
				// and the pattern's set agree.
				_cbtrvFolders.setCheckedElements(folders.toArray());
				_cbtrvFolders.refresh();

				for (PTFolder folder : folders)
					_searchPattern._checkedTypes.add(folder.getName());

				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// The uncheck all button
		pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbNone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// First uncheck all selected folders
				_cbtrvFolders.setCheckedElements(new Object[] {});
				_cbtrvFolders.refresh();
				// Clear checked folders list
				_searchPattern._checkedTypes.clear();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Create the limit to group
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private void createLimitToGroup(Composite parent) {
		// group
		String groupLabel = PTPageLabel.getString(PTPageLabel._LIMIT_TO);
		Group group = PTWidgetTool.createGroup(parent, 1, groupLabel);

		// Name search in group
		String rdbLabel = PTPageLabel.getString(PTPageLabel._NAME_SEARCH);
		_rdbByName = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByName.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// Project search in group
		rdbLabel = PTPageLabel.getString(PTPageLabel._PROJECT_SEARCH);
		_rdbByProject = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByProject.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// Package search in group
		rdbLabel = PTPageLabel.getString(PTPageLabel._PACKAGE_SEARCH);
		_rdbByPackage = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByPackage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// Keyword search in group
		rdbLabel = PTPageLabel.getString(PTPageLabel._KEYWORD_SEARCH);
		_rdbByKeyword = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByKeyword.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// Synonym search in group
		rdbLabel = PTPageLabel.getString(PTPageLabel._SYNONYM_SEARCH);
		_rdbBySynonym = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbBySynonym.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		// Label search in group
		rdbLabel = PTPageLabel.getString(PTPageLabel._LABEL_SEARCH);
		_rdbByLabel = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByLabel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Create the location scope group
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createLocationScopeGroup(Composite parent) {
		// group
		String groupLabel = PTPageLabel
				.getString(PTPageLabel._LOCATION_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, 1, groupLabel);

		// All locations
		String rdbLabel = PTPageLabel.getString(PTPageLabel._ALL_LOCATIONS);
		// The all-locations radio button spans both columns. The specific-location radio button
		// and the combo share the next row.
		_rdbAllLocations = PTWidgetTool.createRadioButton(group, rdbLabel,
				false, 2);

		// A specific location
		rdbLabel = PTPageLabel.getString(PTPageLabel._OPENED_LOCATION);
		_rdbLocation = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbLocation.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The location combo is usable only while the specific-location radio button is
				// selected.
				_cbbLocation.setEnabled(_rdbLocation.getSelection());
				_cbtrvFolders.refresh();
				refreshCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		_cbbLocation = PTWidgetTool.createDropDownCombo(group);
		_cbbLocation.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The modify event also fires when refresh() sets this combo's text during
				// createControl, which happens before setControl. The guard skips the folder
				// refresh and the enablement update until the page control exists.
				if (isControlCreated()) {
					_cbtrvFolders.refresh();
					refreshCheckState();
					_container.setPerformActionEnabled(isPageComplete());
				}
			}
		});
		_cbbLocation.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_cbtrvFolders.refresh();
				refreshCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Create the Location/Diagram scope
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createDiagramScopeGroup(Composite parent) {
		// group
		String groupLabel = PTPageLabel
				.getString(PTPageLabel._DIAGRAM_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 3, 1, groupLabel);

		// Domain
		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._DOMAIN));
		// The text field spans two columns so the domain row fills three columns, like the label,
		// operand and level row.
		_txtDomain = PTWidgetTool.createTextField(group, false, false, 2);

		// The level
		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._LEVEL));
		_cbbLevelOperand = PTWidgetTool.createCombo(group);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		_cbbLevelOperand.setLayoutData(gridData);
		_txtLevel = PTWidgetTool.createTextField(group, false, false);
		// Only digits and editing/navigation keys are accepted
		_txtLevel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Every key is vetoed by default. Only left/right arrows, Home, End, Backspace,
				// Delete and digit characters are let through.
				e.doit = false;
				if (e.keyCode == SWT.ARROW_LEFT || e.keyCode == SWT.ARROW_RIGHT
						|| e.keyCode == SWT.HOME || e.keyCode == SWT.END) {
					e.doit = true;
				} else if (e.keyCode == SWT.BS || e.keyCode == SWT.DEL) {
					e.doit = true;
				} else if (Character.isDigit(e.character)) {
					e.doit = true;
				}
			}
		});
	}

	/**
	 * Create the error composite
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createMessageComposite(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
		GridData gridData = (GridData) composite.getLayoutData();
		gridData.verticalAlignment = GridData.END;
		gridData.grabExcessVerticalSpace = true;

		// Image component
		_lblImage = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$

		// Text component
		_lblError = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
	}

	/**
	 * @return the search results
	 */
	protected abstract List<IPTSearchResult> getSearchResults();

	/**
	 * Setup the data
	 */
	protected abstract void setupData();

	/**
	 * Refresh
	 */
	protected void refresh() {
		// The expression
		_cbbExpression.setText(_searchPattern._expression);

		// Case sensitive
		_ckbCaseSensitive.setSelection(_searchPattern._caseSensitive);

		// Limit radio buttons
		_rdbByName
				.setSelection(_searchPattern._limitTo == 0);
		// Limit codes are 0 name, 1 project, 2 package, 3 keyword, 4 synonym and 5 label. A code
		// outside 0..5 selects no radio button, so isPageComplete returns false.
		_rdbByProject
				.setSelection(_searchPattern._limitTo == 1);
		_rdbByPackage
				.setSelection(_searchPattern._limitTo == 2);
		_rdbByKeyword
				.setSelection(_searchPattern._limitTo == 3);
		_rdbBySynonym
				.setSelection(_searchPattern._limitTo == 4);
		_rdbByLabel
				.setSelection(_searchPattern._limitTo == 5);

		// All locations
		boolean all = _searchPattern._locationScope == 0;
		// Scope 0 means all locations, and any other value means the named location. The location
		// combo is enabled only in that second case.
		_rdbAllLocations.setSelection(all);
		// A specific location
		_rdbLocation.setSelection(!all);
		_cbbLocation.setEnabled(!all);
		_cbbLocation.setText(_searchPattern._locationName);

		// Diagram related
		_txtDomain.setText(_searchPattern._domain);
		_cbbLevelOperand.setText(_searchPattern._levelOperand);
		// The level is written back as a decimal string, so the key filter accepts it as typed
		// text.
		_txtLevel.setText(Integer.toString(_searchPattern._level));
	}

	/**
	 * Refresh the checked state
	 */
	protected void refreshCheckState() {
		PTFolder userEntityFolder = null;
		// This method only ever sets check marks to true and never unchecks anything. It
		// re-applies the names recorded in the search pattern to the predefined folders.
		List<PTFolder> predefinedFolders = getLocation()
				.getPredefinedFolders(PTModelManager.getPreferredFacet());
		for (PTFolder folder : predefinedFolders) {
			if (folder.getName().equalsIgnoreCase(
					UserEntity.class.getSimpleName()))
				userEntityFolder = folder;
			if (_searchPattern._checkedTypes.contains(folder.getName()))
				_cbtrvFolders.setChecked(folder, true);
		}
		// The user-entity folder, matched by name ignoring case, is shown gray-checked whenever at
		// least one preferred user type exists.
		if (userEntityFolder != null && getPrefsUserTypes().size() > 0)
			_cbtrvFolders.setGrayChecked(userEntityFolder, true);
	}

	/**
	 * @see org.eclipse.search.ui.ISearchPage#setContainer(org.eclipse.search.ui.ISearchPageContainer)
	 */
	public void setContainer(ISearchPageContainer container) {
		_container = container;
	}

	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Updates the dialog's action button before showing the page. setContainer must have been
		// called first.
		_container.setPerformActionEnabled(isPageComplete());
		super.setVisible(visible);
	}

	/**
	 * Set the error state
	 * 
	 * @param message
	 *            the error message, or null to clear it
	 */
	public void setErrorMessage(String message) {
		// Requires createMessageComposite to have run, because the image and error labels are
		// created only there. isPageComplete calls this method on its success and synonym paths.
		if (message != null) {
			_lblImage
					.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
			_lblError.setText(message);
		} else {
			_lblImage.setImage(null);
			_lblError.setText(""); //$NON-NLS-1$
		}
		// Pack so the label resizes to fit the new text, then redraw.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * @return true if the page is valid, else false
	 */
	protected boolean isPageComplete() {
		// Expression
		if (_cbbExpression.getText() == null
				|| _cbbExpression.getText().length() == 0) {
			return false;
		}

		// folders
		if (getCheckedTypes().size() == 0) {
			return false;
		}

		// Limit to
		if (!_rdbByName.getSelection() && !_rdbByProject.getSelection()
				&& !_rdbByPackage.getSelection()
				&& !_rdbByKeyword.getSelection()
				&& !_rdbBySynonym.getSelection() && !_rdbByLabel.getSelection()) {
			return false;
		}

		// Synonym search
		if (_rdbBySynonym.getSelection() && (hasWildChars() || _rdbAllLocations.getSelection())) {
			String[] array = new String[] { PTPageLabel
					.getString(PTPageLabel._SYNONYM_SEARCH) };
			setErrorMessage(PTPageLabel.getString(
					PTPageLabel._SEARCH_FOR_ERROR, array));
			return false;
		}

		// A specific location
		if (_rdbLocation.getSelection()) {
			if (_cbbLocation.getText() == null
					|| _cbbLocation.getText().length() == 0) {
				return false;
			}
		}

		// OK
		setErrorMessage(null);
		return true;
	}

	/**
	 * Update the search pattern related to the field value
	 * 
	 * @param searchPattern
	 *            the provided instance
	 */
	protected void updateSearchPattern(PTAbstractSearchPattern searchPattern) {
		// The instance
		_searchPattern = searchPattern;

		// The expression
		_searchPattern._expression = _cbbExpression.getText();
		_searchPattern._caseSensitive = _ckbCaseSensitive.getSelection();

		// folders
		_searchPattern._checkedTypes = getCheckedTypes();

		// Limit to
		if (_rdbByName.getSelection()) {
			// If no radio button is selected, _limitTo keeps the value it already had.
			_searchPattern._limitTo = 0;
		} else if (_rdbByProject.getSelection()) {
			_searchPattern._limitTo = 1;
		} else if (_rdbByPackage.getSelection()) {
			_searchPattern._limitTo = 2;
		} else if (_rdbByKeyword.getSelection()) {
			_searchPattern._limitTo = 3;
		} else if (_rdbBySynonym.getSelection()) {
			_searchPattern._limitTo = 4;
		} else if (_rdbByLabel.getSelection()) {
			_searchPattern._limitTo = 5;
		}

		// The location scope
		_searchPattern._locationScope = getLocationScope();
		_searchPattern._locationName = _cbbLocation.getText();

		// Diagram related
		_searchPattern._domain = _txtDomain.getText().trim();
		// The domain is trimmed but the location name and operand are stored as typed.
		_searchPattern._levelOperand = _cbbLevelOperand.getText();
		_searchPattern._level = getLevel();
	}

	/**
	 * @return selected types names
	 */
	protected Set<String> getCheckedTypes() {
		Set<String> checkedTypes = new HashSet<String>();
		// The input is the folder List set in createControl, so this must not run before that.
		List<?> elements = (List<?>) _cbtrvFolders.getInput();
		for (Object element : elements) {
			if (_cbtrvFolders.getChecked(element)) {
				PTFolder checkedFolder = (PTFolder) element;
				// A grayed (partially checked) folder contributes no name of its own. Only the
				// user-entity folder contributes, by adding the preferred user types instead. For
				// example, checked Foo plus a grayed UserEntity with preferred types {a, b} gives
				// {Foo, a, b}.
				if (_cbtrvFolders.getGrayed(element)) {
					if (checkedFolder.getName().equalsIgnoreCase(
							UserEntity.class.getSimpleName()))
						checkedTypes.addAll(getPrefsUserTypes());
					continue;
				}
				checkedTypes.add(((PTFolder) element).getName());
			}
		}
		return checkedTypes;
	}

	/**
	 * @return the preferred user types.
	 */
	protected abstract Set<String> getPrefsUserTypes();

	/**
	 * @return the location scope of the search
	 */
	private int getLocationScope() {
		// Returns 0 for all locations and 1 otherwise, matching the test in refresh().
		int locationScope = 1;
		if (_rdbAllLocations.getSelection()) {
			locationScope = 0;
		}
		return locationScope;
	}

	/**
	 * @return the level in a diagram
	 */
	private int getLevel() {
		// Empty or out-of-range text yields 0. For example, "99999999999" exceeds the int range,
		// parseInt throws, and the level becomes 0.
		int level = 0;
		try {
			level = Integer.parseInt(_txtLevel.getText());
		} catch (NumberFormatException e) {
		}
		return level;
	}

	/**
	 * @return the location instance
	 */
	protected PTLocation getLocation() {
		// Created once on first use with a null argument and reused afterwards.
		if (_location == null)
			_location = new PTLocation(null);
		return _location;
	}

	/**
	 * @return true if there are wildcards chars in the query
	 */
	private boolean hasWildChars() {
		// An empty or null expression counts as having no wildcards.
		String expression = _cbbExpression.getText();
		if (expression != null && expression.length() > 0) {
			for (int i = 0; i < expression.length(); i++) {
				// Either wildcard character makes this true. For example, "AB*" is true and "ABC"
				// is false.
				if (expression.charAt(i) == '*'
						|| expression.charAt(i) == '?') {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

}
