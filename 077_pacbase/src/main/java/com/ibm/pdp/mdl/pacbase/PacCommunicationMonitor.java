/*
 * Declares a monitor contract that extends the inherited dialog communication monitor with two
 * read-write references: one to a dialog communication monitor and one to a dialog server. It
 * holds no state or logic of its own.
 */
package com.ibm.pdp.mdl.pacbase;

public interface PacCommunicationMonitor extends PacAbstractDialogCommunicationMonitor {

    final String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2015, 2016.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    PacDialogCommunicationMonitor getPacDialogCommunicationMonitor();

    void setPacDialogCommunicationMonitor(PacDialogCommunicationMonitor pacDialogCommunicationMonitor);

    PacDialogServer getPacDialogServer();

    void setPacDialogServer(PacDialogServer pacDialogServer);

}
