package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

public class ScreenPositions {
	
	/** Presentation label */
	private boolean presentationLabelEmpty = false;
	private int XF6IL = 0;

	private int XF7IL;
	private int XF7IM;
	private int XF7IR;
	private int XF8IL;
	private int XF8IM;
	private int XF8IR;
	private String XF8ILIRUB;
	private StringBuilder XF8ICA;
	private String XF11TLIB;

	int WPR22NBLTC = 0;
	int WPR22LONTC = 0;
	int WPR22ADRC[] = new int[3];
	
	private boolean noDlineFound = false;
	private boolean labelNatureT = false;
	
	/**
	 * Picks the D-line for the short label: type L for _S, _T and _U; R, then L, for _R; C for any
	 * other presentation. The element's own lines are searched first, then the parent's. Sets
	 * LIRUB, DELIM and, for _1 to _3, the column fields.
	 */
	private void searchForShortLabel(CELineStructure ceLine,
			DataElement currentDataElement, PacDataElementDescription pacded,
			ScreenModel screenModel) {
		PacDLine pPacDLine = null;
		if (ceLine.getDataElement() != null) {
			
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "searchForShortLabel F916F:" + ceLine.getDataElement().getName() + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			}

		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "searchForShortLabel F916F:LIER????" + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			}

		}
		PacDataElement pdelt = null;
		boolean labelFound = false;
		if (currentDataElement instanceof DataElement) {

			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			// Keeps the last extension that casts to PacDataElement; the others fail the cast and
			// are skipped. The element must carry one, or getDLines below is called on null.
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();

			if (!DLinesBis.equals(null)) {
				while (DLinesBis.hasNext() && !labelFound) {
					pPacDLine = (PacDLine) DLinesBis.next();
					if (ceLine.getLabelPresentation().getLiteral().equals("_S")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_T")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_U")) {
						if (pPacDLine.getLineType().equals("L")) {
							labelFound = true;
						}
					} else {

						if (ceLine.getLabelPresentation().getLiteral()
								.equals("_R")) {
							if (pPacDLine.getLineType().equals("R")) {
								labelFound = true;
							}

						} else {
							if (pPacDLine.getLineType().equals("C")) {
								labelFound = true;
							}
						}
					}
				}

			}
			// Right edge that treatmentLeftLabel uses when no delimiter is found in the first 18
			// characters.
			XF8IL = 18;
			if (!labelFound) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_R")) {
					DLinesBis = pdelt.getDLines().iterator();
					while (DLinesBis.hasNext() && !labelFound) {
						pPacDLine = (PacDLine) DLinesBis.next();
						if (pPacDLine.getLineType().equals("L")) {
							labelFound = true;
						}
					}
				}
			}

			if (!labelFound) {
				DataElement parentDataElement = pacded.getParent();
				PacDataElement pdeltP = null;
				if (parentDataElement != null) {

					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
							.getExtensions().iterator();
					while (extensionsEltP.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsEltP.next();
						} catch (Exception e) {
						}
					}

					Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
					if (!DLinesP.equals(null)) {
						while (DLinesP.hasNext() && !labelFound) {
							pPacDLine = (PacDLine) DLinesP.next();
							if (ceLine.getLabelPresentation().getLiteral()
									.equals("_S")
									|| ceLine.getLabelPresentation()
											.getLiteral().equals("_T")
									|| ceLine.getLabelPresentation()
											.getLiteral().equals("_U")) {
								if (pPacDLine.getLineType().equals("L")) {
									labelFound = true;
								}
							} else {
								if (ceLine.getLabelPresentation().getLiteral()
										.equals("_R")) {
									if (pPacDLine.getLineType().equals("R")) {
										labelFound = true;
									}

								} else {
									if (pPacDLine.getLineType().equals("C")) {
										labelFound = true;
									}
								}
							}
						}
						// For _1, _2 and _3 there is no fallback to an L line of the parent.
						if (ceLine.getLabelPresentation().getLiteral()
								.equals("_1")
								|| ceLine.getLabelPresentation().getLiteral()
										.equals("_2")
								|| ceLine.getLabelPresentation().getLiteral()
										.equals("_3")) {
						} else {
							DLinesP = pdeltP.getDLines().iterator();
							while (DLinesP.hasNext() && !labelFound) {
								pPacDLine = (PacDLine) DLinesP.next();
								if (pPacDLine.getLineType().equals("L")) {
									labelFound = true;
								}
							}
						}
						screenModel.setDELIM("£");
					}
					
				}
				if (!labelFound) {

					screenModel.setDELIM("£");
					if (ceLine.getLabelPresentation().getLiteral()
							.equals("_1")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_2")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_3")) {
						// When nothing is found for a column presentation, one column is set up,
						// with width and address taken from XF6IL.
						WPR22NBLTC = 1;
						WPR22ADRC[0] = XF6IL;
						WPR22LONTC = XF6IL;
						noDlineFound = true;
					}

				}

			}

			// Without labelFound, pPacDLine is only the last line visited, so the flag must gate
			// this block.
			if (labelFound && !((Object) pPacDLine).equals(null)) {
				screenModel.setLIRUB(pPacDLine.getDescription());
				// creation des colonnes ****************************************************************************
				if (ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral()
								.equals("_2")
						|| ceLine.getLabelPresentation().getLiteral()
								.equals("_3")) {
					String labelDelim = pPacDLine.getAllowedValues();
					if (labelDelim.equals(null)
							|| labelDelim.trim().length() < 1) {
						labelDelim = "/";
					}

					decodingColumnLabel(pPacDLine.getDescription(),
							labelDelim.substring(0, 1));

				} else {
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						screenModel.setDELIM(pPacDLine.getAllowedValues());
					} else {
						screenModel.setDELIM("£");
					}
				}
			}
		}

	}

	/**
	 * Splits a label into up to three columns at delim and records where each delimiter sits. For
	 * "AB/CDE/F" with '/': lengths 2, 3 and 1, delimiters at 2 and 6, final state "3". That gives
	 * two columns of width 3, with WPR22ADRC {2, 6}. Characters after a third delimiter are not
	 * counted.
	 */
	private void decodingColumnLabel(String label, String delim) {
		int columnCount = 0;
		int columnLength1 = 0;
		int columnLength2 = 0;
		int columnLength3 = 0;
		int columnAddress1 = 0;
		int columnAddress2 = 0;
		int columnAddress3 = 0;
		String parseState = "1";
		char labelChars[] = new char[18];
		labelChars = label.toCharArray();
		for (int i = 0; i < label.length(); i++) {

			if (labelChars[i] == delim.charAt(0)) {
				// Checked from the highest state down so that one delimiter advances only one
				// state; checking "1" first would cascade to "3" on the same character.
				if (parseState.equals("3")) {
					parseState = "4";
					columnAddress3 = i;
				}
				if (parseState.equals("2")) {
					parseState = "3";
					columnAddress2 = i;
				}
				if (parseState.equals("1")) {
					parseState = "2";
					columnAddress1 = i;
				}

			} else {
				if (parseState.equals("3")) {
					columnLength3++;
				}
				if (parseState.equals("2")) {
					columnLength2++;
				}
				if (parseState.equals("1")) {
					columnLength1++;
				}

			}
		}

		// A column counts only when its closing delimiter was reached and both its delimiter index
		// and text length are non-zero, so a delimiter at index 0 yields no column.
		if (Integer.parseInt(parseState) > 3
				&& !(columnAddress3 == 0 || columnLength3 == 0)) {
			columnCount = 3;

		} else {
			if (Integer.parseInt(parseState) > 2
					&& !(columnAddress2 == 0 || columnLength2 == 0)) {
				columnCount = 2;

			} else {
				if (Integer.parseInt(parseState) > 1
						&& !(columnAddress1 == 0 || columnLength1 == 0)) {
					columnCount = 1;

				}

			}
		}

		// WPR22LONTC ends up as the width of the widest counted column.
		if (columnLength2 > columnLength1 && columnCount > 1) {
			columnLength1 = columnLength2;
		}
		if (columnLength3 > columnLength1 && columnCount > 2) {
			columnLength1 = columnLength3;
		}

		WPR22LONTC = columnLength1;
		WPR22NBLTC = columnCount;
		if (columnCount > 0) {
			WPR22ADRC[0] = columnAddress1;
		}
		if (columnCount > 1) {
			WPR22ADRC[1] = columnAddress2;
		}
		if (columnCount > 2) {
			WPR22ADRC[2] = columnAddress3;
		}

	}

	/**
	 * Returns the description of the first P line, from the element or else from its parent, and
	 * "" when no P line exists. A P line with an empty description stops the search and skips the
	 * parent lookup, leaving presentationLabelEmpty set.
	 */
	private String presentationLabel(DataElement currentDataElement,
			PacDataElementDescription pacded) {
		PacDataElement pdelt = null;
		String labelPresentation = "";
		if (currentDataElement instanceof DataElement) {

			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();

			if (DLinesBis == null) {

			} else {
				PacDLine pPacDLine = null;
				presentationLabelEmpty = false;
				while (DLinesBis.hasNext() && !presentationLabelEmpty) {
					pPacDLine = (PacDLine) DLinesBis.next();
					if (pPacDLine.getLineType().equals("P")) {
						if (labelPresentation.length() < 1) {
							labelPresentation = pPacDLine.getDescription();
							if (labelPresentation.length() < 1) {
								presentationLabelEmpty = true;
							}
						}

					}
				}
			}

			if ((labelPresentation.length() < 1) && (!presentationLabelEmpty)) {

				DataElement parentDataElement = pacded.getParent();
				PacDataElement PParentDataElement = null;
				if (parentDataElement != null) {
					if (parentDataElement instanceof DataElement) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
								.getExtensions().iterator();
						while (extensionsEltP.hasNext()) {
							try {
								PParentDataElement = (PacDataElement) extensionsEltP
										.next();
							} catch (Exception e) {
							}
						}
					}

				}
				if (PParentDataElement == null) {
				} else {
					Iterator<EObject> DLinesBisPar = PParentDataElement
							.getDLines().iterator();
					if (DLinesBisPar == null) {
					} else {
						PacDLine pPacDLine = null;
						presentationLabelEmpty = false;
						while (DLinesBisPar.hasNext() && !presentationLabelEmpty) {
							pPacDLine = (PacDLine) DLinesBisPar.next();
							if (pPacDLine.getLineType().equals("P")) {
								if (labelPresentation.length() < 1) {
									labelPresentation = pPacDLine
											.getDescription();
									if (labelPresentation.length() < 1) {
										presentationLabelEmpty = true;
									}
								}

							}
						}

					}
				}
			}

		}
		return labelPresentation;
	}

	private void treatmentLeftLabel(CELineStructure ceLine,
			ScreenModel screenModel) {

		XF8ILIRUB = "";
		XF8ICA = new StringBuilder();
		for (int i = 1; i < 134; i++) {
			XF8ICA.append(" ");
		}
		XF8ILIRUB = String.valueOf(XF8ICA);
		XF7IR = 0;
		// A LIRUB longer than 36 characters makes the arraycopy throw; positions not copied stay
		// NUL.
		char screenChars[] = new char[36];
		String lirub = screenModel.getLIRUB();
		System.arraycopy(lirub.toCharArray(), 0, screenChars, 0, lirub
				.length());

		if (ceLine.getLabelPresentation().getLiteral().equals("_S")
				|| ceLine.getLabelPresentation().getLiteral().equals("_T")
				|| ceLine.getLabelPresentation().getLiteral().equals("_U")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")) {
			char delim = screenModel.getDELIM().charAt(0);
			// _U blanks every delimiter in the first 18 characters. The other presentations stop
			// at the first delimiter and set XF8IL just before it.
			while (XF7IR < 18) {
				if (screenChars[XF7IR] == delim) {
					if (ceLine.getLabelPresentation().getLiteral().equals("_U")) {
						screenChars[XF7IR] = ' ';
					} else {

						XF8IL = XF7IR - 1;
						break;
					}
				}
				XF7IR++;
			}
		}
		screenModel.setLIRUB(String.valueOf(screenChars));

		// XF7IL becomes the length of the label text after trailing blanks and NULs are trimmed.
		// For "NAME" with no delimiter, XF8IL 18 gives XF7IL 17, which is trimmed to 3 and then
		// raised to 4.
		XF7IL = XF8IL - 1;
		if (ceLine.getLabelPresentation().getLiteral().equals("_S")
				&& XF8IL < 18) {
			XF7IL = XF8IL;
		}
		while ((XF7IL > 0)
				&& (XF7IL != 0 && (screenChars[XF7IL] == ' ' || screenChars[XF7IL] == 0))) {
			XF7IL--;
		}
		XF7IL++;
		// With dots instead of blanks, the gap between the text and the colon shows as dots.
		if (ceLine.getLabelPresentation().getLiteral().equals("_L")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")
				|| (ceLine.getLabelPresentation().getLiteral().equals("_S"))
				&& (ceLine.getLabelNature() == null
				|| !((Object) ceLine.getLabelNature()).equals(null)
				&& !((Object) ceLine.getLabelNature())
						.equals(PacScreenLabelNatureValues._O_LITERAL))) {

			XF8ILIRUB = "";
			XF8ICA = new StringBuilder();
			for (int i = 1; i < 134; i++) {
				XF8ICA.append(".");
			}
			XF8ILIRUB = String.valueOf(XF8ICA);
		}

		if (ceLine.getLabelPresentation().getLiteral().equals("_L")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")
				|| ceLine.getLabelPresentation().getLiteral().equals("_S")) {
			XF7IR = 0;
			XF8IR = 0;
		}
		if (ceLine.getLabelPresentation().getLiteral().equals("_M")
				|| ceLine.getLabelPresentation().getLiteral().equals("_T")) {
			XF7IR = 0;
			// Right-aligns the text so it ends at XF8IL: with XF8IL 17 and XF7IL 4 it starts at
			// 14.
			XF8IR = XF8IL - XF7IL + 1;
		}
		if ((ceLine.getLabelPresentation().getLiteral().equals("_N"))
				|| ceLine.getLabelPresentation().getLiteral().equals("_U")) {

			XF8ILIRUB = screenModel.getLIRUB();
			XF8IL = XF7IL;

		} else {
			XF7IR = 0;
			char[] labelChars = XF8ILIRUB.toCharArray();
			while (XF7IR < XF7IL) {
				labelChars[XF8IR] = screenChars[XF7IR];
				XF8IR++;
				XF7IR++;
			}

			XF8ILIRUB = String.valueOf(labelChars);
		}

		// Any nature other than _O, including none, puts a colon at XF8IL (moved one right for
		// _S). LOLIB then takes XF8IL + 1 to include it.
		if (ceLine.getLabelNature() == null
				|| !((Object) ceLine.getLabelNature()).equals(null)
				&& !((Object) ceLine.getLabelNature())
						.equals(PacScreenLabelNatureValues._O_LITERAL)) {
			char A[] = new char[133];
			String labelBufferOld = XF8ILIRUB;
			System.arraycopy(labelBufferOld.toCharArray(), 0, A, 0,
					labelBufferOld.length());
			if (ceLine.getLabelPresentation().getLiteral().equals("_S")
					&& XF8IL < 18) {
				XF8IL++;
			}
			A[XF8IL] = ':';
			XF8ILIRUB = String.valueOf(A);
		}

		screenModel.setLIBEL(XF8ILIRUB);
		
		if ((ceLine.getLabelNature() != null)
				&& (((Object) ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._O_LITERAL))) {
			screenModel.setLOLIB(XF8IL);

		} else {
			screenModel.setLOLIB(++XF8IL);
		}
		nextPosition(ceLine, screenModel);
		XF7IM = XF8IL;
		XF8IL = 1;
		
		XF8IM = 1;
		formatScreen(ceLine, screenModel);

		// Each left label advances POCEC91 by one after formatting.
		int position = screenModel.getPOCEC91();
		screenModel.setPOCEC91(position + 1);

	}

	private void treatmentManualLabel(CELineStructure ceLine,
			ScreenModel screenModel) {
		int ADRC = 0;

		// ADRC is the label length without a trailing "/". When labelNatureT is set, it comes from
		// the line instead.
		if (!labelNatureT) {
			if (!ceLine.getLabel().equals(null)
					&& (ceLine.getLabel().trim().length() > 0)) {
				ADRC = ceLine.getLabel().length();
				String s = String.valueOf((ceLine.getLabel()).charAt(ADRC - 1));
				if (s.equals("/")) {
					ADRC--;
				}
			}
		} else {
			ADRC = ceLine.getADRC();

		}
		screenModel.setLOLIB(ADRC);
		XF7IM = ADRC;

		// A repeated character replaces the length with the repetition count, and the text below
		// with that character repeated: "-" five times gives "-----" and LOLIB 5.
		if (!(ceLine.getRepeatedCharacter() == null)
				&& (ceLine.getRepeatedCharacter().length() > 0)) {
			screenModel.setLOLIB(ceLine.getRepetition());
			XF7IM = ceLine.getRepetition();
		}
		nextPosition(ceLine, screenModel);
		
		screenModel.setLIBEL(ceLine.getLabel());

		if (!(ceLine.getRepeatedCharacter() == null)
				&& (ceLine.getRepetition() > 0)) {
			StringBuilder repeatedText = new StringBuilder();
			for (int j = 0; j < ceLine.getRepetition(); j++) {
				repeatedText.append(ceLine.getRepeatedCharacter());
			}
			screenModel.setLIBEL(repeatedText.toString());
		}
		XF11TLIB = "L";
		// Writes back to ceLine: a horizontal repetition of 0 is stored as 1.
		if (ceLine.getHorizontalRepetition() == 0) {
			ceLine.setHorizontalRepetition(1);
		}
		XF8IL = 1;
		XF8IM = 1;
		formatScreen(ceLine, screenModel);

	}

	/**
	 * Resets WPR22NBLTC and WPR22LONTC and recomputes the column fields from the first C line of
	 * the element or, failing that, of its parent. When no C line exists, those two stay 0 and
	 * WPR22ADRC keeps its earlier values.
	 */
	private void initParamForColumLabel(DataElement currentDataElement,
			PacDataElementDescription pacded,
			PacDataElementDescription pacdedPar) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "initParamForColumLabel:" + currentDataElement.getName() + new Date();
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
		}
		PacDataElement pdelt = null;
		WPR22NBLTC = 0;
		WPR22LONTC = 0;
		boolean typeCFound = false;
		if (currentDataElement instanceof DataElement) {
			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			PacDLine pPacDLine = null;
			while (DLines.hasNext() && !typeCFound) {
				pPacDLine = (PacDLine) DLines.next();

				if (pPacDLine.getLineType().equals("C")) {
					typeCFound = true;

				}
			}
			if (!typeCFound) {
				DataElement parentDataElement = pacded.getParent();
				if (pacded.getParent() != null) {

					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
							.getExtensions().iterator();
					PacDataElement pdeltP = null;
					while (extensionsEltP.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsEltP.next();
						} catch (Exception e) {
						}
					}
					Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
					while (DLinesP.hasNext() && !typeCFound) {
						pPacDLine = (PacDLine) DLinesP.next();
						if (pPacDLine.getLineType().equals("C")) {
							typeCFound = true;

						}
					}
				}
			}

			if (typeCFound) {
				// pPacDLine is the C line the loops stopped on. Only the first character of its
				// allowed values is the delimiter, and it is "/" when they are blank.
				String labelDelim = pPacDLine.getAllowedValues();
				if (labelDelim.equals(null) || labelDelim.trim().length() < 1) {
					labelDelim = "/";
				}
				labelDelim = labelDelim.substring(0, 1);
				String completLirub = pPacDLine.getDescription();
				String label1 = "";
				String label2 = "";
				String label3 = "";
				// StringTokenizer merges adjacent delimiters and drops empty parts, so "A//B"
				// gives two tokens while the index search below still sees both delimiters.
				StringTokenizer st = new StringTokenizer(completLirub,
						labelDelim);
				if (st.hasMoreTokens()) {
					label1 = st.nextToken();
					WPR22NBLTC = 1;
					WPR22LONTC = label1.length();
				}
				if (st.hasMoreTokens()) {
					label2 = st.nextToken();
					WPR22NBLTC = 2;
					if (label2.length() > WPR22LONTC) {
						WPR22LONTC = label2.length();
					}
				}
				if (st.hasMoreTokens()) {
					label3 = st.nextToken();
					WPR22NBLTC = 3;
					if (label3.length() > WPR22LONTC) {
						WPR22LONTC = label3.length();
					}
				}
				// WPR22ADRC holds delimiter indexes in the full description, each searched for
				// after the previous one. For "AB/CDE/F": tokens AB, CDE and F give 3 columns of
				// width 3, and indexes 2, 6 and 0, since no third delimiter follows.
				int startPosition = completLirub.indexOf(labelDelim);
				if (startPosition == -1) {
					WPR22ADRC[0] = 0;
					WPR22ADRC[1] = 0;
					WPR22ADRC[2] = 0;
				} else {
					WPR22ADRC[0] = startPosition;
					startPosition++;
					String L = completLirub.substring(startPosition);
					startPosition = L.indexOf(labelDelim);
					if (startPosition == -1) {
						WPR22ADRC[1] = 0;
						WPR22ADRC[2] = 0;
					} else {
						WPR22ADRC[1] = WPR22ADRC[0] + startPosition + 1;
						startPosition++;
						L = L.substring(startPosition);
						startPosition = L.indexOf(labelDelim);
						if (startPosition == -1) {
							WPR22ADRC[2] = 0;
						} else {
							WPR22ADRC[2] = WPR22ADRC[1] + startPosition
									+ 1;
						}
					}
				}
			}
		}

	}

}
