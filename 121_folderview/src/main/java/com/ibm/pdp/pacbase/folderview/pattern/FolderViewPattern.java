/*
 * Decides whether a folder view resource can be generated and supplies the launcher that generates
 * it. canGenerate loads the shared resource, rebuilds the node map through setListNodeForFolder,
 * then looks up each node code listed in the view's composition. It refuses generation when a
 * logical view reached this way holds a filler component. The map is instance state rebuilt on
 * each check, so lookups are only valid after setListNodeForFolder has run for the same view.
 */
package com.ibm.pdp.pacbase.folderview.pattern;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.FillerImpl;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.pacbase.folderview.generator.FolderViewGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Path;

public class FolderViewPattern extends AbstractPacbasePattern {

    /**
     * Entry points must end with this suffix before the resource is even loaded.
     */
    public static final String PAC_EXTENSION = ".pacfolderview";

    /**
     * Keyed by node code and filled by setListNodeForFolder. Each call clears entries from earlier
     * calls, and a repeated code replaces the earlier node.
     */
    Map<String, PacAbstractNode> allFolderNodesMap = new HashMap<String, PacAbstractNode>();

    /**
     * The same identifier is handed to FolderViewGeneratorLauncher as its pattern name.
     */
    public String getName() {
        return "com.ibm.pdp.pacbase.folderview.proxy";
    }

    /*
     * Generation is refused when the logical view of any selected node
     * (or of a child of a selected child node) contains a filler.
     */
    public boolean canGenerate(String entryPoint) {

        // Both the OS check and the suffix must hold; otherwise control falls through to the final
        // false.
        if (isOsSupported() && entryPoint.endsWith(PAC_EXTENSION)) {
            // A resource that is not a PacFolderView also ends in false.
            RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
            if (re instanceof PacFolderView) {
                RadicalEntity folderView = re;

                PacFolderView generationFolderView = (PacFolderView) folderView;

                // Must run before the lookups below, because it clears and refills the map they
                // read.
                setListNodeForFolder(generationFolderView);

                // First pass: only a selected root node's logical view is scanned here.
                Iterator<?> it = generationFolderView.getComposition().iterator();
                while (it.hasNext()) {
                    String selectedNodeForFolderView = (String) it.next();
                    // A composition code with no map entry yields null, fails the instanceof test
                    // and is skipped.
                    PacAbstractNode node = allFolderNodesMap.get(selectedNodeForFolderView);
                    if (node instanceof PacRootNode) {
                        PacRootNode rootNode = (PacRootNode) node;
                        if (rootNode.getLogicalView() != null) {
                            DataAggregate da = rootNode.getLogicalView();
                            DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription) da
                                    .getDataDescription();

                            Iterator<?> dataComponents = kDataAggregateDescription.getComponents().iterator();

                            while (dataComponents.hasNext()) {
                                Object objDCImpl = dataComponents.next();
                                // A single filler anywhere in the description's components is
                                // enough to refuse generation.
                                if (objDCImpl instanceof FillerImpl) {
                                    return false;
                                }
                            }
                        }
                    }
                }

                // Second pass over the same composition, now for child nodes and one further level
                // below them.
                it = generationFolderView.getComposition().iterator();
                while (it.hasNext()) {
                    String selectedNodeForFolderView = (String) it.next();
                    PacAbstractNode node = allFolderNodesMap.get(selectedNodeForFolderView);

                    if (node instanceof PacChildNode) {
                        PacChildNode nodeC = (PacChildNode) node;

                        if (nodeC.getLogicalView() != null) {
                            DataAggregate da = nodeC.getLogicalView();
                            DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription) da
                                    .getDataDescription();

                            Iterator<?> dataComponents = kDataAggregateDescription.getComponents().iterator();

                            while (dataComponents.hasNext()) {
                                Object objDCImpl = dataComponents.next();
                                if (objDCImpl instanceof FillerImpl) {
                                    return false;
                                }
                            }
                        }
                        // The children of a selected child are scanned whether or not their own
                        // codes appear in the composition.
                        Iterator<?> allChildNodeProxy_Level2 = nodeC.getChildNodes().iterator();
                        while (allChildNodeProxy_Level2.hasNext()) {
                            PacChildNode nodeC_Level2 = (PacChildNode) allChildNodeProxy_Level2.next();

                            if (nodeC_Level2 instanceof PacChildNode) {
                                if (nodeC_Level2.getLogicalView() != null) {
                                    DataAggregate daC_Level2 = nodeC_Level2.getLogicalView();
                                    DataAggregateDescription kDataAggregateDescriptionC_Level2 = (DataAggregateDescription) daC_Level2
                                            .getDataDescription();

                                    Iterator<?> dataComponentsC_Level2 = kDataAggregateDescriptionC_Level2
                                            .getComponents().iterator();

                                    while (dataComponentsC_Level2.hasNext()) {
                                        Object objDCImplC_Level2 = dataComponentsC_Level2.next();
                                        if (objDCImplC_Level2 instanceof FillerImpl) {
                                            return false;
                                        }
                                    }
                                }

                            }
                        }

                    }
                }

                // For example, with composition A and B, root A without fillers and child B whose
                // own child holds a filler, the method returns false from the nested loop and
                // never gets here.
                return true;
            }

        }
        return false;
    }

    public String getGenerationMenuName() {
        return Messages.Pattern_GENERATION;
    }

    public IGeneratorLauncher getGeneratorLauncher() {
        return new FolderViewGeneratorLauncher(getName());
    }

    /**
     * The folder comes from the view itself when set, otherwise from its dialog folder view.
     */
    protected void setListNodeForFolder(PacFolderView generationFolderView) {
        PacFolder folder = null;
        if (generationFolderView.getFolder() != null) {
            folder = generationFolderView.getFolder();
        } else {
            PacDialogFolderView pdfv = generationFolderView.getPacDialogFolderView();
            folder = pdfv.getFolder();
        }
        // Only the root and its direct children are keyed; deeper nodes are reachable only through
        // their parent.
        PacRootNode root = folder.getPacRootNode();

        // Clearing drops nodes from an earlier view, so codes from another folder cannot match.
        allFolderNodesMap.clear();
        allFolderNodesMap.put(root.getNodeCode(), root);

        Iterator<?> childNodesIterator = root.getChildNodes().iterator();
        while (childNodesIterator.hasNext()) {
            PacAbstractNode child = (PacAbstractNode) childNodesIterator.next();
            // A child sharing a code with the root or another child replaces that earlier entry.
            allFolderNodesMap.put(child.getNodeCode(), child);
        }
    }

}
