package com.ibm.pdp.pacbase.folder.extension.micropattern;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;

/**
 * PACFOLDER MicroPatternGeneration implementation.
 */
public class MicroPatternFolderGenerationExtension extends MicroPatternGeneration {

  /**
   * Return the alphanumeric delimiter of the folder's generation parameter.
   * @param re the entity (a PacFolder, otherwise the default delimiter is used)
   * @return the alphanumeric delimiter, or a single quote if the entity is not a folder
   */
  protected String searchAlphanumericDelimiterFor(RadicalEntity re) {
    String result = "'";
	// Only an entity with classifier ID 120 is cast to PacFolder and read; every other entity
	// keeps the single-quote default.
	if (re.eClass().getClassifierID() == 120) {
	  PacFolder p = new PacFolderWrapper((PacFolder) re);
	  result = p.getGenerationParameter().getAlphanumericDelimiter();
	}
    return result;
  }
  
}
