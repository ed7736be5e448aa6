package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>PacScreen</b></em>'.
 */
public interface PacScreen extends PacAbstractDialog {
    /**
     * Text only; nothing reads it. getCELines returns the Screen CE Lines list, which is separate
     * from PacReport.getCELines despite the same name. It has no setter; the raw EList is changed
     * in place and yields Object elements. getDialog refers to a PacDialog, while this interface
     * itself extends PacAbstractDialog.
     */
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";

    /**
     * Returns the value of the '<em><b>Screen CE Lines</b></em>' list.
     *
     * @return the value of the '<em><b>Screen CE Lines</b></em>' list.
     */
    EList getCELines();

    /**
     * Returns the value of the '<em><b>Screen External Name</b></em>' attribute.
     *
     * @return the value of the '<em><b>Screen External Name</b></em>' attribute.
     * @see #setScreenExternalName(String)
     */
    String getScreenExternalName();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacScreen#getScreenExternalName <em>Screen External Name</em>}' attribute.
     *
     * @param value the new value of the '<em>Screen External Name</em>' attribute.
     * @see #getScreenExternalName()
     */
    void setScreenExternalName(String value);

    /**
     * Returns the value of the '<em><b>Dialog</b></em>' reference.
     *
     * @return the value of the '<em><b>Dialog</b></em>' reference.
     * @see #setDialog(PacDialog)
     */
    PacDialog getDialog();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacScreen#getDialog <em>Dialog</em>}' reference.
     *
     * @param value the new value of the '<em>Dialog</em>' reference.
     * @see #getDialog()
     */
    void setDialog(PacDialog value);

} // PacScreen
