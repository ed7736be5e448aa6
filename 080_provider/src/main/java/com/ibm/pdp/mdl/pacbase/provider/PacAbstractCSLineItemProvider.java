package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.EntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine} object.
 */
public class PacAbstractCSLineItemProvider extends EntityItemProvider implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

 	/**
	 * This constructs an instance from a factory.
	 */
	public PacAbstractCSLineItemProvider(AdapterFactory adapterFactory) {
		// Every descriptor below casts this factory to ComposeableAdapterFactory, so a factory of
		// any other type fails with ClassCastException on the first property request.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built once and then cached. The object passed on later calls is ignored, and
		// later model changes never rebuild it.
		if (itemPropertyDescriptors == null) {
			// This must come first. It creates the list that the add methods append to and places
			// the inherited descriptors ahead of this class's own.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order in which the descriptors appear in the list.
			addDataElementPropertyDescriptor(object);
			addCategoryNaturePropertyDescriptor(object);
			addSegmentCodePropertyDescriptor(object);
			addLineNumberPropertyDescriptor(object);
			addGenerationLimitPropertyDescriptor(object);
			addReceptionUsePropertyDescriptor(object);
			addDisplayUsePropertyDescriptor(object);
			addPreviousSegmentCodePropertyDescriptor(object);
			addAccessKeySourcePropertyDescriptor(object);
			addAccessKeyPropertyDescriptor(object);
			addControlBreakPropertyDescriptor(object);
			addOrganizationPropertyDescriptor(object);
			addDescriptionTypePropertyDescriptor(object);
			addExternalNamePropertyDescriptor(object);
			addSubSchemaPropertyDescriptor(object);
			addGenerateLevelPropertyDescriptor(object);
			addBlockBasePropertyDescriptor(object);
			addRecordTypeValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Data Element feature.
	 */
	protected void addDataElementPropertyDescriptor(Object object) {
		// The candidate values are sorted (sortChoices true) and no static image is given. The
		// root factory is passed so that values are labelled by whichever provider in the composed
		// factory handles them.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_dataElement_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_dataElement_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__DATA_ELEMENT, true,
			false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Category Nature feature.
	 */
	protected void addCategoryNaturePropertyDescriptor(Object object) {
		// This and most descriptors below are settable, single-line and unsorted, with the generic
		// value icon and no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_categoryNature_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_categoryNature_feature",
				"_UI_PacAbstractCSLine_type"),
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Segment Code feature.
	 */
	protected void addSegmentCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_segmentCode_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_segmentCode_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__SEGMENT_CODE, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Line Number feature.
	 */
	protected void addLineNumberPropertyDescriptor(Object object) {
		// This uses the integral value icon rather than the generic one, as Generate Level does.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_lineNumber_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_lineNumber_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__LINE_NUMBER, true,
			false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Generation Limit feature.
	 */
	protected void addGenerationLimitPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_generationLimit_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_generationLimit_feature",
				"_UI_PacAbstractCSLine_type"),
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Reception Use feature.
	 */
	protected void addReceptionUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_receptionUse_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_receptionUse_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__RECEPTION_USE, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Use feature.
	 */
	protected void addDisplayUsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_displayUse_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_displayUse_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__DISPLAY_USE, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Previous Segment Code feature.
	 */
	protected void addPreviousSegmentCodePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_previousSegmentCode_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_previousSegmentCode_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE,
			true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Access Key Source feature.
	 */
	protected void addAccessKeySourcePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_accessKeySource_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_accessKeySource_feature",
				"_UI_PacAbstractCSLine_type"),
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Access Key feature.
	 */
	protected void addAccessKeyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_accessKey_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_accessKey_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__ACCESS_KEY, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Control Break feature.
	 */
	protected void addControlBreakPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_controlBreak_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_controlBreak_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__CONTROL_BREAK, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Organization feature.
	 */
	protected void addOrganizationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_organization_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_organization_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__ORGANIZATION, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Description Type feature.
	 */
	protected void addDescriptionTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_descriptionType_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_descriptionType_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the External Name feature.
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_externalName_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_externalName_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Schema feature.
	 */
	protected void addSubSchemaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_subSchema_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_subSchema_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__SUB_SCHEMA, true,
			false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Generate Level feature.
	 */
	protected void addGenerateLevelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_generateLevel_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_generateLevel_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL, true,
			false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Block Base feature.
	 */
	protected void addBlockBasePropertyDescriptor(Object object) {
		// Like Data Element, this sorts its choices and gives no static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_blockBase_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_blockBase_feature",
				"_UI_PacAbstractCSLine_type"), PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__BLOCK_BASE, true,
			false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Record Type Value feature.
	 */
	protected void addRecordTypeValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
			((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_PacAbstractCSLine_recordTypeValue_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractCSLine_recordTypeValue_feature",
				"_UI_PacAbstractCSLine_type"),
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE, true, false, false,
			ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement
	 * {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	public Collection getChildrenFeatures(Object object) {
		// The list is built lazily and cached. The two usage-and-organization features become the
		// child features. They appear under the object in trees and are the features that Add,
		// Remove and Move commands resolve to.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION);
			this.childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION);
		}
		return this.childrenFeatures;
	}

	/**
	 * This returns the child feature for a particular child object.
	 */
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// This only delegates, so child features resolve exactly as in the superclass.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The object must be a PacAbstractCSLine, or the cast throws ClassCastException.
		String label = ((PacAbstractCSLine) object).getExternalName();
		// A null or empty external name gives the bare type name. Otherwise the name follows after
		// one space: with external name "ABC", the label is the type name, a space, then "ABC".
		return label == null || label.length() == 0 ? getString("_UI_PacAbstractCSLine_type") : getString("_UI_PacAbstractCSLine_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		// Cached children are brought up to date before any viewer is notified, so a refresh sees
		// the new state.
		updateChildren(notification);

		// These literals are feature IDs relative to PacAbstractCSLine. If the features in the
		// model are renumbered, they must be changed to match.
		switch (notification.getFeatureID(PacAbstractCSLine.class)) {
			// attribute changes: refresh the label only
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
			case 13:
			case 14:
			case 15:
			case 19:
				// No content refresh, only a label update. These IDs change what is shown for the
				// object, not its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here stops the superclass from firing a second notification for the
				// same change.
				return;
			// child changes: refresh the content
			case 17:
			case 18:
				// A content refresh without a label update. The children under the object are
				// reloaded.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// IDs not listed above, such as 0 and 16, get the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child options are collected first, so the two below follow them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A fresh instance is created every time descriptors are collected, so no prototype object
		// is shared between calls.
		newChildDescriptors.add(createChildParameter(
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION,
			PacbaseFactory.eINSTANCE.createPacClientUsageAndOrganization()));

		newChildDescriptors.add(createChildParameter(
			PacbasePackage.Literals.PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION,
			PacbaseFactory.eINSTANCE.createPacServerUsageAndOrganization()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every _UI_ key in this class is resolved through this locator.
		return PacbaseEditPlugin.INSTANCE;
	}

}
