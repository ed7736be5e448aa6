/*
 * Converts a GeneratedInfo XML document into cblgen XML text and hands it back either as a String
 * or as an in-memory byte stream. The file-name entry point takes the msp name from the path,
 * opens the file and passes the stream on. The stream entry point reads StAX events and rebuilds
 * each start element with its known attributes plus added msp, sort and categ attributes, taking
 * the sort key from computeSort. A list of name values, pushed on start and popped on end,
 * supplies the names written in closing tags. computeSort picks an ordering key for a tag name by
 * testing prefixes in a fixed order.
 */
package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Static factory to instantiate generateInfo and cblgen XML files.
 */
public class InitCblgen {
  /**
   * List of pre-defined attributes in GeneratedInfo xml tags
   */
  private final static String[] paramTable = {
      "name", "level", "action", "ref", "ignoreCase", "freeFormatting"
  };

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor Inc. 2011, 2012.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - " //$NON-NLS-1$
      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
      + "Contract with Example Vendor Inc."; //$NON-NLS-1$

  /**
   * @param paramName
   *          name of parameter
   * @return index of paramName in paramTable, or -1 if not found
   */
  private final static int findPositionInParamTable(String paramName)
  {
    // Linear search; a name's position in paramTable is the Integer key createStringIGI uses for
    // it, and any unlisted attribute name gets -1.
    for (int i = 0; i < paramTable.length; i++)
    {
      if (paramTable[i].equals(paramName)) return i;
    }
    return -1;
  }

  /**
   * @param index
   *          index of parameter in paramTable
   * @return name of parameter at index
   */
  private final static String paramNameFromIndex(int index)
  {
    // The index must lie in 0 to 5; -1 throws ArrayIndexOutOfBoundsException.
    return paramTable[index];
  }

  /**
   * Return a ByteArrayInputStream of cblgen XML file from GeneratedInfo XML file.
   * @param igiFileName
   *          name of GeneratedInfo XML file
   * @param isBatchModel
   *          indicates if PacBase generated file is Batch
   * @param separator
   *          separator between file path
   * @return ByteArrayInputStream with cblgen XML file
   */
  public final static InputStream createIGI(String igiFileName, boolean isBatchModel, String separator)
  {
    // getBytes() encodes with the platform default charset, not the charset of the source XML.
    ByteArrayInputStream ba = new ByteArrayInputStream(createStringIGI(igiFileName, isBatchModel, separator)
        .getBytes());
    return ba;
  }

  /**
   * Return a ByteArrayInputStream of cblgen XML file from GeneratedInfo XML InputStream.
   * @param is
   *          InputStream of GeneratedInfo XML
   * @param isBatchModel
   *          indicates if PacBase generated file is Batch
   * @param separator
   *          separator between file path
   * @param mspName
   *          name of cblmsp
   * @return ByteArrayInputStream with cblgen XML file
   */
  public final static InputStream createIGI(InputStream is, boolean isBatchModel, String separator, String mspName)
  {
    ByteArrayInputStream ba = new ByteArrayInputStream(createStringIGI(is, isBatchModel, separator, mspName)
        .getBytes());
    return ba;
  }

  /**
   * Return a String of cblgen XML file from GeneratedInfo XML file.
   * @param igiFileName
   *          name of GeneratedInfo XML file
   * @param isBatchModel
   *          indicates if PacBase generated file is Batch
   * @param separator
   *          separator between file path
   * @return String of cblgen XML file
   */
  public final static String createStringIGI(String igiFileName, boolean isBatchModel, String separator)
  {
    // Takes the text after the last separator up to the character before the first "cblmsp". For
    // example, "a/PGM1.cblmsp" with "/" gives substring(2, 6) = "PGM1". A path without "cblmsp"
    // makes the end index -2 and throws StringIndexOutOfBoundsException.
    String mspName = igiFileName.substring(igiFileName.lastIndexOf(separator) + 1, igiFileName.indexOf("cblmsp") - 1);
    try {
      FileInputStream is = new FileInputStream(igiFileName);
      try {
        return createStringIGI(is, isBatchModel, separator, mspName);
      } finally {
        // Closing in finally releases the file even when the conversion throws; an IOException
        // from opening or closing goes to Util.rethrow and its result is thrown.
        is.close();
      }
    } catch (IOException e) {
      throw Util.rethrow(e);
    }

  }
  
  /**
   * Return a String of cblgen XML file from GeneratedInfo XML InputStream.
   * @param is
   *          InputStream of GeneratedInfo XML
   * @param isBatchModel
   *          indicates if PacBase generated file is Batch
   * @param separator
   *          separator between file path
   * @param mspName
   *          name of cblmsp
   * @return String of cblgen XML file
   */
  private final static String createStringIGI(InputStream is, boolean isBatchModel, String separator, String mspName)
  {
    // Stack of name attribute values: pushed for each start element that carries a name, popped by
    // each non-GeneratedInfo end element to label its closing tag.
    List<String> tagNames = new ArrayList<String>();
    // Set after an element that has both a name and action 'R', so that the next start element
    // begins on a new line.
    boolean actionR = false;
    StringBuilder sb = new StringBuilder();
    XMLInputFactory inputFactory = XMLInputFactory.newInstance();
    // Turns off resolution of external entities while parsing.
    inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    // The JDK's reader reports CDATA sections as plain characters unless asked for CDATA events.
    if (inputFactory.isPropertySupported("http://java.sun.com/xml/stream/properties/report-cdata-event")) //$NON-NLS-1$
      inputFactory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE); //$NON-NLS-1$
    XMLStreamReader xmlReader = null;
    try {
      xmlReader = inputFactory.createXMLStreamReader(is);
      boolean finished = false;
      while (xmlReader.hasNext() && !finished)
      {
        int eventType = xmlReader.next();
        if (eventType == XMLStreamConstants.START_ELEMENT)
        {
          if (actionR)
          {
            sb.append("\r\n");
            actionR = false;
          }
          sb.append("<");
          String localName = xmlReader.getLocalName();
          sb.append(localName);

          int nbOfAtt = xmlReader.getAttributeCount();
          // Keyed by paramTable position, so the attributes are written in the map's iteration
          // order rather than document order. All unlisted attributes share key -1, so only the
          // last of them is kept.
          HashMap<Integer, String> attributes = new HashMap<Integer, String>();
          
          boolean isTagName = false;

          for (int i = 0; i < nbOfAtt; i++)
          {
            attributes.put(findPositionInParamTable(xmlReader.getAttributeLocalName(i)), xmlReader
                .getAttributeValue(i));
          }

          char action = ' ';
          //make action
          int iAction = findPositionInParamTable("action");
          // Only the first character of action is used; an empty action value throws
          // StringIndexOutOfBoundsException here.
          if (attributes.get(iAction) != null) action = attributes.get(iAction).charAt(0);
          String ref = null;
          int iRef = findPositionInParamTable("ref");
          if (attributes.get(iRef) != null) ref = attributes.get(iRef).trim();
          int iName = findPositionInParamTable("name");
          String name = attributes.get(iName);
          // The newline is owed only when the element also has a name, because an R action with no
          // name gets no sort entry.
          if ((name != null) && (action == 'R')) actionR = true;
          
          Iterator<Integer> it = attributes.keySet().iterator();
          while (it.hasNext())
          { // for each attribute
            Integer itName = it.next();
            String attributeName = paramNameFromIndex(itName);
            sb.append(" ").append(attributeName).append("=").append("\"");
            String value = attributes.get(itName);

            // The name value is pushed here and its msp and sort attributes are written right
            // after it, so they follow name whatever the attribute order.
            if (attributeName.equals("name"))
            {
              tagNames.add(value);
              isTagName = true;
            }
            sb.append(value);
            sb.append("\"");

            //make msp object
            if (isTagName)
            {
              sb.append(" ").append("msp").append("=").append("\"");
              sb.append(mspName);
              sb.append("\"").append(" ").append("sort").append("=").append("\"");
              //make sort
              sb.append(computeSort(value, isBatchModel, action, ref));
              sb.append("\"");
              isTagName = false;
            }
            //make categ
            if (attributeName.equals("ref"))
            {
              // Needs a name attribute at least three characters long on any element that has a
              // ref.
              String startName = name.substring(0, 3);
              String categ = "";
              if ((startName.equals("F25")) || (startName.equals("F30")) || (startName.equals("F35"))
                  || (startName.equals("F60")) || (startName.equals("F65")))
              {
                // For F25/F30/F35/F60/F65 names, categ is the character after the last space in
                // the trimmed ref. For example, ref " XX B " trims to "XX B", i = 3, categ "B".
                // With no space, i is 0 and the first character is taken.
                int i = value.trim().lastIndexOf(" ") + 1;
                categ = value.trim().substring(i, i + 1);
              }
              if (categ.length() > 0) sb.append(" ").append("categ").append("=").append("\"").append(categ)
                  .append("\"");
            }
          }

          sb.append(">");
          // The GeneratedInfo start also opens a Text element and a tag named Root carrying
          // cblgencode; the GeneratedInfo end element closes both.
          if (localName.equals("GeneratedInfo"))
          {
            sb.append("<Text>").append("<").append("tag").append(" ").append("name").append("=").append("\"").append(
                "Root").append("\"");
            sb.append(" ").append("cblgencode").append("=").append("\"").append(mspName).append("\"").append(
                ">");
          }
        }

        // Only CDATA content is copied; plain character events, including whitespace between
        // elements, are dropped.
        if (eventType == XMLStreamConstants.CDATA)
        {
          // Converts LF line ends to CRLF. Text that already contains CRLF would end up with CR CR
          // LF.
          String newText = xmlReader.getText().replaceAll("\n", "\r\n"); // NOSONAR
          sb.append(newText);
        }

        if (eventType == XMLStreamConstants.END_ELEMENT)
        {
          sb.append("</");
          String localName = xmlReader.getLocalName();
          if (localName.equals("GeneratedInfo"))
          {
            // Writes the closing Root tag, Text and GeneratedInfo in the reverse order of their
            // opening.
            sb.append("tag").append(" ").append("name").append("=").append("\"").append("Root").append("\"").append("></")
                .append("Text>").append("</").append(localName).append(">");
            sb.append("\r\n");
          }else{
            // Every other end element becomes </tag name="..."> with the most recently pushed
            // name, whatever the element's own local name. If nested elements lack name
            // attributes, names are paired wrongly, and an empty list throws
            // IndexOutOfBoundsException.
            sb.append("tag").append(" ").append("name").append("=").append("\"");
            int i = tagNames.size() - 1;
            String endTagName = tagNames.get(i);
            sb.append(endTagName);
            tagNames.remove(i);
            sb.append("\"").append(">");
          }
        }
      }
    } catch (XMLStreamException e) {
      throw Util.rethrow(e);
    } finally {
      // A failing close is ignored so that it neither replaces an exception already thrown nor
      // discards a finished result.
      if (xmlReader != null)
      {
        try {
          xmlReader.close();
        } catch (XMLStreamException e) {
          // nothing more can be done here
        }
      }
    }
    
    return sb.toString();
  }

  /**
   * compute sort of the attribute name for cblgen file
   * @param tagName
   *          the name String
   * @param isBatchModel
   * @param action
   *          char of action attribute
   * @param ref
   *          String of ref attribute
   * @return computed sort
   */
  public final static String computeSort(String tagName, boolean isBatchModel, char action, String ref)
  {
    // Branches are tested in order and the first match returns, so specific prefixes such as
    // FILESEC must stay ahead of the generic "F" rules, and IOSEC-/IO-CONTROL ahead of the "I"
    // rule.
    StringBuilder sb = new StringBuilder();

    // File section or File Description or Working storage
    if (tagName.startsWith("F"))
    {
      if (tagName.startsWith("FILESEC"))
      { // File section
        // For example, "FILESEC" gives "19999  0" and "FILESEC05" gives "1999905".
        sb.append("19999");
        if (tagName.substring(7).length() > 0)
        {
          sb.append(tagName.substring(7));
        }else{
          sb.append("  0");
        }
        return sb.toString();
      }
      if (tagName.startsWith("FDCLAUSE-"))
      { // File Descriptions
        // Characters 9 and 10 must exist. For example, "FDCLAUSE-AB" gives "2AB  0" and
        // "FDCLAUSE-AB12" gives "2AB12".
        sb.append("2");
        sb.append(tagName.substring(9, 11));
        if (tagName.length() > 11)
        {
          sb.append(tagName.substring(11));
        }else{
          sb.append("  0");
        }
        return sb.toString();
      }
      if (tagName.equals("F9099") && (action == 'R'))
      {
        return "99099999";
      }
      
      // "9" plus characters 1 and 2 of the name, e.g. "F30…" starts "930".
      sb.append("9");
      sb.append(tagName.substring(1, 3));
      if (tagName.contains("-FN"))
      { // Working-Storage
        sb.append("9");
        // For example, "F30-FN" (length 6) gives "9309999" and "F3010-FN" gives "930910".
        if (tagName.length() == 6)
        {
          sb.append("999");
        }else{
          sb.append(tagName.substring(3, 5));
        }
        return sb.toString();
      }
      if (tagName.contains("-900"))
      { // 1-Level
        // For example, "F3010-900" gives "930810".
        sb.append("8");
        sb.append(tagName.substring(3, 5));
        return sb.toString();
      }
      
      sb.append("0");
      // For example, "F30" gives "9300  A".
      if (tagName.length() == 3)
      {
        sb.append("  A");
        return sb.toString();
      }
      if (tagName.endsWith("-BODY"))
      {
        // For example, "F30-BODY" gives "9300  B" and "F3010-BODY" gives "930010B".
        if (tagName.length() == 8)
        {
          sb.append("  ");
        }else{
          sb.append(tagName.substring(3, 5));
        }
        sb.append("B");
        return sb.toString();
      }
      
      if ((tagName.length() == 6) || (tagName.length() == 10))
      {
        // For example, "F30ABC" gives "9300  ABC".
        sb.append("  ").append(tagName.substring(3));
        return sb.toString();
      }
      if (tagName.length() == 5)
      {
        // For example, "F3010" gives "930010A"; other lengths fall through to the plain suffix.
        sb.append(tagName.substring(3)).append("A");
        return sb.toString();
      }
      sb.append(tagName.substring(3));

      return sb.toString();
    }

    // Linkage section
    if (tagName.equals("LINKAGE"))
    {
      // The key is ref padded with spaces to 7 characters; a null ref is appended as the text
      // "null".
      sb.append(ref);
      for (int i = sb.length(); i < 7; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    // Identification division (ID DIVISION)
    if (tagName.startsWith("API-COBOL"))
    {
      // Identification keys are "I  " plus a two-digit code plus any suffix, padded to 8, e.g.
      // "PROGRAM-ID" gives "I  10   ".
      sb.append("I  01").append(tagName.substring(9));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("BATCH"))
    {
      sb.append("I  05").append(tagName.substring(5));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("PROGRAM-ID"))
    {
      sb.append("I  10").append(tagName.substring(10));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("AUTHOR"))
    {
      sb.append("I  20").append(tagName.substring(6));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("DATE-COMPILED"))
    {
      sb.append("I  30");
      if (tagName.length() > 13) sb.append(tagName.substring(13));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    //Environment division
    if (tagName.startsWith("ENVIRONMENTDIV"))
    {
      // A bare "ENVIRONMENTDIV" gets "  0", giving "I  40  0".
      sb.append("I  40");
      if (tagName.length() > 14)
      {
        sb.append(tagName.substring(14));
      }else{
      	sb.append("  0");
      }
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("CONFIGURATION"))
    {
      // Configuration and input-output keys use the 100/101 prefixes followed by the name's
      // suffix, padded to 8.
      sb.append("100  ").append(tagName.substring("CONFIGURATION".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("SOURCE"))
    {
      sb.append("10000").append(tagName.substring("SOURCE".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("OBJECT"))
    {
      sb.append("10010").append(tagName.substring("OBJECT".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("SPECIAL-NAMES"))
    {
      sb.append("10020").append(tagName.substring("SPECIAL-NAMES".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    if (tagName.startsWith("IOSEC-FILECTRL"))
    {
      sb.append("101  ").append(tagName.substring("IOSEC-FILECTRL".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("SELECT-"))
    {
      sb.append("101").append(tagName.substring("SELECT-".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("IO-CONTROL"))
    {
      sb.append("10100").append(tagName.substring("IO-CONTROL".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }
    if (tagName.startsWith("RECEIVE-CTRL"))
    {
      sb.append("10190").append(tagName.substring("RECEIVE-CTRL".length()));
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    // Data section
    if (tagName.startsWith("DATADIV"))
    {
      // For example, "DATADIV" gives "160    0" and "DATADIV05" gives "160  05 ".
      sb.append("160  ");
      if (tagName.length() > 7) {
        sb.append(tagName.substring(7));
      }else{
        sb.append("  0");
      }
      for (int i = sb.length(); i < 8; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    // Data Names
    if (tagName.startsWith("W-"))
    {
      // Needs at least four characters. In the batch model both letters give 3, otherwise 7; in
      // the other model only the first character decides. For example, batch "W-AB10" gives
      // "3AB10D" and "W-1A10" gives "71A10D".
      String em = tagName.substring(2, 4);
      if (isBatchModel)
      {
        if (Character.isLetter(em.charAt(0)) && (Character.isLetter(em.charAt(1))))
        {
          sb.append("3");
        }else{
          sb.append("7");
        }
      }else{
        if (!Character.isLetter(em.charAt(0)))
        {
          sb.append("7");
        }else{
          sb.append("3");
        }
      }
      sb.append(em);
      sb.append(tagName.substring(4));
      sb.append("D");
      return sb.toString();
    }

    // Procedure Division
    if (tagName.startsWith("PROCEDURE-DIVISION"))
    {
      sb.append(ref);
      for (int i = sb.length(); i < 7; i++)
      {
        sb.append(" ");
      }
      return sb.toString();
    }

    // Program
    if (tagName.startsWith("J"))
    {
      // Needs at least five characters. For example, "J1234" gives "41234 " in batch and
      // "3AA200DE51234" otherwise.
      if (isBatchModel)
      {
        sb.append("4").append(tagName.substring(1, 5)).append(" ");
        return sb.toString();
      }

      sb.append("3AA200DE5").append(tagName.substring(1, 5));
      
      return sb.toString();
    }
    // Characters 1 and 2 must not both be blank. A final L, R or M maps to 1, 2 or 3; any other
    // final character adds nothing.
    if ((tagName.startsWith("I")) && (tagName.substring(1, 3).trim().length() > 0))
    {
      String y = "";
      // cas Instruction ( I c c x ) fait
      char lastIndex = tagName.charAt(tagName.length() - 1);
      if (lastIndex == 'L')
      {
        y = "1";
      }else{
        if (lastIndex == 'R')
        {
          y = "2";
        }else{
          if (lastIndex == 'M')
          {
            y = "3";
          }
        }
      }
      if (isBatchModel)
      {
        // The batch key drops the final character, e.g. "I10AL" gives "410A1".
        sb.append("4").append(tagName.substring(1, tagName.length() - 1)).append(y);
        return sb.toString();
      }
      // Non-batch keys embed ref followed by the suffix digit and characters 1 to 4 of the name.
      sb.append("3AA200DE ");
      sb.append(ref);
      sb.append(y).append(tagName.substring(1, 5));
      return sb.toString();
    }
    if (tagName.startsWith("N"))
    {
      // For example, "N3010" gives "930010A*", "N3010ABC" gives "930010A*ABC", "N30ABC" gives "930
      // A*ABC", and "N30" gives "930  A*".
      sb.append("9").append(tagName.substring(1, 3)).append("0");
      if ((tagName.length() == 5) || (tagName.length() == 8))
      {
        sb.append(tagName.substring(3, 5));
      }else{
        sb.append("  ");
      }
      sb.append("A*");
      if (tagName.length() == 8)
      {
        sb.append(tagName.substring(5));
      }else{
        if (tagName.length() == 6) sb.append(tagName.substring(3));
      }
      return sb.toString();
    }

    if ((ref != null) && (ref.equals("FILESEC")))
    {
      // Under FILESEC the key is the first five characters plus "  0", so the name needs at least
      // five characters.
      sb.append(tagName.substring(0, 5));
      sb.append("  0");
      return sb.toString();
    }
    // Default key: the name padded with spaces to 8; longer names are kept whole.
    sb.append(tagName);
    for (int i = sb.length(); i < 8; i++)
    {
      sb.append(" ");
    }

    return sb.toString();
  }

}
