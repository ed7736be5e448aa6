package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragmentContribution;
import com.ibm.pdp.engine.extension.IMicroPatternHandler;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;
import com.ibm.pdp.engine.extension.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.converter.PacNumericFormat;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.generate.dialog.generate.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.dialogServer.generate.PacServerWrapper;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacProgramWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Base class for assisting handler implementations.
 * 
 */
public abstract class AbstractBaseMicroPatternHandler
  implements IMicroPatternHandler, MicroPatternConstants
{
  /** the current processing context field initialized in process */
  private IMicroPatternProcessingContext currentContext;
  
  /** Reference design */
  protected static String reference;

  public static void setReference(String ref) {
    reference = ref;
    // Clearing the flag makes the next searchReference reload the model from the new path.
    isReferenceLoaded = false;
  }

  /** Is reference design is loaded? */
  private static boolean isReferenceLoaded = false;
  
  /** The generated entity to update */
  private static EObject generatedEntity = null;

  /** 
   * the new line delimiter, determined in process from the
   * header declaration of the micro-pattern
   **/
  protected String NEW_LINE = "\r\n"; //$NON-NLS-1$

  /** default level trace */
  public static int TraceLevel;

  /** recoverable error raised*/
  private boolean recoverableErrorRaised = false;
  
  //Store the error location to use in the other methods
  private int referenceLocation = -1; //Initialize to invalid location.
  
  /** The format */
  protected String format;
  /** The comment or blank when zero */
  protected String commentOrBlankWhenZero;
  /** Is date */
  protected boolean isDate;
  
  public static char SearchGenerationParameterVariantFor(RadicalEntity re) {
    char result = ' ';
    // Classifiers 25, 56 and 83 are cast to PacProgram, PacScreen and PacServer respectively.
    // Every Search* method relies on this mapping.
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        // The second character of the literal is returned, so the literal must be at least two
        // characters long. Other classifiers return a blank.
        result = p.getGenerationParameter().getCobolType().getLiteral().charAt(1);
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        result = p.getGenerationParameter().getCobolType().getLiteral().charAt(1);
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        result = p.getGenerationParameter().getCobolType().getLiteral().charAt(1);
        break;
      }
    }
    return result;
  }

  /** 
   * clue of the pattern
   */
  protected String pattern;
  public String getPattern() {
    return pattern;
  }

  protected boolean breakDateOption = false;
  
  protected boolean isBreakdateOption() {
    return breakDateOption;
  }
  
  protected void setBreakDateOption(boolean breakDateOption) {
    this.breakDateOption = breakDateOption;
  }

  /**
   * The copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n" + "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Response buffering the contributions until the outcome of the processing is known.
   */
  private class BufferedMicroPatternHandlerResponse implements IMicroPatternHandlerResponse
  {
    private ArrayList<IMicroPatternFragmentContribution> contributionBuffer;

    private IMicroPatternHandlerResponse originalResponse;

    public BufferedMicroPatternHandlerResponse(IMicroPatternHandlerResponse originalResponse)
    {
      this.originalResponse = originalResponse;
    }

    public void addFragmentContribution(IMicroPatternFragmentContribution fragmentContribution)
    {
      // The buffer is created on the first contribution, so a handler that adds nothing allocates
      // no list.
      if (contributionBuffer == null)
      {
        contributionBuffer = new ArrayList<IMicroPatternFragmentContribution>(5);
      }
      contributionBuffer.add(fragmentContribution);
    }

    /**
     * Passes the buffered contributions to the original response.
     */
    public void flush()
    {
      // Buffered contributions are passed on in the order they were added. Nothing is passed when
      // none were added.
      if (contributionBuffer != null)
      {
        Iterator<IMicroPatternFragmentContribution> iterator = contributionBuffer.iterator();
        while (iterator.hasNext())
        {
          IMicroPatternFragmentContribution contribution = iterator.next();
          originalResponse.addFragmentContribution(contribution);
        }
      }
    }

    /**
     * Drops the buffered contributions and keeps the original content of the micro-pattern.
     */
    public void discard(IMicroPattern microPattern)
    {
      CobolFragmentContribution defaultContribution = newContribution();
      defaultContribution.setContributionLocation(microPattern.getLocation());
      boolean inUserCode = microPattern.getProcessingContext().inUserCode();
      // In user code the original header and closing sequence surround the area. Elsewhere only
      // the local generation area is re-emitted.
      if (inUserCode)
      {
        defaultContribution.addRawLine(microPattern.getOriginalHeaderDeclaration());
      }
      defaultContribution.addRawLine(microPattern.getLocalGenerationArea());
      if (inUserCode)
      {
        defaultContribution.addRawLine(microPattern.getClosingSequence());
      }
      originalResponse.addFragmentContribution(defaultContribution);
    }
  }

  public String getNamespace()
  {
    return "com.ibm.pdp.pacbase";
  }

  public void init()
  {
    // TraceLevel is static, so each init call sets it for every handler.
    TraceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");
  }

  /**
   * Method process
   */
  public void process(IMicroPattern microPattern, IMicroPatternHandlerResponse response)
  {
    //Backup the Editor resolving mode
    int currentMode = PTEditorService.getResolvingMode();
    
    //Reset recoverable error flag
    recoverableErrorRaised = false;
    
    //Change the resolving mode for the time of the processing
    PTEditorService.setResolvingMode(3);
    try {
    
    // The log methods attach every status to this begin index, so it must be set before
    // internalProcess runs.
    referenceLocation = microPattern.getLocation().getBeginIndex();
    
    NEW_LINE = PdpTool.determineDelimiterOfV2(microPattern.getOriginalHeaderDeclaration());
    // The delimiter is static and shared by every CobolFragmentContribution. It is re-derived from
    // each micro-pattern header before any contribution is built.
    CobolFragmentContribution.NEWLINE = NEW_LINE;

    setCurrentContext(microPattern.getProcessingContext());
    // Contributions are held back until the outcome is known. After a recoverable error, none
    // reach the real response.
    BufferedMicroPatternHandlerResponse bufferedResponse = new BufferedMicroPatternHandlerResponse(response);
    // we internally process the micro-pattern
    internalProcess(microPattern, bufferedResponse);
    
    // Only logRecoverableError sets this flag. logWarning and logError leave the buffered
    // contributions to be flushed.
    if (!recoverableErrorRaised)
    {
      bufferedResponse.flush();
    }
    else
    {
      bufferedResponse.discard(microPattern);      
    }
    
    } finally {
    // Restore resolving mode
    PTEditorService.setResolvingMode(currentMode);
    }
  }

  /**
   * Processes the micro-pattern and adds the contributions to the response.
   */
  abstract protected void internalProcess(IMicroPattern microPattern, IMicroPatternHandlerResponse response);

  /**
   * Creates a contribution tagged with the namespace and id of this handler.
   */
  protected CobolFragmentContribution newContribution()
  {
    CobolFragmentContribution contrib = new CobolFragmentContribution();
    // The "_from" property reads namespace.id, for example "com.ibm.pdp.pacbase." followed by
    // getId().
    contrib.setProperties("_from", new StringBuilder(getNamespace()).append('.').append(getId()).toString());
    return contrib;
  }

  /**
   * Sets the single current context.
   * 
   * @param currentContext
   *            the context to set
   */
  public void setCurrentContext(IMicroPatternProcessingContext currentContext)
  {
    this.currentContext = currentContext;
  }

  /**
   * Gets the single current context.
   * 
   * @return the single current context
   */
  public IMicroPatternProcessingContext getCurrentContext()
  {
    return currentContext;
  }

  /**
   * Checks the status of the current context.
   * 
   * @return true if the status is OK or a recoverable error, false otherwise
   */
  protected boolean checkStatus()
  {
    IMicroPatternProcessingContext context = getCurrentContext();
    int status = context.getStatus();
    // Status 0 or 4 counts as usable. 5, set by logError, and any other value return false.
    if (status == 0 || 4 == status)
    {
      return true;
    }
    return false;
  }

  /**
   * Use this method to contruct a message to be logged as error in the context proposed by this class.
   * This will set the status in the IMicroPatternProcessingContext with ERROR as value
   * 
   * @param errorMsg
   */
  protected void logError(String errorMsg)
  {
    final IMicroPatternProcessingContext context = getCurrentContext();
    context.setStatus(5, referenceLocation, errorMsg, null);
  }

  /**
   * Use this method to contruct a message to be logged as warning in the context proposed by this class.
   * This will set the status in the IMicroPatternProcessingContext with RECOVERABLE_ERROR as value
   * 
   * @param warningMsg
   */
  protected void logWarning(String warningMsg)
  {
    final IMicroPatternProcessingContext context = getCurrentContext();
    context.setStatus(4, referenceLocation, warningMsg, null);
  }

  /**
   * Use this method to contruct a message to be logged as warning in the context proposed by this class.
   * This will set the status in the IMicroPatternProcessingContext with RECOVERABLE_ERROR as value
   * and discard the contributions of the current processing.
   * 
   * @param errorMsg
   */
  protected void logRecoverableError(String errorMsg)
  {
    final IMicroPatternProcessingContext context = getCurrentContext();
    context.setStatus(4, referenceLocation, errorMsg, null);
    recoverableErrorRaised = true;
  }

  /**
   * Register a cross-reference, ie model-to-model reference.
   * It will be stored in the processing context.
   */
  protected void registerReference(RadicalEntity obj) {
    IMicroPatternProcessingContext context = getCurrentContext();
    // Entities without a design URI are not registered. The key is "/" followed by the project and
    // the design URI device path.
    if (obj.getDesignURI() != null) {
      String key = "/"+obj.getProject()+ obj.getDesignURI().devicePath();
      
      String template = Messages.AbstractBaseMicroPatternHandler_SUBLINK_LABEL;
      String mergedLabel = NLS.bind(template, new String[]{getNamespace(),getId()});
      
      Reference reference = new Reference(
          obj.getProject(), false, obj.getPackage(), 
          obj.getName(), obj.eClass().getName().toLowerCase(),
          obj.getStateId(), mergedLabel
      );
      context.registerReference(key, reference);
    }
  }
  
  /**
   * Method SearchVariantFor
   * 
   * @param re
   *               The radical entity to analyzing
   *               
   * @return the variant
   */
   public static char SearchVariantFor(RadicalEntity re) {
    char result = ' ';
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        result = p.getVariante().getLiteral().charAt(1);
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        // When the screen has no COBOL type of its own, the type of its dialog is used. The server
        // branch does the same.
        if (!p.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) // old library
        result = p.getCobolType().getLiteral().charAt(1);
        else // dialog
        result = ((PacScreen) re).getDialog().getCobolType().getLiteral().charAt(1);
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        if (!p.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) // old library
        result = p.getCobolType().getLiteral().charAt(1);
        else // dialog
        result = ((PacServer) re).getDialog().getCobolType().getLiteral().charAt(1);
        break;
      }
    }
    return result;
  }

  /**
   * Method SearchAlphanumericDelimiterFor
   * 
   * @param re
   *               the Radical Entity
   *          
   * @return The default delimiter for Alphanumerical
   */
  public static String SearchAlphanumericDelimiterFor(RadicalEntity re) {
    // A single quote is returned for classifiers other than 25, 56 and 83.
    String result = "'"; 
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {      
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        result = p.getGenerationParameter().getAlphanumericDelimiter();
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        result = p.getGenerationParameter().getAlphanumericDelimiter();
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        result = p.getGenerationParameter().getAlphanumericDelimiter();
        break;
      }
    }
    return result;
  }
  
  
  /**
   * Searches the BREAKDATE option in the option lines of the entity,
   * of its dialog and of its generation parameter.
   * 
   * @param re
   *               the Radical Entity
   * @return true if the BREAKDATE option is set
   */
  public static boolean SearchBreakdateOption(RadicalEntity re) {     
    
    // Entity option lines are checked first, then, for screens and servers, the dialog's, then the
    // generation parameter's. The first line of type "O" whose trimmed description contains the
    // option wins.
    PacLibrary lib = null;
    PacGLineImpl pgl;
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        lib = p.getGenerationParameter();
        for (Iterator it = p.getGOLines().iterator(); it.hasNext();) {
          pgl = (PacGLineImpl) it.next();
          if (pgl.getLineType().equals("O")) {
            if (pgl.getDescription().trim().contains("BREAKDATE=YES")) {
              return true;
            }
            if (pgl.getLineType().equals("O")) {
              // For programs only, an explicit BREAKDATE=NO ends the search with false before the
              // generation parameter lines are read.
              if (pgl.getDescription().trim().contains("BREAKDATE=NO")) {
                return false;
              }
            }
          }          
        }
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        lib = p.getGenerationParameter();
        for (Iterator it = p.getGOLines().iterator(); it.hasNext();) {
          pgl = (PacGLineImpl) it.next();
          if (pgl.getLineType().equals("O")) {
            if (pgl.getDescription().trim().contains("BREAKDATE=YES")) {
              return true;
            }
          }          
        }
        for (Iterator it = p.getDialog().getGOLines().iterator(); it.hasNext();) {
          pgl = (PacGLineImpl) it.next();
          if (pgl.getLineType().equals("O")) {
            if (pgl.getDescription().trim().contains("BREAKDATE=YES")) {
              return true;
            }
          }          
        }
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        lib = p.getGenerationParameter();
        for (Iterator it = p.getGOLines().iterator(); it.hasNext();) {
          pgl = (PacGLineImpl) it.next();
          if (pgl.getLineType().equals("O")) {
            if (pgl.getDescription().trim().contains("BREAKDATE=YES")) {
              return true;
            }
          }          
        }
        for (Iterator it = p.getDialog().getGOLines().iterator(); it.hasNext();) {
          pgl = (PacGLineImpl) it.next();
          if (pgl.getLineType().equals("O")) {
            if (pgl.getDescription().trim().contains("BREAKDATE=YES")) {
              return true;
            }
          }          
        }
        break;
      }        
    }
    // lib is assigned only for classifiers 25, 56 and 83. Any other entity reaches this loop with
    // lib null.
    for (Iterator it = lib.getGOLines().iterator(); it.hasNext();)
    {
      pgl = (PacGLineImpl) it.next();
      if (pgl.getLineType().equals("O"))
      {
        if (pgl.getDescription().trim().contains("BREAKDATE=YES"))
        {
          return true;
        }
      }
    }
    return false;
    
  }
  
  /**
   * Method SearchGeneratedLanguageFor
   * 
   * @param re
   *               The Radical Entity to analyzing
   *               
   * @return The Generated Language
   */
  public static PacGeneratedLanguageValues SearchGeneratedLanguageFor(RadicalEntity re) {
    // null is returned for classifiers other than 25, 56 and 83.
    PacGeneratedLanguageValues result = null;
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        result = p.getGenerationParameter().getGeneratedLanguage();
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        result = p.getGenerationParameter().getGeneratedLanguage();
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        result = p.getGenerationParameter().getGeneratedLanguage();
        break;
      }
    }
    return result;
  }
  
  /**
   * Method SearchGeneratedDateFormatFor
   * 
   * @param re
   *               The Radical Entity to analyzing
   *               
   * @return The Generated Date Format
   */
  public static PacGeneratedDateFormatValues SearchGeneratedDateFormatFor(RadicalEntity re) {
    // null is returned for classifiers other than 25, 56 and 83.
    PacGeneratedDateFormatValues result = null;
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
        result = p.getGenerationParameter().getGeneratedDateFormat();
        break;
      }
      case 56:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        result = p.getGenerationParameter().getGeneratedDateFormat();
        break;
      }
      case 83:
      {
        PacServerWrapper p = new PacServerWrapper((PacServer) re);
        result = p.getGenerationParameter().getGeneratedDateFormat();
        break;
      }
    }
    return result;
  }
  
  
  
  public RadicalEntity searchRadicalEntity(String fromProject, String packageName, String entityCodeToSearch, String entityTypeToSearch) {
    Stack<String> packages = new Stack<String>();
    // For "a.b.c" this pushes "a", "a.b", then "a.b.c". Popping therefore tries the most specific
    // package first, then each parent. An empty package name tries only "".
    for (int i = 0; i < packageName.length(); i++) {
      if (packageName.charAt(i) == '.') {
        packages.push(packageName.substring(0, i));
      }
    }
    packages.push(packageName);
    RadicalEntity re = null;
    String pkg;
    while (!packages.empty()) {
      pkg = packages.pop();
      re = PTModelService.getInstance().resolveResource(fromProject, pkg, entityCodeToSearch, entityTypeToSearch);
      if (re != null) {
        // the most specific package is searched first
        return re;
      }
    }
    return null;
  }
  
  /**
   * Search the corresponding reference
   * 
   * @return EObject
   *               The Model where to place the Reference
   */
  public EObject searchReference() {
    // The reference is loaded at most once per setReference call and cached statically for all
    // handlers. When reference is null, the last cached entity, or null, is returned.
    if (reference != null && ! isReferenceLoaded) {
      generatedEntity = EMFBatchModelLoaderSaver.loadResource(new Path(reference), "pacbase");
      isReferenceLoaded = true;
    }
    return generatedEntity;
  }
  
  /**
   * Method getPath
   * 
   * @param fromProject
   *               The project to search in
   * @param radicalEntityPackage
   *               The radical entity package
   * @param radicalEntityCode
   *               The radical entity code
   * @param radicalEntityType
   *               The radical entity type
   * @return IPath
   *               The path where to place the Output.
   */
  public static IPath getPath(String fromProject, String radicalEntityPackage, String radicalEntityCode, String radicalEntityType) {
    return PTResourceManager.getPath(fromProject, radicalEntityPackage, radicalEntityCode, radicalEntityType);
  }
  
  /**
   * Merges the user code from old generated program to the new generated one
   *
   * @param oldGeneratedCode
   * @param newGeneratedCode
   * 
   * @return merged string value
   */
  protected String mergeUserCode(String oldGeneratedCode, String newGeneratedCode)
  {
    // On first generation, or when either side is empty or null, the new code is returned
    // unchanged with no merge and no warning.
    if ((oldGeneratedCode == null || oldGeneratedCode.length() == 0) || 
        (newGeneratedCode == null || newGeneratedCode.length() == 0)) //first generation
    {
      return newGeneratedCode;
    }
    
    // The initial capacity is the longer of the two inputs.
    StringBuilder mergedContents = new StringBuilder((oldGeneratedCode.length() > newGeneratedCode.length()) ? oldGeneratedCode.length() : newGeneratedCode.length());
    
    // Sections are paired by order, not by content. The k-th user section of the old code replaces
    // the k-th of the new code.
    List<TextArtefactLocation> oldCodeUserSections = userSections(oldGeneratedCode);
    List<TextArtefactLocation> newCodeUserSections = userSections(newGeneratedCode);
    
    //The user code is merged only if old and new code have the same number of user sections,
    //otherwise the old code is kept and a warning is logged
    if (oldCodeUserSections.size() == newCodeUserSections.size()) 
    {
      Iterator<TextArtefactLocation> newCodeUserSectionsIter = newCodeUserSections.iterator();
      Iterator<TextArtefactLocation> oldCodeUserSectionsIter = oldCodeUserSections.iterator();
      
      int fromHere = 0;
      
      while (newCodeUserSectionsIter.hasNext())
      {
        TextArtefactLocation newCodeUserSection = newCodeUserSectionsIter.next();
        TextArtefactLocation oldCodeUserSection = oldCodeUserSectionsIter.next();
        
        // For example, with a new section at 10..40 and an old one at 12..50, this appends
        // new[0,10), then old[12,50), then continues the new code from 40.
        if (newCodeUserSection.getBeginIndex() > fromHere)
        {
          String tmp = newGeneratedCode.substring(fromHere, newCodeUserSection.getBeginIndex());
          mergedContents.append(tmp);
        }
        String tmp = oldGeneratedCode.substring(oldCodeUserSection.getBeginIndex(), oldCodeUserSection.getEndIndex());
        mergedContents.append(tmp);
        
        fromHere = newCodeUserSection.getEndIndex();
      }
      
      if (fromHere < newGeneratedCode.length())
      {
        String tmp = newGeneratedCode.substring(fromHere);
        mergedContents.append(tmp);
      }
    }
    else //warning misaligned user section
    {
      // When the section counts differ, the old generated code is kept whole. The warning is a
      // recoverable status (4), not a recoverable error, so the result is still used.
      mergedContents.append(oldGeneratedCode);
      logWarning(Messages.AbstractBaseMicroPatternHandler_USER_SECTION_MERGING);
    }
    
    return mergedContents.toString();
  }
  
  /**
   * Parses user sections
   *
   * @param code
   * 
   * @return sorted list of user section locations
   */
  protected List<TextArtefactLocation> userSections(String code)
  {
    if (code == null || code.trim().length() == 0)
    {
      return Collections.emptyList(); 
    }
    
    ArrayList<TextArtefactLocation> userSections = new ArrayList<TextArtefactLocation>(5);
    
    int sectionStack = 0;
    // Markers may nest. A section opens at the outermost BEGIN and closes only when the counter
    // returns to zero. For example, BEGIN at 0, BEGIN at 30, END at 60 and END at 90 give a single
    // section from 0 to 90 plus the END marker length.
    int nextBeginIndex = code.indexOf("*//USER-SECTION-BEGIN");
    int nextEndIndex;
    int beginIndex = -1;
    
    if (nextBeginIndex >= 0)
    {
      nextEndIndex = code.indexOf("*//USER-SECTION-END");
      
      do //consume all adjacent user section (some kind of nested work)
      {
        final boolean begin = (nextBeginIndex >= 0);
        final boolean end = (nextEndIndex >= 0);
        int currentPos = -1;
        boolean isBeginEvent = true;
        
        // When both markers remain, the earlier one is the next event. Once either kind is
        // exhausted, only the other kind is consumed.
        if (begin && end)
        {
          if (nextBeginIndex < nextEndIndex)
          {
            isBeginEvent = true;
            currentPos = nextBeginIndex;
          }
          else
          {
            isBeginEvent = false;
            currentPos = nextEndIndex;
          }
        }
        else if (begin)
        {
          isBeginEvent = true;
          currentPos = nextBeginIndex;
        }
        else
        {
          isBeginEvent = false;
          currentPos = nextEndIndex;
        }
        
        if (isBeginEvent)
        {
          if (sectionStack == 0)
          {
            beginIndex = currentPos;
          }
          ++sectionStack;
        }
        else
        {
          --sectionStack;
        }
        
        // The location's end includes the whole END marker, so copying the section carries both
        // markers along.
        if (sectionStack == 0)
        {
          //flush all
          currentPos+="*//USER-SECTION-END".length();
            
          TextArtefactLocation userSectionLocation = new TextArtefactLocation(beginIndex, currentPos);
          userSections.add(userSectionLocation);
        }
        
        // Searching from currentPos + 1 moves past the marker just consumed. A BEGIN that is never
        // balanced by an END yields no section.
        nextBeginIndex = code.indexOf("*//USER-SECTION-BEGIN", currentPos + 1);
        nextEndIndex   = code.indexOf("*//USER-SECTION-END",   currentPos + 1);
        
      } while (nextBeginIndex >= 0 || nextEndIndex >= 0);
    }
    
    return userSections;
  }

  /**
   * Commits the raw code of the micro-pattern while merging the children.
   * It will shift the children when it is needed to adjust their location. 
   * 
   * @param fragment
   *              The raw code of the micro-pattern
   * @param microPattern 
   *              The micropattern
   * @param response
   *              The token response
   */
  protected void mergeWithChildrenAndCommit(String fragment, IMicroPattern microPattern, IMicroPatternHandlerResponse response)
  {
    final boolean hasChild = (microPattern.getChildren().size() > 0);
    final boolean inUserCode = getCurrentContext().inUserCode();

    //Create first contribution to commit
    CobolFragmentContribution contrib1 = newContribution();
    if (inUserCode)
    {
      contrib1.addRawLine(microPattern.getHeader());
    }

    ITextArtefactLocation lastFragmentLocation = null;

    if (hasChild)
    {
      //Re-index the children against the new raw code
      Iterator<IMicroPattern> i = microPattern.getChildren().iterator();
      // Children are re-indexed against the new raw code. Fragment offsets start right after the
      // header, so absoluteRef turns them into document positions. For example, a micro-pattern at
      // 100 with a 20-character header gives absoluteRef 120.
      int absoluteRef = microPattern.getLocation().getBeginIndex() + microPattern.getHeader().length();
      int newMpBeginIndex = 0;
      while (i.hasNext()){
        IMicroPattern child = i.next();
        // Each search starts one past the previous hit, so children with identical headers map to
        // successive occurrences in the fragment, in child order.
        int newLocationBeginIndex = fragment.indexOf(child.getOriginalHeaderDeclaration(), newMpBeginIndex);
        // When a header is not found, newLocationBeginIndex is -1, so the next search restarts at
        // offset 0.
        newMpBeginIndex = newLocationBeginIndex + 1;
        if (newLocationBeginIndex >= 0)
        {
          newLocationBeginIndex += absoluteRef; 
          //If children moved we shift the location
          int shift = newLocationBeginIndex - child.getLocation().getBeginIndex();
          if (shift != 0)
          {
            child.getLocation().shift(shift);
          }
        }
        else
        {
          // The child keeps its old location, and the status becomes a recoverable error (4).
          // Contributions are still flushed because only logRecoverableError discards them.
          logWarning(Messages.AbstractBaseMicroPatternHandler_INVALID_CHILD_LOCATION);
        }
      }

      i = microPattern.getChildren().iterator();
      int newContribLocBeginIndex = microPattern.getLocation().getBeginIndex();
      int beginIndex = 0; //index within raw contribution

      while (i.hasNext())
      {
        IMicroPattern child = i.next();

        // Each contribution covers the text from the end of the previous child, or the
        // micro-pattern start, up to the next child's begin. The child's own text is left to the
        // child.
        TextArtefactLocation location = new TextArtefactLocation(newContribLocBeginIndex, child.getLocation().getBeginIndex());
        contrib1.setContributionLocation(location);

        //Add the MP fragment
        int endIndex = child.getLocation().getBeginIndex() - absoluteRef;
        String contributionPart = fragment.substring(beginIndex, endIndex);
        contrib1.addRawLine(contributionPart);

        // This skips the child's span in the fragment. It assumes the child's length is the same
        // in the fragment as in the document.
        beginIndex += contributionPart.length() + (child.getLocation().getEndIndex() - child.getLocation().getBeginIndex());
        newContribLocBeginIndex = child.getLocation().getEndIndex();

        response.addFragmentContribution(contrib1);
        contrib1 = newContribution();
      }

      // The final contribution runs from the last child's end to the micro-pattern end. In user
      // code it alone carries the closing sequence, just as only the first carries the header.
      lastFragmentLocation = new TextArtefactLocation(newContribLocBeginIndex, microPattern.getLocation().getEndIndex());

      //Add the last fragment of MP
      int endIndex = fragment.length();
      if (endIndex - beginIndex > 0)
      {
        contrib1.addRawLine(fragment.substring(beginIndex, endIndex));
      }
    }
    else
    {
      lastFragmentLocation = microPattern.getLocation();
      contrib1.addRawLine(fragment);
    }

    if (inUserCode)
    {
      contrib1.addRawLine(microPattern.getClosingSequence());
    }

    contrib1.setContributionLocation(lastFragmentLocation);


    // Add the contribution
    response.addFragmentContribution(contrib1);    
  }
  
  protected void initFormatAndComment(String corub, String formatReference, String entityName) {
    // The fields are reset first, so when no reference or no data element is found, pattern and
    // format stay null and isDate false.
    pattern = null;
    format = null;
    commentOrBlankWhenZero = null;
    isDate = false;

    EObject obj = searchReference();
    DataElement dataelement = null;
    if (obj instanceof RadicalEntity) {
      RadicalEntity re = (RadicalEntity) obj;
      // The BREAKDATE option is read from the reference entity before the data element is looked
      // up, so the second overload sees it through isBreakdateOption.
      setBreakDateOption(SearchBreakdateOption(re));
      pattern = AbstractBaseMicroPatternHandler.searchPatternFor((RadicalEntity) obj); // returning the Batch, Dialog, Client or Server pattern.
      // trying to find the data element
      dataelement = (DataElement) searchRadicalEntity(re.getProject(), re.getPackage(), corub, "dataelement"); // seeking the corub
      if (dataelement != null) {
        initFormatAndComment(dataelement, formatReference, entityName);
      } else {
        if (TraceLevel > 0) {
          com.ibm.pdp.trace.PTTraceManager.getInstance().trace(AbstractWLineMicroPatternHandler.class, "com.ibm.pdp.pac", 1, "No data Element "+corub+" from the reference "+reference);         
        }
      }
    }
  }
  
  protected boolean isDate(PacbaseLalDescription pld, String formatReference) {
    String typeDate = "";
    // An unrecognised format reference parses an empty picture.
    if (PacbaseLalDescription.INPUT_FORMAT.equals(formatReference))
      typeDate = pld.getInputFormat();
    else if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatReference)) {
      typeDate = pld.getInternalFormat();
    } else if (PacbaseLalDescription.OUTPUT_FORMAT.equals(formatReference)) {
      typeDate = pld.getOutputFormat();
    }
    PacPictureParser ppp = new PacPictureParser(typeDate);
    if (ppp.isDateSubType()) {
      return true;
    }
    return false;
    
  }
    
  protected void initFormatAndComment(DataElement dataelement, String formatReference, String oldContent) {
    EObject obj = searchReference();
    if (obj instanceof RadicalEntity) {
      if (dataelement != null) {
        RadicalEntity re = (RadicalEntity) obj;
        PacGeneratedDateFormatValues generatedDateFormat = AbstractBaseMicroPatternHandler.SearchGeneratedDateFormatFor(re);
        registerReference(dataelement);

        //Compute the LAL description of the data element
        GenerationContext ctx = new GenerationContext(
            AbstractBaseMicroPatternHandler.SearchVariantFor(re),
            AbstractBaseMicroPatternHandler.SearchGenerationParameterVariantFor(re),
            AbstractBaseMicroPatternHandler.SearchGeneratedLanguageFor(re),
            getPattern());
        LengthAndPositionVisitor lpv = new LengthAndPositionVisitor(null, ctx);
        lpv.doSwitch(dataelement);
        PacbaseLalDescription pld = lpv.getTopParentLal();
        // Comments apply only to the internal format, and BLANK_WHEN_ZERO only to the output
        // format. The input format always leaves this empty.
        format = "";
        commentOrBlankWhenZero = "";
        isDate = false;
        if (pld != null){
          // A date with the BREAKDATE option gets a generated break-date layout. Otherwise only an
          // alphanumeric length is produced, for example an input length of 8 gives "X(8)".
          if (pld.isDate(formatReference)) { // gestion PacBreakDate
            isDate = true;
            if (isBreakdateOption() && isDate(pld, formatReference)) {
              // The BreakDate Management
              String typeDate = "";
              // Extract the date format
              if (PacbaseLalDescription.INPUT_FORMAT.equals(formatReference)) {
                typeDate = pld.getInputFormat();
              }
              else if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatReference)) {
                typeDate = pld.getInternalFormat();
                commentOrBlankWhenZero = GetComments(pld, ctx);
              } else if (PacbaseLalDescription.OUTPUT_FORMAT.equals(formatReference)) {
                typeDate = pld.getOutputFormat();
                commentOrBlankWhenZero = pld.isBlankWhenZero() ? PacNumericFormat.BLANK_WHEN_ZERO : "";
              }
              //Engineering of the BreakDate Management 
              int ind1 = oldContent.indexOf(pld.getName());
              String textBefore = oldContent.substring(0, ind1);
              String textAfter  = oldContent.substring(ind1 + pld.getName().trim().length());
              // substring(1) drops the first character of the generated date format's string form.
              StringBuilder sb = BreakdateFormatter.GenerateBreakdate(textBefore, pld.getName(), typeDate, textAfter, NEW_LINE, generatedDateFormat.toString().substring(1), null, null);
              format = sb.toString();
            }
            else {
              // It is a Simple Date so we need just the length.
              isDate = isDate(pld, formatReference);
              StringBuilder sb = new StringBuilder("X(");
              if (PacbaseLalDescription.INPUT_FORMAT.equals(formatReference)) {
                sb.append(pld.getInputLength());
              } else if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatReference)) {
                sb.append(pld.getInternalLength());
                commentOrBlankWhenZero = GetComments(pld, ctx);
              } else if (PacbaseLalDescription.OUTPUT_FORMAT.equals(formatReference)) {
                sb.append(pld.getOutputLength());
                commentOrBlankWhenZero = pld.isBlankWhenZero() ? PacNumericFormat.BLANK_WHEN_ZERO : "";
              }
              sb.append(")");
              format = sb.toString();                               
            }
          }
          
          else { // Not a Date
            if (PacbaseLalDescription.INPUT_FORMAT.equals(formatReference)) {
              format = pld.getInputFormat(); // Example PIC X(20)
            } else if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatReference)) {
              if (pld.isPictureNeeded()) {
                format = pld.getInternalFormat(); // Example PIC X(20)
              } else {
                // A null format means no picture clause is to be written.
                format = null; // no picture needed
              }
              commentOrBlankWhenZero = GetComments(pld, ctx);
            } else if (PacbaseLalDescription.OUTPUT_FORMAT.equals(formatReference)) {
              format = pld.getOutputFormat(); // Example PIC ZZZZZ9
              commentOrBlankWhenZero = pld.isBlankWhenZero() ? PacNumericFormat.BLANK_WHEN_ZERO : "";
            }
          }
          // Format Engineering
          if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatReference)) { // only the internal format is turned into its real format
            format = AbstractBaseMicroPatternHandler.GetRealFormat(pld, format);
          }
        }                       
      }
    }
  }
  
  /**
   * Method GetRealFormat
   * 
   * @param pld
   *               The LAL Description to analyzing
   * @param currentFormat
   *               The current format
   *               
   * @return String
   *               The Internal Format
   */
  public static String GetRealFormat(PacbaseLalDescription pld, String currentFormat) {
    return pld.getRealFormat(currentFormat);    
  }
  
  /**
   * Method GetComments
   * 
   * @param pld
   *               The LAL Description to analyzing
   * @param ctx
   *               The Generation Context
   *               
   * @return String
   *               The Comments
   */
  public static String GetComments(PacbaseLalDescription pld, GenerationContext ctx) {
    
    return pld.getComments(ctx);
    
  }
  
  /**
   * Method searchPatternFor
   * 
   * @param re
   *               The Radical Entity to analyzing
   *               
   * @return The avaiable patterns
   */
  public static String searchPatternFor(RadicalEntity re) {
    switch (re.eClass().getClassifierID())
    {
      case 25:
      {
        return PacNumericFormat.BATCH;
      }
      case 83:
      {
        return PacNumericFormat.SERVER;
      }
      // Every classifier other than 25 and 83 is cast to PacScreen. The _C_, _MC_ and _SC_ dialog
      // types give CLIENT, and all other screens give DIALOG.
      default:
      {
        PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
        if (p.getDialogType().equals(PacDialogTypeValues._C_LITERAL) || p.getDialogType().equals(PacDialogTypeValues._MC_LITERAL)
            || p.getDialogType().equals(PacDialogTypeValues._SC_LITERAL)) // client
          return PacNumericFormat.CLIENT;
        return PacNumericFormat.DIALOG;
      }
    }
  }
}
