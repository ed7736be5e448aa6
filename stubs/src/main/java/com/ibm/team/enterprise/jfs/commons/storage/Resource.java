/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.jfs.commons.storage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import com.ibm.team.http.client.impl.HttpClientService;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;

/** A namespace or resource of the repository's storage, reached over HTTP with OAuth. */
public class Resource {

	private final String url;

	private final OAuthConsumerProperties consumer;

	private final OAuthAccessToken accessToken;

	public Resource(String url, OAuthConsumerProperties consumer, OAuthAccessToken accessToken) {
		this.url = url;
		this.consumer = consumer;
		this.accessToken = accessToken;
	}

	private HttpResponse send(HttpUriRequest request) throws IOException {
		if (consumer != null && accessToken != null) {
			OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
		}
		URI uri = request.getURI();
		return new HttpClientService(null).send(new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()), (HttpRequest) request);
	}

	private static HttpResponse check(HttpResponse response, int expected) throws JfsHttpException {
		if (response.getStatusLine().getStatusCode() != expected) {
			throw new JfsHttpException(response.getStatusLine().toString());
		}
		return response;
	}

	public boolean exists() throws Exception {
		int status = send(new HttpHead(url)).getStatusLine().getStatusCode();
		if (status != 200 && status != 404) {
			throw new JfsHttpException("HEAD " + url + ": " + status);
		}
		return status == 200;
	}

	public InputStream getContent(String accept) throws Exception {
		HttpGet request = new HttpGet(url);
		request.setHeader("Accept", accept);
		return check(send(request), 200).getEntity().getContent();
	}

	public Resource post(String slug, String content, String contentType) throws Exception {
		HttpPost request = new HttpPost(url);
		request.setHeader("Name", slug);
		request.setEntity(new StringEntity(content, ContentType.create(contentType, "UTF-8")));
		String location = check(send(request), 201).getFirstHeader("Location").getValue();
		return new Resource(location, consumer, accessToken);
	}

	public void delete() throws Exception {
		check(send(new HttpDelete(url)), 200);
	}
}
