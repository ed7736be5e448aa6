/*
 * Adapts a PacCELineField model object for EMF-based editors. It supplies the property-sheet
 * descriptors, the tree children, the icon and label text, the menu entries for new children, and
 * the refresh events that viewers receive when the object changes. The descriptor list and the
 * children-feature list are each built once, on first request, and then cached in inherited
 * fields; in both lists the superclass adds its entries first. Model changes come in through
 * notifyChanged, which decides whether a viewer must redraw only the label or rebuild the content
 * below this node.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacCELineField} object.
 */
public class PacCELineFieldItemProvider 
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
	public PacCELineFieldItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Null means the list has not been built yet. Once filled, the same list is returned for
		// every later call whatever object is passed, which holds because the add methods below
		// never read their object argument.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors, so it must
			// run before the adds that follow, or itemPropertyDescriptors would still be null when
			// they append to it.
			super.getPropertyDescriptors(object);

			// The descriptors enter the list in the order of these calls, which is not the order
			// in which the add methods are declared below.
			addFieldTypePropertyDescriptor(object);
			addFieldNaturePropertyDescriptor(object);
			addCursorPropertyDescriptor(object);
			addHorizontalRepetitionPropertyDescriptor(object);
			addVerticalRepetitionPropertyDescriptor(object);
			addFieldIntensityAttPropertyDescriptor(object);
			addFieldPresentationAttPropertyDescriptor(object);
			addFieldColorAttPropertyDescriptor(object);
			addLabelIntensityAttPropertyDescriptor(object);
			addLabelPresentationAttPropertyDescriptor(object);
			addLabelColorAttPropertyDescriptor(object);
			addInitialValuePropertyDescriptor(object);
			addSimulationValuePropertyDescriptor(object);
			addDataElementPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Field Type feature.
	 */
	protected void addFieldTypePropertyDescriptor(Object object) {
		// After the feature come these arguments: settable true, multi-line false and sort choices
		// false, then the generic value icon and no category or filter flags. The description
		// looks up the feature key and the type key and substitutes their texts into the shared
		// description pattern.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_fieldType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_fieldType_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__FIELD_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Field Nature feature.
	 */
	protected void addFieldNaturePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_fieldNature_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_fieldNature_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__FIELD_NATURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cursor feature.
	 */
	protected void addCursorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_cursor_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_cursor_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__CURSOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Initial Value feature.
	 */
	protected void addInitialValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_initialValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_initialValue_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__INITIAL_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Simulation Value feature.
	 */
	protected void addSimulationValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_simulationValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_simulationValue_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__SIMULATION_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Vertical Repetition feature.
	 */
	protected void addVerticalRepetitionPropertyDescriptor(Object object) {
		// Uses the same settings as the other attribute descriptors, except for the integral-value
		// icon, which only this descriptor and the horizontal repetition one use.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_verticalRepetition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_verticalRepetition_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__VERTICAL_REPETITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Field Intensity Att feature.
	 */
	protected void addFieldIntensityAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_fieldIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_fieldIntensityAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__FIELD_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Field Presentation Att feature.
	 */
	protected void addFieldPresentationAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_fieldPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_fieldPresentationAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__FIELD_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Field Color Att feature.
	 */
	protected void addFieldColorAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_fieldColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_fieldColorAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__FIELD_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label Intensity Att feature.
	 */
	protected void addLabelIntensityAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_labelIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_labelIntensityAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__LABEL_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label Presentation Att feature.
	 */
	protected void addLabelPresentationAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_labelPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_labelPresentationAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__LABEL_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label Color Att feature.
	 */
	protected void addLabelColorAttPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_labelColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_labelColorAtt_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__LABEL_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Horizontal Repetition feature.
	 */
	protected void addHorizontalRepetitionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_horizontalRepetition_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_horizontalRepetition_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__HORIZONTAL_REPETITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// Unlike the attribute descriptors, this one passes sortChoices true and no fixed icon, so
		// the candidate values offered for the data element are listed in sorted order.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacCELineField_dataElement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacCELineField_dataElement_feature", "_UI_PacCELineField_type"),
				 PacbasePackage.Literals.PAC_CE_LINE_FIELD__DATA_ELEMENT,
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
		// Built once, like the descriptor list. The superclass call creates the collection and
		// adds the inherited child features before COMPLEMENTS is appended, so complements come
		// after any inherited children in the tree and in the features searched for add, remove
		// and move commands.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_CE_LINE_FIELD__COMPLEMENTS);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so the choice of feature for a given child is left entirely to the
	 * superclass, working over the collection built in getChildrenFeatures.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacCELineField icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is loaded through the resource locator from this path, and overlayImage
		// lets the superclass add any decoration on top of it.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacCELineField"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is built from the position type, not from any field name. The cast assumes the
		// adapted object is a PacCELineField and throws ClassCastException for any other object.
		PacScreenPositionTypeValues labelValue = ((PacCELineField)object).getPositionType();
		String label = labelValue == null ? null : labelValue.toString();
		// Example: when the position type is null, or its text is empty, only the localized type
		// name is returned. When it is set, the result is the type name, one space and the enum's
		// toString text.
		return label == null || label.length() == 0 ?
			getString("_UI_PacCELineField_type") :
			getString("_UI_PacCELineField_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that any cached children already reflect the change when
		// viewers are told to refresh.
		updateChildren(notification);

		// The ID is resolved against PacCELineField's feature numbering; any ID not listed here,
		// such as 17, falls through to the superclass after the switch.
		switch (notification.getFeatureID(PacCELineField.class)) {
			// attribute features: label refresh only
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				// The two flags ask viewers for a label update without a content refresh. The
				// return keeps the superclass from firing a second notification for the same
				// change.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// complements containment: content refresh
			case 18:
				// The flags here are the opposite ones: the children under this node are rebuilt
				// and its label is left as is, since adding or removing complements changes the
				// tree structure, not the text.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every feature ID not matched above, including features declared by the superclass, is
		// handled there.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass adds its descriptors first, so inherited new-child choices come ahead of
		// the complement entry.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call creates a fresh PacCELineFieldComplement through the package factory and
		// offers it as a new child in COMPLEMENTS. The object is not attached to the model here.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_CE_LINE_FIELD__COMPLEMENTS,
				 PacbaseFactory.eINSTANCE.createPacCELineFieldComplement()));
	}

}
