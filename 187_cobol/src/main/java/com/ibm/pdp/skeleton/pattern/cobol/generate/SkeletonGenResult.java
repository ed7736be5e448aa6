/*
 * Carries the outcome of one skeleton generation for a SourceCode design: the design, the
 * generated info, the set of entities the run read and an error message. getGeneratedElements
 * lazily builds a one-element list whose output resource is the file name from
 * getLogicalSourceCodeFileNameFromDesign and whose references wrap each entity of the set.
 * getGenStatus reports failure whenever the generated info is null and returns the stored error
 * message, while getEntryPoint points back at the design's own id. The static helpers derive the
 * output path from the design's target project, target folder or design URI.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.cobol.Copy;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.skeleton.pattern.cobol.api.SkeletonConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.URI;

public class SkeletonGenResult
implements IGenResult, SkeletonConstants {

  /**
   * Returns full folder name from gen root folder.
   * @param re radical entity to get target folder from
   * @param targetFolder folder target (maybe null)
   * @param targetProject targetProject
   * @param withRootPath true if need root path
   * @return the computed folder name
   */
  private static String getFullComputedFolderName(RadicalEntity re, String targetFolder, String targetProject, boolean withRootPath)
  {
    // This targetFolder is in relation to the gen folder and its project.
    // 1) Get folder name from design id
    URI uri = re.getDesignURI();
    // Keeps what lies between the first character and the last '/' of the device path; for
    // "/a/b/X.program" the last slash is at index 4, giving "a/b".
    String folder = uri.devicePath();
    int pos = folder.lastIndexOf('/');
    // A last slash at index 0 or 1, as in "/X.program", leaves no folder, so the result is the
    // empty string.
    if (pos > 1)
    {
      folder = folder.substring(1, pos);
    }
    else
    {
      folder = "";
    }
    if (withRootPath)
    {
      // 2) Add the root folder
      String rootFolder = PdpPathService.getGenRootFolder(targetProject);
      // The root folder is prefixed only when it is non-blank, so "gen" and "a/b" give "gen/a/b".
      if ((rootFolder != null) && (rootFolder.trim().length() != 0))
      {
        folder = rootFolder + "/" + folder;
      }
    }
    return folder;
  }

  /**
   * Returns the source file name.
   * @param sourceCodeDesign
   * @return source file name
   */
  public static String getLogicalSourceCodeFileNameFromDesign(SourceCode sourceCodeDesign)
  {
    String[] result = new String[2];
    String projectName = null;
    String folderName = null;
    String radicalName = null;
    boolean isAbsolute = false;

    // Compute projectName 
    projectName = (sourceCodeDesign.getTargetProject() == null)
        ? sourceCodeDesign.getProject()
        : sourceCodeDesign.getTargetProject();

    folderName = sourceCodeDesign.getTargetFolder();

    // For a Program the program id names the file; a null id, or any other SourceCode, falls back
    // to the entity name.
    if (sourceCodeDesign instanceof Program) {
      radicalName = ((Program)sourceCodeDesign).getProgramId();
    }
    if (radicalName == null) {
      radicalName = sourceCodeDesign.getName();
    }

    // Save "target" folder value
    String destFolder = folderName;

    // An explicit target folder is used as given and marks the path with '%' before the project;
    // otherwise the folder comes from the design URI without the gen root.
    if (folderName != null)   
    {
      isAbsolute = true;
    }
    else
    {
      // Compute folder name
      folderName = SkeletonGenResult.getFullComputedFolderName(sourceCodeDesign, destFolder, projectName, false);
    }

    // Create an absolute generated file name
    StringBuilder buff = new StringBuilder();
    buff.append("/");
    if (isAbsolute){
      buff.append('%');
    }
    // The project here is the target project when one is set, else the design's own project.
    buff.append(projectName);
    // A blank folder adds no segment, so the name sits right under the project.
    if (folderName != null && folderName.trim().length() != 0){
      buff.append("/"); //$NON-NLS-1$
      buff.append(folderName);
    }
    buff.append("/"); //$NON-NLS-1$
    buff.append(radicalName);
    // Copy designs get "cpy", every other SourceCode "cbl". Example: project "P", no target
    // folder, device path "/a/b/X.program" and program id "PGM1" give "/P/a/b/PGM1.cbl"; with
    // target folder "out" the result is "/%P/out/PGM1.cbl".
    String ext = (sourceCodeDesign instanceof Copy) ? "cpy" : "cbl";
    buff.append("."); //$NON-NLS-1$
    buff.append(ext);
    result[1] = "/" + folderName + "/" + radicalName + "." + ext;
    return buff.toString();
  }

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Example Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - " + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
      "Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * The design this result describes; the output and entry point references read it at call time.
   */
  private SourceCode design = null;
  /**
   * Null when generation failed, which getGenStatus reports as state 1.
   */
  private IGeneratedInfo generatedInfo = null;
  private String errorMessage = null;
  /**
   * Entities the run depended on; it must be non-null because getReferences iterates it.
   */
  private Set<RadicalEntity> references;

  public SkeletonGenResult(SourceCode design, IGeneratedInfo generatedInfo, Set<RadicalEntity> references) {
    super();
    this.design = design;
    this.generatedInfo = generatedInfo;
    this.references = references;
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGenResult#getPatternName()
   */
  public String getPatternName() {
    return "com.ibm.pdp.skeleton.pattern.cobol";
  }

  /**
   * Built on the first getGeneratedElements call and reused afterwards; it only ever holds one
   * element.
   */
  ArrayList<IGeneratedElement> generatedElements = null;

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGenResult#getGeneratedElements()
   */
  public Iterator<IGeneratedElement> getGeneratedElements() {
    // Later calls return a fresh iterator over the same cached list, so the element and its id are
    // shared.
    if (generatedElements != null) {
      return generatedElements.iterator();
    }
    generatedElements = new ArrayList<IGeneratedElement>();
    IGeneratedElement element = new IGeneratedElement(){

      // Starts null and changes only through setId.
      private String id = null;

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getId()
       */
      public String getId() {
        return id;
      }

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getGeneratedInfo()
       */
      public IGeneratedInfo getGeneratedInfo() {
        return generatedInfo;
      }

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getGenerarationOutput()
       */
      public IResourceReference getGenerarationOutput() {
        // Each call builds a new reference whose resource name is recomputed from the design's
        // current fields.
        return new IResourceReference(){

          /* (non-Javadoc)
           * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getStateId()
           */
          public String getStateId() {
            return design.getStateId();
          }

          /* (non-Javadoc)
           * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getResource()
           */
          public String getResource() {
            return getLogicalSourceCodeFileNameFromDesign(design);
          }
        };
      }

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getReferences()
       */
      public Iterator<IResourceReference> getReferences() {
        List<IResourceReference> list = new ArrayList<IResourceReference>();
        // One reference per entity of the set; for a launcher run this is the skeleton, or nothing
        // when the design had none.
        for (final RadicalEntity radicalEntity : references) {
          IResourceReference resourceReference = new IResourceReference(){

            /* (non-Javadoc)
             * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getStateId()
             */
            public String getStateId() {
              return radicalEntity.getStateId();
            }

            /* (non-Javadoc)
             * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getResource()
             */
            public String getResource() {
              // Each entity's design id is taken in its own project.
              return radicalEntity.getDesignId(radicalEntity.getProject());
            }
          };
          list.add(resourceReference);
        }
        return list.iterator();
      }

      /* 
       * Here are methods specific to the controller implementation
       */

      public void setId(String id) {
        this.id = id;
      }
    };
    generatedElements.add(element);
    return generatedElements.iterator();
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGenResult#getGenStatus()
   */
  public IGenStatus getGenStatus() {
    return new IGenStatus(){

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGenStatus#getState()
       */
      public int getState() {
        // The state depends only on whether generated info exists, not on the error message.
        return (generatedInfo == null) ? 1 : 0;
      }

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGenStatus#getMessages()
       */
      public Iterator<IStatusMessage> getMessages() {
        // Failure yields one message with the stored error text and status -1; success yields
        // null, not an empty iterator.
        if (getState() == 1){
          List<IStatusMessage> list = new ArrayList<IStatusMessage>();
          list.add(new IStatusMessage(){

            /* (non-Javadoc)
             * @see com.ibm.pdp.framework.interfaces.IStatusMessage#getText()
             */
            public String getText() {
              // Read when asked, so a later setErrorMessage changes the text shown.
              return errorMessage;
            }

            /* (non-Javadoc)
             * @see com.ibm.pdp.framework.interfaces.IStatusMessage#getMessageStatus()
             */
            public int getMessageStatus() {
              return -1;
            }
          });
          return list.iterator();
        }
        else{
          return null;
        }
      }
    };
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGenResult#getEntryPoint()
   */
  public IResourceReference getEntryPoint() {
    return new IResourceReference(){

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getStateId()
       */
      public String getStateId() {
        return design.getStateId();
      }

      /* (non-Javadoc)
       * @see com.ibm.pdp.framework.interfaces.IGenComponentEntryPoint#getResource()
       */
      public String getResource() {
        // The entry point is the design's own id, unlike the output reference, which names the
        // generated COBOL file.
        return design.getDesignId(design.getProject());
      }
    };
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGenResult#getCascadedGenerationOutput()
   */
  public Iterator<IResourceReference> getCascadedGenerationOutput() {
    // Null rather than an empty iterator, so callers must check it.
    return null;
  }

  /**
   * @return the errorMessage
   */
  public String getErrorMessage() {
    return errorMessage;
  }

  /**
   * @param errorMessage the errorMessage to set
   */
  public void setErrorMessage(String errorMessage) {
    // The launcher calls this right after construction, passing null when the design had a
    // skeleton.
    this.errorMessage = errorMessage;
  }
}
