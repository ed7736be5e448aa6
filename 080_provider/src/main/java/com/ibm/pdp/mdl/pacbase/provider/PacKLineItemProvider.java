package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacKLine} object.
 */
public class PacKLineItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PacKLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in itemPropertyDescriptors, so the object argument
		// only matters on the first call. The super call must run first because it creates the
		// list and adds the inherited descriptors these entries are appended to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDataElementPropertyDescriptor(object);
			addOrderPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// Settable and single-line, with sorted choices, and with no image, category or filter.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacKLine_dataElement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacKLine_dataElement_feature", "_UI_PacKLine_type"),
				 PacbasePackage.Literals.PAC_KLINE__DATA_ELEMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Order feature.
	 */
	protected void addOrderPropertyDescriptor(Object object) {
		// Settable and single-line, but unlike the data element its choices are not sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacKLine_order_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacKLine_order_feature", "_UI_PacKLine_type"),
				 PacbasePackage.Literals.PAC_KLINE__ORDER,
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
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// This containment feature is the one collectNewChildDescriptors offers new children
			// for, so the two must stay in step.
			childrenFeatures.add(PacbasePackage.Literals.PAC_KLINE__DATA_ELEMENT_DESCRIPTION);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PacKLine.gif.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator()
				.getImage("full/obj16/PacKLine")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty order gives just the type name. Otherwise the order's text follows after
		// one space, so an order printing as "A" yields the type name plus " A".
		PacKLineOrderValues labelValue = ((PacKLine) object).getOrder();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ? getString("_UI_PacKLine_type") : //$NON-NLS-1$
			new StringBuilder(getString("_UI_PacKLine_type")).append(" ").append(label).toString(); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification goes out, so viewers never
		// redraw from stale children.
		updateChildren(notification);

		// Feature IDs are numbered within PacKLine, so these cases must change whenever the
		// model's feature order changes. Each handled case returns early so that super does not
		// fire a second notification for the same change.
		switch (notification.getFeatureID(PacKLine.class)) {
			// label change only
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification
				        .getNotifier(), false, true));
				return;
			// content change only
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification
				        .getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_KLINE__DATA_ELEMENT_DESCRIPTION,
				 KernelFactory.eINSTANCE.createDataElementDescription()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PacbaseEditPlugin.INSTANCE;
	}

}
