package com.ibm.pdp.pacbase.generate.folderView.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.pacbase.generate.folder.generate.EY00PacbaseAndKernelFolderVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * main class for PacBase folderView/folderProxy generation to W1 Model text transformation
 */
public class PacToW1ModelFolderView {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
  		"5725-H03\n"+ //$NON-NLS-1$
  		"(C) Copyright Example Corp. 2016, 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  // PacBase entity for generation HomeFolder when it is a folderView
  private PacFolderView generationFolderView;

  // Library Model of the referenced folderview
  private PacFolderView referencedFolderView;

  // PacBase entity for generation HomeFolder when it is a folderProxy
  private PacFolder generationFolderProxy;

  // Library Model of the referenced folderProxy
  private PacFolder referencedFolderProxy;

  // PacBase entity for generation HomeFolder
  private RadicalEntity generationEntity;

  // fields usedfor generation
  private String priorHierarchicalNodeCode = ""; //$NON-NLS-1$

  // Library Model
  private PacLibrary library;

  // technical field determining if it is a FolderView or a FolderProxy
  private boolean isFolderView = false;

  // file containing the result for the text transformation
  private File w1ResultFile;

  // visitor for PacBase & Kernel model
  private EY00PacbaseAndKernelFolderViewVisitor w1pkvisitor;

  // visitor for PacBase & Kernel model when generating a folderProxy
  private EY00PacbaseAndKernelFolderVisitor w1pkvisitorFP;

  final Map<String, String> listNodeForFolder = new HashMap<String, String>();

  // all nodes of the folder, by node code
  Map<String, PacAbstractNode> allFolderNodesMap = new HashMap<String, PacAbstractNode>();

  private PacbaseLinksEntitiesService ples;

  // pattern applicable for all nodes of the folder/view
 private String patternName;

 // Comparator in order to have the entity in the EBCDIC Order
 final Comparator<PacbaseSegment> ebcdicCmp =  new  Comparator<PacbaseSegment>() {

      @Override
      public int compare(PacbaseSegment object1, PacbaseSegment object2) {
        // Only the first 36 characters of each segment's text are compared, so every segment's
        // toString() must be at least 36 characters long. Segments that tie on that prefix keep
        // their visitor order because Collections.sort is stable.
        return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36));
      }
 };

  /**
   * Pdm to w1 model text transformation.
   * 
   * @param re the entity to generate
   * @param patternName the pattern name
   */
  public PacToW1ModelFolderView(RadicalEntity re, String patternName) {

    this.generationEntity = re;
    this.patternName = patternName;

    // This must run first: it sets library, generationFolderView or generationFolderProxy, and
    // isFolderView, which the scan and the write both read.
    initReferencedProgram();

    transformToW1Model();

  }

  /**
   * Pdm to w1 model text transformation.
   */
  private void transformToW1Model() {

    scanPacbaseModel();

    writeTempFile();

  }

  /**
   * Scan pac base model using our visitor
   * create our new PacBase model from the old one
   * and enrich it with information from the Kernel Model.
   */
  private void scanPacbaseModel() {

    PacChildNode nodeCProxy_Level2 = null;
    PacChildNode nodeC = null;
    PacRootNode nodeR = null;
    Iterator<?> allChildNodeProxy_Level2 = null;
    Iterator<?> allChildNodeProxy = null;
    EList<?> ls = null;
    if (this.generationEntity instanceof PacFolderView) {

      Iterator<?> allSelectedNodeForFolderView = null;
      // collect information about node
      // scan all information necessary for a FolderView generation
      w1pkvisitor = new EY00PacbaseAndKernelFolderViewVisitor(this.getPacLinksEntitiesService(), generationEntity);
      w1pkvisitor.doSwitch(library);
      w1pkvisitor.doSwitch(generationEntity);
      // This fills allFolderNodesMap, which the composition lookups below depend on, so it must
      // come before them.
      setListNodeForFolder();

      // generate the folderView description i.e. nodes
      // generate the root node
      allSelectedNodeForFolderView = this.generationFolderView.getComposition().iterator();
      // The root node gets its own pass so it is visited before any child node, whatever order the
      // composition lists the codes in.
      while (allSelectedNodeForFolderView.hasNext()) {
        String selectedNodeForFolderView = (String) (allSelectedNodeForFolderView.next());
        // The map holds only the root and its direct children. Composition codes for deeper nodes
        // return null, fail both instanceof tests and are skipped here; they are reached through
        // their parent in the inner loop.
        PacAbstractNode node = allFolderNodesMap.get(selectedNodeForFolderView);
        if (node instanceof PacRootNode) {
          nodeR = (PacRootNode) node;
          w1pkvisitor.doSwitch(nodeR);
        }
      }

      // generate all the level 1 nodes
      allSelectedNodeForFolderView = this.generationFolderView.getComposition().iterator();
      while (allSelectedNodeForFolderView.hasNext()) {
        String selectedNodeForFolderView = (String) (allSelectedNodeForFolderView.next());
        PacAbstractNode node = allFolderNodesMap.get(selectedNodeForFolderView);
        if (node instanceof PacChildNode) {
          nodeC = (PacChildNode) node;
          priorHierarchicalNodeCode = nodeC.getNodeCode();
          w1pkvisitor.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
          w1pkvisitor.doSwitch(nodeC);
          // for each child node of the selected node we now check also if it is to be generated by the selection
          allChildNodeProxy_Level2 = nodeC.getChildNodes().iterator();
          while (allChildNodeProxy_Level2.hasNext()) {
            nodeCProxy_Level2 = (PacChildNode) allChildNodeProxy_Level2.next();
            ls = this.generationFolderView.getComposition();
            // A level 2 node is generated only if its code is also selected in the composition,
            // with its level 1 parent as the prior hierarchical node.
            if (ls.contains(nodeCProxy_Level2.getNodeCode())) {
              priorHierarchicalNodeCode = nodeC.getNodeCode();
              w1pkvisitor.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
              w1pkvisitor.doSwitch(nodeCProxy_Level2);
            }
          }
        }
      }

      // for FolderProxy we generate the full Folder
    } else if (this.generationEntity instanceof PacFolder) {
      // The proxy visitor is built with the flag set to true. Every node down to level 2 is
      // generated, with no selection.
      w1pkvisitorFP = new EY00PacbaseAndKernelFolderVisitor(this.getPacLinksEntitiesService(), this.generationEntity,
          true);
      w1pkvisitorFP.doSwitch(library);
      w1pkvisitorFP.doSwitch(this.generationEntity);
      PacRootNode nodeRProxy = this.generationFolderProxy.getPacRootNode();
      w1pkvisitorFP.doSwitch(nodeRProxy);
      allChildNodeProxy = nodeRProxy.getChildNodes().iterator();
      while (allChildNodeProxy.hasNext()) {
        // This is reset on every level 1 node because the inner loop overwrites it with the level
        // 1 code.
        priorHierarchicalNodeCode = nodeRProxy.getNodeCode();
        w1pkvisitorFP.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
        PacChildNode nodeCProxy = (PacChildNode) allChildNodeProxy.next();
        w1pkvisitorFP.doSwitch(nodeCProxy);
        allChildNodeProxy_Level2 = nodeCProxy.getChildNodes().iterator();
        while (allChildNodeProxy_Level2.hasNext()) {
          priorHierarchicalNodeCode = nodeCProxy.getNodeCode();
          w1pkvisitorFP.setPriorHierarchicalNodeCode(priorHierarchicalNodeCode);
          nodeCProxy_Level2 = (PacChildNode) allChildNodeProxy_Level2.next();
          w1pkvisitorFP.doSwitch(nodeCProxy_Level2);
        }
      }

    }
  }

  /**
   * Gets the PacLinksEntitiesService if existing or create a new one.
   * 
   * @return the PacLinksEntitiesService
   */
  public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
  	// Created lazily, so both visitors share one service for the pattern of this generation.
  	if (ples == null) {
  		ples = new PacbaseLinksEntitiesService(this.patternName);
  	} 
  	return ples;
  }


  /**
   * Fills the map of the root node and its child nodes of the folder underlying the FolderView.
   */
  protected void setListNodeForFolder() {

    PacFolder folder = null;
    PacRootNode node = null;
    
    // The underlying folder comes from the view itself, or else from its dialog folder view. One
    // of the two must supply it.
    if (this.generationFolderView.getFolder() != null)
      folder = generationFolderView.getFolder();
    else {
      PacDialogFolderView pdfv = generationFolderView.getPacDialogFolderView();
      folder = pdfv.getFolder();
    }

    node = folder.getPacRootNode();
    // Only the root and its direct children are stored. A repeated node code replaces the earlier
    // entry.
    allFolderNodesMap.put(node.getNodeCode(), node);
    Iterator<?> childNodesIterator = node.getChildNodes().iterator();
    while (childNodesIterator.hasNext()) {
      PacAbstractNode child = (PacAbstractNode) childNodesIterator.next();
      allFolderNodesMap.put(child.getNodeCode(), child);
    }

  }

  /**
   * Getter of the file containing the W1 model text generation.
   * 
   * @return the w1 result file
   */
  protected File getW1ResultFile() {
    return this.w1ResultFile;
  }

  /**
   * Write a temporary text file with the result of the PacBase Model to W1 Model transformation.
   */
  private void writeTempFile() {

    List<PacbaseSegment> l = null;

    // isFolderView is set only in initReferencedProgram, and it picks the visitor that
    // scanPacbaseModel actually created.
    if (this.isFolderView) {
      w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("folderWiewW1", true);
      l = w1pkvisitor.getEntityLines();
    }
    else {
      w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("folderProxyW1", true);
      l = w1pkvisitorFP.getEntityLines();
    }

    // When this property is present with any value, it is replaced by the output file path so the
    // calling process can find the result.
    if (System.getProperty("FolderGeneration.w1.junit.process") != null) {
      System.setProperty("FolderGeneration.w1.junit.process", w1ResultFile.getAbsolutePath());
    }    
    
    try (FileWriter fileOutStream1 = new FileWriter(w1ResultFile)) {
      PrintWriter w1OutStream = new PrintWriter(fileOutStream1);

      // This sorts the visitor's own list in place into EBCDIC order before writing.
      Collections.sort(l, ebcdicCmp);

      Iterator<PacbaseSegment> listToWrite = l.iterator();
      while (listToWrite.hasNext()) {

        PacbaseSegment lineX = listToWrite.next();
        // Leading and trailing blanks of each segment are dropped, and each line ends with the
        // platform line separator.
        String lineS = lineX.getCompleteContentForSegment().trim();                

        w1OutStream.write(lineS + System.getProperty("line.separator"));
      }

      // Closing flushes the buffered PrintWriter content into the file.
      w1OutStream.close();

    } catch (Exception e) {
      Util.rethrow(e);
    }

  }

  /**
   * Find the referenced folder view or folder proxy and the library used for the generation.
   */
  private void initReferencedProgram() {
    if (this.generationEntity instanceof PacFolderView) {
      generationFolderView = (PacFolderView) this.generationEntity;
      isFolderView = true;
      PacGenerationHeader generationHeader = generationFolderView.getGenerationHeader();
      if (generationHeader != null) {
        // library substitution
        if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
          PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
          // With a library substitution, the generated entity must be a PacFolderView, and the
          // library comes from the header instead of the entity.
          referencedFolderView = (PacFolderView) libSubstHeader.getGeneratedRadicalEntity();
          library = libSubstHeader.getGenerationParameter();
        }
      } else {
        // Without a generation header, the view references itself and its own generation parameter
        // is the library.
        referencedFolderView = generationFolderView;
        library = referencedFolderView.getGenerationParameter();
      }
    } else if (this.generationEntity instanceof PacFolder) {
      generationFolderProxy = (PacFolder) this.generationEntity;

      PacGenerationHeader generationHeader = generationFolderProxy.getGenerationHeader();
      if (generationHeader != null) {
        // library substitution
        if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
          PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
          // With a library substitution, the generated entity must be a PacFolder.
          referencedFolderProxy = (PacFolder) libSubstHeader.getGeneratedRadicalEntity();
          library = libSubstHeader.getGenerationParameter();
        }
      } else {
        referencedFolderProxy = generationFolderProxy;
        library = referencedFolderProxy.getGenerationParameter();
      }
    }
  }
}
