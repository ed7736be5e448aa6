/*
 * Builds a server function name from a list of label words and a logical view name, using two
 * fixed reserved-word lists filled once in a static block. FromEtiquetteToFunctionName chooses
 * either the logical view or a data aggregate word as the prefix and appends the kept label words,
 * joined by hyphens.
 */
package com.ibm.pdp.pacbase.extension.organize;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ServerFunctionUtilities {

    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    /**
     * list of Reserved Word in Server Function Name
     */
    static List<String > AllReservedWords = new ArrayList<String >();

    /**
     * list of Reserved Word for UPDT/SLCT/CHCK....
     */
    static List<String >    ReservedWordsForDataAggregate;

  static {
		// Filled once at class load; each membership test is an exact, case-sensitive match on a
		// token.
		AllReservedWords.add(	"ALIM"	);
		AllReservedWords.add(	"BEGV"	);
		AllReservedWords.add(	"CALL"	);
		AllReservedWords.add(	"CATA"	);
		AllReservedWords.add(	"CATR"	);
		AllReservedWords.add(	"CATT"	);
		AllReservedWords.add(	"CATZ"	);
		AllReservedWords.add(	"CCNX"	);
		AllReservedWords.add(	"CHCK"	);
		AllReservedWords.add(	"CHKD"	);
		AllReservedWords.add(	"CHUP"	);
		AllReservedWords.add(	"CLOS"	);
		AllReservedWords.add(	"DCNX"	);
		AllReservedWords.add(	"DONE"	);
		AllReservedWords.add(	"ENDV"	);
		AllReservedWords.add(	"ERRS"	);
		AllReservedWords.add(	"ERRV"	);
		AllReservedWords.add(	"INIT"	);
		AllReservedWords.add(	"LOCK"	);
		AllReservedWords.add(	"OPEN"	);
		AllReservedWords.add(	"RETC"	);
		AllReservedWords.add(	"SELC"	);
		AllReservedWords.add(	"SLCT"	);
		AllReservedWords.add(	"SRVA"	);
		AllReservedWords.add(	"SRVE"	);
		AllReservedWords.add(	"SRVL"	);
		AllReservedWords.add(	"SRVM"	);
		AllReservedWords.add(	"SRVT"	);
		AllReservedWords.add(	"SRVX"	);
		AllReservedWords.add(	"TRAN"	);
		AllReservedWords.add(	"TRDT"	);
		AllReservedWords.add(	"TRER"	);
		AllReservedWords.add(	"TRVW"	);
		AllReservedWords.add(	"UNLK"	);
		AllReservedWords.add(	"UPDT"	);
		AllReservedWords.add(	"USER"	);	
    
		// A first word in this list makes the prefix come from a data aggregate word rather than
		// from the logical view.
		ReservedWordsForDataAggregate= new ArrayList<String >();
        ReservedWordsForDataAggregate.add( "CHCK");
        ReservedWordsForDataAggregate.add( "UPDT");
        ReservedWordsForDataAggregate.add( "SLCT");
        ReservedWordsForDataAggregate.add( "USRS");
    }  

    /**
     * etiquettes is split on whitespace and must hold at least one word, or nextToken throws
     * NoSuchElementException. Example: UPDT DA01 with view LV1 gives DA01-UPDT, while SELC OPEN
     * with LV1 gives LV1-SELC-OPEN.
     */
    public static String FromEtiquetteToFunctionName(String etiquettes, String logicalView) {
        StringTokenizer st = new StringTokenizer(etiquettes);
        String           word;
        word = st.nextToken();
        // shortcut: the first word is the logical view itself
        if ( logicalView!=null && word.equals(logicalView) ) return logicalView;
        StringBuilder        result = new StringBuilder();

        String dataAggregate= null;
        // The parameter is reused as the accumulator for the hyphen-joined words.
        etiquettes = new String();

        boolean isLogicalView=true;
        if(ReservedWordsForDataAggregate.contains(word) )
            isLogicalView=false;
        else 
            isLogicalView=true;

        // After USER the remaining words are ignored, which gives logicalView-USER.
        boolean isUSER= "USER".equals(word);

        etiquettes += word;
        etiquettes += "-";
        if ( !isUSER) {       
        while (st.hasMoreTokens()) {
            word = st.nextToken();
            // With a logical-view first word every word is kept; otherwise non-reserved words are
            // left out and the last of them becomes the data aggregate.
            if ( AllReservedWords.contains(word) || isLogicalView ) {
                etiquettes += word;
                etiquettes += "-";
            } else {
                dataAggregate=word;
            }
        } }

        if (etiquettes.endsWith("-")) {
            etiquettes = etiquettes.substring(0, etiquettes.length() - 1);
        }

        // A data-aggregate first word followed by no non-reserved word still falls back to the
        // logical view as the prefix.
        if ( isLogicalView==false && dataAggregate!=null )  {
            result.append(dataAggregate);
        }else {
            result.append(logicalView);
        }
        result.append("-").append(etiquettes);

        return result.toString();
    }   
}
