/*
 * Builds an editor page whose single table lists the simple structural features of the editor's
 * radical object, one row per feature, under a blank column, a property column and a value column.
 * createFormContent creates the table, sets up editing, labels and input, and stores the editor,
 * form and viewer in fields that refresh and setActive later read, so those two methods depend on
 * the content having been built first. Only the value column can be edited; its switching cell
 * editor picks a control from the row element's type. The cell modifier and label provider are
 * bound to the radical object when they are built, so refresh creates new ones instead of only
 * reloading the input.
 */
package com.ibm.pdp.mdl.generic.editor.page;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.GenericEditorMessage;
import com.ibm.pdp.mdl.generic.editor.celleditor.ReferenceSelectionPicker;
import com.ibm.pdp.mdl.generic.editor.detail.DefaultCellModifier;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectCellLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.ObjectPropertyLabelProvider;
import com.ibm.pdp.mdl.generic.editor.detail.PropertyTableViewer;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.ui.SelectEnumComboBox;
import com.ibm.pdp.mdl.kernel.widgets.celleditor.StringPicker;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPSwitchCellEditor;
import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * The "Definition" page of the FormEditor.
 * 
 *
 */
public class DefinitionFormPage extends FormPage {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n" 
			+ "5725-H03\n" 
			+ "(C) Copyright Example Corp. 2014. All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	
	/**
	 * Stored from createFormContent; it stays null until the page content has been built.
	 */
	private GenericDesignFormEditor _editor;
	private TableViewer viewer;
	private ScrolledForm form;
	
	
	public DefinitionFormPage(GenericDesignFormEditor editor, String id, String label) {
		super(editor, id, label);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		// The local shadows the field so that the anonymous cell editor below can capture it.
		GenericDesignFormEditor _editor = (GenericDesignFormEditor) getEditor();
		this._editor = _editor;
		
		ScrolledForm form = managedForm.getForm();
		this.form = form;
		FormToolkit toolkit = managedForm.getToolkit();
		SetTitle(form);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		form.getBody().setLayout(layout);
		
		// FULL_SELECTION lets the selection highlight span every column of the row.
		Table t =  toolkit.createTable(form.getBody(), SWT.BORDER | SWT.FULL_SELECTION);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    	// The small size hints keep the table from setting a large minimum size; the FILL data
    	// with grab flags on both axes then lets it take up the space of the form body.
    	gd.heightHint = 20;
    	gd.widthHint = 100;
    	t.setLayoutData(gd);           
		TableViewer viewer = new PropertyTableViewer(t);
		this.viewer = viewer;
		t.setHeaderVisible(true);
		TableColumn column = new TableColumn(t,SWT.NONE);
		column.setText("");
		column.setResizable(false);
		column.setWidth(20);
		column = new TableColumn(t, SWT.NONE);
		column.setText(GenericEditorMessage._PROPERTY);
		column.setWidth(200);
		column = new TableColumn(t, SWT.NONE);
		column.setText(GenericEditorMessage._VALUE);
		column.setWidth(200);
		
		// Indexes match the three table columns; the null entries leave the blank and property
		// columns read only.
		CellEditor[] cellEditors = new CellEditor[3];
		cellEditors[0] = null;
		cellEditors[1] = null;
		// The "value" property name must match the third entry of the property array passed to
		// PDPCellEditorHandler below.
		cellEditors[2] = new PDPSwitchCellEditor(t, "value") {
			
			@Override
			protected PDPAbstractControl getPDPControl(Composite parent, Object element, String property) {
				// References get a picker for the target element, attributes of enum type get a
				// combo of the literal names, attributes whose instance class is java.lang.String
				// get a string picker, and every other element falls back to a plain text control.
				if (element instanceof EReference) { //get the connected model element
					ReferenceSelectionPicker control =  new ReferenceSelectionPicker(parent, getStyle(), _editor,
							(EReference) element);
					control.setEditable(true, false);
					return control;
				}
				else if (element instanceof EAttribute) {
					if (((EAttribute)element).getEType() instanceof EEnum) {
						List<String> values= new ArrayList<String>();
						SelectEnumComboBox combo = new SelectEnumComboBox(parent, getStyle());
						EList<EEnumLiteral> tmp = ((EEnum)((EAttribute)element).getEType()).getELiterals();
						Iterator<EEnumLiteral> iterator = tmp.iterator();
						EEnumLiteral literal;
						// Literal names are added in the enum's own literal order, which becomes
						// the item order of the combo.
						for (;iterator.hasNext();) {
							literal = iterator.next();
							values.add(literal.getName());
						}
						// The names are held as Object[], so Arrays.copyOf with String[].class
						// turns them into the String[] that setItems takes.
						combo.setItems(Arrays.copyOf(values.toArray(), values.toArray().length, String[].class));
						return combo;
					} else if (((EAttribute)element).getEType().getInstanceClassName().equals("java.lang.String")) { 
						StringPicker control =  new StringPicker(parent, getStyle(), SWT.NONE);
						control.setEditable(true, true);
						return control;
					}
				}
				return new PDPText(parent, getStyle());
			}
		};
		viewer.setCellEditors(cellEditors);
		// The modifier is given the radical object when it is built; refresh builds a new one so
		// it matches the current object.
		viewer.setCellModifier(new DefaultCellModifier(viewer, _editor, _editor.getEditorData().getRadicalObject()));
		
		ObjectPropertyLabelProvider _labelProvider = new ObjectPropertyLabelProvider(_editor, _editor.getEditorData().getRadicalObject());
		viewer.setLabelProvider(new ObjectCellLabelProvider(_labelProvider));
		// Tooltips appear only if the label provider supplies tooltip text for a cell.
		ColumnViewerToolTipSupport.enableFor(viewer);
		  
		// The handler has no reference kept to it; its column properties "", "" and "value" mirror
		// the three columns so that only the third can start an edit.
		@SuppressWarnings("unused") //Instantiate the handler that handles the enabling of the cell editor.
		PDPCellEditorHandler cellEditorHandler = new PDPCellEditorHandler(((PropertyTableViewer) viewer), 
	    			new String[] {"", "", "value"}, true, false, false, false);
		       
		viewer.setContentProvider(new ArrayContentProvider());
		// The first load always passes false for the facet flag, while refresh passes the editor's
		// current facet state.
		viewer.setInput(EntityModelWrapper.getSimpleStructuralFeature(_editor.getEditorData().getRadicalObject(), _editor.getEditorData().getRadicalObject(), false));
		toolkit.paintBordersFor(form.getBody());
	}
	
	/**
	 * Sets the modifier, the label provider, the input data
	 * and sets the title
	 */
	public void refresh() {
		// Reads form, viewer and _editor from fields, so createFormContent must have run first.
		SetTitle(form);
		viewer.setCellModifier(new DefaultCellModifier(viewer, _editor, _editor.getEditorData().getRadicalObject()));
		ObjectPropertyLabelProvider _labelProvider = new ObjectPropertyLabelProvider(_editor, _editor.getEditorData().getRadicalObject());
		viewer.setLabelProvider(new ObjectCellLabelProvider(_labelProvider));
		viewer.setInput(EntityModelWrapper.getSimpleStructuralFeature(_editor.getEditorData().getRadicalObject(), _editor.getEditorData().getRadicalObject(),_editor.getFacetIsChecked()));

	}
	
	private void SetTitle(ScrolledForm form) {
		// Puts into the title the display type for the preferred facet when that facet can be
		// found, or else the EClass name of the radical object, followed by the object's own name.
		final PTFacet _facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		String[] array = new String[] {_facet != null ? _editor.getEditorData().getDisplayType(_facet) : _editor.getEditorData().getRadicalObject().eClass().getName(),
				_editor.getEditorData().getRadicalObject().getName()};
		
		form.setText(GenericEditorMessage.getString(GenericEditorMessage._DEFINITION_FORM_PAGE_TEXT, array));
	}
	
	public void setActive(boolean active) {
		super.setActive(active);
		// The viewer is null until the content exists, so activating the page before then only
		// runs the superclass logic.
		if (active && viewer != null) {
			viewer.refresh();
		}
	}

}
