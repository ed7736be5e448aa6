/*
 * Walks an EMF model of screens, servers, dialogs and their data, and collects W400 error-label
 * records in libelLines. doSwitch sends each object to a case method, chosen by the package of its
 * EClass and its classifier ID. The library, dialog, screen and server cases set context fields
 * that every later record reads for its APPLI and its screen or dialog code. Field and CS lines
 * become variables whose typEr flags mark pending standard errors. G lines write explicit errors
 * and documentation and clear a field's matching flags, and writeStandartLabelErrorCE/CS then
 * write the flags still set. casePacErrorLabel and casePacLibrary must run first.
 */
package com.ibm.pdp.pacbase.errorLabel.dialogCS;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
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
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * ErrorLabels.dialogCS model visitor.
 */
public class W400PacbaseAndKernelVisitor {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
                                           "5725-H03\n" +
                                           "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * EMF package singletons. doSwitch compares an EClass's container against these by identity to
	 * choose the Pac dispatch table or the kernel dispatch table.
	 */
	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
	
	/*
	 * Variables to handle the "Pacbase part" and his links
	 */
	private PacLibrary currentLibrary;
	/**
	 * Library whose name goes into the APPLI value of every record. Only the first casePacLibrary
	 * call sets it, and cleanBeforeUse does not reset it, so later libraries only change
	 * currentLibrary.
	 */
	private PacLibrary currentGenerateLibrary;
	/**
	 * The PacErrorLabel being generated, set by casePacErrorLabel. It is cast back to
	 * PacErrorLabel to look up standard label texts, and it supplies the project for
	 * generation-parameter searches. It must therefore be set before any CS line or data call is
	 * visited.
	 */
	private RadicalEntity generationEntryPoint;
	/**
	 * Context fields are set by their case methods and never cleared in this class. The if/else
	 * chains that choose between GRCOECR and CDIA test the screen first, then the server, the
	 * dialog and the dialog server, so the first one that is non-null wins.
	 */
	private PacDialog currentDialog;
	private PacScreen currentScreen;
	/**
	 * Name of the latest screen or server visited, used as GRCOECR for field, data call and
	 * standard CE records. It stays null until a screen or server is seen; examineCSLineField then
	 * falls back to the dialog names.
	 */
	protected String scrOrSrv;
	private PacDialogServer currentDialogServer;
	private PacServer currentServer;
	/**
	 * Segment code of the logical view CS line being expanded. It is set only around the doSwitch
	 * in examineCSLineField, so data-call records written meanwhile carry it as COSEG; otherwise
	 * it is null.
	 */
	private String currentLogicalView;
	/**
	 * Last data element reached through caseDataCall. generateFromGElines reads its name and
	 * label, and DLineCorub falls back to its name as CORUB when the CE variable has no name.
	 */
	private DataElement currentDataCall;
	
	/**
	 * All records produced, in the order they were written. getLibelLines returns this list
	 * itself, and cleanBeforeUse does not clear it, so records accumulate over every screen and
	 * server visited.
	 */
	private List<W400> libelLines = new ArrayList<W400>();
	/**
	 * Complete segment contents of the CS line records already written. examineCSLineField uses it
	 * to add an identical record only once, even when a line is examined for both the client and
	 * the server side.
	 */
	private List<String> lineForSegment = new ArrayList<String>();
	/**
	 * Upper-cased option tokens taken from dialog and dialog-server options and from their GO
	 * lines. Tokens accumulate across calls and are never removed.
	 */
	private Set<String> tabOptionsDialog = new HashSet<String>();
	/**
	 * Set when the option tokens include HLPVAL or HLPVAL=YES. It makes examineCeLineField scan D
	 * lines for fields of any nature, and it stops DLineCorub from dropping plain value lines of
	 * N-checked fields.
	 */
	private boolean HLPVAL = false;
	/**
	 * Set from HPRT or HPRT=YES. Like HLPVAL, it makes examineCeLineField scan D lines for fields
	 * that are not of nature V.
	 */
	private boolean HPRT = false;
	/**
	 * After casePacErrorLabel finds a C1, C2 or C3 option, exactly one of these three flags is
	 * true. Any other option value leaves them as they were.
	 */
	private boolean selectedC1Option = false;
	private boolean selectedC2Option = false;
	private boolean selectedC3Option = false;
	/**
	 * Running count of the CE fields accepted by casePacCELineField and initializeCELineFieldForP.
	 * initializeCELineFieldForP builds the LIERR and ERMSG map keys from it.
	 */
	private int currentNulig = 0;
	/**
	 * Rank of the last CS segment examined, copied from the display or reception counter before it
	 * is formatted into a two-digit nuseg string.
	 */
	private int currentNuSeg = 0;
	/**
	 * Tell which part of the documentation the G lines are following: screen level, one field
	 * after an F line, or an error message after a U line. casePacGLine switches them, and the doc
	 * and comment writers read them to choose CORUB, TYERR and NUPAG.
	 */
	private boolean doc_ecran = true;
	private boolean doc_rub = false;
	private boolean docErrorMessage = false;
	/**
	 * Error type of the last field error line, kept so that the C comment lines after it carry the
	 * same TYERR. Segment error lines set it to a single space.
	 */
	private String typErSav = "";
	/**
	 * True until a C line is written in a run of C lines. Under C2, any other line type sets it
	 * back, so the next run of C lines takes a new comment number.
	 */
	private boolean firstLineComment = true;
	/**
	 * Count of comment lines written since the last F line. writeW300LibErrComment uses it as the
	 * five-digit NUPAG of each comment record.
	 */
	private int currentNulig_docRub = 0;
	/**
	 * Number of the current comment block or text section (NULIG). currentNulig_docSav carries
	 * this number across field documentation when no field variable is current.
	 */
	private int currentNulig_doc = 0;
	private int currentNulig_docSav = 0;
	public static final String INVALID_ABSENCE_CS = "_O";
	public static final String INVALID_ABSENCE_C = "_P";
	
	/**
	 * First four characters of the last user error line written. Screen, F, S and segment U lines
	 * reset it to null, and writeW300LibErrComment splits it into GRNUERR (first three characters)
	 * and TYERR (fourth).
	 */
	private String firstCaracUline = null;
	
	/*
	 * Picture Values
	 */
	public static final String CLASS_NON_ALPHABETIC9 = "*9";
	/**
	 * Allowed-value codes compared with D lines: the *9, *B and *Z group marks a field for a type
	 * 4Z error, and the *A, *L and *U group marks it for a type 4A error.
	 */
	public static final String CLASS_NON_ALPHABETICB = "*B";
	public static final String CLASS_NON_ALPHABETICZ = "*Z";
    public static final String CLASS_NON_NUMERICA = "*A";
	public static final String CLASS_NON_NUMERICL = "*L";
	public static final String CLASS_NON_NUMERICU = "*U";
	public static final String BLANC = " BLANC";
		
	/*
	 * Variables for fields in Screen CE Lines
	 */
	private HashMap<String, VariableCELineField> allVariableCELineField = new HashMap<String, VariableCELineField>();
	/**
	 * CE field variable named by the latest F G line. Field errors, doc records and comment
	 * records attach to it. It stays set until the next F line, which may make it null when the
	 * linked entity has no entry in the map.
	 */
	private VariableCELineField varGELine = null;
	
	/*
	 * Variables for fields in Screen CS Lines and DataAggregate
	 */
	private HashMap<String, VariableCSLineField> allVariableCSLineField = new HashMap<String, VariableCSLineField>();
	/**
	 * Segment prefix taken from the latest S G line: its first four characters, or six when the
	 * description is longer than five. callForwriteW300LibErrSegmWithCorrectParams matches the CS
	 * keys against it.
	 */
	private String varGELineCS = null;
	/**
	 * Maps a segment code to the name and label of the called segment, server segment or logical
	 * view. The initializeCSLine*Call methods fill it, keeping only the first entry per code, and
	 * examineCSLineField reads it for data element call lines.
	 */
	private HashMap<String, DataCSSegmentCall> CSLineField = new HashMap<String, DataCSSegmentCall>();
	/**
	 * Last entry read from CSLineField for a data element call line.
	 */
	private DataCSSegmentCall dataCSSegmentCall= null;
	private boolean manageForRedefines = false;
	private boolean firstTimeForRedefines = false;
	
	/*
	 * Variables to handle the kernel part
	 */
	private PacbaseLinksEntitiesService ples;
	
   /*
    * map the CS line
    */
	private HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
	/**
	 * Last non-zero rank seen for display and for reception. beforeVisitingCSLines resets both,
	 * and initializeNumbersForCSLines keeps the old value when a line ranks 0.
	 */
	private int numberOfCSSegmentCall_Display;
	private int numberOfCSSegmentCall_Recept;	


	/**
	 * Visitor constructor.
	 */
	public W400PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		// The links service is kept for the whole visit. Every RadicalEntity passed to doSwitch,
		// along with several referenced entities, is registered with it.
		this.ples = ples;		
	}

	/**
	 * Resets the field maps, the G-line variables and the line counters so the next screen or
	 * server starts empty. It leaves libelLines, the context fields, the option set, the selected
	 * options and currentNulig_docRub as they were, so records keep accumulating.
	 */
	public void cleanBeforeUse(){
		allVariableCELineField= new HashMap<String, VariableCELineField>();
		allVariableCSLineField= new HashMap<String, VariableCSLineField>();
		CSLineField = new HashMap<String, DataCSSegmentCall>();
		varGELineCS = null;
		varGELine = null;
		currentNulig_doc = 0;
		currentNulig_docSav = 0; 
		currentNulig = 0;
		currentNuSeg = 0;
		
	}
	/**
	 * Variable Attributes per CE field
	 */	
	private class VariableCELineField {
		/**
		 * Per-field state: the data element name, its converted label, and which standard error
		 * types (2, 4A, 4Z, 5) are still pending. GELine is set false by examineCeLineField, and
		 * writeStandartLabelErrorCE skips entries where it is true.
		 */
		private String name;
		private String label;
		private boolean typEr5 = false;
		private boolean typEr2 = false;
		private boolean typEr4Z = false;
		private boolean typEr4A = false;
		private boolean GELine = false;

		String getName() {
			return name;
		}

		void setName(String name) {
			this.name = name;
		}

		String getLabel() {
			return label;
		}

		/**
		 * Stores the label after PacErrorLabelUtil.ConvertLabel, given the library the label comes
		 * from and the generating library; the raw text is not kept.
		 */
		void setLabel(String libel, PacLibrary current, PacLibrary generate) {
			this.label = PacErrorLabelUtil.ConvertLabel(libel, current, generate);
		}

		boolean getTypEr5() {
			return typEr5;
		}

		void setTypEr5(boolean isTypEr5) {
			this.typEr5 = isTypEr5;
		}
		
		boolean getTypEr4Z() {
			return typEr4Z;
		}

		void setTypEr4Z(boolean isTypEr4Z) {
			this.typEr4Z = isTypEr4Z;
		}

		boolean getTypEr4A() {
			return typEr4A;
		}

		void setTypEr4A(boolean isTypEr4A) {
			this.typEr4A = isTypEr4A;
		}

		boolean getTypEr2() {
			return typEr2 ;
		}

		void setTypEr2(boolean isTypEr2) {
			this.typEr2 = isTypEr2;
		}

		
		boolean getGELine() {
			return GELine;
		}

		void setGELine(boolean isGELine) {
			this.GELine = isGELine;
		}
	}

	
	/**
	 * Variable Attributes per CS field
	 */	
	private class VariableCSLineField {
		/**
		 * Per-CS-line state, kept in allVariableCSLineField: segment name and code, label, and
		 * two-digit reception and display ranks. It also holds the pending 8F/9F (reception) and
		 * 8G/9G (display) flags that setStandartErrorLabelCS turns into DUPL, NFND, ABSC and END
		 * records.
		 */
		private String nuseg_Recept;
		private String nuseg_Display;
		private String nameS;
		private String nameCS;
		private String labelS;
		private boolean typEr8F = false;
		private boolean typEr9F = false;
		private boolean typEr9G = false;
		private boolean typEr8G = false;
		private boolean GELineS = false;
	
		String getNusegR() {
			return nuseg_Recept;
		}

		void setNusegR(String nuSegm) {
			this.nuseg_Recept = nuSegm;
		}
		
		String getNusegD() {
			return nuseg_Display;
		}

		void setNusegD(String nuSegm) {
			this.nuseg_Display = nuSegm;
		}

		String getName() {
			return nameS;
		}

		void setName(String name) {
			this.nameS = name;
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

		void setLabel(String libel, PacLibrary current, PacLibrary generate) {
			this.labelS = PacErrorLabelUtil.ConvertLabel(libel, current, generate);
		}
	
		boolean getTypEr8F() {
			return typEr8F ;
		}

		void setTypEr8F(boolean isTypEr8F) {
			this.typEr8F = isTypEr8F;
		}
		
		boolean getTypEr9F() {
			return typEr9F ;
		}

		void setTypEr9F(boolean isTypEr9F) {
			this.typEr9F = isTypEr9F;
		}
		
		boolean getTypEr8G() {
			return typEr8G ;
		}

		void setTypEr8G(boolean isTypEr8G) {
			this.typEr8G = isTypEr8G;
		}
		
		boolean getTypEr9G() {
			return typEr9G ;
		}

		void setTypEr9G(boolean isTypEr9G) {
			this.typEr9G = isTypEr9G;
		}
		
		boolean getGELineS() {
			return GELineS;
		}

		void setGELineS(boolean isGELineS) {
			this.GELineS = isGELineS;
		}

	}

	
	/**
	 * Variable Attributes for CS call
	 */	
	private class DataCSSegmentCall {
		/**
		 * Name and label of a called segment, server segment or logical view, cached per segment
		 * code. Only the segment call path converts the label.
		 */
		private String nameS;
		private String labelS;
		
		String getName() {
			return nameS;
		}

		void setName(String name) {
			this.nameS = name;
		}
		
		String getLabel() {
			return labelS;
		}

		void setLabel(String libel) {
			this.labelS = libel;
		}
	}
	
	/**
	 * @return the selected C1 option
	 */
	public boolean isSelectedC1option() {
		return selectedC1Option;
	}
	
	/**
	 * @return the selected C2 option
	 */
	public boolean isSelectedC2option() {
		return selectedC2Option;
	}
	
	/**
	 * @return the selected C3 option
	 */
	public boolean isSelectedC3option() {
		return selectedC3Option;
	}
	
	/**
	 * Caches the segment's name and label under its segment code, converting the label from the
	 * segment's generation parameter to the generating library. A code already cached keeps its
	 * first entry. generationEntryPoint and currentGenerateLibrary must already be set.
	 */
	public void initializeCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		DataCSSegmentCall dataSegm = null;
		if (!(CSLineField.containsKey(aCSLineSegmentCall.getSegmentCode()))) {
			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineSegmentCall.getSegment().getName());		// Black Box + dependency to DE
			dataSegm.setLabel(PacErrorLabelUtil.ConvertLabel(aCSLineSegmentCall.getSegment().getLabel(), 
					PacbaseModelService.getInstance().searchForGenerationParameter(aCSLineSegmentCall.getSegment(), generationEntryPoint.getProject()), currentGenerateLibrary));
			CSLineField.put(aCSLineSegmentCall.getSegmentCode(), dataSegm); 
		}
	}
	

	/**
	 * Same as initializeCSLineSegmentCall for a server call, except that the label is stored as it
	 * is, without conversion.
	 */
	public void initializeCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {
		DataCSSegmentCall dataSegm = null;
		if (!(CSLineField.containsKey(aCSLineServerCall.getSegmentCode()))) {
			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineServerCall.getSegment().getName());		// Black Box + dependency to DE
			dataSegm.setLabel(aCSLineServerCall.getSegment().getLabel());
			CSLineField.put(aCSLineServerCall.getSegmentCode(), dataSegm); 
		}
	}
	
	/**
	 * Same caching for a logical view call, keyed by the CS line's segment code and storing the
	 * view's own name and raw label.
	 */
	public void initializeCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		DataCSSegmentCall dataSegm = null;
		if (!(CSLineField.containsKey(aCSLineLogicalViewCall.getSegmentCode()))) {
			dataSegm = new DataCSSegmentCall();
			dataSegm.setName(aCSLineLogicalViewCall.getLogicalView().getName());		// Black Box + dependency to DE
			dataSegm.setLabel(aCSLineLogicalViewCall.getLogicalView().getLabel());
			CSLineField.put(aCSLineLogicalViewCall.getSegmentCode(), dataSegm); 
		}
	}
	/**
	 * This method sorts EClassifiers into Pacbase or Kernel side and calls then respectively {@link #doSwitchPB(int, EObject)} or {@link #doSwitchKernel(int, EObject)} methods.
	 * @param theEObject Element to sort
	 */
	public void doSwitch(final EObject theEObject) {
		// Entry point for any model object; dispatch uses the object's own EClass.
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * A RadicalEntity is registered with the links service before dispatch. An object whose EClass
	 * belongs to neither package gets no case and no trace.
	 */
	protected void doSwitch(final EClass theEClass, final EObject theEObject) {
		if (theEObject instanceof RadicalEntity) {
			ples.registerReference((RadicalEntity)theEObject);
		}
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Calls the <case> method (in this class) corresponding to the given classifier (Kernel side)
	 * @param theEObject The kernel element
	 * @param classifierID its classifier ID
	 */
	protected void doSwitchKernel(final int classifierID, final EObject theEObject) {
		// Each listed classifier ID is cast to the type its case method takes. Any other ID only
		// writes a trace message, and only when the trace level of the channel used here is above
		// 0.
		switch (classifierID) {
			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}
			case 35: {
				DataUnionDescription kernelObject = (DataUnionDescription)theEObject;
				caseDataUnionDescription(kernelObject);
				break;
			}
			case 37: {
				DataCall kernelObject = (DataCall)theEObject;
				caseDataCall(kernelObject);
				break;
			}
			case 45: {
				DataAggregate kernelObject = (DataAggregate)theEObject;
				caseDataAggregate(kernelObject);
				break;
			}
			default: {
				final PTTraceManager traceManager = PTTraceManager.getInstance();
				final int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0){
					String message = new StringBuilder("Kernel case not defined: ")
					   .append(theEObject.getClass().toString())
					   .append(" ")
					   .append((new Date()).toString())
					   .toString();
					traceManager.trace(W400PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);				
				}
			}
		}
	}

	/**
	 * Calls the <case> method (in this class) corresponding to the given classifier (Pacbase side)
	 * @param theEObject The pacbase element
	 * @param classifierID its classifier ID
	 */
	protected void doSwitchPB(final int classifierID, final EObject theEObject) {
		// Screen call lines register the called screen, unless it is the current one, before their
		// case runs. Field lines register their data element first. Unlisted IDs are traced the
		// same way as on the kernel side.
		switch (classifierID) {
			case 113: {
				PacErrorLabel pacbaseObject = (PacErrorLabel)theEObject;
				casePacErrorLabel(pacbaseObject);
				break;
			}
			case 31: {
				PacLibrary pacbaseObject = (PacLibrary)theEObject;
				casePacLibrary(pacbaseObject);
				break;
			}
			case 72: {
				PacDialog pacbaseObject = (PacDialog)theEObject;
				casePacDialog(pacbaseObject);
				break;
			}
			case 99: {
				PacDialogServer pacbaseObject = (PacDialogServer)theEObject;
				casePacDialogServer(pacbaseObject);
				break;
			}
			case 77: {
				PacCELineScreenCall pacbaseObject = (PacCELineScreenCall)theEObject;
				if ((pacbaseObject.getScreen()) != null && (pacbaseObject.getScreen() != currentScreen)) {
					ples.registerReference((pacbaseObject.getScreen()));
				}
				casePacCELineScreenCall(pacbaseObject);
					break;
				}
			case 70: {
				PacScreen pacbaseObject = (PacScreen)theEObject;
				casePacScreen(pacbaseObject);
				break;
			}
			case 101: {
				PacServer pacbaseObject = (PacServer)theEObject;
				casePacServer(pacbaseObject);
				break;
			}
			case 78: {
				PacCELineField pacbaseObject = (PacCELineField)theEObject;
				if ((pacbaseObject.getDataElement()) != null) {
					ples.registerReference((pacbaseObject.getDataElement()));
				}
				casePacCELineField(pacbaseObject);
				break;
			}
			case 12: {
				PacGLine pacbaseObject = (PacGLine)theEObject;
				casePacGLine(pacbaseObject);
				break;
			}
			case 81: {
				PacCSLineSegmentCall pacbaseObject = (PacCSLineSegmentCall)theEObject;
				casePacCSLineSegmentCall(pacbaseObject);
				break;
			}
			case 102: {
				PacCSLineServerCall pacbaseObject = (PacCSLineServerCall)theEObject;
				casePacCSLineServerCall(pacbaseObject);
				break;
			}
			case 103: {
				PacCSLineLogicalViewCall pacbaseObject = (PacCSLineLogicalViewCall)theEObject;
				casePacCSLineLogicalViewCall(pacbaseObject);
				break;
			}
			case 82: {
				PacCSLineDataElementCall pacbaseObject = (PacCSLineDataElementCall)theEObject;
				casePacCSLineDataElementCall(pacbaseObject);
				break;
			}
			default: {
				final PTTraceManager traceManager = PTTraceManager.getInstance();
				final int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0){
					String message = new StringBuilder("Pacbase case not defined: ")
					   .append(theEObject.getClass().toString())
					   .append(" ")
					   .append((new Date()).toString())
					   .toString();
					traceManager.trace(W400PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);				
				}
			}
		}
	}
	
	/**
	 * Set what generation are to be done : C1, C2 and/or C3
	 * @param currentErrorLabel Error Label element (aka PacErrorLabel)
	 */
	private void casePacErrorLabel(PacErrorLabel currentErrorLabel) {
		// The entry point is stored before the option test, so it is set even when the option is
		// none of C1, C2 or C3; in that case the three flags keep their earlier values.
		this.generationEntryPoint = currentErrorLabel;
		if (currentErrorLabel.getGenerationOption().equals(PacErrorLabelGenerationOptionValues._C1_LITERAL))  {
			this.selectedC1Option = true;
			this.selectedC2Option = false;
			this.selectedC3Option = false;
		} else if (currentErrorLabel.getGenerationOption().equals(PacErrorLabelGenerationOptionValues._C2_LITERAL)){
				this.selectedC1Option = false;
				this.selectedC2Option = true;
				this.selectedC3Option = false;
		} else if (currentErrorLabel.getGenerationOption().equals(PacErrorLabelGenerationOptionValues._C3_LITERAL)){
				this.selectedC1Option = false;
				this.selectedC2Option = false;
				this.selectedC3Option = true;
		}		
	}
	
	
	/**
	 * Set the current Library Pacbase Element being visited
	 * and create a W400 (see W400.Java) instance
	 * that content is saved in {@link #libelLines} Collection
	 * @param aPacLibrary Library Pacbase Element being visited
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {		
		// currentLibrary follows every library visited, but only the first becomes the generating
		// library. That library also gets a header record of type H, with line number 000 and the
		// library's label.
		this.currentLibrary = aPacLibrary;
		if(this.currentGenerateLibrary == null) {
			this.currentGenerateLibrary = this.currentLibrary;
			W400 libelLineForLibrary = new W400();
			libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_APPLI_Value(aPacLibrary.getName());
			libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForLibrary.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForLibrary.set_GRLIER_Value(aPacLibrary.getLabel());
			this.libelLines.add(libelLineForLibrary);
		}
	}
	
	
	/**
	 * Writes a header record keyed by the dialog code (CDIA), then adds the dialog's options and
	 * the descriptions of its GO lines to the shared option set. The set is never cleared, so
	 * options seen on an earlier dialog still count here.
	 */
	private void casePacDialog(PacDialog aPacDial) {
		this.currentDialog = aPacDial;
		W400 libelLineForDialog = new W400();
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDialog.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(aPacDial.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForDialog.get_GRLIER_Groupe_Value().set_GRLIERR_Value(aPacDial.getLabel());
		this.libelLines.add(libelLineForDialog);
		
		/*
		 *  Collect the dialog options (from its options and GO lines), such as HLPVAL or HPRT
		 */
		
		String optionsS = this.currentDialog.getOptions();
		// The options field is read first, then each GO line; entries that are not PacGLine are
		// skipped.
		setTabOptions(optionsS);
		for (Iterator<?> i = aPacDial.getGOLines().iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}
		}
		// Only exact tokens match after upper-casing, so HLPVAL=NO or a token carrying extra text
		// does not set the flag. Neither flag is ever turned off here.
		if ((this.tabOptionsDialog.contains("HLPVAL")) || (this.tabOptionsDialog.contains("HLPVAL=YES")))  {
			this.HLPVAL = true;
		}
		if ((this.tabOptionsDialog.contains("HPRT")) || (this.tabOptionsDialog.contains("HPRT=YES")))  {
			this.HPRT = true;
			setHPRT(this.HPRT);
		}
	}
	

	/**
	 * Same as casePacDialog for a dialog server, with currentDialogServer as the context.
	 */
	private void casePacDialogServer(PacDialogServer aPacDialServ) {
		this.currentDialogServer = aPacDialServ;
		W400 libelLineForDialog = new W400();
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDialog.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(aPacDialServ.getName());
		libelLineForDialog.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForDialog.get_GRLIER_Groupe_Value().set_GRLIERR_Value(aPacDialServ.getLabel());
		this.libelLines.add(libelLineForDialog);
		
		/*
		 *  Collect the dialog server options (from its options and GO lines), such as HLPVAL, HLPVAL=YES or HPRT
		 */
		
		String optionsS = this.currentDialogServer.getOptions();
		setTabOptions(optionsS);
		for (Iterator<?> i = aPacDialServ.getGOLines().iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof PacGLine) {
				String optionsGO = ((PacGLine) obj).getDescription();
				setTabOptions(optionsGO);
			}
		}
		if ((this.tabOptionsDialog.contains("HLPVAL")) || (this.tabOptionsDialog.contains("HLPVAL=YES")))  {
			this.HLPVAL = true;
		}
		if ((this.tabOptionsDialog.contains("HPRT")) || (this.tabOptionsDialog.contains("HPRT=YES")))  {
			this.HPRT = true;
			setHPRT(this.HPRT);
		}
	}

	boolean isHPRT() {
		return HPRT;
	}

	void setHPRT(boolean isHPRT) {
		this.HPRT = isHPRT;
	}

	/**
	 * Starts a new screen: resets the documentation state so the first G lines are read as
	 * screen-level documentation, then writes a screen header record.
	 */
	private void casePacScreen(PacScreen aPacScreen) {
		this.doc_ecran = true;
		this.doc_rub = false;
		this.firstLineComment = true;
		PacLibrary libScreen = aPacScreen.getGenerationParameter();
		// When the screen has no generation parameter but a library substitution header, the
		// header names the screen actually generated. That screen's name and label go into the
		// header record, while scrOrSrv keeps the visited screen's name.
		PacScreen screenToGenerate = aPacScreen; // default value (important to manage Title of screen/server)
		docErrorMessage = false;
		typErSav = "";
		firstCaracUline = null;
		if (libScreen == null) {
			PacGenerationHeader pacHeader = aPacScreen.getGenerationHeader();
			if (pacHeader != null) {
				if (pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
					libScreen = ((PacLibrarySubstitutionGenerationHeader)pacHeader).getGenerationParameter();
					screenToGenerate = (PacScreen)((PacLibrarySubstitutionGenerationHeader)pacHeader).getGeneratedRadicalEntity();
				}
			}
		}
		// Neither this method nor casePacServer clears the other's context field.
		this.currentScreen = aPacScreen;
		this.scrOrSrv = this.currentScreen.getName();
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(screenToGenerate.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(screenToGenerate.getLabel());
		this.libelLines.add(libelLineForScreen);
	}

	/**
	 * Server counterpart of casePacScreen. It resets docErrorMessage and typErSav, but not
	 * doc_ecran, doc_rub, firstLineComment or firstCaracUline.
	 */
	private void casePacServer(PacServer aPacServer) {
		PacLibrary libScreen = aPacServer.getGenerationParameter();
		PacServer serverToGenerate = aPacServer; // default value (important to manage Title of screen/server)
		docErrorMessage = false;
		typErSav = "";
		if (libScreen == null) {
			PacGenerationHeader pacHeader = aPacServer.getGenerationHeader();
			if (pacHeader != null) {
				if (pacHeader instanceof PacLibrarySubstitutionGenerationHeader) {
					libScreen = ((PacLibrarySubstitutionGenerationHeader)pacHeader).getGenerationParameter();
					serverToGenerate = (PacServer)((PacLibrarySubstitutionGenerationHeader)pacHeader).getGeneratedRadicalEntity();
				}
			}
		}
		this.currentServer = aPacServer;
		this.scrOrSrv = this.currentServer.getName();
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(serverToGenerate.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(serverToGenerate.getLabel());
		this.libelLines.add(libelLineForScreen);
	}

	
	/**
	 * Explode copy screen data elements
	 * see {@link #casePacCELineField(PacCELineField) }
	 * @param aPacCElineScreen Screen Call CE Line pacbase element being visited
	 */
	private void casePacCELineScreenCall(PacCELineScreenCall aPacCElineScreen) {
		// Sends each field line of the called screen through doSwitch, so the called fields are
		// recorded under the current screen's name. Only PacCELineField entries are passed, so
		// screen calls inside the called screen are not followed.
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		for (Iterator<?> i = calledScreen.getCELines().iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof PacCELineField) {
				doSwitch((PacCELineField) obj);
			}
		}
	}
	
	
	/**
	 * Explode copy screen data elements
	 * see {@link #initializeCELineFieldForP(PacCELineField) }
	 * @param aPacCElineScreen Screen Call CE Line pacbase element being visited
	 */
	public void initializeCELineScreenCallForP(PacCELineScreenCall aPacCElineScreen) {
		// Same expansion as casePacCELineScreenCall for the F/P pass. It calls
		// initializeCELineFieldForP directly, so the called fields' data elements are not
		// registered with the links service here.
		PacScreen calledScreen = aPacCElineScreen.getScreen();
		for (Iterator<?> i = calledScreen.getCELines().iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof PacCELineField) {
				initializeCELineFieldForP((PacCELineField) obj);
			}
		}
	}

	public void initializeFieldForHelp(ScreenPositions.ScreenStructure field) {
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("I");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
		// Left-pads with zeros and keeps only the last two characters, so 123 would become "23".
		StringBuilder strBd = new StringBuilder("00").append(String.valueOf(field.getPOLEC9()));
		String nuligS1 = strBd.toString();
		String nuligS = nuligS1.substring(nuligS1.length() - 2);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().get_GRNUERR_Groupe_Value().set_NUERR9_Value(nuligS.concat(" "));
		strBd = new StringBuilder("000").append(field.getPOCEC9());
		String nbCorubDigit = strBd.toString();
		nbCorubDigit = nbCorubDigit.substring(nbCorubDigit.length() - 3);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value(nbCorubDigit);
		libelLineForScreen.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(field.getNUORD());
		libelLineForScreen.get_GRLIER_Groupe_Value().get_GRLIERR_Groupe_Value().set_LIERR1_Value(field.getCORUB());
		strBd = new StringBuilder("00").append(field.getREPET91());
		String repet91S = strBd.toString();
		repet91S = repet91S.substring(repet91S.length() - 2);
		strBd = new StringBuilder("00").append(field.getREPET92());
		String repet92S = strBd.toString();
		repet92S = repet92S.substring(repet92S.length() - 2);
		strBd = new StringBuilder("00").append(field.getREPET93());
		String repet93S = strBd.toString();
		repet93S = repet93S.substring(repet93S.length() - 2);
		// Example: repetitions 3, 0 and 12 give "030012".
		String repet = repet91S.concat(repet92S).concat(repet93S);
		libelLineForScreen.get_GRLIER_Groupe_Value().get_GRLIERR_Groupe_Value().set_LIERR2_Value(repet);
		this.libelLines.add(libelLineForScreen);
	}
	
	
	
	/**
	 * Fill {@link #allVariableCELineField} for later use.
	 * Manage only reception type 'V' fields.
	 * @param aPacCElineField CE Line Field pacbase element being visited
	 */
	private void casePacCELineField(PacCELineField aPacCElineField) {
		
		// Only input fields of nature V are kept; password and PF key fields return first. Each
		// kept field is counted and examined for pending error types and D lines. It is stored
		// under its data element name, replacing any earlier field with that name, and gets a
		// header record with its label as LIERC.
		if (aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) { // exclude password fields
			return;
		} else if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			return;
		} else if (!aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) { // exclude non input fields
				return;
		} else {
			this.currentNulig = this.currentNulig + 1;
			VariableCELineField var = examineCeLineField(aPacCElineField);
			this.allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);
			/*
			 * Update W400.
			 * One field => one call of constructor
			 */
			W400 libelLineForScreen = new W400();
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(var.getLabel());
			this.libelLines.add(libelLineForScreen);
		}
	}	
	
	
	/**
	 * Fill {@link #allVariableCELineField} for later use.
	 * Manage only type 'F' or 'P' with/without field
	 * @param aPacCElineField CE Line Field pacbase element being visited
	 */
	public void initializeCELineFieldForP(PacCELineField aPacCElineField) {
		
		// Handles the F and P nature fields that casePacCELineField skips. A LiErr or ErrMsg field
		// without a data element is keyed by that word plus the three-digit running count, such as
		// "LIERR 004" for the fourth counted field, so several of them can coexist.
		if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			return;
		} else if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL) ||
			aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)) {
			this.currentNulig = this.currentNulig + 1;
			VariableCELineField var = examineCeLineField(aPacCElineField);
			/*
			 * One field => one call of constructor
			 */
			String strNlg = new StringBuilder("000").append(this.currentNulig).toString();
			String nlg = strNlg.substring(strNlg.length() - 3);
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr") && (aPacCElineField.getDataElement() == null)) {
				this.allVariableCELineField.put("LIERR ".concat(nlg), var);
			} else if (String.valueOf(aPacCElineField.getFieldType()).equals("_ErrMsg") && (aPacCElineField.getDataElement() == null)) {
				this.allVariableCELineField.put("ERMSG ".concat(nlg), var);
			} else {
			this.allVariableCELineField.put(aPacCElineField.getDataElement().getName(), var);
			}
		/*
		 * Update W400.
		 * One field => one call of constructor
		 */
			W400 libelLineForScreen = new W400();
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
			// Fields without a data element get no CORUB. The label goes into GRLIERR here, not
			// into LIERC as in casePacCELineField.
			if (aPacCElineField.getDataElement() != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
			}
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(var.getLabel());
			this.libelLines.add(libelLineForScreen);
		}
	}	

	
	
    /**
     * Must be called before a screen's or server's CS lines, so the rank counters do not carry
     * over from the previous one.
     */
    public void beforeVisitingCSLines() {
    	this.numberOfCSSegmentCall_Display = 0;
    	this.numberOfCSSegmentCall_Recept = 0;
    }
    
    /**
     * Rank helper created by initializeDatasForCsLines. The CS line cases call it through
     * initializeNumbersForCSLines, so that method must run before any CS line is visited.
     */
    private PacScreenCsLineRankOrder pscslro = null; // to manage rank and order for CS lines

    /**
     * @param csLinesIterator Iterator of PacAbstractCSLine element being visited
     */
    public void initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator) {
    	
    	// With neither a screen nor a dialog current, the lines are ranked with the server
    	// pattern; otherwise with the client pattern.
    	if ((this.currentScreen == null) && 
    			(this.currentDialog == null)) { // is a server //
    		this.pscslro = new PacScreenCsLineRankOrder(PacbasePattern.SERVER); 
    	} else {
    		this.pscslro = new PacScreenCsLineRankOrder(PacbasePattern.CLIENT);  
    	}
    	// Groups the lines by category, for the previous-segment walk in the
    	// isCSOrPreviousCStoWrite methods.
    	this.mapOfCSLinesStructure = this.pscslro.initializeDatasForCsLines(csLinesIterator);
    }
    
    private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
        // A rank of 0 leaves the last non-zero rank in place, so a line that is not ranked for
        // display or reception reuses the previous segment's number.
        int tmpDisplay = this.pscslro.getRankOrderForSegmentCode(csLine, false);
        if (tmpDisplay != 0) {
            this.numberOfCSSegmentCall_Display = tmpDisplay;
        }
        int tmpRecept = this.pscslro.getRankOrderForSegmentCode(csLine, true);
        if (tmpRecept != 0) {
            this.numberOfCSSegmentCall_Recept = tmpRecept;
        }
    }
    
    /**
     * pacbase CS line segment call - fill {@link #allVariableCSLineField} for later use.
	 * @param aCSLineSegmentCall CS Line Segment Call pacbase element being visited
	 */
	private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		// Ranks are updated first, because the examination copies them into the variable.
		this.initializeNumbersForCSLines(aCSLineSegmentCall);
		casePacCSLine(aCSLineSegmentCall);
	}

	/**
	 * pacbase CS line server call - fill {@link #allVariableCSLineField} for later use.
	 * @param aCSLineServerCall CS Line Server Call pacbase element being visited
	 */
	private void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall) {
		this.initializeNumbersForCSLines(aCSLineServerCall);
		casePacCSLine(aCSLineServerCall);
	}

	/**
	 * pacbase CS line logical view call - fill {@link #allVariableCSLineField} for later use.
	 * @param aCSLineLogicalViewCall CS Line LogicalView Call pacbase element being visited
	 */
	private void casePacCSLineLogicalViewCall(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		this.initializeNumbersForCSLines(aCSLineLogicalViewCall);
		casePacCSLine(aCSLineLogicalViewCall);
	}

	/**
	 * pacbase CS line data element call - fill {@link #allVariableCSLineField} for later use.
	 * @param aCsLineDataElementCall CS Line DataElement Call pacbase element being visited
	 */
	private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {
		this.initializeNumbersForCSLines(aCsLineDataElementCall);
		casePacCSLine(aCsLineDataElementCall);
	}

	/**
	 * Examine the CS line on the client side and again on the server side.
	 * @param aCSLine CS Line being visited
	 */
	private void casePacCSLine(PacAbstractCSLine aCSLine) {
	
		// The line is examined once when a screen or dialog is current and again when a server or
		// dialog server is current. examineCSLineField tests both sides each time and reuses the
		// variable under the same key, and lineForSegment keeps its record from being written
		// twice.
		if ((this.currentScreen != null) ||
				(this.currentDialog != null)) {
			examineCSLineField(aCSLine);
		}
	
		if ((this.currentServer != null) ||
				(this.currentDialogServer != null)) {
			examineCSLineField(aCSLine);
		}		
	}
	
	/**
	 * Fill {@link #allVariableCELineField} for later use.
	 * Manage 'userMessage' line type and 'error message' for G Lines (that begin with GL and under a field CE line)
	 * @param pPacGELine GE Line pacbase element being visited
	 */
	private void casePacGLine(PacGLine pPacGELine) {
		
		// G lines are read in order, and each type changes the shared documentation state: F
		// selects a field, S a segment, U writes errors, and T and C write documentation when the
		// C2 or C3 option allows it.
		if (String.valueOf(pPacGELine.getLineType()).equals("F")) {
			// init doc section rub
				if (this.doc_ecran || this.varGELine == null) {
					// Saving before the reset below keeps the comment-line count when leaving
					// screen-level documentation, or a stretch with no field, so that numbering
					// can resume later.
					this.currentNulig_docSav = this.currentNulig_docRub;
				}
					this.doc_ecran = false;
					this.doc_rub = true;
					this.docErrorMessage = false;
					this.typErSav = "";
					this.firstCaracUline = null;
					this.currentNulig_docRub = 0;
					this.currentNulig_doc = 0;
				// Looks up the linked entity's name in the CE map. A field that was not collected
				// for nature V, F or P leaves varGELine null.
				this.varGELine = this.allVariableCELineField.get(pPacGELine.getLinkedEntity().getName());
		}
		// An S line names a segment, and its prefix in varGELineCS is matched against the CS keys
		// by later U lines. varGELine is not cleared, so field errors still go to the last F
		// field.
		if (String.valueOf(pPacGELine.getLineType()).equals("S")) { 
			this.doc_ecran = false;
			this.doc_rub = false;
			this.docErrorMessage = false;
			this.firstCaracUline = null;
			this.typErSav = "";
			if (pPacGELine.getDescription() != null) {
				// Example: "CL01 R text" yields "CL01 R"; a five-character description keeps only
				// "CL01".
				varGELineCS = pPacGELine.getDescription().substring(0, 4);
				if (pPacGELine.getDescription().length() > 5) {
					varGELineCS = pPacGELine.getDescription().substring(0, 6);
				}
			}
		}

		// A non-blank U line is an error message, classified by its first four characters. Text in
		// the first three characters, other than DUPL, NFND, ABSC or END, marks a user error.
		// Three leading spaces mark a field error, whose fourth character is the type. The four
		// segment codes mark segment errors that take no following comments.
		if (String.valueOf(pPacGELine.getLineType()).equals("U")) {
			if (pPacGELine.getDescription() != null) {
				if (pPacGELine.getDescription().trim().length() > 0) 	{
					this.doc_ecran = false;
					this.doc_rub = false;
					this.docErrorMessage = true;
					// A user error goes to the matching CS variable when an S line named a
					// segment; otherwise it becomes a plain user record.
					if ((pPacGELine.getDescription().substring(0, 3).trim().length() > 0)  && 
							(!pPacGELine.getDescription().substring(0, 4).equals("DUPL")) &&
							(!pPacGELine.getDescription().substring(0, 4).equals("NFND")) &&
							(!pPacGELine.getDescription().substring(0, 4).equals("ABSC")) &&
							(!pPacGELine.getDescription().substring(0, 4).equals("END ")))  { // user errors
								if (this.varGELineCS != null) {
									callForwriteW300LibErrSegmWithCorrectParams(pPacGELine);
								} else {
									writeW300LibErrUser(pPacGELine.getDescription());
								}
					}					
					// Example: "   5 VALUE REQUIRED" writes a type 5 error for varGELine, clears
					// its pending 5 flag, and saves "5" for the comments that follow.
					if (pPacGELine.getDescription().substring(0, 3).equals("   ")  && (this.varGELine != null)) { // Corub Errors
						writeW300LibErrCorub(this.varGELine , pPacGELine.getDescription());
						if (pPacGELine.getDescription().length() > 2) {
							this.typErSav = pPacGELine.getDescription().substring(3, 4);
						}
					}
					if (pPacGELine.getDescription().substring(0, 4).equals("DUPL")  ||
							pPacGELine.getDescription().substring(0, 4).equals("NFND")  ||
							pPacGELine.getDescription().substring(0, 4).equals("ABSC")  ||
							pPacGELine.getDescription().substring(0, 4).equals("END "))  { // segment errors
						// The saved type becomes a single space, not an empty string.
						this.typErSav = " "; // no D Line after
							this.firstCaracUline = null; // no D Line after
							this.docErrorMessage = false; // no D Line after
							if (this.varGELineCS != null) {
								callForwriteW300LibErrSegmWithCorrectParams(pPacGELine);
							} else {
								writeW300LibErrUser(pPacGELine.getDescription());
							}
					}
				}
			}
		}
		
		// T lines pull text documentation only under C2 or C3; C lines are written as comments
		// only under C2.
		if (( isSelectedC2option() || isSelectedC3option())) {
			if (String.valueOf(pPacGELine.getLineType()).equals("T")) {
				writeW300LibErrDoc(pPacGELine.getDescription());
			} 
		}
		if ((  isSelectedC2option())) {
			// Any non-C line ends a comment run, so the next C line starts a new comment number.
			if (!String.valueOf(pPacGELine.getLineType()).equals("C") ) {
				this.firstLineComment = true;
			}
			if (String.valueOf(pPacGELine.getLineType()).equals("C")) {
				// A new number is taken at the start of each run, and for every C line while an
				// error message is documented. With no field selected, the number continues from
				// currentNulig_docSav. Example: docSav 3 with no field makes the first C line
				// number 4.
				if ((this.firstLineComment) || (this.docErrorMessage)){
					this.currentNulig_doc = this.currentNulig_doc + 1;
					if (this.varGELine == null) {
						this.currentNulig_doc = this.currentNulig_docSav + 1; 
						this.currentNulig_docSav = this.currentNulig_doc ;
					}
				}
			this.firstLineComment = false;
			writeW300LibErrComment(this.currentNulig_doc, pPacGELine.getDescription());
			}
		}
	}


	/**
	 * Collects as candidates every CS variable whose key, cut to four or six characters and
	 * trimmed, starts with the varGELineCS prefix. With no candidate, nothing is written.
	 */
	protected void callForwriteW300LibErrSegmWithCorrectParams(PacGLine pPacGELine) {
		List<VariableCSLineField> correspondingVariables = new ArrayList<VariableCSLineField>();
		Iterator<String> it = allVariableCSLineField.keySet().iterator();
		while (it.hasNext()){
			String vCS = it.next();
			// Example: key "CL01 R05" is cut to "CL01 R", which matches an S prefix of "CL01 R" or
			// "CL01".
			String k = vCS.substring(0, 4);
			if (vCS.length() > 5) {
				k = vCS.substring(0, 6);
			}
			if (k.trim().startsWith(varGELineCS)) {	
				correspondingVariables.add(allVariableCSLineField.get(vCS));
			}
		}
		if ( ! correspondingVariables.isEmpty() ) {
			VariableCSLineField correctVar = null;
			// An error whose description starts with F prefers a candidate with a pending 9F flag;
			// any other error prefers one with 9G.
			boolean isFtoSearch = pPacGELine.getDescription().substring(0, 1).equals("F");
			for (Iterator<VariableCSLineField> iterator = correspondingVariables.iterator(); (iterator.hasNext() && correctVar == null);) {
				VariableCSLineField variableCSLineField = iterator.next();
				if (isFtoSearch && variableCSLineField.getTypEr9F()) {
					correctVar = variableCSLineField;
				} else if (!isFtoSearch && variableCSLineField.getTypEr9G()) {
					correctVar = variableCSLineField;
				}
			}
			if (correctVar != null) {
				writeW300LibErrSegm(correctVar , pPacGELine);
			} else {
				// Without a flag match, a lone candidate is used. Otherwise the first candidate
				// with a display rank is used, then the first with a reception rank, in HashMap
				// order; if none has a rank, nothing is written.
				if (correspondingVariables.size() == 1) {
					writeW300LibErrSegm(correspondingVariables.get(0) , pPacGELine);
				} else {
					VariableCSLineField tmpv = null;
					for (Iterator<VariableCSLineField> iterator = correspondingVariables.iterator(); (iterator.hasNext() && tmpv == null);) {
						VariableCSLineField variableCSLineField = iterator.next();
						if (variableCSLineField.getNusegD() != null) {
							tmpv =  variableCSLineField;
						}
					}
					for (Iterator<VariableCSLineField> iterator = correspondingVariables.iterator(); (iterator.hasNext() && tmpv == null);) {
						VariableCSLineField variableCSLineField = iterator.next();
						if (variableCSLineField.getNusegR() != null) {
							tmpv =  variableCSLineField;
						} 
					}
					if (tmpv != null) {
						writeW300LibErrSegm(tmpv , pPacGELine);
					}
				}
			}
		}
	}



	/**
	 * Writes a U record for the current screen, server, dialog or dialog server, with the
	 * four-character code as GRERRCLS. A fifth character that is not a space replaces the default
	 * E in GRAER, and the text from the sixth character on is the label. Example: "ER01WInvalid"
	 * gives ER01, W and "Invalid".
	 */
	private void writeW300LibErrUser(String GELineDescription) {
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		if (currentScreen != null) {																				
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
		} else if (currentServer != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentServer.getName());
		} else if (currentDialog != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
		} else if (currentDialogServer != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
		}
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("U");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value(GELineDescription.substring(0, 4));
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		String libErrGE = "";
		libelLineForScreen.set_GRAER_Value("E");
		if (GELineDescription.length() > 4) {
			char c = GELineDescription.charAt(4);
			if (c != ' ') {
				libelLineForScreen.set_GRAER_Value(String.valueOf(c));
			}
			libErrGE = GELineDescription.substring(5);
		}
		libelLineForScreen.set_GRLIER_Value(libErrGE);
		// The code is saved so the following C comment lines can carry its GRNUERR and TYERR.
		this.firstCaracUline = GELineDescription.substring(0, 4);
		this.libelLines.add(libelLineForScreen);
	}

	
	/**
	 * Writes an S record for a field error: scrOrSrv as the screen, the field name as CORUB and
	 * the fourth character as TYERR. It then clears the matching pending flag (type 4 clears both
	 * 4A and 4Z), so writeStandartLabelErrorCE does not also write the standard label.
	 */
	private void writeW300LibErrCorub(VariableCELineField varGELine, String GELineDescription) {
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(varGELine.getName());
		String typErr = GELineDescription.substring(3, 4);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(typErr);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		String libErrGE = "";
		libelLineForScreen.set_GRAER_Value("E");
		if (GELineDescription.length() > 4) {
			char c = GELineDescription.charAt(4);
			if (c != ' ') {
				libelLineForScreen.set_GRAER_Value(String.valueOf(c));
			}
			libErrGE = GELineDescription.substring(5);
		}
		libelLineForScreen.set_GRLIER_Value(libErrGE);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
		libelLineForScreen.set_GRLIER_Value(libErrGE);
		this.libelLines.add(libelLineForScreen);
		
		if (typErr.equals("2")) {
			varGELine.setTypEr2(false);
		} else if (typErr.equals("5")){
			varGELine.setTypEr5(false);
		} else if(typErr.equals("4")){
			varGELine.setTypEr4A(false);
			varGELine.setTypEr4Z(false);
		} 
	}

	
	/**
	 * Pads the description with ten spaces so that short descriptions still yield a four-character
	 * code, a fifth-character GRAER and a label. Dialog contexts fill CDIA; otherwise scrOrSrv
	 * fills GRCOECR.
	 */
	private void writeW300LibErrSegm(VariableCSLineField varGELine, PacGLine pPacGELine) {
		String GELineDescription = new StringBuilder(String.valueOf(pPacGELine.getDescription())).append("          ").toString();
		W400 libelLineForScreen = new W400();
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		if ((this.currentScreen == null) && (this.currentServer == null)) {
			if (this.currentDialog != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
			} else if (this.currentDialogServer != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
			}
		} else {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
		}
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value(pPacGELine.getLineType());
			String codError = GELineDescription.substring(0, 4);
		// The four segment codes force line type S; any other code keeps the G line's own type.
		if (codError.equals("DUPL") || codError.equals("NFND") || codError.equals("ABSC") || codError.equals("END ")) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
		}
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value(codError);
		libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
		String libErrGE = "";
		libelLineForScreen.set_GRAER_Value("E");
		if (GELineDescription.length() > 4) {
			char c = GELineDescription.charAt(4);
			if (c != ' ') {
				libelLineForScreen.set_GRAER_Value(String.valueOf(c));
			}
			libErrGE = GELineDescription.substring(5);
		}
		libelLineForScreen.set_GRLIER_Value(libErrGE);
		
    	boolean addGELine = true;
		
		// The parameter here is the CS variable. Its name is missing when a data element call
		// line's segment code was never cached, and the record is then dropped.
		if (varGELine.getName() != null) {
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(varGELine.getNameCS());
			addGELine = true;
		} else {
			addGELine = false;
			}
    	if (addGELine) {
    		this.libelLines.add(libelLineForScreen);
    	}
	}
	
	/**
	 * For a T line, characters 6 to 11 of the description are the text code and the rest is the
	 * section code. A type D template with TYERR 0 is passed to setErrorLabelDoc, which writes one
	 * copy per kept text line.
	 */
	private void writeW300LibErrDoc(String GELineDescription) { 
		W400 libelLineForDoc = new W400();
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		if (this.currentScreen != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
		} else if (this.currentServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentServer.getName());
		} else if (this.currentDialog != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
		} else if (this.currentDialogServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
		}
		// The field name is added only while a field, not the screen, is being documented.
		if (this.doc_rub == true) {
			if (this.varGELine != null) {
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.varGELine.getName());
			}
		}
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("0");
			// Example: "     TXT001AB" gives text code "TXT001" and section "AB".
			String codText = GELineDescription.substring(5,11);
			String codParag = GELineDescription.substring(11);
			setErrorLabelDoc(libelLineForDoc, codText, codParag);
	
	}
	
	
	/**
	 * Writes one comment record of type D with GRAER set to C. While a field or an error message
	 * is documented, it carries the field name.
	 */
	private void writeW300LibErrComment(int nuligGELineC, String GELineDescription) {  
		
		W400 libelLineForDoc = new W400();
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
		libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("0");
		if (currentScreen != null) {									
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
		} else if (currentServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentServer.getName());
		} else if (currentDialog != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
		} else if (currentDialogServer != null) {
			libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
		}
			if ((this.doc_rub == true) || (this.docErrorMessage == true)) { // include Fx & errormessage
				if (this.varGELine != null) {
					if (this.varGELine.getName() != null) {
						libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.varGELine.getName());
					}
				}
			}
			libelLineForDoc.set_GRAER_Value("C");
			// For an error message, the saved error type is used; a saved user code, when present,
			// then overrides both GRNUERR and TYERR.
			if (this.docErrorMessage == true) {	
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(this.typErSav);
			}
			libelLineForDoc.set_GRLIER_Value(GELineDescription);
			if (this.firstCaracUline != null) {	
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_GRNUERR_Value(this.firstCaracUline.substring(0, 3));
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(this.firstCaracUline.substring(3));
			}
			// Outside error messages, the line gets its block number as NULIG and a five-digit
			// running NUPAG; inside them NUPAG is blank. Example: the second comment after an F
			// line gets "00002".
			if (this.docErrorMessage == false) {	
				libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value(nuligGELineC);
				this.currentNulig_docRub = ++this.currentNulig_docRub;
				StringBuilder  strRub =  new StringBuilder("00000").append(this.currentNulig_docRub);
				String nuligDRubS = strRub.toString();
				nuligDRubS = nuligDRubS.substring(nuligDRubS.length() - 5);
				libelLineForDoc.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(nuligDRubS);
			} else {
				libelLineForDoc.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value("     ");
			}
			// With no current field, the count is saved so screen-level numbering resumes after a
			// field block.
			if (this.varGELine == null) {
				this.currentNulig_docSav = this.currentNulig_docRub; 
			}
			this.libelLines.add(libelLineForDoc);
	}
	

/*
 *  First Step (Standart Error Labels CE)
 */	
	public void writeStandartLabelErrorCE() { 
		// Writes the standard records for CE fields: each collected field whose GELine is false
		// gets an S template, and setStandartErrorLabelCE adds one record per pending error type.
		// Iteration follows HashMap order, not screen order.
		Collection<VariableCELineField> allVariableCELines = allVariableCELineField.values();
		Iterator<VariableCELineField> CELinesIterator = allVariableCELines.iterator();
		while (CELinesIterator.hasNext()) {
			VariableCELineField v = CELinesIterator.next();
			if (!(v.getGELine())){
				W400 libelLineForScreen = new W400();
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(v.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForScreen.set_GRAER_Value("E");
				libelLineForScreen.set_TYLIB_Value("S");
				setStandartErrorLabelCE(v, libelLineForScreen);
			}
		}
	}
	
	
	/**
	 * Same for CS variables: the template carries the segment code as COSEG and the current
	 * context name, and setStandartErrorLabelCS completes it.
	 */
	public void writeStandartLabelErrorCS() { 
		Collection<VariableCSLineField> allVariableCSLines = allVariableCSLineField.values();
		Iterator<VariableCSLineField> CSLinesIterator = allVariableCSLines.iterator();
		while (CSLinesIterator.hasNext()) {
			VariableCSLineField v = CSLinesIterator.next();
			if (!(v.getGELineS())){
				W400 libelLineForScreen = new W400();
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(v.getNameCS());
					if (currentScreen != null) {
						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
					} else if (currentServer != null) {
						libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentServer.getName());
					} else if (currentDialog != null) {
						libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
					} else if (currentDialogServer != null) {
						libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
					}
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForScreen.set_GRAER_Value("E");
				libelLineForScreen.set_TYLIB_Value("S");
				setStandartErrorLabelCS(v, libelLineForScreen);
			}
		}
	}
	
	
	/**
	 * Each pending flag makes a new W400 from the template's full segment content. It sets TYERR
	 * and the standard text for key 2, 5, 4A or 4Z, adds the record and clears the flag, so a
	 * second call writes nothing. Example: a numeric V field with a required check yields types 2,
	 * 5 and 4.
	 */
	private void setStandartErrorLabelCE(VariableCELineField v, W400 libelLineForScreen) {
		final PTTraceManager traceManager = PTTraceManager.getInstance();
		final int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = new StringBuilder("setStandartErrorLabelCE : ")
			.append((new Date()).toString())
			.toString();
			PTTraceManager.getInstance().trace(W400PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
		}
		if (v.getTypEr2()) {
			// The parameter is reassigned, so each later flag starts from the previous record's
			// content, including its LIERC, and then overwrites TYERR and GRLIERR.
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("2");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("2", (PacErrorLabel) generationEntryPoint));
			this.libelLines.add(libelLineForScreen);
			v.setTypEr2(false);
		}
		if (v.getTypEr5()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("5");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("5", (PacErrorLabel) generationEntryPoint));
			this.libelLines.add(libelLineForScreen);				
			v.setTypEr5(false);
		}
		if (v.getTypEr4A()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("4");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4A", (PacErrorLabel) generationEntryPoint));
			this.libelLines.add(libelLineForScreen);				
			v.setTypEr4A(false);
		}
		if (v.getTypEr4Z()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("4");
			if (v.getLabel() != null) {
				libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			}
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4Z", (PacErrorLabel) generationEntryPoint));
			this.libelLines.add(libelLineForScreen);
			v.setTypEr4Z(false);
		}
	}
	
	/**
	 * CS counterpart: 8F gives DUPL, 9F NFND, 8G ABSC and 9G END. Each record gets its standard
	 * text (keys DU, NF, AB, EN) and the segment label as LIERC, and each flag is cleared as it is
	 * written.
	 */
	private void setStandartErrorLabelCS(VariableCSLineField v, W400 libelLineForScreen) {
		if (v.getTypEr8F()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("DUPL");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("DU", (PacErrorLabel) generationEntryPoint));
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			this.libelLines.add(libelLineForScreen);
			v.setTypEr8F(false);
		}
		if (v.getTypEr9F()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("NFND");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("NF", (PacErrorLabel) generationEntryPoint));
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			this.libelLines.add(libelLineForScreen);
			v.setTypEr9F(false);
		}
		if (v.getTypEr8G()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("ABSC");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("AB", (PacErrorLabel) generationEntryPoint));
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			this.libelLines.add(libelLineForScreen);				
			v.setTypEr8G(false);
		}
		if (v.getTypEr9G()) {
			libelLineForScreen = new W400(libelLineForScreen.getCompleteContentForSegment());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRERRCLS_Value("END ");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_GRLIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("EN", (PacErrorLabel) generationEntryPoint));
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(v.getLabel());
			this.libelLines.add(libelLineForScreen);	
			v.setTypEr9G(false);
		}
	}
	
	private void setErrorLabelDoc(W400 libelLineForDoc, String codText, String codParag) {
		PacText currentText = null;

		// Looks up the text entity by its trimmed code through the links service and registers it
		// when it is a PacText.
		RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(this.generationEntryPoint, codText.trim(), "pactext", this.ples);

		if (obj != null) {
			if (obj instanceof PacText) {
				currentText = (PacText)obj;
				this.ples.registerReference(obj);
			}
		Iterator<?> sectionsCodeIterator = currentText.getSections().iterator();
			while(sectionsCodeIterator.hasNext()) {
				Object objSC = sectionsCodeIterator.next();
				if(objSC instanceof PacTextSection) {
					PacTextSection parag = (PacTextSection)objSC;	
					// Sections coded ++ are never copied. A section code of ** selects every other
					// section; any other code selects only the matching section.
					if (!parag.getSectionCode().equals("++")) {			
						if ((codParag.equals("**")) || (parag.getSectionCode().equals(codParag))
								) {
							int nupag = 0;
							// Each selected section takes the next block number, and its lines are
							// numbered from 00001. Example: with currentNulig_doc at 2, a matched
							// section gets NULIG "003" and its lines NUPAG 00001, 00002 and so on.
							int nulig = ++this.currentNulig_doc;
							Iterator<?> linesParagIterator = PacTextConverter.CutSectionToLine(parag,currentText).iterator(); 
							while(linesParagIterator.hasNext()) {
								PacTextConverter.PacTextLineCommonModel line = (PacTextConverter.PacTextLineCommonModel) linesParagIterator.next();
								libelLineForDoc = new W400(libelLineForDoc.getCompleteContentForSegment());
								String txt = line.getLineText();
								txt = txt.trim();							
								boolean lineNumeric = true;
								int i = 0;									
								if (txt.length() > 0) {
								} else {
									lineNumeric = false;
								}
								// A line counts as numeric only when its trimmed text is non-empty
								// and all digits. Numeric lines and D or F type lines are skipped,
								// while blank lines are kept.
								while (i < txt.length() && lineNumeric) {						
									lineNumeric = Character.isDigit(txt.charAt(i));	
									i++;															
								}
								if ((!lineNumeric && 
										(!line.getLineType().equals(PacTextLineTypeValues._D_LITERAL)) &&
										(!line.getLineType().equals(PacTextLineTypeValues._F_LITERAL)))){
									String lig = new StringBuilder("000").append(nulig).toString();
									String nuligS = lig.substring(lig.length() - 3);
									libelLineForDoc.get_GRCLEX1_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value(nuligS);
									
									StringBuilder stbPag = new StringBuilder("00000").append(++nupag);
									String nupagS = stbPag.toString();
									nupagS = nupagS.substring(nupagS.length() - 5);
									libelLineForDoc.get_GRNUPAGX_Groupe_Value().set_NUPAG_Value(nupagS);
									
									// The line type becomes GRAER: the six named types map to a
									// space, -, =, +, * and _. Any other type uses its string form
									// without the first character.
									if (line.getLineType().equals(PacTextLineTypeValues._NONE_LITERAL)) {
										libelLineForDoc.set_GRAER_Value (" ");
									} else if (line.getLineType().equals(PacTextLineTypeValues._MINUS_LITERAL)) {
										libelLineForDoc.set_GRAER_Value ("-");
									} else if (line.getLineType().equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
										libelLineForDoc.set_GRAER_Value ("=");
									} else if (line.getLineType().equals(PacTextLineTypeValues._PLUS_LITERAL)) {
										libelLineForDoc.set_GRAER_Value ("+");
									} else if (line.getLineType().equals(PacTextLineTypeValues._STAR_LITERAL)) {
										libelLineForDoc.set_GRAER_Value ("*");
									} else if (line.getLineType().equals(PacTextLineTypeValues._UNDER_LITERAL)) {
										libelLineForDoc.set_GRAER_Value ("_");
									} else {
										libelLineForDoc.set_GRAER_Value (String.valueOf(line.getLineType()).substring(1));
									}
									
									libelLineForDoc.set_GRLIER_Value (line.getLineText());
									this.libelLines.add(libelLineForDoc);
								}	
							}
							this.currentNulig_doc = nulig;
						}
					}
				}
			}
		}
		// This runs even when no text is found, so the saved number always follows the block
		// counter.
		this.currentNulig_docSav = this.currentNulig_doc;
	}
	

	/**
	 * @return the libelLines built by this visitor
	 */
	public List<W400> getLibelLines() {
		return libelLines;
	}

	/**
	 * Splits the options on whitespace after upper-casing; null or blank input adds nothing.
	 * Example: "hlpval hprt=yes" adds HLPVAL and HPRT=YES.
	 */
	private void setTabOptions(String optionsS) {
		if  (optionsS == null || optionsS.trim().length() == 0) {
			return;
		}
		String options = optionsS.trim();
		StringTokenizer  tokenizer = new StringTokenizer(options.toUpperCase());
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			this.tabOptionsDialog.add(token);
		}
	}
	
	/**
	 * Builds the CE variable for one field. The name and label come from its data element, or the
	 * label from the parent description's element when its own is blank; LiErr and ErrMsg fields
	 * without an element get a blank label. V fields are marked type 5, and type 2 when an R, O or
	 * S check is present.
	 */
	private VariableCELineField examineCeLineField(PacCELineField aPacCElineField) {

		VariableCELineField var = new VariableCELineField();
		
		if (aPacCElineField.getDataElement() != null) {
			var.setName(aPacCElineField.getDataElement().getName());
		}
		
		
		if (aPacCElineField.getDataElement() != null) {
			String labelCorub = aPacCElineField.getDataElement().getLabel();
			if (labelCorub != null && labelCorub.trim().length() > 0) {
				var.setLabel(aPacCElineField.getDataElement().getLabel(), PacErrorLabelUtil.GetPacDataElement(aPacCElineField.getDataElement()).getGenerationParameter(), this.currentGenerateLibrary);
			} else {
				PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(aPacCElineField.getDataElement());
				// When the description has no parent, the label stays null.
				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					var.setLabel(parentDataElement.getLabel(), PacErrorLabelUtil.GetPacDataElement(parentDataElement).getGenerationParameter(), this.currentGenerateLibrary);
				}
			}
		}


		if ((String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr") ||
			(String.valueOf(aPacCElineField.getFieldType()).equals("_ErrMsg"))) && 
			(aPacCElineField.getDataElement() == null)) {	
				// Fourteen spaces, passed to ConvertLabel with no libraries.
				var.setLabel("              ", null, null);
			}
		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			var.setTypEr5 (true);
		} else {
			var.setTypEr5 (false);
		}
		var.setGELine(false);

		/*
		 * Presence check of the field complements:
		 * R, O or S require a type 2 error label.
		 */
		PacScreenPresenceCheckValues presenceCheck = PacScreenPresenceCheckValues._NONE_LITERAL;
		// The last non-NONE check among the complements is kept for DLineCorub. Any R, O or S
		// complement sets type 2, whatever the later complements hold.
		if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			
			for (Iterator<?> i= aPacCElineField.getComplements().iterator(); i.hasNext(); ) {
				PacCELineFieldComplement pCELineComplement = (PacCELineFieldComplement) i.next();
				if (!(pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._NONE_LITERAL))) {
					presenceCheck = pCELineComplement.getPresenceCheck();
					if ((pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._R_LITERAL))  ||
							(pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._O_LITERAL)) ||
							(pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._S_LITERAL ))) {
						var.setTypEr2 (true);
					} 
				}
			}
		} 
		
		DataElement dataElementForCELine = aPacCElineField.getDataElement();
		if (dataElementForCELine != null) {
			PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(dataElementForCELine);
			// The internal format of the element's description decides the numeric handling here
			// and in DLineCorub: a numeric or numeric-date picture on a V field means 4Z.
			PacPictureParser pictureparser = new PacPictureParser(PacErrorLabelUtil.GetInternalFormat(pacded)) ;
			if ((aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) &&	
					(pictureparser.isNumeric() || pictureparser.isDateNumeric()))  {
				var.setTypEr4Z (true);
			}
			if ( (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) ||	
				 (this.HPRT || this.HLPVAL)) {
				// The D lines of the element and its related elements are scanned for V fields, or
				// for any field when HPRT or HLPVAL is on. The D-line numbers run on across all
				// those elements, so the records are numbered 001, 002 and so on without
				// restarting.
				int nuligDRub = 0;
				DataElement re = aPacCElineField.getDataElement();
				List<DataElement> allDEtoIterate = PacErrorLabelUtil.GetAllDataElementsForDlines(re, generationEntryPoint, ples);
				Iterator<DataElement> itde = allDEtoIterate.iterator();
				while (itde.hasNext()) {
					DataElement currentDE = itde.next();
					nuligDRub = writeAllDlines(aPacCElineField, currentDE, var, pictureparser, nuligDRub, presenceCheck );
				}
				return var;
			}
		}
		return var;
	}
		
	
	private int writeAllDlines(PacCELineField aPacCElineField, DataElement dataElement, VariableCELineField var,
			PacPictureParser pictureparser, int nuligDRub, PacScreenPresenceCheckValues presenceCheck ) {

		PacDataElement pacde = PacErrorLabelUtil.GetPacDataElement(dataElement);
		// This overwrites currentLibrary as a side effect. After any field has been examined it
		// holds the last data element's generation parameter. The automatic type 2 line in
		// generateFromGElines does not take its APPLI from it.
		currentLibrary = pacde.getGenerationParameter();
		// The returned count is the last D-line number written; it is fed back in for the next
		// element.
		nuligDRub = DLineCorub(pacde.getDLines(), pictureparser, var, nuligDRub, presenceCheck ) ;
		return nuligDRub;
	}


	/**
	 * Scans the D lines of one data element. A *9, *B or *Z value on a non-numeric picture sets
	 * 4Z, and *A, *L or *U sets 4A, whatever option is selected.
	 */
	private int DLineCorub(EList docRub, PacPictureParser pictureparser, VariableCELineField var, int nuligDRub, PacScreenPresenceCheckValues presenceCheck ) {

		for(int i = 0; i < docRub.size(); i++) {
			PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);																								
			if ((!pictureparser.isNumeric()) &&
					(  (pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETIC9)) ||
						(pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICB)) ||
						(pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICZ) ))) {
				var.setTypEr4Z (true);
			}
			if ((pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICA)) ||
				(pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICL)) ||
				(pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICU))) {
				var.setTypEr4A (true);
			}
	
			// Everything below, down to the record writing, sits inside this C2 block, so D-line
			// records are written only under C2. Here an F line whose description parses as a
			// numeric picture also sets 4Z.
			if (isSelectedC2option()) {
				if ( pPacDLine.getLineType().substring(0, 1).equals("F") && pPacDLine.getDescription().trim().length() > 1) {					
					PacPictureParser pictureparserF = new PacPictureParser(pPacDLine.getDescription().trim()) ;
					if (pictureparserF.isNumeric()) {
						var.setTypEr4Z (true);
					}
				}
			boolean takeAccountDline = true; 
			// A plain value line (blank type with allowed values) is dropped for an N-checked
			// field unless HLPVAL is on. Lines starting with $OFF or $ON, in all upper or all
			// lower case, are dropped too. Lines of type D are written in any case.
			if ((pPacDLine.getLineType().trim().length() < 1) && (pPacDLine.getAllowedValues().length() > 0) && (!this.HLPVAL)) {
				if (presenceCheck.equals(PacScreenPresenceCheckValues._N_LITERAL)) {
					takeAccountDline = false;
				}
			} 
			if ((pPacDLine.getDescription().startsWith("$OFF")) || (pPacDLine.getDescription().startsWith("$ON" ))
					|| (pPacDLine.getDescription().startsWith("$off")) || (pPacDLine.getDescription().startsWith("$on" ))) {
				takeAccountDline = false;
			} 
			if (((takeAccountDline) && (pPacDLine.getLineType().trim().length() < 1))
					|| (pPacDLine.getLineType().trim().equals("D"))) {
				W400 libelLineForScreen = new W400();
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				// Since var.equals(null) is false for any instance, only the name is tested;
				// without a name, the last data call's name is used.
				if (!(var.equals(null)) && var.getName() != null) { 
					libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(var.getName());
				} else if (currentDataCall != null) {
					libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(currentDataCall.getName());
				}
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("D");
				libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value("1");
				
				if (currentScreen != null) { 
					 libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentScreen.getName());
				 } else if (currentServer != null) {
					 libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentServer.getName());
				 } else if (currentDialog != null) {
					 libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialog.getName());
				 } else if (currentDialogServer != null) {
					 libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRCOECR_Groupe_Value().set_CDIA_Value(this.currentDialogServer.getName());
				 }
					// Allowed values are padded and cut to 12 characters, the library's
					// alphanumeric delimiter is removed, and the result is padded back to 12.
					// Example: "'A'" with delimiter ' becomes "A" plus eleven spaces, followed by
					// the converted description.
					nuligDRub = nuligDRub + 1;
					StringBuilder stbSB = new StringBuilder("000").append(nuligDRub);		
					String nuligDRubS = stbSB.toString();
					nuligDRubS = nuligDRubS.substring(nuligDRubS.length() - 3);
					libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value(nuligDRubS);
					StringBuilder stbDesc = new StringBuilder(String.valueOf(pPacDLine.getAllowedValues())).append("            ");
					String allowedVal = stbDesc.toString();
					String allowedValSS = allowedVal.substring(0, 12);
					// currentLibrary here is the data element's generation parameter, set in
					// writeAllDlines.
					allowedValSS = replace(allowedValSS, currentLibrary.getAlphanumericDelimiter(), "");
					
					stbDesc = new StringBuilder(String.valueOf(allowedValSS)).append("            ");
					allowedValSS = stbDesc.toString();
					allowedValSS = allowedValSS.substring(0, 12);
					String desc = PacErrorLabelUtil.ConvertLabel(pPacDLine.getDescription(), this.currentLibrary, this.currentGenerateLibrary);
					String lier = allowedValSS.concat(desc);
					libelLineForScreen.set_GRLIER_Value(lier);
					this.libelLines.add(libelLineForScreen);	
				}	
			} 
		}
		return nuligDRub;
	}


	/**
	 * Fill {@link #allVariableCSLineField} for later use
	 * see Outline or javadoc of called methods for details.
	 * @param aPacCSlineField CS Line Field pacbase element being visited
	 */
	private void examineCSLineField (PacAbstractCSLine aPacCSlineField) {
		
		VariableCSLineField varS = null;
		String key = new StringBuilder("00").append(aPacCSlineField.getLineNumber()).toString();
		key = key.substring(key.length() - 2);
		// Second character of the category literal; N becomes a space.
		String categ = aPacCSlineField.getCategoryNature().getLiteral().substring(1, 2);
		if (categ.equals("N")) {
			categ = " ";
		}
		key = new StringBuilder(String.valueOf(aPacCSlineField.getSegmentCode()))
		       .append(" ")
		       .append(categ)
		       .append(key)
		       .toString();
		// A key seen before, such as the same line examined for the other side, reuses its
		// variable, so flags from both sides accumulate.
		if(!(this.allVariableCSLineField.containsKey(key))) {
	
				varS = new VariableCSLineField();
				this.allVariableCSLineField.put(key, varS); 
		} else {
			varS = this.allVariableCSLineField.get(key);
		}
			// Name, code and label come from the called segment, server segment or logical view.
			// For a data element call they come from the CSLineField cache, and stay unset when
			// the code was never cached.
			if (aPacCSlineField instanceof PacCSLineSegmentCall) {
				DataAggregate da = ((PacCSLineSegmentCall)aPacCSlineField).getSegment(); 
				varS.setName(da.getName());	// Black Box + dependency to DE
				varS.setLabel (da.getLabel(), PacbaseModelService.getInstance().searchForGenerationParameter(da, this.generationEntryPoint.getProject()), this.currentGenerateLibrary);// Black Box + dependency to DE
				varS.setNameCS(aPacCSlineField.getSegmentCode());
				this.ples.registerReference(da);
			} else if (aPacCSlineField instanceof PacCSLineServerCall) {
				DataAggregate da = ((PacCSLineServerCall)aPacCSlineField).getSegment(); 
				varS.setName(da.getName());
				varS.setNameCS(aPacCSlineField.getSegmentCode());
				varS.setLabel (da.getLabel(), PacbaseModelService.getInstance().searchForGenerationParameter(da, this.generationEntryPoint.getProject()), this.currentGenerateLibrary); // Black Box + dependency to DE
				this.ples.registerReference(da);
			} else if (aPacCSlineField instanceof PacCSLineLogicalViewCall) {
				DataAggregate da = ((PacCSLineLogicalViewCall)aPacCSlineField).getLogicalView(); 
				varS.setName(da.getName());
				varS.setNameCS(aPacCSlineField.getSegmentCode());
				varS.setLabel (da.getLabel(), PacbaseModelService.getInstance().searchForGenerationParameter(da, this.generationEntryPoint.getProject()), this.currentGenerateLibrary); // Black Box + dependency to DE 
				this.ples.registerReference(da);
			} else if (aPacCSlineField instanceof PacCSLineDataElementCall) {
				if (CSLineField.containsKey(aPacCSlineField.getSegmentCode())) {
				this.dataCSSegmentCall = CSLineField.get(aPacCSlineField.getSegmentCode());
				varS.setName(dataCSSegmentCall.getName());
				varS.setNameCS(aPacCSlineField.getSegmentCode());
				varS.setLabel (dataCSSegmentCall.getLabel(), null, null);
				}
			}
		
		varS.setGELineS(false);

		// On the client side, a line kept for reception gets 8F, 9F and its two-digit reception
		// rank. A line kept for display gets 8G, 9G and its display rank. Example: rank 3 gives
		// "03".
		if ((this.currentScreen != null) ||   
				(this.currentDialog != null)) {
			if (isCSOrPreviousCStoWriteClient(aPacCSlineField, true)) {  // treat reception
					varS.setTypEr8F(true);
					varS.setTypEr9F(true);
					currentNuSeg = this.numberOfCSSegmentCall_Recept;
					StringBuilder stbNS = new StringBuilder("00")
											   .append(currentNuSeg);
					String nbCorubDigit = stbNS.toString();
					nbCorubDigit = nbCorubDigit.substring(nbCorubDigit.length() - 2);
					varS.setNusegR(String.valueOf(nbCorubDigit));  
			}
			if (isCSOrPreviousCStoWriteClient(aPacCSlineField, false)) { // treat display
					varS.setTypEr8G(true);
					varS.setTypEr9G(true);
					this.currentNuSeg = this.numberOfCSSegmentCall_Display;
					StringBuilder stbNS = new StringBuilder("00")
											   .append(currentNuSeg);
					String nbCorubDigit = stbNS.toString();
					nbCorubDigit = nbCorubDigit.substring(nbCorubDigit.length() - 2);
					varS.setNusegD(String.valueOf(nbCorubDigit));
			}
		}
		// The same flags and ranks are set for the server side, using the server usage values.
		if ((this.currentServer != null) ||   
				(this.currentDialogServer != null)) {
			if (isCSOrPreviousCStoWriteServer(aPacCSlineField, true))   { // treat reception
				varS.setTypEr8F(true);
				varS.setTypEr9F(true);
				this.currentNuSeg = this.numberOfCSSegmentCall_Recept;
				StringBuilder stbNS = new StringBuilder("00")
				.append(currentNuSeg);
				String nbCorubDigit = stbNS.toString();
				nbCorubDigit = nbCorubDigit.substring(nbCorubDigit.length() - 2);
				varS.setNusegR(String.valueOf(nbCorubDigit));
			}
			if (isCSOrPreviousCStoWriteServer(aPacCSlineField, false)) { // treat display
				varS.setTypEr8G(true);
				varS.setTypEr9G(true);
				this.currentNuSeg = this.numberOfCSSegmentCall_Display;
				StringBuilder stbNS = new StringBuilder("00")
										.append(currentNuSeg);
				String nbCorubDigit = stbNS.toString();
				nbCorubDigit = nbCorubDigit.substring(nbCorubDigit.length() - 2);
				varS.setNusegD(String.valueOf(nbCorubDigit));
			}
		}
		
		// Logical view lines get no segment errors. Instead their data description is walked with
		// currentLogicalView set, so each data call inside writes its own records carrying this
		// segment code.
		if (aPacCSlineField instanceof PacCSLineLogicalViewCall) {
			varS.setTypEr8F(false);
			varS.setTypEr9F(false);
			varS.setTypEr8G(false);
			varS.setTypEr9G(false);
			DataAggregate aDataAggregate = ((PacCSLineLogicalViewCall)aPacCSlineField).getLogicalView();
			this.currentLogicalView = aPacCSlineField.getSegmentCode();
			doSwitch(aDataAggregate.getDataDescription());
			this.currentLogicalView = null;
		}
		
			// One record per distinct segment content. For the name, the dialog server is tried
			// before the dialog, in the reverse of the other writers' order.
			W400 libelLineForScreen = new W400();
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			if (this.scrOrSrv != null) {																			
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
			} else if (this.currentDialogServer != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentDialogServer.getName());
			} else if (this.currentDialog != null) {
				libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.currentDialog.getName());
			}
			libelLineForScreen.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(varS.getNameCS());
			libelLineForScreen.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForScreen.get_GRLIER_Groupe_Value().set_LIERC_Value(varS.getLabel());
	
			if (!(lineForSegment.contains(libelLineForScreen.getCompleteContentForSegment()))) {
				lineForSegment.add(libelLineForScreen.getCompleteContentForSegment());
				this.libelLines.add(libelLineForScreen);
			}
	}
	
	/**
	 * Current nesting depth of caseDataAggregate. Descriptions are visited only while it is below
	 * 6, so at most five nested levels are followed.
	 */
	int numberOfdataAggregate = 0;
	/**
	 * handle DataAggregate
	 * 
	 * @param kDataAggregate DataAggregate kernel element being visited
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {
		numberOfdataAggregate++;
		if (numberOfdataAggregate < 6) {
			doSwitch(kDataAggregate.getDataDescription());
		}
		numberOfdataAggregate--;
	}
	
	/**
	 * handle DataAggregateDescription 
	 * 
	 * @param kDataAggregateDescription  DataAggregateDescription kernel element being visited
	 */	 
	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		// Each component is dispatched in order; data calls among them reach caseDataCall.
		for (Iterator<DataComponent> i = kDataAggregateDescription.getComponents().iterator(); i.hasNext();) {
			EObject da = (EObject) i.next();
			doSwitch(da);
		}
	}
	
	/**
	 * handle DataUnionDescription 
	 * 
	 * @param kDataUnionDescription  DataUnionDescription kernel element being visited
	 */
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {
		// Each redefining component is dispatched in order, like a component of an aggregate.
		this.manageForRedefines = false;
		int i = 0;
		for (Iterator <?>dataComponents = kDataUnionDescription.getRedefines().iterator(); dataComponents.hasNext(); ) {
			i++;
			this.manageForRedefines = true;
			if (i == 1) {
				this.firstTimeForRedefines = true;
			}
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
			this.firstTimeForRedefines = false;
		}
	}
	
	
	/**
	 * @param pdc The pacbase data call element
	 * @return true if there is no More O lines
	 */
	private static boolean VerifyMoreLines(PacDataCall pdc) {
		// Returns false as soon as one more line has control type S with value O; otherwise true,
		// including when there are no more lines.
		for (Iterator<PacDataCallMore> itml = pdc.getMoreLines().iterator(); itml.hasNext(); ) {
					PacDataCallMore moreLine = itml.next();
					if ("S".equals(moreLine.getControlType()) && "O".equals(moreLine.getControlValue())) {
						return false;
					}
				}	
		return true;
	}
	
	/**
	 * For a call to a data element, it remembers the element and builds an S template with
	 * scrOrSrv, the current logical view as COSEG, and the element's name and label. It then
	 * writes the G-line errors, the automatic 2 and 5 errors, and the 4Z errors. An inline
	 * description gets only a type 5 record.
	 */
	public void caseDataCall(DataCall kDataCall) {
		if (kDataCall.getDataDefinition() != null) {
			if (kDataCall.getDataDefinition() instanceof DataElement) {
				final PTTraceManager traceManager = PTTraceManager.getInstance();
				final int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = new StringBuilder(" caseDataCall - DataElement: ")
					   .append(kDataCall.getDataDefinition().getName())
					   .append(" - ")
					   .append(kDataCall.getDataDefinition().getLabel())
					   .append(" ")
					   .append((new Date()).toString())
					   .toString();
					traceManager.trace(W400PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);				
				}
					this.currentDataCall = (DataElement)kDataCall.getDataDefinition();
					W400 libelLineForDataElement = new W400();
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.currentDataCall.getName());
					String labelDataElt = PacErrorLabelUtil.SearchLabelForDataElement((DataElement) kDataCall.getDataDefinition());
					libelLineForDataElement.get_GRLIER_Groupe_Value().set_LIERC_Value(labelDataElt);
					
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
					libelLineForDataElement.set_GRAER_Value("E");
					libelLineForDataElement.set_TYLIB_Value("S");
					// A logical view call decides the automatic type 2 by its presence literal
					// being _P or _O. A plain data call needs an O presence check in any mode and
					// no S/O more line.
					PacLogicalViewCall pacdac = PacErrorLabelUtil.GetPacLogicalViewCall(kDataCall);
					if (pacdac != null) {
						generateFromGElines(pacdac.getGELines(), 
								verifyPresenceCheck(pacdac.getPresence(), "_P") || verifyPresenceCheck(pacdac.getPresence(), "_O" ));
					} else {
						PacDataCall pdc = PacErrorLabelUtil.GetPacDataCall(kDataCall);
						boolean generate2automatic = VerifyMoreLines(pdc) &&
								VerifyPresenceCheck(pdc.getPresenceCheck(), PacPresenceCheckValues._O_LITERAL);
						generateFromGElines(pdc.getGELines(), generate2automatic);
					}
					DataElement de = (DataElement) kDataCall.getDataDefinition();
					PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(de);
					PacPictureParser pictureparser = new PacPictureParser(PacErrorLabelUtil.GetInternalFormat(pacded)) ;
					// A numeric picture gives one 4Z record. Otherwise each D line with *9, *B or
					// *Z gives its own 4Z record, so several such lines write several records.
					if (pictureparser.isNumeric() || pictureparser.isDateNumeric())  {
						final VariableCELineField var4Z = new VariableCELineField();
						var4Z.setTypEr4Z(true);
						setStandartErrorLabelCE(var4Z, libelLineForDataElement);
					} else {
					PacDataElement pacDE = PacErrorLabelUtil.GetPacDataElement(de);
					List<PacDLine> pdl = pacDE.getDLines();
					for (Iterator<PacDLine> itd  = pdl.iterator(); itd.hasNext();) {
						PacDLine aPDL = itd.next();
						if (aPDL.getAllowedValues().equals(CLASS_NON_ALPHABETIC9) 
								|| aPDL.getAllowedValues().equals(CLASS_NON_ALPHABETICB)
								|| aPDL.getAllowedValues().equals(CLASS_NON_ALPHABETICZ)) {
							final VariableCELineField var4Z = new VariableCELineField();
							var4Z.setTypEr4Z(true);
							setStandartErrorLabelCE(var4Z, libelLineForDataElement);
						}
					}
					}
			} 
			// Whatever its type, the definition is then dispatched, so its own structure is
			// visited too.
			doSwitch(kDataCall.getDataDefinition());
		} else if (kDataCall.getDataDescription() != null) {
			if (kDataCall.getDataDescription() instanceof DataElementDescription) {
				DataElementDescription ded = (DataElementDescription) kDataCall.getDataDescription();
				W400 libelLineForDataElement = new W400();
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(ded.getName());
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
				libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
				libelLineForDataElement.set_GRAER_Value("E");
				libelLineForDataElement.set_TYLIB_Value("S");
				final VariableCELineField var5 = new VariableCELineField();
				// The label is converted with the generating library on both sides.
				var5.setLabel (ded.getLabel(), currentGenerateLibrary, currentGenerateLibrary);
				var5.setTypEr5 (true);
				setStandartErrorLabelCE(var5, libelLineForDataElement);
			}
			doSwitch(kDataCall.getDataDescription());
		}
	}
	
	/**
	 * Turns each U G line into an S record for the current data call: the fourth character gives
	 * TYERR, the fifth (unless blank or missing) GRAER, and the rest the label. Each record's
	 * content is passed with libelLines to CleanW400CollectionIfNeeded before being queued.
	 */
	private void generateFromGElines(List<PacGLine> allGELines, boolean presenceCheck) {
		boolean type2InGline = false;
		boolean type5InGline = false;
		if (allGELines != null) {
			List<W400> tempList = new ArrayList<W400>();
			for (Iterator<PacGLine> geLines = allGELines.iterator(); geLines.hasNext(); ) {
				PacGLineImpl pPacGELine = (PacGLineImpl) geLines.next();																								
				if (String.valueOf(pPacGELine.getLineType()).equals("U")) {
					W400 libelLineForDataElement = new W400();
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.currentDataCall.getName());
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
					String description = pPacGELine.getDescription();
					// Example: "   2WMISSING" gives TYERR 2, GRAER W and label "MISSING".
					char c = description.length() > 4 ? description.charAt(4) : ' ';
					if (c == ' ') {
						libelLineForDataElement.set_GRAER_Value("E");
					} else {
						libelLineForDataElement.set_GRAER_Value(String.valueOf(c));
					}
					String typ = description.substring(3, 4);
					libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRERRCLS_Groupe_Value().set_TYERR_Value(typ);
					if (!type2InGline && "2".equals(typ)) {
						type2InGline = true;
					}
					if (!type5InGline && "5".equals(typ)) {
						type5InGline = true;
					}
					libelLineForDataElement.set_GRLIER_Value(description.length() > 4 ? description.substring(5) : "");
					
		    		PacErrorLabelUtil.CleanW400CollectionIfNeeded(this.libelLines, libelLineForDataElement.getCompleteContentForSegment());
				       
					// Records are queued in tempList and appended after the loop, so the clean-up
					// calls see only records written before this call.
					tempList.add(libelLineForDataElement);
				}
			}
			this.libelLines.addAll(tempList);
		}
		// An automatic type 2 record is added only when presence is required and no U line already
		// had type 2.
		if (!type2InGline && presenceCheck) {
			W400 libelLineForDataElement = new W400();
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.currentDataCall.getName());
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForDataElement.set_GRAER_Value("E");
			libelLineForDataElement.set_TYLIB_Value("S");
			VariableCELineField var = new VariableCELineField();
			// The label comes from the data element search, converted from the element's
			// generation parameter to the generating library.
			var.setLabel (PacErrorLabelUtil.SearchLabelForDataElement(this.currentDataCall), 
					PacErrorLabelUtil.GetPacDataElement(this.currentDataCall).getGenerationParameter(),
					this.currentGenerateLibrary);
			var.setTypEr2 (true);
			setStandartErrorLabelCE(var, libelLineForDataElement);
		}
		// An automatic type 5 record is added whenever no U line had type 5, whatever the presence
		// check.
		if (!type5InGline) {
			W400 libelLineForDataElement = new W400();
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_APPLI_Value(this.currentGenerateLibrary.getName());
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYPEN_Value("H");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRCOECR_Value(this.scrOrSrv);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_COSEG_Value(this.currentLogicalView);
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().get_GRENTITE_Groupe_Value().set_CORUB_Value(this.currentDataCall.getName());
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_TYLIG_Value("S");
			libelLineForDataElement.get_GRCLEX1_Groupe_Value().set_GRNULIGX_Value("000");
			libelLineForDataElement.set_GRAER_Value("E");
			libelLineForDataElement.set_TYLIB_Value("S");
			final VariableCELineField var5 = new VariableCELineField();
			var5.setLabel (PacErrorLabelUtil.SearchLabelForDataElement(this.currentDataCall),
					PacErrorLabelUtil.GetPacDataElement(this.currentDataCall).getGenerationParameter(),
					this.currentGenerateLibrary);
			var5.setTypEr5 (true);
			setStandartErrorLabelCE(var5, libelLineForDataElement);
		}
	}
	
	private static boolean verifyPresenceCheck(PacLVPresenceCheckValues presence, String desiredValue) {
		// Compares the literal's string form with the given text; a null literal becomes "null"
		// and so matches neither _P nor _O.
		return String.valueOf(presence.getLiteral()).equals(desiredValue);
	}
	
	public static boolean VerifyPresenceCheck(PacPresenceCheck presence, PacPresenceCheckValues desiredValue){
		// True when any of the six modes (creation, modification, deletion, types 4 to 6) holds
		// the wanted literal, compared by identity; false for a null check.
		if (presence != null) { 
			if (presence.getInCreation() == desiredValue 
					|| presence.getInModification() == desiredValue  
					|| presence.getInDeletion() == desiredValue
					|| presence.getInType4() == desiredValue
					|| presence.getInType5() == desiredValue
					|| presence.getInType6() == desiredValue) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	


    /**
     * @param csline The pacbase cs line
     * @param isClient
     * @return true if the csline to keep for reception
     */
    protected boolean isCSLineToKeepForReception(PacAbstractCSLine csline, boolean isClient) {
        // A line is kept for reception unless its reception use on the chosen side is NONE.
        if (isClient) {
            return !csline.getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL);            
        }
        return !csline.getServerUsageAndOrganization().getReceptionUse().equals(PacServerReceptionUseValues._NONE_LITERAL);
    }

    /**
     * @param csline The pacbase cs line
     * @param isClient
	 * @return true if the csline to keep for display
     */
    protected boolean isCSLineToKeepForDisplay(PacAbstractCSLine csline, boolean isClient) {
        // A line is kept for display unless its display use on the chosen side is NONE.
        if (isClient) {
            return !csline.getClientUsageAndOrganization().getDisplayUse().equals(PacClientDisplayUseValues._NONE_LITERAL);
        }
        return !csline.getServerUsageAndOrganization().getDisplayUse().equals(PacServerDisplayUseValues._NONE_LITERAL);
    }
	
	
	/**
	 * Test each cs Line and find if have to G or not
	 * limit the execution of the service  (isCSLineToKeepForReception)
	 * 
	 * @param aPacCSlineField CS Line Field pacbase element being visited
	 * @return csline has to be G
	 */
	protected boolean isCSOrPreviousCStoWriteClient(PacAbstractCSLine aPacCSlineField, boolean isForReception) {
		// A line kept for the wanted use is then followed along its previous-segment chain, among
		// same-category lines kept for that use. If the previous segment is found, the answer is
		// that line's; otherwise it is true. Lines not kept return false, as does every line
		// before the CS map is built.
		boolean okToWrite = false;
        if (isForReception) {
            okToWrite = isCSLineToKeepForReception(aPacCSlineField, true);
        } else {
            okToWrite = isCSLineToKeepForDisplay(aPacCSlineField, true);
        }
		if (okToWrite) {
			
			if (mapOfCSLinesStructure == null) {
				return false;
			}
			PacAbstractCSLine line = aPacCSlineField;
			List<PacScreenCsLineRankOrder.CSLineStructure> l = filterCSlines(isForReception, true,
					aPacCSlineField.getCategoryNature());

			String previous = aPacCSlineField.getPreviousSegmentCode();
			if ( (previous != null) && (previous.trim().length() > 0)) {
				boolean foundPrevious = false;
				for (Iterator<PacScreenCsLineRankOrder.CSLineStructure> iterator = l.iterator(); iterator.hasNext();) {
					PacScreenCsLineRankOrder.CSLineStructure csLineStructure = iterator.next();
					// line is left at the last entry scanned when nothing matches, but it is used
					// only after a match.
					line = csLineStructure.getCSLine();
					if (line.getSegmentCode().equals(previous)) {
						foundPrevious = true;
						previous = line.getPreviousSegmentCode();
						break;
					}
				}
				if (foundPrevious) {
					return isCSOrPreviousCStoWriteClient(line, isForReception);
				} else 
					return true;
			}
			else 
				return true;
		} else {
			return false;
		}
	}	
	

	/**
	 * see {@link #isCSOrPreviousCStoWriteClient(PacAbstractCSLine, boolean)} 
	 *
	 * @param aPacCSlineField CS Line Field pacbase element being visited
	 * @param isForReception
	 * @return true if the csline or the previous csline has to be G
	 */
	protected boolean isCSOrPreviousCStoWriteServer(PacAbstractCSLine aPacCSlineField, boolean isForReception) {
		// Server-side twin of isCSOrPreviousCStoWriteClient, using the server usage values for
		// both the line itself and the filtered chain.
		boolean okToWrite = false;
        if (isForReception) {
            okToWrite = isCSLineToKeepForReception(aPacCSlineField, false);
        } else {
            okToWrite = isCSLineToKeepForDisplay(aPacCSlineField, false);
        }
		if (okToWrite) {
	   		 if (mapOfCSLinesStructure == null) {
	             return false;
	         }
	         PacAbstractCSLine line = aPacCSlineField;
	         List<PacScreenCsLineRankOrder.CSLineStructure> l = filterCSlines(isForReception, false,
	                 aPacCSlineField.getCategoryNature());
	         String previous = aPacCSlineField.getPreviousSegmentCode();
	         if ( (previous != null) && (previous.trim().length() > 0) ) {
	             boolean foundPrevious = false;
	             for (Iterator<PacScreenCsLineRankOrder.CSLineStructure> iterator = l.iterator(); iterator.hasNext();) {
	                 PacScreenCsLineRankOrder.CSLineStructure csLineStructure = iterator.next();
	                 line = csLineStructure.getCSLine();
	                 if (line.getSegmentCode().equals(previous)) {
	                     foundPrevious = true;
	                     previous = line.getPreviousSegmentCode();
	                     break;
	                 }
	             }
	             if (foundPrevious) {
	                 return isCSOrPreviousCStoWriteServer(line, isForReception);
	             } else {
	                 return true;
	             }
	         } else {
	             return true;
	         }
		} else {
			return false;
		}
	}	
	

	/**
	 * Keep only CS line retained for Display or Reception
	 * according to the 2 booleans
	 * 
	 * @param isReception
	 * @param isClient
	 * @param category
	 * @return a List of CSLineStructure for all the retained csline
	 */
	protected List<PacScreenCsLineRankOrder.CSLineStructure> filterCSlines(boolean isReception, boolean isClient,
			PacScreenCategoryNatureValues category) {
		// Keeps, in the map's list order, the lines of the given category whose reception or
		// display use on the given side is not NONE.
		List<PacScreenCsLineRankOrder.CSLineStructure> result = new ArrayList<PacScreenCsLineRankOrder.CSLineStructure>();
		List<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(category);
		PacScreenCsLineRankOrder.CSLineStructure csLineStructure;
		for (Iterator<?> iterator = l.iterator(); iterator.hasNext();) {
			csLineStructure = (PacScreenCsLineRankOrder.CSLineStructure) iterator.next();
			if (isReception) {
				if (isCSLineToKeepForReception(csLineStructure.getCSLine(), isClient)) {
					result.add(csLineStructure);
				}
			} else {
				if (isCSLineToKeepForDisplay(csLineStructure.getCSLine(), isClient)){
					result.add(csLineStructure);
				}
			}
		}		
		return result;
	}
	
	
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right from just past each match.
	 * Example: replace("a-b-c", "-", "+") gives "a+b+c".
	 */
	public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {

		    int s = 0;
		    int e = 0;
		    StringBuffer newText = new StringBuffer();

		    while ((e = originalText.indexOf(subStringToFind, s)) >= 0) {
		        newText.append(originalText.substring(s, e));
		        newText.append(subStringToReplaceWith);
		        s = e + subStringToFind.length();
		    }
		    // The text after the last match, or the whole text when there was no match, is
		    // appended unchanged.
		    newText.append(originalText.substring(s));
		    return newText.toString();
		}
}
