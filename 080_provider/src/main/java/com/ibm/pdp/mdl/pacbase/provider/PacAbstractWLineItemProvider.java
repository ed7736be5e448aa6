package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine} object. <!-- begin-user-doc
 * --> <!-- end-user-doc -->
 * @generated
 */
public class PacAbstractWLineItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
        IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * Copyright header. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n"
            + "5724-T07\n"
            + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * This constructs an instance from a factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public PacAbstractWLineItemProvider(AdapterFactory adapterFactory) {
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

            addCobolPositionPropertyDescriptor(object);
            addLineNumberPropertyDescriptor(object);
            addOccursPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Line Number feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected void addLineNumberPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractWLine_lineNumber_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractWLine_lineNumber_feature",
                        "_UI_PacAbstractWLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_WLINE__LINE_NUMBER, true,
                false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Cobol Position feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected void addCobolPositionPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractWLine_cobolPosition_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractWLine_cobolPosition_feature",
                        "_UI_PacAbstractWLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_WLINE__COBOL_POSITION,
                true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Occurs feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected void addOccursPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
                .getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractWLine_occurs_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractWLine_occurs_feature",
                        "_UI_PacAbstractWLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_WLINE__OCCURS, true, false,
                false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getText(Object object) {
        String label = ((PacAbstractWLine) object).getCobolPosition();
        return label == null || label.length() == 0 ? getString("_UI_PacAbstractWLine_type") : getString("_UI_PacAbstractWLine_type")
                + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it
     * passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(PacAbstractWLine.class)) {
            case 0:
            case 1:
            case 2:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ResourceLocator getResourceLocator() {
        return PacbaseEditPlugin.INSTANCE;
    }

}
