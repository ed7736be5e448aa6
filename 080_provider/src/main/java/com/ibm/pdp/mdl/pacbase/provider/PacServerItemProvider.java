/*
 * Adapts PacServer model objects for EMF editing views. It supplies property descriptors, a tree
 * icon chosen by dialog type, a label built from the name, viewer refreshes on model changes, and
 * the menu text for creating children. Property descriptors are built once and cached in
 * itemPropertyDescriptors: the superclass entries come first and the two server features are
 * appended after them. Each change notification goes through updateChildren first, and then either
 * becomes a label-only viewer refresh or is passed to the superclass.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacServer} object.
 *
 */
public class PacServerItemProvider extends PacAbstractDialogServerItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n5724-T07\n(C) Copyright Acme Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacServerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built only on the first call and later calls return the cached list, so the
		// object passed to later calls has no effect.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and fills in the inherited descriptors, so it
			// must run before the two adds below, which write into that list.
			super.getPropertyDescriptors(object);

			addServerExternalNamePropertyDescriptor(object);
			addDialogPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Server External Name feature.
	 */
	protected void addServerExternalNamePropertyDescriptor(Object object) {
		// The flags after the feature make the property settable, single-line and unsorted, and
		// the generic value image marks it as a plain attribute.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacServer_serverExternalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacServer_serverExternalName_feature", "_UI_PacServer_type"),
				 PacbasePackage.Literals.PAC_SERVER__SERVER_EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Dialog feature.
	 */
	protected void addDialogPropertyDescriptor(Object object) {
		// Unlike the external name, sortChoices is true and no static image is given, so the
		// dialog choices are listed in sorted order.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacServer_dialog_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacServer_dialog_feature", "_UI_PacServer_type"),
				 PacbasePackage.Literals.PAC_SERVER__DIALOG,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the server image matching the dialog type.
	 */
	public Object getImage(Object object) {
		PacServer pacServer = (PacServer) object;
		// Each branch compares the dialog type with one literal code. MS, MV, E, IT, SI and ST
		// each get their own icon, while S uses the same plain PacServer icon as the fallback
		// branch.
		if (pacServer.getDialogType() == PacDialogServerTypeValues._MS_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_MS"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._MV_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_MV"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._S_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._E_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_E"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_IT"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._SI_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_SI"));
		} else if (pacServer.getDialogType() == PacDialogServerTypeValues._ST_LITERAL) {
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer_ST"));
		} else {
			// Any dialog type not matched by the seven codes above gets the plain server icon.
			return overlayImage(object, getResourceLocator().getImage("full/obj16/PacServer"));
		}
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((PacServer) object).getName();
		// A null or empty name gives only the type string, while a name such as "SRV1" gives the
		// type string, then a space, then "SRV1".
		return label == null || label.length() == 0 ? getString("_UI_PacServer_type") : getString("_UI_PacServer_type")
				+ " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// This runs for every notification, so cached children are updated even when the switch
		// below returns early.
		updateChildren(notification);

		// The ID is resolved against PacServer.class, so the case values follow that class's own
		// feature numbering.
		switch (notification.getFeatureID(PacServer.class)) {
		// label-affecting feature of the server
		case 33:
			// The flags false and true tell viewers to refresh only the element's label, not its
			// content.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here keeps the superclass from firing a second notification for the same
			// change.
			return;
		default:
			break;
		}

		// Changes to every other feature are handled by the superclass.
		super.notifyChanged(notification);
	}

    /**
	 * This adds the child descriptors collected by the superclass.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Nothing is added beyond what the superclass collects.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
	
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
        Object childFeature = feature;
        Object childObject = child;

        // The three documentation features from the kernel package and the four line lists of the
        // abstract dialog server get qualified text.
        boolean qualify =
                childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
                childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
                childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
                childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GG_LINES ||
                childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GE_LINES ||
                childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GC_LINES ||
                childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG_SERVER__GO_LINES;

        if (qualify) {
            // The template is filled with the child type, the feature name and the owner type, so
            // children of the same type under different features can be told apart in menus.
            return getString
                ("_UI_CreateChild_text2",
                 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        // Features outside the seven above use the superclass text.
        return super.getCreateChildText(owner, feature, child, selection);
    }
}
