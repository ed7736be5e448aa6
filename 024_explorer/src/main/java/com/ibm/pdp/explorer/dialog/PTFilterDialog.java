/*
 * Shows and edits the explorer's filter pattern in a resizable dialog with three groups: context
 * (project with a vision, domain, or level), name criteria with folder types, and a limit on how
 * many items are visible. createDialogArea builds all widgets first, then setInput fills the
 * combos and folder list and copies the current PTFilterPattern from PTModelManager into them.
 * refreshButtons enables only the widgets of the selected context radio, and the OK button stays
 * enabled only while at least one folder is checked. okPressed reads every widget into a new
 * pattern, hands it to PTModelManager and writes the same values to the instance preferences.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.provider.PTFolderLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The filter dialog
 *
 */
public class PTFilterDialog extends Dialog implements IPTPreferences {

    /**
     * the widgets
     */

    private Button _rdbProject;
    /**
     * Holds the sorted, de-duplicated project names found in setInput; refreshButtons enables it
     * only while _rdbProject is selected.
     */
    private Combo _cbbProject;
    /**
     * The four vision radios map to vision values 0 to 3 in setInput and okPressed; they live in
     * their own composite, so SWT treats them as a radio set separate from the three context
     * radios.
     */
    private Button _rdbOne;
    private Button _rdbUp;
    private Button _rdbDown;
    private Button _rdbAll;
    /**
     * Holds the union of the domain criteria of every listed project; enabled only with
     * _rdbDomain.
     */
    private Button _rdbDomain;
    private Combo _cbbDomain;
    private Button _rdbLevel;
    /**
     * The operand combo and the digit-only level field are enabled only while _rdbLevel is
     * selected.
     */
    private Combo _cbbLevelOperand;
    private Text _txtLevel;
    private Text _txtExpression;
    private Button _ckbCaseSensitive;
    /**
     * Lists PTFolder elements sorted by display name; unchecking all of them disables OK.
     */
    private CheckboxTableViewer _cbtvFolders;
    private Button _pbAll;
    private Button _pbNone;
    /**
     * When unchecked, refreshes in setInput and the checkbox listener disable both the
     * visible-number field and the alert checkbox.
     */
    private Button _ckbLimitEnabled;
    private Text _txtNumberVisible;
    private Button _ckbShowAlert;
    /**
     * Written only by updatePreferences, so cancelling the dialog leaves the stored filter
     * untouched.
     */
    private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer");

    /**
     * The constructor for the dialog
     *
     * @param shell the shell of the dialog
     */
    public PTFilterDialog(Shell shell) {
        super(shell);
        // Adds SWT.RESIZE to the inherited style so the folder list can grow with the shell.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(PTDialogLabel.getString(PTDialogLabel._FILTER_DIALOG_TITLE));
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // setInput must run after all three groups exist, because it fills their widgets and calls
        // refreshButtons, which touches controls from the context group.
        Composite composite = (Composite) super.createDialogArea(parent);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

        createContextGroup(composite);
        createCriteriaGroup(composite);
        createVisibleNumberGroup(composite);
        setInput();
        return composite;
    }

    /**
     * Provides help Id for CTRL+F1
     * @return Id of the help context
     */
    private String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Design_filters";
    }

    /**
     * Creates the content of the context group
     *
     * @param parent The parent of the group
     */
    private void createContextGroup(Composite parent) {
        String groupLabel = PTDialogLabel.getString(PTDialogLabel._FILTER_CONTEXT_GROUP);
        // Four columns fit each row: project radio, combo spanning 2, vision pane = 4; domain
        // radio plus combo spanning 3 = 4; level radio, operand combo, field spanning 2 = 4.
        Group grpContext = PTWidgetTool.createGroup(parent, 4, groupLabel);
        grpContext.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        _rdbProject = PTWidgetTool.createRadioButton(grpContext, PTDialogLabel.getString(PTDialogLabel._FILTER_PROJECT), false);
        _rdbProject.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleButtonSelected(e);
            }
        });

        _cbbProject = PTWidgetTool.createDropDownCombo(grpContext, 2);

        // Visions
        Composite rdbPane = PTWidgetTool.createComposite(grpContext, 4, false);
        // Margins are zeroed and the pane is pushed to the right end so the image radios sit on
        // the project row without extra height.
        GridLayout gridLayout = (GridLayout) rdbPane.getLayout();
        gridLayout.marginBottom = 0;
        gridLayout.marginTop = 0;
        GridData gridData = (GridData) rdbPane.getLayoutData();
        gridData.horizontalAlignment = SWT.END;
        gridData.grabExcessHorizontalSpace = true;

        // The group's text is passed so each image-only radio gets an accessible name of group
        // label followed by its tooltip.
        _rdbOne = createVisionButton(rdbPane, grpContext.getText(), "vision_one", PTViewLabel._TOOLTIP_VISION_ONE);
        _rdbUp = createVisionButton(rdbPane, grpContext.getText(), "vision_up", PTViewLabel._TOOLTIP_VISION_UP);
        _rdbDown = createVisionButton(rdbPane, grpContext.getText(), "vision_down", PTViewLabel._TOOLTIP_VISION_DOWN);
        _rdbAll = createVisionButton(rdbPane, grpContext.getText(), "vision_all", PTViewLabel._TOOLTIP_VISION_ALL);

        _rdbDomain = PTWidgetTool.createRadioButton(grpContext, PTDialogLabel.getString(PTDialogLabel._FILTER_DOMAIN), false);
        _rdbDomain.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleButtonSelected(e);
            }
        });

        _cbbDomain = PTWidgetTool.createDropDownCombo(grpContext, 3);

        _rdbLevel = PTWidgetTool.createRadioButton(grpContext, PTDialogLabel.getString(PTDialogLabel._FILTER_LEVEL), false);
        _rdbLevel.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleButtonSelected(e);
            }
        });

        _cbbLevelOperand = PTWidgetTool.createCombo(grpContext);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.CENTER;
        _cbbLevelOperand.setLayoutData(gridData);
        _txtLevel = PTWidgetTool.createTextField(grpContext, false, false, 2);
        // Vetoes every key by default and re-allows only arrows, Home, End, Backspace, Delete and
        // digits; okPressed still falls back to 0 if the text does not parse.
        _txtLevel.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                e.doit = false;
                if ((e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_RIGHT) || (e.keyCode == SWT.HOME) || (e.keyCode == SWT.END)) {
                    e.doit = true;
                }
                else if ((e.keyCode == SWT.BS) || (e.keyCode == SWT.DEL)) {
                    e.doit = true;
                }
                else if (Character.isDigit(e.character)) {
                    e.doit = true;
                }
            }
        });
    }

    /**
     * Builds an image-only radio whose tooltip is the only readable label, so the tooltip text
     * also becomes its accessible name, prefixed with grpText.
     */
    private Button createVisionButton(Composite parent, String grpText, String imageKey, String tooltipKey) {
        Button rdbButton = new Button(parent, SWT.RADIO);
        rdbButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        rdbButton.setBackground(parent.getBackground());
        rdbButton.setToolTipText(PTViewLabel.getString(tooltipKey));
        rdbButton.setImage(PTExplorerPlugin.getDefault().getImage(imageKey));
        addAccessibleListener(rdbButton, grpText + rdbButton.getToolTipText());
        return rdbButton;
    }

    /**
     * Creates the content of the criteria group
     *
     * @param parent The parent of the group
     */
    private void createCriteriaGroup(Composite parent) {
        String label = PTDialogLabel.getString(PTDialogLabel._FILTER_CRITERIA_GROUP);
        Group grpCriteria = PTWidgetTool.createGroup(parent, 3, label);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        grpCriteria.setLayoutData(gridData);
        PTWidgetTool.createLabel(grpCriteria, PTDialogLabel.getString(PTDialogLabel._FILTER_EXPRESSION));
        _txtExpression = PTWidgetTool.createTextField(grpCriteria, false, false);
        _ckbCaseSensitive = PTWidgetTool.createCheckBox(grpCriteria, PTDialogLabel.getString(PTDialogLabel._FILTER_CASE_SENSITIVE));
        _ckbCaseSensitive.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // none
            }
        });
        PTWidgetTool.createLabel(grpCriteria, PTDialogLabel.getString(PTDialogLabel._FILTER_EXPRESSION_COMMENT), 3);
        PTWidgetTool.createLabel(grpCriteria, "", 3); // vertical space
        PTWidgetTool.createLabel(grpCriteria, PTDialogLabel.getString(PTDialogLabel._FILTER_TYPE), 3);
        // Check-list of folder types whose check state drives both the OK button and the folder
        // set saved in okPressed.
        _cbtvFolders = CheckboxTableViewer.newCheckList(grpCriteria, SWT.BORDER | SWT.TOP);
        _cbtvFolders.setContentProvider(new ArrayContentProvider());
        _cbtvFolders.setLabelProvider(new PTFolderLabelProvider());
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.widthHint = 250;
        gridData.heightHint = 280;
        gridData.horizontalSpan = 2;
        _cbtvFolders.getControl().setLayoutData(gridData);
        _cbtvFolders.addCheckStateListener(new ICheckStateListener() {

            // When the check state changes, refresh the OK button
            @Override
            public void checkStateChanged(CheckStateChangedEvent e) {
                // Recomputed on every check change so OK is disabled as soon as the last folder is
                // unchecked.
                boolean enabled = isDialogComplete();
                getButton(IDialogConstants.OK_ID).setEnabled(enabled);
            }
        });

        createButtonGroup(grpCriteria);
    }

    /**
     * Creates the select all / deselect all buttons
     *
     * @param parent The parent composite
     */
    private void createButtonGroup(Group parent) {
        // One-column pane aligned to the top right, beside the folder list that spans the other
        // two columns.
        Composite composite = PTWidgetTool.createComposite(parent, 1, false);
        GridData gridData = new GridData(SWT.END, SWT.TOP, false, false);
        composite.setLayoutData(gridData);
        String pbLabel = PTDialogLabel.getString(PTDialogLabel._SELECT_ALL);
        _pbAll = PTWidgetTool.createPushButton(composite, pbLabel, true);
        _pbAll.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleButtonSelected(e);
            }
        });
        // Screen readers hear the criteria group label in front of each push button's own name.
        addAccessibleListener(_pbAll, parent.getText());

        pbLabel = PTDialogLabel.getString(PTDialogLabel._DESELECT_ALL);
        _pbNone = PTWidgetTool.createPushButton(composite, pbLabel, true);
        _pbNone.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                handleButtonSelected(e);
            }
        });
        addAccessibleListener(_pbNone, parent.getText());

    }

    /**
     * Prefixes the accessible name of the control with the given text
     *
     * @param control
     * @param text
     */
    private void addAccessibleListener(Control control, final String text) {
        // Prepends text with no separator: with text "Context" and an existing name "Up", the
        // reported name becomes "ContextUp"; an empty or null name becomes just "Context".
        control.getAccessible().addAccessibleListener(new AccessibleAdapter() {

            @Override
            public void getName(AccessibleEvent e) {

                if ((e.result != null) && (e.result.length() > 0)) {
                    e.result = text + e.result;
                }
                else {
                    e.result = text;
                }
            }
        });
    }

    /**
     * Creates the content of the visible number group
     *
     * @param parent The parent of the group
     */
    private void createVisibleNumberGroup(Composite parent) {
        String label = PTDialogLabel.getString(PTDialogLabel._FILTER_VISIBLE_NUMBER_GROUP);
        Group grpVisibleNumber = PTWidgetTool.createGroup(parent, 2, label);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        grpVisibleNumber.setLayoutData(gridData);
        _ckbLimitEnabled = PTWidgetTool.createCheckBox(grpVisibleNumber, PTDialogLabel.getString(PTDialogLabel._FILTER_LIMIT_ENABLED));
        _ckbLimitEnabled.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // Both dependent widgets follow the checkbox state on every toggle.
                _txtNumberVisible.setEnabled(_ckbLimitEnabled.getSelection());
                _ckbShowAlert.setEnabled(_ckbLimitEnabled.getSelection());
            }
        });
        _txtNumberVisible = PTWidgetTool.createTextField(grpVisibleNumber, false, false);
        // Same digit-only filter as the level field; okPressed falls back to 5000 for text that
        // cannot be parsed.
        _txtNumberVisible.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                e.doit = false;
                if ((e.keyCode == SWT.ARROW_LEFT) || (e.keyCode == SWT.ARROW_RIGHT) || (e.keyCode == SWT.HOME) || (e.keyCode == SWT.END)) {
                    e.doit = true;
                }
                else if ((e.keyCode == SWT.BS) || (e.keyCode == SWT.DEL)) {
                    e.doit = true;
                }
                else if (Character.isDigit(e.character)) {
                    e.doit = true;
                }
            }
        });
        _ckbShowAlert = PTWidgetTool.createCheckBox(grpVisibleNumber, PTDialogLabel.getString(PTDialogLabel._FILTER_SHOW_ALERT), 2);
        _ckbShowAlert.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // none
            }
        });
    }

    /**
     * Single button selection
     *
     * @param e selection event
     */
    public void handleButtonSelected(SelectionEvent e) {
        // SWT fires a selection event both for the radio losing selection and for the one gaining
        // it, so getSelection keeps refreshButtons to the newly chosen context.
        if ((e.widget == _rdbProject) && (_rdbProject.getSelection())) {
            refreshButtons();
        }
        else if ((e.widget == _rdbDomain) && (_rdbDomain.getSelection())) {
            refreshButtons();
        }
        else if ((e.widget == _rdbLevel) && (_rdbLevel.getSelection())) {
            refreshButtons();
        }
        else if (e.widget == _pbAll) {
            _cbtvFolders.setAllChecked(true);
            boolean enabled = isDialogComplete();
            getButton(IDialogConstants.OK_ID).setEnabled(enabled);
        }
        else if (e.widget == _pbNone) {
            _cbtvFolders.setAllChecked(false);
            // No folder is checked after this, so OK is disabled directly, the same result
            // isDialogComplete would give.
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
    }

    /**
     * Set the input of the dialog
     */
    private void setInput() {
        // TreeSets sort and de-duplicate names; only projects in opened locations that have a
        // PTNature are listed.
        Set<String> projects = new TreeSet<String>();
        Set<String> domains = new TreeSet<String>();
        for (PTLocation location : PTModelManager.getLocations()) {
            if (location.isOpened()) {
                for (String projectName : location.getProjects().keySet()) {
                    PTNature nature = PTNature.getNature(projectName);
                    if (nature != null) {
                        projects.add(projectName);
                        domains.addAll(nature.getDomainCriterion());
                    }
                }
            }
        }
        _cbbProject.setItems(projects.toArray(new String[projects.size()]));
        // The dropdown shows at most 40 rows; an empty set gives a count of 0.
        _cbbProject.setVisibleItemCount(Math.min(projects.size(), 40));

        _cbbDomain.setItems(domains.toArray(new String[domains.size()]));
        _cbbDomain.setVisibleItemCount(Math.min(domains.size(), 40));

        // Level operands
        for (String operand : PTAbstractDesignSearchPattern.getOperands()) {
            _cbbLevelOperand.add(operand);
        }

        // A location built with null serves only to obtain the predefined folders for the
        // preferred facet.
        PTLocation location = new PTLocation(null);
        // Keyed by display name for sorting; two folders with the same display name keep only the
        // last one put.
        Map<String, PTFolder> sortedFolders = new TreeMap<String, PTFolder>();
        for (PTFolder folder : location.getPredefinedFolders(PTModelManager.getPreferredFacet())) {
            sortedFolders.put(folder.getDisplayName(), folder);
        }

        _cbtvFolders.setInput(sortedFolders.values());

        // The current pattern is taken first
        PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();

        if (filterPattern.getContext() == 0) {
            _rdbProject.setSelection(true);
        }
        else if (filterPattern.getContext() == 1) {
            _rdbDomain.setSelection(true);
        }
        else if (filterPattern.getContext() == 2) {
            _rdbLevel.setSelection(true);
        }

        _cbbProject.setText(filterPattern.getProject());

        if (filterPattern.getVision() == 0) {
            _rdbOne.setSelection(true);
        }
        else if (filterPattern.getVision() == 1) {
            _rdbUp.setSelection(true);
        }
        else if (filterPattern.getVision() == 2) {
            _rdbDown.setSelection(true);
        }
        else if (filterPattern.getVision() == 3) {
            _rdbAll.setSelection(true);
        }

        _cbbDomain.setText(filterPattern.getDomain());
        _cbbLevelOperand.setText(filterPattern.getLevelOperand());
        _txtLevel.setText(Integer.toString(filterPattern.getLevel()));
        _txtExpression.setText(filterPattern.getExpression());
        _ckbCaseSensitive.setSelection(filterPattern.getCaseSensitive());

        for (PTFolder folder : sortedFolders.values()) {
            // An empty checked set means all folders, matching okPressed, which stores names only
            // when some are unchecked: with 10 folders all checked, nothing is stored, and
            // reopening checks all 10.
            if ((filterPattern.getCheckedFolders().size() == 0) || filterPattern.getCheckedFolders().contains(folder.getName())) {
                _cbtvFolders.setChecked(folder, true);
            }
        }

        _ckbLimitEnabled.setSelection(filterPattern.getLimitEnabled());
        _txtNumberVisible.setText(Integer.toString(filterPattern.getNumberVisible()));
        _ckbShowAlert.setSelection(filterPattern.getShowAlert());
        // Enablement is synced here because the limit checkbox listener only runs on user clicks,
        // not on setSelection.
        _txtNumberVisible.setEnabled(_ckbLimitEnabled.getSelection());
        _ckbShowAlert.setEnabled(_ckbLimitEnabled.getSelection());
        refreshButtons();
    }

    @Override
    protected void okPressed() {
        // Built fresh rather than edited in place, so the manager's current pattern is replaced
        // only when OK is pressed.
        PTFilterPattern filterPattern = new PTFilterPattern();
        filterPattern.setEnabled(true);

        if (_rdbProject.getSelection()) {
            filterPattern.setContext(0);
        }
        else if (_rdbDomain.getSelection()) {
            filterPattern.setContext(1);
        }
        else if (_rdbLevel.getSelection()) {
            filterPattern.setContext(2);
        }

        filterPattern.setProject(_cbbProject.getText());

        if (_rdbOne.getSelection()) {
            filterPattern.setVision(0);
        }
        else if (_rdbUp.getSelection()) {
            filterPattern.setVision(1);
        }
        else if (_rdbDown.getSelection()) {
            filterPattern.setVision(2);
        }
        else if (_rdbAll.getSelection()) {
            filterPattern.setVision(3);
        }

        filterPattern.setDomain(_cbbDomain.getText());
        filterPattern.setLevelOperand(_cbbLevelOperand.getText());
        // Empty or too-large text, such as "99999999999", fails Integer.parseInt and leaves the
        // level at 0.
        int level = 0;
        try {
            level = Integer.parseInt(_txtLevel.getText());
        }
        catch (NumberFormatException e) {
            // let it be 0
        }
        filterPattern.setLevel(level);
        filterPattern.setExpression(_txtExpression.getText());
        filterPattern.setCaseSensitive(_ckbCaseSensitive.getSelection());

        // the checked folders are saved only when not all of them are checked
        if (_cbtvFolders.getCheckedElements().length < _cbtvFolders.getTable().getItemCount()) {
            filterPattern.getCheckedFolders().addAll(getCheckedFolders());
        }
        filterPattern.setLimitEnabled(_ckbLimitEnabled.getSelection());

        // 5000 is kept when the field is empty or its digits overflow an int.
        int numberVisible = 5000;
        try {
            numberVisible = Integer.parseInt(_txtNumberVisible.getText());
        }
        catch (NumberFormatException e) {
            // let it be 5000
        }
        filterPattern.setNumberVisible(numberVisible);
        filterPattern.setShowAlert(_ckbShowAlert.getSelection());
        // The pattern goes to the model manager and preferences before super.okPressed closes the
        // dialog and disposes the widgets read above.
        PTModelManager.getInstance().setFilterPattern(filterPattern);
        updatePreferences(filterPattern);
        super.okPressed();
    }

    /**
     * The only completeness rule is that at least one folder type is checked; other fields fall
     * back to defaults in okPressed.
     */
    private boolean isDialogComplete() {
        if (_cbtvFolders.getCheckedElements().length == 0) {
            return false;
        }

        return true;
    }

    /**
     * Saves the filter pattern in preferences
     *
     * @param filterPattern
     */
    private void updatePreferences(PTFilterPattern filterPattern) {
        // Stores each field of the pattern under its own key; folders go in through
        // getEncodedFolders, so an all-checked list is saved from an empty set.
        _prefs.putInt("_PREF_FILTER_CONTEXT", filterPattern.getContext());
        _prefs.put("_PREF_FILTER_PROJECT", filterPattern.getProject());
        _prefs.putInt("_PREF_FILTER_VISION", filterPattern.getVision());
        _prefs.put("_PREF_FILTER_DOMAIN", filterPattern.getDomain());
        _prefs.put("_PREF_FILTER_LEVEL_OPERAND", filterPattern.getLevelOperand());
        _prefs.putInt("_PREF_FILTER_LEVEL", filterPattern.getLevel());
        _prefs.put("_PREF_FILTER_EXPRESSION", filterPattern.getExpression());
        _prefs.putBoolean("_PREF_FILTER_CASE_SENSITIVE", filterPattern.getCaseSensitive());
        _prefs.put("_PREF_FILTER_FOLDERS", filterPattern.getEncodedFolders());
        _prefs.putBoolean("_PREF_FILTER_LIMIT_ENABLED", filterPattern.getLimitEnabled());
        _prefs.putInt("_PREF_FILTER_NB_VISIBLE", filterPattern.getNumberVisible());
        _prefs.putBoolean("_PREF_FILTER_SHOW_ALERT", filterPattern.getShowAlert());
    }

    /**
     * Refresh the buttons availability
     */
    private void refreshButtons() {
        // The project combo and all four vision radios follow the project radio; the domain combo
        // and the two level widgets follow their own radio.
        _cbbProject.setEnabled(_rdbProject.getSelection());
        _rdbOne.setEnabled(_rdbProject.getSelection());
        _rdbUp.setEnabled(_rdbProject.getSelection());
        _rdbDown.setEnabled(_rdbProject.getSelection());
        _rdbAll.setEnabled(_rdbProject.getSelection());
        _cbbDomain.setEnabled(_rdbDomain.getSelection());
        _cbbLevelOperand.setEnabled(_rdbLevel.getSelection());
        _txtLevel.setEnabled(_rdbLevel.getSelection());
    }

    /**
     * @return the folder names chosen
     */
    private Set<String> getCheckedFolders() {
        // Collects internal folder names, not display names, which is the form setInput compares
        // against with contains(folder.getName()).
        Set<String> checkedFolders = new HashSet<String>();
        for (Object object : _cbtvFolders.getCheckedElements()) {
            if (object instanceof PTFolder) {
                checkedFolders.add(((PTFolder) object).getName());
            }
        }
        return checkedFolders;
    }
}
