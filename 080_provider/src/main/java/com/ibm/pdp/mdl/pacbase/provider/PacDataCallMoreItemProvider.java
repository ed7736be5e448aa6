/*
 * Gives the editor's tree, label and property views their behaviour for a PacDataCallMore model
 * object. getPropertyDescriptors builds, once, the inherited descriptors plus six editable ones,
 * one per PacDataCallMore attribute, each resolved through the same root adapter factory and
 * PacbaseEditPlugin strings. getText and getImage give the object's label and icon. notifyChanged
 * turns model changes into viewer notifications: the six attribute IDs get a label-only refresh
 * and everything else goes to the superclass. The class adds no child kinds of its own.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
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
 * This is the item provider adapter for a PacDataCallMore object.
 */
public class PacDataCallMoreItemProvider extends EntityItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

    public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

    /**
     * The factory must be a ComposeableAdapterFactory, because each add...PropertyDescriptor
     * method casts it to one to reach the root factory; any other factory fails with a
     * ClassCastException when the property sheet first asks for descriptors.
     */
    public PacDataCallMoreItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The descriptor list is built on the first call and then cached in the inherited field,
        // so later calls return the same list whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the list and fills in the inherited descriptors, so the
            // six added below come after them in the property sheet.
            super.getPropertyDescriptors(object);

            addOperatorPropertyDescriptor(object);
            addNegationPropertyDescriptor(object);
            addControlTypePropertyDescriptor(object);
            addControlValuePropertyDescriptor(object);
            addUpdateTargetPropertyDescriptor(object);
            addTransferDirectionPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Operator feature.
     */
    protected void addOperatorPropertyDescriptor(Object object) {
        // The root adapter factory is passed so that editors for referenced values resolve through
        // the whole composed factory. The three booleans make the property settable, single-line
        // and unsorted. The generic value image is used, with no category and no filter flags.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_operator_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_operator_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__OPERATOR,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Negation feature.
     */
    protected void addNegationPropertyDescriptor(Object object) {
        // Built exactly like the operator descriptor; only the label key and the feature literal
        // change, and the two occurrences of the feature key must stay matched or the description
        // names the wrong property.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_negation_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_negation_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__NEGATION,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Control Type feature.
     */
    protected void addControlTypePropertyDescriptor(Object object) {
        // The same pattern is used for the control type attribute.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_controlType_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_controlType_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__CONTROL_TYPE,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Control Value feature.
     */
    protected void addControlValuePropertyDescriptor(Object object) {
        // The same pattern is used for the control value attribute.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_controlValue_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_controlValue_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__CONTROL_VALUE,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Update Target feature.
     */
    protected void addUpdateTargetPropertyDescriptor(Object object) {
        // The same pattern is used for the update target attribute.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_updateTarget_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_updateTarget_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__UPDATE_TARGET,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Transfer Direction feature.
     */
    protected void addTransferDirectionPropertyDescriptor(Object object) {
        // The same pattern is used for the transfer direction attribute, the last descriptor
        // added.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataCallMore_transferDirection_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataCallMore_transferDirection_feature",
                                "_UI_PacDataCallMore_type"),
                        PacbasePackage.Literals.PAC_DATA_CALL_MORE__TRANSFER_DIRECTION,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This returns the PacDataCallMore icon.
     */
    public Object getImage(Object object) {
        // overlayImage lets the EMF framework decorate the base icon, which is looked up by path
        // in the plugin's resources.
        return overlayImage(object,
                getResourceLocator().getImage("full/obj16/PacDataCallMore")); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // The label depends only on the operator value. For example, a null or empty operator
        // gives the bare type text, and an operator "X" gives the type text followed by a space
        // and "X".
        String label = ((PacDataCallMore) object).getOperator();
        return label == null || label.length() == 0 ? getString("_UI_PacDataCallMore_type") //$NON-NLS-1$
                : getString("_UI_PacDataCallMore_type")
                        + " " + label; //$NON-NLS-1$
    }

    /**
     * This handles model notifications by updating the children and by
     * creating a viewer notification, which it passes to the listeners.
     */
    public void notifyChanged(Notification notification) {
        // Child bookkeeping is updated before any listener is told, so a viewer that refreshes in
        // response sees current children.
        updateChildren(notification);

        // Feature IDs 0 to 5 are the attributes shown in the label.
        switch (notification.getFeatureID(PacDataCallMore.class)) {
        // The cases fall through, so all six IDs share one handling path and return before the
        // superclass is consulted.
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            // Content refresh is off and label update is on, so viewers redraw only this element's
            // label and do not rebuild its subtree.
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        }
        // All other feature IDs are handled by the inherited notification logic.
        super.notifyChanged(notification);
    }

    /**
     * This adds the descriptors of the children that can be created under
     * this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors,
            Object object) {
        // Only the superclass's child descriptors are offered; this type adds no creatable
        // children.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // Every getString key and image path in this class is resolved through this plugin
        // singleton.
        return PacbaseEditPlugin.INSTANCE;
    }

}
