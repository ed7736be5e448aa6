/*
 * Builds the framework preference page from SWT widgets and keeps them in step with the plug-in
 * preference store. init must run before createContents, because createContents reads the store
 * field to set each checkbox, the font label, the desynchronization combo and the emulator port
 * and checkbox. While doing so it writes a default for any key still empty. performOk and
 * performApply copy widget state back to the store, performDefaults resets widgets and store
 * together, and isValid rejects a port that is not an int. Most flags are stored as the strings
 * "true" or "false", while the external-emulator flag is a native boolean; PdpFmwkPreferenceTool
 * reads the same keys.
 */
package com.ibm.pdp.framework.preferences;

import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.graphictools.GraphicTool;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * 
 * This class represents a preference page that is contributed to the
 * Preferences dialog. It subclasses <samp>PreferencePage</samp> and builds
 * its widgets itself, saving, restoring and applying their values.
 * <p>
 * This page is used to modify preferences only. They are stored in the preference store that belongs to
 * the main plug-in class. That way, preferences can be accessed directly via
 * the preference store.
 */
public class PdpPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	// labels of fields in UI
	private static String OPEN_GSV_SYSTEMATICALLY_LABEL  = Messages.PdpPreferencePage_OPEN_GSV_SYSTEMATICALLY_LABEL;
	/**
	 * Localized labels are copied from Messages once, when this class is initialized.
	 */
	private static String GCSV_PARAMETERIZATION  = Messages.PdpPreferencePage_GCSV_PARAMETERIZATION;
	private static String DESIGNVIEW_FONT_GROUP_TITLE = Messages.PdpPreferencePage_DESIGNVIEW_FONT_GROUP_TITLE;
	private static String CHANGE_FONT_BUTTON_LABEL = Messages.PdpPreferencePage_CHANGE_FONT_BUTTON_LABEL;
	private static final String HIDE_HIDDEN_NODES = Messages.PdpPreferencePage_HIDE_HIDDEN_NODES; 
	private static final String DISPLAY_LONG_LABELS = Messages.PdpPreferencePage_DISPLAY_LONG_LABELS;
	private static final String CHAR_TO_SHOW_DESYNCHRO_LABEL = Messages.PdpPreferencePage_CHAR_TO_SHOW_DESYNCHRO_LABEL;
	private static final String CHAR_TO_SHOW_DESYNCHRO_GROUP_LABEL = Messages.PdpPreferencePage_CHAR_TO_SHOW_DESYNCHRO_GROUP_LABEL;
	
	// IDs of preferences in store
	public static final String PDP_OPEN_GSV_SYSTEMATICALLY_PREF = "com.ibm.pdp.framework.preferences.openGSVsystematically";
    /**
     * Store keys shared with PdpFmwkPreferenceTool. Changing a value leaves any setting a user
     * already saved under the old key unread.
     */
    public static final String HIDE_HIDDEN_NODES_PREF = "com.ibm.pdp.framework.preferences.hideHiddenNodes";
    public static final String DISPLAY_NODES_LONG_LABEL_PREF = "com.ibm.pdp.framework.preferences.displayNodesLongLabels";
    public static final String ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF = "com.ibm.pdp.framework.preferences.allowOverideGeneratedFile";
	public static final String DESIGNVIEW_FONT_KEY = "com.ibm.pdp.framework.preferences.designview_font";
	public static final String CHAR_TO_SHOW_DESYNCHRO_KEY = "com.ibm.pdp.framework.preferences.editor.char_to_show_desynchro";
	public static final String SCREEN_EMULATOR_PORT_NUMBER_KEY = "com.ibm.pdp.framework.preferences.screen.emulator.port";
	public static final String SCREEN_EMULATOR_EXTERNAL_KEY = "com.ibm.pdp.framework.preferences.screen.emulator.external";
	
    // default values of preferences
    public static final String DEFAULT_PDP_OPEN_GSV_SYSTEMATICALLY_PREF = "true";
    /**
     * Defaults for the flags stored as strings; createContents and performDefaults write the
     * literal "true", which agrees with these.
     */
    public static final String DEFAULT_HIDE_HIDDEN_NODES_PREF = "true";
    public static final String DEFAULT_DISPLAY_NODES_LONG_LABEL_PREF = "true";
    public static final String DEFAULT_ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF = "true";
	/**
	 * Written in the name-style-height form that StringConverter.asFontData parses, and shown
	 * as-is in the font label after a reset.
	 */
	public static final String DEFAULT_COURIER_FONT_STR = "Courier New-regular-8";
	/**
	 * The only choices offered by the desynchronization combo. Combo indexes equal array indexes,
	 * which lets createContents and performDefaults select a character by its position.
	 */
	public static final String[] ALL_AUTHORIZED_CHARACTERS = {">", "#", "~", "+","!"};
	
	/**
	 * The default is element 0, which is why selecting combo index 0 restores it.
	 */
	public static final String DEFAULT_CHAR_TO_SHOW_DESYNCHRO = ALL_AUTHORIZED_CHARACTERS[0];
	
	/**
	 * Default port, kept as text. It is also put back into the field whenever the typed port fails
	 * to parse.
	 */
	public static final String DEFAULT_SCREEN_EMULATOR_PORT_NUMBER = "8889";
	
	// stores values of preferences
	private IPreferenceStore store;
	
    // preferences widgets
	private Button                openGSVSystText;
	/**
	 * Filled by createContents and dereferenced without null checks by performOk, performApply,
	 * performDefaults and isValid.
	 */
	private Button                _hideHiddenNodesText;
	private Button                _displayLongLabelPrefText;
	private Button               _allowOverrideGeneratedFileText;
	private Button                _changeFontButton;
	/**
	 * The label text is the pending font value, not just a display: OK and Apply store exactly
	 * this text.
	 */
	private Label                 _fontLabel;
	private Combo                 _charToShowDesynchroCombo;
	private Label 				  _charToShowDesynchroLabel;
	private Text 				  _screenEmulatorPort;
	private Button                 _screenEmulatorExternal;
	
	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
                                           + "5725-H03\n" //$NON-NLS-1$
                                           + "(C) Copyright Example Corp. 2010, 2018.  " //$NON-NLS-1$
                                           + " All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or "//$NON-NLS-1$
                                           + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

	
	/*
	 * Help context id of this page.
	 */
	private String getContextId() {
		// Help context id registered on the page's parent at the end of createContents.
		return "Preferences_PDP";
	}
	
	/*
	 * (non-Javadoc) Method declared on IWorkbenchPreferencePage.
	 */
	public void init(IWorkbench workbench) {
		// store of preferences - the main plugin
		this.store = PdpPlugin.getDefault().getPreferenceStore();
	}
	
	/*
	 * (non-Javadoc) Method declared on PreferencePage.
	 */
	protected Control createContents(Composite parent) {
		// Stacks four groups in a one-column grid: view options, design view font,
		// desynchronization character and screen emulator.
		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		mainComposite.setLayout(layout);
		
		Group viewsOpening = new Group(mainComposite, SWT.NONE);
		viewsOpening.setText ( GCSV_PARAMETERIZATION );
		GridLayout layout4ViewsOpening = new GridLayout (1, true);
		viewsOpening.setLayout(layout4ViewsOpening);
		openGSVSystText = GraphicTool.createCheckBox( viewsOpening, OPEN_GSV_SYSTEMATICALLY_LABEL );
		// An empty value means nothing is stored yet, so the box is checked and "true" is written
		// into the store at once. A non-empty value checks the box only when it equals "true",
		// ignoring case.
		String pref = store.getString( PDP_OPEN_GSV_SYSTEMATICALLY_PREF );
		if (pref != null && !pref.isEmpty()) {
	        boolean selected = pref.equalsIgnoreCase("true");
	        openGSVSystText.setSelection(selected);		
		}
		else {
			openGSVSystText.setSelection(true);
			store.setValue(PDP_OPEN_GSV_SYSTEMATICALLY_PREF, "true");
		}
		

        // Same read-or-initialize steps for the hidden-nodes flag.
        _hideHiddenNodesText = GraphicTool.createCheckBox( viewsOpening, HIDE_HIDDEN_NODES );
        String prefHideHiddenNodes = store.getString( HIDE_HIDDEN_NODES_PREF);
		if (prefHideHiddenNodes != null && !prefHideHiddenNodes.isEmpty()) {
	        boolean selected = prefHideHiddenNodes.equalsIgnoreCase("true");
	        _hideHiddenNodesText.setSelection(selected);		
		}
		else {
			_hideHiddenNodesText.setSelection(true);
			store.setValue(HIDE_HIDDEN_NODES_PREF, "true");
		}
        
        // Same read-or-initialize steps for the long-labels flag.
        _displayLongLabelPrefText = GraphicTool.createCheckBox( viewsOpening, DISPLAY_LONG_LABELS );
        String prefDisplayNodesLongLabel = store.getString( DISPLAY_NODES_LONG_LABEL_PREF);
		if (prefDisplayNodesLongLabel != null && !prefDisplayNodesLongLabel.isEmpty()) {
	        boolean selected = prefDisplayNodesLongLabel.equalsIgnoreCase("true");
	        _displayLongLabelPrefText.setSelection(selected);		
		}
		else {
			_displayLongLabelPrefText.setSelection(true);
			store.setValue(DISPLAY_NODES_LONG_LABEL_PREF, "true");
		}

        
        // Same read-or-initialize steps for the flag that allows overriding generated files.
        _allowOverrideGeneratedFileText = GraphicTool.createCheckBox( viewsOpening, Messages.PdpPreferencePage_ALLOW_GENERATION_FROM_OTHER_DESIGN );
		String prefAllowOverideGeneratedFile = store.getString( ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF );
		if (prefAllowOverideGeneratedFile != null && !prefAllowOverideGeneratedFile.isEmpty()) {
	        boolean selected = prefAllowOverideGeneratedFile.equalsIgnoreCase("true");
	        _allowOverrideGeneratedFileText.setSelection(selected);		
		}
		else {
			_allowOverrideGeneratedFileText.setSelection(true);
			store.setValue(ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF, "true");
		}
		
         //Group designview font
        Group policeDeCarGroup = new Group(mainComposite, SWT.SHADOW_IN);
        policeDeCarGroup.setText(DESIGNVIEW_FONT_GROUP_TITLE);
        policeDeCarGroup.setLayout(new GridLayout(3, true));
        // Reads or initializes the font preference before the label exists, so the label always
        // starts with a parseable font string.
        FontData fontDataValue = getCurrentFontData();
        _fontLabel = new Label(policeDeCarGroup, SWT.NONE);
        // Converting back to text normalizes the stored form. Because OK and Apply save this exact
        // text, it must stay in StringConverter format.
        _fontLabel.setText(StringConverter.asString(fontDataValue));
        GridData gd = new GridData();
        // The label spans two of the three equal-width columns, and the button takes the third.
        gd.horizontalSpan = 2;
        gd.horizontalAlignment = GridData.HORIZONTAL_ALIGN_FILL;
        _fontLabel.setLayoutData(gd);
        // create change font button
        _changeFontButton = new Button(policeDeCarGroup, SWT.PUSH);
        _changeFontButton.setText(CHANGE_FONT_BUTTON_LABEL);
        _changeFontButton
        .addSelectionListener(new SelectionListener() {
            // A null result from the dialog means it was cancelled, so the label and pending value
            // stay unchanged. A chosen font only updates the label; nothing reaches the store
            // until OK or Apply.
            public void widgetSelected(SelectionEvent event) {
                FontDialog fontDialog = new FontDialog(_changeFontButton.getShell());
                FontData fontDataChosenByUser = fontDialog.open();
                if (fontDataChosenByUser != null) {
                    _fontLabel.setText(StringConverter.asString(fontDataChosenByUser));                
                }
            }
            public void widgetDefaultSelected(SelectionEvent event) {}
        });
        
        //Preference to show or not desynchronized elements
        Group desynchro = new Group(mainComposite, SWT.NONE);
        desynchro.setText(CHAR_TO_SHOW_DESYNCHRO_GROUP_LABEL);
		GridLayout layout4desynchro = new GridLayout (2, false);
		desynchro.setLayout(layout4desynchro);
		_charToShowDesynchroLabel = GraphicTool.createLabel( desynchro, CHAR_TO_SHOW_DESYNCHRO_LABEL );
		_charToShowDesynchroCombo 	 = GraphicTool.createCombo(  desynchro );
		// Items are set before the lookup below, so the matched index refers to the same order as
		// ALL_AUTHORIZED_CHARACTERS.
		_charToShowDesynchroCombo .setItems(ALL_AUTHORIZED_CHARACTERS);
		String charToShowDesynchro = store.getString( CHAR_TO_SHOW_DESYNCHRO_KEY );
		// A stored value that is not in the list leaves the combo with no selection.
		// getSelectionIndex then returns -1, and OK and Apply leave the key untouched.
		if (charToShowDesynchro != null && !charToShowDesynchro.isEmpty()) {
			for (int i=0; i<ALL_AUTHORIZED_CHARACTERS.length; i++) {
				if (ALL_AUTHORIZED_CHARACTERS[i].equals(charToShowDesynchro)) {
					_charToShowDesynchroCombo.select(i);
					break;
				}
			}
		}
		else {
			// no value stored: fall back to the default
			charToShowDesynchro = DEFAULT_CHAR_TO_SHOW_DESYNCHRO;
			// Writes both the value and the default, so later reads and restores get the first
			// authorized character.
			store.setValue(CHAR_TO_SHOW_DESYNCHRO_KEY, charToShowDesynchro);
			store.setDefault(CHAR_TO_SHOW_DESYNCHRO_KEY, charToShowDesynchro);
			_charToShowDesynchroCombo.select(0);
		}
		
		Group screenEmulator  = new Group(mainComposite, SWT.NONE);
		screenEmulator.setText(Messages.PdpPreferencePage_SCREEN_EMULATOR_GROUP_LABEL);
		GridLayout screenEmulatorLayout = new GridLayout (2, false);
		screenEmulator.setLayout(screenEmulatorLayout);
		
		GraphicTool.createLabel( screenEmulator, Messages.PdpPreferencePage_SCREEN_EMULATOR_PORT_LABEL );
		_screenEmulatorPort  = GraphicTool.createTextField(screenEmulator, false, false);
		
		_screenEmulatorExternal  = GraphicTool.createCheckBox( screenEmulator, Messages.PdpPreferencePage_SCREEN_EMULATOR_EXTERNAL_LABEL );
		
		String screenEmulatorPort = store.getString( SCREEN_EMULATOR_PORT_NUMBER_KEY );
		// getBoolean returns false for an unset key, so on first use the external checkbox starts
		// cleared.
		boolean screenEmulatorExternal = store.getBoolean( SCREEN_EMULATOR_EXTERNAL_KEY );
		// An empty port is replaced by the default and written into the store, the same way the
		// desynchronization character is handled.
		if (screenEmulatorPort != null && !screenEmulatorPort.isEmpty()) {			
			_screenEmulatorPort.setText(screenEmulatorPort);
		}
		else {
			// no value stored: fall back to the default
			screenEmulatorPort = DEFAULT_SCREEN_EMULATOR_PORT_NUMBER;
			store.setValue(SCREEN_EMULATOR_PORT_NUMBER_KEY, screenEmulatorPort);
			store.setDefault(SCREEN_EMULATOR_PORT_NUMBER_KEY, screenEmulatorPort);
			_screenEmulatorPort.setText(screenEmulatorPort);
		}
		if (screenEmulatorExternal) {
			_screenEmulatorExternal.setSelection(true);
		}
		else {
			_screenEmulatorExternal.setSelection(false);
		}
		
        // Help is attached to the parent composite passed in, not to mainComposite.
        PdpPlugin.setHelpMechanism(parent, this.getContextId());
		return mainComposite;
		
	}
	/**
	 * Get value for _currentFontDataValue
	 */
	private FontData getCurrentFontData() {
		// read current font value from preferences
		String currentFontDataStr = store.getString( PdpPreferencePage.DESIGNVIEW_FONT_KEY );
		// With no font stored, the default is registered as both the default and the value, then
		// parsed. This way the label and PdpFmwkPreferenceTool.getDesignViewFont see the same
		// string.
		if (currentFontDataStr == null || "".equals(currentFontDataStr)) {
			// set default value in store
			store.setDefault( PdpPreferencePage.DESIGNVIEW_FONT_KEY, PdpPreferencePage.DEFAULT_COURIER_FONT_STR);
			store.setValue( PdpPreferencePage.DESIGNVIEW_FONT_KEY, PdpPreferencePage.DEFAULT_COURIER_FONT_STR);	
			return StringConverter.asFontData(PdpPreferencePage.DEFAULT_COURIER_FONT_STR);
		}
		// The parsed result is used only to render it back into the font label text.
		return StringConverter.asFontData(currentFontDataStr);
	}

	/*
	 * (non-Javadoc) Method declared on IPreferencePage.
	 */
	public boolean performCancel() {
		return super.performCancel();
	}

	/*
	 * (non-Javadoc) Method declared on IPreferencePage. Save the values...
	 */
	public boolean performOk() {

		// Flags are written as the strings "true" or "false", the form that PdpFmwkPreferenceTool
		// compares against.
		boolean b;	
		
		b= openGSVSystText.getSelection();
		store.setValue( PDP_OPEN_GSV_SYSTEMATICALLY_PREF, (b?"true":"false"));
		
		b = _hideHiddenNodesText.getSelection();
		store.setValue( HIDE_HIDDEN_NODES_PREF, b?"true":"false");
		b = _displayLongLabelPrefText.getSelection();
		store.setValue( DISPLAY_NODES_LONG_LABEL_PREF, b?"true":"false");
		
		b = _allowOverrideGeneratedFileText.getSelection();
		store.setValue( ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF, b?"true":"false");
		
        // design font
		store.setValue(DESIGNVIEW_FONT_KEY,  _fontLabel.getText());
        // desynchro char
		int selectedItem = _charToShowDesynchroCombo.getSelectionIndex();
		// A value of -1 means no item is selected; the key then keeps its previous content.
		if (selectedItem >= 0)
			store.setValue(CHAR_TO_SHOW_DESYNCHRO_KEY, _charToShowDesynchroCombo.getItem(selectedItem));
		// The external flag is saved first, so it persists even if the port is rejected. parseInt
		// only validates: valid text such as "9000" is stored as typed, while "90a0" throws, is
		// not stored, and the field reverts to the default port.
		try {
	    	store.setValue(SCREEN_EMULATOR_EXTERNAL_KEY, _screenEmulatorExternal.getSelection());
       	    Integer.parseInt(_screenEmulatorPort.getText());
       	    store.setValue(SCREEN_EMULATOR_PORT_NUMBER_KEY, _screenEmulatorPort.getText());
       	}
       	catch (Exception e) {
      		_screenEmulatorPort.setText(DEFAULT_SCREEN_EMULATOR_PORT_NUMBER);
       	}
		return super.performOk();
	}
	
	  /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
     */
    protected void performDefaults() {
        // Resets each widget and writes its default to the store immediately, rather than waiting
        // for OK or Apply.
        this.openGSVSystText.setSelection(true);
        store.setValue(PDP_OPEN_GSV_SYSTEMATICALLY_PREF, "true");
        
        this._hideHiddenNodesText.setSelection(true);
        store.setValue(HIDE_HIDDEN_NODES_PREF, "true");
        
        this._displayLongLabelPrefText.setSelection(true);
        store.setValue(DISPLAY_NODES_LONG_LABEL_PREF, "true");
        
        this._allowOverrideGeneratedFileText.setSelection(true);
        store.setValue(ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF, "true");
        
        store.setValue(DESIGNVIEW_FONT_KEY, PdpPreferencePage.DEFAULT_COURIER_FONT_STR);
        _fontLabel.setText(PdpPreferencePage.DEFAULT_COURIER_FONT_STR);
 
        store.setValue(CHAR_TO_SHOW_DESYNCHRO_KEY, DEFAULT_CHAR_TO_SHOW_DESYNCHRO);
        // Index 0 holds DEFAULT_CHAR_TO_SHOW_DESYNCHRO, since that default is
        // ALL_AUTHORIZED_CHARACTERS[0].
        _charToShowDesynchroCombo.select(0);
        
        store.setValue(SCREEN_EMULATOR_PORT_NUMBER_KEY, DEFAULT_SCREEN_EMULATOR_PORT_NUMBER);
        _screenEmulatorPort.setText(DEFAULT_SCREEN_EMULATOR_PORT_NUMBER);
        
        // Stored as a boolean to match getBoolean in createContents and PdpFmwkPreferenceTool.
        store.setValue(SCREEN_EMULATOR_EXTERNAL_KEY, false);
		_screenEmulatorExternal.setSelection(false);

        super.performDefaults();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.preference.PreferencePage#performApply()
     */
    protected void performApply() {
    	
    	// Performs the same writes as performOk but keeps the dialog open. When a preference is
    	// added, both methods must be updated together.
    	boolean b = this.openGSVSystText.getSelection();
    	store.setValue(PDP_OPEN_GSV_SYSTEMATICALLY_PREF, (b?"true":"false"));
       
        b = this._hideHiddenNodesText.getSelection();
        store.setValue(HIDE_HIDDEN_NODES_PREF, b?"true":"false");
        
        b = this._displayLongLabelPrefText.getSelection();
        store.setValue(DISPLAY_NODES_LONG_LABEL_PREF, b?"true":"false");
        
        b = this._allowOverrideGeneratedFileText.getSelection();
        store.setValue(ALLOW_OVERIDE_GENERATED_FILE_FROM_OTHER_DESIGN_PREF, b?"true":"false");
        
        store.setValue(PdpPreferencePage.DESIGNVIEW_FONT_KEY, _fontLabel.getText());
        // desynchro char
		int selectedItem = _charToShowDesynchroCombo.getSelectionIndex();
		if (selectedItem >= 0)
			store.setValue(CHAR_TO_SHOW_DESYNCHRO_KEY, _charToShowDesynchroCombo.getItem(selectedItem));
	    // Same port check as in performOk: invalid text is not stored and the field shows the
	    // default again.
	    try { 	
	    	store.setValue(SCREEN_EMULATOR_EXTERNAL_KEY, _screenEmulatorExternal.getSelection());
       	    Integer.parseInt(_screenEmulatorPort.getText());
       	    store.setValue(SCREEN_EMULATOR_PORT_NUMBER_KEY, _screenEmulatorPort.getText());
       	}
       	catch (Exception e) {
      		_screenEmulatorPort.setText(DEFAULT_SCREEN_EMULATOR_PORT_NUMBER);
       	}
      
        super.performApply();
    }
    
    /**
     * Returns whether this preference page is valid: the port must be a number.
     */
    public boolean isValid() {
       	// The page is valid only when the port text parses as an int; for example "8889" passes,
       	// while "" or "80x" returns false before PreferencePage's own validity is consulted.
       	try {
       	    Integer.parseInt(_screenEmulatorPort.getText());
       	}
       	catch (Exception e) {
       		return false;
       	}
    	return super.isValid();
    }
}
