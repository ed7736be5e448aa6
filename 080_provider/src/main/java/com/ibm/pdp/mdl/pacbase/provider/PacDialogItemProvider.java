/*
 * Adapts PacDialog model objects for EMF.Edit viewers, property sheets and create-child menus.
 * Property descriptors and children features are cached in the inherited lists
 * itemPropertyDescriptors and childrenFeatures, which stay null until the first request and are
 * then built once: superclass entries first, then this class's own. The icon depends on the dialog
 * type, and the label is the type name plus the dialog name. Model notifications go through
 * updateChildren and are then turned into label-only or content-only viewer refreshes, with
 * unmatched ones passed to the superclass. New-child descriptors add a PacDialogMonitor under the
 * monitors feature, and create-child text names the feature for the documentation and line
 * features.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialog} object.
 */
public class PacDialogItemProvider extends PacAbstractDialogItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
    /**
     * This is the copyright.
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This constructs an instance from a factory.
     */
    public PacDialogItemProvider(AdapterFactory adapterFactory) {
        // The factory is stored by the superclass and later cast to ComposeableAdapterFactory in
        // every add*PropertyDescriptor method, so a factory without that interface fails with
        // ClassCastException once descriptors are requested.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The list is built only on the first call; later calls return the same cached list, and
        // their object argument is not used.
        if (itemPropertyDescriptors == null) {
            // The superclass call must come first because it creates the list and fills in the
            // inherited descriptors; each add method below appends to that list and would fail on
            // a null list.
            super.getPropertyDescriptors(object);

            // The order of these calls is the order of the descriptors in the returned list.
            addOptionsPropertyDescriptor(object);
            addFirstScreenCodePropertyDescriptor(object);
            addErrorMessageFileOrganizationPropertyDescriptor(object);
            addErrorMessageFileExternalNamePropertyDescriptor(object);
            addComplementCommonAreaLengthPropertyDescriptor(object);
            addCommonAreaPropertyDescriptor(object);
            addPacBlockBasePropertyDescriptor(object);
            addErrorMessageFileClientOrganizationPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Options feature.
     */
    protected void addOptionsPropertyDescriptor(Object object) {
        // The arguments are: the root factory so that values get the whole composed adapter set,
        // the label, and a description built from the description template with the feature and
        // type keys. Then the flags: settable true, multi-line false, sort choices false. Last
        // come the generic value icon, no category and no filter flags.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_options_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_options_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__OPTIONS,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the First Screen Code feature.
     */
    protected void addFirstScreenCodePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_firstScreenCode_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_firstScreenCode_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__FIRST_SCREEN_CODE,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Error Message File Organization feature.
     */
    protected void addErrorMessageFileOrganizationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_errorMessageFileOrganization_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_errorMessageFileOrganization_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__ERROR_MESSAGE_FILE_ORGANIZATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Error Message File External Name feature.
     */
    protected void addErrorMessageFileExternalNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_errorMessageFileExternalName_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_errorMessageFileExternalName_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__ERROR_MESSAGE_FILE_EXTERNAL_NAME,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Complement Common Area Length feature.
     */
    protected void addComplementCommonAreaLengthPropertyDescriptor(Object object) {
        // Same shape as the other descriptors, but it uses the integral value icon, matching a
        // numeric feature.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_complementCommonAreaLength_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_complementCommonAreaLength_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__COMPLEMENT_COMMON_AREA_LENGTH,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Common Area feature.
     */
    protected void addCommonAreaPropertyDescriptor(Object object) {
        // Unlike the attribute descriptors, choices are sorted (third flag true) and no fixed
        // image is given, so the property sheet shows a sorted picker of candidate objects.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_commonArea_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_commonArea_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__COMMON_AREA,
                  true,
                  false,
                  true,
                  null,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Pac Block Base feature.
     */
    protected void addPacBlockBasePropertyDescriptor(Object object) {
        // Configured like the common area descriptor: settable, single-line, sorted choices and no
        // fixed image.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_pacBlockBase_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_pacBlockBase_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__PAC_BLOCK_BASE,
                  true,
                  false,
                  true,
                  null,
                  null,
                  null));
    }

    /**
     * This adds a property descriptor for the Error Message File Client Organization feature.
     */
    protected void addErrorMessageFileClientOrganizationPropertyDescriptor(Object object) {
        // Configured like the other error message file descriptors: settable, single-line,
        // unsorted, with the generic value icon.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                  getResourceLocator(),
                  getString("_UI_PacDialog_errorMessageFileClientOrganization_feature"),
                  getString("_UI_PropertyDescriptor_description", "_UI_PacDialog_errorMessageFileClientOrganization_feature", "_UI_PacDialog_type"),
                  PacbasePackage.Literals.PAC_DIALOG__ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION,
                  true,
                  false,
                  false,
                  ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                  null,
                  null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     */
    public Collection getChildrenFeatures(Object object) {
        // Cached like the property descriptors; the result drives getChildren and the feature
        // picked for add, remove and move commands.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            // Appended after the inherited features, so monitors appear as tree children of the
            // dialog alongside whatever the superclass contributes.
            childrenFeatures.add(PacbasePackage.Literals.PAC_DIALOG__MONITORS);
        }
        return childrenFeatures;
    }

    /**
     * Returns the feature used to add the given child; delegates to the superclass.
     */
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Pure delegation, so the feature chosen for a child is decided by the superclass from the
        // features listed in getChildrenFeatures.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the image matching the dialog type.
     */
    public Object getImage(Object object) {
        // The cast requires the adapted object to be a PacDialog; any other type throws
        // ClassCastException.
        PacDialog pacDialog = (PacDialog)object;
        // The type is tested against C, MC, MW and SC in turn by identity; a null type or any
        // other value matches none and falls through to the generic dialog icon.
        if (pacDialog.getDialogType() == PacDialogTypeValues._C_LITERAL) {
            // overlayImage wraps the base icon so that decorations can be layered on it rather
            // than replacing it.
            return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogClientServer"));
        } else if (pacDialog.getDialogType() == PacDialogTypeValues._MC_LITERAL) {
            return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientMonitor"));
        } else if (pacDialog.getDialogType() == PacDialogTypeValues._MW_LITERAL) {
            return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientWebMonitor"));
        } else if (pacDialog.getDialogType() == PacDialogTypeValues._SC_LITERAL) {
            return overlayImage(object, getResourceLocator().getImage("full/obj16/PacScreenClientSubMonitor"));
        } else {
            // Fallback used for every type not matched above.
            return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialog"));
        }
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // The name may be null or empty, and both cases are handled below.
        String label = ((PacDialog)object).getName();
        
        // For a name "ABC" the result is the localized type label, a space, then "ABC"; with a
        // null or empty name only the type label is returned, with no trailing space.
        if (label == null || label.length() == 0) {
            return getString("_UI_PacDialog_type");
        } else {
            return getString("_UI_PacDialog_type") + " " + label;
        }
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    public void notifyChanged(Notification notification) {
        // Cached children are refreshed before any viewer notification is fired, so viewers
        // reading children in response see the new state.
        updateChildren(notification);

        // The notification's feature is mapped to its ID within PacDialog before matching; IDs not
        // listed here go on to the superclass at the end.
        switch (notification.getFeatureID(PacDialog.class)) {
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 64:
                // Label update without content refresh: the viewer redraws this item's text and
                // icon but does not rebuild its children. Returning here keeps the superclass from
                // handling the same notification again.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            case 65:
                // Content refresh without label update: the viewer rebuilds this item's children,
                // since this feature affects the tree structure.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        // Reached only for feature IDs not matched above, so inherited features keep the
        // superclass handling.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
        // Inherited child descriptors come first, then this class adds its own entry.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // A fresh PacDialogMonitor is created on every call, so each offered descriptor carries
        // its own new object.
        newChildDescriptors.add
            (createChildParameter
                 (PacbasePackage.Literals.PAC_DIALOG__MONITORS,
                  PacbaseFactory.eINSTANCE.createPacDialogMonitor()));
    }

    /**
     * Return the string for a create child's text.
     */
    public String getCreateChildText(Object owner,
                                     Object feature,
                                     Object child,
                                     Collection selection) {
        Object childFeature = feature;
        Object childObject = child;

        // True for the three documentation features from the kernel package and the four line
        // features from the abstract dialog; any other feature gets the superclass text.
        boolean qualify =
            childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
            childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
            childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||

            childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES ||
            childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES ||
            childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES ||
            childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES;

        if (qualify) {
            // The template receives child type, feature text and owner type, in that order. For
            // example, a child under the GG lines feature is described by its type, that feature's
            // name and the dialog type.
            return getString
                ("_UI_CreateChild_text2",
                 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        // Features not listed above keep the default create-child text.
        return super.getCreateChildText(owner, feature, child, selection);
    }

}
