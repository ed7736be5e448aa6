package com.ibm.pdp.mdl.meta;

/**
 * The generation state of an artifact: the state id of what was generated for a design artifact
 * with a pattern, a pattern version and a rank. The metadata state index stores one per entry.
 */
public interface ArtifactState {

	/**
	 * The design id of the artifact, as built by MetadataService.getId.
	 */
	String getArtifactId();
	void setArtifactId(final String artifactId);

	/**
	 * The project of the artifact id.
	 */
	String getProject();

	String getPatternId();
	void setPatternId(final String patternId);

	String getVersionId();
	void setVersionId(final String versionId);

	int getRank();
	void setRank(final int rank);

	String getStateId();
	void setStateId(final String stateId);

}
