/*
 * Reads and rewrites an entity's user info, a colon-separated list of name=value entries, and
 * takes a data element's one-letter type from its description extension. Lookups split on ':' and
 * match the text before the first '=' exactly. Most writers also store their result in the static
 * _userInfo, and getUserInfo() returns whatever the last call left there, so this value is shared
 * across entities.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;

import java.util.List;
import java.util.StringTokenizer;

/**
 * Reads and updates the "property=value" entries of an entity's user info.
 */
public class ParseUserInfo
{
 /**
  * Parsing userinfo by delimiter
  */
  
   public static final String delim = ":";
   
   public static final char eq = '='; 
   
   /**
    * Last user info read or built by any method here; shared by all callers, not kept per entity.
    */
   public static String _userInfo = "";
   
   /**
    * Type letter chosen by the last setType call.
    */
   public static String _type = "";
 
   public static final String PROP_TYPE ="DET";
  
   public static final String PROP_PAR ="P";
   
  /** Copyright */
   public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   
   /**
    * Returns the text after the first '=' of the first matching entry, or "" for blank input or no
    * match; entries without '=' are skipped. Example: "DET=A:P=7" with "P" gives "7".
    */
   public static String parse(String userinfo, String property)
   {
	   if (userinfo == null || userinfo.trim().length() ==0)
		   return "";
	   
	   String ui = userinfo.trim();
	   StringTokenizer tokenizer = new StringTokenizer(ui, delim);
	   while(tokenizer.hasMoreTokens())
	   { 
		   String token = tokenizer.nextToken(); 
		   int ind = token.indexOf(eq);
		   if (ind >= 0 && token.substring(0,ind).equals(property)) 
	          return token.substring(ind+1); 
	   } 
	   return ""; 
   }
   
   
   /**
    * Replaces every non-overlapping match, resuming after each one, and stores the result in
    * _userInfo, which setUserInfo then writes back.
    */
   public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
      int s = 0;
      int e = 0;
      StringBuffer newText = new StringBuffer();
      while ((e = originalText.indexOf(subStringToFind, s)) >= 0) {
        newText.append(originalText.substring(s, e));
        newText.append(subStringToReplaceWith);
        s = e + subStringToFind.length();
      }
      newText.append(originalText.substring(s));
      _userInfo = newText.toString();
      return _userInfo;
    }
   
   
   /**
    * Same matching as parse, but returns the whole "name=value" entry, which setUserInfo uses as
    * the text to replace.
    */
   public static  String getUserInfoFor(String userinfo, String property)
   {
	   if (userinfo == null || userinfo.trim().length() ==0)
		   return "";
	   
	   String ui = userinfo.trim();
	   StringTokenizer tokenizer = new StringTokenizer(ui, delim);
	   while(tokenizer.hasMoreTokens())
	   { 
		   String token = tokenizer.nextToken(); 
		   int ind =token.indexOf(eq);
		   if (ind >= 0 && token.substring(0, ind).equals(property)) 
	          return token; 
	   } 
	   return ""; 	   
   }
   
   public static  String getUserInfo()
   {
	   return _userInfo;
   }
   
   public static String getUserInfo(RadicalEntity re)
   {
	   _userInfo = re.getUserInfo();
	   return _userInfo;
   }
   
   
   /**
    * An empty newType means de's own letter is used; if dem is given and that letter is "I", dem's
    * letter wins, so "" with de "I" and dem "N" returns "N".
    */
   public static String setType(DataElement de, DataElement dem, String newType)
   {
	   _userInfo = de.getUserInfo();
	   
	   String typede ="";
	   if (newType.length() == 0)
		   typede = getPacDataElementType(de);
	   else 
		   typede = newType;
	   	   
	   if (dem == null)
		   _type = typede;
	   else{
	       String typedem = getPacDataElementType(dem);
	       if (typede.equals("I"))  
	    	   _type = typedem;
	       else
	    	   _type = typede;
	   }
	   
	   return _type;
   } 
   
   
   /**
    * A different existing value is replaced in place, an empty user info gets just the new entry,
    * and a missing entry is appended after ':'. A null user info or an equal entry changes
    * nothing. Example: "DET=A" with P and 3 becomes "DET=A:P=3".
    */
   public static void setUserInfo(RadicalEntity re, String property, String value)
   {
	   String ui = re.getUserInfo();
	   String uiForProperty = getUserInfoFor(ui, property);
	   
	   String newValue = property+eq+value;
	   if (ui != null && ui.length() > 0 && uiForProperty.length() > 0 && !uiForProperty.equals(newValue))
	   {
		   uiForProperty = replace(ui, uiForProperty, newValue);
		   re.setUserInfo(_userInfo);
	   }
	   else if (ui != null && ui.length() == 0)
	   {
		   _userInfo = setUserInfoUnique(property, value);
		   re.setUserInfo(_userInfo);
	   }
	   else if (ui != null && uiForProperty.length() == 0)
	   {
		   _userInfo = ui + ":" + setUserInfoUnique(property, value);
		   re.setUserInfo(_userInfo);
	   } 
	 
   }
   
   /**
    * Only the P and DET names build an entry; any other name gives "".
    */
   private static String setUserInfoUnique(String property, String value)
   {
	   if (property.equals(PROP_PAR))
		   return PROP_PAR+eq+value;
	   
       if (property.equals(PROP_TYPE))
    	   return PROP_TYPE+eq+value;
	   
	   return "";
	   
   }
   
   /**
    * Returns the second character of the type literal; de must carry a PacDataElementDescription
    * extension.
    */
   public static  String getPacDataElementType(DataElement de)
   {
	   return getPacDataElementDescription(de).getType().getLiteral().substring(1, 2); 
   }
   
   /**
    * Returns the first PacDataElementDescription among the data description's extensions, or null
    * if there is none.
    */
   public static  PacDataElementDescription getPacDataElementDescription(DataElement de)
   {
	  List<?> ddExtensions = de.getDataDescription().getExtensions();
	   
	   for (int ind = 0; ind < ddExtensions.size(); ind++)
	   {
		   Object object = ddExtensions.get(ind);
		   if (object instanceof PacDataElementDescription)
		   {
			   return (PacDataElementDescription)object;
		   }
	   }
	   return null ; 
   }
}
