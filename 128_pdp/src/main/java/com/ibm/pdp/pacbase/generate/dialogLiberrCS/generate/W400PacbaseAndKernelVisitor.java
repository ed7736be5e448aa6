/*
 * Walks a Pacbase dialog, screen or server model and turns what it finds into W400 error-label
 * records, collected in one list that getLibelLines returns. doSwitch sends each EObject, by its
 * package, to a Pacbase or a Kernel case method. Library, dialog, screen and server cases write
 * header records and set the current-entity fields that later records read, so the library case
 * has to run before the dialog, field, segment and GE-line cases. CE field and CS line cases build
 * per-field and per-segment state holding standard-error flags, and GE lines attach user texts and
 * documentation to the field or segment selected last. writeStandartLabelErrorCE and
 * writeStandartLabelErrorCS then write one record per flag still set, with texts read from a
 * properties file, and initializeDatasForCsLines must run before the CS lines are visited or every
 * segment number falls back to the running counter or 1.
 */
package com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate;

import com.ibm.pdp.dialogLiberr.model.PictureParser;
import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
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
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * All state of a run lives in instance fields, and no method here clears the collected records,
 * the option set or the field and segment maps, so values gathered for one entity stay visible
 * while later entities are visited on the same instance.
 */
public class W400PacbaseAndKernelVisitor {

	/**
	 * Compared by identity with an EClass's containing package in doSwitch to send Pacbase classes
	 * to doSwitchPB.
	 */
	protected static PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	/**
	 * Same identity test for Kernel classes, which go to doSwitchKernel; classes of any other
	 * package are ignored without a trace.
	 */
	protected static KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/* Variables des attributs de l'ecran */

	private PacLibrary currentLibrary;

	/**
	 * Set by casePacDialog; record writers fall back to the dialog name, in the CDIA subfield,
	 * when neither a screen nor a server is current.
	 */
	private PacDialog currentDialog;

	private PacScreen currentScreen;

	/**
	 * Owner code written into most field and segment records: the current screen's name when a
	 * screen has been visited, otherwise the current server's name; it stays null until one of
	 * them is visited.
	 */
	protected String scrOrSrv;

	private PacDialogServer currentDialogServer;

	/**
	 * Set by casePacServer; wherever both are tested, a current screen takes precedence over it.
	 */
	private PacServer currentServer;

	/**
	 * Segment code of the logical view call being expanded by examineCSLineField; caseDataCall and
	 * casePacLogicalViewCall copy it into COSEG.
	 */
	private String currentLogicalView;

	/**
	 * Name of the last data element handled by caseDataCall; the U GE lines of the view call
	 * extensions visited under it use it as CORUB.
	 */
	private String currentDataCall; // Data call for Logical view call

	/**
	 * Name of the properties file with standard error texts: a file-system path when
	 * isSpecificErrorFile is true, a classpath resource otherwise; null or a single character
	 * disables the lookup, so the template's GRLIERR is kept.
	 */
	private String LABELERRORFILE;

	/**
	 * Chooses setSpecificLabelError (true) or setStandartLabelError (false) for every standard
	 * error text.
	 */
	public boolean isSpecificErrorFile;

	/* Libel_Line to generate */
	private ArrayList<W400> libelLines = new ArrayList<W400>();

	/**
	 * Complete segment content of every header record already added by examineCSLineField, so a CS
	 * line seen twice with the same library, owner, segment code and label adds only one header.
	 */
	private ArrayList<String> lineForSegment = new ArrayList<String>();
	/* Tableau des options du dialogue */
	private Set tabOptionsDialog = new HashSet();

	/**
	 * Turned on when the collected options hold HLPVAL or HLPVAL=YES; examineCeLineField then
	 * reads a field's D lines even when its presence check is S. Nothing turns it back off.
	 */
	private boolean HLPVAL = false;

	/**
	 * Turned on by HPRT or HPRT=YES in the options and exposed through isHPRT.
	 */
	private boolean HPRT = false;

	/**
	 * C1 is only stored and returned; C2 enables comment records and D-line documentation, and C2
	 * or C3 enables T-line text documentation.
	 */
	private boolean selectedC1Opt = false;

	private boolean selectedC2Opt = false;

	private boolean selectedC3Opt = false;

	/**
	 * Counts CE fields kept by casePacCELineField and initializeCELineFieldForP;
	 * examineCeLineField turns its last two digits into the field's number, so the first field
	 * after a reset gets "01".
	 */
	private int currentNulig = 0;

	/**
	 * Scratch value holding the reception or display segment number while examineCSLineField
	 * formats it.
	 */
	private int currentNuSeg = 0;

	/**
	 * Running count of D-line documentation records for the current data element; set to 0 before
	 * each element's D lines and advanced through DLineCorub.
	 */
	private int nuligDRub = 0;

	private boolean writeLine = false;

	private boolean docEcran = true;

	/**
	 * True after an F GE line selected a field, so T-line documentation from writeW300LibErrDoc
	 * carries that field's name as CORUB; casePacScreen and S and U GE lines set it back to false.
	 */
	private boolean docRub = false;

	/**
	 * True until a C GE line is written; any other GE line type sets it again while C2 is on, so
	 * each run of consecutive C lines shares one documentation line number.
	 */
	private boolean firstLineComment = true;

	/**
	 * Line number shared by all records of one text section in setErrorLabelDoc; its value after
	 * the last section is saved in currentNuLigForDocSave.
	 */
	private int nulig = 0;

	/**
	 * Five-digit sequence of comment records; restarts at 0 on every F GE line, so the first
	 * comment for a field gets "00001".
	 */
	private int currentNuPagForDocRub = 0;

	/**
	 * Documentation line number: raised by one per run of C lines and per text section written,
	 * and set to 0 on every F GE line.
	 */
	private int currentNuLigForDoc = 0;

	private int currentNuLigForDocSave = 0;

	/* **************************************************************** */
	/* ************************** ERROR FILE ************************** */
	/* **************************************************************** */
	// INVALID OPTIONS
	public static String INVALID_ABSENCE_CS = "_O";

	public static String INVALID_ABSENCE_C = "_P";

	/**
	 * Allowed-value class codes on a D line that flag error 4Z when the field's picture is not
	 * numeric.
	 */
	public static String CLASS_NON_ALPHABETIC9 = "*9";

	public static String CLASS_NON_ALPHABETICB = "*B";

	public static String CLASS_NON_ALPHABETICZ = "*Z";

	/**
	 * Allowed-value class codes on a D line that flag error 4A whatever the picture.
	 */
	public static String CLASS_NON_NUMERICA = "*A";

	public static String CLASS_NON_NUMERICL = "*L";

	public static String CLASS_NON_NUMERICU = "*U";

	public static String BLANC = " BLANC";

	/**
	 * Codes accepted by verifyType.
	 */
	public static String INVALID_VALUE_Equal = "=";

	public static String INVALID_VALUE_E = "E";

	public static String INVALID_VALUE_P = "P";

	public static String INVALID_VALUE_Inf = "<";

	public static String INVALID_VALUE_Sup = ">";

	public static String INVALID_VALUE_T = "T";

	/**
	 * Value accepted by verifyLineType.
	 */
	public static String VALUE_S = "S";

	/* Variable for CE Line field details */
	private HashMap<String, VariableCELineField> allVariableCELineField = new HashMap<String, VariableCELineField>();

	/**
	 * Field chosen by the last F GE line; U lines with a blank class code and C lines apply to it,
	 * and it is null when the linked entity's name is not in the map.
	 */
	private VariableCELineField varGELine = null;

	/* Variables for CS Line field details */
	private HashMap<String, VariableCSLineField> allVariableCSLineField = new HashMap<String, VariableCSLineField>();

	/**
	 * Segment chosen by the last S GE line; F GE lines do not clear it, so later U lines with a
	 * class code keep going to this segment.
	 */
	private VariableCSLineField varGELineCS = null;

	/**
	 * Name and label of the aggregate behind each segment, server or logical view call, keyed by
	 * segment code and filled by the initializeCSLine methods; examineCSLineField reads it for
	 * data element calls, which carry no aggregate of their own.
	 */
	private HashMap<String, DataCSSegmentCall> CSLineField = new HashMap<String, DataCSSegmentCall>();

	/**
	 * Last entry read from CSLineField by examineCSLineField.
	 */
	private DataCSSegmentCall dataCSSegmentCall = null;

	/**
	 * Set by caseDataUnionDescription: true once a redefining component is visited, while
	 * firstTimeForRedefines is true only during the first one.
	 */
	private boolean manageForRedefines = false;

	private boolean firstTimeForRedefines = false;

	/**
	 * private inner class for stock the current CE field
	 */
	private class VariableCELineField {

		/**
		 * Each standard-error flag of this state that is still true when writeStandartLabelErrorCE
		 * runs yields one record, after which setStandartErrorLabelCE clears it;
		 * writeW300LibErrCorub clears a flag earlier when a GE line supplies its own text for that
		 * error. This field is the two-digit position among kept CE fields, e.g. "03" for the
		 * third.
		 */
		private String nulig;

		private String name;

		private String label;

		/**
		 * Set for V-nature fields; written as TYERR 5.
		 */
		private boolean typEr5 = false;

		/**
		 * Set when any complement has presence check R or S; written as TYERR 2.
		 */
		private boolean typEr2 = false;

		/**
		 * Set by a numeric picture (the element's, its parent's, or an F-typed D line under C2) or
		 * by a *9, *B or *Z class on a non-numeric field; written as TYERR 4 with text key 4Z.
		 */
		private boolean typEr4Z = false;

		/**
		 * Set by a *A, *L or *U class on any D line; written as TYERR 4 with text key 4A.
		 */
		private boolean typEr4A = false;

		/**
		 * Records are written only while this is false, and examineCeLineField always sets it to
		 * false.
		 */
		private boolean GELine = false;

		VariableCELineField() {

		}

		String getNulig() {
			return nulig;
		}

		void setNulig(String nuLigne) {
			nulig = nuLigne;
		}

		String getName() {
			return name;
		}

		void setName(String name) {
			this.name = name;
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
	 * private inner class for stock the current CS field
	 */
	private class VariableCSLineField {

		/**
		 * Per segment code state: reception use raises 8F and 9F, written as DUPL and NFND, and
		 * display use raises 8G and 9G, written as ABSC and "END "; both segment numbers are kept
		 * as two-digit strings.
		 */
		private String nuseg_Recept;

		private String nuseg_Display;

		/**
		 * Name of the segment, server segment or logical view aggregate; writeW300LibErrSegm drops
		 * its record while this is null.
		 */
		private String nameS;

		/**
		 * The CS line's segment code, written as COSEG.
		 */
		private String nameCS;

		private String labelS;

		private boolean typEr8F = false;

		private boolean typEr9F = false;

		private boolean typEr9G = false;

		private boolean typEr8G = false;

		private boolean GELineS = false;

		VariableCSLineField() {

		}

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

		String getNameCS() {
			return nameCS;
		}

		void setNameCS(String nameCS) {
			this.nameCS = nameCS;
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

		boolean getTypEr8G() {
			return typEr8G;
		}

		void setTypEr8G(boolean isTypEr8G) {
			 typEr8G = isTypEr8G;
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
	 * private inner class for stock the current CS call
	 */
	private class DataCSSegmentCall {

		/**
		 * Kept per segment code so that data element calls can be named and labelled after the
		 * call defining their segment.
		 */
		private String codSeg;

		private String nameS;

		private String labelS;

		DataCSSegmentCall() {

		}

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
	  * The service receives every entity reference registered during the walk.
	  */
	 public W400PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	/**
	 * Only the first call per segment code is kept; later calls with the same code leave the entry
	 * unchanged. It must run before that segment's data element calls are visited, or
	 * examineCSLineField leaves their name and label unset.
	 */
	public void initializeCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		DataCSSegmentCall dataSegm = null;
		if (!CSLineField.containsKey(aCSLineSegmentCall.getSegmentCode())) {
			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineSegmentCall.getSegment().getName());
			dataSegm.setLabel(aCSLineSegmentCall.getSegment().getLabel());
			CSLineField.put(aCSLineSegmentCall.getSegmentCode(), dataSegm);
		}
	}

	/**
	 * Same rule as for segment calls, using the server call's segment.
	 */
	public void initializeCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {

		DataCSSegmentCall dataSegm = null;
		if (!CSLineField.containsKey(aCSLineServerCall.getSegmentCode())) {

			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineServerCall.getSegment().getName());
			dataSegm.setLabel(aCSLineServerCall.getSegment().getLabel());
			CSLineField.put(aCSLineServerCall.getSegmentCode(), dataSegm);

		}
	}

	/**
	 * Same rule, storing the logical view's name and label.
	 */
	public void initializeCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {

		DataCSSegmentCall dataSegm = null;
		if (!CSLineField.containsKey(aCSLineLogicalViewCall.getSegmentCode())) {

			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineLogicalViewCall.getLogicalView().getName());
			dataSegm.setLabel(aCSLineLogicalViewCall.getLogicalView().getLabel());
			CSLineField.put(aCSLineLogicalViewCall.getSegmentCode(), dataSegm);
		}
	}

	/* *********************************************************** */
	/* ****************** SCREEN TEXT GENERATION ***************** */
	/* *********************************************************** */
	/**
	 * @param theEObject
	 *            The current eobject to generate
	 */
	public void doSwitch(EObject theEObject) {
		// Entry point for every visit; the nested calls made while walking CE lines, view
		// descriptions and data calls come back through here too.
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * @param theEClass
	 *            The current eclass to generate
	 * @param theEObject
	 *            The current eobject to generate
	 */
	protected void doSwitch(EClass theEClass, EObject theEObject) {

		// initialization of links between entities
		if (theEObject instanceof RadicalEntity) {

			// register the first entity reference
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}

		// Classifier IDs are only meaningful within their own package, so the owning package is
		// checked first.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}

		else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		} 
	}

	/**
	 * @param classifierID
	 *            The current classifier id
	 * @param theEObject
	 *            The current eobject to generate
	 */
	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		// Kernel mapping
		switch (classifierID) {

		// Raw classifier IDs; each must equal the KernelPackage ID of the type it is cast to, or
		// the cast throws ClassCastException.
		case 18: {
			DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
			{
				caseDataAggregateDescription(kernelObject);
				break;
			}
		}
		case 35: {
			DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
			{
				caseDataUnionDescription(kernelObject);
				break;
			}
		}

		case 37: {
			DataCall kernelObject = (DataCall) theEObject;
			{
				caseDataCall(kernelObject);
				break;
			}
		}

		// Unhandled Kernel classes are only traced, and only when the trace level is above zero;
		// no record is written.
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel(TRACE_SERVICE_IDENTIFIER);

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("Kernel case not defined: ").append(theEObject.getClass().toString())
						.append(" ").append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			break;
		}
		}
	}

	/**
	 * @param classifierID
	 *            The current classifier id
	 * @param theEObject
	 *            The current eobject to generate
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		// Pacbase mapping

		switch (classifierID) {

		// GE lines arrive one at a time, and their effect depends on the fields and segments
		// visited before them.
		case PacbasePackage.PAC_GLINE: {

			PacGLine pacbaseObject = (PacGLine) theEObject;

			casePacGLine(pacbaseObject);
			break;
		}

		case PacbasePackage.PAC_LIBRARY: {

			PacLibrary pacbaseObject = (PacLibrary) theEObject;
			{
				casePacLibrary(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_SCREEN: {
			PacScreen pacbaseObject = (PacScreen) theEObject;
			{
				casePacScreen(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_DIALOG: {
			PacDialog pacbaseObject = (PacDialog) theEObject;
			{
				casePacDialog(pacbaseObject);
				break;
			}
		}

		// The current screen was already registered as a RadicalEntity in doSwitch, so only a
		// different called screen is registered here.
		case PacbasePackage.PAC_CE_LINE_SCREEN_CALL: {
			PacCELineScreenCall pacbaseObject = (PacCELineScreenCall) theEObject;
			{

				if ((pacbaseObject.getScreen() != null) && (pacbaseObject.getScreen() != currentScreen)) {
					getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
				}
				casePacCELineScreenCall(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_CE_LINE_FIELD: {
			PacCELineField pacbaseObject = (PacCELineField) theEObject;
			{
				// The data element is registered before casePacCELineField runs; a field without
				// one is still passed on.
				if (pacbaseObject.getDataElement() != null) {
					getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
				}
				casePacCELineField(pacbaseObject);
				break;
			}
		}

		
		// Segment, data element, server and logical view CS lines all go through the same
		// numbering and examination path in casePacCSLine.
		case PacbasePackage.PAC_CS_LINE_SEGMENT_CALL: {

			PacCSLineSegmentCall pacbaseObject = (PacCSLineSegmentCall) theEObject;
			{
				casePacCSLineSegmentCall(pacbaseObject);
				break;
			}
		}
		

		case PacbasePackage.PAC_CS_LINE_DATA_ELEMENT_CALL: {
			PacCSLineDataElementCall pacbaseObject = (PacCSLineDataElementCall) theEObject;
			{
				casePacCSLineDataElementCall(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_LOGICAL_VIEW_CALL: {
			PacLogicalViewCall pacbaseObject = (PacLogicalViewCall) theEObject;
			{
				casePacLogicalViewCall(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_DIALOG_SERVER: {
			PacDialogServer pacbaseObject = (PacDialogServer) theEObject;
			{
				casePacDialogServer(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_SERVER: {
			PacServer pacbaseObject = (PacServer) theEObject;
			{
				casePacServer(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_CS_LINE_SERVER_CALL: {
			PacCSLineServerCall pacbaseObject = (PacCSLineServerCall) theEObject;
			{
				casePacCSLineServerCall(pacbaseObject);
				break;
			}
		}

		case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL: {
			PacCSLineLogicalViewCall pacbaseObject = (PacCSLineLogicalViewCall) theEObject;
			{
				casePacCSLineLogicalViewCall(pacbaseObject);
				break;
			}
		}

		// Unhandled Pacbase classes are only traced.
		default: {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel(TRACE_SERVICE_IDENTIFIER);

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("Pacbase case not defined: ").append(theEObject.getClass().toString())
						.append(" ").append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			break;
		}
		}
	}

	/* *********************************************************** */
	/* ********************** Pacbase case ********************* */
	/* *********************************************************** */
	/**
	 * @param aPacLibrary
	 *            The current Library
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {

		// Stored first because the dialog, field, segment and GE-line cases all read
		// currentLibrary's name for APPLI.
		this.currentLibrary = aPacLibrary;

		// Header record: TYPEN H, GRNULIGX "000", library label, no screen code.
		W400 libelLineForLibrary = new W400();

		libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_APPLI_Value(aPacLibrary.getName());
		libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForLibrary.set_GRLIER_Value(aPacLibrary.getLabel());

		libelLines.add(libelLineForLibrary);

	}

	/**
	 * @param aPacDial
	 *            The current dialog
	 */
	private void casePacDialog(PacDialog aPacDial) {
		// Header record for the dialog, its name in the CDIA subfield, followed by the gathering
		// of options.
		this.currentDialog = aPacDial;

		W400 libelLineForDialog = new W400();

		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDialog.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(aPacDial.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForDialog.get_GRLIER_Groupe_Value().set_GRLIERR_Value(aPacDial.getLabel());
		libelLines.add(libelLineForDialog);

		// Options of the dialog and the description of every PacGLine among its GO lines are
		// merged into one upper-cased token set; other objects in the GO lines are skipped.
		String optionsS = currentDialog.getOptions();
		setTabOptions(optionsS);

		// Pour les GO_Lines
		Iterator goLinesIterator = aPacDial.getGOLines().iterator();

		while (goLinesIterator.hasNext()) {

			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}
		}

		// Tokens are whole words, so "hlpval=yes" becomes HLPVAL=YES and matches, while HLPVAL=NO
		// matches neither test and leaves the flag as it was.
		if (tabOptionsDialog.contains("HLPVAL") || tabOptionsDialog.contains("HLPVAL=YES")) {
			HLPVAL = true;
		}

		if (tabOptionsDialog.contains("HPRT") || tabOptionsDialog.contains("HPRT=YES")) {
			HPRT = true;
			setHPRT(HPRT);
		}

	}

	/**
	 * @param aPacDialServ
	 *            The current dialogServer
	 */
	private void casePacDialogServer(PacDialogServer aPacDialServ) {

		// Same steps as casePacDialog, for a dialog server.
		this.currentDialogServer = aPacDialServ;

		W400 libelLineForDialog = new W400();

		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDialog.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(aPacDialServ.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForDialog.get_GRLIER_Groupe_Value().set_GRLIERR_Value(aPacDialServ.getLabel());
		libelLines.add(libelLineForDialog);

		String optionsS = currentDialogServer.getOptions();
		setTabOptions(optionsS);

		// Pour les GO_Lines
		Iterator goLinesIterator = aPacDialServ.getGOLines().iterator();

		while (goLinesIterator.hasNext()) {

			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}
		}

		if (tabOptionsDialog.contains("HLPVAL") || tabOptionsDialog.contains("HLPVAL=YES")) {
			HLPVAL = true;
		}

		if (tabOptionsDialog.contains("HPRT") || tabOptionsDialog.contains("HPRT=YES")) {
			HPRT = true;
			setHPRT(HPRT);
		}

	}

	boolean isHPRT() {
		return HPRT;
	}

	void setHPRT(boolean isHPRT) {
		this.HPRT = isHPRT;
	}

	/**
	 * @param aPacScreen
	 *            The current screen
	 */
	private void casePacScreen(PacScreen aPacScreen) {

		// Resets documentation state so the new screen's GE lines start outside field
		// documentation and begin a fresh comment run.
		docEcran = true;
		docRub = false;
		firstLineComment = true;

		PacLibrary libScreen = aPacScreen.getGenerationParameter();
		PacScreen screenToGenerate = aPacScreen;

		// Without a direct generation parameter, a library substitution header supplies both the
		// library and the entity whose name and label go into the header record.
		if (libScreen == null) {
			PacGenerationHeader pacHeader = aPacScreen.getGenerationHeader();
			if ((pacHeader != null) && (pacHeader instanceof PacLibrarySubstitutionGenerationHeader)) {
				libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();

				screenToGenerate = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGeneratedRadicalEntity();
			}
		}

		// The visited screen, not the substituted one, becomes current, so later records use the
		// visited screen's name through scrOrSrv while the header carries the substituted one.
		this.currentScreen = aPacScreen;

		// A screen was just stored, so scrOrSrv takes its name here.
		if (currentScreen != null) {
			scrOrSrv = currentScreen.getName();
		} else {
			scrOrSrv = currentServer.getName();
		}

		W400 libelLineForScreen = new W400();

		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(libScreen.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(screenToGenerate.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(screenToGenerate.getLabel());
		libelLines.add(libelLineForScreen);

	}

	/**
	 * @param aPacServer
	 *            The current server
	 */
	private void casePacServer(PacServer aPacServer) {

		// Same library substitution rule as for screens.
		PacLibrary libScreen = aPacServer.getGenerationParameter();
		PacServer serverToGenerate = aPacServer;

		if (libScreen == null) {
			PacGenerationHeader pacHeader = aPacServer.getGenerationHeader();
			if ((pacHeader != null) && (pacHeader instanceof PacLibrarySubstitutionGenerationHeader)) {
				libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();

				serverToGenerate = (PacServer) ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGeneratedRadicalEntity();
			}
		}

		this.currentServer = aPacServer;

		// A screen visited earlier on this instance still takes precedence, so scrOrSrv keeps that
		// screen's name; only without one does the server's name apply.
		if (currentScreen != null) {
			scrOrSrv = currentScreen.getName();
		} else {
			scrOrSrv = currentServer.getName();
		}

		W400 libelLineForScreen = new W400();

		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(libScreen.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(serverToGenerate.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(serverToGenerate.getLabel());
		libelLines.add(libelLineForScreen);

	}

	/**
	 * @param aPacCElineScreen
	 *            The current CE Line Screen Call
	 */
	private void casePacCELineScreenCall(PacCELineScreenCall aPacCElineScreen) {

		// Each CE field of the called screen goes back through doSwitch, which registers its data
		// element and lets casePacCELineField keep only V-nature fields; a call without a screen
		// writes nothing.
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		if (calledScreen == null)
			return;
		Iterator ceLinesIterator = calledScreen.getCELines().iterator();

		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			if (obj instanceof PacCELineField) {

				doSwitch((PacCELineField) obj);

			}
		}
	}

	/**
	 * @param aPacCElineScreen
	 *            The current CE Line Screen Call
	 */
	public void initializeCELineScreenCallForP(PacCELineScreenCall aPacCElineScreen) {

		// Same loop for F and P nature fields, calling initializeCELineFieldForP directly, so no
		// data element reference is registered.
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		if (calledScreen == null)
			return;
		Iterator ceLinesIterator = calledScreen.getCELines().iterator();

		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			if (obj instanceof PacCELineField) {

				initializeCELineFieldForP((PacCELineField) obj);

			}
		}
	}

	/**
	 * @param field
	 *            The current field
	 */
	public void initializeFieldForHelp(ScreenPositions.ScreenStructure field) {

		W400 libelLineForScreen = new W400();

		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("I");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());

		// Pads to two digits by keeping the last two characters: 7 gives "007" then "07", and 123
		// would keep only "23".
		String nuligS1 = "00" + String.valueOf(field.getPOLEC9());
		String nuligS = nuligS1.substring(nuligS1.length() - 2);

		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().get_GRNUERR_Groupe_Value()
				.set_NUERR9_Value(nuligS + " ");
		// Same padding to three digits: 5 gives "005".
		String str = "000" + field.getPOCEC9();
		String nbCorubDigit = str.substring(str.length() - 3);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value(nbCorubDigit);

		libelLineForScreen.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(field.getNUORD());

		libelLineForScreen.get_GRLIER_Groupe_Value().get_GRLIERR_Groupe_Value().set_LIERR1_Value(field.getCORUB());

		field.getREPET91();
		int repet92 = field.getREPET92();
		int repet93 = field.getREPET93();

		String str91 = "00" + field.getREPET91();
		String repet91S = str91.substring(str91.length() - 2);

		String str92 = "00" + repet92;
		String repet92S = str92.substring(str92.length() - 2);

		String str93 = "00" + repet93;
		String repet93S = str93.substring(str93.length() - 2);

		// Six characters, two per repetition count: counts 1, 2 and 0 give "010200".
		String repet = repet91S.concat(repet92S).concat(repet93S);

		libelLineForScreen.get_GRLIER_Groupe_Value().get_GRLIERR_Groupe_Value().set_LIERR2_Value(repet);

		libelLines.add(libelLineForScreen);

	}

	/**
	 * @param aPacCElineField
	 *            The current CE Line Field
	 */
	private void casePacCELineField(PacCELineField aPacCElineField) {

		// Skips PF-key fields, whose type's string form is "_PFKey", and keeps only V-nature
		// fields.
		if ((!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")))
			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {

				// Raised before examineCeLineField so the new field gets the next number.
				currentNulig++;

				VariableCELineField var = examineCeLineField(aPacCElineField);
				// Keyed by the data element's name, which a later F GE line uses to select this
				// field.
				this.allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);

				W400 libelLineForScreen = new W400();

				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				// The label goes to LIERC here, whereas initializeCELineFieldForP writes it to
				// GRLIERR.
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(var.getLabel());

				libelLines.add(libelLineForScreen);

			}

	}

	/**
	 * @param aPacCElineField
	 *            The current CE Line Field
	 */
	public void initializeCELineFieldForP(PacCELineField aPacCElineField) {

		// Handles the F and P nature fields that casePacCELineField skips; both share
		// currentNulig, so their numbers interleave in call order.
		if ((!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")))
			if ((aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL) || (aPacCElineField
					.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL))) {

				currentNulig++;

				VariableCELineField var = examineCeLineField(aPacCElineField);
				// An error-label field without a data element is keyed "LIERR"; examineCeLineField
				// gave it the label "LIBELLE ERREUR".
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr")) {
					if (aPacCElineField.getDataElement() == null) {
						this.allVariableCELineField.put("LIERR", var);
					} else {
						this.allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);
					}
				} else {
					this.allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);
				}

				W400 libelLineForScreen = new W400();

				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
				// CORUB stays unset when the field has no data element.
				if (aPacCElineField.getDataElement() != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
				}
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(var.getLabel());

				libelLines.add(libelLineForScreen);

			}
	}

	/**
	 * Reception and display usage of a CS line and its computed segment numbers
	 */
	class CSLineStructure {
		/**
		 * Wraps one CS line with the reception and display codes used by the segment numbering in
		 * initializeDatasForCsLines: "N" for no use, the use literal without its first character
		 * otherwise, and "*" for lines already numbered or to be skipped.
		 */
		private PacAbstractCSLine currentCSLine;

		private String UTFIR = "";

		private String UTFIA = "";

		private String segPrec = "";

		private int numberRecept = 0;

		private int numberDisplay = 0;

		/**
		 * Reads and updates the outer currentCategory, so the result depends on the category of
		 * the line built just before.
		 */
		public CSLineStructure(PacAbstractCSLine aCSLine) {
			currentCSLine = aCSLine;
			if (currentCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					if (currentCSLine instanceof PacCSLineSegmentCall) {
						UTFIR = "N";
						UTFIA = "N";
					} else {
						// A non-segment line with neither use whose category equals the previous
						// line's gets "*" on both sides and is never numbered; when it is the
						// first line or the previous one had another category, it gets "N".
						if (currentCSLine.getCategoryNature().getLiteral().equals(currentCategory)) {
							UTFIR = "*";
							UTFIA = "*";
						} else {
							UTFIR = "N";
							UTFIA = "N";
						}
					}
				} else {
					// Display
					if (currentCSLine instanceof PacCSLineSegmentCall) {
						UTFIR = "N";
						// The display literal minus its first character becomes the display code,
						// and reception is "N".
						UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
					} else {
						UTFIR = "N";
						UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
					}
				}
			} else {
				// Reception
				UTFIR = currentCSLine.getReceptionUse().getLiteral().substring(1);
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					// Reception only
					UTFIA = "N";
				} else {
					// Reception with Display
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			}
			// Remembered for the next line's category test.
			currentCategory = currentCSLine.getCategoryNature().getLiteral();
			// A blank previous segment becomes four spaces, the value csLines_FIENR holds at the
			// root, so such lines count as children of the root.
			segPrec = currentCSLine.getPreviousSegmentCode().trim().length() == 0 ? "    " : currentCSLine.getPreviousSegmentCode();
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
			this.UTFIR = utfir;
		}

		public void setUTFIA(String utfia) {
			this.UTFIA = utfia;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof PacAbstractCSLine) {
				return this.getCSLine().equals(o);
			}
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
			// Debug text; the CS line itself is not printed.
			return "R=" + UTFIR + " " + numberRecept + " D=" + UTFIA + " " + numberDisplay + " CS : ";
		}
	}

	/**
	 * Resets both counters, so initializeNumbersForCSLines falls back to 1 for the next line
	 * without a computed number.
	 */
	public void beforeVisitingCSLines() {
		numberOfCSSegmentCall_Display = 0;
		numberOfCSSegmentCall_Recept = 0;
	}

	/*
	 * loop for manage CS Line field details
	 */

	private void csLinesLoop1_Display(ArrayList<CSLineStructure> list) {

		// Pass 1 for display: scans from the start for the first unnumbered line whose previous
		// segment is the current parent and gives it the next display number. A line with display
		// use becomes the new parent, its entry is pushed and the scan restarts to find its
		// children; an "N" line is numbered but never becomes a parent. Ends when a scan finds no
		// match.
		Iterator<CSLineStructure> itLines = list.iterator();

		boolean continuLoop = true;
		// Pass1 D
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if (!csLine.getUTFIA().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_FIENR)) {
					numberOfCSSegmentCall_Display++;
					csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
					if (!csLine.getUTFIA().equals("N")) {
						csLine.setUTFIA("*");
						// Entry is the four-character parent code followed by the list index, e.g.
						// "    0" for a root-level line at index 0; readers split it with
						// substring(0, 4) and substring(4), which relies on four-character segment
						// codes.
						csLines_al.push(csLines_FIENR + list.indexOf(csLine));
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						continuLoop = false;
					} else {
						csLine.setUTFIA("*");
					}
				}
			}
		}
		if (!continuLoop) {
			// not end of CS lines
			csLinesLoop1_Display(list);
		}
	}

	/**
	 * Same walk as csLinesLoop1_Display, using reception codes and the reception counter.
	 */
	private void csLinesLoop1_Recept(ArrayList<CSLineStructure> list) {

		Iterator<CSLineStructure> itLines = list.iterator();

		boolean continuLoop = true;
		// Pass1 R
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if (!csLine.getUTFIR().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_FIENR)) {
					numberOfCSSegmentCall_Recept++;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
					if (!csLine.getUTFIR().equals("N")) {
						csLine.setUTFIR("*");
						csLines_al.push(csLines_FIENR + list.indexOf(csLine));
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						continuLoop = false;
					} else {
						csLine.setUTFIR("*");
					}
				}
			}
		}
		if (!continuLoop) {
			// not end of CS lines
			csLinesLoop1_Recept(list);
		}
	}

	/**
	 * Pass 2: scans forward from index for the next sibling of the line on top of the stack (same
	 * parent code) or any "N" line. A match moves the top entry's index and is numbered; a sibling
	 * with use then becomes the parent and pass 1 descends into it, while "N" lines are marked and
	 * the scan goes on. A non-matching line is passed over by recursing from its position.
	 */
	private void csLinesLoop2_Display(ArrayList<CSLineStructure> list, int index) {
		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (!csLine.getUTFIA().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIA().equals("N")) {

					// Keeps the parent code but moves the index, so the driver's next peek resumes
					// after this line.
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
					}
					csLine.setUTFIA("*");
				} else {
					csLinesLoop2_Display(list, index);
					break;
				}
			}

		}// End LINES
	}

	/**
	 * Same as csLinesLoop2_Display for reception.
	 */
	private void csLinesLoop2_Recept(ArrayList<CSLineStructure> list, int index) {
		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (!csLine.getUTFIR().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIR().equals("N")) {

					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + index;
					csLines_al.push(tmpS);
					// RECEPT
					numberOfCSSegmentCall_Recept++;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);

					if (!csLine.getUTFIR().equals("N")) {
						csLine.setUTFIR("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						csLinesLoop1_Recept(list);
						break;
					}
					csLine.setUTFIR("*");
				} else {
					csLinesLoop2_Recept(list, index);
					break;
				}
			}

		}// End LINES
	}

	/**
	 * Parent segment code that pass 1 looks for; four spaces stands for the root.
	 */
	private String csLines_FIENR = "    ";

	/**
	 * Path of open levels, each entry a parent code plus the index of the last line numbered under
	 * it.
	 */
	private Stack<String> csLines_al = new Stack<String>();

	/**
	 * CS lines split by category nature, each list in visit order.
	 */
	private HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> mapOfCSLinesStructure;

	/**
	 * Category of the last CSLineStructure built; see CSLineStructure.
	 */
	private String currentCategory;

	/**
	 * Running display and reception numbers; during the visit they hold the numbers copied in by
	 * initializeNumbersForCSLines.
	 */
	private int numberOfCSSegmentCall_Display;

	private int numberOfCSSegmentCall_Recept;

	/**
	 * Numbers every CS line before the lines are visited, as a depth-first walk of the tree formed
	 * by previous segment codes, separately for reception and display and category by category.
	 * With reception use everywhere, S001 (no previous), S002 (previous S001) and S003 (no
	 * previous), in that order, get 1, 2 and 3: S001, its child S002, then the next root S003.
	 */
	public void initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator) {
		mapOfCSLinesStructure = new HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>>();
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._NONE_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._R_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._Z_LITERAL, new ArrayList<CSLineStructure>());
		String currentCategoryBefore = currentCategory;
		// A value no real category has, so the first line never counts as repeating the previous
		// line's category.
		currentCategory = "Nothing";
		while (csLinesIterator.hasNext()) {
			PacAbstractCSLine csLine = csLinesIterator.next();
			// Every line's category must be one of the three seeded above.
			mapOfCSLinesStructure.get(csLine.getCategoryNature()).add(new CSLineStructure(csLine));
		}
		currentCategory = currentCategoryBefore;
		// Reset only here, so numbering continues across categories in the order none, R, Z, with
		// reception and display counted apart.
		this.numberOfCSSegmentCall_Display = 0;
		this.numberOfCSSegmentCall_Recept = 0;

		ArrayList<CSLineStructure> list;
		String lastPoste;
		int index;

		// None category
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		// Each pass starts at the root with an empty stack.
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 R
		csLinesLoop1_Recept(list);

		// PASS S
		while (!csLines_al.empty()) {
			// Resumes the level on top of the stack after its last numbered line; when pass 2
			// finds nothing there the top is unchanged and is popped, going back up one level. The
			// loop ends once the root level is exhausted.
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Display passes over the same list, with the display counter.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 D
		csLinesLoop1_Display(list);

		// PASS S
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// R category
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		// R category: reception then display, both counters continuing from the none category.
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 R
		csLinesLoop1_Recept(list);

		// PASS S
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 D
		csLinesLoop1_Display(list);

		// PASS S
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Z category
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		// Z category, same two passes.
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 R
		csLinesLoop1_Recept(list);

		// PASS S
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// PASS 1 D
		csLinesLoop1_Display(list);

		// PASS S
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}
	}

	/**
	 * Finds the line's precomputed numbers in its category list and copies the non-zero ones into
	 * the counters read by examineCSLineField; a zero keeps the counter's current value, and a
	 * counter still at 0 becomes 1. Display 3 and reception 0 with the reception counter at 0 give
	 * 3 and 1. If initializeDatasForCsLines never ran, the map is null and only the fallbacks
	 * apply.
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
		CSLineStructure cs = null;
		if (mapOfCSLinesStructure != null) {
			ArrayList<CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
			Iterator<CSLineStructure> it = l.iterator();
			while (cs == null && it.hasNext()) {
				cs = it.next();
				if (!cs.getCSLine().equals(csLine)) {
					cs = null;
				}
			}
		}
		if (cs != null) {
			numberOfCSSegmentCall_Display = (cs.getNumberDisplay() != 0) ? cs.getNumberDisplay() : numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept = (cs.getNumberRecept() != 0) ? cs.getNumberRecept() : numberOfCSSegmentCall_Recept;
		}
		numberOfCSSegmentCall_Display = (numberOfCSSegmentCall_Display != 0) ? numberOfCSSegmentCall_Display : 1;
		numberOfCSSegmentCall_Recept = (numberOfCSSegmentCall_Recept != 0) ? numberOfCSSegmentCall_Recept : 1;
	}

	/**
	 * Numbers are set before examineCSLineField formats them.
	 */
	private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		initializeNumbersForCSLines(aCSLineSegmentCall);
		casePacCSLine(aCSLineSegmentCall);
	}

	private void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {
		initializeNumbersForCSLines(aCSLineServerCall);
		casePacCSLine(aCSLineServerCall);
	}

	private void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		initializeNumbersForCSLines(aCSLineLogicalViewCall);
		casePacCSLine(aCSLineLogicalViewCall);
	}

	private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {
		initializeNumbersForCSLines(aCsLineDataElementCall);
		casePacCSLine(aCsLineDataElementCall);
	}

	/**
	 * Client usage is examined when a screen or dialog is current, server usage when a server or
	 * dialog server is; if both hold, examineCSLineField runs twice on the same segment state and
	 * lineForSegment drops the second header.
	 */
	private void casePacCSLine(PacAbstractCSLine aCSLine) {

		if (currentScreen != null || currentDialog != null) {
			examineCSLineField(aCSLine);
		}

		if (currentServer != null || currentDialogServer != null) {
			examineCSLineField(aCSLine);
		}
	}

	/**
	 * @param pPacGELine
	 *            The current GE Line
	 */
	private void casePacGLine(PacGLine pPacGELine) {

		// F: enters field documentation for the linked entity's field and restarts comment
		// numbering.
		if (String.valueOf(pPacGELine.getLineType()).equals("F")) {
			docEcran = false;
			docRub = true;
			currentNuPagForDocRub = 0;
			currentNuLigForDoc = 0;
			this.varGELine = allVariableCELineField.get(pPacGELine.getLinkedEntity().getName());
		}

		// S: selects the segment named by the first four description characters.
		if (String.valueOf(pPacGELine.getLineType()).equals("S")) {
			docEcran = false;
			docRub = false;
			this.varGELineCS = allVariableCSLineField.get(pPacGELine.getDescription().substring(0, 4));
		}

		// U: a user error text. The description is read as a four-character class code, one
		// separator and the text from position 5, so it must hold at least five characters.
		if (String.valueOf(pPacGELine.getLineType()).equals("U")) {
			if (pPacGELine.getDescription() != null) {
				docEcran = false;
				docRub = false;

				// A non-blank class code other than the four reserved ones: a segment message when
				// a segment is selected, else a general user message; "ER01 Invalid date" gives
				// class ER01 and text "Invalid date".
				if (pPacGELine.getDescription().substring(0, 3).trim().length() > 0) {
					if (!pPacGELine.getDescription().substring(0, 4).equals("DUPL") && !pPacGELine.getDescription().substring(0, 4).equals("NFND")
							&& !pPacGELine.getDescription().substring(0, 4).equals("ABSC") && !pPacGELine.getDescription().substring(0, 4).equals("END ")) {

						if (varGELineCS != null) {
							writeW300LibErrSegm(varGELineCS, pPacGELine);
						} else {
							writeW300LibErrUser(pPacGELine.getDescription());
						}
					}
				}
				
				// Blank class code: a field message whose TYERR is the fourth character, so "   2
				// Required" gives 2 and "Required"; ignored while no field is selected.
				if (pPacGELine.getDescription().substring(0, 3).equals("   ")) {
					if (varGELine != null) {
						writeW300LibErrCorub(varGELine, pPacGELine.getDescription());
					}
				}
				
				// Reserved codes DUPL, NFND, ABSC and "END " go only to the selected segment and
				// are dropped when none is selected.
				if (pPacGELine.getDescription().substring(0, 4).equals("DUPL") || pPacGELine.getDescription().substring(0, 4).equals("NFND")
						|| pPacGELine.getDescription().substring(0, 4).equals("ABSC") || pPacGELine.getDescription().substring(0, 4).equals("END ")) {
					if (varGELineCS != null) {
						writeW300LibErrSegm(varGELineCS, pPacGELine);
					}
				}
				
			}
		}

		// T: expands a text reference into documentation records when C2 or C3 is on.
		if ((getSelectedC2Option() || getSelectedC3Option()) && (String.valueOf(pPacGELine.getLineType()).equals("T"))) {
			writeW300LibErrDoc(pPacGELine.getDescription());
		}

		// C lines become numbered comment records only under C2.
		if (getSelectedC2Option()) {
			if (!String.valueOf(pPacGELine.getLineType()).equals("C")) {
				firstLineComment = true;
			}
			if (String.valueOf(pPacGELine.getLineType()).equals("C")) {
				// The first C line of a run takes a new line number; without a selected field
				// numbering continues from the last text written, so a saved 4 gives 5.
				if (firstLineComment) {
					currentNuLigForDoc = currentNuLigForDoc + 1;
					if(varGELine==null)
						currentNuLigForDoc=++currentNuLigForDocSave;
				}
				firstLineComment = false;
				writeW300LibErrComment(currentNuLigForDoc, pPacGELine.getDescription());
			}
		}
	}

	/**
	 * Must be set, with more than one character, before the standard-error writers run for their
	 * texts to be looked up.
	 */
	void setLabelErrorFile(String LabelErrorFile) {

		LABELERRORFILE = LabelErrorFile;
	}

	String getLabelErrorFile() {

		return LABELERRORFILE;
	}

	/**
	 * A null argument fails when unboxed.
	 */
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

		return this.selectedC1Opt;
	}

	Boolean getSelectedC2Option() {

		return this.selectedC2Opt;
	}

	Boolean getSelectedC3Option() {

		return this.selectedC3Opt;
	}

	/**
	 * Resets the CE field counter to 0 whatever the argument, so the next kept field gets "01".
	 */
	void setCurrentNulig(int n) {
		/* allumage C1 */
		currentNulig = 0;
	}

	/**
	 * Resets the segment scratch number to 0 whatever the argument.
	 */
	void setCurrentNuseg(int n) {
		/* allumage C1 */
		currentNuSeg = 0;
	}

	/**
	 * Record for a GE line with its own class code: the owner is the screen, else the server, else
	 * the dialog or dialog server name in CDIA; class code and text are cut from the description
	 * as in casePacGLine.
	 */
	private void writeW300LibErrUser(String GELineDescription) {

		W400 libelLineForScreen = new W400();

		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		if (currentScreen != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
		} else if (currentServer != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentServer.getName());
		} else if (currentDialog != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
		} else if (currentDialogServer != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
		}
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("U");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value(GELineDescription.substring(0, 4));
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.set_GRAER_Value("E");
		String libErrGE = GELineDescription.substring(5);
		libelLineForScreen.set_GRLIER_Value(libErrGE);

		libelLines.add(libelLineForScreen);
	}

	/**
	 * Field error record carrying the GE line's own text for one TYERR; the matching standard flag
	 * is then cleared so writeStandartLabelErrorCE does not also write the standard text for it.
	 */
	private void writeW300LibErrCorub(VariableCELineField varGELine, String GELineDescription) {

		W400 libelLineForScreen = new W400();

		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(varGELine.getName());
		String typErr = GELineDescription.substring(3, 4);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(typErr);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.set_GRAER_Value("E");
		String libErrGE = GELineDescription.substring(5);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
		libelLineForScreen.set_GRLIER_Value(libErrGE);

		libelLines.add(libelLineForScreen);

		// Type 4 clears both 4A and 4Z; other types, such as 1, leave the flags as they are.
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
	 * Segment error record for a GE line on the selected segment; the owner is scrOrSrv when a
	 * screen or server is current, otherwise the dialog or dialog server name in CDIA.
	 */
	private void writeW300LibErrSegm(VariableCSLineField varGELine, PacGLine pPacGELine) {

		String GELineDescription = pPacGELine.getDescription();

		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		if (currentScreen == null && currentServer == null) {
			if (currentDialog != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
			} else if (currentDialogServer != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
			}
		} else {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
		}
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value(pPacGELine.getLineType());
		String codError = GELineDescription.substring(0, 4);
		// Reserved codes are written with TYLIG S, any other code with the GE line's own type.
		if (codError.equals("DUPL") || codError.equals("NFND") || codError.equals("ABSC") || codError.equals("END ")) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
		}
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value(codError);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.set_GRAER_Value("E");
		String libErrGE = GELineDescription.substring(5);
		libelLineForScreen.set_GRLIER_Value(libErrGE);

		boolean addGELine = true;

		// Only a segment with a name gets a record, with its segment code in COSEG.
		if (varGELine.getName() != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(varGELine.getNameCS());
			addGELine = true;
		} else {
			addGELine = false;
		}

		if (addGELine) {
			libelLines.add(libelLineForScreen);
		}

	}

	/**
	 * Documentation header for a T GE line: TYLIG D, TYERR 0, and the selected field as CORUB
	 * while in field documentation. The description holds a six-character text code at positions 5
	 * to 10 and the section code from position 11, "**" meaning every section.
	 */
	private void writeW300LibErrDoc(String GELineDescription) {

		W400 libelLineForDoc = new W400();

		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");

		if (currentScreen != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
		} else if (currentServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentServer.getName());
		} else if (currentDialog != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
		} else if (currentDialogServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
		}

		if (docRub) {
			if (varGELine != null) {
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(varGELine.getName());
			}
		}

		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("0");

		// A description with "TXT001" at position 5 and "AA" at 11 documents section AA of text
		// TXT001; the text code is trimmed before the search.
		String codText = GELineDescription.substring(5, 11);
		String codParag = GELineDescription.substring(11);

		setErrorLabelDoc(libelLineForDoc, codText, codParag);

	}

	/**
	 * Comment record: the run's line number as NULIG and a five-digit NUPAG raised on every call.
	 * GRAER is "C" only while a named field is selected.
	 */
	private void writeW300LibErrComment(int nuligGELineC, String GELineDescription) {

		W400 libelLineForDoc = new W400();

		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("0");

		if (currentScreen != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
		} else if (currentServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentServer.getName());
		} else if (currentDialog != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
		} else if (currentDialogServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
		}

		if (varGELine != null) {
			if (varGELine.getName() != null) {
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(varGELine.getName());
				libelLineForDoc.set_GRAER_Value("C");
			}
		}

		libelLineForDoc.set_GRLIER_Value(GELineDescription);
		libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value(nuligGELineC);
		currentNuPagForDocRub = currentNuPagForDocRub + 1;

		String strRub = "00000" + currentNuPagForDocRub;
		String nuligDRubS = strRub.substring(strRub.length() - 5);

		libelLineForDoc.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(nuligDRubS);

		libelLines.add(libelLineForDoc);

	}

	/**
	 * Writes standard error records for every CE field, in HashMap order rather than visit order,
	 * from a template with owner scrOrSrv, the field name, TYLIG S and TYLIB S;
	 * setStandartErrorLabelCE adds one record per flag still set. Flags are cleared as they are
	 * written, so a second call adds nothing for the same fields.
	 */
	public void writeStandartLabelErrorCE() {

		Collection allVariableCELines = allVariableCELineField.values();

		Iterator CELinesIterator = allVariableCELines.iterator();

		while (CELinesIterator.hasNext()) {

			VariableCELineField v = (VariableCELineField) CELinesIterator.next();

			if (v.getGELine() == false) {

				W400 libelLineForScreen = new W400();

				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(v.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForScreen.set_GRAER_Value("E");
				libelLineForScreen.set_TYLIB_Value("S");
				setStandartErrorLabelCE(v, libelLineForScreen);
			}
		}// end CE line

	}

	/**
	 * Same for segments, with the owner chosen as in writeW300LibErrUser and the segment code in
	 * COSEG.
	 */
	public void writeStandartLabelErrorCS() {

		Collection allVariableCSLines = allVariableCSLineField.values();

		Iterator CSLinesIterator = allVariableCSLines.iterator();

		while (CSLinesIterator.hasNext()) {

			VariableCSLineField v = (VariableCSLineField) CSLinesIterator.next();

			if (v.getGELineS() == false) {

				W400 libelLineForScreen = new W400();

				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(v.getNameCS());
				if (currentScreen != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
				} else if (currentServer != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentServer.getName());
				} else if (currentDialog != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
				} else if (currentDialogServer != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
				}

				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForScreen.set_GRAER_Value("E");
				libelLineForScreen.set_TYLIB_Value("S");
				setStandartErrorLabelCS(v, libelLineForScreen);

			}
		}// end CS line

	}

	/**
	 * Writes up to four records, in the order 2, 5, 4A, 4Z. Each copies the previous record
	 * through getCompleteContentForSegment, so the caller's template never changes, but a value
	 * set for an earlier type, such as LIERC or GRLIERR, carries into later records unless
	 * overwritten.
	 */
	private void setStandartErrorLabelCE(VariableCELineField v, W400 libelLineForScreen) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel(TRACE_SERVICE_IDENTIFIER);
		String currentErrorLabel = getLabelErrorFile();

		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("setStandartErrorLabelCE : ").append(currentErrorLabel).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
		}

		if (v.getTypEr2()) {

			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("2");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}

			// The text for key 2 is looked up only when an error file name of two or more
			// characters is set; otherwise GRLIERR keeps what the template or the previous copy
			// held.
			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {
					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("2");
					} else {
						newLabelError = this.setStandartLabelError("2");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);
				}
			}

			libelLines.add(libelLineForScreen);
			 // Cleared so a later call does not write this error again.
			 v.setTypEr2(false);
		}

		if (v.getTypEr5()) {

			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("5");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}

			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {

					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("5");
					} else {
						newLabelError = this.setStandartLabelError("5");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);

				}
			}
			
			libelLines.add(libelLineForScreen);
			 v.setTypEr5(false);
		}

		// Both 4A and 4Z are written with TYERR 4; only the text key tells them apart.
		if (v.getTypEr4A()) {

			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("4");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}

			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {

					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("4A");
					} else {
						newLabelError = this.setStandartLabelError("4A");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);

				}
			}
			
			libelLines.add(libelLineForScreen);
			 v.setTypEr4A(false);
		}

		if (v.getTypEr4Z()) {

			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());

			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("4");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}

			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {

					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("4Z");
					} else {
						newLabelError = this.setStandartLabelError("4Z");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);
					
				}
			}
			
			libelLines.add(libelLineForScreen);
			 v.setTypEr4Z(false);
		}

	}

	/**
	 * Segment counterpart: DUPL, NFND, ABSC and "END " records for flags 8F, 9F, 8G and 9G, with
	 * text keys DU, NF, AB and EN and the segment label in LIERC; records chain copies as in the
	 * field version.
	 */
	private void setStandartErrorLabelCS(VariableCSLineField v, W400 libelLineForScreen) {

		String currentErrorLabel = getLabelErrorFile();

		if (v.getTypEr8F()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("DUPL");

			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {
					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("DU");
					} else {
						newLabelError = this.setStandartLabelError("DU");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);
				}
			}
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			libelLines.add(libelLineForScreen);
			 v.setTypEr8F(false);
		}

		if (v.getTypEr9F()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("NFND");
			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {
					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("NF");
					} else {
						newLabelError = this.setStandartLabelError("NF");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);
				}
			}

			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			libelLines.add(libelLineForScreen);
			v.setTypEr9F(false);
		}

		if (v.getTypEr8G()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("ABSC");
			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {
					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("AB");
					} else {
						newLabelError = this.setStandartLabelError("AB");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);

				}
			}

			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			libelLines.add(libelLineForScreen);
			 v.setTypEr8G(false);
		}

		if (v.getTypEr9G()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			// The trailing space fills the four-character class code.
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("END ");
			if (currentErrorLabel != null) {
				if (currentErrorLabel.length() > 1) {
					String newLabelError;
					if (this.isSpecificErrorFile()) {
						newLabelError = this.setSpecificLabelError("EN");
					} else {
						newLabelError = this.setStandartLabelError("EN");
					}
					libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(newLabelError);

				}
			}

			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			libelLines.add(libelLineForScreen);
			 v.setTypEr9G(false);
		}

	}

	/**
	 * Finds the text entity by code relative to the current owner, registers it, and writes one
	 * documentation record per kept line of each selected section; an unknown code writes nothing.
	 */
	private void setErrorLabelDoc(W400 libelLineForDoc, String codText, String codParag) {

		String typeEntiteBL = "pactext";
		PacText currentText = null;

		RadicalEntity obj = null;

		if (currentScreen != null) {
			obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentScreen, codText.trim(), typeEntiteBL);
		} else if (currentServer != null) {
			obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentServer, codText.trim(), typeEntiteBL);
		} else if (currentDialog != null) {
			obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentDialog, codText.trim(), typeEntiteBL);
		} else if (currentDialogServer != null) {
			obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(currentDialogServer, codText.trim(), typeEntiteBL);
		}

		// Anything other than a PacText, null included, leaves the section list empty.
		if (obj instanceof PacText) {
			currentText = (PacText) obj;
			// register the first entity reference
			getPacLinksEntitiesService().registerReference(obj);
		}

		Iterator sectionsCodeIterator = currentText != null ? currentText.getSections().iterator()
				: new ArrayList().iterator();

		while (sectionsCodeIterator.hasNext()) {

			PacTextSection parag;

			Object objSC = sectionsCodeIterator.next();

			if (objSC instanceof PacTextSection) {
				parag = (PacTextSection) (objSC);

				// Section "++" is never written; "**" selects every other section.
				if (!(parag.getSectionCode().equals("++"))) {
					if (codParag.equals("**") || (parag.getSectionCode().equals(codParag))) {
						int nupag = 0;
						// Each written section takes the next documentation line number, and its
						// lines are paged 1, 2 and so on within it.
						nulig = currentNuLigForDoc + 1;
						currentNuLigForDoc = currentNuLigForDoc + 1;

						Iterator linesParagIterator = parag.getLines().iterator();
						while (linesParagIterator.hasNext()) {
							Object objL = linesParagIterator.next();
							if (objL instanceof PacTextLine) {

								libelLineForDoc = new W400(libelLineForDoc.getCompleteContentForSegment());
								PacTextLine line = (PacTextLine) objL;

								boolean lineNumeric = false;

								// A line whose trimmed text parses as a double, such as "12.5", is
								// left out, as are lines of type D and F.
								try {
									Double.parseDouble(line.getLineText().trim());
									lineNumeric = true;
								} catch (NumberFormatException e) {

								}

								if (!(lineNumeric) && !line.getLineType().equals(PacTextLineTypeValues._D_LITERAL)
										&& !line.getLineType().equals(PacTextLineTypeValues._F_LITERAL)) {

									String lig = "000" + nulig;
									String nuligS = lig.substring(lig.length() - 3);

									libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value(nuligS);

									String str = "00000" + ( ++nupag);
									String nupagS = str.substring(str.length() - 5);

									libelLineForDoc.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(nupagS);

									// GRAER takes the text line's type: the named symbol types map
									// to their character, any other type to its literal without
									// the first character.
									if (line.getLineType().equals(PacTextLineTypeValues._NONE_LITERAL)) {
										libelLineForDoc.set_GRAER_Value(" ");
									} else if (line.getLineType().equals(PacTextLineTypeValues._MINUS_LITERAL)) {
										libelLineForDoc.set_GRAER_Value("-");
									} else if (line.getLineType().equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
										libelLineForDoc.set_GRAER_Value("=");
									} else if (line.getLineType().equals(PacTextLineTypeValues._PLUS_LITERAL)) {
										libelLineForDoc.set_GRAER_Value("+");
									} else if (line.getLineType().equals(PacTextLineTypeValues._STAR_LITERAL)) {
										libelLineForDoc.set_GRAER_Value("*");
									} else if (line.getLineType().equals(PacTextLineTypeValues._UNDER_LITERAL)) {
										libelLineForDoc.set_GRAER_Value("_");
									} else {
										libelLineForDoc.set_GRAER_Value(String.valueOf(line.getLineType()).substring(1));

									}

									libelLineForDoc.set_GRLIER_Value(line.getLineText());
									libelLines.add(libelLineForDoc);

								}
							}
						} // end of lines
						currentNuLigForDoc = nulig;
					}// end of parag
				}
			}
		}// end of parags

		// Saved even when no section was written, in which case nulig keeps its value from an
		// earlier call.
		currentNuLigForDocSave = nulig;
	}

	void setSpecificErrorFile(boolean isSpec) {
		
		this.isSpecificErrorFile = isSpec;
	}

	Boolean isSpecificErrorFile() {
		return this.isSpecificErrorFile;
	}

	/**
	 * Opens the file-system file named by the error file setting on each call and returns the text
	 * for the key, or null when the file cannot be found or read. A missing key raises
	 * MissingResourceException from getString, which is not caught here.
	 */
	private String setSpecificLabelError(String labelError) {

		int engineTraceLevel = PTTraceManager.getInstance().getTraceLevel(TRACE_SERVICE_IDENTIFIER);

		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("setSpecificLabelError : ").append(labelError).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
		}
		String currentErrorLabel = getLabelErrorFile();

		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("currentErrorLabel : ").append(currentErrorLabel)
					.append(" ").append(new Date()).toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
		}

		// accessing property file
		File myFile = new File(currentErrorLabel);
		// loading property file
		try (FileInputStream myStream = new FileInputStream(myFile)) {
			PropertyResourceBundle myB = new PropertyResourceBundle(myStream);
			String libelNonNumericPRB = myB.getString(labelError);

			return libelNonNumericPRB;

		} catch (FileNotFoundException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(myFile).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			return null;
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("IOException: ").append(myFile).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			return null;
		}

	}

	/**
	 * Same lookup from a classpath resource found with Class.getResourceAsStream, so a name
	 * without a leading slash is relative to this class's package; a missing resource becomes
	 * FileNotFoundException and yields null.
	 */
	private String setStandartLabelError(String labelError) {

		int engineTraceLevel = PTTraceManager.getInstance().getTraceLevel(TRACE_SERVICE_IDENTIFIER);

		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("setSpecificLabelError : ").append(labelError).append(" ")
					.append(new Date()).toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
		}

		String currentErrorLabel = getLabelErrorFile();
		if (engineTraceLevel > 0) {
			String message = new StringBuilder().append("currentErrorLabel : ").append(currentErrorLabel)
					.append(" ").append(new Date()).toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
		}
		// accessing property file
		// loading property file
		try (InputStream myStream = this.getClass().getResourceAsStream(currentErrorLabel)) {
			if (myStream == null) {
				throw new FileNotFoundException(currentErrorLabel);
			}

			PropertyResourceBundle myB = new PropertyResourceBundle(myStream);
			String libelNonNumericPRB = myB.getString(labelError);

			return libelNonNumericPRB;

		} catch (FileNotFoundException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("FileNotFoundException: ").append(currentErrorLabel)
						.append(" ").append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			return null;
		} catch (IOException e) {
			PTTraceManager traceManager = PTTraceManager.getInstance();

			if (engineTraceLevel > 0) {
				String message = new StringBuilder().append("IOException: ").append(currentErrorLabel).append(" ")
						.append(new Date()).toString();
				traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
			}
			return null;
		}

	}

	/**
	 * Returns the live list, in the order records were added.
	 */
	public List getLibelLines() {

		return this.libelLines;
	}

	private PacbaseLinksEntitiesService ples;

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * @param optionsS
	 *            Whitespace-separated options
	 */
	private void setTabOptions(String optionsS) {

		// Null or blank options add nothing.
		if ((optionsS == null) || (optionsS.trim().length() == 0)) {
			return;
		}

		String options = optionsS.trim();
		// Upper-cased and split on whitespace; the set drops repeated tokens.
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			tabOptionsDialog.add(token);
		}
	}

	/**
	 * @param aPacCElineField
	 *            The current CE Line Field
	 */
	private VariableCELineField examineCeLineField(PacCELineField aPacCElineField) {

		// Builds the state of one CE field (number, name, label, standard-error flags) and, under
		// C2, writes its D-line documentation records. Flags: 5 for V nature, 2 for presence R or
		// S, 4Z for a numeric picture, and 4Z or 4A from D-line classes.
		VariableCELineField var = new VariableCELineField();

		String str = "00" + currentNulig;
		String nbCorubDigit = str.substring(str.length() - 2);

		var.setNulig(nbCorubDigit);
		if (aPacCElineField.getDataElement() != null) {
			var.setName(aPacCElineField.getDataElement().getName());
		}

		if (aPacCElineField.getDataElement() != null) {
			String labelCorub = aPacCElineField.getDataElement().getLabel();
			// An element without its own label takes its parent's, reached through the last
			// description extension.
			if (labelCorub == null || labelCorub.trim().length() <= 0) {

				PacDataElementDescription pacded = null;
				// The empty-bodied loop leaves the last extension in pacded.
				for (Iterator extensions = aPacCElineField.getDataElement().getDataDescription().getExtensions().iterator(); extensions.hasNext(); pacded = (PacDataElementDescription) extensions
						.next())
					;
				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					var.setLabel(parentDataElement.getLabel());
				}
			} else {
				var.setLabel(aPacCElineField.getDataElement().getLabel());
			}

		}

		if (String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr")) {
			if (aPacCElineField.getDataElement() == null) {
				var.setLabel("LIBELLE ERREUR");
			}
		}

		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			var.setTypEr5(true);
		} else {
			var.setTypEr5(false);
		}

		var.setGELine(false);

		PacScreenPresenceCheckValues presenceCheck = PacScreenPresenceCheckValues._NONE_LITERAL;

		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {

			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();

			if (complementCELines != null) {

				// verification des compléments
				while ((complementCELines.hasNext())) {

					PacCELineFieldComplement pCELineComplement = complementCELines.next();

					// presenceCheck ends as the last complement's value, while typEr2 is set if
					// any complement is R or S.
					presenceCheck = pCELineComplement.getPresenceCheck();

					if ((pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._R_LITERAL)
							|| pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._S_LITERAL))) {
						var.setTypEr2(true);

					}
				}
			}

		} // end complement

		DataElement DataElementForCELine = aPacCElineField.getDataElement();

		PacDataElementDescription pacded = null;

		// False for a field without a data element, so such fields get no picture or D-line
		// checks.
		if (DataElementForCELine instanceof DataElement) {

			PacDataElement element = null;
			for (Iterator extensionsElt = DataElementForCELine.getExtensions().iterator(); extensionsElt.hasNext(); element = (PacDataElement) extensionsElt
					.next())
				;

			for (Iterator extensions = DataElementForCELine.getDataDescription().getExtensions().iterator(); extensions.hasNext(); pacded = (PacDataElementDescription) extensions
					.next())
				;
			// The element's own picture; a numeric one flags 4Z on a V field.
			PictureParser pictureparser = new PictureParser(pacded.getInternalFormat());

			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
				if (pictureparser.isNumeric()) {
					var.setTypEr4Z(true);
				}
			}
			
			// A parent with a non-empty picture is checked the same way, and its parser replaces
			// the element's for the D-line checks below.
			if (pacded.getParent() != null) {
				PacDataElementDescription pacdedPar = null;
				DataElement parentDataElement = pacded.getParent();
				for (Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator(); extensionsPar
						.hasNext(); pacdedPar = (PacDataElementDescription) extensionsPar.next());
				 if (pacdedPar.getInternalFormat().length()>0){   
					pictureparser = new PictureParser(pacdedPar.getInternalFormat()); 
							   
					if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						if (pictureparser.isNumeric()) {
							var.setTypEr4Z(true);
						}
							   
				 	} 
				}
			} 
			
			// D lines are read for V fields unless the last presence check is S, which HLPVAL
			// overrides.
			if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL) && (
					 (!presenceCheck.equals(PacScreenPresenceCheckValues._S_LITERAL)) || (HLPVAL == true))) {

						Iterator<RadicalEntityExtension> extensionsPar = null;
						PacDataElement pacdedParEle = null;
						PacDataElement pacdedFilEle = null;

					/*Partie pour le HLPVAL*/	
				
					nuligDRub = 0;
					int nuligDRubF = 0;
					
					// With a parent, the element's own D lines come first, numbered on from one
					// extension to the next, and the parent's lines follow from that count; each
					// parent extension starts from the same count because DLineCorub's result is
					// not kept there.
					if (pacded.getParent() != null) {

						DataElement parentDataElement = pacded.getParent();

						extensionsPar = parentDataElement.getExtensions().iterator();

						Iterator<RadicalEntityExtension> extensionsFil = null;
						extensionsFil = aPacCElineField.getDataElement().getExtensions().iterator();

						while (extensionsFil.hasNext()) {
							pacdedFilEle = (PacDataElement) extensionsFil.next();

							EList docRubF = pacdedFilEle.getDLines();
							nuligDRubF = DLineCorub(docRubF, pictureparser, var, nuligDRubF);
							nuligDRub = nuligDRubF;
						}

					} else {

						// Without a parent only the element's own extensions are read, each
						// numbered from 0.
						extensionsPar = aPacCElineField.getDataElement().getExtensions().iterator();

					}

					while (extensionsPar.hasNext()) {

						pacdedParEle = (PacDataElement) extensionsPar.next();

						EList docRub = pacdedParEle.getDLines();

						DLineCorub(docRub, pictureparser, var, nuligDRub);
					}

				}
		}

		
		return var;
	}

	/**
	 * Sets 4Z and 4A on var from each D line's allowed-value class and, under C2, writes a
	 * documentation record for each D line with a blank type. Returns the counter advanced by one
	 * per record so the caller can continue numbering from it.
	 */
	private int DLineCorub(EList  docRub, PictureParser pictureparser, VariableCELineField var, int nuligDRub) {

		for (int i = 0; i < docRub.size(); i++) {
			
			PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);
			
				if (!pictureparser.isNumeric()) {
					if (pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETIC9) || pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICB)
							|| pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICZ)) {

						var.setTypEr4Z(true);
					}
				}

				if (pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICA) || pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICL)
						|| pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICU)) {
					var.setTypEr4A(true);
				}

				if (getSelectedC2Option()) {
					// An F-typed D line's description is read as a picture, and a numeric one
					// flags 4Z.
					if (pPacDLine.getLineType().substring(0, 1).equals("F") && (pPacDLine.getDescription().trim().length() > 1)) {
						PictureParser pictureparserF = new PictureParser(pPacDLine.getDescription().trim());
						if (pictureparserF.isNumeric()) {
							var.setTypEr4Z(true);
						}
					}

					if (pPacDLine.getLineType().trim().length() < 1 ) {
						
						W400 libelLineForScreen = new W400();

						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
						libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(var.getName());
						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
						libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("1");
						
						if (currentScreen != null) {
							libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentScreen.getName());
						} else if (currentServer != null) {
							libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentServer.getName());
						} else if (currentDialog != null) {
							libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialog.getName());
						} else if (currentDialogServer != null) {
							libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(currentDialogServer.getName());
						}
						
						// Three-digit GRNULIGX: the first record after a start at 0 gets "001".
						nuligDRub = nuligDRub + 1;
						String strRub = "000" + nuligDRub;
						String nuligDRubS = strRub.substring(strRub.length() - 3);

						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value(nuligDRubS);

						// Allowed values are padded and cut to 12 characters, single quotes
						// removed, then padded and cut to 12 again: "'A'" becomes "A" and 11
						// spaces, and the description follows.
						String allowedVal = String.valueOf(pPacDLine.getAllowedValues()) + "           ";
						String allowedValSS = allowedVal.substring(0, 12);
						allowedValSS = replace(allowedValSS, "'", "");
						String allowedValA = String.valueOf(allowedValSS) + "           ";
						String allowedVal12 = allowedValA.substring(0, 12);
						String lier = allowedVal12.concat(pPacDLine.getDescription());

						libelLineForScreen.set_GRLIER_Value(lier);

						libelLines.add(libelLineForScreen);
					}
				}
			}
			return nuligDRub ;
		}

	/**
	 * Builds or updates the state for a CS line's segment code, sets its standard-error flags and
	 * segment numbers from usage, expands logical views, and adds one header record per distinct
	 * content.
	 */
	private void examineCSLineField(PacAbstractCSLine aPacCSlineField) {

		VariableCSLineField varS = null;
		// Lines sharing a segment code update the same state.
		if ((!this.allVariableCSLineField.containsKey(aPacCSlineField.getSegmentCode()))) {
			varS = new VariableCSLineField();
		} else {
			varS = this.allVariableCSLineField.get(aPacCSlineField.getSegmentCode());
		}

		if (aPacCSlineField instanceof PacCSLineSegmentCall) {
			DataAggregate da = ((PacCSLineSegmentCall) aPacCSlineField).getSegment();
			varS.setName(da.getName());
			varS.setLabel(da.getLabel());
			varS.setNameCS(aPacCSlineField.getSegmentCode());
			// register the first entity reference
			getPacLinksEntitiesService().registerReference(da);
		} else if (aPacCSlineField instanceof PacCSLineServerCall) {
			DataAggregate da = ((PacCSLineServerCall) aPacCSlineField).getSegment();
			varS.setName(da.getName());
			varS.setNameCS(aPacCSlineField.getSegmentCode());
			varS.setLabel(da.getLabel());
			// register the first entity reference
			getPacLinksEntitiesService().registerReference(da);
		} else if (aPacCSlineField instanceof PacCSLineLogicalViewCall) {

			DataAggregate da = ((PacCSLineLogicalViewCall) aPacCSlineField).getLogicalView();
			varS.setName(da.getName());
			varS.setNameCS(aPacCSlineField.getSegmentCode());
			varS.setLabel(da.getLabel());
			// register the first entity reference
			getPacLinksEntitiesService().registerReference(da);

		} else if ((aPacCSlineField instanceof PacCSLineDataElementCall)) {

			// A data element call takes name and label from CSLineField; without an entry an
			// existing state keeps what it had and a new one stays unnamed.
			if (this.CSLineField.containsKey(aPacCSlineField.getSegmentCode())) {
				dataCSSegmentCall = this.CSLineField.get(aPacCSlineField.getSegmentCode());
				varS.setName(dataCSSegmentCall.getName());

				varS.setNameCS(aPacCSlineField.getSegmentCode());

				varS.setLabel(dataCSSegmentCall.getLabel());

			}
		}

		varS.setGELineS(false);
		
		// Client usage: reception raises 8F and 9F with the reception number, display raises 8G
		// and 9G with the display number, 3 giving "03".
		if (this.currentScreen != null || this.currentDialog != null) {

			if (!aPacCSlineField.getClientUsageAndOrganization().getReceptionUse()
					.equals(PacClientReceptionUseValues._NONE_LITERAL)) {
				varS.setTypEr8F(true);
				varS.setTypEr9F(true);
				currentNuSeg = this.numberOfCSSegmentCall_Recept;
				String str = "00" + currentNuSeg;
				String nbCorubDigit = str.substring(str.length() - 2);

				varS.setNusegR(String.valueOf(nbCorubDigit));
			}

			if (!aPacCSlineField.getClientUsageAndOrganization().getDisplayUse()
					.equals(PacClientDisplayUseValues._NONE_LITERAL)) {
				varS.setTypEr8G(true);
				varS.setTypEr9G(true);
				currentNuSeg = this.numberOfCSSegmentCall_Display;
				String str = "00" + currentNuSeg;
				String nbCorubDigit = str.substring(str.length() - 2);

				varS.setNusegD(String.valueOf(nbCorubDigit));
			}
		}
		
		// Server usage, same rules.
		if (this.currentServer != null  || this.currentDialogServer != null ) {

			if (!aPacCSlineField.getServerUsageAndOrganization().getReceptionUse()
					.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
				
				varS.setTypEr8F(true);
				varS.setTypEr9F(true);
				currentNuSeg = this.numberOfCSSegmentCall_Recept;
				String str = "00" + currentNuSeg;
				String nbCorubDigit = str.substring(str.length() - 2);

				varS.setNusegR(String.valueOf(nbCorubDigit));
			}

			if (!aPacCSlineField.getServerUsageAndOrganization().getDisplayUse()
					.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
				varS.setTypEr8G(true);
				varS.setTypEr9G(true);
				currentNuSeg = this.numberOfCSSegmentCall_Display;
				String str = "00" + currentNuSeg;
				String nbCorubDigit = str.substring(str.length() - 2);

				varS.setNusegD(String.valueOf(nbCorubDigit));
			}
		}
		
		if (varS != null) {

			// Logical view calls never keep the four segment flags; their errors come from the
			// view's data calls and view call lines, visited next with currentLogicalView set so
			// those records carry this segment code.
			if (aPacCSlineField instanceof PacCSLineLogicalViewCall) {
				varS.setTypEr8F(false);
				varS.setTypEr9F(false);
				varS.setTypEr8G(false);
				varS.setTypEr9G(false);
				DataAggregate aDataAggregate = ((PacCSLineLogicalViewCall) aPacCSlineField).getLogicalView();
				currentLogicalView = aPacCSlineField.getSegmentCode();
				
				doSwitch(aDataAggregate.getDataDescription());
			}

			this.allVariableCSLineField.put(aPacCSlineField.getSegmentCode(), varS);
			
			W400 libelLineForScreen = new W400();
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			
			// scrOrSrv first; otherwise the dialog server or dialog name goes into GRCOECR, not
			// into CDIA as in the GE-line writers.
			if (scrOrSrv != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
			} else if (currentDialogServer != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentDialogServer.getName());
			} else if (currentDialog != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(currentDialog.getName());
			}
			
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(varS.getNameCS());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(varS.getLabel());
			// The same library, owner, segment code and label give identical content, so only the
			// first such header is added.
			if(!this.lineForSegment.contains(libelLineForScreen.getCompleteContentForSegment())) {
				this.lineForSegment.add(libelLineForScreen.getCompleteContentForSegment());
				libelLines.add(libelLineForScreen);
			}
		}

	}

	/**
	 * Trace channel; every trace here is written only when its level is above zero.
	 */
	public static final String TRACE_SERVICE_IDENTIFIER = "com.ibm.pdp.pac";

	/**
	 * Visits every component of the structure through doSwitch, so data calls reach caseDataCall
	 * and unions reach caseDataUnionDescription.
	 */
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {

		/* Pour chaque structure de données -> toutes ses données */
		
		Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
		
		while (dataElementsOfSegment.hasNext()) {
			EObject da = dataElementsOfSegment.next();
			doSwitch(da);
		}
	}

	/**
	 * Visits each redefining component in order, with firstTimeForRedefines true only for the
	 * first.
	 */
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {

		this.manageForRedefines = false;

		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();

		int i = 0;
		while (dataComponents.hasNext()) {
			i++;
			this.manageForRedefines = true;
			if (i == 1) {
				this.firstTimeForRedefines = true;
			}

			DataComponent aDataComponent = (DataComponent) dataComponents.next();

			doSwitch((EObject) aDataComponent);

			this.firstTimeForRedefines = false;
		}

	}

	/**
	 * For a call to a data element, writes standard error records for it inside the current
	 * logical view: 5 always, 4Z for a numeric own or parent picture, 2 and U-line texts from view
	 * call extensions, and 4Z or 4A from D-line classes; the definition is then visited itself. A
	 * call with only a description visits the description instead.
	 */
	public void caseDataCall(DataCall kDataCall) {
		
		
		if (kDataCall.getDataDefinition() != null) {
			
			if (kDataCall.getDataDefinition() instanceof DataElement) {

				PTTraceManager traceManager = PTTraceManager.getInstance();

				int engineTraceLevel = traceManager.getTraceLevel(TRACE_SERVICE_IDENTIFIER);

				if (engineTraceLevel > 0) {
					String message = new StringBuilder().append(" caseDataCall - DataElement: ").append(kDataCall.getDataDefinition().getName()).append(" - ").append(kDataCall.getDataDefinition().getLabel())
							.append(" ").append(new Date()).toString();
					traceManager.trace(W400PacbaseAndKernelVisitor.class, TRACE_SERVICE_IDENTIFIER, 1, message);
				}
				
				// Kept for the U GE lines of the view call extensions visited below.
				this.currentDataCall = kDataCall.getDataDefinition().getName();
				
				
				// Template record; setStandartErrorLabelCE copies it for each error, so it is
				// unchanged for the later calls.
				W400 libelLineForDataElement = new W400();
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(kDataCall.getDataDefinition().getName());

				String labelDataElt = searchLabelForDataElt(kDataCall.getDataDefinition());
				libelLineForDataElement.get_GRLIER_Groupe_Value().set_LIERC_Value(labelDataElt);
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForDataElement.set_GRAER_Value("E");
				libelLineForDataElement.set_TYLIB_Value("S");

				// A fresh state with only 5 set yields exactly one record.
				VariableCELineField var5 = new VariableCELineField();
				var5.setTypEr5(true);
				setStandartErrorLabelCE(var5, libelLineForDataElement);
				// Every extension must be a PacLogicalViewCall; each goes to
				// casePacLogicalViewCall with this element as currentDataCall.
				if (kDataCall.getExtensions().isEmpty() == false) {

					// EPDA_DataCall extension
					Iterator<DataComponentExtension> extensionsDA = kDataCall.getExtensions().iterator();

					PacLogicalViewCall pacdac = null;
					while (extensionsDA.hasNext()) {
						pacdac = (PacLogicalViewCall) extensionsDA.next();

						doSwitch(pacdac);
					}
				}
				 

				PacDataElementDescription pacded = null;

				DataElement de = (DataElement) kDataCall.getDataDefinition();

				for (Iterator extensions = de.getDataDescription().getExtensions().iterator(); extensions.hasNext(); pacded = (PacDataElementDescription) extensions
						.next())
					;

				PictureParser pictureparser = new PictureParser(pacded.getInternalFormat());

				// A numeric element with a numeric parent gets two 4Z records, one from each
				// check.
				if (pictureparser.isNumeric()) {
					VariableCELineField var4Z = new VariableCELineField();
					var4Z.setTypEr4Z(true);
					setStandartErrorLabelCE(var4Z, libelLineForDataElement);
				}

				
				if (pacded.getParent() != null) {
					PacDataElementDescription pacdedPar = null;
					DataElement parentDataElement = pacded.getParent();
					for (Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator(); extensionsPar
							.hasNext(); pacdedPar = (PacDataElementDescription) extensionsPar.next());
					 if (pacdedPar.getInternalFormat().length()>0){   
						pictureparser = new PictureParser(pacdedPar.getInternalFormat()); 
								   
							if (pictureparser.isNumeric()) {
								VariableCELineField var4Z = new VariableCELineField();
								var4Z.setTypEr4Z(true);
								setStandartErrorLabelCE(var4Z, libelLineForDataElement);
							}
								   
					 	} 
					}

				
				/*Partie pour le C2*/
					
					Iterator<RadicalEntityExtension> extensionsPar = null;
					PacDataElement pacdedParEle = null;
					PacDataElement pacdedFilEle = null;

						// D-line numbering follows the rules of examineCeLineField, but runs
						// whatever the presence check, and each extension's flags are written at
						// once through a fresh state.
						nuligDRub = 0;
						int nuligDRubF = 0;

						if (pacded.getParent() != null) {

							DataElement parentDataElement = pacded.getParent();

							extensionsPar = parentDataElement.getExtensions().iterator();

							Iterator<RadicalEntityExtension> extensionsFil = null;
							extensionsFil = de.getExtensions().iterator();

							while (extensionsFil.hasNext()) {
								pacdedFilEle = (PacDataElement) extensionsFil.next();

								EList docRubF = pacdedFilEle.getDLines();

								VariableCELineField var4F = new VariableCELineField();
								nuligDRubF = DLineCorub(docRubF, pictureparser, var4F, nuligDRubF);
								
								setStandartErrorLabelCE(var4F, libelLineForDataElement);
								nuligDRub = nuligDRubF;
							}

						} else {

							extensionsPar = de.getExtensions().iterator();

						}

						while (extensionsPar.hasNext()) {

							pacdedParEle = (PacDataElement) extensionsPar.next();

							EList docRub = pacdedParEle.getDLines();

							VariableCELineField var4M = new VariableCELineField();
							DLineCorub(docRub, pictureparser, var4M, nuligDRub);
							setStandartErrorLabelCE(var4M, libelLineForDataElement);
						}

					}
				
			
			//Récursivité
			doSwitch(kDataCall.getDataDefinition());
		}

		else if (kDataCall.getDataDescription() != null)
			doSwitch(kDataCall.getDataDescription());
	}
	/**
	 * Writes a TYERR 2 record when verifyPresenceCheck matches the view call's presence with an
	 * INVALID_ABSENCE code, then one record per U GE line of the call.
	 */
	public void casePacLogicalViewCall(PacLogicalViewCall pPacLVCall) {

		PacLVPresenceCheckValues presenceCheck = pPacLVCall.getPresence();

		if (presenceCheck != null && (verifyPresenceCheck(presenceCheck, INVALID_ABSENCE_C) || verifyPresenceCheck(presenceCheck, INVALID_ABSENCE_CS))) {

			W400 libelLineForDataElement = new W400();
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(currentLogicalView);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForDataElement.set_GRAER_Value("E");
			libelLineForDataElement.set_TYLIB_Value("S");            

			VariableCELineField var = new VariableCELineField();
			var.setTypEr2(true);
			setStandartErrorLabelCE(var, libelLineForDataElement);
		}

		Iterator<EObject> geLines = pPacLVCall.getGELines().iterator();

		if (geLines != null) {

			// verification du GELine
			while ((geLines.hasNext())) {

				// Every GE line must be a PacGLineImpl.
				PacGLineImpl pPacGELine = (PacGLineImpl) geLines.next();

				if (String.valueOf(pPacGELine.getLineType()).equals("U")) {

					pPacGELine.getLineType();
					W400 libelLineForDataElement = new W400();
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(currentLibrary.getName());
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(scrOrSrv);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(currentLogicalView);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.currentDataCall);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
					libelLineForDataElement.set_GRAER_Value("E");
					// TYERR is the fourth character and the text starts at position 4, one earlier
					// than in casePacGLine: "   2Required" gives 2 and "Required".
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(pPacGELine.getDescription().substring(3, 4));
					libelLineForDataElement.set_GRLIER_Value(pPacGELine.getDescription().substring(4));
					libelLines.add(libelLineForDataElement);
				}
			}
		}

	}

	private static boolean verifyPresenceCheck(PacLVPresenceCheckValues presence, String desiredValue) {
		if (String.valueOf(presence.getLiteral()) == desiredValue) {
			return true;
		}
		return false;
	}

	/**
	 * True for the six INVALID_VALUE codes.
	 */
	private static boolean verifyType(String type) {
		if (type.equals(INVALID_VALUE_E) || type.equals(INVALID_VALUE_Equal) || type.equals(INVALID_VALUE_Inf) || type.equals(INVALID_VALUE_Sup)
				|| type.equals(INVALID_VALUE_T) || type.equals(INVALID_VALUE_P)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only for S.
	 */
	private static boolean verifyLineType(String typeL) {
		if (typeL.equals(VALUE_S)) {
			return true;
		}
		return false;
	}

	/**
	 * The element's own label unless null or blank; then the parent's label found through the last
	 * description extension, or the blank label itself when there is no parent.
	 */
	private String searchLabelForDataElt(DataDefinition daDef) {

		String labelCorub = daDef.getLabel();
		if (labelCorub == null || labelCorub.trim().length() < 1) {
			PacDataElementDescription pacded = null;
			for (Iterator extensions = daDef.getDataDescription().getExtensions().iterator(); extensions.hasNext(); pacded = (PacDataElementDescription) extensions
					.next())
				;
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				labelCorub = parentDataElement.getLabel();
			}
			return labelCorub;
		}

		else {
			return labelCorub;
		}
	}

	/**
	 * Replaces every non-overlapping occurrence from left to right, so replace("'A'", "'", "")
	 * gives "A". subStringToFind must not be empty: indexOf would then return the start index each
	 * time and the loop would never advance.
	 */
	public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith ) {
		
		// Initialize the start and end index
		int s = 0, e = 0;
		  
		// Create a buffer
		StringBuffer newText = new StringBuffer ();
		  
		// Loop until end is reached
		while ((e = originalText.indexOf(subStringToFind, s)) >= 0) 
		{
		                  
		    // Add the string between them to the buffer
		    newText.append(originalText.substring(s, e));
		    
		    // append the substring to be replaced with
		    newText.append(subStringToReplaceWith);
		                  
		    // Change the start index for next value
		    s = e + subStringToFind.length();
		}
		  
		// Add the remaining part of the string
		newText.append(originalText.substring(s));
		  
		// Return String
		return newText.toString();
		}
}
