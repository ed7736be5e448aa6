/*
 * Lists the components of a data aggregate, data union or data unit in a table, and lets the user
 * append a filler or remove the selected rows. getOwner and getFeature together locate the list:
 * an aggregate or union keeps it in its data description, a unit keeps it on itself, and refresh
 * reads it with eGet. getComponentText formats each row and is also used by the overview link
 * section for data calls. Selecting rows enables Remove when the editor is editable.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * The data calls and fillers of a data aggregate, data union or data unit.
 */
public class DataCallTableSection extends PTFlatPageSection {

	private TableViewer _tblViewer;

	private Button _pbAddFiller;

	private Button _pbRemove;

	public DataCallTableSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABLE_SECTION_HEADER));
		String[] array = { editorData.getDisplayType(editorData.getElement().getFacet()) };
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABLE_SECTION_DESCRIPTION, array));
	}

	/**
	 * The object that holds the components: the description of an aggregate or union, or the unit.
	 */
	private EObject getOwner() {
		// A data unit holds its components itself, so it is excluded; any other definition's
		// components live in its description, which may be null.
		if (_eRadicalObject instanceof DataDefinition && !(_eRadicalObject instanceof DataUnit)) {
			return ((DataDefinition) _eRadicalObject).getDataDescription();
		}
		return _eRadicalObject;
	}

	/**
	 * The feature of the owner that lists the components.
	 */
	private EStructuralFeature getFeature() {
		// Must stay in step with getOwner, because refresh reads this feature from the object
		// getOwner returns.
		if (_eRadicalObject instanceof DataAggregate) {
			return KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
		} else if (_eRadicalObject instanceof DataUnion) {
			return KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
		}
		// Any radical object that is neither an aggregate nor a union is taken as a unit.
		return KernelPackage.eINSTANCE.getDataUnit_Components();
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		_mainComposite.setLayout(layout);
		Table table = fWf.createTable(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 250;
		// Spans two rows, so Add filler and Remove stack in the second column beside the table.
		gridData.verticalSpan = 2;
		table.setLayoutData(gridData);
		_tblViewer = new TableViewer(table);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return getComponentText((DataComponent) element);
			}
		});
		_tblViewer.addSelectionChangedListener(createTblSelChngLstnr());
		_pbAddFiller = fWf.createButton(_mainComposite, KernelEditorLabel.getString(KernelEditorLabel._ADD_FILLER_BUTTON), SWT.PUSH);
		_pbAddFiller.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbAddFiller);
		_pbRemove = fWf.createButton(_mainComposite, PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON), SWT.PUSH);
		_pbRemove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbRemove);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * The called definition (or usage name, or local description) and the cardinality of a data
	 * call; FILLER and the length of a filler.
	 */
	public static String getComponentText(DataComponent component) {
		// Example: a filler of length 10 reads 'FILLER (10)'.
		if (component instanceof Filler) {
			return "FILLER (" + ((Filler) component).getLength() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Every component that is not a filler is cast to a data call.
		DataCall dataCall = (DataCall) component;
		String name = dataCall.getUsageName();
		// Name precedence: the called definition's name, else the local description's name, else
		// the usage name.
		if (dataCall.getDataDefinition() != null) {
			name = dataCall.getDataDefinition().getName();
		} else if (dataCall.getDataDescription() != null) {
			name = dataCall.getDataDescription().getName();
		}
		// Example: a call of a definition named CUSTOMER with cardinalities 0 and -1 reads
		// 'CUSTOMER [0..n]'; with no name at all it reads ' [0..n]'.
		String max = dataCall.getMaximumCardinality() == -1 ? "n" : String.valueOf(dataCall.getMaximumCardinality()); //$NON-NLS-1$
		return (name == null ? "" : name) + " [" + dataCall.getMinimumCardinality() + ".." + max + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbAddFiller) {
			Filler filler = KernelFactory.eINSTANCE.createFiller();
			// The new filler is appended to the list that getOwner and getFeature locate.
			addCommand(getOwner(), getFeature(), filler);
		} else if (e.widget == _pbRemove) {
			// Every selected row is removed in one call.
			removeCommand(getOwner(), getFeature(), _tblViewer.getSelection());
		}
		refresh();
	}

	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		// Remove needs an editable editor and at least one selected row.
		_pbRemove.setEnabled(_editorData.isEditable() && !e.getSelection().isEmpty());
	}

	@Override
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	@Override
	public void refresh() {
		EObject owner = getOwner();
		// An aggregate or union whose description is missing shows an empty list.
		Object input = owner == null ? Collections.emptyList() : owner.eGet(getFeature());
		// A new list object replaces the input; the same list is only refreshed.
		if (_tblViewer.getInput() != input) {
			_tblViewer.setInput(input);
		} else {
			_tblViewer.refresh();
		}
		_pbAddFiller.setEnabled(_editorData.isEditable() && owner != null);
		// The selection may have changed since the last selection event, for example after rows
		// were removed, so Remove is re-evaluated here.
		_pbRemove.setEnabled(_editorData.isEditable() && !_tblViewer.getSelection().isEmpty());
	}
}
