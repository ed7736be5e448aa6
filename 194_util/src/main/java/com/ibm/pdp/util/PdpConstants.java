/*
 * Collects string keys and values used for pattern, category, user-code and attach tags, plus
 * platform flags derived once from system properties.
 */
package com.ibm.pdp.util;

public interface PdpConstants {
    
    String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\n"//$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
     
    String PATTERN_PROPERTY_CONSTANT = "pattern"; //$NON-NLS-1$
    String SYNTACTIC_TAG_CATEGORY = "category"; //$NON-NLS-1$
    String USERCODE_PROBLEM_CATEGORY_VALUE = "usercode_problem"; //$NON-NLS-1$
    
    // generation tags for user code
    String USER_CODE_TAG_CATEGORY = "user_code_tag"; //$NON-NLS-1$
    String USER_CODE_TAG_PREFIX = "SPECIFIC_"; //$NON-NLS-1$
    String USER_CODE_TAG_POS = "POS";  //$NON-NLS-1$
    String USER_CODE_TAG_POS_BEFORE = "BEFORE";  //$NON-NLS-1$
    String USER_CODE_TAG_POS_AFTER = "AFTER";  //$NON-NLS-1$
    String USER_CODE_TAG_POS_REPLACE = "REPLACE";  //$NON-NLS-1$
    
    // tags for attach generation
    String ATTACH_TAG_PREFIX = "ATTACH"; //$NON-NLS-1$
    String ATTACH_TAG_CATEGORY = "ATTACH_CATEGORY"; //$NON-NLS-1$
    String ATTACH_TAG_FUNCTION_PROPERTY = "ATTACH_FUNCTION"; //$NON-NLS-1$
    String ATTACH_TAG_LV_PROPERTY = "ATTACH_LOGICAL_VIEW"; //$NON-NLS-1$
    String ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION = "ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION"; //$NON-NLS-1$
    
    /**
     * Interface fields are implicitly static and final, so both properties are read once when the
     * interface is initialized and later changes are not seen; each is null when unset.
     */
    String OS_NAME = System.getProperty("osgi.os");
    String COBOL_RUNTIME = System.getProperty("cobol.runtime");
    /**
     * If osgi.os is unset, OS_NAME is null, this is false, and IS_UNIX_OS becomes true.
     */
    boolean IS_WINDOWS_OS = "win32".equals(OS_NAME);
    boolean IS_UNIX_OS = !IS_WINDOWS_OS;
    /**
     * True on win32, or on any other system once cobol.runtime holds any value.
     */
    boolean IS_SUPPORTED_OS = IS_WINDOWS_OS || (COBOL_RUNTIME != null);
}
