/*
 * Links the active screen flat editor to a shared screen emulator through one static launcher, and
 * turns the edited screen into emulator fields. setCurrentScreenEditor replaces the launcher when
 * a different editor becomes current: it unregisters the old launcher's model adapter and link
 * listener, creates a new one, and emulates at once if the emulator client is linked. emulate puts
 * an EMF adapter on editable screens so that model changes re-render while the client is linked,
 * and the link listener re-emulates when the client becomes linked. InitializeFields runs the
 * position analysis and stores the zero-padded dimensions in static fields, and
 * ConvertScreenStructure maps each position entry to a field, picks the cursor field and sorts the
 * fields.
 */
package com.ibm.pdp.pacbase.ui.screen.emulator.actions;

import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions.ScreenStructure;
import com.ibm.pdp.screen.emulator.ScreenEmulatorField;
import com.ibm.pdp.screen.emulator.ScreenEmulatorManager;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Color;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Intensity;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Nature;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField.Presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class ScreenEmulatorLauncher {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright Example Corp. 2013, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The single shared launcher. setCurrentScreenEditor replaces it whenever a different editor
	 * is passed in.
	 */
	protected static ScreenEmulatorLauncher currentEmulatorLauncher = null;

	private static ScreenEmulatorManager screenEmulatorManager = ScreenEmulatorManager.getInstance();

	/**
	 * Adapter that emulate attached to the screen. It is kept so that it can be removed before a
	 * new one is added, and again in unregister.
	 */
	Adapter adapter = null;

	ScreenFlatEditor flatEditor = null;

	IScreenEmulatorClientLinkListener linkListener = null;

	PacScreen screen = null;

	/**
	 * Line count as two-digit zero-padded text. InitializeFields overwrites it and emulateScreen
	 * parses it back. It is static, so all launchers share it.
	 */
	static String nbLig2 = "24";

	/**
	 * Column count as three-digit zero-padded text, written and read in the same way as the line
	 * count.
	 */
	static String nbCol3 = "080";
	
	/**
	 * Color flag from the last emulate call. It is reused when setCurrentScreenEditor emulates a
	 * new launcher and when the link listener fires.
	 */
	private static boolean isWhithColor;

	/**
	 * Get current emulator launcher.
	 * 
	 * @return current emulator launcher
	 */
	public static ScreenEmulatorLauncher getCurrentEmulatorLauncher() {
		return currentEmulatorLauncher;
	}

	/**
	 * Set current screen editor
	 * 
	 * @param editorPart editor
	 */
	public static void setCurrentScreenEditor(final IEditorPart editorPart) {
		// Passing the editor that is already current does nothing. Otherwise the previous launcher
		// is unregistered first so that its adapter and listener stop re-emulating a screen that
		// is no longer shown.
		if ((currentEmulatorLauncher == null || (editorPart != currentEmulatorLauncher.flatEditor))) {
			if (currentEmulatorLauncher != null) {
				currentEmulatorLauncher.unregister();
			}

			IEditorPart currentEditorPart = editorPart;
			// A null editor means fall back to the workbench's active editor. That editor is kept
			// only if it is a screen flat editor.
			if (editorPart == null) {
				currentEmulatorLauncher = null;
				// force to get active editor
				if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null) {
					currentEditorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				}
				if (!(currentEditorPart instanceof ScreenFlatEditor)) {
					currentEditorPart = null;
				}
			}
			if (currentEditorPart != null) {
				currentEmulatorLauncher = new ScreenEmulatorLauncher();
				currentEmulatorLauncher.flatEditor = (ScreenFlatEditor) currentEditorPart;
				// The editor's radical object is cast to PacScreen, and this is the model that
				// every later emulation reads.
				currentEmulatorLauncher.screen = (PacScreen) ((PTFlatEditor) currentEditorPart).getEditorData().getRadicalObject();

				// Emulation runs right away only when the client is already linked. Otherwise the
				// link listener added next starts it once the link is made.
				if (screenEmulatorManager != null && screenEmulatorManager.getScreenEmulatorClient() != null && screenEmulatorManager.getScreenEmulatorClient().isLinked()) {
					currentEmulatorLauncher.emulate(isWhithColor);
				}
				currentEmulatorLauncher.addLinkListener();
			}
		}
	}
	
	/**
	 * Adds one emulator field to fields for each non-null entry and returns the cursor field. That
	 * is the last entry flagged "Y", or else the first variable field, or null if there is
	 * neither. fields is sorted in place, so any entries already in it are sorted too.
	 */
	public static IScreenEmulatorField ConvertScreenStructure(ScreenStructure[] tab, List<IScreenEmulatorField> fields) {
		int tabLength = tab.length;
		IScreenEmulatorField fieldForCursor = null;
		boolean fieldForCursorFound = false;
		IScreenEmulatorField variableFieldForCursor = null;
		boolean firstVariableField = false;
		for (int i = 0; i < tabLength; i++) {
			ScreenStructure element = tab[i];
			if (element != null){
				IScreenEmulatorField field = new ScreenEmulatorField();
				field.setLine(element.getPOLEC9());
				field.setColumn(element.getPOCEC9());
				field.setLength(element.getLOLIB());

				//Process Nature
				PacScreenLabelNatureValues resultL = PacScreenLabelNatureValues.get(element.getNARUE());
				if (resultL != null) {
					if (resultL == PacScreenLabelNatureValues._L_LITERAL) {
						field.setNature(Nature.PROTECTEDNOTRECEIVED);
					}
					else if (resultL == PacScreenLabelNatureValues._O_LITERAL) {
						field.setNature(Nature.PROTECTEDNOTRECEIVED);
					}
					else if (resultL == PacScreenLabelNatureValues._T_LITERAL)  {
						field.setNature(Nature.PROTECTEDNOTRECEIVED);
					}
				}else{
					PacScreenFieldNatureValues resultF = PacScreenFieldNatureValues.get(element.getNARUE());
					if (resultF != null) {
						if (resultF == PacScreenFieldNatureValues._F_LITERAL) {
							field.setNature(Nature.PROTECTEDRECEIVED);
						}
						else if (resultF == PacScreenFieldNatureValues._P_LITERAL) {
							field.setNature(Nature.PROTECTEDNOTRECEIVED);
						}
						else if (resultF == PacScreenFieldNatureValues._V_LITERAL) {
							field.setNature(Nature.VARIABLE);
							// Only the first variable field is remembered, and it serves as the
							// cursor fallback.
							if(!firstVariableField){//To validate by the cursor the first variable Field if there is no field having an Y.
								firstVariableField = true;
								variableFieldForCursor = field;
							}
						}
					}	
				}
				
				// Process Intensity
				PacIntensityAttributeValues resultI = PacIntensityAttributeValues.get(element.getATTRI());
				if (resultI != null) {
					if (resultI == PacIntensityAttributeValues._B_LITERAL) {
						field.setIntensity(Intensity.BRIGHT);
					}
					else if (resultI == PacIntensityAttributeValues._D_LITERAL) {
						field.setIntensity(Intensity.DARK);
					}
					else if (resultI == PacIntensityAttributeValues._N_LITERAL) {
						field.setIntensity(Intensity.NORMAL);
					}
				}else{
					field.setIntensity(Intensity.NORMAL);
				}
				
				// Process Presentation
				PacPresentationAttributeValues resultP = PacPresentationAttributeValues.get(element.getATTRP());
				if (resultP != null) {
					if (resultP == PacPresentationAttributeValues._B_LITERAL) {
						field.setPresentation(Presentation.BLINKING);
					}
					else if (resultP == PacPresentationAttributeValues._N_LITERAL) {
						field.setPresentation(Presentation.NORMAL);
					}
					else if (resultP == PacPresentationAttributeValues._R_LITERAL) {
						field.setPresentation(Presentation.REVERSEVIDEO);
					}
					else if (resultP == PacPresentationAttributeValues._U_LITERAL) {
						field.setPresentation(Presentation.UNDERLINED);
					}
				}else{
					field.setPresentation(Presentation.NORMAL);
				}
				
				// Process Color
				PacColorAttributeValues resultC = PacColorAttributeValues.get(element.getATTRC());
				if (resultC != null) {					
					if (resultC == PacColorAttributeValues._B_LITERAL) {
						field.setColor(Color.BLUE);
					}
					else if (resultC == PacColorAttributeValues._G_LITERAL) {
						field.setColor(Color.GREEN);
					}
					else if (resultC == PacColorAttributeValues._NONE_LITERAL) {
						field.setColor(Color.NORMAL);
					}
					else if (resultC == PacColorAttributeValues._P_LITERAL) {
						field.setColor(Color.PINK);
					}
					else if (resultC == PacColorAttributeValues._R_LITERAL) {
						field.setColor(Color.RED);
					}
					else if (resultC == PacColorAttributeValues._T_LITERAL) {
						field.setColor(Color.TURQUOISE);
					}
					else if (resultC == PacColorAttributeValues._W_LITERAL) {
						field.setColor(Color.WHITE);
					}
					else if (resultC == PacColorAttributeValues._Y_LITERAL) {
						field.setColor(Color.YELLOW);
					}
				}else{
					field.setColor(Color.NORMAL);
				}
				
				// Process Label
				field.setLabel(element.getLIBEL());
				
				// Process Y
				if(element.getYPCUR().equals("Y")){
					fieldForCursor = field;
					fieldForCursorFound = true;
				}
				
				fields.add(field);
			}
		}
		if(!fieldForCursorFound){
			fieldForCursor = variableFieldForCursor;
		}
		// Orders fields by line, then by column. For example, (3,10) comes before (3,20), which
		// comes before (4,1).
		Collections.sort(fields, new Comparator<IScreenEmulatorField>() {

			
			public int compare(IScreenEmulatorField arg0, IScreenEmulatorField arg1) {
				if(arg0.getLine() != arg1.getLine()){
					return arg0.getLine() - arg1.getLine();
				}
				return arg0.getColumn() - arg1.getColumn();
			}
		});
		return fieldForCursor;
	}
	
	/**
	 * Analyses the screen with its own generation parameter, records the padded dimensions in the
	 * static fields, then converts the analysed entries into fields.
	 */
	public static IScreenEmulatorField InitializeFields(PacScreen screen, List<IScreenEmulatorField> fields){
		ScreenPositions positions = new ScreenPositions();
		positions.analyse(screen, screen.getGenerationParameter());
		ScreenStructure[] tab = positions.getAllFields();
		
		// Line count on 2 digits, column count on 3 digits, zero-padded
		int nbLig = positions.getLineNumber();
		String nbLigS = String.valueOf(nbLig);
		// Pads and then keeps the last digits. For example, 24 becomes "0024" and then "24", and 8
		// becomes "008" and then "08". For columns, 80 becomes "00080" and then "080". A line
		// count of 124 would keep only "24".
		String strL = "00" + nbLigS;
		nbLig2 = strL.substring(strL.length() - 2);
		int nbCol = positions.getColumnNumber();
		String nbColS = String.valueOf(nbCol);
		String strC = "000" + nbColS;
		nbCol3 = strC.substring(strC.length() - 3);
		
		return ConvertScreenStructure(tab, fields);
	}

	/**
	 * Emulate screen
	 * 
	 * @param withColor activate color
	 */
	private void emulateScreen(boolean withColor) {
		// Does nothing when there is no screen or no emulator. A new field list is built on each
		// call, so no fields carry over between renders.
		if (screen != null && screenEmulatorManager != null && screenEmulatorManager.getScreenEmulator() != null) {
			List<IScreenEmulatorField> fields = new ArrayList<IScreenEmulatorField>();
			IScreenEmulatorField fieldWithCursor = InitializeFields(screen, fields);
			// The padded strings are parsed back to ints, so the dimensions passed are those from
			// the InitializeFields call just before.
			screenEmulatorManager.getScreenEmulator().emulate(fields, fieldWithCursor, Integer.parseInt(nbLig2), Integer.parseInt(nbCol3), withColor, false);
		}
	}

	/**
	 * Emulate screen
	 * 
	 * @param withColor activate color
	 */
	public void emulate(final boolean withColor) {

		// Stored before anything else so that later re-emulations triggered by the link listener
		// or an editor switch use this color choice.
		isWhithColor = withColor;
		if (screen != null) {
			// Only editable editors get the change adapter. The screen is rendered once below
			// whether or not the editor is editable.
			if (flatEditor.getEditorData().isEditable()) {
				if (adapter != null) {
					// Delivery is turned off while the old adapter is removed, so the removal
					// itself sends no notification.
					screen.eSetDeliver(false);
					screen.eAdapters().remove(adapter);
					screen.eSetDeliver(true);
				}
				adapter = new AdapterImpl() {


					// Any notification from the screen triggers a re-render while the client is
					// linked, using the withColor value captured from this emulate call.
					public void notifyChanged(Notification notification) {
						if (screen != null && screenEmulatorManager != null && screenEmulatorManager.getScreenEmulatorClient() != null && screenEmulatorManager.getScreenEmulatorClient().isLinked()) {
							emulateScreen(withColor);
						}
					}
				};
				screen.eAdapters().add(adapter);
			}
			if (flatEditor != null) {
				emulateScreen(withColor);
			}
		}
	}

	/**
	 * Add link listener on client
	 */
	private void addLinkListener() {
		// The previous listener is removed first, so repeated calls leave this launcher with only
		// one registered listener.
		if (screenEmulatorManager != null && screenEmulatorManager.getScreenEmulatorClient() != null) {
			if (linkListener != null) {
				screenEmulatorManager.getScreenEmulatorClient().removeScreenEmulatorClientLinkListener(linkListener);
			}
			linkListener = new IScreenEmulatorClientLinkListener() {

				
				public void linkChanged(boolean isChecked) {
					// Only a change to linked re-emulates. Unlinking does nothing here.
					if (isChecked) {
						emulate(isWhithColor);
					}
				}
			};
			screenEmulatorManager.getScreenEmulatorClient().addScreenEmulatorClientLinkListener(linkListener);
		}
	}

	/**
	 * Unregister listener
	 */
	private void unregister() {
		// Clearing screen turns any callback that still reaches this launcher into a no-op,
		// because emulate and emulateScreen both require a screen.
		if (screen != null && screenEmulatorManager != null) {
			screen.eSetDeliver(false);
			if (adapter != null) {
				screen.eAdapters().remove(adapter);
			}
			screen.eSetDeliver(true);
			screen = null;
			if (linkListener != null && screenEmulatorManager.getScreenEmulatorClient() != null) {
				screenEmulatorManager.getScreenEmulatorClient().removeScreenEmulatorClientLinkListener(linkListener);
			}
		}
	}

}
