package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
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
 * Item provider that adds the Data and Pac Input Aid properties to those inherited from
 * PacGenerationElementFromVirtualItemProvider, and refreshes only the label for one feature.
 */
public class PacGenElemFromVirtualInputAidItemProvider extends PacGenerationElementFromVirtualItemProvider implements
                IEditingDomainItemProvider,
                IStructuredItemContentProvider,
                ITreeItemContentProvider,
                IItemLabelProvider,
                IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public PacGenElemFromVirtualInputAidItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built on the first call and cached, so later calls return the same list. The
		// super call must come first so the inherited descriptors precede Data and Pac Input Aid.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDataPropertyDescriptor(object);
			addPacInputAidPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data feature.
	 */
	protected void addDataPropertyDescriptor(Object object) {
		// The adapter factory must be a ComposeableAdapterFactory or this cast fails. Data is
		// editable and single-line, has unsorted choices and shows the generic value image.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
																			getResourceLocator(),
																			getString("_UI_PacGenElemFromVirtualInputAid_data_feature"),
																			getString("_UI_PropertyDescriptor_description", "_UI_PacGenElemFromVirtualInputAid_data_feature", "_UI_PacGenElemFromVirtualInputAid_type"),
																			PacbasePackage.Literals.PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA,
																			true,
																			false,
																			false,
																			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																			null,
																			null));
	}

	/**
	 * This adds a property descriptor for the Pac Input Aid feature.
	 */
	protected void addPacInputAidPropertyDescriptor(Object object) {
		// Pac Input Aid is editable with sorted choices, and has no static image, category or
		// filter flags.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
																			getResourceLocator(),
																			getString("_UI_PacGenElemFromVirtualInputAid_pacInputAid_feature"),
																			getString("_UI_PropertyDescriptor_description", "_UI_PacGenElemFromVirtualInputAid_pacInputAid_feature", "_UI_PacGenElemFromVirtualInputAid_type"),
																			PacbasePackage.Literals.PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID,
																			true,
																			false,
																			true,
																			null,
																			null,
																			null));
	}

	/**
	 * This returns the PacGenElemFromVirtualInputAid icon.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacGenElemFromVirtualInputAid"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((PacGenElemFromVirtualInputAid)object).getLineType();
		// A null or empty line type gives just the type name; otherwise the line type follows
		// after one space.
		return label == null || label.length() == 0 ? getString("_UI_PacGenElemFromVirtualInputAid_type") : getString("_UI_PacGenElemFromVirtualInputAid_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification goes out.
		updateChildren(notification);

		switch (notification.getFeatureID(PacGenElemFromVirtualInputAid.class)) {
			// This feature needs a label update but no content refresh. Returning here keeps the
			// superclass from handling it too; every other feature falls through to super.
			case 5:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
