package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

/**
 * LabelProvider for the data element call CS lines: " [name <- source]", as for any CS line.
 */
public class PacCSLineDataElementCallLabelProvider extends PacAbstractCSLineLabelProvider {
}
