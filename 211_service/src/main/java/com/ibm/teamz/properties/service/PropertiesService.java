/*
 * Answers each getter by looking up one named configuration property through the lookup methods
 * inherited from AbstractService, so no values are stored here.
 */
package com.ibm.teamz.properties.service;

import com.ibm.team.repository.service.AbstractService;

public class PropertiesService extends AbstractService implements IPropertiesService {
    /**
     * These keys name the configuration properties read by the getters, and renaming one changes
     * which configured value is returned.
     */
    private static final String JFS_PDP_CONSUMER_KEY = "jfs.pdp.consumer.key"; //$NON-NLS-1$
    private static final String JFS_PDP_CONSUMER_SECRET = "jfs.pdp.consumer.secret"; //$NON-NLS-1$
    private static final String JFS_PDP_SERVER_PORT = "jfs.pdp.server.port"; //$NON-NLS-1$

    @Override
    public String getConsumerKey() {
        return getStringConfigProperty(JFS_PDP_CONSUMER_KEY);
    }

    @Override
    public String getConsumerSecret() {
        return getStringConfigProperty(JFS_PDP_CONSUMER_SECRET);
    }

    @Override
    public int getServerPort() {
        // The Integer lookup result is unboxed to int on return.
        Integer result = getIntegerConfigProperty(JFS_PDP_SERVER_PORT);
        return result;
    }
}
