/*
 * Describes a RadicalEntity with generation settings: a PacLibrary parameter, a generation header,
 * a skeleton language, Cobol and map types, and a Cobol project and folder. It also records an
 * integer message size, how error messages are sent, a communication type, an external name and a
 * transaction code. Three line collections are reachable only as EList getters, without setters.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacAbstractDialogCommunicationMonitor extends RadicalEntity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacLibrary getGenerationParameter();
    public void setGenerationParameter(PacLibrary value);
    /**
     * Message size is a plain int; nothing in this interface bounds it or ties it to the error
     * message setting.
     */
    public int getMessageSize();
    public void setMessageSize(int value);
    public PacErrorMessageSentValues getErrorMessageSent();
    public void setErrorMessageSent(PacErrorMessageSentValues value);
    public PacCobolTypeValues getCobolType();
    public void setCobolType(PacCobolTypeValues value);
    public PacMapTypeValues getMapType();
    public void setMapType(PacMapTypeValues value);
    public String getExternalName();
    public void setExternalName(String value);
    public PacCommunicationTypeValues getCommunicationType();
    public void setCommunicationType(PacCommunicationTypeValues value);
    public String getTransactionCode();
    public void setTransactionCode(String value);
    public String getCobolFolder();
    public void setCobolFolder(String value);
    public String getCobolProject();
    public void setCobolProject(String value);
    public EList getCPLines();
    public PacGeneratedSkeletonLanguageValues getSkeletonLanguage();
    public void setSkeletonLanguage(PacGeneratedSkeletonLanguageValues value);
    /**
     * The GC and GO line lists share their getter names with PacAbstractDialog and
     * PacAbstractDialogServer, but are declared here separately.
     */
    public EList getGCLines();
    public EList getGOLines();
    public PacGenerationHeader getGenerationHeader();
    public void setGenerationHeader(PacGenerationHeader value);
} // PacAbstractDialogCommunicationMonitor
