package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Util;

import java.util.Iterator;
import java.util.Random;

/**
 * This is a stress test class that checks the module that manages patterns. <br>
 * It generates pseudo-code with pseudo-tags, and applies random changes on it,
 * checking the resulting text after each change.
 * 
 * @see GeneratedCodeMgr
 * @see UserChangesMgr
 */
public class SimplifyTest {
  public static final int MAX_GAP = 1000;
  public static final String line = "0123456789          ABCDEFGHIJKLMNOPQRSTUVWXYZ              abcdefghijklmnopqrstuvwxyz             \n";
  public static final int lineLength = line.length();
  
  protected static long seed;
  protected static String handlerClassName;
  protected static Random rand;
  
  protected TextEventHandler handler;
  public static final String copyright =
    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * @return Returns the textEventHandler.
	 */
	public TextEventHandler getTextEventHandler() {
		return handler;
	}

  /**
   * The main entry
   */
  public static void main(String[] args) {
    // Initialize values given in args
    seed = System.currentTimeMillis();
    handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
    analyzeArgs(args);
    // Create objects
    rand = new Random(seed);
    long start = System.currentTimeMillis();
    try {
      System.out.println("Start simplify test, class=" + handlerClassName +", seed=" + seed);
      // The class must implement TextEventHandler and have a public no-argument constructor.
      TextEventHandler handler=(TextEventHandler)instanciate(handlerClassName);
      SimplifyTest tester = new SimplifyTest();
      tester.setTextEventHandler(handler);
      tester.test();
      System.out.println("Stop simplify test, time=" + (System.currentTimeMillis() - start));
    } catch (Throwable t) {
    	t.printStackTrace();
    }
  }

  /**
   * Analyze all args
   *
   */
  protected static void analyzeArgs(String[] args) {
    for (int i=0;i<args.length;i++) {
      analyzeArg(args[i]);
    }
  }
  
  /**
   * Analyze a single argument
   */
  protected static void analyzeArg(String arg) {
    if (arg.startsWith("seed=")) {
      // The seed is printed at start, so passing it back with "seed=" replays the same random
      // choices of this class.
      seed=Long.parseLong(arg.substring(5));
    } else if (arg.startsWith("class=")) {
    	handlerClassName=arg.substring(6);
    }
  }
  
  /**
   * Instanciate
   * @param className the fully qualified class name
   * @return the instance
   */
  protected static Object instanciate(String className) {
	    try {
	      @SuppressWarnings("rawtypes")
	      Class c=Class.forName(className);
	      return c.newInstance();
	    } catch (Exception e) {
	      throw Util.rethrow(e);
	    }
	}

  /**
   * Set the TextEventHandler used for this simplifytest
   * @param textEventHandler
   */
  public void setTextEventHandler(TextEventHandler textEventHandler) {
  	handler=textEventHandler;
  }
  
  /**
   * Generate 3 texts of each size, and apply changes on each of them
   */
  public void test() {
  	int testCount=0;
    // nbLine takes the values 1, 5 and 25, so 9 texts are tested in all.
    for (int nbLine =1;nbLine<=25; nbLine*=5) {
      for (int count=0;count<3;count++) {
        GeneratedInfo generated=makeGenerated(nbLine);
        printTags(generated);
        SourceCodeMixer scm = new UserChangesMgr();
        // Pattern recognition then happens only when applyChanges requests it.
        scm.setAutomaticPatternRecognition(false);
        scm.setGeneratedInfo(generated);
      	handler.setSourceCodeMixer(scm);
        testCount++;
        applyChanges(testCount);
      }
    }
  }
  
  /**
   * Initialize a set of generated text
   * @param nbLine the approximative number of lines
   * @return the object
   */
  protected GeneratedInfo makeGenerated(int nbLine) {
    GeneratedCodeMgr generated = new GeneratedCodeMgr();
    String tagName = "Root";
    int tagCount = 0;
    int level = 0;
    int maxIndex = nbLine*lineLength;
    // Bounds the nesting depth by the bit length of the text size. For example, a maxIndex of 100
    // gives at most 7 levels.
    int maxLevel = bitLength(maxIndex);
    int index=0;
    while (true) {
      // The gap is drawn below min(maxIndex-index+1, MAX_GAP), so index+gap never exceeds
      // maxIndex. Once index reaches maxIndex, every gap is 0 and tags keep opening or closing
      // with empty text until the root-level stop succeeds.
      int gap=chooseValueDecreasingProbability(Math.min(maxIndex-index+1,MAX_GAP));
      appendText(index, gap, generated);
      // Stopping needs level 0, so every opened tag has been closed. The 1-in-3 draw lets several
      // top-level tags be produced at the end.
      if (index + gap == maxIndex && level == 0 && rand.nextInt(3) == 0) {
      	// Stop creating text
        return generated;
      } else if (openTag(level, maxLevel, index, maxIndex)) {
      	// Create an inner tag
        level += 1;
        // tagCount holds the number of siblings already created at this level. The new child takes
        // the next number, and the count restarts at 0 for its own children.
        tagCount += 1;
        tagName += "." + tagCount;
        tagCount = 0;
        generated.beginTag(tagName);
      } else {
      	// Close the current tag
        generated.endTag(tagName);
        // endTag is only reached when level is at least 1, because openTag always opens at level
        // 0. So tagName always contains a dot here.
        int dot = tagName.lastIndexOf('.');
        // Restores the sibling count from the closed name. For example, closing "Root.1.2" gives
        // tagCount=2 under "Root.1", so the next sibling is "Root.1.3".
        tagCount = Integer.parseInt(tagName.substring(dot+1));
        tagName = tagName.substring(0,dot);
        level -= 1;
      }
      index += gap;
    }
  }
  
  /**
   * Show the generated tag tree
   * @param generated
   */
  protected void printTags(GeneratedInfo generated) {
    StringBuffer buffer = new StringBuffer();
    showTags(generated, buffer);
    System.out.println(buffer);
  }
  
  /**
   * Show the generated text node tree
   * @param mixer
   */
  protected void printNodes(SourceCodeMixer mixer) {
    StringBuffer buffer = new StringBuffer();
    showNodes(mixer,buffer);
    System.out.println(buffer);
  }

  /**
   * @param buffer
   */
  protected void showTags(GeneratedInfo generated,StringBuffer buffer) {
    showTag(generated.getRootTag(),buffer);
  }

  /**
   * @param tag
   * @param buffer
   */
  protected void showTag(GeneratedTag tag,StringBuffer buffer) {
    for (int i = 0; i < tag.getDepth();i++) {
      buffer.append("    ");
    }
    buffer.append(tag).append('\n');
    Iterator subTags = tag.sons().iterator();
    while (subTags.hasNext()) {
      showTag((GeneratedTag)subTags.next(), buffer);
    }
  }

  /**
   * @param buffer
   */
  protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer) {
    for (Iterator nodes = mixer.nodes(false);nodes.hasNext();) {
    	TextNode node=(TextNode)nodes.next();
      showNode(node,buffer);
    }
  }

  /**
   * @param node
   * @param buffer
   */
  protected void showNode(TextNode node, StringBuffer buffer) {
    for (int i = 0; i < node.getDepth();i++) {
      buffer.append("    ");
    }
    buffer.append(node).append('[')
      .append(node.startIndex())
      .append(',')
      .append(node.stopIndex())
      .append(']').append('\n');
  }

  /**
   * Generate a series of text lines
   * @param index the beginning character
   * @param length the number of characters to add
   * @param generated recorder of generated text
   */
  protected void appendText(int index,int length,GeneratedCodeMgr generated) {
    // The generated text repeats line endlessly, so character i is always line.charAt(i %
    // lineLength). The start offset is reduced into the line accordingly.
    if (index >= lineLength) {
      index %= lineLength;
    }
    // Splits a chunk that crosses the end of line. After the first piece, copying resumes at
    // offset 0.
    while (index + length > lineLength) {
      generated.appendText(line.subSequence(index, lineLength));
      length -= (lineLength - index);
      index = 0;
    }
    if (length > 0) {
      generated.appendText(line.subSequence(index, index + length));
    }
  }

  /**
   * Decide whether to open a new generated tag
   * @param level
   * @param maxLevel
   * @param index
   * @param maxIndex
   * @return
   */
  protected boolean openTag(int level, int maxLevel, int index,int maxIndex) {
    if (level == 0) {
      return true;
    } else if (level == maxLevel) {
      return false;
    } else {
      switch (rand.nextInt(3)) {
      case 0:  return true;
      case 1:  return false;
      // The chance of opening shrinks as index nears maxIndex, which favours closing tags near the
      // end. maxIndex is positive because nbLine is at least 1.
      default: return rand.nextInt(maxIndex)>index ? true : false;
      }
    }
  }
  
  /**
   * Apply a number of changes on the current text
   * The expected text is computed in a StringBuffer,
   * independently of the SourceCodeMixer
   */
  protected void applyChanges(int testCount) {
    int nbChanges=3;
    StringBuffer result=new StringBuffer();
    for (int i=1;i<=nbChanges;i++) {
      CharSequence text=handler.getSourceCodeMixer().text();
      int totalLength=text.length();
      int nbChars=chooseChangeLength(totalLength);
      int replacedLength=chooseChangeLength(totalLength);
      // Requires a non-empty text. replacedLength is below totalLength, so the bound is at least
      // 1, and stop stays below totalLength.
      int start=rand.nextInt(totalLength-replacedLength);
      int stop=start+replacedLength;
      CharSequence chars=makeText(nbChars);
      System.out.println("Replace interval [" + start + "," + stop + "] with " +chars.length() + " chars.");
      // The expected text is built from the text read before replaceText, independently of the
      // mixer.
      result.setLength(0);
      result.ensureCapacity(totalLength-replacedLength+nbChars);
      result.append(text.subSequence(0, start));
      result.append(chars);
      result.append(text.subSequence(stop, totalLength));
      handler.replaceText(start, stop, chars);
      // Automatic recognition was turned off in test(), so it runs here after each replacement.
      handler.getSourceCodeMixer().doPatternRecognition();
      check(result,i,testCount);
    }
  }
  
  /**
   * Check that the text of the SourceCodeMixer equals the expected text
   */
  protected void check(StringBuffer buf, int changeCount, int testCount) {
    CharSequence text=handler.getSourceCodeMixer().text();
    int len=text.length();
    if (buf.length()!=len) {
    	throw new RuntimeException("Wrong length at change #" + changeCount + " of test #" + testCount);
    }
    // Both lengths are equal at this point, so every index is valid in both sequences.
    while (--len>=0) {
    	if (text.charAt(len)!=buf.charAt(len)) {
    		throw new RuntimeException("Wrong text at change #" + changeCount + " of test #" + testCount);
    	}
    }
  }
  
  /**
   * Apply one change on the current text
   */
  protected void applyOneChange() {
    CharSequence text=handler.getSourceCodeMixer().text();
    int totalLength=text.length();
    int nbChars=chooseChangeLength(totalLength);
    int replacedLength=chooseChangeLength(totalLength);
    int start=rand.nextInt(totalLength-replacedLength);
    int stop=start+replacedLength;
    CharSequence chars=makeText(nbChars);
    StringBuffer result=new StringBuffer(totalLength-replacedLength+nbChars);
    result.append(text.subSequence(0, start));
    result.append(chars);
    result.append(text.subSequence(stop, totalLength));
    handler.replaceText(start, stop, chars);
  }
  
  /**
   * Random choice of a length, with a high probability to be small
   * @param maxLength length of the overall text
   * @return selected length
   */
  protected int chooseChangeLength(int maxLength) {
    // A fixed 5 extra draws, so the result is the minimum of 6 draws.
    return chooseValueDecreasingProbability(maxLength,5);
  }
  
  /**
   * Random choice of a length, with a lower probability to have a large length
   * @param maxValue length of the overall text
   * @return selected length
   */
  protected int chooseValueDecreasingProbability(int maxValue) {
    // The number of extra draws grows with the size of the range. For example, maxValue 1000 has
    // bit length 10, giving 5 extra draws.
    return chooseValueDecreasingProbability(maxValue,bitLength(maxValue)/2);
  }
  
  /**
   * Number of bits needed to store the given number
   * @param value
   * @return the result
   */
  protected int bitLength(int value) {
    // -Integer.MIN_VALUE stays negative, so that value yields 0.
    if (value < 0) {
      value = -value;
    }
    int count = 0;
    while (value > 0) {
      value >>= 1;
      count += 1;
    }
    return count;
  }
  
  /**
   * Random choice of a length, lower than maxValue
   * @param maxValue of the overall text
   * @param decreaseProbability number of extra draws, the smallest value is kept
   *        - 0 means all values have equal chances to occur. 
   *        - higher values give small values more probability to occur.
   * @return selected length
   */
  protected int chooseValueDecreasingProbability(int maxValue,int decreaseProbability) {
    // maxValue must be positive. The result is the minimum of decreaseProbability+1 uniform draws
    // in [0, maxValue-1].
    int minValue = rand.nextInt(maxValue);
    while (decreaseProbability-- > 0) {
      minValue = Math.min(rand.nextInt(maxValue),minValue);
    }
    return minValue;
  }
  
  /**
   * Generate a piece of text with several characters
   * @param length the length of the text to generate
   * @return the generated text
   */
  protected CharSequence makeText(int length) {
    StringBuffer buffer = new StringBuffer(length);
    while (length-- > 0) {
      // Inserted characters come from line, newline included.
      buffer.append(line.charAt(rand.nextInt(lineLength)));
    }
    return buffer.toString();
  }
  
}
