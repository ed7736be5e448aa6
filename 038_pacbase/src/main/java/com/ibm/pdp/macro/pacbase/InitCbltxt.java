package com.ibm.pdp.macro.pacbase;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class InitCbltxt {

  /** The status list. */
  static List<IStatus> statusList = new ArrayList<IStatus>();

  /** The current index. */
  static int            currentIndex;

  /** The generated info writing. */
  static boolean  generatedInfoWriting;

  /** The text. */
  static StringBuilder  text;

  /** The Pacbase temporary values: [0] ident, [1] LV, [2] ACTION, [3] REF,
   * [4] comment text, [5] text to write, [6] type */
  static String[]       sbTemp;

  static String         memoName;
  
  static String         memoIdent;
  
  static String  memoDU;

  static boolean positiveLenghtText;

  /**
   * Instanciate 'colonial input stream' (cbltxt) from a pacbase source file (isf)
   * 
   * @param igi source file igi
   * @param cbltxt output file to write
   * @param name name of cbltxt output file to write
   * @return the status list
   */
  public static final List<IStatus> instanciateInputStream(IGeneratedInfo igi, String cbltxt, String name) {
    // A fresh list is made on each call. An empty list means the file was written.
    statusList = new ArrayList<IStatus>();

    try (FileOutputStream fos = new FileOutputStream(cbltxt);
        // No charset is given, so the platform default encoding is used.
        OutputStreamWriter os = new OutputStreamWriter(fos)) {
      os.write(fromIGIToCbltxt(igi));
      os.flush();

    } catch (FileNotFoundException e) {
      String mess = PdpMacroPacbaseLabels.FILE_NOT_FOUND + " " + name;
      statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
    } catch (IOException e) {
      String mess = "IOException: <" + cbltxt + ">";
      statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.pacbase", 0, mess, null));
    }
    return statusList;
  }

  /**
   * From a igi, evaluate a cbltxt file rebuilding
   * 
   * @param igi the igi built on isf
   * @return the string
   */
  public static final String fromIGIToCbltxt(IGeneratedInfo igi) {
    // Every static field is reset because the helpers keep state between tags in them. Two
    // conversions must not run at the same time.
    setGeneratedInfoWriting(false);

    currentIndex = 0;
    sbTemp = new String[7];
    positiveLenghtText = false;
    memoName = null;
    memoIdent = null;
    memoDU = null;
    text = new StringBuilder();
    visit(igi.getRootTag(), igi.getText().toString(), text);
 
    // Lines are cut at column 72, keeping only the DOT, COA or LV marker of the rest
    StringBuilder sb = new StringBuilder(text.length());
    // split drops trailing empty lines, and each kept line gets its "\r\n" back.
    String[] ls = text.toString().split("\r\n");
    for (int i = 0; i < ls.length; i++) {
    	if (ls[i].length() > 72) {
    		sb.append(ls[i].substring(0, 72));
    		// Only one marker is kept, tested in the order DOT, COA, LV. An 80-character line with
    		// "DOT" past column 72 becomes 72 characters plus "DOT".
    		if (ls[i].substring(72).indexOf("DOT") != -1) {
    			sb.append("DOT");
    		} else if(ls[i].substring(72).indexOf("COA") != -1) {
    			sb.append("COA");
    			
    		} else if(ls[i].substring(72).indexOf("LV") != -1) {
    			sb.append("LV");
    		}
    	} else {
    		sb.append(ls[i]);
    	}
    	sb.append("\r\n");
    }
     
    return sb.toString();

  }

  /**
   * Sets the generated info writing.
   * 
   * @param b the new generated info writing
   */
  private static final void setGeneratedInfoWriting(boolean b) {
    generatedInfoWriting = b;
  }

  /**
   * Compute ident column.
   * 
   * @param name the name
   * @param ref the ref
   * 
   * @return the string
   */
  private static final String computeIdentColumn(String name, String ref) {
    StringBuilder ident = new StringBuilder(6);
    if (isProcedureTag(name)) {
      ident = computeIdentColumnForProcedure(name, ident);
    } else {
      ident.append(computeIdentColumnForNoProcedure(name, ref));
    }
    // The ident column is always padded to 6 characters.
    for (int i = ident.length(); i < 6; i++) {
      ident.append(" ");
    }
    return ident.toString();
  }

  /**
   * Compute ident column for no procedure.
   * 
   * @param name the name
   * @param ref the ref
   * 
   * @return the string
   */
  private static final String computeIdentColumnForNoProcedure(String name, String ref) {
    // Order matters: IOSEC-FILECTRL and IO-CONTROL are tested before the one-letter "I" rule, so
    // they never fall into it.
    if (name.startsWith("FILESEC")) {
      return "B9999";

    } else if (name.startsWith("FDCLAUSE-")) {
      // The name needs at least 11 characters. "FDCLAUSE-AB" gives "B9*AB".
      return "B9*" + name.substring(9, 11);
    } else if (name.startsWith("API-COBOL")) {
      return "B__01";
    } else if (name.startsWith("BATCH")) {
      return "B__05";
    } else if (name.startsWith("PROGRAM-ID")) {
      return "B__10";
    } else if (name.startsWith("AUTHOR")) {
      return "B__20";
    } else if (name.startsWith("DATE-COMPILED")) {
      return "B__30";
    } else if (name.startsWith("ENVIRONMENTDIV")) {
      if (name.trim().equals("ENVIRONMENTDIV")) {
        return "B__40";
      } else {
        return "B400";
      }
    } else if (name.startsWith("CONFIGURATION")) {
      return "B00";
    } else if (name.startsWith("SOURCE")) {
      return "B0000";
    } else if (name.startsWith("OBJECT")) {
      return "B0010";
    } else if (name.startsWith("SPECIAL-NAMES")) {
      return "B0020";
    } else if (name.startsWith("IOSEC-FILECTRL")) {
      return "B01";
    } else if (name.startsWith("SELECT-")) {
      // "SELECT-AB" gives "B01AB".
      return new StringBuilder("B01").append(name.substring(7, 9)).toString();
    } else if (name.startsWith("IO-CONTROL")) {
      return "B0100";
    } else if (name.startsWith("RECEIVE-CTRL")) {
      return "B0190";
    } else if (name.startsWith("DATADIV")) {
      return "B60";
    } else if (name.startsWith("W-")) {
      // "W-AB" gives "WAB".
      return new StringBuilder(String.valueOf(name.charAt(0))).append(name.substring(2, 4)).toString();
    } else if (name.startsWith("J")) {
      return name.substring(0, 5);
    } else if (name.startsWith("I")) {
      if (name.charAt(1) == '$') {
        // After "I$", the name is kept without its last character.
        return name.substring(0, name.length() - 1);
      } else {
        if (name.charAt(4) == '$') {
          // A '$' at index 4 keeps six characters; otherwise five are kept.
          return name.substring(0, 6);
        } else
          return name.substring(0, 5);
      }
    } else if (name.startsWith("B  ")) {
      // Inner blanks become underscores, e.g. "B  05" gives "B__05".
      name = name.trim().replaceAll(" ", "_");
      if (name.length() < 6) {
        return name;
      }
    }

    // Any other name is cut to five characters.
    if (name.length() > 5) {
      return name.substring(0, 5);
    }
    return name;
  }

  /**
   * Compute ident column for procedure.
   * 
   * @param name the name
   * @param ident the ident
   * 
   * @return the string builder
   */
  private static final StringBuilder computeIdentColumnForProcedure(String name, StringBuilder ident) {
    if (isSubFunctionTag(name)) {
      ident.append(name.substring(0, 5));
    } else if (isFunctionTag(name)) {
      ident.append(name);
    } else if (isBodyTag(name) || isFNTag(name)) {
      // A dash at index 3 means a three-character function, e.g. "F10-BODY" gives "F10". Otherwise
      // five characters are kept.
      if (name.indexOf("-") == 3) {
        ident.append(name.substring(0, 3));
      } else {
        ident.append(name.substring(0, 5));
      }
    } else if (isDetail(name)) {
      // Details of 7 characters with '$' at index 5, or of 8 or 12 characters, take five
      // characters. Others take three.
      if ((name.length() == 7 && name.charAt(5) == '$') || name.length() == 8 || name.length() == 12) {
        ident.append(name.substring(0, 5));
      } else {
        ident.append(name.substring(0, 3));
      }
    } else if (isCommentTag(name)) {
      // The leading 'N' becomes 'F', e.g. "N10" gives "F10".
      ident.append("F");
      ident.append(name.substring(1));
    }
    return ident;
  }

  /**
   * Instanciate memo infos (from variable sbTemp).
   * 
   * @return the string builder
   */
  private static final StringBuilder instanciateMemoInfos() {
    StringBuilder sbTag = new StringBuilder();

    if (positiveLenghtText) {
      sbTag.append("\r\n");
    }
    if (sbTemp[0] != null && sbTemp[0].length() > 0) {
      sbTag.append(sbTemp[0]);
      sbTag.append("\r\n");
    }
    StringBuilder StLineNumber = new StringBuilder(6);
    if (memoName.length() > 8) {
      // Names longer than 8 take characters 5-7 and 9 onward, e.g. "F10AA100$X" gives "100X".
      // Names of 7 or 8 characters take 5 onward, and shorter names take 3 onward.
      StLineNumber.append(memoName.substring(5, 8) + memoName.substring(9));
    } else {
      if (memoName.length() > 6) {
        StLineNumber.append(memoName.substring(5));
      } else {
        StLineNumber.append(memoName.substring(3));
      }
    }
    for (int i = StLineNumber.length(); i < 6; i++) {
      StLineNumber.append(" ");
    }

    sbTag.append(StLineNumber);

    if (sbTemp[4] != null && sbTemp[4].length() > 0) {
      sbTag.append(sbTemp[4].trim());
      sbTag.append("\r\n");
      for (int i = 0; i < 6; i++) {
        sbTag.append(" ");
      }
    }
    if ((sbTemp[1] != null && sbTemp[1].length() > 0) || (sbTemp[2] != null && sbTemp[2].length() > 0)
        || (sbTemp[3] != null && sbTemp[3].length() > 0)) {
      // The star opens the keyword list (type, LV=, ACTION=, REF=) written after it.
      sbTag.append("*");
    }

    // The type "BL" and types starting with '*' are not written.
    if (sbTemp[6] != null && !sbTemp[6].equals("BL") && sbTemp[6].charAt(0) != '*') {
      sbTag.append(sbTemp[6]);
      sbTag.append(" ");
    }

    if (sbTemp[1] != null && sbTemp[1].length() > 0) {
      sbTag.append(sbTemp[1]);
      sbTag.append(" ");
    }

    if (sbTemp[2] != null && sbTemp[2].length() > 0) {
      sbTag.append(sbTemp[2]);
      sbTag.append(" ");
    }

    if (sbTemp[3] != null && sbTemp[3].length() > 0) {
      sbTag.append(sbTemp[3]);
    }

    if (sbTemp[5] != null && sbTemp[5].length() > 0) {
      sbTag.append("\r\n");
      String[] ls = sbTemp[5].split("\r\n");
      for (int i = 0; i < ls.length; i++) {
        // Blank lines and lines starting with the "*" + 'î' marker are dropped.
        if ((ls[i].trim().length() > 0) && (!ls[i].trim().startsWith("*"+'î'))) {
          if (i == 0) {
            sbTag.append(ls[i]);
          } else {
            sbTag.append("\r\n");
            boolean IsTraitement = false;
            if (ls[i].trim().length() > 0) {
              // A line ending with T closes the processing
              if (ls[i].trim().charAt(ls[i].trim().length() - 1) == 'T') {
                IsTraitement = true;
              }
            }
            if (IsTraitement) {
              // The trimmed line number, written twice, takes the place of the first six columns.
              sbTag.append(StLineNumber.toString().trim());
              sbTag.append(StLineNumber.toString().trim());
              sbTag.append(ls[i].substring(6));
            } else {
              sbTag.append(ls[i]);
            }
          }
        }
      }
    }
    // sbTemp is replaced after each write so the infos of one tag never reach the next.
    sbTemp = new String[7];
    return sbTag;
  }

  /**
   * Instanciate tag.
   * 
   * @param name the name
   * @param action the action
   * @param level the level
   * @param ref the ref
   * @param categ the categ
   * @param type the type
   * 
   * @return the string
   */
  private static final String instanciateTag(String name, String action, String level, String ref, String categ,
      String type) {
    // Set first, because instanciateText and instanciateTextForProcedure read memoName to decide
    // how the text after this tag is written.
    memoName = name;
    StringBuilder sbTag = new StringBuilder();

    String ident = computeIdentColumn(name, ref);

    if (isProcedureTag(name)) {
      // The ident is written only when it differs from the previous tag's ident, so consecutive
      // tags sharing an ident share one ident line.
      if (!ident.equals(memoIdent)) {
        if (!isFNTag(name)) {
          if (isProcedureTag(name)) {
            // Procedure tags write nothing here. Their ident, level, action, ref and type wait in
            // sbTemp until their text arrives.
            memoInfoForFutureInstanciateTag(name, ident, action, level, ref, categ, type);
          } else {
            sbTag.append(ident);
            sbTag.append("\r\n");
          }
        }
      }
    } else {
      if ((name.charAt(0) == 'I' || name.charAt(0) == 'J') && ref != null && ref.trim().length() > 0) {
        // ref written later on the line of the tag
        sbTemp[3] = ref;
      }
      if (!ident.equals(memoIdent)) {
        if (memoIdent != null) {
          sbTag.append("\r\n");
        }
        sbTag.append(ident);
        // pad to 6 columns
        for (int i = sbTag.length(); i < 6; i++) {
          sbTag.append(" ");
        }
        if (action != null && action.equals("R")) {
          sbTag.append("*ACTION=R");
          // Clearing memoName makes instanciateText return "" until the next tag, so the text
          // under an ACTION=R tag is not written.
          memoName = null;
        }
      }
    }
    memoIdent = ident;
    return sbTag.toString();
  }

  /**
   * Memo infos for future instanciate tag in class variable sbTemp
   * 
   * @param name the name
   * @param ident the ident
   * @param action the action
   * @param level the level
   * @param ref the ref
   * @param categ the categ
   * @param type the type
   */
  private static final void memoInfoForFutureInstanciateTag(String name, String ident, String action, String level,
      String ref, String categ, String type) {
    // Comment tags stash nothing. Their text goes to sbTemp[4] instead.
    if (!isCommentTag(name)) {
      sbTemp[0] = ident;
      if (level != null && level.trim().length() > 0) {
        sbTemp[1] = "LV=" + level;
      }
      if (action != null && action.trim().length() > 0) {
        sbTemp[2] = "ACTION=" + action;
      }
      if (ref != null && ref.trim().length() > 0) {
        sbTemp[3] = "REF=" + ref;
      }
      // F35 functions with action *P and category A keep only the first word of the ref
      if (name.startsWith("F35") && "*P".equals(action) && "A".equals(categ) && ref != null && ref.indexOf(" ") != -1) {
        // Only the text before the first blank is kept, e.g. "ABC DEF" gives "REF=ABC". A ref
        // without a blank stays whole.
        sbTemp[3] = "REF=" + ref.substring(0, ref.indexOf(" ")).trim();
      }
      if (type != null && type.trim().length() > 0) {
        sbTemp[6] = type;
      }
    }
  }

  /**
   * Checks if is procedure tag.
   * 
   * @param name the name
   * 
   * @return true, if is procedure tag
   */
  private static final boolean isProcedureTag(String name) {
    // All 'N' names are procedure tags, and so are 'F' names except those starting with FILESEC
    // and FDCLAUSE-.
    if ((name.charAt(0) == 'F' && !name.startsWith("FILESEC") && !name.startsWith("FDCLAUSE-"))
        || name.charAt(0) == 'N') {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks if is body tag.
   * 
   * @param name the name
   * 
   * @return true, if is body tag
   */
  private static final boolean isBodyTag(String name) {
    return name.endsWith("-BODY");
  }

  /**
   * Checks if is gT tag.
   * 
   * @param name the name
   * 
   * @return true, if is gT tag
   */
  private static final boolean isGTTag(String name) {
    if (name.endsWith("-900") && name.length() != 12) {
      // The result depends on the type stashed in sbTemp[6], so a "-900" name counts as GT or not
      // depending on the tag in progress. The function, sub-function and detail checks inherit
      // this.
      if ((sbTemp[6] == null || !sbTemp[6].equals("DO"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks if is fN tag.
   * 
   * @param name the name
   * 
   * @return true, if is fN tag
   */
  private static final boolean isFNTag(String name) {
    return name.endsWith("-FN");
  }

  /**
   * Checks if is comment tag.
   * 
   * @param name the name
   * 
   * @return true, if is comment tag
   */
  private static final boolean isCommentTag(String name) {
    if (name.charAt(0) == 'N') {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks if is a function tag: a procedure tag of length 3 that is no comment, body, GT or FN tag.
   * 
   * @param name the name
   * 
   * @return true, if is function tag
   */
  private static final boolean isFunctionTag(String name) {
    if (isProcedureTag(name) && !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) && !isFNTag(name)
        && name.length() == 3) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks if is a sub function tag: a procedure tag of length 5 that is no comment, body, GT or FN tag.
   * 
   * @param name the name
   * 
   * @return true, if is sub function tag
   */
  private static final boolean isSubFunctionTag(String name) {
    if (isProcedureTag(name) && !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) && !isFNTag(name)
        && name.length() == 5) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks if is a detail: a procedure tag of length 6 or more that is no comment, body, GT or FN tag.
   * 
   * @param name the name
   * 
   * @return true, if is detail
   */
  private static final boolean isDetail(String name) {
    if (isProcedureTag(name) && !isCommentTag(name) && !isBodyTag(name) && !isGTTag(name) && !isFNTag(name)
        && name.length() >= 6) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Instanciate text.
   * 
   * @param initialText the text
   * @return the string
   */
  private static final String instanciateText(String initialText) {
    // A null memoName, meaning no tag yet or an ACTION=R tag, drops the text.
    if (memoName == null) {
      return "";
    }
    String text = null;
    // The two-character marker is swapped for "*!" of the same width, so columns after it stay
    // put. Later steps look for "*!".
    if (initialText.indexOf("*" + '\u00f4') != -1) {
      StringBuilder sb = new StringBuilder();
      String[] ls = initialText.split("\r\n");
      for (int i=0; i<ls.length; i++) {
        if (ls[i].indexOf("*" + '\u00f4') != -1) {
          sb.append(ls[i].substring(0, ls[i].indexOf("*" + '\u00f4')));
          sb.append("*!");
          sb.append(ls[i].substring(ls[i].indexOf("*" + '\u00f4') + 2));
        } else {
          sb.append(ls[i]);
        }
        sb.append("\r\n");
      }
      text = sb.toString();
    } else {
      text = initialText;
    }

    if (isProcedureTag(memoName)) {
      return instanciateTextForProcedure(text);
    } else {
      return instanciateTextForNoProcedure(text);
    }
  }

  /**
   * Instanciate text for no procedure.
   * 
   * @param text the text
   * 
   * @return the string
   */
  private static final String instanciateTextForNoProcedure(String text) {
    StringBuilder sbText = new StringBuilder();
    sbText.append("\r\n");
    if (sbTemp[3] != null) {
      sbText.append(sbTemp[3]);
      sbTemp[3] = null;
    } else {
      sbText.append(memoName.substring(memoName.length() - 3));
    }
    String[] ls = text.split("\r\n");
    for (int i = 0; i < ls.length; i++) {
      if ((ls[i].trim().length() > 0) && (!ls[i].trim().startsWith("*"+'î'))) {
        if (i == 0) {
          for (int j = sbText.toString().trim().length(); j < 6; j++) {
            sbText.append(" ");
          }
          // The leading "\r\n" counts for two, so this skips as many text columns as the prefix
          // takes. A 6-column prefix gives sbText length 8 and substring(6), dropping the first
          // six columns of the line.
          sbText.append(ls[i].substring(sbText.length() - 2));
        } else {
          sbText.append("\r\n");
          sbText.append(ls[i]);
        }
      }
    }
    return sbText.toString();
  }

  /**
   * Instanciate text for procedure.
   * 
   * @param text the text
   * 
   * @return the string
   */
  private static final String instanciateTextForProcedure(String text) {

    StringBuilder sbText = new StringBuilder();
    if (isCommentTag(memoName)) {
      sbTemp[4] = text.trim();
    } else if (isDetail(memoName)) {
      // Test pour EXIT positionné trop loin (>= 13 caracteres [7]-1 [1-72]
      String[] ls = text.split("\r\n");
      if (ls.length > 1 && ls[0].trim().length() > 13 && ls[0].indexOf("EXIT.") != -1) {
        // the EXIT. is replaced by blanks
        StringBuilder sb = new StringBuilder();
        int idx = text.indexOf("EXIT");
        sb.append(text.substring(0, idx));
        // Five blanks replace the five characters "EXIT.", so later columns keep their position.
        for (int i = 0; i < 5; i++) {
          sb.append(" ");
        }
        sb.append(text.substring(idx + 5));
        text = sb.toString();
        ls = text.split("\r\n");
      }
      if (text.endsWith("\r\n")) {
        text = text.substring(0, text.lastIndexOf("\r\n"));
      }
      if (sbTemp[6] != null) {
        // the IF keyword is replaced by blanks, keeping its column
        if (sbTemp[6].equals("IT") || sbTemp[6].equals("DW")) {

          int indice = text.indexOf(" IF ");
          StringBuilder sbSpace = new StringBuilder();
          for (int i = 0; i < indice; i++) {
            sbSpace.append(" ");
          }
          // The text before " IF " is blanked too, and the keyword becomes four blanks, so only
          // what follows it remains, in the same columns.
          sbTemp[5] = sbSpace.toString() + text.substring(indice).replace(" IF ", "    ");
        } else if (sbTemp[6].equals("DU")) {
          StringBuilder sbPartText = new StringBuilder();
          int indice = 0;
          for (int i = 0; i < ls.length; i++) {
            if (ls[i].trim().startsWith("*!") || ls[i].trim().startsWith("*" + 'î')) {
              sbPartText.append(ls[i]);
              sbPartText.append("\r\n");
            }
            if (ls[i].trim().charAt(0) == 'F' && ls[i].trim().indexOf("-A.") != -1) {
              indice = i;
              break;
            }
          }
          sbPartText.append(ls[indice + 1]);
          sbTemp[5] = sbPartText.toString();
          // memoDU keeps the first five characters of the "-A." line plus a dash, e.g. "F10BB-A."
          // gives "F10BB-". A later detail text drops the lines that reference this label.
          memoDU = ls[indice].trim().substring(0, 5) + "-";

        } else if (sbTemp[6].charAt(0) == 'D') {
          // the first line is dropped
          sbTemp[5] = text.toString().substring(text.indexOf("\r\n") + 2);
          if (sbTemp[6].equals("DC") || sbTemp[6].equals("DI") || sbTemp[6].equals("DV")) {
            // DC, DI and DV types are not written back
            sbTemp[6] = null;
          }
        }
        else if (sbTemp[6] != null) {
          if (ls.length > 1) {
            StringBuilder sb = new StringBuilder(text.length());
            // only the first end-of-processing line gets the line number
            boolean caseOfOK = false;
            for (int i = 0; i < ls.length; i++) {
              // first line: keep the text from column 13
              if (i == 0) {
                // activation si le libellé entre 12 et 72 contient autre
                // chose qu'un blanc
                int end = ls[i].length();
                if (end > 72) end = 72;
                if (ls[i].substring(13, end).trim().length() > 0) {
                  sb.append(ls[i].substring(13));
                  sb.append("\r\n");
                }
              }
              // a line ending with T closes the processing
              else if (ls[i].trim().length() > 0) {
                if (ls[i].trim().charAt(ls[i].trim().length() - 1) == 'T') {
                  if (!caseOfOK) {
                    // The first closing line gets the number twice, e.g. "F10AA10" gives "10" then
                    // "10", with a blank between them when the number has two characters. Later
                    // closing lines get six blanks instead.
                    if (memoName.length() > 6) {
                      sb.append(memoName.substring(5));
                      if (memoName.substring(5).length() == 2) {
                        sb.append(" ");
                      }
                      sb.append(memoName.substring(5));
                      caseOfOK = true;
                    } else {
                      sb.append(memoName.substring(3));
                      if (memoName.substring(3).length() == 2) {
                        sb.append(" ");
                      }
                      sb.append(memoName.substring(3));
                      caseOfOK = true;
                    }
                  }
                  else {
                   sb.append("      ");
                  }
                  sb.append(ls[i].substring(6));
                }
                // Pas de remplacement pour les commentaires
                else {
                  sb.append(ls[i]);
                  sb.append("\r\n");
                }
              }
              // Pas de remplacement pour les commentaires
              else {
                sb.append(ls[i]);
                sb.append("\r\n");
              }
            }
            sbTemp[5] = sb.toString();
          }
        } else if (text.indexOf("*!") != -1 && ls.length > 1) {
          StringBuilder sb = new StringBuilder(text.length());
          for (int i = 0; i < ls.length; i++) {
            // first line: keep the text from column 13
            if (i == 0) {
              // activation si le libellé entre 12 et 72 contient autre
              // chose qu'un blanc
              if (ls[i].substring(13, 72).trim().length() > 0) {
                sb.append(ls[i].substring(13));
                sb.append("\r\n");
              }
            } else {
              sb.append(ls[i]);
              sb.append("\r\n");
            }
          }
          sbTemp[5] = sb.toString();
        }
      }
      // Without a stashed level, the text is written out here. With one, instanciateMemoInfos
      // writes the stashed infos followed by sbTemp[5].
      if (sbTemp[1] == null || sbTemp[1].length() <= 0) {
        if (positiveLenghtText) {
          sbText.append("\r\n");
        }

        if (sbTemp[0] != null && sbTemp[0].length() > 0) {
          sbText.append(sbTemp[0]);
          sbText.append("\r\n");
          sbTemp[0] = null;
        }
        StringBuilder StLineNumber = new StringBuilder(6);
        ls = text.split("\r\n");
        boolean firstIsCondition = false;
        firstIsCondition = ls[0].trim().length() > 0 && ls[0].trim().charAt(ls[0].trim().length() - 1) == 'C';
        // Line number from memoName: length 10 takes characters 3-5 and 7 onward, and length 12
        // takes 5-7 and 9 onward, skipping the separator between them.
        if (memoName.length() == 10) {
          StLineNumber.append(memoName.substring(3, 6) + memoName.substring(7));
        } else if (memoName.length() == 12) {
          StLineNumber.append(memoName.substring(5, 8) + memoName.substring(9));
        } else if (memoName.length() > 6) {
          // Unless the first line ends with 'C', the number is written twice, with the first copy
          // padded to 3 columns: "F10AA10" gives "10 10 ".
          if (!firstIsCondition) {
            StLineNumber.append(memoName.substring(5));
            for (int i = StLineNumber.length(); i < 3; i++) {
              StLineNumber.append(" ");
            }
            StLineNumber.append(memoName.substring(5));
          } else {
            StLineNumber.append(memoName.substring(5));
          }
        } else {
          if (!firstIsCondition) {
            StLineNumber.append(memoName.substring(3));
            for (int i = StLineNumber.length(); i < 3; i++) {
              StLineNumber.append(" ");
            }
            StLineNumber.append(memoName.substring(3));
          } else {
            StLineNumber.append(memoName.substring(3));
          }
        }
        for (int i = StLineNumber.length(); i < 6; i++) {
          StLineNumber.append(" ");
        }
        sbText.append(StLineNumber);

        String memoCondition = "";
        String currentCondition = "";
        if (memoDU != null) {
          if (text.indexOf(memoDU) != -1) {
            // the lines referencing the DU function label are removed
            String[] newls = new String[ls.length];
            int indice = 0;
            for (int i=0; i<ls.length; i++) {
              if (ls[i].indexOf(memoDU) == -1) {
                newls[indice] = ls[i];
                indice++;
              }
            }
            ls = Arrays.copyOf(newls, indice);
            memoDU = null;
          }
          boolean sStarComment = (!firstIsCondition && text.length() > 0 && text.trim().charAt(0) == '*' && text.charAt(6) == '*') ?
              true : false;
          // memoDU is kept only while InitCblgenFromCbltxt.NextSentenceNecessary returns true for
          // this text.
          if (!InitCblgenFromCbltxt.NextSentenceNecessary(text, sStarComment)) {
            memoDU = null;
          }
        }
        
        for (int i = 0; i < ls.length; i++) {
          if ((ls[i].trim().length() > 0) && (!ls[i].trim().startsWith("*"+'î'))) {
            // Columns from 75 hold the condition of the line. It is compared with the condition of
            // the previous kept line.
            if (ls[i].length() > 75) {
              currentCondition = ls[i].substring(75).trim();
            }
            // first line: the line number is replaced
            if (i == 0) {
              // The first six columns are dropped because the line number was already written
              // before this line.
              sbText.append(ls[i].substring(6));
            }
            else if (currentCondition.equals(memoCondition)) {
              sbText.append("\r\n");
              sbText.append(ls[i]);

            } else
            // a change of condition repeats the line number
            {
              sbText.append("\r\n");
              sbText.append(StLineNumber.toString().trim());
              sbText.append(StLineNumber.toString().trim());
              sbText.append(ls[i].substring(6));
            }
            memoCondition = currentCondition;
          }
        }
      } else {
        sbText.append(instanciateMemoInfos());
      }
    }
    return sbText.toString();
  }

  /**
   * Visit recursively the tag tree.
   * 
   * @param tag the tag
   * @param allText the whole generated text
   * @param text the text
   * 
   * @return the string builder
   */
  private static final StringBuilder visit(IGeneratedTag tag, String allText, StringBuilder text) {
    // The first call, for the root, only switches the flag on, so the root writes no tag line. Its
    // children do.
    if (!generatedInfoWriting) {
      setGeneratedInfoWriting(true);
    } else {
      String action = tag.getProperty("action"); // $NON-NLS-1$

      String level = tag.getProperty("level"); // $NON-NLS-1$
      String ref = tag.getProperty("ref"); // $NON-NLS-1$
      if (ref != null &&
          // no blank in the first four characters
          ref.trim().length() > 4 &&
          ref.substring(0, 4).indexOf(" ") == -1 &&
          ref.charAt(4) != ' ' &&
          action != null && action.charAt(0) == '*' &&
          tag.getName().substring(0, 3).equals("F80")) {
        // the fifth character is replaced by a blank
        StringBuilder sb = new StringBuilder(ref.length());
        sb.append(ref.substring(0, 4));
        sb.append(" ");
        sb.append(ref.substring(5));
        ref = sb.toString();
      }
      if (ref != null && tag.getName().substring(0, 3).equals("F20") && ref.trim().length() > 6 &&
          ref.substring(0, 6).indexOf(" ") == -1 && !ref.trim().equals("$$$$ERR")) {
        // only the first six characters are kept, followed by a blank
        StringBuilder sb = new StringBuilder(ref.length());
        sb.append(ref.substring(0, 6));
        sb.append(" ");
        ref = sb.toString();
      }
      // Calcul de la Ligne de Traitement pour les fonctions actions en consultation ACTION=R
      if ("*R".equals(action) && (ref == null || ref.trim().length() == 0)) {
        // Rajout forcé de la ref=HELP
        if (tag.getName().equals("F8095")) {
          ref = "HELP";
        }
        // Rajout forcé de la ref=LE00
        if (tag.getName().equals("F8098")) {
          ref = "LE00";
        }
        // Rajout forcé de la ref=OKKO
        if (tag.getName().equals("F8099")) {
          ref = "OKKO";
        }
        // F81 functions drop action and ref
        if (tag.getName().substring(0, 3).equals("F81")) {
          action = null;
          ref = null;
        }
      }
      String categ = tag.getProperty("categ"); // $NON-NLS-1$
      String type = tag.getProperty("type"); // $NON-NLS-1$
      // LINKAGE, PROCEDURE-DIVISION and names ending with SUP write no tag line, but their text
      // and children are still visited.
      if (!tag.getName().equals("LINKAGE") && !tag.getName().equals("PROCEDURE-DIVISION")
          && !tag.getName().endsWith("SUP")) {

        // a blank is inserted before the last $ of the name
        String sort = tag.getProperty("sort"); // $NON-NLS-1$
        String name = tag.getName();
        // Only sort keys starting with '9' change the name. With " $" at columns 6-7 of the sort
        // key, "F10AA$10" becomes "F10AA $10".
        if (sort != null && sort.charAt(0) == '9') {

          if (sort.length() > 8 && sort.substring(6, 8).equals(" $")) {
            int i = name.lastIndexOf("$");
            StringBuilder sb = new StringBuilder(name.length()+1);
            sb.append(name.substring(0, i));
            sb.append(" ");
            sb.append(name.substring(i));
            name = sb.toString();
          }
          // sort key with $ at position 6: the name is padded with a blank
          if (sort.trim().length() == 8 && sort.charAt(6) == '$') {
            name += " ";
          }
        }
        text.append(instanciateTag(name, action, level, ref, categ, type));
      }
      if (text.length() > 0) {
        // Once set, positiveLenghtText stays true, and each later tag starts on a fresh line.
        positiveLenghtText = true;
      }
    }
    // currentIndex marks how far allText has been written. The text before each child goes through
    // instanciateText first.
    currentIndex = tag.getBeginIndex();
    Iterator<IGeneratedTag> it = tag.sons();
    if (it.hasNext()) {
      while (it.hasNext()) {
        IGeneratedTag childTag = it.next();
        if (currentIndex < childTag.getBeginIndex()) {
          text.append(instanciateText(allText.substring(currentIndex, childTag.getBeginIndex())));
          if (text.length() > 0) {
            positiveLenghtText = true;
          }
          currentIndex = childTag.getBeginIndex();
        }
        visit(childTag, allText, text);
        // Moved to the child's end so the child's text is not written again.
        currentIndex = childTag.getEndIndex();
      }
      if (currentIndex < tag.getEndIndex()) {
        text.append(instanciateText(allText.substring(currentIndex, tag.getEndIndex())));
        if (text.length() > 0) {
          positiveLenghtText = true;
        }
        currentIndex = tag.getEndIndex();
      }

    } else {
      if (!(tag instanceof NodeRootTag)) {
        // Leaves read their text from their own generated info. A NodeRootTag leaf writes nothing.
        text.append(instanciateText(tag.getGeneratedInfo().getText()
            .subSequence(tag.getBeginIndex(), tag.getEndIndex()).toString()));
        if (text.length() > 0) {
          positiveLenghtText = true;
        }
        currentIndex = tag.getEndIndex();
      }
    }
    return text;
  }
}
