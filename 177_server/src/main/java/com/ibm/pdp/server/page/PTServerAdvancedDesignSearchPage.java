/*
 * Builds an Eclipse search dialog page that runs an advanced design search against a team server.
 * The user picks a named pattern and writes its conditions either as an ordered table of key/value
 * properties or as a free WHERE clause, then narrows the search by location, by domain and level,
 * and by stream. createControl builds every widget and ends in setupData, which fills the combos
 * and loads the starting pattern through refresh. refresh always shows a copy of a pattern, held
 * in _searchPattern, and the table and property buttons edit that copy in place. performAction
 * rebuilds _searchPattern from the widgets in newQuery, runs the query in a background job, stores
 * the result and the chosen settings, and opens the results view.
 */
package com.ibm.pdp.server.page;

import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.server.dialog.PTEditPatternDialog;
import com.ibm.pdp.server.dialog.PTNewPatternDialog;
import com.ibm.pdp.server.model.PTServerLabel;
import com.ibm.pdp.server.pattern.PTPatternManager;
import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.server.pattern.tool.PTPatternParser;
import com.ibm.pdp.server.plugin.IPTServerPreferences;
import com.ibm.pdp.server.provider.PTPatternLabelProvider;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.pdp.server.view.PTServerDesignSearchView;
import com.ibm.pdp.util.Util;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * Server Design advanced search page
 *
 */
public class PTServerAdvancedDesignSearchPage extends DialogPage implements ISearchPage, IPTServerPreferences {

    /**
     * Identifier of this page
     */
    public static final String _PAGE_ID                       = PTServerAdvancedDesignSearchPage.class.getName() + "_ID"; //$NON-NLS-1$

    // Widgets
    private ISearchPageContainer                     _container;
    /**
     * Lists the names of every pattern in PTPatternManager's map. It is refilled from that map
     * after each edit, creation or import, so the combo matches the map.
     */
    private Combo                                    _cbbPattern;
    private Button                                    _pbEdit;
    private Button                                    _pbRemove;
    private Button                                    _pbNew;
    private Button                                    _pbImport;
    /**
     * _rdbFormatted and _rdbFreeForm choose the condition mode. The property table is enabled in
     * formatted mode, and the free WHERE text is editable otherwise.
     */
    private Button                                      _rdbFormatted;
    /**
     * Each row of this table is one PTPatternProperty of _searchPattern, in list order, so a table
     * index is also a list index.
     */
    private Table                                      _tblTable;
    private SnappyTableViewer                           _tblViewer;
    /**
     * Shows the WHERE clause the pattern derives from its properties. It is rewritten after every
     * add, delete, move or cell edit.
     */
    private Text                                      _txtFormattedWhereClause;
    private Button                                   _rdbFreeForm;
    private Text                                   _txtWhereClause;
    private Button                                  _pbAdd;
    private Button                                  _pbDelete;
    private Button                                   _pbMoveUp;
    private Button                                   _pbMoveDown;
    /**
     * Location scope radios. Selecting "all" gives scope 0, and the other radio gives scope 1 and
     * enables _cbbLocation.
     */
    private Button                                    _rdbAllLocations;
    private Button                                    _rdbLocation;
    private Combo                                    _cbbLocation;
    private Text                                    _txtDomain;
    /**
     * Operand and numeric level of the diagram scope, copied into the pattern's _levelOperand and
     * _level by newQuery.
     */
    private Combo                                    _cbbLevelOperand;
    private Text                                    _txtLevel;
    /**
     * Stream scope radios. Selecting "all" gives scope 0, and the other radio gives scope 1 and
     * enables _cbbStream.
     */
    private Button                                    _rdbAllStreams;
    private Button                                    _rdbStream;
    private Combo                                    _cbbStream;

    /** The current advanced design search pattern */
    private PTServerAdvancedDesignSearchPattern      _searchPattern          = null;

    /** The streams */
    private Map<String, IWorkspace>                  _streams;

    /** The displayed stream names */
    private Map<String, String>                      _streamDisplayNames;

    /** The preferences */
    private IEclipsePreferences                      _prefs                  = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public void createControl(Composite parent) {
        // create the composite for this page
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);

        // set help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());

        // Every widget must exist before setupData, because setupData ends in refresh, which sets
        // all of them and then reads the radios in isPageComplete. refresh also calls _container,
        // so setContainer must already have run.
        createPatternDefinitionComposite(composite);
        createPatternDescriptionComposite(composite);
        createLocationScopeGroup(composite);
        createDiagramScopeGroup(composite);
        createServerScopeGroup(composite);
        // Fills the combos and shows the starting pattern, including its scope settings.
        setupData();
        // Hands the finished composite to DialogPage as this page's control.
        setControl(composite);
    }

    /**
     * Get the context ID for setting Control with Help
     * @return String
     */
    protected String getContextId() {
        // Context help ID attached to the page composite in createControl. Subclasses can override
        // it to point at other help.
        return "com.ibm.pdp.server.doc.cshelp.advanced"; //$NON-NLS-1$
    }

    /**
     * Create the Pattern Definition composite
     * @param parent parent of the composite
     */
    private void createPatternDefinitionComposite(Composite parent) {
        // Four-column grid. The label below gets a span of 4 and the pattern combo a span of 2,
        // and the four push buttons follow it in the same grid.
        Composite composite = PTWidgetTool.createComposite(parent, 4, 2, false);

        PTWidgetTool.createLabel(composite, PTServerPageLabel.getString(PTServerPageLabel._PATTERN_LIST), 4);
        _cbbPattern = PTWidgetTool.createCombo(composite, 2);
        // Picking a name shows a copy of that pattern from the shared map. Passing false keeps the
        // current location, diagram and stream scope as the user left them.
        _cbbPattern.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                String patternName = _cbbPattern.getText();
                PTServerAdvancedDesignSearchPattern pattern = PTPatternManager.getPatterns().get(patternName);
                refresh(pattern, false);
            }

        });
        // One width hint for all four buttons, so they have equal widths.
        int widthHint = 80;

        String pbLabel = PTServerPageLabel.getString(PTServerPageLabel._EDIT);
        _pbEdit = PTWidgetTool.createPushButton(composite, pbLabel, true);
        GridData gridData = (GridData) _pbEdit.getLayoutData();
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_CENTER;
        gridData.widthHint = widthHint;
        // Every push button shares the listener from addSelectionListener, which chooses the
        // action by comparing the event's widget.
        addSelectionListener(_pbEdit);

        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._REMOVE);
        _pbRemove = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbRemove.getLayoutData();
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbRemove);

        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._NEW);
        _pbNew = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbNew.getLayoutData();
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbNew);

        pbLabel = PTServerPageLabel.getString(PTServerPageLabel._IMPORT_PATTERN);
        _pbImport = PTWidgetTool.createPushButton(composite, pbLabel, true);
        gridData = (GridData) _pbImport.getLayoutData();
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_CENTER;
        gridData.widthHint = widthHint;
        addSelectionListener(_pbImport);
    }

    /**
     * Create the Pattern Description composite
     * @param parent parent of the composite
     */
    private void createPatternDescriptionComposite(Composite parent) {

        Composite composite = PTWidgetTool.createComposite(parent, 2, 2, false);

        // Formatted property selection
        String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._FORMATTED);
        // The radio gets a span of 2 so it sits on its own row above the table.
        _rdbFormatted = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);
        // SWT sends a selection event to both radios of a group when the choice changes, so this
        // listener also runs when Free form is picked, with getSelection false. That is why
        // _rdbFreeForm needs no listener of its own: this one switches table and text, then
        // updates the buttons and the search action.
        _rdbFormatted.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                _tblTable.setEnabled(_rdbFormatted.getSelection());
                _txtWhereClause.setEditable(!_rdbFormatted.getSelection());
                refreshButtons();
                _container.setPerformActionEnabled(isPageComplete());
            }

        });

        // Formatted property table
        _tblTable = PTWidgetTool.createTable(composite, SWT.BORDER | SWT.FULL_SELECTION);
        // A leading space pads each header text away from the column edge.
        String[] headers = new String[2];
        headers[0] = " " + PTServerPageLabel.getString(PTServerPageLabel._INDEX_HEADER); //$NON-NLS-1$
        headers[1] = " " + PTServerPageLabel.getString(PTServerPageLabel._VALUE_HEADER); //$NON-NLS-1$
        // create the columns
        for (int i = 0; i < headers.length; i++) {
            TableColumn column = new TableColumn(_tblTable, SWT.NULL);
            column.setText(headers[i]);
            if (i == 0) {
                column.setWidth(150);
            } else {
                column.setWidth(200);
            }
        }

        // The table grows in both directions with the dialog and asks for 180 pixels of height.
        GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.heightHint = 180;
        _tblTable.setLayoutData(gridData);

        // attach an extended Table Viewer to the Table
        _tblViewer = new SnappyTableViewer(_tblTable);
        // These property names identify the columns inside the cell modifier. getValue and modify
        // compare against "_INDEX" and "_VALUE", so the strings must stay in step.
        String[] columnProperties = new String[2];
        columnProperties[0] = "_INDEX"; //$NON-NLS-1$
        columnProperties[1] = "_VALUE"; //$NON-NLS-1$

        _tblViewer.setColumnProperties(columnProperties);
        // The input is the pattern's property list itself, so rows follow the list order.
        // addProperty, deleteProperty and moveProperty rely on this when they use table indexes as
        // list indexes.
        _tblViewer.setContentProvider(new ArrayContentProvider());
        _tblViewer.setLabelProvider(new PTPatternLabelProvider());

        // add key listener to delete property
        _tblTable.addKeyListener(new KeyAdapter() {

            // Pressing Delete in the table removes the first selected property, the same action as
            // the delete button.
            public void keyPressed(KeyEvent e) {
                if (e.keyCode == SWT.DEL) {
                    deleteProperty();
                }
            }
        });

        // The value editor depends on the selected row's key, so the cell editors are rebuilt on
        // every selection change, and the move buttons are re-enabled for the new position.
        _tblViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                setCellEditor();
                refreshButtons();
            }

        });

        // columns actions buttons
        createButtonsComposite(composite);

        // WHERE clause text
        _txtFormattedWhereClause = PTWidgetTool.createTextField(composite, false, true, 1);

        // Empty labels serve as grid fillers in this two-column layout.
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$

        // Free form selection
        rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._FREE_FORM);
        _rdbFreeForm = PTWidgetTool.createRadioButton(composite, rdbLabel, false, 2);

        // free where clause editor
        _txtWhereClause = PTWidgetTool.createTextField(composite, true, false, 1);
        // Gives the free WHERE text a taller area of 80 pixels.
        gridData = (GridData) _txtWhereClause.getLayoutData();
        gridData.heightHint = 80;
        // An empty free clause makes the page incomplete, so every edit re-checks whether the
        // search may run.
        _txtWhereClause.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }

        });

        // Another grid filler after the free WHERE text.
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$
    }

    /**
     * Create buttons
     * @param parent parent of the composite
     */
    private void createButtonsComposite(Composite parent) {
        // A one-column strip beside the table holds the four icon buttons. It is aligned to the
        // top and does not stretch sideways.
        Composite composite = PTWidgetTool.createComposite(parent, 1, 1, false);
        GridData gridData = new GridData(GridData.FILL, SWT.TOP, false, true);
        composite.setLayoutData(gridData);

        // The image keys come from the explorer plugin's image registry, and the tooltip keys come
        // from PTEditorLabel.
        _pbAdd = createButton(composite, "list_add", PTEditorLabel._TOOLTIP_ADD); //$NON-NLS-1$
        _pbDelete = createButton(composite, "list_delete", PTEditorLabel._TOOLTIP_DELETE); //$NON-NLS-1$
        _pbMoveUp = createButton(composite, "list_moveup", PTEditorLabel._TOOLTIP_MOVEUP); //$NON-NLS-1$
        _pbMoveDown = createButton(composite, "list_movedown", PTEditorLabel._TOOLTIP_MOVEDOWN); //$NON-NLS-1$

    }

    /**
     * Create a push button
     * @param parent The parent Composite
     * @param imageKey key of the icon image to display on the button
     * @param tooltipKey tool tip key
     * @return the new push button
     */
    private Button createButton(Composite parent, String imageKey, String tooltipKey) {
        // Builds an icon-only button with a translated tooltip and the shared selection listener,
        // so its clicks reach the dispatcher in addSelectionListener.
        Button pbButton = new Button(parent, SWT.NONE);
        pbButton.setToolTipText(PTEditorLabel.getString(tooltipKey));
        Image iconImage = PTExplorerPlugin.getDefault().getImage(imageKey);
        pbButton.setImage(iconImage);
        addSelectionListener(pbButton);
        return pbButton;
    }

    /**
     * Create the Location scope group
     * @param parent parent of the group
     */
    private void createLocationScopeGroup(Composite parent) {
        String groupLabel = PTPageLabel.getString(PTPageLabel._LOCATION_SCOPE);
        // Two columns: the "all locations" radio spans both, and the opened-location radio sits
        // beside its combo.
        Group group = PTWidgetTool.createGroup(parent, 2, 1, groupLabel);

        String rdbLabel = PTPageLabel.getString(PTPageLabel._ALL_LOCATIONS);
        _rdbAllLocations = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

        rdbLabel = PTPageLabel.getString(PTPageLabel._OPENED_LOCATION);
        _rdbLocation = PTWidgetTool.createRadioButton(group, rdbLabel, false);
        // Because radio groups notify both buttons, this listener also runs when "all locations"
        // is chosen. It then disables the combo and re-checks completeness.
        _rdbLocation.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                _cbbLocation.setEnabled(_rdbLocation.getSelection());
                _container.setPerformActionEnabled(isPageComplete());
            }

        });

        // The combo accepts typed text as well as picks, so both modify and selection events
        // re-check completeness. An empty name with this scope blocks the search.
        _cbbLocation = PTWidgetTool.createDropDownCombo(group);
        _cbbLocation.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }

        });
        _cbbLocation.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                _container.setPerformActionEnabled(isPageComplete());
            }

        });
    }

    /**
     * Create the Diagram scope group
     * @param parent parent of the group
     */
    private void createDiagramScopeGroup(Composite parent) {
        String groupLabel = PTPageLabel.getString(PTPageLabel._DIAGRAM_SCOPE);
        // Three columns: the domain text spans two after its label, and the level row holds label,
        // operand combo and level text.
        Group group = PTWidgetTool.createGroup(parent, 3, 1, groupLabel);

        PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._DOMAIN));
        _txtDomain = PTWidgetTool.createTextField(group, false, false, 2);

        PTWidgetTool.createLabel(group, PTPageLabel.getString(PTPageLabel._LEVEL));
        // The operand combo is filled in setupData from PTAbstractDesignSearchPattern.getOperands.
        _cbbLevelOperand = PTWidgetTool.createCombo(group);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.VERTICAL_ALIGN_BEGINNING;
        _cbbLevelOperand.setLayoutData(gridData);
        // Holds the level as digits. getLevel turns it into an int, and refresh writes it back
        // from the pattern.
        _txtLevel = PTWidgetTool.createTextField(group, false, false);
        // only navigation, deletion and digit keys are accepted
        _txtLevel.addKeyListener(new KeyAdapter() {

            // Each key press starts out rejected and is let through only when it matches one of
            // the groups below. For example, "7" passes through and "a" is dropped.
            public void keyPressed(KeyEvent e) {

                e.doit = false;
                if (e.keyCode == SWT.ARROW_LEFT || e.keyCode == SWT.ARROW_RIGHT ||
                        e.keyCode == SWT.HOME || e.keyCode == SWT.END) {
                    e.doit = true;
                } else if (e.keyCode == SWT.BS || e.keyCode == SWT.DEL) {
                    e.doit = true;
                } else if (Character.isDigit(e.character)) {
                    e.doit = true;
                }
            }
        });
    }

    /**
     * Create the server scope group
     * @param parent of the group
     */
    private void createServerScopeGroup(Composite parent) {
        String groupLabel = PTServerPageLabel.getString(PTServerPageLabel._SERVER_SCOPE);
        // The stream group is given a span of 2 in the page grid.
        Group group = PTWidgetTool.createGroup(parent, 2, 2, groupLabel);

        String rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._ALL_STREAMS);
        _rdbAllStreams = PTWidgetTool.createRadioButton(group, rdbLabel, false, 2);

        rdbLabel = PTServerPageLabel.getString(PTServerPageLabel._STREAM);
        _rdbStream = PTWidgetTool.createRadioButton(group, rdbLabel, false);
        // Runs for both radios of the group, so choosing "all streams" disables the stream combo
        // and re-checks completeness.
        _rdbStream.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                _cbbStream.setEnabled(_rdbStream.getSelection());
                _container.setPerformActionEnabled(isPageComplete());
            }

        });

        // Entries are display names built by getStreamDisplayName. getStreamID maps the chosen
        // text back to a stream ID.
        _cbbStream = PTWidgetTool.createDropDownCombo(group);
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

    /**
     * Add a Selection listener to a button
     * @param pbControl the concerned button
     */
    private void addSelectionListener(Button pbControl) {
        // The one listener tells the buttons apart by the event's widget. The move buttons pass -1
        // for up and 1 for down.
        pbControl.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (e.widget == _pbEdit)
                    editPattern();
                else if (e.widget == _pbRemove)
                    removePattern();
                else if (e.widget == _pbNew)
                    createPattern();
                else if (e.widget == _pbImport)
                    importPattern();
                else if (e.widget == _pbAdd)
                    addProperty();
                else if (e.widget == _pbDelete)
                    deleteProperty();
                else if (e.widget == _pbMoveUp)
                    moveProperty(-1);
                else if (e.widget == _pbMoveDown)
                    moveProperty(1);

            }

        });
    }

    /**
     * Edit the selected pattern
     */
    private void editPattern() {
        // Edits the pattern instance held in the shared map, not the page's copy.
        String patternName = this._cbbPattern.getText();
        PTServerAdvancedDesignSearchPattern pattern = PTPatternManager.getPatterns().get(patternName);
        // The dialog is opened on the pattern found under the combo's current text.
        PTEditPatternDialog editDialog = new PTEditPatternDialog(this.getShell(), pattern);
        editDialog.open();
        // On cancel the page is left unchanged. On OK the combo is rebuilt from the map, and the
        // dialog's pattern is shown while the scope widgets are kept.
        if (editDialog.getReturnCode() == Window.OK) {
            pattern = editDialog.getPattern();

            this._cbbPattern.removeAll();

            for (PTServerAdvancedDesignSearchPattern p : PTPatternManager.getPatterns().values()) {
                this._cbbPattern.add(p.getName());
            }

            refresh(pattern, false);
        }
    }

    /**
     * Remove the selected pattern
     */
    private void removePattern() {
        // The position is remembered so that a neighbouring pattern can be shown after the
        // removal.
        int index = this._cbbPattern.getSelectionIndex();
        String patternName = this._cbbPattern.getText();
        PTPatternManager.getPatterns().remove(patternName);
        _cbbPattern.remove(patternName);

        // Persists the user-defined patterns after the map entry is gone.
        PTPatternManager.saveSpecificPatterns();

        // Clamps the old position to the shrunken list. For example, with A, B and C, removing C
        // at 2 gives min(2, 1) = 1, which is B, and removing A at 0 gives min(0, 1) = 0, which is
        // now B.
        index = Math.min(index, _cbbPattern.getItemCount() - 1);
        patternName = this._cbbPattern.getItem(index);
        PTServerAdvancedDesignSearchPattern pattern = PTPatternManager.getPatterns().get(patternName);
        refresh(pattern, false);

    }

    /**
     * Create a new pattern
     */
    private void createPattern() {
        // The creation dialog is given the name currently shown in the pattern combo.
        PTNewPatternDialog newDialog = new PTNewPatternDialog(this.getShell(), this._cbbPattern.getText());
        newDialog.open();

        if (newDialog.getReturnCode() == Window.OK) {
            PTServerAdvancedDesignSearchPattern pattern = newDialog.getPattern();
            // If the user asked to edit the new pattern right away, an edit dialog follows. If
            // that dialog is cancelled, the pattern from the creation dialog is still shown.
            if (newDialog.getEditPattern()) {
                PTEditPatternDialog editDialog = new PTEditPatternDialog(this.getShell(), pattern);
                editDialog.open();

                if (editDialog.getReturnCode() == Window.OK) {
                    pattern = editDialog.getPattern();
                }
            }

            // The combo is rebuilt from the map, then the new pattern is shown without touching
            // the scope widgets.
            this._cbbPattern.removeAll();

            for (PTServerAdvancedDesignSearchPattern p : PTPatternManager.getPatterns().values()) {
                this._cbbPattern.add(p.getName());
            }
            refresh(pattern, false);

        }
    }

    /**
     * Import new patterns
     */
    private void importPattern() {
        // An open dialog limited to *.xml files, titled from the page labels.
        FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
        dialog.setText(PTServerPageLabel.getString(PTServerPageLabel._IMPORT_PATTERN_TITLE));
        dialog.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
        dialog.setFilterPath("last import path"); //$NON-NLS-1$

        // open returns null when the user cancels, which the next test treats like an empty name.
        String fileName = dialog.open();
        if (fileName != null && fileName.length() > 0) {
            List<PTServerAdvancedDesignSearchPattern> patterns = new ArrayList<PTServerAdvancedDesignSearchPattern>();

            try {
                // The stream is closed in the finally block even when parsing throws.
                FileInputStream inputStream = new FileInputStream(fileName);
                try {
                    PTPatternParser parser = new PTPatternParser();
                    patterns = parser.parse(inputStream);
                } finally {
                    inputStream.close();
                }

            } catch (FileNotFoundException e) {
                // Util.rethrow's result is thrown, so the checked I/O exceptions end the method as
                // whatever Util.rethrow returns.
                throw Util.rethrow(e);
            } catch (IOException e) {
                throw Util.rethrow(e);
            }

            // Only a file yielding exactly one pattern is taken. Zero or several leave the map and
            // page unchanged. put replaces any pattern already stored under the same name.
            if (patterns.size() == 1) {

                PTServerAdvancedDesignSearchPattern pattern = patterns.get(0);
                PTPatternManager.getPatterns().put(pattern.getName(), pattern);

                this._cbbPattern.removeAll();

                for (PTServerAdvancedDesignSearchPattern p : PTPatternManager.getPatterns().values()) {
                    this._cbbPattern.add(p.getName());
                }

                refresh(pattern, false);
            }
        }
    }

    /**
     * Add a property to the selected pattern
     */
    private void addProperty() {
        // -1 marks "no single row selected". The index then decides where to insert and which row
        // to select afterwards.
        int index = -1;

        // With exactly one row selected, the new empty property goes right after it. For example,
        // with rows 0 to 2 and row 1 selected, it is inserted at 2. With no selection or several
        // rows selected, it is appended.
        if (_tblTable.getSelectionCount() == 1) {
            // add at the selected index
            index = _tblTable.getSelectionIndex() + 1;
            // create a new property
            _searchPattern.getProperties().add(index, new PTPatternProperty());

        } else {
            // add at the end of the list
            // create a new property
            _searchPattern.getProperties().add(new PTPatternProperty());
        }

        // The viewer is refreshed from the mutated list before selecting. Table.setSelection sends
        // no selection event, so refreshButtons is called explicitly below.
        _tblViewer.refresh();
        if (index != -1)
            _tblTable.setSelection(index);
        else
            _tblTable.setSelection(_tblTable.getItemCount() - 1);

        // Recomputes the derived clause, which now includes the new, empty property.
        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
        refreshButtons();
    }

    /**
     * Delete selected properties from the selected pattern
     */
    private void deleteProperty() {

        // getSelectionIndex returns the first selected row, or -1 when none is selected. Only that
        // one row is removed, even if several are selected.
        int beforeIndex = _tblTable.getSelectionIndex();
        if (beforeIndex < 0) {
            // nothing selected
            return;
        }
        // The row to select after the removal is computed from the count before removal. With 4
        // rows, deleting row 3 gives min(2, 3) = 2, the new last row. Deleting row 1 keeps 1, the
        // row that followed it.
        int afterIndex = beforeIndex;
        afterIndex = Math.min(this._tblTable.getItemCount() - 2, afterIndex);
        // The list is the viewer input, so removing from it is enough once the viewer is
        // refreshed.
        _searchPattern.getProperties().remove(beforeIndex);
        _tblViewer.refresh();
        // With a single row, afterIndex is -1, because no row remains to select.
        _tblTable.setSelection(afterIndex);

        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
        refreshButtons();
    }

    /**
     * Move a property to the selected pattern
     * @param iMove move offset (-1 => move up, 1 => move down)
     */
    protected void moveProperty(int iMove) {

        // The target is clamped to 0 through count-1. With 3 rows, moving row 2 down gives 3,
        // clamped back to 2, so nothing changes.
        int beforeIndex = _tblTable.getSelectionIndex();
        int afterIndex = beforeIndex + iMove;
        afterIndex = Math.max(0, afterIndex);
        afterIndex = Math.min(this._tblTable.getItemCount() - 1, afterIndex);
        if (beforeIndex == afterIndex) {
            // no change
        } else {
            // Remove-then-insert works for both directions. With the list A, B, C, moving A down
            // removes it to leave B, C, then inserts at 1 to give B, A, C.
            PTPatternProperty property = _searchPattern.getProperties().remove(beforeIndex);
            _searchPattern.getProperties().add(afterIndex, property);
            _tblViewer.refresh();
            _tblTable.setSelection(afterIndex);

            _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
            refreshButtons();
        }

    }

    /**
     * Set the cell editor for each selected Property in the pattern
     */
    private void setCellEditor() {
        // Create the cell editors
        CellEditor[] cellEditors = new CellEditor[2];
        // The editors are built for the first selected row. With no selection the index is -1 and
        // nothing is changed.
        int index = _tblTable.getSelectionIndex();

        if (index >= 0 && index <= _searchPattern.getProperties().size()) {
            // The key column is always a combo over PTPatternProperty.getIndexes, and its value is
            // a position in that array.
            cellEditors[0] = new ComboBoxCellEditor(_tblTable, PTPatternProperty.getIndexes());

            PTPatternProperty patternProperty = _searchPattern.getProperties().get(index);
            // Three keys take their value from a fixed list and get a combo. Any other key gets
            // free text.
            if (patternProperty.getIndex().equals("rpp:type")) { //$NON-NLS-1$
                cellEditors[1] = new ComboBoxCellEditor(_tblTable, PTPatternProperty.getFolderNames());
            } else if (patternProperty.getIndex().equals("rpp:deType")) { //$NON-NLS-1$
                cellEditors[1] = new ComboBoxCellEditor(_tblTable, PTPatternProperty.getDataElementTypes());
            } else if (patternProperty.getIndex().equals("rpp:pacBlockBaseType")) { //$NON-NLS-1$
                // The combo shows getPacBlockBaseTypeLabels, while getValue and modify use
                // getPacBlockBaseTypes at the same position, so the two arrays must line up entry
                // by entry.
                cellEditors[1] = new ComboBoxCellEditor(_tblTable, PTPatternProperty.getPacBlockBaseTypeLabels());
            } else {
                cellEditors[1] = new TextCellEditor(_tblTable);
            }

            // The editors being replaced are released
            CellEditor[] oldEditors = _tblViewer.getCellEditors();
            // The previous editors are disposed before being replaced, which releases the controls
            // they created on the table. Otherwise each selection change would leave them behind.
            if (oldEditors != null) {
                for (CellEditor oldEditor : oldEditors) {
                    if (oldEditor != null) {
                        oldEditor.dispose();
                    }
                }
            }
            _tblViewer.setCellEditors(cellEditors);

            // Set the cell modifier for the viewer
            _tblViewer.setCellModifier(new ICellModifier() {

                // Both columns are always editable. The editor chosen above decides how.
                public boolean canModify(Object element, String property) {
                    // Allow editing of all values
                    return true;
                }

                // For combo editors getValue must return a position in the combo's list, and for
                // the text editor it returns the string itself.
                public Object getValue(Object element, String property) {
                    PTPatternProperty patternProperty = (PTPatternProperty) element;

                    // Returns the key's position in getIndexes, or 99 when the key is not in that
                    // list.
                    if (property.equals("_INDEX")) {
                        for (int i = 0; i < PTPatternProperty.getIndexes().length; i++) {
                            if (patternProperty.getIndex().equals(PTPatternProperty.getIndexes()[i])) {
                                return new Integer(i);
                            }
                        }
                        return new Integer(99);

                    } else if (property.equals("_VALUE")) {

                        // The value column reads the selected row's property rather than the
                        // element passed in. The two agree while the row being edited is the
                        // selected one.
                        int index = _tblTable.getSelectionIndex();
                        patternProperty = _searchPattern.getProperties().get(index);
                        if (patternProperty.getIndex().equals("rpp:type")) { //$NON-NLS-1$
                            for (int i = 0; i < PTPatternProperty.getFolderNames().length; i++) {
                                if (patternProperty.getValue().equals(PTPatternProperty.getFolderNames()[i])) {
                                    return new Integer(i);
                                }
                            }
                            return new Integer(99);
                        } else if (patternProperty.getIndex().equals("rpp:deType")) { //$NON-NLS-1$
                            for (int i = 0; i < PTPatternProperty.getDataElementTypes().length; i++) {
                                if (patternProperty.getValue().equals(PTPatternProperty.getDataElementTypes()[i])) {
                                    return new Integer(i);
                                }
                            }
                            return new Integer(99);
                        } else if (patternProperty.getIndex().equals("rpp:pacBlockBaseType")) { //$NON-NLS-1$
                            for (int i = 0; i < PTPatternProperty.getPacBlockBaseTypes().length; i++) {
                                if (patternProperty.getValue().equals(PTPatternProperty.getPacBlockBaseTypes()[i])) {
                                    return new Integer(i);
                                }
                            }
                            return new Integer(99);
                        } else {
                            // A key without a fixed list uses the TextCellEditor, so the raw value
                            // string is returned.
                            return patternProperty.getValue(); // return text
                        }
                    }
                    return null;
                }

                // Writes an editor's result back into the property, then refreshes the row and the
                // derived clause.
                public void modify(Object element, String property, Object value) {
                    // JFace passes the TableItem here, not the model element, so the property is
                    // taken from the item's data.
                    TableItem item = (TableItem) element;
                    PTPatternProperty patternProperty = (PTPatternProperty) item.getData();

                    if (property.equals("_INDEX")) {

                        // The combo editor reports a position. Any Integer outside 0 to length-1
                        // is ignored and the key stays as it was.
                        if (value instanceof Integer) {
                            int i = (Integer) value;
                            if (i >= 0 && i < PTPatternProperty.getIndexes().length) {
                                patternProperty.setIndex(PTPatternProperty.getIndexes()[i]);
                                // The value editor depends on the key, so rebuild it for the new
                                // key once this edit has ended.
                                _tblTable.getDisplay().asyncExec(new Runnable() {
                                    public void run() {
                                        // The page can be closed before the queued runnable runs,
                                        // so nothing is rebuilt on a disposed table.
                                        if (!_tblTable.isDisposed())
                                            setCellEditor();
                                    }
                                });
                            }
                        }

                    } else if (property.equals("_VALUE")) {

                        // As in getValue, the value is written to the selected row's property.
                        // Each combo key maps the position back to the string at that index, and
                        // out-of-range positions are dropped.
                        int index = _tblTable.getSelectionIndex();
                        patternProperty = _searchPattern.getProperties().get(index);
                        if (patternProperty.getIndex().equals("rpp:type")) { //$NON-NLS-1$
                            if (value instanceof Integer) {
                                int i = (Integer) value;
                                if (i >= 0 && i < PTPatternProperty.getFolderNames().length)
                                    patternProperty.setValue(PTPatternProperty.getFolderNames()[i]);
                            }
                        } else if (patternProperty.getIndex().equals("rpp:deType")) { //$NON-NLS-1$
                            if (value instanceof Integer) {
                                int i = (Integer) value;
                                if (i >= 0 && i < PTPatternProperty.getDataElementTypes().length)
                                    patternProperty.setValue(PTPatternProperty.getDataElementTypes()[i]);
                            }
                        } else if (patternProperty.getIndex().equals("rpp:pacBlockBaseType")) { //$NON-NLS-1$
                            if (value instanceof Integer) {
                                int i = (Integer) value;
                                if (i >= 0 && i < PTPatternProperty.getPacBlockBaseTypes().length)
                                    patternProperty.setValue(PTPatternProperty.getPacBlockBaseTypes()[i]);
                            }
                        } else {
                            // Free-text keys accept only String values from the TextCellEditor.
                            if (value instanceof String) {
                                patternProperty.setValue((String) value);
                            }
                        }
                    }

                    // The row label and the derived clause both show the new key or value.
                    _tblViewer.refresh();
                    _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());
                }
            });
        }
    }

    /**
     * Return the advanced search results
     * @return List<IPTInternalSearchResult>
     */
    private List<IPTInternalSearchResult> getServerAdvancedSearchResults() {

        // Keeps only the results that came from an advanced pattern, in list order. performAction
        // inserts each new result at index 0, so the first entry here is the newest.
        List<IPTInternalSearchResult> designResults = new ArrayList<IPTInternalSearchResult>();

        // for the search results
        for (IPTInternalSearchResult searchResult : PTModelManager.getServerDesignSearchResults()) {
            // Any other result type in the shared list is skipped.
            if (!(searchResult instanceof PTServerDesignSearchResult)) continue;
            PTServerDesignSearchResult designSearchResult = (PTServerDesignSearchResult) searchResult;

            // if the associated pattern is an advanced search pattern
            if (designSearchResult.getAdvancedSearchPattern() != null) {
                // The result object is added itself, so callers see the stored results.
                designResults.add(designSearchResult);
            }
        }

        // An empty list means no advanced search has run yet in this list.
        return designResults;
    }

    /**
     * Initialize data
     */
    @SuppressWarnings("unchecked")
    private void setupData() {

        // Stays null until one of the branches below finds a pattern.
        PTServerAdvancedDesignSearchPattern pattern = null;

        // This decides the start state. With no advanced results yet, the pattern and scope come
        // from stored preferences. Otherwise the pattern of the newest advanced result is reused
        // as-is, scope included.
        List<IPTInternalSearchResult> searchResults = getServerAdvancedSearchResults();
        if (searchResults.isEmpty()) {

            // initialize with the last pattern used
            String patternName = _prefs.get("_PREF_SERVER_SEARCH_PATTERN", ""); //$NON-NLS-1$ //$NON-NLS-2$
            // An empty stored name skips the lookup and falls through to the first pattern.
            if (patternName.length() > 0) {
                PTServerAdvancedDesignSearchPattern nativePattern = PTPatternManager.getPatterns().get(
                        patternName);
                if (nativePattern != null) {
                    // A copy is made, so the preference values written onto it below do not change
                    // the pattern in the shared map.
                    pattern = new PTServerAdvancedDesignSearchPattern(nativePattern);
                }
            }
            if (pattern == null) {
                // get the first pattern
                String firstKey = PTPatternManager.getPatterns().firstKey();
                PTServerAdvancedDesignSearchPattern nativePattern = PTPatternManager.getPatterns().get(
                        firstKey);
                // firstKey means the map is a sorted map, so this copies the pattern whose name
                // comes first in its key order.
                pattern = new PTServerAdvancedDesignSearchPattern(nativePattern);
            }
            // Each preference falls back to the pattern's own value when it is not stored, so a
            // fresh install shows the pattern's defaults.
            pattern.setFormatted(_prefs.getBoolean("_PREF_SERVER_SEARCH_FORMATTED", pattern.isFormatted())); //$NON-NLS-1$
            pattern.setFreeWhereClause(_prefs.get("_PREF_SERVER_SEARCH_WHERE_CLAUSE", pattern.getFreeWhereClause())); //$NON-NLS-1$

            pattern._locationScope = _prefs.getInt("_PREF_SERVER_SEARCH_LOCATION_SCOPE", pattern._locationScope); //$NON-NLS-1$
            pattern._locationName = _prefs.get("_PREF_SERVER_SEARCH_LOCATION", pattern._locationName); //$NON-NLS-1$

            // Domain, operand and level do not fall back to the pattern. Their defaults are "",
            // ">=" and 0.
            pattern._domain = _prefs.get("_PREF_SERVER_SEARCH_DOMAIN", ""); //$NON-NLS-1$ //$NON-NLS-2$
            pattern._levelOperand = _prefs.get("_PREF_SERVER_SEARCH_LEVEL_OPERAND", ">="); //$NON-NLS-1$ //$NON-NLS-2$
            pattern._level = _prefs.getInt("_PREF_SERVER_SEARCH_LEVEL", 0); //$NON-NLS-1$

            // Scope 0 means all streams. The stored ID is resolved to a display name later in
            // refresh.
            pattern._streamScope = _prefs.getInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", pattern._streamScope); //$NON-NLS-1$
            pattern._streamID = _prefs.get("_PREF_SERVER_SEARCH_STREAM", pattern._streamID); //$NON-NLS-1$

        } else {
            // initialize with the last search pattern used
            pattern = (PTServerAdvancedDesignSearchPattern) searchResults.get(0).getSearchPattern();
        }

        // update the list of patterns
        for (PTServerAdvancedDesignSearchPattern p : PTPatternManager.getPatterns().values()) {
            // The pattern combo is filled before refresh, which sizes its drop-down from the item
            // count.
            this._cbbPattern.add(p.getName());
        }

        // Locations
        List<PTLocation> locations = PTModelManager.getLocations();
        // One entry per location known to the model, by name.
        for (PTLocation location : locations) {
            this._cbbLocation.add(location.getName());
        }

        // Operator
        for (String operand : PTAbstractDesignSearchPattern.getOperands()) {
            // The operand list is static, so this is done only once.
            this._cbbLevelOperand.add(operand);
        }

        // get all streams of the team repository
        _streams = PTRepositoryManager.getWorkspaces(PTRepositoryManager.getTeamRepository());
        // The keys of _streams are stream IDs, matching the pattern's _streamID. Only the display
        // names go into the combo.
        for (IWorkspace stream : _streams.values()) {
            _cbbStream.add(getStreamDisplayName(stream));
        }

        // true also copies the scope fields into their widgets. Later pattern switches pass false.
        refresh(pattern, true);
    }

    /**
     * Display the pattern attributes in the dialog
     * @param pattern the pattern to display
     * @param refreshScope true to refresh scope
     */
    private void refresh(PTServerAdvancedDesignSearchPattern pattern, boolean refreshScope) {

        // Always works on a copy, so table edits never reach the pattern passed in, which may be
        // the one in the shared map.
        _searchPattern = new PTServerAdvancedDesignSearchPattern(pattern);

        int itemCount = _cbbPattern.getItemCount();
        // Makes the drop-down tall enough to list every pattern without scrolling.
        _cbbPattern.setVisibleItemCount(itemCount);

        _cbbPattern.setText(_searchPattern.getName());
        // Built-in patterns can be neither edited nor removed.
        _pbEdit.setEnabled(!_searchPattern.isBuiltIn());
        _pbRemove.setEnabled(!_searchPattern.isBuiltIn());

        // The viewer's input is the copy's own property list, which the property buttons then
        // change directly.
        _tblViewer.setInput(_searchPattern.getProperties());
        _txtFormattedWhereClause.setText(_searchPattern.getFormattedWhereClause());

        // Both the free clause and the formatted clause are shown, whichever mode is active.
        _txtWhereClause.setText(_searchPattern.getFreeWhereClause());
        // refreshButtons reads this radio, so its state must be set before the call below.
        _rdbFormatted.setSelection(_searchPattern.isFormatted());

        // The property buttons follow the formatted mode and the viewer's current selection.
        refreshButtons();

        _tblTable.setEnabled(_searchPattern.isFormatted());
        // Setting a radio from code does not clear its sibling, so both radios of each group are
        // set explicitly.
        _rdbFreeForm.setSelection(!_searchPattern.isFormatted());
        // Only free-form mode lets the user type a WHERE clause.
        _txtWhereClause.setEditable(!_searchPattern.isFormatted());

        // Scope 0 selects "all locations". Any other value selects a specific location and enables
        // its combo. The stored name is shown even while the combo is disabled.
        if (refreshScope) {
            // Location scope (0 = all locations)
            boolean allLocations = _searchPattern._locationScope == 0;
            // Selects "all locations" or a specific location from the scope value.
            _rdbAllLocations.setSelection(allLocations);
            _rdbLocation.setSelection(!allLocations);
            _cbbLocation.setEnabled(!allLocations);
            // The stored name is written into the combo whether or not it is enabled.
            _cbbLocation.setText(_searchPattern._locationName);

            // Domain text, operand and level are shown from the pattern as they are.
            _txtDomain.setText(_searchPattern._domain);
            _cbbLevelOperand.setText(_searchPattern._levelOperand);
            // The int level is shown as its decimal text, for example 0 as "0".
            _txtLevel.setText(Integer.toString(_searchPattern._level));

            // Stream scope (0 = all streams)
            boolean allStreams = _searchPattern._streamScope == 0;
            // Same rule as for locations, with scope 0 meaning all streams.
            _rdbAllStreams.setSelection(allStreams);
            _rdbStream.setSelection(!allStreams);
            _cbbStream.setEnabled(!allStreams);
            // An ID missing from _streams gives null, and getStreamDisplayName(null) returns "",
            // which leaves the combo empty.
            IWorkspace workspace = _streams.get(_searchPattern._streamID);
            // The combo shows the display name, not the ID.
            _cbbStream.setText(getStreamDisplayName(workspace));
        }

        // Re-checks completeness after all fields are set.
        _container.setPerformActionEnabled(isPageComplete());
    }

    /**
     * Refresh the buttons enabling
     */
    private void refreshButtons() {
        // The viewer's selection size decides which property buttons apply.
        IStructuredSelection selection = (IStructuredSelection) _tblViewer.getSelection();

        // Starts with every property button disabled. In free-form mode they all stay that way.
        enableButtons(false);
        // Only formatted mode enables any property button.
        if (_rdbFormatted.getSelection()) {

            // Without a selection, only Add makes sense, and it appends.
            if (selection.size() == 0) {
                _pbAdd.setEnabled(true);

            } else if (selection.size() == 1) {
                // Enable all buttons
                enableButtons(true);

                // A single selected row at the top cannot move up, and at the bottom cannot move
                // down. With a one-row table, both move buttons end disabled.
                if (_tblTable.getSelectionIndex() == 0) {
                    _pbMoveUp.setEnabled(false);
                }

                // The bottom row cannot move down.
                if (_tblTable.getSelectionIndex() == this._tblTable.getItemCount() - 1) {
                    _pbMoveDown.setEnabled(false);
                }

            } else if (selection.size() > 1) {

                // With several rows selected, only Delete is offered.
                _pbDelete.setEnabled(true);
            }
        }
    }

    /**
     * Enable in a same way all the buttons
     * @param enabled true to enable the buttons
     */
    private void enableButtons(boolean enabled) {
        // Sets all four property buttons alike. refreshButtons then adjusts single buttons.
        _pbAdd.setEnabled(enabled);
        _pbDelete.setEnabled(enabled);
        _pbMoveUp.setEnabled(enabled);
        _pbMoveDown.setEnabled(enabled);
    }

    /**
     * @see org.eclipse.search.ui.ISearchPage#setContainer(org.eclipse.search.ui.ISearchPageContainer)
     */
    public void setContainer(ISearchPageContainer container) {
        // Every listener on this page calls this container to enable or disable the search action.
        _container = container;
    }

    /**
     * Set the page visibility
     * @param visible flag visible
     */
    @Override
    public void setVisible(boolean visible) {
        // Recomputes whether the search action is allowed each time the page is shown or hidden.
        _container.setPerformActionEnabled(isPageComplete());
        super.setVisible(visible);
    }

    /**
     * Return the page validation status
     * @return boolean
     */
    private boolean isPageComplete() {
        // Free-form mode needs a non-empty WHERE clause. Formatted mode is accepted even with an
        // empty property table.
        if (_rdbFreeForm.getSelection()) {
            if (_txtWhereClause.getText() == null || _txtWhereClause.getText().length() == 0) {
                return false;
            }
        }
        // A chosen location scope needs a location name.
        if (_rdbLocation.getSelection()) {
            if (_cbbLocation.getText() == null || _cbbLocation.getText().length() == 0) {
                return false;
            }
        }
        // A chosen stream scope needs a stream entry.
        if (_rdbStream.getSelection()) {
            if (_cbbStream.getText() == null || _cbbStream.getText().length() == 0) {
                return false;
            }
        }
        // All checks passed, so the search may run.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean performAction() {

        // License check
        if (!PTModelManager.checkLicense()) {
            // Per ISearchPage, returning true lets the search dialog close. Every path of this
            // method returns true, including when the search does not start.
            return true;
        }

        // Get the selected TeamRepository
        ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
        // With no current repository but at least one logged one, the server preference page opens
        // so the user can choose one, and the repository is read again afterwards.
        if (teamRepository == null) {
            // Opens the preference dialog only when at least one repository is logged in.
            if (PTRepositoryManager.getLoggedRepositories().size() > 0) {
                String preferencePageId = PTServerPreferencePage._ID;
                String[] displayedIds = { preferencePageId };
                // Only the server preference page is listed in the dialog.
                Dialog dialog = PreferencesUtil.createPreferenceDialogOn(getShell(), preferencePageId, displayedIds, null);
                dialog.open();
                // The repository is read again after the dialog closes and may still be null.
                teamRepository = PTRepositoryManager.getTeamRepository();
            } else {
                // With no logged repository at all, a warning is shown and no search starts.
                String message = PTServerLabel.getString(PTServerLabel._NO_LOGGED_REPOSITORY_MORE);
                PTMessageManager.handleWarning(message);
            }
        }

        // Nothing runs unless a repository is available by now.
        if (teamRepository != null) {

            // Any job in the "RPP_FAMILY" family blocks a new search, so at most one such task is
            // started from here at a time.
            Job[] jobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$

            // A running task of that family triggers a warning instead of a search.
            if (jobs.length > 0) {
                // warn if a server task is running
                PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));

            } else {
                // Start the search
                final PTServerDesignSearchQuery searchQuery = newQuery();
                // newQuery reads the widgets, so it runs here on the UI thread before the job
                // starts. The job only uses the final query it captures.
                Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._SEARCH_TASK)) {

                    // Runs on a job thread, so any UI work is passed to the display thread.
                    protected IStatus run(IProgressMonitor monitor) {

                        // A cancelled query is reported through the asynchronous error handler.
                        // The steps after it still run.
                        try {
                            searchQuery.run(monitor);

                        } catch (OperationCanceledException e) {
                            // Display the error
                            PTMessageManager.asyncHandleError(e.getMessage());
                        }
                        // Update the model
                        List<IPTInternalSearchResult> searchResults = PTModelManager.getServerDesignSearchResults();
                        // Inserting at index 0 keeps the newest result first, which setupData
                        // relies on to restore the last advanced search. Preferences are then
                        // saved from _searchPattern, which newQuery set.
                        searchResults.add(0, (IPTInternalSearchResult) searchQuery.getSearchResult());

                        // Update preferences
                        updatePreferences();
                        // Display the view
                        if (!monitor.isCanceled()) {
                            // The results view is opened on the display thread, since this code
                            // runs in the job.
                            Display.getDefault().asyncExec(new Runnable() {

                                @Override
                                public void run() {
                                    // Display the Search View
                                    PTServerDesignSearchView searchView = PTServerDesignSearchView.openInActivePerspective();
                                    // refresh new results in view
                                    searchView.setInput(searchQuery.getSearchResult());
                                }
                            });

                        }
                        // The returned status reflects whether the monitor was cancelled.
                        monitor.done();
                        // A cancelled monitor returns CANCEL_STATUS, and anything else returns
                        // OK_STATUS.
                        return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
                    }
                };

                // interactive priority for the job
                searchJob.setPriority(Job.INTERACTIVE);
                // The job is marked as user-started, so the workbench shows its progress to the
                // user.
                searchJob.setUser(true);
                // Scheduling returns at once, so the dialog can close while the search runs.
                searchJob.schedule();
            }
        }
        return true;
    }

    /**
     * Return the Design search query
     * @return PTServerDesignSearchQuery
     */
    private PTServerDesignSearchQuery newQuery() {

        // The query is built from a fresh pattern, named after the chosen one, filled from the widgets.
        _searchPattern = new PTServerAdvancedDesignSearchPattern();
        // The query is named after the combo text, even if that name was typed rather than picked.
        _searchPattern.setName(_cbbPattern.getText());

        // Formatted mode copies the table's property list, and free-form mode copies only the
        // typed clause.
        if (!_rdbFreeForm.getSelection()) {
            // Formatted properties
            _searchPattern.setFormatted(true);
            // The viewer input is the list the table edited, the one refresh set.
            Object input = this._tblViewer.getInput();
            if (input instanceof List)
                _searchPattern.getProperties().addAll((List) input);
        } else {
            // In free-form mode the properties list stays empty.
            _searchPattern.setFormatted(false);
            _searchPattern.setFreeWhereClause(_txtWhereClause.getText());
        }
        // Location scope
        _searchPattern._locationScope = getLocationScope();
        // The location name is kept even when the scope is 0.
        _searchPattern._locationName = _cbbLocation.getText();
        // Domain and level
        _searchPattern._domain = _txtDomain.getText().trim();
        // Operand text is taken as shown in the combo.
        _searchPattern._levelOperand = _cbbLevelOperand.getText();
        // An empty level becomes 0.
        _searchPattern._level = getLevel();
        // Stream scope
        _searchPattern._streamScope = getStreamScope();
        // The stream ID is recovered from the combo's display name, and the map of every stream ID
        // to its display name goes along with it.
        _searchPattern._streamID = getStreamID();
        // The display-name map is built once and then reused.
        _searchPattern._streamIDs = getStreamDisplayNames();

        // The query receives the pattern and the same stream map used for display.
        return new PTServerDesignSearchQuery(_searchPattern, _streams);

    }

    /**
     * Return the location scope (0 = all locations, 1 = selected location)
     * @return int
     */
    private int getLocationScope() {
        // 1 unless "all locations" is selected. This matches the 0 test in refresh.
        int locationScope = 1;
        if (_rdbAllLocations.getSelection())
            locationScope = 0;

        // The same value is written to preferences later.
        return locationScope;
    }

    /**
     * Return the level
     * @return int
     */
    private int getLevel() {
        // The key filter only limits typed characters. Empty text gives 0, the same default used
        // when no level preference is stored. parseInt throws NumberFormatException on a value
        // beyond int range, such as "9999999999".
        if (_txtLevel.getText().length() == 0)
            return 0;
        // For example, "12" gives 12.
        Integer level = Integer.parseInt(_txtLevel.getText());
        return level;
    }

    /**
     * Return the stream scope (0 = all streams, 1 = selected stream)
     * @return int
     */
    private int getStreamScope() {
        // 1 unless "all streams" is selected, which gives 0.
        int streamScope = 1;
        if (_rdbAllStreams.getSelection())
            streamScope = 0;

        return streamScope;
    }

    /**
     * Return the stream ID
     * @return String
     */
    private String getStreamID() {
        // Reverse lookup from the combo's display name to its stream ID.
        String streamID = ""; //$NON-NLS-1$

        // The text may also have been typed, since the combo accepts free text.
        String displayName = _cbbStream.getText();
        // Walks the map in its own iteration order.
        for (Iterator<String> iterator = _streams.keySet().iterator(); iterator.hasNext();) {
            streamID = iterator.next();
            IWorkspace workspace = _streams.get(streamID);
            // If two streams share a display name, the first one in map order wins.
            if (getStreamDisplayName(workspace).equals(displayName)) {
                return streamID;
            }
        }
        // With no matching name the ID is "".
        return ""; //$NON-NLS-1$
    }

    /**
     * Return the stream display names
     * @return map of stream IDs to display names
     */
    private Map<String, String> getStreamDisplayNames() {

        // Built on first use and cached. _streams is filled only in setupData, so one build covers
        // the page's life.
        if (_streamDisplayNames == null) {
            // The map goes from stream ID to display name.
            _streamDisplayNames = new HashMap<String, String>();

            // One entry per key of _streams.
            for (String streamID : _streams.keySet()) {

                IWorkspace workspace = _streams.get(streamID);

                // display name : project - stream (description)
                _streamDisplayNames.put(streamID, getStreamDisplayName(workspace));
            }
        }
        // The same map instance is returned on every later call.
        return _streamDisplayNames;
    }

    /**
     * Return the stream display name
     * @param workspace the stream
     * @return String
     */
    private String getStreamDisplayName(IWorkspace workspace) {
        // Builds "project - name (description)". For example, project P, stream S and description
        // D give "P - S (D)". Without a project area the prefix is left out, an empty description
        // adds nothing, and a null workspace gives "".
        StringBuilder buffer = new StringBuilder();

        // display name : project - stream (description)
        if (workspace != null) {

            // The project area is looked up per stream, so the prefix can differ between streams.
            IProjectArea projectArea = PTRepositoryManager.getProjectArea(workspace);
            if (projectArea != null)
                buffer.append(projectArea.getName() + " - "); //$NON-NLS-1$

            // The stream name is always present when a workspace is given.
            buffer.append(workspace.getName());

            // add description if any
            if (workspace.getDescription() != null && workspace.getDescription().length() > 0) {
                // The description is wrapped in parentheses after a space.
                buffer.append(" (" + workspace.getDescription() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // Returns "" when the workspace is null.
        return buffer.toString();
    }

    /**
     * Update user preferences
     */
    private void updatePreferences() {
        // Writes the same keys setupData reads, so the next page opens with these settings when no
        // advanced result exists.
        _prefs.put("_PREF_SERVER_SEARCH_PATTERN", _searchPattern.getName()); //$NON-NLS-1$

        // Stores the mode together with the free clause, even in formatted mode.
        _prefs.putBoolean("_PREF_SERVER_SEARCH_FORMATTED", _searchPattern.isFormatted()); //$NON-NLS-1$
        _prefs.put("_PREF_SERVER_SEARCH_WHERE_CLAUSE", _searchPattern.getFreeWhereClause()); //$NON-NLS-1$

        // Scope and name are stored together, so the name is kept even when scope 0 ignores it.
        _prefs.putInt("_PREF_SERVER_SEARCH_LOCATION_SCOPE", _searchPattern._locationScope); //$NON-NLS-1$
        _prefs.put("_PREF_SERVER_SEARCH_LOCATION", _searchPattern._locationName); //$NON-NLS-1$

        // Domain, operand and level are stored as they were searched.
        _prefs.put("_PREF_SERVER_SEARCH_DOMAIN", _searchPattern._domain); //$NON-NLS-1$
        _prefs.put("_PREF_SERVER_SEARCH_LEVEL_OPERAND", _searchPattern._levelOperand); //$NON-NLS-1$
        _prefs.putInt("_PREF_SERVER_SEARCH_LEVEL", _searchPattern._level); //$NON-NLS-1$

        // The stream ID, not its display name, is stored. refresh looks it up again in _streams.
        _prefs.putInt("_PREF_SERVER_SEARCH_STREAM_SCOPE", _searchPattern._streamScope); //$NON-NLS-1$
        _prefs.put("_PREF_SERVER_SEARCH_STREAM", _searchPattern._streamID); //$NON-NLS-1$
    }
}
