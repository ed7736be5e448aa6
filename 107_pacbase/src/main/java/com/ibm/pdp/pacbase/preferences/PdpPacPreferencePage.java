/*
 * Builds a workbench preference page that edits display colors, function-color options, COBOL
 * comparison flags, a structure-control level and a type 3 compatibility flag, all held in the
 * plug-in's preference store. init fetches the store, then createContents builds groups of
 * widgets, and each helper creates its controls and loads them from the store, falling back to the
 * DEFAULT_ constants. performDefaults resets only the widgets, while performApply and performOk
 * copy every widget value back into the store under the public key constants. init must run before
 * createContents, and createContents before any perform method, because each step reads fields the
 * previous one set.
 */
package com.ibm.pdp.pacbase.preferences;

import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that
 * is contributed to the Preferences dialog. It builds
 * its own controls on top of <samp>PreferencePage</samp>
 * and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They
 * are stored in the preference store that belongs to
 * the main plug-in class. That way, preferences can
 * be accessed directly via the preference store.
 */

public class PdpPacPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	
	/**
	 * The preference constant to store the foreground color value.
	 */	
	public static final String PDP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpforegroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the background color value.
	 */
	public static final String PDP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the macro foreground color value.
	 */	
	public static final String PDP_MACRO_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the macro background color value.
	 */
	public static final String PDP_MACRO_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the micro-pattern foreground color value.
	 */	
	public static final String PDP_MP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpforegroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the micro-pattern background color value.
	 */
	public static final String PDP_MP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpbackgroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the specific function foreground color value.
	 */	
	public static final String PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the macro function foreground color value.
	 */	
	public static final String PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store the activation of functions color.
	 */	
	public static final String PDP_FUNCTION_COLOR_ENABLE = "com.ibm.pdp.pacbase.preference.pdpfunctioncolorenable"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store value of specific functions in bold.
	 */	
	public static final String PDP_SPECIFIC_FUNCTION_BOLD = "com.ibm.pdp.pacbase.preference.pdpspecificfunctionbold"; //$NON-NLS-1$
	
	/**
	 * The preference constant to store value of macro functions in bold.
	 */	
	public static final String PDP_MACRO_FUNCTION_BOLD = "com.ibm.pdp.pacbase.preference.pdpmacrofunctionbold"; //$NON-NLS-1$
	
	/**
	 * The preference constant to compare or not with COBOL conmments
	 */
	public static final String PDP_COMPARISON_IGNORE_COMMENT = "com.ibm.pdpd.pacbase.preferences.compareignorecomment"; //$NON-NLS-1$
	
	/**
	 * The preference constant to compare or not with COBOL exits
	 */
	public static final String PDP_COMPARISON_IGNORE_EXIT = "com.ibm.pdpd.pacbase.preferences.compareignoreexit"; //$NON-NLS-1$
	
	/**
	 * The preference constant to compare or not with COBOL END-EXEC lines
	 */
	public static final String PDP_COMPARISON_IGNORE_END_EXEC = "com.ibm.pdpd.pacbase.preferences.compareignoreendexec"; //$NON-NLS-1$
	
	/**
	 * The preference constant to compare or not with MP id.
	 */
	public static final String PDP_COMPARISON_IGNORE_MP_ID = "com.ibm.pdpd.pacbase.preferences.compareignorempid"; //$NON-NLS-1$
	
	/**
	 * The preference constant to generate COBOL type 3 compatible
	 */
	public static final String PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE = "com.ibm.pdp.pacbase.preferences.coboltype3compatible"; //$NON-NLS-1$
	
	/**
	 * The preference constant for the COBOL structure control
	 */
	public static final String PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE = "com.ibm.pdp.pacbase.preferences.structurecontrol"; //$NON-NLS-1$
	
	/**
	 * These label texts are read from Messages once, when the class is loaded, and are then shared
	 * by every page instance.
	 */
	private static String COLOR_SETTINGS_LABEL = Messages.PdpPacPreferencePage_COLOR_SETTINGS_LABEL;
	private static String FOREGROUND_LABEL     = Messages.PdpPacPreferencePage_FOREGROUND_LABEL;
	private static String BACKGROUND_LABEL     = Messages.PdpPacPreferencePage_BACKGROUND_LABEL;
	
	private static String MACROCOLOR_SETTINGS_LABEL = Messages.PdpPacPreferencePage_MACROCOLOR_SETTINGS_LABEL;
	private static String MICROPATTERN_SETTINGS_LABEL = Messages.PdpPacPreferencePage_MICROPATTERN_SETTINGS_LABEL;
	
	private static String COBOL_COMPARISON_LABEL = Messages.PdpPacPreferencePage_COBOL_COMPARISON_LABEL;
	private static String COMPARISON_WITH_CONMMENT_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_CONMMENT_LABEL;
	private static String COMPARISON_WITH_EXIT_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_EXIT_LABEL;
	private static String COMPARISON_WITH_END_EXEC_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_END_EXEC_LABEL;
	private static String COMPARISON_WITH_MP_ID_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_MP_ID_LABEL;
	
	private static String COBOL_TYPE3_COMPATIBLE_LABEL = Messages.PdpPacPreferencePage_COBOL_TYPE3_COMPATIBLE;
	
	private static String COBOL_STRUCTURE_CONTROL_LABEL = Messages.PdpPacPreferencePage_STRUCTURE_CONTROL;
	
	/**
	 * The default RGB value for the foreground color
	 */
	public static final RGB DEFAULT_PDP_FOREGROUND_COLOR_RGB = new RGB(0x80, 0x80, 0x80);
	
	/**
	 * The default RGB value for the background color
	 */
	public static final RGB DEFAULT_PDP_BACKGROUND_COLOR_RGB = new RGB(0xFF, 0xFF, 0xFF);
	
	/**
	 * The default RGB value for the macro foreground color
	 */
	public static final RGB DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB = new RGB(0x80, 0x80, 0x00);
	
	/**
	 * The default RGB value for the macro background color
	 */
	public static final RGB DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB = new RGB(0xFF, 0xFF, 0xFF);
	
	/**
	 * The default RGB value for the micro-pattern foreground color
	 */
	public static final RGB DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB = new RGB(0x00, 0x80, 0xFF);
	
	/**
	 * The default RGB value for the micro-pattern background color
	 */
	public static final RGB DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB = new RGB(0xFF, 0xFF, 0xFF);
	
	/**
	 * The default value for the comparison with COBOL comment preference
	 */
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_COMMENT = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for the comparison with COBOL exit preference
	 */
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_EXIT = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for the comparison with COBOL END-EXEC lines preference
	 */
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for the comparison with MP id preference
	 */
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_MP_ID = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for COBOL type 3 compatible preference 
	 */
	public static final boolean DEFAULT_PDP_COBOL_TYPE3_COMPATIBLE = false;
	
	/**
	 * The default RGB value for the specific function foreground color
	 */
	public static final RGB DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB = new RGB(0x69, 0x18, 0xAB);
	
	/**
	 * The default RGB value for the macro function foreground color
	 */
	public static final RGB DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB = new RGB(0x15, 0x80, 0x1B);
	
	/**
	 * The default value for the color function default preference
	 */
	public static final String DEFAULT_PDP_FUNCTION_COLOR_ENABLE = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for the specific function bold preference
	 */
	public static final String DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD = "true"; //$NON-NLS-1$
	
	/**
	 * The default value for the macro function bold preference
	 */
	public static final String DEFAULT_PDP_MACRO_FUNCTION_BOLD = "true"; //$NON-NLS-1$
	
	/**
	 * Stays null until init runs, and every helper that builds widgets dereferences it, so widgets
	 * must not be created before init.
	 */
	protected IPreferenceStore store = null;
	
	/**
	 * Each color editor is created by its helper during createContents and stays null before then,
	 * so performDefaults, performApply and performOk depend on createContents having run.
	 */
	private PdpColorDialog foregroundColorEditor = null;
	private PdpColorDialog backgroundColorEditor = null;
	
	private PdpColorDialog macroForegroundColorEditor = null;
	private PdpColorDialog macroBackgroundColorEditor = null;
	
	private PdpColorDialog mpForegroundColorEditor = null;
	private PdpColorDialog mpBackgroundColorEditor = null;
	
	/**
	 * These two editors are switched on and off together with the function-color check box by
	 * refreshEnableFunctionsSection.
	 */
	private PdpColorDialog specificFunctionForegroundColorEditor = null;
	private PdpColorDialog macroFunctionForegroundColorEditor = null;

	/**
	 * Kept as fields so refreshEnableFunctionsSection and the perform methods can read or change
	 * them after createContents returns.
	 */
	private Button functionCheckBox;
	private Button specificFunctionBold;
	private Button macroFunctionBold;
	
	// Kept as fields so they can be enabled and disabled with the function colors
	Label 	specificFunctionForegroundLabel;
	Label 	macroFunctionForegroundLabel;
	
	/**
	 * Each of these check boxes is stored under its own comparison key as the string "true" or
	 * "false".
	 */
	private Button commentComparisonButton;
	private Button exitComparisonButton;
	private Button endExecComparisonButton;
	private Button mpIdComparisonButton;
	
	/**
	 * Stored as a real boolean, not as a string, so other code must read it back with getBoolean.
	 */
	private Button type3Button;
	
	/**
	 * Read-only combo whose selected index chooses an entry of
	 * predefinedInternalValuesForStructureCtrl when the page is saved.
	 */
	private Combo manageStructureControlCombo;
	
	/**
	 * Parallel to predefinedInternalValuesForStructureCtrl: the label at index i is shown for the
	 * stored value at index i, so the two arrays must keep the same length and order.
	 */
	private String[] predefinedValuesForStructureCtrl = new String[]{
			Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_0
			, Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_1
			, Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_2};
	/**
	 * The stored values equal the combo indexes, so index 2 stores 2, which is DISABLED_CTRL;
	 * createContents relies on this by feeding the parsed stored value straight back into select.
	 */
	private int[] predefinedInternalValuesForStructureCtrl = new int[]{0,1,2};

	
	/**
	 * Match the entries of predefinedInternalValuesForStructureCtrl: 0 enables the control, 1
	 * enables it with trace and 2 disables it.
	 */
	public static final int ENABLED_CTRL = 0;
	public static final int ENABLED_CTRL_WITH_TRACE = 1;
	public static final int DISABLED_CTRL = 2;
	
	/**
	 * performDefaults selects combo index 0, which maps back to this value.
	 */
	public static final int DEFAULT_PDP_STRUCTURE_CONTROL = ENABLED_CTRL;
	
    public static final String copyright = "Licensed Materials - Property of IBM\n" +	 //$NON-NLS-1$	
	"5725-H03\n" +  //$NON-NLS-1$ 
	"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$	  		  	 
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Adds the background label and editor for the general color group and loads the editor from
	 * the store.
	 */
	private void createBackgroundLabel(Group colorSettingsComposite) {
		Label backgroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		backgroundLabel.setText(BACKGROUND_LABEL);
		
		backgroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		// IPreferenceStore.getString returns an empty string for a key with no value and no
		// default, which is what the next test catches.
		String exists = store.getString(PDP_BACKGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_BACKGROUND_COLOR_PREFERENCE));
        } else {
        	backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
            // When nothing is stored, the default is written into the store at once, while the
            // page is being built rather than on OK, so later reads of the key find a value.
            PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_BACKGROUND_COLOR_RGB);
        }
	}
	
	/**
	 * Makes a composite with the given number of grid columns that fills its cell in both
	 * directions; createContents uses it with one column so every group stacks vertically.
	 */
	protected Composite createComposite(Composite parent, int numColumns) {

		Composite composite = new Composite(parent, SWT.NULL);

		//GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		composite.setLayout(layout);

		//GridData
		GridData data = new GridData(GridData.FILL);
		data.horizontalIndent = 0;
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		
		return composite;
	}
	
	/**
	 * Builds every group in order, loading each widget from the store; the function section's
	 * enabled state is refreshed only after both of its helpers have set the fields it touches.
	 */
	protected Control createContents(Composite parent) {
		
		// Create contents of the preference page
		Composite mainComposite = createComposite(parent, 1);
		
		// Two columns per color group, one for the label text and one for the color editor built
		// right after it.
		Group colorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);	
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		colorSettingsComposite.setLayout(gridLayout);
		colorSettingsComposite.setText(COLOR_SETTINGS_LABEL);
		createForegroundLabel(colorSettingsComposite);
		createBackgroundLabel(colorSettingsComposite);
		
		Group macroColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout macroGridLayout = new GridLayout();
		macroGridLayout.numColumns = 2;
		macroColorSettingsComposite.setLayout(macroGridLayout);
		macroColorSettingsComposite.setText(MACROCOLOR_SETTINGS_LABEL);
		createMacroForegroundLabel(macroColorSettingsComposite);
		createMacroBackgroundLabel(macroColorSettingsComposite);
		
		Group mpColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout mpGridLayout = new GridLayout();
		mpGridLayout.numColumns = 2;
		mpColorSettingsComposite.setLayout(macroGridLayout);
		mpColorSettingsComposite.setText(MICROPATTERN_SETTINGS_LABEL);
		createMicroPatternForegroundLabel(mpColorSettingsComposite);
		createMicroPatternBackgroundLabel(mpColorSettingsComposite);
		
		Group functionColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout functionGridLayout = new GridLayout();
		functionGridLayout.numColumns = 3;
		functionColorSettingsComposite.setLayout(functionGridLayout);
		functionColorSettingsComposite.setText(Messages.PdpPacPreferencePage_FUNCTION_COLORS_SETTINGS);
		// The check box spans all three columns of its group, so it sits alone on the first row
		// and the label, editor and Bold rows from the two helpers follow.
		functionCheckBox = new Button(functionColorSettingsComposite, SWT.CHECK);
		functionCheckBox.setText(Messages.PdpPacPreferencePage_ENABLE_FUNCTION_COLORS);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 3;
		functionCheckBox.setLayoutData(gridData);
		// Toggling the box only changes the enabled state of the related widgets; nothing is
		// written to the store until Apply or OK.
		functionCheckBox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
				boolean b = functionCheckBox.getSelection();
				refreshEnableFunctionsSection(b);
			}
		});
		createSpecificFunctionForegroundLabel(functionColorSettingsComposite);
		createMacroFunctionForegroundLabel(functionColorSettingsComposite);
		
		// Uses the same empty-string test as the color helpers, and writes the default into the
		// store when nothing is stored yet.
		String functionColorsEnabled = store.getString(PDP_FUNCTION_COLOR_ENABLE);
		if (functionColorsEnabled != null && !functionColorsEnabled.equals("")) { //$NON-NLS-1$
			// Only the exact string "true" selects the box; any other stored text, such as "TRUE"
			// or "yes", leaves it cleared.
			functionCheckBox.setSelection(functionColorsEnabled.equals("true")); //$NON-NLS-1$
        	backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_BACKGROUND_COLOR_PREFERENCE));
        } else {
        	// Compares the default string with "true" so the box follows
        	// DEFAULT_PDP_FUNCTION_COLOR_ENABLE if that constant is changed.
        	functionCheckBox.setSelection(DEFAULT_PDP_FUNCTION_COLOR_ENABLE.equals("true")); //$NON-NLS-1$
            store.setValue(PDP_FUNCTION_COLOR_ENABLE, DEFAULT_PDP_FUNCTION_COLOR_ENABLE);
        }
		// Called here as well as from the listener so the widgets start out enabled or disabled to
		// match the loaded value; for example, a stored "false" clears the box and disables both
		// labels, both color buttons and both Bold boxes.
		refreshEnableFunctionsSection(functionCheckBox.getSelection());
		
		Group cobolComparisonSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);	
		GridLayout cobolComparisonGridLayout = new GridLayout();
		cobolComparisonGridLayout.numColumns = 1;
		cobolComparisonSettingsComposite.setLayout(cobolComparisonGridLayout);
		cobolComparisonSettingsComposite.setText(COBOL_COMPARISON_LABEL);
		createComparisonChecboxes(cobolComparisonSettingsComposite);
		
		Group ctrlStructureGroup = new Group(mainComposite, SWT.SHADOW_NONE);	
		GridLayout ctrlStructureGridLayout = new GridLayout();
		ctrlStructureGridLayout.numColumns = 1;
		ctrlStructureGroup.setLayout(ctrlStructureGridLayout);
		ctrlStructureGroup.setText(COBOL_STRUCTURE_CONTROL_LABEL);
		manageStructureControlCombo = new Combo(ctrlStructureGroup, SWT.READ_ONLY);
		GridData data = new GridData();
		data.verticalIndent = 20;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		manageStructureControlCombo.setLayoutData(data);
		// Items must be set before select is called, since selecting an index needs the entries to
		// be present.
		manageStructureControlCombo.setItems(predefinedValuesForStructureCtrl);
		// Starts at 0, ENABLED_CTRL, which is what the combo shows when the key is absent.
		int select = 0;
		// Unlike the color keys, this key is not written back when absent, so the store is left
		// untouched here.
		if (store.contains(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE)) {
			String structureControlValue = store.getString(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE);
			try {
				// The value was written as an int by performApply or performOk, and
				// setValue(String, int) stores its string form, so a stored "1" parses to 1 and
				// selects the second entry.
				select = Integer.parseInt(structureControlValue);
			} catch (NumberFormatException e) {
				// Any text that is not a number, for example "abc", falls back to index 0.
				select = 0;
			}
		}
		manageStructureControlCombo.select(select);
		
		// Added directly to the one-column main composite, below the structure-control group, with
		// a 20-pixel gap above it.
		type3Button = new Button(mainComposite, SWT.CHECK);
		type3Button.setText(COBOL_TYPE3_COMPATIBLE_LABEL);
		data = new GridData();
		data.verticalIndent = 20;
		type3Button.setLayoutData(data);
		// Stays false, matching DEFAULT_PDP_COBOL_TYPE3_COMPATIBLE, unless the store contains the
		// key.
		boolean selected = false;
		if (store.contains(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE)) {
			selected = store.getBoolean(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE);			
		}
		type3Button.setSelection(selected);
		
		// Registers the help context returned by getContextId on the parent composite.
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
		
		return mainComposite;
	}

	/**
	 * Enables or disables every widget that belongs to the function-color section; the fields it
	 * touches are set by createSpecificFunctionForegroundLabel and
	 * createMacroFunctionForegroundLabel, so it must not run before both.
	 */
	private void refreshEnableFunctionsSection(boolean b) {
		specificFunctionForegroundLabel.setEnabled(b);
		specificFunctionForegroundColorEditor.getButton().setEnabled(b);
		specificFunctionBold.setEnabled(b);
		macroFunctionForegroundLabel.setEnabled(b);
		macroFunctionForegroundColorEditor.getButton().setEnabled(b);
		macroFunctionBold.setEnabled(b);
	}

	/**
	 * Adds the foreground label and editor for the general color group, loading the stored color
	 * or writing DEFAULT_PDP_FOREGROUND_COLOR_RGB, which is 128,128,128, when none is stored.
	 */
	private void createForegroundLabel(Group colorSettingsComposite) {
		Label foregroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		foregroundLabel.setText(FOREGROUND_LABEL);
		
		foregroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		// PreferenceConverter keeps colors as a comma-separated string, so the default
		// 0x80,0x80,0x80 is held as "128,128,128".
		String exists = store.getString(PDP_FOREGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	foregroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_FOREGROUND_COLOR_PREFERENCE));
        } else {
            foregroundColorEditor.setColorValue(DEFAULT_PDP_FOREGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_FOREGROUND_COLOR_RGB);
        }
	}
	
	/**
	 * Same pattern as the general background helper but on the macro keys: it shows the stored
	 * macro background color or writes the default, 255,255,255, into the store.
	 */
	private void createMacroBackgroundLabel(Group colorSettingsComposite) {
		Label macroBackgroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		macroBackgroundLabel.setText(BACKGROUND_LABEL);
		
		macroBackgroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_MACRO_BACKGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	macroBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE));
        } else {
        	macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
        }
	}
	
	/**
	 * Loads the macro foreground color, or writes the default 0x80,0x80,0x00, that is 128,128,0,
	 * into the store when the key is empty.
	 */
	private void createMacroForegroundLabel(Group colorSettingsComposite) {
		Label macroForegroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		macroForegroundLabel.setText(FOREGROUND_LABEL);
		
		macroForegroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_MACRO_FOREGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	macroForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE));
        } else {
            macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
        }
	}
	
	/**
	 * Loads the micro-pattern background color, or writes the default 255,255,255 into the store
	 * when the key is empty.
	 */
	private void createMicroPatternBackgroundLabel(Group colorSettingsComposite) {
		Label mpBackgroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		mpBackgroundLabel.setText(BACKGROUND_LABEL);
		
		mpBackgroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_MP_BACKGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	mpBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE));
        } else {
        	mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
        }
	}
	
	/**
	 * Loads the micro-pattern foreground color, or writes the default 0x00,0x80,0xFF, that is
	 * 0,128,255, into the store when the key is empty.
	 */
	private void createMicroPatternForegroundLabel(Group colorSettingsComposite) {
		Label mpForegroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		mpForegroundLabel.setText(FOREGROUND_LABEL);
		
		mpForegroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_MP_FOREGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	mpForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE));
        } else {
        	mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
        }
	}

	
	/**
	 * Creates the four comparison check boxes, each shown checked only when its stored or default
	 * value is exactly "true"; unlike the color helpers, absent keys are not written back.
	 */
	private void createComparisonChecboxes(Group comparisonSettingsComposite) {
		
		commentComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		commentComparisonButton.setText(COMPARISON_WITH_CONMMENT_LABEL);
		GridData data = new GridData();
		commentComparisonButton.setLayoutData(data);
		String selected = DEFAULT_PDP_COMPARISON_IGNORE_COMMENT;
		// contains is true when the key has either a stored value or a registered default, and
		// only then is the store read; otherwise the string constant is used.
		if (store.contains(PDP_COMPARISON_IGNORE_COMMENT)) {
			selected = store.getString(PDP_COMPARISON_IGNORE_COMMENT);			
		}
		// With the default "true" and no stored value, the box starts checked.
		commentComparisonButton.setSelection(selected.equals("true")); //$NON-NLS-1$
		
		exitComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		exitComparisonButton.setText(COMPARISON_WITH_EXIT_LABEL);
		data = new GridData();
		exitComparisonButton.setLayoutData(data);
		String selectedExit = DEFAULT_PDP_COMPARISON_IGNORE_EXIT;
		if (store.contains(PDP_COMPARISON_IGNORE_EXIT)) {
			selectedExit = store.getString(PDP_COMPARISON_IGNORE_EXIT);			
		}
		exitComparisonButton.setSelection(selectedExit.equals("true")); //$NON-NLS-1$
		
		endExecComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		endExecComparisonButton.setText(COMPARISON_WITH_END_EXEC_LABEL);
		data = new GridData();
		endExecComparisonButton.setLayoutData(data);
		String selectedEndExec = DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC;
		if (store.contains(PDP_COMPARISON_IGNORE_END_EXEC)) {
			selectedEndExec = store.getString(PDP_COMPARISON_IGNORE_END_EXEC);			
		}
		endExecComparisonButton.setSelection(selectedEndExec.equals("true")); //$NON-NLS-1$
		
		mpIdComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		mpIdComparisonButton.setText(COMPARISON_WITH_MP_ID_LABEL);
		data = new GridData();
		mpIdComparisonButton.setLayoutData(data);
		String selectedMpId = DEFAULT_PDP_COMPARISON_IGNORE_MP_ID;
		if (store.contains(PDP_COMPARISON_IGNORE_MP_ID)) {
			selectedMpId = store.getString(PDP_COMPARISON_IGNORE_MP_ID);			
		}
		mpIdComparisonButton.setSelection(selectedMpId.equals("true")); //$NON-NLS-1$
		
	}
	
	/**
	 * Builds one row of the function group: the label and color editor for specific code, then a
	 * Bold check box, each loaded from the store with the default written back when the key is
	 * empty.
	 */
	private void createSpecificFunctionForegroundLabel(Group colorSettingsComposite) {
		specificFunctionForegroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		specificFunctionForegroundLabel.setText(Messages.PdpPacPreferencePage_SPECIFIC_CODE_FOREGROUND_COLOR);
		
		specificFunctionForegroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	specificFunctionForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE));
        } else {
            specificFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        
        // The label, editor and this check box are also the widgets refreshEnableFunctionsSection
        // enables or disables.
        specificFunctionBold = new Button(colorSettingsComposite, SWT.CHECK);
		specificFunctionBold.setText(Messages.PdpPacPreferencePage_BOLD);
        GridData gridData = new GridData();
		specificFunctionBold.setLayoutData(gridData);
		// The bold flag is a string key, so the empty-string test is used to decide whether to
		// write DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD.
		String specificFunctionBoldPref = store.getString(PDP_SPECIFIC_FUNCTION_BOLD);
		if (specificFunctionBoldPref != null && !specificFunctionBoldPref.equals("")) { //$NON-NLS-1$
			specificFunctionBold.setSelection(specificFunctionBoldPref.equals("true")); //$NON-NLS-1$
        } else {
        	specificFunctionBold.setSelection(DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD.equals("true")); //$NON-NLS-1$
            store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD);
        }
	}
	
	/**
	 * Builds the macro-code row of the function group the same way: label, color editor loaded
	 * from the store or the default 0x15,0x80,0x1B, that is 21,128,27, then the Bold check box.
	 */
	private void createMacroFunctionForegroundLabel(Group colorSettingsComposite) {
		macroFunctionForegroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		macroFunctionForegroundLabel.setText(Messages.PdpPacPreferencePage_MACRO_CODE_FOREGROUND_COLOR);
		
		macroFunctionForegroundColorEditor = new PdpColorDialog(colorSettingsComposite);
		String exists = store.getString(PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE);
        if (exists != null && !exists.equals("")) { //$NON-NLS-1$
        	macroFunctionForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE));
        } else {
            macroFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
            PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
        }
        
        macroFunctionBold = new Button(colorSettingsComposite, SWT.CHECK);
        macroFunctionBold.setText(Messages.PdpPacPreferencePage_BOLD);
        GridData gridData = new GridData();
        macroFunctionBold.setLayoutData(gridData);
		// An empty value means nothing is stored yet, so the default "true" is shown and written
		// into the store.
		String macroFunctionBoldPref = store.getString(PDP_MACRO_FUNCTION_BOLD);
		if (macroFunctionBoldPref != null && !macroFunctionBoldPref.equals("")) { //$NON-NLS-1$
			macroFunctionBold.setSelection(macroFunctionBoldPref.equals("true")); //$NON-NLS-1$
		} else {
			macroFunctionBold.setSelection(DEFAULT_PDP_MACRO_FUNCTION_BOLD.equals("true")); //$NON-NLS-1$
			store.setValue(PDP_MACRO_FUNCTION_BOLD, DEFAULT_PDP_MACRO_FUNCTION_BOLD);
		}
	}
	
	/**
	 * Help context id that createContents registers through setHelpMechanism.
	 */
	private String getContextId() {
		return "Preferences_Pacbase"; //$NON-NLS-1$
	}
	
	/**
	 * Creates the preference page.
	 */
	public PdpPacPreferencePage() {
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Must run before createContents, which reads this store in every helper.
		store = PdpPacbasePlugin.getDefault().getPreferenceStore();
	}
	
	
	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		// Resets the widgets only; the store keeps its values until performApply or performOk
		// copies the widgets into it.
		foregroundColorEditor.setColorValue(DEFAULT_PDP_FOREGROUND_COLOR_RGB);
		backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
		
		macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
		macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
		
		mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
		mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
		
		specificFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
		macroFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);

		// All three function flags default to "true", so the box and both Bold boxes become
		// checked.
		functionCheckBox.setSelection(DEFAULT_PDP_FUNCTION_COLOR_ENABLE.equals("true")); //$NON-NLS-1$
		macroFunctionBold.setSelection(DEFAULT_PDP_MACRO_FUNCTION_BOLD.equals("true")); //$NON-NLS-1$
		specificFunctionBold.setSelection(DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD.equals("true")); //$NON-NLS-1$
		
		// Needed because setSelection does not fire the check box listener, so the dependent
		// widgets would otherwise keep their old enabled state.
		refreshEnableFunctionsSection(functionCheckBox.getSelection());
		
		type3Button.setSelection(DEFAULT_PDP_COBOL_TYPE3_COMPATIBLE);
		
		// Index 0 maps to ENABLED_CTRL, the value of DEFAULT_PDP_STRUCTURE_CONTROL.
		manageStructureControlCombo.select(0);
		
		// Each comparison box is reset from its string default, so with "true" all four become
		// checked.
		commentComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_COMMENT.equals("true")); //$NON-NLS-1$
		exitComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_EXIT.equals("true")); //$NON-NLS-1$
		endExecComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC.equals("true")); //$NON-NLS-1$
		mpIdComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_MP_ID.equals("true")); //$NON-NLS-1$
	}
	
	@Override
	protected void performApply() {
       	// Writes every widget back under the same keys performOk uses, so a key added to one
       	// method must also be added to the other.
       	PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, foregroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, backgroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, macroBackgroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, macroForegroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, mpBackgroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, mpForegroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, specificFunctionForegroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, macroFunctionForegroundColorEditor.getColorValue());
       	// Boolean selections are stored as the strings "true" and "false", the form the loaders
       	// compare against.
       	store.setValue(PDP_FUNCTION_COLOR_ENABLE, (functionCheckBox.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, (specificFunctionBold.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_MACRO_FUNCTION_BOLD, (macroFunctionBold.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	
       	store.setValue(PDP_COMPARISON_IGNORE_COMMENT, (commentComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_EXIT, (exitComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_END_EXEC, (endExecComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_MP_ID, (mpIdComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	
       	// Stored with setValue(String, boolean), unlike the string flags above, which matches the
       	// getBoolean read in createContents.
       	store.setValue(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE, (type3Button.getSelection()));
       	
       	// The combo index picks the int to store; for example, index 1 stores 1,
       	// ENABLED_CTRL_WITH_TRACE.
       	store.setValue(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE, predefinedInternalValuesForStructureCtrl[manageStructureControlCombo.getSelectionIndex()]);
		
		// JFace's PreferencePage.performApply delegates to performOk, so the same values are
		// written again there.
		super.performApply();
		
	}
	
	/** 
	 * Method declared on IPreferencePage. Save the
	 * page values to the preference store.
	 */
	@Override
	public boolean performOk() {		
       	// Writes the same keys in the same forms as performApply: colors through
       	// PreferenceConverter, flags as "true" or "false", type 3 as a boolean and the structure
       	// control as an int.
       	PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, foregroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, backgroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, macroBackgroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, macroForegroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, mpBackgroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, mpForegroundColorEditor.getColorValue());
       	
       	PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, specificFunctionForegroundColorEditor.getColorValue());
       	PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, macroFunctionForegroundColorEditor.getColorValue());
       	store.setValue(PDP_FUNCTION_COLOR_ENABLE, (functionCheckBox.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, (specificFunctionBold.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_MACRO_FUNCTION_BOLD, (macroFunctionBold.getSelection()?"true":"false")); //$NON-NLS-1$ //$NON-NLS-2$
       	
       	store.setValue(PDP_COMPARISON_IGNORE_COMMENT, (commentComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_EXIT, (exitComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_END_EXEC, (endExecComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	store.setValue(PDP_COMPARISON_IGNORE_MP_ID, (mpIdComparisonButton.getSelection()? "true" : "false"));//$NON-NLS-1$ //$NON-NLS-2$
       	
       	store.setValue(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE, (type3Button.getSelection()));
       	
       	// The combo is read-only and is given a selection when it is built, so its index normally
       	// falls in 0 to 2, the bounds of the internal value array.
       	store.setValue(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE, predefinedInternalValuesForStructureCtrl[manageStructureControlCombo.getSelectionIndex()]);
		
       	// Returns whatever the JFace superclass returns once all values have been written.
       	return super.performOk();
	}
}
