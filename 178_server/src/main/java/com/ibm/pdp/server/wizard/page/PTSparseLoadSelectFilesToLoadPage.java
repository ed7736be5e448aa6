package com.ibm.pdp.server.wizard.page;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.provider.PTSparseLoadSelectFilesContentProvider;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;
import com.ibm.team.scm.common.dto.INameItemPair;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Sparse Load wizard page for selecting the files to load
 *
 */
public class PTSparseLoadSelectFilesToLoadPage extends PTAbstractSparseLoadFilesToLoadWizardPage {

    /** Copyright */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /** Main viewer */
    private CheckboxTreeViewer viewer;

    /**
     * Constructor
     * 
     * @param model The Sparse Load Model
     * @param isFilterExistingFilesEnable Whether filtering of existing files is enabled
     */
    public PTSparseLoadSelectFilesToLoadPage(PTSparseLoadModel model, boolean isFilterExistingFilesEnable) {
        super(model, isFilterExistingFilesEnable);
    }

    /**
     * Create the files selection page
     * 
     * @param parent the parent Composite
     */
    public void createControl(Composite parent) {
        // create composite
        Composite composite = new Composite(parent, SWT.NONE);
        setHelp(composite);
        composite.setLayout(new GridLayout());
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // create viewer
        viewer = new CheckboxTreeViewer(composite);
        PTSparseLoadSelectFilesContentProvider provider = new PTSparseLoadSelectFilesContentProvider(this);

        viewer.setContentProvider(provider);
        viewer.setLabelProvider(provider);
        viewer.setComparator(new ViewerComparator());
        viewer.setUseHashlookup(true);
        viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                Object obj = event.getElement();
                boolean checked = event.getChecked();
                fullyCheckedElements = null;

                // A clicked element is never left grayed. It becomes either fully checked or
                // unchecked.
                viewer.setGrayed(obj, false); 

                // uncheck all known (cached) descendants of the element
                Object[] kids = provider.getCachedKids(obj);
                // Only cached children are visited. Checking or unchecking an element clears the
                // checks below it, so a checked folder alone stands for its whole subtree.
                int numKids = kids == null ? 0 : kids.length;
                for (int i = 0; i < numKids; ++i) {
                    uncheckKnownSubtree(kids[i], provider);
                }

                if (checked) {
                    // Ancestors become gray-checked, meaning partially selected.
                    // getFullyCheckedElements leaves them out.
                    greyCheckParents(obj);
                } else {
                    // uncheck parent that is now empty
                    // crawl parents up the tree
                    while (obj instanceof PTSparseLoadNode) {
                        obj = ((PTSparseLoadNode) obj).getParent();

                        // The walk goes up until getParent returns something that is not a node.
                        // Each checked ancestor with no checked cached child left is unchecked, so
                        // an emptied chain is cleared bottom-up.
                        if (viewer.getChecked(obj)) {
                            // crawl down the known checked kids to see if any
                            // remaining are checked, if not uncheck this parent
                            boolean anyChecked = false;

                            Object[] cachedKids = provider.getCachedKids(obj);
                            int numCachedKids = cachedKids == null ? 0 : cachedKids.length;
                            for (int j = 0; j < numCachedKids && !anyChecked; ++j) {
                                if (viewer.getChecked(cachedKids[j])) {
                                    anyChecked = true;
                                }
                            }

                            if (!anyChecked) {
                                // Clears both the check and the gray state.
                                viewer.setGrayChecked(obj, false);
                            }
                        }
                    }
                }

            }
        });
        setTitle(PTSparseLoadWizardLabel.SparseLoadWizard_SelectFilesToLoadPage_Title);
        setDescription(PTSparseLoadWizardLabel.SparseLoadWizard_SelectFilesToLoadPage_Description);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = 250;
        viewer.getTree().setLayoutData(data);
        setControl(composite);
    }

    /**
     * Sets the input only on first use, so the user's check state survives a repeat call.
     */
    public void ensureModelExists(PTSparseLoadModel model) {
        if (!(viewer.getInput() instanceof PTSparseLoadModel))
            updateModel(model);
    }

    public void updateModel(final PTSparseLoadModel model) {
        viewer.setInput(model);

        final List<PTSparseLoadNode> initiallyExpandedFolders = new ArrayList<PTSparseLoadNode>();
        final List<PTSparseLoadNode> initiallyCheckedElements = new ArrayList<PTSparseLoadNode>();

        try {
            // Runs forked and not cancelable. A TeamRepositoryException is wrapped so it leaves
            // run() as InvocationTargetException. After an interrupt the code goes on with
            // whatever was collected.
            getWizard().getContainer().run(true, false, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException {
                    try {
                        precacheTree(model, initiallyCheckedElements, initiallyExpandedFolders, monitor);
                    } catch (TeamRepositoryException ex) {
                        throw new InvocationTargetException(ex);
                    }
                }
            });
        } catch (InvocationTargetException ex) {
            // The error is reported on the display thread.
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    PTMessageManager.handleStackTrace(ex);
                }
            });
        } catch (InterruptedException ex) {
        }

        // expand filtered folders
        Iterator<PTSparseLoadNode> foldIter = initiallyExpandedFolders.iterator();
        while (foldIter.hasNext()) {
            PTSparseLoadNode folder = foldIter.next();
            // Expansion happens after run() returns, on the UI thread; the children of these
            // folders were cached by precacheTree.
            viewer.expandToLevel(folder, 1);
        }

        // check our default filtered set
        Object[] initCheckArray = initiallyCheckedElements.toArray();
        // This replaces all existing checks. Gray parents are then recomputed from the new set.
        viewer.setCheckedElements(initCheckArray);
        fullyCheckedElements = null;

        // compute grey checks for the parents of the checked elements
        for (Object obj : initCheckArray)
            greyCheckParents(obj);

    }

    public void precacheTree(PTSparseLoadModel model, List<PTSparseLoadNode> initiallyCheckedElements,
            List<PTSparseLoadNode> initiallyExpandedFolders, IProgressMonitor monitor) throws TeamRepositoryException {
        // compute the paths to select, starting from the workspace node.
        initiallyCheckedElements.clear();
        initiallyExpandedFolders.clear();
        PTSparseLoadSelectFilesContentProvider contentProvider = (PTSparseLoadSelectFilesContentProvider) viewer.getContentProvider();
        // The model is expected to have exactly one son, a workspace connection. Otherwise
        // compNodes stays null and nothing is checked or expanded.
        Object[] rwsNode = contentProvider.precomputeCacheFor(model, monitor);
        Object[] compNodes = null;
        if (rwsNode != null && rwsNode.length == 1 && rwsNode[0] instanceof IWorkspaceConnection) {
            compNodes = contentProvider.precomputeCacheFor(rwsNode[0], monitor);
        }
        // instead of relying on names we'll rely on itemid for match confirm.

        // foreach comp find sparse load file ids.
        // foreach file id, find ancestor reports.
        // foreach ancestor report, walk the matching nodes down the tree: the last one
        // is selected, its parent folder is expanded.

        if (compNodes != null) {
            // Each entry maps a component item id to the item ids of the files to load in it.
            for (Map.Entry<UUID, Set<UUID>> thisCompLoads : model.getVersionablesToLoad().entrySet()) {
                // for this component, need to remember the folders expanded: may have
                // multiple reports yielding the same folders.
                Set<UUID> processedFolders = new HashSet<UUID>();

                IConfiguration config = model.getWorkspaceToLoadFrom().configuration(
                        (IComponentHandle) IComponent.ITEM_TYPE.createItemHandle(thisCompLoads.getKey(), null));
                List<IVersionableHandle> versionableHandles = new ArrayList<IVersionableHandle>();
                for (UUID thisFileUUID : thisCompLoads.getValue())
                    versionableHandles.add((IVersionableHandle) IFileItem.ITEM_TYPE.createItemHandle(thisFileUUID,
                            null));

                // Yields ancestor reports whose name-item pairs run from the top of the component
                // down to the file.
                List<IAncestorReport> reports = config.determineAncestorsInHistory(versionableHandles, monitor);

                for (IAncestorReport report : reports) {
                    Object[] potentialNodes = compNodes;

                    // iterate on the name item pairs of the report in their order,
                    // matching each one among the children of the previous match.
                    List<INameItemPair> niPairs = report.getNameItemPairs();

                    int numPairs = niPairs.size();
                    for (int i = 0; i < numPairs; ++i) {
                        int numPotentialNodes = potentialNodes == null ? 0 : potentialNodes.length;
                        INameItemPair niPair = niPairs.get(i);

                        PTSparseLoadNode matchingNode = null;
                        for (int j = 0; j < numPotentialNodes && matchingNode == null; ++j) {
                            if (potentialNodes[j] instanceof PTSparseLoadNode) {
                                PTSparseLoadNode node = (PTSparseLoadNode) potentialNodes[j];
                                // Nodes are matched by item id, not by name.
                                if (node.getHandle().getItemId().equals(niPair.getItem().getItemId())) {
                                    matchingNode = node;
                                }
                            }
                        }

                        // If a pair has no match, potentialNodes is unchanged and the next pair is
                        // searched among the same nodes. Example: for pairs [folder, src, A.java],
                        // i=0 descends into folder, i=1 (numPairs-2) expands src, and i=2 checks
                        // A.java.
                        if (matchingNode != null) {
                            // does this one match the last NIP of the report ?
                            // mark it for selection, and stop there.
                            if (i == numPairs - 1) {
                                initiallyCheckedElements.add(matchingNode);
                            } else {
                                // expand only the direct parent folder of the file, then proceed
                                // in NIP order as long as there are matches.
                                if (i == numPairs - 2) {
                                    // add the match as it may match multiple reports
                                    UUID folderUUID = matchingNode.getHandle().getItemId();
                                    // Several files in one folder give several reports; the set
                                    // makes each folder be expanded once.
                                    if (processedFolders.add(folderUUID)) {
                                        initiallyExpandedFolders.add(matchingNode);
                                    }
                                }

                                // fill in the son cache and pass it along
                                potentialNodes = contentProvider.precomputeCacheFor(matchingNode, monitor);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Computed on first use and reset whenever the check state changes.
     */
    Set<Object> fullyCheckedElements = null;

    public Set<Object> getFullyCheckedElements() {
        if (fullyCheckedElements == null) {
            // The viewer is read on the display thread, because callers may be on another thread.
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    // consider all checked elements that are *not* grayed elements
                    fullyCheckedElements = new HashSet<Object>();
                    Object[] allCheckedElements = viewer.getCheckedElements();
                    int numElements = allCheckedElements == null ? 0 : allCheckedElements.length;
                    for (int i = 0; i < numElements; ++i) {
                        // Grayed elements are only partially selected ancestors, so they are
                        // excluded.
                        if (!viewer.getGrayed(allCheckedElements[i]))
                            fullyCheckedElements.add(allCheckedElements[i]);
                    }
                }
            });
        }
        return fullyCheckedElements;
    }

    @Override
    public void collectFinished() {
        super.collectFinished();
        setPageComplete(true);
        // Clears the flag and wakes the thread waiting in collectFileItemHandle for asynchronously
        // fetched children.
        synchronized (waiter) {
            isCollectingChilds = false;
            waiter.notify();
        }
    }

    /**
     * A component is taken whole only if it is itself fully checked; otherwise its sons are tested
     * one by one.
     */
    protected void collectFileItemHandle(PTSparseLoadNode node, List<PTSparseLoadNode> collectedNodes) {
        // collect the fully checked nodes, with all their descendants
        collectFileItemHandle(node, collectedNodes, getFullyCheckedElements().contains(node));
    }

    private Object waiter = new Object();
    private boolean isCollectingChilds = false;

    private void collectFileItemHandle(PTSparseLoadNode node, List<PTSparseLoadNode> collectedNodes,
            boolean includeAllSons) {
        // A fully included folder without sons has not been fetched yet. The call blocks until
        // collectFinished clears the flag. Interrupts are ignored, so the wait ends only through
        // that signal.
        if (includeAllSons && node.isFolder() && !node.hasSons()) {
            // the children are fetched asynchronously by the content provider:
            // wait until the collection is signaled as finished.
            isCollectingChilds = true;
            ((PTSparseLoadSelectFilesContentProvider) viewer.getContentProvider()).getChildren(node);

            synchronized (waiter) {
                while (isCollectingChilds) {
                    try {
                        waiter.wait();
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }

        // recurse down the actual model tree.
        if (node.hasSons()) {
            for (Object object : node.getSons()) {
                PTSparseLoadNode son = (PTSparseLoadNode) object;
                // Once an ancestor is fully checked, every descendant is included; below that,
                // each son is tested on its own.
                boolean _includeAllSons = includeAllSons || getFullyCheckedElements().contains(son);
                collectFileItemHandle(son, collectedNodes, _includeAllSons);
            }
        } else if ((!node.isFolder()) && (includeAllSons || getFullyCheckedElements().contains(node))) {
            collectedNodes.add(node);
        }

    }

    /** See superclass method comment.
     * For this page, there is nothing special to do for this operation.
     * 
     * @see com.ibm.pdp.server.wizard.page.PTAbstractSparseLoadFilesToLoadWizardPage#cancel()
     */
    public void cancel() {
    }

    private void uncheckKnownSubtree(Object root, PTSparseLoadSelectFilesContentProvider provider) {
        // Only cached descendants are reached; uncached subtrees are left as they are.
        viewer.setChecked(root, false);
        Object[] kids = provider.getCachedKids(root);
        int numKids = kids == null ? 0 : kids.length;
        for (int i = 0; i < numKids; ++i) {
            uncheckKnownSubtree(kids[i], provider);
        }
    }

    /**
     * Gray-checks every ancestor, but not obj itself, up to the first parent that is not a node.
     */
    private void greyCheckParents(Object obj) {
        // crawl parents up the tree
        while (obj instanceof PTSparseLoadNode) {
            obj = ((PTSparseLoadNode) obj).getParent();
            viewer.setGrayChecked(obj, true);
        }

    }
}
