package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a conflicting change in a modification context. Only the <em>Ancestor</em> model computed in M2MMerge is
 * required to be able to process properly the difference. The <em>Right</em> model (<em>Left</em> in M2MMerge) is the
 * one resulting of the merge and the <em>Left</em> (<em>Right</em> in M2MMerge) is the remote model used to compare
 * with the <em>Left</em>.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createConflictChange()
 */
public interface ConflictChange extends FeatureChange {

    /**
     * Unlike the attribute and reference conflicts, this type names no feature. It carries only
     * the Left, Right and Ancestor containers, so code that needs the changed feature must take it
     * from the change's context.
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
