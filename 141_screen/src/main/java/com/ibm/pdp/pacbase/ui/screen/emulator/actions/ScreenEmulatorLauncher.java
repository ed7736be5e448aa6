/*
 * Keeps one launcher, for the current screen editor, in a static field and feeds the emulator with
 * that screen's fields. setCurrentScreenEditor swaps launchers: it unregisters the old one, then
 * builds a new one from the given editor or, if none is given, from the active editor. It emulates
 * at once when the emulator client is linked, and adds a link listener. emulate attaches an EMF
 * adapter to the PacScreen so each model change re-emulates while the client is linked.
 * emulateScreen turns the ScreenPositions analysis into a sorted field list, a cursor field and
 * the line and column counts. The last color choice is kept statically, so re-emulation from the
 * link listener or from a new launcher reuses it.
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
import com.ibm.pdp.screen.emulator.ScreenEmulatorField;
import com.ibm.pdp.screen.emulator.ScreenEmulatorManager;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorClientLinkListener;
import com.ibm.pdp.screen.emulator.api.IScreenEmulatorField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * This class manages screen emulation launching.
 */
public class ScreenEmulatorLauncher {

  /** The copyright. */
  public static final String copyright ="Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2013, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  
  /** The current ScreenEmulatorLauncher. */
  protected static ScreenEmulatorLauncher currentEmulatorLauncher = null;
  
  /**
   * Gets the current ScreenEmulatorLauncher.
   * 
   * @return the current ScreenEmulatorLauncher
   */
  public static ScreenEmulatorLauncher getCurrentEmulatorLauncher() {
    // Null whenever no screen editor is current.
    return currentEmulatorLauncher;
  }
  
  /**
   * The screen emulator manager.
   */
  private static ScreenEmulatorManager screenEmulatorManager = ScreenEmulatorManager.getInstance();
  
  /** The current adapter. */
  Adapter adapter = null;
  
  /**
   * Current screen editor.
   */
  ScreenFlatEditor flatEditor = null;

  /**
   * Link listener.
   */
  IScreenEmulatorClientLinkListener linkListener = null;
  
  /**
   * Current PacScreen input.
   */
  PacScreen screen = null;
  
  /**
   * Last line count, zero-padded to two digits, and last column count, padded to three.
   * InitializeFields rewrites them and emulateScreen parses them back; before any analysis they
   * hold 24 lines and 80 columns.
   */
  static String nbLig2 = "24";
  static String nbCol3 = "080";
  
  /** Indicates if the current set of fields received for the emulation has color or not. */
  private static boolean isWhithColor;
  
  /**
   * Sets the current screen editor.
   * 
   * @param currentEditor the current editor
   */
  
  public static void setCurrentScreenEditor(final IEditorPart currentEditor) {
    // Check if it is the same editor
    if (currentEmulatorLauncher != null && currentEditor == currentEmulatorLauncher.flatEditor) {
      // Reselecting the same editor keeps the existing launcher, adapter and link listener
      // untouched.
      return;
    }

    if (currentEmulatorLauncher != null) {
      // The old launcher's adapter and link listener are removed before it is replaced, so stale
      // screens stop triggering emulation.
      currentEmulatorLauncher.unregister();
    }

    IEditorPart currentEditorPart = currentEditor;

    // A null editor means the caller has no specific editor, so the page's active editor is used
    // instead.
    if (currentEditor == null) {
      // case of editor part deactivation => Default editor management
      currentEmulatorLauncher = null;

      // Update editor field with active part
      if ((PlatformUI.getWorkbench() != null) && (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
          && (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null)) {
        currentEditorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
      }
      // If the active editor is not a screen editor, no new launcher is built and the current
      // launcher stays null.
      if (!(currentEditorPart instanceof ScreenFlatEditor)) {
        // editor part is not a screen editor
        currentEditorPart = null;
      }
    }
    if (currentEditorPart != null) {
      currentEmulatorLauncher = new ScreenEmulatorLauncher();
      currentEmulatorLauncher.flatEditor = (ScreenFlatEditor) currentEditorPart;
      // The screen is the radical object of the editor's data; the cast expects a screen editor to
      // hold a PacScreen.
      currentEmulatorLauncher.screen = (PacScreen) ((PTFlatEditor) currentEditorPart).getEditorData().getRadicalObject();
      
      // Emulation happens immediately only when the client is linked, and it uses the color mode
      // of the last emulate call.
      if ((screenEmulatorManager != null) && (screenEmulatorManager.getScreenEmulatorClient() != null) && screenEmulatorManager.getScreenEmulatorClient().isLinked()) {
        currentEmulatorLauncher.emulate(isWhithColor);
      }
      // The link listener emulates later, once the user links the client.
      currentEmulatorLauncher.addLinkListener();
    }
  }
  
  /**
   * Convert ScreenStructure table (fields of the emulator) into IScreenEmulatorField list
   * 
   * @param tab the ScreenStructure table
   * @param fields the list receiving the converted IScreenEmulatorField items, sorted by line and column
   * @return the field holding the cursor
   */
  public static IScreenEmulatorField ConvertScreenStructure(ScreenPositions.ScreenStructure[] tab, List<IScreenEmulatorField> fields) {

	  int tabLength = tab.length;

	  // The cursor goes to the entry whose YPCUR is "Y"; when several entries are marked, the last
	  // one in table order wins.
	  IScreenEmulatorField fieldForCursor = null;
	  boolean fieldForCursorFound = false;

	  // The fallback cursor is the first variable field in table order, captured before the list
	  // is sorted.
	  IScreenEmulatorField variableFieldForCursor = null;
	  boolean firstVariableField = false;
	  
	  for (int i = 0; i < tabLength; i++) {

		  ScreenPositions.ScreenStructure element = tab[i];

		  // Null entries in the table are skipped and produce no field.
		  if (element != null) {

			  IScreenEmulatorField field = new ScreenEmulatorField();

			  field.setLine(element.getPOLEC9());
			  field.setColumn(element.getPOCEC9());
			  field.setLength(element.getLOLIB());

			  // The nature code is first tried as a label nature, and L, O and T all give
			  // PROTECTEDNOTRECEIVED. Field natures are tried only when no label nature matches.
			  PacScreenLabelNatureValues resultL = PacScreenLabelNatureValues.get(element.getNARUE());

			  if (resultL != null) {
				  if (resultL == PacScreenLabelNatureValues._L_LITERAL) {
					  field.setNature(IScreenEmulatorField.Nature.PROTECTEDNOTRECEIVED);
				  } else if (resultL == PacScreenLabelNatureValues._O_LITERAL) {
					  field.setNature(IScreenEmulatorField.Nature.PROTECTEDNOTRECEIVED);
				  } else if (resultL == PacScreenLabelNatureValues._T_LITERAL) {
					  field.setNature(IScreenEmulatorField.Nature.PROTECTEDNOTRECEIVED);
				  }
			  }

			  else {

				  // As field natures, F gives PROTECTEDRECEIVED, P gives PROTECTEDNOTRECEIVED and
				  // V gives VARIABLE. A code matching neither enum sets no nature.
				  PacScreenFieldNatureValues resultF = PacScreenFieldNatureValues.get(element.getNARUE());

				  if (resultF != null) {
					  if (resultF == PacScreenFieldNatureValues._F_LITERAL) {
						  field.setNature(IScreenEmulatorField.Nature.PROTECTEDRECEIVED);
					  } else if (resultF == PacScreenFieldNatureValues._P_LITERAL) {
						  field.setNature(IScreenEmulatorField.Nature.PROTECTEDNOTRECEIVED);
					  } else if (resultF == PacScreenFieldNatureValues._V_LITERAL) {
						  field.setNature(IScreenEmulatorField.Nature.VARIABLE);
						  if (!firstVariableField) {
							  firstVariableField = true;
							  variableFieldForCursor = field;
						  }
					  }
				  }
			  }

			  // A code matching no intensity value falls back to NORMAL.
			  PacIntensityAttributeValues resultI = PacIntensityAttributeValues.get(element.getATTRI());

			  if (resultI != null) {

				  if (resultI == PacIntensityAttributeValues._B_LITERAL) {
					  field.setIntensity(IScreenEmulatorField.Intensity.BRIGHT);
				  } else if (resultI == PacIntensityAttributeValues._D_LITERAL) {
					  field.setIntensity(IScreenEmulatorField.Intensity.DARK);
				  } else if (resultI == PacIntensityAttributeValues._N_LITERAL) {
					  field.setIntensity(IScreenEmulatorField.Intensity.NORMAL);
				  }

			  } else {
				  field.setIntensity(IScreenEmulatorField.Intensity.NORMAL);
			  }

			  // A code matching no presentation value falls back to NORMAL.
			  PacPresentationAttributeValues resultP = PacPresentationAttributeValues.get(element.getATTRP());

			  if (resultP != null) {

				  if (resultP == PacPresentationAttributeValues._B_LITERAL) {
					  field.setPresentation(IScreenEmulatorField.Presentation.BLINKING);
				  } else if (resultP == PacPresentationAttributeValues._N_LITERAL) {
					  field.setPresentation(IScreenEmulatorField.Presentation.NORMAL);
				  } else if (resultP == PacPresentationAttributeValues._R_LITERAL) {
					  field.setPresentation(IScreenEmulatorField.Presentation.REVERSEVIDEO);
				  } else if (resultP == PacPresentationAttributeValues._U_LITERAL) {
					  field.setPresentation(IScreenEmulatorField.Presentation.UNDERLINED);
				  }

			  } else {
				  field.setPresentation(IScreenEmulatorField.Presentation.NORMAL);
			  }

			  // Both the NONE value and a code matching no color value give Color.NORMAL.
			  PacColorAttributeValues resultC = PacColorAttributeValues.get(element.getATTRC());

			  if (resultC != null) {

				  if (resultC == PacColorAttributeValues._B_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.BLUE);
				  } else if (resultC == PacColorAttributeValues._G_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.GREEN);
				  } else if (resultC == PacColorAttributeValues._NONE_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.NORMAL);
				  } else if (resultC == PacColorAttributeValues._P_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.PINK);
				  } else if (resultC == PacColorAttributeValues._R_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.RED);
				  } else if (resultC == PacColorAttributeValues._T_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.TURQUOISE);
				  } else if (resultC == PacColorAttributeValues._W_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.WHITE);
				  } else if (resultC == PacColorAttributeValues._Y_LITERAL) {
					  field.setColor(IScreenEmulatorField.Color.YELLOW);
				  }

			  } else {
				  field.setColor(IScreenEmulatorField.Color.NORMAL);
			  }

			  field.setLabel(element.getLIBEL());

			  // A later entry marked "Y" replaces an earlier one.
			  if (element.getYPCUR().equals("Y")) {
				  fieldForCursor = field;
				  fieldForCursorFound = true;
			  }

			  fields.add(field);
		  }
	  }

	  if (!fieldForCursorFound) {
		  // no field for cursor found in the emulator field list => use the first variable field found, if any
		  fieldForCursor = variableFieldForCursor;
	  }

	  // Fields are ordered by line, then by column. For example, (3,10) sorts before (3,20), which
	  // sorts before (4,1). The cursor field was chosen before this sort, so its choice does not
	  // depend on screen order.
	  Collections.sort(fields, new Comparator<IScreenEmulatorField>() {

		  @Override
		  public int compare(IScreenEmulatorField arg0, IScreenEmulatorField arg1) {
			  if (arg0.getLine() != arg1.getLine()) {
				  return arg0.getLine() - arg1.getLine();
			  } else {
				  return arg0.getColumn() - arg1.getColumn();
			  }
		  }

	  });

	  return fieldForCursor;
  }
  
  /**
   * Initialize all screen field items
   * 
   * @param screen
   *            the PacScreen
   *            
   * @param fields
   *            the list of IScreenEmulatorField
   */
  
  public static IScreenEmulatorField InitializeFields(PacScreen screen, List<IScreenEmulatorField> fields) {
	  
	  // The analysis of the screen with its generation parameter supplies the field table and the
	  // screen dimensions.
	  ScreenPositions positions = new ScreenPositions();
	  positions.analyse(screen, screen.getGenerationParameter());

	  ScreenPositions.ScreenStructure[] tab = positions.getAllFields();

	  int nbLig = positions.getLineNumber();
	  String nbLigS = String.valueOf(nbLig);
	  // "00" is prefixed and the last two characters are kept. For example, 24 gives "0024" and
	  // then "24", and 5 gives "005" and then "05".
	  String strL = "00" + nbLigS;
	  nbLig2 = strL.substring(strL.length() - 2);

	  int nbCol = positions.getColumnNumber();
	  String nbColS = String.valueOf(nbCol);
	  // The same padding to three characters turns 80 into "00080" and then "080".
	  String strC = "000" + nbColS;
	  nbCol3 = strC.substring(strC.length() - 3);	  
	  
	  // The caller's list is filled and sorted, and the cursor field is returned.
	  return ConvertScreenStructure(tab, fields);
  }
  
  private void emulateScreen(boolean withColor) {
    // Nothing is sent when there is no screen, no manager or no emulator.
    if (screen != null && screenEmulatorManager != null && screenEmulatorManager.getScreenEmulator()!= null) {
      List<IScreenEmulatorField> fields= new ArrayList<IScreenEmulatorField>();
      IScreenEmulatorField fieldWithCursor = InitializeFields(screen, fields);
      // The padded counts are parsed back to ints, so "05" becomes 5.
      screenEmulatorManager.getScreenEmulator().emulate(fields, fieldWithCursor, Integer.parseInt(nbLig2), Integer.parseInt(nbCol3),withColor,false, screen.getName());
    }
  }
  
  /**
   * Emulate screen.
   */
  public void emulate(boolean withColor) {
    // The flag is stored statically so that the link listener and the next launcher created by
    // setCurrentScreenEditor reuse this mode.
    isWhithColor = withColor;
    if (screen != null) {
    	
      // register to change
      if(flatEditor.getEditorData().isEditable()){
    	  // The previous adapter is removed before a new one is added, so one change does not
    	  // emulate twice. Delivery is switched off so the removal itself sends no notification.
    	  if (adapter != null) {
    		  screen.eSetDeliver(false);
    		  screen.eAdapters().remove(adapter);
    		  screen.eSetDeliver(true);
    	  }
    	  adapter = new AdapterImpl() {
    		  public void notifyChanged(final Notification notification) {
    			  if ((screen != null) && (screenEmulatorManager != null) && (screenEmulatorManager.getScreenEmulatorClient() != null) && screenEmulatorManager.getScreenEmulatorClient().isLinked()) {
    				  // The adapter captures this call's withColor, so model changes re-emulate in
    				  // the mode chosen here.
    				  emulateScreen(withColor); 
    			  }
    		  }
    	  };
      
    	  // Only editable screens get the change adapter; read-only screens are emulated once
    	  // below.
    	  screen.eAdapters().add(adapter);
      }
      
      if (flatEditor != null) emulateScreen(withColor);
     
    }
  }
  
  /**
   * Add the link listener.
   */
  private void addLinkListener() {
    if ((screenEmulatorManager != null) && (screenEmulatorManager.getScreenEmulatorClient() != null)) {

      if (linkListener != null) {
        // Any earlier listener from this launcher is removed first, so one link change emulates
        // only once.
        screenEmulatorManager.getScreenEmulatorClient().removeScreenEmulatorClientLinkListener(linkListener);
      }
      linkListener = new IScreenEmulatorClientLinkListener() {

        public void linkChanged(final boolean isChecked) {
          // Only switching the link on emulates again, using the stored color mode.
          if (isChecked) {
            emulate(isWhithColor);
          }
        }

      };
      screenEmulatorManager.getScreenEmulatorClient().addScreenEmulatorClientLinkListener(linkListener);

    }
  }
  
  /**
   * Unregister the adapter.
   */
  private void unregister() {
    if ((screen != null) && (screenEmulatorManager != null)) {
    	
      // suspend notifications while removing the adapter
      screen.eSetDeliver(false);
      if (adapter != null) {
        screen.eAdapters().remove(adapter);
      }
      // resume notifications
      screen.eSetDeliver(true);
      // Clearing the screen makes later emulate and emulateScreen calls on this launcher do
      // nothing.
      screen = null;

      if ((linkListener != null) && (screenEmulatorManager.getScreenEmulatorClient() != null)) {
        screenEmulatorManager.getScreenEmulatorClient().removeScreenEmulatorClientLinkListener(linkListener);
      }
    }
  }
}
