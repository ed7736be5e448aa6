package com.ibm.pdp.pacbase.folder.pattern;

import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.folder.generator.FolderGeneratorLauncher;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;
import com.ibm.pdp.pacbase.pattern.PacDefaultTextProcessorExtension;

/**
 * Pdp Folder Pattern
 */
public class FolderPattern extends CobolPacbasePattern {

  /**
   * FolderProxyPattern uses the same suffix, so one .pacfolder path can be offered to both
   * patterns.
   */
  public static final String PAC_EXTENSION = ".pacfolder";

  /**
   * Gets the text processor extension.
   * 
   * @return the text processor extension
   */
  public ITextProcessorExtension getTextProcessorExtension() {
    return new PacDefaultTextProcessorExtension(getName());
  }

  /**
   * Returns the pattern's name (id).
   * 
   * @return the pattern's name (id)
   */
  public String getName() {
    // This id is handed to both the launcher and the text processor extension, so changing it
    // affects both.
    return "com.ibm.pdp.pacbase.folder";
  }

  /**
   * Indicates if the provided entry point is supported by this pattern, that is, if the OS is supported and the entry
   * point is a folder file.
   * 
   * @param newEntryPoint the path of the folder to be generated.
   * @return <code>true</code> if supported, <code>false</code> otherwise.
   */
  public boolean canGenerate(String newEntryPoint) {
    // Only the suffix is checked, and case-sensitively; unlike the proxy pattern, the folder
    // itself is not opened here.
    return isOsSupported() && newEntryPoint.endsWith(PAC_EXTENSION);
  }

  /**
   * Get the name to display in the main menu (Generation)
   * 
   * @return the generation menu name
   */
  public String getGenerationMenuName() {
    return Messages.Pattern_GENERATION;
  }
  
  /**
   * {@inheritDoc}
   */
  public IGeneratorLauncher getGeneratorLauncher() {
    return new FolderGeneratorLauncher(getName());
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
