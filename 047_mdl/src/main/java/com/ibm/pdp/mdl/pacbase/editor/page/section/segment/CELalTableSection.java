/*
 * Shows the level, address and length of each line of the edited segment's description in a
 * seven-column tree. createClient builds the SWT tree and wraps it in a TreeViewer with the two
 * nested providers. refresh feeds it getLalLines, which runs a new LengthAndPositionVisitor over
 * the edited object each time, and then opens every node. The content provider walks each
 * description's children, and the label provider maps each column index to one field of a
 * description.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The level, address and length of each line of a segment's description, computed from the
 * description as it stands; groups show their lines below them.
 */
public class CELalTableSection extends PTFlatPageSection {

	/**
	 * Null until createClient runs; refresh checks it so it can be called before the client
	 * exists.
	 */
	private TreeViewer _trvViewer;

	public CELalTableSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._LEVEL_ADDRESS_LENGTH_TABTEXT));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout());
		// One row can be selected at a time, and the selection spans the whole row.
		Tree tree = fWf.createTree(_mainComposite, SWT.SINGLE | SWT.FULL_SELECTION);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// These hints give the preferred size; FILL with grab set on both axes lets the tree grow
		// past them.
		gridData.heightHint = 400;
		gridData.widthHint = 800;
		tree.setLayoutData(gridData);
		// The order here must match the column indexes in LalLabelProvider.getColumnText: 0 level,
		// 1 name, 2 label, 3 format, 4 address, 5 length, 6 occurs.
		String[] headers = { PacbaseEditorLabel._CELINE_COLUMN_LEVEL, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_NAME,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL, PacbaseEditorLabel._INTERNAL_FORMAT, PacbaseEditorLabel._LAL_ADDRESS,
				PacbaseEditorLabel._LAL_LENGTH, PacbaseEditorLabel._OCCURS };
		for (String header : headers) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(PacbaseEditorLabel.getString(header));
			// The == test works because the loop variable holds the same constant reference that
			// was put in the array; the label column is 200 wide and every other column is 90.
			column.setWidth(header == PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL ? 200 : 90);
		}
		_trvViewer = new TreeViewer(tree);
		_trvViewer.setContentProvider(new LalContentProvider());
		_trvViewer.setLabelProvider(new LalLabelProvider());
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * The lines of the segment's description with their addresses, computed again.
	 */
	public List<PacbaseLalDescription> getLalLines() {
		// An object that is not a DataAggregate, or one with no data description, gives an empty
		// list, so the visitor never runs on it.
		if (!(_eRadicalObject instanceof DataAggregate) || ((DataAggregate) _eRadicalObject).getDataDescription() == null) {
			return Collections.emptyList();
		}
		// A fresh visitor and context on each call mean the numbers always come from the
		// description as it stands now.
		LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, new GenerationContext());
		visitor.doSwitch(_eRadicalObject);
		PacbaseLalDescription top = visitor.getTopParentLal();
		// The top node itself is not shown: its children, got with true, become the viewer's root
		// elements, and a null top gives an empty list.
		return top == null ? Collections.<PacbaseLalDescription> emptyList() : top.getChildren(true);
	}

	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	@Override
	public void refresh() {
		// Skipped before createClient, when the viewer is still null, and after the tree has been
		// disposed.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			_trvViewer.setInput(getLalLines());
			// Every group is opened, so all lines show without the user expanding anything.
			_trvViewer.expandAll();
		}
	}

	private static class LalContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			// The input is always the List that refresh sets.
			return ((List<?>) input).toArray();
		}

		public Object[] getChildren(Object element) {
			return ((PacbaseLalDescription) element).getChildren().toArray();
		}

		public Object getParent(Object element) {
			// Null means the viewer cannot walk upward from an element; expandAll and setInput
			// work from the roots down, so they do not need it.
			return null;
		}

		public boolean hasChildren(Object element) {
			return !((PacbaseLalDescription) element).getChildren().isEmpty();
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public void dispose() {
		}
	}

	/**
	 * Non-static because getColumnText uses the enclosing section's convertNull.
	 */
	private class LalLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			PacbaseLalDescription lal = (PacbaseLalDescription) element;
			switch (columnIndex) {
			case 0:
				return convertNull(lal.getLevel());
			case 1:
				return convertNull(lal.getName());
			case 2:
				return convertNull(lal.getLabel());
			case 3:
				return convertNull(lal.getInternalFormat());
			case 4:
				return convertNull(lal.getInternalAddress());
			case 5:
				return convertNull(lal.getInternalLength());
			default:
				// The default case is column 6. An occurs count of 0 shows as an empty cell rather
				// than "0", so lines that do not repeat stay blank.
				return lal.getOccurs() == 0 ? "" : convertNull(lal.getOccurs()); //$NON-NLS-1$
			}
		}
	}
}
