package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Server dialog label provider: labelled like any radical entity.
 */
public class PacDialogServerLabelProvider extends RadicalEntityLabelProvider {
}
