/*
 * Edits the single PacCallLine selected elsewhere on the page. It shows the called instance as a
 * hyperlink with a change button, a combo of composition descriptions read from the called
 * entity's MAF interface, a two-column name/value table of where fields, and a filter button.
 * handleTableSelectionChanged stores the line in _eLocalObject and clears _mafInterface. refresh
 * then fills the link, lazily rebuilds the combo and table through feedDescriptions and
 * feedAttributes, collapses the section when no line is held, and sets enablement. Model changes
 * go through setCommand, addCommand and removeCommand on the call line, and changing the
 * description or the called type clears the where fields first.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.etools.webtools.flatui.MultiColumnResizer;
import com.ibm.etools.webtools.flatui.SnappyTableViewer;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.IPTHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseEntitiesCallDialog;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.plugin.VolumeEditorTool;
import com.ibm.pdp.mdl.volume.editor.provider.PacFieldLabelProvider;
import com.ibm.pdp.mdl.volume.wizard.PacFilterWizard;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Page for edit PAC CallLine : 
 * - show a link composite
 * - show a combo to type multiple compositions descriptions
 * - show a table to type function fields
 * - show a button to edit filter
 * 
 * Section optimized to work with flat architecture.
 */
public class CallLineEditSection extends PTFlatPageSection implements IPTHyperlinkListener {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Vendor Corp. 2014, 2017. " + //$NON-NLS-1$
        "  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
        "restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$

    /** link composite */
    private PTHyperlink   _linkComposite;
    /**
     * Holds an empty entry plus the keys of _multipleCompositions; the trimmed text chosen here is
     * stored as the call line's description.
     */
    private Combo         _cbbDescription;
    /**
     * Shows one row per attribute of the chosen composition, with the name in column 0 and the
     * editable value in column 1.
     */
    private Table         _tblTable;
    private SnappyTableViewer _tblViewer;
    /**
     * Opens PacFilterWizard for the called entity; enabled only when the editor is editable and
     * refresh found a usable called instance.
     */
    private Button        _pbFilter;

    /** object */
    private PacCallLine                       _eLocalObject      = null;
    /**
     * Supplies the image and text shown in the hyperlink for the called instance, and sets its
     * accessibility text.
     */
    private PacbaseCallLabelProvider          _labelProvider     = new PacbaseCallLabelProvider(_editorData);
    /**
     * Cache marker for the combo: null means feedDescriptions must recompute the interface and
     * refill the combo. It is cleared when another call line is selected or the called instance
     * changes to a different EClass.
     */
    private Class<?>                               _mafInterface;
    /**
     * Maps a composition description to its schema item; its keys fill the combo, and
     * feedAttributes looks up the call line's description here to find the attributes to list. It
     * is assigned only in feedDescriptions.
     */
    private Map<String, PacSchemaItem>     _multipleCompositions;

    /**
     * Constructor.
     */
    public CallLineEditSection(PTEditorData editorData) {
        super(editorData);
        // Header and description texts come from the VolumeEditorLabel resource bundle.
        setHeaderText(VolumeEditorLabel.getString(VolumeEditorLabel._CALL_LINE_EDIT_SECTION_HEADER));
        setDescription(VolumeEditorLabel.getString(VolumeEditorLabel._CALL_LINE_EDIT_SECTION_DESCRIPTION));
    }

    /**
     * Create the client area : UI initialisation
     */
    protected Composite createClient(Composite parent) {

        // main composite
        _mainComposite = fWf.createComposite(parent);
        // A single column stacks the link composite, the select group and the filter button
        // vertically, 10 pixels apart.
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 6;
        _mainComposite.setLayout(gridLayout);

        // link composite
        createLinkComposite(_mainComposite);

        // select fields group
        createSelectGroup(_mainComposite);

        // filter button
        String label = VolumeEditorLabel.getString(VolumeEditorLabel._FILTER);
        _pbFilter = fWf.createButton(_mainComposite, label, SWT.PUSH);
        // END alignment pushes the filter button to the right edge under the group.
        _pbFilter.setLayoutData(new GridData(SWT.END, SWT.FILL, true, true));
        // Registered so that clicks reach the section's button handling, where the widget is
        // compared with _pbFilter.
        addSelectionListener(_pbFilter);

        // paint borders
        fWf.paintBordersFor(_mainComposite);

        // initialize page
        refresh();
        return _mainComposite;

    }

    /** create link composite */
    protected void createLinkComposite(Composite container) {
        // This section is passed as the listener, so link clicks arrive in handleHyperlink and
        // change-button clicks in handleButton.
        _linkComposite = new PTHyperlink(container, this, fWf, false);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        _linkComposite.setLayoutData(gridData);
    }

    /**
     * create select group.
     */
    private void createSelectGroup(Composite parent) {

        // create group
        String groupLabel = VolumeEditorLabel.getString(VolumeEditorLabel._SELECT_GROUP);
        Group group = fWf.createGroup(parent, groupLabel);
        GridLayout gridLayout = new GridLayout();
        // Two columns give a first row with the Description and Fields labels, and a second row
        // with the combo under one and the table under the other, in creation order.
        gridLayout.numColumns = 2;
        group.setLayout(gridLayout);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.horizontalSpan = 1;
        group.setLayoutData(gridData);

        // label description
        fWf.createLabel(group, VolumeEditorLabel.getString(VolumeEditorLabel._DESCRIPTION));

        // label fields
        fWf.createLabel(group, VolumeEditorLabel.getString(VolumeEditorLabel._FIELDS));

        // combo description
        _cbbDescription = PTWidgetTool.createCombo(group);
        gridData = new GridData(SWT.BEGINNING, SWT.TOP, false, false);
        // Fixed 140-pixel width keeps the combo from taking space from the table.
        gridData.widthHint = 140;
        _cbbDescription.setLayoutData(gridData);
        addSelectionListener(_cbbDescription);

        // create table composite
        createTableComposite(group);
    }

    /**
     * create table composite.
     */
    private void createTableComposite(Composite container) {

        // main table composite
        Composite mainTableComposite = fWf.createComposite(container);
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 1;
        gridLayout.marginWidth = 1;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        mainTableComposite.setLayout(gridLayout);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        mainTableComposite.setLayoutData(gridData);

        // headers
        String[] headers = { " " + VolumeEditorLabel.getString(VolumeEditorLabel._NAME_HEADER), //$NON-NLS-1$
        " " + VolumeEditorLabel.getString(VolumeEditorLabel._VALUE_HEADER) }; //$NON-NLS-1$
        Label[] lblHeaders = fWf.createFlatHeaderComposite(mainTableComposite, headers);

        // table
        _tblTable = fWf.createTable(mainTableComposite, SWT.SINGLE | SWT.FULL_SELECTION);
        new TableColumn(_tblTable, SWT.NONE);
        new TableColumn(_tblTable, SWT.NONE);
        // The header labels and both columns share the width equally through MultiColumnResizer.
        int[] ratios = { 50, 50 };
        new MultiColumnResizer(_tblTable, lblHeaders, ratios);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.heightHint = 100;
        _tblTable.setLayoutData(gridData);
        _tblViewer = new SnappyTableViewer(_tblTable);
        // Column properties are the EMF feature names of PacField name and value, and the cell
        // modifier compares against these same strings to pick the column.
        String[] columnProperties = { PacbasePackage.eINSTANCE.getPacField_Name().getName(), PacbasePackage.eINSTANCE.getPacField_Value().getName() };
        _tblViewer.setColumnProperties(columnProperties);
        setCellEditor();
        _tblViewer.setContentProvider(new ArrayContentProvider());
        _tblViewer.setLabelProvider(new PacFieldLabelProvider());
    }

    /**
     * Set cell editors and modifier.
     */
    private void setCellEditor() {

        // define cell editors
        CellEditor[] cellEditors = new CellEditor[2];
        // A text editor is attached to the value column only in editable editors; the name column
        // never gets one, and read-only editors get none, so canModify returning true still leads
        // to no editing there.
        if (_editorData.isEditable()) {
            cellEditors[0] = null;
            cellEditors[1] = new TextCellEditor(_tblTable);
            addCellListener(cellEditors[1]);
        }
        _tblViewer.setCellEditors(cellEditors);

        // define modifier
        _tblViewer.setCellModifier(new ICellModifier() {
            // Only the value column may be edited; names come from the attributes of the MAF
            // interface.
            public boolean canModify(Object element, String property) {
                if (property.equals(PacbasePackage.eINSTANCE.getPacField_Value().getName())) {
                    return true;
                }
                return false;
            }

            public Object getValue(Object eObject, String property) {
                if (eObject instanceof PacField) {
                    PacField pacField = (PacField) eObject;
                    if (property.equals(PacbasePackage.eINSTANCE.getPacField_Value().getName())) {
                        return pacField.getValue();
                    }
                }
                return null;
            }

            // Applies an edited value according to whether a where field of that name already
            // exists on the call line. An existing field with non-empty text gets a set command; a
            // missing field with text is added to the where fields; an existing field with empty
            // text is removed; a missing field with empty text changes nothing. Example: the row
            // for attribute X is not yet a where field, and the user types " 12 ", which is
            // trimmed to "12", set on the row's PacField and added.
            public void modify(Object item, String property, Object value) {
                Object eObject = ((TableItem) item).getData();
                if (eObject instanceof PacField) {
                    PacField pacField = (PacField) eObject;
                    if (property.equals(PacbasePackage.eINSTANCE.getPacField_Value().getName())) {
                        boolean fieldExist = false;
                        // Existence is checked by name, not by object identity, because rows for
                        // absent attributes are fresh PacFields built in feedAttributes.
                        for (PacField field : _eLocalObject.getWhereFields()) {
                            if (field.getName().equals(pacField.getName())) {
                                fieldExist = true;
                                break;
                            }
                        }
                        // The text editor yields a String; trimming makes whitespace-only input
                        // count as empty, which removes the field.
                        String sValue = ((String) value).trim();
                        if (sValue.length() > 0) {
                            if (fieldExist) {
                                EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacField_Value();
                                setCommand(pacField, feature, sValue);
                                _tblViewer.refresh();
                            } else {
                                EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCallLine_WhereFields();
                                // The value is set directly rather than by command because this
                                // PacField is not yet part of the model until addCommand attaches
                                // it.
                                pacField.setValue(sValue);
                                addCommand(_eLocalObject, feature, pacField);
                                _tblViewer.refresh();
                            }
                        } else if (fieldExist) {
                            EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCallLine_WhereFields();
                            StructuredSelection selection = new StructuredSelection(pacField);
                            // Removing takes the whole PacField out of the call line's where
                            // fields.
                            removeCommand(_eLocalObject, feature, selection);
                            _tblViewer.refresh();
                        }
                    }
                }
            }
        });
    }

    /**
     * Handle Combo selection
     */
    protected void handleComboSelected(SelectionEvent e) {
        // Acts only when the trimmed combo text differs from the stored description, with null
        // treated as empty. In that case all where fields are removed, the description is set, and
        // the table is rebuilt. Example: the description is A and the user picks B, so every where
        // field is dropped, B is stored, and the table lists B's attributes with empty values.
        EStructuralFeature feature = null;
        Object value = null;
        String newText = null;

        if (e.widget == _cbbDescription) {
            newText = _cbbDescription.getText().trim();
            if (!newText.equals(convertNull(_eLocalObject.getDescription()))) {
                feature = PacbasePackage.eINSTANCE.getPacCallLine_Description();
                value = new String(newText);
            }
        }
        if (feature != null) {
            // The where fields belong to the old composition's attributes, so they are cleared
            // before the new description is set.
            StructuredSelection selection = new StructuredSelection(_eLocalObject.getWhereFields());
            removeCommand(_eLocalObject, PacbasePackage.eINSTANCE.getPacCallLine_WhereFields(), selection);
            setCommand(_eLocalObject, feature, value);
            feedAttributes();
        }
    }

    /**
     * Handle TableViewer selection
     */
    protected void handleTableSelectionChanged(SelectionChangedEvent e) {
        Object selectedObject = null;

        // Only a selection of exactly one PacCallLine is kept; an empty, multiple or other
        // selection leaves _eLocalObject null and refresh collapses the section.
        IStructuredSelection selection = (IStructuredSelection) e.getSelection();
        if (selection.size() == 1) {
            selectedObject = selection.getFirstElement();
        }
        _eLocalObject = null;
        if (selectedObject instanceof PacCallLine) {
            _eLocalObject = (PacCallLine) selectedObject;
            // Clearing the cache forces feedDescriptions to rebuild the combo and table for the
            // newly selected line.
            _mafInterface = null;
        }
        refresh();
    }

    /**
     * Handle Button selection
     */
    protected void handleButtonSelected(SelectionEvent e) {
        // Resolves the called entity through the MAF service by project, package, empty meta type,
        // name and lowercased EClass name. The first interface of the returned element's class
        // goes to the wizard. Nothing happens when there is no called instance, no element, or an
        // element whose class implements no interface.
        if (e.widget == _pbFilter) { // open PacFilterWizard
            RadicalEntity calledObject = _eLocalObject.getCalledInstance();
            if (calledObject != null) {
                IMAFModelService mafService = MAFModelManager.getServiceInstance();
                String projectName = calledObject.getProject();
                String packageName = calledObject.getPackage();
                String metaType = ""; //$NON-NLS-1$
                String name = calledObject.getName();
                // The MAF type key is the EClass name in lower case.
                String type = calledObject.eClass().getName().toLowerCase();
                RadicalElement calledElement = mafService.getRadicalElement(projectName, packageName, metaType, name, type);
                if ((calledElement != null) && (calledElement.getClass().getInterfaces().length > 0)) {
                    Class[] classes = new Class[] { calledElement.getClass().getInterfaces()[0] };

                    Shell shell = getControl().getShell();
                    PacFilterWizard wizard = new PacFilterWizard(_eLocalObject.getFilter(), classes);

                    WizardDialog dialog = new WizardDialog(shell, wizard);
                    // The filter is replaced only when the dialog ends with OK, and all sections
                    // are then refreshed.
                    if (dialog.open() == WizardDialog.OK) {
                        EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacCallLine_Filter();
                        PacFilter value = wizard.getEditedFilter();
                        setCommand(_eLocalObject, feature, value);
                        getPage().refreshSections(false);
                    }
                }
            }
        }
    }

    /**
     * Enable fields.
     */
    protected void enableFields(boolean enabled) {
        // Each control is enabled only when the editor is editable and the caller asks for it, so
        // read-only editors keep them disabled.
        boolean editable = _editorData.isEditable();
        _linkComposite.getChangeButton().setEnabled(editable && enabled);
        _cbbDescription.setEnabled(editable && enabled);
        _pbFilter.setEnabled(editable && enabled);
    }

    /**
     * Fill UI data according to local object.
     */
    public void refresh() {
        // Link, combo and description are only updated while a call line is held.
        if (_eLocalObject instanceof PacCallLine) {
            updateLink();
            feedDescriptions();
            updateDescription();
        }

        // update section collapsing
        boolean collapsed = !(_eLocalObject instanceof PacCallLine);
        setCollapsed(collapsed);
        if (!collapsed) {
            getPage().refreshScrollThumb();
        }

        // update enable fields
        boolean enabled = false;
        // Controls are enabled when a called instance exists and the editor is read-only or the
        // instance resolves against the editor paths. For example, an editable editor whose called
        // entity does not resolve keeps them disabled.
        if (_eLocalObject instanceof PacCallLine) {
            RadicalEntity calledObject = _eLocalObject.getCalledInstance();
            if (calledObject != null) {
                if (!_editorData.isEditable() || calledObject.isResolved(_editorData.getPaths())) {
                    enabled = true;
                }
            }
        }
        enable(enabled);
    }

    /**
     * Update link.
     */
    private void updateLink() {
        // Shows the called instance's image and label in the link, or a no-instance text with
        // blank image and link. It returns early without changes when the image or link label is
        // missing.
        RadicalEntity calledObject = _eLocalObject.getCalledInstance();
        Label lblText = _linkComposite.getTextLabel();
        Label lblImage = _linkComposite.getImageLabel();
        LinkLabel lblLink = _linkComposite.getLinkLabel();
        if ((lblImage == null) || (lblLink == null)) {
            return;
        }

        if (calledObject != null) {
            lblText.setText(VolumeEditorLabel.getString(VolumeEditorLabel._CALLED_INSTANCE));
            lblImage.setImage(_labelProvider.getImage(calledObject));
            lblLink.setText(_labelProvider.getText(calledObject));
            lblLink.setToolTipText(lblLink.getText());
        } else {
            lblText.setText(VolumeEditorLabel.getString(VolumeEditorLabel._NO_CALLED_INSTANCE));
            lblImage.setImage(null);
            lblLink.setText(""); //$NON-NLS-1$
            lblLink.setToolTipText(""); //$NON-NLS-1$
        }

        // set accessibility
        _labelProvider.getAccessibility(lblLink, lblText.getText());

        // redraw composite to follow new label sizes
        redrawComposite(_linkComposite);
    }

    /**
     * feed description combo box
     */
    private void feedDescriptions() {

        // Runs only in editable editors, with the combo created, a call line held, the cache empty
        // and a called instance set. Because of the cache condition, the interface lookup and
        // combo refill happen once per call line until _mafInterface is cleared again.
        if (_editorData.isEditable() && (_cbbDescription != null) && (_eLocalObject != null) && (_mafInterface == null) && (_eLocalObject.getCalledInstance() != null)) {

            // get object from maf model
            RadicalEntity calledObject = _eLocalObject.getCalledInstance();
            List<String> paths = _editorData.getResolvingPaths();

            // The called entity's wrapper is found through its location and the editor's resolving
            // paths, and its document yields the MAF interface.
            PTLocation location = PTModelManager.getLocation(calledObject.getLocation());
            PTElement wrapper = location.getWrapper(calledObject, paths);

            _mafInterface = VolumeEditorTool.getMAFInterface(wrapper.getDocument());
            _multipleCompositions = VolumeEditorTool.getMultipleCompositions(_mafInterface);

            _cbbDescription.removeAll();
            // The leading empty entry lets the user choose no composition, which feedAttributes
            // shows as an empty table.
            _cbbDescription.add(""); //$NON-NLS-1$
            for (String composition : _multipleCompositions.keySet()) {
                _cbbDescription.add(composition);
            }
            // The stored description is set after the items are added, so an existing value
            // appears selected in the refilled list.
            _cbbDescription.setText(convertNull(_eLocalObject.getDescription()));
            feedAttributes();
        }
    }

    /**
     * feed table viewer.
     */
    private void feedAttributes() {

        // Rebuilds the table rows from the attributes of the composition named by the call line's
        // description; read-only editors never fill it.
        if (_editorData.isEditable() && (_cbbDescription != null) && (_eLocalObject != null)) {

            // get attributes of MAF interface
            PacSchemaItem schemaItem = _multipleCompositions.get(_eLocalObject.getDescription());
            // An unknown or empty description, or a schema item with no method, gives an empty
            // table.
            if ((schemaItem == null) || (schemaItem.getMethod() == null)) {
                _tblViewer.setInput(Collections.emptyList());
            } else {
                Class<?> genericClass = VolumeEditorTool.getGenericClass(schemaItem.getMethod());
                // Attributes come back as a sorted map, so rows appear in attribute-name order.
                SortedMap<String, Method> attributes = VolumeEditorTool.getAttributes(genericClass);

                // get wheres fields of the pacCall
                Map<String, PacField> pacFields = new HashMap<String, PacField>();
                // Where fields are indexed by name; if two share a name, the later one wins.
                for (PacField pacField : _eLocalObject.getWhereFields()) {
                    pacFields.put(pacField.getName(), pacField);
                }

                // create the pac fields
                List<PacField> displayedFields = new ArrayList<PacField>();
                // One row per attribute: an existing where field is reused so its value shows,
                // otherwise a new detached PacField with only the name is shown. Where fields
                // whose names are not attributes of the composition get no row.
                for (String attName : attributes.keySet()) {
                    PacField pacField = pacFields.get(attName);
                    if (pacField == null) {
                        pacField = PacbaseFactory.eINSTANCE.createPacField();
                        pacField.setName(attName);
                    }
                    displayedFields.add(pacField);
                }

                // set table viewer
                _tblViewer.setInput(displayedFields);
            }
        }
    }

    /**
     * Update description combo box.
     */
    private void updateDescription() {
        // The combo text is written only when it differs from the description, with null or no
        // call line shown as empty.
        if (_cbbDescription != null) {
            String txt = (_eLocalObject == null) ? "" : convertNull(_eLocalObject.getDescription()); //$NON-NLS-1$
            if (!txt.equals(_cbbDescription.getText())) {
                _cbbDescription.setText(txt);
            }
        }
    }

    /**
     * Handles the link's change button: the chosen element's document is loaded as the new called
     * instance with the editor paths. If its EClass differs from the current one, the description
     * is emptied, all where fields are removed and the cache is cleared before the new instance is
     * set. A same-class change keeps them. All sections are then refreshed.
     */
    @Override
    public void handleButton(SelectionEvent e) {

        Shell shell = getControl().getShell();
        EStructuralFeature feature = null;
        Object value = null;

        if (e.widget == _linkComposite.getChangeButton()) {

            SelectPacbaseEntitiesCallDialog dialog = new SelectPacbaseEntitiesCallDialog(shell, _editorData, 4);
            if (dialog.open() == Dialog.OK) {
                feature = PacbasePackage.eINSTANCE.getPacCallLine_CalledInstance();
                // Only the first selected element is used as the new called instance.
                PTElement element = (PTElement) dialog.getSelection().get(0);
                Document metaDocument = element.getDocument();
                List<String> paths = _editorData.getPaths();
                value = PTResourceManager.loadResource(metaDocument, paths, null);
            }
        }
        if (feature != null) {

            RadicalEntity oldObject = _eLocalObject.getCalledInstance();
            RadicalEntity newObject = (RadicalEntity) value;

            // Compositions and attributes depend on the called type, so old values are reset only
            // when the EClass changes.
            if (newObject.eClass() != oldObject.eClass()) {

                // reset attributes
                setCommand(_eLocalObject, PacbasePackage.eINSTANCE.getPacCallLine_Description(), ""); //$NON-NLS-1$
                StructuredSelection selection = new StructuredSelection(_eLocalObject.getWhereFields());
                removeCommand(_eLocalObject, PacbasePackage.eINSTANCE.getPacCallLine_WhereFields(), selection);

                _mafInterface = null;
            }
            setCommand(_eLocalObject, feature, value);
            // Refreshing all sections rebuilds the link, and also the combo when the cache was
            // cleared.
            getPage().refreshSections(false);
        }
    }

    /**
     * Opens an editor on the called instance when one is set; with no called instance the click
     * does nothing.
     */
    @Override
    public void handleHyperlink(Control linkLabel) {

        RadicalEntity calledObject = _eLocalObject.getCalledInstance();
        if (calledObject != null) {
            openEditor(calledObject);
        }
    }
}
