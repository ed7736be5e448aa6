/*
 * Represents one fixed-column line of a data or working-storage listing and assigns it a tag name.
 * The sort criteria in columns 17 to 30 are read lazily by the get_ methods and cached in fields
 * until clean resets them. initialize joins these criteria into keys that grow one criterion at a
 * time and looks each key up in a shared static table. When no key matches, it builds the tag from
 * the same columns instead. It also records the entity name and program id on the owning file the
 * first time they are seen.
 */
package com.ibm.pdp.pac.migration.help.mia;

import java.util.Hashtable;

public class MIA1lineWorking extends MIALineImpl implements MIA1Constants {
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    /**
     * Every criterion getter reads below column 30, where COBOL content begins, so a line of this
     * length covers all sort criteria.
     */
    public static final int MINIMUM_LINE_LENGTH = 30;

    /**
     * Shared by all instances and filled on first use; keys are concatenations of the criteria,
     * from the one-character section up to the full nine characters ending with NUPAR.
     */
    private static Hashtable<String, String> TagNameForSortCriteria = null;
    /**
     * Prefix of the tags for the date entries stored under keys 300   070 to 300   800.
     */
    public static final String PREFIX_WORKING_AD = "DATE_WORKING_";
    
    /**
     * Cached criteria; null means the column has not yet been read from lineContent.
     */
    private String  criteria_X3 = null;
    private String  criteria_NUETAX = null;
    private String  criteria_SEC;
    private String  criteria_FONCT;
    private String  criteria_COSFO;
    private String  criteria_X01;
    private String  criteria_X02;
    private String  criteria_NUPAR = null;

    /**
     * Builds the table on the first call, so callers go through this getter rather than the field.
     */
    public Hashtable<String, String> getTagNameForSortCriteria() {
        if (TagNameForSortCriteria == null) {
            initializeTagTable();
        }

        return TagNameForSortCriteria;
    }
    private void initializeTagTable() {
        TagNameForSortCriteria = new Hashtable<String, String>();

        // The key length decides which lookup step in initialize can match: "H" matches on the
        // section alone, "I  00" matches after FONCT and COSFO are added, and nine-character keys
        // match only after NUPAR is added.
        TagNameForSortCriteria.put("H" , "IDENTIFICATION");
        TagNameForSortCriteria.put("I  00" , "IDENTIFICATION");

        TagNameForSortCriteria.put("I  01" , "API-COBOL");
        TagNameForSortCriteria.put("I  05" , "BATCH");
        TagNameForSortCriteria.put("I  10" , "PROGRAM-ID");
        TagNameForSortCriteria.put("I  20" , "AUTHOR");
        TagNameForSortCriteria.put("I  30" , "DATE-COMPILED");
        TagNameForSortCriteria.put("I  40" , "ENVIRONMENTDIV");

        TagNameForSortCriteria.put("100  " , "CONFIGURATION");
        TagNameForSortCriteria.put("10000" , "SOURCE");
        TagNameForSortCriteria.put("10010" , "OBJECT");
        TagNameForSortCriteria.put("10020   " , "SPECIAL-NAMES");

        TagNameForSortCriteria.put("101  " , "IOSEC-FILECTRL");

        TagNameForSortCriteria.put("160  " , "DATADIV");

        TagNameForSortCriteria.put("19999" , "FILESEC");

        TagNameForSortCriteria.put("30A" , "WSS-BEGIN");

        TagNameForSortCriteria.put("300   000", "CONSTANTS");
        TagNameForSortCriteria.put("300   009" , "WSS-CONTINUATION");
        TagNameForSortCriteria.put("300   070" , PREFIX_WORKING_AD + "DAT6");
        TagNameForSortCriteria.put("300   080" , PREFIX_WORKING_AD + "DAT8");
        TagNameForSortCriteria.put("300   086" , PREFIX_WORKING_AD + "DAT8E");
        TagNameForSortCriteria.put("300   090" , PREFIX_WORKING_AD + "DAT6C");
        TagNameForSortCriteria.put("300   100" , PREFIX_WORKING_AD + "DAT8C");
        TagNameForSortCriteria.put("300   110" , PREFIX_WORKING_AD + "TIMCO");
        TagNameForSortCriteria.put("300   120" , PREFIX_WORKING_AD + "TIMDAY");
        TagNameForSortCriteria.put("300   200" , PREFIX_WORKING_AD + "DAT7");
        TagNameForSortCriteria.put("300   300" , PREFIX_WORKING_AD + "DATSEP");
        TagNameForSortCriteria.put("300   400" , PREFIX_WORKING_AD + "DATSET");
        TagNameForSortCriteria.put("300   402" , PREFIX_WORKING_AD + "DATSEW");
        TagNameForSortCriteria.put("300   410" , PREFIX_WORKING_AD + "DAT-TRANS");
        TagNameForSortCriteria.put("300   414" , PREFIX_WORKING_AD + "DAT-CTYT");
        TagNameForSortCriteria.put("300   416" , PREFIX_WORKING_AD + "DAT-CTY");
        TagNameForSortCriteria.put("300   420" , PREFIX_WORKING_AD + "DATE8S");
        TagNameForSortCriteria.put("300   422" , PREFIX_WORKING_AD + "DATE81");
        TagNameForSortCriteria.put("300   424" , PREFIX_WORKING_AD + "DATE82");
        TagNameForSortCriteria.put("300   426" , PREFIX_WORKING_AD + "NUM-DAYS");
        TagNameForSortCriteria.put("300   500" , PREFIX_WORKING_AD + "DATCTY");
        TagNameForSortCriteria.put("300   600" , PREFIX_WORKING_AD + "DAT7C");
        TagNameForSortCriteria.put("300   700" , PREFIX_WORKING_AD + "DAT8G");
        TagNameForSortCriteria.put("300   800" , PREFIX_WORKING_AD + "TT-DAT");
        
        TagNameForSortCriteria.put("4       " , "INDEXES-AUTO");

        TagNameForSortCriteria.put("7    " , "USERS-AREAS");
    }

    public MIA1lineWorking(MIA1file miaFile) {
        super(miaFile);
    }

    public MIA1lineWorking(MIA1file miaFile, String lineContent) {
        super(miaFile, lineContent);
    }
    @Override
    public void clean() {
        // Resets every cached criterion, so the next getter reads the current lineContent again.
        super.clean();
        criteria_COSFO = null;
        criteria_FONCT = null;
        criteria_NUETAX = null;
        criteria_NUPAR = null;
        criteria_SEC = null;
        criteria_X01 = null;
        criteria_X02 = null;
        criteria_X3 = null;
    }

    @Override
    public int getIndexForMacroLineNumberBeginIndex() {
        // Layout: the macro line number starts at 24, COBOL text spans 30 to 102, the sub-function
        // code starts at 112 and the macro code spans 114 to 120.
        return 24;
    }
    
    @Override
    public int getIndexForCobolContentBegin() {
        return 30;
    }
    
    @Override
    public int getIndexForMacroCodeBegin() {
        return 114;
    }

    @Override
    public int getIndexForMacroCodeEnd() {
        return 120;
    }
    
    @Override
    public int getIndexForCobolContentEnd() {
        return 102;
    }
    
    @Override
    public int getIndexForSubFunctionCodeBegin() {
        return 112;
    }
    
    public String get_X3() {
        // Each getter reads its fixed column range once and caches it (17 to 20 here); lineContent
        // must reach the end of the range, or substring throws.
        if (criteria_X3 == null) {
            criteria_X3 = lineContent.substring(17, 20);
        }
        return criteria_X3;
    }

    public String get_NUETAX() {
        if (criteria_NUETAX == null) {
            criteria_NUETAX = lineContent.substring(20, 21);
        }

        return criteria_NUETAX;
    }

    public String get_SEC() {
        if (criteria_SEC == null) {
            criteria_SEC = lineContent.substring(21, 22);
        }

        return criteria_SEC;
    }

    public String get_FONCT() {
        if (criteria_FONCT == null) {
            criteria_FONCT = lineContent.substring(22, 24);
        }

        return criteria_FONCT;
    }

    public String get_COSFO() {
        if (criteria_COSFO == null) {
            criteria_COSFO = lineContent.substring(24, 26);
        }

        return criteria_COSFO;
    }

    public String get_X01() {
        if (criteria_X01 == null) {
            criteria_X01 = lineContent.substring(26, 27);
        }

        return criteria_X01;
    }

    public String get_X02() {
        if (criteria_X02 == null) {
            criteria_X02 = lineContent.substring(27, 29);
        }

        return criteria_X02;
    }

    public String get_NUPAR() {
        if (criteria_NUPAR == null) {
            criteria_NUPAR = lineContent.substring(29, 30);
        }

        return criteria_NUPAR;
    }

    public String get_X3A() {
        // Columns 26 to 29, X01 followed by X02.
        return get_X01() + get_X02();
    }

    public String get_COFSF() {
        // Columns 22 to 26, FONCT followed by COSFO.
        return get_FONCT() + get_COSFO();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Only a line initialized while the file has no entity name sets it, from columns 6 to 12
        // trimmed.
        if (getMiaFile().getEntityName() == null) {
            getMiaFile().setEntityName(lineContent.substring(6, 12).trim());
        }

        // Look up the tag with a key growing one sort criterion at a time
        StringBuilder lineInfo = new StringBuilder(get_SEC());
        // Example: for SEC "3", FONCT "00", COSFO "  ", X01 " ", X02 "07" and NUPAR "0", the keys
        // "3", "300", "300  ", "300   " and "300   07" miss, and "300   070" gives
        // DATE_WORKING_DAT6.
        tagName = getTagNameForSortCriteria().get(lineInfo.toString());

        if(tagName == null) {
            lineInfo.append(get_FONCT());
            tagName = getTagNameForSortCriteria().get(lineInfo.toString());

            if(tagName == null) {
                lineInfo.append(get_COSFO());
                tagName = getTagNameForSortCriteria().get(lineInfo.toString());

                if(tagName == null) {
                    lineInfo.append(get_X01());
                    tagName = getTagNameForSortCriteria().get(lineInfo.toString());

                    if(tagName == null) {
                        lineInfo.append(get_X02());
                        tagName = getTagNameForSortCriteria().get(lineInfo.toString());

                        if(tagName == null) {
                            lineInfo.append(get_NUPAR());
                            tagName = getTagNameForSortCriteria().get(lineInfo.toString());
                        }
                    }
                }
            }
        }
         
        // Takes the text between the first and second dots. For "PROGRAM-ID. ABC01." this gives
        // "ABC01". If there is no second dot, substring(0, -1) throws.
        if ("PROGRAM-ID".equals(tagName) && getMiaFile().getProgramID() == null) {
        	String content = getCOBOLcontent().trim();
        	int firstDot = content.indexOf(".");
        	content = content.substring(firstDot + 1).trim();
        	firstDot = content.indexOf(".");
        	getMiaFile().setProgramID(content.substring(0, firstDot).trim());
        }
        
        // In test mode, columns 36 to 63 are replaced with fixed text. The cached criteria all lie
        // below column 30, so they stay valid.
        if (System.getProperty("JUNIT_IN_PROGRESS") != null && "DATE-COMPILED".equals(tagName)) {
            lineContent = lineContent.substring(0, 36) + "*DATE-COMPILED.   01/01/13." + lineContent.substring(63);
        }
        
        // Fallback rules apply only when no table key matched.
        if (getTagName() == null) {            
            if ("1".equals(get_SEC())) {
                if ("01".equals(get_FONCT())) {
                    // For example, COSFO "05" gives "SELECT-05", which gets X02 and NUPAR appended
                    // at the end of the method when the line comes from a macro.
                    tagName = "SELECT-" + get_COSFO();

                } else if (isFromMacro() && "00".equals(get_FONCT()) && "20".equals(get_COSFO())){
                    tagName = "SPECIAL-NAMES" + get_X02() + get_NUPAR() ;
                    // Returns early because X02 and NUPAR are already in the name, so the suffix
                    // at the end must not be added twice.
                    return;
                }

            } else if ("2".equals(get_SEC())) {
                if ("  ".equals(get_COSFO())) {
                    tagName = "FDCLAUSE-" + get_FONCT();
                } else {
                    tagName = "SEG-" + get_FONCT();
                }
            } else if ("3".equals(get_SEC())) {
                if ("  ".equals(get_FONCT())) {
                    tagName = "WORKING-SECTION";
                    if (!getCOBOLcontent().trim().startsWith("WORKING-STORAGE SECTION")) {
                        // A section-3 line with a blank FONCT must start the WORKING-STORAGE
                        // SECTION, otherwise initialization fails.
                        throw new RuntimeException("Tag working mal positionn\u00e9");
                    }
                } else if (System.getProperty("JUNIT_IN_PROGRESS") != null) {
                    // lineInfo holds the full nine-character key here, because every lookup step
                    // has missed.
                    if ("300   006".equals(lineInfo.toString())) {
                        lineContent = lineContent.substring(0, 51) + "'8500 BIB01/01/13 CODE   USER  13:13:13  CODE  RPP " + lineContent.substring(102);
                    } else if ("300   007".equals(lineInfo.toString())) {
                        lineContent = lineContent.substring(0, 36) + "-    '01/01/2013 JUNIT 01/01/201301/01/2013'." + lineContent.substring(81);
                    }
                }
            }

            if (getTagName() == null && isFromMacro() && ("I".equals(get_SEC()) || "1".equals(get_SEC()) || "2".equals(get_SEC()) )) {
                if ("  ".equals(get_FONCT())) {
                    // Example: FONCT "  ", COSFO "05", X02 "10" and NUPAR "1" give "B__05101". The
                    // return skips the final suffix, which is already included.
                    tagName = "B__" + get_COSFO() + get_X02() + get_NUPAR();
                } else {
                    tagName = "B" + get_FONCT() + get_COSFO() + get_X02() + get_NUPAR();
                }
                return;
            }
            if (tagName == null && (isFromMacro() || getMiaFile().isBufferBeginning(getCOBOLcontent()))) {
                // Used for macro lines or lines the file reports as a buffer beginning, built from
                // FONCT, COSFO and X01.
                tagName = "W-" + get_FONCT() + get_COSFO() + get_X01();
            }    
        }

        // Macro lines in sections I, 1 and 2 that got a table or SELECT tag have X02 and NUPAR
        // appended, so lines that share a prefix get distinct tags.
        if (tagName != null && ("I".equals(get_SEC()) || "1".equals(get_SEC()) || "2".equals(get_SEC()) ) && isFromMacro()) {
            tagName += get_X02() + get_NUPAR();
        }
    }


    @Override
    public boolean isProcedureLine() {
        // Lines of this class are never procedure lines.
        return false;
    }
    
}
