/*
 * Program variant that inherits the identifier table and lookup unchanged.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

public class MicroPatternProgramGenerationExtension extends MicroPatternGenerationExtension  {

}
