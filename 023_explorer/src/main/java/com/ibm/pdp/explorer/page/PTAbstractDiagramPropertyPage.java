/*
 * Provides an abstract property page that shows and edits a design path, a set of project nodes
 * arranged either as a tree of parent and child nodes or as an ordered list of layers, depending
 * on the organization key "tree" or "layer". createContents builds the widgets, and setupData then
 * fills the combos and shows either the tree viewer or the layer table in a page book. Subclasses
 * supply getDesignPath, getContextId, _prefs and _isUpdatable, and the last two must be set before
 * createContents runs because widget creation reads them. Each edit changes the design path in
 * place and then calls check and refresh. performOk copies the combo choices into _designPath,
 * compares it with the design path stored by the location, and saves it, removing or adding
 * project contents as the comparison requires.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.dialog.PTSelectDialog;
import com.ibm.pdp.explorer.dialog.PTSelectProjectDialog;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.provider.PTTableDiagramContentProvider;
import com.ibm.pdp.explorer.view.provider.PTTableDiagramLabelProvider;
import com.ibm.pdp.explorer.view.provider.PTTreeDiagramContentProvider;
import com.ibm.pdp.explorer.view.provider.PTTreeDiagramLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.view.tool.PTPropertySelectionProvider;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.dialogs.PropertyPage;
import org.eclipse.ui.part.PageBook;

/**
 * Design Paths property tab root
 * 
 * 
 */
public abstract class PTAbstractDiagramPropertyPage extends PropertyPage implements IPTPreferences {

  public static final String                       copyright                   =
      "Licensed Materials - Property of Northwind\n" + //$NON-NLS-1$
                                                       "5725-H03\n" + //$NON-NLS-1$
                                                       "(C) Copyright Northwind 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
                                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract" //$NON-NLS-1$
                                                       + " with Northwind."; //$NON-NLS-1$

  // Label organizations
  private static final String[]                    _labelOrganizations         =
      { PTPageLabel.getString(PTPageLabel._ORGANIZATION_TREE), PTPageLabel.getString(PTPageLabel._ORGANIZATION_LAYER) };

  // Label path mode
  private static final String[]                    _labelPathModes             =
      { PTPageLabel.getString(PTPageLabel._PATH_MODE_NORMAL), PTPageLabel.getString(PTPageLabel._PATH_MODE_FLOATING) };

  // Table properties
  private static final String                      _PROPERTY_CHECK             = "_PROPERTY_CHECK";                                                                           //$NON-NLS-1$
  /**
   * These keys name the table columns for the cell modifier, in header order; canModify, getValue
   * and modify only ever compare against _PROPERTY_NAME.
   */
  private static final String                      _PROPERTY_LEVEL             = "_PROPERTY_LEVEL";                                                                           //$NON-NLS-1$
  private static final String                      _PROPERTY_NAME              = "_PROPERTY_NAME";                                                                            //$NON-NLS-1$
  private static final String                      _PROPERTY_PROJECT_LABEL     = "_PROPERTY_PROJECT_LABEL";                                                                   //$NON-NLS-1$
  private static final String                      _PROPERTY_DOMAINS           = "_PROPERTY_DOMAINS";                                                                         //$NON-NLS-1$

  /**
   * Sizes the header, column property and cell editor arrays together, so the five-entry header
   * setup in createTableLayers must change along with this value.
   */
  private static final int                         _LAYER_COLUMNS              = 5;

  // GUI controls
  private Label                                    _lblServerImage             = null;
  private Label                                    _lblServerLabel             = null;
  /**
   * Shows one of the two _labelOrganizations labels; getOrganization and setOrganization translate
   * between that label text and the "tree"/"layer" keys.
   */
  private Combo                                    _cbbOrganization;
  private Text                                     _txtFilter;
  private Button                                   _ckbCaseSensitive;
  /**
   * Holds both viewers at once; setDiagram brings one to the front, but both stay alive and
   * refresh passes the name filter to both content providers.
   */
  private PageBook                                 _pagebook;
  private TreeViewer                               _trvNodes                   = null;
  private TableViewer                              _tbvLayers                  = null;
  private Combo                                    _cbbPathMode;
  /**
   * The edit buttons _pbAddNode through _pbAccept are created only when _isUpdatable is true and
   * stay null otherwise, so every path that enables or disables them is guarded by _isUpdatable.
   */
  private Button                                   _pbAddNode;
  private Button                                   _pbRemoveNode;
  private Button                                   _pbMoveNodeUp;
  private Button                                   _pbMoveNodeDown;
  private Button                                   _pbProperties;
  private Button                                   _pbAccept;

  /**
   * Read while the widgets are built, so a subclass must set it before createContents; when false,
   * no edit or Accept buttons exist, both combos are disabled and the Delete key does nothing.
   */
  protected boolean                                _isUpdatable                = false;

  /**
   * Design path saved by performOk; the Accept button replaces it with the diagram fetched from
   * the server contributor.
   */
  protected PTDesignPath                           _designPath                 = null;

  /**
   * Last selection reported by either viewer; the filter listeners, setDiagram and the
   * check-column click put it back into a viewer, and switchNodeState reads it as one end of a
   * requires link.
   */
  private ISelection                               _selection                  = null;

  /**
   * Names that match the domain filter, or null until the filter or case checkbox first changes;
   * filter() and the content providers treat null as no filtering.
   */
  private Set<String>                              _filteredNames              = null;

  /**
   * Must be set by the subclass before createContents, since createTableLayers reads the stored
   * sort direction from it; it also receives the case sensitivity flag in performOk.
   */
  protected IEclipsePreferences                    _prefs                      = null;

  /**
   * Node sorter class
   */
  private class PTNodeSorter extends ViewerComparator {

    /**
     * Orders project nodes by name with String.compareTo, so uppercase letters sort before
     * lowercase; any pair that is not two project nodes compares equal and keeps the content
     * provider's order.
     */
    @Override
    public int compare(Viewer viewer, Object object1, Object object2) {
      int result = 0;
      if (object1 instanceof PTProjectNode && object2 instanceof PTProjectNode) {
        result = ((PTProjectNode) object1).getName().compareTo(((PTProjectNode) object2).getName());
      }
      return result;
    }
  }

  /**
   * Constructor
   */
  public PTAbstractDiagramPropertyPage() {
    super();
    // Removes the Restore Defaults and Apply buttons, so changes are written only through
    // performOk.
    noDefaultAndApplyButton();
  }

  /**
   * Create effective contents
   * 
   * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createContents(Composite parent) {
    // Create composite
    Composite composite = PTWidgetTool.createComposite(parent, 1, false);
    // Attaches context help to the parent using the id supplied by the subclass.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
    // The three groups must exist before setupData runs, because it fills the server labels and
    // both combos and enables _pbAccept.
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // Create server status group
    createServerStatusGroup(composite);
    // Create diagram group
    createDiagramGroup(composite);
    // Create server policy composite
    createServerPolicyComposite(composite);
    // Set up data
    setupData();
    // Return composite
    return composite;
  }

  /**
   * @return help Id
   */
  protected abstract String getContextId();

  /**
   * Create server status group
   * 
   * @param parent
   */
  private void createServerStatusGroup(Composite parent) {
    // Create group
    String grpLabel = PTPageLabel.getString(PTPageLabel._SERVER_STATUS_GRP);
    // Two columns: the server status image and the server label text, both filled later by
    // setupData.
    Group group = PTWidgetTool.createGroup(parent, 2, grpLabel);
    GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, false);
    group.setLayoutData(gridData);
    // Create label for server image
    _lblServerImage = PTWidgetTool.createImage(group, null);
    // Create label for server label
    _lblServerLabel = PTWidgetTool.createLabel(group, ""); //$NON-NLS-1$
    // The label takes the horizontal space left beside the image.
    gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
    _lblServerLabel.setLayoutData(gridData);
  }

  /**
   * Create the diagram group
   * 
   * @param parent
   */
  private void createDiagramGroup(Composite parent) {
    // Create group
    String grpLabel = PTPageLabel.getString(PTPageLabel._PROJECTS_HIERARCHY);
    // Two columns, so the page book and the button column created right after it sit side by side.
    Group group = PTWidgetTool.createGroup(parent, 2, grpLabel);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    group.setLayoutData(gridData);
    // Create composite for diagram
    Composite cpst = PTWidgetTool.createComposite(group, 3, 2, false);
    // Create label organization
    PTWidgetTool.createLabel(cpst, PTPageLabel.getString(PTPageLabel._ORGANIZATION));
    _cbbOrganization = PTWidgetTool.createCombo(cpst, 2);
    _cbbOrganization.addSelectionListener(new SelectionAdapter() {

      // A change is first checked by canUpdateOrganization; if the conversion is refused, the
      // combo is reset to the design path's current organization so the label and the model agree.
      public void widgetSelected(SelectionEvent e) {
        String organization = getOrganization();
        if (canUpdateOrganization(organization)) {
          // updateOrganization converts the model, then setDiagram sets the viewer input and shows
          // the viewer for the organization now stored in the design path.
          updateOrganization(organization);
          setDiagram(getDesignPath().getOrganization());
        } else {
          setOrganization(getDesignPath().getOrganization());
        }
      }
    });
    // Each control's accessible name gets the group title as a prefix.
    addAccessibleListener(_cbbOrganization, group.getText());
    // Create filter
    PTWidgetTool.createLabel(cpst, PTPageLabel.getString(PTPageLabel._DOMAIN_FILTER));
    _txtFilter = PTWidgetTool.createTextField(cpst, false, false);
    _txtFilter.addModifyListener(new ModifyListener() {

      public void modifyText(ModifyEvent e) {
        // The selection is saved first because the viewer may report a new selection during
        // refresh, which the selection listeners copy into _selection; it is then put back into
        // both the viewer and the field.
        ISelection selection = _selection;
        String filter = _txtFilter.getText();
        boolean caseSensitive = _ckbCaseSensitive.getSelection();
        // The set of visible names is recomputed on every keystroke; refresh hands it to the
        // content providers.
        _filteredNames = getDesignPath().getFilteredNames(filter, caseSensitive);
        String organization = getDesignPath().getOrganization();
        // Only the viewer for the current organization is refreshed; the tree is expanded again
        // afterwards so nested matching nodes are shown.
        if (organization.equals("tree")) { //$NON-NLS-1$
          refresh();
          _trvNodes.expandAll();
          _trvNodes.setSelection(selection);
        } else if (organization.equals("layer")) { //$NON-NLS-1$
          refresh();
          _tbvLayers.setSelection(selection);
        }
        _selection = selection;
      }
    });
    addAccessibleListener(_txtFilter, group.getText());
    // Create case sensitive checkbox
    String ckbLabel = PTPageLabel.getString(PTPageLabel._CASE_SENSITIVE);
    _ckbCaseSensitive = PTWidgetTool.createCheckBox(cpst, ckbLabel);
    _ckbCaseSensitive.addSelectionListener(new SelectionAdapter() {

      // Same steps as the filter listener: toggling case sensitivity can change which names match
      // the unchanged filter text, so the names are recomputed and the current viewer refreshed.
      public void widgetSelected(SelectionEvent e) {
        ISelection selection = _selection;
        String filter = _txtFilter.getText();
        boolean caseSensitive = _ckbCaseSensitive.getSelection();
        _filteredNames = getDesignPath().getFilteredNames(filter, caseSensitive);
        String organization = getDesignPath().getOrganization();
        if (organization.equals("tree")) { //$NON-NLS-1$
          refresh();
          _trvNodes.expandAll();
          _trvNodes.setSelection(selection);
        } else if (organization.equals("layer")) { //$NON-NLS-1$
          refresh();
          _tbvLayers.setSelection(selection);
        }
        _selection = selection;
      }
    });
    addAccessibleListener(_ckbCaseSensitive, group.getText());
    // Create page book
    _pagebook = new PageBook(group, SWT.BORDER);
    gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Preferred size of 300 by 400 pixels for the page book inside the group.
    gridData.heightHint = 300;
    gridData.widthHint = 400;
    _pagebook.setLayoutData(gridData);
    // Create tree nodes
    createTreeNodes(group, _pagebook);
    // Create table layers
    createTableLayers(group, _pagebook);
    // The button column exists only on updatable pages.
    if (_isUpdatable) {
      // Create diagram buttons
      createDiagramButtons(group);
    }
    // Create mode composite
    Composite pathMode = PTWidgetTool.createComposite(group, 2, 2, false);
    // Create label for mode
    PTWidgetTool.createLabel(pathMode, PTPageLabel.getString(PTPageLabel._PATH_MODE));
    // Combo mode
    _cbbPathMode = PTWidgetTool.createCombo(pathMode);
    // Filled and enabled in setupData, which maps the design path's path mode onto one of the two
    // labels.
    addAccessibleListener(_cbbPathMode, group.getText());
  }

  /**
   * Create tree nodes
   * 
   * @param group
   * @param parent
   */
  private void createTreeNodes(Group group, PageBook parent) {
    // Create tree viewer
    _trvNodes = new TreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
    // Hash lookup maps elements to tree items through their equals and hashCode; refresh(node) and
    // setSelection rely on it.
    _trvNodes.setUseHashlookup(true);
    // Contents provider
    _trvNodes.setContentProvider(new PTTreeDiagramContentProvider());
    // Label provider
    _trvNodes.setLabelProvider(new PTTreeDiagramLabelProvider());
    // Node sorter
    _trvNodes.setComparator(new PTNodeSorter());
    // Tree listener
    _trvNodes.addTreeListener(new ITreeViewerListener() {

      @Override
      public void treeExpanded(TreeExpansionEvent event) {
      }

      @Override
      public void treeCollapsed(TreeExpansionEvent event) {
      }

    });
    // Double click listener
    _trvNodes.addDoubleClickListener(new IDoubleClickListener() {

      public void doubleClick(DoubleClickEvent event) {
      }
    });
    // Key adapter
    _trvNodes.getControl().addKeyListener(new KeyAdapter() {

      @Override
      public void keyPressed(KeyEvent event) {
        // On updatable pages the Delete key runs the same removal as the Remove button.
        if (_isUpdatable && event.keyCode == SWT.DEL) {
          removeNode();
        }
      }
    });
    // Selection change listener
    _trvNodes.addSelectionChangedListener(new ISelectionChangedListener() {

      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        // Keeps _selection, the label provider's current node and the button states in step with
        // the tree.
        handleNodesSelectionChanged(event);
      }
    });
    addAccessibleListener(_trvNodes.getControl(), group.getText());
  }

  /**
   * Create table layers
   * 
   * @param group
   * @param parent
   */
  private void createTableLayers(Group group, PageBook parent) {
    // Create table viewer
    _tbvLayers = new TableViewer(new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION));
    // The header is visible because the level column header is clickable and toggles the sort
    // direction.
    _tbvLayers.getTable().setHeaderVisible(true);
    _tbvLayers.setUseHashlookup(true);
    // The sort direction is kept in preference _PREF_DIAGRAM_DIRECTION, defaulting to SWT.UP, and
    // passed to both providers so row order and labels use the same direction.
    int direction = _prefs.getInt("_PREF_DIAGRAM_DIRECTION", SWT.UP); //$NON-NLS-1$
    _tbvLayers.getTable().setSortDirection(direction);
    // Contents provider
    _tbvLayers.setContentProvider(new PTTableDiagramContentProvider(direction));
    // Label provider
    _tbvLayers.setLabelProvider(new PTTableDiagramLabelProvider(direction));
    // Columns 
    String[] headers = new String[_LAYER_COLUMNS];
    headers[0] = ""; //$NON-NLS-1$
    headers[1] = PTPageLabel.getString(PTPageLabel._LEVEL_COLUMN);
    // The level header shows " >" for SWT.UP and " <" otherwise; handleColumnEvent swaps the same
    // suffixes when the header is clicked.
    if (direction == SWT.UP) {
      headers[1] += " >"; //$NON-NLS-1$
    } else {
      headers[1] += " <"; //$NON-NLS-1$
    }
    headers[2] = PTPageLabel.getString(PTPageLabel._NAME_COLUMN);
    headers[3] = PTPageLabel.getString(PTPageLabel._PROJECT_LABEL_COLUMN);
    headers[4] = PTPageLabel.getString(PTPageLabel._DOMAINS_COLUMN);
    // Create the columns
    for (int i = 0; i < headers.length; i++) {
      TableColumn column = new TableColumn(_tbvLayers.getTable(), SWT.NONE);
      column.setText(headers[i]);
      // Column 0 is the narrow check column that handleTableEvent uses for hit testing; it is
      // fixed at 24 pixels and cannot be resized.
      if (i == 0) {
        column.setAlignment(SWT.CENTER);
        column.setWidth(24);
        column.setResizable(false);
      } else if (i == 1) {
        column.setAlignment(SWT.CENTER);
        column.setWidth(60);
        column.setResizable(false);
        column.addListener(SWT.Selection, new Listener() {

          @Override
          public void handleEvent(Event e) {
            handleColumnEvent(e);
          }
        });
      } else if (i == 2) {
        column.setWidth(230);
      } else if (i == 3) {
        column.setWidth(230);
      } else if (i == 4) {
        column.setWidth(160);
      }
    }
    // Column properties
    String[] columnProperties = new String[_LAYER_COLUMNS];
    // Property names follow header order, so index 2 (_PROPERTY_NAME) is the column whose text
    // editor renames layers.
    columnProperties[0] = _PROPERTY_CHECK;
    columnProperties[1] = _PROPERTY_LEVEL;
    columnProperties[2] = _PROPERTY_NAME;
    columnProperties[3] = _PROPERTY_PROJECT_LABEL;
    columnProperties[4] = _PROPERTY_DOMAINS;
    _tbvLayers.setColumnProperties(columnProperties);
    // Cell editors
    setLayerCellEditor();
    // Table listener
    _tbvLayers.getControl().addListener(SWT.MouseDown, new Listener() {

      @Override
      public void handleEvent(Event e) {
        // Mouse-down is tested by coordinates; a click in the check column toggles a requires link
        // between the selected node and the node on the clicked row.
        handleTableEvent(e);
      }
    });
    // Key adapter
    _tbvLayers.getControl().addKeyListener(new KeyAdapter() {

      @Override
      public void keyPressed(KeyEvent event) {
        // Same Delete key handling as the tree; in layer mode the removal is validated by remove
        // first.
        if (_isUpdatable && event.keyCode == SWT.DEL) {
          removeNode();
        }
      }
    });
    // Selection change listener
    _tbvLayers.addSelectionChangedListener(new ISelectionChangedListener() {

      @Override
      public void selectionChanged(SelectionChangedEvent event) {
        // Keeps _selection, the table label provider's current node and the button states in step
        // with the table.
        handleLayersSelectionChanged(event);
      }
    });
    addAccessibleListener(_tbvLayers.getControl(), group.getText());
  }

  /**
   * Create diagram buttons
   * 
   * @param parent
   */
  private void createDiagramButtons(Group parent) {
    // Create composite
    Composite comp = PTWidgetTool.createComposite(parent, 1, false);
    // The button column fills vertically but takes only its own width.
    GridData gridData = new GridData(SWT.BEGINNING, SWT.FILL, false, true);
    comp.setLayoutData(gridData);
    // Create button "Add"
    _pbAddNode = createButton(comp, PTPageLabel.getString(PTPageLabel._ADD), SWT.END);
    addAccessibleListener(_pbAddNode, parent.getText());
    // Create button "Remove"
    _pbRemoveNode = createButton(comp, PTPageLabel.getString(PTPageLabel._REMOVE), SWT.END);
    addAccessibleListener(_pbRemoveNode, parent.getText());
    // Create button "Move up"
    _pbMoveNodeUp = createButton(comp, "", SWT.PUSH); //$NON-NLS-1$
    _pbMoveNodeUp.setImage(PTExplorerPlugin.getDefault().getImage("move_up")); //$NON-NLS-1$
    // The move buttons carry only an image, so their accessible name adds the move up or move down
    // tooltip text to the group title.
    addAccessibleListener(_pbMoveNodeUp, parent.getText() + PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEUP));
    // Create button "Move down"
    _pbMoveNodeDown = createButton(comp, "", SWT.PUSH); //$NON-NLS-1$
    _pbMoveNodeDown.setImage(PTExplorerPlugin.getDefault().getImage("move_down")); //$NON-NLS-1$
    addAccessibleListener(_pbMoveNodeDown, parent.getText() + PTEditorLabel.getString(PTEditorLabel._TOOLTIP_MOVEDOWN));
    // Create button "Open properties..."
    _pbProperties = createButton(comp, PTPageLabel.getString(PTPageLabel._PROPERTIES), SWT.END);
    addAccessibleListener(_pbProperties, parent.getText());
  }

  /**
   * Create a button
   * 
   * @param parent
   * @param label
   * @param style
   * @return button created
   */
  private Button createButton(Composite parent, String label, int style) {
    // Every button goes through addSelectionListener, whose single listener dispatches on which
    // field the clicked widget equals.
    Button pbButton = PTWidgetTool.createPushButton(parent, label, style);
    addSelectionListener(pbButton);
    return pbButton;
  }

  /**
   * Add accessible listener with text
   * 
   * @param control
   * @param text
   */
  private void addAccessibleListener(Control control, final String text) {
    control.getAccessible().addAccessibleListener(new AccessibleAdapter() {

      public void getName(AccessibleEvent e) {
        // The text is prepended with no separator, so group title "Projects" and platform name
        // "Add" give "ProjectsAdd".
        e.result = text + e.result;
      }
    });
  }

  /**
   * Create information composite
   * 
   * @param parent
   */
  private void createServerPolicyComposite(Composite parent) {
    // The Accept button exists only on updatable pages; setupData enables it only while
    // isServerEnabled holds.
    if (_isUpdatable) {
      // Create composite
      Composite cpstServerPolicy = PTWidgetTool.createComposite(parent, 1, false);
      GridData gridData = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
      cpstServerPolicy.setLayoutData(gridData);
      // Button "Accept"
      String pbLabel = PTPageLabel.getString(PTPageLabel._ACCEPT_DESIGN_PATH);
      _pbAccept = PTWidgetTool.createPushButton(cpstServerPolicy, pbLabel, true);
      gridData = new GridData(SWT.END, SWT.CENTER, true, false);
      _pbAccept.setLayoutData(gridData);
      // Shares the dispatching listener of the diagram buttons.
      addSelectionListener(_pbAccept);
    }
  }

  /**
   * Add selection listener
   * 
   * @param pbControl
   */
  private void addSelectionListener(Button pbControl) {
    pbControl.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        // Dispatch compares the widget with the button fields by identity; the move buttons pass
        // -1 and +1 to moveNode.
        if (e.widget == _pbAddNode) {
          addNode();
        } else if (e.widget == _pbRemoveNode) {
          removeNode();
        } else if (e.widget == _pbMoveNodeUp) {
          moveNode(-1);
        } else if (e.widget == _pbMoveNodeDown) {
          moveNode(1);
        } else if (e.widget == _pbProperties) {
          openProperties();
        } else if (e.widget == _pbAccept) {
          // Accept reloads the design path only when the page element is a PTLocation; otherwise
          // the click has no effect.
          IAdaptable adaptable = getElement();
          if (adaptable instanceof PTLocation) {
            final PTLocation location = (PTLocation) adaptable;
            // Define the "Hour glass" cursor
            Shell shell = getShell();
            // The wait cursor stays on until the job has joined and the combos and viewer have
            // been reset, or until an interruption.
            shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
            // Uses the first registered server contributor, the same one isServerEnabled checks
            // when it decides whether Accept is enabled.
            final IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
            final String streamID = serverContributor.getStreamID(location.getName());
            // Load design path
            Job job = new Job("PTAbstractDiagramPropertyPage#loadDesignPath Job...") { //$NON-NLS-1$

              @Override
              protected IStatus run(IProgressMonitor monitor) {
                // The fetched diagram for the stream and location name replaces the _designPath
                // field directly.
                _designPath =
                    serverContributor.getDiagram(streamID, location.getName(), 0,
                        new NullProgressMonitor());
                // A null result is replaced by a freshly constructed PTDesignPath, so the code
                // after join never reads a null field.
                if (_designPath == null) {
                  _designPath = new PTDesignPath(""); //$NON-NLS-1$
                }
                return Status.OK_STATUS;
              }

            };
            // The job is not shown as a user job, and join blocks until the fetch finishes, so the
            // lines below see the new design path.
            job.setUser(false);
            job.schedule();
            try {
              job.join();
            } catch (InterruptedException ie) {
              // The cursor is reset before rethrowing so an interruption does not leave the wait
              // cursor on.
              shell.setCursor(null);
              throw Util.rethrow(ie);
            }
            // The organization combo, viewer input and path mode combo are all set again from the
            // design path read back through getDesignPath.
            setOrganization(getDesignPath().getOrganization());
            setDiagram(getDesignPath().getOrganization());
            setPathMode(getDesignPath().getPathMode());
            // Restores the system cursor
            shell.setCursor(null);
          }
        }
      }
    });
  }

  /**
   * Handle table event
   * 
   * @param event
   */
  private void handleTableEvent(Event event) {
    // Only mouse-down events reach this method, since the listener is registered for that type
    // alone.
    switch (event.type) {
      case SWT.MouseDown: {
        // Initialization
        Table tblLayers = _tbvLayers.getTable();
        Point ptMouse = new Point(event.x, event.y);
        // An empty table has no item to measure, so the click is ignored.
        if (tblLayers.getItemCount() > 0) {
          TableItem tableItem = tblLayers.getItem(0);
          // Get the size of the "Check" column
          Rectangle columnRect = tableItem.getBounds(0);
          // The bounds of column 0 on the first item give the check column's x range, which every
          // row shares, so one item is enough.
          if (ptMouse.x >= columnRect.x && ptMouse.x < columnRect.x + columnRect.width) {
            // When the mouse down occurs in the column that contains check boxes
            _tbvLayers.setSelection(_selection);
            // The scan starts at the top visible row, since rows scrolled above it cannot be under
            // the pointer; the first row whose vertical range holds the y coordinate is the
            // clicked one.
            for (int line = tblLayers.getTopIndex(); line < tblLayers.getItemCount(); line++) {
              // Search the table item
              TableItem checkedItem = tblLayers.getItem(line);
              Rectangle lineRect = checkedItem.getBounds();
              if (ptMouse.y >= lineRect.y && (ptMouse.y - lineRect.y) < lineRect.height) {
                // When the mouse down occurs on this line
                List<PTProjectNode> nodes = switchNodeState(checkedItem.getData());
                PTTableDiagramLabelProvider labelProvider = (PTTableDiagramLabelProvider) _tbvLayers.getLabelProvider();
                // The label provider is reset, then only the nodes returned by switchNodeState are
                // refreshed instead of the whole table; an empty list refreshes nothing.
                labelProvider.reset();
                for (PTProjectNode node : nodes) {
                  _tbvLayers.refresh(node);
                }
                break;
              }
            }
          }
        }
        break;
      }
    }
  }

  /**
   * Handle column event
   * 
   * @param event
   */
  private void handleColumnEvent(Event event) {
    switch (event.type) {
      case SWT.Selection:
        // Toggles between SWT.UP and SWT.DOWN; any other stored direction, such as SWT.NONE,
        // becomes SWT.UP.
        TableColumn levelColumn = (TableColumn) event.widget;
        int direction = _tbvLayers.getTable().getSortDirection();
        if (direction == SWT.UP) {
          direction = SWT.DOWN;
          levelColumn.setText(PTPageLabel.getString(PTPageLabel._LEVEL_COLUMN) + " <"); //$NON-NLS-1$
        } else {
          direction = SWT.UP;
          levelColumn.setText(PTPageLabel.getString(PTPageLabel._LEVEL_COLUMN) + " >"); //$NON-NLS-1$
        }
        // The table, content provider and label provider all receive the new direction before
        // setDiagram sets the input again, so row order and level labels agree.
        _tbvLayers.getTable().setSortDirection(direction);
        ((PTTableDiagramContentProvider) _tbvLayers.getContentProvider()).setDirection(direction);
        ((PTTableDiagramLabelProvider) _tbvLayers.getLabelProvider()).setDirection(direction);
        setDiagram(getDesignPath().getOrganization());
        // The direction is written to the preference node right away, not in performOk.
        _prefs.putInt("_PREF_DIAGRAM_DIRECTION", direction); //$NON-NLS-1$
        break;
    }

  }

  /**
   * Handle nodes selection changed
   * 
   * @param e
   */
  private void handleNodesSelectionChanged(SelectionChangedEvent e) {
    // Every selection change, including an empty one, is recorded in _selection.
    _selection = e.getSelection();
    // Update label provider
    if (getDesignPath().getOrganization().equals("tree")) { //$NON-NLS-1$
      PTTreeDiagramLabelProvider labelProvider = (PTTreeDiagramLabelProvider) _trvNodes.getLabelProvider();
      IStructuredSelection selection = (IStructuredSelection) e.getSelection();
      if (selection.size() == 1) {
        PTProjectNode selectedNode = null;
        if (selection.getFirstElement() instanceof PTProjectNode) {
          selectedNode = (PTProjectNode) selection.getFirstElement();
        }
        if (labelProvider.getCurrentNode() != selectedNode) {
          labelProvider.setCurrentNode(selectedNode);
          _trvNodes.refresh();
        }
      } else if (labelProvider.getCurrentNode() != null) {
        labelProvider.setCurrentNode(null);
        _trvNodes.refresh();
      }
    }
    // Button states depend on the selection, so they are recomputed on every change.
    if (_isUpdatable) {
      refreshDiagramButtons();
    }
  }

  /**
   * Handle layers selection changed
   * 
   * @param e
   */
  private void handleLayersSelectionChanged(SelectionChangedEvent e) {
    // A selected PTLayer row, like zero or several rows, leaves the label provider with no current
    // node.
    _selection = e.getSelection();
    // Update label provider
    if (getDesignPath().getOrganization().equals("layer")) { //$NON-NLS-1$
      PTTableDiagramLabelProvider labelProvider = (PTTableDiagramLabelProvider) _tbvLayers.getLabelProvider();
      IStructuredSelection selection = (IStructuredSelection) e.getSelection();
      if (selection.size() == 1) {
        PTProjectNode selectedNode = null;
        if (selection.getFirstElement() instanceof PTProjectNode) {
          selectedNode = (PTProjectNode) selection.getFirstElement();
        }
        if (labelProvider.getCurrentNode() != selectedNode) {
          labelProvider.setCurrentNode(selectedNode);
          _tbvLayers.refresh();
        }
      } else if (labelProvider.getCurrentNode() != null) {
        labelProvider.setCurrentNode(null);
        _tbvLayers.refresh();
      }
    }
    if (_isUpdatable) {
      refreshDiagramButtons();
    }
  }

  /**
   * Test if the organization can be updated
   * 
   * @param organization
   * @return true or false
   */
  private boolean canUpdateOrganization(String organization) {
    // Only the change from layer to tree is validated; tree to layer and an unchanged organization
    // always pass.
    boolean result = true;
    if (getDesignPath().getOrganization().equals("tree")) { //$NON-NLS-1$
      if (organization.equals("layer")) { //$NON-NLS-1$
        // Nothing to do
      }
    } else if (getDesignPath().getOrganization().equals("layer")) { //$NON-NLS-1$
      if (organization.equals("tree")) { //$NON-NLS-1$
        // checkTreeDiagram is given an empty map and every node by name; on failure only the first
        // message is shown, and the caller puts the combo back.
        Map<String, PTProjectNode> emptyMap = new HashMap<String, PTProjectNode>();
        Map<String, PTProjectNode> orphanNodes = getDesignPath().getByNameNodes();
        List<String> messages = new ArrayList<String>();
        if (!PTDesignPath.checkTreeDiagram(emptyMap, orphanNodes, messages)) {
          PTMessageManager.handleWarning(messages.get(0));
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * Update design path organization
   * 
   * @param organization
   * @return true or false
   */
  private boolean updateOrganization(String organization) {
    // Returns true only when a conversion happened; choosing the current organization changes
    // nothing and returns false, a result the caller ignores.
    boolean result = false;
    if (getDesignPath().getOrganization().equals("tree")) { //$NON-NLS-1$
      if (organization.equals("layer")) { //$NON-NLS-1$
        // Update requires
        List<PTProjectNode> allNodes = getDesignPath().getNodes();
        for (PTProjectNode projectNode : allNodes) {
          List<String> requires = projectNode.getComputedRequires();
          projectNode.getRequires().clear();
          projectNode.getRequires().addAll(requires);
        }
        getDesignPath().setOrganization(organization);
        getDesignPath().getLayers().clear();
        List<PTLayer> layers = getDesignPath().getLayers();
        Map<String, PTProjectNode> byNameNodes = new HashMap<String, PTProjectNode>();
        for (PTProjectNode projectNode : allNodes) {
          // The layer index equals the number of requires, so a node requiring two projects goes
          // to getLayer(layers, 2) and a node with none to getLayer(layers, 0).
          int level = projectNode.getRequires().size();
          PTLayer layer = PTDesignPath.getLayer(layers, level);
          layer.setDesignPath(getDesignPath());
          layer.getProjectNodes().add(projectNode);
          projectNode.setContext(layer);
          byNameNodes.put(projectNode.getName(), projectNode);
        }
        // Optimize visibility
        PTDesignPath.optimizeVisibility(byNameNodes, layers);
        getDesignPath().check();
        result = true;
      }
    } else if (getDesignPath().getOrganization().equals("layer")) { //$NON-NLS-1$
      if (organization.equals("tree")) { //$NON-NLS-1$
        // Build a tree diagram
        Map<String, PTProjectNode> emptyMap = new HashMap<String, PTProjectNode>();
        Map<String, PTProjectNode> orphanNodes = getDesignPath().getByNameNodes();
        getDesignPath().setOrganization(organization);
        getDesignPath().getRootNodes().clear();
        List<PTProjectNode> rootNodes = PTDesignPath.getTreeDiagram(emptyMap, orphanNodes);
        if (rootNodes != null) {
          getDesignPath().getRootNodes().addAll(rootNodes);
          getDesignPath().check();
          result = true;
        }
      }
    }
    return result;
  }

  /**
   * Reverse requires between two project nodes linked by the selection:
   * 
   * Case 1: P {A, B, C} and selection {A, P} -> P {B, C}, we remove A from P requires
   * Case 2: P {A, B, C} and selection {P, D} -> P {A, B, C, D}, we add D to P requires
   * Case 3: P {A, B, C} and P layer = selection layer -> no change
   * 
   * @param checkedItem
   * @return the list of refresh nodes
   */
  private List<PTProjectNode> switchNodeState(Object checkedItem) {
    // Initialization
    List<PTProjectNode> refreshNodes = new ArrayList<PTProjectNode>();
    // Get selection project node
    PTProjectNode selectedNode = null;
    // _selection may come from either viewer; only a single selected PTProjectNode can be one end
    // of the link.
    IStructuredSelection selection = (IStructuredSelection) _selection;
    if (selection.size() == 1) {
      // When only one item is selected
      Object object = selection.getFirstElement();
      if (object instanceof PTProjectNode) {
        selectedNode = (PTProjectNode) object;
      }
    }
    // Get checked project node
    PTProjectNode checkedNode = null;
    if (checkedItem instanceof PTProjectNode) {
      checkedNode = (PTProjectNode) checkedItem;
    }
    // Check parameters
    if (selectedNode == null || checkedNode == null) {
      return refreshNodes;
    }
    // Check layer
    if (selectedNode.getLayer() == checkedNode.getLayer()) {
      return refreshNodes;
    }
    // Check ranks
    Map<String, Integer> ranks = getDesignPath().getByNameRanks();
    Integer selectedRank = ranks.get(selectedNode.getName());
    Integer checkedRank = ranks.get(checkedNode.getName());
    if (selectedRank == null || checkedRank == null) {
      return refreshNodes;
    }
    // Initialization
    PTProjectNode requiredNode = null;
    PTProjectNode anchorNode = null;
    // The node with the higher rank is the anchor that holds the requires entry: selected rank 5
    // and clicked rank 2 make the selected node the anchor and the clicked node the required one,
    // and with the ranks reversed the roles swap; equal ranks make the clicked node the anchor.
    if (checkedRank < selectedRank) {
      anchorNode = selectedNode;
      requiredNode = checkedNode;
    } else {
      anchorNode = checkedNode;
      requiredNode = selectedNode;
    }
    List<String> requires = anchorNode.getRequires();
    // This is a toggle: an absent name is inserted and a present one removed (cases 2 and 1).
    if (!requires.contains(requiredNode.getName())) {
      // Order requires, add the project node at is right place
      String[] projectNames = requires.toArray(new String[requires.size()]);
      // Searches position
      boolean added = false;
      // The name goes before the first entry with a lower rank, so a list in descending rank order
      // stays descending; for example entries ranked [7, 4, 1] and a new rank 3 insert at index 2,
      // giving [7, 4, 3, 1]. The loop runs over an array snapshot of requires.
      Integer requiredRank = ranks.get(requiredNode.getName());
      for (int i = 0; !added && i < projectNames.length; i++) {
        Integer rank = ranks.get(projectNames[i]);
        if (rank < requiredRank) {
          // Inserts the project node in the list
          requires.add(i, requiredNode.getName());
          added = true;
        }
      }
      // A rank not higher than any entry, or an empty list, appends the name at the end.
      if (!added) {
        requires.add(requiredNode.getName());
      }
    } else {
      requires.remove(requiredNode.getName());
    }
    // Updates the project node
    requiredNode.check(getDesignPath());
    refreshNodes.add(requiredNode);
    refreshNodes.add(anchorNode);
    return refreshNodes;
  }

  /**
   * Add a node
   */
  private void addNode() {
    // Open a select project dialog
    PTSelectDialog dialog = new PTSelectProjectDialog(getShell(), getProjects());
    // Cancel or an empty choice leaves the path untouched; getProjects already leaves out projects
    // that are nodes.
    if (dialog.open() == Dialog.OK && !dialog.getSelection().isEmpty()) {
      // The selection is read before any change, so it still names the anchor for tree insertion.
      IStructuredSelection selection = getSelection();
      // Create nodes
      List<PTProjectNode> addedNodes = new ArrayList<PTProjectNode>();
      String organization = getDesignPath().getOrganization();
      if (organization.equals("tree")) { //$NON-NLS-1$
        // Initialization
        PTProjectNode anchorNode = null;
        // In tree mode a single selected node becomes the parent of every added project; zero or
        // several selected items add them as roots.
        if (selection.size() == 1) {
          anchorNode = (PTProjectNode) selection.getFirstElement();
        }
        // Add children
        for (Object object : dialog.getSelection()) {
          if (object instanceof IProject) {
            IProject project = (IProject) object;
            PTProjectNode addedNode = new PTProjectNode(project.getName(), anchorNode);
            if (anchorNode == null) {
              getDesignPath().getRootNodes().add(addedNode);
            } else {
              anchorNode.getChildren().add(addedNode);
            }
            addedNodes.add(addedNode);
          }
        }
      } else if (organization.equals("layer")) { //$NON-NLS-1$
        List<PTLayer> layers = getDesignPath().getLayers();
        for (Object object : dialog.getSelection()) {
          if (object instanceof IProject) {
            IProject project = (IProject) object;
            // getNodeLevel picks the target layer: a negative level inserts a new layer at index
            // 0, a level inside the layer list reuses that layer, and a larger level skips the
            // project.
            int level = getDesignPath().getNodeLevel(project.getName());
            PTLayer layer = null;
            if (level < 0) {
              // Add a layer
              layer = new PTLayer(getDesignPath());
              getDesignPath().getLayers().add(0, layer);
            } else if (level >= 0 && level < layers.size()) {
              // Use an existing layer
              layer = getDesignPath().getLayers().get(level);
            }
            if (layer != null) {
              PTProjectNode addedNode = new PTProjectNode(project.getName(), layer);
              layer.getProjectNodes().add(addedNode);
              addedNodes.add(addedNode);
            }
          }
        }
      }
      // check and refresh run once after all insertions; the first added node is then selected and
      // revealed.
      getDesignPath().check();
      refresh();
      // Update selection
      if (addedNodes.size() > 0) {
        setSelection(new StructuredSelection(addedNodes.get(0)));
      }
    }
  }

  /**
   * Remove a node
   */
  private void removeNode() {
    // In tree mode each selected node is detached from its parent's children or from the roots,
    // and its own children stay attached to it.
    IStructuredSelection selection = getSelection();
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
        PTProjectNode projectNode = (PTProjectNode) iterator.next();
        if (projectNode.getParent() != null) {
          projectNode.getParent().getChildren().remove(projectNode);
        } else {
          getDesignPath().getRootNodes().remove(projectNode);
        }
      }
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      // In layer mode remove validates first; if the check fails nothing is removed, though check
      // and refresh still run.
      remove(selection, true);
    }
    getDesignPath().check();
    refresh();
  }

  /**
   * Move a node
   * 
   * @param iMove
   *            the move value (-1) or (+1)
   */
  private void moveNode(int iMove) {
    // Without a single selection the index is -1 and nothing moves.
    int index = getSelectionIndex();
    if (index < 0) {
      return;
    }
    IStructuredSelection selection = getSelection();
    // Move the selected item
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      // Tree moves follow getPreviousItem and getNextItem, which skip siblings hidden by the
      // filter.
      PTProjectNode selectedNode = (PTProjectNode) selection.getFirstElement();
      if (iMove < 0) {
        // On moving up the selection
        Object previousItem = getPreviousItem(selectedNode);
        if (previousItem instanceof PTProjectNode) {
          PTProjectNode previousNode = (PTProjectNode) previousItem;
          // The previous item is a sibling, so the node leaves its list at index and is appended
          // as that sibling's last child; for example roots [A, B] with B moved up make B the last
          // child of A.
          if (previousNode.getParent() == selectedNode.getParent()) {
            if (selectedNode.getParent() == null) {
              getDesignPath().getRootNodes().remove(index);
            } else {
              selectedNode.getParent().getChildren().remove(index);
            }
            PTProjectNode parentNode = previousNode;
            selectedNode.setContext(parentNode);
            parentNode.getChildren().add(selectedNode);
          } else {
            selectedNode.getParent().getChildren().remove(index);
            PTProjectNode parentNode = previousNode.getParent();
            selectedNode.setContext(parentNode);
            if (parentNode == null) {
              getDesignPath().getRootNodes().add(getDesignPath().getRootNodes().indexOf(previousNode), selectedNode);
            } else {
              parentNode.getChildren().add(parentNode.getChildren().indexOf(previousNode), selectedNode);
            }
          }
        }
      } else if (iMove > 0) {
        // On moving down the selection
        Object nextItem = getNextItem(selectedNode);
        if (nextItem instanceof PTProjectNode) {
          PTProjectNode nextNode = (PTProjectNode) nextItem;
          // The next item is a sibling, so the node becomes that sibling's first child.
          if (nextNode.getParent() == selectedNode.getParent()) {
            if (selectedNode.getParent() == null) {
              getDesignPath().getRootNodes().remove(index);
            } else {
              selectedNode.getParent().getChildren().remove(index);
            }
            PTProjectNode parentNode = nextNode;
            selectedNode.setContext(parentNode);
            parentNode.getChildren().add(0, selectedNode);
          } else {
            selectedNode.getParent().getChildren().remove(index);
            PTProjectNode parentNode = nextNode.getParent();
            selectedNode.setContext(parentNode);
            if (parentNode == null) {
              getDesignPath().getRootNodes().add(getDesignPath().getRootNodes().indexOf(nextNode) + 1, selectedNode);
            } else {
              parentNode.getChildren().add(parentNode.getChildren().indexOf(nextNode) + 1, selectedNode);
            }
          }
        }
      }
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      // The table may show levels in either direction, so the visual up and down buttons are
      // mapped onto moveUp and moveDown according to getDirection.
      if (iMove < 0) {
        // On moving up the selection
        if (getDirection() == SWT.UP) {
          moveUp(selection, true);
        } else {
          moveDown(selection, true);
        }
      } else if (iMove > 0) {
        // On moving down the selection
        if (getDirection() == SWT.UP) {
          moveDown(selection, true);
        } else {
          moveUp(selection, true);
        }
      }
    }
    // check and refresh run even when nothing moved.
    getDesignPath().check();
    refresh();
  }

  /**
   * Open at properties page
   */
  private void openProperties() {
    // Only a single selected project node has a properties dialog; layer rows and multiple
    // selections are ignored.
    IStructuredSelection selection = getSelection();
    if (selection.size() == 1) {
      Object object = selection.getFirstElement();
      if (object instanceof PTProjectNode) {
        PTProjectNode projectNode = (PTProjectNode) object;
        // Open a dialog box to set the properties of the project
        // contents
        if (getDesignPath().getOrganization().equals("tree")) { //$NON-NLS-1$
          // Update requires with computed requires
          projectNode.getRequires().clear();
          List<String> requires = projectNode.getComputedRequires();
          projectNode.getRequires().addAll(requires);
        }
        // The property dialog opens on a separate selection provider that holds just this node,
        // using the site of the explorer view in the active perspective.
        ISelectionProvider provider = new PTPropertySelectionProvider();
        provider.setSelection(new StructuredSelection(projectNode));
        IWorkbenchPartSite site = PTExplorerView.getFromActivePerspective().getSite();
        PropertyDialogAction dialogAction = new PropertyDialogAction(site, provider);
        PreferenceDialog dialog = dialogAction.createDialog();
        // On OK with filter text present, the names are recomputed since an edit may change which
        // nodes match; without a filter, only this node's items are refreshed in both viewers.
        if (dialog != null && dialog.open() == Dialog.OK) {
          if (_txtFilter.getText().length() > 0) {
            String filter = _txtFilter.getText();
            boolean caseSensitive = _ckbCaseSensitive.getSelection();
            _filteredNames = getDesignPath().getFilteredNames(filter, caseSensitive);
            refresh();
          } else {
            _trvNodes.refresh(projectNode);
            _tbvLayers.refresh(projectNode);
          }
        }
        if (getDesignPath().getOrganization().equals("tree")) { //$NON-NLS-1$
          // Clear the requires again
          projectNode.getRequires().clear();
        }
      }
    }
  }

  /**
   * Set layer cell editor and modifier
   */
  private void setLayerCellEditor() {
    // Initialize the cell editor array
    CellEditor[] cellEditors = new CellEditor[_LAYER_COLUMNS];
    // Only the name column gets an editor, and the modifier further limits editing to layer rows,
    // so node names cannot be edited here.
    cellEditors[0] = null;
    cellEditors[1] = null;
    cellEditors[2] = new TextCellEditor(_tbvLayers.getTable());
    cellEditors[3] = null;
    _tbvLayers.setCellEditors(cellEditors);
    // Set the cell modifier for the viewer
    _tbvLayers.setCellModifier(new ICellModifier() {

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
       */
      @Override
      public boolean canModify(Object element, String property) {
        // Editing is allowed only for the name of a layer row.
        if (element instanceof PTLayer && property.equals(_PROPERTY_NAME))
          return true;
        return false;
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
       */
      @Override
      public Object getValue(Object element, String property) {
        Object value = null;
        if (element instanceof PTLayer && property.equals(_PROPERTY_NAME)) {
          value = ((PTLayer) element).getName();
        }
        return value;
      }

      /*
       * (non-Javadoc)
       * 
       * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
       */
      @Override
      public void modify(Object element, String property, Object value) {
        // modify receives the TableItem rather than the model element, so the layer is read from
        // the item's data.
        TableItem item = (TableItem) element;
        Object data = item.getData();
        if (data instanceof PTLayer && property.equals(_PROPERTY_NAME) && value instanceof String) {
          ((PTLayer) data).setName((String) value);
          _tbvLayers.refresh(item.getData());
        }
      }
    });
  }

  /**
   * Set up data
   */
  private void setupData() {
    // Setup server label
    if (isServerEnabled()) {
      // Shows the first contributor's server label only when isServerEnabled holds; otherwise the
      // disconnected image and text appear.
      IPTServerContributor designPathImplementor = PTModelManager.getServerContributors().get(0);
      _lblServerImage.setImage(PTExplorerPlugin.getDefault().getImage("server_con")); //$NON-NLS-1$
      _lblServerLabel.setText(designPathImplementor.getServerLabel());
    } else {
      _lblServerImage.setImage(PTExplorerPlugin.getDefault().getImage("server_dis")); //$NON-NLS-1$
      _lblServerLabel.setText(PTPageLabel.getString(PTPageLabel._SERVER_DISCONNECTED));
    }
    // Load controls data
    PTDesignPath designPath = getDesignPath();
    // Entries are added in _labelOrganizations order; setOrganization then selects one of them by
    // its label text.
    for (int i = 0; i < _labelOrganizations.length; i++) {
      _cbbOrganization.add(_labelOrganizations[i]);
    }
    setOrganization(designPath.getOrganization());
    // The organization cannot be changed on a read-only page.
    _cbbOrganization.setEnabled(_isUpdatable);
    // Update the diagram to apply the current organization
    setDiagram(designPath.getOrganization());
    // Enable or disable buttons
    if (_isUpdatable) {
      // Button states are set once the viewer shows the current organization.
      refreshDiagramButtons();
    }
    // Case sensitivity
    _ckbCaseSensitive.setSelection(_prefs.getBoolean("_PREF_DIAGRAM_CASE_SENSITIVE", false)); //$NON-NLS-1$
    // Path mode
    for (int i = 0; i < _labelPathModes.length; i++) {
      // Path mode labels are added in _labelPathModes order; the case checkbox above is restored
      // from _PREF_DIAGRAM_CASE_SENSITIVE, false by default.
      _cbbPathMode.add(_labelPathModes[i]);
    }
    setPathMode(designPath.getPathMode());
    _cbbPathMode.setEnabled(_isUpdatable);
    if (_isUpdatable) {
      // Accept is enabled only if a single enabled server contributor exists when the page is
      // built.
      _pbAccept.setEnabled(isServerEnabled());
    }
  }

  /**
   * Update the input and select the appropriate component in the page book object
   * 
   * @param organization
   */
  public void setDiagram(String organization) {
    // Sets the design path as input of the chosen viewer, restores _selection and shows that
    // viewer in the page book; an unknown organization changes nothing. Setting the input again is
    // also how a direction change takes effect.
    if (organization.equals("tree")) { //$NON-NLS-1$
      _trvNodes.setInput(getDesignPath());
      _trvNodes.expandAll();
      _trvNodes.setSelection(_selection);
      _pagebook.showPage(_trvNodes.getControl());
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      _tbvLayers.setInput(getDesignPath());
      _tbvLayers.setSelection(_selection);
      _pagebook.showPage(_tbvLayers.getControl());
    }
  }

  /**
   * Test is the server is available
   * 
   * @return true or false
   */
  private boolean isServerEnabled() {
    // True only for exactly one contributor that reports itself enabled; none or several
    // contributors count as disabled.
    if (PTModelManager.getServerContributors().size() == 1) {
      IPTServerContributor serverContributor = PTModelManager.getServerContributors().get(0);
      if (serverContributor.isServerEnabled())
        return true;
    }
    return false;
  }

  /**
   * Refresh design path viewers
   */
  public void refresh() {
    // Both content providers receive the current filter, the hidden one included, so a later
    // switch of organization also shows filtered content; only the visible viewer is refreshed,
    // and only if it is not disposed.
    PTTreeDiagramContentProvider treeProvider = (PTTreeDiagramContentProvider) _trvNodes.getContentProvider();
    treeProvider.setFilteredNames(getFilteredNames());
    PTTableDiagramContentProvider tableProvider = (PTTableDiagramContentProvider) _tbvLayers.getContentProvider();
    tableProvider.setFilteredNames(getFilteredNames());
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      if (_trvNodes != null && !_trvNodes.getTree().isDisposed()) {
        _trvNodes.refresh();
      }
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      if (_tbvLayers != null && !_tbvLayers.getTable().isDisposed()) {
        _tbvLayers.refresh();
      }
    }
    // Edits and filter changes can change which moves are possible, so button states are
    // recomputed.
    if (_isUpdatable) {
      refreshDiagramButtons();
    }
  }

  /**
   * Refresh buttons
   */
  private void refreshDiagramButtons() {
    // Button states come from the selection of the visible viewer.
    IStructuredSelection selection = getSelection();
    // Enable or disable buttons
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      // Enable the outline tree viewer buttons
      enableDiagramButtons(false);
      if (selection.size() == 0) {
        _pbAddNode.setEnabled(true);
      } else if (selection.size() == 1) {
        enableDiagramButtons(true);
        Object selectedItem = selection.getFirstElement();
        if (getPreviousItem(selectedItem) == null) {
          _pbMoveNodeUp.setEnabled(false);
        }
        if (getNextItem(selectedItem) == null) {
          _pbMoveNodeDown.setEnabled(false);
        }
      } else if (selection.size() > 1) {
        _pbRemoveNode.setEnabled(true);
        _pbProperties.setEnabled(true);
      }
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      // Enable the layer table viewer buttons
      _pbAddNode.setEnabled(selection.size() <= 1);
      _pbRemoveNode.setEnabled(remove(selection, false));
      if (getDirection() == SWT.UP) {
        _pbMoveNodeUp.setEnabled(moveUp(selection, false));
        _pbMoveNodeDown.setEnabled(moveDown(selection, false));
      } else {
        _pbMoveNodeUp.setEnabled(moveDown(selection, false));
        _pbMoveNodeDown.setEnabled(moveUp(selection, false));
      }
      // Properties needs exactly one selected project node; a layer row does not count.
      _pbProperties.setEnabled(selection.size() == 1 && selection.getFirstElement() instanceof PTProjectNode);
    }
  }

  /**
   * Enable the outline tree viewer buttons
   * 
   * @param enabled
   */
  private void enableDiagramButtons(boolean enabled) {
    // Sets all five diagram buttons at once; refreshDiagramButtons then re-enables some of them.
    _pbAddNode.setEnabled(enabled);
    _pbRemoveNode.setEnabled(enabled);
    _pbMoveNodeUp.setEnabled(enabled);
    _pbMoveNodeDown.setEnabled(enabled);
    _pbProperties.setEnabled(enabled);
  }

  /**
   * Get projects
   * 
   * @return a collection of projects
   */
  private List<IProject> getProjects() {
    // Initialization
    List<IProject> projects = new ArrayList<IProject>();
    // Get projects location
    String location = getDesignPath().getLocation();
    // Get all nodes
    Map<String, PTProjectNode> allNodes = getDesignPath().getByNameNodes();
    // Select projects
    for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
      // Offers workspace projects not yet in the path whose nature is absent, has an empty
      // location, or matches the design path's location; projects bound to another location are
      // left out.
      if (!allNodes.containsKey(project.getName())) {
        PTNature nature = PTNature.getNature(project.getName());
        if (nature == null) {
          projects.add(project);
        } else if (nature.getLocation().length() == 0) {
          projects.add(project);
        } else if (nature.getLocation().equals(location)) {
          projects.add(project);
        }
      }
    }
    return projects;
  }

  /**
   * @return the current design path
   */
  protected abstract PTDesignPath getDesignPath();

  /**
   * @return layer direction
   */
  private int getDirection() {
    // Falls back to SWT.UP when the table is missing or disposed.
    int direction = SWT.UP;
    if (_tbvLayers != null && !_tbvLayers.getTable().isDisposed()) {
      direction = _tbvLayers.getTable().getSortDirection();
    }
    return direction;
  }

  /**
   * @return filtered names
   */
  private Set<String> getFilteredNames() {
    return _filteredNames;
  }

  /**
   * Get the selection index
   * 
   * @return the selection index
   */
  private int getSelectionIndex() {
    // Initialization
    int index = -1;
    IStructuredSelection selection = getSelection();
    // Returns the index within the owning list: the root list or the parent's children in tree
    // mode, the layer's position among the layers or the node's position in its layer in layer
    // mode; zero or several selected items give -1.
    if (selection.size() == 1) {
      // When only one item is selected
      Object selectedItem = selection.getFirstElement();
      String organization = getDesignPath().getOrganization();
      if (organization.equals("tree")) { //$NON-NLS-1$
        PTProjectNode selectedNode = (PTProjectNode) selection.getFirstElement();
        if (selectedNode.getParent() == null) {
          index = getDesignPath().getRootNodes().indexOf(selectedNode);
        } else {
          index = selectedNode.getParent().getChildren().indexOf(selectedNode);
        }
      } else if (organization.equals("layer")) { //$NON-NLS-1$
        if (selectedItem instanceof PTLayer) {
          PTLayer layer = (PTLayer) selectedItem;
          List<PTLayer> layers = layer.getDesignPath().getLayers();
          index = layers.indexOf(layer);
        } else if (selectedItem instanceof PTProjectNode) {
          PTProjectNode projectNode = (PTProjectNode) selectedItem;
          List<PTProjectNode> projectNodes = projectNode.getLayer().getProjectNodes();
          index = projectNodes.indexOf(projectNode);
        }
      }
    }
    return index;
  }

  /**
   * Get selection
   * 
   * @return the selection
   */
  private IStructuredSelection getSelection() {
    // An unknown organization yields an empty selection, so callers never receive null.
    IStructuredSelection selection = new StructuredSelection();
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      selection = (IStructuredSelection) _trvNodes.getSelection();
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      selection = (IStructuredSelection) _tbvLayers.getSelection();
    }
    return selection;
  }

  /**
   * Set the selection
   * 
   * @param selection
   */
  private void setSelection(IStructuredSelection selection) {
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      // The true flag reveals the selected item.
      _trvNodes.setSelection(selection, true);
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      _tbvLayers.setSelection(selection, true);
    }
  }

  /**
   * Get the previous item
   * 
   * @param currentItem
   * @return the previous item. Null when the current item is the root or the first
   */
  private Object getPreviousItem(Object currentItem) {
    // Initialization
    Object previousItem = null;
    // Works on the filtered sibling list, so hidden siblings are skipped: with siblings [A, B, C]
    // and only A and C matching, C's previous item is A. The first visible child's previous item
    // is its parent, the first visible root has none, and layer mode always returns null.
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      PTProjectNode projectNode = (PTProjectNode) currentItem;
      List<PTProjectNode> filteredContainer = null;
      if (projectNode.getParent() == null) {
        filteredContainer = filter(getDesignPath().getRootNodes());
      } else {
        filteredContainer = filter(projectNode.getParent().getChildren());
      }
      int index = filteredContainer.indexOf(projectNode);
      if (index == 0) {
        if (projectNode.getParent() == null) {
          return null;
        }
        previousItem = projectNode.getParent();
      } else {
        previousItem = filteredContainer.get(index - 1);
      }
    }
    return previousItem;
  }

  /**
   * Get the next item
   * 
   * @param currentItem
   * @return the next item. Null when the current item if the root or the last
   */
  private Object getNextItem(Object currentItem) {
    // Initialization
    Object nextItem = null;
    // Mirror of getPreviousItem: the last visible child's next item is its parent, and the last
    // visible root has none.
    String organization = getDesignPath().getOrganization();
    if (organization.equals("tree")) { //$NON-NLS-1$
      PTProjectNode projectNode = (PTProjectNode) currentItem;
      List<PTProjectNode> filteredContainer = null;
      if (projectNode.getParent() == null) {
        filteredContainer = filter(getDesignPath().getRootNodes());
      } else {
        filteredContainer = filter(projectNode.getParent().getChildren());
      }
      int index = filteredContainer.indexOf(projectNode);
      if (index == filteredContainer.size() - 1) {
        if (projectNode.getParent() == null) {
          return null;
        }
        nextItem = projectNode.getParent();
      } else {
        nextItem = filteredContainer.get(index + 1);
      }
    }
    return nextItem;
  }

  /*
   * Internal to filter a project nodes array based on the names filter.
   * 
   * @param nodes
   * @return the filtered nodes
   */
  private List<PTProjectNode> filter(List<PTProjectNode> nodes) {
    // Initialization
    List<PTProjectNode> filteredNodes = new ArrayList<PTProjectNode>();
    // Filter nodes
    for (PTProjectNode node : nodes) {
      // A null name set passes every node; otherwise a node is kept, in its original order, only
      // if its name is in the set.
      if (getFilteredNames() != null && !getFilteredNames().contains(node.getName())) {
        continue;
      }
      filteredNodes.add(node);
    }
    return filteredNodes;
  }

  /**
   * Move up a project node
   * 
   * @param selection
   * @param process
   * @return true or false
   */
  private boolean moveUp(IStructuredSelection selection, boolean process) {
    // Check selection
    if (selection.size() != 1 || !(selection.getFirstElement() instanceof PTProjectNode)) {
      // Only a single selected project node can move; layer rows and multiple selections return
      // false.
      return false;
    }
    // Initialization
    boolean canMoveUp = false;
    PTProjectNode projectNode = (PTProjectNode) selection.getFirstElement();
    PTLayer layer = projectNode.getLayer();
    // Items are always taken in SWT.UP order whatever the table direction; the button mapping in
    // moveNode and refreshDiagramButtons handles the displayed direction.
    List<Object> filteredItems = getDesignPath().getOrderedItems(getFilteredNames(), SWT.UP);
    int previousIndex = -1;
    Object previousItem = null;
    // Finds the item just before the node in the flat list of layer and node rows; the first item
    // has no predecessor, previousItem stays null, and the result is false.
    for (int i = 0; i < filteredItems.size(); i++) {
      if (filteredItems.get(i) == projectNode) {
        if (i > 0) {
          previousIndex = i - 1;
          previousItem = filteredItems.get(previousIndex);
        }
        break;
      }
    }
    // The previous item is a layer row: the search goes further back for another layer row, which
    // becomes the target layer.
    if (previousItem instanceof PTLayer) {
      // Initialization
      PTLayer previousLayer = null;
      for (int j = previousIndex; j >= 0; j--) {
        Object item = filteredItems.get(j);
        if (item != previousItem && item instanceof PTLayer) {
          previousLayer = (PTLayer) item;
          break;
        }
      }
      if (previousLayer != null) {
        boolean canAccept = true;
        // The node may join previousLayer only if it requires none of that layer's nodes;
        // otherwise insertLayer places it between previousLayer and its current layer.
        Set<String> requires = new HashSet<String>(projectNode.getRequires());
        for (PTProjectNode node : previousLayer.getProjectNodes()) {
          if (requires.contains(node.getName())) {
            canAccept = false;
            break;
          }
        }
        if (!canAccept) {
          canMoveUp = insertLayer(projectNode, previousLayer, layer, process);
        } else {
          canMoveUp = true;
          if (canMoveUp && process) {
            // The node joins previousLayer at its end.
            moveNode(projectNode, layer, previousLayer, previousLayer.getProjectNodes().size());
          }
        }
      } else {
        // No earlier layer row exists, so insertLayer is called without a lower layer.
        canMoveUp = insertLayer(projectNode, null, layer, process);
      }
    } else if (previousItem instanceof PTProjectNode) {
      // The previous item is a node row: the node is reinserted at that node's index, so layer [P,
      // N] with N moved up becomes [N, P].
      canMoveUp = true;
      if (canMoveUp && process) {
        // Updates the layer project node list
        int index = layer.getProjectNodes().indexOf(previousItem);
        moveNode(projectNode, layer, layer, index);
      }
    }
    return canMoveUp;
  }

  /**
   * Move down a project node
   * 
   * @param selection
   * @param process
   * @return true of false
   */
  private boolean moveDown(IStructuredSelection selection, boolean process) {
    // Check selection
    if (selection.size() != 1 || !(selection.getFirstElement() instanceof PTProjectNode)) {
      // Same selection rule as moveUp.
      return false;
    }
    // Initialization
    boolean canMoveDown = false;
    PTProjectNode projectNode = (PTProjectNode) selection.getFirstElement();
    PTLayer layer = projectNode.getLayer();
    // Items are always taken in SWT.UP order, as in moveUp.
    List<Object> filteredItems = getDesignPath().getOrderedItems(getFilteredNames(), SWT.UP);
    int nextIndex = -1;
    Object nextItem = null;
    for (int i = 0; i < filteredItems.size(); i++) {
      if (filteredItems.get(i) == projectNode) {
        if (i < filteredItems.size() - 1) {
          nextIndex = i + 1;
          nextItem = filteredItems.get(nextIndex);
        }
        break;
      }
    }
    // If the node is the last item, the layer after its own in getLayers becomes the next item
    // when one exists.
    if (nextItem == null) {
      int index = getDesignPath().getLayers().indexOf(layer);
      if (index < getDesignPath().getLayers().size() - 1) {
        nextItem = getDesignPath().getLayers().get(index + 1);
      }
    }
    if (nextItem != null) {
      if (nextItem instanceof PTLayer) {
        PTLayer nextLayer = (PTLayer) nextItem;
        // The node may join nextLayer only if no node there requires it; otherwise insertLayer
        // places it between its own layer and nextLayer.
        boolean canAccept = true;
        for (PTProjectNode node : nextLayer.getProjectNodes()) {
          Set<String> requires = new HashSet<String>(node.getRequires());
          if (requires.contains(projectNode.getName())) {
            canAccept = false;
            break;
          }
        }
        if (!canAccept) {
          canMoveDown = insertLayer(projectNode, layer, nextLayer, process);
        } else {
          canMoveDown = true;
          if (canMoveDown && process) {
            // The node enters nextLayer at the front.
            moveNode(projectNode, layer, nextLayer, 0);
          }
        }
      } else if (nextItem instanceof PTProjectNode) {
        canMoveDown = true;
        if (canMoveDown && process) {
          // Updates the layer project node list
          int index = layer.getProjectNodes().indexOf(nextItem);
          moveNode(projectNode, layer, layer, index);
        }
      }
    } else {
      // Nothing follows the node, so insertLayer is called without an upper layer.
      canMoveDown = insertLayer(projectNode, layer, null, process);
    }
    return canMoveDown;
  }

  /**
   * Insert a layer between other two layers
   * 
   * @param projectNode
   * @param lowerLayer
   * @param upperLayer
   * @param process
   * @return true or false
   */
  private boolean insertLayer(PTProjectNode projectNode, PTLayer lowerLayer, PTLayer upperLayer, boolean process) {
    boolean canMove = false;

    PTLayer layer = projectNode.getLayer();
    // A missing lower layer counts as level -1 and a missing upper layer as level
    // getLayers().size(), so either end of the range is open.
    int lowerLevel = -1;
    if (lowerLayer != null) {
      lowerLevel = lowerLayer.getLevel();
    }
    int upperLevel = getDesignPath().getLayers().size();
    if (upperLayer != null) {
      upperLevel = upperLayer.getLevel();
    }
    // Adjacent levels leave no layer between them, so a new layer is created at upperLevel (lower
    // 2 and upper 3 insert at index 3); this is allowed only when the node's current layer holds
    // more than one node.
    if (upperLevel == lowerLevel + 1) {
      // Insert a layer
      canMove = layer.getProjectNodes().size() > 1;
      if (canMove && process) {
        PTLayer addedLayer = new PTLayer(getDesignPath());
        // The new layer takes the name of the node's current layer.
        addedLayer.setName(layer.getName());
        getDesignPath().getLayers().add(upperLevel, addedLayer);
        // Update layer
        moveNode(projectNode, layer, addedLayer, 0);
      }
    } else {
      // Use an existing layer
      canMove = true;
      // With a gap, the node moves to the layer at lowerLevel + 1, at its end when coming from the
      // upper layer and at its front otherwise; for example lower 1 and upper 4 target layer 2.
      if (canMove && process) {
        PTLayer existingLayer = getDesignPath().getLayers().get(lowerLevel + 1);
        int index = 0;
        if (layer == upperLayer) {
          index = existingLayer.getProjectNodes().size();
        }
        // Update layer
        moveNode(projectNode, layer, existingLayer, index);
      }
    }

    return canMove;
  }

  /**
   * Update layers when moving a node
   * 
   * @param projectNode
   * @param sourceLayer
   * @param targetLayer
   * @param nodeIndex
   */
  private void moveNode(PTProjectNode projectNode, PTLayer sourceLayer, PTLayer targetLayer, int nodeIndex) {
    // Replace the node
    sourceLayer.getProjectNodes().remove(projectNode);
    // The node is removed before it is added, so when source and target are the same layer the
    // index refers to the list without the node.
    targetLayer.getProjectNodes().add(nodeIndex, projectNode);
    projectNode.setContext(targetLayer);
    // An emptied source layer is dropped from the path, shifting the indexes of the layers after
    // it.
    if (sourceLayer.getProjectNodes().size() == 0) {
      getDesignPath().getLayers().remove(sourceLayer);
    }
    // Order requires for each node where the node moved to appears as a requires
    orderRequires(projectNode);
  }

  /**
   * Order requires for each node where the node moved to appears as a requires
   * 
   * @param projectNode
   */
  private void orderRequires(PTProjectNode projectNode) {
    // Rewrites every requires list that names the moved node so that its entries follow the
    // reverse of getNodes order; with nodes [A, B, C], requires {A, C} become [C, A], while
    // duplicates and names not found among the nodes are dropped.
    List<PTProjectNode> listOfNodes = getDesignPath().getNodes();
    PTProjectNode[] arrayOfNodes = listOfNodes.toArray(new PTProjectNode[listOfNodes.size()]);
    for (PTProjectNode node : listOfNodes) {
      Set<String> requires = new HashSet<String>(node.getRequires());
      if (requires.contains(projectNode.getName())) {
        List<String> orderedRequires = new ArrayList<String>();
        for (int i = arrayOfNodes.length - 1; i >= 0; i--) {
          if (requires.contains(arrayOfNodes[i].getName())) {
            orderedRequires.add(arrayOfNodes[i].getName());
          }
        }
        node.getRequires().clear();
        node.getRequires().addAll(orderedRequires);
      }
    }
  }

  /**
   * Remove project nodes
   * 
   * @param selection
   * @param process
   * @return true or false
   */
  private boolean remove(IStructuredSelection selection, boolean process) {
    // Check selection
    if (selection.size() == 0) {
      // An empty selection cannot be removed.
      return false;
    }
    // Initialization
    List<PTProjectNode> removedNodes = new ArrayList<PTProjectNode>();
    PTLayer layer = null;
    for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
      Object selectedItem = iterator.next();
      // Any layer row in the selection blocks the removal.
      if (!(selectedItem instanceof PTProjectNode)) {
        return false;
      }
      PTProjectNode projectNode = (PTProjectNode) selectedItem;
      // All selected nodes must share one layer, which the first node fixes.
      if (projectNode.getLayer() != layer) {
        if (layer != null)
          // All projects to remove are not included in the same layer
          return false;
        layer = projectNode.getLayer();
      }
      // Check the impacted layers
      int fromLevel = layer.getLevel() + 1;
      for (int i = fromLevel; i < getDesignPath().getLayers().size(); i++) {
        // Check if the project of the upper layers impact the project to delete
        PTLayer upperLevelLayer = getDesignPath().getLayers().get(i);
        for (Iterator<PTProjectNode> layerNodeIterator = upperLevelLayer.getProjectNodes().iterator(); layerNodeIterator
            .hasNext();) {
          PTProjectNode node = layerNodeIterator.next();
          if (node.getRequires().contains(projectNode.getName())) {
            return false;
          }
        }
      }
      removedNodes.add(projectNode);
    }
    // With process false this is only a check, used to enable the Remove button.
    if (process) {
      layer.getProjectNodes().removeAll(removedNodes);
      // A layer left empty is removed from the path.
      if (layer.getProjectNodes().size() == 0) {
        getDesignPath().getLayers().remove(layer);
      }
    }
    return true;
  }

  /**
   * Nothing to restore
   * 
   * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
   */
  @Override
  protected void performDefaults() {
  }

  /**
   * @see org.eclipse.ui.IWorkbenchPropertyPage#performOk()
   */
  public boolean performOk() {
    // The wait cursor is set on the page shell and reset at the end.
    Shell shell = getShell();
    // Define the "Hour glass" cursor
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    IAdaptable adaptable = getElement();
    // Saves only when the page element is a PTLocation; otherwise nothing is written, yet true is
    // still returned so the dialog closes.
    if (adaptable instanceof PTLocation) {
      PTLocation location = (PTLocation) adaptable;
      // The current combo choices are copied into _designPath before the comparison.
      _designPath.setOrganization(getOrganization());
      _designPath.setPathMode(getPathMode());
      // Disable all resources change listener
      PTModelManager.enableResourceChangeListeners(false);
      // Resource change listeners are off for the whole save and switched back on in finally, even
      // after an error.
      try {
        PTDesignPath designPath = location.getDesignPath(false);
        // Compares the stored design path with the edited one: 0 saves the stored location state
        // as is, 1 installs the edited path and saves it, and 2 also removes contents of dropped
        // projects and adds contents of new ones around the save; any other result writes nothing.
        int cr = designPath.compare(_designPath);
        if (cr == 0) {
          location.saveDesignPath(false, false, new NullProgressMonitor());
        } else if (cr == 1) {
          location.setDesignPath(_designPath);
          location.saveDesignPath(false, true, new NullProgressMonitor());
        } else if (cr == 2) {
          // Remove the contents of the projects no longer in the design path
          Map<String, PTProjectNode> editedNodes = _designPath.getByNameNodes();
          Map<String, PTProjectNode> storedNodes = location.getDesignPath(false).getByNameNodes();
          for (String storedNodeName : storedNodes.keySet()) {
            if (!editedNodes.containsKey(storedNodeName)) {
              removeProjectContents(location, storedNodeName);
            }
          }
          // Set new design path
          location.setDesignPath(_designPath);
          location.saveDesignPath(true, true, new NullProgressMonitor());
          // Add the contents of the projects new in the design path
          for (String editedNodeName : editedNodes.keySet()) {
            if (!storedNodes.containsKey(editedNodeName)) {
              addProjectContents(location, editedNodeName);
            }
          }
          // Refresh the location
          for (PTProject project : location.getProjects().values()) {
            project.resetLevelAndPosition();
          }
        }
      } catch (Exception e) {
        // Errors are reported and not rethrown; preferences are still updated and a resource
        // change is still fired afterwards.
        PTMessageManager.handleError(e, true);
      } finally {
        // Enable all resources change listener
        PTModelManager.enableResourceChangeListeners(true);
      }
      // Update preferences
      updatePreferences();
      // Notify the resource change
      PTModelManager.fireResourceChange(false);
    }
    // Reset cursor
    shell.setCursor(null);
    return true;
  }

  /**
   * Remove metadata and project contents
   * 
   * @param location
   * @param projectName
   * @exception CoreException
   */
  private void removeProjectContents(PTLocation location, String projectName) throws CoreException {
    // Remove the project nature
    PTNature.removeNature(projectName);
    // Get project contents
    List<Document> documents = new ArrayList<Document>();
    // Collects the document and its id for each element the location lists under the project,
    // removes the contents for that single project, then deletes the metadata documents by id; a
    // CoreException reaches performOk's handler.
    Set<String> designIds = new HashSet<String>();
    List<PTElement> elements = location.getByProject(projectName);
    for (PTElement element : elements) {
      documents.add(element.getDocument());
      designIds.add(element.getDocument().getId());
    }
    Map<String, List<Document>> contents = new HashMap<String, List<Document>>();
    contents.put(projectName, documents);
    // Remove contents metadata
    location.runRemoveContents(contents, new NullProgressMonitor());
    // Remove all metadata
    MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
    metadataAccess.deleteDocuments(designIds);

  }

  /**
   * Add metadata and project contents
   * 
   * @param location
   * @param projectName
   */
  private void addProjectContents(PTLocation location, String projectName) {
    // The handle is resolved by name; addProjectContents does nothing more unless the project has
    // a nature.
    IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
    // Get the project nature
    PTNature nature = PTNature.getNature(projectName);
    if (nature != null) {
      // Search all model files
      Object target = project;
      // The search starts at the folder returned by getRppRootFolder when it is non-empty,
      // otherwise at the project root.
      String rppFolder = PdpPathService.getRppRootFolder(projectName);
      if (rppFolder != null && rppFolder.length() > 0) {
        target = project.getFolder(rppFolder);
      }
      Set<String> designIds = new HashSet<String>();
      List<IFile> modelFiles = new ArrayList<IFile>();
      collectModelFiles(modelFiles, (IResource) target);
      for (IFile file : modelFiles) {
        // Each design file's path yields one design id; duplicates collapse in the set before
        // runAddContents.
        String designId = PTElement.getDesignId(file.getFullPath());
        designIds.add(designId);
      }
      // Add contents metadata
      location.runAddContents(designIds, new NullProgressMonitor());
    }
  }

  /**
   * Append model files
   * 
   * @param files list of files to fill
   * @param resource begin search on that resource
   */
  private void collectModelFiles(List<IFile> files, IResource resource) {
    // Depth-first walk: inaccessible resources and anything other than a project or folder yield
    // no members; design files are collected and folders are searched recursively.
    IResource[] members = new IResource[0];
    try {
      if (resource.isAccessible()) {
        if (resource instanceof IProject)
          members = ((IProject) resource).members();
        else if (resource instanceof IFolder)
          members = ((IFolder) resource).members();
      }
    } catch (CoreException e) {
      // A CoreException while listing members is rethrown unchecked.
      throw Util.rethrow(e);
    }
    for (int i = 0; i < members.length; i++) {
      IResource member = members[i];
      if (member instanceof IFile) {
        IFile file = (IFile) member;
        if (PTModelManager.isDesignFile(file.getFullPath())) {
          files.add(file);
        }
      } else if (member instanceof IFolder) {
        IFolder folder = (IFolder) member;
        folder.getFullPath();
        collectModelFiles(files, member);
      }
    }
  }

  /**
   * Get organization
   * 
   * @return the organization attribute
   */
  private String getOrganization() {
    // Combo text that matches neither label falls back to "tree".
    String organization = "tree"; //$NON-NLS-1$
    String labelOrganization = _cbbOrganization.getText();
    if (labelOrganization.equals(_labelOrganizations[0])) {
      organization = "tree"; //$NON-NLS-1$
    } else if (labelOrganization.equals(_labelOrganizations[1])) {
      organization = "layer"; //$NON-NLS-1$
    }
    return organization;
  }

  /**
   * Set the organization
   * 
   * @param organization
   */
  private void setOrganization(String organization) {
    // An unknown organization shows the tree label.
    String labelOrganization = _labelOrganizations[0];
    if (organization.equals("tree")) { //$NON-NLS-1$
      labelOrganization = _labelOrganizations[0];
    } else if (organization.equals("layer")) { //$NON-NLS-1$
      labelOrganization = _labelOrganizations[1];
    }
    _cbbOrganization.setText(labelOrganization);
  }

  /**
   * Get path mode
   * 
   * @return the path mode attribute
   */
  private String getPathMode() {
    // Combo text that matches neither label falls back to "floating".
    String pathMode = "floating"; //$NON-NLS-1$
    String labelPathMode = _cbbPathMode.getText();
    if (labelPathMode.equals(_labelPathModes[0])) {
      pathMode = "normal"; //$NON-NLS-1$
    } else if (labelPathMode.equals(_labelPathModes[1])) {
      pathMode = "floating"; //$NON-NLS-1$
    }
    return pathMode;
  }

  /**
   * set the path mode
   * 
   * @param pathMode
   */
  private void setPathMode(String pathMode) {
    // An unknown path mode shows the floating label.
    String labelPathMode = _labelPathModes[1];
    if (pathMode.equals("normal")) { //$NON-NLS-1$
      labelPathMode = _labelPathModes[0];
    } else if (pathMode.equals("floating")) { //$NON-NLS-1$
      labelPathMode = _labelPathModes[1];
    }
    _cbbPathMode.setText(labelPathMode);
  }

  /**
   * Manage the dialog box preferences
   */
  private void updatePreferences() {
    // Only case sensitivity is stored here; the sort direction is stored when the level header is
    // clicked.
    _prefs.putBoolean("_PREF_DIAGRAM_CASE_SENSITIVE", _ckbCaseSensitive.getSelection()); //$NON-NLS-1$
  }

}
