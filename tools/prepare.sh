#!/bin/sh
# Build step run by Maven in generate-sources (see pom.xml):
#  1. copies src/main/java into target/src, leaving out the files named in the pom's excluded.sources;
#  2. unpacks every AAR dependency: its classes.jar into target/classes (tools/jetify.py gives an old
#     support-library jar its AndroidX names), its res for aapt;
#  3. runs Debian's aapt (aapt 1, framework-res API 29) to make com.yimo.qbxja.R, the libraries' R
#     classes and target/resources.ap_ for Robolectric.
#  (tests likewise: src/test/java into target/test-src, leaving out the pom's excluded.tests)
# Usage: prepare.sh "<excluded sources, relative to src/main/java>" <build dir> "<excluded tests, relative to src/test/java>"
set -e
T=${2:-target}; A=$T/aar; C=$T/classes; R=$T/generated-sources/r; S=; P=
rm -rf $T/src $T/res && mkdir -p $T/src $C $R $T/ids/values
cp -r src/main/res $T/res
cp -r src/main/java/. $T/src/
for x in $1; do rm -rf "$T/src/$x"; done
rm -rf $T/test-src && mkdir -p $T/test-src && { [ ! -d src/test/java ] || cp -r src/test/java/. $T/test-src/; }
for x in $3; do rm -rf "$T/test-src/$x"; done
for f in $A/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  if [ -f $d/classes.jar ]; then   # an old, never converted library gets AndroidX names first
    if unzip -p $d/classes.jar | grep -qa 'android/support/'; then
      unzip -qo $d/classes.jar -d $d/classes -x 'META-INF/*'; python3 tools/jetify.py $d/classes; cp -r $d/classes/. $C/
    else unzip -qo $d/classes.jar -d $C -x 'META-INF/*'; fi
  fi
  for j in $d/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $C -x 'META-INF/*'; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
# res/values/public.xml: every resource the project defines under a name that com/qb/camera/R$*.java
# lists keeps that file's value
J=src/main/java/com/qb/camera
{ echo '<resources>'
  for t in layout id string dimen style; do
    sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(0x7f[0-9a-f]*\);.*/\1 \2/p' "$J/R\$$t.java" | while read n v; do
      case $t in
        layout) [ -f src/main/res/layout/$n.xml ] || continue ;;
        id) grep -rqE "@\+id/$n\"|<item type=\"id\" name=\"$n\"" src/main/res || continue ;;
        style) n=$(grep -rhoE "<style name=\"[^\"]+\"" src/main/res | sed 's/<style name="//;s/"$//' | awk -v k=$n '{x=$0; gsub(/\./,"_",x); if (x==k) print}' | head -1); [ -n "$n" ] || continue ;;
        *) grep -rqE "<$t name=\"$n\"" src/main/res || continue ;;
      esac
      echo "<public type=\"$t\" name=\"$n\" id=\"$v\"/>"
    done
  done
  echo '</resources>'; } > $T/res/values/public.xml
# aapt2-era library resources, made digestible for aapt 1 and the API 29 framework-res
rm -rf $A/*/res/*-v3[0-9]*
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $A/*/res/values*/ | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > $T/macros.sed || true
grep -rlZ '@macro/' $A/*/res | xargs -0r sed -i -E -f $T/macros.sed
find $A -path '*/res/*.xml' -exec sed -i -E -e '/<macro /d' \
  -e 's/<id name=/<item type="id" name=/' -e 's#</id>#</item>#' -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $A/*/res | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res $S -S $T/ids \
  $([ ! -d src/main/assets ] || echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.ap_ --extra-packages "${P#:}"
find $R -name R.java -exec sed -i -E 's/^(\s*public static final int ColorStateListItem_)lStar( = [0-9]+;)/&\n\1android_lStar\2/' {} +
javac -nowarn -encoding UTF-8 -d $C $(find $R -name R.java)
