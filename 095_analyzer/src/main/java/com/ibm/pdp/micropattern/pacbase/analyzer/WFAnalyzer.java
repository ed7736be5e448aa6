/*
 * Validates the parameters of the WF micro-pattern and builds the entities that a WF call refers
 * to in source text. acceptParameters checks each parameter it finds in the map against a length,
 * a numeric range or one of the value sets, and it gathers every failure message rather than
 * stopping at the first. getReferencedEntities finds the DSL= or DSP= value in the snippet and
 * turns it into a two-character data unit name. It then splits an optional SEL= value into
 * two-character segments, and each segment is prefixed with that name to form a data aggregate.
 * Both methods work only on their arguments and on static constants, so they keep no state between
 * calls.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implicit constructor runs the AbstractPacAnalyzer constructor, so every instance starts with
 * the predefined id and pl parameters.
 */
public class WFAnalyzer extends AbstractPacAnalyzer {
    /** Copyright notice */
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2020, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Keys looked up in the parameter map given to acceptParameters.
     */
    public static final String _PARAM_DSP = "DSP";
    public static final String _PARAM_DSL = "DSL";
    public static final String _PARAM_SEL = "SEL";
    public static final String _PARAM_FOR = "FOR";
    public static final String _PARAM_DES = "DES";
    public static final String _PARAM_LEV = "LEV";
    public static final String _PARAM_ORG = "ORG";
    public static final String _PARAM_SSC = "SSC";
    public static final String _PARAM_BLC = "BLC";
    public static final String _PARAM_GRP = "GRP";
    public static final String _PARAM_PLT = "PLT";
    public static final String _PARAM_PFX = "PFX";
    public static final String _PARAM_SIP = "SIP";

    /**
     * Permitted values for FOR, ORG and GRP; the match is exact and case-sensitive.
     */
    public static final Set<String> _FOR_VALUES = new HashSet<>(Arrays.asList("I", "E", "S"));
    public static final Set<String> _ORG_VALUES = new HashSet<>(Arrays.asList("D", "G", "H", "M", "N", "P", "Q", "T", "2", "9"));
    public static final Set<String> _GRP_VALUES = new HashSet<>(Arrays.asList("Y", "N"));

    private static final String EMPTY_STRING = "";
    private static final String DATA_UNIT = "dataunit";
    private static final String DATA_AGGREGATE = "dataaggregate";
    /**
     * DSL_STRING and DSP_STRING have the same length, four characters, and getReferencedEntities
     * depends on that.
     */
    private static final String DSL_STRING = _PARAM_DSL + "=";
    private static final String DSP_STRING = _PARAM_DSP + "=";
    private static final String SEL_STRING = _PARAM_SEL + "=";
    /**
     * Source tag stored in every ReferencedEntity this class creates.
     */
    private final static String WF_MICRO_PATTERN = "WF";
    
    /**
     *
     * Check that the parameter values fit the required format
     *
     * @param aParams              MicroPattern parameters
     * @param aMalformedMessages   receives the messages for invalid values
     * @return                     true if the values are valid
     *
     */
    public boolean acceptParameters(Map<String, Object> aParams, List<String> aMalformedMessages) {
        // An absent key yields null, and the check for that parameter is skipped.
        Object prmDsp = aParams.get(_PARAM_DSP);
        Object prmFor = aParams.get(_PARAM_FOR);
        Object prmDes = aParams.get(_PARAM_DES);
        Object prmLev = aParams.get(_PARAM_LEV);
        Object prmOrg = aParams.get(_PARAM_ORG);
        Object prmSsc = aParams.get(_PARAM_SSC);
        Object prmBlc = aParams.get(_PARAM_BLC);
        Object prmGrp = aParams.get(_PARAM_GRP);
        Object prmSel = aParams.get(_PARAM_SEL);
        Object prmSip = aParams.get(_PARAM_SIP);
        Object prmPfx = aParams.get(_PARAM_PFX);
        
        // result only ever goes from true to false, and every check still runs, so
        // aMalformedMessages gets one message per failed rule.
        boolean result = true;
        
        // DSP may not be used together with SIP, and its value must be exactly two characters:
        // "AB" passes, while "A" or "ABC" fails.
        if (prmDsp != null) {
            if (prmSip != null) {
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INCOMPATIBLE_DSP)); 
                result = false;
            }
            // String parameters are cast directly, so a value of another type throws
            // ClassCastException instead of adding a message.
            String sDsp = (String) prmDsp;
            if (sDsp.length() != 2) {
                String[] array = {sDsp};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_DSP, array));
                result = false;
            }
        }
        
        if (prmFor != null) {
            String sFor = (String) prmFor;
            if (!_FOR_VALUES.contains(sFor)) {
                String[] array = {sFor};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_FOR, array));
                result = false;
            }
        }
        if (prmDes != null) {
            Integer iDes = (Integer) prmDes;
            // The range is inclusive, so 1 and 6 pass and 0 or 7 fail.
            if (iDes < 1 || iDes > 6) {
                String[] array = {Integer.toString(iDes)};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_DES, array));
                result = false;
            }
        }
        if (prmLev != null) {
            Integer iLev = (Integer) prmLev;
            if (iLev < 1 || iLev > 7) {
                String[] array = {Integer.toString(iLev)};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_LEV, array));
                result = false;
            }
        }
        if (prmOrg != null) {
            String sOrg = (String) prmOrg;
            if (!_ORG_VALUES.contains(sOrg)) {
                String[] array = {sOrg};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_ORG, array));
                result = false;
            }
        }
        if (prmSsc != null) {
            Integer iSsc = (Integer) prmSsc;
            // SSC accepts 0 through 9, unlike DES and LEV, which start at 1.
            if (iSsc < 0 || iSsc > 9) {
                String[] array = {Integer.toString(iSsc)};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_SSC, array));
                result = false;
            }
        }
        if (prmBlc != null) {
            String sBlc = (String) prmBlc;
            // Only the upper bound is checked, so an empty BLC passes.
            if (sBlc.length() > 6) {
                String[] array = {sBlc};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_BLC, array));
                result = false;
            }
        }
        if (prmGrp != null) {
            String sGrp = (String) prmGrp;
            if (!_GRP_VALUES.contains(sGrp)) {
                String[] array = {sGrp};
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_GRP, array));
                result = false;
            }
        }
        // SEL and PFX are checked only when SIP is present: SEL is required and must be one or two
        // characters, and PFX is forbidden.
        if (prmSip != null) {
            String sSel = (String) prmSel;
            if (sSel == null) {
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_MANDATORY_SEL));
                result = false;
            }
            if (prmSel != null  && (sSel.equals(EMPTY_STRING)|| (sSel.length() > 2))) {
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INVALID_SEL));
                result = false;
            }
            if (prmPfx != null) {
                aMalformedMessages.add (PacAnalyzerLabel.getString(PacAnalyzerLabel._WF_INCOMPATIBLE_PFX));
                result = false;
            }
        }
        return result;
    }

    /**
     *
     * Create referenced entities
     *
     * @param aText         source text
     * @param aStartIndex   starting index of the microPattern in the source text
     * @param aEndIndex     end index of the microPattern on the source text
     * @return              the list of <code>ReferencedEntity</code>, or null if no data structure is found
     *
     */
    public List<ReferencedEntity> getReferencedEntities(String aText, int aStartIndex, int aEndIndex) {
        // The indices must lie within aText, or substring throws.
        String snippet = aText.substring(aStartIndex, aEndIndex);
        int idxDSL = snippet.indexOf(DSL_STRING);
        int idxDSP = snippet.indexOf(DSP_STRING);
        if (  idxDSL == -1  &&  idxDSP == -1)
            return null;
        
        // When both keywords appear, DSL wins over DSP.
        int idx = idxDSL;
        if (idxDSL == -1) {
            idx = idxDSP;
        }
        int dslLength = DSL_STRING.length();
        // dslLength also skips "DSP=" correctly because the two keywords are the same length.
        String remainingStr = getStringAfterEqual(snippet, idx + dslLength);

        // Any '$' in the value gives null, so no entity is produced at all.
        if  (remainingStr.indexOf('$') != -1) {
            return null;
        }

        String ds=null; 
        // An unquoted "DSL=ABCD " gives "ABCD", and its middle characters become "BC"; a quoted
        // "DSL='AB'" gives "AB", which is used whole. Any other length, including an empty value,
        // gives null.
        if (remainingStr.length() == 4) {
            ds = remainingStr.substring(1,3);  
        }
        else if (remainingStr.length() == 2) {
            ds = remainingStr;
        }
        else {
            return null;
        }
        
        List<ReferencedEntity> refEntities = new ArrayList<>();
        //Create and add data structure entity DSL=xxxx or DSP=xxxx
        int offsetForDSLValue = aStartIndex + idx + dslLength;
        
        createAndAddDataStructure(refEntities, ds, offsetForDSLValue);
        
        int selLength = SEL_STRING.length();
        // SEL is searched in the whole snippet, so it may come before or after DSL or DSP.
        int idxSEL = snippet.indexOf(SEL_STRING);
        if (idxSEL==-1) {
            return refEntities;
        }
        
        remainingStr = getStringAfterEqual(snippet, idxSEL + selLength);
        String segments = null;
        // check that remainingStr is not empty
        if (remainingStr.length() > 0) {
            // check that we have either a quote or double quote
            if (remainingStr.charAt(0) == '\'' || remainingStr.charAt(0) == '"') {
                // If the extracted value still starts with a quote, its first and last characters
                // are both dropped.
                segments = remainingStr.substring(1, remainingStr.length()-1);
            }
            else
                segments = remainingStr;
        }
        else
            return refEntities;
        // Remove $ and = characters
        segments = removeDollarsAndEqualsSymbols(segments);
        // A SEL value made up only of '$' and '=' groups leaves nothing, and then only the data
        // unit is returned.
        if (segments.length() == 0) {
            return refEntities;
        }
        // Every aggregate from SEL shares this offset, which is the position right after "SEL=".
        int offsetForSELValue = aStartIndex + idxSEL + selLength;
        addSegments(refEntities, segments, ds, offsetForSELValue);
        return refEntities;
    }

    /**
     * start may equal the length of snippet. A quoted value ends at the matching quote and is trimmed. An
     * unquoted value ends at the first whitespace. If no value follows start, or no end is found before
     * the end of snippet, the empty string is returned.
     */
    private String getStringAfterEqual(String snippet, int start) {
        String result = EMPTY_STRING;
        char charToSearch = ' ';
        if (start >= snippet.length()) {
            return result;
        }
        // The opening quote is skipped so that the result starts inside the quotes, and the same
        // quote character ends the value.
        if (snippet.charAt(start) =='\'') {
            charToSearch = '\'';
            start++;
        }
        else if (snippet.charAt(start) =='\"') {
            charToSearch = '\"';
          start++;
        }
            
        // For example, with snippet "SEL='AB CD' x" and start 4, the value begins at index 5, the
        // quote at index 10 ends it, and the result is "AB CD".
        for (int i=start; i< snippet.length(); i++) {
            if (charToSearch != ' ') {
                if (snippet.charAt(i) == charToSearch) {
                    result = snippet.substring(start, i).trim();
                    break;
                }
            }
            else
                if (Character.isWhitespace(snippet.charAt(i))) {
                    // An unquoted value is not trimmed, because the loop stops at its first
                    // whitespace anyway.
                    result = snippet.substring(start, i);
                    break;
                }
        }
        return result;
    }

    /**
     * Adds one data unit entity named ds at the given offset in the source text.
     */
    private void createAndAddDataStructure(List<ReferencedEntity> refEntities, String ds, int offset) {
        ReferencedEntity re = new ReferencedEntity(DATA_UNIT, null, ds,WF_MICRO_PATTERN, offset);
        refEntities.add(re);
    }
    
    /**
     * Strips each '$' together with the one character after it, and each '=' together with the two
     * after it: "AB$1CD=XYEF" becomes "ABCDEF". A skip that runs past the end of the string just
     * ends the loop.
     */
    private String removeDollarsAndEqualsSymbols(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        int i=0;
        while ( i <s.length()) {
            char c = s.charAt(i);
            if ( c == '=') {
                // The '=' and the two characters after it are all dropped.
                i += 3; // ignore next 2 char
            }
            else 
                if (c == '$') {
                    i += 2; // ignore next char
                }
                else {
                    sb.append(c);
                    i++;
                }
        }
        return sb.toString();
    }

    /**
     * Splits segments into pairs and adds one aggregate named ds plus the pair for each one, all
     * at the same offset: with ds "BC" and segments "ABCD", it adds "BCAB" and "BCCD". A string of
     * odd length adds nothing.
     */
    private void addSegments(List<ReferencedEntity> refEntities, String segments, String ds, int offset) {
        if (segments.length() % 2 != 0) {
            // bad SEL argument, ignore it
            return;
        }
        for (int i=0; i< segments.length(); i +=2) {
            String seg = segments.substring(i,i+2);
            if (seg.indexOf('$') == -1) {
                ReferencedEntity re = new ReferencedEntity(DATA_AGGREGATE, null, ds + seg,WF_MICRO_PATTERN, offset);
                refEntities.add(re);
            }
        }
    }

}
