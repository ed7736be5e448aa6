/*
 * Abstract base for field formats. It stores a total length, defines shared code constants, and
 * converts a format plus a target-language code into an internal storage length. getInternalLength
 * tests the runtime type. For a PacNumericFormat it maps the usage, decimal length, sign and
 * language to a size; for a PacDateFormat it maps the picture, fraction and time zone; any other
 * subclass gets its stored total length back. Subclass constructors set those inputs first and
 * then store the result through setTotalLength.
 */
package com.ibm.pdp.mdl.pacbase.lal.util.converter;

import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;

public abstract class PacFormat {

   static public final String copyright =
  "Licensed Materials - Property of Example Vendor\n" +
  "5725-H03\n" +
  "(C) Copyright Example Vendor 2010, 2019.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   
	private char fieldCobolType = NO_GENERATION;
	private char fieldAlphanumericDelimiter =  SINGLE_QUOTE;
	private char fieldCountryDateFormat = ENGLISH;
	private char fieldDecimalPointDelimiter = DECIMALPOINT;
	private char fieldGeneratedLanguage = COBOL_85;

	public static final char NO_GENERATION = 'N';
	public static final char ENGLISH = 'E';
	public static final char FRENCH = 'F';
	public static final char DECIMALPOINT = '.';
	public static final char DECIMALCOMMA = ',';
	public static final char SINGLE_QUOTE = '\'';
	public static final char DOUBLE_QUOTE = '"';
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
	 * Starts at 1. getInternalLength begins from this value, so it must hold the declared length
	 * before that call.
	 */
	private int fieldTotalLength = 1;

	public static final char ALPHABETIC = 'A';
	public static final char LOWER_ALPHABETIC = 'L';
	public static final char UPPER_ALPHABETIC = 'U';
	public static final char NUMERIC = '9';
	public static final char B_NUMERIC = 'B';
	public static final char Z_NUMERIC = 'Z';
	public static final char NO_CONTROL = '0';

	public PacFormat() {
		super();
	}

	// Computes the internal storage length from the usage (numeric) or picture (date)
	// and the target language; other formats keep their total length.
	public int getInternalLength(char language) {
		// Only language 'B' or '8' turns on doubling of the numeric result; usages 'A', 'E' and
		// 'N' turn it off again in any language.
		boolean isUnicode = false;
		// lgInterne is the working digit count and val the result. Both start at the total length,
		// so a case that changes neither returns that length.
		int lgInterne = fieldTotalLength;
		int val = lgInterne;

		if (this instanceof PacNumericFormat) {
			
			char usa = ((PacNumericFormat) this).getUsage();
			int decimalLg = ((PacNumericFormat) this).getDecimalLength();
			boolean isSigned = ((PacNumericFormat) this).isSigned();
			if ((language == 'B') || (language == '8')) {
				isUnicode = true;
			}
			if ((usa == 'A') || (usa == 'E') || (usa == 'N')) {
				isUnicode = false;
			}
			
			// Usage '5' or '0' has a fixed size of 2, doubled to 4 under language 'B' or '8'.
			if ((usa == '5') || (usa == '0')) {
				val = 2;
				if (isUnicode) {
					val = 2 * val;
				}
			
			} else if ((usa == 'J') 
					&& ((language == '8') || (language == 'B'))){
				// Usage 'J' reaches this branch only with language '8' or 'B', which always sets
				// doubling, so the result here is 12. With any other language, 'J' falls to the
				// next branch and gets 4.
				val = 6;
				if (isUnicode) {
					val = 2 * val;
				}
				
			} else if ((usa == 'Y') 
					|| (usa == '6') 
					|| (usa == 'F') 
					|| (usa == 'J')
					) {
				val = 4;
				if (isUnicode) {
					val = 2 * val;
				}
				
			} else if (usa == 'W') {
				val = 8;
				if (isUnicode) {
					val = 2 * val;
				}
			} else if (usa == 'U') {
				val = 10;
				if (isUnicode) {
					val = 2 * val;
				}
			} else {
				
				// Signed fields of the listed usages, and of '3' only under language 'B', get one
				// extra position before sizing. 'L', '7', and 'B' outside language 'U' then
				// overwrite val with a fixed size. Example: signed usage 'X' of length 5 ends at
				// 6.
				if (isSigned 
						&& ((usa == 'B') 
								|| (usa == 'T') 
								|| (usa == '1')
								|| (usa == 'L') 
								|| (usa == '7') 
								|| (usa == '8') 
								|| (usa == '9') 
								|| (usa == 'X')
								|| (usa == 'N')
								|| ((usa == '3') && (language == 'B'))
								)
					) {		
					lgInterne += 1;
					val = lgInterne;
				}
				
				// && binds tighter than ||, so this reads (usage 'B' and language not 'U') or
				// usage 'L'; both give 6.
				if ((usa == 'B')	&& (language != 'U')
						|| (usa == 'L')) {
					val = 6;
					if (isUnicode) {
						val = 2 * val;
					}
				} else if ((usa == 'B')
						&& ((language == 'U') )){
					// One unit per nine digits: 1 to 9 give 1, 10 to 18 give 2, and so on; a
					// signed length 9 becomes 10 and gives 2. Lengths of 73 or more keep the digit
					// count.
					if (lgInterne < 10) { val = 1;
					} else if (lgInterne < 19) {val = 2;
					} else if (lgInterne < 28) {val = 3;
					} else if (lgInterne < 37) {val = 4;
					} else if (lgInterne < 46) { val = 5;
					} else if (lgInterne < 55) { val = 6;
					} else if (lgInterne < 64) {val = 7;
					} else if (lgInterne < 73) {val = 8;
					} 
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if ((usa == 'C') || (language == 'R')) {
					// Under language 'R', any usage that reaches this point lands here, not only
					// 'C'. Example: length 7 gives 4.
					if (lgInterne < 5) {
						val = 2;
					} else if (lgInterne < 10) {
						val = 4;
					} else {
						val = 8;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (((usa == 'G')) && (language != '3' && language != 'R')) {			
					if (lgInterne < 10) {
						val = 4;
					} else {
						val = 8;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}	
				} else if ((usa == 'G') && ((language == '3') || (language == 'R'))) {
					// Language 'R' is already taken by the branch above, so only language '3'
					// reaches this branch.
					if (lgInterne < 5) {
						val = 2;					
					} else if (lgInterne < 10) { 
						val = 4;
					} else { 
						val = 8;
					}
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'M') {
					if (lgInterne <= 14) {
						val = 10;
					} else {
						val = 20;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'P' && language == '8') {
					// The cut-off between 6 and 12 is 12 digits under language '8' and 9 digits
					// otherwise, so a 10-digit field gets 6 under '8' and 12 elsewhere.
					if (lgInterne < 12) {
						val = 6;
					} else {
						val = 12;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'P' && language != '8') {
					if (lgInterne < 9) {
						val = 6;
					} else {
						val = 12;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'Q') {
					// Splits the length into integer digits (total minus decimals) and decimals,
					// then tests pairs of limits. Total 7 with 2 decimals leaves 5 integer digits;
					// 5 < 6 and 2 < 4 give 6. Total 10 with no decimals fails every test and gives
					// 12.
					lgInterne -= decimalLg;
					if ((lgInterne == 0 && decimalLg < 9) || (lgInterne < 4 && decimalLg < 6)
							|| (lgInterne < 6 && decimalLg < 4) || (lgInterne < 9 && decimalLg == 0)) {
						val = 6;
					} else {
						val = 12;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'S') {
					if (lgInterne < 7) {
						val = 4;
					} else if (lgInterne < 14) {
						val = 8;
					} else {
						val = 12;
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'T') {
					// Lengths under 5, after any sign position, keep val as that length. Example:
					// a signed length 9 becomes 10 and gives 9.
					if (lgInterne >= 5) {
						if (lgInterne < 9) {
							val = 6;
						} else if (lgInterne < 13) {
							val = 9;
						} else {
							val = 12;
						}
					}
					
					if (isUnicode) {
						val = 2 * val;
					}
				} else if ((usa == 'H') && (language == 'U')) {
					// Usage 'H' gets no sign position, so val equals the length. Other lengths
					// under 10 (not 1 or 3) are halved with integer division: 7 gives 3, 2 gives
					// 1. 10 gives 4, 11 to 13 give 5, 14 and 15 give 6, 16 to 18 give 7, and 19 or
					// more keep the length.
					if (lgInterne == 1) {
						val = 1;
					} else if (lgInterne == 3) {
						val = 2;
					} else if (lgInterne < 10) {
						val /= 2;
					} else if (lgInterne < 11) {
						val = 4;
					} else if (lgInterne < 14) {
						val = 5;
					} else if (lgInterne < 16) {
						val = 6;
					} else if (lgInterne < 19) {
						val = 7;
					}
					if (isUnicode) {
						val = 2 * val;
					}
				} else if ((usa == 'H') && (language == 'K')) {
					// Adds one, halves, and subtracts one more when the increased value is 10, 12
					// or over 13. Length 9 gives 10/2-1 = 4; length 8 gives 9/2 = 4; length 13
					// gives 14/2-1 = 6.
					val = ++lgInterne;
					if (val == 10 || val == 12 || val > 13) {
						val /= 2;
						val--;
					} else {
						val /= 2;
					}
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == '3') {
					// Halves and adds one, so length 5 gives 3. A signed length 5 under language
					// 'B' becomes 6 first, giving 4, which is then doubled to 8.
					val /= 2;
					val ++;
					if (isUnicode) {
						val = 2 * val;
					}
				} else if ((usa == '4') || (usa == '8') || (usa == '9')) {
					// Half the length, rounded up: length 7 gives 4, and a signed length 6 (7 with
					// the sign position) also gives 4.
					val ++;
					val /= 2;
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == '7') {
					// Fixed at 8, so the sign position added above has no effect.
					val = 8;
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'O') {
					// Table for lengths 3 to 18; for example, 10 gives 6. Lengths below 3 or above
					// 18 are kept.
					if (lgInterne >= 3) {
						if (lgInterne == 3) {
							val = 2;
						}
						else if (lgInterne < 6) {
							val = 3;
						}
						else if (lgInterne == 6) {
							val = 4;
						}
						else if (lgInterne < 9) {
							val = 5;
						}
						else if (lgInterne < 11) {
							val = 6;
						}
						else if (lgInterne < 13) {
							val = 7;
						}							
						else if (lgInterne < 15) {
							val = 8;
						}				
						else if (lgInterne == 15) {
							val = 9;
						}
						else if (lgInterne < 18) {
							val = 10;
						}
						else if (lgInterne == 18) {
							val = 11;
						}
					}
					if (isUnicode) {
						val = 2 * val;
					}
				} else if (usa == 'R') {
					// Same thresholds as usage 'C' above.
					if (lgInterne < 5) {
						val = 2;
					} else if (lgInterne < 10) {
						val = 4;
					} else {
						val = 8;
					}
				} else {
					// Remaining usages keep the length, including any sign position, and double
					// only under language 'B' or '8'. Usage 'N' never doubles, so a signed 'N' of
					// length 5 gives 6 in any language.
					if (isUnicode) {
						val = 2 * val;
					}
				}
			}
			
		} else if (this instanceof PacDateFormat) {

			// Dates are sized by picture code, and the language doubling below applies to every
			// picture.
			char picture = ((PacDateFormat) this).getFormat();
			PacTimestampFractionValues nbSec = ((PacDateFormat) this).getNbSec();
			PacTimezoneValues timezone = ((PacDateFormat) this).getTimezone();
			
			// Pictures 'I' and 'D' take 6, 'C', 'T', 'S' and 'E' take 8, and 'M' and 'G' take 10.
			// Other pictures, except 'X', keep the total length.
			if ((picture == 'I') || (picture == 'D')) {
				val = 6;
			} else if ((picture == 'C') || (picture == 'T')
					|| (picture == 'S') || (picture == 'E')) {
				val = 8;
			} else if ((picture == 'M') || (picture == 'G')) {
				val = 10;
			} else if (picture == 'X') {
				// Picture 'X' requires a non-null zone, because equals is called on it. The base
				// is 19 without a zone and 26 with one; a non-zero fraction adds its transformed
				// length plus one position.
				if (timezone.equals(PacTimezoneValues._FALSE_LITERAL)) {
					if(nbSec == PacTimestampFractionValues._0_LITERAL) {
						val = 19;
					} else {
						// Example: if transformFraction returns 6, the size is 19 + 7 = 26.
						int pseudoLength = PacTransformationDataElementType.transformFraction(nbSec);
						val = 19 + (pseudoLength + 1); 
					}	
				}
				if (timezone.equals(PacTimezoneValues._TRUE_LITERAL)) {
					if(nbSec == PacTimestampFractionValues._0_LITERAL) {
						val = 26;
					} else {
						int pseudoLength = PacTransformationDataElementType.transformFraction(nbSec);
						val = 26 + (pseudoLength + 1); 
					}					
				}
					
			}
						
			// Language 'B' or '8' doubles every date size, so picture 'D' gives 12.
			if ((language == 'B') || (language == '8')) {
				val = 2 * val;
			}
			
		}
		return val;
	}			
		
	public int getTotalLength() {
		return fieldTotalLength;
	}

	/**
	 * Subclass constructors store the getInternalLength result here, so a later getInternalLength
	 * call starts from this stored length.
	 */
	public void setTotalLength(int totalLength) {
		fieldTotalLength = totalLength;
	}
}
