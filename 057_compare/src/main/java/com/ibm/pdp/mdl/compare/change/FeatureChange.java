package com.ibm.pdp.mdl.compare.change;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a change made in either <em>Left</em> or <em>Right</em> context.
 * The <em>Ancestor</em> is available in the parent context. The {@link EObject} containers in each context are
 * referenced in this interface.
 * This interface is abstract and will not be found in created change models.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createAttributeChange()
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createReferenceChange()
 */
public interface FeatureChange extends ChangeElement
 {

    /**
     * Left and Right in this model are swapped relative to M2MMerge: Left is the remote object and
     * Right is the merge result. Only subtypes are ever created. The Ancestor is kept on the
     * parent or on the conflict subtypes, not here.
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
    EObject getLeftObject();

    /**
     * Sets the object corresponding to the one changed in <em>Left</em> (<em>Right</em> in M2MMerge).
     * 
     * @param value the object corresponding to the one changed in <em>Left</em>
     */
    void setLeftObject(EObject value);

    /**
     * Gets the object resulting from the change.
     * 
     * @return the object resulting from the change
     */
    EObject getRightObject();

    /**
     * Sets the object resulting from the change.
     * 
     * @param value the object resulting from the change
     */
    void setRightObject(EObject value);
    
}
