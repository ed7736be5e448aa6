/*
 * An Eclipse workbench preference page that lets the user choose four colors (foreground and
 * background for generated code and for macro code) and a generation skeleton language, EN or FR,
 * all kept in the plugin's preference store. The workbench calls init first to fetch the store,
 * and then createContents, whose row builders read that store. Each color row shows the stored
 * color, or seeds the store with a default when the key is empty. It writes back to the store as
 * soon as its button fires a selection. Because edits reach the store at once, performOk only
 * persists the store, while performDefaults resets both the store and every widget.
 */
package com.ibm.pdp.pacbase.preferences;

import com.ibm.pdp.framework.graphictools.GraphicTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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

public class PdpPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
  // Constant
	public static final String name = "Pattern Driven Programming";
	
  // Colors Preferences Labels
  public final static String PDP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpforegroundcolor";
  /**
   * Color keys hold PreferenceConverter's string form of an RGB. The row builders read them with
   * getString so that an empty string marks a color that was never set.
   */
  public final static String PDP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpbackgroundcolor";
  public final static String PDP_MACRO_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacroforegroundcolor";
  public final static String PDP_MACRO_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.pacbase.preferences.pdpmacrobackgroundcolor";
  /**
   * The value stored under this key is exactly GENERATION_LANG_EN or GENERATION_LANG_FR, matching
   * combo index 0 and 1 respectively.
   */
  public final static String PDP_GENERATION_LANG = "com.ibm.pdp.pacbase.preferences.pdpgenerationlang";
  public final static String GENERATION_LANG_FR = "FR";
  public final static String GENERATION_LANG_EN = "EN";
  /**
   * These English texts are only fallbacks: they are static and not final because initNLS replaces
   * them from the plugin's resources on every construction, which affects all instances.
   */
  private static String COLOR_SETTINGS_LABEL = 	      "Generated code color settings";
  private static String FOREGROUND_LABEL = 	      		"Foreground color ";
  private static String BACKGROUND_LABEL = 	     		"Background color ";
  private static String MACROCOLOR_SETTINGS_LABEL = "Macro color settings";
  private static String PDP_GENERATION_LANG_LABEL = "Generation skeleton language";
  
  // Colors Preferences Default
  public static final RGB DEFAULT_PDP_FOREGROUND_COLOR_RGB = new RGB(128,128,128);  // Gray
  /**
   * Each default is used in two places: when a key is still empty while a row is built, and when
   * performDefaults resets the page; components range over 0..255.
   */
  public static final RGB DEFAULT_PDP_BACKGROUND_COLOR_RGB = new RGB(255,255,255);  // White
  public static final RGB DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB = new RGB(128,128,0);  // olive
  public static final RGB DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB = new RGB(255,255,255);  // White

  // Preference Store  
  protected IPreferenceStore store = null;
  
  // Color Dialogs  
  private PdpColorDialog foregroundColorEditor = null;
  /**
   * The editors stay null until createContents builds the rows, and performDefaults dereferences
   * them, so it relies on the page contents already existing.
   */
  private PdpColorDialog backgroundColorEditor = null;
  private PdpColorDialog macroForegroundColorEditor = null;
  private PdpColorDialog macroBackgroundColorEditor = null;
    
  // Generation Lang combo  
  private Combo _langCombo = null;

	/**
	 * PdpPreferencePage constructor.
	 */
	public PdpPreferencePage() {
		// Labels must be localized here, before createContents reads them to set group and label
		// texts.
		initNLS();
	}
	
	private void initNLS() {
		// Resource keys take the form "PdpPreferencePage.COLOR_SETTINGS_LABEL", where the simple
		// class name is followed by the field name.
		String className = PdpPreferencePage.class.getSimpleName();
		String prefix = className + ".";

		COLOR_SETTINGS_LABEL = PdpPacbasePlugin.getString(prefix + "COLOR_SETTINGS_LABEL");
		FOREGROUND_LABEL = PdpPacbasePlugin.getString(prefix + "FOREGROUND_LABEL");
		BACKGROUND_LABEL = PdpPacbasePlugin.getString(prefix + "BACKGROUND_LABEL");
		MACROCOLOR_SETTINGS_LABEL = PdpPacbasePlugin.getString(prefix + "MACROCOLOR_SETTINGS_LABEL");
		PDP_GENERATION_LANG_LABEL = PdpPacbasePlugin.getString(prefix + "PDP_GENERATION_LANG_LABEL");
	}
	
	
  /**
   * Adds one label and color-button row to the two-column group, showing the stored background
   * color of generated code and keeping the store in step with the button.
   */
  private void createBackgroundLabel(Group group) {  
    new Label(group, SWT.LEFT).setText(BACKGROUND_LABEL);
    backgroundColorEditor = new PdpColorDialog(group);
    Button backgroundButton = backgroundColorEditor.getButton();
    // Get default Background value from Pdp preferences.
    String backgroundSelected = store.getString(PDP_BACKGROUND_COLOR_PREFERENCE);
    // An empty string means no value and no default were set for the key. Writing the default back
    // means later getColor calls and performOk find a real value.
    if(backgroundSelected == null || backgroundSelected.equals("")) {
      backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_BACKGROUND_COLOR_RGB);
    }
    else {
      // getColor parses the stored string back into an RGB for the editor.
      backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_BACKGROUND_COLOR_PREFERENCE));
    }   
    // Only a plain selection writes the store, taking the editor's current color at that moment;
    // default selection (for example Enter) is ignored.
    backgroundButton.addSelectionListener(new SelectionListener()  {
      public void widgetDefaultSelected(SelectionEvent e) {
      }
      public void widgetSelected(SelectionEvent e) {
        PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, backgroundColorEditor.getColorValue());
      }
    });
  }

	/**
	 * Create a check box widget and layout it.
	 * 
	 * @param parent
	 *            the parent composite
	 * @return button
	 */
	private Button createCheckBox(Composite parent, String content) {
		// Builds a left-aligned check box with the given text, filling its grid cell horizontally
		// and centred vertically.
		final Button cb = new Button(parent, SWT.CHECK | SWT.LEFT);		
		cb.setText(content);
		GridData grid = new GridData(GridData.FILL);
		grid.verticalAlignment = GridData.CENTER;
		grid.horizontalAlignment = GridData.FILL;
		cb.setLayoutData(grid); 
		return cb;
	}

	/**
	 * Create a GridLayout Composite.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param numColumns
	 *            the number of columns
	 * @return the created composite
	 */
	protected Composite createComposite(Composite parent, int numColumns) {
		// Builds a composite with a grid of the requested column count that fills its parent's
		// cell; SWT.NULL means no style bits.
		Composite composite = new Composite(parent, SWT.NULL);

		// GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = numColumns;
		composite.setLayout(layout);

		// GridData
		GridData data = new GridData(GridData.FILL);
		data.horizontalIndent = 0;
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);

		return composite;
	}

	/**
	 * @see PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {
		// One column stacks the two color groups and the language row vertically.
		Composite content = createComposite(parent, 1);
  	/**************************************************************************************************************
  	 * Generated code part	    									 *
  	 **************************************************************************************************************/
		Group colorGroup = new Group(content, SWT.NULL | SWT.SHADOW_NONE);
    GridLayout layoutColor = new GridLayout();
    // Two columns let each row builder place its label in the first cell and its color button in
    // the second.
    layoutColor.numColumns = 2;
    colorGroup.setLayout(layoutColor);
    colorGroup.setText(COLOR_SETTINGS_LABEL);
    
    // Rows appear in call order, so the foreground row sits above the background row.
    createForegroundLabel(colorGroup);   
    
    createBackgroundLabel(colorGroup);   
    
  	/**************************************************************************************************************
  	 * Macro sub-generated code part	    									 *
  	 **************************************************************************************************************/
    Group macroGroup = new Group(content, SWT.NULL | SWT.SHADOW_NONE);
    // The macro group repeats the two-column label and button layout of the generated-code group.
    GridLayout macroLayout = new GridLayout();
    macroLayout.numColumns = 2;
    macroGroup.setLayout(macroLayout);
    macroGroup.setText(MACROCOLOR_SETTINGS_LABEL);
    
    // The macro rows reuse the same FOREGROUND_LABEL and BACKGROUND_LABEL texts; only the group
    // title tells them apart.
    createMacroForegroundLabel(macroGroup);   
    
    createMacroBackgroundLabel(macroGroup);   
    
    // create other attributes: generation lang
    createOtherAttributes(content);
                        
    // Sets the help mechanism...
    PdpPacbasePlugin.setHelpMechanism(parent, getContextId());

    return content;
  }
	
  /**
   * Mirrors createBackgroundLabel for the foreground key, editor field and gray default.
   */
  private void createForegroundLabel(Group group) {  
    new Label(group, SWT.LEFT).setText(FOREGROUND_LABEL);
    foregroundColorEditor = new PdpColorDialog(group);
    Button foregroundButton = foregroundColorEditor.getButton();
    // Get default Foreground value from Pdp preferences.
    String foregroundSelected = store.getString(PDP_FOREGROUND_COLOR_PREFERENCE);
    // When the foreground key is empty, the gray default is shown and stored at once.
    if(foregroundSelected == null || foregroundSelected.equals("")) {
      foregroundColorEditor.setColorValue(DEFAULT_PDP_FOREGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_FOREGROUND_COLOR_RGB);
    }
    else {
      foregroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_FOREGROUND_COLOR_PREFERENCE));
    }
    foregroundButton.addSelectionListener(new SelectionListener()  {
      public void widgetDefaultSelected(SelectionEvent e) {
      }
      public void widgetSelected(SelectionEvent e) {
        PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, foregroundColorEditor.getColorValue());
      }
    });
  }

  /**
   * Same pattern for the macro background key, with its own white default.
   */
  private void createMacroBackgroundLabel(Group group) {  
    new Label(group, SWT.LEFT).setText(BACKGROUND_LABEL);
    macroBackgroundColorEditor = new PdpColorDialog(group);
    Button macroBackgroundButton = macroBackgroundColorEditor.getButton();
    // Get default Background value from Pdp preferences.
    String macroBackgroundSelected = store.getString(PDP_MACRO_BACKGROUND_COLOR_PREFERENCE);
    if(macroBackgroundSelected == null || macroBackgroundSelected.equals("")) {
      macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
    }
    else {
      macroBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE));
    }   
    macroBackgroundButton.addSelectionListener(new SelectionListener()  {
      public void widgetDefaultSelected(SelectionEvent e) {
      }
      public void widgetSelected(SelectionEvent e) {
        PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, macroBackgroundColorEditor.getColorValue());
      }
    });
  }

  /**
   * Same pattern for the macro foreground key, with its olive default.
   */
  private void createMacroForegroundLabel(Group group) {  
    new Label(group, SWT.LEFT).setText(FOREGROUND_LABEL);
    macroForegroundColorEditor = new PdpColorDialog(group);
    Button macroForegroundButton = macroForegroundColorEditor.getButton();
    // Get default Foreground value from Pdp preferences.
    String macroForegroundSelected = store.getString(PDP_MACRO_FOREGROUND_COLOR_PREFERENCE);
    if(macroForegroundSelected == null || macroForegroundSelected.equals("")) {
      macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
    }
    else {
      macroForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE));
    }
    macroForegroundButton.addSelectionListener(new SelectionListener()  {
      public void widgetDefaultSelected(SelectionEvent e) {
      }
      public void widgetSelected(SelectionEvent e) {
        PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, macroForegroundColorEditor.getColorValue());
      }
    });
  }
	/**
	 * Creates controls for Other attributes
	 * 
	 * @param parent
	 *            the parent composite
	 */
	private void createOtherAttributes(Composite parent) {
		// Two columns place the label and the combo side by side.
		Composite composite = GraphicTool.createComposite(parent, 2, SWT.NULL);
		// generation lang
		GraphicTool.createLabel(composite,PDP_GENERATION_LANG_LABEL+":");
		_langCombo = GraphicTool.createCombo(composite);
		// The insertion order fixes the index mapping used below: EN at 0, FR at 1.
		_langCombo.add(GENERATION_LANG_EN);
		_langCombo.add(GENERATION_LANG_FR);
		String lang = store.getString(PDP_GENERATION_LANG);
		// An unset key falls back to EN, but, unlike the color rows, the fallback is not written
		// to the store here.
		if(lang.equals("")) {
			lang = GENERATION_LANG_EN;
		}
	// Any stored value other than exactly "EN" selects FR, including unexpected strings.
	if (lang.equals(GENERATION_LANG_EN))
			_langCombo.select(0);
		else
			_langCombo.select(1);
		_langCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
	// Any index other than 0, including -1 when nothing is selected, stores FR.
	if (_langCombo.getSelectionIndex() == 0)
					store.setValue(PDP_GENERATION_LANG, GENERATION_LANG_EN);
				else
					store.setValue(PDP_GENERATION_LANG, GENERATION_LANG_FR);
			}

		});
	}

	/**
	 * Returns the help context id for this preference page.
	 */
	private String getContextId() {
		// This id is the help context passed to PdpPacbasePlugin.setHelpMechanism in
		// createContents.
		return "Preferences";
	}

	/**
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// The workbench calls init before createContents, so store is set before any row builder
		// reads it.
		this.store = PdpPacbasePlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Set values to default
	 * 
	 * @see PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		// show wait cursor while performing defaults
		BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

			// BusyIndicator runs this synchronously on the UI thread, showing a wait cursor
			// meanwhile.
			public void run() {
      // The store is reset first, so it matches the defaults even though the color buttons fire no
      // selection event here.
      PreferenceConverter.setValue(store, PDP_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_FOREGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_BACKGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_MACRO_BACKGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
      PreferenceConverter.setValue(store, PDP_MACRO_FOREGROUND_COLOR_PREFERENCE, DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
      // The language goes back to EN to match combo index 0, which is selected below.
      store.setValue(PDP_GENERATION_LANG, GENERATION_LANG_EN);
      foregroundColorEditor.setColorValue(DEFAULT_PDP_FOREGROUND_COLOR_RGB);
      backgroundColorEditor.setColorValue(DEFAULT_PDP_BACKGROUND_COLOR_RGB);
      macroForegroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_FOREGROUND_COLOR_RGB);
      macroBackgroundColorEditor.setColorValue(DEFAULT_PDP_MACRO_BACKGROUND_COLOR_RGB);
      // Index 0 is EN, in line with the order in which createOtherAttributes added the items.
      _langCombo.select(0);
			}
		});
	}

	/**
	 * Performs special processing when this page's Ok button has been pressed.
	 * 
	 * @see IPreferencePage#performOk()
	 */
	public boolean performOk() {
		// show wait cursor while performing ok
		BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

			// The listeners have already written every choice to the store, so OK only saves the
			// plugin preferences, and returning true lets the dialog close.
			public void run() {
				// save plugin preferences
				PdpPacbasePlugin.getDefault().savePluginPreferences();
			}
		});
		// perform ok operations successfully
		return true;
	}

}
