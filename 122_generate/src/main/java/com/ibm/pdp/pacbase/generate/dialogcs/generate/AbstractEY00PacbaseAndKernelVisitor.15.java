package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Fills the EY01 and EY1H records for a screen or server. Subclasses must set currentScreen or
 * currentServer before calling the methods that read them.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	protected PacScreen currentScreen = null;
	protected PacServer currentServer = null;

	/*
	 * Checks whether a Logical View call on the given segment precedes this.
	 */
	private boolean isPrevVL(String previousSegmentCode) {
		// A blank or whitespace-only code returns false without scanning; otherwise the match is
		// exact, untrimmed and case-sensitive against each logical view call's segment code.
		// currentServer must be set, and a null code throws.
		if (previousSegmentCode.trim().length() > 0) {
			for (Object objCS : currentServer.getCSLines()) {
				if (objCS instanceof PacCSLineLogicalViewCall) {
					PacCSLineLogicalViewCall csLine = (PacCSLineLogicalViewCall) objCS;
					if (csLine.getSegmentCode().equals(previousSegmentCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return "O" when the server is only referenced from a child folder node, "N" otherwise
	 */
	protected String searchAllFolderForServer() {
		String TOPDOS = "N";
		String designId = currentServer.getDesignId(currentServer.getProject());
		PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		Iterator<IPTReference> it = superReferences.iterator();
		while (it.hasNext()) {
			IPTReference reference = it.next();
			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				TOPDOS = "N";
				return TOPDOS;
			}
			if (reference.getRelations().get(
					"PacFolder(pacRootNode)/PacRootNode(childNodes[])/PacChildNode#pacServer") != null) {
				TOPDOS = "O";
			}
		}
		return TOPDOS;
	}

	/**
	 * @param screenLibrary
	 * @param lib
	 * @return screenLibrary
	 */
	protected EY01 prepLineForLibrary(EY01 screenLibrary, PacLibrary lib) {

		EY01.GRPR01 ey01PR01 = screenLibrary.get_GRPR01_Groupe_Value();
		EY01.GRPR01.GRNOBIB7 ey01NOBIB7 = ey01PR01.get_GRNOBIB7_Groupe_Value();

		/*
		 * get infos from imported NOBIB each time we generate
		 */
		ey01NOBIB7.set_APPLI_Value(lib.getName());
		ey01NOBIB7.set_LIBIB_Value(lib.getLabel());
		ey01NOBIB7.set_INVDA_Value(" ");
		// substring(1) drops the first character of the type name, e.g. "_X" becomes "X". Every
		// substring(1) below follows the same rule and throws on an empty string.
		ey01NOBIB7.set_CARVE_Value(lib.getCobolType().getName().substring(1));
		ey01NOBIB7.set_OPTET_Value(" ");
		ey01NOBIB7.set_OPQUE_Value(" ");
		ey01NOBIB7.set_NLPAG_Value("60");
		ey01NOBIB7.set_SUPSA_Value("O");
		ey01NOBIB7.set_SUPCO_Value("O");
		ey01NOBIB7.set_R7_Value("N");
		ey01NOBIB7.set_OPAVP_Value(" ");
		ey01NOBIB7.set_OPAPR_Value(" ");
		ey01NOBIB7.set_LANGA_Value(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		ey01NOBIB7.set_VARIA_Value(String.valueOf(lib.getCobolType().getName().substring(1)));
		ey01NOBIB7.set_TYPRO_Value("P");
		ey01NOBIB7.set_APPLIC_Value(lib.getName());
		ey01NOBIB7.set_R8_Value("N");
		ey01NOBIB7.set_NIVEAU_Value("3");
		ey01NOBIB7.set_ETABI_Value("1");
		ey01NOBIB7.set_BIPOR_Value("A0A1");
		ey01NOBIB7.set_CVEXT_Value("1");
		ey01NOBIB7.set_QUOTE_Value(String.valueOf(lib.getAlphanumericDelimiter()));
		ey01NOBIB7.set_FORDA_Value(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		ey01NOBIB7.set_DECPO_Value(String.valueOf(lib.getDecimalPointDelimiter()));
		ey01NOBIB7.set_VARIB_Value(String.valueOf(lib.getMapType()).substring(1));
		ey01NOBIB7.set_COFOR_Value(" ");
		ey01NOBIB7.set_SECUR_Value(" ");
		ey01NOBIB7.set_CARHO_Value(" ");
		ey01NOBIB7.set_FILLER1_Value(" ");
		ey01NOBIB7.set_DACTYR_Value(String.valueOf(lib.getCenturySystemDate()).substring(1));
		ey01NOBIB7.set_DACTYV_Value(String.valueOf(lib.getCenturyReferenceYear()));

		EY01.GRSESSI ke01SESSI = screenLibrary.get_GRSESSI_Groupe_Value();
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NUSES_Value("9999");
		ke01SESSI.get_GRSESVR_Groupe_Value().set_NSVER_Value("000");
		ke01SESSI.set_ETSES_Value(" ");

		// The first character of the literal is dropped before comparing, so the comparisons below
		// see the remainder.
		String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
		// Only "FR" gives "F"; every other skeleton language, "EN" included, gives "A".
		if (squelLang.equals("FR")) {
			screenLibrary.set_XLANG_Value("F");
		} else {
			screenLibrary.set_XLANG_Value("A");
		}
		// The user code is padded with spaces to eight characters; PASUTI below uses the same
		// padded value.
		screenLibrary.set_CODUTI_Value("ADMIN   ");

		// Each part is left-padded and later cut to its last two digits, e.g. day 5 becomes "005"
		// and then "05", and year 2024 becomes "002024" and then "24". MONTH is zero-based, hence
		// the +1.
		String day = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.DATE));
		String month = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.MONTH) + 1);
		String year = "00" + String.valueOf(GregorianCalendar.getInstance().get(GregorianCalendar.YEAR));
		year = year.substring(year.length() - 2);
		String todayDate;

		// Only "EN" gives MM/DD/YY; every other skeleton language, "FR" included, gives DD/MM/YY.
		if (squelLang.equals("EN")) {
			todayDate = month.substring(month.length() - 2) + "/" + day.substring(day.length() - 2) + "/" + year.substring(year.length() - 2);
		} else {
			todayDate = day.substring(day.length() - 2) + "/" + month.substring(month.length() - 2) + "/" + year.substring(year.length() - 2);
		}
		screenLibrary.set_DATE_Value(todayDate);
		SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
		String hh_mm_ss = simpleFormat.format(new Date());
		screenLibrary.set_TIMGN_Value(hh_mm_ss);
		screenLibrary.set_PASUTI_Value("ADMIN   ");
		screenLibrary.set_CTRAN_Value("BVAP");

		/*
		 * fixed date and time so that junit tests can check the result
		 */
		if (System.getProperty("DialogGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}
		if (System.getProperty("DialogServerGeneration.w1.junit.process") != null) {
			screenLibrary.set_DATE_Value("JUNIT ");
			screenLibrary.set_TIMGN_Value("JUNIT ");
		}

		return screenLibrary;
	}

	/**
	 * @param screenDefinition
	 * @param aPacScr
	 * @param dialog
	 * @return screenDefinition
	 */
	protected EY1H prepLineForDefinition(EY1H screenDefinition, PacScreen aPacScr, PacDialog dialog) {

		/*
		 * with Library Substitution, we use another screen
		 */
		PacScreen screenToGenerate = aPacScr;
		// With a library-substitution header, the substituted radical entity supplies most of the
		// fields below. Any other header, or none, keeps aPacScr.
		PacGenerationHeader generationHeader = aPacScr.getGenerationHeader();
		if (generationHeader != null) {
			if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
				screenToGenerate =
						(PacScreen) libSubstHeader.getGeneratedRadicalEntity();
			}
		}

		EY1H.GRPR1H ey1HPR1H = screenDefinition.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(screenToGenerate.getName());
		ey1HPR1H.set_LIECR_Value(screenToGenerate.getLabel());

		// When both the screen and the dialog type are "_None", TECR is set to two spaces.
		if (String.valueOf(screenToGenerate.getDialogType()).equals("_None")) {
			if (!String.valueOf(dialog.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
			} else {
				ey1HPR1H.set_TECR_Value("  ");
			}
		} else {
			ey1HPR1H.set_TECR_Value(String.valueOf(screenToGenerate.getDialogType()).substring(1));
		}

		// A line count of 0 means that the dialog's value is used. Unlike the column count, it is
		// written without padding.
		if (screenToGenerate.getScreenLineNumber() == 0) {
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(dialog.getScreenLineNumber()));
		} else {
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(screenToGenerate.getScreenLineNumber()));
		}
		if (screenToGenerate.getScreenColumnNumber() == 0) {
			String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
			// The column count is padded to three digits and cut to the last three, e.g. 80
			// becomes "080". A value above 999 keeps only its last three digits, e.g. 1024 becomes
			// "024".
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);
		} else {
			String colPosValueNew = String.valueOf(screenToGenerate.getScreenColumnNumber());
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);
		}

		if (String.valueOf(screenToGenerate.getLabelPresentation()).equals("_None")) {
			ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1));
		} else {
			ey1HPR1H.set_PRRUB_Value(String.valueOf(screenToGenerate.getLabelPresentation()).substring(1));
		}
		// The choice between screen and dialog tabs is made by testing the initial character, not
		// the tabs. An empty initial character takes the dialog's tabs. The value is padded to two
		// digits, e.g. 7 becomes "07", and 123 keeps only "23".
		if (screenToGenerate.getInitialCharacter().length() < 1) {
			String initValNew = String.valueOf(dialog.getTabs());
			String strInitValueNew = "00" + initValNew;
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);
		} else {
			String initValNew = String.valueOf(screenToGenerate.getTabs());
			String strInitValueNew = "00" + initValNew;
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);
		}
		if (screenToGenerate.getHelpCharacterScreen().length() < 1) {
			ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
		} else {
			ey1HPR1H.set_CDOCE_Value(screenToGenerate.getHelpCharacterScreen());
		}

		if (screenToGenerate.getHelpCharacterElement().length() < 1) {
			ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
		} else {
			ey1HPR1H.set_CDOCR_Value(screenToGenerate.getHelpCharacterElement());
		}

		if (String.valueOf(screenToGenerate.getLabelIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(screenToGenerate.getLabelIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(screenToGenerate.getDisplayIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(screenToGenerate.getInputIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(screenToGenerate.getErrMessIntensityAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldIntensityAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(screenToGenerate.getErrFieldIntensityAtt()).substring(1));
		}

		if (String.valueOf(screenToGenerate.getLabelPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(screenToGenerate.getLabelPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(screenToGenerate.getDisplayPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(screenToGenerate.getInputPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(screenToGenerate.getErrMessPresentationAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldPresentationAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(screenToGenerate.getErrFieldPresentationAtt()).substring(1));
		}

		if (String.valueOf(screenToGenerate.getLabelColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(screenToGenerate.getLabelColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getDisplayColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(screenToGenerate.getDisplayColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getInputColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(screenToGenerate.getInputColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrMessColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(screenToGenerate.getErrMessColorAtt()).substring(1));
		}
		if (String.valueOf(screenToGenerate.getErrFieldColorAtt()).equals("_None")) {
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));
		} else {
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(screenToGenerate.getErrFieldColorAtt()).substring(1));
		}

		// Cobol type and map type are read from aPacScr, not from the substituted
		// screenToGenerate, so library substitution does not change them.
		if (String.valueOf(aPacScr.getCobolType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(aPacScr.getCobolType()).substring(1));
		}
		if (String.valueOf(aPacScr.getMapType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(aPacScr.getMapType()).substring(1));
		}

		// currentScreen, not aPacScr, decides this. A name whose text from the third character on
		// is exactly "HELP", e.g. "XXHELP", leaves CINIT and CINITD unset. currentScreen must be
		// set, and a name shorter than two characters throws.
		if (!currentScreen.getName().substring(2).equals(("HELP"))) {
			// This test trims, unlike the one for tabs. A whitespace-only initial character
			// therefore takes tabs from the screen but CINIT from the dialog.
			if (screenToGenerate.getInitialCharacter().trim().length() > 0) {
				ey1HPR1H.set_CINIT_Value(screenToGenerate.getInitialCharacter());
				screenDefinition.set_CINITD_Value(screenToGenerate.getInitialCharacter());
			} else {
				ey1HPR1H.set_CINIT_Value(dialog.getInitialCharacter());
				screenDefinition.set_CINITD_Value(dialog.getInitialCharacter());
			}
		}
		
		// A blank external program name leaves CPCOB1 at whatever value the record already holds.
		if (screenToGenerate.getProgramExternalName().trim().length() > 0) {
			ey1HPR1H.set_CPCOB1_Value(screenToGenerate.getProgramExternalName());
		}

		ey1HPR1H.set_CPCOBM_Value(screenToGenerate.getScreenExternalName());
		// Only an empty transaction code falls back to the dialog; a code made of spaces is kept
		// as it is.
		if (screenToGenerate.getTransactionCode().length() < 1) {
			ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
		} else {
			ey1HPR1H.set_CPCOBT_Value(screenToGenerate.getTransactionCode());
		}

		return screenDefinition;
	}

	/**
	 * @param serverDefinition
	 * @param aPacSrv
	 * @param dialogSrv
	 * @return serverDefinition
	 */
	protected EY1H prepLineForDefinition(EY1H serverDefinition, PacServer aPacSrv, PacDialogServer dialogSrv) {

		// Servers have no library substitution here, so the server passed in is used directly.
		PacServer serverToCall = aPacSrv;

		EY1H.GRPR1H ey1HPR1H = serverDefinition.get_GRPR1H_Groupe_Value();
		ey1HPR1H.set_GRCOECR_Value(serverToCall.getName());
		ey1HPR1H.set_LIECR_Value(serverToCall.getLabel());

		if (String.valueOf(serverToCall.getDialogType()).equals("_None")) {
			if (!String.valueOf(dialogSrv.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialogSrv.getDialogType()).substring(1));
			} else {
				ey1HPR1H.set_TECR_Value("  ");
			}
		} else {
			ey1HPR1H.set_TECR_Value(String.valueOf(serverToCall.getDialogType()).substring(1));
		}

		if (String.valueOf(serverToCall.getCobolType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialogSrv.getCobolType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(serverToCall.getCobolType()).substring(1));
		}
		if (String.valueOf(serverToCall.getMapType()).equals("_None")) {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialogSrv.getMapType()).substring(1));
		} else {
			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(serverToCall.getMapType()).substring(1));
		}

		if (serverToCall.getProgramExternalName().trim().length() > 0) {
			ey1HPR1H.set_CPCOB1_Value(serverToCall.getProgramExternalName());
		}

		ey1HPR1H.set_CPCOBM_Value(serverToCall.getServerExternalName());
		// Only an empty transaction code falls back to the dialog server; a code made of spaces is
		// kept.
		if (serverToCall.getTransactionCode().length() < 1) {
			ey1HPR1H.set_CPCOBT_Value(dialogSrv.getTransactionCode());
		} else {
			ey1HPR1H.set_CPCOBT_Value(serverToCall.getTransactionCode());
		}

		return serverDefinition;
	}
}
