/*
 * Declares a contract for objects that expose two RadicalEntity values, a header and a referenced
 * one, through a single type.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * This interface wraps RadicalEntity to add informations
 *
 */
public interface RadicalEntityWrapper {
    
    /**
     * Being an interface field, this string is implicitly public, static and final, so all
     * implementers share it.
     */
    String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
    "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Returns the header entity.
     */
    RadicalEntity getHeaderRadicalEntity();

    /**
     * Returns the referenced entity.
     */
    RadicalEntity getReferencedRadicalEntity();
    
}
