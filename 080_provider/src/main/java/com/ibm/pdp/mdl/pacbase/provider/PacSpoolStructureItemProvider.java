package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSpoolStructure} object.
 */
public class PacSpoolStructureItemProvider extends PacStructureItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	* This constructs an instance from a factory and a notifier.
	*/
	public PacSpoolStructureItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	* This returns the property descriptors for the adapted class.
	*/
	public List getPropertyDescriptors(Object object) {
		// No descriptors of its own. The superclass call builds the cached list, so a spool
		// structure shows the inherited descriptors plus Structure ID.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	* This returns the PacSpoolStructure icon.
	*/
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacSpoolStructure"));
	}

	/**
	* This returns the label text for the adapted class.
	*/
	public String getText(Object object) {
		PacSpoolStructure pacSpoolStructure = (PacSpoolStructure) object;
		// Same label format as PacStructure but with the spool type name: the type string, one
		// space, then the structure ID.
		return new StringBuilder(getString("_UI_PacSpoolStructure_type")).append(" ").append(pacSpoolStructure.getStructureID()).toString();
	}

	/**
	* This handles model notifications by calling {@link #updateChildren} to update any cached
	* children and passing the notification on to the superclass.
	*/
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the superclass turns the notification into viewer
		// updates, so its feature-ID cases also apply to spool structures.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	* This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	* that can be created under this object.
	*/
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Offers exactly the child types the superclass offers; nothing spool-specific is added.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
