package com.ibm.pdp.mdl.pacbase.lal.util.converter;

import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.ArrayList;
import java.util.List;

public class PacNumericFormat extends PacFormat {

    private int fieldDecimalLength = 0;

    private boolean fieldSigned = false;

    private char fieldUsage = 'D';

    public PacNumericFormat(int totalLength, int aDecimalLength, boolean aSigned, char aUsage, char aVaria) {
        setTotalLength(totalLength);
        setDecimalLength(aDecimalLength);
        setSigned(aSigned);
        setUsage(aUsage);

        convertToLibraryCobolType(aVaria);
        setTotalLength(getInternalLength(aVaria));

        return;
    }

    /**
     * Converts the current usage to the usage of the COBOL library type for the
     * given variant, adjusting length, decimals and sign where needed.
     */
    public void convertToLibraryCobolType(char varia) {

        if (varia == 'N') {
            return;
        }

        char tempUsage = ' ';

        char usage = getUsage();
        char newUsage = getUsage();

        int totalLength = 0;
        boolean newNF = false;
        switch (usage) {
        case '3':
        case '4':
        case '8':
        case '9':
        case 'N':
        case 'T':
        case 'Q':
        case 'O':
            tempUsage = '3';
            break;
        case '2':
        case 'K':
        case 'D':
        case ' ':
        case 'I':
            tempUsage = 'D';
            break;
        case 'B':
        case 'L':
        case '7':
            tempUsage = usage;
            break;
        case '1':
        case 'X':
            tempUsage = 'X';
            break;
        case '5':
        case '0':
            tempUsage = 'C';
            totalLength = 4;
            newNF = true;
            break;
        case '6':
        case 'F':
        case 'U':
        case 'W':
        case 'J':
        case 'Y':
            tempUsage = 'C';
            totalLength = 8;
            newNF = true;
            break;
        default:
            tempUsage = 'C';

        }

        switch (varia) {
        case '0':
        case '1':
            if ((usage == 'F') || (usage == 'R') || (usage == 'W') || (usage == '1')) {
                // usage kept
            } else {
                newUsage = tempUsage;
            }
            break;

        case '3':
        case 'Z':
            if ((usage == 'W') || (usage == 'F') || (usage == '1')) {
                // usage kept
            } else {
                newUsage = tempUsage;
            }
            break;

        case '4':
            if (usage == 'Y')
                break;
            if ((usage == 'W') || (usage == '1')) {
                totalLength = 0;
                newNF = true;
            } else {
                newUsage = tempUsage;
                if (tempUsage == '3')
                    newUsage = '8';
                if (tempUsage == 'C') {
                    if (((getTotalLength() < 5) && (getTotalLength() > 0)) || ((getTotalLength() == 0) && (totalLength < 5)))
                        newUsage = '5';
                    else
                        newUsage = '6';

                }
            }
            break;

        case '5':
            if ((usage == 'J') || (usage == 'F') || (usage == 'Y') || (usage == '1')
                    || (usage == 'W') || (usage == '8') || (usage == '0')) {
                // usage kept
            } else {
                newUsage = tempUsage;
                if (tempUsage == '3')
                    newUsage = '9';
                if (tempUsage == 'C') {
                    if (((getTotalLength() < 5) && (getTotalLength() > 0))
                            || ((getTotalLength() == 0) && (totalLength < 5)))
                        newUsage = '5';
                    else
                        newUsage = '6';

                }
            }
            break;

        case '8':
            if (usage == 'J') {
                totalLength = 0;
                newNF = true;
            } else {
                newUsage = tempUsage;
                if (newUsage == '3')
                    newUsage = 'N';
                else {
                    if ((newUsage == 'D') || (newUsage == 'X')) {
                    } else {
                        newUsage = 'P';
                    }
                }
            }
            break;

        case 'K':
            if ((usage == 'U') || (usage == 'S'))
                newUsage = 'G';
            if ((newUsage != 'G') && (newUsage != 'H')) {
                tempUsage = newUsage;
                if ((tempUsage != 'B') && (tempUsage != 'L')) {
                    newUsage = '7';
                    newNF = true;
                    totalLength = 8 * (getTotalLength() / 4 + 2);
                }
            }
            break;

        case 'U':
            if ((usage == 'U') || (usage == 'W') || (usage == 'I')
                    || (usage == '1') || (usage == 'O')) {

            } else {
                newUsage = tempUsage;
                if ((tempUsage == '3') || (tempUsage == 'C'))
                    newUsage = 'H';
            }
            break;

        case 'X':
            if ((usage == 'F') || (usage == 'R') || (usage == 'Y') || (usage == 'W') || (usage == '1')) {
                // usage kept
            } else {
                newUsage = tempUsage;
            }
            break;

        default:
            break;

        }

        setUsage(newUsage);

        if (newNF) {
            setTotalLength(totalLength);
            setDecimalLength(0);
            if (newUsage != '7')
                setSigned(!(totalLength == 0));
        }

        return;
    }

    /**
     * @return Returns the decimalLength.
     */
    public int getDecimalLength() {
        return fieldDecimalLength;
    }

    /**
     * @return Returns the usage.
     */
    public char getUsage() {
        return fieldUsage;
    }

    public boolean isBytesPictureUsage() {
        return IsBytesPictureUsage(getUsage());
    }

    public static boolean IsBytesPictureUsage(char c) {
        return c == 'B' || c == 'L' || c == '7';
    }

    public boolean isNativeUsage() {
        return IsNativeUsage(getUsage());
    }

    public static boolean IsNativeUsage(char c) {

        return c == 'F' || c == 'W' || c == 'Y' || c == 'J'
                || c == 'U' || c == '0' || c == '5' || c == '6';
    }

    /**
     * @return Returns the signed.
     */
    public boolean isSigned() {
        return fieldSigned;
    }

    /**
     * @param decimalLength
     *            The decimalLength to set.
     */
    public void setDecimalLength(int decimalLength) {
        fieldDecimalLength = decimalLength;
    }

    /**
     * @param signed
     *            The signed to set.
     */
    public void setSigned(boolean signed) {
        fieldSigned = signed;
    }

    /**
     * @param usage
     *            The usage to set.
     */
    public void setUsage(char usage) {
        fieldUsage = usage;
    }

    @Override
    public String toString() {

        String result = this.isSigned() ? "+" : "";
        result += this.getDecimalLength() > 0 ? "dec[" : "int[";
        result += this.getTotalLength();
        result += this.getDecimalLength() > 0 ? ("" + ", " + this.getDecimalLength()) : "";
        result += "]";

        return result;
    }

    static public final String BINARY = "BINARY";

    static public final String BINARY_1 = "BINARY-1";

    static private final String BINARY_SYNC_RIGHT = "BINARY SYNC RIGHT";

    static public final String BLANK_WHEN_ZERO = "BLANK WHEN ZERO";

    static private final String COMP_1_SYNC_RIGHT = "COMPUTATIONAL-1 SYNC RIGHT";

    static private final String COMP_3_PK_SYNC = "COMPUTATIONAL-3 PK SYNC";

    static private final String COMP_SYNC_RIGHT = "COMPUTATIONAL SYNC RIGHT";

    static public final String COMPUTATIONAL = "COMPUTATIONAL";

    static private final String COMPUTATIONAL_1 = "COMPUTATIONAL-1";

    static private final String COMPUTATIONAL_2 = "COMPUTATIONAL-2";

    static private final String COMPUTATIONAL_3 = "COMPUTATIONAL-3";

    static private final String COMPUTATIONAL_4 = "COMPUTATIONAL-4";

    static private final String COMPUTATIONAL_5 = "COMPUTATIONAL-5";

    static private final String COMPUTATIONAL_6 = "COMPUTATIONAL-6";

    static private final String COMPUTATIONAL_7 = "COMPUTATIONAL-7";

    static private final String COMPUTATIONAL_9 = "COMPUTATIONAL-9";

    static private final String COMPUTATIONAL_10 = "COMPUTATIONAL-10";

    static private final String COMPUTATIONAL_11 = "COMPUTATIONAL-11";

    static private final String COMPUTATIONAL_12 = "COMPUTATIONAL-12";

    static private final String DB_KEY = "DB-KEY";

    static private final String DISPLAY_1 = "DISPLAY-1";

    static private final String DISPLAY_2 = "DISPLAY-2";

    static private final String PACKED_DECIMAL = "PACKED-DECIMAL";

    static private final String POINTER = "POINTER";

    static private final String REAL = "REAL";

    static private final String OLD_SIGN_IS_LEADING_SEPARATE_CHARACTER = "SIGN IS LEADING SEPARATE";

    static private final String SIGN_IS_LEADING_SEPARATE_CHARACTER = "SIGN IS LEADING SEPARATE CHARACTER";

    static private final String SIGN_IS_TRAILING_SEPARATE_CHARACTER = "SIGN IS TRAILING SEPARATE CHARACTER";

    static public final List<String> ListOfComments;

    static {
        String[] tmp = new String[] { BINARY, BINARY_1, BINARY_SYNC_RIGHT, BLANK_WHEN_ZERO, COMP_1_SYNC_RIGHT,
                COMP_3_PK_SYNC, COMP_SYNC_RIGHT, COMPUTATIONAL, COMPUTATIONAL_1, COMPUTATIONAL_2, COMPUTATIONAL_3,
                COMPUTATIONAL_4, COMPUTATIONAL_5, COMPUTATIONAL_6, COMPUTATIONAL_7, COMPUTATIONAL_9, COMPUTATIONAL_10,
                COMPUTATIONAL_11, COMPUTATIONAL_12, DB_KEY, DISPLAY_1, DISPLAY_2, PACKED_DECIMAL, POINTER, REAL,
                OLD_SIGN_IS_LEADING_SEPARATE_CHARACTER, SIGN_IS_LEADING_SEPARATE_CHARACTER,
                SIGN_IS_TRAILING_SEPARATE_CHARACTER };
        ListOfComments = new ArrayList<String>();
        for (String s : tmp)
            ListOfComments.add(s);
    }

    /**
     * Returns the COBOL usage clause text for a usage, depending on the pattern
     * variant, the generated language and the pattern; empty if there is none.
     *
     * @param usageAfterConversion
     *            usage value, possibly after conversion by
     *            convertToLibraryCobolType()
     */
    static public String GetCommentsForUsage(char usageAfterConversion, char pattern_Variant,
            PacGeneratedLanguageValues generatedLanguage, PacbasePattern pattern) {

        if (usageAfterConversion == '0')
            return COMPUTATIONAL_7;
        if (usageAfterConversion == '2')
            return DISPLAY_2;
        if (usageAfterConversion == '3') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL)) {
                return PACKED_DECIMAL;
            } else {
                if ("4_G_M".indexOf(pattern_Variant) != -1)
                    return COMPUTATIONAL;
                else
                    return COMPUTATIONAL_3;
            }
        }
        if (usageAfterConversion == '5') {
            if (pattern_Variant == 'A')
                return COMPUTATIONAL;
            else
                return COMPUTATIONAL_1;
        }
        if (usageAfterConversion == '6')
            return COMPUTATIONAL_2;
        if (usageAfterConversion == '7')
            return COMPUTATIONAL_5;
        if (usageAfterConversion == '8')
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY;
            else
                return COMPUTATIONAL;
        if (usageAfterConversion == '9')
            return COMPUTATIONAL_3;
        if (usageAfterConversion == 'B') {
            if ((pattern_Variant == 'U'))
                return BINARY_1;
            else
                return "";
        }
        if (usageAfterConversion == 'F') {
            if (pattern_Variant == '4')
                return COMPUTATIONAL_9;
            else if (pattern_Variant == '5')
                return COMPUTATIONAL_11;
            else
                return COMPUTATIONAL_1;
        }
        if (usageAfterConversion == 'G') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY_SYNC_RIGHT;
            else if ("3_Q_Z".indexOf(pattern_Variant) != -1)
                return COMPUTATIONAL_5;
            else
                return COMP_SYNC_RIGHT;
        }
        if (usageAfterConversion == 'H') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY;
            else
                return COMPUTATIONAL;
        }
        if (usageAfterConversion == 'J') {
            if (pattern_Variant == '8')
                return REAL;
            else
                return COMPUTATIONAL_6;
        }

        if (usageAfterConversion == 'K')
            return COMPUTATIONAL;
        if (usageAfterConversion == 'L')
            return COMP_1_SYNC_RIGHT;
        if (usageAfterConversion == 'M')
            return COMPUTATIONAL_1;
        if (usageAfterConversion == 'N') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY;
            else if (pattern_Variant == '5')
                return COMPUTATIONAL_4;
            else
                return COMPUTATIONAL;
        }
        if (usageAfterConversion == 'O') {
            if ((pattern_Variant == 'U'))
                return COMPUTATIONAL_4;
            else
                return "";
        }
        if (usageAfterConversion == 'P') {
            if (pattern_Variant == '8')
                return BINARY;
            else
                return COMPUTATIONAL_1;
        }
        if (usageAfterConversion == 'Q') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY;
            else
                return COMPUTATIONAL;
        }
        if (usageAfterConversion == 'S') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY_SYNC_RIGHT;
            else
                return COMP_SYNC_RIGHT;
        }
        if (usageAfterConversion == 'U')
            return COMPUTATIONAL_2;
        if (usageAfterConversion == 'W') {
            if (pattern_Variant == '4')
                return COMPUTATIONAL_10;
            else if (pattern_Variant == '5')
                return COMPUTATIONAL_12;
            else
                return COMPUTATIONAL_2;
        }
        if (usageAfterConversion == 'X')
            return SIGN_IS_TRAILING_SEPARATE_CHARACTER;
        if (usageAfterConversion == 'Y') {
            if ("0_1_3_Q_X_Z".indexOf(pattern_Variant) != -1)
                return POINTER;
            return DB_KEY;
        }
        if ((usageAfterConversion == 'Z'))
            return BLANK_WHEN_ZERO;

        if (usageAfterConversion == '1') {
            if (pattern == PacbasePattern.BATCH)
                return SIGN_IS_LEADING_SEPARATE_CHARACTER;
            else
                return OLD_SIGN_IS_LEADING_SEPARATE_CHARACTER;

        }
        if (usageAfterConversion == 'C') {
            if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                return BINARY;
            else if (pattern_Variant == 'K')
                return COMPUTATIONAL_6;
            else if (pattern == PacbasePattern.BATCH) {
                if ((pattern_Variant == 'Y') || (pattern_Variant == 'O'))
                    return COMPUTATIONAL_4;
                else if ("0_X_1_3_Q_Z".indexOf(pattern_Variant) != -1)
                    return BINARY;
            }

            else if (pattern_Variant == '2')
                return COMPUTATIONAL_4;
            else if ("O_X_Y".indexOf(pattern_Variant) != -1)
                return BINARY;
            return COMPUTATIONAL;
        }
        if (usageAfterConversion == 'R') {
            if (pattern == PacbasePattern.BATCH) {
                if ((pattern_Variant == 'U') && (generatedLanguage == PacGeneratedLanguageValues._D_LITERAL))
                    return BINARY_SYNC_RIGHT;
            } else if ("3_Z".indexOf(pattern_Variant) != -1)
                return COMPUTATIONAL_4;
            return COMP_SYNC_RIGHT;
        }

        if (usageAfterConversion == 'T') {
            if (pattern == PacbasePattern.BATCH)
                return COMP_3_PK_SYNC;
            else
                return COMPUTATIONAL_3;
        }
        if ((usageAfterConversion == 'I') && (pattern_Variant == 'U'))
            return DISPLAY_1;
        return "";
    }
}
