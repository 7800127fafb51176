#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run in generate-sources by exec-maven-plugin):
#  1. copy the sources listed in build/compile-includes.txt (paths under src/main/java, or stubs/<library>/...)
#     to target/src-included (the compilers' only source root);
#  2. unpack each AAR: its classes (+ libs/*.jar) into target/classes (runtime) or target/test-classes (test-only),
#     its res/ rewritten for aapt v1 (build/filter-res.pl); pre-androidx classes jetified (build/Jetify.java);
#  3. aapt v1 packages the app's and the libraries' res into target/android/resources.ap_ with the app's R.java,
#     build/ResTypeRemap.java moves the type ids that the code's holder classes fix (anim, attr),
#     build/gen-lib-r.pl writes the R classes of the libraries and of the app's other R packages;
#  4. test_config.properties tells Robolectric where the manifest and the resource APK are.
set -euo pipefail
BASE="$1"; TGT="$2"
T="$TGT/android"; GEN="$TGT/generated-sources/r"; SRC="$BASE/src/main/java"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$T" "$GEN" "$TGT/classes" "$TGT/test-classes" "$TGT/classes/.aar-stamps"

# 1. sources
rm -rf "$TGT/src-included"; mkdir -p "$TGT/src-included"
shopt -s globstar nullglob
copy_listed() { # a file, a directory or a globstar pattern, relative to the current directory
  local line="$1" f
  if [ -d "$line" ]; then
    for f in "$line"/**/*.java "$line"/**/*.kt; do cp -p --parents "$f" "$TGT/src-included/"; done
  else
    for f in $line; do cp -p --parents "$f" "$TGT/src-included/"; done
  fi
}
while read -r line; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"; [ -z "$line" ] && continue
  if [[ "$line" == stubs/* ]]; then   # stubs/<library>/<package path...>: the part after the library's folder
    lib="${line#stubs/}"; lib="${lib%%/*}"; rest="${line#stubs/$lib}"; rest="${rest#/}"
    ( cd "$BASE/stubs/$lib" && copy_listed "${rest:-.}" )
  else
    ( cd "$SRC" && copy_listed "$line" )
  fi
done < "$BASE/build/compile-includes.txt"
# tests: all of src/test/java, less those a developer keeps out locally while their code is in progress
# (build/test-pending.txt, not in git)
rm -rf "$TGT/test-included"; cp -rp "$BASE/src/test/java" "$TGT/test-included"
[ -f "$BASE/build/test-pending.txt" ] && (cd "$TGT/test-included" && xargs -r rm -f < "$BASE/build/test-pending.txt")

# 2. AARs
ASM_CP=$(cat "$T/asm-classpath.txt")
aar_dir() { local f="$1" v a g; v=$(basename "$(dirname "$f")"); a=$(basename "$(dirname "$(dirname "$f")")")
  g=$(basename "$(dirname "$(dirname "$(dirname "$f")")")"); echo "$T/aars/${g}_${a}-${v}"; }
unpack() { # aar, classes destination
  local aar="$1" dest="$2" d stamp; d=$(aar_dir "$aar"); stamp="$dest/.aar-stamps/$(basename "$d")"
  mkdir -p "$d" "$dest/.aar-stamps"
  [ -f "$d/.unzipped" ] || { unzip -qo "$aar" -d "$d"; touch "$d/.unzipped"; }
  if [ ! -f "$stamp" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if [[ "$aar" != */androidx/* ]] && unzip -p "$j" | grep -a 'android/support/' >/dev/null; then
        java -cp "$ASM_CP" "$BASE/build/Jetify.java" "$BASE/build/jetify.map" "$j" "$j.jetified" >&2
        j="$j.jetified"
      fi
      unzip -qo "$j" -x 'META-INF/*' -d "$dest"
    done
    touch "$stamp"
  fi
}
MAIN_AARS=$(tr ':' '\n' < "$T/aars-main.txt" | grep -v '^$' || true)
for a in $MAIN_AARS; do unpack "$a" "$TGT/classes"; done
for a in $(tr ':' '\n' < "$T/aars-all.txt" | grep -v '^$'); do
  grep -qxF "$a" <<< "$MAIN_AARS" || unpack "$a" "$TGT/test-classes"
done

# 3. resources
[ -s "$T/framework-attrs.txt" ] || aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's|.*android:attr/||' | sort -u > "$T/framework-attrs.txt"
rm -rf "$T/lib-res"; mkdir -p "$T/lib-res"
SFLAGS=(); LIBR=()
for a in $MAIN_AARS; do
  d=$(aar_dir "$a"); n=$(basename "$d")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/lib-res/$n"
    perl "$BASE/build/filter-res.pl" "$T/framework-attrs.txt" "$T/lib-res/$n" "$d/R.txt"
    SFLAGS+=(-S "$T/lib-res/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    LIBR+=("$p=$d/R.txt")
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# R is written to a fresh folder and swapped in at the end (readers of target/ never see it half-written)
FINAL_GEN="$GEN"; GEN="$GEN.new"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${SFLAGS[@]}" "${ASSETS[@]}" -I "$FW" -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"
APP_R="$GEN/${APP_PKG//.//}/R.java"
java "$BASE/build/ResTypeRemap.java" "$T/resources.ap_" "$(cat "$BASE/build/res-type-ids.txt")" "$APP_R" "$T/R.txt" >&2
# the app's code reads R from several packages of its own: each gets the full table
for p in $(grep -v '^#' "$BASE/build/r-packages.txt"); do LIBR+=("$p=$T/R.txt"); done
perl "$BASE/build/gen-lib-r.pl" "$T/R.txt" "$GEN" "${LIBR[@]}"
rm -rf "$FINAL_GEN"; mv "$GEN" "$FINAL_GEN"

# 4. Robolectric
mkdir -p "$TGT/test-classes/com/android/tools"
cat > "$TGT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
