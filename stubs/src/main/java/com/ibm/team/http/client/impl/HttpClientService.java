/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.http.client.impl;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import com.ibm.team.jfs.app.http.cache.IHttpCacheService;

/** Sends HTTP requests with Apache HttpClient; each response's body is read in full. */
public class HttpClientService {

	private static final CloseableHttpClient CLIENT = HttpClients.createSystem();

	public HttpClientService(IHttpCacheService cacheService) {
	}

	public HttpResponse send(HttpHost host, HttpRequest request) throws IOException {
		HttpResponse response = CLIENT.execute(host, request);
		HttpEntity entity = response.getEntity();
		if (entity != null) {
			response.setEntity(new BufferedHttpEntity(entity));
			EntityUtils.consume(entity);
		}
		return response;
	}

	public void finalizeResponse(HttpResponse response) throws IOException {
		EntityUtils.consume(response.getEntity());
	}
}
