/*
 * Adapts PacProgram model objects for EMF-based editors and viewers. It supplies property-sheet
 * descriptors, the containment features shown as tree children, an icon, a label, and the child
 * objects that can be created under a program. Property descriptors and children features are
 * built on the first call and cached in the inherited itemPropertyDescriptors and childrenFeatures
 * fields. Each builder calls the superclass first and then appends the program's own entries.
 * Model change notifications are first used to refresh cached children, then turned into viewer
 * notifications that request either a content refresh or a label update.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.pacbase.PacProgram;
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
 * Extends the structured-language-entity provider, so the inherited descriptors, children features
 * and child descriptors are kept, and the program-specific ones are added after them.
 */
public class PacProgramItemProvider extends PacStructuredLanguageEntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * This constructs an instance from a factory.
	 */
	public PacProgramItemProvider(AdapterFactory adapterFactory) {
		// The factory is later cast to ComposeableAdapterFactory in every descriptor builder, so
		// passing a factory of any other kind fails with a ClassCastException when descriptors are
		// first built.
		super(adapterFactory);
	}

	/**
	 * 
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built only once, on the first call, and the same list is returned for every
		// later object. The super call must run first because it creates the list that the add
		// methods below append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addVariantePropertyDescriptor(object);
			addPresentationOptionPropertyDescriptor(object);
			addProgramStructurePropertyDescriptor(object);
			addSQLIndicatorPropertyDescriptor(object);
			addPresenceValidationPropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
		}
		// Holds the inherited descriptors followed by the eight program descriptors, in the order
		// they were added above.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Variante feature.
	 */
	protected void addVariantePropertyDescriptor(Object object) {
		// The root adapter factory is passed so that values can be labelled by the whole composed
		// factory. The flags mark the property as settable, single-line and unsorted, shown with
		// the generic value image, with no category and no filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_variante_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_variante_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__VARIANTE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Presentation Option feature.
	 */
	protected void addPresentationOptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_presentationOption_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_presentationOption_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__PRESENTATION_OPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Program Structure feature.
	 */
	protected void addProgramStructurePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_programStructure_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_programStructure_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__PROGRAM_STRUCTURE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the SQL Indicator feature.
	 */
	protected void addSQLIndicatorPropertyDescriptor(Object object) {
		// Unlike the other program properties, this one uses the boolean value image, so it is
		// shown with the boolean icon instead of the generic one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_SQLIndicator_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_SQLIndicator_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__SQL_INDICATOR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Presence Validation feature.
	 */
	protected void addPresenceValidationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_presenceValidation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_presenceValidation_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__PRESENCE_VALIDATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Cobol Folder feature.
	 */
	protected void addCobolFolderPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_cobolFolder_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_cobolFolder_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__COBOL_FOLDER,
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
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_cobolProject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_cobolProject_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__COBOL_PROJECT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_PacProgram_skeletonLanguage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_PacProgram_skeletonLanguage_feature", "_UI_PacProgram_type"),
				 PacbasePackage.Literals.PAC_PROGRAM__SKELETON_LANGUAGE,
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
		// Cached like the property descriptors. The super call creates and fills the inherited
		// features, and then the three line lists are appended. getChildren and the Add, Remove
		// and Move commands all rely on this collection.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(PacbasePackage.Literals.PAC_PROGRAM__CP_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_PROGRAM__CD_LINES);
			childrenFeatures.add(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature that holds the given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged, so the feature for a child is chosen only from the collection built
		// by getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the PacProgram icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon key is resolved through getResourceLocator. overlayImage may add decorations
		// for the object's state on top of the base image.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PacProgram"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a PacProgram, or the cast throws. For example, a name of PRG01 gives
		// the type string followed by " PRG01", while a null or empty name gives the type string
		// alone.
		String label = ((PacProgram) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_PacProgram_type") : getString("_UI_PacProgram_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before any viewer is told, so cached child wrappers match the model by the time
		// viewers refresh.
		updateChildren(notification);

		// numeric feature IDs of PacProgram
		switch (notification.getFeatureID(PacProgram.class)) {
			// Feature IDs are numbered relative to PacProgram. These three request a content
			// refresh without a label update, and the early return keeps the superclass from
			// handling them a second time.
			case 23:
			case 24:
			case 30:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			// These eight request only a label update, without a content refresh, because here the
			// program's displayed text or properties change rather than its child structure.
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 31:
			case 32:
			case 33:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any other ID, including inherited features numbered below 23, is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The inherited child descriptors come first, and the program's twelve are appended after
		// them. Each one pairs a containment feature with a freshly created prototype instance.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The CP lines accept a single child type.
		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__CP_LINES, PacbaseFactory.eINSTANCE.createPacCPLine()));

		// The CD lines accept two child types, a data-structure line and a report line.
		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__CD_LINES, PacbaseFactory.eINSTANCE.createPacCDLineDataStructure()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__CD_LINES, PacbaseFactory.eINSTANCE.createPacCDLineReport()));

		// The GO lines accept the nine types that start here, so the create-child menu lists nine
		// entries for this one feature.
		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_PROGRAM__GO_LINES, PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
	}

	/**
	 * This returns the label for a new child object.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// Features are compared by reference with the package literals. Six features are
		// qualified: three inherited documentation features, the GC and GE lines, and the GO
		// lines.
		boolean qualify =
			feature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION ||
			feature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION ||
			feature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION ||
			feature == PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES ||
			feature == PacbasePackage.Literals.PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES ||
			feature == PacbasePackage.Literals.PAC_PROGRAM__GO_LINES;

		// A qualified label passes three arguments to _UI_CreateChild_text2: the child type, the
		// feature name and the owner type. This lets entries for the same child type under
		// different features be told apart, for example a given element type under the GO lines
		// versus another list.
		if (qualify) {
			return
				getString
					("_UI_CreateChild_text2",
					 new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}
		// Any feature not listed above, including the CP and CD lines, gets the superclass label,
		// which does not name the feature or owner.
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
