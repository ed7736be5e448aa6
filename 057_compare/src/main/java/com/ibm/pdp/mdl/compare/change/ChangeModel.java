package com.ibm.pdp.mdl.compare.change;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The Change Model is the parent model of any tree structure built from a model comparison.
 * It contains all {@link ChangeGroup} defining the changes that occurred on a given {@link #setLeftRoot(EObject) left object}.
 * The changes may have suffered from other changes in a corresponding {@link #getRightRoot() right object}. If so, the
 * right object is indicated as being the {@link #getRightRoot() right root}.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createChangeModel()
 */
public interface ChangeModel
 {

    /**
     * ChangeModel is not a ChangeElement, so getParent, which returns a ChangeElement, can never
     * return it. Groups placed directly under the model therefore have a null or group parent.
     * getContents may mix ChangeGroup and PendingReference elements, so each element must be
     * type-checked. The right root is set only when the right side also changed, and the left root
     * has no getter here.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Gets the container for all change groups to process.
     * 
     * @return the container for all change groups to process
     */
    ChangeGroup getChangeGroup();

    /**
     * Sets the container for all change groups to process.
     * 
     * @param value the container for all change groups to process
     */
    void setChangeGroup(ChangeGroup value);

    /**
     * Sets the context root in the model resulting from the M2MMerge (<em>Left</em> in M2MMerge).
     * 
     * @param value the context root in the model resulting from the M2MMerge
     */
    void setLeftRoot(EObject value);
    
    /**
     * Gets the context root in the remote model used in M2MMerge (<em>Right</em> in M2MMerge).
     * 
     * @return the context root in the remote model used in M2MMerge
     */
    EObject getRightRoot();

    /**
     * Sets the context root in the remote model used in M2MMerge (<em>Right</em> in M2MMerge).
     * 
     * @param value the context root in the remote model used in M2MMerge
     */
    void setRightRoot(EObject value);

    /**
     * Gets the context root in the <em>Ancestor</em> model computed by M2MMerge.
     * 
     * @return the context root in the <em>Ancestor</em> model computed by M2MMerge
     */
    EObject getAncestorRoot();

    /**
     * Sets the context root in the <em>Ancestor</em> model computed by M2MMerge.
     * 
     * @param value the context root in the <em>Ancestor</em> model computed by M2MMerge
     */
    void setAncestorRoot(EObject value);
    
    /**
     * Gets the total number of changes this change model contains (including all its descendants).
     * 
     * @return the total number of changes this change model contains
     */
    int nbAllChanges();
    
    /**
     * Gets the change elements directly contained in this change model. Depending on the change model creation context,
     * these contents may be instances of {@link ChangeGroup} and/or {@link PendingReference}. 
     * 
     * @return the change elements directly contained in this change model
     */
    List<ChangeElement> getContents();
    
}
