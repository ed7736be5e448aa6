package com.ibm.pdp.pacbase.folder.pattern;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.FillerImpl;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.folder.generator.FolderProxyGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;

import java.util.Iterator;

import org.eclipse.core.runtime.Path;

/**
 * Pdp Folder Proxy Pattern
 */
public class FolderProxyPattern extends AbstractPacbasePattern {

  /**
   * Same suffix as FolderPattern; this pattern narrows the match further in canGenerate by
   * inspecting the folder's content.
   */
  public static final String PAC_EXTENSION = ".pacfolder";

  /**
   * Returns the pattern's name (id).
   * 
   * @return the pattern's name (id)
   */
  public String getName() {
    // Keep this id equal to the literal FolderProxyGeneratorLauncher passes to its library
    // lookups, or the library destination is not found.
    return "com.ibm.pdp.pacbase.folder.proxy";
  }

  /**
   * Indicates if the provided entry point is supported by this pattern. The entry point must be a folder whose logical
   * views (root node, child nodes and their child nodes) contain no filler.
   * 
   * @param newEntryPoint the path of the folder to be generated.
   * @return <code>true</code> if supported, <code>false</code> otherwise.
   */
  public boolean canGenerate(String newEntryPoint) {
    // The cheap OS and suffix checks come first, so the shared resource is loaded only for
    // candidate paths.
    if (!isOsSupported() || !newEntryPoint.endsWith(PAC_EXTENSION)) {
      return false;
    }
    // Search for Folder
    RadicalEntity re = PTEditorService.getSharedResource(new Path(newEntryPoint));
    // A path with the right suffix that does not resolve to a PacFolder is rejected at the end.
    if (re instanceof PacFolder) {
      // Get the PacFolder
      PacFolderWrapper p = new PacFolderWrapper((PacFolder) re);
      // Get the root node -> logicalView and childNodes
      PacRootNode rootNode = p.getPacRootNode();
      // A node without a logical view has nothing to check and does not block generation.
      if (rootNode.getLogicalView() != null) {
        DataAggregate da = rootNode.getLogicalView();
        DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription) da.getDataDescription();
        // Browse the components of the root node's logical view
        Iterator dataComponents = kDataAggregateDescription.getComponents().iterator();
        while (dataComponents.hasNext()) {
          Object objDCImpl = dataComponents.next();
          // One filler in any checked view is enough to refuse proxy generation; no further nodes
          // are browsed.
          if (objDCImpl instanceof FillerImpl) {
            // A filler was found in Logical View of the root node
            return false;
          }
        }
      }
      // Browse the first level child nodes
      Iterator<?> childNodesIterator = rootNode.getChildNodes().iterator();
      // Child nodes are checked even when the root node has no logical view.
      while (childNodesIterator.hasNext()) {
        // Get child node
        PacChildNode nodeCProxy = (PacChildNode) childNodesIterator.next();

        // Browse the components of the child nodes
        if (nodeCProxy.getLogicalView() != null) {
          // Get the logical view of the child node
          DataAggregate da = nodeCProxy.getLogicalView();
          DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription) da.getDataDescription();
          // Browse the components of the current child n
          Iterator dataComponents = kDataAggregateDescription.getComponents().iterator();
          while (dataComponents.hasNext()) {
            Object objDCImpl = dataComponents.next();
            if (objDCImpl instanceof FillerImpl) {
              // A filler was found in Logical View of the child n node
              return false;
            }
          }
        }
        // Get the sub (grandChildNodes) child nodes
        Iterator allChildNodeProxy_Level2 = nodeCProxy.getChildNodes().iterator();
        // Grandchild nodes get the same filler check as the root and the first-level children.
        while (allChildNodeProxy_Level2.hasNext()) {
          PacChildNode nodeCProxy2 = (PacChildNode) allChildNodeProxy_Level2.next();

          // Browse the components of the current grandchild n
          if (nodeCProxy2.getLogicalView() != null) {
            // Get the logical view of the current child n2
            DataAggregate da = nodeCProxy2.getLogicalView();
            DataAggregateDescription kDataAggregateDescription = (DataAggregateDescription) da.getDataDescription();
            // Browse the components of the current grandchild n
            Iterator dataComponents = kDataAggregateDescription.getComponents().iterator();
            while (dataComponents.hasNext()) {
              Object objDCImpl = dataComponents.next();
              if (objDCImpl instanceof FillerImpl) {
                // A filler was found in Logical View of the current grandchild n of child n
                return false;
              }
            }
          }
        }
      }
      // Reached only when no checked view holds a filler, which includes a folder whose nodes have
      // no logical views at all.
      return true;
    }
    return false;
  }

  /**
   * Get the name to display in the main menu (Generation Proxy)
   * 
   * @return the generation proxy menu name
   */
  public String getGenerationMenuName() {
    return Messages.Pattern_GENERATION_PROXY;
  }

  /**
   * {@inheritDoc}
   */
  public IGeneratorLauncher getGeneratorLauncher() {
    return new FolderProxyGeneratorLauncher(getName());
  }

  /**
   * Returns the GSV contextual menu builder.
   * 
   * @return the GSV contextual menu builder
   */
  public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
    return new CommonGSVContextualMenuBuilder();
  }
}
