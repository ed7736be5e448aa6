package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor} object.
 */
public class PacScreenCalledMonitorItemProvider
	extends EntityItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This holds a copy right notice.
	 */
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacScreenCalledMonitorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached. Superclass descriptors come first, then pac screen, then call
		// type.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPacScreenPropertyDescriptor(object);
			addCallTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pac Screen feature.
	 */
	protected void addPacScreenPropertyDescriptor(Object object) {
		// The referenced screen is labeled through the root adapter factory, so its own provider
		// supplies the text. Settable and single line, with sorted choices and no fixed image.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacScreenCalledMonitor_pacScreen_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_PacScreenCalledMonitor_pacScreen_feature", "_UI_PacScreenCalledMonitor_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_SCREEN_CALLED_MONITOR__PAC_SCREEN,
						true,
						false,
						true,
						null,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Call Type feature.
	 */
	protected void addCallTypePropertyDescriptor(Object object) {
		// Settable and single line, but choices keep their declared order rather than being
		// sorted. Every value is shown with the generic value image.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacScreenCalledMonitor_callType_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_PacScreenCalledMonitor_callType_feature", "_UI_PacScreenCalledMonitor_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_SCREEN_CALLED_MONITOR__CALL_TYPE,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This returns the PacScreenCalledMonitor image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacScreenCalledMonitor")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null call type, or one whose string form is empty, gives the bare type label.
		// Otherwise its string form follows after one space.
		PacDialogMonitorCallTypeValues labelValue = ((PacScreenCalledMonitor) object).getCallType();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0
			? getString("_UI_PacScreenCalledMonitor_type") //$NON-NLS-1$
			: getString("_UI_PacScreenCalledMonitor_type") + " " + label; //$NON-NLS-1$//$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(PacScreenCalledMonitor.class)) {
		// Feature 1 updates only the label, leaving the children untouched. It returns so the
		// superclass does not handle the same notification again.
		case 1:
			fireNotifyChanged(new ViewerNotification(
					notification,
					notification.getNotifier(),
					false,
					true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection newChildDescriptors,
			Object object) {
		// No child kinds of its own, so only the inherited ones are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images, including the _UI_PacScreenCalledMonitor keys, resolve against the
		// pacbase edit plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
