package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Pac Program label provider: a program is labelled like any radical entity.
 */
public class PacProgramLabelProvider extends RadicalEntityLabelProvider {
}
