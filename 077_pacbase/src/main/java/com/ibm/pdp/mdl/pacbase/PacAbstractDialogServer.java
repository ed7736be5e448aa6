/*
 * Declares a RadicalEntity with the same core accessors as PacAbstractDialog: program external
 * name, Cobol and map types, transaction code, seven EList line collections, a PacLibrary
 * parameter, a generation header, a skeleton language, and a Cobol project and folder. It declares
 * none of the screen sizing or display attribute members and adds project and folder pairs for
 * proxy and service output.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacAbstractDialogServer extends RadicalEntity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * getDialogType here returns PacDialogServerTypeValues, not the PacDialogTypeValues of
     * PacAbstractDialog, so the two dialog types cannot be mixed.
     */
    public PacDialogServerTypeValues getDialogType();
    public void setDialogType(PacDialogServerTypeValues type);
    public String getProgramExternalName();
    public void setProgramExternalName(String value);
    public PacCobolTypeValues getCobolType();
    public void setCobolType(PacCobolTypeValues value);
    public PacMapTypeValues getMapType();
    public void setMapType(PacMapTypeValues value);
    public String getTransactionCode();
    public void setTransactionCode(String value);
    public EList getGGLines();
    public EList getGELines();
    public EList getGCLines();
    public EList getGOLines();
    public PacLibrary getGenerationParameter();
    public void setGenerationParameter(PacLibrary library);
    public EList getWLines();
    public EList getCPLines();
    public EList getCSLines();
    public PacGenerationHeader getGenerationHeader();
    public void setGenerationHeader(PacGenerationHeader value);
    public String getCobolFolder();
    public void setCobolFolder(String value);
    public String getCobolProject();
    public void setCobolProject(String value);
    public PacGeneratedSkeletonLanguageValues getSkeletonLanguage();
    public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);
    /**
     * Proxy and service locations each take two strings, set independently, alongside the Cobol
     * pair above.
     */
    public String getProxyProject();
    public void setProxyProject(String value);
    public String getProxyFolder();
    public void setProxyFolder(String value);
    public String getServiceProject();
    public void setServiceProject(String value);
    public String getServiceFolder();
    public void setServiceFolder(String value);
} // PacAbstractDialogServer
