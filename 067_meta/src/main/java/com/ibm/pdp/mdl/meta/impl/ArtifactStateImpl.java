/*
 * Holds one generation state in plain fields, with no events or validation. Each string getter
 * returns "" while its field is null, so callers never see null from them. The project is not
 * stored; it is derived from the artifact id whenever it is asked for.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * ArtifactStateImpl: the plain implementation of ArtifactState. Unset strings read back as "".
 */
public class ArtifactStateImpl implements ArtifactState {

	private String _artifactId;
	private String _patternId;
	private String _versionId;
	private int    _rank;
	private String _stateId;

	/**
	 * Default constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	protected ArtifactStateImpl() {
		super();
	}

	@Override
	public String getArtifactId() {
		if (_artifactId==null) return "";
		return _artifactId;
	}

	@Override
	public void setArtifactId(String artifactId) {
		// A null id stays null and reads back as "". Any other id is interned, so equal ids share
		// one String instance.
		_artifactId = artifactId==null?null:artifactId.intern();
	}

	@Override
	public String getProject() {
		// The project is recomputed from the stored artifact id on each call, so it follows every
		// later setArtifactId.
		return MetadataService.getProject(_artifactId);
	}

	@Override
	public String getPatternId() {
		if (_patternId==null) return "";
		return _patternId;
	}

	@Override
	public void setPatternId(String patternId) {
		_patternId = patternId==null?null:patternId.intern();
	}

	@Override
	public String getVersionId() {
		if (_versionId==null) return "";
		return _versionId;
	}

	@Override
	public void setVersionId(String versionId) {
		_versionId = versionId==null?null:versionId.intern();
	}

	@Override
	public int getRank() {
		return _rank;
	}

	@Override
	public void setRank(int rank) {
		_rank = rank;
	}

	@Override
	public String getStateId() {
		if (_stateId==null) return "";
		return _stateId;
	}

	@Override
	public void setStateId(String stateId) {
		// Unlike the three id setters, the state id is stored as given, without interning.
		_stateId = stateId;
	}

}
