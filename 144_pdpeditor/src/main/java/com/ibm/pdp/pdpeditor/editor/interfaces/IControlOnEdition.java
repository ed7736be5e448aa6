package com.ibm.pdp.pdpeditor.editor.interfaces;

import java.util.Set;

import org.eclipse.core.runtime.IPath;

/**
 * Control interface on edition code
 */
public interface IControlOnEdition
{
    /**
     * The copyright
     */
    final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Control the given paths
     * 
     * @param pathsWithUnresolvedServerExistence the list of Path with information of the server data
     */
    public void preControl(Set<IPathResolution> pathsWithUnresolvedServerExistence);

    /**
     * Filter files to transmit
     * 
     * @param pathsWithUnresolvedServerExistence the nominal list of files
     * @return the filtered list of file names
     */
    Set<IPath> filterFiles(Set<IPathResolution> pathsWithUnresolvedServerExistence);

    /**
     * Process the modified files once the edition is saved
     * 
     * @param modifiedFiles the modified files
     */
    void postProcess(Set<IPathResolution> modifiedFiles);
}
