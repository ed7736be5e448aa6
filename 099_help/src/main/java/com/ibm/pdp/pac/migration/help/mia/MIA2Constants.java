/*
 * Declares string tag constants in addition to those inherited from MIAConstants. Some values are
 * full tag names such as LINKAGE or BEFORE-INDEX. Others are short codes such as AA200, the
 * hyphen-ended SQL- and the single letter F.
 */
package com.ibm.pdp.pac.migration.help.mia;

public interface MIA2Constants extends MIAConstants {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    static final String TAG_AA200 = "AA200";

    static final String TAG_AVIND = "BEFORE-INDEX";

    static final String TAG_APIND = "AFTER-INDEX";

    static final String TAG_CONFIGURATIONS = "CONFIGURATIONS";

    static final String TAG_INDICE = "INDICE";

    static final String TAG_LINK = "LINKAGE";

    static final String TAG_AA351 = "AA351";

    static final String TAG_SQL = "SQL-";

    static final String TAG_PSQL = "F";
}
