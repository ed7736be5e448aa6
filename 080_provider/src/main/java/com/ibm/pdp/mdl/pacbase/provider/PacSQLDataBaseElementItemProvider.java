package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement} object.
 */
public class PacSQLDataBaseElementItemProvider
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
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacSQLDataBaseElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached. The superclass descriptors come first, then data element and
		// segment, in that order in the list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDataElementPropertyDescriptor(object);
			addSegmentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// The root adapter factory is used so values of this feature are labeled by whichever
		// provider handles their type. The cast fails if the factory is not composeable. The flags
		// make it settable and single line, with sorted choices, no fixed image, and no category
		// or filter flags.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacSQLDataBaseElement_dataElement_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_PacSQLDataBaseElement_dataElement_feature", "_UI_PacSQLDataBaseElement_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT,
						true,
						false,
						true,
						null,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Segment feature.
	 */
	protected void addSegmentPropertyDescriptor(Object object) {
		// Same settings as the data element descriptor: settable, single line, sorted choices, no
		// fixed image.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_PacSQLDataBaseElement_segment_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_PacSQLDataBaseElement_segment_feature", "_UI_PacSQLDataBaseElement_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						PacbasePackage.Literals.PAC_SQL_DATA_BASE_ELEMENT__SEGMENT,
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
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Data element descriptions show as children in the tree. This is also the feature
			// add, remove and move commands deduce for them.
			childrenFeatures.add(PacbasePackage.Literals.PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacSQLDataBaseElement image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/PacSQLDataBaseElement")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is only the type name, whatever the element holds.
		return getString("_UI_PacSQLDataBaseElement_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification
				.getFeatureID(PacSQLDataBaseElement.class)) {
		// Feature 0 refreshes this element's children but not its label. It stops here so the
		// superclass does not also handle it.
		case 0:
			fireNotifyChanged(new ViewerNotification(
					notification,
					notification.getNotifier(),
					true,
					false));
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
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call makes a fresh DataElementDescription from the kernel factory to serve as the
		// prototype for the new-child action.
		newChildDescriptors
				.add
				(createChildParameter
						(PacbasePackage.Literals.PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION,
								KernelFactory.eINSTANCE.createDataElementDescription()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images resolve against the pacbase edit plugin rather than the superclass's
		// own locator. The _UI_PacSQLDataBaseElement keys must therefore exist in that plugin's
		// resources.
		return PacbaseEditPlugin.INSTANCE;
	}

}
