/*
 * Gives the editor's tree, label, property and create-child behaviour for a PacDataComponent. Six
 * containment features (three G-line lists, more lines, a DBE line and an SE line) are registered
 * lazily as children after the inherited ones. collectNewChildDescriptors offers the same nine
 * line types under each G-line feature and one type under each of the other three.
 * getCreateChildText then adds the feature name to menu texts for the G-line features, so that
 * identical child types can be told apart. notifyChanged maps feature IDs to either a content
 * refresh or a label refresh, and getText builds the label from the sort key.
 */
package com.ibm.pdp.mdl.pacbase.provider;

import com.ibm.pdp.mdl.kernel.provider.DataComponentExtensionItemProvider;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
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
 * This is the item provider adapter for a PacDataComponent object.
 */
public class PacDataComponentItemProvider extends DataComponentExtensionItemProvider
        implements IEditingDomainItemProvider, IStructuredItemContentProvider,
        ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

    public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

    /**
     * The adapter factory must be a ComposeableAdapterFactory, because the sort-key descriptor
     * casts it to reach the root factory.
     */
    public PacDataComponentItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    public List getPropertyDescriptors(Object object) {
        // The list is built once, on the first call, and cached in the inherited field; only one
        // descriptor is added here, after the inherited ones.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addSortKeyPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Sort Key feature.
     */
    protected void addSortKeyPropertyDescriptor(Object object) {
        // The root factory is passed so that value editing resolves through the whole composed
        // factory. The booleans make the sort key settable, single-line and unsorted, with the
        // generic value image and no category or filters.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory)
                                .getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_PacDataComponent_sortKey_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_PacDataComponent_sortKey_feature",
                                "_UI_PacDataComponent_type"),
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__SORT_KEY,
                        true, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * This returns the features whose values are the children of the adapted
     * object.
     */
    public Collection getChildrenFeatures(Object object) {
        // Built once and cached. The superclass call creates the collection and adds its own
        // features first, and this class's six features follow in the order written, which is the
        // order in which child groups are listed.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__MORE_LINES);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__DBE_LINE);
            childrenFeatures
                    .add(PacbasePackage.Literals.PAC_DATA_COMPONENT__SE_LINE);
        }
        return childrenFeatures;
    }

    /**
     * This returns the feature under which the given child is held.
     */
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Delegates unchanged to the superclass to find which feature holds a given child.
        return super.getChildFeature(object, child);
    }

    /**
     * This returns the PacDataComponent icon.
     */
    public Object getImage(Object object) {
        // overlayImage lets the framework decorate the base icon, which is looked up by path in
        // the plugin's resources.
        return overlayImage(object,
                getResourceLocator().getImage("full/obj16/PacDataComponent")); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     */
    public String getText(Object object) {
        // The label depends only on the sort key. For example, a null or empty key gives the bare
        // type text, and a key "K1" gives the type text, a space, and "K1".
        String label = ((PacDataComponent) object).getSortKey();
        return label == null || label.length() == 0 ? getString("_UI_PacDataComponent_type") //$NON-NLS-1$
                : getString("_UI_PacDataComponent_type")
                        + " " + label; //$NON-NLS-1$
    }

    /**
     * This handles model notifications by updating the children and by
     * creating a viewer notification, which it passes to the listeners.
     */
    public void notifyChanged(Notification notification) {
        // Child wrappers are updated before listeners are told, so a viewer that rebuilds content
        // sees the current children.
        updateChildren(notification);

        // Feature IDs 0 to 5 change the content, ID 6 changes the label.
        switch (notification.getFeatureID(PacDataComponent.class)) {
        // These cases fall through together. Their notification asks viewers to refresh this
        // element's children but not its label.
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), true, false));
            return;
        // This case asks only for a label redraw, without rebuilding the subtree.
        case 6:
            fireNotifyChanged(new ViewerNotification(notification,
                    notification.getNotifier(), false, true));
            return;
        }
        // Feature IDs not listed above are handled by the inherited logic.
        super.notifyChanged(notification);
    }

    /**
     * This adds the descriptors of the children that can be created under
     * this object.
     */
    protected void collectNewChildDescriptors(Collection newChildDescriptors,
            Object object) {
        // The superclass's descriptors come first, and this method appends thirty more: nine for
        // each of the three G-line features, then one each for more lines, the DBE line and the SE
        // line.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // The nine GC-line descriptors start here; GE and GG below repeat the same nine types in
        // the same order. A new line type must be added to all three groups to be offered under
        // each feature.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE.createPacGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacBlockBaseGenerationElement()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromGuideInputAid()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromVirtualInputAid()));

        // The GE-line group is the same nine types as GC, paired with the GE feature.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE.createPacGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacBlockBaseGenerationElement()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromGuideInputAid()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromVirtualInputAid()));

        // The GG-line group is the same nine types again, paired with the GG feature.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE.createPacGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacBlockBaseGenerationElement()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE.createPacGenerationElementGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromGuide()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenerationElementFromVirtual()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE.createPacInputAidGLine()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromGuideInputAid()));

        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES,
                        PacbaseFactory.eINSTANCE
                                .createPacGenElemFromVirtualInputAid()));

        // The more-lines feature offers only PacDataCallMore children.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__MORE_LINES,
                        PacbaseFactory.eINSTANCE.createPacDataCallMore()));

        // The DBE-line feature offers only the SQL database element type.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__DBE_LINE,
                        PacbaseFactory.eINSTANCE.createPacSQLDataBaseElement()));

        // The SE-line feature offers only the Socrate element type.
        newChildDescriptors
                .add(createChildParameter(
                        PacbasePackage.Literals.PAC_DATA_COMPONENT__SE_LINE,
                        PacbaseFactory.eINSTANCE.createPacSocrateElement()));
    }

    /**
     * Return the resource locator for this item provider's resources.
     */
    public ResourceLocator getResourceLocator() {
        // All getString keys and image paths in this class resolve through this plugin singleton.
        return PacbaseEditPlugin.INSTANCE;
    }

    /**
     * Builds the text of a create-child command or menu entry. For GC, GE and GG it uses a
     * three-argument string, so that the same child type offered under three features gets three
     * distinct entries; every other feature uses the inherited text.
     */
    public String getCreateChildText(Object owner, Object feature, Object child,
            Collection selection) {
        Object childFeature = feature;
        Object childObject = child;

        // The G line features share child types, so their texts name the feature too.
        boolean qualify = childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GC_LINES
                || childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GE_LINES
                || childFeature == PacbasePackage.Literals.PAC_DATA_COMPONENT__GG_LINES;

        if (qualify) {
            // The arguments are, in order, the child's type text, the feature's text and the
            // owner's type text. For example, a PacGLine offered under GE_LINES is named together
            // with the GE feature and the PacDataComponent type.
            return getString("_UI_CreateChild_text2", //$NON-NLS-1$
                    new Object[] { getTypeText(childObject),
                            getFeatureText(childFeature), getTypeText(owner) });
        }
        // The more, DBE and SE features each offer a single child type, so their texts need no
        // feature name and come from the superclass.
        return super.getCreateChildText(owner, feature, child, selection);
    }

}
