package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSourceLine} object.
 * 
 */
public class PacSourceLineItemProvider
	extends EntityItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	/**
	 * This holds the copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacSourceLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is lazily built and cached per provider, so the object argument is only used on
		// the first call.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited entity descriptors. It
			// must precede the appends below.
			super.getPropertyDescriptors(object);

			// The list order follows these calls: continued, operation, ws prefix, source,
			// condition.
			addContinuedPropertyDescriptor(object);
			addOperationPropertyDescriptor(object);
			addWsPrefixPropertyDescriptor(object);
			addSourcePropertyDescriptor(object);
			addConditionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Continued feature.
	 */
	protected void addContinuedPropertyDescriptor(Object object) {
		// All five descriptors are settable, single-line and unsorted, with the generic value
		// image and no category or filter.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSourceLine_continued_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSourceLine_continued_feature", "_UI_PacSourceLine_type"),
				 PacbasePackage.Literals.PAC_SOURCE_LINE__CONTINUED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Operation feature.
	 */
	protected void addOperationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSourceLine_operation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSourceLine_operation_feature", "_UI_PacSourceLine_type"),
				 PacbasePackage.Literals.PAC_SOURCE_LINE__OPERATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Ws Prefix feature.
	 */
	protected void addWsPrefixPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSourceLine_wsPrefix_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSourceLine_wsPrefix_feature", "_UI_PacSourceLine_type"),
				 PacbasePackage.Literals.PAC_SOURCE_LINE__WS_PREFIX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Source feature.
	 */
	protected void addSourcePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSourceLine_source_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSourceLine_source_feature", "_UI_PacSourceLine_type"),
				 PacbasePackage.Literals.PAC_SOURCE_LINE__SOURCE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Condition feature.
	 */
	protected void addConditionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSourceLine_condition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSourceLine_condition_feature", "_UI_PacSourceLine_type"),
				 PacbasePackage.Literals.PAC_SOURCE_LINE__CONDITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the PacSourceLine image.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacSourceLine")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label comes from the continued value only. A line whose continued value is null or
		// empty shows just the type name.
		String label = ((PacSourceLine)object).getContinued();
		// For a type name "Source Line" and continued "C", the text is "Source Line C".
		return label == null || label.length() == 0 ?
			getString("_UI_PacSourceLine_type") : //$NON-NLS-1$
			getString("_UI_PacSourceLine_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification goes out.
		updateChildren(notification);

		// feature IDs 0..4: continued, operation, ws prefix, source, condition
		switch (notification.getFeatureID(PacSourceLine.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// Only a label update is requested, without a content refresh, since these
				// features do not change the children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// IDs outside 0 to 4 are inherited entity features and are left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All strings and images for this provider are resolved through this plugin instance.
		return PacbaseEditPlugin.INSTANCE;
	}

}
