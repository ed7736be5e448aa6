/*
 * Shows the components of a data unit in a multi-selection table and opens aggregate definitions
 * from it. synchronize takes the unit from the radical object, and getFeature names the components
 * feature. createClient and refresh both read the table input through that feature. Selection
 * changes go to handleTableSelectionChanged, double-clicks to handleTableDoubleClick, and link
 * activation selects the element carried by the link control. refresh does nothing until
 * createClient has built the viewer, or after the table is disposed.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.provider.CobolDataCallLabelProvider;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * COBOL Data Unit Management Table Section.
 * 
 */
public class CobolDataUnitDataAggregateCallTableSection extends PTFlatPageSection {
	
	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Table viewer */
	private TableViewer _tblViewer;

	/** Local object */
	private Entity _eLocalObject;

	/**
	 * Constructor.
	 * 
	 * @param editorData Editor data
	 */
	public CobolDataUnitDataAggregateCallTableSection(PTEditorData editorData) {
		super(editorData);
		// Runs before createClient, which reads the components list from _eLocalObject.
		synchronize();
		
		// This table section cannot be collapsed by the user.
		setCollapsable(false);
		
		setHeaderText(CobolMessage.getString(CobolMessage._DATA_UNIT_DA_TABTEXT));

		// The description uses the display type of the cobol facet, not the element's own facet.
		PTFacet facet = PTModelManager.getFacet("cobol");
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(CobolMessage.getString(CobolMessage._DATA_UNIT_DA_TABTEXT, array));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// MULTI lets several rows be selected at once, and FULL_SELECTION highlights whole rows.
		_tblViewer = new TableViewer(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A height hint of 100 gives the table a starting height, while FILL lets it grow with the
		// section.
		gridData.heightHint = 100;		
		_tblViewer.getTable().setLayoutData(gridData);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new CobolDataCallLabelProvider(getEditorData()));
		EStructuralFeature feature = getFeature();
		// The components list itself is the input, and ArrayContentProvider turns each element
		// into a row.
		_tblViewer.setInput(_eLocalObject.eGet(feature));
		// Every selection change is forwarded to handleTableSelectionChanged.
		_tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleTableSelectionChanged(event);
			}
		});
		_tblViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(final DoubleClickEvent event) {
				handleTableDoubleClick(event);
			}
		});
		createTableContextMenu(_tblViewer.getTable());

		fWf.paintBordersFor(_mainComposite);
		
		return _mainComposite;
	}
	
	@Override
	public void setGridData(Control control) {
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The width hint of 110 and indent of 10 apply to whichever control is laid out through
		// this method.
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		control.setLayoutData(gridData);
	}

	 /**
	 * Gets the table viewer.
	 * 
	 * @return The table viewer
	 */
	 public TableViewer getTableViewer() {
		 return _tblViewer;
	 }

	private void handleTableDoubleClick(final DoubleClickEvent event) {
		IStructuredSelection sel = (IStructuredSelection) event.getSelection();
		// Only the first selected row is used even when several are selected; calls whose
		// definition is not a data aggregate are ignored.
		Object first = sel.getFirstElement();
		if (first instanceof DataCall){
			DataDefinition definition = ((DataCall)first).getDataDefinition();
			if (definition instanceof DataAggregate){
				openEditor(definition);
			}
		}
	}
	
	@Override
	public void synchronize() {
		super.synchronize();
		// _eLocalObject is replaced only for a data unit; otherwise it keeps its previous value.
		if (_eRadicalObject instanceof DataUnit){
			_eLocalObject = (Entity) _eRadicalObject;
		}
	}

	public void refresh() {
		if (_tblViewer == null || _tblViewer.getTable().isDisposed()) {
			return;
		}
		// The selection is saved before the input is reset and restored afterwards; when nothing
		// was selected, the first row is selected instead.
		ISelection sel = _tblViewer.getSelection();
		List<?> array = (List<?>) _eLocalObject.eGet(getFeature());
		_tblViewer.setInput(array);
		if ((sel != null) && (!sel.isEmpty())) {
			_tblViewer.setSelection(sel);
		} else {
			_tblViewer.getTable().select(0);
		}
	}

	/**
	 * Returns null unless the radical object is a data unit.
	 */
	protected EStructuralFeature getFeature() {
		EStructuralFeature eFeature = null;
		if (_eRadicalObject instanceof DataUnit){
			eFeature = KernelPackage.eINSTANCE.getDataUnit_Components();
		}
		return eFeature;
	}
	
	public void linkActivated(Control linkLabel) {
		// Wraps the control's data in a selection, so the table moves to the row for that element.
		StructuredSelection sel = new StructuredSelection(linkLabel.getData());
		_tblViewer.setSelection(sel);
	}

	/**
	 * Hovering over a link needs no response in this section.
	 */
	public void linkEntered(Control linkLabel) {
		// empty
	}

	public void linkExited(Control linkLabel) {
		// empty
	}
}
