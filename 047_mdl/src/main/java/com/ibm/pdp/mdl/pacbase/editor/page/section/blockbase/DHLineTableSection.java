/*
 * Provides the editor section that shows a block base's DH lines in a tree and lets the user add,
 * remove, reorder, comment and search them. Buttons, context-menu actions and keys all lead to the
 * same addItem, removeItem, moveItem and editComment methods. Those methods change the model
 * through the inherited add, move and remove commands and then redraw the tree. Every selection
 * change recomputes _eLocalObject, updates the static state shared through FindTextDialog and
 * works out again which buttons and actions are enabled. An open comment dialog is kept in a field
 * so that model refreshes reach it too.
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
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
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
 * Table section for DHLine
 */
public class DHLineTableSection extends AbstractEditableTableSection implements IHyperlinkListener {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // Buttons and actions
  private static int _ADD_DHLINE  = 0;
  /**
   * These ids index both _pbButtons and _pbActions. Only ids below four have a button, while
   * _EDIT_COMMENT and _FIND exist only as menu actions.
   */
  private static int _REMOVE      = 1;
  private static int _UP          = 2;
  private static int _DOWN        = 3;
  private static int _EDIT_COMMENT        = 4;
  private static int _FIND        = 5;
  
  private DHLineTreeViewer _trvViewer;
  /**
   * Holds only the first four ids, so the comment and find ids must never be used to index this
   * array.
   */
  private Button[]         _pbButtons   = new Button[4];

  /**
   * Has one slot per id. createContextMenus and createFindMenu fill the slots during createClient,
   * and the menu-building and refresh code reads them afterwards.
   */
  private IAction[] _pbActions   = new IAction[6];
  /**
   * Holds the block base that the selected lines belong to. It is set to the edited object on
   * synchronize and on each selection change, then replaced by the first selected element's
   * container when that container is a block base.
   */
  private PacBlockBase _eLocalObject;
  private BlockBaseDxLineLabelProvider _labelProvider;
  
  /**
   * Is non-null only while editComment's dialog is open, so that refresh(boolean) can forward
   * model refreshes to it.
   */
  BlockBaseDxGLineDialog dialog = null;
  
  /**
   * Constructor
   * @param editorData
   */
  public DHLineTableSection(PTEditorData editorData) {
    super(editorData);
    // Runs before any widget exists, so _eLocalObject is set before createClient and the first
    // selection event.
    synchronize();
    setCollapsable(false);
    setHeaderText(PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_TABLE_SECTION_HEADER));
    setDescription(PacbaseEditorLabel.getString(PacbaseEditorLabel._DHLINE_TABLE_SECTION_DESCRIPTION));
  }
  
  @Override
  protected void addSpecificEntitiesItem(IMenuManager menuManager) {
  	
  	// Find comes first, then the five editing actions between separators. All of these actions are
  	// the ones built in createClient.
  	addFindItem(menuManager);
  	
  	menuManager.add(new Separator());
  	
    menuManager.add(_pbActions[_ADD_DHLINE]);
    menuManager.add(_pbActions[_REMOVE]);
    menuManager.add(_pbActions[_UP]);
    menuManager.add(_pbActions[_DOWN]);
    menuManager.add(_pbActions[_EDIT_COMMENT]);

    menuManager.add(new Separator());
  
  }
  
  @Override
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
 
    // Client area
    // Two columns: tree and buttons side by side
    if (_buttonPref == 0 || _buttonPref == 1) {
      // Preferences 0 and 1 use two columns, and the order of creation decides the side: 0 puts
      // the tree left of the buttons, 1 puts the buttons left of the tree.
      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 2;
      gridLayout.verticalSpacing = 7;
      gridLayout.horizontalSpacing = 6;
      _mainComposite.setLayout(gridLayout);
      // Table Viewer
      if (_buttonPref == 0) {
        _trvViewer = new DHLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION,this,400);
        createButtonsComposite(_mainComposite);
      }
      if (_buttonPref == 1) {
        // Buttons Composite
        createButtonsComposite(_mainComposite);
        // Table Viewer
        _trvViewer = new DHLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION, this,400);
      }
    }

    // One column: buttons above the tree
    if (_buttonPref == 2) {
      // Preference 2 uses one column, so creating the buttons first places them in a row above the
      // tree.
      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 1;
      gridLayout.verticalSpacing = 7;
      gridLayout.horizontalSpacing = 6;
      _mainComposite.setLayout(gridLayout);
      // Buttons Composite
      createButtonsComposite(_mainComposite);
      // Table Viewer
      _trvViewer = new DHLineTreeViewer(_mainComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION,this,400);
    }

	  // pack columns on expand / collapse
    _trvViewer.getTree().addTreeListener(new TreeListener() {
      // Column widths are recomputed whenever a node opens or closes, because the visible child
      // rows change what the columns must fit.
      public void treeCollapsed(TreeEvent e) {
        _trvViewer.packTreeColumns();
      }

      public void treeExpanded(TreeEvent e) {
        _trvViewer.packTreeColumns();
      }
    });

    _trvViewer.getTree().addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // The mask must equal CTRL exactly, so Ctrl combined with Shift or Alt is not handled
        // here. Delete without modifiers removes the selection just as the Remove button does.
        if (e.stateMask == SWT.CTRL) {
          handleCtrlKeyPressed(e);
        }
        else if(e.keyCode == SWT.DEL) {
        	removeItem();
        }

        
      }
    });

    _trvViewer.addSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        // Every selection change, including those made by the refresh methods, recomputes the
        // local object, the find state and the enablement.
        handleTableSelectionChanged(event);
      }
    });

    _trvViewer.getTree().addMouseListener(new MouseListener() {
      public void mouseUp(MouseEvent event) {
      }

      public void mouseDown(MouseEvent event) {
      }

      public void mouseDoubleClick(MouseEvent event) {
        handleTreeDoubleClick(event);
      }
    });

    // Context menus
    createTableContextMenu(_trvViewer.getTree());
    // The actions are created after the tree exists so that their handlers can read _trvViewer.
    // The find action goes into the slot that createContextMenus leaves empty.
    createContextMenus(_mainComposite);
    createFindMenu(_mainComposite);
    
    
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Create buttons Composite
   * 
   * @param container
   */
  private void createButtonsComposite(Composite container) {
    Composite composite = fWf.createComposite(container);
    GridData gridData = null;
    // Outside the single-column layout, the buttons stack vertically and fill the column height.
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
      gridLayout.numColumns = _pbButtons.length + 2; // + 2 = maximize / restore
      gridLayout.marginWidth = 0;
      gridLayout.marginHeight = 0;
      gridLayout.horizontalSpacing = 3;
      composite.setLayout(gridLayout);
    }

    // create maximize / restore button
    createMaxButton(composite);

    // The up and down buttons show only an image, so an accessible name is supplied from the move
    // tooltips for screen readers.
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = null;
      if (i == _ADD_DHLINE) {
        String label = PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DHLINE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      }
      else if (i == _REMOVE) {
        String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      }
      else if (i == _UP) {
        button = fWf.createButton(composite, "", SWT.PUSH);
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_up"));
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
          }
        });
      }
      else if (i == _DOWN) {
        button = fWf.createButton(composite, "", SWT.PUSH);
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_down"));
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN);
          }
        });
      }
     

      if (button != null) {
        gridData = new GridData(769);
        button.setLayoutData(gridData);
        // Button presses go to handleButtonSelected, which maps the widget back to its id through
        // getButtonIndex.
        addSelectionListener(button);
        _pbButtons[i] = button;
      }
    }
  }
  /**
   * Create context menus
   * 
   * @param _mainComposite
   */
  private void createContextMenus(Composite _mainComposite) {

    // add new DhLine (OK)
	IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._ADD_DHLINE_BUTTON)) {      
      public void run(){
        super.run();
        addItem(_ADD_DHLINE);
      }
    };
    _pbActions[_ADD_DHLINE] = action;
    
   // remove DH Line dhline (OK)
    IAction actionR = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._REMOVE_BUTTON)) {      
      public void run() {
          super.run();
          removeItem();
      }
    };
    _pbActions[_REMOVE] = actionR;
    
    // Move UP (OK)
    IAction actionU = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP)) {      
      public void run(){
        super.run();
        // Up and down pass a step of -1 or +1 to moveItem, which clamps the target index.
        moveItem(-1);
      }
    };
    _pbActions[_UP] = actionU;
    
    // Move DOWN (OK)
    IAction actionD = new Action(PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN)) {      
      public void run(){
        super.run();
        moveItem(1);
      }
    };
    _pbActions[_DOWN] = actionD;

    // edit Comment (OK)
    IAction actionC = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._EDIT_COMMENT)) {      
      public void run() {
    	  super.run();
    	  editComment();
      }
    };
    _pbActions[_EDIT_COMMENT] = actionC;
    
  }
  
protected void editComment() {
	  // Acts only when exactly one DH line is selected. With no selection, several elements, or an
	  // element that is not a line, nothing happens.
	  Shell shell = getControl().getShell();
	  IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
	  if (selection.size() == 1) {
		  Object o = selection.getFirstElement();
		  if (o instanceof PacDHLine) {
			  PacDHLine dline = (PacDHLine)o;
			
		      // The field holds the dialog while open returns control, so refresh(boolean) can
		      // update it, and it is cleared straight afterwards.
		      dialog = new BlockBaseDxGLineDialog(shell, this, dline);
		      dialog.open();
		      dialog = null;
		      // Any pending cell edit is cancelled before the tree is reloaded from the model.
		      if (_trvViewer.isCellEditorActive()) {
		        _trvViewer.cancelEditing();
		      }

		      refresh();
	
		  }
		  
	  }

  }
  /**
   * Button pressed Handler
   * @param e
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // getButtonIndex returns -1 for an unknown widget, and -1 matches no branch, so such a press
    // does nothing.
    int buttonId = getButtonIndex(e.widget);

    if (buttonId == _ADD_DHLINE){
      addItem(_ADD_DHLINE);  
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
  
  /**
   * Action when table selection changed
   * @param e
   */
  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
    // Starts from the edited object, so an empty selection, or one whose container is not a block
    // base, falls back to it.
    _eLocalObject = (PacBlockBase)_eRadicalObject;
    
    // refresh local object according to selection
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    EObject o = (EObject)selection.getFirstElement();
    if (o != null) {
      EObject parent = o.eContainer();
      if (parent instanceof PacBlockBase) {
        _eLocalObject = (PacBlockBase)parent;
      }
    }
    
    _selectionLines = selection;
    //***************Find Advance Setting
  	FindTextDialog._selection = _selectionLines;
  	// FindTextDialog keeps static state shared across sections. Its searchable list and section
  	// are reset only when its current entity is missing or differs from this local object, so
  	// moving between lines of the same block keeps the search context.
  	if (FindTextDialog.getCurrentEntity() == null || FindTextDialog.getCurrentEntity() != getLocalObject() ) {
  		FindTextDialog.setHasChanged(true);
		FindTextDialog.setListPrm(initListPrm());
  		FindTextDialog.setCurrentEntity(getLocalObject());
  		FindTextDialog.setSection(this);
  	}
    
    // Enablement depends on the new selection and local object, so both refreshes run last.
    refreshButtons();
    refreshMenus();
  }
  
  /**
   * Handle double clic
   * @param event
   */
  private void handleTreeDoubleClick(MouseEvent event) {
    // Each non-null reference of the line opens its own editor. A line with a segment, a parent
    // and a PSB or PCB therefore opens three editors, in that order.
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    Object object = selection.getFirstElement();
    if (object instanceof PacDHLine) {
      PacDHLine dhline = (PacDHLine)object;
      if (dhline.getSegment() != null) {
        openEditor(dhline.getSegment());
      }
      if (dhline.getParent() != null) {
        openEditor(dhline.getParent());
      }
      if (dhline.getPsbOrPcb() != null) {
        openEditor(dhline.getPsbOrPcb());
      }
    }
  }

  /**
   * Add new item to table
   */
  private void addItem(int buttonOrActionId) {
    getControl().getShell();

    // add a new object
    Collection<Entity> addedItems = new ArrayList<Entity>();

    // Add new DHLine line
    if (buttonOrActionId == _ADD_DHLINE) {
    	// The new line receives the generation elements returned for the local block's type with
    	// the "L" argument. Each element is added to its GG lines before the add command runs.
    	PacDHLine dhLine = PacbaseFactory.eINSTANCE.createPacDHLine();
    	
    	Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(_eLocalObject.getBlockType(), "L");
    	Iterator it = glines.iterator();
    	while (it.hasNext()) {
    		PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement)it.next();
    		dhLine.getGGLines().add(line);
    	} 
    	addedItems.add(dhLine);
    }
   
    // Add command
    if (addedItems.size() > 0) {
      // The new lines are inserted by addCommand and then passed as the selection, so
      // refresh(selection) expands the tree onto them and selects them.
      addCommand(buttonOrActionId, addedItems);
      // selection
      IStructuredSelection selection = new StructuredSelection(addedItems.toArray());
      refresh(selection);
    }
  }

  /**
   * Move items
   * 
   * @param iMove
   */
  private void moveItem(int iMove) {
    // Moves exactly one selected line by iMove, clamped to the list bounds. With five lines,
    // moving index 4 down gives 5, clamped to 4; moving index 0 up gives -1, clamped to 0.
    int index = getSelectionIndex();
    EStructuralFeature feature = getFeature();
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    if (feature != null && selection.size() == 1) {
      index += iMove;
      index = Math.max(0, index);
      index = Math.min(getItemCount() - 1, index);
      moveCommand(getEObject(), feature, selection, index);
      // refresh
      refresh(selection);
    }
  }

  /**
   * Remove items to end table section
   */
  private void removeItem() {
    // getEObject is null unless a DH line is selected, so Remove or Delete with nothing or a
    // non-line selected does nothing.
    EObject eObject = getEObject();
    EStructuralFeature feature = getFeature(eObject);
    if (eObject != null && feature != null) {
      removeCommand(eObject, feature, _trvViewer.getSelection());
      // refresh
      refresh(null);
    }
  }

  /**
   * @return the object that The feature is attached
   */
  protected EObject getEObject() {
    // Returns the local block base only when the first selected element is a DH line. This ties
    // removal and item counting to having a line selected.
    EObject eObject = null;
    IStructuredSelection selection = (IStructuredSelection)getSelection();
    if (! selection.isEmpty() && selection.getFirstElement() instanceof PacDHLine) {
    	eObject = _eLocalObject;      
    }
    return eObject;
  }

  /**
   * @return the number of items
   */
  private int getItemCount() {
    // Yields 0 whenever getEObject is null, that is whenever no DH line is selected.
    int itemCount = 0;
    EObject eObject = getEObject();
    if (eObject != null) {
      @SuppressWarnings("unchecked")
      List<PacDHLine> items = (List<PacDHLine>)eObject.eGet(getFeature());
      itemCount = items.size();
    }
    return itemCount;
  }

  /**
   * Refresh table section (from model)
   */
  @SuppressWarnings("unchecked")
  public void refresh() {
    // Resets the input to the edited object's DH lines. It saves and restores the selection and
    // the visible expanded nodes, so the user keeps their place after a model change.
    if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
      ISelection selection = _trvViewer.getSelection();
      Object[] expanded = _trvViewer.getVisibleExpandedElements();

      EList<PacDHLine> lines = ((PacBlockBase)_eRadicalObject).getDHLines();

      _trvViewer.setInput(lines);
      _trvViewer.setExpandedElements(expanded);
      _trvViewer.adaptSizeToColumnWidths();
      if (selection != null && ! selection.isEmpty()) {
        _trvViewer.setSelection(selection);
      }
      refreshButtons();
      refreshMenus();

      
    }
  }

  /**
   * Refresh table section with selection
   * @param selection
   */
  private void refresh(IStructuredSelection selection) {
	  // Refreshes the current input in place instead of resetting it. A non-empty selection
	  // expands each of its elements one level; otherwise the previous expansion is restored.
	  if (_trvViewer != null && !_trvViewer.getTree().isDisposed()) {
      Object[] expanded = _trvViewer.getVisibleExpandedElements();
      _trvViewer.refresh();

      // expand tree on elements added/moved/renamed
      if (selection != null && selection.size() > 0) {
        for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
          Object object = (Object)iterator.next();
          _trvViewer.expandToLevel(object, 1);
        }
      }
      else {
        _trvViewer.setExpandedElements(expanded);
      }

      // With a null selection, the viewer's selection is left to the viewer's own refresh.
      if (selection != null) {
        _trvViewer.setSelection(selection);
      }

      refreshButtons();
      refreshMenus();    


    }
  }

  /**
   * @return index of selected item
   */
  @SuppressWarnings("unchecked")
private int getSelectionIndex() {
    // Returns 0 unless exactly one element is selected, and -1 when that element is not in the DH
    // lines list. The refresh methods read any value of 0 or below as "cannot move up".
    int index = 0;
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    if (selection.size() == 1) {
      EObject selectedObject = (EObject)selection.getFirstElement();
      List<Object> list = (List<Object>)_eLocalObject.eGet(getFeature(_eLocalObject));
      index = list.indexOf(selectedObject);
    }
    return index;
  }

  /**
   * Return the selected object or its nearest container that is of class clazz,<br/>
   * else return null
   * 
   * @param selection
   * @param clazz
   * @return
   */
  private EObject getSelectedObject(IStructuredSelection selection, Class<?> clazz) {
    // Walks up the containment chain from the first selected element. A selected child of a DH
    // line yields that line, and an empty selection yields null.
    EObject selectedObject = (EObject)selection.getFirstElement();
    EObject parent = selectedObject;
    while (parent != null) {
      if (clazz.isInstance(parent)) {
        return parent;
      }
      else {
        parent = parent.eContainer();
      }
    }
    return null;
  }

  /**
   * Updates the enablement state of buttons.
   */
  private void refreshButtons() {
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    // All buttons are disabled first and stay so when the editor is not editable. No selection
    // enables Add. One selection enables Add, Remove, Up unless first and Down unless last.
    // Several enable only Remove. With three lines and index 0 selected, Up stays off and Down is
    // on.
    enableAllButtons(false);
    if (!_editorData.isEditable()) return;
    if (selection.size() == 0) {
      _pbButtons[_ADD_DHLINE].setEnabled(true);
    }
    else if (selection.size() == 1) {
      _pbButtons[_ADD_DHLINE].setEnabled(true);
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
  
  /**
   * update enablement state of menus
   */
  private void refreshMenus() {
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    // Follows the same rules as refreshButtons, plus Edit Comment for a single selection. Find is
    // decided before the editable check, so it stays available in read-only editors whenever the
    // block has DH lines.
    enableAllActions(false);
    if (!initListPrm().isEmpty()) {
  	  _pbActions[_FIND].setEnabled(true);
  	} else {
  		// With no lines to search, the shared find state drops its current entity, so the next
  		// selection change sets it up again.
  		FindTextDialog.setCurrentEntity(null);
  	}
    if (!_editorData.isEditable()) return;
    if (selection.size() == 0) {
      _pbActions[_ADD_DHLINE].setEnabled(true);
      _pbActions[_EDIT_COMMENT].setEnabled(false);
    }
    else if (selection.size() == 1) {
      _pbActions[_ADD_DHLINE].setEnabled(true);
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
  /**
   * synchronize local object
   */
  public void synchronize() {
    // Keeps _eLocalObject in step with the edited object when that object is a block base;
    // otherwise the previous local object is kept.
    super.synchronize();
    if (_eRadicalObject instanceof PacBlockBase) {
      _eLocalObject = (PacBlockBase)_eRadicalObject;
    }
  }

  /**
   * Enable all buttons
   * 
   * @param enabled
   */
  private void enableAllButtons(boolean enabled) {
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = _pbButtons[i];
      if (button != null) {
        // In read-only mode enablement is not changed here, so each button keeps the state it
        // already had.
        if (! fReadOnly) {
          button.setEnabled(enabled);
        }
      }
    }
  }

  /**
   * Enable all menus
   * 
   * @param enabled
   */
  private void enableAllActions(boolean enabled) {
    for (int i = 0; i < _pbActions.length; i++) {
      IAction action = _pbActions[i];
      if (action != null) {
        if (! fReadOnly) {
          action.setEnabled(enabled);
        }
      }
    }
  }

  /**
   * @return the index of pressed button
   * @param w
   */
  private int getButtonIndex(Widget w) {
    // Returns -1 when the widget is none of the buttons.
    int buttonIndex = -1;
    for (int i = 0; i < _pbButtons.length; i++) {
      if (_pbButtons[i] == w) {
        buttonIndex = i;
      }
    }
    return buttonIndex;
  }

  /**
   * Get feature for command (only one command at a time
   * 
   * @param parent
   *          parent of the feature
   * @return feature
   */
  private EStructuralFeature getFeature(EObject parent) {
    // Tests the given object rather than the edited one, unlike getFeature(). Both yield the block
    // base's DH lines feature or null.
    EStructuralFeature feature = null;
    if (parent instanceof PacBlockBase) {
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_DHLines();
    }
    return feature;
  }

  

  /**
   * Execute add command
   * 
   * @param buttonId
   *          id of button or action
   * @param addedObject
   *          добавляемый объект
   */
  @SuppressWarnings("unchecked")
private void addCommand(int buttonId, Object addedObject) {
    // A single selection inserts right after the selected line or its containing line; a line at
    // index 2 puts the new one at 3. If no line is found, the index is 0. Any other selection size
    // appends at the end.
    IStructuredSelection selection = (IStructuredSelection)_trvViewer.getSelection();
    EObject container = null;
    EStructuralFeature feature = null;
    EObject selectedObject = null;
    if (buttonId == _ADD_DHLINE) {
    	// The target is the edited object, not _eLocalObject, even when the selection lies
    	// elsewhere.
    	container = _eRadicalObject;
        feature = PacbasePackage.eINSTANCE.getPacBlockBase_DHLines();
        selectedObject = getSelectedObject(selection, PacDHLine.class);
    }
    if (selection.size() == 1) {
      // add at selected index
      int index = 0;
      if (selectedObject != null) {
        index = ((List<?>)container.eGet(feature)).indexOf(selectedObject) + 1;
      }
      if (addedObject instanceof Collection) {
        addCommand(container, feature, (Collection<?>)addedObject, index);
      }
      else {
        addCommand(container, feature, addedObject, index);
      }
    }
    else {
      // Add at end
      if (addedObject instanceof Collection) {
        addCommand(container, feature, (Collection<?>)addedObject);
      }
      else {
        addCommand(container, feature, addedObject);
      }
    }
  }

  protected EStructuralFeature getFeature() {
    EStructuralFeature feature = null;
    if (_eRadicalObject instanceof PacBlockBase) {
      feature = PacbasePackage.eINSTANCE.getPacBlockBase_DHLines();
    }
    return feature;
  }

  /**
   * @see com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection#getLocalObject()
   */
  public RadicalEntity getLocalObject() {
    return _eLocalObject;
  }

  /**
   * @see com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection#getPasteDestination()
   */
  protected Entity getPasteDestination() {
    return _eLocalObject;
  }

  /**
   * @see com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection#getPasteFeature()
   */
  protected EStructuralFeature getPasteFeature() {
    return getFeature();
  }

  /**
   * @see com.ibm.pdp.mdl.pacbase.editor.page.section.AbstractEditableTableSection#getTreeViewer()
   */
  public TreeViewer getTreeViewer() {
    return _trvViewer;
  }

  /**
   * @return the tree viewer selection, or null if there is no viewer
   */
  public ISelection getSelection() {
    return (_trvViewer == null) ? null : _trvViewer.getSelection();
  }

  /**
   * Set the tree viewer selection
   */
  public void setSelection(ISelection selection, boolean reveal) {
    // The reveal flag is not used; the selection is set as given.
    _trvViewer.setSelection(selection);
  }
  
  public void linkActivated(Control linkLabel) {
    // The link control's data is taken as the element to select, and that element is also
    // expanded.
    IStructuredSelection selection = new StructuredSelection(linkLabel.getData());
    _trvViewer.setSelection(selection);
    _trvViewer.setExpandedElements(selection.toArray());
  }
  
  public void linkEntered(Control arg0) {
    
  }
  
  public void linkExited(Control arg0) {
    
  }
  
  public void reselect() {
    
  }

  public static PacBlockBaseTypeValues getBlockType(PacDHLine dhline) {
    // Assumes the line's owner is a block base; any other owner makes the cast fail.
    PacBlockBase blockBase = (PacBlockBase)dhline.getOwner();
    return blockBase.getBlockType();
  }
  
  @Override
  public void refresh(boolean forceInput) {
    // After the base refresh, the tree viewer and any open comment dialog are refreshed with the
    // same flag.
    super.refresh(forceInput);
    
    ((AbstractDxTreeViewer)getTreeViewer()).refreshDialog(forceInput);
    
    if (dialog != null) {
      dialog.refresh(forceInput);
    }
  } 
  private void createFindMenu(Composite _mainComposite) {

  	// The title is filled with the editor's name for the pacbase facet.
  	IAction action = new Action(PacbaseEditorLabel.getString(PacbaseEditorLabel._FIND_TITLE, new String[] { _editorData.getName(PTModelManager.getFacet("pacbase")) })) {      
        public void run(){
          findAction();
        }
      };
      _pbActions[_FIND] = action;
  }
  @Override
  protected void handleCtrlKeyPressed(KeyEvent e) {
  	super.handleCtrlKeyPressed(e);
  	// Runs the inherited Ctrl handling first, then starts a search when Ctrl alone is held with
  	// key code 102.
  	if (e.stateMask == SWT.CTRL && e.keyCode == 102) {
  		findAction();	
  	}
  }
  
  //=========================================Find===============
  protected void addFindItem(IMenuManager menuManager) {
  	menuManager.add(new Separator());	
  	menuManager.add(_pbActions[_FIND]);
  }
  //************************************************
  @SuppressWarnings("unchecked")
	public List<EObject> initListPrm() {
      // Copies the edited block's DH lines, in model order, into a new list for the find dialog.
      // The list is empty when the edited object is not a block base or has no lines.
      EList<PacDHLine> lscp = null;
      List<EObject> lsprm = new ArrayList<EObject>();
      if (_eRadicalObject instanceof PacBlockBase) {
    	  if (!((PacBlockBase)_eRadicalObject).getDHLines().isEmpty()) {
    		  lscp = ((PacBlockBase)_eRadicalObject).getDHLines();
    	  }
      } 
      if (lscp != null) {
 
        Iterator<PacDHLine> it = lscp.iterator();
        while (it.hasNext()) {
          PacDHLine dline = it.next();
          lsprm.add(dline);
        }
       return lsprm;
      }
      else {
          return lsprm;
      }     
    }

	@Override
	public List<EObject> mapList(List<EObject> in) {
		// Keeps only the DH lines from the input, in their order, and drops everything else.
		List<EObject> list = new ArrayList<EObject>();
		for (int i = 0; i <= in.size()-1; i++) {
			if (in.get(i) instanceof PacDHLine) {
				PacDHLine dline = (PacDHLine)in.get(i);
				list.add(dline);
			}
		}
		return list;
	}

	@Override
	public String getObjectType(EObject currentObject) {
		return getValue(currentObject);
	}
	
	private String getValue(EObject currentObject) {
		// Builds the text the find dialog searches: the block, child segment, parent segment,
		// relation, indicator or option, occurrences and comment columns from the tree's label
		// provider, joined by spaces. Any object that is not a DH line yields an empty string.
		StringBuilder sb = new StringBuilder("");
		BlockBaseDxLineLabelProvider provider = (BlockBaseDxLineLabelProvider)((DHLineTreeViewer)getTreeViewer()).getPDPLabelProvider();			 
		if(currentObject instanceof PacDHLine) {
			PacDHLine line=(PacDHLine)currentObject;
			
			sb.append(provider.getDataBaseBlock(line)).append(" ");
        	sb.append(provider.getChildSegment(line)).append(" ");
        	sb.append(provider.getParentSegment(line)).append(" ");
        	sb.append(provider.getRelation(line)).append(" ");
        	sb.append(provider.getIndicOrOption(line)).append(" ");
        	sb.append(provider.getOccurences(line)).append(" ");
        	sb.append(provider.getComment(line));
		}
		
return sb.toString();
}
	
	@Override
	public int getIndexStr(EObject currentObject,List<EObject> completelist) {
		// Compares by identity, not equals, and returns the first matching position or -1.
		int indexOfPrm = -1;
		Object o = currentObject;
		for (int i = 0; i < completelist.size(); i++) {
				Object object = completelist.get(i);
				if (object == o) {
					indexOfPrm = i;
					break;
				}
		
		}
		return indexOfPrm;
	}
  
}
