package com.ibm.pdp.engine;

import com.ibm.pdp.engine.tree.IEditTree;

import java.util.Iterator;

/**
 * Manages artefact text with respect to {@link IGeneratedInfo},
 * {@link ITextSegment} subsequent state.
 */
public interface ITextProcessor {
  
  /**
   * replaceText analyses the text incrementally and rejects overlapping modifications with
   * ArrayIndexOutOfBoundsException. That exception is unchecked, so callers must catch it
   * explicitly if they want to recover. setText discards all earlier analysis and results,
   * reanalyses from scratch, and does not modify or take ownership of the sequence passed.
   * getGeneratedInfo and getMicroPatternProcessingContext may return null. Problems are sorted by
   * begin index. The problem method takes indexes relative to the generated info. Calling
   * addTextChangeListener again for a listener already added updates its generated and user flags
   * rather than registering it twice. getEditTree recomputes the tree and may be called
   * repeatedly, for example when switching between edit and format.
   */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  
  /**
   * Initialize the text processor from the given generated info: initialize
   * tags, reading properties and identifying fillers
   */
  void initialize(IGeneratedInfo generatedInfo);

  /**
   * Retrieve the generated info associated with this text processor.
   * 
   * @return the generated information or null.
   */
  IGeneratedInfo getGeneratedInfo();

  /**
   * Set the generated info associated with this text processor.
   * 
   * @param generatedInfo The generated information or null.
   */
  void setGeneratedInfo(IGeneratedInfo generatedInfo);
  
  /**
   * Retrieve the length of the text processed by this text processor.
   * @return The length of text processed.
   */
  int getTextLength();
  
  /**
   * Retrieve the full text processed by this text processor.
   * @return The full text processed.
   */
  CharSequence getText();
  
  /**
   * get the Micro pattern processing context used 
   * in this TextProcessor text analysis
   * 
   * @return the MicroPatternProcessingContext or null
   */
  IMicroPatternProcessingContext getMicroPatternProcessingContext();

  /**
   * Set the full text to process. All analysis and result are erased by this
   * operation. Text and generated info analysis are then performed.
   * 
   * @param newText Complete text to set to text processor. Unlike segments, the
   *          text passed by this method is <b>not changed</b> and the method do
   *          not take new repository ownership
   */
  void setText(CharSequence newText);

  /**
   * Apply a text modification. Text analysis is incrementally performed. Note
   * that <b>the text processor does not support overlapping modifications</b>.
   * 
   * @param modBegin begin of the text fragment replaced by new text.
   * @param modEnd end of the text fragment replaced by new text
   * @param newText fragment replaced by new text
   * 
   * @throws ArrayIndexOutOfBoundsException if modification is overlapping; may
   *           throw ArrayIndexOutOfBoundsException too if a problem occurs
   *           during text manipulations
   */
  void replaceText(int modBegin, int modEnd, CharSequence newText);

  /**
   * Text segment iterator of modified text, that is :
   * 
   *  - generated text found in this text processor
   *  - modified text found in this text processor
   *
   * @return iterator on the text segments
   */
  Iterator<ITextSegment> segments();
  
  /**
   * Text segment iterator for the given interval
   * 
   * @param begin begin of the iterated interval
   * @param end end of the iterated interval 
   * 
   * @return iterator on the text segments
   */
  Iterator<ITextSegment> segments(int begin, int end);

  /**
   * Computes and return edit tree, may be called several
   * times during transitions between edit and format.
   */
  IEditTree getEditTree();

  /**
   * Resets a portion of final text and not spaces to generated text.
   * 
   * @param modBegin begin of the portion to reset
   * @param modEnd end of the portion to reset
   */
  void restoreGeneratedCode(int modBegin, int modEnd);
  
  /**
   * Resets the entire final text and not spaces to generated text.
   */
  void restoreGeneratedCode();
  
  /**
   * Iterate on all raised problems. Problems are sorted following their first
   * possible begin index.
   * 
   * @return Iterator on problems.
   */
  Iterator<IProblem> problems();

  /**
   * Iterate on a part of the problems.
   * 
   * @param begin Begin index of the interval to traverse
   * @param end End index of the interval to traverse
   * @return An iterator on the problems. Problems are sorted following their begin index.
   */
  Iterator<IProblem> problems(int begin, int end);
  
  /**
   * Create and return a new problem with the specified interval and message.
   * 
   * @param beginIndex Relative begin index in the generated info.
   * @param endIndex Relative after end index in the generated info.
   * @param message The problem message
   * @return the created problem.
   */
  IProblem problem(int beginIndex, int endIndex, String message);
  
  /**
   * Remove all problems registered on this text processor
   */
  void removeAllProblems();

  /**
   * Adds a text change listener
   * @param listener The text change listener
   */
  void addTextChangeListener(ITextChangeListener listener);
  
  /**
   * Adds a text change listener. If listener has been already previously added, it is updated
   * with the real time state of the text changes
   * 
   * @param listener The text change listener
   * @param generatedText Indicates whether listener should be notified for generated text changes
   * @param userText indicates whether listener should be notified for user text changes
   */
  void addTextChangeListener(ITextChangeListener listener, boolean generatedText, boolean userText);
  
  /**
   * Removes a text change listener
   * @param listener The text change listener
   */
  void removeTextChangeListener(ITextChangeListener listener);

  /**
   * Computes the generated info model of the current state of the text processor
   * @param label The generated info label
   * @return The generated info.
   */
  IGeneratedInfo exportAsGeneratedInfo(String label);

}
