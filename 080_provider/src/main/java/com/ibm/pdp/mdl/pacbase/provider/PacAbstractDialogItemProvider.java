/*
 * Supplies the EMF.Edit view of a PacAbstractDialog model object: the label, the property-sheet
 * entries, the tree children, the child-creation choices and the viewer refreshes that EMF.Edit
 * viewers and editors ask an item provider for. getPropertyDescriptors and getChildrenFeatures
 * each fill a list inherited from RadicalEntityItemProvider on their first call and reuse it
 * afterwards, so every object adapted by one provider instance shares those lists. notifyChanged
 * turns model change notifications into viewer notifications, and the feature ID picks either a
 * label update or a content refresh. collectNewChildDescriptors lists the objects that may be
 * created under each containment feature, and getCreateChildText adds the feature name to menu
 * text where several features accept the same child types. Every user-visible string is looked up
 * through the resource locator returned by getResourceLocator.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog} object.
 */
public class PacAbstractDialogItemProvider 
	extends RadicalEntityItemProvider
	implements	
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PacAbstractDialogItemProvider(AdapterFactory adapterFactory) {
		// The factory goes to the superclass, which keeps it as adapterFactory. Each descriptor
		// method below casts that field to ComposeableAdapterFactory, so a factory of any other
		// kind would fail there with a ClassCastException the first time properties are requested.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built only while it is still null. The object argument therefore matters
		// only on the first call, and every later call returns the same cached list whatever
		// object it is given.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first: it creates the list and adds the inherited
			// descriptors. The add methods below append to that list, so calling them before it
			// would dereference a null list.
			super.getPropertyDescriptors(object);

			// Each call appends exactly one descriptor, so this order is the order of the
			// properties in the returned list. A new feature needs both its own add method and a
			// call here; a method that is never called adds nothing.
			addDialogTypePropertyDescriptor(object);
			addProgramExternalNamePropertyDescriptor(object);
			addCobolTypePropertyDescriptor(object);
			addMapTypePropertyDescriptor(object);
			addTransactionCodePropertyDescriptor(object);
			addScreenLineNumberPropertyDescriptor(object);
			addScreenColumnNumberPropertyDescriptor(object);
			addTabsPropertyDescriptor(object);
			addLabelPresentationPropertyDescriptor(object);
			addInitialCharacterPropertyDescriptor(object);
			addHelpCharacterScreenPropertyDescriptor(object);
			addHelpCharacterElementPropertyDescriptor(object);
			addLabelIntensityAttPropertyDescriptor(object);
			addDisplayIntensityAttPropertyDescriptor(object);
			addInputIntensityAttPropertyDescriptor(object);
			addErrMessIntensityAttPropertyDescriptor(object);
			addErrFieldIntensityAttPropertyDescriptor(object);
			addLabelPresentationAttPropertyDescriptor(object);
			addDisplayPresentationAttPropertyDescriptor(object);
			addInputPresentationAttPropertyDescriptor(object);
			addErrMessPresentationAttPropertyDescriptor(object);
			addErrFieldPresentationAttPropertyDescriptor(object);
			addLabelColorAttPropertyDescriptor(object);
			addDisplayColorAttPropertyDescriptor(object);
			addInputColorAttPropertyDescriptor(object);
			addErrMessColorAttPropertyDescriptor(object);
			addErrFieldColorAttPropertyDescriptor(object);
			addGenerationParameterPropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addGenerateWithMapPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
			addMapFolderPropertyDescriptor(object);
			addMapProjectPropertyDescriptor(object);
		}
		// The list holds the inherited descriptors followed by the 34 appended above, in call
		// order.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dialog Type feature.
	 */
	protected void addDialogTypePropertyDescriptor(Object object) {
		// The arguments, in order, are: the root of the composed adapter factory, used to reach
		// adapters for the property's values; the locator for strings; the display name; the
		// description, made by looking up the feature key and the type key and substituting both
		// into the _UI_PropertyDescriptor_description pattern; the feature literal; true for
		// settable; false for multi-line; false for sorted choices; the generic value icon; and
		// null for both the category and the filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_dialogType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_dialogType_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__DIALOG_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Program External Name feature.
	 */
	protected void addProgramExternalNamePropertyDescriptor(Object object) {
		// Program External Name uses the same argument pattern as Dialog Type: an editable,
		// single-line entry with unsorted choices, the generic value icon, no category and no
		// filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_programExternalName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_programExternalName_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__PROGRAM_EXTERNAL_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Type feature.
	 */
	protected void addCobolTypePropertyDescriptor(Object object) {
		// Only the two string keys and the feature literal differ from Dialog Type. All three must
		// name the same feature, or the property sheet would show one feature's label while it
		// edits another feature's value.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_cobolType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_cobolType_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__COBOL_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Map Type feature.
	 */
	protected void addMapTypePropertyDescriptor(Object object) {
		// Map Type is settable and single-line and shows the generic value icon, set up exactly as
		// Dialog Type and Cobol Type are.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_mapType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_mapType_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__MAP_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Transaction Code feature.
	 */
	protected void addTransactionCodePropertyDescriptor(Object object) {
		// The description for Transaction Code is built from the shared pattern, with this
		// feature's name as the first value and the dialog type name as the second.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_transactionCode_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_transactionCode_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__TRANSACTION_CODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Screen Line Number feature.
	 */
	protected void addScreenLineNumberPropertyDescriptor(Object object) {
		// Screen Line Number differs from the descriptors above only in its icon:
		// INTEGRAL_VALUE_IMAGE marks the value as a whole number in the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_screenLineNumber_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_screenLineNumber_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__SCREEN_LINE_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Screen Column Number feature.
	 */
	protected void addScreenColumnNumberPropertyDescriptor(Object object) {
		// Screen Column Number also uses the integral-value icon and is otherwise set up like
		// Screen Line Number.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_screenColumnNumber_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_screenColumnNumber_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__SCREEN_COLUMN_NUMBER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Tabs feature.
	 */
	protected void addTabsPropertyDescriptor(Object object) {
		// Tabs is the last of the three descriptors in this class that use the integral-value
		// icon; everything else about it matches the others.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_tabs_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_tabs_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__TABS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Label Presentation feature.
	 */
	protected void addLabelPresentationPropertyDescriptor(Object object) {
		// Label Presentation goes back to the generic icon. It is a separate feature from Label
		// Presentation Att further down, with its own literal and its own string keys, so the two
		// must not be confused when editing.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_labelPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_labelPresentation_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Initial Character feature.
	 */
	protected void addInitialCharacterPropertyDescriptor(Object object) {
		// Initial Character is settable and single-line and shows the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_initialCharacter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_initialCharacter_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__INITIAL_CHARACTER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Help Character Screen feature.
	 */
	protected void addHelpCharacterScreenPropertyDescriptor(Object object) {
		// Help Character Screen and Help Character Element, which follows, are two separate
		// features with separate literals and keys, each set up as a settable single-line entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_helpCharacterScreen_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_helpCharacterScreen_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__HELP_CHARACTER_SCREEN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Help Character Element feature.
	 */
	protected void addHelpCharacterElementPropertyDescriptor(Object object) {
		// Help Character Element uses the same settings as Help Character Screen; only its keys
		// and feature literal differ.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_helpCharacterElement_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_helpCharacterElement_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__HELP_CHARACTER_ELEMENT,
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
		// This is the first of five intensity descriptors, for Label, Display, Input, Err Mess and
		// Err Field. All five share the settable, single-line, generic-icon setup, and the
		// presentation and color groups below repeat the same five-way split in the same order.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_labelIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_labelIntensityAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__LABEL_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Intensity Att feature.
	 */
	protected void addDisplayIntensityAttPropertyDescriptor(Object object) {
		// This is the second intensity descriptor, for Display, and it is set up like Label
		// Intensity Att.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_displayIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_displayIntensityAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__DISPLAY_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input Intensity Att feature.
	 */
	protected void addInputIntensityAttPropertyDescriptor(Object object) {
		// This is the third intensity descriptor, for Input.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_inputIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_inputIntensityAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__INPUT_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Mess Intensity Att feature.
	 */
	protected void addErrMessIntensityAttPropertyDescriptor(Object object) {
		// This is the fourth intensity descriptor, for Err Mess.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errMessIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errMessIntensityAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_MESS_INTENSITY_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Field Intensity Att feature.
	 */
	protected void addErrFieldIntensityAttPropertyDescriptor(Object object) {
		// Err Field closes the intensity group, which keeps the same order as the presentation and
		// color groups.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errFieldIntensityAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errFieldIntensityAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_FIELD_INTENSITY_ATT,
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
		// This opens the five presentation descriptors, in the same Label, Display, Input, Err
		// Mess, Err Field order as the intensity group.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_labelPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_labelPresentationAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Presentation Att feature.
	 */
	protected void addDisplayPresentationAttPropertyDescriptor(Object object) {
		// This is the presentation descriptor for Display, set up like the one for Label.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_displayPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_displayPresentationAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__DISPLAY_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input Presentation Att feature.
	 */
	protected void addInputPresentationAttPropertyDescriptor(Object object) {
		// This is the presentation descriptor for Input.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_inputPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_inputPresentationAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__INPUT_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Mess Presentation Att feature.
	 */
	protected void addErrMessPresentationAttPropertyDescriptor(Object object) {
		// This is the presentation descriptor for Err Mess.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errMessPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errMessPresentationAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_MESS_PRESENTATION_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Field Presentation Att feature.
	 */
	protected void addErrFieldPresentationAttPropertyDescriptor(Object object) {
		// Err Field closes the presentation group.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errFieldPresentationAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errFieldPresentationAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_FIELD_PRESENTATION_ATT,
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
		// This opens the five color descriptors, again in the Label, Display, Input, Err Mess, Err
		// Field order.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_labelColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_labelColorAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__LABEL_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Color Att feature.
	 */
	protected void addDisplayColorAttPropertyDescriptor(Object object) {
		// This is the color descriptor for Display.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_displayColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_displayColorAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__DISPLAY_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input Color Att feature.
	 */
	protected void addInputColorAttPropertyDescriptor(Object object) {
		// This is the color descriptor for Input.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_inputColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_inputColorAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__INPUT_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Mess Color Att feature.
	 */
	protected void addErrMessColorAttPropertyDescriptor(Object object) {
		// This is the color descriptor for Err Mess.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errMessColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errMessColorAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_MESS_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Err Field Color Att feature.
	 */
	protected void addErrFieldColorAttPropertyDescriptor(Object object) {
		// Err Field closes the color group, which makes fifteen Att descriptors in three groups of
		// five.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_errFieldColorAtt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_errFieldColorAtt_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__ERR_FIELD_COLOR_ATT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature.
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// Generation Parameter is the only descriptor in this class that passes true for
		// sortChoices and null for the image. The choices offered for it are sorted, and because
		// no fixed icon is given the property sheet takes the icon from the value itself.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_generationParameter_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_generationParameter_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATION_PARAMETER,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Folder feature.
	 */
	protected void addCobolFolderPropertyDescriptor(Object object) {
		// Cobol Folder is settable and single-line with the generic icon, and it pairs with Cobol
		// Project, which follows.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_cobolFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_cobolFolder_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__COBOL_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Project feature.
	 */
	protected void addCobolProjectPropertyDescriptor(Object object) {
		// Cobol Project is set up the same way as Cobol Folder.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_cobolProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_cobolProject_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__COBOL_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Generate With Map feature.
	 */
	protected void addGenerateWithMapPropertyDescriptor(Object object) {
		// Generate With Map passes BOOLEAN_VALUE_IMAGE and is the only descriptor here with the
		// boolean icon; the other arguments are unchanged.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_generateWithMap_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_generateWithMap_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATE_WITH_MAP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		// Skeleton Language is settable and single-line with the generic icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_skeletonLanguage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_skeletonLanguage_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__SKELETON_LANGUAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Map Folder feature.
	 */
	protected void addMapFolderPropertyDescriptor(Object object) {
		// Map Folder pairs with Map Project, mirroring the Cobol Folder and Cobol Project pair
		// above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_mapFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_mapFolder_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__MAP_FOLDER,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Map Project feature.
	 */
	protected void addMapProjectPropertyDescriptor(Object object) {
		// Map Project is the last descriptor appended, so it ends the list returned by
		// getPropertyDescriptors.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacAbstractDialog_mapProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialog_mapProject_feature", "_UI_PacAbstractDialog_type"),
				 PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__MAP_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
		// The list is cached like the descriptor list. The superclass call creates it and adds the
		// inherited children features before the eight added below, so it must run first.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// getChildren walks these features in list order to fill the tree, and the same list
			// is used to choose a feature for add, remove and move commands. A containment feature
			// left out here would not show its contents as children of the dialog.
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__WLINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CP_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CS_LINES);
			// GENERATION_HEADER is added last, so its objects come after the contents of all seven
			// line lists among the dialog's children.
			childrenFeatures.add(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATION_HEADER);
		}
		return childrenFeatures;
	}

	/**
	 * This override only forwards to the superclass, which chooses the children feature for a
	 * given child; it adds no behavior.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires a PacAbstractDialog; any other object throws a ClassCastException
		// here.
		String label = ((PacAbstractDialog)object).getName();
		// The label is built as in this example: a dialog named "D1" gives the type string, a
		// space and then "D1". A null or empty name gives the type string alone, so no trailing
		// space appears.
		return label == null || label.length() == 0 ? getString("_UI_PacAbstractDialog_type")
				: new StringBuilder(String.valueOf(getString("_UI_PacAbstractDialog_type"))).append(" ").append(label)
						.toString();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer is told, so that a content refresh sees
		// the current child list and not a stale one.
		updateChildren(notification);

		// The switch compares literal feature IDs taken relative to PacAbstractDialog, not the
		// package's named constants. Adding, removing or reordering features in the model
		// therefore means checking these numbers by hand.
		switch (notification.getFeatureID(PacAbstractDialog.class)) {
		// label update only
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
			// ViewerNotification takes the notification, the element, a content-refresh flag and a
			// label-update flag. Passing false and then true redraws only the changed dialog's
			// label and leaves its children as they are.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here skips super.notifyChanged, so this method alone handles the IDs in
			// this group.
			return;
		// content refresh
		case 43:
		case 44:
		case 45:
		case 46:
		case 48:
		case 49:
		case 50:
		case 51:
			// Passing true and then false asks viewers to refresh the dialog's contents without
			// updating its label.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			// As in the first group, returning here keeps the superclass from handling the same
			// notification a second time.
			return;
		}
		// Only IDs that match neither group reach the superclass handler.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass descriptors come first, followed by those for this class's own
		// containment features, in the order they are added below.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each parameter pairs a containment feature with a newly created prototype object from
		// PacbaseFactory.eINSTANCE, and each call to this method builds new prototypes. GG, GE, GC
		// and GO are each offered the same nine child types in the same order, starting with
		// PacGLine here.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		// This is the second of the nine types offered under GG.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		// The input-aid variants close the GG list; the two after this one mirror the two
		// FromGuide and FromVirtual types above.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GE list starts here and repeats the nine GG types in the same order, which is why
		// getCreateChildText adds the feature name for these features.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GC list starts here with the same nine types.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// The GO list starts here with the same nine types, which makes 36 descriptors across the
		// four features.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES,
				 PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));

		// WLINES accepts three child types, and none of them is offered under GG, GE, GC or GO.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineDataElement()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineF()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__WLINES,
				 PacbaseFactory.eINSTANCE.createPacWLineText()));

		// CP_LINES is offered a single child type.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CP_LINES,
				 PacbaseFactory.eINSTANCE.createPacCPLine()));

		// CS_LINES is offered four kinds of call line, beginning with the segment call.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineSegmentCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineDataElementCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineServerCall()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__CS_LINES,
				 PacbaseFactory.eINSTANCE.createPacCSLineLogicalViewCall()));

		// GENERATION_HEADER is offered three header types; this class adds 47 descriptors in all.
		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add
			(createChildParameter
				(PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GENERATION_HEADER,
				 PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString call in this class, and so every label and description above, is
		// resolved against this plugin's resources.
		return PacbaseEditPlugin.INSTANCE;
	}

	/**
	 * Qualifies the create-child text with the feature name for the documentation and G-line features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// The parameters are copied into locals and not changed, so the test below and the
		// fallback call both see the caller's values.
		Object childFeature = feature;
		Object childObject = child;
		// Comparing by identity is enough because each Literals field refers to one shared feature
		// object. The three documentation features come from KernelPackage, and the four line
		// features from PacbasePackage.
		boolean qualify =
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GG_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GE_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GC_LINES ||
			childFeature == PacbasePackage.Literals.PAC_ABSTRACT_DIALOG__GO_LINES;

		// For example, PacGLine offered under GE gives text built from _UI_CreateChild_text2 with
		// the child type name, the GE feature name and the dialog type name. Because of this the
		// four PacGLine menu entries, one each for GG, GE, GC and GO, read differently.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Every other feature, including WLINES, CS_LINES and GENERATION_HEADER, gets the
		// superclass text, which does not include the feature name.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
