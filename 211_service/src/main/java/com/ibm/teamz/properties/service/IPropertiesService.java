/*
 * Contract for reading a consumer key, a consumer secret and a server port setting.
 */
package com.ibm.teamz.properties.service;

public interface IPropertiesService {
    public String getConsumerKey();
    public String getConsumerSecret();
    public int getServerPort();
}
