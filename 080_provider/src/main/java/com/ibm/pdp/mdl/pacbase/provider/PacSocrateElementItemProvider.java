/*
 * Adapts PacSocrateElement model objects for EMF editing views by supplying their property sheet
 * entries, tree icon, label text and change notifications. On its first call,
 * getPropertyDescriptors builds a cached list that starts with the inherited entries and then
 * appends thirteen more, one per model feature, each made by the same createItemPropertyDescriptor
 * pattern. notifyChanged turns changes to those features into label-only viewer refreshes and
 * hands every other notification to EntityItemProvider. All strings and images come from
 * PacbaseEditPlugin.INSTANCE through getResourceLocator.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacSocrateElement} object.
 * 
 */
public class PacSocrateElementItemProvider
	extends EntityItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	
	/**
	 * This holds the copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * This constructs an instance from a factory.
	 */
	public PacSocrateElementItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory, and each descriptor builder below casts it to
		// ComposeableAdapterFactory, so a provider built from a plain AdapterFactory would throw
		// ClassCastException the first time descriptors are requested.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built once per provider instance and then reused, so the object passed on
		// later calls has no effect on which descriptors are returned.
		if (itemPropertyDescriptors == null) {
			// This must run before the add calls, because they append to itemPropertyDescriptors,
			// which is still null at this point unless the superclass call sets it.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order in which the entries follow the inherited ones
			// in the returned list.
			addCharacteristicTypePropertyDescriptor(object);
			addChainPropertyDescriptor(object);
			// Sub0 to Sub9 are ten separate features with identical descriptor settings; they
			// differ only in their feature literal and UI keys.
			addSub0SchemaAuthorizationPropertyDescriptor(object);
			addSub1SchemaAuthorizationPropertyDescriptor(object);
			addSub2SchemaAuthorizationPropertyDescriptor(object);
			addSub3SchemaAuthorizationPropertyDescriptor(object);
			addSub4SchemaAuthorizationPropertyDescriptor(object);
			addSub5SchemaAuthorizationPropertyDescriptor(object);
			addSub6SchemaAuthorizationPropertyDescriptor(object);
			addSub7SchemaAuthorizationPropertyDescriptor(object);
			addSub8SchemaAuthorizationPropertyDescriptor(object);
			addSub9SchemaAuthorizationPropertyDescriptor(object);
			// Added last, after the ten sub schema authorization entries, so it ends the list.
			addReferencedCharacteristicPropertyDescriptor(object);
		}
		// The same cached list object is returned on every call, so a caller that modifies it
		// changes what later calls return.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Characteristic Type feature.
	 */
	protected void addCharacteristicTypePropertyDescriptor(Object object) {
		// After the feature come settable true, multiLine false and sortChoices false, then the
		// value image, with no category and no filter flags. The description is the
		// _UI_PropertyDescriptor_description template filled with the localized feature name and
		// type name.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_characteristicType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_characteristicType_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__CHARACTERISTIC_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Chain feature.
	 */
	protected void addChainPropertyDescriptor(Object object) {
		// Identical to the other entries except for the boolean value image, which the property
		// sheet shows in place of the generic one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_chain_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_chain_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__CHAIN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub0 Schema Authorization feature.
	 */
	protected void addSub0SchemaAuthorizationPropertyDescriptor(Object object) {
		// UI keys follow the pattern _UI_PacSocrateElement_<feature>_feature, so renaming a
		// feature also means renaming its key in the plug-in's properties.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub0SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub0SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB0_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub1 Schema Authorization feature.
	 */
	protected void addSub1SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub1SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub1SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB1_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub2 Schema Authorization feature.
	 */
	protected void addSub2SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub2SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub2SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB2_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub3 Schema Authorization feature.
	 */
	protected void addSub3SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub3SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub3SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB3_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub4 Schema Authorization feature.
	 */
	protected void addSub4SchemaAuthorizationPropertyDescriptor(Object object) {
		// Like its siblings, this entry is settable and single-line, and its choices are not
		// sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub4SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub4SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB4_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub5 Schema Authorization feature.
	 */
	protected void addSub5SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub5SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub5SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB5_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub6 Schema Authorization feature.
	 */
	protected void addSub6SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub6SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub6SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB6_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub7 Schema Authorization feature.
	 */
	protected void addSub7SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub7SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub7SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB7_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub8 Schema Authorization feature.
	 */
	protected void addSub8SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub8SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub8SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB8_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub9 Schema Authorization feature.
	 */
	protected void addSub9SchemaAuthorizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_sub9SchemaAuthorization_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_sub9SchemaAuthorization_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__SUB9_SCHEMA_AUTHORIZATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Referenced Characteristic feature.
	 */
	protected void addReferencedCharacteristicPropertyDescriptor(Object object) {
		// Uses the same generic image and flags as the sub schema entries, so only its feature
		// literal and keys set it apart.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacSocrateElement_referencedCharacteristic_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacSocrateElement_referencedCharacteristic_feature", "_UI_PacSocrateElement_type"),
				 PacbasePackage.Literals.PAC_SOCRATE_ELEMENT__REFERENCED_CHARACTERISTIC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the PacSocrateElement image.
	 */
	public Object getImage(Object object) {
		// overlayImage lets the superclass decorate the base icon, which the plug-in's resource
		// locator resolves from this path.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacSocrateElement")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The cast assumes that only PacSocrateElement objects reach this provider; any other type
		// throws ClassCastException here.
		PacSocrateCharacteristicTypeValues labelValue = ((PacSocrateElement)object).getCharacteristicType();
		// A null characteristic type becomes a null label instead of the text "null" that string
		// concatenation would produce.
		String label = labelValue == null ? null : labelValue.toString();
		// A null or empty label yields the type name alone; otherwise one space and the
		// characteristic type text follow it, so type name T and characteristic text C give "T C".
		return label == null || label.length() == 0 ?
			getString("_UI_PacSocrateElement_type") : //$NON-NLS-1$
			getString("_UI_PacSocrateElement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs first so that any cached children are up to date before a viewer hears of the
		// change.
		updateChildren(notification);

		// feature IDs 0..12: characteristic type, chain, sub0..sub9 schema authorizations, referenced characteristic
		switch (notification.getFeatureID(PacSocrateElement.class)) {
			// All thirteen cases share one body, because each change listed here needs only a
			// label refresh and no change to the tree structure.
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				// The false flag tells the viewer it need not reload children, and the true flag
				// asks it to refresh the label, since getText reads the characteristic type.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here keeps these notifications away from the superclass handler below.
				return;
		}
		// Any feature ID outside 0 to 12 is handled by EntityItemProvider.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// No child descriptors are added here, so the collection holds only what the superclass
		// contributes.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every descriptor string, label and icon in this provider is looked up through this one
		// plug-in instance.
		return PacbaseEditPlugin.INSTANCE;
	}

}
