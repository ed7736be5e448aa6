package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.provider.RadicalEntityItemProvider;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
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
 * This is the item provider adapter for a {@link com.ibm.pdp.mdl.pacbase.PacErrorLabel} object.
 * 
 */
public class PacErrorLabelItemProvider extends RadicalEntityItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
	IItemLabelProvider, IItemPropertySource {
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

    /**
     * This constructs an instance from a factory.
     * <p>
     * 
     */
    public PacErrorLabelItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     * <p>
     * 
     */
    @Override
    public List getPropertyDescriptors(Object object) {
	// Descriptors are built once, on the first call, and cached in itemPropertyDescriptors. Later
	// calls return the same list, so edits here only affect provider instances that have not built
	// their list yet.
	if (itemPropertyDescriptors == null) {
	    // The super call creates the list and adds the inherited descriptors, so it must run
	    // before the adds below. The order of the adds is the order in which the properties are
	    // listed.
	    super.getPropertyDescriptors(object);

	    addGenerationTypePropertyDescriptor(object);
	    addGenerationParameterPropertyDescriptor(object);
	    addGeneratedLanguagePropertyDescriptor(object);
	    addDataStructurePropertyDescriptor(object);
	    addPacDialogPropertyDescriptor(object);
	    addPacDialogServerPropertyDescriptor(object);
	    addGenerationOptionPropertyDescriptor(object);
	    addDestinationProjectPropertyDescriptor(object);
	    addDestinationFolderPropertyDescriptor(object);
	    addSpecificErrorLabelFilePropertyDescriptor(object);
	    addExternalNamePropertyDescriptor(object);
	}
	return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Generation Type feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    protected void addGenerationTypePropertyDescriptor(Object object) {
	// The arguments after the feature mean: settable, not multi-line, choices not sorted, generic
	// value icon, no category and no filter flags. The cast requires the adapter factory to be a
	// ComposeableAdapterFactory, otherwise a ClassCastException is thrown.
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_generationType_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_generationType_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Generation Parameter feature. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <p>
     * 
     */
    protected void addGenerationParameterPropertyDescriptor(Object object) {
	// Unlike the plain value properties, this descriptor sorts its choices and passes no static
	// image, so no fixed generic icon is shown for the value.
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_generationParameter_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_generationParameter_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_PARAMETER, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Generated Language feature. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <p>
     * 
     */
    protected void addGeneratedLanguagePropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_generatedLanguage_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_generatedLanguage_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATED_LANGUAGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Data Structure feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    protected void addDataStructurePropertyDescriptor(Object object) {
	// Sorted choices and no static image, as for the Generation Parameter descriptor.
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_dataStructure_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_dataStructure_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__DATA_STRUCTURE, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Pac Dialog feature. <!-- begin-user-doc --> <!-- end-user-doc --> 
     * <p>
     * 
     */
    protected void addPacDialogPropertyDescriptor(Object object) {
	// Sorted choices and no static image, as for the Generation Parameter descriptor.
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_pacDialog_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_pacDialog_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__PAC_DIALOG, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Pac Dialog Server feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    protected void addPacDialogServerPropertyDescriptor(Object object) {
	// Sorted choices and no static image, as for the Generation Parameter descriptor.
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_pacDialogServer_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_pacDialogServer_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__PAC_DIALOG_SERVER, true, false, true, null, null, null));
    }

    /**
     * This adds a property descriptor for the Generation Option feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    protected void addGenerationOptionPropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_generationOption_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_generationOption_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_OPTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Destination Project feature. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <p>
     * 
     */
    protected void addDestinationProjectPropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_destinationProject_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_destinationProject_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__DESTINATION_PROJECT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Destination Folder feature. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * <p>
     * 
     */
    protected void addDestinationFolderPropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_destinationFolder_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_destinationFolder_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__DESTINATION_FOLDER, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Specific Error Label File feature. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <p>
     * 
     */
    protected void addSpecificErrorLabelFilePropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_specificErrorLabelFile_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_specificErrorLabelFile_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the External Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    protected void addExternalNamePropertyDescriptor(Object object) {
	itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
		getString("_UI_PacErrorLabel_externalName_feature"), //$NON-NLS-1$
		getString("_UI_PropertyDescriptor_description", "_UI_PacErrorLabel_externalName_feature", "_UI_PacErrorLabel_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PacbasePackage.Literals.PAC_ERROR_LABEL__EXTERNAL_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <p>
     * 
     */
    @Override
    public Collection getChildrenFeatures(Object object) {
	// Built once and cached. These features are shown as tree children and are used to pick the
	// feature for Add, Remove and Move commands.
	if (childrenFeatures == null) {
	    // The super call creates the list with the inherited children features, so it must precede
	    // the adds.
	    super.getChildrenFeatures(object);
	    childrenFeatures.add(PacbasePackage.Literals.PAC_ERROR_LABEL__SELECTED_ENTITIES);
	    childrenFeatures.add(PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_HEADER);
	    childrenFeatures.add(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES);
	}
	return childrenFeatures;
    }

    /**
     * This returns the feature to use for adding the given child. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
	// Check the type of the specified child object and return the proper feature to use for
	// adding (see {@link AddCommand}) it as a child.

	return super.getChildFeature(object, child);
    }

    /**
     * This returns the PacErrorLabel image. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    @Override
    public Object getImage(Object object) {
	// The image path is resolved through PacbaseEditPlugin, so an icon must exist under this path
	// in its resources.
	return overlayImage(object, getResourceLocator().getImage("full/obj16/PacErrorLabel")); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc --> <p>
     */
    @Override
    public String getText(Object object) {
    	// The object must be a PacErrorLabel, otherwise the cast throws a ClassCastException.
    	String label = ((PacErrorLabel) object).getName();
    	// A null or empty name gives the type label alone. A name "E1" gives the type label, a
    	// space, then "E1".
    	return label == null || label.length() == 0 ? //
    			getString("_UI_PacErrorLabel_type") : getString("_UI_PacErrorLabel_type") + " " + label;  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by
     * creating a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * <p>
     * 
     */
    @Override
    public void notifyChanged(Notification notification) {
	// Cached children are refreshed before viewers are notified, so a content refresh sees the
	// current children.
	updateChildren(notification);

	// Feature IDs are resolved relative to PacErrorLabel. The literal numbers must match the
	// model's generated feature IDs and become wrong if its features are renumbered.
	switch (notification.getFeatureID(PacErrorLabel.class)) {
	// Changes to these features only update the label and trigger no content refresh.
	case 16:
	case 18:
	case 22:
	case 24:
	case 25:
	case 26:
	case 27:
	    fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
	    // Returning here stops the superclass from firing a second notification.
	    return;
	// Changes to these features refresh the content without a label update.
	case 23:
	case 28:
	case 29:
	    fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
	    return;
	}
	// Any feature not listed above, including inherited ones, is handled by the superclass.
	super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created
     * under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * <p>
     * 
     */
    @Override
    protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
	// The superclass adds the descriptors for inherited containment features first.
	super.collectNewChildDescriptors(newChildDescriptors, object);

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__SELECTED_ENTITIES,
		PacbaseFactory.eINSTANCE.createPacErrorLabelEntitiesSelected()));

	// Several concrete types are offered for the same feature, and each descriptor becomes its own
	// create-child action.
	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_HEADER, PacbaseFactory.eINSTANCE.createPacGenerationHeader()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_HEADER,
		PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GENERATION_HEADER,
		PacbaseFactory.eINSTANCE.createPacSourceInheritanceGenerationHeader()));

	// Each of the following types can be created as an entry of the gcLines feature.
	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES, PacbaseFactory.eINSTANCE.createPacGLine()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES, PacbaseFactory.eINSTANCE.createPacBlockBaseGenerationElement()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES, PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES,
		PacbaseFactory.eINSTANCE.createPacGenerationElementVirtual()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES,
		PacbaseFactory.eINSTANCE.createPacGenerationElementFromGuide()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES,
		PacbaseFactory.eINSTANCE.createPacGenerationElementFromVirtual()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES, PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES,
		PacbaseFactory.eINSTANCE.createPacGenElemFromGuideInputAid()));

	newChildDescriptors.add(createChildParameter(PacbasePackage.Literals.PAC_ERROR_LABEL__GC_LINES,
		PacbaseFactory.eINSTANCE.createPacGenElemFromVirtualInputAid()));
    }

    /**
     * Return the resource locator for this item provider's resources.
     * <p>
     * 
     */
    @Override
    public ResourceLocator getResourceLocator() {
	// Every getString key and image path in this class is looked up in this plugin's resources.
	return PacbaseEditPlugin.INSTANCE;
    }

    /**
     * Qualifies the create-child text with the owner type for the documentation features.
     * <p>
     * 
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
	Object childFeature = feature;
	Object childObject = child;

	// This is an identity comparison against the package literals. Only the three documentation
	// features inherited from RadicalEntity get the qualified text.
	boolean qualify = childFeature == KernelPackage.Literals.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION || childFeature == KernelPackage.Literals.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION
		|| childFeature == KernelPackage.Literals.RADICAL_ENTITY__USER_DOCUMENTATION;

	if (qualify) {
	    // The pattern arguments are the child type, the feature name and the owner type, in that
	    // order.
	    return getString("_UI_CreateChild_text2", //$NON-NLS-1$
		    new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
	}
	// All other features use the default create-child text.
	return super.getCreateChildText(owner, feature, child, selection);
    }

}
