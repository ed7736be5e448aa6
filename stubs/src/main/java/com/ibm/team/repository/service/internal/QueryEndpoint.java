/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.jena.query.Dataset;
import org.apache.jena.query.DatasetFactory;
import org.apache.jena.query.Query;
import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.query.QueryFactory;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ResultSet;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.sparql.core.DatasetDescription;
import org.apache.jena.sparql.core.DynamicDatasets;

import com.sun.net.httpserver.HttpExchange;

/**
 * The query end-point of the HTTP side (jazz/query?query=SPARQL): runs a SELECT query with Apache Jena
 * over the RDF resources of the storage, each one a named graph under its storage URL, the default
 * graph their union unless the query names its graphs with FROM. Answers an Atom feed with one entry
 * per result, its content a SPARQL result of bindings.
 */
final class QueryEndpoint {

	private static final String ATOM = "http://www.w3.org/2005/Atom";

	private static final String SPARQL = "http://www.w3.org/2005/sparql-results#";

	private QueryEndpoint() {
	}

	static void query(RepositoryServer server, HttpSide side, HttpExchange exchange) throws IOException {
		Map<String, String> oauth = HttpSide.oauthParameters(exchange);
		if (!server.getOAuthKeys().isAuthorized(String.valueOf(oauth.get("oauth_consumer_key")),
				String.valueOf(oauth.get("oauth_token")), String.valueOf(oauth.get("oauth_signature")))) {
			exchange.getResponseHeaders().add("WWW-Authenticate", "OAuth realm=\"repository\", oauth_problem=\"invalid_expired_token\"");
			HttpSide.reply(exchange, 401, new byte[0]);
			return;
		}
		String sparql = null;
		String parameters = exchange.getRequestURI().getRawQuery();
		for (String parameter : parameters == null ? new String[0] : parameters.split("&")) {
			if (parameter.startsWith("query=")) {
				sparql = URLDecoder.decode(parameter.substring("query=".length()), StandardCharsets.UTF_8);
			}
		}
		byte[] feed;
		try {
			Query query = QueryFactory.create(sparql);
			Dataset dataset = storageDataset(new File(server.getFolder(), "storage"), "http://127.0.0.1:" + side.getPort() + "/jazz/storage/");
			DatasetDescription description = DatasetDescription.create(query);
			if (description != null) {
				dataset = DatasetFactory.wrap(DynamicDatasets.dynamicDataset(description, dataset.asDatasetGraph(), false));
				// the graphs are chosen: the query no longer names them
				query.getGraphURIs().clear();
				query.getNamedGraphURIs().clear();
			}
			try (QueryExecution execution = QueryExecutionFactory.create(query, dataset)) {
				feed = feed(execution.execSelect());
			}
		} catch (RuntimeException | XMLStreamException e) {
			HttpSide.reply(exchange, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
			return;
		}
		exchange.getResponseHeaders().add("Content-Type", "application/atom+xml");
		HttpSide.reply(exchange, 200, feed);
	}

	/** Every resource of storage/NAMESPACE/ that reads as RDF/XML, a named graph; the default graph their union. */
	private static Dataset storageDataset(File storage, String base) throws IOException {
		Dataset dataset = DatasetFactory.create();
		File[] namespaces = storage.listFiles(File::isDirectory);
		for (File namespace : namespaces == null ? new File[0] : namespaces) {
			File[] resources = namespace.listFiles(File::isFile);
			for (File resource : resources == null ? new File[0] : resources) {
				String name = base + namespace.getName() + "/" + resource.getName();
				Model model = ModelFactory.createDefaultModel();
				try {
					RDFDataMgr.read(model, new ByteArrayInputStream(Files.readAllBytes(resource.toPath())), name, Lang.RDFXML);
				} catch (RuntimeException notRdf) {
					continue;
				}
				dataset.addNamedModel(name, model);
				dataset.getDefaultModel().add(model);
			}
		}
		return dataset;
	}

	private static byte[] feed(ResultSet results) throws XMLStreamException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
		xml.writeStartDocument("UTF-8", "1.0");
		xml.writeStartElement("feed");
		xml.writeDefaultNamespace(ATOM);
		while (results.hasNext()) {
			QuerySolution solution = results.next();
			xml.writeStartElement(ATOM, "entry");
			xml.writeStartElement(ATOM, "content");
			xml.writeAttribute("type", "application/xml");
			xml.writeStartElement("sparql", "result", SPARQL);
			xml.writeNamespace("sparql", SPARQL);
			for (String variable : results.getResultVars()) {
				RDFNode value = solution.get(variable);
				if (value == null) {
					continue;
				}
				xml.writeStartElement(SPARQL, "binding");
				xml.writeAttribute("name", variable);
				if (value.isLiteral()) {
					Literal literal = value.asLiteral();
					xml.writeStartElement(SPARQL, "literal");
					if (!literal.getLanguage().isEmpty()) {
						xml.writeAttribute("xml:lang", literal.getLanguage());
					} else if (literal.getDatatypeURI() != null && !literal.getDatatypeURI().endsWith("#string")) {
						xml.writeAttribute("datatype", literal.getDatatypeURI());
					}
					xml.writeCharacters(literal.getLexicalForm());
				} else if (value.isURIResource()) {
					xml.writeStartElement(SPARQL, "uri");
					xml.writeCharacters(value.asResource().getURI());
				} else {
					xml.writeStartElement(SPARQL, "bnode");
					xml.writeCharacters(value.asResource().getId().getLabelString());
				}
				xml.writeEndElement();
				xml.writeEndElement();
			}
			xml.writeEndElement();
			xml.writeEndElement();
			xml.writeEndElement();
		}
		xml.writeEndDocument();
		xml.close();
		return out.toByteArray();
	}
}
