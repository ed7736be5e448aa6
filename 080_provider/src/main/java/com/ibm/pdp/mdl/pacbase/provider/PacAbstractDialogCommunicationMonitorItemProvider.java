/*
 * Adapts PacAbstractDialogCommunicationMonitor model objects for EMF editors. It supplies
 * property-sheet descriptors, the containment features shown as tree children, a text label,
 * viewer refreshes on model change, and the list of child objects a user may create. The
 * descriptor list and the children-feature list are fields inherited from the superclass and are
 * built lazily. Each is filled on the first call by the superclass, then extended here and reused
 * on every later call. So the descriptors and child features are shared by every object this
 * provider adapts. All display strings come through getString, resolved by the locator that
 * getResourceLocator returns.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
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
 * Extends the shared RadicalEntityItemProvider, so inherited features such as the documentation
 * containments are handled there. This class adds only the monitor-specific attributes,
 * containments and child types.
 */
public class PacAbstractDialogCommunicationMonitorItemProvider extends RadicalEntityItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public PacAbstractDialogCommunicationMonitorItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because every property descriptor below
		// casts it to one to reach the root factory; any other factory type causes a
		// ClassCastException on the first getPropertyDescriptors call.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// The descriptors are built only once per provider instance. Later calls return the cached
		// list regardless of which object is passed, so the argument matters only on the first
		// call.
		if (itemPropertyDescriptors == null) {
			// Must run first: the add methods below append to itemPropertyDescriptors and rely on
			// this superclass call to have created the list and put the inherited descriptors in
			// it.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order in which the monitor's descriptors follow the
			// inherited ones in the returned list.
			addGenerationParameterPropertyDescriptor(object);
			addMessageSizePropertyDescriptor(object);
			addErrorMessageSentPropertyDescriptor(object);
			addCobolTypePropertyDescriptor(object);
			addMapTypePropertyDescriptor(object);
			addExternalNamePropertyDescriptor(object);
			addCommunicationTypePropertyDescriptor(object);
			addTransactionCodePropertyDescriptor(object);
			addCobolFolderPropertyDescriptor(object);
			addCobolProjectPropertyDescriptor(object);
			addSkeletonLanguagePropertyDescriptor(object);
		}
		// On later calls the null check fails, so this returns the same cached list without adding
		// duplicates.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Generation Parameter feature.
	 */
	protected void addGenerationParameterPropertyDescriptor(Object object) {
		// The arguments after the feature are settable true, multi-line false, sort choices true,
		// then no image, category or filter flags. This is the only descriptor here with sorted
		// choices and no value image. The description is formatted from the generic description
		// key with the feature key and the type key as arguments.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_generationParameter_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_generationParameter_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter(), true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Size feature.
	 */
	protected void addMessageSizePropertyDescriptor(Object object) {
		// Unlike the other descriptors, this one uses the integral value image, matching a numeric
		// value; choices are not sorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_messageSize_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_messageSize_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize(), true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Error Message Sent feature.
	 */
	protected void addErrorMessageSentPropertyDescriptor(Object object) {
		// Same pattern as the others: settable, single-line, unsorted, generic value image, and no
		// category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_errorMessageSent_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_errorMessageSent_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_ErrorMessageSent(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Cobol Type feature.
	 */
	protected void addCobolTypePropertyDescriptor(Object object) {
		// Display name and description keys follow the pattern _UI_<type>_<feature>_feature, so a
		// renamed feature needs a matching key in the plugin's resources.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_cobolType_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_cobolType_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Map Type feature.
	 */
	protected void addMapTypePropertyDescriptor(Object object) {
		// Uses the root adapter factory, not this provider's own factory, so any item providers
		// the descriptor looks up come from the full composed factory.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_mapType_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_mapType_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_MapType(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the External Name feature.
	 */
	protected void addExternalNamePropertyDescriptor(Object object) {
		// Same settings as the neighbouring attribute descriptors; only the feature and its label
		// keys differ.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_externalName_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_externalName_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_ExternalName(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Communication Type feature.
	 */
	protected void addCommunicationTypePropertyDescriptor(Object object) {
		// Generic value image and unsorted choices, as for the other plain attributes.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_communicationType_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_communicationType_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CommunicationType(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Transaction Code feature.
	 */
	protected void addTransactionCodePropertyDescriptor(Object object) {
		// Settable and single-line; a null category means the property is not grouped in the
		// sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_transactionCode_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_transactionCode_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_TransactionCode(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Cobol Folder feature.
	 */
	protected void addCobolFolderPropertyDescriptor(Object object) {
		// Same descriptor shape as the other attributes in this class.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_cobolFolder_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_cobolFolder_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolFolder(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Cobol Project feature.
	 */
	protected void addCobolProjectPropertyDescriptor(Object object) {
		// Same descriptor shape; the description key is built from this feature and the type key.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_cobolProject_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_cobolProject_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolProject(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Skeleton Language feature.
	 */
	protected void addSkeletonLanguagePropertyDescriptor(Object object) {
		// The last descriptor added, so it comes last in the list built by getPropertyDescriptors.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_PacAbstractDialogCommunicationMonitor_skeletonLanguage_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PacAbstractDialogCommunicationMonitor_skeletonLanguage_feature", "_UI_PacAbstractDialogCommunicationMonitor_type"), PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_SkeletonLanguage(), true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Built once and cached like the descriptors. This list drives both the tree children and
		// the feature chosen for add, remove and move commands.
		if (this.childrenFeatures == null) {
			// The superclass creates childrenFeatures and adds the inherited containments, so the
			// list must exist before the four adds below.
			super.getChildrenFeatures(object);
			// Together with the next three lines, adds the four containment features owned by the
			// monitor itself.
			this.childrenFeatures.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_CPLines());
			this.childrenFeatures.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines());
			this.childrenFeatures.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GOLines());
			this.childrenFeatures
					.add(PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationHeader());
		}
		return this.childrenFeatures;
	}

	/**
	 * Delegates the child feature lookup to the superclass.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Adds nothing to the superclass behaviour. With several candidate features, the
		// superclass picks the one a given child belongs under.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast assumes the adapted object is a PacAbstractDialogCommunicationMonitor; any
		// other type throws ClassCastException.
		String label = ((PacAbstractDialogCommunicationMonitor) object).getName();
		// A null or empty name yields the type label alone. For example, a name of "ABC" yields
		// the type label, a space, then "ABC".
		return label == null || label.length() == 0 ? getString("_UI_PacAbstractDialogCommunicationMonitor_type")
				: getString("_UI_PacAbstractDialogCommunicationMonitor_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that any cached children reflect the change before viewers are
		// told to refresh.
		updateChildren(notification);

		// Feature IDs are taken relative to the monitor class, so the case numbers match that
		// class's feature numbering.
		switch (notification.getFeatureID(PacAbstractDialogCommunicationMonitor.class)) {
			// attribute features: label refresh only
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 30:
				// The flags mean no content refresh but a label update: the tree structure stays
				// and only the text is redrawn.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returns so the superclass does not fire a second notification for the same
				// change.
				return;
			// containment features: content refresh
			case 26:
			case 27:
			case 28:
			case 29:
				// The flags mean a content refresh without a label update, so viewers reload the
				// children of the notifier.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other feature ID, such as those of inherited features, falls through to the
		// superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child options come first, so the list holds the superclass's options followed
		// by the monitor's own.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// CPLines offers only one child type. Each factory call builds a fresh prototype object
		// for its descriptor.
		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_CPLines(), PacbaseFactory.eINSTANCE.createPacCPLine()));

		// GCLines offers nine child types: this one and the eight that follow, up to the
		// GenElemFromVirtualInputAid entry.
		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementFromGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GCLines(), PacbaseFactory.eINSTANCE
				.createPacGenElemFromVirtualInputAid()));

		// GOLines offers the same nine child types as GCLines, in the same order. The two features
		// therefore produce entries with identical child types, which getCreateChildText tells
		// apart.
		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE.createPacGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacBlockBaseGenerationElement()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementFromGuide()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenerationElementFromVirtual()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenElemFromGuideInputAid()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GOLines(), PacbaseFactory.eINSTANCE
				.createPacGenElemFromVirtualInputAid()));

		// GenerationHeader offers three header types: this one and the next two.
		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GenerationHeader(), PacbaseFactory.eINSTANCE
				.createPacGenerationHeader()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GenerationHeader(), PacbaseFactory.eINSTANCE
				.createPacLibrarySubstitutionGenerationHeader()));

		newChildDescriptors.add(createChildParameter(PacbasePackage.eINSTANCE
				.getPacAbstractDialogCommunicationMonitor_GenerationHeader(), PacbaseFactory.eINSTANCE
				.createPacSourceInheritanceGenerationHeader()));
	}

	/**
	 * Qualifies the create-child label with the feature name for features that accept several child types.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		// These are plain aliases of the parameters; no conversion is done.
		Object childFeature = feature;
		Object childObject = child;

		// Qualification is needed for features that share child types with another feature. For
		// example, a PacGLine can be created under both GCLines and GOLines, and without the
		// feature name both menu entries would read alike.
		boolean qualify = childFeature == KernelPackage.eINSTANCE.getRadicalEntity_TechnicalDocumentation()
				|| childFeature == KernelPackage.eINSTANCE.getRadicalEntity_FunctionalDocumentation()
				|| childFeature == KernelPackage.eINSTANCE.getRadicalEntity_UserDocumentation()
				|| childFeature == PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines()
				|| childFeature == PacbasePackage.eINSTANCE.getPacAbstractDialogCommunicationMonitor_GOLines();

		if (qualify) {
			// The _UI_CreateChild_text2 key is formatted with three arguments, in order: child
			// type, feature name and owner type.
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject),
					getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any other feature gets the superclass's label, and the selection argument is used only
		// on this path.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString call in this class resolves its key through the locator returned here,
		// so the labels and descriptions above come from this plugin's resources.
		return PacbaseEditPlugin.INSTANCE;
	}

}
