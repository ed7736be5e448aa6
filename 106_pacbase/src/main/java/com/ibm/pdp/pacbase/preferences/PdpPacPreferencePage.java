/*
 * Builds and runs an Eclipse workbench preference page for the Pacbase plug-in: colour pickers for
 * several text categories, function-colour toggles, COBOL comparison flags, a structure-control
 * choice and a type 3 flag. init must run first to fetch the plug-in preference store, because
 * createContents and each of its create helpers read that store while building widgets. Each
 * helper shows the stored value or a default, and the colour helpers other than the main
 * foreground, plus the function flags, write a missing default back into the store at once.
 * performDefaults resets only the widgets, while performApply and performOk copy every widget into
 * the store under the public keys declared here.
 */
package com.ibm.pdp.pacbase.preferences;

import com.ibm.pdp.framework.graphictools.PdpColorTool;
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

public class PdpPacPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Store keys read by this page and, being public, usable by other code. Colour keys hold RGB
	 * values written through PreferenceConverter, and most flags hold the strings "true" or
	 * "false". The type 3 key holds a real boolean and the structure-control key an int, so
	 * readers must use the matching store getter.
	 */
	public static final String PDP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpforegroundcolor";
	public static final String PDP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor";
	public static final String PDP_MACRO_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor";
	public static final String PDP_MACRO_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor";
	public static final String PDP_MP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpforegroundcolor";
	public static final String PDP_MP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpbackgroundcolor";
	public static final String PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpcallforegroundcolor";
	public static final String PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmpcallbackgroundcolor";
	public static final String PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preference.pdpspecfunctionforegroundcolor";
	public static final String PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preference.pdpmacrofunctionforegroundcolor";
	public static final String PDP_FUNCTION_COLOR_ENABLE = "com.ibm.pdp.pacbase.preference.pdpfunctioncolorenable";
	public static final String PDP_SPECIFIC_FUNCTION_BOLD = "com.ibm.pdp.pacbase.preference.pdpspecificfunctionbold";
	public static final String PDP_MACRO_FUNCTION_BOLD = "com.ibm.pdp.pacbase.preference.pdpmacrofunctionbold";
	public static final String PDP_COMPARISON_IGNORE_COMMENT = "com.ibm.pdpd.pacbase.preferences.compareignorecomment";
	public static final String PDP_COMPARISON_IGNORE_EXIT = "com.ibm.pdpd.pacbase.preferences.compareignoreexit";
	public static final String PDP_COMPARISON_IGNORE_END_EXEC = "com.ibm.pdpd.pacbase.preferences.compareignoreendexec";
	public static final String PDP_COMPARISON_IGNORE_MP_ID = "com.ibm.pdpd.pacbase.preferences.compareignorempid";
	public static final String PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE = "com.ibm.pdp.pacbase.preferences.coboltype3compatible";
	public static final String PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE = "com.ibm.pdp.pacbase.preferences.structurecontrol";

	/**
	 * Display texts taken from the Messages bundle once, when the class loads; they are only used
	 * as widget labels and as titles for the colour editors.
	 */
	private static String COLOR_SETTINGS_LABEL = Messages.PdpPacPreferencePage_COLOR_SETTINGS_LABEL;
	private static String FOREGROUND_LABEL = Messages.PdpPacPreferencePage_FOREGROUND_LABEL;
	private static String BACKGROUND_LABEL = Messages.PdpPacPreferencePage_BACKGROUND_LABEL;
	private static String MACROCOLOR_SETTINGS_LABEL = Messages.PdpPacPreferencePage_MACROCOLOR_SETTINGS_LABEL;
	private static String MICROPATTERN_SETTINGS_LABEL = Messages.PdpPacPreferencePage_MICROPATTERN_SETTINGS_LABEL;
	private static String MICROPATTERN_CALL_SETTINGS_LABEL = Messages.PdpPacPreferencePage_MICROPATTERN_CALL_SETTINGS_LABEL;
	private static String COBOL_COMPARISON_LABEL = Messages.PdpPacPreferencePage_COBOL_COMPARISON_LABEL;
	private static String COMPARISON_WITH_CONMMENT_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_CONMMENT_LABEL;
	private static String COMPARISON_WITH_EXIT_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_EXIT_LABEL;
	private static String COMPARISON_WITH_END_EXEC_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_END_EXEC_LABEL;
	private static String COMPARISON_WITH_MP_ID_LABEL = Messages.PdpPacPreferencePage_COMPARISON_WITH_MP_ID_LABEL;
	private static String COBOL_TYPE3_COMPATIBLE_LABEL = Messages.PdpPacPreferencePage_COBOL_TYPE3_COMPATIBLE;
	private static String COBOL_STRUCTURE_CONTROL_LABEL = Messages.PdpPacPreferencePage_STRUCTURE_CONTROL;


	/**
	 * Not a constant: createComposite and setVisible overwrite it from PdpColorTool each time the
	 * page is built or shown. Being static, it is shared by every instance of the page, and it
	 * stays null until createComposite has run.
	 */
	public static RGB default_PDP_foregound_RGB ;
	/**
	 * Fixed fallback colours used when the matching store key is empty, and again by
	 * performDefaults. Every background default is white (255, 255, 255).
	 */
	public static final RGB DEFAULT_PDP_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);

	public static final RGB DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB = new RGB(128, 128, 0);
	public static final RGB DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);
	
	public static final RGB DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB = new RGB(0, 128, 255);
	public static final RGB DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);

	public static final RGB DEFAULT_PDP_MP_CALL_FOREGROUND_COLOR_RGB = new RGB(255, 128, 192);
	public static final RGB DEFAULT_PDP_MP_CALL_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);

	/**
	 * Defaults kept as strings because the store holds these flags as "true"/"false" text; the
	 * page turns them into checkbox states with equals("true").
	 */
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_COMMENT = "true";
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_EXIT = "true";
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC = "true";
	public static final String DEFAULT_PDP_COMPARISON_IGNORE_MP_ID = "true";
	
	/**
	 * Used only by performDefaults; createContents falls back to a literal false when the key is
	 * absent.
	 */
	public static final boolean DEFAULT_PDP_COBOL_TYPE3_COMPATIBLE = false;

	public static final RGB DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB = new RGB(105, 24, 171);
	public static final RGB DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB = new RGB(21, 128, 27);
	
	public static final String DEFAULT_PDP_FUNCTION_COLOR_ENABLE = "true";
	public static final String DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD = "true";
	public static final String DEFAULT_PDP_MACRO_FUNCTION_BOLD = "true";
	
	/**
	 * Null until init runs, so no widget-building method may be called before init.
	 */
	protected IPreferenceStore store = null;

	/**
	 * One colour editor per colour key. Each is created in createContents and read back in
	 * performApply and performOk, so those methods fail if the contents were never built.
	 */
	private PdpColorDialog foregroundColorEditor = null;
	private PdpColorDialog backgroundColorEditor = null;

	private PdpColorDialog macroForegroundColorEditor = null;
	private PdpColorDialog macroBackgroundColorEditor = null;

	private PdpColorDialog mpForegroundColorEditor = null;
	private PdpColorDialog mpBackgroundColorEditor = null;

	private PdpColorDialog mpCallForegroundColorEditor = null;
	private PdpColorDialog mpCallBackgroundColorEditor = null;

	private PdpColorDialog specificFunctionForegroundColorEditor = null;
	private PdpColorDialog macroFunctionForegroundColorEditor = null;
	private Button functionCheckBox;
	private Button specificFunctionBold;
	private Button macroFunctionBold;
	
	/**
	 * Kept as fields so refreshEnableFunctionsSection can grey them out together with their
	 * editors and bold checkboxes.
	 */
	Label specificFunctionForegroundLabel;
	Label macroFunctionForegroundLabel;
	
	private Button commentComparisonButton;
	private Button exitComparisonButton;
	private Button endExecComparisonButton;
	private Button mpIdComparisonButton;
	private Button type3Button;
	private Combo manageStructureControlCombo;
	/**
	 * Combo texts in index order; index i shown here must match entry i of
	 * predefinedInternalValuesForStructureCtrl.
	 */
	private String[] predefinedValuesForStructureCtrl = new String[] {Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_0,
			Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_1,
			Messages.PdpPacPreferencePage_STRUCTURE_CONTROL_2};
	
	/**
	 * Maps a combo index to the int written to the store. Static constants are set before any
	 * instance exists, so this array always holds 0, 1, 2.
	 */
	private int[] predefinedInternalValuesForStructureCtrl = new int[] {ENABLED_CTRL, ENABLED_CTRL_WITH_TRACE, DISABLED_CTRL};
	
	/**
	 * Values stored under PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE. createContents passes the stored
	 * int straight to the combo as an index, which only works while these values equal their
	 * positions in the combo list.
	 */
	public static final int ENABLED_CTRL = 0 ;
	public static final int ENABLED_CTRL_WITH_TRACE = 1 ;
	public static final int DISABLED_CTRL = 2 ;
	
	public static final int DEFAULT_PDP_STRUCTURE_CONTROL = ENABLED_CTRL;
	

	/**
	 * Adds a label and a colour editor as one row of the two-column colour group, then loads the
	 * editor from the store.
	 */
	private void createBackgroundLabel(Group colorSettingsComposite) {
		Label backgroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		backgroundLabel.setText(BACKGROUND_LABEL);
		backgroundColorEditor = new PdpColorDialog(colorSettingsComposite, BACKGROUND_LABEL);
		String exists = store.getString(PDP_BACKGROUND_COLOR_PREFERENCE);
		// getString returns an empty string for a key with no value, so an empty result means
		// nothing was saved yet. The default is then shown and also saved at once, so later
		// readers find a value even if the page is cancelled.
		if (exists == null || exists.equals("")) {
			backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_BACKGROUND_COLOR_RGB);
		} else {
			backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_BACKGROUND_COLOR_PREFERENCE));
		}
	}

	/**
	 * Builds the page's top container with the given number of grid columns, filling both
	 * directions.
	 */
	protected Composite createComposite(Composite parent, int numColumns) {
		// Refreshes the shared generated foreground default as a side effect. createContents calls
		// this first, so createForegroundLabel and performDefaults see a current value.
		default_PDP_foregound_RGB=PdpColorTool.getDefaultGeneratedForegroundRGB();
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		data.horizontalIndent = 0;
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}

	/**
	 * Builds every section from top to bottom of a one-column container: colours, macro colours,
	 * micro-pattern colours, micro-pattern call colours, function colours, COBOL comparison,
	 * structure control, then the type 3 checkbox. Each widget is filled from the store as it is
	 * created.
	 */
	protected Control createContents(Composite parent) {
		Composite mainComposite = createComposite(parent, 1);

		// Color settings
		Group colorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		// Two columns give each colour row a label on the left and its editor on the right.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		colorSettingsComposite.setLayout(gridLayout);
		colorSettingsComposite.setText(COLOR_SETTINGS_LABEL);
		
		createForegroundLabel(colorSettingsComposite);
		createBackgroundLabel(colorSettingsComposite);
		
		// Macro color settings
		Group macroColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout macroGridLayout = new GridLayout();
		macroGridLayout.numColumns = 2;
		macroColorSettingsComposite.setLayout(macroGridLayout);
		macroColorSettingsComposite.setText(MACROCOLOR_SETTINGS_LABEL);

		createMacroForegroundLabel(macroColorSettingsComposite);
		createMacroBackgroundLabel(macroColorSettingsComposite);

		// MicroPattern color settings
		Group mpColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout mpGridLayout = new GridLayout();
		mpGridLayout.numColumns = 2;
		mpColorSettingsComposite.setLayout(mpGridLayout);
		mpColorSettingsComposite.setText(MICROPATTERN_SETTINGS_LABEL);
		
		createMicroPatternForegroundLabel(mpColorSettingsComposite);
		createMicroPatternBackgroundLabel(mpColorSettingsComposite);
		
		// MicroPattern call color settings
		Group mpCallColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		// Lays out with the same two-column GridLayout object as the micro-pattern group instead
		// of a new one.
		mpCallColorSettingsComposite.setLayout(mpGridLayout);
		mpCallColorSettingsComposite.setText(MICROPATTERN_CALL_SETTINGS_LABEL);
		
		createMicroPatternCallForegroundLabel(mpCallColorSettingsComposite);
		createMicroPatternCallBackgroundLabel(mpCallColorSettingsComposite);
		
		Group functionColorSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout functionGridLayout = new GridLayout();
		// Three columns: label, colour editor and bold checkbox for each function row.
		functionGridLayout.numColumns = 3;
		functionColorSettingsComposite.setLayout(functionGridLayout);
		functionColorSettingsComposite.setText(Messages.PdpPacPreferencePage_FUNCTION_COLORS_SETTINGS);
		functionCheckBox = new Button(functionColorSettingsComposite, SWT.CHECK);
		functionCheckBox.setText(Messages.PdpPacPreferencePage_ENABLE_FUNCTION_COLORS);
		GridData gridData = new GridData();
		// Spanning all three columns keeps the enable checkbox alone on its row above the function
		// rows.
		gridData.horizontalSpan = 3;
		functionCheckBox.setLayoutData(gridData);
		// Toggling the checkbox enables or disables the function rows at once; nothing is written
		// to the store until Apply or OK.
		functionCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean b = functionCheckBox.getSelection();
				refreshEnableFunctionsSection(b);
			}
		});
		
		
		// These must be created before refreshEnableFunctionsSection is called, since it touches
		// their labels, editors and bold buttons.
		createSpecificFunctionForegroundLabel(functionColorSettingsComposite);
		createMacroFunctionForegroundLabel(functionColorSettingsComposite);
		
		// The enable flag is a "true"/"false" string. When it is empty, the default "true" checks
		// the box and is saved at once; any other text than "true" leaves the box unchecked.
		String functionColorsEnabled = store.getString(PDP_FUNCTION_COLOR_ENABLE);
		if (functionColorsEnabled == null || functionColorsEnabled.equals("")) {
			functionCheckBox.setSelection(DEFAULT_PDP_FUNCTION_COLOR_ENABLE.equals("true"));
			store.setValue(PDP_FUNCTION_COLOR_ENABLE, DEFAULT_PDP_FUNCTION_COLOR_ENABLE);
		} else {
			functionCheckBox.setSelection(functionColorsEnabled.equals("true"));
			backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_BACKGROUND_COLOR_PREFERENCE));
		}
		
		// Sets the initial enabled state of the function rows from the loaded flag, because the
		// listener fires only on user clicks.
		refreshEnableFunctionsSection(functionCheckBox.getSelection());
		
				
		// Cobol comparison
		Group cobolComparisonSettingsComposite = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout cobolComparisonGridLayout = new GridLayout();
		cobolComparisonGridLayout.numColumns = 1;
		cobolComparisonSettingsComposite.setLayout(cobolComparisonGridLayout);
		cobolComparisonSettingsComposite.setText(COBOL_COMPARISON_LABEL);
		
		// Each checkbox uses the default "true" unless the store already contains its key.
		createComparisonChecboxes(cobolComparisonSettingsComposite);
		
		// Structure control
		Group ctrlStructureGroup = new Group(mainComposite, SWT.SHADOW_NONE);
		GridLayout ctrlStructureGridLayout = new GridLayout();
		ctrlStructureGridLayout.numColumns = 1;
		ctrlStructureGroup.setLayout(ctrlStructureGridLayout);
		ctrlStructureGroup.setText(COBOL_STRUCTURE_CONTROL_LABEL);
		
		// READ_ONLY stops free text, so getSelectionIndex can only be a listed index or -1.
		manageStructureControlCombo = new Combo(ctrlStructureGroup, SWT.READ_ONLY);
		GridData comboGridData = new GridData();
		comboGridData.verticalIndent = 20;
		comboGridData.horizontalAlignment = SWT.FILL;
		comboGridData.grabExcessHorizontalSpace = true;
		manageStructureControlCombo.setLayoutData(comboGridData);
		manageStructureControlCombo.setItems(predefinedValuesForStructureCtrl);
		// Starts at index 0 (ENABLED_CTRL); this stays the choice when the key is absent or its
		// text does not parse as an int.
		int select = 0 ;
		if (store.contains(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE)) {
			String structureControlValue = store.getString(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE);
			try {
				// The stored int is used directly as the combo index: for example a stored "1"
				// selects the second entry, ENABLED_CTRL_WITH_TRACE.
				select = Integer.parseInt(structureControlValue);
			} catch (NumberFormatException e) {
				//Nothing to do
			}
		}
		manageStructureControlCombo.select(select);
		
		// Type3 compatible
		type3Button = new Button(mainComposite, SWT.CHECK);
		// Placed directly in the main container, below the groups, and not inside a group of its
		// own.
		type3Button.setText(COBOL_TYPE3_COMPATIBLE_LABEL);
		GridData gd = new GridData();
		gd.verticalIndent = 20;
		type3Button.setLayoutData(gd);
		// Unlike the colour helpers, nothing is written back here when the key is absent; the box
		// simply starts unchecked.
		boolean selected = false ;
		if (store.contains(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE)) {
			selected = store.getBoolean(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE);
		}
		type3Button.setSelection(selected);
		
		// Attaches the help context returned by getContextId to the page's parent control.
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
		
		return mainComposite;
	}

	/**
	 * Turns on or off the label, colour editor button and bold checkbox of both function rows. The
	 * enable checkbox itself stays active so the user can switch the rows back on.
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
	 * Unlike the other colour helpers, this one never writes a default into the store, because an
	 * empty foreground value has a meaning of its own.
	 */
	private void createForegroundLabel(Group colorSettingsComposite) {
		Label foregroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		foregroundLabel.setText(FOREGROUND_LABEL);
		foregroundColorEditor = new PdpColorDialog(colorSettingsComposite, FOREGROUND_LABEL);
		String exists = store.getString(PDP_FOREGROUND_COLOR_PREFERENCE);
		
		
		// An empty value means follow the generated default, so the editor shows
		// default_PDP_foregound_RGB and the key stays empty.
		if (exists == null || exists.equals("")) {
			foregroundColorEditor.setColorValue(default_PDP_foregound_RGB);
		} else {
			foregroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_FOREGROUND_COLOR_PREFERENCE));
		}
	}

	/**
	 * Macro background row; missing values fall back to white and are saved at once.
	 */
	private void createMacroBackgroundLabel(Group colorSettingsComposite) {
		Label macroBackgroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		macroBackgroundLabel.setText(BACKGROUND_LABEL);
		macroBackgroundColorEditor = new PdpColorDialog(colorSettingsComposite, BACKGROUND_LABEL);
		String exists = store.getString(PDP_MACRO_BACKGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
		} else {
			macroBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE));
		}
	}

	/**
	 * Macro foreground row; missing values fall back to (128, 128, 0) and are saved at once.
	 */
	private void createMacroForegroundLabel(Group colorSettingsComposite) {
		Label macroForegroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		macroForegroundLabel.setText(FOREGROUND_LABEL);
		macroForegroundColorEditor = new PdpColorDialog(colorSettingsComposite, FOREGROUND_LABEL);
		String exists = store.getString(PDP_MACRO_FOREGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
		} else {
			macroForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE));
		}
	}
	
	/**
	 * Micro-pattern background row, loaded like the other background rows.
	 */
	private void createMicroPatternBackgroundLabel(Group colorSettingsComposite) {
		Label mpBackgroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		mpBackgroundLabel.setText(BACKGROUND_LABEL);
		mpBackgroundColorEditor = new PdpColorDialog(colorSettingsComposite, BACKGROUND_LABEL);
		String exists = store.getString(PDP_MP_BACKGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
		} else {
			mpBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE));
		}
	}

	/**
	 * Micro-pattern foreground row; missing values fall back to (0, 128, 255) and are saved at
	 * once.
	 */
	private void createMicroPatternForegroundLabel(Group colorSettingsComposite) {
		Label mpForegroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		mpForegroundLabel.setText(FOREGROUND_LABEL);
		mpForegroundColorEditor = new PdpColorDialog(colorSettingsComposite, FOREGROUND_LABEL);
		String exists = store.getString(PDP_MP_FOREGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
		} else {
			mpForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE));
		}
	}
	
	/**
	 * Micro-pattern call background row, loaded like the other background rows.
	 */
	private void createMicroPatternCallBackgroundLabel(Group colorSettingsComposite) {
		Label mpBackgroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		mpBackgroundLabel.setText(BACKGROUND_LABEL);
		mpCallBackgroundColorEditor = new PdpColorDialog(colorSettingsComposite, BACKGROUND_LABEL);
		String exists = store.getString(PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			mpCallBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_CALL_BACKGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_CALL_BACKGROUND_COLOR_RGB);
		} else {
			mpCallBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE));
		}
	}

	/**
	 * Micro-pattern call foreground row; missing values fall back to (255, 128, 192) and are saved
	 * at once.
	 */
	private void createMicroPatternCallForegroundLabel(Group colorSettingsComposite) {
		Label mpForegroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		mpForegroundLabel.setText(FOREGROUND_LABEL);
		mpCallForegroundColorEditor = new PdpColorDialog(colorSettingsComposite, FOREGROUND_LABEL);
		String exists = store.getString(PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			mpCallForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_CALL_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MP_CALL_FOREGROUND_COLOR_RGB);
		} else {
			mpCallForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE));
		}
	}
	
	/**
	 * Builds the four COBOL comparison checkboxes in a single column. Each starts from its "true"
	 * default and is replaced by the stored text only when the store contains the key, so a stored
	 * "false" clears it. Nothing is written back here.
	 */
	private void createComparisonChecboxes(Group comparisonSettingsComposite) {
		commentComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		commentComparisonButton.setText(COMPARISON_WITH_CONMMENT_LABEL);
		GridData gd = new GridData();
		commentComparisonButton.setLayoutData(gd);
		String commentValue = DEFAULT_PDP_COMPARISON_IGNORE_COMMENT ;
		if (store.contains(PDP_COMPARISON_IGNORE_COMMENT)) {
			commentValue = store.getString(PDP_COMPARISON_IGNORE_COMMENT);
		}
		commentComparisonButton.setSelection(commentValue.equals("true"));
		
		exitComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		exitComparisonButton.setText(COMPARISON_WITH_EXIT_LABEL);
		gd = new GridData();
		exitComparisonButton.setLayoutData(gd);
		String exitValue = DEFAULT_PDP_COMPARISON_IGNORE_EXIT ;
		if (store.contains(PDP_COMPARISON_IGNORE_EXIT)) {
			exitValue = store.getString(PDP_COMPARISON_IGNORE_EXIT);
		}
		exitComparisonButton.setSelection(exitValue.equals("true"));
		
		endExecComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		endExecComparisonButton.setText(COMPARISON_WITH_END_EXEC_LABEL);
		gd = new GridData();
		endExecComparisonButton.setLayoutData(gd);
		String endExecValue = DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC ;
		if (store.contains(PDP_COMPARISON_IGNORE_END_EXEC)) {
			endExecValue = store.getString(PDP_COMPARISON_IGNORE_END_EXEC);
		}
		endExecComparisonButton.setSelection(endExecValue.equals("true"));
		
		mpIdComparisonButton = new Button(comparisonSettingsComposite, SWT.CHECK);
		mpIdComparisonButton.setText(COMPARISON_WITH_MP_ID_LABEL);
		gd = new GridData();
		mpIdComparisonButton.setLayoutData(gd);
		String mpIdValue = DEFAULT_PDP_COMPARISON_IGNORE_MP_ID ;
		if (store.contains(PDP_COMPARISON_IGNORE_MP_ID)) {
			mpIdValue = store.getString(PDP_COMPARISON_IGNORE_MP_ID);
		}
		mpIdComparisonButton.setSelection(mpIdValue.equals("true"));
		
	}
	
	/**
	 * Fills one row of the three-column function group: label, colour editor, then bold checkbox.
	 * Both the colour and the bold flag are saved at once when missing.
	 */
	private void createSpecificFunctionForegroundLabel(Group colorSettingsComposite) {
		specificFunctionForegroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		String label = Messages.PdpPacPreferencePage_SPECIFIC_CODE_FOREGROUND_COLOR;
		specificFunctionForegroundLabel.setText(label);
		specificFunctionForegroundColorEditor = new PdpColorDialog(colorSettingsComposite, label);
		String exists = store.getString(PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			specificFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
		} else {
			specificFunctionForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE));
		}
		
		specificFunctionBold = new Button(colorSettingsComposite, SWT.CHECK);
		specificFunctionBold.setText(Messages.PdpPacPreferencePage_BOLD);
		GridData gridData = new GridData();
		specificFunctionBold.setLayoutData(gridData);
		String specificFunctionBoldPref = store.getString(PDP_SPECIFIC_FUNCTION_BOLD);
		// An empty bold value checks the box from the "true" default and saves "true"; a stored
		// value checks it only if it is exactly "true".
		if (specificFunctionBoldPref == null || specificFunctionBoldPref.equals("")) {
			specificFunctionBold.setSelection(DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD.equals("true"));
			store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD);
		} else {
			specificFunctionBold.setSelection(specificFunctionBoldPref.equals("true"));
		}
	}
	
	/**
	 * Same three-cell row as the specific-function one, for macro code, with default colour (21,
	 * 128, 27) and bold on.
	 */
	private void createMacroFunctionForegroundLabel(Group colorSettingsComposite) {
		macroFunctionForegroundLabel = new Label(colorSettingsComposite, SWT.LEAD);
		String label = Messages.PdpPacPreferencePage_MACRO_CODE_FOREGROUND_COLOR;
		macroFunctionForegroundLabel.setText(label);
		macroFunctionForegroundColorEditor = new PdpColorDialog(colorSettingsComposite, label);
		String exists = store.getString(PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE);
		if (exists == null || exists.equals("")) {
			macroFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
		} else {
			macroFunctionForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE));
		}
		
		macroFunctionBold = new Button(colorSettingsComposite, SWT.CHECK);
		macroFunctionBold.setText(Messages.PdpPacPreferencePage_BOLD);
		GridData gridData = new GridData();
		macroFunctionBold.setLayoutData(gridData);
		String macroFunctionBoldPref = store.getString(PDP_MACRO_FUNCTION_BOLD);
		if (macroFunctionBoldPref == null || macroFunctionBoldPref.equals("")) {
			macroFunctionBold.setSelection(DEFAULT_PDP_MACRO_FUNCTION_BOLD.equals("true"));
			store.setValue(PDP_MACRO_FUNCTION_BOLD, DEFAULT_PDP_MACRO_FUNCTION_BOLD);
		} else {
			macroFunctionBold.setSelection(macroFunctionBoldPref.equals("true"));
		}
	}

	/**
	 * Help context id passed to PdpPacbasePlugin.setHelpMechanism in createContents.
	 */
	private String getContextId() {
		return "Preferences_Pacbase";
	}

	/**
	 * Must run before createContents, which reads this store on every section.
	 */
	public void init(IWorkbench workbench) {
		store = PdpPacbasePlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Resets every widget to its default without touching the store; the defaults reach the store
	 * only through Apply or OK. The function rows are re-enabled or greyed to match the reset
	 * checkbox, and the combo goes back to index 0.
	 */
	protected void performDefaults() {
		foregroundColorEditor.setColorValue(default_PDP_foregound_RGB);
		backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
		macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
		macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
		mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_FOREGROUND_COLOR_RGB);
		mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_BACKGROUND_COLOR_RGB);
		mpCallForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_CALL_FOREGROUND_COLOR_RGB);
		mpCallBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_CALL_BACKGROUND_COLOR_RGB);
		specificFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_RGB);
		macroFunctionForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FUNCTION_FOREGROUND_COLOR_RGB);
		functionCheckBox.setSelection(DEFAULT_PDP_FUNCTION_COLOR_ENABLE.equals("true"));
		macroFunctionBold.setSelection(DEFAULT_PDP_MACRO_FUNCTION_BOLD.equals("true"));
		specificFunctionBold.setSelection(DEFAULT_PDP_SPECIFIC_FUNCTION_BOLD.equals("true"));
		refreshEnableFunctionsSection(functionCheckBox.getSelection());
		type3Button.setSelection(DEFAULT_PDP_COBOL_TYPE3_COMPATIBLE);
		manageStructureControlCombo.select(DEFAULT_PDP_STRUCTURE_CONTROL);
		commentComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_COMMENT.equals("true"));
		exitComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_EXIT.equals("true"));
		endExecComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_END_EXEC.equals("true"));
		mpIdComparisonButton.setSelection(DEFAULT_PDP_COMPARISON_IGNORE_MP_ID.equals("true"));
	}

	/**
	 * Copies every widget into the store. Colours go through PreferenceConverter, the function and
	 * comparison flags as "true"/"false" strings, type 3 as a boolean and structure control as the
	 * mapped int.
	 */
	protected void performApply() {
			
		// A foreground equal to the current generated default is saved as an empty string, not as
		// that colour. The key then keeps following the generated default when it changes; any
		// other colour is saved as an explicit RGB.
		if (!foregroundColorEditor.getColorValue().equals(default_PDP_foregound_RGB))
			PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, foregroundColorEditor.getColorValue());
		else
			store.setValue(PDP_FOREGROUND_COLOR_PREFERENCE, "");
		
		PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, backgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, macroBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, macroForegroundColorEditor.getColorValue());
		
		PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, mpBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, mpForegroundColorEditor.getColorValue());
		
		PreferenceConverter.setValue(store, PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE, mpCallBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE, mpCallForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, specificFunctionForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, macroFunctionForegroundColorEditor.getColorValue());
		store.setValue(PDP_FUNCTION_COLOR_ENABLE, functionCheckBox.getSelection() ? "true" : "false");
		store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, specificFunctionBold.getSelection() ? "true" : "false");
		store.setValue(PDP_MACRO_FUNCTION_BOLD, macroFunctionBold.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_COMMENT, commentComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_EXIT, exitComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_END_EXEC, endExecComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_MP_ID, mpIdComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE, type3Button.getSelection());
		// Turns the combo index into its stored int through the mapping array; with the current
		// mapping index 2 stores DISABLED_CTRL, which is 2.
		store.setValue(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE, predefinedInternalValuesForStructureCtrl[manageStructureControlCombo.getSelectionIndex()]);
		super.performApply();
	}

	/**
	 * Writes exactly the same keys and values as performApply, then lets the base class finish
	 * closing the page.
	 */
	public boolean performOk() {
		if (!foregroundColorEditor.getColorValue().equals(default_PDP_foregound_RGB))
			PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, foregroundColorEditor.getColorValue());
		else
			store.setValue(PDP_FOREGROUND_COLOR_PREFERENCE, "");
		
		PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, backgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, macroBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, macroForegroundColorEditor.getColorValue());
		
		PreferenceConverter.setValue(store, PDP_MP_BACKGROUND_COLOR_PREFERENCE, mpBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MP_FOREGROUND_COLOR_PREFERENCE, mpForegroundColorEditor.getColorValue());
		
		PreferenceConverter.setValue(store, PDP_MP_CALL_BACKGROUND_COLOR_PREFERENCE, mpCallBackgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MP_CALL_FOREGROUND_COLOR_PREFERENCE, mpCallForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_SPECIFIC_FUNCTION_FOREGROUND_COLOR_PREFERENCE, specificFunctionForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, PDP_MACRO_FUNCTION_FOREGROUND_COLOR_PREFERENCE, macroFunctionForegroundColorEditor.getColorValue());
		
		store.setValue(PDP_FUNCTION_COLOR_ENABLE, functionCheckBox.getSelection() ? "true" : "false");
		store.setValue(PDP_SPECIFIC_FUNCTION_BOLD, specificFunctionBold.getSelection() ? "true" : "false");
		store.setValue(PDP_MACRO_FUNCTION_BOLD, macroFunctionBold.getSelection() ? "true" : "false");
		
		store.setValue(PDP_COMPARISON_IGNORE_COMMENT, commentComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_EXIT, exitComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_END_EXEC, endExecComparisonButton.getSelection() ? "true" : "false");
		store.setValue(PDP_COMPARISON_IGNORE_MP_ID, mpIdComparisonButton.getSelection() ? "true" : "false");
		
		store.setValue(PDP_COBOL_TYPE3_COMPATIBLE_PREFERENCE, type3Button.getSelection());
		store.setValue(PDP_COBOL_STRUCTURE_CONTROL_PREFERENCE, predefinedInternalValuesForStructureCtrl[manageStructureControlCombo.getSelectionIndex()]);
		return super.performOk();
	}

	/**
	 * Each time the page is shown, the generated foreground default is computed again. If the
	 * store still holds no explicit foreground, the editor is reset to this new default, replacing
	 * any colour picked but not yet applied.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			default_PDP_foregound_RGB=PdpColorTool.getDefaultGeneratedForegroundRGB();
			String exists = store.getString(PDP_FOREGROUND_COLOR_PREFERENCE);
			if (exists == null || exists.equals("")) 
				foregroundColorEditor.setColorValue(default_PDP_foregound_RGB );
		}
	}


}
