/*
 * Block-type codes returned by AbstractBlockBase.getBlockType; the leading underscore lets
 * digit-first codes such as _20 be legal identifiers.
 */
package com.ibm.pdp.maf.rpp.pac.blockbase;

public enum BlockBaseTypeValues {
	_DP,
	_DR,
	_DL,
	_IP,
	_IS,
	_PC,
	_PS,
	_M1,
	_M2,
	_M3,
	_M4,
	_I1,
	_I2,
	_I3,
	_D0,
	_D2,
	_D4,
	_S1,
	_S3,
	_20,
	_SA,
	_SS,
	_DB,
	_LF,
	_PF,
	_Q2,
	_Q3,
	_QC,
	_QN,
	_QP,
	_QR,
	_QS,
	_QT,
	_QU,
	_QY,
	_TD,
	_SO,
	_QB
}
