#!/bin/sh
# Stand-in for the native Pacbase generator script GGC35 (not rebuilt here): client generation, called by com.ibm.pdp.pacbase.generate.dialogclient.generate.ClientGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GGC35.sh GENERATOR_DIR GENERATOR_DIR TEMP_DIR COBOL_FILE CBLGEN_FILE MAP_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote; the entity's code stands in columns 5-10 of its
# records. This writes the COBOL file: the program of that code, its identification listing the W1
# records as comment lines, its data division, whose working storage holds the date areas that the
# date micro-patterns complete (01 DATCE: the century and the date of the day) and the area of the
# indices (AA200), where they put their date work table, and its procedure division, whose
# END-OF-RECEPTION label parts the reception from the display; the generated info (cblgen) that the
# macro merge reads: the same text in a <GeneratedInfo> whose root tag carries the model "client" and
# holds the entity's tag (sort 1), the DATA-DIVISION tag (sort 160) with the WSS-BEGIN tag of the
# section (sort 19999) and the WSS-CONTINUATION tag of its areas (sort 3), AA200 (sort 3AA200)
# among them, and the PROCEDURE tag (sort 9) with its END-OF-RECEPTION tag (sort 9400, where the
# display functions begin), with the access functions of the segments that the screen's call lines
# name, written as GCO35 writes a screen's (AccessFunctions.sh): F25 and F35 before
# END-OF-RECEPTION and F60 after it, each of level 10 in the function's tag of level 05 (empty
# when no segment is called); a client
# writes no records of the reception and of the display for its calls, but H1 records (A in column
# 12), with the segment (columns 42-45), the category (column 89) and the call's order number
# (columns 33-35): the first of each segment and category gives its three access functions when it
# is a segment call's, whose record holds the screen's code (columns 36-41), where the error message
# file's has none, and an organization (column 75) other than a server call's X; a data element call
# repeats its segment's; and the second file (map) when one is asked, listing the W1 records as
# comment lines.
[ -r "$7" ] || { echo "GGC35: no input file $7" >&2; exit 1; }
w1="$7"
code=$(tr -d '\r' < "$w1" | cut -c5-10 | sed 's/ *$//' | grep -m1 .)
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
data() { printf '       DATA DIVISION.\n'; }
wss() { printf '       WORKING-STORAGE SECTION.\n'; }
datce() { printf '       01  DATCE.\n         05  CENTUR   PICTURE XX.\n         05  DATOR.\n           10  DATOA  PICTURE XX.\n           10  DATOM  PICTURE XX.\n           10  DATOJ  PICTURE XX.\n'; }
aa200() { printf '       01  INDICES.\n         05  K01      PICTURE S9(4) COMP.\n'; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
eor() { printf '       END-OF-RECEPTION.\n'; }
# the access functions of the function (25, 35, 60) to the segments called, in reception (B) and
# display (D) alike: tag name, label, sort, segment, category
accesses() {
  tr -d '\r' < "$w1" | awk -v fn="$2" 'substr($0, 12, 1) == "A" && substr($0, 16, 2) == "H1" {
    c = substr($0, 89, 1); if (c == "" || c == " ") c = "A"; seg = substr($0, 42, 4); nn = substr($0, 34, 2)
    if (done[c seg]++ || substr($0, 36, 1) == " " || substr($0, 75, 1) == "X") next
    printf "F%s%s-%s|F%s%s|9%s0%s|%s|%s\n", fn, c, seg, fn, nn, fn, nn, seg, c }' | sort -u
}
. "$(dirname "$0")/AccessFunctions.sh"
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; data; wss; datce; aa200; proc; reception | functions; eor; display | functions; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="client"><tag name="ENTITY_%s" sort="1">' "$code" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="DATA-DIVISION" sort="160     ">' "$code"
  data | xml
  printf '<tag name="WSS-BEGIN" sort="19999   ">'
  wss | xml
  printf '</tag name="WSS-BEGIN"><tag name="WSS-CONTINUATION" sort="3">'
  datce | xml
  printf '<tag name="AA200" sort="3AA200  ">'
  aa200 | xml
  printf '</tag name="AA200"></tag name="WSS-CONTINUATION"></tag name="DATA-DIVISION"><tag name="PROCEDURE" sort="9">'
  proc | xml
  group B 25; group B 35
  printf '<tag name="END-OF-RECEPTION" sort="9400">'
  eor | xml
  printf '</tag name="END-OF-RECEPTION">'
  group D 60
  printf '</tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
[ -z "$6" ] || lines | crlf > "$6" || exit 1
echo "GGC35: $(wc -l < "$7") records of $code written to $4"
