/*
 * Provides the Screen editor section that shows a PacScreen's CE lines in a tree, with each field
 * line's complements nested under it, and lets the user add, remove, reorder, copy, paste and
 * search them. createClient builds the tree and a row or column of push buttons, while
 * createFindMenu and createContextMenus build matching menu actions. Buttons dispatch through
 * handleButtonSelected, and actions call the same add, remove and move methods. Each edit goes
 * through the inherited addCommand, removeCommand or moveCommand, using a container and an EMF
 * feature derived from the current selection, and a refresh then restores expansion and selection.
 * After every selection change or refresh, refreshButtons and refreshMenus recompute what is
 * enabled, using the shared hmCEField map to judge mixed selections of fields and complements, and
 * the section feeds FindTextDialog's static state with the current screen, selection and flattened
 * line list.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.screen;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.action.IPTUpdatableAction;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectDataElementForScreenDialog;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.ScreenCELineLabelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.actions.ActionFactory;

/**
 * CELine table section for Screen editor.
 */
public class CELineTableSection extends AbstractEditableTableSection implements IHyperlinkListener {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Indices shared by _pbButtons and _pbActions. Values 0 to 7 each name both a button and an
	 * action, while _FIND (8) exists only as an action, because _pbButtons has eight slots.
	 * createButtonsComposite and handleButtonSelected compare loop or looked-up indices against
	 * these values, so changing one number changes which button it labels and dispatches.
	 */
	private static int _ADD_CELINE_CATEGORY      = 0;
	private static int _ADD_CELINE_SCREENCALL    = 1;
	private static int _ADD_CELINE_LABEL         = 2;
	private static int _ADD_CELINE_DATAELEMENT   = 3;	  
	private static int _ADD_CELINE_COMPLEMENT    = 4;
	private static int _REMOVE                 = 5;
	private static int _UP                     = 6;
	private static int _DOWN                   = 7;
	private static int _FIND                   = 8;

	/**
	 * Tree showing the screen's CE lines. It stays null until createClient runs, and getSelection
	 * is the only accessor here that tests for that.
	 */
	private CELineTreeViewer _trvViewer;
	/**
	 * Indexed by _ADD_CELINE_CATEGORY through _DOWN; getButtonIndex maps a pressed widget back to
	 * its slot.
	 */
	private Button[] _pbButtons = new Button[8];
	/**
	 * One slot more than _pbButtons so the Find action can sit at _FIND; enableAllActions toggles
	 * all nine slots.
	 */
	private IAction[] _pbActions = new IAction[9];
	/**
	 * Scratch map from a selected field line to those of its complements that are also selected.
	 * isSelectionCoherent appends to the lists without clearing them, so every caller clears the
	 * map first; checkMap then reads it.
	 */
	private HashMap<PacCELineField, List<PacCELineFieldComplement>> hmCEField = new HashMap<PacCELineField, List<PacCELineFieldComplement>>();

	/**
	 * Screen whose CE lines are edited. synchronize sets it from _eRadicalObject, and
	 * handleTableSelectionChanged resets it to that object or to the screen that directly contains
	 * the first selected element. getLocalObject, getEObject, getPasteDestination and
	 * getParentObject all rely on it.
	 */
	PacScreen _eLocalObject;

	/**
	 * Creates a new {@link CELineTableSection} object.
	 * <p>
	 * This section has manual commands.
	 * 
	 * @param editorData The editor data. This parameter must not be <code>null</code>.
	 */
	public CELineTableSection(PTEditorData editorData) {
		// synchronize runs before the client area is built, so _eLocalObject already holds the
		// edited screen when the tree and the enablement code first read it.
		super(editorData);

		// Synchronize
		synchronize();
		// The section cannot be collapsed; its header and description come from the editor label
		// bundle.
		setCollapsable(false);
		setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._CELINE_TABLE_SECTION_HEADER));
		setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._SCREEN_CELINE_TABLE_SECTION_DESCRIPTION));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	 public RadicalEntity getLocalObject(){
		 return _eLocalObject;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Composite createClient(Composite parent) {
		// The layout depends on _buttonPref. With 0 the tree sits left of a button column, with 1
		// the buttons sit left of the tree, and with 2 a horizontal button row is stacked above
		// the tree in a single column. _trvViewer is created only for these three values, and
		// every listener registered below uses it.
		_mainComposite = fWf.createComposite(parent);

		// Create main composite
		if (_buttonPref == 0 || _buttonPref == 1) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);
			_mainComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));

			// Create the tree, then the buttons composite
			if (_buttonPref == 0) {
				// Multiple selection is allowed, which is why removal, copy and the enablement
				// code have to judge mixed selections of lines and complements.
				_trvViewer = new CELineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
				createButtonsComposite(_mainComposite);
			}

			// Create the buttons composite, then the tree
			if (_buttonPref == 1) {
				createButtonsComposite(_mainComposite);
				_trvViewer = new CELineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
			}
		}

		if (_buttonPref == 2) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			gridLayout.verticalSpacing = 7;
			gridLayout.horizontalSpacing = 6;
			_mainComposite.setLayout(gridLayout);
			_mainComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
			createButtonsComposite(_mainComposite);
			_trvViewer = new CELineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 300);
		}

		// Expanding or collapsing a field line changes which rows are shown, so the column widths
		// are recomputed on both events.
		_trvViewer.getTree().addTreeListener(new TreeListener() {
			public void treeCollapsed(TreeEvent e) {
				_trvViewer.adaptSizeToColumnWidths();
			}

			public void treeExpanded(TreeEvent e) {
				_trvViewer.adaptSizeToColumnWidths();
			}
		});

		// Add Keyboard Listeners
		_trvViewer.getTree().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// stateMask must equal CTRL exactly, so Ctrl combined with Shift or Alt does not
				// reach handleCtrlKeyPressed. Delete is tested only when Ctrl is not the sole
				// modifier.
				if (e.stateMask == SWT.CTRL) {
					handleCtrlKeyPressed(e);
				}

				// DELETE
				else if (e.keyCode == SWT.DEL) {
					// Delete runs the same removeItem path as the Remove button and the Delete
					// menu action.
					removeItem();
				}
			}
		});
		

		_trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Each selection change updates _eLocalObject, the Find dialog state and the
				// enablement of buttons and menu actions.
				handleTableSelectionChanged(event);
			}
		});

		_trvViewer.getTree().addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent event) {
			}

			public void mouseDown(MouseEvent event) {
			}

			public void mouseDoubleClick(MouseEvent event) {
				// Only a double click opens the entity referenced by the selected line; single
				// clicks only change the selection.
				handleTreeDoubleClick(event);
			}
		});

		// createTableContextMenu only registers a listener that runs when the menu opens. By then
		// createFindMenu and createContextMenus below have filled _pbActions.
		createTableContextMenu(_trvViewer.getTree());
		createFindMenu(_mainComposite);
		createContextMenus(_mainComposite);
		
		// Paint the composite and exit
		fWf.paintBordersFor(_mainComposite);

		return _mainComposite;
	}

	/**
	 * Creates the buttons.
	 * 
	 * @param container the container of the buttons.
	 */
	private void createButtonsComposite(Composite container) {
		// For _buttonPref 0 or 1 the buttons stack vertically in one column. For 2 they lie in one
		// row of _pbButtons.length + 2 columns, that is 10, which holds the button made by
		// createMaxButton and the eight command buttons.
		Composite composite = fWf.createComposite(container);
		GridData gridData = null;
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
		
		// The loop covers indices 0 to 7 only, so no button is made for _FIND; Find is reached
		// through Ctrl+F and the context menu.
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = null;
			
			if (i == _ADD_CELINE_CATEGORY) {
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_CATEGORY_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			}else if(i == _ADD_CELINE_SCREENCALL){
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_SCREEN_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);				
			}else if(i == _ADD_CELINE_LABEL){
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_LABEL_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);				
			}else if(i == _ADD_CELINE_DATAELEMENT){
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_DATA_ELEMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);				
			}else if(i == _ADD_CELINE_COMPLEMENT){
				String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_COMPLEMENT_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);				
			}else if (i == _REMOVE) {
				String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
				button = fWf.createButton(composite, label, SWT.PUSH);
			} else if (i == _UP) {
				// Up and Down show only an image. The accessible listener supplies the move-up or
				// move-down tooltip text as the name that assistive tools read.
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
			// Each created button gets the shared selection listener, which ends in
			// handleButtonSelected. It is stored at its index so getButtonIndex and refreshButtons
			// can find it.
			if (button != null) {
				gridData = new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING);
				button.setLayoutData(gridData);
				addSelectionListener(button);
				_pbButtons[i] = button;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void createTableContextMenu(Control control) {
		// setRemoveAllWhenShown empties the menu before each display, so menuAboutToShow rebuilds
		// it from the current selection and undo state every time.
		MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				// Undo
				PTFlatEditor flatEditor = getEditorData().getEditor();
				// Undo and redo are the editor's shared actions; update() refreshes their enabled
				// state before they are added.
				IPTUpdatableAction undoAction = flatEditor.getAction(ActionFactory.UNDO.getId());
				undoAction.update();
				menu.add(undoAction);

				// Redo
				IPTUpdatableAction redoAction = flatEditor.getAction(
						ActionFactory.REDO.getId());
				redoAction.update();
				menu.add(redoAction);

			    menu.add(new Separator()); 
			    
				// Copy
				PTCopyAction copyAction = (PTCopyAction) flatEditor.getAction(ActionFactory.COPY.getId());
				// Copy is the editor's shared action, retargeted at this tree's selection. It is
				// enabled through isCopyActionAllowed, which accepts single items, selections
				// without complements, complements of one field, or a coherent mix.
				IStructuredSelection selection = (IStructuredSelection) getSelection();
				copyAction.selectionChanged(selection);
				copyAction.setEnabled(isCopyActionAllowed(selection));
				menu.add(copyAction);

				// Paste
				TreePasteAction pasteAction = new TreePasteAction(flatEditor.getSite().getShell(),
						flatEditor.getClipboard(), "com.ibm.pdp.command.editor.paste"); //$NON-NLS-1$
				pasteAction.setPasteContext(getPasteDestination(), getPasteFeature(),
						CELineTableSection.this);
				pasteAction.selectionChanged((IStructuredSelection) getSelection());
				menu.add(pasteAction);
				// Section-specific entries come from the inherited addSpecificItems.
				addSpecificItems(menu);
				// Other plug-ins can contribute their actions here
				menu.add(new Separator("additions")); //$NON-NLS-1$

			}
		});
		// The menu is attached to the tree control only, not to the buttons.
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}
	
	/**
	 * Creates Find Text menu.
	 * @param _mainComposite
	 */
	private void createFindMenu(Composite _mainComposite) {
		// Find Text
		IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {
			public void run() {
				findAction();
			}
		};
		_pbActions[_FIND] = action;
	}
	
	
	/**
	 * Handles the key pressed with CTRL key.
	 * 
	 * @param e the key event.
	 */
	protected void handleCtrlKeyPressed(KeyEvent e) {
		// The base handler runs first for its own Ctrl shortcuts. This override adds only Ctrl+F,
		// matched on the lowercase key code.
		super.handleCtrlKeyPressed(e);
		
		if (e.stateMask == SWT.CTRL) {
			// F
			if (e.keyCode == 'f') {
				findAction();
			} 
		}
	}


	/**
	 * {@inheritDoc}
	 */
	public void setGridData(Control control) {
		// Layout data
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Fills both directions and sets a 110-pixel width hint and a 10-pixel horizontal indent
		// on the given control.
		gridData.widthHint = 110;
		gridData.verticalSpan = 1;
		gridData.horizontalIndent = 10;
		control.setLayoutData(gridData);
	}

	/**
	 * Returns the tree viewer.
	 * 
	 * @return the tree viewer.
	 */
	public TreeViewer getTreeViewer() {
		return (TreeViewer) _trvViewer;
	}

	/**
	 * Returns the current selection.
	 * 
	 * @return the current selection.
	 */
	public ISelection getSelection() {
		// Returns null before createClient has built the tree.
		return _trvViewer == null ? null
				: _trvViewer.getSelection();
	}

	/**
	 * Sets the current selection.<br>
	 * 
	 * The reveal parameter is ignored.
	 * 
	 * @param selection the selection to set.
	 */
	public void setSelection(ISelection selection, boolean reveal) {
		_trvViewer.setSelection(selection);
	}

	/**
	 * Returns the destination when use "paste" action.
	 * 
	 * @return the destination.
	 */
	protected Entity getPasteDestination() {
		// Chooses where pasted objects go from the first selected element. An empty selection or a
		// CE line gives the screen, a complement gives its parent field (found by scanning the
		// screen's lines), and anything else gives null. getPasteFeature supplies the matching
		// list feature.
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		if (!selection.isEmpty()) {
				if (selection.getFirstElement() instanceof PacAbstractCELine) {
					return _eLocalObject;
				} else if (selection.getFirstElement() instanceof PacCELineFieldComplement) {
					return getParentObject((PacCELineFieldComplement) selection.getFirstElement());
				}
				return null;
		}

		return _eLocalObject;
	}
	

	/**
	 * Returns the destination feature when use "paste" action.
	 * 
	 * @return the destination feature.
	 */
	protected EStructuralFeature getPasteFeature() {
		return getFeature();
	}
	

	/**
	 * Handles table selection changed.
	 * 
	 * @param e the selection changed event.
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {
		
		// _eLocalObject is reset to the edited screen on every change. It is replaced only when
		// the first selected element's direct container is a PacScreen; any other element keeps
		// the default.
		_eLocalObject = (PacScreen) _eRadicalObject;
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		EObject selectedObject = (EObject) selection.getFirstElement();
				
		if (selectedObject != null) {
		EObject eContainer = selectedObject.eContainer();
			if (eContainer instanceof PacScreen) {
				_eLocalObject = (PacScreen)eContainer;
			}	
		}
		// The selection is also published through FindTextDialog's static field, so the Find
		// dialog sees the latest selection from whichever section changed last.
		_selectionLines = selection;
		FindTextDialog._selection = _selectionLines;
		
		// The Find dialog is re-seeded with this screen's flattened lines only when it points at
		// no entity or at another one. Repeated selections inside one screen keep its current
		// search list.
		if(FindTextDialog.getCurrentEntity() == null || 
				FindTextDialog.getCurrentEntity() != this.getLocalObject()){
			
			FindTextDialog.setHasChanged(true); 
			FindTextDialog.setListPrm(initListPrm());
			FindTextDialog.setCurrentEntity(this.getLocalObject());
			FindTextDialog.setSection(this);
		}	
		
		// Buttons and menu actions are recomputed together so both always reflect the same
		// selection.
		refreshButtons();
		refreshMenus();
	}

	/**
	 * Handles double click on tree.
	 * 
	 * @param event the MouseEvent.
	 */
	private void handleTreeDoubleClick(MouseEvent event) {
		//open links
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		// Only the first selected element counts. A screen call opens its called screen, a field
		// line opens its data element, and a complement opens its referenced screen; other line
		// kinds, or a null reference, do nothing.
		Object object = selection.getFirstElement();
		if(object instanceof PacCELineScreenCall) {
			PacCELineScreenCall psCall = (PacCELineScreenCall)object;
			PacScreen ps = psCall.getScreen();
			if (ps != null){
				openEditor(ps);
			}
		}
		else if(object instanceof PacCELineField) {
			PacCELineField delCall = (PacCELineField)object;
			DataElement del = delCall.getDataElement();
			if (del != null){
				openEditor(del);
			}
		}
		else if(object instanceof PacCELineFieldComplement) {
			PacCELineFieldComplement psLineFieldComp = (PacCELineFieldComplement)object;
			PacScreen ps = psLineFieldComp.getScreen();
			if (ps != null){
				openEditor(ps);
			}
		}		
	}

	/**
	 * Handles button selection.
	 * 
	 * @param e the selection change event.
	 */
	protected void handleButtonSelected(SelectionEvent e) {
		// getButtonIndex returns -1 for a widget that is not one of the buttons, which matches no
		// branch, so the event is ignored.
		int buttonId = getButtonIndex(e.widget);
		if (buttonId == _ADD_CELINE_CATEGORY) {
			addCategory();
		} else if (buttonId == _ADD_CELINE_SCREENCALL) {
			addScreen();
		}else if (buttonId == _ADD_CELINE_LABEL) {
			addLabel();
		}else if (buttonId == _ADD_CELINE_DATAELEMENT) {
			addDataElement();
		}else if (buttonId == _ADD_CELINE_COMPLEMENT) {
			addComplement();
		}else if (buttonId == _REMOVE) {
			removeItem();
		} else if (buttonId == _UP) {
			moveItem(-1);
		} else if (buttonId == _DOWN) {
			moveItem(1);
		} 
	}
	
	/**
	 * Add Data Element.
	 */
	private void addDataElement() {
		// The dialog yields either standard data elements, each loaded from its document, or a
		// request for one field with a type chosen in the dialog and no data element. is_stdDE
		// tells the two modes apart.
		Shell shell = getControl().getShell();
		String type = DataElement.class.getSimpleName();
		SelectDataElementForScreenDialog dialog = new SelectDataElementForScreenDialog(true, shell, _editorData, type, true, 2);
		if (dialog.open() == Dialog.OK) {
			Collection<PacCELineField> addedItems = new ArrayList<PacCELineField>();
			List<?> elements = dialog.getSelection();
			
			if(dialog.is_stdDE()){
				for (int i = 0; i < elements.size(); i++) {
					PTElement element = (PTElement) elements.get(i);
					Document metaDocument = element.getDocument();
					List<String> paths = _editorData.getPaths();
					// Each selected element is loaded as a DataElement through the editor's
					// resource paths before the new field references it.
					DataElement dataElement = (DataElement) PTResourceManager.loadResource(metaDocument, paths, null);
	
					PacCELineField ceLineField = PacbaseFactory.eINSTANCE.createPacCELineField();
					ceLineField.setDataElement(dataElement);
					ceLineField.setFieldNature(PacScreenFieldNatureValues._V_LITERAL);  //the V nature is default
					ceLineField.setPositionType(PacScreenPositionTypeValues._NONE_LITERAL); //the NONE type is default
					ceLineField.setColumnPosition(1);
					ceLineField.setLinePosition(1);
					
					// ERMSG gets _ERR_MSG_LITERAL and LIERR gets _LI_ERR_LITERAL as field type;
					// other names keep the factory's default type.
					if(dataElement.getName().equals("ERMSG")){ //$NON-NLS-1$
						ceLineField.setFieldType(PacScreenFieldTypeValues._ERR_MSG_LITERAL);
					}
					if(dataElement.getName().equals("LIERR")){ //$NON-NLS-1$
						ceLineField.setFieldType(PacScreenFieldTypeValues._LI_ERR_LITERAL);  
					}
					addedItems.add(ceLineField);
				}
			}
			
			// In non-standard mode the loop above adds nothing, so exactly one field is built with
			// the dialog's field type and no data element. In standard mode with nothing chosen,
			// no field is made.
			if((addedItems.size() == 0) && !dialog.is_stdDE()){ 
				PacCELineField ceLineField = PacbaseFactory.eINSTANCE.createPacCELineField(); 
				ceLineField.setFieldType(dialog.getFieldType());
				ceLineField.setFieldNature(PacScreenFieldNatureValues._V_LITERAL);  //the V nature is default
				ceLineField.setPositionType(PacScreenPositionTypeValues._NONE_LITERAL); //the NONE type is default
				ceLineField.setColumnPosition(1);
				ceLineField.setLinePosition(1);
				addedItems.add(ceLineField);
			}
			
			// Insertion goes through addCommand. The tree is then refreshed with the new objects
			// selected, which makes them the insertion anchor for the next add when exactly one
			// item was added.
			if (addedItems.size() > 0) {
				addCommand(_ADD_CELINE_DATAELEMENT, addedItems);
				IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
				refresh(selection);
			}			
		}
	}
	
    
    // Add a Screen
	private void addScreen(){
        // Each screen chosen in the call dialog is loaded from its document and wrapped in a
        // screen-call line. Nothing happens when the dialog is cancelled or returns no elements.
        Shell shell = getControl().getShell();
		String type = PacScreen.class.getSimpleName();
		SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(shell, _editorData, type, 2);
		if (dialog.open() == Dialog.OK) {
			Collection<PacCELineScreenCall> addedItems = new ArrayList<PacCELineScreenCall>();
			List<?> elements = dialog.getSelection();
			for (int i = 0; i < elements.size(); i++) {
				PTElement element = (PTElement) elements.get(i);
				Document metaDocument = element.getDocument();
				List<String> paths = _editorData.getPaths();

				PacScreen ps = (PacScreen) PTResourceManager.loadResource(metaDocument, paths, null);
				PacCELineScreenCall ceLineScreenCall = PacbaseFactory.eINSTANCE.createPacCELineScreenCall();
				ceLineScreenCall.setScreen(ps);
				ceLineScreenCall.setPositionType(PacScreenPositionTypeValues._NONE_LITERAL);  //the NONE type is default
				ceLineScreenCall.setColumnPosition(1);
				ceLineScreenCall.setLinePosition(1);
				addedItems.add(ceLineScreenCall);												
			}

			if (addedItems.size() > 0) {
				addCommand(_ADD_CELINE_SCREENCALL, addedItems);
				IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
				refresh(selection);
			}

		}
		
	}
	// Add a Category
	private void addCategory(){ 
		// One category line is created with the placeholder name NEWCAT and inserted like the
		// other line kinds.
		Collection<PacCELineCategory> addedItems = new ArrayList<PacCELineCategory>();
		PacCELineCategory ceLineCat = PacbaseFactory.eINSTANCE.createPacCELineCategory();
		ceLineCat.setCategoryName("NEWCAT");
		ceLineCat.setPositionType(PacScreenPositionTypeValues._NONE_LITERAL); //the NONE type is default
		ceLineCat.setColumnPosition(1);
		ceLineCat.setLinePosition(1);
		addedItems.add(ceLineCat);

		if (addedItems.size() > 0) {
			addCommand(_ADD_CELINE_CATEGORY, addedItems);
			IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
			refresh(selection);
		}

	}
	
	// Add a new field Complement
	private void addComplement(){ 
		// A complement is created with factory defaults only. addCommand places it in the
		// complement list of the field found from the selection, and refreshButtons enables this
		// command only when such a field exists.
		Collection<PacCELineFieldComplement> addedItems = new ArrayList<PacCELineFieldComplement>();
		PacCELineFieldComplement ceLineFieldComplement = PacbaseFactory.eINSTANCE.createPacCELineFieldComplement();
		addedItems.add(ceLineFieldComplement); 
		if (addedItems.size() > 0) {
			addCommand(_ADD_CELINE_COMPLEMENT, addedItems);
			IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
			refresh(selection);
		}

	}
	
	// Add a Label 
	private void addLabel(){ 
		// One label line is created with nature L and placeholder text, then inserted like the
		// other line kinds.
		Collection<PacCELineLabel> addedItems = new ArrayList<PacCELineLabel>();
		PacCELineLabel ceLineLab = PacbaseFactory.eINSTANCE.createPacCELineLabel();
		ceLineLab.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);
		ceLineLab.setLabel("label..."); //default Label
		ceLineLab.setPositionType(PacScreenPositionTypeValues._NONE_LITERAL); //the NONE type is default
		ceLineLab.setColumnPosition(1);
		ceLineLab.setLinePosition(1);
		addedItems.add(ceLineLab);

		if (addedItems.size() > 0) {
			addCommand(_ADD_CELINE_LABEL, addedItems);
			IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
			refresh(selection);
		}

	}		

	/**
	 * Adds a command.
	 * 
	 * @param buttonId buttonId the button id. Can be:
	 * <ul>
	 * <li>_ADD_CELINE_CATEGORY</li>
	 * <li>_ADD_CELINE_SCREENCALL</li>
	 * <li>_ADD_CELINE_LABEL</li>
	 * <li>_ADD_CELINE_DATAELEMENT</li>
	 * <li>_ADD_CELINE_COMPLEMENT</li> 	  
	 * </ul>
	 *  
	 * @param addedObject the added object.<br>
	 * If the object is a <code>Collection</code> it performs a multiple insertion.
	 */
	private void addCommand(int buttonId, Object addedObject) {
		// Chooses container, feature and anchor from the button and the current selection. Line
		// kinds go into the edited radical screen's CE lines, anchored at the selected line or the
		// line containing the selected element. Complements go into the list of the field found by
		// climbing from the first selected element, anchored at the selected complement.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		EObject container = null;
		EStructuralFeature feature = null;
		EObject selectedObject = null;

		if (buttonId == _ADD_CELINE_CATEGORY || 
				buttonId == _ADD_CELINE_DATAELEMENT ||
				buttonId == _ADD_CELINE_LABEL ||
				buttonId == _ADD_CELINE_SCREENCALL ) {
 	        
			container = _eRadicalObject;
			feature = PacbasePackage.eINSTANCE.getPacScreen_CELines();
			selectedObject = getSelectedObject(selection, PacAbstractCELine.class);
		}
		
		if (buttonId == _ADD_CELINE_COMPLEMENT ) {
			container = getSelectedObject(selection, PacCELineField.class);
			feature = PacbasePackage.eINSTANCE.getPacCELineField_Complements();
			selectedObject = getSelectedObject(selection, PacCELineFieldComplement.class);
		}
		
		// With exactly one selected element, the new items go just after the anchor; for example,
		// an anchor at index 2 gives index 3. Without an anchor, such as a field selected when
		// adding a complement, the index stays 0 and the item goes first. With zero or several
		// selected elements, the overloads without an index are used.
		if (selection.size() == 1) {
			int index = 0;
			if (selectedObject != null) {
				index = ((List<?>) container.eGet(feature)).indexOf(selectedObject) + 1;
			}
			if (addedObject instanceof Collection<?>) {
				addCommand(container, feature, (Collection<?>) addedObject, index);
			} else {
				addCommand(container, feature, addedObject, index);
			}
		} else {
			if (addedObject instanceof Collection<?>) {
				addCommand(container, feature, (Collection<?>) addedObject);
			} else {
				addCommand(container, feature, addedObject);
			}
		}
	}

	/**
	 * Removes the selected element.
	 */
	private void removeItem() {
		// The container and feature come from the first selected element, so removal works on
		// either the screen's lines or one field's complements.
		EObject eObject = getEObject();
		EStructuralFeature feature = getFeature();
	    // When isFilterToBeApplied holds and the selection is coherent, complements are dropped
	    // from the selection and only the remaining elements are removed. Coherent means each
	    // selected complement's field is selected too and all of that field's complements are
	    // selected.
	    boolean toFilter = isFilterToBeApplied(this, _trvViewer.getSelection());
		
		if (eObject != null && feature != null) {
			// hmCEField is cleared because isSelectionCoherent appends to it.
			if (hmCEField != null) hmCEField.clear();
			if(toFilter && isSelectionCoherent((IStructuredSelection)_trvViewer.getSelection())){
				removeCommand(eObject, feature, filterSelection((IStructuredSelection)_trvViewer.getSelection()));
			}else{
			    removeCommand(eObject, feature, _trvViewer.getSelection());
			}
			// refresh(null) reloads the tree and leaves the viewer's own selection as the viewer
			// keeps it.
			refresh(null);
		}
	}

	/**
	 * Finds the field line that owns a complement by scanning each field of _eLocalObject and
	 * comparing complements by identity. It returns null when no field of that screen holds the
	 * complement. The cost grows with the total number of complements.
	 */
	private PacCELineField getParentObject (PacCELineFieldComplement comp){
		for (Iterator<PacAbstractCELine> iterator = _eLocalObject.getCELines().iterator(); iterator.hasNext();) {
			PacAbstractCELine ceLine = iterator.next();
			if (ceLine instanceof PacCELineField) {
				PacCELineField celinefield = (PacCELineField) ceLine;
				for (Iterator<PacCELineFieldComplement> celinecompl = celinefield.getComplements().iterator(); celinecompl.hasNext();) {
					PacCELineFieldComplement complement = celinecompl.next();	
						if (complement == comp) {
							return celinefield;
						}
				}
			}
		}
		return null;
	}

	/**
	 * Moves the selected field.
	 * 
	 * @param iMove the offset move.
	 */
	private void moveItem(int iMove) {
		// Moves the single selected element within its own list: lines within the screen, or
		// complements within their field. The target is clamped to the list bounds. With 3 items,
		// moving index 2 down gives 3, clamped to 2; moving index 0 up gives -1, clamped to 0.
		int index = getSelectionIndex();
		EStructuralFeature feature = getFeature();
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// Nothing moves for a multiple or empty selection, or when the first element belongs to
		// neither known list.
		if (feature != null && selection.size() == 1) {
			// Compute index
			index += iMove;
			index = Math.max(0, index);
			index = Math.min(getItemCount() - 1, index);

			// Command
			moveCommand(getEObject(), feature, selection, index);

			// Refresh
			refresh(selection);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void synchronize() {
		// After the base synchronization, _eLocalObject follows _eRadicalObject only when that is
		// a PacScreen; otherwise the previous value stays.
		super.synchronize();
		if (_eRadicalObject instanceof PacScreen) {
			_eLocalObject = (PacScreen)_eRadicalObject;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void refresh() {
		// Full refresh: the input is reset to the radical screen's CE line list, then the visible
		// expanded elements and the previous selection are put back so the user's view survives
		// model changes.
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			ISelection selection = _trvViewer.getSelection();
			List<PacAbstractCELine> ceLines = null;
				ceLines = ((PacScreen) _eRadicalObject).getCELines();
				
			// Expanded elements are captured before setInput because replacing the input rebuilds
			// the tree and loses its expansion state.
			Object[] expanded = _trvViewer.getVisibleExpandedElements();
			_trvViewer.setInput(ceLines);
			_trvViewer.setExpandedElements(expanded);
			_trvViewer.adaptSizeToColumnWidths();

			if (selection != null && !selection.isEmpty()) {
				_trvViewer.setSelection(selection);
			}

			refreshButtons();
			refreshMenus();
		}
	}
	
	
	/**
	 * Lighter refresh used after edits: it keeps the current input, reloads its contents, restores
	 * expansion and applies the given selection. A null selection leaves the viewer's selection
	 * untouched.
	 */
	private void refresh(IStructuredSelection selection){
		if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
			Object[] expanded = _trvViewer.getVisibleExpandedElements();
			_trvViewer.refresh();
			_trvViewer.setExpandedElements(expanded);
			if (selection != null){
				_trvViewer.setSelection(selection);
			}
			refreshButtons();
			refreshMenus();
		}
	}
	
	/**
	 * Runs the base refresh, then has the tree viewer refresh its dialog state with the same flag.
	 */
	public void refresh(boolean forceInput) {
		super.refresh(forceInput);
		((CELineTreeViewer)getTreeViewer()).refreshDialog(forceInput);
	}

	/**
	 * Refreshes the buttons.
	 */
	private void refreshButtons() {
		// Recomputes enablement from scratch: all buttons are disabled first, then some are
		// enabled again, but only when the editor is editable. enableAllButtons does nothing when
		// fReadOnly is set, so in that mode the earlier states stay.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// Disable all buttons
		enableAllButtons(false);

		// Enable the good one
		if (_editorData.isEditable()) {
			// When the screen's dialog type is MC, or is NONE and its dialog's type is MC, lines
			// may only be removed; adding and moving stay disabled.
			if( _eLocalObject.getDialogType().equals(PacDialogTypeValues._MC_LITERAL) ||
			  (_eLocalObject.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL) && 
					  _eLocalObject.getDialog().getDialogType().equals(PacDialogTypeValues._MC_LITERAL))){
				// Remove is allowed for a single item, for several items without complements, for
				// complements only, or for a mixed selection that isSelectionCoherent accepts.
				if (selection.size() > 0) {
					if (selection.size() == 1) {
					 _pbButtons[_REMOVE].setEnabled(true);
					} else if (noPacCElineFieldComplement(selection)) {
						_pbButtons[_REMOVE].setEnabled(true);
						
					} else if (onlyPacCELineFieldComplement(selection)){
						_pbButtons[_REMOVE].setEnabled(true);
					} else  {
						if (hmCEField != null) hmCEField.clear();
					    if(isSelectionCoherent(selection)){
					    	_pbButtons[_REMOVE].setEnabled(true);
					    } else {
					    	_pbButtons[_REMOVE].setEnabled(false);
					    }
						 
					}
				}
				
			} else {
				// With nothing selected, every line kind can be added, but a complement cannot,
				// since it needs a field.
				if (selection.size() == 0) {
					_pbButtons[_ADD_CELINE_CATEGORY ].setEnabled(true);
					_pbButtons[_ADD_CELINE_LABEL].setEnabled(true);
					_pbButtons[_ADD_CELINE_SCREENCALL].setEnabled(true);
					_pbButtons[_ADD_CELINE_DATAELEMENT].setEnabled(true);
					_pbButtons[_ADD_CELINE_COMPLEMENT].setEnabled(false);

				} else if (selection.size() == 1) {
					_pbButtons[_ADD_CELINE_CATEGORY].setEnabled(true);
					_pbButtons[_ADD_CELINE_LABEL].setEnabled(true);
					_pbButtons[_ADD_CELINE_SCREENCALL].setEnabled(true);
					_pbButtons[_ADD_CELINE_DATAELEMENT].setEnabled(true);
					EObject selectedObject = getSelectedObject(selection, PacCELineField.class);
					 if (selectedObject instanceof PacCELineField) {
						_pbButtons[_ADD_CELINE_COMPLEMENT].setEnabled(true);
					}
					if (getSelectionIndex() > 0) {
						_pbButtons[_UP].setEnabled(true);
					}
					if (getSelectionIndex() < getItemCount() - 1) {
						_pbButtons[_DOWN].setEnabled(true);
					}
					_pbButtons[_REMOVE].setEnabled(true);
				} else if (selection.size() > 1) {
					if (noPacCElineFieldComplement(selection)) {
						_pbButtons[_REMOVE].setEnabled(true);
						
					} else if (onlyPacCELineFieldComplement(selection)){
						_pbButtons[_REMOVE].setEnabled(true); 
					} else{
						if (hmCEField != null) hmCEField.clear();
					    if(isSelectionCoherent(selection)){
						   _pbButtons[_REMOVE].setEnabled(true);				
				    	} else {
				    		_pbButtons[_REMOVE].setEnabled(false);
				    	}
				    	
					}
				}
			}
		}
	}

	/**
	 * Returns the button index.
	 * 
	 * @param widget the button.
	 * 
	 * @return the button index.
	 */
	private int getButtonIndex(Widget widget) {
		// Linear identity search; returns -1 when the widget is not one of the buttons.
		int buttonIndex = -1;
		for (int i = 0; i < _pbButtons.length; i++) {
			if (_pbButtons[i] == widget) {
				buttonIndex = i;
			}
		}
		return buttonIndex;
	}

	/**
	 * Enables all the buttons.
	 * 
	 * @param enabled the enabled value.
	 */
	private void enableAllButtons(boolean enabled) {
		for (int i = 0; i < _pbButtons.length; i++) {
			Button button = _pbButtons[i];
			// Empty slots are skipped, and in read-only mode no button changes state.
			if (button != null && ! fReadOnly) {
				button.setEnabled(enabled);
			}
		}
	}

	/**
	 * Returns the selection index;
	 * 
	 * @return the selection index.
	 */
	private int getSelectionIndex() {
		// Position of the single selected element in its own list, either the screen's lines or a
		// field's complements. The result is 0 when zero or several elements are selected.
		int index = 0;

		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
		if (selection.size() == 1) {
			Object selectedObject = selection.getFirstElement();
			List<?> items = (List<?>) getEObject().eGet(getFeature());
			index = items.indexOf(selectedObject);
		}
		return index;
	}

	/**
	 * Returns the edit feature.
	 * 
	 * @return the edit feature.
	 */
	protected EStructuralFeature getFeature() {
		// Maps the first selected element to the list feature that holds it: CE lines for a line
		// or for an empty selection, complements for a complement, and null for any other element.
		// It pairs with getEObject, which returns the owner of that list.
		EStructuralFeature feature = null;
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		if (selection != null && !selection.isEmpty()) {
				if (selection.getFirstElement() instanceof PacAbstractCELine) {
					feature = PacbasePackage.eINSTANCE.getPacScreen_CELines();
				} else if (selection.getFirstElement() instanceof PacCELineFieldComplement) {
					feature = PacbasePackage.eINSTANCE.getPacCELineField_Complements();
				}
		}

		//default value for empty selection
		if (selection == null || selection.isEmpty()) {
			feature = PacbasePackage.eINSTANCE.getPacScreen_CELines();
		} 
		
		return feature;
	}

	/**
	 * Returns the tree edit object.
	 * 
	 * @return the tree edit object.
	 */
	protected EObject getEObject() {
		// Owner of the list named by getFeature: the edited screen for a line, the parent field
		// for a complement, and null for an empty selection or any other element.
		EObject eObject = null;
		IStructuredSelection selection = (IStructuredSelection) getSelection();
		if (!selection.isEmpty()) {
				if (selection.getFirstElement() instanceof PacAbstractCELine) {
					eObject = _eLocalObject;
				} else if (selection.getFirstElement() instanceof PacCELineFieldComplement) {
					eObject = getParentObject((PacCELineFieldComplement) selection.getFirstElement());
				}
		}

		return eObject;
	}

	/**
	 * Return the first selected object of the expected type.
	 * 
	 * @param selection the table selection.
	 * @param searchClass the class for instanceOf.
	 * 
	 * @return the first selected object of the expected type.
	 */
	private EObject getSelectedObject(IStructuredSelection selection, Class<?> searchClass) {
		// Climbs from the first selected element through eContainer until it finds an instance of
		// searchClass. For example, with a complement selected and PacCELineField requested, the
		// walk stops at the first field among its containers. It returns null for an empty
		// selection or when no container matches.
		EObject selectedObject = (EObject) selection.getFirstElement();
		while (selectedObject != null) {
			if (searchClass.isInstance(selectedObject)) {
				return selectedObject;
			}
			selectedObject = selectedObject.eContainer();
		}
		return null;
	}

	/**
	 * Returns the item count.
	 * 
	 * @return the item count.
	 */
	private int getItemCount() {
		// Size of the list the selection belongs to. It dereferences getEObject, so the callers
		// here use it only with a single selected element.
		int itemCount = 0;
		List<?> items = (List<?>) getEObject().eGet(getFeature());
		itemCount = items.size();
		return itemCount;
	}

	/**
	 * {@inheritDoc}
	 */
	public void linkActivated(Control linkLabel) {
		// Selects in the tree the object stored as data on the activated link label.
		IStructuredSelection selection = new StructuredSelection(linkLabel.getData());
		_trvViewer.setSelection(selection);
	}

	/**
	 * {@inheritDoc}
	 */
	public void linkEntered(Control linkLabel) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void linkExited(Control linkLabel) {
	}

	/**
	 * {@inheritDoc}
	 */
	public void reselect() {
	}
	
	
	/**
	 * Creates the context menu actions.
	 * @param _mainComposite
	 */
	private void createContextMenus(Composite _mainComposite) {
		// Add Category
		IAction actionCat = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_CATEGORY_BUTTON)) {
			// Each action runs Action.run and then the same method its button triggers. It is
			// stored at the button's index so refreshMenus can enable it by the same rules as the
			// button.
			public void run() {
				super.run();
				addCategory();
			}
		};
		_pbActions[_ADD_CELINE_CATEGORY] = actionCat;
		
		// Add Label
		IAction actionL = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_LABEL_BUTTON)) {
			public void run() {
				super.run();
				addLabel();
			}
		};
		_pbActions[_ADD_CELINE_LABEL] = actionL;

		// Add Screen
		IAction actionS = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_CELINE_SCREEN_BUTTON)) {
			public void run() {
				super.run();
				addScreen();
			}
		};
		_pbActions[_ADD_CELINE_SCREENCALL] = actionS;
		
		// Add Data Element
		IAction actionDE = new Action(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._ADD_CELINE_DATA_ELEMENT_BUTTON)) {
			public void run() {
				super.run();
				addDataElement();
			}
		};
		_pbActions[_ADD_CELINE_DATAELEMENT] = actionDE;
		
		// Add Complement
		IAction actionCDE = new Action(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._ADD_CELINE_COMPLEMENT_BUTTON)) {
			public void run() {
				super.run();
				addComplement();
			}
		};
		_pbActions[_ADD_CELINE_COMPLEMENT] = actionCDE;	
		
		// Delete
		IAction actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {
			public void run() {
				super.run();
				removeItem();
			}
			
		};
		_pbActions[_REMOVE] = actionR;

		// Move up
		IAction actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {
			public void run() {
				super.run();
				moveItem(-1);
			}
		};
		_pbActions[_UP] = actionU;

		// Move down
		IAction actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {
			public void run() {
				super.run();
				moveItem(1);
			}
		};
		_pbActions[_DOWN] = actionD;

	}
	
	/**
	 * Refreshes context menus.
	 */
	private void refreshMenus() {
		// Mirrors refreshButtons for the context menu actions with identical rules, plus the Find
		// action at index 8, which has no button.
		IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

		// Disable all actions
		enableAllActions(false);

		// Find is enabled only when the screen has CE lines. Otherwise FindTextDialog's current
		// entity is cleared, so the next selection change re-seeds the dialog.
		if (!initListPrm().isEmpty()) {
			_pbActions[_FIND].setEnabled(true);
		}else {
			FindTextDialog.setCurrentEntity(null);
		}
		
		// Enable the good one
		if (_editorData.isEditable()) {
			if(_eLocalObject.getDialogType().equals(PacDialogTypeValues._MC_LITERAL) ||
					  (_eLocalObject.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL) && 
							  _eLocalObject.getDialog().getDialogType().equals(PacDialogTypeValues._MC_LITERAL))){
				if (selection.size() > 0) {
					if (selection.size() == 1) {
					 _pbActions[_REMOVE].setEnabled(true);
					} else if (noPacCElineFieldComplement(selection)) {
						_pbActions[_REMOVE].setEnabled(true);
						
					} else if (onlyPacCELineFieldComplement(selection)){
						_pbActions[_REMOVE].setEnabled(true);
					} else  {
						if (hmCEField != null) hmCEField.clear();
					    if(isSelectionCoherent(selection)){
					    	_pbActions[_REMOVE].setEnabled(true);
					    } else {
					    	_pbActions[_REMOVE].setEnabled(false);
					    }
						 
					}
				}
				
			} else {
				if (selection.size() == 0) {
					_pbActions[_ADD_CELINE_CATEGORY ].setEnabled(true);
					_pbActions[_ADD_CELINE_LABEL].setEnabled(true);
					_pbActions[_ADD_CELINE_SCREENCALL].setEnabled(true);
					_pbActions[_ADD_CELINE_DATAELEMENT].setEnabled(true);
					_pbActions[_ADD_CELINE_COMPLEMENT].setEnabled(false);

				} else if (selection.size() == 1) {
					_pbActions[_ADD_CELINE_CATEGORY].setEnabled(true);
					_pbActions[_ADD_CELINE_LABEL].setEnabled(true);
					_pbActions[_ADD_CELINE_SCREENCALL].setEnabled(true);
					_pbActions[_ADD_CELINE_DATAELEMENT].setEnabled(true);
					EObject selectedObject = getSelectedObject(selection, PacCELineField.class);
					 if (selectedObject instanceof PacCELineField) {
						_pbActions[_ADD_CELINE_COMPLEMENT].setEnabled(true);
					}

					if (getSelectionIndex() > 0) {
						_pbActions[_UP].setEnabled(true);
					}
					if (getSelectionIndex() < getItemCount() - 1) {
						_pbActions[_DOWN].setEnabled(true);
					}
					_pbActions[_REMOVE].setEnabled(true);
				} else if (selection.size() > 1) {
					if (noPacCElineFieldComplement(selection)) {
						_pbActions[_REMOVE].setEnabled(true);
						
					} else if (onlyPacCELineFieldComplement(selection)){
						_pbActions[_REMOVE].setEnabled(true); 
					} else{
						if (hmCEField != null) hmCEField.clear();
					    if(isSelectionCoherent(selection)){
						   _pbActions[_REMOVE].setEnabled(true);				
				    	} else {
				    		_pbActions[_REMOVE].setEnabled(false);
				    	}
				    	
					}
				}
			}
		}
	}
	
	/**
	 * Enables or disables all actions of the context menu.
	 * @param enabled
	 */
	private void enableAllActions(boolean enabled) {
		for (int i = 0; i < _pbActions.length; i++) {
			IAction action = _pbActions[i];
			// Empty slots are skipped, and in read-only mode no action changes state.
			if (action != null && !fReadOnly) {
				action.setEnabled(enabled);
			}
		}
	}
	
	/**
	 * Adds the "Find" menu item and the edit actions.
	 * 
	 * @param menu the menu to which the actions will be added.
	 */
	@Override
	protected void addSpecificEntitiesItem(IMenuManager menu) {		
		// Menu order is Find, then the five add actions, Remove, Up and Down; their enabled states
		// were set by refreshMenus.
		addFindItem(menu);	
		menu.add(new Separator());
		menu.add(_pbActions[_ADD_CELINE_CATEGORY]);
		menu.add(_pbActions[_ADD_CELINE_SCREENCALL]);
		menu.add(_pbActions[_ADD_CELINE_LABEL]);
		menu.add(_pbActions[_ADD_CELINE_DATAELEMENT]);
		menu.add(_pbActions[_ADD_CELINE_COMPLEMENT]);
		menu.add(_pbActions[_REMOVE]);
		menu.add(_pbActions[_UP]);
		menu.add(_pbActions[_DOWN]);
		menu.add(new Separator());
	}
	
	
	/**
	 * Returns if the "copy" action is allowed
	 * @param selection
	 * 
	 * @return <code>true</code> if the "copy" action is allowed 
	 * False if no selection. 
	 */
	@Override
	protected boolean isCopyActionAllowed(IStructuredSelection selection) {
		
		// Copy requires an editable editor and a non-empty selection. A single item, a selection
		// without complements, or complements that all belong to one field pass at once. Any other
		// mix must pass isSelectionCoherent, with hmCEField cleared first.
		if (_editorData.isEditable()) {
			if(selection != null && selection.isEmpty()){
				return false;
			}
			
			if( selection.size() == 1 ){  //one CELineField or Complement or Label
				return true;

			}else if(noPacCElineFieldComplement(selection)){  //only CELineField or Label 
				return true;
			}else if(areAllCECompForSameCEField(selection)){  //only CELineFieldComplement from same CELineField
				return true;
				
			}
			if (hmCEField != null) hmCEField.clear();
			return isSelectionCoherent(selection);
		
		}
		
		return false;
	}
	
	/**
	 * Returns <code>true</code> if selection contains only CELineFieldComplement from same CELineField
	 * or returns <code>false</code> otherwise.
	 * 
	 * @param selection 
	 * @return
	 */
	public boolean areAllCECompForSameCEField(IStructuredSelection selection){
		// True only when every element is a complement and all share one parent field by identity.
		// A complement with no parent in the edited screen makes it false. For example, c1 and c2
		// of field F pass, but c1 of F with c3 of G fails.
		if(onlyPacCELineFieldComplement(selection)){
			PacCELineField celineFieldParent, parent = null;
			
			for (Iterator<?> it = selection.iterator(); it.hasNext();) {
				Object currentObject = (Object) it.next();
				celineFieldParent = getParentObject((PacCELineFieldComplement)currentObject);
				if(celineFieldParent == null) return false;
				if(parent == null){
					parent = celineFieldParent;
				} else {
					if(celineFieldParent != parent) return false;							}
			}
			return true;
			
		}else{
			return false;
		}
	}
	
	/**
	 * Retuns <code>true</code> if selection doesn't contain a CELineFieldComplement
	 * or returns <code>false</code> otherwise.
	 * 
	 * @param selection 
	 * @return
	 */
	public boolean noPacCElineFieldComplement(IStructuredSelection selection){
		// Also true for an empty selection, since there is nothing to reject.
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object currentObject = (Object) it.next();
			if(currentObject instanceof PacCELineFieldComplement){
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Retuns <code>true</code> if selection contains a CELineField from the selection
	 * or returns <code>false</code> otherwise.
	 * 
	 * @param selection 
	 * @return
	 */
	public boolean hasPacCElineField(IStructuredSelection selection){
		// Stops at the first field line found; returns false for an empty selection.
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object currentObject = (Object) it.next();
			if(currentObject instanceof PacCELineField){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * For each complement in the selection, requires its parent field to be selected too, and
	 * returns false at once otherwise. Each accepted complement is appended to hmCEField under its
	 * parent, and checkMap then requires every such parent to have all its complements selected. A
	 * selection without complements leaves the map empty and yields false.
	 */
	public boolean isSelectionCoherent(IStructuredSelection selection){
		PacCELineField ceFieldParent;
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			ceFieldParent = null;
			Object currentObject = (Object) it.next();
			if(currentObject instanceof PacCELineFieldComplement){
				PacCELineFieldComplement ceComp = (PacCELineFieldComplement)currentObject;
				ceFieldParent = getParentObject(ceComp);
				if(!isParentPresent(selection,ceFieldParent)){
					return false;
				}else{
					if(hmCEField.get(ceFieldParent) == null){
						List<PacCELineFieldComplement> lsComp = new ArrayList<PacCELineFieldComplement>();
						lsComp.add(ceComp);
						hmCEField.put(ceFieldParent, lsComp);
					}else{
						List<PacCELineFieldComplement> lsComp = hmCEField.get(ceFieldParent);
						lsComp.add(ceComp);
					}
				}
			}
		}
		return checkMap();
	}
	
	/**
	 * For each parent in hmCEField, looks it up among the edited screen's CE lines and compares
	 * its total complement count with the number selected. For example, field F with three
	 * complements and selection F, c1, c2 gives 3 against 2 and returns false, while F, c1, c2, c3
	 * gives true. A parent not found among the lines leaves the result false unless another parent
	 * matched.
	 */
	public boolean checkMap(){
		PacCELineField ceField;
		boolean isValid = false;
		List<PacCELineFieldComplement> lsComp;
		Iterator iterator = hmCEField.entrySet().iterator();
		while (iterator.hasNext()){
			 Map.Entry mapentry = (Map.Entry)iterator.next();
			 ceField = (PacCELineField)mapentry.getKey();
			 lsComp = (List<PacCELineFieldComplement>) mapentry.getValue();
	         for (Iterator<?> it = ((PacScreen)getLocalObject()).getCELines().iterator(); it.hasNext();) {
				PacAbstractCELine celine = (PacAbstractCELine)it.next();
				 if (celine instanceof PacCELineField) {
					 PacCELineField cef = (PacCELineField) celine;
					 if (cef == ceField){
						 if (cef.getComplements().size() == lsComp.size()){
							 isValid = true;
						 }else{
							 return false;
						 }
					}
				}
			}
		}
		return isValid;
	}
	
	
	/**
	 * Identity search for the given field among the selected elements; returns false when that
	 * field is not selected.
	 */
	public boolean isParentPresent(IStructuredSelection selection,PacCELineField ceFieldParent){
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object currentObject = (Object) it.next();
			if(currentObject instanceof PacCELineField){
				PacCELineField ceField = (PacCELineField)currentObject;
				if(ceField == ceFieldParent){
					return true;
				}
			}
		}
		return false;
	}
	
	// Filter on selection : remove the CompField (child) and leave the CeLineField (parent) if the two items
	// are present on the selection;  
	public IStructuredSelection filterSelection(IStructuredSelection selection){
		// Keeps each element except complements, in order, so a coherent mixed selection reduces
		// to its lines. The remaining elements are cast to Entity.
		List<Entity> addedObjects = new ArrayList<Entity>();
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			Object currentObject = (Object) it.next();
			if(!(currentObject instanceof PacCELineFieldComplement)){
				addedObjects.add((Entity)currentObject);
			}
		}
		return new StructuredSelection(addedObjects.toArray());
	}
	
	
	/**
	 * Adds a separator and then the Find action, which createFindMenu must already have stored at
	 * _FIND.
	 */
	protected void addFindItem(IMenuManager menu) {
		menu.add(new Separator());
		menu.add(_pbActions[_FIND]);
	}
	
	
    /**
	 * Initializes the list of CE lines and their field complements.
	 * 
     * @return the list of objects. Can be empty.
	 */
	public List<EObject> initListPrm() {
		// Flattens the screen into the order the Find dialog walks: each CE line, followed by its
		// complements when it is a field. For example, lines Cat, F (with c1, c2) and Lab give
		// Cat, F, c1, c2, Lab. Returns an empty list when the radical object is not a screen or
		// has no lines.
		EList<PacAbstractCELine> lscp = null;
		List<EObject> lsprm =  new ArrayList<EObject>();
		if(_eRadicalObject instanceof PacScreen && !((PacScreen)_eRadicalObject).getCELines().isEmpty()){
			lscp = ((PacScreen)_eRadicalObject).getCELines();
		} else {
			return lsprm;	
		}
		
		for (Iterator<PacAbstractCELine> it = lscp.iterator(); it.hasNext();) {
			PacAbstractCELine celine = it.next(); 
			lsprm.add(celine);	
			if (celine instanceof PacCELineField) {
				PacCELineField celineField = (PacCELineField) celine;
				for (Iterator<?> itprm = celineField.getComplements()
						.iterator(); itprm.hasNext();) {
					PacCELineFieldComplement prm = (PacCELineFieldComplement) itprm.next();
					lsprm.add(prm);
				}		
			}
		}
		
		return lsprm;
	}
	
	/**
	 * Returns the CE lines and field complements stored in the EObject list.
	 * 
	 * @param selectionList the list of selected items.
	 * @return the CE lines and field complements stored in the EObject list.
	 */
	public List<EObject> mapList(List<EObject> selectionList) {
		// Keeps only CE lines and field complements from the given list, preserving their order;
		// other objects are dropped.
		List<EObject> list = new ArrayList<EObject>();

		for (  int i = 0; i <= selectionList.size()-1; i++) {
			if (selectionList.get(i)  instanceof PacAbstractCELine) {
				PacAbstractCELine celine = (PacAbstractCELine) selectionList.get(i);
				list.add(celine);
			}
			if (selectionList.get(i) instanceof PacCELineFieldComplement) {
				PacCELineFieldComplement celine = (PacCELineFieldComplement) selectionList.get(i);
				list.add(celine);
			}				
		}
		return list;
	}
	
	/**
	 * Specifics getters.
	 * Returns the label to be displayed in the "Replace dialog" (String selection)
	 * 
	 * @param obj the EObject instance.
	 * @return the string in Pac file.
	 */
	public String getObjectType(EObject obj) {					
			// Returns the same text as getValue; this is what the replace dialog shows for the
			// object.
			return getValue(obj);
	}
	
	/**
	 * Joins the column texts that the tree's label provider returns for the object, separated by
	 * single spaces. The column set depends on the kind: field, label, category, screen call or
	 * complement. Field text ends with a trailing space, while the other kinds end with their last
	 * column. Any other object gives an empty string.
	 */
	private String getValue(EObject obj){
		 StringBuilder sb = new StringBuilder("");
		 // The tree viewer's label provider supplies each column's text, cast to
		 // ScreenCELineLabelProvider.
		 ScreenCELineLabelProvider provider =  ((ScreenCELineLabelProvider)((CELineTreeViewer) getTreeViewer())
					.getPDPLabelProvider());
		 if (obj instanceof PacCELineField) {		 
			PacCELineField line = (PacCELineField) obj;    
			sb.append(provider.getDataElementName(line)).append(" ");
			sb.append(provider.getPositionType(line)).append(" ");
			sb.append(provider.getLinePosition(line)).append(" ");
			sb.append(provider.getColumnPosition(line)).append(" ");
			sb.append(provider.getFieldNature(line)).append(" ");
			sb.append(provider.getLabelPresentation(line)).append(" ");
			sb.append(provider.getIsCursor(line)).append(" ");
			sb.append(provider.getHorizontalRepetition(line)).append(" ");
			sb.append(provider.getVerticalRepetition(line)).append(" ");
			sb.append(provider.getFieldIntensityAttribute(line)).append(" ");
			sb.append(provider.getFieldPresentationAttribute(line)).append(" ");
			sb.append(provider.getFieldColorAttribute(line)).append(" ");
			sb.append(provider.getFieldInitialValue(line)).append(" ");
			sb.append(provider.getFieldSimulationValue(line)).append(" ");				
		}
		
        if (obj instanceof PacCELineLabel) {      
			PacCELineLabel line = (PacCELineLabel) obj;    
			sb.append(provider.getDataElementName(line)).append(" ");
			sb.append(provider.getPositionType(line)).append(" ");
			sb.append(provider.getLinePosition(line)).append(" ");
			sb.append(provider.getColumnPosition(line)).append(" ");
			sb.append(provider.getFieldNature(line)).append(" ");										
			sb.append(provider.getFieldIntensityAttribute(line)).append(" ");
			sb.append(provider.getFieldPresentationAttribute(line)).append(" ");
			sb.append(provider.getFieldColorAttribute(line)).append(" ");
			sb.append(provider.getRepetition(line)).append(" ");
			sb.append(provider.getRepeatedChar(line)).append(" ");
			sb.append(provider.getLabel(line)); // Label at the end !						
		}
        
        if (obj instanceof PacCELineCategory) {      
			PacCELineCategory line = (PacCELineCategory) obj;    
			sb.append(provider.getDataElementName(line)).append(" ");
			sb.append(provider.getPositionType(line)).append(" ");
			sb.append(provider.getLinePosition(line)).append(" ");
			sb.append(provider.getColumnPosition(line)).append(" ");
			sb.append(provider.getFieldNature(line)).append(" ");
			sb.append(provider.getLabelPresentation(line)).append(" ");										
			sb.append(provider.getHorizontalRepetition(line)).append(" ");
			sb.append(provider.getVerticalRepetition(line)).append(" ");
			sb.append(provider.getFieldIntensityAttribute(line)).append(" ");
			sb.append(provider.getFieldPresentationAttribute(line)).append(" ");
			sb.append(provider.getFieldColorAttribute(line)).append(" ");
			sb.append(provider.getFieldInitialValue(line)).append(" ");
			sb.append(provider.getFieldSimulationValue(line)); // Simulation at the end !						
		}
        
        if (obj instanceof PacCELineScreenCall) {      
			PacCELineScreenCall line = (PacCELineScreenCall) obj;    
			sb.append(provider.getDataElementName(line)).append(" ");				
			sb.append(provider.getPositionType(line)).append(" ");
			sb.append(provider.getLinePosition(line)).append(" ");
			sb.append(provider.getColumnPosition(line)); //Column at the end!
		}
        
        if (obj instanceof PacCELineFieldComplement) {      
			PacCELineFieldComplement comp = (PacCELineFieldComplement) obj;    
			sb.append(provider.getPresenceCheck(comp)).append(" ");
			sb.append(provider.getActionCode(comp)).append(" ");
			sb.append(provider.getUpdateOption(comp)).append(" ");
			sb.append(provider.getUpdateSegmentCode(comp)).append(" ");
			sb.append(provider.getSourceType(comp)).append(" ");
			sb.append(provider.getDisplaySegmentCode(comp)).append(" ");
			sb.append(provider.getGenerateLevel(comp)); //Generate Level should be at the end!
		}	
		
		return sb.toString();
	}
	
	/**
	 * Returns index of obj in a list.
	 * @param obj the EObject instance (CELine fields)
	 * @param listObj list of EObject.
	 * @return the position of obj in the list, -1 otherwise 
	 */
	public int getIndexStr(EObject obj, List<EObject> listObj) {
		// Index of the first element identical to obj, compared with == rather than equals, so an
		// equal but distinct object is not found. Returns -1 when absent.
		int indexOfPrm = -1;
		Object currentObject =  obj;
		for (int i = 0; i < listObj.size(); i++) {
			Object object =  listObj.get(i); 
			if(object == currentObject){
				indexOfPrm = i;
				break;	
			}
		}		
		return indexOfPrm;
	}
}
