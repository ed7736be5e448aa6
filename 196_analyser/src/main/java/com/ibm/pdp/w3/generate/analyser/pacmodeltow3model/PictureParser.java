package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

/**
 * Picture
 * 
 */
public class PictureParser {
    
    private String picture;
    
    private boolean isParsed = false;
    private int type = -1;
    private int subtype = -1;
    private int length = 0; // consider all chars numeric
    private int decimales = 0; // number of decimal digits
    
    private static int ALPHABETIC = 0;
    private static int ALPHANUMERIC = 1;
    private static int NUMERIC = 2;
    private static int DATE = 3;
    private static int DATE_DATE = 4;
    private static int DATE_TIME = 5;
    private static int DATE_TIMESTAMP = 7;
    private static int NATIONAL  = 8;
    
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by " //$NON-NLS-1$
        + "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
        
    /**
     * Picture
     * @param pic
     */
    public PictureParser(String pic){
        
        // A null picture becomes empty, so parse stops at once and nothing here dereferences null.
        if (pic == null){
            picture = "";
        }
        else{
            picture = pic.trim();
        }
    }
    
    /**
     * Returns true if this pic usage is native one
     * @param pic
     * @return boolean
     */
    public static boolean IsNativeUsage(char pic)
    {
        if ((pic == 'F')
            || (pic == 'W')
            || (pic == 'Y')
            || (pic == 'J')
            || (pic == 'U')
            || (pic == 0x30)
            || (pic == 0x35)
            || (pic == 0x36))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Check if this character is a bytes picture usage
     * @param pic
     * @return boolean
     */
    public static boolean IsBytesPictureUsage(char pic)
    {
        if  ((pic == 'B') || (pic == 'L') || (pic == 0x37))
        return true;
        return false;
    }
    
    /**
     * Picture length
     * @return int
     */
    public int getCapacity(){
        if (!isParsed){
            parse(); 
        }return length;
    }
    
    /**
     * Picture Date Format
     * @return char
     */
    public char getDateFormat(){
        if (!isDate()){
            return ' '; 
        }if (picture.trim().equals("TS")){ // cas particulier timestamp
            return 'X';
        }return picture.charAt(0);
    }
    
    /**
     * Picture decimales
     * @return int
     */
    public int getDecimals(){
        if (!isParsed){
            parse(); 
        }
        return decimales;
    }
    
    /**
     * Date separator
     * @return char
     */
    public char getDateSeparator(){
        if (!isDate()){
            return ' '; 
        }if ( picture.trim().equals("TS") // cas particulier timestamp
            || picture.trim().length() < 2){ // moins de 2 caracteres -> pas de separateur
            return ' ';
        }
        
        // The second character is the separator, as in "M/" giving '/'.
        return picture.charAt(1);
    }
    
    /**
     * Has sign
     * @return boolean
     */
    public boolean hasSign(){
        if (!isNumeric()){
            return false;
        } 
        // A sign counts only on a numeric picture, at either end.
        if (picture.trim().startsWith("S") || picture.trim().endsWith("S")){
            return true;
        }return false;
    }
    
    /**
     * Type
     * @return boolean
     */
    public boolean isAlphabetic(){
        if (!isParsed){
            parse(); 
        }if (type == ALPHABETIC){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Alphanumeric
     * @return boolean
     */
    public boolean isAlphanumeric(){
        if (!isParsed){
            parse(); 
        }if (type == ALPHANUMERIC){
            return true;
        }
        return false;
    }
    
    /**
     * Is this a Date
     * @return boolean
     */
    public boolean isDate(){
        if (!isParsed){
            parse();
        }
        if(type == DATE){
            return true;
        }return false;
        
    }
    
    /**
     * Is this a Date
     * @return boolean
     */
    public boolean isDateSubType(){
        if (!isParsed){
            parse();
        }
        if(subtype == DATE_DATE){
            return true;
        }return false;
        
    }
    
    /**
     * Is this a Time
     * @return boolean
     */
    public boolean isTimeSubType(){
        if (!isParsed){
            parse();
        }
        if(subtype == DATE_TIME){
            return true;
        }return false;
        
    }
    
    /**
     * Is this a Timestamp
     * @return boolean
     */
    public boolean isTimestampSubType(){
        if (!isParsed){
            parse();
        }
        if(subtype == DATE_TIMESTAMP){
            return true;
        }return false;
        
    }
    
    /**
     * Numeric
     * @return boolean
     */
    public boolean isNumeric(){
        if (!isParsed){
            parse(); 
        }if (type == NUMERIC){
            return true;
        }return false;
    }
    
    /**
     * Parse
     */
    private void parse(boolean forceTypeToAlpha){
        
        isParsed = true;
        
        // An empty picture keeps type -1 and length 0, even when alphabetic is forced, because the
        // default is applied further down.
        if (picture.length() == 0){
            return;
        }picture = picture.toUpperCase(); // le parse doit supporter des alpha

        if (picture.equals("D") || picture.equals("I")){// separateurs dates
            type = DATE;
            subtype = DATE_DATE;
            length = 6;
            return;
        }
               
        // A lone "S" is read as a date here, before the loop could treat it as a sign.
        if (picture.startsWith("E") || picture.equals("C") || picture.equals("S")){// separateurs bis
            // cas particulier du cobol : C
            type = DATE;
            subtype = DATE_DATE;
            length = 8;
            return;
        }
        if (picture.startsWith("M")  || picture.startsWith("G")){ // separateurs bis
            type = DATE;
            subtype = DATE_DATE;
            length = 10;
            return;
        }
        
        // This must stay before the "T" prefix test, otherwise "TS" would be taken as a time.
        if (picture.equals("TS")){
            
            type = DATE;
            subtype = DATE_TIMESTAMP;
            length = 26;
            return;
        }
        if (picture.startsWith("T")){
            type = DATE;
            subtype = DATE_TIME;
            length = 8;
            return;
        }
        
        int ilen = picture.length();
        char[] c = new char[ilen];
        picture.getChars(0, ilen, c, 0);
        
        
        boolean partieEntiere = true;
        boolean partieDecimale = false;
        boolean openpar = false;
        if(forceTypeToAlpha){
            type = ALPHABETIC;                   
        }    
        
        int parenthesisLength = 0;
        int inb = 0;
        
        for (int i = 0; i < ilen; i++) {
            
            if (c[i] == 'V') {
                
                type = NUMERIC;
                partieEntiere = false;
                partieDecimale = true;
                
            } else if (c[i] == '(') {
                
                // The character before "(" was already counted once, so it is taken back here and
                // the repeat count added at ")": "9(3)V99" gives length 3 and decimales 2.
                openpar = true;
                parenthesisLength = 0;
                if (partieEntiere){
                    length--;
                }if (partieDecimale){
                    // Clamped so the decimal count never goes below zero when a parenthesis
                    // follows V directly.
                    decimales = Math.max(0, decimales - 1);
                }
                
            } else if (c[i] == ')') {
                
                openpar = false;
                if (partieEntiere){
                    length = length + parenthesisLength;
                }if (partieDecimale){
                    decimales = decimales + parenthesisLength;
                }
            } else {
                
                if (openpar) {
                    
                    // Only digits may appear between parentheses; any other character makes
                    // Integer.parseInt throw NumberFormatException. Multi-digit counts build up as
                    // 1 then 12 for "X(12)".
                    inb = Integer.parseInt(String.valueOf(c[i]));
                    parenthesisLength = parenthesisLength * 10 + inb;
                } else { 
                    
                    // Type follows the last type character seen, so a later X overrides an earlier
                    // 9 or V.
                    if (c[i] == 'A') {
                        type = ALPHABETIC;
                    }
                    if (c[i] == '9' || c[i] == 'Z' || c[i] == '+' || c[i] == '-') {
                        type = NUMERIC;
                    }
                    
                    /*
                        1   Also represents a digit in a field operated upon by an arithmetic statement, 
                        but has the added attribute that its value is reset to zero whenever it
                        is altered by an arithmetic statement. This field also must contain a 
                        hexa equivalent to x'F0' through x'F9'.
                        pic 1 <-> b/2(x)
                     */
                    if (c[i] == '1'){
                        type = NUMERIC;
                    }           
                    if(c[i] == 'X' || c[i] == 'N'){
                        type = ALPHANUMERIC;
                    }
                    // S and P take no position in the length; every other character outside
                    // parentheses does.
                    if (c[i] == 'S' || c[i] == 'P' ){
                        // ignore it!
                    }else{                      
                        if (partieEntiere){
                            length++;
                        }if (partieDecimale){
                            decimales++;
                        }
                    }                
                }
            }
        }//end for
        // Capacity is the total digit count including decimals, so "9(3)V99" ends with length 5
        // and decimales 2.
        length = length + decimales; // depends on the decimal point
        return;
    }

    /**
     * Return the type of PIC depending on its content
     */
    public int getType(){
        
        // reparse without forcing the alphabetic type
        isParsed = false;
        type = -1; length = 0; decimales = 0;
        // This reparse starts without an alphabetic default, so a picture with no type character
        // returns -1; type is then set to ALPHABETIC for later calls on this instance.
        parse(false);
        int aType = type;
        if(type == -1){
            type = ALPHABETIC;
        }
        return aType;
    }

    /**
     * Parse, forcing the alphabetic type by default
     */
    private void parse() {
        parse(true);
        
    }
}
