package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.change.FeatureChange;

import org.eclipse.emf.ecore.EObject;

/**
 * An abstract implementation of the model object '<em><b>Feature Change</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.FeatureChangeImpl#getLeftObject <em>Left Object</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.FeatureChangeImpl#getRightObject <em>Right Object</em>}</li>
 *   </ul>
 * </p>
 */
public abstract class FeatureChangeImpl extends ChangeElementImpl implements FeatureChange {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getLeftObject() <em>Left Object</em>}' reference.
     * @see #getLeftObject()
     */
    private EObject _leftObject;

    /**
     * The cached value of the '{@link #getRightObject() <em>Right Object</em>}' reference.
     * @see #getRightObject()
     */
    private EObject _rightObject;

    protected FeatureChangeImpl() {
        super();
    }

    /**
     * The left and right objects are the two sides whose feature values the subclasses read in
     * toString. Both start as null and must be set before a label is built.
     */
    public EObject getLeftObject() {
        return _leftObject;
    }

    public EObject getRightObject() {
        return _rightObject;
    }

    /**
     * Stored as given, with no null check. Later toString calls read whatever was last set.
     */
    public void setLeftObject(EObject leftElement) {
        _leftObject = leftElement;
    }

    public void setRightObject(EObject rightElement) {
        _rightObject = rightElement;
    }
} //FeatureChangeImpl
