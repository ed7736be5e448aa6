/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.oauth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

import com.ibm.team.http.client.impl.HttpClientService;
import com.ibm.team.jfs.app.http.HttpUnauthorizedException;
import com.ibm.team.jfs.app.http.JfsHttpException;

/** Signs requests with OAuth 1.0 (PLAINTEXT signature) and exchanges request tokens. */
public final class OAuthHelper {

	private OAuthHelper() {
	}

	public static void addAuthorizationHeader(HttpRequest request, OAuthConsumerProperties consumer, OAuthAccessToken accessToken) {
		request.setHeader("Authorization", authorization(consumer, accessToken.token, accessToken.secret));
	}

	public static OAuthAccessToken exchangeRequestTokenForAccessToken(OAuthProviderProperties provider,
			OAuthConsumerProperties consumer, OAuthRequestToken requestToken)
			throws IOException, URISyntaxException, JfsHttpException, HttpException {
		HttpPost request = new HttpPost(provider.accessTokenURL);
		request.setHeader("Authorization", authorization(consumer, requestToken.token, requestToken.secret));
		URI uri = new URI(provider.accessTokenURL);
		HttpResponse response = new HttpClientService(null).send(new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme()), request);
		int status = response.getStatusLine().getStatusCode();
		if (status == 401) {
			throw new HttpUnauthorizedException();
		}
		if (status != 200) {
			throw new JfsHttpException("access token refused: " + response.getStatusLine());
		}
		String token = null;
		String secret = null;
		for (String pair : EntityUtils.toString(response.getEntity()).trim().split("&")) {
			String[] nameValue = pair.split("=", 2);
			String value = nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "";
			if ("oauth_token".equals(nameValue[0])) {
				token = value;
			} else if ("oauth_token_secret".equals(nameValue[0])) {
				secret = value;
			}
		}
		return new OAuthAccessToken(token, secret);
	}

	private static String authorization(OAuthConsumerProperties consumer, String token, String tokenSecret) {
		return "OAuth oauth_consumer_key=\"" + encode(consumer.consumerKey) + "\", oauth_token=\"" + encode(token)
				+ "\", oauth_signature_method=\"PLAINTEXT\", oauth_signature=\""
				+ encode(encode(consumer.consumerSecret) + "&" + encode(tokenSecret)) + "\", oauth_version=\"1.0\"";
	}

	private static String encode(String value) {
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
	}
}
