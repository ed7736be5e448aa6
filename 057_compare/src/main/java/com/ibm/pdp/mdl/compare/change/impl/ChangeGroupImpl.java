/*
 * Groups change elements under one model object and aggregates over the tree they form. The
 * counting methods and isConflicting recurse into nested groups, and getContents flattens the
 * tree. Only leaves are counted; a group contributes just what lies below it. toString picks one
 * of two label patterns depending on whether any conflicting leaf exists underneath.
 */
package com.ibm.pdp.mdl.compare.change.impl;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>Change Group</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.pdp.mdl.compare.change.impl.ChangeGroupImpl#getObject <em>Object</em>}</li>
 *   </ul>
 * </p>
 */
public class ChangeGroupImpl extends ChangeElementImpl implements ChangeGroup {
    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n"
        + "(C) Copyright Sample Vendor 2012.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * The cached value of the '{@link #getObject() <em>Object</em>}' attribute.
     * @see #getObject()
     */
    private EObject _eObject;

    protected ChangeGroupImpl() {
        super();
    }

    public EObject getObject() {
        return _eObject;
    }

    public void setObject(EObject value) {
        _eObject = value;
    }

    /**
     * Counts the changes of this group, nested groups being counted by their own changes.
     */
    public int nbAllChanges() {
        // For example, children A, a nested group holding B and C, and D give 1 + 2 + 1 = 4. An
        // empty group gives 0.
        int result = 0;
        for (ChangeElement changeElement : getChangeElements()) {
            if (changeElement instanceof ChangeGroup) {
                result += ((ChangeGroup)changeElement).nbAllChanges();
            }
            else {
                result++;
            }
        }
        return result;
    }

    /**
     * Counts the conflicting changes of this group, nested groups included.
     */
    public int nbAllConflictChanges() {
        // Only leaves whose isConflicting is true are counted; nested groups are descended into
        // rather than counted themselves.
        int result = 0;
        for (ChangeElement changeElement : getChangeElements()) {
            if (changeElement instanceof ChangeGroup) {
                result += ((ChangeGroup)changeElement).nbAllConflictChanges();
            }
            else {
                if (changeElement.isConflicting()) {
                    result++;
                }
            }
        }
        return result;
    }

    @Override
    public boolean isConflicting() {
        // Only direct children are checked here, but a nested group answers through this same
        // override. So a conflict at any depth makes every enclosing group conflicting, while an
        // empty group is not conflicting.
        for (ChangeElement changeElement : getChangeElements()) {
            if (changeElement.isConflicting()) {
                return true;
            }
        }
        return false;
    }

    public List<ChangeElement> getContents() {
        // A new list is built on each call, in pre-order, with groups included. Each child is
        // added before its subgroup's contents, so A, G(B, C), D yields A, G, B, C, D.
        List<ChangeElement> contents = new ArrayList<ChangeElement>();
        for (ChangeElement changeElement : getChangeElements()) {
            contents.add(changeElement);
            if (changeElement instanceof ChangeGroup) {
                //navigate into changes of changes
                contents.addAll(((ChangeGroup)changeElement).getContents());
            }
        }
        return contents;
    }

    @Override
    public String toString() {
        String toString = null;
        Object[] array = null;
        // Computed once because the count both selects the pattern and is passed as its third
        // argument. getObject must be set before getDisplayName is called.
        int nbConflict = nbAllConflictChanges();
        if(nbConflict > 0) {
        	array = new Object[] { nbAllChanges(), getDisplayName(getObject()), nbConflict};
        	toString = PTChangeLabel.getString(PTChangeLabel._ChangeGroupWithConflict, array);
        } else {
        	array = new Object[] { nbAllChanges(), getDisplayName(getObject())};
        	toString = PTChangeLabel.getString(PTChangeLabel._ChangeGroup, array);
        }
        return toString;
    }
} //ChangeGroupImpl
