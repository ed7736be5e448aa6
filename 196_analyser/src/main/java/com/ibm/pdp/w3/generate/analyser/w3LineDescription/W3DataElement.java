/*
 * Lays out a fixed-width record of named fields, each given as a 1-based start and a width,
 * covering columns 1 to 122 without gaps, and either fills those fields from a program's data
 * model or reads them back from a text line. The model-based constructors store the program,
 * segment call, data call or filler and line context, blank every field, fill the
 * W3CommonDescription header and the fields shared by all kinds, then fill the fields specific to
 * a filler or to the call's data definition or description. Pacbase extensions on the call, the
 * filler and the element descriptions supply the sort key, presence and class controls, more-line
 * controls, pictures, usage and lengths. A parent element's values are used where the element's
 * own formats are empty. The overriding setters fit each value to its field width, left-aligning
 * text and right-aligning zero-padded numbers. The buffer constructor only stores a line, which
 * the *_line getters slice using the same position tables.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3DataElementImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Field values written by the overridden setters go to W3DataElementImpl, while lineValue holds a
 * separate raw line that is used only for reading.
 */
public class W3DataElement extends W3DataElementImpl implements W3Interface{

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * The w3 commun part..
	 */
	private W3CommonDescription	w3Header		= null;
	
	/**
	 * Raw record text set only by the buffer constructor; the *_line getters read from it, so on
	 * objects built from the model it stays null.
	 */
	private StringBuffer			lineValue		;
	
	/**
	 * Child records of this element; the list starts empty and setW3dechildren replaces the
	 * reference rather than adding to it.
	 */
	private ArrayList<W3DataElement> w3dechildren =  new ArrayList<W3DataElement>();

	public static final char DISPLAY_USAGE = 'D';
	
	/**
	 * Each table below is {1-based start column, width}; the Position getters subtract one to get
	 * a Java string index and the Length getters return the width. Fields run back to back, for
	 * example COFIC 1-2, NUENR 3-4, NULIG 5-7 and CORUB 8-13, so the last field, VARIA, ends at
	 * column 122.
	 */
	private int[] COFIC = {1,2};
	private int[] NUENR = {3,2};
	private int[] NULIG = {5,3};
	
	private int[] CORUB = {8,6};
	private int[] CORTOT = {14,4};
	private int[] REPET = {18,3};
	private int[] NRURE = {21,2};
	private int[] INDIC = {23,1};
	private int[] STRCO = {24,6};
	
	private int[] CLASC = {30,1};
	private int[] LCONT = {31,1};
	private int[] NEGAT = {32,1};
	private int[] SCONT = {33,1};
	private int[] VCONT = {34,10};
	
	/**
	 * COFIM3 spans columns 44-53 and overlaps COFIM (44-45), NUENM (46-47) and CORUM (48-53),
	 * since 2+2+6 = 10, so it reads those three fields as one.
	 */
	private int[] COFIM3 = {44,10};
	
	private int[] COFIM = {44,2};
	private int[] NUENM = {46,2};
	private int[] CORUM = {48,6};
	
	private int[] PICTUS = {54,14};
	private int[] PICTUC = {68,13};
	private int[] SUPIC = {81,1};
	
	private int[] LORUBI = {82,5};
	private int[] LORUBE = {87,5};
	
	private int[] PICTUI = {92,10};
	private int[] USAGEI = {102,1};
	private int[] PICTUE = {103,10};
	
	private int[] LORUBS = {113,3};
	private int[] FILLER = {116,5};
	
	private int[] TYRUB = {121,1};
	private int[] VARIA = {122,1};
	
	// Data Description
	private PacCDLineDataStructure currentCDLineDS;

	private PacProgram programToGenerate;
	
	private PacSegmentCall currentSegCall;
	private DataCall currentdatacall;
	private PacWLineF currentWLineF;
	private Filler currentfiller;
	
	/**
	 * Fallback line number for the header's B7 value when currentlinenumberS is null; it stays -1
	 * for the constructor that takes only an IncrementString, which would give "-1".
	 */
	private int currentlinenumber = -1;
	
	/**
	 * When non-null, this supplies B7 instead of currentlinenumber.
	 */
	private IncrementString currentlinenumberS ;
	
	/**
	 * Level written into the header's IED value; every init overload overwrites it.
	 */
	private int currentLevel = 10;
	
	/**
	 * When true, currentWLineF must be non-null, because initForAllTypes dereferences it.
	 */
	private boolean isFromWLineF = false;
	
	/**
	 * constructor.
	 */
	public W3DataElement(StringBuffer bf) {
		// Reading constructor: only lineValue is set, so w3Header and the model fields stay null
		// and no field is filled from a model.
		lineValue = bf;
	}

	/**
	 * Builds the record from a data call with an int line number. init fills the header and the
	 * shared fields first, and initSpecificDataCall then fills the type-specific fields, so that
	 * order must be kept.
	 */
	public W3DataElement(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			int linenumber,
			boolean isWLineF , PacWLineF wlineF , int level , int indMoreLine) {
		super();
		init(program, acdLineDS , segCall,  dc,linenumber,isWLineF,wlineF , level , indMoreLine) ;
		currentfiller = null;
		currentdatacall = dc;
		initSpecificDataCall();
	}
	/**
	 * Same as the int variant, but the header line number comes from an IncrementString;
	 * currentlinenumber stays -1.
	 */
	public W3DataElement(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			IncrementString linenumber,
			boolean isWLineF, PacWLineF wlineF , int level , int indMoreLine) {
		super();
		init(program, acdLineDS , segCall,  dc,linenumber,isWLineF,wlineF , level , indMoreLine) ;
		currentfiller = null;
		currentdatacall = dc;
		initSpecificDataCall();
	}
	
	/**
	 * Takes both numberings; the IncrementString is used when it is non-null.
	 */
	public W3DataElement(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			int linenumber,
			IncrementString linenumberS,
			boolean isWLineF, PacWLineF wlineF , int level , int indMoreLine) {
		super();
		init(program, acdLineDS , segCall,  dc,linenumber,linenumberS,isWLineF,wlineF , level , indMoreLine) ;
		currentfiller = null;
		currentdatacall = dc;
		initSpecificDataCall();
	}
	
	
	/**
	 * Filler constructor: currentfiller is set before init, but init reassigns currentdatacall to
	 * dc. So initForAllTypes processes dc's extensions first and initSpecificFiller processes the
	 * filler's afterwards, and the values set later win.
	 */
	public W3DataElement(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			int linenumber,
			IncrementString linenumberS,
			Filler filler,
			boolean isWLineF, PacWLineF wlineF , int level , int indMoreLine) {
		super();
		currentdatacall = null;
		currentfiller = filler;
		init(program, acdLineDS , segCall,  dc,linenumber,linenumberS,isWLineF,wlineF , level , indMoreLine) ;
		// Must run after init so that the filler's more-line, picture and length values overwrite
		// any taken from dc.
		initSpecificFiller();
	}

	/**
	 * Stores the context, creates a fresh header for the program, blanks every field and then
	 * fills the shared fields. initToSpace must come before initForAllTypes, or the blanks would
	 * erase those values.
	 */
	private void init(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			int linenumber,
			boolean isWLineF, PacWLineF wlineF , int level, int indMoreLine) {
		programToGenerate = program;
		currentCDLineDS = acdLineDS;
		currentWLineF = wlineF;
		currentSegCall = segCall;
		currentdatacall = dc;
		currentlinenumber = linenumber;
		isFromWLineF = isWLineF;
		currentLevel = level;
		w3Header = new W3CommonDescription( programToGenerate );
		initToSpace();
		initForAllTypes(indMoreLine);	
	}
	
	/**
	 * Same sequence as the int overload, with the line number taken from the IncrementString.
	 */
	private void init(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			IncrementString linenumber,
			boolean isWLineF, PacWLineF wlineF, int level, int indMoreLine) {
		programToGenerate = program;
		currentCDLineDS = acdLineDS;
		currentWLineF = wlineF;
		currentSegCall = segCall;
		currentdatacall = dc;
		currentlinenumberS = linenumber;
		isFromWLineF = isWLineF;
		currentLevel = level;
		w3Header = new W3CommonDescription( programToGenerate );
		initToSpace();
		initForAllTypes(indMoreLine);	
	}
	
	/**
	 * Same sequence, keeping both the int and the IncrementString line numbers.
	 */
	private void init(PacProgram program,
			PacCDLineDataStructure acdLineDS,
			PacSegmentCall segCall,
			DataCall dc,
			int linenumber,
			IncrementString linenumberS,
			boolean isWLineF, PacWLineF wlineF , int level, int indMoreLine) {
		programToGenerate = program;
		currentCDLineDS = acdLineDS;
		currentWLineF = wlineF;	
		currentSegCall = segCall;
		currentdatacall = dc;
		currentlinenumber = linenumber;
		currentlinenumberS = linenumberS;
		isFromWLineF = isWLineF;
		currentLevel = level;
		w3Header = new W3CommonDescription( programToGenerate );
		initToSpace();
		initForAllTypes(indMoreLine);	
	}
	
	
	/**
	 * Sets each record field to _BLANCS cut to its width, so any field not filled later keeps this
	 * value. COFIC is set only here.
	 */
	private void initToSpace(){
		
		setCOFIC(_BLANCS);	
		setNUENR(_BLANCS);
		setNULIG(_BLANCS);
		setCORUB(_BLANCS);
		setCORTOT(_BLANCS);
		setREPET(_BLANCS);
		setNRURE(_BLANCS);
		setINDIC(_BLANCS);
		setSTRCO(_BLANCS);
		setCLASC(_BLANCS);
		setLCONT(_BLANCS);
		setNEGAT(_BLANCS);
		setSCONT(_BLANCS);
		setVCONT(_BLANCS);
		setCOFIM(_BLANCS);
		setNUENM(_BLANCS);
		setCORUM(_BLANCS);
		setPICTUS(_BLANCS);
		setPICTUC(_BLANCS);
		setSUPIC(_BLANCS);
		setLORUBI(_BLANCS);
		setLORUBE(_BLANCS);
		setPICTUI(_BLANCS);
		setUSAGEI(_BLANCS);
		setPICTUE(_BLANCS);
		setLORUBS(_BLANCS);
		setFILLER(_BLANCS);
		setTYRUB(_BLANCS);
		setVARIA(_BLANCS);
		
	}
	
	/**
	 * indMoreLine selects which entry of the call's more-lines list drives the control fields. It
	 * must be a valid index when that list is non-empty, because get is called on it without a
	 * bound check.
	 */
	private void initForAllTypes( int indMoreLine ) {

		// B3A is "U" whichever branch runs.
		if (isFromWLineF) {
			w3Header.setB3A_Value("U");
			if(currentWLineF.getDataStructure()!=null) {
				currentWLineF.getDataStructure().getName();
			} else {
				currentWLineF.getNativeCall();
			}

		} else {
			w3Header.setB3A_Value("U");
		}

		// COCA starts as "3"; updateDataCall may later change it to "31" and recopy the common
		// part.
		w3Header.setCOCA_Value("3");
		w3Header.setIED_Value(String.valueOf(currentLevel));
		w3Header.setB1_Value("F ");
		// B6 and NUENR take the segment name from its third character onwards, so the name needs
		// at least two characters; NUENR then keeps only two characters.
		w3Header.setB6_Value(currentSegCall.getSegment().getName()
				.substring(2));
		// next line number, as an alphanumeric string, or the given line number when no increment string is set
		String B7Value = currentlinenumberS != null ? currentlinenumberS.nextString() : String.valueOf(currentlinenumber);
		
		w3Header.setB7_Value(B7Value);
		// Copies the header as it stands now into the record; any later header change needs
		// another setPartieCommune call before it appears.
		setPartieCommune( w3Header.getCommonSegmentValue().toString() );
		setNUENR(currentSegCall.getSegment().getName().substring(2));
		setNULIG("100");
		if (currentdatacall != null) {
			// REPET is the maximum cardinality as three digits: 5 gives "0005", whose last three
			// characters are "005", while 1234 keeps only "234".
			String nbCaracValue = String.valueOf(currentdatacall.getMaximumCardinality());
			String padded = "000"+nbCaracValue;
			String nbCaracDigit = padded.substring(padded.length()-3);
			setREPET(String.valueOf(nbCaracDigit));
			// CORTOT gets the description label only when a description exists;
			// initSpecificDataCall may overwrite it later.
			if (currentdatacall.getDataDescription() != null)
				setCORTOT(currentdatacall.getDataDescription()
						.getLabel());
			
			
			// The cast assumes that each DataCall passed here is also a DataComponent.
			List extensions = ((DataComponent)currentdatacall).getExtensions();
			updateDataCall( extensions, indMoreLine );
		}
		
		// NRURE "00" and TYRUB "R" are defaults set after updateDataCall; the type-specific init
		// methods that run later may replace them.
		setNRURE("00");
		setTYRUB("R");
	}
	
	
	/**
	 * Runs after initForAllTypes: CORUB becomes "FILLER", REPET comes from the filler's
	 * cardinality, and the first PacFiller extension supplies the pictures, usage and lengths.
	 */
	private void initSpecificFiller(){
		
		// Recopies the header into the record; updateDataCall below may change COCA and recopy it
		// again.
		setPartieCommune( w3Header.getCommonSegmentValue().toString() );
		setCORUB("FILLER");
		
		String nbCaracValue = String.valueOf(currentfiller.getMaximumCardinality());
		String padded = "000"+nbCaracValue;
		String nbCaracDigit = padded.substring(padded.length()-3);
		setREPET(String.valueOf(nbCaracDigit));
		
		// The filler always uses its first more-line entry, whatever indMoreLine the constructor
		// received.
		int indMoreLine = 0 ;
		List extensionsList = ((DataComponent)currentfiller).getExtensions();
		
		updateDataCall( extensionsList, indMoreLine );
		// extract the pacbase filler element
		
		PacFiller pacFill = null;
		for (int i = 0; i < extensionsList.size(); i++) {
			Object object = extensionsList.get(i);
			if (object instanceof PacFiller) {
				pacFill = (PacFiller) object;
				break;
			}
		}
		
		if (pacFill != null) {
			setPICTUI(pacFill.getFormat());
			setPICTUE(pacFill.getFormat());
			setPICTUS(pacFill.getFormat());	
			// USAGEI keeps only the second character of the usage literal, the same character that
			// is passed to GetLength below.
			setUSAGEI(pacFill.getUsage().getLiteral().substring(1));
			PacPictureParser pp =new PacPictureParser(pacFill.getFormat());
			char usageChar = (pacFill.getUsage().getLiteral().charAt(1));
			// One computed length fills all three length fields, each padded to its own width: 12
			// becomes LORUBS "012" and LORUBI/LORUBE "00012".
			String lengthOfFill = String.valueOf(ExtractUtil.GetLength(pp, usageChar, 'X'));
			setLORUBS(lengthOfFill);
			setLORUBI(lengthOfFill);
			setLORUBE(lengthOfFill);
			
		}
		
		
		
	}
	
	/**
	 * Acts only when no filler is set and the call has exactly one of a data definition and a data
	 * description. A call with both or with neither keeps only the shared fields.
	 */
	private void initSpecificDataCall() {
		if (currentfiller == null && currentdatacall != null) {

			if (currentdatacall.getDataDefinition() != null
					&& currentdatacall.getDataDescription() == null) {
				if (currentdatacall.getDataDefinition() instanceof DataElement) {
					DataElement dataelement = (DataElement) currentdatacall.getDataDefinition();
					initFromDataDefinition(dataelement);
				} else if (currentdatacall.getDataDefinition() instanceof DataAggregate) {
					DataAggregate dataaggregate = (DataAggregate) currentdatacall.getDataDefinition();
					initFromDataDefinition(dataaggregate);
				} else if (currentdatacall.getDataDefinition() instanceof DataUnion) {
					DataUnion dataunion = (DataUnion) currentdatacall.getDataDefinition();
					initFromDataDefinition(dataunion);
				}

			}
			if (currentdatacall.getDataDefinition() == null
					&& currentdatacall.getDataDescription() != null) {
				if (currentdatacall.getDataDescription() instanceof DataElementDescription) {
					initFromDataDescription((DataElementDescription) currentdatacall.getDataDescription());
				} else if (currentdatacall.getDataDescription() instanceof DataAggregateDescription) {
					initFromDataDescription((DataAggregateDescription) currentdatacall.getDataDescription());
				} else if (currentdatacall.getDataDescription() instanceof DataUnionDescription) {
					initFromDataDescription((DataUnionDescription) currentdatacall.getDataDescription());
				}
			}
		}
	}
	
	/**
	 * Fills the element fields from the element's Pacbase extensions, falling back to its parent
	 * element's description wherever the element's own formats are empty.
	 */
	private void initFromDataDefinition(DataElement dataElement ) {
		
		// Extraction des extensions and pic retrieval
		
		PacDataElementDescription pacded = null;
		DataDescriptionExtension  pacdedExt = null;
		
		// Each extension is tried as a PacDataElementDescription and failed casts are ignored, so
		// pacded ends up as the last matching extension, not the first.
		Iterator<DataDescriptionExtension> extensions = dataElement.getDataDescription().getExtensions().iterator();
		while (extensions.hasNext()) {
			try {
				pacdedExt = extensions.next();
				pacded = (PacDataElementDescription) pacdedExt;
			} catch (ClassCastException cce) {
			}
		}
		
		RadicalEntityExtension entityExtension = null;	
		PacDataElement pdelt = null;
		// In the same way, pdelt ends up as the last PacDataElement extension.
		Iterator<RadicalEntityExtension> extensionsElt = dataElement.getExtensions().iterator();	
		while (extensionsElt.hasNext()) {
			entityExtension = extensionsElt.next();
			if (entityExtension instanceof PacDataElement) {
				pdelt = (PacDataElement) entityExtension;
			}
		}
		
		// Without a PacDataElement, nothing beyond the shared fields is filled, not even CORUB.
		if (pdelt==null) { return; }
		
		// VARIA gets the Cobol type name from its second character onwards, cut to one character.
		String variantGeneration = pdelt.getGenerationParameter().getCobolType().getName().substring(1);
		setVARIA(variantGeneration);
		
		setCORUB(dataElement.getName());
		setCORTOT(dataElement.getLabel());
		
		if (pacded != null ){
			
			PacDataElementDescription pacdedPar = null;
			
			// Extract the parent level
			if (pacded.getParent() != null) {
				// When the description has a parent, CORTOT is replaced by the parent's label and
				// pacdedPar becomes the last PacDataElementDescription extension of the parent.
				DataElement parentDataElement = pacded.getParent();
				setCORTOT(parentDataElement.getLabel());
				Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
				
				while (extensionsPar.hasNext()) {
					try {
						pacdedExt = extensionsPar.next();
						pacdedPar = (PacDataElementDescription) pacdedExt;
					} catch (ClassCastException cce) {
					}
				}
			}
			
			// The element's own output format wins if it is non-empty, otherwise the parent's is
			// used. Formats longer than 14 characters spill their tail into PICTUC: a 20-character
			// format puts characters 1-14 in PICTUS and characters 15-20 in PICTUC.
			if (pacded.getOutputFormat().length() > 0) {
				setPICTUS(pacded.getOutputFormat());
				if (pacded.getOutputFormat().length() > 14) {
					setPICTUC(pacded.getOutputFormat().substring(14));
				}
			} else {
				if (pacdedPar != null
						&& pacdedPar.getOutputFormat() != null) {
					setPICTUS(pacdedPar.getOutputFormat());
					if (pacdedPar.getOutputFormat().length() > 14) {
						setPICTUC(pacdedPar.getOutputFormat().substring(14));
					}
				}
			}
			
			// The internal and input pictures follow the same own-then-parent rule and are cut to
			// 10 characters.
			if (pacded.getInternalFormat().length() > 0) {
				setPICTUI(pacded.getInternalFormat());
			} else {
				if (pacdedPar != null
						&& pacdedPar.getInternalFormat() != null) {
					setPICTUI(pacdedPar.getInternalFormat());
				}
			}
			
			if (pacded.getInputFormat().length() > 0) {
				setPICTUE(pacded.getInputFormat());
			} else {
				if (pacdedPar != null
						&& pacdedPar.getInputFormat() != null) {
					setPICTUE(pacdedPar.getInputFormat());
				}
			}
			
			// usage is the second character of the owner's usage literal and is passed to
			// GetCobolLength for all three lengths.
			PacDataElementInternalUsageValues usageDefault = PacbaseModelService.GetUsage((DataElement) pacded.getOwner());
			char usage= usageDefault.getLiteral().charAt(1);
			
			setUSAGEI(pacded.getInternalUsage().getLiteral().substring(1));
			
			// Literal elements get zero lengths. Other elements get the Cobol lengths for output
			// (S), internal (I) and input (E), zero-padded to 3, 5 and 5 digits.
			if (!pacded.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
				setLORUBS(String.valueOf(ExtractUtil.GetCobolLength(pacded,	"S", usage)));
				setLORUBI(String.valueOf(ExtractUtil.GetCobolLength(pacded,	"I", usage)));
				setLORUBE(String.valueOf(ExtractUtil.GetCobolLength(pacded,	"E", usage)));
			} else {
				setLORUBI("00000");
				setLORUBE("00000");
				setLORUBS("000");
			}

			// TYRUB keeps its "R" default unless the transformed type is non-blank.
			if (PacTransformationDataElementType.transformDataElementType(
					pacded.getType()).trim().length() > 0) {
				setTYRUB(PacTransformationDataElementType.transformDataElementType(
						pacded.getType()));
			}

			// dans le cas ou on a des valeurs nulles on essaye de retrouver de récupérer les informations de la donnée parente.
			
			if (pacdedPar != null ){
				
				// When there is a parent, usage is recomputed from the parent's owner and USAGEI
				// from the element itself, replacing the value set above.
				usageDefault = PacbaseModelService.GetUsage((DataElement) pacdedPar.getOwner());
				usage= usageDefault.getLiteral().charAt(1);
			
				PacDataElementInternalUsageValues usageDE = PacbaseModelService.GetUsage(dataElement);
				setUSAGEI(usageDE.getLiteral().substring(1));
			
				// Lengths come from the parent only for the formats the element leaves empty; a
				// literal parent sets all three lengths to zero, overriding the element's own.
				if (!pacdedPar.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
					if (pacded.getOutputFormat().length() < 1) {
						setLORUBS(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar,	"S", usage)));
					}
					if (pacded.getInternalFormat().length() < 1) {
						setLORUBI(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "I", usage)));
					}
					if (pacded.getInputFormat().length() < 1) {
						setLORUBE(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "E", usage)));
					}
				} else {
					setLORUBI("00000");
					setLORUBE("00000");
					setLORUBS("000");
				}
				
				// An inherited type takes the parent's transformed type. Otherwise the element's
				// own transformed type is written even when it is blank, unlike the check above.
				if (pacded.getType().equals(PacDataElementTypeValues._INHERITED_LITERAL)) {
					setTYRUB(PacTransformationDataElementType.transformDataElementType(
							pacdedPar.getType()));
				} else {
					setTYRUB(PacTransformationDataElementType.transformDataElementType(
							pacded.getType()));
				}
				
			}
			
			// SUPIC is "Z" when blank-when-zero is true and blank when it is false. For any other
			// value it takes the parent's setting, and stays at its initial blank when there is no
			// parent.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
				setSUPIC("Z");
			} else if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) {
				setSUPIC("");
			} else {
				if (pacdedPar != null){
					if (pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
						setSUPIC("Z");
					}
					if (pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) {
						setSUPIC("");
					}
				}
			}
			// A "TS" picture becomes X(n), where n is the matching length without its leading
			// zeros: LORUBI "00012" gives "X(12)". These steps run last, after every length is
			// final.
			if (getPICTUI().trim().equals("TS")) {
				String LORUBI = trimLeft(getLORUBI().trim());
				setPICTUI("X(" + LORUBI + ")");
			}
			if (getPICTUE().trim().equals("TS")) {
				String LORUBE = trimLeft(getLORUBE().trim());
				setPICTUE("X(" + LORUBE + ")");
			}
			if (getPICTUS().trim().equals("TS")) {
				String LORUBS = trimLeft(getLORUBS().trim());
				setPICTUS("X(" + LORUBS + ")");
			}
		}
	}
	
	/**
	 * Removes all leading zeros for input.
	 *
	 * @param in the string to trim
	 * @return the string without its leading zeros
	 */
	public static String trimLeft(String in) {
		// Stops at the first non-zero character; an all-zero string such as "000" gives an empty
		// string, and an empty input is returned as empty.
		int i;
		for (i = 0; i < in.length() && in.charAt(i) == '0'; i++);
		return in.substring(i);
	}
	/**
	 * Aggregates get NRURE "**", zero lengths and blank pictures, usage and filler; CORTOT and
	 * TYRUB keep their earlier values.
	 */
	private void initFromDataDefinition(DataAggregate dataAggregate ) {
		
		setCORUB(dataAggregate.getName());
		setNRURE("**");
		setSUPIC(" ");
		setLORUBI("00000");
		setLORUBE("00000");
		setPICTUI("          ");
		setUSAGEI(" ");
		setPICTUE("          ");
		setLORUBS("000");
		setFILLER("     ");
		
	}
	/**
	 * Unions set only CORUB; every other field keeps what initForAllTypes left.
	 */
	private void initFromDataDefinition(DataUnion dataUnion) {	
		
		setCORUB(dataUnion.getName());	
		
	}
	/**
	 * Uses the first PacDataElementDescription extension, since this loop breaks, unlike the one
	 * in initFromDataDefinition, and copies its internal format into all three pictures. At least
	 * one such extension must exist, because pacExt is dereferenced without a null check.
	 */
	private void initFromDataDescription(DataElementDescription dataElementDescription) {

		//work local attribute
		Iterator extensions = dataElementDescription.getExtensions().iterator();
		PacDataElementDescription pacExt = null;
		
		while (extensions.hasNext()) {

			Object obj = extensions.next();

			if ( obj instanceof PacDataElementDescription) {
				pacExt = (PacDataElementDescription) obj;				
				break;
			}
		}

		// Push to the W3 object
		setCORUB(dataElementDescription.getName());
		setPICTUI(pacExt.getInternalFormat());
		setPICTUE(pacExt.getInternalFormat());
		setPICTUS(pacExt.getInternalFormat());
				
	}

	/**
	 * Aggregate descriptions set NRURE "00" and blank the pictures; LORUBI and LORUBE are not set
	 * here and keep their blank initial value.
	 */
	private void initFromDataDescription(DataAggregateDescription  dataAggregateDescription  ) {
		
		
		setCORUB(dataAggregateDescription.getName());
		setCORTOT(dataAggregateDescription.getLabel());
		setNRURE("00");
		setSUPIC(" ");
		setPICTUI("          ");
		setUSAGEI(" ");
		setPICTUE("          ");
		setLORUBS("000");
		setFILLER("     ");

		
		
		
	}
	/**
	 * Union descriptions set NRURE "R*", which setNRURE keeps whole because it already fills the
	 * two-column width.
	 */
	private void initFromDataDescription(DataUnionDescription dataUnionDescription) {
		
		setCORUB(dataUnionDescription.getName());
		setNRURE("R*");
		setPICTUI("          ");
		setUSAGEI(" ");
		setPICTUE("          ");
		setLORUBS("000");
		setFILLER("     ");
	}
	
	/**
	 * Applies the call's or the filler's Pacbase controls to the record. The loop stops at the
	 * first extension that is either a PacDataCall or a PacFiller, so at most one of the two
	 * branches below runs.
	 */
	private void updateDataCall(List extensions,int indMoreLine) {
		
		PacDataCall pacDataCall = null;
		PacFiller pacFiller = null;
		
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				break;
			}
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller) object;
				break;
			}
		}
		
		if (pacDataCall != null) {
			setINDIC(pacDataCall.getSortKey());
			if(pacDataCall.getPresenceCheck()!=null) {
				// Each presence flag is its enum text without the first character, and "None"
				// becomes a blank. The six results are joined and cut to STRCO's six columns.
				String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
				String ctlModi = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
				String ctlDele = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
				String ctlTyp4 = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
				String ctlTyp5 = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
				String ctlTyp6 = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);
				if( String.valueOf(ctlCreat).equals("None") ){
					ctlCreat = " ";
				}
				if( String.valueOf(ctlModi).equals("None") ){
					ctlModi = " ";
				}
				if( String.valueOf(ctlDele).equals("None") ){
					ctlDele = " ";
				}
				if( String.valueOf(ctlTyp4).equals("None") ){
					ctlTyp4 = " ";
				}
				if( String.valueOf(ctlTyp5).equals("None") ){
					ctlTyp5 = " ";
				}
				if( String.valueOf(ctlTyp6).equals("None") ){
					ctlTyp6 = " ";
				}
				
				setSTRCO(( ctlCreat ).concat( ctlModi ).concat( ctlDele ).concat( ctlTyp4 ).concat( ctlTyp5 ).concat( ctlTyp6 ));
			}
			// Class control is set only for the first more-line (index 0). "_None" blanks CLASC;
			// otherwise the text from its second character onwards is cut to one character.
			if(indMoreLine<1){		
				String classe = pacDataCall.getClassControl().toString().substring(1);
				if( String.valueOf(pacDataCall.getClassControl()).equals("_None") ){	
					setCLASC(_BLANCS);			
				} else {
					setCLASC(classe);		
				}
				
			}
			PacDataCallMore pacDataCallMor = null;
			List extensMoreLine = pacDataCall.getMoreLines();
			// indMoreLine indexes the more-lines list directly, so it must be below the list size.
			if (extensMoreLine != null && extensMoreLine.size() > 0) {
				pacDataCallMor = (PacDataCallMore) extensMoreLine.get(indMoreLine);
				if (pacDataCallMor != null) {
					setLCONT(pacDataCallMor.getOperator());
					setNEGAT(pacDataCallMor.getNegation());
					setSCONT(pacDataCallMor.getControlType());
					setVCONT(pacDataCallMor.getControlValue());
					// A target starting with "R*" switches COCA to "31" and recopies the header so
					// that the record shows the change.
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0 && pacDataCallMor.getUpdateTarget().substring(0, 2).equals("R*")) {
						w3Header.setCOCA_Value("31");
						setPartieCommune( w3Header.getCommonSegmentValue().toString() );
					}
					
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0) {
						setCOFIM(pacDataCallMor.getUpdateTarget().substring(0, 2));
					}

					// A target is split into a 2-character COFIM, a 2-character NUENM and the rest
					// in CORUM: "R*ABCUSTNO" gives "R*", "AB" and "CUSTNO". With exactly four
					// characters, such as "R*AB", CORUM falls back to the data definition's name,
					// unless COFIM is Y*, C* or A* or SCONT is W, C, R or I.
					if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {
						setNUENM(pacDataCallMor.getUpdateTarget().substring(2, 4));
						if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {
							setCORUM(pacDataCallMor.getUpdateTarget().substring(4));
						} else  {
							if(	!getCOFIM().equals("Y*") 
									&& !getCOFIM().equals("C*") 
									&& !getCOFIM().equals("A*")
									&& !getSCONT().equals("W")
									&& !getSCONT().equals("C")
									&& !getSCONT().equals("R")
									&& !getSCONT().equals("I")
									&& currentdatacall.getDataDefinition() != null
										
									)  {
								setCORUM(currentdatacall.getDataDefinition().getName());
							}
							
						}
					}
				}
			}
		}
		
		// Filler branch: the same more-line handling as for a data call, but without presence or
		// class controls. The CORUM fallback reads currentdatacall, which must then be non-null.
		if (pacFiller != null) {
			setINDIC(pacFiller.getSortKey());
			PacDataCallMore pacDataCallMor = null;
			List extensMoreLine = pacFiller.getMoreLines();

			if (extensMoreLine != null && extensMoreLine.size() > 0) {
				pacDataCallMor = (PacDataCallMore) extensMoreLine.get(indMoreLine);
				if (pacDataCallMor != null) {
					setLCONT(pacDataCallMor.getOperator());
					setNEGAT(pacDataCallMor.getNegation());
					setSCONT(pacDataCallMor.getControlType());
					setVCONT(pacDataCallMor.getControlValue());
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0 && pacDataCallMor.getUpdateTarget().substring(0, 2).equals("R*")) {
						w3Header.setCOCA_Value("31");
						setPartieCommune( w3Header.getCommonSegmentValue().toString() );
					}
					
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0) {
						setCOFIM(pacDataCallMor.getUpdateTarget().substring(0, 2));
					}

					if (pacDataCallMor.getUpdateTarget().trim().length() > 2) {
						setNUENM(pacDataCallMor.getUpdateTarget().substring(2, 4));
						if (pacDataCallMor.getUpdateTarget().trim().length() > 4) {
							setCORUM(pacDataCallMor.getUpdateTarget().substring(4));
						} else  {
							if(	!getCOFIM().equals("Y*") 
									&& !getCOFIM().equals("C*") 
									&& !getCOFIM().equals("A*")
									&& !getSCONT().equals("W")
									&& !getSCONT().equals("C")
									&& !getSCONT().equals("R")
									&& !getSCONT().equals("I")
									&& currentdatacall.getDataDefinition() != null
										)  {
								setCORUM(currentdatacall.getDataDefinition().getName());
							}
						}
					}
				}
			}
		}
		
	}
	/**
	 * The Length getters return the width from each field table.
	 */
	private int getCOFICLength() {
		return COFIC[1];
	}

	private int getNUENRLength() {
		return NUENR[1];
	}

	private int getNULIGLength() {
		return NULIG[1];
	}

	private int getCORUBLength() {
		return CORUB[1];
	}

	private int getCORTOTLength() {
		return CORTOT[1];
	}

	private int getREPETLength() {
		return REPET[1];
	}

	private int getNRURELength() {
		return NRURE[1];
	}

	private int getINDICLength() {
		return INDIC[1];
	}

	private int getSTRCOLength() {
		return STRCO[1];
	}

	private int getCLASCLength() {
		return CLASC[1];
	}

	private int getLCONTLength() {
		return LCONT[1];
	}

	private int getNEGATLength() {
		return NEGAT[1];
	}

	private int getSCONTLength() {
		return SCONT[1];
	}

	private int getVCONTLength() {
		return VCONT[1];
	}

	private int getCOFIM3Length() {
		return COFIM3[1];
	}

	private int getCOFIMLength() {
		return COFIM[1];
	}

	private int getNUENMLength() {
		return NUENM[1];
	}

	private int getCORUMLength() {
		return CORUM[1];
	}

	private int getPICTUSLength() {
		return PICTUS[1];
	}

	private int getPICTUCLength() {
		return PICTUC[1];
	}

	private int getSUPICLength() {
		return SUPIC[1];
	}

	private int getLORUBILength() {
		return LORUBI[1];
	}

	private int getLORUBELength() {
		return LORUBE[1];
	}

	private int getPICTUILength() {
		return PICTUI[1];
	}

	private int getUSAGEILength() {
		return USAGEI[1];
	}

	private int getPICTUELength() {
		return PICTUE[1];
	}

	private int getLORUBSLength() {
		return LORUBS[1];
	}

	private int getFILLERLength() {
		return FILLER[1];
	}

	private int getTYRUBLength() {
		return TYRUB[1];
	}

	private int getVARIALength() {
		return VARIA[1];
	}

	
	
	/**
	 * The Position getters turn the 1-based start into a 0-based string index, so CORUB {8,6}
	 * gives 7.
	 */
	private int getNUENRPosition() {
		return NUENR[0]-1;
	}

	private int getNULIGPosition() {
		return NULIG[0]-1;
	}

	private int getCORUBPosition() {
		return CORUB[0]-1;
	}

	private int getCORTOTPosition() {
		return CORTOT[0]-1;
	}

	private int getREPETPosition() {
		return REPET[0]-1;
	}

	private int getNRUREPosition() {
		return NRURE[0]-1;
	}

	private int getINDICPosition() {
		return INDIC[0]-1;
	}

	private int getSTRCOPosition() {
		return STRCO[0]-1;
	}

	private int getCLASCPosition() {
		return CLASC[0]-1;
	}

	private int getLCONTPosition() {
		return LCONT[0]-1;
	}

	private int getNEGATPosition() {
		return NEGAT[0]-1;
	}

	private int getSCONTPosition() {
		return SCONT[0]-1;
	}

	private int getVCONTPosition() {
		return VCONT[0]-1;
	}

	private int getCOFIM3Position() {
		return COFIM3[0]-1;
	}

	private int getCOFIMPosition() {
		return COFIM[0]-1;
	}

	private int getNUENMPosition() {
		return NUENM[0]-1;
	}

	private int getCORUMPosition() {
		return CORUM[0]-1;
	}

	private int getPICTUSPosition() {
		return PICTUS[0]-1;
	}

	private int getPICTUCPosition() {
		return PICTUC[0]-1;
	}

	private int getSUPICPosition() {
		return SUPIC[0]-1;
	}

	private int getLORUBIPosition() {
		return LORUBI[0]-1;
	}

	private int getLORUBEPosition() {
		return LORUBE[0]-1;
	}

	private int getPICTUIPosition() {
		return PICTUI[0]-1;
	}

	private int getUSAGEIPosition() {
		return USAGEI[0]-1;
	}

	private int getPICTUEPosition() {
		return PICTUE[0]-1;
	}

	private int getLORUBSPosition() {
		return LORUBS[0]-1;
	}

	private int getFILLERPosition() {
		return FILLER[0]-1;
	}

	private int getTYRUBPosition() {
		return TYRUB[0]-1;
	}

	private int getVARIAPosition() {
		return VARIA[0]-1;
	}
	
	@Override
	public void setCOFIC(String value) {
		// Text setters append _BLANCS and cut the result to the field width, so longer values are
		// truncated and shorter ones are left-aligned.
		super.setCOFIC((value + _BLANCS).substring(0, getCOFICLength()));
	}

	@Override
	public void setNUENR(String value) {
		super.setNUENR((value + _BLANCS).substring(0, getNUENRLength()));
	}

	@Override
	public void setNULIG(String value) {
		// Numeric setters prepend zeros and keep the rightmost width characters: "100" stays
		// "100", "7" becomes "007" and "1234" becomes "234".
		String padded = "000"+value;
		super.setNULIG(padded.substring(padded.length()-getNULIGLength()));
	}

	@Override
	public void setCORUB(String value) {
		super.setCORUB((value + _BLANCS).substring(0, getCORUBLength()));
	}

	@Override
	public void setCORTOT(String value) {
		super.setCORTOT((value + _BLANCS).substring(0, getCORTOTLength()));
	}

	@Override
	public void setREPET(String value) {
		String padded = "000"+value;
		super.setREPET(padded.substring(padded.length()-getREPETLength()));
	}

	@Override
	public void setNRURE(String value) {
		// Only two zeros are prepended, which is enough for the two-column width: "5" gives "05".
		String padded = "00"+value;
		super.setNRURE(padded.substring(padded.length()-getNRURELength()));
	}

	@Override
	public void setINDIC(String value) {
		super.setINDIC((value + _BLANCS).substring(0, getINDICLength()));
	}

	@Override
	public void setSTRCO(String value) {
		super.setSTRCO((value + _BLANCS).substring(0, getSTRCOLength()));
	}

	@Override
	public void setCLASC(String value) {
		super.setCLASC((value + _BLANCS).substring(0, getCLASCLength()));
	}

	@Override
	public void setLCONT(String value) {
		super.setLCONT((value + _BLANCS).substring(0, getLCONTLength()));
	}

	@Override
	public void setNEGAT(String value) {
		super.setNEGAT((value + _BLANCS).substring(0, getNEGATLength()));
	}

	@Override
	public void setSCONT(String value) {
		super.setSCONT((value + _BLANCS).substring(0, getSCONTLength()));
	}

	@Override
	public void setVCONT(String value) {
		super.setVCONT((value + _BLANCS).substring(0, getVCONTLength()));
	}

	@Override
	public void setCOFIM(String value) {
		super.setCOFIM((value + _BLANCS).substring(0, getCOFIMLength()));
	}

	@Override
	public void setNUENM(String value) {
		super.setNUENM((value + _BLANCS).substring(0, getNUENMLength()));
	}

	@Override
	public void setCORUM(String value) {
		super.setCORUM((value + _BLANCS).substring(0, getCORUMLength()));
	}

	@Override
	public void setPICTUS(String value) {
		super.setPICTUS((value + _BLANCS).substring(0, getPICTUSLength()));
	}

	@Override
	public void setPICTUC(String value) {
		super.setPICTUC((value + _BLANCS).substring(0, getPICTUCLength()));
	}

	@Override
	public void setSUPIC(String value) {
		super.setSUPIC((value + _BLANCS).substring(0, getSUPICLength()));
	}

	@Override
	public void setLORUBI(String value) {
		// LORUBI and LORUBE keep five digits: "12" becomes "00012".
		String padded = "00000"+value;
		super.setLORUBI(padded.substring(padded.length()-getLORUBILength()));
		
	}

	@Override
	public void setLORUBE(String value) {
		String padded = "00000"+value;
		super.setLORUBE(padded.substring(padded.length()-getLORUBELength()));
	}

	@Override
	public void setPICTUI(String value) {
		super.setPICTUI((value + _BLANCS).substring(0, getPICTUILength()));
	}

	@Override
	public void setUSAGEI(String value) {
		super.setUSAGEI((value + _BLANCS).substring(0, getUSAGEILength()));
	}

	@Override
	public void setPICTUE(String value) {
		super.setPICTUE((value + _BLANCS).substring(0, getPICTUELength()));
	}

	@Override
	public void setLORUBS(String value) {
		// LORUBS prepends five zeros but keeps only three columns, so "12" gives "012" and "1234"
		// gives "234".
		String padded = "00000"+value;
		super.setLORUBS(padded.substring(padded.length()-getLORUBSLength()));
	}

	@Override
	public void setFILLER(String value) {
		super.setFILLER((value + _BLANCS).substring(0, getFILLERLength()));
	}

	@Override
	public void setTYRUB(String value) {
		super.setTYRUB((value + _BLANCS).substring(0, getTYRUBLength()));
	}

	@Override
	public void setVARIA(String value) {
		super.setVARIA((value + _BLANCS).substring(0,getVARIALength()));
		
	}

	public ArrayList<W3DataElement> getW3dechildren() {
		return w3dechildren;
	}

	public void setW3dechildren(ArrayList<W3DataElement> w3dechildren) {
		this.w3dechildren = w3dechildren;
	}
	
	public String getNUENR_line() {
		// Line getters slice lineValue using the field tables. They need an object from the buffer
		// constructor whose line reaches the field's end column, 122 for VARIA; otherwise
		// lineValue is null or substring throws.
		return lineValue.substring(getNUENRPosition(), getNUENRPosition()+getNUENRLength());
	}
	
	public String getNULIG_line() {
		return lineValue.substring(getNULIGPosition(), getNULIGPosition()+getNULIGLength());
	}
	
	public String getCORUB_line() {
		return lineValue.substring(getCORUBPosition(), getCORUBPosition()+getCORUBLength());
	}
	
	public String getCORTOT_line() {
		return lineValue.substring(getCORTOTPosition(), getCORTOTPosition()+getCORTOTLength());
	}
	
	public String getREPET_line() {
		return lineValue.substring(getREPETPosition(), getREPETPosition()+getREPETLength());
	}
	
	public String getNRURE_line() {
		return lineValue.substring(getNRUREPosition(), getNRUREPosition()+getNRURELength());
	}
	
	public String getINDIC_line() {
		return lineValue.substring(getINDICPosition(), getINDICPosition()+getINDICLength());
	}
	
	public String getSTRCO_line() {
		return lineValue.substring(getSTRCOPosition(), getSTRCOPosition()+getSTRCOLength());
	}
	
	public String getCLASC_line() {
		return lineValue.substring(getCLASCPosition(), getCLASCPosition()+getCLASCLength());
	}
	
	public String getLCONT_line() {
		return lineValue.substring(getLCONTPosition(), getLCONTPosition()+getLCONTLength());
	}
	
	public String getNEGAT_line() {
		return lineValue.substring(getNEGATPosition(), getNEGATPosition()+getNEGATLength());
	}
	
	public String getSCONT_line() {
		return lineValue.substring(getSCONTPosition(), getSCONTPosition()+getSCONTLength());
	}
	
	public String getVCONT_line() {
		return lineValue.substring(getVCONTPosition(), getVCONTPosition()+getVCONTLength());
	}
	
	/**
	 * Returns COFIM, NUENM and CORUM together as one 10-character slice.
	 */
	public String getCOFIM3_line() {
		return lineValue.substring(getCOFIM3Position(), getCOFIM3Position()+getCOFIM3Length());
	}
	
	public String getCOFIM_line() {
		return lineValue.substring(getCOFIMPosition(), getCOFIMPosition()+getCOFIMLength());
	}
	
	public String getNUENM_line() {
		return lineValue.substring(getNUENMPosition(), getNUENMPosition()+getNUENMLength());
	}
	
	public String getCORUM_line() {
		return lineValue.substring(getCORUMPosition(), getCORUMPosition()+getCORUMLength());
	}
	
	public String getPICTUS_line() {
		return lineValue.substring(getPICTUSPosition(), getPICTUSPosition()+getPICTUSLength());
	}
	
	public String getPICTUC_line() {
		return lineValue.substring(getPICTUCPosition(), getPICTUCPosition()+getPICTUCLength());
	}
	
	public String getSUPIC_line() {
		return lineValue.substring(getSUPICPosition(), getSUPICPosition()+getSUPICLength());
	}
	
	public String getLORUBI_line() {
		return lineValue.substring(getLORUBIPosition(), getLORUBIPosition()+getLORUBILength());
	}
	
	public String getLORUBE_line() {
		return lineValue.substring(getLORUBEPosition(), getLORUBEPosition()+getLORUBELength());
	}
	
	public String getPICTUI_line() {
		return lineValue.substring(getPICTUIPosition(), getPICTUIPosition()+getPICTUILength());
	}
	
	public String getUSAGEI_line() {
		return lineValue.substring(getUSAGEIPosition(), getUSAGEIPosition()+getUSAGEILength());
	}
	
	public String getPICTUE_line() {
		return lineValue.substring(getPICTUEPosition(), getPICTUEPosition()+getPICTUELength());
	}
	
	public String getLORUBS_line() {
		return lineValue.substring(getLORUBSPosition(), getLORUBSPosition()+getLORUBSLength());
	}
	
	public String getFILLER_line() {
		return lineValue.substring(getFILLERPosition(), getFILLERPosition()+getFILLERLength());
	}
	
	public String getTYRUB_line() {
		return lineValue.substring(getTYRUBPosition(), getTYRUBPosition()+getTYRUBLength());
	}
	
	public String getVARIA_line() {
		return lineValue.substring(getVARIAPosition(), getVARIAPosition()+getVARIALength());
	}

	/**
	 * Null for objects built from a line buffer, since only the init methods create the header.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}
}
