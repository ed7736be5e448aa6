package com.ibm.pdp.framework.interfaces;

/**
 * Root Interface to manage references between resources
 */
public interface IResourceReference {
    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5724-T07\n"
            + "(C) Copyright Northwind Systems 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * Get the full resource name
     * @return the resource name
     */
    String getResource();

    /**
     * Get the resource reference state from which it is loaded
     * @return the reference state id
     */
    String getStateId();

}
