package com.ibm.pdp.pacbase.generate.dialog.generate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.generate.CELine.CELineVisitor;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds the screen segment lines of a dialog into screenLines, from CE lines, CS lines and SQL
 * lines. Counters and flags carry state from one call to the next, so the order of calls matters.
 */
public class EY00PacbaseAndKernelVisitor {

    private CELineVisitor ceLineVisitor;
    private VariableForCELine varForCELine;

    // Dialog and screen to generate
    private PacDialog currentDialog;
    private PacScreen currentScreen;

    /**
	 * List of the generated lines for current Screen
	 */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	
	/**
	 * Parameter to identify the HELP screen file
	 */
	private PacScreen currentHelpScreen;
	boolean dialogOptionUpdate = false;
	/**
	 * Display and recept numbers from the latest CS structure with a non-zero count; they feed the
	 * three-digit order numbers.
	 */
	private int numberOfCSSegmentCall_Recept = 0;
	private int numberOfCSSegmentCall_Display = 0;
	private int numberOfCSSegmentCall_Recept_ForWAH1 = 0;
	private int numberOfCSSegmentCall_Display_ForWAH1 = 0;
	private boolean previousSegment = false;
	
	private boolean isGCLine = false;
	private boolean isGOLine = false;
	private boolean isGGLine = false;
	private boolean isGGLineScreen = false;
	/**
	 * Set once the help line is written; never reset here.
	 */
	private boolean lineWH5HWrited=false;
	
	private PacbaseLinksEntitiesService ples;

	/** generation EntryPoint */
	private RadicalEntity generationEntryPoint;

	private void formatGline(String typ, String desc) {
		if (isGGLine) {
			EY3V GLine = new EY3V();
	        PacbaseSegment.GRCLEEY  cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
	        cleEY3V.set_GRNUTIL_Value("0101");
	        if(isGGLineScreen ) {
	        	cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("A");
	        }
	        // Without a current screen, the dialog name stands in for the screen key.
	        if (currentScreen != null) {
	        	cleEY3V.set_G2_Value(currentScreen.getName());
			} else {
				cleEY3V.set_G2_Value(currentDialog.getName());
			}
	        cleEY3V.set_G1_Value("M");
	        cleEY3V.set_COCA_Value("H5");
	        // The first two characters of desc are the code. For code "01" with at least four
	        // characters, the character at index 3 fills GA, so "01 X" gives GA "X".
	        if (desc != null && desc.length() >= 2){
	        	String codeMat = desc.substring(0,2); 
	    		cleEY3V.set_GRG9AB_Value(codeMat);
	    		if (desc.length() >= 4 && codeMat.equals("01")){//entry code is MAT with a zone in its description 
	    			cleEY3V.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(desc.substring(3,4));								
				}
	    	}
	        // M and W lines reach screenLines only for type "G"; the help line below is added for
	        // any type.
	        GLine = prepLineForGLine(GLine, typ, desc, isGCLine, isGOLine, isGGLine);

	        if (typ.equals("G")) {
	        	screenLines.add(GLine);
	        }

	        // A new segment is built from the M line's content, so setting G1 to "W" does not
	        // touch the M line already added.
	        GLine = new EY3V(GLine.getCompleteContentForSegment());
			cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
			cleEY3V.set_G1_Value("W");
			if (typ.equals("G")) {
				screenLines.add(GLine);
			}
			if (currentScreen != null) {
				// The help screen is named after the dialog followed by HELP, so a screen whose
				// name after its first two characters is HELP never points to itself. Once
				// lineWH5HWrited is set, no further help line is written by this instance.
				if(!currentScreen.getName().substring(2).equals("HELP") && !lineWH5HWrited && dialogOptionUpdate){
					
					// Search the help screen in the generation perimeter
					String nameOfHelpScreen = currentDialog.getName().concat("HELP");
					RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfHelpScreen, "pacscreen", ples);
					if(obj instanceof PacScreen){
						currentHelpScreen = (PacScreen)obj;

						// The help line needs a program name when NMONIT is not "1", and a
						// transaction code when it is "1". The value it depends on is the one
						// later written to SYNOP.
						if((currentHelpScreen.getProgramExternalName().trim().length() > 0 
								|| varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1"))
								&& (currentHelpScreen.getTransactionCode().length()>0 
										|| !varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1"))){
									 // This segment is built only from the key group of the W
									 // line, so it starts with none of the W line's body; the body
									 // fields are set below.
									 GLine = new EY3V(GLine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
									 cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
									 cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");

									 cleEY3V.set_GRG9AB_Value("03");

									 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value("999");
									 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
									 if (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")) {
										 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getTransactionCode());
									 } else {
										 GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getProgramExternalName());
									 }

									 screenLines.add(GLine);
									 lineWH5HWrited=true;
						}
					}
				}
			} 

		}
	}

	/* 
	 * CE Lines  
	 */
	
	private void casePacCELineScreenCall(
			PacCELineScreenCall aPacCElineScreen) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			// Clearing first means only lines from this call are appended; help screens get no CE
			// lines.
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineScreen);
			screenLines.addAll(varForCELine.getScreenLines());
		}
		
	}

	// Manage display and sub-schema of current Category
	PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;
	PacScreenSubSchemaValues currentSubSchemaValue = PacScreenSubSchemaValues._NONE_LITERAL;
	
	private void casePacCELineCategory(PacCELineCategory aPacCElineCat) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineCat);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}

	private void casePacCELineField(PacCELineField aPacCElineField) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineField);
			screenLines.addAll(varForCELine.getScreenLines());
			// Cleared again so the lines of the first pass are not appended twice.
			varForCELine.initScreenLines();
			ceLineVisitor.formatCElineFieldSpecificStandartScreen(aPacCElineField);
			ceLineVisitor.formatCElineFieldIndicator(aPacCElineField);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}
	
	private void casePacCELineLabel(PacCELineLabel aPacCElineLab) {
		if(!currentScreen.getName().substring(2).equals("HELP")){
			varForCELine.initScreenLines();
			ceLineVisitor.doSwitch(aPacCElineLab);
			screenLines.addAll(varForCELine.getScreenLines());
		}
	}
	
	/*
	 * CS Lines
	 */
	
	/**
	 * Private class which keeps the block base, sub-schema and record type of a CS line segment call
	 */
	private class ExternalNameCSline {
		private PacBlockBase blockBaseCSline;
		private PacScreenSubSchemaValues subSchemaCSLine;
		private PacScreenRecordTypeValues recordTypeCSLine;
		
		PacBlockBase getBlockBase() {
			return blockBaseCSline;
		}
		void setBlockBase(PacBlockBase bbCSline) {
			blockBaseCSline=bbCSline;
		}
		
		PacScreenSubSchemaValues getSubSchemaCSLine() {
			return subSchemaCSLine;
		}
		void setSubSchemaCSLine(PacScreenSubSchemaValues ssCSLine) {
			subSchemaCSLine = ssCSLine;			
		}
		
		PacScreenRecordTypeValues getRecordTypeCSLine() {
			return recordTypeCSLine;
		}
		void setRecordTypeCSLine(PacScreenRecordTypeValues rtCSLine) {
			recordTypeCSLine=rtCSLine;
		}
		
		
	}
	
	private HashMap<String, ExternalNameCSline> listCodeSegmentBlockBase = new HashMap<String, ExternalNameCSline>();
	
	/**
	 * Read CS line and fill only the listCodeSegmentBlockBase when the blockBase is not null
	 * @param aCSLineSegmentCall
	 * @return listCodeSegmentBlockBase
	 */
	private HashMap<String, ExternalNameCSline> initializeBlocBaseForCSLines(PacCSLineSegmentCall aCSLineSegmentCall) {
		if (aCSLineSegmentCall.getBlockBase()!=null){
			ExternalNameCSline externalName = new ExternalNameCSline();
			externalName.setBlockBase(aCSLineSegmentCall.getBlockBase());
			externalName.setSubSchemaCSLine(aCSLineSegmentCall.getSubSchema());
			externalName.setRecordTypeCSLine(aCSLineSegmentCall.getRecordTypeValue());
			// Keyed by segment code; a later call with the same code replaces the earlier entry.
			// Calls without a block base are ignored.
			listCodeSegmentBlockBase.put(aCSLineSegmentCall.getSegmentCode(), externalName);
		}
		return listCodeSegmentBlockBase;
	}
	
	private HashMap<String, PacCSLineSegmentCall> listPacCSLineSegmentCall = new HashMap<String, PacCSLineSegmentCall>();
	
	/**
	 * Read CS line and fill only the listPacCSLineSegmentCall when the categoryNature is not null
	 * @param aCSLineSegmentCall
	 * @return listPacCSLineSegmentCall
	 */
	public HashMap<String, PacCSLineSegmentCall> initializePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
		if (aCSLineSegmentCall.getCategoryNature()!=null){
			// The key joins the segment code and the category nature literal; a repeated pair
			// replaces the earlier call.
			listPacCSLineSegmentCall.put(aCSLineSegmentCall.getSegmentCode()+aCSLineSegmentCall.getCategoryNature().getLiteral(), aCSLineSegmentCall);
		}
		return listPacCSLineSegmentCall;
	}
	
	/**
	 * List of the CS lines with a category nature (_H,_I...) not null
	 */
	private HashMap<String, PacAbstractCSLine> listAllPacCSLine = new HashMap<String, PacAbstractCSLine>();
	
	/**
	 * Récupération de toutes les lignes CS, segment 2F avec une catégorie
	 * @param aCSLine
	 * @return
	 */
	public HashMap<String, PacAbstractCSLine> initializeAllPacCSLine(PacAbstractCSLine aCSLine) {
		if (aCSLine.getCategoryNature()!=null){
			// The key joins the segment code and the category nature literal; a repeated pair
			// replaces the earlier line.
			listAllPacCSLine.put(aCSLine.getSegmentCode()+aCSLine.getCategoryNature().getLiteral(), aCSLine);
		}
		return listAllPacCSLine;
	}
	
	/**
	 * List of the CS lines (segment 2F)
	 */
	private ArrayList<PacAbstractCSLine> listAllCSLines = new ArrayList<PacAbstractCSLine>();
	
	/**
	 * Adds the CS line to the list when its category nature is not null
	 * @param aCSLine
	 * @return
	 */
	public ArrayList<PacAbstractCSLine> initializeAllCSLines(PacAbstractCSLine aCSLine) {
		if (aCSLine.getCategoryNature()!=null){
			// Unlike the maps, this list keeps duplicates and insertion order.
			listAllCSLines.add(aCSLine);
		}
		return listAllCSLines;
	}
	
		
	/**
	 * The map of the CS lines Structure
	 */
	private HashMap <PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
		
	/**
	 * Temporary list of Screne lines with the lines CS
	 */
	ArrayList<PacbaseSegment> screenLinesBeforeWLines;
	
	/**
	 * Initialise the CSLineStructure object to keep the values of the list Iterator of the CS lines 
	 * @param csLinesIterator
	 * @return a map of CS lines
	 */
	public HashMap <PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initializeDatasForCsLines (Iterator<PacAbstractCSLine> csLinesIterator) {
		PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.DIALOG);
		mapOfCSLinesStructure = csLineRO.initializeDatasForCsLines(csLinesIterator);
		return mapOfCSLinesStructure;
	}		

	/**
	 * Initialise the values number display of recept of the CS line 
	 * @param csLine
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine){
		// Requires initializeDatasForCsLines to have run first and the map to hold this category
		// nature; otherwise l is null. The first structure whose CS line equals csLine is used.
		ArrayList<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
		Iterator<PacScreenCsLineRankOrder.CSLineStructure> it = l.iterator();
		PacScreenCsLineRankOrder.CSLineStructure cs = null;
		while (cs == null && it.hasNext()){
			cs = it.next();
			if (!cs.getCSLine().equals(csLine)){
				cs = null;
			}
		}
		if (cs != null){
			// The WAH1 counters drop to 0 when the structure has no count of its own and isSegPrec
			// is true. Otherwise they keep the previous value. For example, previous display 3, cs
			// display 0 and segPrec true give a WAH1 display of 0, while
			// numberOfCSSegmentCall_Display stays 3.
			numberOfCSSegmentCall_Display_ForWAH1 = (cs.getNumberDisplay() != 0) ? cs.getNumberDisplay()  : (cs.isSegPrec() ? 0 : numberOfCSSegmentCall_Display_ForWAH1);
			numberOfCSSegmentCall_Recept_ForWAH1 = (cs.getNumberRecept() != 0) ? cs.getNumberRecept()  : (cs.isSegPrec() ? 0 : numberOfCSSegmentCall_Recept_ForWAH1);
			numberOfCSSegmentCall_Display = (cs.getNumberDisplay() != 0) ? cs.getNumberDisplay() : numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept = (cs.getNumberRecept() != 0) ? cs.getNumberRecept() : numberOfCSSegmentCall_Recept;
		}
		// previousSegment changes only when the structure carries a non-zero display or recept
		// number.
		if (cs != null && ((cs.getNumberDisplay() != 0) || (cs.getNumberRecept() != 0))) previousSegment = cs.isSegPrec();
	}
		
		
	/**
	 * Instantiate a H2 D line from a H2 B line
	 * @param aEY2H
	 * @return EY2H
	 */
	private EY2H instanciateH2_D_lineFrom_B_line(
			EY2H aEY2H) {
		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
		// The D line copies the B line but takes the display number, while the B line takes the
		// recept number.
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("D   ");
		// Get number CS segment call and format right
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
        // Left-pads to three digits and keeps the last three: 7 gives "007", 42 gives "042", 1234
        // gives "234".
        String str = "000" + numOrdreCS;			        
        String numOrdreCSDigit  = (str.substring (str.length() - 3));
        anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value( numOrdreCSDigit);
		return anotherEY2H;
	}
	
	/**
	 * Instantiate WC or HT from a line GC or GG
	 * HT exist per column
	 * @param line
	 */
	public void instanciateWC_HTForGGSegment(PacbaseGeneratorForSQL.SQLGGLineForDag line) {
		EY1C aEY00 = new EY1C();
		
		PacbaseSegment.GRCLEEY cle = aEY00.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentScreen.getName());
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A");
		cle.set_COCA_Value("HT");
		
		StringBuilder sb = new StringBuilder(line.getSegmentCodeInCS());
		sb.append(' ').append(line.getAccessCode());
		
		// The key holds the segment code, a space, then the access code.
		cle.get_GRG4A7_Groupe_Value().set_GRG4A6_Value(sb.toString());
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(String.valueOf(line.getOrdre()));
		if(line.isAdd()){
			cle.set_G8_Value("C");
		}else{
			cle.set_G8_Value("R");
		}
		// For orders W, O and P, the body is the column followed by the host variable.
		if (line.getOrdre()=='W' || line.getOrdre()=='O' || line.getOrdre()=='P'){
			aEY00.set_GRPR19_Value(line.getColumn()+line.getHostvariable());
		}else{
			if (line.getColumn()!=null){//HT Line
				 aEY00.set_GRPR19_Value(line.getColumn());
				 if(line.getHostvariable()!=null && line.getHostvariable().trim().length()>0){
					 
					//Creation d'une ligne B
					EY1C bEY00 = new EY1C(aEY00.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleb = bEY00.get_GRCLEEY_Groupe_Value();
					cleb.get_GRG4A7_Groupe_Value().set_G7_Value("H");
					bEY00.set_GRPR19_Value(line.getHostvariable());
					
					if (varForCELine.currentCategory.equals("_R")) {
						screenLines.add(bEY00);
					} else if (line.getAccessCode().equals(
							"RN")
							|| line.getAccessCode().equals(
									"DC")
							|| line.getAccessCode().equals(
									"CL")) {
						// Do nothing
					} else {
						screenLines.add(bEY00);
					}
				 }
			 }else {
				 
				 // With a blank order and no column, G9 takes the three-digit display number and
				 // GAAB the organization.
				 if (line.getOrdre()==' '){
					cle.set_G8_Value(" ");
					// Get number CS segment call and format right
					String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
			        String str = "000" + numOrdreCS;			        
			        String numOrdreCSDigit  = (str.substring (str.length() - 3));
					cle.get_GRG9AB_Groupe_Value().set_GRG9_Value( numOrdreCSDigit);
					cle.get_GRG9AB_Groupe_Value().set_GRGAAB_Value(line.getOrg());							
				 }
				aEY00.set_GRPR19_Value(line.getDescription());
			}
		}
		
		// Category _R keeps every line. Other categories drop lines whose access code is RN, DC or
		// CL.
		if (varForCELine.currentCategory.equals("_R")) {
			screenLines.add(aEY00);
		} else if (line.getAccessCode().equals(
				"RN")
				|| line.getAccessCode().equals(
						"DC")
				|| line.getAccessCode().equals(
						"CL")) {
			// Do nothing
		} else {
			screenLines.add(aEY00);
		}
	}
	
	
	/**
	 * Instantiate CS lines with an equivalent DL1 segment
	 * Instantiate a H2 B line from the CS line with category
	 * @param csLine
	 * @return a H2 Line
	 */
	private EY2H instanciateEY2Hfrom(PacAbstractCSLine csLine) {
		EY2H aEY2H = new EY2H();
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
    	cle.set_GRNUTIL_Value("0101");
 		// Without a current screen, the dialog name stands in for the screen key.
 		if (currentScreen!=null) {
			cle.set_G2_Value(currentScreen.getName());
 		} else {
 			cle.set_G2_Value(currentDialog.getName());
 		}
    	cle.set_G1_Value("W");
    	cle.set_GRG3BIS_Value("B   ");
    	cle.set_COCA_Value("H2");
    	if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
    		// The enum's string form is used without its first character. A _NONE_LITERAL value
    		// leaves the field at its default.
    		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
    	}
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
        String str = "000" + numOrdreCS;			        
        String numOrdreCSDigit  = (str.substring (str.length() - 3));
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value( numOrdreCSDigit);
		String numLigneCS = String.valueOf(csLine.getLineNumber()); 
        // Keeps the last two digits: 5 gives "05", 123 gives "23".
        str = "00" + numLigneCS;
        String numLigneCSDigit  = (str.substring (str.length() - 2));    				
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(numLigneCSDigit);
 
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		if (currentScreen!=null) {
	    	pr2H.set_COECR_Value(currentScreen.getName());
 		} else {
 			pr2H.set_COECR_Value(currentDialog.getName());
 		}
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
    	pr2H.set_NULIM_Value(csLine.getLineNumber());
    	if (!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
    		aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
    	}else {
    		aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
    	}
    	pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());
    	String accessKeySource = csLine.getAccessKeySource();
    	pr2H.set_GRZACLE_Value(accessKeySource);

		// When the first four characters of the key source end the screen name, the text from
		// index 5 onward goes to CORUM. Index 4 is skipped.
		if (accessKeySource.length() > 3 && currentScreen != null) {
			String aks = accessKeySource.substring(0,4);		
			if (currentScreen.getName().endsWith(aks)) {
				aks = accessKeySource.substring(5);
				pr2H.set_CORUM_Value(aks);	
			}	
		}
    			
    	// CLENM takes the data element name when one is set, otherwise the access key.
    	if (csLine.getDataElement()!=null) {
        	pr2H.set_CLENM_Value(csLine.getDataElement().getName());
    	}else {
    		pr2H.set_CLENM_Value(csLine.getAccessKey());
    	}    	
 
    	if (!csLine.getOrganization().equals(PacScreenOrganizationValues._NONE_LITERAL)) {
    		pr2H.set_ORGA_Value(String.valueOf(csLine.getOrganization()).substring(1));
    	}
    	if (!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
    		pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
    	}
    	if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
    		pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
    	} 
    	if (!csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
    		pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
    	}
    	String gl ="00" +String.valueOf((csLine.getGenerateLevel()));
		pr2H.set_NIVST_Value(gl.substring(gl.length()-2));
    	if (!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
    		pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
    	}
    	if (csLine.getExternalName()!=null) {
    		pr2H.set_GRNOMEXT_Value(csLine.getExternalName());
    	}
		
    	return aEY2H;
	}
}
