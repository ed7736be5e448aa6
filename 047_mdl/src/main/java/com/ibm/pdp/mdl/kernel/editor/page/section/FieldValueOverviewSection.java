/*
 * Shows the subfields of an aggregate field value as a name and value table, and lets the user
 * edit simple values in place. getField picks the field, either from the description type given to
 * the constructor or from the edited element. refresh lists that field's sorted subfields.
 * getValueAttribute finds the attribute named value on each subfield's value; the label provider
 * and the cell modifier both use it to read and write. Edited text is converted to the attribute's
 * data type with EcoreUtil before the command is issued.
 */
package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DescriptionType;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;

import java.util.Collections;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The field values of a user entity (its meta-entity fields) or of one description type.
 */
public class FieldValueOverviewSection extends PTFlatPageSection {

	private static final String _NAME = "name"; //$NON-NLS-1$

	/**
	 * Serves both as the column property of the value column and as the EMF feature name that
	 * getValueAttribute looks up.
	 */
	private static final String _VALUE = "value"; //$NON-NLS-1$

	private DescriptionType _descriptionType;

	private TableViewer _tblViewer;

	/**
	 * The field values of the edited element.
	 */
	public FieldValueOverviewSection(PTEditorData editorData) {
		this(editorData, null);
	}

	/**
	 * The field values of a description type of the edited element.
	 */
	public FieldValueOverviewSection(PTEditorData editorData, DescriptionType descriptionType) {
		super(editorData);
		_descriptionType = descriptionType;
		setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._FIELD_VALUE_SECTION_HEADER));
		// The description names the description type's meta-entity type when there is one, else
		// the element's display type.
		String describer = descriptionType != null && descriptionType.getMetaEntityType() != null
				? descriptionType.getMetaEntityType().getName() : editorData.getDisplayType(editorData.getElement().getFacet());
		setDescription(KernelEditorLabel.getString(KernelEditorLabel._FIELD_VALUE_SECTION_DESCRIPTION, new String[] { describer }));
	}

	/**
	 * The field that holds the values: the description type's, or the element's.
	 */
	private Field getField() {
		// With no description type the element's own field is used; either may be null, which
		// refresh shows as an empty table.
		return _descriptionType != null ? _descriptionType.getField() : _eRadicalObject.getField();
	}

	/**
	 * The simple value attribute of a field, or null for an aggregate or a missing value.
	 */
	private static EAttribute getValueAttribute(Field field) {
		AbstractValue value = field.getValue();
		if (value == null) {
			return null;
		}
		// Looked up by name on the value's EClass; a class without a feature called value, or with
		// a reference of that name, gives null, and such rows show an empty value and cannot be
		// edited.
		EStructuralFeature feature = value.eClass().getEStructuralFeature(_VALUE);
		return feature instanceof EAttribute ? (EAttribute) feature : null;
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout());
		Table table = fWf.createTable(_mainComposite, SWT.SINGLE | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 150;
		table.setLayoutData(gridData);
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(KernelEditorLabel.getString(KernelEditorLabel._NAME_HEADER));
		column.setWidth(150);
		column = new TableColumn(table, SWT.LEFT);
		column.setText(KernelEditorLabel.getString(KernelEditorLabel._VALUE_HEADER));
		column.setWidth(200);

		_tblViewer = new TableViewer(table);
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new FieldLabelProvider());
		_tblViewer.setColumnProperties(new String[] { _NAME, _VALUE });
		// The name column has no cell editor, and canModify also rejects its property.
		_tblViewer.setCellEditors(new CellEditor[] { null, new TextCellEditor(table) });
		_tblViewer.setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) {
				// Only the value column of a field with a simple value attribute is editable, and
				// only in an editable editor; JFace starts editing only where this returns true,
				// so getValue and modify rely on a non-null attribute.
				return _editorData.isEditable() && _VALUE.equals(property) && getValueAttribute((Field) element) != null;
			}

			public Object getValue(Object element, String property) {
				Field field = (Field) element;
				return convertNull(field.getValue().eGet(getValueAttribute(field)));
			}

			public void modify(Object element, String property, Object value) {
				// When JFace passes the table item, its data is the Field.
				Field field = (Field) (element instanceof Item ? ((Item) element).getData() : element);
				EAttribute attribute = getValueAttribute(field);
				String text = ((String) value).trim();
				if (!text.equals(convertNull(field.getValue().eGet(attribute)))) {
					try {
						// Parses the text with the attribute's data type; for example '42' for an
						// integer attribute becomes 42, while text the type cannot read throws.
						Object newValue = EcoreUtil.createFromString(attribute.getEAttributeType(), text);
						setCommand(field.getValue(), attribute, newValue);
					} catch (RuntimeException e) {
						// a text that the value type cannot read leaves the value as it is
					}
					// Runs even when parsing failed, so the cell shows the stored value again.
					_tblViewer.refresh(field);
				}
			}
		});
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	@Override
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	@Override
	public void refresh() {
		Field field = getField();
		// Only an aggregate value has subfields to list; a simple or missing value, or no field,
		// clears the table.
		if (field != null && field.getValue() instanceof AggregateValue) {
			_tblViewer.setInput(((AggregateValue) field.getValue()).getSortedFields());
		} else {
			_tblViewer.setInput(Collections.emptyList());
		}
	}

	/**
	 * Name and value columns of a field.
	 */
	private class FieldLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			Field field = (Field) element;
			if (columnIndex == 0) {
				return convertNull(field.getName());
			}
			EAttribute attribute = getValueAttribute(field);
			// Fields without a simple value attribute show an empty value cell.
			return attribute == null ? "" : convertNull(field.getValue().eGet(attribute)); //$NON-NLS-1$
		}
	}
}
