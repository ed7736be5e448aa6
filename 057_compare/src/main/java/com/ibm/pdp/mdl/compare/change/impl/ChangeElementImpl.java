package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.change.ChangeElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * An abstract implementation of the model object '<em><b>Change Element</b></em>'.
 *
 */
public abstract class ChangeElementImpl implements ChangeElement {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '_remote' attribute.
     * @see #isRemote()
     */
    private boolean _remote = false;

    /**
     * The cached value of the '_parent' reference.
     * @see #getParent()
     */
    private ChangeElement _parent;

    /**
     * The cached value of the '_changeElements' containment reference list.
     * @see #getChangeElements()
     */
    private List<ChangeElement> _changeElements;

    /**
     * Returns the display name of an (EObject).
     *
     * @param eObject
     *            the EObject
     * @return the class name, followed by the value of the "name" attribute if there is one
     */
    protected static String getDisplayName(EObject eObject) {
        // The result is the class name, then a space and the name value when the class has an
        // attribute called "name". For example, a class Field whose name is AMOUNT gives "Field
        // AMOUNT". The eObject must not be null.
        StringBuilder buffer = new StringBuilder();
        // default display text
        buffer.append(eObject.eClass().getName());
        // looks for name attribute
        for (EAttribute eAttribute : eObject.eClass().getEAllAttributes()) {
            // Only the first attribute named exactly "name" is used, inherited attributes
            // included. An unset value is appended as the text "null".
            if (eAttribute.getName().equals("name")) {
                buffer.append(" ").append(eObject.eGet(eAttribute));
                break;
            }
        }
        return buffer.toString();
    }

    protected ChangeElementImpl() {
        super();
    }

    /**
     * Overridden by the subclasses that can be in conflict.
     */
    public boolean isConflicting() {
        return false;
    }

    public boolean isRemote() {
        return _remote;
    }

    public void setRemote(boolean remote) {
        _remote = remote;
    }

    public ChangeElement getParent() {
        return _parent;
    }

    public void setParent(ChangeElement value) {
        _parent = value;
    }

    public List<ChangeElement> getChangeElements() {
        // The list is created on first access, so this method never returns null. Children are
        // added through the list it returns.
        if (_changeElements == null) {
            _changeElements = new ArrayList<ChangeElement>();
        }
        return _changeElements;
    }

    @Override
    public String toString() {
        // The text starts with Object's class name and hash code, followed by the conflicting and
        // remote flags.
        StringBuilder buffer = new StringBuilder(super.toString());
        buffer.append(" (conflicting: ");
        buffer.append(isConflicting());
        buffer.append(", remote: ");
        buffer.append(isRemote());
        buffer.append(')');
        return buffer.toString();
    }
} //ChangeElementImpl
