package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.common.util.EList;

/**
 * A PAC Base data unit.
 */
public interface PacDataUnit extends PacRadicalEntity {

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

    /**
     * Returns the value of the '<em><b>GC Lines</b></em>' reference list.
     */
    EList getGCLines();

    /**
     * Returns the value of the '<em><b>GE Lines</b></em>' reference list.
     */
    EList getGELines();

    /**
     * Returns the value of the '<em><b>Comments</b></em>' attribute.
     */
    String getComments();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getComments Comments}' attribute.
     */
    void setComments(String value);

    /**
     * Returns the value of the '<em><b>Completed</b></em>' attribute.
     */
    public boolean isCompleted();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#isCompleted Completed}' attribute.
     */
    public void setCompleted(boolean value);

    /**
     * Returns the value of the '<em><b>Generation Header</b></em>' reference.
     */
    PacGenerationHeader getGenerationHeader();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getGenerationHeader Generation Header}' reference.
     */
    void setGenerationHeader(PacGenerationHeader value);

    /**
     * Returns the value of the '<em><b>Data Structure Type</b></em>' attribute.
     */
    PacDataUnitTypeValues getDataStructureType();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getDataStructureType Data Structure Type}' attribute.
     */
    void setDataStructureType(PacDataUnitTypeValues value);

    /**
     * Returns the value of the '<em><b>Skeleton Language</b></em>' attribute.
     */
    PacGeneratedSkeletonLanguageValues getSkeletonLanguage();

    /**
     * Sets the value of the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getSkeletonLanguage Skeleton Language}' attribute.
     */
    void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);

} // PacDataUnit
