package com.ibm.pdp.mdl.pacbase.converter;

import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;

/**
 * This parses native Pacbase Pics &lt;--&gt; more convenient properties Type : alphabetic/alphanumeric/numeric Length.
 */
public class PacPictureParser {
	public static final String copyright = "Licensed Materials - Property of Vendorco\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Vendorco 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Vendorco."; //$NON-NLS-1$

	/**
	 * Pacbase PIC code
	 */
	protected String picture;

	// controls
	protected boolean isParsed = false;
	protected boolean isDecimalCharacter = false;
	/**
	 * Read only while isDecimalCharacter is true. It must then be non-null, or the unboxing in
	 * parse throws.
	 */
	protected Character decimalCharacter;
	protected boolean partieDecimale = false;
	/**
	 * When set, '*' adds no length, like S and P.
	 */
	protected boolean searchFor = false;
	protected boolean isSpecialCharacter = false;

	// internals for parsing
	protected int ilen = -1;
	protected char[] pictureChars = new char[0];
	protected int index = 0;

	// Global for type and length
	protected int type = -1;
	// Global for subtype
	protected int subtype = -1;
	// Global for date subtype
	protected int subtypedate = -1;
	// usage is not determined by parsing
	protected int length = 0;

	// Global for decimals
	protected int decimales = 0;
	// Timestamp management
	protected PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
	protected PacTimezoneValues timezone = PacTimezoneValues._FALSE_LITERAL;

	// Enum of general types
	protected static final int ALPHABETIC = 0;
	protected static final int ALPHANUMERIC = 1;
	protected static final int NUMERIC = 2;

	protected static final int DATE = 3;
	protected static final int DATE_DATE = 4;
	protected static final int DATE_TIME = 5;
	protected static final int DATE_TIMESTAMP = 7;
	protected static final int NATIONAL = 8;

	protected static final int DATE_NUMERIC = 9;
	protected static final int DATE_NON_NUMERIC = 10;

	/**
	 * Constructor for a Pacbase PIC code
	 * 
	 * @param pic Pacbase PIC code
	 */
	public PacPictureParser(String pic) {
		// A null picture becomes empty. Parsing then leaves type at -1 and length at 0.
		if (pic == null)
			picture = ""; //$NON-NLS-1$
		else
			picture = pic.trim();
	}

	/**
	 * Constructor timestamp for a Pacbase PIC code
	 * 
	 * @param pic Pacbase PIC code
	 * @param pacTSFraction PacTimestampFractionValues, timestamp's fraction (nb35)
	 * @param timezone PacTimezoneValues, timestamp's timezone (option8)
	 */
	public PacPictureParser(String pic, PacTimestampFractionValues pacTSFraction, PacTimezoneValues timezone) {
		// With a null picture, the timestamp fraction and timezone keep their defaults (6, no
		// timezone).
		if (pic == null)
			picture = ""; //$NON-NLS-1$
		else {
			picture = pic.trim();
			nbSec = pacTSFraction;
			this.timezone = timezone;
		}
	}

	/**
	 * Constructor for a Pacbase PIC code used in a Search For, allow '*' character
	 * 
	 * @param pic Pacbase PIC code
	 */
	public PacPictureParser(String pic, boolean searchFor) {
		if (pic == null)
			picture = ""; //$NON-NLS-1$
		else
			picture = pic.trim();
		this.searchFor = searchFor;
	}

	/**
	 * Determines whether the usage is considered to be a native usage
	 * 
	 * @param usage the usage
	 * @return true if the usage is native, otherwise false
	 */
	public static boolean IsNativeUsage(char usage) {
		if ((usage == 'F') || (usage == 'W') || (usage == 'Y') || (usage == 'J') || (usage == 'U') || (usage == '0')
				|| (usage == '5') || (usage == '6')) {
			return true;
		}
		return false;
	}

	/**
	 * Determines whether the usage is considered to be a bytes-based usage
	 * 
	 * @param usage the usage
	 * @return true if the usage is bytes-based, otherwise false
	 */
	public static boolean IsBytesPictureUsage(char usage) {
		if ((usage == 'B') || (usage == 'L') || (usage == '7')) {
			return true;
		}
		return false;
	}

	/**
	 * Accessor to Capacity
	 * 
	 * @return int Total length
	 */
	public int getCapacity() {
		// Parses lazily once, with the alphabetic default. Every accessor that checks isParsed
		// shares that single parse.
		if (!isParsed)
			parse();
		return length;
	}

	/**
	 * Accessor to DateFormat
	 * 
	 * @return char
	 */
	public char getDateFormat() {
		if (!isDate())
			return ' ';
		// Parsing has already upper-cased the picture, so the first character is the format
		// letter: "E/" gives 'E'.
		if (picture.trim().equals("TS")) //$NON-NLS-1$
			return PacDateFormatConstants.TIMESTAMP;
		else
			return picture.charAt(0);
	}

	/**
	 * Accessor to Decimals
	 * 
	 * @return int Number of digits in decimal part
	 */
	public int getDecimals() {
		if (!isParsed)
			parse();
		return decimales;
	}

	/**
	 * Accessor to DateSeparator
	 * 
	 * @return char
	 */
	public char getDateSeparator() {
		if (!isDate())
			return ' ';
		if (picture.trim().equals("TS")) //$NON-NLS-1$
			return ' ';

		// The second character is taken as the separator: "G-" gives '-'. A one-letter date has
		// none.
		if (picture.trim().length() < 2)
			return ' ';
		else
			return picture.charAt(1);
	}

	/**
	 * Getter of timestamp's fraction (nb35)
	 * 
	 * @return PacTimestampFractionValues
	 */
	public PacTimestampFractionValues getNbSec() {
		return nbSec;
	}

	/**
	 * Setter of timestamp's fraction (nb35)
	 * 
	 * @param nbSec PacTimestampFractionValues
	 */
	public void setNbSec(PacTimestampFractionValues nbSec) {
		this.nbSec = nbSec;
	}

	/**
	 * Getter of timestamp's timezone
	 * 
	 * @return PacTimezoneValues
	 */
	public PacTimezoneValues getTimezone() {
		return timezone;
	}

	/**
	 * Setter of timestamp's timezone
	 * 
	 * @param timezone PacTimezoneValues
	 */
	public void setTimezone(PacTimezoneValues timezone) {
		this.timezone = timezone;
	}

	/**
	 * Determines whether the COBOL item is signed
	 * 
	 * @return true if type is numeric AND picture starts or ends with S
	 */
	public boolean hasSign() {
		// Only a numeric picture can be signed, with S at either end.
		if (isNumeric()) {
			if (picture.trim().startsWith("S") || picture.trim().endsWith("S")) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}
		return false;
	}

	/**
	 * Accessor to checking for alphabetic type
	 *
	 * @return true if type is alphabetic
	 */
	public boolean isAlphabetic() {
		if (!isParsed)
			parse();
		if (type == ALPHABETIC)
			return true;
		else
			return false;
	}

	/**
	 * Accessor to checking for alphanumeric type
	 *
	 * @return true if type is alphanumeric
	 */
	public boolean isAlphanumeric() {
		if (!isParsed)
			parse();
		if (type == ALPHANUMERIC)
			return true;
		else
			return false;
	}

	/**
	 * Accessor to checking date (DATE, TIME or TIMESTAMP format)
	 * 
	 * @return true if type is date
	 */
	public boolean isDate() {
		if (!isParsed)
			parse();
		if (type == DATE)
			return true;
		else
			return false;
	}

	public boolean isDateSubType() {
		if (!isParsed)
			parse();
		if (subtype == DATE_DATE)
			return true;
		else
			return false;
	}

	public boolean isTimeSubType() {
		if (!isParsed)
			parse();
		if (subtype == DATE_TIME)
			return true;
		else
			return false;
	}

	public boolean isTimestampSubType() {
		if (!isParsed)
			parse();
		if (subtype == DATE_TIMESTAMP)
			return true;
		else
			return false;
	}

	/**
	 * Does not parse by itself. Before any parsing accessor runs, type is still -1 and this
	 * returns false.
	 */
	public boolean isDateNumeric() {
		if ((type == DATE) && (subtypedate == DATE_NUMERIC))
			return true;
		else
			return false;
	}

	/**
	 * Accessor to checking numeric
	 * 
	 * @return true if type is numeric
	 */
	public boolean isNumeric() {
		if (!isParsed)
			parse();
		if (type == NUMERIC)
			return true;
		else
			return false;
	}

	/**
	 * Read-only accessor to decimal
	 * 
	 * @return true if pic contains decimal
	 */
	public boolean isPartieDecimale() {
		// Does not parse by itself; it is false until a parse has met V or the decimal character.
		return partieDecimale;
	}

	/**
	 * Accessor to PartieDecimale to tell that all decimal have been parsed
	 * 
	 * @param partie true if pic contains decimal
	 */
	public void setPartieDecimale(boolean partie) {
		partieDecimale = partie;
	}

	/**
	 * Parse object from input string It also sets the type of the pic
	 */
	private void parse(boolean forceTypeToAlpha) {
		// Set first so the object is never reparsed through the lazy accessors. An empty picture
		// stays unparsed in content but counts as parsed.
		isParsed = true;
		// special cases first
		if (picture.length() == 0) {
			return;
		}
		// everything in uppercase
		picture = picture.toUpperCase();
		// D, I : MMDDYY, YYMMDD formats
		if (picture.equals(PacDateFormatConstants.MMDDYY + "") || picture.equals(PacDateFormatConstants.YYMMDD + "")) { //$NON-NLS-1$
			type = DATE;
			subtype = DATE_DATE;
			subtypedate = DATE_NUMERIC;
			length = 6;
		}
		// E, C, S; MJA, CCYYMMDD, MMJALL
		else if (picture.startsWith(PacDateFormatConstants.MM_DD_YY + "") //$NON-NLS-1$
				|| picture.equals(PacDateFormatConstants.MMDDCCYY + "") //$NON-NLS-1$
				|| picture.equals(PacDateFormatConstants.CCYYMMDD + "")) { //$NON-NLS-1$
			type = DATE;
			subtype = DATE_DATE;
			subtypedate = DATE_NUMERIC;
			if (picture.startsWith(PacDateFormatConstants.MM_DD_YY + "")) { //$NON-NLS-1$
				subtypedate = DATE_NON_NUMERIC;
			}
			// E is matched as a prefix, C and S only exactly; all three are eight characters.
			length = 8;
		}
		// M, G - MJAA, SMA
		else if (picture.startsWith(PacDateFormatConstants.MM_DD_CCYY + "") //$NON-NLS-1$
				|| picture.startsWith(PacDateFormatConstants.CCYY_MM_DD + "")) { //$NON-NLS-1$)
			type = DATE;
			subtype = DATE_DATE;
			subtypedate = DATE_NON_NUMERIC;
			// M and G are matched as prefixes and are ten characters long.
			length = 10;
		}
		// TS - TIMESTAMP
		else if (picture.equals("TS")) { //$NON-NLS-1$
			type = DATE;
			subtype = DATE_TIMESTAMP;
			subtypedate = DATE_NUMERIC;
			// timestamp length: nb35=? PIC(x(19...26))
			int nbSecI = 0;
			// If the fraction converts to 6 digits, the length is 19 + 6 + 1 = 26 without a
			// timezone and 26 + 6 + 1 = 33 with one. A fraction of 0 drops the '.'.
			if (timezone.equals(PacTimezoneValues._FALSE_LITERAL)) {
				if (nbSec == PacTimestampFractionValues._0_LITERAL) {
					length = 19;
				} else {
					nbSecI = PacTransformationDataElementType.transformFraction(nbSec);
					length = 19 + (nbSecI + 1 /* add the . */);
				}
			}
			if (timezone.equals(PacTimezoneValues._TRUE_LITERAL)) {
				if (nbSec == PacTimestampFractionValues._0_LITERAL) {
					length = 26;
				} else {
					nbSecI = PacTransformationDataElementType.transformFraction(nbSec);
					length = 26 + (nbSecI + 1 /* add the . */);
				}
			}
			return;
		}
		// T - TIME
		else if (picture.startsWith(PacDateFormatConstants.TIME + "")) { //$NON-NLS-1$
			// TS is tested before this prefix test, so "TS" never reaches the TIME branch.
			type = DATE;
			subtype = DATE_TIME;
			subtypedate = DATE_NON_NUMERIC;
			// time length: PIC(x(8))
			length = 8;
			return;
		}
		// else, "standard" picture with special characters
		else {
			ilen = picture.length();
			pictureChars = new char[ilen];
			picture.getChars(0, ilen, pictureChars, 0);
			boolean partieEntiere = true;
			boolean openpar = false;
			// With the default, a picture with no type letter ends up alphabetic.
			if (forceTypeToAlpha)
				type = ALPHABETIC;
			int parenthesisLength = 0;

			for (index = 0; index < ilen; index++) {
				// V, or the decimal character, switches counting to the decimal part and marks the
				// picture numeric.
				if ((pictureChars[index] == 'V')
						|| ((isDecimalCharacter()) && (pictureChars[index] == decimalCharacter.charValue()))) {
					type = NUMERIC;
					partieEntiere = false;
					partieDecimale = true;
					continue;
				} else if (pictureChars[index] == '(') {
					openpar = true;
					parenthesisLength = 0;
					// The symbol before '(' was already counted once, so one is taken back before
					// the repeat count is added at ')'.
					if (partieEntiere) {
						// remove length of digit
						length--;
					}
					if (partieDecimale) {
						// remove length of digit
						decimales = Math.max(0, decimales - 1);
					}
				} else if (pictureChars[index] == ')') {
					openpar = false;
					// add parenthesis length minus 'cause one was already counted
					if (partieEntiere) {
						// For "9(5)V99": '9' gives 1, '(' gives 0, ')' gives 5, then two decimals,
						// so length ends at 5 + 2 = 7 with 2 decimals.
						length = length + parenthesisLength;
					}
					if (partieDecimale) {
						decimales = decimales + parenthesisLength;
					}
				} else {
					if (openpar) {
						// Repeat counts may have several digits: "X(12)" accumulates 1 then 12.
						if (Character.isDigit(pictureChars[index])) {
							int inb = Integer.parseInt(String.valueOf(pictureChars[index]));
							parenthesisLength = parenthesisLength * 10 + inb;
							continue;
						}
						// incorrect format
						type = -1;
					}

					// Each type letter overwrites the type, so the last one wins. "9(3)A" is
					// alphabetic and "X9" is numeric.
					if (pictureChars[index] == 'A') { // if picture contain 'A' it's an alphabetic, if after we found another type, do nothing
						type = ALPHABETIC;
					}
					if (pictureChars[index] == '9' || pictureChars[index] == 'Z' || pictureChars[index] == '+'
							|| pictureChars[index] == '-') { // if picture contain '9' or other number symbols it's an numeric, if after we found another type, prevail this last
																								// type
						type = NUMERIC;
					}
					if (pictureChars[index] == '1') { // if picture contain '1' it's an numeric edited, if after we found another type,
						// prevail this last type
						type = NUMERIC;
					}
					if (pictureChars[index] == 'X' || pictureChars[index] == 'N') { // if picture contain 'X' it's an alphanumeric, if after we found another type,
						// prevail this last type
						type = ALPHANUMERIC;
					}
					// isSpecialCharacter() returns false as written, so only S, P and search-mode
					// '*' add no length.
					if (pictureChars[index] == 'S' || pictureChars[index] == 'P' || (searchFor && pictureChars[index] == '*')
							|| isSpecialCharacter()) {

					} else {
						if (partieEntiere) {
							length++;
						}
						if (partieDecimale) {
							decimales++;
						}
					}
				}
			}
			// The capacity includes the decimal digits.
			length = length + decimales;
		}
	}

	/**
	 * Accessor to getting type
	 * 
	 * @return type
	 */
	public int getType() {
		// Forces a reparse without the alphabetic default, so the raw result, -1 for no type
		// letter, is returned.
		isParsed = false;
		length = 0;
		decimales = 0;
		type = -1;
		partieDecimale = false;
		parse(false);
		int aType = type;
		// The stored type becomes ALPHABETIC after the value is returned, so the later is*
		// accessors match the default parse.
		if (type == -1)
			type = ALPHABETIC;
		return aType;
	}

	protected void parse() {
		parse(true);
	}

	protected boolean isDecimalCharacter() {

		return isDecimalCharacter;
	}

	protected boolean isSpecialCharacter() {

		isSpecialCharacter = false;

		return isSpecialCharacter;
	}
}
