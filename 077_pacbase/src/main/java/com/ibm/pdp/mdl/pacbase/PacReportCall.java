package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>PacReport Call</b></em>'.
 */
public interface PacReportCall extends Entity {
    /**
     * Text only; nothing reads it. The interface has two features: getReport, a reference to a
     * PacReport, and getSuffixInProgram, a String. Both are object types, so either may be null
     * and callers should check before use.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";

    /**
     * Returns the value of the '<em><b>Report</b></em>' reference.
     *
     * @return the value of the '<em><b>Report</b></em>' reference.
     * @see #setReport(PacReport)
     */
    PacReport getReport();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReportCall#getReport <em>Report</em>}' reference.
     *
     * @param value the new value of the '<em>Report</em>' reference.
     * @see #getReport()
     */
    void setReport(PacReport value);

    /**
     * Returns the value of the '<em><b>Suffix In Program</b></em>' attribute.
     *
     * @return the value of the '<em><b>Suffix In Program</b></em>' attribute.
     * @see #setSuffixInProgram(String)
     */
    String getSuffixInProgram();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReportCall#getSuffixInProgram <em>Suffix In Program</em>}' attribute.
     *
     * @param value the new value of the '<em>Suffix In Program</em>' attribute.
     * @see #getSuffixInProgram()
     */
    void setSuffixInProgram(String value);

} // PacReportCall
