package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.CELine.CELineVisitor;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.PacbaseGeneratorForSQL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class EY00PacbaseAndKernelVisitor {
	
	// PACBASE SCREEN AND KERNAL COMPONENTS
	
	/** The CELine visitor (EY2C to EY4E) */
	private CELineVisitor ceLineVisitor;
	
	/** The class that keeps the context information for the generation of the CE lines */
	private VariableForCELine varForCELine;
	
	/** Current PacDialog */
	private PacDialog currentDialog;
	
	/** Current PacScreen */
	private PacScreen currentScreen;
	
	/** The various line of the screen (ey1H to EE4E) */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	
	/** Current PacScreen of HELP */
	private PacScreen currentHelpScreen;
	
	private int nuligGG = 0; // ULIGW for Line GG
	
	/** flag for the update of the dialog option */
	boolean dialogOptionUpdate = false;
		
	/** Variant for Cobol loading : 01, 02, 04, 05 or ".." (for PSC, X0, UC, H1, V1) */
	public String currentVaria;
	
	/** Variant for Map format (for PAS) */
	public String currentVarib;
	
	/** flag to wtite an MI2 if param21OnGGLine**/
	boolean param21OnGGLine = false;
	
	/** flag to not write several W lineFor H5 */
	private boolean lineWH5HWrited = false;

	/** List SB lines for write */
	private ArrayList<PacbaseSegment> WHELineForDialog = new ArrayList<PacbaseSegment>();
	
	/** flag for Line PSB present on a GG Line (=no MG lines)*/
	boolean psbLineOnGGLine = false;
	
	/** Options of the dialog */
	private Set<String> tabOptionsDialog = new HashSet<String>();
	
	/** Pacbase Links Entities */
	private PacbaseLinksEntitiesService ples;
	
	/**
	 * The current radical entity (pacdialog or pacshort) at the origin of the
	 * generation
	 */
	private RadicalEntity generationEntryPoint;
	
	boolean nomap = false;
	boolean ssmon = false;
	
	public HashMap<String, PacbaseGeneratorForSQL.SQLDag> lsSQLAccess;
	public HashMap<String, String> lsSQLDisplayUseForDag;
	public HashMap<String, String> lsSQLReceptionUseForDag;
	
	/**
	 * This manager is static, so one instance is shared by all visitors.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	
	
	/**
	 * Case PacScreen<BR>
	 */
	private void casePacScreen(PacScreen aPacScr) {
		
		// The SQL maps are recreated for each screen, so nothing is carried over from the previous
		// screen.
		lsSQLAccess = new HashMap<String, PacbaseGeneratorForSQL.SQLDag>();
		lsSQLDisplayUseForDag = new HashMap<String, String>();
		lsSQLReceptionUseForDag = new HashMap<String, String>();

		
		currentScreen = aPacScr;
		
		varForCELine.currentCategory = " ";
		
		varForCELine.currentLabelPresentationScreen = String
				.valueOf(aPacScr.getLabelPresentation());
		
		// A null or empty initial character keeps the previous context value.
		if (aPacScr.getInitialCharacter() != null && aPacScr.getInitialCharacter().length() > 0 ) {
			varForCELine.currentScreenInitialCharac = aPacScr.getInitialCharacter();
		}
		// Only values above 1 override, so a column or tab count of 0 or 1 keeps the value already
		// in the context.
		if (aPacScr.getScreenColumnNumber() > 1) {
			varForCELine.currentScreenColumnNumber = aPacScr.getScreenColumnNumber();
		}
		if (aPacScr.getTabs() > 1) {
			varForCELine.currentScreenTab = aPacScr.getTabs();
			if (varForCELine.currentScreenColumnNumber > 1 && 
					varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {
				// Integer division, for example 80 columns and 3 tabs give 26. It is computed only
				// when the column number exceeds the tab count.
				varForCELine.pasForTabulPoint = varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab;
			}
		}
		if (aPacScr.getScreenLineNumber() > 0) {
			String mlNumber = "00" + aPacScr.getScreenLineNumber();
			// Keeps the last two digits of the line number, for example 5 gives "05" and 24 gives
			// "24". A value of 120 would give "20".
			varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length() - 2);
		}
		
		// Start with EY1H
		EY1H screenDefinitionE = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1 = screenDefinitionE.get_GRCLEEY_Groupe_Value();
		cleEY1.set_GRNUTIL_Value("0101");
		cleEY1.set_G2_Value(aPacScr.getName());
		cleEY1.set_COCA_Value("E ");

		cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("01RJ ");
		cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

		// Set EY1 in List
		screenLines.add(screenDefinitionE);
		
		// The dialog is resolved once per visitor, from the first two characters of the screen
		// name. Later screens reuse currentDialog and the options already collected.
		if ( currentDialog == null ) {
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
					aPacScr.getName().substring(0, 2), "pacdialog", ples);
			if ( obj instanceof PacDialog) {
				currentDialog = (PacDialog) obj;
				doSwitch(currentDialog);
				ceLineVisitor.setCurrentDialog(currentDialog);
				String groupForMultiRow = "";
				Iterator<?> goLinesIterator = aPacScr.getGOLines().iterator();
				Object obj2;
				while (goLinesIterator.hasNext()) {
					obj2 = goLinesIterator.next();
					if ( obj2 instanceof PacInputAidGLine ) {
						List ls = detailManager.getAsGLineList( (PacInputAidGLine) obj2 , false);
						
			    		Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
			    	    while (it.hasNext()) {
			    	    	PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
			    	    	String optionsGO = iacdm.getDescription();
			    	    	if ( optionsGO != null && optionsGO.trim().length() != 0 ) {
								String options = optionsGO.trim();
								StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
								
								while (tokenizer.hasMoreTokens()) {
									String token = tokenizer.nextToken();	
									if ( token.equals("MULTIROW=YES") ) {
										// From input-aid lines only MULTIROW=YES is recorded, and
										// no file group is added here.
										tabOptionsDialog.add(token); // no tab for NO MULTIROW
									}
								}
							}
			    	    }
					}
					else  if ( obj2 instanceof PacGLine ) {
						String optionsGO = ((PacGLine) obj2).getDescription();
						if ( optionsGO != null && optionsGO.trim().length() != 0 ) {
							String options = optionsGO.trim();
							StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
							
							while (tokenizer.hasMoreTokens()) {
								String token = tokenizer.nextToken();
								// Tokens are read left to right, so the last NOMAP token on the G
								// lines decides nomap.
								if ( token.length() >= 5 && token.equals("NOMAP=NO") ) {
									nomap = false;
								}
								if ( token.length() >= 5 && (token.equals("NOMAP") || token.equals("NOMAP=YES")) ) {
									nomap = true;
								}
								// A token such as "MULTIROW=FI01,5" gives "FI01" from positions 9
								// to 12, skips position 13 and left-pads the rest to three digits,
								// so "FI01005" is appended to groupForMultiRow. A longer count
								// keeps only its last three digits, and a token of exactly 14
								// characters gives "000".
								if ( token.length() > 13 && token.substring(0, 9).equals("MULTIROW=")) {
									tabOptionsDialog.add(token.substring(0, 8));
									String fienr = token.substring(9, 13);
									String rowsetS = token.substring(14);
									String rowset3 = "000" + rowsetS;
									String rowset = rowset3.substring(rowset3.length() - 3);
									groupForMultiRow = groupForMultiRow.concat(fienr).concat(rowset);
								}
							}
						}
					}
				} // end while GLines
				String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
				
				if ( !aPacScr.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL) ) {
					varia = String.valueOf(aPacScr.getCobolType()).substring(1); // take screen cobol type by priority
					currentVaria = varia; // for MI kernel line
				} 
				String varib = String.valueOf(currentDialog.getMapType()).substring(1);
				if ( !aPacScr.getMapType().equals(PacMapTypeValues._NONE_LITERAL) ) {
					varib = String.valueOf(aPacScr.getMapType()).substring(1); // take screen map type by priority
					currentVarib = varib;
				} 
				// currentVari joins the fields, which this block assigns only when the screen's
				// own type overrides the dialog's. The dialog-level values reach setEY4HOption
				// through varia and varib.
				varForCELine.currentVari = currentVaria.concat(currentVarib);
				getPacLinksEntitiesService().checkValidityVariant(aPacScr);
					// Modification of current CELIne context 
				varForCELine.dialogComplement = setEY4HOption(tabOptionsDialog, varForCELine.dialogComplement, varia, varib, groupForMultiRow);
				dialogOptionUpdate = true;

				varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
				if ( ! nomap ) {
					screenLines.add(varForCELine.dialogComplement);
				}
				//we use a temp variable to create the W line with same option
				varForCELine.dialogComplement=new EY4H(varForCELine.dialogComplement.getCompleteContentForSegment());
				varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
				// For variant X1, an empty CPCOB1 or CPCOBM is filled from COECR1 followed by
				// COECRD, but only when COECRD is not blank.
				if (varForCELine.currentVari.equals("X1")&&varForCELine.dialogComplement.get_CPCOB1_Value().trim().length()<1&&(varForCELine.dialogComplement.get_COECRD_Value().trim().length()>0)) {
					varForCELine.dialogComplement.set_CPCOB1_Value(varForCELine.dialogComplement.get_GRCOECR_Groupe_Value().get_COECR1_Value()+varForCELine.dialogComplement.get_COECRD_Value());
				}
				if (varForCELine.currentVari.equals("X1")&&varForCELine.dialogComplement.get_CPCOBM_Value().trim().length()<1&&(varForCELine.dialogComplement.get_COECRD_Value().trim().length()>0)) {
					varForCELine.dialogComplement.set_CPCOBM_Value(varForCELine.dialogComplement.get_GRCOECR_Groupe_Value().get_COECR1_Value()+varForCELine.dialogComplement.get_COECRD_Value());
				}
				screenLines.add(varForCELine.dialogComplement);
			}

		}
		
		// Start with EY1H
		EY1H screenDefinition = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
		cleEY1H.set_GRNUTIL_Value("0101");
		cleEY1H.set_G2_Value(aPacScr.getName());
		cleEY1H.set_G1_Value("M");
		cleEY1H.set_COCA_Value("H ");
		cleEY1H.get_GRG4A7_Groupe_Value().set_G7_Value("00");
		cleEY1H.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
		screenDefinition = prepLineForDefinition( screenDefinition, aPacScr, currentDialog );
		// With nomap, both map options are marked with "$" and the M definition line is not
		// written.
		if ( nomap ) {
			screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAPM_Value("$");
			screenDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAVM_Value("$");
		}
		if ( ! nomap ) {
			screenLines.add(screenDefinition);
		}
		//we use a temp variable to create the W line with same option
		screenDefinition=new EY1H(screenDefinition.getCompleteContentForSegment());
		cleEY1H = screenDefinition.get_GRCLEEY_Groupe_Value();
		cleEY1H.set_G1_Value("W");
		screenLines.add(screenDefinition);
		
		// GG Lines	
		
		Iterator<?> ggLinesIterator = aPacScr.getGGLines().iterator();
		// W H5 line pointing to the HELP screen of the dialog, written only once
		if (aPacScr.getGGLines().isEmpty() && currentScreen != null && !currentScreen.getName().substring(2).equals("HELP") && lineWH5HWrited == false ) {
			String nameOfHelpScreen =  currentDialog.getName().concat("HELP");
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
					nameOfHelpScreen, "pacscreen", ples);
			if ( obj instanceof PacScreen) {
				currentHelpScreen = (PacScreen) obj;
				// With NMONIT "1" the HELP screen needs a transaction code, and otherwise it needs
				// a program external name. The same choice sets SYNOP below.
				if ( 
						( currentHelpScreen.getProgramExternalName().trim().length() > 0 || varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") )
						&& 
						( currentHelpScreen.getTransactionCode().length() > 0 || ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") ) )
				) {
					EY3V GLine = new EY3V();
					PacbaseSegment.GRCLEEY cleEY3V = GLine.get_GRCLEEY_Groupe_Value();
					cleEY3V.set_GRNUTIL_Value("0101");
					cleEY3V.set_G2_Value(currentScreen.getName());
					cleEY3V.set_G1_Value("W");
					cleEY3V.set_COCA_Value("H5");
					cleEY3V.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("H");
					cleEY3V.set_GRG9AB_Value("03");
					GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRNULIGX_Groupe_Value().set_NULIG_Value("999");
					GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNMO_Value("03");
					if ( ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")) )
						GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getProgramExternalName());
					else
						GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRDEBLIB_Groupe_Value().get_GRSYNGR_Groupe_Value().set_SYNOP_Value(currentHelpScreen.getTransactionCode());
					screenLines.add(GLine);
					lineWH5HWrited = true;
				}
			}
		}
		
		// casePacGLine may set this flag. It must be false before the GG lines so that the
		// buffered W lines are appended only when no PSB line appeared.
		psbLineOnGGLine  = false;
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			setIsGGLine(true);
			setIsGGLineScreen(true);
			// nuligGG steps by 10 per GG line and is never reset here. Numbering continues across
			// screens and into the monitor GG lines below.
			nuligGG = nuligGG + 10;
			casePacGLine(obj);
			setIsGGLine(false);
			setIsGGLineScreen(false);
		}
		
		if ( psbLineOnGGLine == false) { //"no MG lines"
			screenLines.addAll(WHELineForDialog);	
		}
		
		// PACDIALOG OPTIONS
		
		// MI2
		if (varForCELine.currentVari.equals("4F") || varForCELine.currentVari.equals("FR") || varForCELine.currentVari.equals("4C") || varForCELine.currentVari.equals("5C") || varForCELine.currentVari.equals("6C") 
				|| varForCELine.currentVari.equals("KC")
		|| varForCELine.currentVari.equals("RR") || currentVaria.equals("M") || currentVaria.equals("Y")|| currentVaria.equals("O") || (currentVaria.equals("8")) || (currentVaria.equals("3"))|| (currentVaria.equals("Q"))|| (currentVaria.equals("I"))|| (currentVaria.equals("2"))|| (currentVaria.equals("7"))
		|| ((varForCELine.currentVari.equals("FS")||varForCELine.currentVari.equals("UC")) && (tabOptionsDialog.contains("LOGMES") || tabOptionsDialog.contains("LOGMES=YES"))) || (param21OnGGLine && (varForCELine.currentVari.equals("00") || varForCELine.currentVari.equals("X0") || varForCELine.currentVari.equals("U0") || varForCELine.currentVari.equals("02") || varForCELine.currentVari.equals("X2"))) ) {
			varForCELine.writeMI2 = true;
		}
		
		// W H7 LINE SERVICE
		if (varForCELine.currentVari.equals("04") || varForCELine.currentVari.equals("X4") || varForCELine.currentVari.equals("05") || varForCELine.currentVari.equals("X5")) {
		  instantiateW_H7(currentDialog,currentScreen,currentVarib);	
		}
		
		// SS/MON SECTION
		if ( ssmon && ! (varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NOPSB_Value().equals("1") )) {
			if ( currentDialog.getMonitors() != null ) {
				PacDialogMonitor monitorLine;
				Iterator<PacDialogMonitor> monitorLinesIterator = currentDialog.getMonitors().iterator();
				while (monitorLinesIterator.hasNext()) {
					monitorLine = monitorLinesIterator.next();
					PacScreenCalledMonitorImpl screenCalledLine;
					Iterator<PacScreenCalledMonitorImpl> screenCalledLinesIterator = monitorLine.getPacScreensCalled().iterator();
					while (screenCalledLinesIterator.hasNext()) {
						screenCalledLine = screenCalledLinesIterator.next();
						if ( currentScreen.getName().equals(screenCalledLine.getPacScreen().getName()) ) {
							PacDialogMonitor monitorLineAssociated = monitorLine;
							PacScreen screenAssMonit;
							RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, 
									monitorLineAssociated.getMonitor().getName(), "pacscreen", ples);
							if ( objSc instanceof PacScreen) {
								screenAssMonit = (PacScreen) objSc;
								Object obj;
								Iterator<?> ggLinesIteratorAssMonit = screenAssMonit.getGGLines().iterator();
								// The flag is reset for the monitor lines, but WHELineForDialog is
								// not appended again afterwards.
								psbLineOnGGLine  = false;
								while (ggLinesIteratorAssMonit.hasNext()) {
									obj = ggLinesIteratorAssMonit.next();
									setIsGGLine(true);
									setIsGGLineScreen(true);
									nuligGG = nuligGG + 10;
									casePacGLine(obj);
									setIsGGLine(false);
									setIsGGLineScreen(false);
								}
							}
						}
					}
				}
			}
		}
	}
	
}
