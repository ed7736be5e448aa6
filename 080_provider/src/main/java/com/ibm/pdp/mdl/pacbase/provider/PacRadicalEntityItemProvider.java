package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.RadicalEntityExtensionItemProvider;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for PacRadicalEntity. It extends the kernel's radical entity extension provider
 * with the generation parameter property and the namespace child.
 */
public class PacRadicalEntityItemProvider extends RadicalEntityExtensionItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacRadicalEntityItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * 
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built on the first call and cached afterwards. The super call creates the list and adds
		// the inherited descriptors first.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addGenerationParameterPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature.
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// This descriptor is settable and single-line, sorts its choices, and has no static icon,
		// category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacRadicalEntity_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacRadicalEntity_generationParameter_feature", "_UI_PacRadicalEntity_type"),
				 PacbasePackage.Literals.PAC_RADICAL_ENTITY__GENERATION_PARAMETER,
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
			// Namespace children appear in the tree and are the target of add, remove and move
			// commands.
			childrenFeatures.add(PacbasePackage.Literals.PAC_RADICAL_ENTITY__NAMESPACE);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature that holds the given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacRadicalEntity icon.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacRadicalEntity"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label uses the alias, not the name. A null or empty alias gives only the type label.
		String label = ((PacRadicalEntity) object).getAlias();
		return label == null || label.length() == 0 ? getString("_UI_PacRadicalEntity_type") : getString("_UI_PacRadicalEntity_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// numeric feature IDs of PacRadicalEntity
		switch (notification.getFeatureID(PacRadicalEntity.class)) {
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 2:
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
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_RADICAL_ENTITY__NAMESPACE, PacbaseFactory.eINSTANCE.createPacNamespace()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Resolves the _UI_ strings and icon paths used in this class against this edit plugin
		// instead of the kernel provider's locator.
		return PacbaseEditPlugin.INSTANCE;
	}
}
