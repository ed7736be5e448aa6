package com.ibm.pdp.mdl.pacbase;

/**
 * Declares no members of its own. All its methods come from PacBlockBaseGenerationElement, so it
 * only narrows the type.
 */
public interface PacAbstractGenerationElement extends PacBlockBaseGenerationElement {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"+
        "5724-T07\n"+
        "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
} // PacAbstractGenerationElement
