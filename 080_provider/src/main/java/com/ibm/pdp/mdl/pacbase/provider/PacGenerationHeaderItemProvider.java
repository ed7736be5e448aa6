package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Item provider with a fixed label and no properties or children of its own. Its strings and icon
 * are looked up through PacbaseEditPlugin.
 */
public class PacGenerationHeaderItemProvider extends EntityItemProvider implements
                IEditingDomainItemProvider,
                IStructuredItemContentProvider,
                ITreeItemContentProvider,
                IItemLabelProvider,
                IItemPropertySource {

	/**
	 * This constructs an instance from a factory.
	 */
	public PacGenerationHeaderItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Only inherited descriptors are used. The list is built on the first call and cached, so
		// later calls return the same list.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the PacGenerationHeader icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacGenerationHeader"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
	  // The label never includes any instance data, so every header shows the same text.
	  return getString("_UI_PacGenerationHeader_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the superclass handles the notification.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// This locator supplies both the label string and the icon, so changing it changes where
		// both are found.
		return PacbaseEditPlugin.INSTANCE;
	}

}
