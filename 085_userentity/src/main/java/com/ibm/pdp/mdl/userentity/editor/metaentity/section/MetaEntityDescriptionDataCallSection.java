/*
 * Provides the form section that edits one DataCall picked elsewhere on the page: its minimum and
 * maximum cardinality, a value-control checkbox and, for aggregate descriptions whose cardinality
 * can vary, three tables of identifier, unique and sort calls plus a descending-sort checkbox.
 * handleTableSelectionChanged stores the picked call in _eLocalObject and calls refresh, which
 * copies model values into the widgets, rebuilds the tables area, collapses the section when no
 * DataCall is current and enables the fields. Edits go back to the model through setCommand,
 * addCommand, removeCommand and moveCommand. The table viewers report add, remove and move
 * requests to this section, and each handler branches on which of the three viewers it received.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.ByteStringType;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Identifier;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.Sort;
import com.ibm.pdp.mdl.kernel.Unique;
import com.ibm.pdp.mdl.kernel.dialog.SelectDataCallDialog;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.widget.IPDPSimpleTableViewerListener;
import com.ibm.pdp.mdl.kernel.widget.PDPSimpleTableViewer;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.editor.metaentity.provider.MetaEntityDescriptionLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * userentity DataCall Page Section
 */
public class MetaEntityDescriptionDataCallSection extends PTFlatPageSection implements IPDPSimpleTableViewerListener {

	/** Copyright mention */
	public static final String copyright = "IBM Confidential" + "\r\n" + //$NON-NLS-1$
	"OCO Source Materials" + "\r\n" + //$NON-NLS-1$
	"5725-H03" + "\r\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2011, 2013" + "\r\n" + //$NON-NLS-1$
	"The source code for this program is not published or " + "\r\n" + //$NON-NLS-1$
	"otherwise divested of its trade secrets, irrespective of " + "\r\n" + //$NON-NLS-1$
	"what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/** the Minimum Cardinality Text */
	private Text _txtMinCardinality;

	/** the Maximum Cardinality Text */
	private Text _txtMaxCardinality;

	/** Value Control Button */
	private Button _btControlValue;

	/** Sort order Checkbox */
	private Button _btSort;

	/**
	 * Holds the identifier/unique/sort tables area; it is null until a qualifying call is shown,
	 * and it is disposed and rebuilt on every updateTablesComposite call.
	 */
	Composite _tablesComposite = null;

	/** Identifier TableViewer */
	private TableViewer _tblIdentifierViewer; 

	/** Sort TableViewer */
	private TableViewer _tblSortViewer;

	/** Unique TableViewer */
	private TableViewer _tblUniqueViewer;

	/** Current DataCall Instance */
	private DataCall _eLocalObject = null;

	/**
	 * Constructor
	 *
	 * @param editorData
	 */
	public MetaEntityDescriptionDataCallSection(final PTEditorData editorData) { 
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_HEADER));
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_DESCRIPTION));
	}

	/**
	 * Method declared on Section
	 *
	 * @param parent
	 * @return Composite
	 */
	@Override
	protected Composite createClient(Composite parent) {
		// Four columns: the first row is label, minimum text and the checkbox spanning two cells;
		// the second row is label and maximum text, so a four-column child such as the tables
		// composite wraps to a row of its own.
		_mainComposite = fWf.createComposite(parent);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// Min / Max Cardinality row
		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._DATACALL_MIN_CARDINALITY));
		_txtMinCardinality = createText(_mainComposite, 1);
		addFocusListener(_txtMinCardinality);

		_btControlValue = fWf.createButton(_mainComposite, UserEntityMessage._VALUE_CONTROL, SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		_btControlValue.setLayoutData(gridData);
		addSelectionListener(_btControlValue);

		fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._DATACALL_MAX_CARDINALITY));
		_txtMaxCardinality = createText(_mainComposite, 1);
		addFocusListener(_txtMaxCardinality);

		// At creation _eLocalObject is still null, so nothing is built here and the following
		// refresh collapses the section until a call is selected.
		updateTablesComposite();

		fWf.paintBordersFor(_mainComposite);

		refresh();

		return _mainComposite;
	}

	/**
	 * Update Identifier / Unique list
	 * 
	 */
	private void updateTablesComposite() {
		// On supprime le tablecomposite
		if (_tablesComposite != null && !_tablesComposite.isDisposed()) {
			// The old area is disposed first so repeated refreshes do not stack copies of the
			// tables; the viewer fields keep pointing at the disposed viewers until new ones
			// replace them.
			_tablesComposite.dispose();
		}

		// On le regenere : que si le Data Description est un DataAggregateDescription, et que Min / Max cardinality differentes
		if (_eLocalObject != null && _eLocalObject.getDataDescription() instanceof DataAggregateDescription) {
			DataCall dataCall = _eLocalObject;
			
			// A minimum of 0 counts as 1, so a call that can occur at most once gets no tables:
			// min 0, max 1 gives 1 - 1 = 0 and returns, while min 2, max 5 or any max of -1 (shown
			// as n) goes on to build them.
			int minCard = dataCall.getMinimumCardinality() == 0 ? 1 : dataCall.getMinimumCardinality();
			int maxCard = dataCall.getMaximumCardinality();

			if (maxCard != -1 && maxCard - minCard == 0) {
				return;
			}

			// Composite sticked to the bottom, spanned of 4 (due to the GridLayout)
			_tablesComposite = fWf.createComposite(_mainComposite);
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 6;
			gridLayout.verticalSpacing = 2;
			gridLayout.horizontalSpacing = 2;
			_tablesComposite.setLayout(gridLayout);
			GridData gridData = new GridData();
			gridData.horizontalSpan = 4;
			gridData.horizontalAlignment = GridData.FILL;
			_tablesComposite.setLayoutData(gridData);

			fWf.createLabel(_tablesComposite, UserEntityMessage._IDENTIFIER);
			fWf.createLabel(_tablesComposite, "");
			fWf.createLabel(_tablesComposite, UserEntityMessage._UNIQUE);
			fWf.createLabel(_tablesComposite, "");
			fWf.createLabel(_tablesComposite, UserEntityMessage._SORT);
			fWf.createLabel(_tablesComposite, "");


			// Identifier and sort viewers allow reordering, the unique viewer does not; a viewer
			// gets input only when its list already exists, and otherwise add supplies it later.
			_tblIdentifierViewer = createTableViewerComposite(_tablesComposite, true);
			if (_eLocalObject.getIdentifier() != null) {
				_tblIdentifierViewer.setInput(_eLocalObject.getIdentifier().getCalls());
				_tblIdentifierViewer.refresh();
			}

			_tblUniqueViewer = createTableViewerComposite(_tablesComposite, false);
			if (_eLocalObject.getUnique() != null && _eLocalObject.getUnique().getComparator() != null) {
				_tblUniqueViewer.setInput(_eLocalObject.getUnique().getComparator().getCalls());
				_tblUniqueViewer.refresh();
			}

			_tblSortViewer = createTableViewerComposite(_tablesComposite, true);
			if (_eLocalObject.getSort() != null && _eLocalObject.getSort().getComparator() != null) {
				_tblSortViewer.setInput(_eLocalObject.getSort().getComparator().getCalls());
				_tblSortViewer.refresh();
			}

			// The four empty labels plus the two-column checkbox make six cells, so on a fresh row
			// the checkbox sits under the last two columns, the position of the Sort header.
			fWf.createLabel(_tablesComposite, "");
			fWf.createLabel(_tablesComposite, "");
			fWf.createLabel(_tablesComposite, "");
			fWf.createLabel(_tablesComposite, "");

			// Sort descending
			_btSort = fWf.createButton(_tablesComposite, UserEntityMessage._SORT_DESCENDING, SWT.CHECK);
			gridData = new GridData();
			gridData.horizontalSpan = 2;
			gridData.horizontalAlignment = GridData.FILL;
			_btSort.setLayoutData(gridData);
			addSelectionListener(_btSort);
			
			// On a read-only editor the descending checkbox is created but disabled.
			if (!_editorData.isEditable()) {
				_btSort.setEnabled(false);
			}
			updateSortOrder();

			// Force un relayout
			setCollapsed(true);
			setCollapsed(false);
		}
	}


	/**
	 * Create a TableViewer Component.
	 *
	 * @param container
	 * @param canMove
	 * @return TableViewer
	 */
	private TableViewer createTableViewerComposite(Composite container, boolean canMove) {
		// Passing this section as the listener routes the viewer's add, remove and move requests
		// to the methods below; the editor's editable flag is handed to the viewer as well.
		PDPSimpleTableViewer simpleTableViewer = new PDPSimpleTableViewer(fWf, this, container, canMove, _editorData.isEditable());
		final TableViewer _tblViewer = simpleTableViewer.getTableViewer();

		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new MetaEntityDescriptionLabelProvider(_editorData, false));

		_tblViewer.getTable().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// stateMask must equal Ctrl exactly, so Ctrl combined with another modifier is not
				// treated as a Ctrl shortcut; Delete removes the selected rows of this particular
				// viewer.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL) {
					remove(_tblViewer);
				}
			}
		});

		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
			}});

		// Each table gets its own context menu built by the inherited helper.
		createTableContextMenu(_tblViewer.getTable());

		return _tblViewer;
	}
	
	/**
	 * Add an element to the Table viewer
	 * 
	 * @param tableViewer
	 */
	public void add(TableViewer tableViewer) {
		// The cast below requires the current call's description to be a DataAggregateDescription,
		// which is the only case in which the tables exist.
		Shell shell = getControl().getShell();

		// Candidates are the aggregate's components whose definition is a DataElement or whose
		// description is a DataElementDescription; nested aggregates are left out.
		List<DataCall> dataCalls = new ArrayList<DataCall>();
		DataCall dataCall = null;
		for (Object obj : ((DataAggregateDescription)_eLocalObject.getDataDescription()).getComponents()) {
			dataCall = (DataCall)obj;
			if (dataCall.getDataDefinition() instanceof DataElement || dataCall.getDataDescription() instanceof DataElementDescription) {
				dataCalls.add(dataCall); 
			}
		}
		
		// Remove the already used calls
		if (tableViewer == _tblIdentifierViewer) {
			if (_eLocalObject.getIdentifier() != null) {
				dataCalls.removeAll(_eLocalObject.getIdentifier().getCalls());
			}
		} else if (tableViewer == _tblSortViewer) {
			if (_eLocalObject.getSort() != null && _eLocalObject.getSort().getComparator() != null) {
				dataCalls.removeAll(_eLocalObject.getSort().getComparator().getCalls());
			}
		} else {
			if (_eLocalObject.getUnique() != null && _eLocalObject.getUnique().getComparator() != null) {
				dataCalls.removeAll(_eLocalObject.getUnique().getComparator().getCalls());
			}
		}
		SelectDataCallDialog dialog = new SelectDataCallDialog(shell, dataCalls, _editorData);

		// Cancelling the dialog leaves the model and viewers untouched.
		if (dialog.open() == Window.OK) {
			dataCalls = dialog.getDataCalls();

			if (tableViewer == _tblIdentifierViewer) {
				// An existing list is extended with addCommand; when none exists, a new object is
				// filled directly and attached with a single setCommand, so the change is one
				// command in both cases.
				if (_eLocalObject.getIdentifier() != null) {
					Identifier identifier = _eLocalObject.getIdentifier();
					EStructuralFeature feature = KernelPackage.eINSTANCE.getIdentifier_Calls();
					addCommand(identifier, feature, dataCalls);
					_tblIdentifierViewer.setInput(identifier.getCalls());
					_tblIdentifierViewer.refresh();
					// Only identifier changes also refresh the page's data-call tree section; sort
					// and unique changes do not.
					MetaEntityDescriptionPage page = (MetaEntityDescriptionPage)(Object)getPage();
					page._dataCallTreeSection.refreshTree();
				}
				else {
					Identifier identifier = KernelFactory.eINSTANCE.createIdentifier();
					identifier.getCalls().addAll(dataCalls);
					EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Identifier();
					setCommand(_eLocalObject, feature, identifier);
					_tblIdentifierViewer.setInput(identifier.getCalls());
					_tblIdentifierViewer.refresh();
					MetaEntityDescriptionPage page = (MetaEntityDescriptionPage)(Object)getPage();
					page._dataCallTreeSection.refreshTree();
				}
			} else if (tableViewer == _tblSortViewer) {
				if (_eLocalObject.getSort() != null) {
					Sort sort = _eLocalObject.getSort();
					// A missing comparator is attached directly to the model so the following add
					// command has an owner for its calls feature.
					if (sort.getComparator() == null) {
						sort.setComparator(KernelFactory.eINSTANCE.createSortComparator());
					}
					EStructuralFeature feature = KernelPackage.eINSTANCE.getSortComparator_Calls();
					addCommand(sort.getComparator(), feature, dataCalls);
					_tblSortViewer.setInput(sort.getComparator().getCalls());
					_tblSortViewer.refresh();
				} else {
					Sort sort = KernelFactory.eINSTANCE.createSort();
					sort.setComparator(KernelFactory.eINSTANCE.createSortComparator());
					sort.getComparator().getCalls().addAll(dataCalls);
					EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Sort();
					setCommand(_eLocalObject, feature, sort);
					_tblSortViewer.setInput(sort.getComparator().getCalls());
					_tblSortViewer.refresh();
				}
			} else {
				if(_eLocalObject.getUnique() != null) {
					Unique unique = _eLocalObject.getUnique();
					if (unique.getComparator() == null) {
						unique.setComparator(KernelFactory.eINSTANCE.createUniqueComparator());
					}
					EStructuralFeature feature = KernelPackage.eINSTANCE.getUniqueComparator_Calls();
					addCommand(unique.getComparator(), feature, dataCalls);
					_tblUniqueViewer.setInput(unique.getComparator().getCalls());
					_tblUniqueViewer.refresh();
				} else {
					Unique unique = KernelFactory.eINSTANCE.createUnique();
					unique.setComparator(KernelFactory.eINSTANCE.createUniqueComparator());
					unique.getComparator().getCalls().addAll(dataCalls);
					EStructuralFeature feature = KernelPackage.eINSTANCE.getDataCall_Unique();
					setCommand(_eLocalObject, feature, unique);
					_tblUniqueViewer.setInput(unique.getComparator().getCalls());
					_tblUniqueViewer.refresh();
				}
			}
		}
	}

	
	/**
	 * Remove element from the Table viewer
	 * 
	 * @param tableViewer
	 */
	public void remove(TableViewer tableViewer) {
		// If the target list does not exist, owner, feature and selection remain null and are
		// passed as such to removeCommand.
		IStructuredSelection selection = null;
		EObject owner = null;
		EStructuralFeature feature = null;
		if (tableViewer == _tblIdentifierViewer) {
			if (_eLocalObject.getIdentifier() != null) {
				owner = _eLocalObject.getIdentifier();
				feature = KernelPackage.eINSTANCE.getIdentifier_Calls();
				selection = (IStructuredSelection)_tblIdentifierViewer.getSelection();
			}
		} else if (tableViewer == _tblSortViewer) {
			if (_eLocalObject.getSort() != null && _eLocalObject.getSort().getComparator() != null) {
				owner = _eLocalObject.getSort().getComparator();
				feature = KernelPackage.eINSTANCE.getSortComparator_Calls();
				selection = (IStructuredSelection)_tblSortViewer.getSelection();
			}		
		} else {
			if (_eLocalObject.getUnique() != null && _eLocalObject.getUnique().getComparator() != null) {
				owner = _eLocalObject.getUnique().getComparator();
				feature = KernelPackage.eINSTANCE.getUniqueComparator_Calls();
				selection = (IStructuredSelection)_tblUniqueViewer.getSelection();
			}
		}

		removeCommand(owner, feature, selection);

		// The viewer is refreshed after the command so the removed rows disappear; identifier
		// removals also refresh the page's tree section.
		if (tableViewer == _tblIdentifierViewer) {
			_tblIdentifierViewer.refresh();
			MetaEntityDescriptionPage page = (MetaEntityDescriptionPage)(Object)getPage();
			page._dataCallTreeSection.refreshTree();
		} else if (tableViewer == _tblSortViewer) {
			_tblSortViewer.refresh();
		} else {
			_tblUniqueViewer.refresh();			
		}
	}

	/**
	 * Move element into the Table viewer
	 * 
	 * @param tableViewer
	 * @param iMove
	 */
	public void move(TableViewer tableViewer, int iMove) {
		// iMove is added to the selected row's index, and the move happens only if the result lies
		// inside the table: row 2 with iMove -1 moves to 1, while row 0 with -1 gives -1 and is
		// ignored.
		if (tableViewer == _tblIdentifierViewer) {
			if (_eLocalObject.getIdentifier() != null) {
				int index = _tblIdentifierViewer.getTable().getSelectionIndex();
				index = index + iMove;
				if (index >= 0 && index < _tblIdentifierViewer.getTable().getItemCount()) {
					IStructuredSelection selection = (IStructuredSelection)_tblIdentifierViewer.getSelection();
					moveCommand(_eLocalObject.getIdentifier(), KernelPackage.eINSTANCE.getIdentifier_Calls(), selection, index);

					// The moved element is selected again after the refresh so repeated moves keep
					// acting on the same row.
					StructuredSelection selection2 = new StructuredSelection(selection.getFirstElement());
					_tblIdentifierViewer.refresh();
					_tblIdentifierViewer.setSelection(selection2);
				}
			}
		} else if (tableViewer == _tblSortViewer) {
			if (_eLocalObject.getSort() != null && _eLocalObject.getSort().getComparator() != null) {
				int index = _tblSortViewer.getTable().getSelectionIndex();
				index = index + iMove;
				if (index >= 0 && index < _tblSortViewer.getTable().getItemCount()) {
					IStructuredSelection selection = (IStructuredSelection)_tblSortViewer.getSelection();
					moveCommand(_eLocalObject.getSort().getComparator(), KernelPackage.eINSTANCE.getSortComparator_Calls(), selection, index);

					StructuredSelection selection2 = new StructuredSelection(selection.getFirstElement());
					_tblSortViewer.refresh();
					_tblSortViewer.setSelection(selection2);
				}
			}
		} else {
			if (_eLocalObject.getUnique() != null && _eLocalObject.getUnique().getComparator() != null) {
				int index = _tblUniqueViewer.getTable().getSelectionIndex();
				index = index + iMove;
				if (index >= 0 && index < _tblUniqueViewer.getTable().getItemCount()) {
					// The unique branch re-applies the original selection object instead of
					// building a new one from its first element.
					ISelection selection = _tblUniqueViewer.getSelection();
					moveCommand(_eLocalObject.getUnique().getComparator(), KernelPackage.eINSTANCE.getUniqueComparator_Calls(), selection, index);
					_tblUniqueViewer.refresh();
					_tblUniqueViewer.setSelection(selection);
				}
			}
		}
	}
	

	/**
	 * Method declared on PTPageSection
	 *
	 * @param e
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// The value-control flag is written through a command with the checkbox's new state.
		if (e.widget == _btControlValue) {
			setCommand(_eLocalObject, KernelPackage.eINSTANCE.getDataCall_ControlValue(), Boolean.valueOf(_btControlValue.getSelection()));
		} else if (e.widget == _btSort) {
			// A missing Sort is created and attached directly to the call, so the descending
			// command below always has an owner.
			if (_eLocalObject.getSort() == null) {
				_eLocalObject.setSort(KernelFactory.eINSTANCE.createSort());
			}
			setCommand(_eLocalObject.getSort(), KernelPackage.eINSTANCE.getSort_Descending(), Boolean.valueOf(_btSort.getSelection()));
		}
	}
	
	/**
	 * Method declared on PTPageSection
	 *
	 * @param e
	 */
	protected void handleFocusLost(FocusEvent e) {
		// The flag stops nested focus-lost handling, since the setText calls and section refresh
		// below run while this handler is still active.
		if (_inFocusLost) return;
		_inFocusLost = true;
		
		// Feature to set
		EStructuralFeature feature = null;
		Object value = null;

		String newText = null;

		// Min Cardinality
		if (e.widget == _txtMinCardinality) {
			newText = _txtMinCardinality.getText().trim();
			// The command is issued only when the trimmed text differs from the model's current
			// value rendered as text.
			if (!newText.equals(convertNull(_eLocalObject.getMinimumCardinality()))) { // New value in Min Cardinality
				feature = KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality(); 
				try {
					value = new Integer(newText);
				} catch (NumberFormatException e1) {
					updateMinimumCardinality();
					feature = null; // ignore message send!
				}
			}
		} else if (e.widget == _txtMaxCardinality) {
			newText = _txtMaxCardinality.getText().trim();
			// n, N and * all mean an unbounded maximum, stored as -1: typing * becomes "-1", is
			// parsed to -1, written to the model, and the field then shows n.
			if (newText.equals("n") || newText.equals("N") || newText.equals("*")) { // Case of n
				newText = "-1";
			}
			if (!newText.equals(convertNull(_eLocalObject.getMaximumCardinality()))) { // New value in Max Cardinality
				feature = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality(); 
				try { // "-1" value : n or N or * (-> converted into -1 previously)
					value = new Integer(newText);
				} catch (NumberFormatException e1) {
					updateMaximumCardinality();
					feature = null; // ignore message send!
				}
			}
			// The field is normalised to n whenever the entered value resolves to -1, even if the
			// model already held -1 and no command was sent.
			if (newText.equals("-1")) { // Back to n value (-1)
				_txtMaxCardinality.setText("n");
			}
		}
		// New command
		if (feature != null) {
			setCommand(_eLocalObject, feature, value);
			// Cardinality decides whether the tables area exists, so the page's sections are
			// refreshed after either value changes, e.g. when the maximum goes from 1 to n.
			if (feature == KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality() ||
					feature == KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality()) {
				getPage().refreshSections(false);
			}
		}
		_inFocusLost = false;
	}


	/**
	 * Method declared on PTFlatPageSection
	 *
	 * @param e
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		// Only a single selected element can become the current call; an empty or multiple
		// selection, or an element that is not a DataCall, clears it and the section collapses in
		// refresh.
		Object selectedObject = null;
		IStructuredSelection structuredSelection = (IStructuredSelection)(e.getSelection());
		if (structuredSelection.size() == 1) {
			selectedObject = structuredSelection.getFirstElement(); 
		}

		_eLocalObject = null;
		if (selectedObject instanceof DataCall) {
			_eLocalObject = (DataCall)selectedObject;
		}
		refresh();
	}

	/**
	 * bEnable controls whether the text fields are enabled, while whether they accept typing
	 * follows the editor's editable state.
	 */
	protected void enableFields(boolean bEnable) {
		boolean bEditable = _editorData.isEditable();
		_txtMinCardinality.setEnabled(bEnable);
		_txtMaxCardinality.setEnabled(bEnable );
		_txtMinCardinality.setEditable(bEditable);
		_txtMaxCardinality.setEditable(bEditable);
		_btControlValue.setEnabled(bEditable);
		
		// Impossible Cocher sous certaines conditions
		if (!bEditable || _eLocalObject == null ||
						_eLocalObject.getDataDefinition() instanceof MetaDataAggregate
						|| _eLocalObject.getDataDescription() instanceof DataAggregateDescription ||
						(_eLocalObject.getDataDescription() instanceof DataElementDescription && 
						(((DataElementDescription)_eLocalObject.getDataDescription()).getType() instanceof ReferenceType ||
						((DataElementDescription)_eLocalObject.getDataDescription()).getType() instanceof ByteStringType))) {
			_btControlValue.setEnabled(false);
		} else {
			_btControlValue.setEnabled(bEnable);
		}

	}

	/**
	 * Refresh the fields
	 */
	@Override
	public void refresh() {
		// Field values are copied from the model before the tables area is rebuilt for the current
		// call; with no call nothing is updated.
		if (_eLocalObject instanceof DataCall) {
			updateValueControl();
			updateMinimumCardinality();
			updateMaximumCardinality();
			updateTablesComposite();
		}

		// The section is expanded only while a DataCall is current, and only then is the page's
		// scroll thumb recomputed.
		boolean bCollapsed = !(_eLocalObject instanceof DataCall);
		setCollapsed(bCollapsed);
		if (!bCollapsed) {
			getPage().refreshScrollThumb();
		}

		boolean bEnable = false;
		if (_eLocalObject instanceof DataCall) {
			bEnable = true;
		}

		enable(bEnable);
	}

	/**
	 * Update the Value Control 
	 */
	private void updateValueControl() {
		if (_btControlValue != null && _eLocalObject != null) {
			_btControlValue.setSelection(_eLocalObject.isControlValue());
		}
	}

	/**
	 * Update the Sort Order 
	 */
	private void updateSortOrder() {
		// The sort checkbox is created with the tables area and disposed with it, so it may be
		// null or disposed here.
		if (_btSort == null || _btSort.isDisposed() || _eLocalObject == null) {
			return;
		}
		// The box is ticked only when a Sort exists and is descending; a call without a Sort shows
		// it unticked.
		_btSort.setSelection(_eLocalObject.getSort() != null && _eLocalObject.getSort().isDescending());
	}
	
	/**
	 * Update the minimum cardinality
	 */
	private void updateMinimumCardinality() {
		if (_txtMinCardinality != null) {
			// With no current call the field is emptied; the text is set only when it differs from
			// what is displayed.
			String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getMinimumCardinality());
			if (!txt.equals(_txtMinCardinality.getText())) {
				_txtMinCardinality.setText(txt);
			}
		}
	}
	
	/**
	 * Update the maximum cardinality
	 */
	private void updateMaximumCardinality() {
		if (_txtMaxCardinality != null) {
			String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getMaximumCardinality());
			// A stored maximum of -1 is displayed as n, matching what handleFocusLost accepts and
			// writes back.
			txt = (txt.equals("-1")) ? "n" : txt; // Back to n value (-1)
			if (!txt.equals(_txtMaxCardinality.getText())) {
				_txtMaxCardinality.setText(txt);
			}
		}
	}
}
