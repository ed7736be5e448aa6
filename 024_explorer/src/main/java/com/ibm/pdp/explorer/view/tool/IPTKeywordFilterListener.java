package com.ibm.pdp.explorer.view.tool;

/**
 * Listener notified on keyword filter changes
 *
 */
public interface IPTKeywordFilterListener {

    /**
     * Interface fields are implicitly public, static and final, so every implementing class
     * inherits this string as a constant.
     */
    public static final String copyright = 
                                    "Licensed Materials - Property of Sample Vendor\n" + 
        "5724-T07\n" + 
        "(C) Copyright Sample Vendor 2011.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * Notify keyword filter changed
     * 
     * @param criteria filter criteria
     */
    public void handleKeywordFilterChange(String criteria);    
}
