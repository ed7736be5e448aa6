package com.ibm.pdp.pacbase.designview.labelprovider;

/**
 * A LabelProvider class for PacLibraries: the label of the entity.
 * 
 */
public class PacLibraryLabelProvider extends RadicalEntityLabelProvider {
}
