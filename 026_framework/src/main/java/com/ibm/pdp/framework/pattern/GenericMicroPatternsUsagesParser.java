/*
 * Finds micro-pattern references in the text held by a controller's text processor and returns
 * them in a results object tagged with the file name as document id. The parse method stores the
 * controller, text and id in fields on each call, then hands the text to MPReferencesFinder.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.link.design.GenericMicroPatternsUsagesResults;
import com.ibm.pdp.mdl.link.design.MPReferencesFinder;
import com.ibm.pdp.mdl.link.design.Util;
import com.ibm.pdp.mdl.meta.Reference;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GenericMicroPatternsUsagesParser {

	private String _text;
	private String _documentId;
	private IController _controler;

	private ITextProcessor _textProcessor;

	/**
	 * Wraps the checked IOException in a RuntimeException, so callers need no checked-exception
	 * handling.
	 */
	protected String getStringFromStream(InputStream stream) {
		String result = "";
		try {
			result = Util.convertStreamToString(stream);
		} catch (IOException exc) {
			throw new RuntimeException(exc);
		}
		return result;
	}

	private void init() {

	}

	public GenericMicroPatternsUsagesResults parse(final String fileName, final IController controler) {
		_controler = controler;
		_textProcessor = _controler.getTextProcessor();
		_text = _textProcessor.getText().toString();
		_documentId = fileName;
		init();
		GenericMicroPatternsUsagesResults drr = new GenericMicroPatternsUsagesResults();
		drr.setDocumentId(_documentId);
		// The second flag is case-sensitive: "PROG.cbl" gives true, but "PROG.CBL" gives false.
		MPReferencesFinder mprf = new MPReferencesFinder(false, fileName.endsWith("cbl"));
		Map<String, List<Reference>> mpDesignRefs = mprf.parse(_documentId, _text);

		// Only the references of the first document found are kept
		Iterator<String> iter = mpDesignRefs.keySet().iterator();
		// When the finder returns an empty map, the references are never set on the result. Which
		// key counts as first depends on the map's iteration order.
		if (iter.hasNext()) {
			drr.setMicroPatternRefs(mpDesignRefs.get(iter.next()));
		}

		return drr;
	}
}
