package com.ibm.pdp.pac.migration.help.mia;

/**
 * MIA constants
 * 
 */
public interface MIA1Constants extends MIAConstants
{

    /**
     * copyright
     */
    static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //NLS-NO
            "(C) Copyright IBM Corp. 2012, 2016.   All rights reserved.\n" + //NLS-NO
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //NLS-NO
            "GSA ADP Schedule Contract with IBM Corp."; //NLS-NO
	
   /**
     * TAG_API_COBOL const
     */
    static final String TAG_API_COBOL = "API-COBOL"; //NLS-NO
    
    /**
     * TAG_AUTHOR const
     */
    static final String TAG_AUTHOR = "AUTHOR"; //NLS-NO
    
    /**
     * TAG_BATCH const
     */
    static final String TAG_BATCH = "BATCH"; //NLS-NO
    
    /**
     * TAG_CAT const
     */
    static final String TAG_CAT = "CAT"; //NLS-NO
    
    /**
     * TAG_CAT_SIZE const 
     */
    static final String TAG_CAT_SIZE = "CAT-SIZE"; //NLS-NO
    
    /**
     * TAG_CAT_TAB const
     */
    static final String TAG_CAT_TAB = "CAT-TAB"; //NLS-NO
    
    /**
     * TAG_CONDITIONAL_VARIABLES const
     */
    static final String TAG_CONDITIONAL_VARIABLES = "CONDITIONAL-VARIABLES"; //NLS-NO
    
    /**
     * TAG_CONF_CALCULATION_AREA const
     */
    static final String TAG_CONF_CALCULATION_AREA = "CONF-CALCULATION-AREA"; //NLS-NO
    
    /**
     * TAG_DATADIV const
     */
    static final String TAG_DATADIV = "DATADIV"; //NLS-NO
    
    /**
     * TAG_DATE_COMPILED const
     */
    static final String TAG_DATE_COMPILED = "DATE-COMPILED"; //NLS-NO
    
    /**
     * TAG_ENVIRONMENTDIV const
     */
    static final String TAG_ENVIRONMENTDIV = "ENVIRONMENTDIV"; //NLS-NO
    
    /**
     * TAG_FDCLAUSE const
     */
    static final String TAG_FDCLAUSE = "FDCLAUSE-"; //NLS-NO
    
    /**
     * TAG_FILE_COUNTERS const
     */
    static final String TAG_FILE_COUNTERS = "FILE-COUNTERS"; //NLS-NO
    
    /**
     * TAG_FILESEC const
     */
    static final String TAG_FILESEC = "FILESEC"; //NLS-NO
    
    /**
     * TAG_IDENTIFICATION const
     */
    static final String TAG_IDENTIFICATION = "IDENTIFICATION"; //NLS-NO
    
    /**
     * TAG_INDEXES const
     */
    static final String TAG_INDEXES = "INDEXES"; //NLS-NO

    /**
     * TAG_INDEXES_AUTO const
     */
    static final String TAG_INDEXES_AUTO = "INDEXES-AUTO"; //NLS-NO
    
    /**
     * TAG_LABEL const
     */
    static final String TAG_LABEL = "LABEL"; //NLS-NO
    
    /**
     * TAG_OBJECT const
     */
    static final String TAG_OBJECT = "OBJECT"; //NLS-NO
    
    /**
     * PACTABLE_COM_AREA const
     */
    static final String TAG_PACTABLE_COM_AREA = "-PACTABLE-COM-AREA"; //NLS-NO
    /**
     * TAG_PACTABLE_COM_ const
     */
    static final String TAG_PACTABLE_COM_ = "-PACTABLE-COM-";
    /**
     * TAG_PROGRAM_ID const
     */
    static final String TAG_PROGRAM_ID = "PROGRAM-ID"; //NLS-NO
    
    /**
     * TAG_REPORT_VAR const
     */
    static final String TAG_REPORT_VAR = "REPORT-VAR"; //NLS-NO
    
    /**
     * TAG_SEG const
     */
    static final String TAG_SEG = "SEG-"; //NLS-NO
    
    /**
     * TAG_SELECT const
     */
    static final String TAG_SELECT = "SELECT-"; //NLS-NO
    
    /**
     * TAG_SOURCE const
     */
    static final String TAG_SOURCE = "SOURCE"; //NLS-NO
    /**
     * TAG SQL INDICATORS const
     */
    static final String TAG_SQL_INDICATORS = "-SQL-INDICATORS"; //NLS-NO
    
    /**
     * TAG_SSA const
     */
    static final String TAG_SSA = "-SSA"; //NLS-NO
    
    /**
     * TAG_STATUS_AREA const
     */
    static final String TAG_STATUS_AREA = "STATUS-AREA"; //NLS-NO
    
    /**
     * TAG_USERS_AREAS const
     */
    static final String TAG_USERS_AREAS = "USERS-AREAS"; //NLS-NO
    
    /**
     * TAG_VALIDATION_VARIABLES const
     */
    static final String TAG_VALIDATION_VARIABLES = "VALIDATION-VARIABLES"; //NLS-NO
    
    /**
     * TAG_WORKING_SECTION const
     */
    static final String TAG_WORKING_SECTION = "WORKING-SECTION"; //NLS-NO
    
    /**
     * last line for sql in [wrk] section const
     */
    static final String COBOL_BEGINSQL_LAST_LINE = "01                S-PASSWO      PICTURE X(20)."; //NLS-NO
    
    /**
     * last line for sql in [prd] section const
     */
    static final String COBOL_ENDSQL_LAST_LINE = "EXEC SQL INCLUDE SQLCA         END-EXEC."; //NLS-NO
    
    /**
     * G-
     */
    static final String COBOL_G_TIRET = "G-"; //NLS-NO
    
    /**
     * The doubled backslash leaves a backslash before the asterisk. Used as a regular expression,
     * this matches a literal "*BEGIN DB2". Compared with equals, it only matches text that itself
     * starts with a backslash.
     */
    static final String COBOL_BEGIN_DB2 = "\\*BEGIN DB2";
    
    /**
     * Paragraph name that opens the "F9099-ITER-FN.  GO TO F05." line.
     * MIA1lineProcedure.initialize compares against the full literal rather than this constant, so
     * changing one does not change the other.
     */
    static final String COBOL_F9099_ITER_FN = "F9099-ITER-FN";
    
 }
