package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall} object.
 */
public class PacCSLineSegmentCallItemProvider
	extends PacAbstractCSLineItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacCSLineSegmentCallItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached. Segment follows the inherited descriptors, which the super call
		// must put in place first.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSegmentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Segment feature.
	 */
	protected void addSegmentPropertyDescriptor(Object object) {
		// The segment reference is settable, single-line and has sorted choices. The choices are
		// labelled through the root adapter factory, and this cast requires a composeable factory.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCSLineSegmentCall_segment_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCSLineSegmentCall_segment_feature", "_UI_PacCSLineSegmentCall_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				 PacbasePackage.Literals.PAC_CS_LINE_SEGMENT_CALL__SEGMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the PacCSLineSegmentCall icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCSLineSegmentCall")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty external name leaves the bare type label; otherwise the name follows
		// after one space.
		String label = ((PacCSLineSegmentCall)object).getExternalName();
		return
			label == null || label.length() == 0 ?
				getString("_UI_PacCSLineSegmentCall_type") ://$NON-NLS-1$
				getString("_UI_PacCSLineSegmentCall_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passing the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children caches are refreshed first, then the superclass notifies viewers, so a refresh
		// never sees stale children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Offers only the child kinds the superclass offers.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
