/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service.internal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The server's HTTP side, on the loopback address: the OAuth access-token end-point
 * (jazz/oauth-access-token), the storage (jazz/storage/NAMESPACE/RESOURCE: namespaces are folders
 * and resources files under storage/ in the repository folder) and the query end-point (jazz/query).
 */
final class HttpSide {

	private static final Pattern PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	private final RepositoryServer server;

	private final HttpServer http;

	HttpSide(RepositoryServer server, int port) throws IOException {
		this.server = server;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/jazz/oauth-access-token", this::accessToken);
		http.createContext("/jazz/storage", this::storage);
		http.createContext("/jazz/query", exchange -> QueryEndpoint.query(server, this, exchange));
		http.start();
	}

	int getPort() {
		return http.getAddress().getPort();
	}

	void stop() {
		http.stop(0);
	}

	static Map<String, String> oauthParameters(HttpExchange exchange) {
		Map<String, String> parameters = new HashMap<String, String>();
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header != null && header.startsWith("OAuth ")) {
			Matcher matcher = PARAMETER.matcher(header);
			while (matcher.find()) {
				parameters.put(matcher.group(1), URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8));
			}
		}
		return parameters;
	}

	static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		// no connection is kept open: a later repository of this process may answer on the same port
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
		if (!head && body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private void accessToken(HttpExchange exchange) throws IOException {
		Map<String, String> oauth = oauthParameters(exchange);
		String[] token = server.getOAuthKeys().exchange(String.valueOf(oauth.get("oauth_consumer_key")),
				String.valueOf(oauth.get("oauth_token")), String.valueOf(oauth.get("oauth_signature")));
		if (token == null) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "OAuth realm=\"repository\", oauth_problem=\"token_rejected\"");
			reply(exchange, 401, new byte[0]);
			return;
		}
		reply(exchange, 200, ("oauth_token=" + token[0] + "&oauth_token_secret=" + token[1]).getBytes(StandardCharsets.UTF_8));
	}

	private void storage(HttpExchange exchange) throws IOException {
		Map<String, String> oauth = oauthParameters(exchange);
		if (!server.getOAuthKeys().isAuthorized(String.valueOf(oauth.get("oauth_consumer_key")),
				String.valueOf(oauth.get("oauth_token")), String.valueOf(oauth.get("oauth_signature")))) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "OAuth realm=\"repository\", oauth_problem=\"invalid_expired_token\"");
			reply(exchange, 401, new byte[0]);
			return;
		}
		String path = exchange.getRequestURI().getPath().substring("/jazz/storage".length());
		if (path.contains("..")) {
			reply(exchange, 400, new byte[0]);
			return;
		}
		File root = new File(server.getFolder(), "storage");
		File target = new File(root, path);
		switch (exchange.getRequestMethod()) {
		case "HEAD":
		case "GET":
			if (!target.exists()) {
				reply(exchange, 404, new byte[0]);
			} else {
				reply(exchange, 200, target.isFile() ? Files.readAllBytes(target.toPath()) : new byte[0]);
			}
			break;
		case "POST":
			String name = exchange.getRequestHeaders().getFirst("Name");
			if (name == null || name.contains("..") || !(target.isDirectory() || target.equals(root) && target.mkdirs())) {
				reply(exchange, 400, new byte[0]);
				break;
			}
			File created = new File(target, name);
			byte[] content = exchange.getRequestBody().readAllBytes();
			if (created.exists()) {
				reply(exchange, 409, new byte[0]);
			} else {
				if (target.equals(root)) {
					created.mkdir();
				} else {
					created.getParentFile().mkdirs();
					Files.write(created.toPath(), content);
				}
				String base = "http://127.0.0.1:" + getPort() + "/jazz/storage" + (path.isEmpty() ? "/" : path + "/");
				exchange.getResponseHeaders().add("Location", base + name);
				reply(exchange, 201, new byte[0]);
			}
			break;
		case "PUT":
			if (!target.getParentFile().isDirectory() || target.equals(root)) {
				reply(exchange, 400, new byte[0]);
			} else {
				Files.write(target.toPath(), exchange.getRequestBody().readAllBytes());
				reply(exchange, 200, new byte[0]);
			}
			break;
		case "DELETE":
			reply(exchange, target.isFile() && target.delete() ? 200 : 404, new byte[0]);
			break;
		default:
			reply(exchange, 405, new byte[0]);
		}
	}
}
