package com.ibm.pdp.pac.volume.serializer;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.publishing.tool.PacMappingTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Class for the pac volume XSL transformation
 */
public class PacVolumeTransformer {

    public static final String copyright         =
    	"Licensed Materials - Property of IBM\n"
    	+ "5725-H03\n"
    	+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String         _XSL                 = "xsl";
	private static final String         _XML                 = "xml";
	private static final String         _HTML                = "html";
	private static final String         _OUTPUT_TITLE        = "output.title";
	private static final String         _OUTPUT_CSS          = "output.css";
	
	/**
	 * Single shared instance created on the first getInstance call. Transformers cached in it are
	 * reused for every later transformation.
	 */
	private static PacVolumeTransformer _instance            = null;

	// Map of transformers for the XSL file (one for each transformation)
	private Map<String, Transformer>    _transformers        = null;

	/**
	 * Factory
	 * 
	 * @return the transformer
	 */
	public static PacVolumeTransformer getInstance() {
		if (_instance == null) {
			_instance = new PacVolumeTransformer();
		}
		return _instance;
	}

	/**
	 * Returns the file extension according to the output format
	 * 
	 * @param outFormat
	 * @return the file extension
	 */
	private static String getFileExtension(PacPublishingPattern.OutputFormat outFormat) {
		// Any other format yields an empty extension, so the file name ends with a trailing dot.
		if (outFormat == PacPublishingPattern.OutputFormat._XML) {
			return _XML;
		} else if (outFormat == PacPublishingPattern.OutputFormat._HTML_FORM) {
			return _HTML;
		}
		return "";
	}

	/** 
	 * Generates the output file name
	 * 
	 * @param metaDocument
	 * @param outFormat
	 * @return the output file name
	 */
	private static String getFileName(Document metaDocument, PacPublishingPattern.OutputFormat outFormat) {
		StringBuilder buffer = new StringBuilder(metaDocument.getName());
		// The meta type segment is omitted when null or empty. For example, name "VOL", meta type
		// "m", MAF type T and XML give "VOL.m.T.xml".
		if (metaDocument.getMetaType() != null && metaDocument.getMetaType().length() > 0) {
			buffer.append(".").append(metaDocument.getMetaType());
		}
		buffer.append(".").append(PacMappingTool.getMAFType(metaDocument.getType()));
		buffer.append(".").append(getFileExtension(outFormat));
		return buffer.toString();
	}

	/**
	 * Constructor - PRIVATE
	 */
	private PacVolumeTransformer() {
	}

	/**
	 * Generate the transformation 
	 * 
	 * @param styleSheet
	 * @param xmlInputStream
	 * @return the result stream
	 */
	public ByteArrayOutputStream transform(String styleSheet, InputStream xmlInputStream) throws TransformerException {

		// get or create the appropriated transformer
		Transformer transformer = getTransformer(styleSheet);
		if (transformer == null) {
			throw new TransformerException("Style sheet not found: " + styleSheet);
		}

		// prepare the output stream
		ByteArrayOutputStream htmlOutputStream = new ByteArrayOutputStream();

		// define the XML source
		Source xmlSource = new StreamSource(xmlInputStream);

		// define the HTML stream
		Result htmlResult = new StreamResult(htmlOutputStream);

		// do the transformation
		transformer.transform(xmlSource, htmlResult);

		return htmlOutputStream;
	}

	/**
	 * Get or create the appropriated transformer 
	 * 
	 * @param styleSheet
	 * @return the transformer
	 */
	public Transformer getTransformer(String styleSheet) throws TransformerConfigurationException {

		if (_transformers == null) {
			_transformers = new HashMap<String, Transformer>();
		}
		// "Volume" becomes "Volume.xsl", which serves both as the cache key and as the resource
		// name.
		StringBuilder buffer = new StringBuilder(styleSheet);
		buffer.append(".").append(_XSL);
		String styleSheetId = buffer.toString();

		Transformer transformer = _transformers.get(styleSheetId);

		if (transformer == null) {

			// define the xsl source
			TransformerFactory factory = TransformerFactory.newInstance();
			final List<InputStream> openedStreams = new ArrayList<InputStream>();
			// Imported or included sheets are loaded by href through the plugin; base is not used.
			factory.setURIResolver(new URIResolver() {

				@Override
				public Source resolve(String href, String base) throws TransformerException {

					InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLVolumeInputStream(href);
					if (xslInputStream != null) {
						openedStreams.add(xslInputStream);
					}
					return new StreamSource(xslInputStream);
				}

			});

			// load the XSL style sheet
			InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLVolumeInputStream(styleSheetId);
		    // When the plugin supplies no stream, null is returned and nothing is cached, so the
		    // lookup is repeated on the next call.
		    if(xslInputStream != null) {
		    	openedStreams.add(xslInputStream);
		    	try {
		    		Source xslSource = new StreamSource(xslInputStream);
					// prepare the transformation object
					transformer = factory.newTransformer(xslSource);
					// The cached Transformer is shared by all callers, and a JAXP Transformer must not
					// be used by two threads at once.
					_transformers.put(styleSheetId, transformer);
		    	} finally {
		    		closeAll(openedStreams);
		    	}
			}
		}

		return transformer;
	}

	private static void closeAll(List<InputStream> streams) {
		for (InputStream stream : streams) {
			try {
				stream.close();
			} catch (IOException e) {
				// ignore
			}
		}
		streams.clear();
	}
}
