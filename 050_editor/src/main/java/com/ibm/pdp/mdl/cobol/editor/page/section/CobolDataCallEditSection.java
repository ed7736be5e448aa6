/*
 * Edits one selected data call in an editor page: its usage name, occurrence bounds, COBOL OCCURS
 * details (depending on, indexed by, sort key, discriminant) and an SQL group (primary key order,
 * null, primary key). A table selection stores the data call in _eLocalObject and calls refresh,
 * which copies model values into the widgets, collapses the section when no data call is selected
 * and decides whether the SQL group exists. Focus-lost and button handlers turn widget values into
 * setCommand calls on the data call, its first CobolDataCallExtension or that extension's
 * SqlDataCall. The extension and SqlDataCall are created on first write and attached before the
 * command is issued.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.CobolDataCallExtension;
import com.ibm.pdp.mdl.cobol.CobolFactory;
import com.ibm.pdp.mdl.cobol.CobolPackage;
import com.ibm.pdp.mdl.cobol.SqlDataCall;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Widgets are built once by createClient, except the SQL group, which refresh may dispose and
 * rebuild as the selection changes.
 */
public class CobolDataCallEditSection extends PTFlatPageSection {

	/**
	 * Widgets
	 */
	private Label _labelUsageName;
	/**
	 * Paired with _labelUsageName so refresh can grey out both together when the data call has a
	 * data description.
	 */
	private Text _txtUsageName;
	private Text _txtMinCardinality;
	private Text _txtMaxCardinality;

	private Text _txtDependingOn;
	private Text _txtIndexedBy;
	private Text _txtAscendingDescendingKey;
	/**
	 * Check box stored as the extension's discriminant flag.
	 */
	private Button _btDiscriminant;
	private Button _btIsNull;
	private Text _txtPrimaryKeyOrder;
	private Button _btIsPrimaryKay;
	/**
	 * Container of the three SQL widgets; null before creation or disposed while a described data
	 * call is shown, so every use first checks both states.
	 */
	private Group _sqlDataCall;
	/**
	 * Current Java object hosting data
	 */
	private DataCall _eLocalObject = null;

	/**
	 * Constructor
	 */
	public CobolDataCallEditSection(PTEditorData editorData) {
		// Header and description are set here, before createClient builds the widgets.
		super(editorData);
		this.setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_HEADER));
		this.setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_EDIT_SECTION_DESCRIPTION));
	}

	/**
	 * Fill section
	 */
	@Override
	protected Composite createClient(Composite parent) {
		// Two-column grid: each row below is a label followed by its text field.
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		_labelUsageName = fWf.createLabel(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._DATACALL_USAGE_NAME));
		_txtUsageName = createText(_mainComposite, 1);
		addFocusListener(_txtUsageName);

		fWf.createLabel(_mainComposite, CobolMessage._DATACALL_OCCURS_FROM);
		_txtMinCardinality = createText(_mainComposite, 1);
		addFocusListener(_txtMinCardinality);

		fWf.createLabel(_mainComposite, CobolMessage._DATACALL_OCCURS_TO);
		_txtMaxCardinality = createText(_mainComposite, 1);
		addFocusListener(_txtMaxCardinality);

		fWf.createLabel(_mainComposite, CobolMessage._DATACALL_OCCURS_DEPENDING_ON);
		_txtDependingOn = createText(_mainComposite, 1);
		addFocusListener(_txtDependingOn);
		
		fWf.createLabel(_mainComposite, CobolMessage._DATACALL_OCCURS_INDEXING_BY);
		_txtIndexedBy = createText(_mainComposite, 1);
		addFocusListener(_txtIndexedBy);
		
		fWf.createLabel(_mainComposite, CobolMessage._DATACALL_OCCURS_SORT_ORDER);
		_txtAscendingDescendingKey = createText(_mainComposite, 1);
		addFocusListener(_txtAscendingDescendingKey);
		
		_btDiscriminant = fWf.createButton(_mainComposite, CobolMessage._DATACALL_DISCRIMINANT, SWT.CHECK);
		addSelectionListener(_btDiscriminant);

		// Fills the second column after the discriminant check box, so the SQL group, which spans
		// both columns, starts on a fresh row.
		fWf.createLabel(_mainComposite, ""); // Empty label to have a well formed layout for occurence part
		
		createSqlGroup();
		fWf.paintBordersFor(_mainComposite);

		// Fills the new widgets from the current selection; with nothing selected yet this
		// collapses the section.
		refresh();
		return _mainComposite;
	}

	/**
	 * Builds the SQL group into _mainComposite; called by createClient and again by refresh when
	 * the group was disposed, so it must not assume the group is absent from the parent's layout.
	 */
	private void createSqlGroup() {
		String sqlHeader = CobolMessage.getString(CobolMessage._DATACALL_SQL);
		_sqlDataCall = fWf.createGroup(_mainComposite, sqlHeader);
		GridLayout gridLayout = new GridLayout();
		// Three columns: the primary-key-order label plus a text spanning two columns, then a row
		// of an empty cell and the two check boxes.
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 6;
		_sqlDataCall.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.horizontalSpan = 2;
		_sqlDataCall.setLayoutData(gridData);
		
		fWf.createLabel(_sqlDataCall, PacbaseEditorLabel.getString(CobolMessage._DATACALL_SQL_PRIMARY_KEY_ORDER));
		_txtPrimaryKeyOrder = createText(_sqlDataCall, 2);
		addFocusListener(_txtPrimaryKeyOrder);

		fWf.createLabel(_sqlDataCall, ""); // Empty label to have a well formed layout
		_btIsNull = fWf.createButton(_sqlDataCall, CobolMessage._DATACALL_SQL_IS_NULL, SWT.CHECK);
		addSelectionListener(_btIsNull);
		_btIsPrimaryKay = fWf.createButton(_sqlDataCall, CobolMessage._DATACALL_SQL_IS_PRIMARY_KEY, SWT.CHECK);
		addSelectionListener(_btIsPrimaryKay);

		fWf.paintBordersFor(_sqlDataCall);
	}
	
	/**
	 * Handle focus lost on text fields
	 */
	@Override
	protected void handleFocusLost(FocusEvent e) {
		// A focus-lost event arriving while a previous one is still being handled is ignored; the
		// flag is cleared at the end of the method.
		if (_inFocusLost) {
			return;
		}
		_inFocusLost = true;
		EAttribute attribute = null;
		// Default target of the command; the OCCURS and SQL branches replace it with the extension
		// or SqlDataCall.
		EObject eObject = _eLocalObject;
		Object value = null;
		String newText = null;
		if (e.widget == _txtUsageName) {
			newText = _txtUsageName.getText().trim();
			// No command is issued when the trimmed text equals the stored value, so leaving an
			// unchanged field does nothing.
			if (!newText.equals(convertNull(_eLocalObject.getUsageName()))) {
				attribute = KernelPackage.eINSTANCE.getDataCall_UsageName();
				value = newText;
			}
			
		} else if (e.widget == _txtMinCardinality) {
			newText = _txtMinCardinality.getText().trim();
			if (!newText.equals(convertNull(_eLocalObject.getMinimumCardinality()))) {
				attribute = KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality();
				try {
					// Non-numeric input such as "abc" writes -1 and resets the field from the
					// stored value before the command runs.
					value = new Integer(newText);
				} catch (NumberFormatException e1) {
					value = -1;
					updateMinimumCardinality();
				}
			}
			
		} else if (e.widget == _txtMaxCardinality) {
			newText = _txtMaxCardinality.getText().trim();
			// "n", "N" and "*" all mean an unbounded maximum, stored as -1; typing "*" gives
			// newText "-1" and the field is then shown as "n".
			if (newText.equals("n") || newText.equals("N") || newText.equals("*"))
				newText = "-1";
			if (!newText.equals(convertNull(_eLocalObject.getMaximumCardinality()))) {
				attribute = KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality();
				try {
					value = Integer.valueOf(newText);
				} catch (NumberFormatException e1) {
					value = -1;
					updateMaximumCardinality();
				}
			}
			// Runs even when nothing changed, so a stored unbounded maximum typed as "N" is
			// redisplayed as "n".
			if (newText.equals("-1")) {
				_txtMaxCardinality.setText("n");
			}
		} else if (e.widget == _txtAscendingDescendingKey) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			newText = _txtAscendingDescendingKey.getText().trim();
			// A missing extension counts as an empty value, so clearing a field on a data call
			// without an extension issues no command.
			String currentValue = extension == null ? null : extension.getOccursAscendingDescendingKey();
			if (!newText.equals(convertNull(currentValue))) {
				attribute = CobolPackage.eINSTANCE.getCobolDataCallExtension_OccursAscendingDescendingKey();
				value = newText;
				
				if (extension == null) {
					extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
					// The new extension is added to the data call's extensions directly, before
					// setCommand records the attribute change.
					_eLocalObject.getExtensions().add(extension);
				}
				eObject = extension;
			}
		} else if (e.widget == _txtDependingOn) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			newText = _txtDependingOn.getText().trim();
			String currentValue = extension == null ? null : extension.getOccursDependingOn();
			if (!newText.equals(convertNull(currentValue))) {
				attribute = CobolPackage.eINSTANCE.getCobolDataCallExtension_OccursDependingOn();
				value = newText;
				
				if (extension == null) {
					extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
					_eLocalObject.getExtensions().add(extension);
				}
				eObject = extension;
			}
		} else if (e.widget == _txtIndexedBy) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			newText = _txtIndexedBy.getText().trim();
			String currentValue = extension == null ? null : extension.getOccursIndexedBy();
			if (!newText.equals(convertNull(currentValue))) {
				attribute = CobolPackage.eINSTANCE.getCobolDataCallExtension_OccursIndexedBy();
				value = newText;
				
				if (extension == null) {
					extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
					_eLocalObject.getExtensions().add(extension);
				}
				eObject = extension;
			}

		} else  if (e.widget == _txtPrimaryKeyOrder) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			newText = _txtPrimaryKeyOrder.getText().trim();
			// Compares against the stored order as text; a missing extension or SqlDataCall
			// compares as "0", the value refresh shows for it.
			String currentValue = extension == null ? "0" : extension.getSqlDataCall() == null ? "0" : Integer.toString(extension.getSqlDataCall().getPrimaryKeyOrder());
			if (!newText.equals(convertNull(currentValue))) {
				attribute = CobolPackage.eINSTANCE.getSqlDataCall_PrimaryKeyOrder();
				try {
					// Unparsable input stores 0, the same value refresh shows when no SqlDataCall
					// exists.
					value = Integer.parseInt(newText.trim());
				} catch (Exception e1) {
					value = 0;
				}

				if (extension == null) {
					extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
					_eLocalObject.getExtensions().add(extension);
				}
				// The SqlDataCall is created on demand and attached to the extension, so the
				// command always targets an existing object.
				SqlDataCall sqlDataCall = extension.getSqlDataCall();
				if (sqlDataCall == null) {
					sqlDataCall = CobolFactory.eINSTANCE.createSqlDataCall();
					extension.setSqlDataCall(sqlDataCall);
				}
				eObject = sqlDataCall;
			}
		} 
			
		if (attribute != null) {
			setCommand(eObject, attribute, value);
			// Only usage name and cardinality changes refresh the other sections, since those
			// values appear in the page's tree labels.
			if (attribute == KernelPackage.eINSTANCE.getDataComponent_MinimumCardinality() ||
					attribute == KernelPackage.eINSTANCE.getDataComponent_MaximumCardinality() ||
					attribute == KernelPackage.eINSTANCE.getDataCall_UsageName()) {
				// force refresh as occurrence has an influence on the trees elements
				// Force refreshing of other sections
				// this will update trees Label 
				getPage().refreshSections(false);
			}
		}
		_inFocusLost = false;
	}

	/**
	 * Handle selection on buttons 
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Unlike focus lost, a button event always issues a command with the box's new selection
		// state, without comparing to the model.
		EAttribute attribute = null;
		Object value = null;
		EObject eObject = _eLocalObject;
		if (e.widget == _btDiscriminant) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			attribute = CobolPackage.eINSTANCE.getCobolDataCallExtension_Discriminant();
			value = _btDiscriminant.getSelection();
			// Ticking the discriminant box on a data call without an extension creates and
			// attaches one first.
			if (extension == null) {
				extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
				_eLocalObject.getExtensions().add(extension);
			}
			eObject = extension;
		} else  if (e.widget == _btIsNull) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			// Both SQL check boxes target the SqlDataCall, creating the extension and the
			// SqlDataCall as needed.
			attribute = CobolPackage.eINSTANCE.getSqlDataCall_Null();
			value = _btIsNull.getSelection();

			if (extension == null) {
				extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
				_eLocalObject.getExtensions().add(extension);
			}
			SqlDataCall sqlDataCall = extension.getSqlDataCall();
			if (sqlDataCall == null) {
				sqlDataCall = CobolFactory.eINSTANCE.createSqlDataCall();
				extension.setSqlDataCall(sqlDataCall);
			}
			eObject = sqlDataCall;
		} else  if (e.widget == _btIsPrimaryKay) {
			CobolDataCallExtension extension = getCobolDataCallExtension();
			attribute = CobolPackage.eINSTANCE.getSqlDataCall_PrimaryKey();
			value = _btIsPrimaryKay.getSelection();

			if (extension == null) {
				extension = CobolFactory.eINSTANCE.createCobolDataCallExtension();
				_eLocalObject.getExtensions().add(extension);
			}
			SqlDataCall sqlDataCall = extension.getSqlDataCall();
			if (sqlDataCall == null) {
				sqlDataCall = CobolFactory.eINSTANCE.createSqlDataCall();
				extension.setSqlDataCall(sqlDataCall);
			}
			eObject = sqlDataCall;
		}
		
		if (attribute != null) {
			setCommand(eObject, attribute, value);
		}
	}

	/**
	 * Handle table selection has changed
	 */
	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		Object selectedObject = null;
		IStructuredSelection selection = (IStructuredSelection) e.getSelection();
		// Anything but a single selected element leaves selectedObject null.
		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
		}

		// Cleared first, so a selection that is not a DataCall leaves no stale object for the
		// handlers.
		_eLocalObject = null;
		if (selectedObject instanceof DataCall) {
			_eLocalObject = (DataCall) selectedObject;
		}
		// With a null _eLocalObject this collapses and disables the section.
		refresh();
	}

	/**
	 * enable fields 
	 */
	protected void enableFields(boolean enabled) {
		// Enabled state follows the argument, while editability follows whether the editor itself
		// is editable.
		boolean isEditable = _editorData.isEditable();
		_txtUsageName.setEnabled(enabled);
		_txtMinCardinality.setEnabled(enabled);
		_txtMaxCardinality.setEnabled(enabled);

		_txtUsageName.setEditable(isEditable);
		_txtMinCardinality.setEditable(isEditable);
		_txtMaxCardinality.setEditable(isEditable);
		_txtAscendingDescendingKey.setEditable(isEditable);
		_txtDependingOn.setEditable(isEditable);
		_txtIndexedBy.setEditable(isEditable);
		_btDiscriminant.setEnabled(isEditable);
		
		// Without a live SQL group the usage name field is disabled, whatever the argument;
		// otherwise the SQL widgets are updated.
		if (_sqlDataCall == null || _sqlDataCall.isDisposed()) {
			_txtUsageName.setEnabled(false);
		} else {
			_txtPrimaryKeyOrder.setEditable(isEditable);
			_btIsNull.setEnabled(isEditable);
			_btIsPrimaryKay.setEnabled(enabled);
		}
	}

	/**
	 * Returns the first Cobol extension of the current data call, or null
	 */
	CobolDataCallExtension getCobolDataCallExtension() {
		// Only the first CobolDataCallExtension in the list is read or written by this section;
		// null when no data call is selected or none exists.
		if (_eLocalObject != null) {
			for (Iterator<DataComponentExtension> iterator = _eLocalObject.getExtensions().iterator(); iterator.hasNext();) {
				DataComponentExtension extension = iterator.next();
				if (extension instanceof CobolDataCallExtension) {
					return (CobolDataCallExtension) extension;
				}
			}
		}
		return null;
	}

	/**
	 * Refresh section
	 */
	public void refresh() {
		// Widget values are updated only when a data call is selected; collapse and enablement
		// below are set in every case.
		if (_eLocalObject instanceof DataCall) {
			// Update widgets values
			updateUsageName();
			updateMinimumCardinality();
			updateMaximumCardinality();
			CobolDataCallExtension extension = getCobolDataCallExtension();
			if (extension != null) {
				updateText(_txtAscendingDescendingKey, extension.getOccursAscendingDescendingKey());
				updateText(_txtDependingOn, extension.getOccursDependingOn());
				updateText(_txtIndexedBy, extension.getOccursIndexedBy());
				if (extension.isDiscriminant()) {
					_btDiscriminant.setSelection(true);
				} else {
					_btDiscriminant.setSelection(false);
				}
			} else {
				updateText(_txtAscendingDescendingKey, "");
				updateText(_txtDependingOn, "");
				updateText(_txtIndexedBy, "");
				_btDiscriminant.setSelection(false);

				// With no extension, the SQL widgets show unticked boxes and order "0", when the
				// group exists.
				if (_sqlDataCall == null || _sqlDataCall.isDisposed()) {
					// do nothing
				} else {
					_btDiscriminant.setSelection(false);

					_btIsPrimaryKay.setSelection(false);
					_btIsNull.setSelection(false);
					updateText(_txtPrimaryKeyOrder, "0");
				}
			}
			
			DataCall dataCall = _eLocalObject;
			// A data call with a data description gets no SQL group and a disabled usage name;
			// otherwise the group is recreated if it was disposed.
			if (dataCall.getDataDescription() != null) {
				if (_sqlDataCall != null && !_sqlDataCall.isDisposed()) {
					_sqlDataCall.dispose();
				}
				
				_labelUsageName.setEnabled(false);
				_txtUsageName.setEnabled(false);
				_txtUsageName.setEditable(false);
			} else {
				if (_sqlDataCall == null || _sqlDataCall.isDisposed()) {
					createSqlGroup();
				}

				_labelUsageName.setEnabled(true);
				_txtUsageName.setEnabled(true);
				_txtUsageName.setEditable(true);
			}

			if (extension != null) {
				SqlDataCall sqlDataCall = extension.getSqlDataCall();
				// An extension without a SqlDataCall is shown like a missing one: unticked boxes
				// and order "0".
				if (_sqlDataCall == null || _sqlDataCall.isDisposed() || sqlDataCall == null) {
					if (_sqlDataCall == null || _sqlDataCall.isDisposed()) {
						// do nothing
					} else {
						_btIsPrimaryKay.setSelection(false);
						_btIsNull.setSelection(false);
						updateText(_txtPrimaryKeyOrder, "0");
					}
				} else {
					// Primary key order is shown as its decimal text, e.g. 3 becomes "3".
					updateText(_txtPrimaryKeyOrder, Integer.toString(sqlDataCall.getPrimaryKeyOrder()));
					if (sqlDataCall.isNull()) {
						_btIsNull.setSelection(true);
					} else {
						_btIsNull.setSelection(false);
					}
					if (sqlDataCall.isPrimaryKey()) {
						_btIsPrimaryKay.setSelection(true);
					} else {
						_btIsPrimaryKay.setSelection(false);
					}
					
				}
			}
		}

		// Section is collapsed if not a dataCall 
		boolean bool = !(_eLocalObject instanceof DataCall);
		// Expanded only when a data call is selected.
		this.setCollapsed(bool);
		if (!bool) {
			// Refresh the scroll thumb (for update after collapsing/expanding)
			this.getPage().refreshScrollThumb();
		}
		
		// Enable or disable the section
		bool = false;
		// Enabled when the data definition exists and the editor is read-only or the definition
		// resolves against the editor's paths; e.g. an editable editor with an unresolved
		// definition stays disabled unless the data call has a data description.
		if (_eLocalObject instanceof DataCall) {
			DataDefinition dataDefinition = _eLocalObject.getDataDefinition();
			if (dataDefinition != null &&
				(!_editorData.isEditable() || dataDefinition.isResolved(_editorData.getPaths()))) {
				bool = true;
			}
			// If data call is from data description, it is enabled
			if (_eLocalObject.getDataDescription() != null &&
					_editorData.isEditable()) {
				bool = true;
			}
		}
		// An instance that is not a DataCall, including null, leaves bool false and disables the
		// section.
		enable(bool);
	}

	/**
	 * Update a text widget (if necessary)
	 */
	private void updateText(Text text, String str) {
		// Writes only when the text differs, so unchanged fields are not rewritten; with no data
		// call the field is blanked.
		if (text != null) {
			String txt = (_eLocalObject == null) ? "" : convertNull(str);
			if (!txt.equals(text.getText())) {
				text.setText(txt);
			}
		}
	}

	/**
	 * Update dataCall usage name (if necessary)
	 */
	private void updateUsageName() {
		if (_txtUsageName != null) {
			// Blank when no data call is selected; otherwise the usage name through convertNull.
			String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getUsageName());
			if (!txt.equals(_txtUsageName.getText())) {
				_txtUsageName.setText(txt);
			}
		}
	}

	/**
	 * Update minimum cardinality widget (if necessary)
	 */
	private void updateMinimumCardinality() {
		if (_txtMinCardinality != null) {
			String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getMinimumCardinality());
			// A stored -1 is shown as an empty field.
			if (txt.equals("-1"))
				txt = "";
			if (!txt.equals(_txtMinCardinality.getText())) {
				_txtMinCardinality.setText(txt);
			}
		}
	}

	/**
	 * Update maximum cardinality widget (if necessary)
	 */
	private void updateMaximumCardinality() {
		if (_txtMaxCardinality != null) {
			String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getMaximumCardinality());
			// A stored -1, meaning unbounded, is shown here as empty, while handleFocusLost shows
			// it as "n".
			if (txt.equals("-1"))
				txt = "";
			if (!txt.equals(_txtMaxCardinality.getText())) {
				_txtMaxCardinality.setText(txt);
			}
		}
	}
}
