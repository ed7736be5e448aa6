package com.ibm.pdp.pacbase.designview.labelprovider;

/**
 * A LabelProvider class for DataAggregates: the label of the entity.
 * 
 */
public class DataAggregateLabelProvider extends RadicalEntityLabelProvider {
}
