package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Represents a pending reference, defined for an from two reference holders in <em>Left</em> and <em>Right</em>
 * (<em>Right</em> and <em>Left</em> in M2MMerge) contexts.
 * The <em>Ancestor</em> container is available in the parent context.
 * This interface is abstract and will not be found in created change models.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createLeftPending()
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createRightPending()
 */
public interface PendingReference extends ChangeElement
 {

    /**
     * This is not a FeatureChange, so it has no left or right object of its own. Each subtype adds
     * one object from its side plus an anchor on the opposite side. The two containers, the shared
     * EReference and the Ancestor anchor together identify one pending link, and these elements
     * can sit directly in ChangeModel contents.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Gets the object corresponding to the one changed in <em>Left</em> (<em>Right</em> in M2MMerge).
     * 
     * @return the object corresponding to the one changed in <em>Left</em>
     */
    EObject getLeftContainer();

    /**
     * Sets the object corresponding to the one changed in <em>Left</em> (<em>Right</em> in M2MMerge).
     * 
     * @param value the object corresponding to the one changed in <em>Left</em>
     */
    void setLeftContainer(EObject value);

    /**
     * Gets the object corresponding to the <em>Right</em> (<em>Left</em> in M2MMerge).
     * 
     * @return the object corresponding to the <em>Right</em>
     */
    EObject getRightContainer();

    /**
     * Sets the object corresponding to the <em>Right</em> (<em>Left</em> in M2MMerge).
     * 
     * @param value the object corresponding to the <em>Right</em>
     */
    void setRightContainer(EObject value);
    
    /**
     * Gets the reference pending to the references objects.
     * 
     * @return the reference pending to the references objects
     */
    EReference getReference();

    /**
     * Sets the reference pending to the references objects.
     * 
     * @param value the reference pending to the references objects
     */
    void setReference(EReference value);
    
    /**
     * Gets the object corresponding to the common source in the Ancestor model.
     * 
     * @return the object corresponding to the common source in the Ancestor model
     */
    EObject getAncestorAnchor();
    
    /**
     * Sets the object corresponding to the common source in the Ancestor model.
     * 
     * @param value the object corresponding to the common source in the Ancestor model
     */
    void setAncestorAnchor(EObject value);
    
}
