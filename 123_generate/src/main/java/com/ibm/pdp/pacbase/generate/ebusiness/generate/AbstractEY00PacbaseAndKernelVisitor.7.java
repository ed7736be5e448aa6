package com.ibm.pdp.pacbase.generate.ebusiness.generate;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds state for one traversal: the current entity and server, the order counter and the rank
 * counters. Lines are built from whatever this state holds when the prep methods are called.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

// ******************* ANNEXES *****************////
	//utilisées par des méthodes de l'automate:

	// entité en cour de parcours
	protected EntityEbusinessDefinition currentEntityEbusiness = null;
	// serveur en cour de parcours
	protected PacServer currentServer;
	//numéro d'ordre des composants: même numéro de bloc de copy si un segment est appelé dans la R et dans la A et que l'on n'a pas de ligne d'appel d'individuel associée
	//incrément pour les bloc de copy à l'intérieur d'une SS (du genre CPTE-ALIM).
	protected int orderNumber = 0;


	// Map des données segment gardée
	private HashMap<String, EY2H> allCSLinesCreated = new HashMap<String, EY2H>();

	// gestion des lignes cs
		//Map contenant les information par segment
	private HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
	/**
	 * Both counters start at 0 and change only through initializeNumbersForCSLines.
	 */
	private int numberOfCSSegmentCall_Display;
	private int numberOfCSSegmentCall_Recept;


	/**
	 * Creation et preparation d'une ligne EY2H (ligne AC d'appel de rubrique)
	 * @param csLineDataEltCall la ligne d'appel de rubrique
	 */
	protected void prepMA_H2Line_DataEltCall(PacCSLineDataElementCall csLineDataEltCall) {
		//R/A
		String utfic = "R";
		String cleCS = null;
		// The access key wins over the data element name. cleCS stays null when both are blank or
		// absent.
		if (csLineDataEltCall.getAccessKey() != null && csLineDataEltCall.getAccessKey().trim().length() > 0) {
			cleCS = String.valueOf(csLineDataEltCall.getAccessKey());
		} else if (csLineDataEltCall.getDataElement() != null && csLineDataEltCall.getDataElement().getName().trim().length() > 0) {
			cleCS = String.valueOf(csLineDataEltCall.getDataElement().getName());
		}
		//REDEFINES
		String utfiaDataEltCall = "";
		//création et mise en donnée de la ligne associée au segmentCall
		EY2H aEY2H = formatEY2H(csLineDataEltCall);

		//dans cette boucle on ne vérifie que si nécessaire les cumuls de R et de A (ainsi que les conditions spécifiques de R et A)
		String numberForRecept = String.valueOf(numberOfCSSegmentCall_Recept);
		String numberForDisplay = String.valueOf(numberOfCSSegmentCall_Display);

		//cas particulier du segment Call de donnee suivant un appel de segment (à ajuster par rapport au segment)
		if (allCSLinesCreated.get(csLineDataEltCall.getSegmentCode() + "R") != null) {
			EY2H.GRPR2H aEY2HFromSegm = allCSLinesCreated.get(csLineDataEltCall.getSegmentCode() + "R").get_GRPR2H_Groupe_Value();

			// For organisation and description, "N" counts as unset just like a blank value. The
			// other three fields are inherited only when blank.
			if (aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value().trim().length() < 1 || aEY2H.get_GRPR2H_Groupe_Value().get_ORGA_Value().equals("N")) {
				aEY2H.get_GRPR2H_Groupe_Value().set_ORGA_Value(aEY2HFromSegm.get_ORGA_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_DESCR_Value().trim().length() < 1 || aEY2H.get_GRPR2H_Groupe_Value().get_DESCR_Value().equals("N")) {
				aEY2H.get_GRPR2H_Groupe_Value().set_DESCR_Value(aEY2HFromSegm.get_DESCR_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_COBLOC_Value().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(aEY2HFromSegm.get_GRNOMEXT_Groupe_Value().get_COBLOC_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().get_TYRCQ_Value().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(aEY2HFromSegm.get_GRNOMEXT_Groupe_Value().get_TYRCQ_Value());
			}
			if (aEY2H.get_GRPR2H_Groupe_Value().get_GRCOSEG_Groupe_Value().toString().trim().length() < 1) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(aEY2HFromSegm.get_GRCOSEG_Groupe_Value().toString());
			}
		}

		String utfia = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
		String utfir = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
		// orderNumber changes at most once per call, before both instantiations, so the R and A
		// lines built below share the same order number.
		if (!utfia.equals("N") && !utfia.equals("")||
			!utfir.equals("N") && !utfia.equals("")) {
			orderNumber++;
		}
		//instantiation EY2H > WA01-2H-LIGNE et associées et exploitation pour la R ainsi que pour la A
		instantiateWA_H2_Lines(aEY2H, utfic, csLineDataEltCall, numberForRecept, utfiaDataEltCall, cleCS);
		utfic = "A";
		instantiateWA_H2_Lines(aEY2H, utfic, csLineDataEltCall, numberForDisplay, utfiaDataEltCall, cleCS);
	}

	/**
	 * Creation et preparation d'une ligne EY2H (ligne AC d'appel de segment)
	 * @param csLineSegmCall la ligne d'appel de segment
	 */
	protected void prepMA_H2Line_SegmentCall(PacCSLineSegmentCall csLineSegmCall) {
		//R/A
		String utfic = "R";
		String cleCS = null;
		//REDEFINES
		String utfiaDataEltCall = "";
		if (csLineSegmCall.getAccessKey() != null && csLineSegmCall.getAccessKey().trim().length() > 0) {
			cleCS = String.valueOf(csLineSegmCall.getAccessKey());
		} else if (csLineSegmCall.getDataElement() != null && csLineSegmCall.getDataElement().getName().trim().length() > 0) {
			cleCS = String.valueOf(csLineSegmCall.getDataElement().getName());
		}
		//création et mise en donnée de la ligne associée au segmentCall
		EY2H aEY2H = formatEY2H(csLineSegmCall);
		// This must run after formatEY2H because it replaces GRNOMEXT and may overwrite the block
		// and record type set there.
		aEY2H = formatEY2HSpecificSegment(csLineSegmCall, aEY2H);

		//à ce stade là (segment call), la ligne pour le segment précédent (de même clé) n'existe pas
		//dans cette boucle on ne vérifie que si nécessaire les cumuls de R et de A (ainsi que les conditions spécifiques de R et A)
		String numberForRecept = String.valueOf(numberOfCSSegmentCall_Recept);
		String numberForDisplay = String.valueOf(numberOfCSSegmentCall_Display);

		String utfia = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIA_Value();
		String utfir = aEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().get_UTFIR_Value();
		if (!utfia.equals("N") && !utfia.equals("") &&
			!utfir.equals("N") && !utfia.equals("")) {
			orderNumber++;
		}
		instantiateWA_H2_Lines(aEY2H, utfic, null, numberForRecept, utfiaDataEltCall, cleCS);
		utfic = "A";
		instantiateWA_H2_Lines(aEY2H, utfic, null, numberForDisplay, utfiaDataEltCall, cleCS);
	}


	/**
	 * Mapping des données PAcbase sur l'entité EY2H
	 * @param csLine la ligne Pacbase à mapper
	 * @return EY2H : l'enité générée
	 */
	private EY2H formatEY2H(PacAbstractCSLine csLine) {
		EY2H aEY2H = new EY2H();
		//TODO préciser le numéro de la base ou prise sur les données d'environnement ?
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		// currentEntityEbusiness and currentServer must be set before any line is formatted, since
		// both are dereferenced here.
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H2");
		if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			cle.get_GRG4A7_Groupe_Value().set_G7_Value(csLine.getCategoryNature().getLiteral().substring(1));
		}

		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
		pr2H.set_COECR_Value(currentServer.getName());
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
		pr2H.set_NULIM_Value(csLine.getLineNumber());
		if (!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL)) {
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
		} else {
			// ACCESS is never left unset: no generation limit gives a single space.
			aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		}
		// Only the second character of the literal is kept, so a literal shorter than two
		// characters throws.
		String utfir = csLine.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1,2);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIR_Value(utfir);

		String utfia = csLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1,2);
		pr2H.get_GRUTFI_Groupe_Value().set_UTFIA_Value(utfia);
		pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());

		String accessKeySource = csLine.getAccessKeySource();
		pr2H.set_GRZACLE_Value(accessKeySource);
		// A data element name takes precedence over the access key for CLENM.
		if (csLine.getDataElement() != null) {
			pr2H.set_CLENM_Value(csLine.getDataElement().getName());
		} else {
			pr2H.set_CLENM_Value(csLine.getAccessKey());
		}
		if (!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)) {
			pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
		}
		if (!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)) {
			pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
		}
		if (csLine.getBlockBase() != null) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_COBLOC_Value(csLine.getBlockBase().getName());
		}
		if (csLine.getRecordTypeValue() != null && !csLine.getRecordTypeValue().equals(PacScreenRecordTypeValues._NONE_LITERAL)) {
			pr2H.get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(csLine.getRecordTypeValue().getLiteral().substring(1, 2));
		}
		if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		// No control break gives a single space in TOPRUP rather than leaving it unset.
		if (csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)) {
			pr2H.set_TOPRUP_Value(" ");
		} else {
			pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
		}
		// niveau sur deux caractères, complété par des zéros à gauche
		String niv = "00" + csLine.getGenerateLevel();
		// The level is padded on the left and cut to its last two characters: 5 gives "005" and
		// then "05", and 123 gives "00123" and then "23", so levels above 99 lose their leading
		// digits.
		pr2H.set_NIVST_Value(niv.substring(niv.length() - 2));
		if (!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)) {
			pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
		}
		return aEY2H;
	}

	/**
	 * Mapping complémentaire sur l'entité EY2H, qui spécifie la colonne GRNOMEXT de la pacstructure
	 * @param csLineSegmCall la ligne d'appel de segment
	 * @param aEY2H le model préalablement instancié
	 * @return EY2H : l'enité générée
	 */
	protected EY2H formatEY2HSpecificSegment(PacCSLineSegmentCall csLineSegmCall, EY2H aEY2H) {
		// The first character of the organisation literal is dropped. "H" and "D" organisations
		// take their external name from the block base, and all others take it from the segment
		// call.
		String currentOrganisation = csLineSegmCall.getServerUsageAndOrganization().getOrganization().getLiteral().substring(1);
		if (currentOrganisation.equals("H") || currentOrganisation.equals("D")) {
			// A missing block base or an empty block name leaves GRNOMEXT as formatEY2H set it.
			if (csLineSegmCall.getBlockBase() != null && csLineSegmCall.getBlockBase().getName().length() > 0) {
				aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(csLineSegmCall.getBlockBase().getName());
				if (!csLineSegmCall.getRecordTypeValue().getName().equals("_None")) {
					aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().set_TYRCQ_Value(csLineSegmCall.getRecordTypeValue().getName().substring(1));
				}
			}
		} else {
			aEY2H.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(csLineSegmCall.getExternalName());
		}
		// A blank segment name keeps whatever GRCOSEG already holds.
		if (csLineSegmCall.getSegment().getName().trim().length() > 0) {
			aEY2H.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(csLineSegmCall.getSegment().getName().trim());
		}
		return aEY2H;
	}

	/**
	 * This stays null until initializeDatasForCsLines is called.
	 */
	private PacScreenCsLineRankOrder pscslro = null;

	/**
	 * Étude des ordre des lignes CS
	 * @param csLinesIterator les lignes CS
	 */
	public void initializeDatasForCsLines(Iterator<PacAbstractCSLine>csLinesIterator) {
		//utiliser PacScreenCsLinerankOrder
		pscslro = new PacScreenCsLineRankOrder(PacbasePattern.SERVER);
		// This must run before initializeNumbersForCSLines, which uses pscslro.
		mapOfCSLinesStructure = pscslro.initializeDatasForCsLines(csLinesIterator);
	}

	/**
	 * Récupération des numéros d'ordre associés à la ligne
	 * @param csLine la ligne CS
	 */
	private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
		int tmpDisplay = pscslro.getRankOrderForSegmentCode(csLine, false);
		// A rank of zero leaves the previous value in place, so a counter carries over from
		// earlier lines until a nonzero rank is found.
		if (tmpDisplay != 0) numberOfCSSegmentCall_Display = tmpDisplay;
		int tmpRecept = pscslro.getRankOrderForSegmentCode(csLine, true);
		if (tmpRecept != 0) numberOfCSSegmentCall_Recept = tmpRecept;
	}
}
