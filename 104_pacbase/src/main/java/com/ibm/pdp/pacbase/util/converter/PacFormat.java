/*
 * Base for the field formats, holding a total length and format-wide settings (Cobol type,
 * alphanumeric delimiter, country date format, decimal point, generated language) together with
 * the character codes they take. getInternalLength turns the total length into a storage length
 * for a given generation variant by branching on the concrete subclass. Numeric formats use usage,
 * sign and decimal count, date formats use the date format character, and any other format gets
 * its total length back unchanged. Subclass constructors call it on themselves and store the
 * result through setTotalLength.
 */
package com.ibm.pdp.pacbase.util.converter;

public abstract class PacFormat {

	static public final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	private char fieldCobolType = NO_GENERATION;
	private char fieldAlphanumericDelimiter = SINGLE_QUOTE;
	private char fieldCountryDateFormat = ENGLISH;
	private char fieldDecimalPointDelimiter = DECIMALPOINT;
	public static final char NO_GENERATION = 'N';
	public static final char ENGLISH = 'E';
	public static final char FRENCH = 'F';
	public static final char DECIMALPOINT = '.';
	public static final char DECIMALCOMMA = ',';
	public static final char SINGLE_QUOTE = '\'';
	public static final char DOUBLE_QUOTE = '\"';
	private char fieldGeneratedLanguage = COBOL_85;
	public static final char COBOL = 'C';
	public static final char COBOL_85 = 'D';
	public static final char COBOL_VAR_IBM_MVS = '0';
	public static final char COBOL_VAR_IBM_DOS = '1';
	public static final char COBOL_VAR_PC_MICROFOCUS = '3';
	public static final char COBOL_VAR_BULL_DPS7 = '4';
	public static final char COBOL_VAR_BULL_DPS8 = '5';
	public static final char COBOL_VAR_UNISYS_A = '8';
	public static final char COBOL_VAR_TANDEM = 'F';
	public static final char COBOL_VAR_ICL_2900 = 'K';
	public static final char COBOL_VAR_IBM_AS400 = 'O';
	public static final char COBOL_VAR_UNISYS_1100 = 'U';
	public static final char COBOL_VAR_IBM_COBOLII = 'X';
	public static final char COBOL_VAR_AIX = 'Z';
	/**
	 * Starts at 1 and is the figure getInternalLength starts from, so the value set before a call
	 * decides the result for every usage that scales from it.
	 */
	private int fieldTotalLength = 1;

	// Alphanumeric format values
	public static final char ALPHABETIC = 'A';
	public static final char LOWER_ALPHABETIC = 'L';
	public static final char UPPER_ALPHABETIC = 'U';

	// Numeric format values
	public static final char NUMERIC = '9';
	public static final char B_NUMERIC = 'B';
	public static final char Z_NUMERIC = 'Z';

	// Control format values
	public static final char NO_CONTROL = '0';

	// Computes the storage length of the field for the given generation variant
	public int getInternalLength(char language) {
		int result = fieldTotalLength;
		if (this instanceof PacNumericFormat) {
			char usage = ((PacNumericFormat) this).getUsage();
			int decimalLength = ((PacNumericFormat) this).getDecimalLength();
			boolean signed = ((PacNumericFormat) this).isSigned();
			// Lengths are doubled for these variants
			boolean binary = (language == 'B' || language == COBOL_VAR_UNISYS_A) && usage != 'A' && usage != 'E' && usage != 'N';

			// A sign adds one position for these usages, and for usage '3' only under variant 'B'.
			// Because this runs before the branches below, it matters only where a branch scales
			// the length instead of replacing it. Example: usage '3', length 5, signed, variant
			// 'B' gives 6, then 6/2+1 = 4, doubled to 8.
			if (usage == 'B' || usage == 'T' || usage == '1' || usage == 'L' || usage == '7' || usage == '8' || usage == '9'
					|| usage == 'X' || usage == 'N' || (usage == '3' && language == 'B')) {
				if (signed)
					result++;
			}

			// Branches are tested in order and the first match wins: usage 'J' under variant 'B'
			// or COBOL_VAR_UNISYS_A gets 6 before the general 'J' case gives 4. Usage 'B' lands in
			// the fixed 6 only outside COBOL_VAR_UNISYS_1100.
			if (usage == '5' || usage == '0') {
				result = 2;
				if (binary)
					return (2 * result);
			} else if (usage == 'J' && (language == COBOL_VAR_UNISYS_A || language == 'B')) {
				result = 6;
				if (binary)
					return (2 * result);
			} else if (usage == 'Y' || usage == '6' || usage == 'F' || usage == 'J') {
				result = 4;
				if (binary)
					return (2 * result);
			} else if (usage == 'W') {
				result = 8;
				if (binary)
					return (2 * result);
			} else if (usage == 'U') {
				result = 10;
				if (binary)
					return (2 * result);
			} else if ((usage == 'B' && language != COBOL_VAR_UNISYS_1100) || usage == 'L') {
				result = 6;
				if (binary)
					return (2 * result);
			} else if (usage == 'B' && language == COBOL_VAR_UNISYS_1100) {
				// Bands of nine: below 10 gives 1, below 19 gives 2 and so on, up to 8 below 73,
				// and larger values pass through. Example: length 12 signed becomes 13, giving 2.
				if (result < 10)
					result = 1;
				else if (result < 19)
					result = 2;
				else if (result < 28)
					result = 3;
				else if (result < 37)
					result = 4;
				else if (result < 46)
					result = 5;
				else if (result < 55)
					result = 6;
				else if (result < 64)
					result = 7;
				else if (result < 73) result = 8;
				if (binary)
					return (2 * result);
			} else if (usage == 'C' || language == 'R') {
				if (result < 5)
					result = 2;
				else if (result < 10)
					result = 4;
				else
					result = 8;

				if (binary)
					return (2 * result);
			} else if (usage == 'G' && language != COBOL_VAR_PC_MICROFOCUS && language != 'R') {
				if (result < 10)
					result = 4;
				else
					result = 8;
				if (binary)
					return (2 * result);
			} else if (usage == 'G' && (language == COBOL_VAR_PC_MICROFOCUS || language == 'R')) {
				if (result < 5)
					result = 2;
				else if (result < 10)
					result = 4;
				else
					result = 8;
				if (binary)
					return (2 * result);
			} else if (usage == 'M') {
				if (result <= 14)
					result = 10;
				else
					result = 20;
				if (binary)
					return (2 * result);
			} else if (usage == 'P' && language == COBOL_VAR_UNISYS_A) {
				if (result < 12)
					result = 6;
				else
					result = 12;
				if (binary)
					return (2 * result);
			} else if (usage == 'P' && language != COBOL_VAR_UNISYS_A) {
				if (result < 9)
					result = 6;
				else
					result = 12;
				if (binary)
					return (2 * result);
			} else if (usage == 'Q') {
				// Only the integer positions count. Example: length 7 with 2 decimals leaves 5,
				// and since the decimals are under 4 and 5 is under 6, the result is 6; with 12
				// positions left it would be 12.
				result -= decimalLength;
				if (decimalLength < 9 && result == 0 || decimalLength < 6 && result < 4 || decimalLength < 4 && result < 6 || decimalLength == 0 && result < 9)
					result = 6;
				else
					result = 12;
				if (binary)
					return (2 * result);
			} else if (usage == 'S') {
				if (result < 7)
					result = 4;
				else if (result < 14)
					result = 8;
				else
					result = 12;
				if (binary)
					return (2 * result);
			} else if (usage == 'T') {
				// Lengths below 5 are kept; for example, length 7 signed becomes 8 and maps to 6.
				if (result < 5) {
				} else if (result < 9)
					result = 6;
				else if (result < 13)
					result = 9;
				else
					result = 12;
				if (binary)
					return (2 * result);
			} else if (usage == 'H' && language == COBOL_VAR_UNISYS_1100) {
				// Length 1 is kept and 3 gives 2; other lengths below 10 are halved with integer
				// division, so 7 gives 3, and 19 or more pass through.
				if (result == 1) {
				} else if (result == 3)
					result = 2;
				else if (result < 10)
					result = (result / 2);
				else if (result < 11)
					result = 4;
				else if (result < 14)
					result = 5;
				else if (result < 16)
					result = 6;
				else if (result < 19) result = 7;
				if (binary)
					return (2 * result);
			} else if (usage == 'H' && language == COBOL_VAR_ICL_2900) {
				// The length is raised by one before halving: 9 becomes 10, which is in the
				// special set, giving 10/2 - 1 = 4, while 8 becomes 9 and gives 4.
				result++;
				if (result == 10 || result == 12 || result > 13)
					result = (result / 2) - 1;
				else
					result = (result / 2);
				if (binary)
					return (2 * result);
			} else if (usage == '3') {
				result = result / 2 + 1;
				if (binary)
					return (2 * result);
			} else if (usage == '4' || usage == '8' || usage == '9') {
				// Rounds half the length up, so 5 gives 3 and 6 gives 3.
				result = (result + 1) / 2;
				if (binary)
					return (2 * result);
			} else if (usage == '7') {
				result = 8;
				if (binary)
					return (2 * result);
			} else if (usage == 'O') {
				// Lengths below 3 and above 18 are kept; for example, 7 gives 5 and 16 gives 10.
				if (result < 3) {
				} else if (result == 3)
					result = 2;
				else if (result < 6)
					result = 3;
				else if (result == 6)
					result = 4;
				else if (result < 9)
					result = 5;
				else if (result < 11)
					result = 6;
				else if (result < 13)
					result = 7;
				else if (result < 15)
					result = 8;
				else if (result == 15)
					result = 9;
				else if (result < 18)
					result = 10;
				else if (result == 18) result = 11;
				if (binary)
					return (2 * result);
			} else if (usage == 'R') {
				if (result < 5)
					result = 2;
				else if (result < 10)
					result = 4;
				else
					result = 8;
			} else {
				// Any usage not matched above keeps its length, with the sign adjustment if one
				// applied, doubled for binary variants.
				if (binary)
					return (2 * result);
			}

		} else if (this instanceof PacDateFormat) {
			// A format not listed keeps the current total length. The doubling below applies after
			// the mapping, so 'X' under COBOL_VAR_UNISYS_A gives 52.
			char datePictureItem = ((PacDateFormat) this).getFormat();
			if (datePictureItem == 'I' || datePictureItem == 'D')
				result = 6;
			else if (datePictureItem == 'E' || datePictureItem == 'C'
					|| datePictureItem == 'S' || datePictureItem == 'T')
				result = 8;
			else if (datePictureItem == 'M' || datePictureItem == 'G')
				result = 10;
			else if (datePictureItem == 'X') result = 26;
			if (language == 'B' || language == COBOL_VAR_UNISYS_A) result *= 2;
		}
		return result;
	}

	public int getTotalLength() {
		return fieldTotalLength;
	}

	/**
	 * This value is also the input to getInternalLength, so once a subclass constructor has stored
	 * a computed length, later calls start from that computed value.
	 */
	public void setTotalLength(int totalLength) {
		fieldTotalLength = totalLength;
	}

}
