package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.dialog.generate.PictureParserForCELines;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/**
 * Label and column formatting for CELine fields, along with small accessors
 * and helpers for lengths, decimals and delimiters.
 */
public class CELineFieldIM {

	private boolean lessLabelFoundForCline = false;
	
	private VariableForCELine variableForCELine;

	/** The CELine segment. */
	private EY1I CELine = new EY1I();

	/** The key group of the CELine segment. */
	private PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

	/** The first caract column label delim. */
	boolean firstCaractColumnLabelDelim = false;

	/** Whether the label presentation is overwritten. */
	private boolean labelPresentationOverwrited = false;

	/** Whether the field has more labels than categories. */
	private boolean moreLabelForFieldThanCateg = false;

	/**
	 * Format label column.
	 * 
	 * @param CELine the c line
	 * @param DataElementForCELine the data element for c line
	 * @param pdelt the pdelt
	 * @param pacded the pacded
	 * @param numLabel the num label
	 * @param labelLineNumber the label line number
	 * @param type the type
	 */
	private void formatLabelColumn(EY1I CELine, DataElement DataElementForCELine, PacDataElement pdelt,
			PacDataElementDescription pacded, int numLabel, int labelLineNumber, PacScreenFieldTypeValues type) {

		int lengthRub = 0;
		int maxLengthLabel = 0;
		boolean incrementForConversationelFormat = false;
		boolean incrementForFormatWithTiret = false;

		DataElement parentDataElement = null;

		String[] formLength;
		String lirub = "";
		String formatDE = "";
		String formatConversational = null;

		variableForCELine.typeCFound = false;

		if (DataElementForCELine != null) {

			if (type.equals(PacScreenFieldTypeValues._PASSWORD_LITERAL))
				CELine.set_CORUB_Value("*PASWD");
			else
				CELine.set_CORUB_Value(DataElementForCELine.getName());

			if (DataElementForCELine instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					// Extensions that are not a PacDataElement fail the cast and are skipped.
					// pdelt ends as the last one that casts, or keeps its argument value when none
					// do.
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {
						continue;
					}
				}

				Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions()
						.iterator();
				// Same rule as above: pacded ends as the last PacDataElementDescription extension,
				// or keeps its argument value.
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
						continue;
					}
				}

				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (DLines != null) {
					String[] label = findLabelColumn(DLines, numLabel, labelLineNumber, CELine, DataElementForCELine);
					lirub = label[0];
					maxLengthLabel = Integer.parseInt(label[1]);
				}
				parentDataElement = pacded.getParent();

				// The parent element's D lines are searched only when no C line was found, the
				// label is blank and the maximum label width is not 1.
				if (!variableForCELine.typeCFound && lirub.trim().length() < 1) {
					if (lirub.trim().length() < 1 && maxLengthLabel != 1 && pacded.getParent() != null) {

						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						PacDataElement pdeltP = null;

						while (extensionsEltP.hasNext()) {
							try {
								pdeltP = (PacDataElement) extensionsEltP.next();
							} catch (Exception e) {
								continue;
							}
						}

						Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
						if (DLinesP != null) {
							String[] label = findLabelColumn(DLinesP, numLabel, labelLineNumber, CELine,
									parentDataElement);
							lirub = label[0];
							maxLengthLabel = Integer.parseInt(label[1]);
						}
					}
					CELine.set_LIRUE_Value(lirub);
				}

				if (!variableForCELine.typeCFound && lirub.trim().length() < 1) {

					// Without C-line labels, the element's own label (or its parent's when it has
					// at most one character) fills the line before the last category, cut to 18
					// characters.
					if (((numLabel == (labelLineNumber - 1)) && !labelPresentationOverwrited)
							|| (variableForCELine.changeLineWithColumnLabel && variableForCELine.numLabelModified)) {
						if (DataElementForCELine.getLabel().length() > 1)
							lirub = DataElementForCELine.getLabel();
						else
							lirub = parentDataElement.getLabel();
						if (lirub.length() > 18)
							lirub = lirub.substring(0, 18);
					}

					if ((labelPresentationOverwrited) && (numLabel == labelLineNumber)) {
						if (DataElementForCELine.getLabel().length() > 1)
							lirub = DataElementForCELine.getLabel();
						else
							lirub = parentDataElement.getLabel();
					}

					CELine.set_LIRUE_Value(lirub);
				}
			}
			/** Getting format of the current data **/
			String narue = CELine.get_NARUE_Value();

			// formatInterneEtendu is true only while getFormat runs. getCobolLength reads it to
			// force usage 'D' for internal formats.
			variableForCELine.formatInterneEtendu = true;

			formLength = getFormat(pdelt, pacded, narue);

			variableForCELine.formatInterneEtendu = false;

			String formatL = formLength[0];
			String lengthL = formLength[1];
			formatConversational = formLength[2];
			int lengthWithCaract = 0;
			int iformat = formatL.length();

			char[] c = new char[iformat];

			formatL.getChars(0, iformat, c, 0);

			/**
			 * BEGIN Adding 1 length for field value in case of signed or
			 * separate values
			 */

			for (int i = 0; i < iformat; i++) {

				// Each editing character adds one position to the field width: S (not when alone,
				// not "TS", not with usage F or P), '.', '+', ',', 'B', 'V', and '-'. For example,
				// "S9V99" adds 2 before the picture length is added.
				if ((((c[i] == 'S' && iformat > 1 && !formatL.equals("TS")) && !narue.equals("F") && !narue.equals("P"))) || (c[i] == '.')
						|| (c[i] == '+') || (c[i] == '-' && !incrementForConversationelFormat && !incrementForFormatWithTiret)
						|| (c[i] == 'B') || (c[i] == 'V') || (c[i] == ','))
					lengthWithCaract += 1;

				// The '-' flags are set only after the count for the same character, so only the
				// first '-' adds a position.
				if (c[i] == '-' && (formatConversational == "1")) {
					incrementForConversationelFormat = true;
				}

				if (c[i] == '-' && (formatConversational != "1")) {
					incrementForFormatWithTiret = true;
				}
			}

			/** END Adding 1 length for field value ***/

			if (!lengthL.trim().equals("")) {
				lengthWithCaract += (Integer.parseInt(lengthL));
			} else {
				CELine.set_LOLIB_Value(lengthL);
			}

			/** Set length for column and labels ***/
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));
			lengthRub = lengthWithCaract;
			int lengthLabel = lirub.length();

			if (maxLengthLabel > lengthLabel)
				lengthLabel = maxLengthLabel;

			// Unless formatIML is set, the label width never shrinks below the width kept from the
			// previous IML call.
			if ((!variableForCELine.formatIML) && (variableForCELine.priorLengthLabel > lengthLabel))
				lengthLabel = variableForCELine.priorLengthLabel;

			// Case of C line
			if (variableForCELine.typeCFound && lengthRub > lengthLabel)
				lengthLabel = lengthRub;

			// Without a C line, the label width equals the field width and the label is cut to
			// fit. A field of 5 cuts "AMOUNT" to "AMOUN".
			if (!variableForCELine.typeCFound) {

				if (lengthLabel > lengthRub)
					CELine.set_LIRUE_Value(lirub.substring(0, lengthRub));

				lengthLabel = lengthRub;
			}

			CELine.set_LOLIB_Value(lengthLabel);
			// storing label length to make comparison at each IML call
			variableForCELine.priorLengthLabel = lengthLabel;

			// added to retrieve first label length for the first IML
			if ((!variableForCELine.formatIML && (!variableForCELine.firstIML || !variableForCELine.firstIMLLabel))) {
				variableForCELine.priorDELengthLabel = lengthLabel;

				if ((CELine.get_LIRUE_Value().trim().length() > 0)
						|| ((lirub.equals(" ")) && (lengthLabel == 1))
						|| ((lirub.equals(" ")) && firstCaractColumnLabelDelim))
					variableForCELine.firstIMLLabel = true;
			}
			/** Set TIPE1 value **/
			formatDE = formLength[0];

			// TIPE1 is "9" when the format starts with +, -, Z, 9 or S, otherwise "X". The format
			// must not be empty here.
			if ((formatDE.substring(0, 1)).equals("+") || (formatDE.substring(0, 1)).equals("-")
					|| (formatDE.substring(0, 1)).equals("Z") || (formatDE.substring(0, 1)).equals("9")
					|| (formatDE.substring(0, 1)).equals("S"))
				CELine.set_TIPE1_Value("9");

			else
				CELine.set_TIPE1_Value("X");

		}
	}

	/**
	 * Gets the length.
	 * 
	 * @param pictureparser
	 *            the pictureparser
	 * @param usg
	 *            the usg
	 * @param varia
	 *            the varia
	 * 
	 * @return the length
	 */
	public static int getLength(PictureParserForCELines pictureparser, char usg, char varia) {

		PacNumericFormat nf;
		PacDateFormat df = null;

		// Numeric and date pictures get their width from the format helpers. Alphabetic and
		// alphanumeric pictures use their capacity, and anything else gives 0.
		if (pictureparser.isNumeric()) {

			nf = new PacNumericFormat((pictureparser).getCapacity(), (pictureparser).getDecimals(),
					(pictureparser).hasSign(), usg, varia);
			return nf.getTotalLength();

		} else if (pictureparser.isDate()) {

			// Date format 'X' also carries seconds and a time zone, so it needs the longer
			// constructor.
			if (pictureparser.getDateFormat() != 'X') {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia);
			} else {

				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia,
						pictureparser.getNbSec(), pictureparser.getTimezone());
			}

			return df.getTotalLength();
		} else if (pictureparser.isAlphabetic() || pictureparser.isAlphanumeric()) {
			return pictureparser.getCapacity();
		}

		return 0;
	}

	/**
	 * Gets the decimal.
	 * 
	 * @param kde
	 *            the kde
	 * @param formattype
	 *            the formattype
	 * 
	 * @return the decimal
	 */
	public int getDecimal(PacDataElementDescription kde, String formattype) {

		int dec = 0;
		PictureParserForCELines pictureparser = null;

		// "I" reads the internal format and "E" the input format, case-insensitive. Any other
		// value reads the output format.
		if (formattype.equalsIgnoreCase("I")) {

			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else if (formattype.equalsIgnoreCase("E")) {

			pictureparser = new PictureParserForCELines(kde.getInputFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();

		} else {

			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();

		}

		return dec;
	}

	/**
	 * Gets the cobol length.
	 * 
	 * @param kde
	 *            the kde
	 * @param formattype
	 *            the formattype
	 * @param usage
	 *            the usage
	 * 
	 * @return the cobol length
	 */
	private int getCobolLength(PacDataElementDescription kde, String formattype, char usage) {

		int len = 0;
		PictureParserForCELines pictureparser = null;

		// Only the internal format honours the given usage, and only when formatInterneEtendu is
		// false. Input and output formats always use usage 'D'.
		if (formattype.equalsIgnoreCase("I")) {

			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), variableForCELine.caracDelim);

			if (variableForCELine.formatInterneEtendu)
				usage = 'D';

			len = getLength(pictureparser, usage, 'X');

		} else if (formattype.equalsIgnoreCase("E")) {

			pictureparser = new PictureParserForCELines(kde.getInputFormat(), variableForCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');

		} else if (kde.getOutputFormat().trim().length() > 0) {

			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), variableForCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');

		} else {

			// When no format applies, 0 is returned, and the missing format is traced only when
			// the trace level is above 0.
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");

			if (engineTraceLevel > 0) {

				String message = "AUCUN FORMAT: " + kde.getOwner().getName() + " " + new Date();
				traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		}

		return len;
	}

	/**
	 * Find label column.
	 * 
	 * @param DLines
	 *            the d lines
	 * @param numLabel
	 *            the numbered label
	 * @param labelLineNumber
	 *            the numbered label line
	 * @param CELine
	 *            the maincontext c line
	 * @param DataElementForCELine
	 *            the data element for current c line
	 * 
	 * @return a String[] containing the label and the length of the largest label
	 */
	private String[] findLabelColumn(Iterator<EObject> DLines, int numLabel, int labelLineNumber, EY1I CELine,
			DataElement DataElementForCELine) {

		int index;
		int maxLengthLabelI = 0;

		// Both flags are reset on every call, so they reflect only the D lines passed in this
		// time.
		lessLabelFoundForCline = false;

		String lirub = "";
		String labelDelim;
		String completLirub;
		String label1;
		String label2;
		String label3;

		String[] labelAndLength = new String[2];

		PacDLine pPacDLine;
		
		int labelPresent = 0;
		StringTokenizer st;

		firstCaractColumnLabelDelim = false;
		
		while (DLines.hasNext()) {

			pPacDLine = (PacDLine) DLines.next();

			// case ++++//King/Queen++++ (delimiter + label delimiter) not in
			// input variable
			if (pPacDLine.getLineType().equals("C") && !variableForCELine.typeCFound) {

				variableForCELine.typeCFound = true;
				labelDelim = "/";
				label1 = "";
				label2 = "";
				label3 = "";

				// The first character of the allowed values is the label delimiter; "/" is used
				// when they are blank.
				if (pPacDLine.getAllowedValues().trim().length() > 0)
					labelDelim = pPacDLine.getAllowedValues().substring(0, 1);

				completLirub = pPacDLine.getDescription();

				// drop everything from the last label delimiter on
				index = completLirub.lastIndexOf(labelDelim);
				if (index != -1)
					completLirub = completLirub.substring(0, index);
				
				// StringTokenizer skips empty tokens, so a leading space is added to keep the
				// first category's position. " /KING/QUEEN" then yields the tokens " ", "KING" and
				// "QUEEN".
				if (completLirub.substring(0, 1).equals((labelDelim))) {
					completLirub = " ".concat(completLirub);
					firstCaractColumnLabelDelim = true;
				}

				st = new StringTokenizer(completLirub, labelDelim);
				
				// In this branch numLabel 0, 1 and 2 select tokens 1, 2 and 3. In the overwrite
				// branch below, numLabel 1, 2 and 3 select them.
				if (!labelPresentationOverwrited
						|| (labelPresentationOverwrited && moreLabelForFieldThanCateg)
						|| ((labelPresentationOverwrited && !moreLabelForFieldThanCateg) 
								&& (numLabel < labelLineNumber) && labelLineNumber > 1)) {
					// Case where we process label in order of there occurrence for a finite categ
					if (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelPresent = 1;

						if (numLabel == 0 && label1.length()>0) {
							lirub = label1;
							if (lirub.equals(" "))
								firstCaractColumnLabelDelim = true;
						}
					}

					if (st.hasMoreTokens()) {
						label2 = st.nextToken();
						labelPresent = 2;

						// The maximum width is taken from tokens 2 and 3 only, never from token 1.
						if (numLabel < labelLineNumber && label2.length() > maxLengthLabelI)
							maxLengthLabelI = label2.length();

						if (numLabel == 1 && label2.length() > 0)
							lirub = label2;
					}

					if (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelPresent = 3;

						if (numLabel < labelLineNumber && label3.length() > maxLengthLabelI)
							maxLengthLabelI = label3.length();

						if (numLabel == 2 && label3.length() > 0)
							lirub = label3;
					}

					// Number of labels is inferior to number of categ
					if (labelPresent < labelLineNumber) {
						// Number of labels is not null
						if (labelPresent > 0) {
							lessLabelFoundForCline = true;

							if (numLabel == 2) {
								if (label3.length() < 1)
									if (label2.length() > 0)
										lirub = label2;
									else
										if (label1.length() > 0)
											lirub = label1;
							} else if (numLabel == 1) {
								if (label2.length() < 1)
									lirub = "";
								else
									if (label1.length() > 0)
										lirub = label1;

								int lastLine = numLabel + 1;
								if ((labelPresent == 1) && (labelLineNumber == lastLine)) // only one label
									lirub = label1;
							} else if (numLabel == 0)
								lirub = "";
						} else if (labelPresent == 0) {
							if (numLabel == labelLineNumber) {
								int lgLabel = CELine.get_LOLIB_Int_Value();
								// Takes LOLIB - 1 characters of the element label. LOLIB must be
								// at least 1 and the label at least that long.
								lirub = DataElementForCELine.getLabel().substring(0, (lgLabel - 1));
								labelPresent = 1;
							} else
								lirub = "";

							if (labelPresent < labelLineNumber && labelPresent > 0) {
								if (numLabel == 2) // 3rd label definition
								{
									if (label3.length() < 1)
										if (label2.length() > 0)
											// if label3 missing we'll hold on label2 as
											// label for 3rd delimited
											lirub = label2;
										else if (label1.length() > 0)
											// if label2 missing we'll hold on label1 as
											// label for 3rd delimited
											lirub = label1;
								} else if (numLabel == 1) { // 2nd label definition
									if (label2.length() < 1) { // if label2 missing we take label1
										if (label1.length() > 0)
											lirub = label1;
									}
								} else if (numLabel == 0)
									lirub = "";
							}
						}
					}
				} // end of finite categ
				// Case where we process label from presentation overwrite
				if (labelPresentationOverwrited && (numLabel == labelLineNumber)
						&& !moreLabelForFieldThanCateg) {
					if (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelPresent = 1;

						if (numLabel == 1 && label1.length()>0)
							lirub = label1;
					}

					if (st.hasMoreTokens()) {
						label2 = st.nextToken();
						labelPresent = 2;

						if (numLabel < labelLineNumber && label2.length() > maxLengthLabelI)
							maxLengthLabelI = label2.length();

						if (numLabel == 2 && label2.length() > 0)
							lirub = label2;
					}

					if (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelPresent = 3;

						if (numLabel < labelLineNumber && label3.length() > maxLengthLabelI)
							maxLengthLabelI = label3.length();

						if (numLabel == 3 && label3.length() > 0)
							lirub = label3;
					}
				}

			}

		}

		CELine.set_LIRUE_Value(lirub);
		labelAndLength[0] = lirub;
		labelAndLength[1] = String.valueOf(maxLengthLabelI);

		// With no token found, typeCFound is cleared so the caller falls back to the parent
		// element or the element label.
		if (labelPresent == 0)
			variableForCELine.typeCFound = false;
		
		return labelAndLength;
	}

	/*********************************************************************************
	 * 						GETTERS AND SETTERS										 *
	 *********************************************************************************/
	public String getG7IM() {
		return variableForCELine.G7IM;
	}

	public String getG91IM() {
		return variableForCELine.G91IM;
	}

	public String getEY1IICAT() {
		return variableForCELine.EY1IICAT;
	}

	public String getEY1INULIG() {
		return variableForCELine.EY1INULIG;
	}

	public EY1I getCELine() {
		return CELine;
	}

	public PacbaseSegment.GRCLEEY getcleEY1I() {
		return cleEY1I;
	}

	public boolean isChangeValueColumn() {
		return variableForCELine.changeValueColumn;
	}

	public int getValueColumn() {
		return variableForCELine.valueColumn;
	}

	/*
	 * Clean end of variable name (trailing spaces and control characters)
	 */
	/**
	 * Clean end of field.
	 * 
	 * @param name
	 *            the name
	 * 
	 * @return the string
	 */
	public static String CleanEndOfField(String name) {
		int val = name.length();
		int end = val - 1;
		char value[] = name.toCharArray();
		// Every character up to ' ' is trimmed, control characters included. An all-blank name
		// gives "".
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}

	/**
	 * Convert delimiter.
	 * 
	 * @param delimEntity
	 *            the delim entity
	 * @param variantEntity
	 *            the variant entity
	 * @param inputField
	 *            the input field
	 * 
	 * @return the string
	 */
	private String convertDelimiter(String delimEntity, String variantEntity, String inputField) {
		// The text is converted to the target delimiter and variant held in variableForCELine.
		return (PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity,
				variableForCELine.delimGenerateBib, variableForCELine.variantGenerateBib));
	}
}
