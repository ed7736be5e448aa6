package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;

/**
 * A representation of the model object '<em><b>PacSQL Data Base Element</b></em>'.
 */
public interface PacSQLDataBaseElement extends Entity {
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";

    /**
     * Returns the value of the '<em><b>Data Element Description</b></em>' reference.
     *
     * @return the value of the '<em><b>Data Element Description</b></em>' reference.
     * @see #setDataElementDescription(DataElementDescription)
     */
    DataElementDescription getDataElementDescription();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getDataElementDescription <em>Data Element Description</em>}' reference.
     *
     * @param value the new value of the '<em>Data Element Description</em>' reference.
     * @see #getDataElementDescription()
     */
    void setDataElementDescription(DataElementDescription value);

    /**
     * Returns the value of the '<em><b>Data Element</b></em>' reference.
     *
     * @return the value of the '<em><b>Data Element</b></em>' reference.
     * @see #setDataElement(DataElement)
     */
    DataElement getDataElement();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getDataElement <em>Data Element</em>}' reference.
     *
     * @param value the new value of the '<em>Data Element</em>' reference.
     * @see #getDataElement()
     */
    void setDataElement(DataElement value);

    /**
     * Returns the value of the '<em><b>Segment</b></em>' reference.
     *
     * @return the value of the '<em><b>Segment</b></em>' reference.
     * @see #setSegment(DataAggregate)
     */
    DataAggregate getSegment();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getSegment <em>Segment</em>}' reference.
     *
     * @param value the new value of the '<em>Segment</em>' reference.
     * @see #getSegment()
     */
    void setSegment(DataAggregate value);

} // PacSQLDataBaseElement
