package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.plugin.NameSubstitution;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

/**
 * Try to lighten the presentation of Microfocus Entity
 * 
 */
public abstract class MIAfile implements MIAConstants {

  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static int TraceLevel = 0;

  /**
   * The StringBuilder representing the buffer where the data is stocked before being put at a
   * location in text.
   */
  protected StringBuilder buffer;

  /**
   * List of all the properties representing tags that are in this file
   */
  private List<MIAinfo> miaInfosInBuffer = new Stack<MIAinfo>();

  /**
   * All the MIALineImpl from this entity
   */
  protected ArrayList<MIALineImpl> allLines;

  private MIALineImpl nextLine = null;

  protected MIALineImpl previousLine_ReadFile = null;

  protected String ffToAdd = null;
  protected String ffToAddBefore = null;
  protected String ffnnToAdd = null;
  protected String ffnnToAddBefore = null;
  protected String lastEtiquetteFound = null;

  /**
   * The factory to use to create the GeneratedInfo.
   */
  private GenInfoFactory giFactory;

  /**
   * The stack of current tags
   */
  private Stack<MIAinfo> tags;

  /**
   * Boolean indicating if a tag is currently being read.
   */
  private boolean isInBuffer;

  /**
   * Tells if the parsing is done inside a PROGRAM, and after the PROGRAM_ID.
   */
  private boolean inProcedure = false;

  /**
   * The mark used to give to the micro-pattern that has been transformed
   */
  private int compteurMP = 1;

  /**
   * The entity that we are analyzing
   */
  protected RadicalEntity entity = null;

  /**
   * The name of the entity if the entity object is null
   */
  private String entityName = null;

  /**
   * The program ID, or empty string "" if no PROGRAM_ID was found.
   */
  private String programID = null;

  /**
   * The list of name Substitution if any
   */
  protected List<NameSubstitution> lns = null;

  /**
   * The cache for the substitution of entity names
   */
  private Map<String, String> allSubstitutions = null;

  /**
   * Map containing all labels and EXIT statements if they seem to be useless. Key : text of the
   * statement. Value : boolean indicating if the label or EXIT is useless.
   */
  private Map<String, Boolean> allLabelsAndEXIT = null;

  /**
   * All indices precalculated
   */
  protected List<String> allIndices = new ArrayList<String>();

  /**
   * The last artificial create found in the macro
   */
  protected MIALineImpl lastArtificialCreateFound = null;

  /**
   * The list of functions finished by S
   */
  Set<String>allSUPFunctions = new HashSet<String>();

  /** The name of the last MP tag created for special actions */
  protected String lastMPtagCreated = null;

  /**
   * Basic constructor
   */
  protected MIAfile() {
    tags = new Stack<MIAinfo>();
    allLines = new ArrayList<MIALineImpl>();
    isInBuffer = false;
    buffer = new StringBuilder();
    // Default empty map for instances built without a labels map.
    allLabelsAndEXIT = Collections.emptyMap();
  }

  /**
   * Main constructor
   * 
   * @param entity
   *          the entity we are going to analyze
   * @param labelsAndEXIT
   *          the list of useless labels and EXIT statements
   */
  public MIAfile(RadicalEntity entity, Map<String, Boolean> labelsAndEXIT) {
    this();
    this.entity = entity;
    allLabelsAndEXIT = labelsAndEXIT;
  }

  /**
   * Cleans this file
   */
  public void clean() {
    tags.clear();
    isInBuffer = false;
    inProcedure = false;
    buffer.delete(0, buffer.length());
    compteurMP = 1;
    nextLine = null;
    miaInfosInBuffer.clear();
    allLines.clear();
    allIndices.clear();
    // This clears the map passed to the main constructor, so the caller's map is emptied too.
    allLabelsAndEXIT.clear();
  }

  /**
   * Organization of the lines. This method can be overridden.
   */
  protected void organizeLines() {

  }

  /**
   * 
   * Transform an annotated file generated by a Microfocus technology in an IGeneratedInfo
   * preventing to waste too much time into detail not useful for PDP.
   * 
   * @return the IGeneratedInfo preventing of the Cobol sources generate by PDP
   */
  public IGeneratedInfo transformToGeneratedInfo() {

    organizeLines();

    giFactory = new GenInfoFactory();
    allLines.trimToSize();
    giFactory.setProperty("pattern", getPatternName());
    int index = 0;
    int all = allLines.size();
    // An empty file yields one empty "ENTITY_<name>" tag. This early return skips clean().
    if (all < 1) {
      giFactory.beginTag("ENTITY_" + getEntityName()); //$NON-NLS-1$
      giFactory.endTag();
      return endGeneratedInfo();
    }

    MIALineImpl firstMIAline = allLines.get(index++);

    // First MIA line
    miaInfoTreatment(analyseFirstMIAline(firstMIAline));
    MIALineImpl secondMIAline = null;
    // Sliding pair window: each line is compared with its successor, and nextLine is set to the
    // line after the pair before the comparison. On the last pair nextLine is not updated, so it
    // still holds the line being compared, or stays null when there are only two lines.
    while (index < all) {
      secondMIAline = allLines.get(index++);
      if (index < all) {
        nextLine = allLines.get(index);
      }
      miaInfoTreatment(compareMIAlines(firstMIAline, secondMIAline));
      // The first line of the pair is cleaned once compared; it is no longer needed.
      firstMIAline.clean();
      firstMIAline = secondMIAline;
    }
    // Last MIA line
    MIALineImpl lastMIAline = allLines.get(--all);
    miaInfoTreatment(analyseLastMIAline(lastMIAline));
    IGeneratedInfo gi = endGeneratedInfo();

    // Eventual modifications !
    gi = modifyGeneratedInfoAtEnd(gi);
    // State is reset only after the GeneratedInfo is built, because endGeneratedInfo still needs
    // the tag stack.
    clean();

    return gi;
  }

  /**
   * Method used by children objects to modify eventually the GeneratedInfo just before sending it
   * to the previous method.
   * 
   * @param gi
   *          the just generated GeneratedInfo
   * @return gi
   */
  protected IGeneratedInfo modifyGeneratedInfoAtEnd(IGeneratedInfo gi) {
    return gi;
  }

  /**
   * Treatment of an iterator of MiaInfo objects
   * 
   * @param miaInfos
   *          the iterator of MiaInfo objects
   */
  private void miaInfoTreatment(Iterator<MIAinfo> miaInfos) {
    if (miaInfos == null)
      return;
    MIAinfo currentInfo = null;
    while (miaInfos.hasNext()) {
      currentInfo = miaInfos.next();
      expandMIAinfo(currentInfo);
    }
  }

  /**
   * Expand a MIAinfo object
   * 
   * @param currentInfo
   *          the MIAinfo object to expand
   */
  protected void expandMIAinfo(MIAinfo currentInfo) {
    switch (currentInfo.getType()) {
      case CREATE_TAG: // J'ouvre une nouvelle balise
        giFactory.beginTag(currentInfo.getTextOrTagName());
        // We add the current tag to the stack.
        tags.push(currentInfo);
        giFactory.setProperties(currentInfo.getProperties());
        break;
      case INSERT_TEXT: // J'insère du texte
        giFactory.appendText(TrimRightWithNewLine(currentInfo.getTextOrTagName()));
        break;
      case CLOSE_TAG: // Je ferme une balise
        // If the stack contains the PROCEDURE tag, there is a next line
        // and at most two tags are open, the closing of the tag is ignored.
        if (containsTag("PROCEDURE") &&
            getNextLine() != null &&
            getTagsStack().size() <= 2)
          break;
        giFactory.endTag();
        // We remove the current tag from the stack
        tags.pop();
        break;
      case CREATE_TAG_IN_BUFFER: // Je pars dans un buffer de balise
        // The type is switched to CREATE_TAG before buffering, so replaying the buffer opens a
        // real tag and containsTag can find it.
        currentInfo.setType(MIAinfoType.CREATE_TAG);
        miaInfosInBuffer.add(currentInfo);
        break;
      case CREATE_SHADOW_TAG: // Je pars dans un buffer de balise
        // Shadow tags keep their type, so replaying them does nothing; lastTagCreated still sees
        // them. Duplicates are skipped using MIAinfo equality.
        if (!miaInfosInBuffer.contains(currentInfo)) {
          miaInfosInBuffer.add(currentInfo);
        }
        break;
      case WRITE_IN_BUFFER: // J'écris du texte dans le buffer
        storeInBuffer(currentInfo.getTextOrTagName());
        break;
      case INSERT_BUFFER_IN_TEXT: // On doit insérer toutes les balises
                                  // virtuelles
                                  // précédemant crées dans le corps du texte.
        insertBufferInText();
        break;
      case MODIFY_BUFFER:
        modifyBuffer();
        break;
      default:
        break;
    }
  }

  /**
   * Analyze first line in the file
   * 
   * @param firstMIAline
   *          the parsed line
   * @return a list of MIAinfo
   */
  public abstract Iterator<MIAinfo> analyseFirstMIAline(MIALineImpl firstMIAline);

  /**
   * Analyze last line in the file
   * 
   * @param lastMIAline
   *          the parsed line
   * @return a list of MIAinfo
   */
  public abstract Iterator<MIAinfo> analyseLastMIAline(MIALineImpl lastMIAline);

  /**
   * This method compares the firstMIAline and the secondMIAline in order to determinate the
   * psEntires to create.
   * 
   * @param firstMIAline
   *          the first line
   * @param secondMIAline
   *          the second line
   * @return a list of MIAinfo
   */
  public abstract Iterator<MIAinfo> compareMIAlines(MIALineImpl firstMIAline,
      MIALineImpl secondMIAline);

  /**
   * @return the minimum number of characters required to consider that a line is valid.
   */
  public abstract int getMinimumLineLength();

  /**
   * Create a new MIAline from a String representing a MF line
   * 
   * @param content
   *          the MF line
   * @return the new instance representing this line.
   */
  public abstract MIALineImpl instanciateMIAline(String content);

  /**
   * A mapping name MP-dash/Y-dash ---> Y to be able to check if annotation linked to a specific
   * MicroPattern must be kept.
   * 
   * @param microPatternID
   *          The id of the MicroPattern to check
   * @return true if we must keep annotations
   */
  public abstract boolean isMicroPatternAnnotationsToKeep(String microPatternID);

  /**
   * @return the pattern id in order to write it in the property of the root tag open
   */
  public abstract String getPatternName();

  /**
   * This method checks if the line actually contains enough characters to be seen like a line this
   * is the only checking done in here, we should extend this method if costum treatment must be
   * done.
   * 
   * @param lineContent
   *          the line to check.
   * 
   * @return true if the line contain enough characters.
   */
  public boolean isLineOk(String lineContent) {

    // We should have enough characters if the line is not a line
    // we want to see.
    if ((lineContent == null) || (lineContent.length() < getMinimumLineLength()))
      return false;

    // OK
    return true;
  }

  /**
   * @return true if the macro generated by the special MicroPattern Override EXEC SQL is generated,
   *         false otherwise.
   */
  public boolean isMPoverrideGenerated() {
    return containsTag("PROCEDURE");
  }

  /**
   * @returns the GeneratedInfo once it has been parsed.
   */
  protected IGeneratedInfo endGeneratedInfo() {
    // Closing all the tags in the stack
    while (!tags.isEmpty() && tags.pop() != null)
      giFactory.endTag();

    return giFactory.createGeneratedInfo();
  }

  /**
   * @param fileName
   *          the name of the file to read
   * @return the lines of the file
   */
  protected ArrayList<String> readFile(String fileName) {

    BufferedReader reader = null;
    FileInputStream fis = null;
    InputStreamReader isr = null;

    // Tableau par construction
    ArrayList<String> inputList = new ArrayList<String>();

    try {
      // Reads in the platform default charset. Streams are closed only if the reader was created.
      fis = new FileInputStream(fileName);
      isr = new InputStreamReader(fis);
      reader = new BufferedReader(isr);

      // ON BOUCLE SUR LES LIGNES DANS LE FICHIER
      String line = reader.readLine();
      if (line != null) {
        do {
          inputList.add(line);
        } while ((line = reader.readLine()) != null);
      }
    } catch (FileNotFoundException e) {
      traceMessage("ERROR in class MIAFile : " + fileName); //$NON-NLS-1$
      Util.rethrow(e);
    } catch (IOException e) {
      Util.rethrow(e);
    } finally {
      // Close the reader and streams
      try {
        if (reader != null) {
          reader.close();
          isr.close();
          fis.close();
        }
      } catch (IOException e) {
        Util.rethrow(e);
      }
    }
    return inputList;
  }

  /**
   * Add missing lines.
   * 
   * @param line
   *          the current line being read
   */
  protected List<MIALineImpl> addMissingLines(MIALineImpl line) {
    List<MIALineImpl> res = new ArrayList<MIALineImpl>();

    // Check if we are betwen two micro-patterns
    if (previousLine_ReadFile != null && isBufferBeginning(previousLine_ReadFile.getCOBOLcontent()) && isBufferBeginning(line.getCOBOLcontent())) {
      String currentLine = line.lineContent;
      StringBuilder newLine = new StringBuilder(currentLine.substring(0, line.getIndexForCobolContentBegin()));
      newLine.append("      *\u00ee");
      int end = Math.min(currentLine.length(), line.getIndexForCobolContentEnd());
      int index = newLine.length();
      while (index++ < end) {
        newLine.append(" ");
      }
      newLine.append(currentLine.substring(line.getIndexForCobolContentEnd()));
      res.add(instanciateMIAline(newLine.toString()));
    }

    // FnLine organization
    List<MIALineImpl> res2 = fnLinesOrganization(line);
    res.addAll(res2);

    // We take artificial create into account
    artificialCreateModification(line);

    return res;
  }

  protected void artificialCreateModification(MIALineImpl line) {
    // TODO move all this in procedure line ???
    if (line instanceof MIALineProcedure) {
      // The pending artificial create takes the line number, function and condition flag ('C') of
      // the next procedure line from a macro.
      if (line.isFromMacro() && lastArtificialCreateFound != null) {
        lastArtificialCreateFound.set_AC_NewLineNumber(line.getLineNumber());
        lastArtificialCreateFound.set_AC_CurrentFunction(line.getCurrentFunction());
        lastArtificialCreateFound.set_AC_Condition(((MIALineProcedure) line).getConditionOrTreatment() == 'C');
        lastArtificialCreateFound = null;
      }
      if (line.isArtificialCreate())
        lastArtificialCreateFound = line;
    }
  }

  /**
   * Build the name of the sub tag of an artificial create line
   * 
   * @param line
   *          the artificial create line
   * @return the name of the sub tag
   */
  protected String createArtificialCreateSubTag(MIALineImpl line) {
    // For example, function "20" and line number 150 give "F20150", or "F20150_Label" when the
    // line is a condition.
    StringBuilder sb = new StringBuilder();
    sb.append("F");
    sb.append(line.get_AC_CurrentFunction());
    sb.append(line.get_AC_LineNumber());
    if (line.is_AC_Condition()) {
      sb.append("_Label");
    }
    return sb.toString();
  }

  /**
   * Insert the text of the line, surrounded by a sub tag if the line is an artificial create
   * 
   * @param line
   *          the current line
   * @param result
   *          the list of MIAinfo to complete
   */
  protected void createArtificialCreateTagAndTextIfNeeded(MIALineImpl line, List<MIAinfo> result) {
    boolean closeAfter = false;
    if (line.isArtificialCreate()) {
      String tagName = createArtificialCreateSubTag(line);
      result.addAll(MIAinfo.CreateATag(tagName, this));
      closeAfter = true;
    }
    result.addAll(MIAinfo.InsertText(line.getCOBOLcontent(), this));
    if (closeAfter) {
      result.add(MIAinfo.CLOSE_TAG);
    }
  }

  /**
   * Checks if fNLine must be added or moved in file. We can move the line just before at the same
   * level or add a new function to end when we go to a function at the same level or just finish
   * procedure
   * 
   * @param line
   *          the current line to analyse
   * @return a list corresponding to an eventual new line to add
   */
  protected List<MIALineImpl> fnLinesOrganization(MIALineImpl line) {
    if (line instanceof MIALineProcedure) {
      List<MIALineImpl> res = new ArrayList<MIALineImpl>();
      MIALineProcedure lineProc = (MIALineProcedure) line;

      // Pending end labels are emitted in this order: the older FNNN, the current FNNN, the older
      // two-character function, then the current one. Sub-function exits thus come before their
      // function exit. Each one is dropped without emitting a line if the previous line already is
      // that "Fxx-FN." label.
      if (ffnnToAddBefore != null) {
        StringBuilder endEtiquette = new StringBuilder("       F").append(ffnnToAddBefore).append("-FN."); //$NON-NLS-1$
        if (previousLine_ReadFile.getCOBOLcontent().startsWith(endEtiquette.toString()))
          ffnnToAddBefore = null;
        else {
          String current = lineProc.getCurrentFunction();
          if (!ffnnToAddBefore.equals(current)) {
            MIALineImpl newLine = instanciateMIAline(getFnLineToAdd(line.getIndexForCobolContentBegin(), ffnnToAddBefore).toString());
            newLine.clearMacroLineNumber();
            res.add(newLine);
            ffnnToAddBefore = null;
          }
        }
      }

      if (ffnnToAdd != null) {
        StringBuilder endEtiquette = new StringBuilder("       F").append(ffnnToAdd).append("-FN."); //$NON-NLS-1$
        if (previousLine_ReadFile.getCOBOLcontent().startsWith(endEtiquette.toString()))
          ffnnToAdd = null;
        else {
          String current = lineProc.getCurrentFunction();
          if (!ffnnToAdd.equals(current)) {
            MIALineImpl newLine = instanciateMIAline(getFnLineToAdd(line.getIndexForCobolContentBegin(), ffnnToAdd).toString());
            newLine.clearMacroLineNumber();
            res.add(newLine);
            ffnnToAdd = null;
          }
          else if (lineProc.getCOBOLcontent().startsWith(endEtiquette.toString())) {
            ffnnToAdd = null;
          }
        }
      }

      if (ffToAddBefore != null) {
        StringBuilder endEtiquette = new StringBuilder("       F").append(ffToAddBefore).append("-FN."); //$NON-NLS-1$
        if (previousLine_ReadFile.getCOBOLcontent().startsWith(endEtiquette.toString()))
          ffToAddBefore = null;
        else {
          String current = lineProc.getCurrentFunction();
          // Two-character functions are compared on the first two characters only, so a
          // sub-function such as "20AB" does not close "20".
          if (current.length() > 2) {
            current = current.substring(0, 2);
          }
          if (!ffToAddBefore.equals(current)) {
            MIALineImpl newLine = instanciateMIAline(getFnLineToAdd(line.getIndexForCobolContentBegin(), ffToAddBefore).toString());
            newLine.clearMacroLineNumber();
            newLine.clearSubFunctionCode();
            res.add(newLine);
            ffToAddBefore = null;
          }
        }
      }
      if (ffToAdd != null) {
        StringBuilder endEtiquette = new StringBuilder("       F").append(ffToAdd).append("-FN."); //$NON-NLS-1$
        if (previousLine_ReadFile.getCOBOLcontent().startsWith(endEtiquette.toString()))
          ffToAdd = null;
        else {
          String current = lineProc.getCurrentFunction();
          if (current.length() > 2) {
            current = current.substring(0, 2);
          }
          // A subclass can force the "Fxx-FN." line even on a sub-function of the same function.
          if (!ffToAdd.equals(current) || closeFunctionEvenIfSubFunction((MIALineImpl) lineProc)) {
            MIALineImpl newLine = instanciateMIAline(getFnLineToAdd(line.getIndexForCobolContentBegin(), ffToAdd).toString());
            newLine.clearMacroLineNumber();
            newLine.clearSubFunctionCode();
            res.add(newLine);
            ffToAdd = null;
          }
        }
      }
      return res;
    }
    return Collections.emptyList();
  }

  /**
   * Returns true to close current function, even if this line contains a sub-function.
   * 
   * @param line
   *          the current line
   * @return true to close current function
   */
  protected boolean closeFunctionEvenIfSubFunction(MIALineImpl line) {
    return false;
  }

  /**
   * Builds "       F<fn>-FN." padded so that "EXIT." starts 17 characters after beginIndex, then
   * pads to 80 characters. For example, fn "20" gives a 14-character label followed by 3 spaces.
   * The prefix and the text past column beginIndex + 80 are copied from previousLine_ReadFile,
   * which must not be null.
   */
  protected StringBuilder getFnLineToAdd(int beginIndex, String fn) {
    StringBuilder endEtiquette = new StringBuilder("       F").append(fn).append("-FN."); //$NON-NLS-1$
    StringBuilder newLine = new StringBuilder(previousLine_ReadFile.lineContent.substring(0, beginIndex));
    newLine.append(endEtiquette);
    int index = newLine.length() - beginIndex;
    while (index++ < 17) {
      newLine.append(" ");
    }
    newLine.append("EXIT.");
    index = newLine.length() - beginIndex;
    while (index++ < 80) {
      newLine.append(" ");
    }
    index = beginIndex + 80;
    if (previousLine_ReadFile.lineContent.length() > index) {
      newLine.append(previousLine_ReadFile.lineContent.substring(index));
    }
    return newLine;
  }

  /**
   * Create new MIALines from a String representing a MF line
   * 
   * @param currentLine
   *          the MF line
   * @return the new instances representing this line and the lines to add before it.
   */
  protected List<MIALineImpl> initializeMIALine(String currentLine) {
    MIALineImpl line = instanciateMIAline(currentLine);
    if (line != null) {
      // We memorize eventual interesting lines
      storeLineIfNeeded(line);

      // Fn Lines organization
      List<MIALineImpl> res = new ArrayList<MIALineImpl>();

      res.addAll(addMissingLines(line));

      // Updated only after addMissingLines, which must compare against the line read before. Lines
      // that instanciateMIAline rejects (null) are never kept as the previous line.
      previousLine_ReadFile = line;

      res.add(line);

      return res;
    }
    return Collections.emptyList();
  }

  /** 
   *  Method to eventually memorize other lines
   *  
   * @param line the read line
   */
  protected void storeLineIfNeeded(MIALineImpl line) {
    if (!line.isFromMacro()) {
      return;
    }
  }

  protected void specialTreatmentForSup(MIALineProcedure line) {

    // Records at most two pending end labels per kind. A new function moves the current one into
    // the "Before" slot and overwrites what that slot held. For example, ffToAdd "20" followed by
    // SUP function "30" gives ffToAddBefore "20" and ffToAdd "30".
    if (line.isSUP()) {
      // Functions ending with S
      String currentFct = line.getCurrentFunction();
      if (currentFct.length() == 2) {
        // Max of 2 functions
        if (!currentFct.equals(ffToAdd) && !currentFct.equals(ffToAddBefore)) {
          if (ffToAdd != null) {
            ffToAddBefore = ffToAdd;
          }
          ffToAdd = currentFct;
          if (ffToAdd.equals(ffToAddBefore)) {
            ffToAddBefore = null;
          }
        }
      }
      else {
        // Management of FNNN
        if (!currentFct.equals(ffnnToAdd) && !currentFct.equals(ffnnToAddBefore) && !currentFct.equals(lastEtiquetteFound) && !line.getCOBOLcontent().startsWith("       F9099-ITER-FN.  GO TO F05.")) {
          if (ffnnToAdd != null) {
            ffnnToAddBefore = ffnnToAdd;
          }
          ffnnToAdd = currentFct;
          if (ffnnToAdd.equals(ffnnToAddBefore)) {
            ffnnToAddBefore = null;
          }
        }
      }
    }

    // Keep last label
    if (line.getCOBOLcontent().charAt(6) != '*' && line.getCOBOLcontent().charAt(7) == 'F' && !line.getCOA().equals("COA")) {
      if (line.getCOBOLcontent().charAt(10) != '.') {
        lastEtiquetteFound = line.getCOBOLcontent().substring(8, 12);
      }
      else {
        lastEtiquetteFound = line.getCOBOLcontent().substring(8, 10);
      }
    }
  }

  protected String getFName(MIALineProcedure currentLine) {
    // Returns the first token up to a space or '.', for a non-comment line with a non-blank column
    // 7. For example, "       F20-FN.  EXIT." gives "F20-FN"; otherwise it returns null.
    String firstToken = currentLine.getCOBOLcontent();
    if (firstToken.charAt(6) != '*' && firstToken.charAt(7) != ' ') {
      int index;
      firstToken = firstToken.trim();
      index = firstToken.indexOf(' ');
      if (index != -1) {
        firstToken = firstToken.substring(0, index);
      }
      index = firstToken.indexOf('.');
      if (index != -1) {
        firstToken = firstToken.substring(0, index);
      }
      return firstToken;
    }
    return null;
  }

  protected String getFNLine(MIALineProcedure currentLine) {
    String firstToken = getFName(currentLine);
    // The result keeps the leading 'F': "F20-FN" gives "F20".
    if (firstToken != null && firstToken.endsWith("-FN")) {
      firstToken = firstToken.substring(0, firstToken.length() - 3);
      return firstToken;
    }
    return null;
  }

  /**
   * Read the input annotated file
   * 
   * @param anotatedFileName
   *          the name of the anotated file
   * @param cobolFileName
   *          the name of the cobol file
   * @param lns
   *          all name substitution
   */
  public void setFileToAnalyse(String anotatedFileName, String cobolFileName, List<NameSubstitution> lns) {

    // Name substitution to keep in memory.
    this.lns = lns;

    // Read of file
    ArrayList<String> allFileLines = readFile(anotatedFileName);

    allLines = new ArrayList<MIALineImpl>();

    Iterator<String> it = allFileLines.iterator();

    List<MIALineImpl> currentLines = null;

    // First line
    if (it.hasNext()) {
      currentLines = initializeMIALine(it.next());
      while (it.hasNext()) {
        if (currentLines != null) {
          allLines.addAll(currentLines);
        }
        currentLines = initializeMIALine(it.next());
      }

      if (currentLines != null) {
        allLines.addAll(currentLines);
      }

      // Finally

      if (ffnnToAdd != null) {
        MIALineImpl line = instanciateMIAline(getFnLineToAdd(allLines.get(0).getIndexForCobolContentBegin(), ffnnToAdd).toString());
        line.clearMacroLineNumber();
        allLines.add(line);
      }

      if (ffToAdd != null) {
        MIALineImpl line = instanciateMIAline(getFnLineToAdd(allLines.get(0).getIndexForCobolContentBegin(), ffToAdd).toString());
        line.clearMacroLineNumber();
        line.clearSubFunctionCode();
        allLines.add(line);
      }
    }
  }

  /**
   * We sort some lines read
   */
  protected void sortLinesAfterRead() {
    // We check if a line ends with -FN. and must be
    // placed at the same level than the Sn
    // We start after PROCEDURE DIVISION
    int currentIndex = 0;
    // Skips up to the first procedure line. From there every line is cast to MIALineProcedure, and
    // at least one line must follow that procedure line.
    while (!(allLines.get(currentIndex++)).isProcedureLine()) {
    }
    boolean continu = true;
    while (continu) {
      MIALineProcedure line = (MIALineProcedure) allLines.get(currentIndex++);
      if (line.isSUP()) {
        // moveFN_LinesBefore returns the index to examine next: the same slot again after a move,
        // so several FN lines before one SUP line are all moved.
        currentIndex = moveFN_LinesBefore(currentIndex - 1);
        allSUPFunctions.add(line.getCurrentFunction());
      }
      continu = currentIndex < allLines.size();
    }
  }

  protected int moveFN_LinesBefore(int index) {
    // An FN line directly before a SUP line is moved behind the run of lines of the following
    // function.
    if (allLines.get(index - 1).isProcedureLine() && isFNline(index - 1)) {
      moveLineFrom(index - 1);
      return index - 1;
    }
    return index + 1;
  }

  protected boolean isFNline(int index) {
    MIALineProcedure line = (MIALineProcedure) allLines.get(index);
    String toAnalyse = line.getCOBOLcontent();
    // The label token runs from column 7 to the first space and must end with "-FN.". For example,
    // "       F20-FN.  EXIT." gives "20". It only counts when its two-character function matches
    // the next line's and it is not already a SUP function.
    if (line.getCOA().trim().length() == 0 && toAnalyse.charAt(7) != ' ' && toAnalyse.charAt(7) != '*') {
      int blank = toAnalyse.indexOf(" ", 7);
      if (toAnalyse.substring(7, blank).endsWith("-FN.")) {
        toAnalyse = toAnalyse.substring(8, blank - 4);
        String newFunc = toAnalyse;
        if (newFunc.length() > 2) {
          newFunc = newFunc.substring(0, 2);
        }
        line = (MIALineProcedure) allLines.get(index + 1);
        String func = line.getCurrentFunction();
        if (func.length() > 2) {
          func = func.substring(0, 2);
        }
        if (!newFunc.equals(func)) {
          return false;
        }
        return  !allSUPFunctions.contains(toAnalyse); 
      }
    }
    return false;
  }

  /**
   * Shifts every following line of the same current function up by one slot and puts the FN line
   * after them. A line of another function must follow the run, or the lookup runs past the end.
   */
  protected void moveLineFrom(int index) {
    MIALineImpl line = allLines.get(index);
    if (line instanceof MIALineProcedure) {
      String currentFunction = ((MIALineProcedure) allLines.get(index + 1)).getCurrentFunction();
      while (currentFunction.equals(((MIALineProcedure) allLines.get(index + 1)).getCurrentFunction())) {
        allLines.set(index, allLines.get(index + 1));
        index++;
      }
      allLines.set(index, line);
    }
  }

  public void insertBufferInText() {
    // On doit supposer qu'il n'y a jamais de macro
    // dans les données ou dans l'identification

    // Mise a jour de la GeneratedInfo
    miaInfoTreatment(miaInfosInBuffer.iterator());

    // Nettoyage
    miaInfosInBuffer.clear();
    buffer.delete(0, buffer.length());
  }

  /**
   * Store temporary text in buffer
   * 
   * @param temporaryText
   *          the text to store
   */
  public void storeInBuffer(String temporaryText) {
    buffer.append(temporaryText);
  }

  /**
   * Parse a micro-pattern content and store it into a MIAinfo
   * 
   * @param mpContent
   *          the micro pattern content
   * @return a list of MIAinfo
   */
  public List<MIAinfo> fromStringToMiaInfos(String mpContent) {
    if (mpContent.length() == 0) {
      return Collections.emptyList();
    }

    String[] textToInsert = PdpTool.splitTextIntoArrayLines(mpContent);
    ArrayList<MIAinfo> result = new ArrayList<MIAinfo>(textToInsert.length);
    for (int i = 0; i < textToInsert.length; i++) {
      // Each line becomes a separate INSERT_TEXT ending in CRLF. Empty content yields no info at
      // all.
      String string = textToInsert[i] + "\r\n";
      result.add(new MIAinfo(MIAinfoType.INSERT_TEXT, string));
    }
    return result;
  }

  /**
   * Method to define Micro Pattern to not be generated
   * 
   * @param microPatternID
   * @return false
   */
  protected boolean isSpecialMicroPatternNotTogenerate(String microPatternID) {
    return false;
  }

  /**
   * Modify the micro pattern from the buffer
   */
  public void modifyBuffer() {

    // Special case: micro-pattern in a macro overridden by a specific line
    boolean mpMacroOverrideBySpecif = false;
    // getNextLine() must not be null here. This first check only runs when the next line starts
    // another micro-pattern.
    if (!isBufferBeginning(getNextLine().getCOBOLcontent())) {
      // Do nothing

    }
    else {
      // Check if we already are in a macro
      boolean inMacro = !miaInfosInBuffer.isEmpty() && miaInfosInBuffer.get(miaInfosInBuffer.size() - 1).getProperties().getProperty("msp") != null;
      if (inMacro) {
        MIAinfo mi = miaInfosInBuffer.get(miaInfosInBuffer.size() - 1);
        // The next line is expected to continue the same macro tag, which makes
        // mpMacroOverrideBySpecif true; the micro-pattern in the macro is then dropped below.
        if (mi.getTextOrTagName().equals(getNextLine().getSupposedTagName())) {
          String[] res = transformMicroPattern(buffer, substituteCharacterIfNeeded(mi.getProperties().getProperty("msp")), getEntityName());
          if (res[0].startsWith("      *!")) {
            buffer.replace(0, buffer.length(), res[0].replaceFirst("!", String.valueOf('\u00f4')) + "      *\u00ee" + "\r\n");
          }
          mpMacroOverrideBySpecif = true;
        }
      }
    }

    // Check the type of micro-pattern
    String toAnalyse = buffer.toString();
    if (!isBufferBeginning(toAnalyse)) {

      // Do nothing

    }
    else {
      // We check if we are already in a macro
      boolean inMacro = !miaInfosInBuffer.isEmpty() && miaInfosInBuffer.get(miaInfosInBuffer.size() - 1).getProperties().getProperty("msp") != null;

      // The micro-pattern ID runs from column 8 up to the first space after it. For example, a
      // buffer starting "      *ôDIF X" gives "DIF". The header line must hold a space after
      // column 8, or substring throws.
      String microPatternID = toAnalyse.substring(8, toAnalyse.indexOf(" ", 8));

      // Inside a macro, the micro-pattern reuses the tag and mark of the macro entry, which is the
      // last buffered info, instead of numbering a new one.
      if (inMacro) {
        // We must keep the same tag and the same position like in the start of the macro
        MIAinfo mi = miaInfosInBuffer.get(miaInfosInBuffer.size() - 1);
          // If that tag is already open on the stack, its buffered creation is dropped so it is
          // not opened twice.
          boolean tagAlreadyExists = tagAlreadyCreated(mi.getTextOrTagName(), getTagsStack().iterator());
        if ( tagAlreadyExists) {
          miaInfosInBuffer.remove(mi);

        }
        String[] res = transformMicroPattern(buffer, substituteCharacterIfNeeded(mi.getProperties().getProperty("mp")), getEntityName());
        // Extra infos from beforeMicroPatternInsertion go at the head of the buffer, so they are
        // expanded before any buffered tag.
        miaInfosInBuffer.addAll(0, beforeMicroPatternInsertion(microPatternID, res));

        boolean alreadyAnnotated = isMicroPatternAnnotationsToKeep(microPatternID);
        if (alreadyAnnotated) {
          miaInfosInBuffer.addAll(fromStringToMiaInfos(res[0]));
        }
        else {
          if (mpMacroOverrideBySpecif) {
            miaInfosInBuffer.remove(mi);
            // The instruction after the buffer in macro will be its content
            return;
          }
          // When annotations are not kept, the code is re-marked with the substituted "mp" name
          // and emitted as plain text. res[1] is then emptied so the step below only closes the
          // tag.
          String entityName = substituteCharacterIfNeeded(mi.getProperties().getProperty("mp"));
          res = transformMicroPattern(buffer, entityName, entityName);
          miaInfosInBuffer.addAll(fromStringToMiaInfos(res[1]));
          res[1] = "";
        }

        if (res[1].trim().length() == 0) {
          // If the underlying code is empty, we close the tag and return
          if ("SQL".equals(microPatternID) && getNextLine() instanceof MIA2LineProcedure) {
            MIA2LineProcedure line = (MIA2LineProcedure) getNextLine();
            String tag = "F" + line.getG4() + line.getCOFSO() + line.getLineNumber();
            if (!mi.getTextOrTagName().startsWith(tag)) {
              miaInfosInBuffer.add(MIAinfo.CLOSE_TAG);
            }
          }
          else {
            miaInfosInBuffer.add(MIAinfo.CLOSE_TAG);
          }
          return;
        }

        // We add the 'real' tag
        miaInfosInBuffer.add(MIAinfo.CLOSE_TAG);
        if (!mpMacroOverrideBySpecif) {
          Properties p = new Properties();
          String tagName = mi.getTextOrTagName() + "_" + microPatternID;
          keepTagNameForSpecialMP(microPatternID, tagName);
          p.put("mp", tagName);
          miaInfosInBuffer.add(MIAinfo.CreateATag(tagName, p, this).get(0));
          miaInfosInBuffer.addAll(fromStringToMiaInfos(res[1]));
          miaInfosInBuffer.add(MIAinfo.CLOSE_TAG);
        }
      }
      else {
        // Special case
        if (isSpecialMicroPatternNotTogenerate(microPatternID)) {
          miaInfosInBuffer.clear();
        }
        else {
          // First we add the micro pattern
          String[] res = transformMicroPattern(buffer, null, completeMarkWithZero(compteurMP));
          miaInfosInBuffer.addAll(0, beforeMicroPatternInsertion(microPatternID, res));

          if (res[1].trim().length() == 0) {
            // If nothing, I leave :)
          }
          else {
            // Real tag
            String tagName = calculateTagNameFromMP(microPatternID);
            Properties p = new Properties();
            p.put("mp", tagName);
            keepTagNameForSpecialMP(microPatternID, tagName);
            miaInfosInBuffer.add(MIAinfo.CreateATag(tagName, p, this).get(0));
            miaInfosInBuffer.addAll(fromStringToMiaInfos(res[1]));
            miaInfosInBuffer.add(MIAinfo.CLOSE_TAG);
          }
        }
      }
    }
  }

  /**
   * Keep the tag name for special MP
   * 
   * @param id
   *          the id of the MP
   * @param name
   *          the name of the tag created
   */
  protected void keepTagNameForSpecialMP(String id, String name) {
    // Only DIF, DVF and DCF tags are kept for a following NEXT SENTENCE line.
    if ("DIF".equals(id)
    || "DVF".equals(id) || "DCF".equals(id)) {
      lastMPtagCreated = name;
    }
  }

  /**
   * Write the text and tag for the NEXT SENTENCE line
   * 
   * @param tagName
   *          the tag name
   * 
   * @param line
   *          the current line (NEXT SENTENCE line)
   * 
   * @param forTest
   *          true if we have only for to see if text and tag must be written, false for write
   * @return the new tag name
   */
  protected String writeTextAndTagForSpecialMP(String tagName, MIALineImpl line, boolean forTest) {
    // With forTest true nothing changes. Otherwise the pending special tag is consumed, "msp" is
    // replaced by "mp", and the line takes the "<tag>_Next" name.
    if (lastMPtagCreated != null && line.getCOBOLcontent().trim().startsWith("NEXT SENTENCE")) { //$NON-NLS-1$
      tagName = lastMPtagCreated + "_Next";
      if (!forTest) {
        lastMPtagCreated = null;
        Properties p = line.getProperties();
        p.remove("msp");
        p.put("mp", tagName);
        line.cobolContent = null; // We rewrite the cobol content, to take into account the tag name
      }
    }
    return tagName;
  }

  /**
   * Pads n to 6 digits by keeping the last 6 characters of "00000" + n. For example, 7 gives
   * "000007" and 123 gives "000123". Values above 999999 keep only their last 6 digits, so 1234567
   * gives "234567".
   */
  private String completeMarkWithZero(int n) {
    StringBuilder sb = new StringBuilder("00000");
    sb.append(n);
    int l = sb.length();
    return sb.substring(l - 6, l);
  }

  /**
   * Calculate the name of the tag.
   * 
   * @param microPatternID
   * @return the name of the tag to create
   */
  private String calculateTagNameFromMP(String microPatternID) {
    return microPatternID + "_" + (compteurMP++);
  }

  /**
   * Method executed before inserting the microPattern.
   * 
   * @param microPatternID
   *          the ID of the micro-pattern
   * @param content
   *          the original content of the micro pattern
   * @return the new content of the micro pattern
   */
  protected List<MIAinfo> beforeMicroPatternInsertion(String microPatternID, String[] content) {
    return new ArrayList<MIAinfo>(1);
  }

  /**
   * Method used to trace some message
   * 
   * @param message
   *          the message to trace
   */
  public void traceMessage(String message) {
    // Messages are traced only when TraceLevel is above 0.
    if (TraceLevel > 0) {
      PTTraceManager.getInstance().trace(getClass(), "com.ibm.pdp.pac", 1, message);
    }
  }

  /**
   * Create on MIAinfo tags from a MIAline
   * 
   * @param line
   *          the line to analyse
   * @return the list of MIAinfo corresponding to this line
   */
  protected List<MIAinfo> createOneTagFromMIAline(MIALineImpl line) {
    List<MIAinfo> result = new ArrayList<MIAinfo>();
    result.addAll(MIAinfo.CreateOneTagWithTextAndProperty(line.getTagName(), line.getCOBOLcontent(), line.getProperties(), this));
    return result;
  }

  /**
   * A micro-pattern starts with a comment line whose column 7 holds the begin marker.
   */
  protected boolean isBufferBeginning(String text) {
    return text.startsWith("      *\u00f4");
  }

  /**
   * The end marker takes the same column 7 position.
   */
  protected boolean isBufferEnding(String text) {
    return text.startsWith("      *\u00ee");
  }

  /**
   * @return the isInBuffer
   */
  protected boolean isInBuffer() {
    return isInBuffer;
  }

  /**
   * Beginning of buffer, or micro-pattern
   */
  protected void bufferBegin() {
    isInBuffer = true;
  }

  /**
   * End of buffer, or micro-pattern
   */
  protected void bufferEnd() {
    isInBuffer = false;
  }

  /**
   * Check to see if this tag is present in the file.
   * 
   * @param tagName
   *          the name of the tag to check.
   * @return true if the tag is present.
   */
  protected boolean containsTag(String tagName) {
    if (tagName == null)
      return false;

    // On enlève les espaces
    String realTagName = tagName.replaceAll(" ", "");

    // Regarde si la ligne a déjà été crée
    Iterator<MIAinfo> it = tags.iterator();
    MIAinfo currentInfo = null;

    while (it.hasNext()) {
      currentInfo = it.next();
      // Only CREATE_TAG entries match, open or still buffered. Shadow tags never match, and spaces
      // in the name are ignored.
      if (currentInfo.getType() == MIAinfoType.CREATE_TAG && realTagName.equals(currentInfo.getTextOrTagName())) {
        return true;
      }
    }

    // Regarde si la ligne va se faire
    it = miaInfosInBuffer.iterator();
    while (it.hasNext()) {
      currentInfo = it.next();
      if (currentInfo.getType() == MIAinfoType.CREATE_TAG && realTagName.equals(currentInfo.getTextOrTagName())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Check if the tag has already been inserted in the file
   * 
   * @param tagName
   *          the name of the tag to check.
   * @return true if the tag has already been inserted.
   */
  protected boolean tagAlreadyCreated(String tagName, Iterator<MIAinfo> it) {
    if (tagName == null)
      return false;

    // On enlève les espaces
    String realTagName = tagName.replaceAll(" ", "");

    // Regarde si la ligne a déjà été crée
    MIAinfo currentInfo = null;

    while (it.hasNext()) {
      currentInfo = it.next();
      if (currentInfo.getType() == MIAinfoType.CREATE_TAG && realTagName.equals(currentInfo.getTextOrTagName())) {
        return true;
      }
    }
    return false;
  }

  protected MIAinfo lastTagCreated() {
    if (!miaInfosInBuffer.isEmpty()) {
      ListIterator<MIAinfo> itm = miaInfosInBuffer.listIterator(miaInfosInBuffer.size());
      MIAinfo mi = null;
      MIAinfoType mit = null;
      // Parcours de la liste
      while (itm.hasPrevious()) {
        mi = itm.previous();
        mit = mi.getType();
        if (mit == MIAinfoType.CREATE_SHADOW_TAG || mit == MIAinfoType.CREATE_TAG || mit == MIAinfoType.CREATE_TAG_IN_BUFFER) {
          return mi;
        }
      }
    }
    // With no creating entry in the buffer, falls back to the top of the stack, which throws
    // EmptyStackException when no tag is open.
    return tags.peek();
  }
  
/** Obtain a reference to the stack */
protected Stack<MIAinfo> getTagsStack() {
    
    return (tags);
}

  /**
   * From a MIALineImpl object, returns the correct list of MIAinfo, from the properties to the
   * subtags.
   * 
   * @param line
   *          the line we are parsing.
   * @return a list of MIAinfo with only one tag (the principal one).
   */
  protected List<MIAinfo> createATagFromMIAline(MIALineImpl line) {
    List<MIAinfo> result = new ArrayList<MIAinfo>();

    if (line.tagName == null) {
      result.addAll(MIAinfo.InsertText(line.getCOBOLcontent(), this));
    }
    else {
      if (isBufferBeginning(line.getCOBOLcontent())) {
        return createATagBeforeBufferFromMIAline(line);
      }
      result.addAll(MIAinfo.CreateATagWithTextAndProperty(line.getTagName(), line.getCOBOLcontent(), line.getProperties(), this));
    }

    return result;
  }

  /**
   * From a MIALineImpl object, returns the correct list of MIAinfo, from the properties to the
   * subtags. We must move in buffer sub tags if they have been created. Should normally be the case
   * for Selects and Fds.
   * 
   * @param line
   *          the line we are parsing.
   * @return a list of MIAinfo with only one tag (the principal one).
   */
  protected List<MIAinfo> createATagBeforeBufferFromMIAline(MIALineImpl line) {
    List<MIAinfo> result = new ArrayList<MIAinfo>();

    if (line.isFromMacro()) {
      result.addAll(MIAinfo.CreateATagBeforeBufferWithTextAndProperty(line.getTagName(), line.getCOBOLcontent(), line.getProperties(), this));
    }
    else {
      result.addAll(MIAinfo.InsertText(line.getCOBOLcontent(), this));
    }
    return result;
  }

  /**
   * This method creates the list of CLOSE_TAG type MIAinfo to close some tags from the tags stack.
   * The method close tags until a certain level.
   * 
   * @param numberOfTagsToKeep
   *          The number of the tags to keep opened.
   * @return the list corresponding to the tags to close.
   */
  public List<MIAinfo> closeTagsUntil(int numberOfTagsToKeep) {
    // We calculate how much tags must be closed
    int nbTagsToClose = tags.size() - numberOfTagsToKeep;

    // If 0 or less, we return nothing
    if (nbTagsToClose <= 0)
      return Collections.emptyList();

    List<MIAinfo> result = new ArrayList<MIAinfo>(nbTagsToClose);
    while (nbTagsToClose-- > 0) {
      result.add(MIAinfo.CLOSE_TAG);
    }
    return result;
  }

  /**
   * Transforms a string into an integer If it is not possible, throws a RuntimeException.
   * 
   * @param s
   *          the string containing the integer.
   * @return An ingeter with the information.
   */
  public static int TransformStringToInt(String s) {
    int res = -1;
    try {
      // Non-numeric input is passed to Util.rethrow instead of returning a value.
      res = Integer.parseInt(s);
    } catch (NumberFormatException nfe) {
      Util.rethrow(nfe);
    }
    return res;
  }

  /**
   * TrimRight a String correspondig to data from input annotated file. Useful to remove trailing
   * newline.
   * 
   * @param name
   *          the String to triRight.
   * @return the String without trailing space above spaces
   */
  public static String TrimRightWithNewLine(String name) {
    boolean withNewLine = name.endsWith("\r\n");
    int end = name.length() - 1;
    char[] value = name.toCharArray();

    // Strips every trailing character up to ' ', CR and LF included, and re-adds "\r\n" only if
    // the input ended with it. For example, "ABC  \r\n" gives "ABC\r\n", but "ABC \n" gives "ABC".
    while ((end >= 0) && (value[end] <= ' ')) {
      end--;
    }
    String result = new String(value, 0, end + 1);
    if (withNewLine) {
      result += "\r\n";
    }
    return result;
  }

  /**
   * Replace the first character to prevent the mark te be ignored after den eclipse format
   * 
   * @param mpHeader
   *          first line of the micro-pattern
   * @return the first line of the micro-pattern modified
   */
  private String modifyMicroPatternHeader(String mpHeader) {
    // Only the first marker character becomes '!'. modifyBuffer relies on "*!" when testing
    // headers.
    if (mpHeader.startsWith("      *\u00f4")) {
      return mpHeader.replaceFirst(String.valueOf('\u00f4'), "!");
    }
    return mpHeader;
  }

  /**
   * Transform an input micro pattern content in a tab of 2 Strings, first for the
   * Description/identification of the MP, second or the code
   * 
   * @param mpContent
   *          the micro-pattern content
   * @param markForHeader
   *          The mark to write in end of footer or/and header of the micro-pattern
   * @param markForContent
   *          the mark to write at the end of content of the micro-pattern
   * @return tab of String with the micro-pattern splitted
   */
  private String[] transformMicroPattern(StringBuilder mpContent, String markForHeader, String markForContent) {
    String tab[] = PdpTool.splitTextIntoArrayLines(mpContent.toString());

    StringBuilder headerText = new StringBuilder();
    StringBuilder contentText = new StringBuilder();

    headerText.append(modifyMicroPatternHeader(tab[0]));
    headerText.append("\r\n");

    boolean inHeader = true;
    // The first line is always header and the last line is never copied into either part, so a
    // micro-pattern of one or two lines yields empty code.
    for (int i = 1; i < tab.length - 1; i++) {
      String string = tab[i];
      if (inHeader) {
        // Header lines are comment lines (column 6 is '*') up to the first line whose column 7 is
        // the end marker. The "*!WF" test matches because modifyMicroPatternHeader has already
        // turned the first marker into '!'. Under such a header, a "*BEGIN DB2" comment starts the
        // code part. Every line must be at least 7 characters long.
        if (string.charAt(6) == '*' && !(headerText.toString().contains("*!WF") && string.substring(6).startsWith("*BEGIN DB2"))) {
          if (string.charAt(7) != '\u00ee') {
            // we still are in header
            headerText.append(string);
            headerText.append("\r\n");
            continue;
          }
        }
        else if (i == 1 && (headerText.toString().contains("*!WI") || headerText.toString().contains("*!WE") || headerText.toString().contains("*!WS"))) {
          // Second line of a *!WI, *!WE or *!WS header
          headerText.append(string);
          headerText.append("\r\n");
          continue;
        }
        // No more header
        inHeader = false;
      }
      contentText.append(string);
      contentText.append("\r\n");
    }

    String[] res = new String[2];
    res[0] = appendMark(headerText.toString(), markForHeader);
    // A header starting "      *!Y " keeps its code unmarked; every other header gets
    // markForContent on each code line.
    if (res[0].startsWith("      *!Y ")) {
      res[1] = contentText.toString();
    }
    else {
      res[1] = appendMark(contentText.toString(), markForContent);
    }

    return res;
  }

  /**
   * Method used to a mark in end of line
   * 
   * @param originalText
   *          String to append the mark at end of line
   * @param markToAppend
   *          the mark to append at end of line
   * @return the String with mark appended if mark not null
   */
  private String appendMark(String originalText, String markToAppend) {
    // Marks are only written when PacTool.markAtEndOfLine() is on. A null mark or blank text is
    // returned unchanged.
    if (!PacTool.markAtEndOfLine()) {
      return originalText;
    }

    if (markToAppend == null || originalText.trim().length() == 0) {
      return  originalText;
    }

    String[] tab = PdpTool.splitTextIntoArrayLines(originalText.toString());
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < tab.length; i++) {
      StringBuilder line = null;
      // Each line is cut or padded to 72 characters and the mark starts at column 73. For example,
      // a 10-character line gets 62 spaces before the mark.
      if (tab[i].length() > 72) {
        line = new StringBuilder(tab[i].substring(0, 72));
      }
      else {
        line = new StringBuilder(tab[i]);
      }
      while (line.length() < 72) {
        line.append(" ");
      }
      line.append(markToAppend);
      result.append(line);
      result.append("\r\n");
    }
    // The CRLF added after the last line is removed again when the input had none.
    if (!originalText.endsWith("\r\n")) {
      int length = result.length();
      result.replace(length - "\r\n".length(), length, "");
    }
    return result.toString();
  }
  
  /**
   * Substitute characters if needed in a name (see Name Substitution)
   * @param entityName the entity name to modify if needed
   * @return the entity name
   */
  public String substituteCharacterIfNeeded(String entityName) {
    // Each name is resolved through ImportMigration2 once and then cached. Without substitutions,
    // or for a null name, the name is returned unchanged.
    if (lns != null && entityName != null) {
      if (allSubstitutions == null) {
        allSubstitutions = new HashMap<String, String>();
      }
      if (!allSubstitutions.containsKey(entityName)) {
        allSubstitutions.put(entityName, ImportMigration2.defineRealNameForEntity(entityName, lns));
      }
      return allSubstitutions.get(entityName);
    }
    else {
      return entityName;
    }
  }
  
  /**
   * @return the entityName
   */
  public String getEntityName() {
    if (entity != null) {
      return entity.getName();
    }
    return entityName;
  }
  
  /**
   * @param entityName the entityName to set
   */
  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }
  
  /**
   * @return the nextLine
   */
  public MIALineImpl getNextLine() {
    return nextLine;
  }
  
  /**
   * @return the programID
   */
  public String getProgramID() {
    return programID;
  }
  
  /**
   * @param programID the programID to set
   */
  public void setProgramID(String programID) {
    this.programID = programID;
  }
  
  /**
   * @return the inProcedure
   */
  public boolean isInProcedure() {
    return inProcedure;
  }
  
  /**
   * @param inProcedure the inProcedure to set
   */
  public void setInProcedure(boolean inProcedure) {
    this.inProcedure = inProcedure;
  }
  
  /**
   * @return the allLabelsAndEXIT
   */
  public Map<String, Boolean> getAllLabelsAndEXIT() {
    return allLabelsAndEXIT;
  }

}
