package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>PacReport</b></em>'.
 */
public interface PacReport extends RadicalEntity {
    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03\n(C) Copyright Northwind Systems Ltd. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd.";

    /**
     * Returns the value of the '<em><b>Report Comment</b></em>' attribute.
     *
     * @return the value of the '<em><b>Report Comment</b></em>' attribute.
     * @see #setReportComment(String)
     */
    String getReportComment();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportComment <em>Report Comment</em>}' attribute.
     *
     * @param value the new value of the '<em>Report Comment</em>' attribute.
     * @see #getReportComment()
     */
    void setReportComment(String value);

    /**
     * Returns the value of the '<em><b>Decimal Part Length</b></em>' attribute.
     *
     * @return the value of the '<em><b>Decimal Part Length</b></em>' attribute.
     * @see #setDecimalPartLength(int)
     */
    int getDecimalPartLength();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getDecimalPartLength <em>Decimal Part Length</em>}' attribute.
     *
     * @param value the new value of the '<em>Decimal Part Length</em>' attribute.
     * @see #getDecimalPartLength()
     */
    void setDecimalPartLength(int value);

    /**
     * Returns the value of the '<em><b>Line Length</b></em>' attribute.
     *
     * @return the value of the '<em><b>Line Length</b></em>' attribute.
     * @see #setLineLength(int)
     */
    int getLineLength();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLineLength <em>Line Length</em>}' attribute.
     *
     * @param value the new value of the '<em>Line Length</em>' attribute.
     * @see #getLineLength()
     */
    void setLineLength(int value);

    /**
     * Returns the value of the '<em><b>Label Length</b></em>' attribute.
     *
     * @return the value of the '<em><b>Label Length</b></em>' attribute.
     * @see #setLabelLength(int)
     */
    int getLabelLength();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLabelLength <em>Label Length</em>}' attribute.
     *
     * @param value the new value of the '<em>Label Length</em>' attribute.
     * @see #getLabelLength()
     */
    void setLabelLength(int value);

    /**
     * Returns the value of the '<em><b>Lines Per Page</b></em>' attribute.
     *
     * @return the value of the '<em><b>Lines Per Page</b></em>' attribute.
     * @see #setLinesPerPage(int)
     */
    int getLinesPerPage();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLinesPerPage <em>Lines Per Page</em>}' attribute.
     *
     * @param value the new value of the '<em>Lines Per Page</em>' attribute.
     * @see #getLinesPerPage()
     */
    void setLinesPerPage(int value);

    /**
     * Returns the value of the '<em><b>Write Option</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacWriteOptionValues}.
     *
     * @return the value of the '<em><b>Write Option</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacWriteOptionValues
     * @see #setWriteOption(PacWriteOptionValues)
     */
    PacWriteOptionValues getWriteOption();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getWriteOption <em>Write Option</em>}' attribute.
     *
     * @param value the new value of the '<em>Write Option</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacWriteOptionValues
     * @see #getWriteOption()
     */
    void setWriteOption(PacWriteOptionValues value);

    /**
     * Returns the value of the '<em><b>Section Priority</b></em>' attribute.
     *
     * @return the value of the '<em><b>Section Priority</b></em>' attribute.
     * @see #setSectionPriority(String)
     */
    String getSectionPriority();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getSectionPriority <em>Section Priority</em>}' attribute.
     *
     * @param value the new value of the '<em>Section Priority</em>' attribute.
     * @see #getSectionPriority()
     */
    void setSectionPriority(String value);

    /**
     * Returns the value of the '<em><b>Report Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacReportTypeValues}.
     *
     * @return the value of the '<em><b>Report Type</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacReportTypeValues
     * @see #setReportType(PacReportTypeValues)
     */
    PacReportTypeValues getReportType();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportType <em>Report Type</em>}' attribute.
     *
     * @param value the new value of the '<em>Report Type</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacReportTypeValues
     * @see #getReportType()
     */
    void setReportType(PacReportTypeValues value);

    /**
     * Returns the value of the '<em><b>Report Nature</b></em>' attribute.
     * The literals are from the enumeration {@link com.ibm.pdp.mdl.pacbase.PacReportNatureValues}.
     *
     * @return the value of the '<em><b>Report Nature</b></em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacReportNatureValues
     * @see #setReportNature(PacReportNatureValues)
     */
    PacReportNatureValues getReportNature();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportNature <em>Report Nature</em>}' attribute.
     *
     * @param value the new value of the '<em>Report Nature</em>' attribute.
     * @see com.ibm.pdp.mdl.pacbase.PacReportNatureValues
     * @see #getReportNature()
     */
    void setReportNature(PacReportNatureValues value);

    /**
     * Returns the value of the '<em><b>Edition Comment</b></em>' attribute.
     *
     * @return the value of the '<em><b>Edition Comment</b></em>' attribute.
     * @see #setEditionComment(String)
     */
    String getEditionComment();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getEditionComment <em>Edition Comment</em>}' attribute.
     *
     * @param value the new value of the '<em>Edition Comment</em>' attribute.
     * @see #getEditionComment()
     */
    void setEditionComment(String value);

    /**
     * Returns the value of the '<em><b>Table Size</b></em>' attribute.
     *
     * @return the value of the '<em><b>Table Size</b></em>' attribute.
     * @see #setTableSize(String)
     */
    String getTableSize();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getTableSize <em>Table Size</em>}' attribute.
     *
     * @param value the new value of the '<em>Table Size</em>' attribute.
     * @see #getTableSize()
     */
    void setTableSize(String value);

    /**
     * Returns the value of the '<em><b>Integer Part Length</b></em>' attribute.
     *
     * @return the value of the '<em><b>Integer Part Length</b></em>' attribute.
     * @see #setIntegerPartLength(int)
     */
    int getIntegerPartLength();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getIntegerPartLength <em>Integer Part Length</em>}' attribute.
     *
     * @param value the new value of the '<em>Integer Part Length</em>' attribute.
     * @see #getIntegerPartLength()
     */
    void setIntegerPartLength(int value);

    /**
     * Returns the value of the '<em><b>Edition Condition</b></em>' attribute.
     *
     * @return the value of the '<em><b>Edition Condition</b></em>' attribute.
     * @see #setEditionCondition(String)
     */
    String getEditionCondition();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getEditionCondition <em>Edition Condition</em>}' attribute.
     *
     * @param value the new value of the '<em>Edition Condition</em>' attribute.
     * @see #getEditionCondition()
     */
    void setEditionCondition(String value);

    /**
     * Returns the value of the '<em><b>Namespace</b></em>' reference.
     *
     * @return the value of the '<em><b>Namespace</b></em>' reference.
     * @see #setNamespace(PacNamespace)
     */
    PacNamespace getNamespace();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getNamespace <em>Namespace</em>}' reference.
     *
     * @param value the new value of the '<em>Namespace</em>' reference.
     * @see #getNamespace()
     */
    void setNamespace(PacNamespace value);

    /**
     * Returns the value of the '<em><b>Report CE Lines</b></em>' list.
     *
     * @return the value of the '<em><b>Report CE Lines</b></em>' list.
     */
    EList getCELines();

    /**
     * Returns the value of the '<em><b>Spool Structure</b></em>' reference.
     *
     * @return the value of the '<em><b>Spool Structure</b></em>' reference.
     * @see #setSpoolStructure(PacSpoolStructure)
     */
    PacSpoolStructure getSpoolStructure();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getSpoolStructure <em>Spool Structure</em>}' reference.
     *
     * @param value the new value of the '<em>Spool Structure</em>' reference.
     * @see #getSpoolStructure()
     */
    void setSpoolStructure(PacSpoolStructure value);

    /**
     * Returns the value of the '<em><b>Report DLines</b></em>' list.
     *
     * @return the value of the '<em><b>Report DLines</b></em>' list.
     */
    EList getDLines();

    /**
     * Returns the value of the '<em><b>Report L Lines</b></em>' list.
     *
     * @return the value of the '<em><b>Report L Lines</b></em>' list.
     */
    EList<PacLabel> getLLines();

    /**
     * Returns the value of the '<em><b>Report GC Lines</b></em>' list.
     *
     * @return the value of the '<em><b>Report GC Lines</b></em>' list.
     */
    EList getGCLines();

    /**
     * Returns the value of the '<em><b>Generation Parameter</b></em>' reference.
     *
     * @return the value of the '<em><b>Generation Parameter</b></em>' reference.
     * @see #setGenerationParameter(PacLibrary)
     */
    PacLibrary getGenerationParameter();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacReport#getGenerationParameter <em>Generation Parameter</em>}' reference.
     *
     * @param value the new value of the '<em>Generation Parameter</em>' reference.
     * @see #getGenerationParameter()
     */
    void setGenerationParameter(PacLibrary value);

} // PacReport
