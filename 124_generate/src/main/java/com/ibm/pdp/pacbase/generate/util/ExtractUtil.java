/*
 * Computes the storage length and the picture string of a Pacbase data element in one of its three
 * formats, chosen by a one-letter indicator. GetCobolLength and GetCobolPicture each take the
 * format string and any timestamp settings from the element. They build a PacPictureParser from
 * them and pass it to GetLength. GetLength turns the parsed picture and a usage code into a length
 * through PacNumericFormat or PacDateFormat, or takes the picture capacity directly. The class
 * holds no state, so calls can come in any order.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.Date;

/**
 * The Class ExtractUtil.
 */
public class ExtractUtil {

  public final static String copyright =
    "Licensed Materials - Property of Example Vendor\n"
    +"5725-H03\n"
    +"(C) Copyright Example Vendor 2019.   All rights reserved.\n"
    +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  
  /** Internal format. */
  public final static String INTERNAL_FORMAT = "I";
  
  /** Input format. */
  public final static String INPUT_FORMAT = "E";
  
  /** Output format. */
  public final static String OUTPUT_FORMAT = "S";
  
  /** The VARIANT. */
  public final static char VARIANT =  'X';
  
  /** The DISPLAY_USAGE. */
  public final static char DISPLAY_USAGE  =  'D';

  /**
   * Returns the length of a field
   * 
   * @param kde Data Element
   * @param formatind Format type (<i>I</i> for internal format, <i>E</i> for input format, else output format)
   * @param usage usage
   * @return the length
   */
  public static int GetCobolLength(final PacDataElementDescription kde, final String formatind, final char usage) {
    int len = 0;
    PacPictureParser pictureparser = null;
    if (formatind.equalsIgnoreCase(INTERNAL_FORMAT)) {
      // The three-argument parser, which carries fraction digits and timezone, is used only when
      // the format is exactly TS and timestamp settings exist; a TS format without settings gets
      // the one-argument parser.
      if (kde != null &&
          kde.getInternalFormat() != null &&
          kde.getInternalFormat().equals("TS") &&
          kde.getInternalTimestamp() != null) {
        pictureparser = new PacPictureParser(kde.getInternalFormat(),
                                          kde.getInternalTimestamp().getFraction(),
                                          kde.getInternalTimestamp().getTimezone());
      }
      else {
        pictureparser = new PacPictureParser(kde.getInternalFormat());
      }
      // Only the internal format uses the caller's usage; the input and output branches below pass
      // DISPLAY_USAGE. The last argument is the same character as VARIANT.
      len = GetLength(pictureparser, usage,'X');
    }
    else if (formatind.equalsIgnoreCase(INPUT_FORMAT)) {
      if (kde != null &&
          kde.getInputFormat() != null &&
          kde.getInputFormat().equals("TS") &&
          kde.getInputTimestamp() != null) {
        pictureparser = new PacPictureParser(kde.getInputFormat(),
                                             kde.getInputTimestamp().getFraction(),
                                             kde.getInputTimestamp().getTimezone());
      }
      else {
        pictureparser = new PacPictureParser(kde.getInputFormat());
      }
      len = GetLength(pictureparser, DISPLAY_USAGE, 'X');
    }
    else {
      // A blank output format builds no parser and leaves len at 0, so the caller gets 0.
      if (kde.getOutputFormat().trim().length() > 0) {
        if (kde != null &&
            kde.getOutputTimestamp() != null &&
            kde.getOutputFormat().equals("TS") &&
            kde.getOutputTimestamp() != null) {
          pictureparser = new PacPictureParser(kde.getOutputFormat(),
                                               kde.getOutputTimestamp().getFraction(),
                                               kde.getOutputTimestamp().getTimezone());
        }
        else {
          pictureparser = new PacPictureParser(kde.getOutputFormat());
        }
        len = GetLength(pictureparser, DISPLAY_USAGE, 'X');
      }
      else {
        // When the engine trace level for com.ibm.pdp.pac is above 0, a message with the element
        // owner's name and the current time is traced at level 1; nothing is thrown.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
        if (engineTraceLevel > 0) {
          String message = "AUCUN FORMAT" + kde.getOwner().getName()+ " " +new Date();
          traceManager.trace(ExtractUtil.class,
                             "com.ibm.pdp.pac",
                             1,
                             message);
        }
      }
    }
    return len;
  }

  /**
   * Gets the length.
   *
   * @param pictureparser the picture parser
   * @param usg the usg
   * @param varia the varia
   * @return the length
   */
  public static int GetLength( final PacPictureParser pictureparser,
                               final char usg, 
                               final char varia ) 
  {
    // The usage character becomes a one-character string so it can be compared with the codes
    // below.
    String usageStri = new String(new StringBuffer().append(usg));
    
    // This test comes before the picture type: for these eight usage codes the length comes from
    // PacNumericFormat built from capacity, decimals and sign, even for an alphanumeric or date
    // picture.
    if (usageStri.equals("F") || usageStri.equals("W") || 
        usageStri.equals("Y") || usageStri.equals("J") || usageStri.equals("U") ||
        usageStri.equals("0") || usageStri.equals("5") || usageStri.equals("6")) {
        PacNumericFormat nf = new PacNumericFormat(pictureparser.getCapacity(),
            pictureparser.getDecimals(),
            pictureparser.hasSign(),
            usg, 
            varia);
        return  nf.getTotalLength(); 
        }
        
    if (pictureparser.isNumeric()) {
      PacNumericFormat nf = new PacNumericFormat(pictureparser.getCapacity(),
                                                 pictureparser.getDecimals(),
                                                 pictureparser.hasSign(),
                                                 usg, 
                                                 varia);
      return  nf.getTotalLength();                                       
    }
    else if (pictureparser.isDate()) {
      PacDateFormat df = null;
      // A date format of X is the timestamp case and needs the parser's fraction digits and
      // timezone to size the field; other date formats use the three-argument constructor.
      if (pictureparser.getDateFormat() == 'X') { //TS : Timestamp type
        df = new PacDateFormat( pictureparser.getDateFormat(),
            pictureparser.getDateSeparator(), 
            varia, 
            pictureparser.getNbSec(), 
            pictureparser.getTimezone());
      } else {     
       df = new PacDateFormat( pictureparser.getDateFormat(), 
                                                pictureparser.getDateSeparator(), 
                                                varia
                                                ); 
        }
      return  df.getTotalLength( ); 
    }
    else if (pictureparser.isAlphanumeric() ) {
      // Alphanumeric and alphabetic pictures are as long as their capacity, whatever the usage.
      return  pictureparser.getCapacity(); 
    }
    else if (pictureparser.isAlphabetic()) {
      return  pictureparser.getCapacity(); 
    }
    // A picture of none of these four kinds yields 0.
    return 0;
  }
  
  
  /**
   * 
   * Returns the picture of a field
   * 
   * @param kde Data Element
   * @param formatind Format type (<i>I</i> for internal format, <i>E</i> for input format, else output format)
   * @param usage usage
   * @return the cobol picture
   */
  public static String GetCobolPicture(final PacDataElementDescription kde, final String formatind, char usage) {
    int len = 0;
    PacPictureParser pictureparser = null;
    String realFormat = "";
    // These defaults, fraction 6 and no timezone, apply when the chosen format has no timestamp
    // settings, so a TS format still gets the three-argument parser.
    PacTimestampFractionValues nbSec = PacTimestampFractionValues._6_LITERAL;
    PacTimezoneValues timezone =  PacTimezoneValues._FALSE_LITERAL;
    if (formatind.equalsIgnoreCase(INTERNAL_FORMAT)) {
      realFormat = kde.getInternalFormat();
      if( kde.getInternalTimestamp() !=null){
      nbSec = kde.getInternalTimestamp().getFraction();
      timezone = kde.getInternalTimestamp().getTimezone();
      }
    }
    else if (formatind.equalsIgnoreCase(INPUT_FORMAT)) {
      realFormat = kde.getInputFormat();
      if( kde.getInputTimestamp() !=null){
      nbSec = kde.getInputTimestamp().getFraction();
      timezone = kde.getInputTimestamp().getTimezone();
      }
    } 
    else {
      realFormat = kde.getOutputFormat();
      if( kde.getOutputTimestamp() !=null){
      nbSec = kde.getOutputTimestamp().getFraction();
      timezone = kde.getOutputTimestamp().getTimezone();
      }
    }
    
    // The format is trimmed before comparison here, so TS followed by spaces still takes the
    // timestamp parser.
    if (!realFormat.trim().equals("TS")){
      pictureparser = new PacPictureParser(realFormat);
    }else{
      pictureparser = new PacPictureParser(realFormat,
                                           nbSec,
                                           timezone);
    }
    
    // Dates become an alphanumeric picture of their display length: if GetLength returns 10, the
    // result is X(10). Usage is set to DISPLAY_USAGE first, so the caller's value never changes
    // this length.
    if (pictureparser.isDate()) {
      //Put DISPLAY usage
      usage = DISPLAY_USAGE ;
      //Get the length with VARIANT option
      len = GetLength(pictureparser, usage, 'X');
      return "X(" + len + ")"; 
    }
    else {
      // Any other picture is returned exactly as the element stores it, untrimmed.
      return realFormat;
    }
  }


}
