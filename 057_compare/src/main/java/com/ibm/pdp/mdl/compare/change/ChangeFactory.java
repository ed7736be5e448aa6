package com.ibm.pdp.mdl.compare.change;

import com.ibm.pdp.mdl.compare.change.impl.ChangeFactoryImpl;

/**
 * The factory used to build MDL Change Model elements.
 */
public interface ChangeFactory
 {

    /**
     * eINSTANCE is built when the interface is first initialized, and each create method returns a
     * new object. The conflict types extend AttributeChange and ReferenceChange, so code that
     * dispatches with instanceof must test the conflict subtype first. FeatureChange and
     * PendingReference have no create method because they are abstract.
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    /**
     * The singleton instance of the factory.
     */
    ChangeFactory eINSTANCE = new ChangeFactoryImpl();

    /**
     * Returns a new object of class '<em>Attribute Change</em>'.
     * 
     * @return a new object of class '<em>Attribute Change</em>'
     */
    AttributeChange createAttributeChange();

    /**
     * Returns a new object of class '<em>Conflict Attribute Change</em>'.
     * 
     * @return a new object of class '<em>Conflict Attribute Change</em>'
     */
    ConflictAttributeChange createConflictAttributeChange();

    /**
     * Returns a new object of class '<em>Reference Change</em>'.
     * 
     * @return a new object of class '<em>Reference Change</em>'
     */
    ReferenceChange createReferenceChange();

    /**
     * Returns a new object of class '<em>Conflict Reference Change</em>'.
     * 
     * @return a new object of class '<em>Conflict Reference Change</em>'
     */
    ConflictReferenceChange createConflictReferenceChange();

    /**
     * Returns a new object of class '<em>Conflict Change</em>'.
     * 
     * @return a new object of class '<em>Conflict Change</em>'
     */
    ConflictChange createConflictChange();
    
    /**
     * Returns a new object of class '<em>Change Group</em>'.
     * 
     * @return a new object of class '<em>Change Group</em>'
     */
    ChangeGroup createChangeGroup();
    
    /**
     * Returns a new object of class '<em>Change Model</em>'.
     * 
     * @return a new object of class '<em>Change Model</em>'
     */
    ChangeModel createChangeModel();

    /**
     * Returns a new object of class '<em>Left Pending Reference</em>'.
     * 
     * @return a new object of class '<em>Left Pending Reference</em>'
     */
    LeftPending createLeftPending();
    
    /**
     * Returns a new object of class '<em>Right Pending Reference</em>'.
     * 
     * @return a new object of class '<em>Right Pending Reference</em>'
     */
    RightPending createRightPending();
    
}
