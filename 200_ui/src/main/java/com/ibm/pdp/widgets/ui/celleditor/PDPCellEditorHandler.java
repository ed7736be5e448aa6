package com.ibm.pdp.widgets.ui.celleditor;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Handles the enabling of the cell editors of a wrapped column viewer: gives
 * the viewer its column properties and cell editors, and sets how an editor
 * is activated and how Tab moves between cells.
 */
public class PDPCellEditorHandler {

	/**
	 * Constructor
	 * 
	 * @param wrapper The wrapper of the column viewer
	 * @param columnProperties The property of each column, in column order
	 * @param tabbingHorizontal Tab moves to the next editable cell of the row
	 * @param tabbingMoveToRowNeighbor Tab leaving a row moves to the neighbour row
	 * @param tabbingVertical Tab moves to the same column of the neighbour row
	 * @param keyboardActivation An editor may be activated from the keyboard
	 */
	public PDPCellEditorHandler(IPDPCellEditorWrapper wrapper, String[] columnProperties, boolean tabbingHorizontal,
			boolean tabbingMoveToRowNeighbor, boolean tabbingVertical, boolean keyboardActivation) {
		ColumnViewer viewer = wrapper.getColumnViewer();
		viewer.setColumnProperties(columnProperties);
		// A wrapper that builds no editors keeps those already set on the viewer.
		CellEditor[] cellEditors = wrapper.getCellEditors(columnProperties);
		if (cellEditors != null) {
			viewer.setCellEditors(cellEditors);
		}
		if (viewer.getCellEditors() != null) {
			for (CellEditor cellEditor : viewer.getCellEditors()) {
				if (cellEditor instanceof PDPGenericCellEditor) {
					forwardTraverse((PDPGenericCellEditor) cellEditor);
				}
			}
		}

		int feature = 0;
		if (tabbingHorizontal) {
			feature |= ColumnViewerEditor.TABBING_HORIZONTAL;
		}
		if (tabbingMoveToRowNeighbor) {
			feature |= ColumnViewerEditor.TABBING_MOVE_TO_ROW_NEIGHBOR;
		}
		if (tabbingVertical) {
			feature |= ColumnViewerEditor.TABBING_VERTICAL;
		}
		if (keyboardActivation) {
			feature |= ColumnViewerEditor.KEYBOARD_ACTIVATION;
		}
		// DEFAULT turns tabbing off, so it stands only when nothing else is asked for.
		if (feature == 0) {
			feature = ColumnViewerEditor.DEFAULT;
		}
		ColumnViewerEditorActivationStrategy strategy = new ColumnViewerEditorActivationStrategy(viewer);
		if (viewer instanceof TableViewer) {
			TableViewerEditor.create((TableViewer) viewer, strategy, feature);
		} else if (viewer instanceof TreeViewer) {
			TreeViewerEditor.create((TreeViewer) viewer, strategy, feature);
		}
	}

	/**
	 * The viewer listens for Tab on the control of the cell editor, while the key
	 * reaches the SWT control inside the PDP control: hand it on.
	 * PDPSwitchCellEditor keeps this listener when it replaces its control.
	 * 
	 * @param cellEditor The PDP cell editor
	 */
	private void forwardTraverse(final PDPGenericCellEditor cellEditor) {
		Control swtControl = (Control) cellEditor.getPDPControl().getSwtControl();
		swtControl.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				Control control = cellEditor.getControl();
				if (control != null && !control.isDisposed() && event.widget != control) {
					control.notifyListeners(SWT.Traverse, event);
				}
			}
		});
	}
}
