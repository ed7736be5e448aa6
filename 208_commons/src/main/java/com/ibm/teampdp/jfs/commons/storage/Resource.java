/*
 * Wraps one resource of a remote storage service, addressed by its storage URI, and reads,
 * creates, updates or deletes it over HTTP with OAuth-signed requests. A root object comes from
 * getStorageResource; getResource and post build child objects that keep a link to their parent,
 * and getFrontsideURI uses that link. Each operation builds an Apache HttpClient request and
 * passes it to send, which signs it, sends it through the HttpClientService held by Config, and on
 * an invalid or expired token resends it once with a fresh token from Config. The token in Config
 * is shared state: a reset there affects every object that later reads it.
 */
package com.ibm.teampdp.jfs.commons.storage;

import com.ibm.aip.jfs.commons.OAuthHelper2;
import com.ibm.team.http.client.impl.HttpClientService;
import com.ibm.team.jfs.app.http.HttpUnauthorizedException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthInvalidConsumerKeyException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidOrExpiredTokenException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidSignatureException;
import com.ibm.teampdp.jfs.commons.Config;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;

public class Resource {
	
	/*
	  returns the last segment of the path of the given URI
	 */
	public static String getName(String requesturi) throws URISyntaxException {
		if (requesturi == null) return null;
		URI uri = new URI(requesturi);
		String path = uri.getPath();
		if (path != null) {
			String[] tokens = path.split("/");
			if (tokens.length > 0) return tokens[tokens.length-1];
		}
		return null;
	}
	
	public static Resource getStorageResource(
			String storageURI, 
			String frontSideURI, 
			OAuthConsumerProperties consumer, 
			OAuthAccessToken accessToken) {
		// The root has no parent, so its front-side URI is the one given here rather than one
		// derived from a parent.
		return new Resource(null, storageURI, frontSideURI, consumer, accessToken,null);
	}
	
	private String storageURI;
	private String frontSideURI;
	/**
	 * Null only for the root; children made by getResource or post point back to the object that
	 * made them.
	 */
	private Resource parent;
	private OAuthConsumerProperties consumer;
	private OAuthAccessToken accessToken;
	/**
	 * Set only by post from the Last-Modified header of the create response; null for the root and
	 * for objects made by getResource.
	 */
	private String lastModified;
	
	private Resource(
			Resource parent, 
			String storageURI, 
			String frontSideURI, 
			OAuthConsumerProperties consumer, 
			OAuthAccessToken accessToken,
			String lastModifed) {
		this.parent = parent;
		this.storageURI = storageURI;
		this.frontSideURI = frontSideURI;
		this.consumer = consumer;
		this.accessToken = accessToken;
		this.lastModified = lastModifed;
	}
	
	/**
	 * send request to Storage to delete a resource
	 * @return the last modified comming with the successful response from Storage
	 * @throws Exception 
	 */
	public String delete() throws Exception {
		HttpDelete request = new HttpDelete(storageURI);
        // With If-Match "*", the server deletes whatever version is current instead of requiring a
        // particular entity tag.
        request.addHeader("If-Match","*");
        URI uri = request.getURI();
        HttpResponse response = send(
        		new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()),
                request
            );
        int status = response.getStatusLine().getStatusCode();
        getHttpClientService().finalizeResponse(response);
        // Only 200 counts as success; any other code, including 204, throws.
        if (status != HttpStatus.SC_OK){
            throw new HttpException("Failed to delete resource: " + storageURI + ". Response status code is: " + status);
        }
        // Returns the first Last-Modified value, or null when the response carries none.
        Header[] lastModifiedHeaders = response.getHeaders("Last-Modified");
        String lastModified = null;
        if (lastModifiedHeaders != null && lastModifiedHeaders.length > 0)
        	lastModified = lastModifiedHeaders[0].getValue();
        return lastModified;
	}

	public boolean exists() throws Exception {
		HttpHead request = new HttpHead(storageURI);
		request.addHeader("Accept", "application/rdf+xml");
	    URI uri = request.getURI();
        HttpResponse response = send(
        		new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()),
                request
            );
        int status = response.getStatusLine().getStatusCode();
        // Any status other than 200, such as 404 or 401, is reported as false rather than thrown.
        if (status == HttpStatus.SC_OK)
        	return true;
        return false;
	}
	
	public InputStream getContent() throws Exception {
		HttpGet request = new HttpGet(storageURI);
		request.addHeader("Accept", "application/rdf+xml");
	    URI uri = request.getURI();
        HttpResponse response = send(
        		new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()),
                request
            );
        int status = response.getStatusLine().getStatusCode();
        // On success the response is left open so the caller can read the entity stream, and the
        // caller must close it; on failure the response is finalized before throwing.
        if (status == HttpStatus.SC_OK) {
        	HttpEntity entity = response.getEntity();
        	InputStream inputStream = entity.getContent();
        	return inputStream;
        }
        getHttpClientService().finalizeResponse(response);
        throw new HttpException("Failed to get content of resource: " + storageURI + ". Response status code is: " + status);
	}
	
	public String getFrontsideURI() throws URISyntaxException {
		// Recurses up the parent chain, adding this resource's last storage path segment at each
		// level: a root with front-side URI "f" and a child stored at ".../x" give "f/x".
		if (parent == null) return frontSideURI;
		return parent.getFrontsideURI() + '/'+Resource.getName(storageURI);
	}
	
	public String getLastModified() {
		return lastModified;
	}

	public Resource getResource(String name){
	    // Makes no request; the child's URI is this URI plus "/" plus the name, and it starts with
	    // the same consumer and the token this object currently holds.
	    return new Resource(this, this.storageURI+'/'+name, null, consumer, accessToken, null);
	}

	public String getStorageURI() {
		return storageURI;
	}

	/**
	 * send POST request to Storage for creating a new resource with a particular name (slug)
	 * @param slug, which is the name of the resource being created
	 * @param content, the content of the resource being created
	 * @return an instance of Resource which includes 
	 * the name of the resource (a part of the "Location" field in a successful response from Storage)
	 * and its last modified (usually the attribute "Last-Modified" in a successful response from Storage)
	 * @throws Exception
	 */
	public Resource post(String slug, String content, String contentType) throws Exception {
		HttpPost request = new HttpPost(storageURI);
		StringEntity entity = new StringEntity(content);
		// The slug is sent as a "Name" header; without one, the server chooses the name.
		if (slug != null)
			request.addHeader("Name", slug);
		entity.setContentType(contentType);
		request.setEntity(entity);
		URI uri = request.getURI();
        HttpResponse response = send(
            	new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()),
                request
            );
        int status = response.getStatusLine().getStatusCode();
        getHttpClientService().finalizeResponse(response);
        // A 401 gets its own exception type so callers can tell it apart from other failures,
        // which throw HttpException with the status line.
        if (status == HttpStatus.SC_UNAUTHORIZED)
        	throw new HttpUnauthorizedException();
        if (status != HttpStatus.SC_CREATED)
            throw new HttpException("Failed to create resource: " + ((slug == null) ? storageURI : storageURI+'/'+slug) + ". Response Status Line: " + response.getStatusLine());
        Header[] locationHeaders = response.getHeaders("Location");
        if (locationHeaders == null)
            throw new HttpException("Failed to assign resource name: " + storageURI + '/'+slug + ". Response Headers \"Location\" is null");
        if (locationHeaders.length == 0)
            throw new HttpException("Failed to assign resource name: " + storageURI + '/'+slug + ". Response Headers \"Location\" is empty");
        String headerValue = locationHeaders[0].getValue();
        String name = Resource.getName(headerValue);
        if (name == null)
            throw new HttpException("Failed to assign resource name: " + storageURI + '/'+slug + ". Response Header value is: " + headerValue);
        Header[] lastModifiedHeaders = response.getHeaders("Last-Modified");
        String lastModified = null;
        if (lastModifiedHeaders != null && lastModifiedHeaders.length > 0)
        	lastModified = lastModifiedHeaders[0].getValue();
        // The child URI is built from this object's storage URI and that name, not taken from
        // Location as is, and the child is linked to this object as its parent.
        String resourceURI = storageURI+'/'+name;
        return new Resource(this,resourceURI, null, consumer, accessToken, lastModified);
	}
	
	/**
	 * update a resource by sending a PUT request to Storage
	 * @param content: content of the request entity
	 * @throws Exception
	 */
	public void put(String content, String contentType) throws Exception {
		HttpPut request = new HttpPut(storageURI);
		StringEntity entity = new StringEntity(content);
		// Sends a fixed If-Modified-Since value with every update.
		request.addHeader("If-Modified-Since","Thu, 28 May 2009 15:00:00 CEST");
		entity.setContentType(contentType);
		request.setEntity(entity);
		URI uri = request.getURI();
        HttpResponse response = send(
            	new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()),
                request
            );
        int status = response.getStatusLine().getStatusCode();
        getHttpClientService().finalizeResponse(response);
        if (status == HttpStatus.SC_UNAUTHORIZED)
        	throw new HttpUnauthorizedException();
        // Only 200 counts as a successful update; 201 or 204 would throw.
        if (status != HttpStatus.SC_OK)
            throw new HttpException("Failed to update resource: " + storageURI + ". Response Status Line: " + response.getStatusLine());
	}
	
	private HttpResponse send(HttpHost host, HttpRequest request) throws Exception {
		// The request goes unsigned when the consumer or the token is null.
		if (request != null && consumer != null && accessToken != null)
			OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
		HttpResponse response = getHttpClientService().send(
				host, 
				request);
		try{
			// Throws one of the OAuth exceptions caught below when the response reports an
			// authorization failure; otherwise the response passes through unchanged.
			OAuthHelper2.checkUnauthorizedResponse(response);
		} catch (OAuthInvalidOrExpiredTokenException e) {
			// The first response is released before the request is sent again.
			getHttpClientService().finalizeResponse(response);
			//reset the AccessToken
			Config.getInstance().resetAccessToken();
			// On an invalid or expired token, the shared token in Config is reset and this
			// resource's token replaced, then the request is signed with it and sent exactly once
			// more; the second response is returned without another check.
			accessToken = Config.getInstance().getAccessToken();
			if (request != null && consumer != null && accessToken != null) {
				// The old signature is removed so that the resent request carries only the header
				// made with the new token.
				request.removeHeaders("Authorization");
				OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
			}
			//and re-send the request to Storage
			response = getHttpClientService().send(
					host, 
					request);
		} catch (OAuthInvalidConsumerKeyException e){
			// For a bad consumer key or signature the error is printed and the original response
			// is returned, so the caller's status check decides what happens next.
			e.printStackTrace();
		} catch (OAuthInvalidSignatureException e){
			e.printStackTrace();
		}
	    return response;
	}

	public HttpClientService getHttpClientService() {
		// Every object uses the one service held by Config rather than a client of its own.
		return Config.getHttpClientService();
	}

}
