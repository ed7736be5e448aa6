package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Dialog and screen label provider: labelled like any radical entity.
 */
public class PacAbstractDialogLabelProvider extends RadicalEntityLabelProvider {
}
