package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.engine.IGeneratedInfo;

/**
 * Interface to transform an IGeneratedInfo
 */
public interface ITransformGeneratedInfo {

    /**
     * Custom IGeneratedInfo override
     * @param generatedInfo the generated info to transform
     * @return a new IGeneratedInfo
     */
    IGeneratedInfo transformGeneratedInfo(IGeneratedInfo generatedInfo);

    /** Copyright */
    static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
            + "5725-H03\n"
            + "(C) Copyright Northwind Systems 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
