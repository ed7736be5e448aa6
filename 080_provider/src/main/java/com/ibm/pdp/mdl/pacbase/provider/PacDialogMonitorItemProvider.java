package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor} object.
 */
public class PacDialogMonitorItemProvider extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This is the copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This constructs an instance from a factory.
     */
    public PacDialogMonitorItemProvider(AdapterFactory adapterFactory) {
        // The factory is cast to ComposeableAdapterFactory when the Monitor descriptor is built,
        // so it must implement that interface.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // Built once and cached, with the inherited Entity descriptors first. Only the object from
        // the first call is used.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addMonitorPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Monitor feature.
     */
    protected void addMonitorPropertyDescriptor(Object object) {
        // The property is settable and single-line, with sorted choices and no static icon,
        // category or filter flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialogMonitor_monitor_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialogMonitor_monitor_feature", "_UI_PacDialogMonitor_type"),
                  PacbasePackage.Literals.PAC_DIALOG_MONITOR__MONITOR,
                  true,
                  false,
                  true,
                  null,
                  null,
                  null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     */
    public Collection getChildrenFeatures(Object object) {
        // Built once and cached. Called screens are the children shown in the tree and the feature
        // used for add, remove and move commands.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(PacbasePackage.Literals.PAC_DIALOG_MONITOR__PAC_SCREENS_CALLED);
        }
        return childrenFeatures;
    }

    /**
     * Returns the feature used to add the given child; delegates to the superclass.
     */
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // This adds no behaviour beyond the superclass.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the PacDialogMonitor image.
     */
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogMonitor"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // The label never uses data from the monitor, so all monitors show the same text.
        return getString("_UI_PacDialogMonitor_type");
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // This is a literal feature ID relative to PacDialogMonitor and must follow that class's
        // feature numbering.
        switch (notification.getFeatureID(PacDialogMonitor.class)) {
            case 1:
                // Only the content is refreshed, because the label is constant and cannot change.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // A new PacScreenCalledMonitor is created on each call.
        newChildDescriptors.add
            (createChildParameter
                 (PacbasePackage.Literals.PAC_DIALOG_MONITOR__PAC_SCREENS_CALLED,
                  PacbaseFactory.eINSTANCE.createPacScreenCalledMonitor()));
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // Strings and images for this provider, including the icon in getImage, are resolved from
        // this plugin.
        return PacbaseEditPlugin.INSTANCE;
    }

}
