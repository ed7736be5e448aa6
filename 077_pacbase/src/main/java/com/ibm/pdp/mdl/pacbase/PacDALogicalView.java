/*
 * Declares a logical-view attribute entity whose only own feature is a transfer direction, typed
 * by the transfer direction enumerator, with a getter and a setter.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacDALogicalView extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    PacTransferDirectionValues getTransfertDirection();

    void setTransfertDirection(PacTransferDirectionValues value);

}
