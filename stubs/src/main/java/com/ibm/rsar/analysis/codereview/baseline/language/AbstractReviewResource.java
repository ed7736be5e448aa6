/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.baseline.language;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.IDocument;

/** A reviewed resource: its document, parsed on demand into a compilation unit, and the parse errors. */
public abstract class AbstractReviewResource {

	private final IResource resource;
	private final IDocument document;
	private Object compilationUnit;
	private final List<String> parseErrors = new ArrayList<String>();

	protected AbstractReviewResource(IResource resource, IDocument document) {
		this.resource = resource;
		this.document = document;
	}

	public IResource getResource() {
		return resource;
	}

	public IDocument getDocument() {
		return document;
	}

	/** Parses the document on the first call after creation or unloading; null when it cannot be parsed. */
	public Object getCompilationUnit() {
		if (compilationUnit == null) {
			parseErrors.clear();
			compilationUnit = parse(parseErrors);
		}
		return compilationUnit;
	}

	protected abstract Object parse(List<String> errors);

	public List<String> getParseErrors() {
		return parseErrors;
	}

	public void unloadCompilationUnit() {
		compilationUnit = null;
	}
}
