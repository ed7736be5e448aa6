package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDialogOption;
import com.ibm.pdp.mdl.pacbase.PacDialogOptionValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacDialogOption} object.
 * 
 */
public class PacDialogOptionItemProvider
        extends EntityItemProvider
        implements     IEditingDomainItemProvider, 
						IStructuredItemContentProvider,
						ITreeItemContentProvider,
						IItemLabelProvider, 
						IItemPropertySource {
	
	/**
	 * This constructs an instance from a factory.
	 * 
	 * @param adapterFactory
	 *            the adapter factory
	 */
	public PacDialogOptionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
        // The list is built once, on the first call, and kept in the inherited field. Later calls
        // return that same list whatever object is passed.
        if (itemPropertyDescriptors == null) {
            // The superclass call creates the list and adds the inherited descriptors. The add
            // below relies on the list being non-null by then.
            super.getPropertyDescriptors(object);
            addPacDialogOptionPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Pac Dialog Option feature.
	 */
	protected void addPacDialogOptionPropertyDescriptor(Object object) {
		// The cast throws ClassCastException unless the adapter factory is composeable. The value
		// is settable and single-line, with unsorted choices and the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacDialogOption_pacDialogOption_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacDialogOption_pacDialogOption_feature", "_UI_PacDialogOption_type"),
				 PacbasePackage.Literals.PAC_DIALOG_OPTION__PAC_DIALOG_OPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the PacDialogOption image.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacDialogOption"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null option value and an empty text are treated alike. Either way the label is the
		// bare type name.
		PacDialogOptionValues labelValue = ((PacDialogOption)object).getPacDialogOption();
		String label = labelValue == null ? null : labelValue.toString();
		return label == null || label.length() == 0 ?
			getString("_UI_PacDialogOption_type") :
			getString("_UI_PacDialogOption_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are notified.
		updateChildren(notification);

		// The ID is a position within PacDialogOption. ID 0 updates the label only, and the return
		// keeps it from the superclass, which receives every other ID.
		switch (notification.getFeatureID(PacDialogOption.class)) {
			case 0:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// No children are added here, so only those offered by the superclass can be created under
		// an option.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every string key and image path in this class is resolved through this plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
