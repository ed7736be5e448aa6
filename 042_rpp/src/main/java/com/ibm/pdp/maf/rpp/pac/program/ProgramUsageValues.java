package com.ibm.pdp.maf.rpp.pac.program;

/**
 * Thirteen constants, with _Y last at ordinal 12.
 */
public enum ProgramUsageValues { _C , _D , _P , _R , _S , _T , _X , _M , _N , _E , _I , _J, _Y }// _C : Complement, _D : Display, _P : Programmer
// R : Restriction, _S : Subset, _M : modifications, _N : Notice, _E : Set, _I : Internal
//_J :          removal,                                                               _Y : Sequential key
