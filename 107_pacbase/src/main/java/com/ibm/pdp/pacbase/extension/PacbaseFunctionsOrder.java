/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.pdp.pacbase.extension;

public class PacbaseFunctionsOrder {

}
