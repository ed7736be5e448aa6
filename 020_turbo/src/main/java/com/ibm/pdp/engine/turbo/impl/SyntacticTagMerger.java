package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.core.SyntacticMark;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Merge Syntactic Information into GeneratedInfo
 */
public class SyntacticTagMerger
  extends GeneratedInfoConverter {
  protected SyntacticInfo syntacticInfo;
  /**
   * Set by toConvert. The merge consumes marks in iterator order and compares each one with the
   * current position, so it relies on increasing indexes.
   */
  protected Iterator<SyntacticMark> syntacticMarks;
  /**
   * Names of tags open in the factory, generated and syntactic alike. endTag pops this stack, so
   * each beginTag needs exactly one endTag.
   */
  protected List<String> openedTag;
  /**
   * A mark read ahead but not yet handled. Every handler sets it to null; otherwise the loops
   * calling currentSyntacticMark() would see the same mark forever.
   */
  protected SyntacticMark currentMark;

  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2010, 2014.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor without syntactic information: nothing is converted.
   */
  public SyntacticTagMerger() {
    this(new GenInfoFactory());
  }

  /**
   * Constructor for <code>GeneratedInfoConverter</code> interface,
   * without syntactic information: nothing is converted.
   * 
   * @param factory the generated info factory to be used
   */
  public SyntacticTagMerger(IGeneratedInfoFactory factory) {
    super(factory);
  }

  /**
   * Constructor
   * @param syntacticInformation syntactic information to be used
   */
  public SyntacticTagMerger(SyntacticInfo syntacticInformation) {
    this(new GenInfoFactory(), syntacticInformation);
  }

  /**
   * Constructor
   * @param factory the generated info factory to be used
   * @param syntacticInformation syntactic information to be used
   */
  public SyntacticTagMerger(IGeneratedInfoFactory factory, SyntacticInfo syntacticInformation) {
    super(factory);
    syntacticInfo = syntacticInformation;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#toConvert(com.ibm.pdp.engine.IGeneratedInfo)
   */
  protected boolean toConvert(IGeneratedInfo generatedInfo) {
    // Check that the merge has not already been done
    String analyzed = generatedInfo.getProperty("DoNotAnalyze");
    // A result of an earlier merge carries DoNotAnalyze, so it is not merged twice.
    if (analyzed != null) {
      return false;
    }
    if (syntacticInfo == null) {
      return false;
    }
    // Resets the mark iterator as a side effect, so toConvert must run before
    // convertGeneratedInfo. It returns false when no tag mark remains after micro-pattern
    // filtering.
    syntacticMarks = syntacticInfo.marks();
    currentMark = null;
    if (currentSyntacticMark() != null) {
      return true;
    }
    return false;
  }
  
  /**
   * Processing before starting conversion
   */
  @Override
  protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
    super.initializeConversion(generatedInfoToConvert);
    openedTag = new ArrayList<String>();
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertGeneratedInfo(com.ibm.pdp.engine.IGeneratedInfo)
   */
  protected void convertGeneratedInfo(IGeneratedInfo generatedInfoToConvert) {
    // DoNotAnalyze is set after the properties are copied and before the root tag is begun.
    convertProperties(generatedInfoToConvert);
    // Mark the result so that it is not merged again
    factory.setProperty("DoNotAnalyze", "True");
    convertTag(generatedInfoToConvert.getRootTag());
    // Check for source error
    processRemainingMarks();
  }

  /**
   * Process all marks that must appear after the last tag
   */
  protected void processRemainingMarks() {
    // Any mark left after the root tag must sit exactly at the text end. A mark anywhere else
    // throws.
    int endIdx = text.length();
    SyntacticMark mark;
    while ((mark = currentSyntacticMark()) != null) {
      if (mark.index() != endIdx) {
        throw new RuntimeException("Wrong syntactic tag index " + mark.index() + ": beyond text end");
      }
      if (mark.isBeginMark()) {
        processBeginTagMark();
      } else {
        processEndTagMark();
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#convertTag(com.ibm.pdp.engine.IGeneratedTag)
   */
  @Override
  protected void convertTag(IGeneratedTag tag) {
    // Marks at the tag start are handled before beginTag, so enclosing syntactic tags open outside
    // the generated one. Marks at its end are handled before endTag, so nested ones close inside
    // it.
    processMarksBeforeTagStart(tag);
    beginTag(tag.getName());
    convertProperties(tag);
    int previousIdx = tag.getBeginIndex();
    Iterator<IGeneratedTag> sons = tag.sons();
    while (sons.hasNext()) {
      IGeneratedTag son = sons.next();
      convertText(previousIdx, son.getBeginIndex());
      convertTag(son);
      previousIdx = son.getEndIndex();
    }
    convertText(previousIdx, tag.getEndIndex());
    processMarksBeforeTagStop(tag);
    endTag(tag.getName());
  }

  /**
   * Insert marks that must appear before tag begin
   * @param tag the tag
   */
  protected void processMarksBeforeTagStart(IGeneratedTag tag) {
    String tagName = tag.getName();
    int beginIdx = tag.getBeginIndex();
    int endIdx = tag.getEndIndex();
    SyntacticMark mark;
    while ((mark = currentSyntacticMark()) != null) {
      // Marks past the tag start are left for convertText or for the son tags.
      if (mark.index() != beginIdx) {
        return;
      }
      // A syntactic tag ending at this index closes before the current tag opens.
      if (mark.isEndMark()) {
        processEndTagMark();
        continue;
      }
      SyntacticTag syntacticTag = mark.toTag();
      // A begin mark with the same name at the same index is the generated tag itself. The mark is
      // dropped, and a different end index throws.
      if (syntacticTag.getName().equals(tagName)) {
        // mark corresponds to the current tag
        if (syntacticTag.endIndex() != endIdx) {
          throw new RuntimeException("Wrong end index for syntactic tag : " + tagName);
        }
        ignoreCurrentMark();
        return;
      }
      // A syntactic tag ending inside the current tag is not opened here
      if (syntacticTag.endIndex() < endIdx) {
        // The mark stays current and is opened later inside the tag, by convertText or by a son
        // tag starting at the same index.
        return;
      }
      // It ends at or after the tag end, so it is opened outside and encloses the tag.
      processBeginTagMark();
    }
  }

  /**
   * Insert marks that must appear before tag end
   * @param tag the tag
   */
  protected void processMarksBeforeTagStop(IGeneratedTag tag) {
    String tagName = tag.getName();
    int beginIdx = tag.getBeginIndex();
    int endIdx = tag.getEndIndex();
    SyntacticMark mark;
    while ((mark = currentSyntacticMark()) != null) {
      if (mark.index() != endIdx) {
        return;
      }
      if (mark.isBeginMark()) {
        // Only begin a tag here if it does not end after the end of the current tag
        if (mark.getPeer().index() > endIdx) {
          // It stays pending for an enclosing tag, which opens it around this one.
          return;
        }
        processBeginTagMark();
        continue;
      }
      String syntacticTagName = mark.toTag().getName();
      // This is the generated tag's own end. The mark is dropped because endTag closes the tag.
      if (syntacticTagName.equals(tagName)) {
        ignoreCurrentMark();
        return;
      }
      // Only close a tag if its begin is in the current tag
      if (mark.getPeer().index() < beginIdx) {
        // Opened before this tag, so it must close after this tag's endTag, in an enclosing tag.
        return;
      }
      // Closing only the top of the stack keeps factory nesting valid. Otherwise the mark waits
      // for an outer tag.
      if (isLastOpenedTag(syntacticTagName)) {
        processEndTagMark();
        continue;
      }
      return;
    }
  }

  /**
   * Insert text and syntactic tags delimited by given indexes
   * @param beginIdx the begin index
   * @param endIdx the end index
   */
  @Override
  protected void convertText(
      int beginIdx,
      int endIdx) {
    // An inverted range emits nothing and consumes no mark.
    if (beginIdx > endIdx) {
      return;
    }
    int markIdx;
    SyntacticMark mark;
    while ((mark = currentSyntacticMark()) != null) {
      // Marks at endIdx are left for the tag-end handling or for the next son's start.
      if ((markIdx = mark.index()) >= endIdx) {
        break;
      }
      // Text is flushed up to the mark, so the syntactic tag begins or ends exactly at its index.
      if (markIdx > beginIdx) {
        factory.appendText(text.subSequence(beginIdx, markIdx));
        beginIdx = markIdx;
      }
      if (mark.isBeginMark()) {
        processBeginTagMark();
      } else {
        processEndTagMark();
      }
    }
    if (beginIdx < endIdx) {
      factory.appendText(text.subSequence(beginIdx, endIdx));
    }
  }

  /**
   * Process and ignore current tag mark
   */
  protected void ignoreCurrentMark() {
    currentMark = null;
  }

  /**
   * Process the current mark
   */
  protected void processBeginTagMark() {
    beginTag(currentMark.toTag().getName());
    currentMark = null;
  }

  /**
   * Process the current mark
   */
  protected void processEndTagMark() {
    // Checked before endTag pops the stack. A mismatch throws instead of closing the wrong tag.
    checkLastOpenedTag(currentMark.toTag().getName());
    currentMark = null;
    endTag(null);
  }

  /**
   * Check if the last opened tag has the given name.
   * @param tagName a tag name
   */
  protected void checkLastOpenedTag(String tagName) {
    int size = openedTag.size();
    if (size == 0) {
      throw new RuntimeException("No opened tag where" + tagName + " was expected");
    }
    String lastOpenedTag = openedTag.get(size - 1);
    if (!lastOpenedTag.equals(tagName)) {
      throw new RuntimeException("Found end of tag " + tagName + " where "
          + lastOpenedTag + " was expected");
    }
  }

  /**
   * Check if the last begun tag has the given name
   * @param tagName the tag name
   * @return true if the last begun tag has the given name
   */
  protected boolean isLastOpenedTag(String tagName) {
    int size = openedTag.size();
    if (size > 0 && openedTag.get(size - 1).equals(tagName)) {
      return true;
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#beginTag(java.lang.String)
   */
  @Override
  protected void beginTag(String tagName) {
    factory.beginTag(tagName);
    openedTag.add(tagName);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter#endTag(java.lang.String)
   */
  @Override
  protected void endTag(String tagName) {
    // The name is ignored: the innermost open tag is closed, whatever it is.
    openedTag.remove(openedTag.size() - 1);
    factory.endTag();
  }

  /**
   * The current syntactic marks
   * Skip all marks for micro patterns
   * @return the current syntactic marks or <code>null</code> if there is no more mark
   */
  protected SyntacticMark currentSyntacticMark() {
    if (currentMark == null) {
      while (syntacticMarks.hasNext()) {
        SyntacticMark mark = syntacticMarks.next();
        // Non-tag marks and tags of category micro_pattern are skipped and never reach the
        // factory.
        if (!mark.isTag() || (mark.toTag().getProperty("category") != null && mark.toTag().getProperty("category").equals("micro_pattern"))) {
          continue;
        }
        currentMark = mark;
        break;
      }
    }
    return currentMark;
  }
}
