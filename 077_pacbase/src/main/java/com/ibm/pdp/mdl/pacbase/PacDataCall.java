package com.ibm.pdp.mdl.pacbase;

/**
 * An abstraction of a call to a PAC Base {@link com.ibm.pdp.mdl.pacbase.PacDataComponent}
 */
public interface PacDataCall extends PacDataComponent {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>Presence Check</b></em>' reference.
     */
    PacPresenceCheck getPresenceCheck();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getPresenceCheck Presence Check}' reference.
     */
    void setPresenceCheck(PacPresenceCheck value);

    /**
     * Returns the value of the '<em><b>Class Control</b></em>' attribute.
     */
    PacClassControlValues getClassControl();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getClassControl Class Control}' attribute.
     */
    void setClassControl(PacClassControlValues value);

    /**
     * Returns the value of the '<em><b>Sub Schema Assignment</b></em>' reference.
     */
    PacSubSchemaAssignment getSubSchemaAssignment();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getSubSchemaAssignment Sub Schema Assignment}' reference.
     */
    void setSubSchemaAssignment(PacSubSchemaAssignment value);

} // PacDataCall
