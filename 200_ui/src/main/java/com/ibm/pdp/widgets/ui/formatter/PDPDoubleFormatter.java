package com.ibm.pdp.widgets.ui.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * formatter for a double : decimal length, decimal separator and thousand
 * separator
 * 
 * 
 */
public class PDPDoubleFormatter implements IPDPFormatter {
    public static final String copyright = "IBM Confidential\r\n"//$NON-NLS-1$
            + "OCO Source Materials\r\n"//$NON-NLS-1$
            + "5724-T07\r\n"//$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2011\r\n"//$NON-NLS-1$
            + "The source code for this program is not published or \r\n"//$NON-NLS-1$
            + "otherwise divested of its trade secrets, irrespective of \r\n"//$NON-NLS-1$
            + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * the separator between decimals
     */
    String decimalSeparator;

    /**
     * the thousand separator
     */
    String thousandSeparator;

    /**
     * the number of decimals
     */
    int decimalLength;

    /**
     * the default constructor
     */
    public PDPDoubleFormatter() {

    }

    /**
     * constructor using thousandSeparator, decimalSeparator and decimalLength
     * 
     * @param thousandSeparator
     * @param decimalSeparator
     * @param decimalLength
     */
    public PDPDoubleFormatter(String thousandSeparator, String decimalSeparator, int decimalLength) {
        this.decimalSeparator = decimalSeparator;
        this.thousandSeparator = thousandSeparator;
        this.decimalLength = decimalLength;
    }
    
    /**
     * static method to convert a double into a String (to be reused wherever we have double values)
     * @param value
     * @return the double as a string, with '.' as decimal separator
     */
    public static String formatToString(Double value) {
        // Uses the default locale with no grouping and at most three fraction digits; a ','
        // decimal separator is turned into '.', so 1234.5 shows as "1234.5" in any such locale.
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance();
        formatter.setParseIntegerOnly(false);
        formatter.setGroupingUsed(false);
        formatter.setDecimalSeparatorAlwaysShown(false);
        return formatter.format(value).replace(',', '.');
    }

    /**
     * this method is used to convert a Double into a String
     */
    @Override
    public String format(Object value) {
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance();
        // We define the decimals length
        if (decimalLength > 0) {
            formatter.setDecimalSeparatorAlwaysShown(true);
            formatter.setMaximumFractionDigits(decimalLength);
            formatter.setMinimumFractionDigits(decimalLength);
        } else {
            formatter.setDecimalSeparatorAlwaysShown(false);
            formatter.setMaximumFractionDigits(0);
        }

        // Symbols start from the default locale; only the grouping and decimal separators are
        // replaced, and only their first character is used.
        DecimalFormatSymbols s = new DecimalFormatSymbols();
        if ((thousandSeparator != null) && !thousandSeparator.equals("")) {//$NON-NLS-1$
            s.setGroupingSeparator(thousandSeparator.charAt(0));
        } else {
            formatter.setGroupingUsed(false);
        }
        // decimalSeparator must be a non-empty string before format is called; the default
        // constructor leaves it null.
        s.setDecimalSeparator(decimalSeparator.charAt(0));

        formatter.setDecimalFormatSymbols(s);
    
        // A String is parsed with Double's own rules ('.' as decimal point, no grouping); a
        // non-String falls back to a Double cast. An unparsable or null String throws and is not
        // caught.
        try {
                return formatter.format(new Double((String) value));
        } catch (ClassCastException e) {
                return formatter.format((Double) value);
        }
    }

    /**
     * getter for the decimalSeparator
     * 
     * @return String
     */
    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    /**
     * setter for the decimalSeparator
     * 
     * @param decimalSeparator
     */
    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    /**
     * getter for the decimalLength
     * 
     * @return int
     */
    public int getDecimalLength() {
        return decimalLength;
    }

    /**
     * setter for the decimalLength
     * 
     * @param decimalLength
     */
    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    /**
     * getter for the thousandSeparator
     * 
     * @return String
     */
    public String getThousandSeparator() {
        return thousandSeparator;
    }

    /**
     * setter for the thousandSeparator
     * 
     * @param thousandSeparator
     */
    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }

}
