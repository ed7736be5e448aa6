package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacAssignedTextLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine} object. <!-- begin-user-doc
 * --> <!-- end-user-doc -->
 * @generated
 */
public class PacAssignedTextLineItemProvider extends PacVolumeLineItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

    /**
     * Copyright header. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5725-H03\n"
            + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This constructs an instance from a factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public PacAssignedTextLineItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public List getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addAssignedFromPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Assigned From feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected void addAssignedFromPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_PacAssignedTextLine_assignedFrom_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_PacAssignedTextLine_assignedFrom_feature",
                        "_UI_PacAssignedTextLine_type"), PacbasePackage.Literals.PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM,
                true, false, true, null, null, null));
    }

    /**
     * This returns PacAssignedTextLine.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("full/obj16/PacAssignedTextLine"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public String getText(Object object) {
        PacAssignedTextLine pacAssignedTextLine = (PacAssignedTextLine) object;
        return getString("_UI_PacAssignedTextLine_type") + " " + pacAssignedTextLine.isAppendix();
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it
     * passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

}
