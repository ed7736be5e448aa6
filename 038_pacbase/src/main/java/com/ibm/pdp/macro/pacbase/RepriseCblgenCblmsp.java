package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Takes back the .cblmsp content of .cblgen files: writes a .cblmsp file next to each .cblgen file
 * and deletes the .cblgen file.
 */
public class RepriseCblgenCblmsp {

  /** The list of pacmacro files which we want to take back their cblmsp. */
  ArrayList<IPTElement> list;

  public static final String copyright = "Licensed Materials - Property of Acme Software\n" 
    + "5724-T07\n"
    + "(C) Copyright Acme Software 2011.   All rights reserved.\n" //NLS-SDK_EXCLUDE
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  public RepriseCblgenCblmsp(ArrayList<IPTElement> list) {
    this.list = list;
  }

  /**
   * Take back the .cblmsp it in resource.
   */
  public void reprise() {
    
    // Only the first entry of each extension array is used to build both file names.
    String cblgenExtension = PdpMacroConstants.CBLGEN_EXTENSION[0];
    String cblmspExtension = PdpMacroConstants.CBLMSP_EXTENSION[0];
       
    for (int i = 0; i < this.list.size(); i++) {
      
      /** Compute the names of the new cblmsp */
      String pacmacroPath = this.list.get(i).getPath().toString(); 
      IPath path = ResourcesPlugin.getWorkspace().getRoot().getLocation();
      // The .cblgen name is the workspace-relative pacmacro path cut at the first "." plus
      // pacmacro extension, then the cblgen extension appended; anything after that extension in
      // the path is dropped.
      String cblgenFileName = pacmacroPath.substring(0, pacmacroPath.indexOf("." + PdpMacroConstants.PACMACRO_EXTENSION[0])) //$NON-NLS-1$ NON-NLS-2$
                 + "." + cblgenExtension; //$NON-NLS-1$
      // The workspace root location makes an absolute file-system path, needed because the .cblmsp
      // is written through java.io.File rather than as a workspace resource.
      String filename = path + cblgenFileName;
            
      try {
        /** Find the cblgen file and read its generated info */
        IFile rGen = (IFile) ResourcesPlugin.getWorkspace().getRoot().findMember(cblgenFileName);
        IGeneratedInfo igi = PdpMacroPacbasePlugin.getEnginefactory().readGeneratedInfo(rGen.getContents());

        // The .cblmsp path is cut at the first occurrence of the cblgen extension text in the full
        // path.
        File fMsp = new File(filename.substring(0, filename.indexOf(cblgenExtension)) + cblmspExtension);
        InitCblmsp.instanciateXMLStream(igi, fMsp.getAbsolutePath(), fMsp.getName());
        
        /** Delete the cblgen file */
        rGen.delete(true, new NullProgressMonitor());
        
      } catch (RuntimeException re) {
        // Any failure stops the loop. Elements after the failing one are not processed, and the
        // failing .cblgen is kept because it is deleted only after its .cblmsp was written.
        throw Util.rethrow(re);
      } catch (CoreException ce) {
        throw Util.rethrow(ce);
      }    
    }
  }
}
