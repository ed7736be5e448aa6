/*
 * Shows the macro parameters of one CP line in a tree. The listener from createTblSelChngLstnr,
 * once hooked to the CP line table, stores the first selected element in _cpLine and calls
 * refresh. refresh then feeds that line's parameter list, or an empty list, to the tree.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.program;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LineTableSection;

import java.util.Collections;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Section of the parameters of the CP line selected in the CP line table.
 */
public class CPLineEditSection extends PTFlatPageSection {

	private TreeViewer _trvViewer;

	/**
	 * Null when nothing is selected or the selection is not a CP line.
	 */
	private PacCPLine _cpLine;

	public CPLineEditSection(PTEditorData editorData) {
		super(editorData);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_CALL));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new FillLayout());
		_trvViewer = LineTableSection.createLineTree(_mainComposite, _editorData);
		// This runs only after the tree exists, because refresh does nothing while _trvViewer is
		// null.
		refresh();
		return _mainComposite;
	}

	/**
	 * Shows the parameters of the CP line selected in the table.
	 */
	public ISelectionChangedListener createTblSelChngLstnr() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Only the first element of a multiple selection counts.
				Object line = ((IStructuredSelection) event.getSelection()).getFirstElement();
				_cpLine = line instanceof PacCPLine ? (PacCPLine) line : null;
				refresh();
			}
		};
	}

	@Override
	public void refresh() {
		// Skipped before createClient has run or after the tree is disposed, since a selection can
		// change at either time.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			// The empty list clears the tree instead of leaving the previous line's parameters
			// shown.
			_trvViewer.setInput(_cpLine == null ? Collections.emptyList() : _cpLine.getParameters());
		}
	}

	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}
}
