package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.dialog.generate.PictureParserForCELines;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

public class CELineVisitor {

	private VariableForCELine varCELine;

	/**
	 * Returns {format, length, conversational flag, decimals}. The flag is "0" when no F D-line is
	 * found, "1" when one is, and "Z" when its description ends with the blank-when-zero marker.
	 * The element's own F line wins, then the parent's, then the description formats.
	 */
	public String[] getFormat(PacDataElement pdelt, PacDataElementDescription pacded, String narue) {
		String[] formLen = new String[4];
		String format = "";
		String length = "";
		String decimal = "";
		String formatConversational = "0";
		boolean DlineF = false;
		// Set first: every picture parser built here and in getDecimal and getCobolLength reads
		// this delimiter, so it must match this element before any length is computed.
		varCELine.caracDelim = pdelt.getGenerationParameter().getDecimalPointDelimiter();

		Iterator<EObject> DLines = pdelt.getDLines().iterator();
		if (DLines != null) {
			while (DLines.hasNext()) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				// Only the first F-type D-line counts; DlineF makes later F lines be ignored.
				if (pPacDLine.getLineType().equals("F") && !DlineF) {
					formatConversational = "1";
					DlineF = true;
					if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") ||
						pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") ||
						pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") ||
						pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") ||
						pPacDLine.getAllowedValues().equals("TS")) {
						format = pPacDLine.getAllowedValues();
						PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
						length = String.valueOf(getLength(pictureparser, 'D', 'X'));
					} else {
						format = pPacDLine.getDescription();
						// The picture sits in the first 28 characters and the marker starts at
						// index 29, so a description of 29 or more characters ending there is
						// split. The length check keeps substring(29) from throwing.
						if (format != null && format.length() > 28 &&
							format.substring(29).equals("Z : BLANK WHEN ZERO")) {
							format = (format.substring(0, 28)).trim();
							formatConversational = "Z";
						}
						PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
						length = String.valueOf(getLength(pictureparser, 'D', 'X'));
						decimal = String.valueOf(pictureparser.getDecimals());
					}
				}
			}
		}
		// Description formats are used only when no F D-line supplied a format.
		if (pacded!=null && format.length() < 1) {
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				PacDataElementDescription pacdedPar = null;
				Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
				while (extensionsPar.hasNext()) {
					// Extensions that are not PacDataElementDescription fail the cast and are
					// skipped. pacdedPar ends as the last one that casts, or null.
					try {
						pacdedPar = (PacDataElementDescription) extensionsPar.next();
					} catch (Exception e) {
					}
				}
				PacDataElement pdeltP = null;
				if (parentDataElement instanceof DataElement) {
					Iterator<RadicalEntityExtension> extensionsElt = parentDataElement.getExtensions().iterator();
					while (extensionsElt.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsElt.next();
						} catch (Exception e) {
						}
					}
					// The parent's first F D-line is tried before any description format.
					DLines = pdeltP.getDLines().iterator();
					// Reset so the parent's own first F line is taken, not blocked by the
					// element's scan.
					DlineF = false;
					if (DLines != null) {
						while (DLines.hasNext()) {
							PacDLine pPacDLine = (PacDLine) DLines.next();
							if (pPacDLine.getLineType().equals("F") && !DlineF) {
								formatConversational = "1";
								DlineF = true;
								if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") ||
									pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") ||
									pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") ||
									pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") ||
									pPacDLine.getAllowedValues().equals("TS")) {
									format = pPacDLine.getAllowedValues();
									PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
									length = String.valueOf(getLength(pictureparser, 'D', 'X'));
								} else {
									format = pPacDLine.getDescription();
									if (format != null && format.length() > 28 &&
										format.substring(29).equals("Z : BLANK WHEN ZERO")) {
										format = (format.substring(0, 28)).trim();
										formatConversational = "Z";
									}
									PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
									length = String.valueOf(getLength(pictureparser, 'D', 'X'));
									decimal = String.valueOf(pictureparser.getDecimals());
								}
							}
						}
					}
				}
				if (format.length() < 1) {
					if (!narue.equals("V")) {
						// Non-V natures use the output format. The parent's output format is the
						// fallback when the element's own is empty.
						if (pacded.getOutputFormat().length() > 0) {
							format = pacded.getOutputFormat();
							length = String.valueOf(getCobolLength(pacded, "S", 'D'));
							decimal = String.valueOf(getDecimal(pacded, "S"));
						} else if (pacdedPar!= null &&  pacdedPar.getOutputFormat() != null) {
							format = pacdedPar.getOutputFormat();
							length = String.valueOf(getCobolLength(pacdedPar, "S", 'D'));
							decimal = String.valueOf(getDecimal(pacdedPar, "S"));
						}
					}
					else if (narue.equals("V")) {
						char usage = 'D';
						if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
							usage = pacdedPar.getInternalUsage().getLiteral().charAt(1);
						} else {
							usage = pacded.getInternalUsage().getLiteral().charAt(1);
						}
						if (pacded.getInternalFormat().length() > 0) {
							format = pacded.getInternalFormat();
							// Usage "3" is measured as display ('D') rather than with its own
							// usage character.
							if (String.valueOf(usage).equals("3")) {
								length = String.valueOf(getCobolLength(pacded, "I", 'D'));
							} else {
								length = String.valueOf(getCobolLength(pacded, "I", usage));
							}
							decimal = String.valueOf(getDecimal(pacded, "I"));
						} else if (pacdedPar!= null && pacdedPar.getInternalFormat() != null) {
							format = pacdedPar.getInternalFormat();
							if (String.valueOf(usage).equals("3")) {
								length = String.valueOf(getCobolLength(pacdedPar, "I", 'D'));
							} else {
								length = String.valueOf(getCobolLength(pacdedPar, "I", usage));
							}
							decimal = String.valueOf(getDecimal(pacdedPar, "I"));
						}
					}
				}
			} else {
				if (!narue.equals("V")) {
					format = pacded.getOutputFormat();
					length = String.valueOf(getCobolLength(pacded, "S", 'D'));
					decimal = String.valueOf(getDecimal(pacded, "S"));
				} else {
					format = pacded.getInternalFormat();
					char usage = pacded.getInternalUsage().getLiteral().charAt(1);
					if (String.valueOf(usage).equals("3")) {
						length = String.valueOf(getCobolLength(pacded, "I", 'D'));
					} else {
						length = String.valueOf(getCobolLength(pacded, "I", usage));
					}
					decimal = String.valueOf(getDecimal(pacded, "I"));	
				}
			}
		}
		formLen[0] = format;
		formLen[1] = length;
		formLen[2] = formatConversational;
		formLen[3] = decimal;
		
		return formLen;
	}
	/**
	 * On enleve en fin de chaine les caracteres <= ' '
	 * (equivalent de trim() mais seulement en fin de chaine)
	 */
	public static String CleanEndOfField(String s) {
		// An empty or all-blank string yields "" because i ends at -1.
		int i = s.length()-1;
		char[] val = s.toCharArray();
		
		while ((i >= 0) && (val[i] <= 32)) {
			i--;
		}

		return new String(val, 0, i+1);
	}	
	/**
	 * @param pictureparser
	 * @param usg usage interne
	 * @param varia caractere pour les variables
	 * @return longueur totale du format, 0 si le format n'est pas reconnu
	 */
	public static int getLength(PictureParserForCELines pictureparser, char usg, char varia) {
		// Numeric and date pictures take their length from the converter. Alphabetic and
		// alphanumeric pictures use their capacity.
		if (pictureparser.isNumeric()) {
			PacNumericFormat nf = new PacNumericFormat(pictureparser.getCapacity(), pictureparser.getDecimals(), pictureparser.hasSign(), usg, varia);
			return nf.getTotalLength();
		} else if (pictureparser.isDate()) {
			PacDateFormat df = null;
			// Date format 'X' also needs the seconds count and time zone to size the field.
			if (pictureparser.getDateFormat() != 'X') {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia);
			} else {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia, pictureparser.getNbSec(), pictureparser.getTimezone());
			}
			return df.getTotalLength();
		} else
			if (pictureparser.isAlphabetic() || pictureparser.isAlphanumeric()) {
				return pictureparser.getCapacity();
			} else {
				return 0;
			}
	}
	
	public int getDecimal(PacDataElementDescription kde, String formattype) {
		int dec = 0;
		PictureParserForCELines pictureparser = null;
		// "I" reads the internal format and "E" the input format. Any other value reads the output
		// format, and case is ignored.
		if (formattype.equalsIgnoreCase("I")) {
			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else if (formattype.equalsIgnoreCase("E")) {
			pictureparser = new PictureParserForCELines(kde.getInputFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else {
			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		}

		return dec;
	}

	private int getCobolLength(PacDataElementDescription kde, String formattype, char usage) {
		int len = 0;
		PictureParserForCELines pictureparser = null;
		if (formattype.equalsIgnoreCase("I")) {
			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), varCELine.caracDelim);
			// With the extended internal format, the usage is forced to display, so the passed
			// usage is ignored.
			if (varCELine.formatInterneEtendu) {
				usage = 'D';
			}
			len = getLength(pictureparser, usage, 'X');
		} else if (formattype.equalsIgnoreCase("E")) {
			pictureparser = new PictureParserForCELines(kde.getInputFormat(), varCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');
		} else {
			// An empty output format leaves the length at 0 and only traces the owner's name when
			// tracing is on.
			if (((String) kde.getOutputFormat().trim()).length() > 0) {
				pictureparser = new PictureParserForCELines(kde.getOutputFormat(), varCELine.caracDelim);
				len = getLength(pictureparser, 'D', 'X');
			} else {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "AUCUN FORMAT: " + kde.getOwner().getName() + " " + new Date();
					traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}
			}
		}
		return len;
	}

	/*
	 * Ecrit les indicateurs des rubriques de nature V, F ou P,
	 * trois indicateurs par ligne H8.
	 */
	public void formatCElineFieldIndicator(PacCELineField aPacCElineField) {
		// The nature is the second character of the field nature's string form.
		String narue = String.valueOf(aPacCElineField.getFieldNature()).substring(1, 2);
		int cptInd = 0;
		// Incremented before each new H8 line is created, so the first line is numbered 102, the
		// next 103, and so on.
		int numer = 101;
		if ((narue.equals("V") || narue.equals("F") || narue.equals("P"))) {
			Iterator<PacCELineFieldIndicator> it2 = aPacCElineField.getIndicators().iterator();
			StringBuilder sb = new StringBuilder();
			boolean isNewCELine = true;
			EY1I CELinetoWrite = null;
			while (it2.hasNext()) {
				PacCELineFieldIndicator indicator = (PacCELineFieldIndicator) it2.next();
				// The pending line is written only when a fourth indicator arrives. For example, 7
				// indicators give lines 102 (3), 103 (3) and 104 (1).
				if (cptInd == 3) {
					writeIM_WH8(CELinetoWrite, sb.toString());
					isNewCELine = true;
					cptInd = 0;
					sb = new StringBuilder();
				}
				// Lines are created lazily, so a field with no indicators writes nothing.
				if (isNewCELine) {
					// On cree une nouvelle ligne H8 pour stocker les indicateurs
					EY1I CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.set_G1_Value("M");
					cleEY1I.set_COCA_Value("H8");
					numer++;
					(((((cleEY1I.get_GRG4A7_Groupe_Value()).get_GRG4A6_Groupe_Value())).get_GRG5A6_Groupe_Value())).set_G6BIS_Value("");
					(((cleEY1I.get_GRG9AB_Groupe_Value()).get_GRGAAB_Groupe_Value())).set_GB_Value(Integer.toString(numer));
					CELine.set_VAREC_Value("Y");
					CELine.set_GRIND38X_Value(" ");
					isNewCELine = false;
					CELinetoWrite = CELine;
				}
				// Each entry is the full indicator number followed by the other four values with
				// their first character dropped, then a separating space.
				sb.append(String.valueOf(indicator.getIndicatorNumber()).substring(0));
				sb.append(String.valueOf(indicator.getSwitchIndicator()).substring(1));
				sb.append(String.valueOf(indicator.getAttributeType()).substring(1));
				sb.append(String.valueOf(indicator.getFieldAttribute()).substring(1));
				sb.append(String.valueOf(indicator.getDataAttribute()).substring(1));
				sb.append(" ");
				cptInd++;

			}
			// Flushes the last, partly filled line. cptInd is 0 here only when no indicator was
			// read at all.
			if (cptInd != 0) {
				writeIM_WH8(CELinetoWrite, sb.toString());
			}
		} 
	}	
}
