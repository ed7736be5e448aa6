/*
 * Shows G lines in a three-column tree (type, linked entity, description) and lets the user edit
 * the type and the description. The owning section supplies the lines through getLines() and the
 * feature through _feature. The label provider and the cell modifier both pass the stored type
 * through getChoice, so a cell shows the full "value : text" choice while the model keeps one
 * character. getCellEditors installs the cell modifier, and every edit goes through the section's
 * setCommand.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPComboBoxCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Tree of G lines: the line type (chosen among the subclass's choices, each shown as "value :
 * text"), the entity the line refers to, and the description, type and description edited in
 * their cells.
 */
public abstract class AbstractGLineTreeViewer extends PDPAbstractTreeViewer {

	/**
	 * Indexes into getColumnsNames(). Index 1, the linked entity, has no constant and is never
	 * editable.
	 */
	private static final int _TYPE = 0;

	private static final int _DESCRIPTION = 2;

	public AbstractGLineTreeViewer(Composite parent, int style, AbstractEditableTableSection eEditableTableSection,
			int height) {
		super(parent, style, eEditableTableSection, height);
	}

	/**
	 * The tooltips of the choices.
	 */
	protected abstract String[] getTooltips();

	/**
	 * The line types offered, each the type's value followed by " : " and its text.
	 */
	protected abstract String[] getChoices();

	/**
	 * The choice of a line type, or the type itself when it is no choice.
	 */
	String getChoice(String lineType) {
		// A null or empty type becomes a single space so it can still match a choice. The first
		// choice that starts with the type wins. With choices {"A : x", "B : y"}, type "B" gives
		// "B : y", while an unmatched "Z" comes back as "Z".
		String type = lineType == null || lineType.length() == 0 ? " " : lineType; //$NON-NLS-1$
		for (String choice : getChoices()) {
			if (choice.startsWith(type)) {
				return choice;
			}
		}
		return type;
	}

	@Override
	public String[] getColumnsNames() {
		return new String[] { PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_TYPE),
				PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_LINK),
				PacbaseEditorLabel.getString(PacbaseEditorLabel._GLINE_DESCRIPTION) };
	}

	@Override
	public String getFirstColumnName() {
		return getColumnsNames()[_TYPE];
	}

	@Override
	public int[] getColumnsLimits() {
		// One limit per column, in the same order as getColumnsNames().
		return new int[] { 20, 30, 60 };
	}

	@Override
	public String[] getColumnsToolTipNames() {
		// Each column's tooltip is simply its name.
		return getColumnsNames();
	}

	@Override
	public CellEditor[] getCellEditors(String[] columnProperties) {
		// A new cell modifier is installed on every call, so editing only works once the cell
		// editors have been requested.
		setCellModifier(new GLineCellModifier());
		PDPComboBoxCellEditor typeEditor = new PDPComboBoxCellEditor(getTree(), columnProperties[_TYPE]);
		typeEditor.setItems(getChoices(), getTooltips());
		// The array follows the column order. Null at index 1 gives the linked-entity column no
		// editor.
		return new CellEditor[] { typeEditor, null, new PDPTextCellEditor(getTree(), columnProperties[_DESCRIPTION]) };
	}

	@Override
	protected ITableLabelProvider getPDPLabelProvider() {
		return new GLineTableLabelProvider();
	}

	@Override
	protected Object getInstances() {
		// The section must be an AbstractGLineEditSection, or this cast fails.
		return ((AbstractGLineEditSection) _editableTableSection).getLines();
	}

	@Override
	protected EStructuralFeature getFeature() {
		return ((AbstractGLineEditSection) _editableTableSection)._feature;
	}

	/**
	 * The type's choice, the referred entity's name and image, the description.
	 */
	private class GLineTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * Created on the first image request for a line with a linked entity, then reused.
		 */
		private GLineLabelProvider _entityLabelProvider;

		public Image getColumnImage(Object element, int columnIndex) {
			// Only column 1 of a line that has a linked entity shows an image.
			if (columnIndex != 1 || !(element instanceof PacGLine) || ((PacGLine) element).getLinkedEntity() == null) {
				return null;
			}
			if (_entityLabelProvider == null) {
				_entityLabelProvider = new GLineLabelProvider(_editableTableSection.getEditorData());
			}
			return _entityLabelProvider.getImage(element);
		}

		public String getColumnText(Object element, int columnIndex) {
			if (!(element instanceof PacGLine)) {
				return ""; //$NON-NLS-1$
			}
			PacGLine line = (PacGLine) element;
			if (columnIndex == _TYPE) {
				return getChoice(line.getLineType());
			} else if (columnIndex == _DESCRIPTION) {
				return line.getDescription() == null ? "" : line.getDescription(); //$NON-NLS-1$
			}
			// Any other column index, in practice 1, shows the linked entity's name, or "" when
			// there is none.
			return line.getLinkedEntity() == null ? "" : line.getLinkedEntity().getName(); //$NON-NLS-1$
		}
	}

	/**
	 * Edits the type and the description of a line through the section's commands.
	 */
	private class GLineCellModifier extends PDPAbstractCellModifier {

		GLineCellModifier() {
			super(AbstractGLineTreeViewer.this);
		}

		@Override
		public boolean canModifyValue(Object element, String property) {
			// Properties are compared with column names, so the link column is refused by its
			// name. Nothing is editable when the editor data is read-only.
			return element instanceof PacGLine && _editableTableSection.getEditorData().isEditable()
					&& !getColumnsNames()[1].equals(property);
		}

		@Override
		public Object getElementValue(Object element, String property) {
			PacGLine line = (PacGLine) element;
			if (getColumnsNames()[_TYPE].equals(property)) {
				return getChoice(line.getLineType());
			}
			// Any property other than the type is treated as the description.
			return line.getDescription() == null ? "" : line.getDescription(); //$NON-NLS-1$
		}

		@Override
		public void setElementValue(Object element, String property, Object value) {
			String text = value == null ? "" : value.toString(); //$NON-NLS-1$
			if (getColumnsNames()[_TYPE].equals(property)) {
				// Only the first character of the chosen text is stored. Picking "B : y" stores
				// "B", and an empty value stores " ", which getChoice maps back the same way.
				_editableTableSection.setCommand((PacGLine) element, PacbasePackage.eINSTANCE.getPacGLine_LineType(),
						text.length() == 0 ? " " : text.substring(0, 1)); //$NON-NLS-1$
			} else {
				_editableTableSection.setCommand((PacGLine) element, PacbasePackage.eINSTANCE.getPacGLine_Description(), text);
			}
		}

		@Override
		public boolean forceModify(Object element, String property, Object newValue) {
			// Both values are compared as strings, so an unchanged cell issues no command. Null is
			// compared as "null".
			return !String.valueOf(getElementValue(element, property)).equals(String.valueOf(newValue));
		}
	}
}
