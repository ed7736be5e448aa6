/*
 * Edits the DC lines held by a PacBlockBase, shown in a DCLineTreeViewer with add, remove, move-up
 * and move-down buttons and a context menu offering the same actions plus comment editing and
 * find. Buttons, the key listener and menu actions call addItem, removeItem, moveItem, editComment
 * or findAction; these issue inherited add, move and remove commands and then refresh the tree. A
 * double-click opens editors for the segments a DC line refers to. _eLocalObject is the block base
 * these operations target: synchronize sets it from _eRadicalObject, and each selection change
 * resets it. Every refresh or selection change recomputes button and action enablement, and
 * selection changes also update the static FindTextDialog state.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section.blockbase;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.BlockBaseDxGLineDialog;
import com.ibm.pdp.mdl.pacbase.dialog.FindTextDialog;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection;
import com.ibm.pdp.mdl.pacbase.editor.provider.BlockBaseDxLineLabelProvider;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;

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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * 
 * A section for the table of dc lines for the page
 * 
 */
public class DCLineTableSection extends AbstractEditableTableSection implements IHyperlinkListener {

  public static final String       copyright      = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2022  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Slot indexes shared by _pbButtons and _pbActions and used as button and action ids; both
   * arrays are sized from these values, so their order matters.
   */
  private static int               _ADD_DCLINE    = 0;
  private static int               _REMOVE        = 1;
  private static int               _UP            = 2;
  private static int               _DOWN          = 3;
  private static int               _EDIT_COMMENT  = 4;
  private static int               _FIND          = 5;

  private DCLineTreeViewer         _trvViewer;
  /**
   * Sized _DOWN + 1 = 4: only add, remove, up and down have buttons, while comment editing and
   * find exist only as menu actions.
   */
  private Button[]                 _pbButtons     = new Button[_DOWN + 1];
  /**
   * Sized _FIND + 1 = 6; createContextMenus fills slots 0 to 4 and createFindMenu fills slot 5.
   */
  private IAction[]                _pbActions     = new IAction[_FIND + 1];
  /**
   * Block base that add, remove, move and paste act on; it may differ from _eRadicalObject when
   * the selected line's container is another PacBlockBase.
   */
  private PacBlockBase             _eLocalObject;

  /**
   * The comment dialog currently open, if any
   */
  BlockBaseDxGLineDialog dialog = null;
  
  /**
   * Constructor
   * 
   * @param editorData : the editor data
   */
  public DCLineTableSection(PTEditorData editorData) {
    super(editorData);
    // Runs first so that _eLocalObject is set whenever the radical object is a PacBlockBase.
    synchronize();
    setCollapsable(false);
    setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_TABLE_SECTION_HEADER));
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._DCLINE_TABLE_SECTION_DESCRIPTION));
  }

  /**
   * Adds the find and dc line actions to the context menu.
   * 
   * @param menu
   */
  @Override
  protected void addSpecificEntitiesItem(IMenuManager menu) {
    // Reads _pbActions, so it depends on createClient having already filled the slots through
    // createContextMenus and createFindMenu.
    addFindItem(menu);
    menu.add(new Separator());
    menu.add(_pbActions[_ADD_DCLINE]);
    menu.add(_pbActions[_REMOVE]);
    menu.add(_pbActions[_UP]);
    menu.add(_pbActions[_DOWN]);
    menu.add(_pbActions[_EDIT_COMMENT]);
    menu.add(new Separator());
  }

  /**
   * Creates the client area of the section.
   * 
   * @param parent
   * @return the main composite
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);

    // Layout section definition
    if (_buttonPref == 0 || //
        _buttonPref == 1) {

      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      gridLayout.verticalSpacing = 7;
      gridLayout.horizontalSpacing = 6;
      _mainComposite.setLayout(gridLayout);

      if (_buttonPref == 0) {
        _trvViewer = new DCLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 400);
        createButtonsComposite(_mainComposite);
      }

      if (_buttonPref == 1) {
        createButtonsComposite(_mainComposite);
        _trvViewer = new DCLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 400);
      }
    }

    if (_buttonPref == 2) {
      GridLayout gridLayout2 = new GridLayout();
      gridLayout2.numColumns = 1;
      gridLayout2.verticalSpacing = 7;
      gridLayout2.horizontalSpacing = 6;
      _mainComposite.setLayout(gridLayout2);
      createButtonsComposite(_mainComposite);
      _trvViewer = new DCLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this, 400);
    }

    // Re-fits the tree size to its column widths whenever a node is expanded or collapsed.
    _trvViewer.getTree().addTreeListener(new TreeListener() {
      public void treeCollapsed(TreeEvent e) {
        _trvViewer.adaptSizeToColumnWidths();
      }

      public void treeExpanded(TreeEvent e) {
        _trvViewer.adaptSizeToColumnWidths();
      }
    });

    _trvViewer.getTree().addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // stateMask must equal SWT.CTRL exactly, so Ctrl combined with another modifier is not
        // delegated; key code 127 without that mask removes the selected lines.
        if (e.stateMask == SWT.CTRL) {
          handleCtrlKeyPressed(e);
        }
        else if (e.keyCode == 127) {
          removeItem();
        }
      }
    });

    // Each selection change re-targets _eLocalObject, updates the find dialog state and recomputes
    // enablement.
    _trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        handleTableSelectionChanged(event);
      }
    });

    // Only the double-click is handled; it opens editors for the entities the first selected line
    // refers to.
    _trvViewer.getTree().addMouseListener(new MouseListener() {
      public void mouseUp(MouseEvent event) {
      }

      public void mouseDown(MouseEvent event) {
      }

      public void mouseDoubleClick(MouseEvent event) {
        handleTreeDoubleClick(event);
      }
    });

    // Menu  
    createTableContextMenu(_trvViewer.getTree());
    // createContextMenus and createFindMenu fill every slot of _pbActions, which
    // addSpecificEntitiesItem and refreshMenus later read.
    createContextMenus(_mainComposite);
   
    //Find
    createFindMenu(_mainComposite);
    
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  private void createButtonsComposite(Composite container) {
    // The composite to hold the buttons
    Composite composite = fWf.createComposite(container);

    // Layout composite definition
    GridData gridData = null;
    // Layouts 0 and 1 stack the buttons vertically beside the tree; layout 2 lays them out in one
    // horizontal row above it.
    if (_buttonPref != 2) {
      gridData = new GridData(GridData.FILL_VERTICAL);
      composite.setLayoutData(gridData);

      GridLayout gridLayout = new GridLayout();
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      gridLayout.verticalSpacing = 3;
      composite.setLayout(gridLayout);
    }
    else {
      gridData = new GridData(GridData.FILL_HORIZONTAL);
      composite.setLayoutData(gridData);

      GridLayout gridLayout = new GridLayout();
      // Gives _pbButtons.length + 2 = 6 columns, so the four buttons and whatever createMaxButton
      // adds share a single row.
      gridLayout.numColumns = _pbButtons.length + 2;
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      gridLayout.horizontalSpacing = 3;
      composite.setLayout(gridLayout);
    }

    // Created before the loop, so the max button comes first in the composite.
    createMaxButton(composite);
    
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = null;

      if (i == _ADD_DCLINE) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DCLINE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      }
      else if (i == _REMOVE) {
        String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      }
      else if (i == _UP) {
        // The up and down buttons show only an image, so an accessible listener supplies the move
        // tooltip text as their accessible name.
        button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_up"));
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
          }
        });
      }
      else if (i == _DOWN) {
        button = fWf.createButton(composite, "", SWT.PUSH); //$NON-NLS-1$
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_down"));
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
          }
        });
      }

      if (button != null) {
        // Uses the fixed style value 769; the listener routes presses to handleButtonSelected, and
        // the slot index lets getButtonIndex map the widget back to its id.
        gridData = new GridData(769);
        button.setLayoutData(gridData);
        addSelectionListener(button);
        _pbButtons[i] = button;
      }
    }
  }
  /**
   * Creates the context menu
   * 
   * @param _mainComposite
   *            the parent composite
   */
  private void createContextMenus(Composite _mainComposite) {
    // Each action calls super.run and then the same operation as the matching button; only the
    // edit comment action has no button.
    IAction actionAdd = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DCLINE_BUTTON)) {
      @Override
      public void run() {
        super.run();
        addItem(_ADD_DCLINE);
      }
    };
    _pbActions[_ADD_DCLINE] = actionAdd;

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

    IAction actionC = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT)) {
      @Override
      public void run() {
        super.run();
        editComment();
      }
    };
    _pbActions[_EDIT_COMMENT] = actionC;

  }
  
  /**
   * Edit comment of the selected DC line
   */
  protected void editComment() {
    // Acts only when exactly one element is selected and that element is a PacDCLine; any other
    // selection does nothing.
    Shell shell = getControl().getShell();

    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    if (selection.size() == 1) {
      Object selectedObject = selection.getFirstElement();

      PacDCLine dline = null;
      if (selectedObject instanceof PacDCLine) {
        dline = (PacDCLine) selectedObject;
        
        // While the dialog is open the field lets refresh(boolean) forward refreshes to it; it is
        // cleared as soon as open returns.
        dialog = new BlockBaseDxGLineDialog(shell, this, dline);
        dialog.open();
        dialog = null;
        
        // Any active cell edit is cancelled before the refresh, so the tree is rebuilt without an
        // edit in progress.
        if (_trvViewer.isCellEditorActive()) {
          _trvViewer.cancelEditing();
        }
        refresh();

      }

    }
  }
  
  /**
   * Handles the buttons selection.
   * 
   * @param e the SelectionEvent
   */
  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    // Returns -1 for a widget that is not one of the buttons, which matches no branch, so the
    // event is ignored.
    int buttonId = getButtonIndex(e.widget);

    if (buttonId == _ADD_DCLINE) {
      addItem(_ADD_DCLINE);
    }
    else if (buttonId == _REMOVE) {
      removeItem();
    }
    else if (buttonId == _UP) {
      moveItem(-1);
    }
    else if (buttonId == _DOWN) {
      moveItem(1);
    }
  }

  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
    // Falls back to the radical object, then switches to the first selected element's container if
    // that is a PacBlockBase; selecting a generation element under a line keeps the radical
    // object, because its container is a PacDCLine.
    _eLocalObject = (PacBlockBase) _eRadicalObject;

    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    EObject selectedObject = (EObject) selection.getFirstElement();
    if (selectedObject != null) {
      EObject eContainer = selectedObject.eContainer();
      if (eContainer instanceof PacBlockBase) {
        _eLocalObject = (PacBlockBase) eContainer;
      }
    }

    // The selection is also stored in the static FindTextDialog field, which the find dialog
    // shares across sections.
    _selectionLines = selection;
    FindTextDialog._selection=_selectionLines;
    // Find state is rebuilt only when no entity is set or the entity differs by reference from the
    // local object: it sets the changed flag, the list of all DC lines, the entity and this
    // section.
    if (FindTextDialog.getCurrentEntity() == null  ||  FindTextDialog.getCurrentEntity() != getLocalObject() )  {
      FindTextDialog.setHasChanged(true);
      FindTextDialog.setListPrm(initListPrm());
      FindTextDialog.setCurrentEntity(getLocalObject());
      FindTextDialog.setSection(this);
    }

    refreshButtons();
    refreshMenus();

  }
  
  /**
   * Handle a double-click in the tree.
   *
   * @param event the MouseEvent
   */
  private void handleTreeDoubleClick(MouseEvent event) {
    // Uses only the first selected element, and up to three editors open in the order segment,
    // child, from segment, one for each reference that is set.
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    Object object = selection.getFirstElement();
     
    if (object instanceof PacDCLine) {
    	PacDCLine dcline = (PacDCLine) object;
      // Open the editor of the segment
      if (dcline.getSegment() != null) {
        openEditor(dcline.getSegment());
      }

      // Open the editor of the child
      if (dcline.getChild() != null) {
        openEditor(dcline.getChild());
      }

      // Open the editor of the from segment
      if (dcline.getFromSegment() != null) {
        openEditor(dcline.getFromSegment());
      }
    }

  }

  private void addItem(int buttonOrActionId) {
    getControl().getShell();
    Collection<Entity> addedItems = new ArrayList<Entity>();

    if (buttonOrActionId == _ADD_DCLINE) {
      // The new line receives the generation elements returned for the local block's block type
      // and the "S" argument, added in iteration order.
      PacDCLine dcLine = PacbaseFactory.eINSTANCE.createPacDCLine();
      Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(_eLocalObject.getBlockType(), "S");
      Iterator it = glines.iterator();
      while (it.hasNext()) {
    	  PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement) it.next();
    	  dcLine.getGGLines().add(line);
      }
      addedItems.add(dcLine);

    }
    // The collection stays empty only when the id is not _ADD_DCLINE; otherwise the line is
    // inserted and then selected and expanded by refresh(selection).
    if (addedItems.size() > 0) {
      addCommand(buttonOrActionId, addedItems);
      IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
      refresh(selection);
    }
  }

  private void moveItem(int iMove) {
    // The target index is the current index plus iMove, clamped to the list; with five lines and
    // index 4 selected, moving down gives 5, clamped back to 4, so the line stays put.
    int index = getSelectionIndex() + iMove;

    EStructuralFeature feature = getFeature();
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    if (feature != null && selection.size() == 1) {
      index = Math.max(0, index);
      index = Math.min(getItemCount() - 1, index);

      moveCommand(getEObject(), feature, selection, index);

      refresh(selection);
    }
  }

  private void removeItem() {
    // getEObject is null unless the first selected element is a PacDCLine, so nothing is removed
    // for an empty selection or when another element comes first.
    EObject eObject = getEObject();
    EStructuralFeature feature = getFeature(eObject);

    if (eObject != null && feature != null) {
      // Removes every selected element; refresh(null) then restores the previous expansion and
      // leaves the selection untouched.
      removeCommand(eObject, feature, _trvViewer.getSelection());
      refresh(null);
    }
  }

  protected EObject getEObject() {
    EObject eObject = null;
    IStructuredSelection selection = (IStructuredSelection) getSelection();
    // Returns _eLocalObject only when the first selected element is a PacDCLine; callers treat
    // null as "no valid target".
    if (!selection.isEmpty() && selection.getFirstElement() instanceof PacDCLine) {
      eObject = _eLocalObject;
    }
    return eObject;
  }

  private int getItemCount() {
    int itemCount = 0;
    // Counts nothing unless the first selected element is a PacDCLine, since getEObject is null
    // otherwise.
    EObject eObject = getEObject();
    if (eObject != null) {
      List<?> items = (List<?>) eObject.eGet(getFeature());
      itemCount = items.size();
    }
    return itemCount;
  }

  @Override
  public void refresh() {
    // Does nothing before createClient has built the viewer or after its tree is disposed.
    if (_trvViewer != null && !_trvViewer.getTree().isDisposed() ) { 
        ISelection selection = _trvViewer.getSelection();
        Object[] expanded = _trvViewer.getVisibleExpandedElements();
        // Input is always the radical object's DC line list, reset with setInput; the visible
        // expanded elements and previous selection are then restored.
        List<PacDCLine> dcLines= ((PacBlockBase) _eRadicalObject).getDCLines();
        _trvViewer.setInput(dcLines);
        _trvViewer.setExpandedElements(expanded);
        _trvViewer.adaptSizeToColumnWidths();
        if (selection != null && !selection.isEmpty()) {
          _trvViewer.setSelection(selection);
        }
        refreshButtons();
        refreshMenus();
    }
  }

  private void refresh(IStructuredSelection selection) {
    // Refreshes the existing input without resetting it; with a non-empty selection, each selected
    // element is expanded one level so a new line shows its generation elements, otherwise the
    // previous expansion is restored.
    if (_trvViewer != null && !_trvViewer.getTree().isDisposed() ) { 
	    Object[] expanded = _trvViewer.getVisibleExpandedElements();
	    _trvViewer.refresh();
	    if (selection != null && selection.size() > 0) {
	      Iterator<?> iterator = selection.iterator();
	      while (iterator.hasNext()) {
	        Object object = iterator.next();
	        _trvViewer.expandToLevel(object, 1);
	      }
	    }
	    else {
	      _trvViewer.setExpandedElements(expanded);
	    }
	    if (selection != null) {
	      _trvViewer.setSelection(selection);
	    }
	    refreshButtons();
	    refreshMenus();
    }
  }

  private int getSelectionIndex() {
    // Returns 0 unless exactly one element is selected, and -1 if the selected element is not in
    // _eLocalObject's DC line list, as for a nested generation element.
    int index = 0;
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    if (selection.size() == 1) {
      EObject selectedObject = (EObject) selection.getFirstElement();
      List<?> components = (List<?>) _eLocalObject.eGet(getFeature(_eLocalObject));
      index = components.indexOf(selectedObject);
    }
    return index;
  }

  private EObject getSelectedObject(IStructuredSelection selection, Class<?> searchClass) {
    // Walks up the eContainer chain from the first selected element; selecting a generation
    // element under a line returns that line, and an empty selection or no match returns null.
    EObject selectedObject = (EObject) selection.getFirstElement();

    while (selectedObject != null) {
      if (searchClass.isInstance(selectedObject)) {
        return selectedObject;
      }
      selectedObject = selectedObject.eContainer();
    }

    return null;
  }

  private void refreshButtons() {
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    // All buttons are disabled first and then re-enabled by selection size: 0 enables add; 1
    // enables add, remove, up if index > 0 and down if index < count - 1; more than 1 enables only
    // remove. With three lines and the middle one selected, both up (1 > 0) and down (1 < 2) are
    // enabled.
    enableAllButtons(false);
    if (_editorData.isEditable()) {
      if (selection.size() == 0) {

        _pbButtons[_ADD_DCLINE].setEnabled(true);
      }
      else if (selection.size() == 1) {
        _pbButtons[_ADD_DCLINE].setEnabled(true);

        if (getSelectionIndex() > 0) {
          _pbButtons[_UP].setEnabled(true);
        }
        if (getSelectionIndex() < getItemCount() - 1) {
          _pbButtons[_DOWN].setEnabled(true);
        }
        _pbButtons[_REMOVE].setEnabled(true);
      }
      else if (selection.size() > 1) {
        _pbButtons[_REMOVE].setEnabled(true);
      }
    }
  }

  private void refreshMenus() {
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();

    enableAllActions(false);
    // Find is enabled whenever the radical object has at least one DC line, even in a non-editable
    // editor; with none, clearing the current entity forces the next selection change to rebuild
    // the find state.
    if (!initListPrm().isEmpty()) 
      _pbActions[_FIND].setEnabled(true);
    else FindTextDialog.setCurrentEntity(null);
    // Mirrors refreshButtons, and also enables edit comment only for a single selection.
    if (_editorData.isEditable()) {
      if (selection.size() == 0) {
        _pbActions[_ADD_DCLINE].setEnabled(true);
        _pbActions[_EDIT_COMMENT].setEnabled(false);
      }
      else if (selection.size() == 1) {
        _pbActions[_ADD_DCLINE].setEnabled(true);
        _pbActions[_EDIT_COMMENT].setEnabled(true);

        if (getSelectionIndex() > 0) {
          _pbActions[_UP].setEnabled(true);
        }
        if (getSelectionIndex() < getItemCount() - 1) {
          _pbActions[_DOWN].setEnabled(true);
        }
        _pbActions[_REMOVE].setEnabled(true);
      }
      else if (selection.size() > 1) {
        _pbActions[_REMOVE].setEnabled(true);
        _pbActions[_EDIT_COMMENT].setEnabled(false);
      }
    }
  }

  @Override
  public void synchronize() {
    super.synchronize();

    // If the radical object is not a PacBlockBase, _eLocalObject keeps its previous value.
    if (_eRadicalObject instanceof PacBlockBase) {
      _eLocalObject = (PacBlockBase) _eRadicalObject;
    }
  }

  private void enableAllButtons(boolean enabled) {
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = _pbButtons[i];
      // When fReadOnly is set nothing is changed, so each button keeps its current state.
      if (button != null && !fReadOnly) {
        button.setEnabled(enabled);
      }
    }
  }

  private void enableAllActions(boolean enabled) {
    for (int i = 0; i < _pbActions.length; i++) {
      IAction action = _pbActions[i];
      if (action != null && !fReadOnly) {
        action.setEnabled(enabled);
      }
    }
  }

  private int getButtonIndex(Widget widget) {
    // Compares by identity; unfilled null slots never match a real widget, and an unmatched widget
    // yields -1.
    int buttonIndex = -1;

    for (int i = 0; i < _pbButtons.length; i++) {
      if (_pbButtons[i] == widget) {
        buttonIndex = i;
      }
    }

    return buttonIndex;
  }

  private EStructuralFeature getFeature(EObject parent) {
    EStructuralFeature feature = null;
    // Any parent that is not a PacBlockBase yields null, which callers treat as nothing to act on.
    if (parent instanceof PacBlockBase) {
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_DCLines();
    }
    return feature;
  }

  private void addCommand(int buttonId, Object addedObject) {
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    EObject container = null;
    EStructuralFeature feature = null;
    EObject selectedObject = null;

    // Insertion always targets _eRadicalObject, while the new line's block type came from
    // _eLocalObject.
    if (buttonId == _ADD_DCLINE) {
      container = _eRadicalObject;
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_DCLines();
      selectedObject = getSelectedObject(selection, PacDCLine.class);
    }
    
    // With one selected element, the new lines go right after the DC line that owns it: for lines
    // A, B, C with B selected the index is 2, placing them between B and C; without an owning line
    // the index is 0. With no selection or several, the overloads without an index are used.
    if (selection.size() == 1) {
      int index = 0;

      if (selectedObject != null) {
        index = ((List<?>) container.eGet(feature)).indexOf(selectedObject) + 1;
      }

      if (addedObject instanceof Collection<?>) {
        addCommand(container, feature, (Collection<?>) addedObject, index);
      }
      else {
        addCommand(container, feature, addedObject, index);
      }
    }
    else {
      if (addedObject instanceof Collection<?>) {
        addCommand(container, feature, (Collection<?>) addedObject);
      }
      else {
        addCommand(container, feature, addedObject);
      }
    }
  }



  protected EStructuralFeature getFeature() {
    EStructuralFeature feature = null;
    // Depends on the radical object's type, not on the object being edited.
    if (_eRadicalObject instanceof PacBlockBase) {
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_DCLines();
    }
    return feature;
  }

  /**
   * @return the local object
   */
  @Override
  public RadicalEntity getLocalObject() {
    return _eLocalObject;
  }

  /**
   * @return the destination of a paste
   */
  @Override
  protected Entity getPasteDestination() {
    // Pasted lines go into _eLocalObject, using the feature that getPasteFeature derives from the
    // radical object.
    return _eLocalObject;
  }

  /**
   * @return the feature receiving a paste
   */
  @Override
  protected EStructuralFeature getPasteFeature() {
    return getFeature();
  }

  @Override
  public TreeViewer getTreeViewer() {
    return _trvViewer;
  }

  @Override
  public ISelection getSelection() {
    // Returns null until createClient has built the viewer.
    return _trvViewer == null ? null : _trvViewer.getSelection();
  }

  @Override
  public void setSelection(ISelection selection, boolean reveal) {
    // The reveal argument has no effect here; the viewer's plain setSelection is used.
    _trvViewer.setSelection(selection);
  }

  public void reselect() {
    
  }

  @Override
  public void linkActivated(Control linkLabel) {
    // The object stored as the link control's data is selected and expanded in the tree.
    IStructuredSelection selection = new StructuredSelection(linkLabel.getData());
    _trvViewer.setSelection(selection);
    _trvViewer.setExpandedElements(selection.toArray());
  }

  public void linkEntered(Control linkLabel) {
    // No tooltip displayed

  }

  public void linkExited(Control linkLabel) {
    // No tooltip displayed
  }
  
	@Override
	public void refresh(boolean forceInput) {
		// After the superclass refresh, the tree viewer's own dialog refresh runs, followed by the
		// open comment dialog's if there is one.
		super.refresh(forceInput);
		((AbstractDxTreeViewer) getTreeViewer()).refreshDialog(forceInput);
        if (dialog != null) {
        	dialog.refresh(forceInput);
        }
	}
	
	private void createFindMenu(Composite _mainComposite) {
		// adding menu Find
		IAction actionF = new Action( PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {			
			@Override
			public void run() {
				findAction();
			}
		};
		_pbActions[_FIND] = actionF;
		
	}
	
	@Override
	protected void handleCtrlKeyPressed(KeyEvent e) {
		// Superclass Ctrl-key handling runs before the find shortcut is checked.
		super.handleCtrlKeyPressed(e);
		if (e.stateMask == SWT.CTRL) {
			if (e.keyCode == 102) // access by CTRL+F
					findAction();
		}
	}
	
	protected void addFindItem(IMenuManager menu) {
		// Find action
		menu.add(new Separator());
		menu.add(_pbActions[_FIND]);
	}
	 
	@Override
	public List<EObject> initListPrm(){
		// Returns a new list holding every DC line of the radical object in order, or an empty
		// list when it is not a PacBlockBase or has no lines.
		EList<PacDCLine> lscp = null;
	
		List<EObject> lsprm = new ArrayList<EObject>();
		
		if ((_eRadicalObject instanceof PacBlockBase) && (!((PacBlockBase) _eRadicalObject).getDCLines().isEmpty())) {
			lscp = ((PacBlockBase)_eRadicalObject).getDCLines();
		}

		if (lscp != null){
			
			Iterator<PacDCLine> it = lscp.iterator();
			while (it.hasNext()) {
				PacDCLine dline = it.next();
				lsprm.add(dline);
			}
			return lsprm;
		}
		
		return lsprm;	
	}

	
	
	@Override
	public List<EObject> mapList(List<EObject> selectionList){
		
		// Keeps only the PacDCLine entries, in their original order, dropping any other selected
		// elements such as generation elements.
		List<EObject> list = new ArrayList<EObject>();
		
		for (int i =0; i<=selectionList.size()-1; i++) {
			if (selectionList.get(i) instanceof PacDCLine) {
				PacDCLine dline = (PacDCLine)selectionList.get(i);
				list.add(dline);
			}
		}
		return list;	
	}
	

	@Override
	public String getObjectType(EObject obj){
		
		// Returns the searchable text of the line built by getValue, not a type name.
		return getValue(obj);
		
	}
	
	
	
	private String getValue(EObject obj) {
		// Joins eight label provider columns with single spaces in the order network type, network
		// name, parent, child, from segment, method, occurrences and area; any object that is not
		// a PacDCLine yields an empty string.
		StringBuilder sb = new StringBuilder("");
		
		BlockBaseDxLineLabelProvider provider =
			(BlockBaseDxLineLabelProvider) ((DCLineTreeViewer) getTreeViewer()).getPDPLabelProvider();
		if (obj instanceof PacDCLine) {
			PacDCLine line = (PacDCLine) obj;
			sb.append(provider.getNetworkType(line)).append(" ");
			sb.append(provider.getNetworkName(line)).append(" ");
			sb.append(provider.getParentSegment(line)).append(" ");
			sb.append(provider.getChildSegment(line)).append(" ");
			sb.append(provider.getFromSegment(line)).append(" ");
			sb.append(provider.getMethodeName(line)).append(" ");
			sb.append(provider.getOccurences(line)).append(" ");
			sb.append(provider.getAreaName(line));
		}

		return sb.toString();
	}
	
	/**
	 * Returns the index of the searched element in the list
	 * 
	 * @param obj
	 * @param listObj
	 * @return int
	 */
	@Override
	public int getIndexStr(EObject obj, List<EObject> listObj) {
		// Matches by reference, not equals, and returns the first matching index or -1 when the
		// object is absent.
		int indexOfPrm=-1;
		Object currentObject;	
		currentObject=obj;
        for (int i=0;i<listObj.size();i++ ) {
        	Object object= (Object) listObj.get(i);
        	if (object== currentObject){
        		indexOfPrm= i; break; 
        	}
    	}
		return indexOfPrm;
	}
}
