/*
 * Adapts a PacCELineLabel model object for EMF-based editors, supplying its property-sheet
 * descriptors, icon, label text and change notifications. Unlike the field provider, it declares
 * no children features of its own, so tree children and new-child choices come only from the
 * superclass. The descriptor list is built once, on first request, and cached. notifyChanged turns
 * changes to a fixed set of features into label refreshes and passes every other change up to the
 * superclass.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCELineLabel} object.
 */
public class PacCELineLabelItemProvider 
	extends PacAbstractCELineItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacCELineLabelItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because each descriptor method casts
		// the stored factory to reach the root factory, and any other factory makes that cast
		// throw.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Built lazily and cached. The superclass call must run first because it creates the list
		// that the nine adds below append to, and its inherited descriptors end up ahead of them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addScreenPropertyDescriptor(object);
			addDataElementPropertyDescriptor(object);
			addLabelNaturePropertyDescriptor(object);
			addLabelPropertyDescriptor(object);
			addIntensityAttPropertyDescriptor(object);
			addPresentationAttPropertyDescriptor(object);
			addColorAttPropertyDescriptor(object);
			addRepetitionPropertyDescriptor(object);
			addRepeatedCharacterPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Screen feature.
	 */
	protected void addScreenPropertyDescriptor(Object object) {
		// Screen passes sortChoices true and no fixed icon, unlike the attribute descriptors
		// further down, which pass false and the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_screen_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_screen_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__SCREEN,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// Built the same way as the screen descriptor, so candidate data elements are offered in
		// sorted order.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_dataElement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_dataElement_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__DATA_ELEMENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label Nature feature.
	 */
	protected void addLabelNaturePropertyDescriptor(Object object) {
		// Settable, single-line and with unsorted choices. The description fills the shared
		// pattern with the feature text and the type text, both looked up from their keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_labelNature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_labelNature_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__LABEL_NATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label feature.
	 */
	protected void addLabelPropertyDescriptor(Object object) {
		// Multi-line is false, so the label text is edited as a single line in the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_label_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_label_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__LABEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Intensity Att feature.
	 */
	protected void addIntensityAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_intensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_intensityAtt_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Presentation Att feature.
	 */
	protected void addPresentationAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_presentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_presentationAtt_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Color Att feature.
	 */
	protected void addColorAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_colorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_colorAtt_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Repetition feature.
	 */
	protected void addRepetitionPropertyDescriptor(Object object) {
		// This is the only descriptor in this class that uses the integral-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_repetition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_repetition_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__REPETITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Repeated Character feature.
	 */
	protected void addRepeatedCharacterPropertyDescriptor(Object object) {
		// Uses the same settings as the other attribute descriptors: settable, single-line,
		// unsorted, with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineLabel_repeatedCharacter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineLabel_repeatedCharacter_feature", "_UI_PacCELineLabel_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_LABEL__REPEATED_CHARACTER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the PacCELineLabel icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon path is resolved by the resource locator, and overlayImage lets the superclass
		// decorate the base image.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCELineLabel"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label text comes from the position type. An argument that is not a PacCELineLabel
		// causes a ClassCastException here.
		PacScreenPositionTypeValues labelValue = ((PacCELineLabel)object).getPositionType();
		String label = labelValue == null ? null : labelValue.toString();
		// Example: a null position type, or one whose text is empty, gives just the localized type
		// name; otherwise the result is the type name, one space and the enum's text.
		return label == null || label.length() == 0 ?
				getString("_UI_PacCELineLabel_type") :
				getString("_UI_PacCELineLabel_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Refreshes any cached children before viewers are notified, even though this class adds
		// no children features itself.
		updateChildren(notification);

		// Only IDs 6 through 12 of PacCELineLabel's feature numbering are handled here; every
		// other ID goes to the superclass.
		switch (notification.getFeatureID(PacCELineLabel.class)) {
			// attribute features: label refresh only
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				// Requests a label update with no content refresh. The return keeps the superclass
				// from firing a second notification for the same change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Changes to any feature not listed above, including inherited ones, are turned into
		// viewer notifications by the superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Only the superclass contributes new-child choices; this class adds none of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
