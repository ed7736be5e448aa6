package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.engine.internal.IGenericProblem;

import java.util.ArrayList;

/**
 * Internal generation result giving access to the generic problems
 */
public interface IGenResult extends com.ibm.pdp.framework.interfaces.IGenResult {

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5725-H03\n"
            + "(C) Copyright Northwind Systems 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * Get the generic problems
     * @return the problem list
     */
    ArrayList<IGenericProblem> getGenericProblems();

}
