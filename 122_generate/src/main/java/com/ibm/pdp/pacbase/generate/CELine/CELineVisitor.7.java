package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import java.util.Iterator;
import java.util.StringTokenizer;
import org.eclipse.emf.ecore.EObject;

public class CELineVisitor {

	private VariableForCELine varCELine;

	private void formatLabelColumn(EY1I CELine, DataElement DataElementForCELine, PacDataElement pdelt, PacDataElementDescription pacded, int numLabel,
			int labelLineNumber) {
		String lirub = "";
		// This is reset on every call. findLabelColumn sets it once a type C header line is found.
		varCELine.typeCFound = false;
		if (DataElementForCELine != null) {
			CELine.set_CORUB_Value(DataElementForCELine.getName());
			int maxLengthLabel = 0;
			if (DataElementForCELine instanceof DataElement) {
				// Extensions that are not PacDataElement fail the cast and are skipped, so pdelt
				// ends as the last matching extension, or the caller's value if there is none.
				Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {

					}
				}
				Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {

					}
				}
				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (DLines != null) {
					String[] label = findLabelColumn(DLines, numLabel, labelLineNumber, CELine, DataElementForCELine);
					lirub = label[0];
					maxLengthLabel = Integer.parseInt(label[1]);
				}
				DataElement parentDataElement = pacded.getParent();
				if (!varCELine.typeCFound && (lirub.trim().length() < 1)) {
					// No column label on the element itself: look at its parent
					if ((lirub.trim().length() < 1) && (pacded.getParent() != null)) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						PacDataElement pdeltP = null;
						while (extensionsEltP.hasNext()) {
							try {
								pdeltP = (PacDataElement) extensionsEltP.next();
							} catch (Exception e) {

							}
						}
						Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
						if (DLinesP != null) {
							String[] label = findLabelColumn(DLinesP, numLabel, labelLineNumber, CELine, parentDataElement);
							lirub = label[0];
							maxLengthLabel = Integer.parseInt(label[1]);
						}
					}
					CELine.set_LIRUE_Value(lirub);
				}
				// The element's own label, or else its parent's, is used only on the line just
				// before labelLineNumber.
				if (!varCELine.typeCFound && lirub.trim().length() < 1 && (numLabel == labelLineNumber - 1)) {
					if (DataElementForCELine.getLabel().length() > 1) {
						lirub = DataElementForCELine.getLabel();
					} else {
						lirub = parentDataElement.getLabel();
					}
				}
			}
			int lengthRub = 0;
			String narue = CELine.get_NARUE_Value();
			String[] formLength = getFormat(pdelt, pacded, narue);
			String formatL = formLength[0];
			String lengthL = formLength[1];
			int lengthWithCaract = 0;
			int iformat = formatL.length();
			char[] c = new char[iformat];
			formatL.getChars(0, iformat, c, 0);

			// Editing characters of the format take one position each
			for (int i = 0; i < iformat; i++) {
				if (c[i] == 'S' || c[i] == '.' || c[i] == '+' || c[i] == '-' || c[i] == 'B' || c[i] == 'V' || c[i] == ',') {
					lengthWithCaract++;
				}
			}
			if (lengthL.trim().length() > 0) {
				lengthWithCaract = lengthWithCaract + Integer.parseInt(lengthL);
			}
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));
			lengthRub = lengthWithCaract;
			int lengthLabel = lirub.length();
			if (maxLengthLabel > lengthLabel) {
				lengthLabel = maxLengthLabel;
			}
			// Unless formatIML is set, the column keeps the widest label seen on earlier lines,
			// which varCELine carries between calls.
			if (!varCELine.formatIML && varCELine.priorLengthLabel > lengthLabel) {
				lengthLabel = varCELine.priorLengthLabel;
			}
			// A type C header widens the column to the data length, except when NARUE is "O".
			if (varCELine.typeCFound && lengthRub > lengthLabel && !narue.equals("O")) {
				lengthLabel = lengthRub;
			}
			// Without a header, the column width is always the data length and the label is cut to
			// fit it.
			if (!varCELine.typeCFound) {

				if (lengthLabel > lengthRub) {
					CELine.set_LIRUE_Value(lirub.substring(0, lengthRub));

				}
				lengthLabel = lengthRub;
			}
			CELine.set_LOLIB_Value(lengthLabel);
			varCELine.priorLengthLabel = lengthLabel;
			// The width is kept as priorDELengthLabel until the first IML label has been found.
			if (!varCELine.formatIML && (!varCELine.firstIML || !varCELine.firstIMLLabel)) {
				varCELine.priorDELengthLabel = lengthLabel;
				if (CELine.get_LIRUE_Value().trim().length() > 0) {
					varCELine.firstIMLLabel = true;
				}
			}
			String formatDE = formLength[0];

			// The first format character decides the type: sign, Z, 9, S or $ give numeric "9",
			// anything else gives "X".
			if (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-") || formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9")
					|| formatDE.substring(0, 1).equals("S") || formatDE.substring(0, 1).equals("$")) {
				CELine.set_TIPE1_Value("9");

			} else {

				CELine.set_TIPE1_Value("X");

			}
		}
	}

	public void setLOLIBLIRUE(EY1I CELine, DataElement DataElementForCELine, String currentLabelPresentationField, String narue) {
		PacDataElement pdelt = null;
		PacDataElementDescription pacded = null;
		Iterator<DataDescriptionExtension> extensions;
		Iterator<EObject> DLines;
		Iterator<RadicalEntityExtension> extensionsElt;
		// Other presentation codes leave the CE line unchanged.
		if (currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_T") || currentLabelPresentationField.equals("_U")
				|| currentLabelPresentationField.equals("_R")) {
			String lirub = "";
			String lirubL = "";
			String delim = null;
			if (DataElementForCELine instanceof DataElement) {
				extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {

					}
				}
				extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {

					}
				}
				DLines = pdelt.getDLines().iterator();
				boolean relationalLirub = false;
				if (DLines != null) {
					// The loop stops at the first non-empty label. For an L line with a delimiter,
					// only the text before the delimiter is kept.
					while (DLines.hasNext() && lirub.length() < 1) {
						PacDLine pPacDLine = (PacDLine) DLines.next();
						if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) {
							lirub = pPacDLine.getDescription();
							delim = pPacDLine.getAllowedValues().trim();
							if (delim != null && delim.trim().length() > 0) {
								int i = lirub.indexOf(delim);
								lirub = lirub.substring(0, i);

							}
						} else if (pPacDLine.getLineType().equals("R") && currentLabelPresentationField.equals("_R")) {
							lirub = pPacDLine.getDescription();
							relationalLirub = true;

						} else if (pPacDLine.getLineType().equals("L") && currentLabelPresentationField.equals("_R")) {
							lirubL = pPacDLine.getDescription();
							delim = pPacDLine.getAllowedValues().trim();
							if (delim != null && delim.trim().length() > 0) {
								int i = lirubL.indexOf(delim);
								lirub = lirubL.substring(0, i);
							}
						}
					}

					// In mode _R an R line is preferred. The full L line is used only when no R
					// line was found.
					if (lirub.length() < 1 && currentLabelPresentationField.equals("_R") && !relationalLirub && lirubL.length() > 0) {
						lirub = lirubL;
					}
					if (lirub.length() < 1) {
						DataElement parentDataElement = null;
						if (pacded.getParent() != null) {
							parentDataElement = pacded.getParent();
							extensions = parentDataElement.getDataDescription().getExtensions().iterator();
							PacDataElementDescription description;
							while (extensions.hasNext()) {
								try {
									description = (PacDataElementDescription) extensions.next();
								} catch (Exception e) {

								}
							}
							PacDataElement pdeltP = null;
							if (parentDataElement instanceof DataElement) {
								extensionsElt = parentDataElement.getExtensions().iterator();
								while (extensionsElt.hasNext()) {
									try {
										pdeltP = (PacDataElement) extensionsElt.next();
									} catch (Exception e) {

									}
								}
								DLines = pdeltP.getDLines().iterator();
								if (DLines != null) {
									// Unlike the element's own lines, every L line of the parent
									// is read, so the last one wins.
									while (DLines.hasNext()) {
										PacDLine pPacDLine = (PacDLine) DLines.next();

										if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) {
											lirub = pPacDLine.getDescription();

										}
									}
								}
							}
						}
						if (lirub.trim().length() < 1) {
							lirub = DataElementForCELine.getLabel();
						}
						if (lirub.trim().length() < 1 && parentDataElement != null) {
							lirub = parentDataElement.getLabel();
						}
						if (lirub.trim().length() < 1 && parentDataElement != null) {
							lirub = parentDataElement.getLabel();
						}
					}

					if (!narue.equals("O")) {
						if (currentLabelPresentationField.equals("_U")) {
							// Example: "Name" becomes "Name:" with LOLIB 5, and the column moves
							// by 6.
							lirub = CleanEndOfField(lirub);
							if (lirub.length() > 18) {
								lirub = CleanEndOfField(lirub.substring(0, 18));
							}
							int length = lirub.length() + 1;
							CELine.set_LOLIB_Value(length);
							CELine.set_LIRUE_Value(lirub + ":");

							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + length + 1);
							return;
						} else {
							if ((currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_R"))) {
								// Pad the label with dots up to the colon
								String initialLirub = "..................:...................";
								if (lirub.length() > 18) {
									lirub = lirub.substring(0, 18);
								}

								// The pad is 38 characters with its colon at index 18. Skipping as
								// many characters as the label is long keeps the colon at position
								// 19. "Name" becomes "Name" plus 14 dots, then ":", then 19 dots.
								String lirubToAffich = lirub + initialLirub.substring(initialLirub.length() - (initialLirub.length() - lirub.length()));

								CELine.set_LIRUE_Value(lirubToAffich);
								CELine.set_LOLIB_Value("019");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 20);
								return;
							} else if (currentLabelPresentationField.equals("_T")) {
								// Right-align the label before the colon
								int lengthLibel = lirub.length();
								// The label is right-aligned on 18 characters before the colon.
								// "Name" gets 14 blanks, making 19 characters in all. Labels of 19
								// or more characters are cut to 19 before the colon.
								if (lengthLibel < 19) {
									int nbBlanc = 18 - lengthLibel;
									String lirubBlanc = "";
									for (int i = 0; i < nbBlanc; i++) {
										lirubBlanc = lirubBlanc.concat(" ");
									}
									lirub = lirubBlanc.concat(lirub).concat(":");
								} else {
									lirub = lirub.substring(0, 19).concat(":");
								}

								CELine.set_LIRUE_Value(lirub);
								CELine.set_LOLIB_Value("019");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 20);

							}
						}
					} else {
						// For NARUE "O" no colon is added. The _T label is right-aligned on 18
						// characters, and the column moves by 19.
						if (lirub.trim().length() > 19)
							lirub = lirub.substring(0, 19);
						if (currentLabelPresentationField.equals("_T")) {
							int lengthLibel = lirub.length();
							if (lengthLibel < 19) {
								int nbBlanc = 18 - lengthLibel;
								String lirubBlanc = "";
								for (int i = 0; i < nbBlanc; i++) {
									lirubBlanc = lirubBlanc.concat(" ");
								}

								lirub = lirubBlanc.concat(lirub);
							} else {
								lirub = lirub.substring(0, 19);
							}
							CELine.set_LIRUE_Value(lirub);
							CELine.set_LOLIB_Value("018");
							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 19);
						} else {

							CELine.set_LIRUE_Value(lirub);
							// Only here is the width taken from the label itself. LIRUE keeps the
							// text set just above, not the cleaned one.
							if (currentLabelPresentationField.equals("_U") || (narue.equals("O") && delim != null && delim.trim().length() > 0)) {

								lirub = CleanEndOfField(lirub);
								if (lirub.length() > 18) {
									lirub = CleanEndOfField(lirub.substring(0, 18));

								}
								CELine.set_LOLIB_Value(lirub.length());
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + CELine.get_LOLIB_Int_Value()
										+ 1);
							} else {
								CELine.set_LOLIB_Value("018");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 19);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Splits the first column-header (type C) D-line into up to three labels and
	 * returns the label for the line numLabel together with the longest label length.
	 */
	private String[] findLabelColumn(Iterator<EObject> DLines, int numLabel, int labelLineNumber, EY1I CELine, DataElement DataElementForCELine) {
		String lirub = "";
		String label1;
		String label2;
		String label3;
		int maxLengthLabelI = 0;
		String[] labelAndLength = new String[2];
		while (DLines.hasNext()) {
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if (pPacDLine.getLineType().equals("C")) {
				// Only the first type C line of the element is used. Later ones are skipped
				// because typeCFound stays true until the next formatLabelColumn call.
				if (!varCELine.typeCFound) {
					varCELine.typeCFound = true;
					String labelDelim = "/";
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						labelDelim = pPacDLine.getAllowedValues().substring(0, 1);
					}
					String completLirub = pPacDLine.getDescription();

					label1 = "";
					label2 = "";
					label3 = "";

					int labelFound = 0;
					// StringTokenizer skips empty tokens, so "A//B" yields two labels. Only the
					// first three tokens are read, and each loop runs at most once.
					StringTokenizer st = new StringTokenizer(completLirub, labelDelim);
					while (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelFound = 1;
						maxLengthLabelI = label1.length();
						if ((numLabel == 0) && (label1.length() > 0)) {
							lirub = label1;
						}
						break;
					}
					while (st.hasMoreTokens()) {

						label2 = st.nextToken();
						labelFound = 2;
						if ((numLabel < labelLineNumber) && (label2.length() > maxLengthLabelI)) {
							maxLengthLabelI = label2.length();
						}
						if ((numLabel == 1) && (label2.length() > 0)) {
							lirub = label2;
						}
						break;
					}
					while (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelFound = 3;
						if ((numLabel < labelLineNumber) && (label3.length() > maxLengthLabelI)) {
							maxLengthLabelI = label3.length();
						}
						if (numLabel == 2 && label3.length() > 0) {
							lirub = label3;
						}
						break;
					}
					// With fewer labels than header lines, labels move down to the last lines. For
					// "Code/Client" over three lines, line 0 is blank, line 1 gets "Code" and line
					// 2 gets "Client".
					if (labelFound < labelLineNumber) {
						if (labelFound > 0) {
							if (numLabel == 2) {
								if (label3.length() < 1) {
									if (label2.length() > 0) {
										lirub = label2;
									} else {
										if (label1.length() > 0) {
											lirub = label1;
										}
									}
								}
							} else if (numLabel == 1) {
								if (label2.length() < 1) {
									lirub = "";
								} else {
									if (label1.length() > 0) {
										lirub = label1;
									}
								}
								// A single label spread over two header lines goes on the last
								// line.
								int lastLine = numLabel + 1;
								if ((labelFound == 1) && (labelLineNumber == lastLine)) {
									lirub = label1;
								}
							} else if (numLabel == 0) {
								lirub = "";
							}
						} else {

							// No label in the header: only the last line falls back to the element
							// label, cut to LOLIB minus one character.
							if (numLabel == labelLineNumber) {

								int lgLabel = CELine.get_LOLIB_Int_Value();
								lirub = (DataElementForCELine.getLabel()).substring(0, lgLabel - 1);
								labelFound = 1;

							} else {
								lirub = "";
							}
							if (labelFound < labelLineNumber && labelFound > 0) {
								if (numLabel == 2) {
									if (label3.length() < 1) {
										if (label2.length() > 0) {
											lirub = label2;
										} else {
											if (label1.length() > 0) {
												lirub = label1;
											}
										}
									}
								} else if (numLabel == 1) {
									if (label2.length() < 1) {
										if (label1.length() > 0) {
											lirub = label1;
										}
									}
								} else if (numLabel == 0) {
									lirub = "";
								}
							}
						}
					}
				}
			}
		}
		// LIRUE is set here as well as being returned. label[1] is the longest label length as
		// text.
		CELine.set_LIRUE_Value(lirub);
		labelAndLength[0] = lirub;
		labelAndLength[1] = String.valueOf(maxLengthLabelI);
		return labelAndLength;
	}
}
