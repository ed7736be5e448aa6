package com.ibm.pdp.macro.common.merge;

/**
 * Contain specific characters (entities, processing instruction)
 */
public class SpecialNodeText extends NodeText {

}
