/*
 * Wraps EMF model content as nodes of an outline tree. A node holds an object (alone or reached
 * through a reference), the list value of a reference, or a single attribute. Children are
 * computed lazily from the object's class metadata or from the list's elements, filtered through
 * PTLabelFactory, and each child points back to its parent. Two child lists are filled together in
 * one pass: one with attribute and reference nodes, the other with reference and list-element
 * nodes only.
 */
package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class PTOutlineItem {

    /**
     * The constructor decides which fields are set. Attribute nodes carry only _eAttribute, list
     * nodes a reference and a list, and object nodes an object plus, possibly, the reference that
     * reached it.
     */
    private EReference _eReference;
    private EObject _eObject;
    private EList<?> _eList;
    private EAttribute _eAttribute;
    /**
     * Set by the node that builds this one as a child. It stays null for a root and for any node
     * created directly.
     */
    private PTOutlineItem _parent;
    /**
     * Both lists stay null until the first call to getChildren or getChildrenRefs, which creates
     * and fills them together.
     */
    private List<PTOutlineItem> _children = null;
    private List<PTOutlineItem> _childrenRefs = null;

    /**
     * Constructor
     * 
     * @param eObject Ecore object
     */
    public PTOutlineItem(EObject eObject) {
        super();
        this._eObject = eObject;
    }

    /**
     * Constructor
     * 
     * @param eReference Ecore reference
     * @param eObject Ecore object
     */
    public PTOutlineItem(EReference eReference, EObject eObject) {
        super();
        this._eReference = eReference;
        this._eObject = eObject;
    }

    /**
     * Constructor
     * 
     * @param eReference Ecore reference
     * @param eList Ecore object list
     */
    public PTOutlineItem(EReference eReference, EList<?> eList) {
        super();
        this._eReference = eReference;
        this._eList = eList;
    }

    /**
     * Constructor
     * 
     * @param eAttribute Ecore attribute
     */
    public PTOutlineItem(EAttribute eAttribute) {
        super();
        this._eAttribute = eAttribute;
    }

    /**
     * Get Ecore reference
     * 
     * @return Ecore reference
     */
    public EReference getEReference() {
        return _eReference;
    }

    /**
     * Get Ecore object
     * 
     * @return Ecore object
     */
    public EObject getEObject() {
        return _eObject;
    }

    /**
     * Get Ecore object list
     * 
     * @return Ecore object list
     */
    public EList<?> getEList() {
        return _eList;
    }

    /**
     * Get Ecore attribute
     * 
     * @return Ecore attribute
     */
    public EAttribute getEAttribute() {
        return _eAttribute;
    }

    /**
     * Get parent outline item
     * 
     * @return parent outline item
     */
    public PTOutlineItem getParent() {
        return _parent;
    }

    /**
     * Get children outline items
     * 
     * @return children outline items
     */
    public List<PTOutlineItem> getChildren() {
        // Either getter creates both lists before setupChildren. Whichever is called first, the
        // other list is then ready and is not rebuilt.
        if (_children == null) {
            _children = new ArrayList<PTOutlineItem>();
            _childrenRefs = new ArrayList<PTOutlineItem>();
            setupChildren();
        }
        return _children;
    }

    /**
     * Get references outline items
     * 
     * @return references outline items
     */
    public List<PTOutlineItem> getChildrenRefs() {
        if (_childrenRefs == null) {
            _children = new ArrayList<PTOutlineItem>();
            _childrenRefs = new ArrayList<PTOutlineItem>();
            setupChildren();
        }
        return _childrenRefs;
    }

    private void setupChildren() {
        // Attribute nodes have neither an object nor a list, so they end with two empty lists.
        if (getEObject() != null) {
            // An object reached through a non-containment reference is left unexpanded, so cross
            // references do not recurse into their targets.
            if (getEReference() != null && !getEReference().isContainment()) {
                return;
            }
            setupAttributes();
            setupReferences();
        } else if (getEList() != null){
            // This is a list
            for (Object object : getEList()) {
                if (object instanceof EObject) {
                    EObject eObject = (EObject) object;
                    if (PTLabelFactory.accept(eObject)) {
                        PTOutlineItem outlineItem = new PTOutlineItem(getEReference(), eObject);
                        outlineItem._parent = this;
                        _children.add(outlineItem);
                        _childrenRefs.add(outlineItem);
                    }
                }
            }
        }
    }

    private void setupReferences() {
        List<EReference> eAllReferences = getEObject().eClass().getEAllReferences();
        for (EReference eReference : eAllReferences) {
            PTOutlineItem outlineItem = null;
            String sourceClass = null;
            // For an Entity with an owner, the owner's class name is passed to the filter;
            // otherwise null is passed.
            if (getEObject() instanceof Entity) {
                RadicalEntity eOwner = ((Entity) getEObject()).getOwner();
                if (eOwner != null) {
                    sourceClass = eOwner.eClass().getName();
                }
            }
            if (PTLabelFactory.acceptReference(eReference, sourceClass, null)) {
                // A null value, or a value that is neither a list nor an EObject, produces no
                // node. A list produces a node only when isListEmpty finds an accepted element.
                Object object = getEObject().eGet(eReference);
                if (object instanceof EList<?>) {
                    EList<?> eList = (EList<?>) object;
                    if (!isListEmpty(eList)) {
                        outlineItem = new PTOutlineItem(eReference, eList);
                    }
                } else if (object instanceof EObject) {
                    EObject eObject = (EObject) object;
                    outlineItem = new PTOutlineItem(eReference, eObject);
                }
            }
            if (outlineItem != null) {
                outlineItem._parent = this;
                _children.add(outlineItem);
                _childrenRefs.add(outlineItem);
            }
        }
    }

    /**
     * An empty list and a list holding only rejected or non-EObject values both count as empty.
     */
    private boolean isListEmpty(EList<?> eList) {
        for (Object object : eList) {
            if (object instanceof EObject) {
                if (PTLabelFactory.accept((EObject) object)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Attribute nodes go into _children only, never _childrenRefs. They are added before reference
     * nodes, so _children lists attributes first.
     */
    private void setupAttributes() {
        String ownerClass = null;
        if (getEObject() instanceof Entity) {
            RadicalEntity eOwner = ((Entity) getEObject()).getOwner();
            if (eOwner != null) {
                ownerClass = eOwner.eClass().getName();
            }
        }
        List<EAttribute> eAllAttributes = getEObject().eClass().getEAllAttributes();
        for (EAttribute eAttribute : eAllAttributes) {
            if (PTLabelFactory.acceptAttribute(eAttribute, ownerClass)) {
                PTOutlineItem outlineItem = new PTOutlineItem(eAttribute);
                outlineItem._parent = this;
                _children.add(outlineItem);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // Gives "name->Class" for a reference to an object, the reference name alone for a list
        // node, the class name for a root object, and an empty string for an attribute node.
        if (getEReference() != null) {
            buffer.append(getEReference().getName());
            if (getEObject() != null) {
                buffer.append("->").append(getEObject().eClass().getName()); //$NON-NLS-1$
            }
        } else if (getEObject() != null) {
            buffer.append(getEObject().eClass().getName());
        }
        return buffer.toString();
    }
}
