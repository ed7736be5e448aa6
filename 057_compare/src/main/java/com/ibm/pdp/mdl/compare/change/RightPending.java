package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a pending reference per object, known in Right (Left in M2MMerge).
 * It contains the corresponding object in the Left model (Right in M2MMerge) and
 * the object in the ancestor model linking the objects together.
 * Links are known in Left (Right in M2MMerge) and it references the matching
 * object in the resulting model.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createRightPending()
 */
public interface RightPending extends PendingReference {

    /**
     * Mirrors LeftPending. This type holds the object known on the Right and anchors it to its
     * counterpart in the merge result through getLeftAnchor. The containers, the reference and the
     * ancestor anchor come from PendingReference, so both subtypes describe the same link from
     * opposite sides.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
        + "5724-T07\n"
        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * Gets the object corresponding to the one changed in <em>Right</em> (<em>Left</em> in M2MMerge).
     * 
     * @return the object corresponding to the one changed in <em>Right</em>
     */
    EObject getRightObject();

    /**
     * Sets the object corresponding to the one changed in <em>Right</em> (<em>Left</em> in M2MMerge).
     * 
     * @param value the object corresponding to the one changed in <em>Right</em>
     */
    void setRightObject(EObject value);

    /**
     * Gets the object corresponding to the <em>Right</em> in the model resulting from the M2MMerge.
     * 
     * @return the object corresponding to the <em>Right</em> in the model resulting from the M2MMerge
     */
    EObject getLeftAnchor();

    /**
     * Sets the object corresponding to the <em>Right</em> in the model resulting from the M2MMerge.
     * 
     * @param value the object corresponding to the <em>Right</em> in the model resulting from the M2MMerge
     */
    void setLeftAnchor(EObject value);

}
