package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.PTFolderContentProvider;
import com.ibm.pdp.explorer.view.provider.PTFolderLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTContainerCheckedTreeViewer;
import com.ibm.pdp.explorer.view.tool.PTProjectSorter;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.mdl.kernel.UserEntity;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * Abstract Design Search Page
 */
public abstract class PTAbstractDesignSearchPage extends DialogPage implements ISearchPage, IPTUserFolderProvider {

	/** The copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** The page id*/
	public static final String _PAGE_ID = PTAbstractDesignSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

	/** The container*/
	protected ISearchPageContainer _container;
	/** The expression combo*/
	protected Combo _cbbExpression;
	/** The case sensitive check box*/
	protected Button _ckbCaseSensitive;

	/** The types container checked treeviewer*/
	protected ContainerCheckedTreeViewer _cbtrvTypes;
	/** The for all button*/
	private Button _pbForAll;
	/** The for none button*/
	private Button _pbForNone;

	/** The One checking mode*/
	private Button _pbOne;
	/** The Up checking mode*/
	private Button _pbUp;
	/** The Down checking mode*/
	private Button _pbDown;
	/** The All checking mode*/
	private Button _pbAll;
	/** The projects tree (container checkable viewer)*/
	protected PTContainerCheckedTreeViewer _cbtrvProjects;
	/** The label for the number of selected projects */
	private Label _lblSelectionSize;
	/** The in all button*/
	private Button _pbInAll;
	/** The in none button*/
	private Button _pbInNone;

	/** The name search radio button*/
	protected Button _rdbByName;
	/** The package search radio button*/
	protected Button _rdbByPackage;
	/** The keyword search radio button*/
	protected Button _rdbByKeyword;
	/** The synonym search radio button*/
	protected Button _rdbBySynonym;
	/** The label search radio button*/
	protected Button _rdbByLabel;

	/** The all locations radio button*/
	protected Button _rdbAllLocations;
	/** The location radio button*/
	protected Button _rdbLocation;
	/** The location combo*/
	protected Combo _cbbLocation;

	/** The domain text*/
	protected Text _txtDomain;
	/** The operand combo for level*/
	protected Combo _cbbLevelOperand;
	/** The level text*/
	protected Text _txtLevel;

	/** The error icon */
	private Label _lblImage;
	/** The error message */
	private Label _lblError;

	/** The search pattern*/
	protected PTAbstractDesignSearchPattern _searchPattern = null;
	/** The eclipse preferences*/
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$
	/** The user types from the preferences*/
	protected Set<String> _prefsUserTypes;

	/** The location*/
	private PTLocation _location;
	/** The checking mode*/
	protected int _checkingMode = 0;

	/**
	 * Create the control
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// SearchComposite keeps only the first layout data applied to it, which is why the grid
		// data is set right after creation.
		Composite composite = new SearchComposite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).applyTo(composite);
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 600).applyTo(composite);

		// Set help on the page composite
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());

		createAllGroup(composite);

		// Setup all data
		_cbtrvTypes.setInput(this.getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet()));
		// setupData must leave _searchPattern non-null and the projects input set to a Set of
		// PTProjectCriterion, because refresh and the cast below read both.
		setupData();
		refresh();
		refreshTypesCheckState();
		// Project check states are restored before the selection label is computed from them.
		refreshProjectsCheckState((Set<PTProjectCriterion>)_cbtrvProjects.getInput());
		refreshSelectionSize();

		// set the control
		setControl(composite);
	}

	/**
	 * Return the context id
	 * @return The context id
	 */
	protected abstract String getContextId();

	/**
	 * Create all Group 
	 * @param composite The parent composite
	 */
	protected void createAllGroup(Composite composite) {
		createCriteriaGroup(composite);
		createSearchForGroup(composite);
		createSearchInGroup(composite);
		createLimitToGroup(composite);
		createLocationScopeGroup(composite);
		createDiagramScopeGroup(composite);
	}

	/**
	 * Create the Criteria Group
	 * @param parent The parent composite
	 */
	private void createCriteriaGroup(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);

		PTWidgetTool.createLabel(composite, PTPageLabel.getString(PTPageLabel._SEARCH_EXPRESSION), 2);

		_cbbExpression = PTWidgetTool.createDropDownCombo(composite);
		_cbbExpression.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		_cbbExpression.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Update the search pattern
				int iSel = _cbbExpression.getSelectionIndex();
				// The expression combo items must be in the same order as getSearchResults, since
				// the combo index selects the result.
				IPTInternalSearchPattern searchPattern = getSearchResults().get(iSel).getSearchPattern();
				// A result whose pattern is of another kind is ignored and the page keeps its
				// current pattern.
				if (searchPattern instanceof PTAbstractDesignSearchPattern) {
					_searchPattern = (PTAbstractDesignSearchPattern)searchPattern;
					// Refresh the page with the search pattern values
					refresh();
				}
			}
		});

		// Case sensitive checkbox
		String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
		_ckbCaseSensitive = PTWidgetTool.createCheckBox(composite, ckbLabel);
	}

	/**
	 * Create the Search For Group
	 * @param parent The parent composite
	 */
	private void createSearchForGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_FOR);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		Composite tablePane = PTWidgetTool.createComposite(group, 1, false);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePane);
		_cbtrvTypes = new ContainerCheckedTreeViewer(tablePane, 2176);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(_cbtrvTypes.getTree());
		_cbtrvTypes.setContentProvider(new PTFolderContentProvider(this));
		_cbtrvTypes.setLabelProvider(new PTFolderLabelProvider());
		_cbtrvTypes.setComparator(new PTViewerComparator(1));
		_cbtrvTypes.addCheckStateListener(new ICheckStateListener() {

			/**
			 * {@inheritDoc}
			 */
			public void checkStateChanged(CheckStateChangedEvent event) {
				PTFolder folder = (PTFolder)event.getElement();
				if (!event.getChecked()) {
					_searchPattern._checkedTypes.remove(folder.getName());
					// Drop the User Entity type if no User Entity is checked anymore
					String userType = UserEntity.class.getSimpleName().toLowerCase();
					if (!getCheckedTypes().contains(userType)) {
						_searchPattern._checkedTypes.remove(userType);
					}
				} else {
					_searchPattern._checkedTypes.add(folder.getName());
				}
				_container.setPerformActionEnabled(isPageComplete());
			}

		});
		_cbtrvTypes.addTreeListener(new ITreeViewerListener() {

			/**
			 * {@inheritDoc}
			 */
			public void treeCollapsed(TreeExpansionEvent event) {
				// Nothing to do
			}

			/**
			 * {@inheritDoc}
			 */
			public void treeExpanded(TreeExpansionEvent event) {
				// Expanding a folder can create user folder items, so their check state from the
				// pattern is applied again here.
				refreshUserTypesCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_cbtrvTypes.getControl(), group.getText());

		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		buttonPane.setLayoutData(gridData);

		String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbForAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbForAll.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setTypesCheckState(true);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbForAll, group.getText());

		pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbForNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbForNone.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setTypesCheckState(false);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbForNone, group.getText());
	}

	/**
	 * Set the types check state to true or false.
	 * @param state The new state
	 */
	protected void setTypesCheckState(boolean state) {
		// The types input must be a List. Checking a folder lets the container viewer update its
		// children.
		List<?> inputList = (List<?>)_cbtrvTypes.getInput();
		for (Object element: inputList) {
			_cbtrvTypes.setChecked(element, state);
		}
	}

	/**
	 * Create the Search In Group
	 * @param parent The parent composite
	 */
	private void createSearchInGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_IN);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		Composite tablePane = PTWidgetTool.createComposite(group, 5, 1, false);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePane);

		PTWidgetTool.createLabel(tablePane, PTPageLabel.getString(PTPageLabel._CHECKING_MODE));
		_pbOne = createCheckingModeButton(tablePane, group.getText(), SWT.END, "vision_one", PTPageLabel._TOOLTIP_CHECKING_MODE_ONE); //$NON-NLS-1$
		_pbUp = createCheckingModeButton(tablePane, group.getText(), SWT.FILL, "vision_up", PTViewLabel._TOOLTIP_VISION_UP); //$NON-NLS-1$
		_pbDown = createCheckingModeButton(tablePane, group.getText(), SWT.FILL, "vision_down", PTViewLabel._TOOLTIP_VISION_DOWN); //$NON-NLS-1$
		_pbAll = createCheckingModeButton(tablePane, group.getText(), SWT.FILL, "vision_all", PTViewLabel._TOOLTIP_VISION_ALL); //$NON-NLS-1$

		_cbtrvProjects = new PTContainerCheckedTreeViewer(tablePane, 2176);
		GridDataFactory.fillDefaults().grab(true, true).span(5, 1).applyTo(_cbtrvProjects.getTree());
		_cbtrvProjects.setContentProvider(new PTProjectContentProvider());
		_cbtrvProjects.setLabelProvider(new PTProjectLabelProvider());
		_cbtrvProjects.setComparator(new PTProjectSorter());
		_cbtrvProjects.addCheckStateListener(new ICheckStateListener() {

			/**
			 * {@inheritDoc}
			 */
			public void checkStateChanged(CheckStateChangedEvent event) {
				refreshSelectionSize();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_cbtrvProjects.getControl(), group.getText());

		_lblSelectionSize = PTWidgetTool.createLabel(tablePane, "", 5); //$NON-NLS-1$

		Composite buttonPane = PTWidgetTool.createComposite(group, 1, false);
		GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		buttonPane.setLayoutData(gridData);

		String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbInAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInAll.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(true);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbInAll, group.getText());

		pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbInNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
		_pbInNone.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(false);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbInNone, group.getText());
	}

	/**
	 * Set the projects check state to true or false.
	 * @param state The new state
	 */
	protected void setProjectsCheckState(boolean state) {
		Collection<?> inputList = (Collection<?>)_cbtrvProjects.getInput();
		for (Object element: inputList) {
			// Projects use setSubtreeChecked so every descendant changes, whereas types only set
			// the top-level folders of the input.
			_cbtrvProjects.setSubtreeChecked(element, state);
		}
		refreshSelectionSize();
	}

	/**
	 * Create a checking mode button
	 * @param parent The parent
	 * @param grpText The group text
	 * @param horizontalAlignment The horizontal alignment
	 * @param imageKey The image key
	 * @param tooltipKey The tooltip key
	 * @return The checking mode button
	 */
	private Button createCheckingModeButton(Composite parent, String grpText, int horizontalAlignment, String imageKey, String tooltipKey) {
		Button pbButton = new Button(parent, SWT.RADIO);
		// Only the first mode button grabs extra horizontal space, which pushes the radio row to
		// the right after the label.
		if (horizontalAlignment == SWT.END) {
			pbButton.setLayoutData(new GridData(horizontalAlignment, SWT.FILL, true, false));
		} else {
			pbButton.setLayoutData(new GridData(horizontalAlignment, SWT.FILL, false, false));
		}
		pbButton.setToolTipText(PTViewLabel.getString(tooltipKey));
		pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));
		pbButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also fire when they lose their selection, so only the newly
				// selected button updates the mode. Modes 0 to 3 map One, Up, Down and All, and
				// refresh reads the same numbers.
				if (e.widget instanceof Button) {
					Button button = (Button)e.widget;
					if (button.getSelection()) {
						if (button == _pbOne) {
							_checkingMode = 0;
						} else if (button == _pbUp) {
							_checkingMode = 1;
						} else if (button == _pbDown) {
							_checkingMode = 2;
						} else if (button == _pbAll) {
							_checkingMode = 3;
						}
						_cbtrvProjects.setCheckingMode(getCheckingMode());
					}
				}
			}
		});
		// The accessible name joins the group text and the button tooltip.
		addAccessibleListener(pbButton, grpText + pbButton.getToolTipText());
		return pbButton;
	}

	/**
	 * Add an accessible listener to a control
	 * @param control The control
	 * @param text The accessible text
	 */
	protected void addAccessibleListener(Control control, final String text) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {

			/**
			 * {@inheritDoc}
			 */
			public void getName(AccessibleEvent e) {
				// The group text is put in front of the existing accessible name without a
				// separator, so "Search in" and "Foo" give "Search inFoo".
				if (e.result != null && e.result.length() > 0) {
					e.result = text + e.result;
				} else {
					e.result = text;
				}
			}
		});
	}

	/**
	 * Create the Limit To Group
	 * @param parent The parent composite
	 */
	private void createLimitToGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._LIMIT_TO);
		Group group = PTWidgetTool.createGroup(parent, 5, 2, groupLabel);

		String rdbLabel = PTPageLabel.getString(PTPageLabel._NAME_SEARCH);
		_rdbByName = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_rdbByName.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}

		});

		rdbLabel = PTPageLabel.getString(PTPageLabel._PACKAGE_SEARCH);
		_rdbByPackage = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByPackage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_rdbByPackage.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}

		});

		rdbLabel = PTPageLabel.getString(PTPageLabel._KEYWORD_SEARCH);
		_rdbByKeyword = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByKeyword.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_rdbByKeyword.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		rdbLabel = PTPageLabel.getString(PTPageLabel._SYNONYM_SEARCH);
		_rdbBySynonym = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbBySynonym.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_rdbBySynonym.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		rdbLabel = PTPageLabel.getString(PTPageLabel._LABEL_SEARCH);
		_rdbByLabel = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbByLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_rdbByLabel.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}
	
	/**
	 * Create the Location Scope Group
	 * @param parent The parent composite
	 */
	protected void createLocationScopeGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._LOCATION_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, 1, groupLabel);

		String rdbLabel = PTPageLabel.getString(PTPageLabel._ALL_LOCATIONS);
		_rdbAllLocations = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

		rdbLabel = PTPageLabel.getString(PTPageLabel._OPENED_LOCATION);
		_rdbLocation = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbLocation.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The types tree is refreshed when the location changes, and the user folder check
				// states are then applied again from the pattern.
				_cbbLocation.setEnabled(_rdbLocation.getSelection());
				_cbtrvTypes.refresh();
				refreshUserTypesCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		_cbbLocation = PTWidgetTool.createCombo(group);
		_cbbLocation.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				_cbtrvTypes.refresh();
				refreshUserTypesCheckState();
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Create the Diagram Scope Group
	 * @param parent The parent composite
	 */
	protected void createDiagramScopeGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._DIAGRAM_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 3, 1, groupLabel);

		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._DOMAIN));
		_txtDomain = PTWidgetTool.createTextField(group, false, false, 2);

		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._LEVEL));
		_cbbLevelOperand = PTWidgetTool.createCombo(group);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		_cbbLevelOperand.setLayoutData(gridData);

		_txtLevel = PTWidgetTool.createTextField(group, false, false);
		_txtLevel.addKeyListener(new KeyAdapter() {

			/**
			 * Only accept digits, navigation and deletion keys
			 */
			public void keyPressed(KeyEvent e) {
				// Every key is rejected unless it is a caret movement key, a deletion key or a
				// digit.
				e.doit = false;
				if ((e.keyCode == SWT.ARROW_LEFT) ||
						(e.keyCode == SWT.ARROW_RIGHT) ||
						(e.keyCode == SWT.HOME) ||
						(e.keyCode == SWT.END)) {
					e.doit = true;
				} else if ((e.keyCode == SWT.BS) || (e.keyCode == SWT.DEL)) {
					e.doit = true;
				} else {
					if (Character.isDigit(e.character)) {
						e.doit = true;
					}
				}
			}
		});
	}

	/**
	 * Create the MessageComposite
	 * @param parent The parent composite
	 */
	protected void createMessageComposite(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		// The message row spans both columns of the page grid.
		GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(composite);

		_lblImage = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
		_lblError = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
	}

	/**
	 * Return the matching results
	 * @return The list of internal search result
	 */
	protected abstract List<IPTInternalSearchResult> getSearchResults();

	/**
	 * Setup the page
	 */
	protected abstract void setupData();

	/**
	 * Organize the roots folder and return an organized set
	 * @param allProjects All the projects
	 * @param allRequires All the requires
	 * @return All the root projects
	 */
	protected Set<PTProjectCriterion> organizeRoots(Map<String, PTProjectCriterion> allProjects, Map<String, List<String>> allRequires) {
		// Roots are ordered by name, so two projects with the same name count as one root.
		Set<PTProjectCriterion> projectRoots = new TreeSet<PTProjectCriterion>(new Comparator<PTProjectCriterion>() {

			/**
			 * {@inheritDoc}
			 */
			public int compare(PTProjectCriterion project1, PTProjectCriterion project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});

		// Only the first requirement of each project is used as its parent. A first requirement
		// naming no known project is removed from the caller's list, so every project name must
		// have a list in allRequires. For example, B requiring [A] becomes a child of A, while C
		// requiring only [X], with X unknown, ends with an empty list.
		for (PTProjectCriterion project: allProjects.values()) {
			List<String> requires = allRequires.get(project.getName());
			if (requires.size() > 0) {
				String require = requires.get(0);
				PTProjectCriterion parentProject = allProjects.get(require);
				if (parentProject != null) {
					project.setParent(parentProject);
					parentProject.getChildren().add(project);
				} else {
					requires.remove(0);
				}
			}
			// In "tree" organization a project is a root only when its requirement list is empty,
			// so C above becomes a root. Any other organization lists every project as a root,
			// even one already attached to a parent.
			if (project.getOrganization().equals("tree")) { //$NON-NLS-1$
				if (requires.size() == 0) {
					projectRoots.add(project);
				}
			} else {
				projectRoots.add(project);
			}
		}
		return projectRoots;
	}

	/**
	 * Update the page with the values of the search pattern
	 */
	protected void refresh() {
		_cbbExpression.setText(_searchPattern._expression);
		_ckbCaseSensitive.setSelection(_searchPattern._caseSensitive);

		_pbOne.setSelection(getCheckingMode() == 0);
		_pbUp.setSelection(getCheckingMode() == 1);
		_pbDown.setSelection(getCheckingMode() == 2);
		_pbAll.setSelection(getCheckingMode() == 3);

		// Limit-to codes are 0, 2, 3, 4 and 5. Any other value leaves every radio unselected, and
		// the page stays incomplete until one is chosen. updateSearchPattern must use the same
		// codes.
		_rdbByName.setSelection(_searchPattern._limitTo == 0);
		_rdbByPackage.setSelection(_searchPattern._limitTo == 2);
		_rdbByKeyword.setSelection(_searchPattern._limitTo == 3);
		_rdbBySynonym.setSelection(_searchPattern._limitTo == 4);
		_rdbByLabel.setSelection(_searchPattern._limitTo == 5);

		// Location scope 0 means all locations and any other value means the single location in
		// the combo, matching getLocationScope.
		boolean all = _searchPattern._locationScope == 0;
		_rdbAllLocations.setSelection(all);
		_rdbLocation.setSelection(!all);
		_cbbLocation.setEnabled(!all);

		_txtDomain.setText(_searchPattern._domain);
		_cbbLevelOperand.setText(_searchPattern._levelOperand);
		_txtLevel.setText(Integer.toString(_searchPattern._level));
	}

	/**
	 * Refresh the location
	 * @param location The location
	 * @param locations The list of locations
	 */
	protected void refreshLocation(String location, Set<String> locations) {
		_cbbLocation.removeAll();
		for (String text: locations) {
			_cbbLocation.add(text);
		}

		// If the previous location is missing from the set, the first location in the set's
		// iteration order is chosen, and an empty set leaves the text empty.
		if (location != null && locations.contains(location)) {
			_cbbLocation.setText(location);
		} else if (locations.size() > 0) {
			_cbbLocation.setText(locations.iterator().next());
		} else {
			_cbbLocation.setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * Refresh the types check state according the search pattern
	 */
	protected void refreshTypesCheckState() {
		PTFolder userEntityFolder = null;
		for (PTFolder folder: this.getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet())) {
			// The UserEntity folder is matched by name ignoring case.
			if (folder.getName().equalsIgnoreCase(UserEntity.class.getSimpleName())) {
				userEntityFolder = folder;
			}
			if (_searchPattern._checkedTypes.contains(folder.getName())) {
				_cbtrvTypes.setChecked(folder, true);
			}
		}
		if (userEntityFolder != null) {
			if (getPrefsUserTypes().size() > 0) {
				// Gray-checking marks the UserEntity folder as partly selected whenever user types
				// come from the preferences, and getCheckedTypes then expands it to those types.
				_cbtrvTypes.setGrayChecked(userEntityFolder, true);
			}
		}
	}

	/**
	 * Refresh the user types check state according the search pattern
	 */
	protected void refreshUserTypesCheckState() {
		for (PTFolder folder: getUserFolders().values()) {
			if (_searchPattern._checkedTypes.contains(folder.getName())) {
				_cbtrvTypes.setChecked(folder, true);
			}
		}
	}

	/**
	 * Refresh the projects check state according the search pattern
	 * @param projects The projects
	 */
	protected void refreshProjectsCheckState(Set<PTProjectCriterion> projects) {
		for (PTProjectCriterion project: projects) {
			// An empty checked-projects set in the pattern means every project is checked.
			// Children are visited recursively through getChildren.
			boolean state = (_searchPattern._checkedProjects.size() == 0) || _searchPattern._checkedProjects.contains(project.getName());
			_cbtrvProjects.setChecked(project, state);
			refreshProjectsCheckState(project.getChildren());
		}
	}

	/**
	 * Update the selected projects number
	 */
	private void refreshSelectionSize() {
		int checkedSize = _cbtrvProjects.getCheckedElements().length;
		// -1 tells setSelectionSize that all projects are checked. For example, 3 checked of 5
		// items shows a count of 3, and 5 of 5 passes -1. The item count includes every level of
		// the tree.
		if (checkedSize < getNbItems(_cbtrvProjects.getTree().getItems())) {
			setSelectionSize(checkedSize);
		} else {
			setSelectionSize(-1);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setContainer(ISearchPageContainer container) {
		_container = container;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(boolean visible) {
		// Recomputes whether the search action is enabled each time the page is shown or hidden,
		// so setContainer must have been called first.
		_container.setPerformActionEnabled(isPageComplete());
		super.setVisible(visible);
	}

	/**
	 * Update the label showing number of selected projects
	 * @param size The selected projects number
	 */
	public void setSelectionSize(int size) {
		// 0 shows the none label, a positive size shows the count, and any negative size shows the
		// all label.
		if (size == 0) {
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._NONE_PROJECT_SELECTED));
		} else if (size > 0) {
			String[] array = {String.valueOf(size)};
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._PROJECTS_SELECTED, array));
		} else {
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._ALL_PROJECTS_SELECTED));
		}
	}

	/**
	 * Display the error message
	 * @param message The error message
	 */
	public void setErrorMessage(String message) {
		if (message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
			_lblError.setText(message);
		} else {
			_lblImage.setImage(null);
			_lblError.setText(""); //$NON-NLS-1$
		}
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * Return if the page is complete or not
	 * @return <code>true</code> if the page is complete
	 *         <code>false</code> otherwise
	 */
	protected boolean isPageComplete() {
		if (_cbbExpression.getText() == null || _cbbExpression.getText().length() == 0) {
			return false;
		}
		if (getCheckedTypes().size() == 0) {
			return false;
		}
		if (getCheckedProjects().size() == 0) {
			return false;
		}
		if (!_rdbByName.getSelection() && !_rdbByPackage.getSelection() && !_rdbByKeyword.getSelection() && !_rdbBySynonym.getSelection() && !_rdbByLabel.getSelection()) {
			return false;
		}
		// A synonym search needs an expression without wildcards or blanks, limited to one opened
		// location. It is the only check here that shows an error message.
		if (_rdbBySynonym.getSelection() && (hasWildChars() || hasBlanks() || _rdbAllLocations.getSelection())) {
			String[] array = {PTPageLabel.getString(PTPageLabel._SYNONYM_SEARCH)};
			setErrorMessage(PTPageLabel.getString(PTPageLabel._SEARCH_FOR_ERROR, array));
			return false;
		}
		if (_rdbLocation.getSelection() && (_cbbLocation.getText() == null || _cbbLocation.getText().length() == 0)) {
			return false;
		}
		// The error message is cleared only when every check passes.
		setErrorMessage(null);
		return true;
	}

	/**
	 * Update the search pattern with the page values
	 */
	protected void updateSearchPattern(PTAbstractDesignSearchPattern searchPattern) {
		_searchPattern = searchPattern;
		_searchPattern._expression = _cbbExpression.getText();
		_searchPattern._caseSensitive = _ckbCaseSensitive.getSelection();

		// The pattern gets a new set built from the tree, replacing the set that the check
		// listener changed in place.
		_searchPattern._checkedTypes = getCheckedTypes();

		_searchPattern._projectScope = getProjectScope();
		_searchPattern._checkedProjects = getCheckedProjects();

		// When no radio is selected, _limitTo keeps the value it already had.
		if (_rdbByName.getSelection()) {
			_searchPattern._limitTo = 0;
		} else if (_rdbByPackage.getSelection()) {
			_searchPattern._limitTo = 2;
		} else if (_rdbByKeyword.getSelection()) {
			_searchPattern._limitTo = 3;
		} else if (_rdbBySynonym.getSelection()) {
			_searchPattern._limitTo = 4;
		} else if (_rdbByLabel.getSelection()) {
			_searchPattern._limitTo = 5;
		}
		_searchPattern._locationScope = getLocationScope();
		_searchPattern._locationName = _cbbLocation.getText();

		_searchPattern._domain = _txtDomain.getText().trim();
		_searchPattern._levelOperand = _cbbLevelOperand.getText();
		_searchPattern._level = getLevel();
	}

	/**
	 * Return the selected types list
	 * @return The selected types list
	 */
	protected Set<String> getCheckedTypes() {
		Set<String> checkedTypes = new HashSet<String>();
		List<?> elements = (List<?>)_cbtrvTypes.getInput();
		for (Object element: elements) {
			if (_cbtrvTypes.getChecked(element)) {
				PTFolder checkedFolder = (PTFolder)element;
				// A grayed UserEntity folder contributes the user types from the preferences
				// instead of its own name, and any other grayed folder contributes nothing. Only
				// top-level folders of the input are examined.
				if (_cbtrvTypes.getGrayed(element)) {
					if (checkedFolder.getName().equalsIgnoreCase(UserEntity.class.getSimpleName())) {
						checkedTypes.addAll(getPrefsUserTypes());
					}
				} else {
					checkedTypes.add(((PTFolder)element).getName());
				}
			}
		}
		return checkedTypes;
	}

	/**
	 * Return the user types from preferences
	 * @return The user types from preferences
	 */
	protected abstract Set<String> getPrefsUserTypes();

	/**
	 * Return the checking mode
	 * @return The checking mode
	 */
	protected int getCheckingMode() {
		return _checkingMode;
	}

	/**
	 * Return the project scope
	 * @return The project scope
	 */
	private int getProjectScope() {
		int nbItems = getNbItems(_cbtrvProjects.getTree().getItems());
		// Scope 0 means every project item is checked, and 1 means only some are.
		if (_cbtrvProjects.getCheckedElements().length == nbItems) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Return the total items number
	 * @param treeItems The treeItems
	 * @return The total items number
	 */
	private int getNbItems(TreeItem[] treeItems) {
		int nbItem = treeItems.length;
		for (TreeItem treeItem: treeItems) {
			nbItem += getNbItems(treeItem.getItems());
		}
		return nbItem;
	}

	/**
	 * Return the selected projects list
	 * @return The selected projects list
	 */
	private Set<String> getCheckedProjects() {
		Set<String> checkedProjects = new HashSet<String>();
		Object[] checkedObjects = _cbtrvProjects.getCheckedElements();
		for (Object checkedObject: checkedObjects) {
			// Only PTProjectCriterion elements are kept, so any other checked element is ignored.
			if (checkedObject instanceof PTProjectCriterion) {
				checkedProjects.add(((PTProjectCriterion)checkedObject).getName());
			}
		}
		return checkedProjects;
	}

	/**
	 * Returns the location scope value
	 * @return int The location scope
	 */
	private int getLocationScope() {
		int locationScope = 1;
		if (_rdbAllLocations.getSelection()) {
			locationScope = 0;
		}
		return locationScope;
	}

	/**
	 * Returns the level value
	 * @return int The level
	 */
	private int getLevel() {
		int level = 0;
		try {
			// Empty text, non-digit text or a value too large for an int, such as "3000000000",
			// leaves the level at 0.
			level = Integer.parseInt(_txtLevel.getText());
		} catch (NumberFormatException e) {
			// Do nothing
		}
		return level;
	}

	/**
	 * Return the location
	 * @return The location
	 */
	protected PTLocation getLocation() {
		// The location is created on first use and reused afterwards.
		if (_location == null) {
			_location = new PTLocation(null);
		}
		return _location;
	}

	/**
	 * @return <code>true</code> if a wild char is in the pattern
	 *         <code>false</code> otherwise
	 */
	private boolean hasWildChars() {
		return PTRegexTool.hasWildChars(_cbbExpression.getText());
	}

	/**
	 * @return <code>true</code> if one or more blanks are in the pattern
	 *         <code>false</code> otherwise
	 */
	private boolean hasBlanks() {
		return PTRegexTool.hasBlanks(_cbbExpression.getText());
	}

	/**
	 * The Search Composite class
	 */
	private static class SearchComposite extends Composite {

		/**
		 * Constructor
		 */
		public SearchComposite(Composite parent, int style) {
			super(parent, style);
		}

		
		/**
		 * Set layout data only if none has been set yet
		 * {@inheritDoc}
		 */
		@Override
		public void setLayoutData(Object layoutData) {
			// Only the first layout data is kept, so the fill data with the 600 height hint from
			// createControl stays even if the search dialog sets its own later.
			if (getLayoutData() == null) {
				super.setLayoutData(layoutData);
			}
		}

	}
}
