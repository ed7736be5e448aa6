/*
 * Generates text from a design's skeleton. generate2 resets the per-run error and reference set,
 * runs generate and wraps the outcome in a SkeletonGenResult. generate refuses a design without a
 * skeleton, records the skeleton as the run's reference and opens an outer tag around
 * processSkeleton's output. processSkeleton first substitutes $-properties into the skeleton
 * source, then turns lines holding "TAG:" into nested tags and all other lines into text.
 * errorMessage and references are instance fields reset by each generate2 call, so concurrent runs
 * on one instance share them.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.cobol.Program;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.skeleton.pattern.cobol.api.SkeletonConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

public class SkeletonGeneratorLauncher
implements IGeneratorLauncher,
SkeletonConstants
{

  public static final String copyright =
      "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
          "5725-H03\n" + //$NON-NLS-1$
          "(C) Copyright Example Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
          "US Government Users Restricted Rights - " + //$NON-NLS-1$
          "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
          "Contract with Example Vendor."; //$NON-NLS-1$

  private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

  /**
   * Used both to split the skeleton into lines and to end each appended line, so only breaks equal
   * to this platform separator start a new line.
   */
  private static String EOF = System.getProperty("line.separator");

  private String errorMessage = null;

  /**
   * Refilled by each generate2 call and handed to the result as the same set.
   */
  Set<RadicalEntity> references;

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.framework.interfaces.IGeneratorLauncher#isGenerationPossible(java.lang.Object)
   */
  public boolean isGenerationPossible(Object modelObject)
  {
    return true;
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.framework.api.ILaunchInfo#getName()
   */
  public String getName() {
    return "com.ibm.pdp.skeleton.pattern.cobol";
  }

  public IGenResult generate2(Object design, String designFilePath, IProgressMonitor monitor) {
    // Reset first so an earlier run's error or references never leak into this result.
    errorMessage = null;
    references = new HashSet<RadicalEntity>();
    // A design that is not a SourceCode fails here with ClassCastException.
    IGeneratedInfo generatedInfo = generate( (SourceCode)design);
    IGenResult result = new SkeletonGenResult((SourceCode)design, generatedInfo, references);
    ((SkeletonGenResult)result).setErrorMessage(errorMessage);
    return result;
  }

  private IGeneratedInfo generate(SourceCode sourceCode)
  {
    IGeneratedInfo genInfo = null;
    IEngineFactory engineFactory = PdpUtil.newEngineFactory();
    IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
    genInfoFactory = engineFactory.newGeneratedInfoFactory();

    Skeleton skel = sourceCode.getSkeleton();
    // Without a skeleton the run stops with an error message and null info, which the result
    // reports as failed.
    if (skel == null)
    {
      errorMessage = SkeletonMessage._SOURCE_CODE_GENERATE;
      return null;
    }

    references.add(skel);

    // Generate
    genInfo = null;
    // The outer tag name is the upper-cased EClass name, '_' and the design name, e.g.
    // "PROGRAM_ABC" for EClass "Program" and name "ABC".
    genInfoFactory.beginTag(sourceCode.eClass().getName().toUpperCase() + '_' + sourceCode.getName());
    processSkeleton(genInfoFactory, sourceCode);

    genInfoFactory.endTag();
    genInfo = genInfoFactory.createGeneratedInfo();
    genInfo.setProperty("pattern", "com.ibm.pdp.skeleton.pattern.cobol");

    return genInfo;
  }

  private void processSkeleton(IGeneratedInfoFactory genInfoFactory, SourceCode sourceCode){
    boolean newTag = false;
    int beginTagCount = 0;
    String skelContent = processSkeletonParameters(sourceCode);
    // Empty substituted content leaves the outer tag with nothing inside.
    if (skelContent.length() == 0)
    {
      return;
    }
    String[] listLine = skelContent.split(EOF);
    String line;
    ArrayList<String> listTag = new ArrayList<String>();
    for(int i = 0; i < listLine.length; i ++){
      String toProcess = listLine[i];
      // The marker may sit anywhere in the line; text before it is dropped, and trailing
      // whitespace after the name is stripped.
      int offsetTag = toProcess.indexOf("TAG:");
      if(offsetTag >= 0){
        line = toProcess.substring(offsetTag + "TAG:".length()).replaceAll("\\s+$", "");
        newTag = false;
        Object[] listCurrTag = listTag.toArray();

        // With no open tag, the full name opens at top level.
        if(listCurrTag.length == 0){
          genInfoFactory.beginTag(line.substring(0, line.length()));
          listTag.add(line);
          newTag = true;
          beginTagCount ++;
        }else{
          // Close the open tags that are not parents of this one, then open it as a child of the first parent found
          int j = listCurrTag.length - 1;
          // Walks the open tags from innermost, closing each one that is not a prefix of the new
          // name followed by '/'. With "A" and "A/B" open, line "A/C" closes "A/B", matches "A"
          // and opens child tag "C", leaving "A" and "A/C" open.
          for( ; j >= 0; j --){
            if((line.startsWith((String) listCurrTag[j]) 
                && (line.length() > ((String) listCurrTag[j]).length()) 
                && (line.charAt(((String) listCurrTag[j]).substring(0, ((String) listCurrTag[j]).length() - 1).length() + 1) == '/'))){
              // Only the part after the parent path goes to the factory, while the full path is
              // pushed so later lines can match it.
              genInfoFactory.beginTag(line.substring(((String) listCurrTag[j]).length() + 1, line.length()).trim());
              listTag.add(line);
              newTag = true;
              beginTagCount ++;
              break;
            }else{
              genInfoFactory.endTag();
              listTag.remove(j);
              beginTagCount --;
            }
          }
          // No parent found means every open tag was closed, so the name opens at top level.
          if (newTag == false){
            genInfoFactory.beginTag(line.substring(0, line.length()).trim());
            listTag.add(line);
            beginTagCount ++;
          }
        }
      }else{
        // Plain lines keep leading spaces but lose trailing whitespace, then get the separator
        // back.
        genInfoFactory.appendText(toProcess.replaceAll("\\s+$", "") + EOF);
      }
    }
    // Closes the tags still open before generate closes the outer tag.
    for(int i = 0; i < beginTagCount; i ++){
      genInfoFactory.endTag();
    }
  }

  private String processSkeletonParameters(SourceCode sourceCode)
  {
    // Build parameters
    Set<String> usedProperties = new HashSet<String>();
    String content = sourceCode.getSkeleton().getSource();

    // Replace properties
    for (SourceProperty sourceProperty : sourceCode.getProperties())
    {
      // Properties set on the design are applied first, before the built-in names and the skeleton
      // defaults.
      content = replaceProperty(content, sourceProperty.getName(), sourceProperty.getValue());
      usedProperties.add(sourceProperty.getName());
    }

    // Add current date
    content = replaceProperty(content, "currentDate", dateFormat.format(new Date()));

    // Add current user
    content = replaceProperty(content, "localUser", System.getProperty("user.name"));

    // Add label
    content = replaceProperty(content, "label", sourceCode.getLabel() == null ? sourceCode.getName() : sourceCode.getLabel());

    if (sourceCode instanceof Program)
    {
      Program program = (Program)sourceCode;
      content = replaceProperty(content, "programId", program.getProgramId() == null ? program.getName() : program.getProgramId());
    }

    // Complete with default values when no value was found
    for(SkeletonPropertyDescription spd : sourceCode.getSkeleton().getSkeletonProperties())
    {
      if (!usedProperties.contains(spd.getName()) && spd.getDefaultValue() != null){
        // A default fills in only for names the design did not set, and only when it is non-null.
        content = replaceProperty(content, spd.getName(), spd.getDefaultValue());
      }
    }

    return content;
  }

  private String replaceProperty(String content, String property, String value){
    // Literal replacement of every "$" plus name, with no word boundary, so "$lab" set to "X" also
    // turns "$label" into "Xel"; a null value throws NullPointerException.
    return content.replace("$" + property, value);
  }
}
