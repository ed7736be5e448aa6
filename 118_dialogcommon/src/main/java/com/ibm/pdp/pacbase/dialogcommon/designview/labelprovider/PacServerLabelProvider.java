package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Server label provider: labelled like any radical entity.
 */
public class PacServerLabelProvider extends RadicalEntityLabelProvider {
}
