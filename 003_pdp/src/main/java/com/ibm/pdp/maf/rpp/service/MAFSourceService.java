package com.ibm.pdp.maf.rpp.service;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.references.service.ReferenceService;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;

public class MAFSourceService {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

  /**
   * Created on the first getInstance call. The class keeps no other state, since every public
   * method forwards to a static service.
   */
  private static MAFSourceService instance = null;

  /**
   * Constructor
   */
  private MAFSourceService() {
    super();
  }

  /**
   * @return instance of MAFSourceService.
   */
  public static MAFSourceService getInstance() {
    if (instance == null) {
      instance = new MAFSourceService();
    }
    return instance;
  }

  /**
   * Get the Edit Tree of a source file.
   * 
   * @param sourceFileName : the path of the source file (e.g. MyProject/SRC/MyPackage/MyProgram.cbl)
   * @return the edit tree.
   */
  public IEditTree getEditTree(String sourceFileName) {
    return GenerationService.getEditTree(sourceFileName);
  }
  
  /**
   * Check if a source is desynchronized with the models.
   * 
   * @param sourceFileName : the file name.
   * @return <code>true</code> if the source file is desynchronized.
   */
  public boolean checkDesynchronizationWithDesigns(String sourceFileName) {
    return ReferenceService.checkDesynchronizationWithDesigns(sourceFileName);
  }
  
  /**
   * Generate the specified pattern using the specified design instance.
   * 
   * @param designId Designs instance
   * @param patternId Pattern to generate
   * @param monitor progress monitor
   * @return  IGenResult
   */
  public IGenResult generate(String designId, String patternId, IProgressMonitor monitor) {
    return GenerationService.generate(designId, patternId, monitor);
  }
  
  // Get a normalized path for a file
  private String normalizeFileName(String fileName) {
    // File.getPath drops duplicate and trailing separators, and the replace turns any backslash
    // into '/'. For example, "MyProject\SRC\Prog.cbl" becomes "MyProject/SRC/Prog.cbl", and
    // "MyProject/SRC//Prog.cbl" becomes "MyProject/SRC/Prog.cbl".
    return new File(fileName).getPath().replace('\\', '/');
  }
  
  /**
   * Get the controller matching the given source file name.
   * 
   * @param sourceFileName the source file to get controller for.
   * @return the controller or <code>null</code> if no controller factory is available.
   */
  private IController getController(String sourceFileName) {
    // The name is normalized first so that paths written with backslashes or doubled separators
    // reach the factory in a single form.
    String _sourceFileName = normalizeFileName(sourceFileName);
    IControllerFactory _factory = ControllerFactory.getInstance();
    // If no factory is available there is no controller to return, so callers get null rather than
    // an exception.
    if (_factory == null)
       return null;
    return _factory.getController(_sourceFileName, false);
  }
}
