/*
 * Twenty-four constants; declaration order fixes the ordinals, so reordering changes them.
 */
package com.ibm.pdp.maf.rpp.pac.program;

public enum ProgramOrganizationValues { 
	_S   ,_V  ,_I  ,_G ,_L ,
	_W    ,_Y ,_X  ,_2 ,_Q  ,
	_D    ,_B ,_A  ,_T ,_O ,
	_C    ,_R ,_4  ,_M ,_N,
	_P    ,_9 ,_Z  ,_F}
