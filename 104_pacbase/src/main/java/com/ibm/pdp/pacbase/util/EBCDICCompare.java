/*
 * Compares two strings by mapping each character through a fixed 256-entry table and comparing the
 * mapped values instead of the raw char codes. stringCompare walks the common prefix and returns
 * the difference of the first mapped pair that differs; otherwise it returns the length
 * difference, so the sign follows the usual compareTo convention. main prints three sample
 * comparisons to standard output.
 */
package com.ibm.pdp.pacbase.util;

public final class EBCDICCompare {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
         + "(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
         + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	 
	/**
	 * Indexed by char code: every character passed to stringCompare must be below 256, or the
	 * lookup throws ArrayIndexOutOfBoundsException. Some entries share a value (indexes 36 and 91
	 * both hold 91), and characters that share a value compare as equal. The array is public and
	 * its elements can be reassigned, which would change every later comparison.
	 */
	public final static char[] EbcdicTable = {
		 0, //0
		 1, //1
		 2, //2
		 3, //3
		 4, //4
		 5, //5
		 6, //6
		 7, //7
		 8, //8
		 9, //9
		10, //10
		11, //11
		12, //12
		13, //13
		14, //14
		15, //15
		16, //16
		17, //17
		18, //18
		19, //19
		20, //20
		21, //21
		22, //22
		23, //23
		24, //24
		25, //25
		26, //26
		27, //27
		28, //28
		29, //29
		30, //30
		31, //31
		64, // //32
		90, //!  //33
		127,//"  //34
		123,//#  //35
		91, //$  //36
		108,//%  //37
		80, //&  //38
		125,//   //39
		77, //(  //40
		93, //)  //41
		92, //*  //42
		78, //+  //43
		107,//,  //44
		96, //-  //45
		75, //.  //46
		97, ///  //47
		240,//0  //48
		241,//1  //49
		242,//2  //50
		243,//3  //51
		244,//4  //52
		245,//5  //53
		246,//6  //54
		247,//7  //55
		248,//8  //56
		249,//9  //57
		122,//:  //58
		94, //;  //59
		76, //<  //60
		126,//=  //61
		110,//>  //62
		111,//?  //63
		124,//@  //64
		193,//A  //65
		194,//B  //66
		195,//C  //67
		196,//D  //68
		197,//E  //69
		198,//F  //70
		199,//G  //71
		200,//H  //72
		201,//I  //73
		209,//J  //74
		210,//K  //75
		211,//L  //76
		212,//M  //77
		213,//N  //78
		214,//O  //79
		215,//P  //80
		216,//Q  //81
		217,//R  //82
		226,//S  //83
		227,//T  //84
		228,//U  //85
		229,//V  //86
		230,//W  //87
		231,//X  //88
		232,//Y  //89
		233,//Z  //90
		 91,//[  //91
		 92,//\  //92
		 93,//]  //93
		 94,//^  //94
		109,//_  //95
		185,//`  //96
		129,//a  //97
		130,//b  //98
		131,//c  //99
		132,//d  //100
		133,//e  //101
		134,//f  //102
		135,//g  //103
		136,//h  //104
		137,//i  //105
		145,//j  //106
		146,//k  //107
		147,//l  //108
		148,//m  //109
		149,//n  //110
		150,//o  //111
		151,//p  //112
		152,//q  //113
		153,//r  //114
		162,//s  //115
		163,//t  //116
		164,//u  //117
		165,//v  //118
		166,//w  //119
		167,//x  //120
		168,//y  //121
		169,//z  //122
		123,//{  //123
		79, //|  //124
		125,//}  //125
		126,//~  //126
		127,//   //127
		128,//   //128
		129,//   //129
		130,//   //130
		131,//   //131
		132,//   //132
		133,//   //133
		134,//   //134
		135,//   //135
		136,//   //136
		137,//   //137
		138,//   //138
		139,//   //139
		140,//   //140
		141,//   //141
		142,//   //142
		143,//   //143
		144,//   //144
		145,//   //145
		146,//   //146
		147,//   //147
		148,//   //148
		149,//   //149
		150,//   //150
		151,//   //151
		152,//   //152
		153,//   //153
		154,//   //154
		155,//   //155
		156,//   //156
		157,//   //157
		158,//   //158
		159,//   //159
		160,//   //160
		161,//   //161
		162,//   //162
		 65,//   //163
		164,//   //164
		165,//   //165
		166,//   //166
		167,//   //167
		168,//   //168
		169,//   //169
		170,//   //170
		171,//   //171
		172,//   //172
		173,//   //173
		174,//   //174
		175,//   //175
		176,//   //176
		177,//   //177
		178,//   //178
		179,//   //179
		180,//   //180
		250,//   //181
		182,//   //182
		183,//   //183
		184,//   //184
		185,//   //185
		186,//   //186
		187,//   //187
		188,//   //188
		189,//   //189
		190,//   //190
		191,//   //191
		192,//   //192
		193,//   //193
		194,//   //194
		195,//   //195
		196,//   //196
		197,//   //197
		198,//   //198
		199,//   //199
		200,//   //200
		201,//   //201
		202,//   //202
		203,//   //203
		204,//   //204
		205,//   //205
		206,//   //206
		207,//   //207
		208,//   //208
		209,//   //209
		210,//   //210
		211,//   //211
		212,//   //212
		213,//   //213
		214,//   //214
		215,//   //215
		216,//   //216
		217,//   //217
		218,//   //218
		219,//   //219
		220,//   //220
		221,//   //221
		222,//   //222
		223,//   //223
		224,//   //224
		225,//   //225
		226,//   //226
		227,//   //227
		228,//   //228
		229,//   //229
		230,//   //230
		231,//   //231
		232,//   //232
		233,//   //233
		234,//   //234
		235,//   //235
		236,//   //236
		237,//   //237
		238,//   //238
		239,//   //239
		240,//   //240
		241,//   //241
		242,//   //242
		243,//   //243
		244,//   //244
		245,//   //245
		246,//   //246
		247,//   //247
		248,//   //248
		249,//   //249
		250,//   //250
		251,//   //251
		252,//   //252
		253,//   //253
		254,//   //254
		255,//   //255
	};

	/**
	 * Neither argument may be null, since toCharArray is called on both. For example, "AB" against
	 * "ABC" matches on the two shared positions and returns 2 - 3 = -1, and two empty strings
	 * return 0.
	 */
	public static int stringCompare(String s1, String s2) {
		char[] cs1 = s1.toCharArray();
		char[] cs2 = s2.toCharArray();
		int len1 = cs1.length;
		int len2 = cs2.length;
		int len = Math.min(len1, len2);
		int i = 0;
		// len counts down the shared length while i indexes both arrays; i advances only after the
		// second lookup, so both lookups read the same position.
		while (len-- != 0) {
			char c1 = EbcdicTable[cs1[i]];
			char c2 = EbcdicTable[cs2[i++]];
			if (c1 != c2) {
				// Every mapped value lies between 0 and 255, so this difference stays within -255
				// to 255 and cannot overflow.
				return (c1 - c2);
			}
		}
		// Reached only when the whole shared prefix maps equal, so the shorter string sorts first.
		return len1 - len2;
	}

	/**
	 * Prints each call's result on its own line.
	 */
	public static void main(String[] args) {
		System.out.println(EBCDICCompare.stringCompare("\u00a7", "9"));
		System.out.println(EBCDICCompare.stringCompare("\u00a3", " "));
		System.out.println(EBCDICCompare.stringCompare("\u00b5", "9"));
	}
}
