package com.ibm.pdp.framework.cobol.util;

/**
 * Useful utilities
 * 
 */
public class Util {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2018.   All rights reserved.";

    /**
     * This method gives the offset of end of line in a given text source and for a given offset
     * 
     * @param text the text to be analyzed
     * @param offset the offset in the text
     * @return the offset of end of line
     */
    public static int getLineEndOffset(CharSequence text, int offset) {
        int textLength = text.length();
        if (textLength == 0) {
            return 0;
        }
        // The text length is accepted here, before the range check, so callers can ask from the
        // very end.
        if (offset == textLength) {
            return offset;
        }
        if (offset < 0 || offset > textLength) {
            throw new RuntimeException("PdpTool.getLineEndOffset : offset given is out of the limits of the text.");
        }
        int i = offset;
        char digit = ' ';
        while (i < textLength) {
            digit = text.charAt(i);
            if (digit == '\n') {
                // Returns the offset just past the newline, so the line end includes its
                // terminator. For "ab\ncd", offset 1 gives 3.
                return (i + 1);
            }
            i++;
        }
        // With no newline after offset, the line runs to the end of the text.
        return i;
    }

    /**
     * This method gives the offset of beginning of line in a given text source and for a given offset
     * 
     * @param text the text to be analyzed
     * @param offset the offset in the text
     * @return the offset of beginning of line if success, else 0
     */
    public static int getLineStartOffset(CharSequence text, int offset) {
        int textLength = text.length();
        if (textLength == 0) {
            return 0;
        }
        if (offset == 0) {
            return 0;
        }
        // Unlike getLineEndOffset, an offset equal to the text length is rejected.
        if (offset < 0 || offset >= textLength) {
            throw new RuntimeException("PdpTool.getLineStartOffset : offset given is out of the limits of the text.");
        }
        // On an empty line, the newline at offset is itself the line start.
        if (text.charAt(offset) == '\n' && offset > 0 && text.charAt(offset - 1) == '\n') {
            return offset;
        }
        char digit = ' ';
        // The scan starts before offset, so a newline at offset belongs to the line it ends. For
        // "ab\ncd", offset 2 gives 0.
        for (int i = offset - 1; i >= 0; i--) {
            digit = text.charAt(i);
            if (digit == '\n') {
                return (i + 1);
            }
        }
        return 0;
    }

    /** the line separator attribute */
    private static String lineSeparator;

    /**
     * This method returns the system-dependent line separator string
     * 
     * @return the system-dependent line separator string
     */
    public static String getLineSeparator() {
        if (lineSeparator == null) {
            lineSeparator = System.getProperty("line.separator");
            if (lineSeparator == null) {
                // Falls back to "\n" when the property is not set.
                lineSeparator = "\n";
            }
        }
        return lineSeparator;
    }

}
