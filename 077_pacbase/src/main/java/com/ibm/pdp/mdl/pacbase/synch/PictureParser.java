package com.ibm.pdp.mdl.pacbase.synch;

/**
 * Parses the picture once, on the first query, and caches the result. An empty or null picture
 * matches no type and has capacity 0.
 */
public class PictureParser {
	private String picture;
	private boolean isParsed = false;
	private int type = -1;
	private int subtype = -1;
	private int length = 0;
	private int decimales = 0;
	private static int ALPHABETIC = 0;
	private static int ALPHANUMERIC = 1;
	private static int NUMERIC = 2;
	private static int DATE = 3;
	private static int DATE_DATE = 4;
	private static int DATE_TIME = 5;
	private static int DATE_TIMESTAMP = 7;

	/**
	 * Only surrounding blanks are removed here; the case is folded later, in parse.
	 */
	public PictureParser(String internalFormat) {
		if (internalFormat == null) {
			this.picture = "";
		} else {
			this.picture = internalFormat.trim();
		}
	}

	/**
	 * Indicates whether the 'usage' character is a 'native' character
	 */
	public static boolean IsNativeUsage(char usage) {
		return (usage == 'F' || usage == 'W' || usage == 'Y' || usage == 'J' || usage == 'U'
				|| usage == '0' || usage == '5' || usage == '6');
	}

	/**
	 * Indicates whether the 'usage' character is a bytes picture usage.
	 */
	public static boolean IsBytesPictureUsage(char usage) {
		return (usage == 'B' || usage == 'L' || usage == '7');
	}

	/**
	 * Returns the capacity of the datafield described by the picture.
	 * 
	 * @return 0 if the picture does not describe a valid datafield
	 */
	public int getCapacity() {
		if (!isParsed) {
			parse();
		}
		return length;
	}

	/**
	 * Returns the date format code, or a blank if the picture is not a date.
	 */
	public char getDateFormat() {
		if (!isDate()) {
			return ' ';
		}
		// isDate has already parsed, so the picture is upper case and "ts" also gives X.
		if (picture.trim().equals("TS")) {
			return 'X'; // special code for timestamp
		}
		return picture.charAt(0); // 'T'=time, otherwise the date picture letter
	}

	/**
	 * Returns the number of decimals of the decimal picture.
	 * 
	 * @return 0 if the picture does not describe a decimal datafield
	 */
	public int getDecimals() {
		if (!isParsed) {
			parse();
		}
		return decimales;
	}

	/**
	 * Return {@code true} if the numeric picture has a sign character.
	 * 
	 * @return {@code false} if the picture is not numeric or has no sign character
	 */
	public boolean hasSign() {
		// isNumeric is evaluated first and triggers parse, which upper-cases the picture, so a
		// lower-case s also counts as a sign.
		if (isNumeric() && (picture.trim().startsWith("S") || picture.trim().endsWith("S"))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is alphabetic.
	 * 
	 * @return {@code true} if the data is alphabetic, {@code false} otherwise
	 */
	public boolean isAlphabetic() {
		if (!isParsed) {
			parse();
		}
		if (type == ALPHABETIC) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is alphanumeric.
	 * 
	 * @return {@code true} if the data is alphanumeric, {@code false} otherwise
	 */
	public boolean isAlphanumeric() {
		if (!isParsed) {
			parse();
		}
		if (type == ALPHANUMERIC) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is a date, time or timestamp.
	 */
	public boolean isDate() {
		if (!isParsed) {
			parse();
		}
		if (type == DATE) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is a date.
	 * 
	 * @return {@code true} if the data is a date, {@code false} otherwise
	 */
	public boolean isDateSubType() {
		if (!isParsed) {
			parse();
		}
		if (subtype == DATE_DATE) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is a time.
	 * 
	 * @return {@code true} if the data is a time, {@code false} otherwise
	 */
	public boolean isTimeSubType() {
		if (!isParsed) {
			parse();
		}
		if (subtype == DATE_TIME) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is a timestamp.
	 * 
	 * @return {@code true} if the data is a timestamp, {@code false} otherwise
	 */
	public boolean isTimestampSubType() {
		if (!isParsed) {
			parse();
		}
		if (subtype == DATE_TIMESTAMP) {
			return true;
		}
		return false;
	}

	/**
	 * Returns {@code true} if the data is numeric.
	 * 
	 * @return {@code true} if the data is numeric, {@code false} otherwise
	 */
	public boolean isNumeric() {
		if (!isParsed) {
			parse();
		}
		if (type == NUMERIC) {
			return true;
		}
		return false;
	}

	private void parse() {
		// Set before the early returns so that parse runs at most once.
		isParsed = true;
		if (picture.length() == 0) {
			return;
		}

		// Ensure case insensitivity
		picture = picture.toUpperCase();

		// Special cases -- date native formats
		if (picture.equals("D") || picture.equals("I")) {
			type = DATE;
			subtype = DATE_DATE;
			length = 6;
			return;
		}
		if (picture.equals("E") || picture.equals("C") || picture.equals("S")) {
			type = DATE;
			subtype = DATE_DATE;
			length = 8;
			return;
		}
		if (picture.equals("M") || picture.equals("G")) {
			type = DATE;
			subtype = DATE_DATE;
			length = 10;
			return;
		}
		// Special cases -- time native format
		if (picture.equals("T")) {
			type = DATE;
			subtype = DATE_TIME;
			length = 8;
			return;
		}
		// Special cases -- timestamp native format
		if (picture.equals("TS")) {
			type = DATE;
			subtype = DATE_TIMESTAMP;
			length = 26;
			return;
		}

		// Scan picture
		boolean beforeComma = true;
		boolean afterComma = false;
		boolean repeating = false;
		char[] lib = new char[picture.length()];
		int iter = 0;
		int mult = 1;
		picture.getChars(0, picture.length(), lib, 0);
		// Alphabetic is the default; whichever of V, 9, 1 or X comes last sets the final type, and
		// other letters only add length.
		type = ALPHABETIC;
		for (iter = 0; iter < picture.length(); iter++) {
			if (lib[iter] == 'V') {
				type = NUMERIC;
				beforeComma = false;
				afterComma = true;
			} else {
				if (lib[iter] == '(') {
					repeating = true;
					// The letter before the parenthesis was already counted once, so it is taken
					// back here and the repeat count is added at ')'. For example 9(5)V99 gives
					// length 5 and 2 decimals, so capacity 7.
					mult = 0;
					if (beforeComma) {
						length--;
					}
					if (afterComma) {
						// Keeps decimals from going negative when a parenthesis directly follows
						// V, as in V(2).
						decimales = Math.max(0, decimales - 1);
					}
				} else {
					if (lib[iter] == ')') {
						repeating = false;
						if (beforeComma) {
							length = length + mult;
						}
						if (afterComma) {
							decimales = decimales + mult;
						}
					} else if (repeating) {
						// Digits build a multi-digit count; a non-digit inside the parentheses
						// makes parseInt throw NumberFormatException.
						mult = mult * 10 + Integer.parseInt(String.valueOf(lib[iter]));
					} else {
						if (lib[iter] == '9') {
							type = NUMERIC;
						}
						if (lib[iter] == '1') {
							type = NUMERIC;
						}
						if (lib[iter] == 'X') {
							type = ALPHANUMERIC;
						}
						// A sign letter takes no position in the capacity.
						if (lib[iter] != 'S') {
							if (beforeComma) {
								length++;
							}
							if (afterComma) {
								decimales++;
							}
						}
					}
				}
			}
		}
		// Add decimals to the capacity of the field
		length = length + decimales;
	}
}
