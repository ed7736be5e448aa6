package com.ibm.pdp.maf.rpp.pac.common.dialog;

/**
 * Properties values for Generation Limit
 * 
 */
public enum ScreenGenerationLimitValues {
                   /**
                    * AbstractCSLine.getPreviousSegmentCode depends on the previous line's value of
                    * this enum.
                    */
                   NONE,
    /* U */          _U,
    /* P */          _P;
}
