/*
 * Checks OAuthHelper2.checkUnauthorizedResponse against HTTP responses built by hand. For status
 * 401 with an OAuth WWW-Authenticate header, the oauth_problem value chooses the exception thrown,
 * whether or not the value is quoted. An unlisted problem gives a plain OAuthException describing
 * the response. A 401 using the Basic scheme and a 403 carrying an OAuth problem both return
 * without throwing.
 */
package com.ibm.aip.jfs.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.jupiter.api.Test;

import com.ibm.team.jfs.app.oauth.OAuthInvalidConsumerKeyException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidOrExpiredTokenException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidSignatureException;

import net.oauth.OAuthException;

/** A 401 response's OAuth problem becomes the matching exception; other responses pass. */
class OAuthHelper2Test {

	/**
	 * Builds an HTTP/1.1 response with the reason phrase "Status" and adds the WWW-Authenticate
	 * header only when a value is given.
	 */
	private static HttpResponse response(int status, String authenticate) {
		HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "Status");
		if (authenticate != null) {
			response.addHeader("WWW-Authenticate", authenticate);
		}
		return response;
	}

	@Test
	void unauthorizedResponsesThrowTheirOAuthProblem() throws Exception {
		assertThrows(OAuthInvalidOrExpiredTokenException.class,
				() -> OAuthHelper2.checkUnauthorizedResponse(response(401, "OAuth realm=\"x\", oauth_problem=\"INVALID_EXPIRED_TOKEN\"")));
		assertThrows(OAuthInvalidSignatureException.class,
				() -> OAuthHelper2.checkUnauthorizedResponse(response(401, "OAuth realm=\"x\", oauth_problem=signature_invalid")));
		assertThrows(OAuthInvalidConsumerKeyException.class,
				() -> OAuthHelper2.checkUnauthorizedResponse(response(401, "OAuth realm=\"x\", oauth_problem=invalid_consumer_key")));
		OAuthException other = assertThrows(OAuthException.class,
				() -> OAuthHelper2.checkUnauthorizedResponse(response(401, "OAuth realm=\"x\", oauth_problem=nonce_used")));
		// The message begins with a line break, then gives the status line and the header written
		// as name:value with no space, each followed by \n.
		assertEquals("\nHTTP/1.1 401 Status\nWWW-Authenticate:OAuth realm=\"x\", oauth_problem=nonce_used\n", other.getMessage());
		OAuthHelper2.checkUnauthorizedResponse(response(401, "Basic realm=\"x\""));
		// Only status 401 is examined, so even signature_invalid passes here.
		OAuthHelper2.checkUnauthorizedResponse(response(403, "OAuth realm=\"x\", oauth_problem=signature_invalid"));
	}
}
