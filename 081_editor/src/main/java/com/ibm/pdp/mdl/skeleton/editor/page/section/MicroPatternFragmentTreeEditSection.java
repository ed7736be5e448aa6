/*
 * Edits the fragment list of a micro-pattern code entity as a two-level tree. Code fragments
 * carrying an id form the top level, and each holds tag fragments that have a tag name and a
 * unique flag. A nested cell modifier and the add, remove and move methods never write to the
 * model directly: they pass each change through the inherited setCommand, addCommand,
 * removeCommand and moveCommand helpers, then refresh the viewer. synchronize must set the edited
 * root before refresh feeds it to the tree. Every selection change re-runs the button enablement,
 * which depends on how many elements are selected and of which kind.
 */
package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.widgets.ui.celleditor.IPDPCellEditorWrapper;
import com.ibm.pdp.widgets.ui.celleditor.PDPAbstractCellModifier;
import com.ibm.pdp.widgets.ui.celleditor.PDPBooleanCellEditor;
import com.ibm.pdp.widgets.ui.celleditor.PDPCellEditorHandler;
import com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider;
import com.ibm.pdp.widgets.ui.celleditor.PDPTextCellEditor;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Section editing the fragments of a Micro Pattern Code entity
 */
public class MicroPatternFragmentTreeEditSection extends PTFlatPageSection implements IPDPCellEditorWrapper {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * local object
	 */
	private MicroPatternCode _eLocalObject;

	/**
	 * Tree viewer for micro-pattern fragments
	 */
	private TreeViewer _treeMPFragments;

	/**
	 * add ids command
	 */
	private Button _btAddId;

	/**
	 * add tags command
	 */
	private Button _btAddTag;

	/**
	 * Removes command
	 */
	private Button _btRemove;

	/**
	 * "move up" command
	 */
	private Button _btUp;

	/**
	 * "move down" command
	 */
	private Button _btDown;

	/**
	 * CellModifier
	 */
	private static class SourcePropertiesCellModifier extends PDPAbstractCellModifier {
		/**
		 * Section through which cell edits are sent as commands, so an inline edit goes through
		 * the same path as the buttons.
		 */
		PTFlatPageSection _section = null;

		public SourcePropertiesCellModifier(ColumnViewer viewer, PTFlatPageSection section) {
			super(viewer);
			_section = section;
		}

		/**
		 * @see ICellModifier#canModify(Object, String)
		 */
		public boolean canModifyValue(Object element, String property) {
			// A column is editable only on rows of the matching kind: id on code fragments, tag
			// name and unique flag on tag fragments. For example, a tag fragment asked for "id"
			// returns false, so its id cell stays read-only.
			if (("id".equals(property) && element instanceof MicroPatternCodeFragment) //$NON-NLS-1$
					|| ("tag".equals(property) && element instanceof MicroPatternTagFragment) //$NON-NLS-1$
					|| ("unique".equals(property) && element instanceof MicroPatternTagFragment)) { //$NON-NLS-1$
				return true;
			}
			return false;
		}

		/**
		 * @see ICellModifier#getValue(Object, String)
		 */
		public Object getElementValue(Object element, String property) {
			// The casts rely on canModifyValue having already paired the property with the right
			// element kind; any other property name yields null.
			if (property.equals("id")) //$NON-NLS-1$
				return ((MicroPatternCodeFragment) element).getId();
			if (property.equals("tag")) //$NON-NLS-1$
				return ((MicroPatternTagFragment) element).getTagName();
			if (property.equals("unique")) //$NON-NLS-1$
				return ((MicroPatternTagFragment) element).isUnique();
			return null;
		}

		public void setElementValue(Object element, String property, Object value) {
			// The property name picks the model feature to change, and the same three names are
			// given to the cell editors and the editor handler in createClient.
			EStructuralFeature feature = null;
			if (property.equals("id")) { //$NON-NLS-1$
				feature = SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_Id();
			} else if (property.equals("tag")) { //$NON-NLS-1$
				feature = SkeletonPackage.eINSTANCE.getMicroPatternTagFragment_TagName();
			} else if (property.equals("unique")) { //$NON-NLS-1$
				feature = SkeletonPackage.eINSTANCE.getMicroPatternTagFragment_Unique();
			}
			// The value is written as a command on the element rather than by a direct setter, and
			// the refresh then redraws the changed label.
			_section.setCommand((Entity) element, feature, value);
			viewer.refresh();
		}
	}

	/**
	 * Constructor
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public MicroPatternFragmentTreeEditSection(PTEditorData editorData) {
		super(editorData);
		// Runs before the header and description are built so that the typed local object is
		// already set from the edited root.
		synchronize();

		// Header
		setHeaderText(SkeletonMessage._MP_CODE_EDIT_SECTION_HEADER);

		// Description
		PTFacet facet = _editorData.getElement().getFacet();
		// The display type of the edited element's facet fills the single argument of the
		// description message.
		String[] array = { editorData.getDisplayType(facet) };
		setDescription(SkeletonMessage.getString(SkeletonMessage._MP_CODE_EDIT_SECTION_DESCRIPTION, array));
	}

	/**
	 * Synchronize entity and section
	 */
	public void synchronize() {
		super.synchronize();
		// The cast fails with a ClassCastException if the edited root is not a micro-pattern code,
		// so this section only works for such entities.
		_eLocalObject = (MicroPatternCode) _eRadicalObject;
	}

	/**
	 * Creates the table
	 * 
	 * @param parent
	 *            The parent composite
	 * @return the table
	 */
	protected Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		// Five columns hold the five buttons in one row, and the tree below spans all five.
		gridLayout.numColumns = 5;
		gridLayout.verticalSpacing = 2;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);

		// Add buttons
		_btAddId = fWf.createButton(_mainComposite, SkeletonMessage._MICRO_PATTERN_CODE_ADD_ID, SWT.PUSH);
		_btAddTag = fWf.createButton(_mainComposite, SkeletonMessage._MICRO_PATTERN_CODE_ADD_TAG, SWT.PUSH);
		_btRemove = fWf.createButton(_mainComposite, PTEditorLabel._REMOVE_BUTTON, SWT.PUSH);
		// The up and down buttons show only an image, so an accessible name supplies their label
		// for screen readers.
		_btUp = fWf.createButton(_mainComposite, "", SWT.PUSH); //$NON-NLS-1$
		_btUp.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
		_btUp.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
			}
		});
		_btDown = fWf.createButton(_mainComposite, "", SWT.PUSH); //$NON-NLS-1$
		_btDown.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
		_btDown.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
			}
		});
		addSelectionListener(_btAddId);
		addSelectionListener(_btAddTag);
		addSelectionListener(_btRemove);
		addSelectionListener(_btUp);
		addSelectionListener(_btDown);
		// Only Add ID starts enabled, because the other commands all need a selection;
		// enableToggleButton sets their real state later.
		_btAddTag.setEnabled(false);
		_btRemove.setEnabled(false);
		_btUp.setEnabled(false);
		_btDown.setEnabled(false);

		// Tree
		_treeMPFragments = new TreeViewer(_mainComposite, SWT.FULL_SELECTION | SWT.MULTI);
		_treeMPFragments.getTree().setHeaderVisible(true);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.heightHint = 100;
		gridData.horizontalSpan = 5;
		_treeMPFragments.getTree().setLayoutData(gridData);

		// Tree column
		TreeColumn column = new TreeColumn(_treeMPFragments.getTree(), SWT.NONE);
		column.setText(""); //$NON-NLS-1$
		column.setResizable(false);
		column.setWidth(20);
		column = new TreeColumn(_treeMPFragments.getTree(), SWT.NONE);
		column.setText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_ID_HEADER));
		column.setWidth(50);
		column.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_ID_HEADER_TT));
		column = new TreeColumn(_treeMPFragments.getTree(), SWT.NONE);
		column.setText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_TAGNAME_HEADER));
		column.setWidth(150);
		column.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_TAGNAME_HEADER_TT));
		column = new TreeColumn(_treeMPFragments.getTree(), SWT.NONE);
		column.setText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_UNIQUETAG_HEADER));
		column.setWidth(20);
		column.setToolTipText(KernelEditorLabel.getString(SkeletonMessage._FRAGMENT_UNIQUETAG_HEADER_TT));

		// Tree viewer
		_treeMPFragments.setContentProvider(new PDPContentProvider() {
			// The provider keeps no state of its own, so nothing has to happen on input change or
			// disposal.
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			
			public void dispose() {
			}
			public boolean hasChildren(Object element) {
				// Answers by building the full child array and testing its length.
				if (getChildren(element).length > 0) {
					return true;
				}
				return false;
			}
			public Object getParent(Object element) {
				if (element instanceof Entity) {
					// The parent comes from the entity's owner, and non-entities have none.
					return ((Entity) element).getOwner();
				}
				return null;
			}
			public Object[] getElements(Object element) {
				// The roots are the code's fragments.
				return getChildren(element);
			}
			public Object[] getChildren(Object element) {
				// Code gives its fragments, a code fragment gives its tag fragments, and any other
				// element gets an empty array.
				if (element instanceof MicroPatternCode) {
					return ((MicroPatternCode) element).getFragments().toArray();
				}
				if (element instanceof MicroPatternCodeFragment) {
					return ((MicroPatternCodeFragment) element).getTagFragments().toArray();
				}
				return new Object[0];
			}

			@Override
			public Object getOwner(Object element) {
				return getParent(element);
			}
			
			@Override
			public Object[] getAllElements(Object element) {
				return getChildren(element);
			}
		});
		_treeMPFragments.setLabelProvider(new CellLabelProvider() {

			/**
			 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
			 */
			public void update(ViewerCell cell) {
				// The text is cleared first so that columns a row does not fill stay blank; a code
				// fragment fills only column 1, a tag fragment columns 2 and 3.
				cell.setText(""); //$NON-NLS-1$
				Object element = cell.getElement();
				if (element instanceof MicroPatternCodeFragment) {
					MicroPatternCodeFragment patternCode = (MicroPatternCodeFragment) element;
					if (cell.getColumnIndex() == 1) {
						cell.setText(patternCode.getId());
						int quadrant = 3;
						String overlayKey = ""; //$NON-NLS-1$
						// Markers are checked only when the editor is editable; otherwise the
						// overlay key stays empty and the image is decorated without a severity
						// overlay.
						if (_editorData.isEditable()) {
							int severity = PTMarkerManager.checkMarkers(patternCode, true, false,
									_editorData.getResolvingPaths(), null);
							overlayKey = PTDecorator.getInstance().getOverlayKey(severity);
						}
						cell.setImage(PTDecorator.getInstance().decorateImage(patternCode, overlayKey, quadrant));
					}
				} else if (element instanceof MicroPatternTagFragment) {
					MicroPatternTagFragment patternTag = (MicroPatternTagFragment) element;
					if (cell.getColumnIndex() == 2) {
						cell.setText(patternTag.getTagName());
						int quadrant = 3;
						String overlayKey = ""; //$NON-NLS-1$
						if (_editorData.isEditable()) {
							int severity = PTMarkerManager.checkMarkers(patternTag, true, false,
									_editorData.getResolvingPaths(), null);
							overlayKey = PTDecorator.getInstance().getOverlayKey(severity);
						}
						cell.setImage(PTDecorator.getInstance().decorateImage(patternTag, overlayKey, quadrant));
					}
					else if(cell.getColumnIndex() == 3) {
						// The unique flag is drawn as one of two symbols rather than as a check
						// box widget.
						if(patternTag.isUnique()) {
							cell.setText("\u221A");									 //$NON-NLS-1$
						} else {
							cell.setText("\u2B1C");									 //$NON-NLS-1$
						}
					}
				}
			}
		});

		// CellEditor
		CellEditor[] cellEditors = new CellEditor[] { null, new PDPTextCellEditor(_treeMPFragments.getTree(), "id"), //$NON-NLS-1$
				new PDPTextCellEditor(_treeMPFragments.getTree(), "tag"), //$NON-NLS-1$
				new PDPBooleanCellEditor(_treeMPFragments.getTree(), "unique") }; //$NON-NLS-1$
		// Each entry applies to the column with the same index, so the null first entry leaves the
		// blank column uneditable.
		_treeMPFragments.setCellEditors(cellEditors);

		// ColumnViewer
		_treeMPFragments.setCellModifier(new SourcePropertiesCellModifier(_treeMPFragments, this));
		// The property names line up with the four columns and with the strings tested in
		// SourcePropertiesCellModifier.
		new PDPCellEditorHandler(this, //
				new String[] { "", "id", "tag", "unique" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				true, false, false, false);
		_treeMPFragments.getTree().addKeyListener(new KeyAdapter() {

			// Key pressed
			public void keyPressed(KeyEvent e) {
				// Because the state mask is compared for equality, Ctrl combined with another
				// modifier falls through to the remaining key checks.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL) // delete key
				{
					// The Delete key calls remove directly on the current selection.
					remove();
				} else if (e.keyCode == SWT.ARROW_DOWN) {
					if (getTreeViewer().getSelection() != null) {
						// The down arrow expands the first selected element by one level, so a
						// fragment's tags open as the user moves through the tree.
						Object objectToExpand = ((IStructuredSelection) getTreeViewer().getSelection()).getFirstElement();
						if (objectToExpand != null) {
							getTreeViewer().expandToLevel(objectToExpand, 1);
						}
					}
				}
			}
		});
		_treeMPFragments.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				// Every selection change goes back through enablement, which re-reads the
				// selection.
				handleTreeSelectionChanged(e);
			}
		});

		// Context menu
		createTableContextMenu(_treeMPFragments.getTree());
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * To handle Tree selection changed
	 * 
	 * @param e
	 *            Event
	 */
	protected void handleTreeSelectionChanged(SelectionChangedEvent e) {
		boolean enabled = false;
		// Editability and the type of the local object decide the general state; the selection is
		// examined later in enableToggleButton.
		if (getEditorData().isEditable() && _eLocalObject instanceof MicroPatternCode) {
			enabled = true;
		}
		enable(enabled);
	}

	/**
	 * Refresh the section
	 */
	public void refresh() {
		boolean enabled = false;
		if (getEditorData().isEditable() && _eLocalObject instanceof MicroPatternCode) {
			enabled = true;
		}

		// A new root clears the old selection before it is set as input; the same root only gets a
		// refresh, which keeps expansion and selection.
		if (_treeMPFragments.getInput() != _eLocalObject) {
			_treeMPFragments.setSelection(null);
			_treeMPFragments.setInput(_eLocalObject);
		} else {
			_treeMPFragments.refresh();
		}
		enable(enabled);
	}

	/**
	 * Modify button enablement
	 * 
	 * @param enabled
	 *            is enabled
	 */
	protected void enableToggleButton(boolean enabled) {
		super.enableToggleButton(enabled);
		// All commands but Add ID are switched off first and then switched back on only as the
		// selection allows, so no earlier state is carried over.
		_btAddId.setEnabled(enabled);
		_btAddTag.setEnabled(false);
		_btRemove.setEnabled(false);
		_btUp.setEnabled(false);
		_btDown.setEnabled(false);
		IStructuredSelection selection = (IStructuredSelection) getSelection();

		// Remove needs at least one selected element. Up and down need exactly one tag fragment.
		// For example, selecting one code fragment and one of its tags enables neither, and the
		// loop below also turns Remove off because the classes differ.
		if (selection.size() > 0 && enabled) {
			Object prev = null;
			_btRemove.setEnabled(enabled);
			// surcharged to avoid moving a bunch of elements simultaneously
			if (selection.size() == 1 && selection.getFirstElement() instanceof MicroPatternTagFragment) {
				_btUp.setEnabled(enabled);
				_btDown.setEnabled(enabled);
			}
			// Each element is compared with the one before it, and the first change of runtime
			// class switches off Remove, Up and Down.
			for (Iterator<Object> iterator = selection.iterator(); iterator.hasNext(); /* nothing */) {
				Object object = iterator.next();
				if (prev == null) {
					prev = object;
				} else if (object.getClass() != prev.getClass()) {
					_btRemove.setEnabled(false);
					_btUp.setEnabled(false);
					_btDown.setEnabled(false);
					break;
				}
				prev = object;
			}

			// Add Tag needs exactly one selected element, either a code fragment or a tag whose
			// owner receives the new tag.
			if (selection.size() == 1) {
				_btAddTag.setEnabled(true);
			} else {
				_btAddTag.setEnabled(false);
			}
		}
	}

	public void setFocus() {
		// Only delegates to the inherited focus handling.
		super.setFocus();
	}

	/**
	 * Get selection
	 * 
	 * @return Selection
	 */
	public ISelection getSelection() {
		return _treeMPFragments.getSelection();
	}

	/**
	 * handle button selected
	 * 
	 * @param e
	 *            event
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// The event source decides the action: both add buttons share add, and up and down share
		// move, each with a flag.
		if (e.getSource() == _btAddId)
			add(true);
		else if (e.getSource() == _btAddTag)
			add(false);
		else if (e.getSource() == _btRemove)
			remove();
		else if (e.getSource() == _btUp)
			move(true);
		else if (e.getSource() == _btDown)
			move(false);
	}

	/**
	 * Add id or tag
	 * 
	 * @param isId
	 *            is the flag true if IA2 ID, false if tag name
	 */
	public void add(boolean isId) {
		// action is: add tag (this definition restricts lot of code below)
		if (!isId) {
			// The target fragment is the selected code fragment, or the owner of the selected tag.
			// Add Tag is enabled only with exactly one selected element, so this path from the
			// button has a first element.
			IStructuredSelection selection = (IStructuredSelection) _treeMPFragments.getSelection();
			Object object = selection.getFirstElement();
			EObject eObject = (EObject) object;
			// A tag is selected, so the new tag goes into its owning fragment
			if (eObject instanceof MicroPatternTagFragment) {
				eObject = eObject.eContainer();
			}
			MicroPatternTagFragment tagFragment = SkeletonFactory.eINSTANCE.createMicroPatternTagFragment();
			// The new tag starts with the unknown placeholder name until the user edits it.
			tagFragment.setTagName(PTModelLabel._UNKNOWN);
			EStructuralFeature feature = SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_TagFragments();
			// If a code fragment is selected, the tag is appended at the end of its list. If a tag
			// is selected, the new one goes right after it: a selected tag at index 2 puts the new
			// tag at index 3.
			if (selection.isEmpty() || !(selection.getFirstElement() instanceof MicroPatternTagFragment)) {
				addCommand(eObject, feature, tagFragment);
			} else {
				MicroPatternCodeFragment codeFragment = (MicroPatternCodeFragment) eObject;
				int idx = codeFragment.getTagFragments().indexOf(object);
				addCommand(eObject, feature, tagFragment, idx + 1);
			}
			_treeMPFragments.refresh();
			// The selected element is expanded and the new tag selected, so the user can edit it
			// at once.
			_treeMPFragments.expandToLevel(object, 1);
			_treeMPFragments.setSelection(new StructuredSelection(tagFragment));
		} else {
			MicroPatternCodeFragment property = SkeletonFactory.eINSTANCE.createMicroPatternCodeFragment();
			EStructuralFeature feature = SkeletonPackage.eINSTANCE.getMicroPatternCode_Fragments();

			// A new code fragment starts with the unknown placeholder id and is appended to the
			// end of the code's fragment list.
			property.setId(PTModelLabel._UNKNOWN);
			addCommand(_eLocalObject, feature, property);
			_treeMPFragments.refresh();
			_treeMPFragments.setSelection(new StructuredSelection(property));
		}
	}

	/**
	 * Removes id or tag
	 */
	public void remove() {
		IStructuredSelection selection = null;
		EObject owner = null;
		EStructuralFeature feature = null;
		// The local code is the default owner, used when code fragments are removed.
		owner = _eLocalObject;
		selection = (IStructuredSelection) _treeMPFragments.getSelection();
		if (selection.isEmpty()) {
			return;
		}
		// erase an IA2 ID
		if (selection.getFirstElement() instanceof MicroPatternCodeFragment) {
			feature = SkeletonPackage.eINSTANCE.getMicroPatternCode_Fragments();
		} else {
			feature = SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_TagFragments();
			owner = ((MicroPatternTagFragment) selection.getFirstElement()).eContainer();
		}
		if (feature != null && owner != null) {
			// The whole selection is handed to the command, not just its first element.
			removeCommand(owner, feature, selection);
			_treeMPFragments.refresh();
		}
	}

	/**
	 * Moves the selected tag within its fragment
	 * 
	 * @param up <code>true</code> if move up
	 */
	public void move(boolean up) {
		// Move is enabled only for a single selected tag fragment, so the casts below expect a tag
		// and its owning code fragment.
		IStructuredSelection selection = (IStructuredSelection) _treeMPFragments.getSelection();
		Object object = selection.getFirstElement();
		EObject eObject = (EObject) object;
		// A tag is selected, so work on its owning fragment
		if (eObject instanceof MicroPatternTagFragment) {
			eObject = eObject.eContainer();
		}
		EStructuralFeature feature = SkeletonPackage.eINSTANCE.getMicroPatternCodeFragment_TagFragments();
		MicroPatternCodeFragment codeFragment = (MicroPatternCodeFragment) eObject;
		MicroPatternTagFragment tagFragment = (MicroPatternTagFragment) object;
		int idx = codeFragment.getTagFragments().indexOf(tagFragment);
		// The target index is one step from the current position: a tag at index 2 gets target 1
		// when moving up and 3 when moving down.
		moveCommand(eObject, feature, selection, up ? idx - 1 : idx + 1);
		_treeMPFragments.refresh();
		_treeMPFragments.expandToLevel(object, 1);
		// The moved tag is selected again, so it can be moved repeatedly.
		_treeMPFragments.setSelection(new StructuredSelection(tagFragment));
	}

	/**
	 * Get ColumnViewer
	 * 
	 * @return ColumnViewer
	 */
	@Override
	public ColumnViewer getColumnViewer() {
		// Exposes the tree as the column viewer for the cell editor interface.
		return _treeMPFragments;
	}

	/**
	 * Get TreeViewer
	 * 
	 * @return TreeViewer
	 */
	public TreeViewer getTreeViewer() {
		return _treeMPFragments;
	}

	public CellEditor[] getCellEditors(String[] columnProperties) {
		// Returns no editors, since createClient sets the cell editors on the viewer directly.
		return null;
	}

	public void setGridData(Control control) {
		// Lays out the given control to fill both ways, with a width hint of 110 and an indent of
		// 10.
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent=10;
		control.setLayoutData(gridData);
	}

	/**
	 * Paste destination
	 * 
	 * @return entity
	 */
	protected Entity getPasteDestination() {
		// Pasted elements go into the edited code entity, into the feature named by
		// getPasteFeature.
		return _eLocalObject;
	}

	/**
	 * Paste feature
	 * 
	 * @return feature
	 */
	protected EStructuralFeature getPasteFeature() {
		// Pastes land in the code's fragment list, the same list that Add ID appends to.
		return SkeletonPackage.eINSTANCE.getMicroPatternCode_Fragments();
	}

}
