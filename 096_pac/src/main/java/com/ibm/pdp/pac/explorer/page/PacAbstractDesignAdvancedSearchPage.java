package com.ibm.pdp.pac.explorer.page;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternParameter;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTProjectCriterion;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.PTProjectContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTContainerCheckedTreeViewer;
import com.ibm.pdp.explorer.view.tool.PTProjectSorter;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.explorer.view.provider.PacAdvancedSearchParameterLabelProvider;
import com.ibm.pdp.pac.explorer.view.provider.PacSearchPatternContentProvider;
import com.ibm.pdp.pac.explorer.view.provider.PacSearchPatternLabelProvider;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBook;

/**
 * PAC Design advanced search page
 */
public abstract class PacAbstractDesignAdvancedSearchPage extends DialogPage implements ISearchPage {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2018, 2020. " //$NON-NLS-1$
			+ "  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Search page ID
	 */
	public static final String _PAGE_ID = PacAbstractDesignAdvancedSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Search page container
	 */
	protected ISearchPageContainer _container;

	/**
	 * Display name combo
	 */
	protected Combo _cbbDisplayName;

	/**
	 * Search pattern table viewer
	 */
	protected TableViewer _tblSearchPatterns;

	/**
	 * One push button
	 */
	private Button _pbOne;

	/**
	 * Up push button
	 */
	private Button _pbUp;

	/**
	 * Down push button
	 */
	private Button _pbDown;

	/**
	 * All push button
	 */
	private Button _pbAll;

	/**
	 * Projects check tree viewer
	 */
	protected PTContainerCheckedTreeViewer _cbtrvProjects;

	/**
	 * Label selection size
	 */
	private Label _lblSelectionSize;

	/**
	 * In all push button
	 */
	private Button _pbInAll;

	/**
	 * In none push button
	 */
	private Button _pbInNone;

	/**
	 * The PageBook used to display different search pattern criteria
	 */
	private PageBook _pagebook;

	/**
	 * The string criteria pane
	 */
	private Composite _stringCriteriaPane;

	/**
	 * Expression combo
	 */
	protected Combo _cbbExpression;

	/**
	 * Case sensitive check box
	 */
	protected Button _ckbCaseSensitive;

	/**
	 * The integer criteria pane
	 */
	private Composite _integerCriteriaPane;

	/**
	 * Value combo
	 */
	protected Combo _cbbValue;

	/**
	 * Operand combo
	 */
	protected Combo _cbbOperand;

	/**
	 * The boolean criteria pane
	 */
	private Composite _booleanCriteriaPane;

	/**
	 * Flip combo
	 */
	protected Combo _cbbFlip;

	/**
	 * The composite criteria pane
	 */
	private Composite _compositeCriteriaPane;

	/**
	 * Table parameters
	 */
	private TableViewer _tblViewer;

	/**
	 * The unknown criteria pane
	 */
	private Composite _unknownCriteriaPane;

	/**
	 * All location
	 */
	private Button _rdbAllLocations;

	/**
	 * Location
	 */
	private Button _rdbLocation;

	/**
	 * Location combo
	 */
	protected Combo _cbbLocation;

	/**
	 * Domain text
	 */
	private Text _txtDomain;

	/**
	 * Level combo
	 */
	private Combo _cbbLevelOperand;

	/**
	 * Level text
	 */
	private Text _txtLevel;

	/**
	 * Label image
	 */
	private Label _lblImage;

	/**
	 * Label error
	 */
	private Label _lblError;

	/**
	 * Advanced search pattern
	 */
	protected PacDesignAdvancedSearchPattern _advancedSearchPattern = null;

	/**
	 * Checking mode
	 */
	protected int _checkingMode = 0;

	/**
	 * The display name to folder name map
	 */
	private SortedMap<String, String> _byDisplayNameFolders = new TreeMap<String, String>();

	/**
	 * Preference store
	 */
	protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.pac.explorer"); //$NON-NLS-1$
	
	/**
	 * The location
	 */
	private PTLocation _location;

	
	/**
	 * The SearchComposite class keeps the first layout data set on it
	 */
	private static class SearchComposite extends Composite {

		/**
		 * Constructor
		 * 
		 * @param parent
		 *            the parent
		 * @param style
		 *            the style
		 */
		public SearchComposite(Composite parent, int style) {
			super(parent, style);
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.swt.widgets.Control#setLayoutData(java.lang.Object)
		 */
		@Override
		public void setLayoutData(Object layoutData) {
			// Only the first layout data set on this composite is kept and later calls are
			// ignored, so the grab and 600 pixel height hint applied in createControl survive
			// anyone resetting it afterwards.
			if (getLayoutData() == null) {
				super.setLayoutData(layoutData);
			}
		}
	}

	/**
	 * Create control
	 * 
	 * @param parent
	 *            the parent
	 */
	public void createControl(Composite parent) {

		Composite composite = new SearchComposite(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(true).applyTo(composite);
		// The width keeps the default (-1) while the height hint is fixed at 600 pixels.
		GridDataFactory.fillDefaults().grab(true, true).hint(-1, 600).applyTo(composite);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());

		// The order matters: the widgets must exist before setupData fills the combos. refresh
		// then reads _advancedSearchPattern, which starts null and must be set by this point.
		createAllGroup(composite);
		setupData();

		refresh();

		// The project tree input must already be a Set of PTProjectCriterion here, since it is
		// cast and iterated without a null check.
		refreshProjectsCheckState((Set<PTProjectCriterion>) _cbtrvProjects.getInput());
		refreshSelectionSize();

		setControl(composite);
	}

	/**
	 * Gets the context id
	 * 
	 * @return the context id
	 */
	protected abstract String getContextId();

	/**
	 * Create all groups
	 * 
	 * @param composite
	 *            the composite
	 * 
	 */
	protected void createAllGroup(Composite composite) {
		createSearchForGroup(composite);
		createSearchInGroup(composite);
		createCriteriaGroup(composite);
		createLocationScopeGroup(composite);
		createDiagramScopeGroup(composite);
	}

	/**
	 * 
	 * Create "Search for" group
	 * 
	 * @param parent
	 *            the parent
	 * 
	 */
	private void createSearchForGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_FOR);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		// Label design type
		PTWidgetTool.createLabel(group, PacPageLabel.getString(PacPageLabel._TYPE));

		// Combo design type
		_cbbDisplayName = PTWidgetTool.createCombo(group);
		_cbbDisplayName.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				// Update patterns viewer
				List<IPTAdvancedSearchPattern> searchPatterns = PacModelManager
						.getAdvancedSearchPatterns(getDesignType());
				_tblSearchPatterns.setInput(searchPatterns);
				_tblSearchPatterns.getTable().select(0);

				// get(0) needs at least one pattern for the selected type. setupData only lists
				// display names whose folder has one or more advanced patterns, so any entry
				// chosen from the combo meets this.
				IPTAdvancedSearchPattern searchPattern = searchPatterns.get(0);
				// The pattern is synchronized before refreshPatternGroup, because that method
				// dispatches on the kind stored in _advancedSearchPattern, not on the table
				// selection.
				synchronizeAdvancedPattern(searchPattern);
				showPage(searchPattern);

				refreshPatternGroup();
			}
		});

		// Label patterns list
		PTWidgetTool.createLabel(group, PacPageLabel.getString(PacPageLabel._SELECT_PATTERN), 2);

		// Table search patterns
		_tblSearchPatterns = new TableViewer(group, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).span(2, 1).applyTo(_tblSearchPatterns.getTable());

		_tblSearchPatterns.setLabelProvider(new PacSearchPatternLabelProvider());
		_tblSearchPatterns.setContentProvider(new PacSearchPatternContentProvider());
		_tblSearchPatterns.addSelectionChangedListener(new ISelectionChangedListener() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
			 */
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) _tblSearchPatterns.getSelection();
				if (selection.size() == 1) {
					IPTAdvancedSearchPattern searchPattern = (IPTAdvancedSearchPattern) selection.getFirstElement();
					synchronizeAdvancedPattern(searchPattern);
					showPage(searchPattern);

					refreshPatternGroup();
				}
			}
		});
	}

	/**
	 * 
	 * Create "Search in" group
	 * 
	 * @param parent
	 *            the parent
	 * 
	 */
	private void createSearchInGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._SEARCH_IN);
		Group group = PTWidgetTool.createGroup(parent, 2, groupLabel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(group);

		// GROUP SEARCH IN > VISION 
		{
			// Add specific group for vision
			Composite projectGroup = PTWidgetTool.createComposite(group, 5, 1, false);
			GridDataFactory.fillDefaults().grab(true, true).applyTo(projectGroup);

			// VISION CHECKING MODE
			String label = PTPageLabel.getString(PTPageLabel._CHECKING_MODE);
			PTWidgetTool.createLabel(projectGroup, label);

			// Vision checking mode one
			_pbOne = createCheckingModeButton(projectGroup, group.getText(), SWT.END, "vision_one", PTPageLabel._TOOLTIP_CHECKING_MODE_ONE); //$NON-NLS-1$

			// Vision checking mode up
			_pbUp = createCheckingModeButton(projectGroup, group.getText(), SWT.FILL, "vision_up", PTViewLabel._TOOLTIP_VISION_UP); //$NON-NLS-1$

			// Vision checking mode down
			_pbDown = createCheckingModeButton(projectGroup, group.getText(), SWT.FILL, "vision_down", PTViewLabel._TOOLTIP_VISION_DOWN); //$NON-NLS-1$

			// Vision checking mode all
			_pbAll = createCheckingModeButton(projectGroup, group.getText(), SWT.FILL, "vision_all", PTViewLabel._TOOLTIP_VISION_ALL); //$NON-NLS-1$		

			// VISION PROJECT TREE
			_cbtrvProjects = new PTContainerCheckedTreeViewer(projectGroup, SWT.TOP | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, true).span(5, 1).applyTo(_cbtrvProjects.getTree());

			_cbtrvProjects.setContentProvider(new PTProjectContentProvider());
			_cbtrvProjects.setLabelProvider(new PTProjectLabelProvider());
			_cbtrvProjects.setComparator(new PTProjectSorter());
			_cbtrvProjects.addCheckStateListener(new ICheckStateListener() {

				/**
				 * {@inheritDoc}
				 * 
				 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
				 */
				public void checkStateChanged(CheckStateChangedEvent event) {
					refreshSelectionSize();

					// Any change to the checked projects can make the page complete or incomplete,
					// so the perform button is recomputed.
					_container.setPerformActionEnabled(isPageComplete());
				}
			});
			addAccessibleListener(_cbtrvProjects.getControl(), group.getText());

			// Label vision selection size
			_lblSelectionSize = PTWidgetTool.createLabel(projectGroup, "", 5); //$NON-NLS-1$
		}

		// PUSH BUTTONS
		Composite pbGroup = PTWidgetTool.createComposite(group, 1, false);
		pbGroup.setLayoutData(new GridData(4));

		// Project selection button all
		String label = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
		_pbInAll = PTWidgetTool.createPushButton(pbGroup, label, true);
		_pbInAll.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(true);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbInAll, group.getText());

		// Project selection button none
		label = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
		_pbInNone = PTWidgetTool.createPushButton(pbGroup, label, true);
		_pbInNone.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				setProjectsCheckState(false);
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
		addAccessibleListener(_pbInNone, group.getText());
	}

	/**
	 * 
	 * Create "Criteria" group
	 * 
	 * @param parent
	 *            the parent
	 * 
	 */
	private void createCriteriaGroup(Composite parent) {

		_pagebook = new PageBook(parent, SWT.BORDER);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalSpan = 2;
		_pagebook.setLayoutData(gridData);

		_stringCriteriaPane = createStringCriteriaGroup(_pagebook);
		_integerCriteriaPane = createIntegerCriteriaGroup(_pagebook);
		_booleanCriteriaPane = createBooleanCriteriaGroup(_pagebook);
		_compositeCriteriaPane = createCompositeCriteriaGroup(_pagebook);
		_unknownCriteriaPane = createUnknownCriteriaGroup(_pagebook);
	}

	/**
	 * Create string criteria group
	 * 
	 * @param parent
	 *            the parent
	 * @return the string criteria group
	 */
	private Composite createStringCriteriaGroup(PageBook parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Label expression
		PTWidgetTool.createLabel(composite, PacPageLabel.getString(PacPageLabel._STRING_SEARCH_EXPRESSION), 2);

		// Combo expression
		_cbbExpression = PTWidgetTool.createDropDownCombo(composite);
		_cbbExpression.addModifyListener(new ModifyListener() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Check box case sensitive
		String label = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
		_ckbCaseSensitive = PTWidgetTool.createCheckBox(composite, label);

		return composite;
	}

	/**
	 * Create integer criteria group
	 * 
	 * @param parent
	 *            the parent
	 * @return the integer criteria group
	 */
	private Composite createIntegerCriteriaGroup(PageBook parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Label value
		PTWidgetTool.createLabel(composite, PacPageLabel.getString(PacPageLabel._INTEGER_SEARCH_VALUE), 2);

		// Combo value
		_cbbValue = PTWidgetTool.createDropDownCombo(composite);
		_cbbValue.addKeyListener(new KeyAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {
				// Every key is vetoed by default and only navigation, deletion and digit keys are
				// let through. A minus sign is rejected too, so a negative value cannot be typed.
				e.doit = false;

				// Authorize arrows, home and end
				if ((e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_RIGHT)
						|| (e.keyCode) == SWT.HOME || (e.keyCode) == SWT.END) {
					e.doit = true;
				}
				// Authorize delete
				else if (e.keyCode == SWT.BS || e.keyCode == SWT.DEL) {
					e.doit = true;
				}
				// Authorize digits
				else if (Character.isDigit(e.character)) {
					e.doit = true;
				}
			}
		});
		_cbbValue.addModifyListener(new ModifyListener() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Operand combo
		_cbbOperand = PTWidgetTool.createCombo(composite);
		_cbbOperand.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		return composite;
	}

	/**
	 * Create boolean criteria group
	 * 
	 * @param parent
	 *            the parent
	 * @return the boolean criteria group
	 */
	private Composite createBooleanCriteriaGroup(PageBook parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Flip combo
		_cbbFlip = PTWidgetTool.createCombo(composite);
		_cbbFlip.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		return composite;
	}

	/**
	 * Create composite criteria group
	 * 
	 * @param parent
	 *            the parent
	 * @return the composite criteria group
	 */
	private Composite createCompositeCriteriaGroup(PageBook parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Table viewer
		_tblViewer = new TableViewer(new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 70;
		_tblViewer.getTable().setLayoutData(gridData);

		// Table columns
		String[] columnHeaders = { PacPageLabel._PARAM_NAME, PacPageLabel._PARAM_VALUE };
		for (int i = 0; i < columnHeaders.length; i++) {
			TableColumn column = new TableColumn(_tblViewer.getTable(), SWT.NONE);
			column.setText(columnHeaders[i]);
			column.setWidth(200);
			column.setResizable(true);
		}
		_tblViewer.getTable().setHeaderVisible(true);

		// Property names
		String[] columnProperties = { "_NAME", "_VALUE" }; //$NON-NLS-1$ //$NON-NLS-2$
		_tblViewer.setColumnProperties(columnProperties);

		// Table provider
		_tblViewer.setContentProvider(new ArrayContentProvider());

		// Table label provider
		_tblViewer.setLabelProvider(new PacAdvancedSearchParameterLabelProvider());

		// Table listener (to create cell editor)
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
			 */
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection.size() == 1) {
					PTAdvancedSearchPatternParameter parameter = (PTAdvancedSearchPatternParameter) selection
							.getFirstElement();
					// Editors are rebuilt on every single-row selection because each parameter row
					// can hold a different Java type.
					setCellEditor(parameter.getJavaType());
				}
			}
		});

		return composite;
	}

	/**
	 * Set cell editor
	 * 
	 * @param javaType
	 *            the java type
	 */
	private void setCellEditor(String javaType) {
		CellEditor[] cellEditors = new CellEditor[2];

		// The name column gets an editor only to keep the array aligned with the two column
		// properties; canModify never lets it be edited.
		cellEditors[0] = new TextCellEditor(_tblViewer.getTable());

		if (String.class.getSimpleName().equals(javaType)) {
			TextCellEditor stringCell = new TextCellEditor(_tblViewer.getTable());
			cellEditors[1] = stringCell;
		} else if (Integer.class.getSimpleName().equals(javaType)) {
			TextCellEditor numericCell = new TextCellEditor(_tblViewer.getTable());
			cellEditors[1] = numericCell;
		} else if (Boolean.class.getSimpleName().equals(javaType)) {
			CheckboxCellEditor booleanCell = new CheckboxCellEditor(_tblViewer.getTable(), SWT.CHECK);
			cellEditors[1] = booleanCell;
		} else {
			// For any other Java type nothing is replaced, so the editors and modifier set for an
			// earlier row stay in effect.
			cellEditors[0].dispose();
			return;
		}

		CellEditor[] oldEditors = _tblViewer.getCellEditors();
		_tblViewer.setCellEditors(cellEditors);
		if (oldEditors != null) {
			for (CellEditor oldEditor : oldEditors) {
				// The editor that the click on this row has just activated stays; the table
				// disposes it with the page.
				if (oldEditor != null && !oldEditor.isActivated()) {
					oldEditor.dispose();
				}
			}
		}
		_tblViewer.setCellModifier(new ICellModifier() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
			 */
			public boolean canModify(Object element, String property) {
				// Only the value column can be edited.
				if (property.equals("_VALUE")) //$NON-NLS-1$
					return true;
				else
					return false;
			}

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
			 */
			public Object getValue(Object element, String property) {
				PTAdvancedSearchPatternParameter parameter = (PTAdvancedSearchPatternParameter) element;

				if (property.equals("_VALUE")) { //$NON-NLS-1$

					if (String.class.getSimpleName().equals(parameter.getJavaType())) {
						return parameter.getValue();
					} else if (Integer.class.getSimpleName().equals(parameter.getJavaType())) {
						// TextCellEditor works on strings, so the integer value is returned as its
						// text; CheckboxCellEditor gets the Boolean as it is.
						return parameter.getValue().toString();
					} else if (Boolean.class.getSimpleName().equals(parameter.getJavaType())) {
						return parameter.getValue();
					}
				}

				// Any property other than "_VALUE" yields an empty string.
				return "";
			}

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
			 */
			public void modify(Object element, String property, Object value) {
				// modify receives the TableItem rather than the model element, unlike canModify
				// and getValue, so the parameter is taken from the item's data.
				TableItem item = (TableItem) element;
				PTAdvancedSearchPatternParameter parameter = (PTAdvancedSearchPatternParameter) item.getData();

				if (property.equals("_VALUE")) { //$NON-NLS-1$

					if (String.class.getSimpleName().equals(parameter.getJavaType())) {
						if (value instanceof String) {
							parameter.setValue(value);
						}
					} else if (Integer.class.getSimpleName().equals(parameter.getJavaType())) {
						if (value instanceof String) {
							// Empty text stores 0. Text that does not parse, such as digits beyond
							// the int range, is swallowed and the previous value is kept.
							if (((String) value).length() > 0) {
								try {
									Integer intValue = Integer.parseInt((String) value);
									parameter.setValue(intValue);
								} catch (NumberFormatException e) {
								}
							} else {
								parameter.setValue(0);
							}
						}
					} else if (Boolean.class.getSimpleName().equals(parameter.getJavaType())) {
						if (value instanceof Boolean) {
							parameter.setValue(value);
						}
					}
				}

				// Refreshes the table so the label provider shows the stored value, including a
				// value left unchanged after a rejected integer.
				_tblViewer.refresh();
			}
		});
	}

	/**
	 * Create unknown criteria group
	 * 
	 * @param parent
	 *            the parent
	 * @return the unknown criteria group
	 */
	private Composite createUnknownCriteriaGroup(PageBook parent) {

		Composite composite = PTWidgetTool.createComposite(parent, 1, false);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Label unknown
		PTWidgetTool.createLabel(composite, "UNKNOWN PATTERN KIND");

		return composite;
	}

	/**
	 * Set projects check state
	 * 
	 * @param state
	 *            the state
	 */
	protected void setProjectsCheckState(boolean state) {
		// Checking each top-level element's subtree also covers all nested projects.
		Collection<?> inputList = (Collection<?>) _cbtrvProjects.getInput();
		for (Object element : inputList) {
			_cbtrvProjects.setSubtreeChecked(element, state);
		}
		refreshSelectionSize();
	}

	/**
	 * Create checking mode button
	 * 
	 * @param parent
	 *            the parent
	 * @param grpText
	 *            the group text
	 * @param horizontalAlignment
	 *            the horizontal alignment
	 * @param imageKey
	 *            the image key
	 * @param tooltipKey
	 *            the tooltip key
	 * 
	 * @return the checking mode button
	 */
	private Button createCheckingModeButton(Composite parent, final String grpText, int horizontalAlignment, String imageKey, String tooltipKey) {
		Button pbButton = new Button(parent, SWT.RADIO);
		// Only the END-aligned first button grabs horizontal space, which pushes the row of mode
		// buttons to the right of the label.
		if (horizontalAlignment == SWT.END) {
			pbButton.setLayoutData(new GridData(horizontalAlignment, SWT.FILL, true, false));
		} else {
			pbButton.setLayoutData(new GridData(horizontalAlignment, SWT.FILL, false, false));
		}
		pbButton.setToolTipText(PTViewLabel.getString(tooltipKey));
		pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));

		pbButton.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				// Radio buttons also fire when they are deselected, so only the newly selected
				// button changes the mode.
				if (e.widget instanceof Button) {
					Button button = (Button) e.widget;
					if (button.getSelection()) {
						// The values 0 to 3 for one, up, down and all must match the selections
						// restored in refresh.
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
		// The accessible name is the group text directly followed by the tooltip, with no
		// separator.
		addAccessibleListener(pbButton, grpText + pbButton.getToolTipText());

		return pbButton;
	}

	/**
	 * Add accessible listener
	 * 
	 * @param control
	 *            the control
	 * @param text
	 *            the text
	 */
	protected void addAccessibleListener(Control control, final String text) {
		control.getAccessible().addAccessibleListener(new AccessibleAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.accessibility.AccessibleAdapter#getName(org.eclipse.swt.accessibility.AccessibleEvent)
			 */

			public void getName(AccessibleEvent e) {
				// An existing accessible name is kept after the prefix. For example, a prefix
				// "Search in" and name "All" give "Search inAll", and with no name the prefix
				// alone is used.
				if (e.result != null && e.result.length() > 0) {
					e.result = text + e.result;
				} else {
					e.result = text;
				}
			}
		});
	}

	/**
	 * Create location scope group
	 * 
	 * @param parent
	 *            the parent
	 */
	protected void createLocationScopeGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._LOCATION_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 2, 1, groupLabel);

		// Radio button all locations
		String rdbLabel = PTPageLabel.getString(PTPageLabel._ALL_LOCATIONS);
		_rdbAllLocations = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

		// Radio button opened location
		rdbLabel = PTPageLabel.getString(PTPageLabel._OPENED_LOCATION);
		_rdbLocation = PTWidgetTool.createRadioButton(group, rdbLabel, false);
		_rdbLocation.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				_cbbLocation.setEnabled(_rdbLocation.getSelection());
				_container.setPerformActionEnabled(isPageComplete());
			}
		});

		// Combo location
		_cbbLocation = PTWidgetTool.createCombo(group);
		_cbbLocation.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				_container.setPerformActionEnabled(isPageComplete());
			}
		});
	}

	/**
	 * Create diagram scope group
	 * 
	 * @param parent
	 *            the parent
	 */
	protected void createDiagramScopeGroup(Composite parent) {
		String groupLabel = PTPageLabel.getString(PTPageLabel._DIAGRAM_SCOPE);
		Group group = PTWidgetTool.createGroup(parent, 3, 1, groupLabel);

		// Label domain
		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._DOMAIN));

		// Text domain
		_txtDomain = PTWidgetTool.createTextField(group, false, false, 2);

		// Label level
		PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._LEVEL));

		// Combo level
		_cbbLevelOperand = PTWidgetTool.createCombo(group);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		_cbbLevelOperand.setLayoutData(gridData);

		// Text level
		_txtLevel = PTWidgetTool.createTextField(group, false, false);
		_txtLevel.addKeyListener(new KeyAdapter() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt.events.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {
				// Same key filter as the integer value combo: only arrows, Home, End, deletion and
				// digits reach the level field.
				e.doit = false;

				// Authorize arrows, home and end
				if ((e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_RIGHT)
						|| (e.keyCode) == SWT.HOME || (e.keyCode) == SWT.END) {
					e.doit = true;
				}
				// Authorize delete
				else if (e.keyCode == SWT.BS || e.keyCode == SWT.DEL) {
					e.doit = true;
				}
				// Authorize digits
				else if (Character.isDigit(e.character)) {
					e.doit = true;
				}
			}
		});
	}

	/**
	 * Create message composite
	 * 
	 * @param parent
	 *            the parent
	 */
	protected void createMessageComposite(Composite parent) {
		Composite composite = PTWidgetTool.createComposite(parent, 2, false);
		GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(composite);

		// Label image
		_lblImage = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$

		// Label error
		_lblError = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
	}

	/**
	 * Get advanced search results
	 * 
	 * @return the advanced search results
	 */
	protected abstract List<IPTInternalSearchResult> getAdvancedSearchResults();

	/**
	 * Setup data
	 */
	protected void setupData() {
		// getLocation builds a PTLocation on first use, so setupData works even when no location
		// was given.
		List<PTFolder> predefinedFolders = getLocation().getPredefinedFolders(PTModelManager.getPreferredFacet());
		for (PTFolder folder : predefinedFolders) {
			// Only folders that offer at least one advanced pattern are listed. Being a sorted
			// map, the combo shows display names in alphabetical order, and a repeated display
			// name keeps the last folder's name.
			if (PacModelManager.getAdvancedSearchPatterns(folder.getName()).size() > 0) {
				getByDisplayNameFolders().put(folder.getDisplayName(), folder.getName());
			}
		}

		// Put the display names of the predefined folders of the preferred facet into the combo
		for (String displayName : getByDisplayNameFolders().keySet()) {
			_cbbDisplayName.add(displayName);
		}

		// Operands for integer pattern
		for (String operand : PacDesignAdvancedSearchPattern.getIntegerOperands()) {
			_cbbOperand.add(operand);
		}

		// Booleans for boolean pattern
		for (String bool : PacDesignAdvancedSearchPattern.getBooleanOperands()) {
			_cbbFlip.add(bool);
		}

		// Operands for level
		for (String operand : PTAbstractDesignSearchPattern.getOperands()) {
			_cbbLevelOperand.add(operand);
		}
	}

	/**
	 * Synchronize advanced search pattern
	 * 
	 * @param searchPattern
	 *            the advanced search pattern
	 */
	private void synchronizeAdvancedPattern(IPTAdvancedSearchPattern searchPattern) {
		// Copies type, id and kind into the current pattern so the criteria pane and its widgets
		// follow the newly chosen pattern; _advancedSearchPattern must be non-null.
		_advancedSearchPattern._designType = searchPattern.getDesignType();
		_advancedSearchPattern.setSearchPatternId(searchPattern.getId());
		_advancedSearchPattern._searchPatternKind = searchPattern.getKind();
	}

	/**
	 * Show page
	 * 
	 * @param searchPattern
	 *            the advanced search pattern
	 */
	protected void showPage(IPTAdvancedSearchPattern searchPattern) {

		// Show the page based on the kind:
		// STRING, INTEGER, BOOLEAN, COMPOSITE, UNKNOWN
		if ("STRING".equals(searchPattern.getKind())) { //$NON-NLS-1$ 
			_pagebook.showPage(_stringCriteriaPane);
		} else if ("INTEGER".equals(searchPattern.getKind())) { //$NON-NLS-1$
			_pagebook.showPage(_integerCriteriaPane);
		} else if ("BOOLEAN".equals(searchPattern.getKind())) { //$NON-NLS-1$
			_pagebook.showPage(_booleanCriteriaPane);
		} else if ("COMPOSITE".equals(searchPattern.getKind())) { //$NON-NLS-1$
			_pagebook.showPage(_compositeCriteriaPane);
		} else {
			_pagebook.showPage(_unknownCriteriaPane);
		}

		// The parent is laid out again so the page book resizes to the newly shown pane.
		Composite composite = _pagebook.getParent();
		composite.layout();
	}

	/**
	 * Organize roots
	 * 
	 * @param allProjects
	 *            all projects
	 * @param allRequires
	 *            all requires
	 * @return the project roots
	 */
	protected Set<PTProjectCriterion> organizeRoots(Map<String, PTProjectCriterion> allProjects,
			Map<String, List<String>> allRequires) {

		// Roots are kept in a set ordered by project name only, so two distinct projects with the
		// same name collapse into one root; the first one added wins.
		Set<PTProjectCriterion> projectRoots = new TreeSet<PTProjectCriterion>(new Comparator<PTProjectCriterion>() {

			/**
			 * {@inheritDoc}
			 * 
			 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
			 */
			@Override
			public int compare(PTProjectCriterion project1, PTProjectCriterion project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});

		// Organize the roots
		for (PTProjectCriterion project : allProjects.values()) {

			// Every project in allProjects needs an entry in allRequires, since the list is
			// dereferenced without a null check.
			List<String> requires = allRequires.get(project.getName());

			// Set the project father (if any)
			if (requires.size() > 0) {
				// Only the first required project becomes the parent; any further requires are
				// ignored for the tree shape.
				String require = requires.get(0);
				PTProjectCriterion parentProject = allProjects.get(require);
				// When the first required project is not in allProjects, it is removed from the
				// caller's list itself, so allRequires is changed by this call.
				if (parentProject != null) {
					project.setParent(parentProject);
					parentProject.getChildren().add(project);
				} else {
					// Unknown required project: drop the reference
					requires.remove(0);
				}
			}

			// Set the project as root object
			if (project.getOrganization().equals("tree")) { //$NON-NLS-1$
				// In "tree" organization a project is a root only if no usable require is left.
				// For example, A requires [B] with B absent: B is dropped and A becomes a root.
				// With B present, A only appears under B.
				if (requires.size() == 0) {
					projectRoots.add(project);
				}
			} else {
				// In any other organization every project is a root, even one that was also added
				// as a child above, so it can show both at top level and under its parent.
				projectRoots.add(project);
			}
		}

		return projectRoots;
	}

	/**
	 * Refresh
	 */
	protected void refresh() {

		refreshPatternGroup();

		_pbOne.setSelection(getCheckingMode() == 0);
		_pbUp.setSelection(getCheckingMode() == 1);
		_pbDown.setSelection(getCheckingMode() == 2);
		_pbAll.setSelection(getCheckingMode() == 3);

		// Location scope group
		boolean all = (_advancedSearchPattern._locationScope == 0);
		_rdbAllLocations.setSelection(all);
		_rdbLocation.setSelection(!all);
		_cbbLocation.setEnabled(!all);

		// Diagram scope group		
		_txtDomain.setText(_advancedSearchPattern._domain);
		_cbbLevelOperand.setText(_advancedSearchPattern._levelOperand);
		_txtLevel.setText(Integer.toString(_advancedSearchPattern._level));
	}

	/**
	 * Refresh location combo
	 * 
	 * @param location
	 *            the location
	 * @param locations
	 *            the locations
	 */
	protected void refreshLocation(String location, Set<String> locations) {

		// Fill the combo with the locations names
		_cbbLocation.removeAll();
		for (String text : locations) {
			_cbbLocation.add(text);
		}

		// Select the current location in combo (if any)
		if ((location != null) && (locations.contains(location))) {
			_cbbLocation.setText(location);
		} else {
			if (locations.size() > 0) {
				// Select the first element
				_cbbLocation.setText(locations.iterator().next());
			} else {
				_cbbLocation.setText(""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Refresh projects check state
	 * 
	 * @param projects
	 *            the projects
	 */
	protected void refreshProjectsCheckState(Set<PTProjectCriterion> projects) {
		for (PTProjectCriterion project : projects) {
			// An empty checked-project set means no restriction, so every project is checked;
			// otherwise only projects whose name is in the set are checked.
			boolean state = ((_advancedSearchPattern._checkedProjects.size() == 0) || (_advancedSearchPattern._checkedProjects
					.contains(project.getName())));
			_cbtrvProjects.setChecked(project, state);

			// Recurses into the children so nested projects get the same rule as the roots.
			refreshProjectsCheckState(project.getChildren());
		}
	}

	/**
	 * Refresh selection size
	 */
	private void refreshSelectionSize() {
		int checkedSize = _cbtrvProjects.getCheckedElements().length;
		// getNbItems counts every tree item, roots and descendants alike. For example, 3 checked
		// out of 5 items shows "3 projects"; 5 out of 5 passes -1, which shows the "all projects"
		// label.
		if (checkedSize < getNbItems(_cbtrvProjects.getTree().getItems())) {
			setSelectionSize(checkedSize);
		} else {
			setSelectionSize(-1);
		}
	}

	/**
	 * Refresh pattern group
	 */
	private void refreshPatternGroup() {

		// Dispatch on the search pattern kind
		if ("STRING".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			_cbbExpression.setText(_advancedSearchPattern._expression);
			_ckbCaseSensitive.setSelection(_advancedSearchPattern._caseSensitive);

		} else if ("INTEGER".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			_cbbValue.setText(Integer.toString(_advancedSearchPattern._value));
			_cbbOperand.setText(_advancedSearchPattern._operand);

		} else if ("BOOLEAN".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			// The flip flag maps back to the same two labels that updateAdvancedSearchPattern
			// tests.
			if (!_advancedSearchPattern._flip) {
				_cbbFlip.setText(PacPageLabel._IS);
			} else {
				_cbbFlip.setText(PacPageLabel._IS_NOT);
			}

		} else if ("COMPOSITE".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			_tblViewer.setInput(_advancedSearchPattern.getParameters());
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.search.ui.ISearchPage#setContainer(org.eclipse.search.ui.ISearchPageContainer)
	 */
	public void setContainer(ISearchPageContainer container) {
		_container = container;
	}

	/**
	 * Set visible
	 * 
	 * @param visible
	 *            the visible
	 */
	@Override
	public void setVisible(boolean visible) {
		// The perform button is updated before the page is shown, so it matches the restored
		// widget values.
		_container.setPerformActionEnabled(isPageComplete());
		super.setVisible(visible);
	}

	/**
	 * Set selection size
	 * 
	 * @param size
	 *            the selection size
	 */
	public void setSelectionSize(int size) {
		// 0 shows the "none selected" label, a positive size shows the count, and any negative
		// value stands for "all projects".
		if (size == 0) {
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._NONE_PROJECT_SELECTED));

		} else if (size > 0) {
			String[] array = new String[] { String.valueOf(size) };
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._PROJECTS_SELECTED, array));

		} else {
			_lblSelectionSize.setText(PTPageLabel.getString(PTPageLabel._ALL_PROJECTS_SELECTED));
		}
	}

	/**
	 * Set error message
	 * 
	 * @param message
	 *            the message
	 */
	public void setErrorMessage(String message) {
		if (message != null) {
			_lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
			_lblError.setText(message);
		} else {
			_lblImage.setImage(null);
			_lblError.setText(""); //$NON-NLS-1$
		}
		// The labels' parent is packed and redrawn so the image and text resize to the new
		// message, or to nothing when it is cleared.
		_lblError.getParent().pack();
		_lblError.getParent().redraw();
	}

	/**
	 * Is page complete
	 * 
	 * @return true or false
	 */
	protected boolean isPageComplete() {

		// The checks run in order: a STRING pattern needs an expression, at least one project must
		// be checked, and the opened-location scope needs a location name. No error text is set
		// when a check fails.
		if (("STRING".equals(getSearchPatternKind())) //$NON-NLS-1$
				&& ((_cbbExpression.getText() == null) || (_cbbExpression.getText().length() == 0))) {
			// The search string is mandatory
			return false;
		} else if (getCheckedProjects().size() == 0) {
			// At least one project is mandatory
			return false;
		} else if ((_rdbLocation.getSelection()) && ((_cbbLocation.getText() == null) || (_cbbLocation.getText().length() == 0))) {
			// The location combo must be set for the location scope
			return false;
		}

		// Success clears any error message. This needs createMessageComposite to have run, since
		// the error labels are only created there.
		setErrorMessage(null);

		return true;
	}

	/**
	 * Update advanced search pattern
	 * 
	 * @param advancedSearchPattern
	 *            the advanced search pattern
	 */
	protected void updateAdvancedSearchPattern(PacDesignAdvancedSearchPattern advancedSearchPattern) {
		// The given pattern replaces the current one and is then filled entirely from the widgets,
		// so earlier field values are overwritten.
		_advancedSearchPattern = advancedSearchPattern;

		_advancedSearchPattern._designType = getDesignType();
		_advancedSearchPattern.setSearchPatternId(getSearchPatternId());
		_advancedSearchPattern._searchPatternKind = getSearchPatternKind();

		// Projects scope group
		_advancedSearchPattern._projectScope = getProjectScope();
		_advancedSearchPattern._checkedProjects = getCheckedProjects();

		// Pattern info group
		if ("STRING".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			_advancedSearchPattern._expression = _cbbExpression.getText();
			_advancedSearchPattern._caseSensitive = _ckbCaseSensitive.getSelection();

		} else if ("INTEGER".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			// An empty or unparsable value combo stores 0. For example, "" gives 0 and
			// "2147483648" overflows and gives 0.
			try {
				_advancedSearchPattern._value = Integer.parseInt(_cbbValue.getText());
			} catch (NumberFormatException e) {
				_advancedSearchPattern._value = 0;
			}
			_advancedSearchPattern._operand = _cbbOperand.getText();
		
		} else if ("BOOLEAN".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			// Flip is true only when the combo text equals the "is not" label; any other text,
			// including empty, means false.
			_advancedSearchPattern._flip = PacPageLabel._IS_NOT.equals(_cbbFlip.getText());

		} else if ("COMPOSITE".equals(_advancedSearchPattern._searchPatternKind)) { //$NON-NLS-1$
			Object input = _tblViewer.getInput();
			// Parameter values are copied back only when the table holds a List, which
			// refreshPatternGroup sets for COMPOSITE patterns.
			if (input instanceof List<?>) {
				_advancedSearchPattern.setParameterValues((List<PTAdvancedSearchPatternParameter>) input);
			}
		}

		// Location scope group
		_advancedSearchPattern._locationScope = getLocationScope();
		_advancedSearchPattern._locationName = _cbbLocation.getText();

		// Diagram scope group
		_advancedSearchPattern._domain = _txtDomain.getText().trim();
		_advancedSearchPattern._levelOperand = _cbbLevelOperand.getText();
		_advancedSearchPattern._level = getLevel();
	}

	/**
	 * Get "display name folder" map
	 * 
	 * @return the "display name folder" map
	 */
	protected SortedMap<String, String> getByDisplayNameFolders() {
		// Created on demand so subclasses can use the map even if the field was cleared.
		if (_byDisplayNameFolders == null) {
			_byDisplayNameFolders = new TreeMap<String, String>();
		}
		return _byDisplayNameFolders;
	}

	/**
	 * Get design type
	 * 
	 * @return the design type
	 */
	protected String getDesignType() {
		// The selected display name
		String displayName = _cbbDisplayName.getText();

		// Get the corresponding design type
		String designType = getByDisplayNameFolders().get(displayName);

		// An unmatched display name, such as an empty combo, gives an empty design type rather
		// than null.
		return (designType != null) ? designType : ""; //$NON-NLS-1$
	}

	/**
	 * Get search pattern ID
	 * 
	 * @return the search pattern ID
	 */
	protected String getSearchPatternId() {
		// The current selected search pattern in the list
		IStructuredSelection selection = (IStructuredSelection) _tblSearchPatterns.getSelection();
		// Without exactly one selected pattern the id is empty; getSearchPatternKind follows the
		// same rule.
		if (selection.size() == 1) {
			IPTAdvancedSearchPattern searchPattern = (IPTAdvancedSearchPattern) selection.getFirstElement();
			return searchPattern.getId();
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Get search pattern kind
	 * 
	 * @return the search pattern kind
	 */
	protected String getSearchPatternKind() {
		// The current selected search pattern in the list
		IStructuredSelection selection = (IStructuredSelection) _tblSearchPatterns.getSelection();
		if (selection.size() == 1) {
			IPTAdvancedSearchPattern searchPattern = (IPTAdvancedSearchPattern) selection.getFirstElement();
			return searchPattern.getKind();
		} else {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Get checking mode
	 * 
	 * @return the checking mode
	 */
	protected int getCheckingMode() {
		return _checkingMode;
	}

	/**
	 * Get project scope
	 * 
	 * @return the project scope
	 */
	private int getProjectScope() {

		int nbItems = getNbItems(_cbtrvProjects.getTree().getItems());

		// Scope 0 means every tree item is checked and 1 means a subset; this is the same count
		// comparison that refreshSelectionSize uses.
		if (_cbtrvProjects.getCheckedElements().length == nbItems) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * Get number of items
	 * 
	 * @param treeItems
	 *            the tree items
	 * 
	 * @return the number of items
	 */
	private int getNbItems(TreeItem[] treeItems) {
		// Counts the items at this level plus all their descendants. For example, two roots with
		// one child each give 2 + 1 + 1 = 4.
		int nbItem = treeItems.length;
		for (TreeItem treeItem : treeItems) {
			nbItem += getNbItems(treeItem.getItems());
		}
		return nbItem;
	}

	/**
	 * Get checked projects
	 * 
	 * @return the checked projects
	 */
	private Set<String> getCheckedProjects() {
		Set<String> checkedProjects = new HashSet<String>();

		Object[] checkedObjects = _cbtrvProjects.getCheckedElements();
		for (Object checkedObject : checkedObjects) {
			// Only project criteria count, and a set is used, so checked elements sharing a name
			// count once.
			if (checkedObject instanceof PTProjectCriterion) {
				checkedProjects.add(((PTProjectCriterion) checkedObject).getName());
			}
		}

		return checkedProjects;
	}

	/**
	 * Get location scope
	 * 
	 * @return the location scope
	 */
	private int getLocationScope() {
		// Returns 1 (opened location) unless the "all locations" radio is selected, which gives 0.
		int locationScope = 1;

		if (_rdbAllLocations.getSelection()) {
			locationScope = 0;
		}

		return locationScope;
	}

	/**
	 * Get level
	 * 
	 * @return the level
	 */
	private int getLevel() {
		int level = 0;
		// Empty text, or digits beyond the int range such as 99999999999, fail to parse and leave
		// the level at 0.
		try {
			level = Integer.parseInt(_txtLevel.getText());
		} catch (NumberFormatException e) {
		}
		return level;
	}
	
	/**
	 * Gets the location
	 * 
	 * @return the location
	 */
	protected PTLocation getLocation() {
		if (_location == null) {
			_location = new PTLocation(null);
		}
		return _location;
	}
}
