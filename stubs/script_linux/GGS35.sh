#!/bin/sh
# Stand-in for the native Pacbase generator script GGS35 (not rebuilt here): server, proxy, communication monitor, folder and server IT generation, called by ServerGeneration, ProxyGeneration, CommunicationMonitorGeneration, FolderGeneration and ServerITGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GGS35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE W1_FILE LANGUAGE DRIVE SECOND_FILE
# W1_FILE holds the segment records the code wrote; the entity's code stands in columns 5-10 of its
# records and the kind of entity in columns 130-131 of its first definition (H) record: S a server,
# F a folder, FM a communication monitor, IT an IT server. This writes the COBOL file: the
# program of that code, its identification listing the W1 records as comment lines, its data
# division, whose working storage holds the constants (PAC-CONSTANTES, redefining CONSTANTES-PAC,
# with the date DATSQ, after which TIF puts the time areas; a tag of sort 3 as V-INFO), the date
# areas that the date micro-patterns complete (01 DATCE: the century and the date of the day) and
# the server's information area (V-INFO), before which they put their date work table, and its
# procedure division; the generated info (cblgen)
# that the macro merge reads: the same text in a <GeneratedInfo> whose root tag carries the model of
# that kind and holds the entity's tag (sort 1), the DATA-DIVISION tag (sort 160) with the WSS-BEGIN
# tag of the section (sort 19999) and the WSS-CONTINUATION tag of its areas (sort 3), V-INFO among
# them, and the PROCEDURE tag (sort 9), which for a server holds its begin and its end as functions
# in the sorts of the server comparator (I and M with G and B, as the BS and ES references give)
# and the functions of the logical views its call lines name (see functions below),
# after which the merge puts the functions of the macros the server calls, and its function of
# physical accesses F80, after which the date micro-patterns put their date routine: its sort is
# V 80 with G, as the merge puts V before the sort of each macro function that it ranks in a server
# (a macro's F20 becomes 9V20), so that F80 comes after the macros' functions below 80;
# and the second file when one is asked, listing the W1 records as comment lines.
[ -r "$6" ] || { echo "GGS35: no input file $6" >&2; exit 1; }
w1="$6"
code=$(tr -d '\r' < "$w1" | cut -c5-10 | sed 's/ *$//' | grep -m1 .)
kind=$(tr -d '\r' < "$w1" | awk 'substr($0, 16, 2) == "H " { print substr($0, 130, 2); exit }' | sed 's/ *$//')
case "$kind" in
  F|FM) model=folder_monit ;;
  IT) model=server_ITtyp ;;
  *) model=server ;;
esac
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
data() { printf '       DATA DIVISION.\n'; }
wss() { printf '       WORKING-STORAGE SECTION.\n'; }
constants() { printf '       01  CONSTANTES-PAC.\n         05  FILLER   PICTURE X(10).\n       01  PAC-CONSTANTES REDEFINES CONSTANTES-PAC.\n         05  DATSQ    PICTURE X(10).\n'; }
datce() { printf '       01  DATCE.\n         05  CENTUR   PICTURE XX.\n         05  DATOR.\n           10  DATOA  PICTURE XX.\n           10  DATOM  PICTURE XX.\n           10  DATOJ  PICTURE XX.\n'; }
vinfo() { printf '       01  V-INFO.\n         05  V-INFO-TYPE  PICTURE X.\n         05  V-INFO-CODE  PICTURE X(8).\n'; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
# the logical views that the server's call lines name: their code in the server (columns 18-21 of
# their HV records) and their organization (column 65), of which S, X and 2 are SQL ones; the
# records of a call line have no line number (columns 29-31), those of the view's data elements one
views() { tr -d '\r' < "$w1" | awk 'substr($0, 16, 2) == "HV" && substr($0, 29, 3) == "   " { print substr($0, 18, 4), substr($0, 65, 1) }' | sort -u; }
# the server's begin, end and physical accesses (L: a label); for the views of an SQL organization
# the SQL whenever and the cursor declaration of each, in the block SQL; for each view its block
# (B, ended by E; of level 05, which the merge reads on the function before one it inserts after a
# view's process), which the general insertion attaches to, with its beginning BEGV, and its
# selection SLCT in the block SLCT-<view> (F: a function of level 05: a label, CONTINUE. and the
# -FN line); a sub function (level 10) inserted after the whenever or a selection goes into that
# block after it, as one after BEGV does: kind, tag name and sort, in sort order
functions() {
  [ "$model" = server ] || return 0
  printf 'L|FSERVER|9I     G  B\n'
  views | awk '$2 ~ /^[SX2]$/ { if (!n++) print "B|SQL|9J      \nF|FSQL-WHENEVER|9J     G  CG  "; print "F|FSQL-CURSR-" $1 "|9J     G  DG  " } END { if (n) print "E|SQL" }'
  views | while read -r v o; do printf 'B|%s|9K%s G\nF|F%s-BEGV|9K%s GBBG\nE|%s\n' "$v" "$v" "$v" "$v" "$v"; done
  printf 'L|FSERVER-END|9M     G  B\n'
  views | while read -r v o; do printf 'B|SLCT-%s|9S%s  \nF|F%s-SLCT|9S%s  G \nE|SLCT-%s\n' "$v" "$v" "$v" "$v" "$v"; done
  printf 'L|F80|9V80   G\n'
}
body() { case "$1" in L) printf '       %s.\n' "$2" ;; F) printf '       %s.\n           CONTINUE.\n       %s-FN. EXIT.\n' "$2" "$2" ;; esac; }
labels() { functions | while IFS="|" read -r kind name sort; do body "$kind" "$name"; done; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; data; wss; constants; datce; vinfo; proc; labels; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="%s"><tag name="ENTITY_%s" sort="1">' "$code" "$model" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="DATA-DIVISION" sort="160     ">' "$code"
  data | xml
  printf '<tag name="WSS-BEGIN" sort="19999   ">'
  wss | xml
  printf '</tag name="WSS-BEGIN"><tag name="WSS-CONTINUATION" sort="3"><tag name="PAC-CONSTANTES" sort="3">'
  constants | xml
  printf '</tag name="PAC-CONSTANTES">'
  datce | xml
  printf '<tag name="V-INFO" sort="3">'
  vinfo | xml
  printf '</tag name="V-INFO"></tag name="WSS-CONTINUATION"></tag name="DATA-DIVISION"><tag name="PROCEDURE" sort="9">'
  proc | xml
  functions | while IFS="|" read -r kind name sort; do
    case "$kind" in F|B) printf '<tag name="%s" level="05" sort="%s">' "$name" "$sort" ;; E) ;; *) printf '<tag name="%s" sort="%s">' "$name" "$sort" ;; esac
    body "$kind" "$name" | xml
    [ "$kind" = B ] || printf '</tag name="%s">' "$name"
  done
  printf '</tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
[ -z "$9" ] || lines | crlf > "$9" || exit 1
echo "GGS35: $(wc -l < "$6") records of $code ($kind) written to $4"
