/*
 * Turns a data element description or a filler into a kernel SimpleType by parsing its picture
 * format with PacPictureParser and branching on what the parser reports: string, integer, decimal,
 * or date/time. Both public normalize overloads test these cases in the same order, so a picture
 * that is alphabetic or alphanumeric becomes a string even if its usage is also numeric-like. For
 * dates, each overload picks a month-first or day-first pattern from a generated-date-format
 * setting. The description overload reads that setting from a PacDataElement extension of the
 * enclosing DataElement, and the filler overload reads it from the given library. The private
 * helpers supply default separators when the picture has a blank one, and everything is static
 * with no shared state.
 */
package com.ibm.pdp.mdl.pacbase.converter;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;

/**
 * Transform PAC Data Element Description type to a kernel one
 * 
 */
public class PacTypeConverter {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Normalize a Data Element Description Type into a kernel one
	 * 
	 * @param pacDescription the PAC Data Element Description
	 * @return the kernel DataType
	 */
	@SuppressWarnings("unchecked")
	public static SimpleType normalize(PacDataElementDescription pacDescription) {
		// Stays null if no branch below matches, so callers can get null back, for example for a
		// picture that is neither text, numeric nor date with a usage the numeric test rejects.
		Object rdt = null;
		// All type decisions come from this parser's view of the internal format; the usage
		// character only widens the numeric test.
		PacPictureParser xp = new PacPictureParser(pacDescription.getInternalFormat());
		char usage = '?'; // dummy value
		if (pacDescription.getInternalUsage() != null) {
			// Takes the second character of the usage literal, so the literal must have at least
			// two characters; without a usage, '?' is passed to the usage tests instead.
			usage = pacDescription.getInternalUsage().getLiteral().charAt(1);
		}
		if (xp.isAlphabetic() || xp.isAlphanumeric()) {
			// Alphanumeric
			StringType tdat = KernelFactory.eINSTANCE.createStringType();
			// Capacity becomes the maximum string length, e.g. a 20-character picture gives
			// maxLength 20.
			tdat.setMaxLength(xp.getCapacity());
			rdt = tdat;
		} else if (xp.isNumeric() || PacPictureParser.IsNativeUsage(usage) || PacPictureParser.IsBytesPictureUsage(usage)) {
			// Numeric
			if (xp.getDecimals() == 0) {
				// With no decimals, bounds are built as strings of nines: capacity 5 gives max
				// "99999" and min "0", or min "-99999" when signed.
				IntegerType nrdt = KernelFactory.eINSTANCE.createIntegerType();
				String maxValue = "";
				String minValue = "0";
				for (int i = 0; i < xp.getCapacity(); i++) {
					maxValue += "9";
				}
				// Signed pictures get a negative minimum equal to the maximum, so the range stays
				// symmetric.
				if (xp.hasSign()) {
					minValue = "-" + maxValue;
				}
				nrdt.setMaxValue(maxValue);
				nrdt.setMinValue(minValue);
				rdt = nrdt;
			} else {
				DecimalType ndat = KernelFactory.eINSTANCE.createDecimalType();
				String maxValue = "";
				String minValue = "0";
				// Integer digits are capacity minus decimals: capacity 7 with 2 decimals gives
				// intLength 5 and max "99999.99".
				int intLength = xp.getCapacity() - xp.getDecimals();
				for (int i = 0; i < intLength; i++) {
					maxValue += "9";
				}
				maxValue += ".";
				for (int i = 0; i < xp.getDecimals(); i++) {
					maxValue += "9";
				}

				// a value starting with "." gets a leading 0
				if (maxValue.startsWith(".")) {
					maxValue = '0' + maxValue;
				}
				if (minValue.startsWith(".")) {
					minValue = '0' + minValue;
				}
				// Runs after the leading-zero step so a signed minimum reuses the padded maximum,
				// e.g. "-0.99".
				if (xp.hasSign()) {
					minValue = "-" + maxValue;
				}
				ndat.setMaxValue(maxValue);
				ndat.setMinValue(minValue);
				rdt = ndat;
			}
		} else if (xp.isDate()) { 
			DateTimeType tdat = KernelFactory.eINSTANCE.createDateTimeType(); 
			// Month-first is the default used whenever no PacDataElement extension is found.
			PacGeneratedDateFormatValues pacGeneratedDateFormat = PacGeneratedDateFormatValues._E_LITERAL;
			// look to extension to get the generated date format
			search_df:
			if(pacDescription.eContainer() != null && pacDescription.eContainer().eContainer() != null 
					&& pacDescription.eContainer().eContainer() instanceof DataElement){
				// The description must sit two containers below a DataElement for the extension
				// lookup to run.
				DataElement dataElem = (DataElement)pacDescription.eContainer().eContainer();
				for(Object ext: dataElem.getExtensions()){
					if(ext instanceof PacDataElement){
						PacDataElement pacDataElem = (PacDataElement)ext;
						// Only the first PacDataElement extension is used; the labeled break
						// leaves the whole if block at once.
						pacGeneratedDateFormat = pacDataElem.getGenerationParameter().getGeneratedDateFormat();
						break search_df; 
					}
				}
			}
			// A date-format code not listed here leaves the DateTimeType without a format.
			switch (xp.getDateFormat()) {
			case 'E':
				// The helper returns the picture's separator, or '/' when it is blank, so a blank
				// 'E' picture becomes "MM/dd/yy" under the default setting.
				char separator = getRealDateSeparator(pacDescription, xp);
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MM" + separator + "dd" + separator + "yy");
				} else {
					tdat.setFormat("dd" + separator + "MM" + separator + "yy");
				}
				break;
			case 'M':
				separator = getRealDateSeparator(pacDescription, xp);
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MM" + separator + "dd" + separator + "yyyy");
				} else {
					tdat.setFormat("dd" + separator + "MM" + separator + "yyyy");
				}
				break;
			case 'C':
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MMddyyyy");
				} else {
					tdat.setFormat("ddMMyyyy");
				}
				break;
			// ISO-style codes ('I', 'S', 'G', 'T', 'X') ignore the month-first or day-first
			// setting.
			case 'I':
				tdat.setFormat("yyMMdd");
				break;
			case 'D':
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MMddyy");
				} else {
					tdat.setFormat("ddMMyy");
				}
				break;
			case 'S':
				tdat.setFormat("yyyyMMdd");
				break;
			case 'G':
				separator = getRealDateSeparator(pacDescription, xp);
				// With a blank separator, 'G' gets '-', giving "yyyy-MM-dd".
				tdat.setFormat("yyyy" + separator + "MM" + separator + "dd");
				break;
			case 'T':
				separator = getRealTimeSeparator(pacDescription, xp);
				// A blank separator here becomes ':', giving "HH:mm:ss".
				tdat.setFormat("HH" + separator + "mm" + separator + "ss"); 
				break;
			case 'X':
				tdat.setFormat("yyyy/MM/dd-HH:mm:ss.S"); 
				break;
			}

			rdt = tdat; 
		}
 
		return (SimpleType) rdt;
	}
	
	/**
	 * Blank means no separator in the picture; 'G' falls back to '-' and every other code to '/'.
	 */
	private static char getRealDateSeparator(PacDataElementDescription pacDescription, PacPictureParser xp) {
		char separator = xp.getDateSeparator();
		if (separator == ' ') {
			if (xp.getDateFormat() == 'G') {
				separator = '-';
			} else {
				separator = '/';
			}
		}
		return separator;
	}
	
	/**
	 * Same rule as the description overload, reached from the filler path.
	 */
	private static char getRealDateSeparator(PacFiller pacFiller, PacPictureParser xp) {
		char separator = xp.getDateSeparator();
		if (separator == ' ') {
			if (xp.getDateFormat() == 'G') {
				separator = '-';
			} else {
				separator = '/';
			}
		}
		return separator;
	}
	
	/**
	 * Reads the date separator slot of the parser and replaces a blank with ':'.
	 */
	private static char getRealTimeSeparator(PacDataElementDescription pacDescription, PacPictureParser xp) {
		char separator = xp.getDateSeparator();
		if (separator == ' ') {
			separator = ':';
		}
		return separator;
	}
	
	/**
	 * Filler counterpart of the time separator rule above.
	 */
	private static char getRealTimeSeparator(PacFiller pacFiller, PacPictureParser xp) {
		char separator = xp.getDateSeparator();
		if (separator == ' ') {
			separator = ':';
		}
		return separator;
	}
		
	/**
	 * Normalize a PAC Filler into a kernel one
	 * 
	 * @param pacFiller the PAC Filler
	 * @param lib PacLibrary
	 * @return the kernel DataType
	 */
	@SuppressWarnings("unchecked")
	public static SimpleType normalize(PacFiller pacFiller, PacLibrary lib) {
		// Mirrors the description overload, but reads format and usage from the filler itself.
		Object rdt = null;
		PacPictureParser xp = new PacPictureParser(pacFiller.getFormat());
		char usage = '?'; // dummy value
		if (pacFiller.getUsage() != null) {
			// Same two-character requirement on the usage literal as in the description overload.
			usage = pacFiller.getUsage().getLiteral().charAt(1);
		}
		if (xp.isAlphabetic() || xp.isAlphanumeric()) {
			// Alphanumeric
			StringType tdat = KernelFactory.eINSTANCE.createStringType();
			tdat.setMaxLength(xp.getCapacity());
			rdt = tdat;
		} else if (xp.isNumeric() || PacPictureParser.IsNativeUsage(usage) || PacPictureParser.IsBytesPictureUsage(usage)) {
			// Numeric
			if (xp.getDecimals() == 0) {
				IntegerType nrdt = KernelFactory.eINSTANCE.createIntegerType();
				String maxValue = "";
				String minValue = "0";
				for (int i = 0; i < xp.getCapacity(); i++) {
					maxValue += "9";
				}
				if (xp.hasSign()) {
					minValue = "-" + maxValue;
				}
				nrdt.setMaxValue(maxValue);
				nrdt.setMinValue(minValue);
				rdt = nrdt;
			} else {
				DecimalType ndat = KernelFactory.eINSTANCE.createDecimalType();
				String maxValue = "";
				String minValue = "0";
				int intLength = xp.getCapacity() - xp.getDecimals();
				for (int i = 0; i < intLength; i++) {
					maxValue += "9";
				}
				maxValue += ".";
				for (int i = 0; i < xp.getDecimals(); i++) {
					maxValue += "9";
				}

				// a value starting with "." gets a leading 0
				if (maxValue.startsWith(".")) {
					maxValue = '0' + maxValue;
				}
				if (minValue.startsWith(".")) {
					minValue = '0' + minValue;
				}
				if (xp.hasSign()) {
					minValue = "-" + maxValue;
				}
				ndat.setMaxValue(maxValue);
				ndat.setMinValue(minValue);
				rdt = ndat;
			}
		} else if (xp.isDate()) { 
			DateTimeType tdat = KernelFactory.eINSTANCE.createDateTimeType(); 
			// Month-first stays in force unless the filler belongs to a data aggregate.
			PacGeneratedDateFormatValues pacGeneratedDateFormat = PacGeneratedDateFormatValues._E_LITERAL;
			// take the generated date format from the library when the filler belongs to a data aggregate
			if(pacFiller.eContainer() != null && pacFiller.eContainer().eContainer() != null && pacFiller.eContainer().eContainer().eContainer() != null
					&& pacFiller.eContainer().eContainer().eContainer() instanceof DataAggregate){
				// The library is dereferenced only here, so lib may be null when the filler is not
				// three containers below a DataAggregate.
				pacGeneratedDateFormat = lib.getGeneratedDateFormat();
			}
			// The codes, patterns and separator defaults match the description overload case for
			// case.
			switch (xp.getDateFormat()) {
			case 'E':
				char separator = getRealDateSeparator(pacFiller, xp);
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MM" + separator + "dd" + separator + "yy");
				} else {
					tdat.setFormat("dd" + separator + "MM" + separator + "yy");
				}
				break;
			case 'M':
				separator = getRealDateSeparator(pacFiller, xp);
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MM" + separator + "dd" + separator + "yyyy");
				} else {
					tdat.setFormat("dd" + separator + "MM" + separator + "yyyy");
				}
				break;
			case 'C':
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MMddyyyy");
				} else {
					tdat.setFormat("ddMMyyyy");
				}
				break;
			case 'I':
				tdat.setFormat("yyMMdd");
				break;
			case 'D':
				if (pacGeneratedDateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
					tdat.setFormat("MMddyy");
				} else {
					tdat.setFormat("ddMMyy");
				}
				break;
			case 'S':
				tdat.setFormat("yyyyMMdd");
				break;
			case 'G':
				separator = getRealDateSeparator(pacFiller, xp);
				tdat.setFormat("yyyy" + separator + "MM" + separator + "dd");
				break;
			case 'T':
				separator = getRealTimeSeparator(pacFiller, xp);
				tdat.setFormat("HH" + separator + "mm" + separator + "ss"); 
				break;
			case 'X':
				tdat.setFormat("yyyy/MM/dd-HH:mm:ss.S"); 
				break;
			}

			rdt = tdat; 
		}
 
		// Null here means the picture fit none of the three kinds.
		return (SimpleType) rdt;
	}	
}
