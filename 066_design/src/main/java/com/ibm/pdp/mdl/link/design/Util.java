package com.ibm.pdp.mdl.link.design;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Text and document utilities of the design references finders
 */
public class Util {

	/**
	 * @param text the text to be analyzed
	 * @param offset the offset in the text
	 * @return the offset just past the end of the line holding offset
	 */
	public static int getLineEndOffset(CharSequence text, int offset) {
		return com.ibm.pdp.framework.cobol.util.Util.getLineEndOffset(text, offset);
	}

	/**
	 * @param text the text to be analyzed
	 * @param offset the offset in the text
	 * @return the offset of the beginning of the line holding offset
	 */
	public static int getLineStartOffset(CharSequence text, int offset) {
		return com.ibm.pdp.framework.cobol.util.Util.getLineStartOffset(text, offset);
	}

	/**
	 * @return the system-dependent line separator string
	 */
	public static String getLineSeparator() {
		return com.ibm.pdp.framework.cobol.util.Util.getLineSeparator();
	}

	/**
	 * Reads the whole stream; the stream is left open.
	 *
	 * @param stream the stream to read
	 * @return the contents of the stream
	 * @throws IOException
	 */
	public static String convertStreamToString(InputStream stream) throws IOException {
		return new String(stream.readAllBytes());
	}

	/**
	 * @param fileName full path to file
	 * @return the contents of the file in a single String
	 */
	public static String readFileContentsQuickly(String fileName) {
		try {
			return new String(Files.readAllBytes(Paths.get(fileName)));
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param fileName the document id, a path such as "/project/package/name.type"
	 * @return a new document for that id
	 */
	public static Document createADocument(String fileName) {
		return MetaFactory.eINSTANCE.getDocument(fileName, true);
	}

	/**
	 * @param s the string to hash
	 * @return the sum of the characters of s
	 */
	public static int computeHashCode(String s) {
		int sum = 0;
		for (int i = 0; i < s.length(); i++) {
			sum += s.charAt(i);
		}
		return sum;
	}

	/**
	 * @param radicalEntity the macro design, or null
	 * @return the macro source code, read from the entity's "source" attribute; null when there is
	 *         no entity or no source
	 */
	public static InputStream getMacroSourceCodeAttribute(RadicalEntity radicalEntity) {
		if (radicalEntity == null) {
			return null;
		}
		EStructuralFeature feature = radicalEntity.eClass().getEStructuralFeature("source");
		Object source = feature == null ? null : radicalEntity.eGet(feature);
		if (!(source instanceof String)) {
			return null;
		}
		return new ByteArrayInputStream(((String) source).getBytes());
	}

	/**
	 * @param fileName the workspace path of the macro file, such as "/project/design/package/name.pacmacro"
	 * @param radicalEntity the macro design, or null
	 * @return the design id of the macro in the project of the file; null when there is no entity
	 */
	public static String getMacroDocumentId(String fileName, RadicalEntity radicalEntity) {
		if (radicalEntity == null) {
			return null;
		}
		return radicalEntity.getDesignId(MetadataService.getProject(fileName));
	}
}
