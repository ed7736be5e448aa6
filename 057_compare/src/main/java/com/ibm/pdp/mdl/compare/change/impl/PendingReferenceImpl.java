package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.change.PendingReference;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * An abstract implementation of the model object '<em><b>Pending Reference</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.PendingReferenceImpl#getLeftContainer <em>Left Container</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.PendingReferenceImpl#getRightContainer <em>Right Container</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.PendingReferenceImpl#getReference <em>Reference</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.PendingReferenceImpl#getAncestorAnchor <em>Ancestor Anchor</em>}</li>
 *   </ul>
 * </p>
 */
public abstract class PendingReferenceImpl extends ChangeElementImpl implements PendingReference {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getLeftContainer() <em>Left Container</em>}' reference.
     * @see #getLeftContainer()
     */
    private EObject _leftContainer;

    /**
     * The cached value of the '{@link #getRightContainer() <em>Right Container</em>}' reference.
     * @see #getRightContainer()
     */
    private EObject _rightContainer;

    /**
     * The cached value of the '{@link #getReference() <em>Reference</em>}' reference.
     * @see #getReference()
     */
    private EReference _reference;

    /**
     * The cached value of the '{@link #getAncestorAnchor() <em>Ancestor Anchor</em>}' reference.
     * @see #getAncestorAnchor()
     */
    private EObject _ancestorAnchor;

    /**
     * Shared state for left and right pending references: the containers on both sides, the
     * reference involved and an ancestor anchor. The values are only stored here, with no checks.
     */
    protected PendingReferenceImpl() {
        super();
    }

    public EObject getLeftContainer() {
        return _leftContainer;
    }

    public void setLeftContainer(EObject value) {
        _leftContainer = value;
    }

    public EObject getRightContainer() {
        return _rightContainer;
    }

    public void setRightContainer(EObject value) {
        _rightContainer = value;
    }

    /**
     * None of these four fields is read by the subclasses' toString methods. They are kept for
     * callers working on the pending reference.
     */
    public EReference getReference() {
        return _reference;
    }

    public void setReference(EReference value) {
        _reference = value;
    }

    public EObject getAncestorAnchor() {
        return _ancestorAnchor;
    }

    public void setAncestorAnchor(EObject value) {
        _ancestorAnchor = value;
    }

} //PendingReferenceImpl
