/*
 * Computes a comparison key string (compareSort) for a server-program node from its sort, msp,
 * ref, action, level and LogicalView properties. The node constructor sets forStar first, then
 * fills the ten-slot result array by one of several routes: slicing the sort string, decoding ref
 * tokens through the INDEX_PATTERNS/TABLE pair with MessageFormat and the keyword rules, or the
 * fixed rules for sorts starting with 980 or 981. Every route ends in setCompareSort. For msp or
 * clean-mode objects, setCompareSort lays the slots into 19 fixed columns; otherwise it pads the
 * raw sort. It then appends a star character and, for some msp nodes, characters taken from the
 * sort. The G3..GB getters expose the slots afterwards.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.pacbase.extension.Ebcdic;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Modeling server programs sort computation
 */
public class PacbaseCSServerSort
{
  /** Pdp copyright tag */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" 
      + "5725-H03\n" 
      + "(C) Copyright Sample Vendor 2010, 2019.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or " 
      + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /** sort function */
  boolean findSortForClean = false;

  /** Node tag */
  PacbaseNodeTag pnTag;
  
  /** Sort */
  String sort;
  
  /** msp attribute */
  String msp;
  
  /** References */
  ArrayList<String> alReferences = new ArrayList<String>();
  
  /** compare sort */
  final static int G3 = 0;

  /**
   * G3 to GB are slot numbers 0 to 9 of result and double as MessageFormat argument numbers in
   * INDEX_PATTERNS, so {5} in a pattern lands in result[G8]. setCompareSort writes a leading 9,
   * then G3 at column 1, G4 at 2, G5 at 4, G6 at 7, G7 at 8, G8 at 10, G9 at 11, G0 at 14, GA at
   * 15 and GB at 16, padding each up to the next column.
   */
  final static int G4 = 1;

  final static int G5 = 2;

  final static int G6 = 3;

  final static int G7 = 4;

  final static int G8 = 5;

  final static int G9 = 6;

  final static int G0 = 7;

  final static int GA = 8;

  final static int GB = 9;

  /**
   * Single character placed at column 19 of the key. The node constructor sets it through
   * setForStar before any slot computation, because specificResultsForStarP and setCompareSort
   * both read it; a blank value makes setCompareSort take the parent's character instead.
   */
  String forStar;
  
  /**
   * Ten slots indexed by G3..GB. initResult resets them to empty strings at the start of each
   * computation; after the no-arg constructor they stay null until getReferences, getIndexForF80
   * or getIndexForF81 runs.
   */
  String[] result = new String[10];

  /**
   * Output of the last setCompareSort call: 19 columns, one star character, then optional extra
   * characters described there.
   */
  String compareSort;

  /**
   * One shared formatter; getIndexForReferences calls applyPattern on it before each parse.
   */
  private static final MessageFormat MESSAGE_FORMAT = new MessageFormat("");

  /**
   * 
   * Constants with the index patterns
   * 
   */
  static final HashMap<String, String> INDEX_PATTERNS = new HashMap<String, String>();

  /**
   * Each key is a reference token; its pattern names the result slots that receive, in order, the
   * comma-separated values stored under the same key in TABLE. Every key here has a TABLE entry
   * with exactly as many values as the pattern has arguments. Tokens absent from this map go to
   * getIndexForSpecificReferences.
   */
  static
  {
    INDEX_PATTERNS.put("SECTION","{0},{1},{5}");
    INDEX_PATTERNS.put("FSERVER","{0},{3},{5}");
    INDEX_PATTERNS.put("STRVIEW","{4},{5}");
    INDEX_PATTERNS.put("BEG","{4},{5},{6},{7},{8}");
    INDEX_PATTERNS.put("SQLW","{0},{3},{5},{6}");
    INDEX_PATTERNS.put("SQLD","{0},{3},{5},{6}");
    INDEX_PATTERNS.put("BEGV","{0},{1},{2},{3},{4},{5}");
    INDEX_PATTERNS.put("CHUP","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("LOCK","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("UNLK","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("USER","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("ERRV","{0},{1},{2},{3},{4},{5}");
    INDEX_PATTERNS.put("ENDV","{0},{1},{2},{3},{4},{5}");
    INDEX_PATTERNS.put("END","{0},{3},{5}");
    INDEX_PATTERNS.put("CCNX","{0},{3},{4}");
    INDEX_PATTERNS.put("DCNX","{0},{3},{4}");
    INDEX_PATTERNS.put("TRDT","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("CHKD","{0},{1},{2},{3},{4},{5}");
    INDEX_PATTERNS.put("OPEN","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("CLOS","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("SYNC","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("TRER","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("TRVW","{0},{1},{2},{3},{4}");
    INDEX_PATTERNS.put("SLCT","{0},{1},{2},{4}");
    INDEX_PATTERNS.put("USRS","{0},{1},{2},{4}");
    INDEX_PATTERNS.put("CATA","{5},{6}");
    INDEX_PATTERNS.put("CATR","{5},{6}");
    INDEX_PATTERNS.put("CATT","{5},{6}");
    INDEX_PATTERNS.put("CATZ","{5},{6}");
    // A single-argument pattern receives the whole value, so GEG lands in result[G9] as one
    // three-character field.
    INDEX_PATTERNS.put("SRVE","{6}");
    INDEX_PATTERNS.put("SRVL","{6}");
    INDEX_PATTERNS.put("SRVM","{6}");
    INDEX_PATTERNS.put("SRVT","{6}");
    INDEX_PATTERNS.put("SRVX","{6}");
    INDEX_PATTERNS.put("SRVA","{6}");
    INDEX_PATTERNS.put("REPET","{7},{8}");
    INDEX_PATTERNS.put("INIT","{7},{8}");
    INDEX_PATTERNS.put("TRCS","{7},{8}");
    INDEX_PATTERNS.put("TRAN","{7},{8}");
    INDEX_PATTERNS.put("DONE","{7},{8}");
    INDEX_PATTERNS.put("ALIM","{6},{7},{8}");
    INDEX_PATTERNS.put("CALL","{6},{7},{8}");
    INDEX_PATTERNS.put("ERRS","{6},{7},{8}");
  }

  /**
   * Values spread into slots through the matching INDEX_PATTERNS entry; specificParameters
   * replaces $1 and $2 with pieces of the logical view and $3 with a code chosen from the CAT
   * tokens present, and may override other values.
   */
  static final HashMap<String, String> TABLE = new HashMap<String, String>();

  static
  {
    // Trace with no earlier tokens: pattern {0},{1},{5} parses this into result[G3]=H,
    // result[G4]=0A and result[G8]=B, leaving the other slots as they were.
    TABLE.put("SECTION","H,0A,B"); // H G3 0A G5 B G6
    TABLE.put("FSERVER", "I,G,B");
    TABLE.put("STRVIEW", "C, ");
    TABLE.put("BEG", "C,9,999,9,9");
    TABLE.put("SQLW", "J,G,C,G");
    TABLE.put("SQLD", "J,G,D,G"); //J WORKER View_Name CG CG
    TABLE.put("BEGV", "K,$1,$2,G,BB,G");
    TABLE.put("CHUP", "K,$1,$2,G,GG");
    TABLE.put("LOCK", "K,$1,$2,G,LG");
    TABLE.put("UNLK", "K,$1,$2,G,NG");
    TABLE.put("USER", "K,$1,$2,G,UG");
    TABLE.put("ERRV", "K,$1,$2,G,V,G");
    TABLE.put("ENDV", "K,$1,$2,G,W,G");
    TABLE.put("END", "M,G,B");
    TABLE.put("CCNX", "O,B,G");
    TABLE.put("DCNX", "O,C,G");
    TABLE.put("TRDT", "O,$1,$2,D,G"); //O View_Name Occurrence # D CG CG
    // Because argument 3 sets G6 to H, specificParameters treats the later arguments specially: $3
    // becomes G plus the first CAT letter found (A, R, T, Z priority, else G and a space), and the
    // final G stays G only when a CAT token is present, else it becomes empty.
    TABLE.put("CHKD", "O,$1,$2,H,$3,G");//O View_Name Occurrence # H CNLR, CNDC, CNXX CG 
    TABLE.put("OPEN", "O,$1,$2,O,G");
    TABLE.put("CLOS", "O,$1,$2,P,G");
    TABLE.put("SYNC", "O,$1,$2,S,G");
    TABLE.put("TRER", "O,$1,$2,T,G");
    TABLE.put("TRVW", "O,$1,$2,V,G");
    TABLE.put("SLCT", "S,$1,$2,G");
    TABLE.put("USRS", "T,$1,$2,G");
    TABLE.put("CATA", "A,G"); //A TABA CG
    TABLE.put("CATR", "R,G"); //R TABR CG
    TABLE.put("CATT", "T,G"); //T TABT CG
    TABLE.put("CATZ", "Z,G"); //Z TABZ CG
    TABLE.put("SRVE", "GEG");
    TABLE.put("SRVL", "GLG");
    TABLE.put("SRVM", "GMG");
    TABLE.put("SRVT", "GTG");
    TABLE.put("SRVX", "GXG");
    TABLE.put("SRVA", "GAG");
    TABLE.put("REPET", "I,G");
    TABLE.put("INIT", "I,G");
    TABLE.put("TRCS", "K,G");
    TABLE.put("TRAN", "R,G");
    TABLE.put("DONE", "X,G");
    TABLE.put("ALIM", "G,A,G");
    TABLE.put("CALL", "G,C,G");
    TABLE.put("ERRS", "G,E,G");
  }

  /**
   * Constructor
   */
  public PacbaseCSServerSort()
  {
    // No node: pnTag, msp, sort and forStar stay null and result holds nulls, so a caller must run
    // getReferences, getIndexForF80 or getIndexForF81 before reading slots. findSortForClean makes
    // setCompareSort build the key from the slots and end it with A.
    findSortForClean = true;
  }

  /**
   * Constructor
   */
  public PacbaseCSServerSort(PacbaseNodeTag node)
  {
    // pnTag must be assigned before setForStar, which reads the node's properties, and forStar
    // must exist before any setCompareSort call below.
    pnTag = node;
    String references = pnTag.getProperty("ref");
    if (references == null)
    {
      references = pnTag.getReference(pnTag);
    }
    sort = pnTag.getProperty("sort");
    this.setForStar(sort);
    
    msp = node.getProperty("msp");
    // With msp present the key is built from decoded slots; the route is chosen in order: sort
    // prefix 980, 981, 9V, then blank references with a LogicalView property, then token decoding.
    if (msp != null)
    {
      if (sort.startsWith("980"))
      {
        // References longer than three characters are decoded by getIndexForF80; a shorter one
        // gives fixed U/80 slots with G5 = space plus sort characters 4-5, e.g. sort 980x12 gives
        // G5 " 12".
        if (references.trim().length() > 3)
        {
          getIndexForF80(references.trim(), sort);
        }
        else
        {
          initResult();
          result[G3] = "U";
          result[G4] = "80";
          result[G5] = " " + sort.substring(4, 6);
          result[G6] = "A";
          setCompareSort();
        }
      }
      else
        if (sort.startsWith("981"))
        {
          getIndexForF81(sort);
        }
        else
          if (sort.startsWith("9V"))
          {
            computeResultForServerSort(sort);
          }
          else
            if (references.trim().length() == 0 && pnTag.getProperty("LogicalView") != null)
            {
              // Blank references but a LogicalView property: the view name alone fills G3..G5.
              computeResultForFalseLogivalView(pnTag.getProperty("LogicalView"));
            }
            else
            {
              // Logical view comes from the program, else the node's LogicalView property, else
              // the parent's; each fallback applies only while the value so far is blank.
              String logicalView = pnTag.getReferenceInPgm(pnTag);
              if (logicalView.trim().length() <= 0 && pnTag.getProperty("LogicalView") != null)
              {
                logicalView = pnTag.getProperty("LogicalView").trim();
              }
              if (logicalView.trim().length() <= 0 && pnTag.getParentNode() != null && pnTag.getParentNode().getProperty("LogicalView") != null)
              {
                logicalView = pnTag.getParentNode().getProperty("LogicalView").trim();
              }
              String action = pnTag.getProperty("action");
              String level = pnTag.getProperty("level");
              // The level-05 flag is true only for action *C at level 05; getReferences then
              // decodes from the leading tokens alone, ignoring the view.
              getReferences(references, logicalView, (action != null && level != null && level.equals("05") && action.equals("*C")));
            }
    }
    else
    {
      // Without msp the slots are sliced straight from the sort string.
      computeResultForServerSort(sort);
    }
  }

  /**
   * G3 = K, view characters 0-1 go to G4 and the rest to G5; e.g. AB05 gives G4 AB and G5 05.
   */
  private void computeResultForFalseLogivalView(String lv)
  {
    initResult();
    result[G3] = "K";
    result[G4] = lv.substring(0, 2);
    result[G5] = lv.substring(2);
    setCompareSort();
  }

  /**
   * Slices sort with the same column layout setCompareSort writes (G3 at 1, G4 at 2-3, G5 at 4-6,
   * G6 at 7, G7 at 8-9, G8 at 10, G9 at 11-13, G0 at 14, GA at 15, GB at 16-18); column 0 is
   * skipped and tail slots stay empty for shorter sorts. Example: 9V12ABCD gives G3 V, G4 12, G5
   * ABC, G6 D.
   */
  private void computeResultForServerSort(String sort)
  {
    initResult();
    if (sort.length() > 1)
    {
      result[G3] = sort.substring(1, 2);
      result[G4] = sort.substring(2, 4);
      if (sort.length() > 4)
      {
        result[G5] = sort.substring(4, 7);
        result[G6] = sort.substring(7, 8);

        if (sort.length() > 8)
        {
          result[G7] = sort.substring(8, 10);
        }
        if (sort.length() > 10)
        {
          result[G8] = sort.substring(10, 11);
        }
        if (sort.length() > 11)
        {
          result[G9] = sort.substring(11, 14);
        }
        if (sort.length() > 14)
        {
          result[G0] = sort.substring(14, 15);
        }
        if (sort.length() > 15)
        {
          result[GA] = sort.substring(15, 16);
        }
        if (sort.length() > 16)
        {
          result[GB] = sort.substring(16, 19);
        }
      }
    }
    setCompareSort();
  }

  /**
   * @return the g3
   */
  public String getG3()
  {
    return result[G3];
  }

  /**
   * @return the g4
   */
  public String getG4()
  {
    return result[G4];
  }

  /**
   * @return the g5
   */
  public String getG5()
  {
    return result[G5];
  }

  /**
   * @return the g6
   */
  public String getG6()
  {
    return result[G6];
  }

  /**
   * @return the g7
   */
  public String getG7()
  {
    return result[G7];
  }

  /**
   * @return the g8
   */
  public String getG8()
  {
    return result[G8];
  }

  /**
   * @return the g9
   */
  public String getG9()
  {
    return result[G9];
  }

  /**
   * @return the g0
   */
  public String getG0()
  {
    return result[G0];
  }

  /**
   * @return the gA
   */
  public String getGA()
  {
    return result[GA];
  }

  /**
   * @return the gB
   */
  public String getGB()
  {
    return result[GB];
  }

  /**
   * Every slot becomes an empty string, so nothing from an earlier computation carries over and
   * the equals and trim checks on slots operate on strings.
   */
  private void initResult()
  {
    for (int i = 0; i < result.length; i++)
    {
      result[i] = "";
    }
  }

  /**
   * 
   * @param references
   * @param logicalViewOrSegment
   * @param isLevel05
   */
  public void getReferences(String references, String logicalViewOrSegment, boolean isLevel05)
  {
    // Tokens are appended to the alReferences field, which specificParameters and the level-05
    // decoding also read.
    initResult();

    String ref = "";
    references = references.trim();
    // Splits on single spaces; runs of spaces yield no empty tokens and the last token is added
    // after the loop, e.g. "BEGV  SELC" gives [BEGV, SELC].
    for (int i = 0; i < references.length(); i++)
    {
      if (references.charAt(i) != ' ')
      {
        ref += String.valueOf(references.charAt(i));
      }
      else
      {
        if (ref.length() > 0)
        {
          alReferences.add(ref);
        }
        ref = "";
      }
    }
    // end of reference
    if (ref.length() > 0)
    {
      alReferences.add(ref);
    }
    
    // Level-05 decoding is chosen by the caller's flag or by a first token of BS, ES or SQ; any
    // other list is decoded token by token against the logical view.
    if (isLevel05 || (alReferences.size() > 0 && (alReferences.get(0).equals("BS") || alReferences.get(0).equals("ES") || alReferences.get(0).equals("SQ"))))
    {
      // For level05
      getIndexForReferenceForLevel05();
    }
    else
    {
      getIndexForReferences(alReferences, logicalViewOrSegment);
    }
    // Built once, after all tokens have been applied to the slots.
    setCompareSort();

  }

  /**
   * Set  sort of DB INDEX 80
   */
  public void getIndexForF80(String references, String sort)
  {
    // references needs at least four characters because G5 and G7 are cut from characters 0-1 and
    // 2-3, e.g. AB12 gives G5 AB and G7 12.
    initResult();
    result[G3] = "U";
    result[G4] = "80";
    // OKKO with sort characters 4-5 equal to 99 is the one case where G5 is a constant and G7
    // stays empty.
    if (references.equals("OKKO") && sort != null && sort.substring(4, 6).equals("99"))
    {
      result[G5] = "99";
    }
    else
    {
      result[G5] = references.substring(0, 2);
      result[G7] = references.substring(2, 4);
    }
    // When action is server
    boolean isActionServer = false;
    // A reference is a server action when it contains any action80Server entry or ends with CL;
    // one containing " EX " skips the loop entirely, and the CL test sits inside the loop so it
    // needs action80Server to have entries.
    for(int i = 0; i < PacbaseCSServerComparator.action80Server.length && references.indexOf(" EX ") == -1; i++) {
      if(references.indexOf(PacbaseCSServerComparator.action80Server[i]) != -1 || references.endsWith("CL")) {
        isActionServer = true;
        break;
      }
    }
    // Suffix tests run in order and the first match wins, so longer suffixes stay ahead of their
    // tails (RN-ALL before RN, P-ALL before P, RW before W). Example: a reference ending R1 gives
    // G8 I, G9 " CG", G0 A; no matching suffix still gives " CG".
    if (isActionServer)
    {
      result[G8] = "I";
      if (references.endsWith("R1"))
      {
        result[G9] = " CG"; //Status / Function code
        result[G0] = "A";
      }
      else
        if (references.endsWith("R2"))
        {
          result[G9] = " DG";
          result[G0] = "C";
        }
        else
          if (references.endsWith("R3"))
          {
            result[G9] = " EG";
            result[G0] = "R";
          }
          else
            if (references.endsWith("RN-ALL"))
            {
              result[G9] = " WG";
            }
            else
              if (references.endsWith("P-ALL"))
              {
                result[G9] = " VG";
              }
              else
                if (references.endsWith("RA"))
                {
                  result[G9] = " OG";
                }
                else
                  if (references.endsWith("UN"))
                  {
                    result[G9] = " MG";
                  }
                  else
                    if (references.endsWith("RW"))
                    {
                      result[G9] = " KG";
                    }
                    else
                      if (references.endsWith("EB"))
                      {
                        result[G9] = " IG";
                      }
                      else
                        if (references.endsWith("RN"))
                        {
                          result[G9] = " HG";
                        }
                        else
                          if (references.endsWith("RU"))
                          {
                            result[G9] = " DG"; // or LG
                          }
                          else
                            if (references.endsWith("D"))
                            {
                              result[G9] = " LG";
                            }
                            else
                              if (references.endsWith("W"))
                              {
                                result[G9] = " JG";
                              }
                              else
                                if (references.endsWith("P"))
                                {
                                  result[G9] = " EG";
                                }
                                else
                                  if (references.endsWith("CL"))
                                  {
                                    result[G9] = " NG";
                                  }
                                  else
                                  {
                                    result[G9] = " CG";
                                  }
    }
    else
    {
      // End to server
      result[G8] = "A";
      // Otherwise G8 is A and G9 comes from the first code contained among DC, CL, P, RN; e.g.
      // "AB12 EX DC" gives G5 AB, G7 12, G8 A, G9 "  D". With none of them G9 stays empty.
      if (references.contains("DC"))
      {
        result[G9] = "  D";
      }
      else
        if (references.contains("CL"))
        {
          result[G9] = "CLN";
        }
        else
          if (references.contains("P"))
          {
            result[G9] = "P E";
          }
          else
            if (references.contains("RN"))
            {
              result[G9] = "RNH";
            }
    }

    setCompareSort();
  }

  /**
   * Set  sort of DB INDEX 81
   */
  public void getIndexForF81(String sort)
  {
    // sort needs at least six characters; G5 is G plus characters 4-5. When character 3 is 9, G7
    // through GB get 9s, which setCompareSort later detects through G7 = 99. Example: 9819XY gives
    // G5 GXY and G7 99.
    initResult();
    result[G3] = "U";
    result[G4] = "81";
    result[G5] = "G" + sort.substring(4, 6);
    if (sort.substring(3, 4).equals("9"))
    {
      result[G7] = "99";
      result[G8] = "9"; // Action to server table
      result[G9] = "999";
      result[G0] = "9"; // No Server access
      result[GA] = "9"; // No Index access
      result[GB] = "999"; // Keycon code
    }
    result[G6] = "G"; // Action to records level (Default)

    setCompareSort();
  }

  /**
   * Tokens are decoded in list order and write over the same slots, so a later token can see and
   * override what earlier ones set; SELC, CHCK and UPDT, for instance, test the G3 a preceding
   * token left.
   */
  private void getIndexForReferences(ArrayList<String> alReferences, String logicalViewOrSegment)
  {
    Iterator<String> it = alReferences.iterator();

    // Example with view ABCD and tokens BEGV SELC: BEGV fills G3 K, G4 AB, G5 CD, G6 G, G7 BB, G8
    // G; SELC sees G3 = K and sets G0 L and GA G, giving the columns "9KABCD GBBG   LG   ".
    while (it.hasNext())
    {
      String ref = it.next();
      String pattern = INDEX_PATTERNS.get(ref);
      if (pattern != null)
      {
        MESSAGE_FORMAT.applyPattern(pattern);
        try
        {
          // parse returns an array sized to the highest argument number plus one, with null for
          // numbers absent from the pattern, so skipped slots keep their values; a table value
          // that fails to parse lands in the catch and the token changes no slot.
          Object[] parameters = MESSAGE_FORMAT.parse(TABLE.get(ref));
          for (int i = 0; i < parameters.length; i++)
          {
            if (parameters[i] != null)
            {
              // Argument number i is the slot index; specificParameters may substitute the value
              // based on slots set so far, including those set by earlier arguments of this same
              // token.
              result[i] = specificParameters((String) parameters[i], logicalViewOrSegment, i);
            }
          }
        }
        catch (Exception e)
        {

        }
      }
      else
      {
        getIndexForSpecificReferences(ref, logicalViewOrSegment);
      }
    }
  }

  private void getIndexForReferenceForLevel05()
  {
    String reference = alReferences.get(0);
    result[G6] = "G"; // Action to records level (Default)

    if (reference.equals("BS"))
    {
      result[G3] = "I";
      result[G8] = "B";
    }
    else if(reference.equals("ES"))
    {
      result[G3] = "M";
      result[G8] = "B";
    }
    else if(reference.equals("SQ"))
    {
      result[G3] = "J";
      if(alReferences.get(1).equals("P"))
      {
        result[G4] = "99";
        result[G5] = "999";
        result[G6] = "9";
      }
    }
    else
    {
      result[G3] = "K";
      result[G4] = reference.substring(0,2);
      result[G5] = reference.substring(2);
      // Any other first token is a view name split 2 + rest. A second token comparing at or above
      // G via Ebcdic.stringCompare sets G8 B when it is R and G7 9 otherwise; with no second token
      // or a lower one, G6 and G8 become blank.
      if(alReferences.size() != 1 && (Ebcdic.stringCompare(alReferences.get(1), "G") >= 0))
      {
        if(alReferences.get(1).equals("R"))
        {
          result[G8] = "B";
        }
        else
        {
          //ZCALL-xxx without parenthesis (Windows bug)
          result[G7] = "9";
        }
      }
      else
      {
        result[G6] = " ";
        result[G8] = " ";
      }
    }
  }

  /**
   * Handles tokens without a table entry: the keywords SELC, PROC, CHCK, UPDT and four-character
   * CAT tokens come first, then the token is read according to the G3 or G6 an earlier token left,
   * and finally as a record name.
   */
  private void getIndexForSpecificReferences(String ref, String logicalViewOrSegment)
  {
    if (ref.equals("SELC"))
    {
      // When an earlier token already set G3 to K, SELC only adds G0 and GA; otherwise it builds a
      // whole K entry, cutting G4 and G5 from a view of at least four characters.
      if(result[G3].equals("K"))
      {
        //K VIEW XXXXXX-SELC
        result[G0] = "L"; // DB service
        result[GA] = "G"; // Action to View ??
      }
      else
      {
        //K Logical_View_Name xx No_Occurrence_Family G GG code

        // In PacbaseNodeTag.getForStar -> star on model (template)
        result[G3] = "K"; // Task reference
        if (logicalViewOrSegment != null && logicalViewOrSegment.length() > 0)
        {
          result[G4] = logicalViewOrSegment.substring(0, 2); // Logical_View_Name
          result[G5] = logicalViewOrSegment.substring(2, 4); // No_Occurrence_Family
        }

        result[G6] = "G"; // Action default
        result[G7] = "SG"; // Function default
      }
    }
    else if (ref.equals("PROC"))
    {
      // PROC only adjusts slots keyed on the G6 an earlier token set (D, S, T or V); with any
      // other G6 it changes nothing.
      if (result[G6].equals("D"))
      {
        //CG (Action to Program(Base) level: A_Function G)
        result[G9] = "G";
        result[GB] = "000"; // Keycon code
      }
      if (result[G6].equals("S"))
      {
        //S View_Name xx G
        result[G8] = "R"; // Player function
        result[G9] = "G";
      }
      if (result[G6].equals("T"))
      {
        //T Table_Name xx G
        result[GB] = "???"; // Keycon Code
      }
      if (result[G6].equals("V"))
      {
        //V View_Name xx Function_Specifier G_or_with_Level_Name_XXXX_or_blank  Action_Specifier
        result[G9] = "G";
        result[GA] = "A";
      }
    }
    else if (ref.equals("CHCK"))
    {
      //ser CHCV
      //K logical view name 05 CHCK
      if(result[G3].equals("K"))
      {
        result[G0] = "L"; // DB service
        result[GA] = "G"; // Action to View ??
      }
      else
      {
        //CHCK View_Name xx CHLG
        result[G3] = "P";
        result[G7] = "G"; // Action default
      }
    }
    else if (ref.equals("UPDT"))
    {
      //ser CHCV
      //K logical view name 05 UPDT
      if(result[G3].equals("K"))
      {
        result[G0] = "U"; // DB service
        result[GA] = "G"; // Action to View ??
      }
      else
      {
        //UPDT View_Name xx UPLG
        result[G3] = "Q";
        result[G7] = "G"; // Action default
      }
    }
    else if (ref.length() == 4 && ref.substring(0, 3).equals("CAT"))
    {
      // Only CAT tokens other than CATA, CATR, CATT and CATZ reach here, since those four have
      // table entries; the fourth character goes to G8.
      result[G8] = String.valueOf(ref.charAt(3)); // Table sort
    }
    else if (result[G3].equals("J"))
    {
      // After SQLW or SQLD set G3 to J, the next unlisted token is a view name split 2 + rest.
      result[G4] = ref.substring(0, 2); // Logical_View_Name
      result[G5] = ref.substring(2); // No_Occurrence_Family;
    }
    else if (result[G6].equals("H"))
    {
      // After CHKD set G6 to H, the first three characters go to G9 (a shorter token goes whole),
      // and characters 3, 4 and 5 fill G0, GA and GB when present.
      if (ref.length() > 2)
      {
        result[G9] = ref.substring(0, 3); // Keycon Code
      }
      else
      {
        result[G9] = ref; // Keycon Code
      }
      if (ref.length() > 3)
      {
        result[G0] = String.valueOf(ref.charAt(3)); // Kind of Check
      }
      if (ref.length() > 4)
      {
        result[GA] = String.valueOf(ref.charAt(4)); // Test
      }
      if (ref.length() > 5)
      {
        result[GB] = String.valueOf(ref.charAt(5)); // Number of views
      }
    }
    else if (result[G6].equals("T"))
    {
      // After TRER set G6 to T, the token needs at least four characters: G7 becomes G plus
      // character 0, G8 character 1, and G9 characters 2-3 plus G.
      result[G7] = "G" + String.valueOf(ref.charAt(0)); // Kind of request: SDT CRT UPDT DELT
      result[G8] = String.valueOf(ref.charAt(1)); // Kind of Table
      result[G9] = ref.substring(2, 4) + "G"; // Table
    }
    else if (result[G6].equals("V"))
    {
      // After TRVW set G6 to V, the token needs four characters; characters 2 and 3 fill G0 and GA
      // and also appear together in GB behind B.
      result[G9] = "G" + ref.substring(0, 2); //Kind of request: CRT UPDT DELT XXXX
      result[G0] = String.valueOf(ref.charAt(2)); // Kind of View
      result[GA] = String.valueOf(ref.charAt(3)); // View OCC
      result[GB] = "B" + ref.substring(2, 4); // View OCC
    }
    else if (result[G6].equals("G") && result[G7].equals("UG")) 
    {
      //Nothing (ServerNodeTag U G UG)
    }
    else{
      // Record name
      
      if (ref.length() > 2)
      {
        // A token longer than two characters is a record name split 2 + rest; G3 becomes K only if
        // nothing set it yet and a logical view is known.
        if (result[G3].trim().length() == 0 && logicalViewOrSegment.trim().length() > 0)
        {
          result[G3] = "K";
        }
        result[G4] = ref.substring(0, 2); // Logical_View_Name
        result[G5] = ref.substring(2); // No_Occurrence_Family
      }
      
      // Function d'ecran
      if ("P".equals(ref) || "R".equals(ref))
      { 
        // The one-letter tokens P and R force a K entry with default action G and function 9,
        // whatever earlier tokens set.
        result[G3] = "K";
        result[G6] = "G"; // Action default
        result[G7] = "9"; // Function call other level 1 module (immediate) default 
      }
    }
  }

  /**
   * Maps one parsed value to the text stored in slot i: placeholders $1, $2, $3 are resolved
   * first; then G6 = H, G3 = H or an existing three-character G9 may replace the value; anything
   * else is returned unchanged.
   */
  private String specificParameters(String parameters, String logicalViewOrSegment, int i)
  {
    if (parameters.equals("$1"))
    {
      // $1 takes view characters 0-1 and $2 characters 2-3, or everything from 2 when the trimmed
      // view has at most four characters: ABCDEF gives AB and CD, ABCD gives AB and CD. A blank
      // view lets the placeholder fall through to the checks below.
      if (logicalViewOrSegment != null && logicalViewOrSegment.trim().length() > 0)
      {
        return logicalViewOrSegment.substring(0, 2);
      }
    }
    if (parameters.equals("$2"))
    {
      if (logicalViewOrSegment != null && logicalViewOrSegment.trim().length() > 0)
      {
        if (logicalViewOrSegment.trim().length() > 4)
        {
          return logicalViewOrSegment.substring(2, 4);
        }
        else
        {
          return logicalViewOrSegment.substring(2);
        }
      }
    }
    if (parameters.equals("$3"))
    {
      // The CAT code follows the fixed order A, R, T, Z, not list order; with no CAT token the
      // code is G and a space.
      if (alReferences.contains("CATA"))
      {
        return "GA";
      }
      else
        if (alReferences.contains("CATR"))
        {
          return "GR";
        }
        else
          if (alReferences.contains("CATT"))
          {
            return "GT";
          }
          else
            if (alReferences.contains("CATZ"))
            {
              return "GZ";
            }
            else
            {
              return "G ";
            }
    }
    // Worked case, tokens CHKD CATA: CHKD puts GA in G7 and G in G8 because CATA is listed; then
    // CATA's values A and G, parsed into G8 and G9 while G6 is H, become G and a single space.
    if (result[G6].equals("H"))
    {
      // Keycon code
      if (i == G8)
      {
        if (alReferences.contains("CATA") || alReferences.contains("CATR") || alReferences.contains("CATT") || alReferences.contains("CATZ"))
        {
          return "G";
        }
        else
        {
          return "";
        }
      }
      else
        if (i == G9)
        {
          return " "; // Keycon check kind
        }
    }
    else
      if (result[G3].equals("H"))
      {
        // CRT
        if (i == G5)
        {
          // After SECTION set G3 to H, a G5 value is rebuilt from the first token's characters
          // from 3 on plus G.
          return alReferences.get(0).substring(3) + "G";
        }
      }
      else
        if (result[G9].trim().length() == 3)
        {
          // A three-character G9 set by an earlier token or argument is kept instead of the new
          // value.
          if (i == G9)
          {
            // Record name specification
            return result[G9];
          }
        }
    return parameters;
  }

  /**
   * @return the compareSort
   */
  public String getCompareSort()
  {
    return compareSort;
  }

  /**
   * Runs only when forStar is 3 and isSpecificStarP accepts the slots. K entries get at most one
   * fill per call: empty G8, else a one-character G9 padded with 99, else empty G0; O and other
   * entries fill the first empty group of later slots with 9s or add Z9 to GB.
   */
  private void specificResultsForStarP()
  {
    if (forStar != null && forStar.equals("3") && isSpecificStarP()) //$NON-NLS-1$
    {
      if (getG3().equals("K"))
      {
        if (getG8().trim().length() <= 0)
        {
          result[G8] = "9";
        }
        else
          if (getG9().trim().length() == 1)
          {
            result[G9] = getG9() + "99";
          }
          else
            if (getG0().trim().length() <= 0)
            {
              result[G0] = "9";
            }
      }
      else
        if (getG3().equals("O"))
        {
          if (getG8().trim().length() <= 0)
          {
            result[G7] = "9";
            result[G8] = "9";
            result[G9] = "9";
            result[G0] = "9";
            result[GA] = "9";
          }
          else
            if (getG9().trim().length() <= 0)
            {
              result[G9] = "9";
            }
            else
              if (getG0().trim().length() <= 0)
              {
                result[G0] = "9";
                result[GA] = "9";
              }
              else
                if (result[G6].equals("H") && getGB().trim().length() > 0)
                {
                  // Appending keeps the existing keycon characters, so a one-character GB such as
                  // 1 becomes 1Z9 and fills columns 16-18.
                  result[GB] += "Z9";
                }
                else
                  if (getGB().trim().length() <= 0)
                  {
                    result[GB] = " Z9";
                  }
        }
        else
        {
          if (getG8().trim().length() <= 0)
          {
            result[G8] = "9";
            result[G9] = "9";
            result[G0] = "9";
            result[GA] = "9";
          }
          else
            if (getG0().trim().length() <= 0)
            {
              result[G0] = "9";
              result[GA] = "9";
            }
        }
    }
  }

  /**
   * Set Compare sort
   */
  public void setCompareSort()
  {

    // Star-P fills run first so the column layout below includes their 9s.
    specificResultsForStarP();
    StringBuilder sb = new StringBuilder();
    // Without msp and outside clean mode the raw sort is used instead of the slots; -FN and -900
    // node names override it unless the node's sort has U at character 1.
    if (msp == null && !findSortForClean)
    {
      if ((pnTag.getName().indexOf("-FN") != -1) && pnTag.getSort().charAt(1) != 'U')
      {
        for (int i = sb.length(); i < 19; i++)
        {
          sb.append("9");
        }
      }
      else
      {
        if ((pnTag.getName().indexOf("-900") != -1) && pnTag.getSort().charAt(1) != 'U')
        {
          sb.append("9");
          for (int i = sb.length(); i < 19; i++)
          {
            sb.append("8");
          }
        }
        else
        {
          // A sort of up to 19 characters is padded to 19 and followed by forStar; a longer one
          // gets forStar inserted at column 19 with the remainder after it. Example: 9ABC gives
          // 9ABC, 15 spaces, then 2.
          if (sort.trim().length() <= 19)
          {
            sb.append(sort);
            for (int i = sort.length(); i < 19; i++)
            {
              sb.append(" ");
            }
          }
          else
          {
            sb.append(sort.substring(0, 19));
          }
          sb.append(this.forStar);
          if(sort.trim().length() > 19)
          {
            sb.append(sort.substring(19));
          }
        }
      }
    }
    else
    {
      // msp or clean mode: -FN names give nineteen 9s and -900 names a 9 then eighteen 8s, with no
      // U exception; otherwise slots are laid out by column.
      if ((pnTag != null) && (pnTag.getName().indexOf("-FN") != -1))
      {
        for (int i = 0; i < 19; i++)
        {
          sb.append("9");
        }
      }
      else
        if ((pnTag != null) && (pnTag.getName().indexOf("-900") != -1))
        {
          sb.append("9");
          for (int i = 1; i < 19; i++)
          {
            sb.append("8");
          }
        }
        else
        {
          // Each slot is padded only up to its column, so an overlong slot pushes later slots
          // right instead of being cut; when every slot fits, the result is exactly 19 characters.
          sb.append("9");
          sb.append(result[G3]);
          for (int i = sb.length(); i < 2; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G4]);
          for (int i = sb.length(); i < 4; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G5]);
          for (int i = sb.length(); i < 7; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G6]);
          for (int i = sb.length(); i < 8; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G7]);
          for (int i = sb.length(); i < 10; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G8]);
          for (int i = sb.length(); i < 11; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G9]);
          for (int i = sb.length(); i < 14; i++)
          {
            sb.append(" ");
          }
          sb.append(result[G0]);
          for (int i = sb.length(); i < 15; i++)
          {
            sb.append(" ");
          }
          sb.append(result[GA]);
          for (int i = sb.length(); i < 16; i++)
          {
            sb.append(" ");
          }
          sb.append(result[GB]);
          for (int i = sb.length(); i < 19; i++)
          {
            sb.append(" ");
          }
        }
      // Column 19 is A in clean mode, else forStar when non-blank; a blank forStar copies column
      // 19 of the parent's key when the parent's sort is longer than one character, otherwise 2.
      if (findSortForClean)
      {
        sb.append("A");
      }
     
      else
      {
        if (forStar.trim().length() > 0)
        {
          sb.append(forStar);
        }
        
        else
        {
          if (pnTag != null)
          {
            // Cutting to 19 drops any overflow from long slots so the inherited character sits at
            // column 19.
            String s = sb.toString().substring(0, 19);
            sb = new StringBuilder();
            sb.append(s);
            PacbaseNodeTag parent = null;
            if (pnTag.getParentNode() instanceof PacbaseNodeTag)
            {
              parent = (PacbaseNodeTag) (pnTag.getParentNode());
            }
            if(parent != null && parent.getSort().length() > 1) {
              // The parent's column 19 may itself have been inherited this way, so the character
              // passes down the node tree.
              sb.append(parent.getPacbaseCSServerSort().getCompareSort().substring(19, 20));
            }
            else{
              sb.append("2");
            }
            // -BODY nodes get a trailing B after that character.
            if (pnTag.getName().endsWith("-BODY"))
            {
              sb.append("B");
            }
          }
        }
      }
    }
    // Slots with G4 81 take this branch first, so they never get sort characters appended below.
    // With G7 99 an extra 9 is inserted at column 4, e.g. 9U81GXYG99999999999 becomes
    // 9U819GXYG99999999999 before the star character.
    if (this.getG4().equals("81"))
    {
      if (this.getG7().equals("99"))
      {
        compareSort = sb.toString().substring(0, 4) + "9" + sb.toString().substring(4);
      }
      else
      {
        compareSort = sb.toString().substring(0, 4) + sb.toString().substring(4);
      }
    }
    else
      if (msp != null && sort != null && sort.trim().length() > 4)
      {
        // msp nodes with a sort over four characters get sort characters 1-2 and 4-5 appended;
        // e.g. sort 9V12ABCD adds V1AB.
        compareSort = sb.toString() + sort.substring(1, 3) + sort.substring(4, 6);
      }
      else
      {
        compareSort = sb.toString();
      }
  }

  /**
   * True for K entries with G7 GG or SG, O entries whose G6 is D, H, S, T or V, and any entry
   * whose G3 is P, Q, S or T.
   */
  private boolean isSpecificStarP()
  {

    if (getG3().equals("K") && (getG7().equals("GG") || getG7().equals("SG")))
    {
      return true;
    }

    if (getG3().equals("O") && (getG6().equals("D") || getG6().equals("H") || getG6().equals("S") || getG6().equals("T") || getG6().equals("V")))
    {
      return true;
    }

    if (getG3().equals("P") || getG3().equals("Q") || getG3().equals("S") || getG3().equals("T"))
    {
      return true;
    }

    return false;
  }

  /**
   * Set forStar part of the compare sort
   * @param sort
   */
  public void setForStar(String sort)
  {
    // Blank by default, which setCompareSort replaces with the parent's character. Non-msp nodes
    // always get 2; for msp nodes *A gives 1 and *P gives 3, while *B and *C depend on the
    // reference.
    forStar = " ";
    
    String action = pnTag.getProperty("action");
    if (pnTag.getProperty("msp") == null)
    {
      forStar = "2";
    }
    else
      if (action != null && action.equals("*A"))
      {
        forStar = "1";
      }
      else
        if (action != null && action.equals("*B"))
        {
          // *B gives 1 only for an ALIM, CALL or ERRS reference that splits on single spaces into
          // exactly four parts; otherwise it stays blank.
          if (pnTag.getRef().indexOf("ALIM") != -1 || pnTag.getRef().indexOf("CALL") != -1 || pnTag.getRef().indexOf("ERRS") != -1)
          {
            String[] s = pnTag.getRef().split(" ");
            if (s.length == 4)
            {
              forStar = "1";
            }
          }
        }
        else
          if (action != null && action.equals("*P"))
          {
            forStar = "3";
          }
          else
            if (action != null && action.equals("*C"))
            {
              String ref = pnTag.getProperty("ref");
              if (ref != null)
              {
                int index = ref.trim().indexOf(" ");
                // For a trimmed ref of at most six characters containing a space, text after the
                // first space comparing below G via Ebcdic.stringCompare gives 1; otherwise a
                // four-character ref gives 3.
                if (index != -1 && ref.trim().length() <= 6)
                {
                  String s = ref.trim().substring(index + 1);
                  
                  if (Ebcdic.stringCompare(s, "G") < 0)
                  {
                    forStar = "1";
                  }
                  else
                    if (ref.trim().length() == 4)
                    {
                      forStar = "3";
                    }
                }
                // A ref containing USER gives 3 whatever the test above decided.
                if (ref.indexOf("USER") > -1)
                {
                  forStar = "3";
                }
              }
            }
            else
            {
              // A null or unlisted action defers to the node's own getForStar.
              forStar = pnTag.getForStar(pnTag);
            }
  }
}
