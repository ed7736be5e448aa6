package com.ibm.pdp.widgets.ui.formatter;

/**
 * this interface is used to define any PDP formatter
 * 
 * 
 */
public interface IPDPFormatter {
    public static final String copyright = "IBM Confidential\r\n"//$NON-NLS-1$
            + "OCO Source Materials\r\n"//$NON-NLS-1$
            + "5724-T07\r\n"//$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2011\r\n"//$NON-NLS-1$
            + "The source code for this program is not published or \r\n"//$NON-NLS-1$
            + "otherwise divested of its trade secrets, irrespective of \r\n"//$NON-NLS-1$
            + "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * this method is used to convert an object into a String
     * 
     * @param value
     *            Object: the value of the form
     * @return String: the formatted value
     */
    String format(Object value);

}
