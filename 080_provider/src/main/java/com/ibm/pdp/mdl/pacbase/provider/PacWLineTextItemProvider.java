package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacWLineText;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacWLineText} object.
 */
public class PacWLineTextItemProvider extends PacAbstractWLineItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacWLineTextItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built once, on the first call, and then shared by every object this provider
		// adapts.
		if (itemPropertyDescriptors == null) {
			// The inherited descriptors come first, with the text descriptor after them.
			super.getPropertyDescriptors(object);

			addTextPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Text feature.
	 */
	protected void addTextPropertyDescriptor(Object object) {
		// The text is a settable, single-line attribute with unsorted choices.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_PacWLineText_text_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_PacWLineText_text_feature", "_UI_PacWLineText_type"),
				PacbasePackage.Literals.PAC_WLINE_TEXT__TEXT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the PacWLineText icon.
	 */
	public Object getImage(Object object) {
		// The key must match an icon known to the resource locator.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacWLineText"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a PacWLineText. A null or empty COBOL position leaves just the type
		// name; otherwise it is appended after a space.
		String label = ((PacWLineText) object).getCobolPosition();
		return label == null || label.length() == 0 ? getString("_UI_PacWLineText_type") : getString(
				"_UI_PacWLineText_type").concat(" ").concat(label);
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren}
	 * to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Only feature ID 3 is handled here, and only as a label update. Every other ID goes to
		// the superclass.
		switch (notification.getFeatureID(PacWLineText.class)) {
		case 3:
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
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children beyond those of the superclass can be created here.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
