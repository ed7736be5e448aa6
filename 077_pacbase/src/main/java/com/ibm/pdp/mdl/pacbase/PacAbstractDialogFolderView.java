/*
 * Binds a RadicalEntity to a PacFolder and adds generation settings: a PacLibrary parameter, a
 * generation header, a class prefix string, destination project and folder names, and one EList of
 * GC lines.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.emf.common.util.EList;

public interface PacAbstractDialogFolderView extends RadicalEntity {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5725-H03\n"+
        "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    public PacLibrary getGenerationParameter();
    public void setGenerationParameter(PacLibrary value);
    public PacFolder getFolder();
    public void setFolder(PacFolder value);
    /**
     * Composition is an EList with no setter, like the GC lines, so its contents can only be
     * reached through the returned list.
     */
    public EList getComposition();
    public String getPrefixClass();
    public void setPrefixClass(String value);
    public PacGenerationHeader getGenerationHeader();
    public void setGenerationHeader(PacGenerationHeader value);
    public EList getGCLines();
    public String getDestinationProject();
    public void setDestinationProject(String value);
    public String getDestinationFolder();
    public void setDestinationFolder(String value);
} // PacAbstractDialogFolderView
