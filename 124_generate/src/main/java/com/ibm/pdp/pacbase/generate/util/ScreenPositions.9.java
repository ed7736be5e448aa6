package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class ScreenPositions {
	private PacLibrary currentLibrary;
	private String XF5IPICTU;
	private char[] XF5ICP;
	private int XF5IIE;
	private int XF5IIP;
	private int XF5ILORAV;
	private int XF5ILOZTR;
	private String XF5IETAV;
	private String XF5ICS;
	private String XF5ITYDAT;
	private String XF5IPICTUA;
	private String XF5ISUPIC;
	private String XF5ITYPIC;
	private String XF5IDATSEP;
	private StringBuilder XF6ICP;
	private int XF6IL = 0;
	private String XF6IPICTU = "";
	private String XF6IPICTUS = "";
	private String XF6IPICTUC = "";
	private char[] PICICA;
	private String XF11TIPE1;
	private String XF11SIGNE;
	private int XF11NBCHA;
	private int XF11NBCHP;
	private int XF11NBCHQ;
	private String XF11TA;

	/**
	 * Derives the picture type into XF5ITYPIC and the picture into XF5IPICTU, expands the picture
	 * into XF6ICP, then counts its integer and decimal digit positions.
	 */
	private void treatmentPicture(CELineStructure ceLine, ScreenModel screenModel, String lineCode,
			EY1C extractionDialog, DataElement currentDataElement, PacDataElementDescription pacded) {
		
		XF5IETAV = "0";
		XF5ITYPIC = "";

		if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)
				|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)) {
			XF5ITYPIC = "S";
		}

		if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			XF5ITYPIC = "I";
		}

		// With update option F and a non-empty segment code, the segment code's first character
		// becomes the type and the picture is cleared.
		if (ceLine.getUpdateOption() != null
				&& ceLine.getUpdateOption().equals(PacScreenUpdateOptionValues._F_LITERAL)
				&& ceLine.getUpdateSegmentCode().trim().length() > 0) {
			XF5ITYPIC = ceLine.getUpdateSegmentCode().substring(0, 1);
			XF5IPICTU = "";
		}
		

		XF5ISUPIC = "";
		XF5ITYDAT = "";
		boolean formatConversational = false;

		String outputFormat = pacded.getOutputFormat();
		String inputFormat = pacded.getInputFormat();
		String internalFormat = pacded.getInternalFormat();
		String blkWhenZero = pacded.getBlkWhenZero().getLiteral();
		if (ceLine.getUpdateOption() == null
				|| (ceLine.getUpdateOption() != null && !ceLine.getUpdateOption().equals(PacScreenUpdateOptionValues._F_LITERAL))
				|| (XF5ITYPIC.equals("F"))) {
			PacDataElement pacDataElement = null;
			if (currentDataElement instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = currentDataElement.getExtensions()
						.iterator();
				// Extensions that do not cast are skipped, so the last PacDataElement extension is
				// used.
				while (extensionsElt.hasNext()) {
					try {
						pacDataElement = (PacDataElement) (extensionsElt.next());
					} catch (Exception e) {
					}
				}
				Iterator<EObject> dLines = pacDataElement.getDLines().iterator();
				if (dLines != null) {
					while (dLines.hasNext()) {
						PacDLine pPacDLine = (PacDLine) (dLines.next());
						// An "F" D-line marks the format as conversational. If several exist, the
						// last one wins.
						if (pPacDLine.getLineType().equals("F")) {
							formatConversational = true;
							XF5ISUPIC = "*";
							XF5ITYPIC = "F";
							// evaluate the allowed values
							if (pPacDLine.getAllowedValues().trim().length() > 0) {
								XF5IPICTU = pPacDLine.getAllowedValues();
							} else {
								XF5IPICTU = pPacDLine.getDescription();
								XF5ICP = XF5IPICTU.toCharArray();
								// Without allowed values, the picture is the description up to its
								// first space or NUL. For example, "9(5)V99 amount" gives
								// "9(5)V99".
								int i = 0;
								while ((i < XF5ICP.length) && XF5ICP[i] != 0x00
										&& XF5ICP[i] != 0x20) {
									i++;
								}
								XF5IPICTU = pPacDLine.getDescription().substring(0, i);
								XF5IPICTUA = pPacDLine.getDescription().substring(0, i);
							}
						}
					}
				}

				// attainment the parent values
				if (!formatConversational) {
					// Parent D-lines and formats are consulted only when the element itself has no
					// "F" line.
					if (pacded.getParent() != null) {
						DataElement parentDataElement = pacded.getParent();
						PacDataElement PParentDataElement = null;
						PacDataElementDescription pacdedPar = null;
						if (parentDataElement instanceof DataElement) {
							Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
									.getExtensions().iterator();
							while (extensionsEltP.hasNext()) {
								try {
									PParentDataElement = (PacDataElement) (extensionsEltP.next());
								} catch (Exception e) {
								}
							}
							Iterator<DataDescriptionExtension> extensionsPar = parentDataElement
									.getDataDescription().getExtensions().iterator();
							while (extensionsPar.hasNext()) {
								try {
									pacdedPar = (PacDataElementDescription) (extensionsPar
											.next());
									// Empty own formats fall back to the parent's. An inherited
									// blank-when-zero takes the parent's literal.
									if (pacded.getOutputFormat().length() < 1) {
										outputFormat = pacdedPar.getOutputFormat();
									}
									if (pacded.getInputFormat().length() < 1) {
										inputFormat = pacdedPar.getInputFormat();
									}
									if (pacded.getInternalFormat().length() < 1) {
										internalFormat = pacdedPar.getInternalFormat();
									}
									if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)) {
										blkWhenZero = pacdedPar.getBlkWhenZero().getLiteral();
									}
								} catch (Exception e) {
								}
							}
						} // end parent
						if (PParentDataElement != null) {
							Iterator<EObject> dLinesPar = PParentDataElement.getDLines()
									.iterator();
							if (dLinesPar != null) {
								while (dLinesPar.hasNext()) {
									PacDLine pPacDLine = (PacDLine) (dLinesPar.next());
									if (pPacDLine.getLineType().equals("F")) {
										formatConversational = true;
										XF5ISUPIC = "*";
										XF5ITYPIC = "F";
										// evaluate the allowed values
										if (pPacDLine.getAllowedValues().trim().length() > 0) {
											XF5IPICTU = pPacDLine.getAllowedValues();
										} else {
											XF5IPICTU = pPacDLine.getDescription();
											XF5ICP = XF5IPICTU.toCharArray();
											int i = 0;
											while ((i < XF5ICP.length) && XF5ICP[i] != 0x00
													&& XF5ICP[i] != 0x20) {
												i++;
											}
											XF5IPICTU = pPacDLine.getDescription().substring(0, i);
											XF5IPICTUA = pPacDLine.getDescription().substring(0, i);
										}
									}
								}
							} // end dLinesPar
						}
					}
				}
			}
		}

		if (!formatConversational) {
			if (XF5ITYPIC.equals("S")) {
				XF6IPICTUS = outputFormat;
				XF6IPICTUC = "";

				// Output formats longer than 14 characters are split at 14. When blank-when-zero
				// is true, the part after 14 is dropped.
				if (outputFormat.length() > 14) {
					XF6IPICTUS = outputFormat.substring(0, 14);
					XF6IPICTUC = outputFormat.substring(14);
				}

				if (blkWhenZero.equals(
						String.valueOf(PacBlankWhenZeroValues._TRUE_LITERAL))) {
					XF6IPICTUC = "";
				}
				XF6IPICTU = XF6IPICTUS.concat(XF6IPICTUC);
				XF5IPICTU = insert9InPicture(XF6IPICTU);
			}
			if (XF5ITYPIC.equals("I")) {
				// The internal format takes precedence over the input format.
				if (internalFormat.length() > 0) {
					XF5IPICTU = internalFormat;
				} else {
					XF5IPICTU = inputFormat;
				}
				XF5IPICTU = insert9InPicture(XF5IPICTU);
			}
		}

		XF5ICP = XF5IPICTU.toCharArray();
		int pictureLength = XF5ICP.length;

		// Recognises date and time codes: exact D, I, C, S or TS, or a first character of E, M, T
		// or G.
		if (XF5IPICTU.equals("D") || XF5ICP[0] == 'E' || XF5IPICTU.equals("I")
				|| XF5IPICTU.equals("C") || XF5ICP[0] == 'M' || XF5IPICTU.equals("S")
				|| XF5ICP[0] == 'T' || XF5IPICTU.equals("TS")
				|| XF5ICP[0] == 'G') {
			if (XF5ICP[0] != 'T' && !XF5IPICTU.equals("TS")) {
				XF5ITYDAT = XF5IPICTU;
				// The date separator is the second picture character, or a space when there is
				// none.
				if (pictureLength > 1 && XF5ICP[1] != 0x00) {
					XF5IDATSEP = String.valueOf(XF5ICP[1]);
				} else {
					XF5IDATSEP = " ";
				}
			}
			if (XF5IPICTU.equals("I") || XF5IPICTU.equals("D")) {
				XF5IPICTU = "X(6)";
			}
			// A 'T' picture gets X(8) unless its second character is 'S', which is the TS case
			// handled below.
			if (XF5ICP[0] == 'E' || XF5IPICTU.equals("C") || XF5IPICTU.equals("S")
					|| (XF5ICP[0] == 'T'
							&& (pictureLength < 2 || (pictureLength > 1
									&& XF5ICP[1] != 'S')))) {
				XF5IPICTU = "X(8)";
			}
			if (XF5ICP[0] == 'M' || XF5ICP[0] == 'G') {
				XF5IPICTU = "X(10)";
			}

			// Defaults to X(26). It is replaced by an edit picture from our own "TS" output
			// format, then the parent's, then our own "TS" internal format.
			if (XF5IPICTU.equals("TS")) {
				XF5IPICTU = "X(26)";
				String editionFormat = null;
				PacDataElementDescription pacdedPar = null;
				char usageDEChar;

				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					Iterator<DataDescriptionExtension> extensionsPar = parentDataElement
							.getDataDescription().getExtensions().iterator();
					while (extensionsPar.hasNext()) {
						try {
							pacdedPar = (PacDataElementDescription) (extensionsPar
									.next());
						} catch (Exception e) {
						}
					}
				}
				// check output format

				if (pacded.getOutputFormat().length() > 1
						&& pacded.getOutputFormat().substring(0, 2).equals("TS")) {
					editionFormat = ExtractUtil.GetCobolPicture(pacded, "S", 'D');
				} else if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 1
						&& pacdedPar.getOutputFormat().substring(0, 2).equals("TS"))
				{
					editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, "S", 'D');
				} else { // check internal format
					if (pacded.getInternalFormat().length() > 1
							&& pacded.getInternalFormat().substring(0, 2).equals("TS")) {
						usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "I", usageDEChar);
					}
				}

				if (editionFormat != null) {
					XF5IPICTU = editionFormat;
				}
			}

			// XF5IPICTU may have been replaced above, so the character array and length are
			// rebuilt.
			XF5ICP = XF5IPICTU.toCharArray();
			pictureLength = XF5ICP.length;
		}

		// Reads at most 27 picture characters and stops at the first NUL. XF6IL counts the
		// characters inserted into XF6ICP.
		XF6IL = 0;
		XF5IIP = 0;
		while (XF5IIP < 27 && XF6IL <= 160 && XF5IIP < XF5ICP.length
				&& XF5ICP[XF5IIP] != 0x00) {
			if (XF5ICP[XF5IIP] == 'V') {
				// For types S and F, 'V' and 'S' add no character. For other types they become the
				// library decimal delimiter and '+'.
				if ((XF5ITYPIC.equals("S")) || (XF5ITYPIC.equals("F"))) {
					XF5IIP++;
				} else {
					if (currentLibrary.getDecimalPointDelimiter().equals(",")) {
						XF6ICP.insert(XF6IL, ",");
					} else {
						XF6ICP.insert(XF6IL, ".");
					}
					XF6IL++;
					XF5IIP++;
				}
			} else if (XF5ICP[XF5IIP] == 'S') {
				if ((XF5ITYPIC.equals("S")) || (XF5ITYPIC.equals("F"))) {
					XF5IIP++;
				} else {
					XF6ICP.insert(XF6IL, "+");
					XF6IL++;
					XF5IIP++;
				}
			} else if ((XF5ICP[XF5IIP] == 'B')
					&& ((XF5IIP == 1) || !XF5ICS.equals("D"))) {
				XF6ICP.insert(XF6IL, " ");
				XF6IL++;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == ')') {
				XF5IIE = 1;
				XF5IETAV = "0";
				// Starts at 1 because the character before '(' was already written once. So "9(3)"
				// yields "999": one 9, then two more. Output stops growing at 160.
				while (XF5IIE < XF5ILOZTR) {
					if (XF6IL < 160) {
						XF6ICP.insert(XF6IL, XF5ICS);
						XF6IL++;
					}
					XF5IIE++;
				}
				XF5IIP++;
			} else if (XF5IETAV.equals("2")) {
				XF5ILOZTR = XF5ILOZTR * 10;
				String digitText = String.valueOf(XF5ICP[XF5IIP]);
				XF5ILORAV = Integer.parseInt(digitText);
				XF5ILOZTR = XF5ILOZTR + XF5ILORAV;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == '(') {
				XF5IETAV = "2";
				XF5ILOZTR = 0;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == 'P') {
				XF5IIP++;
			} else {
				XF5ICS = String.valueOf(XF5ICP[XF5IIP]);
				XF6ICP.insert(XF6IL, XF5ICS);
				XF6IL++;
				XF5IIP++;
			}
		}

		XF5IIP = 0;
		XF11NBCHQ = 0;
		XF11NBCHA = 0;
		while (XF5IIP < XF6ICP.length()) {
			XF5ICS = String.valueOf(XF6ICP.charAt(XF5IIP));
			if (XF5ICS.equals(currentLibrary.getDecimalPointDelimiter())
					|| XF5ICS.equals("V")) {
				XF11TA = "1";
			}
			if ((XF5ICS.equals("+") || XF5ICS.equals("-"))
					&& (XF5IIP == 1 && XF5ICS.equals("S"))) {
				XF11SIGNE = "+";
			}
			if ((XF5ICS.equals("+") || XF5ICS.equals("-"))
					&& !XF11SIGNE.equals("+")) {
				XF11SIGNE = "-";
			}
			if (XF5ICS.equals("+") || XF5ICS.equals("-")
					|| XF5ICS.equals("Z") || XF5ICS.equals("9")
					|| XF5ICS.equals("S") || XF5ICS.equals("$")) {
				XF11TIPE1 = "9";
				if (XF11TA.equals("1")) {
					XF11NBCHP++;
				} else {
					XF11NBCHA++;
				}
			}
			// On reaching the expanded length, one sign position is taken off the integer count,
			// or else off the decimal count, and the sign resets to "+".
			if (XF5IIP == XF6IL && ((XF11SIGNE.equals("+")
					&& XF11NBCHA > 0) || (XF11SIGNE.equals("-") && XF11NBCHP == 0))) {
				XF11NBCHA--;
				XF11SIGNE = "+";
			} else if (XF5IIP == XF6IL && XF11SIGNE.equals("-")) {
				XF11NBCHP--;
				XF11SIGNE = "+";
			}
			XF5IIP++;
		}
	}

	// Inserts a '9' before a parenthesized decimal repeat count following 'V'
	private String insert9InPicture(String source) {
		PICICA = new char[source.length() + 1];
		char[] sourceChars = source.toCharArray();
		for (int i = 0; i < sourceChars.length; i++) {
			PICICA[i] = sourceChars[i];
		}
		// Example: "9(04)V(02)" becomes "9(04)V9(02)", and "S9(04)V(2)" becomes "S9(04)V9(2)". The
		// array is one longer than the source to hold the right shift.
		if (PICICA.length > 9 && PICICA[9] == ')'
				&& (PICICA[5] == 'V' && PICICA[6] == '(' || PICICA[6] == 'V')) {
			PICICA[10] = PICICA[9];
			PICICA[9] = PICICA[8];
			PICICA[8] = PICICA[7];
			if (PICICA[5] == 'V') {
				PICICA[7] = PICICA[6];
				PICICA[6] = '9';
			}
			if (PICICA[6] == 'V') {
				PICICA[7] = '9';
			}
			source = new String(PICICA);
		}
		return source;
	}
    /**
     * Removes trailing characters up to and including space, so control characters are removed
     * too. "AB \t" gives "AB", and an all-blank string gives "".
     */
    public static String trimRight(String name) {
        int end = name.length() - 1;
        char value[] = name.toCharArray();
        for (; end >= 0 && value[end] <= ' '; end--)
            ;
        return new String(value, 0, end + 1);
    }	
}
