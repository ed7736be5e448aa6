package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY2H;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Turns GY2H segments into the client, server or program structure of the screen, dialog or folder
 * they belong to.
 */
public class ModelTransformation2 extends Transformation {

  // Contants serving on trasformation
  static String SCREEN_TYPE = "ECR";

  // Local class that store new created entities
  protected TransformedEntities2 aTe;

  protected String currentProject;

  /**
   * Child nodes whose parent has not been created yet, grouped by parent code + folder name +
   * library code. Created on first need and kept across transform calls, so a parent found in a
   * later segment still collects them.
   */
  private HashMap<String, List<PacChildNode>> folderChildren;

  /**
   * @see com.ibm.pdp.pacbase.migration.segments.Transformation#transform(com.ibm.pdp.pacbase.migration.segments.GY2H)
   */
  @Override
  public void transform(GY2H sourceCS) {

    String oriLibrary = null;
    String code = sourceCS.get_COECR_Value().trim();
    // A code longer than two characters is looked up as a screen ("ECR"), otherwise as a dialog
    // ("DIA"). The key is the code followed by the current 3-char library code.
    if (code.length() > 2) {
      oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(SCREEN_TYPE, code.concat(getCurrentLibrary3chars()));
    } else {
      oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("DIA", code.concat(getCurrentLibrary3chars()));
    }

    // Check if originating library of the source program belongs to one of the monitored libraries
    if (oriLibrary != null) {
      RadicalEntity entityO;
      entityO = aTe.searchEntityForTypeO(code, getCurrentLibrary3chars(), currentProject);
      if (entityO == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_ECR_NF, new String[] {code, currentProject}), 4);
        return;
      }
      if (entityO instanceof PacDialogFolder) {
        PacDialogFolder dialogFolder = (PacDialogFolder) entityO;
        String segmentInLib = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();
        DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentInLib, currentProject);
        // A missing data aggregate is only logged. The description type, external name and code in
        // folder are set either way.
        if (dag == null) {
          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SEG_NF_IN_ECR,
              new String[] {segmentInLib, code, currentProject}), 4);
        } else {
          dialogFolder.setBuffer(dag);
        }
        dialogFolder.setBufferDescriptionType(PacScreenDescriptionTypeValues.get("_" + sourceCS.get_DESCR_Value().trim()));
        dialogFolder.setBufferExternalName(sourceCS.get_NOMEXT_Value().trim());
        String segmentCode = sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim();
        dialogFolder.setBufferCodeInFolder(segmentCode);
      } else if (entityO instanceof PacFolder) {
        createCSLinesForFolder(sourceCS, (PacFolder) entityO);
      } else if (entityO instanceof PacAbstractDialogFolderView) {
        String node = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();
        PacAbstractDialogFolderView padfv = (PacAbstractDialogFolderView) entityO;
        padfv.getComposition().add(node);
      } else if (entityO instanceof PacAbstractDialog) {
        PacAbstractDialog pad = (PacAbstractDialog) entityO;
        PacDialogTypeValues dialogType = pad.getDialogType();
        // A screen whose type is inherited takes the dialog type of its dialog. This decides
        // whether the program tree or the client tree is built.
        if (pad instanceof PacScreen && dialogType.equals(PacDialogTypeValues._INHERITED_LITERAL)) {
          dialogType = ((PacScreen) pad).getDialog().getDialogType();
        }
        if (dialogType.equals(PacDialogTypeValues._NONE_LITERAL) || dialogType.equals(PacDialogTypeValues._MW_LITERAL)) {
          // Screen is either non dialogal or of type MW, in which case we have to create the structure of the underlying program of the
          // screen. This structure is a tree.
          createCSLines(sourceCS, pad);
        } else
          // Screen is dialogal, in which case we have to create the structure of the client of the screen. This structure is a tree.
          createCSLinesForClient(sourceCS, pad);

      } else if (entityO instanceof PacAbstractDialogServer) {
        PacAbstractDialogServer padCS = (PacAbstractDialogServer) entityO;
        createCSLinesForServer(sourceCS, padCS);
      }

    }
  }

  /**
   * Create the Client or Server part of the screen/folder structure.<br>
   * The GY2H segment describes a node of this tree structure.
   * 
   * @param sourceCS
   *          The GY2H segment
   * @param folder
   *          The container being analyzed
   */
  private void createCSLinesForFolder(GY2H sourceCS, PacFolder folder) {
    // Get node code
    String node = sourceCS.get_GRCOSEGE_Groupe_Value().getCompleteContentForSegment().trim();

    // Get line number
    String lineNumber = sourceCS.get_GR9NULIG_Groupe_Value().getCompleteContentForSegment().trim();

    // Get parent node code
    String parentNodeCode = sourceCS.get_COSEGR_Value();

    // Get node type
    String nodeType = sourceCS.get_ORGA_Value().trim();

    // Get server code
    String serverCode = sourceCS.get_NOMEXT_Value().trim();

    String logicalView = sourceCS.get_GRCOSEG_Groupe_Value().getCompleteContentForSegment().trim();

    // Line number "00" defines a node of the folder tree. Any other line number adds a display key
    // to a node already created, found by its code.
    if ("00".equals(lineNumber)) {
      // Create a Client Screen structure. This structure is a tree. This case is a node.
      PacAbstractNode pan;
      if ("R".equals(nodeType)) {
        pan = PacbaseFactory.eINSTANCE.createPacRootNode();
      } else {
        PacChildNode childNode = PacbaseFactory.eINSTANCE.createPacChildNode();
        pan = childNode;
        // The enum literals are looked up by the segment value prefixed with "_", so the segment
        // value must match a literal name exactly.
        childNode.setTypeNode(PacTypeNodeValues.get("_" + nodeType));
        childNode.setCardinality(PacCardinalityValues.get("_" + sourceCS.get_NIVST_Value().trim()));
        childNode.setSubschema(PacScreenSubSchemaValues.get("_" + sourceCS.get_NUSSC_Value()));
      }

      pan.setNodeCode(node);
      // PAN_SRVR_ID
      PacAbstractDialogServer pads = ImportMigration2.getEntitiesInfo().getNewPacAbstractDialogServer(serverCode, currentProject);
      // A missing server is logged and the node is still created. A server that is not a PacServer
      // is left unset without a log.
      if (pads == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_SERVER_NF_IN_FO,
            new String[] {serverCode, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
      } else {
        if (pads instanceof PacServer) {
          pan.setPacServer((PacServer) pads);
        }
      }
      // PAN_BUFFER
      DataAggregate dag = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(logicalView, currentProject);
      if (dag == null) {
        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_LV_NF_IN_FO,
            new String[] {logicalView, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
      } else {
        pan.setLogicalView(dag);
      }

      // Search if this node is a parent

      // this and the parent were already set so we can start to set the children of this node.
      if (folderChildren != null) {
        // Children that arrived before this node wait in folderChildren under the key parent code
        // + folder name + 3-char library code. The same key is rebuilt here from this node's code
        // so they are attached now, and the entry is removed so they are neither attached twice
        // nor still found among the pending nodes.
        String key = node + folder.getName() + getCurrentLibrary3chars();
        if (folderChildren.containsKey(key)) {
          List<PacChildNode> list = folderChildren.get(key);
          Iterator<PacChildNode> childrenIter = list.iterator();
          while (childrenIter.hasNext()) {
            PacChildNode pacChildNode = childrenIter.next();
            if (pan instanceof PacRootNode) {
              ((PacRootNode) pan).getChildNodes().add(pacChildNode);
            } else if (pan instanceof PacChildNode) {
              ((PacChildNode) pan).getChildNodes().add(pacChildNode);
            }

          }
          folderChildren.remove(key);
        }
      }

      if ("R".equals(nodeType)) {
        folder.setPacRootNode((PacRootNode) pan);
      } else {
        // PAN
        // PAN_PAN
        PacAbstractNode parentNode = findFolderNode(folder, parentNodeCode);
        // The parent may come in a later segment. The child is then parked under its parent's key
        // and picked up when the parent's "00" line is processed. Only non-"R" nodes reach here,
        // so the cast to PacChildNode holds.
        if (parentNode == null) {
          // parent isn't create yet but it exists(the stucture screen is valid) so we will add this in a structure to add him later
          if (folderChildren == null) {
            folderChildren = new HashMap<String, List<PacChildNode>>();
          }
          String key = parentNodeCode + folder.getName() + getCurrentLibrary3chars();
          if (!folderChildren.containsKey(key)) {
            List<PacChildNode> list = new ArrayList<PacChildNode>(1);
            list.add((PacChildNode) pan);
            folderChildren.put(key, list);
          } else {
            List<PacChildNode> list = folderChildren.get(key);
            list.add((PacChildNode) pan);
          }
        } else {
          // parent exist so we put him in his children
          if (parentNode instanceof PacRootNode) {
            ((PacRootNode) parentNode).getChildNodes().add(pan);
          } else if (parentNode instanceof PacChildNode) {
            ((PacChildNode) parentNode).getChildNodes().add(pan);
          }
        }
      }
    }

    else {
      // Create a Client Screen structure. This structure is a tree. This case is a element.
      PacAbstractNode pan = findFolderNode(folder, node);
      if (pan != null) {
        String source = sourceCS.get_GRZACLE_Groupe_Value().getCompleteContentForSegment().trim();
        String key = sourceCS.get_CLENM_Value().trim();

        PacNodeDisplayKey pndk = PacbaseFactory.eINSTANCE.createPacNodeDisplayKey();
        // PAN_PNDKS_D1S

        DataElement sourceDE = ImportMigration2.getEntitiesInfo().getNewDataElementFor(source, currentProject);
        if (sourceDE == null) {

          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_DE_NF_IN_FO,
              new String[] {source, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
        } else {
          pndk.setDataElementSource(sourceDE);
        }
        // PAN_PNDKS_ID
        DataElement keyDE = ImportMigration2.getEntitiesInfo().getNewDataElementFor(key, currentProject);
        if (keyDE == null) {

          logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2H_DE_NF_IN_FO,
              new String[] {key, sourceCS.get_COECR_Value().trim(), currentProject}), 4);
        } else {
          pndk.setDataElementKey(keyDE);
        }
        ((PacChildNode) pan).getDisplayKeys().add(pndk);
      }
    }
  }

  /**
   * Search among the children of a folder a node with the code node pass in parameters.
   * 
   * @param folder
   * @param nodeCodeToFind
   * @return The node searched else null
   */
  private PacAbstractNode findFolderNode(PacFolder folder, String nodeCodeToFind) {
    // The root tree is searched first, then every node still waiting for its parent, so a child
    // can be linked under a parent that is itself still pending.
    PacAbstractNode pan = folder.getPacRootNode();
    if (pan != null) {
      PacAbstractNode foundNode = findFolderNode(pan, nodeCodeToFind);
      if (foundNode != null) {
        return foundNode;
      }
    }
    PacAbstractNode foundNode;
    if (folderChildren != null) {
      Iterator<List<PacChildNode>> allNodesIter = folderChildren.values().iterator();
      while (allNodesIter.hasNext()) {
        List<PacChildNode> list = allNodesIter.next();
        Iterator<PacChildNode> childrenNodeIter = list.iterator();
        while (childrenNodeIter.hasNext()) {
          PacChildNode pacChildNode = childrenNodeIter.next();
          foundNode = findFolderNode(pacChildNode, nodeCodeToFind);
          if (foundNode != null) {
            return foundNode;
          }

        }
      }

    }
    return null;
  }

  /**
   * Parse the children list and the children of the children (recursively) of a node to find a node corresponding to a code
   * 
   * @param pan
   *          Abstract node to analyze
   * @param nodeCodeToFind
   *          The node code that we are looking for
   * @return the corresponding node, null otherwise
   */
  private PacAbstractNode findFolderNode(PacAbstractNode pan, String nodeCodeToFind) {
    if (pan == null) {
      return null;
    }

    // The search is depth-first, and the first node whose code matches is returned.
    if (nodeCodeToFind.equals(pan.getNodeCode())) {
      return pan;
    }

    // Loop on children if any
    EList<?> list = null;
    if (pan instanceof PacRootNode) {
      list = ((PacRootNode) pan).getChildNodes();
    } else if (pan instanceof PacChildNode) {
      list = ((PacChildNode) pan).getChildNodes();
    }
    Iterator<?> it = list.iterator();

    while (it.hasNext()) {
      PacChildNode child = (PacChildNode) it.next();
      PacAbstractNode foundNode = findFolderNode(child, nodeCodeToFind);
      if (foundNode != null) {
        return foundNode;
      }
    }

    return null;
  }


}
