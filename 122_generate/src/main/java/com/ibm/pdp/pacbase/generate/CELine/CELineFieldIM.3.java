package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class CELineFieldIM {

	private PacCELineField aPacCElineField;

	private VariableForCELine variableForCELine;

	/**
	 * prepDataElementForCELine always writes to this field, not to the line passed to
	 * prepLineForCELineFieldIMR.
	 */
	private EY1I CELine = new EY1I();

	/**
	 * Prep var CELine fields for a CELine field IM-R
	 */
	private EY1I prepLineForCELineFieldIMR(EY1I CELine, PacCELineField aPacCEline, int priorDELengthLabel,
			PacDialog currentDialog, PacScreen currentScreen, PacbaseLinksEntitiesService ples) {
		CELine.set_TLIB_Value("R");

		// A zero or negative repetition is written as "01".
		if (aPacCEline.getHorizontalRepetition() > 0)
			CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
		else
			CELine.set_REPETH_Value("01");

		if (aPacCEline.getVerticalRepetition() > 0)
			CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
		else
			CELine.set_REPETV_Value("01");

		// Category R clears REPET9.
		if (variableForCELine.currentCategory.equals("R"))
			CELine.set_REPET9_Value("");

		if (aPacCEline.getDataElement() != null)
			prepDataElementForCELine(aPacCEline.getDataElement(), aPacCEline);

		// Error fields without their own element use the LIERR or ERMSG element, or a fictive
		// X(72) when the model has none.
		if ((String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")
				|| String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg"))
				&& aPacCEline.getDataElement() == null) {
			DataElement de = null;
			if (String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")) {
				CELine.set_CORUB_Value("LIERR");
				de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(
						variableForCELine.getGenerationEntryPoint(), "LIERR", "dataelement");
			} else if (String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg")) {
				CELine.set_CORUB_Value("ERMSG");
				de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(
						variableForCELine.getGenerationEntryPoint(), "ERMSG", "dataelement");
			}
			if (de != null)
				prepDataElementForCELine(de, aPacCEline);
			else {
				// create fictiv DE X(72)
				CELine.set_PICTU_Value("X(72)");
				CELine.set_LOLIB_Value("072");
				CELine.set_TIPE1_Value("X");
				CELine.set_LIRUE_Value("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
				// The saved column is kept as a decimal string. For example, "10" becomes "82".
				variableForCELine.columnPositionASave = String
						.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 72);
			}
		}

		if (String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")
				|| String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg")) {

			if (String.valueOf(aPacCEline.getLabelIntensityAtt()).equals("_None"))
				CELine.set_ATTRIL_Value("");
			if (String.valueOf(aPacCEline.getLabelPresentationAtt()).equals("_None"))
				CELine.set_ATTRPL_Value("");
			if (String.valueOf(aPacCEline.getLabelColorAtt()).equals("_None"))
				CELine.set_ATTRCL_Value("");

			// Field attributes left at "_None" inherit the screen's error-message attribute, then
			// the dialog's; substring(1) drops the leading underscore of the literal.
			if (String.valueOf(aPacCEline.getFieldIntensityAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessIntensityAtt()).equals("_None"))
					CELine.set_ATTRIR_Value(String.valueOf(currentScreen.getErrMessIntensityAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessIntensityAtt()).equals("_None"))
					CELine.set_ATTRIR_Value(String.valueOf(currentDialog.getErrMessIntensityAtt()).substring(1));
			}
			if (String.valueOf(aPacCEline.getFieldPresentationAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessPresentationAtt()).equals("_None"))
					CELine.set_ATTRPR_Value(String.valueOf(currentScreen.getErrMessPresentationAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessPresentationAtt()).equals("_None"))
					CELine.set_ATTRPR_Value(String.valueOf(currentDialog.getErrMessPresentationAtt()).substring(1));
			}
			if (String.valueOf(aPacCEline.getFieldColorAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessColorAtt()).equals("_None"))
					CELine.set_ATTRCR_Value(String.valueOf(currentScreen.getErrMessColorAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessColorAtt()).equals("_None"))
					CELine.set_ATTRCR_Value(String.valueOf(currentDialog.getErrMessColorAtt()).substring(1));
			}
		}

		return CELine;
	}

	private void prepDataElementForCELine(DataElement DataElementForCELine, PacCELineField aPacCEline) {
		// Password fields are named "*PASWD" whatever their data element is called.
		if (aPacCEline.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
			CELine.set_CORUB_Value("*PASWD");
		} else {
			CELine.set_CORUB_Value(DataElementForCELine.getName());
		}
		String lirub = "";

		String format = "";
		String length = "";
		String nbDecimal = "";
		String formConverversational = "0";
		PacDataElement pdelt = null;
		PacDataElementDescription pacded = null;

		if (DataElementForCELine instanceof DataElement) {

			// Keeps the last extension that is a PacDataElement; failed casts are ignored, and
			// pdelt stays null if none matches.
			for(RadicalEntityExtension extensionsElt : DataElementForCELine.getExtensions()){
				try {
					pdelt = (PacDataElement) extensionsElt;
				} catch (Exception e) {}
			}
			pacded = null;
			for(DataDescriptionExtension extensions : DataElementForCELine.getDataDescription().getExtensions()) {
				try {
					pacded = (PacDataElementDescription) extensions;
				} catch (Exception e) {}				
			}

		}

		// Takes the second character of the nature literal, so the literal must be at least two
		// characters long.
		String narue = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
		// formatInterneEtendu is true only while getFormat runs and is reset right after it.
		variableForCELine.formatInterneEtendu = true;
		String[] formLength = getFormat(pdelt, pacded, narue);
		variableForCELine.formatInterneEtendu = false;

		format = formLength[0];
		length = formLength[1];
		formConverversational = formLength[2];
		String formatDE = formLength[0];
		nbDecimal = formLength[3];

		boolean outputFormatWithS = false;
		// Numeric formats are recognised by their first character; a lone "S" is not numeric and
		// falls to the date handling below, where formatDE.length() < 2 selects it.
		if (formatDE.length() > 0
				&& (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
						|| formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9")
						|| (formatDE.substring(0, 1).equals("S") && formatDE.length() > 1)
						|| formatDE.substring(0, 1).equals("$") || formatDE.substring(0, 1).equals(".")
						|| (formatDE.length() >= 2
								&& (formatDE.substring(0, 2).equals("V9") || formatDE.substring(0, 2).equals(",9"))))) {
			CELine.set_TIPE1_Value("9");
			int nbcha = 0;
			int nbchp = 0;

			if (nbDecimal.length() > 0 && Integer.parseInt(nbDecimal) > 0) {
				// For example, length 7 with 2 decimals gives nbcha 5 and nbchp 2.
				nbcha = Integer.parseInt(length) - Integer.parseInt(nbDecimal);
				nbchp = Integer.parseInt(length) - nbcha;
			} else
				nbcha = Integer.parseInt(length);

			// S output format: the whole length is shown without decimals
			if ((narue.equals("F") || narue.equals("P")) && formatDE.substring(0, 1).equals("S")) {
				outputFormatWithS = true;
				nbcha = Integer.parseInt(length);
				nbchp = 0;
			}


			// Keeps the last two digits: 5 becomes "05", and 123 becomes "23".
			String nbchaSt = "00"+nbcha;
			String nbchaDigit = nbchaSt.substring(nbchaSt.length()-2);
			String nbchpSt = "00"+nbchp;
			String nbchpDigit = nbchpSt.substring(nbchpSt.length()-2);
			CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(nbchaDigit);
			CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value(nbchpDigit);

			if (!outputFormatWithS) {
				if (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
						|| formatDE.substring(0, 1).equals("S") && formatDE.length() > 1)
					CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
				if (formatDE.endsWith("+") || formatDE.endsWith("-") || formatDE.endsWith("S") && formatDE.length() > 1)
					CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
			}

		} else
			CELine.set_TIPE1_Value("X");

		if (pacded != null) {
			CELine.set_PICTU_Value(format);

			int lengthWithCaract = 0;

			if (!outputFormatWithS) {
				int iformat = format.length();
				char c[] = new char[iformat];
				format.getChars(0, iformat, c, 0);
				boolean sign = false;
				// Counts edit characters that take a screen position; only the first '+' or '-'
				// counts. For example, "-999.99" adds 2 to length.
				for (int i = 0; i < iformat; i++) {
					//format ex 999,99S99
					if (c[i] == 'S' || c[i] == '.' || (c[i] == '+' && !sign) || c[i] == 'B' || c[i] == ','
							|| (c[i] == '-' && !sign)) {
						if (c[i] == '-' || c[i] == '+') {
							sign = true;
						}
						lengthWithCaract++;
					}
					// A V counts only for nature "V"; a conversational format instead shows the
					// whole length as integer digits.
					if (c[i] == 'V' && CELine.get_NARUE_Value().equals("V")) {
						if (formConverversational.equals("1")) {
							String lengthSt = "00"+length;
							String lengthDigit = lengthSt.substring(lengthSt.length()-2);
							CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(lengthDigit);
							CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");
						}
						else
							lengthWithCaract++;
					}
				}
			}

			if (length.trim().length() > 0) {
				lengthWithCaract = lengthWithCaract + Integer.parseInt(length);
			}
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));

			length = String.valueOf(lengthWithCaract);
			//initial value
			PacLabelPresentationValues labelPresentation = determineLabelPresentation(aPacCEline.getLabelPresentation(), (PacScreen) aPacCEline.getOwner());
			// Label priority: initial value, then simulation value, then indicator attribute
			// position, then the last "P" D line of the element or its parent.
			if (aPacCEline.getInitialValue() != null) {
				lirub = aPacCEline.getInitialValue();
				// A non-empty initial value is copied and marks VAREC "I"; an empty one still
				// blocks every fallback below.
				if (aPacCEline.getInitialValue().length() > 0
						|| (!labelPresentation.equals(PacLabelPresentationValues._F_LITERAL) && !labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) && aPacCEline.getInitialValue().trim().length() > 0) {
					CELine.set_LIRUE_Value(lirub);
					CELine.set_VAREC_Value("I");
				}
			} else if (aPacCEline.getSimulationValue().length() > 0) {
				//simulationValue
				lirub = aPacCEline.getSimulationValue();
				CELine.set_LIRUE_Value(lirub);
			}
			// indicator attribute position
			else if (aPacCEline.getIndAttributePosition() != null && aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				CELine.set_VAREC_Value("Y");
				CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1));
			} else {
				PacDataElement PDataElement = pdelt;
				Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();
				if (DLinesBis != null) {
					// the last "P" line gives the label
					while (DLinesBis.hasNext()) {
						PacDLine pPacDLine = (PacDLine) DLinesBis.next();
						if (pPacDLine.getLineType().equals("P")) {
							lirub = pPacDLine.getDescription();
						}
					}
					if (lirub.length() < 1 && pacded.getParent() != null) {
						DataElement parentDataElement = pacded.getParent();
						PacDataElement PParentDataElement = null;
						if (parentDataElement instanceof DataElement) {
							for(RadicalEntityExtension extensionsElt : parentDataElement.getExtensions()){
								try {
									PParentDataElement = (PacDataElement) extensionsElt;
								} catch (Exception e) {}
							}
						}
						PDataElement = PParentDataElement;
						if (PParentDataElement != null) {
							Iterator<EObject> DLinesBisPar = PParentDataElement.getDLines().iterator();
							if (DLinesBisPar != null) {
								while (DLinesBisPar.hasNext()) {
									PacDLine pPacDLine = (PacDLine) DLinesBisPar.next();
									if (pPacDLine.getLineType().equals("P")) {
										lirub = pPacDLine.getDescription();
									}
								}
							}
						}
					}
					CELine.set_LIRUE_Value(lirub);
					// Delimiter conversion uses the generation parameters of the element that
					// supplied the label.
					String delimForEntityPdelt = PDataElement.getGenerationParameter().getAlphanumericDelimiter();
					String variantForEntityPdelt = PDataElement.getGenerationParameter().getCobolType().getLiteral().substring(1);
					if (lirub.trim().length() > 0) {
						String lirub1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
						CELine.set_LIRUE_Value(lirub1);
					}
				}
			}

			if (formLength[2] == "1")
				CELine.set_SUPIC_Value("*");
			if (formLength[2] == "Z")
				CELine.set_SUPIC_Value("Z");

			// conversational format with an empty label: the picture is shown
			if (formLength[2] == "1" && (aPacCEline.getInitialValue() != null
					&& aPacCEline.getInitialValue().length() < 1 && CELine.get_LIRUE_Value().trim().length() < 1)) {
				CELine.set_SUPIC_Value("*");
				// The picture becomes the label only for non-date formats.
				if (!format.substring(0, 1).equals("C") && !format.substring(0, 1).equals("E")
						&& !format.substring(0, 1).equals("S") && formatDE.length() < 2
						&& !format.substring(0, 1).equals("D") && !format.substring(0, 1).equals("I")
						&& !format.substring(0, 1).equals("M") && !format.substring(0, 1).equals("G")
						&& !format.substring(0, 1).equals("T")) {
					String lirue = CELine.get_PICTU_Value();
					if (lirue != null) {
						CELine.set_LIRUE_Value(lirue);
					}
				}
			}
			if (format.length() > 0) {
				if (format.substring(0, 1).equals("C") || format.substring(0, 1).equals("E")
						|| format.substring(0, 1).equals("S") && formatDE.length() < 2) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(8)");
					length = "008";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("D") || format.substring(0, 1).equals("I")) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(6)");
					length = "006";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("M") || format.substring(0, 1).equals("G")) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(10)");
					length = "010";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("T")) {
					CELine.set_PICTU_Value("X(8)");
					length = "008";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}

				// TS is tested after the single-letter T branch, so a TS format overrides T's X(8)
				// with X(26) and then may take a picture and length found on the element itself.
				if (format.length() > 1 && format.substring(0, 2).equals("TS")) {
					CELine.set_PICTU_Value("X(26)");
					length = "026";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
					String editionFormat = null;
					int len = 0;

					DataElement parentDataElement;
					PacDataElementDescription pacdedPar = null;
					if (pacded.getParent() != null) {
						parentDataElement = pacded.getParent();
						for(DataDescriptionExtension extensionsPar : parentDataElement.getDataDescription().getExtensions()){
							try {
								pacdedPar = (PacDataElementDescription) extensionsPar ;
							} catch (Exception e) {}
						}
					}

					// The TS picture is taken from the output format, then the parent's output
					// format, then the internal format with the second character of its usage
					// literal.
					if (pacded.getOutputFormat().length() > 1 && pacded.getOutputFormat().substring(0, 2).equals("TS")) {
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "S", 'D');
						len = ExtractUtil.GetCobolLength(pacded, "S", 'D');
					} else if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 1
							&& pacdedPar.getOutputFormat().substring(0, 2).equals("TS")) {
						editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, "S", 'D');
						len = ExtractUtil.GetCobolLength(pacdedPar, "S", 'D');
					} else if (pacded.getInternalFormat().length() > 1
							&& pacded.getInternalFormat().substring(0, 2).equals("TS")) {
						char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "I", usageDEChar);
						len = ExtractUtil.GetCobolLength(pacded, "I", usageDEChar);
					}

					if (editionFormat != null)
						CELine.set_PICTU_Value(editionFormat);
					// Pads to three digits, so 26 becomes "026".
					if (len > 0) {
						String strLen = "000"+String.valueOf(len);
						String length3 = strLen.substring(strLen.length()-3);
						CELine.set_LOLIB_Value(length3);
					}

				}
			}

			// With no label at all, LIRUE is filled with up to 38 copies of TIPE1, or of the
			// screen initial character for nature "V".
			if (lirub.length() < 1 && CELine.get_LIRUE_Value().trim().length() < 1) {
				int nbRepet = Integer.parseInt(length);
				if (nbRepet > 38)
					nbRepet = 38;
				String caractToRepet = CELine.get_TIPE1_Value();
				String narueL = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
				if (narueL.equals("V") && variableForCELine.currentScreenInitialCharac != null
						&& variableForCELine.currentScreenInitialCharac.trim().length() > 0)
					caractToRepet = variableForCELine.currentScreenInitialCharac;
				StringBuffer stbuf;
				for (int i = 0; i < nbRepet; i++) {
					String lirue = CELine.get_LIRUE_Value().trim();
					CELine.set_LIRUE_Value(lirue.concat(caractToRepet));
				}
				if (CELine.get_GRFORMAT_Groupe_Value().get_NBCHP_Int_Value() > 0) {
					stbuf = new StringBuffer();
					stbuf.append(CELine.get_LIRUE_Value());
					// For example, nbcha 5 puts the comma at index 6 of the filler.
					int posComa = CELine.get_GRFORMAT_Groupe_Value().get_NBCHA_Int_Value() + 1;
					stbuf.setCharAt(posComa, ',');
					CELine.set_LIRUE_Value(stbuf.toString());
				}
				// A signed format shows '+' in place of the first filler character.
				if (CELine.get_GRFORMAT_Groupe_Value().get_SIGNE_Value().equals("+")) {
					stbuf = new StringBuffer();
					stbuf.append(CELine.get_LIRUE_Value());
					stbuf.setCharAt(0, '+');
					CELine.set_LIRUE_Value(stbuf.toString());
				}

			}
			// Only non-repeated fields outside category R advance the saved column, by the larger
			// of the edited length and priorDELengthLabel. For example, "10" with length 8 and
			// priorDELengthLabel 12 becomes "22".
			if (!variableForCELine.currentCategory.equals("R")
					&& aPacCEline.getVerticalRepetition() < 1 && aPacCEline.getHorizontalRepetition() < 1)
				if (Integer.parseInt(length) >= variableForCELine.priorDELengthLabel) {
					variableForCELine.columnPositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
							+ Integer.parseInt(length));
				} else {
					variableForCELine.columnPositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + variableForCELine.priorDELengthLabel);
				}
		}
		// In category R the final length, edited or date-adjusted, is recorded for the next field.
		if (variableForCELine.currentCategory.equals("R"))
			variableForCELine.priorDELength = Integer.parseInt(length);
	}


}
