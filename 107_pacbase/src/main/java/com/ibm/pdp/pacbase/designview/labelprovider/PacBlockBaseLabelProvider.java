package com.ibm.pdp.pacbase.designview.labelprovider;

/**
 * A LabelProvider class for PacBlockBases: the label of the entity.
 * 
 */
public class PacBlockBaseLabelProvider extends RadicalEntityLabelProvider {
}
