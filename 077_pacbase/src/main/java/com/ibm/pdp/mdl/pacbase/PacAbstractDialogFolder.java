/*
 * Declares a RadicalEntity carrying Cobol and map types, lock and pagination options, an external
 * name, an error server, and generation settings like those of the other dialog interfaces: a
 * PacLibrary parameter, a generation header, a skeleton language and three EList line collections.
 * Two project and folder pairs are kept, one for Cobol output and one named destination, and a
 * PacRootNode reference is held as well.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacAbstractDialogFolder extends RadicalEntity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacCobolTypeValues getCobolType();
    public void setCobolType(PacCobolTypeValues value);
    public PacMapTypeValues getMapType();
    public void setMapType(PacMapTypeValues value);
    public PacLockOptionValues getLockOption();
    public void setLockOption(PacLockOptionValues value);
    public PacPaginationModeValues getPaginationMode();
    public void setPaginationMode(PacPaginationModeValues value);
    public String getExternalName();
    public void setExternalName(String value);
    /**
     * The error server is a PacServer object rather than a string name.
     */
    public PacServer getErrorServer();
    public void setErrorServer(PacServer value);
    public PacLibrary getGenerationParameter();
    public void setGenerationParameter(PacLibrary value);
    public String getCobolProject();
    public void setCobolProject(String value);
    public String getCobolFolder();
    public void setCobolFolder(String value);
    public EList getGCLines();
    public EList getGOLines();
    public PacGenerationHeader getGenerationHeader();
    public void setGenerationHeader(PacGenerationHeader value);
    public EList getCPLines();
    public PacGeneratedSkeletonLanguageValues getSkeletonLanguage();
    public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);
    public String getDestinationProject();
    public void setDestinationProject(String value);
    /**
     * getDestinationFolder pairs with setDestinationFolder further down; the root node accessors
     * sit between them.
     */
    public String getDestinationFolder();

    public PacRootNode getPacRootNode();

    public void setPacRootNode(PacRootNode value);
    public void setDestinationFolder(String value);
} // PacAbstractDialogFolder
