package com.ibm.pdp.pacbase.designview.labelprovider;

/**
 * A LabelProvider class for DataUnits: the label of the entity.
 * 
 */
public class DataUnitLabelProvider extends RadicalEntityLabelProvider {
}
