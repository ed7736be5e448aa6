package com.ibm.pdp.pacbase.folder.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationTargetUtil;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.generate.folder.generate.FolderProxyGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * Generator launcher for Pdp Folder Proxy.
 */
public class FolderProxyGeneratorLauncher extends CommonPacGeneratorLauncher {

  /**
   * The Folder Proxy Generator Launcher constructor.
   * 
   * @param patternName The pattern name
   */
  public FolderProxyGeneratorLauncher(String patternName) {
    super(patternName);
  }

  /**
   * Returns the launcher name
   * @return a name
   */
  public String getName() {
    return _patternName;
  }

  /**
   * Get the generation header information to be cached. No header is kept for folder proxies.
   * 
   * @param entity
   * @return <code>null</code>
   */
  public PacGenerationHeader getGenerationHeader(RadicalEntity entity) {
    return null;
  }

  /**
   * Returns the Pdp Folder Proxy Generator Launcher
   * 
   * @param pacFolder The pdp resource
   * @param destination The generation destination view
   * @return the Pdp Folder Proxy Generator Launcher
   */
  public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity pacFolder, String destination) {
    // The destination view is not used; the proxy generator is built from the folder, the pattern
    // name and the virtual macro source only.
    return new FolderProxyGeneration((PacFolder) pacFolder, _patternName, false, getVirtualMacroSource());
  }

  /**
   * Indicates only the generation process is performed.
   * 
   * @return <code>VirtualMacroProcess.NONE - only the generation process is performed</code>
   */
  public VirtualMacroProcess isVirtualMacroProcess() {
    return VirtualMacroProcess.NONE;
  }

  /**
   * No generation info converter is used for folder proxies.
   */
  protected PacbaseGenInfoConverter newPacbaseGenInfoConverter() {
    return null;
  }

  /**
   * Returns the logical file name of the folder proxy. The destination project and folder are taken from the folder,
   * then from its dialog folder, then from the generation parameter's library, and finally from the folder's project
   * and destination folder.
   * 
   * @param re the folder
   * @return the logical file name computed from the design
   */
  public String getLogicalCobolFileNameFromDesign(RadicalEntity re) {
    PacFolder pacFolder = (PacFolder) re;
    // Project and folder stay null until some source supplies a non-blank value; the null checks
    // below decide whether to keep looking.
    String targetProject = null;
    String targetFolder = null;
    String sourceName = re.getName();
    
    // Get destination project and folder from the folder or its dialog folder
    if (pacFolder.getDestinationProject() != null && pacFolder.getDestinationProject().trim().length() > 0) {
      // A value made only of spaces counts as unset, so the dialog folder is consulted instead; a
      // usable value is kept untrimmed.
      targetProject = pacFolder.getDestinationProject();
    } else {
      PacDialogFolder dialogFolder = pacFolder.getPacDialogFolder();
      if (dialogFolder.getDestinationProject() != null && dialogFolder.getDestinationProject().trim().length() > 0) {
        targetProject = dialogFolder.getDestinationProject();
      }
    }
    // The folder is resolved independently of the project, so the two may come from different
    // sources, e.g. project from the folder and folder from its dialog folder.
    if (pacFolder.getDestinationFolder() != null && pacFolder.getDestinationFolder().trim().length() > 0) {
      targetFolder = pacFolder.getDestinationFolder();
    } else {
      PacDialogFolder dialogFolder = pacFolder.getPacDialogFolder();
      if (dialogFolder.getDestinationFolder() != null && dialogFolder.getDestinationFolder().trim().length() > 0) {
        targetFolder = dialogFolder.getDestinationFolder();
      }
    }

    // Get the destination project and folder for the design configuration
    if (targetProject == null) {
      // The library lookup runs only when neither the folder nor its dialog folder gave a value;
      // its pattern id matches FolderProxyPattern's name.
      targetProject = PacGenerationTargetUtil.getLibraryProjectName(re, pacFolder.getGenerationParameter(),
                      "com.ibm.pdp.pacbase.folder.proxy", 1);
    }
    if (targetFolder == null) {
      targetFolder = PacGenerationTargetUtil.getLibraryFolderName(re, pacFolder.getGenerationParameter(),
                      "com.ibm.pdp.pacbase.folder.proxy", 1);
    }

    // Get the destination project and folder for the project
    if (targetProject == null || targetProject.length() == 0) {
      // The library lookup may leave an empty string as well as null, so both fall back to the
      // folder's own project.
      targetProject = pacFolder.getProject();
    }
    if (targetFolder == null || targetFolder.length() == 0) {
      targetFolder = pacFolder.getPackage();
    }

    return PacTool.getLogicalFileNameFromDesign(re, targetProject, targetFolder, sourceName);
  }
}
