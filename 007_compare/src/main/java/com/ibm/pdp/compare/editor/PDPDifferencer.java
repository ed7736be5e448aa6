/*
 * Builds the diff tree for two entities: each entity becomes a usage model tree through the
 * adapter registered for its EClass name, and children are matched across sides by uniqueId.
 * changeDetected decides recursively whether two subtrees differ, and visit creates CHANGE nodes
 * for differing matched children, DELETION nodes for left-only children and ADDITION nodes for
 * right-only children. Every diff node and compare item reports edits back to this object, which
 * refreshes the structure viewer only when one was given.
 */
package com.ibm.pdp.compare.editor;

import com.ibm.pdp.compare.Activator;
import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.compare.editor.providers.IUsageModelAdapter;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.compare.viewer.PDPStructureDiffViewer;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.Map;

import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;

/**
 * This differencer creates the diff model between two generic usage model nodes.
 *
 */
public class PDPDifferencer
    implements ICompareInputChangeListener {

    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    // is the right side of the differencer editable
    private boolean _rightSideIsEditable = false;
    /**
     * Read from Activator at construction, keyed by EClass name; requires the plugin to be
     * started.
     */
    private Map<String, IUsageModelAdapter> _adapterMap;


    // Special handling to refresh editor GUI
    private PDPStructureDiffViewer _viewer = null;

    public PDPDifferencer(PDPStructureDiffViewer vViewer, boolean vCompareWithLocal) {
        _rightSideIsEditable = vCompareWithLocal;
        _viewer = vViewer;
        _adapterMap = Activator.getDefault().getRegisteredModelAdapters();
    }

    /**
     * Computes the differences with virtual (model) nodes
     *
     * @param left
     * @param right
     * @return the root diff node, or null if nothing differs
     * @throws ModelAdapterNotFoundException
     */
    public PDPDiffNode findDifferences(RadicalEntity left, RadicalEntity right)
        throws ModelAdapterNotFoundException {

        PDPDiffNode differences = null;

        IUsageModelAdapter leftAdapter, rightAdapter;

        if (left != null && right != null) {
            leftAdapter = this.getModelAdapter(left);
            final UsageModelNode leftUsageModelRootNode = leftAdapter.createNode(left, true);

            rightAdapter = this.getModelAdapter(right);
            final UsageModelNode rightUsageModelRootNode = rightAdapter.createNode(right, true);

            // Left items are always editable; right ones only when comparing with the local copy.
            final PDPCompareItem leftNode = new PDPCompareItem(leftUsageModelRootNode, true, this);
            final PDPCompareItem rightNode = new PDPCompareItem(rightUsageModelRootNode, _rightSideIsEditable, this);

            // The roots are compared before any diff node is built, so identical trees yield null
            // rather than an empty root.
            if (changeDetected(leftUsageModelRootNode, rightUsageModelRootNode) != Differencer.NO_CHANGE) {
                // etablish differences from roots
                differences = new PDPDiffNode(null, Differencer.CHANGE, null, leftNode, rightNode);
                differences.addCompareInputChangeListener(this);
                // differences from children
                visit(differences, leftUsageModelRootNode, rightUsageModelRootNode);
            }
        }
        return differences;
    }

    private IUsageModelAdapter getModelAdapter(Entity left)
        throws ModelAdapterNotFoundException {
        // Lookup uses the exact EClass name, while the exception carries it lowercased, e.g.
        // "Program" becomes "program".
        IUsageModelAdapter adapter = _adapterMap.get(left.eClass().getName());

        if (adapter == null) {
            throw new ModelAdapterNotFoundException(left.eClass().getName().toLowerCase());
        }

        return adapter;
    }

    /**
     * Returns a Differencer kind: DELETION when left is null, ADDITION when right is null. Only
     * two leaves are compared by label; for parents just child identities are matched and matched
     * children recursed into. Example: two parents each with one child of equal id but labels "x"
     * and "y" yield CHANGE from the recursion, hence CHANGE for the parents.
     */
    private int changeDetected(UsageModelNode left, UsageModelNode right) {
        if (left == null) {
            return Differencer.DELETION;
        }
        if (right == null) {
            return Differencer.ADDITION;
        }
        if (left.getChildren().size() == 0 && right.getChildren().size() == 0) {
            if (left.getLabel().equals(right.getLabel())) {
                return Differencer.NO_CHANGE;
            }
            return Differencer.CHANGE;
        }

        // Detect changes in left children, then right children missing on the left
        for (final UsageModelNode leftChild : left.getChildren()) {

            // Each left child is matched to the first right child with the same uniqueId, so with
            // duplicate ids only that first one is compared; the first differing pair or unmatched
            // left child ends the scan with CHANGE.
            boolean found = false;
            for (final UsageModelNode rightChild : right.getChildren()) {
                if (rightChild.uniqueId().equals(leftChild.uniqueId())) {
                    found = true;

                    if (this.changeDetected(leftChild, rightChild) != Differencer.NO_CHANGE) {
                        return Differencer.CHANGE;
                    }
                    break;
                }
            }
            if (!found) {
                return Differencer.CHANGE;
            }
        }
        // This pass only looks for right children with no left match; matched pairs were already
        // compared above.
        for (final UsageModelNode rightChild : right.getChildren()) {
            boolean found = false;
            for (final UsageModelNode leftChild : left.getChildren()) {
                if (leftChild.uniqueId().equals(rightChild.uniqueId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return Differencer.CHANGE;
            }
        }
        return Differencer.NO_CHANGE;
    }

    /**
     * Visit all descendants
     *
     * @param root
     * @param leftRootNode
     * @param rightRootNode
     */
    private void visit(PDPDiffNode root, UsageModelNode leftRootNode, UsageModelNode rightRootNode) {

        // Guards a null parent; the callers here always pass a created node.
        if (root == null) {
            return;
        }

        for (final UsageModelNode leftChild : leftRootNode.getChildren()) {

            boolean found = false;
            for (final UsageModelNode rightChild : rightRootNode.getChildren()) {
                if (rightChild.uniqueId().equals(leftChild.uniqueId())) {
                    found = true;

                    if (this.changeDetected(leftChild, rightChild) != Differencer.NO_CHANGE) {

                        final PDPCompareItem leftDesc = new PDPCompareItem(leftChild, true, this);
                        final PDPCompareItem rightDesc = new PDPCompareItem(rightChild, _rightSideIsEditable, this);

                        // Passing root as parent links the node into root's children; recursion
                        // then descends only into matched pairs that differ, so unchanged subtrees
                        // get no node at all.
                        final PDPDiffNode childNode = new PDPDiffNode(root, Differencer.CHANGE, null, leftDesc, rightDesc);
                        childNode.addCompareInputChangeListener(this);
                        visit(childNode, leftChild, rightChild);
                    }
                    break;
                }
            }

            if (!found) {
                final PDPCompareItem leftDesc = new PDPCompareItem(leftChild, true, this);
                // Not stored anywhere: the constructor attaches it to root.
                new PDPDiffNode(root, Differencer.DELETION, null, leftDesc, null).addCompareInputChangeListener(this);
            }
        }
        for (final UsageModelNode rightChild : rightRootNode.getChildren()) {
            boolean found = false;
            for (final UsageModelNode leftChild : leftRootNode.getChildren()) {
                if (leftChild.uniqueId().equals(rightChild.uniqueId())) {
                    found = true;
                    // Done previously, add nothing, this an update we do not allow
                    break;
                }
            }
            if (!found) {
                // Right-only children get a non-editable item, even when comparing with the local
                // copy.
                final PDPCompareItem rightDesc = new PDPCompareItem(rightChild, false, this);
                new PDPDiffNode(root, Differencer.ADDITION, null, null, rightDesc).addCompareInputChangeListener(this);
            }
        }
    }

    public void compareInputChanged(ICompareInput source) {
        // Without a viewer, as when built by PDPCompareEditorInput, an edit triggers no rebuild.
        if (_viewer != null) {
            _viewer.refreshEditorContent();
        }
    }
}
