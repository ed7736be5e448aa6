package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Visitor that turns a Pacbase dialog into generation lines.
 */
public class EY00PacbaseAndKernelVisitor {

	/** The variables shared for the CE lines */
	private VariableForCELine varForCELine;

	/** the current Pacbase Dialog */
	private PacDialog currentDialog;

	/** the current Pacbase Screen */
	private PacScreen currentScreen;

	/** the result of the visitor */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	/** line number for GG lines */
	private int nuligGG = 0;

	/** the HE lines of the dialog */
	private ArrayList<PacbaseSegment> WHELineForDialog = new ArrayList<PacbaseSegment>();

	boolean psbLineOnGGLine = false;
	
	/** the block name for DH Line */
	private String PY3H_COBLOC = null;

	/** boolean indicating if Screen Organization is D*/
	boolean organD = false;

	/** The tab containing options*/
	private Set<String> tabOptionsDialog = new HashSet<String>();

	/**
	 * Line counter for EY2L lines; restarts at 100 for each block base.
	 */
	private int pcbline = 0; 

	int nuliDH2=-1;

	/** indicator of the first segment composition*/
	private boolean alreadyInit = false;

	/** the links-entities service*/
	private PacbaseLinksEntitiesService ples;

	/** the entry point for generation*/
	private RadicalEntity generationEntryPoint;	

	/**
	 * Kept across calls; only GO line options change it.
	 */
	boolean nomap=false;

	/** Input aid detail manager*/
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * Case of the PacDialog objects.
	 * 
	 * @param aPacDial the object to treat
	 */
	private void casePacDialog(PacDialog aPacDial) {

		// Creation of EY1H (Dialog definition) if not screen and no other dialog
		if (currentScreen == null && currentDialog==null ) {
			// Written only on the first visit and only when no screen is being generated.
			EY1H dialogDefinitionE = new EY1H();
			PacbaseSegment.GRCLEEY cleEY1 = dialogDefinitionE.get_GRCLEEY_Groupe_Value();
			cleEY1.set_GRNUTIL_Value("0101");
			cleEY1.set_G2_Value(aPacDial.getName());

			cleEY1.set_COCA_Value("E ");
			cleEY1.get_GRG4A7_Groupe_Value().set_GRG4A6_Value("01RJ ");
			cleEY1.get_GRG4A7_Groupe_Value().set_G7_Value("91");

			screenLines.add(dialogDefinitionE);
		}

		// HC dialog Complement Line indicator M
		varForCELine.dialogComplement = new EY4H();

		// Only the first dialog visited becomes current; later calls keep it, so options, names
		// and block base below come from that first dialog, not from the argument.
		if (currentDialog==null) {
			currentDialog =aPacDial;	
		}

		// dialog Label Presentation
		varForCELine.currentLabelPresentationDialog = String.valueOf(aPacDial.getLabelPresentation());

		// dialog Complement Initial Character
		if (aPacDial.getInitialCharacter() != null && aPacDial.getInitialCharacter().length() > 0) {
			// An empty or null initial character leaves the previous value.
			varForCELine.currentScreenInitialCharac = aPacDial.getInitialCharacter();
		}

		// dialog Screen Column Number
		if (varForCELine.currentScreenColumnNumber < 2 && aPacDial.getScreenColumnNumber() > 1) {
			varForCELine.currentScreenColumnNumber = aPacDial.getScreenColumnNumber();
		}

		// dialog Tabs
		if (varForCELine.currentScreenTab < 2 && aPacDial.getTabs() > 1) {
			varForCELine.currentScreenTab = aPacDial.getTabs();
		}

		if (varForCELine.currentScreenColumnNumber > varForCELine.currentScreenTab) {
			// Integer division, so 80 columns with 8 tabs gives 10 and 80 with 3 gives 26.
			varForCELine.pasForTabulPoint = (varForCELine.currentScreenColumnNumber / varForCELine.currentScreenTab);
		}

		if (currentScreen != null 
				&& aPacDial.getScreenLineNumber() > 0) {

			if (currentScreen.getScreenLineNumber() < 1 ) {
				String mlNumber = "00"+aPacDial.getScreenLineNumber();			
				// Left-pads the dialog line number to two digits and keeps the last two, so 5
				// gives "005" then "05" and 24 gives "0024" then "24"; this only applies when the
				// screen has no line number of its own.
				varForCELine.maxiLineNumberForScreen = mlNumber.substring(mlNumber.length()-2);
			}
		}

		// Receives false on the first call only; every later call passes true.
		SegmentCompositionPacbaseAndKernelVisitor.InitlistSegment00ForWAH2(alreadyInit);

		alreadyInit = true;

		PacbaseSegment.GRCLEEY cleEY4H = varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value();
		cleEY4H.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cleEY4H.set_G2_Value(currentScreen.getName());
		}
		else {
			cleEY4H.set_G2_Value(currentDialog.getName());
		}
		cleEY4H.set_G1_Value("M");
		cleEY4H.set_COCA_Value("HC");

		varForCELine.dialogComplement = prepLineForDialogComplement(varForCELine.dialogComplement, aPacDial);

		// Register the options of the dialog and of its GO lines

		String optionsS = currentDialog.getOptions();

		// Options are read from the current dialog, which can differ from the dialog being
		// visited.
		setTabOptions(optionsS);

		Iterator<?> goLinesIterator = aPacDial.getGOLines().iterator();

		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if(obj instanceof PacInputAidGLine){					    	
				// Retrieve the detail lines of the input aid
				List ls = detailManager.getAsGLineList(((PacInputAidGLine)obj), false);

				Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
				while (it.hasNext()) {
					PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
					setTabOptions(iacdm.getDescription());
				}				  					
			}
			else {
				if (obj instanceof PacGLine) {
					String optionsGO = ((PacGLine) obj).getDescription();
					setTabOptions(optionsGO);

					// nomap ?
					if (optionsGO != null && optionsGO.trim().length() != 0) {
						String options = optionsGO.trim();

						StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

						// Tokens are compared in upper case; NOMAP or NOMAP=YES sets the flag,
						// NOMAP=NO clears it, other tokens leave it as is, so the last such token
						// across all GO lines wins.
						while (tokenizer.hasMoreTokens()) {
							String token = tokenizer.nextToken();

							if (token.length()>=5 && token.equals("NOMAP=NO")) {
								nomap = false;
							}
							if (token.length()>=5 && (
									token.equals("NOMAP") || token.equals("NOMAP=YES")
							)) {
								nomap = true;
							}
						}
					}
				}
			}
		}

		if (currentScreen == null) {

			String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
			String varib = String.valueOf(currentDialog.getMapType()).substring(1);

			getPacLinksEntitiesService().checkValidityVariant(currentDialog);

			varForCELine.dialogComplement = setEY4HOption(tabOptionsDialog, varForCELine.dialogComplement, varia, varib, null);

			// The complement key was built with G1 "M"; it is switched to "W" only here, after the
			// options are applied, for a dialog without screen.
			varForCELine.dialogComplement.get_GRCLEEY_Groupe_Value().set_G1_Value("W");

			screenLines.add(varForCELine.dialogComplement);

			// Creation of an EY1H (Dialog definition) at first level
			EY1H dialogDefinition = new EY1H();
			PacbaseSegment.GRCLEEY cleEY1H = dialogDefinition.get_GRCLEEY_Groupe_Value();
			cleEY1H.set_GRNUTIL_Value("0101");
			cleEY1H.set_G2_Value(aPacDial.getName());
			cleEY1H.set_G1_Value("W");
			cleEY1H.set_COCA_Value("H ");
			cleEY1H.get_GRG4A7_Groupe_Value().set_G7_Value("00");
			cleEY1H.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");

			// Fill the dialog definition
			dialogDefinition = prepLineForDefinitionDialog(dialogDefinition, currentDialog);

			if (nomap==true) {
				// With NOMAP both presentation options are marked "$".
				dialogDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAPM_Value("$");
				dialogDefinition.get_GRPR1H_Groupe_Value().get_GROPAM_Groupe_Value().set_OPAVM_Value("$");
			}
			screenLines.add(dialogDefinition);
		}

		// treatment of common Area
		if (aPacDial.getCommonArea() != null) {

			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(),
					generationEntryPoint);

			instanciateSegmentVisitor(v);

			// Search for the segment for Visitor
			v.setSegmentCode(aPacDial.getCommonArea().getName());
			// Delimiter and variant for the common area come from the dialog's generation
			// parameter.
			String delimForEntity = aPacDial.getGenerationParameter().getAlphanumericDelimiter();
			String variantForEntity	= aPacDial.getGenerationParameter().getCobolType().getLiteral().substring(1);

			v.setDelimForEntity(delimForEntity);
			v.setVariantForEntity(variantForEntity);
			v.doSwitch(aPacDial.getCommonArea());

			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();

			while (it.hasNext()) {
				PacbaseSegment ps = (PacbaseSegment) it.next();
				// Common area composition lines are rekeyed with G3BIS "F   ", COCA "7 ", G4 99
				// and G5 999; other lines are added unchanged, in the visitor's order.
				if (ps instanceof EY12) {
					PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
					cleEY12.set_GRG3BIS_Value("F   ");
					cleEY12.set_COCA_Value("7 ");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
				}
				else if (ps instanceof EY13) {
					PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
					cleEY13.set_GRG3BIS_Value("F   ");
					cleEY13.set_COCA_Value("7 ");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999");
				}
				screenLines.add(ps);
			}
		}

		if (currentScreen != null) {

			// Reset per call; set once any segment call of the screen is organized D, and the scan
			// stops at the first one.
			organD = false;

			Iterator<?> csLinesIterator = currentScreen.getCSLines().iterator();

			while (csLinesIterator.hasNext()) {
				Object obj = csLinesIterator.next();

				if (obj instanceof PacCSLineSegmentCall) {
					PacCSLineSegmentCall csLine = (PacCSLineSegmentCall) obj;

					if (csLine.getOrganization() != null){
						if (csLine.getOrganization().equals(PacScreenOrganizationValues._D_LITERAL)) {
							organD = true;
							break;
						}
					}
				}
			}
		}

		// Block base
		if( currentDialog.getPacBlockBase() != null ) {

			// Recorded whenever a block base exists, even when the condition below writes no block
			// lines.
			PY3H_COBLOC = currentDialog.getPacBlockBase().getName();

			String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
			String varib = String.valueOf(currentDialog.getMapType()).substring(1);
			PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();

			// Block base lines are written only for variant 0 or X, and either map type 1, 3 or 4,
			// or map type 0, C, 5 or 2 when the error file or a screen segment call is organized
			// D.
			if (	(varia.equals("0") || varia.equals("X"))	&& 
					(
							( varib.equals("1") || varib.equals("3") || varib.equals("4")		)	||
							(
									(
											( varib.equals("0") || varib.equals("C") || varib.equals("5")   || varib.equals("2")  )
											&& ( 
													( OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) )
													||
													organD
											)
									)
							)
					)
					) {
				psbLineOnGGLine = false;

				PacBlockBase bb = currentDialog.getPacBlockBase();

				getPacLinksEntitiesService().registerReference(bb);

				// Base block name
				varForCELine.dialogComplement.set_COBLOC_Value( bb.getName());

				// Block external name
				varForCELine.dialogComplement.set_NOMEXB_Value( bb.getExternalName());

				// Block type
				varForCELine.dialogComplement.set_GRFABLOC_Value( bb.getBlockType().getLiteral().substring(2));

				// Creation of the EY1L/EY2L lines - Block definition
				EY1L dhParentLine = writeEY1L(bb);		
				WHELineForDialog.add(dhParentLine);

				// EY2L lines of a block base are numbered from 100; writeEY2L raises the counter
				// after each line, giving 100, 101, 102.
				pcbline = 100;

				Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();
				while (dhLinesIterator.hasNext()) {
					PacDHLine dhLine = (PacDHLine) dhLinesIterator.next();

					EY2L dhToWrite1 = writeEY2L(bb, dhLine);

					WHELineForDialog.add(dhToWrite1);

					boolean nopsb=false;
					// Combined code, for example variant 0 and map type 1 give "01".
					String vari=varia.concat(varib);

					if ((tabOptionsDialog.contains("NOPSB") || tabOptionsDialog.contains("NOPSB=YES")) &&
							(vari.equals("01") || vari.equals("03") || vari.equals("04") || vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))) {
						nopsb=true;
					}

					// For a PS block, the DH lines of each line's PSB or PCB block are expanded
					// under the same parent line, unless NOPSB applies.
					if (nopsb==false && bb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
						PacBlockBase base = dhLine.getPsbOrPcb();

						Iterator<PacDHLine> dhLinesIterator2 = base.getDHLines().iterator();

						while (dhLinesIterator2.hasNext()) {
							PacDHLine pdhl = (PacDHLine) dhLinesIterator2.next();
							casePacDHLineFromDHBlockBase(dhParentLine, pdhl);
						}
					}
				}
			}
		}

		Iterator<?> gcLinesIterator = aPacDial.getGCLines().iterator();
		// Numbering restarts at 100 per dialog and is raised before each G line, so the first gets
		// 110, the next 120; entries that are not G lines take no number.
		nuligGG = 100;
		while (gcLinesIterator.hasNext()) {
			Object obj = gcLinesIterator.next();
			if (obj instanceof PacGLine) {
				setIsGCLine(true);
				nuligGG += 10;
				doSwitch((PacGLine) obj);
				setIsGCLine(false);
			}
		}

		// Every GG entry is passed on, whatever its type, with both GG flags set only for that
		// call.
		Iterator<?> ggLinesIterator = aPacDial.getGGLines().iterator();
		while (ggLinesIterator.hasNext()) {
			Object obj = ggLinesIterator.next();
			setIsGGLine(true);
			setIsGGLineDial(true);
			casePacGLine(obj);
			setIsGGLine(false);
			setIsGGLineDial(false);
		}
	}

	/**
	 * Writes a EY1L segment
	 * 
	 * @param bb The related bloc base
	 * @return the EY1L line of the block base
	 */
	private EY1L writeEY1L(PacBlockBase bb) {
		EY1L aEY1L = new EY1L();
		PacbaseSegment.GRCLEEY cle = aEY1L.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		}
		else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W"); 	
		cle.set_COCA_Value("HE");

		aEY1L.get_GRPR1L_Groupe_Value().set_COBLOC_Value(bb.getName());
		aEY1L.get_GRPR1L_Groupe_Value().set_LIBLOC_Value(bb.getLabel());
		aEY1L.get_GRPR1L_Groupe_Value().set_NOMEXT_Value(bb.getExternalName());
		// Drops the first character of the block type literal; FABLOC below keeps only its second
		// character.
		aEY1L.get_GRPR1L_Groupe_Value().set_GRTYBLOC_Value(bb.getBlockType().getLiteral().substring(1));
		aEY1L.get_GRPR1L_Groupe_Value().set_NULIG_Value("000");
		aEY1L.get_GRPR1L_Groupe_Value().set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1,2));

		// A blank version is written as "0000".
		if (bb.getVersion().trim().length() > 0) {
			aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value(bb.getVersion());
		}
		else {
			aEY1L.get_GRPR1L_Groupe_Value().set_GRNUVERB_Value("0000");
		}

		return aEY1L;
	}

	/**
	 * Writes a EY2L segment for a DH line of the block base.
	 * 
	 * @param bb The related bloc base
	 * @param dhLine the DH line to treat
	 * @return the EY2L line of the DH line
	 */
	private EY2L writeEY2L(PacBlockBase bb, PacDHLine dhLine) {
		EY2L aEY2L = new EY2L();
		PacbaseSegment.GRCLEEY cle = aEY2L.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		}
		else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W"); 	
		cle.set_COCA_Value("HE");

		// The key G5 and NULIG both carry the current counter, which is raised only after the line
		// is built.
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(Integer.toString(pcbline));

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value().set_COBLOC_Value(bb.getName());
		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().get_GRIL2_Groupe_Value().set_NULIG_Value(Integer.toString(pcbline));

		if (bb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)) {
			// PS blocks name the PSB or PCB block; PC blocks name the segment and parent when
			// present and use family "H".
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COPCB_Value(dhLine.getPsbOrPcb().getName());
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_FABLOC_Value(bb.getBlockType().getLiteral().substring(1,2));	
		}
		else if (bb.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)) {
			if (dhLine.getSegment() != null) {
				aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COSEGF_Value(dhLine.getSegment().getName());
			}
			if (dhLine.getParent() != null) {
				aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COSEGP_Value(dhLine.getParent().getName());
			}
			aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_FABLOC_Value("H");	
		}

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_INDCLE_Value(dhLine.getKeyIndicatorOrOption());

		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_COMME_Value(dhLine.getCommentRelatKeyLength());
		aEY2L.get_GRPR2L_Groupe_Value().get_GRENREG_Groupe_Value().set_NBCAZ_Value("00000");

		pcbline ++;

		return aEY2L;
	}

	/**
	 * Case of the PacDHLine objects.
	 * 
	 * @param DHParentLine the EY1L line of the block base
	 * @param aPacDHLine the object to treat
	 */
	private void casePacDHLineFromDHBlockBase( EY1L DHParentLine, PacDHLine aPacDHLine) {

		// -1 marks that no DH line was numbered yet; numbers then run 100, 120, 140 and keep going
		// across dialogs.
		if (nuliDH2 == -1) {
			nuliDH2 = 100;
		}
		else {
			nuliDH2 += 20;
		}

		if (aPacDHLine.getSegment() != null) {
			SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(
					getPacLinksEntitiesService(),
					generationEntryPoint);

			v.setSegmentCode(aPacDHLine.getSegment().getName());

			instanciateSegmentVisitor(v);

			// Search for the Data Aggregate for Visitor (if exists)
			Iterator<RadicalEntityExtension> extensionsDA = aPacDHLine.getSegment().getExtensions().iterator();

			while (extensionsDA.hasNext()) {
				try {
					PacDataAggregate aggregate = (PacDataAggregate) extensionsDA.next();
				}
				catch (Exception e) {}
			}

			// search for the data unit related to the segment
			String nameOfDataUnit = aPacDHLine.getSegment().getName().substring(0, 2);
			RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfDataUnit, "dataunit", ples);

			DataUnit du = null;
			PacLibrary lib = null;
			PacDataUnit pdu = null;

			if (objRA instanceof DataUnit) {
				du = (DataUnit) objRA;
			}
			Iterator<?> ext = du.getExtensions().iterator();
			// When the data unit has several extensions, the last one gives the library.
			while (ext.hasNext()) {
				pdu = (PacDataUnit) ext.next();
				lib = pdu.getGenerationParameter();
			}
			String delimForEntityPda = lib.getAlphanumericDelimiter();
			String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);

			// Delimiter and variant come from the data unit's library, not from the dialog as for
			// the common area.
			v.setDelimForEntity(delimForEntityPda);
			v.setVariantForEntity(variantForEntityPda);
			v.doSwitch(aPacDHLine.getSegment());

			Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();

			while (it.hasNext()) {
				PacbaseSegment ps = (PacbaseSegment) it.next();
				// These lines get a blank G3BIS and G5 998, unlike 999 for the common area; G4 is
				// left as the visitor set it.
				if (ps instanceof EY12) {
					PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
					cleEY12.set_GRG3BIS_Value("    ");
					cleEY12.set_COCA_Value("7 ");
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}
				else if (ps instanceof EY13) {
					PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
					cleEY13.set_GRG3BIS_Value("    ");
					cleEY13.set_COCA_Value("7 ");
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}

				// With a screen the lines go straight to the result; otherwise they join the HE
				// lines of the dialog.
				if (currentScreen != null) {
					screenLines.add(ps);
				}
				else {
					WHELineForDialog.add(ps);
				}
			}
		}
	}
}
