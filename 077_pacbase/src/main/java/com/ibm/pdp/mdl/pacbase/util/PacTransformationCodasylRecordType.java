/*
 * Converts a Codasyl record type value into its one-character code. Each of four known integer
 * values maps to a fixed letter or symbol, and any other value prints a diagnostic and falls back
 * to a single space.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;

public class PacTransformationCodasylRecordType {

    /**
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" 
    + "5724-T07\n" 
    + "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    
   /**
    * transformCodasylRecordType : from an enum value to the corresponding string
    *  
    * @param  recordType : value to transform
    */
    static public String transformCodasylRecordType(PacCodasylRecordTypeValues recordType) {
       // A null recordType throws NullPointerException at getValue. For example, a value of 2
       // returns "A".
       switch (recordType.getValue()) {
           case 0:    return "*";       
           case 1:    return "S";         
           case 2:    return "A";          
           case 3:    return "R";            
       }
       
       // An unknown value prints to standard output and returns a single space, which differs from
       // all four known codes.
       System.out.println("transformCodasylRecordType(...) - Unknown CodasylRecordType value: " + recordType.toString());             
       return " ";
    }    

}
