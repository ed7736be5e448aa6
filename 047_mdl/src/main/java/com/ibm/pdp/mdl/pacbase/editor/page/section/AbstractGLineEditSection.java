package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edit section of one kind of G lines (GC, GE) of the entity shown in the editor: a tree of the
 * lines, whose type and description are edited in their cells, and the add, remove, up and down
 * buttons. The subclass's synchronize() sets the object that holds the lines and its feature.
 */
public abstract class AbstractGLineEditSection extends AbstractEditableTableSection implements IHyperlinkListener {

	/** The object that holds the lines: the entity itself or its Pacbase extension; may be null. */
	protected EObject _eLocalObject;

	/** The feature of the local object that holds the lines. */
	protected EStructuralFeature _feature;

	protected AbstractGLineTreeViewer _trvViewer;

	private Button _pbAdd;

	private Button _pbRemove;

	private Button _pbUp;

	private Button _pbDown;

	public AbstractGLineEditSection(PTEditorData editorData) {
		super(editorData);
		synchronize();
	}

	/**
	 * The tree of the lines, created in _mainComposite.
	 */
	protected abstract AbstractGLineTreeViewer getGLineTreeViewer();

	/**
	 * The lines edited, an empty list when there is no object to hold them.
	 */
	public List<?> getLines() {
		if (_eLocalObject == null || _feature == null) {
			return Collections.emptyList();
		}
		return (List<?>) _eLocalObject.eGet(_feature);
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = _buttonPref == 2 ? 1 : 2;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);
		if (_buttonPref == 0) {
			_trvViewer = getGLineTreeViewer();
			createButtonsComposite(_mainComposite);
		} else {
			createButtonsComposite(_mainComposite);
			_trvViewer = getGLineTreeViewer();
		}
		_trvViewer.getTree().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL && _pbRemove.isEnabled()) {
					removeCommand(_eLocalObject, _feature, _trvViewer.getSelection());
					refresh();
				}
			}
		});
		_trvViewer.addSelectionChangedListener(createTblSelChngLstnr());
		_trvViewer.getTree().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				handleTreeDoubleClick(e);
			}
		});
		createTableContextMenu(_trvViewer.getTree());
		fWf.paintBordersFor(_mainComposite);
		refresh();
		return _mainComposite;
	}

	private void createButtonsComposite(Composite container) {
		Composite composite = fWf.createComposite(container);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		if (_buttonPref == 2) {
			gridLayout.numColumns = 5;
			composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		} else {
			composite.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		}
		composite.setLayout(gridLayout);
		createMaxButton(composite);
		_pbAdd = createButton(composite, PTEditorLabel.getString(PTEditorLabel._ADD_BUTTON), null);
		_pbRemove = createButton(composite, PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON), null);
		_pbUp = createButton(composite, "", "move_up"); //$NON-NLS-1$ //$NON-NLS-2$
		addAccessibleListener(_pbUp, PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP));
		_pbDown = createButton(composite, "", "move_down"); //$NON-NLS-1$ //$NON-NLS-2$
		addAccessibleListener(_pbDown, PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN));
	}

	private Button createButton(Composite composite, String label, String image) {
		Button button = fWf.createButton(composite, label, SWT.PUSH);
		if (image != null) {
			button.setImage(PTExplorerPlugin.getDefault().getImage(image));
		}
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		addSelectionListener(button);
		return button;
	}

	/**
	 * Adds a line after the selected one (at the end when none is), removes the selected lines or
	 * moves the selected line up or down.
	 */
	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		List<?> lines = getLines();
		int index = selection.isEmpty() ? -1 : lines.indexOf(selection.getFirstElement());
		if (e.widget == _pbAdd) {
			PacGLine line = PacbaseFactory.eINSTANCE.createPacGLine();
			String[] choices = _trvViewer.getChoices();
			line.setLineType(choices.length > 0 ? choices[0].substring(0, 1) : ""); //$NON-NLS-1$
			addCommand(_eLocalObject, _feature, line, index < 0 ? lines.size() : index + 1);
			refresh();
			_trvViewer.setSelection(new StructuredSelection(line), true);
		} else if (e.widget == _pbRemove) {
			removeCommand(_eLocalObject, _feature, selection);
			refresh();
		} else if (e.widget == _pbUp || e.widget == _pbDown) {
			moveCommand(_eLocalObject, _feature, selection, e.widget == _pbUp ? index - 1 : index + 1);
			refresh();
			_trvViewer.setSelection(selection, true);
		}
	}

	@Override
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		_selectionLines = (IStructuredSelection) e.getSelection();
		refreshButtons();
		if (!_selectionLines.isEmpty()) {
			handleSelectedItem(getLines().indexOf(_selectionLines.getFirstElement()));
		}
	}

	/**
	 * Called with the index of the first selected line.
	 */
	public void handleSelectedItem(int lineIndex) {
	}

	/**
	 * Called on a double click in the tree.
	 */
	protected void handleTreeDoubleClick(MouseEvent e) {
	}

	private void refreshButtons() {
		boolean editable = _editorData.isEditable() && _eLocalObject != null && _feature != null;
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		List<?> lines = getLines();
		int index = selection.isEmpty() ? -1 : lines.indexOf(selection.getFirstElement());
		_pbAdd.setEnabled(editable);
		_pbRemove.setEnabled(editable && !selection.isEmpty());
		_pbUp.setEnabled(editable && selection.size() == 1 && index > 0);
		_pbDown.setEnabled(editable && selection.size() == 1 && index >= 0 && index < lines.size() - 1);
	}

	@Override
	public void refresh() {
		if (_trvViewer == null || _trvViewer.getTree().isDisposed()) {
			return;
		}
		List<?> lines = getLines();
		if (_trvViewer.getInput() != lines) {
			_trvViewer.setInput(lines);
		} else {
			_trvViewer.refresh();
		}
		refreshButtons();
	}

	@Override
	public void setGridData(Control control) {
		control.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	@Override
	public ISelection getSelection() {
		return _trvViewer == null ? null : _trvViewer.getSelection();
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal) {
		if (_trvViewer != null) {
			_trvViewer.setSelection(selection, reveal);
		}
	}

	@Override
	protected Entity getPasteDestination() {
		return _eLocalObject instanceof Entity ? (Entity) _eLocalObject : null;
	}

	@Override
	protected EStructuralFeature getPasteFeature() {
		return _feature;
	}

	/**
	 * A link of a G-line list (its data the line) selects that line here.
	 */
	public void linkActivated(Control linkLabel) {
		Object line = linkLabel.getData();
		if (_trvViewer != null && getLines().contains(line)) {
			_trvViewer.setSelection(new StructuredSelection(line), true);
		}
	}

	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}
}
