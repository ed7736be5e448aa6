/*
 * Runs SPARQL queries against the server's jazz/query endpoint and returns the raw Atom response
 * body. performSparqlQuery encodes the query into the URL and issues a GET through getResource. It
 * polls while the service answers 412 and turns 401 and other non-200 statuses into exceptions.
 * send signs each request with the consumer and access token from Config when both are present,
 * then delegates to Config's shared HttpClientService.
 */
package com.ibm.teampdp.jfs.commons.query;

import com.ibm.team.jfs.app.http.HttpUnauthorizedException;
import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.jfs.app.oauth.OAuthHelper;
import com.ibm.teampdp.jfs.commons.Config;
import com.ibm.teampdp.jfs.commons.IConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class Query implements IConstants{
  
  private static String getQueryServiceURL() {
      String queryURL = Config.getAbsoluteURL("jazz/query");  //$NON-NLS-1$
      return new StringBuilder(queryURL).append("?query=").toString(); //$NON-NLS-1$
  }
  
  
  public InputStream performSparqlQuery(final String sparql) throws Exception  {
      // The same fixed If-Modified-Since value is sent on every request, including each retry.
      final String ifModifiedSince = "Wed, 25 Mar 2009 20:00:00 CET"; //$NON-NLS-1$
      
      // Form encoding turns spaces into + and escapes ?, & and =, so the query text cannot split
      // the URL's parameters.
      final String encodedQuery = URLEncoder.encode(sparql, "UTF-8");  //$NON-NLS-1$

      HttpResponse response = getResource(new StringBuilder(getQueryServiceURL()).append(encodedQuery).append("&size=-1").toString(),
              "application/atom+xml", ifModifiedSince);
     
      int status = response.getStatusLine().getStatusCode();
      // 412: the query service is not ready yet, so poll until it is
      if (status == 412) {
          // Polls every 200 ms with no attempt limit. It leaves the loop once the status is
          // no longer 412, or throws if the thread is interrupted.
          do {
              try {
                  Thread.sleep(200);
              } catch (InterruptedException e) {
                  // Restores the interrupt flag before rethrowing, so code higher up can still see
                  // the interruption.
                  Thread.currentThread().interrupt();
                  throw e;
              }
              response = getResource(new StringBuilder(getQueryServiceURL()).append(encodedQuery).append("&size=-1").toString(),
                      "application/atom+xml", ifModifiedSince);
              status = response.getStatusLine().getStatusCode();
          } while (status == 412);
      }

      if (status == 401) { 
          throw new HttpUnauthorizedException();
      }
     
      // Any status other than 200 ends here, 304 included.
      if (status != 200) {
          throw new HttpException("Failed to run the query. Response Status Line: " //$NON-NLS-1$
                  + response.getStatusLine());
      }

      // The stream is not closed here, so the caller reads and closes it.
      return response.getEntity().getContent();
     
  }

  
  private HttpResponse getResource(final String url, final String accept, final String ifModifiedSince) throws HttpException, IOException, URISyntaxException, JfsHttpException {
      HttpGet request = new HttpGet(url);
      request.addHeader("Accept", accept); //$NON-NLS-1$
      if (ifModifiedSince != null) {
          request.addHeader("If-Modified-Since", ifModifiedSince); //$NON-NLS-1$
      }
      URI uri = request.getURI();
      // The URL always carries an explicit port because it comes from Config.getAbsoluteURL.
      return send(new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()), request);
  }
  
  private HttpResponse send(final HttpHost host, final HttpRequest request) throws HttpException, IOException, URISyntaxException, JfsHttpException {
      final OAuthConsumerProperties consumer = Config.getInstance().getConsumer();
      OAuthAccessToken accessToken = null;
	  accessToken = Config.getInstance().getAccessToken();

      // Without both a consumer and an access token, the request goes out unsigned rather than
      // failing here.
      if (request != null && consumer != null && accessToken != null) {
          OAuthHelper.addAuthorizationHeader(request, consumer, accessToken);
      }

      return Config.getHttpClientService().send(host, request);
  }

}
