package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a pending reference per object, known in Left (Right in M2MMerge).
 * It contains the corresponding object in the Right model (Left in M2MMerge) and
 * the object in the ancestor model linking the objects together.
 * The resulting model container is referenced in the right anchor object.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createLeftPending()
 */
public interface LeftPending extends PendingReference {

    /**
     * Mirrors RightPending. This type holds the object known on the Left and anchors it to its
     * counterpart in the merge result through getRightAnchor. RightPending pairs a Right object
     * with a left anchor. The containers, the reference and the ancestor anchor are inherited.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
        + "5724-T07\n"
        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * Gets the object corresponding to the one changed in <em>Left</em> (<em>Right</em> in M2MMerge).
     * 
     * @return the object corresponding to the one changed in <em>Left</em>
     */
    EObject getLeftObject();

    /**
     * Sets the object corresponding to the one changed in <em>Left</em> (<em>Right</em> in M2MMerge).
     * 
     * @param value the object corresponding to the one changed in <em>Left</em>
     */
    void setLeftObject(EObject value);

    /**
     * Gets the object corresponding to the <em>Left</em> in the model resulting from the M2MMerge.
     * 
     * @return the object corresponding to the <em>Left</em> in the model resulting from the M2MMerge
     */
    EObject getRightAnchor();

    /**
     * Sets the object corresponding to the <em>Left</em> in the model resulting from the M2MMerge.
     * 
     * @param value the object corresponding to the <em>Left</em> in the model resulting from the M2MMerge
     */
    void setRightAnchor(EObject value);

}
