package com.ibm.pdp.framework.interfaces;

/**
 * Root Interface for link allowing to access the pattern controller
 */
public interface IResourceLink {

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5724-T07\n"
            + "(C) Copyright Northwind Systems 2010.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /** @return the pattern controller */
    IController getController();

    /**
     * Force saving the resource
     */
    void saveResource();

}
