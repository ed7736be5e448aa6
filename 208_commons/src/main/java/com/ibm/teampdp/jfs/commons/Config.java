package com.ibm.teampdp.jfs.commons;

import com.ibm.team.http.client.impl.HttpClientService;
import com.ibm.team.jfs.app.cache.CommonCache;
import com.ibm.team.jfs.app.cache.ICache;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.http.cache.HttpCache;
import com.ibm.team.jfs.app.http.cache.IHttpCacheService;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthProviderProperties;
import com.ibm.team.jfs.app.oauth.OAuthRequestToken;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpException;

/**
 * Configuration and controller class.
 */
public class Config {

    /**
     * Single holder of the OAuth consumer and token state. The server settings below are static,
     * so every instance and every static helper reads the same values.
     */
    private static Config _INSTANCE = null;
    
    public static final String _DEFAULT_SCHEME = "https"; //$NON-NLS-1$
    public static final String _DEFAULT_HOST = "localhost"; //$NON-NLS-1$
    public static final int _DEFAULT_PORT = 9443;
    
    /**
     * Relative location of the OAuth end-point to request tokens.
     */
    private static final String _OAUTH_REQUEST_TOKEN_URL = "jazz/oauth-request-token"; //$NON-NLS-1$
    
    /**
     * Relative location of the OAuth end-point to authorize a request token.
     */
    private static final String _OAUTH_AUTHORIZE_URL = "jazz/oauth-authorize"; //$NON-NLS-1$
    
    /**
     * Relative location of the OAuth end-point to access tokens.
     */
    private static final String _OAUTH_ACCESS_TOKEN_URL = "jazz/oauth-access-token"; //$NON-NLS-1$
    
    /**
     * Read by getAbsoluteURL on every call. getProvider builds its URLs only once, so a change
     * made after that first call does not reach the cached provider.
     */
    private static String _scheme = _DEFAULT_SCHEME;
    private static String _host = _DEFAULT_HOST;
    private static int _port = _DEFAULT_PORT;
    
    private static HttpClientService _httpClientService = null;
    
	private OAuthProviderProperties _provider = null;
    private OAuthConsumerProperties _consumer = null;
    private OAuthAccessToken _accessToken = null;
    
    /**
     * Sets the server properties, but doesn't reset the application to re-init these.
     * @param scheme
     * @param host
     * @param port
     */
    public static void setServerProperties(final String scheme, final String host, final int port) {
    	// No checks are made. A null scheme or host is written as the text "null" in every URL
    	// built afterwards.
    	_scheme = scheme;
    	_host = host;
    	_port = port;
    }
    
    public static String getAbsoluteURL(final String relativePath) {
    	String requestPath = relativePath;
    	if (requestPath.startsWith("/")) { //$NON-NLS-1$
    		requestPath = requestPath.substring(1);
    	}
    	return new StringBuilder(String.valueOf(_scheme)).append("://").append(_host).append(":").append(_port).append("/").append(requestPath).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    }
	
	/**
	 * Retrieves an instance of the Config class.
	 * @return the INSTANCE
	 */
	public static synchronized Config getInstance() {
		// The method is synchronized, so concurrent first callers still get one shared instance.
		if(_INSTANCE == null) {
			_INSTANCE = new Config();
		}
		return _INSTANCE;
	}

	/**
	 * Retrieves the OAuthProviderProperties token.
	 * @return the PROVIDER
	 */
	public OAuthProviderProperties getProvider() {
		// Built once from the server settings current at the first call, then reused for later
		// calls.
		if(_provider == null) {
			String oauthRequestTokenUrl = getAbsoluteURL(_OAUTH_REQUEST_TOKEN_URL);
			String oauthAuthorizeUrl = getAbsoluteURL(_OAUTH_AUTHORIZE_URL);
			String oauthAccessTokenUrl = getAbsoluteURL(_OAUTH_ACCESS_TOKEN_URL);
			
			_provider = new OAuthProviderProperties(oauthRequestTokenUrl, oauthAuthorizeUrl, oauthAccessTokenUrl);
		}
		return _provider;
	}

	/**
	 * Retrieves the OAuthConsumerProperties token.
	 * @return the CONSUMER
	 */
	public OAuthConsumerProperties getConsumer() {
		// This is null until setConsumer is called. Callers such as Query.send then send requests
		// without an Authorization header.
		return _consumer;
	}

	/**
	 * Sets the OAuthConsumerProperties token.
	 * @param consumer the consumer to set
	 */
	public void setConsumer(final OAuthConsumerProperties consumer) {
		_consumer = consumer;
	}

    /**
     * Single method to initialize the access token.
     * @param requestToken
     * @throws IOException
     * @throws URISyntaxException
     * @throws JfsHttpException
     * @throws HttpException
     */
    public void initAccessToken(final OAuthRequestToken requestToken) throws IOException, URISyntaxException, JfsHttpException, HttpException {
        // The field is assigned only if the exchange returns normally. If the exchange throws, the
        // previous token stays in place.
        _accessToken = OAuthHelper.exchangeRequestTokenForAccessToken(getProvider(), getConsumer(), requestToken);
    }
	
	/**
	 * Retrieves the OAuthAccessToken token.
	 * @return the ACCESS_TOKEN
	 */
	public OAuthAccessToken getAccessToken() {
		return _accessToken;
	}

	/**
	 * Resets the OAuthAccessToken token.
	 */
	public void resetAccessToken() {
		// After a reset, later storage and query calls go out unsigned until initAccessToken runs
		// again.
		_accessToken = null;
	}
    
    /**
     * Centralized method which returns the service to be used by the application or
     * creates one if not already created.
     * 
     * @return the service to use for http/https requests.
     */
	public static HttpClientService getHttpClientService() {
    	// Created on the first call and reused, so all requests share one service and one cache.
    	if(_httpClientService == null) {
	    	ICache cache = new CommonCache();
			IHttpCacheService httpCacheService  = new HttpCache(cache);
	    	_httpClientService = new HttpClientService(httpCacheService);
    	}
    	return _httpClientService;
    }	
    
}
