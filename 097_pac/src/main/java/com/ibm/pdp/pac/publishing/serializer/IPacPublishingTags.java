package com.ibm.pdp.pac.publishing.serializer;

/**
 * The tags of the published XML documents.
 */
public interface IPacPublishingTags {

	String _TAG_PUBLISHING = "rpp:publishing"; //$NON-NLS-1$

	String _TAG_TABLE_CONTENTS = "rpp:tablecontents"; //$NON-NLS-1$

	String _TAG_LINK = "rpp:link"; //$NON-NLS-1$
}
