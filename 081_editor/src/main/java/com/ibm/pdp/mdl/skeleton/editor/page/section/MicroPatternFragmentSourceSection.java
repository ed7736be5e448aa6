package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Section editing the source of the fragment or tag selected in the fragment tree of a Micro
 * Pattern Code entity. The text is stored in the fragment when the viewer loses the focus or
 * another element is selected.
 */
public class MicroPatternFragmentSourceSection extends PTFlatPageSection {

	/**
	 * Viewer configuration, set by createSourceViewer
	 */
	protected SourceViewerConfiguration _configuration;

	/**
	 * Source viewer, created by createSourceViewer
	 */
	protected SourceViewer _sourceViewer;

	/**
	 * The fragment or tag whose source is shown, null if none
	 */
	private Entity _fragment;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public MicroPatternFragmentSourceSection(PTEditorData editorData) {
		super(editorData);
		synchronize();
		setHeaderText(SkeletonMessage._MP_CODE_SOURCE_SECTION_HEADER);
		setDescription(SkeletonMessage._MP_CODE_SOURCE_SECTION_DESCRIPTION);
	}

	/**
	 * Creates the viewer
	 * 
	 * @param parent
	 *            The parent composite
	 * @return the main composite
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		_mainComposite.setLayout(new GridLayout());
		createSourceViewer(_mainComposite);
		_sourceViewer.configure(_configuration);
		_sourceViewer.setDocument(new Document());
		_sourceViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_sourceViewer.setEditable(false);
		_sourceViewer.getTextWidget().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				store();
			}
		});
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Creates the configuration and the source viewer. Subclasses give a viewer for their type of
	 * code.
	 * 
	 * @param parent
	 *            The parent composite.
	 */
	protected void createSourceViewer(Composite parent) {
		_configuration = new SourceViewerConfiguration();
		_sourceViewer = new SourceViewer(parent, null, null, false, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER);
		createTextEditorMenu(_sourceViewer.getControl());
	}

	/**
	 * Adds the contextual menu of a text editor (cut, copy, paste, select all) to the viewer's
	 * control
	 * 
	 * @param control
	 *            The control of the source viewer
	 */
	protected void createTextEditorMenu(Control control) {
		MenuManager menuManager = new MenuManager();
		menuManager.add(new TextOperationAction(WorkbenchMessages.Workbench_cut, ITextOperationTarget.CUT));
		menuManager.add(new TextOperationAction(WorkbenchMessages.Workbench_copy, ITextOperationTarget.COPY));
		menuManager.add(new TextOperationAction(WorkbenchMessages.Workbench_paste, ITextOperationTarget.PASTE));
		menuManager.add(new TextOperationAction(WorkbenchMessages.Workbench_selectAll, ITextOperationTarget.SELECT_ALL));
		control.setMenu(menuManager.createContextMenu(control));
	}

	/**
	 * Shows the source of the element selected in the fragment tree
	 * 
	 * @param e
	 *            Event
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		store();
		Object element = ((IStructuredSelection) e.getSelection()).getFirstElement();
		if (element instanceof MicroPatternCodeFragment || element instanceof MicroPatternTagFragment) {
			_fragment = (Entity) element;
		} else {
			_fragment = null;
		}
		refresh();
	}

	/**
	 * Refresh the viewer from the selected element
	 */
	public void refresh() {
		if (_sourceViewer == null) {
			return;
		}
		// a removed fragment is no longer shown
		if (_fragment != null && _fragment.eContainer() == null) {
			_fragment = null;
		}
		String source = _fragment == null ? "" : convertNull((String) _fragment.eGet(getSourceFeature())); //$NON-NLS-1$
		if (!source.equals(_sourceViewer.getDocument().get())) {
			_sourceViewer.getDocument().set(source);
		}
		_sourceViewer.setEditable(_fragment != null && getEditorData().isEditable());
	}

	/**
	 * Stores the text of the viewer in the selected element, when it has changed
	 */
	protected void store() {
		if (_fragment == null || _sourceViewer == null || !getEditorData().isEditable()) {
			return;
		}
		String text = _sourceViewer.getDocument().get();
		if (!text.equals(convertNull((String) _fragment.eGet(getSourceFeature())))) {
			setCommand(_fragment, getSourceFeature(), text);
		}
	}

	/**
	 * @return the source attribute of the selected element
	 */
	private EStructuralFeature getSourceFeature() {
		if (_fragment instanceof MicroPatternTagFragment) {
			return SkeletonPackage.eINSTANCE.getMicroPatternTagFragment_Source();
		}
		return SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_Source();
	}

	/**
	 * An action of the contextual menu, run as an operation of the viewer
	 */
	private class TextOperationAction extends Action {
		private int _operation;

		TextOperationAction(String text, int operation) {
			super(text);
			_operation = operation;
		}

		public void run() {
			if (_sourceViewer.canDoOperation(_operation)) {
				_sourceViewer.doOperation(_operation);
			}
		}
	}
}
