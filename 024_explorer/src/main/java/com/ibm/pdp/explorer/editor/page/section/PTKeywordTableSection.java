/*
 * Shows the keywords of the edited radical entity in a one-column table, with Add, Remove, Up and
 * Down buttons beside it. createClient builds the table and the button column. The table input is
 * the list read from the entity through getFeature. Each change is made by the add, remove and
 * move commands inherited from the section base, and refresh then reloads the input and restores
 * the selection. Selection changes and refreshes call refreshButtons, which enables buttons from
 * the selection size and position. Inline name edits go through a PTCellModifier, which reports
 * back through handleCellModified.
 */
package com.ibm.pdp.explorer.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.SingleColumnResizer;
import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.provider.PTKeywordLabelProvider;
import com.ibm.pdp.explorer.editor.tool.IPTCellListener;
import com.ibm.pdp.explorer.editor.tool.PTCellModifier;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Widget;

/**
 * Section containing a keyword table.<br>
 */
public class PTKeywordTableSection extends PTFlatPageSection implements IPTCellListener, IHyperlinkListener {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Indexes into _pbButtons. createButtonsComposite and getButtonIndex both rely on these
	 * positions, so the buttons are created and looked up in this order.
	 */
	private static final int _ADD = 0;
	private static final int _REMOVE = 1;
	private static final int _UP = 2;
	private static final int _DOWN = 3;

	private Table _tblTable;
	private SnappyTableViewer _tblViewer;
	private Button[] _pbButtons = new Button[4];

	/**
	 * Keyword section constructor.<br>
	 * 
	 * @param editorData
	 *            the editor data
	 * 
	 */
	public PTKeywordTableSection(PTEditorData editorData) {
		super(editorData);
		setCollapsable(false);
		setHeaderText(PTEditorLabel.getString(PTEditorLabel._KEYWORD_TABLE_SECTION_HEADER));
		//
		// Display the section description
		//
		PTFacet facet = _editorData.getElement().getFacet();
		// The description text is formatted with one argument: the display type of the edited
		// element's facet.
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(PTEditorLabel.getString(PTEditorLabel._KEYWORD_TABLE_SECTION_DESCRIPTION, array));
	}

	/**
	 * Creates the keyword table and its buttons.<br>
	 * 
	 * @param parent
	 *            the parent composite
	 * 
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		// Two columns: the table fills the first and the button column sits in the second.
		layout.numColumns = 2;
		layout.verticalSpacing = 7;
		layout.horizontalSpacing = 6;
		_mainComposite.setLayout(layout);
		createTableComposite(_mainComposite);
		createButtonsComposite(_mainComposite);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Creates the bordered composite holding the keyword table.<br>
	 * 
	 * @param container
	 *            the parent composite
	 * 
	 */
	private void createTableComposite(Composite container) {
		// The table composite is created on _mainComposite, not on the container parameter;
		// createClient passes _mainComposite, so both are the same.
		Composite composite = fWf.createComposite(_mainComposite, SWT.BORDER);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		composite.setLayoutData(gd);
		// MULTI allows several rows to be selected, which refreshButtons treats as a remove-only
		// case.
		_tblTable = fWf.createTable(composite, SWT.MULTI | SWT.FULL_SELECTION);
		new TableColumn(_tblTable, SWT.NONE);
		new SingleColumnResizer(_tblTable);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd.heightHint = 100;
		_tblTable.setLayoutData(gd);
		_tblViewer = new SnappyTableViewer(_tblTable);
		// Sets the column properties for later use by the cell editors
		_tblViewer.setColumnProperties(new String[] { KernelFactory.eINSTANCE.getKernelPackage().getKeyword_Name()
				.getName() });
		setCellEditor();
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new PTKeywordLabelProvider());
		EStructuralFeature feature = getFeature();
		// The input is the keyword list itself, read with getFeature; ArrayContentProvider turns
		// it into rows.
		_tblViewer.setInput(_eRadicalObject.eGet(feature));
		_tblTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// stateMask must equal CTRL exactly, so Ctrl with another modifier is not handled
				// here. Delete removes the selection only while the editor is editable.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL && _editorData.isEditable()) {
					removeKeyword();
				}
			}
		});
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleTableSelectionChanged(event);
			}
		});
		createTableContextMenu(_tblViewer.getTable());
	}

	/**
	 * Always installs a one-slot editor array. When the editor is not editable the slot stays
	 * null, so the column cannot be edited in place.
	 */
	protected void setCellEditor() {
		CellEditor[] cellEditor = new CellEditor[1];
		if (_editorData.isEditable()) {
			cellEditor[0] = new TextCellEditor(_tblTable);
			addCellListener(cellEditor[0]);
		}
		_tblViewer.setCellEditors(cellEditor);
		_tblViewer.setCellModifier(new PTCellModifier(_editingDomain, this));
	}

	/**
	 * Creates the composite holding the add, remove, up and down buttons.<br>
	 * 
	 * @param container
	 *            the parent composite
	 * 
	 */
	private void createButtonsComposite(Composite container) {
		Composite composite = fWf.createComposite(container);
		GridData gd = new GridData(GridData.FILL_VERTICAL);
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.verticalSpacing = 3;
		composite.setLayout(layout);
		// Only Up and Down get images instead of text. Their accessible listeners supply a spoken
		// name so screen readers still have a label.
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;
			if (i == _ADD) {
				String label = PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _REMOVE) {
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _UP) {
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
					}
				});
			} else if (i == _DOWN) {
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
					}
				});
			}
			if (button != null) {
				gd = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);
				button.setLayoutData(gd);
				addSelectionListener(button);
				_pbButtons[i] = button;
			}
		}
	}

	/**
	 * Sets the grid data for the keyword section.<br>
	 * 
	 * @param control
	 *            the control for which the grid data is set.
	 * 
	 */
	public void setGridData(Control control) {
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Width hint 110 with a 10-pixel indent; the control grows in both directions because both
		// grab flags are true.
		gd.widthHint = 110;
		gd.verticalSpan = 1;
		gd.horizontalIndent = 10;
		control.setLayoutData(gd);
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Overridden Methods
	// /////////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the table selection.<br>
	 * 
	 * @return the table selection
	 * 
	 */
	public ISelection getSelection() {
		return _tblViewer.getSelection();
	}

	/**
	 * Sets a new selection of the table.<br>
	 * 
	 * @param selection
	 *            the new selection
	 * @param reveal
	 *            true if the selection shall be revealed */
	public void setSelection(ISelection selection, boolean reveal) {
		_tblViewer.setSelection(selection);
	}

	/**
	 * Gets the parent section object of the copied feature.<br>
	 * 
	 * @return the radical object of the table
	 * 
	 */
	protected Entity getPasteDestination() {
		// Pasted keywords go into the same entity and feature that the table shows.
		return _eRadicalObject;
	}

	/**
	 * Gets the feature copied in this section.<br>
	 * 
	 * @return the feature in the table
	 * 
	 */
	protected EStructuralFeature getPasteFeature() {
		return getFeature();
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// Event Handlers
	// /////////////////////////////////////////////////////////////////////////////////

	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		refreshButtons();
	}

	/**
	 * Handle cell modified event
	 */
	public void handleCellModified() {
		// Passes false to the page refresh; every section on the page is refreshed, not only this
		// one.
		getPage().refreshSections(false);
	}

	/**
	 * Handle button pushed
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// getButtonIndex returns -1 for a widget that is not one of the four buttons, and then no
		// branch runs.
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD) {
			addKeyword();
		} else if (buttonId == _REMOVE) {
			removeKeyword();
		} else if (buttonId == _UP) {
			moveKeyword(-1);
		} else if (buttonId == _DOWN) {
			moveKeyword(1);
		}
	}

	/**
	 * Adds an item.<br>
	 * 
	 */
	private void addKeyword() {
		// New keywords start with the localized default keyword label as their name.
		Keyword keyword = KernelFactory.eINSTANCE.createKeyword();
		keyword.setName(PTEditorLabel.getString(PTEditorLabel._KEYWORD));
		EStructuralFeature feature = getFeature();
		int index = -1;
		// With exactly one row selected, the keyword is inserted just after it. For example, a
		// selection at index 2 inserts at 3 and then selects 3. With zero or several rows
		// selected, it is appended and the last row is selected.
		if (_tblTable.getSelectionCount() == 1) {
			index = _tblTable.getSelectionIndex() + 1;
			addCommand(_eRadicalObject, feature, keyword, index);
		} else {
			addCommand(_eRadicalObject, feature, keyword);
		}
		//
		// Reload the table input
		//
		_tblViewer.setInput(_eRadicalObject.eGet(feature));
		if (index != -1) {
			_tblTable.setSelection(index);
		} else {
			_tblTable.setSelection(_tblTable.getItemCount() - 1);
		}
		refresh();
	}

	/**
	 * Removes a selected keyword.<br>
	 * 
	 */
	private void removeKeyword() {
		EStructuralFeature feature = getFeature();
		// getFeature is null when the edited object is not a RadicalEntity; nothing is removed
		// then.
		if (feature != null) {
			removeCommand(_eRadicalObject, feature, _tblViewer.getSelection());
			refresh();
		}
	}

	/**
	 * Moves selected item.<br>
	 * 
	 * @param iMove
	 *            -1 for up and 1 for down
	 * 
	 */
	protected void moveKeyword(int iMove) {
		// The selection is captured before the move so it can be reapplied to the moved items
		// afterwards.
		ISelection selection = _tblViewer.getSelection();
		int index = _tblTable.getSelectionIndex() + iMove;
		// Clamps the target to the table bounds. For example, moving up from index 0 gives -1,
		// which becomes 0. Moving down from the last index 4 of 5 rows gives 5, which becomes 4.
		index = Math.max(0, index);
		index = Math.min(_tblTable.getItemCount() - 1, index);
		EStructuralFeature feature = getFeature();
		if (feature != null) {
			moveCommand(_eRadicalObject, feature, selection, index);
			_tblViewer.setSelection(selection, true);
			refresh();
		}
	}

	/**
	 * Refreshes the section.<br>
	 * 
	 */
	public void refresh() {
		// Skips work before createClient has run or after the table is disposed.
		if (_tblViewer != null && !_tblViewer.getTable().isDisposed()) {
			ISelection selection = _tblViewer.getSelection();
			// Full refresh
			List<?> keywords = (List<?>) _eRadicalObject.eGet(getFeature());
			_tblViewer.setInput(keywords);
			// Reapplies the earlier selection after reloading. If nothing was selected, the first
			// row is selected; on an empty table that selects nothing.
			if (selection != null && !selection.isEmpty()) {
				_tblViewer.setSelection(selection);
			} else {
				_tblTable.select(0);
			}
			refreshButtons();
		}
	}

	private void refreshButtons() {
		IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();
		// All buttons are disabled first, so a non-editable editor leaves them all off.
		enableButtons(false);
		if (_editorData.isEditable()) {
			// No selection enables only Add. A single selection enables all four, minus Up on the
			// first row and Down on the last. A multiple selection enables only Remove.
			if (selection.size() == 0) {
				_pbButtons[_ADD].setEnabled(true);
			} else if (selection.size() == 1) {
				enableButtons(true);
				if (_tblTable.getSelectionIndex() == 0) {
					_pbButtons[_UP].setEnabled(false);
				}
				if (_tblTable.getSelectionIndex() == _tblTable.getItemCount() - 1) {
					_pbButtons[_DOWN].setEnabled(false);
				}
			} else if (selection.size() > 1) {
				_pbButtons[_REMOVE].setEnabled(true);
			}
		}
	}

	/**
	 * Returns the index of the target button.<br>
	 * 
	 * @param widget
	 *            the widget whose index is to be found
	 * @return the index of the target button
	 * 
	 */
	private int getButtonIndex(Widget widget) {
		// The last match wins; the four slots hold distinct buttons, so at most one matches.
		int buttonIndex = -1;
		for (int i = 0; i < _pbButtons.length; i++) {
			if (_pbButtons[i] == widget) {
				buttonIndex = i;
			}
		}
		return buttonIndex;
	}

	/**
	 * Enables/disables the keyword list buttons.<br>
	 * 
	 * @param enabled
	 *            true or false
	 * 
	 */
	private void enableButtons(boolean enabled) {
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = _pbButtons[i];
			// Null slots are skipped, and while fReadOnly is set this method leaves every button
			// unchanged.
			if (button != null && !fReadOnly) {
				button.setEnabled(enabled);
			}
		}
	}

	/**
	 * @return the EStructuralFeature value
	 */
	private EStructuralFeature getFeature() {
		EStructuralFeature feature = null;
		// Only RadicalEntity objects have a keywords feature; for any other object this returns
		// null.
		if (_eRadicalObject instanceof RadicalEntity) {
			feature = KernelPackage.eINSTANCE.getRadicalEntity_Keywords();
		}
		return feature;
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkActivated
	 */
	public void linkActivated(Control linkLabel) {
		// The link label's data object becomes the table selection; the selection-changed listener
		// then refreshes the buttons.
		IStructuredSelection selection = new StructuredSelection(linkLabel.getData());
		_tblViewer.setSelection(selection);
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkEntered
	 */
	public void linkEntered(Control linkLabel) {
	}

	/**
	 * @see com.ibm.etools.webtools.flatui.IHyperlinkListener#linkExited
	 */
	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
		// Nothing to do here
	}
}
