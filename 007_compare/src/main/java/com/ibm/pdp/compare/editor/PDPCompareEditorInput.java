/*
 * Feeds the compare editor: prepareInput runs PDPDifferencer on the two entities and returns the
 * root diff node, or null when an entity is missing, nothing differs, or no adapter is registered
 * for an entity's type; in that last case the editor message names the type. The input also
 * listens to its diff tree viewer and relabels both content panes from the selected node's model
 * types. refreshEditorContent repeats the comparison and pushes the new root into the same viewer,
 * so createDiffViewer must have run first.
 */
package com.ibm.pdp.compare.editor;

import com.ibm.pdp.compare.PDPCompareLabel;
import com.ibm.pdp.compare.exceptions.ModelAdapterNotFoundException;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.DiffTreeViewer;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the compare editor entry point.
 * It initializes the differencer and starts the comparison.
 *
 */
public class PDPCompareEditorInput
    extends CompareEditorInput
    implements ISelectionChangedListener {
    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

    private RadicalEntity _leftEntity;
    private RadicalEntity _rightEntity;
    /**
     * True when comparing with the local copy: makes the right side editable and selects the local
     * pane label instead of the remote one.
     */
    private boolean _compareWithLocal = false;
    /**
     * Set by createDiffViewer; refreshEditorContent needs it non-null.
     */
    private DiffTreeViewer _diffViewer = null;

    public PDPCompareEditorInput(CompareConfiguration vCompareConfiguration, boolean vCompareWithLocal) {
        super(vCompareConfiguration);

        vCompareConfiguration.setRightEditable(vCompareWithLocal);
        _compareWithLocal = vCompareWithLocal;
    }

    public Viewer createDiffViewer(Composite parent) {
        // The cast relies on the superclass creating a DiffTreeViewer; registering this object as
        // listener drives the pane labels in selectionChanged.
        _diffViewer = (DiffTreeViewer)super.createDiffViewer(parent);
        _diffViewer.addSelectionChangedListener(this);
        return _diffViewer;
    }

    protected Object prepareInput(IProgressMonitor pm)
        throws InvocationTargetException, InterruptedException {

        if (_leftEntity != null && _rightEntity != null) {
            // No structure viewer is passed, so this differencer's compareInputChanged does
            // nothing when an item is edited.
            PDPDifferencer lDifferencer = new PDPDifferencer(null, _compareWithLocal);

            PDPDiffNode diff;
            try {
                diff = lDifferencer.findDifferences(_leftEntity, _rightEntity);
            }
            catch (ModelAdapterNotFoundException e) {
                // The key is the lowercased EClass name, substituted into the not-found text; the
                // editor then gets no input.
                String type = e.getKey();
                String[] array = new String[]{type};
                String msg = PDPCompareLabel.getString(PDPCompareLabel._ADAPTER_NOT_FOUND, array);
                setMessage(msg);
                return null;
            }
            return diff;
        }
        return null;
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // A non-structured selection, or one whose first element is not a DiffNode, leaves the
        // labels as they were.
        if (!(event.getSelection() instanceof IStructuredSelection)) {
            return;
        }
        IStructuredSelection iss = (IStructuredSelection)event.getSelection();
        if (!(iss.getFirstElement() instanceof DiffNode)) {
            return;
        }
        DiffNode diffNode = (DiffNode)iss.getFirstElement();

        // The casts assume every side element was built by PDPDifferencer; for an added or deleted
        // node one side is null.
        PDPCompareItem left = (PDPCompareItem)diffNode.getLeft();
        PDPCompareItem right = (PDPCompareItem)diffNode.getRight();

        String msg;
        // Both panes use the same local or remote pattern, each filled with its own node type;
        // selecting a deletion, for example, labels the left pane and blanks the right.
        if (left != null) {
            String[] nodeTypes = new String[]{left.getModelNode().getType()};
            if (_compareWithLocal) {
                msg = PDPCompareLabel.getString(PDPCompareLabel._LOCAL_PANE, nodeTypes);
                getCompareConfiguration().setLeftLabel(msg);
            }
            else {
                msg = PDPCompareLabel.getString(PDPCompareLabel._REMOTE_PANE, nodeTypes);
                getCompareConfiguration().setLeftLabel(msg);
            }
        }
        else {
            getCompareConfiguration().setLeftLabel("");//$NON-NLS-1$
        }

        if (right != null) {
            String[] nodeTypes = new String[]{right.getModelNode().getType()};
            if (_compareWithLocal) {
                msg = PDPCompareLabel.getString(PDPCompareLabel._LOCAL_PANE, nodeTypes);
                getCompareConfiguration().setRightLabel(msg);
            }
            else {
                msg = PDPCompareLabel.getString(PDPCompareLabel._REMOTE_PANE, nodeTypes);
                getCompareConfiguration().setRightLabel(msg);
            }
        }
        else {
            getCompareConfiguration().setRightLabel("");//$NON-NLS-1$
        }
    }

    public void setLeftEntity(RadicalEntity vEntity) {
        _leftEntity = vEntity;
    }

    public void setRightEntity(RadicalEntity vEntity) {
        _rightEntity = vEntity;
    }

    public void refreshEditorContent() {
        DiffNode root;
        try {
            // prepareInput ignores its monitor, so null is accepted here.
            root = (DiffNode)prepareInput(null);
            if (root == null) {
                // With nothing to show, an empty NO_CHANGE node becomes the root so the viewer
                // still has an input.
                root = new DiffNode(null, Differencer.NO_CHANGE, null, null, null);
            }
            // Labels are cleared because the previously selected node may no longer exist in the
            // new tree.
            getCompareConfiguration().setRightLabel(""); //$NON-NLS-1$
            getCompareConfiguration().setLeftLabel(""); //$NON-NLS-1$
            _diffViewer.setInput(root);
            _diffViewer.setSelection(new StructuredSelection(root), true);
            _diffViewer.refresh();
        }
        catch (InvocationTargetException e) {
            // Both checked exceptions are turned into unchecked ones, since this method declares
            // none.
            throw Util.rethrow(e);
        }
        catch (InterruptedException e) {
            throw Util.rethrow(e);
        }
    }
}
