package com.ibm.pdp.pdpeditor.editor.interfaces;

import org.eclipse.core.runtime.IPath;

/**
 * An interface used to set server existence on a path.
 * 
 */
public interface IPathResolution
{
    /**
     * The copyright
     */
    final static String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * ServerValue is the server status of a given value
     */
    public enum ServerValue
    {
        /**
         * Indicates the value is not known by server
         */
        NOT_PRESENT,

        /**
         * Indicates the value is incoming by the current project
         */
        INCOMING,

        /**
         * Indicates the value is outgoing for the current project. Project must transfer this value to external
         * project(s)
         */
        OUTGOING,

        /**
         * Indicates the value is known by current project but its origin is not known
         */
        UNRESOLVED,

        /**
         * Indicates the value is not yet known. Request to server is needed to set a new status
         */
        UNKNOWN
    }

    /**
     * Return the server value
     * 
     * @return a server value
     */
    ServerValue getServerValue();

    /**
     * Set the server value
     * 
     * @param serverValue a server value
     */
    void setServerValue(ServerValue serverValue);

    /**
     * Return the path solution is linked
     * 
     * @return the path
     */
    IPath getPath();
}
