package com.ibm.pdp.explorer.plugin;

import java.util.List;

/**
 * Gives access to the advanced export flag and to the extended elements
 * of the exported resources.
 */
public interface IPTAdvancedExport
{

    /**
    * Identifies the intellectual property for this work.
    */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Sets the advanced export flag.
     * @param advancedExport true to activate the advanced export
     */
    public void setAdvancedExport(boolean advancedExport);
    
    /**
     * Is the export advanced export parameter activated
     * @return true if the advanced export is activated
     */
    public boolean isAdvancedExport();
    
    /***
     * Returns the extended elements of the given resources.
     * @param resources
     * @return
     */
    public List<Object> getExtendedElements(Object [] resources);
    
    /**
     * Returns the mandatory projects.
     * @return
     */
    public List<String> getMandatoryProjects();
}
