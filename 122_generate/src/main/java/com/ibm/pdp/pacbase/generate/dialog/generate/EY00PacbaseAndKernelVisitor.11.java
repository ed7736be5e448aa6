package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds Pacbase extraction segments (EY01, EY1H, EY1C) from kernel model objects for the current
 * screen. W lines are grouped per identifier and flushed into screenLines at the end.
 */
public class EY00PacbaseAndKernelVisitor {

	private PacScreen currentScreen;

	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	private HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();

		
	PacScreenDisplayUseValues currentDisplayUseValue = PacScreenDisplayUseValues._NONE_LITERAL;

	

	/**
	 * Builds a "W" specificities line with coca "H0" for one data element. currentScreen must be
	 * set before this is called.
	 */
	private EY1C createEY1CLine(DataElement de) {
		// create EY13 segment
		EY13 temp = new EY13();
		// The EY13 is only scratch space to derive picture, usage, lengths and type from the
		// element's data description. It is not returned.
		SegmentCompositionPacbaseAndKernelVisitor.InitDataDescriptionFromDE(de.getDataDescription(), temp);
		EY1C line = new EY1C();
		// add a Specificities line with "W" value and "H0" coca
		PacbaseSegment.GRCLEEY cle = line.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentScreen.getName());
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H0");
		cle.set_GRG4A7_Value(de.getName());
		// Drops the first character of the display-use literal, as is done for the other enum
		// literals. The default is _NONE_LITERAL.
		cle.set_G8_Value(currentDisplayUseValue.getLiteral().substring(1));
		line.get_GRPR19_Groupe_Value().set_CORUB_Value(de.getName());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(de.getLabel());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(temp.get_PICTUE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(temp.get_PICTUI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(temp.get_USAGEI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(temp.get_LORUBE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(temp.get_LORUBI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(temp.get_LORUBS_Value());
		line.get_GRPR19_Groupe_Value().set_TYRUB_Value(temp.get_TYRUB_Value());
		return line;
	}
			
	
	/**
	 * Appends every collected W-line list to screenLines. Call this once, after all W lines have
	 * been gathered.
	 */
	public void wLinesFromMacro_EndOfgeneration() {
		// HashMap value order is unspecified, so the lists are appended in no fixed order, though
		// each list keeps its own order. The map is not cleared, so a second call appends every
		// list again.
		for (Iterator <ArrayList<PacbaseSegment>> itArray = wLinesIdentifierDone.values().iterator(); itArray.hasNext();) {
			ArrayList<PacbaseSegment> list = itArray.next();
			screenLines.addAll(list);
		}	
	}
	


	
	/**
	 * Prepare EY01 line for the library.
	 * 
	 * @param lib the library
	 */
	private EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {
		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 =  ey01PR01.get_GRNOBIB7_Groupe_Value();
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		ey01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ey01NOBIB7.set_OPTET_Value(" ");
		ey01NOBIB7.set_OPQUE_Value(" ");
		ey01NOBIB7.set_NLPAG_Value("60");  // hard-coded again
		ey01NOBIB7.set_SUPSA_Value("O");  // hard-coded again
		ey01NOBIB7.set_SUPCO_Value("O");  // hard-coded again
		ey01NOBIB7.set_R7_Value("N");
		ey01NOBIB7.set_OPAVP_Value(" ");
		ey01NOBIB7.set_OPAPR_Value(" ");
		ey01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1)); 
		ey01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));			
		ey01NOBIB7.set_TYPRO_Value("P");
		ey01NOBIB7.set_APPLIC_Value(lib.getName());
		ey01NOBIB7.set_R8_Value("N");
		ey01NOBIB7.set_NIVEAU_Value("3");  // hard-coded
		ey01NOBIB7.set_ETABI_Value("1"); // hard-coded
		ey01NOBIB7.set_BIPOR_Value("A0A1"); // hard-coded
		ey01NOBIB7.set_CVEXT_Value("1"); // hard-coded
		ey01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ey01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));	
		ey01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ey01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ey01NOBIB7.set_COFOR_Value(" ");
		// COFOR stays blank unless the library uses COBOL formatting.
		if (lib.isCobolFormatting()){
           ey01NOBIB7.set_COFOR_Value("Y");
		}
		ey01NOBIB7.set_SECUR_Value(" ");
        ey01NOBIB7.set_CARHO_Value(" ");
        ey01NOBIB7.set_FILLER1_Value(" ");
		ey01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()).substring(1));
		// Unlike DACTYR, this value keeps its first character.
		ey01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));	
		EY01.GRSESSI ke01SESSI = screenLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NUSES_Value("9999"); // hard-coded
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NSVER_Value("000"); // hard-coded again
		
		//XLANG depends on the skeleton language of the library
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		if (squelLang.equals("FR")) { // skeleton language value
			screenLibrary.set_XLANG_Value("F"); 
		}
		else {
			screenLibrary.set_XLANG_Value("A"); 
		}
		
		screenLibrary.set_CODUTI_Value("ADMIN   "); 
		
		//dd/mm/yy (mm/dd/yy for EN) for DATE value.
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.DATE)); 
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.MONTH) + 1); 
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(Calendar.YEAR));
		year = year.substring(year.length()-2); //keep 2 last numbers
		String todayDate;
		// EN skeletons get mm/dd/yy and every other language gets dd/mm/yy. XLANG above is "F"
		// only for FR, so EN also gets "A".
		if (squelLang.equals("EN")) { 
			todayDate = month.substring(month.length()-2) + "/" + day.substring(day.length()-2) + "/" + year.substring(year.length()-2);
		}
		else {  // other skeleton languages
			todayDate = day.substring(day.length()-2) + "/" + month.substring(month.length()-2) + "/" + year.substring(year.length()-2);
		}
		screenLibrary.set_DATE_Value(todayDate); 
		
		//hh:mm:ss for TIMGN value.
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
	    // Uses a 24-hour clock in the default time zone, read separately from the date above.
	    String hh_mm_ss = simpleFormat.format(new Date());
	    screenLibrary.set_TIMGN_Value(hh_mm_ss); 
		
		screenLibrary.set_PASUTI_Value("ADMIN   "); 
		screenLibrary.set_CTRAN_Value("BVAP"); // hard-coded
		
		// When this system property is set, DATE and TIMGN are replaced by a fixed marker so
		// generated output stays stable. This must run after both values are computed.
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		
		return screenLibrary;
	}
	
	
	 /**
	  * Prepare line EY1H for a screen definition
	  */
   private EY1H prepLineForDefinition(EY1H screenDefinition, PacScreen aPacScr, PacDialog dialog)
   {
	// Fills the EY1H header for a screen and returns the same instance that was passed in. Where
	// the screen's value is "_None", empty or zero, the dialog's value is used instead.
	EY1H.GRPR1H ey1HPR1H = screenDefinition.get_GRPR1H_Groupe_Value();
	ey1HPR1H.set_GRCOECR_Value(aPacScr.getName());
	ey1HPR1H.set_LIECR_Value(aPacScr.getLabel());
	// Enum values print with a leading character that substring(1) drops. A screen type of "_None"
	// inherits the dialog's type. When both are "_None", TECR becomes two spaces.
	if (String.valueOf(aPacScr.getDialogType()).equals("_None")) {// if screen field passed as _None
		if (!String.valueOf(dialog.getDialogType()).equals("_None")) {// if dialog field not passed as None 
			ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
		} else {
			ey1HPR1H.set_TECR_Value("  ");
		}
	} else { // this screen field passed
		ey1HPR1H.set_TECR_Value(String.valueOf(aPacScr.getDialogType()).substring(1));
	}
	// Zero means the screen sets no line, so the dialog's line is used. The value is padded to two
	// digits: 5 gives "05". Values above 99 keep only their last two digits, so 120 gives "20".
	if (aPacScr.getScreenLineNumber() == 0) { // if line number 0 for screen
		// take the line number of dialog
		String linPosValueNew = String.valueOf(dialog.getScreenLineNumber());
		String strLinNew = "00" + linPosValueNew;
		String linPosNew = strLinNew.substring(strLinNew.length() - 2);
		ey1HPR1H.set_GRNBLEC_Value(linPosNew);
	} else {
		String linPosValueNew = String.valueOf(aPacScr.getScreenLineNumber());
		String strLinNew = "00" + linPosValueNew;
		String linPosNew = strLinNew.substring(strLinNew.length() - 2);
		ey1HPR1H.set_GRNBLEC_Value(linPosNew);
	}
	// Columns use three digits: 80 gives "00080" and then "080".
	if (aPacScr.getScreenColumnNumber() == 0) {
		// 0 for this screen -> take dialog's
		String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
		String strColNew = "000" + colPosValueNew;
		String colPosNew = strColNew.substring(strColNew.length() - 3);
		ey1HPR1H.set_GRNBCEC_Value(colPosNew);
	} else {
		String colPosValueNew = String.valueOf(aPacScr.getScreenColumnNumber());
		String strColNew = "000" + colPosValueNew;
		String colPosNew = strColNew.substring(strColNew.length() - 3);
		ey1HPR1H.set_GRNBCEC_Value(colPosNew);
	}
	
	
	if (String.valueOf(aPacScr.getLabelPresentation()).equals("_None")) {
		// if _None for this screen -> take dialog LabelPresentation
		ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1));
	} else {// if one is defined : take it
		ey1HPR1H.set_PRRUB_Value(String.valueOf(aPacScr.getLabelPresentation()).substring(1));
	}

	

	// The choice between screen tabs and dialog tabs depends on whether the screen's initial
	// character is empty, not on the tabs value. The value is padded to two digits: 4 gives "004"
	// and then "04".
	if (aPacScr.getInitialCharacter().length() < 1) {// if screen init. char is not set, use dialog tabs
		String initValNew = String.valueOf(dialog.getTabs());
		String strInitValueNew = "00" + initValNew;
		String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
		ey1HPR1H.set_GRNBPTL_Value(initValue);
	} else {
		String initValNew = String.valueOf(aPacScr.getTabs());
		String strInitValueNew = "00" + initValNew;
		String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
		ey1HPR1H.set_GRNBPTL_Value(initValue);
	}
	
	// Only an empty string falls back to the dialog. A value of spaces is kept.
	if (aPacScr.getHelpCharacterScreen().length() < 1) {// no help character for this screen -> take dialog's
		ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
	} else {
		ey1HPR1H.set_CDOCE_Value(aPacScr.getHelpCharacterScreen());
	}
	if (aPacScr.getHelpCharacterElement().length() < 1) { // element help character, ditto
		ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
	} else {
		ey1HPR1H.set_CDOCR_Value(aPacScr.getHelpCharacterElement());
	}

	if (String.valueOf(aPacScr.getLabelIntensityAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIL_Value(String.valueOf(aPacScr.getLabelIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIF_Value(String.valueOf(aPacScr.getDisplayIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIV_Value(String.valueOf(aPacScr.getInputIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessIntensityAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIM_Value(String.valueOf(aPacScr.getErrMessIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldIntensityAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRIE_Value(String.valueOf(aPacScr.getErrFieldIntensityAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getLabelPresentationAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPL_Value(String.valueOf(aPacScr.getLabelPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayPresentationAtt()).equals("_None")) {// if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPF_Value(String.valueOf(aPacScr.getDisplayPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPV_Value(String.valueOf(aPacScr.getInputPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPM_Value(String.valueOf(aPacScr.getErrMessPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldPresentationAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRPE_Value(String.valueOf(aPacScr.getErrFieldPresentationAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getLabelColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
	} else{
		ey1HPR1H.set_ATTRCL_Value(String.valueOf(aPacScr.getLabelColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getDisplayColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCF_Value(String.valueOf(aPacScr.getDisplayColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getInputColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCV_Value(String.valueOf(aPacScr.getInputColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrMessColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCM_Value(String.valueOf(aPacScr.getErrMessColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getErrFieldColorAtt()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));
	} else {
		ey1HPR1H.set_ATTRCE_Value(String.valueOf(aPacScr.getErrFieldColorAtt()).substring(1));
	}
	if (String.valueOf(aPacScr.getCobolType()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));
	} else {
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(aPacScr.getCobolType()).substring(1));
	}
	if (String.valueOf(aPacScr.getMapType()).equals("_None")) { // if nothing for this screen, take dialog's one
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));
	} else {
		ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(aPacScr.getMapType()).substring(1));
	}
	// Help screens are recognised by the screen name from its third character onward being exactly
	// "HELP", as in "ABHELP". Help screens get no CINIT or CINITD here. Names shorter than two
	// characters throw.
	if (!currentScreen.getName().substring(2).equals("HELP")) {// for the name of the screens !!! other than HELP.
		// Unlike the tabs choice above, this test trims, so an initial character of only spaces
		// takes the dialog's value.
		if (aPacScr.getInitialCharacter().trim().length() > 0) {// if this screen for dialog changes Init Character
			ey1HPR1H.set_CINIT_Value (aPacScr.getInitialCharacter());
			screenDefinition.set_CINITD_Value (aPacScr.getInitialCharacter());
		} else {
			ey1HPR1H.set_CINIT_Value (dialog.getInitialCharacter());
			screenDefinition.set_CINITD_Value (dialog.getInitialCharacter());
		}
	}

	// CPCOB1 is left as the segment already holds it when the screen has no program name. Help
	// screens are given "PACHELP" below.
	if (aPacScr.getProgramExternalName().trim().length() > 0) { // if name of the program is defined for/in this screen
		ey1HPR1H.set_CPCOB1_Value(aPacScr.getProgramExternalName());
	}

	ey1HPR1H.set_CPCOBM_Value(aPacScr.getScreenExternalName());
	// This check is untrimmed, so a screen code of only spaces is kept for non-help screens.
	if (aPacScr.getTransactionCode().length() < 1) { // use length in case empty
		ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
	} else {
		ey1HPR1H.set_CPCOBT_Value(aPacScr.getTransactionCode());
	}

	// These help defaults overwrite CPCOB1, CPCOBM and CPCOBT set above, so this block must stay
	// after them. It uses trimmed checks, so a blank-only transaction code falls back to the
	// dialog's, or to "PACH" when the dialog's is blank too.
	if (currentScreen.getName().substring(2).equals("HELP")) {
		if (aPacScr.getProgramExternalName().trim().length() < 1) { // if no program name is defined for/in this screen
			ey1HPR1H.set_CPCOB1_Value("PACHELP"); // set HELP value
		}
		if (aPacScr.getScreenExternalName().trim().length() < 1) { 
			ey1HPR1H.set_CPCOBM_Value("PACHELM");// set HELP value
		}
		if (aPacScr.getTransactionCode().trim().length() < 1) { 
			if (dialog.getTransactionCode().trim().length() < 1) {
				ey1HPR1H.set_CPCOBT_Value("PACH");// set HELP value
			} else {
				ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
			}

		}
	}
	return screenDefinition;
}

   
	
}
