/*
 * Lets the user view and edit six editor settings held in the plugin's preference store:
 * foreground and background colours for two kinds of code, a folding tree level and a wrap text
 * length. init must run first, because it sets the store that every other method reads.
 * createContents builds three groups of label-and-editor rows. Each builder reads its key from the
 * store and falls back to a default constant when the key is empty, and the colour builders also
 * write that default back. performDefaults resets only the widgets, while performApply and
 * performOk copy widget values into the store and check that the wrap length parses as an integer,
 * restoring "70" and showing an error box when it does not.
 */
package com.ibm.pdp.sourcecode.editor.preferences;

import com.ibm.pdp.sourcecode.editor.Messages;
import com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditorPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class PdpSourceCodeEditorPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Colour keys are also read by PdpSourceCodeEditorPreferencesTool through PreferenceConverter,
	 * so a value saved under a renamed key is no longer found by either class.
	 */
	public static final String GEN_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.gen_cod_color_fore"; //$NON-NLS-1$
	public static final String GEN_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.gen_cod_color_back"; //$NON-NLS-1$

	public static final String MP_FOREGROUND_COLOR_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.mp_cod_color_fore"; //$NON-NLS-1$
	public static final String MP_BACKGROUND_COLOR_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.mp_cod_color_back"; //$NON-NLS-1$

	/**
	 * The value is written as the combo's text, e.g. "2", and read back with getInt as an index;
	 * this works because items "0" to "5" sit at indexes 0 to 5.
	 */
	public static final String TREE_LEVEL_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.gen_fold_tree_level"; //$NON-NLS-1$

	/**
	 * Holds the raw text of the wrap field, written after the integer check in performApply and
	 * performOk.
	 */
	public static final String WRAP_TEXT_LENGTH_PREFERENCE = "com.ibm.pdp.sourcecode.editor.preferences.wrapText_length"; //$NON-NLS-1$

	// Default values
	public static final RGB DEFAULT_PDP_SCE_FOREGROUND_COLOR_RGB = new RGB(128, 128, 128);
	/**
	 * These defaults are used both when a key is empty at page creation and by performDefaults.
	 */
	public static final RGB DEFAULT_PDP_SCE_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);

	public static final RGB DEFAULT_PDP_MP_SCE_FOREGROUND_COLOR_RGB = new RGB(0, 128, 255);
	public static final RGB DEFAULT_PDP_MP_SCE_BACKGROUND_COLOR_RGB = new RGB(255, 255, 255);

	/**
	 * Used as a combo index; index 2 selects the item "2" because each item's text equals its
	 * index.
	 */
	public static final int DEFAULT_PDP_SCE_TREE_LEVEL = 2;

	/**
	 * Kept as a string because it goes straight into the Text field; performApply and performOk
	 * use their own literal "70" when resetting.
	 */
	public static final String DEFAULT_PDP_SCE_WRAP_TEXT_LENGTH = "70"; //$NON-NLS-1$

	/**
	 * Set by init and null until then, so any builder or perform method called before init throws
	 * NullPointerException.
	 */
	protected IPreferenceStore store = null;

	/**
	 * Created in createTreeLabel and read by performDefaults, performApply and performOk, so those
	 * need createContents to have run.
	 */
	private Combo combo;

	/**
	 * Created in createWrapTextLabel; its text is stored even while its group is hidden.
	 */
	private Text text;

	/**
	 * Each editor is created by its colour builder during createContents; the perform methods
	 * dereference all four.
	 */
	private PdpSourceCodeEditorColorDialog foregroundColorEditor = null;
	private PdpSourceCodeEditorColorDialog backgroundColorEditor = null;
	private PdpSourceCodeEditorColorDialog mpBackgroundColorEditor;
	private PdpSourceCodeEditorColorDialog mpForegroundColorEditor;

	/**
	 * Resolved once from Messages when the class loads.
	 */
	private static String COLOR_SETTINGS_LABEL = Messages.PdpSourceCodeEditorPreferencePage_COLOR_SETTINGS_LABEL;
	private static String FOREGROUND_LABEL = Messages.PdpSourceCodeEditorPreferencePage_FOREGROUND_LABEL;
	private static String BACKGROUND_LABEL = Messages.PdpSourceCodeEditorPreferencePage_BACKGROUND_LABEL;
	private static String FOREGROUND_MP_LABEL = Messages.PdpSourceCodeEditorPreferencePage_FOREGROUND_MP_LABEL;
	private static String BACKGROUND_MP_LABEL = Messages.PdpSourceCodeEditorPreferencePage_BACKGROUND_MP_LABEL;
	private static String TREE_SETTINGS_LABEL = Messages.PdpSourceCodeEditorPreferencePage_TREE_SETTINGS_LABEL;
	private static String TREE_LABEL = Messages.PdpSourceCodeEditorPreferencePage_TREE_LABEL;

	private static String WRAP_TEXT_SETTINGS_LABEL = Messages.PdpSourceCodeEditorPreferencePage_WRAP_TEXT_SETTINGS_LABEL;
	private static String WRAP_TEXT_LABEL = Messages.PdpSourceCodeEditorPreferencePage_WRAP_TEXT_LABEL;

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// PdpSourceCodeEditorPreferencesTool reads this same plugin store, so the values saved
		// here are the colours it hands out.
		store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
	}

	protected Control createContents(Composite parent) {
		// A single column stacks the colour, tree and wrap groups vertically.
		Composite colorComposite = createComposite(parent, 1);
		// Attaches the help context id from getContextId to the page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

		Group colorSettingsComposite = new Group(colorComposite, SWT.SHADOW_NONE);
		GridLayout gridLayout = new GridLayout();
		// Two columns, so each label sits to the left of its editor on one row.
		gridLayout.numColumns = 2;
		colorSettingsComposite.setLayout(gridLayout);
		colorSettingsComposite.setText(COLOR_SETTINGS_LABEL);

		// The call order fixes the row order: general foreground, general background, MP
		// foreground, MP background.
		createForegroundLabel(colorSettingsComposite);
		createBackgroundLabel(colorSettingsComposite);

		createMpForegroundLabel(colorSettingsComposite);
		createMpBackgroundLabel(colorSettingsComposite);

		Group TreeSettingsComposite = new Group(colorComposite, SWT.SHADOW_NONE);
		GridLayout gridlayout = new GridLayout();
		gridlayout.numColumns = 2;
		TreeSettingsComposite.setLayout(gridlayout);
		TreeSettingsComposite.setText(TREE_SETTINGS_LABEL);

		createTreeLabel(TreeSettingsComposite);

		// Wrap Text Settings
		Group WrapTextSettingsComposite = new Group(colorComposite, SWT.SHADOW_NONE);
		
		GridLayout wraplayout = new GridLayout();
		wraplayout.numColumns = 2;
		WrapTextSettingsComposite.setLayout(wraplayout);
		WrapTextSettingsComposite.setText(WRAP_TEXT_SETTINGS_LABEL);
		
		// The field is created and filled even when the group is hidden, so performApply and
		// performOk still read and store its value.
		createWrapTextLabel(WrapTextSettingsComposite);
		
		// The wrap text settings are only shown when enabled by a system property.
		if ( ! "true".equals(System.getProperty("pdpSourceCodeEditorWrapperEnabled"))){
			// The group has no layout data, so GridLayout treats it as not excluded and it keeps
			// its space while invisible.
			WrapTextSettingsComposite.setVisible(false);
		}
		
		return colorComposite;
	}

	private String getContextId() {
		// Help context id attached in createContents.
		return "com.ibm.pdp.doc.cshelp.sdk_pref"; //$NON-NLS-1$
	}

	private void createTreeLabel(Group TreeSettingsComposite) {
		Label treeLabel = new Label(TreeSettingsComposite, SWT.LEFT);
		treeLabel.setText(TREE_LABEL);

		// SWT.BORDER without SWT.READ_ONLY lets the user type any text; performApply and performOk
		// store it only when it matches an item.
		combo = new Combo(TreeSettingsComposite, SWT.BORDER);

		String level[] = new String[] { "0", "1", "2", "3", "4", "5" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		for (int i = 0; i < level.length; i++) {
			combo.add(level[i]);
		}
		combo.setSize(200, 41);

		// Set combo value
		String treeLevel = store.getString(TREE_LEVEL_PREFERENCE);
		// An empty string means the store holds no value for the key.
		if ((treeLevel != null) && (!treeLevel.equals(""))) { //$NON-NLS-1$
			// getInt parses the stored text; "3" selects index 3, the item "3". SWT ignores an
			// index outside 0 to 5, which leaves no item selected.
			combo.select(store.getInt(TREE_LEVEL_PREFERENCE));
		} else {
			// Unlike the colour builders, this default is not written back to the store.
			combo.select(DEFAULT_PDP_SCE_TREE_LEVEL);
		}
	}

	private void createWrapTextLabel(Group WrapTextSettingsComposite) {
		Label wrapTextLabel = new Label(WrapTextSettingsComposite, SWT.LEFT);
		wrapTextLabel.setText(WRAP_TEXT_LABEL);

		text = new Text(WrapTextSettingsComposite, SWT.BORDER);
		text.setSize(200, 30);

		// Set text value
		String textLength = store.getString(WRAP_TEXT_LENGTH_PREFERENCE);
		// As with the tree level, an empty value shows the default without storing it.
		if ((textLength != null) && (!textLength.equals(""))) { //$NON-NLS-1$
			text.setText(textLength);
		} else {
			text.setText(DEFAULT_PDP_SCE_WRAP_TEXT_LENGTH);
		}
	}

	private void createBackgroundLabel(Group colorSettingsComposite) {
		// Label creation
		Label backgroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		backgroundLabel.setText(BACKGROUND_LABEL);

		// Created after the label, so it fills the second column of the row.
		backgroundColorEditor = new PdpSourceCodeEditorColorDialog(colorSettingsComposite,
		        BACKGROUND_LABEL);
		String exists = store.getString(GEN_BACKGROUND_COLOR_PREFERENCE);
		// An empty string means the key has never been stored.
		if ((exists != null) && (!exists.equals(""))) { //$NON-NLS-1$
			// PreferenceConverter parses the stored string back into an RGB.
			backgroundColorEditor.setColorValue(PreferenceConverter.getColor(store,
			        GEN_BACKGROUND_COLOR_PREFERENCE));
		} else {
			backgroundColorEditor.setColorValue(DEFAULT_PDP_SCE_BACKGROUND_COLOR_RGB);
			// Writing the default makes later readers of the key, such as
			// PdpSourceCodeEditorPreferencesTool, get this colour instead of the converter's
			// fallback.
			PreferenceConverter.setValue(store, GEN_BACKGROUND_COLOR_PREFERENCE,
					DEFAULT_PDP_SCE_BACKGROUND_COLOR_RGB);
		}
	}

	private void createForegroundLabel(Group colorSettingsComposite) {
		// Label creation
		Label foregroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		foregroundLabel.setText(FOREGROUND_LABEL);

		foregroundColorEditor = new PdpSourceCodeEditorColorDialog(colorSettingsComposite,
				FOREGROUND_LABEL);

		String exists = store.getString(GEN_FOREGROUND_COLOR_PREFERENCE);
		// Follows the same read-or-default-and-store pattern as createBackgroundLabel, using the
		// general foreground key.
		if ((exists != null) && (!exists.equals(""))) { //$NON-NLS-1$
			foregroundColorEditor.setColorValue(PreferenceConverter.getColor(store,
					GEN_FOREGROUND_COLOR_PREFERENCE));
		} else {
			foregroundColorEditor.setColorValue(DEFAULT_PDP_SCE_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, GEN_FOREGROUND_COLOR_PREFERENCE,
					DEFAULT_PDP_SCE_FOREGROUND_COLOR_RGB);
		}
	}

	private void createMpBackgroundLabel(Group colorSettingsComposite) {
		// Label creation
		Label backgroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		backgroundLabel.setText(BACKGROUND_MP_LABEL);

		mpBackgroundColorEditor = new PdpSourceCodeEditorColorDialog(colorSettingsComposite,
		        BACKGROUND_MP_LABEL);
		String exists = store.getString(MP_BACKGROUND_COLOR_PREFERENCE);
		// Same pattern, using the MP background key and its default.
		if ((exists != null) && (!exists.equals(""))) { //$NON-NLS-1$
			mpBackgroundColorEditor.setColorValue(PreferenceConverter.getColor(store,
			        MP_BACKGROUND_COLOR_PREFERENCE));
		} else {
			mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_SCE_BACKGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, MP_BACKGROUND_COLOR_PREFERENCE,
			        DEFAULT_PDP_MP_SCE_BACKGROUND_COLOR_RGB);
		}
	}

	private void createMpForegroundLabel(Group colorSettingsComposite) {
		// Label creation
		Label foregroundLabel = new Label(colorSettingsComposite, SWT.LEFT);
		foregroundLabel.setText(FOREGROUND_MP_LABEL);

		mpForegroundColorEditor = new PdpSourceCodeEditorColorDialog(colorSettingsComposite,
				FOREGROUND_MP_LABEL);

		String exists = store.getString(MP_FOREGROUND_COLOR_PREFERENCE);
		// Same pattern, using the MP foreground key and its default.
		if ((exists != null) && (!exists.equals(""))) { //$NON-NLS-1$
			mpForegroundColorEditor.setColorValue(PreferenceConverter.getColor(store,
					MP_FOREGROUND_COLOR_PREFERENCE));
		} else {
			mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_SCE_FOREGROUND_COLOR_RGB);
			PreferenceConverter.setValue(store, MP_FOREGROUND_COLOR_PREFERENCE,
			        DEFAULT_PDP_MP_SCE_FOREGROUND_COLOR_RGB);
		}
	}

	/**
	 * Factory method for creating the composite for the preference page.
	 * 
	 * @param parent the parent composite
	 * @param nbColumns the number of columns
	 * @return the created composite
	 */
	private Composite createComposite(Composite parent, int nbColumns) {
		// SWT.NULL is style 0, so no style bits are set.
		Composite composite = new Composite(parent, SWT.NULL);

		// GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = nbColumns;
		composite.setLayout(layout);

		// GridData
		GridData data = new GridData(GridData.FILL);
		data.horizontalIndent = 0;
		// FILL alignments let the composite stretch across its cell in the parent.
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}

	@Override
	protected void performDefaults() {
		// Only the widgets change here; the store is untouched until performApply or performOk, so
		// cancelling afterwards keeps the stored values.
		foregroundColorEditor.setColorValue(DEFAULT_PDP_SCE_FOREGROUND_COLOR_RGB);
		backgroundColorEditor.setColorValue(DEFAULT_PDP_SCE_BACKGROUND_COLOR_RGB);

		mpForegroundColorEditor.setColorValue(DEFAULT_PDP_MP_SCE_FOREGROUND_COLOR_RGB);
		mpBackgroundColorEditor.setColorValue(DEFAULT_PDP_MP_SCE_BACKGROUND_COLOR_RGB);

		// Index 2 selects the item "2".
		combo.select(DEFAULT_PDP_SCE_TREE_LEVEL);
		text.setText(DEFAULT_PDP_SCE_WRAP_TEXT_LENGTH);
	}

	@Override
	protected void performApply() {
		// All four colours are written unconditionally from their editors.
		PreferenceConverter.setValue(store, GEN_FOREGROUND_COLOR_PREFERENCE,
				foregroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, GEN_BACKGROUND_COLOR_PREFERENCE,
				backgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, MP_FOREGROUND_COLOR_PREFERENCE,
		        mpForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, MP_BACKGROUND_COLOR_PREFERENCE,
		        mpBackgroundColorEditor.getColorValue());
		// Stores the shown text, e.g. "2", not the index, when it is one of the items. createTreeLabel
		// relies on the two being equal.
		if (combo.indexOf(combo.getText()) >= 0)
			store.setValue(TREE_LEVEL_PREFERENCE, combo.getText());
		// The raw text is stored first, then read back and parsed below.
		store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, text.getText());

		// Filter the text value for validity
		String value = "70";
		// This is the text just written.
		String textLength = store.getString(WRAP_TEXT_LENGTH_PREFERENCE);
		try {
			// parseInt accepts a sign, so "0" and "-5" pass, while "", "abc" or "70 " with a
			// trailing space throw NumberFormatException.
			Integer parsed = Integer.parseInt(textLength);
			if (parsed == null) {
				// Reset text to default since the entered value is incorrect
				text.setText(value);
			}else{
				// This writes back the same text already stored.
				store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, text.getText());
			}
		} catch (NumberFormatException e) {
			// For example, "abc" leaves both the field and the store holding "70" before the error
			// box appears.
			text.setText(value);
			store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, text.getText());
			int style = SWT.ICON_ERROR;
			Shell shell1 = getShell();
			MessageBox msgbox = new MessageBox(shell1, style);
			msgbox.setMessage("Not a number"); //$NON-NLS-1$
			// open blocks until the user closes the box.
			int rc = msgbox.open();
			switch (rc) {
			case SWT.CANCEL:
				System.out.println("SWT.CANCEL"); //$NON-NLS-1$
				break;
			default:
				break;
			}
		}

		// JFace's PreferencePage.performApply calls performOk, which this class overrides, so the
		// whole store-and-check sequence runs again; an invalid entry has already been replaced by
		// "70", so the second pass finds a number.
		super.performApply();
	}

	@Override
	public boolean performOk() {
		// Same steps as performApply, except the wrap text is read once into textValue.
		PreferenceConverter.setValue(store, GEN_FOREGROUND_COLOR_PREFERENCE,
				foregroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, GEN_BACKGROUND_COLOR_PREFERENCE,
				backgroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, MP_FOREGROUND_COLOR_PREFERENCE,
				mpForegroundColorEditor.getColorValue());
		PreferenceConverter.setValue(store, MP_BACKGROUND_COLOR_PREFERENCE,
				mpBackgroundColorEditor.getColorValue());
		// Text that matches no item leaves the stored tree level unchanged.
		if (combo.indexOf(combo.getText()) >= 0)
			store.setValue(TREE_LEVEL_PREFERENCE, combo.getText());

		// Filter the text value for validity
		String textValue = text.getText();
		store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, textValue);		
		String value = "70";

		String textLength = store.getString(WRAP_TEXT_LENGTH_PREFERENCE);
		try {
			// Parses the text just stored, with the same accepted forms as in performApply.
			Integer parsed = Integer.parseInt(textLength);
			if (parsed == null) {
				text.setText(value);
			} else {
				store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, text.getText());
			}
		} catch (NumberFormatException e) {
			// Reset text to default since the entered value is incorrect
			text.setText(value);
			// The reset value is stored, so an invalid entry is never saved.
			store.setValue(WRAP_TEXT_LENGTH_PREFERENCE, text.getText());
			int style = SWT.ICON_ERROR;
			Shell shell1 = getShell();
			MessageBox msgbox = new MessageBox(shell1, style);
			msgbox.setMessage("Not a number"); //$NON-NLS-1$
			// Blocks until the error box is closed; the page still closes afterwards.
			int rc = msgbox.open();
			switch (rc) {
			case SWT.CANCEL:
				System.out.println("SWT.CANCEL");
				break;
			default:
				break;
			}
		}
		// PreferencePage.performOk returns true, which lets the dialog close.
		return super.performOk();
	}
}
