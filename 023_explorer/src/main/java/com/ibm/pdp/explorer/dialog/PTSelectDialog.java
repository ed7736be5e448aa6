package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.IPTStructuredViewer;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * abstract class for element choice
 */
public abstract class PTSelectDialog extends Dialog implements IPTStructuredViewer, IPTPreferences {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private PTEditorData _editorData = null;
  private List<String> _paths = null;

  /**
   * Main {@link StructuredViewer viewer}
   */
  protected StructuredViewer _viewer;
  /**
   * Preference storage for history
   */
  protected IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); // $NON-NLS-1$
  /**
   * Sort mode
   */
  protected int _sortMode = PTSortAction._BY_NAME;
  /**
   * Display mode
   */
  protected int _displayMode = 21;

  /**
   * Selected objects
   */
  protected List<?> _selection = new ArrayList<>();
  protected boolean _hasNativeMode = false;
  /**
   * Extra string, for elements not in current project
   */
  protected String _nativeText = ""; //$NON-NLS-1$
  /**
   * Instances list
   */
  protected List _instances;

  /**
   * Constructor
   * 
   * @param parent parent {@link Shell shell}
   */
  public PTSelectDialog(Shell parent) {
    super(parent);
    // Adds SWT.RESIZE to the inherited style so the selection dialog can be resized.
    setShellStyle(getShellStyle() | SWT.RESIZE);
  }

  /**
   * Constructor
   * 
   * @param parent parent {@link Shell shell}
   * @param paths relative paths
   */
  public PTSelectDialog(Shell parent, List<String> paths) {
    this(parent);
    _paths = paths;
  }

  /**
   * Constructor
   * 
   * @param parent parent {@link Shell shell}
   * @param editordata {@link PTEditorData referenced document}
   */
  public PTSelectDialog(Shell parent, PTEditorData editordata) {
    // editordata must not be null; its paths are handed to the other constructor before
    // _editorData is stored.
    this(parent, editordata.getPaths());
    _editorData = editordata;
  }

  /**
   * @return referenced document
   */
  protected PTEditorData getEditorData() {
    return _editorData;
  }

  /**
   * @return relative path list
   */
  protected List<String> getPaths() {
    // With editor data present, its paths are returned on every call and _paths is ignored.
    // Without it, an empty list is created once, so filter never receives null.
    if (getEditorData() == null) {
      if (_paths == null) {
        _paths = new ArrayList<>();
      }
      return _paths;
    }
    return getEditorData().getPaths();
  }

  /**
   * Create dialog area, with help support and sort/display modes read from preferences
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    // Add F1 support
    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
    // Get preferences
    _sortMode = PTSortAction._BY_NAME;
    _displayMode = 21;
    _sortMode = _prefs.getInt("_PREF_SELECT_DLG_SORT", _sortMode);
    _displayMode = _prefs.getInt("_PREF_SELECT_DLG_DISPLAY", _displayMode);
    return composite;
  }

  /**
   * F1 help enabling
   * 
   * @return context id
   */
  protected String getContextId() {
    if (_hasNativeMode) {
      return "com.ibm.pdp.doc.cshelp.Selection_param";
    }
    else {
      return "com.ibm.pdp.doc.cshelp.Selection";
    }
  }

  /**
   * Create context menu
   * 
   * @param control control
   * @param sortModes sort modes to be included
   * @param displayModes display modes to be included
   */
  protected void createContextMenu(Control control, final int[] sortModes, final int[] displayModes) {
    MenuManager menuMgr = new MenuManager();
    // The menu is emptied and rebuilt by the listener on each showing, so the check marks always
    // follow the current _sortMode and _displayMode.
    menuMgr.setRemoveAllWhenShown(true);
    menuMgr.addMenuListener(new IMenuListener() {

      @Override
      public void menuAboutToShow(IMenuManager menu) {
        // An empty sortModes array leaves the sort entries out of the menu; the same holds for
        // displayModes below.
        if (sortModes.length > 0) {
          // Order by menu
          PTSortActionGroup sortActionGroup = new PTSortActionGroup(PTSelectDialog.this, sortModes);
          // Fill menu with order by menu
          sortActionGroup.fillMenu(menu);
          sortActionGroup.check(_sortMode);
        }
        if (displayModes.length > 0) {
          // Display menu
          PTDisplayActionGroup displayActionGroup = new PTDisplayActionGroup(PTSelectDialog.this, displayModes);
          // Fill menu with display menu
          displayActionGroup.fillMenu(menu);
          displayActionGroup.check(_displayMode);
        }

        // Add cut here
        menu.add(new Separator("additions"));
      }
    });
    Menu contextMenu = menuMgr.createContextMenu(control);
    control.setMenu(contextMenu);
  }

  /**
   * Add selection listener
   * 
   * @param pbControl {@link Button button} to add listener to
   */
  protected void addSelectionListener(Button pbControl) {
    pbControl.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        handleButtonSelected(e);
      }
    });
  }

  /**
   * Button selected
   */
  protected void handleButtonSelected(SelectionEvent e) {}

  /**
   * Change default behaviour : button is disabled until valid selection is done 
   */
  @Override
  protected Control createButtonBar(Composite parent) {
    Control control = super.createButtonBar(parent);
    // The OK button exists only after super.createButtonBar has run. Subclasses must enable it
    // once a valid selection is made.
    getButton(IDialogConstants.OK_ID).setEnabled(false);
    return control;
  }

  /**
   * Fill viewer with filtered input
   */
  protected void setInput() {
    if (_viewer != null) {
      // The viewer receives the filtered list, never the raw instances.
      _viewer.setInput(filter(getInstances()));
    }
  }

  /**
   * Refresh viewer
   */
  @Override
  public void refresh() {
    if (_viewer != null) {
      _viewer.refresh();
    }
  }

  @Override
  public int getTopLevelMode() {
    // This dialog has no top-level mode: the getter always returns 0 and the setter ignores its
    // argument.
    return 0;
  }

  @Override
  public void setTopLevelMode(int topLevelMode) {}

  @Override
  public int getSortMode() {
    return _sortMode;
  }

  @Override
  public void setSortMode(int sortMode) {
    // The new mode is stored in preferences before the viewer is touched. The casts require the
    // viewer's comparator to be a PTViewerComparator wrapping a PTComparator.
    _sortMode = sortMode;
    // Register
    _prefs.putInt("_PREF_SELECT_DLG_SORT", _sortMode);
    // Update viewer
    if (_viewer != null) {
      PTViewerComparator sorter = (PTViewerComparator) _viewer.getComparator();
      ((PTComparator) sorter.getComparator()).setSortMode(_sortMode);
    }
  }

  @Override
  public int getDisplayMode() {
    return _displayMode;
  }

  @Override
  public void setDisplayMode(int displayMode) {
    _displayMode = displayMode;
    // Register
    _prefs.putInt("_PREF_SELECT_DLG_DISPLAY", _displayMode);
    // Update viewer
    if (_viewer != null) {
      // The cast requires the viewer's label provider to be a PTElementLabelProvider.
      IBaseLabelProvider labelProvider = _viewer.getLabelProvider();
      ((PTElementLabelProvider) labelProvider).setDisplayMode(_displayMode);
    }
  }

  /**
   * @return selected objects
   */
  public List<?> getSelection() {
    return _selection;
  }

  /**
   * @return extra string, for elements not in current project
   */
  public String getNativeText() {
    return _nativeText;
  }

  /**
   * @return unfiltered instances
   */
  @SuppressWarnings("rawtypes")
  protected List getInstances() {
    // Created lazily, so callers always get a list, possibly empty.
    if (_instances == null) {
      _instances = new ArrayList<>();
    }
    return _instances;
  }

  /**
   * Filters out elements for which a more local one exists
   * 
   * @param instances initial list
   * @return filtered list
   */
  protected List<?> filter(Collection<PTElement> instances) {
    // Elements whose project is not in paths are dropped. Among elements sharing a design URI, the
    // one whose project appears earliest in paths is kept. The result is ordered by design URI
    // because the map is a TreeMap.
    List<String> paths = getPaths();
    SortedMap<String, PTElement> designURIs = new TreeMap<String, PTElement>();

    for (PTElement element : instances) {
      Document metaDocument = element.getDocument();
      if (paths.contains(metaDocument.getProject())) {
        String designURI = PTElement.getDesignURI(metaDocument);
        PTElement other = designURIs.get(designURI);
        if (other != null) {
          // Keep the one whose project comes first in paths
          for (String path : paths) {
            if (metaDocument.getProject().equals(path)) {
              designURIs.put(designURI, element);
              break;
            }
            else if (other.getDocument().getProject().equals(path)) {
              break;
            }
          }
        }
        else {
          designURIs.put(designURI, element);
        }
      }
    }
    List<PTElement> filteredInstances = new ArrayList<PTElement>(designURIs.values());
    return filteredInstances;
  }

  /**
   * For element not in current project, warn user about outscoping.
   * 
   * @param metaDocument
   */
  protected void warnOutOfScope(Document metaDocument) {
    // Without editor data there is no editor project to compare against, so no warning is shown.
    if (getEditorData() != null) {
      PTFacet facet = getEditorData().getElement().getFacet();
      String displayType = facet.getTypeDisplayName(metaDocument.getType());
      String name = metaDocument.getName();
      String editorProject = getEditorData().getElement().getDocument().getProject();
      String project = metaDocument.getProject();
      // The order matters: the _OUT_OF_SCOPE message arguments are type, name, editor project,
      // then element project.
      String[] array = { displayType, name, editorProject, project };
      String message = PTEditorLabel.getString(PTEditorLabel._OUT_OF_SCOPE, array);
      PTMessageManager.handleWarning(message);
    }
  }
}
