/*
 * Shows the components of a data aggregate's description as an editable tree, and turns buttons,
 * keys, mouse clicks and dialogs into add, remove, move and transform commands on that model. The
 * constructor runs initVariables and then synchronize, which sets _eRootObject to the aggregate's
 * top description and points _eLocalObject at it; createClient then builds the buttons and the
 * tree. Every selection change moves _eLocalObject to the container of the first selected line,
 * and getFeature picks that container's components or redefines list, so later commands work on
 * that list. Subclasses supply the viewer, buttons, menus and display values, and the section also
 * feeds the static state of FindTextDialog.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.segment;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SegmentCEGLineDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectSegmentDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.action.ShowColumnsAction;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.SegmentCELineLabelProvider;
import com.ibm.pdp.mdl.pacbase.editor.tool.RedefinesTool;
import com.ibm.pdp.mdl.pacbase.util.PDPAbstractTreeViewer;
import com.ibm.pdp.mdl.pacbase.wizard.dialog.SelecDataElementWithCreationDialog;
import com.ibm.pdp.mdl.pacbase.wizard.dialog.SelectMultiDataElementDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * Segment CE Lines Table Page
 * 
 */
public abstract class AbstractCELineTableSection extends
		AbstractEditableTableSection implements IHyperlinkListener {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** CE Lines Tree Viewer */
	protected PDPAbstractTreeViewer _trvViewer;

	/** Buttons */
	protected Button[] _pbButtons;

	/** Buttons Actions */
	protected IAction[] _pbActions;

	/** Treeviewer input element */
	protected DataAggregateDescription _eRootObject;

	/** Label Provider */
	protected SegmentCELineLabelProvider _labelProvider;

	/** Section Name */
	public static String _name = PacbaseEditorLabel.getString(PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_NAME).replace('£', ' ');

	/** Names of the columns */
	protected String[] _columnsNames;

	/** The length of the columns */
	protected int[]    _columnsLimits;

	/** Names of colum for the tool tips */
	protected String[] _columnsToolTipNames;

	/** This actions are use for Column Menu of CE Lines Tree Viewer with the header section */
	protected ShowColumnsAction[] _allActions;

	/** The local object */
	DataDescription _eLocalObject;

	/** the Segment Group Line Dialog */
	SegmentCEGLineDialog dialogG = null;
	/**
	 * Recorded by getDataCall before the transform dialog opens; transformUDE removes these lines
	 * from _eLocalObject only after the replacement lines have been added.
	 */
	IStructuredSelection previousSelection = null;

	/**
	 * Carriage return plus line feed, used to separate the three lines of the group-removal
	 * question.
	 */
	public static final String NEW_LINE = "\r\n"; //$NON-NLS-1$

	/**
	 * Return the local object
	 * 
	 * @return RadicalEntity _eLocalObject the local object
	 */
	@Override
	public RadicalEntity getLocalObject() {
		// Resolves the entity through the current local description; addDataElement, addFiller and
		// addUndefined cast this result to DataAggregate to decide whether presence checks are
		// attached.
		return _eLocalObject.getOwner();
	}

	/**
	 * Constructor.
	 * 
	 * @param editorData
	 *            Editor data
	 */
	public AbstractCELineTableSection(PTEditorData editorData) {
		super(editorData);
		_labelProvider = new SegmentCELineLabelProvider(_editorData, this);
		// initVariables runs after _labelProvider is set and before synchronize, so a subclass
		// implementation already sees the provider, while _eRootObject and _eLocalObject are
		// filled only afterwards.
		initVariables();
		synchronize();
		setCollapsable(false);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._CELINE_TABLE_SECTION_HEADER));
	}
	/**
	 * Initialize the variables
	 * 
	 */
	protected abstract void initVariables();

	/**
	 * Create client
	 */
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		// _buttonPref picks the layout. 0 gives two columns with the tree before the buttons, 1
		// gives two columns with the buttons first, and 2 gives one column with the buttons above
		// the tree. Any other value sets no layout here and creates neither the table nor the
		// buttons.
		if (_buttonPref == 0 || _buttonPref == 1) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);

			if (_buttonPref == 0) {
				createTable();
				createButtonsComposite(_mainComposite);
			}

			if (_buttonPref == 1) {
				createButtonsComposite(_mainComposite);
				createTable();
			}
		}
		if (_buttonPref == 2) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);

			createButtonsComposite(_mainComposite);
			createTable();
		}

		// For _buttonPref values 0 to 2 the tree already exists here, so the find menu and context
		// menus are built after _trvViewer is set.
		createFindMenu(_mainComposite);
		createContextMenus(_mainComposite);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	/**
	 * Abstract method which create the menu Find/Find Next for a changing of entity
	 * 
	 * @param parent
	 */
	protected abstract void createFindMenu(Composite parent);

	/**
	 * Return Associated Tree Viewer for the present class
	 * 
	 * @return the CE Lines tree viewer
	 */
	protected abstract PDPAbstractTreeViewer getCETreeViewer();

	/**
	 * Create Composite for CE Lines Tree Viewer
	 */
	private void createTable() {
		// The subclass viewer is fetched once here and becomes the _trvViewer that every other
		// method reads.
		_trvViewer = getCETreeViewer();

		_trvViewer.getTree().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Only a bare Ctrl state, with no other modifier in stateMask, reaches
				// handleCtrlKeyPressed. Delete on a single selected group asks whether to keep its
				// contents, and Delete on anything else removes the selection directly.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				} else if (e.keyCode == SWT.DEL) {
					if (isGroup((IStructuredSelection) getSelection())) {
						manageDeletionGroup(getSelection());
					}
					else {
						removeItem();
					}
				}
			}
		});

		_trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				// Each selection change recomputes _eLocalObject and the find-dialog state, then
				// refreshes the buttons and menus.
				handleTableSelectionChanged(e);
			}
		});

		_trvViewer.getTree().addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
			}

			public void mouseDoubleClick(MouseEvent e) {
				// Only the double click is handled; the up and down events are deliberately empty.
				handleTreeDoubleClick(e);
			}
		});
		createTableContextMenu(_trvViewer.getTree());
	}

	/**
	 * Create Composite for the Buttons
	 */
	protected abstract void createButtonsComposite(Composite parent);

	/**
	 * Define Grid Layout of Buttons on the page
	 */
	@Override
	public void setGridData(Control control) {
		// Buttons fill and grab the space in both directions, with a 110 pixel width hint and a 10
		// pixel left indent.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		control.setLayoutData(gridData);
	}

	/**
	 * Return the Treeviewer of CE Lines Table Viewer
	 */
	@Override
	public TreeViewer getTreeViewer() {
		return _trvViewer;
	}

	/**
	 * Return the Selection
	 */
	@Override
	public ISelection getSelection() {
		return _trvViewer.getSelection();
	}

	/**
	 * Set Selection
	 */
	@Override
	public void setSelection(ISelection event, boolean idem) {
		// The idem flag is ignored; the selection is simply passed to the viewer.
		_trvViewer.setSelection(event);
	}

	/**
	 * Return the paste destination
	 */
	@Override
	protected Entity getPasteDestination() {
		// Pastes go into the current local description, the same container that additions use, and
		// the feature comes from getFeature.
		return _eLocalObject;
	}

	/**
	 * Return the structural feature
	 */
	@Override
	protected EStructuralFeature getPasteFeature() {
		return getFeature();
	}

	/**
	 * Handling Action when Selection is changed on the CE Lines Table Viewer
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		// Starts from the root, so an empty selection, or a first element whose container is not a
		// DataDescription, falls back to the top-level list.
		_eLocalObject = _eRootObject;
		IStructuredSelection selection = (IStructuredSelection) _trvViewer
				.getSelection();
		EObject selectedObject = (EObject) selection.getFirstElement();
		if (selectedObject != null) {
			// Example: selecting a line inside a group sets _eLocalObject to that group's
			// DataAggregateDescription, so a following add, move or remove works on the group's
			// components rather than on the root list.
			EObject parent = selectedObject.eContainer();
			if (parent instanceof DataDescription) {
				_eLocalObject = (DataDescription) parent;
			}
			// These are static fields of AbstractCELineTreeViewer, shared by every instance, and
			// they are cleared whenever something is selected.
			AbstractCELineTreeViewer.oldValueBeginning = null;
			AbstractCELineTreeViewer.oldValueEnding = null;
		}
		_selectionLines = selection;
		FindTextDialog._selection = _selectionLines;
		// The find parameter list is rebuilt only when FindTextDialog's current entity differs by
		// reference from this section's entity, so repeated selections within one entity reuse the
		// existing list.
		if (FindTextDialog.getCurrentEntity() == null
				|| FindTextDialog.getCurrentEntity() != getLocalObject()) {
			// Entity has changed
			FindTextDialog.setHasChanged(true);
			// the List of parameter is created
			FindTextDialog.setListPrm(initListPrm());
			// the current entity is initialised
			FindTextDialog.setCurrentEntity(getLocalObject());
			// the current section is initialised
			FindTextDialog.setSection(this);
		}
		refreshButtons();
		refreshMenus();
	}

	/**
	 * Handling Action when a double click has done on the CE Lines Table Viewer
	 */
	private void handleTreeDoubleClick(MouseEvent e) {
		// Only the first element of the selection counts. A DataCall whose definition is a
		// DataElement or DataAggregate opens that definition's editor, while local groups,
		// undefined lines and fillers do nothing.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer
				.getSelection();
		Object object = selection.getFirstElement();
		if (object instanceof DataCall) {
			DataDefinition dataDefinition = ((DataCall) object)
					.getDataDefinition();
			if (dataDefinition instanceof DataElement
					|| dataDefinition instanceof DataAggregate) {

					openEditor(dataDefinition);
				
			}
		}
	}

	/**
	 * Add Data Element
	 */
	protected void addDataElement(PacDataUnitTypeValues filterType) {
		// The dialog is filtered by filterType; it may return several elements, and each one
		// becomes its own DataCall.
		Shell shell = getControl().getShell();
		SelectMultiDataElementDialog dialog = new SelectMultiDataElementDialog(
				shell, _editorData.getElement().getLocation(),
				_editorData.getPaths(), 2, true, true,
				filterType);
		if (dialog.open() == Window.OK) {
			Collection<DataCall> finalObjectList = new ArrayList<DataCall>();

			List selection = dialog.getSelection();
			for (int i = 0; i < selection.size(); i++) {
				PTElement ptElement = (PTElement) selection.get(i);
				Document metaDocument = ptElement.getDocument();
				List<String> paths = _editorData.getPaths();
				DataElement usedDataElement = (DataElement) PTResourceManager
						.loadResource(metaDocument, paths, null);

				// Always Create a DataCall

				DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
				
				// New calls start with minimum and maximum cardinality 0, like every other line
				// created in this section.
				dataCall.setMinimumCardinality(0);
				dataCall.setMaximumCardinality(0);
				dataCall.setUsageName(usedDataElement.getName());
				dataCall.setDataDefinition(usedDataElement);
				finalObjectList.add(dataCall);
				// When the owning aggregate is a segment or a table, each new call gets a
				// PacDataCall extension holding a presence check; both helpers create these only
				// when they are absent.
				if (isSegment((DataAggregate) getLocalObject())
						|| isTable((DataAggregate) getLocalObject())) {
					PacDataCall p = getPacDataCall(dataCall);
					getPacPresenceCheck(p);
				}

			}
			// Nothing is added when the dialog returns an empty selection. Otherwise all calls go
			// through one addCommand, so they are inserted together at one position and then
			// selected.
			if (finalObjectList.size() > 0) {
				addCommand(finalObjectList);
				IStructuredSelection newSelection = new StructuredSelection(
						finalObjectList.toArray());
				
				refresh(newSelection);
			}
		}
	}
	
	/**
	 * Returns the first PacDataCall among the component's extensions, or creates one and appends
	 * it, so repeated calls return the same object and never add a second extension.
	 */
	protected static PacDataCall getPacDataCall(DataComponent dataComponent) {
		PacDataCall localObject = null;
		List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				localObject = (PacDataCall) object;
				break;
			}
		}
		if (localObject == null) {
			localObject = PacbaseFactory.eINSTANCE.createPacDataCall();
			extensions.add(localObject);
		}
		return localObject;
	}
		/**
		 * Same find-or-create rule as getPacDataCall, applied to the PacFiller extension.
		 */
		protected PacFiller getPacFiller(DataComponent dataComponent) {
		PacFiller localObject = null;
		List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				localObject = (PacFiller) object;
				break;
			}
		}
		if (localObject == null) {
			localObject = PacbaseFactory.eINSTANCE.createPacFiller();
			extensions.add(localObject);
		}
		return localObject;
	}
	/**
	 * Creates the presence check only when none is set; the callers in this section ignore the
	 * return value and call it for that side effect.
	 */
	private static PacPresenceCheck getPacPresenceCheck(PacDataCall dc) {
		PacPresenceCheck localObject = dc.getPresenceCheck();
		if (localObject == null) {
			localObject = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
			dc.setPresenceCheck(localObject);
		}
		return localObject;
	}
	
	private static PacPresenceCheck getPacPresenceCheck(PacFiller f) {
		PacPresenceCheck localObject = f.getPresenceCheck();
		if (localObject == null) {
			localObject = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
			f.setPresenceCheck(localObject);
		}
		return localObject;
	}

	/**
	 * Add Filler
	 */
	protected void addFiller() {
		// A filler gets the PacFiller extension and presence check only for segment or table
		// owners, and is placed by addCommand relative to the current selection.
		Filler filler = KernelFactory.eINSTANCE.createFiller();
		filler.setMinimumCardinality(0);
		filler.setMaximumCardinality(0);
		if (isSegment((DataAggregate) getLocalObject())
				|| isTable((DataAggregate) getLocalObject())) {
			PacFiller f = getPacFiller(filler);
			getPacPresenceCheck(f);
		}
		addCommand(filler);
		IStructuredSelection newSelection = new StructuredSelection(filler);
		refresh(newSelection);
	}

	/**
	 * Add Group
	 */
	protected void addGroup() {
		// Creates a local group with a placeholder name, wrapped in a DataCall that holds a
		// description instead of a definition. Unlike fillers and undefined lines, no presence
		// check is attached.
		DataAggregateDescription dataAggregateDescription = KernelFactory.eINSTANCE
				.createDataAggregateDescription();
		dataAggregateDescription.setName(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._UNNAMED_DATA_GROUP));
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
		dataCall.setMinimumCardinality(0);
		dataCall.setMaximumCardinality(0);
		dataCall.setDataDescription(dataAggregateDescription);
		addCommand(dataCall);
		IStructuredSelection newSelection = new StructuredSelection(dataCall);
		refresh(newSelection);
	}

	/**
	 * Add Segment
	 */
	protected void addSegment() {
		// Works like addDataElement, but loads the chosen resources as DataAggregates and attaches
		// no Pac extensions.
		Shell shell = getControl().getShell();
		SelectSegmentDialog dialog = new SelectSegmentDialog(shell, _editorData, 2);
		if (dialog.open() == Window.OK) {
			Collection<DataCall> finalObjectList = new ArrayList<DataCall>();

			List selection = dialog.getSelection();
			for (int i = 0; i < selection.size(); i++) {
				PTElement ptElement = (PTElement) selection.get(i);
				Document metaDocument = ptElement.getDocument();
				List<String> paths = _editorData.getPaths();				
				DataAggregate usedDataElement = null; 
					usedDataElement = (DataAggregate) PTResourceManager.loadResource(metaDocument, paths, null);
				DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
				
				dataCall.setMinimumCardinality(0);
				dataCall.setMaximumCardinality(0);
				dataCall.setUsageName(usedDataElement.getName());
				dataCall.setDataDefinition(usedDataElement);
				finalObjectList.add(dataCall);

			}
			if (finalObjectList.size() > 0) {
				
				addCommand(finalObjectList);
				IStructuredSelection newSelection = new StructuredSelection(
						finalObjectList.toArray());
				
				refresh(newSelection);
			}
		}
	}

	/**
	 * Add Undefined
	 */
	protected void addUndefined() {
		// Creates a local element description with a placeholder name, wrapped in a DataCall; the
		// presence check is added only for segment or table owners.
		DataElementDescription dataElementDescription = KernelFactory.eINSTANCE
				.createDataElementDescription();
		dataElementDescription.setName(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._UNNAMED_DATA_ELEMENT));
		DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
		dataCall.setMinimumCardinality(0);
		dataCall.setMaximumCardinality(0);
		dataCall.setDataDescription(dataElementDescription);
		if (isSegment((DataAggregate) getLocalObject())
				|| isTable((DataAggregate) getLocalObject())) {
			PacDataCall p = getPacDataCall(dataCall);
			getPacPresenceCheck(p);
		}
		addCommand(dataCall);
		IStructuredSelection newSelection = new StructuredSelection(dataCall);
		refresh(newSelection);
	}

	/**
	 * Add Command
	 */
	protected void addCommand(Object addedObject) {
		// With exactly one selected line, a selected group receives the new objects as its first
		// children, and any other line has them inserted just after it in _eLocalObject's list.
		// With no selection or several, they are appended to _eLocalObject's list. Collections use
		// the collection overloads so all objects are inserted at once.
		IStructuredSelection selSelection = (IStructuredSelection) _trvViewer
				.getSelection();
		if (selSelection.size() == 1) {
			DataAggregateDescription dataAggregateDescription = getSelectedDataDescription(selSelection);
			if (dataAggregateDescription == null) {
				// Example: a selected line at index 3 gives insertion index 4. If the line is not
				// in _eLocalObject's list, getSelectionIndex returns -1 and the objects go in at
				// index 0.
				int index = getSelectionIndex() + 1;
				if (addedObject instanceof Collection) {
					addCommand(_eLocalObject, getFeature(),
							(Collection) addedObject, index);
				} else {
					addCommand(_eLocalObject, getFeature(), addedObject, index);
				}
			} else {
				// The switch to the selected group stays in effect after the add, so later
				// commands target the group until the selection changes again.
				_eLocalObject = dataAggregateDescription;
				if (addedObject instanceof Collection) {
					addCommand(_eLocalObject, getFeature(),
							(Collection) addedObject, 0);
				} else {
					addCommand(_eLocalObject, getFeature(), addedObject, 0);
				}
			}
		} else {
			if (addedObject instanceof Collection) {
				addCommand(_eLocalObject, getFeature(), (Collection) addedObject);
			} else {
				addCommand(_eLocalObject, getFeature(), addedObject);
			}
		}
	}

	/**
	 * Remove Item of the list
	 */
	protected void removeItem() {
		// Does nothing when getFeature is null, that is when _eLocalObject is neither an aggregate
		// nor a union description. Otherwise the whole selection is removed from that list.
		EStructuralFeature eStructuralFeature = getFeature();
		if (eStructuralFeature != null) {
			removeCommand(_eLocalObject, eStructuralFeature, _trvViewer.getSelection());
			// After removal from a union's redefines, RedefinesTool cleans the union through the
			// DataCall that contains it; the cast requires the union's container to be a DataCall.
			if (_eLocalObject instanceof DataUnionDescription) {
				RedefinesTool redTool = new RedefinesTool(this, null);
				DataCall oneCall = (DataCall) _eLocalObject.eContainer();
				redTool.cleanUnionDescription(oneCall);
			}
			// A null selection leaves the viewer to keep whatever selection it still has.
			refresh(null);
		}
	}

	/**
	 * Move Item
	 */
	protected void moveItem(int iMove, boolean isGroup, IStructuredSelection sel) {
		// A negative iMove moves the line up and a positive one moves it down. With isGroup set,
		// the caller's selection is used with index 0; moveUpAndRemoveGroup uses this to move the
		// first child of a group.
		IStructuredSelection structuredSelection = null;
		int index = 0;
		if (!isGroup) {
			structuredSelection = (IStructuredSelection) _trvViewer.getSelection();
			index = getSelectionIndex();
		} else {
			structuredSelection = sel;
			index = 0;
		}
		EStructuralFeature eStructuralFeature = getFeature();
		// Only a single selected line is moved; with zero or several lines, or no editable list,
		// nothing happens and no refresh is done.
		if (eStructuralFeature != null && structuredSelection.size() == 1) {
			EObject selectedObject = (EObject) structuredSelection.getFirstElement();
			if (iMove < 0) {
				// The neighbour is the previous sibling or, for the first line of a list, the
				// DataCall that owns that list (see getPreviousComponent).
				EObject neighbour = getPreviousComponent(selectedObject);
				if (neighbour != null) {
					// A previous sibling that is a plain element, undefined line or filler swaps
					// places with the line. A previous group or union swallows the line: it is
					// removed and appended at the group's end. Example: root [A, G{x,y}, B] with B
					// moved up gives [A, G{x,y,B}].
					if (neighbour.eContainer() == _eLocalObject) {
						// Same container
						if (neighbour instanceof DataCall) {
							// move up Element, DataGroup, Union
							DataCall dataCall = (DataCall) neighbour;
							if (dataCall.getDataDefinition() != null) {
								// Move in the same level the Element
								moveCommand(_eLocalObject, eStructuralFeature, structuredSelection, index - 1);
							} else if (dataCall.getDataDescription() != null) { 
								DataDescription dataDesc = dataCall.getDataDescription();
								if (dataDesc instanceof DataElementDescription) {
										moveCommand(_eLocalObject,eStructuralFeature, structuredSelection, index - 1);
								} else if (dataDesc instanceof DataAggregateDescription) {
									// Move into the previous DataGroup
									removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
									_eLocalObject = dataDesc;
									addCommand(_eLocalObject, getFeature(), selectedObject);
								} else if (dataDesc instanceof DataUnionDescription) {
									removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
									_eLocalObject = dataDesc;
									addCommand(_eLocalObject, getFeature(), selectedObject);
								}
							}
						} else if (neighbour instanceof Filler) {
							moveCommand(_eLocalObject, eStructuralFeature, structuredSelection, index - 1);
						}
					} else {
						// Move up out of the current group
						removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
						// The line was first in its group, so the neighbour is the group's own
						// DataCall. The line is reinserted in the outer list at that DataCall's
						// index, just before the group. Example: [A, G{x,y}] with x moved up gives
						// [A, x, G{y}].
						_eLocalObject = (DataDescription) neighbour.eContainer();
						List components = (List) _eLocalObject.eGet(getFeature());
						index = components.indexOf(neighbour);
						addCommand(_eLocalObject, getFeature(), selectedObject, index);
					}
				} else {
					// No previous component: move to the top of the root
					removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
					// When getPreviousComponent finds no neighbour, the line is placed first in
					// the root list.
					_eLocalObject = _eRootObject;
					addCommand(_eLocalObject, getFeature(), selectedObject, 0);
				}
			} else if (iMove > 0) {
				// The neighbour is the next sibling or, at the end of a list, the component after
				// the enclosing container, found by climbing the tree.
				EObject neighbour = getNextComponent(selectedObject);
				if (neighbour != null) {
					if (neighbour.eContainer() == _eLocalObject) {
						// Same container
						if (neighbour instanceof DataCall) {
							DataCall oneCall = (DataCall) neighbour;
							if (oneCall.getDataDefinition() != null) {
								moveCommand(_eLocalObject, eStructuralFeature, structuredSelection, index + 1);
							} else if (oneCall.getDataDescription() != null) {
								DataDescription desc = oneCall.getDataDescription();
								if (desc instanceof DataElementDescription) {
										moveCommand(_eLocalObject, eStructuralFeature, structuredSelection, index + 1);
								} else if (desc instanceof DataAggregateDescription) {
									removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
									_eLocalObject = desc;
									addCommand(_eLocalObject, getFeature(), selectedObject, 0);
								} else if (desc instanceof DataUnionDescription) {
									removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
									_eLocalObject = desc;
									addCommand(_eLocalObject, getFeature(), selectedObject, 0);
								}
							}
						} else if (neighbour instanceof Filler) {
							moveCommand(_eLocalObject, eStructuralFeature, structuredSelection, index + 1);
						}
					} else {
						// Case move down out a group
						removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
						// The line was last in its group. It is reinserted in the parent list just
						// after the group's DataCall. Example: [G{x,y}, B] with y moved down gives
						// [G{x}, y, B].
						DataCall oneCall = (DataCall) _eLocalObject.eContainer();
						_eLocalObject = (DataDescription) oneCall.eContainer();
						List components = (List) _eLocalObject.eGet(getFeature());
						index = components.indexOf(oneCall);
						addCommand(_eLocalObject, getFeature(), selectedObject, index + 1);
					}
				} else {
					// Case move down out a group when the selected element is
					// the last one of the group
					removeCommand(_eLocalObject, eStructuralFeature, structuredSelection);
					// With no next component at all, the line is appended at the end of the list
					// that contains the current group's DataCall; both casts require _eLocalObject
					// to be nested inside a DataCall.
					DataCall oneCall = (DataCall) _eLocalObject.eContainer();
					_eLocalObject = (DataDescription) oneCall.eContainer();
					addCommand(_eLocalObject, getFeature(), selectedObject);
				}
			}
			// The original selection object is reused, so the moved line stays selected in its new
			// place.
			refresh(structuredSelection);
		}
	}

	/**
	 * 
	 * Transform an User Data Element into another User data Element 
	 */
	protected void transformUDE(PacDataUnitTypeValues filterType) {
		Shell shell = getControl().getShell();
		// getDataCall also stores the current selection in previousSelection; the dialog receives
		// the selected call, or null when the first element is not a DataCall.
		DataCall dc = getDataCall();
		SelecDataElementWithCreationDialog dialog = new SelecDataElementWithCreationDialog(
				shell, _editorData.getElement().getLocation(),
				_editorData.getPaths(), 2, true, true,
				filterType, dc);
		if (dialog.open() == Window.OK) {
			Collection<DataCall> finalObjectList = new ArrayList<DataCall>();

			List selection = dialog.getSelection();
			for (int i = 0; i < selection.size(); i++) {
				PTElement ptElement = (PTElement) selection.get(i);
				Document metaDocument = ptElement.getDocument();
				List<String> paths = _editorData.getPaths();
				DataElement usedDataElement = (DataElement) PTResourceManager
						.loadResource(metaDocument, paths, null);

				// Always Create a DataCall

				DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
				dataCall.setMinimumCardinality(0);
				dataCall.setMaximumCardinality(0);
				dataCall.setUsageName(usedDataElement.getName());
				dataCall.setDataDefinition(usedDataElement);
				finalObjectList.add(dataCall);

			}
			if (finalObjectList.size() > 0) {
				// The new calls are added before the old lines are removed, so addCommand can
				// still place them next to the old line. Removing previousSelection then leaves
				// the new elements in its place. Unlike addDataElement, no presence check is
				// attached here.
				addCommand(finalObjectList);
				EStructuralFeature eStructuralFeature = getFeature();
				if (eStructuralFeature != null) {
					removeCommand(_eLocalObject, eStructuralFeature,
							previousSelection);
				}
				IStructuredSelection newSelection = new StructuredSelection(
						finalObjectList.toArray());

				refresh(newSelection);
			}
		}
	}

	/**
	 * Return the selected DataCall and keep the current selection
	 */
	private DataCall getDataCall() {
		// Returns the first selected element only when it is a DataCall, and always records the
		// full selection in previousSelection as a side effect.
		Object selectedObject = ((IStructuredSelection) getSelection())
				.getFirstElement();
		previousSelection = (IStructuredSelection) getSelection();
		if (selectedObject instanceof DataCall) {
			return (DataCall) selectedObject;
		}
		return null;
	}

	/**
	 * Synchronize data between pages and resources
	 */
	@Override
	public void synchronize() {
		super.synchronize();
		// Only DataAggregate objects are handled; their description is cast to
		// DataAggregateDescription, and the local context is reset to the root, dropping any group
		// context from a previous selection.
		if (_eRadicalObject instanceof DataAggregate) {
			_eRootObject = (DataAggregateDescription) ((DataAggregate) _eRadicalObject)
					.getDataDescription();
			_eLocalObject = _eRootObject;
		}
	}

	/**
	 * Public method to refresh the Table
	 */
	@Override
	public void refresh() {
		// Skipped when the tree was never created or is disposed. The input is rebuilt from the
		// root components, and the expanded lines and the selection are restored afterwards.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			ISelection initialSelection = _trvViewer.getSelection();
			List components = _eRootObject.getComponents();
			// Expanded elements are captured before setInput, because replacing the input resets
			// the tree's expansion.
			Object[] expandedElements = _trvViewer.getVisibleExpandedElements();
			_trvViewer.setInput(components);
			_trvViewer.setExpandedElements(expandedElements);
			if (initialSelection != null && !initialSelection.isEmpty()) {
				// A selection is reselected.
				_trvViewer.setSelection(initialSelection);
			}
			// Get option preference for expanding the Tree
			IPreferenceStore preferenceStore = PdpPlugin.getDefault()
					.getPreferenceStore();
			String expanded = "false"; //$NON-NLS-1$
			if (preferenceStore
					.contains("com.ibm.pdp.mdl.kernel.editor.preferences.editor.tree.expanded")) { //$NON-NLS-1$
				expanded = preferenceStore
						.getString("com.ibm.pdp.mdl.kernel.editor.preferences.editor.tree.expanded"); //$NON-NLS-1$
			}
			// Any stored value other than the exact string "false" expands the whole tree; when
			// the key is absent the value stays "false" and nothing is expanded.
			if (!expanded.equals("false")) { //$NON-NLS-1$
				_trvViewer.expandAll();
			}
			_trvViewer.adaptSizeToColumnWidths();
			refreshButtons();
			refreshMenus();
		}
	}

	/**
	 * Private method to refresh the table
	 */
	private void refresh(IStructuredSelection newSelection) {
		// Unlike refresh(), this keeps the current input and only refreshes it, then selects
		// newSelection when one is given.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			Object[] expandedElements = _trvViewer.getVisibleExpandedElements();
			_trvViewer.refresh();
			_trvViewer.setExpandedElements(expandedElements);
			if (newSelection != null) {
				_trvViewer.setSelection(newSelection);
			}
			refreshButtons();
			refreshMenus();
		}
	}

	/**
	 * Refresh Buttons according to the current selection in the CE Lines Table Viewer
	 */
	protected abstract void refreshButtons();

	/**
	 * Return the index of the button 
	 */
	protected int getButtonIndex(Widget widget) {
		// Returns the index of the last slot holding this widget, or -1 when the widget is not one
		// of _pbButtons.
		int index = -1;
		for (int i = 0; i < _pbButtons.length; i++) {
			if (_pbButtons[i] == widget) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * Null slots are skipped, and in read-only mode no button is touched at all, so disabled
	 * buttons stay disabled.
	 */
	protected void enableAllButtons(boolean state) {
		for (int i = 0; i < _pbButtons.length; i++) {
			Button pbButton = _pbButtons[i];
			if (pbButton != null && !fReadOnly) {
				pbButton.setEnabled(state);
			}
		}
	}

	/**
	 * Returns 0 unless exactly one line is selected, and -1 when that line is not in
	 * _eLocalObject's current list.
	 */
	protected int getSelectionIndex() {
		int index = 0;
		IStructuredSelection structuredSelection = (IStructuredSelection) _trvViewer
				.getSelection();
		if (structuredSelection.size() == 1) {
			Object selectedObject = structuredSelection.getFirstElement();
			List components = (List) _eLocalObject.eGet(getFeature());
			index = components.indexOf(selectedObject);
		}
		return index;
	}

	/**
	 * Components for an aggregate description, redefines for a union description, and null
	 * otherwise; callers such as removeItem and moveItem treat null as having no list to edit.
	 */
	protected EStructuralFeature getFeature() {
		EStructuralFeature eStructuralFeature = null;
		if (_eLocalObject instanceof DataAggregateDescription) {
			eStructuralFeature = KernelPackage.eINSTANCE
					.getDataAggregateDescription_Components();
		} else if (_eLocalObject instanceof DataUnionDescription) {
			eStructuralFeature = KernelPackage.eINSTANCE
					.getDataUnionDescription_Redefines();
		}
		return eStructuralFeature;
	}

	private DataAggregateDescription getSelectedDataDescription(
			IStructuredSelection structuredSelection) {
		// Returns the group description of the first selected line, or null when that line is not
		// a DataCall holding a DataAggregateDescription.
		Object selectedObject = structuredSelection.getFirstElement();

		if (selectedObject instanceof DataCall) {
			DataDescription dataDescription = ((DataCall) selectedObject)
					.getDataDescription();
			if (dataDescription instanceof DataAggregateDescription) {
				return (DataAggregateDescription) dataDescription;
			}
		}
		return null;
	}

	protected EObject getSelectedObject(
			IStructuredSelection structuredSelection, Class<?> searchedClass) {
		// Walks up the containment chain from the first selected element, itself included, and
		// returns the nearest instance of searchedClass, or null when there is none or the
		// selection is empty.
		EObject selectedObject = (EObject) structuredSelection
				.getFirstElement();
		while (selectedObject != null) {
			if (searchedClass.isInstance(selectedObject)) {
				return selectedObject;
			}
			selectedObject = selectedObject.eContainer();
		}
		return null;
	}

	protected int getItemCount() {
		int itemsNb = 0;
		// Counts the lines of the current local list, not of the whole tree.
		List components = (List) _eLocalObject.eGet(getFeature());
		itemsNb = components.size();
		return itemsNb;
	}

	private EObject getPreviousComponent(EObject selectedObject) {
		EObject neighbour = null;
		List components = null;
		// Example: the second line of a list returns the first line, while the first line of group
		// G returns G's DataCall, which holds the group description. Null comes back only when the
		// container is neither an aggregate nor a union description.
		DataDescription dataDescription = (DataDescription) selectedObject
				.eContainer();
		if (dataDescription instanceof DataAggregateDescription) {
			components = ((DataAggregateDescription) dataDescription).getComponents();
		} else if (dataDescription instanceof DataUnionDescription) {
			components = ((DataUnionDescription) dataDescription).getRedefines();
		}
		if (components != null) {
			int index = components.indexOf(selectedObject);
			if (index > 0) {
				neighbour = (EObject) components.get(index - 1);
			} else {
				neighbour = dataDescription.eContainer();
			}
		}
		return neighbour;
	}

	private EObject getNextComponent(EObject selectedObject) {
		EObject neighbour = null;
		List components = null;
		DataDescription dataDescription = (DataDescription) selectedObject
				.eContainer();
		if (dataDescription instanceof DataAggregateDescription) {
			components = ((DataAggregateDescription) dataDescription).getComponents();
		} else if (dataDescription instanceof DataUnionDescription) {
			components = ((DataUnionDescription) dataDescription).getRedefines();
		}
		// At the end of the list, continue with the component following the container
		if (components != null) {
			int index = components.indexOf(selectedObject);
			if (index < components.size() - 1) {
				neighbour = (EObject) components.get(index + 1);
			} else {
				// Recursion on the owning DataCall climbs one level per call until some level has
				// a following sibling. Example: y, last in G{x,y}, with G followed by B at root
				// returns B.
				neighbour = getNextComponent(dataDescription.eContainer());
			}
		}
		return neighbour;
	}
 
	/**
	 * When a Hyperlink is activate, the Selection is changed between the source and the locator
	 */
	@Override
	public void linkActivated(Control target) {
		// The target control's data object becomes the new tree selection.
		IStructuredSelection newSelection = new StructuredSelection(
				target.getData());
		_trvViewer.setSelection(newSelection);
	}

	public void linkEntered(Control target) {
	}

	public void linkExited(Control target) {
	}

	public void reselect() {
	}

	/**
	 * Set Columns States of the CE Lines Table Viewer
	 */
	void setColumnsStates() {
		// Every column of the tree is made resizable; nothing else about the columns changes.
		TreeColumn[] columns = _trvViewer.getTree().getColumns();
		for (int i = 0; i < columns.length; i++) {
			columns[i].setResizable(true);
		}
	}

	/**
	 * Enable Remove Button when selections are in the same level
	 */
	protected boolean enableRemoveButton(IStructuredSelection sel) {
		// Returns true only when every DataCall in the selection shares the first DataCall's
		// container. Other elements are skipped, so a selection of fillers alone gives false.
		// Example: two lines of one group give true, while one root line and one group line give
		// false.
		EObject oParent = null;
		Iterator el = sel.iterator();
		boolean res = false;
		while (el.hasNext()) {
			Object e = el.next();
			if (e instanceof DataCall) {
				DataCall dc = (DataCall) e;
				if (oParent == null) {
					oParent = dc.eContainer();
				}
				res = (oParent == null) ? false : oParent == dc.eContainer();
				if (!res) {
					break;
				}
			}
		}
		return res;
	}

	/**
	 * Get ToolTipText
	 * @param dataComponent
	 * @param columnIndex
	 * @param severity
	 * @return the tool tip text
	 */
	public String getColumnToolTipText(Object dataComponent, int columnIndex,
			int severity) {
		StringBuilder sb = new StringBuilder();
		ArrayList<Marker> markers = new ArrayList<Marker>();
		if (dataComponent instanceof Entity) {
			// For entities the severity argument is replaced by the result of the marker check.
			// For other objects the value passed in decides, and any negative severity yields an
			// empty string.
			severity = PTMarkerManager.checkMarkers((Entity) dataComponent, true, false, _editorData.getResolvingPaths(), markers);
			for (int i = 0; i < markers.size(); i++) {
				if (i > 0) {
					// Marker texts are joined with single newlines, without a trailing one.
					sb.append("\n"); //$NON-NLS-1$
				}
				Marker marker = markers.get(i);
				sb.append(marker.displayMarker());
			}
		}
		if (severity >= 0) {
			return sb.toString();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Abstract Method in order to create Context Menus
	 * @param parent
	 */
	protected abstract void createContextMenus(Composite parent);

	/**
	 * Abstract method in order to refresh Menus
	 */
	protected abstract void refreshMenus();

	/**
	 * Public Method which create all the Actions of Context Menu
	 */
	protected void createCommonActions() {
	}
	/**
	 * Edit Comments Group Line (without split)
	 */
	protected void editComment() {
		// Works only for a single selected DataComponent. The dialog gets its PacDataComponent
		// extension, which may be null because getPacDataComponent never creates one.
		Shell shell = getControl().getShell();
		IStructuredSelection structuredSelection = (IStructuredSelection) _trvViewer
				.getSelection();
		if (structuredSelection.size() == 1) {
			Object selectedObject = structuredSelection.getFirstElement();
			if (selectedObject instanceof DataComponent) {
				DataComponent dc = (DataComponent) selectedObject;
				// dialogG is set only while the dialog is open, so refresh(boolean) can forward
				// refreshes to it during that time.
				dialogG = new SegmentCEGLineDialog(shell, this, getPacDataComponent(dc));
				dialogG.open();
				dialogG = null;
				// Any cell edit still active is cancelled before the full refresh rebuilds the
				// tree input.
				if (_trvViewer.isCellEditorActive()){
					_trvViewer.cancelEditing();
				}
				refresh();
			}
		}
	}

	
	/**
	 * Get PacDataComponent from DataComponent of MDL
	 */

	protected static PacDataComponent getPacDataComponent(
			DataComponent dataComponent) {
		// Unlike getPacDataCall, this never creates an extension and returns null when none is
		// present.
		PacDataComponent localObject = null;
		List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataComponent) {
				localObject = (PacDataComponent) object;
				break;
			}
		}
		return localObject;
	}
	/**
	 * Return true if the DataAggregate is a logical view
	 */
	public static boolean isLogicalView(DataAggregate dag) {
		// False when the aggregate has no PacDataAggregate extension; otherwise true only for the
		// _V_LITERAL type.
		boolean lview = false;
		PacDataAggregate pacDA = getPacDataAggregate(dag);
		if (pacDA != null) {
			lview = pacDA.getDataAggregateType() == PacDataAggregateTypeValues._V_LITERAL;
		}
		return lview;
	}
	/**
	 * True only for the _NONE_LITERAL type, and false when no extension exists.
	 */
	public static boolean isSegment(DataAggregate dag) {
		boolean segment = false;
		PacDataAggregate pacDA = getPacDataAggregate(dag);
		if (pacDA != null) {
			segment = pacDA.getDataAggregateType() == PacDataAggregateTypeValues._NONE_LITERAL;
		}
		return segment;
	}
	/**
	 * True only for the _G_LITERAL type; despite the local variable's name, this checks the table
	 * type.
	 */
	public static boolean isTable(DataAggregate dag) {
		boolean segment = false;
		PacDataAggregate pacDA = getPacDataAggregate(dag);
		if (pacDA != null) {
			segment = pacDA.getDataAggregateType() == PacDataAggregateTypeValues._G_LITERAL;
		}
		return segment;
	}
	/**
	 * True only for a single selected DataCall whose description is an aggregate; unions and
	 * referenced aggregates do not count as groups.
	 */
	public static boolean isGroup(IStructuredSelection structuredSelection) {
		boolean group = false;
		if (structuredSelection.size() == 1) {
			Object selectedObject = structuredSelection.getFirstElement();
			if (selectedObject instanceof DataCall) {
				DataCall oneCall = (DataCall) selectedObject;
				if (oneCall.getDataDescription() != null && oneCall.getDataDescription() instanceof DataAggregateDescription)
					return true;
			}
		}
		return group;
	}

	/**
	 * Message box which appears when a groupe is removed in order to remove it or to keep it
	 * @param sel
	 */
	public void manageDeletionGroup(ISelection sel) {
		// Get the shell
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// Create a message box
				MessageBox msgBox = new MessageBox(shell, SWT.ICON_QUESTION | SWT.YES
								| SWT.NO | SWT.CANCEL);
				// The question is three labelled lines joined by NEW_LINE. YES removes the group
				// with its contents, NO moves the contents out before removing the group, and
				// CANCEL or closing the box does nothing.
				StringBuilder sb = new StringBuilder(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_GROUP_INFO));
				sb.append(AbstractCELineTableSection.NEW_LINE);
				sb.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_GROUP_YES));
				sb.append(AbstractCELineTableSection.NEW_LINE);
				sb.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_GROUP_NO));
				msgBox.setMessage(sb.toString());
				msgBox.setText(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_GROUP));
		// Show message box
				int n = msgBox.open();
				if (n == SWT.YES){
					removeItem();
				}
				if (n == SWT.NO){
					moveUpAndRemoveGroup((IStructuredSelection)sel);
				}
	}

	/**
	 * Move up and remove the group
	 */
	private void moveUpAndRemoveGroup(IStructuredSelection structuredSelection) {
		// Example: root [A, G{x,y}, B]. Each pass moves the group's current first child up and
		// out, just before G, giving [A, x, G{y}, B] and then [A, x, y, G{}, B]. The next
		// component after y is G's DataCall, which is then selected and removed.
		EStructuralFeature eStructuralFeature = getFeature();
		boolean initial = true;
		int initialSize = 0;
		List initialParent = null;
		if (eStructuralFeature != null
						&& structuredSelection.size() == 1) {
					EObject selectedObject = (EObject) structuredSelection.getFirstElement();
					if (selectedObject instanceof DataCall){ 
						DataCall oneCall = (DataCall) selectedObject;
					// The cast assumes that any description here is an aggregate;
					// manageDeletionGroup is reached only after isGroup confirms it.
					if (oneCall.getDataDescription() != null) {
							DataAggregateDescription desc = (DataAggregateDescription) oneCall.getDataDescription();
							if (initial){
								initialSize = desc.getComponents().size();
								initial = false;
								initialParent = desc.getComponents();
							}
							for (int i = 0; i < initialSize; i++) {
								// Always index 0, because each move takes the previous first child
								// out of the live components list. _eLocalObject is reset to the
								// group before every move, since moveItem switches it to the outer
								// list.
								structuredSelection = new StructuredSelection(initialParent.get(0));
								_eLocalObject = desc;
								moveItem(-1, true, structuredSelection);
							}
					}
			}
		}
		// An empty group has nothing to move: the selection is still the group itself, so it is
		// removed directly.
		if (initialSize == 0) {
			removeItem();
			return;
		}
		// After the loop, structuredSelection holds the last moved child, whose next component is
		// the now empty group's DataCall.
		refresh(structuredSelection);
		EObject selectedObject = (EObject) structuredSelection.getFirstElement();
		EObject neighbour = getNextComponent(selectedObject);
		if (neighbour != null) {
			structuredSelection = new StructuredSelection(neighbour);
			refresh();
			setSelection(structuredSelection,false);
			removeItem();
		}
	}
	/**
	 * Get PacDataAggregate from DataAggregate of MDL
	 */
	protected static PacDataAggregate getPacDataAggregate(
			DataAggregate dataAggregate) {
		// Returns the first PacDataAggregate extension, or null when there is none; isLogicalView,
		// isSegment and isTable all rely on that null case.
		PacDataAggregate localObject = null;
		List extensions = dataAggregate.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataAggregate) {
				localObject = (PacDataAggregate) object;
				break;
			}
		}
		return localObject;
	}
	
	/**
	 * refresh the tree view and the dialog
	 */
	@Override
	public void refresh(boolean refreshAll) {
		// Besides the superclass refresh, this forwards to the viewer's dialog and to the comment
		// dialog while it is open. The cast requires the viewer to be an AbstractCELineTreeViewer.
		super.refresh(refreshAll);
		((AbstractCELineTreeViewer) getTreeViewer()).refreshDialog(refreshAll);
		if (dialogG != null) {
			dialogG.refresh(refreshAll);
		}
	}

	
	/**
	 * The superclass handles its Ctrl shortcuts first; a bare Ctrl with the lowercase key code 'f'
	 * then opens the find action.
	 */
	@Override
	protected void handleCtrlKeyPressed(KeyEvent keyEvent) {
		super.handleCtrlKeyPressed(keyEvent);
		if ((keyEvent.stateMask == SWT.CTRL) && (keyEvent.keyCode == 'f')) {
			findAction();
		}
	}

	/**
	 * Method which return a list of parameters
	 * 
	 * @return List
	 */
	@Override
	public List<EObject> initListPrm() {
		// Builds the flat, depth-first list of root lines that the find dialog searches. The list
		// is empty when the aggregate has no description or the radical object is not a
		// DataAggregate.
		EList<DataComponent> lscp = null;
		List<EObject> lsprm = new ArrayList<EObject>();
		if (_eRadicalObject instanceof DataAggregate) {
			if(((DataAggregate) _eRadicalObject).getDataDescription()!= null){
				DataAggregateDescription dagd = (DataAggregateDescription) ((DataAggregate) _eRadicalObject)
					.getDataDescription();
				lscp = dagd.getComponents();
			}
		}
		lsprm = addComponentToList(lscp, lsprm);

		return lsprm;
	}

	/**
	 * method which add parameters to a list
	 * 
	 * @param lscp
	 * @param lsprm
	 * @return List
	 */
	private List<EObject> addComponentToList(EList<DataComponent> lscp,
			List<EObject> lsprm) {

		// Adds calls with a definition, group calls followed by their children, undefined lines,
		// and every non-DataCall component such as fillers. Union calls are skipped themselves,
		// but their redefines are added. Example: [A, G{x}, U{r}, F] gives [A, G, x, r, F].
		if (lscp != null) {
			Iterator<DataComponent> it = lscp.iterator();
			while (it.hasNext()) {
				DataComponent dc = it.next();

				if (dc instanceof DataCall) {
					DataCall datacall = (DataCall) dc;
					if (datacall.getDataDefinition() != null) {
						lsprm.add(dc);
					} else if (datacall.getDataDescription() != null) {
						if (datacall.getDataDescription() instanceof DataAggregateDescription) {
							lsprm.add(dc);
							DataAggregateDescription dagd = (DataAggregateDescription) datacall
									.getDataDescription();
							addComponentToList(dagd.getComponents(), lsprm);
						}
						if (datacall.getDataDescription() instanceof DataElementDescription) {
							lsprm.add(dc);
						}
						if (datacall.getDataDescription() instanceof DataUnionDescription) {
							DataUnionDescription dud = (DataUnionDescription) datacall
									.getDataDescription();
							addComponentToList(dud.getRedefines(), lsprm);
						}
					}
				} else {
					lsprm.add(dc);
				}
			}
			return lsprm;
		} else {
			return lsprm;
		}
	}

	/**
	 * Keeps only DataComponent entries, in their original order.
	 */
	@Override
	public List<EObject> mapList(List<EObject> entrylst) {
		List<EObject> lsprm = new ArrayList<EObject>();
		for (int i = 0; i <= entrylst.size() - 1; i++) {
			if (entrylst.get(i) instanceof DataComponent) {
				DataComponent dc = (DataComponent) entrylst.get(i);
				lsprm.add(dc);
			}
		}
		return lsprm;
	}

	/**
	 * The displayed type comes from the subclass's getValue.
	 */
	@Override
	public String getObjectType(EObject obj) {
		return getValue(obj);
	}

	public abstract String getValue(EObject obj);

	/**
	 * Compares by identity, not equals, and returns the first matching position, or -1 when the
	 * object is absent.
	 */
	@Override
	public int getIndexStr(EObject obj, List<EObject> listObj) {
		int indexOfPrm = -1;
		Object currentObject = obj;
		for (int i = 0; i < listObj.size(); i++) {
			Object prm = (Object) listObj.get(i);
			if (prm == currentObject) {
				indexOfPrm = i;
				break;
			}
		}

		return indexOfPrm;
	}
	
	/**
	 * Returns the first PacDataCallMore among the call's more lines, or null; unlike
	 * getPacDataCall, it never creates one.
	 */
	public static PacDataCallMore getPacDataCallMore(PacDataCall dc){
		PacDataCallMore pdcm = null;
		for (int i =0; i < dc.getMoreLines().size(); i++){
			Object object = dc.getMoreLines().get(i);
			if (object instanceof PacDataCallMore) {
				pdcm = (PacDataCallMore) object;
				break;
			}
		}
		return pdcm;
	}

}
