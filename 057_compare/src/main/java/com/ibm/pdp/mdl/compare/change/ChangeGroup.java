package com.ibm.pdp.mdl.compare.change;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * This file represents a change group present directly under a {@link ChangeModel}. It defines a
 * {@link #getObject() base object} that serves as container for all descendants changes. The object is most
 * of the time the object that has been created/updated or has suffered from modification in the left model. But
 * it can also be the object in which some reference has been added or removed. In that case, it is the left object
 * where the given reference has been changed. It can also be an object corresponding in both left and right models,
 * that are modified independently, in a reference conflict context for example. The {@link #getObject() base object}
 * is in that case the corresponding left object of the right one.
 * 
 * @see com.ibm.pdp.mdl.compare.change.ChangeFactory#createChangeGroup()
 */
public interface ChangeGroup extends ChangeElement
 {

    /**
     * getObject always refers to the object in the left model, even when the change is known from
     * the right. Right objects must therefore be mapped to their left counterparts before they are
     * looked up here. getContents lists direct children only, while the nbAll counts cover the
     * whole subtree.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * Gets the object added or modified in the left model (<em>Left</em> in M2MMerge).
     * 
     * @return the object added or modified in the left model
     */
    EObject getObject();

    /**
     * Sets the object added or modified in the left model (<em>Left</em> in M2MMerge).
     * 
     * @param value the object added or modified in the left model
     */
    void setObject(EObject value);
    
    /**
     * Gets the total number of changes this change group contains (including all its descendants).
     * 
     * @return the total number of changes this change group contains
     */
    int nbAllChanges();
    
    /**
     * Gets the total number of conflicting changes this change group contains (including all its descendants).
     * 
     * @return the total number of conflicting changes this change group contains
     */
    int nbAllConflictChanges();
    
    /**
     * Gets the change elements directly contained in this change group. 
     * 
     * @return the change elements directly contained in this change group
     */
    List<ChangeElement> getContents();
    
}
