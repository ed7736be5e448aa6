package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacStructure;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacStructure} object.
 */
public class PacStructureItemProvider extends EntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	* This constructs an instance from a factory and a notifier.
	*/
	public PacStructureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	* This returns the property descriptors for the adapted class.
	*/
	public List getPropertyDescriptors(Object object) {
		// Built once and cached in the inherited field. The superclass runs first, so the list
		// exists before the add and inherited descriptors come before Structure ID.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addStructureIDPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	* This adds a property descriptor for the Structure ID feature.
	*/
	protected void addStructureIDPropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, shown with the integral value image. No category or
		// filter flags are set.
		itemPropertyDescriptors.add (createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					getResourceLocator(),
					getString("_UI_PacStructure_structureID_feature"),
					getString("_UI_PropertyDescriptor_description", "_UI_PacStructure_structureID_feature", "_UI_PacStructure_type"),
					PacbasePackage.Literals.PAC_STRUCTURE__STRUCTURE_ID,
					true,
					false,
					false,
					ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
					null,
					null));
	}

	/**
	* This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	* {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	* {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	*/
	public Collection getChildrenFeatures(Object object) {
		// Cached after the first call, with TARGETS listed after the inherited children features.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_STRUCTURE__TARGETS);
		}
		return childrenFeatures;
	}

	/**
	* {@inheritDoc}
	*/
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	* This returns the PacStructure icon.
	*/
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacStructure"));
	}

	/**
	* This returns the label text for the adapted class.
	*/
	public String getText(Object object) {
		PacStructure pacStructure = (PacStructure) object;
		// Label is the type string, a space and the structure ID; it never falls back to the bare
		// type name.
		return new StringBuilder(getString("_UI_PacStructure_type")).append(" ").append(pacStructure.getStructureID()).toString();
	}

	/**
	* This handles model notifications by calling {@link #updateChildren} to update any cached
	* children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	*/
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		// IDs use PacStructure's own feature numbering and must match the generated package.
		// Matched cases return early, so the superclass never sees them.
		switch (notification.getFeatureID(PacStructure.class)) {
			// Label-only update: the element's text changes but its children are not re-read.
			case 0:
				// label update only
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// Content refresh without a label update, so the viewer re-reads this element's
			// children.
			case 1:
				// content refresh
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other feature ID, including inherited ones, is left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	* This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	* that can be created under this object.
	*/
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// PacTarget is the only child type offered under TARGETS.
		newChildDescriptors.add (createChildParameter (PacbasePackage.Literals.PAC_STRUCTURE__TARGETS,
				 PacbaseFactory.eINSTANCE.createPacTarget()));
	}

	/**
	* Return the resource locator for this item provider's resources.
	*/
	public ResourceLocator getResourceLocator() {
		// Strings and icons come from the Pacbase edit plug-in, including for subclasses that
		// don't override this.
		return PacbaseEditPlugin.INSTANCE;
	}
}
