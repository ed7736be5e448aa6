/*
 * Edits a thesaurus's keywords (name, description and synonym expression) in an editable table,
 * lets the user add or delete rows, replace the list from an XML file or write it to one, and
 * saves the thesaurus when OK is pressed. createDialogArea builds a server status row, the table
 * with its buttons and a message row, then setupData makes the thesaurus keyword list the viewer
 * input. Every editing path changes that keyword list, refreshes the viewer and re-runs
 * isDialogComplete, which checks names and synonyms for conflicts and drives both the error label
 * and the OK button. Whether PTRepositoryManager returns a team repository decides which buttons
 * are enabled and whether the dialog can complete at all. Cell editors are installed on the first
 * selection change rather than at creation.
 */
package com.ibm.pdp.server.dialog;

import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.provider.PTKeywordLabelProvider;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.thesaurus.PTKeyword;
import com.ibm.pdp.server.thesaurus.PTThesaurus;
import com.ibm.pdp.server.thesaurus.PTThesaurusParser;
import com.ibm.pdp.server.thesaurus.PTThesaurusSerializer;
import com.ibm.pdp.server.view.provider.RTCItemLabelProvider;
import com.ibm.pdp.util.Util;
import com.ibm.team.repository.client.ITeamRepository;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.xml.sax.SAXException;

/**
 * Thesaurus management dialog
 */
public class PTThesaurusDialog extends TrayDialog {

  /**
   * <code>copyright</code>
   */
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Repository status icon and text, filled by setupData from the current team repository or a
   * disconnected state.
   */
  private Label _lblServerImage = null;
  private Label _lblServerLabel = null;
  private Table _tblTable;
  private SnappyTableViewer _tblViewer;
  private Button _pbAdd;
  private Button _pbDelete;
  private Button _pbImport;
  private Button _pbExport;
  private Label _lblImage;
  private Label _lblError;

  /**
   * Thesaurus being edited; add, delete, import and cell edits all work on its getKeywords()
   * collection, which is also the viewer input.
   */
  PTThesaurus _thesaurus = null;

  /**
   * Constructor
   * 
   * @param shell
   * @param thesaurus
   */
  public PTThesaurusDialog(Shell shell, PTThesaurus thesaurus) {
    super(shell);
    // Adds SWT.RESIZE to the default style so the user can enlarge the table.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _thesaurus = thesaurus;
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets
   * .Shell)
   */
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    // The title is formatted with the thesaurus location as its only argument, so the thesaurus
    // must be non-null before the shell is configured.
    String[] array = { _thesaurus.getLocation() };
    shell.setText(PTServerDialogLabel.getString(PTServerDialogLabel._THESAURUS_DIALOG_TITLE, array));
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
   * .Composite)
   */
  @Override
  protected Control createDialogArea(Composite parent) {

    // Create result
    Composite result = (Composite) super.createDialogArea(parent);

    // Add help
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

    // Set layout
    result.setLayout(new GridLayout(1, false));

    // Set layout data
    GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    gridData.widthHint = 800;
    result.setLayoutData(gridData);

    // Create sub-components
    createServerStatusGroup(result);
    // Creation order fixes the vertical order of status, table and messages; setupData must come
    // after, because it writes into labels and buttons created here.
    createThesaurusGroup(result);
    createMessageComposite(result);

    // Setup data
    setupData();

    return result;
  }

  /**
   * @return the help context id
   */
  private String getContextId() {
    return "com.ibm.pdp.server.doc.cshelp.thesaurus"; //$NON-NLS-1$
  }

  /**
   * @param parent
   */
  private void createServerStatusGroup(Composite parent) {

    // Create group without vertical grabbing
    String grpLabel = PTPageLabel.getString(PTPageLabel._SERVER_STATUS_GRP);
    // Two columns hold the status image followed by the status text.
    Group serverStatusgroup = PTWidgetTool.createGroup(parent, 2, grpLabel);
    GridData labelGridData = new GridData(GridData.FILL, SWT.TOP, true, false);
    serverStatusgroup.setLayoutData(labelGridData);

    _lblServerImage = PTWidgetTool.createImage(serverStatusgroup, null);
    _lblServerLabel = PTWidgetTool.createLabel(serverStatusgroup, ""); //$NON-NLS-1$
    labelGridData = new GridData(GridData.FILL, SWT.CENTER, true, false);
    _lblServerLabel.setLayoutData(labelGridData);
  }

  /**
   * @param parent
   */
  private void createThesaurusGroup(Composite parent) {

    // Create group
    String grpLabel = PTServerDialogLabel.getString(PTServerDialogLabel._THESAURUS_DESCRIPTION);
    // Two columns put the table on the left and the add/delete buttons on its right; the
    // import/export composite is created after them.
    Group thesaurusGroup = PTWidgetTool.createGroup(parent, 2, 1, grpLabel);
    GridData labelGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    thesaurusGroup.setLayoutData(labelGridData);

    // Set columns
    _tblTable = PTWidgetTool.createTable(thesaurusGroup, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER);
    String[] tableHeaders = new String[3];
    tableHeaders[0] = new StringBuilder(" ").append(PTServerDialogLabel.getString(PTServerDialogLabel._NAME_HEADER)).toString(); //$NON-NLS-1$
    tableHeaders[1] = new StringBuilder(" ").append(PTServerDialogLabel.getString(PTServerDialogLabel._DESCRIPTION_HEADER)).toString(); //$NON-NLS-1$
    tableHeaders[2] = new StringBuilder(" ").append(PTServerDialogLabel.getString(PTServerDialogLabel._SYNONYMS_HEADER)).toString(); //$NON-NLS-1$
    // Widths are 100 for the name, 200 for the description and 400 for the synonyms column.
    for (int i = 0; i < tableHeaders.length; i++) {
      TableColumn column = new TableColumn(_tblTable, SWT.NONE);
      column.setText(tableHeaders[i]);
      if (i == 0) {
        column.setWidth(100);
      }
      else if (i == 1) {
        column.setWidth(200);
      }
      else {
        column.setWidth(400);
      }
    }
    labelGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
    labelGridData.heightHint = 300;
    _tblTable.setLayoutData(labelGridData);

    // Set the table viewer
    _tblViewer = new SnappyTableViewer(_tblTable);
    // These property strings are what the cell modifier compares in getValue and modify, so a
    // rename here must be matched there.
    String[] columnNames = new String[3];
    columnNames[0] = "_NAME"; //$NON-NLS-1$
    columnNames[1] = "_DESCRIPTION"; //$NON-NLS-1$
    columnNames[2] = "_SYNONYMS"; //$NON-NLS-1$
    _tblViewer.setColumnProperties(columnNames);
    _tblViewer.setContentProvider(new ArrayContentProvider());
    // ArrayContentProvider turns the keyword collection given to setInput into one row per
    // keyword.
    _tblViewer.setLabelProvider(new PTKeywordLabelProvider());

    // Set key listener
    _tblTable.addKeyListener(new KeyAdapter() {

      /*
       * (non-Javadoc)
       * @see org.eclipse.swt.events.KeyAdapter#keyPressed(org.eclipse.swt
       * .events.KeyEvent)
       */
      @Override
      public void keyPressed(KeyEvent e) {
        // Pressing Delete in the table does the same as the Delete button.
        if (e.keyCode == SWT.DEL) {
          // Remove the selected keywords from the list
          deleteKeyword();
        }
      }

    });

    // Set the selection changed listener
    _tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {

      /*
       * (non-Javadoc)
       * @see org.eclipse.jface.viewers.ISelectionChangedListener#
       * selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
       */
      @Override
      public void selectionChanged(SelectionChangedEvent event) {

        // refresh the cell editor
        setCellEditor();

        // Refresh buttons
        refreshButtons();
      }

    });

    // Create sub-components
    createRightButtonsComposite(thesaurusGroup);
    createBottomButtonsComposite(thesaurusGroup);
  }

  /**
   * @param parent
   */
  private void createRightButtonsComposite(Composite parent) {

    // Create composite
    Composite result = PTWidgetTool.createComposite(parent, 1, 1, false);
    // Top-aligned, so the two buttons stay at the top of the table's height.
    GridData gridData = new GridData(GridData.FILL, SWT.TOP, false, true);
    result.setLayoutData(gridData);

    // Create buttons
    _pbAdd = createButton(result, "list_add", PTEditorLabel._TOOLTIP_ADD); //$NON-NLS-1$
    // Both buttons share the dispatching listener added in createButton, which picks the action by
    // widget identity.
    _pbDelete = createButton(result, "list_delete", PTEditorLabel._TOOLTIP_DELETE); //$NON-NLS-1$
  }

  /**
   * @param parent
   */
  private void createBottomButtonsComposite(Composite parent) {

    // Create composite
    Composite result = PTWidgetTool.createComposite(parent, 2, 2, false);
    GridData gridData = new GridData(SWT.LEFT, GridData.FILL, true, false);
    result.setLayoutData(gridData);

    // Create buttons
    String pbLabel = PTServerDialogLabel.getString(PTServerDialogLabel._IMPORT_THESAURUS);
    _pbImport = PTWidgetTool.createPushButton(result, pbLabel, true);
    pbLabel = PTServerDialogLabel.getString(PTServerDialogLabel._EXPORT_THESAURUS);
    _pbExport = PTWidgetTool.createPushButton(result, pbLabel, true);

    // Add listener
    addSelectionListener(_pbImport);
    // Import and export go through the same dispatching listener as Add and Delete.
    addSelectionListener(_pbExport);
  }

  /**
   * @param parent
   * @param imageKey the image key
   * @param tooltipKey the tooltip key  
   * @return a button which appears in a right buttons composite
   */
  private Button createButton(Composite parent, String imageKey, String tooltipKey) {
    // Create button
    Button pbButton = new Button(parent, SWT.NONE);

    // The tooltip key is resolved through PTEditorLabel and the image key through the explorer
    // plugin's image registry.
    pbButton.setToolTipText(PTEditorLabel.getString(tooltipKey));
    pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));
    addSelectionListener(pbButton);

    return pbButton;
  }

  /**
   * @param parent
   */
  private void createMessageComposite(Composite parent) {

    // Create message composite
    Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);
    GridData gridData = new GridData(GridData.FILL, GridData.END, true, false);
    composite.setLayoutData(gridData);

    // Image and text for validation messages, written only by setErrorMessage.
    _lblImage = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
    _lblError = PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
  }

  /**
   * Add the selection listener
   * 
   * @param pbControl
   */
  private void addSelectionListener(Button pbControl) {
    // One listener per button, each dispatching on e.widget against the four button fields; an
    // unmatched widget does nothing.
    pbControl.addSelectionListener(new SelectionAdapter() {

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
       * .swt.events.SelectionEvent)
       */
      @Override
      public void widgetSelected(SelectionEvent e) {
        if (e.widget == _pbAdd) {
          addKeyword();
        }
        else if (e.widget == _pbDelete) {
          deleteKeyword();
        }
        else if (e.widget == _pbImport) {
          importThesaurus();
        }
        else if (e.widget == _pbExport) {
          exportThesaurus();
        }
      }

    });
  }

  /**
   * Add a new keyword
   */
  private void addKeyword() {
    
    // Create a keyword and add it to the list
    PTKeyword newKeyword = new PTKeyword();
    // The default name is "keyword" followed by the row count plus one, so 4 rows give "keyword5".
    // It can match an existing name; the duplicate check in isDialogComplete reports this.
    newKeyword.setName(new StringBuilder("keyword").append(_tblTable.getItemCount() + 1).toString()); //$NON-NLS-1$
    // The new keyword is appended at the end of the list, after its name was computed from the old
    // row count.
    _thesaurus.getKeywords().add(newKeyword);
    IStructuredSelection sel = new StructuredSelection(newKeyword);
    
    // Select it
    _tblViewer.refresh();
    // The refresh must come first so the viewer has a row for the new element; the selection then
    // fires selectionChanged, which installs cell editors on first use.
    _tblViewer.setSelection(sel);
    refreshButtons();
    // Revalidated because the generated name may already be taken.
    setPerformActionEnabled(isDialogComplete());
  }

  /**
   * Delete a keyword
   */
  private void deleteKeyword() {
    
    // Manage selection
    int beforeIndex = _tblTable.getSelectionIndex();
    int afterIndex = beforeIndex;
    // Row to select after deleting: the first selected index, capped at the last index of the
    // remaining rows. Example: 5 rows with indices 3 and 4 selected gives min(5 - 2 - 1, 3) = 2,
    // the new last row; 5 rows with only index 1 selected gives min(3, 1) = 1, the row that moved
    // up.
    afterIndex = Math.min(_tblTable.getItemCount() - _tblTable.getSelectionCount() - 1, afterIndex);

    // Get the selected keywords
    IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

    // Delete them from the list
    if (selection.size() > 0) {
      // Removes every selected keyword object from the thesaurus list; with an empty selection the
      // list is left alone.
      _thesaurus.getKeywords().removeAll(selection.toList());
    }

    // Refresh
    _tblViewer.refresh();

    // Manage selection
    _tblTable.setSelection(afterIndex);

    // Selecting on the SWT Table does not notify the viewer's selection listeners, so buttons and
    // OK state are refreshed explicitly.
    refreshButtons();
    setPerformActionEnabled(isDialogComplete());
  }

  /**
   * Import the thesaurus
   */
  private void importThesaurus() {
    
    // Import keywords
    FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
    fileDialog.setText(PTServerDialogLabel.getString(PTServerDialogLabel._IMPORT_THESAURUS_TITLE));
    String[] filterExt = { "*.xml" }; //$NON-NLS-1$
    fileDialog.setFilterExtensions(filterExt);
    // Only *.xml files are offered.
    fileDialog.setFilterPath("last import path"); //$NON-NLS-1$

    // Open the file dialog
    String path = fileDialog.open();

    // Get the created thesaurus
    if ((path != null) && (path.length() > 0)) {
      // Stays null unless parsing succeeds, so a failed parse imports nothing.
      PTThesaurus thesaurus = null;
      try {
        FileInputStream ism = new FileInputStream(path);
        try {
          PTThesaurusParser parser = new PTThesaurusParser();
          thesaurus = parser.parse(ism);
        }
        finally {
          // The stream is closed whether or not parsing throws.
          ism.close();
        }
      }
      catch (FileNotFoundException e) {
        // File-not-found and I/O errors go to Util.rethrow, while parse errors are reported
        // through PTMessageManager.handleError instead.
        Util.rethrow(e);
      }
      catch (SAXException e) {
        PTMessageManager.handleError(e, true);
      }
      catch (IOException e) {
        Util.rethrow(e);
      }

      // Import it
      if (thesaurus != null) {
        // Import replaces rather than merges: all current keywords are cleared, then the imported
        // ones are appended in their parsed order.
        _thesaurus.getKeywords().clear();
        _thesaurus.getKeywords().addAll(thesaurus.getKeywords());

        // Setup data
        setupData();
        // setupData rebinds the viewer and refreshes status and buttons; validation then reports
        // conflicts in the imported content.
        setPerformActionEnabled(isDialogComplete());
      }
    }
  }

  /**
   * Export the thesaurus
   */
  private void exportThesaurus() {
    
    // Choose the export file
    FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
    fileDialog.setText(PTServerDialogLabel.getString(PTServerDialogLabel._EXPORT_THESAURUS_TITLE));
    String[] filterExt = { "*.xml" }; //$NON-NLS-1$
    fileDialog.setFilterExtensions(filterExt);
    fileDialog.setFilterPath("last export path"); //$NON-NLS-1$

    // Open the file dialog
    String path = fileDialog.open();

    // Export the thesaurus
    if ((path != null) && (path.length() > 0)) {
      PTThesaurusSerializer serializer = new PTThesaurusSerializer();
      // The whole thesaurus is serialized into one string, then written as ISO-8859-1 bytes;
      // String.getBytes replaces characters that charset cannot encode with '?'.
      String fileContent = serializer.serialize(_thesaurus);
      try {
        FileOutputStream fos = new FileOutputStream(path);
        try {
          fos.write(fileContent.getBytes("ISO-8859-1")); //$NON-NLS-1$
        }
        finally {
          // The output stream is closed even when the write fails.
          fos.close();
        }
      }
      catch (FileNotFoundException e) {
        throw Util.rethrow(e);
      }
      catch (IOException e) {
        throw Util.rethrow(e);
      }
    }
  }

  /**
   * Set the cell editor
   */
  private void setCellEditor() {
    // The editors and the modifier are set once and then reused
    if (_tblViewer.getCellEditors() != null) {
      // Editors and the modifier are created on the first selection change only; later calls
      // return here.
      return;
    }
    // Set Cell Editor
    CellEditor[] editors = new CellEditor[3];
    // One text editor per column, in the same index order as the column properties.
    editors[0] = new TextCellEditor(_tblTable);
    editors[1] = new TextCellEditor(_tblTable);
    editors[2] = new TextCellEditor(_tblTable);
    _tblViewer.setCellEditors(editors);

    // Set Cell Modifier
    _tblViewer.setCellModifier(new ICellModifier() {

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object
       * , java.lang.String)
       */
      @Override
      public boolean canModify(Object element, String property) {
        // Every column of every row is editable.
        return true;
      }

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
       * java.lang.String)
       */
      @Override
      public Object getValue(Object element, String property) {
        // getValue receives the keyword itself, unlike modify below, which receives the TableItem.
        PTKeyword keyword = (PTKeyword) element;
        if (property.equals("_NAME")) { //$NON-NLS-1$
          return keyword.getName();
        }
        else if (property.equals("_DESCRIPTION")) { //$NON-NLS-1$
          return keyword.getDescription();
        }
        else if (property.equals("_SYNONYMS")) { //$NON-NLS-1$
          return keyword.getSynonymExpression();
        }
        // An unknown property yields null.
        return null;
      }

      /*
       * (non-Javadoc)
       * @see
       * org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
       * java.lang.String, java.lang.Object)
       */
      @Override
      public void modify(Object element, String property, Object value) {
        TableItem item = (TableItem) element;
        // modify gets the TableItem, so the keyword is taken from the item's data.
        PTKeyword keyword = (PTKeyword) item.getData();

        if (property.equals("_NAME")) { //$NON-NLS-1$
          // Non-string values leave the field unchanged, but the viewer is still refreshed and the
          // dialog revalidated.
          if (value instanceof String) {
            keyword.setName((String) value);
          }
        }
        else if (property.equals("_DESCRIPTION")) { //$NON-NLS-1$
          if (value instanceof String) {
            keyword.setDescription((String) value);
          }
        }
        else if (property.equals("_SYNONYMS")) { //$NON-NLS-1$
          if (value instanceof String) {
            keyword.setSynonymExpression((String) value);
          }
        }

        _tblViewer.refresh();
        // Renaming a keyword or changing synonyms can create or resolve conflicts, so every edit
        // revalidates.
        setPerformActionEnabled(isDialogComplete());
      }
    });
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.dialogs.Dialog#createButtonBar(org.eclipse
   * .swt.widgets.Composite)
   */
  @Override
  protected Control createButtonBar(Composite parent) {

    // Create a button bar
    Control res = super.createButtonBar(parent);

    // Enable the OK button if the dialog is complete
    setPerformActionEnabled(isDialogComplete());

    // Validation runs here because the OK button exists only once super.createButtonBar has built
    // it; earlier calls to setPerformActionEnabled find no button.
    return res;
  }

  /**
   * Setup the data
   */
  private void setupData() {
    // With a repository, the item label provider supplies its icon and text; without one, import
    // and export are disabled and a disconnected icon and label are shown.
    ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
    if (teamRepository != null) {
      RTCItemLabelProvider labelProvider = new RTCItemLabelProvider();
      _lblServerImage.setImage(labelProvider.getImage(teamRepository));
      _lblServerLabel.setText(labelProvider.getText(teamRepository));
    }
    else {
      // No repository connection
      _pbImport.setEnabled(false);
      _pbExport.setEnabled(false);

      // Set server is disconnected
      _lblServerImage.setImage(PTExplorerPlugin.getDefault().getImage("server_dis")); //$NON-NLS-1$
      _lblServerLabel.setText(PTPageLabel.getString(PTPageLabel._SERVER_DISCONNECTED));
    }

    // Set keyword list as an input
    _tblViewer.setInput(_thesaurus.getKeywords());

    // Refresh buttons
    refreshButtons();
  }

  /**
   * Refresh buttons
   */
  private void refreshButtons() {
    // Add and Delete are enabled only while a repository is connected, and Delete further requires
    // at least one selected row.
    if (PTRepositoryManager.getTeamRepository() != null) {
      IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

      enableButtons(true);
      if (selection.size() == 0) {
        _pbDelete.setEnabled(false);
      }
    }
    else {
      enableButtons(false);
    }
  }

  private void enableButtons(boolean enabled) {
    // Enables or disables both right-hand buttons together.
    _pbAdd.setEnabled(enabled);
    _pbDelete.setEnabled(enabled);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed() {

    // Save the thesaurus
    Shell shell = getShell();
    // Shows a wait cursor during the save; the finally block restores it even if the save throws,
    // and in that case super.okPressed is not reached, so the dialog stays open.
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    try {
      PTThesaurus.save(_thesaurus);
    }
    finally {
      shell.setCursor(null);
    }

    // Close the dialog
    super.okPressed();
  }

  /**
   * A non-null message shows the error icon and text; null clears both.
   */
  private void setErrorMessage(String message) {
    if (message != null) {
      _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error")); //$NON-NLS-1$
      _lblError.setText(message);
    }
    else {
      _lblImage.setImage(null);
      _lblError.setText(""); //$NON-NLS-1$
    }
    // Packing and redrawing the message composite resizes the labels to fit the new text.
    _lblError.getParent().pack();
    _lblError.getParent().redraw();
  }

  /**
   * @return true if the dialog can be completed
   */
  private boolean isDialogComplete() {

    // Validation needs a connected repository; rules are checked in order: duplicate keyword names
    // first, then synonym conflicts, and the first conflict found sets the message and returns
    // false.
    if (PTRepositoryManager.getTeamRepository() != null) {

      Map<String, Set<String>> keywordCurrent = new HashMap<String, Set<String>>();

      // Check whether two keywords having the same name
      for (PTKeyword keyword : _thesaurus.getKeywords()) {
        // Duplicate names are detected in list order; the second keyword with a name already seen
        // is the one reported.
        if (keywordCurrent.containsKey(keyword.getName())) {
          String[] array = { keyword.getName() };
          setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._KEYWORD_CONFLICT, array));
          return false;
        }
        // Maps each keyword name to its synonym set; below, only the size of that set is used.
        keywordCurrent.put(keyword.getName(), keyword.getSynonyms());
      }

      Map<String, String> synonymCurrent = new HashMap<String, String>();

      // Check whether a synonym has the same name that a keyword
      // or two synonyms having the same name
      for (PTKeyword keyword : _thesaurus.getKeywords()) {
        for (String synonym : keyword.getSynonyms()) {
          // A synonym may equal another keyword's name only if that keyword has no synonyms.
          // Example: keyword A with synonym B and keyword B with no synonyms passes; if B has
          // synonym C, the check fails with B and A in the message.
          if (keywordCurrent.containsKey(synonym) && (keywordCurrent.get(synonym).size() > 0)) {
            String[] array = { synonym, keyword.getName() };
            setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._KEYWORD_SYNONYM_CONFLICT, array));
            return false;
          }
          if (synonymCurrent.containsKey(synonym)) {
            // The same synonym under two keywords fails; the message names the synonym, the
            // keyword that first used it and the current keyword.
            String[] array = { synonym, synonymCurrent.get(synonym), keyword.getName() };
            setErrorMessage(PTServerDialogLabel.getString(PTServerDialogLabel._SYNONYM_CONFLICT, array));
            return false;
          }
          // Records which keyword first claimed each synonym.
          synonymCurrent.put(synonym, keyword.getName());
        }
      }

      // OK
      setErrorMessage(null);
      return true;
    }

    // Server disconnected
    setErrorMessage(PTPageLabel.getString(PTPageLabel._SERVER_DISCONNECTED));
    // When disconnected, the dialog is never complete, so OK stays disabled and the disconnected
    // message is shown.
    return false;
  }
  
  /**
   * @param enabled true if the perform action button is enabled
   */
  private void setPerformActionEnabled(boolean enabled) {
    // getButton returns null until the button bar has been created, hence the null check.
    Button okButton = getButton(IDialogConstants.OK_ID);
    if (okButton != null) {
      okButton.setEnabled(enabled);
    }
  }

}
