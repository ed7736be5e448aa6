/*
 * Dialog variant that inherits the identifier table and lookup unchanged.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class MicroPatternDialogGenerationExtension extends MicroPatternGenerationExtension  {

}
