package com.ibm.pdp.pdppath.nature;

import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads back the "pdp_path" element that PDPPathSerializer writes: the three root folders are
 * its attributes. An attribute that is absent leaves its path null.
 */
public class PDPPathParser implements IPdpPathTag {

	/**
	 * Parse
	 * @param inputStream the .pdppath content, closed once read
	 * @return the paths read
	 */
	public PDPPath parse(InputStream inputStream) {
		PDPPath pdpPath = new PDPPath();
		XMLStreamReader xmlReader = null;
		try {
			xmlReader = XMLInputFactory.newInstance().createXMLStreamReader(inputStream);
			while (xmlReader.hasNext()) {
				if (xmlReader.next() == XMLStreamConstants.START_ELEMENT
						&& _TAG_PDP_PATH.equals(xmlReader.getLocalName())) {
					pdpPath.setRppRootPath(xmlReader.getAttributeValue(null, _TAG_RPP_PATH_ROOT));
					pdpPath.setGenRootPath(xmlReader.getAttributeValue(null, _TAG_PDP_GEN_PATH_ROOT));
					// The serializer stores the meta root under the "pdpRootPath" attribute.
					pdpPath.setMetaRootPath(xmlReader.getAttributeValue(null, _TAG_PDP_META_PATH_ROOT));
					break;
				}
			}
			xmlReader.close();
			inputStream.close();
		} catch (XMLStreamException e) {
			throw Util.rethrow(e);
		} catch (IOException e) {
			throw Util.rethrow(e);
		} finally {
			try {
				if (xmlReader != null) {
					xmlReader.close();
				}
			} catch (XMLStreamException e) {
				// best effort: the reader may already be closed
			}
			try {
				inputStream.close();
			} catch (IOException e) {
				// best effort: the stream may already be closed
			}
		}
		return pdpPath;
	}

}
