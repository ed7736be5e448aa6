/*
 * Lists the distinct segments that the block base's DR lines reference, in a single-selection
 * table whose OK button follows the selection. The rows are model objects rather than design
 * elements: getInstances builds them once and caches them in _instances, setInput feeds them to
 * the viewer unfiltered, and the Pacbase call label provider renders them.
 */
package com.ibm.pdp.mdl.pacbase.dialog;

import com.ibm.pdp.explorer.dialog.PTSelectDialog;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Selects one of the tables that the block base's own DR lines describe (the tables of its data
 * base description); the selection holds the chosen segment.
 */
public class SelectTableForDbdDialog extends PTSelectDialog {

	private PacBlockBase _blockBase;

	public SelectTableForDbdDialog(Shell shell, PTEditorData editorData, PacBlockBase blockBase) {
		super(shell, editorData);
		_blockBase = blockBase;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// SWT.SINGLE allows at most one segment to be chosen, although okPressed still stores the
		// choice as a list.
		TableViewer viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 350;
		gridData.heightHint = 250;
		viewer.getControl().setLayoutData(gridData);
		viewer.setContentProvider(new ArrayContentProvider());
		// The anonymous LabelProvider below delegates both image and text to this provider built
		// on the editor data.
		final PacbaseCallLabelProvider labelProvider = new PacbaseCallLabelProvider(getEditorData());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return labelProvider.getImage(element);
			}

			@Override
			public String getText(Object element) {
				return labelProvider.getText(element);
			}
		});
		// OK is enabled only while a row is selected, and a double-click confirms that row at
		// once.
		viewer.addSelectionChangedListener(event -> getButton(IDialogConstants.OK_ID).setEnabled(!event.getSelection().isEmpty()));
		viewer.addDoubleClickListener(event -> okPressed());
		_viewer = viewer;
		setInput();
		return composite;
	}

	/**
	 * The segments of the block base's DR lines, each once.
	 */
	@Override
	protected List getInstances() {
		// The list is built on first use. DR lines without a segment are skipped, and a repeated
		// segment is kept once, matched by equals, in DR-line order. For example, lines calling A,
		// B, A and none give [A, B]. A null block base gives an empty list.
		if (_instances == null) {
			List<DataAggregate> tables = new ArrayList<DataAggregate>();
			if (_blockBase != null) {
				for (Object line : _blockBase.getDRLines()) {
					DataAggregate segment = ((PacDRLine) line).getSegment();
					if (segment != null && !tables.contains(segment)) {
						tables.add(segment);
					}
				}
			}
			_instances = tables;
		}
		return _instances;
	}

	/**
	 * The segments are shown as they are: they are no design elements to filter by project.
	 */
	@Override
	protected void setInput() {
		// _viewer is set only in createDialogArea, so a call before the dialog area exists does
		// nothing.
		if (_viewer != null) {
			_viewer.setInput(getInstances());
		}
	}

	@Override
	protected void okPressed() {
		// The selection is copied before super.okPressed closes the dialog, so callers can read it
		// afterwards.
		_selection = ((IStructuredSelection) _viewer.getSelection()).toList();
		super.okPressed();
	}
}
