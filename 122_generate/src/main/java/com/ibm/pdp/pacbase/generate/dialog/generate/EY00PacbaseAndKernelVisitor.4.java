package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY17;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2L;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds the EY segments of a dialog or screen from the Pacbase model, using the current variant
 * pair and dialog options to decide which lines are written.
 */
public class EY00PacbaseAndKernelVisitor {

	private VariableForCELine varForCELine;
	private PacDialog currentDialog;
	private PacScreen currentScreen;
	/**
	 * Segments are appended in output order, so the order of the add calls is the order of the
	 * written lines.
	 */
	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	public String currentVaria;
	public String currentVarib;

	/**
	 * Set when a parameter 21 line holds the keyword TABLE or ARRAY.
	 */
	boolean param21OnGGLine = false;

	/**
	 * Set when a PSB= line applies to the current variant.
	 */
	boolean psbLineOnGGLine = false;

	/**
	 * Name of the PSB block found on a PSB= line.
	 */
	private String PY3H_COBLOC = null;

	/**
	 * Indicates if ERROR-MESSAGE FILE ORGANIZATION = D
	 */
	boolean organD = false;

	/**
	 * pcbline begins with 100
	 */
	private int pcbline = 0;

	/**
	 * Service de liens dédié à Pacbase
	 */
	private PacbaseLinksEntitiesService ples;

	/**
	 * le point d'entrée dans la génération, la sauvegarde est utlisée dans
	 * la recherche de l'objet cible de la association entre deux objets squelettes.
	 */
	private RadicalEntity generationEntryPoint;

	/**
	 * flag donnant l'info de présence de PSS Monitor ou pas
	 */
	boolean ssmon = false;

	/**
	 * le détail extrait de l'input aid pour le as completed.
	 */
	private static PacInputAidCompletedDetailManager detailManager = new PacInputAidCompletedDetailManager();

	/**
	 * this method instantiates EY01 Library Line
	 * @param aPacLibrary : the library to write
	 */
	private void casePacLibrary(PacLibrary aPacLibrary) {
	    EY01 screenLibrary = new EY01();
	    PacbaseSegment.GRCLEEY cleEY01 = screenLibrary.get_GRCLEEY_Groupe_Value();

	    cleEY01.set_GRNUTIL_Value("0101");
	    cleEY01.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");

	    screenLibrary = prepLineForLibrary (screenLibrary, aPacLibrary);
	    screenLines.add(screenLibrary);
	    // The first character of the COBOL type literal is dropped, so an empty literal would make
	    // substring throw.
	    varForCELine.variantGenerateBib = aPacLibrary.getCobolType().getLiteral().substring(1);
	    varForCELine.delimGenerateBib = aPacLibrary.getAlphanumericDelimiter();

	    Iterator<?> goLinesIterator = aPacLibrary.getGOLines().iterator();
	    while (goLinesIterator.hasNext()) {
	    	Object obj = goLinesIterator.next();
	    	// GO entries that are not PacGLine are ignored. Only their descriptions feed the
	    	// options table.
	    	if (obj instanceof PacGLine) {
	    		String optionsGO = ((PacGLine)obj).getDescription();
	    		setTabOptions(optionsGO);
	    	}
	    }
	}

	/**
	 * this method instantiates G1 Lines
	 * @param obj : a PacGLine or a PacInputAidGLine
	 */
	private void casePacGLine(Object obj) {
		if (obj instanceof PacInputAidGLine) {
			List ls = detailManager.getAsGLineList((PacInputAidGLine) obj, false);
			Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
			while (it.hasNext()) {
				PacInputAidCompletedDetailManager.AsGLine pPacGLine = it.next();
				String typ = pPacGLine.getType();
				String desc = pPacGLine.getDescription();
				formatGline(typ, desc);

				// Leading spaces are ignored when checking for the PSB= prefix.
				if (desc.trim().length() >= 4 && desc.trim().substring(0,4).equals("PSB=")) {
					PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();
					// Variant a must be 0 or X. Variant b values 1, 3 and 4 always qualify. Values
					// 0, C, 5 and 2 qualify only when the error message file organization is D,
					// either on the dialog or through organD.
					if ((currentVaria.equals("0") || currentVaria.equals("X")) &&
							(currentVarib.equals("1") || currentVarib.equals("3") || currentVarib.equals("4") || ((currentVarib.equals("0") || currentVarib.equals("C") || currentVarib.equals("5") || currentVarib.equals("2")) && (OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) || organD)))) {
						instantiateWA_HELine (null, typ, desc, pPacGLine);
					}
				}
			}
		} else if (obj instanceof PacGLine) {
			PacGLine pPacGLine = (PacGLine) obj;
		    String typ = pPacGLine.getLineType();
			String desc = pPacGLine.getDescription();
			formatGline(typ, desc);

			if (desc.trim().length() >= 4 && desc.trim().substring(0,4).equals("PSB=")) {
				PacErrorFileOrganizationValues OrgLibErr = currentDialog.getErrorMessageFileOrganization();
				if ((currentVaria.equals("0") || currentVaria.equals("X")) &&
						(currentVarib.equals("1") || currentVarib.equals("3") || currentVarib.equals("4") || ((currentVarib.equals("0") || currentVarib.equals("C") || currentVarib.equals("5") || currentVarib.equals("2")) && (OrgLibErr.equals(PacErrorFileOrganizationValues._D_LITERAL) || organD)))) {
					instantiateWA_HELine (pPacGLine, typ, desc, null);
				}
			}

			// 	Trouver sous "param="21" zone le mot-clé 'TABLE' ou 'ARRAY' (espace devant et apres)
			if (desc.trim().length() > 0 && desc.startsWith("21")) {
				// The two-character parameter code is dropped, and the rest is upper-cased so the
				// keyword matches in any case. Tokens are split on whitespace, so TABLE or ARRAY
				// must stand as a separate word. The search stops at the first match or when
				// tokens run out.
				StringTokenizer tokenizer = new StringTokenizer (desc.substring(2).toUpperCase());
				String token;
				do {
					if (tokenizer.hasMoreTokens()) {
						token = tokenizer.nextToken();
						if (token.length() >= 5 && token.equals("TABLE")) {
							param21OnGGLine = true;
							break;
						}
						if (token.length() >= 5 && token.equals("ARRAY")) {
							param21OnGGLine = true;
							break;
						}
					}
					else {
						break;
					}
				} while (true);
			}
		}
	}

	/**
	 * this method instantiates EY17 W H7 Monitor lines
	 */
	private void instantiateW_H7(PacDialog currentDialog, PacScreen currentScreen, String currentVarib) {
		// When monitors exist, the header line is written even if the list is empty.
		if (currentDialog.getMonitors() != null) {
			EY17 dialogMonitor = new EY17();
			String XK17_DECLA = "";
			String XK17_COECR = "      ";
			String XK17_FILLER1 = " ";
			String XK17_TCALL = " ";
			String XK17_FILLER9 = "         ";
			String XK17_CPCOB1 = "        ";
			String XK17_CPCOBT = "        ";

			PacbaseSegment.GRCLEEY cleEY17 = dialogMonitor.get_GRCLEEY_Groupe_Value();
			cleEY17.set_GRNUTIL_Value("0101");

			if (currentScreen != null) {		//Monitor line declared on a screen
				cleEY17.set_G2_Value(currentScreen.getName());
				// A screen name shorter than two characters makes substring throw here. Only its
				// first two characters are kept.
				XK17_COECR = currentScreen.getName().substring(0,2);
			} else {							//Monitor line declared on a dialog
				cleEY17.set_G2_Value(currentDialog.getName());
				XK17_COECR = currentDialog.getName();
			}

			cleEY17.set_G1_Value("W");		//H7 Monitor
			cleEY17.set_COCA_Value("H7");
			dialogMonitor.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("M");

			// Padding and then cutting gives exactly six characters. For example, "AB" becomes "AB
			// " and "ABCDEFGH" becomes "ABCDEF".
			String COECR6c = XK17_COECR + "      ";
			String COECR6 = COECR6c.substring(0, 6);

			// The parameter is always 6+1+1+9+8+1+8 = 34 characters, so later substring offsets
			// depend on every part keeping its width.
			XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
			dialogMonitor.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
			screenLines.add(dialogMonitor);

			//Monitor line displayed on a dialog
			Iterator<PacDialogMonitor> monitorLinesIterator = currentDialog.getMonitors().iterator();
			// Numbering starts at 100, so the first written line gets 101.
			int nulig = 100;
			String codTrans = "        ";
			while (monitorLinesIterator.hasNext()) {
				PacDialogMonitor monitorLine = monitorLinesIterator.next();
				EY17 monitorLineToWrite = writeEY17Monitor (monitorLine, nulig);
				if (monitorLineToWrite != null) {
					// The line number is read back from the written key because writeEY17Monitor
					// gets nulig by value and increments only its own copy. Monitor lines are
					// numbered 101, 102 and so on.
					nulig = Integer.parseInt(monitorLineToWrite.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value());
					String DECLA = monitorLineToWrite.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRPARAG7_Groupe_Value().toString();
					// The transaction code is characters 26 to 33 of the 34-character parameter
					// built in writeEY17Monitor: 6 name, 1 filler, 1 call type, 9 filler, 8
					// program, 1 filler, then 8 transaction. It carries over to the called-screen
					// lines that follow. If no monitor line is written, the previous value
					// (initially blanks) is kept.
					codTrans =  DECLA.substring(26, 34);
					screenLines.add(monitorLineToWrite);
				}

				//Screen called line displayed on a dialog
				Iterator<PacScreenCalledMonitorImpl> screenCalledLinesIterator = monitorLine.getPacScreensCalled().iterator();
				while (screenCalledLinesIterator.hasNext()) {
					PacScreenCalledMonitorImpl screenCalledLines = screenCalledLinesIterator.next();
					EY17 screenCalledLinesToWrite = writeEY17ScreenCalled (screenCalledLines, nulig, codTrans);
					if (screenCalledLinesToWrite != null) {
						screenLines.add(screenCalledLinesToWrite);
					}
				}
			}
		}

	}

	/**
	 * this method manages EY17 W H7 Monitor lines displayed on a dialog or on a screen
	 */
	private EY17 writeEY17Monitor (PacDialogMonitor ml, int nulig) {
		EY17 aEY17 = new EY17();
		PacbaseSegment.GRCLEEY cle = aEY17.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {		//Monitor line declared on a screen
			cle.set_G2_Value(currentScreen.getName());
		} else {							//Monitor line declared on a dialog
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W");		//Specific impl. for H7 Monitor
		cle.set_COCA_Value("H7");
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("BB");
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().get_GRNLWS1_Groupe_Value().set_NULIM_Value("BB");
		nulig = nulig + 1;
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().set_NULI8_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("M");

		String XK17_DECLA = "";
		String XK17_COECR = "      ";
		String XK17_FILLER1 = " ";
		String XK17_TCALL = " ";
		String XK17_FILLER9 = "         ";
		String XK17_CPCOB1 = "        ";
		String XK17_CPCOBT = "        ";

		XK17_COECR = ml.getMonitor().getName();

		String COECR6c = XK17_COECR + "      ";
		String COECR6 = COECR6c.substring(0, 6);

		// Monitor lines are produced only while generating a screen and only when the monitor name
		// resolves to a screen. Otherwise null is returned and the caller adds nothing.
		if (currentScreen != null) {	//Searching for program name & trx code (H linked with the monitor)
			RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, XK17_COECR, "pacscreen", ples);
			if (objSc instanceof PacScreen) {
				PacScreen screen = (PacScreen)objSc;

				if (screen.getProgramExternalName() != null && screen.getProgramExternalName().trim().length() > 0) {
					String CPCOB1 = screen.getProgramExternalName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				}
				if (screen.getTransactionCode() != null && screen.getTransactionCode().trim().length() > 0) {
					String CPCOBT = screen.getTransactionCode();
					String CPCOBTc = CPCOBT + "        ";
					XK17_CPCOBT = CPCOBTc.substring(0, 8);
				}

				XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
				aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
				return aEY17;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * this method manages EY17 W H7 Screen Called lines displayed on a dialog
	 */
	private EY17 writeEY17ScreenCalled (PacScreenCalledMonitorImpl scm, int nulig, String codTrans) {
		EY17 aEY17 = new EY17();
		PacbaseSegment.GRCLEEY cle = aEY17.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101");

		if (currentScreen != null) {
			cle.set_G2_Value(currentScreen.getName());
		} else {
			cle.set_G2_Value(currentDialog.getName());
		}

		cle.set_G1_Value("W");
		cle.set_COCA_Value("H7");
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("BB");
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().get_GRNLWS1_Groupe_Value().set_NULIM_Value("BB");
		nulig = nulig + 1;
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().get_GRNLWSS_Groupe_Value().set_NULI8_Value(String.valueOf(nulig));
		aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_SUITE_Value("C"); //Specific format for Screen called line

		String XK17_DECLA = "";
		String XK17_COECR = "      ";
		String XK17_FILLER1 = " ";
		String XK17_TCALL = " ";		//Specifc format for screen called line
		String XK17_FILLER9 = "         ";
		String XK17_CPCOB1 = "        ";
		String XK17_CPCOBT = "        ";

		XK17_COECR = scm.getPacScreen().getName();

		String COECR6c = XK17_COECR + "      ";
		String COECR6 = COECR6c.substring(0, 6);

		// Returns null at dialog level or when the called screen cannot be found, and the caller
		// then skips the line.
		if (currentScreen != null) {
			RadicalEntity objSc = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, XK17_COECR, "pacscreen", ples);
			if (objSc instanceof PacScreen) {
				PacScreen screen = (PacScreen)objSc;

				if (screen.getProgramExternalName() != null && screen.getProgramExternalName().trim().length() > 0) {
					String CPCOB1 = screen.getProgramExternalName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				} else {
					String CPCOB1 = screen.getName();
					String CPCOB1c = CPCOB1 + "        ";
					XK17_CPCOB1 = CPCOB1c.substring(0, 8);
				}

				// A called-screen line reuses the transaction code of the monitor line that
				// precedes it, not the called screen's own code.
				XK17_CPCOBT = codTrans;
				XK17_TCALL = scm.getCallType().getLiteral().substring(1);

				XK17_DECLA = COECR6.concat(XK17_FILLER1).concat(XK17_TCALL).concat(XK17_FILLER9).concat(XK17_CPCOB1).concat(XK17_FILLER1).concat(XK17_CPCOBT);
				aEY17.get_GRPR17_Groupe_Value().get_GRCARTE7_Groupe_Value().set_GRPARAG7_Value(XK17_DECLA);
				return aEY17;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * this method instantiates the DH lines of the PSB block named on a PSB= line,
	 * together with the DH lines of its PSB or PCB blocks.
	 */
	private void instantiateWA_HELine(PacGLine pPacGLine, String typ, String desc, PacInputAidCompletedDetailManager.AsGLine asPacGLine) {
		RadicalEntity obj = null;
		// A plain G line carries its linked block directly. An input-aid line is resolved by the
		// block code that follows the four-character PSB= prefix.
		if (pPacGLine != null){
			obj = pPacGLine.getLinkedEntity();
		}
		else {
			if (asPacGLine != null){
				String codblk = desc.substring(4).trim();
				obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codblk, "pacblockbase", ples);
			}
		}
		if (obj != null) {
			if (obj instanceof PacBlockBase) {
				PacBlockBase bb = (PacBlockBase)obj;
				getPacLinksEntitiesService().registerReference(bb);

				// Because && binds before ||, variants 01, 03, X1 and X3 qualify only when NMONIT
				// is "1". Variants 04 and X4 qualify only with the PSS monitor flag. The listed
				// variants 00, X0, 0C, 02 and X2 qualify unconditionally.
				if (varForCELine.currentVari.equals("00") || varForCELine.currentVari.equals("X0") || varForCELine.currentVari.equals("0C") || varForCELine.currentVari.equals("02") || varForCELine.currentVari.equals("X2") || (varForCELine.currentVari.equals("01") || varForCELine.currentVari.equals("03") || varForCELine.currentVari.equals("X1") || varForCELine.currentVari.equals("X3")) && varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") || ((varForCELine.currentVari.equals("04") || varForCELine.currentVari.equals("X4")) && ssmon)) {
					psbLineOnGGLine = true;
					PY3H_COBLOC = bb.getName();
				}

				// PY3H_COBLOC is a field, so it keeps the block recorded by an earlier PSB= line.
				// DH lines are written when this block is that one, or whenever the PSS monitor
				// flag is set and the dialog has monitors.
				if (PY3H_COBLOC != null && PY3H_COBLOC.equals(bb.getName()) || (ssmon && !currentDialog.getMonitors().isEmpty())) {
					EY1L dhParentLine = writeEY1L (bb);
					screenLines.add(dhParentLine);

					// The PCB line counter restarts at 100 for every block whose DH lines are
					// written.
					pcbline = 100;
					Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();
					while (dhLinesIterator.hasNext()) {
						PacDHLine dhLine = dhLinesIterator.next();
						EY2L dhToWrite1 = writeEY2L (bb, dhLine);
						screenLines.add(dhToWrite1);

						// When the NOPSB option is "1", the DH lines of each PSB or PCB block
						// referenced by a DH line are not expanded.
						if (!varForCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NOPSB_Value().equals("1")) {
							PacBlockBase base = dhLine.getPsbOrPcb();
							Iterator<PacDHLine> dhLinesIterator2 = base.getDHLines().iterator();
							while (dhLinesIterator2.hasNext()) {
								PacDHLine pdhl = dhLinesIterator2.next();
								casePacDHLineFromDHBlockBase (dhParentLine, pdhl);
							}
						}
					}
				}
			}
		}
	}

}
