package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;
import com.ibm.pdp.mdl.compare.change.ChangeModel;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Model</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ChangeModelImpl#getChangeGroup <em>Change Group</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ChangeModelImpl#getLeftRoot <em>Left Root</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ChangeModelImpl#getRightRoot <em>Right Root</em>}</li>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ChangeModelImpl#getAncestorRoot <em>Ancestor Root</em>}</li>
 *   </ul>
 * </p>
 */
public class ChangeModelImpl implements ChangeModel {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getChangeGroup() <em>Change Group</em>}' reference.
     * @see #getChangeGroup()
     */
    private ChangeGroup _changeGroup;

    /**
     * The cached value of the '{@link #getLeftRoot() <em>Left Root</em>}' attribute.
     * @see #getLeftRoot()
     */
    private EObject _leftRoot;

    /**
     * The cached value of the '{@link #getRightRoot() <em>Right Root</em>}' attribute.
     * @see #getRightRoot()
     */
    private EObject _rightRoot;

    /**
     * The cached value of the '{@link #getAncestorRoot() <em>Ancestor Root</em>}' attribute.
     * @see #getAncestorRoot()
     */
    private EObject _ancestorRoot;

    /**
     * Instances come from the change factory. All four references start as null.
     */
    protected ChangeModelImpl() {
        super();
    }

    public ChangeGroup getChangeGroup() {
        return _changeGroup;
    }

    public void setChangeGroup(ChangeGroup value) {
        _changeGroup = value;
    }

    /**
     * The left, right and ancestor roots are only stored here. Nothing in this class derives them
     * from the change group or checks them against it.
     */
    public EObject getLeftRoot() {
        return _leftRoot;
    }

    public void setLeftRoot(EObject value) {
        _leftRoot = value;
    }

    public EObject getRightRoot() {
        return _rightRoot;
    }

    public void setRightRoot(EObject value) {
        _rightRoot = value;
    }

    public EObject getAncestorRoot() {
        return _ancestorRoot;
    }

    public void setAncestorRoot(EObject value) {
        _ancestorRoot = value;
    }

    public int nbAllChanges() {
        // This delegates to the change group, which must be set before the call. The count covers
        // leaf changes only, not the groups.
        return getChangeGroup().nbAllChanges();
    }

    public List<ChangeElement> getContents() {
        // The same precondition applies. The flattened list holds the group's descendants but not
        // the top group itself.
        return getChangeGroup().getContents();
    }
} //ChangeModelImpl
