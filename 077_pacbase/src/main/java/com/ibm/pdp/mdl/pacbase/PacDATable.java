/*
 * Declares a table attribute entity holding three string features, each with a getter and a
 * setter: a table number, and the project and folder to generate into.
 */
package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.kernel.Entity;

public interface PacDATable extends Entity {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2010, 2018.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * The table number is held as a String, not as an int.
     */
    String getTableNumber();

    void setTableNumber(String value);

    String getGenerateProject();

    void setGenerateProject(String value);

    String getGenerateFolder();

    void setGenerateFolder(String value);

}
