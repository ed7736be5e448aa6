package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;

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
 * Item provider whose label combines the type name with the line type; it adds no properties or
 * children of its own.
 */
public class PacGenerationElementVirtualItemProvider extends PacAbstractGenerationElementItemProvider implements
                IEditingDomainItemProvider, IStructuredItemContentProvider,
                ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public PacGenerationElementVirtualItemProvider(AdapterFactory adapterFactory) {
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
	 * This returns the PacGenerationElementVirtual icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacGenerationElementVirtual"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((PacGenerationElementVirtual)object).getLineType();
		// A null or empty line type gives just the type name; otherwise the line type follows
		// after one space.
		return label == null || label.length() == 0 ? getString("_UI_PacGenerationElementVirtual_type") : getString("_UI_PacGenerationElementVirtual_type") + " " + label;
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
		// No child descriptors are added beyond the inherited ones.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
