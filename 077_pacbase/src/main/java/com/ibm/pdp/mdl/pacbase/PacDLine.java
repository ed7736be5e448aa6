/*
 * Declares a description line entity with four string features, each with a getter and a setter:
 * line type, more, allowed values and description. It has no references or lists.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacDLine extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5724-T07\n"
            + "(C) Copyright ExampleSoft 2010, 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    String getLineType();

    void setLineType(String value);

    String getMore();

    void setMore(String value);

    String getAllowedValues();

    void setAllowedValues(String value);

    String getDescription();

    void setDescription(String value);

}
