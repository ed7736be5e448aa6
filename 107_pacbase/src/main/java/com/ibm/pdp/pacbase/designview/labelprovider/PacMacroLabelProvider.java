package com.ibm.pdp.pacbase.designview.labelprovider;

/**
 * A LabelProvider class for PacMacros: the label of the entity.
 * 
 */
public class PacMacroLabelProvider extends RadicalEntityLabelProvider {
}
