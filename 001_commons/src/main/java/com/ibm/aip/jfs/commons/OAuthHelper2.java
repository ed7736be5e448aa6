package com.ibm.aip.jfs.commons;

import com.ibm.team.jfs.app.oauth.OAuthInvalidConsumerKeyException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidOrExpiredTokenException;
import com.ibm.team.jfs.app.oauth.OAuthInvalidSignatureException;

import net.oauth.OAuthException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class OAuthHelper2
{
	private static final String EMPTY = "";

	/**
	 * Checks if the HTTP response is UNAUTHORIZED and carries an OAuth problem,
	 * and if so it throws an exception for invalid consumer key, invalid
	 * signature, invalid or expired token, or a general OAuth exception.
	 * 
	 * Otherwise, this method does nothing.
	 * 
	 * @param response
	 *            The HTTPResponse to check
	 * @throws OAuthInvalidConsumerKeyException
	 * @throws OAuthInvalidSignatureException
	 * @throws OAuthInvalidOrExpiredTokenException
	 * @throws OAuthException
	 */
	public static void checkUnauthorizedResponse(HttpResponse response) throws OAuthInvalidConsumerKeyException,
			OAuthInvalidSignatureException, OAuthInvalidOrExpiredTokenException, OAuthException
	{
		if (response == null)
		{
			// Null is rejected with an unchecked exception rather than one of the declared OAuth
			// exceptions.
			throw new IllegalArgumentException("response must not be null");
		}

		int status = response.getStatusLine().getStatusCode();
		// Every other status, including other 4xx codes, returns without inspecting headers.
		if (status != HttpStatus.SC_UNAUTHORIZED)
			return;

		String oauthProblem = getOAuthProblemString(response);
		String message = buildExceptionMessage(response);
		// A 401 whose headers carry no oauth_problem element falls through here, so the method
		// returns normally and callers must handle that case themselves.
		if (oauthProblem.length() != 0)
		{
			// The problem value is compared ignoring case, unlike the element name, which must be
			// exactly "oauth_problem".
			if (oauthProblem.equalsIgnoreCase("invalid_consumer_key"))
			{
				throw new OAuthInvalidConsumerKeyException();
			}
			else if (oauthProblem.equalsIgnoreCase("signature_invalid"))
			{
				throw new OAuthInvalidSignatureException();
			}
			else if (oauthProblem.equalsIgnoreCase("invalid_expired_token"))
			{
				throw new OAuthInvalidOrExpiredTokenException();
			}
			else
			{
				// Throw an OAuth exception with the status line and headers as the description
				throw new OAuthException(message);
			}

		}
	}

	/**
	 * Gets the problem string from the WWW-Authenticate header of the response.
	 * 
	 * @param response
	 *            The HTTP response
	 * @return
	 *         The problem string or the empty string if the problem header element cannot be found.
	 */
	private static String getOAuthProblemString(HttpResponse response)
	{
		Header[] allHeaders = response.getHeaders("WWW-Authenticate");
		for (Header header : allHeaders)
		{
			HeaderElement[] elements = header.getElements();
			for (HeaderElement element : elements)
			{
				// The first matching element wins, searching headers in response order, so any
				// later oauth_problem values are ignored.
				if (element.getName().equals("oauth_problem"))
				{
					return element.getValue();
				}
			}
		}
		return EMPTY;
	}

	/**
	 * Builds a exception (candidate) message from the parts that we want.
	 * 
	 * @param response
	 *            The HTTPResponse
	 * @return
	 *         A message
	 */
	private static String buildExceptionMessage(HttpResponse response)
	{
		StringBuilder result = new StringBuilder(EMPTY);
		// For example, a response with one header gives "\nHTTP/1.1 401
		// Unauthorized\nWWW-Authenticate:OAuth realm=x\n": a leading newline, then the status
		// line, then one line per header.
		result.append("\n");
		result.append(response.getStatusLine().toString());
		result.append("\n");
		result.append(prettyPrintResponseHeaders(response));
		return result.toString();
	}

	/**
	 * Pretty prints the headers of a HTTP response, one "name:value" per line.
	 */
	private static String prettyPrintResponseHeaders(HttpResponse response)
	{
		StringBuilder result = new StringBuilder(EMPTY);
		if (response != null)
		{
			Header[] allHeaders = response.getAllHeaders();

			for (Header header : allHeaders)
			{
				result.append(header.getName());
				result.append(":");
				result.append(header.getValue());
				result.append("\n");
			}
		}
		return result.toString();
	}

}
