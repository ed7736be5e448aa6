/*
 * Builds a modal, resizable dialog that edits one ValidationType: a name, a keep-local or
 * override-local radio pair, a visibility checkbox, a scope combo and two editable tables, one of
 * template deleted/added code pairs and one of regex pairs. Both table viewers take the
 * ValidationType itself as input and read its rows through getTemplatesSelection and getRegexList,
 * so the add, remove and cell-edit paths work on those lists as the user acts. The name, scope,
 * migration choice and visibility are written only in okPressed. Widgets are built in
 * createDialogArea during createContents, and refreshAllComposite then loads the model values into
 * them. Scope combo indexes 0 to 3 map to ValidationTypeScope values, and the same mapping appears
 * in okPressed, refreshAllComposite, clearTablesContents and refreshEnableStateForTables.
 */
package com.ibm.pdp.pac.migration.help.validation.preferences;

import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.pac.migration.help.MigrationHelpPlugin;
import com.ibm.pdp.pac.migration.help.validation.ValidationType;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeConditionRegex;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeScope;
import com.ibm.pdp.pac.migration.help.validation.ValidationTypeTemplateSelection;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * A JFace Dialog whose shell style is set in create, whose widgets are built in createDialogArea
 * and whose values are loaded in createContents, in that order.
 */
public class ValidationTypeDialog extends Dialog {
	
	/**
	 * the copyright statement
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
	
	/**
	 * The object under edit; both table viewers use it as their input, and every add, remove, edit
	 * and okPressed write goes to it.
	 */
	private ValidationType _valType;
	
	/**
	 * Set to true only in the okPressed override, so a caller can read it after the dialog closes;
	 * Java keeps fields and methods apart, so it can share its name with that method.
	 */
	public boolean okPressed = false;
	
	private Text _nameTextField;
	private Button _visibleCheckbox;
	private Button _keepLocalButton;
	/**
	 * Its selection alone decides the migration choice written in okPressed: 1 when selected, 0
	 * otherwise.
	 */
	private Button _KeepMigratedButton;
	private Table _templateTable;
	private Table _regexTable;
	
	private TableViewer _templateTableViewer;
	private TableViewer _regexTableViewer;
	private Composite _tablesCompsite;
	private Composite _mainComposite;
	private Combo _scopeCombo;
	private Button _templatesAddButton;
	private Button _templatesRemoveButton;
	private Button _regexAddButton;
	private Button _regexRemoveButton;
	
	/**
	 * Column property names: the cell modifiers turn a property back into a column index with
	 * indexOf on the arrays below, so "Deleted" is column 0 and "Added" is column 1; the visible
	 * headers come from other Messages entries.
	 */
	private final String TEMPLATE_DELETED_COLUMN = "Deleted"; //$NON-NLS-1$
	private final String TEMPLATE_ADDED_COLUMN = "Added"; //$NON-NLS-1$
	
	private final String PAC_REGEX_COLUMN = Messages.ValidationTypeDialog_Pac_REGEX;
	private final String LOCAL_REGEX_COLUMN = Messages.ValidationTypeDialog_Local_REGEX;
	
	/**
	 * The array order must match the order the columns are created in, because the array position
	 * is used as the column index.
	 */
	private String[] columnNamesForTemplates = new String[]{TEMPLATE_DELETED_COLUMN, TEMPLATE_ADDED_COLUMN};
	private String[] columnNamesForREGEX = new String[]{PAC_REGEX_COLUMN, LOCAL_REGEX_COLUMN};
	
	/**
	 * Only stores the model; no widget exists until the dialog is created or opened.
	 */
	public ValidationTypeDialog(Shell parentShell, ValidationType valType) {
		super(parentShell);
		_valType = valType;
	}
	
	/**
	 * Appends an empty regex pair, refreshes so the viewer has a row for it, then opens the column
	 * 0 cell editor on that row so the user can type into it straight away; the row must exist
	 * before editElement can find it.
	 */
	private void addRegex() {
		ValidationTypeConditionRegex vtcr = new ValidationTypeConditionRegex("", ""); //$NON-NLS-1$ //$NON-NLS-2$
		_valType.getRegexList().add(vtcr);
		refreshRegexTable();
		_regexTableViewer.editElement(vtcr, 0);
	}
	
	/**
	 * Same steps as addRegex, for an empty template pair.
	 */
	private void addTemplate() {
		ValidationTypeTemplateSelection vtts = new ValidationTypeTemplateSelection(""); //$NON-NLS-1$
		_valType.getTemplatesSelection().add(vtts);
		refreshTemplatesTable();
		_templateTableViewer.editElement(vtts, 0);
	}

	/**
	 * One listener body is shared by the four add and remove buttons and picks the action by
	 * comparing the event source to each button field.
	 */
	private void addSelectionListener(Button button) {
		button.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() == _templatesRemoveButton) {
					removeTemplate();
					return;
				} else if (e.getSource() == _regexRemoveButton) {
					removeRegex();
					return;
				} else if (e.getSource() == _templatesAddButton) {
					addTemplate();
					return;
				} else if (e.getSource() == _regexAddButton) {
					addRegex();
					return;
				}
			}
		});

	}
	

	/**
	 * Called when the scope combo changes; it empties the list the new scope does not use. Index 0
	 * clears the regex list, 1 and 3 clear the template list, and 2 keeps both. For example,
	 * moving from index 2 to index 1 drops every template row. It follows the same rules that
	 * okPressed applies.
	 */
	void clearTablesContents() {
		switch (_scopeCombo.getSelectionIndex()) {
		case 0: // Selected templates
			_valType.getRegexList().clear();
			break;
		case 1: // All templates
			_valType.getTemplatesSelection().clear();
			break;
		case 2: // All differences on selected templates
			break;
		case 3: // All differences
			_valType.getTemplatesSelection().clear();
			break;
		default:
			// Reached when getSelectionIndex returns -1 (nothing selected); nothing is cleared and
			// both tables are enabled.
			setRegexTableVisible(true);
			setTemplatesTableVisible(true);		
			break;

	}
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Sets the dialog title on the shell.
		shell.setText(Messages.ValidationTypeDialog_Validation_type);
	}

	@Override
	public void create() {
		// The style has to be set before super.create, because that call builds the shell with it.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		super.create();
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// super.createContents calls createDialogArea and builds the button bar, so every field
		// widget exists before refreshAllComposite loads the model values into it.
		_mainComposite = (Composite) super.createContents(parent);
		refreshAllComposite();
		MigrationHelpPlugin.setHelpMechanism(parent, "preferences_migration_type"); //$NON-NLS-1$
		return _mainComposite;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout dialogLayout = new GridLayout();

		composite.setLayout(dialogLayout);
		GridData data;
		Group grp;
		// The whole form sits inside a scrolled area that fills the dialog, so a small dialog
		// still gives access to both tables.
		ScrolledComposite scrollComposite = new ScrolledComposite(composite, SWT.V_SCROLL | SWT.H_SCROLL);
		{
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
			scrollComposite.setLayoutData(data);
		}


		// rootComposite is the root of the scrollComposite
		final Composite rootComposite = new Composite(scrollComposite, SWT.NONE);
		{
			GridData gData = new GridData();
			gData.minimumHeight = 100;
			gData.minimumWidth = 100;
			rootComposite.setLayoutData(gData);
		}
		
		GridLayout layout = new GridLayout();
		{
			rootComposite.setLayout(layout);
		}
		
		scrollComposite.setContent(rootComposite);
		scrollComposite.setExpandVertical(true);
		scrollComposite.setExpandHorizontal(true);
		// On each resize the minimum size becomes the root's height at the current client width.
		// For example, if the content needs 500 pixels of height at a width of 400 and the client
		// area is 300 high, a vertical scroll bar appears.
		scrollComposite.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
			    Rectangle r = scrollComposite.getClientArea();
			    scrollComposite.setMinSize(rootComposite.computeSize(r.width, SWT.DEFAULT));
			}
		});
		

		// Two-column row: a label, then the name field.
		Composite composite2 = PTWidgetTool.createComposite(rootComposite, 2, false);
		PTWidgetTool.createLabel(composite2, Messages.ValidationTypeDialog_Name);
		_nameTextField = PTWidgetTool.createTextField(composite2, false, false);	
		
		// Two-column area holding the migration choice group, the visibility checkbox and the
		// filter group.
		Composite composite3 = PTWidgetTool.createComposite(rootComposite, 2, false);
		grp = PTWidgetTool.createGroup(composite3, 1, 20, Messages.ValidationTypeDialog_Migration_choice);
		{
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);	
			grp.setLayoutData(gridData);
		}
		// Both radio buttons start unselected; refreshAllComposite selects one from the model's
		// migration choice.
		_keepLocalButton =PTWidgetTool.createRadioButton(grp, Messages.ValidationTypeDialog_Keep_local, false);
		_KeepMigratedButton = PTWidgetTool.createRadioButton(grp, Messages.ValidationTypeDialog_Override_local, false);	
		
		_visibleCheckbox  = PTWidgetTool.createCheckBox(composite3, Messages.ValidationTypeDialog_Visible);
		Group group = PTWidgetTool.createGroup(composite3, 1, 2, Messages.ValidationTypeDialog_Filter);
		
		
		Composite scopeComposite = PTWidgetTool.createComposite(group, 2, false);
		
		PTWidgetTool.createLabel(scopeComposite, Messages.ValidationTypeDialog_Scope);
		_scopeCombo = PTWidgetTool.createCombo(scopeComposite, 1);
		// The order matters: lists are cleared first, then both viewers are refreshed so the
		// removed rows disappear, and enablement runs last so its setEnabled calls decide the
		// final button states.
		_scopeCombo.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() == _scopeCombo) {
					clearTablesContents();
					refreshRegexTable();
					refreshTemplatesTable();
					refreshEnableStateForTables();
					
				}
			}

		});
		
		// The item order fixes the index to scope mapping used by every switch in this class. The
		// programmatic select(0) below sends no SWT selection event, so it does not trigger the
		// clearing listener.
		_scopeCombo.add(Messages.ValidationTypeDialog_Selected_templates);
		_scopeCombo.add(Messages.ValidationTypeDialog_All_templates);
		_scopeCombo.add(Messages.ValidationTypeDialog_All_differences_selected_templates);
		_scopeCombo.add(Messages.ValidationTypeDialog_All_differences);
		_scopeCombo.setVisibleItemCount(4);
		_scopeCombo.select(0);
		
		// The tables go inside the filter group, below the scope row.
		createTables(group);
		
		// Computes dialog units and applies the dialog font to the whole area after all the
		// children exist.
		initializeDialogUnits(composite);
		Dialog.applyDialogFont(composite);
		
		return composite;
	}

	/**
	 * Single-selection, full-row table with two columns for the migrated and local regexes; the
	 * 50-pixel widths are replaced when createTables packs the columns. The add and remove buttons
	 * go next to it.
	 */
	private void createTableForRegex(Composite composite) {
		int style = SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER;
		_regexTable = new Table(composite, style);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessVerticalSpace = true;
		gd.minimumHeight = 50;
		gd.minimumWidth = 60;
		_regexTable.setLayoutData(gd);
		_regexTable.setLinesVisible(true);
		_regexTable.setHeaderVisible(true);
		
		TableColumn column = new TableColumn(_regexTable, SWT.LEFT, 0);
		column.setText(Messages.ValidationTypeDialog_Regex_for_migrated);
		column.setWidth(50);
		column = new TableColumn(_regexTable, SWT.LEFT, 1);
		column.setText(Messages.ValidationTypeDialog_Regex_for_local);
		column.setWidth(50);
		createTableRegexSelectionButtons(composite);
	}

	/**
	 * Same layout as the regex table. No column widths are set here; createTables packs them after
	 * the input is set.
	 */
	private void createTableForTemplatesSelection(Composite composite) {
		int style = SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER;
		_templateTable = new Table(composite, style);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.grabExcessVerticalSpace = true;
		gd.minimumHeight = 50;
		gd.minimumWidth = 60;
		
		_templateTable.setLayoutData(gd);
		_templateTable.setLinesVisible(true);
		_templateTable.setHeaderVisible(true);
		
		TableColumn column = new TableColumn(_templateTable, SWT.LEFT, 0);
		column.setText(Messages.ValidationTypeDialog_Deleted);
		column = new TableColumn(_templateTable, SWT.LEFT, 1);
		column.setText(Messages.ValidationTypeDialog_Added);
		
		createTableTemplatesSelectionButtons(composite);

	}
	
	/**
	 * Stacks the add and remove buttons in one column next to the regex table; both use the shared
	 * dispatching listener.
	 */
	private void createTableRegexSelectionButtons(Composite composite) {
		Composite listButtonsComp = PTWidgetTool.createComposite(composite, 1, false);
		GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, false, true);
		listButtonsComp.setLayoutData(gridData);
		_regexAddButton = PTWidgetTool.createPushButton(listButtonsComp, Messages.ValidationTypeDialog_Add_regex, SWT.PUSH | SWT.CENTER);
		addSelectionListener(_regexAddButton);
		_regexRemoveButton = PTWidgetTool.createPushButton(listButtonsComp, Messages.ValidationTypeDialog_Remove_regex, SWT.PUSH | SWT.CENTER);
		addSelectionListener(_regexRemoveButton);
		
	}
	
	/**
	 * Each viewer is built only after its Table exists, and its content and label providers are
	 * set before setInput. setInput is called at the end so the first read of rows already uses
	 * these providers.
	 */
	private void createTables(Composite parent) {
		_tablesCompsite = PTWidgetTool.createComposite(parent, 4, 2, false);
		
		createTableForTemplatesSelection(_tablesCompsite);
	
		createTableViewerForTemplateSelection();
	
		_templateTableViewer.setContentProvider(new IStructuredContentProvider() {
		
			public void inputChanged(Viewer arg0, Object arg1, Object arg2) {			
			}
			
			public void dispose() {
			}
			
			// Copies the template list into a new array; any input that is not a ValidationType
			// gives an empty array.
			public Object[] getElements(Object arg0) {
				Object[] array = new Object[0];
				if (arg0 instanceof ValidationType) {
					ValidationType val = (ValidationType) arg0;
					List<ValidationTypeTemplateSelection> list = val.getTemplatesSelection();
					array = new ValidationTypeTemplateSelection[list.size()];
					int i = 0;
					for (ValidationTypeTemplateSelection vts : list) array[i++] = vts;
					
				}
				return array;
			}
		});
		
		_templateTableViewer.setLabelProvider(new ITableLabelProvider() {
		
			public void removeListener(ILabelProviderListener arg0) {
				
			}
			
			public boolean isLabelProperty(Object arg0, String arg1) {
				return false;
			}
			
			public void dispose() {
				
			}
			
			public void addListener(ILabelProviderListener arg0) {
				
			}
			
			// Column 0 shows the deleted code and column 1 the added code; any other column or
			// element type gets null.
			public String getColumnText(Object arg0, int arg1) {
				if (arg0 instanceof ValidationTypeTemplateSelection) {
					ValidationTypeTemplateSelection vtcr = (ValidationTypeTemplateSelection) arg0;
					if (arg1 == 0) return vtcr.getDeletedCode();
					if (arg1 == 1) return vtcr.getAddedCode();
				}
				return null;
			}
			
			public Image getColumnImage(Object arg0, int arg1) {
				return null;
			}
		});
		
		// Keeps the remove button in step with the selection.
		_templateTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				refreshTemplatesButtons();
			}
		});

		// The Delete key does the same as the remove button.
		_templateTableViewer.getControl().addKeyListener(new KeyAdapter() {
			
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.DEL) {
					removeTemplate();
				}
			}
		});
		
		
		createTableForRegex(_tablesCompsite);
		

		createTableViewerForRegex();
		
		_regexTableViewer.setContentProvider(new IStructuredContentProvider() {
			
			public void inputChanged(Viewer arg0, Object arg1, Object arg2) {			
			}
			
			public void dispose() {
			}
			
			// Copies the regex list into a new array; any input that is not a ValidationType gives
			// an empty array.
			public Object[] getElements(Object arg0) {
				Object[] array = new Object[0];
				if (arg0 instanceof ValidationType) {
					ValidationType val = (ValidationType) arg0;
					List<ValidationTypeConditionRegex> list = val.getRegexList();
					array = new ValidationTypeConditionRegex[list.size()];
					int i = 0;
					for (ValidationTypeConditionRegex vtcr : list) array[i++] = vtcr;
				}
				return array;
			}
		});
		
		_regexTableViewer.setLabelProvider(new ITableLabelProvider() {
			
			public void removeListener(ILabelProviderListener arg0) {
				
			}
			
			public boolean isLabelProperty(Object arg0, String arg1) {
				return false;
			}
			
			public void dispose() {
				
			}
			
			public void addListener(ILabelProviderListener arg0) {
				
			}
			
			// Column 0 shows the migrated-code regex and column 1 the local-code regex.
			public String getColumnText(Object arg0, int arg1) {
				if (arg0 instanceof ValidationTypeConditionRegex) {
					ValidationTypeConditionRegex vtcr = (ValidationTypeConditionRegex) arg0;
					if (arg1 == 0) return vtcr.getRegexForPacbaseCode();
					if (arg1 == 1) return vtcr.getRegexForRPPCode();
				}
				return null;
			}
			
			public Image getColumnImage(Object arg0, int arg1) {
				return null;
			}
		});
		
		// Keeps the remove button in step with the selection.
		_regexTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				refreshRegexButtons();
				}
		});

		// The Delete key does the same as the remove button.
		_regexTableViewer.getControl().addKeyListener(new KeyAdapter() {
			
			public void keyPressed(KeyEvent event) {
				if (event.keyCode == SWT.DEL) {
					removeRegex();
				}
			}
		});
		
		// Packing runs once, right after the first rows are read, so column widths fit the headers
		// and the initial content; later refreshes do not repack.
		_templateTableViewer.setInput(_valType);
		TableColumn [] columns = _templateTable.getColumns();
		for(TableColumn tc : columns) {
			tc.pack();
		}
		
		_regexTableViewer.setInput(_valType);
		TableColumn [] regexcolumns = _regexTable.getColumns();
		for(TableColumn tc : regexcolumns) {
			tc.pack();
		}
		
	}
	
	private void createTableTemplatesSelectionButtons(Composite composite) {
		Composite listButtonsComp = PTWidgetTool.createComposite(composite, 1, false);
		GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, false, true);
		listButtonsComp.setLayoutData(gridData);
		_templatesAddButton = PTWidgetTool.createPushButton(listButtonsComp, Messages.ValidationTypeDialog_Add_template, SWT.PUSH | SWT.CENTER);
		addSelectionListener(_templatesAddButton);
		_templatesRemoveButton = PTWidgetTool.createPushButton(listButtonsComp, Messages.ValidationTypeDialog_Remove_template, SWT.PUSH | SWT.CENTER);
		addSelectionListener(_templatesRemoveButton);
		
	}

	/**
	 * Column properties and one TextCellEditor per column make both cells editable;
	 * RegexCellModifier maps each edit back to the row's fields.
	 */
	private void createTableViewerForRegex() {
		_regexTableViewer = new TableViewer(_regexTable);
		_regexTableViewer.setUseHashlookup(true);
		_regexTableViewer.setColumnProperties(columnNamesForREGEX);
		
		CellEditor[] editors = new CellEditor[columnNamesForREGEX.length];
		TextCellEditor textEditor = new TextCellEditor(_regexTable);
		editors[0] = textEditor;
		textEditor = new TextCellEditor(_regexTable);
		editors[1] = textEditor;
		_regexTableViewer.setCellEditors(editors);
		_regexTableViewer.setCellModifier(new RegexCellModifier());
	}

	/**
	 * Same setup as the regex viewer, with TemplateCellModifier handling the edits.
	 */
	private void createTableViewerForTemplateSelection() {
		
		_templateTableViewer = new TableViewer(_templateTable);
		_templateTableViewer.setUseHashlookup(true);
		_templateTableViewer.setColumnProperties(columnNamesForTemplates);

		CellEditor[] editors = new CellEditor[columnNamesForTemplates.length];
		TextCellEditor textEditor = new TextCellEditor(_templateTable);
		editors[0] = textEditor;
		textEditor = new TextCellEditor(_templateTable);
		editors[1] = textEditor;
		_templateTableViewer.setCellEditors(editors);
		_templateTableViewer.setCellModifier(new TemplateCellModifier());
	}
	@Override
	protected void okPressed() {
		okPressed = true;
		_valType.setName(_nameTextField.getText());
		
	    int selectionIndex = _scopeCombo.getSelectionIndex();
	    switch (selectionIndex) {
	        case 0: // Selected templates
				_valType.setConditionScope(ValidationTypeScope.SELECTED_TEMPLATES);
				_valType.getRegexList().clear();
	            break;
	        case 1: // All templates
				_valType.setConditionScope(ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX);
				_valType.getTemplatesSelection().clear();
	            break;
	        case 2: // All differences on selected templates
				_valType.setConditionScope(ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX);
	            break;
	        case 3: // All differences
				_valType.setConditionScope(ValidationTypeScope.ALL_DIFF_WITH_REGEX);
				_valType.getTemplatesSelection().clear();
	            break;
			default:
	            break;
	    }
	    // For example, with "override local" selected the model gets 1; with "keep local" selected
	    // it gets 0.
	    _valType.setMigrationChoice(_KeepMigratedButton.getSelection() ? 1 : 0);
	    _valType.setWarningVisible(_visibleCheckbox.getSelection());
	    
		super.okPressed();
	}
	
	/**
	 * Loads the model into the widgets. A scope matching none of the four values leaves the combo
	 * at index 0, which createDialogArea selected. Any migration choice other than 0 selects the
	 * override button. Enablement is set before the tables are refreshed, because the button
	 * refresh reads whether each table is enabled.
	 */
	private void refreshAllComposite() {
		_nameTextField.setText(_valType.getName());
		_visibleCheckbox.setSelection(_valType.isWarningVisible());
		if (_valType.getMigrationChoice()==0)
			_keepLocalButton.setSelection(true);
		else
			_KeepMigratedButton.setSelection(true);
		ValidationTypeScope scope = _valType.getConditionScope();
		if (scope==ValidationTypeScope.SELECTED_TEMPLATES)
			_scopeCombo.select(0);
		else if (scope==ValidationTypeScope.ALL_TEMPLATES_WITH_REGEX)
			_scopeCombo.select(1);
		else if (scope==ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX)
			_scopeCombo.select(2);
		else if (scope==ValidationTypeScope.ALL_DIFF_WITH_REGEX)
			_scopeCombo.select(3);
		refreshEnableStateForTables();
		refreshRegexTable();
		refreshTemplatesTable();
		
		
	}

	/**
	 * Maps the scope index to the tables in use: 0 enables only templates, 1 and 3 only regexes, 2
	 * both, and -1 both.
	 */
	void refreshEnableStateForTables() {
		switch (_scopeCombo.getSelectionIndex()) {
		case 0: // Selected templates
			setRegexTableVisible(false);
			setTemplatesTableVisible(true);
			break;
		case 1: // All templates
			setRegexTableVisible(true);
			setTemplatesTableVisible(false);		
			break;
		case 2: // All differences on selected templates
			setRegexTableVisible(true);
			setTemplatesTableVisible(true);					
			break;
		case 3: // All differences
			setRegexTableVisible(true);
			setTemplatesTableVisible(false);					
			break;
		default:
			setRegexTableVisible(true);
			setTemplatesTableVisible(true);		
			break;
	}
		
	}
	/**
	 * Disables remove when nothing is selected, and enables it only when a row is selected and the
	 * table is enabled; in any other case the button keeps its current state.
	 */
	private void refreshRegexButtons() {
		IStructuredSelection selection = (StructuredSelection) _regexTableViewer.getSelection();
		if (selection.size() == 0) {
			_regexRemoveButton.setEnabled(false);
			return;
		}

		Object firstSelection = selection.getFirstElement();
		if (firstSelection != null && _regexTable.isEnabled())
			_regexRemoveButton.setEnabled(true);
	}
	
	/**
	 * The guard skips the viewer refresh before the viewer exists or after the table is disposed;
	 * the button refresh runs either way.
	 */
	private void refreshRegexTable() {
		if (_regexTableViewer != null && !_regexTableViewer.getTable().isDisposed()) {
			_regexTableViewer.refresh();
		}
		refreshRegexButtons();
	}
	
	/**
	 * Same rule as refreshRegexButtons, for the template table and its remove button.
	 */
	private void refreshTemplatesButtons() {
		IStructuredSelection selection = (StructuredSelection) _templateTableViewer.getSelection();
		if (selection.size() == 0) {
			_templatesRemoveButton.setEnabled(false);
			return;
		}

		Object firstSelection = selection.getFirstElement();
		if (firstSelection != null && _templateTable.isEnabled())
			_templatesRemoveButton.setEnabled(true);
	}
	
	private void refreshTemplatesTable() {
		if (_templateTableViewer != null && !_templateTableViewer.getTable().isDisposed()) {
			_templateTableViewer.refresh();
		}
		refreshTemplatesButtons();
	}
	/**
	 * The table allows a single selection, so at most one row is removed; an empty selection does
	 * nothing.
	 */
	private void removeTemplate() {
		IStructuredSelection selection = (StructuredSelection) _templateTableViewer.getSelection();
		if (selection.size() == 0) {
			return;
		}

		_valType.getTemplatesSelection().remove(selection.getFirstElement());
		refreshTemplatesTable();
	}
	
	/**
	 * Removes the single selected regex pair, or does nothing when nothing is selected.
	 */
	private void removeRegex() {
		IStructuredSelection selection = (StructuredSelection) _regexTableViewer.getSelection();
		if (selection.size() == 0) {
			return;
		}

		_valType.getRegexList().remove(selection.getFirstElement());
		refreshRegexTable();
	}

	/**
	 * Toggles enabled state, not visibility. The remove button gets the same flag whatever the
	 * selection is.
	 */
	void setRegexTableVisible(boolean enable) {
		_regexTable.setEnabled(enable);
		_regexAddButton.setEnabled(enable);
		_regexRemoveButton.setEnabled(enable);
	}	
	
	
	/**
	 * Same as setRegexTableVisible, for the template table and its buttons.
	 */
	void setTemplatesTableVisible(boolean enable) {
		_templateTable.setEnabled(enable);
		_templatesAddButton.setEnabled(enable);
		_templatesRemoveButton.setEnabled(enable);
	}
	
	
	/**
	 * Lets every template cell be edited. It converts the column property to an index through
	 * columnNamesForTemplates and reads or writes the matching field of the row's
	 * ValidationTypeTemplateSelection.
	 */
	public class TemplateCellModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			return true;
		}

		public Object getValue(Object element, String property) {
			Object result = null;
			int columnIndex = Arrays.asList(columnNamesForTemplates).indexOf(property);
			ValidationTypeTemplateSelection vtts = (ValidationTypeTemplateSelection) element;
			switch (columnIndex) {
				case 0 :
					result = vtts.getDeletedCode();
					break;
				case 1 :
					result = vtts.getAddedCode();
					break;
				default :
					result = ""; //$NON-NLS-1$
					break;
			}
			return result;
		}

		/**
		 * JFace passes the TableItem here, so the row object is taken from its data. The edit is
		 * applied only while that object is still in the template list (indexOf is 0 or more), and
		 * the viewer is refreshed to show the new text.
		 */
		public void modify(Object element, String property, Object value) {
			int columnIndex = Arrays.asList(columnNamesForTemplates).indexOf(property);
			TableItem item = (TableItem) element;
			ValidationTypeTemplateSelection oldValue = (ValidationTypeTemplateSelection) item.getData();
			int oldValueIndex = _valType.getTemplatesSelection().indexOf(oldValue);
			if (oldValueIndex >= 0) {
				switch (columnIndex) {
					case 0 :
						// TextCellEditor values are Strings, so the cast holds for both columns.
						oldValue.setDeletedCode((String) value);
						_templateTableViewer.refresh();
						break;
					case 1 :
						oldValue.setAddedCode((String) value);
						_templateTableViewer.refresh();
						break;
					default :
						break;
				}
			}
		}
	}
	/**
	 * Same pattern as TemplateCellModifier for regex rows, using columnNamesForREGEX, but modify
	 * writes without first checking that the row is still in the list.
	 */
	public class RegexCellModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			return true;
		}

		public Object getValue(Object element, String property) {
			Object result = null;
			int columnIndex = Arrays.asList(columnNamesForREGEX).indexOf(property);
			ValidationTypeConditionRegex vtcr = (ValidationTypeConditionRegex) element;
			switch (columnIndex) {
				case 0 :
					result = vtcr.getRegexForPacbaseCode();
					break;
				case 1 :
					result = vtcr.getRegexForRPPCode();
					break;
				
				default :
					result = ""; //$NON-NLS-1$
					break;
			}
			return result;
		}

		/**
		 * The row object comes from the TableItem's data; column 0 sets the migrated-code regex
		 * and column 1 the local-code regex, and each edit then refreshes the viewer.
		 */
		public void modify(Object element, String property, Object value) {
			int columnIndex = Arrays.asList(columnNamesForREGEX).indexOf(property);
			TableItem item = (TableItem) element;
			ValidationTypeConditionRegex oldValue = (ValidationTypeConditionRegex) item.getData();
			switch (columnIndex) {
				case 0 :
					oldValue.setRegexForPacbaseCode((String) value);
					_regexTableViewer.refresh();
					break;
				case 1 :
					oldValue.setRegexForRPPCode((String) value);
					_regexTableViewer.refresh();
					break;
				
				default :
					break;
			}
		}
	}
}
