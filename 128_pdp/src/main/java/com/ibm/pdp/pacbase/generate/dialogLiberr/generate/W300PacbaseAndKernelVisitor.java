/*
 * Walks a model of libraries, dialogs, screens, screen fields (CE lines), segment calls (CS lines)
 * and G lines, and turns them into W300 records collected in libelLines, which getLibelLines
 * returns. doSwitch sends each object to a case method by its EClass package and classifier ID,
 * and registers radical entities with the links service on the way. The case methods share state:
 * the current library, dialog and screen fill each record's APPLI and GRENTITE, and the per-field
 * and per-segment variables gathered from CE and CS lines are read later by G lines and by
 * writeStandartLabelErrorCE/CS. A library must be visited first, and initializeDatasForCsLines and
 * initializeCSLineSegmentCall must run before the CS lines they number and name.
 */
package com.ibm.pdp.pacbase.generate.dialogLiberr.generate;

import com.ibm.pdp.dialogLiberr.model.PictureParser;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * One instance keeps its state across all the objects it visits. Nothing here clears the current
 * entities, the option set or the variable maps, so flags and records from earlier visits stay in
 * effect for later ones.
 */
public class W300PacbaseAndKernelVisitor {

	/* Constantes */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/* Package */
	protected static PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	/**
	 * Identity comparison against this instance sends kernel classes to doSwitchKernel.
	 */
	protected static KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * Holds the library most recently visited. It is only written, never read.
	 */
	private PacLibrary currentLibrary;
	/**
	 * Set by the first library visited and kept for the rest of the run. Its name becomes APPLI in
	 * the records built by the other case and write methods, so those methods need a library to
	 * have been visited before them.
	 */
	private PacLibrary currentGenerateLibrary;
	/**
	 * Read for its options and used as the GRENTITE fallback by the writers that check whether a
	 * screen is current.
	 */
	private PacDialog currentDialog;
	/**
	 * Holds the screen as visited, not the substituted screen whose name the header record shows.
	 * Its name is GRENTITE for field, documentation and standard-message records, and its location
	 * is the base for the text lookup in setErrorLabelDoc.
	 */
	private PacScreen currentScreen;

	/**
	 * Names the properties source for label texts. It is a file path when isSpecificErrorFile is
	 * true and a classpath resource otherwise. Lookups run only when the name is longer than one
	 * character.
	 */
	private String LABELERRORFILE;
	/**
	 * Chooses between setSpecificLabelError and setStandartLabelError in the two standard-message
	 * methods.
	 */
	public boolean isSpecificErrorFile;

	/**
	 * Output list that every writer appends to, in visit order. getLibelLines hands out this same
	 * list.
	 */
	private ArrayList<W300> libelLines = new ArrayList<W300>();

	/* Variables */
	private Set tabOptionsDialog = new HashSet();
	/**
	 * When false, V fields whose last complement has presence check S skip the D-line scan in
	 * examineCeLineField, so they get no allowed-value records and no 4A/4Z flags from D-lines.
	 */
	private boolean HLPVAL = false;
	/**
	 * Set from the dialog options. It is only exposed through isHPRT.
	 */
	private boolean HPRT = false;
	/**
	 * Switches set from outside. Only the C2 switch is read here: it gates allowed-value records
	 * from D-lines and the T and C documentation lines of casePacGLine.
	 */
	private boolean selectedC1Opt = false;
	private boolean selectedC2Opt = false;
	private boolean selectedC3Opt = false;
	/* Compteur par écran */
	private int currentNulig = 0;
	/**
	 * Copies whichever CS counter examineCSLineField last used for a segment number.
	 */
	private int currentNuSeg = 0;
	/**
	 * Running number of the allowed-value records for the field being examined. It becomes their
	 * three-digit GRNULI8.
	 */
	private int nuligDRub = 0;

	/**
	 * docRub is turned on by an F G line and off by S and U lines. Together with a non-null
	 * varGELine, it decides whether documentation and comment records carry the field number.
	 */
	private boolean docEcran = true;
	private boolean docRub = false;
	/**
	 * Stays true until a C line is seen. Under C2, any other G line sets it back, so each run of
	 * consecutive C lines takes exactly one new documentation number.
	 */
	private boolean firstLineComment = true;
	/**
	 * Documentation number of the last text section written by setErrorLabelDoc. It is a field, so
	 * a call that matches no section leaves the previous value to be saved.
	 */
	private int nulig = 0;
	/**
	 * Page counter for comment records. Each F G line resets it, and each comment increments it to
	 * give a five-digit NUPAG.
	 */
	private int currentNuPagForDocRub = 0;
	/**
	 * Documentation line number shared by the T and C lines of casePacGLine and by
	 * setErrorLabelDoc.
	 */
	private int currentNuLigForDoc = 0;
	/**
	 * Last number reached by setErrorLabelDoc. C lines with no linked field continue their
	 * numbering from it.
	 */
	private int currentNuLigForDocSave = 0;

	/**
	 * Allowed-value codes tested in DLineCorub. A D-line carrying one of the first three sets the
	 * 4Z flag, and one of the next three sets the 4A flag.
	 */
	public static String CLASS_NON_ALPHABETIC9 = "*9";
	public static String CLASS_NON_ALPHABETICB = "*B";
	public static String CLASS_NON_ALPHABETICZ = "*Z";
	public static String CLASS_NON_NUMERICA = "*A";
	public static String CLASS_NON_NUMERICL = "*L";
	public static String CLASS_NON_NUMERICU = "*U";
	public static String BLANC = " BLANC";

	/**
	 * Field variables keyed by data element name, or "LIERR" for an error-label field without a
	 * data element. A later field with the same key replaces the earlier entry.
	 */
	private HashMap<String, VariableCELineField> allVariableCELineField = new HashMap<String, VariableCELineField>();
	/**
	 * Field chosen by the last F G line. It stays null when the linked entity's name is not in the
	 * map.
	 */
	private VariableCELineField varGELine = null;

	/**
	 * One variable per segment code. All CS lines with that code share it and may add reception or
	 * display flags to it.
	 */
	private HashMap<String, VariableCSLineField> allVariableCSLineField = new HashMap<String, VariableCSLineField>();
	/**
	 * Segment chosen by the last S G line, looked up by the first four characters of its
	 * description.
	 */
	private VariableCSLineField varGELineCS = null;

	/* For CS lines */
	private HashMap<String, DataCSSegmentCall> CSLineField = new HashMap<String, DataCSSegmentCall>();
	/**
	 * Entry last fetched from CSLineField in examineCSLineField.
	 */
	private DataCSSegmentCall dataCSSegmentCall = null;

	/* Entities links service */
	private PacbaseLinksEntitiesService ples;

	/**
	 * The links service is kept as is. Its registerReference is called throughout the visit.
	 */
	public W300PacbaseAndKernelVisitor(PacbaseLinksEntitiesService _ples) {
		ples = _ples;
	}

	/* Variables */
	private class VariableCELineField {
		private String nulig;
		private String label;
		private boolean typEr5 = false;
		private boolean typEr2 = false;
		private boolean typEr4Z = false;
		private boolean typEr4A = false;
		private boolean GELine = false;

		String getNulig() {
			return nulig;
		}

		void setNulig(String nuLigne) {
			nulig = nuLigne;
		}

		String getLabel() {
			return label;
		}

		void setLabel(String libel) {
			label = libel;
		}

		boolean getTypEr5() {
			return typEr5;
		}

		void setTypEr5(boolean isTypEr5) {
			typEr5 = isTypEr5;
		}

		boolean getTypEr4Z() {
			return typEr4Z;
		}

		void setTypEr4Z(boolean isTypEr4Z) {
			typEr4Z = isTypEr4Z;
		}

		boolean getTypEr4A() {
			return typEr4A;
		}

		void setTypEr4A(boolean isTypEr4A) {
			typEr4A = isTypEr4A;
		}

		boolean getTypEr2() {
			return typEr2;
		}

		void setTypEr2(boolean isTypEr2) {
			typEr2 = isTypEr2;
		}

		boolean getGELine() {
			return GELine;
		}

		void setGELine(boolean isGELine) {
			GELine = isGELine;
		}

	}

	/**
	 * Record for one segment code. Reception and display numbers are kept apart because the two
	 * counters are computed by separate passes. 8F and 9F go with reception and 9G with display.
	 */
	private class VariableCSLineField {

		private String nuseg_Recept;
		private String nuseg_Display;
		private String nameS;
		private String labelS;

		private boolean typEr8F = false;
		private boolean typEr9F = false;
		private boolean typEr9G = false;
		private boolean GELineS = false;

		String getNusegR() {
			return nuseg_Recept;
		}

		void setNusegR(String nuSegm) {
			nuseg_Recept = nuSegm;
		}

		String getNusegD() {
			return nuseg_Display;
		}

		void setNusegD(String nuSegm) {
			nuseg_Display = nuSegm;
		}

		String getName() {
			return nameS;
		}

		void setName(String name) {
			nameS = name;
		}

		String getLabel() {
			return labelS;
		}

		void setLabel(String libel) {
			labelS = libel;
		}

		boolean getTypEr8F() {
			return typEr8F;
		}

		void setTypEr8F(boolean isTypEr8F) {
			typEr8F = isTypEr8F;
		}

		boolean getTypEr9F() {
			return typEr9F;
		}

		void setTypEr9F(boolean isTypEr9F) {
			typEr9F = isTypEr9F;
		}

		boolean getTypEr9G() {
			return typEr9G;
		}

		void setTypEr9G(boolean isTypEr9G) {
			typEr9G = isTypEr9G;
		}

		boolean getGELineS() {
			return GELineS;
		}

		void setGELineS(boolean isGELineS) {
			GELineS = isGELineS;

		}

	}

	/**
	 * For CS Line
	 * 
	 */
	private class DataCSSegmentCall {

		private String codSeg;
		private String nameS;
		private String labelS;

		String getCodSeg() {
			return codSeg;
		}

		void setCodSeg(String codSegm) {
			codSeg = codSegm;
		}

		String getName() {
			return nameS;
		}

		void setName(String name) {
			nameS = name;
		}

		String getLabel() {
			return labelS;
		}

		void setLabel(String libel) {
			labelS = libel;
		}

	}

	/**
	 * get segment information for CALL SEGMENT CS Lines and store it by segment code
	 * 
	 * @param aCSLineSegmentCall
	 *            the CS line calling a segment
	 */
	public void initializeCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Stores a segment's name and label by segment code so that data-element CS lines with
		// that code can name the segment in examineCSLineField. This must run before those lines
		// are visited.
		DataCSSegmentCall dataSegm = null;

		// The first call for a code wins. Later calls with the same code leave the stored entry
		// unchanged.
		if (!CSLineField.containsKey(aCSLineSegmentCall.getSegmentCode())) {
			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineSegmentCall.getSegment().getName());
			dataSegm.setLabel(aCSLineSegmentCall.getSegment().getLabel());
			CSLineField.put(aCSLineSegmentCall.getSegmentCode(), dataSegm);
		}

	}

	/**
	 * main switch
	 * 
	 * @param theEObject
	 */
	public void doSwitch(EObject theEObject) {
		// Entry point for every visited object. Recursive visits, such as the fields of a called
		// screen, also come back through here.
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Parse a received PacbaseObject
	 * 
	 * @param theEClass
	 * @param theEObject
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {

		// register object in the provider service
		if (theEObject instanceof RadicalEntity) {
			// Registration happens before dispatch, so kernel objects and Pacbase classes without
			// a case are registered too.
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}
		// Classifier IDs are only unique within one package, hence the container check. Objects
		// from any other package are neither dispatched nor traced.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Kernel objects of Pacbase visitor
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		// No kernel class produces records. A trace is written only when the engine trace level is
		// above zero.
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = new StringBuilder("Kernel case not defined: ").append(theEObject.getClass().toString())
					.append(" ").append(new Date()).toString();
			traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
	}

	/**
	 * Pacbase objects of Pacbase visitor
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		// Pacbase elements
		switch (classifierID) {
		// The library must be visited before any dialog or screen, since those cases read
		// currentGenerateLibrary.
		case PacbasePackage.PAC_LIBRARY:
			PacLibrary pacLibrary = (PacLibrary) theEObject;
			casePacLibrary(pacLibrary);
			break;

		case PacbasePackage.PAC_SCREEN:
			PacScreen pacScreen = (PacScreen) theEObject;
			casePacScreen(pacScreen);
			break;

		case PacbasePackage.PAC_DIALOG:
			PacDialog pacDialog = (PacDialog) theEObject;
			casePacDialog(pacDialog);
			break;

		case PacbasePackage.PAC_GLINE:
			PacGLine pacGLine = (PacGLine) theEObject;
			casePacGLine(pacGLine);
			break;

		case PacbasePackage.PAC_CE_LINE_SCREEN_CALL: // GC Lines in screen flow
			PacCELineScreenCall pacCElineScreenCall = (PacCELineScreenCall) theEObject;
			// The called screen is registered unless it is the current screen, and then its fields
			// are visited through doSwitch.
			if (pacCElineScreenCall.getScreen() != null && pacCElineScreenCall.getScreen() != currentScreen) {
				ples.registerReference(pacCElineScreenCall.getScreen());
			}
			casePacCELineScreenCall(pacCElineScreenCall);
			break;

		case PacbasePackage.PAC_CE_LINE_FIELD: // CE Lines
			PacCELineField pacCElineField = (PacCELineField) theEObject;
			// The data element is registered before the case runs. Fields forwarded from
			// casePacCELineScreenCall take this path too.
			if (pacCElineField.getDataElement() != null) {
				ples.registerReference(pacCElineField.getDataElement());
			}
			casePacCELineField(pacCElineField);
			break;

		case PacbasePackage.PAC_CS_LINE_SEGMENT_CALL:
			PacCSLineSegmentCall pacCSLineSegmentCall = (PacCSLineSegmentCall) theEObject;
			casePacCSLineSegmentCall(pacCSLineSegmentCall); // CS Lines
			break;

		case PacbasePackage.PAC_CS_LINE_DATA_ELEMENT_CALL:
			PacCSLineDataElementCall pacCSLineDataElementCall = (PacCSLineDataElementCall) theEObject;
			casePacCSLineDataElementCall(pacCSLineDataElementCall); // CS Lines
			break;

		default:
			// Classes with no case are only traced, at trace level 1 and above.
			PTTraceManager traceManager = PTTraceManager.getInstance();

			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("Pacbase case not defined: ").append(theEObject.getClass().toString())
						.append(" ").append(new Date()).toString();
				traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
			break;
		}
	}

	/**
	 * Creation des lignes pour le nom de la bibliotheque
	 * 
	 * @param aPacLibrary
	 *            the PacLibrary element corresponding to a Library
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {
		// A library visited later only replaces currentLibrary, so the first library stays the
		// APPLI of the whole run.
		currentLibrary = aPacLibrary;
		if (currentGenerateLibrary == null) {
			currentGenerateLibrary = currentLibrary;

			// Creation des lignes pour le nom de la bibliotheque
			W300 libelLineForLibrary = new W300();
			libelLineForLibrary.set_APPLI_Value(aPacLibrary.getName());
			libelLineForLibrary.set_GRNULI8_Value("000");
			W300.GRLITAC.GRLIER lier = libelLineForLibrary.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			lier.set_LIERR_Value(aPacLibrary.getLabel());
			// The length test uses the trimmed label but the substring uses the untrimmed one. For
			// a 40-character label, LIERR gets the whole label and LIER30 gets characters 30 to
			// 39.
			if (aPacLibrary.getLabel().trim().length() > 30) {
				lier.set_LIER30_Value(aPacLibrary.getLabel().substring(30));
			}

			libelLines.add(libelLineForLibrary);

		}
	}

	/**
	 * Creation des lignes pour le nom du dialogue
	 * 
	 * @param aPacDial
	 *            the PacDialog element corresponding to a Dialog
	 */
	private void casePacDialog(PacDialog aPacDial) {
		// Later comment and message writers fall back to this dialog's name when no screen is
		// current.
		currentDialog = aPacDial;

		// Creation des lignes pour le nom du dialogue
		W300 libelLineForDialog = new W300();
		libelLineForDialog.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDialog.set_TYPEN_Value("H");
		libelLineForDialog.set_GRENTITE_Value(aPacDial.getName());
		libelLineForDialog.set_GRNULI8_Value("000");
		W300.GRLITAC.GRLIER lier = libelLineForDialog.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(aPacDial.getLabel());

		libelLines.add(libelLineForDialog);

		/* for HLPVAL option */
		String optionsS = currentDialog.getOptions();
		// The dialog's options string and each GO line's description are tokenized into the same
		// set, so options may be spread over several lines.
		setTabOptions(optionsS);

		Iterator goLinesIterator = aPacDial.getGOLines().iterator();
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}
		}

		// selection option HLPVAL
		if (tabOptionsDialog.contains("HLPVAL") || tabOptionsDialog.contains("HLPVAL=YES")) {
			HLPVAL = true;
		}

		if (tabOptionsDialog.contains("HPRT") || tabOptionsDialog.contains("HPRT=YES")) {
			HPRT = true;
			setHPRT(HPRT);
		}

	}

	/**
	 * 
	 * @return boolean
	 */
	boolean isHPRT() {
		return HPRT;
	}

	/**
	 * 
	 * @param isHPRT
	 */
	void setHPRT(boolean isHPRT) {
		HPRT = isHPRT;
	}

	/**
	 * Creation des lignes pour le nom du sous-ecran
	 * 
	 * @param aPacScreen
	 *            the PacScreen element corresponding to a Screen
	 */
	private void casePacScreen(PacScreen aPacScreen) {

		// Without a generation parameter on the screen, a library-substitution header supplies
		// both the library and the screen to generate. Any other header leaves the visited screen
		// as the one to generate.
		PacLibrary libScreen = aPacScreen.getGenerationParameter();
		PacScreen screenToGenerate = aPacScreen;
		if (libScreen == null) {
			PacGenerationHeader pacHeader = aPacScreen.getGenerationHeader();
			if (pacHeader != null && pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
				screenToGenerate = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) pacHeader)
						.getGeneratedRadicalEntity();
			}
		}

		// currentScreen stays the visited screen, while this record takes its name and label from
		// screenToGenerate.
		currentScreen = aPacScreen;

		// Creation des lignes pour le nom de l'ecran
		W300 libelLineForScreen = new W300();
		libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForScreen.set_TYPEN_Value("H");
		libelLineForScreen.set_GRENTITE_Value(screenToGenerate.getName());
		libelLineForScreen.set_GRNULI8_Value("000");
		W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
		lier.set_LIERR_Value(screenToGenerate.getLabel());

		libelLines.add(libelLineForScreen);
	}

	/**
	 * Visit a call on an ecran with GE Lines
	 * 
	 * @param aPacCElineScreen
	 *            the PacCELineScreenCall element corresponding to a call screen
	 *            Line
	 */
	private void casePacCELineScreenCall(PacCELineScreenCall aPacCElineScreen) {

		// Ecran elementaire -> acces direct aux CE-Lines
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		// A screen call with no resolved screen contributes nothing.
		if (calledScreen == null)
			return;

		// Ecran composite
		Iterator ceLinesIterator = calledScreen.getCELines().iterator();
		// Only PacCELineField entries of the called screen are visited. Other CE line kinds,
		// including nested screen calls, are not followed.
		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			if (obj instanceof PacCELineField) {
				// recursivity for constant objects
				doSwitch((PacCELineField) obj);
			}
		}
	}

	/**
	 * Get a call on an ecran with GE Lines
	 * 
	 * @param aPacCElineScreen
	 *            the PacCELineScreenCall element corresponding to a call screen
	 *            Line
	 */
	public void initializeCELineScreenCallForP(PacCELineScreenCall aPacCElineScreen) {

		// Ecran elementaire -> acces direct aux CE-Lines
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		// Same walk as casePacCELineScreenCall, except that the fields go straight to
		// initializeCELineFieldForP without dispatch or registration, so F and P label fields are
		// picked up instead of V fields.
		if (calledScreen == null)
			return;

		// Ecran composite
		Iterator ceLinesIterator = calledScreen.getCELines().iterator();
		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			if (obj instanceof PacCELineField) {
				// recursivity for constant objects
				initializeCELineFieldForP((PacCELineField) obj);
			}
		}
	}

	/**
	 * Get a field ecran for rub(F) GE Lines
	 * 
	 * @param field
	 *            the screen field
	 */
	public void initializeFieldForHelp(ScreenPositions.ScreenStructure field) {
		// Builds one type "I" record per screen position for the field help. NUOR comes from
		// POLEC9, GRNULI8 from POCEC9, NUPAG from NUORD, and the field code is the whole GRLITAC.
		W300 libelLineForScreen = new W300();
		libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForScreen.set_TYPEN_Value("I");
		libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(field.getPOLEC9());
		// Left-pads to three digits. A POCEC9 of 7 gives "0007", whose last three characters are
		// "007".
		String str = "000" + field.getPOCEC9();
		String nbCorubDigit = str.substring(str.length() - 3);
		libelLineForScreen.set_GRNULI8_Value(nbCorubDigit);
		libelLineForScreen.set_NUPAG_Value(field.getNUORD());
		libelLineForScreen.set_GRLITAC_Value(field.getCORUB());

		libelLines.add(libelLineForScreen);
	}

	/**
	 * Visit a field ecran with GE Lines
	 * 
	 * @param aPacCElineField
	 *            the PacCElineField element corresponding to a field screen
	 *            Line
	 */
	private void casePacCELineField(PacCELineField aPacCElineField) {
		// PF-key fields are skipped by comparing the field type's string form.
		if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {

			/* V -> champ variable */
			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {

				/* Incrémentation du numéro de ligne */
				currentNulig++;

				/* VariableCELineField = ligne du W300 */
				VariableCELineField var = examineCeLineField(aPacCElineField);

				/* Ajout dans une liste (pour ensuite générer les messages et le GELine) */
				allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);

				/* Remplissage W300 */
				W300 libelLineForScreen = new W300();
				// Header record for a variable field. NUER1 is "0", NUOR is the field's line
				// number, and LIER30 is the label found by examineCeLineField.
				libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
				libelLineForScreen.set_TYPEN_Value("H");
				libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");
				// Two-digit line number. The 7th field gives "007" and keeps "07". Above 99 only
				// the last two digits remain, so 105 gives "05".
				String str = "00" + currentNulig;
				String nbCorubDigit = str.substring(str.length() - 2);

				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(nbCorubDigit);
				libelLineForScreen.set_GRNULI8_Value("000");
				W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
				lier.set_LIER30_Value(var.getLabel());

				libelLines.add(libelLineForScreen);
			}
		}
	}

	/**
	 * initialize a field ecran with GE Lines
	 * 
	 * @param aPacCElineField
	 *            the PacCElineField element corresponding to a field screen
	 *            Line
	 */
	public void initializeCELineFieldForP(PacCELineField aPacCElineField) {
		// Handles label fields (nature F or P) where casePacCELineField handles V fields. Both
		// share currentNulig and the variable map.
		if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {

			/* F ou P -> Libellé littéral */
			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)
					|| aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)) {

				/* Incrémentation du numéro de ligne */
				currentNulig++;

				/* VariableCELineField = ligne du W300 */
				VariableCELineField var = examineCeLineField(aPacCElineField);

				/* Ajout dans une liste (pour ensuite générer les messages et le GELine) */
				/* LIERR -> Libellé enregistré avec la clé "LIERR", pas PacData */
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr")
						&& aPacCElineField.getDataElement() == null) {
					// An error-label field without a data element is stored under "LIERR". Its
					// label is blanked in examineCeLineField.
					allVariableCELineField.put("LIERR", var);
				} else {
					// This branch reads the data element's name, so any field reaching it other
					// than the LiErr case above has to carry a data element.
					allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);
				}

				/* Remplissage W300 */
				W300 libelLineForScreen = new W300();
				libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
				libelLineForScreen.set_TYPEN_Value("H");
				libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");
				String str = "00" + currentNulig;
				String nbCorubDigit = str.substring(str.length() - 2);

				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(nbCorubDigit);
				libelLineForScreen.set_GRNULI8_Value("000");
				W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
				lier.set_LIER30_Value(var.getLabel());

				libelLines.add(libelLineForScreen);
			}
		}
	}

	/**
	 * Wraps one CS line for the numbering walk. UTFIR and UTFIA start from the line's reception
	 * and display uses and become "*" once the line is handled in that direction. numberRecept and
	 * numberDisplay hold the numbers the walk assigns.
	 */
	class CSLineStructure {
		private PacAbstractCSLine currentCSLine;
		private String UTFIR = "";
		private String UTFIA = "";
		private String segPrec = "";
		private int numberRecept = 0;
		private int numberDisplay = 0;

		public CSLineStructure(PacAbstractCSLine aCSLine) {
			this.currentCSLine = aCSLine;

			// Neither use: "*" marks a non-segment-call line of the same category as the line
			// before, so both passes skip it and give it no number. Otherwise "N" is used. With
			// one use given, the other side gets "N".
			if (currentCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					if (!(currentCSLine instanceof PacCSLineSegmentCall)
							&& currentCSLine.getCategoryNature().getLiteral().equals(currentCategory)) {
						UTFIR = "*";
						UTFIA = "*";
					} else {
						UTFIR = "N";
						UTFIA = "N";
					}
				} else {
					UTFIR = "N";
					// The display literal minus its first character becomes the flag. The walk
					// treats any flag other than "*" or "N" as a used segment.
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			} else {
				UTFIR = currentCSLine.getReceptionUse().getLiteral().substring(1);
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N";
				} else {
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			}
			// The category is kept in the outer field for the next construction.
			// initializeDatasForCsLines sets it to "Nothing" beforehand, so the first line never
			// counts as the same category.
			currentCategory = currentCSLine.getCategoryNature().getLiteral();

			// A blank previous-segment code becomes four spaces. This matches csLines_FIENR's
			// starting value and the four-character prefix taken from stack entries, so such lines
			// are roots.
			segPrec = currentCSLine.getPreviousSegmentCode().trim().length() == 0 ? "    "
					: currentCSLine.getPreviousSegmentCode();
		}

		public String getUTFIR() {
			return UTFIR;
		}

		public String getUTFIA() {
			return UTFIA;
		}

		public String getSegPrec() {
			return segPrec;
		}

		public PacAbstractCSLine getCSLine() {
			return currentCSLine;
		}

		public void setUTFIR(String utfir) {
			UTFIR = utfir;
		}

		public void setUTFIA(String utfia) {
			UTFIA = utfia;
		}

		/**
		 * A structure equals its wrapped CS line, which is how initializeNumbersForCSLines finds
		 * it. Between structures the identity test applies, which is what list.indexOf relies on
		 * in the loops.
		 */
		public boolean equals(Object o) {
			if (o instanceof PacAbstractCSLine)
				return getCSLine().equals(o);
			else
				return super.equals(o);
		}

		public int getNumberRecept() {
			return numberRecept;
		}

		public void setNumberRecept(int numberRecept) {
			this.numberRecept = numberRecept;
		}

		public int getNumberDisplay() {
			return numberDisplay;
		}

		public void setNumberDisplay(int numberDisplay) {
			this.numberDisplay = numberDisplay;
		}

		@Override
		public String toString() {
			// Debug text showing both flags and both numbers.
			return "R=" + UTFIR + " " + numberRecept + " D=" + UTFIA + " " + numberDisplay + " CS : ";
		}

	}

	public void beforeVisitingCSLines() {
		// Resets both segment counters. initializeDatasForCsLines also resets them before its
		// walk.
		numberOfCSSegmentCall_Display = 0;
		numberOfCSSegmentCall_Recept = 0;
	}

	/**
	 * Numbers, in list order, the unhandled display lines whose previous segment is csLines_FIENR.
	 * An "N" line is numbered and marked, and the scan goes on. A used line is numbered and
	 * marked, then its parent and index are pushed, it becomes the new parent, and the scan
	 * restarts from the top to find its children first.
	 */
	private void csLinesLoop1_Display(ArrayList<CSLineStructure> list) {
		Iterator<CSLineStructure> itLines = list.iterator();
		boolean continuLoop = true;
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			// Lines already marked "*", including those marked at construction, are passed over.
			if (!csLine.getUTFIA().equals("*") && csLine.getSegPrec().equals(csLines_FIENR)) {
				numberOfCSSegmentCall_Display++;
				csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
				if (!csLine.getUTFIA().equals("N")) {
					csLine.setUTFIA("*");
					// A stack entry is the four-character parent code followed by the list index
					// of the child just numbered. The driver parses the index with substring(4),
					// and loop2 compares siblings with substring(0, 4).
					csLines_al.push(csLines_FIENR + list.indexOf(csLine));
					csLines_FIENR = csLine.getCSLine().getSegmentCode();
					continuLoop = false;
				} else
					csLine.setUTFIA("*");
			}
		}
		// The restart happens only after a descent, so the recursion depth follows the depth of
		// the segment hierarchy.
		if (!continuLoop)
			csLinesLoop1_Display(list);
	}

	/**
	 * Reception counterpart of csLinesLoop1_Display. It uses UTFIR and the reception counter.
	 */
	private void csLinesLoop1_Recept(ArrayList<CSLineStructure> list) {
		Iterator<CSLineStructure> itLines = list.iterator();
		boolean continuLoop = true;
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if (!csLine.getUTFIR().equals("*") && csLine.getSegPrec().equals(csLines_FIENR)) {
				numberOfCSSegmentCall_Recept++;
				csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
				if (!csLine.getUTFIR().equals("N")) {
					csLine.setUTFIR("*");
					csLines_al.push(csLines_FIENR + list.indexOf(csLine));
					csLines_FIENR = csLine.getCSLine().getSegmentCode();
					continuLoop = false;
				} else
					csLine.setUTFIR("*");
			}
		}
		if (!continuLoop)
			csLinesLoop1_Recept(list);
	}

	/**
	 * After the stack top's child at index, finds the next unhandled line that is a sibling (same
	 * parent as the top) or has no display use. It numbers that line, moves the top's index to it,
	 * and if the line is used, descends with csLinesLoop1_Display.
	 */
	private void csLinesLoop2_Display(ArrayList<CSLineStructure> list, int index) {

		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (csLine.getUTFIA().equals("*")) {
				continue;
			} else {
				// "N" lines are numbered here whatever their parent is, so they take the next
				// number as soon as the walk passes them.
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIA().equals("N")) {
					// The top entry is replaced, not stacked, so its index points at the last
					// sibling numbered and the driver resumes after it.
					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + index;
					csLines_al.push(tmpS);
					numberOfCSSegmentCall_Display++;
					csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
					if (!csLine.getUTFIA().equals("N")) {
						csLine.setUTFIA("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						csLinesLoop1_Display(list);
						break;
					} else
						csLine.setUTFIA("*");
				} else {
					// A non-matching line is skipped by recursing from its index, which goes on
					// scanning the rest of the list.
					csLinesLoop2_Display(list, index);
					break;
				}
			}
		}
	}

	/**
	 * Reception counterpart of csLinesLoop2_Display. It uses UTFIR and the reception counter.
	 */
	private void csLinesLoop2_Recept(ArrayList<CSLineStructure> list, int index) {
		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (csLine.getUTFIR().equals("*")) {
				continue;
			} else {
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIR().equals("N")) {
					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + index;
					csLines_al.push(tmpS);
					numberOfCSSegmentCall_Recept++;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
					if (!csLine.getUTFIR().equals("N")) {
						csLine.setUTFIR("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						csLinesLoop1_Recept(list);
						break;
					} else
						csLine.setUTFIR("*");
				} else {
					csLinesLoop2_Recept(list, index);
					break;
				}
			}
		}
	}

	/**
	 * Segment code whose children are being sought. Four spaces stands for the root lines.
	 */
	private String csLines_FIENR = "    ";
	/**
	 * Path of pending parents for the walk. It is recreated for each pass.
	 */
	private java.util.Stack<String> csLines_al = new java.util.Stack<String>();
	/**
	 * CS lines grouped by category: none, R and Z. Each group keeps the lines' visit order.
	 */
	private HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> mapOfCSLinesStructure;
	/**
	 * Category of the previous CS line built, used by the CSLineStructure constructor.
	 */
	private String currentCategory;
	/**
	 * Running segment numbers. They are reset once before the six passes, so numbering continues
	 * from one category to the next.
	 */
	private int numberOfCSSegmentCall_Display;
	private int numberOfCSSegmentCall_Recept;

	/**
	 * Gives each CS line its reception and display numbers: depth-first over the previous-segment
	 * hierarchy, one category at a time. With AA10 (root), AA20 (after AA10) and AA30 (root), all
	 * used, the walk gives AA10=1, AA20=2 and AA30=3. Must be called before the CS lines are
	 * visited.
	 */
	public void initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator) {
		mapOfCSLinesStructure = new HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>>();
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._NONE_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._R_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._Z_LITERAL, new ArrayList<CSLineStructure>());

		// The category field is saved, set to a value no line has, and restored afterwards, so
		// building this map does not disturb the category state seen elsewhere.
		String currentCategoryBefore = currentCategory;
		currentCategory = "Nothing";

		while (csLinesIterator.hasNext()) {
			PacAbstractCSLine csLine = csLinesIterator.next();
			// Each line is placed by its category, so the categories have to be among the three
			// keys put above.
			mapOfCSLinesStructure.get(csLine.getCategoryNature()).add(new CSLineStructure(csLine));
		}

		currentCategory = currentCategoryBefore;

		// Reset once here and not between categories, so R and Z lines are numbered after the
		// uncategorized ones.
		numberOfCSSegmentCall_Display = 0;
		numberOfCSSegmentCall_Recept = 0;

		ArrayList<CSLineStructure> list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		// First pass: reception numbers for uncategorized lines, starting from the roots.
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Recept(list);
		// Driver loop. It resumes after the index in the top entry. If loop2 neither replaced nor
		// pushed an entry, that parent has no more children and is popped. Otherwise the new top
		// is handled on the next round.
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			// si l'exécution est dans csLinesLoop2 ou à partir de
			// csLinesLoop1, un autre niveau a été ajouté à csLines_al
			// et on peut faire confiance à csLinesLoop
			if (csLines_al.peek().equals(lastPoste))
				// sinon le même niveau est resté en haut de la pile :
				// on le dépile et on reprend au niveau précédent
				csLines_al.pop();
		}

		// Same list walked again for display numbers, with a fresh parent and stack.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste))
				csLines_al.pop();
		}

		// Reception pass for category R. Its numbers continue from the uncategorized lines.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste))
				csLines_al.pop();
		}

		// Display pass for category R.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste))
				csLines_al.pop();
		}

		// Reception pass for category Z.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste))
				csLines_al.pop();
		}

		// Display pass for category Z.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new java.util.Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste))
				csLines_al.pop();
		}

	}

	/**
	 * Before a CS line is examined, loads its precomputed numbers into the counters that
	 * examineCSLineField reads. A zero number, such as for a line never reached by the walk, keeps
	 * the counter's previous value. Without initializeDatasForCsLines the map is null and only the
	 * minimum of 1 applies.
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
		CSLineStructure cs = null;
		if (mapOfCSLinesStructure != null) {
			ArrayList<CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
			Iterator<CSLineStructure> it = l.iterator();
			while (cs == null && it.hasNext()) {
				cs = it.next();
				if (!cs.getCSLine().equals(csLine))
					cs = null;
			}
		}
		if (cs != null) {
			numberOfCSSegmentCall_Display = cs.getNumberDisplay() != 0 ? cs.getNumberDisplay()
					: numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept = cs.getNumberRecept() != 0 ? cs.getNumberRecept()
					: numberOfCSSegmentCall_Recept;
		}
		// Each counter is at least 1, so a segment number is never "00".
		numberOfCSSegmentCall_Display = numberOfCSSegmentCall_Display != 0 ? numberOfCSSegmentCall_Display : 1;
		numberOfCSSegmentCall_Recept = numberOfCSSegmentCall_Recept != 0 ? numberOfCSSegmentCall_Recept : 1;

	}

	/**
	 * Visit a field ecran with CS Lines
	 * 
	 * @param aCSLineSegmentCall
	 *            the PacCSLineSegmentCall element corresponding to a CS
	 *            Lines(segment call)
	 */
	private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {

		// The numbers have to be loaded before casePacCSLine, which builds the segment number from
		// them.
		initializeNumbersForCSLines(aCSLineSegmentCall);

		casePacCSLine(aCSLineSegmentCall);

	}

	/**
	 * Visit a field ecran with CS Lines
	 * 
	 * @param aCsLineDataElementCall
	 *            the PacCSLineDataElementCall element corresponding to a CS
	 *            Lines(data element call)
	 */
	private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {

		initializeNumbersForCSLines(aCsLineDataElementCall);

		casePacCSLine(aCsLineDataElementCall);

	}

	private void casePacCSLine(PacAbstractCSLine aCSLine) {

		/*
		 * Condition pour générer le message (fichier des libellés d'erreur) : réception ou affichage renseigné
		 */
		if (!aCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
				|| !aCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
			// Only lines with a reception or display use create or update a segment variable. A
			// line with neither leaves no trace here.
			examineCSLineField(aCSLine);
		}
	}

	/**
	 * Creation de lignes vers fichier libelles erreurs docRub
	 * 
	 * @param pPacGELine
	 *            the PacGLine element corresponding to a GLine
	 */
	private void casePacGLine(PacGLine pPacGELine) {

		/*
		 * Définition de varGELine -> dans contexte de sous-ecran, controle d'acces n'utilise pas varGELine generer
		 * message sans le GELine corub
		 * 
		 * Définition de documentation
		 */
		if (String.valueOf(pPacGELine.getLineType()).equals("F")) {
			docEcran = false;
			docRub = true;
			currentNuPagForDocRub = 0;
			currentNuLigForDoc = 0;
			if (pPacGELine.getLinkedEntity() != null) {
				varGELine = allVariableCELineField.get(pPacGELine.getLinkedEntity().getName());
			}
		}

		/*
		 * Définition de documentation si GELineS
		 */
		if (String.valueOf(pPacGELine.getLineType()).equals("S")) {
			// An S line selects a segment variable by the first four characters of its
			// description, so the description needs at least four characters.
			docEcran = false;
			docRub = false;
			if (pPacGELine.getDescription() != null) {
				// An unknown segment code sets varGELineCS to null, and later F/G messages are
				// then dropped.
				varGELineCS = allVariableCSLineField.get(pPacGELine.getDescription().substring(0, 4));
			}
		}

		/*
		 * Definition de documentation si GELine U : message utilisateur, message rubrique (sans code) ou message
		 * segment (F ou G)
		 */
		if (String.valueOf(pPacGELine.getLineType()).equals("U")) {

			// A U line is one of three kinds, sorted by its first characters, which therefore need
			// a description of at least three characters.
			if (pPacGELine.getDescription() != null) {
				docEcran = false;
				docRub = false;

				// A non-blank code that starts with neither F nor G is a user message with an
				// explicit number.
				if (pPacGELine.getDescription().substring(0, 3).trim().length() > 0
						&& !(pPacGELine.getDescription().substring(0, 1).equals("F"))
						&& !(pPacGELine.getDescription().substring(0, 1).equals("G"))) {
					writeW300LibErrUser(pPacGELine.getDescription());
				}

				// A blank code makes a message for the field selected by the last F line. Without
				// such a field the line is dropped.
				if (pPacGELine.getDescription().substring(0, 3).equals("   ") && varGELine != null) {
					writeW300LibErrCorub(varGELine, pPacGELine.getDescription());
				}

				// A code starting with F or G makes a segment message for the segment selected by
				// the last S line.
				if ((pPacGELine.getDescription().substring(0, 1).equals("F")
						|| pPacGELine.getDescription().substring(0, 1).equals("G")) && varGELineCS != null) {
					writeW300LibErrSegm(varGELineCS, pPacGELine.getDescription());

				}

			}
		}

		/*
		 * Ecriture si ligne T
		 * 
		 * Ecriture si ligne C
		 */

		if (getSelectedC2Option()) {

			// A T line pulls in lines of a referenced text as documentation.
			if (String.valueOf(pPacGELine.getLineType()).equals("T")) {
				writeW300LibErrDoc(pPacGELine.getDescription());

			}

			// Any G line other than C marks the next C line as the start of a new comment block.
			if (!(String.valueOf(pPacGELine.getLineType()).equals("C"))) {
				firstLineComment = true;
			}

			if (String.valueOf(pPacGELine.getLineType()).equals("C")) {
				// The first C line of a block takes the next documentation number. With no field
				// selected, it continues from the last number setErrorLabelDoc reached instead.
				// For example, with the save at 4 the block gets 5.
				if (firstLineComment) {
					currentNuLigForDoc++;
					if (varGELine == null) {
						currentNuLigForDoc = ++currentNuLigForDocSave;
					}
				}
				firstLineComment = false;
				if (docRub == true) {
					writeW300LibErrComment(currentNuLigForDoc, pPacGELine.getDescription());
				} else {
					writeW300LibErrComment(currentNuLigForDoc, pPacGELine.getDescription());
				}
			}
		}

	}

	// Accesseur Set Label Error File
	void setLabelErrorFile(String LabelErrorFile) {
		// Must be set before the standard messages are written. With a name of one character or
		// less, those records get no looked-up label.
		LABELERRORFILE = LabelErrorFile;
	}

	// Accesseur Get Label Error File
	String getLabelErrorFile() {
		return LABELERRORFILE;
	}

	void setDocEcran(Boolean de) {
		docEcran = de;
	}

	Boolean getDocEcran() {
		return docEcran;
	}

	void setDocRub(Boolean dr) {
		docRub = dr;
	}

	Boolean getDocRub() {
		return docRub;
	}

	void setSelectedC1option(Boolean so) {
		selectedC1Opt = so;
	}

	void setSelectedC2option(Boolean so) {
		selectedC2Opt = so;
	}

	void setSelectedC3option(Boolean so) {
		selectedC3Opt = so;
	}

	Boolean getSelectedC1Option() {
		return selectedC1Opt;
	}

	Boolean getSelectedC2Option() {
		return selectedC2Opt;
	}

	Boolean getSelectedC3Option() {
		return selectedC3Opt;
	}

	void setCurrentNulig(int value) {
		currentNulig = 0;
	}

	void setCurrentNuseg(int value) {
		currentNuSeg = 0;
	}

	void setCurrentNuLigForDoc(int value) {
		currentNuLigForDoc = 0;
	}

	/**
	 * Creation de lignes vers fichier libelles erreurs utilisateur
	 * 
	 * @param GELineDescription
	 *            description of the GE line
	 */

	private void writeW300LibErrUser(String GELineDescription) {

		// Writes a user-numbered message. The description has this layout: character 0 is NUER1,
		// characters 1–2 are NUOR, character 3 is TYERR, and text starts at 5. For example, "2034
		// Invalid code" gives NUER1 "2", NUOR "03", TYERR "4" and text "Invalid code".
		W300 libelLineForScreen = new W300();
		libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForScreen.set_TYPEN_Value("H");
		// With no screen current, the dialog name is used, so U lines at dialog level still have a
		// GRENTITE.
		if (currentScreen != null) {
			libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
		} else {
			libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
		}

		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
				.set_NUER1_Value(GELineDescription.substring(0, 1));

		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
				.set_NUOR_Value(GELineDescription.substring(1, 3));

		libelLineForScreen.set_TYERR_Value(GELineDescription.substring(3, 4));

		libelLineForScreen.set_GRNULI8_Value("000");

		libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

		W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();
		String libErrGE = "";
		// The text is written only when the trimmed description is longer than four characters, so
		// a bare code gives an empty label.
		if (GELineDescription.trim().length() > 4) {
			libErrGE = GELineDescription.substring(5);
			litac.set_GRLIER_Value(libErrGE);
		}

		libelLines.add(libelLineForScreen);
	}

	/**
	 * Creation de lignes vers fichier libelles erreurs liees aux rubriques
	 * 
	 * @param VariableCELineField
	 *            varGELine
	 * @param String
	 *            GELineDescription
	 */

	private void writeW300LibErrCorub(VariableCELineField varGELine, String GELineDescription) {
		// Writes a message for the selected field. NUOR is the field's two-digit line number, and
		// TYERR is character 3 of the description.
		W300 libelLineForScreen = new W300();
		libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForScreen.set_TYPEN_Value("H");
		libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");
		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNulig());

		String typErr = GELineDescription.substring(3, 4);
		libelLineForScreen.set_TYERR_Value(typErr);

		libelLineForScreen.set_GRNULI8_Value("000");

		libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

		W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();
		String libErrGE = "";
		// A description of five characters or fewer gives an empty label, and the record is still
		// written.
		if (GELineDescription.length() > 5) {
			libErrGE = GELineDescription.substring(5);
		}
		litac.set_GRLIER_Value(libErrGE);

		libelLines.add(libelLineForScreen);

		// The matching standard flag is cleared, so writeStandartLabelErrorCE will not emit its
		// own message of that type. Type "4" clears both 4A and 4Z.
		if (typErr.equals("2")) {
			varGELine.setTypEr2(false);
		} else if (typErr.equals("5")) {
			varGELine.setTypEr5(false);
		} else if (typErr.equals("4")) {
			varGELine.setTypEr4A(false);
			varGELine.setTypEr4Z(false);
		}

	}

	/**
	 * Creation de lignes vers fichier libelles erreurs liees aux rubriques (segment)
	 * 
	 * @param VariableCSLineField
	 *            varGELine
	 * @param String
	 *            GELineDescription
	 */

	private void writeW300LibErrSegm(VariableCSLineField varGELine, String GELineDescription) {
		// Writes a message for the selected segment. NUOR depends on the F/G code and the type:
		// reception number for F8 and F9, display number for G9.
		W300 libelLineForScreen = new W300();
		libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForScreen.set_TYPEN_Value("H");
		if (currentScreen != null) {
			libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
		} else if (currentDialog != null) {
			libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
		}

		String nuer1 = GELineDescription.substring(0, 1);
		libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
				.set_NUER1_Value(GELineDescription.substring(0, 1));

		String typErr = GELineDescription.substring(3, 4);
		libelLineForScreen.set_TYERR_Value(typErr);

		libelLineForScreen.set_GRNULI8_Value("000");

		libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

		W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();
		String libErrGE = "";
		if (GELineDescription.length() > 5) {
			libErrGE = GELineDescription.substring(5);
		}
		litac.set_GRLIER_Value(libErrGE);

		boolean addGELine = true;

		// If the segment has no number for the required direction, addGELine turns false and the
		// message is dropped. For example, F8 on a display-only segment writes nothing.
		if (nuer1.equals("F") && typErr.equals("8")) {

			if (varGELine.getNusegR() != null) {
				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
						.set_NUOR_Value(varGELine.getNusegR());

				varGELine.setTypEr8F(false);
			} else {
				addGELine = false;
			}
		} else {

			// Each combination handled clears its own standard flag so setStandartErrorLabelCS
			// skips it.
			if (nuer1.equals("F") && typErr.equals("9")) {

				if (varGELine.getNusegR() != null) {
					libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
							.set_NUOR_Value(varGELine.getNusegR());
					varGELine.setTypEr9F(false);
				} else {
					addGELine = false;
				}
			} else {
				if (nuer1.equals("G") && typErr.equals("9")) {
					if (varGELine.getNusegD() != null) {
						libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
								.set_NUOR_Value(varGELine.getNusegD());
						varGELine.setTypEr9G(false);
					} else {
						addGELine = false;
					}
				}
			}
		}
		// Combinations other than F8, F9 and G9 are still written, but without NUOR.
		if (addGELine) {
			libelLines.add(libelLineForScreen);
		}

	}

	/**
	 * Creation de ligne vers fichier libelles erreurs liees à la documentation (ligne de type T) alim entre autres
	 * proprietes par les lignes de PacText
	 * 
	 * @param String
	 *            GELineDescription
	 */
	private void writeW300LibErrDoc(String GELineDescription) {

		// Builds a template for a T line. The template is not added itself: setErrorLabelDoc
		// copies it once per text line written.
		W300 libelLineForDoc = new W300();
		libelLineForDoc.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDoc.set_TYPEN_Value("H");
		libelLineForDoc.set_GRENTITE_Value(currentScreen.getName());

		if (!(docEcran)) {
			// ....Corub de document ecran valeur inconnu(doute)
		}

		// Under field documentation, GRNUERRR carries the field number padded to three digits. For
		// example, "07" becomes "00007", which keeps "007".
		if (docRub && varGELine != null) {
			String nuer = "000" + varGELine.getNulig();
			String nuerS = nuer.substring(nuer.length() - 3);
			libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuerS);
		}

		libelLineForDoc.set_TYERR_Value("0");

		// Characters 5–10 hold the text code and characters 11 on hold the section code, so the
		// description needs at least eleven characters.
		String codText = GELineDescription.substring(5, 11);

		String codParag = GELineDescription.substring(11);

		setErrorLabelDoc(libelLineForDoc, codText, codParag);

	}

	/**
	 * Creation de ligne vers fichier libelles erreurs pour la documentation (ligne de type C) alim entre autres
	 * proprietes par les lignes de PacText
	 * 
	 * @param String
	 *            GELineDescription
	 */

	private void writeW300LibErrComment(int rangEntite, String GELineDescription) {

		// Writes one comment line. rangEntite is the documentation number of its block, and each
		// comment takes the next page number.
		W300 libelLineForDoc = new W300();
		libelLineForDoc.set_APPLI_Value(currentGenerateLibrary.getName());
		libelLineForDoc.set_TYPEN_Value("H");
		if (currentScreen != null) {
			libelLineForDoc.set_GRENTITE_Value(currentScreen.getName());
		} else if (currentDialog != null) {
			libelLineForDoc.set_GRENTITE_Value(currentDialog.getName());
		}

		// Defaults to "000" and takes the padded field number when field documentation is active.
		String nuerS = "000";
		if (docRub && varGELine != null) {

			String nuer = "000" + varGELine.getNulig();
			nuerS = nuer.substring(nuer.length() - 3);

			libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuerS);
		}

		libelLineForDoc.set_TYERR_Value("0");

		libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(rangEntite);

		// The page counter is reset only by F lines, so comments outside field documentation keep
		// counting from the last reset.
		currentNuPagForDocRub++;
		String strRub = "00000" + currentNuPagForDocRub;
		String nuligDRubS = strRub.substring(strRub.length() - 5);

		libelLineForDoc.set_NUPAG_Value(nuligDRubS);

		if (docRub && varGELine != null) {

			libelLineForDoc.set_GRGRAER_Value("C");
			// Under field documentation, the text after character 3 is prefixed with the field
			// number if character 3 is non-blank, or with three spaces otherwise. For example,
			// field "007" and " * AB" give "007AB"; a blank character 3 gives "    AB".
			if (GELineDescription.substring(3, 4).trim().length() > 0) {
				libelLineForDoc.set_GRLITAC_Value(nuerS.concat(GELineDescription.substring(3)));
			} else {
				libelLineForDoc.set_GRLITAC_Value("   ".concat(GELineDescription.substring(3)));

			}

		} else {
			// Outside field documentation, the whole description becomes the text.
			libelLineForDoc.set_GRLITAC_Value(GELineDescription);
		}

		libelLines.add(libelLineForDoc);
	}

	/*
	 * Macthing entre les messages d'erreur pour les rubrique dans la classe et les cles pour acceder a ces dernieres
	 */

	/**
	 * parcours de la liste des GE lines à écrire.
	 */

	public void writeStandartLabelErrorCE() {

		// Writes the standard messages still flagged for each collected field. Map order is hash
		// order, not screen order. Flags cleared by user messages or by an earlier call produce
		// nothing.
		Collection allVariableCELines = allVariableCELineField.values();
		Iterator CELinesIterator = allVariableCELines.iterator();
		while (CELinesIterator.hasNext()) {
			VariableCELineField v = (VariableCELineField) CELinesIterator.next();

			/* Écriture si GELine n'existe cas non valide */
			if (!v.getGELine()) {
				// Template shared by all of this field's message types. setStandartErrorLabelCE
				// copies it per type, so the template itself is never added.
				W300 libelLineForScreen = new W300();
				libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
				libelLineForScreen.set_TYPEN_Value("H");
				libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());

				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");

				libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(v.getNulig());

				libelLineForScreen.set_GRNULI8_Value("000");

				libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

				// Génération des messages
				setStandartErrorLabelCE(v, libelLineForScreen);

			}

		}
	}

	/**
	 * parcours de la liste des GE lines à écrire pour CS segments.
	 */

	public void writeStandartLabelErrorCS() {

		// Same as writeStandartLabelErrorCE, but for segment variables. NUER1 and NUOR are left to
		// setStandartErrorLabelCS because they depend on the message type.
		Collection allVariableCSLines = allVariableCSLineField.values();
		Iterator CSLinesIterator = allVariableCSLines.iterator();
		while (CSLinesIterator.hasNext()) {
			VariableCSLineField v = (VariableCSLineField) CSLinesIterator.next();

			/* Écriture si GELine n'existe cas non valide */
			if (!v.getGELineS()) {
				W300 libelLineForScreen = new W300();
				libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
				libelLineForScreen.set_TYPEN_Value("H");
				if (currentScreen != null) {
					libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
				} else if (currentDialog != null) {
					libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
				}

				libelLineForScreen.set_GRNULI8_Value("000");

				libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

				// Génération des messages
				setStandartErrorLabelCS(v, libelLineForScreen);

			}

		}
	}

	/**
	 * Creation de lignes pour la classe d'erreur liees aux rubriques genere en fonction des criteres de controle
	 * 
	 * @param v
	 *            the CE line field variables
	 * @param libelLineForScreen
	 *            the W300 line used as model
	 */

	private void setStandartErrorLabelCE(VariableCELineField v, W300 libelLineForScreen) {
		// Emits one record per flag still set, in the order 2, 5, 4A, 4Z, and clears each flag
		// emitted. 4A and 4Z both write TYERR "4" but look up different keys.
		PTTraceManager traceManager = PTTraceManager.getInstance();

		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");

		String currentErrorLabel = getLabelErrorFile();
		if (engineTraceLevel > 0) {
			String message = new StringBuilder("setStandartErrorLabelCE : ").append(currentErrorLabel).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}

		if (v.getTypEr2()) {
			/**
			 * TYPER = 2
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.set_TYERR_Value("2");
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			lier.set_LIER30_Value(v.getLabel());

			/* Génération libellé erreur (à partir de clé) "2" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("2");
				} else {
					newLabelError = setStandartLabelError("2");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			libelLines.add(libelLineForScreen);
			// Clearing makes a repeated call emit nothing for this field.
			v.setTypEr2(false);
		}

		if (v.getTypEr5()) {
			/**
			 * TYPER = 5
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.set_TYERR_Value("5");
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			lier.set_LIER30_Value(v.getLabel());

			/* Génération libellé erreur (à partir de clé) "5" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("5");
				} else {
					newLabelError = setStandartLabelError("5");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			libelLines.add(libelLineForScreen);
			v.setTypEr5(false);
		}

		// 4A is set from D-line allowed-value classes in DLineCorub.
		if (v.getTypEr4A()) {
			/**
			 * TYPER = 4A
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.set_TYERR_Value("4");
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			lier.set_LIER30_Value(v.getLabel());

			/* Génération libellé erreur (à partir de clé) "4A" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("4A");
				} else {
					newLabelError = setStandartLabelError("4A");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			libelLines.add(libelLineForScreen);
			v.setTypEr4A(false);
		}

		// 4Z is set by a numeric picture of the field or its parent, or by D-line classes.
		if (v.getTypEr4Z()) {
			/**
			 * TYPER = 4Z
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.set_TYERR_Value("4");
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
			lier.set_LIER30_Value(v.getLabel());

			/* Génération libellé erreur (à partir de clé) "4Z" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("4Z");
				} else {
					newLabelError = setStandartLabelError("4Z");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			libelLines.add(libelLineForScreen);
			v.setTypEr4Z(false);
		}
	}

	/**
	 * Creation de lignes pour la classe d'erreur liees aux segments genere en fonction des criteres de controle
	 * 
	 * @param v
	 *            the CS line field variables
	 * @param libelLineForScreen
	 *            the W300 line used as model
	 */

	private void setStandartErrorLabelCS(VariableCSLineField v, W300 libelLineForScreen) {

		// Emits 8F, 9F and 9G as flagged. 8F and 9F use the reception number and 9G the display
		// number. Each flag is cleared after its record.
		String currentErrorLabel = getLabelErrorFile();

		if (v.getTypEr8F()) {
			/**
			 * TYPER = 8F
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());
			// NUER1 "F" plus the type forms the message key, here "8F".
			libelLineForScreen.set_TYERR_Value("8");
			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("F");
			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(v.getNusegR());
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();

			/* Génération libellé erreur (à partir de clé) "8F" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("8F");
				} else {
					newLabelError = setStandartLabelError("8F");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			lier.set_LIER30_Value(v.getLabel());

			libelLines.add(libelLineForScreen);
			v.setTypEr8F(false);

		}

		if (v.getTypEr9F()) {
			/**
			 * TYPER = 9F
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("F");
			libelLineForScreen.set_TYERR_Value("9");
			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(v.getNusegR());
			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();

			/* Génération libellé erreur (à partir de clé) "9F" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("9F");
				} else {
					newLabelError = setStandartLabelError("9F");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			lier.set_LIER30_Value(v.getLabel());

			libelLines.add(libelLineForScreen);
			v.setTypEr9F(false);

		}

		if (v.getTypEr9G()) {
			/**
			 * TYPER = 9G
			 */
			libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("G");
			libelLineForScreen.set_TYERR_Value("9");
			libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(v.getNusegD());

			W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();

			/* Génération libellé erreur (à partir de clé) "9G" */
			if (currentErrorLabel != null && currentErrorLabel.length() > 1) {
				String newLabelError;

				if (isSpecificErrorFile()) {
					newLabelError = setSpecificLabelError("9G");
				} else {
					newLabelError = setStandartLabelError("9G");
				}

				lier.set_LIERR_Value(newLabelError);
			}

			// The 9G record gets a blank LIER30 instead of the segment label.
			lier.set_LIER30_Value("");

			libelLines.add(libelLineForScreen);
			v.setTypEr9G(false);

		}
	}

	/**
	 * Creation de ligne vers fichier libelles erreurs liees à la documentation d apres les lignes (PacTextLine) d un
	 * text (PacText) = doc
	 * 
	 * @param W300
	 *            libelLineForDoc
	 * @param String
	 *            codText
	 * @param String
	 *            codParag
	 */
	private void setErrorLabelDoc(W300 libelLineForDoc, String codText, String codParag) {

		currentScreen.getPackage();
		currentScreen.getLocation();
		String typeEntiteBL = "pactext";
		PacText currentText = null;

		// Finds the text by its trimmed code, starting from the current screen, and registers it
		// when found. Anything else found is ignored.
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentScreen, codText.trim(), typeEntiteBL);

		if (obj instanceof PacText) {
			currentText = (PacText) obj;
			getPacLinksEntitiesService().registerReference(obj);
		}

		// A codText that resolves to no PacText writes no documentation line.
		Iterator sectionsCodeIterator = currentText != null ? currentText.getSections().iterator()
				: new ArrayList().iterator();
		// Writes the text's lines section by section. A code that finds no text writes nothing.
		while (sectionsCodeIterator.hasNext()) {
			Object objSC = sectionsCodeIterator.next();
			if (objSC instanceof PacTextSection) {
				PacTextSection parag = (PacTextSection) objSC;
				// Sections coded "++" are never written.
				if (!parag.getSectionCode().equals("++")) {
					// A section code of "**" selects every other section. Any other code selects
					// only the matching section.
					if (codParag.equals("**") || parag.getSectionCode().equals(codParag)) {
						int nupag = 0;

						// Each selected section takes the next documentation number, and its lines
						// get page numbers counting from 1.
						nulig = ++currentNuLigForDoc;

						Iterator linesParagIterator = parag.getLines().iterator();
						while (linesParagIterator.hasNext()) {
							Object objL = linesParagIterator.next();
							if (objL instanceof PacTextLine) {
								// Each line starts from a copy of the previous record, which
								// itself started from the T-line template.
								libelLineForDoc = new W300(libelLineForDoc.getCompleteContentForSegment());
								PacTextLine line = (PacTextLine) objL;

								boolean lineNumeric = false;
								// A line whose trimmed text parses as a number, such as "42" or
								// "1.5", is left out. A blank line fails to parse and is kept.
								try {
									// une ligne purement numerique n'est pas reprise
									Double.parseDouble(line.getLineText().trim());
									lineNumeric = true;
								} catch (NumberFormatException e) {

								}

								// Lines of type D or F are left out as well.
								if (!(lineNumeric || line.getLineType().equals(PacTextLineTypeValues._D_LITERAL))
										&& !line.getLineType().equals(PacTextLineTypeValues._F_LITERAL)) {

									// The section number is padded to three digits and the page to
									// five. The 2nd line kept in section 3 gives NULIG "003" and
									// NUPAG "00002".
									String lig = "000" + nulig;
									String nuligS = lig.substring(lig.length() - 3);
									libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(nuligS);

									String str = "00000" + ++nupag;
									String nupagS = str.substring(str.length() - 5);
									libelLineForDoc.set_NUPAG_Value(nupagS);

									// Known line types map to their symbol. Any other type uses
									// its literal minus the first character.
									if (line.getLineType().equals(PacTextLineTypeValues._NONE_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value(" ");
									} else if (line.getLineType().equals(PacTextLineTypeValues._MINUS_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("-");
									} else if (line.getLineType().equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("=");
									} else if (line.getLineType().equals(PacTextLineTypeValues._PLUS_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("+");
									} else if (line.getLineType().equals(PacTextLineTypeValues._STAR_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("*");
									} else if (line.getLineType().equals(PacTextLineTypeValues._UNDER_LITERAL)) {
										libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("_");
									} else {
										libelLineForDoc.get_GRGRAER_Groupe_Value()
												.set_SAVED_Value(String.valueOf(line.getLineType()).substring(1));
									}

									libelLineForDoc.set_GRLITAC_Value(line.getLineText());

									libelLines.add(libelLineForDoc);
								}
							}
						}
						// After a section, the shared doc counter points at it, so the next
						// section or C block numbers after it.
						currentNuLigForDoc = nulig;
					}
				}
			}
		}
		// Saved even when no section matched. In that case the field's previous value is stored.
		currentNuLigForDocSave = nulig;
	}

	void setSpecificErrorFile(boolean isSpec) {
		isSpecificErrorFile = isSpec;
	}

	Boolean isSpecificErrorFile() {
		return isSpecificErrorFile;
	}

	/**
	 * Reads the label for a key from a properties file at the configured path. It returns null if
	 * the file is missing or unreadable.
	 */
	private String setSpecificLabelError(String labelError) {

		int engineTraceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");

		if (engineTraceLevel > 0) {
			String message = new StringBuilder("setSpecificLabelError : ").append(labelError).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}

		String currentErrorLabel = getLabelErrorFile();

		if (engineTraceLevel > 0) {
			String message = new StringBuilder("currentErrorLabel : ").append(currentErrorLabel).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}

		File myFile = new File(currentErrorLabel);
		// try-with-resources closes the stream whether the lookup returns or fails.
		try (FileInputStream myStream = new FileInputStream(myFile)) {

			PropertyResourceBundle myB = new PropertyResourceBundle(myStream);

			// A missing key makes ResourceBundle.getString throw MissingResourceException, which
			// neither catch clause below handles.
			String libelNonNumericPRB = myB.getString(labelError);

			return libelNonNumericPRB;

		} catch (FileNotFoundException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("FileNotFoundException: ").append(myFile).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("IOException: ").append(myFile).append(" ").append(new Date())
						.toString();
				traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		}

		return null;
	}

	// Recupération du message d'erreur pour la rubrique dans la classe d'erreur standard
	private String setStandartLabelError(String labelError) {

		int engineTraceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");

		if (engineTraceLevel > 0) {
			String message = new StringBuilder("setSpecificLabelError : ").append(labelError).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}

		String currentErrorLabel = getLabelErrorFile();

		if (engineTraceLevel > 0) {
			String message = new StringBuilder("currentErrorLabel : ").append(currentErrorLabel).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}

		// Class.getResourceAsStream resolves a relative name against this class's package and
		// treats a leading "/" as absolute.
		try (InputStream myStream = this.getClass().getResourceAsStream(currentErrorLabel)) {
			if (myStream == null) {
				// A missing resource yields null rather than an exception, so it is turned into
				// FileNotFoundException to share the trace path below.
				throw new FileNotFoundException(currentErrorLabel);
			}

			PropertyResourceBundle myB = new PropertyResourceBundle(myStream);

			String libelNonNumericPRB = myB.getString(labelError);

			return libelNonNumericPRB;

		} catch (FileNotFoundException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("FileNotFoundException: ").append(currentErrorLabel).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			if (engineTraceLevel > 0) {
				String message = new StringBuilder("IOException: ").append(currentErrorLabel).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		}

		// Reached only after a trace of the failure. The caller then sets null as the label.
		return null;
	}

	public java.util.List getLibelLines() {
		// The live list is returned, so later visits still add to what a caller holds.
		return libelLines;
	}

	/**
	 * Pacbase references management service
	 * 
	 * @return the links entities service
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * set options
	 * 
	 * @param String
	 *            optionsS
	 */
	private void setTabOptions(String optionsS) {
		// A null or blank string adds no options.
		if (optionsS == null || optionsS.trim().length() == 0) {
			return;
		}

		String options = optionsS.trim();
		// Tokens are split on whitespace and uppercased. "hlpval=yes hprt" adds "HLPVAL=YES" and
		// "HPRT".
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();

			tabOptionsDialog.add(token);
		}

	}

	/*
	 * Initialisation des proprietes pour generation W300 et message dans fichier BL pour CE LINES
	 */

	/**
	 * look for mot clefs type PacData (GE LINES)
	 * 
	 * @param PacCELineField
	 *            aPacCElineField
	 */
	private VariableCELineField examineCeLineField(PacCELineField aPacCElineField) {
		// Builds the variable for one field. It fixes the line number and label, then sets the
		// standard-message flags: 5 for any V field, 2 for a required presence check, 4Z for a
		// numeric picture or numeric D-line classes, and 4A for alphabetic D-line classes. Along
		// the way it writes allowed-value records.
		VariableCELineField var = new VariableCELineField();

		/* Numéro de ligne */
		String str = "00" + currentNulig;
		// Uses the counter the caller has already incremented. The 3rd field gives "03".
		String nbCorubDigit = str.substring(str.length() - 2);

		var.setNulig(String.valueOf(nbCorubDigit));

		/* Label */
		if (aPacCElineField.getDataElement() != null) {
			String labelCorub = aPacCElineField.getDataElement().getLabel();
			// A data element with a blank label borrows the label of the parent named in the last
			// description extension.
			if (labelCorub == null || labelCorub.trim().length() <= 0) {
				PacDataElementDescription pacded = null;
				Iterator extensions = aPacCElineField.getDataElement().getDataDescription().getExtensions().iterator();

				while (extensions.hasNext()) {
					pacded = (PacDataElementDescription) extensions.next();

				}
				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					var.setLabel(parentDataElement.getLabel());
				}
			} else {
				var.setLabel(aPacCElineField.getDataElement().getLabel());
			}
		}

		// LIERR -> Libellé enregistré avec la clé "LIERR", pas PacData
		if ((String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr"))
				&& (aPacCElineField.getDataElement() == null)) {
			// An error-label field without a data element gets a blank label.
			var.setLabel("              ");
		}

		/* Stockage TYERR -> 5 (fieldNature = V) Impact message d'erreurs */
		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			// Every V field is flagged for message type 5. Label fields are not.
			var.setTypEr5(true);
		} else {
			var.setTypEr5(false);
		}

		var.setGELine(false);

		// Ends up holding the last complement's presence check, which the D-line test below relies
		// on. The type-2 flag is set if any complement is R or S.
		PacScreenPresenceCheckValues presenceCheck = PacScreenPresenceCheckValues._NONE_LITERAL;

		/* Stockage TYERR -> 2 (champ obligatoire) */
		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			/* Parcours des compléments pour récupérer la criticité du champ */
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			if (complementCELines != null) {

				while (complementCELines.hasNext()) {
					PacCELineFieldComplement pCELineComplement = complementCELines.next();
					presenceCheck = pCELineComplement.getPresenceCheck();
					if (pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._R_LITERAL)
							|| pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._S_LITERAL)) {
						var.setTypEr2(true);

					}
				}
			}
		}

		// A field without a data element skips the picture and D-line checks and keeps only the
		// flags set above.
		DataElement DataElementForCELine = aPacCElineField.getDataElement();

		if (DataElementForCELine instanceof DataElement) {
			PacDataElementDescription pacded = null;
			DataElement de = DataElementForCELine;
			Iterator<RadicalEntityExtension> extensionsElt;
			extensionsElt = de.getExtensions().iterator();
			PacDataElement element;
			while (extensionsElt.hasNext()) {
				element = (PacDataElement) extensionsElt.next();

			}

			Iterator extensions;
			// The last description extension supplies the internal format for the picture test.
			extensions = de.getDataDescription().getExtensions().iterator();
			while (extensions.hasNext()) {
				pacded = (PacDataElementDescription) extensions.next();

			}

			PictureParser pictureparser = new PictureParser(pacded.getInternalFormat());

			if ((aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL))
					&& (pictureparser.isNumeric())) {
				var.setTypEr4Z(true);
			}
			// A parent with a non-empty numeric format also sets 4Z for V fields.
			if (pacded.getParent() != null) {
				PacDataElementDescription pacdedPar = null;
				DataElement parentDataElement = pacded.getParent();
				Iterator<DataDescriptionExtension> extensionsPar;
				extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
				while (extensionsPar.hasNext()) {
					pacdedPar = (PacDataElementDescription) extensionsPar.next();

				}
				if (pacdedPar.getInternalFormat().length() > 0) {
					pictureparser = new PictureParser(pacdedPar.getInternalFormat());
					if ((aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL))
							&& (pictureparser.isNumeric())) {
						var.setTypEr4Z(true);
					}

				}

			}

			/* Ajout d'un test si champ modifiable */
			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)
					&& !(presenceCheck.equals(PacScreenPresenceCheckValues._S_LITERAL) && HLPVAL == false)) {
				// For V fields, unless the last presence check is S and HLPVAL is off, the D-lines
				// are scanned for value classes and, under C2, for allowed-value records.
				Iterator<RadicalEntityExtension> extensionsPar = null;
				nuligDRub = 0;
				int nuligDRubF = 0;
				// With a parent, the field's own D-lines are numbered first and the parent's
				// continue the same sequence. Without a parent, only the field's own D-lines are
				// scanned, starting from zero.
				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					extensionsPar = parentDataElement.getExtensions().iterator();
					/* D-Lines de la rubrique appelée, puis celles de la rubrique parente */
					Iterator<RadicalEntityExtension> extensionsFil = aPacCElineField.getDataElement().getExtensions()
							.iterator();
					// nuligDRub follows the running count, so the parent's records continue after
					// the field's own.
					while (extensionsFil.hasNext()) {
						PacDataElement pacdedFilEle = (PacDataElement) extensionsFil.next();
						EList docRubF = pacdedFilEle.getDLines();

						nuligDRubF = DLineCorub(docRubF, pictureparser, var, nuligDRubF);
						nuligDRub = nuligDRubF;
					}
				} else {
					extensionsPar = aPacCElineField.getDataElement().getExtensions().iterator();
				}
				// The count returned here is not kept.
				while (extensionsPar.hasNext()) {
					PacDataElement pacdedParEle = (PacDataElement) extensionsPar.next();
					EList docRub = pacdedParEle.getDLines();

					DLineCorub(docRub, pictureparser, var, nuligDRub);
				}

			}

		}
		return var;

	}

	/**
	 * Scans one list of D-lines. Class codes set the 4Z or 4A flags. Under C2, each D-line with a
	 * blank line type becomes a TYERR "1" record tied to the field's line number. Returns the
	 * running record count so a second list can continue it.
	 */
	private int DLineCorub(EList docRub, PictureParser pictureparser, VariableCELineField var, int nuligDRub) {
		for (int i = 0; i < docRub.size(); i++) {
			PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);

			if (pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETIC9)
					|| pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICB)
					|| pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICZ)) {
				var.setTypEr4Z(true);
			}
			if (pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICA)
					|| pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICL)
					|| pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICU)) {
				var.setTypEr4A(true);
			}

			if (getSelectedC2Option()) {
				// D-Line sans type de ligne : ligne de valeurs autorisées
				if (pPacDLine.getLineType().trim().length() < 1) {

					// Records are numbered from the count passed in. The 1st record with a count
					// of 2 gets GRNULI8 "003".
					W300 libelLineForScreen = new W300();
					libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
					libelLineForScreen.set_TYPEN_Value("H");
					libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
					libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");
					libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value()
							.set_NUOR_Value(var.getNulig());
					libelLineForScreen.set_TYERR_Value("1");
					nuligDRub++;
					String strRub = "000" + nuligDRub;
					String nuligDRubS = strRub.substring(strRub.length() - 3);
					libelLineForScreen.set_GRNULI8_Value(nuligDRubS);

					// The allowed values are padded and cut to twelve characters, quotes become
					// spaces, and the description follows. For example, "'A'" becomes " A
					// " plus the description.
					String allowedVal = pPacDLine.getAllowedValues() + "            ";
					String allowedValSS = allowedVal.substring(0, 12);
					allowedValSS = replace(allowedValSS, "'", " ");
					String lier = allowedValSS.concat(pPacDLine.getDescription());

					libelLineForScreen.get_GRLITAC_Groupe_Value().set_GRLIER_Value(lier);

					libelLines.add(libelLineForScreen);
				}
			}

		}

		return nuligDRub;
	}

	/**
	 * look for mot clefs type PacData (CS LINES)
	 * 
	 * @param PacAbstractCSLine
	 *            aPacCSlineField
	 */
	private void examineCSLineField(PacAbstractCSLine aPacCSlineField) {
		// Creates or updates the variable for this line's segment code. It sets the name, label
		// and message flags, and builds two-digit numbers from the counters loaded by
		// initializeNumbersForCSLines.
		VariableCSLineField varS = null;
		boolean addSegm = false;

		// Lines sharing a segment code add to one variable, so a segment can collect both
		// reception and display flags.
		if (!allVariableCSLineField.containsKey(aPacCSlineField.getSegmentCode())) {
			varS = new VariableCSLineField();
			addSegm = true;
		} else {
			varS = allVariableCSLineField.get(aPacCSlineField.getSegmentCode());
		}

		// A segment-call line takes its name and label from the called segment and registers it.
		if (aPacCSlineField instanceof PacCSLineSegmentCall) {
			PacCSLineSegmentCall pscsc = (PacCSLineSegmentCall) aPacCSlineField;
			DataAggregate da = pscsc.getSegment();
			varS.setName(da.getName());
			varS.setLabel(da.getLabel());
			getPacLinksEntitiesService().registerReference(da);
		} else {
			// A data-element line takes its names from the entry stored by
			// initializeCSLineSegmentCall. Without such an entry, the name and label stay unset.
			if (aPacCSlineField instanceof PacCSLineDataElementCall
					&& CSLineField.containsKey(aPacCSlineField.getSegmentCode())) {
				dataCSSegmentCall = CSLineField.get(aPacCSlineField.getSegmentCode());
				varS.setName(dataCSSegmentCall.getName());
				varS.setLabel(dataCSSegmentCall.getLabel());
			}
		}

		varS.setGELineS(false);

		/* Segment en réception : messages 8F et 9F */
		if (!(aPacCSlineField.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL))) {
			// A reception use asks for both 8F and 9F messages. The reception number 4 gives NUOR
			// "04".
			varS.setTypEr8F(true);
			varS.setTypEr9F(true);

			currentNuSeg = numberOfCSSegmentCall_Recept;
			String str = "00" + currentNuSeg;
			String nbCorubDigit = str.substring(str.length() - 2);
			varS.setNusegR(String.valueOf(nbCorubDigit));

		}

		// A display use asks for 9G and records the display number.
		if (!(aPacCSlineField.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL))) {
			varS.setTypEr9G(true);

			currentNuSeg = numberOfCSSegmentCall_Display;
			String str = "00" + currentNuSeg;
			String nbCorubDigit = str.substring(str.length() - 2);
			varS.setNusegD(String.valueOf(nbCorubDigit));
		}

		// A new variable is stored only once. Existing ones were updated in place.
		if (varS != null && addSegm) {
			allVariableCSLineField.put(aPacCSlineField.getSegmentCode(), varS);
		}

	}

	/**
	 * This method takes as its first parameter a String.
	 * 
	 * The second parameter specifies an substring that is to be replaced by the substring specified in the third
	 * parameter.
	 * 
	 * The returned String is changed
	 * 
	 * @param originalText
	 * @param subStringToFind
	 * @param subStringToReplaceWith
	 * @return a String
	 */
	public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {

		// Replaces literal occurrences, with no regular expression. For example, replace("'AB'",
		// "'", " ") gives " AB ".
		int s = 0;
		int e = 0;

		StringBuffer newText = new StringBuffer();

		// Each match copies the text before it plus the replacement, and the scan resumes just
		// past the match.
		while ((e = originalText.indexOf(subStringToFind, s)) >= 0) {

			newText.append(originalText.substring(s, e));
			newText.append(subStringToReplaceWith);
			s = e + subStringToFind.length();
		}

		// The rest of the text after the last match, or all of it when nothing matched, is
		// appended.
		newText.append(originalText.substring(s));

		return newText.toString();
	}

}
