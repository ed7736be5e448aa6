package com.ibm.pdp.util;

public class XmlSerializationTool {

  public static final String copyright = "Licensed Materials - Property of Northwind\n" +
  "5725-H03\n" + 
  "(C) Copyright Northwind Ltd. 2010, 2014.   All rights reserved.\n" + 
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

  /**
   * Revert an encoded char (with encode method) to a raw char :
   * # followed by # is equal to #
   * # followed by a two digits number (hexa) is equal to the char represented by this hexa number
   * @param text is the encoded text
   * @return the corresponding raw char
   */
  public static char decode(char[] text){
    
    int length = text.length;
    char[] NUMBER = new char[2];
    
    int i = 0;
    char c = text[i];
    if(c == '#') {
      i++;
      if(i < length) {
        c = text[i];
        if(c == '#') {
          return c; 
        }
        else {
          if(i + 1 < length) {
            NUMBER[0] = c;
            i++;
            NUMBER[1] = text[i];
            return getCharCorrespondingTo(NUMBER);
          }
          else {
            throw new RuntimeException("Transco error on string : " + new String(text) + " at position : "+i+". There should be another byte while end of string reached.");
          }
        }
      }
      else {
        throw new RuntimeException("Transco error on string : " + new String(text) + " at position : "+i+". # should be followed by another # or a number while end of string reached.");
      }
    }
    else {
      return c;
    }
  }
  
  /**
   * Revert an encoded text (with encode method) to a raw text :
   * # followed by # is equal to #
   * # followed by a two digits number (hexa) is equal to the char represented by this hexa number
   * @param text is the encoded text
   * @return the corresponding raw text
   */
  public static String decode(String text){
    
    int length = text.length();
    char[] NUMBER = new char[2];
    StringBuilder sb = new StringBuilder(length);
    // "a###01" decodes to 'a', '#', then (char)1: "##" is a literal '#' and any other '#' takes
    // the next two characters as hex.
    for(int i = 0; i < length; i++) {
      char c = text.charAt(i);
      if(c == '#') {
        i++;
        if(i < length) {
          c = text.charAt(i);
          if(c == '#') {
            sb.append('#'); 
          }
          else {
            if(i + 1 < length) {
              NUMBER[0] = c;
              i++;
              NUMBER[1] = text.charAt(i);
              
              
              char aChar = getCharCorrespondingTo(NUMBER);
              
              sb.append(aChar);
            }
            else {
              throw new RuntimeException("Transco error on string : " + text + " at position : "+i+". There should be another byte while end of string reached.");
            }
          }
        }
        else {
          throw new RuntimeException("Transco error on string : " + text + " at position : "+i+". # should be followed by another # or a number while end of string reached.");
        }
      }
      else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
  
  /**
   * Read the two hexa digits in input and return the char they represent
   * @param value the two hexa digits
   * @return the char corresponding to the value.
   */
  private static char getCharCorrespondingTo(char[] value) {

    // The high digit is read as decimal only, which covers the 0 or 1 that encode writes for
    // control chars.
    int high  = value[0] - '0';

    int low = 0;

    char ch = value[1];
    // Only uppercase A-F are taken as hex letters; "1B" gives 1*16 + 11 = 27.
    switch(ch){
    
    case 'A' : 
      low = 10;
      break;
    case 'B' : 
      low = 11;
      break;
    case 'C' : 
      low = 12;
      break;
    case 'D' : 
      low = 13;
      break;
    case 'E' : 
      low = 14;
      break;
    case 'F' : 
      low = 15;
      break;
    default :
      low = ch - '0';
      break;
    }
    
    int val = high  * 16 + low;
    
    return (char)val;
  }

  /**
   * @param c the char to encode
   * @return the equivalent char combination. '#' char appears doubled in the returned String
   * @see encode(CharSequence)
   * @see decode(String)
   */
  public static String encode(char c) {
    // Tab (9) and line feed (10) are kept as is; every other char below 32 becomes "#XX", carriage
    // return (13) too, which an XML reader would otherwise drop from the CR LF line ends.
    if ((c < 9 || (c > 10 && c < 32))){
      return getReadableValueOf(c);
    }
    // '#' is doubled so decode can tell a literal '#' from the start of a hex escape.
    if(c == '#'){
      return "##";
    }
    return ""+c;
  }
  
  /**
   * @param s the text to encode
   * @return the equivalent text encoded. '#' char appears doubled in the returned String
   * @see encode(char)
   * @see decode(String)
   */
  public static String encode(CharSequence s) {

    int length = s.length();
    StringBuilder sb = new StringBuilder(length);

    for (int i = 0 ; i<length ; i++){
      char c = s.charAt(i);

      if (c < 9 || (c > 10 && c < 32)){
        sb.append(getReadableValueOf(c));
      } else if(c == '#'){
        sb.append("##");
      } else {
        sb.append(c);
      }
    }

    return sb.toString();
  }

  /**
   * @param c the char to make readable
   * @return the "#XX" hexa form of a control char, the char itself otherwise
   */
  private static String getReadableValueOf(char c){

    switch(c){

    case 0 :
      return "#00";
    case 1 :
      return "#01";
    case 2 :
      return "#02";
    case 3 :
      return "#03";
    case 4 :
      return "#04";
    case 5 :
      return "#05";
    case 6 :
      return "#06";
    case 7 :
      return "#07";
    case 8 :
      return "#08";
    case 11 :
      return "#0B";
    case 12 :
      return "#0C";
    case 13 :
      return "#0D";
    case 14 :
      return "#0E";
    case 15 :
      return "#0F";
    case 16 :
      return "#10";
    case 17 :
      return "#11";
    case 18 :
      return "#12";
    case 19 :
      return "#13";
    case 20 :
      return "#14";
    case 21 :
      return "#15";
    case 22 :
      return "#16";
    case 23 :
      return "#17";
    case 24 :
      return "#18";
    case 25 :
      return "#19";
    case 26 :
      return "#1A";
    case 27 :
      return "#1B";
    case 28 :
      return "#1C";
    case 29 :
      return "#1D";
    case 30 :
      return "#1E";
    case 31 :
      return "#1F";
    // Also reached for 9 and 10, which are returned unchanged.
    default : {
      return ""+c;
    }
    }

  }
}
