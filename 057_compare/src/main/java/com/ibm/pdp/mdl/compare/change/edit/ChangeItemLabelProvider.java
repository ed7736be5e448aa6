/*
 * Supplies the icon and text for each node of a change tree. getImage picks a base icon from the
 * change type and its conflict state, and adds a lock or conflict overlay through the shared
 * ChangeDecorator, which composes each combination once. getText reads the affected feature and
 * its values from the left and right objects and fills a PTChangeLabel template chosen by change
 * type, conflict and remote state.
 */
package com.ibm.pdp.mdl.compare.change.edit;

import com.ibm.pdp.mdl.compare.PTChangeLabel;
import com.ibm.pdp.mdl.compare.PTCompareModelPlugin;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeGroup;
import com.ibm.pdp.mdl.compare.change.ConflictAttributeChange;
import com.ibm.pdp.mdl.compare.change.ConflictChange;
import com.ibm.pdp.mdl.compare.change.ConflictReferenceChange;
import com.ibm.pdp.mdl.compare.change.FeatureChange;
import com.ibm.pdp.mdl.compare.change.LeftPending;
import com.ibm.pdp.mdl.compare.change.ReferenceChange;
import com.ibm.pdp.mdl.compare.change.RightPending;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ChangeItemLabelProvider extends LabelProvider
{
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
                                          "5724-T07\n" + //$NON-NLS-1$
                                          "(C) Copyright Example Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
                                          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Text shown in a reference label for a side whose value is null.
     */
    private static String _NULL = "'null'";

    /**
     * The singleton decorator, so overlaid images are cached across all instances of this
     * provider.
     */
    private ChangeDecorator _decorator;

    public ChangeItemLabelProvider()
    {
        _decorator = ChangeDecorator.getInstance();
    }

    public Image getImage(Object object)
    {
        PTCompareModelPlugin plugin = PTCompareModelPlugin.getDefault();
        // Kept for objects that are not ChangeElement and for change types that no branch below
        // matches.
        Image image = plugin.getImage("unknown"); //$NON-NLS-1$

        if (object instanceof ChangeElement)
        {
            ChangeElement change = (ChangeElement) object;
            // Conflict state is tested before change type: a conflicting change that is neither a
            // feature change nor a group keeps the unknown icon.
            boolean isConflicting = change.isConflicting();
            if ( ! isConflicting)
            {
                if (change instanceof FeatureChange)
                {
                    // Stays null for a feature change that is neither an attribute nor a reference
                    // change.
                    EStructuralFeature eFeature = null;
                    if (change instanceof AttributeChange)
                    {
                        image = plugin.getImage("attributeDelta"); //$NON-NLS-1$
                        eFeature = ((AttributeChange) change).getAttribute();
                    }
                    else if (change instanceof ReferenceChange)
                    {
                        image = plugin.getImage("referenceDelta"); //$NON-NLS-1$
                        eFeature = ((ReferenceChange) change).getReference();
                    }
                    // A locked feature gets a lock overlay in the top-left corner of its attribute
                    // or reference icon.
                    boolean hasLock = PTLabelFactory.isLockedFeature(eFeature);
                    if (hasLock)
                    {
                        int quadrant = ChangeImageDescriptor._TOP_LEFT;
                        String overlayKey = "lock_ovr"; //$NON-NLS-1$
                        image = _decorator.decorateImage(image, overlayKey, quadrant);
                    }
                }
                else if (change instanceof LeftPending)
                {
                    image = plugin.getImage("addDelta"); //$NON-NLS-1$
                }
                else if (change instanceof RightPending)
                {
                    image = plugin.getImage("removeDelta"); //$NON-NLS-1$
                }
                else if (change instanceof ChangeGroup)
                {
                    image = plugin.getImage("deltaGroup"); //$NON-NLS-1$
                }
            }
            else
            {
                // A conflicting feature change gets the conflict icon alone, with no lock overlay
                // even for a locked feature.
                if (change instanceof FeatureChange)
                {
                    // Conflict image
                    image = plugin.getImage("conflictDelta"); //$NON-NLS-1$
                }
                else if (change instanceof ChangeGroup)
                {
                    image = plugin.getImage("deltaGroup"); //$NON-NLS-1$
                    // A conflicting group keeps the group icon with a conflict overlay in the
                    // bottom-left corner, setting it apart from a plain group.
                    int quadrant = ChangeImageDescriptor._BOTTOM_LEFT;
                    String overlayKey = "conflict_ovr"; //$NON-NLS-1$
                    image = _decorator.decorateImage(image, overlayKey, quadrant);
                }
            }
        }

        return image;
    }

    public String getText(Object object)
    {
        // Kept when a feature change matches no subtype branch or its feature is null.
        String label = "Unknown"; //$NON-NLS-1$

        if (object instanceof FeatureChange)
        {
            FeatureChange change = (FeatureChange) object;
            if (object instanceof AttributeChange)
            {
                EAttribute eAttribute = ((AttributeChange) change).getAttribute();
                if (eAttribute != null)
                {
                    String attLabel = PTLabelFactory.getAttributeLabel(eAttribute.getName(), true);
                    String leftLabel = PTLabelFactory.getLabel(change.getLeftObject());
                    // Both values are read straight from the left and right objects and passed
                    // unformatted to the template.
                    Object leftValue = change.getLeftObject().eGet(eAttribute);
                    Object rightValue = change.getRightObject().eGet(eAttribute);

                    // The conflict test comes before isRemote, so a remote conflicting attribute
                    // change still gets the conflict template.
                    if (object instanceof ConflictAttributeChange)
                    {
                        Object[] array = { attLabel, leftLabel, leftValue, rightValue };
                        label = PTChangeLabel.getString(PTChangeLabel._ConflictingAttributeChange, array);
                    }
                    else if (change.isRemote())
                    {
                        Object[] array = { attLabel, leftLabel, leftValue, rightValue };
                        label = PTChangeLabel.getString(PTChangeLabel._RemoteAttributeChange, array);

                    }
                    else
                    {
                        // The local template receives the right value before the left, the reverse
                        // of the conflict and remote templates.
                        Object[] array = { attLabel, leftLabel, rightValue, leftValue };
                        label = PTChangeLabel.getString(PTChangeLabel._AttributeChange, array);
                    }
                }
            }
            else if (object instanceof ReferenceChange)
            {
                EReference eReference = ((ReferenceChange) change).getReference();
                if (eReference != null)
                {
                    String refLabel = PTLabelFactory.getReferenceLabel(eReference.getName(), true);
                    String leftLabel = PTLabelFactory.getLabel(change.getLeftObject());

                    String leftValueLabel = _NULL;
                    // The cast requires the reference value to be an EObject; a null value keeps
                    // the null placeholder instead of a short label.
                    Object leftValue = change.getLeftObject().eGet(eReference);
                    if (leftValue != null)
                    {
                        leftValueLabel = PTLabelFactory.getShortLabel((EObject) leftValue);
                    }
                    String rightValueLabel = _NULL;
                    Object rightValue = change.getRightObject().eGet(eReference);
                    if (rightValue != null)
                    {
                        rightValueLabel = PTLabelFactory.getShortLabel((EObject) rightValue);
                    }

                    if (object instanceof ConflictReferenceChange)
                    {
                        Object[] array = { refLabel, leftLabel, leftValueLabel, rightValueLabel };
                        label = PTChangeLabel.getString(PTChangeLabel._ConflictingReferenceChange, array);
                    }
                    else if (change.isRemote())
                    {
                        Object[] array = { refLabel, leftLabel, leftValueLabel, rightValueLabel };
                        label = PTChangeLabel.getString(PTChangeLabel._RemoteReferenceChange, array);
                    }
                    else
                    {
                        // As with attributes, the local template takes the right value label
                        // before the left.
                        Object[] array = { refLabel, leftLabel, rightValueLabel, leftValueLabel };
                        label = PTChangeLabel.getString(PTChangeLabel._ReferenceChange, array);
                    }
                }
            }
            else if (object instanceof ConflictChange)
            {
                // A conflict change that is neither an attribute nor a reference conflict is
                // labelled only by its two objects.
                String leftLabel = PTLabelFactory.getLabel(change.getLeftObject());
                String rightLabel = PTLabelFactory.getLabel(change.getRightObject());

                Object[] array = { leftLabel, rightLabel };
                label = PTChangeLabel.getString(PTChangeLabel._ConflictingChange, array);
            }
        }
        else if (object instanceof LeftPending)
        {
            LeftPending leftPending = (LeftPending) object;
            String leftLabel = PTLabelFactory.getLabel(leftPending.getLeftObject());
            Object[] array = { leftLabel };
            // The same left object label fills either template; isRemote alone chooses between the
            // remote-remove text and the add text.
            if (leftPending.isRemote())
            {
                label = PTChangeLabel.getString(PTChangeLabel._RemoteRemoveReference, array);
            }
            else
            {
                label = PTChangeLabel.getString(PTChangeLabel._AddReference, array);
            }
        }
        else if (object instanceof RightPending)
        {
            RightPending rightPending = (RightPending) object;
            String rightLabel = PTLabelFactory.getLabel(rightPending.getRightObject());
            Object[] array = { rightLabel };
            // Mirror of LeftPending: isRemote chooses between the remote-add and remove templates
            // for the right object.
            if (rightPending.isRemote())
            {
                label = PTChangeLabel.getString(PTChangeLabel._RemoteAddReference, array);
            }
            else
            {
                label = PTChangeLabel.getString(PTChangeLabel._RemoveReference, array);
            }
        }
        else if (object instanceof ChangeGroup)
        {
            ChangeGroup changeGroup = (ChangeGroup) object;
            String groupLabel = PTLabelFactory.getLabel(changeGroup.getObject());

            // With 5 changes and 2 conflicts the array is {5, group label, 2} for the conflict
            // template; with 0 conflicts only the count and label go to the plain template.
            int nbConflict = changeGroup.nbAllConflictChanges();
            if (nbConflict > 0)
            {
                Object[] array = { changeGroup.nbAllChanges(), groupLabel, nbConflict };
                label = PTChangeLabel.getString(PTChangeLabel._ChangeGroupWithConflict, array);
            }
            else
            {
                Object[] array = { changeGroup.nbAllChanges(), groupLabel };
                label = PTChangeLabel.getString(PTChangeLabel._ChangeGroup, array);
            }
        }
        else
        {
            // Objects that are no known change type are shown by their toString.
            label = object.toString();
        }

        return label;
    }

}
