package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a conflicting change on a document reference. It represents as any
 * {@link ReferenceChange} the changed value at the <em>Right</em> (<em>Left</em> in M2MMerge) and
 * <em>Left</em> (<em>Right</em> in M2MMerge) containers contexts. The difference is the presence of the value
 * present in the <em>Ancestor</em> computed in M2MMerge context ({@link #getAncestorObject()}).
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createConflictReferenceChange()
 */
public interface ConflictReferenceChange extends ReferenceChange
 {

    /**
     * Adds the Ancestor container to the Left and Right pair of a ReferenceChange, which lets a
     * three-way comparison decide which side changed the reference. Left and Right here are
     * swapped relative to the names used in M2MMerge.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Gets the object that was the common base container in merge.
     * 
     * @return the object that was the common base container in merge
     */
    EObject getAncestorObject();

    /**
     * Sets the object that was the common base container in merge.
     * 
     * @param value the object that was the common base container in merge
     */
    void setAncestorObject(EObject value);
    
}
