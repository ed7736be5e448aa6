package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacLabel;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacLabel} object.
 */
public class PacLabelItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PacLabelItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built once and cached, so later calls return the same list whatever object is passed.
		// Super must run first to create the list and add the inherited descriptors. The four
		// entries then follow in this order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLabelIDPropertyDescriptor(object);
			addJumpTypePropertyDescriptor(object);
			addFontCodePropertyDescriptor(object);
			addLabelPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Label ID feature.
	 */
	protected void addLabelIDPropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, shown with the integral value image, as is the font
		// code.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacLabel_labelID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacLabel_labelID_feature", "_UI_PacLabel_type"),
				 PacbasePackage.Literals.PAC_LABEL__LABEL_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Jump Type feature.
	 */
	protected void addJumpTypePropertyDescriptor(Object object) {
		// Settable, single-line and unsorted, shown with the generic value image, as is the label.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacLabel_jumpType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacLabel_jumpType_feature", "_UI_PacLabel_type"),
				 PacbasePackage.Literals.PAC_LABEL__JUMP_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Font Code feature.
	 */
	protected void addFontCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacLabel_fontCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacLabel_fontCode_feature", "_UI_PacLabel_type"),
				 PacbasePackage.Literals.PAC_LABEL__FONT_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label feature.
	 */
	protected void addLabelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacLabel_label_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacLabel_label_feature", "_UI_PacLabel_type"),
				 PacbasePackage.Literals.PAC_LABEL__LABEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns PacLabel.gif.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator()
				.getImage("full/obj16/PacLabel")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		final PacLabel pacLabel = (PacLabel) object;
		// There is no empty check here, so the ID is always appended after one space. An ID of 10
		// gives the type name followed by " 10".
		return new StringBuilder(getString("_UI_PacLabel_type")).append(" ").append(
			pacLabel.getLabelID()).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before viewers are notified, so a redraw never sees stale
		// children.
		updateChildren(notification);

		// Features 0 to 3 all fall through to a label-only refresh, so none of them ever redraws
		// content. Any other feature goes to super. These IDs are numbered within PacLabel and
		// must follow the model's feature order.
		switch (notification.getFeatureID(PacLabel.class)) {
			// label change only
			case 0:
			case 1:
			case 2:
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification
				        .getNotifier(), false, true));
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
		// PacLabel offers no new children of its own, so only the inherited descriptors are
		// collected.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings and images for this provider are looked up through the Pacbase edit plugin.
		return PacbaseEditPlugin.INSTANCE;
	}

}
