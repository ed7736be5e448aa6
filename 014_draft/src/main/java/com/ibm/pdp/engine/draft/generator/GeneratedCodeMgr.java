package com.ibm.pdp.engine.draft.generator;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.api.PdpGeneratedInfo;
import com.ibm.pdp.engine.draft.api.PdpGeneratedTag;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Generated Code Management Specification
 * access to generated info, including text and generation events
 **/
public class GeneratedCodeMgr
  implements GeneratedInfo, Serializable {
  
  
  
  /**
   * SAMPLE .
   */
  public static void main(String[] args) {
    String filename = "E:\\CUST01.cblpdp";
    String result = "E:\\out_CUST01.cblpdp";
    GeneratedCodeMgr readMgr = new GeneratedCodeMgr();
    InputStreamReader isr = null;
    OutputStreamWriter osw = null;
    
    try {
      isr = new InputStreamReader(new FileInputStream(filename));
      osw = new OutputStreamWriter(new FileOutputStream(result));
    } catch (FileNotFoundException fnfe) {
      throw Util.rethrow(fnfe);
    }
    
    // Parses a stored file and writes it back in the writeTo format.
    try {
      readMgr.readFrom(isr);
      Writer writer1 = new StringWriter();
      PrintWriter printWriter1 = new PrintWriter(writer1);
      readMgr.writeTo(printWriter1);
      String xml1 = writer1.toString();
      try {
        osw.write(xml1);
        osw.flush();
      } catch (Exception e) {
        throw Util.rethrow(e);
      }
    } finally {
      try {
        try {
          isr.close();
        } finally {
          osw.close();
        }
      } catch (IOException ioe) {
        throw Util.rethrow(ioe);
      }
    }
   
    return;
  }
  
  
  protected Properties properties;
  protected Tag rootTag;
  protected Map<String, GeneratedTag> tagsByName;
  protected List<GeneratedTag> tags;
  
  protected StringBuffer text;
  protected boolean filteredContent;
  protected CharSequence filteredText;
  private static final String TAG = "tag";
  private static final String GENERATED_INFO = "GeneratedInfo";
  private static final String TEXT = "Text";
  
  // this is a wrapper that implements the IGeneratedInfo
  protected IGeneratedInfo wrapper;
  /**
   * Created once and reused, so callers always get the same wrapper instance.
   */
  public IGeneratedInfo wrap() {
    if (wrapper == null){
      wrapper = new PdpGeneratedInfo(this);
    }
    return wrapper;
  }
  
  /**
   * Accepted spellings of the control tag format property names
   */
  static protected String[] freeFormattingNames = new String[] { "freeFormatting",
      "FreeFormatting", "FREE_FORMATTING", "free_formatting", "freeformatting",
      "FREEFORMATTING", "Free_Formatting" };
  static protected String[] ignoreCaseNames = new String[] { "ignoreCase",
      "IgnoreCase", "IGNORE_CASE", "ignore_case", "ignorecase",
      "IGNORECASE", "Ignore_Case" };
  static protected String[] changeControlNames = new String[] { "changeControl",
      "ChangeControl", "CHANGE_CONTROL", "CHANGE_CONTROl", "change_control", "changecontrol",
      "CHANGECONTROL", "Change_Control" };
  
  /**
   * Generated Code Management constructor
   */
  public GeneratedCodeMgr() {
    tagsByName = new HashMap<String, GeneratedTag>();
    tags = new ArrayList<GeneratedTag>();
    text = new StringBuffer();
    // The root gets stop rank 1, and each son then raises it.
    nextStopRank = 1;
  }
  
  /**
   * Returns the properties associated with this Generated Code Management
   * @return the properties
   */
  public Properties getProperties() {
    return properties;
  }
  
  /**
   * Sets the properties associated with this Generated Code Management
   * @param properties the properties to set
   */
  public void setProperties(Properties properties) {
    this.properties = properties;
  }
  
  /**
   * Returns the value of the property with given name
   * @param name the name of the property
   * @return the property value, or null when there are no properties
   */
  public String getProperty (String name) {
    return (null != properties ? properties.getProperty (name) : null) ;
  }
  
  // Current parsing state values
  protected transient int currentIndex;
  /**
   * Transient: a deserialized manager has these at their defaults, with tagStack null, so tags can
   * only be added to a manager built in the current run.
   */
  protected transient int tagCount;
  protected transient int nextStopRank;
  protected transient List<GeneratedTag> tagStack = new ArrayList<GeneratedTag>(); // tags not ended
  protected transient Tag previousEndedTag;
  protected transient int blankCount;
  
  /**
   * Creates a root tag; don't check if one already exists.
   * Requires properties to be set.
   */
  protected void createRootTag() {
    // The root spans 0..0 with start rank 1. appendText extends it while it stays on the stack.
    rootTag = new RootTag(this, "Root", 0, 0, ++tagCount, nextStopRank);
    tags.add(rootTag);
    tagsByName.put(rootTag.getName(), rootTag);
    tagStack.add(rootTag);
  }
  
  /**
   * Adds a new string delimitation at the end of the generated code
   * Appends the given text to the generated code text.
   * Increases the end index of all current enclosing tags
   * If there is no root tag yet, an error is raised.
   * @param textSegment the string to be appended to the generated code
   */
  public void appendText(CharSequence textSegment) {
    if (rootTag == null) {
      // Text can only be appended while a root tag exists, so every char lies inside the root.
      throw new RuntimeException("A root tag must include the whole text");
    }
    int segmentLength = textSegment.length();
    for (int i = 0; i < segmentLength; i++) {
      char c = textSegment.charAt(i);
      text.append(c);
      if (Character.isWhitespace(c)) {
        if (previousEndedTag != null) {
          // Only whitespace right after a tag end counts as that tag's trailing blanks. The first
          // non-whitespace char clears previousEndedTag.
          previousEndedTag.nbBlanksAfter++;
        }
        // Counts the current run of whitespace so the next opened tag can take it as leading
        // blanks. The same run can count both as trailing blanks of the tag just ended and as
        // leading blanks of the next one; areBlanksBeforeShared and areBlanksAfterShared detect
        // that overlap.
        blankCount++;
      } else {
        previousEndedTag = null;
        blankCount = 0;
      }
    }
    currentIndex += segmentLength;
    updateEnclosingTagsStopIndexes();
  }
  
  /**
   * Updates all stop indexes of enclosing tags
   */
  protected void updateEnclosingTagsStopIndexes() {
    Iterator ancestorTags = tagStack.iterator();
    while (ancestorTags.hasNext()) {
      Tag ancestor = (Tag) ancestorTags.next();
      // Only tags still open grow; closed tags keep the stop index they had when ended.
      ancestor.stop = currentIndex;
    }
  }
  
  /**
   * Sets the start index of a new string delimitation with given tag name
   * This tag is a son of the current enclosing tag
   * Its end is updated as text is appended
   * @param name the name of the opened tag.
   */
  public void beginTag(String name) {
    startTag(name, null);
  }
  
  /**
   * Sets the start index of a new string delimitation with given tag name
   * and its properties
   * This tag is a son of the current enclosing tag
   * Its end is updated as text is appended
   * @param name the name of the opened tag.
   */
  public void beginTag(String name, Properties properties) {
    startTag(name, properties);
  }
  
  /**
   * Sets the start index of a new string delimitation with given tag name
   * and its properties
   * This tag is a son of the current enclosing tag
   * Its end is updated as text is appended
   * @param name the name of the opened tag.
   * @return the generated tag
   */
  protected Tag startTag(String name, Properties properties) {
    // Forbid duplicate tag names, just for the sake of name uniqueness
    if (tagsByName.containsKey(name)) {
      // Names are unique across the whole tree, including the "Root" name used by createRootTag.
      throw new RuntimeException("Already existing tag name \"" + name + "\"");
    }
    
    // Create tag
    Tag newTag = rootTag == null ? (Tag) new RootTag(this, name, currentIndex, currentIndex, ++tagCount, nextStopRank)
    : new Tag(name, properties, currentIndex, currentIndex, ++tagCount, nextStopRank);
    if (blankCount > 0) {
      newTag.nbBlanksBefore = blankCount;
      blankCount = 0;
    }
    previousEndedTag = null;
    // Add in tree
    if (rootTag == null) {
      rootTag = newTag;
    } else {
      currentParent().addSon(newTag);
    }
    tags.add(newTag);
    tagsByName.put(name, newTag);
    tagStack.add(newTag); // Next enclosing ones
    return newTag;
  }
  
  /**
   * Current enclosing tag
   * @return the current enclosing tag
   */
  public Tag currentParent() {
    // Fails with an IndexOutOfBoundsException once the root itself has been ended and no tag is
    // open.
    return (Tag) tagStack.get(tagStack.size() - 1);
  }
  
  /**
   * Ends the tag with given name
   * This tag must be the current enclosing tag
   * @param name the name of the tag that is closed
   */
  public void endTag(String name) {
    if (rootTag == null) {
      throw new RuntimeException("Tag should start before it ends");
    }
    Tag tagToClose = currentParent();
    // Tags close strictly innermost first.
    if (!name.equals(tagToClose.getName())) {
      throw new RuntimeException("Current enclosing tag is \""
          + tagToClose.getName()
          + "\" not \""
          + name
          + "\"");
    }
    tagStack.remove(tagStack.size() - 1); // No more enclosing
    previousEndedTag = tagToClose;
    // Leading blanks for the next tag are counted from zero starting at the end of this tag.
    blankCount = 0;
    // The next tag opened after this one gets a stop rank above the closed tag's, so a following
    // sibling never looks enclosed by it.
    nextStopRank = tagToClose.stopRank + 1;
  }
  
  /**
   * Returns the generated tag of the given name.
   * @param name the name of the generated tag
   * @return the generated tag
   */
  public GeneratedTag getTag(String name) {
    return tagsByName.get(name);
  }
  
  /**
   * Returns the root tag gathering all generated text
   * @return the root tag containing all
   */
  public GeneratedTag getRootTag() {
    return rootTag;
  }
  
  /**
   * Returns the list of all sub-tagged generated segments linked to this generated code management
   * @return the list of generated tags
   */
  public List tags() {
    return tags;
  }
  
  /**
   * Returns the generated text code.
   * @return the generated text code
   */
  public CharSequence getText() {
    return text;
  }
  
  public boolean hasFilteredContent() {
    return filteredContent;
  }
  
  /**
   * Returns filtered version of generated text code.
   * It is computed on first request only
   * @return filtered version of generated text code
   */
  public CharSequence getFilteredText() {
    // Cached on the first call of either overload. Later calls return the same text whatever
    // extension they pass.
    if (filteredText == null) {
      filteredText = computeFilteredText();
    }
    return filteredText;
  }
  
  /**
   * Returns filtered version of generated text code.
   * A matching extension is provided for finding significant chars in free formatted tags.
   * It is computed on first request only
   * @return filtered version of generated text code
   */
  public CharSequence getFilteredText(MatchingExtension extension) {
    if (filteredText == null) {
      filteredText = computeFilteredText(extension);
    }
    return filteredText;
  }
  
  protected CharSequence computeFilteredText(MatchingExtension extension) {
    StringBuffer filtered = new StringBuffer(text.length());
    filteredContent = appendFilteredText(rootTag, extension, filtered);
    // When no char was dropped or lowercased, the raw text is returned. Tag filtered offsets then
    // equal their text offsets, since every char was copied one for one.
    return filteredContent ? (CharSequence) filtered : text;
  }
  
  protected boolean appendFilteredText(Tag tag, MatchingExtension extension, StringBuffer filtered) {
    // Records where this tag's range starts in the filtered buffer, so each tag's filtered text is
    // a subsequence of the whole filtered text.
    tag.filteredStart = filtered.length();
    boolean filteredContent = false;
    boolean freeFormatting = tag.isFreeFormatting();
    boolean ignoreCase = tag.isIgnoreCase();
    int index = tag.start;
    Iterator subTags = tag.sons.iterator();
    while (subTags.hasNext()) {
      Tag nextSubTag = (Tag) subTags.next();
      int nextSubTagStart = nextSubTag.start;
      // Chars between sons are filtered with this tag's flags; each son applies its own flags to
      // its own range.
      while (index < nextSubTagStart) {
        if (appendFilteredChar(freeFormatting, ignoreCase, index++, extension, filtered)) {
          filteredContent = true;
        }
      }
      if (appendFilteredText(nextSubTag, extension, filtered)) {
        filteredContent = true;
      }
      // Resumes after the son's range, whose chars the recursive call already handled.
      index = nextSubTag.stop;
    }
    while (index < tag.stop) {
      if (appendFilteredChar(freeFormatting, ignoreCase, index++, extension, filtered)) {
        filteredContent = true;
      }
    }
    tag.filteredStop = filtered.length();
    tag.filteredContent = filteredContent;
    return filteredContent;
  }
  
  /**
   * Appends one significant char to filtered text. Returns true if it has really changed,
   * ie it is characters to filter out (not significant) or characters to transform to lower case
   */
  protected boolean appendFilteredChar(boolean freeFormatting, boolean caseInsensitive, int idx, MatchingExtension extension, StringBuffer filtered) {
    // With an extension, significance is judged by the char's position in the whole text, not by
    // the char itself.
    if (freeFormatting && !extension.isSignificantReferenceChar(idx)) {
      return true;
    }
    // Reports a change for every kept char of a case-insensitive tag, even one already lower case,
    // so such a tag counts as filtered content whenever it keeps a char.
    if (caseInsensitive) {
      filtered.append(Character.toLowerCase(text.charAt(idx)));
      return true;
    }
    filtered.append(text.charAt(idx));
    return false;
  }
  
  protected CharSequence computeFilteredText() {
    StringBuffer filtered = new StringBuffer(text.length());
    filteredContent = appendFilteredText(rootTag, filtered);
    return filteredContent ? (CharSequence) filtered : text;
  }
  
  protected boolean appendFilteredText(Tag tag, StringBuffer filtered) {
    tag.filteredStart = filtered.length();
    boolean filteredContent = false;
    boolean freeFormatting = tag.isFreeFormatting();
    boolean ignoreCase = tag.isIgnoreCase();
    int index = tag.start;
    Iterator subTags = tag.sons.iterator();
    while (subTags.hasNext()) {
      Tag nextSubTag = (Tag) subTags.next();
      int nextSubTagStart = nextSubTag.start;
      while (index < nextSubTagStart) {
        if (appendFilteredChar(freeFormatting, ignoreCase, text.charAt(index++), filtered)) {
          filteredContent = true;
        }
      }
      if (appendFilteredText(nextSubTag, filtered)) {
        filteredContent = true;
      }
      index = nextSubTag.stop;
    }
    while (index < tag.stop) {
      if (appendFilteredChar(freeFormatting, ignoreCase, text.charAt(index++), filtered)) {
        filteredContent = true;
      }
    }
    tag.filteredStop = filtered.length();
    tag.filteredContent = filteredContent;
    return filteredContent;
  }
  
  /**
   * Appends one significant char to filtered text. Returns true if it has really changed,
   * ie it is characters to filter out (spaces) or characters to transform to lower case
   */
  protected boolean appendFilteredChar(boolean freeFormatting, boolean caseInsensitive, char c, StringBuffer filtered) {
    // Free formatting drops every char for which Character.isWhitespace is true.
    if (freeFormatting && Character.isWhitespace(c)) {
      return true;
    }
    if (caseInsensitive) {
      filtered.append(Character.toLowerCase(c));
      return true;
    }
    filtered.append(c);
    return false;
  }
  
  /**
   * Returns the generated text contained in the generated tag of the given name or one of its sons.
   * @param tagName the name of the tag
   * @return the corresponding generated code text
   */
  public CharSequence getText(String tagName) {
    GeneratedTag tag = tagsByName.get(tagName);
    if (tag == null) {
      throw new RuntimeException("Unknown tag of name \"" + tagName + "\"");
    }
    return tag.getText();
  }
  
  /**
   * Rename a generated tag. Does nothing if no tag of the old name.
   * @param oldTagName the old name of the tag
   * @param newTagName the new name of the tag
   */
  public void renameTag(String oldTagName, String newTagName) {
    Tag tag = (Tag) tagsByName.get(oldTagName);
    // An unknown old name is ignored before the new name is checked.
    if (tag == null) {
      return;
    }
    // Renaming a tag to its own name also fails, since that name is in use.
    if (tagsByName.containsKey(newTagName)) {
      throw new RuntimeException("Can't rename tag : new tag name already in use");
    }
    tagsByName.remove(oldTagName);
    tag.name = newTagName;
    tagsByName.put(newTagName, tag);
  }
  
  /**
   * Writes this generated code management to an output stream
   * @param stream the output stream to write to
   */
  public void writeTo(PrintWriter stream) {
    writeHeader(stream);
    writeTagsAndText(stream);
    writeFooter(stream);
  }
  
  /**
   * Writes the header of generated code info
   * @param stream the output stream to write to
   */
  protected void writeHeader(PrintWriter stream) {
    stream.print("<" + GENERATED_INFO);
    writeProperties(properties, stream);
    stream.println('>');  
  }
  
  /**
   * Writes the footer of generated code info
   * @param stream the output stream to write to
   */
  protected void writeFooter(PrintWriter stream) {
    stream.println("</" + GENERATED_INFO + '>');    
  }
  
  /**
   * Writes given properties
   * @param properties the properties to writes
   * @param stream the output stream to write to
   */
  protected void writeProperties(Properties properties, PrintWriter stream) {
    if (properties == null) {
      return;
    }
    Iterator iter = properties.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      stream.print(' ');
      writeText(entry.getKey().toString(), stream);
      stream.print("=\"");
      writeText(entry.getValue().toString(), stream);
      stream.print('\"');
    }
  }
  
  /**
   * Writes generated tags and generated text
   * @param stream the output stream to write to
   */
  protected void writeTagsAndText(PrintWriter stream) {
    int index = 0;
    stream.print('<' + TEXT + '>');
    // The root is not written as a tag element. Only its sons and the text around them go inside
    // Text, and the header carries the manager properties.
    Iterator tags = rootTag.sons.iterator();
    while (tags.hasNext()) {
      Tag tag = (Tag) tags.next();
      // Text between sons is written escaped. Each son writes its own range, and writing resumes
      // at its stop.
      writeText(text.substring(index, tag.start), stream);
      writeTag(tag, stream);
      index = tag.stop;
    }
    writeText(text.substring(index), stream);
    stream.println("</" + TEXT + '>');
  }
  
  /**
   * Writes a tag and all its sons tags
   * @param tag the tag to write
   * @param stream the output stream to write to
   */
  protected void writeTag(Tag tag, PrintWriter stream) {
    stream.print("<");
    stream.print(TAG);
    stream.print(" name=\"");
    stream.print(tag.name);
    stream.print('\"');
    writeProperties(tag.properties, stream);
    stream.print('>');
    int index = tag.start;
    Iterator subTags = tag.sons.iterator();
    while (subTags.hasNext()) {
      Tag subTag = (Tag) subTags.next();
      writeText(text.substring(index, subTag.start), stream);
      writeTag(subTag, stream);
      index = subTag.stop;
    }
    writeText(text.substring(index, tag.stop), stream);
    stream.print("</");
    stream.print(TAG);
    stream.print(">");
  }
  
  /**
   * Special characters and their escaped replacements
   */
  protected static char[] specials = new char[] { '<', '>', '&', '"' };
  /**
   * Paired by index with specials. writeText encodes and appendChar decodes with this same table,
   * so both arrays must change together.
   */
  protected static String[] replacements = new String[] { "&lt;", "&gt;", "&amp;", "&quot;" };
  
  /**
   * Writes a string, dealing with special characters
   * @param text the string to write
   * @param stream the output stream to write to
   */
  protected void writeText(String text, PrintWriter stream) {
    int len = text.length();
    for (int i = 0; i < len; ) {
      char c = text.charAt(i);
      // Scans the escape table; s stays below 0 only when c is none of the four specials.
      int s = specials.length - 1;
      for (; s >= 0; s--) {
        if (c == specials[s]) {
          stream.print(replacements[s]);
          break;
        }
      }
      if (s < 0) {
        stream.print(c);
      }
      i++;
    }
  }
  
  // Parsing state
  protected static final char EOF = (char) -1;
  /**
   * Counts the chars consumed, for error messages only. Being static, it is shared by all
   * managers.
   */
  protected static int readIndex;
  protected StringBuffer readBuffer;
  public static final String copyright = "Licensed Materials - Property of Northwind Software\n5724-T07\n(C) Copyright Northwind Software 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
  
  // Parsing, see format in writers above
  /**
   * Sets the content of this generated code manager from the content of an input stream,
   * Reads the character stream until </GeneratedInfo> 
   * @param reader the stream to be read from
   */
  public void readFrom(Reader reader) {
    // The leading '<' is consumed here, so readGeneratedInfoHeader starts at the element name.
    readIndex = 0;
    readBuffer = new StringBuffer();
    char c = nextNotWhiteChar(reader);
    if (c != '<') {
      throw unexpected(c, '<');
    }
    readGeneratedInfo(reader);
  }
  
  /**
   * Always throws. The declared return type lets callers write "throw unexpected(...)", so the
   * compiler treats the branch as ending there.
   */
  protected RuntimeException unexpected(char received, char expected) {
    if (received == EOF) {
      throw new RuntimeException("End of stream reached at index " + readIndex + " when character '" + expected + "' was expected.");
    }
    throw new RuntimeException("Unexpected character found '" + received + "' at index " + readIndex + " when '" + expected + "' was expected.");
  }
  
  protected RuntimeException unexpected(String received, String expected) {
    if (received.length() == 0) {
      throw new RuntimeException("End of stream reached at index " + readIndex + " when \"" + expected + "\" was expected.");
    }
    throw new RuntimeException("Unexpected string found \"" + received + "\" at index " + readIndex + " when \"" + expected + "\" was expected.");
  }
  
  protected char readNextChar(Reader reader) {
    char c;
    try {
      readIndex++;
      c = (char) reader.read();
    } catch (IOException ioe) {
      throw Util.rethrow(ioe);
    }
    return c;
  }
  
  protected char nextNotWhiteChar(Reader reader) {
    char c;
    while ((c = readNextChar(reader)) != EOF && Character.isWhitespace(c)) {
      ;
    }
    return c;
  }
  
  protected char forwardToWhiteChar(Reader reader) {
    char c;
    // Entity tracking restarts in each call, so an escape is decoded only when it is read within a
    // single run.
    int specialStartIdx = -1;
    while ((c = readNextChar(reader)) != EOF) {
      if (Character.isWhitespace(c)) {
        return c;
      }
      specialStartIdx = appendChar(c, readBuffer, specialStartIdx);
    }
    return c;
  }
  
  protected char forwardToChar(char search, Reader reader) {
    char c;
    int specialStartIdx = -1;
    while ((c = readNextChar(reader)) != EOF) {
      if (c == search) {
        return c;
      }
      specialStartIdx = appendChar(c, readBuffer, specialStartIdx);
    }
    throw unexpected(c, search);
  }
  
  protected char forwardToWhiteOrChar(char search, Reader reader) {
    char c;
    int specialStartIdx = -1;
    while ((c = readNextChar(reader)) != EOF) {
      if (c == search || Character.isWhitespace(c)) {
        return c;
      }
      specialStartIdx = appendChar(c, readBuffer, specialStartIdx);
    }
    throw unexpected(c, search);
  }
  
  /*
   * Append char to buffer dealing with special character
   */
  protected int appendChar(char c, StringBuffer buffer, int specialStartIdx) {
    readBuffer.append(c);
    // Remembers where a possible entity starts; a later '&' restarts it.
    if (c == '&') {
      return readBuffer.length() - 1;
    }
    // On ';', the text since the last '&' is compared with the four escapes that writeText
    // produces and replaced by its char, e.g. "a&lt;b" becomes "a<b". Any other sequence stays as
    // read.
    if (c == ';' && specialStartIdx != -1) {
      String specialFound = readBuffer.substring(specialStartIdx);
      for (int i = 0; i < replacements.length; i++) {
        if (specialFound.equals(replacements[i])) {
          readBuffer.setLength(specialStartIdx);
          readBuffer.append(specials[i]);
          break;
        }
      }
      specialStartIdx = -1;
    }
    return specialStartIdx;
  }
  
  protected void readGeneratedInfo(Reader reader) {
    readGeneratedInfoHeader(reader);
    // The root is not written (see writeTagsAndText): it is created here, once the properties
    // are read, and encloses the tags and text read.
    createRootTag();
    readTaggedText(reader);
    readGeneratedInfoFooter(reader);
  }
  
  /*
   * Read generated info header and its properties
   */
  protected void readGeneratedInfoHeader(Reader reader) {
    char c = nextNotWhiteChar(reader);
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('>', reader);
    // Element names are matched ignoring case, and whitespace after '<' is skipped.
    if (!readBuffer.toString().equalsIgnoreCase(GENERATED_INFO)) {
      throw unexpected(readBuffer.toString(), GENERATED_INFO);
    }
    if (c != '>') {
      // Without this call the manager properties stay as they were. readProperties gives null when
      // the header holds none.
      setProperties(readProperties(reader));
    }
  }
  
  /*
   * Read property names and values until '>' is read
   */
  protected Properties readProperties(Reader reader) {
    Properties props = new Properties();
    String name;
    // An empty name means '>' was read where a name could start, which ends the list.
    while ((name = readPropertyName(reader)).length() != 0) {
      if (!addPropertyValue(name, reader, props)) {
        break;
      }
    }
    // Returns null rather than an empty set, so "no properties" always looks the same to callers
    // and to writeProperties.
    return props.isEmpty() ? null : props;
  }
  
  /*
   * Read property name, returns "" when '>' was read
   */
  protected String readPropertyName(Reader reader) {
    char c = nextNotWhiteChar(reader);
    if (c == '>') {
      return "";
    }
    if (c == EOF) {
      throw unexpected(c, '>');
    }
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('=', reader);
    // Whitespace is allowed between the name and '='.
    if (c != '=') {
      if ((c = nextNotWhiteChar(reader)) != '=') {
        throw unexpected(c, '=');
      }
    }
    return readBuffer.toString();
  }
  
  /*
   * Read property value, returns false when '>' was read
   */
  protected boolean addPropertyValue(String name, Reader reader, Properties props) {
    boolean readNextOne;
    char c = nextNotWhiteChar(reader);
    // A '>' right after '=' ends the list without setting this property.
    if (c == '>') {
      return false;
    }
    if (c == EOF) {
      // unexpected throws, so end of stream stops reading here.
      unexpected(c, '>');
    }
    readBuffer.setLength(0);
    // A quoted value runs to the next '"' and may hold blanks and '>'. The loop then goes on to
    // the next name.
    if (c == '"') {
      readNextOne = true;
      forwardToChar('"', reader);
    } else {
      readBuffer.append(c);
      // An unquoted value ends at whitespace or '>'. A '>' also ends the property list, so false
      // is returned.
      readNextOne = forwardToWhiteOrChar('>', reader) != '>';
    }
    props.setProperty(name, readBuffer.toString());
    return readNextOne;
  }
  
  /*
   * Read Text(tags)*
   */
  protected void readTaggedText(Reader reader) {
    char c = nextNotWhiteChar(reader);
    if (c != '<') {
      throw unexpected(c, '<');
    }
    c = nextNotWhiteChar(reader);
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('>', reader);
    if (!readBuffer.toString().equalsIgnoreCase(TEXT)) {
      throw unexpected(readBuffer.toString(), TEXT);
    }
    if (c != '>') {
      if ((c = nextNotWhiteChar(reader)) != '>') {
        throw unexpected(c, '>');
      }
    }
    do { // tag
      readBuffer.setLength(0);
      forwardToChar('<', reader);
      // Text is appended only when non-empty, so consecutive tags add no empty segment.
      if (readBuffer.length() != 0) {
        appendText(readBuffer);
      }
      c = nextNotWhiteChar(reader);
      // "</" ends the body; the closing name is checked after the loop.
      if (c == '/') {
        break; // loop exit
      }
      readBuffer.setLength(0);
      readBuffer.append(c);
      // "<tag" must be followed by whitespace, since the name property is required.
      c = forwardToWhiteChar(reader);
      if (!readBuffer.toString().equalsIgnoreCase(TAG)) {
        throw unexpected(readBuffer.toString(), TAG);
      }
      readTag(reader);
    } while (true);
    c = nextNotWhiteChar(reader);
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('>', reader);
    if (!readBuffer.toString().equalsIgnoreCase(TEXT)) {
      throw unexpected(readBuffer.toString(), TEXT);
    }
    if (c != '>') {
      if ((c = nextNotWhiteChar(reader)) != '>') {
        throw unexpected(c, '>');
      }
    }
  }
  
  /*
   * Read generated info footer </GeneratedInfo>
   */
  protected void readGeneratedInfoFooter(Reader reader) {
    char c = nextNotWhiteChar(reader);
    if (c != '<') {
      throw unexpected(c, '<');
    }
    c = nextNotWhiteChar(reader);
    if (c != '/') {
      throw unexpected(c, '/');
    }
    c = nextNotWhiteChar(reader);
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('>', reader);
    if (!readBuffer.toString().equalsIgnoreCase(GENERATED_INFO)) {
      throw unexpected(readBuffer.toString(), GENERATED_INFO);
    }
    if (c != '>') {
      if ((c = nextNotWhiteChar(reader)) != '>') {
        throw unexpected(c, '>');
      }
    }
  }
  
  /*
   * Read tag ("<tag" already read)
   */
  protected void readTag(Reader reader) {
    readTagHeader(reader);
    readTagBody(reader);
    readTagFooter(reader);
  }
  
  /*
   * Read tag header properties and begins tag
   */
  protected void readTagHeader(Reader reader) {
    Properties props = readProperties(reader);
    // The name attribute identifies the tag and is not kept among its properties. A tag with only
    // a name gets null properties.
    if (props == null || !props.containsKey("name")) {
      throw new RuntimeException("Name of tag expected at index " + readIndex + ".");
    }
    String name = (String) props.remove("name");
    if (props.isEmpty()) {
      beginTag(name);
    } else {
      beginTag(name, props);
    }
  }
  
  /*
   * Read Text(tags)*
   */
  protected void readTagBody(Reader reader) {
    char c;
    do {
      readBuffer.setLength(0);
      forwardToChar('<', reader);
      if (readBuffer.length() != 0) {
        appendText(readBuffer);
      }
      c = nextNotWhiteChar(reader);
      if (c == '/') {
        // Returns with "</" consumed; readTagFooter reads the rest of the closing element.
        return;
      }
      readBuffer.setLength(0);
      readBuffer.append(c);
      c = forwardToWhiteChar(reader);
      if (!readBuffer.toString().equalsIgnoreCase(TAG)) {
        throw unexpected(readBuffer.toString(), TAG);
      }
      readTag(reader);
    } while (true);
  }
  
  /*
   * Read tag footer and ends tag
   */
  protected void readTagFooter(Reader reader) {
    Properties props;
    char c = nextNotWhiteChar(reader);
    readBuffer.setLength(0);
    readBuffer.append(c);
    c = forwardToWhiteOrChar('>', reader);
    if (!readBuffer.toString().equalsIgnoreCase(TAG)) {
      throw unexpected(readBuffer.toString(), TAG);
    }
    String name = currentParent().getName();
    if (c != '>') {
      if ((props = readProperties(reader)) != null) {
        String footerName = props.getProperty("name");
        // A name in the closing element is optional, but when given it must match the innermost
        // open tag.
        if (footerName != null && !footerName.equals(name)) {
          throw unexpected(footerName, name);
        }
      }
    }
    // Always closes the innermost open tag, so nesting follows the order of the closing elements.
    endTag(name);
  } 
  
  /**
   * A concrete generated tag
   */
  public static class Tag
  implements GeneratedTag, Serializable {
    
    protected String name; // tag name
    protected Properties properties;
    protected int start; // start index in generated text
    protected int stop; // stop index in generated text (exclusive)
    protected int nbBlanksBefore;
    protected int nbBlanksAfter;
    
    protected int startRank; // Rank 1 for root tag
    protected int stopRank; // Rank is > rank of all sons to ease "belongs to" 
    
    // Format attributes
    protected boolean freeFormatting;
    protected boolean ignoreCase;
    protected int changeControl;
    
    // Filtered text, built on demand
    protected boolean filteredContent;
    protected int filteredStart;
    protected int filteredStop;
    
    // Tree and navigation attributes
    protected int depth; // depth 0 for rootTag
    protected Tag parent;
    protected Tag previousTag;
    protected Tag nextTag;
    protected List<GeneratedTag> sons;
    
    // Comparison utility
    protected transient CharSequence[] tokens;
    protected transient int tokensTotalLength;
    
    // this is a wrapper that implements the IGeneratedTag
    protected IGeneratedTag wrapper;
    
    /**
     * Constructs a tag, to be inserted later into a tree root
     * @param name the name of this tag; do not check uniqueness 
     * @param properties the properties of this tag
     * @param startIndex the start index of the tag in generated text outline
     * @param stopIndex the stop index of the tag in generated text outline
     * @param startCount the tag count at start; the root is 1
     * @param stopCount the stop count assuming no other tag after { the root is tag count + 1
     */
    public Tag(String name, Properties properties, int startIndex, int stopIndex, int startCount, int stopCount) {
      this.name = name;
      this.properties = properties;
      this.start = startIndex;
      this.stop = stopIndex;
      this.startRank = startCount;
      this.stopRank = stopCount;
      this.sons = new ArrayList<GeneratedTag>();
    }
    
    /**
     * Returns the name of this tag.
     * @return the name of this tag
     */
    public String getName() {
      return name;
    }
    
    /**
     * Returns the value of the property with given name
     * A search is first performed in this tag properties, then on the parent tag.
     * @param name the name of the property
     * @return the property value
     */
    public String getProperty (String name) {
      String value = null != properties ? properties.getProperty (name) : null;
      // A missing value falls back to the parent chain. The root has no parent, so the chain ends
      // there with null.
      return null == value ? getDefaultProperty (name) : value;
    }
    
    /**
     * Returns the property value retrieved from the parent tag
     * @param name the name of the property
     * @return the property value
     */
    protected String getDefaultProperty (String name) {
      return null != parent ? parent.getProperty (name) : null;
    }
    
    /**
     * Returns the boolean true if the property with given name is set
     * A search is also performed in default properties
     * @param name the name of the property
     * @return the true property is set
     */
    protected boolean isPropertySet (String name) {
      // Also true when the name is set on any ancestor, matching how getProperty inherits.
      boolean isSet = null != properties ? properties.containsKey (name) : false;
      return isSet || (null != parent && parent.isPropertySet (name));
    }
    
    /**
     * Returns the properties associated with this tag
     * @return the properties
     */
    public Properties getProperties() {
      return properties;
    }
    
    /**
     * Sets the properties associated with this tag
     * @param properties the properties to set
     */
    public void setProperties(Properties properties) {
      this.properties = properties;
    }
    
    /**
     * Returns the true if this tag has set free formatting.
     * @return the true if free formatting
     */
    public boolean isFreeFormatting() {
      return freeFormatting;
    }
    
    /**
     * Returns the true if this ignore case is set for this tag.
     * @return the true if this ignore case is set
     */
    public boolean isIgnoreCase() {
      return ignoreCase;
    }
    
    /**
     * Returns the change control instruction set for this tag
     * @return the change control instruction set for this tag
     */
    public int getChangeControl() {
      return changeControl;
    }
    
    public boolean hasFilteredContent() {
      return filteredContent;
    }
    
    /**
     * Returns the start index of the snippet delimitated by this tag in generated code text.
     * @return the start index in generated code text
     */
    public int getStartIndex() {
      return start;
    }
    
    /**
     * Returns the start index of the snippet delimitated by this tag in filtered text.
     */
    public int getFilteredStartIndex() {
      // Zero until the manager's filtered text has been computed.
      return filteredStart;
    }
    
    /**
     * Returns the start rank built as this tag start, used for "belongs to" test
     * @return the start rank
     */
    public int getStartRank() {
      return startRank;
    }
    
    /**
     * Returns the stop index of the snippet delimitated by this tag in generated code text.
     * @return the stop index in generated code text
     */
    public int getStopIndex() {
      return stop;
    }
    
    /**
     * Returns the stop index of the snippet represented by this tag in filtered text.
     */
    public int getFilteredStopIndex() {
      return filteredStop;
    }
    
    /**
     * Determines the stop rank built as this tag stop, used for "belongs to" test
     * @return the relative stop rank
     */
    public int getStopRank() {
      return stopRank;
    }
    
    /**
     * Determines the depth of this tag node in generated tag tree
     * @return the depth
     */
    public int getDepth() {
      return depth;
    }
    
    /**
     * Returns the parent of this generated tag
     * @return the parent
     */
    public GeneratedTag getParent() {
      return parent;
    }
    
    /**
     * Returns the generated text code used by this tag and its sons.
     * @return the generated text code
     */
    public CharSequence getText() {
      // Offsets are into the manager's whole text, with stop exclusive.
      return getGeneratedInfo().getText().subSequence(start, stop);
    }
    
    /**
     * Returns the length of generated text code used by this tag and its sons.
     */
    public int length() {
      return stop - start;
    }
    
    /**
     * Returns the length of the filtered text of this tag.
     */
    public int filteredLength() {
      return filteredStop - filteredStart;
    }
    
    /**
     * Returns the filtered version of the generated text code used by this tag and its sons.
     * The filtered text is computed on first request only
     * @return filtered version of generated text code
     */
    public CharSequence getFilteredText() {
      // The manager call runs before filteredStart and filteredStop are read, so the offsets are
      // already set even when this is the first filtering.
      return getGeneratedInfo().getFilteredText().subSequence(filteredStart, filteredStop);
    }
    
    public CharSequence getFilteredText(MatchingExtension extension) {
      return getGeneratedInfo().getFilteredText(extension).subSequence(filteredStart, filteredStop);
    }
    
    public int nbBlanksBefore() {
      return nbBlanksBefore;
    }

    public CharSequence getBlanksBefore() {
      // Leading blanks lie just before start; their count was set when the tag was opened.
      return getGeneratedInfo().getText().subSequence(start - nbBlanksBefore, start);
    }

    public int nbBlanksAfter() {
      return nbBlanksAfter;
    }

    public CharSequence getBlanksAfter() {
      return getGeneratedInfo().getText().subSequence(stop, stop + nbBlanksAfter);
    }

    public GeneratedTag previousTag() {
      return previousTag;
    }
    
    public GeneratedTag nextTag() {
      return nextTag;
    }
    
    public boolean areBlanksBeforeShared() {
      // Example: A ends at 10 with 2 blanks after, and B starts at 12 with 2 blanks before. Since
      // 10 + 2 >= 12 - 2, the two blanks are shared.
      if (previousTag != null && previousTag.stop + previousTag.nbBlanksAfter >= start - nbBlanksBefore ) {
        return true;
      }
      return false;
    }
    
    public boolean areBlanksAfterShared() {
      if (nextTag != null && nextTag.start - nextTag.nbBlanksBefore <= stop + nbBlanksAfter) {
        return true;
      }
      return false;
    }
    
    public List sons() {
      return sons;
    }
    
    /**
     * Returns the generated info this tag belongs to.
     * @return the generated info
     */
    public GeneratedInfo getGeneratedInfo() {
      return getRootTag().getGeneratedInfo();
    }
    
    /**
     * Determines if this tag encloses (not same tag) the argument tag.
     * @param tag the test tag
     * @return true if the test tag is a descendant of this tag in tree
     */
    public boolean isAncestorOf(GeneratedTag tag) {
      // Both tests are strict, so a tag is never its own ancestor.
      if (startRank < tag.getStartRank() && stopRank > tag.getStopRank()) {
        return true;
      }
      return false;
    }
    
    /**
     * Determines if this tag is in the same branch of the tag tree
     * as the tag that is passed as argument, ie one encloses the other.
     * @param tag the test tag
     * @return true if one tag encloses the other
     */
    public boolean isInSameBranch(GeneratedTag tag) {
      // Whichever tag was created first must have the larger stop rank. Equal start ranks (the
      // same tag) give false.
      return ( startRank < tag.getStartRank()
               ? stopRank > tag.getStopRank()
               : stopRank < tag.getStopRank() ) ;
    }
    
    /**
     * Returns a string representation of this generated tag.
     * @return a string representation of this generated tag
     * @see java.lang.Object#toString()
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(name).append('[').append(start);
      if (nbBlanksBefore > 0) {
        buffer.append('-').append(nbBlanksBefore);
      }
      buffer.append(',').append(stop);
      if (nbBlanksAfter > 0) {
        buffer.append('+').append(nbBlanksAfter);
      }
      buffer.append(']');
      return buffer.toString();
    }
    
    /**
     * For internal use only
     * Returns the generated info root tag
     */
    protected RootTag getRootTag() {
      // Walks up the parent links to the root. A tag not yet added to a tree has no parent, so the
      // call fails with a NullPointerException.
      return parent.getRootTag();
    }
    
    /**
     * For internal use only
     */
    protected void addSon(Tag newSon) {
      if (!sons.isEmpty()) {
        Tag previous = (Tag) sons.get(sons.size() - 1);
        previous.nextTag = newSon;
        newSon.previousTag = previous;
      }
      sons.add(newSon);
      newSon.depth = depth + 1;
      newSon.parent = this;
      // Ranks turn "belongs to" into two integer tests. A tag's start rank is its creation count,
      // and every ancestor's stop rank is raised above the stop rank of each new son. Example:
      // root (1,1) gets son A (2,1), so root becomes (1,2). After A ends, son B is (3,2) and root
      // becomes (1,3). Root then encloses both, while neither A nor B encloses the other.
      setStopRank(newSon.stopRank + 1);
      // The parent link must be set before this call, because the format flags read inherited
      // properties through the parent chain.
      newSon.initFormatProperties();
    }
    
    /**
     * For internal use only
     */
    protected void initFormatProperties() {
      initFreeFormattingProperty();
      initIgnoreCaseProperty();
      initChangeControlProperty();
    }
    
    /**
     * For internal use only
     */
    protected void initFreeFormattingProperty() {
      String freeFormattingValue = null;
      for (int i = 0; i < freeFormattingNames.length; i++) {
        // Later spellings in the array win. Because isPropertySet also looks in ancestors, a later
        // spelling set on an ancestor overrides an earlier spelling set on this tag.
        if (isPropertySet(freeFormattingNames[i])) {
          freeFormattingValue = getProperty(freeFormattingNames[i]);
        }
      }
      // Only the first char of the value matters, ignoring case. "Yes", "oui", "true" or "vrai"
      // turn the flag on; any other value, an empty one, or none turns it off.
      char firstChar = (freeFormattingValue != null && freeFormattingValue.length() > 0 ? Character.toLowerCase(freeFormattingValue.charAt(0)) : 0);
      freeFormatting = (firstChar == 'y' || firstChar == 'o' || firstChar == 't' || firstChar == 'v'); // true if y(es), o(ui), t(rue), v(rai)
    }
    
    /**
     * For internal use only
     */
    protected void initIgnoreCaseProperty() {
      String ignoreCaseValue = null;
      for (int i = 0; i < ignoreCaseNames.length; i++) {
        if (isPropertySet(ignoreCaseNames[i])) {
          ignoreCaseValue = getProperty(ignoreCaseNames[i]);
        }
      }
      char firstChar = (ignoreCaseValue != null && ignoreCaseValue.length() > 0 ? Character.toLowerCase(ignoreCaseValue.charAt(0)) : 0);
      ignoreCase = (firstChar == 'y' || firstChar == 'o' || firstChar == 't' || firstChar == 'v'); // true if y(es), o(ui), t(rue), v(rai)
    }
    
    /**
     * For internal use only
     * 0: no change control, 1: warning, 2: error
     */
    protected void initChangeControlProperty() {
      String changeControlValue = null;
      for (int i = 0; i < changeControlNames.length; i++) {
        // Same lookup as the other flags. "warning" gives 1 and "error" gives 2, in any case;
        // anything else gives 0.
        if (isPropertySet(changeControlNames[i])) {
          changeControlValue = getProperty(changeControlNames[i]);
        }
      }
      if (changeControlValue == null) {
        changeControl = 0;
      } else if (changeControlValue.equalsIgnoreCase("warning")) {
        changeControl = 1;
      } else if (changeControlValue.equalsIgnoreCase("error")) {
        changeControl = 2;
      } else {
        changeControl = 0;
      }
    }
    
    /**
     * For internal use only
     */
    public int tokensTotalLength() {
      tokens();
      return tokensTotalLength;
    }
    
    /**
     * For internal use only
     */
    public CharSequence[] tokens() {
      if (tokens == null) {
        // Sized and computed once, from the sons present at first use. Being transient, it is
        // rebuilt after deserialization.
        tokens = new CharSequence[sons.size() + 1];
        tokensTotalLength = computeTokens(tokens);
      }
      return tokens;
    }
    
    /**
     * For internal use only
     */
    protected int computeTokens(CharSequence[] tokens) {
      // A leaf is a single token: its whole text.
      if (sons.isEmpty()) {
        tokens[0] = getText();
        return tokens[0].length();
      }
      CharSequence generatedText = getGeneratedInfo().getText();
      int index = start;
      int tokenCount = 0;
      int totalLength = 0;
      Iterator subTags = sons.iterator();
      while (subTags.hasNext()) {
        Tag subTag = (Tag) subTags.next();
        // Each son is cut out together with its leading and trailing blanks; n sons give n + 1
        // tokens. Example: tag text "ab S cd" at 0..7, with son S at 3..4 and one blank on each
        // side, gives tokens "ab" and "cd", total length 4.
        int subTagStart = subTag.start - subTag.nbBlanksBefore;
        // Blanks of two sons can overlap and leave no text between them. An empty token keeps one
        // slot per gap.
        CharSequence nextToken = subTagStart > index ? generatedText.subSequence(index, subTagStart) : "";
        tokens[tokenCount++] = nextToken;
        totalLength += nextToken.length();
        index = subTag.stop + subTag.nbBlanksAfter;
      }
      CharSequence lastToken = generatedText.subSequence(index, stop);
      tokens[tokenCount++] = lastToken;
      totalLength += lastToken.length();
      return totalLength;
    }
    
    /**
     * For internal use only
     */
    protected void setStopRank(int newStopRank) {
      stopRank = newStopRank;
      // Each level up gets one more than the level below, so every ancestor's stop rank stays
      // above those of all its descendants.
      parent.setStopRank(newStopRank + 1);
    }
    
    public IGeneratedTag wrap() {
      if (wrapper == null){
        wrapper = new PdpGeneratedTag(this);
      }
      return wrapper;
    }
  }
  
   /**
    * A root tag, just a specific way to store the info record
    */
   protected static class RootTag
   extends Tag {
   
   protected GeneratedCodeMgr mgr;
   
   /**
    * Constructs a RootTag using the properties of the generated code management
    * @param manager the generated code management
    * @param name the name of this tag 
    * @param startIndex the start index in generated text
    * @param stopIndex the stop index in generated text
    * @param startCount the tag count at start; the root is 1
    * @param stopCount the stop count, assuming no tag after { root is tag count + 1
    */
   public RootTag(GeneratedCodeMgr manager, String name, int startIndex, int stopIndex, int startCount, int stopCount) {
     super(name, manager.properties, startIndex, stopIndex, startCount, stopCount);
     mgr = manager;
     // A root is never passed to addSon, so its format flags are set here from the manager's
     // properties. setProperties must therefore come before the root is created.
     initFormatProperties();
   }
   
   /**
    * Returns the root tag
    * @return the root tag
    */
   public RootTag getRootTag() {
     return this;
   }
   
   /**
    * Returns the generated code management
    * @return the generated code management
    */
   public GeneratedInfo getGeneratedInfo() {
     return mgr;
   }
   
   /**
    * For internal use only
    */
   protected void setStopRank(int newStopRank) {
     // The root has no parent, so raising its stop rank ends the upward chain that setStopRank
     // starts in sons.
     stopRank = newStopRank; // same as root stop
   }
   }
}
