package com.ibm.pdp.pacbase.generate.ebusiness.generate;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Abstract visitor that builds the Pacbase segment lines of an entity.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();

	protected PacFolder currentFolder = null;

	protected EntityEbusinessDefinition currentEntityEbusiness = null;

	protected String priorHierarchicalNodeCode;

	private int numGB = 0;

	protected PacServer currentServer;

	protected int orderNumberForRoot = 1;

	protected String currentNodeCode;

	protected String currentRootNodeCode;

	protected String variantGenerateBib;

	protected String delimGenerateBib;

	/**
	 * generate the root node line with description and associated list of display key(s)
	 * @param displayKeys
	 */
	private void prepHV_H2Line(Iterator displayKeys) {
		EY2H HLine = new EY2H();

		PacbaseSegment.GRCLEEY cle = HLine.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(currentEntityEbusiness.getName());
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_COCA_Value("HV");
		// Keeps the last three digits of the order number. For example 1 gives "0001", then "001",
		// and 1234 gives "234".
		String numOrdreCS = String.valueOf(orderNumberForRoot);// sequential order 001,002...
		String paddedOrdre = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedOrdre.substring(paddedOrdre.length() - 3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String
		.valueOf(numOrdreCSDigit));

		cle.get_GRG4A7_Groupe_Value().set_G7_Value("H2");
		// The root line is numbered 10, and its display key lines follow as 11, 12 and so on. The
		// value is read back below, so it must stay numeric.
		cle.get_GRG9AB_Groupe_Value().set_GRG9_Value("10");

		HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentFolder.getName());
		HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(currentNodeCode);// GRCOSEGE
		HLine.get_GRPR2H_Groupe_Value().set_NULIM_Value("10");
		// A non-root node points to the root node. It points instead to the prior hierarchical
		// node when that code is non-blank and differs from the current node. The root node leaves
		// COSEGR unset.
		if (!currentNodeCode.equals(currentRootNodeCode)) {
			HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(currentRootNodeCode);

			if (priorHierarchicalNodeCode != null && priorHierarchicalNodeCode.trim().length() > 0 &&
			!currentNodeCode.equals(priorHierarchicalNodeCode.trim()))
				HLine.get_GRPR2H_Groupe_Value().set_COSEGR_Value(priorHierarchicalNodeCode);
		}
		HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value("00");
		HLine.get_GRPR2H_Groupe_Value().set_TYDBD_Value("F");

		int numLine = Integer.parseInt(cle.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value()
		.getCompleteContentForSegment()
		.trim());

		/******************************************
		 * each display key of the root node adds an H2 line copied from the
		 * root node line, with its own data elements and the next line number
		 ******************************************/
		while (displayKeys.hasNext()) {
			Object obj = displayKeys.next();
			// Objects of other types are skipped and do not use a line number.
			if (obj instanceof PacNodeDisplayKey) {
				// Each copy starts from the root line as built above. Only the copies are added to
				// entityLines, so with no display keys this method adds nothing.
				EY2H HLineA = new EY2H(HLine.getCompleteContentForSegment());
				PacbaseSegment.GRCLEEY cleA = HLineA.get_GRCLEEY_Groupe_Value();
				numLine++;
				String numLineS = String.valueOf(numLine);
				cleA.get_GRG9AB_Groupe_Value().set_GRG9_Value(numLineS);
				HLineA.get_GRPR2H_Groupe_Value().set_NULIM_Value(numLineS);

				HLineA.get_GRPR2H_Groupe_Value().set_GRZACLE_Value( ( (PacNodeDisplayKey) obj).getDataElementSource().getName());
				HLineA.get_GRPR2H_Groupe_Value().set_CLENM_Value( ( (PacNodeDisplayKey) obj).getDataElementKey()
				.getName());
				entityLines.add(HLineA);

			}
		}

	}

	private boolean searchDlineLforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineLFound, DataElement de,
	EY22 CELineDRub) {

		if (!DLines.equals(null)) {
			DlineLFound = false;
			while (DLines.hasNext()) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (CELineDRub.getCompleteContentForSegment().trim().length() > 0 && pPacDLine.getLineType().trim().length() < 1
				&& pPacDLine.getAllowedValues().trim().length() > 0) {
				}
				// Every L line overwrites LIRUBC, so the last one wins. The text is cut before the
				// first delimiter, "£" unless the line gives its own. A delimiter at position 0
				// keeps the whole description.
				if (pPacDLine.getLineType().equals("L")) {
					String delim = "£";
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						delim = pPacDLine.getAllowedValues().trim();
					}

					String lirubL = pPacDLine.getDescription();
					int ind = lirubL.indexOf(delim);
					if (ind > 0) {
						( (EY13) ps).set_LIRUBC_Value(lirubL.substring(0, ind));
					} else {
						( (EY13) ps).set_LIRUBC_Value(lirubL);
					}
					DlineLFound = true;
				}
			}
			return DlineLFound;
		}
		return DlineLFound;
	}

	private boolean searchDlineGforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineGFound, DataElement de,
	EY13 EY13Corub) {
		DlineGFound = false;
		if (!DLines.equals(null)) {
			// search first g
			while (DLines.hasNext() && !DlineGFound) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (pPacDLine.getLineType().equals("G") && pPacDLine.getDescription().trim().length() > 0) {
					EY13Corub.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value()
					.set_PICTUS_Value(pPacDLine.getDescription());
					DlineGFound = true;
				}
			}
		}
		return DlineGFound;
	}

	private boolean searchDlineDforLirubc(Iterator<EObject> DLines, PacbaseSegment ps, boolean DlineDFound, DataElement de,
	EY13 EY13Corub) {
		DlineDFound = false;
		if (!DLines.equals(null)) {
			// search first d
			while (DLines.hasNext() && !DlineDFound) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (pPacDLine.getLineType().equals("D") && pPacDLine.getAllowedValues().trim().length() > 0) {

					String valru = pPacDLine.getAllowedValues().trim();
					Iterator extensionsDE = de.getExtensions().iterator();
					String delimForEntityPdelt = null;
					String variantForEntityPdelt = null;
					PacDataElement pacdelt = null;

					while (extensionsDE.hasNext()) {
						try {
							pacdelt = (PacDataElement) extensionsDE.next();
						} catch (Exception e) {
						}
						delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
						// The first character of the COBOL type literal is dropped to get the
						// variant.
						variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
						String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
						EY13Corub.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().set_PICTUC_Value(valru1);
						DlineDFound = true;
					}
				}
			}
		}
		return DlineDFound;
	}

	private void searchDlineforCorub(Iterator<EObject> DLines, DataElement de, EY22 CELineDRub, String parentDataElementName) {
		while (DLines.hasNext()) {
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if (CELineDRub.getCompleteContentForSegment().trim().length() > 0 && pPacDLine.getLineType().trim().length() < 1
			&& pPacDLine.getAllowedValues().trim().length() > 0) {
				// numGB is only ever incremented, here, so GB and NULIG numbering runs on across
				// every element this visitor handles. The first matching line gets 001.
				numGB++;
				prepWA_HE_ELine(pPacDLine, de, CELineDRub, parentDataElementName);
			}
		}
	}

	protected void prepWA_HE_ELine(PacDLine pPacDLine, DataElement elt, EY22 EY22DRub, String parentDataElementName) {
		EY22 CELineDRub = new EY22();
		CELineDRub.set_GRCLEEY_Value(String.valueOf(EY22DRub.get_GRCLEEY_Groupe_Value()));

		PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
		cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
		// Keeps the last three digits. For example numGB 7 gives "0007", then "007".
		String paddedNumGB = "000" + numGB;
		String NumGBS = paddedNumGB.substring(paddedNumGB.length() - 3);
		cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

		EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
		ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(elt.getName());
		// A parent data element name overrides the element's own name in CORUB.
		if (parentDataElementName != null) {
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(parentDataElementName);
		}

		ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);

		// Only lines with non-blank allowed values produce an E line in entityLines.
		if (pPacDLine.getAllowedValues().trim().length() > 0) {
			formatKY22(pPacDLine, ky22enreg);

			Iterator extensionsDE = elt.getExtensions().iterator();
			String delimForEntityPdelt = null;
			String variantForEntityPdelt = null;
			PacDataElement pacdelt = null;

			// When a data element has several extensions, the last one read supplies the delimiter
			// and COBOL variant.
			while (extensionsDE.hasNext()) {
				try {
					pacdelt = (PacDataElement) extensionsDE.next();
				} catch (Exception e) {
				}
			}

			String valru = ky22enreg.get_GRCARTE6_Groupe_Value().get_VALRU_Value();
			String descr = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRSIGNI_Groupe_Value().toString();
			String bornei = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
			String bornes = ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();

			// Delimiters are converted only when an extension was found and at least one of the
			// four fields is non-blank.
			if (pacdelt != null
			&& (valru.trim().length() > 0 || bornei.trim().length() > 0 || bornes.trim().length() > 0
			|| descr.trim().length() > 0)) {
				delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
				variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);

				if (valru.trim().length() > 0) {
					String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
					ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);
				}

				if (bornei.trim().length() > 0) {
					String bornei1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornei);
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);
				}
				if (bornes.trim().length() > 0) {
					String bornes1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornes);
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);
				}
				if (descr.trim().length() > 0) {
					String descr1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, descr);
					ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(descr1);
				}
			}
			entityLines.add(CELineDRub);
		}
	}

	private void formatKY22(PacDLine pPacDLine, EY22.GRPR22.GRENREG ky22enreg) {
		String allowedVal = pPacDLine.getAllowedValues();
		String allowedValTrim = pPacDLine.getAllowedValues().trim();
		EY22.GRPR22.GRENREG.GRCARTE6 KY22CART = ky22enreg.get_GRCARTE6_Groupe_Value();

		KY22CART.set_VALRU_Value(allowedVal);
		KY22CART.set_TYCOD_Value(pPacDLine.getLineType());
		KY22CART.set_SAVED_Value(pPacDLine.getMore());
		KY22CART.set_GRSIGNI_Value(pPacDLine.getDescription());
		KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		// to handle the definition type : TYVAL
		if (allowedVal.length() > 0 && allowedVal.substring(0, 1).equals("*")) {
			KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value(allowedVal);
			KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedVal.substring(1));
		}

		KY22CART.set_GRTABTC_Value("000000000");

		if (allowedVal != null) {
			// Any parenthesis sets TYVAL to "B". This replaces both the "V" default and a "*"
			// value set just above.
			if (allowedVal.contains("(") || allowedVal.contains(")")) {
				KY22CART.get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");

			}

			// Both callers pass only lines whose allowed values are non-blank once trimmed, so
			// this first-character read cannot fail. The first character is taken from the trimmed
			// value, but the last one below is taken from the untrimmed value.
			String firstAllowedVal = allowedValTrim.substring(0, 1);
			String lastAllowedVal = " ";
			int lgValue = allowedVal.length();
			// When the value is longer than nine characters, the closing bound is read at position
			// ten (index 9), not at the real end. For example "(5" gives ")"-less "5", and a
			// 12-character value is tested at index 9.
			if (allowedVal.length() > 9) {
				lastAllowedVal = allowedVal.substring(9, 10);
			} else {
				lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")) {
				KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);

				if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {
					// search first blank
					int blancCar = allowedVal.indexOf(" ");
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + allowedVal.substring(1, blancCar));

					String blank = " ";
					String chainBlank = "";
					for (int i = 0; i < blancCar; i++) {
						chainBlank = chainBlank.concat(blank);
					}
					lgValue = lgValue - 1;
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNES_Value(chainBlank.concat(allowedVal.substring(blancCar, lgValue)));
				}

				else {
					// String.replace clears every occurrence of the opening character, not just
					// the first. For example "(5" becomes " 5".
					String allowedValWithoutParanthesis = " " + allowedVal.substring(1);
					if (firstAllowedVal.equals(")")) {
						allowedValWithoutParanthesis = allowedVal.replace(')', ' ');
					} else if (firstAllowedVal.equals("(")) {
						allowedValWithoutParanthesis = allowedVal.replace('(', ' ');
					}

					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedValWithoutParanthesis);
				}
			}

			// This handles an upper bound alone. For example "20)" gives TYBORS ")", TYBORI blank,
			// BORNEI ten blanks and BORNES "20". When the first character is also a parenthesis,
			// the branch above has already set the bounds.
			if (lastAllowedVal.equals(")") || lastAllowedVal.equals("(")) {

				KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				if (!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")) {

					KY22CART.get_GRXDECOD_Groupe_Value().set_TYBORI_Value(" ");
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNEI_Value("          ");
					lgValue = lgValue - 1;
					KY22CART.get_GRXDECOD_Groupe_Value().set_BORNES_Value(allowedVal.substring(0, lgValue));
				}
			}
		}
	}

	/**
	 * Returns the code that follows SQL on a G or V line, with the blanks
	 * removed from an EX service name; empty when no such code is found.
	 * @param lineType, description
	 * @return serviceEXName
	 */
	protected String treatmentForGLine(String lineType, String description) {

		String serviceEXName = "";
		if (description.length() >= 3 && (lineType.equals("G") || lineType.equals("V"))) {

			// Example: "SQL EX MYSERV X" returns "MYSERVX". "SQL SEL ABC DEF" returns "SEL". "SQL
			// SEL ABC" returns "", because a code is returned only when a further blank follows
			// the word after it.
			if ( (description.substring(0, 3)).equalsIgnoreCase("SQL")) {

				String descLine = description.substring(3).trim();
				int endPosition = -1;
				for ( int i = 0; i < descLine.length(); i++) {
					char charact = descLine.charAt(i);
					if (Character.isWhitespace(charact)) {
						endPosition = i;
						break;
					}
				}
				String firstCode = "";

				if (endPosition > 0) {
					firstCode = descLine.substring(0, endPosition).toUpperCase();
					descLine = SQLUtilities.trimLeft(descLine.substring(firstCode.length()));
					int endPosition2 = -1;
					for ( int i = 0; i < descLine.length(); i++) {
						char charact = descLine.charAt(i);
						if (Character.isWhitespace(charact)) {
							endPosition2 = i;
							break;
						}
					}
					if (endPosition2 > 0) {
						if (firstCode.equals("EX")) {
							// remove whitespace in service EX name
							String line = descLine.trim().toUpperCase();
							StringBuffer sb = new StringBuffer();
							// remove EX.
							if (line.length() > 3 && line.startsWith("EX ")) {
								line = line.substring(3);
							}
							for ( int i = 0; i < line.length(); i++) {
								char charact = line.charAt(i);
								if (!Character.isWhitespace(charact))
									sb.append(charact);
							}
							firstCode = sb.toString();
						}

						serviceEXName = firstCode;
					}
				} else // just GLine EX
				{
					firstCode = descLine.toUpperCase();
				}

			}
		}
		return serviceEXName;
	}

	/**
	 * This method search the foldername from the name of root node on referenced subprojects.
	 * @return the folder name
	 */
	protected String searchForFolderFromReferencedRoot() {
		String nameOfFolder = "";

		String designId = currentServer.getDesignId(currentServer.getProject());

		IPTLocation location = PTModelService.getLocation(currentServer.getLocation());
		List<IPTReference> superReferences = PTModelService.getReferences(designId, 1);
		// If several references hold the root node relation, the last one gives the folder name.
		// With none, the result is empty.
		for (IPTReference reference : superReferences) {

			if (reference.getRelations().get("PacFolder(pacRootNode)/PacRootNode#pacServer") != null) {
				reference.getSourceId();
				IPTElement superElement = location.getElement(reference.getSourceId());
				PacFolder folder = (PacFolder) PTEditorService.getSharedResource(superElement.getPath());
				nameOfFolder = folder.getName();
			}
		}
		return nameOfFolder;
	}

	/**
	 * Converts the delimiters of a field from those of the entity to those of the generation library.
	 * @param delimEntity
	 * @param variantEntity
	 * @param inputField
	 * @return the converted field
	 */
	protected String convertDelimiter(String delimEntity, String variantEntity, String inputField) {
		// The field is converted from the entity's delimiter and variant to delimGenerateBib and
		// variantGenerateBib, which must be set beforehand.
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, delimGenerateBib,
		variantGenerateBib);
	}

	/**
	 * @param pHnodeCode the priorHierarchicalNodeCode to set
	 */
	public void setPriorHierarchicalNodeCode(String pHnodeCode) {
		this.priorHierarchicalNodeCode = pHnodeCode;
	}

}
