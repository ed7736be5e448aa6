/*
 * String constants naming object categories, each with a distinct lowercase value such as
 * "working_data". The $NON-NLS-1$ markers tell Eclipse tooling not to externalize these strings,
 * since they are identifiers rather than user text.
 */
package com.ibm.pdp.pacbase.views;

public class DVConstants {

    //categories of objects
    public final static String  CATEGORY_INPUT_FILES = "input"; //$NON-NLS-1$
    public final static String  CATEGORY_OUTPUT_FILES = "output"; //$NON-NLS-1$
    public final static String  CATEGORY_INPUT_OUTPUT_FILES = "input_output"; //$NON-NLS-1$
    public final static String  CATEGORY_WORKING_FILES = "working_files"; //$NON-NLS-1$
    public final static String  CATEGORY_WORKING_DATA = "working_data"; //$NON-NLS-1$
    public final static String  CATEGORY_MACROS = "macros"; //$NON-NLS-1$
    
    public final static String  CATEGORY_BMS_MAP_ELEMENTS = "bmsmap"; //$NON-NLS-1$
    public final static String  CATEGORY_HEADER = "header"; //$NON-NLS-1$
    public final static String  CATEGORY_ITERATION = "iteration"; //$NON-NLS-1$
    public final static String  CATEGORY_FOOTER = "footer"; //$NON-NLS-1$
   
    /**
     * The value "managedfiles" does not follow the constant's name, so code that compares against
     * it must use the value as written.
     */
    public final static String  CATEGORY_CS_FILES = "managedfiles"; //$NON-NLS-1$
    
    
}
