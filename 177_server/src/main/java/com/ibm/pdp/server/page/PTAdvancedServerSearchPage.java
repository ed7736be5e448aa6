/*
 * Provides an Eclipse search-dialog page that runs an advanced search on a team repository server.
 * The search is driven by a named pattern that holds a list of index/value properties, a free-form
 * where clause and a stream scope. createControl builds the widgets, then setupData picks a
 * starting pattern: the newest advanced search result, or else the saved preferences, or else the
 * pattern cache. refresh then turns that pattern into _searchPattern, which every later edit
 * changes, and isPageComplete re-checks the dialog's search button after each change.
 * performAction turns _searchPattern into a PTServerSearchQuery and runs it under a progress
 * dialog. It then puts the result first in the shared result list, saves the page settings to
 * preferences and shows the result view.
 */
package com.ibm.pdp.server.page;

import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.result.IPTSearchResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTWidgetTool;
import com.ibm.pdp.server.dialog.PTEditPatternDialog;
import com.ibm.pdp.server.dialog.PTNewPatternDialog;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.pattern.PTAdvancedServerSearchPattern;
import com.ibm.pdp.server.pattern.PTPatternManager;
import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.tool.PTPatternParser;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.provider.PTPatternLabelProvider;
import com.ibm.pdp.server.query.PTServerSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerSearchResult;
import com.ibm.pdp.server.view.PTServerSearchView;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Advanced Server Search Page
 */
public class PTAdvancedServerSearchPage extends DialogPage implements ISearchPage, IPTServerPreferences {

    // CONSTANTS
    //
    public static String _PAGE_ID = PTAdvancedServerSearchPage.class.getName() + "_ID";

    // DATA MEMBERS
    //
    private ISearchPageContainer _container;

    /**
     * Lists the names of the patterns held by PTPatternManager; its text is the key used to fetch
     * a pattern back from that map.
     */
    private Combo _cbbPattern;
    private Button _pbEdit;
    private Button _pbRemove;
    private Button _pbNew;
    private Button _pbImport;

    /**
     * The formatted and free-form radio buttons share one parent composite, and refresh selects
     * exactly one of them from the pattern's formatted flag.
     */
    private Button _rdbFormatted;

    /**
     * Shows the properties of _searchPattern; the table's selection index also serves as the index
     * into that property list.
     */
    private Table _tblTable;
    private SnappyTableViewer _tblViewer;
    /**
     * Read-only text showing the where clause generated from the properties; it is reset after
     * every add, delete, move or cell edit.
     */
    private Text _txtFormattedWhereClause;

    private Button _rdbFreeForm;
    private Text _txtWhereClause;

    /**
     * Image buttons that edit the property list; refreshButtons decides which of them are enabled.
     */
    private Button _pbAdd;
    private Button _pbDelete;
    private Button _pbMoveUp;
    private Button _pbMoveDown;

    /**
     * Scope choice: all streams (scope 0) or the single stream named in _cbbStream (scope 1).
     */
    private Button _rdbAllStreams;
    private Button _rdbStream;
    private Combo _cbbStream;

    /**
     * Pattern the page edits; refresh replaces it each time another pattern is shown.
     */
    private PTAdvancedServerSearchPattern _searchPattern = null;
    /**
     * Filled on first use by getFolderNames and getTypes, then reused for the life of the page.
     */
    private String[] _folderNames = null;
    private String[] _types = null;
    /**
     * Maps stream ID to workspace for the current team repository; _cbbStream lists display names
     * built from these values, and getStreamID maps a name back to its key.
     */
    private Map<String, IWorkspace> _streams;

    /**
     * Explorer plugin preference store, where updatePreferences saves the last search settings and
     * setupData reads them back.
     */
    private Preferences _prefs = PTExplorerPlugin.getDefault().getPluginPreferences();


    // INTERFACE METHODS
    //
    @Override
    public void createControl(Composite parent) {
        // create page main container
        Composite composite = PTWidgetTool.createComposite(parent, 1, 1, false);
        // define page id for contextual help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());

        // Every widget must exist before setupData runs, because it fills both combos and refresh
        // then sets the state of each control.
        createPatternDefinitionComposite(composite);
        createPatternDescriptionComposite(composite);
        createScopeGroup(composite);

        setupData();
        setControl(composite);
    }


    // PROTECTED METHODS
    //
    protected String getContextId() {
    	// Help context ID built on the help plugin prefix; createControl attaches it to the page
    	// composite.
    	return PTExplorerPlugin._HELP_PLUGIN + "." + "?";
    }


    /**
     * Always returns true; the search only runs when a team repository is available, either at
     * once or after the user picks one on the server preference page.
     */
    public boolean performAction() {
        // Check if repository is logged
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        // With no active repository but at least one logged repository, the server preference page
        // is opened alone so the user can choose one, and the repository is read again afterwards;
        // it can still be null if the user makes no choice.
        if (teamRepository == null) {
            List<ITeamRepository> loggedRepositories = PTRepositoryManager.getLoggedTeamRepositories();
            if (loggedRepositories.size() > 0) {
                String preferencePageId = PTServerPreferencePage._ID;
                String[] displayedIds = new String[] { preferencePageId };

                Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), preferencePageId, displayedIds, null);
                dialog.open();

                teamRepository = PTRepositoryManager.getTeamRepository();
            } else {
                // Put a warning in GUI
                String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
                PTMessageManager.handleWarning(message);
            }
        }

        // If there is still no repository, nothing is searched and no result or preference is
        // stored.
        if (teamRepository != null) {
            // start search
            final PTServerSearchQuery searchQuery = newQuery();
            IRunnableWithProgress operation = new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    searchQuery.run(monitor);
                }
            };

            try {
                ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
                // fork=true runs the query off the UI thread, and cancelable=true lets the user
                // stop it through the monitor passed to searchQuery.run.
                dialog.run(true, true, operation);
            } catch (InvocationTargetException e) {
                // The useful error is the exception thrown inside the query, which
                // InvocationTargetException wraps as its cause; the wrapper itself is reported
                // only when no cause is set.
                if (e.getCause() != null) {
                    PTMessageManager.handleStackTrace(e.getCause());
                } else {
                    PTMessageManager.handleStackTrace(e);
                }
            } catch (InterruptedException e) {
                if (e.getCause() != null) {
                    PTMessageManager.handleStackTrace(e.getCause());
                } else {
                    PTMessageManager.handleStackTrace(e);
                }
            }

            // create search result
            List<IPTSearchResult> results = PTModelManager.getServerSearchResults();
            // Reached after the dialog returns, even when the run ended with an exception. Index 0
            // makes the newest search first, and setupData reads that entry the next time the page
            // opens.
            results.add(0, (IPTSearchResult) searchQuery.getSearchResult());
            // Saves the settings held by _searchPattern, including the scope and stream ID that
            // newQuery just wrote into it.
            updatePreferences();
            
            // show results
            PTServerSearchView searchView = PTServerSearchView.openInActivePerspective();
            searchView.setInput(searchQuery.getSearchResult());
        }

        return true;
    }


    /**
     * refresh and the listeners call _container, so the container must be set before createControl
     * runs setupData.
     */
    public void setContainer(ISearchPageContainer container) {
        _container = container;
    }


    @Override
    public void setVisible(boolean visible) {
        // Re-checks the dialog's search button each time the page is shown or hidden, so that the
        // button reflects this page's own inputs.
        _container.setPerformActionEnabled(isPageComplete());
        super.setVisible(visible);
    }
    

    // PRIVATE METHODS
    //
    /*
     * Create search pattern composite used to select or edit an advanced server search pattern.
     * 
     * @param parent : the parent composite
     */
    private void createPatternDefinitionComposite(Composite parent) {
        // Grid holding the pattern list label, the pattern combo and the Edit, Remove, New and
        // Import buttons.
        Composite composite = PTWidgetTool.createComposite(parent, 4, 1, false);
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        composite.setLayoutData(gridData);

        PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._PATTERN_LIST), 4);
        _cbbPattern = PTWidgetTool.createCombo(composite, 2);
        // Picking a name reloads the page from that map entry, which replaces any unsaved edits
        // made to the current _searchPattern.
        _cbbPattern.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                String patternName = _cbbPattern.getText();
                PTAdvancedServerSearchPattern pattern = (PTAdvancedServerSearchPattern) PTPatternManager.getPatterns().get(patternName);
                refresh(pattern);
            }
        });

        // One width hint of 80 pixels, shared by the four buttons so they line up evenly.
        int widthHint = 80;

        // edit button
        String pbLabel = PTServerPageLabel.getString(PTServerPageLabel._EDIT);
        _pbEdit = PTWidgetTool.createPushButton(composite, pbLabel, true);
        // The cast expects createPushButton to have set GridData as the button's layout data.
        gridData = (GridData) _pbEdit.getLayoutData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbEdit);

        // remove button
        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._REMOVE);
        _pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbRemove.getLayoutData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbRemove);

        // new button
        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._NEW);
        _pbNew = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbNew.getLayoutData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbNew);

        // import button
        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._IMPORT_PATTERN);
        _pbImport = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbImport.getLayoutData();
        gridData.horizontalAlignment = SWT.CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbImport);
    }


    /*
     * Create search pattern description composite used to describe pattern properties. 
     * 
     * @param parent : the parent composite
     */
    private void createPatternDescriptionComposite(Composite parent) {
        Composite composite = PTWidgetTool.createComposite(parent, 2, 1, false);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        composite.setLayoutData(gridData);

        // pattern where clause description 
        String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._FORMATTED);
        _rdbFormatted = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);
        // Enables the property table in formatted mode and makes the free-form text editable
        // otherwise. It also refreshes the buttons and the search button, since free-form mode
        // needs non-empty text.
        _rdbFormatted.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                _tblTable.setEnabled(_rdbFormatted.getSelection());
                _txtWhereClause.setEditable(! _rdbFormatted.getSelection());
                refreshButtons();
                _container.setPerformActionEnabled(isPageComplete());
            }
        });
        _tblTable = PTWidgetTool.createTable(composite, SWT.BORDER | SWT.FULL_SELECTION);

        // create table columns
        String[] headers = new String[2];
        headers[0] = " " + PTServerPageLabel.getString(PTServerPageLabel._INDEX_HEADER);
        headers[1] = " " + PTServerPageLabel.getString(PTServerPageLabel._VALUE_HEADER);

        for (int i = 0; i < headers.length; i++) {
            TableColumn column = new TableColumn(_tblTable, SWT.NONE);
            column.setText(headers[i]);
            // The index column is 100 pixels wide and the value column 200.
            if (i == 0) {
                column.setWidth(100);
            } else {
                column.setWidth(200);
            }
        }
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.heightHint = 180;
        _tblTable.setLayoutData(gridData);

        // create table viewer
        _tblViewer = new SnappyTableViewer(_tblTable);

        // setup table viewer
        String[] columnProperties = new String[2];
        // The cell modifier compares against these property names to tell the index column from
        // the value column.
        columnProperties[0] = PTPatternProperty._INDEX;
        columnProperties[1] = PTPatternProperty._VALUE;
        _tblViewer.setColumnProperties(columnProperties);
        // ArrayContentProvider turns the property list passed to setInput in refresh into one row
        // per property.
        _tblViewer.setContentProvider(new ArrayContentProvider());
        _tblViewer.setLabelProvider(new PTPatternLabelProvider());

        // handle keyboards events
        _tblTable.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // The Delete key acts like the delete button on the selected row.
                if (e.keyCode == SWT.DEL) {
                    deleteProperty();
                }
            }
        });
        // Each selection change rebuilds the cell editors, because the value editor depends on the
        // selected row, and updates the button states.
        _tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                setCellEditor();
                refreshButtons();
            }
        });

        // create buttons composite
        createButtonsComposite(composite);

        // formatted where clause description
        _txtFormattedWhereClause = PTWidgetTool.createTextField(composite, false, true, 1);

        // The empty labels fill grid cells so that the free-form radio and its text field land in
        // the intended columns of the two-column grid.
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
        rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._FREE_FORM);
        _rdbFreeForm = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);
        _txtWhereClause = PTWidgetTool.createTextField(composite, true, false, 1);
        gridData = (GridData) _txtWhereClause.getLayoutData();
        gridData.heightHint = 80;
        // Typing in the free-form text re-checks completeness, since free-form mode with empty
        // text blocks the search.
        _txtWhereClause.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }
        });

        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
    }


    /*
     * Create buttons composite used to add or delete a pattern properties.
     * 
     * @param parent : the parent composite
     */
    private void createButtonsComposite(Composite parent) {
        Composite composite = PTWidgetTool.createComposite(parent, 1, 1, false);
        GridData gridData = new GridData(SWT.FILL, SWT.TOP, false, true);
        composite.setLayoutData(gridData);

        // Each button takes an image key from the explorer plugin and a tooltip key from
        // PTEditorLabel.
        _pbAdd = createButton(composite, "list_add", PTEditorLabel._TOOLTIP_ADD); //$NON-NLS-1$
        _pbDelete = createButton(composite, "list_delete", PTEditorLabel._TOOLTIP_DELETE); //$NON-NLS-1$
        _pbMoveUp = createButton(composite, "list_moveup", PTEditorLabel._TOOLTIP_MOVEUP); //$NON-NLS-1$
        _pbMoveDown = createButton(composite, "list_movedown", PTEditorLabel._TOOLTIP_MOVEDOWN); //$NON-NLS-1$
    }


    /*
     * Create an image button with the given tooltip.
     */
    private Button createButton(Composite parent, String imageKey, String tooltipKey) {
        Button pbButton = new Button(parent, SWT.NONE);
        pbButton.setToolTipText(PTEditorLabel.getString(tooltipKey));
        pbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));
        // The shared listener is added here, and it later tells the buttons apart by comparing the
        // event widget with the button fields.
        addSelectionListener(pbButton);
        return pbButton;
    }

    
    /*
     * Create server scope group used to define stream search scope.
     * 
     * @param composite : the parent composite
     */
    private void createScopeGroup(Composite composite) {
        // create server scope group
        String groupLabel = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
        // Group holding the all-streams radio, the single-stream radio and the stream combo.
        Group group = PTWidgetTool.createGroup(composite, 2, 2, groupLabel);

        //  all streams radio button
        String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
        _rdbAllStreams = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

        //  one stream radio button
        rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
        _rdbStream = PTWidgetTool.createRadioButton(group, rdbLabel, false);
        // The stream combo is only enabled while the single-stream radio is selected, and choosing
        // it re-checks completeness, since an empty stream name blocks the search.
        _rdbStream.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                _cbbStream.setEnabled(_rdbStream.getSelection());
                _container.setPerformActionEnabled(isPageComplete());
            }
        });
        // stream combo box
        _cbbStream = PTWidgetTool.createDropDownCombo(group);
        // Both typing and picking from the list change the combo text, so both events re-check
        // completeness.
        _cbbStream.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }
        });
        _cbbStream.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }
        });
    }


    /*
     * Introduce listener for buttons selection event.
     * 
     * @param pbControl : the button
     */
    private void addSelectionListener(Button pbControl) {
        // One listener serves every button and routes each event by comparing e.widget with the
        // button fields, which are all assigned before any click can arrive.
        pbControl.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (e.widget == _pbEdit) {
                    // open edit pattern dialog
                    editPattern();
                } else if (e.widget == _pbRemove) {
                    // remove pattern
                    removePattern();
                } else if (e.widget == _pbNew) {
                    // open new pattern dialog
                    createPattern();
                } else if (e.widget == _pbImport) {
                    // open free file dialog & extract pattern
                    importPattern();
                } else if (e.widget == _pbAdd) {
                    addProperty();
                } else if (e.widget == _pbDelete) {
                    deleteProperty();
                } else if (e.widget == _pbMoveUp) {
                    // -1 moves the selected property one row up and +1 moves it one row down.
                    moveProperty(-1);
                } else if (e.widget == _pbMoveDown) {
                    moveProperty(1);
                }
            }
        });
    }


    /*
     * Edit the current pattern.
     */
    private void editPattern() {
        String patternName = _cbbPattern.getText();
        // The combo text is the map key; the edit dialog receives the pattern held in the map
        // under that name.
        PTAdvancedServerSearchPattern pattern = (PTAdvancedServerSearchPattern) PTPatternManager.getPatterns().get(patternName);

        PTEditPatternDialog editDialog = new PTEditPatternDialog(getShell(), pattern);
        editDialog.open();

        // After OK the combo is rebuilt from the map, since the dialog may have changed the set of
        // names, and the page shows the pattern the dialog returns.
        if (editDialog.getReturnCode() == Window.OK) {
            pattern = editDialog.getPattern();
            // refresh patterns combo box
            _cbbPattern.removeAll();
            for (PTAdvancedServerSearchPattern p : PTPatternManager.getPatterns().values()) {
                _cbbPattern.add(p.getName());
            }
            // refresh page
            refresh(pattern);
        }
    }


    /*
     * Remove the current pattern.
     */
    private void removePattern() {
        // get pattern before deleting it
        int index = _cbbPattern.getSelectionIndex();
        String patternName = _cbbPattern.getText();

        // delete pattern
        PTPatternManager.getPatterns().remove(patternName);
        _cbbPattern.remove(patternName);
        // Saves the pattern map after removing the entry from both the map and the combo.
        PTPatternManager.saveSpecificPatterns();

        // refresh pattern after removing it
        index = Math.min(index, _cbbPattern.getItemCount() - 1);
        patternName = _cbbPattern.getItem(index);
        PTAdvancedServerSearchPattern pattern = (PTAdvancedServerSearchPattern) PTPatternManager.getPatterns().get(patternName);
        refresh(pattern);
    }


    /*
     * Create a new pattern, optionally editing it right away.
     */
    private void createPattern() {
        // The new-pattern dialog starts from the name of the pattern now shown.
        PTNewPatternDialog newDialog = new PTNewPatternDialog(getShell(), _cbbPattern.getText());
        newDialog.open();

        if (newDialog.getReturnCode() == Window.OK) {
            PTAdvancedServerSearchPattern pattern = newDialog.getPattern();

            // When the user asks to edit right away, the edit dialog opens on the new pattern; if
            // that edit is cancelled, the page still shows the pattern from the new dialog.
            if (newDialog.getEditPattern()) {
                PTEditPatternDialog editDialog = new PTEditPatternDialog(getShell(), pattern);
                editDialog.open();

                if (editDialog.getReturnCode() == Window.OK) {
                    pattern = editDialog.getPattern();
                }
            }

            // refresh patterns combo box
            _cbbPattern.removeAll();
            for (PTAdvancedServerSearchPattern p : PTPatternManager.getPatterns().values()) {
                _cbbPattern.add(p.getName());
            }
            // refresh page
            refresh(pattern);
        }
    }


    /*
     * Import a pattern from an xml file.
     */
    private void importPattern() {
        FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
        dialog.setText(PTServerPageLabel.getString(PTServerPageLabel._IMPORT_PATTERN_TITLE));
        // Only files ending in .xml are offered.
        dialog.setFilterExtensions(new String[] { "*.xml" });
        dialog.setFilterPath("last import path");

        // open import dialog and get selected file name
        String fileName = dialog.open();

        // dialog.open returns null when the user cancels, so nothing is imported.
        if (fileName != null && fileName.length() > 0) {
            // get advanced pattern(s) from xml file
            List<PTAdvancedServerSearchPattern> patterns = new ArrayList<PTAdvancedServerSearchPattern>();

            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(fileName);
                PTPatternParser parser = new PTPatternParser();
                // A read or parse error is logged and leaves patterns as the empty list, so the
                // size check below skips the import.
                patterns = parser.parse(inputStream);
            } catch (FileNotFoundException e) {
                PTMessageManager.logError(e.getClass().getSimpleName(), e);
            } catch (IOException e) {
                PTMessageManager.logError(e.getClass().getSimpleName(), e);
            } finally {
                // Closing in finally releases the file after a failed parse as well as a
                // successful one.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        PTMessageManager.logError(e.getClass().getSimpleName(), e);
                    }
                }
            }

            // must find only 1 pattern (if not we ignore the import)
            if (patterns.size() == 1) {
                // insert new pattern in model
                PTAdvancedServerSearchPattern pattern = patterns.get(0);
                // put replaces any existing pattern with the same name.
                PTPatternManager.getPatterns().put(pattern.getName(), pattern);

                // refresh patterns combo box
                _cbbPattern.removeAll();
                for (PTAdvancedServerSearchPattern p : PTPatternManager.getPatterns().values()) {
                    _cbbPattern.add(p.getName());
                }

                // refresh page
                refresh(pattern);
            }
        }
    }

    /**
     * Adds an empty property after the single selected row, or at the end otherwise, and selects
     * it. For example, with row 2 selected the new property goes to index 3 and row 3 is selected;
     * with no row or several rows selected it is appended and the last row is selected.
     */
    private void addProperty() {
        int index = -1;
        if (_tblTable.getSelectionCount() == 1) {
            index = _tblTable.getSelectionIndex() + 1;
            _searchPattern.getProperties().add(index, new PTPatternProperty());
        } else {
            _searchPattern.getProperties().add(new PTPatternProperty());
        }

        // The viewer must refresh before setSelection so that the new row exists in the table.
        _tblViewer.refresh();
        if (index != -1) {
            _tblTable.setSelection(index);
        } else {
            _tblTable.setSelection(_tblTable.getItemCount() - 1);
        }

        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
        refreshButtons();
    }


    /**
     * Removes the property at the table's selection index, which is the first selected row when
     * several are selected, and selects the row now at that position, or the new last row.
     */
    private void deleteProperty() {
        int beforeIndex = _tblTable.getSelectionIndex();
        if (beforeIndex < 0) {
            return;
        }
        int afterIndex = beforeIndex;

        // Computed from the item count before removal. With 4 rows, deleting row 3 gives min(2, 3)
        // = 2, the new last row; deleting row 1 gives 1, which now holds the former row 2; with
        // one row, deleting row 0 gives -1.
        afterIndex = Math.min(_tblTable.getItemCount() - 2, afterIndex);
        _searchPattern.getProperties().remove(beforeIndex);

        _tblViewer.refresh();
        _tblTable.setSelection(afterIndex);

        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
        refreshButtons();
    }


    /**
     * Moves the selected property by iMove rows, clamped to the table bounds. From row 2 of 4
     * rows, -1 gives row 1; from row 0, -1 becomes max(0, -1) = 0, equal to the start, so nothing
     * moves.
     */
    protected void moveProperty(int iMove) {
        int beforeIndex = _tblTable.getSelectionIndex();
        int afterIndex = beforeIndex + iMove;

        // check move validity
        afterIndex = Math.max(0, afterIndex);
        afterIndex = Math.min(_tblTable.getItemCount() - 1, afterIndex);

        if (beforeIndex != afterIndex) {
            // move property
            PTPatternProperty property = (PTPatternProperty) _searchPattern.getProperties().remove(beforeIndex);
            _searchPattern.getProperties().add(afterIndex, property);

            // refresh table viewer
            _tblViewer.refresh();
            _tblTable.setSelection(afterIndex);
            _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
            refreshButtons();
        }
    }


    /*
     * Set the cell editors matching the selected property.
     */
    private void setCellEditor() {
        // One editor per column: index 0 for the index column and index 1 for the value column.
        CellEditor[] cellEditors = new CellEditor[2];

        int index = _tblTable.getSelectionIndex();
        if (index >= 0 && index <= _searchPattern.getProperties().size()) {
            // The index column always edits through a combo of the known property indexes.
            cellEditors[0] = new ComboBoxCellEditor(_tblTable, PTPatternProperty._INDEXES);
            PTPatternProperty patternProperty = (PTPatternProperty) _searchPattern.getProperties().get(index);

            // The value editor follows the row's index: a folder-name combo for _NS_TYPE, a data
            // type combo for _NS_DE_TYPE, and free text for any other index.
            if (patternProperty.getIndex().equals(PTPatternProperty._NS_TYPE)) {
                cellEditors[1] = new ComboBoxCellEditor(_tblTable, getFolderNames());
            } else if (patternProperty.getIndex().equals(PTPatternProperty._NS_DE_TYPE)) {
                cellEditors[1] = new ComboBoxCellEditor(_tblTable, getTypes());
            } else {
                cellEditors[1] = new TextCellEditor(_tblTable);
            }

            // The previous editors are disposed before being replaced, so the editor controls
            // built on every selection change do not pile up on the table.
            CellEditor[] oldEditors = _tblViewer.getCellEditors();
            if (oldEditors != null) {
                for (CellEditor oldEditor : oldEditors) {
                    if (oldEditor != null) {
                        oldEditor.dispose();
                    }
                }
            }
            _tblViewer.setCellEditors(cellEditors);
            _tblViewer.setCellModifier(new ICellModifier() {

                // Every cell of every row can be edited.
                public boolean canModify(Object element, String property) {
                    return true;
                }

                public Object getValue(Object element, String property) {
                    PTPatternProperty patternProperty = (PTPatternProperty) element;
                    // Combo editors work with item positions, so the index is returned as its
                    // position in _INDEXES; 99, which is past any item, is used when the index
                    // matches none of them.
                    if (property.equals(PTPatternProperty._INDEX)) {
                        for (int i = 0; i < PTPatternProperty._INDEXES.length; i++) {
                            if (patternProperty.getIndex().equals(PTPatternProperty._INDEXES[i])) {
                                return new Integer(i);
                            }
                        }

                        return new Integer(99);
                    } else if (property.equals(PTPatternProperty._VALUE)) {
                        // The value column reads its row from the table selection, which is the
                        // row being edited.
                        int index = _tblTable.getSelectionIndex();
                        patternProperty = (PTPatternProperty) _searchPattern.getProperties().get(index);

                        // The folder-name and type combos also take positions: the stored value's
                        // place in the list, or 99 when it is not in the list.
                        if (patternProperty.getIndex().equals(PTPatternProperty._NS_TYPE)) {
                            for (int i = 0; i < getFolderNames().length; i++) {
                                if (patternProperty.getValue().equals(getFolderNames()[i])) {
                                    return new Integer(i);
                                }
                            }

                            return new Integer(99);
                        } else if (patternProperty.getIndex().equals(PTPatternProperty._NS_DE_TYPE)) {
                            for (int i = 0; i < getTypes().length; i++) {
                                if (patternProperty.getValue().equals(getTypes()[i])) {
                                    return new Integer(i);
                                }
                            }

                            return new Integer(99);
                        } else {
                            return patternProperty.getValue();
                        }
                    }

                    return null;
                }

                public void modify(Object element, String property, Object value) {
                    // In modify, JFace passes the TableItem rather than the model element, so the
                    // property is read from the item's data.
                    TableItem item = (TableItem) element;
                    PTPatternProperty patternProperty = (PTPatternProperty) item.getData();

                    if (property.equals(PTPatternProperty._INDEX)) {
                        if (value instanceof Integer) {
                            int i = ((Integer) value).intValue();
                            // Positions outside the item list, such as a negative one, are ignored
                            // and leave the index unchanged.
                            if (i >= 0 && i < PTPatternProperty._INDEXES.length) {
                                patternProperty.setIndex(PTPatternProperty._INDEXES[i]);
                            }
                        }
                    } else if (property.equals(PTPatternProperty._VALUE)) {
                        int index = _tblTable.getSelectionIndex();
                        patternProperty = (PTPatternProperty) _searchPattern.getProperties().get(index);

                        if (patternProperty.getIndex().equals(PTPatternProperty._NS_TYPE)) {
                            if (value instanceof Integer) {
                                int i = ((Integer) value).intValue();
                                // Only a position inside the folder-name list is stored; any other
                                // value leaves the property unchanged.
                                if (i >= 0 && i < getFolderNames().length) {
                                    patternProperty.setValue(getFolderNames()[i]);
                                }
                            }
                        } else if (patternProperty.getIndex().equals(PTPatternProperty._NS_DE_TYPE)) {
                            if (value instanceof Integer) {
                                int i = ((Integer) value).intValue();
                                if (i >= 0 && i < getTypes().length) {
                                    patternProperty.setValue(getTypes()[i]);
                                }
                            }
                        } else {
                            // The text editor yields a String, which is stored as is.
                            if (value instanceof String) {
                                patternProperty.setValue((String) value);
                            }
                        }
                    }

                    // Refreshing shows the edited cell label and regenerates the formatted where
                    // clause from the updated properties.
                    _tblViewer.refresh();
                    _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
                }
            });
        }
    }


    /*
     * Get all Server Search result containing Advanced Search Pattern.
     * 
     * @return List<PTServerSearchResult> advancedResults
     */
    private List<PTServerSearchResult> getAdvancedServerSearchResults() {
        // Keeps the shared result list's order, so index 0 is the most recent search that used an
        // advanced pattern.
        List<PTServerSearchResult> advancedResults = new ArrayList<PTServerSearchResult>();
        Iterator<IPTSearchResult> iterator = PTModelManager.getServerSearchResults().iterator();
        while (iterator.hasNext()) {
            // The cast expects every entry of the server result list to be a PTServerSearchResult.
            PTServerSearchResult searchResult = (PTServerSearchResult) iterator.next();
            if (searchResult.getAdvancedPattern() != null) {
                advancedResults.add(searchResult);
            }
        }
        return advancedResults;
    }


    /*
     * Setup all required data.
     */
    private void setupData() {
        // Chooses the starting pattern. When some earlier advanced result exists, the pattern of
        // the newest one is used as it is. Otherwise the saved pattern name is used, or the map's
        // first key when that name is absent or gone, and then the saved formatted flag, where
        // clause, scope and stream ID are applied to it.
        PTAdvancedServerSearchPattern pattern = null;

        // try to get pattern from server search result list
        List<PTServerSearchResult> searchResults = getAdvancedServerSearchResults();
        if (searchResults.isEmpty()) {
        	//pattern may be overwritten by the last search
        	if (_prefs.contains("_PREF_SERVER_SEARCH_PATTERN")) {
				String patternName = _prefs.getString("_PREF_SERVER_SEARCH_PATTERN");
				PTAdvancedServerSearchPattern nativePattern = (PTAdvancedServerSearchPattern) PTPatternManager.getPatterns().get(patternName);
				// A saved name whose pattern has since been removed from the map falls through to
				// the first-key case below.
				if (nativePattern != null) {
					pattern = new PTAdvancedServerSearchPattern(nativePattern);
				}
	        }
        	if (pattern == null) {
                // try to get pattern from pattern cache (first key)
                String firstKey = (String) PTPatternManager.getPatterns().firstKey();
                PTAdvancedServerSearchPattern nativePattern = (PTAdvancedServerSearchPattern) PTPatternManager.getPatterns().get(firstKey);
                pattern = new PTAdvancedServerSearchPattern(nativePattern);
        	}
        	if (_prefs.contains("_PREF_SERVER_SEARCH_FORMATTED")) {
				pattern.setFormatted(_prefs.getBoolean("_PREF_SERVER_SEARCH_FORMATTED"));
	        }
        	if (_prefs.contains("_PREF_SERVER_SEARCH_WHERE_CLAUSE")) {
				pattern.setWhereClause(_prefs.getString("_PREF_SERVER_SEARCH_WHERE_CLAUSE"));
	        }
        	if (_prefs.contains("_PREF_SERVER_SEARCH_STREAM_SCOPE")) {
				pattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE");
	        }
        	// Read without a contains check; refresh looks this ID up in _streams and shows an
        	// empty stream name when no stream matches it.
        	pattern._streamID = _prefs.getString("_PREF_SERVER_SEARCH_STREAM");
        } else {
            // take pattern of the first server search result
            pattern = searchResults.get(0).getAdvancedPattern();
        }

        // refresh pattern list combo box
        for (PTAdvancedServerSearchPattern p : PTPatternManager.getPatterns().values()) {
            _cbbPattern.add(p.getName());
        }

        // refresh stream list combo box (and keep match between stream name and stream id)
        _streams = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
        for (IWorkspace stream : _streams.values()) {
            _cbbStream.add(getStreamDisplayName(stream));
        }

        // refresh page
        refresh(pattern);
    }


    /*
     * Refresh page with given pattern.
     * 
     * @param pattern : the pattern
     */
    private void refresh(PTAdvancedServerSearchPattern pattern) {
        // A new pattern object is built from the given one, and all later table edits act on
        // _searchPattern.
        _searchPattern = new PTAdvancedServerSearchPattern(pattern);

        // pattern
        int itemCount = _cbbPattern.getItemCount();
        // The drop-down shows every pattern without scrolling.
        _cbbPattern.setVisibleItemCount(itemCount);
        _cbbPattern.setText(_searchPattern.getName());
        // Built-in patterns cannot be removed, so the Remove button is enabled only for other
        // patterns.
        _pbRemove.setEnabled(! _searchPattern.isBuiltIn());

        // table viewer
        _tblViewer.setInput(_searchPattern.getProperties());
        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
        _txtWhereClause.setText(_searchPattern.getWhereClause());

        // formatted where clause
        _rdbFormatted.setSelection(_searchPattern.isFormatted());
        refreshButtons();
        _tblTable.setEnabled(_searchPattern.isFormatted());

        // free form where clause
        _rdbFreeForm.setSelection(! _searchPattern.isFormatted());
        _txtWhereClause.setEditable(! _searchPattern.isFormatted());

        // search scope
        boolean allStreams = _searchPattern._streamScope == 0;
        _rdbAllStreams.setSelection(allStreams);
        _rdbStream.setSelection(! allStreams);
        _cbbStream.setEnabled(! allStreams);
        // An unknown or empty stream ID gives a null workspace and therefore an empty combo text,
        // which makes isPageComplete false while the single-stream radio is selected.
        IWorkspace workspace = _streams.get(_searchPattern._streamID);
        _cbbStream.setText(getStreamDisplayName(workspace));

        // finish
        _container.setPerformActionEnabled(isPageComplete());
    }


    /*
     * Refresh pattern properties modification buttons states.
     */
    private void refreshButtons() {
        // Starts with all four buttons disabled and, in formatted mode only, enables them by
        // selection. With no row selected only Add is enabled; with one row all four are enabled
        // except Move Up on the first row and Move Down on the last; with several rows only Delete
        // is enabled. For example, selecting the last of 3 rows enables Add, Delete and Move Up.
        IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

        enableButtons(false);
        if (_rdbFormatted.getSelection()) {
            if (selection.size() == 0) {
                _pbAdd.setEnabled(true);

            } else if (selection.size() == 1) {
                enableButtons(true);
                if (_tblTable.getSelectionIndex() == 0) {
                    _pbMoveUp.setEnabled(false);
                }

                if (_tblTable.getSelectionIndex() == _tblTable.getItemCount() - 1) {
                    _pbMoveDown.setEnabled(false);
                }

            } else if (selection.size() > 1) {
                _pbDelete.setEnabled(true);
            }
        }
    }


    /**
     * Sets the same enabled state on all four property buttons.
     */
    private void enableButtons(boolean enabled) {
        _pbAdd.setEnabled(enabled);
        _pbDelete.setEnabled(enabled);
        _pbMoveUp.setEnabled(enabled);
        _pbMoveDown.setEnabled(enabled);
    }


    /*
     * Get page completed property.
     * 
     * @return boolean complete
     */
    private boolean isPageComplete() {
        // check free form where clause
        if (_rdbFreeForm.getSelection() && (_txtWhereClause.getText() == null || _txtWhereClause.getText().length() == 0)) {
            // Free-form mode needs a non-empty where clause.
            return false;
        }

        // check stream selection
        if (_rdbStream.getSelection() && (_cbbStream.getText() == null || _cbbStream.getText().length() == 0)) {
            // Single-stream mode needs a non-empty stream name; in all other cases the page is
            // complete.
            return false;
        }

        return true;
    }


    /**
     * Returns a new server search query with current settings
     */
    private PTServerSearchQuery newQuery() {
        // Get advanced search pattern
        _searchPattern.setFormatted(true);
        // Free-form mode clears the formatted flag and copies the typed where clause into the
        // pattern; formatted mode keeps the pattern's own where clause.
        if (_rdbFreeForm.getSelection()) {
            _searchPattern.setFormatted(false);
            _searchPattern.setWhereClause(_txtWhereClause.getText());
        }

        // Get stream scope
        _searchPattern._streamScope = getStreamScope();
        _searchPattern._streamID = getStreamID();

        // The stream map is passed along with the pattern, so the query receives the
        // ID-to-workspace lookup built in setupData.
        return new PTServerSearchQuery(_searchPattern, _streams);
    }


    /*
     * Get the names of the preferred facet's folders.
     */
    private String[] getFolderNames() {
        // Built from the preferred facet at first use and not rebuilt afterwards, so a later
        // change of preferred facet is not seen by this page.
        if (_folderNames == null) {
            String facetName = PTModelManager.getPreferredFacet();
            List<PTPredefinedFolder> folders = PTModelManager.getFacet(facetName).getFolders();

            _folderNames = new String[folders.size()];
            for (int i = 0; i < folders.size(); i++) {
                PTPredefinedFolder folder = folders.get(i);
                _folderNames[i] = folder.getName();
            }
        }

        return _folderNames;
    }


    /*
     * Get the data element types.
     */
    private String[] getTypes() {
        if (_types == null) {
            // Fixed list of data element type names offered by the value combo of _NS_DE_TYPE
            // rows.
            _types = new String[] { "String", "Integer", "DateTime" };
        }

        return _types;
    }

    
    /*
     * Get search stream scope (0 = all streams, 1 = selected stream)
     */
    private int getStreamScope() {
        // Returns 0 when the all-streams radio is selected and 1 otherwise; refresh tests the same
        // 0 value.
        int streamScope = 1;
        if (_rdbAllStreams.getSelection()) {
            streamScope = 0;
        }
        return streamScope;
    }


    /*
     * Get stream id of the selected stream.
     * 
     * @return String streamID
     */
    private String getStreamID() {
        // Matches the combo text against each stream's display name and returns the first matching
        // ID; it returns an empty string when none match, for example when the combo is empty.
        String displayName = _cbbStream.getText();
        for (Iterator iterator = _streams.keySet().iterator(); iterator.hasNext();) {
            String streamID = (String) iterator.next();
            IWorkspace workspace = (IWorkspace) _streams.get(streamID);
            if (getStreamDisplayName(workspace).equals(displayName)) {
                return streamID;
            }
            
        }
        return "";
    }

    /*
     * Get stream name of the stream.
     * 
     * @param workspace
     * @return String streamName
     */
    private String getStreamDisplayName(IWorkspace workspace) {
        // Builds "name (description)", or just the name when the description is null or empty; a
        // null workspace gives an empty string. For example, name "Main" with description
        // "release" gives "Main (release)".
        StringBuilder buffer = new StringBuilder();
        if (workspace != null) {
            buffer.append(workspace.getName());
            if (workspace.getDescription() != null && workspace.getDescription().length() > 0) {
                buffer.append(" (" + workspace.getDescription() + ")");
            }
        }
        return buffer.toString();
    }
    
    
    /*
     * save advanced server page property in preferences
     * 
     */
    private void updatePreferences() {
		// These keys must stay identical to the ones setupData reads when no advanced result
		// exists.
		_prefs.setValue("_PREF_SERVER_SEARCH_PATTERN", _searchPattern.getName());
		_prefs.setValue("_PREF_SERVER_SEARCH_FORMATTED", _searchPattern.isFormatted());
		_prefs.setValue("_PREF_SERVER_SEARCH_WHERE_CLAUSE", _searchPattern.getWhereClause());
		_prefs.setValue("_PREF_SERVER_SEARCH_STREAM_SCOPE", _searchPattern._streamScope);
		_prefs.setValue("_PREF_SERVER_SEARCH_STREAM", _searchPattern._streamID);
	}
}
