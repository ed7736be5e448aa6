/*
 * Shows an entity's CP lines, taken from the line page on each refresh, in a tree, and runs the
 * find dialog over their macro parameters. Ctrl+F calls findAction, which loads the static
 * FindTextDialog state with every parameter of the page's lines, the current entity and this
 * section before the inherited find runs. mapList and getObjectType let that search turn selected
 * lines into parameters and read each parameter's value.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.program;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.AbstractLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.page.section.LineTableSection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Table section of the CP lines of an entity: the macros it calls. Ctrl+F finds a line by the
 * values of its parameters.
 */
public class CPLineTableSection extends AbstractEditableTableSection {

	/**
	 * Supplies the lines both shown and searched. It is read again on each refresh and each find.
	 */
	private final AbstractLinePage _linePage;

	private TreeViewer _trvViewer;

	public CPLineTableSection(PTEditorData editorData, AbstractLinePage linePage) {
		super(editorData);
		_linePage = linePage;
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._CPLINE_TABTEXT));
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new FillLayout());
		_trvViewer = LineTableSection.createLineTree(_mainComposite, _editorData);
		_trvViewer.getTree().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// stateMask must equal CTRL exactly, so Ctrl+Shift+F does not match. SWT reports a
				// letter key's keyCode as its lowercase character.
				if (e.stateMask == SWT.CTRL && e.keyCode == 'f') {
					findAction();
				}
			}
		});
		refresh();
		return _mainComposite;
	}

	@Override
	protected void findAction() {
		// The dialog's static state must be set before super.findAction opens it. The dialog is
		// marked changed, given all parameters of the page's lines, the current entity and this
		// section.
		FindTextDialog.setHasChanged(true);
		FindTextDialog.setListPrm(getParameters(_linePage.getLines()));
		FindTextDialog.setCurrentEntity(getLocalObject());
		FindTextDialog.setSection(this);
		super.findAction();
	}

	/**
	 * The parameters of the CP lines of the list.
	 */
	private static List<EObject> getParameters(List<?> lines) {
		// Elements that are not PacCPLine are skipped. The result keeps line order, then parameter
		// order: lines with 2 and 3 parameters give 5 entries.
		List<EObject> parameters = new ArrayList<EObject>();
		for (Object line : lines) {
			if (line instanceof PacCPLine) {
				parameters.addAll(((PacCPLine) line).getParameters());
			}
		}
		return parameters;
	}

	/**
	 * The parameters of the selected CP lines.
	 */
	@Override
	public List<EObject> mapList(List<EObject> selectionList) {
		// Turns selected lines into their parameters, so the search works on parameter values.
		return getParameters(selectionList);
	}

	/**
	 * The value of a macro parameter.
	 */
	@Override
	public String getObjectType(EObject obj) {
		// A parameter's value passes through convertNull. Any other object gives an empty string.
		return obj instanceof PacMacroParameter ? convertNull(((PacMacroParameter) obj).getValue()) : ""; //$NON-NLS-1$
	}

	@Override
	public void refresh() {
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			// The page's current lines are read again on every refresh. The guard skips this
			// before the tree exists or once it is disposed.
			_trvViewer.setInput(_linePage.getLines());
		}
	}

	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	@Override
	public ISelection getSelection() {
		// Null before createClient has built the tree.
		return _trvViewer == null ? null : _trvViewer.getSelection();
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal) {
		// Ignored until the tree exists.
		if (_trvViewer != null) {
			_trvViewer.setSelection(selection, reveal);
		}
	}
}
