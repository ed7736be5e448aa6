package com.ibm.pdp.framework.interfaces;

/**
 * Interface dedicated to the reference search function
 */
public interface IReference {

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5724-T07\n"
            + "(C) Copyright Northwind Systems 2010.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * Get the logical file name
     * @return the logical file name
     */
    String getLogicalFileName();

    /**
     * Get the project name
     * @return the project name
     */
    String getProject();

    /**
     * Get the package name
     * @return the package name
     */
    String getPackage();

    /**
     * Is the 'logical package mode' on
     * @return the mode flag
     */
    boolean isLogicalPackageMode();

    /**
     * Get the resource name
     * @return the name
     */
    String getName();

    /**
     * Get the element type, and not the meta type
     * @return the String element type
     */
    String getType();

    /**
     * Get the meta type
     */
    String getMetaType();

    /**
     * Get the reference state id
     */
    String getStateId();

    /** Get the relation name linking the two resources */
    String getRelationName();
}
