/*
 * A meta-entity that also holds a list of type name strings under feature ID 17, created lazily on
 * first access. The reflective eGet, eSet, eUnset and eIsSet overrides handle that ID themselves
 * and hand every other ID to the parent class, so inherited features keep working. toString
 * appends the list to the parent text.
 */
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntityType;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object ' <em><b>Meta Entity Type</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.impl.MetaEntityTypeImpl#getTypeNames <em>Type Names</em>}</li>
 * </ul>
 * </p>
 */
public class MetaEntityTypeImpl
    extends MetaEntityImpl
    implements MetaEntityType
{
	public final static String copyright = 
		"Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" +
		"(C) Copyright Example Vendor Inc. 2011, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
  	
	/**
     * The cached value of the '{@link #getTypeNames() <em>Type Names</em>}' attribute list.
     * @see #getTypeNames()
     */
    protected EList<String> typeNames;

    /**
     * Protected so that instances come from the kernel factory, which uses classifier ID 32.
     */
    protected MetaEntityTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return KernelPackage.Literals.META_ENTITY_TYPE;
    }

    /**
     * Creates the list only on first call, so an object that never reads its type names allocates
     * none. The list is owned by this object under feature ID 17 and, being a unique data-type
     * list, keeps a given string at most once.
     */
    public EList<String> getTypeNames() {
        if (typeNames == null) {
            // The 17 must match the feature ID used in the reflective switches below, or change
            // notifications would report the wrong feature.
            typeNames = new EDataTypeUniqueEList<String>(String.class, this, 17);
        }
        return typeNames;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Only ID 17 is answered here; resolve and coreType do not affect a plain string list.
        switch (featureID) {
            case 17:
                return getTypeNames();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 17:
                // Replaces the contents rather than the list object, so references to the list
                // held elsewhere stay valid; duplicates in newValue collapse to one entry.
                getTypeNames().clear();
                // newValue is cast unchecked and must be a collection of strings; by this point
                // the old names are already cleared.
                getTypeNames().addAll((Collection<? extends String>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 17:
                // Unsetting empties the list but keeps the list object, which is enough for eIsSet
                // to report false.
                getTypeNames().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 17:
                // Both a never-created list and an empty one count as unset, so ["A"] reports true
                // while [] reports false.
                return typeNames != null && !typeNames.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy only the parent text is printed, so the type names are not read.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (typeNames: ");
        // A list that was never accessed prints as null here instead of as an empty list.
        result.append(typeNames);
        result.append(')');
        return result.toString();
    }

} // MetaEntityTypeImpl
