/*
 * Shows the CS-lines of the edited dialog (segment calls and data element calls) in a tree and
 * edits them through buttons and matching context-menu actions. The index constants are shared by
 * the button array (five slots) and the action array (six slots, the last being Find). A selection
 * change resolves which dialog is edited, rebuilds the content-assist component list, updates the
 * static state of FindTextDialog, and then re-enables buttons and menus. Add, remove and move go
 * through the inherited command methods on the CSLines feature and end with refresh(selection).
 * createClient builds _trvViewer, which the refresh and enablement methods read.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.screen;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.ScreenCSLineLabelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * Screen Editor - CS-Line section
 */
public class CSLineTableSection extends AbstractEditableTableSection implements IHyperlinkListener {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2010, 2022.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Slot indices shared by _pbButtons and _pbActions, so a button and the action at the same
	 * index run the same operation. _FIND (5) is outside the five-slot button array, so Find
	 * exists only as a menu action.
	 */
	private static int _ADD_CSLINE_SEGMENTCALL = 0;
	private static int _ADD_CSLINE_DATAELEMENTCALL = 1;
	private static int _REMOVE = 2;
	private static int _UP = 3;
	private static int _DOWN = 4;
	private static int _FIND = 5;

	private CSLineTreeViewer _trvViewer;
	/**
	 * Content-assist components of the selected line, rebuilt by handleTableSelectionChanged
	 * through getAllComponents; it holds DataCall objects.
	 */
	List listComp = new ArrayList();
	/**
	 * Buttons indexed by the constants 0 to 4; getButtonIndex maps a clicked widget back to its
	 * slot.
	 */
	private Button[] _pbButtons = new Button[5];
	/**
	 * Menu actions indexed like the buttons, plus the Find action in slot 5; filled by
	 * createContextMenus and createFindMenu.
	 */
	private IAction[] _pbActions = new IAction[6];
	/**
	 * Data element calls sharing the segment code and category nature of the first selected line,
	 * filled by setCsLinesDataElement.
	 */
	private List<PacCSLineDataElementCall> _csLinesDataElement;
	private List<PacCSLineSegmentCall> _csLinesSegment;
	/**
	 * Dialog whose CS-lines are edited; taken from _eRadicalObject in synchronize and replaced by
	 * the container of the selected line on selection change.
	 */
	PacAbstractDialog _eLocalObject;

	/**
	 * Constructor
	 * 
	 * @param editorData
	 */
	public CSLineTableSection(PTEditorData editorData) {
		super(editorData);
		// Sets _eLocalObject before getLocalObject, getFeature or the paste destination read it.
		synchronize();
		setCollapsable(false);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_HEADER));
		// The facet display type is the single argument substituted into the description text.
		String[] array = { editorData.getDisplayType(PTModelManager.getFacet("pacbase")) }; //$NON-NLS-1$
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_SECTION_DESCRIPTION, array));
	}

	@Override
	public RadicalEntity getLocalObject() {
		return _eLocalObject;
	}

	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		// _buttonPref 0 puts the tree left of a button column, 1 puts the button column first, and
		// 2 (handled below) stacks a button row above the tree in one column.
		if (_buttonPref == 0 || _buttonPref == 1) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);

			if (_buttonPref == 0) {
				_trvViewer = new CSLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
				createButtonsComposite(_mainComposite);
			}

			if (_buttonPref == 1) {
				createButtonsComposite(_mainComposite);
				_trvViewer = new CSLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
			}
		}

		if (_buttonPref == 2) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);

			createButtonsComposite(_mainComposite);
			_trvViewer = new CSLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
		}

		// Repacks columns whenever rows are shown or hidden so their widths fit the visible rows.
		_trvViewer.getTree().addTreeListener(new TreeListener() {

			public void treeCollapsed(TreeEvent e) {
				_trvViewer.packTreeColumns();
			}

			public void treeExpanded(TreeEvent e) {
				_trvViewer.packTreeColumns();
			}
		});

		_trvViewer.getTree().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// stateMask must equal SWT.CTRL exactly, so only Ctrl without other modifiers
				// reaches handleCtrlKeyPressed; Delete removes every selected line.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL) {
					removeItem();
				}
			}
		});

		_trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				handleTableSelectionChanged(event);
			}
		});

		// Only double-click is used, to open the editor of the referenced object.
		_trvViewer.getTree().addMouseListener(new MouseListener() {

			public void mouseUp(MouseEvent event) {
			}

			public void mouseDown(MouseEvent event) {
			}

			public void mouseDoubleClick(MouseEvent event) {
				handleTreeDoubleClick(event);
			}
		});

		// The actions that addSpecificEntitiesItem and refreshMenus read are created by
		// createContextMenus and createFindMenu.
		createTableContextMenu(_trvViewer.getTree());
		createContextMenus(_mainComposite);
		createFindMenu(_mainComposite);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	private void createButtonsComposite(Composite container) {
		Composite composite = fWf.createComposite(container);
		GridData gridData = null;

		// Preferences 0 and 1 lay the buttons in a vertical column; preference 2 lays them in one
		// row with five plus two columns, room for the max button and the five edit buttons.
		if (_buttonPref != 2) {
			gridData = new GridData(GridData.FILL_VERTICAL);
			composite.setLayoutData(gridData);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.verticalSpacing = 3;
			composite.setLayout(gridLayout);
		} else {
			gridData = new GridData(GridData.FILL_HORIZONTAL);
			composite.setLayoutData(gridData);

			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = _pbButtons.length + 2;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			gridLayout.horizontalSpacing = 3;
			composite.setLayout(gridLayout);
		}

		createMaxButton(composite);
		// The loop index equals the constant tested, so each button lands in the _pbButtons slot
		// that handleButtonSelected expects.
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;
			if (i == _ADD_CSLINE_SEGMENTCALL) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _ADD_CSLINE_DATAELEMENTCALL) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_DATAELEMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _REMOVE) {
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);

			} else if (i == _UP) {
				// Up and Down show only an icon, so the accessible listener supplies the name a
				// screen reader announces.
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
					}
				});

			} else if (i == _DOWN) {
				button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
				button.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
				button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
					}
				});
			}

			if (button != null) {
				gridData = new GridData(769);
				button.setLayoutData(gridData);
				addSelectionListener(button);
				_pbButtons[i] = button;
			}
		}
	}

	@Override
	public void setGridData(Control control) {
		// Fills both directions with a width hint of 110 pixels and a 10-pixel indent.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		control.setLayoutData(gridData);
	}

	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	@Override
	public ISelection getSelection() {
		return _trvViewer.getSelection();
	}

	@Override
	public void setSelection(ISelection selection, boolean reveal) {
		// The reveal flag is ignored; only the selection is applied.
		_trvViewer.setSelection(selection);
	}

	/**
	 * Paste
	 */
	@Override
	protected Entity getPasteDestination() {
		// Pasted lines go into the dialog currently resolved as _eLocalObject, under the feature
		// from getFeature, which is null if that object is not a dialog.
		return _eLocalObject;
	}

	@Override
	protected EStructuralFeature getPasteFeature() {
		return getFeature();
	}

	/*
	 * When viewer selection changes, collects the components used by content
	 * assist and enables/disables the editing buttons and menus
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		// Starts from the edited dialog so an empty selection, or a selected object not held
		// directly by a dialog, falls back to it.
		_eLocalObject = (PacAbstractDialog) _eRadicalObject;
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		// Only the first selected element drives content assist, even with a multiple selection.
		EObject selectedObject = (EObject) selection.getFirstElement();
		if (selectedObject != null) {
			EObject eContainer = selectedObject.eContainer();
			if (eContainer instanceof PacAbstractDialog) {
				_eLocalObject = (PacAbstractDialog) eContainer;
			}

			if (isContentAssistEnabled()) {
				// Segment call: components of the common segment (xx00) then of the segment itself
				if (selectedObject instanceof PacCSLineSegmentCall) {
					listComp = new ArrayList();
					DataAggregate currentDA = ((PacCSLineSegmentCall) selectedObject).getSegment();
					if (currentDA != null && currentDA.isResolved(getEditorData().getPaths())) {
						// For description types other than _1_LITERAL, components of the common
						// segment come first. The common code is the first two characters plus
						// "00": segment "CL10" gives "CL00". When the segment is itself "CL00" the
						// lookup is skipped so its components are not added twice. The name must
						// have at least two characters for substring to succeed.
						if (!(((PacCSLineSegmentCall) selectedObject).getDescriptionType()).equals(PacScreenDescriptionTypeValues._1_LITERAL)) {
							String commonDACode = currentDA.getName().substring(0, 2) + "00"; //$NON-NLS-1$
							if (!commonDACode.equals(currentDA.getName())) {
								// The common segment is resolved as a shared data aggregate in the
								// same project and package as the current one.
								DataAggregate commonDA = (DataAggregate) PTEditorService.resolveSharedResource(currentDA.getProject(),
										currentDA.getPackage(), commonDACode, "dataaggregate"); //$NON-NLS-1$
								if (commonDA != null && commonDA.isResolved(getEditorData().getPaths())) {
									listComp = getAllComponents(((DataAggregateDescription) commonDA.getDataDescription()).getComponents(), listComp);
								}
							}
						}
						// The segment's own components are appended after any common ones, in the
						// same list.
						if (currentDA.getDataDescription() != null)
							listComp = getAllComponents(((DataAggregateDescription) currentDA.getDataDescription()).getComponents(), listComp);
					}
				}
				// Data element call: components of the segment call with the same segment code
				if (selectedObject instanceof PacCSLineDataElementCall) {
					PacCSLineDataElementCall currentcs = (PacCSLineDataElementCall) selectedObject;
					DataAggregate currentDa = null;
					List<PacAbstractCSLine> cslines = _eLocalObject.getCSLines();
					for (Iterator iterator = cslines.iterator(); iterator.hasNext();) {
						PacAbstractCSLine absCSLine = (PacAbstractCSLine) iterator.next();
						if (absCSLine instanceof PacCSLineSegmentCall) {
							PacCSLineSegmentCall csLineSeg = (PacCSLineSegmentCall) absCSLine;
							if (csLineSeg.getSegmentCode().equals(currentcs.getSegmentCode())) {
								currentDa = csLineSeg.getSegment();
								break;
							}
						}
					}
					// The list is reset after the search, so the previous line's components never
					// leak into this one.
					listComp = new ArrayList();
					if (currentDa != null && currentDa.getDataDescription() != null) {
						listComp = getAllComponents(((DataAggregateDescription) currentDa.getDataDescription()).getComponents(), listComp);
					}
				}
			}
		}

		_selectionLines = selection;
		// FindTextDialog var initialisation
		FindTextDialog._selection = _selectionLines;
		// Compared by reference: the search list is rebuilt only when no entity is recorded or the
		// edited dialog changed, not on every selection.
		if (FindTextDialog.getCurrentEntity() == null || FindTextDialog.getCurrentEntity() != this.getLocalObject()) {
			FindTextDialog.setHasChanged(true);
			FindTextDialog.setListPrm(this.initListPrm());
			FindTextDialog.setCurrentEntity(this.getLocalObject());
			FindTextDialog.setSection(this);
		}
		// Buttons and menus follow the same enablement rules and both read the selection just
		// stored.
		refreshButtons();
		refreshMenus();
	}

	/*
	 * On double click, displays referenced object (Segment, Block or Data element) editor
	 */
	private void handleTreeDoubleClick(MouseEvent event) {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		Object object = selection.getFirstElement();
		if (object instanceof PacCSLineDataElementCall) {
			PacCSLineDataElementCall psCall = (PacCSLineDataElementCall) object;
			DataElement de = psCall.getDataElement();
			if (de != null) {
				openEditor(de);
			}
		} else if (object instanceof PacCSLineSegmentCall) {
			// A segment call may open two editors, one for its segment and one for its block base,
			// when both are set.
			PacCSLineSegmentCall delCall = (PacCSLineSegmentCall) object;
			DataAggregate da = delCall.getSegment();
			if (da != null) {
				openEditor(da);
			}
			PacBlockBase block = delCall.getBlockBase();
			if (block != null) {
				openEditor(block);
			}
		}
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// getButtonIndex returns -1 for a widget not in _pbButtons, which matches none of the
		// branches, so nothing happens.
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD_CSLINE_SEGMENTCALL)
			addSegmentCall();
		else if (buttonId == _ADD_CSLINE_DATAELEMENTCALL)
			addDataElementCall();
		else if (buttonId == _REMOVE)
			removeItem();
		else if (buttonId == _UP)
			moveItem(-1);
		else if (buttonId == _DOWN)
			moveItem(+1);
	}

	/*
	 * Adds a PacCSLineDataElementCall onto the current CSLine
	 */
	private void addDataElementCall() {
		// The new line copies category nature, segment code and line number from a selected
		// CS-line; otherwise it gets blank defaults. addCommand inserts it after the selected
		// line, and the refresh selects it.
		PacCSLineDataElementCall csLineDEC = PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall();
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		if (selection.getFirstElement() instanceof PacAbstractCSLine) {
			setInitialValues(((PacAbstractCSLine) selection.getFirstElement()), csLineDEC);
		} else {
			setInitialValues(null, csLineDEC);
		}
		addCommand(_ADD_CSLINE_DATAELEMENTCALL, csLineDEC);
		selection = new StructuredSelection(csLineDEC);
		refresh(selection);
	}

	/*
	 * Creates and adds a new segment call into the current CSLine
	 */
	private void addSegmentCall() {
		// Segment calls always start from blank defaults, unlike data element calls, and are
		// passed as a one-item collection so the collection form of addCommand is used.
		Collection<PacCSLineSegmentCall> addedItems = new ArrayList<PacCSLineSegmentCall>();
		PacCSLineSegmentCall csLineSC = PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall();

		// Segment call fields default initialization

		setInitialValues(null, csLineSC);
		addedItems.add(csLineSC);
		if (addedItems.size() > 0) {
			addCommand(_ADD_CSLINE_SEGMENTCALL, addedItems);
			IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
			refresh(selection);
		}
	}

	/**
	 * Resets every field of the new line, with generate level 10. When a selected line is given,
	 * segment code comes from it: a segment call with an empty code contributes its segment's name
	 * ("" with segment "CL10" gives "CL10"); any other line passes its code as is. A data element
	 * call with an empty code therefore passes an empty code.
	 */
	private void setInitialValues(PacAbstractCSLine selectedCSLine, PacAbstractCSLine absCSLine) {
		String value = ""; //$NON-NLS-1$
		absCSLine.setAccessKey(value);
		absCSLine.setAccessKeySource(value);
		absCSLine.setBlockBase(null);
		absCSLine.setControlBreak(PacScreenControlBreakValues._NONE_LITERAL);
		absCSLine.setDataElement(null);
		absCSLine.setDescriptionType(PacScreenDescriptionTypeValues._NONE_LITERAL);
		absCSLine.setDisplayUse(PacScreenDisplayUseValues._NONE_LITERAL);
		absCSLine.setExternalName(value);
		absCSLine.setGenerateLevel(10);
		absCSLine.setGenerationLimit(PacScreenGenerationLimitValues._NONE_LITERAL);
		absCSLine.setOrganization(PacScreenOrganizationValues._NONE_LITERAL);
		absCSLine.setPreviousSegmentCode(value);
		absCSLine.setReceptionUse(PacScreenReceptionUseValues._NONE_LITERAL);
		absCSLine.setSubSchema(PacScreenSubSchemaValues._NONE_LITERAL);
		if (selectedCSLine != null) {
			absCSLine.setCategoryNature(selectedCSLine.getCategoryNature());
			if ((selectedCSLine.getSegmentCode().length() == 0) && (selectedCSLine instanceof PacCSLineSegmentCall)) {
				if (((PacCSLineSegmentCall) selectedCSLine).getSegment() != null) {
					absCSLine.setSegmentCode(((PacCSLineSegmentCall) selectedCSLine).getSegment().getName());
				}
			} else {
				absCSLine.setSegmentCode(selectedCSLine.getSegmentCode());
			}
			absCSLine.setLineNumber(findLineNumber(selectedCSLine));
		} else {
			absCSLine.setCategoryNature(PacScreenCategoryNatureValues._NONE_LITERAL);
			absCSLine.setSegmentCode(value);
			absCSLine.setLineNumber(0);
		}
	}

	private void addCommand(int buttonId, Object addedObject) {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		EObject container = null;
		EStructuralFeature feature = null;
		EObject selectedObject = null;

		// Inserts into _eRadicalObject, not _eLocalObject, always under the CSLines feature.
		container = _eRadicalObject;
		feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines();
		// Walks up the containers of the first selected element to the enclosing CS-line, so
		// selecting a child row still inserts relative to its line.
		selectedObject = getSelectedObject(selection, PacAbstractCSLine.class);

		// With exactly one selected object, the new line goes just after the enclosing CS-line: a
		// line at position 2 gives index 3. With no enclosing line the index is 0, the top. Empty
		// or multiple selections use the overloads that take no index.
		if (selection.size() == 1) {
			int index = 0;
			if (selectedObject != null) {
				index = ((List) container.eGet(feature)).indexOf(selectedObject) + 1;
			}

			if (addedObject instanceof Collection)
				addCommand(container, feature, (Collection) addedObject, index);
			else
				addCommand(container, feature, addedObject, index);
		} else {
			if (addedObject instanceof Collection)
				addCommand(container, feature, (Collection) addedObject);
			else
				addCommand(container, feature, addedObject);
		}
	}

	/*
	 * Removes the current CS-Line from the current dialog
	 */
	private void removeItem() {
		// getFeature is null when _eLocalObject is not a dialog, and then nothing is removed.
		EStructuralFeature feature = getFeature();
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		if (feature != null) {
			removeCommand(_eLocalObject, feature, selection);
			// A null selection makes refresh restore the previous expansion and leave the
			// selection untouched.
			refresh(null);
		}
	}

	/*
	 * Moves the current item up/down
	 */
	private void moveItem(int iMove) {
		// getSelectionIndex reads the position in _eLocalObject's CS-lines; the target is that
		// position plus the step.
		int index = getSelectionIndex();
		EStructuralFeature feature = getFeature();
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		if (feature != null && selection.size() == 1) {
			index = index + iMove;
			// Clamps the target into 0..count-1: moving the first line up gives -1, clamped to 0;
			// moving the last of four lines down gives 4, clamped to 3.
			index = Math.max(0, index);
			index = Math.min(getItemCount() - 1, index);

			// Move command
			moveCommand(_eLocalObject, feature, selection, index);
			// Refresh
			refresh(selection);
		}
	}

	/*
	 * Synchronizes section with edited object
	 */
	@Override
	public void synchronize() {
		// The superclass runs first so _eRadicalObject is current before it is copied.
		super.synchronize();
		if (_eRadicalObject instanceof PacAbstractDialog) {
			_eLocalObject = (PacAbstractDialog) _eRadicalObject;
		}
	}

	/*
	 * Refreshes Input, Expand status, Selection and Buttons
	 */
	@Override
	public void refresh() {
		// Skips all work once the tree is disposed. Otherwise the input is reset to the dialog's
		// CS-lines while the visible expansion and the selection are kept.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			ISelection selection = _trvViewer.getSelection();
			Object[] expanded = _trvViewer.getVisibleExpandedElements();
			List<PacAbstractCSLine> csLines = ((PacAbstractDialog) _eRadicalObject).getCSLines();
			_trvViewer.setInput(csLines);
			_trvViewer.setExpandedElements(expanded);
			if (selection != null && !selection.isEmpty()) {
				_trvViewer.setSelection(selection);
			}
			refreshButtons();
			refreshMenus();
		}
	}

	/**
	 * Refreshes the viewer and expands each newly selected object one level. With no selection it
	 * restores the rows that were expanded before the refresh.
	 */
	private void refresh(IStructuredSelection selection) {
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			Object expanded[] = (_trvViewer).getVisibleExpandedElements();
			(_trvViewer).refresh();

			// expand new selection
			if (selection != null && selection.size() > 0) {
				for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
					Object object = iterator.next();
					(_trvViewer).expandToLevel(object, 1);
				}
			} else {
				(_trvViewer).setExpandedElements(expanded);
			}
			if (selection != null) {
				(_trvViewer).setSelection(selection);
			}
			refreshButtons();
			refreshMenus();
		}
	}

	/**
	 * Disables everything, then enables by selection size on an editable editor. No selection
	 * allows only Add segment. One line allows both adds, Remove, Up unless it is first, and Down
	 * unless it is last. Several lines allow only Remove.
	 */
	private void refreshButtons() {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// Disable all buttons
		enableAllButtons(false);

		if (_editorData.isEditable()) {
			if (selection.size() == 0) {
				_pbButtons[_ADD_CSLINE_SEGMENTCALL].setEnabled(true);
			} else if (selection.size() == 1) {
				_pbButtons[_ADD_CSLINE_SEGMENTCALL].setEnabled(true);
				_pbButtons[_ADD_CSLINE_DATAELEMENTCALL].setEnabled(true);
				if (getSelectionIndex() > 0) {
					_pbButtons[_UP].setEnabled(true);
				}
				if (getSelectionIndex() < getItemCount() - 1) {
					_pbButtons[_DOWN].setEnabled(true);
				}
				_pbButtons[_REMOVE].setEnabled(true);
			} else if (selection.size() > 1) {
				_pbButtons[_REMOVE].setEnabled(true);
			}
		}
	}

	private int getButtonIndex(Widget widget) {
		int buttonIndex = -1;
		for (int i = 0; i < _pbButtons.length; i++) {
			if (_pbButtons[i] == widget) {
				buttonIndex = i;
			}
		}
		return buttonIndex;

	}

	/*
	 * Enables or disables all editing buttons
	 */
	private void enableAllButtons(boolean enabled) {
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = _pbButtons[i];
			// With fReadOnly set, no button is touched, so disabling has no effect either.
			if (button != null && !fReadOnly) {
				button.setEnabled(enabled);
			}
		}
	}

	/**
	 * Returns 0 unless exactly one object is selected, and -1 when that object is not a CS-line of
	 * _eLocalObject.
	 */
	private int getSelectionIndex() {
		int index = 0;
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		if (selection.size() == 1) {
			Object selectedObject = selection.getFirstElement();
			List<?> items = (List<?>) _eLocalObject.eGet(getFeature());
			index = items.indexOf(selectedObject);
		}
		return index;
	}

	/**
	 * Returns null when _eLocalObject is not a dialog; removeItem and moveItem test for this.
	 */
	protected EStructuralFeature getFeature() {
		EStructuralFeature feature = null;
		if (_eLocalObject instanceof PacAbstractDialog) {
			feature = PacbasePackage.eINSTANCE.getPacAbstractDialog_CSLines();
		}
		return feature;
	}

	/**
	 * Returns the selected element itself or its nearest container of the given class, or null
	 * when neither exists.
	 */
	private EObject getSelectedObject(IStructuredSelection selection, Class<?> searchClass) {
		EObject selectedObject = (EObject) selection.getFirstElement();
		while (selectedObject != null) {
			if (searchClass.isInstance(selectedObject))
				return selectedObject;
			selectedObject = selectedObject.eContainer();
		}
		return null;
	}

	/**
	 * Counts the CS-lines of _eLocalObject; Up, Down and moveItem use it as the upper bound.
	 */
	private int getItemCount() {
		int itemCount = 0;
		List<?> items = (List<?>) _eLocalObject.eGet(getFeature());
		itemCount = items.size();
		return itemCount;
	}

	/**
	 * Handles selection in CSLine table when hyperlink clicked. 
	 */
	@Override
	public void linkActivated(Control linkLabel) {
		// The clicked label carries the object to select in its data.
		IStructuredSelection selection = new StructuredSelection(linkLabel.getData());
		_trvViewer.setSelection(selection);
	}

	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}

	/**
	 * Reads the first selected line, so it needs a non-empty selection of CS-lines.
	 */
	private void setCsLinesDataElement() {
		_csLinesDataElement = new ArrayList<PacCSLineDataElementCall>();
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		PacAbstractCSLine abstractLine = (PacAbstractCSLine) selection.getFirstElement();
		List<PacAbstractCSLine> cslines = _eLocalObject.getCSLines();
		for (Iterator<PacAbstractCSLine> iterator = cslines.iterator(); iterator.hasNext();) {
			PacAbstractCSLine absCSLine = iterator.next();
			if (absCSLine instanceof PacCSLineDataElementCall) {
				PacCSLineDataElementCall csLineDEC = (PacCSLineDataElementCall) absCSLine;
				if (csLineDEC.getSegmentCode().equals(abstractLine.getSegmentCode())
						&& csLineDEC.getCategoryNature().equals(abstractLine.getCategoryNature())) {
					_csLinesDataElement.add(csLineDEC);
				}
			}
		}
	}

	/**
	 * The list is rebuilt with every segment call of the dialog only when the first selected line
	 * is a segment call; otherwise the previous list is kept.
	 */
	private void setCsLinesSegment() {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		PacAbstractCSLine abstractLine = (PacAbstractCSLine) selection.getFirstElement();
		List<PacAbstractCSLine> cslines = _eLocalObject.getCSLines();
		if (abstractLine instanceof PacCSLineSegmentCall) {
			_csLinesSegment = new ArrayList<PacCSLineSegmentCall>();
			for (Iterator<PacAbstractCSLine> iterator = cslines.iterator(); iterator.hasNext();) {
				PacAbstractCSLine absCSLine = iterator.next();
				if (absCSLine instanceof PacCSLineSegmentCall) {
					_csLinesSegment.add((PacCSLineSegmentCall) absCSLine);
				}
			}
		}
	}

	private void createContextMenus(Composite _mainComposite) {

		// Each action calls the same private method as the button in the same slot and is stored
		// at the same index.
		IAction actionSeg = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_SEGMENT_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addSegmentCall();
			}
		};
		_pbActions[_ADD_CSLINE_SEGMENTCALL] = actionSeg;

		IAction actionDel = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_SCREEN_CSLINE_DATAELEMENT_BUTTON)) {
			@Override
			public void run() {
				super.run();
				addDataElementCall();
			}
		};
		_pbActions[_ADD_CSLINE_DATAELEMENTCALL] = actionDel;

		IAction actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
			@Override
			public void run() {
				super.run();
				removeItem();
			}
		};
		_pbActions[_REMOVE] = actionR;

		IAction actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
			@Override
			public void run() {
				super.run();
				moveItem(-1);
			}
		};
		_pbActions[_UP] = actionU;

		IAction actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
			@Override
			public void run() {
				super.run();
				moveItem(1);
			}
		};
		_pbActions[_DOWN] = actionD;

	}

	/**
	 * Find is enabled when the dialog has any CS-line. Otherwise the recorded find entity is
	 * cleared, so the next selection change reinitializes FindTextDialog. The edit actions follow
	 * the same rules as refreshButtons.
	 */
	private void refreshMenus() {
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// Disable all actions
		enableAllActions(false);

		// If there are entities to find
		if (!initListPrm().isEmpty()) {
			// Enable
			this._pbActions[_FIND].setEnabled(true);
		} else {
			// No entity already found
			FindTextDialog.setCurrentEntity(null);
		}

		if (_editorData.isEditable()) {

			if (selection.size() == 0) {
				_pbActions[_ADD_CSLINE_SEGMENTCALL].setEnabled(true);
			} else if (selection.size() == 1) {
				_pbActions[_ADD_CSLINE_SEGMENTCALL].setEnabled(true);
				_pbActions[_ADD_CSLINE_DATAELEMENTCALL].setEnabled(true);
				if (getSelectionIndex() > 0) {
					_pbActions[_UP].setEnabled(true);
				}
				if (getSelectionIndex() < getItemCount() - 1) {
					_pbActions[_DOWN].setEnabled(true);
				}
				_pbActions[_REMOVE].setEnabled(true);
			} else if (selection.size() > 1) {
				_pbActions[_REMOVE].setEnabled(true);
			}
		}
	}

	private void enableAllActions(boolean enabled) {
		// Covers all six slots, Find included, and does nothing under fReadOnly.
		for (int i = 0; i < _pbActions.length; i++) {
			IAction action = _pbActions[i];
			if (action != null && !fReadOnly) {
				action.setEnabled(enabled);
			}
		}
	}

	@Override
	protected void addSpecificEntitiesItem(IMenuManager menu) {

		// Find comes first, then the five edit actions between separators.
		this.addFindItem(menu);

		menu.add(new Separator());
		menu.add(_pbActions[_ADD_CSLINE_SEGMENTCALL]);
		menu.add(_pbActions[_ADD_CSLINE_DATAELEMENTCALL]);
		menu.add(_pbActions[_REMOVE]);
		menu.add(_pbActions[_UP]);
		menu.add(_pbActions[_DOWN]);
		menu.add(new Separator());
	}

	/**
	 * Flattens a component tree into listComp, which is modified and returned. Calls to data
	 * elements are added, while calls to data units and data aggregates are expanded recursively
	 * into their components. Calls without a definition are handled by their local description:
	 * aggregate and element descriptions add the call itself, and union descriptions are expanded
	 * through their redefines. Components that are not DataCall are skipped.
	 */
	public static List getAllComponents(List list, List listComp) {
		DataComponent type;
		DataCall dataCall;
		for (Iterator components = list.iterator(); components.hasNext();) {
			type = (DataComponent) components.next();
			if (type instanceof DataCall) {
				dataCall = (DataCall) type;
				if (dataCall.getDataDefinition() != null) {
					if (dataCall.getDataDefinition() instanceof DataElement)
						listComp.add(dataCall);
					else if (dataCall.getDataDefinition() instanceof DataUnit) {
						getAllComponents(
								((DataUnit) dataCall.getDataDefinition()).getComponents(),
								listComp);
					} else if (dataCall.getDataDefinition() instanceof DataAggregate) {
						dataCall.getDataDefinition().getDesignURI().toString();
						getAllComponents(
								((DataAggregateDescription) dataCall.getDataDefinition()
										.getDataDescription()).getComponents(),
								listComp);
					}
				} else if (dataCall.getDataDescription() != null) {
					if (dataCall.getDataDescription() instanceof DataAggregateDescription)
						listComp.add(dataCall);
					else if (dataCall.getDataDescription() instanceof DataUnionDescription)
						getAllComponents(((DataUnionDescription) dataCall.getDataDescription()).getRedefines(),
								listComp);
					else if (dataCall.getDataDescription() instanceof DataElementDescription) {
						listComp.add(dataCall);
					}
				}
			}
		}
		return listComp;
	}

	/**
	 * Create find menu.
	 */
	private void createFindMenu(Composite _mainComposite) {

		// The Find label includes the edited object's name.
		IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {
			@Override
			public void run() {
				findAction();
			}
		};

		_pbActions[_FIND] = action;

	}

	@Override
	protected void handleCtrlKeyPressed(KeyEvent e) {
		// The inherited Ctrl handling runs first; Ctrl with keyCode 'f' then opens Find.
		super.handleCtrlKeyPressed(e);
		if (e.stateMask == SWT.CTRL && e.keyCode == 'f') {
			findAction();
		}
	}

	/**
	 * Add find item to given menu.
	 */
	protected void addFindItem(IMenuManager menu) {

		menu.add(new Separator());
		menu.add(_pbActions[_FIND]);
	}

	/**
	 * Create the list of PacAbstractCSLine
	 */
	@Override
	public List<EObject> initListPrm() {

		// Copies the dialog's CS-lines into a new list; the result is empty when the object is not
		// a dialog or has no lines.
		EList<PacAbstractCSLine> lscp = null;
		List<EObject> lsprm = new ArrayList<EObject>();
		if (_eRadicalObject instanceof PacAbstractDialog) {
			if ((!((PacAbstractDialog) this._eRadicalObject).getCSLines().isEmpty())) {
				lscp = ((PacAbstractDialog) this._eRadicalObject).getCSLines();
			}
		}

		if (lscp != null) {
			for (Iterator<PacAbstractCSLine> it = lscp.iterator(); it.hasNext();) {
				PacAbstractCSLine csline = it.next();
				lsprm.add(csline);
			}

			return lsprm;
		}
		return lsprm;
	}

	@Override
	public List<EObject> mapList(List<EObject> selectionList) {
		// Keeps only the CS lines of the selection
		List<EObject> list = new ArrayList<EObject>();

		// Keeps only CS-lines, in selection order.
		for (int i = 0; i <= selectionList.size() - 1; i++) {
			if (selectionList.get(i) instanceof PacAbstractCSLine) {
				PacAbstractCSLine csline = (PacAbstractCSLine) selectionList.get(i);
				list.add(csline);
			}
		}

		return list;
	}

	@Override
	public String getObjectType(EObject obj) {
		// Return properties for a CS line
		return getValue(obj);
	}

	private String getValue(EObject obj) {

		// Builds the text searched by Find from 18 label-provider columns separated by single
		// spaces; a non-CS-line gives an empty string. The viewer's label provider must be a
		// ScreenCSLineLabelProvider.
		StringBuilder sb = new StringBuilder("");

		ScreenCSLineLabelProvider provider = (ScreenCSLineLabelProvider) ((CSLineTreeViewer) getTreeViewer())
				.getPDPLabelProvider();

		if (obj instanceof PacAbstractCSLine) {
			PacAbstractCSLine line = (PacAbstractCSLine) obj;
			sb.append(provider.getSegmentName(line)).append(" ");
			sb.append(provider.getLineNumber(line)).append(" ");
			sb.append(provider.getCategory(line)).append(" ");
			sb.append(provider.getGenerationLimit(line)).append(" ");
			sb.append(provider.getReceptionUse(line)).append(" ");
			sb.append(provider.getDisplayUse(line)).append(" ");
			sb.append(provider.getPreviousSegmentCode(line)).append(" ");
			sb.append(provider.getAccessKeySource(line)).append(" ");
			sb.append(provider.getAccessKey(line)).append(" ");
			sb.append(provider.getControlBreak(line)).append(" ");
			sb.append(provider.getOrganization(line)).append(" ");
			sb.append(provider.getDescriptionType(line)).append(" ");
			sb.append(provider.getExternalName(line)).append(" ");
			sb.append(provider.getSegment(line)).append(" ");
			sb.append(provider.getSubSchema(line)).append(" ");
			sb.append(provider.getGenerateLevel(line)).append(" ");
			sb.append(provider.getBlockBase(line)).append(" ");
			sb.append(provider.getRecordType(line));
		}
		return sb.toString();
	}

	@Override
	public int getIndexStr(EObject obj, List<EObject> listObj) {

		// Compares by identity and returns the first matching position, or -1 when the object is
		// not in the list.
		int indexOfPrm = -1;
		Object currentObject = obj;

		for (int i = 0; i < listObj.size(); i++) {
			Object object = listObj.get(i);
			if (object == currentObject) {
				indexOfPrm = i;
				break;
			}
		}
		return indexOfPrm;
	}
}
