/*
 * Wraps one HTTP-addressed storage resource and issues HEAD, GET, POST, PUT and DELETE requests
 * against its storage URI through the client service held by Config. Every request goes through
 * send, which adds an OAuth Authorization header when both a consumer and a token are present.
 * When the server reports an invalid or expired token, send resets the token in Config, signs the
 * request again and sends it once more. Child resources made by getResource or post keep a link to
 * this instance and take its consumer and current token. Their front-side URI is rebuilt by
 * walking up to the root made by getStorageResource.
 */
package com.ibm.aip.jfs.commons.storage;

import com.ibm.aip.jfs.commons.OAuthHelper2;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.team.http.client.impl.HttpClientService;
import com.ibm.team.jfs.app.http.HttpUnauthorizedException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.team.jfs.app.oauth.OAuthInvalidConsumerKeyException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidOrExpiredTokenException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidSignatureException;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import net.oauth.OAuthException;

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

/**
 * A storage resource accessed over HTTP, signed with OAuth credentials
 * when a consumer and an access token are available.
 */
public class Resource {

	/**
	 * Token used to sign requests; send swaps it for the token from Config after an invalid or
	 * expired token response, so later requests from this instance use the new one.
	 */
	private OAuthAccessToken accessToken;

	private OAuthConsumerProperties consumer;

	/**
	 * Set only on root resources; children leave it null and derive their front-side URI from the
	 * parent chain.
	 */
	private String frontSideURI;

	/**
	 * Last-Modified value captured when post created this resource; null for roots and for
	 * resources from getResource.
	 */
	private String lastModified;

	/**
	 * Null marks a root resource, which ends the recursion in getFrontsideURI.
	 */
	private Resource parent;

	private String storageURI;

	/*
	 * Fixed user id sent with write requests.
	 */
	private static String _jazzAuthUser="ADMIN";
	
	/**
	 * Retrieves the last portion of the provided url, intended to be used on
	 * ldpc managed resources.
	 * 
	 * @param requesturi
	 *            the URI of a resource
	 * @return The last portion of the uri, ie the string that follows the last '/' url separator
	 * @throws URISyntaxException
	 */
	public static String getName(String requesturi) throws URISyntaxException {
		// A null URI yields null instead of failing in the URI constructor.
		if (requesturi == null) {
			return null;
		}
		URI uri = new URI(requesturi);
		String path = uri.getPath();
		if (path != null) {
			// Example: path "/a/b/c" splits into "", "a", "b", "c" and returns "c"; "/a/b/"
			// returns "b" because split drops trailing empty strings; "/" gives an empty array and
			// so null.
			String[] tokens = path.split("/");
			if (tokens.length > 0) {
				return tokens[tokens.length - 1];
			}
		}
		return null;
	}

	public static Resource getStorageResource(String storageURI,
			String frontSideURI,
			OAuthConsumerProperties consumer, 
			OAuthAccessToken accessToken) {
		// A root has no parent, so getFrontsideURI returns the given frontSideURI unchanged.
		return new Resource(null, storageURI, frontSideURI, consumer, accessToken, null);
	}
	
	/**
	 * Provides the HttpClientService used.
	 */
	public  HttpClientService getHttpClientService() {
		return Config.getHttpClientService();
	}

	private Resource(Resource parent, String storageURI, String frontSideURI,
			OAuthConsumerProperties consumer, OAuthAccessToken accessToken, String lastModifed) {
		super();
		this.parent = parent;
		this.storageURI = storageURI;
		this.frontSideURI = frontSideURI;
		this.consumer = consumer;
		this.accessToken = accessToken;
		this.lastModified = lastModifed;
	}
	
	public String delete() throws Exception {
		// extra delete specific headers:
		HttpDelete request = new HttpDelete(storageURI);
		// "If-Match: *" makes the delete conditional only on some current version existing, not on
		// a particular one.
		request.addHeader("If-Match", "*");
		request.addHeader("X-com-ibm-team-userid", _jazzAuthUser);

		// proceed:
		URI uri = request.getURI();
		// The host comes from the URI's host, port and scheme; getPort is -1 when the URI names no
		// port.
		HttpResponse response = send(new HttpHost(uri.getHost(), uri.getPort(),
				uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		getHttpClientService().finalizeResponse(response);
		// Only 200 counts as success; any other status, including 204, throws.
		if (status != HttpStatus.SC_OK) {
			throw new HttpException("Failed to delete resource: " + storageURI
					+ ". Response status code is: " + status);
		}
		// Returns the first Last-Modified value, or null when the server sent none.
		Header[] lastModifiedHeaders = response.getHeaders("Last-Modified");
		String lastModified = null;
		if (lastModifiedHeaders != null && lastModifiedHeaders.length > 0) {
			lastModified = lastModifiedHeaders[0].getValue();
		}
		return lastModified;
	}

	public boolean exists() throws Exception {
		HttpHead request = new HttpHead(storageURI);
		request.addHeader("Accept", "application/rdf+xml");
		// proceed:
		URI uri = request.getURI();
		HttpResponse response = send(new HttpHost(uri.getHost(), uri.getPort(),
				uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		// Any status other than 200, including 404 or 401, reports the resource as absent.
		if (status == HttpStatus.SC_OK) {
			return true;
		}
		return false;
	}

	public InputStream getContent() throws Exception {
		HttpGet request = new HttpGet(storageURI);
		request.addHeader("Accept", "application/rdf+xml");
		// proceed:
		URI uri = request.getURI();
		HttpResponse response = send(new HttpHost(uri.getHost(), uri.getPort(),
				uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		// On 200 the entity stream is returned unread and the response is not finalized, so the
		// caller must consume and close it. Other statuses finalize the response and return null.
		if (status == HttpStatus.SC_OK) {
			HttpEntity entity = response.getEntity();
			InputStream inputStream = entity.getContent();
			return inputStream;
		}
		getHttpClientService().finalizeResponse(response);
		return null;
	}

	public String getFrontsideURI() throws URISyntaxException {
		if (parent == null) {
			return this.frontSideURI;
		} else {
			return parent.getFrontsideURI() + '/' + getName(storageURI);
		}
	}

	public String getLastModified() {
		return this.lastModified;
	}

	public Resource getResource(String name) {
		// Appends '/' and the name with no encoding and sends no request, so the child need not
		// exist yet.
		return new Resource(this, storageURI + '/' + name, null, consumer,
				accessToken, null);
	}

	public String getStorageURI() {
		return this.storageURI;
	}

	public Resource post(String slug, String content, String contentType) throws Exception {
		HttpPost request = new HttpPost(storageURI);
		StringEntity entity = new StringEntity(content);

		// The Name and user-id headers are sent only with a slug; with a null slug the server
		// chooses the name unaided.
		if (slug != null) {
			request.addHeader("Name", slug);
			/*
			 * Provides the userid to be used as owner of the new resource.
			 */
			request.addHeader("X-com-ibm-team-userid", _jazzAuthUser);
		}

		entity.setContentType(contentType);
		request.setEntity(entity);
		// add oauth credentials if needed:
		URI uri = request.getURI();
		HttpResponse response = send(new HttpHost(uri.getHost(), uri.getPort(),
				uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		// A 401 becomes HttpUnauthorizedException; any other status but 201 becomes HttpException
		// carrying the status line.
		if (status == HttpStatus.SC_UNAUTHORIZED) {
			getHttpClientService().finalizeResponse(response);
			throw new HttpUnauthorizedException();
		}
		if (status != HttpStatus.SC_CREATED) {
			getHttpClientService().finalizeResponse(response);
			throw new HttpException(
					"Failed to create resource: "
							+ (slug == null ? storageURI : storageURI + '/'
									+ slug) + ". Response Status Line: "
							+ response.getStatusLine());
		} else {
			// finalize
			getHttpClientService().finalizeResponse(response);
		}

		// Retrieve the name given by the server to the newly created resource:
		Header[] locationHeaders = response.getHeaders("Location");
		if (locationHeaders == null) {
			throw new HttpException(
					"Failed to assign resource name: " + storageURI + '/'
							+ slug + ". Response Headers "
							+ "\"Location\" is null");
		} else if (locationHeaders.length == 0) {
			throw new HttpException(
					"Failed to assign resource name: " + storageURI + '/'
							+ slug + ". Response Headers "
							+ "\"Location\" is empty");
		}
		String headerValue = locationHeaders[0].getValue();
		String name = getName(headerValue);
		if (name == null) {
			throw new HttpException(
					"Failed to assign resource name: " + storageURI + '/'
							+ slug + ". Response Header value is: "
							+ headerValue);
		}

		Header[] lastModifiedHeaders = response.getHeaders("Last-Modified");
		String lastModified = null;
		if (lastModifiedHeaders != null && lastModifiedHeaders.length > 0) {
			lastModified = lastModifiedHeaders[0].getValue();
		}

		// The new child keeps this instance as parent, so its front-side URI is derived from this
		// one's.
		String resourceURI = storageURI + '/' + name;
		return new Resource(this, resourceURI, null,
				consumer, accessToken, lastModified);
	}

	/**
	 * Updates the resource using the content as payload (and this resource
	 * uri).
	 * 
	 * @param content
	 *            the content string to set as new resource raw value
	 * @param contentType
	 *            the content type to set as new resource content type
	 * 
	 * @throws Exception
	 */
	public void put(String content, String contentType) throws Exception {
		// Replaces the resource's whole content with the given string and content type.
		HttpPut request = new HttpPut(storageURI);
		StringEntity entity = new StringEntity(content);

		/*
		 * Provides the userid to be used for the update.
		 */
		request.addHeader("X-com-ibm-team-userid", _jazzAuthUser);
		/*
		 * Fixed past date for the If-Modified-Since condition.
		 */
		request.addHeader("If-Modified-Since", "Thu, 28 May 2009 15:00:00 CEST");

		entity.setContentType(contentType);
		request.setEntity(entity);
		// add oauth credentials if needed:
		URI uri = request.getURI();
		HttpResponse response = send(new HttpHost(uri.getHost(), uri.getPort(),
				uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		if (status == HttpStatus.SC_UNAUTHORIZED) {
			getHttpClientService().finalizeResponse(response);
			throw new HttpUnauthorizedException();
		}
		// Only 200 is accepted; 401 is reported separately above so callers can tell an
		// authorization failure from other errors.
		if (status != HttpStatus.SC_OK) {
			getHttpClientService().finalizeResponse(response);
			throw new HttpException("Failed to update resource: " + storageURI
					+ ". Response Status Line: " + response.getStatusLine());

		} else {
			// finalize
			getHttpClientService().finalizeResponse(response);
		}
	}

	private HttpResponse send(HttpHost host, HttpRequest request) throws Exception {
		// Signing needs both a consumer and a token; otherwise the request goes out unsigned.
		if (request != null && consumer != null && accessToken != null) {
			OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
		}
		HttpResponse response = getHttpClientService().send(host, request);
		try {
			// The check sorts an unauthorized response by its OAuth cause. Only the invalid or
			// expired token case retries, and the retried response is returned without being
			// checked again.
			OAuthHelper2.checkUnauthorizedResponse(response);
		} catch (OAuthInvalidOrExpiredTokenException e) {
			// The first response is finalized before the retry, and the old Authorization header
			// is removed so the request carries only the new signature.
			getHttpClientService().finalizeResponse(response);
			Config.getInstance()
					.resetAccessToken();
			accessToken = Config.getInstance()
					.getAccessToken();
			if (request != null && consumer != null && accessToken != null) {
				request.removeHeaders("Authorization");
				OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
			}
			response = getHttpClientService().send(host, request);
		} catch (OAuthInvalidConsumerKeyException e) {
			// Other OAuth failures are printed, and the first response is returned so the caller's
			// status check handles it.
			e.printStackTrace();
		} catch (OAuthInvalidSignatureException e) {
			e.printStackTrace();
		} catch (OAuthException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Pairs a user id with a password for callers that need login details.
	 */
	protected interface ILoginInfo {
		String getUserId();

		String getPassword();
	}

}
