package com.ibm.pdp.pacbase.folder.generator;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.pacbase.generate.folder.generate.FolderGeneration;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generator.CommonPacGeneratorLauncher;

/**
 * Generator launcher for Pdp folder.
 */
public class FolderGeneratorLauncher extends CommonPacGeneratorLauncher {

  /**
   * The Folder Generator Launcher constructor.
   * 
   * @param patternName The pattern name
   */
  public FolderGeneratorLauncher(String patternName) {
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
   * Get the generation header information to be cached. No header is kept for folders.
   * 
   * @param entity
   * @return <code>null</code>
   */
  public PacGenerationHeader getGenerationHeader(RadicalEntity entity) {
    return null;
  }

  /**
   * Returns the Pdp Generator Launcher
   * 
   * @param pacFolder The pdp resource
   * @param destination The generation destination view
   * @return the Pdp Generator Launcher
   */
  public IPacbaseGeneration getNewPacbaseGenerator(final RadicalEntity pacFolder, final String destination) {
    // The destination view is not used; the generator depends only on the folder, the pattern name
    // and the virtual macro source.
    return new FolderGeneration((PacFolder) pacFolder, _patternName, true, false, getVirtualMacroSource());
  }

  /**
   * Indicates whether the virtual macro process is performed.
   * 
   * @return <code>VirtualMacroProcess.NONE</code> if the parent launcher performs none, 
   * <code>VirtualMacroProcess.VIRT_ONLY</code> otherwise
   */
  public VirtualMacroProcess isVirtualMacroProcess() {
    // Every mode the parent returns other than NONE is reduced to VIRT_ONLY, so folders never get
    // a wider virtual macro mode.
    if (super.isVirtualMacroProcess().equals(VirtualMacroProcess.NONE)) {
      return VirtualMacroProcess.NONE;
    }
    return VirtualMacroProcess.VIRT_ONLY;
  }
}
