/*
 * Lists the SS lines of the edited segment's PacDataAggregate extension in a four-column table,
 * with Add and Remove buttons beside it. refresh sets the table input to that extension's SS line
 * list, or to an empty list when there is no extension, and enables both buttons only when the
 * editor is editable and the extension exists. Each button goes through addCommand or
 * removeCommand on the SsLines feature and then refreshes. After an add, the new line is selected
 * so that the viewer's selection listeners see it. getTableViewer exposes the viewer so that
 * another section can refresh single rows.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Collections;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The SS lines of a segment of a table (the sub-schemas and sub-systems it belongs to), with
 * buttons to add and remove lines; the SS line edit section edits the selected line.
 */
public class SSLineTableSection extends PTFlatPageSection {

	private TableViewer _tblViewer;

	private Button _pbAdd;

	private Button _pbRemove;

	public SSLineTableSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SSLINE_SECTION_HEADER));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		// Two columns: the table on the left, the buttons stacked on the right.
		_mainComposite.setLayout(new GridLayout(2, false));
		Table table = fWf.createTable(_mainComposite, SWT.SINGLE | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 250;
		// The table spans both button rows, so the two buttons sit one above the other beside it.
		gridData.verticalSpan = 2;
		table.setLayoutData(gridData);
		// The order here must match the column indexes of SSLineLabelProvider: 0 type, 1 number, 2
		// name, 3 occurrences.
		String[] headers = { PacbaseEditorLabel._SSLINE_COLUMN_TYPE, PacbaseEditorLabel._LINE_NUMBER,
				PacbaseEditorLabel._SUB_SCHEME, PacbaseEditorLabel._OCCURS };
		for (String header : headers) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(PacbaseEditorLabel.getString(header));
			column.setWidth(100);
		}
		_tblViewer = new TableViewer(table);
		// The SS line list is used directly as input; each element becomes one row.
		_tblViewer.setContentProvider(new ArrayContentProvider());
		_tblViewer.setLabelProvider(new SSLineLabelProvider());

		_pbAdd = fWf.createButton(_mainComposite, PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON), SWT.PUSH);
		_pbAdd.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbAdd);
		_pbRemove = fWf.createButton(_mainComposite, PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON), SWT.PUSH);
		_pbRemove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(_pbRemove);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// refresh disables both buttons when this is null, so the handlers run only while an
		// extension exists.
		PacDataAggregate pacDA = SegmentDetailSection.getPacDataAggregate(_eRadicalObject);
		if (e.widget == _pbAdd) {
			// The new line is created with its default values and added to the list through a
			// command.
			PacSubSchemaSubSystemDefinition line = PacbaseFactory.eINSTANCE.createPacSubSchemaSubSystemDefinition();
			addCommand(pacDA, PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines(), line);
			refresh();
			// The table is refreshed first so that the new line has a row to select; true also
			// scrolls to it.
			_tblViewer.setSelection(new StructuredSelection(line), true);
		} else if (e.widget == _pbRemove) {
			// Removes whatever the table has selected, then redraws.
			removeCommand(pacDA, PacbasePackage.eINSTANCE.getPacDataAggregate_SsLines(), _tblViewer.getSelection());
			refresh();
		}
	}

	@Override
	public TableViewer getTableViewer() {
		return _tblViewer;
	}

	@Override
	public void refresh() {
		PacDataAggregate pacDA = SegmentDetailSection.getPacDataAggregate(_eRadicalObject);
		// Without an extension, the table shows an empty list.
		Object input = pacDA == null ? Collections.emptyList() : pacDA.getSsLines();
		// setInput is called only when the list object differs, e.g. on the first call or when the
		// extension changes; otherwise the same list is just redrawn.
		if (_tblViewer.getInput() != input) {
			_tblViewer.setInput(input);
		} else {
			_tblViewer.refresh();
		}
		_pbAdd.setEnabled(_editorData.isEditable() && pacDA != null);
		_pbRemove.setEnabled(_editorData.isEditable() && pacDA != null);
	}

	private class SSLineLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			PacSubSchemaSubSystemDefinition line = (PacSubSchemaSubSystemDefinition) element;
			switch (columnIndex) {
			case 0:
				// Column 0 shows the type's name; the default case covers column 3, the maximum
				// occurrences.
				return line.getTableLineType().getName();
			case 1:
				return convertNull(line.getNumber());
			case 2:
				return convertNull(line.getSubSchemaOrSystemName());
			default:
				return convertNull(line.getMaxOccurrencesNumber());
			}
		}
	}
}
