/*
 * Creates every concrete change element of the compare model, with one method per type. Each call
 * builds a new instance through the protected constructor of its implementation class, which only
 * this package can reach. The factory holds no state. Returned objects start with remote false, no
 * parent and an empty child list, and callers fill in objects, features and nesting through the
 * setters afterwards.
 */
package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeFactory;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.ConflictReferenceChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.compare.change.RightPending;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ChangeFactoryImpl implements ChangeFactory {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * Creates an instance of the factory.
     */
    public ChangeFactoryImpl() {
        super();
    }

    /**
     * The attribute and both objects are still null, so they must be set before toString is
     * called.
     */
    public AttributeChange createAttributeChange() {
        AttributeChangeImpl attributeChange = new AttributeChangeImpl();
        return attributeChange;
    }

    /**
     * isConflicting is already true here, so ChangeGroupImpl counts this element as a conflict
     * even before any field is set.
     */
    public ConflictAttributeChange createConflictAttributeChange() {
        ConflictAttributeChangeImpl conflictAttributeChange = new ConflictAttributeChangeImpl();
        return conflictAttributeChange;
    }

    public ReferenceChange createReferenceChange() {
        ReferenceChangeImpl referenceChange = new ReferenceChangeImpl();
        return referenceChange;
    }

    public ConflictReferenceChange createConflictReferenceChange() {
        ConflictReferenceChangeImpl conflictReferenceChange = new ConflictReferenceChangeImpl();
        return conflictReferenceChange;
    }

    /**
     * Extends FeatureChangeImpl but carries no feature, only left, right and ancestor objects.
     */
    public ConflictChange createConflictChange() {
        ConflictChangeImpl conflictChange = new ConflictChangeImpl();
        return conflictChange;
    }

    public ChangeGroup createChangeGroup() {
        ChangeGroupImpl changeGroup = new ChangeGroupImpl();
        return changeGroup;
    }

    public ChangeModel createChangeModel() {
        ChangeModelImpl changeModel = new ChangeModelImpl();
        return changeModel;
    }

    /**
     * LeftPending and RightPending share the container, reference and anchor fields of
     * PendingReferenceImpl and differ in which side's object they hold.
     */
    public LeftPending createLeftPending() {
        LeftPendingImpl leftPending = new LeftPendingImpl();
        return leftPending;
    }

    public RightPending createRightPending() {
        RightPendingImpl rightPending = new RightPendingImpl();
        return rightPending;
    }
} //ChangeFactoryImpl
