package com.ibm.pdp.server.model.tool;

import com.ibm.pdp.explorer.model.tool.IPTRemoteResolver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Server implementation of IPTRemoteResolver: keeps the remote artifacts per stream
 * through weak references.
 */
public class PTRemoteResolver implements IPTRemoteResolver {

    /**
     * The copyright
     */
    public static final String copyright = // 
    "Licensed Materials - Property of Sample Software Ltd.\n" + // 
            "5725-H03\n" + // 
            "(C) Copyright Sample Software Ltd. 2013, 2016.   All rights reserved.\n" + // 
            "US Government Users Restricted Rights - Use, duplication or disclosure " + // 
            "restricted by GSA ADP Schedule Contract with Sample Software Ltd.";

    /**
     * The instance
     */
    private static PTRemoteResolver _instance = null;

    /**
     * The map of remote resources
     */
    private Map<String, Map<String, WeakReference<PTRemoteArtifact>>> _remoteResources = null;

    /**
     * Gets the instance
     * 
     * @return the instance
     */
    public static PTRemoteResolver getInstance() {
        // The single instance is created on the first call and reused afterwards.
        if (_instance == null) {
            _instance = new PTRemoteResolver();
        }
        return _instance;
    }

    /**
     * Gets the remoteResources
     * 
     * @return the remoteResources
     */
    private Map<String, Map<String, WeakReference<PTRemoteArtifact>>> getRemoteResources() {
        if (_remoteResources == null) {
            _remoteResources = new HashMap<String, Map<String, WeakReference<PTRemoteArtifact>>>();
        }
        return _remoteResources;
    }

    /**
     * Gets the stream remote resources
     * 
     * @param streamID
     *            The stream ID
     * @return the stream remote resources
     */
    private Map<String, WeakReference<PTRemoteArtifact>> getStreamRemoteResources(String streamID) {
        // Unknown streams get an empty map that is stored at once, so lookups also add stream
        // entries.
        Map<String, WeakReference<PTRemoteArtifact>> streamRemoteResources = getRemoteResources().get(streamID);
        if (streamRemoteResources == null) {
            streamRemoteResources = new HashMap<String, WeakReference<PTRemoteArtifact>>();
            getRemoteResources().put(streamID, streamRemoteResources);
        }
        return streamRemoteResources;
    }

    /**
     * Gets the remote artifact
     * 
     * @param streamID
     *            The stream ID
     * @param artifactId
     *            The artifact ID
     * @return the remote artifact
     */
    public PTRemoteArtifact getArtifact(String streamID, String artifactId) {
        // A missing entry and an entry whose artifact has been garbage-collected both give null.
        WeakReference<PTRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
        if ((weakReference != null) && (weakReference.get() != null)) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * Puts the remote artifact in the map of remote resources
     * 
     * @param streamID
     *            The stream ID
     * @param artifactId
     *            The artifact ID
     * @param remoteArtifact
     *            The remote artifact
     */
    public void putArtifact(String streamID, String artifactId, PTRemoteArtifact remoteArtifact) {
        // Only a weak reference is held, so the artifact can be collected once no other code
        // refers to it. An existing entry for the same ID is replaced.
        WeakReference<PTRemoteArtifact> weakReference = new WeakReference<PTRemoteArtifact>(remoteArtifact);
        getStreamRemoteResources(streamID).put(artifactId, weakReference);
    }

    /**
     * Dumps the map of remote resources
     * 
     * @return the dump of the map of remote resources
     */
    public String dump() {
        StringBuilder buffer = new StringBuilder();
        // Writes one line per entry: stream ID, artifact ID, then the document ID, or a
        // placeholder for a collected artifact or a null value.
        for (Iterator streamIt = getRemoteResources().entrySet().iterator(); streamIt.hasNext();) {
            Map.Entry<String, Map<String, WeakReference<PTRemoteArtifact>>> entry = (Map.Entry<String, Map<String, WeakReference<PTRemoteArtifact>>>) streamIt
                    .next();
            String streamID = entry.getKey();
            Map<String, WeakReference<PTRemoteArtifact>> streamRemoteResources = entry
                    .getValue();
            for (Iterator artifactIt = streamRemoteResources.entrySet().iterator(); artifactIt.hasNext();) {
                Map.Entry<String, WeakReference<PTRemoteArtifact>> entry2 = (Map.Entry<String, WeakReference<PTRemoteArtifact>>) artifactIt.next();
                String artifactId = entry2.getKey();
                WeakReference<PTRemoteArtifact> weakReference = entry2.getValue();
                buffer.append(streamID).append(", ").append(artifactId).append(", ");
                if (weakReference != null) {
                    PTRemoteArtifact remoteArtifact = weakReference.get();
                    if (remoteArtifact != null) {
                        buffer.append(remoteArtifact.getDocument().getId());
                    } else {
                        buffer.append("no weak reference");
                    }
                } else {
                    buffer.append("no value");
                }
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Is an artifact already in the map of remote resources?
     * 
     * @param streamID
     *            The stream ID
     * @param artifactId
     *            The artifact ID
     * @return true if the artifact is in the map of remote resources
     */
    public boolean containsKey(String streamID, String artifactId) {
        // A collected artifact counts as absent even though its map entry is still there.
        WeakReference<PTRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
        if ((weakReference != null) && (weakReference.get() != null)) {
            return true;
        }
        return false;
    }

    /**
     * Gets the contents of an artifact 
     * 
     * @param streamID
     *            The stream ID
     * @param artifactId
     *            The artifact ID
     * 
     * @return the contents of an artifact
     */
    public byte[] getContents(String streamID, String artifactId) {
        // Gives null when the artifact is missing or collected, and otherwise the artifact's
        // contents, which are never null.
        WeakReference<PTRemoteArtifact> weakReference = getStreamRemoteResources(streamID).get(artifactId);
        PTRemoteArtifact remoteArtifact = (weakReference != null) ? weakReference.get() : null;
        if (remoteArtifact != null) {
            return remoteArtifact.getContents();
        }
        return null;
    }
}
