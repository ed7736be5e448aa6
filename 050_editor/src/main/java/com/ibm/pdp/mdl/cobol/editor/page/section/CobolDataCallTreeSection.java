/*
 * Shows and edits, in a Cobol facet editor page, the tree of data calls that make up a data
 * definition's description. synchronize picks the root into _eLocalObject: the definition's
 * description, or a data unit itself. createClient then sets that root as the tree's input, and
 * DataCallContentProvider walks aggregate components and union redefines, following each call into
 * its description. The Add drop-down, Remove, Up and Down buttons and the Delete key act on the
 * tree selection, while a double-click opens the called definition. Each edit picks a container
 * and a feature (components or redefines) from the selection, runs an inherited add, remove or
 * move command, then refreshes and reselects; refreshButtons keeps button states in step after
 * each selection change and refresh.
 */
package com.ibm.pdp.mdl.cobol.editor.page.section;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.cobol.editor.provider.CobolDataCallLabelProvider;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.userentity.editor.UserentityEditorPlugin;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

/**
 * This is the data call tree section for Cobol facet
 */
public class CobolDataCallTreeSection extends PTFlatPageSection {
  
  public static final String copyright = "Licensed Materials - Property of Acme Vendor\n5725-H03\n(C) Copyright Acme Vendor 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";
  
  // buttons index
  private static int _ADD_DATA = 0;
  /**
   * Indexes into _pbButtons; createButtonsComposite builds the buttons in this index order, so
   * they stack top to bottom as Add, Remove, Up, Down.
   */
  private static int _REMOVE = 1;
  private static int _UP = 2;
  private static int _DOWN = 3;
  /**
   * Sizes _pbButtons; getButtonIndex and enableAllButtons loop over all of these slots.
   */
  private static int _nbButtons = 4;
  
  // add menu items index
  private static final int _ADD_DATA_AGGREGATE_DESCRIPTION = 0;
  private static final int _ADD_DATA_ELEMENT_DESCRIPTION = 1;
  private static final int _ADD_DATA_UNION_DESCRIPTION = 2;
  private static final int _ADD_DATA_DEFINITION = 3;
  private static final int _ADD_DATA_AGGREGATE = 4;
  private static final int _ADD_FILLER = 5;
  /**
   * Items of the Add drop-down menu, stored at the menu index constants above by
   * createAddButtonContextMenu.
   */
  private MenuItem[] _pbMenus = new MenuItem[6];
  
  private Button[] _pbButtons = new Button[_nbButtons];
  private TreeViewer _treeViewer;
  private Entity _eLocalObject;
  /**
   * Shared label provider for the tree, built from the editor data as the section is constructed.
   */
  private CobolDataCallLabelProvider _labelProvider = new CobolDataCallLabelProvider(_editorData);
  
  /**
   * Content provider for data call tree
   */
  private static class DataCallContentProvider implements ITreeContentProvider {
    /**
     * {@inheritDoc}
     */
    public void dispose() {
    }
    
    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
    
    /**
     * {@inheritDoc}
     */
    public Object[] getChildren(Object object) {
      // A union's children are its redefines, an aggregate's are its components, and a call shows
      // the children of its own description; anything else, such as an element description or a
      // Filler, is a leaf.
      if (object instanceof DataUnionDescription) {
        return ((DataUnionDescription) object).getRedefines().toArray();
      } else if (object instanceof DataAggregateDescription) {
        return ((DataAggregateDescription) object).getComponents().toArray();
      } else if (object instanceof DataCall) {
        // A call has no children of its own, so the recursion lets an aggregate or union reached
        // through a call be expanded in place.
        return getChildren(((DataCall) object).getDataDescription());
      }
      return new Object[0];
    }
    
    /**
     * {@inheritDoc}
     */
    public Object[] getElements(Object object) {
      // The tree input is treated like any node, so the top-level rows are the root's own
      // components or redefines.
      return getChildren(object);
    }
    
    /**
     * {@inheritDoc}
     */
    public Object getParent(Object object) {
      // No parent lookup is offered; the tree is only ever walked from the input downward.
      return null;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean hasChildren(Object object) {
      // Builds the whole child array just to test for emptiness, so the cost grows with the node's
      // size.
      if (getChildren(object).length > 0)
        return true;
      return false;
    }
  }
  
  /**
   * Constructor
   * 
   * @param editorData
   */
  public CobolDataCallTreeSection(PTEditorData editorData) {
    super(editorData);
    // Sets _eLocalObject before any widget exists; refresh guards against the still-null tree, and
    // createClient later uses the value as input.
    synchronize();
    setCollapsable(false);
    setHeaderText(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABLE_SECTION_HEADER));
    // The description text names the edited element's type as the Cobol facet displays it.
    PTFacet facet = PTModelManager.getFacet("cobol");
    String[] array = { editorData.getDisplayType(facet) };
    setDescription(KernelEditorLabel.getString(KernelEditorLabel._DATACALL_TABLE_SECTION_DESCRIPTION, array));
  }
  
  /**
   * {@inheritDoc}
   */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Two columns: the tree fills the left cell and the button column created below takes the
    // right one.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    
    _mainComposite.setLayout(gridLayout);
    // MULTI selection is what lets Remove act on several rows at once; Up, Down and the
    // single-target adds look at one row only.
    _treeViewer = new TreeViewer(_mainComposite, SWT.MULTI | SWT.FULL_SELECTION);
    
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    gridData.heightHint = 100;
    
    _treeViewer.getTree().setLayoutData(gridData);
    _treeViewer.setContentProvider(new DataCallContentProvider());
    _treeViewer.setLabelProvider(_labelProvider);
    // Input is the root chosen by synchronize; the content provider turns it into the top-level
    // rows.
    _treeViewer.setInput(_eLocalObject);
    
    // register listeners
    _treeViewer.getTree().addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // Only a bare Ctrl modifier goes to the inherited Ctrl handler; Ctrl combined with Shift
        // or Alt falls through to the Delete check.
        if (e.stateMask == SWT.CTRL) {
          handleCtrlKeyPressed(e);
        } else if (e.keyCode == 127) {
          // Key code 127 is the Delete character, so Delete removes the selection just like the
          // Remove button.
          removeComponent();
        }
      }
    });
    _treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        handleTableSelectionChanged(event);
      }
    });
    _treeViewer.addDoubleClickListener(new IDoubleClickListener() {
      public void doubleClick(DoubleClickEvent event) {
        handleTableDoubleClick(event);
      }
    });
    // The tree's context menu is built by an inherited helper, separately from the Add drop-down.
    createTableContextMenu(_treeViewer.getTree());
    
    // create buttons composite
    createButtonsComposite(_mainComposite);
    
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }
  
  /**
   * Create the buttons composite and the tree's buttons
   * 
   * @param container
   */
  private void createButtonsComposite(Composite container) {
    Composite composite = fWf.createComposite(container);
    GridData gridData = new GridData(GridData.FILL_VERTICAL);
    composite.setLayoutData(gridData);
    
    // set composite's layout
    GridLayout gridLayout = new GridLayout();
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    gridLayout.verticalSpacing = 3;
    composite.setLayout(gridLayout);
    
    // buttons creation
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = null;
      // The Add button gets a drop-down image and opens the popup menu built here rather than
      // acting directly; handleButtonSelected does not handle its index.
      if (i == _ADD_DATA) {
        String label = UserEntityMessage._ADD_BUTTON;
        button = fWf.createButton(composite, label, 67108864);
        createAddButtonContextMenu(button);
        button.setImage(UserentityEditorPlugin.getDefault().getImage("DropDown"));
      } else if (i == _REMOVE) {
        String label = PTEditorLabel.getString(PTEditorLabel._REMOVE_BUTTON);
        button = fWf.createButton(composite, label, SWT.PUSH);
      } else if (i == _UP) {
        button = fWf.createButton(composite, "", SWT.PUSH);
        button.setImage(PTExplorerPlugin.getDefault().getImage("move_up"));
        // Up and Down show only images, so accessible names give screen readers a text label for
        // them.
        button.getAccessible().addAccessibleListener(new AccessibleAdapter() {
          public void getName(AccessibleEvent e) {
            e.result = PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP);
          }
        });
      } else if (i == _DOWN) {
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
        
        // register listeners
        addSelectionListener(button);
        // Stored at its index so getButtonIndex can map an event's widget back to its role.
        _pbButtons[i] = button;
      }
    }
  }
  
  /**
   * Create the adding button context menu
   * 
   * @param control
   */
  protected void createAddButtonContextMenu(Control control) {
    // Popup menu shown under the Add button; each item runs one of the add methods, which insert
    // next to or inside the current tree selection.
    final Menu menu = new Menu(control.getShell(), SWT.POP_UP);
    
    // add the add data aggregate description action
    MenuItem menuItem = new MenuItem(menu, SWT.PUSH);
    menuItem.setText(UserEntityMessage._ADD_DATA_AGGREGATE_DESCRIPTION);
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        addDataAggregateDescription();
      }
    });
    _pbMenus[_ADD_DATA_AGGREGATE_DESCRIPTION] = menuItem;
    
    // add the add data description action
    menuItem = new MenuItem(menu, SWT.PUSH);
    menuItem.setText(CobolMessage._ADD_DATA_DESCRIPTION);
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        addDataElementDescription();
      }
    });
    _pbMenus[_ADD_DATA_ELEMENT_DESCRIPTION] = menuItem;
    
    // add the add data union description action
    menuItem = new MenuItem(menu, SWT.PUSH);
    menuItem.setText(CobolMessage._ADD_DATA_UNION_DESCRIPTION);
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        addDataUnionDescription();
      }
    });
    _pbMenus[_ADD_DATA_UNION_DESCRIPTION] = menuItem;
    
    // add the add data aggregate definition action
    menuItem = new MenuItem(menu, SWT.PUSH);
    // Label joins the generic "add definition" text with the facet's display name for the
    // aggregate type; this item adds calls to chosen aggregates.
    menuItem.setText(UserEntityMessage._ADD_DATA_DEFINITION + " "
        + _editorData.getElement().getFacet().getTypeDisplayName("dataaggregate"));
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        // false asks addDataCall for aggregate definitions, excluding the edited element itself.
        addDataCall(false);
      }
    });
    _pbMenus[_ADD_DATA_AGGREGATE] = menuItem;
    
    // add the add data element definition action
    menuItem = new MenuItem(menu, SWT.PUSH);
    menuItem.setText(UserEntityMessage._ADD_DATA_DEFINITION + " "
        + _editorData.getElement().getFacet().getTypeDisplayName("dataelement"));
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        // true asks addDataCall for data element definitions.
        addDataCall(true);
      }
    });
    _pbMenus[_ADD_DATA_DEFINITION] = menuItem;
    
    control.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        // Any selection on the Add button just pops up the menu; the actions run from its items.
        menu.setVisible(true);
      }
    });
    
    // add the add Filler action
    menuItem = new MenuItem(menu, SWT.PUSH);
    menuItem.setText(KernelEditorLabel.getString(KernelEditorLabel._ADD_FILLER_BUTTON));
    menuItem.addListener(SWT.Selection, new Listener() {
      @Override
      public void handleEvent(Event e) {
        addFiller();
      }
    });
    _pbMenus[_ADD_FILLER] = menuItem;
    
    control.addListener(SWT.Selection, new Listener() {
      public void handleEvent(Event e) {
        menu.setVisible(true);
      }
    });
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void setGridData(Control control) {
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Width hint and indent size the section when the page lays it out; vertical span stays at one
    // row.
    gridData.widthHint = 110;
    gridData.verticalSpan = 1;
    gridData.horizontalIndent = 10;
    
    control.setLayoutData(gridData);
  }
  
  /**
   * {@inheritDoc}
   */
  public IStructuredSelection getSelection() {
    // Casts the viewer selection; the tree viewer reports structured selections.
    return (IStructuredSelection) _treeViewer.getSelection();
  }
  
  /**
   * Gets selected entity
   * 
   * @return the selected entity or null
   */
  public Entity getSelectedEntity() {
    IStructuredSelection selection = getSelection();
    // Only a single selection counts; an empty or multiple selection gives null, which the add and
    // feature logic treat as "use the root".
    if (selection.size() == 1) {
      // Every row the content provider yields is taken to be an Entity, hence the unchecked cast.
      return (Entity) selection.getFirstElement();
    }
    return null;
  }
  
  /**
   * {@inheritDoc}
   */
  public void setSelection(ISelection selection, boolean reveal) {
    _treeViewer.setSelection(selection);
  }
  
  /**
   * {@inheritDoc}
   */
  protected Entity getPasteDestination() {
    // Pasting onto a selected call goes into that call's description; any other selection,
    // including none, a Filler or several rows, pastes into the root.
    Entity e = getSelectedEntity();
    if (e instanceof DataCall)
      return ((DataCall) e).getDataDescription();
    else
      return _eLocalObject;
  }
  
  /** {@inheritDoc} */
  protected EStructuralFeature getPasteFeature() {
    // Uses the same selection-based feature as the add actions: redefines for union targets,
    // components otherwise.
    return getFeature();
  }
  
  /**
   * Handle table's selection changed.
   */
  @Override
  protected void handleTableSelectionChanged(SelectionChangedEvent e) {
    refreshButtons();
  }
  
  /**
   * Handle table's double click events.
   */
  private void handleTableDoubleClick(DoubleClickEvent event) {
    // Only the first selected row is considered.
    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
    Object object = selection.getFirstElement();
    if (object instanceof DataCall) {
      DataDefinition definition = ((DataCall) object).getDataDefinition();
      // A call that has no referenced definition, such as one holding an inline description, opens
      // nothing.
      if (definition != null) {
        openEditor(definition);
      }
    }
  }
  
  /**
   * Handle button selection.
   */
  protected void handleButtonSelected(SelectionEvent e) {
    // Unknown widgets give -1 and do nothing; Add is not dispatched here because its own listener
    // opens the menu.
    int buttonId = getButtonIndex(e.widget);
    if (buttonId == _REMOVE) {
      removeComponent();
    } else if (buttonId == _UP) {
      moveComponent(-1);
    } else if (buttonId == _DOWN) {
      moveComponent(+1);
    }
  }
  
  /**
   * Adds a data element description.
   */
  private void addDataElementDescription() {
    DataElementDescription dataElementDescription = KernelFactory.eINSTANCE.createDataElementDescription();
    // The new call wraps the new description so the two are inserted as one unit;
    // addDataDescription later finds the call as the description's container.
    DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
    dataCall.setUsageName("");
    // Must come before addDataDescription, which reads the call back through eContainer and would
    // fail if the description were not held by it.
    dataCall.setDataDescription(dataElementDescription);
    dataCall.setMinimumCardinality(-1);
    dataCall.setMaximumCardinality(-1);
    // Passes the description, not the call; the call is recovered inside.
    addDataDescription(dataElementDescription);
  }
  
  /**
   * Adds a data aggregate description.
   */
  private void addDataAggregateDescription() {
    DataAggregateDescription dataAggregateDescription = KernelFactory.eINSTANCE.createDataAggregateDescription();
    DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
    dataCall.setUsageName("");
    dataCall.setDataDescription(dataAggregateDescription);
    dataCall.setMinimumCardinality(-1);
    dataCall.setMaximumCardinality(-1);
    addDataDescription(dataAggregateDescription);
  }
  
  /**
   * Adds a data union description.
   */
  private void addDataUnionDescription() {
    DataUnionDescription dataUnionDescription = KernelFactory.eINSTANCE.createDataUnionDescription();
    DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
    dataCall.setUsageName("");
    dataCall.setDataDescription(dataUnionDescription);
    dataCall.setMinimumCardinality(-1);
    dataCall.setMaximumCardinality(-1);
    addDataDescription(dataUnionDescription);
  }
  
  /**
   * Adds a data description.
   */
  private void addDataDescription(DataDescription dataDescription) {
    // Relies on the caller having made the call the description's container via
    // setDataDescription.
    DataCall dataCall = (DataCall) dataDescription.eContainer();
    Object newSelection = dataCall;
    
    // search data description container according to tree selected element(s)
    EObject eObject = (_eLocalObject instanceof DataDescription) ? _eLocalObject : ((DataCall) _eLocalObject)
        .getDataDescription();
    Entity selectedEntity = getSelectedEntity();
    // First case: the selected row is a call whose own description is an aggregate or a union, so
    // the new call goes inside it.
    boolean isDataAggregateDescription = selectedEntity instanceof DataCall
        && ((DataCall) selectedEntity).getDataDescription() instanceof DataAggregateDescription;
    boolean isDataUnionDescription = selectedEntity instanceof DataCall
        && ((DataCall) selectedEntity).getDataDescription() instanceof DataUnionDescription;
    // Second case: the selected row sits inside an aggregate or union, so the new call goes beside
    // it in that container.
    if (selectedEntity != null && !isDataAggregateDescription && !isDataUnionDescription) {
      isDataAggregateDescription = selectedEntity.eContainer() instanceof DataAggregateDescription;
      isDataUnionDescription = selectedEntity.eContainer() instanceof DataUnionDescription;
    }
    if (isDataAggregateDescription || isDataUnionDescription) {
      if (isDataAggregateDescription) {
        // The selected call is not among its own description's components, so index is -1 and the
        // new call is appended as its last child; for a sibling, e.g. selected at index 2, it
        // lands at index 3.
        eObject = (selectedEntity instanceof DataCall && ((DataCall) selectedEntity).getDataDescription() instanceof DataAggregateDescription) ? ((DataCall) selectedEntity)
            .getDataDescription() : selectedEntity.eContainer();
        int index = ((DataAggregateDescription) eObject).getComponents().indexOf(selectedEntity);
        if (index != -1) {
          addCommand(eObject, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCall, index + 1);
        } else {
          addCommand(eObject, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCall);
        }
      } else if (isDataUnionDescription) {
        eObject = (selectedEntity instanceof DataCall && ((DataCall) selectedEntity).getDataDescription() instanceof DataUnionDescription) ? ((DataCall) selectedEntity)
            .getDataDescription() : selectedEntity.eContainer();
        // Same rule for unions: inside a selected union call it is appended to the redefines,
        // beside a selected redefine it goes just after it.
        int index = ((DataUnionDescription) eObject).getRedefines().indexOf(selectedEntity);
        if (index != -1) {
          addCommand(eObject, KernelPackage.eINSTANCE.getDataUnionDescription_Redefines(), dataCall, index + 1);
        } else {
          addCommand(eObject, KernelPackage.eINSTANCE.getDataUnionDescription_Redefines(), dataCall);
        }
      }
    } else {
      // No selection, several rows, or a row in neither container type: append to the default
      // target's components.
      addCommand(eObject, KernelPackage.eINSTANCE.getDataAggregateDescription_Components(), dataCall);
    }
    
    // refresh UI
    refresh();
    Object objectToExpand = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
    _treeViewer.expandToLevel(objectToExpand, TreeViewer.ALL_LEVELS);
    StructuredSelection selection = new StructuredSelection(newSelection);
    _treeViewer.setSelection(selection);
  }
  
  /**
   * Adds data call(s) to the chosen data definition(s), next to the tree selection
   */
  private void addDataCall(boolean isData) {
    // Opens a type selection dialog and builds one call per chosen definition, then inserts them
    // all as one group into a container chosen from the selection.
    Shell shell = getControl().getShell();
    List<String> selectableTypes = new ArrayList<String>();
    Set<IPTElement> excludes = new HashSet<IPTElement>();
    if (isData) {
      selectableTypes.add("dataelement");
    } else {
      selectableTypes.add("dataaggregate");
      // In aggregate mode the edited element is excluded so it cannot be chosen as a call to
      // itself.
      excludes.add(_editorData.getElement());
    }
    SelectTypeDialog dialog = new SelectTypeDialog(shell,
        KernelDialogLabel.getString(KernelDialogLabel._SELECT_DATA_DEFINITION_DIALOG_TITLE), _editorData.getPaths(),
        selectableTypes, null, excludes, getEditorData().getElement().getFacet(), true, true, true);
    if (dialog.open() == Window.OK) {
      List<DataCall> dataCalls = new ArrayList<DataCall>();
      List<?> elements = dialog.getSelection();
      for (int i = 0; i < elements.size(); i++) {
        // Load target object
        PTElement element = (PTElement) elements.get(i);
        Document metaDocument = element.getDocument();
        List<String> paths = _editorData.getPaths();
        // Loads each chosen element's document through the editor's paths and takes the result as
        // the called definition; the call references it rather than owning a new description.
        DataDefinition calledDefinition = (DataDefinition) PTResourceManager
            .loadResource(metaDocument, paths, null);
        
        // Create repository call
        DataCall dataCall = KernelFactory.eINSTANCE.createDataCall();
        dataCall.setDataDefinition(calledDefinition);
        dataCall.setMinimumCardinality(-1);
        dataCall.setMaximumCardinality(-1);
        
        dataCalls.add(dataCall);
      }
      
      // Cancelling the dialog, or choosing nothing, leaves the model and tree untouched.
      if (dataCalls.size() > 0) {
        EStructuralFeature feature = getFeature();
        // Only a single selected row steers placement; with none or several the calls go to the
        // root with getFeature's choice.
        if (_treeViewer.getTree().getSelectionCount() == 1) {
          EObject eObject = _eLocalObject;
          Object object = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
          int index = -1;
          if (object instanceof DataCall
              && ((DataCall) object).getDataDescription() instanceof DataAggregateDescription) {
            eObject = (DataAggregateDescription) ((DataCall) object).getDataDescription();
            // The selected call is not a component of its own description, so index stays -1 and
            // the calls are appended inside it.
            index = ((DataAggregateDescription) eObject).getComponents().indexOf(getSelectedEntity());
          } else if (object instanceof DataCall
              && ((DataCall) object).getDataDescription() instanceof DataUnionDescription) {
            eObject = (DataUnionDescription) ((DataCall) object).getDataDescription();
            index = ((DataUnionDescription) eObject).getRedefines().indexOf(getSelectedEntity());
          } else if (object instanceof DataCall
              && ((DataCall) object).eContainer() instanceof DataAggregateDescription) {
            // A call beside others in an aggregate: the calls go to that container, appended at
            // its end rather than just after the selected row.
            eObject = ((DataCall) object).eContainer();
          } else if (object instanceof DataCall
              && ((DataCall) object).eContainer() instanceof DataUnionDescription) {
            eObject = ((DataCall) object).eContainer();
            // getFeature gives components for a call whose own description is not a union, so the
            // feature is switched to redefines to match the union container.
            feature = KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
          } else if (object instanceof Filler) {
            eObject = ((Filler) object).eContainer();
          }
          // Apart from a call inside a union, the feature comes from getFeature(), which decides
          // from the selection on its own, separately from eObject.
          if (index != -1)
            addCommand(eObject, feature, dataCalls, index + 1);
          else
            addCommand(eObject, feature, dataCalls);
        } else {
          addCommand(_eLocalObject, feature, dataCalls);
        }
        
        // refresh UI
        refresh();
        Object objectToExpand = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
        _treeViewer.expandToLevel(objectToExpand, TreeViewer.ALL_LEVELS);
        // Refresh keeps the old selection for expansion, then the first new call becomes the
        // selection.
        StructuredSelection selection = new StructuredSelection(dataCalls.get(0));
        _treeViewer.setSelection(selection);
      }
    }
  }
  
  /**
   * Inserts a one-length Filler, placing it by the same selection rules as addDataCall: inside a
   * selected aggregate or union call, into the container of a selected sibling or Filler, or into
   * the root.
   */
  private void addFiller() {
    // add filler
    EStructuralFeature feature = getFeature();
    Filler filler = KernelFactory.eINSTANCE.createFiller();
    // New fillers start with a length of 1; the user edits it afterwards.
    filler.setLength(1);
    if (_treeViewer.getTree().getSelectionCount() == 1) {
      EObject eObject = _eLocalObject;
      Object object = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
      int index = -1;
      // A selected Filler sends the new filler to the end of the selected filler's container.
      if (object instanceof DataCall && ((DataCall) object).getDataDescription() instanceof DataAggregateDescription) {
        eObject = (DataAggregateDescription) ((DataCall) object).getDataDescription();
        // The selected call is not a component of its own description, so index is -1 and the
        // filler is appended inside that call.
        index = ((DataAggregateDescription) eObject).getComponents().indexOf(getSelectedEntity());
      } else if (object instanceof DataCall
          && ((DataCall) object).getDataDescription() instanceof DataUnionDescription) {
        eObject = (DataUnionDescription) ((DataCall) object).getDataDescription();
        index = ((DataUnionDescription) eObject).getRedefines().indexOf(getSelectedEntity());
      } else if (object instanceof DataCall && ((DataCall) object).eContainer() instanceof DataAggregateDescription) {
        eObject = ((DataCall) object).eContainer();
      } else if (object instanceof DataCall && ((DataCall) object).eContainer() instanceof DataUnionDescription) {
        eObject = ((DataCall) object).eContainer();
        // Matches the feature to the union container, since getFeature picks components for a call
        // whose own description is not a union.
        feature = KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
      } else if (object instanceof Filler) {
        eObject = ((Filler) object).eContainer();
      }
      if (index != -1) {
        addCommand(eObject, feature, filler, index + 1);
      } else {
        addCommand(eObject, feature, filler);
      }
    } else {
      // With no single selection the filler goes into the root with getFeature's feature, which is
      // null unless the radical object is a DataAggregate.
      addCommand(_eLocalObject, feature, filler);
    }
    
    // refresh UI
    refresh();
    Object objectToExpand = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
    _treeViewer.expandToLevel(objectToExpand, TreeViewer.ALL_LEVELS);
    // After refresh restores and expands the old selection, the new filler becomes the selection.
    StructuredSelection selection = new StructuredSelection(filler);
    _treeViewer.setSelection(selection);
  }
  
  /**
   * Removes the selected component(s) from their container.
   * 
   * Selects the container (or the local object) in the tree afterwards.
   */
  private void removeComponent() {
    // Feature is chosen from the first selected row's container; the per-row loop below recomputes
    // it for each row.
    EStructuralFeature feature = getMoveAndRemoveFeature();
    if (feature != null) {
      // the object to expand and select after removal
      Object objectToExpand = _eLocalObject;
      Entity entity = null;
      IStructuredSelection selection = getSelection();
      // An empty selection, or a first element that is not an Entity, leaves entity null and falls
      // back to removing from the root.
      if (selection.size() > 0 && (selection.getFirstElement() instanceof Entity)) {
        // Only the first selected element picks the container to expand afterwards.
        entity = (Entity) selection.getFirstElement();
      }
      if (entity == null) {
        // remove from the local object
        removeCommand(_eLocalObject, feature, _treeViewer.getSelection());
      } else {
        // Afterwards the tree expands and selects the first row's container, even if other rows
        // came from elsewhere.
        objectToExpand = entity.eContainer();
        // Each row is removed from its own container with the feature for that container type, so
        // one multi-selection can span aggregates and unions; e.g. a component and a redefine give
        // one components removal and one redefines removal.
        for (Object object : selection.toList()) {
          EObject container = ((EObject) object).eContainer();
          EStructuralFeature objectFeature = (container instanceof DataUnionDescription) ? KernelPackage.eINSTANCE
              .getDataUnionDescription_Redefines() : KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
          removeCommand(container, objectFeature, new StructuredSelection(object));
        }
      }
      
      refresh();
      
      // expand to the container or the local object
      _treeViewer.expandToLevel(objectToExpand, TreeViewer.ALL_LEVELS);
      StructuredSelection focusSelection = new StructuredSelection(objectToExpand);
      _treeViewer.setSelection(focusSelection);
    }
  }
  
  /**
   * Move the selection within its container to the
   * defined direction (+1 = down; -1 = up)
   */
  private void moveComponent(int iMove) {
    // Moves only the first selected row's position, checked against the size of its own container.
    IStructuredSelection selection = (IStructuredSelection) _treeViewer.getSelection();
    if (selection.getFirstElement() != null) {
      Entity entity = (Entity) selection.getFirstElement();
      
      int index = -1;
      int size = -1;
      
      EStructuralFeature feature = getMoveAndRemoveFeature();
      
      // A container that is not an aggregate is taken to be a union; rows in other containers
      // would fail this cast.
      if (entity.eContainer() instanceof DataAggregateDescription) {
        DataAggregateDescription aggregateDescription = (DataAggregateDescription) entity.eContainer();
        index = aggregateDescription.getComponents().indexOf(entity);
        size = aggregateDescription.getComponents().size();
      } else {
        DataUnionDescription unionDescription = (DataUnionDescription) entity.eContainer();
        index = unionDescription.getRedefines().indexOf(entity);
        size = unionDescription.getRedefines().size();
      }
      
      index += iMove;
      // Out-of-range moves are dropped: e.g. index 0 moving up gives -1, and index 2 of 3 moving
      // down gives 3, so neither runs.
      if ((index >= 0) && (index < size)) {
        moveCommand(entity.eContainer(), feature, selection, index);
        
        // Set before refresh so the refreshed tree keeps the moved row selected and revealed.
        _treeViewer.setSelection(selection, true);
        
        // refresh UI
        refresh();
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void synchronize() {
    super.synchronize();
    // A definition is edited through its description, while a data unit is itself the root; any
    // other radical object leaves _eLocalObject unchanged.
    if (_eRadicalObject instanceof DataDefinition) {
      _eLocalObject = ((DataDefinition) _eRadicalObject).getDataDescription();
    } else if (_eRadicalObject instanceof DataUnit) {
      _eLocalObject = _eRadicalObject;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void refresh() {
    // Guards calls made before createClient builds the tree or after it is disposed.
    if (_treeViewer != null && !_treeViewer.getTree().isDisposed()) {
      ISelection selection = _treeViewer.getSelection();
      // A new root replaces the input and opens its first level; the same root only needs a viewer
      // refresh.
      if (_treeViewer.getInput() != _eLocalObject) {
        _treeViewer.setInput(_eLocalObject);
        if (_eRadicalObject instanceof DataDefinition && ((DataDefinition) _eRadicalObject).getDataDescription() != null) {
          _treeViewer.expandToLevel(((DataDefinition) _eRadicalObject).getDataDescription(), 1);
        }
      } else {
        _treeViewer.refresh();
      }
      // The selection taken before refreshing is restored so edits do not lose the user's place.
      if (selection != null && !selection.isEmpty()) {
        _treeViewer.setSelection(selection);
      }
      refreshButtons();
    }
  }
  
  /**
   * Refresh buttons enable status.
   */
  private void refreshButtons() {
    IStructuredSelection selection = (IStructuredSelection) _treeViewer.getSelection();
    
    // Everything is disabled first, then re-enabled per case; in read-only mode enableAllButtons
    // changes nothing.
    enableAllButtons(false);
    if (_editorData.isEditable()) {
      // With nothing selected only Add is enabled, set directly without the read-only check.
      if (selection.size() == 0) {
        _pbButtons[_ADD_DATA].setEnabled(true);
        _pbButtons[_REMOVE].setEnabled(false);
      } else if (selection.size() == 1) {
        enableAllButtons(true);
        
        int size = -1;
        int index = -1;
        Entity entity = (Entity) selection.getFirstElement();
        if (entity.eContainer() instanceof DataAggregateDescription) {
          DataAggregateDescription aggregateDescription = (DataAggregateDescription) entity.eContainer();
          index = aggregateDescription.getComponents().indexOf(entity);
          size = aggregateDescription.getComponents().size();
        } else if (entity.eContainer() instanceof DataUnionDescription) {
          DataUnionDescription unionDescription = (DataUnionDescription) entity.eContainer();
          index = unionDescription.getRedefines().indexOf(entity);
          size = unionDescription.getRedefines().size();
        }
        // Up is disabled for the first row and Down for the last; e.g. index 0 of a single-row
        // container disables both.
        if (index == 0)
          _pbButtons[_UP].setEnabled(false);
        // A row in neither container type leaves index -1 and size -1, so -1 is not equal to size
        // - 1 and both moves stay enabled.
        if (index == size - 1)
          _pbButtons[_DOWN].setEnabled(false);
      } else if (selection.size() > 1) {
        // Several rows allow only Remove, since moves and the single-target adds look at one row.
        _pbButtons[_REMOVE].setEnabled(true);
      }
    }
  }
  
  /**
   * Returns button's index
   */
  private int getButtonIndex(Widget widget) {
    // Returns -1 when the widget is none of the buttons.
    int buttonIndex = -1;
    for (int i = 0; i < _pbButtons.length; i++) {
      if (_pbButtons[i] == widget) {
        buttonIndex = i;
      }
    }
    return buttonIndex;
  }
  
  /**
   * Enables or disables all buttons except buttons in read-only mode.
   * 
   * @param enabled
   */
  private void enableAllButtons(boolean enabled) {
    for (int i = 0; i < _pbButtons.length; i++) {
      Button button = _pbButtons[i];
      if (button != null) {
        // Read-only sections keep their buttons' current state whatever is asked.
        if (!fReadOnly)
          button.setEnabled(enabled);
      }
    }
  }
  
  /**
   * Gets the TreeViewer
   * 
   * @return
   */
  public TreeViewer getTreeViewer() {
    return _treeViewer;
  }
  
  private EStructuralFeature getFeature() {
    // Picks the feature the add actions use from the single selection: redefines when the
    // selection is a union call or a non-call row inside a union, components otherwise.
    EStructuralFeature feature = null;
    Entity entity = getSelectedEntity();
    if (entity != null) {
      feature = KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
      if (entity instanceof DataCall) {
        // A call whose own description is not a union gets components even when it sits inside a
        // union, which is why addDataCall and addFiller override the feature for that case.
        if (((DataCall) entity).getDataDescription() instanceof DataUnionDescription)
          feature = KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
      } else if (entity.eContainer() instanceof DataUnionDescription) {
        feature = KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
      }
    } else if (_eRadicalObject instanceof DataAggregate) {
      feature = KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
    }
    return feature;
  }
  
  /**
   * To use for move and remove actions
   */
  private EStructuralFeature getMoveAndRemoveFeature() {
    Entity entity = null;
    IStructuredSelection selection = getSelection();
    // Decides from the first selected row's container alone; an empty selection or a non-Entity
    // first element gives components.
    if (selection.size() > 0 && (selection.getFirstElement() instanceof Entity)) {
      entity = (Entity) selection.getFirstElement();
    }
    if (entity != null && entity.eContainer() instanceof DataUnionDescription) {
      return KernelPackage.eINSTANCE.getDataUnionDescription_Redefines();
    }
    return KernelPackage.eINSTANCE.getDataAggregateDescription_Components();
  }
  
}
