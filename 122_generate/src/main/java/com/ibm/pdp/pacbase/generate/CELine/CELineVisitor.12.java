package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

public class CELineVisitor {

	//Instance of class containing Variables common for all methods
	private VariableForCELine varCELine;

	//Initialize the current visited screen
	public PacScreen currentScreen = null;
	//Initialize the current visited dialog
	public PacDialog currentDialog = null;
	//Entity links service
	public PacbaseLinksEntitiesService ples = null;

	/**
	 * Builds the W/B H6 line from a new EY1I made from the given line's content, so the caller's
	 * CELine object is not changed. The cleEY1I argument is replaced by the new line's key group,
	 * so any value passed in is ignored.
	 */
	private EY1I instanciateWB_H6(EY1I CELine,
			PacbaseSegment.GRCLEEY cleEY1I, PacCELineFieldComplement pCELineComplement,
			String updateOption, Boolean ComplCELine, String presenceCheck,
			String actionCde, Boolean firstComplCELine) {

		//Entity H6
		CELine = new EY1I(CELine.getCompleteContentForSegment());

		// Key
		cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
		cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		cleEY1I.set_COCA_Value("H6");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory); // Category of line

		// Value Label
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
		cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("");
		cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");

		// Entity part WB
		CELine.set_OPMAJ_Value("M");
		//Update Option
		if (updateOption.equals("PLUS")){
			// OPMAJ starts as "M"; only "PLUS" and "MINUS" replace it, so every other update
			// option keeps "M".
			CELine.set_OPMAJ_Value("+");
		}
		if (updateOption.equals("MINUS")){
			CELine.set_OPMAJ_Value("-");
		}

		// Update type
		if (!actionCde.equals("None")){
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(actionCde);
		}
		// This runs after the action code, so a presence check of "P" or "F" overwrites G5 with
		// "P", even when actionCde was set just above.
		if ((presenceCheck.equals("P") || presenceCheck.equals("F"))
				&& (updateOption.equals("None") || updateOption.equals("PLUS")
						|| updateOption.equals("MINUS") || updateOption.equals("M"))) {
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P");
		}

		// H5 lines are only written for a non-complement line whose update option is not P, S, G
		// or V, and whose update segment code is not blank.
		if (!ComplCELine && !updateOption.equals("P") && !updateOption.equals("S") && !updateOption.equals("G") && !updateOption.equals("V")){
			if (pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 0){
				CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
				CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
				// Only the first complement line puts the H6 line into screenLines; the H5 lists
				// are filled on every call.
				if (firstComplCELine){
					varCELine.screenLines.add(CELine);
				}
				// currentScreen must be set before this call. A dialog type of NONE selects the
				// standard-screen H5 list; any other type selects the client-screen list.
				if (currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)){
					initializeListForWBH5LineForStandartScreen(CELine);
				}else {
					initializeListForWBH5LineForClientScreen(CELine);
				}
			}
		}

		return CELine;
	}

	/**
	 * Adds the filled W/D H4 line to screenLines and returns CELine unchanged.
	 */
	private EY1I instanciateWD_H4_I( PacbaseSegment.GRCLEEY cleEY1IH4WD,
			PacCELineFieldComplement pCELineComplement, Boolean ComplCELine, Boolean firstComplCELine, EY1I CELineH4WD, EY1I CELine) {

		cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory); // Category of line

		// Value Label
		cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");

		// The first four characters of the untrimmed display code are used only when the trimmed
		// code is longer than 3 and the source type is neither "*" nor "S".
		if (pCELineComplement.getDisplaySegmentCode() != null && pCELineComplement.getDisplaySegmentCode().trim().length() > 3){
			if ((pCELineComplement.getSourceType() != null) && (!pCELineComplement.getSourceType().equals(PacScreenSourceTypeValues._STAR_LITERAL))
					&& (!pCELineComplement.getSourceType().equals(PacScreenSourceTypeValues._S_LITERAL))){
				cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(pCELineComplement.getDisplaySegmentCode().substring(0, 4));
			}
		}

		//Presence
		if (!pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._NONE_LITERAL)){
			// Drops the first character of the presence check's string form and keeps the rest.
			CELineH4WD.set_STRCE_Value(String.valueOf(pCELineComplement.getPresenceCheck()).substring(1));
		}else {
			CELineH4WD.set_STRCE_Value("");
		}

		//Update Option
		PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
		// Only PLUS and MINUS set OPMAJ here; other options keep the value already in CELineH4WD.
		if (updateOptionValue.equals(PacScreenUpdateOptionValues._PLUS_LITERAL)){
			CELineH4WD.set_OPMAJ_Value("+");
		}

		if (updateOptionValue.equals(PacScreenUpdateOptionValues._MINUS_LITERAL)){
			CELineH4WD.set_OPMAJ_Value("-");
		}	

		//Empty zones after Update Option
		CELineH4WD.set_TIPE1_Value("");
		CELineH4WD.set_PICTU_Value("");
		CELineH4WD.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("");
		CELineH4WD.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("");
		String _2BLANCS = new String("  ");
		CELineH4WD.set_NULIM_Value(_2BLANCS);
		CELineH4WD.set_ATTRIL_Value("");
		CELineH4WD.set_ATTRIR_Value("");
		CELineH4WD.set_ATTRPL_Value("");
		CELineH4WD.set_ATTRPR_Value("");
		CELineH4WD.set_ATTRCL_Value("");
		CELineH4WD.set_ATTRCR_Value("");
		CELineH4WD.set_SUPIC_Value("");
		CELineH4WD.set_VAREC_Value("");
		CELineH4WD.set_CORUM_Value("");
		CELineH4WD.set_ICAT_Value("");
		// The source type is cleared only when the source area is blank, so a line with a source
		// keeps its type.
		if (String.valueOf(CELineH4WD.get_GRZSOURA_Groupe_Value()).trim().length() <= 0){
			CELineH4WD.set_TYSOUR_Value("");
		}
		String _3BLANCS = new String("   ");
		CELineH4WD.set_NULIG_Value(_3BLANCS);

		//Entity H4 for WD part inverse
		varCELine.screenLines.add(CELineH4WD);
		if (currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)){
			initializeListForWBH5LineForStandartScreen(CELine);
		}else {
			initializeListForWBH5LineForClientScreen(CELine);
		}

		return CELine;
	}

	/**
	 * Returns CELine, not the H4 line built here. The W/B H4 line reaches screenLines only for a
	 * complement line that is not the first and has update option "P".
	 */
	private EY1I instanciateWB_H4_I(EY1I CELine, String updateOption, PacCELineFieldComplement pCELineComplement, Boolean ComplCELine, Boolean firstComplCELine) {

		//Entity H4 for WB part
		EY1I CELineH4WB = new EY1I(CELine.getCompleteContentForSegment());

		//Creation line H4 for WB

		//Key
		PacbaseSegment.GRCLEEY cleEY1IH4WB = CELineH4WB.get_GRCLEEY_Groupe_Value();
		cleEY1IH4WB.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		cleEY1IH4WB.set_COCA_Value("H4");

		CELineH4WB.set_OPMAJ_Value(updateOption);

		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory);

		// The source type is tested by its string form; "_STAR" becomes "*" with the display code
		// as source, and other types drop their first character.
		if ((pCELineComplement.getSourceType() != null) && (!String.valueOf(pCELineComplement.getSourceType()).equals("_None"))){
			if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")){
				CELineH4WB.set_TYSOUR_Value("*");
				CELineH4WB.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
			}else {
				CELineH4WB.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
			}

		}

		if (ComplCELine && !firstComplCELine){
			if (pCELineComplement.getScreen() != null){
				PacScreen screenForDebranch = pCELineComplement.getScreen();
				if (screenForDebranch == null){

					varCELine.screenLines.add(CELineH4WB);
				}
			}
			//Update Option
			if (updateOption.equals("P")){
				varCELine.screenLines.add(CELineH4WB);
			}	
		}
		return CELine;
	}

	// Format record KY22 (Pacbase field types and more)
	private void formatKY22(PacDLine pPacDLine,
			EY22.GRPR22.GRENREG ky22enreg) {

		// allowedVal must hold at least one non-blank character, because the first character of
		// the trimmed value is read below.
		String allowedVal = pPacDLine.getAllowedValues();

		// Rule
		ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(allowedVal);

		// Type code
		ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());

		// More
		ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());

		// Commented information
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());

		//Decoded
		ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		// A value starting with "*" puts the whole value in TYVAL and the rest after the star in
		// BORNEI.
		if (allowedVal.length() > 0){
			if (allowedVal.substring(0, 1).equals("*")){
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value(allowedVal);
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedVal.substring(1));
			}
		}

		//Tab Table Control
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRTABTC_Value("000000000");

		if (allowedVal != null){
			String firstAllowedVal = allowedVal.trim().substring(0, 1);
			String lastAllowedVal = " ";
			// The upper bound character is taken at index 9 when the value is longer than 9,
			// otherwise from the last character.
			int lgValue = allowedVal.length();
			if (allowedVal.length() > 9) {
				lastAllowedVal = allowedVal.substring(9,10);
			}else {
				lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")){
				//For First
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);

				if ((lastAllowedVal.equals(")"))||(lastAllowedVal.equals("("))){
					//For First and Last
					int blancCar = allowedVal.trim().indexOf(" ");
					// Example: "(1 9)" gives BORNEI " 1", a two-blank prefix, and BORNES "   9",
					// the trimmed value from the blank up to but not including the closing
					// bracket.
					if (blancCar > 0){
						ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + allowedVal.trim().substring(1, blancCar));
						String blank = " ";
						String chainBlank = "";
						for (int i=0; i<blancCar; i++){
							chainBlank = chainBlank.concat(blank);
						}
						int lgValuetrim = allowedVal.trim().length();
						ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(chainBlank.concat(allowedVal.trim().substring(blancCar, --lgValuetrim)));
					}
				}else {
					//Only First
					String firstAllowedValue = allowedVal.trim().substring(1);
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + firstAllowedValue);
				}
			}
			// A bracket at either bound overwrites TYVAL with "B", including the "*" value set
			// above.
			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(") || lastAllowedVal.equals(")") || lastAllowedVal.equals("(")){
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");
			}
			if ((lastAllowedVal.equals(")"))||(lastAllowedVal.equals("("))){
				//For Last
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				// With only an upper bracket, all before it is the upper bound. For example, "9)"
				// gives BORNES "9" with blank TYBORI and BORNEI.
				if (!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")){
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(" ");
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value("          ");
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(allowedVal.substring(0,--lgValue));
				}
			}
		}
	}



	/**
	 * Converts inputField from the entity's delimiter and variant to those of the generated
	 * library.
	 */
	private String convertDelimiter(String delimEntity, String variantEntity, String inputField){
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, varCELine.delimGenerateBib, varCELine.variantGenerateBib);
	}

	/**
	 * Initialize the W/E H8 line of the form from the given line
	 */
	private EY1I instanciateWEH8FormWDH4(EY1I line) { 
		// Works on a new line built from the given line's content; the key is rewritten as W/E H8
		// for the current screen and category.
		EY1I aEY1I = new EY1I(line.getCompleteContentForSegment());
		PacbaseSegment.GRCLEEY cle = aEY1I.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101"); 
		cle.set_G2_Value(currentScreen.getName()); // screen name 4 car
		cle.set_G1_Value("W"); // W part
		cle.set_GRG3BIS_Value("E   ");  // code of entity W/E
		cle.set_COCA_Value("H8"); 
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		return aEY1I;
	}	

	/**
	 * The key comes from the given content, then is switched to W/B H5 with the segment code and
	 * CORUM.
	 */
	private void writeH5WB(String completeContentForSegment, String segmentCode, String corub){
		// write entity H5 in W/B
		EY1I pH5WBt = new EY1I(); 
		pH5WBt.set_GRCLEEY_Value(completeContentForSegment);
		pH5WBt.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		pH5WBt.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
		pH5WBt.set_FIENR_Value(segmentCode);
		pH5WBt.set_CORUM_Value(corub);
		varCELine.screenLines.add(pH5WBt); 
	}

	/**
	 * CELine is blanked in place and added first; the W copy and the W/D H4 copy are built from
	 * its content afterwards, so they carry the same blanks.
	 */
	private void writeIM_WH8(EY1I CELine, String value) {
		// entity  I for H8 in Im part 			
		CELine.set_LIRUE_Value(value); 
		CELine.set_NARUE_Value(" ");
		CELine.set_TLIB_Value(" ");
		CELine.set_LOLIB_Value("   ");
		CELine.set_STRCE_Value(" ");
		CELine.set_REPETH_Value("  ");
		CELine.set_REPETV_Value("  ");
		CELine.set_TIPE1_Value(" ");
		CELine.set_PICTU_Value(" ");
		CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("  ");
		CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("  ");
		CELine.set_ATTRIL_Value(" ");
		CELine.set_ATTRIR_Value(" ");
		CELine.set_ATTRPL_Value(" ");
		CELine.set_ATTRPR_Value(" ");
		CELine.set_ATTRCL_Value(" ");
		CELine.set_ATTRCR_Value(" ");
		CELine.set_FIENR_Value(" ");
		CELine.set_REPET9_Value("      ");
		CELine.set_OPEP_Value(" ");
		CELine.set_CORUM_Value(" ");
		CELine.set_NIVST_Value(" ");
		CELine.set_ICAT_Value(" ");
		CELine.set_NULIG_Value("   ");
		CELine.set_OPMAJ_Value(" ");
		CELine.set_TYSOUR_Value(" ");
		CELine.set_GRZSOURA_Value(" ");
		varCELine.screenLines.add(CELine); 

		// entity line H8 in W part
		EY1I CELineIndMH8 = new EY1I(CELine.getCompleteContentForSegment());
		CELineIndMH8.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
		varCELine.screenLines.add(CELineIndMH8); 

		EY1I CELineWDH4 = new EY1I(CELineIndMH8.getCompleteContentForSegment());
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
		CELineWDH4.get_GRCLEEY_Groupe_Value().set_COCA_Value("H4");
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
		CELineWDH4.set_VAREC_Value(""); // reset of VAREC
		CELineWDH4.set_LIRUE_Value("");
		varCELine.screenLines.add(CELineWDH4); 

	}

	/**
	 * @param ps the currentScreen to set
	 */
	public void setCurrentScreen(PacScreen ps) {
		currentScreen = ps;
	}

	/**
	 * @param dia the currentDialog to set
	 */
	public void setCurrentDialog(PacDialog dia) {
		currentDialog = dia;
	}

	/**
	 * get PacbaseLinksEntitiesService Service
	 *
	 * @return PacbaseLinksEntitiesService
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}


	/**
	 * Example: "_PLUS" gives "+", "_MINUS" gives "-", and any other value drops its first
	 * character, so "_P" gives "P".
	 */
	public String getUpdateOption(String updtOpt) {

		String opmaj = updtOpt.substring(1);
		if (updtOpt.equals("_PLUS")) {
			opmaj = "+";
		}
		if (updtOpt.equals("_MINUS")) {
			opmaj = "-";
		}

		return opmaj;
	}
}
