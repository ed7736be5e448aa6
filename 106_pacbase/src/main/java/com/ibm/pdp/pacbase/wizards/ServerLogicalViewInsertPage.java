/*
 * Builds a JFace wizard page on which the user composes a space-separated function reference for a
 * server logical view and picks an insertion action. createControl lays out the widgets, fills
 * them from the wizard's FunctionModel by splitting its stored reference into tokens, and only
 * then registers this page as the one SWT Listener for every control. Each event goes through
 * handleEvent: the per-widget handlers first switch fields and combo lists on or off, then
 * isPageComplete validates the fields and, as a side effect, rebuilds _reference. saveDataToModel
 * writes the chosen action and that rebuilt reference back to the model, so it depends on
 * isPageComplete having run after the last edit.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.mdl.pacbase.util.PacFunctionCheckingUtilities;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.extension.organize.Location;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page to insert a function into a server logical view
 */
public class ServerLogicalViewInsertPage extends WizardPage
        implements IPacFunctionConstants, Listener, IFunctionWizardPage {
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Ltd. 2013, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Label of the data element row; handleGeneralProcessEvent enables it when the CHKD process is
     * chosen.
     */
    private Label _dataEltCodeLabel;
    /**
     * Shows the function code followed directly by the sub-function; it is filled each time the
     * page becomes visible.
     */
    protected Label _functionLabel;
    private Label _levelLabel;
    private Group _functionGroup;
    /**
     * Category combo. isPageComplete validates its text, not only its selected index, so a "$"
     * parameter can be entered as well as one of the listed categories.
     */
    protected Combo _cbbCategory;
    /**
     * Process type combo. Its fixed items come from _processTypeValues, and its selection decides
     * which other fields are enabled.
     */
    protected Combo _cbbProcessTypes;
    /**
     * Service combo. handleGeneralProcessEvent gives it a list only for the CHUP and SELC process
     * types; otherwise it stays disabled.
     */
    protected Combo _cbbServiceTypes;
    /**
     * Elementary process combo. Its items depend on the service chosen, so handleServiceTypeEvent
     * replaces them.
     */
    protected Combo _cbbElementaryProcessTypes;
    /**
     * Data element code field, limited to 6 characters and used only with the CHKD process.
     */
    protected Text _dataEltCode;
    /**
     * File code field, limited to 2 characters and used only with the OPEN and CLOSE processes.
     */
    protected Text _fileCode;
    /**
     * Segment code field, limited to 4 characters and used only with the TRER process.
     */
    protected Text _segmentCode;
    private Button _dataEltSelection;
    private Button _fileCodeSelection;
    protected Button _insertAfterButton;
    protected Button _insertBeforeButton;
    protected Button _insertBeginButton;
    protected Button _replaceButton;
    protected Button _segmentSelection;

    /**
     * Items of the process combo. initDataWithModel and isPageComplete take the first four
     * characters of each label as its code, so every label must be at least four characters long
     * and start with that code.
     */
    private static String[] _processTypeValues = {
            Messages.GAL_PROCESS_BEGV, Messages.GAL_PROCESS_CCNX, Messages.GAL_PROCESS_CHKD, Messages.GAL_PROCESS_CHUP,
            Messages.GAL_PROCESS_CLOSE, Messages.GAL_PROCESS_DCNX, Messages.GAL_PROCESS_ENDV, Messages.GAL_PROCESS_ERRV,
            Messages.GAL_PROCESS_LOCK, Messages.GAL_PROCESS_OPEN, Messages.GAL_PROCESS_SELC, Messages.GAL_PROCESS_TRDT,
            Messages.GAL_PROCESS_TRER, Messages.GAL_PROCESS_TRVW, Messages.GAL_PROCESS_UNLOCK,
            Messages.GAL_PROCESS_USER };
    /**
     * Services offered when the process is CHUP; the next array is the single service offered for
     * SELC.
     */
    private static String[] _serviceCHUPValues = { Messages.SERVICE_SRVE, Messages.SERVICE_SRVL,
            Messages.SERVICE_SRVM, Messages.SERVICE_SRVT, Messages.SERVICE_SRVX };
    private static String[] _serviceSELCValues = { Messages.SERVICE_SRVA };
    /**
     * Elementary process lists chosen by handleServiceTypeEvent according to the service selected.
     * The list for a "$" service holds every step these lists use.
     */
    private static String[] _eltProcessValues1 = // for service SRVE and SRVX
    { Messages.ELT_PROCESS_INIT, Messages.ELT_PROCESS_CHCK, Messages.ELT_PROCESS_DONE, Messages.ELT_PROCESS_TRCS };
    private static String[] _eltProcessValues2 = // for service SRVL
    { Messages.ELT_PROCESS_INIT, Messages.ELT_PROCESS_CHCK, Messages.ELT_PROCESS_TRAN, Messages.ELT_PROCESS_DONE };
    private static String[] _eltProcessValues3 = // for service SRVM and SRVT
    { Messages.ELT_PROCESS_INIT, Messages.ELT_PROCESS_CHCK, Messages.ELT_PROCESS_TRAN, Messages.ELT_PROCESS_UPDT,
            Messages.ELT_PROCESS_DONE };
    private static String[] _eltProcessValues$ = // for a service given as a $ parameter
    { Messages.ELT_PROCESS_INIT, Messages.ELT_PROCESS_CHCK, Messages.ELT_PROCESS_TRAN, Messages.ELT_PROCESS_UPDT,
            Messages.ELT_PROCESS_DONE, Messages.ELT_PROCESS_TRCS };
    private static String[] _eltProcessValues4 = // for service SRVA
    { Messages.ELT_PROCESS_INIT, Messages.ELT_PROCESS_SELC, Messages.ELT_PROCESS_TRAN, Messages.ELT_PROCESS_DONE };
    /**
     * Categories offered for CHKD, TRDT and TRVW. CHUP and SELC get the longer list below, and
     * isPageComplete checks every typed category against that longer list whatever the process.
     */
    private String[] _predefinedCategories = { Messages.INIT_CATEG, Messages.ITER_CATEG, Messages.END_CATEG };
    private String[] _predefined_CHUP_SELC_Categories = { Messages.INIT_CATEG, Messages.ITER_CATEG, Messages.END_CATEG,
            Messages.AFTER_ITER_CATEG };

    /**
     * Reference assembled by isPageComplete: the process code, then the category, the file,
     * segment or data element code, the service and the elementary process. Each part is present
     * only when filled in and is preceded by a single space.
     */
    protected StringBuilder _reference = new StringBuilder();

    /**
     * Constructor
     */
    public ServerLogicalViewInsertPage(String pageName) {
        // The page name also serves as the page title.
        super(pageName);
        setTitle(pageName);
    }

    /**
     * createControl the visual part of the page
     * 
     * @param parent the parent widget
     */
    public void createControl(Composite parent) {
        // container, layout 1 column, not equal size columns
        Composite composite = PTWidgetTool.createComposite(parent, 1, false);

        // Set help context
        PdpPacbasePlugin.setHelpMechanism(composite, CONTEXT_ID_FOR_HELP);

        // Create the function group
        createFunctionGroup(composite);

        // Add empty line
        PTWidgetTool.createLabel(composite, "");

        // Create the general process composite
        createGeneralProcessComposite(composite);

        // Add empty line
        PTWidgetTool.createLabel(composite, "");

        // Create the radio buttons to select the action
        createActionsRadioButtonsGroup(composite);

        // Init the fields from the model
        initDataWithModel();

        // Clean the error message
        setErrorMessage(null);
        // Error and message are cleared once the fields are initialised, so the page opens without
        // a stale message. Listeners are added last, after setControl, so the selections and
        // setText calls made by initDataWithModel do not run handleEvent and its completion check
        // against a half-built page.
        setMessage(null);

        // Control has been created -> set it now
        setControl(composite);

        // Add listeners
        initListeners();
    }

    /**
     * Create the function group
     * 
     * @param parent the parent widget
     */
    private void createFunctionGroup(Composite parent) {
        // Four columns hold the function code and level as two label/value pairs on one row.
        _functionGroup = PTWidgetTool.createGroup(parent, 4, ""); //$NON-NLS-1$

        PTWidgetTool.createLabel(_functionGroup,
                new StringBuilder(String.valueOf(Messages.FUNCTION_CODE)).append(": ").toString()); //$NON-NLS-1$
        // Stays empty until initFunctionDatasFromModel runs from setVisible.
        _functionLabel = PTWidgetTool.createLabel(_functionGroup, ""); //$NON-NLS-1$
        ((GridData) _functionLabel.getLayoutData()).grabExcessHorizontalSpace = true;

        PTWidgetTool.createLabel(_functionGroup, new StringBuilder(String.valueOf(Messages.LEVEL)).append(": ").toString()); //$NON-NLS-1$
        _levelLabel = PTWidgetTool.createLabel(_functionGroup, ""); //$NON-NLS-1$
        ((GridData) _levelLabel.getLayoutData()).grabExcessHorizontalSpace = true;
    }

    /**
     * Create the general process composite
     * 
     * @param parent the parent widget
     */
    private void createGeneralProcessComposite(Composite parent) {
        // container, layout 3 columns, not equal size columns
        Composite composite = PTWidgetTool.createComposite(parent, 3, false);

        // Create process type label and combo
        PTWidgetTool.createLabel(composite, Messages.PROCESS_TYPE);
        // The process combo always has a selection, because the first item is selected right away.
        // The handlers call getItem(getSelectionIndex()) on it without a guard, which would fail
        // on index -1.
        _cbbProcessTypes = PTWidgetTool.createCombo(composite);
        _cbbProcessTypes.setItems(_processTypeValues);
        // The visible item count equals the number of items, so the whole list drops down without
        // scrolling.
        _cbbProcessTypes.setVisibleItemCount(_processTypeValues.length);
        // Selecting by code sends no Selection event, so the dependent fields keep their disabled
        // defaults until the user or initDataWithModel picks a process.
        _cbbProcessTypes.select(0);

        // Empty sentence
        PTWidgetTool.createLabel(composite, ""); //$NON-NLS-1$

        // Add empty line
        PTWidgetTool.createLabel(composite, "", 3);

        // Create the service process composite
        createServiceComposite(composite);

        // Create the elementary process composite
        createElementaryProcessComposite(composite);

        // Create the simple datas Dataeltcode, fileCode, segmentCode
        createSimpleDatas(composite);

        // Create the category composite
        createCategoryComposite(composite);
    }

    /**
     * Create the file, segment and data element fields
     * 
     * @param composite the parent widget
     */
    private void createSimpleDatas(Composite composite) {
        // Create file code label, text field and browse button
        PTWidgetTool.createLabel(composite, Messages.FILE_CODE);
        // Each row is label, text field, browse button, which fills the three columns of the
        // parent grid.
        _fileCode = PTWidgetTool.createTextField(composite, false, false);
        // Two characters matches the exact length isPageComplete requires of a file code,
        // including the "$X" parameter form.
        _fileCode.setTextLimit(2);
        _fileCodeSelection = PTWidgetTool.createPushButton(composite, Messages.BROWSE_BUTTON, false);
        // Disabled until OPEN or CLOSE is chosen.
        _fileCode.setEnabled(false);

        // Create Segment code label, text field and browse button
        PTWidgetTool.createLabel(composite, Messages.SEGMENT_CODE);
        _segmentCode = PTWidgetTool.createTextField(composite, false, false);
        // Four characters fits a segment code. isPageComplete also accepts a "$" parameter of 2 or
        // 4 characters.
        _segmentCode.setTextLimit(4);
        _segmentSelection = PTWidgetTool.createPushButton(composite, Messages.BROWSE_BUTTON, false);
        // Disabled until TRER is chosen.
        _segmentCode.setEnabled(false);

        // Create dataElt code label, text field and browse button
        _dataEltCodeLabel = PTWidgetTool.createLabel(composite, Messages.DATA_ELEMENT_CODE);
        _dataEltCode = PTWidgetTool.createTextField(composite, false, false);
        // Six characters is the longest data element code this field takes. Only "$" forms get an
        // exact length check, of 2 characters.
        _dataEltCode.setTextLimit(6);
        _dataEltSelection = PTWidgetTool.createPushButton(composite, Messages.BROWSE_BUTTON, false);
        // Disabled until CHKD is chosen.
        _dataEltCode.setEnabled(false);

    }

    /**
     * Create the service process composite
     * 
     * @param parent the parent widget
     */
    private void createServiceComposite(Composite parent) {

        // Create label and combo
        PTWidgetTool.createLabel(parent, Messages.SERVICE_PROCESS_TYPE);
        // Disabled until a process with a service list is chosen.
        _cbbServiceTypes = PTWidgetTool.createDropDownCombo(parent);
        // Disabled by default
        _cbbServiceTypes.setEnabled(false);
        // Filler label that completes the three-column row, keeping the next label in the first
        // column.
        PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$
    }

    /**
     * Create the elementary process composite
     * 
     * @param parent the parent widget
     */
    private void createElementaryProcessComposite(Composite parent) {

        // Create label and combo
        PTWidgetTool.createLabel(parent, Messages.ELEMENTARY_PROCESS_TYPE);
        // Disabled until a service with an elementary process list is chosen.
        _cbbElementaryProcessTypes = PTWidgetTool.createDropDownCombo(parent);
        // Disabled by default
        _cbbElementaryProcessTypes.setEnabled(false);

        // Filler label that completes the three-column row.
        PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$
    }

    /**
     * Create the category composite
     * 
     * @param parent the parent widget
     */
    private void createCategoryComposite(Composite parent) {

        // Create label and combo
        PTWidgetTool.createLabel(parent, Messages.CATEGORY);
        // Disabled until a process with a category list is chosen.
        _cbbCategory = PTWidgetTool.createDropDownCombo(parent);
        // Disabled by default
        _cbbCategory.setEnabled(false);

        // Filler label that completes the three-column row.
        PTWidgetTool.createLabel(parent, ""); //$NON-NLS-1$
    }

    /**
     * Create the radio buttons to select the insert action
     * 
     * @param parent the parent widget
     */
    private void createActionsRadioButtonsGroup(Composite parent) {
        // Four radio buttons share this five-column group, so they all sit on one row.
        Group group = PTWidgetTool.createGroup(parent, 5, Messages.ACTION_TYPE);

        // beginning
        _insertBeginButton = PTWidgetTool.createRadioButton(group, Messages.INSERT_BEGIN, false);
        // Each radio button stores, under the key "ACTION=", the Location it stands for.
        _insertBeginButton.setData("ACTION=", Location.BEGINNING);
        // before
        _insertBeforeButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_BEFORE, false);
        _insertBeforeButton.setData("ACTION=", Location.BEFORE);
        // after
        _insertAfterButton = PTWidgetTool.createRadioButton(group, Messages.INSERTION_AFTER, false);
        _insertAfterButton.setData("ACTION=", Location.AFTER);
        // replace
        _replaceButton = PTWidgetTool.createRadioButton(group, Messages.REPLACE, false);
        _replaceButton.setData("ACTION=", Location.REPLACE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
     */
    @Override
    public boolean canFlipToNextPage() {
        // This page never offers Next; getNextPage returns null to match.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        return null;
    }

    /**
     * Manage the event for this page
     */
    public void handleEvent(Event event) {
        // The per-widget handlers run first, so the enabled state of the combos is up to date when
        // isPageComplete reads isEnabled to decide what to validate.
        handleCommonEvent(event);

        // Besides returning the verdict, isPageComplete sets or clears the error message and
        // rebuilds _reference.
        boolean isPagecomplete = isPageComplete();
        setPageComplete(isPagecomplete);
        // Asks the wizard container to refresh its buttons to the new completion state.
        getWizard().getContainer().updateButtons();
    }

    /**
     * Handle common event for server modele and screen model pages
     * 
     * @param event the event to handle
     */
    protected void handleCommonEvent(Event event) {
        // Every handler receives every event and ignores events from other widgets, so the order
        // of these calls only matters if one widget is handled twice.
        handleGeneralProcessEvent(event);
        handleServiceTypeEvent(event);
        handleElementaryProcessEvent(event);
        handleCategoryEvent(event);
        // The browse buttons open selection dialogs. Filling a text field from a dialog sends a
        // Modify event that comes back through handleEvent and revalidates the page.
        if (event.widget == _dataEltSelection) {
            handleEventForDataElementSelection();
        } else if (event.widget == _segmentSelection) {
            handleEventForSegmentSelection();
        } else if (event.widget == _fileCodeSelection) {
            handleEventForFileSelection();
        }
        return;
    }

    /**
     * Manage the selection of the segment when the segment Button is pressed
     */
    protected void handleEventForSegmentSelection() {

        // The dialog is filtered by the simple class name of the element type. When it returns no
        // element, the field keeps its text.
        PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataAggregate.class.getSimpleName());
        if (element != null) {
            _segmentCode.setText(element.getName());
        }
    }

    /**
     * Manage the dataElement call when the dateElement Button is pressed
     */
    protected void handleEventForDataElementSelection() {

        // Same pattern as the segment browse, for data elements.
        PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataElement.class.getSimpleName());
        if (element != null) {
            _dataEltCode.setText(element.getName());
        }
    }

    /**
     * Manage the file call when the File Button is pressed
     */
    protected void handleEventForFileSelection() {

        // Same pattern as the segment browse, for files (data units).
        PTElement element = ((FunctionWizard) getWizard()).openSelectionDialog(DataUnit.class.getSimpleName());
        if (element != null) {
            _fileCode.setText(element.getName());
        }
    }

    /**
     * Copy the selected elementary process into the combo text
     * 
     * @param event the event to handle
     */
    private void handleElementaryProcessEvent(Event event) {
        // A selection copies the chosen item into the combo text, because isPageComplete reads the
        // text. The index guard skips the case where nothing is selected (-1).
        if (event.widget == _cbbElementaryProcessTypes && event.type == SWT.Selection) {
            if (_cbbElementaryProcessTypes.getSelectionIndex() >= 0)
                _cbbElementaryProcessTypes
                        .setText(_cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
        }
    }

    /**
     * Copy the selected category into the combo text
     * 
     * @param event the event to handle
     */
    private void handleCategoryEvent(Event event) {
        // Same copy-to-text step for the category combo.
        if (event.widget == _cbbCategory && event.type == SWT.Selection) {
            if (_cbbCategory.getSelectionIndex() >= 0)
                _cbbCategory.setText(_cbbCategory.getItem(_cbbCategory.getSelectionIndex()));
        }
    }

    /**
     * Manage the event for the general process combo
     * 
     * @param event the event to handle
     */
    private void handleGeneralProcessEvent(Event event) {
        // Resets the dependent fields, then enables those the chosen process uses. For example,
        // CHUP gets the five-item service list and the four-item category list, while TRER gets
        // only the segment field and the begin action, with service, category and elementary
        // process disabled.
        if (event.widget == _cbbProcessTypes) {
            // values stays null unless the process has a service list; values_categ stays null
            // unless it has a category list. The two blocks at the end act on those nulls.
            String[] values = null;
            String[] values_categ = null;
            // disable all fields
            _cbbCategory.setEnabled(false);
            _dataEltCode.setEnabled(false);
            _dataEltSelection.setEnabled(false);
            _fileCode.setEnabled(false);
            _fileCodeSelection.setEnabled(false);
            _segmentCode.setEnabled(false);
            _segmentSelection.setEnabled(false);
            // init to not selected the Begin Button
            _insertBeginButton.setEnabled(false);
            // The begin button is deselected on every process change, so a begin action cannot
            // carry over to a process that does not allow it.
            _insertBeginButton.setSelection(false);
            // for CHUP process type, add the list of possible service type and enable the
            // service control
            if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CHUP)) {
                values = _serviceCHUPValues;
                // also Iteration category is possble
                values_categ = _predefined_CHUP_SELC_Categories;
            } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_SELC)) {
                values = _serviceSELCValues;
                // also Iteration category is possble
                values_categ = _predefined_CHUP_SELC_Categories;
            } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CHKD)) {
                // CHKD is the only process that enables the data element row, and it also takes
                // the short category list.
                _dataEltCodeLabel.setEnabled(true);
                _dataEltCode.setEnabled(true);
                _dataEltSelection.setEnabled(true);
                _cbbCategory.setEnabled(true);
                values_categ = _predefinedCategories;
                // for TRER process type, enable the segment page field
            } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRER)) {
                // TRER enables the segment field and its browse button.
                _segmentCode.setEnabled(true);
                _segmentSelection.setEnabled(true);
            } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_OPEN)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CLOSE)) {
                // OPEN and CLOSE enable the file field and its browse button.
                _fileCode.setEnabled(true);
                _fileCodeSelection.setEnabled(true);
            } else if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRDT)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRVW)) {
                // TRDT and TRVW need only the short category list.
                _cbbCategory.setEnabled(true);
                values_categ = _predefinedCategories;
            }

            // Not the same enablement for TRDT, CHKD process type with other
            if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CHUP)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_SELC)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRDT)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CHKD)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRVW)) {
                // These process types have a category
                _cbbCategory.setEnabled(true);
            }

            // Only these process types re-enable the begin button after the reset above, so CHUP,
            // SELC and the rest cannot insert at the beginning.
            if (_cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CCNX)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_DCNX)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_OPEN)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CLOSE)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRER)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRDT)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_TRVW)
                    || _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).equals(Messages.GAL_PROCESS_CHKD)) {
                // These process types allow an insertion at the beginning
                _insertBeginButton.setEnabled(true);
            }

            // Without a service list, the service and elementary combos are disabled. Their old
            // items stay but are ignored, because isPageComplete skips disabled combos.
            if (values == null) {
                _cbbServiceTypes.setEnabled(false);
                _cbbElementaryProcessTypes.setEnabled(false);
            } else {
                _cbbServiceTypes.setEnabled(true);
                // setItems replaces the whole item list. The visible count then matches the new
                // length, for example 5 for CHUP and 1 for SELC.
                if (_cbbServiceTypes.getItemCount() > 1)
                    _cbbServiceTypes.removeAll();
                _cbbServiceTypes.setItems(values);
                _cbbServiceTypes.setVisibleItemCount(values.length);
            }
            // Without a category list, the category and elementary combos are disabled, which
            // overrides any enabling done earlier in this method.
            if (values_categ == null) {
                _cbbCategory.setEnabled(false);
                _cbbElementaryProcessTypes.setEnabled(false);
            } else {
                _cbbCategory.setEnabled(true);
                if (_cbbCategory.getItemCount() > 1)
                    _cbbCategory.removeAll();
                _cbbCategory.setItems(values_categ);
                _cbbCategory.setVisibleItemCount(values_categ.length);
            }
        }
    }

    /**
     * Manage the event for the service type combo
     * 
     * @param event the event to handle
     */
    private void handleServiceTypeEvent(Event event) {
        // A Selection picks the elementary list from the selected service. A Modify only checks
        // for a leading "$".
        if (event.widget == _cbbServiceTypes) {
            String[] values = null;
            // setText on this combo may raise a nested Modify pass first. The list chosen by this
            // Selection branch is applied after that pass, so the Selection result wins.
            if (event.type == SWT.Selection) {
                if (_cbbServiceTypes.getSelectionIndex() >= 0)
                    _cbbServiceTypes.setText(_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex()));
                // The item count guard prevents getItem on an empty combo. Example: selecting SRVL
                // picks the four-item list with INIT, CHCK, TRAN and DONE.
                if (_cbbServiceTypes.getItemCount() > 0) {
                    if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex()).equals(Messages.SERVICE_SRVE)
                            || _cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex()).equals(Messages.SERVICE_SRVX)) {
                        values = _eltProcessValues1;
                    } else {
                        if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex()).equals(Messages.SERVICE_SRVL)) {
                            values = _eltProcessValues2;
                        } else {
                            if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex()).equals(Messages.SERVICE_SRVM)
                                    || _cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                            .equals(Messages.SERVICE_SRVT)) {
                                values = _eltProcessValues3;
                            } else {
                                if (_cbbServiceTypes.getItem(_cbbServiceTypes.getSelectionIndex())
                                        .equals(Messages.SERVICE_SRVA)) {
                                    values = _eltProcessValues4;
                                }
                            }
                        }
                    }
                }
            } else if (event.type == SWT.Modify) {
                // Typed text starting with "$" gets the full six-item list. Any other edit leaves
                // values null, which disables the elementary combo until a listed service is
                // selected.
                String text = _cbbServiceTypes.getText();
                if (text.startsWith("$")) {
                    values = _eltProcessValues$;
                }
            }
            // Replaces and enables the elementary list when one was chosen; otherwise the combo is
            // disabled.
            if (values != null) {
                if (_cbbElementaryProcessTypes.getItemCount() > 1)
                    _cbbElementaryProcessTypes.removeAll();
                _cbbElementaryProcessTypes.setItems(values);
                _cbbElementaryProcessTypes.setVisibleItemCount(values.length);
                _cbbElementaryProcessTypes.setEnabled(true);
            } else {
                _cbbElementaryProcessTypes.setEnabled(false);
            }
        }
    }

    /**
     * Init visual part of function datas from the model
     */
    protected void initFunctionDatasFromModel() {
        // The label is the function followed directly by the sub-function, with no separator.
        // String.valueOf turns a null function into the text "null".
        FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

        _functionLabel.setText(new StringBuilder(String.valueOf(dataModel.getFunction())).append(dataModel.getSubFunction())
                .toString());
        _levelLabel.setText(dataModel.getLevel());
    }

    /**
     * Init visual part of data from the model
     */
    protected void initDataWithModel() {
        // Splits the model reference on spaces into up to four positional tokens: process, then
        // category or file or segment, then data element or service, then elementary process. An
        // empty reference yields no tokens, and only the action is restored.
        FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
        // Split the reference of the model into its parameters
        StringTokenizer tokenizer = new StringTokenizer(dataModel.getReference(), " ");
        ArrayList<String> refs = new ArrayList<String>();
        while (tokenizer.hasMoreTokens()) {
            refs.add(tokenizer.nextToken());
        }

        // One event object is reused to run the handlers as if the user had acted. Its type stays
        // 0 for the process handler, which ignores the type, and is set to Selection for the
        // service handler.
        Event event = new Event();
        String service = "";
        String eltProcess = "";
        String categ = "";
        // init to not selected the Begin Button
        _insertBeginButton.setEnabled(false);

        if (refs.size() > 0) {  // gal process
            // A first token that matches no process code leaves the default first process selected
            // and skips handleGeneralProcessEvent, so the dependent fields keep their creation
            // defaults.
            if (refs.get(0) != null && refs.get(0).trim().length() > 0) {
                for (int i = 0; i < _cbbProcessTypes.getItems().length; i++) {
                    String process = _cbbProcessTypes.getItem(i).substring(0, 4);
                    if (refs.get(0).trim().equals(process)) {
                        _cbbProcessTypes.select(i);
                        event.widget = _cbbProcessTypes;
                        handleGeneralProcessEvent(event);
                        break;
                    }
                }
            }

            // The trimmed label is compared whole against the process constants below.
            String galProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex()).trim();
            // The second token means a file code for OPEN and CLOSE, a segment code for TRER, and
            // a category for any other process.
            if (refs.size() > 1) { // file-view, segment-view or catgory parameter
                if (galProcess.equals(Messages.GAL_PROCESS_CLOSE)
                        || galProcess.equals(Messages.GAL_PROCESS_OPEN)) {
                    _fileCode.setText(refs.get(1).trim());
                    _fileCode.setEnabled(true);
                } else if (galProcess.equals(Messages.GAL_PROCESS_TRER)) {
                    _segmentCode.setText(refs.get(1).trim());
                    _segmentCode.setEnabled(true);
                } else {
                    // The category combo is enabled for any other process, even one whose category
                    // list was never filled. A "$" category is put in as text, since it matches no
                    // item.
                    _cbbCategory.setEnabled(true);
                    categ = refs.get(1).trim();
                    if (!categ.contains("$")) {
                        for (int i = 0; i < _cbbCategory.getItems().length; i++) {
                            // A listed category is recognised by the first four characters of its
                            // label and is both selected and copied into the text.
                            String category = _cbbCategory.getItem(i).substring(0, 4);
                            if (categ.equals(category)) {
                                _cbbCategory.select(i);
                                _cbbCategory.setText(_cbbCategory.getItem(i));
                                break;
                            }
                        }
                    } else
                        _cbbCategory.setText(categ);
                }
            }
            // The third token is the data element code for CHKD and the service for any other
            // process. This matches the order in which isPageComplete appends them.
            if (refs.size() > 2
                    && (refs.get(2) != null) && refs.get(2).trim().length() > 0) {
                if (galProcess.equals(Messages.GAL_PROCESS_CHKD)) {
                    _dataEltCode.setText(refs.get(2).trim());
                    _dataEltCode.setEnabled(true);
                } else {
                    service = refs.get(2).trim();
                    // A listed service is selected through a simulated Selection, which loads its
                    // elementary list before the fourth token is matched.
                    if (!refs.get(2).contains("$")) {
                        for (int i = 0; i < _cbbServiceTypes.getItems().length; i++) {
                            String process = _cbbServiceTypes.getItem(i).substring(0, 4);
                            if (service.equals(process)) {
                                _cbbServiceTypes.select(i);
                                event.widget = _cbbServiceTypes;
                                event.type = SWT.Selection;
                                handleServiceTypeEvent(event);
                                _cbbServiceTypes.setEnabled(true);
                                break;
                            }
                        }
                    } else {
                        // For a "$" service the elementary list is set directly. Listeners are not
                        // attached yet, so setting the text does not run the "$" branch of
                        // handleServiceTypeEvent.
                        _cbbElementaryProcessTypes.setItems(_eltProcessValues3);
                        _cbbServiceTypes.setText(service);
                    }
                }
            }
            // The fourth token is the elementary process. It is matched by its four-character code
            // against whatever list the service step loaded, or put in as text when it starts with
            // "$".
            if (refs.size() > 3
                    && (refs.get(3) != null) && refs.get(3).trim().length() > 0) {
                _cbbElementaryProcessTypes.setEnabled(true);
                eltProcess = refs.get(3).trim();
                if (!eltProcess.startsWith("$")) {
                    for (int i = 0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
                        String process = _cbbElementaryProcessTypes.getItem(i).substring(0, 4);
                        if (eltProcess.equals(process)) {
                            _cbbElementaryProcessTypes.select(i);
                            _cbbElementaryProcessTypes
                                    .setText(_cbbElementaryProcessTypes.getItem(_cbbElementaryProcessTypes.getSelectionIndex()));
                            break;
                        }
                    }
                } else
                    _cbbElementaryProcessTypes.setText(eltProcess);
            }
        }

        // Action type
        String action = dataModel.getAction();
        // Maps the stored action code to a radio button. An unknown or empty code selects none,
        // and isPageComplete then reports that an action is required.
        if (action != null && action.trim().length() > 0) {
            if (action.equals("*P")) {
                _insertAfterButton.setSelection(true);
            } else if (action.equals("*A")) {
                _insertBeforeButton.setSelection(true);
            } else if (action.equals("*R")) {
                _replaceButton.setSelection(true);
            } else if (action.equals("*B")) {
                _insertBeginButton.setSelection(true);
            }
        }
    }

    /**
     * Add the listeners
     */
    private void initListeners() {
        // Runs from createControl after all widgets exist and the model data is loaded.
        initButtonListeners();
        initTextListeners();
        initComboListeners();
    }

    /**
     * Add button listeners
     */
    private void initButtonListeners() {
        // The radio buttons also route through handleEvent, so choosing an action revalidates the
        // page.
        _dataEltSelection.addListener(SWT.Selection, this);
        _fileCodeSelection.addListener(SWT.Selection, this);
        _insertAfterButton.addListener(SWT.Selection, this);
        _insertBeforeButton.addListener(SWT.Selection, this);
        _insertBeginButton.addListener(SWT.Selection, this);
        _replaceButton.addListener(SWT.Selection, this);
        _segmentSelection.addListener(SWT.Selection, this);
    }

    /**
     * Add text listeners
     */
    private void initTextListeners() {
        // Typing in a code field revalidates the page on each keystroke.
        _dataEltCode.addListener(SWT.Modify, this);
        _fileCode.addListener(SWT.Modify, this);
        _segmentCode.addListener(SWT.Modify, this);
    }

    /**
     * Add combo box listeners
     */
    private void initComboListeners() {
        // Category, elementary and service combos listen for both selection and typing; the
        // process combo, whose items are fixed, only for selection.
        _cbbCategory.addListener(SWT.Selection, this);
        _cbbCategory.addListener(SWT.Modify, this);
        _cbbElementaryProcessTypes.addListener(SWT.Selection, this);
        _cbbElementaryProcessTypes.addListener(SWT.Modify, this);
        _cbbProcessTypes.addListener(SWT.Selection, this);
        _cbbServiceTypes.addListener(SWT.Selection, this);
        _cbbServiceTypes.addListener(SWT.Modify, this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
     */
    @Override
    public boolean isPageComplete() {
        // Validates in a fixed order: category, the process-specific code, service, elementary
        // process, then action. It returns false at the first failure, with an error message
        // naming the field. For example, a TRER segment "$a" becomes "$A", passes the 2-character
        // check, and is then looked up as a parameter.
        String generalProcess = _cbbProcessTypes.getItem(_cbbProcessTypes.getSelectionIndex());
        FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();
        // The reference restarts from the process code on each call. After a failure it holds only
        // the parts appended before the failing check.
        _reference = new StringBuilder(generalProcess.substring(0, 4));
        String category = "";
        if (_cbbCategory.isEnabled()) {
            // Checked only while the combo is enabled. The text is upper-cased, and an empty
            // category passes this step, though later checks may require one.
            category = _cbbCategory.getText().trim().toUpperCase();
            if (category.length() > 0) {
                if (!category.contains("$")) {
                    // A typed category without "$" needs at least four characters. "IT" is
                    // rejected, while "ABCDEFG" is cut to "ABCD" and must then match a listed
                    // code.
                    if (category.length() < 4) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ").append(Messages.DATA_INVALID)
                                        .toString());
                        return false;
                    }
                    category = category.substring(0, 4);
                    // Add the 4 characters value of category
                    boolean exist = false;
                    for (int i = 0; i < _predefined_CHUP_SELC_Categories.length; i++) {
                        String process = _predefined_CHUP_SELC_Categories[i].substring(0, 4);
                        if (category.equals(process)) {
                            exist = true;
                            // The Modify listener is removed around setText so that rewriting the
                            // text to the full label does not re-enter handleEvent and this
                            // method.
                            _cbbCategory.removeListener(SWT.Modify, this);
                            _cbbCategory.setText(_predefined_CHUP_SELC_Categories[i]);
                            _cbbCategory.addListener(SWT.Modify, this);
                            break;
                        }

                    }
                    if (!exist) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ").append(Messages.DATA_INVALID)
                                        .toString());
                        return false;
                    }
                } else {
                    // Format $XX
                    boolean isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(category, CATEG);
                    if (!isValid) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ").append(Messages.DATA_INVALID)
                                        .toString());
                        return false;
                    }
                }
                // The appended part is the four-character code or the "$" text as typed,
                // upper-cased.
                _reference.append(" ").append(category);
            }
        }
        // The whole process label is compared. A "$" data element must be exactly 2 characters,
        // such as "$1", and must exist as a parameter for the model's macro flag.
        if (generalProcess.equals(Messages.GAL_PROCESS_CHKD)) {
            String dataEltCode = _dataEltCode.getText().trim().toUpperCase();
            if (dataEltCode.startsWith("$")) {
                if (dataEltCode.length() != 2) {
                    setErrorMessage(new StringBuilder(String.valueOf(Messages.DATA_ELEMENT_CODE)).append(": ")
                            .append(Messages.DATA_INVALID).toString());
                    return false;
                }
                if (!FunctionWizard.IsExistingData(dataEltCode.toUpperCase(), PARAMS$, dataModel.isMacro())) {
                    setErrorMessage(new StringBuilder(String.valueOf(Messages.DATA_ELEMENT_CODE)).append(": ")
                            .append(Messages.DATA_INVALID).toString());
                    return false;
                }
            }
            // A data element code is accepted only together with a category.
            if (dataEltCode.length() > 0) {
                if (category.trim().length() == 0) {
                    setErrorMessage(
                            new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ").append(Messages.DATA_REQUIRED)
                                    .toString());
                    return false;
                }
                _reference.append(" ").append(dataEltCode);
            }
            // for file--view or segment-view
        } else if (generalProcess.equals(Messages.GAL_PROCESS_CLOSE)
                || generalProcess.equals(Messages.GAL_PROCESS_OPEN)) {
            // A file code, when given, must be exactly 2 characters. A "$" code must also exist as
            // a parameter.
            String fileCode = _fileCode.getText().trim().toUpperCase();
            if (fileCode.length() > 0) {
                if (fileCode.length() != 2) {
                    setErrorMessage(new StringBuilder(String.valueOf(Messages.FILE_CODE)).append(": ")
                            .append(Messages.DATA_INVALID).toString());
                    return false;
                }
                if (fileCode.startsWith("$")) {
                    if (!FunctionWizard.IsExistingData(fileCode.toUpperCase(), PARAMS$, dataModel.isMacro())) {
                        setErrorMessage(new StringBuilder(String.valueOf(Messages.FILE_CODE)).append(": ")
                                .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                }
                _reference.append(" ").append(fileCode);
            }
        } else if (generalProcess.equals(Messages.GAL_PROCESS_TRER)) {
            String segmentCode = _segmentCode.getText().trim().toUpperCase();
            if (segmentCode.length() > 0) {
                // A "$" segment code may have 2 or 4 characters; any other must have exactly 4.
                // For example "$1" and "$1AB" pass, "AB1" fails.
                if ((segmentCode.startsWith("$") && ((segmentCode.length() != 2) && (segmentCode.length() != 4)))
                        || (!segmentCode.startsWith("$") && (segmentCode.length() != 4))) {
                    setErrorMessage(new StringBuilder(String.valueOf(Messages.SEGMENT_CODE)).append(": ")
                            .append(Messages.DATA_INVALID).toString());
                    return false;
                }
                if (segmentCode.startsWith("$")) {
                    if (!FunctionWizard.IsExistingData(segmentCode.toUpperCase(), PARAMS$, dataModel.isMacro())) {
                        setErrorMessage(new StringBuilder(String.valueOf(Messages.SEGMENT_CODE)).append(": ")
                                .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                }
                _reference.append(" ").append(segmentCode);
            }
        }
        // Checked only while the combo is enabled. A listed service is recognised by its first
        // four characters among the current items, which depend on the process.
        if (_cbbServiceTypes.isEnabled()) {
            String serviceProcess = _cbbServiceTypes.getText().trim().toUpperCase();
            if (serviceProcess.length() > 0) {
                if (!serviceProcess.contains("$")) {
                    if (serviceProcess.length() < 4) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.SERVICE_PROCESS_TYPE)).append(": ")
                                        .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                    serviceProcess = serviceProcess.substring(0, 4);
                    boolean exist = false;
                    for (int i = 0; i < _cbbServiceTypes.getItems().length; i++) {
                        String process = _cbbServiceTypes.getItem(i).substring(0, 4);
                        if (serviceProcess.equals(process)) {
                            exist = true;
                            // The Modify listener is removed around setText for the same re-entry
                            // reason as with the category.
                            _cbbServiceTypes.removeListener(SWT.Modify, this);
                            _cbbServiceTypes.setText(_cbbServiceTypes.getItem(i));
                            _cbbServiceTypes.addListener(SWT.Modify, this);
                            break;
                        }

                    }
                    if (!exist) {
                        setErrorMessage(new StringBuilder(String.valueOf(Messages.SERVICE_PROCESS_TYPE)).append(": ")
                                .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                } else {
                    // Format $XX
                    String[] table = {"SRVA"};
                    // The whole process label is compared here. The allowed "$" services default
                    // to SRVA and become SERVICES_CHUP for the CHUP process.
                    if (generalProcess.equals(Messages.GAL_PROCESS_CHUP)) {
                        table = SERVICES_CHUP;
                    }
                    // The "$" service is checked against the allowed service table by the shared
                    // utility.
                    boolean isValid = PacFunctionCheckingUtilities.isParameterWithDollarWellFormed(serviceProcess,
                            table);
                    if (!isValid) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.SERVICE_PROCESS_TYPE)).append(": ").append(Messages.DATA_INVALID)
                                        .toString());
                        return false;
                    }
                }
                _reference.append(" ").append(serviceProcess);
            }
            // A service requires a category. This check runs after the service has already been
            // appended to the reference.
            if (serviceProcess.trim().length() > 0 && category.trim().length() == 0) {
                setErrorMessage(
                        new StringBuilder(String.valueOf(Messages.CATEGORY)).append(": ").append(Messages.DATA_REQUIRED)
                                .toString());
                return false;
            }
        }
        // Checked only while enabled. A listed step must match the current list by its
        // four-character code; a "$" step must be exactly 2 characters and exist as a parameter.
        if (_cbbElementaryProcessTypes.isEnabled()) {
            String eltProcess = _cbbElementaryProcessTypes.getText().trim().toUpperCase();
            if (eltProcess.length() > 0) {
                if (!eltProcess.startsWith("$")) {
                    if (eltProcess.length() < 4) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.ELEMENTARY_PROCESS_TYPE)).append(": ")
                                        .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                    eltProcess = eltProcess.substring(0, 4);
                    boolean exist = false;
                    for (int i = 0; i < _cbbElementaryProcessTypes.getItems().length; i++) {
                        String process = _cbbElementaryProcessTypes.getItem(i).substring(0, 4);
                        if (eltProcess.equals(process)) {
                            exist = true;
                            // The Modify listener is removed around setText for the same re-entry
                            // reason as with the category.
                            _cbbElementaryProcessTypes.removeListener(SWT.Modify, this);
                            _cbbElementaryProcessTypes.setText(_cbbElementaryProcessTypes.getItem(i));
                            _cbbElementaryProcessTypes.addListener(SWT.Modify, this);
                            break;
                        }

                    }
                    if (!exist) {
                        setErrorMessage(
                                new StringBuilder(String.valueOf(Messages.ELEMENTARY_PROCESS_TYPE)).append(": ")
                                        .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                } else {
                    if (eltProcess.length() != 2) {
                        setErrorMessage(new StringBuilder(String.valueOf(Messages.ELEMENTARY_PROCESS_TYPE)).append(": ")
                                .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                    if (!FunctionWizard.IsExistingData(eltProcess.toUpperCase(), PARAMS$, dataModel.isMacro())) {
                        setErrorMessage(new StringBuilder(String.valueOf(Messages.ELEMENTARY_PROCESS_TYPE)).append(": ")
                                .append(Messages.DATA_INVALID).toString());
                        return false;
                    }
                }
                _reference.append(" ").append(eltProcess);
            }
        }

        // At least one action radio button must be selected.
        if (!_insertBeginButton.getSelection() && !_insertAfterButton.getSelection() && !_insertBeforeButton.getSelection()
                && !_replaceButton.getSelection()) {
            setErrorMessage(
                    new StringBuilder(String.valueOf(Messages.ACTION_TYPE)).append(": ").append(Messages.DATA_REQUIRED)
                            .toString());
            return false;
        }

        // Clears any earlier error once every check has passed.
        setErrorMessage(null);
        return true;
    }

    /**
     * Save data to model
     */
    @Override
    public void saveDataToModel() {
        // Stores the action matching the selected radio button as its insert code from Location.
        FunctionModel dataModel = ((FunctionWizard) getWizard()).getDataModel();

        // Action type
        if (_insertAfterButton.getSelection())
            dataModel.setAction(Location.AFTER.getInsertMspName());
        // The checks run in this order, so if more than one button were selected, the later check
        // would overwrite the earlier one.
        if (_insertBeforeButton.getSelection())
            dataModel.setAction(Location.BEFORE.getInsertMspName());
        if (_replaceButton.getSelection())
            dataModel.setAction(Location.REPLACE.getInsertMspName());
        if (_insertBeginButton.getSelection())
            dataModel.setAction(Location.BEGINNING.getInsertMspName());

        // Stores the reference left by the latest isPageComplete call. Before any such call it is
        // still the empty builder from the field initialiser.
        dataModel.setReference(_reference.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.IWizardPage#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible) {
        // The function and level labels are refreshed each time the page is shown, so they reflect
        // the model at that moment.
        if (visible) {
            initFunctionDatasFromModel();
        }
        super.setVisible(visible);
    }

    // Set help context
    private String CONTEXT_ID_FOR_HELP = "Macro_wiz_serv_view"; //$NON-NLS-1$
}
